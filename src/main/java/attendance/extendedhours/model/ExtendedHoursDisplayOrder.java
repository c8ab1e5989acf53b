/*
 * Pairs a table name and a column sequence string with a raw list of rows, and exposes the last
 * two through getDisplayProperties and getDisplayValues. The fields are final, but the list itself
 * can still be changed by anyone who holds it.
 */
package attendance.extendedhours.model;

import app.employee.JsonResponse;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class ExtendedHoursDisplayOrder {

    public final String tableName;

    public final String displaySequence;

    public final ArrayList entries;

    public ExtendedHoursDisplayOrder(String tableName, String displaySequence, ArrayList arrayList) {
        // Fails before any field is set when displaySequence is null; tableName and the list may
        // be null.
        Intrinsics.checkNotNullParameter(displaySequence, "displaySequence");
        this.tableName = tableName;
        this.displaySequence = displaySequence;
        this.entries = arrayList;
    }

    /** The '|'-separated column names, as the screen reads them. */
    public final String getDisplayProperties() {
        return displaySequence;
    }

    /** The rows of the table, as the screen reads them. */
    public final ArrayList<JsonResponse> getDisplayValues() {
        // Unchecked cast that returns the stored list itself: no element is checked here, so a
        // non-JsonResponse element fails only when a caller reads it as JsonResponse.
        return (ArrayList<JsonResponse>) entries;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof ExtendedHoursDisplayOrder)) return false;

        ExtendedHoursDisplayOrder extendedHours_TBLDisplayOrder = (ExtendedHoursDisplayOrder) obj;
        if (!Intrinsics.areEqual(this.tableName, extendedHours_TBLDisplayOrder.tableName))
            return false;
        if (!Intrinsics.areEqual(this.displaySequence, extendedHours_TBLDisplayOrder.displaySequence))
            return false;
        return Intrinsics.areEqual(this.entries, extendedHours_TBLDisplayOrder.entries);
    }

    @Override
    public final int hashCode() {
        // A null tableName or entries hashes as 0.
        return Objects.hashCode(this.entries) + (this.displaySequence.hashCode() + Objects.hashCode(this.tableName) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ExtendedHours_TBLDisplayOrder(tableName=");
        sb.append(this.tableName);
        sb.append(", displaySequence=");
        sb.append(this.displaySequence);
        // The row list prints under the label al.
        sb.append(", al=");
        sb.append(this.entries);
        sb.append(')');
        return sb.toString();
    }
}
