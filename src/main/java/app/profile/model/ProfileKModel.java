/*
 * A mutable value holding one profile attribute's description, value and display order. Equality,
 * hashing and the debug string all come from those three fields, so models that are equal hash
 * alike.
 */
package app.profile.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileKModel {
    public String attributeDescription;
    public String attributeValue;
    public String displayOrder;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileKModel)) {
            return false;
        }
        ProfileKModel profileKModel = (ProfileKModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so two models with all fields null
        // compare equal.
        if (!Intrinsics.areEqual(this.attributeDescription, profileKModel.attributeDescription) || !Intrinsics.areEqual(this.attributeValue, profileKModel.attributeValue) || !Intrinsics.areEqual(this.displayOrder, profileKModel.displayOrder)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0 and the terms are combined with 31, so a model with all fields
        // null hashes to 0. Changing a field after the model is used as a hash key changes its
        // hash.
        return ((((this.attributeDescription == null ? 0 : this.attributeDescription.hashCode()) * 31) + (this.attributeValue == null ? 0 : this.attributeValue.hashCode())) * 31) + (this.displayOrder == null ? 0 : this.displayOrder.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileKModel(attributeDescription=");
        sb.append(this.attributeDescription);
        sb.append(", attributeValue=");
        sb.append(this.attributeValue);
        sb.append(", dispayOrder=");
        // The helper gets the builder, the display order and the closing parenthesis, and its
        // result is the returned string.
        return UiHelper.appendStringAndChar(sb, this.displayOrder, ')');
    }
}
