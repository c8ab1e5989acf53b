/*
 * Handles server replies for the form-edit screen in one of two modes, fixed at construction. Mode
 * 0 takes the first formula execution result and writes it into the matching text box of the first
 * section. It then moves formIndex on and calls applyFormulaRules again while fields remain, so
 * formula replies chain one after another. Any other mode loads the validation formulas returned
 * for fieldName into formItems. It then starts checking them with submitFormula, or submits the
 * form data straight away when none came back. In both modes a non-200 code shows the server
 * message and may log the user out.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;

import android.widget.EditText;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.forms.FieldData;
import app.forms.FormSection;
import model.FormulaItem;
import app.network.JsonResponseListener;

public final class ActionResponseListener implements JsonResponseListener {

    public final int mode;
    public final InfoStoreEditActivity activity;
    public final String fieldName;

    public ActionResponseListener(InfoStoreEditActivity activity1, String fieldName,
            int mode) {
        this.activity = activity1;
        this.fieldName = fieldName;
        this.mode = mode;
    }

    @Override
    public void onError(String i_s_1_, String par2) {
        // Every mode shows the error text.
        switch (mode) {
            case MODE_FORMULA_RESULT:
                Toast.makeText(activity.getApplicationContext(), i_s_1_, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(), i_s_1_, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        final InfoStoreEditActivity store = activity;
        switch (mode) {
            case MODE_FORMULA_RESULT: {
                // getJSONObject and getString throw JSONException when a key is absent, and
                // onResponse passes that on to its caller rather than handling it.
                JSONObject aut = response.getJSONObject("AuthenticationResponse");
                String responseCode = aut.getString("ResponseCode");
                String responseMessage = aut.getString("ResponseMessage");
                final String redirectActivity = aut.getString("RedirectScreen");
                // The code is compared as text, so only the exact string "200" counts as success;
                // any other value goes to the message and logout branch.
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response
                            .getJSONObject("RequestDetails");
                    if (requestDetails.has("FormulaExecution")) {
                        JSONArray jsonArray = requestDetails
                                .getJSONArray("FormulaExecution");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String executionResult = jsonObject
                                    .getString("Result");

                            if (store.sections.size() > 0) {
                                ArrayList secFields = ((FormSection) store.sections.get(0)).fields;

                                for (int i = 0; i < secFields.size(); i++) {

                                    // The descriptor is split on the yen sign with limit -1, and
                                    // piece 1 is matched against fieldName, so every descriptor
                                    // needs at least one separator or reading piece 1 throws.
                                    // fieldViews.get(0) must line up index for index with
                                    // sections.get(0).fields. The text is set only where that view
                                    // is an EditText, and every matching field gets the same
                                    // result.
                                    String[] fieldTypes = ((FieldData) secFields.get(i)).property.split("\\\u00a5",
                                            -1);
                                    if (fieldTypes[1].equals(fieldName)
                                            && ((ArrayList) store.fieldViews.get(0)).get(i) instanceof EditText) {

                                        ((EditText) ((ArrayList) store.fieldViews.get(0)).get(i))
                                                .setText(executionResult);
                                    }
                                }
                            }
                        }

                        // formIndex advances whenever FormulaExecution is present, even when the
                        // array was empty. For example, with formFields holding 3 entries and
                        // formIndex at 1, it becomes 2 and applyFormulaRules runs again; the next
                        // reply makes it 3 and the chain stops.
                        store.formIndex++;
                        if (store.formIndex < store.formFields.size()) {

                            store.applyFormulaRules();
                        }
                    }
                } else {
                    Toast.makeText(store, responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectActivity.equals("Login")) {
                        new SlidingDrawer().userLogout(store);
                    }
                }
                break;
            }
            default: {
                JSONObject aut = response.getJSONObject("AuthenticationResponse");
                String responseCode = aut.getString("ResponseCode");
                String responseMessage = aut.getString("ResponseMessage");
                String redirectActivity2 = aut.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails2 = response.getJSONObject("RequestDetails");
                    // Without a Table key this reply triggers neither a formula check nor a form
                    // submit for the field.
                    if (requestDetails2.has("Table")) {
                        JSONArray jsonArray = requestDetails2.getJSONArray("Table");
                        // formItems is cleared first, so a repeated lookup replaces the earlier
                        // formulas instead of appending to them.
                        store.formItems.clear();
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                            String validationFormula = jsonObject1
                                    .getString("VC_SERVER_SIDE_VALIDATION_FORMULA");
                            String message = jsonObject1
                                    .getString("VC_VALIDATION_MESSAGE");
                            FormulaItem formulaItem = new FormulaItem(validationFormula,
                                    message);
                            store.formItems.add(formulaItem);
                        }
                        // sectionIndex is reset to 0 so that checking starts at the first formula.
                        // SubmitResponseListener's non-zero mode then moves it forward on each
                        // passing result. An empty Table submits the form directly.
                        if (store.formItems.size() > 0) {
                            store.sectionIndex = 0;
                            store.submitFormula(fieldName);
                        } else {
                            store.submitFormData(fieldName);
                        }
                    }
                } else {
                    Toast.makeText(store, responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectActivity2.equals("Login")) {
                        new SlidingDrawer().userLogout(store);
                    }
                }
                break;
            }
        }
    }

    static final int MODE_FORMULA_RESULT = 0;
}
