/*
 * Handles a tap on an approve or reject button for one request row by opening a confirmation
 * dialog. The dialog's buttons are ApproveDialogClickListener or RejectDialogClickListener
 * instances that read this object's fields when they submit. The constructor used fixes the
 * action: the first sets mode 0 (approve), and the second, which takes labels as its second
 * argument, sets mode 1 (reject). For a reject, when the screen's configuration requires approver
 * remarks, the remarks box must be filled before the dialog opens, and that dialog cannot be
 * dismissed by tapping outside it.
 */
package app.leave.callbacks2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.data.CorrectionConfig;

public final class ApprovalButtonListener implements View.OnClickListener {
    /**
     * 0 means approve and any other value means reject. It is set only by the constructor chosen,
     * since both constructors take the same argument types in a different order.
     */
    public final int mode;
    public final ApprovalAdapter screen;
    /**
     * Row holder whose itemsLayout has one child per entry of labels, in the same order; it is
     * read for remarks and passed on to submitApproval.
     */
    public final ApprovalViewHolder detail;
    public final String requestId;
    public final String requestNo;
    public final String[] labels;

    public ApprovalButtonListener(ApprovalAdapter screen, ApprovalViewHolder detail, String requestId, String requestNo, String[] labels) {
        mode = 0;
        this.screen =screen;
        this.detail = detail;
        this.requestId = requestId;
        this.requestNo = requestNo;
        this.labels = labels;
    }

    public ApprovalButtonListener(ApprovalAdapter screen, String[] labels, ApprovalViewHolder detail, String requestId, String requestNo){
        mode = 1;
        this.screen = screen;
        this.labels = labels;
        this.detail = detail;
        this.requestId = requestId;
        this.requestNo = requestNo;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(screen.context);
                builder.setCancelable(true);
                builder.setMessage("Do you want to approve ?");
                builder.setInverseBackgroundForced(true);

                // Dialog listener mode 0 submits the approval; mode 1 only dismisses the dialog.
                builder.setPositiveButton("Ok", new ApproveDialogClickListener(ApprovalButtonListener.this,0));
                builder.setNegativeButton("cancel", new ApproveDialogClickListener(ApprovalButtonListener.this,1));
                AlertDialog alert1 = builder.create();
                alert1.show();
                break;
            default:
                AlertDialog.Builder builder1 = null;
                RejectDialogClickListener listener1 = null;
                boolean fileUpload = false;

                // Looks for a CorrectionConfig entry named APPROVER_REMARKS with value "1". The
                // first match decides which dialog is built and ends the loop.
                for (int i = 0; i < screen.rowValues.size(); i++) {
                    String attribute = ((CorrectionConfig) screen.rowValues.get(i)).name;
                    String enable = ((CorrectionConfig) screen.rowValues.get(i)).value;
                    if (attribute.equals("APPROVER_REMARKS") && enable.equals("1")) {
                        fileUpload = true;
                        String remarks = "";
                        // The remarks box is found by position: the index of "Approver Remarks" in
                        // labels must equal the index of its row among the children of
                        // detail.itemsLayout. If no label matches, remarks stays empty and the
                        // toast below blocks the rejection.
                        for (int j = 0; j < labels.length; j++) {
                            if (labels[j].equals("Approver Remarks")) {
                                View view1 = detail.itemsLayout.getChildAt(j);
                                final EditText approverRemarks = view1.findViewById(R.id.list_item_input_txt);
                                remarks = approverRemarks.getText().toString();
                                break;
                            }
                        }

                        // Returning here shows no dialog, so nothing is submitted until remarks
                        // are typed.
                        if(remarks.equals("")){
                            Toast.makeText(screen.context, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show();
                            return;
                        }

                        builder1 = new AlertDialog.Builder(screen.context);
                        builder1.setCancelable(false);
                        builder1.setMessage("Do you want to Reject ?");
                        builder1.setInverseBackgroundForced(true);

                        // RejectDialogClickListener mode 0 submits "R"; mode 1, used for cancel,
                        // only dismisses.
                        builder1.setPositiveButton("Ok", new RejectDialogClickListener(ApprovalButtonListener.this,0));
                        listener1 = new RejectDialogClickListener(ApprovalButtonListener.this,1);
                        break;
                    }
                }
                // When remarks are not required, modes 2 and 3 are used. They act like 0 and 1,
                // but this dialog is cancelable.
                if (!fileUpload) {
                    builder1 = new AlertDialog.Builder(screen.context);
                    builder1.setCancelable(true);
                    builder1.setMessage("Do you want to reject ?");
                    builder1.setInverseBackgroundForced(true);

                    builder1.setPositiveButton("Ok", new RejectDialogClickListener(ApprovalButtonListener.this,2));
                    listener1 = new RejectDialogClickListener(ApprovalButtonListener.this,3);

                }

                // builder1 is non-null here, because either the remarks branch set it or
                // fileUpload stayed false and the block above set it.
                builder1.setNegativeButton("cancel", listener1);
                AlertDialog alert = builder1.create();
                alert.show();

                break;
        }
    }
}
