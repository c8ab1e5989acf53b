/*
 * Handles the Yes/No buttons of the remove confirmation for an employee row. On Yes (action 0), it
 * deletes the row at owner.position from the adapter's list and refreshes the list. It then
 * rewrites the title view with the codes held in EmployeeFormActivity.selectedGroups, a list it
 * only reads here. Any other action only dismisses.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.content.DialogInterface;

import model.EmployeeItem;

import java.util.ArrayList;
import java.util.List;

public final class RemoveEmployeeDialogListener implements DialogInterface.OnClickListener {
    public final EmployeeRowClickListener owner;
    public final int action;

    public RemoveEmployeeDialogListener(EmployeeRowClickListener listener, int action) {
        this.action = action;
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0:
                dialog.dismiss();

                ((List) owner.adapter.items).remove(owner.position);
                owner.adapter.notifyDataSetChanged();

                // Build the list of employee codes
                ArrayList<String> empCodeList = new ArrayList<>();
                // Collects codes in selection order, e.g. "[E1, E2]"; an empty selection gives
                // "[]".
                int i = 0;
                while (true) {
                    if (i >= EmployeeFormActivity.selectedGroups.size()) {
                        break;
                    }
                    EmployeeItem employee = (EmployeeItem) EmployeeFormActivity.selectedGroups.get(i);
                    empCodeList.add(employee.employeeCode);
                    i++;
                }
                EmployeeFormActivity.titleView.setText(empCodeList.toString());
                return;

            default:
                dialog.dismiss();
                return;
        }
    }
}
