/*
 * Routes clicks on RegularizationDashboard views to its static handlers, with the owning screen
 * and the clicked view as arguments. The selector fixed at construction tells the buttons apart.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

public final class RegularizationDashboardClickListener implements View.OnClickListener {

    public final int selector;

    public final RegularizationDashboard  owner;

    public RegularizationDashboardClickListener(RegularizationDashboard owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        // 0 calls onNewRequestClick, 1 onSearchClick and 2 applySearchFilter; any other value,
        // negatives included, calls resetSearchDates.
        switch (this.selector) {
            case  0:
                RegularizationDashboard.onNewRequestClick(this.owner, view);
                break;
            case  1:
                RegularizationDashboard.onSearchClick(this.owner, view);
                break;
            case  2:
                RegularizationDashboard.applySearchFilter(this.owner, view);
                break;
            default:
                RegularizationDashboard.resetSearchDates(this.owner, view);
                break;
        }
    }
}
