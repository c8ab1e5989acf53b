/*
 * Handles the removal dialog's buttons. Ok, action 0, dismisses the dialog, builds a JSON body
 * naming the attachment at the parent listener's position along with the employee, company, user
 * and session fields held on the adapter, and posts it to AppConstants.baseUrl plus
 * AppConstants.endpoint through ApiClient, with a JsonResponseHandler for the reply. Every other
 * action, as used for Cancel, only dismisses.
 */
package app.attachment2;

import android.content.DialogInterface;

import app.model6.UriRecord;
import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class RemoveDialogListener implements DialogInterface.OnClickListener
{
    public final int action;
    public final AttachmentClickListener parent;

    public RemoveDialogListener(final AttachmentClickListener parent, final int action) {
        this.action = action;
        this.parent = parent;
    }

    @Override
    public final void onClick(final DialogInterface dialogInterface, final int which) {
        switch (this.action) {
            default: {
                dialogInterface.dismiss();
                return;
            }
            case 0: {
                dialogInterface.dismiss();
                final AttachmentClickListener parent = this.parent;
                // From the selected record, shareSubject is sent as claimId, shareTitle as both
                // ersEntryId and trfEntryId, and shareText as fileId.
                final String s = ((UriRecord)parent.adapter.items.get(parent.position)).shareSubject;
                final String s2 = ((UriRecord)parent.adapter.items.get(parent.position)).shareTitle;
                final String s3 = AppConstants.baseUrl + AppConstants.endpoint;
                parent.adapter.context.getResources().getString(R.string.empty_json);
                final JSONObject jsonObject = new JSONObject();
                try {
                    // accumulate acts like put for a key not yet present, and each key is added
                    // once, so every field holds a plain value.
                    jsonObject.accumulate("moduleId", "16");
                    jsonObject.accumulate("empId", parent.adapter.employeeId);
                    jsonObject.accumulate("companyId", parent.adapter.companyId);
                    jsonObject.accumulate("ersEntryId", s2);
                    jsonObject.accumulate("trfEntryId", s2);
                    jsonObject.accumulate("claimId", s);
                    jsonObject.accumulate("claimType", parent.adapter.mobileUserName);
                    jsonObject.accumulate("fileId", ((UriRecord)parent.adapter.items.get(parent.position)).shareText);
                    jsonObject.accumulate("userCode", parent.adapter.mobileUserId);
                    jsonObject.accumulate("SessionKey", parent.adapter.sessionKey);
                }
                catch (JSONException ex) {
                    // On a JSON failure the error is only logged and the partly filled object is
                    // still posted.
                    ex.printStackTrace();
                }
                ApiClient apiClient = new ApiClient(parent.adapter.context);
                apiClient.postJson(s3, jsonObject, new JsonResponseHandler(this,  s,  s2, 0));
                return;
            }
        }
    }
}
