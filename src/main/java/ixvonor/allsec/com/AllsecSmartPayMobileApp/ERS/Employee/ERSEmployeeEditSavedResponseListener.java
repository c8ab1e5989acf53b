/*
 * Handles the replies to the saved-claim edit screen's network requests, with one listener per
 * request kind chosen by the selector passed at construction. Every reply is first checked through
 * its "authenticationResponse" block: code "200" lets the payload be processed, any other code
 * toasts the server message and logs the user out when the redirect is "Login". Selectors 0 and 1
 * show one confirmation dialog per result entry, selector 2 rebuilds the activity's claim rows,
 * expense summary and approver pickers, and any other selector builds a popup menu of expense
 * types. Every reply writes its results straight into the activity's shared lists and views.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.reimbursement.model.ApproverItem;
import app.reimbursement.model.ClaimInfoItem;
import app.reimbursement.model.GroupedItems;
import app.reimbursement.model.JsonWrapper;
import app.reimbursement.model.LabeledValues;
import app.reimbursement.model.NameCode;
import app.model6.ClaimDetail;
import app.trf.attachment.CheckRowAdapter;
import selectedValues.ResponseListener2;

import android.app.AlertDialog;
import android.content.res.ColorStateList;
import android.text.InputType;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds no data of its own: every result is written into the activity, so this listener and the
 * screen's other listeners share the same lists and views.
 */
public final class ERSEmployeeEditSavedResponseListener implements ResponseListener2 {

    /**
     * Picks the branch in both callbacks: 0, 1 and 2 have their own handling, and any other value
     * falls through to the expense-type menu in onResponse.
     */
    public final int selector;
    /**
     * Owner of every list, view and color this listener reads or replaces; it is also the context
     * for the dialogs, toasts and menus it creates.
     */
    public final ERSEmployeeEditSavedActivity activity;

    public ERSEmployeeEditSavedResponseListener(ERSEmployeeEditSavedActivity activity, int selector) {this.activity = activity; this.selector = selector;}

    /**
     * Each selector shows the error text as a long toast. Only selector 2 does more, because only
     * that request turns on the pull-to-refresh spinner.
     */
    @Override
    public void onError(String error, String type){
        switch (selector) {
            case 0:
                String message1 = error;
                Toast.makeText(activity.getApplicationContext(), message1, Toast.LENGTH_LONG).show();
                break;

            case 1:
                String message2 = error;
                Toast.makeText(activity.getApplicationContext(), message2, Toast.LENGTH_LONG).show();
                break;

            case 2:
                String message3 = error;
                Toast.makeText(activity.getApplicationContext(), message3, Toast.LENGTH_LONG).show();
                // Without this the spinner would keep turning after a failed reload, since no
                // response will arrive to stop it.
                activity.swipeRefresh.setRefreshing(false);
                break;

            default:
                String message4 = error;
                Toast.makeText(activity.getApplicationContext(), message4, Toast.LENGTH_LONG).show();
                break;
        }
    }

    /**
     * Keys are read with getString and getJSONArray, which throw JSONException when a key is
     * missing, so a reply without any expected field stops the branch part-way and leaves the
     * activity's lists partly rebuilt.
     */
    @Override
    public void onResponse(JSONObject jsonObject)
            throws JSONException {
        switch (selector) {
            case 0: {
                JSONObject response_message = jsonObject.getJSONObject("authenticationResponse");
                String response_code = response_message.getString("responseCode");
                String message_body = response_message.getString("responseMessage");
                String redirect = response_message.getString("redirectScreen");

                // The code is compared as exact text, so "200" passes but a value such as "200 "
                // or a number-shaped variant would go to the failure branch.
                if(response_code.equals("200")){
                    JSONArray response_details = jsonObject.getJSONArray("requestDetails");

                    // One dialog is built per entry in requestDetails, so two entries stack two
                    // dialogs, and an empty array shows nothing even though the request succeeded.
                    for(int i = 0; i < response_details.length(); i++){
                        JSONObject object = response_details.getJSONObject(i);

                        String msg_response_code = object.getString("responseCode");
                        String msg_response_message = object.getString("responseMessage");
                        String msg_redirect_screen = object.getString("redirectScreen");

                        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
                        // Not cancelable, so back or an outside tap cannot dismiss it; only the Ok
                        // button does, which makes sure the click listener runs.
                        ab.setCancelable(false);
                        ab.setMessage(msg_response_message);
                        ab.setInverseBackgroundForced(true);
                        // The option number 5 and this entry's redirect screen are handed to the
                        // click listener, which decides what happens after Ok; case 1 passes 6
                        // instead.
                        ab.setPositiveButton("Ok", new DialogOptionClickListener(5, this, msg_redirect_screen));
                        AlertDialog ad = ab.create();
                        ad.show();
                    }
                }else{
                    // Failure path shared by every branch: the top-level message is shown, and
                    // only a redirect of exactly "Login" ends the session.
                    Toast.makeText(activity.getApplicationContext(), message_body, Toast.LENGTH_LONG).show();

                    if(redirect.equals("Login")){
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }

            // Same handling as selector 0; the only difference is the option number 6 given to the
            // dialog's click listener.
            case 1: {
                JSONObject response_message_2 = jsonObject.getJSONObject("authenticationResponse");
                String response_code_2 = response_message_2.getString("responseCode");
                String message_body_2 = response_message_2.getString("responseMessage");
                String redirect_2 = response_message_2.getString("redirectScreen");

                if(response_code_2.equals("200")){
                    JSONArray response_details = jsonObject.getJSONArray("requestDetails");

                    for(int i = 0; i < response_details.length(); i++){
                        JSONObject object = response_details.getJSONObject(i);

                        String msg_response_code = object.getString("responseCode");
                        String msg_response_message = object.getString("responseMessage");
                        String msg_redirect_screen = object.getString("redirectScreen");

                        AlertDialog.Builder ab = new AlertDialog.Builder(activity);
                        ab.setCancelable(false);
                        ab.setMessage(msg_response_message);
                        ab.setInverseBackgroundForced(true);
                        ab.setPositiveButton("Ok", new DialogOptionClickListener(6, this, msg_redirect_screen));
                        AlertDialog ad = ab.create();
                        ad.show();
                    }
                }else{
                    Toast.makeText(activity.getApplicationContext(), message_body_2, Toast.LENGTH_LONG).show();

                    if(redirect_2.equals("Login")){
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }

            case 2: {
                JSONObject response_message_3 = jsonObject.getJSONObject("authenticationResponse");
                String response_code_3 = response_message_3.getString("responseCode");
                String message_body_3 = response_message_3.getString("responseMessage");
                String redirect_3 = response_message_3.getString("redirectScreen");

                // Stopped before the code check so the spinner ends on both a successful and a
                // rejected reload.
                activity.swipeRefresh.setRefreshing(false);

                if(response_code_3.equals("200")){
                    // The six collections are emptied only on success, so a reload replaces
                    // earlier rows instead of appending, and a rejected reload leaves the previous
                    // data on screen.
                    activity.recordItems.clear();
                    activity.recordList.clear();
                    activity.tempList.clear();
                    activity.cacheList.clear();
                    activity.selectedList.clear();
                    activity.filteredList.clear();
                    JSONObject response_details = jsonObject.getJSONObject("requestDetails");

                    JSONArray response_header = response_details.getJSONArray("claimHeader");
                    for(int i = 0; i < response_header.length(); i++){
                        JSONObject object = response_header.getJSONObject(i);

                        String header_config = object.getString("headerConfig");
                        String object_text = object.getString("disclaimer");
                        // Overwritten for every header object, so the disclaimer of the last
                        // header wins; the literal text "null" is stored as an empty message.
                        activity.submitMessage = object_text.equals("null") ? "" : object_text;

                        // entries are separated by "‡", each entry holds label and value split by "¥"
                        String[] configSeparated = header_config.split("‡");
                        for(int k = 0; k < configSeparated.length; k++){
                            // Java's split drops trailing empty strings, so "Amount¥120" gives
                            // ["Amount", "120"], but "Amount¥" and "Amount" both give a single
                            // element.
                            String[] mapLength = configSeparated[k].split("¥");

                            // A one-element entry makes mapLength[1] throw, the catch prints the
                            // trace and that entry is skipped; extra parts are ignored, so "A¥B¥C"
                            // stores label "A" and value "B".
                            try{
                                String label = mapLength[0];
                                String value = mapLength[1];

                                NameCode nameCode = new NameCode();
                                nameCode.name = label;
                                nameCode.code = value;
                                activity.recordList.add(nameCode);
                            }catch(Exception e){
                                e.printStackTrace();
                            }
                        }
                    }

                    JSONArray response_data = response_details.getJSONArray("claimData");
                    for(int i = 0; i < response_data.length(); i++){
                        JSONObject object = response_data.getJSONObject(i);

                        // Each value is trimmed before the "null" check below, so " null " is also
                        // turned into an empty string.
                        String s_EMPLOYEE_ID = object.getString("n_EMPLOYEE_ID").trim();
                        String claimNo = object.getString("claimNo").trim();
                        String expenseHeader = object.getString("expenseHeader").trim();
                        String claimAmount = object.getString("claimAmount").trim();
                        String remarks = object.getString("remarks").trim();
                        String n_ERS_ENTRY_ID = object.getString("n_ERS_ENTRY_ID").trim();
                        String n_EXPENSE_ID = object.getString("n_EXPENSE_ID").trim();
                        String n_SECTOR_ID = object.getString("n_SECTOR_ID").trim();
                        String s_FINAL_SUBMIT = object.getString("s_FINAL_SUBMIT").trim();
                        String claimHeader = object.getString("claimHeader").trim();
                        String d_SUBMIT_DATE = object.getString("d_SUBMIT_DATE").trim();
                        String n_TRF_CLAIM_ID = object.getString("n_TRF_CLAIM_ID").trim();
                        String fileName1 = object.getString("filE_NAME1").trim();
                        String fileName2 = object.getString("filE_NAME2").trim();
                        String fileName3 = object.getString("filE_NAME3").trim();
                        String fileName4 = object.getString("filE_NAME4").trim();
                        String fileName5 = object.getString("filE_NAME5").trim();
                        String filePath1 = object.getString("filepatH1").trim();
                        String filePath2 = object.getString("filepatH2").trim();
                        String filePath3 = object.getString("filepatH3").trim();
                        String filePath4 = object.getString("filepatH4").trim();
                        String filePath5 = object.getString("filepatH5").trim();

                        // The entry type is optional in the row: the has check avoids the
                        // exception getString would throw, and a missing key gives an empty type.
                        String entryType = object.has("s_ENTRY_TYPE") ? object.getString("s_ENTRY_TYPE").trim() : "";
                        entryType = entryType.equals("null") ? "" : entryType;

                        s_EMPLOYEE_ID = s_EMPLOYEE_ID.equals("null") ? "" : s_EMPLOYEE_ID;
                        claimNo = claimNo.equals("null") ? "" : claimNo;
                        expenseHeader = expenseHeader.equals("null") ? "" : expenseHeader;
                        claimAmount = claimAmount.equals("null") ? "" : claimAmount;
                        remarks = remarks.equals("null") ? "" : remarks;
                        n_ERS_ENTRY_ID = n_ERS_ENTRY_ID.equals("null") ? "" : n_ERS_ENTRY_ID;
                        n_EXPENSE_ID = n_EXPENSE_ID.equals("null") ? "" : n_EXPENSE_ID;
                        n_SECTOR_ID = n_SECTOR_ID.equals("null") ? "" : n_SECTOR_ID;
                        s_FINAL_SUBMIT = s_FINAL_SUBMIT.equals("null") ? "" : s_FINAL_SUBMIT;
                        claimHeader = claimHeader.equals("null") ? "" : claimHeader;
                        d_SUBMIT_DATE = d_SUBMIT_DATE.equals("null") ? "" : d_SUBMIT_DATE;
                        n_TRF_CLAIM_ID = n_TRF_CLAIM_ID.equals("null") ? "" : n_TRF_CLAIM_ID;
                        fileName1 = fileName1.equals("null") ? "" : fileName1;
                        fileName2 = fileName2.equals("null") ? "" : fileName2;
                        fileName3 = fileName3.equals("null") ? "" : fileName3;
                        fileName4 = fileName4.equals("null") ? "" : fileName4;
                        fileName5 = fileName5.equals("null") ? "" : fileName5;
                        filePath1 = filePath1.equals("null") ? "" : filePath1;
                        filePath2 = filePath2.equals("null") ? "" : filePath2;
                        filePath3 = filePath3.equals("null") ? "" : filePath3;
                        filePath4 = filePath4.equals("null") ? "" : filePath4;
                        filePath5 = filePath5.equals("null") ? "" : filePath5;

                        // Reassigned for every row, so the last row's claim header becomes the
                        // screen title; with no rows, expenseHeader keeps whatever it held before.
                        activity.expenseHeader = claimHeader;
                        ClaimDetail claimDetail = new ClaimDetail();
                        claimDetail.claimNo = claimNo;
                        claimDetail.name = expenseHeader;
                        claimDetail.entryId = n_ERS_ENTRY_ID;
                        claimDetail.expenseId = n_EXPENSE_ID;
                        claimDetail.claimHeader = claimHeader;
                        // The five file names and five paths are paired by position, so
                        // detailLabel3 and detailValue3 describe the same attachment.
                        claimDetail.detailLabel1 = fileName1;
                        claimDetail.detailLabel2 = fileName2;
                        claimDetail.detailLabel3 = fileName3;
                        claimDetail.detailLabel4 = fileName4;
                        claimDetail.detailLabel5 = fileName5;
                        claimDetail.detailValue1 = filePath1;
                        claimDetail.detailValue2 = filePath2;
                        claimDetail.detailValue3 = filePath3;
                        claimDetail.detailValue4 = filePath4;
                        claimDetail.detailValue5 = filePath5;
                        claimDetail.type = entryType;
                        activity.recordItems.add(claimDetail);
                        // tempList is appended in step with recordItems after both were cleared,
                        // so index i in either list refers to the same claim row.
                        activity.tempList.add(new JsonWrapper(object));
                    }

                    activity.titleText.setText(activity.expenseHeader);
                    // The adapter's fields are assigned after construction; it reads rows, labels
                    // and raw JSON from the activity's own lists, not copies.
                    CheckRowAdapter adapter = new CheckRowAdapter(activity, R.layout.preview_row_multiple, activity.recordItems);
                    adapter.checkedStates = new ArrayList();
                    adapter.layoutRes = R.layout.preview_row_multiple;
                    adapter.context = activity;
                    adapter.rows = activity.recordItems;
                    adapter.position = activity.selectedPosition;
                    adapter.title = activity.expenseMasterId;
                    adapter.labels = activity.recordList;
                    adapter.jsonItems = activity.tempList;
                    adapter.listView = activity.listView;
                    // every row starts unchecked
                    for(int i = 0; i < activity.recordItems.size(); i++){
                        // Indexes rise from 0 in order, so each add lands at the end and
                        // checkedStates ends with exactly one false per row, matching rows by
                        // position.
                        adapter.checkedStates.add(i, Boolean.FALSE);
                    }
                    adapter.actionBar = activity.popupWindow;
                    activity.listView.setAdapter(adapter);

                    // Cleared here, not with the other lists above, because it is filled only from
                    // ersClaimInfo.
                    activity.expenseItems.clear();
                    JSONArray claim_info = jsonObject.getJSONArray("ersClaimInfo");
                    for(int i = 0; i < claim_info.length(); i++){
                        JSONObject object = claim_info.getJSONObject(i);

                        String displayValue = object.getString("displayValue").trim();
                        String displayText = object.getString("displayText").trim();
                        String expIcon = object.getString("expIcon").trim();
                        String editable = object.getString("editable").trim();
                        String shortCode = object.getString("shortCode").trim();
                        String formula = object.getString("formula").trim();
                        String proc_formula = object.getString("proC_FORMULA").trim();
                        String maxent_value = object.getString("maxentryValue").trim();

                        displayValue = displayValue.equals("null") ? "" : displayValue;
                        displayText = displayText.equals("null") ? "" : displayText;
                        expIcon = expIcon.equals("null") ? "" : expIcon;
                        editable = editable.equals("null") ? "" : editable;
                        shortCode = shortCode.equals("null") ? "" : shortCode;
                        formula = formula.equals("null") ? "" : formula;
                        proc_formula = proc_formula.equals("null") ? "" : proc_formula;
                        maxent_value = maxent_value.equals("null") ? "" : maxent_value;
                        ClaimInfoItem claimInfoItem = new ClaimInfoItem();
                        claimInfoItem.displayText = displayText;
                        claimInfoItem.displayValue = displayValue;
                        claimInfoItem.expIcon = expIcon;
                        claimInfoItem.editable = editable;
                        claimInfoItem.shortCode = shortCode;
                        claimInfoItem.formula = formula;
                        claimInfoItem.procFormula = proc_formula;
                        claimInfoItem.maxEntryValue = maxent_value;
                        activity.expenseItems.add(claimInfoItem);
                    }

                    // Removing the old rows first keeps a reload from showing the summary twice.
                    activity.rowContainer.removeAllViews();
                    for(int i = 0; i < activity.expenseItems.size(); i++){
                        // Rows are inflated in expenseItems order, so row i of rowContainer shows
                        // expenseItems item i.
                        View row = activity.inflater.inflate(R.layout.layout_preview_expense_list, activity.rowContainer, false);

                        TextView textView = row.findViewById(R.id.textView_previewExpenseLabel);
                        TextView textView2 = row.findViewById(R.id.textView_previewExpenseValue);
                        EditText editText = row.findViewById(R.id.editText_previewExpenseValue);

                        textView.setText(activity.expenseItems.get(i).displayText);
                        textView2.setText(activity.expenseItems.get(i).displayValue);
                        editText.setText(activity.expenseItems.get(i).displayValue);

                        // Both the text view and the edit text already hold the same value, so
                        // switching visibility shows the same text in an editable field; any value
                        // other than "Y", including an empty one, keeps the row read-only.
                        if(activity.expenseItems.get(i).editable.equals("Y")){
                            textView2.setVisibility(View.GONE);
                            editText.setVisibility(View.VISIBLE);

                            // A watcher is attached only to rows that are both editable and marked
                            // for formula processing; it gets the row index i so it can find this
                            // row's item.
                            if(activity.expenseItems.get(i).procFormula.equals("Y")){
                                editText.addTextChangedListener(new EditTextWatcher(activity, i, editText));
                            }
                        }

                        AppCompatImageView imageView = row.findViewById(R.id.imageView_previewExpenseIcon);
                        final String icon = activity.expenseItems.get(i).expIcon;
                        // Icon names are matched exactly; an unknown or empty name falls back to
                        // the amount icon, so every row has an image.
                        if(icon.equals("IcnExpAmount")){
                            imageView.setBackgroundResource(R.drawable.icn_exp_amount);
                        }else if(icon.equals("IcnAdvanceRec")){
                            imageView.setBackgroundResource(R.drawable.icn_advance_rec);
                        }else if(icon.equals("IcnPayabletoComp")){
                            imageView.setBackgroundResource(R.drawable.icn_payableto_comp);
                        }else if(icon.equals("IcnPayabletoEmp")){
                            imageView.setBackgroundResource(R.drawable.icn_payable_emp);
                        }else{
                            imageView.setBackgroundResource(R.drawable.icn_exp_amount);
                        }

                        activity.rowContainer.addView(row);
                    }

                    // Each object in ersApproverInfo becomes one approver group with its own
                    // picker in the bottom bar.
                    JSONArray approver_details = jsonObject.getJSONArray("ersApproverInfo");
                    for(int i = 0; i < approver_details.length(); i++){
                        JSONObject object = approver_details.getJSONObject(i);

                        String seq = object.getString("seq").trim();
                        String display_text = object.getString("displayText").trim();

                        seq = seq.equals("null") ? "" : seq;
                        display_text = display_text.equals("null") ? "" : display_text;

                        ArrayList<ApproverItem> approverItems = new ArrayList<>();
                        JSONArray lists = object.getJSONArray("approverList");

                        // savedList holds the approver names in the same order as approverItems,
                        // so a picked position means the same approver in both.
                        ArrayList<String> savedList = new ArrayList<>();
                        for(int j = 0; j < lists.length(); j++){
                            JSONObject jsonObject1 = lists.getJSONObject(j);

                            String approverName = jsonObject1.getString("approverName").trim();
                            String approverId = jsonObject1.getString("approverId").trim();
                            String relationship = jsonObject1.getString("relationship").trim();
                            String orderBy = jsonObject1.getString("orderBy").trim();
                            String startBand = jsonObject1.getString("startBand").trim();

                            approverName = approverName.equals("null") ? "" : approverName;
                            approverId = approverId.equals("null") ? "" : approverId;
                            relationship = relationship.equals("null") ? "" : relationship;
                            orderBy = orderBy.equals("null") ? "" : orderBy;
                            startBand = startBand.equals("null") ? "" : startBand;

                            savedList.add(approverName);
                            approverItems.add(new ApproverItem(approverName, approverId));
                        }

                        // filteredList, selectedList and cacheList each gain one entry per group
                        // here, so index i names the same group in all three; a selection of 0
                        // means the first approver.
                        activity.filteredList.add(savedList);
                        activity.selectedList.add(0);
                        activity.cacheList.add(new GroupedItems(seq, display_text, approverItems));
                    }

                    // Old pickers are removed so a reload leaves exactly one picker per approver
                    // group.
                    activity.bottomBar.removeAllViews();
                    for(int i = 0; i < activity.cacheList.size(); i++){
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                        TextInputLayout textInputLayout = new TextInputLayout(activity, null);
                        textInputLayout.setLayoutParams(layoutParams);

                        EditText editText = new EditText(activity);
                        LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        editText.setLayoutParams(textParams);
                        editText.setTextSize(16);
                        editText.setHint(activity.cacheList.get(i).subtitle);
                        editText.setHintTextColor(activity.primaryColor);
                        editText.setTextColor(activity.secondaryColor);
                        // The shown name is the approver at the saved position, 0 on a fresh load;
                        // each group needs at least one approver, since an empty approverList
                        // makes this lookup throw IndexOutOfBoundsException.
                        int selectedId = activity.selectedList.get(i);
                        editText.setText(((ApproverItem) activity.cacheList.get(i).items.get(selectedId)).approverName);
                        editText.setLines(1);
                        editText.setMaxLines(1);
                        // A generated id gives each dynamically created field an id that does not
                        // clash with the other pickers.
                        editText.setId(View.generateViewId());
                        // Not focusable, no cursor and TYPE_NULL input keep the soft keyboard
                        // away, so the value changes only through the touch listener given the
                        // group index i.
                        editText.setFocusable(false);
                        editText.setCursorVisible(false);
                        editText.setInputType(InputType.TYPE_NULL);
                        editText.setOnTouchListener(new PickerTouchListener2(i, 0, activity));
                        editText.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.icn_list_down_24, 0);

                        textInputLayout.addView(editText, textParams);

                        // getEditText returns the field added just above, so the underline tint is
                        // applied to this picker.
                        textInputLayout.getEditText().setBackgroundTintList(ColorStateList.valueOf(activity.tertiaryColor));
                        activity.bottomBar.addView(textInputLayout);
                        layoutParams.setMargins(20, 40, 20, 0);
                    }
                }else{
                    Toast.makeText(activity.getApplicationContext(), message_body_3, Toast.LENGTH_LONG).show();

                    if(redirect_3.equals("Login")){
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }

            // Any selector other than 0, 1 or 2 treats the reply as a list of expense types for
            // the add button's menu.
            default: {
                JSONObject response_message = jsonObject.getJSONObject("authenticationResponse");
                String response_code = response_message.getString("responseCode");
                String message_body = response_message.getString("responseMessage");
                String redirect = response_message.getString("redirectScreen");
                // Cleared before the code check, so a rejected reply leaves the expense list empty
                // rather than holding the old types.
                activity.expenseList.clear();

                if(response_code.equals("200")){
                    JSONArray details = jsonObject.getJSONArray("requestDetails");

                    for(int i = 0; i < details.length(); i++){
                        JSONObject object = details.getJSONObject(i);
                        // All seven keys must be present because getString throws when one is
                        // missing, even though only the id, entry type and description are stored.
                        String s_EXPENSE_ID = object.getString("n_EXPENSE_ID");
                        String s_ENTRY_TYPE = object.getString("s_ENTRY_TYPE");
                        String s_TOOLTIP_TEXT = object.getString("s_TOOLTIP_TEXT");
                        String s_AUTOAPPROVAL = object.getString("s_AUTOAPPROVAL");
                        String s_DESCRIPTION = object.getString("s_DESCRIPTION");
                        String s_FIELD_VALUE = object.getString("s_FIELD_VALUE");
                        String s_FIELD_TEXT = object.getString("s_FIELD_TEXT");

                        // The expense id goes in label, the entry type in value and the
                        // description in hint, and hint is the text the menu shows.
                        LabeledValues labeledValues = new LabeledValues();
                        labeledValues.label = s_EXPENSE_ID;
                        labeledValues.value = s_ENTRY_TYPE;
                        labeledValues.hint = s_DESCRIPTION;
                        activity.expenseList.add(labeledValues);
                    }

                    // The menu is rebuilt on every reply and anchored to the add button with the
                    // screen's menu style.
                    activity.popupMenu = new PopupMenu(activity, activity.fabAdd, 8, R.style.MenuStyle, R.style.MenuStyle);
                    // Items are added in expenseList order, so a menu item's position matches the
                    // index of its entry in expenseList.
                    for(int i = 0; i < activity.expenseList.size(); i++){
                        activity.popupMenu.getMenu().add(activity.expenseList.get(i).hint);
                    }
                    // The click listener gets this listener, through which it can reach the
                    // activity and its expenseList.
                    activity.popupMenu.setOnMenuItemClickListener(new ExpenseMenuItemClickListener(this));
                    // Shown at once, so the menu opens as soon as the expense types arrive.
                    activity.popupMenu.show();
                }else{
                    Toast.makeText(activity.getApplicationContext(), message_body, Toast.LENGTH_LONG).show();

                    if(redirect.equals("Login")){
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
        }
    }
}
