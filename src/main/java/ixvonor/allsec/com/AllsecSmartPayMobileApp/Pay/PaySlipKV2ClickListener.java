/*
 * Routes a click to one of two static handlers on PaySlipKV2ListFragment, passing the fragment and
 * the clicked view. Variant 0 calls onEmployeeDetailsToggle, and every other variant calls
 * onDownloadClick.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

public final class PaySlipKV2ClickListener implements View.OnClickListener{
    public final PaySlipKV2ListFragment fragment;
    public final int variant;

    public PaySlipKV2ClickListener(PaySlipKV2ListFragment fragment, int variant){
        this.variant=variant;
        this.fragment=fragment;
    }
    @Override
    public final void onClick(View view) {
        // variant is final, so each instance always calls the same handler.
        switch (variant){
            case 0:PaySlipKV2ListFragment.onEmployeeDetailsToggle(fragment, view);
            break;
            default:
                PaySlipKV2ListFragment.onDownloadClick(fragment, view);
                break;

        }
    }

}
