/*
 * Captures an edit field, two lists, a text view, the adapter and a row position. When a dialog
 * item or button is clicked, it forwards them with the dialog and index to a handler on
 * NDRequest_ApproverListAdapter. Selector 0 picks the filtered-item handler, and any other value
 * picks the approval-item handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest;

import android.content.DialogInterface;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

public final class ApproverDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * Zero routes to onFilteredItemPicked; every other value, not just 1, routes to
     * onApprovalItemPicked.
     */
    public final int selector;

    public ApproverDialogClickListener(
            TextInputEditText editText,
            ArrayList list1,
            TextView textView,
            ArrayList list2,
            NDRequest_ApproverListAdapter adapter,
            int position, int selector
    ) {
        this.selector = selector;
        this.editText = editText;
        this.list1 = list1;
        this.textView = textView;
        this.list2 = list2;
        this.adapter = adapter;
        this.position = position;
    }

    /** Adapter reference for event handling. */
    public final NDRequest_ApproverListAdapter adapter;
    public final ArrayList list1;
    public final ArrayList list2;
    /**
     * Row position as it was when the listener was built; it is not refreshed if the list later
     * shifts.
     */
    public final int position;
    public final TextInputEditText editText;
    public final TextView textView;

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (this.selector == 0) {
            NDRequest_ApproverListAdapter.onFilteredItemPicked(
                    editText,
                    list1,
                    textView,
                    list2,
                    adapter,
                    position,
                    dialogInterface,
                    which
            );
            return;
        }
        NDRequest_ApproverListAdapter.onApprovalItemPicked(
                editText,
                list1,
                textView,
                list2,
                adapter,
                position,
                dialogInterface,
                which
        );
    }
}
