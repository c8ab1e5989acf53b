/*
 * Click handler for the selection-toolbar icons of LeaveApprovalFragment. Mode 0 clears the
 * adapter's selection and then shows the original toolbar. Any other mode runs the same two steps
 * in the opposite order, so both modes end in the same state.
 */
package app.approval.ui;

import android.content.SharedPreferences;
import android.view.View;

public final class ToolbarClickListener implements View.OnClickListener {
    public final int position;

    public ToolbarClickListener(LeaveApprovalFragment leaveApprovalFragment, int i) {
        this.position = i;
        this.fragment = leaveApprovalFragment;
    }


    public final LeaveApprovalFragment fragment;

    @Override
    public final void onClick(View view) {
        int position = this.position;
        LeaveApprovalFragment fragment = this.fragment;
        switch (position) {
            case 0:
                fragment.adapter.clearSelection();
                fragment.show_Original_Tollbar();
                return;
            default:
                SharedPreferences sharedPreferences2 = LeaveApprovalFragment.preferences;
                fragment.show_Original_Tollbar();
                fragment.adapter.clearSelection();
                return;
        }
    }
}
