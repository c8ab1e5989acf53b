/*
 * Confirms adding the employee chosen by the owning row listener to the shared selection in
 * EmployeeFormActivity.selectedGroups. On Yes (action 0), the row at owner.position is checked by
 * employeeId against that static list. A duplicate only gets an explanatory dialog. Otherwise a
 * copy of the row goes into the selection and the row leaves the adapter's list, and the title
 * view is rewritten with every selected code. Any other action only dismisses the dialog.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;

import android.app.AlertDialog;
import android.content.DialogInterface;

import app.attachment.DialogClickListener;

import model.EmployeeItem;

import java.util.ArrayList;
import java.util.List;

public final class AddEmployeeDialogListener implements DialogInterface.OnClickListener {
    /**
     * Supplies both the adapter whose items are read and the row position the confirmation was
     * opened for.
     */
    public final EmployeeRowClickListener owner;
    public final int action;

    public AddEmployeeDialogListener(EmployeeRowClickListener listener, int action) {
        this.action = action;
        this.owner = listener;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // EmployeeRowClickListener gives the Yes button action 0 and the No button action 1.
        switch (this.action) {
            case 0:
                dialog.dismiss();

                EmployeeItem item = (EmployeeItem) ((List) owner.adapter.items).get(owner.position);
                String itemId = item.employeeId;

                boolean alreadyAdded = false;
                // Duplicates are found by employeeId alone; code and name are not compared.
                for (int i = 0; i < EmployeeFormActivity.selectedGroups.size(); i++) {
                    EmployeeItem selected = (EmployeeItem) EmployeeFormActivity.selectedGroups.get(i);
                    if (itemId.equals(selected.employeeId)) {
                        alreadyAdded = true;
                        break;
                    }
                }
                // A duplicate leaves both lists untouched, so pressing Yes again gives the same
                // message.
                if (alreadyAdded) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(owner.adapter.context);
                    builder.setCancelable(true);
                    builder.setMessage("Employee \n" + ((EmployeeItem) ((List) owner.adapter.items).get(owner.position)).employeeName + "("
                            + ((EmployeeItem) ((List) owner.adapter.items).get(owner.position)).employeeCode + ")is Already in the Group");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("Close", new DialogClickListener(19, owner.adapter));
                    builder.create().show();
                    return;
                }

                // A new EmployeeItem is built from id, code and name, so the selection holds its
                // own object rather than the adapter's row.
                EmployeeItem toAdd = new EmployeeItem(
                        ((EmployeeItem) ((List) owner.adapter.items).get(owner.position)).employeeId,
                        ((EmployeeItem) ((List) owner.adapter.items).get(owner.position)).employeeCode,
                        ((EmployeeItem) ((List) owner.adapter.items).get(owner.position)).employeeName
                );
                // The row is copied before remove(position), because removal shifts later rows
                // down by one index.
                EmployeeFormActivity.selectedGroups.add(toAdd);
                ((List) owner.adapter.items).remove(owner.position);
                owner.adapter.notifyDataSetChanged();

                // The code list is rebuilt from the whole selection in order; codes E1 and E2
                // print as "[E1, E2]" through ArrayList.toString.
                ArrayList<String> empCodeList = new ArrayList<>();
                for (int i = 0; i < EmployeeFormActivity.selectedGroups.size(); i++) {
                    EmployeeItem selected = (EmployeeItem) EmployeeFormActivity.selectedGroups.get(i);
                    empCodeList.add(selected.employeeCode);
                }
                EmployeeFormActivity.titleView.setText(empCodeList.toString());
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
