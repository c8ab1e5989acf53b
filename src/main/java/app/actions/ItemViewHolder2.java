/*
 * Caches the views of one correction-approval row and wires its long press to selection mode, but
 * only while the adapter's status is "P".
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final CorrectionApprovalAdapter adapter;
    public final CheckBox checkBox;
    public final LinearLayout container;
    public final LinearLayout header;

    public ItemViewHolder2(CorrectionApprovalAdapter correctionApprovalAdapter, View view) {
        super(view);
        this.adapter = correctionApprovalAdapter;
        this.container = (LinearLayout) view.findViewById(R.id.expandedLayout);
        this.header = (LinearLayout) view.findViewById(R.id.headerLayout);
        this.checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        // Long press enables selection only for pending ("P") items.
        if (correctionApprovalAdapter.status.equals("P")) {
            view.setOnLongClickListener(new ItemLongClickListener(0, this, correctionApprovalAdapter));
        } else {
            // Any other status leaves the row with no long-press action.
            view.setOnLongClickListener(null);
        }
    }
}
