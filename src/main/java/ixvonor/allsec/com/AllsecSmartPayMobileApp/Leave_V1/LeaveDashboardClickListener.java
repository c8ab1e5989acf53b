/*
 * Handles the leave dashboard's buttons, with the mode given at construction choosing the action.
 * Mode 0 opens the new-request screen, and mode 1 builds a date-range filter dialog. Mode 2
 * requests the approval history, whose reply LeaveDashboardCallback renders in mode 1. Any other
 * mode is wired to the dialog's submit button and opens the filtered list. The dialog stores its
 * date fields in LeaveDashboardEmployee's static startDateInput and endDateInput, so mode 1 must
 * run before the submit mode reads them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogPickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AlertDialog;

import app.insurance.response.ButtonClickListener;
import app.network2.ApiClient;
import common.AppConstants;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

public final class LeaveDashboardClickListener implements View.OnClickListener {
    public final int mode;

    public final LeaveDashboardEmployee dashboard;

    public LeaveDashboardClickListener(LeaveDashboardEmployee leaveDashboardEmployee, int i) {
        this.mode = i;
        this.dashboard = leaveDashboardEmployee;
    }

    @Override
    public final void onClick(View v) {
        int i = mode;
        LeaveDashboardEmployee leaveDashboardEmployee = dashboard;
        switch (i) {
            case 0:
                // A fragment not attached to an activity does nothing, which avoids building the
                // Intent with a null context.
                if (leaveDashboardEmployee.getActivity() != null) {
                    leaveDashboardEmployee.startActivity(new Intent(leaveDashboardEmployee.getActivity(), Leave_V1RequestActivity.class));
                    leaveDashboardEmployee.getActivity().overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    return;
                }
                break;

            case 1:
                View dialog1 = leaveDashboardEmployee.getLayoutInflater().inflate(R.layout.layout_employee_timecard_param, null, false);
                dialog1.setPadding(0, 0, 0, 0);

                Button btn_submit = dialog1.findViewById(R.id.btn_submit);
                Button btn_cancel = dialog1.findViewById(R.id.btn_cancel);

                TextInputEditText effectivedate = dialog1.findViewById(R.id.effectivedate);

                // The inputs go into static fields so the touch listeners and the submit branch
                // can reach them. Each new dialog replaces the previous pair.
                LeaveDashboardEmployee.startDateInput = dialog1.findViewById(R.id.fromdate);
                LeaveDashboardEmployee.endDateInput = dialog1.findViewById(R.id.todate);

                // Both fields start with the upper-cased date pattern as a placeholder. The
                // to-date listener and the submit branch both test for this text.
                LeaveDashboardEmployee.startDateInput.setText(LeaveDashboardEmployee.datePatternUpper);
                LeaveDashboardEmployee.endDateInput.setText(LeaveDashboardEmployee.datePatternUpper);

                AlertDialog.Builder builder1 = new AlertDialog.Builder(leaveDashboardEmployee.getActivity());
                // The fragment's pageChangeCallback and tabSelectedListener fields serve as the
                // touch listeners of the two date inputs.
                LeaveDashboardEmployee.startDateInput.setOnTouchListener(leaveDashboardEmployee.pageChangeCallback);
                LeaveDashboardEmployee.endDateInput.setOnTouchListener(leaveDashboardEmployee.tabSelectedListener);

               effectivedate.setOnTouchListener(new DialogPickerTouchListener(leaveDashboardEmployee, effectivedate, 5));

                // Submit reuses this class with mode 3, which falls to the default branch.
                btn_submit.setOnClickListener(new LeaveDashboardClickListener(leaveDashboardEmployee, 3));
                btn_cancel.setOnClickListener(new ButtonClickListener(7,leaveDashboardEmployee,effectivedate));

                builder1.setView(dialog1);
                // The dialog is cancelable, so back or an outside tap closes it.
                builder1.setCancelable(true);
                builder1.show();
                break;

            case 2:
                SharedPreferences configurations1 = LeaveDashboardEmployee.preferences;

                String urlManualSubmit = AppConstants.baseUrl + AppConstants.serviceEndpoint;
                JSONObject jManualparam = new JSONObject();

                String manualdtbindformat = leaveDashboardEmployee.getResources().getString(R.string.dtbindformat);

                try {

                    // Module "6" is sent with the session fields. Its reply is rendered by
                    // LeaveDashboardCallback in mode 1 as the approval history dialog.
                    jManualparam.accumulate("moduleId", "6");
                    jManualparam.accumulate("employeeId", leaveDashboardEmployee.employeeId);
                    jManualparam.accumulate("companyId", leaveDashboardEmployee.companyId);
                    jManualparam.accumulate("sessionKey", leaveDashboardEmployee.sessionKey);
                    jManualparam.accumulate("role", leaveDashboardEmployee.role);


                } catch (JSONException e) {
                    // On a JSONException the request is still sent with the fields added so far.
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(leaveDashboardEmployee.getActivity());
                apiClient.postPinChange(urlManualSubmit, jManualparam, new LeaveDashboardCallback(leaveDashboardEmployee, 1));

                break;

            default:
                // If either field still shows the placeholder, compared case-insensitively, both
                // fields are cleared. A half-filled range is therefore sent as no range at all.
                if (LeaveDashboardEmployee.startDateInput.getText().toString().equalsIgnoreCase(LeaveDashboardEmployee.datePatternUpper) || LeaveDashboardEmployee.endDateInput.getText().toString().equalsIgnoreCase(LeaveDashboardEmployee.datePatternUpper)) {
                    LeaveDashboardEmployee.startDateInput.setText("");
                    LeaveDashboardEmployee.endDateInput.setText("");

                }

                Intent intent = new Intent(leaveDashboardEmployee.getActivity(), Menu_Container_Activity.class);
                // Opens Menu_Container_Activity with page number 20, the selected status and the
                // two date strings, which may be empty.
                intent.putExtra("pageno", 20);
                intent.putExtra("searchLeaveTypeValue", leaveDashboardEmployee.selectedStatus);
                intent.putExtra("fromDate", LeaveDashboardEmployee.startDateInput.getText().toString());
                intent.putExtra("toDate", LeaveDashboardEmployee.endDateInput.getText().toString());
                leaveDashboardEmployee.startActivity(intent);
                break;

        }

    }
}
