/*
 * Holds a display-order string and a list of JsonResponse entries, the sub-component groups that
 * TaxComputationMonthMainComponents lists under each header.
 */
package app.model2;

import app.employee.JsonResponse;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import java.util.ArrayList;

/**
 * Pairs a list with its displayOrder, and both take part in equality.
 */
public final class TaxComputationMonthSubComponents {
    public final ArrayList<JsonResponse> subComponents;
    public final String displayOrder;

    /**
     * Arguments come order first and list second, the reverse of the field declarations. Only the
     * order string is null-checked, and its error names it displaySequenceOrder.
     */
    public TaxComputationMonthSubComponents(String str, ArrayList<JsonResponse> arrayList) {
        Intrinsics.checkNotNullParameter(str, "displaySequenceOrder");
        this.subComponents = arrayList;
        this.displayOrder = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TaxComputationMonthSubComponents)) {
            return false;
        }
        TaxComputationMonthSubComponents taxComputationMonthSubComponents = (TaxComputationMonthSubComponents) obj;
        if (!Intrinsics.areEqual(this.subComponents, taxComputationMonthSubComponents.subComponents)) {
            return false;
        }
        return Intrinsics.areEqual(this.displayOrder, taxComputationMonthSubComponents.displayOrder);
    }

    @Override
    public final int hashCode() {
        // subComponents is multiplied by 31 before displayOrder is added. An empty list (hash 1)
        // with order "a" (97) gives 31+97 = 128; a null list makes this throw.
        return this.displayOrder.hashCode() + (this.subComponents.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaxComputation_V1_MonthSubComponents(subComponents=");
        sb.append(this.subComponents);
        sb.append(", displayOrder=");
        return UiHelper.appendStringAndChar(sb, this.displayOrder, ')');
    }
}
