/*
 * Sends clicks from the Form 11 activity's header and navigation views to static handlers on that
 * activity. The choice is fixed by the kind passed in when the listener is built.
 */
package app.form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity;

import android.view.View;

public final class ActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final Form_11_Activity owner;

    public ActivityClickListener(Form_11_Activity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View view) {
        // Kind 0 is back, 1 is home and 2 is menu. Every other kind goes to onProfileClicked, so
        // one listener instance always serves exactly one button.
        switch (this.kind) {
            case 0:
                Form_11_Activity.onBackClicked(this.owner, view);
                return;
            case 1:
                Form_11_Activity.onHomeClicked(this.owner, view);
                return;
            case 2:
                Form_11_Activity.onMenuClicked(this.owner, view);
                return;
            default:
                Form_11_Activity.onProfileClicked(this.owner, view);
                return;
        }
    }
}
