/*
 * Handles the server reply to a form calculation request for DisciplinaryActivity and writes the
 * returned value into matching form fields. kind chooses between the formula reply (0) and the
 * attribute-relation reply (any other value). Both branches first check AuthenticationResponse:
 * code "200" continues, and any other code shows ResponseMessage in a toast and logs the user out
 * when RedirectScreen is "Login". On success the handler advances a shared index on the activity,
 * formulaIndex or relationIndex, and triggers the next request while entries remain. Formulas and
 * relations are therefore processed one at a time, each reply starting the next call. Fields are
 * located by splitting each FieldItem definition on the yen sign.
 */
package app.disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;

import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import forms.FieldItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import selectedValues.ResponseListener2;

public final class FormResponseHandler implements ResponseListener2 {
    public final DisciplinaryActivity activity;
    /**
     * Holds the name the reply's value is written to. kind 0 compares it with member 1 of a field
     * definition, and the other branch compares it with member 0.
     */
    public final String fieldName;
    public final int kind;

    public FormResponseHandler(DisciplinaryActivity activity, String fieldName, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.fieldName = fieldName;
    }

    @Override
    public void onError(String message, String packet) {
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        JSONObject formulaExecObj;
        switch (kind) {
            case 0: {
                JSONObject authObj = response.getJSONObject("AuthenticationResponse");
                String errorcode = authObj.getString("ResponseCode");
                String errorMsg = authObj.getString("ResponseMessage");
                String redirectScreen = authObj.getString("RedirectScreen");
                if (errorcode.equals("200")) {
                    JSONObject reqObj = response.getJSONObject("RequestDetails");
                    JSONArray formulaArray = reqObj.getJSONObject("Formulaexecution").getJSONArray("FormulaValue");
                    // Only the first entry of FormulaValue is used. An empty array writes nothing
                    // but still advances to the next formula.
                    if (formulaArray.length() > 0) {
                        formulaExecObj = formulaArray.getJSONObject(0);
                        String formulaValue = formulaExecObj.getString("Value");
                        for (int i = 0; i < activity.sectionList.size(); i++) {
                            ArrayList<FieldItem> fieldItems = activity.sectionList.get(i).fields;
                            for (int j = 0; j < fieldItems.size(); j++) {
                                String defn = "";
                                // The pattern is an escaped yen sign, and limit -1 keeps trailing
                                // empty strings, so "A¥B¥" gives three members.
                                String[] members = fieldItems.get(j).definition.split("\\\u00a5", -1);
                                // A definition with no yen sign has one member, so reading
                                // members[1] throws; the exception is caught and defn stays empty.
                                try {
                                    defn = members[1];
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // Every matching field is written, not just the first, and only
                                // when its view is an EditText.
                                if (defn.equals(fieldName)) {
                                    if (activity.rowViewList.get(i).get(j) instanceof EditText) {
                                        ((EditText) activity.rowViewList.get(i).get(j)).setText(formulaValue);
                                    }
                                }
                            }
                        }
                    }
                    // Advanced only on code 200. With formulaList of size 3 and formulaIndex 2,
                    // the increment gives 3 and no further call is made.
                    activity.formulaIndex += 1;
                    if (activity.formulaIndex < activity.formulaList.size()) {
                        activity.caluculate_Formula();
                    }
                } else {
                    // A failed reply does not advance formulaIndex, so the remaining formulas are
                    // not requested.
                    Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
            default: {
                JSONObject authObj2 = response.getJSONObject("AuthenticationResponse");
                String errorcode2 = authObj2.getString("ResponseCode");
                String errorMsg2 = authObj2.getString("ResponseMessage");
                String redirectScreen2 = authObj2.getString("RedirectScreen");
                if (errorcode2.equals("200")) {
                    JSONObject reqObj2 = response.getJSONObject("RequestDetails");
                    // A reply with no Result, or with an empty Result, writes nothing but still
                    // advances relationIndex.
                    if (reqObj2.has("Result")) {
                        JSONArray formulaArray2 = reqObj2.getJSONArray("Result");
                        if (formulaArray2.length() > 0) {
                            JSONObject formulaExecObj2 = formulaArray2.getJSONObject(0);
                            String formulaValue2 = formulaExecObj2.getString("Value");
                            for (int i2 = 0; i2 < activity.sectionList.size(); i2++) {
                                ArrayList<FieldItem> fieldItems2 = activity.sectionList.get(i2).fields;
                                for (int j2 = 0; j2 < fieldItems2.size(); j2++) {
                                    // Unlike kind 0, indexes 0 to 26 are read directly, so a
                                    // definition with fewer than 27 ¥-separated fields is
                                    // skipped.
                                    String[] members2 = fieldItems2.get(j2).definition.split("\\\u00a5", -1);
                                    if (members2.length < 27) {
                                        continue;
                                    }
                                    // This local shadows the field. The comparison below uses
                                    // this.fieldName, the requested name, against member 0.
                                    String fieldName = members2[0];
                                    String defn2 = members2[1];
                                    String defn2check = members2[2];
                                    // Member 3 holds the control type, which decides how the value
                                    // is applied.
                                    String type = members2[3];
                                    String defn2check2 = members2[4];
                                    String defn6 = members2[5];
                                    String defn7 = members2[6];
                                    String defn8 = members2[7];
                                    String defn9 = members2[8];
                                    String defn10 = members2[9];
                                    String defn11 = members2[10];
                                    String defn12 = members2[11];
                                    String defn13 = members2[12];
                                    String defn14 = members2[13];
                                    String defn15 = members2[14];
                                    String defn16 = members2[15];
                                    String defn17 = members2[16];
                                    String defn18 = members2[17];
                                    String defn19 = members2[18];
                                    String defn20 = members2[19];
                                    String defn21 = members2[20];
                                    String defn22 = members2[21];
                                    String defn23 = members2[22];
                                    String defn24 = members2[23];
                                    String defn25 = members2[24];
                                    String defn26 = members2[25];
                                    String defn27 = members2[26];
                                    if (members2.length >= 28) {
                                        String defn28 = members2[27];
                                    }
                                    if (this.fieldName.equals(fieldName)) {
                                        // TEXTBOX, TEXTAREA, DATEPICKER and AUTOCOMPLEDTEXT:DB all
                                        // receive the value as EditText text, RADIOBUTTONLIST
                                        // checks buttons, and any other type is left untouched.
                                        if (!type.equals("TEXTBOX") && !type.equals("TEXTAREA")) {
                                            if (!type.equals("DATEPICKER") && !type.equals("AUTOCOMPLEDTEXT:DB")) {
                                                // A radio button is checked when the string form of
                                                // its tag equals the value. For example, a value "Y"
                                                // checks the button tagged "Y", and RadioGroup then
                                                // clears its other buttons.
                                                if (type.equals("RADIOBUTTONLIST") && (activity.rowViewList.get(i2).get(j2) instanceof RadioGroup)) {
                                                    RadioGroup radioGroup = (RadioGroup) activity.rowViewList.get(i2).get(j2);
                                                    for (int j3 = 0; j3 < radioGroup.getChildCount(); j3++) {
                                                        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j3);
                                                        if (radioButton.getTag().toString().equals(formulaValue2)) {
                                                            radioButton.setChecked(true);
                                                        }
                                                    }
                                                }
                                            } else if (activity.rowViewList.get(i2).get(j2) instanceof EditText) {
                                                ((EditText) activity.rowViewList.get(i2).get(j2)).setText(formulaValue2);
                                            }
                                        } else if (activity.rowViewList.get(i2).get(j2) instanceof EditText) {
                                            ((EditText) activity.rowViewList.get(i2).get(j2)).setText(formulaValue2);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Advanced only after a 200 reply. submitAttributes is called with the next
                    // entry of relationList, so each relation is sent only after the previous
                    // reply returns.
                    activity.relationIndex += 1;
                    if (activity.relationIndex < activity.relationList.size()) {
                        activity.submitAttributes(activity.relationList.get(activity.relationIndex));
                    }
                } else {
                    // A failed reply leaves relationIndex unchanged, so no further relation is
                    // submitted.
                    Toast.makeText(activity, errorMsg2, Toast.LENGTH_LONG).show();
                    if (redirectScreen2.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
        }
    }
}
