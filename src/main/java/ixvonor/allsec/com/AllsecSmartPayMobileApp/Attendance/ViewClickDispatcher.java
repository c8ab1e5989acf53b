/*
 * Routes clicks from screens across the app to the matching action on target. Six of the indices
 * (2, 3, 4, 6, 11, 12) close a dropdown chooser activity with an OK result. Index 0 handles
 * leaving the employee calendar details screen, index 7 guards a download behind a permission
 * check, and the rest forward the clicked view to a handler on target. A null target passes the
 * cast and is then stopped by checkNotNullParameter in the branches that call it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeRequest_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOT_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeRequest_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload.COEDownloadActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.Confirmation_Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSTopDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_PersonalFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver.BelraRenAppDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OT_FutureDate_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.OT_PastDate_DropdownDbChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.NewRateTaxCaluculator.NewRateTaxCaluculatorDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxComputationFragment_V1_Custamized;

import android.app.ActivityOptions;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * One click listener shared by many screens. caseIndex picks the branch, and target must be of the
 * type that branch casts to, or a ClassCastException is thrown. Other indices do nothing.
 */
public final class ViewClickDispatcher implements View.OnClickListener {

    public final int caseIndex;
    public final Object target;

    public ViewClickDispatcher(int caseIndex, Object target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int caseIndex = this.caseIndex;
        Object target = this.target;
        // Each index is fixed when the listener is built, so one instance always takes the same
        // branch.
        switch (caseIndex) {
            case 0: {
                AttendanceEmployeeKCalendarDetails attendanceEmployeeKCalendarDetails = (AttendanceEmployeeKCalendarDetails) target;
                SharedPreferences sharedPreferences = AttendanceEmployeeKCalendarDetails.prefs;
                Intrinsics.checkNotNullParameter(attendanceEmployeeKCalendarDetails, "activity");
                // areEqual is null-safe, so a null dashboardVersion matches neither value and the
                // click does nothing.
                if (Intrinsics.areEqual(attendanceEmployeeKCalendarDetails.dashboardVersion, "V1")) {
                    // On V1 the screen just closes and the one beneath it shows again.
                    attendanceEmployeeKCalendarDetails.finish();
                    return;
                }
                if (Intrinsics.areEqual(attendanceEmployeeKCalendarDetails.dashboardVersion, "V")) {
                    // The intent uses the application context, while the options bundle below
                    // still names this activity for the animation.
                    Intent intent = new Intent(attendanceEmployeeKCalendarDetails.getApplicationContext(), SlidingDrawer.class);
                    // The drawer screen receives pageno 4 as an int extra.
                    intent.putExtra("pageno", 4);
                    // The slide animation travels in the options bundle, and the finish after it
                    // removes this screen, so Back from the drawer does not return here.
                    attendanceEmployeeKCalendarDetails.startActivity(intent, ActivityOptions.makeCustomAnimation(attendanceEmployeeKCalendarDetails, R.anim.slide_in_right, R.anim.slide_out_left).toBundle());
                    attendanceEmployeeKCalendarDetails.finish();
                    return;
                }
                // Any other dashboardVersion leaves the screen open.
                return;
            }
            case 1:
                // Forwards the clicked view to the search screen's static handler.
                AttendanceSearchKActivity.onViewClicked((AttendanceSearchKActivity) target, view);
                return;
            case 2: {
                OvertimeRequest_DropdownDbChooserActivity onBannerClicked = (OvertimeRequest_DropdownDbChooserActivity) target;
                int initialIndex = OvertimeRequest_DropdownDbChooserActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(onBannerClicked, "activity");
                // -1 is Activity.RESULT_OK, and the empty Intent carries no extras, so the caller
                // learns only that the chooser closed with OK.
                onBannerClicked.setResult(-1, new Intent());
                onBannerClicked.finish();
                return;
            }
            case 3: {
                PlannedOT_DropdownDbChooserActivity onEmployeeNameChange = (PlannedOT_DropdownDbChooserActivity) target;
                int initialIndex = PlannedOT_DropdownDbChooserActivity.INITIAL_INDEX;
                Intrinsics.checkNotNullParameter(onEmployeeNameChange, "activity");
                // This is the same OK close as index 2, for the planned OT chooser.
                onEmployeeNameChange.setResult(-1, new Intent());
                onEmployeeNameChange.finish();
                return;
            }
            case 4: {
                PlannedOvertimeRequest_DropdownDbChooserActivity onEmployeeNameChange2 = (PlannedOvertimeRequest_DropdownDbChooserActivity) target;
                int initialValue = PlannedOvertimeRequest_DropdownDbChooserActivity.INITIAL_VALUE;
                Intrinsics.checkNotNullParameter(onEmployeeNameChange2, "activity");
                // This is the same OK close, for the planned overtime request chooser.
                onEmployeeNameChange2.setResult(-1, new Intent());
                onEmployeeNameChange2.finish();
                return;
            }
            case 5:
                // Forwards the clicked view to the download screen's static handler.
                COEDownloadActivity.onCreateListDataClick((COEDownloadActivity) target, view);
                return;
            case 6: {
                ConfirmationDropDownDBChooserActivity onEmployeeNameChange3 = (ConfirmationDropDownDBChooserActivity) target;
                int defaultIndex = ConfirmationDropDownDBChooserActivity.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(onEmployeeNameChange3, "activity");
                // This is the same OK close, for the confirmation chooser.
                onEmployeeNameChange3.setResult(-1, new Intent());
                onEmployeeNameChange3.finish();
                return;
            }
            case 7: {
                Confirmation_Fragment confirmation_Fragment = (Confirmation_Fragment) target;
                Intrinsics.checkNotNullParameter(confirmation_Fragment, "fragment");
                // Without permission, this click only calls insertDummyContactWrapper and
                // downloads nothing; the download runs on a later click after checkPermission
                // returns true.
                if (!confirmation_Fragment.checkPermission()) {
                    confirmation_Fragment.insertDummyContactWrapper();
                    return;
                } else {
                    String moduleName = confirmation_Fragment.moduleName;
                    // moduleName and REFID must be set by now, because checkNotNull throws a
                    // NullPointerException if either is null, before downloadFile runs.
                    Intrinsics.checkNotNull(moduleName);
                    String refId = confirmation_Fragment.REFID;
                    Intrinsics.checkNotNull(refId);
                    confirmation_Fragment.downloadFile(moduleName, refId);
                    return;
                }
            }
            case 8:
                ((ERSTopDropDownDBChooserActivity) target).onNavigateUpClick(view);
                return;
            case 9:
                // Forwards the Next click to the form fragment's static handler.
                Form_11_PersonalFragment.onNextClicked((Form_11_PersonalFragment) target, view);
                return;
            case 10:
                // Forwards the click to the dashboard's static search handler.
                BelraRenAppDashboard.onSearchButtonClick((BelraRenAppDashboard) target, view);
                return;
            case 11: {
                OT_FutureDate_DropdownDbChooserActivity onEmployeeNameChange4 = (OT_FutureDate_DropdownDbChooserActivity) target;
                int initialPosition = OT_FutureDate_DropdownDbChooserActivity.INITIAL_POSITION;
                Intrinsics.checkNotNullParameter(onEmployeeNameChange4, "activity");
                // This is the same OK close, for the future-date overtime chooser.
                onEmployeeNameChange4.setResult(-1, new Intent());
                onEmployeeNameChange4.finish();
                return;
            }
            case 12: {
                OT_PastDate_DropdownDbChooserActivity onEmployeeNameChange5 = (OT_PastDate_DropdownDbChooserActivity) target;
                int defaultValue = OT_PastDate_DropdownDbChooserActivity.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(onEmployeeNameChange5, "activity");
                // This is the same OK close, for the past-date overtime chooser.
                onEmployeeNameChange5.setResult(-1, new Intent());
                onEmployeeNameChange5.finish();
                return;
            }
            case 13:
                // Indices 13 to 15 forward the clicked view to static handlers of the tax screens.
                NewRateTaxCaluculatorDashboard.onViewClicked((NewRateTaxCaluculatorDashboard) target, view);
                return;
            case 14:
                TaxComputationFragment_V1.onDownloadButtonClick((TaxComputationFragment_V1) target, view);
                return;
            case 15:
                TaxComputationFragment_V1_Custamized.onViewClicked((TaxComputationFragment_V1_Custamized) target, view);
                return;
        }
    }
}
