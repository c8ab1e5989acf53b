/*
 * Confirms an approver's submission for one row before acting on it. On a tap, it reads the
 * approver remarks from the row's fields and opens a confirmation dialog. The Ok button gets a
 * DialogActionListener carrying those remarks, and the cancel button gets a DialogClickListener.
 * Mode 0 passes codes 9 and 8 to these listeners; any other mode passes 10 and 9.
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import app.attachment.DialogActionListener;
import app.attachment.DialogClickListener;

public final class SubmitClickListener implements View.OnClickListener {

        /**
         * 0 selects the first pair of listener codes; any other value selects the second pair.
         */
        public final int mode;

        public final ApprovalAdapter owner;
        /**
         * Field names in the same order as the children of holder.fieldsLayout, so the i-th name
         * labels the i-th child.
         */
        public final String[]          fieldNames;
        public final ApprovalViewHolder holder;
        public final String            label;

        public SubmitClickListener(ApprovalAdapter owner, String[] fieldNames,
                                   ApprovalViewHolder holder, String label, int mode) {
                this.mode = mode;
                this.owner      = owner;
                this.fieldNames = fieldNames;
                this.holder     = holder;
                this.label      = label;
        }

        @Override
        public void onClick(View v) {
                String remarks  = "";

                switch (mode) {

                        case 0:
                        {
                                String approverRemarks  = "";

                                // The edit text in the APPROVERREMARKS child holds the remarks. If
                                // no name matches, they stay empty; if several match, the last one
                                // wins. A matching position with no child gives a null row and a
                                // NullPointerException.
                                for (int i = 0; i < fieldNames.length; i++) {
                                        String fieldName = fieldNames[i];
                                        View   row       = holder.fieldsLayout.getChildAt(i);

                                        if (fieldName.equals("APPROVERREMARKS")) {
                                                EditText etRemarks = row.findViewById(R.id.f2_ret1);
                                                approverRemarks    = etRemarks.getText().toString();
                                        }
                                }

                                AlertDialog.Builder alertDialog =
                                        new AlertDialog.Builder(owner.context);
                                alertDialog.setCancelable(true);
                                alertDialog.setMessage("Do you want to submit ?");
                                alertDialog.setInverseBackgroundForced(true);
                                // The remarks string is read before the dialog opens and passed by
                                // value, so Ok acts on the text as it was at the moment of the
                                // tap.
                                alertDialog.setPositiveButton("Ok",
                                        new DialogActionListener(9, this, approverRemarks));
                                alertDialog.setNegativeButton("cancel",
                                        new DialogClickListener(8, this));
                                alertDialog.create().show();
                                break;
                        }

                        // Same steps as mode 0, except that it collects into remarks, declared
                        // above the switch, and passes codes 10 and 9 to the listeners.
                        default:
                        {
                                for (int i = 0; i < fieldNames.length; i++) {
                                        String fieldName = fieldNames[i];
                                        View   row       = holder.fieldsLayout.getChildAt(i);
                                        if (fieldName.equals("APPROVERREMARKS")) {
                                                EditText etRemarks = row.findViewById(R.id.f2_ret1);
                                                remarks            = etRemarks.getText().toString();
                                        }
                                }

                                AlertDialog.Builder alertDialog =
                                        new AlertDialog.Builder(owner.context);
                                alertDialog.setCancelable(true);
                                alertDialog.setMessage("Do you want to submit ?");
                                alertDialog.setInverseBackgroundForced(true);
                                alertDialog.setPositiveButton("Ok",
                                        new DialogActionListener(10, this, remarks));
                                alertDialog.setNegativeButton("cancel",
                                        new DialogClickListener(9, this));
                                alertDialog.create().show();
                                break;
                        }
                }
        }
}
