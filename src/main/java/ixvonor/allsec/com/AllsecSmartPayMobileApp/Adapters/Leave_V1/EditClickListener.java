/*
 * Asks the user to confirm before a leave request is opened for editing. It holds the adapter and
 * the request id so that the Ok button's EditConfirmListener can call the adapter's edit_Record
 * with that id. The cancel button only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class EditClickListener implements View.OnClickListener {

    public final String recordId;
    public final Leave_V1ListAdapter adapter;

    public EditClickListener(Leave_V1ListAdapter adapter, String recordId) {
        this.adapter = adapter;
        this.recordId = recordId;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);

        // The dialog cannot be cancelled, so back presses and taps outside it do nothing; the user
        // must press Ok or cancel.
        builder.setCancelable(false);
        builder.setMessage("Do you want to edit ");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton(
                "Ok",
                new EditConfirmListener(this));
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
