/*
 * On click, reads the row number stored as the TextView's tag and passes it to
 * ERS_TRF_Refund_Form_Activity.confirmRowDelete; both modes act the same.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.View;
import android.widget.TextView;

public final class TagClickListener implements View.OnClickListener {
    public final ERS_TRF_Refund_Form_Activity activity;
    public final int mode;
    public final TextView view;

    public TagClickListener(ERS_TRF_Refund_Form_Activity activity, TextView view, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(View clicked) {
        switch (this.mode) {
            case 0:
                // The tag must hold a decimal integer string before any click, or parseInt throws
                // NumberFormatException; for example, tag "2" passes 2.
                ERS_TRF_Refund_Form_Activity.confirmRowDelete(this.activity, Integer.parseInt(this.view.getTag().toString()));
                return;
            default:
                ERS_TRF_Refund_Form_Activity.confirmRowDelete(this.activity, Integer.parseInt(this.view.getTag().toString()));
                return;
        }
    }
}
