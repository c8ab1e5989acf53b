/*
 * Handles the two buttons of the remove confirmation that TrfRowClickListener builds in its mode
 * 3, where Ok gets mode 0 and Cancel gets mode 1. Mode 0 closes the dialog and then posts a module
 * "16" request for the pending item at the parent listener's position. That request carries the
 * session fields of the parent's adapter, and its reply goes to a ResponseDispatcher. Any other
 * mode only closes the dialog.
 */
package app.trf.attachment;

import android.content.DialogInterface;

import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final int position;
    public final TrfRowClickListener parent;

    /**
     * The parent row listener supplies both the item index and the adapter, so this listener
     * stores no row data of its own.
     */
    public DeleteConfirmListener(TrfRowClickListener adapter, int layoutPrefs) {

        this.position = layoutPrefs;
        this.parent = adapter;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.position) {

            case 0:
                dialog.dismiss();
                String webAddress = AppConstants.baseUrl + AppConstants.endpoint;

                int index = this.parent.position;
                AttachmentAdapter screen = this.parent.screen;

                String msgGenericError = screen.context.getResources().getString(R.string.empty_json);
                String Module_Id = "16";
                String Emp_Id = screen.empId;
                String Company_Id = screen.companyId;

                JSONObject list_of = new JSONObject();
                try {
                    list_of.accumulate("moduleId", Module_Id);
                    list_of.accumulate("empId", Emp_Id);
                    list_of.accumulate("companyId", Company_Id);
                    // The index was captured when the row listener was made. If pendingItems has
                    // shrunk since then, get throws IndexOutOfBoundsException, which the
                    // JSONException handler below does not catch.
                    list_of.accumulate("ersEntryId", screen.pendingItems.get(index).ersEntryId);
                    list_of.accumulate("trfEntryId", screen.pendingItems.get(index).ersEntryId);
                    list_of.accumulate("claimId", screen.pendingItems.get(index).claimNo);
                    list_of.accumulate("claimType", "TRF");
                    list_of.accumulate("fileId", screen.pendingItems.get(index).fileId);
                    list_of.accumulate("userCode", screen.userCode);
                    list_of.accumulate("SessionKey", screen.sessionKey);


                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient client = new ApiClient(screen.context);
                // The reply is handed to a ResponseDispatcher built with mode 5 and this listener.
                client.postPinChange(webAddress, list_of, new ResponseDispatcher(5,this));

                break;

            // The Cancel button, and any mode other than 0, only closes the dialog.
            default: dialog.dismiss(); break;
        }

    }

}
