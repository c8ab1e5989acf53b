/*
 * Exposes a fixed array of enum constants as a list. Membership and position are answered from the
 * element's ordinal rather than by scanning.
 */
package app.enums;

import java.io.Serializable;

import kotlin.collections.AbstractList;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class EnumEntriesList<T extends Enum<T>> extends AbstractList<T> implements EnumEntries<T>, Serializable {
    public final T[] entries;

    public EnumEntriesList(T[] entries) {
        Intrinsics.checkNotNullParameter(entries, "entries");
        // The array is kept as given, not copied. Its order has to match the ordinals for contains
        // and indexOf to find entries.
        this.entries = entries;
    }

    @Override
    public final boolean contains(Object element) {
        if (!(element instanceof Enum)) {
            return false;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        // An element is present only if the slot at its ordinal holds that same constant.
        // getOrNull yields null past the end of the array, so an ordinal that is too large gives
        // false.
        return ((Enum) ArraysKt.getOrNull(this.entries, element2.ordinal())) == element2;
    }

    @Override
    public final T get(int index) {
        AbstractList.Companion companion = AbstractList.Companion;
        T[] entries = this.entries;
        int length = entries.length;
        companion.getClass();
        // Rejects an index outside the entries.
        companion.checkElementIndex$kotlin_stdlib(index, length);
        return entries[index];
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final int indexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        int ordinal = element2.ordinal();
        // With entries [A, B, C], indexOf(B) checks entries[1], finds B there and returns 1.
        return ((Enum) ArraysKt.getOrNull(this.entries, ordinal)) == element2 ? ordinal : -1;
    }

    @Override
    public final int lastIndexOf(Object element) {
        if (!(element instanceof Enum)) {
            return -1;
        }
        Enum element2 = (Enum) element;
        Intrinsics.checkNotNullParameter(element2, "element");
        // Each constant sits at most once, at its ordinal, so its last index equals its first.
        return indexOf(element2);
    }
}
