/*
 * Dismisses the dialog, then starts uploading the held file through
 * ReimbursementIndividualActvity.startFileUpload.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.DialogInterface;

import java.io.File;

public final class ReimbursementFileClickListener implements DialogInterface.OnClickListener {

    public final int mode;

    public final ReimbursementIndividualActvity mlistener;

    /**
     * Passed unchanged to startFileUpload on click.
     */
    public final File mFile;

    public ReimbursementFileClickListener(ReimbursementIndividualActvity listener, File file, int mode) {
            this.mode = mode;
            mlistener = listener;
            mFile = file;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        // Every mode takes the same two steps. An exception from either is printed and swallowed,
        // so a failed upload start leaves only the stack trace.
        switch (mode){
            case 0:
                try {
                    dialogInterface.dismiss();
                    ReimbursementIndividualActvity.startFileUpload(mlistener, mFile);
                }catch (Exception e){
                    e.printStackTrace();
                }

                break;
            default:
                try {
                    dialogInterface.dismiss();
                    ReimbursementIndividualActvity.startFileUpload(mlistener, mFile);
                }catch (Exception e){
                    e.printStackTrace();
                }
        }
    }
}
