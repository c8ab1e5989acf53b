/*
 * Turns the server's replies for one FlexiBasketFragment request into changes to that fragment's
 * lists, views and dialogs, and requestType picks the branch used in both onResponse and onError.
 * The default branch clears and rebuilds the fragment's parallel per-row lists from the
 * configuration reply, then calls loadOptionsFormulas. Types 0 and 1 walk those rows by index next
 * to the children of formContainer, setting visibility, focus, labels and amounts. They also
 * advance calculationIndex or validationIndex, which chains further requests until every row has
 * been handled. Types 3, 4 and 5 show the server's message in a dialog whose OK button drives the
 * next step. JSON parse errors leave onResponse as unchecked exceptions.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.JsonFieldHelper;

import app.model.strings.ComplanConfig;
import app.model.strings.ComplanSettings;
import app.model.strings.EmployeeLevelConfig;
import app.model.strings.HeaderConfiguration;
import app.model.strings.StringTriple;
import app.model.strings.UpdateSettings;
import app.leave.util.LeaveDateResponseHandler;
import selectedValues.ResponseListener2;
import app.employee.CodePair;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance serves a single request kind, so the fragment creates a new handler with a
 * different requestType for every call it makes. State is never kept here: every counter, list and
 * view that a branch reads or writes belongs to the fragment.
 */
public final class ResponseHandler implements ResponseListener2 {
    /**
     * Shared owner of the rows, dropdown lists, counters, progress dialog and form views. All of
     * them are read and changed in place by the branches below.
     */
    public final FlexiBasketFragment fragment;
    /**
     * Selects the branch in both callbacks. Values 0 to 5 have their own cases, and any other
     * value goes to the default branch.
     */
    public final int requestType;

    /**
     * Any requestType outside 0 to 5 is handled by onResponse as a full configuration load, and
     * onError shows its message as a toast.
     */
    public ResponseHandler(FlexiBasketFragment fragment, int requestType) {
        this.requestType = requestType;
        this.fragment = fragment;
    }

    /**
     * Only s is ever shown to the user. What is done with it depends on the request kind, so some
     * failures show a toast and some do nothing visible.
     */
    @Override
    public void onError(String s, String s1) {
        switch (requestType) {
            case 2:
                // configuration load error
                Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
                break;
            case 3:
                Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
                break;
            // For the chained formula requests the progress dialog is only dismissed and no
            // message is shown. The counter is not advanced here, so the chain of row requests
            // simply stops at the row that failed.
            case 0:
                // load display formulas error
                fragment.progressDialog.dismiss();
                break;
            case 1:
                // load formula validation error
                fragment.progressDialog.dismiss();
                break;
            // Errors for types 4 and 5 are ignored completely. No toast is shown and the progress
            // dialog is not touched.
            case 4:
                break;
            case 5:
                break;
            // Covers the configuration load and any other unlisted type, showing the error text as
            // a long toast.
            default:
                Toast.makeText(fragment.getActivity(), s, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject jsonObject) {
        // Every getString, getJSONObject and getJSONArray below throws JSONException when its key
        // is missing. All of these end in the single catch at the bottom. Other runtime
        // exceptions, such as an out-of-range field index, are not caught here and leave
        // onResponse directly.
        try {
            switch (requestType) {
                // Display-formula reply. For each entry in requestDetails it finds the row whose
                // first config field equals the entry's row number, and acts only on entries whose
                // reference is "D". Entries with any other reference are read but change nothing.
                case 0: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    // All three authentication keys are required even on success, because
                    // getString throws when a key is absent. In types 0 and 1 the code is compared
                    // untrimmed, so " 200" is treated as a failure.
                    String res_code = jsonObject3.getString("responseCode");
                    String res_msg = jsonObject3.getString("responseMessage");
                    String redirectScreen = jsonObject3.getString("redirectScreen");
                    if (res_code.equals("200")) {
                        // Getting the values from the JSONArray
                        JSONArray jsonObject2 = jsonObject.getJSONArray("requestDetails");
                        for (int i = 0; i < jsonObject2.length(); i++) {
                            JSONObject object = jsonObject2.getJSONObject(i);
                            String n_s_row_num = JsonFieldHelper.getTrimmedString(object, "n_ROW_NUM", "n_COMPONENT_ID");
                            String c_formula_ref = object.getString("c_FORMULA_REF").trim();
                            String vc_formula_result = JsonFieldHelper.getTrimmedString(object, "vC_FORMULA", "vC_FORMULA_RESULT");
                            // Every ".0" in the string is removed, so a numeric row number such as
                            // "7.0" becomes "7" and can be matched against the row's first field.
                            // Because all occurrences are replaced, "3.05" becomes "35".
                            String n_row = n_s_row_num.replace(".0", "");
                            // Each result entry is compared against every row. Row j must line up
                            // with child j of formContainer: getChildAt returns null past the last
                            // child, and the findViewById calls below would then throw.
                            for (int j = 0; j < fragment.rows.size(); j++) {
                                String strValues = fragment.rows.get(j).config;
                                // A negative split limit keeps trailing empty strings, so a row
                                // such as "5|Desc|T|" yields 4 elements. Row strings need at least 19
                                // '|'-separated values (indices 0 to 18), or these reads throw
                                // ArrayIndexOutOfBoundsException. Index 13 is sendAs and index 18
                                // is total.
                                String[] fields = strValues.split("\\|", -1);
                                String configuration = fields[0];
                                String description = fields[1];
                                String dataType = fields[2];
                                String perFR = fields[3];
                                String wefrmM = fields[4];
                                String options = fields[5];
                                String wetoM = fields[6];
                                String defaultValue = fields[7];
                                String apr = fields[8];
                                String may = fields[9];
                                String jun = fields[10];
                                String jul = fields[11];
                                String aug = fields[12];
                                String sendAs = fields[13];
                                String sep = fields[14];
                                String secondaryValue = fields[15];
                                String oct = fields[16];
                                String nov = fields[17];
                                String total = fields[18];
                                // The optional twentieth field is read only when present, so rows
                                // with exactly 19 fields are accepted.
                                if (fields.length >= 20) {
                                    String extra = fields[19];
                                }
                                // An empty sendAs counts as "1", which the "F" handling in type 1
                                // treats as a visible row.
                                if (sendAs.equals("")) {
                                    sendAs = "1";
                                }
                                View view = fragment.formContainer.getChildAt(j);
                                AppCompatEditText app_auto_ann = (AppCompatEditText) view.findViewById(R.id.editTextMinRange);
                                AppCompatEditText app_auto_month = (AppCompatEditText) view.findViewById(R.id.editTextMaxRange);
                                AppCompatEditText app_auto_edit = (AppCompatEditText) view.findViewById(R.id.editTextIcdcodeInput);
                                TextView app_auto_lbl = (TextView) view.findViewById(R.id.txtDescription);
                                // Only the single matching row changes, and rows whose first field
                                // differs are left exactly as they were.
                                if (configuration.equals(n_row)) {
                                    if (c_formula_ref.equals("D")) {
                                        // Example: a result of "1" keeps the row visible unless
                                        // its min-range field trims to exactly "0". In that case
                                        // it stays only when total is "Y": with text "0" and total
                                        // "N" the row becomes GONE. An empty field is not "0", so
                                        // the row stays visible. Any result other than "1" hides
                                        // the row.
                                        if (vc_formula_result.equals("1")) {
                                            view.setVisibility(View.VISIBLE);
                                            if (!app_auto_ann.getText().toString().trim().equals("0")) {
                                                view.setVisibility(View.VISIBLE);
                                            } else if (total.equals("Y")) {
                                                view.setVisibility(View.VISIBLE);
                                            } else
                                                view.setVisibility(View.GONE);
                                            ;
                                        } else
                                            view.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        // Advanced once per successful reply. With 3 rows, reaching 1 or 2 sends
                        // another display request, and reaching 3 ends the display phase and
                        // starts validation. Display replies therefore all come in before the
                        // first validation request goes out.
                        fragment.calculationIndex++;
                        if ((fragment.rows.size()) > fragment.calculationIndex) {
                            fragment.load_Display_Formula_Validation();
                        } else {
                            // The dialog is dismissed and shown again around the change of phase.
                            // validationIndex is reset to 0 so that the validation counter starts
                            // fresh. The try exists only because load_Formula_Validation declares
                            // JSONException, which is logged and not rethrown.
                            fragment.progressDialog.dismiss();
                            try {
                                fragment.progressDialog.show();
                                fragment.validationIndex = 0;
                                fragment.load_Formula_Validation();
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // A non-200 reply ends the chain without advancing the counter. The
                        // server's responseMessage is shown, and when redirectScreen is "Login"
                        // the user is logged out through a new SlidingDrawer.
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), res_msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    break;
                }
                // Formula-validation reply. For the matching row it applies reference "AE"
                // (focus), "E" (label HTML), "D" (visibility, as in type 0) and "F" (amounts and
                // dropdown choice). The checks are separate ifs, but one entry has one reference,
                // so only one of them fires.
                case 1: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode");
                    String res_msg = jsonObject3.getString("responseMessage");
                    String redirectScreen = jsonObject3.getString("redirectScreen");
                    if (res_code.equals("200")) {
                        // Getting the values from the JSONArray
                        JSONArray jsonObject2 = jsonObject.getJSONArray("requestDetails");
                        for (int i = 0; i < jsonObject2.length(); i++) {
                            JSONObject object = jsonObject2.getJSONObject(i);
                            String n_s_row_num = JsonFieldHelper.getTrimmedString(object, "n_ROW_NUM", "n_COMPONENT_ID");
                            String c_formula_ref = object.getString("c_FORMULA_REF").trim();
                            String vc_formula_result = JsonFieldHelper.getTrimmedString(object, "vC_FORMULA", "vC_FORMULA_RESULT");
                            String n_row = n_s_row_num.replace(".0", "");
                            for (int j = 0; j < fragment.rows.size(); j++) {
                                String strValues = fragment.rows.get(j).config;
                                // Same layout rule as the display reply: at least 19 '|'-separated
                                // fields per row string.
                                String[] fields = strValues.split("\\|", -1);
                                String configuration = fields[0];
                                String description = fields[1];
                                String dataType = fields[2];
                                String perFR = fields[3];
                                String wefrmM = fields[4];
                                String options = fields[5];
                                String wetoM = fields[6];
                                String defaultValue = fields[7];
                                String apr = fields[8];
                                String may = fields[9];
                                String jun = fields[10];
                                String jul = fields[11];
                                String aug = fields[12];
                                String sendAs = fields[13];
                                String sep = fields[14];
                                String secondaryValue = fields[15];
                                String oct = fields[16];
                                String nov = fields[17];
                                String total = fields[18];
                                if (fields.length >= 20) {
                                    String extra = fields[19];
                                }
                                if (sendAs.equals("")) {
                                    sendAs = "1";
                                }
                                View view = fragment.formContainer.getChildAt(j);
                                AppCompatEditText app_auto_ann = (AppCompatEditText) view.findViewById(R.id.editTextMinRange);
                                AppCompatEditText app_auto_month = (AppCompatEditText) view.findViewById(R.id.editTextMaxRange);
                                AppCompatEditText app_auto_edit = (AppCompatEditText) view.findViewById(R.id.editTextIcdcodeInput);
                                TextView app_auto_lbl = (TextView) view.findViewById(R.id.txtDescription);
                                if (configuration.equals(n_row)) {
                                    // Result "1" makes the annual field focusable, and the monthly
                                    // field only when planType is "M". Result "0" makes both
                                    // unfocusable. Any other value leaves focus as it was.
                                    if (c_formula_ref.equals("AE")) {
                                        if (vc_formula_result.equals("1")) {
                                            app_auto_ann.setFocusable(true);
                                            app_auto_month.setFocusable(fragment.planType.equals("M"));
                                        } else {
                                            if (vc_formula_result.equals("0")) {
                                                app_auto_ann.setFocusable(false);
                                                app_auto_month.setFocusable(false);
                                            }
                                        }
                                    }
                                    if (c_formula_ref.equals("E")) {
                                        // The label is rebuilt from the result string parsed as
                                        // HTML, so markup sent by the server is rendered rather
                                        // than shown as text.
                                        app_auto_lbl.setText(Html.fromHtml(vc_formula_result));
                                    }
                                    if (c_formula_ref.equals("D")) {
                                        if (vc_formula_result.equals("1")) {
                                            view.setVisibility(View.VISIBLE);
                                            if (!app_auto_ann.getText().toString().trim().equals("0")) {
                                                view.setVisibility(View.VISIBLE);
                                            } else {
                                                if (total.equals("Y")) {
                                                    view.setVisibility(View.VISIBLE);
                                                } else
                                                    view.setVisibility(View.GONE);
                                                ;
                                            }
                                        } else
                                            view.setVisibility(View.GONE);
                                    }
                                    // "F" fills in computed values. Text rows (dataType "T") get
                                    // amounts, and dropdown rows ("DL") get a selection. Rows of
                                    // any other type reach only the perFR "N" block further down.
                                    if (c_formula_ref.equals("F")) {
                                        if (dataType.equals("T")) {
                                            // With sendAs "1" the row is shown, but a result of
                                            // "0" hides it unless total is "Y". Any other sendAs
                                            // hides the row, yet its amounts are still written
                                            // below.
                                            if (sendAs.equals("1")) {
                                                view.setVisibility(View.VISIBLE);
                                                if (vc_formula_result.equals("0")) {
                                                    if (total.equals("Y")) {
                                                        view.setVisibility(View.VISIBLE);
                                                    } else
                                                        view.setVisibility(View.GONE);
                                                    ;
                                                }
                                            } else
                                                view.setVisibility(View.GONE);
                                            // With planType "M" the result is a monthly amount.
                                            // For perFR "N" the annual amount is monthly ×
                                            // noOfMonth(), e.g. 1500 × 12 = 18000. For "S" the
                                            // same value is copied into both fields.
                                            // A decimal monthly amount is rounded after the
                                            // multiplication. In the annual path vc_formula_result
                                            // must be a whole number: "1500.5" throws
                                            // NumberFormatException, which the JSONException
                                            // handler below does not catch.
                                            if (fragment.planType.equals("M")) {
                                                app_auto_month.setText(vc_formula_result);
                                                if (perFR.equals("N")) {
                                                    long result;
                                                    if (!vc_formula_result.equals("")) {
                                                        result = Math.round(Double.parseDouble(vc_formula_result) * fragment.noOfMonth());
                                                        app_auto_ann.setText(Long.valueOf(result).toString());
                                                    }
                                                } else if (perFR.equals("S")) {
                                                    app_auto_ann.setText(vc_formula_result);
                                                }
                                                // Month values are recalculated only on the monthly
                                                // path, after both fields hold their new text. The
                                                // annual path skips this call.
                                                fragment.recaluculate_Month_Values();
                                            } else {
                                                // Annual plan: the result is the yearly amount. For
                                                // perFR "N" the monthly amount is the annual amount
                                                // divided by 12 and rounded, e.g. 18000 gives 1500
                                                // and 1000 gives 83. An empty result leaves the
                                                // monthly field unchanged.
                                                app_auto_ann.setText(vc_formula_result);
                                                if (perFR.equals("N")) {
                                                    long result;
                                                    if (!vc_formula_result.equals("")) {
                                                        result = Math.round((double) (Long.parseLong(vc_formula_result) / 12.0f));
                                                        app_auto_month.setText(Long.toString(result));
                                                    }
                                                } else if (perFR.equals("S")) {
                                                    app_auto_month.setText(vc_formula_result);
                                                }
                                            }
                                        } else if (dataType.equals("DL")) {
                                            // The result becomes the row's selected value at index
                                            // j, even when no option matches it. The option list
                                            // for row j is then searched for the pair whose value
                                            // equals the result. Only a match changes the texts
                                            // and the visibility.
                                            fragment.selectedDropdownValues.set(j, vc_formula_result);
                                            ArrayList<CodePair> arrayList = fragment.dropdownOptions.get(j);
                                            for (int k = 0; k < arrayList.size(); k++) {
                                                if (vc_formula_result.equals(arrayList.get(k).value)) {
                                                    // The matching pair's key is shown in the annual
                                                    // field.
                                                    app_auto_ann.setText(arrayList.get(k).key);
                                                    long result = 0;
                                                    if (perFR.equals("N")) {
                                                        // For perFR "N" the pair's value must parse as a
                                                        // whole number; e.g. "2400" gives a monthly 200. For
                                                        // any other perFR the key is copied into the monthly
                                                        // field as well.
                                                        result = Math.round((double) (Long.parseLong(arrayList.get(k).value) / 12.0f));
                                                        app_auto_month.setText(Long.toString(result));
                                                    } else {
                                                        app_auto_month.setText(arrayList.get(k).key);
                                                    }
                                                    // A selected value of "0" hides the row unless total
                                                    // is "Y". Any other matched value shows it.
                                                    if (vc_formula_result.equals("0")) {
                                                        if (total.equals("Y")) {
                                                            view.setVisibility(View.VISIBLE);
                                                        } else
                                                            view.setVisibility(View.GONE);
                                                        ;
                                                    } else {
                                                        view.setVisibility(View.VISIBLE);
                                                    }
                                                }
                                            }
                                        }

                                        // Runs for every "F" row whose perFR is "N", after the
                                        // text or dropdown handling above. For dropdown rows it
                                        // therefore replaces the key just shown with the raw
                                        // result and the amount derived from it.
                                        if (perFR.equals("N")) {
                                            if (sendAs.equals("1")) {
                                                view.setVisibility(View.VISIBLE);
                                                if (vc_formula_result.equals("0")) {
                                                    if (total.equals("Y")) {
                                                        view.setVisibility(View.VISIBLE);
                                                    } else
                                                        view.setVisibility(View.GONE);
                                                }
                                            } else
                                                view.setVisibility(View.GONE);
                                            if (fragment.planType.equals("M")) {
                                                app_auto_month.setText(vc_formula_result);
                                                // Monthly plan: annual = monthly × noOfMonth(),
                                                // rounded; e.g. 250 × 12 = 3000. Month values are
                                                // then recalculated.
                                                int noOfMonth = fragment.noOfMonth();
                                                if (!vc_formula_result.equals("")) {
                                                    long result = Math.round(Double.parseDouble(vc_formula_result) * noOfMonth);
                                                    app_auto_ann.setText(Long.valueOf(result).toString());
                                                }
                                                fragment.recaluculate_Month_Values();
                                            } else {
                                                // Annual plan: monthly = annual / 12 rounded, e.g.
                                                // 6000 gives 500. The result must be a whole number
                                                // when it is not empty.
                                                app_auto_ann.setText(vc_formula_result);
                                                if (!vc_formula_result.equals("")) {
                                                    long result = Math.round((double) (Long.parseLong(vc_formula_result) / 12.0f));
                                                    app_auto_month.setText(Long.toString(result));
                                                }
                                            }
                                        }

                                    }
                                }
                            }
                        }
                        // Same chaining as the display phase, driven by validationIndex. Once
                        // every row has had its validation reply, the progress dialog is
                        // dismissed, which closes the whole sequence.
                        fragment.validationIndex++;
                        if ((fragment.rows.size()) > fragment.validationIndex) {
                            fragment.load_Formula_Validation();
                        } else {
                            fragment.progressDialog.dismiss();
                        }
                    } else {
                        // On failure the progress dialog is dismissed and the counter is not
                        // advanced. The message is shown, and the user is logged out when
                        // redirectScreen is "Login".
                        fragment.progressDialog.dismiss();
                        Toast.makeText(fragment.getActivity(), res_msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    break;
                }
                // On a non-200 code this shows responseMessage and logs out when redirectScreen is
                // "Login". Unlike types 0 and 1, it leaves the progress dialog alone.
                case 2: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode").trim();
                    String res_msg = jsonObject3.getString("responseMessage").trim();
                    String redirectScreen = jsonObject3.getString("redirectScreen").trim();
                    if (res_code.equals("200")) {
                        // Here requestDetails must be an object holding a configuration object,
                        // unlike the arrays expected by the other reply types.
                        JSONObject object = jsonObject.getJSONObject("requestDetails").getJSONObject("configuration");
                        SharedPreferences preferences = FlexiBasketFragment.prefs;
                        // this path always ends in a NullPointerException
                        throw null;
                    } else {
                        Toast.makeText(fragment.getActivity(), res_msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    break;
                }
                // Action reply. The first requestDetails element supplies a redirectScreen and a
                // message. "Dashboard" shows a dialog whose OK button closes the activity, and any
                // other value shows a dialog whose OK button restarts the display-formula
                // requests. An empty message shows nothing and triggers nothing.
                case 3: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode").trim();
                    String res_msg = jsonObject3.getString("responseMessage").trim();
                    String redirectScreen = jsonObject3.getString("redirectScreen").trim();
                    if (res_code.equals("200")) {
                        // getJSONObject(0) throws JSONException when requestDetails is empty, so a
                        // success reply must carry at least one element.
                        JSONObject object = jsonObject.getJSONArray("requestDetails").getJSONObject(0);
                        String actionValue = object.getString("redirectScreen");
                        String message = object.getString("responseMessage");

                        if (actionValue.equals("Dashboard")) {
                            if (!message.equals("")) {
                                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(fragment.getActivity());
                                // The dialog can be cancelled. Closing it without pressing OK
                                // skips the OK action, so the activity stays open and nothing is
                                // reloaded.
                                alert.setCancelable(true);
                                alert.setMessage(message);
                                alert.setInverseBackgroundForced(true);
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        fragment.getActivity().finish();
                                    }
                                });
                                android.app.AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        } else {
                            if (!message.equals("")) {
                                android.app.AlertDialog.Builder alert = new android.app.AlertDialog.Builder(fragment.getActivity());
                                alert.setCancelable(true);
                                alert.setMessage(message);
                                alert.setInverseBackgroundForced(true);
                                alert.setPositiveButton("Ok", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        try {
                                            // Pressing OK starts the display-formula request again
                                            // from inside the click handler. A JSONException from
                                            // it is only logged.
                                            fragment.load_Display_Formula_Validation();
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                });
                                android.app.AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        }
                    } else {
                        // On failure only a toast is shown, plus a logout when redirectScreen is
                        // "Login". No dialog appears.
                        Toast.makeText(fragment.getActivity(), res_msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    break;
                }
                // Result reply. When the code is "200" and requestDetails is not empty, the first
                // element's text is shown in an OK-only dialog. A non-200 code or an empty array
                // shows nothing at all.
                case 4: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode").trim();
                    String res_msg = jsonObject3.getString("responseMessage").trim();
                    String redirect_screen = jsonObject3.getString("redirectScreen").trim();
                    if (res_code.equals("200")) {
                        // Getting the values from the JSONArray
                        JSONArray jsonObject2 = jsonObject.getJSONArray("requestDetails");
                        if (jsonObject2.length() > 0) {
                            // Getting the values from the JSONObject
                            JSONObject jsonObject4 = jsonObject2.getJSONObject(0);
                            String responseCode = JsonFieldHelper.getTrimmedString(jsonObject4, "responseCode", "responseMessage");

                            // The element must carry redirectScreen, because getString throws when
                            // it is absent.
                            redirect_screen = jsonObject4.getString("redirectScreen").trim();
                            String message = responseCode;
                            // Only the text before the first '~' is shown, e.g. "Saved~42" shows
                            // "Saved". Input "~" splits into zero parts, so the guard keeps the
                            // whole "~". Input "~abc" gives an empty first part, and then no
                            // dialog is shown.
                            String[] messageParts = responseCode.split("~");
                            if (messageParts.length > 0) {
                                message = messageParts[0];
                            }
                            if (message.equals("")) {
                            } else {
                                AlertDialog.Builder alert = new AlertDialog.Builder(fragment.getActivity());
                                // Not cancelable, so the flow continues only through the OK
                                // handler, which reloads the pay details.
                                alert.setCancelable(false);
                                alert.setMessage(message);
                                // The OK handler receives this response handler and the code 0.
                                alert.setPositiveButton("OK", new DialogDismissClickListener(this, 0));
                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        }
                    }
                    break;
                }
                case 5: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode").trim();
                    String res_msg = jsonObject3.getString("responseMessage").trim();
                    String redirect_screen = jsonObject3.getString("redirectScreen").trim();
                    // Same handling as case 4.
                    if (res_code.equals("200")) {
                        // Getting the values from the JSONArray
                        JSONArray jsonObject2 = jsonObject.getJSONArray("requestDetails");
                        if (jsonObject2.length() > 0) {
                            // Getting the values from the JSONObject
                            JSONObject jsonObject4 = jsonObject2.getJSONObject(0);
                            // The text goes through the same '~' split and empty-message check as
                            // type 4.
                            String responseCode = JsonFieldHelper.getTrimmedString(jsonObject4, "responseCode", "responseMessage");

                            redirect_screen = jsonObject4.getString("redirectScreen").trim();
                            String message = responseCode;
                            String[] messageParts = responseCode.split("~");
                            if (messageParts.length > 0) {
                                message = messageParts[0];
                            }
                            if (message.equals("")) {
                            } else {
                                AlertDialog.Builder alert = new AlertDialog.Builder(this.fragment.getActivity());
                                // Like type 4, the dialog cannot be cancelled, so it can only be
                                // closed through its OK handler.
                                alert.setCancelable(false);
                                alert.setMessage(message);
                                alert.setPositiveButton("OK", new DialogDismissClickListener(this, 0));
                                AlertDialog alertDialog = alert.create();
                                alertDialog.show();
                            }
                        }
                    }
                    break;
                }
                // Full configuration load. All five arrays are fetched before anything is cleared,
                // so a reply missing any of them throws before the fragment's existing state is
                // touched.
                default: {
                    // Taking the proper JSON object
                    JSONObject jsonObject3 = jsonObject.getJSONObject("authenticationResponse");
                    String res_code = jsonObject3.getString("responseCode").trim();
                    String res_msg = jsonObject3.getString("responseMessage").trim();
                    String redirectScreen = jsonObject3.getString("redirectScreen").trim();
                    if (res_code.equals("200")) {
                        JSONObject requestDetailsObject = jsonObject.getJSONObject("requestDetails");
                        // Getting the values from the JSONArray
                        JSONArray headerObject = requestDetailsObject.getJSONArray("headerConfig");
                        JSONArray employeeLevelConfigObject = requestDetailsObject.getJSONArray("employeeLevelConfig");
                        JSONArray configurationObject = requestDetailsObject.getJSONArray("config");
                        JSONArray updateSettingsObject = requestDetailsObject.getJSONArray("updateSettings");
                        JSONArray settingsObject = requestDetailsObject.getJSONArray("settings");

                        // Every per-row list and the form views are emptied together. The lists
                        // are refilled in step below, so index j means the same row in each of
                        // them. formContainer gets no children here, so views for the new rows
                        // have to be added before types 0 and 1 run, since those read child j.
                        fragment.pendingItems.clear();
                        fragment.rows.clear();
                        fragment.monthRanges.clear();
                        fragment.footers.clear();

                        fragment.dropdownOptions.clear();
                        fragment.secondaryDropdownOptions.clear();
                        fragment.selectedDropdownValues.clear();
                        fragment.selectedSecondaryValues.clear();
                        fragment.planTypes.clear();
                        fragment.formContainer.removeAllViews();

                        // All eight keys are required, because getString throws when one is
                        // missing. Only complaN_TYPE and timelinE_ALERT go into planTypes; each
                        // entry adds one EmployeeLevelConfig.
                        for (int i = 0; i < employeeLevelConfigObject.length(); i++) {
                            JSONObject config = employeeLevelConfigObject.getJSONObject(i);

                            String complaN_TYPE = config.getString("complaN_TYPE").trim();
                            String childeducatioN_FLAG = config.getString("childeducatioN_FLAG").trim();
                            String submiT_WITH_VALIDATE = config.getString("submiT_WITH_VALIDATE").trim();
                            String msG_TEXT = config.getString("msG_TEXT").trim();
                            String timelinE_ALERT = config.getString("timelinE_ALERT").trim();
                            String complaN_HISTORY = config.getString("complaN_HISTORY").trim();
                            String enablE_DOWNLOAD = config.getString("enablE_DOWNLOAD").trim();
                            String enablE_RPT_DOWNLOAD = config.getString("enablE_RPT_DOWNLOAD").trim();

                            // org.json's getString turns a JSON null into the text "null", so each
                            // field equal to "null" is stored as an empty string.
                            if (complaN_TYPE.equals("null")) {
                                complaN_TYPE = "";
                            }
                            if (childeducatioN_FLAG.equals("null")) {
                                childeducatioN_FLAG = "";
                            }
                            if (submiT_WITH_VALIDATE.equals("null")) {
                                submiT_WITH_VALIDATE = "";
                            }
                            if (msG_TEXT.equals("null")) {
                                msG_TEXT = "";
                            }
                            if (timelinE_ALERT.equals("null")) {
                                timelinE_ALERT = "";
                            }
                            if (complaN_HISTORY.equals("null")) {
                                complaN_HISTORY = "";
                            }
                            if (enablE_DOWNLOAD.equals("null")) {
                                enablE_DOWNLOAD = "";
                            }
                            if (enablE_RPT_DOWNLOAD.equals("null")) {
                                enablE_RPT_DOWNLOAD = "";
                            }

                            fragment.planTypes.add(new EmployeeLevelConfig(complaN_TYPE, timelinE_ALERT));
                        }

                        // Each header entry adds one new LeaveDateResponseHandler to pendingItems,
                        // so pendingItems ends up as long as headerConfig. The display text and
                        // value are read and normalised but not passed on.
                        for (int i = 0; i < headerObject.length(); i++) {
                            JSONObject config = headerObject.getJSONObject(i);
                            String displaytext = config.getString("displayText").trim();
                            String displayvalue = config.getString("displayValue").trim();
                            if (displaytext.equals("null")) {
                                displaytext = "";
                            }
                            if (displayvalue.equals("null")) {
                                displayvalue = "";
                            }
                            fragment.pendingItems.add(new LeaveDateResponseHandler());
                        }

                        for (int i = 0; i < configurationObject.length(); i++) {
                            JSONObject config = configurationObject.getJSONObject(i);
                            // The seven keys from here to displaY_TEXT are required, while the
                            // monthly keys and total below are optional and default to an empty
                            // string.
                            String properties = config.getString("properties").trim();
                            String strcompensationStructure = config.getString("compensatioN_STRUCTURE").trim();
                            String strmaximumEligibilityAmount = config.getString("maximuM_ELIGIBILIT").trim();
                            String strdisplayvalues = config.getString("options").trim();
                            String stremployeeAnnualAmount = config.getString("annuaL_ELIGIBILITY").trim();
                            String stremployeeMonthlyAmount = config.getString("monthlY_ELIGIBILITY").trim();
                            String strDisplayText = config.getString("displaY_TEXT").trim();

                            String apr = "";
                            if (config.has("apr")) {
                                apr = config.getString("apr").trim();
                            }

                            String may = "";
                            if (config.has("may")) {
                                may = config.getString("may").trim();
                            }

                            String jun = "";
                            if (config.has("jun")) {
                                jun = config.getString("jun").trim();
                            }

                            String jul = "";
                            if (config.has("jul")) {
                                jul = config.getString("jul").trim();
                            }

                            String aug = "";
                            if (config.has("aug")) {
                                aug = config.getString("aug").trim();
                            }

                            String sep = "";
                            if (config.has("sep")) {
                                sep = config.getString("sep").trim();
                            }

                            String oct = "";
                            if (config.has("oct")) {
                                oct = config.getString("oct").trim();
                            }

                            String nov = "";
                            if (config.has("nov")) {
                                nov = config.getString("nov").trim();
                            }

                            String dec = "";
                            if (config.has("dec")) {
                                dec = config.getString("dec").trim();
                            }

                            String jan = "";
                            if (config.has("jan")) {
                                jan = config.getString("jan").trim();
                            }

                            String feb = "";
                            if (config.has("feb")) {
                                feb = config.getString("feb").trim();
                            }

                            String mar = "";
                            if (config.has("mar")) {
                                mar = config.getString("mar").trim();
                            }

                            String total = "";
                            if (config.has("total")) {
                                total = config.getString("total").trim();
                            }

                            if (properties.equals("null")) {
                                properties = "";
                            }
                            if (strcompensationStructure.equals("null")) {
                                strcompensationStructure = "";
                            }
                            if (strmaximumEligibilityAmount.equals("null")) {
                                strmaximumEligibilityAmount = "";
                            }
                            if (strdisplayvalues.equals("null")) {
                                strdisplayvalues = "";
                            }
                            if (stremployeeAnnualAmount.equals("null")) {
                                stremployeeAnnualAmount = "";
                            }
                            if (stremployeeMonthlyAmount.equals("null")) {
                                stremployeeMonthlyAmount = "";
                            }
                            if (strDisplayText.equals("null")) {
                                strDisplayText = "";
                            }
                            if (apr.equals("null")) {
                                apr = "";
                            }
                            if (may.equals("null")) {
                                may = "";
                            }
                            if (jun.equals("null")) {
                                jun = "";
                            }
                            if (jul.equals("null")) {
                                jul = "";
                            }
                            if (aug.equals("null")) {
                                aug = "";
                            }
                            if (sep.equals("null")) {
                                sep = "";
                            }
                            if (oct.equals("null")) {
                                oct = "";
                            }
                            if (nov.equals("null")) {
                                nov = "";
                            }
                            if (dec.equals("null")) {
                                dec = "";
                            }
                            if (jan.equals("null")) {
                                jan = "";
                            }
                            if (feb.equals("null")) {
                                feb = "";
                            }
                            if (mar.equals("null")) {
                                mar = "";
                            }
                            if (total.equals("null")) {
                                total = "";
                            }

                            // properties must hold at least 19 '|'-separated fields. Otherwise the
                            // reads throw ArrayIndexOutOfBoundsException, which is not caught, and
                            // the lists are left holding only the rows added before the failing
                            // one.
                            String[] propertiesValues = properties.split("\\|", -1);
                            String pConfiguration = propertiesValues[0];
                            String pDescription = propertiesValues[1];
                            String pDataType = propertiesValues[2];
                            String pPerFR = propertiesValues[3];
                            String pWeFrM = propertiesValues[4];
                            String pOptions = propertiesValues[5];
                            String pWeToM = propertiesValues[6];
                            String pDefaultValue = propertiesValues[7];
                            String pAPR = propertiesValues[8];
                            String pMAY = propertiesValues[9];
                            String pJUN = propertiesValues[10];
                            String pJUL = propertiesValues[11];
                            String pAUG = propertiesValues[12];
                            String pSendAs = propertiesValues[13];
                            String pSEP = propertiesValues[14];
                            String pSecondaryValue = propertiesValues[15];
                            String pOCT = propertiesValues[16];
                            String pNOV = propertiesValues[17];
                            String pTOTAL = propertiesValues[18];
                            if (propertiesValues.length >= 20) {
                                String pExtra = propertiesValues[19];
                            }

                            ArrayList<CodePair> arrayList = new ArrayList<CodePair>();
                            // Field 7 becomes the row's initial dropdown selection and field 15
                            // its initial secondary selection. Both are appended at the same index
                            // as the row.
                            fragment.selectedDropdownValues.add(pDefaultValue);
                            fragment.selectedSecondaryValues.add(pSecondaryValue);

                            // Options come from field 5 of properties, not from the "options" key.
                            // They are comma-separated entries, each split on ':' into a CodePair,
                            // e.g. "A:1,B:2" gives two pairs. An entry with no ':' throws inside
                            // the try, is logged and is skipped. An empty field gives an empty
                            // list.
                            if (!pOptions.equals("")) {
                                String[] strDisplayValuesArray = pOptions.split(",");
                                for (int j = 0; j < strDisplayValuesArray.length; j++) {

                                    String[] seperateValues = strDisplayValuesArray[j].split(":");
                                    try {
                                        arrayList.add(new CodePair(seperateValues[0], seperateValues[1]));
                                    } catch (Exception ex) {
                                        ex.printStackTrace();
                                    }
                                }
                            }

                            // Every row gets an empty secondary option list, which keeps
                            // secondaryDropdownOptions the same length as rows.
                            ArrayList<CodePair> options2 = new ArrayList<CodePair>();
                            fragment.dropdownOptions.add(arrayList);
                            fragment.secondaryDropdownOptions.add(options2);
                            // The row is appended last, after its dropdown data, so every list
                            // grows by exactly one entry for each config element.
                            fragment.rows.add(new ComplanConfig(properties, strcompensationStructure, strmaximumEligibilityAmount, strdisplayvalues, stremployeeAnnualAmount, stremployeeMonthlyAmount, strDisplayText, apr, may, jun, jul, aug, sep, oct, nov, dec, jan, feb, mar, total));
                        }


                        for (int i = 0; i < updateSettingsObject.length(); i++) {
                            JSONObject config = updateSettingsObject.getJSONObject(i);

                            String allowUpdate = config.getString("alloW_UPDATE").trim();
                            String currentMonth = config.getString("currenT_MONTH").trim();
                            String nextMonth = config.getString("nexT_MONTH").trim();

                            if (allowUpdate.equals("null")) {
                                allowUpdate = "";
                            }
                            if (currentMonth.equals("null")) {
                                currentMonth = "";
                            }
                            if (nextMonth.equals("null")) {
                                nextMonth = "";
                            }

                            // Each updateSettings entry adds one UpdateSettings to monthRanges,
                            // with any "null" text already replaced by an empty string.
                            fragment.monthRanges.add(new UpdateSettings(allowUpdate, currentMonth, nextMonth));
                        }

                        for (int i = 0; i < settingsObject.length(); i++) {
                            JSONObject config = settingsObject.getJSONObject(i);

                            String timeperiod = config.getString("timePeriod").trim();
                            String lastUpdate = config.getString("lastUpdate").trim();
                            String title = config.getString("title").trim();

                            if (timeperiod.equals("null")) {
                                timeperiod = "";
                            }
                            if (lastUpdate.equals("null")) {
                                lastUpdate = "";
                            }
                            if (title.equals("null")) {
                                title = "";
                            }

                            // The title is split on the dagger character '†'. The escaped regex
                            // matches that character literally, and trailing empty parts are
                            // dropped.
                            String[] titels = title.split("\\\u2020");

                            // At least four parts are needed, or the read of part four throws. The
                            // catch then logs it, leaves the section labels as they were, and
                            // still adds the footer. Example: "Item†Limit†Choice†Yearly" gives
                            // four labels marked "Y" and an empty monthly label marked "N".
                            try {
                                String t1 = titels[0];
                                String t2 = titels[1];
                                String t3 = titels[2];
                                String t4 = titels[3];
                                String t5 = "";
                                if (titels.length > 4) {
                                    t5 = titels[4];
                                }
                                String show_t1 = "N";
                                String show_t2 = "N";
                                String show_t3 = "N";
                                String show_t4 = "N";
                                String show_t5 = "N";
                                if (!t1.equals("")) {
                                    show_t1 = "Y";
                                }
                                if (!t2.equals("")) {
                                    show_t2 = "Y";
                                }
                                if (!t3.equals("")) {
                                    show_t3 = "Y";
                                }
                                if (!t4.equals("")) {
                                    show_t4 = "Y";
                                }
                                if (!t5.equals("")) {
                                    show_t5 = "Y";
                                }

                                // The same five keys are overwritten for every settings entry, so
                                // the last entry whose title splits correctly decides the labels.
                                fragment.sectionLabels.put("payElement", new HeaderConfiguration(t1, show_t1));
                                fragment.sectionLabels.put("eligibility", new HeaderConfiguration(t2, show_t2));
                                fragment.sectionLabels.put("options", new HeaderConfiguration(t3, show_t3));
                                fragment.sectionLabels.put("annual", new HeaderConfiguration(t4, show_t4));
                                fragment.sectionLabels.put("monthly", new HeaderConfiguration(t5, show_t5));
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                            // One footer is added for each settings entry, whatever happened to
                            // its title.
                            fragment.footers.add(new ComplanSettings(timeperiod, lastUpdate));
                        }

                        // The key is matched exactly as spelled here. htmlLinks is cleared and
                        // refilled only when the key is present, so a reply without it leaves the
                        // earlier links in place.
                        if (requestDetailsObject.has("dispayInformation")) {
                            JSONArray linksObjects = requestDetailsObject.getJSONArray("dispayInformation");
                            fragment.htmlLinks.clear();
                            for (int i = 0; i < linksObjects.length(); i++) {
                                JSONObject config = linksObjects.getJSONObject(i);

                                // attribute and alert are required in each element. componentName
                                // is optional and falls back to an empty string, including when it
                                // holds "null".
                                String componentId = config.getString("attribute");
                                String description = config.getString("alert");
                                String componentName = "";
                                if (config.has("componentName")) {
                                    componentName = config.getString("componentName");
                                }

                                if (componentName.equals("null")) {
                                    componentName = "";
                                }

                                fragment.htmlLinks.add(new StringTriple(componentId, description, componentName));
                            }
                        }
                        // Runs only after every list has been rebuilt. Any exception it raises is
                        // logged and does not undo the load.
                        try {
                            FlexiBasketFragment.loadOptionsFormulas(fragment);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    } else {
                        // On failure the fragment's state is left as it was, because nothing was
                        // cleared: the toast and the optional logout are the only effects.
                        Toast.makeText(fragment.getActivity(), res_msg, Toast.LENGTH_LONG).show();
                        if (redirectScreen.equals("Login")) {
                            new SlidingDrawer().userLogout(fragment.getActivity());
                        }
                    }
                    break;
                }
            }
        } catch (JSONException e) {
            // The JSONException leaves onResponse unwrapped even though the interface method does
            // not declare it. The throw keyword is only there for the compiler, since sneakyThrow
            // never returns.
            throw sneakyThrow(e);
        }
    }

    // rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic types are erased, so the cast checks nothing at run time and the original
        // throwable, checked or not, is thrown as it is. The RuntimeException return type only
        // lets callers write the call after throw.
        throw (T) thrown;
    }
}
