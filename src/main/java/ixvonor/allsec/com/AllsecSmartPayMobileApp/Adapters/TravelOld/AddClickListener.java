/*
 * Asks the user to confirm adding one employee row of a Travel_Employee_GroupPopUpListAdapter to
 * the group. Each instance keeps the adapter and the row position from the getView call that
 * created it. A tap opens a cancelable Yes/No dialog naming that employee. Yes hands this listener
 * to AddConfirmListener, which performs the add, and No only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;

public class AddClickListener implements View.OnClickListener {
    public final Travel_Employee_GroupPopUpListAdapter adapter;
    public final int position;

    public AddClickListener(Travel_Employee_GroupPopUpListAdapter adapter, int position) {

        this.adapter=adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {


            AlertDialog.Builder dialog = new AlertDialog.Builder(adapter.context);
            dialog.setCancelable(true);
            dialog.setTitle("Confirm");
            // Name and code are read from adapter.al at tap time, so the message shows whatever
            // row currently sits at the stored position.
            dialog.setMessage("Are you sure want to Add \n" + adapter.al.get(position).employeeName + "(" + adapter.al.get(position).employeeCode + ")");
            dialog.setInverseBackgroundForced(true);
            dialog.setPositiveButton("Yes", new AddConfirmListener(this));

            dialog.setNegativeButton("No", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.dismiss();
                }
            });

            dialog.create().show();


    }
}
