/*
 * Routes a view click to one of fourteen static handlers spread across several adapters and
 * screens, chosen by the integer fixed at construction. One class serves many call sites: each
 * builds it with the code of the handler it wants. onClick only switches on that code and forwards
 * the clicked view. No other state is stored, so each handler receives nothing but the view.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_ViewEdit_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrection_Request;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCard_PendingForMappingEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee.BelraRenDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;

import android.view.View;

public final class ExtendedHoursClickListener implements View.OnClickListener {

    // Selects which click handler is invoked.
    public final int type;

    /**
     * The code is not range-checked here; it is read only in onClick.
     */
    public ExtendedHoursClickListener(int type) {
        this.type = type;
    }

    /**
     * The switch runs on every click, so the same instance always reaches the same handler.
     */
    @Override
    public final void onClick(View view) {
        int type = this.type;
        switch (type) {
            case 0:
                ExtendedHours_ApproverListAdapter.handleFirstPlaceholderClick(view);
                break;
            case 1:
                ExtendedHours_ApproverListAdapter.handleSecondPlaceholderClick(view);
                break;
            case 2:
                OvertimeRequest_ApproverListAdapter.onFirstViewClick(view);
                break;
            case 3:
                OvertimeRequest_ApproverListAdapter.onSecondViewClick(view);
                break;
            case 4:
                EvsaVio_ViewEdit_ListAdapter.doNothingOnClick(view);
                break;
            case 5:
                EvsaVio_ViewEdit_ListAdapter.doNothingPress(view);
                break;
            case 6:
                EvsaVio_ViewEdit_ListAdapter.doNothingOnTap(view);
                break;
            case 7:
                ManualCorrection_Request.noOpClick(view);
                break;
            case 8:
                RegularizationRequest.doNothing(view);
                break;
            case 9:
                SlidingDrawer_New_K.onDrawerViewClick(view);
                break;
            case 10:
                CreditCard_PendingForMappingEmployee.onViewClick(view);
                break;
            case 11:
                BelraRenDashboard.onNoOpClick(view);
                break;
            case 12:
                EvsaVio_EditActivity.onLineItemViewClick(view);
                break;
            // Type 13 and every value with no case of its own, negative ones included, reach
            // onDynamicFormView.
            default:
                EvsaVio_EditActivity.onDynamicFormView(view);
                break;
        }
    }
}
