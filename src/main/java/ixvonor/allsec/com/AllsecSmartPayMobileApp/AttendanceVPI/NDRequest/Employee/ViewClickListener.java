/*
 * Handles a view click by id. Id 0 closes the chooser activity with a success result and an empty
 * intent, and any other id passes the stored AlertDialog to a static close handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ViewClickListener implements View.OnClickListener {
    public final int id;

    public final Object obj0;

    public ViewClickListener(int id, Object obj0) {
        this.id = id;
        this.obj0 = obj0;
    }

    @Override
    public final void onClick(View view) {
        switch (this.id) {
            case 0: {
                Activity activity = (NDRequest_DropdownDbChooserActivity) this.obj0;
                // -1 equals Activity.RESULT_OK. The empty intent carries no displaytext or value
                // extras, unlike the result from a row tap.
                activity.setResult(-1, new Intent());
                activity.finish();
                return;
            }

            default:
                NDRequest_Fragment.onDialogCloseClick((AlertDialog) this.obj0, view);
                return;

        }
    }
}
