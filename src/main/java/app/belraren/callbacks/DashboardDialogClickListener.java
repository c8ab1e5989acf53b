/*
 * Routes a click in one of the dashboard's list dialogs to the matching static handler of
 * BelraRenAppDashboard, passing the shared boxes, the dialog and the clicked index through
 * unchanged.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;

import android.content.DialogInterface;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

public final class DashboardDialogClickListener implements DialogInterface.OnClickListener {
    /**
     * 0 is the employee code dialog, 1 the to-month dialog and any other value the from-month
     * dialog; this order differs from DashboardTouchListener, where 0 is from-month.
     */
    public final int kind;
    public final BelraRenAppDashboard dashboard;
    public final ObjectBox data;
    public final IntBox model;

    public DashboardDialogClickListener(BelraRenAppDashboard dashboard, ObjectBox data, IntBox model, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
        this.data = data;
        this.model = model;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int kind = this.kind;
        BelraRenAppDashboard dashboard = this.dashboard;
        IntBox model = this.model;
        ObjectBox data = this.data;
        switch (kind) {
            case 0:
                BelraRenAppDashboard.onEmployeeCodeItemSelected(dashboard, data, model, dialog, which);
                return;
            case 1:
                BelraRenAppDashboard.onToMonthItemSelected(dashboard, data, model, dialog, which);
                return;
            default:
                BelraRenAppDashboard.onFromMonthItemSelected(dashboard, data, model, dialog, which);
                return;
        }
    }
}
