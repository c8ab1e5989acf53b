package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import common.AppConstants
import common.BaseActivity
import app.employee.JsonResponse
import app.evsavio.model.EvsaVioEditFormDetails
import app.network2.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EvsaVio_EditActivity : BaseActivity() {
    lateinit var viewModel: EvsaVioViewModel

    // Page Controls
    private var formTrans_al: ArrayList<String>? = null
    private var formInfo_al: ArrayList<JsonResponse>? = null
    private var allEds: ArrayList<ArrayList<View>>? = null
    private var allChkbxs: ArrayList<CheckBox>? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null
    private var form_position: Int = 0
    private var pageFlag: String? = null
    private var taxElementId: String = ""
    private var taxTranId: String? = ""
    private var formula_onValidationdetails: ArrayList<String>? = null

    private var temp_lineitem: Int = 0
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null

    private var onValidationFormula_index: Int = 0


    /**
     * Runs once per entry of formula_onValidationdetails and recurses until all are done.
     * onValidationFormula_index is never reset here, so it must be below that list's size on
     * entry, or the lookup below throws.
     */
    private fun execute_onValidationFormula(temp_lineitem: Int) {

        var json_details = JSONArray()

        var Get_formulaid = formula_onValidationdetails!![onValidationFormula_index]
        for (i in 0 until transFormDataArrayList!!.size) {

            // Each field's properties are stored as one '|'-separated string
            val s_properties = transFormDataArrayList!![i].properties.split("|").toTypedArray()

            val _property_headerid = s_properties[0]
            val _property_elementid = s_properties[1]
            val _property_control = s_properties[2]
            val _property_datatype = s_properties[3]
            val _property_visible = s_properties[4]
            val _property_required = s_properties[5]
            val _property_numericprecision = s_properties[6]
            val _property_allowdecimal = s_properties[7]
            val _property_dropdownprecedent = s_properties[8]
            val _property_maxlength = s_properties[9]
            val _property_hint = s_properties[10]
            val _property_align = s_properties[11]
            val _property_defaultvalue = s_properties[12]
            val _property_caption = s_properties[13]
            val _property_formula = s_properties[14]

            // allEds rows are indexed in parallel with transFormDataArrayList, so each line item
            // needs one view per field, in the same order.
            val ed = allEds!![temp_lineitem][i]

            var temp_value = ""
            when (_property_control) {
                "TEXTBOX" -> {

                    val temp_text: String = if (ed is EditText) ed.text.toString().trim() else ""
                    when (_property_datatype) {
                        // Empty numeric values are sent as zero
                        "INT", "BIGINT", "NUMERIC" -> temp_value = if (temp_text == "") "0" else temp_text
                        else -> temp_value = temp_text
                    }
                }

                "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DDLREMOVEDB:DB", "BUTTON:DB" -> temp_value = contrltypelvalue_al!![temp_lineitem][i]

                "DROPDOWNLIST" -> temp_value = contrltypelvalue_al!![temp_lineitem][i]

                "DATEPICKER" -> temp_value = if (ed is EditText) ed.text.toString().trim() else ""

                else -> temp_value = if (ed is EditText) ed.text.toString().trim() else ""
            }

            val json: JSONObject = JSONObject()
            json.accumulate("N_TAX_ELEMENT_ID", _property_elementid)
            json.accumulate("N_HEADER_ID", _property_headerid)
            json.accumulate("VC_VALUE", temp_value)
            json_details!!.put(json)
        }

        // The body is empty only when there are no fields. No request is sent then, but the index
        // still advances below.
        if (json_details.length() > 0) {

            // The line item is stored on the instance as well as passed as an argument.
            this.temp_lineitem = temp_lineitem
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = json_details

            val context: Context = viewModel.getContext()
            var URL = AppConstants.baseUrl + AppConstants.servicePath
            val requestName: String = context.getString(2132017537)
            var jsonObject: JSONObject = JSONObject()
            // If accumulate throws, the exception is only printed and the request is still posted
            // with whatever was added.
            try {
                jsonObject.accumulate("moduleId", "17")
                jsonObject.accumulate("subModuleId", "0")
                jsonObject.accumulate("companyId", viewModel.companyId)
                jsonObject.accumulate("SessionKey", viewModel.session_Key)
                jsonObject.accumulate("employeeId", viewModel.employeeId)
                jsonObject.accumulate("TAXELEMENTID",  viewModel.taxElementId)
                jsonObject.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)

            } catch (e: JSONException) {
                e.printStackTrace()
            }


            // The post is not awaited, so with several formulas the requests go out back to back
            // before any response arrives.
            ApiClient(context).postPinChange(URL, jsonObject,
                EvsaVioResponseListener(viewModel, context, 5)
            )

        }

        onValidationFormula_index++
        if (onValidationFormula_index < formula_onValidationdetails!!.size) {
            execute_onValidationFormula(temp_lineitem)
        }
    }


    /**
     * In "LineItem" mode every row is checked. Otherwise only rows whose checkbox is ticked are
     * checked. The first failure breaks out of both loops, so only one message is ever shown.
     */
    private fun form_validation(allowtype: String) {
        var isValidationPass: Boolean = true

        loop@ for (position in 0 until formTrans_al!!.size) {

            if (allChkbxs!![position]!!.isChecked || allowtype.equals("LineItem")) {
                for (i in 0 until transFormDataArrayList!!.size) {

                    val s_properties = transFormDataArrayList!![i].properties.split("|").toTypedArray()

                    val _property_headerid = s_properties[0]
                    val _property_elementid = s_properties[1]
                    val _property_control = s_properties[2]
                    val _property_datatype = s_properties[3]
                    val _property_visible = s_properties[4]
                    val _property_required = s_properties[5]
                    val _property_numericprecision = s_properties[6]
                    val _property_allowdecimal = s_properties[7]
                    val _property_dropdownprecedent = s_properties[8]
                    val _property_maxlength = s_properties[9]
                    val _property_hint = s_properties[10]
                    val _property_align = s_properties[11]
                    val _property_defaultvalue = s_properties[12]
                    val _property_caption = s_properties[13]
                    val _property_formula = s_properties[14]

                    val ed = allEds!![position][i]

                    // This uses the untrimmed text, so whitespace-only input counts as entered. It
                    // then fails the trimmed empty check with "Please enter".
                    val v_Entered = (ed as EditText).text.toString() != ""

                    when (_property_control) {
                        "TEXTBOX",
                        "TEXTAREA" -> if (ed is EditText) {

                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            // A non-required field is still validated once the user has typed
                            // something into it.
                            if (_property_required == "1" || v_Entered) {
                                if (anyitem_temp_option == "") {
                                    show_Validation_Message("Please enter " + _property_caption)
                                    isValidationPass = false
                                    break@loop
                                }

                                if (_property_datatype == "EMAIL" ||
                                    _property_datatype == "MOBILE" ||
                                    _property_datatype == "ALPHAPAN"
                                ) {
                                    if (!valid_Format(anyitem_temp_option, _property_datatype)) {
                                        show_Validation_Message("Invalid format ($_property_caption)")
                                        isValidationPass = false
                                        break@loop
                                    }
                                }
                            }

                        }

                        "DROPDOWNLIST" -> if (ed is EditText) {

                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            // For plain dropdowns, "--" and "Select" count as no selection.
                            if ((_property_required == "1" || v_Entered) &&
                                (anyitem_temp_option == "" ||
                                        anyitem_temp_option == "--" ||
                                        anyitem_temp_option == "Select")
                            ) {
                                show_Validation_Message("Please select " + _property_caption)
                                isValidationPass = false
                                break@loop
                            }

                        }

                        "DATEPICKER",
                        "AUTOCOMPLEDTEXT:DB",
                        "DDLREMOVEDB:DB",
                        "DROPDOWNLIST:DB" -> if (ed is EditText) {

                            val anyitem_temp_option = ed.getText().toString().trim { it <= ' ' }
                            // For date and database-backed controls, only an empty value or
                            // "Select" counts as no selection.
                            if ((_property_required == "1" || v_Entered) &&
                                (anyitem_temp_option == "" ||
                                        anyitem_temp_option == "Select")
                            ) {
                                show_Validation_Message("Please select " + _property_caption)
                                isValidationPass = false
                                break@loop
                            }

                        }
                    }
                }
            }
        }

        if (isValidationPass && allowtype.equals("LineItem")) {
            // The lists are cleared first because getDataFromServer appends to formTrans_al rather
            // than replacing it.
            formTrans_al!!.clear()
            transFormDataArrayList!!.clear()
            formInfo_al!!.clear()
            // For example, taxTranId "123" gives "123,0", which getDataFromServer splits into the
            // two entries "123" and "0".
            val fetchholddata = "${taxTranId!!},0"
            form_position++

            getDataFromServer(fetchholddata)
        }

        if (isValidationPass && !allowtype.equals("LineItem")) {
            addConfirmation("0", "Are you sure to save?")
        }
    }

    private fun getDataFromServer(getTransId: String) {
        // A comma-separated id adds one formTrans_al entry per part. The full string, commas
        // included, is still sent as TRANSACTIONID.
        if (getTransId.contains(",")) {
            val temp_getTransId = getTransId.split(",")
            for (i in temp_getTransId.indices) {
                formTrans_al!!.add(temp_getTransId[i])
            }
        } else {
            formTrans_al!!.add(getTransId)
        }

        viewModel.transId = getTransId
        viewModel.taxElementId = taxElementId
        // pageFlag must be set before this call, or the non-null assertion throws.
        viewModel.pageFlag = pageFlag!!

        val context: Context = viewModel.getContext()
        var URL = AppConstants.baseUrl + AppConstants.servicePath
        val requestName: String = context.getString(2132017537)
        var jsonObject: JSONObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "2")
            jsonObject.accumulate("subModuleId", "0")
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.session_Key)
            jsonObject.accumulate("employeeId", viewModel.employeeId)
            jsonObject.accumulate("companyCode", viewModel.CompanyCode)
            jsonObject.accumulate("TRANSACTIONID", viewModel.transId)
            jsonObject.accumulate("TAXELEMENTID",  viewModel.taxElementId)
            jsonObject.accumulate("UPDATEDBY", viewModel.EmployeeCode)
            jsonObject.accumulate("PAGEFLAG", viewModel.pageFlag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }


        ApiClient(context).postPinChange(URL, jsonObject,
            EvsaVioResponseListener(viewModel, context, 2)
            )
    }


}
