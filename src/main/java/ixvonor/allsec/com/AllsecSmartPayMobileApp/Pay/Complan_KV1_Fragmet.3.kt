package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.app.AlertDialog
import android.app.ProgressDialog
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.model.strings.ComplanConfig
import app.model.strings.EmployeeLevelConfig
import app.model.strings.ComplanSettings
import app.model.strings.UpdateSettings
import app.employee.CodePair
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Screen for a complan. The config rows are walked twice, first for display formulas and then for
 * all formulas, with one row in flight at a time.
 */
class Complan_KV1_Fragmet : Fragment() {

    //Progress Dialog
    private var pDialog: ProgressDialog? = null
    private var ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_al: ArrayList<ArrayList<CodePair>>? = null
    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var employeeLevelConfigArrayList: ArrayList<EmployeeLevelConfig>? = null
    private var settingsArrayList: ArrayList<ComplanSettings>? = null
    private var updateSettingsArrayList: ArrayList<UpdateSettings>? = null
    private var time_period_tv: TextView? = null
    private var last_update_tv: TextView? = null
    private var submit_complan_btn: Button? = null

    /**
     * Index into configArrayList for the formula pass. load_Display_Formula_Validation resets it
     * to 0 before that pass starts.
     */
    private var formula_execution_countr = 0
    private var calc_execution_counter = 0
    private var option_datasource_index = 0
    /**
     * Index into configArrayList for the display pass, which runs before the formula pass.
     */
    private var display_formula_execution_countr = 0


    private fun loadComplanData() {
        viewModel.loadComplanData()
    }

    private fun load_Caluculate_Formula_execution(formula_execution_jsonArray: JSONArray) {
        // Picks the entry at calc_execution_counter. getJSONArray throws JSONException if that
        // index is missing or does not hold an array.
        val jsonArray = formula_execution_jsonArray.getJSONArray(calc_execution_counter)
        // Short codes are replaced in the formulas before they are sent for calculation.
        val replace_Formulas = replase_shortcode_In_Formula(jsonArray!!)
        viewModel.loadFormulaCalculation(replace_Formulas, pDialog)
    }

    private fun load_Options_Formula_execution(formula_execution_jsonArray: JSONArray) {
        val jsonArray = formula_execution_jsonArray.getJSONArray(option_datasource_index)
        viewModel.loadOptionsFormulaCalculation(jsonArray!!, pDialog)
    }

    private fun load_Display_Formula_Validation() {
        val config_items = configArrayList!![display_formula_execution_countr]
        // Fields are pipe separated and trailing empty fields are dropped. At least 19 fields must
        // remain, or the indexing below throws.
        val complanconfigitems = config_items.details.split("\\|".toRegex())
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

        // The 20th field is optional. If it was empty and trailing, it was dropped, so
        // VC_DATA_SOURCE stays "".
        if(complanconfigitems.size >= 20)
            VC_DATA_SOURCE = complanconfigitems[19]

        // "V" rows have nothing to evaluate here, so the counter moves to the next row. Each
        // skipped row adds one recursive call.
        if (C_FORMULA_TYPE == "V") {
            display_formula_execution_countr += 1
            if (configArrayList!!.size > display_formula_execution_countr)
                load_Display_Formula_Validation()
            else {
                // Dismissing and then showing keeps one progress dialog on screen while the
                // formula pass starts again from row 0.
                pDialog!!.dismiss()
                pDialog!!.show()
                formula_execution_countr = 0
                load_Formula_Validation()
            }
        } else {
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
        val config_items = configArrayList!![formula_execution_countr]
        val complanconfigitems = config_items.details.split("\\|".toRegex())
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

        if (C_FORMULA_TYPE == "V") {

            formula_execution_countr += 1
            if (configArrayList!!.size > formula_execution_countr)
                load_Formula_Validation()
            else
                pDialog!!.dismiss()
        } else {
            val formula_execution_jsonArray = JSONArray()
            // Row numbers start at 1 and only go up when a row is added, so they stay contiguous
            // in the order F, AE, E, D. For example, with no VC_FORMULA, an AE row gets N_ROW_NUM
            // 1.
            var count_index = 1
            var jsonObject: JSONObject?

            if (VC_FORMULA != "") {
                jsonObject = JSONObject()
                jsonObject.accumulate("N_ROW_NUM", Integer.toString(count_index))
                jsonObject.accumulate("N_COMPONENT_ID", N_COMPONENT_ID)
                jsonObject.accumulate("C_FORMULA_REF", "F")
                jsonObject.accumulate("VC_FORMULA", VC_FORMULA)
                jsonObject.accumulate("VC_FORMULA_RESULT", "")
                formula_execution_jsonArray.put(jsonObject)
                ++count_index
            }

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
        // Only the first settings entry is shown. An empty list leaves both texts unchanged.
        if (settingsArrayList!!.size > 0) {
            time_period_tv!!.text = settingsArrayList!![0].timePeriod
            last_update_tv!!.text = settingsArrayList!![0].lastUpdated
        }
        if (updateSettingsArrayList!!.size > 0) {
            // Only the exact value "Y" shows the submit button. Any other value hides it.
            if (updateSettingsArrayList!![0].updateAllowed == "Y") {
                submit_complan_btn!!.visibility = View.VISIBLE
            } else {
                submit_complan_btn!!.visibility = View.GONE
                if (employeeLevelConfigArrayList!!.size > 0) {
                    val alertMessage = employeeLevelConfigArrayList!![0].alertMessage
                    if (alertMessage != "") {
                        showMesssageAlert(alertMessage!!)
                    }
                }
            }
        }
    }


    companion object {

        /**
         * The fragment is passed in explicitly so this code can reach its private lists and its
         * activity.
         */
        fun onDropdownTouch(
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
            // Acts only on ACTION_UP, so each tap opens one dialog. Returning false leaves the
            // event unconsumed, so the view's own handling still runs.
            if (event.action == MotionEvent.ACTION_UP) {
                val codeArrayList = comp.ddl_data_al!![line]

                val values = Array(codeArrayList.size) { i ->
                    codeArrayList[i].key
                }

                val alt_bld: AlertDialog.Builder = AlertDialog.Builder(comp.activity)
                alt_bld.setTitle("Pick Types")
                // -1 means no item is preselected.
                alt_bld.setSingleChoiceItems(values, -1) { dialog, item ->
                    complan_annual_dropdown.setText(codeArrayList[item].key)

                    var monthlyData = ""

                    // ddl_temp_data must be index-aligned with codeArrayList. For "N", the monthly
                    // figure is the annual value / 12, rounded. For example, 125000 / 12 =
                    // 10416.67 gives 10417. Otherwise the key is shown as is.
                    if (ddl_datatype == "N")
                        monthlyData = Math.round((ddl_temp_data[item].value!!.toLong() / 12f).toDouble()).toString()
                    else
                        monthlyData = (ddl_temp_data[item].key)
                    complan_monthly_dropdown.setText(monthlyData)

                    val selectdata = codeArrayList[item].value
                    // Stores the code (value), not the shown key. The list must already hold an
                    // element at line, or set throws.
                    comp.ddl_data_selected_al!!.set(line, selectdata)
                    dialog.dismiss()

                    try {
                        // Choosing an option re-runs the formulas that depend on this short code.
                        // A JSONException is only logged, and the dialog is already closed by
                        // then.
                        comp.check_Dependent_Formulas(ShortCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val alert: AlertDialog = alt_bld.create()
                alert.show()
            }
            return false
        }

        fun onOptionsTouch(
            comp: Complan_KV1_Fragmet,
            line: Int,
            complan_options_dropdown: AppCompatEditText,
            ShortCode: String,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val codeArrayList = comp.options_ddl_data_al!![line]

                val values = Array(codeArrayList.size) { i ->
                    codeArrayList[i].key
                }

                val alt_bld: AlertDialog.Builder = AlertDialog.Builder(comp.activity)
                alt_bld.setTitle("Pick Types")
                alt_bld.setSingleChoiceItems(values, -1) { dialog, item ->
                    complan_options_dropdown.setText(codeArrayList[item].key)

                    val selectdata = codeArrayList[item].value
                    // Same rules as the annual dropdown: the list must already hold an element at
                    // line, and the stored value is the code.
                    comp.options_ddl_data_selected_al!!.set(line, selectdata)
                    dialog.dismiss()

                    try {
                        comp.check_Dependent_Formulas(ShortCode)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                }
                val alert: AlertDialog = alt_bld.create()
                alert.show()
            }
            return false
        }
    }
}
