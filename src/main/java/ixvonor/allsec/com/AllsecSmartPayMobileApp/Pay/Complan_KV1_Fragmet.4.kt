package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.ProgressDialog
import android.content.DialogInterface
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.fragment.app.Fragment
import common.AppConstants
import app.model.strings.ComplanConfig
import app.network2.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class Complan_KV1_Fragmet : Fragment() {
    private var configArrayList: ArrayList<ComplanConfig>? = null
    private var ddl_data_selected_al: ArrayList<String>? = null
    private var options_ddl_data_selected_al: ArrayList<String>? = null
    private var pDialog: ProgressDialog? = null
    private var complaN_TYPE: String = ""

    companion object {

        @JvmStatic
        fun onSecondViewClick(fragmet: Complan_KV1_Fragmet, view: View) {
            handleSecondViewClick(fragmet, view)
        }

        @JvmStatic
        fun onComponentKey(fragmet: Complan_KV1_Fragmet, text: AppCompatEditText, text1: AppCompatEditText, s: String, view: TextView, i: Int, event: KeyEvent): Boolean {
            return handleMonthlyEditorAction(fragmet, text, text1, s, view, i, event)
        }

        @JvmStatic
        fun onAlertButtonClick(di: DialogInterface, i: Int) {
            confirmSubmitCancel(di, i)
        }

        @JvmStatic
        fun onFirstViewClick(fragmet: Complan_KV1_Fragmet, view: View) {
            handleFirstViewClick(fragmet, view)
        }

        @JvmStatic
        fun onOptionKey(view: View, i: Int, keyEvent: KeyEvent): Boolean {
            return handleOptionKey(view, i, keyEvent)
        }

        @JvmStatic
        fun onComponentFocusChange(fragmet: Complan_KV1_Fragmet, text: AppCompatEditText, text1: AppCompatEditText, s: String, view: View, z: Boolean) {
            handleAnnualFocusChange(fragmet, text, text1, s, view, z)
        }

        @JvmStatic
        fun onComponentTouch(fragmet: Complan_KV1_Fragmet, i: Int, text: AppCompatEditText, s: String, view: View, event: MotionEvent): Boolean {
            return handleOptionsDropdownTouch(fragmet, i, text, s, view, event)
        }
    }

    private fun make_Display_Formula_caluculation(flexiBasketFormula_temp: JSONArray) {

        val update_formula_array: JSONArray = replase_shortcode_In_Formula(flexiBasketFormula_temp)
        val length = update_formula_array.length()

        val viewModel = this.viewModel
        viewModel.progressDialog = pDialog
        val context = viewModel._context
        val url = "${AppConstants.baseUrl}${AppConstants.flexiFormulaPath}"

        val jsonBody = JSONObject()
        try {
            jsonBody.accumulate("moduleId", "5")
            jsonBody.accumulate("empId", viewModel.employeeId)
            jsonBody.accumulate("companyId", viewModel.companyId)
            jsonBody.accumulate("userCode", viewModel.mobileUserId)
            jsonBody.accumulate("SessionKey", viewModel.session_Key)
            jsonBody.accumulate("FlexiBasketFormula", viewModel.pendingItems)
        } catch (e: JSONException) {
            // Keys are distinct on a fresh object, so accumulate acts as put. On failure the
            // request is still sent with whatever fields were added before it.
            e.printStackTrace()
        }

        // Callback code 2 marks this as the display calculation; make_Formula_caluculation uses 3
        // for the same request.
        ApiClient(context).postPlain(url, jsonBody,
            PayResponseCallback(viewModel, context, 2)
        )


    }

    private fun make_Formula_caluculation(flexiBasketFormula_temp: JSONArray) {

        val update_formula_array: JSONArray = replase_shortcode_In_Formula(flexiBasketFormula_temp)
        val length = update_formula_array.length()

        val viewModel = this.viewModel
        viewModel.progressDialog = pDialog
        val context = viewModel._context
        val url = "${AppConstants.baseUrl}${AppConstants.flexiFormulaPath}"

        val jsonBody = JSONObject()
        try {
            jsonBody.accumulate("moduleId", "5")
            jsonBody.accumulate("empId", viewModel.employeeId)
            jsonBody.accumulate("companyId", viewModel.companyId)
            jsonBody.accumulate("userCode", viewModel.mobileUserId)
            jsonBody.accumulate("SessionKey", viewModel.session_Key)
            jsonBody.accumulate("FlexiBasketFormula", viewModel.pendingItems)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(context).postPlain(url, jsonBody,
            PayResponseCallback(viewModel, context, 3)
        )

    }

    private fun replase_shortcode_In_Formula(flexiBasketFormula_temp: JSONArray): JSONArray {

        val short_codes_valuesStrings = ArrayList<FormulaValue>()
        val update_formula_array_ = JSONArray()

        // configArrayList must be set before this runs; null throws here.
        for (i in this.configArrayList!!.indices) {

            // Each config entry is a pipe-separated list of field attributes.
            val temp_complan_str =
                this.configArrayList!!.get(i).configString.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val temp_field_info_str_array = temp_complan_str[0]
            val complan_display_name = temp_complan_str[1]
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
            // Needs at least 19 pipe fields or the indexing above throws. dropLastWhile strips
            // trailing empty fields, so "…|x|" with an empty 20th field gives 19 entries and
            // Component_Taxable becomes "".
            var Component_Taxable =
                if(temp_complan_str.size >= 20) temp_complan_str[19]
                else ""


            var ShortCode_Value = ""
            var ComplanOption_Actual_Value = ""

            // Any other Short_Code keeps ShortCode_Value as "", so its placeholder is replaced
            // with nothing.
            when(Short_Code){
                "S", "T" ->{
                    // Child i of complan_components_ll must belong to config entry i; the rows and
                    // configArrayList have to stay in the same order.
                    val componentView = complan_components_ll.getChildAt(i)
                    // Only complaN_TYPE "M" reads the first field; any other value reads the
                    // annual field.
                    if (complaN_TYPE == "M") {
                        ShortCode_Value =
                            componentView.findViewById<AppCompatEditText>(2131363431).text.toString().trim { it <= ' ' }
                    } else {
                        ShortCode_Value =
                            componentView.findViewById<AppCompatEditText>(R.id.complan_annual_value_et).text.toString().trim { it <= ' ' }
                    }

                    // A numeric component left blank becomes "0" so the substituted formula stays
                    // a valid expression.
                    if (Insert_Type == "N" && ShortCode_Value == "") {
                        ShortCode_Value = "0"
                    }

                    // Hidden rows always count as zero, whatever was typed.
                    if (componentView.visibility == View.GONE) {
                        ShortCode_Value = "0"
                    }

                }

                "DL"->{

                    // ddl_data_selected_al is indexed in step with configArrayList and must be at
                    // least as long.
                    ShortCode_Value = ddl_data_selected_al!!.get(i)

                    if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                        ShortCode_Value = "0"
                    }

                }

            }

            when(Component_Taxable){

                "DL" ->{
                    ComplanOption_Actual_Value = options_ddl_data_selected_al!!.get(i)

                    if (Insert_Type == "N" && ComplanOption_Actual_Value == ""){
                        ComplanOption_Actual_Value = "0"
                    }

                    if (complan_components_ll.getChildAt(i).visibility == View.GONE) {
                        ComplanOption_Actual_Value = "0"
                    }

                    // Dropdown option values are quoted whatever Insert_Type is, so they always
                    // enter the formula as literals, e.g. '0' for a hidden row.
                    ComplanOption_Actual_Value = "'" + ComplanOption_Actual_Value + "'"

                }

                else ->{
                    // Options that are not dropdowns always read the monthly options field,
                    // whatever complaN_TYPE is.
                    val componentView = complan_components_ll.getChildAt(i)
                    ComplanOption_Actual_Value =
                        componentView.findViewById<AppCompatEditText>(R.id.complan_options_monthly_value_et).text.toString().trim { it <= ' ' }

                    if (Insert_Type == "N" && ComplanOption_Actual_Value == "") {
                        ComplanOption_Actual_Value = "0"
                    }

                    if (componentView.visibility == View.GONE) {
                        ComplanOption_Actual_Value = "0"
                    }

                    // Typed option values are quoted only for string components; numeric ones go
                    // in bare.
                    if(Insert_Type == "S") {
                        ComplanOption_Actual_Value = "'" + ComplanOption_Actual_Value + "'"
                    }
                }




            }
            // Quoting comes after the hidden-row check, so a hidden "S"-type value becomes '0'
            // rather than a bare 0.
            if(Insert_Type == "S") {
                ShortCode_Value = "'" + ShortCode_Value + "'"
            }


            val complan_values = FormulaValue(complan_display_name, ShortCode_Value , ComplanOption_Actual_Value)
            short_codes_valuesStrings.add(complan_values)

        }

        for(j in 0 until flexiBasketFormula_temp.length()) {

            // A row with a missing key is logged and left out, so the returned array can be
            // shorter than the input.
            try {
                val json_formula_obj = flexiBasketFormula_temp.getJSONObject(j)

                val N_ROW_NUM = json_formula_obj.getString("N_ROW_NUM").trim { it <= ' ' }
                val N_COMPONENT_ID = json_formula_obj.getString("N_COMPONENT_ID").trim { it <= ' ' }
                val C_FORMULA_REF = json_formula_obj.getString("C_FORMULA_REF").trim { it <= ' ' }
                var VC_FORMULA = json_formula_obj.getString("VC_FORMULA").trim { it <= ' ' }
                val VC_FORMULA_RESULT = json_formula_obj.getString("VC_FORMULA_RESULT").trim { it <= ' ' }

                // Substitute the [code] and [O_code] placeholders with the entered values.
                for(k in 0 until short_codes_valuesStrings.size) {

                    // replace swaps every occurrence. The brackets keep "[B]" from matching inside
                    // "[O_B]". Example: "[B]*0.4+[O_B]" with value 1000 and option 2 gives
                    // "1000*0.4+2".
                    val Short_Code = "[" + short_codes_valuesStrings.get(k).shortCode + "]"
                    val ShortCode_O = "[O_" + short_codes_valuesStrings.get(k).shortCode + "]"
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

        return update_formula_array_

    }

}
