/*
 * Copies the clicked view's text into the activity's selectedText and then saves a file, first
 * asking for the SaveFile permission when the activity's check reports it missing.
 */
package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;

import android.view.View;
import android.widget.TextView;

public final class InsuranceDateClickListener implements View.OnClickListener {

    public final int type;
    public final InsuranceActivity activity;
    public final TextView textView;

    public InsuranceDateClickListener(InsuranceActivity activity, TextView textView, int type) {
        this.type = type;
        this.activity = activity;
        this.textView = textView;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 and default run the same steps, so type does not change the result.
        switch (this.type) {
            case 0:
                // selectedText is set before the permission check, so it holds the clicked text
                // whether saveFile runs now or the permission request comes first.
                this.activity.selectedText = this.textView.getText().toString();
                if (!this.activity.checkPermission("SaveFile")) {
                    this.activity.requestPermission("SaveFile");
                } else {
                    this.activity.saveFile();
                }
                break;
            default:
                this.activity.selectedText = this.textView.getText().toString();
                if (!this.activity.checkPermission("SaveFile")) {
                    this.activity.requestPermission("SaveFile");
                } else {
                    this.activity.saveFile();
                }
                break;
        }
    }
}
