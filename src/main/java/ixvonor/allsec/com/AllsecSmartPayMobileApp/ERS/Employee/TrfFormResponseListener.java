/*
 * Handles server replies for the TRF expense form of ERS_TRF_Employee_Dynamic_Form_Activity in two
 * modes. Any mode other than 0 handles a formula reply. It writes the returned values into
 * matching input views and rebuilds attributeEntries. It then either asks for a validate-and-save
 * round or, for 'validateandsave', checks mandatory fields, attachments and flagged attributes
 * before posting the claim with a new mode-0 listener. Mode 0 handles that submission reply: it
 * stores the claim id and shows a dialog. Both modes toast server errors and log out when the
 * redirect is Login.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import selectedValues.ResponseListener2;
import com.google.android.material.datepicker.FormHelper;
import common.AppConstants;
import app.network2.ApiClient;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class TrfFormResponseListener implements ResponseListener2 {
    public final ERS_TRF_Employee_Dynamic_Form_Activity activity;
    /**
     * Follow-up action for a formula reply, either 'caluculateandsave' or 'validateandsave'; mode
     * 0 never reads it.
     */
    public final String action;
    /**
     * 0 selects submission-reply handling; any other value selects formula-reply handling, in both
     * onError and onResponse.
     */
    public final int mode;

    public TrfFormResponseListener(
            ERS_TRF_Employee_Dynamic_Form_Activity ers_trf_employee_dynamic_form_activity,
            String str, int mode) {
        this.mode = mode;
        this.activity = ers_trf_employee_dynamic_form_activity;
        this.action = str;
    }

    @Override
    public final void onError(String message, String detail) {
        // Both branches show the same long toast with the message; detail is not used.
        switch (this.mode) {
            case 0:
                Context applicationContext = this.activity.getApplicationContext();
                Toast.makeText(applicationContext, message, Toast.LENGTH_LONG).show();
                return;
            default:
                Context applicationContext2 = this.activity.getApplicationContext();
                Toast.makeText(applicationContext2, message, Toast.LENGTH_LONG).show();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (this.mode) {
            case 0: {
                // JSONObject.getJSONObject and getString throw JSONException when a key is
                // missing, and that exception propagates out of onResponse.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Only the string '200' counts as success; any other code falls through to the
                // toast and the possible logout below.
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    // One dialog is built per detail, so several details stack several dialogs.
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        // Each detail overwrites claimId, so when there are several details the
                        // last one's claim id is kept.
                        this.activity.claimId = detail.getString("claimId");
                        // These values are discarded, but getString still throws if the key is
                        // absent, so the reply must carry them.
                        detail.getString("sectorId");
                        detail.getString("n_RESPONSE_CODE");
                        String message = detail.getString("vC_RESPONSE_MESSAGE");
                        detail.getString("vC_RESPONSE_DESC");
                        String nextScreen = detail.getString("vC_REDIRECT_SCREEN");
                        // A 'Dashboard' redirect gets a dialog that cannot be cancelled, so its Ok
                        // button (ExpenseDialogClickListener mode 0) is the only way out. Other
                        // redirects get a cancelable dialog that uses mode 1.
                        if (nextScreen.equals("Dashboard")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                            builder.setCancelable(false);
                            builder.setMessage(message);
                            builder.setInverseBackgroundForced(false);
                            builder.setPositiveButton("Ok", new ExpenseDialogClickListener(this, 0));
                            builder.create().show();
                        } else {
                            AlertDialog.Builder builder2 = new AlertDialog.Builder(this.activity);
                            builder2.setCancelable(true);
                            builder2.setMessage(message);
                            builder2.setInverseBackgroundForced(true);
                            builder2.setPositiveButton("Ok", new ExpenseDialogClickListener(this, 1));
                            builder2.create().show();
                        }
                    }
                    return;
                }
                Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                // Only a 'Login' redirect logs the user out; any other redirect just leaves the
                // toast shown.
                if (redirectScreen.equals("Login")) {
                    new SlidingDrawer().userLogout(this.activity);
                    return;
                }
                return;
            }
            default: {
                // Same envelope as mode 0: authenticationResponse carries the code, the message
                // and the redirect target.
                JSONObject authResponse = response.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // Cleared before the code check, so a failed reply leaves no stale formula results
                // from an earlier round.
                this.activity.attributeEntries.clear();
                if (responseCode.equals("200")) {
                    JSONArray requestDetails = response.getJSONArray("requestDetails");
                    for (int i = 0; i < requestDetails.length(); i++) {
                        JSONObject detail = requestDetails.getJSONObject(i);
                        // The id is trimmed so it can compare equal to the field id at part 9 of
                        // each definition.
                        String attributeId = detail.getString("n_ATTRIBUTE_ID").trim();
                        String formulaValue = JsonFieldHelper.getTrimmedString(detail, "s_FORMULA", "s_PROC_FORMULA");
                        // Field definitions are pipe-separated; index 9 is the attribute id, index 15 the control type.
                        for (int j = 0; j < this.activity.formFields.size(); j++) {
                            String definition = this.activity.formFields.get(j).attributeProperty;
                            // Each definition must split into at least 16 parts; nothing catches
                            // exceptions in this loop, so a shorter one throws out of onResponse.
                            String[] parts = definition.split("\\|");
                            String shortName = parts[1];
                            String fieldCode = parts[0];
                            String controlType = parts[15];
                            this.activity.formFields.get(j).getClass();
                            this.activity.formFields.get(j).getClass();
                            if (parts[9].equals(attributeId)) {
                                // Dropdowns, text boxes and text areas are all written the same
                                // way through their EditText; other control types get no new text.
                                if (!controlType.equals("DROPDOWNLIST")) {
                                    if (!controlType.equals("TEXTBOX") && !controlType.equals("TEXTAREA")) {
                                        if (controlType.equals("CHECKBOX")) {
                                            if (this.activity.inputViews.get(j) instanceof CheckBox) {
                                                ((CheckBox) this.activity.inputViews.get(j)).isChecked();
                                            }
                                        }
                                    } else if (this.activity.inputViews.get(j) instanceof EditText) {
                                        EditText editText = (EditText) this.activity.inputViews.get(j);
                                        // The watcher tw is detached before setText, so this
                                        // programmatic change does not trigger it; the second loop
                                        // below reattaches it.
                                        editText.removeTextChangedListener(this.activity.tw);
                                        editText.setText(formulaValue);
                                    }
                                } else if (this.activity.inputViews.get(j) instanceof EditText) {
                                    EditText editText = (EditText) this.activity.inputViews.get(j);
                                    editText.removeTextChangedListener(this.activity.tw);
                                    editText.setText(formulaValue);
                                }
                                // Only fields with visibility 'V' add to attributeEntries, and
                                // that list later decides whether submission is blocked.
                                if (this.activity.formFields.get(j).visibility.equals("V")) {
                                    this.activity.attributeEntries.add(new NameValuePair(attributeId, formulaValue));
                                }
                            }
                        }
                        // Runs after all writes for this detail and re-adds tw to each EditText
                        // that the first loop detached for the same attribute id.
                        for (int j = 0; j < this.activity.formFields.size(); j++) {
                            String definition = this.activity.formFields.get(j).attributeProperty;
                            String[] parts = definition.split("\\|");
                            String shortName = parts[1];
                            String fieldCode = parts[0];
                            String controlType = parts[15];
                            if (parts[9].equals(attributeId)) {
                                if (controlType.equals("DROPDOWNLIST") || controlType.equals("TEXTBOX") || controlType.equals("TEXTAREA")) {
                                    if (this.activity.inputViews.get(j) instanceof EditText) {
                                        ((EditText) this.activity.inputViews.get(j)).addTextChangedListener(this.activity.tw);
                                    }
                                }
                            }
                        }
                    }
                    // The flag is reset once the reply is processed, here on success and in the
                    // failure branch below.
                    this.activity.formulaSent = false;
                    // 'caluculateandsave' asks the activity to submit formulas again with
                    // 'validateandsave' and stops; only 'validateandsave' goes on to validate and
                    // post.
                    if (this.action.equals("caluculateandsave")) {
                        this.activity.submitFormulas("validateandsave");
                        return;
                    } else if (this.action.equals("validateandsave")) {
                        // allFilled records an empty mandatory field. allSelected records a
                        // dropdown whose text still equals its placeholder (part 4); for example,
                        // an untouched mandatory DROPDOWNLIST sets it false.
                        boolean allFilled = true;
                        boolean allSelected = true;
                        // Stops at the first mandatory field that is empty or still shows its placeholder.
                        for (int i = 0; i < this.activity.inputViews.size(); i++) {
                            // formFields is indexed with the same i as inputViews, so the two
                            // lists must line up position for position.
                            String definition = this.activity.formFields.get(i).attributeProperty;
                            String[] parts = definition.split("\\|");
                            try {
                                String required = parts[7];
                                String controlType = parts[15];
                                String placeholder = parts[4];
                                if (required.equals("Y") && (this.activity.inputViews.get(i) instanceof EditText)) {
                                    EditText editText = (EditText) this.activity.inputViews.get(i);
                                    if (controlType.equals("HIDDEN") || controlType.equals("TEXTBOX") || controlType.equals("TEXTAREA") || controlType.equals("DROPDOWNLIST")) {
                                        // Whitespace-only text counts as empty because the text is
                                        // trimmed before the comparison.
                                        if (editText.getText().toString().trim().equals("")) {
                                            allFilled = false;
                                            break;
                                        } else if (controlType.equals("DROPDOWNLIST") && editText.getText().toString().trim().equals(placeholder)) {
                                            allSelected = false;
                                            break;
                                        }
                                    }
                                }
                            } catch (Exception e) {
                                // A malformed definition, such as one with fewer than 16 parts, is
                                // logged and its field is skipped rather than failing validation.
                                e.printStackTrace();
                            }
                        }
                        String attachmentStatus = "";
                        // Attachments pass when there is no upload config, when the first config's
                        // mandatory flag is not 'Y', or when at least one attachment is selected
                        // or saved. Only fileUploads.get(0) is consulted.
                        if (this.activity.fileUploads.size() <= 0 || !this.activity.fileUploads.get(0).mandatory.equals("Y")) {
                            attachmentStatus = "Done";
                        } else if (this.activity.selectedAttachments.size() + this.activity.savedAttachments.size() != 0) {
                            attachmentStatus = "Done";
                        }
                        // Submission needs all three checks to pass. If only the attachment check
                        // fails, the field pass below finds nothing and the attachment toast is
                        // shown instead.
                        if (allFilled && allSelected && attachmentStatus.equals("Done")) {
                            // Scans for any visible attribute whose formula value is '1';
                            // noneFlagged is set only when the scan reaches the end without
                            // finding one.
                            boolean noneFlagged = false;
                            int k = 0;
                            while (true) {
                                if (k >= this.activity.attributeEntries.size()) {
                                    noneFlagged = true;
                                    break;
                                }
                                if (this.activity.attributeEntries.get(k).value.equals("1")) {
                                    break;
                                }
                                k++;
                            }
                            if (!noneFlagged) {
                                // Example: entries (12,'0') and (15,'1') give flaggedId 15. Every
                                // field whose part 9 is 15 toasts its part 10 text, and then the
                                // method returns without posting.
                                for (int m = 0; m < this.activity.attributeEntries.size(); m++) {
                                    if (this.activity.attributeEntries.get(m).value.equals("1")) {
                                        String flaggedId = this.activity.attributeEntries.get(m).name;
                                        for (int n = 0; n < this.activity.formFields.size(); n++) {
                                            String[] parts = this.activity.formFields.get(n).attributeProperty.split("\\|");
                                            String fieldId = parts[9];
                                            String errorText = parts[10];
                                            if (flaggedId.equals(fieldId)) {
                                                Toast.makeText(this.activity, errorText, Toast.LENGTH_LONG).show();
                                            }
                                        }
                                        return;
                                    }
                                }
                                return;
                            }
                            // Header text built from headerEditText is sent as expenseHeader and
                            // is also passed as the action of the mode-0 listener.
                            String header = FormHelper.buildHeader(this.activity.headerEditText);
                            String title = this.activity.getResources().getString(R.string.reim_pendingclaimsfragment_title);
                            String url = AppConstants.baseUrl + AppConstants.endpoint;
                            JSONObject request = new JSONObject();
                            JSONArray attributes = new JSONArray();
                            try {
                                // accumulate acts like put here because each key is added once;
                                // moduleId '5' and claimType 'TRF' are constant.
                                request.accumulate("moduleId", "5");
                                request.accumulate("empId", this.activity.employeeId);
                                request.accumulate("companyId", this.activity.companyId);
                                request.accumulate("trfExpenseId", this.activity.trfExpenseId);
                                request.accumulate("trfEntryId", this.activity.trfEntryId);
                                request.accumulate("trfClaimId", this.activity.trfClaimId);
                                request.accumulate("sectorId", this.activity.sectorId);
                                request.accumulate("expenseHeader", header);
                                request.accumulate("claimId", this.activity.claimId);
                                request.accumulate("userCode", this.activity.mobileUserId);
                                request.accumulate("SessionKey", this.activity.sessionKey);
                                request.accumulate("claimType", "TRF");
                                request.accumulate("ERSApprovers", new JSONArray());
                                for (int i = 0; i < this.activity.inputViews.size(); i++) {
                                    JSONObject attribute = new JSONObject();
                                    String[] parts = this.activity.formFields.get(i).attributeProperty.split("\\|");
                                    try {
                                        String fieldId = parts[9];
                                        String shortName = parts[1];
                                        String controlType = parts[15];
                                        attribute.accumulate("N_ATTRIBUTE_ID", fieldId);
                                        attribute.accumulate("S_SHOR_NAME", shortName);
                                        Object value;
                                        // Dropdowns send the entry of selectedValues at the same
                                        // index, not the displayed text.
                                        if (controlType.equals("DROPDOWNLIST")) {
                                            value = this.activity.selectedValues.get(i);
                                        } else {
                                            // A view that is not an EditText contributes an empty
                                            // string, which the next check may turn into '0'.
                                            String text = this.activity.inputViews.get(i) instanceof EditText ? ((EditText) this.activity.inputViews.get(i)).getText().toString().trim() : "";
                                            value = text;
                                            // Empty text in a field with visibility 'I' or 'N' is
                                            // sent as '0'; an empty visible field sends the empty
                                            // string.
                                            if (text.equals("") && (this.activity.formFields.get(i).visibility.equals("I") || this.activity.formFields.get(i).visibility.equals("N"))) {
                                                value = "0";
                                            }
                                        }
                                        attribute.accumulate("S_VALUE", value);
                                        attributes.put(attribute);
                                    } catch (Exception e) {
                                        // A field that fails here is logged and left out of
                                        // ERSAttributes, so that array can be shorter than
                                        // inputViews.
                                        e.printStackTrace();
                                    }
                                }
                                request.accumulate("ERSAttributes", attributes);
                                JSONArray files = new JSONArray();
                                // slNo numbers the files from 1 in selection order; only
                                // selectedAttachments are listed, not savedAttachments.
                                int slNo = 1;
                                for (int i = 0; i < this.activity.selectedAttachments.size(); i++) {
                                    JSONObject file = new JSONObject();
                                    file.accumulate("slNo", Integer.toString(slNo));
                                    file.accumulate("fileName", this.activity.selectedAttachments.get(i).code);
                                    file.accumulate("file", this.activity.selectedAttachments.get(i).type);
                                    slNo++;
                                    files.put(file);
                                }
                                request.accumulate("ERSFileList", files);
                                // The submission reply is handled by a new instance of this class
                                // in mode 0.
                                new ApiClient(this.activity).postPinChange(url, request, new TrfFormResponseListener(this.activity, header, 0));
                                return;
                            } catch (JSONException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        // Reached when validation failed: this pass repeats the checks to name the
                        // first failing field in a toast.
                        boolean toastOk = true;
                        for (int i = 0; i < this.activity.inputViews.size(); i++) {
                            String[] parts = this.activity.formFields.get(i).attributeProperty.split("\\|");
                            String message;
                            try {
                                String required = parts[7];
                                String controlType = parts[15];
                                String placeholder = parts[4];
                                String label = parts[11];
                                if (!required.equals("Y") || !(this.activity.inputViews.get(i) instanceof EditText)) {
                                    continue;
                                }
                                EditText editText = (EditText) this.activity.inputViews.get(i);
                                // Only HIDDEN, TEXTBOX, TEXTAREA and DROPDOWNLIST controls are
                                // checked, the same set as in the first validation pass.
                                if (!controlType.equals("HIDDEN") && !controlType.equals("TEXTBOX") && !controlType.equals("TEXTAREA") && !controlType.equals("DROPDOWNLIST")) {
                                    continue;
                                }
                                if (editText.getText().toString().trim().equals("")) {
                                    // Example: an empty mandatory field labelled 'Amount' in part
                                    // 11 gives 'Enter Amount'; a dropdown left on its placeholder
                                    // gives 'Select' plus its label.
                                    message = "Enter " + label;
                                } else if (controlType.equals("DROPDOWNLIST") && editText.getText().toString().trim().equals(placeholder)) {
                                    message = "Select " + label;
                                } else {
                                    continue;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                continue;
                            }
                            // The first message shown ends the method. If showing it throws,
                            // toastOk becomes false and the scan moves on to the next field.
                            try {
                                Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
                                return;
                            } catch (Exception e) {
                                toastOk = false;
                                e.printStackTrace();
                            }
                        }
                        // The attachment message appears only when no field message was shown and
                        // no toast failed, so field errors take priority.
                        if (toastOk && this.activity.fileUploads.size() > 0 && this.activity.fileUploads.get(0).mandatory.equals("Y")
                                && this.activity.selectedAttachments.size() + this.activity.savedAttachments.size() == 0) {
                            Toast.makeText(this.activity, "Please choose " + this.activity.fileUploads.get(0).label, Toast.LENGTH_LONG).show();
                            return;
                        }
                        return;
                    }
                    return;
                } else {
                    // On a non-200 reply the formula flag is still reset, and attributeEntries
                    // stays empty after the earlier clear.
                    Toast.makeText(this.activity.getApplicationContext(), responseMessage, Toast.LENGTH_LONG).show();
                    this.activity.formulaSent = false;
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                        return;
                    }
                    return;
                }
            }
        }
    }
}
