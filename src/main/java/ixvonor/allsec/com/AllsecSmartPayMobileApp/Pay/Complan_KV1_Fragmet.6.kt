package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import app.model.strings.ComplanConfig
import binding.ComplanBinding
import common.AppConstants
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

@Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS", "SENSELESS_COMPARISON", "UNCHECKED_CAST", "DEPRECATION")
class Complan_KV1_Fragmet : Fragment() {
    lateinit var binding: ComplanBinding
    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var Session_Key = ""
    private var CompanyId = ""
    private var EmployeeId = ""
    private var mobileUserId = ""
    private var currentMonth = -1
    private var endMonth = -1
    private var complaN_TYPE = ""

    @Throws(JSONException::class)
    private fun submit_Monthly_Complan() {
        val formula_inputs = ArrayList<FormulaValue>()
        val validateFlexibleBasket = JSONArray()
        val resolvedFlexibleBasket = JSONArray()
        val updateFlexibleBasketAck = JSONArray()
        val hidden_component_codes = ArrayList<String>()
        // Rows are matched to configArrayList by index, so the container's children must be in the
        // same order and count as the config entries.
        val component_count = complan_components_ll.childCount
        for (i in 0 until component_count) {
            if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                // Each config entry is a pipe-separated record of the component's fields
                val card_data_with_seperator =
                    configArrayList!![i].rawConfig
                val card_data_code_value = card_data_with_seperator
                    .split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                val S_SHORT_NAME = card_data_code_value[1]
                // Type "V" rows are validations, not inputs, so only input components add their
                // value and option tokens to the hidden list.
                if (card_data_code_value[2] != "V") {
                    hidden_component_codes.add("[$S_SHORT_NAME]")
                    hidden_component_codes.add("[O_$S_SHORT_NAME]")
                }
            }
        }
        // N_SNO numbering starts at 1; count is replaced by whatever accumulateAndPut returns.
        var count = 1
        for (index in configArrayList!!.indices) {
            val card_data_with_seperator =
                configArrayList!![index].rawConfig
            // dropLastWhile strips trailing empty fields, so fields 0 to 18 must be present and
            // the last of them non-empty, or the indexing below throws.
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
            // Field 19 is optional; when it is empty it is stripped with the other trailing
            // fields, so its index is read only when present.
            if (card_data_code_value.size >= 20) S_OPTIONS_TYPE = card_data_code_value[19]
            val currentRowContainer: View
            var child_view: AppCompatEditText
            var selected_data = ""
            var option_selected_data = ""
            if (S_TYPE == "T") {
                currentRowContainer = complan_components_ll.getChildAt(index)
                child_view = currentRowContainer.findViewById(R.id.n_value_edit_text)
                selected_data = child_view.text.toString()
                selected_data = selected_data.trim { it <= ' ' }
                // A blank numeric entry becomes "0" so the substituted formula still has an
                // operand.
                if (S_MODE == "N" && selected_data == "") {
                    selected_data = "0"
                }
            } else if (S_TYPE == "DL") {
                selected_data = ddl_data_selected_al!![index]
            }
            if (S_OPTIONS_TYPE == "DL") {
                option_selected_data = options_ddl_data_selected_al!![index]
                if (S_MODE == "N" && option_selected_data == "") {
                    option_selected_data = "0"
                }
                // Dropdown options are always quoted, even in numeric mode, while typed options
                // are quoted only in "S" mode.
                option_selected_data = "'$option_selected_data'"
            } else if (S_OPTIONS_TYPE == "T") {
                val currentRowContainer = complan_components_ll.getChildAt(index)
                child_view = currentRowContainer.findViewById(R.id.option_edit_text)
                option_selected_data = child_view.text.toString()
                option_selected_data = option_selected_data.trim { it <= ' ' }
                if (S_MODE == "N" && option_selected_data == "") {
                    option_selected_data = "0"
                }
                option_selected_data = if (S_MODE == "S") {
                    "'$option_selected_data'"
                } else {
                    option_selected_data
                }
            }
            // String values are quoted for the formula only; the JSON payload below re-reads the
            // raw, unquoted text.
            if (S_MODE == "S") {
                selected_data = "'$selected_data'"
            }
            // Every row, including "V" rows with empty values, supplies tokens for formula
            // substitution.
            formula_inputs.add(FormulaValue(S_SHORT_NAME, selected_data, option_selected_data))
            if (S_TYPE != "V") {
                val check_visible = complan_components_ll.getChildAt(index)
                // Defaults to "Y", so a row that is INVISIBLE rather than GONE is still reported
                // as visible.
                var c_visible = "Y"
                if (check_visible.visibility == View.VISIBLE) {
                    c_visible = "Y"
                } else if (check_visible.visibility == View.GONE) {
                    c_visible = "N"
                }

                val inputComponentRow = complan_components_ll.getChildAt(index)
                // The typed value comes from n_amount_edit_text, while componentAmount starts from
                // n_value_edit_text.
                var inputField = inputComponentRow.findViewById<AppCompatEditText>(R.id.n_amount_edit_text)
                val optionsField = inputComponentRow.findViewById<AppCompatEditText>(R.id.option_edit_text)
                var componentAmount = inputComponentRow.findViewById<AppCompatEditText>(R.id.n_value_edit_text).text.toString()
                if (S_TYPE == "T") {
                    selected_data = inputField.text.toString()
                    selected_data = selected_data.trim { it <= ' ' }
                    if (S_MODE == "N" && selected_data == "") {
                        selected_data = "0"
                    }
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
                    selected_data = ddl_data_selected_al!![index]
                }
                if (S_OPTIONS_TYPE == "DL") {
                    option_selected_data = options_ddl_data_selected_al!![index]
                } else if (S_OPTIONS_TYPE == "T") {
                    option_selected_data = optionsField.text.toString()
                    option_selected_data = option_selected_data.trim { it <= ' ' }
                }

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
                // This is a plain substring match on the bracketed token, so "[O_X]" does not
                // match "[X]".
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
            try {
                val obj: JSONObject = validateFlexibleBasket.getJSONObject(i)
                val sno = obj.getString("N_SNO")
                val S_COMPONENT_ID = obj.getString("S_COMPONENT_ID")
                var S_FORMULA = obj.getString("S_FORMULA")
                val S_MESSAGE = obj.getString("S_MESSAGE")
                // Every occurrence of each token is replaced. "[X]" and "[O_X]" differ at the
                // bracket, so replacing one leaves the other intact.
                for (j in formula_inputs.indices) {
                    val S_SHORT_NAME = "[" + formula_inputs[j].name + "]"
                    val O_S_SHORT_NAME = "[O_" + formula_inputs[j].name + "]"
                    val value = formula_inputs[j].value
                    val option = formula_inputs[j].option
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
            // Months are sent shifted down by 5, e.g. currentMonth 9 gives startWith "4". The
            // unset value -1 gives "-6".
            val startWith = currentMonth - 5
            val endWith = endMonth - 5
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

        viewModel.submit_Monthly_Complan(jsonObject)
    }
}
