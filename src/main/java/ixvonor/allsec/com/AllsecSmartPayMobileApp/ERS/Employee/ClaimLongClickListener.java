/*
 * Starts claim selection on a long press. It drops any earlier highlight and stores the pressed
 * row's claim number on the fragment. The adapter then marks matching rows and redraws, and the
 * top app bar is swapped for the selection bar served by ClaimActionClickListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;
import android.widget.AdapterView;

// Long press selects a claim and shows the selection toolbar.
public final class ClaimLongClickListener implements AdapterView.OnItemLongClickListener {
    public final ERSEmployee_PendingtoSubmitFragmet fragment;

    public ClaimLongClickListener(ERSEmployee_PendingtoSubmitFragmet fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        fragment.adapter.clearSelection();
        fragment.selected_claim_no = fragment.al.get(position).claimNo;
        fragment.adapter.selectMatching(fragment.selected_claim_no);
        fragment.adapter.notifyDataSetChanged();
        fragment.top_appbar_layout_top.setVisibility(View.GONE);
        fragment.ers_top_appbar_layout_show_hide_1.setVisibility(View.VISIBLE);
        // Returning true consumes the long press, so no ordinary item click follows it.
        return true;
    }
}
