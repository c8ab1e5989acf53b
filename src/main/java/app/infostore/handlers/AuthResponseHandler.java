/*
 * Runs a server-side validation chain before the declaration form on the activity is submitted.
 * With mode 0 it reads the formula rows into activity.formulaList, sets activity.formulaIndex to 0
 * and starts at the first formula, or submits the form straight away when there are none. With any
 * other mode it reads the result of one formula and either moves to the next formula, submits the
 * form after the last one, or shows the result text in a dialog. The two modes share formulaList
 * and formulaIndex, so mode 0 has to run before the others. A non-200 response shows the server
 * message, and logs the user out when RedirectScreen is "Login".
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;

import android.app.AlertDialog;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import model.FormulaItem;

/**
 * The field code, value, name and index are passed back to the activity unchanged at every step,
 * so each formula call and the final submission act on the same field.
 */
public final class AuthResponseHandler implements selectedValues.ResponseListener2 {
    /**
     * 0 loads the formula list; any other value treats the response as the result of one formula
     * run.
     */
    public final int mode;
    public final InfoStoreGridItemDeclarationActivity activity;
    public final String code;
    public final int index;
    public final String value;
    public final String name;

    public AuthResponseHandler(InfoStoreGridItemDeclarationActivity activity, String code, int index, String value, String name, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.code = code;
        this.index = index;
        this.value = value;
        this.name = name;
    }

    @Override
    public final void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            case 0:
                JSONObject jSONObject = response.getJSONObject("AuthenticationResponse");
                String string = jSONObject.getString("ResponseCode");
                String string2 = jSONObject.getString("ResponseMessage");
                String string3 = jSONObject.getString("RedirectScreen");
                // ResponseCode is compared as text, so only the exact string "200" counts as
                // success.
                if (string.equals("200")) {
                    JSONObject jSONObject2 = response.getJSONObject("RequestDetails");
                    // Without a "Table" key nothing happens: the earlier formula list is kept and
                    // nothing is submitted.
                    if (jSONObject2.has("Table")) {
                        JSONArray jSONArray = jSONObject2.getJSONArray("Table");
                        // The list is cleared before it is filled, so rows from an earlier
                        // response never mix with these.
                        activity.formulaList.clear();
                        int i = 0;
                        while (i < jSONArray.length()) {
                            JSONObject jSONObject3 = jSONArray.getJSONObject(i);
                            String string4 = jSONObject3.getString("VC_SERVER_SIDE_VALIDATION_FORMULA");
                            String string5 = jSONObject3.getString("VC_VALIDATION_MESSAGE");
                            activity.formulaList.add(new FormulaItem(string4, string5));
                            i++;
                        }

                        // Resetting formulaIndex to 0 lets the default branch, which increments
                        // it, count from the first formula. For example, two rows start the chain
                        // at formula 0.
                        if (activity.formulaList.size() > 0) {
                            activity.formulaIndex = 0;
                            activity.submitFormulaValues(code, value, name, index);
                            return;
                        } else {
                            // An empty Table means there is nothing to validate, so the form data
                            // goes straight to submission.
                            activity.submitFormData(code, value, name, index);
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    Toast.makeText(activity, string2, Toast.LENGTH_LONG).show();

                    // The toast is shown first, then a "Login" redirect ends the session through
                    // userLogout.
                    if (string3.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                    return;
                }

            default:
                JSONObject jSONObject4 = response.getJSONObject("AuthenticationResponse");
                String string6 = jSONObject4.getString("ResponseCode");
                String string7 = jSONObject4.getString("ResponseMessage");
                String string8 = jSONObject4.getString("RedirectScreen");
                if (string6.equals("200")) {
                    JSONObject jSONObject5 = response.getJSONObject("RequestDetails");
                    if (jSONObject5.has("FormulaExecution")) {
                        JSONArray jSONArray2 = jSONObject5.getJSONArray("FormulaExecution");
                        // An empty FormulaExecution array ends the chain with no feedback and no
                        // submission.
                        if (jSONArray2.length() > 0) {
                            String string9 = jSONArray2.getJSONObject(0).getString("Result");
                            // "0" means the current formula passed; move on to the next one
                            if (string9.equals("0")) {
                                activity.formulaIndex++;
                                // Example with two formulas: the index goes from 0 to 1, and 1 < 2
                                // runs the next formula; the next pass goes from 1 to 2, which is
                                // not < 2, so the form is submitted.
                                if (activity.formulaIndex < activity.formulaList.size()) {
                                    activity.submitFormulaValues(code, value, name, index);
                                } else {
                                    activity.submitFormData(code, value, name, index);
                                }
                            } else if (!string9.equals("") && !string9.equals("0")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                // The dialog can't be cancelled, so it can only be dismissed with
                                // its "Ok" button, whose handler gets this response handler.
                                builder.setCancelable(false);
                                builder.setMessage(string9);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickHandler(26, this));
                                builder.create().show();
                            }

                        }
                    }
                } else {
                    Toast.makeText(activity, string7, Toast.LENGTH_LONG).show();

                    if (string8.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }

        }
    }

    /**
     * Errors reported here are ignored: no message is shown and nothing is retried.
     */
    @Override
    public final void onError(String resultCode, String resultMessage) {
    }
}
