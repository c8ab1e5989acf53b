/*
 * Starts PostingActivity for the tapped status row of one posting group. The stored indexes point
 * into the fragment's statusGroups and the captured item list, both read when the click happens,
 * and the fragment's current posting type, month and year travel as extras with the group's id and
 * description and the row's status code and label.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;

import android.content.Intent;
import android.view.View;

import java.util.ArrayList;

import model.StatusItem;

// Opens the posting list for one status of one posting
public final class StatusClickListener implements View.OnClickListener {
    public final int itemIndex;
    public final ApprovalFragment fragment;
    public final int groupIndex;
    public final ArrayList items;
    public final String statusCode;

    public StatusClickListener(ApprovalFragment fragment, int i, int j, ArrayList statusItems, String condition) {
        this.fragment = fragment;
        this.groupIndex = i;
        this.itemIndex = j;
        this.items = statusItems;
        this.statusCode = condition;
    }

    @Override
    public final void onClick(View v) {
        // Group data is looked up now rather than when the row was built; the label comes from the
        // captured list and the code from the constructor.
        String name2 = fragment.statusGroups.get(groupIndex).description;
        String id = fragment.statusGroups.get(groupIndex).id;
        ArrayList<StatusItem> statusItems2 = fragment.statusGroups.get(groupIndex).items;
        ArrayList<StatusItem> statusItemslist = items;
        statusItems2.get(itemIndex).getClass();
        statusItemslist.get(itemIndex).getClass();
        String name3 = statusItemslist.get(itemIndex).label;
        Intent in = new Intent(fragment.getActivity(), PostingActivity.class);
        in.putExtra("descripction", name2);
        in.putExtra("posting_type_selected_value", fragment.postingType);
        in.putExtra("posting_id", id);
        in.putExtra("selected_month", fragment.selectedMonth);
        in.putExtra("selected_year", fragment.selectedYear);
        in.putExtra("code", statusCode);
        in.putExtra("statusText", name3);
        fragment.startActivity(in);
    }
}
