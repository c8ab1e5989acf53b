/*
 * Handles the buttons of the approver detail screen, choosing its work by the action given at
 * construction. Action 0 opens SlidingDrawer. Action 1 validates each row, then posts the approved
 * amount, status code and remarks of every row with moduleId "11", and
 * TravelApproverResponseHandler action 0 handles the reply. Any other action resets the rows
 * through FormAdapter's static maps. Status text is turned back into a code through the activity's
 * detailItems, which the detail load fills, so that load must have run first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import common.AppConstants;
import form.FormAdapter;
import model.CodeGroup;
import model.CodeItem;
import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TravelApproverSubmitClickListener implements View.OnClickListener {
    public final int action;
    public final Travel_Approver_PendingDetailsActivity activity;

    public TravelApproverSubmitClickListener(Travel_Approver_PendingDetailsActivity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onClick(View v) {
        Travel_Approver_PendingDetailsActivity vv = activity;
        switch (action) {
            case 0: vv.startActivity(new Intent(vv.getApplicationContext(), SlidingDrawer.class)); return;
            case 1: {
                // every row needs a changed status and remarks; the first failing row decides the message
                boolean valid = true; String errMsg = null;
                for (int i = 0; i < vv.listView.getAdapter().getCount(); i++) {
                    View item = vv.getItemView(i, vv.listView);
                    // From how the values are used below, trans_id holds the approved amount,
                    // tran_desc the status text and value the remarks.
                    EditText edtAmount = item.findViewById(R.id.trans_id);
                    EditText edtStatus = item.findViewById(R.id.tran_desc);
                    EditText edtRemarks = item.findViewById(R.id.value);
                    String status = edtStatus.getText().toString();
                    String remarks = edtRemarks.getText().toString();
                    String approvedAmt = edtAmount.getText().toString();
                    CodeItem code = null;
                    // The loop has no break, so if two actions share a display text, the last one
                    // wins; if no text matches, code stays null.
                    for (int j = 0; j < vv.detailItems.size(); j++) if (status.equals(((CodeItem) vv.detailItems.get(j)).displayText)) code = (CodeItem) vv.detailItems.get(j);
                    // A row whose status matches no action counts as pending. For example, empty
                    // status text matches nothing, becomes "P" and fails with the status message.
                    String statusCode = code != null ? code.displayValue : "P";
                    // The status is checked before the remarks, so a row that has both problems
                    // reports the status message.
                    if (statusCode.equals("P")) { errMsg = "Please Change the Approver Status"; valid = false; break; }
                    else if (remarks.equals("")) { errMsg = "Enter Remarks"; valid = false; break; }
                }
                if (valid) {
                    // Unlike the list fragments, this request does not pass through the refresh
                    // helper, and only the base URL and API path make up the address.
                    StringBuilder u = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.apiPath);
                    JSONObject v2 = new JSONObject();
                    vv.getResources().getString(R.string.empty_json);
                    try {
                        // employeeId is sent as both empId and approverId.
                        v2.accumulate("moduleId", "11"); v2.accumulate("empId", vv.employeeId); v2.accumulate("approverId", vv.employeeId);
                        v2.accumulate("companyId", vv.companyId); v2.accumulate("userCode", vv.userCode); v2.accumulate("SessionKey", vv.sessionKey);
                        JSONArray json2 = new JSONArray();
                        for (int i = 0; i < vv.listView.getAdapter().getCount(); i++) {
                            JSONObject json3 = new JSONObject();
                            View item = vv.getItemView(i, vv.listView);
                            EditText edtAmount = item.findViewById(R.id.trans_id);
                            EditText edtStatus = item.findViewById(R.id.tran_desc);
                            EditText edtRemarks = item.findViewById(R.id.value);
                            // Row i takes its transaction id from items.get(i), so the list rows
                            // and items must line up by index.
                            json3.accumulate("N_TRANS_ID", ((CodeGroup) vv.items.get(i)).transId);
                            json3.accumulate("N_APPROVED_AMT", edtAmount.getText().toString().trim());
                            String status = edtStatus.getText().toString().trim(); CodeItem code = null;
                            for (int j = 0; j < vv.detailItems.size(); j++) if (status.equals(((CodeItem) vv.detailItems.get(j)).displayText)) code = (CodeItem) vv.detailItems.get(j);
                            // This uses the same text-to-code lookup as the validation, with "P"
                            // when nothing matches.
                            json3.accumulate("S_APPROVER_STATUS", code != null ? code.displayValue : "P");
                            json3.accumulate("S_REMARKS", edtRemarks.getText().toString().trim());
                            json2.put(json3);
                        }
                        v2.accumulate("TRFEntryApproval", json2);
                    } catch (JSONException e) { e.printStackTrace(); }
                    new ApiClient(vv).postPinChange(u.toString(), v2, new TravelApproverResponseHandler(vv, 0));
                } else { Toast.makeText(vv, errMsg, Toast.LENGTH_LONG).show(); }
                return;
            }
            default: {
                // reset every row to its loaded amount and the pending status
                vv.statusGroup.clearCheck();
                for (int i = 0; i < FormAdapter.records.size(); i++) {
                    // Each row gets its loaded cleared value back and the status code "P"; the
                    // remarks entry is written back with its own value, so the remarks are kept.
                    FormAdapter.firstColumnTexts.put(i, ((CodeGroup) FormAdapter.records.get(i)).cleared);
                    FormAdapter.rowCodes.put(i, "P");
                    FormAdapter.secondColumnTexts.put(i, (String) FormAdapter.secondColumnTexts.get(i));
                }
                // Notifies the adapter so the rows are redrawn from the reset maps.
                vv.adapter.notifyDataSetChanged();
            }
        }
    }
}
