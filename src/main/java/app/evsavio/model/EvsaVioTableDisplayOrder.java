/*
 * Immutable grouping of a table name, its display sequence and a list of JsonResponse items,
 * compared by value over all three. The two strings go through Checks.requireNonNullParameter,
 * while the list is stored as given.
 */
package app.evsavio.model;

import java.util.ArrayList;

import app.employee.JsonResponse;

import common.Checks;

public final class EvsaVioTableDisplayOrder {
    public final String tableName;
    public final String displaySequence;

    public final ArrayList<JsonResponse> items;

    public EvsaVioTableDisplayOrder(String tableName, String displaysequence, ArrayList<JsonResponse> al) {
        Checks.requireNonNullParameter(tableName, "tableName");
        Checks.requireNonNullParameter(displaysequence, "displaySequence");
        this.tableName = tableName;
        this.displaySequence = displaysequence;
        // The list is kept by reference, so later changes to it by the caller show up here and
        // alter equals and hashCode.
        this.items = al;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EvsaVioTableDisplayOrder)) {
            return false;
        }
        EvsaVioTableDisplayOrder obj2 = (EvsaVioTableDisplayOrder) obj;
        return Checks.isEqual(this.tableName, obj2.tableName) && Checks.isEqual((Object) this.displaySequence, (Object) obj2.displaySequence) && Checks.isEqual(this.items, obj2.items);
    }

    @Override
    public int hashCode() {
        // ArrayList.hashCode combines its elements' hashes in order, so the result depends on
        // JsonResponse.hashCode and on item order. items is dereferenced here and must be
        // non-null.
        return this.items.hashCode() + (this.displaySequence.hashCode() + this.tableName.hashCode() * 31) * 31;
    }

    /**
     * Labels differ from the class and field names: "EvsaVio_TBLDisplayOrder" and "al".
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("EvsaVio_TBLDisplayOrder(tableName=");
        sb.append(this.tableName);
        sb.append(", displaySequence=");
        sb.append(this.displaySequence);
        sb.append(", al=");
        return sb.append(this.items).append(')').toString();
    }

}
