/*
 * Applies the replies of per-field requests on the exit form to the shared FormExitEntry. The
 * default kind writes the returned RESULT into every matching TEXTBOX or DATEPICKER EditText or
 * CHECKBOX Switch, then advances attributeIndex and calls submitCaptureData for the next
 * pendingAttributeIds entry. Kind 1 loads validation rules into textPairs and starts
 * submitFormula, or calls submitExitForm when there are none. Kind 0 writes formulaValue into
 * matching EditTexts and steps formulaIndex through formulaItems with processFormulas. Fields are
 * found by walking sectionGroups and fieldViews with the same group and item indices, so the two
 * lists must stay aligned.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import app.leave.models.FileAttachment;
import app.leave.models.PendingItemGroup;
import app.leave.models.TextPair3;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.widget.EditText;
import android.widget.Switch;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * fieldName identifies the field a request was made for; which part of the split name it is
 * compared with depends on kind.
 */
public final class FieldValueResponseHandler implements selectedValues.ResponseListener2 {
    public final int kind;
    public final FormExitEntry entry;
    public final String fieldName;

    public FieldValueResponseHandler(FormExitEntry entry, String fieldName, int kind) {
        this.kind = kind;
        this.entry = entry;
        this.fieldName = fieldName;
    }

    /**
     * Every kind shows the message as a long toast. No index is advanced here, so a chain of
     * pendingAttributeIds or formulaItems requests stops at the failed one.
     */
    @Override
    public void onError(String message, String code) {
        switch (this.kind) {
            case 0: {
                Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
        }
        Toast.makeText(this.entry.getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    /**
     * Missing keys throw JSONException out of this method before any index moves, so the request
     * chain stops there.
     */
    @Override
    public void onResponse(JSONObject jSONObject) throws JSONException {
        switch (this.kind) {
            default: {
                // Unlike kinds 0 and 1, this kind reads capitalised keys such as
                // AuthenticationResponse, RequestDetails and TblRESULT.
                JSONObject authResponse = jSONObject.getJSONObject("AuthenticationResponse");
                String dataCode = authResponse.getString("ResponseCode");
                String message = authResponse.getString("ResponseMessage");
                String redirectScreen = authResponse.getString("RedirectScreen");
                if (dataCode.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONObject("RequestDetails").getJSONArray("TblRESULT");
                    if (jSONArray.length() > 0) {
                        String result = jSONArray.getJSONObject(0).getString("RESULT");
                        // The outer bound is fieldViews.size() while the items come from
                        // sectionGroups, so sectionGroups must be at least as long as fieldViews,
                        // with each inner view list parallel to its group's items.
                        for (int i = 0; i < this.entry.fieldViews.size(); i++) {
                            ArrayList items = ((PendingItemGroup) this.entry.sectionGroups.get(i)).items;
                            for (int j = 0; j < items.size(); j++) {
                                // name must hold at least 27 separated parts, and -1 keeps
                                // trailing empties; part 0 is matched against fieldName and part 3
                                // gives the control type.
                                String[] parts = ((FileAttachment) items.get(j)).name.split("\\\u00a5", -1);
                                String fieldKey = parts[0];
                                String part1 = parts[1];
                                String part2 = parts[2];
                                String controlType = parts[3];
                                String part4 = parts[4];
                                String part5 = parts[5];
                                String part6 = parts[6];
                                String part7 = parts[7];
                                String part8 = parts[8];
                                String part9 = parts[9];
                                String part10 = parts[10];
                                String part11 = parts[11];
                                String part12 = parts[12];
                                String part13 = parts[13];
                                String part14 = parts[14];
                                String part15 = parts[15];
                                String part16 = parts[16];
                                String part17 = parts[17];
                                String part18 = parts[18];
                                String part19 = parts[19];
                                String part20 = parts[20];
                                String part21 = parts[21];
                                String part22 = parts[22];
                                String part23 = parts[23];
                                String part24 = parts[24];
                                String part25 = parts[25];
                                String part26 = parts[26];
                                // The loops never break, so every item whose key matches is
                                // updated, not only the first.
                                if (this.fieldName.equals(fieldKey)) {
                                    if (!(controlType.equals("TEXTBOX") || controlType.equals("DATEPICKER"))) {
                                        // For CHECKBOX, a result of "1" checks the switch and
                                        // anything else unchecks it; a matching view of another
                                        // type is left unchanged.
                                        if (controlType.equals("CHECKBOX") && ((ArrayList) this.entry.fieldViews.get(i)).get(j) instanceof Switch) {
                                            Switch toggle = (Switch) ((ArrayList) this.entry.fieldViews.get(i)).get(j);
                                            if (result.equals("1")) {
                                                toggle.setChecked(true);
                                            } else {
                                                toggle.setChecked(false);
                                            }
                                        }
                                    } else if (((ArrayList) this.entry.fieldViews.get(i)).get(j) instanceof EditText) {
                                        ((EditText) ((ArrayList) this.entry.fieldViews.get(i)).get(j)).setText(result);
                                    }
                                }
                            }
                        }
                    }
                    // The index advances even when TblRESULT is empty; with two pending IDs, the
                    // reply at 0 sends the second ID and the reply at 1 moves the index to 2 and
                    // ends the chain.
                    ++this.entry.attributeIndex;
                    if (this.entry.attributeIndex < this.entry.pendingAttributeIds.size()) {
                        this.entry.submitCaptureData((String) this.entry.pendingAttributeIds.get(this.entry.attributeIndex));
                    }
                } else {
                    Toast.makeText(this.entry, message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
                break;
            }
            case 1: {
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String dataCode = authResponse.getString("responseCode");
                String message = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (dataCode.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONObject("requestDetails").getJSONArray("table");
                    // textPairs is replaced wholesale, and each rule pairs a server-side
                    // validation formula with its message.
                    this.entry.textPairs.clear();
                    for (int i = 0; i < jSONArray.length(); i++) {
                        JSONObject rule = jSONArray.getJSONObject(i);
                        String formula = rule.getString("vC_SERVER_SIDE_VALIDATION_FORMULA");
                        String validationMessage = rule.getString("vC_VALIDATION_MESSAGE");
                        ArrayList validationRules = this.entry.textPairs;
                        TextPair3 textPair3 = new TextPair3();
                        textPair3.first = formula;
                        textPair3.second = validationMessage;
                        validationRules.add(textPair3);
                    }
                    if (this.entry.textPairs.size() > 0) {
                        // textPairIndex is reset so submitFormula starts from the first rule; with
                        // no rules the form goes straight to submitExitForm.
                        this.entry.textPairIndex = 0;
                        this.entry.submitFormula(this.fieldName);
                    } else {
                        this.entry.submitExitForm(this.fieldName);
                    }
                } else {
                    Toast.makeText(this.entry, message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
                break;
            }
            case 0: {
                JSONObject authResponse = jSONObject.getJSONObject("authenticationResponse");
                String dataCode = authResponse.getString("responseCode");
                String message = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (dataCode.equals("200")) {
                    JSONArray jSONArray = jSONObject.getJSONObject("requestDetails").getJSONArray("tblFormulaValue");
                    // An empty tblFormulaValue writes nothing, but formulaIndex still advances
                    // below.
                    if (jSONArray.length() > 0) {
                        String formulaValue = jSONArray.getJSONObject(0).getString("formulaValue");
                        for (int i = 0; i < this.entry.sectionGroups.size(); i++) {
                            ArrayList items = ((PendingItemGroup) this.entry.sectionGroups.get(i)).items;
                            for (int j = 0; j < items.size(); j++) {
                                // Kind 0 matches part 1 of the split name rather than part 0, and
                                // only EditText views receive the value.
                                if (((FileAttachment) items.get(j)).name.split("\\\u00a5", -1)[1].equals(this.fieldName)
                                        && ((ArrayList) this.entry.fieldViews.get(i)).get(j) instanceof EditText) {
                                    ((EditText) ((ArrayList) this.entry.fieldViews.get(i)).get(j)).setText(formulaValue);
                                }
                            }
                        }
                    }
                    // The next formula request is made only while formulaIndex is inside formulaItems. A
                    // failed response code leaves formIndex unchanged and stops the chain.
                    ++this.entry.formulaIndex;
                    // With three formulaItems, the replies at indices 0 and 1 call processFormulas
                    // again, and the reply at 2 moves the index to 3 and ends the chain.
                    if (this.entry.formulaIndex < this.entry.formulaItems.size()) {
                        this.entry.processFormulas();
                    }
                } else {
                    Toast.makeText(this.entry, message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(this.entry);
                    }
                }
            }
        }
    }
}
