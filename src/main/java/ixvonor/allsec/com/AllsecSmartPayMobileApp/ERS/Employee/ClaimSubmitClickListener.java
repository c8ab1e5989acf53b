/*
 * Dismisses a confirmation dialog and, for the submit choice only, sends the edited expense claim
 * to the server. When mode is 4 it reads the claim identifiers, approver picks and expense rows
 * from the shared ERSEmployeeEditSavedActivity and builds one JSON body. It then posts that body
 * through ApiClient, and an ERSEmployeeEditSavedResponseListener in mode 0 handles the reply.
 * Every other mode only closes the dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.widget.EditText;

import app.network2.ApiClient;
import app.reimbursement.model.ApproverItem;

import common.AppConstants;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ClaimSubmitClickListener implements DialogInterface.OnClickListener {
    /**
     * Chooses which branch of onClick runs, fixed when the listener is built; only 4 sends
     * anything.
     */
    public final int mode;
    /**
     * Owner of all the state read at submit time: ids, session key, approver lists and expense
     * rows.
     */
    public final ERSEmployeeEditSavedActivity activity;

    public ClaimSubmitClickListener(ERSEmployeeEditSavedActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int pickupPosition = this.mode;
        ERSEmployeeEditSavedActivity activity = this.activity;
        switch (pickupPosition) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            // Submit: the dialog is dismissed first, so it is already closed while the request is
            // built and sent.
            case 4:
                dialogInterface.dismiss();
                String str = AppConstants.baseUrl + AppConstants.endpoint;
                activity.getResources().getString(R.string.submit_request);

                // A key is never added twice here, so each accumulate call adds a plain value
                // rather than building an array.
                final JSONObject postData = new JSONObject();
                // Set when any expense item is editable ("Y"). ERS_CLAIM_INFO is sent only
                // then.
                boolean anyRequired = false;

                try {
                    JSONArray ERSApprovers = new JSONArray();

                    // Save values to JSON object
                    postData.accumulate("moduleId", "7");
                    // These identifiers are read from the activity as they are at click time, not
                    // when the listener was created.
                    postData.accumulate("empId", activity.employeeId);
                    postData.accumulate("companyId", activity.companyId);
                    postData.accumulate("expenseMasterId", activity.expenseMasterId);
                    postData.accumulate("claimId", activity.claimNo);
                    postData.accumulate("userCode", activity.userCode);
                    postData.accumulate("SessionKey", activity.sessionKey);


                    // One approver entry per approval level in cacheList; selectedList must hold a
                    // valid item index for the same level, or get() throws.
                    for (int i1 = 0; i1 < activity.cacheList.size(); i1++) {
                        JSONObject ERSApprover = new JSONObject();
                        ERSApprover.accumulate("N_CLAIM_ID", activity.claimNo);
                        ERSApprover.accumulate("N_APPROVER_SEQ", activity.cacheList.get(i1).title);
                        // The chosen index picks the approver item for this level, and the cast
                        // needs that item to be an ApproverItem.
                        ERSApprover.accumulate("N_APPROVER_ID", ((ApproverItem) activity.cacheList.get(i1).items.get(activity.selectedList.get(i1))).approverId);
                        ERSApprovers.put(ERSApprover);
                    }

                    postData.accumulate("ERSApprovers", ERSApprovers);

                    // Stops at the first editable row; with no editable rows the claim info array
                    // is built but never attached.
                    for (int i1 = 0; i1 < activity.expenseItems.size(); i1++) {
                        if (activity.expenseItems.get(i1).editable.equals("Y")) {
                            anyRequired = true;
                            break;
                        }
                    }

                    // Only editable rows are sent, each with its short code and the trimmed text
                    // the user typed.
                    JSONArray ERS_CLAIM_INFO = new JSONArray();
                    int serialNo = 1;
                    for (int i1 = 0; i1 < activity.expenseItems.size(); i1++) {

                        if (activity.expenseItems.get(i1).editable.equals("Y")) {
                            // Assumes rowContainer's children line up one to one with expenseItems
                            // by index, and that each row holds this EditText.
                            EditText editText = activity.rowContainer.getChildAt(i1). findViewById(R.id.editText_previewExpenseValue);
                            JSONObject ERSApprover = new JSONObject();
                            // Numbers only the sent rows, so editable rows at indexes 1 and 3 get
                            // N_SLNO "1" and "2".
                            ERSApprover.accumulate("N_SLNO", Integer.toString(serialNo));
                            ERSApprover.accumulate("S_SHORT_CODE", activity.expenseItems.get(i1).shortCode);
                            ERSApprover.accumulate("S_VALUE", editText.getText().toString().trim());
                            ERS_CLAIM_INFO.put(ERSApprover);
                            serialNo++;
                        }
                    }

                    if (anyRequired) {
                        postData.accumulate("ERS_CLAIM_INFO", ERS_CLAIM_INFO);
                    }
                } catch (JSONException je) {
                    je.printStackTrace();
                }

                // The activity is passed as the client's context; mode 0 of the response listener
                // handles the submit reply.
                ApiClient apiClient = new ApiClient(activity);
                apiClient.postPinChange(str, postData, new ERSEmployeeEditSavedResponseListener(activity, 0));
                return;
            default:
                dialogInterface.dismiss();
        }
    }
}
