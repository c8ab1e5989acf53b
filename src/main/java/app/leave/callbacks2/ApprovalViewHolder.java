/*
 * Holds the card's field container, action options row and selection checkbox for ApprovalAdapter.
 * A long-click listener of kind 1 is attached only when the adapter status is P. The choice is
 * made once at construction, so a later status change does not affect existing holders.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemLongClickListener;

public final class ApprovalViewHolder extends RecyclerView.ViewHolder {
    public final ApprovalAdapter owner;
    public final LinearLayout itemsLayout;
    public final LinearLayout optionsLayout;
    public final CheckBox checkBox;

    public ApprovalViewHolder(ApprovalAdapter adapter, View itemView) {
        super(itemView);
        this.owner = adapter;
        this.itemsLayout    = (LinearLayout) itemView.findViewById(R.id.list_item);
        this.optionsLayout  = (LinearLayout) itemView.findViewById(R.id.actionLayout);
        this.checkBox       = (CheckBox) itemView.findViewById(R.id.checkbox);

        if (adapter.status.equals("P")) {
            itemView.setOnLongClickListener(new ItemLongClickListener(1, this, adapter));

        } else {
            itemView.setOnLongClickListener(null);
        }
    }
}
