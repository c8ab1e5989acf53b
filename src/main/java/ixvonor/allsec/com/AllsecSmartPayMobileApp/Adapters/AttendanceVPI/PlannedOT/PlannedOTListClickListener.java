/*
 * Click listener for a planned overtime list row. It reads a string held in a shared Ref.ObjectRef
 * and passes it with the clicked view to one of three static list adapter handlers chosen by mode.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class PlannedOTListClickListener implements View.OnClickListener {
    public final int mode;
    public final PlannedOT_ListAdapter adapter;
    public final Ref.ObjectRef item;

    public PlannedOTListClickListener(PlannedOT_ListAdapter adapter, Ref.ObjectRef item, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // item.element is read at click time, not at construction, so a later change to the ref
        // changes the string sent. A non-string element makes the cast throw.
        int mode = this.mode;
        Ref.ObjectRef item = this.item;
        PlannedOT_ListAdapter adapter = this.adapter;
        switch (mode) {
            case 0:
                PlannedOT_ListAdapter.onOpenRequestClick(adapter, (String) item.element, view);
                return;
            case 1:
                PlannedOT_ListAdapter.onDeleteClick(adapter, (String) item.element, view);
                return;
            case 2:
                PlannedOT_ListAdapter.onHoverRecordClick(adapter, (String) item.element, view);
                return;
            // Mode 2 and every unknown mode both end in onHoverRecordClick.
            default:
                PlannedOT_ListAdapter.onHoverRecordClick(adapter, (String) item.element, view);
                return;
        }
    }
}
