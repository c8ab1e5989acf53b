/*
 * Holds display text, value and default-list strings as final fields, each required non-null and
 * compared by value.
 */
package app.reimbursement.model;

import kotlin.jvm.internal.Intrinsics;

/**
 * Represents a generic top dropdown DB model, used for mapping label and value.
 */
public final class TopDropdownModel {

   public final String textField;

    public final String valueField;

    public final String defaultList;

    /**
     * checkNotNull throws on a null argument; all three checks run before any assignment.
     */
    public TopDropdownModel(String textField, String valueField, String s_DEFAULT_LIST) {
        Intrinsics.checkNotNull(textField, "textField");
        Intrinsics.checkNotNull(valueField, "valueField");
        Intrinsics.checkNotNull(s_DEFAULT_LIST, "s_DEFAULT_LIST");
        this.textField = textField;
        this.valueField = valueField;
        this.defaultList = s_DEFAULT_LIST;
    }

    @Override
    public final boolean equals(Object other) {
        // Returns true for the same reference and false for null or another type; otherwise it
        // compares the three fields in order.
        if (this == other) return true;
    
        // Instance of
        if (!(other instanceof TopDropdownModel)) return false;
    
        //Cast to target class
        TopDropdownModel otherType = (TopDropdownModel) other;
    
        //Compare each field
        if (!Intrinsics.areEqual(this.textField, otherType.textField)) return false;
        if (!Intrinsics.areEqual(this.valueField, otherType.valueField)) return false;
        if (!Intrinsics.areEqual(this.defaultList, otherType.defaultList)) return false;
        return true;
    }
    @Override
    public final int hashCode() {
        // 31-based fold: for text "a", value "b" and default "c", the result is (31*97+98)*31+99 =
        // 96354.
        int result = this.textField.hashCode();
        result = 31 * result + this.valueField.hashCode();
        result = 31 * result + this.defaultList.hashCode();
        return result;
    }
    @Override
    public final String toString() {
        // Lists the three fields as label=value after a fixed prefix.
        return "ERSTopDBDropdownModel(textField=" + this.textField + ", valueField=" + this.valueField + ", s_DEFAULT_LIST=" + this.defaultList + ')';
    }
}
