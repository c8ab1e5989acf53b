/*
 * Dispatches clicks on RegularizationNewRequestSearch's views to its static back, drawer or search
 * handler, passing the owning screen and the clicked view. The selector fixed at construction
 * chooses the handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class RegularizationSearchClickListener implements View.OnClickListener {

    public final int   selector;

    public final RegularizationNewRequestSearch  owner;

    public RegularizationSearchClickListener(RegularizationNewRequestSearch owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is the drawer; any other value, negatives included, runs the search
        // handler.
        switch (this.selector) {
            case 0:
                RegularizationNewRequestSearch.onBackClick(this.owner, view);
                return;
            case 1:
                RegularizationNewRequestSearch.onDrawerClick(this.owner, view);
                return;
            default:
                RegularizationNewRequestSearch.onSearchClick(this.owner, view);
                return;
        }
    }
}
