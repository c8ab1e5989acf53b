/*
 * Routes clicks from the leave screen's menu controls to navigation, confirmation and attachment
 * actions. In mode 4, it builds the popup menu and a second instance in mode 1 that holds the
 * shown dialog so it can close it later. In mode 3, the confirmation's buttons are handed to
 * LeaveResetDialogListener.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import app.attachment2.MultiRowAdapter;

import androidx.core.content.res.ResourcesCompat;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Mode picks the action: 0 and 2 open SlidingDrawer; 1 closes the mode 4 dialog; 3 asks before removing; 4
 * shows a list dialog; any other opens the "static" attachment chooser and swaps the icon.
 */
public final class LeaveMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final LeaveRequestActivity leaveActivity;
    /**
     * This is set only on the mode 1 instance created in mode 4, right after that dialog is shown.
     * It is null on every other instance, so mode 1 there does nothing.
     */
    private AlertDialog shownDialog;

    public LeaveMenuClickListener(LeaveRequestActivity leaveRequestActivity, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
    }

    @Override
    public void onClick(View view) {
        int mode = this.mode;
        LeaveRequestActivity leaveRequestActivity = this.leaveActivity;
        switch (mode) {
            case 0: {
                // Navigation is skipped when getActivity() returns null, since the Intent and the
                // transition call both need it.
                if (leaveRequestActivity.getActivity() != null) {
                    leaveRequestActivity.startActivity(new Intent(leaveRequestActivity.getActivity(), SlidingDrawer.class));
                    // overridePendingTransition applies to the transition just started, so it has
                    // to follow startActivity directly.
                    leaveRequestActivity.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                return;
            }
            case 1: {
                // Mode 1 is set on the close icon of the mode 4 dialog. Tapping that icon closes
                // the dialog.
                if (this.shownDialog != null) {
                    this.shownDialog.dismiss();
                }
                break;
            }
            case 2: {
                if (leaveRequestActivity.getActivity() != null) {
                    leaveRequestActivity.startActivity(new Intent(leaveRequestActivity.getActivity(), SlidingDrawer.class));
                    leaveRequestActivity.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            }
            case 3: {
                AlertDialog.Builder builder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Remove ?");
                builder.setInverseBackgroundForced(true);
                // Ok goes to LeaveResetDialogListener mode 0 and Cancel to mode 1, so any removal
                // happens in that listener, not here.
                builder.setPositiveButton("Ok", new LeaveResetDialogListener(this, 0));
                builder.setNegativeButton("Cancel", new LeaveResetDialogListener(this, 1));
                builder.create().show();
                return;
            }
            case 4: {
                AlertDialog.Builder builder = new AlertDialog.Builder(leaveRequestActivity.getActivity());
                View view2 = leaveRequestActivity.getActivity().getLayoutInflater().inflate(R.layout.popup_leave_menu, null);
                builder.setView(view2);
                ListView listView = (ListView) view2.findViewById(R.id.menuList);
                LinearLayout layout = (LinearLayout) view2.findViewById(R.id.menuLayout);
                if (leaveRequestActivity.getActivity() != null) {
                    // The adapter is set only when getActivity() is non-null, because
                    // MultiRowAdapter is constructed with that context.
                    listView.setAdapter(new MultiRowAdapter(leaveRequestActivity.getActivity(), null));
                }
                // A second listener in mode 1 becomes the close icon's handler; this instance
                // never keeps the dialog itself.
                LeaveMenuClickListener closeListener = new LeaveMenuClickListener(leaveRequestActivity, 1);
                ((ImageView) view2.findViewById(R.id.closeMenuIcon)).setOnClickListener(closeListener);
                // builder.show() creates and shows the dialog in one step, and its result is
                // stored on the close listener. That field is filled before the icon can be
                // tapped, because the icon only appears once the dialog is on screen.
                closeListener.shownDialog = builder.show();
                return;
            }
            default: {
                // The attachment icon is swapped to ic_attachment_added right after the chooser is
                // requested, within this same click.
                LeaveRequestActivity.showAttachmentOptions(leaveRequestActivity, "static");
                leaveRequestActivity.attachmentButton.setImageDrawable(
                        ResourcesCompat.getDrawable(leaveRequestActivity.getResources(), R.drawable.ic_attachment_added, null));
                return;
            }
        }
    }
}
