/*
 * Drives the approver attendance dashboard's filter flow with one listener class whose mode picks
 * the action. Mode 0 inflates the filter footer into a cancelable dialog and publishes its date
 * and employee-code fields through static fields of AttendanceDashBoardApprover. It then wires
 * each of those fields to its picker, and gives the dialog's apply button a second instance of
 * this class in another mode. That other mode reads the same static fields, blanks any unpicked
 * dates and opens Menu_Container_Activity with the filters as extras. It therefore relies on a
 * mode-0 dialog having been built first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;

import app.actions.ActionClickListener;

/**
 * Mode 0 builds and shows the filter dialog; any other mode value applies the filter and leaves
 * the screen.
 */
public final class ApproverDashboardClickListener implements View.OnClickListener {

    public final AttendanceDashBoardApprover dashboard;
    public final int mode;

    public ApproverDashboardClickListener(AttendanceDashBoardApprover dashboard, int mode) {
        this.mode = mode;
        this.dashboard = dashboard;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                SharedPreferences preferences = AttendanceDashBoardApprover.myPreference;
                View dialoglayout = dashboard.getLayoutInflater().inflate(R.layout.attendance_dashboard_footer, null, false);
                dialoglayout.setPadding(0, 0, 0, 0);
                Button applyFilterLayout = (Button) dialoglayout.findViewById(R.id.attendance_footer_apply);
                Button clearFilterLayout = (Button) dialoglayout.findViewById(R.id.attendance_footer_clear);
                TextInputEditText leave_type_value = (TextInputEditText) dialoglayout.findViewById(R.id.attendance_footer_leave_type_value);
                // These fields go into static fields, not locals, because the date touch listeners
                // and the apply branch below read them from AttendanceDashBoardApprover rather
                // than from this dialog.
                AttendanceDashBoardApprover.fromDateText = (TextInputEditText) dialoglayout.findViewById(R.id.attendance_footer_from_date_value);
                AttendanceDashBoardApprover.toDateText = (TextInputEditText) dialoglayout.findViewById(R.id.attendance_footer_to_date_value);
                AttendanceDashBoardApprover.employeeCodesText = (TextInputEditText) dialoglayout.findViewById(R.id.attendance_footer_employee_code_edittext);
                // Both dates start out showing the upper-cased date pattern as a placeholder, and
                // later code treats that text as meaning that no date has been chosen.
                AttendanceDashBoardApprover.fromDateText.setText(AttendanceDashBoardApprover.datePatternUpper);
                AttendanceDashBoardApprover.toDateText.setText(AttendanceDashBoardApprover.datePatternUpper);
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(dashboard.getActivity());
                AttendanceDashBoardApprover.fromDateText.setOnTouchListener(dashboard.mFromDateClickListener);
                AttendanceDashBoardApprover.toDateText.setOnTouchListener(dashboard.mToDateTouchListener);
                leave_type_value.setOnTouchListener(new DialogPickerTouchListener(dashboard, leave_type_value, 0));
                AttendanceDashBoardApprover.employeeCodesText.setOnTouchListener(new AttendanceTouchListener(1, dashboard));
                // Apply reuses this class with mode 1, which lands in the default branch, so it
                // reads the same fields this dialog just filled.
                applyFilterLayout.setOnClickListener(new ApproverDashboardClickListener(dashboard, 1));
                clearFilterLayout.setOnClickListener(new ActionClickListener(14, dashboard, leave_type_value));
                // attach the filter layout to the dialog parameters
                builder.setView(dialoglayout);
                builder.setCancelable(true);
                builder.show();
                break;
            default:
                // If either date still shows the placeholder (compared ignoring case), both are
                // blanked, so a range is sent only when both ends were picked; e.g. with only the
                // from date picked, fromDate and toDate both go out as empty strings.
                if (AttendanceDashBoardApprover.fromDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardApprover.datePatternUpper) || AttendanceDashBoardApprover.toDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardApprover.datePatternUpper)) {
                    AttendanceDashBoardApprover.fromDateText.setText("");
                    AttendanceDashBoardApprover.toDateText.setText("");
                }
                Intent menuContainerIntent = new Intent(dashboard.getActivity(), Menu_Container_Activity.class);
                // The fixed pageno 19 and the four filter values are the extras
                // Menu_Container_Activity receives; the leave type comes from the dashboard's
                // searchLeaveTypeValue, not from the dialog's text field.
                menuContainerIntent.putExtra("pageno", 19);
                menuContainerIntent.putExtra("searchLeaveTypeValue", dashboard.searchLeaveTypeValue);
                menuContainerIntent.putExtra("fromDate", AttendanceDashBoardApprover.fromDateText.getText().toString());
                menuContainerIntent.putExtra("toDate", AttendanceDashBoardApprover.toDateText.getText().toString());
                menuContainerIntent.putExtra("employeeCodes", AttendanceDashBoardApprover.employeeCodesText.getText().toString());
                dashboard.startActivity(menuContainerIntent);
                break;
        }
    }
}
