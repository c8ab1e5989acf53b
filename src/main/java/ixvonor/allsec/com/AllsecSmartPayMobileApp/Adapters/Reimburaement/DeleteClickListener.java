package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

// Asks for confirmation before deleting a dependent entry or a claim row
public class DeleteClickListener implements View.OnClickListener {
    /**
     * Holds the ids captured for one row, so each row's dialog deletes that row's entry.
     * One instance is created per bound row; only Ok leads to DeleteSingleclaim.
     */
    public final ReimbursementDependentEditAdaperMainpage adapter;
    public final String travelId;
    public final String nId;
    public final ReimbursementEditAdaperMainpage editAdapter;
    public final java.lang.String reimbursementId;

    public DeleteClickListener(ReimbursementDependentEditAdaperMainpage adapter,String travelId,String nId) {
        this.adapter = adapter;
        this.travelId = travelId;
        this.nId = nId;
        this.editAdapter = null;
        this.reimbursementId = null;
    }

    public DeleteClickListener(ReimbursementEditAdaperMainpage
                                        adapter, java.lang.String reimbursementId) {
        this.adapter = null;
        this.travelId = null;
        this.nId = null;
        this.editAdapter = adapter;
        this.reimbursementId = reimbursementId;
    }

    @Override
    public void onClick(View v) {
        Context context = this.adapter != null ? this.adapter.context : this.editAdapter.context;
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(context);
        // Back or an outside tap closes the dialog without deleting anything, just as Cancel does.
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Are you sure want to Delete ?");
        alertDialog.setInverseBackgroundForced(true);
        // Deletion runs only from this positive button, through ConfirmDeleteListener (dependent
        // entry) or DeleteConfirmListener (claim row), which read the ids from this listener.
        if (this.adapter != null) {
            alertDialog.setPositiveButton("Ok", new ConfirmDeleteListener(this));
        } else {
            alertDialog.setPositiveButton("Ok", new DeleteConfirmListener(DeleteClickListener.this));
        }

        alertDialog.setNegativeButton("Cancel",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        AlertDialog alertDialogs = alertDialog.create();
        alertDialogs.show();

    }
}
