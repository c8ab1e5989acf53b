/*
 * One click listener class serves several buttons of the pending-request details screen, and mode
 * picks the action. Mode 0 asks for confirmation in a dialog. Its Yes and No buttons get
 * PendingDetailsDialogListener with this listener and modes 0 and 1. Mode 1 closes the screen, and
 * mode 2 returns to the dashboard that matches appDesignVersion. Any other mode opens an
 * attachment if the needed media or storage permission is held, and asks for it otherwise.
 */
package app.leave.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeePending_DetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.view.View;

import androidx.core.content.ContextCompat;

public final class PendingActionClickListener implements View.OnClickListener {
    public final int mode;

    public final EmployeePending_DetailsActivity activity;

    public PendingActionClickListener(EmployeePending_DetailsActivity activity,int mode) {
        this.mode = mode;
        this.activity = activity;
    }


    @Override
    public final void onClick(View view) {
        switch (mode){
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // A cancelable dialog can be closed with the back key, and then neither button's
                // listener runs.
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Click OK to Confirm Delete");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Yes", new PendingDetailsDialogListener(this, 0));
                builder.setNegativeButton("No", new PendingDetailsDialogListener(this, 1));
                builder.create().show();
                break;
            case 1:
                // Ends only this screen; the activity below it in the back stack is shown again.
                activity.finish();
                break;
            case 2:
                Intent intent;
                // No pageno extra is sent on this path, and an appDesignVersion other than "V1" or
                // "V" does nothing.
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity, SlidingDrawer_New_K.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else if (activity.appDesignVersion.equals("V")) {
                    intent = new Intent(activity, SlidingDrawer.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }
                break;
            default:
                // On API 33 (TIRAMISU) and later the check is READ_MEDIA_IMAGES; older versions
                // check WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    boolean rm = ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED;
                    if (rm) {
                        // already granted
                        EmployeePending_DetailsActivity.openAttachmentByType(activity);
                    } else {
                        // Without the permission the attachment is not opened on this click;
                        // requestStoragePermission is called with the literal "static".
                        EmployeePending_DetailsActivity.requestStoragePermission(activity, "static");
                    }
                } else {
                    boolean legacy = ContextCompat.checkSelfPermission(activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
                    if (legacy) {
                        EmployeePending_DetailsActivity.openAttachmentByType(activity);
                    } else {
                        EmployeePending_DetailsActivity.requestStoragePermission(activity, "static");
                    }
                }
        }

    }
}
