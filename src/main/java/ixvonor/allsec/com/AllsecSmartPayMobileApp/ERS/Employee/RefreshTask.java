/*
 * Starts a reload on one of several screens: kind chooses which screen, and target holds it, cast
 * to the matching type in run. Each branch shows the swipe-to-refresh spinner first and then calls
 * that screen's loader, so the spinner is visible while the data loads. Kinds 0 to 3 map to the
 * edit-saved activity and to the approved/rejected, pending and pending-to-submit fragments; any
 * other value is treated as the dashboard details activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

public final class RefreshTask implements Runnable {
    public final int kind;
    /**
     * Must be an instance of the type that kind selects, or run throws ClassCastException.
     */
    public final Object target;

    public RefreshTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ERSEmployeeEditSavedActivity editSavedActivity = (ERSEmployeeEditSavedActivity) target;
                editSavedActivity.swipeRefresh.setRefreshing(true);
                ERSEmployeeEditSavedActivity.sendClaimRequest(editSavedActivity);
                break;
            case 1:
                ERSEmployee_ApprovedRejectedFragmet approvedRejectedFragmet = (ERSEmployee_ApprovedRejectedFragmet) target;
                approvedRejectedFragmet.swipeRefreshLayoutSS.setRefreshing(true);
                approvedRejectedFragmet.loadApprovedRejectedData();
                break;
            case 2:
                ERSEmployee_PendingFragmet pendingFragmet = (ERSEmployee_PendingFragmet) target;
                pendingFragmet.swipeRefreshLayoutSS.setRefreshing(true);
                pendingFragmet.loadPendingData();
                break;
            case 3:
                ERSEmployee_PendingtoSubmitFragmet pendingToSubmitFragmet = (ERSEmployee_PendingtoSubmitFragmet) target;
                pendingToSubmitFragmet.swipeRefreshLayoutSS.setRefreshing(true);
                pendingToSubmitFragmet.loadPendingData();
                break;
            // Any kind outside 0 to 3, negative values included, is cast to the dashboard details
            // activity here.
            default:
                ERS_TRF_Dashboard_Details_Activity detailsActivity = (ERS_TRF_Dashboard_Details_Activity) target;
                detailsActivity.refreshLayout.setRefreshing(true);
                ERS_TRF_Dashboard_Details_Activity.loadDetails(detailsActivity);
                break;
        }
    }
}
