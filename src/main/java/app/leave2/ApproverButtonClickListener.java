/*
 * Click handler for the buttons of the pending leave request screen, dispatching on variant.
 * Variant 0 closes the screen and 1 opens the drawer screen for the current design version.
 * Variants 2 and 3 ask for confirmation of approval or rejection. Any other value opens the
 * attachment or asks for the storage or media permission. The confirm dialogs receive this
 * listener and reach the activity through its activity field to build and post the request.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverPendingLeaveRequest_DetailsActivity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApproverButtonClickListener implements
        View.OnClickListener {
    public final int variant;

    public ApproverButtonClickListener(final ApproverPendingLeaveRequest_DetailsActivity
                                               activity, final int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    /**
     * Public so ApproveConfirmListener and RejectConfirmListener can read the request fields and
     * remarks from the same activity.
     */
    public final ApproverPendingLeaveRequest_DetailsActivity activity;

    @Override
    public final void onClick(final View view) {
        switch (this.variant) {
            case 0: {
                this.activity.finish();
                break;
            }
            case 1: {
                // Only "V1" and "V" start a screen; any other designVersion makes this click do
                // nothing.
                if (this.activity.designVersion.equals("V1")) {
                    final Intent intent = new Intent(
                            this.activity,
                            SlidingDrawer_New_K.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left);
                    break;
                }
                if (this.activity.designVersion.equals("V")) {
                    final Intent intent = new Intent(
                            this.activity,
                            SlidingDrawer.class);
                    this.activity.startActivity(intent);
                    this.activity.overridePendingTransition(
                            R.anim.slide_in_right,
                            R.anim.slide_out_left);
                }
                break;
            }
            case 2: {
                // Remarks are copied into activity.remarks before the dialog shows because
                // ApproveConfirmListener posts that field, not the text box; an empty string is
                // allowed for approval.
                final String remarks =
                        this.activity.remarksEditText.getText().toString();
                this.activity.remarks = remarks;
                final AlertDialog.Builder builder =
                        new AlertDialog.Builder(this.activity);
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to " +
                        "Approve " +
                        "?");
                builder.setInverseBackgroundForced(true);
                // "Yes" gets variant 0, which posts the approval; "No" gets variant 1, which only
                // dismisses.
                builder.setPositiveButton(
                        "Yes", new ApproveConfirmListener(this, 0));
                builder.setNegativeButton(
                        "No", new ApproveConfirmListener(this, 1));
                builder.create().show();
                break;
            }
            case 3: {
                final String remarks = this.activity.remarksEditText.getText().toString();
                this.activity.remarks = remarks;
                // Rejection needs remarks: an empty box shows a toast and no dialog, though text
                // made only of spaces is not empty and passes.
                if (remarks.equals(""))
                    Toast.makeText(
                            this.activity.getApplicationContext(),
                            "Please type remarks",
                            Toast.LENGTH_LONG).show();
                else {
                    final AlertDialog.Builder builder =
                            new AlertDialog.Builder(this.activity);
                    builder.setCancelable(true);
                    builder.setTitle("Confirm");
                    builder.setMessage("Are you sure want to " +
                            "Reject " +
                            "?");
                    builder.setInverseBackgroundForced(true);
                    // When "Yes" is pressed, the confirm listener reads the text box again and
                    // posts with status "R".
                    builder.setPositiveButton(
                            "Yes", new RejectConfirmListener(this, 0));
                    builder.setNegativeButton(
                            "No", new RejectConfirmListener(this, 1));
                    builder.create().show();
                }
                break;
            }
            default: {
                // Android 13+ uses the media permission instead of external storage
                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
                    final int mediaPermission = ContextCompat.checkSelfPermission(
                            this.activity, "android.permission.READ_MEDIA_IMAGES");
                    // 0 is PackageManager.PERMISSION_GRANTED, so a granted permission opens the
                    // attachment straight away.
                    if (mediaPermission == 0) {
                        ApproverPendingLeaveRequest_DetailsActivity.openAttachment(
                                this.activity);
                        break;
                    }
                    // Without the permission the activity is asked to request it, and the
                    // attachment is not opened on this click.
                    ApproverPendingLeaveRequest_DetailsActivity.requestStoragePermission(
                            this.activity, "static");
                    break;
                }
                // Below Android 13 the check is for write access to external storage instead.
                final int storagePermission = ContextCompat.checkSelfPermission(
                        this.activity, "android.permission.WRITE_EXTERNAL_STORAGE");
                if (storagePermission == 0) {
                    ApproverPendingLeaveRequest_DetailsActivity.openAttachment(
                            this.activity);
                    break;
                }
                ApproverPendingLeaveRequest_DetailsActivity.requestStoragePermission(
                        this.activity, "static");
            }
        }
    }
}
