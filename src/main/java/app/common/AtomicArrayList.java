/*
 * Presents an ArrayList as a List while mirroring its element count in the inherited AtomicInteger
 * value. Every call that can change the length first changes the backing list and then writes the
 * new size with lazySet. size and isEmpty read that counter instead of the list, and every other
 * query and view goes straight to the list. The ArrayList has no locking of its own; only the
 * count is held in an atomic field.
 */
package app.common;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.RandomAccess;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Extending AtomicInteger makes the list object itself the counter, so get(), lazySet and the
 * other atomic methods act on the size, while the List get(int) overload reads elements.
 */
public final class AtomicArrayList extends AtomicInteger implements List, RandomAccess {
    /**
     * Backing storage; it is public, so code that mutates it directly bypasses the counter, and
     * size() stays stale until the next mutator in this class runs.
     */
    public final ArrayList list = new ArrayList();

    @Override // java.util.List, java.util.Collection
    public final boolean add(Object obj) {
        ArrayList arrayList = this.list;
        boolean add = arrayList.add(obj);
        // lazySet is an ordered store that other threads see eventually rather than at once, and
        // it runs only after the mutation. Example: on [a, b], add(1, x) gives [a, x, b] and the
        // counter becomes 3.
        lazySet(arrayList.size());
        return add;
    }

    @Override // java.util.List
    public final void add(int index, Object obj) {
        ArrayList arrayList = this.list;
        arrayList.add(index, obj);
        lazySet(arrayList.size());
    }

    @Override // java.util.List, java.util.Collection
    public final boolean addAll(Collection collection) {
        ArrayList arrayList = this.list;
        boolean addAll = arrayList.addAll(collection);
        lazySet(arrayList.size());
        return addAll;
    }

    @Override // java.util.List
    public final boolean addAll(int index, Collection collection) {
        ArrayList arrayList = this.list;
        boolean addAll = arrayList.addAll(index, collection);
        lazySet(arrayList.size());
        return addAll;
    }

    @Override // java.util.List, java.util.Collection
    public final void clear() {
        this.list.clear();
        // clear always leaves zero elements, so the counter is reset to 0 directly instead of
        // reading the list's size.
        lazySet(0);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean contains(Object obj) {
        return this.list.contains(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean containsAll(Collection collection) {
        return this.list.containsAll(collection);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean equals(Object obj) {
        if (obj instanceof AtomicArrayList) {
            // Two AtomicArrayLists compare by their backing lists; any other object is passed to
            // ArrayList.equals, which matches any List with equal elements in the same order.
            return this.list.equals(((AtomicArrayList) obj).list);
        }
        return this.list.equals(obj);
    }

    @Override // java.util.List
    public final Object get(int index) {
        return this.list.get(index);
    }

    @Override // java.util.List, java.util.Collection
    public final int hashCode() {
        return this.list.hashCode();
    }

    @Override // java.util.List
    public final int indexOf(Object obj) {
        return this.list.indexOf(obj);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean isEmpty() {
        // Reads the atomic counter, not the list, so the answer reflects the last lazySet.
        return get() == 0;
    }

    @Override // java.util.List, java.util.Collection, java.lang.Iterable
    public final Iterator iterator() {
        // Iterators, list iterators and subList are live views of the backing list; removing
        // through them changes the list without updating the counter.
        return this.list.iterator();
    }

    @Override // java.util.List
    public final int lastIndexOf(Object obj) {
        return this.list.lastIndexOf(obj);
    }

    @Override // java.util.List
    public final ListIterator listIterator() {
        return this.list.listIterator();
    }

    @Override // java.util.List
    public final Object remove(int index) {
        ArrayList arrayList = this.list;
        Object remove = arrayList.remove(index);
        lazySet(arrayList.size());
        return remove;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean removeAll(Collection collection) {
        ArrayList arrayList = this.list;
        boolean removeAll = arrayList.removeAll(collection);
        lazySet(arrayList.size());
        return removeAll;
    }

    @Override // java.util.List, java.util.Collection
    public final boolean retainAll(Collection collection) {
        ArrayList arrayList = this.list;
        boolean retainAll = arrayList.retainAll(collection);
        lazySet(arrayList.size());
        return retainAll;
    }

    @Override // java.util.List
    public final Object set(int index, Object obj) {
        // Replacing an element keeps the length unchanged, so no counter write is needed.
        return this.list.set(index, obj);
    }

    @Override // java.util.List, java.util.Collection
    public final int size() {
        // The zero-argument get() is AtomicInteger's, so this is the last value stored by lazySet.
        return get();
    }

    @Override // java.util.List
    public final List subList(int fromIndex, int toIndex) {
        return this.list.subList(fromIndex, toIndex);
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray() {
        return this.list.toArray();
    }

    public final String toString() {
        return this.list.toString();
    }

    @Override // java.util.List
    public final ListIterator listIterator(int index) {
        return this.list.listIterator(index);
    }

    @Override // java.util.List, java.util.Collection
    public final boolean remove(Object obj) {
        ArrayList arrayList = this.list;
        boolean remove = arrayList.remove(obj);
        lazySet(arrayList.size());
        return remove;
    }

    @Override // java.util.List, java.util.Collection
    public final Object[] toArray(Object[] array) {
        return this.list.toArray(array);
    }
}
