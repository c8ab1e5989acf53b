/*
 * Builds and submits a tax declaration form whose rows come from a list of DeclarationComponent
 * entries, each row holding up to four field slots plus one control chosen by its control type.
 * buildFormRows creates the widgets and appends each input it makes to the shared editTexts list
 * in row order. widgetCount gives how many widgets each row adds, and applyFormulas,
 * changeSubComponevalue, applyLinkedValues, submitForm, onActivityResult and the save check all
 * find a row's main input by summing those counts. Selected dropdown codes, ages and dates are
 * kept in parallel lists indexed by per-type ordinals rather than read back from the widgets.
 * Saving first checks per-row and total limits, then submitForm posts the values and stored codes
 * as JSON; onCreate reads the session and intent extras and posts two loading requests whose
 * replies go to TaxDeclarationResponseHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import accessor.ValueSymbol;
import common.AppConstants;
import common.BaseActivity;
import app.convert.ConverterRegistry;
import datetime.DateNewFunction;
import app.infostore.handlers.EvaluationContext;
import app.options.ConvertOptions;
import evaluator.FunctionRegistry;
import evaluator.OperatorRegistry;
import evaluator.VariableMap;
import expression.BuiltinFunction;
import math.functions.AsinFunction;
import math.functions.AsinrFunction;
import math.functions.TrigFunction;
import app.leave.callbacks2.ActionClickListener2;
import app.model2.ComponentOption;
import app.model2.DataSourceItem;
import app.model2.DdrcoResult;
import app.model2.DeclarationComponent;
import app.model2.PropertyRecord;
import app.network2.ApiClient;
import app.expression2.OperatorFunction;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

import java.math.MathContext;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.time.ZoneId;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Stream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaxDeclarationFormActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Request code that onActivityResult accepts for lookup results; a result with any other code
     * goes to the superclass only and is otherwise ignored.
     */
    public static final int requestCode = 235;
    public LinearLayout rowsLayout, formContainer, acknowledgementLayout, limitLayout;
    /**
     * One container per component, indexed like components; buildFormRows adds each row's views to
     * rowLayouts[i] and then adds the container to rowsLayout, so the array must hold a layout for
     * every component before it runs.
     */
    public LinearLayout[] rowLayouts;
    public CheckBox confirmCheckBox;
    public EditText dateEdit, valueEdit, selectEdit, firstValueEdit, secondValueEdit, thirdValueEdit, fourthValueEdit;
    public TextView codeView, descriptionView, limitView, rowLabel, firstLabel, secondLabel, thirdLabel, fourthLabel, notesView;
    public String componentId, code, description, componentDescription, limitText, sessionKey, companyId, employeeId,
            userCode, taxType, appDesignVersion;
    public String acknowledgementNotes, acknowledgementText;
    /**
     * Every input widget of the form in row order: a row's filled field slots first, then its
     * control widgets. Being static, it outlives one activity instance, which is why onCreate
     * clears it; every index walk in this class assumes it holds exactly this instance's widgets.
     * Example: after an earlier row of two widgets, a T row with a date and no slots puts its date
     * field at 2 and its value field at 3.
     */
    public static final ArrayList<EditText> editTexts = new ArrayList<>();
    /**
     * Row label per component in build order; the DDL slot code in buildFormRows rewrites
     * labelViews.get(i) to show the selected option's limit, which only reaches the current row's
     * label while the list started empty.
     */
    public final ArrayList<TextView> labelViews = new ArrayList<>();
    public ArrayList<DeclarationComponent> components;
    public ArrayList pendingList;
    public AppCompatImageView iconView;
    public Button saveButton, clearButton;
    public Toolbar toolbar;
    /**
     * Picked dates for T rows with dateFlag "Y", one entry per such row in row order.
     * DatePickerFragment writes with set, so an entry must already exist at each ordinal;
     * submitForm reads them as S_Date. Static like editTexts and cleared in onCreate for the same
     * reason.
     */
    public static final ArrayList<String> dateValues = new ArrayList<String>();
    /**
     * Encrypted preferences opened in onCreate; the session key, company, employee, user id and
     * design version are read from them once at creation.
     */
    public static SharedPreferences prefs;
    /**
     * Formatter for dd/MM/yyyy created in onCreate; DatePickerFragment.onDateSet uses it to write
     * the picked date, so the fragment needs an activity whose onCreate has already run.
     */
    public static SimpleDateFormat dateFormatter;
    public AlertDialog.Builder confirmDialogBuilder, warningDialogBuilder, saveDialogBuilder, exitDialogBuilder, errorDialogBuilder;
    public final ArrayList spareList = new ArrayList();
    /**
     * Per-component item lists for the four DDL field slots, indexed by component position.
     * buildFormRows reads entry i of a slot's list only when that slot is DDL, and shows the name
     * of the item whose code equals the row's stored value.
     */
    public final ArrayList<ArrayList<DataSourceItem>> firstDropdownItems = new ArrayList<>();
    public final ArrayList<ArrayList<DataSourceItem>> secondDropdownItems = new ArrayList<>();
    public final ArrayList<ArrayList<DataSourceItem>> thirdDropdownItems = new ArrayList<>();
    public final ArrayList<ArrayList<DataSourceItem>> fourthDropdownItems = new ArrayList<>();
    /**
     * Per-component option arrays for D rows, indexed by component position. buildFormRows matches
     * a stored value against an option's label and shows that option's key; for age dropdowns the
     * save check parses the selected option's value as the row limit.
     */
    public final ArrayList<ComponentOption[]> dropdownOptions = new ArrayList<>();
    public final ArrayList optionListOne = new ArrayList();
    public final ArrayList optionListTwo = new ArrayList();
    public final ArrayList optionListThree = new ArrayList();
    public final ArrayList optionListFour = new ArrayList();
    public final ArrayList spareListTwo = new ArrayList();
    /**
     * For the row with subComponent "66", its saved value, or "0" when that is empty; submitForm
     * sends this and the limit checks parse it in place of the total the row displays.
     */
    public String pendingValueOne = "", pendingValueTwo = "", cachedValue = "";
    /**
     * One code per D:DB row in row order, seeded from the row's value in buildFormRows;
     * onActivityResult replaces the entry at the row's D:DB ordinal with the code the lookup
     * returned.
     */
    public final ArrayList dbRefValues = new ArrayList(); // used for D:DB type
    /**
     * Option index of the age dropdown that last matched in buildFormRows or was picked last.
     * onClick falls back to it for an age dropdown row whose own code matches no option.
     */
    public int selectedOptionIndex = 0;

    /**
     * Stored label per age dropdown (D with ageFlag "Y"), indexed by its ordinal among age
     * dropdowns; buildFormRows overwrites entries with set, submitForm sends them as S_AGE, and
     * ageOptionIndex matches them back to an option.
     */
    public final ArrayList ageValues = new ArrayList();
    /**
     * Stored label per plain dropdown (D without ageFlag "Y"), indexed by its ordinal among such
     * rows; submitForm sends it as S_VALUE instead of the shown text, and applyLinkedValues
     * compares it with the source value of a link rule.
     */
    public final ArrayList<String> selectedKeys = new ArrayList<>();
    public final ArrayList spareOptionsZero = new ArrayList();
    /**
     * Per-component selected DDL codes of fields one to four (key, label, value, extra), indexed by component position.
     * submitForm and the limit checks read codes from here, not the displayed names.
     */
    public final ArrayList<PropertyRecord> rowDetails = new ArrayList<>();

    /**
     * Theme colours and edit background resolved in onCreate; buildFormRows applies them to every
     * row it builds, so they must be set before it runs.
     */
    public int titleColor;
    public int valueTextColor;
    public int hintColor;
    public int backgroundDrawable;

    /**
     * Recalculates formula fields. Each '|' separated entry of s_formula_column names a
     * subComponent; for the matching component, every '#sub' variable in its formulaFields is
     * replaced in its formula by the number in that component's main input, the text is evaluated
     * and the whole-number result is written to the target's main input. Example: formula
     * "#12*0.5" with row 12 holding 1001 becomes "1001.0*0.5", evaluates to 500.5 and is written
     * as "500".
     */
    public static void applyFormulas(TaxDeclarationFormActivity context, String s_formula_column) {

        // Entries run in order, so a later entry can read a value an earlier entry has just
        // written into a field.
        String[] formulaKeyCombo = s_formula_column.split("\\|"); // Split at formula tiers

        for (int tierIndex = 0; tierIndex < formulaKeyCombo.length; tierIndex++) {
            String currentFormula = formulaKeyCombo[tierIndex];
            // Starts at -1 so that after adding a component's widget count it points at that
            // component's last widget; counts of 2 then 3 give indexes 1 and 4.
            int widgetIndex = -1;

            // Locate widget to apply calculated result
            for (int componentIndex = 0; componentIndex < context.components.size(); componentIndex++) {
                widgetIndex += widgetCount(context.components.get(componentIndex));

                // Execute calculation on target component
                if (currentFormula.equals(context.components.get(componentIndex).subComponent)) {
                    String formulaExpr = context.components.get(componentIndex).formulaFields;
                    String fullEquation = "result = " + context.components.get(componentIndex).formula;
                    // formulaFields lists the variables as they appear in the formula, for example
                    // "#12,#13"; only names of the form '#' plus a subComponent are replaced.
                    String[] targetVars = formulaExpr.split(",");

                    // Substitute variables with current field values
                    for (int varIndex = 0; varIndex < targetVars.length; varIndex++) {
                        // Restarts at -1 for each variable and follows the same walk, so it lands
                        // on the variable component's last widget.
                        int varFieldIndex = -1;
                        for (int searchIndex = 0; searchIndex < context.components.size(); searchIndex++) {
                            // Mirror widget indexing from main traversal
                            varFieldIndex += widgetCount(context.components.get(searchIndex));

                            if (("#" + context.components.get(searchIndex).subComponent).equals(targetVars[varIndex])) {

                                // An empty field counts as 0; any other text that is not a number
                                // makes parseDouble throw here, outside the try below, so the
                                // exception leaves the method.
                                String rawValue = ((EditText) editTexts.get(varFieldIndex)).getText().toString();
                                Double parsedValue = Double.parseDouble(rawValue.equals("") ? "0" : rawValue);
                                // The lookahead (?!\w) keeps "#1" from replacing the start of
                                // "#12"; values go in as Double text, so 100 becomes "100.0".
                                fullEquation = fullEquation.replaceAll(targetVars[varIndex] + "(?!\\w)", parsedValue.toString());
                            }
                        }
                    }

                    // Removes the prefix again so only the right-hand side is evaluated.
                    if (fullEquation.contains("result = ")) fullEquation = fullEquation.replaceAll("result = ", "");

                    // Evaluate the mathematical expression
                    MathContext mc = ConvertOptions.defaultMathContext;
                    OperatorRegistry opRegistry = new OperatorRegistry();
                    Stream.of(
                            new AbstractMap.SimpleImmutableEntry<>("+", new OperatorFunction(7)),
                            new AbstractMap.SimpleImmutableEntry<>("-", new OperatorFunction(6)),
                            new AbstractMap.SimpleImmutableEntry<>("+", new OperatorFunction(4)),
                            new AbstractMap.SimpleImmutableEntry<>("-", new OperatorFunction(1)),
                            new AbstractMap.SimpleImmutableEntry<>("*", new OperatorFunction(3)),
                            new AbstractMap.SimpleImmutableEntry<>("/", new OperatorFunction(0)),
                            new AbstractMap.SimpleImmutableEntry<>("^", new OperatorFunction(5)),
                            new AbstractMap.SimpleImmutableEntry<>("%", new OperatorFunction(2)),
                            new AbstractMap.SimpleImmutableEntry<>("=", new OperatorFunction(9)),
                            new AbstractMap.SimpleImmutableEntry<>("==", new OperatorFunction(9)),
                            new AbstractMap.SimpleImmutableEntry<>("!=", new OperatorFunction(14)),
                            new AbstractMap.SimpleImmutableEntry<>("<>", new OperatorFunction(14)),
                            new AbstractMap.SimpleImmutableEntry<>(">", new OperatorFunction(11)),
                            new AbstractMap.SimpleImmutableEntry<>(">=", new OperatorFunction(10)),
                            new AbstractMap.SimpleImmutableEntry<>("<", new OperatorFunction(13)),
                            new AbstractMap.SimpleImmutableEntry<>("<=", new OperatorFunction(12)),
                            new AbstractMap.SimpleImmutableEntry<>("&&", new OperatorFunction(8)),
                            new AbstractMap.SimpleImmutableEntry<>("||", new OperatorFunction(15)),
                            new AbstractMap.SimpleImmutableEntry<>("!", new OperatorFunction(16))
                    ).forEach((e) -> opRegistry.add(e.getKey(), e.getValue()));

                    // Registers the function names a formula can call, such as MAX, ROUND or IF,
                    // each mapped to its implementation object.
                    FunctionRegistry fnRegistry = new FunctionRegistry();
                    Stream.of(
                            new AbstractMap.SimpleImmutableEntry<>("ABS", new BuiltinFunction(0)),
                            new AbstractMap.SimpleImmutableEntry<>("CEILING", new BuiltinFunction(1)),
                            new AbstractMap.SimpleImmutableEntry<>("COALESCE", new BuiltinFunction(2)),
                            new AbstractMap.SimpleImmutableEntry<>("FACT", new BuiltinFunction(3)),
                            new AbstractMap.SimpleImmutableEntry<>("FLOOR", new BuiltinFunction(4)),
                            new AbstractMap.SimpleImmutableEntry<>("IF", new BuiltinFunction(5)),
                            new AbstractMap.SimpleImmutableEntry<>("LOG", new BuiltinFunction(7)),
                            new AbstractMap.SimpleImmutableEntry<>("LOG10", new BuiltinFunction(6)),
                            new AbstractMap.SimpleImmutableEntry<>("MAX", new BuiltinFunction(8)),
                            new AbstractMap.SimpleImmutableEntry<>("MIN", new BuiltinFunction(9)),
                            new AbstractMap.SimpleImmutableEntry<>("NOT", new BuiltinFunction(10)),
                            new AbstractMap.SimpleImmutableEntry<>("RANDOM", new BuiltinFunction(11)),
                            new AbstractMap.SimpleImmutableEntry<>("ROUND", new BuiltinFunction(12)),
                            new AbstractMap.SimpleImmutableEntry<>("SUM", new BuiltinFunction(14)),
                            new AbstractMap.SimpleImmutableEntry<>("SQRT", new BuiltinFunction(13)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOS", new BuiltinFunction(25)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOSH", new BuiltinFunction(26)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOSR", new BuiltinFunction(27)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOT", new BuiltinFunction(28)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOTH", new BuiltinFunction(29)),
                            new AbstractMap.SimpleImmutableEntry<>("ACOTR", new TrigFunction(0)),
                            new AbstractMap.SimpleImmutableEntry<>("ASIN", new AsinFunction()),
                            new AbstractMap.SimpleImmutableEntry<>("ASINH", new TrigFunction(1)),
                            new AbstractMap.SimpleImmutableEntry<>("ASINR", new AsinrFunction()),
                            new AbstractMap.SimpleImmutableEntry<>("ATAN", new TrigFunction(4)),
                            new AbstractMap.SimpleImmutableEntry<>("ATAN2", new TrigFunction(2)),
                            new AbstractMap.SimpleImmutableEntry<>("ATAN2R", new TrigFunction(3)),
                            new AbstractMap.SimpleImmutableEntry<>("ATANH", new TrigFunction(5)),
                            new AbstractMap.SimpleImmutableEntry<>("ATANR", new TrigFunction(6)),
                            new AbstractMap.SimpleImmutableEntry<>("COS", new TrigFunction(7)),
                            new AbstractMap.SimpleImmutableEntry<>("COSH", new TrigFunction(8)),
                            new AbstractMap.SimpleImmutableEntry<>("COSR", new TrigFunction(9)),
                            new AbstractMap.SimpleImmutableEntry<>("COT", new TrigFunction(10)),
                            new AbstractMap.SimpleImmutableEntry<>("COTH", new TrigFunction(11)),
                            new AbstractMap.SimpleImmutableEntry<>("COTR", new TrigFunction(12)),
                            new AbstractMap.SimpleImmutableEntry<>("CSC", new TrigFunction(13)),
                            new AbstractMap.SimpleImmutableEntry<>("CSCH", new TrigFunction(14)),
                            new AbstractMap.SimpleImmutableEntry<>("CSCR", new TrigFunction(15)),
                            new AbstractMap.SimpleImmutableEntry<>("DEG", new TrigFunction(16)),
                            new AbstractMap.SimpleImmutableEntry<>("RAD", new TrigFunction(17)),
                            new AbstractMap.SimpleImmutableEntry<>("SIN", new TrigFunction(21)),
                            new AbstractMap.SimpleImmutableEntry<>("SINH", new TrigFunction(22)),
                            new AbstractMap.SimpleImmutableEntry<>("SINR", new TrigFunction(23)),
                            new AbstractMap.SimpleImmutableEntry<>("SEC", new TrigFunction(18)),
                            new AbstractMap.SimpleImmutableEntry<>("SECH", new TrigFunction(19)),
                            new AbstractMap.SimpleImmutableEntry<>("SECR", new TrigFunction(20)),
                            new AbstractMap.SimpleImmutableEntry<>("TAN", new TrigFunction(24)),
                            new AbstractMap.SimpleImmutableEntry<>("TANH", new TrigFunction(25)),
                            new AbstractMap.SimpleImmutableEntry<>("TANR", new TrigFunction(26)),
                            new AbstractMap.SimpleImmutableEntry<>("STR_CONTAINS", new BuiltinFunction(22)),
                            new AbstractMap.SimpleImmutableEntry<>("STR_LOWER", new BuiltinFunction(23)),
                            new AbstractMap.SimpleImmutableEntry<>("STR_UPPER", new BuiltinFunction(24)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DATE_NEW", new DateNewFunction()),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DATE_PARSE", new BuiltinFunction(16)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DATE_FORMAT", new BuiltinFunction(15)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DATE_TO_EPOCH", new BuiltinFunction(17)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DURATION_NEW", new BuiltinFunction(19)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DURATION_FROM_MILLIS", new BuiltinFunction(18)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DURATION_TO_MILLIS", new BuiltinFunction(21)),
                            new AbstractMap.SimpleImmutableEntry<>("DT_DURATION_PARSE", new BuiltinFunction(20))
                    ).forEach((e) -> fnRegistry.add(e.getKey(), e.getValue()));

                    VariableMap varMap = new VariableMap();
                    // The default variable map from ConvertOptions is passed to the options and
                    // also copied into the context's case-insensitive variable map.
                    TreeMap map = ConvertOptions.defaultMap();

                    ConvertOptions opt = new ConvertOptions(
                            opRegistry,
                            fnRegistry,
                            mc,
                            varMap,
                            map,
                            ZoneId.systemDefault(),
                            ConvertOptions.defaultSymbols,
                            new ConverterRegistry()
                    );
                    EvaluationContext evalContext = new EvaluationContext();
                    // Variable lookups in the context ignore case because of the comparator.
                    evalContext.variables = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                    evalContext.expression = fullEquation;
                    evalContext.options = opt;
                    evalContext.valueSymbol = (ValueSymbol) varMap.get();
                    ((Map) evalContext.variables).putAll(map);
                    try {
                        // Apply the whole-number result to the target field
                        String s2 = Long.toString(Double.valueOf(Double.parseDouble(String.valueOf(evalContext.evaluate().value))).longValue());
                        ((EditText) editTexts.get(widgetIndex)).setText(s2);

                        // With nonNegative "Y" a negative result is replaced by "0"; if evaluation
                        // throws, the catch leaves the target field as it was.
                        if (context.components.get(componentIndex).nonNegative.equals("Y") && Double.parseDouble(s2) < 0) {
                            ((EditText) editTexts.get(widgetIndex)).setText("0");
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * Sets or unlocks the main input of a D or T component from a rule "sub_values_value_flag".
     * With flag "F", when component_value is one of the '|' separated values the input gets the
     * rule's value and stops taking focus; otherwise it becomes an editable number field holding
     * "0". Example: rule "12_A|B_5000_F" with "B": the pass for "A" resets row 12 to "0", then "B"
     * matches and sets "5000".
     */
    public final void changeSubComponevalue(String s_change_value, String component_value) {

        // Parse linkage parameters (sub component, values, value to set and flag) from the input string
        String[] keycombo = s_change_value.split("_");
        String s_age = "", s_formula = "", s_value = "0", s_flag = "";
        // Any other number of '_' parts keeps the flag empty, so the method then changes nothing.
        if (keycombo.length == 4) {
            s_age = keycombo[0];
            s_formula = keycombo[1];
            s_value = keycombo[2];
            s_flag = keycombo[3];
        }

        int group = -1;

        // Loop through all grouped form values to find related sub-fields
        for (int categoryIndex = 0; categoryIndex < components.size(); categoryIndex++) {
            String type = components.get(categoryIndex).controlType;

            // After adding the row's widget count, group is the index of this row's main input.
            group += widgetCount(components.get(categoryIndex));

            String s_text = editTexts.get(group).getText().toString();

            String subComponent = components.get(categoryIndex).subComponent;

            // Match the current component with a valid linked entry
            if ((type.equals("D") || type.equals("T")) && subComponent.equals(s_age)) {

                if (s_flag.equals("F")) {
                    String[] checkValues = s_formula.split("\\|");

                    // The else branch runs for each value checked before a match, so the last
                    // state wins: a match at any position sets the value, and the field ends
                    // editable with "0" only when nothing matches.
                    for (int d = 0; d < checkValues.length; d++) {
                        if (component_value.equals(checkValues[d])) {
                            (editTexts.get(group)).setText(s_value);
                            (editTexts.get(group)).setFocusable(false);
                            break;
                        } else {
                            (editTexts.get(group)).setInputType(InputType.TYPE_CLASS_NUMBER);
                            (editTexts.get(group)).setFocusable(true);
                            (editTexts.get(group)).setFocusableInTouchMode(true);
                            (editTexts.get(group)).setClickable(true);
                            (editTexts.get(group)).setText("0");
                        }

                    }

                }

            }
        }
    }

    /**
     * Copies fixed values into other rows when a dropdown choice matches. The rule has the form
     * "src=val&key|sub=v#sub=v,key|...": the first non-age D row whose subComponent is src is
     * found, and only if its stored code in selectedKeys equals val, each entry whose key equals
     * selectedvalue writes each v into the main input of the row with that subComponent. Example:
     * "7=2&1|9=500#10=0" with row 7 holding "2" and selectedvalue "1" sets row 9 to "500" and row
     * 10 to "0".
     */
    public final void applyLinkedValues(String destinationAndsource, String selectedvalue) {
        // The rule must contain '&' and an '=' in its first part, since both halves are indexed
        // without checks.
        String[] combine = destinationAndsource.split("&");
        String[] getSource = combine[0].split("=");
        String s_source_dropdown = getSource[0];
        String s_source_dropdown_value = getSource[1];
        String[] destination_values = combine[1].split(",");

        // Ordinal among non-age D rows, which is the row's index in selectedKeys because
        // buildFormRows numbers those rows in the same order.
        int componenetseqindex = 0;

        // Find the source dropdown among the non-age dropdown components
        for (int categoryIndex = 0; categoryIndex < components.size(); categoryIndex++) {
            String s_Age = components.get(categoryIndex).ageFlag;
            String type = components.get(categoryIndex).controlType;

            String dropdowncompoentsub = components.get(categoryIndex).subComponent;

            // Rows other than the source are skipped, but every non-age D row passed on the way
            // still advances the ordinal.
            if (!type.equals("D") || s_Age.equals("Y") || !s_source_dropdown.equals(dropdowncompoentsub)) {
                if (type.equals("D") && !s_Age.equals("Y")) {
                    componenetseqindex++;
                }
                continue;
            }

            ArrayList<String> subdetails = selectedKeys;

            // Compares the stored code of the source row, not the text shown in its field.
            if (s_source_dropdown_value.equals(subdetails.get(componenetseqindex))) {

                for (int k = 0; k < destination_values.length; k++) {

                    String destinations = destination_values[k];

                    String[] destination_values_details = destinations.split("\\|");

                    // Entries without exactly one '|' are ignored, as are target pairs below
                    // without exactly one '='.
                    if (destination_values_details.length == 2) {
                        String s_destintaion_key = destination_values_details[0];
                        String s_destintaion_value = destination_values_details[1];

                        if (s_destintaion_key.equals(selectedvalue)) {
                            // Split multiple destination field mappings delimited by '#'
                            String[] s_destinations = s_destintaion_value.split("#");

                            for (int p = 0; p < s_destinations.length; p++) {
                                String[] fieldId = s_destinations[p].split("=");

                                if (fieldId.length == 2) {
                                    String sno = fieldId[0];
                                    String value = fieldId[1];

                                    int innergroup = -1;

                                    // Traverse components again to assign target value
                                    for (int innercomponent = 0; innercomponent < components.size(); innercomponent++) {
                                        innergroup += widgetCount(components.get(innercomponent));

                                        String borderText = editTexts.get(innergroup).getText().toString();
                                        String borderSubComponent = components.get(innercomponent).subComponent;

                                        // Every row whose subComponent equals the target gets the
                                        // value, not only the first.
                                        if (sno.equals(borderSubComponent)) {
                                            // Assign linked value to corresponding EditText
                                            (editTexts.get(innergroup)).setText(value);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // Stops after the source row whether or not its code matched, so later rows with the
            // same subComponent are never tried.
            break;
        }

    }

    /**
     * Creates each component's views in order: the label, then the filled field slots, then the
     * control for its control type, adding inputs to editTexts in the exact order widgetCount
     * assumes. It reads the four slot item lists and dropdownOptions at index i when a row needs
     * them, and overwrites ageValues and selectedKeys at their ordinals, so these must hold
     * entries for every component first. Saved values appear in the controls only when the row's
     * load flag is "D".
     */
    public final void buildFormRows() {

        // dropdownindex counts age dropdowns, optionindex counts plain dropdowns, datefieldcount
        // counts T rows with a date. These become the indexes into ageValues, selectedKeys and
        // dateValues.
        int dropdownindex = 0, optionindex = 0, datefieldcount = 0, viewcount = 0;
        final ArrayList<ArrayList<DataSourceItem>> dropdownListOne = firstDropdownItems;
        final ArrayList<ArrayList<DataSourceItem>> dropdownListTwo = secondDropdownItems;
        final ArrayList<ArrayList<DataSourceItem>> dropdownListThree = thirdDropdownItems;
        final ArrayList<ArrayList<DataSourceItem>> dropdownListFour = fourthDropdownItems;
        final ArrayList<TextView> labelViewslist = labelViews;

        for (int i = 0; i < components.size(); i++) {
            // Layout parameters shared by the views of the current component row
            ViewGroup.MarginLayoutParams linearlayoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            rowLabel = new TextView(this);
            rowLabel.setLayoutParams(linearlayoutparams);

            // Extract metadata for the current component row
            String s_limit = components.get(i).limit;
            String s_show_limit = components.get(i).showLimit;
            String s_description = components.get(i).description;
            String s_code_one = components.get(i).fieldOneType;
            String s_code_two = components.get(i).fieldTwoType;
            String s_code_three = components.get(i).fieldThreeType;
            String s_code_four = components.get(i).fieldFourType;
            String s_label_one = components.get(i).getFieldOneLabel();
            String s_table_one = components.get(i).fieldOneRefer;
            String firstvalue = components.get(i).getValue();
            String secondvalue = components.get(i).getValueTwo();
            String thirdvalue = components.get(i).getValueThree();
            String fourthvalue = components.get(i).getValueFour();
            String agervalue = components.get(i).getAge();
            String oldvalue = components.get(i).savedValue;
            String dateoffrom = components.get(i).getFieldOneDateFrom();
            String dateofto = components.get(i).getFieldOneDateTo();
            String firstpureapredencevalues = components.get(i).fieldOneLimits;  // For First dropdown options
            String minage = components.get(i).getFieldOneChange();
            String maxage = components.get(i).getFieldOneMapping();
            String secondtablevalue = components.get(i).fieldTwoRefer;
            String valueformat = components.get(i).getValueType();
            String s_recomented_value = components.get(i).getDependentFields();
            String s_drop_down_apllied = components.get(i).getHasDependents();
            String s_control_type = components.get(i).controlType;
            String s_lookup_code = components.get(i).getLookupCode();
            String s_codeetwofomular = components.get(i).getFieldFourChange();
            String s_codetwoformular = components.get(i).getFieldFourMapping();
            String s_secondpurelistapredencevalues = components.get(i).fieldFourLimits;
            String s_recalculation_mode = components.get(i).valueFormat;
            String s_alternate_visible = components.get(i).getLoadFlag();
            String s_keyboard_mode = components.get(i).getHiddenFlag();
            String ageDoj = components.get(i).dateFlag;
            String s_control_num = components.get(i).controlCode;
            String s_sub_component = components.get(i).subComponent;
            String dropdown_default_value = components.get(i).getOptionSource();
            String s_sub_component_ref_field = components.get(i).refField;
            String s_autoAge = components.get(i).ageFlag;
            String s_end_way_leable = components.get(i).getFieldFourDateFrom();
            String s_end_way_value = components.get(i).getFieldFourDateTo();
            String s_fourth_purelistapredencevalues = components.get(i).fieldFourRefer;
            String s_code_one_leble = components.get(i).getFieldTwoLabel();
            String dateofFrom_two = components.get(i).getFieldTwoDateFrom();
            String dateofTo_two = components.get(i).getFieldTwoDateTo();
            String s_third_purelistapredencevalues = components.get(i).fieldTwoLimits;
            String s_table_two = components.get(i).getFieldTwoChange();
            String valueformat_two = components.get(i).getFieldTwoMapping();
            String s_code_three_label = components.get(i).getFieldThreeLabel();
            String s_table_three = components.get(i).fieldThreeRefer;
            String start_date_three = components.get(i).getFieldThreeDateFrom();
            String start_date_three_value = components.get(i).getFieldThreeDateTo();
            String s_third_purelistapredencevalues_not_add = components.get(i).fieldThreeLimits;
            String s_re_rendering = components.get(i).getFieldThreeChange();
            String s_table_three_column_value = components.get(i).getFieldThreeMapping();
            String code_four_label = components.get(i).getFieldFourLabel();
            String detail_ddrp_ccrp = components.get(i).getDateValue();
            String table_four = components.get(i).getDateFrom();
            String table_four_column = components.get(i).getDateTo();
            String constant_value = components.get(i).getTotalValue();
            String component_w = components.get(i).fieldOneHidden;

            if (s_sub_component.equals("66")) {
                cachedValue = oldvalue;
                if (oldvalue.equals("")) {
                    cachedValue = "0";
                }
            }

            // The row label is the description in the title colour, followed by a grey "(Limit x)"
            // only when the limit is not "0" and showLimit is "Y"; the sizes 45 and 30 are
            // absolute pixels.
            String etValue = "", limit_textview = "(Limit " + s_limit + ")";

            SpannableString ss1 = new SpannableString(s_description);
            ss1.setSpan(new AbsoluteSizeSpan(45), 0, s_description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss1.setSpan(new ForegroundColorSpan(titleColor), 0, s_description.length(), 0);
            SpannableString ss2 = new SpannableString(limit_textview);
            ss2.setSpan(new AbsoluteSizeSpan(30), 0, limit_textview.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
            ss2.setSpan(new ForegroundColorSpan(Color.GRAY), 0, limit_textview.length(), 0);

            CharSequence spantext;
            if (!s_limit.equals("0") && s_show_limit.equals("Y")) {
                spantext = TextUtils.concat(ss1, " ", ss2);
            } else {
                spantext = TextUtils.concat(ss1, " ");
            }

            rowLabel.setText(spantext);

            // The label goes in first so it tops the row; its view id is the component index.
            rowLayouts[i].addView(rowLabel);
            rowLabel.setPadding(0, 20, 0, 0);

            labelViews.add(rowLabel);
            rowLabel.setId(i);

            // Any filled slot makes the label bold. A slot counts as filled when its type is
            // neither empty nor the text "null", and slot one also needs fieldOneHidden "N".
            if ((!s_code_one.equals("") && !s_code_one.equals("null")) || (!s_code_two.equals("") && !s_code_two.equals("null")) || (!s_code_three.equals("") && !s_code_three.equals("null")) || (!s_code_four.equals("") && !s_code_four.equals("null"))) {
                rowLabel.setTypeface(Typeface.DEFAULT_BOLD);
                // began  code one
                if (!s_code_one.equals("") && !s_code_one.equals("null") && component_w.equals("N")) {

                    firstLabel = new TextView(this);
                    firstLabel.setLayoutParams(linearlayoutparams);
                    firstLabel.setTextColor(titleColor);
                    firstLabel.setText(s_label_one);

                    firstValueEdit = new EditText(this);
                    firstValueEdit.setId(View.generateViewId()); // Assign unique ID to the view
                    firstValueEdit.setTextSize(15);
                    firstValueEdit.setHintTextColor(hintColor);
                    firstValueEdit.setLayoutParams(linearlayoutparams);
                    firstValueEdit.setTextColor(valueTextColor);
                    firstValueEdit.setBackground(getDrawable(backgroundDrawable));
                    firstValueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);
                    // The refer name picks which of the row's stored values the slot shows; an
                    // unknown name leaves it empty. Slots two to four repeat this choice with
                    // their own refer names.
                    if (s_table_one.equals("s_VALUE"))
                        etValue = firstvalue;
                    else if (s_table_one.equals("s_VALUE_TWO"))
                        etValue = secondvalue;
                    else if (s_table_one.equals("s_VALUE_THREE"))
                        etValue = thirdvalue;
                    else if (s_table_one.equals("s_VALUE__FOUR"))
                        etValue = fourthvalue;
                    else if (s_table_one.equals("i_AGE"))
                        etValue = agervalue;
                    else if (s_table_one.equals("s_SAVED_VALUE"))
                        etValue = oldvalue;
                    else
                        etValue = "";

                    // DATE slots open a picker bounded by the slot's from and to dates and take no
                    // typed input.
                    if (s_code_one.equals("DATE")) {

                        firstValueEdit.setText(etValue);
                        firstValueEdit.setHint("DD/MM/YYYY");
                        firstValueEdit.setOnTouchListener(new DatePickerTouchListener(TaxDeclarationFormActivity.this, dateoffrom, dateofto));
                        firstValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                        firstValueEdit.setFocusable(false);

                    } else if (s_code_one.equals("DDL")) {

                        // Shows the name of the item whose code equals the stored value; with no
                        // match the field keeps the "Select" hint.
                        for (int position = 0; position < dropdownListOne.get(i).size(); position++) {
                            String key = dropdownListOne.get(i).get(position).code;
                            String value1 = dropdownListOne.get(i).get(position).name;

                            if (key.equals(etValue)) {
                                firstValueEdit.setText(value1);
                            }
                        }

                        // Show the limit of the selected option in the row label
                        if (!firstpureapredencevalues.equals("")) {
                            String[] parts = firstpureapredencevalues.split(",");
                            for (int r = 0; r < parts.length; r++) {

                                String[] split_options = parts[r].split("\\|");

                                for (int p = 0; p < split_options.length; p++) {
                                    String s_key = split_options[0];
                                    if (s_key.equals(etValue)) {
                                        String limit_textview_one = "(Limit " + split_options[1] + ")";

                                        SpannableString ss1_one = new SpannableString(s_description);
                                        ss1_one.setSpan(new AbsoluteSizeSpan(45), 0, s_description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss1_one.setSpan(new ForegroundColorSpan(titleColor), 0, s_description.length(), 0);
                                        SpannableString ss2_two = new SpannableString(limit_textview_one);
                                        ss2_two.setSpan(new AbsoluteSizeSpan(30), 0, limit_textview_one.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss2_two.setSpan(new ForegroundColorSpan(Color.GRAY), 0, limit_textview_one.length(), 0);

                                        CharSequence spantext_one;
                                        if (!s_limit.equals("0")) {
                                            spantext_one = TextUtils.concat(ss1_one, " ", ss2_two);
                                        } else {
                                            spantext_one = TextUtils.concat(ss1_one, " ");
                                        }

                                        labelViewslist.get(i).setText(spantext_one);
                                    }
                                }
                            }
                        }

                        firstValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                        firstValueEdit.setHint("Select");
                        // Picker fields cannot take focus, so the touch listener is the only way
                        // to change them.
                        firstValueEdit.setFocusable(false);

                        firstValueEdit.setOnTouchListener(new TaxPickerTouchListener(TaxDeclarationFormActivity.this, i, i, firstpureapredencevalues, s_description, s_limit, viewcount, s_code_one, s_code_two, s_code_three, s_code_four, maxage, minage, 3));

                    } else if (s_code_one.equals("TEXT")) {
                        firstValueEdit.setText(etValue);
                        // Numeric input follows the row's value type, not the slot type.
                        if (valueformat.equals("Numeric"))
                            firstValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    rowLayouts[i].addView(firstLabel);
                    rowLayouts[i].addView(firstValueEdit);

                    // viewcount counts slot fields and rows; each picker listener receives its
                    // value at the time it is created.
                    viewcount = viewcount + 1;

                }
                // ended  code one

                if (!s_code_two.equals("") && !s_code_two.equals("null")) {

                    secondLabel = new TextView(this);
                    secondLabel.setLayoutParams(linearlayoutparams);
                    secondLabel.setTextColor(titleColor);
                    secondLabel.setText(s_code_one_leble);

                    secondValueEdit = new EditText(this);
                    secondValueEdit.setId(View.generateViewId()); // Assign unique ID to the view
                    secondValueEdit.setTextSize(15);
                    secondValueEdit.setHintTextColor(hintColor);
                    secondValueEdit.setLayoutParams(linearlayoutparams);
                    secondValueEdit.setTextColor(valueTextColor);
                    secondValueEdit.setBackground(getDrawable(backgroundDrawable));
                    secondValueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);

                    if (secondtablevalue.equals("s_VALUE"))
                        etValue = firstvalue;
                    else if (secondtablevalue.equals("s_VALUE_TWO"))
                        etValue = secondvalue;
                    else if (secondtablevalue.equals("s_VALUE_THREE"))
                        etValue = thirdvalue;
                    else if (secondtablevalue.equals("s_VALUE__FOUR"))
                        etValue = fourthvalue;
                    else if (secondtablevalue.equals("i_AGE"))
                        etValue = agervalue;
                    else if (secondtablevalue.equals("s_SAVED_VALUE"))
                        etValue = oldvalue;
                    else
                        etValue = "";

                    // Slot two works like slot one, with its own label, dates, item list, limits
                    // and mapping values passed to the picker.
                    if (s_code_two.equals("DATE")) {
                        secondValueEdit.setText(etValue);
                        secondValueEdit.setHint("DD/MM/YYYY");

                        secondValueEdit.setOnTouchListener(new DatePickerTouchListener2(TaxDeclarationFormActivity.this, dateofFrom_two, dateofTo_two));
                        secondValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                        secondValueEdit.setFocusable(false);
                    } else if (s_code_two.equals("DDL")) {

                        for (int position = 0; position < dropdownListTwo.get(i).size(); position++) {
                            String key = dropdownListTwo.get(i).get(position).code;
                            String value1 = dropdownListTwo.get(i).get(position).name;

                            if (key.equals(etValue)) {
                                secondValueEdit.setText(value1);
                            }
                        }

                        if (!s_third_purelistapredencevalues.equals("")) {
                            String[] parts = s_third_purelistapredencevalues.split(",");
                            for (int r = 0; r < parts.length; r++) {

                                String[] split_options = parts[r].split("\\|");

                                for (int p = 0; p < split_options.length; p++) {
                                    String s_key = split_options[0];
                                    if (s_key.equals(etValue)) {
                                        String limit_textview_one = "(Limit " + split_options[1] + ")";

                                        SpannableString ss1_one = new SpannableString(s_description);
                                        ss1_one.setSpan(new AbsoluteSizeSpan(45), 0, s_description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss1_one.setSpan(new ForegroundColorSpan(titleColor), 0, s_description.length(), 0);
                                        SpannableString ss2_two = new SpannableString(limit_textview_one);
                                        ss2_two.setSpan(new AbsoluteSizeSpan(30), 0, limit_textview_one.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss2_two.setSpan(new ForegroundColorSpan(Color.GRAY), 0, limit_textview_one.length(), 0);

                                        CharSequence spantext_one;
                                        if (!s_limit.equals("0")) {
                                            spantext_one = TextUtils.concat(ss1_one, " ", ss2_two);
                                        } else {
                                            spantext_one = TextUtils.concat(ss1_one, " ");
                                        }

                                        labelViewslist.get(i).setText(spantext_one);
                                    }
                                }
                            }
                        }

                        secondValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                        secondValueEdit.setHint("Select");
                        secondValueEdit.setFocusable(false);

                        secondValueEdit.setOnTouchListener(new TaxPickerTouchListener(TaxDeclarationFormActivity.this, i, i, s_third_purelistapredencevalues, s_description, s_limit, viewcount, s_code_one, s_code_two, s_code_three, s_code_four, valueformat_two, s_table_two, 0));

                    } else if (s_code_two.equals("TEXT")) {
                        secondValueEdit.setText(etValue);
                        if (valueformat.equals("Numeric"))
                            secondValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    rowLayouts[i].addView(secondLabel);
                    rowLayouts[i].addView(secondValueEdit);

                    viewcount = viewcount + 1;
                }
                // ended code two

                if (!s_code_three.equals("") && !s_code_three.equals("null")) {

                    thirdLabel = new TextView(this);
                    thirdLabel.setLayoutParams(linearlayoutparams);
                    thirdLabel.setTextColor(titleColor);
                    thirdLabel.setText(s_code_three_label);

                    thirdValueEdit = new EditText(this);
                    thirdValueEdit.setId(View.generateViewId()); // Assign unique ID to the view
                    thirdValueEdit.setTextSize(15);
                    thirdValueEdit.setHintTextColor(hintColor);
                    thirdValueEdit.setLayoutParams(linearlayoutparams);
                    thirdValueEdit.setTextColor(valueTextColor);
                    thirdValueEdit.setBackground(getDrawable(backgroundDrawable));
                    thirdValueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);

                    if (s_table_three.equals("s_VALUE"))
                        etValue = firstvalue;
                    else if (s_table_three.equals("s_VALUE_TWO"))
                        etValue = secondvalue;
                    else if (s_table_three.equals("s_VALUE_THREE"))
                        etValue = thirdvalue;
                    else if (s_table_three.equals("s_VALUE__FOUR"))
                        etValue = fourthvalue;
                    else if (s_table_three.equals("i_AGE"))
                        etValue = agervalue;
                    else if (s_table_three.equals("s_SAVED_VALUE"))
                        etValue = oldvalue;
                    else
                        etValue = "";

                    // Slot three has the same handling, with its own date listener type and its
                    // own limits string.
                    if (s_code_three.equals("DATE")) {
                        thirdValueEdit.setText(etValue);
                        thirdValueEdit.setHint("DD/MM/YYYY");

                        thirdValueEdit.setOnTouchListener(new TaxDateFieldTouchListener(TaxDeclarationFormActivity.this, start_date_three, start_date_three_value));
                        thirdValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                        thirdValueEdit.setFocusable(false);

                    } else if (s_code_three.equals("DDL")) {

                        for (int position = 0; position < dropdownListThree.get(i).size(); position++) {
                            String key = dropdownListThree.get(i).get(position).code;
                            String value1 = dropdownListThree.get(i).get(position).name;

                            if (key.equals(etValue)) {
                                thirdValueEdit.setText(value1);
                            }
                        }

                        if (!s_third_purelistapredencevalues_not_add.equals("")) {
                            String[] parts = s_third_purelistapredencevalues_not_add.split(",");
                            for (int r = 0; r < parts.length; r++) {

                                String[] split_options = parts[r].split("\\|");

                                for (int p = 0; p < split_options.length; p++) {
                                    String s_key = split_options[0];
                                    if (s_key.equals(etValue)) {
                                        String limit_textview_one = "(Limit " + split_options[1] + ")";

                                        SpannableString ss1_one = new SpannableString(s_description);
                                        ss1_one.setSpan(new AbsoluteSizeSpan(45), 0, s_description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss1_one.setSpan(new ForegroundColorSpan(titleColor), 0, s_description.length(), 0);
                                        SpannableString ss2_two = new SpannableString(limit_textview_one);
                                        ss2_two.setSpan(new AbsoluteSizeSpan(30), 0, limit_textview_one.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss2_two.setSpan(new ForegroundColorSpan(Color.GRAY), 0, limit_textview_one.length(), 0);

                                        CharSequence spantext_one;
                                        if (!s_limit.equals("0")) {
                                            spantext_one = TextUtils.concat(ss1_one, " ", ss2_two);
                                        } else {
                                            spantext_one = TextUtils.concat(ss1_one, " ");
                                        }

                                        labelViewslist.get(i).setText(spantext_one);
                                    }
                                }
                            }
                        }

                        thirdValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                        thirdValueEdit.setHint("Select");
                        thirdValueEdit.setFocusable(false);

                        thirdValueEdit.setOnTouchListener(new TaxPickerTouchListener(TaxDeclarationFormActivity.this, i, i, s_third_purelistapredencevalues_not_add, s_description, s_limit, viewcount, s_code_one, s_code_two, s_code_three, s_code_four, s_table_three_column_value, s_re_rendering, 1));

                    } else if (s_code_three.equals("TEXT")) {
                        thirdValueEdit.setText(etValue);
                        if (valueformat.equals("Numeric"))
                            thirdValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    }

                    rowLayouts[i].addView(thirdLabel);
                    rowLayouts[i].addView(thirdValueEdit);

                    viewcount = viewcount + 1;
                }
                // ended code three

                if (!s_code_four.equals("") && !s_code_four.equals("null")) {

                    fourthLabel = new TextView(this);
                    fourthLabel.setLayoutParams(linearlayoutparams);
                    fourthLabel.setTextColor(titleColor);
                    fourthLabel.setText(code_four_label);

                    fourthValueEdit = new EditText(this);
                    fourthValueEdit.setId(View.generateViewId()); // Assign unique ID to the view
                    fourthValueEdit.setTextSize(15);
                    fourthValueEdit.setHintTextColor(hintColor);
                    fourthValueEdit.setLayoutParams(linearlayoutparams);
                    fourthValueEdit.setTextColor(valueTextColor);
                    fourthValueEdit.setBackground(getDrawable(backgroundDrawable));
                    fourthValueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);

                    if (s_fourth_purelistapredencevalues.equals("s_VALUE"))
                        etValue = firstvalue;
                    else if (s_fourth_purelistapredencevalues.equals("s_VALUE_TWO"))
                        etValue = secondvalue;
                    else if (s_fourth_purelistapredencevalues.equals("s_VALUE_THREE"))
                        etValue = thirdvalue;
                    else if (s_fourth_purelistapredencevalues.equals("s_VALUE__FOUR"))
                        etValue = fourthvalue;
                    else if (s_fourth_purelistapredencevalues.equals("i_AGE"))
                        etValue = agervalue;
                    else if (s_fourth_purelistapredencevalues.equals("s_SAVED_VALUE"))
                        etValue = oldvalue;
                    else
                        etValue = "";

                    // Slot four has the same handling, reading its stored value through
                    // fieldFourRefer and its limits from fieldFourLimits.
                    if (s_code_four.equals("DATE")) {
                        fourthValueEdit.setText(etValue);
                        fourthValueEdit.setHint("DD/MM/YYYY");

                        fourthValueEdit.setOnTouchListener(new TaxEndDateTouchListener(TaxDeclarationFormActivity.this, s_end_way_leable, s_end_way_value));
                        fourthValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                        fourthValueEdit.setFocusable(false);

                    } else if (s_code_four.equals("DDL")) {

                        for (int position = 0; position < dropdownListFour.get(i).size(); position++) {
                            String key = dropdownListFour.get(i).get(position).code;
                            String value1 = dropdownListFour.get(i).get(position).name;

                            if (key.equals(etValue)) {
                                fourthValueEdit.setText(value1);
                            }
                        }

                        if (!s_secondpurelistapredencevalues.equals("")) {
                            String[] parts = s_secondpurelistapredencevalues.split(",");
                            for (int r = 0; r < parts.length; r++) {

                                String[] split_options = parts[r].split("\\|");

                                for (int p = 0; p < split_options.length; p++) {
                                    String s_key = split_options[0];
                                    if (s_key.equals(etValue)) {
                                        String limit_textview_one = "(Limit " + split_options[1] + ")";

                                        SpannableString ss1_one = new SpannableString(s_description);
                                        ss1_one.setSpan(new AbsoluteSizeSpan(45), 0, s_description.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss1_one.setSpan(new ForegroundColorSpan(titleColor), 0, s_description.length(), 0);
                                        SpannableString ss2_two = new SpannableString(limit_textview_one);
                                        ss2_two.setSpan(new AbsoluteSizeSpan(30), 0, limit_textview_one.length(), Spannable.SPAN_INCLUSIVE_INCLUSIVE);
                                        ss2_two.setSpan(new ForegroundColorSpan(Color.GRAY), 0, limit_textview_one.length(), 0);

                                        CharSequence spantext_one;
                                        if (!s_limit.equals("0")) {
                                            spantext_one = TextUtils.concat(ss1_one, " ", ss2_two);
                                        } else {
                                            spantext_one = TextUtils.concat(ss1_one, " ");
                                        }

                                        labelViewslist.get(i).setText(spantext_one);
                                    }
                                }
                            }
                        }

                        fourthValueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                        fourthValueEdit.setHint("Select");
                        fourthValueEdit.setFocusable(false);

                        fourthValueEdit.setOnTouchListener(new TaxPickerTouchListener(TaxDeclarationFormActivity.this, i, i, s_secondpurelistapredencevalues, s_description, s_limit, viewcount, s_code_one, s_code_two, s_code_three, s_code_four, s_codetwoformular, s_codeetwofomular, 2));

                    } else if (s_code_four.equals("TEXT")) {
                        fourthValueEdit.setText(etValue);
                        if (valueformat.equals("Numeric"))
                            fourthValueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

                    }

                    rowLayouts[i].addView(fourthLabel);
                    rowLayouts[i].addView(fourthValueEdit);

                    viewcount = viewcount + 1;

                }
                // ended code four
            }

            // Slot fields are added only now, after all four are built, in slot order and under
            // the same conditions widgetCount counts them; changing either side shifts every index
            // after this row.
            if (!s_code_one.equals("") && !s_code_one.equals("null") && component_w.equals("N")) {
                editTexts.add(firstValueEdit);
            }
            if (!s_code_two.equals("") && !s_code_two.equals("null")) {
                editTexts.add(secondValueEdit);
            }
            if (!s_code_three.equals("") && !s_code_three.equals("null")) {
                editTexts.add(thirdValueEdit);
            }
            if (!s_code_four.equals("") && !s_code_four.equals("null")) {
                editTexts.add(fourthValueEdit);
            }

            // Dropdown component
            if (s_control_type.equals("D")) {

                // Age dropdown: a picker field followed by an amount field, both in editTexts,
                // matching the count of 2 that widgetCount gives this row.
                if (s_autoAge.equals("Y")) {
                    selectEdit = new EditText(this);

                    selectEdit.setId(View.generateViewId()); // Assign unique ID to the view

                    selectEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                    selectEdit.setHint("Select");
                    selectEdit.setFocusable(false);
                    selectEdit.setOnTouchListener(new TaxTypePickerTouchListener(TaxDeclarationFormActivity.this, i, dropdownindex, s_description, s_limit, i, i));
                    // Finds the option whose label equals the row's age, shows its key and stores
                    // the label in ageValues; with several matches the last wins, and
                    // selectedOptionIndex ends on it.
                    if (s_alternate_visible.equals("D")) {
                        ComponentOption[] dropdown_option_list = dropdownOptions.get(i);
                        for (int k = 0; k < dropdown_option_list.length; k++) {
                            if (agervalue.equals(dropdownOptions.get(i)[k].label)) {
                                selectEdit.setText(dropdown_option_list[k].key);
                                String key = dropdown_option_list[k].label;
                                // The config load filled an entry at dropdownindex, so set replaces it.
                                ageValues.set(dropdownindex, key);
                                selectedOptionIndex = k;
                            }
                        }

                    }
                    // Advanced for every age dropdown, matched or not, so the next one's ordinal
                    // stays in step with submitForm's ageCount.
                    dropdownindex = dropdownindex + 1;

                    valueEdit = new EditText(this);
                    valueEdit.setId(View.generateViewId()); // Assign a unique ID to the view

                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    valueEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    valueEdit.setTextSize(15);
                    valueEdit.setHintTextColor(hintColor);
                    valueEdit.setLayoutParams(linearlayoutparams);
                    valueEdit.setTextColor(valueTextColor);
                    valueEdit.setBackground(getDrawable(backgroundDrawable));
                    valueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);
                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // setInputType replaces the raw input type set above, so the amount field
                    // takes numbers.
                    valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);

                    if (s_alternate_visible.equals("D"))
                        valueEdit.setText(oldvalue);

                    // At most 9 characters, so the largest amount is 999999999, which the save
                    // check can read with Long.parseLong.
                    InputFilter[] FilterArray = new InputFilter[1];
                    FilterArray[0] = new InputFilter.LengthFilter(9);

                    valueEdit.setFilters(FilterArray);

                    editTexts.add(selectEdit);
                    editTexts.add(valueEdit);

                    rowLayouts[i].addView(selectEdit);
                    rowLayouts[i].addView(valueEdit);

                    // Changes the shared params after the views are added; the new margins take
                    // effect when the row is laid out.
                    linearlayoutparams.setMargins(20, 40, 20, 0);

                } else {

                    // Plain dropdown: one picker field; a saved value equal to an option label
                    // shows that option's key and stores the label in selectedKeys at this row's
                    // ordinal.
                    selectEdit = new EditText(this);

                    selectEdit.setId(View.generateViewId()); // Assign unique ID to the view

                    selectEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                    selectEdit.setHint("Select");
                    selectEdit.setFocusable(false);
                    if (s_alternate_visible.equals("D")) {

                        ComponentOption[] dropdown_option_list = dropdownOptions.get(i);
                        for (int k = 0; k < dropdown_option_list.length; k++) {
                            if (oldvalue.equals(dropdownOptions.get(i)[k].label)) {
                                selectEdit.setText(dropdown_option_list[k].key);
                                String key = dropdown_option_list[k].label;
                                selectedKeys.set(optionindex, key);
                            }
                        }

                    }

                    // optionindex is this row's ordinal among plain dropdowns, the same index
                    // applyLinkedValues and submitForm use for selectedKeys.
                    selectEdit.setOnTouchListener(new TaxSecondTypePickerTouchListener(TaxDeclarationFormActivity.this, i, optionindex, s_drop_down_apllied, dropdown_default_value, s_alternate_visible, s_sub_component, s_control_num, s_sub_component_ref_field));

                    editTexts.add(selectEdit);
                    rowLayouts[i].addView(selectEdit);
                    optionindex++;
                }

            } else if (s_control_type.equals("T")) {

                // Check if the current row contains a date input field
                if (ageDoj.equals("Y")) {

                    // A T row with dateFlag "Y" gets a date field before its value field; the date
                    // shown on load comes from getDateValue.
                    dateEdit = new EditText(this);

                    dateEdit.setId(View.generateViewId()); // Assign unique ID to the view

                    // datefieldcount is the index at which the picked date is stored in
                    // dateValues.
                    dateEdit.setOnTouchListener(new TaxDateFieldWithSeedTouchListener(TaxDeclarationFormActivity.this, datefieldcount, table_four, table_four_column, i));

                    dateEdit.setInputType(InputType.TYPE_NULL); // Disable direct keyboard input
                    rowLayouts[i].addView(dateEdit);
                    editTexts.add(dateEdit);

                    dateEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                    dateEdit.setTextSize(15);
                    dateEdit.setHintTextColor(valueTextColor);
                    dateEdit.setTextColor(valueTextColor);
                    dateEdit.setBackground(getDrawable(backgroundDrawable));
                    dateEdit.setLayoutParams(linearlayoutparams);
                    dateEdit.setPadding(2, 2, 2, 30);

                    if (s_alternate_visible.equals("D"))
                        dateEdit.setText(detail_ddrp_ccrp);

                    // Advanced only for T rows with a date, in the same order submitForm's
                    // repeatFieldcount uses.
                    datefieldcount = datefieldcount + 1;
                }
                valueEdit = new EditText(this);
                valueEdit.setId(View.generateViewId()); // Assign a unique ID to the view

                valueEdit.setTextSize(15);
                valueEdit.setHintTextColor(hintColor);
                valueEdit.setLayoutParams(linearlayoutparams);
                valueEdit.setTextColor(valueTextColor);
                valueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);
                // The "66" row shows getTotalValue read-only with its background tinted
                // transparent; its saved value is kept in cachedValue instead.
                if (s_sub_component.equals("66")) {
                    valueEdit.setInputType(InputType.TYPE_NULL);
                    valueEdit.setText(constant_value);
                    valueEdit.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);

                } else {
                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    valueEdit.setBackground(getDrawable(backgroundDrawable));
                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    // valueFormat picks the editor: Date opens a picker, Numeric a number field
                    // capped at 9 characters, Text a text field capped at 30; any other value
                    // leaves the default editor.
                    if (s_recalculation_mode.equals("Date")) {
                        valueEdit.setHint("DD/MM/YYYY");
                        valueEdit.setOnTouchListener(new TaxDateFieldFromListTouchListener(TaxDeclarationFormActivity.this, i));

                        valueEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_calendar, 0);
                        valueEdit.setFocusable(false);
                        if (s_alternate_visible.equals("D"))
                            valueEdit.setText(oldvalue);

                    } else if (s_recalculation_mode.equals("Numeric")) {
                        // Read-only when the value is filled in by the app
                        if (minage.equals("Y")) {
                            valueEdit.setFocusable(false);
                            valueEdit.setInputType(InputType.TYPE_NULL);
                        } else {
                            valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                            if (s_alternate_visible.equals("D"))
                                valueEdit.setText(oldvalue);

                            InputFilter[] FilterArray = new InputFilter[1];
                            FilterArray[0] = new InputFilter.LengthFilter(9);

                            valueEdit.setFilters(FilterArray);
                        }

                        // Runs for both branches above, so a read-only numeric field still shows
                        // the saved value when the load flag is "D".
                        if (s_alternate_visible.equals("D"))
                            valueEdit.setText(oldvalue);

                    } else if (s_recalculation_mode.equals("Text")) {

                        valueEdit.setInputType(InputType.TYPE_CLASS_TEXT);

                        if (s_alternate_visible.equals("D"))
                            valueEdit.setText(oldvalue);

                        InputFilter[] FilterArray = new InputFilter[1];
                        FilterArray[0] = new InputFilter.LengthFilter(30);
                        valueEdit.setFilters(FilterArray);

                        if (s_alternate_visible.equals("D"))
                            valueEdit.setText(oldvalue);
                    }

                }

                // Rows with dependents get a watcher built from the dependent-fields string; T
                // rows pass 0 as the last argument and L rows pass 1.
                if (s_drop_down_apllied.equals("Y")) {
                    valueEdit.addTextChangedListener(new TaxFormTextWatcher(TaxDeclarationFormActivity.this, s_recomented_value, 0));
                }

                linearlayoutparams.setMargins(20, 40, 20, 0);

                rowLayouts[i].addView(valueEdit);

                editTexts.add(valueEdit);
            } else if (s_control_type.equals("L")) {

                // L rows get a number field that cannot take focus, so only code such as
                // applyFormulas or applyLinkedValues sets its value.
                valueEdit = new EditText(this);
                valueEdit.setId(View.generateViewId()); // Assign a unique ID to the view

                valueEdit.setTextSize(15);
                valueEdit.setHintTextColor(hintColor);
                valueEdit.setLayoutParams(linearlayoutparams);
                valueEdit.setTextColor(valueTextColor);
                valueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);
                if (s_sub_component.equals("66")) {
                    valueEdit.setInputType(InputType.TYPE_NULL);
                    valueEdit.setText(constant_value);
                    valueEdit.getBackground().setColorFilter(Color.TRANSPARENT, PorterDuff.Mode.SRC_IN);
                } else {
                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                    valueEdit.setRawInputType(InputType.TYPE_CLASS_TEXT);
                    valueEdit.setBackground(getDrawable(backgroundDrawable));
                    valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

                    valueEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
                    valueEdit.setFocusable(false);
                    if (s_alternate_visible.equals("D"))
                        valueEdit.setText(oldvalue);

                }
                if (s_drop_down_apllied.equals("Y")) {
                    valueEdit.addTextChangedListener(new TaxFormTextWatcher(TaxDeclarationFormActivity.this, s_recomented_value, 1));
                }

                linearlayoutparams.setMargins(20, 40, 20, 0);

                rowLayouts[i].addView(valueEdit);

                editTexts.add(valueEdit);
            } else if (s_control_type.equals("D:DB")) {
                // D:DB rows open a lookup through ActionClickListener2 on click; the code it
                // returns is stored in dbRefValues at this row's D:DB ordinal, which starts with
                // the row's value.
                selectEdit = new EditText(this);

                selectEdit.setId(View.generateViewId()); // Assign unique ID to the view

                selectEdit.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.ic_angle_down, 0);
                selectEdit.setHint("Select");
                selectEdit.setFocusable(false);
                selectEdit.setOnClickListener(new ActionClickListener2(s_lookup_code, s_sub_component, s_description, 5, this));
                dbRefValues.add(firstvalue);
                linearlayoutparams.setMargins(20, 40, 20, 0);

                rowLayouts[i].addView(selectEdit);
                editTexts.add(selectEdit);
            } else if (s_control_type.equals("MT")) {
                // MT rows take free text of up to 300 characters and no picker.
                valueEdit = new EditText(this);

                valueEdit.setId(View.generateViewId()); // Assign a unique ID to the view

                valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);
                valueEdit.setTextSize(15);
                valueEdit.setHintTextColor(hintColor);
                valueEdit.setLayoutParams(linearlayoutparams);
                valueEdit.setTextColor(valueTextColor);
                valueEdit.setBackground(getDrawable(backgroundDrawable));
                valueEdit.setPadding(5 * 3, 5 * 5, 5 * 3, 5 * 5);
                valueEdit.setImeOptions(EditorInfo.IME_ACTION_DONE);

                InputFilter[] FilterArray = new InputFilter[1];
                FilterArray[0] = new InputFilter.LengthFilter(300);

                valueEdit.setFilters(FilterArray);

                linearlayoutparams.setMargins(20, 40, 20, 0);

                rowLayouts[i].addView(valueEdit);

                editTexts.add(valueEdit);
            }
            // Add the processed row onto the main wrapper
            rowsLayout.addView(rowLayouts[i]);
            // Rows whose hidden flag is not "0" are GONE, but their widgets stay in editTexts, so
            // indexes and submitted values still include them.
            if (s_keyboard_mode.equals("0"))
                rowLayouts[i].setVisibility(View.VISIBLE);
            else
                rowLayouts[i].setVisibility(View.GONE);

            viewcount = viewcount + 1;
        }
    }

    /**
     * Posts the declaration. Each component gives one detail entry numbered from 1 with its main
     * input as S_VALUE, "0" when blank, except plain dropdowns, which send their stored code. Rows
     * with filled field slots also give option entries for slots one and two. The request is sent
     * even if building the JSON failed part way, carrying whatever was added before the error.
     */
    public final void submitForm() {
        String url1 = AppConstants.BASE_SERVER_URL + AppConstants.BASE_SERVER_API;
        JSONObject request = new JSONObject();

        // Handle confirmation checkbox status
        String checboxFlag = confirmCheckBox.isChecked() ? "1" : "0";

        try {
            // Build primary request fields
            request.accumulate("moduleId", "3");
            request.accumulate("empId", employeeId);
            request.accumulate("companyId", companyId);
            request.accumulate("userCode", userCode);
            request.accumulate("componentId", componentId);
            request.accumulate("SessionKey", sessionKey);
            request.accumulate("confirm", checboxFlag);

            // detailList gets one entry per component; referenceList gets option entries for slots
            // one and two only.
            JSONArray detailList = new JSONArray();
            JSONArray referenceList = new JSONArray();

            // counter numbers detail entries from 1. uniquecounter numbers option entries
            // continuously across all components. ageCount, singleCount and repeatFieldcount are
            // the ordinals into ageValues, selectedKeys and dateValues.
            int counter = 1, uniquecounter = 1, spareControl = 0, ageCount = 0, singleCount = 0, repeatFieldcount = 0;
            int group = -1;

            for (int categoryIndex = 0; categoryIndex < components.size(); categoryIndex++) {
                String ageFlag = components.get(categoryIndex).ageFlag;
                String ageDoj = components.get(categoryIndex).dateFlag;

                String type = components.get(categoryIndex).controlType;
                String codeOne = components.get(categoryIndex).fieldOneType;
                String codeTwo = components.get(categoryIndex).fieldTwoType;
                String codeThree = components.get(categoryIndex).fieldThreeType;
                String codeFour = components.get(categoryIndex).fieldFourType;

                String component_w = components.get(categoryIndex).fieldOneHidden;
                // This row's field inputs start right after the previous row's last widget.
                spareControl = group + 1;

                // Track field group indexing based on active input slots
                if (!codeOne.equals("") && !codeOne.equals("null") && component_w.equals("N"))
                    group++;
                if (!codeTwo.equals("") && !codeTwo.equals("null")) group++;
                if (!codeThree.equals("") && !codeThree.equals("null")) group++;
                if (!codeFour.equals("") && !codeFour.equals("null")) group++;

                // Increment grouping index based on widget type
                if (type.equals("D")) {
                    // The same counts as widgetCount, so group ends on this row's main input.
                    if (ageFlag.equals("Y"))
                        group = group + 2;
                    else group++;

                } else if (type.equals("T")) {
                    if (ageDoj.equals("Y"))
                        group = group + 2;
                    else group++;
                } else group++;

                editTexts.get(categoryIndex).getText().toString();

                JSONObject segment = new JSONObject();
                segment.accumulate("N_SNO", counter);
                segment.accumulate("N_COMPONENT", components.get(categoryIndex).component);
                segment.accumulate("N_SUB_COMPONENT", components.get(categoryIndex).subComponent);

                segment.accumulate("S_AGE_FLAG", components.get(categoryIndex).ageFlag);
                segment.accumulate("S_DateFlag", components.get(categoryIndex).dateFlag);

                // Fetch the current value in the input field
                String formValue = editTexts.get(group).getText().toString();
                String finalValue = formValue.trim();
                // Trimmed text with "0" for a blank field, so a field holding only spaces sends
                // "0".
                if (finalValue.equals("")) finalValue = "0";

                if (type.equals("D")) {

                    if (ageFlag.equals("Y")) {

                        // An age dropdown sends the stored age label and the typed amount; a plain
                        // dropdown sends "0" as age and its stored code rather than the key shown
                        // in its field.
                        segment.accumulate("S_AGE", ageValues.get(ageCount));
                        segment.accumulate("S_VALUE", finalValue);
                    } else {
                        segment.accumulate("S_AGE", "0");
                        segment.accumulate("S_VALUE", selectedKeys.get(singleCount));
                    }
                    segment.accumulate("S_Date", "");
                } else {
                    // The date comes from dateValues at the running ordinal of T rows with a date,
                    // which must match the order datefieldcount used when building.
                    if (ageDoj.equals("Y")) {
                        segment.accumulate("S_Date", dateValues.get(repeatFieldcount));
                    } else segment.accumulate("S_Date", "");

                    segment.accumulate("S_AGE", "0");

                    // The "66" row sends cachedValue instead of its displayed total.
                    if (components.get(categoryIndex).subComponent.equals("66") && (type.equals("T") || type.equals("L"))) {
                        segment.accumulate("S_VALUE", cachedValue);
                    } else segment.accumulate("S_VALUE", finalValue);
                }

                counter++;
                detailList.put(segment);

                // Ordinals advance only after this row's entry is built, so each row reads its own
                // slot in the lists.
                if (type.equals("D")) {
                    if (ageFlag.equals("Y")) {
                        ageCount++;
                    } else singleCount++;
                } else if (type.equals("T")) {
                    if (ageDoj.equals("Y")) {
                        repeatFieldcount++;
                    }
                }

                // Rows without filled slots send no options; the increment here has no lasting
                // effect because spareControl is reset at the start of the next row.
                if ((codeOne.equals("") || codeOne.equals("null")) && (codeTwo.equals("") || codeTwo.equals(
                        "null")) && (codeThree.equals("") || codeThree.equals("null")) && (codeFour.equals("") || codeFour.equals("null"))) {
                    spareControl++;
                    continue;
                }

                // Field one option value
                if (!codeOne.equals("") && !codeOne.equals("null") && component_w.equals("N")) {
                    String firstFieldValue;

                    // A DDL slot sends the code kept in rowDetails for this row (key for slot one,
                    // label for slot two); other slots send their field text. spareControl steps
                    // through the slot fields in slot order.
                    if (codeOne.equals("DDL")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        firstFieldValue = relatedValues.get(categoryIndex).key;
                    } else firstFieldValue = editTexts.get(spareControl).getText().toString();

                    JSONObject firstDtls = new JSONObject();
                    // uniquecounter keeps counting across rows, and slots three and four also take
                    // numbers though their entries are not sent: a row with all four slots sends
                    // options 1 and 2, and the next row's first option is 5.
                    firstDtls.accumulate("N_SNO", uniquecounter);
                    firstDtls.accumulate("N_SUB_COMPONENT", components.get(categoryIndex).subComponent);
                    firstDtls.accumulate("S_REFER_FIELD", components.get(categoryIndex).fieldOneRefer);
                    firstDtls.accumulate("S_VALUE", firstFieldValue);

                    referenceList.put(firstDtls);

                    spareControl++;
                    uniquecounter++;
                }

                // Field two option value
                if (!codeTwo.equals("") && !codeTwo.equals("null")) {
                    String secondFieldValue;

                    if (codeTwo.equals("DDL")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        secondFieldValue = relatedValues.get(categoryIndex).label;
                    } else secondFieldValue = editTexts.get(spareControl).getText().toString();

                    JSONObject secondDtls = new JSONObject();
                    secondDtls.accumulate("N_SNO", uniquecounter);
                    secondDtls.accumulate("N_SUB_COMPONENT", components.get(categoryIndex).subComponent);
                    secondDtls.accumulate("S_REFER_FIELD", components.get(categoryIndex).fieldTwoRefer);
                    secondDtls.accumulate("S_VALUE", secondFieldValue);

                    referenceList.put(secondDtls);

                    spareControl++;
                    uniquecounter++;
                }

                // Field three option value; built but not sent
                if (!codeThree.equals("") && !codeThree.equals("null")) {
                    String thirdFieldValue;

                    if (codeThree.equals("DDL")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        thirdFieldValue = relatedValues.get(categoryIndex).value;
                    } else
                        thirdFieldValue = editTexts.get(spareControl).getText().toString();

                    JSONObject third3Dtls = new JSONObject();
                    third3Dtls.accumulate("N_SNO", uniquecounter);
                    third3Dtls.accumulate("N_SUB_COMPONENT", components.get(categoryIndex).subComponent);
                    third3Dtls.accumulate("S_REFER_FIELD", components.get(categoryIndex).fieldThreeRefer);
                    third3Dtls.accumulate("S_VALUE", thirdFieldValue);

                    spareControl++;
                    uniquecounter++;
                }

                // Field four option value; built but not sent
                if (!codeFour.equals("") && !codeFour.equals("null")) {
                    String fourthFieldValue;

                    if (codeFour.equals("DDL")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        fourthFieldValue = relatedValues.get(categoryIndex).extra;
                    } else
                        fourthFieldValue = editTexts.get(spareControl).getText().toString();

                    JSONObject fouthDtls = new JSONObject();
                    fouthDtls.accumulate("N_SNO", uniquecounter);
                    fouthDtls.accumulate("N_SUB_COMPONENT", components.get(categoryIndex).subComponent);
                    fouthDtls.accumulate("S_REFER_FIELD", components.get(categoryIndex).fieldFourRefer);
                    fouthDtls.accumulate("S_VALUE", fourthFieldValue);

                    spareControl++;
                    uniquecounter++;
                }

                spareControl++;

            }

            request.accumulate("taxType", taxType);
            request.accumulate("taxDeclarationDetails", detailList);
            // Options are added even when empty, as an empty JSON array.
            request.accumulate("taxDeclarationOptions", referenceList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Send the declaration to the server
        ApiClient connector = new ApiClient(TaxDeclarationFormActivity.this);
        // The reply goes to TaxDeclarationResponseHandler created with 1; the loading requests in
        // onCreate use 3 and 2.
        connector.postPinChange(url1, request, new TaxDeclarationResponseHandler(TaxDeclarationFormActivity.this, 1));

    }

    /**
     * Applies a D:DB lookup result: the row with the returned component, subComponent and control
     * type D:DB shows the description, and its dbRefValues entry takes the code. If the name holds
     * a key and a value split at U+2020, every row whose referenceKey equals the key gets the
     * value in its main input.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The parameter shadows the static field, so the expected code is read through the class
        // name.
        if (resultCode == RESULT_OK && requestCode == TaxDeclarationFormActivity.requestCode) {
            Bundle bundle = data.getExtras();
            if (bundle == null) return;

            // The lookup returns a DdrcoResult under "ddrco_data_return"; a missing bundle or
            // result ends handling without changes.
            DdrcoResult result = (DdrcoResult) bundle.getSerializable("ddrco_data_return");
            if (result == null) return;

            String coe = result.code;
            String description = result.description;
            String range = result.name;
            String sno = result.subComponentId;
            String sub = result.companyIdExtra;

            // fieldCount is the D:DB ordinal; it is advanced after the match check, so at a match
            // it equals the row's index in dbRefValues.
            int fieldCount = 0;

            for (int componentIndex = 0; componentIndex < components.size(); componentIndex++) {
                if (components.get(componentIndex).component.equals(sub)
                        && components.get(componentIndex).subComponent.equals(sno)
                        && components.get(componentIndex).controlType.equals("D:DB")) {

                    // Main input of the matched row, located with valueWidgetIndex.
                    editTexts.get(valueWidgetIndex(componentIndex)).setText(description);
                    dbRefValues.set(fieldCount, coe);

                    // A name without the separator makes fj[1] throw, which the empty catch
                    // absorbs, leaving only the description and code applied. Example: a name of
                    // K, the separator, then V sets every row with referenceKey "K" to "V".
                    String[] fj = range.split("\\\u2020");
                    try {
                        String key = fj[0];
                        String value = fj[1];
                        for (int j = 0; j < components.size(); j++) {
                            if (components.get(j).referenceKey.equals(key)) {
                                editTexts.get(valueWidgetIndex(j)).setText(value);
                            }
                        }
                    } catch (Exception e) {

                    }

                }
                // Counts every D:DB row, matched or not, so later rows keep their ordinals.
                if (components.get(componentIndex).controlType.equals("D:DB")) {
                    fieldCount++;
                }
            }

        }
    }

    // Number of editTexts widgets one component's row adds: one per filled field slot (field one
    // only when fieldOneHidden is "N"), plus 2 for D with ageFlag "Y" or T with dateFlag "Y",
    // else 1. The walks over components add these up to reach a component's last widget.
    static int widgetCount(DeclarationComponent comp) {
        int count = 0;
        if (!comp.fieldOneType.equals("") && !comp.fieldOneType.equals("null") && comp.fieldOneHidden.equals("N")) count++;
        if (!comp.fieldTwoType.equals("") && !comp.fieldTwoType.equals("null")) count++;
        if (!comp.fieldThreeType.equals("") && !comp.fieldThreeType.equals("null")) count++;
        if (!comp.fieldFourType.equals("") && !comp.fieldFourType.equals("null")) count++;
        // Example: a D row with ageFlag "Y" and only slot two filled counts 1 + 2 = 3; any control
        // type other than D or T counts 1.
        if (comp.controlType.equals("D")) count += comp.ageFlag.equals("Y") ? 2 : 1;
        else if (comp.controlType.equals("T")) count += comp.dateFlag.equals("Y") ? 2 : 1;
        else count++;
        return count;
    }

    // Index in editTexts of the component's last widget, using the same walk as the other methods.
    final int valueWidgetIndex(int componentIndex) {
        // Example: rows counting 2 and 3 give -1 + 2 + 3 = 4 for the second row.
        int index = -1;
        for (int c = 0; c <= componentIndex; c++) {
            index += widgetCount(components.get(c));
        }
        return index;
    }

    // Option index of this age dropdown's selected code in ageValues, else selectedOptionIndex.
    private int ageOptionIndex(int componentIndex) {
        // ordinal is the row's index among age dropdowns, which is its position in ageValues.
        int ordinal = 0;
        for (int c = 0; c < componentIndex; c++) {
            if (components.get(c).controlType.equals("D") && components.get(c).ageFlag.equals("Y")) ordinal++;
        }
        ComponentOption[] options = dropdownOptions.get(componentIndex);
        // A missing ageValues entry or a label matching no option falls back to the shared
        // selectedOptionIndex.
        if (ordinal < ageValues.size()) {
            for (int k = 0; k < options.length; k++) {
                if (options[k].label.equals(ageValues.get(ordinal))) return k;
            }
        }
        return selectedOptionIndex;
    }

    // Handles the save and clear buttons
    @Override
    public void onClick(View view) {
        int viewid = view.getId();
        if (viewid == R.id.save) {

            // Any input with non-blank text counts, including slot fields and picker fields.
            boolean valueFound = false;

            for (int categoryIndex = 0; categoryIndex < editTexts.size(); categoryIndex++) {
                String s_value = editTexts.get(categoryIndex).getText().toString().trim();

                if (!s_value.equals("")) {
                    valueFound = true;
                    break;
                }

            }

            boolean success = true;
            int count = -1;
            // totalLimit of the first component caps the sum of numeric T rows; it must parse as a
            // long, and "0" turns the cap off. The list of components must not be empty.
            long maxValue = Long.parseLong(components.get(0).totalLimit);
            long max = 0;

            // First pass: sums numeric T amounts and stops at the first row over its limit.
            for (int categoryIndex = 0; categoryIndex < components.size(); categoryIndex++) {
                String s_Age = components.get(categoryIndex).ageFlag;
                String s_DateFlag = components.get(categoryIndex).dateFlag;
                String type = components.get(categoryIndex).controlType;
                String codeone = components.get(categoryIndex).fieldOneType;
                String codetwo = components.get(categoryIndex).fieldTwoType;
                String codethree = components.get(categoryIndex).fieldThreeType;
                String codefour = components.get(categoryIndex).fieldFourType;
                String component_w = components.get(categoryIndex).fieldOneHidden;
                String p0_option = components.get(categoryIndex).limitCheck;

                // Track field group indexing based on active input slots
                if (!codeone.equals("") && !codeone.equals("null") && component_w.equals("N"))
                    count++;
                if (!codetwo.equals("") && !codetwo.equals("null")) count++;
                if (!codethree.equals("") && !codethree.equals("null")) count++;
                if (!codefour.equals("") && !codefour.equals("null")) count++;

                // Increment grouping index based on widget type
                if (type.equals("D")) {
                    if (s_Age.equals("Y"))
                        count = count + 2;
                    else count++;

                } else if (type.equals("T")) {
                    if (s_DateFlag.equals("Y"))
                        count = count + 2;
                    else count++;
                } else count++;

                String s_text = editTexts.get(count).getText().toString();
                String limitOne = components.get(categoryIndex).fieldOneLimits;
                String limitTwo = components.get(categoryIndex).fieldTwoLimits;
                String limitThree = components.get(categoryIndex).fieldThreeLimits;
                String limitFour = components.get(categoryIndex).fieldFourLimits;
                long limit = 0;

                // Rows with limitCheck "N" or a blank main input are neither checked nor summed.
                if (!p0_option.equals("N") && !s_text.equals("")) {
                    if (components.get(categoryIndex).controlType.equals("T") && components.get(categoryIndex).valueFormat.equals("Numeric")) {
                        String s_value = s_text;
                        if (components.get(categoryIndex).subComponent.equals("66")) {
                            s_value = cachedValue.trim();
                        }

                        // Each amount is truncated before it is added, so "1500.9" adds 1500; the
                        // text must parse as a number.
                        max += (long) (Double.parseDouble(s_value));
                    }
                    // Base limit: the selected age option's value for age dropdowns, the row limit
                    // for plain dropdowns and T rows, and 0 for any other type.
                    if (components.get(categoryIndex).controlType.equals("D")) {
                        if (components.get(categoryIndex).ageFlag.equals("Y"))
                            limit = Long.parseLong(dropdownOptions.get(categoryIndex)[ageOptionIndex(categoryIndex)].value);
                        else
                            limit = Long.parseLong(components.get(categoryIndex).limit);
                    } else if (components.get(categoryIndex).controlType.equals("T")) {
                        limit = Long.parseLong(components.get(categoryIndex).limit);
                    }

                    // Only the first non-empty slot limit string is used; its entry whose code
                    // equals the slot's stored code in rowDetails replaces the base limit.
                    // Example: "1|20000,2|40000" with key "2" gives 40000. Every entry must have a
                    // value after '|'.
                    if (!limitOne.equals("")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        String sample = relatedValues.get(categoryIndex).key;
                        String limits[] = limitOne.split(",");
                        for (int a = 0; a < limits.length; a++) {
                            String line[] = limits[a].split("\\|");
                            String key = line[0];
                            String value = line[1];

                            if (sample.equals(key)) {
                                limit = Long.parseLong(value);
                            }
                        }
                    } else if (!limitTwo.equals("")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        String sample = relatedValues.get(categoryIndex).label;
                        String limits[] = limitTwo.split(",");
                        for (int a = 0; a < limits.length; a++) {
                            String line[] = limits[a].split("\\|");
                            String key = line[0];
                            String value = line[1];

                            if (sample.equals(key)) {
                                limit = Long.parseLong(value);
                            }
                        }
                    } else if (!limitThree.equals("")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        String sample = relatedValues.get(categoryIndex).value;
                        String limits[] = limitThree.split(",");
                        for (int a = 0; a < limits.length; a++) {
                            String line[] = limits[a].split("\\|");
                            String key = line[0];
                            String value = line[1];

                            if (sample.equals(key)) {
                                limit = Long.parseLong(value);
                            }
                        }
                    } else if (!limitFour.equals("")) {
                        ArrayList<PropertyRecord> relatedValues = rowDetails;
                        String sample = relatedValues.get(categoryIndex).extra;
                        String limits[] = limitFour.split(",");
                        for (int a = 0; a < limits.length; a++) {
                            String line[] = limits[a].split("\\|");
                            String key = line[0];
                            String value = line[1];

                            if (sample.equals(key)) {
                                limit = Long.parseLong(value);
                            }
                        }
                    }

                    // A limit of 0 means no check; otherwise the amount must not exceed it, so
                    // 60000 against 50000 fails. For D rows the main input text is parsed directly
                    // and must hold digits.
                    if (components.get(categoryIndex).controlType.equals("D") && limit != 0) {
                        if (Long.parseLong(s_text) > limit) {
                            success = false;
                            break;
                        }
                    } else if (components.get(categoryIndex).controlType.equals("T") && limit != 0) {
                        String s_value = s_text;
                        if (components.get(categoryIndex).subComponent.equals("66")) {
                            s_value = cachedValue.trim();
                        }
                        if (Long.parseLong(s_value) > limit) {
                            success = false;
                            break;
                        }
                    }

                }

            }
            boolean salaryLimitAllow = true;
            // Example: totalLimit 150000 with numeric rows of 100000 and 60000 sums to 160000 and
            // blocks saving.
            if (maxValue != 0) {
                if (max > maxValue) {
                    salaryLimitAllow = false;
                }
            }

            if (valueFound && success && salaryLimitAllow) {

                // The checkbox is only required while the acknowledgement section is shown, which
                // onCreate decides from the acknowledgement text.
                if (acknowledgementLayout.getVisibility() == View.VISIBLE && !confirmCheckBox.isChecked()) {
                    Toast.makeText(TaxDeclarationFormActivity.this, "Please select the Confirmation Checkbox above", Toast.LENGTH_LONG).show();
                } else {
                    submitForm();
                }

            } else {
                // Messages in order: nothing entered, a row over its limit, then the total over
                // its cap.
                if (valueFound) {

                    if (success) {
                        if (!salaryLimitAllow) {
                            Toast.makeText(TaxDeclarationFormActivity.this, componentDescription + " limit cannot exceed more than " + maxValue, Toast.LENGTH_LONG).show();
                        }

                    } else {

                        // Second pass only finds the row to name in the message: it applies the
                        // same limit rules and shows a toast for the first row over its limit.
                        count = -1;
                        for (int categoryIndex = 0; categoryIndex < components.size(); categoryIndex++) {
                            String p0_option = components.get(categoryIndex).limitCheck;
                            String limitOne = components.get(categoryIndex).fieldOneLimits;
                            String limitTwo = components.get(categoryIndex).fieldTwoLimits;
                            String limitThree = components.get(categoryIndex).fieldThreeLimits;
                            String limitFour = components.get(categoryIndex).fieldFourLimits;

                            // Uses widgetCount for the walk, which gives the same indexes as the
                            // inline counting in the first pass.
                            count += widgetCount(components.get(categoryIndex));

                            // Fetch the current value in the input field
                            String s_text = editTexts.get(count).getText().toString();

                            String s_value = s_text;
                            long limit = 0;
                            if (components.get(categoryIndex).controlType.equals("D")) {
                                if (components.get(categoryIndex).ageFlag.equals("Y"))
                                    limit = Long.parseLong(dropdownOptions.get(categoryIndex)[ageOptionIndex(categoryIndex)].value);
                                else
                                    limit = Long.parseLong(components.get(categoryIndex).limit);
                            } else if (components.get(categoryIndex).controlType.equals("T")) {
                                limit = Long.parseLong(components.get(categoryIndex).limit);
                            }

                            if (!limitOne.equals("")) {
                                ArrayList<PropertyRecord> relatedValues = rowDetails;
                                String sample = relatedValues.get(categoryIndex).key;
                                String limits[] = limitOne.split(",");
                                for (int a = 0; a < limits.length; a++) {
                                    String line[] = limits[a].split("\\|");
                                    String key = line[0];
                                    String value = line[1];

                                    if (sample.equals(key)) {
                                        limit = Long.parseLong(value);
                                    }
                                }
                            } else if (!limitTwo.equals("")) {
                                ArrayList<PropertyRecord> relatedValues = rowDetails;
                                String sample = relatedValues.get(categoryIndex).label;
                                String limits[] = limitTwo.split(",");
                                for (int a = 0; a < limits.length; a++) {
                                    String line[] = limits[a].split("\\|");
                                    String key = line[0];
                                    String value = line[1];

                                    if (sample.equals(key)) {
                                        limit = Long.parseLong(value);
                                    }
                                }
                            } else if (!limitThree.equals("")) {
                                ArrayList<PropertyRecord> relatedValues = rowDetails;
                                String sample = relatedValues.get(categoryIndex).value;
                                String limits[] = limitThree.split(",");
                                for (int a = 0; a < limits.length; a++) {
                                    String line[] = limits[a].split("\\|");
                                    String key = line[0];
                                    String value = line[1];

                                    if (sample.equals(key)) {
                                        limit = Long.parseLong(value);
                                    }
                                }
                            } else if (!limitFour.equals("")) {
                                ArrayList<PropertyRecord> relatedValues = rowDetails;
                                String sample = relatedValues.get(categoryIndex).extra;
                                String limits[] = limitFour.split(",");
                                for (int a = 0; a < limits.length; a++) {
                                    String line[] = limits[a].split("\\|");
                                    String key = line[0];
                                    String value = line[1];

                                    if (sample.equals(key)) {
                                        limit = Long.parseLong(value);
                                    }
                                }
                            }

                            // Same conditions as the first pass: limitCheck not "N", a non-blank
                            // field and a non-zero limit.
                            if (!p0_option.equals("N") && !s_text.equals("") && limit != 0) {

                                String s_description = components.get(categoryIndex).description;
                                if (Long.parseLong(s_value) > limit) {
                                    Toast.makeText(TaxDeclarationFormActivity.this, s_description + " limit cannot exceed more than " + limit, Toast.LENGTH_LONG).show();
                                    break;
                                }

                            }
                        }

                    }

                } else {
                    Toast.makeText(TaxDeclarationFormActivity.this, "Please enter at least one input to save", Toast.LENGTH_LONG).show();
                }
            }
        } else if (viewid == R.id.clear) {

            // Clear edit text
            for (int categoryIndex = 0; categoryIndex < editTexts.size(); categoryIndex++) {
                // Only field text is cleared. Stored codes and dates in selectedKeys, ageValues,
                // dateValues and rowDetails keep their values.
                editTexts.get(categoryIndex).setText("");
            }

        }
    }

    /**
     * Sets up theme values, reads the session from encrypted preferences and the component details
     * from the intent, then posts a moduleId "2" and a moduleId "5" request for this component.
     * The intent must carry s_CODE, s_DESCRIPTION and N_LIMIT, since their values are compared or
     * trimmed without null checks.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_taxformlayout);

        // These values must be resolved before any rows are built, since buildFormRows reads them
        // for every view.
        titleColor = ThemeUtils.getThemeColor(this, R.attr.app_activity_title_color);
        valueTextColor = ThemeUtils.getThemeColor(this, R.attr.edit_text_value_color);
        hintColor = ThemeUtils.getThemeColor(this, R.attr.edit_text_prompt_color);
        ThemeUtils.getThemeColor(this, R.attr.app_activity_title_bgcolor);

        backgroundDrawable = ThemeUtils.getThemeDrawable(this, R.attr.editTextBackground);

        // prefs is static and is reassigned on every create.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        userCode = prefs.getString("mobileUserId", "");
        // "V" is the default when no design version is stored; onBackPressed maps it to
        // SlidingDrawer.
        appDesignVersion = prefs.getString("app_design_version", "V");

        iconView = findViewById(R.id.actionbar_icon);
        TextView headerTitle = findViewById(R.id.headertitletextview);

        formContainer = findViewById(R.id.line1);
        acknowledgementLayout = findViewById(R.id.acknowledgementLayout);
        notesView = findViewById(R.id.notesView);
        confirmCheckBox = findViewById(R.id.confirmCheckBox);

        Typeface.createFromAsset(getApplicationContext().getAssets(), "fonts/fontawesome-webfont.ttf");
        // Static formatter shared with DatePickerFragment.onDateSet.
        dateFormatter = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        saveButton = findViewById(R.id.save);
        clearButton = findViewById(R.id.clear);
        // The activity handles both buttons in onClick, told apart by view id.
        saveButton.setOnClickListener(this);
        clearButton.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.my_toolbar);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.style_button_back);
        toolbar.setNavigationOnClickListener(new TaxNavigationClickListener(this, 0));
        final ImageView imageView = (ImageView) findViewById(R.id.homeIcon);
        imageView.setOnClickListener(new TaxNavigationClickListener(this, 1));

        components = new ArrayList<>();
        pendingList = new ArrayList();
        // editTexts and dateValues are static and would otherwise keep a previous instance's
        // widgets and dates, shifting every index the walks compute.
        editTexts.clear();
        dateValues.clear();

        // Create the rows container and append it to the form layout
        rowsLayout = new LinearLayout(this);
        rowsLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
        rowsLayout.setOrientation(LinearLayout.VERTICAL);
        formContainer.addView(rowsLayout);

        codeView = findViewById(R.id.codeText);
        descriptionView = findViewById(R.id.declarationDescription);
        limitView = findViewById(R.id.limitText);
        limitLayout = findViewById(R.id.limitLayout);

        Bundle extras = getIntent().getExtras();
        componentId = extras.getString("N_COMP_ID");
        componentDescription = extras.getString("S_COMP_DESCRIPTION");
        extras.getString("S_ALLOW_LIMIT");
        limitText = extras.getString("N_LIMIT");
        code = extras.getString("s_CODE");
        description = extras.getString("s_DESCRIPTION").trim();
        taxType = extras.getString("taxType");
        acknowledgementNotes = extras.getString("acknowledgementNotes", "");
        acknowledgementText = extras.getString("acknowledgementCheckBoxText", "");

        // An empty code hides the code view and leaves the notes and checkbox text unset.
        if (code.equals("")) {
            codeView.setVisibility(View.GONE);
        } else {
            codeView.setVisibility(View.VISIBLE);
            notesView.setText(Html.fromHtml(acknowledgementNotes));
            confirmCheckBox.setText(acknowledgementText);
        }
        codeView.setText(code);
        descriptionView.setText(description);

        // A limit of "0" hides the limit section; any other text is shown as is.
        if (limitText.equals("0")) {
            limitLayout.setVisibility(View.GONE);
        } else {
            limitLayout.setVisibility(View.VISIBLE);
        }

        // An empty acknowledgement text hides the section, and the save check then skips the
        // checkbox requirement.
        if (acknowledgementText.equals("")) {
            acknowledgementLayout.setVisibility(View.GONE);
        } else {
            acknowledgementLayout.setVisibility(View.VISIBLE);
        }

        limitView.setText(limitText);

        String url1 = AppConstants.BASE_SERVER_URL + AppConstants.BASE_SERVER_API;
        getResources().getString(R.string.Twitter_Api_Key);

        JSONObject productObjo = new JSONObject();
        try {

            // The moduleId "2" request also carries taxType; the moduleId "5" request below does
            // not.
            productObjo.accumulate("moduleId", "2");
            productObjo.accumulate("empId", employeeId);
            productObjo.accumulate("companyId", companyId);
            productObjo.accumulate("userCode", userCode);
            productObjo.accumulate("componentId", componentId);
            productObjo.accumulate("taxType", taxType);
            productObjo.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient crimeTwitter = new ApiClient(TaxDeclarationFormActivity.this);
        // Its reply goes to the handler created with 3; the second request's reply goes to the one
        // created with 2.
        crimeTwitter.postPinChange(url1, productObjo, new TaxDeclarationResponseHandler(TaxDeclarationFormActivity.this, 3));

        String url2 = AppConstants.BASE_SERVER_URL + AppConstants.BASE_SERVER_API;
        getResources().getString(R.string.Twitter_Api_Key);

        JSONObject productObjo2 = new JSONObject();
        try {

            productObjo2.accumulate("moduleId", "5");
            productObjo2.accumulate("empId", employeeId);
            productObjo2.accumulate("companyId", companyId);
            productObjo2.accumulate("userCode", userCode);
            productObjo2.accumulate("componentId", componentId);
            productObjo2.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient crimeTwitter2 = new ApiClient(TaxDeclarationFormActivity.this);
        crimeTwitter2.postPinChange(url2, productObjo2, new TaxDeclarationResponseHandler(TaxDeclarationFormActivity.this, 2));
        iconView.setOnClickListener(new TaxNavigationClickListener(this, 2));
    }

    @Override
    public final void onBackPressed() {

        super.onBackPressed();

        Intent intent = null;

        if (appDesignVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
        } else if (appDesignVersion.equals("V")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            // Default handling if there's an unexpected value
            return;
        }
        // Both menu screens receive the same pageno extra and the same transition animations.
        intent.putExtra("pageno", 8);
        startActivity(intent);
        overridePendingTransition(R.anim.left_to_right, R.anim.right_to_left);

    }

    /**
     * Date picker that writes to the EditText with the given view id. It can optionally record the
     * date in dateValues and bound the range. Lint is suppressed because the fragment only has
     * constructors with arguments.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        /**
         * View id of the EditText to write; onDateSet looks the view up again by this id in the
         * activity.
         */
        int id;
        /**
         * Index in dateValues to record the picked date at, or 10000 to skip recording.
         */
        int finalDateflag_alindex;
        /**
         * Bounds as "dd MMM yyyy" text; both must be non-empty for either to apply.
         */
        String s_min_date, s_max_date;

        /**
         * Date to open on, as "dd/MM/yyyy"; an empty string opens on today.
         */
        String datestring;

        /**
         * Records the picked date at dateflag_alindex and limits the range by s_min and s_max.
         */
        public DatePickerFragment(int intid, EditText edt, int dateflag_alindex, String s_min, String s_max, String dstring) {
            id = intid;
            finalDateflag_alindex = dateflag_alindex;
            date_picker_edtView = edt;
            s_min_date = s_min;
            s_max_date = s_max;
            datestring = dstring;

        }

        /**
         * Limits the range without recording the picked date.
         */
        public DatePickerFragment(int intid, EditText edt, String s_min, String s_max, String dstring) {
            id = intid;
            // 10000 means "do not record in dateValues".
            finalDateflag_alindex = 10000;
            date_picker_edtView = edt;
            s_min_date = s_min;
            s_max_date = s_max;
            datestring = dstring;

        }

        /**
         * Records the picked date with no range limits.
         */
        public DatePickerFragment(int intid, EditText edt, int dateflag_alindex, String dstring) {
            id = intid;
            finalDateflag_alindex = dateflag_alindex;
            date_picker_edtView = edt;
            s_min_date = "";
            s_max_date = "";
            datestring = dstring;
        }

        EditText date_picker_edtView, temp_edtView;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;

            // The seed date must be empty or in dd/MM/yyyy; other text falls back to today in the
            // catch.
            if (datestring.equals("")) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                try {
                    Date date = dateFormat.parse(datestring);
                    final Calendar c1 = Calendar.getInstance();
                    c1.setTime(date);
                    year = c1.get(Calendar.YEAR);
                    month = c1.get(Calendar.MONTH);
                    day = c1.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    // If parsing fails, the picker opens on today.
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }
            }

            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateDialog = new DatePickerDialog(getActivity(), this, year, month, day);

            // With either bound empty no range is set. If the min date fails to parse neither
            // bound is set; a max date that fails to parse leaves the min already applied.
            if (s_min_date.equals("") || s_max_date.equals("")) {

            } else {
                DateFormat dateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                try {
                    Date date = dateFormat.parse(s_min_date);
                    final Calendar c2 = Calendar.getInstance();
                    c2.setTime(date);
                    long min = c2.getTime().getTime();
                    try {
                        dateDialog.getDatePicker().setMinDate(min);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    c2.setTime(dateFormat.parse(s_max_date));
                    long max = c2.getTime().getTime();
                    try {
                        dateDialog.getDatePicker().setMaxDate(max);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } catch (ParseException e) {

                    e.printStackTrace();
                }
            }

            // Custom title view passed to ExtendedHoursUtils.styleDatePicker along with colours
            // and a flag value; setTitle then sets the plain title text.
            TextView myMsg = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, myMsg);
            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            myMsg.setText(getString(R.string.select_date));

            ExtendedHoursUtils.styleDatePicker("#ff0000", myMsg, "#FFD2DAA7", dateDialog, 393216);
            dateDialog.setTitle(getString(R.string.select_date));

            return dateDialog;

        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {

            // Calendar and DatePicker both number months from 0, so the picked month passes
            // through unchanged.
            Calendar c = Calendar.getInstance();
            c.set(year, month, day);
            // The field is found again by id in the current activity instead of using the
            // reference given to the constructor.
            date_picker_edtView = (EditText) getActivity().findViewById(id);
            // Written as dd/MM/yyyy through the activity's static dateFormatter, the same text
            // that goes into dateValues below.
            date_picker_edtView.setText(dateFormatter.format(c.getTime()));
            // set replaces the entry at the date ordinal, which the config load filled with "".
            if (finalDateflag_alindex != 10000)
                dateValues.set(finalDateflag_alindex, dateFormatter.format(c.getTime()));

        }

    }  //DatePickerFragment

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
