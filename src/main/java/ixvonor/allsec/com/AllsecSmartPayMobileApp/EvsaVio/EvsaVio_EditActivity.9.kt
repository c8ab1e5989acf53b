package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.content.Context
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.LinearLayout
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import app.network2.ApiClient
import app.evsavio.model.EvsaVioEditFormDetails
import common.AppConstants
import common.BaseActivity
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EvsaVio_EditActivity : BaseActivity() {

    private var temp_lineitem = 0
    private var form_data_ll: LinearLayout? = null
    private var transFormDataArrayList: ArrayList<EvsaVioEditFormDetails>? = null

    private var allEds: ArrayList<ArrayList<View>>? = null
    private var allChkbxs: ArrayList<CheckBox>? = null
    private var contrltypelvalue_al: ArrayList<ArrayList<String>>? = null
    private var formula_OnLoaddetails: ArrayList<String>? = null
    private var onLoadFormula_index = 0
    private var formula_Serverdetails: ArrayList<String>? = null
    private var formula_index = 0

    lateinit var viewModel: EvsaVioViewModel
    private var taxElementId = ""


    // Copies the values of the clicked row into that row and every following one, ticking their checkboxes.
    private fun createDynamicFormClick(context: Context, buttonIndex: Int, button: View?) {
        val childCount = form_data_ll!!.childCount
        val linearLayout = form_data_ll!!.getChildAt(buttonIndex)
        val ineditchid_al = ArrayList<String>()
        val allcontrolid_al = ArrayList<String>()
        for (j in transFormDataArrayList!!.indices) {

            //Collect current row's values
            var currRowData = ""
            // Each properties string must split on "|" into at least 15 fields, or indexing
            // throws; only the first four are used to read the value.
            val data = transFormDataArrayList!![j].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            // allEds is indexed by row and then by field, in the same order as
            // transFormDataArrayList.
            val vi = allEds!![buttonIndex][j]
            when (controlType) {
                "TEXTBOX", "TEXTAREA" -> {
                    currRowData = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        // Blank numeric fields are taken as "0", so target rows receive "0" rather
                        // than an empty box.
                        if (currRowData == "") {
                            currRowData = "0"
                        }
                    }
                }
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> currRowData = contrltypelvalue_al!![buttonIndex][j]
                else -> currRowData = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            // ineditchid_al and allcontrolid_al stay parallel, one entry per field index j.
            ineditchid_al.add(currRowData)
            allcontrolid_al.add(controlId)
        }

        // The range includes the clicked row itself, so every row from buttonIndex to the last
        // child gets ticked. allChkbxs, allEds and contrltypelvalue_al need an entry for each
        // child of form_data_ll.
        for (i in buttonIndex until childCount) {
            allChkbxs!![i]!!.isChecked = true
            for (j in transFormDataArrayList!!.indices) {
                val data = transFormDataArrayList!![j].properties.split("|")
                val controlId = data[0]
                val taxElementId = data[1]
                val controlType = data[2]
                val controlSubType = data[3]
                val controlLabel = data[4]
                val isCompulsory = data[5]
                val controlMinVal = data[6]
                val controlMaxVal = data[7]
                val controlRegEx = data[8]
                val alertMsg = data[9]
                val controlSize = data[10]
                val controlName = data[11]
                val totalTXTHeight = data[12]
                val appFont = data[13]
                val fontStyle = data[14]
                val vi = allEds!![i][j]
                val lineitemValue = ineditchid_al[j]
                val savedControlId = allcontrolid_al[j]
                // A field whose control id differs from the one captured at the same index is left
                // as it is.
                if (savedControlId != controlId) continue
                when (controlType) {
                    "TEXTBOX", "DATEPICKER", "TEXTAREA", "DDLREMOVEDB:DB", "BUTTON:DB", "DROPDOWNLIST:DB" -> if (vi is EditText) vi.setText(lineitemValue)
                    "DROPDOWNLIST" ->
                        if (vi is EditText) {
                            vi.setText(lineitemValue)
                            // Only DROPDOWNLIST also updates the stored value, so later reads of
                            // contrltypelvalue_al for that field return the copied value.
                            contrltypelvalue_al!![i][j] = lineitemValue
                        }
                }
            }
        }
    }


    // Posts the row's values once for each on-load formula, one after another.
    private fun execute_OnLoadFormula(head_index: Int) {
        val postJsonArr = JSONArray()
        // onLoadFormula_index must be below the list size on entry, or this read throws.
        val fmulaStr = formula_OnLoaddetails!![onLoadFormula_index]
        for (l in transFormDataArrayList!!.indices) {
            val data = transFormDataArrayList!![l].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            val vi = allEds!![head_index][l]
            var lineitemValue = ""
            val postJsonObj = JSONObject()
            when (controlType) {
                "TEXTBOX" -> {
                    lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        if (lineitemValue == "") {
                            lineitemValue = "0"
                        }
                    }
                }
                "TEXTAREA" -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> lineitemValue = contrltypelvalue_al!![head_index][l]
                else -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            // Each object is new, so accumulate stores a single value for each key rather than an
            // array.
            postJsonObj.accumulate("N_TAX_ELEMENT_ID", taxElementId)
            postJsonObj.accumulate("N_HEADER_ID", controlId)
            postJsonObj.accumulate("VC_VALUE", lineitemValue)
            postJsonArr.put(postJsonObj)
        }
        // The array is empty only when transFormDataArrayList is empty; then nothing is posted,
        // but the index still advances.
        if (postJsonArr.length() > 0) {
            // Records which row the pending response belongs to.
            this.temp_lineitem = head_index
            // Outside the loop, taxElementId is the activity field, not the per-control value
            // split from properties.
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = postJsonArr
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.evsaVioFormulaPath
            val jsonObj =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
            try {
                jsonObj.accumulate("moduleId", "16")
                jsonObj.accumulate("subModuleId", "0")
                jsonObj.accumulate("companyId", viewModel.companyId)
                jsonObj.accumulate("SessionKey", viewModel.session_Key)
                jsonObj.accumulate("employeeId", viewModel.employeeId)
                jsonObj.accumulate("TAXELEMENTID", viewModel.currentTaxElementId())
                jsonObj.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msApiClient = ApiClient(context)
            // The listener is given 4 here and 0 in execute_ServerFormula.
            val onResponseListener = EvsaVioResponseListener(viewModel, context, 4)
            msApiClient.postPinChange(url, jsonObj, onResponseListener)
        }
        // Each call advances the index and recurses until every formula is posted. Requests go out
        // one after another without waiting for earlier responses, so temp_lineitem and viewModel
        // hold the last call's values.
        onLoadFormula_index += 1
        if (onLoadFormula_index < formula_OnLoaddetails!!.size) {
            execute_OnLoadFormula(head_index)
        }
    }

    // Posts the row's values once for each server formula, one after another.
    private fun execute_ServerFormula(head_index: Int) {
        val postJsonArr = JSONArray()
        // formula_index must be below the list size on entry, or this read throws.
        val fmulaStr = formula_Serverdetails!![formula_index]
        for (l in transFormDataArrayList!!.indices) {
            val data = transFormDataArrayList!![l].properties.split("|")
            val controlId = data[0]
            val taxElementId = data[1]
            val controlType = data[2]
            val controlSubType = data[3]
            val controlLabel = data[4]
            val isCompulsory = data[5]
            val controlMinVal = data[6]
            val controlMaxVal = data[7]
            val controlRegEx = data[8]
            val alertMsg = data[9]
            val controlSize = data[10]
            val controlName = data[11]
            val totalTXTHeight = data[12]
            val appFont = data[13]
            val fontStyle = data[14]
            val vi = allEds!![head_index][l]
            var lineitemValue = ""
            val postJsonObj = JSONObject()
            when (controlType) {
                "TEXTBOX" -> {
                    lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                    if (controlSubType == "NUMERIC" || controlSubType == "INT" || controlSubType == "BIGINT") {
                        if (lineitemValue == "") {
                            lineitemValue = "0"
                        }
                    }
                }
                "TEXTAREA" -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
                "DDLREMOVEDB:DB", "BUTTON:DB", "AUTOCOMPLEDTEXT:DB", "DROPDOWNLIST:DB", "DROPDOWNLIST" -> lineitemValue = contrltypelvalue_al!![head_index][l]
                else -> lineitemValue = if (vi is EditText) UiHelper.getTrimmedText(vi) else ""
            }
            postJsonObj.accumulate("N_TAX_ELEMENT_ID", taxElementId)
            postJsonObj.accumulate("N_HEADER_ID", controlId)
            postJsonObj.accumulate("VC_VALUE", lineitemValue)
            postJsonArr.put(postJsonObj)
        }
        if (postJsonArr.length() > 0) {
            this.temp_lineitem = head_index
            viewModel.taxElementId = taxElementId
            viewModel.TY_EVSAVIO_HEADER = postJsonArr
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.evsaVioFormulaPath
            val jsonObj =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
            try {
                jsonObj.accumulate("moduleId", "15")
                jsonObj.accumulate("subModuleId", "0")
                jsonObj.accumulate("companyId", viewModel.companyId)
                jsonObj.accumulate("SessionKey", viewModel.session_Key)
                jsonObj.accumulate("employeeId", viewModel.employeeId)
                jsonObj.accumulate("TAXELEMENTID", viewModel.currentTaxElementId())
                jsonObj.accumulate("TY_EVSAVIO_HEADER", viewModel.TY_EVSAVIO_HEADER)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val msApiClient = ApiClient(context)
            val onResponseListener = EvsaVioResponseListener(viewModel, context, 0)
            msApiClient.postPinChange(url, jsonObj, onResponseListener)
        }
        // Each call advances the index and recurses through the remaining server formulas without
        // waiting for responses. Nothing here resets the index.
        formula_index += 1
        if (formula_index < formula_Serverdetails!!.size) {
            execute_ServerFormula(head_index)
        }
    }

}
