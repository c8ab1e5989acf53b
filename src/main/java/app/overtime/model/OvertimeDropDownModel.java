/*
 * Immutable pair of display text and underlying value for one drop-down entry, compared and hashed
 * by both strings.
 */
package app.overtime.model;

import kotlin.jvm.internal.Intrinsics;

public final class OvertimeDropDownModel {
    public final String textField;
    public final String valueField;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeDropDownModel)) {
            return false;
        }
        OvertimeDropDownModel overtimedropdownmodel = (OvertimeDropDownModel)obj;
        if (!Intrinsics.areEqual(textField, overtimedropdownmodel.textField)) {
            return false;
        }
        if (!Intrinsics.areEqual(valueField, overtimedropdownmodel.valueField)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // For textField "A" (hash 65) and valueField "B" (hash 66), the result is 65*31 + 66 =
        // 2081.
        return valueField.hashCode() + textField.hashCode() * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder;
        stringbuilder = (new StringBuilder("OvertimeRequest_DropDownModel(textField=")).append(textField).append(", valueField=");
        stringbuilder.append(valueField).append(')');
        return stringbuilder.toString();
    }

    public OvertimeDropDownModel(String textField, String valueField) {
        // Kotlin's parameter check throws at once if either argument is null, which is why
        // hashCode can call hashCode on both fields without a guard.
        Intrinsics.checkNotNullParameter(textField, "textField");
        Intrinsics.checkNotNullParameter(valueField, "valueField");
        this.textField = textField;
        this.valueField = valueField;
    }
}
