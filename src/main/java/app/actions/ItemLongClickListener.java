/*
 * Puts a list into selection mode when one of its rows is long-pressed, with type choosing which
 * of three screens is affected. Each case casts target to its holder class and sets a flag on the
 * holder's adapter. It then calls notifyDataSetChanged so every bound row is redrawn with that
 * flag, shows two views on the host screen and removes the list's scroll listener. Every path
 * returns false.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;

import android.view.View;


import app.leave.callbacks2.ApprovalViewHolder;

public final class ItemLongClickListener implements View.OnLongClickListener {
    // Selects which kind of holder the target is.
    public final int type;
    /**
     * Its class must match type: 0 ItemViewHolder2, 1 ApprovalViewHolder, 2
     * approval.ApprovalViewHolder.
     */
    public final Object target;
    public final Object extra;

    public ItemLongClickListener(int type, Object target, Object extra) {
        this.type = type;
        this.target = target;
        this.extra = extra;
    }

    @Override // android.view.View.OnLongClickListener
    public final boolean onLongClick(View view) {
        // A target whose class does not match type fails the cast with a ClassCastException at the
        // first long press, not at construction.
        switch (this.type) {
            case 0:
                ItemViewHolder2 itemViewHolder2 = (ItemViewHolder2) this.target;
                itemViewHolder2.adapter.actionsVisible = true;
                // Setting the flag first means the rebind this call triggers already sees it as
                // true.
                itemViewHolder2.adapter.notifyDataSetChanged();
                ((AttendancePendingFragment) itemViewHolder2.adapter.host).contentLayout.setVisibility(View.VISIBLE);
                ((AttendancePendingFragment) itemViewHolder2.adapter.host).submitButton.setVisibility(View.VISIBLE);
                ((AttendancePendingFragment) itemViewHolder2.adapter.host).recyclerView.setOnScrollListener(null);
                // Returning false reports the long press as not consumed, so the view may still go
                // on to show its context menu if one is registered.
                return false;
            case 1:
                ApprovalViewHolder approvalViewHolder = (ApprovalViewHolder) this.target;
                approvalViewHolder.owner.showActions = true;
                approvalViewHolder.owner.notifyDataSetChanged();
                ((Leave_V1PendingApprover) approvalViewHolder.owner.fragment).filterPanel.setVisibility(View.VISIBLE);
                ((Leave_V1PendingApprover) approvalViewHolder.owner.fragment).submitButton.setVisibility(View.VISIBLE);
                ((Leave_V1PendingApprover) approvalViewHolder.owner.fragment).recyclerView.setOnScrollListener(null);
                return false;
            case 2:
                approval.ApprovalViewHolder approvalViewHolder2 = (approval.ApprovalViewHolder) this.target;
                approvalViewHolder2.owner.showActions = true;
                approvalViewHolder2.owner.notifyDataSetChanged();
                ((PostingActivity) approvalViewHolder2.owner.context).emptyLayout.setVisibility(View.VISIBLE);
                ((PostingActivity) approvalViewHolder2.owner.context).actionButton.setVisibility(View.VISIBLE);
                ((PostingActivity) approvalViewHolder2.owner.context).postingList.setOnScrollListener(null);
                return false;
            default:
                // Other kinds were the horizontal calendar's own item long-click, which its view
                // handles itself; the app hands out none of them.
                return false;
        }
    }
}
