/*
 * Processes server replies for one TravelExpenseAdapter, with the branch chosen by action. Action
 * 0, the delete reply, shows one dialog per requestDetails entry. Any other action treats the
 * reply as a travel summary and rebuilds adapter.items from travelSummary, copying some values
 * into static fields of Travel_Employee_Pending_Details_Activity. Both branches require
 * authenticationResponse.responseCode to be "200". Otherwise JsonFieldHelper shows the message,
 * and when it returns true the user is logged out through SlidingDrawer.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Pending_Details_Activity;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.attachment.DialogActionListener;

import model.TravelExpenseEntry;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TravelResponseHandler implements ResponseListener2 {
    public final TravelExpenseAdapter adapter;
    public final int action;

    public TravelResponseHandler(TravelExpenseAdapter adapter, int action) {
        this.action = action;
        this.adapter = adapter;
    }

    @Override
    public final void onError(String str, String str2) {
        if (this.action == 0) {
            Toast.makeText(this.adapter.context, str, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onResponse(JSONObject resp) throws JSONException {
        int action = this.action;
        TravelExpenseAdapter adapter = this.adapter;
        switch (action) {
            case 0: {
                // getJSONObject and getString throw JSONException when a key is missing, and that
                // exception propagates out of onResponse.
                JSONObject auth = resp.getJSONObject("authenticationResponse");
                String code  = auth.getString("responseCode");
                String msg   = auth.getString("responseMessage");
                String redir = auth.getString("redirectScreen");

                // This branch compares the untrimmed code, so it must be exactly "200"; the
                // default branch trims first.
                if (code.equals("200")) {
                    JSONArray arr = resp.getJSONArray("requestDetails");
                    // One dialog per entry, so two entries show two dialogs; each OK button
                    // carries that entry's redirect screen.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject detail = arr.getJSONObject(i);
                        // The value is unused, but getString still requires the key and throws if
                        // it is absent.
                        detail.getString("responseCode");
                        String rm = detail.getString("responseMessage");
                        String rs = detail.getString("redirectScreen");

                        AlertDialog.Builder builder = new AlertDialog.Builder(adapter.context);
                        builder.setCancelable(true);
                        builder.setMessage(rm);
                        builder.setInverseBackgroundForced(true);
                        builder.setPositiveButton("OK", new DialogActionListener(12, this, rs));
                        builder.create().show();
                    }
                } else if (JsonFieldHelper.showErrorAndCheckRedirect(adapter.context, msg, 1, redir, "Login")) {
                    new SlidingDrawer().userLogout(adapter.context);
                }
                break;
            }
            default: {
                JSONObject auth = resp.getJSONObject("authenticationResponse");
                String code  = auth.getString("responseCode").trim();
                String msg   = auth.getString("responseMessage").trim();
                String redir = auth.getString("redirectScreen").trim();

                if (code.equals("200")) {
                    // Here requestDetails is an object holding arrays, unlike the array read by
                    // action 0.
                    JSONObject req = resp.getJSONObject("requestDetails");
                    JSONArray summaryArr  = req.getJSONArray("travelSummary");
                    JSONArray defaultsArr = req.getJSONArray("newSectorDefaultValues");
                    // The group array is not used, but it must be present or the reply throws
                    // here.
                    req.getJSONArray("group");

                    // Cleared before parsing, so a JSONException in the loops below leaves a
                    // partly filled list and skips notifyDataSetChanged.
                    adapter.items.clear();

                    // Each element overwrites the same four static fields, so only the last
                    // element's values remain; an empty array leaves them unchanged.
                    for (int i = 0; i < defaultsArr.length(); i++) {
                        JSONObject defaults = defaultsArr.getJSONObject(i);
                        Travel_Employee_Pending_Details_Activity.claimStatus = defaults.getString("n_SECTOR_ID");
                        Travel_Employee_Pending_Details_Activity.claimDate   = defaults.getString("fromplace");
                        Travel_Employee_Pending_Details_Activity.claimAmount = defaults.getString("fromdate");
                        Travel_Employee_Pending_Details_Activity.claimType   = defaults.getString("fromtime");
                    }

                    for (int i = 0; i < summaryArr.length(); i++) {
                        JSONObject entryJson = summaryArr.getJSONObject(i);

                        // The expense id goes through JsonFieldHelper with two key names; every
                        // other field must exist and is trimmed.
                        String expenseId   = JsonFieldHelper.getTrimmedString(entryJson, "n_EMPLOYEE_ID", "n_EXPENSE_ID");
                        String claimId     = entryJson.getString("n_CLAIM_ID").trim();
                        String trfNo       = entryJson.getString("trfno").trim();
                        String entryId     = entryJson.getString("n_ERS_ENTRY_ID").trim();
                        String entryType   = entryJson.getString("s_ENTRY_TYPE").trim();
                        String description = entryJson.getString("s_DESCRIPTION").trim();
                        String tooltip     = entryJson.getString("s_TOOLTIP_TEXT").trim();
                        String sectorId    = entryJson.getString("n_SECTOR_ID").trim();
                        String expenseHead = entryJson.getString("s_EXPENSE_HEAD").trim();
                        String fromPlace   = entryJson.getString("fromplace").trim();
                        String toPlace     = entryJson.getString("toplace").trim();
                        String fromDate    = entryJson.getString("fromdate").trim();
                        String fromTime    = entryJson.getString("fromtime").trim();
                        String toDate      = entryJson.getString("todate").trim();
                        String toTime      = entryJson.getString("totime").trim();
                        String otherCity   = entryJson.getString("s_OTHERCITY").trim();
                        String purpose     = entryJson.getString("purpose").trim();
                        String props       = entryJson.getString("s_ENTRY_PROPERTIES").trim();
                        String total       = entryJson.getString("total").trim();

                        // Argument order follows the TravelExpenseEntry constructor;
                        // TravelRowClickListener later reads these values by field name.
                        TravelExpenseEntry entry = new TravelExpenseEntry(
                                expenseId, claimId, trfNo, entryId, entryType, description, tooltip, sectorId, expenseHead,
                                fromPlace, toPlace, fromDate, fromTime, toDate, toTime,
                                otherCity, purpose, props, total
                        );
                        adapter.items.add(entry);

                        // Overwritten per entry, so after the loop these static fields hold the
                        // last summary entry's values.
                        Travel_Employee_Pending_Details_Activity.expenseId      = expenseId;
                        Travel_Employee_Pending_Details_Activity.expenseHead    = expenseHead;
                        Travel_Employee_Pending_Details_Activity.description    = description;
                        Travel_Employee_Pending_Details_Activity.claimRemarks   = trfNo;
                    }

                    // One refresh after every row is added.
                    adapter.notifyDataSetChanged();

                } else if (JsonFieldHelper.showErrorAndCheckRedirect(adapter.context, msg, 1, redir, "Login")) {
                    new SlidingDrawer().userLogout(adapter.context);
                }
                break;
            }
        }
    }
}
