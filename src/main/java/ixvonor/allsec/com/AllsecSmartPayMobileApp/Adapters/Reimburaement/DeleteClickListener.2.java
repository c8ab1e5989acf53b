package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

/**
 * Asks for confirmation before deleting the row whose id it holds. Only Ok leads to
 * DeleteSingleclaim. One instance is created per bound row.
 */
public class DeleteClickListener implements View.OnClickListener {
    public final ReimbursementEditAdaperMainpage adapter;
    public final java.lang.String reimbursementId;

    public DeleteClickListener(ReimbursementEditAdaperMainpage
                                        adapter, java.lang.String reimbursementId) {
        this.adapter = adapter;
        this.reimbursementId = reimbursementId;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
        // Cancelable, so Back closes the dialog without deleting, just as Cancel does.
        dialog.setCancelable(true);
        dialog.setMessage("Are you sure want to Delete ?");
        dialog.setInverseBackgroundForced(true);
        // DeleteConfirmListener reads the adapter and reimbursementId from this listener when Ok
        // is pressed.
        dialog.setPositiveButton("Ok", new DeleteConfirmListener(DeleteClickListener.this));
        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
     AlertDialog alertDialog = dialog.create();
        alertDialog.show();
    }
}
