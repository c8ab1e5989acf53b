/*
 * Opens the "dynamic" attachment chooser for one added row when it is clicked. Before that, it
 * records on the activity which row it was: the row's view id and the numeric index kept in its
 * tag. The activity is reached through the handler's owner, which must be a
 * LeaveDialogTouchListener. Both modes run the same steps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.view.View;
import android.widget.LinearLayout;

import dashboard.AlertOkListener;

public final class DynamicRowClickListener implements View.OnClickListener {
    public final int mode;
    public final AlertOkListener handler;
    public final LinearLayout row;

    public DynamicRowClickListener(AlertOkListener dialogClickHandler, LinearLayout linearLayout, int mode) {
        this.mode = mode;
        this.handler = dialogClickHandler;
        this.row = linearLayout;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        View row = this.row;
        AlertOkListener handler = this.handler;
        switch (mode) {
            case 0:
                {
                    ((LeaveDialogTouchListener) handler.owner).leaveActivity.containerId = row.getId();
                    LeaveDialogTouchListener parent = (LeaveDialogTouchListener) handler.owner;
                    // The tag must hold a decimal string, so "2" gives attachmentIndex 2. A
                    // non-numeric tag throws NumberFormatException and a missing tag throws
                    // NullPointerException, both before the chooser is opened. Both fields are set
                    // before showAttachmentOptions is called.
                    parent.leaveActivity.attachmentIndex = Integer.parseInt(row.getTag().toString());
                    LeaveRequestActivity.showAttachmentOptions(parent.leaveActivity, "dynamic");
                    return;
                }
            default:
                {
                    ((LeaveDialogTouchListener) handler.owner).leaveActivity.containerId = row.getId();
                    LeaveDialogTouchListener parent = (LeaveDialogTouchListener) handler.owner;
                    parent.leaveActivity.attachmentIndex = Integer.parseInt(row.getTag().toString());
                    LeaveRequestActivity.showAttachmentOptions(parent.leaveActivity, "dynamic");
                    return;
                }
        }
    }
}
