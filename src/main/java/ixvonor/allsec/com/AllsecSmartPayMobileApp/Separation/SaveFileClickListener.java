/*
 * Click listener that starts saving a file named by the text of the given TextView. Both action
 * values run the same steps: store the name in form.fileName, then request the "SaveFile"
 * permission, or call form.downloadFile() if it is already granted.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import android.view.View;
import android.widget.TextView;

public final class SaveFileClickListener implements View.OnClickListener {
    public final int action;
    public final FormExitEntry form;
    public final TextView textView;
    public SaveFileClickListener(FormExitEntry activity, TextView textView, int action) {
        this.action = action;
        this.form = activity;
        this.textView = textView;
    }


    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0: {
                // fileName is set before the permission check, so it is in place whichever branch
                // runs.
                form.fileName = textView.getText().toString();
                if (!form.checkPermission("SaveFile")) {

                    form.requestPermissionsFor("SaveFile");
                } else {
                    form.downloadFile();
                }
                break;
            }
            default: {
                form.fileName = textView.getText().toString();
                if (!form.checkPermission("SaveFile")) {
                    form.requestPermissionsFor("SaveFile");
                } else {
                    form.downloadFile();
                }
                break;
            }
        }
    }
}
