/*
 * Routes one check-box or switch toggle to the screen or adapter it was built for, chosen by an
 * integer mode fixed at construction. Each mode casts the target object to a different type, so
 * the mode and target passed to the constructor must match, or the first toggle throws
 * ClassCastException. Most modes copy the new checked state onto every row of a list adapter,
 * either through selectAll or by rewriting parallel checked and status lists. Mode 12 drives the
 * leave request day-split form through static fields of Leave_V1RequestActivity. Modes 16, 17 and
 * every unlisted mode pass the change to a preference that may veto it.
 */
package app.adapters;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.PendingAttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1PendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDetailsResponseListener;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.preference.CheckBoxPreference;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import app.actions.CorrectionApprovalAdapter;
import app.adapters2.CheckableListAdapter;
import app.adapters2.EntryAdapter;
import app.adapters2.SelectableArrayAdapter;

import approval.ApprovalAdapter;


import app.leave2.PendingLeaveFragment2;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class CheckedChangeHandler implements CompoundButton.OnCheckedChangeListener {
    /**
     * Picks the branch in onCheckedChanged; any value outside 0 to 17 falls into the
     * SwitchPreferenceCompat branch.
     */
    public final int mode;
    /**
     * Each branch casts this to its own type, so what the constructor receives must fit the chosen
     * mode.
     */
    public final Object target;

    public CheckedChangeHandler(int i, Object obj) {
        this.mode = i;
        this.target = obj;
    }

    /**
     * z is the button's new checked state and every branch reads it; only the preference branches
     * touch compoundButton, and they may set it back.
     */
    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean z) {
        // Loop counter shared by modes 9, 11 and 13; only one branch runs per call, so it always
        // starts at zero.
        int index = 0;
        switch (this.mode) {
            // Modes 0 to 5 expect a CheckChangeListener whose owner has the type cast to below.
            // Each one selects or clears every row to match the button.
            case 0:
                SelectionAdapter selectionAdapter0 = (SelectionAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    selectionAdapter0.selectAll(true);
                } else {
                    selectionAdapter0.selectAll(false);
                }
                break;
            case 1:
                SelectionAdapter selectionAdapter1 = (SelectionAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    selectionAdapter1.selectAll(true);
                } else {
                    selectionAdapter1.selectAll(false);
                }
                break;
            case 2:
                SelectableArrayAdapter selectableAdapter = (SelectableArrayAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    selectableAdapter.selectAll(true);
                } else {
                    selectableAdapter.selectAll(false);
                }
                break;
            case 3:
                CheckableListAdapter checkableAdapter3 = (CheckableListAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    checkableAdapter3.selectAll(true);
                } else {
                    checkableAdapter3.selectAll(false);
                }
                break;
            case 4:
                EntryAdapter entryAdapter4 = (EntryAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    entryAdapter4.selectAll(true);
                } else {
                    entryAdapter4.selectAll(false);
                }
                break;
            case 5:
                CheckableListAdapter checkableAdapter5 = (CheckableListAdapter) ((CheckChangeListener) this.target).owner;
                if (z) {
                    checkableAdapter5.selectAll(true);
                } else {
                    checkableAdapter5.selectAll(false);
                }
                break;
            // The fragment's adapter field is read at toggle time, so whatever adapter the
            // fragment holds then is the one updated.
            case 6:
                SelectableArrayAdapter listAdapter = ((AttendanceListFragment) this.target).adapter;
                if (z) {
                    listAdapter.selectAll(true);
                } else {
                    listAdapter.selectAll(false);
                }
                break;
            // Modes 7 and 8 call setAllFlags(false, true, true) before every bulk select or clear,
            // on the same adapter instance that selectAll then acts on.
            case 7:
                AttendancePendingFragment attendancePendingFragment = (AttendancePendingFragment) this.target;
                attendancePendingFragment.adapter.setAllFlags(false, true, true);
                EntryAdapter pendingAdapter = attendancePendingFragment.adapter;
                if (z) {
                    pendingAdapter.selectAll(true);
                } else {
                    pendingAdapter.selectAll(false);
                }
                break;
            case 8:
                PendingAttendanceFragment pendingAttendanceFragment = (PendingAttendanceFragment) this.target;
                pendingAttendanceFragment.adapter.setAllFlags(false, true, true);
                EntryAdapter entryAdapter = pendingAttendanceFragment.adapter;
                if (z) {
                    entryAdapter.selectAll(true);
                } else {
                    entryAdapter.selectAll(false);
                }
                break;
            // Rewrites every row instead of calling selectAll: checkedStates gets z and statuses
            // gets "A" when checked or "P" when cleared, index by index. statuses must hold at
            // least as many entries as checkedStates, or set throws IndexOutOfBoundsException
            // partway with earlier rows already changed. Example: three rows and z true give
            // checkedStates [true, true, true] and statuses [A, A, A].
            case 9:
                CorrectionApprovalAdapter correctionApprovalAdapter = ((ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment) this.target).adapter;
                String correctionStatus = z ? "A" : "P";
                while (index < correctionApprovalAdapter.checkedStates.size()) {
                    correctionApprovalAdapter.checkedStates.set(index, z);
                    correctionApprovalAdapter.statuses.set(index, correctionStatus);
                    index++;
                }
                // The lists are changed in place, so the list view redraws only after this
                // notification.
                correctionApprovalAdapter.notifyDataSetChanged();
                break;
            case 10:
                SelectionAdapter panelAdapter = ((PendingLeaveFragment2) this.target).adapter;
                if (z) {
                    panelAdapter.selectAll(true);
                } else {
                    panelAdapter.selectAll(false);
                }
                break;
            // Same bulk rewrite as mode 9, on the leave approval adapter's checkedStates and
            // statusCodes lists.
            case 11:
                app.leave.callbacks2.ApprovalAdapter approvalAdapter = ((Leave_V1PendingApprover) this.target).adapter;
                String leaveStatus = z ? "A" : "P";
                while (index < approvalAdapter.checkedStates.size()) {
                    approvalAdapter.checkedStates.set(index, z);
                    approvalAdapter.statusCodes.set(index, leaveStatus);
                    index++;
                }
                approvalAdapter.notifyDataSetChanged();
                break;
            // Day-split switch of the leave request form. Turning it on forces both day-type
            // pickers to Full Day ("FD") and locks them. It then either fetches the day count or,
            // for a new request (requestId "0") with a required field still empty, turns the
            // switch back off and names the first missing field.
            case 12:
                if (z) {
                    Leave_V1RequestActivity.contactInput.setEnabled(false);
                    Leave_V1RequestActivity.alternateContactInput.setEnabled(false);
                    Leave_V1RequestActivity.fromDayType = "FD";
                    Leave_V1RequestActivity.toDayType = "FD";
                    Leave_V1RequestActivity.contactInput.setText("Full Day");
                    Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
                    final Leave_V1RequestActivity requestActivity = (Leave_V1RequestActivity) this.target;
                    // A date counts as unset while its text still equals datePatternUpper;
                    // sub-leave and dates are checked only when their layouts are visible. A
                    // request whose requestId is not "0" skips these checks entirely.
                    if (requestActivity.requestId.equals("0") && (requestActivity.leaveTypeInput.getText().toString().equals("")
                            || requestActivity.subLeaveLayout.getVisibility() == View.VISIBLE && requestActivity.subLeaveInput.getText().toString().equals("")
                            || requestActivity.fromDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.fromDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)
                            || requestActivity.toDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.toDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper))) {
                        // Unchecks the split switch so the form is left with splitting off while a
                        // field is missing.
                        Leave_V1RequestActivity.dateSplitSwitch.setChecked(false);
                        // The messages follow the same order as the condition above: leave type,
                        // then sub-leave, then From date, then To date, so only one toast shows.
                        if (requestActivity.leaveTypeInput.getText().toString().equals("")) {
                            Toast.makeText(requestActivity, "Please select " + requestActivity.leaveTypeTextView.getText().toString(), Toast.LENGTH_SHORT).show();
                        } else if (requestActivity.subLeaveLayout.getVisibility() != View.VISIBLE || !requestActivity.subLeaveInput.getText().toString().equals("")) {
                            if (requestActivity.fromDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.fromDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                                Toast.makeText(requestActivity, "Please choose From date", Toast.LENGTH_SHORT).show();
                            } else if (requestActivity.toDateLayout.getVisibility() == View.VISIBLE && Leave_V1RequestActivity.toDateInput.getText().toString().equals(Leave_V1RequestActivity.datePatternUpper)) {
                                Toast.makeText(requestActivity, "Please choose To date", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(requestActivity, "Please select " + requestActivity.subLeaveLabel.getText().toString(), Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        // Reached when every required field is filled or the request already
                        // exists.
                        Leave_V1RequestActivity.fetchDayCount(requestActivity);
                    }
                } else {
                    // Turning the switch off unlocks only contactInput; alternateContactInput is
                    // unlocked below only when the range spans more than one day.
                    Leave_V1RequestActivity.contactInput.setEnabled(true);
                    Leave_V1RequestActivity.fromDayType = "FD";
                    Leave_V1RequestActivity.contactInput.setText("Full Day");
                    // The From and To date texts are stored in the static selectedFileName and
                    // pendingFileName fields, then parsed with datePattern in Locale.US.
                    Leave_V1RequestActivity.selectedFileName = Leave_V1RequestActivity.fromDateInput.getText().toString();
                    Leave_V1RequestActivity.pendingFileName = Leave_V1RequestActivity.toDateInput.getText().toString();
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                    try {
                        Date fromDate = simpleDateFormat.parse(Leave_V1RequestActivity.selectedFileName);
                        // Inclusive day count: the milliseconds between the dates are divided by
                        // 86400000, rounded, and one is added. Example: From the 10th to the 12th
                        // is 2 days apart, giving 3; the same date gives 1. Rounding absorbs an
                        // hour lost or gained at a daylight-saving change.
                        int dayCount = ((int) Math.round((simpleDateFormat.parse(Leave_V1RequestActivity.pendingFileName).getTime() - fromDate.getTime()) / 86400000.0)) + 1;
                        Leave_V1RequestActivity.toDayType = "FD";
                        Leave_V1RequestActivity.alternateContactInput.setText("Full Day");
                        // With a one-day range the To picker stays locked at Full Day; longer
                        // ranges unlock it.
                        if (dayCount == 1) {
                            Leave_V1RequestActivity.alternateContactInput.setEnabled(false);
                        } else {
                            Leave_V1RequestActivity.alternateContactInput.setEnabled(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Leave_V1RequestActivity requestActivity = (Leave_V1RequestActivity) this.target;
                    // 8 hides the no-dates and scroll views. The per-day rows and dayEntries are
                    // cleared together so no stale day entries remain.
                    requestActivity.noFromToDateLayout.setVisibility(View.GONE);
                    requestActivity.scrollView.setVisibility(View.GONE);
                    requestActivity.dateSplitRowsLayout.removeAllViews();
                    Leave_V1RequestActivity.dayEntries.clear();
                }
                break;
            case 13:
                // Same bulk rewrite as mode 9, writing "A" or "P" into the posting adapter's
                // actionTypes list.
                ApprovalAdapter postingAdapter = ((PostingActivity) this.target).postingAdapter;
                String postingAction = z ? "A" : "P";
                while (index < postingAdapter.checkedStates.size()) {
                    postingAdapter.checkedStates.set(index, z);
                    postingAdapter.actionTypes.set(index, postingAction);
                    index++;
                }
                postingAdapter.notifyDataSetChanged();
                break;
            // Shows containerLayout while checked and removes it from layout (GONE, not INVISIBLE)
            // while cleared.
            case 14:
                View view = ((EmployeeFormActivity) this.target).containerLayout;
                if (z) {
                    view.setVisibility(View.VISIBLE);
                } else {
                    view.setVisibility(View.GONE);
                }
                break;
            case 15:
                // The target here is a TravelDetailsResponseListener, whose activity field
                // supplies the floating button that follows the checked state.
                Travel_Employee_Pending_Details_Activity travel_Employee_Pending_Details_Activity = ((TravelDetailsResponseListener) this.target).activity;
                if (z) {
                    travel_Employee_Pending_Details_Activity.fab.setVisibility(View.VISIBLE);
                } else {
                    travel_Employee_Pending_Details_Activity.fab.setVisibility(View.GONE);
                }
                break;
            case 16:
                // callChangeListener lets the preference's own listener veto the change. On a veto
                // the button goes back to its previous state (!z); otherwise the preference stores
                // z through setChecked. Mode 17 and the default branch work the same way.
                CheckBoxPreference checkBoxPreference = (CheckBoxPreference) this.target;
                if (!checkBoxPreference.callChangeListener(z)) {
                    compoundButton.setChecked(!z);
                    break;
                } else {
                    checkBoxPreference.setChecked(z);
                    break;
                }
            case 17:
                SwitchPreference switchPreference = (SwitchPreference) this.target;
                if (!switchPreference.callChangeListener(z)) {
                    compoundButton.setChecked(!z);
                    break;
                } else {
                    switchPreference.setChecked(z);
                    break;
                }
            default:
                // Catches every mode other than 0 to 17, so any unlisted mode reaches this cast.
                SwitchPreferenceCompat switchPreferenceCompat = (SwitchPreferenceCompat) this.target;
                if (!switchPreferenceCompat.callChangeListener(z)) {
                    compoundButton.setChecked(!z);
                    break;
                } else {
                    switchPreferenceCompat.setChecked(z);
                    break;
                }
        }
    }
}
