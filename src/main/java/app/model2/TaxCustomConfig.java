/*
 * Immutable set of eleven strings configuring one sub-component, each kept as text and compared by
 * content through Kotlin-style equals, hashCode and toString. Every field takes part in all three
 * methods, so adding a field means updating the constructor and each method in the same order.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

public final class TaxCustomConfig {
    public final String N_SUBCOMP_ID;
    public final String S_EXCEPTION_LIST;
    public final String S_SUBCOMP_IMPACT;
    public final String S_CALC_VALUE;
    public final String S_ZERO_ON_NEGATIVE;
    public final String S_CALC_VALUE_DEPENDANT_CONTROL;
    public final String S_REFRESH_CHILD;
    public final String S_DEFAULT_VALUE;
    public final String S_POSTBACK;
    public final String S_FILL_PARENT_DDL;
    public final String DisableControl;

    /**
     * Takes eleven positional String parameters, so the compiler cannot catch two swapped
     * arguments; the order is the field order and callers must match it. Nothing is null-checked.
     */
    public TaxCustomConfig(String N_SUBCOMP_ID, String S_EXCEPTION_LIST, String S_SUBCOMP_IMPACT, String S_CALC_VALUE, String S_ZERO_ON_NEGATIVE, String S_CALC_VALUE_DEPENDANT_CONTROL, String S_REFRESH_CHILD, String S_DEFAULT_VALUE, String S_POSTBACK, String S_FILL_PARENT_DDL, String DisableControl) {
        this.N_SUBCOMP_ID = N_SUBCOMP_ID;
        this.S_EXCEPTION_LIST = S_EXCEPTION_LIST;
        this.S_SUBCOMP_IMPACT = S_SUBCOMP_IMPACT;
        this.S_CALC_VALUE = S_CALC_VALUE;
        this.S_ZERO_ON_NEGATIVE = S_ZERO_ON_NEGATIVE;
        this.S_CALC_VALUE_DEPENDANT_CONTROL = S_CALC_VALUE_DEPENDANT_CONTROL;
        this.S_REFRESH_CHILD = S_REFRESH_CHILD;
        this.S_DEFAULT_VALUE = S_DEFAULT_VALUE;
        this.S_POSTBACK = S_POSTBACK;
        this.S_FILL_PARENT_DDL = S_FILL_PARENT_DDL;
        this.DisableControl = DisableControl;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxCustomConfig)) {
            return false;
        }
        TaxCustomConfig taxCustomConfig = (TaxCustomConfig) obj;
        // Fields are compared in declaration order, and the first mismatch returns false; a null
        // field equals only another null.
        if (!Intrinsics.areEqual(this.N_SUBCOMP_ID, taxCustomConfig.N_SUBCOMP_ID)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_EXCEPTION_LIST, taxCustomConfig.S_EXCEPTION_LIST)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_SUBCOMP_IMPACT, taxCustomConfig.S_SUBCOMP_IMPACT)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_CALC_VALUE, taxCustomConfig.S_CALC_VALUE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_ZERO_ON_NEGATIVE, taxCustomConfig.S_ZERO_ON_NEGATIVE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_CALC_VALUE_DEPENDANT_CONTROL, taxCustomConfig.S_CALC_VALUE_DEPENDANT_CONTROL)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_REFRESH_CHILD, taxCustomConfig.S_REFRESH_CHILD)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_DEFAULT_VALUE, taxCustomConfig.S_DEFAULT_VALUE)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_POSTBACK, taxCustomConfig.S_POSTBACK)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.S_FILL_PARENT_DDL, taxCustomConfig.S_FILL_PARENT_DDL)) {
            return false;
        }
        return Intrinsics.areEqual(this.DisableControl, taxCustomConfig.DisableControl);
    }

    @Override
    public final int hashCode() {
        // Unrolled, this is N_SUBCOMP_ID*31^10 + S_EXCEPTION_LIST*31^9 + … + DisableControl, using
        // each field's hashCode and wrapping on int overflow, so every field must be non-null.
        // Example: two configs that differ only in DisableControl, with hashes 97 and 98, give
        // results exactly 1 apart.
        return this.DisableControl.hashCode() + (this.S_FILL_PARENT_DDL.hashCode() + (this.S_POSTBACK.hashCode() + (this.S_DEFAULT_VALUE.hashCode() + (this.S_REFRESH_CHILD.hashCode() + (this.S_CALC_VALUE_DEPENDANT_CONTROL.hashCode() + (this.S_ZERO_ON_NEGATIVE.hashCode() + (this.S_CALC_VALUE.hashCode() + (this.S_SUBCOMP_IMPACT.hashCode() + (this.S_EXCEPTION_LIST.hashCode() + this.N_SUBCOMP_ID.hashCode() * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        // Prints all eleven fields in declaration order, ending with DisableControl and a closing
        // parenthesis.
        sb.append("TaxCustomConfig(N_SUBCOMP_ID=");
        sb.append(this.N_SUBCOMP_ID);
        sb.append(", S_EXCEPTION_LIST=");
        sb.append(this.S_EXCEPTION_LIST);
        sb.append(", S_SUBCOMP_IMPACT=");
        sb.append(this.S_SUBCOMP_IMPACT);
        sb.append(", S_CALC_VALUE=");
        sb.append(this.S_CALC_VALUE);
        sb.append(", S_ZERO_ON_NEGATIVE=");
        sb.append(this.S_ZERO_ON_NEGATIVE);
        sb.append(", S_CALC_VALUE_DEPENDANT_CONTROL=");
        sb.append(this.S_CALC_VALUE_DEPENDANT_CONTROL);
        sb.append(", S_REFRESH_CHILD=");
        sb.append(this.S_REFRESH_CHILD);
        sb.append(", S_DEFAULT_VALUE=");
        sb.append(this.S_DEFAULT_VALUE);
        sb.append(", S_POSTBACK=");
        sb.append(this.S_POSTBACK);
        sb.append(", S_FILL_PARENT_DDL=");
        sb.append(this.S_FILL_PARENT_DDL);
        sb.append(", DisableControl=");
        return UiHelper.appendStringAndChar(sb, this.DisableControl, ')');
    }
}
