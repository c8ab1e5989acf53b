/*
 * Handles the formula service's responses for the flexi basket screen in two modes. Mode 0 applies
 * calculation results to the rows already shown in formContainer: editability, description,
 * visibility, the annual and monthly amounts, and the second column. Any other mode turns option
 * results into secondaryDropdownOptions. In both modes a 200 response advances the fragment's
 * counter and asks the fragment for the next round with the same formula list, so the sequence is
 * driven by responses. After the last option round, create_dynamic_Layout builds the form. A
 * different code stops the sequence, shows the message, and logs out when the redirect is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.text.Html;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.model.strings.ComplanConfig;
import app.employee.CodePair;

public final class ApiRequest implements selectedValues.ResponseListener2 {
    /**
     * 0 selects calculation results. Every other value selects option lists, in both onResponse
     * and onError.
     */
    public final int mode;
    public final FlexiBasketFragment fragment;
    /**
     * Only the length of this list is read here, to decide whether another round follows. The
     * fragment's calculationIndex or optionsFormulaIndex tracks the position.
     */
    public final JSONArray formulas;

    public ApiRequest(FlexiBasketFragment flexiBasketFragment, JSONArray jSONArray, int mode) {
        this.mode = mode;
        fragment = flexiBasketFragment;
        formulas = jSONArray;
    }

    @Override
    public final void onError(String str, String str2) {
        // Both modes only close the progress dialog. No counter moves and no further request is
        // made, so the remaining formulas are not run.
        int i = mode;
        FlexiBasketFragment flexiBasketFragment = fragment;
        switch (i) {
            case 0:
                flexiBasketFragment.progressDialog.dismiss();
                return;
            default:
                flexiBasketFragment.progressDialog.dismiss();
                return;
        }
    }

    @Override
    public final void onResponse(JSONObject jsonObject) throws JSONException {
        JSONArray formulaList = formulas;
        int i = mode;
        FlexiBasketFragment flexiBasketFragment = fragment;
        switch (i) {
            case 0: {
                // Results of the calculation formulas
                JSONObject authResponse = jsonObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                // The code is compared as text, so a response code of "200" is the only one that
                // applies results.
                if (responseCode.equals("200")) {
                    JSONArray details = jsonObject.getJSONArray("requestDetails");
                    for (int index = 0; index < details.length(); index++) {
                        JSONObject detail = details.getJSONObject(index);
                        String rowNum = androidx.lifecycle.JsonFieldHelper.getTrimmedString(detail, "n_ROW_NUM", "n_COMPONENT_ID");
                        String formulaRef = detail.getString("c_FORMULA_REF").trim();
                        String result = androidx.lifecycle.JsonFieldHelper.getTrimmedString(detail, "vC_FORMULA", "vC_FORMULA_RESULT");
                        // Strips ".0" so that a number sent as a decimal matches the whole-number
                        // id in the row's first field: "12.0" becomes "12". Every occurrence is
                        // removed, not just a trailing one.
                        String componentKey = rowNum.replace(".0", "");
                        // Every detail is checked against every row. The row index is shared by
                        // rows, the child views of formContainer, dropdownOptions and
                        // secondaryDropdownOptions, so these must keep the same length and order.
                        for (int row = 0; row < flexiBasketFragment.rows.size(); row++) {
                            // Rows need at least 19 pipe-separated fields, and the 20th is
                            // optional. A negative split limit keeps trailing empty fields, so a
                            // row ending in empty fields still yields all of its fields.
                            String[] parts = ((ComplanConfig) flexiBasketFragment.rows.get(row)).config.split("\\|", -1);
                            // Of the split fields, this pass uses 0 (id matched against
                            // componentKey), 2 (type "T", "DL" or "V"), 3 (value kind "N" or "S"),
                            // 8 (message source), 13 (visible flag), 18 ("Y" shows a zero row) and
                            // the optional 19 (second-column type). A row with fewer than 19
                            // fields throws ArrayIndexOutOfBoundsException.
                            String componentId = parts[0];
                            String column1 = parts[1];
                            String componentType = parts[2];
                            String valueKind = parts[3];
                            String column4 = parts[4];
                            String column5 = parts[5];
                            String column6 = parts[6];
                            String column7 = parts[7];
                            String dependentComponents = parts[8];
                            String column9 = parts[9];
                            String column10 = parts[10];
                            String column11 = parts[11];
                            String column12 = parts[12];
                            String visibleFlag = parts[13];
                            String column14 = parts[14];
                            String column15 = parts[15];
                            String column16 = parts[16];
                            String column17 = parts[17];
                            String showWhenZero = parts[18];
                            String secondColumnType = parts.length >= 20 ? parts[19] : "";
                            // A row with an empty flag is treated as visible.
                            if (visibleFlag.equals("")) {
                                visibleFlag = "1";
                            }
                            // Views are looked up for every row, including rows whose id does not
                            // match. The child at this index must contain all four ids and the
                            // casts shown.
                            View childAt = flexiBasketFragment.formContainer.getChildAt(row);
                            AppCompatEditText annualInput = (AppCompatEditText) childAt.findViewById(R.id.editTextMinRange);
                            TextView secondColumnView = (AppCompatEditText) childAt.findViewById(R.id.editTextIcdcodeInput);
                            AppCompatEditText monthlyInput = (AppCompatEditText) childAt.findViewById(R.id.editTextMaxRange);
                            TextView descriptionView = (TextView) childAt.findViewById(R.id.txtDescription);
                            if (componentId.equals(componentKey)) {
                                // Editability
                                if (formulaRef.equals("AE")) {
                                    if (result.equals("1")) {
                                        annualInput.setFocusable(true);
                                        monthlyInput.setFocusable(flexiBasketFragment.planType.equals("M"));
                                    } else if (result.equals("0")) {
                                        annualInput.setFocusable(false);
                                        monthlyInput.setFocusable(false);
                                    }
                                }
                                if (formulaRef.equals("E")) {
                                    // For "E", the result is HTML and is rendered into the
                                    // description.
                                    descriptionView.setText(Html.fromHtml(result));
                                }
                                // Display
                                if (formulaRef.equals("D")) {
                                    int visibility;
                                    // The visibility set at the end wins. With result "1" the row
                                    // shows unless the annual text is "0" and showWhenZero is not
                                    // "Y". For example "0" with "N" gives GONE. Any other result
                                    // hides the row.
                                    if (result.equals("1")) {
                                        childAt.setVisibility(View.VISIBLE);
                                        if (!annualInput.getText().toString().trim().equals("0") || showWhenZero.equals("Y")) {
                                            visibility = View.VISIBLE;
                                        } else {
                                            visibility = View.GONE;
                                        }
                                    } else {
                                        visibility = View.GONE;
                                    }
                                    childAt.setVisibility(visibility);
                                }
                                // This check does not depend on formulaRef, so it runs for every
                                // matching detail whose result is "1". Only the part of field 8
                                // before the first "~" is shown, so "A~B" shows "A". An empty
                                // field shows no dialog.
                                if (componentType.equals("V") && result.equals("1")) {
                                    String[] targets = dependentComponents.split("~");
                                    if (targets.length > 0) {
                                        dependentComponents = targets[0];
                                    }
                                    if (!dependentComponents.equals("")) {
                                        flexiBasketFragment.showMessageDialog(dependentComponents);
                                    }
                                }
                                // Formula value
                                if (formulaRef.equals("F")) {
                                    // For "T", a visible row with result "0" is hidden unless
                                    // showWhenZero is "Y". For plan "M" the result goes to monthly
                                    // and annual is result times noOfMonth() for "N". Otherwise
                                    // the result goes to annual and monthly is result / 12
                                    // rounded. For example "1200" outside "M" gives monthly "100".
                                    if (componentType.equals("T")) {
                                        if (visibleFlag.equals("1")) {
                                            childAt.setVisibility(View.VISIBLE);
                                            if (result.equals("0")) {
                                                childAt.setVisibility(showWhenZero.equals("Y") ? View.VISIBLE : View.GONE);
                                            }
                                        } else {
                                            childAt.setVisibility(View.GONE);
                                        }
                                        if (flexiBasketFragment.planType.equals("M")) {
                                            monthlyInput.setText(result);
                                            int noOfMonth = flexiBasketFragment.noOfMonth();
                                            if (valueKind.equals("N")) {
                                                if (!result.equals("")) {
                                                    // The result must be a whole number here, because
                                                    // Long.parseLong does not accept "150.5".
                                                    annualInput.setText(Long.valueOf(Long.parseLong(result) * noOfMonth).toString());
                                                }
                                            } else if (valueKind.equals("S")) {
                                                annualInput.setText(result);
                                            }
                                            flexiBasketFragment.recaluculate_Month_Values();
                                        } else {
                                            annualInput.setText(result);
                                            if (valueKind.equals("N")) {
                                                if (!result.equals("")) {
                                                    monthlyInput.setText(Long.toString(Math.round((double) (Long.parseLong(result) / 12.0f))));
                                                }
                                            } else if (valueKind.equals("S")) {
                                                monthlyInput.setText(result);
                                            }
                                        }
                                    } else if (componentType.equals("DL")) {
                                        // Every option is checked without stopping, so if several
                                        // have a value equal to the result, the last match sets
                                        // the fields. If none match, the row is unchanged. For
                                        // "N", a matching value of "2400" gives monthly "200".
                                        ArrayList list = (ArrayList) flexiBasketFragment.dropdownOptions.get(row);
                                        for (int option = 0; option < list.size(); option++) {
                                            CodePair pair = (CodePair) list.get(option);
                                            if (result.equals(pair.value)) {
                                                annualInput.setText(pair.key);
                                                String monthlyText;
                                                if (valueKind.equals("N")) {
                                                    monthlyText = Long.toString(Math.round((double) (Long.parseLong(pair.value) / 12.0f)));
                                                } else {
                                                    monthlyText = pair.key;
                                                }
                                                monthlyInput.setText(monthlyText);
                                                if (visibleFlag.equals("1")) {
                                                    childAt.setVisibility(View.VISIBLE);
                                                    if (result.equals("0")) {
                                                        childAt.setVisibility(showWhenZero.equals("Y") ? View.VISIBLE : View.GONE);
                                                    }
                                                } else {
                                                    childAt.setVisibility(View.GONE);
                                                }
                                            }
                                        }
                                    }
                                    // Applies to every "F" detail of a row whose field 19 is
                                    // present, whatever its type. "DL" shows the key of the
                                    // matching secondary option, the last match winning, and uses
                                    // the lists filled by the options mode. "T" copies the result.
                                    // Any other type leaves the column unchanged.
                                    if (secondColumnType.equals("DL")) {
                                        ArrayList list = (ArrayList) flexiBasketFragment.secondaryDropdownOptions.get(row);
                                        for (int option = 0; option < list.size(); option++) {
                                            if (result.equals(((CodePair) list.get(option)).value)) {
                                                secondColumnView.setText(((CodePair) list.get(option)).key);
                                            }
                                        }
                                    } else if (secondColumnType.equals("T")) {
                                        secondColumnView.setText(result);
                                    }
                                    // Runs after the type branches above, so for an "N" row this
                                    // block sets the final visibility and amounts. On a non-"M"
                                    // "DL" row, the annual field ends up with the raw result
                                    // instead of the option key.
                                    if (valueKind.equals("N")) {
                                        if (visibleFlag.equals("1")) {
                                            childAt.setVisibility(View.VISIBLE);
                                            if (result.equals("0")) {
                                                if (showWhenZero.equals("Y")) {
                                                    childAt.setVisibility(View.VISIBLE);
                                                } else {
                                                    childAt.setVisibility(View.GONE);
                                                }
                                            }
                                        } else {
                                            childAt.setVisibility(View.GONE);
                                        }
                                        if (flexiBasketFragment.planType.equals("M")) {
                                            monthlyInput.setText(result);
                                            int noOfMonth = flexiBasketFragment.noOfMonth();
                                            if (!result.equals("")) {
                                                // Unlike the "T" branch, this parses a double and
                                                // rounds, so "150.5" with noOfMonth() at 12 gives
                                                // 1806. recaluculate_Month_Values runs only when the
                                                // result is not empty.
                                                annualInput.setText(Long.toString(Math.round(Double.parseDouble(result) * noOfMonth)));
                                                flexiBasketFragment.recaluculate_Month_Values();
                                            }
                                        } else {
                                            annualInput.setText(result);
                                            if (!result.equals("")) {
                                                // Long.parseLong is used again here, so outside plan
                                                // "M" the result must be a whole number.
                                                monthlyInput.setText(Long.toString(Math.round((double) (Long.parseLong(result) / 12.0f))));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                    // Moves only after every detail has been applied. With 3 formulas, index 2
                    // becomes 3, which is not below the length 3, so the dialog closes instead of
                    // requesting again.
                    flexiBasketFragment.calculationIndex++;
                    if (formulaList.length() > flexiBasketFragment.calculationIndex) {
                        flexiBasketFragment.load_Caluculate_Formula_execution(formulaList);
                    } else {
                        flexiBasketFragment.progressDialog.dismiss();
                    }
                } else {
                    // On an error code the counter does not move, so the sequence stops at this
                    // formula. The logout goes through a new SlidingDrawer instance with the
                    // fragment's activity.
                    flexiBasketFragment.progressDialog.dismiss();
                    Toast.makeText(flexiBasketFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(flexiBasketFragment.getActivity());
                    }
                }
                return;
            }
            default: {
                // Results of the option formulas: "label:code" pairs separated by commas
                JSONObject authResponse = jsonObject.getJSONObject("authenticationResponse");
                String responseCode = authResponse.getString("responseCode");
                String responseMessage = authResponse.getString("responseMessage");
                String redirectScreen = authResponse.getString("redirectScreen");
                if (responseCode.equals("200")) {
                    JSONArray details = jsonObject.getJSONArray("requestDetails");
                    for (int index = 0; index < details.length(); index++) {
                        JSONObject detail = details.getJSONObject(index);
                        String rowNum = androidx.lifecycle.JsonFieldHelper.getTrimmedString(detail, "n_ROW_NUM", "n_COMPONENT_ID");
                        String formulaRef = detail.getString("c_FORMULA_REF").trim();
                        String result = androidx.lifecycle.JsonFieldHelper.getTrimmedString(detail, "vC_FORMULA", "vC_FORMULA_RESULT");
                        String componentKey = rowNum.replace(".0", "");
                        for (int row = 0; row < flexiBasketFragment.rows.size(); row++) {
                            // Same layout and length requirement as in mode 0. Field 19 is read
                            // but has no effect in this mode.
                            String[] parts = ((ComplanConfig) flexiBasketFragment.rows.get(row)).config.split("\\|", -1);
                            String componentId = parts[0];
                            String column1 = parts[1];
                            String componentType = parts[2];
                            String valueKind = parts[3];
                            String column4 = parts[4];
                            String column5 = parts[5];
                            String column6 = parts[6];
                            String column7 = parts[7];
                            String dependentComponents = parts[8];
                            String column9 = parts[9];
                            String column10 = parts[10];
                            String column11 = parts[11];
                            String column12 = parts[12];
                            String visibleFlag = parts[13];
                            String column14 = parts[14];
                            String column15 = parts[15];
                            String column16 = parts[16];
                            String column17 = parts[17];
                            String showWhenZero = parts[18];
                            if (parts.length >= 20) {
                                String secondColumnType = parts[19];
                            }
                            // For "A:1,B:2", the part before each colon is the first CodePair
                            // argument and the part after is the second. An entry with no colon,
                            // such as "X", throws and is skipped. Parts after a second colon are
                            // dropped.
                            if (componentId.equals(componentKey) && formulaRef.equals("F")) {
                                ArrayList list = new ArrayList<>();
                                if (!result.equals("")) {
                                    String[] entries = result.split(",");
                                    for (int entry = 0; entry < entries.length; entry++) {
                                        String[] pair = entries[entry].split(":");
                                        try {
                                            String label = pair[0];
                                            String code = pair[1];
                                            list.add(new CodePair(label, code));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }
                                    // Replaces the whole list for this row, so options from an
                                    // earlier round are not kept. set needs the list to already
                                    // have an entry at this index.
                                    flexiBasketFragment.secondaryDropdownOptions.set(row, list);
                                } else {
                                    // An empty result leaves the row's options as they are and
                                    // resets the row's selected secondary value to "0".
                                    flexiBasketFragment.selectedSecondaryValues.set(row, "0");
                                }
                            }
                        }
                    }
                    // The layout is built only after the last option round succeeds. By then every
                    // row's secondary options from this sequence are in place.
                    flexiBasketFragment.optionsFormulaIndex++;
                    if (formulaList.length() > flexiBasketFragment.optionsFormulaIndex) {
                        flexiBasketFragment.load_Options_Formula_execution(formulaList);
                    } else {
                        flexiBasketFragment.progressDialog.dismiss();
                        flexiBasketFragment.create_dynamic_Layout();
                    }
                } else {
                    flexiBasketFragment.progressDialog.dismiss();
                    Toast.makeText(flexiBasketFragment.getActivity(), responseMessage, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) {
                        new SlidingDrawer().userLogout(flexiBasketFragment.getActivity());
                    }
                }
                return;
            }
        }
    }
}
