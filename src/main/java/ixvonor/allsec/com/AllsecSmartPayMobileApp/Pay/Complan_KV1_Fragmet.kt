package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.app.ProgressDialog
import android.content.SharedPreferences
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.employee.CodePair
import app.leave.util.LeaveDateResponseHandler
import app.model.strings.ComplanConfig
import app.model.strings.ComplanSettings
import app.model.strings.EmployeeLevelConfig
import app.model.strings.HeaderConfiguration
import app.model.strings.StringTriple
import app.model.strings.UpdateSettings
import binding.ComplanBinding
import org.json.JSONArray
import org.json.JSONObject

/**
 * Turns the pipe-delimited formula rows in configArrayList into batches of JSON formula entries
 * and hands each batch list to a loader. The progress dialog is shown only when there is something
 * to run.
 */
class Complan_KV1_Fragmet : Fragment() {


    //region Private Variables
    lateinit var viewModel: ComplanViewModel

    companion object {
        /**
         * Kept in the companion object, so every instance of this fragment shares the same
         * preferences reference.
         */
        private var sharedPref: SharedPreferences? = null
    }

    private var editor: SharedPreferences.Editor? = null

    private var MobileUserName: String = ""

    private var Session_Key: String = ""

    private var CompanyId: String = ""

    private var EmployeeId: String = ""

    private var mobileUserId: String = ""

    private var companyCode: String = ""

    private var role: String = ""

    var app_design_version: String = ""

    private var monthHT: HashMap<String, Int>? = null

    private var configArrayList: ArrayList<ComplanConfig>? = null

    private var updateSettingsArrayList: ArrayList<UpdateSettings>? = null

    private var dispayInformationArrayList: ArrayList<StringTriple>? = null

    private var headerConfigArrayList: ArrayList<LeaveDateResponseHandler>? = null

    private var settingsArrayList: ArrayList<ComplanSettings>? = null

    private var header_configurationHashMap: HashMap<String, HeaderConfiguration> = HashMap()

    private var employeeLevelConfigArrayList : ArrayList<EmployeeLevelConfig>? = null

    private var currentMonth: Int = -1

    private var endMonth: Int = -1

    private var pDialog: ProgressDialog? = null

    lateinit var binding : ComplanBinding

    private var ddl_data_al : ArrayList<ArrayList<CodePair>>? = null

    private var ddl_data_selected_al : ArrayList<String>? = null

    private var options_ddl_data_al : ArrayList<ArrayList<CodePair>>? = null

    private var options_ddl_data_selected_al : ArrayList<String>? = null

    lateinit var complan_components_ll: LinearLayout

    private var complaN_TYPE: String = ""

    lateinit var llshowhide: Array<LinearLayout>

    private var submit_complan_btn: Button? = null

    private var last_update_tv: TextView? = null

    private var time_period_tv: TextView? = null

    private var formula_execution_jsonArray_optionsdatasource = JSONArray()

    private var formula_execution_countr: Int = 0

    private var display_formula_execution_countr: Int = 0

    private var option_datasource_index : Int = 0

    private var calculate_formula_execution_jsonArray = JSONArray()

    private var calc_execution_counter : Int = 0

    //endregion

    //region Check Dependent Formulas
    private fun check_Dependent_Formulas(shortCode: String) {

        // Rebuilt on every call so batches from an earlier short code are never executed again.
        this.calculate_formula_execution_jsonArray = JSONArray()

        for (i in configArrayList!!.indices) {
            val formulaSetter = configArrayList!![i]
            val formulaText = formulaSetter.formulaText!!
            // Substring match on the whole row text, not on one column. A row matches if any field
            // contains shortCode, and a short code that is a prefix of another also matches.
            if (formulaText.contains(shortCode)) {

                // Trailing empty fields are dropped, so "a|b||" gives ["a","b"]. Indices 0 to 18
                // are read below, so a row must keep at least 19 fields after trimming, or an
                // ArrayIndexOutOfBoundsException is thrown.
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
                // Index 19 survives the trailing-empty trim only when it is non-empty.
                if (arrFormulaText.size >= 20) {
                    VC_FORMULA_EXECUTION_OPTIONS_DATASOURCE = arrFormulaText[19]
                }


                val subInt = JSONArray()
                // This local shadows the field of the same name. Row numbers restart at 1 for each
                // component and are stored as strings.
                var formula_execution_countr = 1

                // Components with role "V" never produce any entries.
                if (C_COMPONENT_ROLE_ID != "V") {
                    if (VC_MATHEMATICAL_FORMULA != "") {
                        var simpleFormula = JSONObject()
                        // accumulate on a new key behaves like put. Each key is set once per
                        // object, so no JSON arrays are formed.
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

                    if (VC_TRUE_COND_VAL != "") {
                        // The value is queued only when it contains "(" or "[". Plain literal
                        // values are not sent for execution.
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
                    // Entry order is F, AE, E, D. With all four present, N_ROW_NUM runs 1 to 4.
                    // With only F and D present, it is 1 and 2. D is always last, so the counter
                    // is not advanced after it.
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
                // Components with no entries add no batch, so an outer index does not line up with
                // configArrayList positions.
                if (subInt.length() > 0) {
                    this.calculate_formula_execution_jsonArray.put(subInt)
                }
            }

        }

        // pDialog must already be created here; the !! throws if it is null. The counter is reset
        // to 0 before the batches are handed to the loader.
        if (this.calculate_formula_execution_jsonArray.length() > 0) {
            this.pDialog!!.show()
            this.calc_execution_counter = 0
            this.load_Caluculate_Formula_execution(this.calculate_formula_execution_jsonArray)
        }
    }

    //endregion

    //region Check Options  Datasource Formulas
    private fun check_Options_Datasource_Formulas() {

        // Cleared on each call, for the same reason as calculate_formula_execution_jsonArray.
        this.formula_execution_jsonArray_optionsdatasource = JSONArray()

        // Unlike check_Dependent_Formulas, every config row is scanned, with no short-code filter.
        for (i in configArrayList!!.indices) {
            val formulaSetter = configArrayList!![i]
                val formulaText = formulaSetter.formulaText!!
            // Same parsing and the same 19-field minimum as in check_Dependent_Formulas.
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
            if (C_COMPONENT_ROLE_ID != "V") {
                // Only the alternate condition formula is queued here, tagged "F". It has no "("
                // or "[" check, so any non-empty value is sent.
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
            if (subInt.length() > 0) {
                formula_execution_jsonArray_optionsdatasource.put(subInt)
            }
        }

        // The layout is built directly only when no row queued a formula. Otherwise
        // create_dynamic_Layout is not called from this method.
        if (formula_execution_jsonArray_optionsdatasource.length() > 0) {
            this.pDialog!!.show()

            // option_datasource_index is reset to 0 before the loader receives the batches.
            this.option_datasource_index = 0
            this.load_Options_Formula_execution(this.formula_execution_jsonArray_optionsdatasource)
        } else {
            this.create_dynamic_Layout()
        }
    }
    //endregion

}
