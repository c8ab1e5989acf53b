/*
 * Holds AttendanceEntry objects in a backing list that depends on kind: 1 starts with an
 * ArrayList, 2 with null, and any other value with a CopyOnWriteArrayList. addSorted and addAll
 * keep entries ordered by record.sortOrder and create an ArrayList on first use when the list is
 * null. Only kind 2 prints its entries.
 */
package app.pager.support;

import app.attendance.model.AttendanceEntry;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TypedItemList {
    public List items;

    public final int kind;

    public TypedItemList(int kind) {
        this.kind = kind;
        switch (kind) {
            case 1 -> {
                this.items = new ArrayList();
            }
            case 2 -> {
                this.items = null;
            }
            default -> {
                this.items = new CopyOnWriteArrayList();
            }
        }
    }

    public void addSorted(AttendanceEntry item) {
        List mItems = items;
        if (mItems == null) {
            mItems = new ArrayList();
            items = mItems;
        }
        // Inserts before the first entry with a strictly greater sortOrder, so equal keys keep
        // their arrival order: with orders 1,3,3, a new 3 goes to the end and a new 2 goes to
        // index 1.
        for (int i = 0; i < mItems.size(); i++) {
            if (((AttendanceEntry) mItems.get(i)).record.sortOrder > item.record.sortOrder) {
                mItems.add(i, item);
                return;
            }
        }
        mItems.add(item);
    }

    @Override
    public String toString() {
        return switch (kind) {
            case  2 -> {
                String str;
                // A kind 2 list that was never filled prints as the empty string; otherwise each
                // entry prints on its own line, with a trailing newline.
                if (items == null) {
                    str = "";
                } else {
                    final StringBuilder sb = new StringBuilder();
                    for (AttendanceEntry item : (List<AttendanceEntry>) items) {
                        sb.append(item.toString()).append('\n');
                    }
                    str = sb.toString();
                }
                yield str;
            }
            default -> super.toString();
        };
    }

    public void addAll(TypedItemList list) {
        // A null source adds nothing and leaves this list as it was, null or not.
        if (list.items == null) {
            return;
        }
        List mItems = items;
        if (mItems == null) {
            mItems = new ArrayList(list.items.size());
            items = mItems;
        }
        for (AttendanceEntry item : (List<AttendanceEntry>) list.items) {
            addSorted(item);
        }
    }

    public static void dispatchFirst(List internList) {
        Iterator iter = internList.iterator();
        if (iter.hasNext()) {
            final Object runnable = iter.next();
            ExtendedHoursUtils.requireNull(runnable);
            throw null;
        }
    }
}
