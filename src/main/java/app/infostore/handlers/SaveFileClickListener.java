/*
 * Handles a click on a saved-file entry: every mode does the same thing. The text of the given
 * TextView is stored as the activity's documentName. Then the file is downloaded if the "SaveFile"
 * permission check passes, and the permission is requested otherwise.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.view.View;
import android.widget.TextView;

public final class SaveFileClickListener implements View.OnClickListener {
    public final int mode;
    public final InfoStoreGridItemDeclarationActivity activity;
    public final TextView textView;

    public SaveFileClickListener(InfoStoreGridItemDeclarationActivity activity, TextView textView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The name is stored before the permission check, so it is already set on the
                // activity by the time download_Saved_File runs.
                activity.documentName = textView.getText().toString();
                if (!activity.checkPermission("SaveFile")) {
                    // When permission is missing, this click only makes the request; nothing is
                    // downloaded here.
                    activity.requestStoragePermission("SaveFile");
                    return;
                } else {
                    activity.download_Saved_File();
                    return;
                }

            case 1:
                activity.documentName = textView.getText().toString();
                if (!activity.checkPermission("SaveFile")) {
                    activity.requestStoragePermission("SaveFile");
                    return;
                } else {
                    activity.download_Saved_File();
                    return;
                }

            default:
                activity.documentName = textView.getText().toString();
                if (!activity.checkPermission("SaveFile")) {
                    activity.requestStoragePermission("SaveFile");
                    return;
                } else {
                    activity.download_Saved_File();
                    return;
                }
        }
    }
}
