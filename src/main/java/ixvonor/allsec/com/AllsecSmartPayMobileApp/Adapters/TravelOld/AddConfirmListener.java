/*
 * Runs when the user confirms adding an employee from the group popup list. If
 * EmployeeFormActivity.selectedGroups has no item with this row's employeeId, it appends one and
 * removes the row from the adapter's list. It then refreshes the list and rewrites titleView with
 * the selected codes. Otherwise the adapter's "already in the group" dialog is shown and nothing
 * changes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.content.DialogInterface;

import model.EmployeeItem;

import java.util.ArrayList;
import java.util.List;

public class AddConfirmListener implements DialogInterface.OnClickListener{
    public final AddClickListener clickListener;

    public AddConfirmListener(AddClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Travel_Employee_GroupPopUpListAdapter adapter=clickListener.adapter;
        // The duplicate test matches on employeeId, not on code or name.
        boolean checkvalue=adapter.checkForaDuplocate(
                (adapter.al.get(clickListener.position).employeeId));

        if(!checkvalue) {
            // A new EmployeeItem is built from id, code and name instead of adding the
            // adapter's object.
            EmployeeFormActivity.selectedGroups.add(new EmployeeItem(
                    clickListener.adapter.al.get(clickListener.position).employeeId,
                    clickListener.adapter.al.get(clickListener.position).employeeCode,
                    clickListener.adapter.al.get(clickListener.position).employeeName));

            // Must come after the add, because removing shifts later rows down and
            // al.get(position) would then return the next employee.
            clickListener.adapter.al.remove(clickListener.position);
            clickListener.adapter.notifyDataSetChanged();

            List<String> array = new ArrayList<String>();
            for (int j = 0; j < EmployeeFormActivity.selectedGroups.size(); j++) {
                array.add(((EmployeeItem) EmployeeFormActivity.selectedGroups.get(j)).employeeCode);

            }

            // ArrayList.toString gives bracketed, comma-separated text, so codes E1 and E2 show as
            // "[E1, E2]".
            EmployeeFormActivity.titleView.setText(array.toString());
        }else {
            clickListener.adapter.ErrorInAdding(clickListener.position);

        }
    }
}
