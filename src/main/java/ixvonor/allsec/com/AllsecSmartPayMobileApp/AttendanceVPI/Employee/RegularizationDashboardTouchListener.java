/*
 * Sends touch events on RegularizationDashboard's date fields to its from-date or to-date handler,
 * picked by the selector given at construction, and passes back the handler's consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

/* TOUCH LISTENERS */

    public final class RegularizationDashboardTouchListener implements View.OnTouchListener {

        public final int selector;

        public final RegularizationDashboard  owner;

        public RegularizationDashboardTouchListener(RegularizationDashboard owner, int selector) {
            this.selector = selector;
            this.owner = owner;
        }

        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            // Selector 0 gives fromDateTouchListener; all other values, negatives included, give
            // toDateTouchListener.
            switch (this.selector) {
                case  0:
                    return RegularizationDashboard.fromDateTouchListener(this.owner, view, event);
                default:
                    return RegularizationDashboard.toDateTouchListener(this.owner, view, event);
            }
        }
    }
