/*
 * Holds one approval row's field, footer and checkbox views, and enables the long-press action
 * only while the adapter's request status is "P".
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.actions.ItemLongClickListener;

public final class ApprovalViewHolder extends RecyclerView.ViewHolder {
        public final ApprovalAdapter owner;
        public final LinearLayout fieldsLayout;
        public final LinearLayout footerLayout;
        public final CheckBox     checkBox;

        public ApprovalViewHolder(ApprovalAdapter owner, View itemView) {
                super(itemView);
                this.owner = owner;
                fieldsLayout = itemView.findViewById(R.id.object_layout);
                footerLayout = itemView.findViewById(R.id.object_list_footer);
                checkBox          = itemView.findViewById(R.id.listitem_total_value);

                // Long-Click nur wenn requestStatus == "P"
                if (owner.requestStatus.equals("P")) {
                        itemView.setOnLongClickListener(
                                new ItemLongClickListener(2, this, owner));
                } else {
                        itemView.setOnLongClickListener(null);
                }
        }
}
