/*
 * Wraps one list of form data as a value object whose equality, hash and text form all come from
 * that list.
 */
package app.form11.model;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class Form11EmpPersonalArray {
    public final ArrayList items;

    public Form11EmpPersonalArray(ArrayList items) {
        // A null list throws here, and the error names form_11emp_data.
        Intrinsics.checkNotNullParameter(items, "form_11emp_data");
        // The caller's list is kept by reference, so later changes to that list alter what equals
        // and hashCode return.
        this.items = items;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Form11EmpPersonalArray)) {
            return false;
        }
        Form11EmpPersonalArray that = (Form11EmpPersonalArray) other;
        if (!Intrinsics.areEqual(items, that.items)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return items.hashCode();
    }

    @Override
    public final String toString() {
        return new StringBuilder("Form11_EmpPersonal_Array(form_11emp_data=").append(items).append(')').toString();
    }
}
