/*
 * Pairs one PayslipComponents main entry with a list of sub-entries, and builds equals and
 * hashCode from both.
 */
package app.payslip.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PayslipMainComponents {

    public final PayslipComponents Offcycle_Payslip_Main_Components;
    public final ArrayList<PayslipComponents> Offcycle_Payslip_Sub_Components;

    /**
     * Both references are stored as given with no null check. The list is not copied here, so
     * later changes to it change what equals and hashCode return.
     */
    public PayslipMainComponents(PayslipComponents Offcycle_Payslip_Main_Components2, ArrayList<PayslipComponents> Offcycle_Payslip_Sub_Components2) {
        this.Offcycle_Payslip_Main_Components = Offcycle_Payslip_Main_Components2;
        this.Offcycle_Payslip_Sub_Components = Offcycle_Payslip_Sub_Components2;
    }

    /**
     * The main entry is compared first through PayslipComponents.equals, then the lists are
     * compared element by element.
     */
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PayslipMainComponents)) {
            return false;
        }
        PayslipMainComponents offcyclePayslipMainComponents = (PayslipMainComponents) obj;
        if (!Intrinsics.areEqual(this.Offcycle_Payslip_Main_Components, offcyclePayslipMainComponents.Offcycle_Payslip_Main_Components)) {
            return false;
        }
        if (Intrinsics.areEqual(this.Offcycle_Payslip_Sub_Components, offcyclePayslipMainComponents.Offcycle_Payslip_Sub_Components)) {
            return true;
        }
        return false;
    }

    /**
     * The list hash follows the List contract, so an empty list hashes to 1. A main entry hashing
     * to 5 with an empty list gives 5 * 31 + 1 = 156.
     */
    public int hashCode() {
        return (this.Offcycle_Payslip_Main_Components.hashCode() * 31) + this.Offcycle_Payslip_Sub_Components.hashCode();
    }

    public String toString() {
        return "Offcycle_Payslip_Main_Components(Offcycle_Payslip_Main_Components=" + this.Offcycle_Payslip_Main_Components + ", Offcycle_Payslip_Sub_Components=" + this.Offcycle_Payslip_Sub_Components + ')';
    }
}
