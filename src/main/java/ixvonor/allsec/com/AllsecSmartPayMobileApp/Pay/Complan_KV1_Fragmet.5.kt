package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.model.strings.ComplanConfig
import app.network2.ApiClient
import common.AppConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Complan_KV1_Fragmet : Fragment() {
    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var Session_Key = ""
    private var CompanyId = ""
    private var EmployeeId = ""
    private var mobileUserId = ""

    // Gathers the component values from the layout, fills them into the formulas
    // and posts the formulas and the values to the server.
    private fun submit_Complan() {
        val array_components_formula = ArrayList<FormulaValue>()
        val ja_formulas = JSONArray()
        val ja_format_formulas = JSONArray()
        val ja_result = JSONArray()
        // Placeholders of hidden input components; formulas that use them are skipped.
        val virtual_components = ArrayList<String>()
        val count = complan_components_ll.childCount
        for (i in 0 until count) {
            if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                val s = configArrayList!![i].configString
                val parts = s.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val c = parts[1]
                if (parts[2] != "V") {
                    virtual_components.add("[$c]")
                    virtual_components.add("[O_$c]")
                }
            }
        }

        var i = 0

        var format_id = 1

        while (i < configArrayList!!.size) {
            val s = configArrayList!![i].configString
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
            val options_drop_down_display_type = if (parts.size >= 20) parts[19] else ""
            var value = "0"
            var actual_value = ""
            var value_option_drop_down = ""
            if (mode == "T") {
                val t = complan_components_ll.getChildAt(i).findViewById<AppCompatEditText>(R.id.actual_value)
                actual_value = t.text.toString().trim { it <= ' ' }
                if (data_type == "N" && actual_value == "") {
                    actual_value = "0"
                }
            } else if (mode == "DL") {
                actual_value = ddl_data_selected_al!![i]
            }
            if (options_drop_down_display_type == "DL") {
                value_option_drop_down = options_ddl_data_selected_al!![i]
                if (data_type == "N" && value_option_drop_down == "") {
                    value_option_drop_down = "0"
                }
                value_option_drop_down = quoteLiteral(value_option_drop_down)
            } else if (options_drop_down_display_type == "T") {
                val t = complan_components_ll.getChildAt(i).findViewById<AppCompatEditText>(R.id.option_value)
                value_option_drop_down = t.text.toString().trim { it <= ' ' }
                if (data_type == "N" && value_option_drop_down == "") {
                    value_option_drop_down = "0"
                }
                if (data_type == "S") {
                    value_option_drop_down = quoteLiteral(value_option_drop_down)
                }
            }
            if (data_type == "S") {
                actual_value = quoteLiteral(actual_value)
            }
            array_components_formula.add(FormulaValue(short_name, actual_value, value_option_drop_down))
            if (mode == "V") {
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
                val jobject_formula_value = JSONObject()
                val component_ll = complan_components_ll.getChildAt(i)
                val actual_value_et = component_ll.findViewById<AppCompatEditText>(R.id.actual_value)
                val options_value_et = component_ll.findViewById<AppCompatEditText>(R.id.option_value)
                var flag = "N"
                var value_month = component_ll.findViewById<AppCompatEditText>(R.id.monthly_value).text.toString()
                if (mode == "T") {
                    value = actual_value_et.text.toString().trim { it <= ' ' }
                    if (data_type == "N" && value == "") value = "0"
                    if (data_type == "N") value_month = (value.toLong() / 12).toString()
                } else value = if (mode == "DL") ddl_data_selected_al!![i] else ""
                if (options_drop_down_display_type == "DL") value_option_drop_down = options_ddl_data_selected_al!![i] else if (options_drop_down_display_type == "T") value_option_drop_down = options_value_et.text.toString().trim { it <= ' ' }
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
        ApiClient(activity).postPinChange(url, js, SubmitComplanCallback(this))
    }

    // Wraps a value as a quoted string literal for a formula, doubling embedded quotes.
    private fun quoteLiteral(value: String): String = "'" + value.replace("'", "''") + "'"
}
