package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import android.view.View;

/**
 * Index 0 calls initViews$lambda$4, 1 calls lambda$3 and anything else lambda$2. The numbers run
 * opposite to the index, so check the mapping when adding a case.
 */
public final class DashboardClickListener implements View.OnClickListener {
    public final int index;
    public final Overtime_Futuredate_DashBoardApprover dashboard;

    public DashboardClickListener(Overtime_Futuredate_DashBoardApprover dashboard1, int index1) {
        index = index1;
        dashboard = dashboard1;
    }

    @Override
    public final void onClick(View view) {
        switch (index) {
            case 0: Overtime_Futuredate_DashBoardApprover.initViews$lambda$4(dashboard, view);break;
            case 1: Overtime_Futuredate_DashBoardApprover.initViews$lambda$3(dashboard, view);break;
            default: Overtime_Futuredate_DashBoardApprover.initViews$lambda$2(dashboard, view);break;
        }
    }
}
