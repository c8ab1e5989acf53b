/*
 * Passes the activity, a bound ArrayList and an AttachmentAdapter to onListItemSelected when mode
 * is 0, and to onListItemAltSelected otherwise.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML;

import android.view.View;

import java.util.ArrayList;

import app.threads.AttachmentAdapter;

public final class ListClickListener implements View.OnClickListener {
    public final int mode;
    public final ERS_ML_FormActivity activity;
    public final ArrayList items;
    public final AttachmentAdapter target;

    public ListClickListener(ERS_ML_FormActivity activity, ArrayList items, AttachmentAdapter target, int mode) {
        this.mode = mode;
        this.activity = activity;
        // Only the reference to the list is stored, so changes made to the list elsewhere are seen
        // on the next click.
        this.items = items;
        this.target = target;
    }


    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ERS_ML_FormActivity.onListItemAltSelected(activity, items, target, view);
                break;
            case 0:
                ERS_ML_FormActivity.onListItemSelected(activity, items, target, view);
                break;
        }
    }
}
