/*
 * Handles taps on the attendance dashboard, and the `action` value set at construction picks what
 * happens. Action 0 opens the attendance form. Action 1 builds and shows the filter dialog. Any
 * other value applies that dialog's filter. The filter dialog stores its date fields in static
 * fields of AttendanceDashBoardEmployee, so the apply branch reads views that action 1 set up.
 * Action 1 must therefore run before the apply branch, or those fields are unset.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.actions.ActionClickListener;

import com.google.android.material.textfield.TextInputEditText;

public final class AttendanceDashBoardClickListener
        implements View.OnClickListener {
    public final int action;
    public final AttendanceDashBoardEmployee dashboard;

    public AttendanceDashBoardClickListener(AttendanceDashBoardEmployee dashboard, int action) {
        this.action = action;
        this.dashboard = dashboard;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                // getActivity() is null once the fragment is detached, so the tap is then ignored
                // rather than building an Intent without a Context.
                if (this.dashboard.getActivity() != null) {
                    this.dashboard.startActivity(new Intent(this.dashboard.getActivity(), Attendance_V1FormActivity.class));
                    // Plays the slide animation right after startActivity, so it applies to this
                    // screen change.
                    this.dashboard.getActivity().overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                }

                return;
            case 1:
                SharedPreferences preferences = AttendanceDashBoardEmployee.myPreference;
                // The dialog view is inflated fresh on every tap, so each dialog gets its own
                // buttons and fields.
                View dialogView = this.dashboard.getLayoutInflater().inflate(R.layout.dialog_atnd_emp_filter_v1, null, false);
                dialogView.setPadding(0, 0, 0, 0);
                Button applyButton = dialogView.findViewById(R.id.applyEmpFilterID);
                Button resetButton = dialogView.findViewById(R.id.resetEmpFilterID);
                TextInputEditText leaveTypeField = dialogView.findViewById(R.id.leaveReqFieldID);
                // The date fields go into static fields so that the apply listener, a separate
                // instance made below, and the dashboard's date touch listeners all reach these
                // same views.
                AttendanceDashBoardEmployee.fromDateText = dialogView.findViewById(R.id.dashFromTitleID);
                AttendanceDashBoardEmployee.toDateText = dialogView.findViewById(R.id.dashToTitleID);
                // Both dates start out showing the date pattern as a placeholder. The apply branch
                // treats that text as "no date chosen".
                AttendanceDashBoardEmployee.fromDateText.setText(AttendanceDashBoardEmployee.datePatternUpper);
                AttendanceDashBoardEmployee.toDateText.setText(AttendanceDashBoardEmployee.datePatternUpper);
                AlertDialog.Builder builder = new AlertDialog.Builder(this.dashboard.getActivity());
                AttendanceDashBoardEmployee.fromDateText.setOnTouchListener(this.dashboard.mFromDateClickListener);
                AttendanceDashBoardEmployee.toDateText.setOnTouchListener(this.dashboard.mToDateTouchListener);
                leaveTypeField.setOnTouchListener(new DialogPickerTouchListener(this.dashboard, leaveTypeField, 1));
                // Action 2 falls through to the default branch, which applies the filter.
                applyButton.setOnClickListener(new AttendanceDashBoardClickListener(this.dashboard, 2));
                // The reset handler is given the leave-type field.
                resetButton.setOnClickListener(new ActionClickListener(15, this.dashboard, leaveTypeField));
                builder.setView(dialogView);
                builder.setCancelable(true);
                builder.show();
                return;
            default:
                // Dates still showing the pattern placeholder are sent as empty
                if (AttendanceDashBoardEmployee.fromDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardEmployee.datePatternUpper)
                        || AttendanceDashBoardEmployee.toDateText.getText().toString().equalsIgnoreCase(AttendanceDashBoardEmployee.datePatternUpper)) {
                    AttendanceDashBoardEmployee.fromDateText.setText("");
                    AttendanceDashBoardEmployee.toDateText.setText("");
                }

                // Reopens the container on page 18 with the chosen type and dates. The dates are
                // empty strings when the user picked none.
                Intent intent = new Intent(this.dashboard.getActivity(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 18);
                intent.putExtra("searchLeaveTypeValue", this.dashboard.searchLeaveTypeValue);
                intent.putExtra("fromDate", AttendanceDashBoardEmployee.fromDateText.getText().toString());
                intent.putExtra("toDate", AttendanceDashBoardEmployee.toDateText.getText().toString());
                this.dashboard.startActivity(intent);
        }
    }
}
