/*
 * Turns the replies for the travel approver detail screen into dialogs or list rows on
 * Travel_Approver_PendingDetailsActivity. Both branches read authenticationResponse first and
 * continue only when the trimmed responseCode is "200". The detail branch rebuilds the activity's
 * three lists, creates a FormAdapter over them and seeds FormAdapter's static per-row maps.
 * TravelApproverSubmitClickListener later reads those lists and resets those maps, so the detail
 * load must run before any submit or reset.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import form.FormAdapter;
import model.CodeGroup;
import model.CodeItem;
import entry.EntryItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Handles server replies for the approver detail screen. Action 0 is the submit result and
 * anything else is the pending details load. onError stops the refresh indicator and shows the
 * message as a toast.
 */
public final class TravelApproverResponseHandler implements selectedValues.ResponseListener2 {
    public final int action;
    public final Travel_Approver_PendingDetailsActivity activity;

    public TravelApproverResponseHandler(Travel_Approver_PendingDetailsActivity activity, int action) { this.action = action; this.activity = activity; }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        // The activity is the Context for every dialog and toast built here.
        Travel_Approver_PendingDetailsActivity dialog = activity;
        switch (action) {
            // 0: answer to the submitted approvals
            case 0: {
                // getJSONObject and getString throw JSONException for a missing key; onResponse
                // declares it, so the exception leaves this method.
                JSONObject obj = response.getJSONObject("authenticationResponse");
                String code = obj.getString("responseCode").trim();
                String msg = obj.getString("responseMessage").trim();
                String screen = obj.getString("redirectScreen").trim();
                if (code.equals("200")) {
                    JSONArray arr = response.getJSONArray("requestDetails");
                    // Each requestDetails entry opens its own dialog, so three entries show three
                    // stacked dialogs and an empty array shows none.
                    for (int i = 0; i < arr.length(); i++) {
                        JSONObject item = arr.getJSONObject(i);
                        String respMsg = JsonFieldHelper.getTrimmedString(item, "responseCode", "responseMessage");
                        String s = item.getString("redirectScreen").trim();
                        AlertDialog.Builder builder;
                        DialogInterface.OnClickListener li;
                        // A "Dashboard" redirect gives a dialog that cannot be cancelled, whose Ok
                        // opens the drawer through action 0. Any other value gives a cancellable
                        // dialog whose Ok only dismisses.
                        if (s.equals("Dashboard")) {
                            builder = new AlertDialog.Builder(dialog);
                            builder.setCancelable(false); builder.setMessage(respMsg); builder.setInverseBackgroundForced(false);
                            li = new TravelApproverDialogClickListener(this, 0);
                        } else {
                            builder = new AlertDialog.Builder(dialog);
                            builder.setCancelable(true); builder.setMessage(respMsg); builder.setInverseBackgroundForced(true);
                            li = new TravelApproverDialogClickListener(this, 1);
                        }
                        builder.setPositiveButton("Ok", li);
                        builder.create().show();
                    }
                } else { Toast.makeText(dialog, msg, Toast.LENGTH_LONG).show(); if (screen.equals("Login")) new SlidingDrawer().userLogout(dialog); }
                return;
            }
            // otherwise: pending request details to show in the list
            default: {
                JSONObject obj = response.getJSONObject("authenticationResponse");
                String code = obj.getString("responseCode").trim();
                String msg = obj.getString("responseMessage").trim();
                String screen = obj.getString("redirectScreen").trim();
                // The spinner is stopped before the code check, so a failed reply also ends the
                // refresh.
                dialog.refreshLayout.setRefreshing(false);
                if (code.equals("200")) {
                    // The lists are cleared in place rather than replaced, so a reload replaces
                    // the rows instead of appending to them, and other holders of these lists see
                    // the new contents.
                    dialog.items.clear(); dialog.detailItems.clear(); dialog.otherItems.clear();
                    JSONObject detailsObj = response.getJSONObject("requestDetails");
                    JSONArray options = detailsObj.getJSONArray("listOfActions");
                    JSONArray records = detailsObj.getJSONArray("sectorDetails");
                    // Each action fills detailItems with a CodeItem and otherItems with its
                    // display text, in the same order, so index i refers to the same action in
                    // both lists.
                    for (int i = 0; i < options.length(); i++) {
                        JSONObject item = options.getJSONObject(i);
                        String text = item.getString("displayText"); String value = item.getString("displayValue"); String reset = item.getString("resetValue");
                        CodeItem codeItem = new CodeItem();
                        codeItem.displayText = text;
                        codeItem.displayValue = value;
                        codeItem.resetValue = reset;
                        dialog.detailItems.add(codeItem);
                        dialog.otherItems.add(text);
                    }
                    // Each sectorDetails record becomes one CodeGroup, and its nested entry array
                    // becomes the group's list of EntryItem objects.
                    for (int i = 0; i < records.length(); i++) {
                        JSONObject item = records.getJSONObject(i);
                        String transId = item.getString("n_TRANS_ID"); String sno = item.getString("sno");
                        String desc = item.getString("s_DESCRIPTION"); String value = item.getString("n_CLAIM_VALUE");
                        String cleared = item.getString("n_CLEARED"); String status = item.getString("s_PREAPP_STATUS");
                        String remarks = item.getString("s_REMARKS");
                        JSONArray entryArr = item.getJSONArray("entry");
                        ArrayList<EntryItem> entries = new ArrayList<>();
                        for (int j = 0; j < entryArr.length(); j++) {
                            String ed = entryArr.getJSONObject(j).getString("description"); String ev = entryArr.getJSONObject(j).getString("value");
                            EntryItem entry = new EntryItem();
                            entry.description = ed;
                            entry.value = ev;
                            entries.add(entry);
                        }
                        CodeGroup group = new CodeGroup();
                        group.transId = transId;
                        group.sno = sno;
                        group.description = desc;
                        group.claimValue = value;
                        group.cleared = cleared;
                        group.preApprovalStatus = status;
                        group.remarks = remarks;
                        group.entries = entries;
                        dialog.items.add(group);
                    }
                    // FormAdapter.records is static, so after this line it points at this
                    // activity's items for every FormAdapter.
                    FormAdapter adapter = new FormAdapter(dialog, R.layout.row_travel_form, dialog.items);
                    adapter.layoutResId = R.layout.row_travel_form;
                    adapter.context = dialog;
                    FormAdapter.records = dialog.items;
                    adapter.choices = dialog.detailItems; adapter.options = dialog.otherItems; adapter.editable = dialog.editable;
                    // Seeds the state for each row index: no selection (-1), an empty label and
                    // code, the cleared value, the pre-approval status and the remarks. For
                    // example, two records put keys 0 and 1 into each map.
                    for (int i = 0; i < dialog.items.size(); i++) {
                        FormAdapter.selectedIndices.put(i, -1); FormAdapter.selectedLabels.put(i, ""); FormAdapter.selectedCodes.put(i, "");
                        FormAdapter.firstColumnTexts.put(i, ((CodeGroup) dialog.items.get(i)).cleared);
                        FormAdapter.rowCodes.put(i, ((CodeGroup) dialog.items.get(i)).preApprovalStatus);
                        FormAdapter.secondColumnTexts.put(i, ((CodeGroup) dialog.items.get(i)).remarks);
                    }
                    // A new adapter is attached on every successful load, so the list always shows
                    // the latest parse.
                    dialog.adapter = adapter; dialog.listView.setAdapter(dialog.adapter); dialog.adapter.notifyDataSetChanged();
                } else { Toast.makeText(dialog, msg, Toast.LENGTH_LONG).show(); if (screen.equals("Login")) new SlidingDrawer().userLogout(dialog); }
            }
        }
    }

    @Override
    public final void onError(String error, String details) {
        activity.refreshLayout.setRefreshing(false);
        Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
    }
}
