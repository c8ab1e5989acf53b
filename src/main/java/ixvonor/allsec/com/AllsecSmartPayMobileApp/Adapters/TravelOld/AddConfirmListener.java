package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.content.DialogInterface;

import app.data.model.entity.travel.legacy.EmployeeGroupMember;

import java.util.ArrayList;
import java.util.List;

/**
 * Positive button of the add dialog. It reads the row from the adapter and position held by the
 * AddClickListener.
 */
public class AddConfirmListener implements DialogInterface.OnClickListener{
    public final AddClickListener clickListener;

    public AddConfirmListener(AddClickListener clickListener) {

        this.clickListener = clickListener;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        Travel_Employee_GroupPopUpListAdapter adapter=clickListener.adapter;
        // The duplicate check is by id, so two members with equal codes but different ids both get
        // added.
        boolean checkvalue=adapter.checkForaDuplocate(
                (adapter.al.get(clickListener.position).id));

        if(!checkvalue) {
            // A new EmployeeGroupMember is built from id, code and name instead of adding the
            // adapter's object.
            EmployeeFormActivity.selectedEmployees.add(new EmployeeGroupMember(
                    clickListener.adapter.al.get(clickListener.position).id,
                    clickListener.adapter.al.get(clickListener.position).code,
                    clickListener.adapter.al.get(clickListener.position).name));

            // Removing the added row from the pop-up list keeps it from being offered again. This
            // must come after the three reads above, which use the same position.
            clickListener.adapter.al.remove(clickListener.position);
            clickListener.adapter.notifyDataSetChanged();

            List<String> array = new ArrayList<String>();
            for (int j = 0; j < EmployeeFormActivity.selectedEmployees.size(); j++) {
                array.add(EmployeeFormActivity.selectedEmployees.get(j).code);

            }

            // Summary shows selected codes, for example "[E1, E2]".
            EmployeeFormActivity.selectedEmployeesText.setText(array.toString());
        }else {
            clickListener.adapter.ErrorInAdding(clickListener.position);

        }
    }
}
