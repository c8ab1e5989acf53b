/*
 * A mutable value holding a secondary link's code and description. Equality, hashing and the debug
 * string all come from those two fields, so links that are equal hash alike.
 */
package app.profile.model;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ProfileKSecondaryLinksModel {
    public String linkCode;
    public String linkDescription;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ProfileKSecondaryLinksModel)) {
            return false;
        }
        ProfileKSecondaryLinksModel profileKSecondaryLinksModel = (ProfileKSecondaryLinksModel) other;
        // Intrinsics.areEqual treats two nulls as equal, so links with both fields null compare
        // equal.
        if (!Intrinsics.areEqual(this.linkCode, profileKSecondaryLinksModel.linkCode) || !Intrinsics.areEqual(this.linkDescription, profileKSecondaryLinksModel.linkDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A null field counts as 0, so a code "A" with a null description hashes to "A".hashCode()
        // times 31, which is 2015.
        return ((this.linkCode == null ? 0 : this.linkCode.hashCode()) * 31) + (this.linkDescription == null ? 0 : this.linkDescription.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileKSecondaryLinksModel(vC_LINK_CODE=");
        sb.append(this.linkCode);
        sb.append(", vC_LINK_DESCRIPTION=");
        // The printed labels differ from the field names. The helper appends the description and
        // ')' and returns the finished string.
        return UiHelper.appendStringAndChar(sb, this.linkDescription, ')');
    }
}
