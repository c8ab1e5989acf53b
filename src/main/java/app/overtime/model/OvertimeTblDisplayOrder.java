/*
 * Immutable description of how one table is ordered for display: its name, a display sequence
 * string and a list of columns. Equality compares the three fields in that order.
 */
package app.overtime.model;

import java.util.ArrayList;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;

public final class OvertimeTblDisplayOrder {
    public final ArrayList columns;
    public final String displaySequence;
    public final String tableName;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OvertimeTblDisplayOrder)) {
            return false;
        }
        OvertimeTblDisplayOrder overtimetbldisplayorder = (OvertimeTblDisplayOrder)obj;
        if (!Intrinsics.areEqual(tableName, overtimetbldisplayorder.tableName)) {
            return false;
        }
        if (!Intrinsics.areEqual(displaySequence, overtimetbldisplayorder.displaySequence)) {
            return false;
        }
        if (!Intrinsics.areEqual(columns, overtimetbldisplayorder.columns)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Objects.hashCode maps a null tableName or columns to 0, so only displaySequence must be
        // non-null, and the constructor enforces that. tableName is folded first, then
        // displaySequence, then columns.
        return Objects.hashCode(columns) + (displaySequence.hashCode() + Objects.hashCode(tableName) * 31) * 31;
    }

    @Override
    public final String toString() {
        StringBuilder stringbuilder;
        // The columns list is printed under the label al.
        stringbuilder = (new StringBuilder("OvertimeRequest_TBLDisplayOrder(tableName=")).append(tableName).append(", displaySequence=").append(displaySequence).append(", al=");
        stringbuilder.append(columns).append(')');
        return stringbuilder.toString();
    }

    public OvertimeTblDisplayOrder(String tableName, String displaySequence, ArrayList columns) {
        // Only displaySequence is checked, so tableName and columns may be null.
        Intrinsics.checkNotNullParameter(displaySequence, "displaySequence");
        this.tableName = tableName;
        this.displaySequence = displaySequence;
        this.columns = columns;
    }
}
