/*
 * Dispatches a click to one of seventeen static handlers on attendance, leave, certificate
 * download, confirmation, flexi-booking and EvsaVio screens and adapters, chosen by an integer
 * selector. Two untyped slots carry the handler's arguments. onClick casts them to the handler's
 * parameter types and adds the clicked View as the last argument. The field names do not fix the
 * argument order: most cases pass secondArg first, but some pass target first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_Submission_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_ViewEdit_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationDashboardApproval;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoDashboardEmployee;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Edit_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking.FlexiBooking_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_EditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVio_ViewEdit_Activity;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatImageView;

import app.boxes.ObjectBox;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONObject;

public final class ExtendedHoursDashboardClickListener implements View.OnClickListener {
    /**
     * Cases 0 to 15 each name one handler. Any other value, including negatives or numbers above
     * 15, runs the EvsaVio view-edit handler in the default branch.
     */
    public final int selector;
    /**
     * First slot, usually the adapter or activity whose handler runs, though in cases 10, 12 and
     * 14 it is a dialog, image view or JSONObject.
     */
    public final Object secondArg;
    /**
     * Second slot: an ObjectBox, String, JSONObject, input field, button or activity, depending on
     * the selector.
     */
    public final Object target;

    /**
     * The constructor takes the selector first, unlike the approver listener, which takes it last.
     * Callers must put each slot's value in the position its case expects.
     */
    public ExtendedHoursDashboardClickListener(int selector, Object secondArg, Object target) {
        this.selector = selector;
        this.secondArg = secondArg;
        this.target = target;
    }

    /**
     * Every branch returns right after one handler call. A slot whose runtime type does not match
     * the cast in its case throws ClassCastException here, on the click, not earlier.
     */
    public final void onClick(View v) {
        switch (this.selector) {
            case 0:
                // The String is read from the box when the click happens, so later changes to the
                // box's value reach the handler.
                ExtendedHours_ListAdapter.onDetailsClick((ExtendedHours_ListAdapter) this.secondArg, (String) ((ObjectBox) this.target).value, v);
                return;
            case 1:
                OvertimeRequest_ListAdapter.onDetailsClick((OvertimeRequest_ListAdapter) this.secondArg, (String) ((ObjectBox) this.target).value, v);
                return;
            case 2:
                // Here the second slot holds a plain String, not a box, so its value is the one
                // fixed when the listener was made.
                Attendance_TwoListAdapter.onDetailsClick((Attendance_TwoListAdapter) this.secondArg, (String) this.target, v);
                return;
            case 3:
                Leave_Compoff_ApproverListAdapter.onItemClick((Leave_Compoff_ApproverListAdapter) this.secondArg, (String) this.target, v);
                return;
            case 4:
                EvsaVio_Submission_ListAdapter.openUploadFileScreen((EvsaVio_Submission_ListAdapter) this.secondArg, (String) this.target, v);
                return;
            case 5:
                EvsaVio_ViewEdit_ListAdapter.onItemClick((EvsaVio_ViewEdit_ListAdapter) this.secondArg, (String) ((ObjectBox) this.target).value, v);
                return;
            case 6:
                RegularizationDashboardApproval.onClearSearchClick((RegularizationDashboardApproval) this.secondArg, (TextInputEditText) this.target, v);
                return;
            case 7:
                AttendanceTwoDashBoardApprover.onInputFieldClick((AttendanceTwoDashBoardApprover) this.secondArg, (TextInputEditText) this.target, v);
                return;
            case 8:
                AttendanceTwoDashboardEmployee.onInputFieldClick((AttendanceTwoDashboardEmployee) this.secondArg, (TextInputEditText) this.target, v);
                return;
            case 9:
                COEDownloadActivity.onItemClick((COEDownloadActivity) this.secondArg, (JSONObject) this.target, v);
                return;
            case 10:
                // In this case the slots are reversed in role: the dialog comes from secondArg and
                // the drawer screen from target.
                SlidingDrawer_New_K.onDialogButtonClick((androidx.appcompat.app.AlertDialog) this.secondArg, (SlidingDrawer_New_K) this.target, v);
                return;
            case 11:
                ConfirmationDashboard.onInputFieldClick((ConfirmationDashboard) this.secondArg, (TextInputEditText) this.target, v);
                return;
            case 12:
                // The image view in secondArg comes before the activity in target, matching the
                // parameter order of that handler.
                Confirmation_Edit_Activity.onImageClick((AppCompatImageView) this.secondArg, (Confirmation_Edit_Activity) this.target, v);
                return;
            case 13:
                FlexiBooking_Fragment.onItemClick((FlexiBooking_Fragment) this.secondArg, (String) this.target, v);
                return;
            case 14:
                // The row's JSONObject goes first and the activity second, the same order as the
                // default branch below.
                EvsaVioSubmissionActivity.onItemClick((JSONObject) this.secondArg, (EvsaVioSubmissionActivity) this.target, v);
                return;
            case 15:
                EvsaVio_EditActivity.onButtonClick((EvsaVio_EditActivity) this.secondArg, (Button) this.target, v);
                return;
            // Catch-all for every selector not listed above.
            default:
                EvsaVio_ViewEdit_Activity.onItemClick((JSONObject) this.secondArg, (EvsaVio_ViewEdit_Activity) this.target, v);
                return;
        }
    }
}
