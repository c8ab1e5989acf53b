/*
 * One click-listener class serves two host screens, and the variant fixed at construction chooses
 * the action. Variant 0 finishes an ApplicationKInformation screen. Variant 1 opens the terms and
 * conditions screen from it with a zoom animation. Any other value hands the click to the host
 * ChangePasswordKActivity's own onClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.ActivityOptions;
import android.content.Intent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;
import common.BaseActivity;

public final class ApplicationKClickListener implements View.OnClickListener {
    public final int variant;
    public final BaseActivity host;

    public ApplicationKClickListener(BaseActivity host, int i) {
        this.variant = i;
        this.host = host;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                // Variants 0 and 1 assume the host is an ApplicationKInformation; any other host
                // type throws ClassCastException at this cast.
                ApplicationKInformation applicationKInformation = (ApplicationKInformation) this.host;
                Intrinsics.checkNotNullParameter(applicationKInformation, "activity");
                applicationKInformation.finish();
                return;
            case 1:
                ApplicationKInformation applicationKInformation2 = (ApplicationKInformation) this.host;
                Intrinsics.checkNotNullParameter(applicationKInformation2, "activity");
                // The zoom animation goes in the options bundle passed to startActivity.
                applicationKInformation2.startActivity(new Intent(applicationKInformation2, (Class<?>) TermsandConditionsActivity.class),
                        ActivityOptions.makeCustomAnimation(applicationKInformation2, R.anim.zoom_forward_in, R.anim.zoom_forward_out).toBundle());
                return;
            default:
                ((ChangePasswordKActivity) this.host).onClick(view);
                return;
        }
    }
}
