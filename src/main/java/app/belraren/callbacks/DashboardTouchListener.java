/*
 * Routes touches on the dashboard's three picker fields to BelraRenAppDashboard's static handlers
 * and returns the handler's result, which tells Android whether the touch was consumed.
 */
package app.belraren.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;

import android.view.MotionEvent;
import android.view.View;

import app.boxes.IntBox;
import app.boxes.ObjectBox;

public final class DashboardTouchListener implements View.OnTouchListener {
    /**
     * 0 is the from-month field, 1 the to-month field and any other value the employee code field.
     */
    public final int kind;
    public final BelraRenAppDashboard dashboard;
    public final ObjectBox data;
    public final IntBox model;

    /**
     * Keeps the boxes themselves, not their contents, so values stored in them later reach the
     * handler.
     */
    public DashboardTouchListener(BelraRenAppDashboard dashboard, ObjectBox data, IntBox model, int kind) {
        this.kind = kind;
        this.dashboard = dashboard;
        this.data = data;
        this.model = model;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int kind = this.kind;
        BelraRenAppDashboard dashboard = this.dashboard;
        IntBox model = this.model;
        ObjectBox data = this.data;
        switch (kind) {
            case 0:
                return BelraRenAppDashboard.onFromMonthTouch(dashboard, data, model, view, event);
            case 1:
                return BelraRenAppDashboard.onToMonthTouch(dashboard, data, model, view, event);
            default:
                return BelraRenAppDashboard.onEmployeeCodeTouch(dashboard, data, model, view, event);
        }
    }
}
