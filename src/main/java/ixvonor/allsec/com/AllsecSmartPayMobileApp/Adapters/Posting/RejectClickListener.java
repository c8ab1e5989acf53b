/*
 * Handles a tap on a card's cancel icon. It reads the remarks typed in that card and shows a
 * confirmation dialog. On Ok, RejectDialogListener submits a rejection for the card's reference
 * number through the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Posting;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.allsec.AlsSmartPay.R;

import app.boxes.AppUtils;

public class RejectClickListener implements View.OnClickListener {
    public final PostingApprovalListAdapter adapter;
    public final String[] keys;
    public final PostingApprovalListAdapter.ItemViewHolder holder;
    public final String refNo;

    public RejectClickListener(PostingApprovalListAdapter adapter, String[] keys, PostingApprovalListAdapter.ItemViewHolder holder, String refNo) {
        this.adapter = adapter;
        this.keys = keys;
        this.holder = holder;
        this.refNo = refNo;
    }

    @Override
    public void onClick(View view) {
        String remarks = "";

        // The remarks row is the card child at the index where APPROVERREMARKS sits in keys. With
        // no such key, the rejection is sent with empty remarks.
        for (int i = 0; i < keys.length; i++) {
            String keyname = keys[i];
            View childvew1 = holder.childLayout.getChildAt(i);

            if (keyname.equals("APPROVERREMARKS")) {
                remarks = AppUtils.getEditTextValue((EditText)childvew1.findViewById(R.id.posting_approval_remarks));
            }
        }

        // Built on the adapter's context. Cancel only dismisses the dialog, and nothing is
        // submitted.
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(adapter.context);
        builder.setCancelable(true);
        builder.setMessage("Do you want to submit ?");
        builder.setInverseBackgroundForced(true);
        // Remarks are read at the tap, before the dialog shows. Edits made in the field while the
        // dialog is open are not part of this rejection.
        builder.setPositiveButton("Ok",
                new RejectDialogListener(this, remarks));


        builder.setNegativeButton(
                "cancel",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        try {
                            dialog.dismiss();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        android.app.AlertDialog alert = builder.create();
        alert.show();
    }
}
