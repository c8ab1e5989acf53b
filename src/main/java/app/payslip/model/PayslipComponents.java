/*
 * Immutable record of seven strings. The constructor rejects null for s_Component through
 * s_ParentGroup and lets s_Bold be null. equals, hashCode and toString cover all seven fields in
 * declaration order, so any instance built through the constructor can be hashed.
 * PayslipMainComponents uses one instance as its main entry, plus a list of them.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

public final class PayslipComponents {

    public final String s_Component;
    public final String s_Value;
    /**
     * s_GRP_ORD and s_DIS_ORD are Strings, so equals compares them as text, and "1" and "01"
     * differ.
     */
    public final String s_GRP_ORD;
    public final String s_DIS_ORD;
    public final String s_GRP_Code;

    public final String s_ParentGroup;
    public final String s_Bold;

    /**
     * Six arguments pass through Intrinsics.checkNotNull, named after their fields, before any field
     * is assigned.
     */
    public PayslipComponents(String s_Component2, String s_Value2, String s_GRP_ORD2, String s_DIS_ORD2, String s_GRP_Code2, String s_ParentGroup2, String s_Bold2) {
        // The checks run in field order, so when several arguments are null, the failure names the
        // first one reached.
        Intrinsics.checkNotNull(s_Component2, "s_Component");
        Intrinsics.checkNotNull(s_Value2, "s_Value");
        Intrinsics.checkNotNull(s_GRP_ORD2, "s_GRP_ORD");
        Intrinsics.checkNotNull(s_DIS_ORD2, "s_DIS_ORD");
        Intrinsics.checkNotNull(s_GRP_Code2, "s_GRP_Code");
        Intrinsics.checkNotNull(s_ParentGroup2, "s_ParentGroup");
        this.s_Component = s_Component2;
        this.s_Value = s_Value2;
        this.s_GRP_ORD = s_GRP_ORD2;
        this.s_DIS_ORD = s_DIS_ORD2;
        this.s_GRP_Code = s_GRP_Code2;
        this.s_ParentGroup = s_ParentGroup2;
        this.s_Bold = s_Bold2;
    }

    /**
     * Walks the fields in declaration order with the null-safe Intrinsics.areEqual and stops at
     * the first difference. s_Bold is compared last, and two nulls there count as equal.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayslipComponents)) {
            return false;
        }
        PayslipComponents offcyclePayslipComponents = (PayslipComponents) obj;
        if (!Intrinsics.areEqual(this.s_Component, offcyclePayslipComponents.s_Component)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s_Value, offcyclePayslipComponents.s_Value)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s_GRP_ORD, offcyclePayslipComponents.s_GRP_ORD)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s_DIS_ORD, offcyclePayslipComponents.s_DIS_ORD)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s_GRP_Code, offcyclePayslipComponents.s_GRP_Code)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.s_ParentGroup, offcyclePayslipComponents.s_ParentGroup)) {
            return false;
        }
        if (Intrinsics.areEqual(this.s_Bold, offcyclePayslipComponents.s_Bold)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The seven fields fold left with 31. Field hashes 1 through 7 give 947656708, which still
        // fits in an int. hashCode dereferences every field except s_Bold, which counts as 0 when null.
        return (((((((((((this.s_Component.hashCode() * 31) + this.s_Value.hashCode()) * 31) + this.s_GRP_ORD.hashCode()) * 31) + this.s_DIS_ORD.hashCode()) * 31) + this.s_GRP_Code.hashCode()) * 31) + this.s_ParentGroup.hashCode()) * 31) + (this.s_Bold == null ? 0 : this.s_Bold.hashCode());
    }

    /**
     * The label is Offcycle_Payslip_Components, and a null s_Bold prints as the word null.
     */
    public String toString() {
        return "Offcycle_Payslip_Components(s_Component=" + this.s_Component + ", s_Value=" + this.s_Value + ", s_GRP_ORD=" + this.s_GRP_ORD + ", s_DIS_ORD=" + this.s_DIS_ORD + ", s_GRP_Code=" + this.s_GRP_Code + ", s_ParentGroup=" + this.s_ParentGroup + ", s_Bold=" + this.s_Bold + ')';
    }
}
