/*
 * Handles a tap on a correction-approval row's approve or reject control, with the behaviour
 * chosen by which constructor built the listener: the first gives mode 0 and asks to confirm
 * approval, the second gives mode 1 and asks to confirm rejection. Each dialog button gets an
 * ApproveConfirmListener or RejectConfirmListener holding this listener. That listener reads the
 * adapter, holder, session key, ids and labels back from these public fields to call
 * CorrectionApprovalAdapter.submitCorrection. Before a rejection is confirmed, remarks may have to
 * be entered, depending on the adapter's selected configuration rows.
 */
package app.actions;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.data.CorrectionConfig;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ApproveClickListener implements View.OnClickListener {
    public final CorrectionApprovalAdapter adapter;
    public final ItemViewHolder2 holder;
    public final String sessionKey, companyId, employeeId;
    public final String[] labels;

    /**
     * 0 when built by the first constructor (approve), 1 when built by the second (reject). The
     * two constructors take the same arguments in a different order.
     */
    public final int mode;

    public ApproveClickListener(CorrectionApprovalAdapter adapter, ItemViewHolder2 holder, String sessionKey, String companyId, String employeeId, String[] labels) {
        this.mode = 0;
        this.adapter = adapter;
        this.holder = holder;
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
        this.labels = labels;
    }


    public void onClick(View view) {

        switch (mode){
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                String message = "Do you want to approve ?";
                builder.setCancelable(false);
                builder.setMessage(message);
                builder.setInverseBackgroundForced(true);
                // Ok maps to ApproveConfirmListener mode 0, which submits with status "A". Cancel
                // maps to mode 1, which only dismisses.
                builder.setPositiveButton("Ok", new ApproveConfirmListener(this, 0));
                builder.setNegativeButton("cancel", new ApproveConfirmListener(this, 1));
                AlertDialog alert = builder.create();
                alert.show();
                return;

            default:
                String remarks2 = "";

                // The first selected row named APPROVER_REMARKS with value "1" decides the
                // outcome. Both of its branches return, so the plain reject dialog below is not
                // also shown.
                for (int i = 0; i < adapter.selectedRows.size(); i++) {
                    String key = ((CorrectionConfig) adapter.selectedRows.get(i)).name;
                    String val = ((CorrectionConfig) adapter.selectedRows.get(i)).value;

                    if (key.equals("APPROVER_REMARKS") && val.equals("1")) {

                        // The remarks field is read from the container's view tagged "Approver
                        // Remarks".
                        View remarksView = holder.container.findViewWithTag("Approver Remarks");
                        // If no view carries that tag, remarks2 stays empty, so the toast below is
                        // shown and nothing is submitted.
                        if (remarksView != null) {
                            remarks2 = ((EditText) remarksView.findViewById(R.id.et_remarks)).getText().toString();
                        }

                        if (remarks2.equals("")) {
                            Toast.makeText(adapter.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show();
                            return;
                        } else {
                            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
                            String message1 = "Do you want to Reject ?";
                            alertDialogBuilder.setCancelable(false);
                            alertDialogBuilder.setMessage(message1);
                            alertDialogBuilder.setInverseBackgroundForced(true);
                            // RejectConfirmListener modes 0 and 1 are used when remarks are
                            // required.
                            alertDialogBuilder.setPositiveButton("Ok", new RejectConfirmListener(this, 0));
                            alertDialogBuilder.setNegativeButton("cancel", new RejectConfirmListener(this, 1));
                            AlertDialog alertDialog = alertDialogBuilder.create();
                            alertDialog.show();
                            return;
                        }
                    }
                }

                // Reached when no selected row requires remarks, including when selectedRows is
                // empty. It uses RejectConfirmListener modes 2 and 3, which behave like 0 and 1.
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.context);
                String message1 = "Do you want to Reject ?";
                alertDialogBuilder.setCancelable(false);
                alertDialogBuilder.setMessage(message1);
                alertDialogBuilder.setInverseBackgroundForced(true);
                alertDialogBuilder.setPositiveButton("Ok", new RejectConfirmListener(this, 2));
                alertDialogBuilder.setNegativeButton("cancel", new RejectConfirmListener(this, 3));
                AlertDialog alertDialog = alertDialogBuilder.create();
                alertDialog.show();

        }




    }

    /**
     * Builds the reject variant (mode 1), reached through the default branch of onClick.
     */
    public ApproveClickListener(CorrectionApprovalAdapter adapter, String[] labels, ItemViewHolder2 holder, String sessionKey, String companyId, String employeeId) {
        this.mode = 1;
        this.adapter = adapter;
        this.labels = labels;
        this.holder = holder;
        this.sessionKey = sessionKey;
        this.companyId = companyId;
        this.employeeId = employeeId;
    }

}
