package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.ProgressDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.InputFilter
import android.text.InputType
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.employee.CodePair
import app.leave.util.LeaveDateResponseHandler
import app.model.strings.ComplanConfig
import app.model.strings.ComplanSettings
import app.model.strings.EmployeeLevelConfig
import app.model.strings.HeaderConfiguration
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import app.network2.ApiClient
import app.util.StringUtils
import binding.ComplanBinding
import com.google.android.material.appbar.AppBarLayout
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ApproverTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionDialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ManualCorrectionTouchListener3
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import java.util.ArrayList
import java.util.HashMap
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Compensation plan screen. It builds one row per pay element, laid out in annual or monthly form
 * depending on the plan type, and walks the config rows twice (display formulas, then all
 * formulas) with one row in flight at a time. Session values come from encrypted preferences and
 * are passed to PayViewModel2; the observers apply the server's responses to the form's lists,
 * views and calculation counters. The lists stay null until onCreateView runs.
 *
 * The pipe-delimited formula rows in configArrayList are turned into batches of JSON formula
 * entries; the progress dialog is shown only when there is something to run.
 */
@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "SENSELESS_COMPARISON", "UNCHECKED_CAST", "DEPRECATION")
class Complan_KV1_Fragmet : Fragment() {

    //region Private Variables
    lateinit var viewModel: PayViewModel2

    private var editor: SharedPreferences.Editor? = null

    private var MobileUserName: String = ""

    /**
     * Session values are filled from the encrypted preferences in onCreateView. submit_Complan and
     * submit_Monthly_Complan put EmployeeId, CompanyId, mobileUserId and Session_Key into their
     * request bodies directly, while the two formula request builders read the copies passed to
     * the view model through setParams.
     */
    private var Session_Key: String = ""

    private var CompanyId: String = ""

    private var EmployeeId: String = ""

    private var mobileUserId: String = ""

    private var companyCode: String = ""

    private var role: String = ""

    /**
     * Read with a default of "V". onFirstViewClick and onSecondViewClick open SlidingDrawer_New_K
     * for "V1" and SlidingDrawer for "V"; for any other value both do nothing.
     */
    var app_design_version: String = ""

    /**
     * Filled in onCreateView with the twelve month abbreviations mapped to 6 for Apr up to 17 for
     * Mar. create_dynamic_Layout turns the update settings' month names into currentMonth and
     * endMonth through it, and recaluculate_Month_Values takes its loop bounds from the "Apr" and
     * "Mar" entries. A name that is not one of the twelve keys makes the lookup's !! throw.
     */
    private var monthHT: HashMap<String, Int>? = null

    /**
     * One ComplanConfig per server config entry, in response order. Its pipe-delimited config
     * string is split by almost every method here, and position i must match child i of
     * complan_components_ll and entry i of the four drop-down lists, so the first observer clears
     * and refills all of them together.
     */
    private var configArrayList: ArrayList<ComplanConfig>? = null

    /**
     * Only element 0 is ever read. Its editable flag "Y" opens the fields for editing and shows
     * the submit button, and its fromMonth and toMonth set the month range of a monthly plan.
     */
    private var updateSettingsArrayList: ArrayList<UpdateSettings>? = null

    /**
     * Holds one triple per dispayInformation entry. create_dynamic_Layout compares the first value
     * with a row's displayText; on a match the third replaces the row label and the second is
     * shown in an alert when the formula icon is tapped.
     */
    private var dispayInformationArrayList: ArrayList<StringTriple>? = null

    private var headerConfigArrayList: ArrayList<LeaveDateResponseHandler>? = null

    /**
     * Element 0 supplies the time period and last update text shown by display_Timeline_Status.
     */
    private var settingsArrayList: ArrayList<ComplanSettings>? = null

    /**
     * Keyed "payElement", "eligibility", "options", "annual" and "monthly", filled from the
     * settings title parts. A key that is never set leaves that header section as inflated,
     * because create_dynamic_Layout skips its branch when the lookup returns null.
     */
    private var header_configurationHashMap: HashMap<String, HeaderConfiguration> = HashMap()

    /**
     * Element 0's type becomes complaN_TYPE in create_dynamic_Layout, and its message is shown
     * when the plan is not editable.
     */
    private var employeeLevelConfigArrayList : ArrayList<EmployeeLevelConfig>? = null

    /**
     * Starts at -1 and is set from monthHT only in create_dynamic_Layout, for plan type "M" when
     * the annual header is visible. Together with endMonth it gives noOfMonth and bounds the month
     * cells that recaluculate_Month_Values overwrites.
     */
    private var currentMonth: Int = -1

    /**
     * Inclusive end of the month range. When it comes out below currentMonth it is forced to 17
     * (Mar), so a range such as Jan (15) to Apr (6) becomes Jan to Mar, three months.
     */
    private var endMonth: Int = -1

    //Progress Dialog
    private var pDialog: ProgressDialog? = null

    /**
     * Built by hand in onCreateView from views found one by one, not inflated through the binding
     * class.
     */
    lateinit var binding : ComplanBinding

    /**
     * For each row, the label and code pairs parsed from config position 5; keys are shown to the
     * user and values are the codes stored and sent. Rows without drop-down data get an empty
     * list, so the indexes stay aligned.
     */
    private var ddl_data_al : ArrayList<ArrayList<CodePair>>? = null

    /**
     * For each row, the code of the current drop-down choice, seeded from config position 7.
     * onListFieldTouch and the full-pass observer replace it, and replase_shortcode_In_Formula and
     * both submit methods read it as the row's value.
     */
    private var ddl_data_selected_al : ArrayList<String>? = null

    /**
     * Every row starts with an empty options list; only the second observer replaces a row's list,
     * when its options formula returns "label:code" data.
     */
    private var options_ddl_data_al : ArrayList<ArrayList<CodePair>>? = null

    /**
     * Seeded from config position 15; set to "0" when a row's options formula returns an empty
     * result, and replaced by onListItemSelected when the user picks an option.
     */
    private var options_ddl_data_selected_al : ArrayList<String>? = null

    /**
     * Assigned from the binding in onCreateView. create_dynamic_Layout appends one child per
     * config entry, and every later lookup finds a row's views with getChildAt(index).
     */
    lateinit var complan_components_ll: LinearLayout

    /**
     * Empty until create_dynamic_Layout copies the first employee level config's type. "M" selects
     * the monthly layout, amounts stored per month and converted with noOfMonth; any other value
     * keeps the annual layout, where monthly amounts are annual values divided by 12.
     */
    private var complaN_TYPE: String = ""

    lateinit var llshowhide: Array<LinearLayout>

    /**
     * display_Timeline_Status shows it only when the first update setting is editable "Y".
     */
    private var submit_complan_btn: Button? = null

    private var last_update_tv: TextView? = null

    private var time_period_tv: TextView? = null

    /**
     * One inner JSONArray per row that has an options formula. The rows are sent one at a time in
     * order, indexed by option_datasource_index.
     */
    private var formula_execution_jsonArray_optionsdatasource = JSONArray()

    /**
     * Row index of the full formula pass, run by load_Formula_Validation and advanced by the
     * fourth observer. check_Dependent_Formulas and check_Options_Datasource_Formulas declare a
     * local with the same name for row numbering inside a batch, which shadows this field.
     */
    private var formula_execution_countr: Int = 0

    /**
     * Row index of the display formula pass; load_Display_Formula_Validation and the fifth
     * observer advance it until it reaches the size of configArrayList.
     */
    private var display_formula_execution_countr: Int = 0

    /**
     * Position in formula_execution_jsonArray_optionsdatasource of the batch now in flight; reset
     * to 0 before the first batch is sent.
     */
    private var option_datasource_index : Int = 0

    /**
     * Replaced by a new array on every check_Dependent_Formulas call, so each edit starts its own
     * batch list.
     */
    private var calculate_formula_execution_jsonArray = JSONArray()

    /**
     * Position in calculate_formula_execution_jsonArray of the batch now in flight; the third
     * observer increments it and sends the next batch until none remain.
     */
    private var calc_execution_counter : Int = 0

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares the same
         * preferences reference, and each onCreateView replaces it.
         */
        private var sharedPref: SharedPreferences? = null

        /**
         * Handles a touch on a row's drop-down amount field: on finger-up it lists that row's
         * labels in a single-choice dialog, writes the chosen label and the matching monthly
         * figure into the two fields, records the chosen code for the row and re-runs the formulas
         * that depend on the row's short code.
         */
        @JvmStatic
        fun onListFieldTouch(
            comp: Complan_KV1_Fragmet,
            line: Int,
            complan_annual_dropdown: AppCompatEditText,
            ddl_datatype: String,
            ddl_temp_data: ArrayList<CodePair>,
            complan_monthly_dropdown: AppCompatEditText,
            ShortCode: String,
            view: View,
            event: MotionEvent
        ): Boolean {
            // Acting only on ACTION_UP opens one dialog per tap instead of one for the down event
            // and another for the up event.
            if (event.action == MotionEvent.ACTION_UP) {
                // line is the row index, so the list comes from the same position in ddl_data_al
                // as the row's config entry.
                val codeArrayList = comp.ddl_data_al!![line]

                val values = Array(codeArrayList.size) { i ->
                    codeArrayList[i].key
                }

                val alt_bld: AlertDialog.Builder = AlertDialog.Builder(comp.activity)
                alt_bld.setTitle("Pick Types")
                // -1 as the checked item opens the dialog with nothing preselected, whatever code
                // the row currently holds.
                alt_bld.setSingleChoiceItems(values, -1) { dialog, item ->
                    complan_annual_dropdown.setText(codeArrayList[item].key)

                    var monthlyData = ""

                    if (ddl_datatype == "N")
                        // For numeric rows the monthly field shows the code divided by 12 and
                        // rounded; for example a code of "100000" gives 8333.33, shown as "8333".
                        // Other data types copy the label unchanged.
                        monthlyData = Math.round((ddl_temp_data[item].value!!.toLong() / 12f).toDouble()).toString()
                    else
                        monthlyData = (ddl_temp_data[item].key)
                    complan_monthly_dropdown.setText(monthlyData)

                    val selectdata = codeArrayList[item].value
                    // Stores the code rather than the label, because formula substitution and
                    // submit read the row's value from ddl_data_selected_al.
                    comp.ddl_data_selected_al!!.set(line, selectdata)
                    dialog.dismiss()

                    try {
                        // Runs after the code is stored, so the dependent formulas are filled with
                        // the new choice.
                        comp.check_Dependent_Formulas(ShortCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val alert: AlertDialog = alt_bld.create()
                alert.show()
            }
            // Returning false leaves the touch unconsumed, so the field's own touch handling still
            // runs.
            return false
        }

        /**
         * Touch handler for a row's options drop-down; it works like onListFieldTouch but reads
         * options_ddl_data_al and hands the pick to ManualCorrectionDialogClickListener with the
         * field, list, fragment, row and short code.
         */
        fun onOptionsTouch(
            comp: Complan_KV1_Fragmet,
            line: Int,
            complan_options_dropdown: AppCompatEditText,
            ShortCode: String,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The list is empty until the second observer fills it, so a row whose options
                // formula returned nothing shows an empty dialog.
                val codeArrayList = comp.options_ddl_data_al!![line]

                val values = Array(codeArrayList.size) { i ->
                    codeArrayList[i].key
                }

                val alt_bld: AlertDialog.Builder = AlertDialog.Builder(comp.activity)
                alt_bld.setTitle("Pick Types")
                alt_bld.setSingleChoiceItems(values, -1, ManualCorrectionDialogClickListener(complan_options_dropdown, codeArrayList, comp, line, ShortCode))
                val alert: AlertDialog = alt_bld.create()
                alert.show()
            }
            return false
        }

        /**
         * Applies an options pick: the label goes into the field, the code into
         * options_ddl_data_selected_al at the row's index, the dialog closes, and the formulas
         * that use the row's short code run again with the new option.
         */
        @JvmStatic
        fun onListItemSelected(
            complan_options_dropdown: AppCompatEditText,
            codeArrayList: ArrayList<CodePair>,
            comp: Complan_KV1_Fragmet,
            line: Int,
            ShortCode: String,
            dialog: DialogInterface,
            item: Int
        ) {
            complan_options_dropdown.setText(codeArrayList[item].key)

            val selectdata = codeArrayList[item].value
            // The stored code is what replaces "[O_code]" placeholders in later formulas and what
            // submit sends as S_OPTION.
            comp.options_ddl_data_selected_al!!.set(line, selectdata)
            dialog.dismiss()

            try {
                comp.check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        /**
         * Static entry points such as this one only forward to instance methods of the given
         * fragment; the view, key and flag arguments they take are not passed on unless the target
         * needs them.
         */
        @JvmStatic
        fun onSecondViewClick(fragmet: Complan_KV1_Fragmet, view: View) {
            fragmet.onSecondViewClick(fragmet)
        }

        /**
         * Forwards to onMonthlyFieldKey with the fragment as both receiver and first argument.
         */
        @JvmStatic
        fun onComponentKey(fragmet: Complan_KV1_Fragmet, text: AppCompatEditText, text1: AppCompatEditText, s: String, view: TextView, i: Int, event: KeyEvent?): Boolean {
            return fragmet.onMonthlyFieldKey(fragmet, text, text1, s, view, i, event)
        }

        /**
         * Dismisses the dialog whichever button index was pressed.
         */
        @JvmStatic
        fun onAlertButtonClick(di: DialogInterface, i: Int) {
            di.dismiss()
        }

        @JvmStatic
        fun onFirstViewClick(fragmet: Complan_KV1_Fragmet, view: View) {
            fragmet.onFirstViewClick(fragmet)
        }

        /**
         * Forwards to onOptionsFieldKey, which always returns false.
         */
        @JvmStatic
        fun onOptionKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
            return onOptionsFieldKey(view, i, keyEvent)
        }

        /**
         * Forwards a focus change to onAnnualFocusChange, which acts only when focus is lost.
         */
        @JvmStatic
        fun onComponentFocusChange(fragmet: Complan_KV1_Fragmet, text: AppCompatEditText, text1: AppCompatEditText, s: String, view: View, z: Boolean) {
            fragmet.onAnnualFocusChange(text, text1, s, view, z)
        }

        @JvmStatic
        fun onSubmitClick(fragmet: Complan_KV1_Fragmet, view: View) {
            fragmet.onSubmitClick(fragmet)
        }

        /**
         * Same effect as onAlertButtonClick, reached through the fragment's onAlertDismiss.
         */
        @JvmStatic
        fun onDialogClick(fragmet: Complan_KV1_Fragmet, di: DialogInterface, i: Int) {
            fragmet.onAlertDismiss(di, i)
        }

        /**
         * Forwards to onOptionsTouch; i is the row index.
         */
        @JvmStatic
        fun onComponentTouch(fragmet: Complan_KV1_Fragmet, i: Int, text: AppCompatEditText, s: String, view: View, event: MotionEvent): Boolean {
            return onOptionsTouch(fragmet, i, text, s, view, event)
        }

        /**
         * This and the four key handlers after it return false unconditionally, so key events on
         * those fields are never consumed and keep their default handling.
         */
        @JvmStatic
        fun onOptionsFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onDropdownFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onMonthlyDropdownFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onMonthlyOptionsFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }

        @JvmStatic
        fun onSpareFieldKey(
            view: View,
            keyCode: Int,
            event: KeyEvent
        ): Boolean {
            return false
        }
    }

    //endregion

    //region Check Dependent Formulas
    private fun check_Dependent_Formulas(shortCode: String) {

        // Rebuilt from scratch on each call. The third observer walks this array by
        // calc_execution_counter, which is reset below before the first batch goes out.
        this.calculate_formula_execution_jsonArray = JSONArray()

        // Every config row is checked, so one change can start batches for several rows, sent in
        // config order.
        for (i in configArrayList!!.indices) {
            val formulaSetter = configArrayList!![i]
            val formulaText = formulaSetter.config!!
            // The match is a plain substring test on the whole pipe-delimited string, so the short
            // code can appear in any field of the row, not only inside a formula.
            if (formulaText.contains(shortCode)) {

                // Positions 0 to 18 are read unconditionally, so each row must keep at least 19
                // fields after trailing empty fields are dropped.
                val arrFormulaText =
                    formulaText.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

                val VC_COMPONENT_ID = arrFormulaText[0]
                val N_BASIC_LEVEL_ID = arrFormulaText[1]
                val C_COMPONENT_ROLE_ID = arrFormulaText[2]
                val DC_MIN_VALUE = arrFormulaText[3]
                val DC_MAX_VALUE = arrFormulaText[4]
                val DC_DEFAULT_VALUE = arrFormulaText[5]
                val VC_MATHEMATICAL_FORMULA = arrFormulaText[6]
                val C_SHOW_IN_SHEET = arrFormulaText[7]
                val VC_COND_FORMULA = arrFormulaText[8]
                val VC_TRUE_COND_VAL = arrFormulaText[9]
                val VC_FALSE_COND_VAL = arrFormulaText[10]
                val VC_CONDITIONAL_RELATION = arrFormulaText[11]
                val VC_CONDITIONAL_VALUE_FORMULA = arrFormulaText[12]
                val C_ALTERNATING_FORMULA = arrFormulaText[13]
                val C_ALTERNATE_COND_FORMULA = arrFormulaText[14]
                val VC_ALTERNATE_COND_TRUE_VAL = arrFormulaText[15]
                val VC_ALTERNATE_COND_FALSE_VAL = arrFormulaText[16]

                val VC_SKIP_VALIDATION_FOR_LEVEL_CODES =
                    arrFormulaText[17]

                val VC_DISPLAY_FORMULA = arrFormulaText[18]

                // the 20th column is optional
                var VC_FORMULA_EXECUTION_OPTIONS_DATASOURCE = ""
                if (arrFormulaText.size >= 20) {
                    VC_FORMULA_EXECUTION_OPTIONS_DATASOURCE = arrFormulaText[19]
                }


                val subInt = JSONArray()
                // Numbers the entries of this row's batch from 1; the results come back with these
                // row numbers.
                var formula_execution_countr = 1

                // Rows whose position 2 is "V" add no entry to the batch.
                if (C_COMPONENT_ROLE_ID != "V") {
                    // Position 6 is sent as an "F" entry whenever it is not empty; the next three
                    // fields are sent only when they contain "(" or "[", so plain constants are
                    // never sent for evaluation.
                    if (VC_MATHEMATICAL_FORMULA != "") {
                        var simpleFormula = JSONObject()
                        simpleFormula.accumulate(
                            "N_ROW_NUM",
                            formula_execution_countr.toString()
                        )
                        simpleFormula.accumulate(
                            "N_COMPONENT_ID",
                            VC_COMPONENT_ID
                        )
                        simpleFormula.accumulate(
                            "C_FORMULA_REF",
                            "F"
                        )
                        simpleFormula.accumulate(
                            "VC_FORMULA",
                            VC_MATHEMATICAL_FORMULA
                        )
                        simpleFormula.accumulate(
                            "VC_FORMULA_RESULT",
                            ""
                        )
                        subInt.put(simpleFormula)
                        formula_execution_countr += 1
                    }

                    // Position 9 goes out as "AE"; a result of "1" or "0" makes the row's amount
                    // fields focusable or not.
                    if (VC_TRUE_COND_VAL != "") {
                        if (VC_TRUE_COND_VAL.contains("(") || VC_TRUE_COND_VAL.contains(
                                "["
                            )
                        ) {
                            var conditionalValueFormula = JSONObject()
                            conditionalValueFormula.accumulate(
                                "N_ROW_NUM",
                                formula_execution_countr.toString()
                            )
                            conditionalValueFormula.accumulate(
                                "N_COMPONENT_ID",
                                VC_COMPONENT_ID
                            )
                            conditionalValueFormula.accumulate(
                                "C_FORMULA_REF",
                                "AE"
                            )
                            conditionalValueFormula.accumulate(
                                "VC_FORMULA",
                                VC_TRUE_COND_VAL
                            )
                            conditionalValueFormula.accumulate(
                                "VC_FORMULA_RESULT",
                                ""
                            )
                            subInt.put(conditionalValueFormula)
                            formula_execution_countr += 1
                        }
                    }

                    // Position 12 goes out as "E"; the result is shown as the row's eligibility
                    // text.
                    if (VC_CONDITIONAL_VALUE_FORMULA != "") {

                        if (VC_CONDITIONAL_VALUE_FORMULA.contains("(") || VC_CONDITIONAL_VALUE_FORMULA.contains(
                                "["
                            )
                        ) {
                            var conditionalRelation = JSONObject()
                            conditionalRelation.accumulate(
                                "N_ROW_NUM",
                                formula_execution_countr.toString()
                            )
                            conditionalRelation.accumulate(
                                "N_COMPONENT_ID",
                                VC_COMPONENT_ID
                            )
                            conditionalRelation.accumulate(
                                "C_FORMULA_REF",
                                "E"
                            )
                            conditionalRelation.accumulate(
                                "VC_FORMULA",
                                VC_CONDITIONAL_VALUE_FORMULA
                            )
                            conditionalRelation.accumulate(
                                "VC_FORMULA_RESULT",
                                ""
                            )
                            subInt.put(conditionalRelation)
                            formula_execution_countr += 1
                        }
                    }
                    // Position 13 goes out as "D"; a result of "1" shows the row and any other
                    // result hides it. The counter is not advanced because this is the last entry
                    // of the batch.
                    if (C_ALTERNATING_FORMULA != "") {
                        if (C_ALTERNATING_FORMULA.contains("(") || C_ALTERNATING_FORMULA.contains("[")) {
                            var defaultVal = JSONObject()
                            defaultVal.accumulate("N_ROW_NUM", formula_execution_countr.toString())
                            defaultVal.accumulate("N_COMPONENT_ID", VC_COMPONENT_ID)
                            defaultVal.accumulate("C_FORMULA_REF", "D")
                            defaultVal.accumulate("VC_FORMULA", C_ALTERNATING_FORMULA)
                            defaultVal.accumulate("VC_FORMULA_RESULT", "")
                            subInt.put(defaultVal)
                        }
                    }


                }
                // Rows that produced no entries are left out, so every batch sent holds at least
                // one formula.
                if (subInt.length() > 0) {
                    this.calculate_formula_execution_jsonArray.put(subInt)
                }
            }

        }

        // The dialog is shown only when there is something to send. Only the first batch is sent
        // here; the third observer sends the rest and dismisses the dialog after the last.
        if (this.calculate_formula_execution_jsonArray.length() > 0) {
            this.pDialog!!.show()
            this.calc_execution_counter = 0
            this.load_Caluculate_Formula_execution(this.calculate_formula_execution_jsonArray)
        }
    }

    //endregion

    //region Check Options  Datasource Formulas
    private fun check_Options_Datasource_Formulas() {

        // Replaced on each call; the second observer walks it by option_datasource_index.
        this.formula_execution_jsonArray_optionsdatasource = JSONArray()

        // Unlike check_Dependent_Formulas, every row is considered, with no short code filter.
        for (i in configArrayList!!.indices) {
            val formulaSetter = configArrayList!![i]
                val formulaText = formulaSetter.config!!
            // Needs at least 19 fields per row after trailing empty fields are dropped, as
            // positions up to 18 are read.
            val arrFormulaText =
                formulaText.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val VC_COMPONENT_ID = arrFormulaText[0]
            val N_BASIC_LEVEL_ID = arrFormulaText[1]
            val C_COMPONENT_ROLE_ID = arrFormulaText[2]
            val DC_MIN_VALUE = arrFormulaText[3]
            val DC_MAX_VALUE = arrFormulaText[4]
            val DC_DEFAULT_VALUE = arrFormulaText[5]
            val VC_MATHEMATICAL_FORMULA = arrFormulaText[6]
            val C_SHOW_IN_SHEET = arrFormulaText[7]
            val VC_COND_FORMULA = arrFormulaText[8]
            val VC_TRUE_COND_VAL = arrFormulaText[9]
            val VC_FALSE_COND_VAL = arrFormulaText[10]
            val VC_CONDITIONAL_RELATION =
                arrFormulaText[11]
            val VC_CONDITIONAL_VALUE_FORMULA = arrFormulaText[12]
            val C_ALTERNATING_FORMULA = arrFormulaText[13]
            val C_ALTERNATE_COND_FORMULA = arrFormulaText[14]
            val VC_ALTERNATE_COND_TRUE_VAL = arrFormulaText[15]
            val VC_ALTERNATE_COND_FALSE_VAL = arrFormulaText[16]

            val VC_SKIP_VALIDATION_FOR_LEVEL_CODES =
                arrFormulaText[17]
            val VC_DISPLAY_FORMULA = arrFormulaText[18]
            // the 20th column is optional
            var VC_FORMULA_EXECUTION_OPTIONS_DATASOURCE = ""
            if (arrFormulaText.size >= 20) {
                VC_FORMULA_EXECUTION_OPTIONS_DATASOURCE = arrFormulaText[19]
            }

            val subInt = JSONArray()
            var formula_execution_countr = 1
            // A row that is not "V" and has a non-empty position 14 gets a one-entry batch marked
            // "F" carrying that formula; the second observer reads the result as "label:code"
            // pairs for the row's options list.
            if (C_COMPONENT_ROLE_ID != "V") {
                if (C_ALTERNATE_COND_FORMULA != "") {
                        var simpleFormula = JSONObject()
                        simpleFormula.accumulate(
                            "N_ROW_NUM",
                            formula_execution_countr.toString()
                        )
                        simpleFormula.accumulate(
                            "N_COMPONENT_ID",
                            VC_COMPONENT_ID
                        )
                        simpleFormula.accumulate(
                            "C_FORMULA_REF",
                            "F"
                        )
                        simpleFormula.accumulate(
                            "VC_FORMULA",
                            C_ALTERNATE_COND_FORMULA
                        )
                        simpleFormula.accumulate(
                            "VC_FORMULA_RESULT",
                            ""
                        )
                        subInt.put(simpleFormula)
                        formula_execution_countr += 1

                    }

            }
            // Rows without an options formula add no batch, so the batch count can be lower than
            // the row count.
            if (subInt.length() > 0) {
                formula_execution_jsonArray_optionsdatasource.put(subInt)
            }
        }

        // Either branch ends in create_dynamic_Layout: directly when there are no batches, or from
        // the second observer after the last batch answers.
        if (formula_execution_jsonArray_optionsdatasource.length() > 0) {
            this.pDialog!!.show()

            this.option_datasource_index = 0
            this.load_Options_Formula_execution(this.formula_execution_jsonArray_optionsdatasource)
        } else {
            // With no options batches the dialog is never shown and the rows are built at once.
            this.create_dynamic_Layout()
        }
    }

    // Builds one row per configured pay element and adds it to the components layout
    @SuppressLint("ClickableViewAccessibility")
    private fun create_dynamic_Layout() {

        // Reset before each build so a payload without employee level config falls back to the
        // annual layout.
        complaN_TYPE = ""

        if (!employeeLevelConfigArrayList!!.isEmpty()) {
            complaN_TYPE = employeeLevelConfigArrayList!![0].type
        }

        // With no host activity no rows are built, but display_Timeline_Status at the end still
        // runs.
        if (activity != null) {

            // Children are appended without clearing complan_components_ll first, so child i
            // matches config entry i only while the layout starts empty.
            for (i in 0 until configArrayList!!.size) {
                val complanConfig = configArrayList!![i]
                // The same pipe string is split here as elsewhere; position 2 is the row's control
                // kind ("V", "T", "DL" or another), position 3 its data type, and positions 13 and
                // 18 drive visibility.
                val configDetails = complanConfig.config
                    .split("\\|".toRegex())
                    .dropLastWhile { it.isEmpty() }
                    .toTypedArray()
                val salCompCode = configDetails[0]
                val ShortCode = configDetails[1]
                val dateType = configDetails[2]
                val datatype = configDetails[3]
                val maxLength = configDetails[4]
                val min = configDetails[5]
                val mandatory = configDetails[6]
                var value = configDetails[7]
                val isNumeric = configDetails[8]
                val listQuery = configDetails[9]
                val crExType = configDetails[10]
                val autoFillFlag = configDetails[11]
                var autoFillQuery = configDetails[12]
                var visibleFlag = configDetails[13]
                val optionsQuery = configDetails[14]
                val optionsCrExType = configDetails[15]
                val optionsAutoFillFlag = configDetails[16]
                val optionsValue = configDetails[17]
                // "Y" keeps the row visible even when the value is "0"
                val zeroValueFlag = configDetails[18]
                var optionType = ""
                if (configDetails.size >= 20) {
                    optionType = configDetails[19]
                }
                // An empty visible flag counts as "1" (visible); the observers apply the same
                // default.
                if (visibleFlag == "") {
                    visibleFlag = "1"
                }
                // A position 12 of exactly two single quotes is treated as no eligibility text.
                if (autoFillQuery == "''") {
                    autoFillQuery = ""
                }
                // Inflated without a parent; the view is attached when it is added to
                // complan_components_ll at the end of the loop.
                val convertView =
                    requireActivity().layoutInflater.inflate(R.layout.row_complan, null)

                // Define LinearLayout Object Variable
                val eligibilityLL = convertView.findViewById<LinearLayout>(R.id.eligibility_ll)
                val monthlyAmountLL = convertView.findViewById<LinearLayout>(R.id.monthlyamount_ll)
                val optionsLL = convertView.findViewById<LinearLayout>(R.id.options_ll)
                val payElementLL = convertView.findViewById<LinearLayout>(R.id.payelement_ll)
                val payelementflgLL = convertView.findViewById<LinearLayout>(R.id.payelementflag_ll)
                val annualAmountLL = convertView.findViewById<LinearLayout>(R.id.annualamount_ll)
                val monthColumnsLL = convertView.findViewById<LinearLayout>(R.id.monthcolumns_ll)

                // Define TextView Object Variable
                val payelementTV = convertView.findViewById<TextView>(R.id.payelement_tv)
                val eligibilityTV = convertView.findViewById<TextView>(R.id.eligibilityText)
                val annualamountTV = convertView.findViewById<TextView>(R.id.annualamount_tv)
                val monthlyamountTV = convertView.findViewById<TextView>(R.id.monthlyamount_tv)
                val eligibilitytextTV = convertView.findViewById<TextView>(R.id.eligibilitytext_tv)
                val optionsTV = convertView.findViewById<TextView>(R.id.options_tv)
                val payelementFlagTV = convertView.findViewById<TextView>(R.id.payelement_tv)

                // Define EditText Object Variable
                val annualamountET = convertView.findViewById<AppCompatEditText>(R.id.annualInput)
                val monthlyamountET = convertView.findViewById<AppCompatEditText>(R.id.monthlyInput)
                val complan_options_dropdown = convertView.findViewById<AppCompatEditText>(R.id.optionsInput)

                // Define "Months" TextView Object Variable
                val Apr_TV = convertView.findViewById<TextView>(R.id.Apr_TV)
                val May_TV = convertView.findViewById<TextView>(R.id.May_TV)
                val Jun_TV = convertView.findViewById<TextView>(R.id.Jun_TV)
                val Jul_TV = convertView.findViewById<TextView>(R.id.Jul_TV)
                val Aug_TV = convertView.findViewById<TextView>(R.id.Aug_TV)
                val Sep_TV = convertView.findViewById<TextView>(R.id.Sep_TV)
                val Oct_TV = convertView.findViewById<TextView>(R.id.Oct_TV)
                val Nov_TV = convertView.findViewById<TextView>(R.id.Nov_TV)
                val Dec_TV = convertView.findViewById<TextView>(R.id.Dec_TV)
                val Jan_TV = convertView.findViewById<TextView>(R.id.Jan_TV)
                val Feb_TV = convertView.findViewById<TextView>(R.id.Feb_TV)
                val Mar_TV = convertView.findViewById<TextView>(R.id.Mar_TV)
                val Total_TV = convertView.findViewById<TextView>(R.id.Total_TV)

                // Define "Month Values" TextView Object Variable
                val apr_value_TV = convertView.findViewById<TextView>(R.id.apr_value_TV)
                val may_value_TV = convertView.findViewById<TextView>(R.id.may_value_TV)
                val jun_value_TV = convertView.findViewById<TextView>(R.id.jun_value_TV)
                val jul_value_TV = convertView.findViewById<TextView>(R.id.jul_value_TV)
                val aug_value_TV = convertView.findViewById<TextView>(R.id.aug_value_TV)
                val sep_value_TV = convertView.findViewById<TextView>(R.id.sep_value_TV)
                val oct_value_TV = convertView.findViewById<TextView>(R.id.oct_value_TV)
                val nov_value_TV = convertView.findViewById<TextView>(R.id.nov_value_TV)
                val dec_value_TV = convertView.findViewById<TextView>(R.id.dec_value_TV)
                val jan_value_TV = convertView.findViewById<TextView>(R.id.jan_value_TV)
                val feb_value_TV = convertView.findViewById<TextView>(R.id.feb_value_TV)
                val mar_value_TV = convertView.findViewById<TextView>(R.id.mar_value_TV)
                val total_value_TV = convertView.findViewById<TextView>(R.id.total_value_TV)

                // Get Header Configuration from HashMap
                val payelement_header_Config = header_configurationHashMap["payElement"]
                val eligibility_header_Config = header_configurationHashMap["eligibility"]
                val options_header_Config = header_configurationHashMap["options"]
                val annual_header_Config = header_configurationHashMap["annual"]
                val monthly_header_Config = header_configurationHashMap["monthly"]

                // Header Row - Pay Element Flag
                if (payelement_header_Config != null) {
                    if (payelement_header_Config.visible == "Y") {
                        payelementflgLL.visibility = View.VISIBLE
                        // displayText is read as HTML, so tags in it are rendered rather than
                        // shown as text.
                        val salComp = complanConfig.displayText

                        payelementFlagTV.text =
                            Html.fromHtml(salComp)

                        // Show Formula Icon If Condition is True
                        val formulaIcon = convertView.findViewById<AppCompatImageView>(R.id.formula_iv)
                        payelementFlagTV.visibility = View.VISIBLE
                        formulaIcon.visibility = View.GONE
                        // Only the first dispayInformation entry whose first value equals
                        // displayText counts: it shows the formula icon, replaces the label with
                        // its third value and makes a tap on the icon show its second value.
                        for (j in dispayInformationArrayList!!.indices) {
                            val kx = dispayInformationArrayList!![j].first
                            val vx = dispayInformationArrayList!![j].second
                            if (kx == salComp) {
                                formulaIcon.visibility = View.VISIBLE
                                payelementFlagTV.visibility = View.VISIBLE
                                val displaytxt = dispayInformationArrayList!![j].third
                                payelementFlagTV.text = displaytxt
                                // The message is captured here so the click handler shows this
                                // entry's text later.
                                val finalVx = vx
                                formulaIcon.setOnClickListener { view ->
                                    onInfoClick(
                                        finalVx,
                                        view
                                    )
                                }
                                break
                            }
                        }
                    } else {
                        payelementflgLL.visibility = View.GONE
                    }
                }

                // Header Row - Eligibility
                if (eligibility_header_Config != null) {
                    if (eligibility_header_Config.visible == "Y") {
                        eligibilityLL.visibility = View.VISIBLE
                        eligibilitytextTV.text = eligibility_header_Config.label
                    } else {
                        eligibilityLL.visibility = View.GONE
                    }
                }

                // Header Row - Options
                if (options_header_Config != null) {
                    val flag = options_header_Config.visible
                    val text = options_header_Config.label
                    if (flag == "Y") {
                        optionsLL.visibility = View.VISIBLE
                        optionsTV.text = text
                    } else {
                        optionsLL.visibility = View.GONE
                    }
                }

                // Header Row - Annual
                if (annual_header_Config != null) {
                    val flag = annual_header_Config.visible
                    val text = annual_header_Config.label
                    if (flag == "Y") {
                        annualAmountLL.visibility = View.VISIBLE

                        // Get Current & Next Month for HeadingText
                        if (complaN_TYPE == "M") {
                            // currentMonth and endMonth are reset, so a payload without update
                            // settings leaves both at -1 and noOfMonth gives 1.
                            val monthName: String
                            var nextMonthName: String
                            currentMonth = -1
                            endMonth = -1
                            if (updateSettingsArrayList!!.size > 0) {
                                monthName = updateSettingsArrayList!![0].fromMonth
                                nextMonthName = updateSettingsArrayList!![0].toMonth
                                // Example: fromMonth "Jun" and toMonth "Nov" give currentMonth 8
                                // and endMonth 13, so noOfMonth is 6 and the heading reads "Amount
                                // (Jun - Nov)".
                                if (monthName != "") currentMonth = monthHT!![monthName]!!
                                if (nextMonthName != "") endMonth = monthHT!![nextMonthName]!!
                            } else {
                                monthName = ""
                                nextMonthName = ""
                            }
                            // A range that runs backwards, or a missing toMonth that leaves
                            // endMonth at -1, is cut off at Mar (17); from "Jan" (15) this gives
                            // three months.
                            if (endMonth < currentMonth) {
                                endMonth = 17
                                nextMonthName = "Mar"
                            }
                            annualamountTV.text =
                                "Amount (" + monthName + " - " + nextMonthName + ")"
                        } else {
                            annualamountTV.text = text
                        }
                    } else annualAmountLL.visibility =
                        View.GONE
                }

                // Header Row - Monthly
                if (monthly_header_Config != null) {
                    val flag = monthly_header_Config.visible
                    var text = monthly_header_Config.label
                    if (flag == "Y") {
                        monthlyAmountLL.visibility = View.VISIBLE
                        // Monthly plans always label this column per month, whatever the header
                        // config says.
                        if (complaN_TYPE == "M") {
                            text = "Amount (Per Month)"
                        }
                        monthlyamountTV.text = text
                    } else monthlyAmountLL.visibility =
                        View.GONE
                }

                // Header Row - Months
                if (complaN_TYPE == "M") {
                    // The twelve month cells and total show only for monthly plans.
                    monthColumnsLL.visibility = View.VISIBLE
                } else {
                    monthColumnsLL.visibility = View.GONE
                }

                // Assign Month Values From Config
                apr_value_TV.text = configArrayList!![i].apr
                may_value_TV.text = configArrayList!![i].may
                jun_value_TV.text = configArrayList!![i].jun
                jul_value_TV.text = configArrayList!![i].jul
                aug_value_TV.text = configArrayList!![i].aug
                sep_value_TV.text = configArrayList!![i].sep
                oct_value_TV.text = configArrayList!![i].oct
                nov_value_TV.text = configArrayList!![i].nov
                dec_value_TV.text = configArrayList!![i].dec
                jan_value_TV.text = configArrayList!![i].jan
                feb_value_TV.text = configArrayList!![i].feb
                mar_value_TV.text = configArrayList!![i].mar
                total_value_TV.text = configArrayList!![i].total

                // Handling Visibility
                if (dateType == "V") {
                    // "V" rows are still added to the layout, only hidden, so child indexes keep
                    // matching config indexes.
                    convertView.visibility = View.GONE
                } else {

                    // Set Eligibility
                    monthlyamountET.setText(optionsValue)
                    // Eligibility text comes from position 12, rendered as HTML, and its section
                    // is hidden when that field is empty.
                    eligibilityTV.text = Html.fromHtml(autoFillQuery)
                    if (autoFillQuery == "") eligibilityLL.visibility =
                        View.GONE else eligibilityLL.visibility = View.VISIBLE

                    // Handling Options TextBox + Dropdown
                    if (optionType == "T") {
                        // Options type "T" always shows the options section; an empty type or
                        // empty position 14 hides it, and other cases keep the header's setting.
                        optionsLL.visibility = View.VISIBLE
                    } else if (optionType == "" || optionsQuery == "") {
                        optionsLL.visibility = View.GONE
                    }


                    // Handle TextBox - Start
                    if (dateType == "T") {

                        // Setting Value - Start
                        if (complaN_TYPE == "M") {
                            // In monthly plans the stored value is per month. Example: "5000" over
                            // six months puts "5000" in the monthly field and "30000" in the
                            // annual field. A non-empty value must parse as a whole number.
                            monthlyamountET.setText(value) //  Per Month

                            val noOfMonth = noOfMonth()
                            if (value != "") annualamountET.setText(
                                (value.toLong() * noOfMonth).toString()
                            )

                        } else {
                            // In annual plans the stored value is annual. A numeric "60000" puts
                            // "5000" in the monthly field; other types copy the value unchanged.
                            annualamountET.setText(value) // Annual Amount
                            if (datatype == "N") {
                                // Per Month
                                if (value != "") monthlyamountET.setText(
                                    Math.round(
                                        (value.toLong() / 12f).toDouble()
                                    ).toString()
                                )
                            } else {
                                monthlyamountET.setText(value) // Per Month
                            }
                        }

                        // Handle TextView - Start - Hidden
                        if (visibleFlag == "1") {
                            // The row shows only when its visible flag is "1" and either its value
                            // is not "0" or position 18 is "Y".
                            convertView.visibility = View.VISIBLE
                            if (value != "0" || zeroValueFlag == "Y") {
                                convertView.visibility = View.VISIBLE
                            } else {
                                convertView.visibility = View.GONE
                            }
                        } else {
                            convertView.visibility = View.GONE
                        }

                        // Handle EditText - Start

                        //If Edit Field set editable
                        if (listQuery == "1") {
                            // Fields become editable only when position 9 is "1" and the first
                            // update setting is "Y". With position 9 "1" but no update settings,
                            // neither field is changed.
                            if (updateSettingsArrayList!!.size > 0) {
                                // for amount textbox
                                if (updateSettingsArrayList!![0].editable == "Y") {
                                    annualamountET.isFocusable = true
                                    annualamountET.isCursorVisible = true
                                    // In monthly plans both fields accept input; in annual plans
                                    // only the annual field does and the monthly field goes
                                    // through configureTintedEditText instead.
                                    if (complaN_TYPE == "M") {
                                        monthlyamountET.isFocusable = true
                                        monthlyamountET.isCursorVisible = true
                                    } else {
                                        // for monthly amount textbox
                                        UiHelper.configureTintedEditText(
                                            monthlyamountET,
                                            false,
                                            false,
                                            0
                                        )
                                    }
                                    // Position 4 must be a whole number string; it caps the annual
                                    // field's length.
                                    annualamountET.filters =
                                        arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
                                    val defaultText = ShortCode
                                    // Each listener gets the edited field first, its partner field
                                    // second and the row's short code, the same values that
                                    // onAnnualEditorAction and onMonthlyValueEditorAction take.
                                    annualamountET.setOnEditorActionListener(ComplanEditorActionListener(this,annualamountET,monthlyamountET,defaultText,0))
                                    monthlyamountET.setOnEditorActionListener(ComplanEditorActionListener(this,monthlyamountET,annualamountET,defaultText,1))
                                    annualamountET.onFocusChangeListener = ComplanFocusChangeListener(this,annualamountET,monthlyamountET,defaultText,0)
                                    monthlyamountET.onFocusChangeListener = ComplanFocusChangeListener(this,monthlyamountET,annualamountET,defaultText,1)
                                    annualamountET.setOnKeyListener(ComplanKeyListener(3))
                                    monthlyamountET.setOnKeyListener(ComplanKeyListener(4))
                                } else {
                                    // for amount textbox
                                    UiHelper.configureTintedEditText(
                                        annualamountET,
                                        false,
                                        false,
                                        0
                                    )

                                    // for monthly amount textbox
                                    UiHelper.configureTintedEditText(
                                        monthlyamountET,
                                        false,
                                        false,
                                        0
                                    )
                                }
                            }
                        } else {
                            // for amount textbox
                            UiHelper.configureTintedEditText(
                                annualamountET,
                                false,
                                false,
                                0
                            )

                            // for monthly amount textbox
                            UiHelper.configureTintedEditText(
                                monthlyamountET,
                                false,
                                false,
                                0
                            )
                        }

                        // Handling NumericFlag
                        when (datatype) {
                            "N" -> {
                                // The data type sets the keyboard: "N" numeric, "S" text, "V"
                                // none; any other type keeps the layout's input type.
                                annualamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                monthlyamountET.inputType = InputType.TYPE_CLASS_NUMBER
                            }

                            "S" -> {
                                annualamountET.inputType = InputType.TYPE_CLASS_TEXT
                                monthlyamountET.inputType = InputType.TYPE_CLASS_TEXT
                            }

                            "V" -> {
                                annualamountET.inputType = InputType.TYPE_NULL
                                monthlyamountET.inputType = InputType.TYPE_NULL
                            }
                        }
                    } else if (dateType == "DL") {
                        // Handle DropDownList - Start

                        val selectedVALUE = ddl_data_selected_al!![i]
                        // The row's stored code is looked up among its pairs; the matching pair
                        // fills both fields, and when no pair matches both keep their earlier
                        // text.
                        val innerList = ddl_data_al!![i]
                        for (k in innerList.indices) {
                            if (selectedVALUE == innerList[k].value) {
                                // Add Data in Annual CTC EditText
                                annualamountET.setText(innerList[k].key)

                                // Add Data in Month CTC EditText
                                if (datatype == "N") {
                                    // Numeric rows show the code divided by 12 and rounded in the
                                    // monthly field, as onListFieldTouch does.
                                    val temp = innerList[k].value!!

                                    monthlyamountET.setText(
                                        Math.round(
                                            (temp.toLong() / 12f).toDouble()
                                        ).toString()
                                    ) // Per Month
                                } else {
                                    monthlyamountET.setText(innerList[k].key) // Per Month
                                }
                                // Visibility is set only inside a match, so a row whose code
                                // matches no pair keeps the inflated visibility.
                                if (visibleFlag == "1") {
                                    convertView.visibility = View.VISIBLE
                                    if (selectedVALUE != "0" || zeroValueFlag == "Y") {
                                        convertView.visibility = View.VISIBLE
                                    } else {
                                        convertView.visibility = View.GONE
                                    }
                                } else {
                                    convertView.visibility = View.GONE
                                }
                            }
                        }

                        // Handle EditText - Start
                        if (updateSettingsArrayList!!.size > 0) {
                            // for amount textbox
                            val editable_Flag = updateSettingsArrayList!![0].editable
                            // Drop-down fields never take keyboard input, whether or not the plan
                            // is editable.
                            annualamountET.isFocusable = false
                            annualamountET.inputType = InputType.TYPE_NULL // for dropdown list
                            monthlyamountET.isFocusable = false
                            monthlyamountET.inputType = InputType.TYPE_NULL
                            // When editable, the arrow icon marks the field and the touch listener
                            // receives the row index and list needed to open the picker.
                            if (editable_Flag == "Y") {
                                annualamountET.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_expand_arrow,
                                    0
                                )
                                annualamountET.setOnTouchListener(
                                    ApproverTouchListener(
                                        this,
                                        i,
                                        annualamountET,
                                        datatype,
                                        innerList,
                                        monthlyamountET,
                                        ShortCode
                                    )
                                )
                            } else {
                                // for amount textbox
                                UiHelper.configureTintedEditText(
                                    annualamountET,
                                    false,
                                    false,
                                    0
                                )

                                // for monthly amount textbox
                                UiHelper.configureTintedEditText(
                                    monthlyamountET,
                                    false,
                                    false,
                                    0
                                )
                            }
                        }

                    } else {
                        // Showing All Pay Elements In One Row
                        if (payelement_header_Config != null) {
                            // Control kinds other than "V", "T" and "DL" act as a heading row:
                            // only the pay element label shows, on a background from the theme's
                            // primary colour, and all amount, eligibility, options and month
                            // sections are hidden.
                            val flag = payelement_header_Config.visible
                            if (flag == "Y") payelementFlagTV.visibility =
                                View.VISIBLE else payelementFlagTV.visibility = View.GONE
                            val colorPrimary =
                                ThemeUtils.resolveAttr(
                                    activity,
                                    R.attr.colorPrimary
                                )
                            payElementLL.background =
                                ResourcesCompat.getDrawable(
                                    resources,
                                    colorPrimary,
                                    null
                                )
                            payelementflgLL.background = null

                            // Handle TextView - Start - Hidden
                            annualAmountLL.visibility = View.GONE
                            // Kind "S" with a non-empty position 6 brings the amount fields back,
                            // and for monthly plans the month cells too.
                            monthlyAmountLL.visibility = View.GONE
                            eligibilityLL.visibility = View.GONE
                            optionsLL.visibility = View.GONE
                            monthColumnsLL.visibility = View.GONE

                            // If Check Box also
                            if (dateType == "S" && mandatory != "") {

                                // Handle TextView - Start - Hidden
                                annualAmountLL.visibility = View.VISIBLE
                                monthlyAmountLL.visibility = View.VISIBLE
                                if (complaN_TYPE == "M") {
                                    monthColumnsLL.visibility = View.VISIBLE
                                }
                                // Editing rules mirror the "T" branch: position 9 "1" plus an
                                // editable first update setting.
                                if (listQuery == "1") {
                                    if (updateSettingsArrayList!!.size > 0) {
                                        if (updateSettingsArrayList!![0].editable == "Y") {
                                            annualamountET.isFocusable = true
                                            annualamountET.isCursorVisible = true
                                            if (complaN_TYPE == "M") {
                                                monthlyamountET.isFocusable = true
                                                monthlyamountET.isCursorVisible = true
                                            } else {
                                                // for monthly amount textbox
                                                UiHelper.configureTintedEditText(
                                                    monthlyamountET,
                                                    false,
                                                    false,
                                                    0
                                                )
                                            }

                                            // for amount textbox
                                            annualamountET.filters =
                                                arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))

                                            val defaultText = ShortCode

                                            // No focus listeners are attached on this path, unlike
                                            // the "T" branch.
                                            annualamountET.setOnEditorActionListener(ComplanEditorActionListener(this,annualamountET,monthlyamountET,defaultText,2))
                                            monthlyamountET.setOnEditorActionListener(ComplanEditorActionListener(this,monthlyamountET,annualamountET,defaultText,3))

                                            annualamountET.setOnKeyListener(ComplanKeyListener(0))
                                            monthlyamountET.setOnKeyListener(ComplanKeyListener(1))
                                        } else {
                                            // for amount textbox
                                            UiHelper.configureTintedEditText(
                                                annualamountET,
                                                false,
                                                false,
                                                0
                                            )

                                            // for monthly amount textbox
                                            UiHelper.configureTintedEditText(
                                                monthlyamountET,
                                                false,
                                                false,
                                                0
                                            )
                                        }
                                    }
                                } else {
                                    // for amount textbox
                                    UiHelper.configureTintedEditText(
                                        annualamountET,
                                        false,
                                        false,
                                        0
                                    )

                                    // for monthly amount textbox
                                    UiHelper.configureTintedEditText(
                                        monthlyamountET,
                                        false,
                                        false,
                                        0
                                    )
                                }
                                // Handling NumericFlag
                                when (datatype) {
                                    "N" -> {
                                        annualamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                        monthlyamountET.inputType = InputType.TYPE_CLASS_NUMBER
                                    }

                                    "S" -> {
                                        annualamountET.inputType = InputType.TYPE_CLASS_TEXT
                                        monthlyamountET.inputType = InputType.TYPE_CLASS_TEXT
                                    }

                                    "V" -> {
                                        annualamountET.inputType = InputType.TYPE_NULL
                                        monthlyamountET.inputType = InputType.TYPE_NULL
                                    }
                                }
                            }
                        }

                        // Heading rows follow the visible flag only, with no zero-value check.
                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    }


                    // Options Handle TextBox - Start + Dropdown
                    if (optionType == "DL" && optionsQuery != "") {

                        // Options text is the label whose code equals the stored option; the list
                        // is empty unless the options pass filled it.
                        val optionValue = options_ddl_data_selected_al!![i]
                        val innerList = options_ddl_data_al!![i]
                        for (k in innerList.indices) {
                            if (optionValue == innerList[k].value) {
                                complan_options_dropdown.setText(innerList[k].key)
                            }
                        }
                        // The picker is attached whenever update settings exist; the editable flag
                        // does not gate it.
                        if (updateSettingsArrayList!!.size > 0) {
                            val editableFlag = updateSettingsArrayList!![0].editable
                            complan_options_dropdown.isFocusable = false
                            complan_options_dropdown.inputType = InputType.TYPE_NULL // for dropdown list only
                            complan_options_dropdown.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                0,
                                0,
                                R.drawable.ic_expand_arrow,
                                0
                            )
                            // Gets the row index so onOptionsTouch can find the row's options list
                            // and stored option.
                            complan_options_dropdown.setOnTouchListener(
                                ManualCorrectionTouchListener3(
                                    this,
                                    i,
                                    complan_options_dropdown,
                                    ShortCode
                                )
                            )
                        }

                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    } else if (optionType == "T") {
                        complan_options_dropdown.hint = ""
                        // A text option starts with position 15 and no hint.
                        complan_options_dropdown.setText(optionsCrExType)
                        if (updateSettingsArrayList!!.size > 0) {
                            complan_options_dropdown.isFocusable = true
                            complan_options_dropdown.isFocusable = true
                            complan_options_dropdown.isCursorVisible = true
                            // The same position 4 length cap as the amount field applies.
                            complan_options_dropdown.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength.toInt()))
                            // GO, NEXT or DONE on the keyboard re-runs the formulas that use this
                            // row's short code.
                            complan_options_dropdown.setOnEditorActionListener { view, actionId, event ->
                                onDropdownEditorAction(
                                    complan_options_dropdown,
                                    ShortCode,
                                    view,
                                    actionId,
                                    event
                                )
                            }
                            complan_options_dropdown.setOnKeyListener(ComplanKeyListener(2))
                        }

                        // Handling NumericFlag
                        when (datatype) {
                            "N" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_CLASS_NUMBER
                            }

                            "S" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_CLASS_TEXT
                            }

                            "V" -> {
                                complan_options_dropdown.inputType = InputType.TYPE_NULL
                            }
                        }
                        if (visibleFlag == "1") {
                            convertView.visibility = View.VISIBLE
                        } else {
                            convertView.visibility = View.GONE
                        }
                    }
                }

                // Appended last so the row's index equals i.
                complan_components_ll.addView(convertView)
            }

            // Validate the display formulas once the rows are built
            if (configArrayList!!.size > 0) {
                // The display pass starts at row 0 after all rows exist, because formula
                // substitution reads values from the row views. The pass and the full pass that
                // follows it keep the dialog open until the last row.
                try {
                    pDialog!!.show()
                    display_formula_execution_countr = 0
                    load_Display_Formula_Validation()
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        }

        // Runs even when no rows were built.
        display_Timeline_Status()
    }

    private fun loadComplanData() {
        // Starts the plan load; parsing of the plan payload happens in the firstLiveData observer.
        viewModel.loadComplanData()
    }

    private fun load_Caluculate_Formula_execution(formula_execution_jsonArray: JSONArray) {
        // Sends only the batch at calc_execution_counter; the third observer advances the counter
        // and calls back here for the next one.
        val jsonArray = formula_execution_jsonArray.getJSONArray(calc_execution_counter)
        // Values are put into the placeholders at send time, so each batch sees the results
        // applied from earlier batches.
        val replace_Formulas = replase_shortcode_In_Formula(jsonArray!!)
        viewModel.loadFormulaCalculation(replace_Formulas, pDialog)
    }

    private fun load_Options_Formula_execution(formula_execution_jsonArray: JSONArray) {
        // This batch goes out as built, without replase_shortcode_In_Formula; it runs before
        // create_dynamic_Layout, when no row views exist to read values from.
        val jsonArray = formula_execution_jsonArray.getJSONArray(option_datasource_index)
        viewModel.loadOptionsFormulaCalculation(jsonArray!!, pDialog)
    }

    private fun load_Display_Formula_Validation() {
        // Indexes configArrayList directly, so it must only be called with a row in range;
        // create_dynamic_Layout calls it only when the list is not empty.
        val config_items = configArrayList!![display_formula_execution_countr]
        // The same 19 required fields apply; position 2 is the control kind and position 13 the
        // display formula.
        val complanconfigitems = config_items.config.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()

        val N_COMPONENT_ID = complanconfigitems[0]
        val N_ORD_NUM = complanconfigitems[1]
        val C_FORMULA_TYPE = complanconfigitems[2]
        val VC_FORMULA_REF = complanconfigitems[3]
        val VC_COMPONENT_SHRT_CODE = complanconfigitems[4]
        val VC_COMPONENT_NAME = complanconfigitems[5]
        val VC_FORMULA = complanconfigitems[6]
        val N_FORMULA_EXECUTION_ORDER = complanconfigitems[7]
        val C_COMPONENT_REF = complanconfigitems[8]
        val VC_COMPONENT_FORMULA = complanconfigitems[9]
        val N_DECIMAL_POSITION = complanconfigitems[10]
        val VC_DATA_TYPE = complanconfigitems[11]
        val VC_DDL_FORMULA = complanconfigitems[12]
        val VC_DISPLAY_FORMULA = complanconfigitems[13]
        val C_DDL_TYPE = complanconfigitems[14]
        val N_DDL_DATASOURCE_ID = complanconfigitems[15]
        val N_PARENT_COMP_ID = complanconfigitems[16]
        val N_DEPENDENT_COMP_ID = complanconfigitems[17]
        val N_FORMULA_KIND = complanconfigitems[18]
        var VC_DATA_SOURCE = ""

        if(complanconfigitems.size >= 20)
            VC_DATA_SOURCE = complanconfigitems[19]

        // "V" rows are skipped by calling this method again for the next row, so a run of skipped
        // rows is handled by recursion without a request.
        if (C_FORMULA_TYPE == "V") {
            display_formula_execution_countr += 1
            if (configArrayList!!.size > display_formula_execution_countr)
                load_Display_Formula_Validation()
            else {
                // Dismissing and showing again keeps the dialog up while the full pass starts from
                // row 0.
                pDialog!!.dismiss()
                pDialog!!.show()
                formula_execution_countr = 0
                load_Formula_Validation()
            }
        } else {
            // A single "D" entry is built only when position 13 contains "(" or "["; otherwise the
            // row is skipped like a "V" row.
            val formula_execution_jsonArray = JSONArray()
            var jsonObject: JSONObject?

            if (VC_DISPLAY_FORMULA != "" && (VC_DISPLAY_FORMULA.contains("(") || VC_DISPLAY_FORMULA.contains(
                    "["
                ))
            ) {
                jsonObject = JSONObject()
                jsonObject.accumulate("N_ROW_NUM", Integer.toString(1))
                jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                jsonObject.accumulate("C_FORMULA_REF", "D")
                jsonObject.accumulate("VC_FORMULA", VC_DISPLAY_FORMULA)
                jsonObject.accumulate("VC_FORMULA_RESULT", "")
                formula_execution_jsonArray.put(jsonObject)
            }

            // When a request is sent this method returns; the fifth observer moves on to the next
            // row.
            if (formula_execution_jsonArray.length() > 0)
                make_Display_Formula_caluculation(formula_execution_jsonArray)
            else {
                display_formula_execution_countr += 1
                if (configArrayList!!.size > display_formula_execution_countr)
                    load_Display_Formula_Validation()
                else {

                    pDialog!!.dismiss()
                    pDialog!!.show()

                    formula_execution_countr =0
                    load_Formula_Validation()
                }
            }
        }
    }

    private fun load_Formula_Validation() {
        // Walks rows like load_Display_Formula_Validation, starting from formula_execution_countr;
        // the fourth observer advances it after each answer.
        val config_items = configArrayList!![formula_execution_countr]
        val complanconfigitems = config_items.config.split("\\|".toRegex())
                .dropLastWhile { it.isEmpty() }.toTypedArray()

        val N_COMPONENT_ID = complanconfigitems[0]
        val N_ORD_NUM = complanconfigitems[1]
        val C_FORMULA_TYPE = complanconfigitems[2]
        val VC_FORMULA_REF = complanconfigitems[3]
        val VC_COMPONENT_SHRT_CODE = complanconfigitems[4]
        val VC_COMPONENT_NAME = complanconfigitems[5]
        val VC_FORMULA = complanconfigitems[6]
        val N_FORMULA_EXECUTION_ORDER = complanconfigitems[7]
        val C_COMPONENT_REF = complanconfigitems[8]
        val VC_COMPONENT_FORMULA = complanconfigitems[9]
        val N_DECIMAL_POSITION = complanconfigitems[10]
        val VC_DATA_TYPE = complanconfigitems[11]
        val VC_DDL_FORMULA = complanconfigitems[12]
        val VC_DISPLAY_FORMULA = complanconfigitems[13]
        val C_DDL_TYPE = complanconfigitems[14]
        val N_DDL_DATASOURCE_ID = complanconfigitems[15]
        val N_PARENT_COMP_ID = complanconfigitems[16]
        val N_DEPENDENT_COMP_ID = complanconfigitems[17]
        val N_FORMULA_KIND = complanconfigitems[18]
        var VC_DATA_SOURCE = ""

        if(complanconfigitems.size >= 20)
            VC_DATA_SOURCE = complanconfigitems[19]

        // "V" rows are skipped by recursion; reaching the end dismisses the dialog and finishes
        // the chain.
        if (C_FORMULA_TYPE == "V") {

            formula_execution_countr += 1
            if (configArrayList!!.size > formula_execution_countr)
                load_Formula_Validation()
            else
                pDialog!!.dismiss()
        } else {
            val formula_execution_jsonArray = JSONArray()
            // Entries are numbered from 1 in the order F, AE, E, D. Example: position 6 "[A]*2",
            // position 9 empty and position 12 "IF([B]>0,...)" give entry 1 "F" and entry 2 "E".
            var count_index = 1
            var jsonObject: JSONObject?

            if (VC_FORMULA != "") {
                // Position 6 is sent whenever it is not empty; positions 9, 12 and 13 only when
                // they contain "(" or "[".
                jsonObject = JSONObject()
                jsonObject.accumulate("N_ROW_NUM", Integer.toString(count_index))
                jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                jsonObject.accumulate("C_FORMULA_REF", "F")
                jsonObject.accumulate("VC_FORMULA", VC_FORMULA)
                jsonObject.accumulate("VC_FORMULA_RESULT", "")
                formula_execution_jsonArray.put(jsonObject)
                ++count_index
            }

            // Position 9 result "1" or "0" switches the row's fields between focusable and not.
            if (VC_COMPONENT_FORMULA != "") {
                if (VC_COMPONENT_FORMULA.contains("(") || VC_COMPONENT_FORMULA.contains("[")) {
                    jsonObject = JSONObject()
                    jsonObject.accumulate("N_ROW_NUM", Integer.toString(count_index))
                    jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                    jsonObject.accumulate("C_FORMULA_REF", "AE")
                    jsonObject.accumulate("VC_FORMULA", VC_COMPONENT_FORMULA)
                    jsonObject.accumulate("VC_FORMULA_RESULT", "")
                    formula_execution_jsonArray.put(jsonObject)
                    ++count_index
                }
            }

            // Position 12 result becomes the row's eligibility text.
            if (VC_DDL_FORMULA != "") {
                if (VC_DDL_FORMULA.contains("(") || VC_DDL_FORMULA.contains("[")) {
                    jsonObject = JSONObject()
                    jsonObject.accumulate("N_ROW_NUM", Integer.toString(count_index))
                    jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                    jsonObject.accumulate("C_FORMULA_REF", "E")
                    jsonObject.accumulate("VC_FORMULA", VC_DDL_FORMULA)
                    jsonObject.accumulate("VC_FORMULA_RESULT", "")
                    formula_execution_jsonArray.put(jsonObject)
                    ++count_index
                }
            }

            // Position 13 result "1" shows the row; anything else hides it.
            if (VC_DISPLAY_FORMULA != "") {
                if (VC_DISPLAY_FORMULA.contains("(") || VC_DISPLAY_FORMULA.contains("[")) {
                    jsonObject = JSONObject()
                    jsonObject.accumulate("N_ROW_NUM", Integer.toString(count_index))
                    jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                    jsonObject.accumulate("C_FORMULA_REF", "D")
                    jsonObject.accumulate("VC_FORMULA", VC_DISPLAY_FORMULA)
                    jsonObject.accumulate("VC_FORMULA_RESULT", "")
                    formula_execution_jsonArray.put(jsonObject)
                }
            }

            if (formula_execution_jsonArray.length() >= 0) {
                make_Formula_caluculation(formula_execution_jsonArray)
            } else {
                formula_execution_countr += 1
                if (configArrayList!!.size > formula_execution_countr) {
                    load_Formula_Validation()
                } else {
                    pDialog!!.dismiss()
                }

            }
        }
    }

    // Shows the complan period and last update, and whether the plan may still be submitted
    private fun display_Timeline_Status() {
        // Only the first settings entry is shown; with none, the two labels keep their layout
        // text.
        if (settingsArrayList!!.size > 0) {
            time_period_tv!!.text = settingsArrayList!![0].timePeriod
            last_update_tv!!.text = settingsArrayList!![0].lastUpdated
        }
        // With no update settings the submit button keeps its layout visibility and no message is
        // shown.
        if (updateSettingsArrayList!!.size > 0) {
            if (updateSettingsArrayList!![0].editable == "Y") {
                submit_complan_btn!!.visibility = View.VISIBLE
            } else {
                submit_complan_btn!!.visibility = View.GONE
                // A non-editable plan hides submit and, when the first employee level config
                // carries a non-empty message, shows it in an alert.
                if (employeeLevelConfigArrayList!!.size > 0) {
                    val alertMessage = employeeLevelConfigArrayList!![0].message
                    if (alertMessage != "") {
                        showMesssageAlert(alertMessage!!)
                    }
                }
            }
        }
    }

    private fun make_Display_Formula_caluculation(flexiBasketFormula_temp: JSONArray) {

        // Placeholders are replaced with the current row values before sending.
        val update_formula_array: JSONArray = replase_shortcode_In_Formula(flexiBasketFormula_temp)
        val length = update_formula_array.length()

        val viewModel = this.viewModel
        // The view model receives pDialog before the request is posted.
        viewModel.progressDialog = pDialog
        val context = viewModel.context
        // make_Formula_caluculation posts the same body to the same address; the only difference
        // is the integer passed to PayResponseCallback.
        val url = "${AppConstants.baseUrl}${AppConstants.flexiFormulaPath}"

        // Identity fields come from the view model's copies set in onCreateView; moduleId is sent
        // as the string "5".
        val jsonBody = JSONObject()
        try {
            jsonBody.accumulate("moduleId", "5")
            jsonBody.accumulate("empId", viewModel.employeeId)
            jsonBody.accumulate("companyId", viewModel.companyId)
            jsonBody.accumulate("userCode", viewModel.mobileUserId)
            jsonBody.accumulate("SessionKey", viewModel.session_Key)
            jsonBody.accumulate("FlexiBasketFormula", update_formula_array)
        } catch (e: JSONException) {
            // A JSON error is only printed, and the request still goes out with the fields
            // accumulated so far.
            e.printStackTrace()
        }

        // Sent without waiting; the chain continues when a response is handled.
        ApiClient(context).postPlain(url, jsonBody,
            PayResponseCallback(viewModel, context, 2)
        )


    }

    private fun make_Formula_caluculation(flexiBasketFormula_temp: JSONArray) {

        // Same steps as make_Display_Formula_caluculation, ending in PayResponseCallback with 3
        // instead of 2.
        val update_formula_array: JSONArray = replase_shortcode_In_Formula(flexiBasketFormula_temp)
        val length = update_formula_array.length()

        val viewModel = this.viewModel
        viewModel.progressDialog = pDialog
        val context = viewModel.context
        val url = "${AppConstants.baseUrl}${AppConstants.flexiFormulaPath}"

        val jsonBody = JSONObject()
        try {
            jsonBody.accumulate("moduleId", "5")
            jsonBody.accumulate("empId", viewModel.employeeId)
            jsonBody.accumulate("companyId", viewModel.companyId)
            jsonBody.accumulate("userCode", viewModel.mobileUserId)
            jsonBody.accumulate("SessionKey", viewModel.session_Key)
            jsonBody.accumulate("FlexiBasketFormula", update_formula_array)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(context).postPlain(url, jsonBody,
            PayResponseCallback(viewModel, context, 3)
        )

    }

    private fun replase_shortcode_In_Formula(flexiBasketFormula_temp: JSONArray): JSONArray {

        // First pass: one FormulaValue per config row holding the row's name and its value and
        // option value, already quoted where needed; second pass: every formula in the batch gets
        // those values put into its placeholders.
        val short_codes_valuesStrings = ArrayList<FormulaValue>()
        val update_formula_array_ = JSONArray()

        // Reads row views by index, so it can only run after create_dynamic_Layout has built a
        // child for every config entry.
        for (i in this.configArrayList!!.indices) {

            // Each config entry is a pipe-separated list of field attributes.
            val temp_complan_str =
                this.configArrayList!!.get(i).config.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val temp_field_info_str_array = temp_complan_str[0]
            val complan_display_name = temp_complan_str[1]
            // Position 2 is the control kind; position 1 is the name used inside placeholders.
            val Short_Code = temp_complan_str[2]
            val Insert_Type = temp_complan_str[3]
            val Categorie = temp_complan_str[4]
            val Calculation = temp_complan_str[5]
            val Sub_Categorie = temp_complan_str[6]
            val Basket_Type = temp_complan_str[7]
            val Rule_Cal = temp_complan_str[8]
            val Spl_Component_Id = temp_complan_str[9]
            val InOut = temp_complan_str[10]
            val Editable = temp_complan_str[11]
            val Is_Qty = temp_complan_str[12]
            val Operator = temp_complan_str[13]
            val Specialization = temp_complan_str[14]
            val Balance_Amt = temp_complan_str[15]
            val Function = temp_complan_str[16]
            val Taxable_Component = temp_complan_str[17]
            val Converted_Tax_Value = temp_complan_str[18]
            // Position 19 picks how the option value is read: "DL" from the stored option code,
            // anything else from the options field's text.
            var Component_Taxable =
                if(temp_complan_str.size >= 20) temp_complan_str[19]
                else ""


            var ShortCode_Value = ""
            var ComplanOption_Actual_Value = ""

            // Only kinds "S", "T" and "DL" give a value; other kinds keep an empty string.
            when(Short_Code){
                "S", "T" ->{
                    val componentView = complan_components_ll.getChildAt(i)
                    // Monthly plans read the monthly field and annual plans the annual field.
                    // Example: an annual plan row with "50000" turns "[BASIC]*0.4" into
                    // "50000*0.4".
                    if (complaN_TYPE == "M") {
                        ShortCode_Value =
                            componentView.findViewById<AppCompatEditText>(R.id.monthlyInput).text.toString().trim { it <= ' ' }
                    } else {
                        ShortCode_Value =
                            componentView.findViewById<AppCompatEditText>(R.id.annualInput).text.toString().trim { it <= ' ' }
                    }

                    // An empty numeric field counts as "0" so the formula stays well formed.
                    if (Insert_Type == "N" && ShortCode_Value == "") {
                        ShortCode_Value = "0"
                    }

                    // A hidden row counts as "0" whatever its fields hold.
                    if (componentView.visibility == View.GONE) {
                        ShortCode_Value = "0"
                    }

                }

                "DL"->{

                    // Drop-down rows use the stored code, not the label.
                    ShortCode_Value = ddl_data_selected_al!!.get(i)

                    if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                        ShortCode_Value = "0"
                    }

                }

            }

            when(Component_Taxable){

                "DL" ->{
                    // A drop-down option is always wrapped in quotes, numeric or not, after the
                    // empty and hidden rows are set to "0".
                    ComplanOption_Actual_Value = options_ddl_data_selected_al!!.get(i)

                    if (Insert_Type == "N" && ComplanOption_Actual_Value == ""){
                        ComplanOption_Actual_Value = "0"
                    }

                    if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                        ComplanOption_Actual_Value = "0"
                    }

                    ComplanOption_Actual_Value = "'" + ComplanOption_Actual_Value + "'"

                }

                else ->{
                    // Text options are quoted only for data type "S"; numeric ones go in bare.
                    val componentView = complan_components_ll.getChildAt(i)
                    ComplanOption_Actual_Value =
                        componentView.findViewById<AppCompatEditText>(R.id.optionsInput).text.toString().trim { it <= ' ' }

                    if (Insert_Type == "N" && ComplanOption_Actual_Value == "") {
                        ComplanOption_Actual_Value = "0"
                    }

                    if (componentView.visibility == View.GONE) {
                        ComplanOption_Actual_Value = "0"
                    }

                    if(Insert_Type == "S") {
                        ComplanOption_Actual_Value = quoteLiteral(ComplanOption_Actual_Value)
                    }
                }




            }
            // Quoting happens after the hidden-row check, so a hidden "S" row becomes "'0'".
            // Example: "O'Neil" becomes "'O''Neil'".
            if(Insert_Type == "S") {
                ShortCode_Value = quoteLiteral(ShortCode_Value)
            }


            // The list keeps config order, so placeholders are replaced in that order.
            val complan_values = FormulaValue(complan_display_name, ShortCode_Value , ComplanOption_Actual_Value)
            short_codes_valuesStrings.add(complan_values)

        }

        // Each entry is rebuilt with the same five fields and only VC_FORMULA changed; an entry
        // that throws JSONException is printed and left out of the result.
        for(j in 0 until flexiBasketFormula_temp.length()) {

            try {
                val json_formula_obj = flexiBasketFormula_temp.getJSONObject(j)

                val N_ROW_NUM = json_formula_obj.getString("N_ROW_NUM").trim { it <= ' ' }
                val N_COMPONENT_ID = json_formula_obj.getString("N_COMPONENT_ID").trim { it <= ' ' }
                val C_FORMULA_REF = json_formula_obj.getString("C_FORMULA_REF").trim { it <= ' ' }
                var VC_FORMULA = json_formula_obj.getString("VC_FORMULA").trim { it <= ' ' }
                val VC_FORMULA_RESULT = json_formula_obj.getString("VC_FORMULA_RESULT").trim { it <= ' ' }

                // Substitute the [code] and [O_code] placeholders with the entered values.
                for(k in 0 until short_codes_valuesStrings.size) {

                    // "[name]" takes the row value and "[O_name]" the option value; String.replace
                    // changes every occurrence.
                    val Short_Code = "[" + short_codes_valuesStrings.get(k).shortName + "]"
                    val ShortCode_O = "[O_" + short_codes_valuesStrings.get(k).shortName + "]"
                    val ShortCode_Value = short_codes_valuesStrings.get(k).value
                    val ComplanOption_Actual_Value = short_codes_valuesStrings.get(k).optionValue

                    VC_FORMULA = VC_FORMULA.replace(Short_Code, ShortCode_Value!!)


                    VC_FORMULA = VC_FORMULA.replace(ShortCode_O, ComplanOption_Actual_Value!!)


                }

                val update_complan_delivery = JSONObject()


                update_complan_delivery.accumulate("N_ROW_NUM", N_ROW_NUM)
                update_complan_delivery.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                update_complan_delivery.accumulate("C_FORMULA_REF", C_FORMULA_REF)
                update_complan_delivery.accumulate("VC_FORMULA", VC_FORMULA)
                update_complan_delivery.accumulate("VC_FORMULA_RESULT", VC_FORMULA_RESULT)
                update_formula_array_.put(update_complan_delivery)

            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        // The result can be shorter than the input when entries failed to parse.
        return update_formula_array_

    }

    // Gathers the component values from the layout, fills them into the formulas
    // and posts the formulas and the values to the server.
    private fun submit_Complan() {
        val array_components_formula = ArrayList<FormulaValue>()
        val ja_formulas = JSONArray()
        val ja_format_formulas = JSONArray()
        val ja_result = JSONArray()
        // Placeholders of hidden input components; formulas that use them are skipped.
        val virtual_components = ArrayList<String>()
        // Rows are matched to config entries by index, so the layout must hold exactly one child
        // per config entry in order.
        val count = complan_components_ll.childCount
        for (i in 0 until count) {
            if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                val s = configArrayList!![i].config
                val parts = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c = parts[1]
                // Hidden "V" rows add no placeholder, since they are validation rows, not inputs.
                if (parts[2] != "V") {
                    virtual_components.add("[$c]")
                    virtual_components.add("[O_$c]")
                }
            }
        }

        var i = 0

        // N_SNO numbering; it grows only when a validation entry is kept, so the numbers stay
        // consecutive. Example: three "V" rows with the second skipped are numbered 1 and 2.
        var format_id = 1

        while (i < configArrayList!!.size) {
            val s = configArrayList!![i].config
            val parts = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val id = parts[0]
            val short_name = parts[1]
            val mode = parts[2]
            val data_type = parts[3]
            parts[4]
            parts[5]
            val formula = parts[6]
            parts[7]
            val error_message = parts[8]
            parts[9]
            parts[10]
            parts[11]
            parts[12]
            parts[13]
            parts[14]
            parts[15]
            parts[16]
            parts[17]
            parts[18]
            // Positions 4, 5, 7 and 9 to 18 are read without being used; they still need to exist.
            val options_drop_down_display_type = if (parts.size >= 20) parts[19] else ""
            // Stays "0" for "V" rows, which send no value entry.
            var value = "0"
            var actual_value = ""
            var value_option_drop_down = ""
            // Annual plans read the annual field even though formula substitution elsewhere reads
            // the monthly field for monthly plans.
            if (mode == "T") {
                val t = complan_components_ll.getChildAt(i).findViewById<AppCompatEditText>(R.id.annualInput)
                actual_value = t.text.toString().trim { it <= ' ' }
                if (data_type == "N" && actual_value == "") {
                    actual_value = "0"
                }
            } else if (mode == "DL") {
                actual_value = ddl_data_selected_al!![i]
            }
            // Options follow position 19 as in replase_shortcode_In_Formula: "DL" from the stored
            // code, always quoted, "T" from the text field, quoted only for "S".
            if (options_drop_down_display_type == "DL") {
                value_option_drop_down = options_ddl_data_selected_al!![i]
                if (data_type == "N" && value_option_drop_down == "") {
                    value_option_drop_down = "0"
                }
                value_option_drop_down = quoteLiteral(value_option_drop_down)
            } else if (options_drop_down_display_type == "T") {
                val t = complan_components_ll.getChildAt(i).findViewById<AppCompatEditText>(R.id.optionsInput)
                value_option_drop_down = t.text.toString().trim { it <= ' ' }
                if (data_type == "N" && value_option_drop_down == "") {
                    value_option_drop_down = "0"
                }
                if (data_type == "S") {
                    value_option_drop_down = quoteLiteral(value_option_drop_down)
                }
            }
            // Values used inside formulas are quoted for "S"; the value entries sent below use the
            // raw text.
            if (data_type == "S") {
                actual_value = quoteLiteral(actual_value)
            }
            // Every row, "V" included, becomes a formula input, so placeholders can refer to any
            // row.
            array_components_formula.add(FormulaValue(short_name, actual_value, value_option_drop_down))
            if (mode == "V") {
                // A "V" row's formula is dropped when it mentions any hidden input's "[code]" or
                // "[O_code]" placeholder; the rest become validation entries with position 6 as
                // S_FORMULA and position 8 as S_MESSAGE.
                var IsFormulaExist = true
                val r = virtual_components.size
                for (x in 0 until r) {
                    val vc = virtual_components[x]
                    if (formula.contains(vc)) IsFormulaExist = false
                }
                if (IsFormulaExist) {
                    val jobject_components_formula = JSONObject()
                    jobject_components_formula.accumulate("N_SNO", format_id.toString())
                    jobject_components_formula.accumulate("S_COMPONENT_ID", id)
                    jobject_components_formula.accumulate("S_FORMULA", formula)
                    jobject_components_formula.accumulate("S_MESSAGE", error_message)
                    ja_formulas.put(jobject_components_formula)
                    format_id++
                }
            } else {
                // Every row that is not "V" produces a value entry, hidden rows included, with
                // C_VISIBLE telling the server which ones were hidden.
                val jobject_formula_value = JSONObject()
                val component_ll = complan_components_ll.getChildAt(i)
                val actual_value_et = component_ll.findViewById<AppCompatEditText>(R.id.annualInput)
                val options_value_et = component_ll.findViewById<AppCompatEditText>(R.id.optionsInput)
                var flag = "N"
                // Non-numeric "T" rows and drop-down rows send the monthly field's text as it
                // stands.
                var value_month = component_ll.findViewById<AppCompatEditText>(R.id.monthlyInput).text.toString()
                if (mode == "T") {
                    value = actual_value_et.text.toString().trim { it <= ' ' }
                    if (data_type == "N" && value == "") value = "0"
                    // Integer division: "100000" gives "8333", with the remainder dropped.
                    if (data_type == "N") value_month = (value.toLong() / 12).toString()
                } else value = if (mode == "DL") ddl_data_selected_al!![i] else ""
                if (options_drop_down_display_type == "DL") value_option_drop_down = options_ddl_data_selected_al!![i] else if (options_drop_down_display_type == "T") value_option_drop_down = options_value_et.text.toString().trim { it <= ' ' }
                // C_VISIBLE is "N" only for GONE rows; VISIBLE and INVISIBLE both send "Y".
                if (component_ll.visibility == View.VISIBLE) flag =
                    "Y" else if (component_ll.visibility != View.GONE) flag = "Y"
                jobject_formula_value.accumulate("S_SHORT_NAME", short_name)
                jobject_formula_value.accumulate("N_VALUE", value)
                jobject_formula_value.accumulate("S_OPTION", value_option_drop_down)
                jobject_formula_value.accumulate("N_VALUE_MONTH", value_month)
                jobject_formula_value.accumulate("C_VISIBLE", flag)
                ja_result.put(jobject_formula_value)
            }
            i++
        }
        // Placeholders are replaced with the values gathered above, so hidden inputs referenced by
        // a formula never reach this loop.
        for (i1 in 0 until ja_formulas.length()) {
            try {
                val json_obj = ja_formulas.getJSONObject(i1)
                val N_SNO = json_obj.getString("N_SNO")
                val S_COMPONENT_ID = json_obj.getString("S_COMPONENT_ID")
                var S_FORMULA = json_obj.getString("S_FORMULA")
                val S_MESSAGE = json_obj.getString("S_MESSAGE")
                // Substitute each component's value and option value into the formula placeholders
                for (ai in array_components_formula.indices) {
                    val comp_value_replace = "[" + array_components_formula[ai].shortName + "]"
                    val optionvalue_replace = "[O_" + array_components_formula[ai].shortName + "]"
                    val value = array_components_formula[ai].value
                    val option_value = array_components_formula[ai].optionValue
                    // The values list is built from strings, so the !! checks always pass.
                    S_FORMULA = S_FORMULA!!.replace(comp_value_replace, value!!)
                    S_FORMULA = S_FORMULA!!.replace(optionvalue_replace, option_value!!)
                }
                val js = JSONObject()
                js.accumulate("N_SNO", N_SNO)
                js.accumulate("S_COMPONENT_ID", S_COMPONENT_ID)
                js.accumulate("S_FORMULA", S_FORMULA)
                js.accumulate("S_MESSAGE", S_MESSAGE)
                ja_format_formulas.put(js)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        val url = AppConstants.baseUrl + AppConstants.complanSubmitPath
        resources.getString(R.string.please_wait)
        val js = JSONObject()
        try {
            // moduleId "6" marks the annual submit, against "7" in submit_Monthly_Complan.
            js.accumulate("moduleId", "6")
            js.accumulate("empId", EmployeeId)
            js.accumulate("companyId", CompanyId)
            js.accumulate("userCode", mobileUserId)
            js.accumulate("SessionKey", Session_Key)
            js.accumulate("ValidateFlexiBasket", ja_format_formulas)
            js.accumulate("UpdateFlexiBasket", ja_result)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The result is handled by ComplanSubmitCallback, bound to this fragment.
        ApiClient(activity).postPinChange(url, js, ComplanSubmitCallback(this))
    }

    // Wraps a value as a quoted string literal for a formula, doubling embedded quotes.
    private fun quoteLiteral(value: String): String = "'" + value.replace("'", "''") + "'"

    /**
     * Monthly counterpart of submit_Complan: formula inputs come from the monthly fields, value
     * entries carry the annual amount divided by noOfMonth, and the body also holds the plan type
     * and month range. It is posted through the view model instead of ApiClient, and
     * confirm_Submit catches the declared JSONException.
     */
    @Throws(JSONException::class)
    private fun submit_Monthly_Complan() {
        val formula_inputs = ArrayList<FormulaValue>()
        val validateFlexibleBasket = JSONArray()
        val resolvedFlexibleBasket = JSONArray()
        val updateFlexibleBasketAck = JSONArray()
        // Same rule as in submit_Complan: placeholders of hidden input rows, whose validations are
        // then dropped.
        val hidden_component_codes = ArrayList<String>()
        val component_count = complan_components_ll.childCount
        for (i in 0 until component_count) {
            if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                // Each config entry is a pipe-separated record of the component's fields
                val card_data_with_seperator =
                    configArrayList!![i].config
                val card_data_code_value = card_data_with_seperator
                    .split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val S_SHORT_NAME = card_data_code_value[1]
                if (card_data_code_value[2] != "V") {
                    hidden_component_codes.add("[$S_SHORT_NAME]")
                    hidden_component_codes.add("[O_$S_SHORT_NAME]")
                }
            }
        }
        // Next N_SNO; replaced by the value that accumulateAndPut returns.
        var count = 1
        for (index in configArrayList!!.indices) {
            val card_data_with_seperator =
                configArrayList!![index].config
            val card_data_code_value = card_data_with_seperator
                .split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            val S_COMPONENT_ID = card_data_code_value[0]
            val S_SHORT_NAME = card_data_code_value[1]
            val S_TYPE = card_data_code_value[2]
            val S_MODE = card_data_code_value[3]
            val S_NAME = card_data_code_value[4]
            val S_USER_DESCRIPTION = card_data_code_value[5]
            val S_FORMULA = card_data_code_value[6]
            val S_USER_INFORMATION = card_data_code_value[7]
            val S_MESSAGE = card_data_code_value[8]
            val S_MONTH_LOOKUP_VALUE = card_data_code_value[9]
            val S_MONTH_LOOKUP = card_data_code_value[10]
            val S_MONTH_COMPONENT = card_data_code_value[11]
            val S_OPTIONS_LOOKUP = card_data_code_value[12]
            val S_TYPE_OPTION = card_data_code_value[13]
            val S_DEPENDS_ON_COMPONENT_IDS = card_data_code_value[14]
            val S_OPTIONS_LOOKUP_VALUE = card_data_code_value[15]
            val S_COMPARISON_NAME = card_data_code_value[16]
            val S_COMPARISON_COMPONENT_ID = card_data_code_value[17]
            val S_COMPARISON_OP = card_data_code_value[18]
            var S_OPTIONS_TYPE = ""
            if (card_data_code_value.size >= 20) S_OPTIONS_TYPE = card_data_code_value[19]
            val currentRowContainer: View
            var child_view: AppCompatEditText
            var selected_data = ""
            var option_selected_data = ""
            // Monthly plans feed formulas from the monthly field, where annual submit reads the
            // annual field.
            if (S_TYPE == "T") {
                currentRowContainer = complan_components_ll.getChildAt(index)
                child_view = currentRowContainer.findViewById(R.id.monthlyInput)
                selected_data = child_view.text.toString()
                selected_data = selected_data.trim { it <= ' ' }
                if (S_MODE == "N" && selected_data == "") {
                    selected_data = "0"
                }
            } else if (S_TYPE == "DL") {
                // Drop-down rows use the stored code.
                selected_data = ddl_data_selected_al!![index]
            }
            if (S_OPTIONS_TYPE == "DL") {
                option_selected_data = options_ddl_data_selected_al!![index]
                if (S_MODE == "N" && option_selected_data == "") {
                    option_selected_data = "0"
                }
                // The option code is wrapped in single quotes directly, without doubling embedded
                // quotes as quoteLiteral does.
                option_selected_data = "'$option_selected_data'"
            } else if (S_OPTIONS_TYPE == "T") {
                val currentRowContainer = complan_components_ll.getChildAt(index)
                child_view = currentRowContainer.findViewById(R.id.optionsInput)
                option_selected_data = child_view.text.toString()
                option_selected_data = option_selected_data.trim { it <= ' ' }
                if (S_MODE == "N" && option_selected_data == "") {
                    option_selected_data = "0"
                }
                // Text options are quoted only for "S".
                option_selected_data = if (S_MODE == "S") {
                    quoteLiteral(option_selected_data)
                } else {
                    option_selected_data
                }
            }
            if (S_MODE == "S") {
                selected_data = quoteLiteral(selected_data)
            }
            // All rows become formula inputs, in config order.
            formula_inputs.add(FormulaValue(S_SHORT_NAME, selected_data, option_selected_data))
            if (S_TYPE != "V") {
                val check_visible = complan_components_ll.getChildAt(index)
                // "N" only for GONE rows; INVISIBLE rows also send "Y".
                var c_visible = "Y"
                if (check_visible.visibility == View.VISIBLE) {
                    c_visible = "Y"
                } else if (check_visible.visibility == View.GONE) {
                    c_visible = "N"
                }

                val inputComponentRow = complan_components_ll.getChildAt(index)
                var inputField = inputComponentRow.findViewById<AppCompatEditText>(R.id.annualInput)
                val optionsField = inputComponentRow.findViewById<AppCompatEditText>(R.id.optionsInput)
                // Non-numeric and drop-down rows send the monthly field's text as it stands.
                var componentAmount = inputComponentRow.findViewById<AppCompatEditText>(R.id.monthlyInput).text.toString()
                if (S_TYPE == "T") {
                    selected_data = inputField.text.toString()
                    selected_data = selected_data.trim { it <= ' ' }
                    if (S_MODE == "N" && selected_data == "") {
                        selected_data = "0"
                    }
                    // Only numeric text rows are recomputed: annual divided by noOfMonth, with
                    // integer division. Example: "30000" over 6 months gives "5000", and "31000"
                    // gives "5166".
                    if (S_MODE == "N" && componentAmount == "") {
                        componentAmount = "0"
                    }
                    // Numeric components are sent as a per-month amount
                    componentAmount = if (S_MODE == "N") {
                        (selected_data.toLong() / noOfMonth()).toString()
                    } else {
                        componentAmount
                    }
                } else if (S_TYPE == "DL") {
                    // Drop-down rows keep the stored code as selected_data, but the amount sent
                    // below is still the monthly field's text.
                    selected_data = ddl_data_selected_al!![index]
                }
                if (S_OPTIONS_TYPE == "DL") {
                    option_selected_data = options_ddl_data_selected_al!![index]
                } else if (S_OPTIONS_TYPE == "T") {
                    option_selected_data = optionsField.text.toString()
                    option_selected_data = option_selected_data.trim { it <= ' ' }
                }

                // N_VALUE carries the per-month amount, N_VALUE_MONTH is empty and C_CNF_ACK is
                // always "N".
                val json_value = JSONObject()
                json_value.accumulate("S_SHORT_NAME", S_SHORT_NAME)
                json_value.accumulate("N_VALUE", componentAmount)
                json_value.accumulate("S_OPTION", option_selected_data)
                json_value.accumulate("N_VALUE_MONTH", "")
                json_value.accumulate("C_VISIBLE", c_visible)
                json_value.accumulate("C_CNF_ACK","N")
                updateFlexibleBasketAck.put(json_value)
            } else {
                val currentSno = JSONObject()
                // A validation is skipped when its formula refers to a hidden component
                var isValidate = true
                // Every hidden placeholder is checked, so any one match drops the validation.
                for (i in hidden_component_codes) {
                    if (S_FORMULA.contains(i)) isValidate = false
                }
                if (isValidate) {
                    currentSno.accumulate("N_SNO", count.toString())
                    currentSno.accumulate("S_COMPONENT_ID", S_COMPONENT_ID)
                    currentSno.accumulate("S_FORMULA", S_FORMULA)
                    count = ExtendedHoursUtils.accumulateAndPut(
                        currentSno,
                        "S_MESSAGE",
                        S_MESSAGE,
                        validateFlexibleBasket,
                        currentSno,
                        count,
                        1
                    )
                }
            }
        }
        // Substitute the entered values into each validation formula
        for (i in 0 until validateFlexibleBasket.length()) {
            // An entry that fails to parse is printed and left out of the body.
            try {
                val obj: JSONObject = validateFlexibleBasket.getJSONObject(i)
                val sno = obj.getString("N_SNO")
                val S_COMPONENT_ID = obj.getString("S_COMPONENT_ID")
                var S_FORMULA = obj.getString("S_FORMULA")
                val S_MESSAGE = obj.getString("S_MESSAGE")
                for (j in formula_inputs.indices) {
                    val S_SHORT_NAME = "[" + formula_inputs[j].shortName + "]"
                    val O_S_SHORT_NAME = "[O_" + formula_inputs[j].shortName + "]"
                    val value = formula_inputs[j].value
                    val option = formula_inputs[j].optionValue
                    // Values from formula_inputs are already quoted where needed.
                    S_FORMULA = S_FORMULA.replace(S_SHORT_NAME, value)
                    S_FORMULA = S_FORMULA.replace(O_S_SHORT_NAME, option)
                }
                val json_value = JSONObject()
                json_value.accumulate("N_SNO", sno)
                json_value.accumulate("S_COMPONENT_ID", S_COMPONENT_ID)
                json_value.accumulate("S_FORMULA", S_FORMULA)
                json_value.accumulate("S_MESSAGE", S_MESSAGE)
                resolvedFlexibleBasket.put(json_value)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

        val baseUrl = AppConstants.baseUrl
        val apikey = resources.getString(R.string.dev_api_key)

        val jsonObject = JSONObject()

        try {
            // Months are moved down by 5, so Apr (6) becomes 1 and Mar (17) becomes 12. Example:
            // Jun to Nov sends startWith "3" and endWith "8".
            val startWith = currentMonth - 5
            val endWith = endMonth - 5
            // moduleId "7" marks the monthly submit.
            jsonObject.accumulate("moduleId", "7")
            jsonObject.accumulate("empId", EmployeeId)
            jsonObject.accumulate("companyId", CompanyId)
            jsonObject.accumulate("userCode", mobileUserId)
            jsonObject.accumulate("SessionKey", Session_Key)
            jsonObject.accumulate("ComplanType", complaN_TYPE)
            jsonObject.accumulate("startWith", startWith.toString())
            jsonObject.accumulate("endWith", endWith.toString())
            jsonObject.accumulate("ValidateFlexiBasket", resolvedFlexibleBasket)
            jsonObject.accumulate("UpdateFlexiBasketAck", updateFlexibleBasketAck)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The request and its response are handled by the view model.
        viewModel.submit_Monthly_Complan(jsonObject)
    }

    /**
     * Builds the view, fails fast when a required child is missing, then sets up session values,
     * the view model, the empty per-row lists and the listeners, and starts the plan load. The
     * lists must exist before any observer runs, since every observer dereferences them with !!.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated without a parent; the fragment returns binding.root, which is this view.
        val view: View = layoutInflater.inflate(R.layout.fragment_complan, null, false)
        // every required child view must be present; i holds the id reported when one is missing
        var i = R.id.complanRoot
        // Each required view is looked up in turn, with i set to its id just before the lookup, so
        // the exception below names the first one that is missing.
        val coordinatorLayout = view.findViewById<View?>(R.id.complanRoot) as LinearLayout?
        if (coordinatorLayout != null) {
            i = R.id.complanList
            if (view.findViewById<View?>(R.id.complanList) as ListView? != null) {
                i = R.id.complanLayout
                if (view.findViewById<View?>(R.id.complanLayout) as LinearLayout? != null) {
                    i = R.id.complanTitle
                    if (view.findViewById<View?>(R.id.complanTitle) as TextView? != null) {
                        i = R.id.complanEmployeeName
                        if (view.findViewById<View?>(R.id.complanEmployeeName) as TextView? != null) {
                            i = R.id.complanEmployeeCode
                            if (view.findViewById<View?>(R.id.complanEmployeeCode) as TextView? != null) {
                                i = R.id.complanDesignation
                                if (view.findViewById<View?>(R.id.complanDesignation) as TextView? != null) {
                                    i = R.id.complanDepartment
                                    if (view.findViewById<View?>(R.id.complanDepartment) as TextView? != null) {
                                        i = R.id.complanLocation
                                        if (view.findViewById<View?>(R.id.complanLocation) as TextView? != null) {
                                            i = R.id.complanGradeLayout
                                            if (view.findViewById<View?>(R.id.complanGradeLayout) as LinearLayout? != null) {
                                                i = R.id.lastUpdateText
                                                val lastUpdateTv = view.findViewById<View?>(R.id.lastUpdateText) as TextView?
                                                if (lastUpdateTv != null) {
                                                    i = R.id.complanCtcLayout
                                                    if (view.findViewById<View?>(R.id.complanCtcLayout) as LinearLayout? != null) {
                                                        i = R.id.complanGrossLayout
                                                        if (view.findViewById<View?>(R.id.complanGrossLayout) as LinearLayout? != null) {
                                                            i = R.id.complanNetButton
                                                            if (view.findViewById<View?>(R.id.complanNetButton) as Button? != null) {
                                                                i = R.id.emptyText
                                                                if (view.findViewById<View?>(R.id.emptyText) as TextView? != null) {
                                                                    i = R.id.complanFooter
                                                                    if (view.findViewById<View?>(R.id.complanFooter) as TextView? != null) {
                                                                        i = R.id.complanRemarksLayout
                                                                        if (view.findViewById<View?>(R.id.complanRemarksLayout) as LinearLayout? != null) {
                                                                            i = R.id.homeIcon
                                                                            val profileImage = view.findViewById<View?>(R.id.homeIcon) as ImageView?
                                                                            if (profileImage != null) {
                                                                                i = R.id.complanPeriodLayout
                                                                                if (view.findViewById<View?>(R.id.complanPeriodLayout) as LinearLayout? != null) {
                                                                                    i = R.id.resetButton
                                                                                    if (view.findViewById<View?>(R.id.resetButton) as Button? != null) {
                                                                                        i = R.id.complanSubmit
                                                                                        val submitButton = view.findViewById<View?>(R.id.complanSubmit) as Button?
                                                                                        if (submitButton != null) {
                                                                                            i = R.id.timePeriodText
                                                                                            val timePeriodTv = view.findViewById<View?>(R.id.timePeriodText) as TextView?
                                                                                            if (timePeriodTv != null) {
                                                                                                i = R.id.appBarLayout
                                                                                                if (view.findViewById<View?>(R.id.appBarLayout) as AppBarLayout? != null) {
                                                                                                    i = R.id.formToolbar
                                                                                                    val toolbar = view.findViewById<View?>(R.id.formToolbar) as Toolbar?
                                                                                                    if (toolbar != null) {
                                                                                                        i = R.id.titleText
                                                                                                        if (view.findViewById<View?>(R.id.titleText) as TextView? != null) {
                                                                                                            i = R.id.complanDownloadButton
                                                                                                            if (view.findViewById<View?>(R.id.complanDownloadButton) as Button? != null) {
                                                                                                                // The root must be a RelativeLayout for this cast;
                                                                                                                // only some of the checked views go into the
                                                                                                                // binding.
                                                                                                                binding = ComplanBinding(
                                                                                                                    view as RelativeLayout,
                                                                                                                    coordinatorLayout,
                                                                                                                    lastUpdateTv,
                                                                                                                    profileImage,
                                                                                                                    submitButton,
                                                                                                                    timePeriodTv,
                                                                                                                    toolbar
                                                                                                                )
                                                                                                                // The toolbar title colour is taken from the
                                                                                                                // activity's colours, so an activity must be
                                                                                                                // attached here.
                                                                                                                binding.toolbarAttCorr.setTitleTextColor(
                                                                                                                    ContextCompat.getColor(
                                                                                                                        requireActivity(),
                                                                                                                        R.color.toolbar_title
                                                                                                                    )
                                                                                                                )
                                                                                                                binding.toolbarAttCorr.setNavigationIcon(R.drawable.ic_toolbar_back)
                                                                                                                // Replaces the companion's shared reference on every
                                                                                                                // view creation.
                                                                                                                sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
                                                                                                                editor = sharedPref!!.edit()
                                                                                                                MobileUserName =
                                                                                                                    UiHelper.getPreferenceString(sharedPref, "mobileUserName", "")
                                                                                                                Session_Key = UiHelper.getPreferenceString(sharedPref, "sessionKey", "")
                                                                                                                CompanyId = UiHelper.getPreferenceString(sharedPref, "companyId", "")
                                                                                                                EmployeeId = UiHelper.getPreferenceString(sharedPref, "employeeId", "")
                                                                                                                mobileUserId = UiHelper.getPreferenceString(sharedPref, "mobileUserId", "")
                                                                                                                companyCode = UiHelper.getPreferenceString(sharedPref, "COMPANYCODE", "")
                                                                                                                // role is read straight from the preferences instead
                                                                                                                // of through UiHelper.getPreferenceString; a missing
                                                                                                                // key still gives an empty string.
                                                                                                                role = sharedPref!!.getString("role", "").toString()
                                                                                                                app_design_version =
                                                                                                                    UiHelper.getPreferenceString(sharedPref, "app_design_version", "V")
                                                                                                                // Scoped to this fragment, so the same view model
                                                                                                                // survives view recreation while the fragment lives.
                                                                                                                viewModel = ViewModelProvider(this).get(PayViewModel2::class.java)

                                                                                                                // Must come before any formula request, because
                                                                                                                // make_Display_Formula_caluculation and
                                                                                                                // make_Formula_caluculation read the employee,
                                                                                                                // company, user and session values from the view
                                                                                                                // model.
                                                                                                                viewModel.setParams(EmployeeId, CompanyId, companyCode, Session_Key, mobileUserId, role, requireContext())
                                                                                                                // Reset so no batches from an earlier view remain.
                                                                                                                formula_execution_jsonArray_optionsdatasource = JSONArray()
                                                                                                                calculate_formula_execution_jsonArray = JSONArray()
                                                                                                                binding.toolbarAttCorr.setNavigationOnClickListener(ComplanKv1ClickListener(this, 0))
                                                                                                                binding.profileImage.setOnClickListener(ComplanKv1ClickListener(this, 1))
                                                                                                                // New empty lists on every view creation; the first
                                                                                                                // observer also clears them before filling.
                                                                                                                headerConfigArrayList = ArrayList()
                                                                                                                configArrayList = ArrayList()
                                                                                                                updateSettingsArrayList = ArrayList()
                                                                                                                settingsArrayList = ArrayList()
                                                                                                                // Assigned before loadComplanData so the layout
                                                                                                                // exists when rows are built.
                                                                                                                complan_components_ll = binding.complanComponentsLl
                                                                                                                ddl_data_al = ArrayList()
                                                                                                                options_ddl_data_al = ArrayList()
                                                                                                                ddl_data_selected_al = ArrayList()
                                                                                                                options_ddl_data_selected_al = ArrayList()
                                                                                                                employeeLevelConfigArrayList = ArrayList()
                                                                                                                // Not cancelable, so a back press does not close it
                                                                                                                // while the chained requests run; onDestroyView
                                                                                                                // dismisses it.
                                                                                                                pDialog = ProgressDialog(activity)
                                                                                                                pDialog!!.setCancelable(false)
                                                                                                                time_period_tv = binding.timePeriodTv
                                                                                                                last_update_tv = binding.lastUpdateTv
                                                                                                                submit_complan_btn = binding.submitComplanBtn
                                                                                                                // month abbreviation -> position, counted from April
                                                                                                                monthHT = HashMap()
                                                                                                                monthHT!!["Apr"] = 6
                                                                                                                monthHT!!["May"] = 7
                                                                                                                monthHT!!["Jun"] = 8
                                                                                                                monthHT!!["Jul"] = 9
                                                                                                                monthHT!!["Aug"] = 10
                                                                                                                monthHT!!["Sep"] = 11
                                                                                                                monthHT!!["Oct"] = 12
                                                                                                                monthHT!!["Nov"] = 13
                                                                                                                monthHT!!["Dec"] = 14
                                                                                                                monthHT!!["Jan"] = 15
                                                                                                                monthHT!!["Feb"] = 16
                                                                                                                monthHT!!["Mar"] = 17
                                                                                                                dispayInformationArrayList = ArrayList()

                                                                                                                // The submit listener is attached last, after the
                                                                                                                // button reference is stored.
                                                                                                                submit_complan_btn!!.setOnClickListener(ComplanKv1ClickListener(this, 2))
                                                                                                                // Sent only once all lists, the month table and the
                                                                                                                // dialog exist, since the response handling uses all
                                                                                                                // of them.
                                                                                                                loadComplanData()
                                                                                                                return binding.root
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the required views is missing; the message carries the resource
        // name of the first missing id.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(
            i
        )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Attaches one observer per server answer; each advances its own counter and so keeps its
        // part of the request chain going.
        super.onViewCreated(view, savedInstanceState)
                // Parses the plan payload. The five required arrays are read first, so a missing
                // one throws before any list is cleared; the observer then refills the lists and
                // starts the options pass.
                viewModel.firstLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonObject1 = response!!.getJSONObject("requestDetails")
                    val headerConfigJsonArray = jsonObject1.getJSONArray("headerConfig")
                    val employeeLevelConfigJsonArray = jsonObject1.getJSONArray("employeeLevelConfig")
                    val configJsonArray = jsonObject1.getJSONArray("config")
                    val updateSettingsJsonArray = jsonObject1.getJSONArray("updateSettings")
                    val settingsJsonArray = jsonObject1.getJSONArray("settings")

                    (headerConfigArrayList)!!.clear()
                    (configArrayList)!!.clear()
                    (updateSettingsArrayList)!!.clear()
                    (settingsArrayList)!!.clear()
                    (ddl_data_al)!!.clear()
                    (options_ddl_data_al)!!.clear()
                    (ddl_data_selected_al)!!.clear()
                    (options_ddl_data_selected_al)!!.clear()



                    // Each getString that returns "null" is turned into an empty string; org.json
                    // gives "null" for a JSON null value.
                    employeeLevelConfigArrayList!!.clear()
                    for (i in 0..<employeeLevelConfigJsonArray.length()) {
                        val configObject = employeeLevelConfigJsonArray.getJSONObject(i)
                        var complaN_TYPE = configObject.getString("complaN_TYPE").trim()
                        if (complaN_TYPE == "null") {
                            complaN_TYPE = ""
                        }
                        var childeducatioN_FLAG = configObject.getString("childeducatioN_FLAG").trim()
                        if (childeducatioN_FLAG == "null") {
                            childeducatioN_FLAG = ""
                        }
                        var submiT_WITH_VALIDATE = configObject.getString("submiT_WITH_VALIDATE").trim()
                        if (submiT_WITH_VALIDATE == "null") {
                            submiT_WITH_VALIDATE = ""
                        }
                        var msG_TEXT = configObject.getString("msG_TEXT").trim()
                        if (msG_TEXT == "null") {
                            msG_TEXT = ""
                        }
                        var timelinE_ALERT = configObject.getString("timelinE_ALERT").trim()
                        if (timelinE_ALERT == "null") {
                            timelinE_ALERT = ""
                        }
                        var complaN_HISTORY = configObject.getString("complaN_HISTORY").trim()
                        if (complaN_HISTORY == "null") {
                            complaN_HISTORY = ""
                        }
                        var enablE_DOWNLOAD = configObject.getString("enablE_DOWNLOAD").trim()
                        if (enablE_DOWNLOAD == "null") {
                            enablE_DOWNLOAD = ""
                        }
                        var enablE_RPT_DOWNLOAD = configObject.getString("enablE_RPT_DOWNLOAD").trim()
                        if (enablE_RPT_DOWNLOAD == "null") {
                            enablE_RPT_DOWNLOAD = ""
                        }
                        // Each record is built from complaN_TYPE and timelinE_ALERT only.
                        employeeLevelConfigArrayList!!.add(EmployeeLevelConfig(complaN_TYPE,
                            timelinE_ALERT))
                    }


                    for (i in 0..<headerConfigJsonArray.length()) {
                        val headerConfigObject = headerConfigJsonArray.getJSONObject(i)
                        var displayText = headerConfigObject.getString("displayText").trim()
                        if (displayText == "null") {
                            displayText = ""
                        }
                        var displayValue = headerConfigObject.getString("displayValue").trim()
                        if (displayValue == "null") {
                            displayValue = ""
                        }
                        headerConfigArrayList!!.add(LeaveDateResponseHandler())
                    }

                    // properties is the pipe-delimited string stored as config and split by every
                    // other method; the month fields and total are optional and default to empty.
                    for (i in 0..<configJsonArray.length()) {
                        val configObject = configJsonArray.getJSONObject(i)
                        var properties = configObject.getString("properties").trim()
                        if (properties == "null") {
                            properties = ""
                        }
                        var compensatioN_STRUCTURE = configObject.getString("compensatioN_STRUCTURE").trim()
                        if (compensatioN_STRUCTURE == "null") {
                            compensatioN_STRUCTURE = ""
                        }
                        var maximuM_ELIGIBILIT = configObject.getString("maximuM_ELIGIBILIT").trim()
                        if (maximuM_ELIGIBILIT == "null") {
                            maximuM_ELIGIBILIT = ""
                        }
                        var options = configObject.getString("options").trim()
                        if (options == "null") {
                            options = ""
                        }
                        var annuaL_ELIGIBILITY = configObject.getString("annuaL_ELIGIBILITY").trim()
                        if (annuaL_ELIGIBILITY == "null") {
                            annuaL_ELIGIBILITY = ""
                        }
                        var monthlY_ELIGIBILITY = configObject.getString("monthlY_ELIGIBILITY").trim()
                        if (monthlY_ELIGIBILITY == "null") {
                            monthlY_ELIGIBILITY = ""
                        }
                        var displaY_TEXT = configObject.getString("displaY_TEXT").trim()
                        if (displaY_TEXT == "null") {
                            displaY_TEXT = ""
                        }
                        var apr: String = if (configObject.has("apr")) {
                            configObject.getString("apr")
                        } else {
                            ""
                        }
                        apr = apr.trim()
                        if (apr == "null") {
                            apr = ""
                        }
                        var may: String = if (configObject.has("may")) {
                            configObject.getString("may")
                        } else {
                            ""
                        }
                        may = may.trim()
                        if (may == "null") {
                            may = ""
                        }
                        var jun: String = if (configObject.has("jun")) {
                            configObject.getString("jun")
                        } else {
                            ""
                        }
                        jun = jun.trim()
                        if (jun == "null") {
                            jun = ""
                        }
                        var jul: String = if (configObject.has("jul")) {
                            configObject.getString("jul")
                        } else {
                            ""
                        }
                        jul = jul.trim()
                        if (jul == "null") {
                            jul = ""
                        }
                        var aug: String = if (configObject.has("aug")) {
                            configObject.getString("aug")
                        } else {
                            ""
                        }
                        aug = aug.trim()
                        if (aug == "null") {
                            aug = ""
                        }
                        var sep: String = if (configObject.has("sep")) {
                            configObject.getString("sep")
                        } else {
                            ""
                        }
                        sep = sep.trim()
                        if (sep == "null") {
                            sep = ""
                        }
                        var oct: String = if (configObject.has("oct")) {
                            configObject.getString("oct")
                        } else {
                            ""
                        }
                        oct = oct.trim()
                        if (oct == "null") {
                            oct = ""
                        }
                        var nov: String = if (configObject.has("nov")) {
                            configObject.getString("nov")
                        } else {
                            ""
                        }
                        nov = nov.trim()
                        if (nov == "null") {
                            nov = ""
                        }
                        var dec: String = if (configObject.has("dec")) {
                            configObject.getString("dec")
                        } else {
                            ""
                        }
                        dec = dec.trim()
                        if (dec == "null") {
                            dec = ""
                        }
                        var jan: String = if (configObject.has("jan")) {
                            configObject.getString("jan")
                        } else {
                            ""
                        }
                        jan = jan.trim()
                        if (jan == "null") {
                            jan = ""
                        }
                        var feb: String = if (configObject.has("feb")) {
                            configObject.getString("feb")
                        } else {
                            ""
                        }
                        feb = feb.trim()
                        if (feb == "null") {
                            feb = ""
                        }
                        var mar: String = if (configObject.has("mar")) {
                            configObject.getString("mar")
                        } else {
                            ""
                        }
                        mar = mar.trim()
                        if (mar == "null") {
                            mar = ""
                        }
                        var total: String = if (configObject.has("total")) {
                            configObject.getString("total")
                        } else {
                            ""
                        }
                        total = total.trim()
                        if (total == "null") {
                            total = ""
                        }



                        // Split through ExtendedHoursUtils.splitRegex, with trailing empty fields
                        // dropped.
                        val stringArray = ExtendedHoursUtils.splitRegex("\\|", properties, 0).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // The properties string must carry at least 19 parts
                        val component_id = stringArray[0]
                        val property_1 = stringArray[1]
                        val control_type = stringArray[2]
                        val value_type = stringArray[3]
                        val property_4 = stringArray[4]
                        val ddl_data = stringArray[5]
                        val property_6 = stringArray[6]
                        val ddl_selected = stringArray[7]
                        val alert_message = stringArray[8]
                        val property_9 = stringArray[9]
                        val property_10 = stringArray[10]
                        val property_11 = stringArray[11]
                        val property_12 = stringArray[12]
                        val visible_flag = stringArray[13]
                        val property_14 = stringArray[14]
                        val options_selected = stringArray[15]
                        val property_16 = stringArray[16]
                        val property_17 = stringArray[17]
                        val show_zero = stringArray[18]
                        if (stringArray.size >= 20) {
                            val options_control_type = stringArray[19]
                        }

                        val ddl_data_configArrayList = ArrayList<CodePair>()
                        // Seeded from positions 7 and 15, one entry per config row, so the
                        // selected lists stay the same length as configArrayList.
                        ddl_data_selected_al!!.add(ddl_selected)
                        options_ddl_data_selected_al!!.add(options_selected)

                        // ddl_data has the form "label:code,label:code". For example, "Yes:1,No:0"
                        // yields two pairs with keys "Yes", "No" and values "1", "0".
                        if ((ddl_data != "")) {
                            // Pairs are split on "," and then on ":".
                            val ddl_items = ExtendedHoursUtils.splitRegex(",", ddl_data, 0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            for (dd_item in ddl_items) {
                                val ddl_value_items = ExtendedHoursUtils.splitRegex(":", dd_item, 0).dropLastWhile { it.isEmpty() }
                                    .toTypedArray()
                                // An item without a code, such as "No" or "No:", splits into a
                                // single part and throws; the catch drops that item and keeps the
                                // rest, so "Yes:1,No" gives only the "Yes" pair.
                                try {
                                    ddl_data_configArrayList.add(CodePair(ddl_value_items[0], ddl_value_items[1]))
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                        // Always empty here; the options pass fills it later if the row has an
                        // options formula.
                        val options_ddl_data_configArrayList = ArrayList<CodePair>()
                        // Added even when empty, so ddl_data_al and options_ddl_data_al stay
                        // index-aligned with configArrayList.
                        ddl_data_al!!.add(ddl_data_configArrayList)
                        options_ddl_data_al!!.add(options_ddl_data_configArrayList)



                        // Added after the parallel lists, keeping all five at the same length.
                        configArrayList!!.add(ComplanConfig(properties,
                            compensatioN_STRUCTURE,
                            maximuM_ELIGIBILIT,
                            options,
                            annuaL_ELIGIBILITY,
                            monthlY_ELIGIBILITY,
                            displaY_TEXT,
                            apr,
                            may,
                            jun,
                            jul,
                            aug,
                            sep,
                            oct,
                            nov,
                            dec,
                            jan,
                            feb,
                            mar,
                            total))
                    }

                    // Each entry is built from alloW_UPDATE, currenT_MONTH and nexT_MONTH; only
                    // the first is read later.
                    for (i in 0..<updateSettingsJsonArray.length()) {
                        val updateSettingsObject = updateSettingsJsonArray.getJSONObject(i)
                        var aloW_UPDATE = updateSettingsObject.getString("alloW_UPDATE").trim()
                        if (aloW_UPDATE == "null") {
                            aloW_UPDATE = ""
                        }
                        var currenT_MONTH = updateSettingsObject.getString("currenT_MONTH").trim()
                        if (currenT_MONTH == "null") {
                            currenT_MONTH = ""
                        }
                        var nexT_MONTH = updateSettingsObject.getString("nexT_MONTH").trim()
                        if (nexT_MONTH == "null") {
                            nexT_MONTH = ""
                        }


                        updateSettingsArrayList!!.add(UpdateSettings(aloW_UPDATE,
                            currenT_MONTH,
                            nexT_MONTH))
                    }

                    // Each settings entry also rewrites the five header configurations, so with
                    // several entries the last title with at least four parts wins.
                    for (i in 0..<settingsJsonArray.length()) {
                        val settingsObject = settingsJsonArray.getJSONObject(i)
                        var timePeriod = settingsObject.getString("timePeriod").trim()
                        if (timePeriod == "null") {
                            timePeriod = ""
                        }
                        var lastUpdate = settingsObject.getString("lastUpdate").trim()
                        if (lastUpdate == "null") {
                            lastUpdate = ""
                        }
                        var title = settingsObject.getString("title").trim()
                        if (title == "null") {
                            title = ""
                        }


                        // The title is split into header labels on the character given in the
                        // regex.
                        val root_items = ExtendedHoursUtils.splitRegex("\\\u2020", title, 0).dropLastWhile { it.isEmpty() }
                            .toTypedArray()

                        // Fewer than four parts throws; the catch leaves the header map as it was
                        // and the settings entry is still added below.
                        try {
                            val header_section1 = root_items[0]
                            val header_section2 = root_items[1]
                            val header_section3 = root_items[2]
                            val header_section4 = root_items[3]
                            // A fifth part is optional; without it the monthly header is marked
                            // hidden.
                            val header_section5 = if (root_items.size > 4) {
                                root_items[4]
                            } else {
                                ""
                            }

                            // A section is visible ("Y") exactly when its label is not empty.
                            // Example: parts "Element", "", "Option", "Amount" hide only
                            // eligibility and monthly.
                            val section1: String = if (header_section1 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section2: String = if (header_section2 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section3: String = if (header_section3 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section4: String = if (header_section4 == "") {
                                "N"
                            } else {
                                "Y"
                            }
                            val section5: String = if (header_section5 == "") {
                                "N"
                            } else {
                                "Y"
                            }


                            header_configurationHashMap["payElement"] =
                                HeaderConfiguration(header_section1, section1)
                            header_configurationHashMap["eligibility"] =
                                HeaderConfiguration(header_section2, section2)
                            header_configurationHashMap["options"] =
                                HeaderConfiguration(header_section3, section3)
                            header_configurationHashMap["annual"] =
                                HeaderConfiguration(header_section4, section4)
                            header_configurationHashMap["monthly"] =
                                HeaderConfiguration(header_section5, section5)

                        } catch (e: Exception) {
                            e.printStackTrace()
                        }


                        settingsArrayList!!.add(ComplanSettings(timePeriod, lastUpdate))
                    }

                    // dispayInformation is optional; without it the previous triples stay in
                    // place.
                    if (jsonObject1.has("dispayInformation")) {
                        val dispayInformationJsonArray = jsonObject1.getJSONArray("dispayInformation")
                        (dispayInformationArrayList)!!.clear()
                        for (i in 0..<dispayInformationJsonArray.length()) {
                            val dispayInformationObject = dispayInformationJsonArray.getJSONObject(i)
                            val attribute = dispayInformationObject.getString("attribute")
                            val alert = dispayInformationObject.getString("alert")
                            var componentName: String = ""
                            if (dispayInformationObject.has("componentName")) {
                                componentName = dispayInformationObject.getString("componentName")
                            }
                            // A missing componentName and a JSON null both end up as an empty
                            // string.
                            if (componentName == "null") {
                                componentName = ""
                            }
                            dispayInformationArrayList!!.add(StringTriple(attribute,
                                alert,
                                componentName))
                        }
                    }


                    // Any exception from the options pass is printed, which leaves the form
                    // without rows for this payload.
                    try {
                        check_Options_Datasource_Formulas()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                })


                // Applies options formula results. Each result is matched to every config row
                // whose position 0 equals its component id; an "F" result parsed as "label:code"
                // pairs replaces that row's options list. The next batch is then sent, or after
                // the last one the dialog closes and the rows are built.
                viewModel.secondLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Options Datasource Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        // The id has ".0" removed so that a number sent as "12.0" matches the text
                        // "12" in position 0.
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.config,
                                "\\|",
                                complanConfig.config,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            val visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            // Every row with this id is updated, not just the first.
                            if (component_id == n_COMPONENT_ID) {
                                // create dropDown datasource from string
                                if ((c_FORMULA_REF == "F")) {
                                    val ddl_data_configArrayList = ArrayList<CodePair>()
                                    // An empty result leaves the previous list and sets the stored
                                    // option to "0".
                                    if ((vC_FORMULA_RESULT != "")) {
                                        val ddl_items = ExtendedHoursUtils.splitRegex(",",
                                            vC_FORMULA_RESULT,
                                            0).dropLastWhile { it.isEmpty() }
                                            .toTypedArray()
                                        for (dd_item in ddl_items) {
                                            val ddl_value_items = ExtendedHoursUtils.splitRegex(":",
                                                dd_item,
                                                0).dropLastWhile { it.isEmpty() }
                                                .toTypedArray()
                                            try {
                                                ddl_data_configArrayList.add(CodePair(ddl_value_items[0],
                                                    ddl_value_items[1]))
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                            }
                                        }
                                        // Items without a code are skipped, as in the first
                                        // observer.
                                        options_ddl_data_al!![c] = ddl_data_configArrayList
                                    } else {
                                        // Zero Length list, so no options
                                        options_ddl_data_selected_al!![c] = "0"
                                    }

                                }
                            }
                        }
                    }

                    // Advancing here, after the whole response is applied, keeps one options
                    // request in flight at a time.
                    option_datasource_index = option_datasource_index + 1
                    if (formula_execution_jsonArray_optionsdatasource.length() > option_datasource_index) {
                        load_Options_Formula_execution(formula_execution_jsonArray_optionsdatasource)
                    } else {
                        // Reached after the last options batch; create_dynamic_Layout then builds
                        // the rows and starts the display pass.
                        pDialog!!.dismiss()

                        create_dynamic_Layout()
                    }
                })

                // Applies the results of a dependent-formula batch to the rows whose position 0
                // matches each result's component id, then sends the next batch or, after the
                // last, closes the dialog.
                viewModel.thirdLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Calculation Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.config,
                                "\\|",
                                complanConfig.config,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            var alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            // Position 19 is optional; without it no options text is set.
                            val options_control_type = if (str_properties.size >= 20) str_properties[19] else ""
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            // Assumes child c of the layout was built from config row c.
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(R.id.annualInput)
                            val options_tv: TextView = childAt.findViewById<AppCompatEditText>(R.id.optionsInput)
                            val monthly_et: AppCompatEditText = childAt.findViewById(R.id.monthlyInput)
                            val eligibility_tv: TextView = childAt.findViewById(R.id.eligibilityText)
                            if (component_id == n_COMPONENT_ID) {
                                // enable or disable editing
                                if (c_FORMULA_REF == "AE") {
                                    // "1" always makes the annual field focusable and the monthly
                                    // one only for monthly plans; "0" locks both; other results
                                    // change nothing.
                                    if (vC_FORMULA_RESULT == "1") {
                                        annual_et.isFocusable = true
                                        monthly_et.isFocusable = complaN_TYPE == "M"
                                    } else if (vC_FORMULA_RESULT == "0") {
                                        annual_et.isFocusable = false
                                        monthly_et.isFocusable = false
                                    }
                                }
                                if (c_FORMULA_REF == "E") {
                                    // The result is rendered as HTML.
                                    eligibility_tv.text = Html.fromHtml(vC_FORMULA_RESULT)
                                }
                                // show or hide the row
                                if (c_FORMULA_REF == "D") {
                                    // Even with "1" the row stays hidden when its annual field
                                    // shows "0" and position 18 is not "Y".
                                    if (vC_FORMULA_RESULT == "1") {
                                        childAt.visibility = View.VISIBLE
                                        if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                            childAt.visibility = View.GONE
                                        } else {
                                            childAt.visibility = View.VISIBLE
                                        }
                                    } else {
                                        childAt.visibility = View.GONE
                                    }
                                }
                                // Not tied to a formula reference: any result of "1" for a "V" row
                                // shows the alert. Only the text before the first "~" of position
                                // 8 is shown; for example "Limit exceeded~x" shows "Limit
                                // exceeded".
                                if (control_type == "V" && vC_FORMULA_RESULT == "1") {
                                    val alert_items = ExtendedHoursUtils.splitRegex("~",
                                        alert_message,
                                        0).dropLastWhile { it.isEmpty() }
                                        .toTypedArray()
                                    if (alert_items.size > 0) {
                                        alert_message = alert_items[0]
                                    }
                                    if (alert_message != "") {
                                        showMesssageAlert(alert_message)
                                    }
                                }
                                if (c_FORMULA_REF == "F") {
                                    if (control_type == "T") {
                                        // With visible flag "1" the row shows, except that a
                                        // result of "0" hides it unless position 18 is "Y".
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        // Monthly plans treat the result as a per-month amount.
                                        // Example: "4000" over 3 months puts "12000" in the annual
                                        // field, after which the month cells and totals are
                                        // recomputed.
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                                }
                                            } else if (value_type == "S") {
                                                annual_et.setText(vC_FORMULA_RESULT)
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            // Annual plans treat the result as annual; numeric
                                            // rows get it divided by 12 and rounded in the monthly
                                            // field, so "60000" gives "5000".
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                        .toString())
                                                }
                                            } else if (value_type == "S") {
                                                monthly_et.setText(vC_FORMULA_RESULT)
                                            }
                                        }
                                    } else if (control_type == "DL") {
                                        val ddl_list = ddl_data_al!![c]
                                        val ddl_list_size = ddl_list.size
                                        for (d in 0..<ddl_list_size) {
                                            // The result is matched as a code; the matching label
                                            // fills the annual field. This observer does not store
                                            // the result in ddl_data_selected_al.
                                            if (vC_FORMULA_RESULT == ddl_list[d].value) {
                                                annual_et.setText(ddl_list[d].key)
                                                val monthly_value = if (value_type == "N") {
                                                    Math.round((ddl_list[d].value!!.toLong() / 12.0f).toDouble()).toString()
                                                } else {
                                                    ddl_list[d].key
                                                }
                                                monthly_et.setText(monthly_value)
                                                if (visible_flag == "1") {
                                                    childAt.visibility = View.VISIBLE
                                                    if (vC_FORMULA_RESULT == "0") {
                                                        childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                                    }
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        }
                                    }
                                    // Options are updated from the same result: for "DL" the label
                                    // whose code matches, for "T" the result text itself.
                                    if (options_control_type == "DL") {
                                        val options_list = options_ddl_data_al!![c]
                                        val options_list_size = options_list.size
                                        for (d in 0..<options_list_size) {
                                            if (vC_FORMULA_RESULT == options_list[d].value) {
                                                options_tv.text = options_list[d].key
                                            }
                                        }
                                    } else if (options_control_type == "T") {
                                        options_tv.text = vC_FORMULA_RESULT
                                    }
                                    // For numeric rows the result also sets visibility and both
                                    // amount fields here, after the control-kind branch above.
                                    if (value_type == "N") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                if (show_zero == "Y") {
                                                    childAt.visibility = View.VISIBLE
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (vC_FORMULA_RESULT != "") {
                                                annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                                recaluculate_Month_Values()
                                            }
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (vC_FORMULA_RESULT != "") {
                                                monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                    .toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Advanced only after the whole response is applied, so batches run strictly
                    // one after another.
                    calc_execution_counter = calc_execution_counter + 1
                    if (calculate_formula_execution_jsonArray.length() > calc_execution_counter) {
                        load_Caluculate_Formula_execution(calculate_formula_execution_jsonArray)
                    } else {
                        pDialog!!.dismiss()
                    }
                })

                // Applies results of the full formula pass with the same rules as the calculation
                // observer, then moves formula_execution_countr on to the next row or closes the
                // dialog after the last.
                viewModel.fourthLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Formula Validation Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.config,
                                "\\|",
                                complanConfig.config,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            // An empty visible flag counts as "1".
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(R.id.annualInput)
                            val options_et: AppCompatEditText? = childAt.findViewById(R.id.optionsInput)
                            val monthly_et: AppCompatEditText = childAt.findViewById(R.id.monthlyInput)
                            val eligibility_tv: TextView = childAt.findViewById(R.id.eligibilityText)
                            if (component_id == n_COMPONENT_ID) {
                                // enable or disable editing
                                if (c_FORMULA_REF == "AE") {
                                    // Same focus rule as in the calculation observer.
                                    if (vC_FORMULA_RESULT == "1") {
                                        annual_et.isFocusable = true
                                        monthly_et.isFocusable = complaN_TYPE == "M"
                                    } else if (vC_FORMULA_RESULT == "0") {
                                        annual_et.isFocusable = false
                                        monthly_et.isFocusable = false
                                    }
                                }
                                if (c_FORMULA_REF == "E") {
                                    eligibility_tv.text = Html.fromHtml(vC_FORMULA_RESULT)
                                }
                                // show or hide the row
                                if (c_FORMULA_REF == "D") {
                                    if (vC_FORMULA_RESULT == "1") {
                                        childAt.visibility = View.VISIBLE
                                        if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                            childAt.visibility = View.GONE
                                        } else {
                                            childAt.visibility = View.VISIBLE
                                        }
                                    } else {
                                        childAt.visibility = View.GONE
                                    }
                                }
                                if (c_FORMULA_REF == "F") {
                                    if (control_type == "T") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                childAt.visibility = if (show_zero != "Y") View.GONE else View.VISIBLE
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        // Monthly plans: the result is per month and the annual
                                        // field gets it multiplied by noOfMonth.
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth()).toString())
                                                }
                                            } else if (value_type == "S") {
                                                annual_et.setText(vC_FORMULA_RESULT)
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (value_type == "N") {
                                                if (vC_FORMULA_RESULT != "") {
                                                    monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                        .toString())
                                                }
                                            } else if (value_type == "S") {
                                                monthly_et.setText(vC_FORMULA_RESULT)
                                            }
                                        }
                                    } else if (control_type == "DL") {
                                        // The result is stored as the row's selected code, so
                                        // later substitution and submit use it even when no pair
                                        // matches.
                                        ddl_data_selected_al!![c] = vC_FORMULA_RESULT
                                        val ddl_list = ddl_data_al!![c]
                                        val ddl_list_size = ddl_list.size
                                        for (d in 0..<ddl_list_size) {
                                            if (vC_FORMULA_RESULT == ddl_list[d].value) {
                                                annual_et.setText(ddl_list[d].key)
                                                val monthly_value = if (value_type == "N") {
                                                    Math.round((ddl_list[d].value!!.toLong() / 12.0f).toDouble()).toString()
                                                } else {
                                                    ddl_list[d].key
                                                }
                                                monthly_et.setText(monthly_value)
                                                // Unlike the calculation observer, the visible flag
                                                // is not checked here; a code of "0" hides the row
                                                // unless position 18 is "Y".
                                                if (vC_FORMULA_RESULT == "0" && show_zero != "Y") {
                                                    childAt.visibility = View.GONE
                                                } else {
                                                    childAt.visibility = View.VISIBLE
                                                }
                                            }
                                        }
                                    }
                                    // Numeric rows again take visibility and amounts straight from
                                    // the result.
                                    if (value_type == "N") {
                                        if (visible_flag == "1") {
                                            childAt.visibility = View.VISIBLE
                                            if (vC_FORMULA_RESULT == "0") {
                                                if (show_zero == "Y") {
                                                    childAt.visibility = View.VISIBLE
                                                } else {
                                                    childAt.visibility = View.GONE
                                                }
                                            }
                                        } else {
                                            childAt.visibility = View.GONE
                                        }
                                        if (complaN_TYPE == "M") {
                                            monthly_et.setText(vC_FORMULA_RESULT)
                                            val noOfMonth = noOfMonth()
                                            if (vC_FORMULA_RESULT != "") {
                                                annual_et.setText((vC_FORMULA_RESULT.toLong() * noOfMonth).toString())
                                            }
                                            recaluculate_Month_Values()
                                        } else {
                                            annual_et.setText(vC_FORMULA_RESULT)
                                            if (vC_FORMULA_RESULT != "") {
                                                monthly_et.setText(Math.round((vC_FORMULA_RESULT.toLong() / 12.0f).toDouble())
                                                    .toString())
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }

                    // Continues the full pass with the next row; the last row ends the chain.
                    formula_execution_countr = formula_execution_countr + 1
                    if (configArrayList!!.size > formula_execution_countr) {
                        load_Formula_Validation()
                    } else {
                        pDialog!!.dismiss()
                    }
                })

                // Applies display formula results, where only "D" entries count, then continues
                // the display pass or, after the last row, starts the full pass from row 0.
                viewModel.fifthLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12) { response: JSONObject? ->
                    val jsonArray = response!!.getJSONArray("requestDetails")
                    for (i in 0..<jsonArray.length()) {
                        val jsonObject = jsonArray.getJSONObject(i)
                        val n_ROW_NUM = jsonObject.getString("n_ROW_NUM").trim()

                        var n_COMPONENT_ID = jsonObject.getString("n_COMPONENT_ID").trim()
                        val c_FORMULA_REF = jsonObject.getString("c_FORMULA_REF").trim()
                        val vC_FORMULA = jsonObject.getString("vC_FORMULA").trim()
                        val vC_FORMULA_RESULT = jsonObject.getString("vC_FORMULA_RESULT").trim()
                        //Display Formula Results
                        n_COMPONENT_ID = n_COMPONENT_ID.replace(".0", "")
                        // Every config row is checked against each result's component id.
                        val configArrayList_size = configArrayList!!.size
                        for (c in 0..<configArrayList_size) {
                            val complanConfig = configArrayList!![c]
                            val str_properties = StringUtils.splitNotNull(complanConfig.config,
                                "\\|",
                                complanConfig.config,
                                0).dropLastWhile { it.isEmpty() }
                                .toTypedArray()
                            val component_id = str_properties[0]
                            val property_1 = str_properties[1]
                            val control_type = str_properties[2]
                            val value_type = str_properties[3]
                            val property_4 = str_properties[4]
                            val ddl_data = str_properties[5]
                            val property_6 = str_properties[6]
                            val ddl_selected = str_properties[7]
                            val alert_message = str_properties[8]
                            val property_9 = str_properties[9]
                            val property_10 = str_properties[10]
                            val property_11 = str_properties[11]
                            val property_12 = str_properties[12]
                            var visible_flag = str_properties[13]
                            val property_14 = str_properties[14]
                            val options_selected = str_properties[15]
                            val property_16 = str_properties[16]
                            val property_17 = str_properties[17]
                            val show_zero = str_properties[18]
                            if (str_properties.size >= 20) {
                                val options_control_type = str_properties[19]
                            }
                            if (visible_flag == "") {
                                visible_flag = "1"
                            }
                            val childAt = complan_components_ll.getChildAt(c)
                            val annual_et: AppCompatEditText = childAt.findViewById(R.id.annualInput)
                            val options_et: AppCompatEditText? = childAt.findViewById(R.id.optionsInput)
                            val monthly_et: AppCompatEditText? = childAt.findViewById(R.id.monthlyInput)
                            val eligibility_tv: TextView? = childAt.findViewById(R.id.eligibilityText)
                            // show or hide the row
                            if (component_id == n_COMPONENT_ID && c_FORMULA_REF == "D") {
                                // Even with "1" the row stays hidden when its annual field shows
                                // "0" and position 18 is not "Y".
                                if (vC_FORMULA_RESULT == "1") {
                                    childAt.visibility = View.VISIBLE
                                    if (annual_et.text.toString().trim() == "0" && show_zero != "Y") {
                                        childAt.visibility = View.GONE
                                    } else {
                                        childAt.visibility = View.VISIBLE
                                    }
                                } else {
                                    childAt.visibility = View.GONE
                                }
                            }
                        }
                    }

                    // Advanced once per response; load_Display_Formula_Validation itself skips any
                    // rows without a display formula.
                    display_formula_execution_countr = display_formula_execution_countr + 1
                    if (configArrayList!!.size > display_formula_execution_countr) {
                        load_Display_Formula_Validation()
                    } else {
                        // Dismissing and showing again keeps the dialog up across the switch from
                        // display pass to full pass.
                        pDialog!!.dismiss()
                        try {
                            pDialog!!.show()
                            formula_execution_countr = 0
                            load_Formula_Validation()
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                })

                // The sixth answer is handled by ComplanViewCreatedCallback, bound to this
                // fragment.
                viewModel.sixthLiveData.value.observe(viewLifecycleOwner, FunctionObserver(12, ComplanViewCreatedCallback(this)))

    }

    /**
     * Rebuilds each component row's month cells and total from its config entry; it only changes
     * anything when complaN_TYPE is "M". Row x of complan_components_ll must be the view
     * built for configArrayList[x], because children are matched by index alone.
     */
    fun recaluculate_Month_Values() {
        // Every row is visited, but month cells change only for monthly plans.
        for (x in configArrayList!!.indices) {
            //**Config
            val configStr: String = configArrayList!![x].config!!
            // Position 2 is the control kind and position 3 the data type; only "N" rows count
            // toward the total.
            val configSplitStr =
                configStr.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val shortCode = configSplitStr[0]
            val calculationFormula = configSplitStr[1]
            val annualField = configSplitStr[2]
            val monthField = configSplitStr[3]
            val annualCheckPoint = configSplitStr[4]
            val monthCheckPoint = configSplitStr[5]
            val annualResField = configSplitStr[6]
            val monthResField = configSplitStr[7]
            val config_month_select_1 = configSplitStr[8]
            val config_month_select_2 = configSplitStr[9]
            val config_month_select_3 = configSplitStr[10]
            val config_month_select_4 = configSplitStr[11]
            val config_month_select_5 = configSplitStr[12]
            val disable_Potential = configSplitStr[13]
            val changeable_Fields = configSplitStr[14]
            val hide_Zero = configSplitStr[15]
            val fieldType = configSplitStr[16]
            val fieldOptions = configSplitStr[17]
            val defaultValue = configSplitStr[18]
            val compTitle = if (configSplitStr.size >= 20) configSplitStr[19] else ""
            if (disable_Potential == "") {
            }
            // Assumes the layout has a child for every config entry.
            val webviewLayout =
                complan_components_ll.getChildAt(x)

            val annualEtAliasET =
                webviewLayout.findViewById(R.id.annualInput) as AppCompatEditText
            val monthsEtAliasET =
                webviewLayout.findViewById(R.id.monthlyInput) as AppCompatEditText
            val monthDefaultTxtET =
                webviewLayout.findViewById(R.id.monthlyInput) as AppCompatEditText
            val componentTV =
                webviewLayout.findViewById(R.id.eligibilityText) as TextView
            // "DL" rows use the stored code and other kinds use the monthly field's text.
            val valueTV = if (annualField == "T") monthDefaultTxtET.text.toString() else if (annualField == "DL") ddl_data_selected_al!![x]!! else monthDefaultTxtET.text.toString()

            //Assign Values
            if (complaN_TYPE == "M") {
                val aprH =
                    webviewLayout.findViewById(R.id.apr_value_TV) as TextView
                val mayH =
                    webviewLayout.findViewById(R.id.may_value_TV) as TextView
                val junH =
                    webviewLayout.findViewById(R.id.jun_value_TV) as TextView
                val julH =
                    webviewLayout.findViewById(R.id.jul_value_TV) as TextView
                val augH =
                    webviewLayout.findViewById(R.id.aug_value_TV) as TextView
                val sepH =
                    webviewLayout.findViewById(R.id.sep_value_TV) as TextView
                val oct =
                    webviewLayout.findViewById(R.id.oct_value_TV) as TextView
                val nov =
                    webviewLayout.findViewById(R.id.nov_value_TV) as TextView
                val dec =
                    webviewLayout.findViewById(R.id.dec_value_TV) as TextView
                val jan =
                    webviewLayout.findViewById(R.id.jan_value_TV) as TextView
                val feb =
                    webviewLayout.findViewById(R.id.feb_value_TV) as TextView
                val mar =
                    webviewLayout.findViewById(R.id.mar_value_TV) as TextView
                val total =
                    webviewLayout.findViewById(R.id.total_value_TV) as TextView
                // Total over all twelve cells, including the ones outside the current range, which
                // keep their server values.
                var ft = 0L
                val currentField = valueTV
                // Walks Apr (6) to Mar (17).
                for (yearMonth in (monthHT!!["Apr"])!!..monthHT!!["Mar"]!!) {
                    // Only months inside currentMonth to endMonth are overwritten. Example: Jun
                    // (8) to Nov (13) with monthly "5000" sets six cells to "5000"; with Apr and
                    // May holding "4000" each, the total becomes 38000 when the other cells are
                    // empty.
                    if (((yearMonth >= currentMonth) && (yearMonth <= endMonth))) {
                        when (yearMonth) {
                            6 -> aprH.text = currentField
                            7 -> mayH.text = currentField
                            8 -> junH.text = currentField
                            9 -> julH.text = currentField
                            10 -> augH.text = currentField
                            11 -> sepH.text = currentField
                            12 -> oct.text = currentField
                            13 -> nov.text = currentField
                            14 -> dec.text = currentField
                            15 -> jan.text = currentField
                            16 -> feb.text = currentField
                            17 -> mar.text = currentField
                            else -> {
                            }
                        }
                    }

                    val monthText = when (yearMonth) {
                        6 -> aprH.text.toString()
                        7 -> mayH.text.toString()
                        8 -> junH.text.toString()
                        9 -> julH.text.toString()
                        10 -> augH.text.toString()
                        11 -> sepH.text.toString()
                        12 -> oct.text.toString()
                        13 -> nov.text.toString()
                        14 -> dec.text.toString()
                        15 -> jan.text.toString()
                        16 -> feb.text.toString()
                        17 -> mar.text.toString()
                        else -> null
                    }
                    // Only components flagged "N" add their month values to the total; an empty month counts as 0
                    if (monthText != null && monthField == "N") {
                        // Empty cells count as 0; any other cell text must parse as a whole
                        // number.
                        ft += (if (monthText == "") "0" else monthText).toLong()
                    }
                }
                // Written only for monthly plans.
                total.text = ft.toString()
            }
        }
    }

    private fun confirm_Submit() {
        // Asks for confirmation before sending anything.
        val builder = AlertDialog.Builder(activity)
        builder.setCancelable(true)
        builder.setTitle("Confirm")
        builder.setMessage("Are you sure want to Submit ?")
        builder.setInverseBackgroundForced(true)
        // Closes the dialog first, then picks the submit variant by plan type.
        builder.setPositiveButton("Yes") { dialog, position ->
            dialog.dismiss()
            try {
                // JSON errors from submit_Monthly_Complan are caught below and only printed.
                if (complaN_TYPE == "M") {
                    submit_Monthly_Complan()
                } else {
                    submit_Complan()
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // "No" just closes the dialog.
        builder.setNegativeButton("No") { dialog, which ->
            dialog.dismiss()
        }
        val alertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * On leaving the annual field, recomputes the monthly field and re-runs dependent formulas.
     * Nothing happens when focus is gained.
     */
    private fun onAnnualFocusChange(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: View,
        hasFocus: Boolean
    ) {
        if (!hasFocus) {
            try {
                val zero = "0"
                // Monthly plans divide by noOfMonth with integer division: "31000" over 6 months
                // gives "5166".
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    // Annual plans divide by 12 and round: "100000" gives "8333".
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                // Runs after the partner field is updated, so the formulas see both new amounts.
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The reverse of onAnnualFocusChange: the monthly amount drives the annual one. It does not
     * check hasFocus, so it acts both when focus arrives and when it leaves.
     */
    fun onMonthlyFocusChange(
        monthlyl_value_et: AppCompatEditText,
        annual_et: AppCompatEditText,
        ShortCode: String,
        view: View,
        hasFocus: Boolean
    ) {
        // Only JSONException is caught; a non-empty monthly text must parse as a whole number.
        try {
            val zero = "0"
            // Monthly plans multiply by noOfMonth: "5000" over 6 months gives "30000".
            if (complaN_TYPE == "M") {
                val monthlyText = monthlyl_value_et.text.toString()
                annual_et.setText(
                    ((if (monthlyText != "") monthlyText else zero).toLong() * noOfMonth()).toString()
                )
                recaluculate_Month_Values()
            } else {
                val monthlyText = monthlyl_value_et.text.toString()
                // Annual plans multiply by 12: "5000" gives "60000".
                annual_et.setText(
                    ((if (monthlyText != "") monthlyText else zero).toLong() * 12).toString()
                )
            }
            check_Dependent_Formulas(ShortCode)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
    }

    /**
     * Keyboard GO, NEXT or DONE on the annual field has the same effect as onAnnualFocusChange
     * losing focus.
     */
    fun onAnnualValueEditorAction(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        // Other actions are ignored.
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Returning false lets the default editor action, such as moving focus on NEXT, still
        // happen.
        return false
    }

    /**
     * Keyboard GO, NEXT or DONE on the monthly field recomputes the annual field as
     * onMonthlyFocusChange does.
     */
    fun onMonthlyValueEditorAction(
        monthlyl_value_et: AppCompatEditText,
        annual_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val monthlyText = monthlyl_value_et.text.toString()
                    annual_et.setText(
                        ((if (monthlyText != "") monthlyText else zero).toLong() * noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val monthlyText = monthlyl_value_et.text.toString()
                    annual_et.setText(
                        ((if (monthlyText != "") monthlyText else zero).toLong() * 12).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * GO, NEXT or DONE on a text option re-runs the formulas that use this row's short code; the
     * option text itself is read later, during substitution.
     */
    private fun onDropdownEditorAction(
        complan_options_dropdown: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                complan_options_dropdown.text.toString()
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * The message must not be null.
     */
    private fun onInfoClick(message: String?, view: View) {
        showMesssageAlert(message!!)
    }

    /**
     * Same steps as onAnnualValueEditorAction.
     */
    fun onAnnualEditorAction(
        annual_et: AppCompatEditText,
        monthlyl_value_et: AppCompatEditText,
        ShortCode: String,
        view: TextView,
        actionId: Int,
        event: KeyEvent?
    ): Boolean {
        if (actionId == EditorInfo.IME_ACTION_GO || actionId == EditorInfo.IME_ACTION_NEXT || actionId == EditorInfo.IME_ACTION_DONE) {
            try {
                val zero = "0"
                if (complaN_TYPE == "M") {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        ((if (annualText != "") annualText else zero).toLong() / noOfMonth()).toString()
                    )
                    recaluculate_Month_Values()
                } else {
                    val annualText = annual_et.text.toString()
                    monthlyl_value_et.setText(
                        Math.round(((if (annualText != "") annualText else zero).toLong() / 12.0f).toDouble()).toString()
                    )
                }
                check_Dependent_Formulas(ShortCode)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        return false
    }

    // Editor action on a monthly value field: fills in the annual value and re-runs the dependent formulas.
    private fun onMonthlyFieldKey(
        view: Complan_KV1_Fragmet,
        it: AppCompatEditText,
        weakRef: AppCompatEditText,
        item: String,
        Component_value_TV: TextView,
        i: Int,
        action: KeyEvent?
    ): Boolean {
        // 2, 5 and 6 are the values of EditorInfo.IME_ACTION_GO, IME_ACTION_NEXT and
        // IME_ACTION_DONE, the same actions the other editor handlers test.
        if (i == 2 || i == 5 || i == 6) {
            try {
                // The plan type and noOfMonth are read from the fragment passed in, not from this.
                if (view.complaN_TYPE == "M") {
                    val mon_val = if (it.text.toString() == "") {
                        "0"
                    } else {
                        it.text.toString()
                    }

                    // Monthly plans: the second field gets the first field's value times
                    // noOfMonth, then the month cells are recomputed.
                    weakRef.setText(((mon_val.toLong() * view.noOfMonth())).toString())
                    view.recaluculate_Month_Values()
                } else {
                    val mon_val = if (it.text.toString() == "") {
                        "0"
                    } else {
                        it.text.toString()
                    }
                    // Annual plans: the value times 12, with no month recomputation.
                    weakRef.setText((mon_val.toLong() * 12).toString())
                }

                // item is the row's short code.
                view.check_Dependent_Formulas(item)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
        // Not consumed, so default handling continues.
        return false
    }

    // Goes back to the drawer screen of the current design version and closes this one.
    private fun onFirstViewClick(view: Complan_KV1_Fragmet) {
        // "V1" and "V" choose different drawer activities; other versions do nothing.
        if (view.app_design_version == "V1") {
            if (view.activity != null) {
                val i2: Intent =
                    Intent(
                        view.activity,
                        SlidingDrawer_New_K::class.java
                    )
                view.startActivity(i2)
                view.requireActivity().overridePendingTransition(R.anim.activity_back_in,
                    R.anim.activity_back_out)
                // The back transition runs and this activity closes, so the drawer screen replaces
                // it.
                view.requireActivity().finish()
            }
        } else {

            if (view.app_design_version == "V") {
                if (view.activity != null) {
                    val i2 =
                        Intent(view.activity, SlidingDrawer::class.java)
                    view.startActivity(i2)
                    view. requireActivity().overridePendingTransition(R.anim.activity_back_in,
                        R.anim.activity_back_out)
                    view. requireActivity().finish()
                }
            }

        }
    }

    // Opens the drawer screen of the current design version without closing this one.
    private fun onSecondViewClick(view: Complan_KV1_Fragmet) {
        // Same activity choice as onFirstViewClick, but this screen stays open underneath.
        if (view.app_design_version == "V1") {
            if (view.activity != null) {
                val i2 =
                    Intent(view.activity, SlidingDrawer_New_K::class.java)
                view. startActivity(i2)
                view. requireActivity().overridePendingTransition(R.anim.activity_back_in,
                    R.anim.activity_back_out)

            }
        } else {
            if (view.app_design_version == "V") {
                if (view.activity != null) {
                    val i2 =
                        Intent(view.activity, SlidingDrawer::class.java)
                    view. startActivity(i2)
                    view.requireActivity().overridePendingTransition(R.anim.activity_back_in,
                        R.anim.activity_back_out)
                }
            }
        }
    }

    /**
     * Clears focus from an edited amount field before asking for confirmation.
     */
    private fun onSubmitClick(view: Complan_KV1_Fragmet) {
        val uv = view. requireActivity().currentFocus
      val  edit_text = uv as? AppCompatEditText
        // Clearing focus triggers any focus listener on the field, so its partner field is updated
        // before submit reads the values.
        edit_text?.clearFocus()
        view.confirm_Submit()
    }

    /**
     * Shows a cancelable alert with one "Ok" button that closes it.
     */
    private fun showMesssageAlert(alertmessage:String) {
        var dlgAlert = AlertDialog.Builder(activity)
        dlgAlert.setCancelable(true)
        dlgAlert.setMessage(alertmessage)
        dlgAlert.setInverseBackgroundForced(true)
        dlgAlert.setPositiveButton("Ok", AlertDismissListener(1))
        dlgAlert.create().show()
    }

    /**
     * Only id 1 dismisses the dialog; any other id makes the button do nothing.
     */
    private inner class AlertDismissListener(var id:Int): DialogInterface.OnClickListener{
        override fun onClick(di: DialogInterface?, which: Int) {
            when(id){
                1->onAlertDismiss(di!!,which)
            }
        }
    }

    private fun onAlertDismiss(di: DialogInterface, which: Int) {
        di.dismiss()
    }

    /**
     * Returns the row view for a list position, taking it from the visible children when on screen
     * and from the adapter otherwise.
     */
    fun getViewByPosition(position:Int, listView:ListView):View {
        val firstListItemPosition = listView.firstVisiblePosition
        // Example: first visible position 10 with 5 children gives the range 10 to 14.
        val lastListItemPosition = firstListItemPosition + listView.childCount - 1
        // Outside that range the adapter builds a new view with no view to reuse, so it is not the
        // one shown on screen.
        return if (position < firstListItemPosition || position > lastListItemPosition ) {
            listView.adapter.getView(position, null, listView)
        } else {
            // Inside the range the child index is relative: position 12 with first position 10 is
            // child 2.
            val childIndex = position - firstListItemPosition
            listView.getChildAt(childIndex)
        }
    }

    /**
     * Inclusive month count: Jun (8) to Nov (13) gives 6. While both months are still -1 it gives
     * 1.
     */
    fun noOfMonth() : Int{
        return endMonth - currentMonth + 1
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog with the view, so it does not stay open over a screen whose views are
        // gone.
        if (pDialog != null) {
            pDialog!!.dismiss()
        }
    }
}
