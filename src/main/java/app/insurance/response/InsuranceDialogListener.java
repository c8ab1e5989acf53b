/*
 * Click handler for a dialog raised by InsuranceActivity: it carries a key and value pair fixed at
 * construction, and on any button click it closes the dialog and then hands that pair to the
 * activity's onDialogConfirmed.
 */
package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;

import android.content.DialogInterface;

public final class InsuranceDialogListener implements DialogInterface.OnClickListener {

    public final InsuranceActivity activity;

    public final String key;

    public final String value;
    public final int mode;

    /**
     * The fields are final, so one listener instance always reports the same pair; a dialog with
     * different data needs its own listener.
     */
    public InsuranceDialogListener(InsuranceActivity activity2, String str, String str2, int mode1) {
        this.mode = mode1;
        this.activity = activity2;
        this.key = str;
        this.value = str2;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        int mode1 = this.mode;
        String str = this.value;
        String str2 = this.key;
        InsuranceActivity activity2 = this.activity;
        switch (mode1) {

            case 0:
                dialogInterface.dismiss();
                activity2.onDialogConfirmed(str2, str);
                break;
            default:
                dialogInterface.dismiss();
                activity2.onDialogConfirmed(str2, str);

        }
    }
}
