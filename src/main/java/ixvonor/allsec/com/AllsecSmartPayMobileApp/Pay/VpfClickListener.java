/*
 * Routes clicks to static VPF_Fragment handlers by a tag fixed at construction: 0
 * onNavigationClick, 1 onHelpClick, 2 cancel, and any other tag onSubmitClick, each given the
 * fragment and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.View;

public final class VpfClickListener implements View.OnClickListener {
    public final int id;
    public final VPF_Fragment fragment;

    public VpfClickListener(VPF_Fragment vPF_Fragment, int i) {
        this.id = i;
        this.fragment = vPF_Fragment;
    }

    @Override
    public final void onClick(View view) {

        switch (this.id) {
            case 0:
                VPF_Fragment.onNavigationClick(this.fragment, view);

                // Each case breaks, so one click runs one handler.
                break;
            case 1:
                VPF_Fragment.onHelpClick(this.fragment, view);
                break;
            case 2:
                VPF_Fragment.cancel(this.fragment, view);
                break;

            default:
                VPF_Fragment.onSubmitClick(this.fragment, view);

        }
    }
}
