/*
 * Asks the user to confirm before a leave request is submitted. It holds the adapter and the
 * request id so that the Ok button's SubmitConfirmListener can call the adapter's submit_Record
 * with that id. The cancel button only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class SubmitClickListener implements View.OnClickListener {
    public final String recordId;
    public final Leave_V1ListAdapter adapter;

    public SubmitClickListener(Leave_V1ListAdapter adapter, String recordId) {
        this.adapter = adapter;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View v) {

        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

        // Unlike the edit prompt, this dialog can be cancelled, so a back press or a tap outside
        // closes it without submitting.
        builder.setCancelable(true);
        builder.setMessage("Do you want to submit ?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton(
                "Ok",
                new SubmitConfirmListener(this));
        builder.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        AlertDialog alert11 = builder.create();

        alert11.show();
    }
}
