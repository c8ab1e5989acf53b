/*
 * Routes a click on a list row or one of its controls to a static handler on
 * OBRequest_ListAdapter, passing the adapter, the item's current value and the view. The item is
 * held in a Ref.ObjectRef and read at click time, so the handler receives any value stored there
 * after the listener was created.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ListItemClickListener implements View.OnClickListener {
    // Selects which adapter callback this listener forwards to.
    public final int variant;
    public final OBRequest_ListAdapter adapter;
    public final Ref.ObjectRef item;

    public ListItemClickListener(OBRequest_ListAdapter adapter, Ref.ObjectRef item, int variant) {
        this.variant = variant;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // 0 is delete, 1 and 2 hover (the two status cells). Any other variant, including a
        // negative one, runs onRowClick.
        switch (this.variant) {
            case 0:
                // element is cast to String on every click, so any other type stored in the ref
                // throws ClassCastException here; null passes through.
                OBRequest_ListAdapter.onDeleteClick(this.adapter, (String) this.item.element, view);
                return;
            case 1:
                OBRequest_ListAdapter.onHoverClick(this.adapter, (String) this.item.element, view);
                return;
            case 2:
                OBRequest_ListAdapter.onHoverClick(this.adapter, (String) this.item.element, view);
                return;
            default:
                OBRequest_ListAdapter.onRowClick(this.adapter, (String) this.item.element, view);
                return;
        }
    }
}
