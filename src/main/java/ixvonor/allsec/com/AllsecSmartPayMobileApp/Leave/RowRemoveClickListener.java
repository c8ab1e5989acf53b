/*
 * Clears one attachment row when its remove control is clicked. It empties the container named by
 * the clicked view's tag and resets the matching attachmentEntries slot, whose index comes from
 * the stored text view's tag. Both modes do the same thing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class RowRemoveClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaveRequestActivity leaveActivity;
    public final TextView textView;

    public RowRemoveClickListener(LeaveRequestActivity leaveRequestActivity, TextView textView, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
        this.textView = textView;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        View textView = this.textView;
        LeaveRequestActivity activity = this.leaveActivity;
        switch (mode) {
            case 0: {
                // the clicked view's tag holds the id of the container to clear
                ((LinearLayout) activity.getActivity().findViewById(Integer.parseInt(view.getTag().toString())))
                        .removeAllViews();
                // set replaces the entry rather than removing it, so the list keeps its size and
                // the indices held in other rows' tags still line up. The tag must parse as an int
                // within the list's range.
                activity.attachmentEntries.set(Integer.parseInt(textView.getTag().toString()),
                        new LeaveEntry(0L, "", ""));
                return;
            }
            default: {
                ((LinearLayout) activity.getActivity().findViewById(Integer.parseInt(view.getTag().toString())))
                        .removeAllViews();
                activity.attachmentEntries.set(Integer.parseInt(textView.getTag().toString()),
                        new LeaveEntry(0L, "", ""));
                return;
            }
        }
    }
}
