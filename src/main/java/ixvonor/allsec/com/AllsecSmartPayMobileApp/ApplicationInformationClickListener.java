/*
 * Routes a click on an ApplicationInformation screen to one of two actions chosen when the
 * listener is built. Variant 0 closes the screen. Any other value opens the terms and conditions
 * screen with a zoom transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.Intent;
import android.view.View;

public final class ApplicationInformationClickListener implements View.OnClickListener {
    public final int variant;
    public final ApplicationInformation application;

    public ApplicationInformationClickListener(ApplicationInformation applicationInformation, int i) {
        this.variant = i;
        this.application = applicationInformation;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ApplicationInformation applicationInformation = this.application;
        switch (this.variant) {
            case 0:
                applicationInformation.finish();
                return;
            default:
                applicationInformation.startActivity(new Intent(applicationInformation, (Class<?>) TermsandConditionsActivity.class));
                // Runs right after startActivity, so the zoom animations apply to this launch.
                applicationInformation.overridePendingTransition(R.anim.zoom_forward_in, R.anim.zoom_forward_out);
                return;
        }
    }
}
