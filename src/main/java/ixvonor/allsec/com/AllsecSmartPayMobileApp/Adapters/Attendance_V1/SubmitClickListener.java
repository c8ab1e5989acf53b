/*
 * Checks the reason typed in the cancellation dialog and, when one is given, sends the
 * cancellation through the adapter and closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V1;

import android.app.AlertDialog;
import android.view.View;
import android.widget.Toast;

import com.google.android.material.textfield.TextInputEditText;

import app.boxes.AppUtils;

public class SubmitClickListener implements View.OnClickListener {
    public final CancelClickListener cancelListener;
    public final TextInputEditText reasonField;
    public final AlertDialog dialog;

    public SubmitClickListener(CancelClickListener cancelListener,
                               TextInputEditText reasonField,
                               AlertDialog dialog) {
        this.cancelListener = cancelListener;
        this.reasonField = reasonField;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        String reason = AppUtils.getText(reasonField);
        // An empty reason shows a short toast and keeps the dialog open so the user can try again.
        if(reason.equals("")){
            Toast.makeText(cancelListener.adapter.context,"Please fill Reason",
                    Toast.LENGTH_SHORT).show();
        }else{
            // This only starts the request; success or failure is reported later by
            // cencel_Request's callback.
            cancelListener.adapter.cencel_Request(cancelListener.rectificationId,reason);
            dialog.dismiss();
        }
    }
}
