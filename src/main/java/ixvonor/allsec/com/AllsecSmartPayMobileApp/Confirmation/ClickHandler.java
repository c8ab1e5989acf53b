/*
 * Routes a click to one of two static handlers of Confirmation_Edit_Activity, passing the
 * activity, the stored label and the clicked view; type 0 picks the form-view handler and every
 * other value picks the label handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import android.view.View;
import android.widget.TextView;

public final class ClickHandler implements View.OnClickListener {
    public final TextView labelView;
    public final Confirmation_Edit_Activity activity;
    public final int type;

    public ClickHandler(Confirmation_Edit_Activity activity, TextView labelView, int type) {
        this.type = type;
        this.activity = activity;
        this.labelView = labelView;
    }

    @Override
    public final void onClick(View view) {
        // Any non-zero type, not only 1, reaches the label handler.
        switch (this.type) {
            case 0:
                Confirmation_Edit_Activity.onDynamicFormViewClick(this.activity, this.labelView, view);
                return;
            default:
                Confirmation_Edit_Activity.onDynamicFormLabelClick(this.activity, this.labelView, view);
                return;
        }
    }
}
