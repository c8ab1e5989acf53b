/*
 * Handles the two buttons of the employee search screen. Action 0 leaves the screen: on design
 * "V1" it just finishes, on "V" it first opens the SlidingDrawer screen, and on any other value it
 * does nothing. Any other action collects the checked employees and returns their codes,
 * comma-joined, as the activity result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.view.View;

import app.adapters2.CheckableListAdapter;
import app.leave.LabelParts;

import java.util.ArrayList;

public final class EmployeeSearchClickListener implements View.OnClickListener {
    public final int action;
    public final Attendance_Employee_SearchActivity activity;

    public EmployeeSearchClickListener(Attendance_Employee_SearchActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                if (!this.activity.appDesignVersion.equals("V1")) {
                    if (!this.activity.appDesignVersion.equals("V")) {
                        return;
                    }
                    this.activity.startActivity(new Intent(this.activity, SlidingDrawer.class));
                    this.activity.overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
                }
                // Reached for "V1", and for "V" after the drawer screen is started. Any other
                // design version returned above without finishing.
                this.activity.finish();
                return;
            default:
                CheckableListAdapter ckExpIter = this.activity.adapter;
                ArrayList<Boolean> ckItState;
                // Both view types read the same selection list.
                switch (ckExpIter.viewType) {
                    case 1:
                        ckItState = ckExpIter.selectedStates;
                        break;
                    default:
                        ckItState = ckExpIter.selectedStates;
                        break;
                }
                ArrayList<String> selectedEmp = new ArrayList<String>();
                // The selection flags are matched by index with employeeListCopy. The two lists
                // must stay the same length and order, or a code is taken from the wrong employee
                // or the lookup fails.
                for (int i = 0; i < ckItState.size(); ++i) {
                    if (ckItState.get(i).booleanValue()) {
                        selectedEmp.add(((LabelParts) this.activity.employeeListCopy.get(i)).first);
                    }
                }
                String selectedEmpCode = "";
                // The codes are joined with commas and no spaces. For example, codes E1 and E7
                // give "E1,E7", and no selection gives "".
                for (int i = 0; i < selectedEmp.size(); ++i) {
                    if (i == 0) {
                        selectedEmpCode = selectedEmp.get(i);
                        continue;
                    }
                    selectedEmpCode = UiHelper.newStringBuilder(selectedEmpCode, ",").append(selectedEmp.get(i)).toString();
                }
                Intent employeeCode = new Intent();
                employeeCode.putExtra("employee_codes", selectedEmpCode);
                // -1 is Activity.RESULT_OK. The caller finds the joined codes under the
                // "employee_codes" extra.
                this.activity.setResult(-1, employeeCode);
                this.activity.finish();
        }
    }
}
