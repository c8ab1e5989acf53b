package app.model2;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import java.util.ArrayList;

/**
 * Pairs a list with its displaySequenceOrder, and both take part in equality.
 */
public final class TaxComputationMonthSubComponents {
    public final ArrayList jsonObject;
    public final String displaySequenceOrder;

    /**
     * The arguments come in the reverse order of the fields, string first and then list. Only the
     * string is null-checked, and that check throws before any field is set.
     */
    public TaxComputationMonthSubComponents(String str, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(str, "displaySequenceOrder");
        this.jsonObject = arrayList;
        this.displaySequenceOrder = str;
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
        if (!Intrinsics.areEqual(this.jsonObject, taxComputationMonthSubComponents.jsonObject)) {
            return false;
        }
        return Intrinsics.areEqual(this.displaySequenceOrder, taxComputationMonthSubComponents.displaySequenceOrder);
    }

    @Override
    public final int hashCode() {
        // For example, "1" (49) with an empty list (hash 1) gives 49 + 1*31 = 80.
        return this.displaySequenceOrder.hashCode() + (this.jsonObject.hashCode() * 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaxComputation_V1_MonthSubComponents(jsonObject=");
        sb.append(this.jsonObject);
        sb.append(", displaySequenceOrder=");
        return UiHelper.appendStringAndChar(sb, this.displaySequenceOrder, ')');
    }
}
