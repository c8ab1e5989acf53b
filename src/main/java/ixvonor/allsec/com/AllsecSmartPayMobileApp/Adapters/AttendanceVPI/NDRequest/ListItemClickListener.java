/*
 * One click listener for three row actions in NDRequest_ListAdapter: mode 0 opens the request, 1
 * deletes it and any other value hovers it. The item string is read from a shared Ref.ObjectRef at
 * click time. The latest value stored there is used, not the one present when the listener was
 * made.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.view.View;

import kotlin.jvm.internal.Ref;

public final class ListItemClickListener implements View.OnClickListener {
    public final int mode;

    public ListItemClickListener(NDRequest_ListAdapter adapter, Ref.ObjectRef itemRef, int mode) {
        this.mode = mode;
        this.adapter = adapter;
        this.itemRef = itemRef;
    }

    public final Ref.ObjectRef itemRef;
    public final NDRequest_ListAdapter adapter;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NDRequest_ListAdapter.openRequest(this.adapter, (String) this.itemRef.element, view);
                return;
            case 1:
                NDRequest_ListAdapter.onDelete(this.adapter, (String) this.itemRef.element, view);
                return;
            default:
                NDRequest_ListAdapter.onHover(this.adapter, (String) this.itemRef.element, view);
                return;
        }
    }
}
