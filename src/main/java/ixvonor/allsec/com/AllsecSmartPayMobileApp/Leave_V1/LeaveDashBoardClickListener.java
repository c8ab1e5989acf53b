/*
 * Handles clicks on the leave approver dashboard's filter controls. Mode 0 opens a bottom-sheet
 * filter dialog, wires its date, leave-type and employee fields to pickers, and stores the date
 * and employee fields in static fields of LeaveDashBoardApprover. The dialog's cancel button gets
 * a listener of mode 1, which runs the default branch. That branch reads those static fields to
 * build an intent for Menu_Container_Activity page 21, so it relies on mode 0 having opened the
 * dialog first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import app.insurance.response.ButtonClickListener;

import com.google.android.material.textfield.TextInputEditText;

public final class LeaveDashBoardClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Fragment that supplies the inflater, activity, date touch listeners and searchLeaveType used
     * by the clicks.
     */
    public final LeaveDashBoardApprover dashboard;
    public LeaveDashBoardClickListener(LeaveDashBoardApprover dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View source) {
        switch (mode) {
            case 0: {
                SharedPreferences prefs = LeaveDashBoardApprover.preferences;
                int dialogLayout = R.layout.backdrop_bottom_sheet;
                int paddingLeft = 0;
                int paddingTop = 0;
                int paddingRight = 0;
                int paddingBottom = 0;
                View dialogView = dashboard.getLayoutInflater().inflate(dialogLayout, null, false);
                // Zero padding on all four sides overrides any padding the layout's root view
                // declares.
                dialogView.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
                int cancelButtonId = R.id.cancel;
                Button btnCancel = dialogView.findViewById(cancelButtonId);
                int searchButtonId = R.id.dialog_btn_search;
                Button btnSearch = dialogView.findViewById(searchButtonId);
                int leaveFieldId = R.id.fld_filter_Leave_name;
                TextInputEditText txtFilterLeaveName = dialogView.findViewById(leaveFieldId);
                int fromDateId = R.id.fld_filter_from_date;
                // Kept in static fields so the default branch can read them after this method
                // returns; each newly opened dialog replaces the previous references.
                LeaveDashBoardApprover.startDateInput = dialogView.findViewById(fromDateId);
                int toDateId = R.id.fld_filter_to_Date;
                LeaveDashBoardApprover.endDateInput = dialogView.findViewById(toDateId);
                int empNameId = R.id.fld_filter_employee_name;
                LeaveDashBoardApprover.employeeCodesInput = dialogView.findViewById(empNameId);
                String defaultDate = LeaveDashBoardApprover.datePatternUpper;
                // Both date fields start with datePatternUpper as placeholder text, which the
                // default branch later treats as no date.
                LeaveDashBoardApprover.startDateInput.setText(defaultDate);
                String toDateTexts = LeaveDashBoardApprover.datePatternUpper;
                LeaveDashBoardApprover.endDateInput.setText(toDateTexts);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                TextInputEditText fromEdit = LeaveDashBoardApprover.startDateInput;
                fromEdit.setOnTouchListener(dashboard.fromDateTouchListener);
                TextInputEditText toEdit = LeaveDashBoardApprover.endDateInput;
                toEdit.setOnTouchListener(dashboard.toDateTouchListener);
                TextInputEditText leaveEdit = txtFilterLeaveName;
                int pickerType = 4;
                // The leave-name field uses the shared dialog picker with type 4, and the employee
                // field uses the attendance touch listener with mode 7, both bound to the
                // dashboard.
                DialogPickerTouchListener touchListener = new DialogPickerTouchListener(dashboard, leaveEdit, pickerType);
                leaveEdit.setOnTouchListener(touchListener);
                TextInputEditText empEdit = LeaveDashBoardApprover.employeeCodesInput;
                AttendanceTouchListener empListener = new AttendanceTouchListener(7, dashboard);
                empEdit.setOnTouchListener(empListener);
                // Cancel gets a mode 1 listener, which falls to the default branch below; search
                // goes to a ButtonClickListener of mode 5 together with the leave-name field.
                LeaveDashBoardClickListener cancelListener = new LeaveDashBoardClickListener(dashboard, 1);
                btnCancel.setOnClickListener(cancelListener);
                ButtonClickListener searchListener = new ButtonClickListener(5, dashboard, txtFilterLeaveName);
                btnSearch.setOnClickListener(searchListener);
                builder.setView(dialogView);
                // Cancelable, so back or an outside touch dismisses the dialog without running
                // either button's listener.
                builder.setCancelable(true);
                builder.show();
                break;
            }
            default: {
                String dateDefault = LeaveDashBoardApprover.datePatternUpper;
                // Both dates are cleared when either still shows the default text
                if (LeaveDashBoardApprover.startDateInput.getText().toString().equalsIgnoreCase(dateDefault)
                        || LeaveDashBoardApprover.endDateInput.getText().toString().equalsIgnoreCase(dateDefault)) {
                    LeaveDashBoardApprover.startDateInput.setText("");
                    LeaveDashBoardApprover.endDateInput.setText("");
                }
                // Opens the menu container on page 21 with the filters as extras; for example,
                // dates left at the placeholder arrive as empty fromDate and toDate, while
                // employeeCodes carries whatever text the employee field holds.
                Intent intent = new Intent(dashboard.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 21);
                // The leave type comes from dashboard.searchLeaveType, not from the leave-name
                // field's text.
                String selectedLeave = dashboard.searchLeaveType;
                intent.putExtra("searchLeaveTypeValue", selectedLeave);
                String fromDateText = LeaveDashBoardApprover.startDateInput.getText().toString();
                intent.putExtra("fromDate", fromDateText);
                String toDateText = LeaveDashBoardApprover.endDateInput.getText().toString();
                intent.putExtra("toDate", toDateText);
                String employeeCodes = LeaveDashBoardApprover.employeeCodesInput.getText().toString();
                intent.putExtra("employeeCodes", employeeCodes);
                dashboard.startActivity(intent);
                break;
            }
        }
    }
}
