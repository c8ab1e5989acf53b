/*
 * Holds the views of one approver regularization row: the child layout, the approve/reject action
 * layout and the selection checkbox, each looked up once in the constructor. The constructor also
 * reads the adapter's status code at that moment to decide whether a long press on the row goes to
 * a SelectAllLongClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RegularizationApproverViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final LinearLayout childLayout;
    public final LinearLayout actionLayout;
    public final CheckBox selectCheckBox;

    public RegularizationApproverViewHolder(Regularization_ApproverListAdapter regularization_ApproverListAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.items_child_ll);
        // checkNotNullExpressionValue throws if the layout lacks this id, so a missing view fails
        // when the holder is built rather than later when the field is used.
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.approve_reject_action_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        this.actionLayout = (LinearLayout) findViewById2;
        View findViewById3 = view.findViewById(R.id.select_checkbox_list);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.selectCheckBox = (CheckBox) findViewById3;
        // Long press enables multi-select only for pending requests.
        if (Intrinsics.areEqual(regularization_ApproverListAdapter.getStatusCode(), "P")) {
            // The status code is read only here, so a holder keeps the listener it got at creation
            // even if the status code changes later; a null status code counts as not P.
            view.setOnLongClickListener(new SelectAllLongClickListener(regularization_ApproverListAdapter, 13));
        } else {
            view.setOnLongClickListener(null);
        }
    }

    static {
        VIEW_TYPE = 0;
    }

    public final LinearLayout getChildLayout() {
        LinearLayout linearLayout = this.childLayout;
        if (linearLayout != null) {
            return linearLayout;
        }
        Intrinsics.throwUninitializedPropertyAccessException("child_ll");
        throw null;
    }
}
