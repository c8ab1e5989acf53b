/*
 * Forwards a click on a regularization row to one of three static handlers on
 * Regularization_ListAdapter, passing the String held in the box together with the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import android.view.View;

import app.boxes.ObjectBox;

public final class RegularizationListClickListener implements View.OnClickListener {
    public final Regularization_ListAdapter adapter;
    public final ObjectBox holder;
    // Selects which adapter handler receives the click.
    public final int kind;

    public RegularizationListClickListener(Regularization_ListAdapter adapter, ObjectBox objectBox, int i) {
        this.kind = i;
        this.adapter = adapter;
        this.holder = objectBox;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        ObjectBox objectBox = this.holder;
        Regularization_ListAdapter regularization_ListAdapter = this.adapter;
        // The box's value is read at click time, not at construction. Kind 0 goes to
        // onDeleteClick, 1 to onCancelClick, and any other value to onMenuClick.
        switch (i) {
            case 0:
                Regularization_ListAdapter.onDeleteClick(regularization_ListAdapter, (String) objectBox.value, view);
                return;
            case 1:
                Regularization_ListAdapter.onCancelClick(regularization_ListAdapter, (String) objectBox.value, view);
                return;
            default:
                Regularization_ListAdapter.onMenuClick(regularization_ListAdapter, (String) objectBox.value, view);
                return;
        }
    }
}
