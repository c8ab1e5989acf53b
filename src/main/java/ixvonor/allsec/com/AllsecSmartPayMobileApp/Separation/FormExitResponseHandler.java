/*
 * Processes the server replies raised while the exit form in FormExitEntry is checked and
 * submitted. Kind 0 handles one formula result: "0" advances textPairIndex and either checks the
 * next formula or submits the form, and "1" shows the mode text in a dialog. Kind 1 handles the
 * submit result. It shows a popup message, returns to the dashboard, or reopens the entry screen.
 * Any other kind fills matching DB dropdown fields from option rows, then requests the next entry
 * of dbOptionRecords, so those options load one record per reply. Kinds 0 and 1 read lower
 * camel-case keys, the default kind upper-case ones. A code other than "200" shows the message and
 * logs out on a "Login" redirect.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.DialogClickHandler;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.leave.models.FileAttachment;
import app.leave.models.PendingItemGroup;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class FormExitResponseHandler implements selectedValues.ResponseListener2 {
    public final FormExitEntry activity;
    public final String key;
    public final String mode;
    public final int kind;

    public FormExitResponseHandler(FormExitEntry activity, String key, String mode, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.key = key;
        this.mode = mode;
    }

    @Override
    public void onError(String error, String errorTitle) {
        // Only kinds 0 and 1 show a toast. An error for any other kind is not displayed.
        switch (kind) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            case 1:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0: {
                JSONObject authResp = response.getJSONObject("authenticationResponse");
                String code = authResp.getString("responseCode");
                String msg = authResp.getString("responseMessage");
                String redirect = authResp.getString("redirectScreen");
                if (code.equals("200")) {
                    JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("table");
                    // With an empty table neither submitFormula nor submitExitForm runs.
                    if (rows.length() > 0) {
                        String formulaValue = rows.getJSONObject(0).getString("formulaValue");
                        // A formulaValue other than "0" or "1" leaves the form where it is.
                        if (formulaValue.equals("0")) {
                            // The index is stored before the bound check, so after submission it
                            // equals textPairs.size().
                            int i = activity.textPairIndex + 1;
                            activity.textPairIndex = i;
                            // Example: with three pairs and textPairIndex 1, i becomes 2 and
                            // submitFormula runs for the last pair. The next "0" makes it 3, and
                            // submitExitForm runs.
                            if (i < activity.textPairs.size()) {
                                activity.submitFormula(key);
                            } else {
                                activity.submitExitForm(key);
                            }
                        } else if (formulaValue.equals("1")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            // In this kind, mode supplies the dialog's message text.
                            builder.setMessage(mode);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok",
                                    new DialogClickHandler(19, this));
                            builder.create().show();
                        }
                    }
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) new SlidingDrawer().userLogout(activity);
                }
                break;
            }
            case 1: {
                JSONObject authResp = response.getJSONObject("authenticationResponse");
                String code = authResp.getString("responseCode");
                String msg = authResp.getString("responseMessage");
                String redirect = authResp.getString("redirectScreen");
                if (code.equals("200")) {
                    JSONArray rows = response.getJSONObject("requestDetails").getJSONArray("tblResult");
                    if (rows.length() > 0) {
                        JSONObject row = rows.getJSONObject(0);
                        // The message is trimmed, so a whitespace-only msg counts as empty.
                        String popupMsg = row.getString("msg").trim();
                        String redirectToDashboard = row.getString("redirecT_TO_DASHBOARD");
                        row.getString("emaiL_TEMPLATE_NAMES");
                        // A non-empty message takes precedence. The dashboard and entry-screen
                        // branches run only when msg is empty.
                        if (!popupMsg.equals("")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setMessage(popupMsg);
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok",
                                    new DialogClickHandler(20, this));
                            builder.create().show();
                        } else if (redirectToDashboard.equals("1")) {
                            // key is used as the name of the action in the success toast.
                            Toast.makeText(activity, key + "  was successful",
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity,
                                    SeparationTabsDashboardActivity.class);
                            // The form's stageId and flowType are passed under the keys
                            // "stagingID" and "flowType".
                            intent.putExtra("stagingID", activity.stageId);
                            intent.putExtra("flowType", activity.flowType);
                            activity.startActivity(intent);
                        } else {
                            // In mode "W", exitId is reset to "0" before the entry screen is
                            // reopened.
                            if (mode.equals("W")) activity.exitId = "0";
                            Toast.makeText(activity, key + "  was successful",
                                    Toast.LENGTH_SHORT).show();
                            Intent intent = new Intent(activity, FormExitEntry.class);
                            intent.putExtra("stagingID", activity.stageId);
                            intent.putExtra("flowType", activity.flowType);
                            // The current description text is passed back trimmed, under
                            // "link_description".
                            intent.putExtra("link_description", activity.descriptionView.getText().toString().trim());
                            activity.startActivity(intent);
                        }
                    }
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) new SlidingDrawer().userLogout(activity);
                }
                break;
            }
            default: {
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String code = authResp.getString("ResponseCode");
                String msg = authResp.getString("ResponseMessage");
                String redirect = authResp.getString("RedirectScreen");
                if (code.equals("200")) {
                    JSONObject reqDetails = response.getJSONObject("RequestDetails");
                    if (reqDetails.has("Table")) {
                        JSONArray rows = reqDetails.getJSONArray("Table");
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject obj = rows.getJSONObject(i);
                            // The mixed-case keys are read first, and the upper-case VALUEFIELD
                            // and TEXTFIELD override them when present. A row with neither pair
                            // gets empty strings.
                            String valueField = obj.has("ValueField") ? obj.getString("ValueField").trim() : "";
                            String textField = obj.has("TextField") ? obj.getString("TextField").trim() : "";
                            if (obj.has("VALUEFIELD")) valueField = obj.getString("VALUEFIELD").trim();
                            if (obj.has("TEXTFIELD")) textField = obj.getString("TEXTFIELD").trim();
                            // sectionGroups, fieldViews and fieldValues are indexed in parallel.
                            // Item m of group l matches fieldViews.get(l).get(m) and
                            // fieldValues.get(l).get(m).
                            for (int l = 0; l < activity.sectionGroups.size(); l++) {
                                for (int m = 0; m < ((PendingItemGroup) activity.sectionGroups.get(l)).items.size(); m++) {
                                    FileAttachment field = (FileAttachment) ((PendingItemGroup) activity.sectionGroups.get(l)).items.get(m);
                                    // each field definition holds 27 attributes separated by the yen sign
                                    String[] parts = field.name.split("\\¥", -1);
                                    // The parts are taken by position. A name with fewer than 27
                                    // pieces throws ArrayIndexOutOfBoundsException here, before
                                    // the type check.
                                    String stageID = parts[0]; String stageDesc = parts[1]; String badgeColor = parts[2];
                                    String fieldType = parts[3]; String fieldNo = parts[4]; String fieldCaption = parts[5];
                                    String fieldHeader = parts[6]; String fieldFormat = parts[7]; String fieldVal = parts[8];
                                    String maxLength = parts[9]; String enableParam = parts[10]; String FirstWithText = parts[11];
                                    String SecondWithText = parts[12]; String ThirdWithText = parts[13]; String Udfsource = parts[14];
                                    String UDFKeyColumn = parts[15]; String UDFSelection = parts[16]; String UDFOrderByColums = parts[17];
                                    String UDFSourceName = parts[18]; String UDFPopupId = parts[19]; String UDFColumns = parts[20];
                                    String UDFTableCaption = parts[21]; String UDFRequiareQuesryString = parts[22]; String UDFLinksFields = parts[23];
                                    String UDFPopupTitle = parts[24]; String UDFIsMultiSelect = parts[25]; String UDFCallBackFunction = parts[26];
                                    View fv = (View) ((ArrayList) activity.fieldViews.get(l)).get(m);
                                    // A field matches when its second attribute equals key and its
                                    // type is exactly "DROPDOWNLIST:DB".
                                    if (field.name.split("\\¥", -1)[1].equals(key) && fieldType.equals("DROPDOWNLIST:DB")) {
                                        // Only EditText views are updated. A matching field shown
                                        // by another view type is passed over.
                                        if (fv instanceof EditText) {
                                            TextView tv = (TextView) fv;
                                            // Text and stored value change only for the option
                                            // whose value equals mode. Linked fields, the
                                            // multi-select callback and refreshFieldStates run once for
                                            // every option row on a matching field.
                                            if (mode.equals(valueField)) tv.setText(textField);
                                            if (mode.equals(valueField))
                                                ((ArrayList) activity.fieldValues.get(l)).set(m, valueField);
                                            if (!UDFLinksFields.equals(""))
                                                activity.loadAttributeIds(UDFLinksFields);
                                            if (UDFIsMultiSelect.equals("1"))
                                                activity.clearDependentFields(UDFCallBackFunction, valueField);
                                            activity.refreshFieldStates();
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // The counter advances once per reply, whether or not Table was present.
                    // Example: with two records and index 0, it becomes 1 and fetchDbOptions runs.
                    // The next reply makes it 2, and the chain ends. A non-"200" reply does not
                    // advance it, so the chain stops there.
                    activity.dbOptionIndex = activity.dbOptionIndex + 1;
                    if (activity.dbOptionIndex < activity.dbOptionRecords.size()) {
                        activity.fetchDbOptions();
                    }
                } else {
                    Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
                    if (redirect.equals("Login")) new SlidingDrawer().userLogout(activity);
                }
                break;
            }
        }
    }
}
