/*
 * Handles taps on an attachment row's icons for the row at the stored position. Action 0 saves the
 * record's file through the hosting ERSDynamicFormActivity, first asking for the SaveFile
 * permission when it is missing; any other action opens a cancelable confirmation dialog whose Ok
 * and Cancel buttons go to RemoveDialogListener with actions 0 and 1.
 */
package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;

import android.view.View;

import app.model6.UriRecord;

public final class AttachmentClickListener implements View.OnClickListener {

    public final int action;
    public final AttachmentAdapter2 adapter;
    public final int position;

    public AttachmentClickListener(final AttachmentAdapter2 adapter, final int n, final int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = n;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0: {
                final int position = this.position;
                AttachmentAdapter2 adapter = this.adapter;
                // The record's code is passed as the file name and its type as the file data, both
                // in the direct save and in the pending fields below.
                final String s = ((UriRecord)adapter.items.get(position)).code;
                final String type = ((UriRecord)adapter.items.get(this.position)).type;

                // The adapter's context must be an ERSDynamicFormActivity, or this cast throws
                // ClassCastException.
                ERSDynamicFormActivity ersDynamicFormActivity =  (ERSDynamicFormActivity) adapter.context;
                boolean hasPermission = ersDynamicFormActivity.checkPermission("SaveFile");

                // remembered so the save can resume after the permission prompt
                ersDynamicFormActivity.pendingFileName = s;
                ersDynamicFormActivity.pendingFileData = type;

                // Without permission nothing is saved here; only the pending fields keep the name
                // and data.
                if (hasPermission==false){
                    ersDynamicFormActivity.requestAttachmentPermission("SaveFile");
                }else {
                    ersDynamicFormActivity.save_Pdf_files(s, type);
                }

                break;
            }
            default: {
                final androidx.appcompat.app.AlertDialog.Builder appcompatDialogBuilder = new androidx.appcompat.app.AlertDialog.Builder(this.adapter.context);
                appcompatDialogBuilder.setCancelable(true);
                appcompatDialogBuilder.setMessage("Are you sure want to Remove ?");
                appcompatDialogBuilder.setInverseBackgroundForced(true);
                appcompatDialogBuilder.setPositiveButton("Ok", new RemoveDialogListener(this, 0));
                appcompatDialogBuilder.setNegativeButton("Cancel", new RemoveDialogListener(this, 1));
                appcompatDialogBuilder.create().show();
                break;
            }
        }
    }
}
