/*
 * Builds and submits a benefit form whose rows are described by server-sent pipe-separated
 * configuration strings. onCreateView reads the session fields and calls loadPayDetails, which
 * posts a moduleId 4 request. loadOptionsFormulas either sends the option formulas or calls
 * create_dynamic_Layout directly; that method inflates one row per component into formContainer
 * and then starts a chain of moduleId 5 formula requests, stepping through rows with displayCount
 * and then validationIndex. The static helpers read the row views back by index, replace
 * [SHORT_NAME] and [O_SHORT_NAME] placeholders with entered values, and post a monthly submission
 * (moduleId 7) or an annual one (moduleId 6) together with the filled-in validation rules of V
 * rows. rows, the children of formContainer and the selection lists must stay index-aligned,
 * because every step looks values up by the same position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.actions.PickerTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import common.AppConstants;
import app.insurance.response.ButtonClickListener;
import app.model.strings.ComplanConfig;
import app.model.strings.ComplanSettings;
import model.ConfirmationText;
import app.model.strings.EmployeeLevelConfig;
import app.model.strings.HeaderConfiguration;
import app.model.strings.StringTriple;
import app.model.strings.UpdateSettings;
import app.network2.ApiClient;
import app.employee.CodePair;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FlexiBasketFragment extends Fragment implements View.OnClickListener {

    /**
     * Static, so every instance shares it. onCreateView reassigns it from the encrypted
     * preferences file each time a view is created, and the session fields below are read from it
     * at that point.
     */
    public static SharedPreferences prefs;
    /**
     * Filled in onCreateView from preferences, with an empty string for any absent key. Most
     * requests send userId as userCode; the display, validation and option formula requests send
     * mobileUserName instead.
     */
    public String mobileUserName, sessionKey, companyId, employeeId, userId;
    public String designVersion;

    public TextView txtPayElement, txtEligibility, txtMonthly, txtOptions, txtAnnual;
    public LinearLayout formContainer;
    public ArrayList pendingItems;
    /**
     * One entry per component, in display order. Each config is a pipe-separated string of at
     * least 19 fields, and every loop in this class splits it again rather than caching the parts.
     */
    public ArrayList<ComplanConfig> rows;
    /**
     * Only the first entry is read. Its fromMonth and toMonth set the month window, and its
     * editable flag decides whether inputs and the confirm button are enabled. An empty list
     * leaves inputs as inflated and the confirm button untouched.
     */
    public ArrayList<UpdateSettings> monthRanges;
    /**
     * Only the first entry supplies the confirm heading and note.
     */
    public ArrayList<ConfirmationText> listOfConfirmTexts;
    public ArrayList<ComplanSettings> footers;
    /**
     * Created not cancelable, so the user cannot close it while a formula request chain is
     * running. onDestroyView dismisses it.
     */
    public ProgressDialog progressDialog;
    public TextView txtConfirmHeading, txtConfirmNote;
    public Button btnConfirm;
    /**
     * Maps the twelve three-letter month names to 6 for Apr through 17 for Mar, so financial-year
     * order matches numeric order. minMonth, maxMonth and the month switch in
     * recaluculate_Month_Values all use these numbers.
     */
    public HashMap<String, Integer> monthIndex;
    /**
     * These lists are indexed in step with rows and the rows of formContainer.
     */
    public ArrayList<ArrayList<CodePair>> dropdownOptions;
    public ArrayList<ArrayList<CodePair>> secondaryDropdownOptions;
    /**
     * Holds the value of the chosen CodePair for each DL row, not the text shown.
     * create_dynamic_Layout looks the pair up by value to display its key.
     */
    public ArrayList<String> selectedDropdownValues;
    public ArrayList<String> selectedSecondaryValues;
    /**
     * Only the first entry is used: its type becomes planType, and its message is shown when the
     * form is locked.
     */
    public ArrayList<EmployeeLevelConfig> planTypes;
    /**
     * "M" switches the form to a month-wise plan. The per-month input becomes the base value,
     * annual amounts are multiplied by noOfMonth, and the month strip is shown. Any other value,
     * including empty, uses a yearly amount divided by 12.
     */
    public String planType = "";
    /**
     * The first item of each triple is matched against a row's displayText. On a match, the third
     * replaces the item name and the second is handed to the info icon's click listener.
     */
    public ArrayList<StringTriple> htmlLinks;
    /**
     * Keyed by payElement, eligibility, options, annual and monthly. A label is shown only when
     * its visible field is exactly Y; a missing key leaves the matching header and row columns as
     * inflated.
     */
    public final HashMap<String, HeaderConfiguration> sectionLabels = new HashMap<>();

    /**
     * Cursors for the request chains. displayCount walks rows for display formulas and
     * validationIndex walks them for the full formula pass, while calculationIndex and
     * optionsFormulaIndex pick the group to send from an array. Each is set to 0 before its chain
     * starts.
     */
    public int validationIndex = 0, calculationIndex = 0, optionsFormulaIndex = 0, displayCount = 0;
    /**
     * -1 means no month has been chosen. Both are set only in create_dynamic_Layout, for M plans
     * with a visible annual column. noOfMonth returns maxMonth - minMonth + 1, so the initial pair
     * gives 1.
     */
    public int minMonth = -1, maxMonth = -1;

    static {
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
        new HashMap<>();
    }

    /**
     * The framework needs a public no-argument constructor to recreate a fragment; all setup
     * happens in onCreateView.
     */
    public FlexiBasketFragment() {
    }

    // Wraps a typed value in single quotes for a formula, doubling any single quote inside it.
    private static String quoteLiteral(String value) {
        // For example O'Neil becomes 'O''Neil': the embedded quote is doubled rather than closing
        // the literal.
        return "'" + value.replace("'", "''") + "'";
    }

    // Collects the formulas of every component whose configuration mentions the given short name and runs them.
    public static void runCalculationForRows(FlexiBasketFragment fragment, String shortName) throws JSONException {
        // Holds one inner array per matching component, and each inner array is later sent as its
        // own request.
        JSONArray formulaGroups = new JSONArray();
        for (int i = 0; i < fragment.rows.size(); i++) {
            String complanId = fragment.rows.get(i).config;
            // The test is a plain substring search over the whole config string, so a short name
            // such as BA also matches a row that mentions BASIC anywhere, including in its own key
            // or prefix.
            if (complanId.contains(shortName)) {
                // A negative split limit keeps trailing empty strings, so a config whose last
                // fields are empty still yields all of them. At least 19 parts must be present or
                // reading index 18 throws. The 20th part is optional and is treated as empty when
                // missing.
                String[] complanConfigArray = complanId.split("\\|", -1);
                String key = complanConfigArray[0];
                String prefix = complanConfigArray[1];
                String type = complanConfigArray[2];
                String format = complanConfigArray[3];
                String length = complanConfigArray[4];
                String remark = complanConfigArray[5];
                String formulaF = complanConfigArray[6];
                String value = complanConfigArray[7];
                String rule = complanConfigArray[8];
                String formulaE = complanConfigArray[9];
                String ruleValue = complanConfigArray[10];
                String rruleId = complanConfigArray[11];
                String formulaA = complanConfigArray[12];
                String formulaD = complanConfigArray[13];
                String formulaO = complanConfigArray[14];
                String exposeOptions = complanConfigArray[15];
                String defaultOption = complanConfigArray[16];
                String value_Options = complanConfigArray[17];
                String showAlways = complanConfigArray[18];
                String isDropdownOpRbType = "";

                if (complanConfigArray.length >= 20) {
                    isDropdownOpRbType = complanConfigArray[19];
                }

                JSONArray formulaRows = new JSONArray();
                // V rows carry validation rules rather than values, so they add no formulas here.
                if (!type.equals("V")) {
                    int row;
                    // F is sent whenever it is non-empty and always takes row number 1. The next
                    // formula starts at 2, or at 1 when F is empty.
                    if (!formulaF.equals("")) {
                        JSONObject object = new JSONObject();
                        object.accumulate("N_ROW_NUM", Integer.toString(1));
                        object.accumulate("N_COMPONENT_ID", key);
                        object.accumulate("C_FORMULA_REF", "F");
                        object.accumulate("VC_FORMULA", formulaF);
                        object.accumulate("VC_FORMULA_RESULT", "");
                        formulaRows.put(object);
                        row = 2;
                    } else {
                        row = 1;
                    }
                    // E, A and D are sent only when they contain a bracket or a parenthesis, so
                    // literal settings such as 1 are not evaluated. formulaE goes out under
                    // reference AE and formulaA under reference E.
                    if (!formulaE.equals("") && (formulaE.contains("(") || formulaE.contains("["))) {
                        JSONObject object = new JSONObject();
                        object.accumulate("N_ROW_NUM", Integer.toString(row));
                        object.accumulate("N_COMPONENT_ID", key);
                        object.accumulate("C_FORMULA_REF", "AE");
                        object.accumulate("VC_FORMULA", formulaE);
                        // The returned number becomes the row number of the next formula in this
                        // group.
                        row = ExtendedHoursUtils.accumulateAndPut(object, "VC_FORMULA_RESULT", "", formulaRows, object, row, 1);
                    }
                    if (!formulaA.equals("") && (formulaA.contains("(") || formulaA.contains("["))) {
                        JSONObject object = new JSONObject();
                        object.accumulate("N_ROW_NUM", Integer.toString(row));
                        object.accumulate("N_COMPONENT_ID", key);
                        object.accumulate("C_FORMULA_REF", "E");
                        object.accumulate("VC_FORMULA", formulaA);
                        row = ExtendedHoursUtils.accumulateAndPut(object, "VC_FORMULA_RESULT", "", formulaRows, object, row, 1);
                    }
                    // D is added last and takes whatever number row holds at this point; row is
                    // not reassigned after it.
                    if (!formulaD.equals("") && (formulaD.contains("(") || formulaD.contains("["))) {
                        JSONObject object = new JSONObject();
                        object.accumulate("N_ROW_NUM", Integer.toString(row));
                        object.accumulate("N_COMPONENT_ID", key);
                        object.accumulate("C_FORMULA_REF", "D");
                        object.accumulate("VC_FORMULA", formulaD);
                        object.accumulate("VC_FORMULA_RESULT", "");
                        formulaRows.put(object);
                    }
                }
                // A component with no sendable formula adds no empty group.
                if (formulaRows.length() > 0) {
                    formulaGroups.put(formulaRows);
                }
            }
        }
        if (formulaGroups.length() > 0) {
            // Shown before the first group is sent; nothing in this method dismisses it.
            fragment.progressDialog.show();
            // calculationIndex selects which group load_Caluculate_Formula_execution sends, so it
            // is reset before the first one. With no matching groups nothing is sent and the
            // progress dialog is not shown.
            fragment.calculationIndex = 0;
            fragment.load_Caluculate_Formula_execution(formulaGroups);
        }
    }

    /**
     * Collects each row's per-month entry as placeholder values and fills them into the V rows'
     * validation rules. It then posts those rules, plus one acknowledgement entry per non-V row,
     * as a moduleId 7 request answered through ResponseHandler code 5. Views are read by row
     * index, so the layout must already hold one child per rows entry.
     */
    public static void submitFlexiBasket(FlexiBasketFragment fragment) throws JSONException {

        // One FormulaValue per row, in rows order; these fill the V rules once every row has been
        // read.
        ArrayList<FormulaValue> listOfFormulaValues1 = new ArrayList<>();

        // Keeps the V rules unfilled at first. They are filled only after every row value is
        // known, because a rule can refer to rows that come after it.
        JSONArray jsonArray = new JSONArray();
        JSONArray validateFlexiBasket = new JSONArray();
        JSONArray updateFlexiBasketAck = new JSONArray();

        ArrayList<String> listOfExCludeIds = new ArrayList<>();

        // Collects the placeholders of hidden input components. Any V formula that mentions one of
        // them is left out of validation, so rules over hidden rows are not checked. Child m is
        // assumed to belong to rows entry m.
        for (int m = 0; m < fragment.formContainer.getChildCount(); m++) {

            View viewComponent = fragment.formContainer.getChildAt(m);

            // Only GONE counts as hidden here; an INVISIBLE row still counts as shown.
            if (viewComponent.getVisibility() == View.GONE) {
                String[] complanConfigArray = fragment.rows.get(m).config.split("\\|", -1);
                String prefix = complanConfigArray[1];

                if (!complanConfigArray[2].equals("V")) {
                    listOfExCludeIds.add("[" + prefix + "]");
                    listOfExCludeIds.add("[O_" + prefix + "]");
                }
            }
        }

        // Sequence number for the rules that are kept, starting at 1. It is reassigned only where
        // an entry is added, so a skipped rule leaves no gap.
        int p = 1;

        for (int i = 0; i < fragment.rows.size(); i++) {

            String[] complanConfigArray = fragment.rows.get(i).config.split("\\|", -1);
            String key = complanConfigArray[0];
            String prefix = complanConfigArray[1];
            String type = complanConfigArray[2];
            String format = complanConfigArray[3];
            String length = complanConfigArray[4];
            String remark = complanConfigArray[5];
            String formulaF = complanConfigArray[6];
            String value = complanConfigArray[7];
            String rule = complanConfigArray[8];
            String formulaE = complanConfigArray[9];
            String ruleValue = complanConfigArray[10];
            String rruleId = complanConfigArray[11];
            String formulaA = complanConfigArray[12];
            String formulaD = complanConfigArray[13];
            String formulaO = complanConfigArray[14];
            String exposeOptions = complanConfigArray[15];
            String defaultOption = complanConfigArray[16];
            String value_Options = complanConfigArray[17];
            String showAlways = complanConfigArray[18];
            String isDropdownOpRbType = "";

            if (complanConfigArray.length >= 20) {
                isDropdownOpRbType = complanConfigArray[19];
            }

            String mnthlyValue;
            // T rows take the per-month input (editTextMaxRange) here. A blank numeric field
            // counts as 0, so an empty numeric field puts 0 into [SHORT_NAME].
            if (type.equals("T")) {
                AppCompatEditText editTextAn1 = fragment.formContainer.getChildAt(i).findViewById(R.id.editTextMaxRange);
                mnthlyValue = editTextAn1.getText().toString().trim();

                if (format.equals("N") && mnthlyValue.equals("")) {
                    mnthlyValue = "0";
                }
            } else if (type.equals("DL")) {
                mnthlyValue = fragment.selectedDropdownValues.get(i);
            } else {
                mnthlyValue = "";
            }

            String optionsValue;
            // [O_SHORT_NAME] comes from the secondary selection or from the option text field,
            // depending on field 19. A DL selection is wrapped in single quotes even for numeric
            // rows, so an empty numeric choice becomes '0'.
            if (isDropdownOpRbType.equals("DL")) {

                String selctedKey = fragment.selectedSecondaryValues.get(i);

                if (format.equals("N") && selctedKey.equals("")) {
                    selctedKey = "0";
                }

                optionsValue = "'" + selctedKey + "'";
            } else if (isDropdownOpRbType.equals("T")) {

                AppCompatEditText editTextOp1 = fragment.formContainer.getChildAt(i).findViewById(R.id.editTextIcdcodeInput);
                optionsValue = editTextOp1.getText().toString().trim();

                if (format.equals("N") && optionsValue.equals("")) {
                    optionsValue = "0";
                }

                if (format.equals("S")) {
                    optionsValue = quoteLiteral(optionsValue);
                }
            } else {
                optionsValue = "";
            }

            // Quoting runs after the blank check, so an empty text row becomes '' and abc becomes
            // 'abc'.
            if (format.equals("S")) {
                mnthlyValue = quoteLiteral(mnthlyValue);
            }

            listOfFormulaValues1.add(new FormulaValue(prefix, mnthlyValue, optionsValue));

            // V rows become validation entries; every other row becomes an acknowledgement entry.
            if (type.equals("V")) {

                boolean isExist = true;

                // The loop has no break, but a single match is enough to drop the rule: a rule
                // that mentions [X] for a hidden row X is not sent.
                for (int j = 0; j < listOfExCludeIds.size(); j++) {
                    if (formulaF.contains(listOfExCludeIds.get(j))) {
                        isExist = false;
                    }
                }

                if (isExist) {
                    JSONObject object = new JSONObject();
                    object.accumulate("N_SNO", Integer.toString(p));
                    object.accumulate("S_COMPONENT_ID", key);
                    object.accumulate("S_FORMULA", formulaF);
                    // The rule message from field 8 is sent as S_MESSAGE alongside the rule.
                    p = ExtendedHoursUtils.accumulateAndPut(object, "S_MESSAGE", rule, jsonArray, object, p, 1);
                }
            } else {

                JSONObject object = new JSONObject();

                View view = fragment.formContainer.getChildAt(i);

                AppCompatEditText editTextAnnualInput = view.findViewById(R.id.editTextMinRange);
                AppCompatEditText editTextOptionsInput = view.findViewById(R.id.editTextIcdcodeInput);
                AppCompatEditText editTextPerMonthInput = view.findViewById(R.id.editTextMaxRange);

                // Starts from the per-month text exactly as typed, without trimming.
                String anlMonth = editTextPerMonthInput.getText().toString();

                if (type.equals("T")) {

                    String anlValu = editTextAnnualInput.getText().toString().trim();

                    if (format.equals("N") && anlValu.equals("")) {
                        anlValu = "0";
                    }

                    // For numeric text rows the per-month value is recomputed from the annual
                    // field with integer division. 12000 over Jun (8) to Mar (17), ten months,
                    // gives 1200, and 1000 over twelve months gives 83. Non-digit annual text
                    // makes Long.parseLong throw NumberFormatException.
                    if (format.equals("N")) {
                        anlMonth = Long.valueOf(Long.parseLong(anlValu) / fragment.noOfMonth()).toString();
                    }
                } else if (type.equals("DL")) {
                    String seletedKey = fragment.selectedDropdownValues.get(i);
                }

                String opton;
                if (isDropdownOpRbType.equals("DL")) {
                    opton = fragment.selectedSecondaryValues.get(i);
                } else if (isDropdownOpRbType.equals("T")) {
                    opton = editTextOptionsInput.getText().toString().trim();
                } else {
                    opton = "";
                }

                // Only GONE yields N; VISIBLE and INVISIBLE rows are both reported as Y.
                String visible = "Y";
                if (view.getVisibility() == View.GONE) {
                    visible = "N";
                }

                object.accumulate("S_SHORT_NAME", prefix);
                // N_VALUE carries the per-month amount. N_VALUE_MONTH is left empty, and C_CNF_ACK
                // is N for every row.
                object.accumulate("N_VALUE", anlMonth);
                object.accumulate("S_OPTION", opton);
                object.accumulate("N_VALUE_MONTH", "");
                object.accumulate("C_VISIBLE", visible);
                object.accumulate("C_CNF_ACK", "N");

                updateFlexiBasketAck.put(object);
            }
        }

        // Second pass: each rule's placeholders are replaced in rows order. An entry whose keys
        // cannot be read is logged and left out of ValidateFlexiBasket.
        for (int s = 0; s < jsonArray.length(); s++) {
            try {
                JSONObject count = jsonArray.getJSONObject(s);

                String sCount = count.getString("N_SNO");
                String scID = count.getString("S_COMPONENT_ID");
                String sFormula = count.getString("S_FORMULA");
                String message = count.getString("S_MESSAGE");

                for (int k = 0; k < listOfFormulaValues1.size(); k++) {
                    String key = "[" + listOfFormulaValues1.get(k).shortName + "]";
                    String keyO = "[O_" + listOfFormulaValues1.get(k).shortName + "]";
                    String value = listOfFormulaValues1.get(k).value;
                    String valueO = listOfFormulaValues1.get(k).optionValue;
                    // Worked example: with BASIC at 5000, the rule [BASIC] > 0 becomes 5000 > 0
                    // before it is sent.
                    sFormula = sFormula.replace(key, value).replace(keyO, valueO);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("N_SNO", sCount);
                jsonObject.accumulate("S_COMPONENT_ID", scID);
                jsonObject.accumulate("S_FORMULA", sFormula);
                jsonObject.accumulate("S_MESSAGE", message);
                validateFlexiBasket.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Every request in this class goes to this one endpoint; moduleId selects the operation.
        String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;

        fragment.getResources().getString(R.string.successMessage);
        JSONObject params = new JSONObject();

        try {
            // Month numbers run from 6 to 17, so subtracting 5 turns them into 1 for Apr through
            // 12 for Mar. A Jun-to-Mar window is sent as startWith 3 and endWith 12, and unset
            // months (-1) go out as -6.
            int startWith = fragment.minMonth - 5;
            int endWith = fragment.maxMonth - 5;

            // Only this request carries the plan type and the month window.
            params.accumulate("moduleId", "7");
            params.accumulate("empId", fragment.employeeId);
            params.accumulate("companyId", fragment.companyId);
            params.accumulate("userCode", fragment.userId);
            params.accumulate("SessionKey", fragment.sessionKey);
            params.accumulate("ComplanType", fragment.planType);
            params.accumulate("startWith", Integer.toString(startWith));
            params.accumulate("endWith", Integer.toString(endWith));
            params.accumulate("ValidateFlexiBasket", validateFlexiBasket);
            params.accumulate("UpdateFlexiBasketAck", updateFlexiBasketAck);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ResponseHandler code 5 receives the reply to the monthly submission.
        new ApiClient(fragment.getActivity()).postPinChange(url, params, new ResponseHandler(fragment, 5));
    }

    /**
     * Follows the same flow as submitFlexiBasket but for yearly entry. Rows give the annual field
     * (editTextMinRange) to the placeholders, and each non-V row is sent with its annual value and
     * a derived monthly one. The request goes out as moduleId 6, without plan type or month
     * window, and ResponseHandler code 4 handles it.
     */
    public static void submitFlexiAnnualBasket(FlexiBasketFragment fragment) throws JSONException {

        ArrayList<FormulaValue> listOfFormulaValues1 = new ArrayList<>();

        JSONArray jsonArray = new JSONArray();
        JSONArray validateFlexiBasket = new JSONArray();
        JSONArray updateFlexiBasket = new JSONArray();

        ArrayList<String> listOfExCludeIds = new ArrayList<>();

        // Hidden non-V rows have their placeholders excluded, so rules over them are not sent,
        // just as in the monthly submission.
        for (int m = 0; m < fragment.formContainer.getChildCount(); m++) {

            View viewComponent = fragment.formContainer.getChildAt(m);

            if (viewComponent.getVisibility() == View.GONE) {
                String[] complanConfigArray = fragment.rows.get(m).config.split("\\|", -1);
                String prefix = complanConfigArray[1];

                if (!complanConfigArray[2].equals("V")) {
                    listOfExCludeIds.add("[" + prefix + "]");
                    listOfExCludeIds.add("[O_" + prefix + "]");
                }
            }
        }

        int p = 1;

        for (int i = 0; i < fragment.rows.size(); i++) {

            String[] complanConfigArray = fragment.rows.get(i).config.split("\\|", -1);
            String key = complanConfigArray[0];
            String prefix = complanConfigArray[1];
            String type = complanConfigArray[2];
            String format = complanConfigArray[3];
            String length = complanConfigArray[4];
            String remark = complanConfigArray[5];
            String formulaF = complanConfigArray[6];
            String value = complanConfigArray[7];
            String rule = complanConfigArray[8];
            String formulaE = complanConfigArray[9];
            String ruleValue = complanConfigArray[10];
            String rruleId = complanConfigArray[11];
            String formulaA = complanConfigArray[12];
            String formulaD = complanConfigArray[13];
            String formulaO = complanConfigArray[14];
            String exposeOptions = complanConfigArray[15];
            String defaultOption = complanConfigArray[16];
            String value_Options = complanConfigArray[17];
            String showAlways = complanConfigArray[18];
            String isDropdownOpRbType = "";

            if (complanConfigArray.length >= 20) {
                isDropdownOpRbType = complanConfigArray[19];
            }

            String mnthlyValue;
            // Here the annual field feeds [SHORT_NAME], unlike the monthly submission, which uses
            // the per-month field.
            if (type.equals("T")) {
                AppCompatEditText editTextAn1 = fragment.formContainer.getChildAt(i).findViewById(R.id.editTextMinRange);
                mnthlyValue = editTextAn1.getText().toString().trim();

                if (format.equals("N") && mnthlyValue.equals("")) {
                    mnthlyValue = "0";
                }
            } else if (type.equals("DL")) {
                mnthlyValue = fragment.selectedDropdownValues.get(i);
            } else {
                mnthlyValue = "";
            }

            String optionsValue;
            if (isDropdownOpRbType.equals("DL")) {

                String selctedKey = fragment.selectedSecondaryValues.get(i);

                if (format.equals("N") && selctedKey.equals("")) {
                    selctedKey = "0";
                }

                optionsValue = "'" + selctedKey + "'";
            } else if (isDropdownOpRbType.equals("T")) {

                AppCompatEditText editTextOp1 = fragment.formContainer.getChildAt(i).findViewById(R.id.editTextIcdcodeInput);
                optionsValue = editTextOp1.getText().toString().trim();

                if (format.equals("N") && optionsValue.equals("")) {
                    optionsValue = "0";
                }

                if (format.equals("S")) {
                    optionsValue = quoteLiteral(optionsValue);
                }
            } else {
                optionsValue = "";
            }

            if (format.equals("S")) {
                mnthlyValue = quoteLiteral(mnthlyValue);
            }

            listOfFormulaValues1.add(new FormulaValue(prefix, mnthlyValue, optionsValue));

            if (type.equals("V")) {

                boolean isExist = true;

                for (int j = 0; j < listOfExCludeIds.size(); j++) {
                    if (formulaF.contains(listOfExCludeIds.get(j))) {
                        isExist = false;
                    }
                }

                if (isExist) {
                    JSONObject object = new JSONObject();
                    object.accumulate("N_SNO", Integer.toString(p));
                    object.accumulate("S_COMPONENT_ID", key);
                    object.accumulate("S_FORMULA", formulaF);
                    p = ExtendedHoursUtils.accumulateAndPut(object, "S_MESSAGE", rule, jsonArray, object, p, 1);
                }
            } else {

                JSONObject object = new JSONObject();

                View view = fragment.formContainer.getChildAt(i);

                AppCompatEditText editTextAnnualInput = view.findViewById(R.id.editTextMinRange);
                AppCompatEditText editTextOptionsInput = view.findViewById(R.id.editTextIcdcodeInput);
                AppCompatEditText editTextPerMonthInput = view.findViewById(R.id.editTextMaxRange);

                String anlMonth = editTextPerMonthInput.getText().toString();
                // Defaults to 0 so that a blank numeric annual field still parses below.
                String anlValu = "0";

                if (type.equals("T")) {

                    String annualText = editTextAnnualInput.getText().toString().trim();

                    // Blank is replaced by 0 only for numeric rows; other formats keep the typed
                    // text even when it is empty.
                    if (!format.equals("N") || !annualText.equals("")) {
                        anlValu = annualText;
                    }

                    if (format.equals("N")) {
                        // Divides the yearly amount by a fixed 12 with integer division, whatever
                        // the month window: 10000 gives 833 and 11 gives 0.
                        anlMonth = Long.valueOf(Long.parseLong(anlValu) / 12L).toString();
                    }
                } else {
                    // DL rows send the stored selection value as their annual value and other
                    // types send an empty string; both keep the untrimmed per-month text as
                    // N_VALUE_MONTH.
                    anlValu = type.equals("DL") ? fragment.selectedDropdownValues.get(i) : "";
                }

                String opton = "";
                if (isDropdownOpRbType.equals("DL")) {
                    opton = fragment.selectedSecondaryValues.get(i);
                } else if (isDropdownOpRbType.equals("T")) {
                    opton = editTextOptionsInput.getText().toString().trim();
                }

                // Only GONE yields N; VISIBLE and INVISIBLE both yield Y.
                String visible = "N";
                if (view.getVisibility() == View.VISIBLE) {
                    visible = "Y";
                } else if (view.getVisibility() != View.GONE) {
                    visible = "Y";
                }

                object.accumulate("S_SHORT_NAME", prefix);
                // N_VALUE is the annual amount and N_VALUE_MONTH the derived monthly one; this
                // request sends no C_CNF_ACK.
                object.accumulate("N_VALUE", anlValu);
                object.accumulate("S_OPTION", opton);
                object.accumulate("N_VALUE_MONTH", anlMonth);
                object.accumulate("C_VISIBLE", visible);

                updateFlexiBasket.put(object);
            }
        }

        for (int s = 0; s < jsonArray.length(); s++) {
            try {
                JSONObject count = jsonArray.getJSONObject(s);

                String sCount = count.getString("N_SNO");
                String scID = count.getString("S_COMPONENT_ID");
                String sFormula = count.getString("S_FORMULA");
                String message = count.getString("S_MESSAGE");

                for (int k = 0; k < listOfFormulaValues1.size(); k++) {
                    String key = "[" + listOfFormulaValues1.get(k).shortName + "]";
                    String keyO = "[O_" + listOfFormulaValues1.get(k).shortName + "]";
                    String value = listOfFormulaValues1.get(k).value;
                    String valueO = listOfFormulaValues1.get(k).optionValue;
                    sFormula = sFormula.replace(key, value).replace(keyO, valueO);
                }

                JSONObject jsonObject = new JSONObject();
                jsonObject.accumulate("N_SNO", sCount);
                jsonObject.accumulate("S_COMPONENT_ID", scID);
                jsonObject.accumulate("S_FORMULA", sFormula);
                jsonObject.accumulate("S_MESSAGE", message);
                validateFlexiBasket.put(jsonObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;

        fragment.getResources().getString(R.string.successMessage);
        JSONObject params = new JSONObject();

        try {
            // Unlike moduleId 7, this request sends no plan type or month window.
            params.accumulate("moduleId", "6");
            params.accumulate("empId", fragment.employeeId);
            params.accumulate("companyId", fragment.companyId);
            params.accumulate("userCode", fragment.userId);
            params.accumulate("SessionKey", fragment.sessionKey);
            params.accumulate("ValidateFlexiBasket", validateFlexiBasket);
            params.accumulate("UpdateFlexiBasket", updateFlexiBasket);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ResponseHandler code 4 receives the reply to the annual submission.
        new ApiClient(fragment.getActivity()).postPinChange(url, params, new ResponseHandler(fragment, 4));
    }

    /**
     * Builds one single-formula group for each non-V row that has an option formula (field 14),
     * numbered row 1 with reference F. If there are any, the first group is sent and the progress
     * dialog is shown; otherwise the form is built at once.
     */
    public static void loadOptionsFormulas(FlexiBasketFragment fragment) throws JSONException {
        JSONArray formulaGroups = new JSONArray();
        for (int i = 0; i < fragment.rows.size(); i++) {
            String[] complanConfigArray = fragment.rows.get(i).config.split("\\|", -1);
            String key = complanConfigArray[0];
            String prefix = complanConfigArray[1];
            String type = complanConfigArray[2];
            String format = complanConfigArray[3];
            String length = complanConfigArray[4];
            String remark = complanConfigArray[5];
            String formulaF = complanConfigArray[6];
            String value = complanConfigArray[7];
            String rule = complanConfigArray[8];
            String formulaE = complanConfigArray[9];
            String ruleValue = complanConfigArray[10];
            String rruleId = complanConfigArray[11];
            String formulaA = complanConfigArray[12];
            String formulaD = complanConfigArray[13];
            String formulaO = complanConfigArray[14];
            String exposeOptions = complanConfigArray[15];
            String defaultOption = complanConfigArray[16];
            String value_Options = complanConfigArray[17];
            String showAlways = complanConfigArray[18];
            String isDropdownOpRbType = "";

            if (complanConfigArray.length >= 20) {
                isDropdownOpRbType = complanConfigArray[19];
            }

            JSONArray formulaRows = new JSONArray();
            // An empty option formula adds nothing, so rows without one produce no group.
            if (!type.equals("V") && !formulaO.equals("")) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(1));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "F");
                object.accumulate("VC_FORMULA", formulaO);
                object.accumulate("VC_FORMULA_RESULT", "");
                formulaRows.put(object);
            }
            if (formulaRows.length() > 0) {
                formulaGroups.put(formulaRows);
            }
        }
        if (formulaGroups.length() > 0) {
            fragment.progressDialog.show();
            fragment.optionsFormulaIndex = 0;
            fragment.load_Options_Formula_execution(formulaGroups);
        } else {
            fragment.create_dynamic_Layout();
        }
    }

    /**
     * Builds the form in three steps. First it sets the column headers from sectionLabels, then
     * it inflates one row per component in rows. Finally it starts the display formula
     * pass and sets up the confirm area.
     */
    public final void create_dynamic_Layout() {

        // These are the column headers above the list; the same keys are read again for each row
        // to shape that row's columns.
        HeaderConfiguration headerAddEl = sectionLabels.get("payElement");
        HeaderConfiguration headerEl = sectionLabels.get("eligibility");
        HeaderConfiguration headerOp = sectionLabels.get("options");
        HeaderConfiguration headerAn = sectionLabels.get("annual");
        HeaderConfiguration headerMn = sectionLabels.get("monthly");

        // A header key missing from sectionLabels leaves that column header as inflated.
        if (headerAddEl != null) {
            // Only the exact string Y shows a header; any other value hides it.
            if (headerAddEl.visible.equals("Y")) {
                txtPayElement.setVisibility(View.VISIBLE);
                txtPayElement.setText(headerAddEl.label);
            } else {
                txtPayElement.setVisibility(View.GONE);
            }
        }

        if (headerEl != null) {
            if (headerEl.visible.equals("Y")) {
                txtEligibility.setVisibility(View.VISIBLE);
                txtEligibility.setText(headerEl.label);
            } else {
                txtEligibility.setVisibility(View.GONE);
            }
        }

        if (headerOp != null) {
            if (headerOp.visible.equals("Y")) {
                txtOptions.setVisibility(View.VISIBLE);
                txtOptions.setText(headerOp.label);
            } else {
                txtOptions.setVisibility(View.GONE);
            }
        }

        if (headerAn != null) {
            if (headerAn.visible.equals("Y")) {
                txtAnnual.setVisibility(View.VISIBLE);
                txtAnnual.setText(headerAn.label);
            } else {
                txtAnnual.setVisibility(View.GONE);
            }
        }

        if (headerMn != null) {
            if (headerMn.visible.equals("Y")) {
                txtMonthly.setVisibility(View.VISIBLE);
                txtMonthly.setText(headerMn.label);
            } else {
                txtMonthly.setVisibility(View.GONE);
            }
        }

        // planType is recomputed on every build. With no plan entries it stays empty, which every
        // check below treats as a yearly plan.
        planType = "";
        if (planTypes.size() > 0) {
            planType = planTypes.get(0).type;
        }

        // Without an attached activity no rows are inflated and the formula chain does not start,
        // though the confirm area below is still set up.
        if (getActivity() != null) {
            for (int i = 0; i < rows.size(); i++) {

                ComplanConfig complanConfig1 = rows.get(i);

                // Each component is described by a pipe separated configuration string.
                String[] complanConfigArray = complanConfig1.config.split("\\|", -1);
                // Fields used in this class: 0 component id, 1 short name for placeholders, 2 row
                // type (T, DL, S or V), 3 format (N, S or V), 4 maximum input length, 6 F formula
                // or validation rule, 7 default value, 8 rule message, 9 E (1 makes inputs
                // editable), 12 A (description text), 13 D (1 shows the row), 14 option formula,
                // 15 option text, 17 initial per-month text, 18 show-always flag, 19 option input
                // type.
                String key = complanConfigArray[0];
                String prefix = complanConfigArray[1];
                String type = complanConfigArray[2];
                String format = complanConfigArray[3];
                String length = complanConfigArray[4];
                String remark = complanConfigArray[5];
                String formulaF = complanConfigArray[6];
                String value = complanConfigArray[7];
                String rule = complanConfigArray[8];
                String formulaE = complanConfigArray[9];
                String ruleValue = complanConfigArray[10];
                String rruleId = complanConfigArray[11];
                String formulaA = complanConfigArray[12];
                String formulaD = complanConfigArray[13];
                String formulaO = complanConfigArray[14];
                String exposeOptions = complanConfigArray[15];
                String defaultOption = complanConfigArray[16];
                String value_Options = complanConfigArray[17];
                String showAlways = complanConfigArray[18];
                String isDropdownOpRbType = complanConfigArray.length >= 20 ? complanConfigArray[19] : "";

                // An empty D is treated as 1, which the visibility checks below read as "show the
                // row".
                if (formulaD.equals("")) {
                    formulaD = "1";
                }

                // A description made of two single quotes counts as empty, so the eligibility
                // column is hidden for it.
                if (formulaA.equals("''")) {
                    formulaA = "";
                }

                View view = getActivity().getLayoutInflater().inflate(R.layout.pay_flexi_benefit_row, null);

                LinearLayout linearLayoutEligibility = view.findViewById(R.id.layEligibility);
                LinearLayout linearLayoutPremium = view.findViewById(R.id.layPremium);
                LinearLayout linearLayoutOptions = view.findViewById(R.id.layOptions);
                LinearLayout linearLayoutBackGround = view.findViewById(R.id.layBg);
                LinearLayout linearLayout = view.findViewById(R.id.layPayElement);
                LinearLayout linearLayoutAnnual = view.findViewById(R.id.layAnnual);
                LinearLayout linearLayoutMonths = view.findViewById(R.id.layMonths);

                TextView txtItemName = view.findViewById(R.id.txtItemName);
                TextView txtDescription = view.findViewById(R.id.txtDescription);
                TextView txtAnnualAmountHeading = view.findViewById(R.id.txtAnnual);
                TextView txtMonthlyAmountHeading = view.findViewById(R.id.txtMonthly);
                TextView txtEligibilityHeading = view.findViewById(R.id.txtEligibility);
                TextView txtOptionsHeading = view.findViewById(R.id.txtOption);

                AppCompatEditText editTextAnnualInput = view.findViewById(R.id.editTextMinRange);
                AppCompatEditText editTextPerMonthInput = view.findViewById(R.id.editTextMaxRange);
                AppCompatEditText editTextOptionsInput = view.findViewById(R.id.editTextIcdcodeInput);

                TextView txtHeaderApr = view.findViewById(R.id.txtHeaderApr);
                TextView txtHeaderMay = view.findViewById(R.id.txtHeaderMay);
                TextView txtHeaderJun = view.findViewById(R.id.txtHeaderJun);
                TextView txtHeaderJul = view.findViewById(R.id.txtHeaderJul);
                TextView txtHeaderAug = view.findViewById(R.id.txtHeaderAug);
                TextView txtHeaderSep = view.findViewById(R.id.txtHeaderSep);
                TextView txtHeaderOct = view.findViewById(R.id.txtHeaderOct);
                TextView txtHeaderNov = view.findViewById(R.id.txtHeaderNov);
                TextView txtHeaderDec = view.findViewById(R.id.txtHeaderDec);
                TextView txtHeaderJan = view.findViewById(R.id.txtHeaderJan);
                TextView txtHeaderFeb = view.findViewById(R.id.txtHeaderFeb);
                TextView txtHeaderMar = view.findViewById(R.id.txtHeaderMar);
                TextView txtHeaderTotal = view.findViewById(R.id.txtHeaderTotal);

                TextView txtLabelApr = view.findViewById(R.id.txtLabelMonthApr);
                TextView txtLabelMay = view.findViewById(R.id.txtLabelMonthMay);
                TextView txtLabelJun = view.findViewById(R.id.txtLabelMonthJun);
                TextView txtLabelJul = view.findViewById(R.id.txtLabelMonthJul);
                TextView txtLabelAug = view.findViewById(R.id.txtLabelMonthAug);
                TextView txtLabelSep = view.findViewById(R.id.txtLabelMonthSep);
                TextView txtLabelOct = view.findViewById(R.id.txtLabelMonthOct);
                TextView txtLabelNov = view.findViewById(R.id.txtLabelMonthNov);
                TextView txtLabelDec = view.findViewById(R.id.txtLabelMonthDec);
                TextView txtLabelJan = view.findViewById(R.id.txtLabelMonthJan);
                TextView txtLabelFeb = view.findViewById(R.id.txtLabelMonthFeb);
                TextView txtLabelMar = view.findViewById(R.id.txtLabelMonthMar);
                TextView txtLabelTotal = view.findViewById(R.id.txtLabelMonthTotal);

                HeaderConfiguration header = sectionLabels.get("payElement");
                HeaderConfiguration header1 = sectionLabels.get("eligibility");
                HeaderConfiguration header2 = sectionLabels.get("options");
                HeaderConfiguration header3 = sectionLabels.get("annual");
                HeaderConfiguration header4 = sectionLabels.get("monthly");

                if (header != null) {
                    if (header.visible.equals("Y")) {
                        linearLayout.setVisibility(View.VISIBLE);

                        // displayText may hold HTML and is rendered through Html.fromHtml; an
                        // htmlLinks match below replaces it with the link's third item.
                        String htmlKey = complanConfig1.displayText;
                        txtItemName.setText(Html.fromHtml(htmlKey));

                        AppCompatImageView imgItemNameInfo = view.findViewById(R.id.imgItemNameInfo);

                        txtItemName.setVisibility(View.VISIBLE);
                        imgItemNameInfo.setVisibility(View.GONE);

                        // Only the first matching link is used because of the break. With no match
                        // the info icon stays hidden.
                        for (int k = 0; k < htmlLinks.size(); k++) {

                            String htmlType = htmlLinks.get(k).first;
                            String htmlInfo = htmlLinks.get(k).second;

                            if (htmlType.equals(htmlKey)) {
                                imgItemNameInfo.setVisibility(View.VISIBLE);
                                txtItemName.setVisibility(View.VISIBLE);
                                txtItemName.setText(htmlLinks.get(k).third);

                                imgItemNameInfo.setOnClickListener(new ButtonClickListener(13, this, htmlInfo));
                                break;
                            }
                        }
                    } else {
                        linearLayout.setVisibility(View.GONE);
                    }
                }

                if (header1 != null) {
                    if (header1.visible.equals("Y")) {
                        linearLayoutEligibility.setVisibility(View.VISIBLE);
                        txtEligibilityHeading.setText(header1.label);
                    } else {
                        linearLayoutEligibility.setVisibility(View.GONE);
                    }
                }

                if (header2 != null) {
                    if (header2.visible.equals("Y")) {
                        linearLayoutOptions.setVisibility(View.VISIBLE);
                        txtOptionsHeading.setText(header2.label);
                    } else {
                        linearLayoutOptions.setVisibility(View.GONE);
                    }
                }

                if (header3 != null) {
                    if (header3.visible.equals("Y")) {
                        linearLayoutAnnual.setVisibility(View.VISIBLE);

                        String value4;
                        // For M plans the annual heading names the month window instead of the
                        // configured label, and the window itself is computed here from the first
                        // monthRanges entry.
                        if (planType.equals("M")) {
                            minMonth = -1;
                            maxMonth = -1;

                            String firstMonthShortName;
                            String lastMonthShortName;
                            if (monthRanges.size() > 0) {

                                firstMonthShortName = monthRanges.get(0).fromMonth;
                                lastMonthShortName = monthRanges.get(0).toMonth;

                                if (!firstMonthShortName.equals("")) {
                                    // fromMonth and toMonth must be empty or one of the twelve
                                    // keys of monthIndex. Any other name returns null, and
                                    // unboxing it throws NullPointerException.
                                    minMonth = monthIndex.get(firstMonthShortName);
                                }

                                if (!lastMonthShortName.equals("")) {
                                    maxMonth = monthIndex.get(lastMonthShortName);
                                }
                            } else {
                                lastMonthShortName = "";
                                firstMonthShortName = "";
                            }

                            // A window that ends before it starts, including one with a missing
                            // end month, is extended to Mar. Starting at Jun with no end month
                            // gives 8 to 17 and the heading Amount (Jun - Mar).
                            if (maxMonth < minMonth) {
                                maxMonth = 17;
                                lastMonthShortName = "Mar";
                            }

                            value4 = "Amount (" + firstMonthShortName + " - " + lastMonthShortName + ")";
                        } else {
                            value4 = header3.label;
                        }

                        txtAnnualAmountHeading.setText(value4);
                    } else {
                        linearLayoutAnnual.setVisibility(View.GONE);
                    }
                }

                if (header4 != null) {
                    if (header4.visible.equals("Y")) {
                        linearLayoutPremium.setVisibility(View.VISIBLE);

                        String value5;
                        if (planType.equals("M")) {
                            // M plans label the per-month column with a fixed text instead of the
                            // configured label.
                            value5 = "Amount (Per Month)";
                        } else {
                            value5 = header4.label;
                        }

                        txtMonthlyAmountHeading.setText(value5);
                    } else {
                        linearLayoutPremium.setVisibility(View.GONE);
                    }
                }

                // The month strip is shown only for M plans, but its labels are filled from the
                // row's month fields either way.
                if (planType.equals("M")) {
                    linearLayoutMonths.setVisibility(View.VISIBLE);
                } else {
                    linearLayoutMonths.setVisibility(View.GONE);
                }

                // These month texts are the starting point for recaluculate_Month_Values, which
                // keeps them for months outside the window and still adds them into the total.
                txtLabelApr.setText(complanConfig1.apr);
                txtLabelMay.setText(complanConfig1.may);
                txtLabelJun.setText(complanConfig1.jun);
                txtLabelJul.setText(complanConfig1.jul);
                txtLabelAug.setText(complanConfig1.aug);
                txtLabelSep.setText(complanConfig1.sep);
                txtLabelOct.setText(complanConfig1.oct);
                txtLabelNov.setText(complanConfig1.nov);
                txtLabelDec.setText(complanConfig1.dec);
                txtLabelJan.setText(complanConfig1.jan);
                txtLabelFeb.setText(complanConfig1.feb);
                txtLabelMar.setText(complanConfig1.mar);
                txtLabelTotal.setText(complanConfig1.total);

                // V rows hold validation rules and are added hidden, yet they still take a child
                // slot so that indexes stay aligned.
                if (type.equals("V")) {
                    view.setVisibility(View.GONE);
                } else {

                    // Sets the initial per-month text from field 17; T and DL rows overwrite it
                    // below.
                    editTextPerMonthInput.setText(value_Options);

                    txtDescription.setText(Html.fromHtml(formulaA));

                    // The eligibility column shows only for rows that have a description.
                    if (formulaA.equals("")) {
                        linearLayoutEligibility.setVisibility(View.GONE);
                    } else {
                        linearLayoutEligibility.setVisibility(View.VISIBLE);
                    }

                    // A T option input forces the option column on. A missing option type or
                    // option formula hides it, and any other case leaves the choice made from the
                    // options header.
                    if (isDropdownOpRbType.equals("T")) {
                        linearLayoutOptions.setVisibility(View.VISIBLE);
                    } else if (isDropdownOpRbType.equals("") || formulaO.equals("")) {
                        linearLayoutOptions.setVisibility(View.GONE);
                    }

                    if (type.equals("T")) {
                        if (planType.equals("M")) {
                            // In an M plan the default is a monthly amount, and the annual field
                            // shows it times the window length: 1000 over Apr to Mar (12 months)
                            // gives 12000, and over Jun to Mar gives 10000. Whatever the format, a
                            // non-empty default must be digits here, or Long.parseLong throws.
                            editTextPerMonthInput.setText(value);
                            int noOfMonthh = noOfMonth();
                            if (!value.equals("")) {
                                editTextAnnualInput.setText(Long.valueOf(Long.parseLong(value) * noOfMonthh).toString());
                            }
                        } else {
                            editTextAnnualInput.setText(value);
                            if (format.equals("N")) {
                                if (!value.equals("")) {
                                    // Yearly plan, numeric row: the per-month field shows the
                                    // default over 12, rounded to the nearest whole number, so
                                    // 10000 gives 833 and 10006 gives 834.
                                    editTextPerMonthInput.setText(Long.toString(Math.round((double) (Long.parseLong(value) / 12f))));
                                }
                            } else {
                                editTextPerMonthInput.setText(value);
                            }
                        }

                        // When D is 1, the row shows unless its default is exactly 0 and
                        // showAlways is not Y. Any other D hides the row at this point.
                        if (formulaD.equals("1")) {
                            view.setVisibility(View.VISIBLE);

                            if (!value.equals("0")) {
                                view.setVisibility(View.VISIBLE);
                            } else {
                                if (showAlways.equals("Y")) {
                                    view.setVisibility(View.VISIBLE);
                                } else {
                                    view.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            view.setVisibility(View.GONE);
                        }

                        // Inputs become editable only when E is exactly 1 and the first
                        // monthRanges entry is editable. Typing in the per-month field is allowed
                        // only in M plans.
                        if (formulaE.equals("1")) {

                            if (monthRanges.size() > 0) {

                                if (monthRanges.get(0).editable.equals("Y")) {

                                    editTextAnnualInput.setFocusable(true);
                                    editTextAnnualInput.setCursorVisible(true);

                                    if (planType.equals("M")) {
                                        editTextPerMonthInput.setFocusable(true);
                                        editTextPerMonthInput.setCursorVisible(true);
                                    } else {
                                        UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                                    }

                                    // Field 4 caps the typed length and must be a decimal integer,
                                    // or Integer.parseInt throws NumberFormatException.
                                    editTextAnnualInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(length))});

                                    // PremiumConversionListener and AmountFocusListener get codes
                                    // 0 and 1 for text rows; S rows below use 2 and 3.
                                    editTextAnnualInput.setOnEditorActionListener(new PremiumConversionListener(this, editTextAnnualInput, editTextPerMonthInput, prefix, 0));
                                    editTextPerMonthInput.setOnEditorActionListener(new PremiumConversionListener(this, editTextPerMonthInput, editTextAnnualInput, prefix, 1));

                                    editTextAnnualInput.setOnFocusChangeListener(new AmountFocusListener(this, editTextAnnualInput, editTextPerMonthInput, prefix, 0));
                                    editTextPerMonthInput.setOnFocusChangeListener(new AmountFocusListener(this, editTextPerMonthInput, editTextAnnualInput, prefix, 1));

                                    editTextAnnualInput.setOnKeyListener(new NoOpKeyListener());
                                    editTextPerMonthInput.setOnKeyListener(new NoOpKeyListener());

                                } else {
                                    UiHelper.configureTintedEditText(editTextAnnualInput, false, false, 0);
                                    UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                                }
                            }
                        } else {
                            UiHelper.configureTintedEditText(editTextAnnualInput, false, false, 0);
                            UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                        }

                        // Format N opens a numeric keyboard, S a text keyboard and V none; any
                        // other format keeps the inflated input type.
                        if (format.equals("N")) {
                            editTextAnnualInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                            editTextPerMonthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else if (format.equals("S")) {
                            editTextAnnualInput.setInputType(InputType.TYPE_CLASS_TEXT);
                            editTextPerMonthInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (format.equals("V")) {
                            editTextAnnualInput.setInputType(InputType.TYPE_NULL);
                            editTextPerMonthInput.setInputType(InputType.TYPE_NULL);
                        }

                    } else if (type.equals("DL")) {

                        String seletedKey = selectedDropdownValues.get(i);

                        // Entry i must exist for every DL row, which holds only while
                        // dropdownOptions stays aligned with rows.
                        ArrayList<CodePair> arrtemp = dropdownOptions.get(i);

                        for (int k = 0; k < arrtemp.size(); k++) {
                            // Selections are matched on CodePair.value, and the pair's key is the
                            // text shown. For numeric rows the per-month field shows the value
                            // over 12, rounded, so 24000 gives 2000. The row hides when the
                            // selection is 0 and showAlways is not Y. With no matching pair,
                            // neither the fields nor the visibility are set here.
                            if (seletedKey.equals(arrtemp.get(k).value)) {
                                editTextAnnualInput.setText(arrtemp.get(k).key);
                                String valueAmount = format.equals("N") ? Long.toString(Math.round((double) (Long.parseLong(arrtemp.get(k).value) / 12f))) : arrtemp.get(k).key;
                                editTextPerMonthInput.setText(valueAmount);

                                int rowVisibility;
                                if (formulaD.equals("1")) {
                                    rowVisibility = View.VISIBLE;
                                    view.setVisibility(View.VISIBLE);
                                    if (seletedKey.equals("0") && !showAlways.equals("Y")) {
                                        rowVisibility = View.GONE;
                                    }
                                } else {
                                    rowVisibility = View.GONE;
                                }
                                view.setVisibility(rowVisibility);
                            }
                        }

                        if (monthRanges.size() > 0) {

                            String editable = monthRanges.get(0).editable;

                            // DL fields never take keyboard input. With no focus and input type 0,
                            // the touch listener is the only way to change them.
                            editTextAnnualInput.setFocusable(false);
                            editTextAnnualInput.setInputType(0);

                            editTextPerMonthInput.setFocusable(false);
                            editTextPerMonthInput.setInputType(0);

                            // The dropdown arrow and the picker listener, given this row's index i
                            // and option list, appear only when the first month range is editable.
                            // Otherwise both fields are tinted read-only.
                            if (editable.equals("Y")) {
                                editTextAnnualInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrowdropdown, 0);
                                editTextAnnualInput.setOnTouchListener(new PickerTouchListener(this, i, editTextAnnualInput, format, arrtemp, editTextPerMonthInput, prefix));
                            } else {
                                UiHelper.configureTintedEditText(editTextAnnualInput, false, false, 0);
                                UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                            }
                        }

                    } else {

                        // Other row types, such as S, are drawn as section rows: the item name on
                        // a dark green background with every value column hidden. The exception is
                        // S rows with an F formula, which show the annual and monthly columns.
                        int rowVisibility;
                        // With no payElement header this styling is skipped, but visibility is
                        // still set from D below.
                        if (header != null) {
                            if (header.visible.equals("Y")) {
                                txtItemName.setVisibility(View.VISIBLE);
                            } else {
                                txtItemName.setVisibility(View.GONE);
                            }

                            int backgroundId = ThemeUtils.getAttributeResourceId(getActivity(), R.attr.dark_green_background);
                            // The background comes from a theme attribute, so it follows the
                            // active theme.
                            linearLayoutBackGround.setBackground(ResourcesCompat.getDrawable(getResources(), backgroundId, null));
                            linearLayout.setBackground(null);

                            linearLayoutAnnual.setVisibility(View.GONE);
                            linearLayoutPremium.setVisibility(View.GONE);
                            linearLayoutEligibility.setVisibility(View.GONE);
                            linearLayoutOptions.setVisibility(View.GONE);
                            linearLayoutMonths.setVisibility(View.GONE);

                            if (type.equals("S") && !formulaF.equals("")) {

                                linearLayoutAnnual.setVisibility(View.VISIBLE);
                                linearLayoutPremium.setVisibility(View.VISIBLE);

                                if (planType.equals("M")) {
                                    linearLayoutMonths.setVisibility(View.VISIBLE);
                                }

                                if (formulaE.equals("1")) {

                                    if (monthRanges.size() > 0) {

                                        if (monthRanges.get(0).editable.equals("Y")) {

                                            editTextAnnualInput.setFocusable(true);
                                            editTextAnnualInput.setCursorVisible(true);

                                            if (planType.equals("M")) {
                                                editTextPerMonthInput.setFocusable(true);
                                                editTextPerMonthInput.setCursorVisible(true);
                                            } else {
                                                UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                                            }

                                            editTextAnnualInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(length))});

                                            editTextAnnualInput.setOnEditorActionListener(new PremiumConversionListener(this, editTextAnnualInput, editTextPerMonthInput, prefix, 2));
                                            editTextPerMonthInput.setOnEditorActionListener(new PremiumConversionListener(this, editTextPerMonthInput, editTextAnnualInput, prefix, 3));

                                            editTextAnnualInput.setOnKeyListener(new NoOpKeyListener());
                                            editTextPerMonthInput.setOnKeyListener(new NoOpKeyListener());

                                        } else {
                                            UiHelper.configureTintedEditText(editTextAnnualInput, false, false, 0);
                                            UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                                        }
                                    }
                                } else {
                                    UiHelper.configureTintedEditText(editTextAnnualInput, false, false, 0);
                                    UiHelper.configureTintedEditText(editTextPerMonthInput, false, false, 0);
                                }

                                if (format.equals("N")) {
                                    editTextAnnualInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                    editTextPerMonthInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                                } else if (format.equals("S")) {
                                    editTextAnnualInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                    editTextPerMonthInput.setInputType(InputType.TYPE_CLASS_TEXT);
                                } else if (format.equals("V")) {
                                    editTextAnnualInput.setInputType(InputType.TYPE_NULL);
                                    editTextPerMonthInput.setInputType(InputType.TYPE_NULL);
                                }
                            }
                        }
                        // For these rows visibility depends on D alone; neither the default value
                        // nor showAlways is consulted.
                        rowVisibility = View.VISIBLE;

                        if (!formulaD.equals("1")) {
                            rowVisibility = View.GONE;
                        }
                        view.setVisibility(rowVisibility);
                    }

                    // A DL option input needs an option formula. The key of the chosen secondary
                    // value is shown in the option field.
                    if (isDropdownOpRbType.equals("DL") && !formulaO.equals("")) {
                        String selctedKey = selectedSecondaryValues.get(i);
                        ArrayList<CodePair> arrList = secondaryDropdownOptions.get(i);

                        for (int k = 0; k < arrList.size(); k++) {
                            if (selctedKey.equals(arrList.get(k).value)) {
                                editTextOptionsInput.setText(arrList.get(k).key);
                            }
                        }

                        if (monthRanges.size() > 0) {
                            editTextOptionsInput.setFocusable(false);
                            editTextOptionsInput.setInputType(0);

                            editTextOptionsInput.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_arrowdropdown, 0);

                            // PickTypeTouchListener gets code 4 and row i. It is attached whenever
                            // monthRanges has an entry, without a check of the editable flag.
                            editTextOptionsInput.setOnTouchListener(new PickTypeTouchListener(this, i, editTextOptionsInput, prefix, 4));
                        }

                        // Resets visibility from D alone, overriding the choice made above, so a
                        // row with a zero value is shown again when D is 1.
                        view.setVisibility(formulaD.equals("1") ? View.VISIBLE : View.GONE);

                    } else if (isDropdownOpRbType.equals("T")) {
                        editTextOptionsInput.setHint("");
                        // The option field starts with field 15. It becomes editable when
                        // monthRanges has an entry, and field 4 caps its length.
                        editTextOptionsInput.setText(exposeOptions);

                        if (monthRanges.size() > 0) {
                            editTextOptionsInput.setFocusable(true);
                            editTextOptionsInput.setFocusable(true);
                            editTextOptionsInput.setCursorVisible(true);
                            editTextOptionsInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(length))});
                            editTextOptionsInput.setOnEditorActionListener(new SubmitEditorActionListener(this, editTextOptionsInput, prefix));
                            editTextOptionsInput.setOnKeyListener(new NoOpKeyListener());
                        }

                        // The option input type follows the row format N, S or V, just as the main
                        // inputs do.
                        if (format.equals("N")) {
                            editTextOptionsInput.setInputType(InputType.TYPE_CLASS_NUMBER);
                        } else if (format.equals("S")) {
                            editTextOptionsInput.setInputType(InputType.TYPE_CLASS_TEXT);
                        } else if (format.equals("V")) {
                            editTextOptionsInput.setInputType(InputType.TYPE_NULL);
                        }

                        view.setVisibility(formulaD.equals("1") ? View.VISIBLE : View.GONE);
                    }
                }
                // Rows are added one per entry and in the same order as rows, hidden V
                // rows included. Every lookup by index relies on this one-to-one order:
                // getChildAt(i), selectedDropdownValues.get(i), dropdownOptions.get(i) and the rest.
                formContainer.addView(view);
            }

            if (rows.size() > 0) {
                try {
                    // The dialog stays up through the whole display and validation chain, and
                    // load_Formula_Validation dismisses it when it runs out of rows. With no rows
                    // the chain is not started, because it reads rows.get(displayCount) first.
                    progressDialog.show();
                    displayCount = 0;
                    load_Display_Formula_Validation();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        // Only the first confirm text is shown; with none, the heading and note keep their
        // inflated text.
        if (listOfConfirmTexts.size() > 0) {
            txtConfirmHeading.setText(listOfConfirmTexts.get(0).heading);
            txtConfirmNote.setText(listOfConfirmTexts.get(0).note);
        }

        // The confirm button follows the editable flag of the first month range. When the form is
        // locked, the first plan message is shown in a dialog if it is not empty. With no month
        // ranges the button is left as it was.
        if (monthRanges.size() > 0) {
            if (monthRanges.get(0).editable.equals("Y")) {
                btnConfirm.setVisibility(View.VISIBLE);
            } else {

                btnConfirm.setVisibility(View.GONE);

                if (planTypes.size() > 0) {
                    String messageToShow = planTypes.get(0).message;

                    if (!messageToShow.equals("")) {
                        showMessageDialog(messageToShow);
                    }
                }
            }
        }
    }

    /**
     * Starts the screen's data load with a moduleId 4 request carrying the session fields,
     * answered through ResponseHandler code 6. onCreateView calls it last, after every list and
     * view field has been assigned.
     */
    public final void loadPayDetails() {
        String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
        String response1 = getResources().getString(R.string.pleaseWait);
        JSONObject params = new JSONObject();

        try {
            params.accumulate("moduleId", "4");
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("userCode", userId);
            params.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient service = new ApiClient(getActivity());
        service.postPinChange(url, params, new ResponseHandler(this, 6));
    }

    /**
     * Sends the group at calculationIndex as a moduleId 5 request, with placeholders replaced by
     * current form values. The response handler receives the full array, not only this group.
     */
    public final void load_Caluculate_Formula_execution(JSONArray array) throws JSONException {

        // calculationIndex must point at an existing group, or getJSONArray throws JSONException.
        // Placeholders are filled from the form as it is now, so any values typed after the groups
        // were built are used.
        JSONArray arr = replase_shortcode_In_Formula(array.getJSONArray(calculationIndex));

        String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
        JSONObject params = new JSONObject();

        try {
            params.accumulate("moduleId", "5");
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("userCode", userId);
            params.accumulate("SessionKey", sessionKey);
            params.accumulate("FlexiBasketFormula", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity; requireNonNull then throws before any request is
        // made.
        Objects.requireNonNull(activity);
        Context context = activity;
        // ApiRequest mode 0 marks this as a calculation reply, as opposed to mode 1 for option
        // formulas.
        new ApiClient(context).postPlain(url, params, new ApiRequest(this, array, 0));
    }

    /**
     * Walks rows from displayCount, looking for a non-V component whose D formula needs
     * evaluating. The first one found is sent alone through ResponseHandler code 0, and the walk
     * stops there. Rows without one are skipped by recursion; once rows run out, the validation
     * pass starts at index 0. displayCount must be a valid index on entry.
     */
    public final void load_Display_Formula_Validation() throws JSONException {

        String[] complanConfigArray = rows.get(displayCount).config.split("\\|", -1);
        String key = complanConfigArray[0];
        String prefix = complanConfigArray[1];
        String type = complanConfigArray[2];
        String format = complanConfigArray[3];
        String length = complanConfigArray[4];
        String remark = complanConfigArray[5];
        String formulaF = complanConfigArray[6];
        String value = complanConfigArray[7];
        String rule = complanConfigArray[8];
        String formulaE = complanConfigArray[9];
        String ruleValue = complanConfigArray[10];
        String rruleId = complanConfigArray[11];
        String formulaA = complanConfigArray[12];
        String formulaD = complanConfigArray[13];
        String formulaO = complanConfigArray[14];
        String exposeOptions = complanConfigArray[15];
        String defaultOption = complanConfigArray[16];
        String value_Options = complanConfigArray[17];
        String showAlways = complanConfigArray[18];
        String isDropdownOpRbType = "";

        if (complanConfigArray.length >= 20) {
            isDropdownOpRbType = complanConfigArray[19];
        }

        // V rows are skipped; when the last row is a V row, the walk falls through to start
        // validation.
        if (type.equals("V")) {
            displayCount++;
            if (rows.size() > displayCount) {
                load_Display_Formula_Validation();
                return;
            }
        } else {

            JSONArray formulaExecutions = new JSONArray();

            // A literal D such as 1 is not sent, because create_dynamic_Layout has already applied
            // it to the row's visibility.
            if (!formulaD.equals("") && (formulaD.contains("(") || formulaD.contains("["))) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(1));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "D");
                object.accumulate("VC_FORMULA", formulaD);
                object.accumulate("VC_FORMULA_RESULT", "");
                formulaExecutions.put(object);
            }

            if (formulaExecutions.length() > 0) {
                JSONArray arr = replase_shortcode_In_Formula(formulaExecutions);

                int len = arr.length();

                String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
                JSONObject params = new JSONObject();

                try {
                    params.accumulate("moduleId", "5");
                    params.accumulate("empId", employeeId);
                    params.accumulate("companyId", companyId);
                    params.accumulate("userCode", mobileUserName);
                    params.accumulate("SessionKey", sessionKey);
                    params.accumulate("FlexiBasketFormula", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient service = new ApiClient(getActivity());
                service.postPlain(url, params, new ResponseHandler(this, 0));

                // Returning here leaves displayCount on this row; moving on is left to the reply
                // path.
                return;
            }

            // No D formula to evaluate, so move to the next row within the same call chain, one
            // recursion per skipped row.
            displayCount++;

            if (rows.size() > displayCount) {
                load_Display_Formula_Validation();
                return;
            }
        }

        // The dialog is dismissed and shown again, so it is on screen for the validation pass
        // however this point was reached.
        progressDialog.dismiss();
        progressDialog.show();

        // Reset so that the validation pass starts from the first row.
        validationIndex = 0;
        load_Formula_Validation();
    }

    /**
     * Sends all evaluable formulas of component validationIndex in one moduleId 5 request,
     * numbered as in runCalculationForRows. V components are skipped by recursion.
     * validationIndex must be a valid index.
     */
    public final void load_Formula_Validation() throws JSONException {

        String[] complanConfigArray = rows.get(validationIndex).config.split("\\|", -1);
        String key = complanConfigArray[0];
        String prefix = complanConfigArray[1];
        String type = complanConfigArray[2];
        String format = complanConfigArray[3];
        String length = complanConfigArray[4];
        String remark = complanConfigArray[5];
        String formulaF = complanConfigArray[6];
        String value = complanConfigArray[7];
        String rule = complanConfigArray[8];
        String formulaE = complanConfigArray[9];
        String ruleValue = complanConfigArray[10];
        String rruleId = complanConfigArray[11];
        String formulaA = complanConfigArray[12];
        String formulaD = complanConfigArray[13];
        String formulaO = complanConfigArray[14];
        String exposeOptions = complanConfigArray[15];
        String defaultOption = complanConfigArray[16];
        String value_Options = complanConfigArray[17];
        String showAlways = complanConfigArray[18];
        String isDropdownOpRbType = "";

        if (complanConfigArray.length >= 20) {
            isDropdownOpRbType = complanConfigArray[19];
        }

        // V rows only hold validation rules used at submission, so they are skipped here.
        if (type.equals("V")) {
            validationIndex++;
            if (rows.size() > validationIndex) {
                load_Formula_Validation();
                return;
            }
        } else {

            JSONArray formulaExecutions = new JSONArray();

            int s;
            // F is sent whenever it is non-empty, even as a literal, so every non-V row with an F
            // formula produces a request.
            if (!formulaF.equals("")) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(1));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "F");
                object.accumulate("VC_FORMULA", formulaF);
                object.accumulate("VC_FORMULA_RESULT", "");
                formulaExecutions.put(object);

                s = 2;
            } else {
                s = 1;
            }

            if (!formulaE.equals("") && (formulaE.contains("(") || formulaE.contains("["))) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(s));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "AE");
                object.accumulate("VC_FORMULA", formulaE);
                s = ExtendedHoursUtils.accumulateAndPut(object, "VC_FORMULA_RESULT", "", formulaExecutions, object, s, 1);
            }

            if (!formulaA.equals("") && (formulaA.contains("(") || formulaA.contains("["))) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(s));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "E");
                object.accumulate("VC_FORMULA", formulaA);
                s = ExtendedHoursUtils.accumulateAndPut(object, "VC_FORMULA_RESULT", "", formulaExecutions, object, s, 1);
            }

            if (!formulaD.equals("") && (formulaD.contains("(") || formulaD.contains("["))) {
                JSONObject object = new JSONObject();
                object.accumulate("N_ROW_NUM", Integer.toString(s));
                object.accumulate("N_COMPONENT_ID", key);
                object.accumulate("C_FORMULA_REF", "D");
                object.accumulate("VC_FORMULA", formulaD);
                object.accumulate("VC_FORMULA_RESULT", "");
                formulaExecutions.put(object);
            }

            if (formulaExecutions.length() > 0) {
                JSONArray arr = replase_shortcode_In_Formula(formulaExecutions);

                int len = arr.length();

                String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
                JSONObject params = new JSONObject();

                try {
                    params.accumulate("moduleId", "5");
                    params.accumulate("empId", employeeId);
                    params.accumulate("companyId", companyId);
                    params.accumulate("userCode", mobileUserName);
                    params.accumulate("SessionKey", sessionKey);
                    params.accumulate("FlexiBasketFormula", arr);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient service = new ApiClient(getActivity());
                service.postPlain(url, params, new ResponseHandler(this, 1));

                return;
            }

            validationIndex++;

            if (rows.size() > validationIndex) {
                load_Formula_Validation();
                return;
            }
        }

        // Reached once no row is left to send, because the last row was a V row or had no sendable
        // formula. The chain ends here.
        progressDialog.dismiss();
    }

    /**
     * Sends group optionsFormulaIndex exactly as built, with no placeholder substitution.
     * FormulaResponseHandler gets mode 1 here and mode 0 for calculations.
     */
    public final void load_Options_Formula_execution(JSONArray array) throws JSONException {

        // optionsFormulaIndex must point at an existing group, or getJSONArray throws
        // JSONException.
        JSONArray arr = array.getJSONArray(optionsFormulaIndex);

        String url = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
        JSONObject params = new JSONObject();

        try {
            params.accumulate("moduleId", "5");
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("userCode", mobileUserName);
            params.accumulate("SessionKey", sessionKey);
            params.accumulate("FlexiBasketFormula", arr);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(getActivity()).postPlain(url, params, new ApiRequest(this, array, 1));
    }

    public final void showMessageDialog(String message) {
        // The dialog can be closed with the back key; Ok goes to ConfirmDialogListener code 0.
        AlertDialog.Builder alertDialog = new AlertDialog.Builder(getActivity());
        alertDialog.setCancelable(true);
        alertDialog.setMessage(message);
        alertDialog.setInverseBackgroundForced(true);
        alertDialog.setPositiveButton("Ok", new ConfirmDialogListener(this, 0));
        alertDialog.create().show();
    }

    @Override
    public final void onClick(View v) {
        int id = v.getId();
        if (id == R.id.imgAddAccout) {
            throw null;
        }
        // The sync icon posts a moduleId 2 request with the session fields, and ResponseHandler
        // code 3 receives the reply.
        if (id == R.id.imgSync) {
            String url1 = AppConstants.BASE_URL + AppConstants.FLEXI_BASKET_API;
            JSONObject params1 = new JSONObject();

            try {
                params1.accumulate("moduleId", "2");
                params1.accumulate("empId", employeeId);
                params1.accumulate("companyId", companyId);
                params1.accumulate("userCode", userId);
                params1.accumulate("SessionKey", sessionKey);

                new JSONArray();
                getResources().getString(R.string.successMessage);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient service = new ApiClient(getActivity());
            service.postPinChange(url1, params1, new ResponseHandler(this, 3));
            return;
        }
        if (id == R.id.txtUpdate) {
            throw null;
        }
    }

    /**
     * For M plans, writes each row's current per-month amount into the month labels inside the
     * minMonth..maxMonth window and rewrites the row total. Yearly plans are left unchanged.
     * Children of formContainer are read by index, so the layout must be built first.
     */
    public final void recaluculate_Month_Values() {
        for (int j = 0; j < rows.size(); j++) {

            String[] complanConfigArray = rows.get(j).config.split("\\|", -1);
            String key = complanConfigArray[0];
            String prefix = complanConfigArray[1];
            String type = complanConfigArray[2];
            String format = complanConfigArray[3];
            String length = complanConfigArray[4];
            String remark = complanConfigArray[5];
            String formulaF = complanConfigArray[6];
            String value = complanConfigArray[7];
            String rule = complanConfigArray[8];
            String formulaE = complanConfigArray[9];
            String ruleValue = complanConfigArray[10];
            String rruleId = complanConfigArray[11];
            String formulaA = complanConfigArray[12];
            String formulaD = complanConfigArray[13];
            String formulaO = complanConfigArray[14];
            String exposeOptions = complanConfigArray[15];
            String defaultOption = complanConfigArray[16];
            String value_Options = complanConfigArray[17];
            String showAlways = complanConfigArray[18];
            String isDropdownOpRbType = "";

            if (complanConfigArray.length >= 20) {
                isDropdownOpRbType = complanConfigArray[19];
            }

            View view = formContainer.getChildAt(j);

            AppCompatEditText editTextAnnualInput = view.findViewById(R.id.editTextMinRange);
            AppCompatEditText editTextOptionsInput = view.findViewById(R.id.editTextIcdcodeInput);
            AppCompatEditText editTextPerMonthInput = view.findViewById(R.id.editTextMaxRange);

            TextView txtDescription = view.findViewById(R.id.txtDescription);

            String mnthlyValue;
            // The condition is true for every type except DL. Those rows use the untrimmed
            // per-month text, while DL rows use the stored selection value rather than its shown
            // key.
            if (type.equals("T") || !type.equals("DL")) {
                mnthlyValue = editTextPerMonthInput.getText().toString();
            } else {
                mnthlyValue = selectedDropdownValues.get(j);
            }

            if (planType.equals("M")) {

                TextView txtLabelMonthApr = view.findViewById(R.id.txtLabelMonthApr);
                TextView txtLabelMonthMay = view.findViewById(R.id.txtLabelMonthMay);
                TextView txtLabelMonthJun = view.findViewById(R.id.txtLabelMonthJun);
                TextView txtLabelMonthJul = view.findViewById(R.id.txtLabelMonthJul);
                TextView txtLabelMonthAug = view.findViewById(R.id.txtLabelMonthAug);
                TextView txtLabelMonthSep = view.findViewById(R.id.txtLabelMonthSep);
                TextView txtLabelMonthOct = view.findViewById(R.id.txtLabelMonthOct);
                TextView txtLabelMonthNov = view.findViewById(R.id.txtLabelMonthNov);
                TextView txtLabelMonthDec = view.findViewById(R.id.txtLabelMonthDec);
                TextView txtLabelMonthJan = view.findViewById(R.id.txtLabelMonthJan);
                TextView txtLabelMonthFeb = view.findViewById(R.id.txtLabelMonthFeb);
                TextView txtLabelMonthMar = view.findViewById(R.id.txtLabelMonthMar);
                TextView txtLabelMonthTotal = view.findViewById(R.id.txtLabelMonthTotal);

                long total = 0;
                int monthInd = monthIndex.get("Apr");

                // Months of the plan period get the monthly value; numeric values are summed into the total.
                for (int g = monthInd; g <= monthIndex.get("Mar"); g++) {

                    // Months outside the window keep whatever label text they already have, such
                    // as the configured month values set in create_dynamic_Layout.
                    if (g >= minMonth && g <= maxMonth) {
                        switch (g) {
                            case 6:
                                txtLabelMonthApr.setText(mnthlyValue);
                                break;
                            case 7:
                                txtLabelMonthMay.setText(mnthlyValue);
                                break;
                            case 8:
                                txtLabelMonthJun.setText(mnthlyValue);
                                break;
                            case 9:
                                txtLabelMonthJul.setText(mnthlyValue);
                                break;
                            case 10:
                                txtLabelMonthAug.setText(mnthlyValue);
                                break;
                            case 11:
                                txtLabelMonthSep.setText(mnthlyValue);
                                break;
                            case 12:
                                txtLabelMonthOct.setText(mnthlyValue);
                                break;
                            case 13:
                                txtLabelMonthNov.setText(mnthlyValue);
                                break;
                            case 14:
                                txtLabelMonthDec.setText(mnthlyValue);
                                break;
                            case 15:
                                txtLabelMonthJan.setText(mnthlyValue);
                                break;
                            case 16:
                                txtLabelMonthFeb.setText(mnthlyValue);
                                break;
                            case 17:
                                txtLabelMonthMar.setText(mnthlyValue);
                                break;
                            default:
                                break;
                        }
                    }

                    // For numeric rows all twelve months are summed, not just the window, with
                    // empty labels counted as 0. For example, Apr and May labels of 500 each plus
                    // a Jun-to-Mar window at 1000 give 500 + 500 + 10 x 1000 = 11000. A label that
                    // is not an integer makes Long.parseLong throw NumberFormatException.
                    switch (g) {
                        case 6:
                            String s = txtLabelMonthApr.getText().toString();
                            if (format.equals("N")) {
                                s = s.equals("") ? "0" : s;
                                total += Long.parseLong(s);
                            }
                            break;
                        case 7:
                            String s1 = txtLabelMonthMay.getText().toString();
                            if (format.equals("N")) {
                                s1 = s1.equals("") ? "0" : s1;
                                total += Long.parseLong(s1);
                            }
                            break;
                        case 8:
                            String s2 = txtLabelMonthJun.getText().toString();
                            if (format.equals("N")) {
                                s2 = s2.equals("") ? "0" : s2;
                                total += Long.parseLong(s2);
                            }
                            break;
                        case 9:
                            String s3 = txtLabelMonthJul.getText().toString();
                            if (format.equals("N")) {
                                s3 = s3.equals("") ? "0" : s3;
                                total += Long.parseLong(s3);
                            }
                            break;
                        case 10:
                            String s4 = txtLabelMonthAug.getText().toString();
                            if (format.equals("N")) {
                                s4 = s4.equals("") ? "0" : s4;
                                total += Long.parseLong(s4);
                            }
                            break;
                        case 11:
                            String s5 = txtLabelMonthSep.getText().toString();
                            if (format.equals("N")) {
                                s5 = s5.equals("") ? "0" : s5;
                                total += Long.parseLong(s5);
                            }
                            break;
                        case 12:
                            String s6 = txtLabelMonthOct.getText().toString();
                            if (format.equals("N")) {
                                s6 = s6.equals("") ? "0" : s6;
                                total += Long.parseLong(s6);
                            }
                            break;
                        case 13:
                            String s7 = txtLabelMonthNov.getText().toString();
                            if (format.equals("N")) {
                                s7 = s7.equals("") ? "0" : s7;
                                total += Long.parseLong(s7);
                            }
                            break;
                        case 14:
                            String s8 = txtLabelMonthDec.getText().toString();
                            if (format.equals("N")) {
                                s8 = s8.equals("") ? "0" : s8;
                                total += Long.parseLong(s8);
                            }
                            break;
                        case 15:
                            String s9 = txtLabelMonthJan.getText().toString();
                            if (format.equals("N")) {
                                s9 = s9.equals("") ? "0" : s9;
                                total += Long.parseLong(s9);
                            }
                            break;
                        case 16:
                            String s10 = txtLabelMonthFeb.getText().toString();
                            if (format.equals("N")) {
                                s10 = s10.equals("") ? "0" : s10;
                                total += Long.parseLong(s10);
                            }
                            break;
                        case 17:
                            String s11 = txtLabelMonthMar.getText().toString();
                            if (format.equals("N")) {
                                s11 = s11.equals("") ? "0" : s11;
                                total += Long.parseLong(s11);
                            }
                            break;
                        default:
                            break;
                    }
                }
                // Non-numeric rows still get a total, which stays 0.
                txtLabelMonthTotal.setText(Long.toString(total));
            }
        }
    }

    // Replaces every [SHORT_NAME] and [O_SHORT_NAME] placeholder in the formulas with the current form values.
    public final JSONArray replase_shortcode_In_Formula(JSONArray jarr) {

        // Values for every row are collected before any formula is touched, so a formula can refer
        // to rows before or after its own.
        ArrayList<FormulaValue> listOfFormulaValues1 = new ArrayList<>();

        JSONArray jArray = new JSONArray();
        JSONObject jObject;

        // Each component reads formContainer.getChildAt(i), and getChildAt returns null past the
        // last child. This must run only after create_dynamic_Layout has added a row for every
        // component.
        for (int i = 0; i < rows.size(); i++) {

            String[] complanConfigArray = rows.get(i).config.split("\\|", -1);
            String key = complanConfigArray[0];
            String prefix = complanConfigArray[1];
            String type = complanConfigArray[2];
            String format = complanConfigArray[3];
            String length = complanConfigArray[4];
            String remark = complanConfigArray[5];
            String formulaF = complanConfigArray[6];
            String value = complanConfigArray[7];
            String rule = complanConfigArray[8];
            String formulaE = complanConfigArray[9];
            String ruleValue = complanConfigArray[10];
            String rruleId = complanConfigArray[11];
            String formulaA = complanConfigArray[12];
            String formulaD = complanConfigArray[13];
            String formulaO = complanConfigArray[14];
            String exposeOptions = complanConfigArray[15];
            String defaultOption = complanConfigArray[16];
            String value_Options = complanConfigArray[17];
            String showAlways = complanConfigArray[18];
            String isDropdownOpRbType = "";

            if (complanConfigArray.length >= 20) {
                isDropdownOpRbType = complanConfigArray[19];
            }

            String mnthlyValue;
            String optionsValue;

            // T and S rows read the per-month field in M plans and the annual field otherwise.
            // Hidden rows count as 0, and so do blank numeric ones.
            if (type.equals("T") || type.equals("S")) {

                View view = formContainer.getChildAt(i);

                if (planType.equals("M")) {
                    AppCompatEditText editTextAnn = view.findViewById(R.id.editTextMaxRange);
                    mnthlyValue = editTextAnn.getText().toString().trim();

                    if (format.equals("N") && mnthlyValue.equals("")) {
                        mnthlyValue = "0";
                    }
                    if (view.getVisibility() == View.GONE) {
                        mnthlyValue = "0";
                    }
                } else {

                    AppCompatEditText editTextMo = view.findViewById(R.id.editTextMinRange);
                    mnthlyValue = editTextMo.getText().toString().trim();

                    if (format.equals("N") && mnthlyValue.equals("")) {
                        mnthlyValue = "0";
                    }

                    if (view.getVisibility() == View.GONE) {
                        mnthlyValue = "0";
                    }
                }
            } else if (!type.equals("DL")) {
                mnthlyValue = "";
            } else {
                // DL rows substitute the stored selection value, or 0 when the row is hidden.
                mnthlyValue = selectedDropdownValues.get(i);

                if (formContainer.getChildAt(i).getVisibility() == View.GONE) {
                    mnthlyValue = "0";
                }
            }

            if (isDropdownOpRbType.equals("DL")) {

                String selctedKey = selectedSecondaryValues.get(i);

                if (format.equals("N") && selctedKey.equals("")) {
                    selctedKey = "0";
                }

                if (formContainer.getChildAt(i).getVisibility() == View.GONE) {
                    selctedKey = "0";
                }

                // The secondary selection is always quoted, so a hidden DL option becomes '0' and
                // a choice X becomes 'X'.
                optionsValue = "'" + selctedKey + "'";
            } else if (isDropdownOpRbType.equals("T")) {

                View view = formContainer.getChildAt(i);
                AppCompatEditText editTextOp = view.findViewById(R.id.editTextIcdcodeInput);
                optionsValue = editTextOp.getText().toString().trim();

                if (format.equals("N") && optionsValue.equals("")) {
                    optionsValue = "0";
                }

                if (view.getVisibility() == View.GONE) {
                    optionsValue = "0";
                }

                if (format.equals("S")) {
                    optionsValue = quoteLiteral(optionsValue);
                }

            } else {
                // A row with no option input type still has its option field read: when blank it
                // gives 0 for a numeric format, and '' for format S.
                View view = formContainer.getChildAt(i);
                AppCompatEditText editTextOp = view.findViewById(R.id.editTextIcdcodeInput);
                optionsValue = editTextOp.getText().toString().trim();

                if (format.equals("N") && optionsValue.equals("")) {
                    optionsValue = "0";
                }

                if (view.getVisibility() == View.GONE) {
                    optionsValue = "0";
                }

                if (format.equals("S")) {
                    optionsValue = quoteLiteral(optionsValue);
                }
            }

            // Text values are quoted last, so a hidden text row gives '0' and a blank one gives
            // ''.
            if (format.equals("S")) {
                mnthlyValue = quoteLiteral(mnthlyValue);
            }

            listOfFormulaValues1.add(new FormulaValue(prefix, mnthlyValue, optionsValue));
        }

        // Each formula object is rebuilt with trimmed fields. An object whose keys cannot be read
        // is logged and dropped, so the result can be shorter than the input.
        for (int i = 0; i < jarr.length(); i++) {

            try {
                jObject = jarr.getJSONObject(i);

                String rowNumber = jObject.getString("N_ROW_NUM").trim();
                String componentId = jObject.getString("N_COMPONENT_ID").trim();
                String CFORREF = jObject.getString("C_FORMULA_REF").trim();
                String VCFORM = jObject.getString("VC_FORMULA").trim();
                String VCFORMRES = jObject.getString("VC_FORMULA_RESULT").trim();

                for (int j = 0; j < listOfFormulaValues1.size(); j++) {
                    String key = "[" + listOfFormulaValues1.get(j).shortName + "]";
                    String keyO = "[O_" + listOfFormulaValues1.get(j).shortName + "]";
                    String value = listOfFormulaValues1.get(j).value;
                    String valueO = listOfFormulaValues1.get(j).optionValue;
                    // The brackets bound each short name, so [BASIC] leaves [BASIC2] untouched.
                    // Replacements run in rows order over the string as it changes.
                    VCFORM = VCFORM.replace(key, value).replace(keyO, valueO);
                }

                jObject = new JSONObject();
                jObject.accumulate("N_ROW_NUM", rowNumber);
                jObject.accumulate("N_COMPONENT_ID", componentId);
                jObject.accumulate("C_FORMULA_REF", CFORREF);
                jObject.accumulate("VC_FORMULA", VCFORM);
                jObject.accumulate("VC_FORMULA_RESULT", VCFORMRES);
                jArray.put(jObject);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return jArray;
    }

    /**
     * Length of the month window, counting both ends: Apr (6) to Mar (17) gives 12, Jun (8) to Mar
     * gives 10, and the unset pair -1, -1 gives 1.
     */
    public final int noOfMonth() {
        return maxMonth - minMonth + 1;
    }

    /**
     * Binds the views, rereads the session fields and resets every list before starting the load
     * request. monthIndex is filled here too, so any code that reads it must run after
     * onCreateView.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View rootView = (ViewGroup) inflater.inflate(R.layout.pay_flexi_benefit, null);
        Toolbar toolbar = (Toolbar) rootView.findViewById(R.id.toolbarLayout);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.offmainthemewhite));
        toolbar.setNavigationIcon(R.drawable.back_white);
        // ActionClickListener3 codes: 0 for the toolbar back icon, 1 for the refresh icon and 2
        // for the confirm button.
        toolbar.setNavigationOnClickListener(new ActionClickListener3(this, 0));

        ImageView refresh = rootView.findViewById(R.id.imgRefresh);
        refresh.setOnClickListener(new ActionClickListener3(this, 1));

        // Reads session values from the encrypted preference file mypre. Missing keys become empty
        // strings, and designVersion defaults to V.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        Typeface font = Typeface.createFromAsset(getActivity().getAssets(), "fonts/fontawesome-webfont.ttf");

        mobileUserName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        userId = prefs.getString("mobileUserId", "");
        designVersion = prefs.getString("designVersion", "V");

        // Fresh lists on each view creation drop any rows from an earlier view; sectionLabels is
        // final and is not cleared here.
        pendingItems = new ArrayList<>();
        rows = new ArrayList<>();
        monthRanges = new ArrayList<>();
        listOfConfirmTexts = new ArrayList<>();
        footers = new ArrayList<>();

        txtPayElement = rootView.findViewById(R.id.txtPayElement);
        txtEligibility = rootView.findViewById(R.id.txtEligibility);
        txtMonthly = rootView.findViewById(R.id.txtMonthly);
        txtOptions = rootView.findViewById(R.id.txtOption);
        txtAnnual = rootView.findViewById(R.id.txtAnnual);
        // formContainer receives one inflated row per component, and every index-based read in
        // this class goes through its children.
        formContainer = rootView.findViewById(R.id.layFlexiForm);

        dropdownOptions = new ArrayList<>();
        secondaryDropdownOptions = new ArrayList<>();
        selectedDropdownValues = new ArrayList<>();
        selectedSecondaryValues = new ArrayList<>();

        planTypes = new ArrayList<>();

        progressDialog = new ProgressDialog(getActivity());
        progressDialog.setCancelable(false);

        txtConfirmHeading = rootView.findViewById(R.id.txtConfirmHeading);
        txtConfirmNote = rootView.findViewById(R.id.txtConfirmNote);
        btnConfirm = rootView.findViewById(R.id.btnConfirm);

        // These numbers must match the case labels 6 to 17 in recaluculate_Month_Values.
        monthIndex = new HashMap<>();
        monthIndex.put("Apr", 6);
        monthIndex.put("May", 7);
        monthIndex.put("Jun", 8);
        monthIndex.put("Jul", 9);
        monthIndex.put("Aug", 10);
        monthIndex.put("Sep", 11);
        monthIndex.put("Oct", 12);
        monthIndex.put("Nov", 13);
        monthIndex.put("Dec", 14);
        monthIndex.put("Jan", 15);
        monthIndex.put("Feb", 16);
        monthIndex.put("Mar", 17);

        htmlLinks = new ArrayList<>();

        btnConfirm.setOnClickListener(new ActionClickListener3(this, 2));
        // Called last, so every field the reply path may use is already assigned.
        loadPayDetails();
        return rootView;
    }

    /**
     * Dismisses the progress dialog along with the view, so a request chain still running does not
     * leave it attached to a window that is going away.
     */
    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        Dialog dialog = progressDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
