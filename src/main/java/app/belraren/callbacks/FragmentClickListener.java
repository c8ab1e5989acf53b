/*
 * Routes a click on one of the fragment's views to a static handler of BelraRenAppFragment: kind 0
 * to onSearchClick and any other kind to onSubmitClick.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppFragment;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BelraRenAppFragment fragment;

    /**
     * The kind is fixed here, so one instance always serves the same handler.
     */
    public FragmentClickListener(BelraRenAppFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        BelraRenAppFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                BelraRenAppFragment.onSearchClick(fragment, view);
                return;
            default:
                BelraRenAppFragment.onSubmitClick(fragment, view);
                return;
        }
    }
}
