package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Reimburaement;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

// Asks for confirmation before deleting a dependent entry
public class DeleteClickListener implements View.OnClickListener {
    /**
     * Holds the ids captured for one row, so each row's dialog deletes that row's entry.
     */
    public final ReimbursementDependentEditAdaperMainpage adapter;
    public final String travelId;
    public final String nId;

    public DeleteClickListener(ReimbursementDependentEditAdaperMainpage adapter,String travelId,String nId) {
        this.adapter = adapter;
        this.travelId = travelId;
        this.nId = nId;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(this.adapter.context);
        // Back or an outside tap closes the dialog without deleting anything.
        alertDialog.setCancelable(true);
        alertDialog.setMessage("Are you sure want to Delete ?");
        alertDialog.setInverseBackgroundForced(true);
        // Deletion runs only from this positive button, through ConfirmDeleteListener.
        alertDialog.setPositiveButton("Ok", new ConfirmDeleteListener(this));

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
