package app.attachment2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity;

import android.view.View;

import app.model6.UriRecord;

/**
 * Click handler for one attachment row. Action 0 saves the file; any other value asks to confirm
 * removal.
 */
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
                final String s = ((UriRecord)adapter.items.get(position)).code;
                final String type = ((UriRecord)adapter.items.get(this.position)).type;

                // The adapter's context must be an ERSDynamicFormActivity, or this cast throws
                // ClassCastException.
                ERSDynamicFormActivity ersDynamicFormActivity =  (ERSDynamicFormActivity) adapter.context;
                boolean hasPermission = ersDynamicFormActivity.checkPermission("SaveFile");

                // remembered so the save can resume after the permission prompt
                ersDynamicFormActivity.pendingFileName = s;
                ersDynamicFormActivity.pendingFileData = type;

                // Without permission, the save is not done here; only the request is made, using
                // the pending values stored above.
                if (hasPermission==false){
                    ersDynamicFormActivity.requestAttachmentPermission("SaveFile");
                }else {
                    ersDynamicFormActivity.save_Pdf_files(s, type);
                }

                break;
            }
            // Ok goes to RemoveDialogListener action 0, which sends the removal. Cancel uses
            // action 1, which only dismisses.
            default: {
                final androidx.appcompat.app.n_2 appcompatDialogBuilder = new androidx.appcompat.app.n_2(this.adapter.context);
                final androidx.appcompat.app.k_2 params = appcompatDialogBuilder.a;
                params.k = true;
                params.f = "Are you sure want to Remove ?";
                appcompatDialogBuilder.b();
                appcompatDialogBuilder.d("Ok", new RemoveDialogListener(this, 0));
                appcompatDialogBuilder.c("Cancel", new RemoveDialogListener(this, 1));
                appcompatDialogBuilder.a().show();
                break;
            }
        }
    }
}
