/*
 * Forwards two kinds of callback, tab setup and pull-to-refresh, to a screen object held in
 * target. The selector fixed at construction picks the class target is cast to, and each callback
 * reads it differently. Target must therefore be of the class the selector names for the callback
 * this instance is registered for, or the cast throws ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import refresh.RefreshListener;
import tabs.ItemBinder;
import com.google.android.material.tabs.TabLayout;

public final class DashboardCallbackDispatcher implements ItemBinder, RefreshListener {
    public final int selector;
    public final Object target;

    public DashboardCallbackDispatcher(int selector, Object target) {

        this.selector = selector;
        this.target = target;
    }

    /*
     * TAB LISTENER
     */
    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {

        // Selector 0 means the manual-correction dashboard; every other value casts to
        // RegularizationDashboard.
        switch (selector) {

            case 0:
                ((ManualCorrection_Dashboard) target).configureTab(tab, position);
                break;

            default:
                ((RegularizationDashboard) target).configureTab(tab, position);
                break;
        }
    }


    /*
     * SWIPE LISTENER
     */
    @Override
    public final void onRefresh() {

        // Only 2 and 3 pick manual-correction screens; 0, 1 and all other values reach the
        // regularization pending list.
        switch (selector) {
            case 2:
                ManualCorrection_NewRequestSearch.refreshSearchResults((ManualCorrection_NewRequestSearch) target);
                break;

            case 3:
                ManualCorrection_RequestEmployee.refreshPendingList((ManualCorrection_RequestEmployee) target);
                break;

            default:

                RegularizationRequestEmployee.refreshPendingList((RegularizationRequestEmployee) target);
                break;
        }
    }
}
