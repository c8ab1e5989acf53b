/*
 * Holds the views of one regularization list row: the child layout, the menu image button, the
 * approve/reject action layout and the selection checkbox, each looked up once. When the adapter's
 * status code is P at construction, the constructor attaches a SelectAllLongClickListener so that
 * a long press on the row is handled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.SelectAllLongClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class RegularizationListViewHolder extends RecyclerView.ViewHolder {
    public static final int VIEW_TYPE;
    public final LinearLayout childLayout;
    public final AppCompatImageButton menuButton;
    public final LinearLayout actionLayout;
    public final CheckBox selectCheckBox;

    public RegularizationListViewHolder(Regularization_ListAdapter regularization_ListAdapter, View view) {
        super(view);
        View findViewById = view.findViewById(R.id.items_child_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        this.childLayout = (LinearLayout) findViewById;
        View findViewById2 = view.findViewById(R.id.items);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "findViewById(...)");
        // The view with id items is cast to AppCompatImageButton, so the holder fails at
        // construction if the layout uses another widget type under that id.
        this.menuButton = (AppCompatImageButton) findViewById2;
        View findViewById3 = view.findViewById(R.id.approve_reject_action_ll);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "findViewById(...)");
        this.actionLayout = (LinearLayout) findViewById3;
        View findViewById4 = view.findViewById(R.id.select_checkbox_list);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "findViewById(...)");
        this.selectCheckBox = (CheckBox) findViewById4;
        // Long press enables multi-select only for pending requests.
        if (Intrinsics.areEqual(regularization_ListAdapter.getStatusCode(), "P")) {
            // This passes 14 where the approver row passes 13. As there, the status code is read
            // only once, and a null status code counts as not P, which clears the long-press
            // listener.
            view.setOnLongClickListener(new SelectAllLongClickListener(regularization_ListAdapter, 14));
        } else {
            view.setOnLongClickListener(null);
        }
    }

    static {
        VIEW_TYPE = 0;
    }
}
