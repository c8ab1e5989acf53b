/*
 * Forwards clicks to one of four static CompOffFragment handlers, picked by the mode fixed at
 * construction. Mode 0 is search, 1 is reset search, 2 is add leave, and any other value is the
 * search icon handler. Each handler receives the fragment and the clicked view and does the actual
 * work.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off;

import android.view.View;

public final class CompOffClickListener implements View.OnClickListener {
    public final int mode;
    public final CompOffFragment fragment;

    public CompOffClickListener(CompOffFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                CompOffFragment.onSearchClick(this.fragment, view);
                return;
            case 1:
                CompOffFragment.onResetSearchClick(this.fragment, view);
                return;
            case 2:
                CompOffFragment.onAddLeaveClick(this.fragment, view);
                return;
            default:
                CompOffFragment.onSearchIconClick(this.fragment, view);
                return;
        }
    }
}
