/*
 * Receives server replies for the insurance form and, by the type given at construction, applies
 * them to the InsuranceActivity's views and state. Each reply is first checked through
 * AuthenticationResponse. Code "200" means success; any other code shows ResponseMessage as a
 * Toast and logs the user out when RedirectScreen is "Login". Type 0 fills a tab's section from
 * request details, and type 1 reports a save result. Types 2, 3 and any other value each write one
 * returned value into matching fields, then start the next request using an index kept on the
 * activity.
 */
package app.insurance.response;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import app.trf.attachment.TrfDialogClickListener;

import app.util.StringUtils;

import selectedValues.ResponseListener2;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class InsuranceResponseCallback implements ResponseListener2 {
    public final InsuranceActivity activity;
    /**
     * Names what the reply is about: the tab id for type 0, the text of the success message for
     * type 1, and the field key compared with definition part 0 for type 3 or part 1 for the
     * remaining types.
     */
    public final String fieldName;
    /**
     * Picks the reply kind: 0 request details, 1 save result, 2 formula value, 3 field result,
     * anything else control formula value.
     */
    public final int type;

    public InsuranceResponseCallback(InsuranceActivity insuranceActivity, String str, int i) {
        this.type = i;
        this.activity = insuranceActivity;
        this.fieldName = str;
    }

    @Override
    public final void onError(String str, String str2) {
        switch (this.type) {
            case 1:
                Toast.makeText(this.activity.getApplicationContext(), str, Toast.LENGTH_LONG).show();
                return;
            default:
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jSONObject) throws JSONException {
        switch (this.type) {
            case 0:
                JSONObject jSONObject2 = jSONObject.getJSONObject("AuthenticationResponse");
                String string2 = jSONObject2.getString("ResponseCode");
                String string3 = jSONObject2.getString("ResponseMessage");
                String string4 = jSONObject2.getString("RedirectScreen");
                if (string2.equals("200")) {
                    // tableRows is emptied first so it holds only this reply's rows.
                    this.activity.tableRows.clear();
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject3.has("Table")) {
                        JSONArray jSONArray2 = jSONObject3.getJSONArray("Table");
                        int i4 = 0;
                        while (i4 < jSONArray2.length()) {
                            JSONObject jSONObjectD2 = jSONArray2.getJSONObject(i4);
                            Iterator<String> itKeys = jSONObjectD2.keys();
                            // Each row is copied with upper-cased keys, and the literal "null" is
                            // turned into "". Example: {"PolicyNo": null} becomes {"POLICYNO":
                            // ""}; getString renders a JSON null as "null", which is why the check
                            // works. Two keys differing only in case are merged by accumulate into
                            // an array.
                            JSONObject jSONObject4 = new JSONObject();
                            while (itKeys.hasNext()) {
                                String next = itKeys.next();
                                String string5 = jSONObjectD2.getString(next);
                                if (string5.equals("null")) {
                                    string5 = "";
                                }
                                jSONObject4.accumulate(next.toUpperCase(), string5);
                            }
                            // Stores the row and returns the next index
                            i4 = StringUtils.addAndNext(jSONObject4, this.activity.tableRows, i4, 1);
                        }
                    }
                    int i5 = 0;
                    // Finds the position of the tab whose id equals fieldName. The last match
                    // wins, and 0 is kept when none matches. That position is then used as the
                    // section index, so tabs and sections must be in the same order.
                    for (int i6 = 0; i6 < this.activity.tabList.size(); i6++) {
                        if (this.fieldName.equals(((forms.FormItem) this.activity.tabList.get(i6)).id)) {
                            i5 = i6;
                        }
                    }
                    for (int i7 = 0; i7 < this.activity.sectionList.size(); i7++) {
                        ArrayList arrayList4 = ((forms.FormSection) this.activity.sectionList.get(i7)).fields;
                        for (int i8 = 0; i8 < arrayList4.size(); i8++) {
                            // Definitions need at least 8 parts here: part 1 is the key passed to
                            // getTableValue, part 3 the control type and part 7 the parameter
                            // stored for DB fields.
                            String[] strArrSplit = ((forms.FieldItem) arrayList4.get(i8)).definition.split("\\\u00a5", -1);
                            String str3 = strArrSplit[0];
                            String str4 = strArrSplit[1];
                            String str5 = strArrSplit[3];
                            String str6 = strArrSplit[7];
                            if (i7 == i5) {
                                // DB-backed dropdowns and buttons take the fetched value directly,
                                // record it in fieldValues and are queued as DbField entries.
                                // Plain dropdowns translate the value through their option list.
                                // Any other EditText just shows the value, and its fieldValues
                                // entry is left as it was.
                                if (!str5.equals("DROPDOWNLIST:DB") && !str5.equals("BUTTON:DB")) {
                                    if (str5.equals("DROPDOWNLIST")) {
                                        if (((ArrayList) this.activity.sectionViews.get(i7)).get(i8) instanceof EditText) {
                                            EditText editText = (EditText) ((ArrayList) this.activity.sectionViews.get(i7)).get(i8);
                                            String strI = InsuranceActivity.getTableValue(this.activity, str4);
                                            // dropdownOptions is indexed like sectionViews, and
                                            // only the option list at the field's own index i8 is
                                            // scanned. Each option whose value matches shows its
                                            // text and stores its value, so with duplicates the
                                            // last match stays. No match leaves the field
                                            // unchanged.
                                            for (int i2 = 0; i2 < ((ArrayList) this.activity.dropdownOptions.get(i7)).size(); i2++) {
                                                if (i2 != i8) {
                                                    continue;
                                                }
                                                for (int i9 = 0; i9 < ((ArrayList) ((ArrayList) this.activity.dropdownOptions.get(i7)).get(i2)).size(); i9++) {
                                                    if (strI.equals(((formula.ParentChildItem) ((ArrayList) ((ArrayList) this.activity.dropdownOptions.get(i7)).get(i2)).get(i9)).value)) {
                                                        String string = ((formula.ParentChildItem) ((ArrayList) ((ArrayList) this.activity.dropdownOptions.get(i7)).get(i2)).get(i9)).text;
                                                        String str2 = ((formula.ParentChildItem) ((ArrayList) ((ArrayList) this.activity.dropdownOptions.get(i7)).get(i2)).get(i9)).value;
                                                        editText.setText(string);
                                                        ((ArrayList) this.activity.fieldValues.get(i7)).set(i2, str2);
                                                    }
                                                }
                                            }
                                        }
                                    } else if (((ArrayList) this.activity.sectionViews.get(i7)).get(i8) instanceof EditText) {
                                        ((EditText) ((ArrayList) this.activity.sectionViews.get(i7)).get(i8)).setText(InsuranceActivity.getTableValue(this.activity, str4));
                                    }
                                } else if (((ArrayList) this.activity.sectionViews.get(i7)).get(i8) instanceof EditText) {
                                    EditText editText2 = (EditText) ((ArrayList) this.activity.sectionViews.get(i7)).get(i8);
                                    String strI2 = InsuranceActivity.getTableValue(this.activity, str4);
                                    editText2.setText(strI2);
                                    String strI3 = InsuranceActivity.getTableValue(this.activity, str4);
                                    // The DbField carries the field key, the part-7 parameter, the
                                    // fetched value and the whole split definition, and is
                                    // appended to dbFieldList, which is not emptied here.
                                    model.DbField dbField = new model.DbField();
                                    dbField.name = str4;
                                    dbField.parameter = str6;
                                    dbField.value = strI3;
                                    dbField.configParts = strArrSplit;
                                    this.activity.dbFieldList.add(dbField);
                                    ((ArrayList) this.activity.fieldValues.get(i7)).set(i8, strI2);
                                }
                            }
                        }
                    }
                    // Processing of the queued DB fields is started from the first entry, and only
                    // when any were queued.
                    if (this.activity.dbFieldList.size() > 0) {
                        this.activity.dbFieldIndex = 0;
                        InsuranceActivity.processDbFields(this.activity);
                    }
                } else {
                    Toast.makeText(this.activity, string3, Toast.LENGTH_LONG).show();
                    // A fresh SlidingDrawer instance is created only to call userLogout with this
                    // activity; the other cases log out the same way.
                    if (string4.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            case 1:
                JSONObject jSONObject5 = jSONObject.getJSONObject("AuthenticationResponse");
                String string6 = jSONObject5.getString("ResponseCode");
                String string7 = jSONObject5.getString("ResponseMessage");
                String string8 = jSONObject5.getString("RedirectScreen");
                if (string6.equals("200")) {
                    JSONObject jSONObject6 = jSONObject.getJSONObject("RequestDetails");
                    // Only the first ValidationInfo entry is read; a missing key or an empty array
                    // leaves the screen without any message.
                    if (jSONObject6.has("ValidationInfo")) {
                        JSONArray jSONArray3 = jSONObject6.getJSONArray("ValidationInfo");
                        if (jSONArray3.length() > 0) {
                            JSONObject jSONObjectD3 = jSONArray3.getJSONObject(0);
                            String string9 = jSONObjectD3.getString("Message");
                            String string10 = jSONObjectD3.getString("RedirectDashboard");
                            String string11 = jSONObjectD3.getString("RedirectHome");
                            String string12 = jSONObjectD3.getString("RedirectNextTab");
                            // A non-empty Message is shown as an alert; an empty one is taken as
                            // success.
                            if (!string9.equals("")) {
                                SharedPreferences sharedPreferences = InsuranceActivity.preferences;
                                this.activity.showAlert(string9);
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this.activity);
                                // The dialog cannot be cancelled, so the user must press Ok, whose
                                // listener receives RedirectHome, RedirectDashboard, type 4 and
                                // this callback.
                                builder.setCancelable(false);
                                builder.setTitle(this.activity.getResources().getString(R.string.alert));
                                StringBuilder sb = new StringBuilder();
                                // Example: fieldName "Submit" produces the message "Submit was
                                // Successfull".
                                sb.append(this.fieldName);
                                sb.append(" was Successfull");
                                builder.setMessage(sb.toString());
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new TrfDialogClickListener(string11, string10, 4, this));
                                builder.create().show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(this.activity, string7, Toast.LENGTH_LONG).show();
                    if (string8.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            case 2:
                JSONObject jSONObject7 = jSONObject.getJSONObject("AuthenticationResponse");
                String string13 = jSONObject7.getString("ResponseCode");
                String string14 = jSONObject7.getString("ResponseMessage");
                String string15 = jSONObject7.getString("RedirectScreen");
                if (string13.equals("200")) {
                    // A missing RequestDetails, Formulaexecution or FormulaValue key throws
                    // JSONException before the index below advances.
                    JSONArray jSONArray4 = jSONObject.getJSONObject("RequestDetails").getJSONObject("Formulaexecution").getJSONArray("FormulaValue");
                    if (jSONArray4.length() > 0) {
                        String string16 = jSONArray4.getJSONObject(0).getString("Value");
                        String str9 = "";
                        for (int i10 = 0; i10 < this.activity.sectionList.size(); i10++) {
                            ArrayList arrayList5 = ((forms.FormSection) this.activity.sectionList.get(i10)).fields;
                            for (int i11 = 0; i11 < arrayList5.size(); i11++) {
                                String[] strArrSplit2 = ((forms.FieldItem) arrayList5.get(i11)).definition.split("\\\u00a5", -1);
                                // A definition without the separator splits into a single part, so
                                // reading part 1 throws; the exception is caught and the key is
                                // left empty.
                                try {
                                    str9 = strArrSplit2[1];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    str9 = "";
                                }
                                // Every EditText whose part-1 key equals fieldName gets the first
                                // formula value, not only the first match.
                                if (str9.equals(this.fieldName) && (((ArrayList) this.activity.sectionViews.get(i10)).get(i11) instanceof EditText)) {
                                    ((EditText) ((ArrayList) this.activity.sectionViews.get(i10)).get(i11)).setText(string16);
                                }
                            }
                        }
                    }
                    // The index advances whether or not a value came back, and each reply starts
                    // the next formula, so formulas run one at a time in list order. A non-200
                    // reply skips this step and ends the chain. Example: with three formulas, the
                    // reply that raises formulaIndex from 0 to 1 calls executeFormula, and the one
                    // that raises it to 3 does not.
                    this.activity.formulaIndex++;
                    if (this.activity.formulaIndex < this.activity.formulaList.size()) {
                        this.activity.executeFormula();
                    }
                } else {
                    Toast.makeText(this.activity, string14, Toast.LENGTH_LONG).show();
                    if (string15.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            case 3:
                JSONObject jSONObject8 = jSONObject.getJSONObject("AuthenticationResponse");
                String string17 = jSONObject8.getString("ResponseCode");
                String string18 = jSONObject8.getString("ResponseMessage");
                String string19 = jSONObject8.getString("RedirectScreen");
                if (string17.equals("200")) {
                    JSONObject jSONObject9 = jSONObject.getJSONObject("RequestDetails");
                    // A missing or empty Result still lets the chain advance below.
                    if (jSONObject9.has("Result")) {
                        JSONArray jSONArray5 = jSONObject9.getJSONArray("Result");
                        if (jSONArray5.length() > 0) {
                            String string20 = jSONArray5.getJSONObject(0).getString("Value");
                            for (int i12 = 0; i12 < this.activity.sectionList.size(); i12++) {
                                ArrayList arrayList6 = ((forms.FormSection) this.activity.sectionList.get(i12)).fields;
                                for (int i13 = 0; i13 < arrayList6.size(); i13++) {
                                    // Definitions need at least 27 parts here, or the reads throw;
                                    // part 0 is matched against fieldName and part 3 is the
                                    // control type.
                                    String[] strArrSplit4 = ((forms.FieldItem) arrayList6.get(i13)).definition.split("\\\u00a5", -1);
                                    String str35 = strArrSplit4[0];
                                    String str36 = strArrSplit4[1];
                                    String str37 = strArrSplit4[2];
                                    String str38 = strArrSplit4[3];
                                    String str39 = strArrSplit4[4];
                                    String str40 = strArrSplit4[5];
                                    String str41 = strArrSplit4[6];
                                    String str42 = strArrSplit4[7];
                                    String str43 = strArrSplit4[8];
                                    String str44 = strArrSplit4[9];
                                    String str45 = strArrSplit4[10];
                                    String str46 = strArrSplit4[11];
                                    String str47 = strArrSplit4[12];
                                    String str48 = strArrSplit4[13];
                                    String str49 = strArrSplit4[14];
                                    String str50 = strArrSplit4[15];
                                    String str51 = strArrSplit4[16];
                                    String str52 = strArrSplit4[17];
                                    String str53 = strArrSplit4[18];
                                    String str54 = strArrSplit4[19];
                                    String str55 = strArrSplit4[20];
                                    String str56 = strArrSplit4[21];
                                    String str57 = strArrSplit4[22];
                                    String str58 = strArrSplit4[23];
                                    String str59 = strArrSplit4[24];
                                    String str60 = strArrSplit4[25];
                                    String str61 = strArrSplit4[26];
                                    if (strArrSplit4.length >= 28) {
                                        str61 = strArrSplit4[27];
                                    }
                                    if (this.fieldName.equals(str35)) {
                                        // Text-like fields get the value as text. For a
                                        // RADIOBUTTONLIST, each child RadioButton whose tag string
                                        // equals the value is checked; for example, value "M"
                                        // checks the button tagged "M". Every child is cast to
                                        // RadioButton and must have a tag. Other types are left
                                        // alone.
                                        if (!str38.equals("TEXTBOX") && !str38.equals("TEXTAREA") && !str38.equals("DATEPICKER") && !str38.equals("AUTOCOMPLEDTEXT:DB")) {
                                            if (str38.equals("RADIOBUTTONLIST") && (((ArrayList) this.activity.sectionViews.get(i12)).get(i13) instanceof RadioGroup)) {
                                                RadioGroup radioGroup = (RadioGroup) ((ArrayList) this.activity.sectionViews.get(i12)).get(i13);
                                                int i3 = 0;
                                                while (i3 < radioGroup.getChildCount()) {
                                                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(i3);
                                                    if (radioButton.getTag().toString().equals(string20)) {
                                                        radioButton.setChecked(true);
                                                    }
                                                    i3++;
                                                }
                                            }
                                        } else if (((ArrayList) this.activity.sectionViews.get(i12)).get(i13) instanceof EditText) {
                                            ((EditText) ((ArrayList) this.activity.sectionViews.get(i12)).get(i13)).setText(string20);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Chains the same way as the formula case: resultFieldIndex advances, and the
                    // next name in resultFieldList is fetched, so result requests run one after
                    // another.
                    this.activity.resultFieldIndex++;
                    if (this.activity.resultFieldIndex < this.activity.resultFieldList.size()) {
                        this.activity.fetchFieldResult((String) this.activity.resultFieldList.get(this.activity.resultFieldIndex));
                    }
                } else {
                    Toast.makeText(this.activity, string18, Toast.LENGTH_LONG).show();
                    if (string19.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
            default:
                JSONObject jSONObject10 = jSONObject.getJSONObject("AuthenticationResponse");
                String string22 = jSONObject10.getString("ResponseCode");
                String string23 = jSONObject10.getString("ResponseMessage");
                String string24 = jSONObject10.getString("RedirectScreen");
                if (string22.equals("200")) {
                    JSONArray jSONArray6 = jSONObject.getJSONObject("RequestDetails").getJSONObject("Formulaexecution").getJSONArray("FormulaValue");
                    if (jSONArray6.length() > 0) {
                        String string25 = jSONArray6.getJSONObject(0).getString("Value");
                        String str62 = "";
                        // Walks the standalone controls in controlList. Child i14 of controlLayout
                        // must be the LinearLayout for control i14, with its input as the second
                        // child, at index 1.
                        for (int i14 = 0; i14 < this.activity.controlList.size(); i14++) {
                            String[] strArrSplit5 = ((app.model.ControlConfig) this.activity.controlList.get(i14)).raw.split("\\\u00a5", -1);
                            try {
                                str62 = strArrSplit5[1];
                            } catch (Exception e2) {
                                e2.printStackTrace();
                                str62 = "";
                            }
                            if (str62.equals(this.fieldName)) {
                                View childAt = ((LinearLayout) this.activity.controlLayout.getChildAt(i14)).getChildAt(1);
                                if (childAt instanceof EditText) {
                                    ((EditText) childAt).setText(string25);
                                }
                            }
                        }
                    }
                    // Chains executeControlFormula the same way formulaIndex chains
                    // executeFormula.
                    this.activity.controlFormulaIndex++;
                    if (this.activity.controlFormulaIndex < this.activity.controlFormulaList.size()) {
                        this.activity.executeControlFormula();
                    }
                } else {
                    Toast.makeText(this.activity, string23, Toast.LENGTH_LONG).show();
                    if (string24.equals("Login")) {
                        new SlidingDrawer().userLogout(this.activity);
                    }
                }
                break;
        }
    }
}
