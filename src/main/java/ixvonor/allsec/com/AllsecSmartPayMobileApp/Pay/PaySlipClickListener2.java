/*
 * Routes a click to one of two static handlers on PaySlipKV1ListFragmet, chosen by the branch
 * value fixed at construction.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

public final class PaySlipClickListener2 implements View.OnClickListener {
    public final int branch;
    public final PaySlipKV1ListFragmet fragment;

    public PaySlipClickListener2(PaySlipKV1ListFragmet fragment, int branch) {
        this.branch = branch;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.branch) {
            case 0:
                PaySlipKV1ListFragmet.onEmployeeDetailsToggleClicked(this.fragment, view);
                return;
            // Any branch other than 0 goes to the download handler, so 1, 5 or a negative value
            // all download.
            default:
                PaySlipKV1ListFragmet.onDownloadButtonClicked(this.fragment, view);
                return;
        }
    }
}
