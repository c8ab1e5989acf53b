/*
 * Acts as one touch listener shared by many screens. The action code chosen at construction picks
 * a branch, and that branch casts target to the class it expects. Most branches act only on
 * ACTION_UP. They then either react to a tap on a text field's right-hand icon, start an employee
 * search screen for a result, open a single-choice picker from a list held by the target, toggle
 * password visibility, or open a date or time picker. Only branches 0, 2 and 9 consume a tap
 * inside the icon area; all other paths return false, so the view still gets the event.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.LeaveDashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MaskingTransformation;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.ChoiceClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.PayslipFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementDependentActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementIndividualActvity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.Form16Fragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelInputResult;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelTimeSetListener;
import app.leave.callbacks.DashboardFragment;
import dashboard.AlertOkListener;
import kotlin.jvm.internal.Intrinsics;

import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class AttendanceTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch. Values 0 to 17 each have their own branch, and every other
     * value opens the time picker.
     */
    public final int action;
    /**
     * Must be an instance of the class the chosen branch casts to, or the first handled touch
     * throws ClassCastException.
     */
    public final Object target;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Always true. Returning it tells Android the event was consumed, so the view's own touch
        // handling is skipped.
        boolean handled = true;
        switch (this.action) {
            case 0:
                // 1 is MotionEvent.ACTION_UP, so the branch waits for the finger to lift. Only the
                // lift point is tested, so a touch that ends on the icon counts wherever it
                // started.
                if (event.getAction() == 1) {
                    float rawX = event.getRawX();
                    AttendanceSearchFragment searchFragment = (AttendanceSearchFragment) this.target;
                    int right = searchFragment.searchBox.getRight();
                    // Index 2 of getCompoundDrawables is the right-hand drawable. The raw x is
                    // compared with a threshold that ExtendedHoursUtils.remainingWidth computes
                    // from that drawable and the box's right edge.
                    if (rawX >= ExtendedHoursUtils.remainingWidth(searchFragment.searchBox.getCompoundDrawables()[2], right)) {
                        String month = searchFragment.searchBox.getText().toString();
                        // An empty box starts no filtering, but the tap is still consumed, so the
                        // field does not react to it either.
                        if (!month.equals("")) {
                            AttendanceSearchFragment.filterEmployees(searchFragment, month);
                        }
                        return handled;
                    }
                }
                // Taps to the left of the icon, and every other touch action, return false, so
                // normal editing and cursor placement continue.
                return false;
            case 1:
                if (event.getAction() == 1) {
                    AttendanceDashBoardApprover approver = (AttendanceDashBoardApprover) this.target;
                    // The employee codes come from a static field on AttendanceDashBoardApprover,
                    // not from this instance, and are trimmed before being sent.
                    Intent intent = new Intent(approver.getActivity(), Attendance_Employee_SearchActivity.class);
                    // The current codes go along as "selected_codes". The result comes back to the
                    // approver under EMPLOYEE_CODES_REQUEST_CODE.
                    intent.putExtra("selected_codes", AttendanceDashBoardApprover.employeeCodesText.getText().toString().trim());
                    approver.startActivityForResult(intent, AttendanceDashBoardApprover.EMPLOYEE_CODES_REQUEST_CODE);
                }
                return false;
            case 2:
                if (event.getAction() == 1) {
                    float rawX = event.getRawX();
                    Attendance_Employee_SearchActivity searchActivity = (Attendance_Employee_SearchActivity) this.target;
                    int right = searchActivity.searchEditText.getRight();
                    // Uses the same icon test as branch 0, on the search activity's field. A tap
                    // inside the icon is consumed whatever the text is.
                    if (rawX >= ExtendedHoursUtils.remainingWidth(searchActivity.searchEditText.getCompoundDrawables()[2], right)) {
                        searchActivity.searchEditText.getText().toString().trim().equals("");
                        return handled;
                    }
                }
                return false;
            case 3:
                if (event.getAction() == 1) {
                    // A new dialog is built on each lift. It preselects
                    // geofensingActivity.selectedPosition, while the other pickers in this class
                    // start with nothing checked (-1).
                    GeofensingActivity geofensingActivity = (GeofensingActivity) this.target;
                    AlertDialog.Builder builder = new AlertDialog.Builder(geofensingActivity);
                    builder.setTitle("Pick a Relationship");
                    ArrayList historyList = geofensingActivity.historyList;
                    // The raw list is copied into a String array, so every element must be a
                    // String or toArray throws ArrayStoreException.
                    builder.setSingleChoiceItems((CharSequence[]) historyList.toArray(new String[historyList.size()]), geofensingActivity.selectedPosition, new DialogClickHandler(16, this));
                    builder.create().show();
                }
                return false;
            case 4: {
                HelpDesk_RepliedDetailsActivity repliedDetailsActivity = (HelpDesk_RepliedDetailsActivity) this.target;
                // The text is read on every touch event, but it is only used on ACTION_UP.
                String query = repliedDetailsActivity.replyInput.getText().toString();
                // This branch checks that the right drawable exists before measuring. It then
                // works in view coordinates, comparing getX against the field's width rather than
                // the raw x against its right edge.
                if (event.getAction() == 1 && repliedDetailsActivity.replyInput.getCompoundDrawables()[2] != null) {
                    float x = event.getX();
                    int width = repliedDetailsActivity.replyInput.getRight() - repliedDetailsActivity.replyInput.getLeft();
                    if (x >= ExtendedHoursUtils.remainingWidth(repliedDetailsActivity.replyInput.getCompoundDrawables()[2], width)) {
                        // The query is not trimmed, so an empty query only shows a toast, while
                        // one made only of spaces is still passed to sendReply.
                        if (query.equals("")) {
                            Toast.makeText(repliedDetailsActivity, "Enter a Query", Toast.LENGTH_LONG).show();
                        } else {
                            HelpDesk_RepliedDetailsActivity.sendReply(repliedDetailsActivity);
                        }
                    }
                }
                return false;
            }
            case 5:
                if (event.getAction() == 1) {
                    DashboardFragment dashboardFragment = (DashboardFragment) this.target;
                    // The year dialog opens only while the field shows a right drawable. The tap
                    // position is not checked, so a lift anywhere on the field opens it.
                    if (dashboardFragment.searchInput.getCompoundDrawables()[2] != null) {
                        // The new builder is stored on the fragment, replacing any earlier one.
                        // Every qualifying lift shows another dialog.
                        dashboardFragment.dialogBuilder = new AlertDialog.Builder(dashboardFragment.getActivity());
                        dashboardFragment.dialogBuilder.setTitle("Years");
                        ArrayList summaryList = dashboardFragment.summaryList;
                        dashboardFragment.dialogBuilder.setSingleChoiceItems((CharSequence[]) summaryList.toArray(new String[summaryList.size()]), -1, new AlertOkListener(6, this));
                        dashboardFragment.dialogBuilder.create().show();
                    }
                }
                return false;
            case 6:
                if (event.getAction() == 1) {
                    LeaveListFragment leaveListFragment = (LeaveListFragment) this.target;
                    if (leaveListFragment.searchInput.getCompoundDrawables()[2] != null) {
                        leaveListFragment.dialogBuilder = new AlertDialog.Builder(leaveListFragment.getActivity());
                        leaveListFragment.dialogBuilder.setTitle("Years");
                        AlertDialog.Builder builder = leaveListFragment.dialogBuilder;
                        ArrayList arrayList = leaveListFragment.yearList;
                        // Works like branch 5, but the choices come from the leave fragment's
                        // yearList.
                        builder.setSingleChoiceItems((CharSequence[]) arrayList.toArray(new String[arrayList.size()]), -1, new AlertOkListener(7, this));
                        leaveListFragment.dialogBuilder.create().show();
                    }
                }
                return false;
            case 7:
                if (event.getAction() == 1) {
                    LeaveDashBoardApprover approver = (LeaveDashBoardApprover) this.target;
                    // Same launch as branch 1, but for leave approvers. The codes come from
                    // LeaveDashBoardApprover's static input, and the result returns under
                    // employeePickerRequestCode.
                    Intent intent = new Intent(approver.getActivity(), Leave_Employee_SearchActivity.class);
                    intent.putExtra("selected_codes", LeaveDashBoardApprover.employeeCodesInput.getText().toString().trim());
                    approver.startActivityForResult(intent, LeaveDashBoardApprover.employeePickerRequestCode);
                }
                return false;
            case 8: {
                // Throws if view is null. This branch ignores the event's action, so both the down
                // and up events on the date field call showDialog.
                Intrinsics.checkNotNullParameter(view, "v");
                Leave_Comp_Off_RequestActivity compOffActivity = (Leave_Comp_Off_RequestActivity) this.target;
                // Reacts only when the touched view is the activity's date field. Other views
                // using this listener get no response.
                if (view == compOffActivity.getDate_TiEt()) {
                    compOffActivity.showDialog(compOffActivity.getDATE_DIALOG_ID());
                }
                return false;
            }
            case 9:
                if (event.getAction() == 1) {
                    float rawX = event.getRawX();
                    Leave_Employee_SearchActivity searchActivity = (Leave_Employee_SearchActivity) this.target;
                    int right = searchActivity.searchEditText.getRight();
                    // Same icon test as branch 2, applied to the leave employee search field.
                    if (rawX >= ExtendedHoursUtils.remainingWidth(searchActivity.searchEditText.getCompoundDrawables()[2], right)) {
                        searchActivity.searchEditText.getText().toString().trim().equals("");
                        return handled;
                    }
                }
                return false;
            case 10:
                if (event.getAction() == 1) {
                    Leave_V1PendingApprover pendingApprover = (Leave_V1PendingApprover) this.target;
                    // Same launch as branch 7, but from the pending-approvals screen, reading
                    // codes from Leave_V1PendingApprover's own static input.
                    Intent intent2 = new Intent(pendingApprover.getActivity(), Leave_Employee_SearchActivity.class);
                    intent2.putExtra("selected_codes", Leave_V1PendingApprover.employeeCodesInput.getText().toString().trim());
                    pendingApprover.startActivityForResult(intent2, Leave_V1PendingApprover.EMPLOYEE_CODES_REQUEST);
                }
                return false;
            case 11:
                if (event.getAction() == 1) {
                    MainActivity mainActivity = (MainActivity) this.target;
                    // The toggle needs a right drawable and a lift inside its area, measured with
                    // view-relative x as in branch 4.
                    if (mainActivity.passwordInput.getCompoundDrawables()[2] != null) {
                        float x = event.getX();
                        int width = mainActivity.passwordInput.getRight() - mainActivity.passwordInput.getLeft();
                        if (x >= ExtendedHoursUtils.remainingWidth(mainActivity.passwordInput.getCompoundDrawables()[2], width)) {
                            // enabledFlag is a Boolean that is unboxed here. When true, it becomes
                            // false, the icon changes to ic_password_hidden and
                            // MaskingTransformation(1) is installed. When false, the reverse
                            // happens with MaskingTransformation(0) and ic_password_visible. Each
                            // qualifying tap flips it once.
                            if (mainActivity.enabledFlag) {
                                mainActivity.enabledFlag = Boolean.valueOf(false);
                                mainActivity.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_hidden, 0);
                                mainActivity.passwordInput.setTransformationMethod(new MaskingTransformation(1));
                            } else {
                                mainActivity.passwordInput.setTransformationMethod(new MaskingTransformation(0));
                                mainActivity.passwordInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_password_visible, 0);
                                mainActivity.enabledFlag = Boolean.valueOf(true);
                            }
                        }
                    }
                }
                return false;
            case 12:
                if (event.getAction() == 1) {
                    PayslipFragment payslipFragment = (PayslipFragment) this.target;
                    payslipFragment.dialogBuilder = new AlertDialog.Builder(payslipFragment.getActivity());
                    payslipFragment.dialogBuilder.setTitle(payslipFragment.getResources().getString(R.string.select_month));
                    ArrayList children = payslipFragment.children;
                    // Month labels are copied into a CharSequence array, so the list may hold any
                    // CharSequence, not only Strings.
                    payslipFragment.dialogBuilder.setSingleChoiceItems((CharSequence[]) children.toArray(new CharSequence[children.size()]), -1, new ChoiceClickHandler(2, this));
                    payslipFragment.dialogBuilder.create().show();
                }
                return false;
            case 13:
                if (event.getAction() == 1) {
                    ReimbursementDependentActvity dependentActvity = (ReimbursementDependentActvity) this.target;
                    dependentActvity.dialogBuilder = new AlertDialog.Builder(dependentActvity);
                    dependentActvity.dialogBuilder.setTitle("Pick a Relationship");
                    ArrayList relationships = dependentActvity.relationships;
                    // The relationship list is copied into a String array, so every element must
                    // be a String. Nothing is preselected.
                    dependentActvity.dialogBuilder.setSingleChoiceItems((CharSequence[]) relationships.toArray(new String[relationships.size()]), -1, new ChoiceClickHandler(14, this));
                    dependentActvity.dialogBuilder.create().show();
                }
                return false;
            case 14:
                if (event.getAction() == 1) {
                    ReimbursementIndividualActvity individualActvity = (ReimbursementIndividualActvity) this.target;
                    // The builder is kept on the activity as alertBuilder, replacing any earlier
                    // one, and the choices come from its uploadQueue list.
                    individualActvity.alertBuilder = new AlertDialog.Builder(individualActvity);
                    individualActvity.alertBuilder.setTitle("Pick a Travel type");
                    ArrayList uploadQueue = individualActvity.uploadQueue;
                    individualActvity.alertBuilder.setSingleChoiceItems((CharSequence[]) uploadQueue.toArray(new String[uploadQueue.size()]), -1, new ChoiceClickHandler(15, this));
                    individualActvity.alertBuilder.create().show();
                }
                return false;
            case 15:
                if (event.getAction() == 1) {
                    ReimbursementFragment reimbursementFragment = (ReimbursementFragment) this.target;
                    // Kept on the fragment as dateDialogBuilder. The pay date labels are copied as
                    // CharSequence.
                    reimbursementFragment.dateDialogBuilder = new AlertDialog.Builder(reimbursementFragment.getActivity());
                    reimbursementFragment.dateDialogBuilder.setTitle("Select month");
                    ArrayList payDateLabels = reimbursementFragment.payDateLabels;
                    reimbursementFragment.dateDialogBuilder.setSingleChoiceItems((CharSequence[]) payDateLabels.toArray(new CharSequence[payDateLabels.size()]), -1, new ChoiceClickHandler(18, this));
                    reimbursementFragment.dateDialogBuilder.create().show();
                }
                return false;
            case 16:
                if (event.getAction() == 1) {
                    SeparationTabsDashboardActivity separationActivity = (SeparationTabsDashboardActivity) this.target;
                    AlertDialog.Builder builder = new AlertDialog.Builder(separationActivity);
                    builder.setTitle("Pick Types");
                    ArrayList tabIds = separationActivity.tabIds;
                    // Copied into a String array with nothing preselected. Here the builder is
                    // local and is not stored on the activity.
                    builder.setSingleChoiceItems((CharSequence[]) tabIds.toArray(new String[tabIds.size()]), -1, new ChoiceClickHandler(21, this));
                    builder.create().show();
                }
                return false;
            case 17:
                if (event.getAction() == 1) {
                    Form16Fragment form16Fragment = (Form16Fragment) this.target;
                    form16Fragment.dialogBuilder = new AlertDialog.Builder(form16Fragment.getActivity());
                    form16Fragment.dialogBuilder.setTitle(form16Fragment.getResources().getString(R.string.select_year));
                    ArrayList configLabels = form16Fragment.configLabels;
                    // Year labels are copied as CharSequence, and the builder is kept on the
                    // fragment.
                    form16Fragment.dialogBuilder.setSingleChoiceItems((CharSequence[]) configLabels.toArray(new CharSequence[configLabels.size()]), -1, new ChoiceClickHandler(24, this));
                    form16Fragment.dialogBuilder.create().show();
                }
                return false;
            default:
                // Reached for every action code above 17 or below 0, and target must then be a
                // TravelInputResult.
                if (event.getAction() == 1) {
                    Calendar instance = Calendar.getInstance();
                    // Calendar fields 11 and 12 are HOUR_OF_DAY and MINUTE, so the picker opens at
                    // the current local time, for example 14:05.
                    int hour = instance.get(11);
                    int minute = instance.get(12);
                    // The final true selects 24-hour mode. The dialog is attached to the
                    // TravelInputResult activity, and the touched view is passed on to
                    // TravelTimeSetListener.
                    TimePickerDialog dialog = new TimePickerDialog((TravelInputResult) this.target, new TravelTimeSetListener(this, view, 2), hour, minute, true);
                    dialog.setTitle("Select Time");
                    dialog.show();
                }
                return false;
        }
    }

    /**
     * The two arguments must match, because each action's branch casts target to a specific class.
     * For example, action 11 needs a MainActivity and action 3 a GeofensingActivity.
     */
    public AttendanceTouchListener(int i, Object obj) {
        this.action = i;
        this.target = obj;
    }
}
