/*
 * Sends a click on a planned-overtime row's action to the list adapter's edit, delete or hover
 * handler. It passes the string held in a shared Kotlin ObjectRef.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest;

import android.view.View;

public final class PlannedOvertimeClickListener implements View.OnClickListener {

    public final PlannedOvertimeRequest_ListAdapter adapter; public final kotlin.jvm.internal.Ref.ObjectRef item; public final int mode;

    /**
     * The ObjectRef is read at click time, not at construction, so the handler gets its current
     * element; mode 0 edits, 1 deletes and anything else hovers.
     */
    public PlannedOvertimeClickListener(PlannedOvertimeRequest_ListAdapter plannedOvertimeRequest_listAdapter, kotlin.jvm.internal.Ref.ObjectRef objectBox, int i) {
        this.mode = i;
        this.adapter = plannedOvertimeRequest_listAdapter;
        this.item = objectBox;
    }

    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                PlannedOvertimeRequest_ListAdapter.onEditClick(this.adapter, (String) this.item.element, view);
                break;
            }
            case 1: {
                PlannedOvertimeRequest_ListAdapter.onDeleteClick(this.adapter, (String) this.item.element, view);
                break;
            }
            default: {
                PlannedOvertimeRequest_ListAdapter.onHoverClick(this.adapter, (String) this.item.element, view);
                break;
            }
        }
    }
}
