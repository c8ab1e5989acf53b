/*
 * Describes one header of a monthly tax computation: an id, its text, two column-visibility
 * strings and a list of sub-component groups. The four strings are rejected at construction when
 * null, so equals and hashCode can use them freely.
 */
package app.model2;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class TaxComputationMonthMainComponents {
    public final String headerId;
    public final String header;
    public final String hiddenColumns;
    public final String visible;
    /**
     * Must be non-null before hashCode is used, because only the four strings are checked at
     * construction.
     */
    public final ArrayList<TaxComputationMonthSubComponents> monthSubComponents;

    public TaxComputationMonthMainComponents(String headerId, String header, String notShowColumns, String show, ArrayList<TaxComputationMonthSubComponents> monthSubComponents) {
        // Each check throws with the parameter's name, so a null is caught here rather than later
        // during hashing.
        Intrinsics.checkNotNullParameter(headerId, "headerId");
        Intrinsics.checkNotNullParameter(header, "header");
        Intrinsics.checkNotNullParameter(notShowColumns, "notShowColumns");
        Intrinsics.checkNotNullParameter(show, "show");
        this.headerId = headerId;
        this.header = header;
        // The notShowColumns and show parameters are stored as hiddenColumns and visible, and
        // toString still prints them under the parameter names.
        this.hiddenColumns = notShowColumns;
        this.visible = show;
        this.monthSubComponents = monthSubComponents;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TaxComputationMonthMainComponents)) return false;

        TaxComputationMonthMainComponents otherComponents = (TaxComputationMonthMainComponents) other;
        if (!Intrinsics.areEqual(this.headerId, otherComponents.headerId)) return false;
        if (!Intrinsics.areEqual(this.header, otherComponents.header)) return false;
        if (!Intrinsics.areEqual(this.hiddenColumns, otherComponents.hiddenColumns)) return false;
        if (!Intrinsics.areEqual(this.visible, otherComponents.visible)) return false;
        return Intrinsics.areEqual(this.monthSubComponents, otherComponents.monthSubComponents);
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain in field order, so headerId carries the highest power and the list
        // is added last.
        int result = this.headerId.hashCode() * 31;
        result = (this.header.hashCode() + result) * 31;
        result = (this.hiddenColumns.hashCode() + result) * 31;
        result = (this.visible.hashCode() + result) * 31;
        return this.monthSubComponents.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("TaxComputation_V1_Month_Main_Components(headerId=");
        sb.append(headerId);
        sb.append(", header=");
        sb.append(header);
        sb.append(", notShowColumns=");
        sb.append(hiddenColumns);
        sb.append(", show=");
        sb.append(visible);
        sb.append(", month_sub_Components=");
        return sb.append(monthSubComponents).append(')').toString();
    }
}
