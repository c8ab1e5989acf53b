/*
 * Handles clicks on the add and remove icons of an employee row. Action 0 opens an "Add"
 * confirmation; any other action opens a "Remove" confirmation. Both name the row's employee and
 * code. Each dialog's Yes and No buttons get a dialog listener holding this object, so the dialog
 * listener reads the same adapter and position when a button is pressed.
 */
package form;

import android.app.AlertDialog;
import android.view.View;

import model.EmployeeItem;

import formFields.EmployeeListAdapter;

import java.util.List;

public final class EmployeeRowClickListener implements View.OnClickListener {
    public final EmployeeListAdapter adapter;
    /**
     * Index captured when the listener is made; the dialog listeners call items.get(position)
     * later, so it must still point at the same row when Yes is pressed.
     */
    public final int position;
    public final int action;

    public EmployeeRowClickListener(EmployeeListAdapter adapter, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Only 0 selects the add flow; every other value falls into the remove flow.
        switch (this.action) {
            case 0:
                AlertDialog.Builder addBuilder = new AlertDialog.Builder(adapter.context);
                addBuilder.setCancelable(true);
                addBuilder.setTitle("Confirm");
                addBuilder.setMessage("Are you sure want to Add \n" + ((EmployeeItem) ((List) adapter.items).get(position)).employeeName + "(" + ((EmployeeItem) ((List) adapter.items).get(position)).employeeCode + ")");
                addBuilder.setInverseBackgroundForced(true);
                // Yes gets action 0, which does the work; No gets action 1, which only dismisses.
                addBuilder.setPositiveButton("Yes", new AddEmployeeDialogListener(this, 0));
                addBuilder.setNegativeButton("No", new AddEmployeeDialogListener(this, 1));
                addBuilder.create().show();
                break;
            default:
                AlertDialog.Builder removeBuilder = new AlertDialog.Builder(adapter.context);
                removeBuilder.setCancelable(true);
                removeBuilder.setTitle("Confirm");
                removeBuilder.setMessage("Are you sure want to Remove \n" + ((EmployeeItem) ((List) adapter.items).get(position)).employeeName + "(" + ((EmployeeItem) ((List) adapter.items).get(position)).employeeCode + ")");
                removeBuilder.setInverseBackgroundForced(true);
                // The remove flow uses RemoveEmployeeDialogListener with the same Yes 0 / No 1
                // split as the add flow.
                removeBuilder.setPositiveButton("Yes", new RemoveEmployeeDialogListener(this, 0));
                removeBuilder.setNegativeButton("No", new RemoveEmployeeDialogListener(this, 1));
                removeBuilder.create().show();
                break;
        }
    }
}
