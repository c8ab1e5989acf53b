/*
 * Forwards touch events on the dashboard's date fields to ManualCorrection_Dashboard. It chooses
 * the from-date or to-date handler by the integer fixed at construction and returns that handler's
 * result as the consumed flag.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.MotionEvent;
import android.view.View;

/* TOUCH LISTENERS */

        public final class ManualCorrectionDashboardTouchListener implements View.OnTouchListener {

            public final int    selector;

            public final ManualCorrection_Dashboard  owner;

            public ManualCorrectionDashboardTouchListener(ManualCorrection_Dashboard owner, int selector) {
                this.selector = selector;
                this.owner = owner;
            }

            @Override
            public final boolean onTouch(View view, MotionEvent event) {
                // Only 0 picks onFromDateTouch; every other value goes to onToDateTouch. A true
                // result tells Android the event was consumed.
                if (this.selector != 0) {
                    return ManualCorrection_Dashboard.onToDateTouch(this.owner, view, event);
                }
                return ManualCorrection_Dashboard.onFromDateTouch(this.owner, view, event);
            }
        }
