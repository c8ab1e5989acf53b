/*
 * Immutable value holder pairing a table name and a display sequence with a list of JSON
 * responses. The constructor rejects a null displaySequence, which lets hashCode hash it without a
 * null guard, while tableName and entries stay nullable.
 */
package overtime.models;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.material.datepicker.DataClassHelper;

import java.util.ArrayList;

import app.employee.JsonResponse;

public final class OverTimeDisplayOrder {

    public final String tableName;

    public final String displaySequence;
    public final ArrayList<JsonResponse> entries;

    public OverTimeDisplayOrder(String tableName, String displaySequence, ArrayList<JsonResponse> entries) {
        // Throws NullPointerException naming the parameter when displaySequence is null, before
        // any field is assigned.
        Intrinsics.checkNotNullParameter(displaySequence, "displaySequence");
        this.tableName = tableName;
        this.displaySequence = displaySequence;
        this.entries = entries;
    }


    @Override
    public final boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (!(o instanceof OverTimeDisplayOrder)) {
            return false;
        }

        OverTimeDisplayOrder overTime_TBLDisplayOrderVar = (OverTimeDisplayOrder) o;

        if (!Intrinsics.areEqual(this.tableName, overTime_TBLDisplayOrderVar.tableName)) {

            return false;
        }
        if (!Intrinsics.areEqual(this.displaySequence, overTime_TBLDisplayOrderVar.displaySequence)) {
            return false;
        }

        // ArrayList equality compares elements one by one in order, so the same responses in a
        // different order make the objects unequal.
        if (!Intrinsics.areEqual(this.entries, overTime_TBLDisplayOrderVar.entries)) {
            return false;
        }
        return true;

    }

    @Override
    public final int hashCode() {
        // A null tableName or entries counts as 0; tableName's hash is multiplied by 31 before
        // displaySequence and then entries are combined in.
        return (this.entries == null ? 0 : this.entries.hashCode()) +
                DataClassHelper.addStringHash(this.displaySequence, (this.tableName == null ? 0 : this.tableName.hashCode()) * 31, 31);
    }

    @Override
    public final String toString() {
        StringBuilder s = new StringBuilder("OverTime_TBLDisplayOrder(tableName=");

        s.append(this.tableName);

        s.append(", displaySequence=");
        s.append(this.displaySequence);

        s.append(", al=");

        return DataClassHelper.appendValueAndChar(s, this.entries, ')');
    }
}
