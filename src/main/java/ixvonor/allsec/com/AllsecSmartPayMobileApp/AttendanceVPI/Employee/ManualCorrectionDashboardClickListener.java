/*
 * Routes clicks on the manual-correction dashboard's views to static handlers on
 * ManualCorrection_Dashboard, passing the owning screen and the clicked view. One class serves
 * several buttons, and the integer given at construction decides which handler runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.view.View;

/* CLICK LISTENERS */

        public final class ManualCorrectionDashboardClickListener implements View.OnClickListener {

            public final int   selector;

            public final ManualCorrection_Dashboard  owner;

            public ManualCorrectionDashboardClickListener(ManualCorrection_Dashboard owner, int selector) {
                this.selector = selector;
                this.owner = owner;
            }

            @Override
            public final void onClick(View view) {
                // 0 calls onNewRequestClick, 1 openSearchAlert and 2 applySearchFilter; any other
                // value, negatives included, falls to resetSearchDates.
                switch (this.selector) {
                    case  0:
                        ManualCorrection_Dashboard.onNewRequestClick(this.owner, view);
                        break;
                    case  1:
                        ManualCorrection_Dashboard.openSearchAlert(this.owner, view);
                        break;
                    case  2:
                        ManualCorrection_Dashboard.applySearchFilter(this.owner, view);
                        break;
                    default:
                        ManualCorrection_Dashboard.resetSearchDates(this.owner, view);
                        break;
                }
            }
        }
