/*
 * Handles two buttons of the employee search screen, with the mode given at construction choosing
 * the action. Mode 0 leaves the screen in a way that depends on the activity's appDesignVersion.
 * Any other mode collects the ticked employees from the activity's adapter flags and its
 * filteredEmployees list, and returns them to the calling screen as one comma-separated string.
 * Both paths end by finishing the activity, except mode 0 with an unknown design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import app.adapters2.CheckableListAdapter;
import app.leave.LabelParts;

import java.util.ArrayList;

public final class EmployeeSearchClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick: 0 leaves the screen, and any other value returns the
     * selection.
     */
    public final int mode;

    public final Leave_Employee_SearchActivity searchActivity;

    public EmployeeSearchClickListener(Leave_Employee_SearchActivity employeeSearchActivity, int i) {
        this.mode = i;
        this.searchActivity = employeeSearchActivity;
    }

    @Override
    public final void onClick(View v) {
        int i = this.mode;
        Leave_Employee_SearchActivity leave_employee_searchActivity = this.searchActivity;
        switch (i) {
            case 0:
                // Version "V1" only closes the screen. Version "V" first opens SlidingDrawer with
                // a slide animation. Any other value returns without finishing, so the screen
                // stays open.
                if (leave_employee_searchActivity.appDesignVersion.equals("V1")) {
                    leave_employee_searchActivity.finish();
                    return;
                }
                if(leave_employee_searchActivity.appDesignVersion.equals("V")) {
                    Intent intent1 = new Intent(leave_employee_searchActivity, (Class<?>) SlidingDrawer.class);
                    leave_employee_searchActivity.startActivity(intent1);
                    leave_employee_searchActivity.overridePendingTransition(R.anim.in_from_right, R.anim.out_from_left);
                    leave_employee_searchActivity.finish();
                    return;
                }
                return;
            default:
                CheckableListAdapter adapter = leave_employee_searchActivity.helper;
                ArrayList selections;
                // Selections are read from selectedStates whatever the viewType is.
                switch (adapter.viewType) {
                    case 1:
                        selections = adapter.selectedStates;
                        break;
                    default:
                        selections = adapter.selectedStates;
                        break;
                }
                ArrayList arrayList2 = new ArrayList();
                // selectedStates is indexed in step with filteredEmployees, so it must not be
                // longer than that list. A null flag would fail when it is unboxed to boolean.
                for (int i2 = 0; i2 < selections.size(); i2++) {
                    if ((Boolean) selections.get(i2)) {
                        arrayList2.add(((LabelParts) leave_employee_searchActivity.filteredEmployees.get(i2)).first);
                    }
                }
                // Joins the picked values with commas and no spaces. For example, flags
                // true,false,true over entries A,B,C give "A,C", and no ticks give an empty
                // string.
                String csv = "";
                for (int index = 0; index < arrayList2.size(); index++) {
                    if (index == 0) {
                        csv = (String) arrayList2.get(index);
                    } else {
                        csv = csv + "," + ((String) arrayList2.get(index));
                    }
                }
                Intent resultIntent = new Intent();
                resultIntent.putExtra("employee_codes", csv);
                // The caller always receives RESULT_OK with the string under "employee_codes",
                // even when nothing was ticked.
                leave_employee_searchActivity.setResult(Activity.RESULT_OK, resultIntent);
                leave_employee_searchActivity.finish();
                break;
        }
    }
}
