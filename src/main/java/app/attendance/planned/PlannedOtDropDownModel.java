/*
 * Mutable pair of a display text and a value, both public and unset until assigned. Equality
 * compares text and then value null-safely, and hashCode combines them as
 * 31*hash(text)+hash(value).
 */
package app.attendance.planned;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

/**
 * A field that is still null hashes as 0.
 */
public final class PlannedOtDropDownModel {

    public String textField;

    public String valueField;

    @Override
    public final boolean equals(Object other) {
        if(this == ((Object)other)) {
            return true;
        }

        if(!(other instanceof PlannedOtDropDownModel)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.textField, ((PlannedOtDropDownModel)other).textField)) {
            return false;
        }

        if(!Intrinsics.areEqual(this.valueField, ((PlannedOtDropDownModel)other).valueField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Example: a text hashing to 2 and a value hashing to 5 give 2*31+5 = 67, and two null
        // fields give 0.
        return Objects.hashCode(this.valueField) + Objects.hashCode(this.textField) * 0x1F;
    }


    @Override
    public final String toString() {
        // Output reads like PlannedOT_DropDownModel(textField=..., valueField=...), with UiHelper
        // adding the value and the closing ')'.
        StringBuilder builder = new StringBuilder("PlannedOT_DropDownModel(textField=");
        builder.append(this.textField);
        builder.append(", valueField=");
        return UiHelper.appendStringAndChar(builder, this.valueField, ')');
    }
}
