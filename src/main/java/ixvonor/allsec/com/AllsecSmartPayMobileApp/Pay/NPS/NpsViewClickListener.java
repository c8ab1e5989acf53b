/*
 * Routes a view click to one of NPS_Fragment's static handlers chosen by kind: 0 calls
 * onMoreLessClick, 1 calls showNotesDialog, and any other value calls onSubmitClick, each given
 * the fragment and the clicked view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS;

import android.view.View;

public final class NpsViewClickListener implements View.OnClickListener {
    public final int kind;
    public final NPS_Fragment fragment;

    public NpsViewClickListener(NPS_Fragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                NPS_Fragment.onMoreLessClick(fragment, view);
                break;
            case 1:
                NPS_Fragment.showNotesDialog(fragment, view);
                break;
            default:
                NPS_Fragment.onSubmitClick(fragment, view);
                break;
        }
    }
}
