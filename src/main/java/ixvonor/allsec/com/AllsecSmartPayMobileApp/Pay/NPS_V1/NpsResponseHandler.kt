/*
 * Turns one JSON response from the NPS screen into screen state and, for the first two steps, the
 * next request, so each instance handles one link of a request chain. Every branch first reads the
 * RequestDetails object of the response. Kind 0 posts a module 1 request whose reply goes to an
 * NpsResponseCallback built with 6. Kind 1 fills the fragment's history rows, form fields, notes
 * icon and submit button, then posts a module 2 request whose reply goes to a callback built with
 * 2. Shared state lives on the fragment and its viewModel: temp_loadData and formatId are written
 * here and read back to build the following request, so they must be set before that request is
 * assembled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1

import android.app.AlertDialog
import android.content.Context
import android.view.View
import common.AppConstants
import app.employee.JsonResponse
import app.payslip.model.EmployeeConfig
import app.payslip.model.EmployeeFormData
import app.payslip.model.FormConfig
import app.network2.ApiClient
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import java.util.Locale
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

/**
 * Handles the JSON responses of the NPS screen; [kind] selects the step the response belongs to:
 *   kind = 0  → stores the load data and sends the module 1 request
 *   kind = 1  → reads employee details and NPS history, then sends the module 2 request
 *   kind = 2  → reads the column headers, then loads the employee details
 *   else      → shows the result of a submit
 */
class NpsResponseHandler(private val fragment: NPS_Fragment_V1, private val kind: Int) : (JSONObject) -> Unit {

    /**
     * getJSONObject throws JSONException when RequestDetails is missing, and nothing in this
     * method catches it, so the exception reaches whoever invokes the handler.
     */
    override fun invoke(o: JSONObject) {
        when (kind) {
            0 -> {
                val requestDetails = o.getJSONObject("RequestDetails")
                // A missing or empty Table leaves getFormatId as an empty string, and that empty
                // value is what LOAD_DATA carries in the request.
                val tm: JSONArray? = if (requestDetails.has("Table"))
                    requestDetails.getJSONArray("Table") else null
                var getFormatId = ""
                if (tm != null && tm.length() > 0) {
                    // Only the first row is read, and getString throws if that row has no S_VALUE
                    // key.
                    getFormatId = tm.getJSONObject(0).getString("S_VALUE")
                }
                // This has to be stored before the request is built, because the LOAD_DATA entry
                // below reads it back from the viewModel.
                fragment.viewModel.temp_loadData = getFormatId

                val context: Context = fragment.viewModel.context
                val myUrl: String = AppConstants.BASE_URL + AppConstants.NPS_API_PATH
                fragment.viewModel.context.resources.getString(R.string.empty_json)
                val request = JSONObject()
                try {
                    // On a fresh object, accumulate behaves like put. It would only build an array
                    // if the same key were added twice, and every key here is added once.
                    request.accumulate("moduleId", "1")
                    request.accumulate("subModuleId", "0")
                    request.accumulate("companyId", fragment.viewModel.companyId)
                    request.accumulate("employeeId", fragment.viewModel.employeeId)
                    request.accumulate("userCode", fragment.viewModel.mobileUserId)
                    request.accumulate("SessionKey", fragment.viewModel.session_Key)
                    request.accumulate("companyCode", fragment.viewModel.companyCode)
                    request.accumulate("UPDATED_BY", fragment.viewModel.mobileUserId)
                    request.accumulate("LOAD_DATA", fragment.viewModel.temp_loadData)
                    // PageMode is added only when moduleName is not an empty string. Otherwise the
                    // key is left out entirely.
                    if (fragment.viewModel.moduleName != "") request.accumulate("PageMode", fragment.viewModel.moduleName)
                        } catch (e: JSONException) { e.printStackTrace() }

                // The reply to this module 1 request is handled by an NpsResponseCallback built
                // with 6, using the same context captured above.
                ApiClient(fragment.viewModel.context).postPinChange(myUrl, request, NpsResponseCallback(fragment.viewModel, context, 6))
            }
            1 -> {
                val requestDetails = o.getJSONObject("RequestDetails")
                // Without EmployeeDetails, both its Table and Table1 steps are skipped. The notes,
                // the info icon and the closed-page alert are then left as they were.
                if (requestDetails.has("EmployeeDetails")) {
                    val requestDetails1 = requestDetails.getJSONObject("EmployeeDetails")
                    if (requestDetails1.has("Table")) {
                        val tm = requestDetails1.getJSONArray("Table")
                        if (tm.length() > 0) {
                            val `object` = tm.getJSONObject(0)
                            var NPS_TYPE = ""
                            if (`object`.has("NPS_TYPE")) {
                                NPS_TYPE = `object`.getString("NPS_TYPE")
                                // getString returns the text "null" for a JSON null, so that text
                                // is treated as no value.
                                if(NPS_TYPE=="null")
                                    NPS_TYPE = ""
                            }
                            // Kotlin's split with a String delimiter matches the bar literally.
                            // For example, "A|B|note" gives parts[2] = "note". Any fourth or later
                            // segment is ignored. An empty NPS_TYPE yields a single part, so the
                            // icon's visibility is left unchanged.
                            val parts = NPS_TYPE.split("|")
                            if (parts.size > 2) {
                                fragment.Notes = parts[2]
                                // Only this exact close-button markup is removed. Any other
                                // spelling of it stays in the notes.
                                fragment.Notes = fragment.Notes.replace("<button type=\"button\" id=\"btnPopupClose\" class=\"close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"><span aria-hidden=\"true\">×</span></button>", "")
                                if (fragment.Notes != "")
                                    fragment.info_image_view!!.visibility = View.VISIBLE
                                else
                                    fragment.info_image_view!!.visibility = View.GONE
                            }
                        }
                    }
                    if (requestDetails1.has("Table1")) {
                        val tm1 = requestDetails1.getJSONArray("Table1")
                        if (tm1.length() > 0) {
                            val `object` = tm1.getJSONObject(0)
                            // The alert appears only when the key exists and its value is anything
                            // but an exact "Y". For example, "y" or "N" both show it, while a
                            // missing key shows nothing.
                            if(`object`.has("S_ALLOW_UPDATE")) {
                                if (`object`.getString("S_ALLOW_UPDATE") != "Y") {
                                    fragment.alert("This page is closed for Processing. Will reopen as per updated timelines on your Home Page.")
                                }
                            }
                        }
                    }
                }
                if (requestDetails.has("GetNPSHistory")) {
                    val requestDetails1 = requestDetails.getJSONObject("GetNPSHistory")
                    if (requestDetails1.has("Table")) {
                        val tm1 = requestDetails1.getJSONArray("Table")
                        if (tm1.length() > 0) {
                            val `object` = tm1.getJSONObject(0)
                            val newClientDataResponser = JSONObject()
                            // Every key of the first history row is copied. Keys are uppercased
                            // with the default locale, and "null" values become empty strings.
                            val objKeys = `object`.keys()
                            while (objKeys.hasNext()) {
                                val objKey = objKeys.next()
                                // The key match is case-sensitive. formatId receives the raw
                                // getString value, which is read before the null-to-empty step
                                // below, so a JSON null would store the text "null".
                                if (objKey == "N_FORMAT_ID") {
                                    val value = `object`.getString(objKey)
                                    fragment.formatId = value
                                }
                                var getvalue = `object`.getString(objKey)
                                if (getvalue == "null") getvalue = ""
                                newClientDataResponser.accumulate(objKey.uppercase(Locale.getDefault()), getvalue)
                            }
                            // The row is appended and the list is not cleared here, so each
                            // response handled adds another entry.
                            fragment.employeeInfo_al!!.add(JsonResponse(newClientDataResponser))
                        }
                    }
                    // Each row becomes one FormConfig. The annual amount is preferred over the
                    // monthly one, and Amount stays empty when neither key exists. getString
                    // throws if S_PROPERTIES or Component Description is missing.
                    if (requestDetails1.has("Table1")) {
                        val tm1 = requestDetails1.getJSONArray("Table1")
                        val form_config_al = ArrayList<FormConfig>()
                        for (i in 0 until tm1.length()) {
                            val `object` = tm1.getJSONObject(i)
                            val S_PROPERTIES = `object`.getString("S_PROPERTIES")
                            val S_DESCRIPTION = `object`.getString("Component Description")
                            var S_VALUE = ""
                            if (`object`.has("Amount in INR (Annual)")) S_VALUE = `object`.getString("Amount in INR (Annual)")
                            else if (`object`.has("Amount in INR (Monthly)")) S_VALUE = `object`.getString("Amount in INR (Monthly)")
                            val formConfig = FormConfig()
                            formConfig.config = S_PROPERTIES
                            formConfig.ComponentDescription = S_DESCRIPTION
                            formConfig.Amount = S_VALUE
                            form_config_al.add(formConfig)
                        }
                        // All rows go into a single EmployeeFormData that is appended. An empty
                        // Table1 still appends one entry with an empty field list.
                        fragment.employeeFormDataArrayList!!.add(EmployeeFormData().also { it.fields = form_config_al })
                    }
                    if (requestDetails1.has("Table2")) {
                        val tm1 = requestDetails1.getJSONArray("Table2")
                        if (tm1.length() > 0) {
                            val `object` = tm1.getJSONObject(0)
                            if (`object`.has("S_ALLOW_UPDATE")) {
                                // The submit button is shown only for an exact "Y". A missing key
                                // leaves its visibility as it was.
                                if(`object`.getString("S_ALLOW_UPDATE") == "Y")
                                    fragment.submitbtn.visibility = View.VISIBLE
                                else
                                    fragment.submitbtn.visibility = View.GONE
                            }
                        }
                    }
                }

                // This copy runs even when no history was returned. In that case the viewModel
                // gets whatever fragment.formatId already held.
                fragment.viewModel.formatId = fragment.formatId

                val context: Context = fragment.viewModel.context
                val myUrl: String = AppConstants.BASE_URL + AppConstants.NPS_API_PATH
                fragment.viewModel.context.resources.getString(R.string.empty_json)
                val request = JSONObject()
                try {
                    request.accumulate("moduleId", "2")
                    request.accumulate("userCode", fragment.viewModel.mobileUserId)
                    request.accumulate("employeeId", fragment.viewModel.employeeId)
                    request.accumulate("SessionKey", fragment.viewModel.session_Key)
                    request.accumulate("companyCode", fragment.viewModel.companyCode)
                    request.accumulate("companyId", fragment.viewModel.companyId)
                    // FORMATID carries the value copied into the viewModel just above, taken from
                    // the N_FORMAT_ID key of the first history row.
                    request.accumulate("FORMATID", fragment.viewModel.formatId)
                        } catch (e: JSONException) { e.printStackTrace() }

                // The module 2 reply is handled by an NpsResponseCallback built with 2.
                ApiClient(fragment.viewModel.context).postPinChange(myUrl, request, NpsResponseCallback(fragment.viewModel, context, 2))
            }
            2 -> {
                val requestDetails = o.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val tm = requestDetails.getJSONArray("Table")
                    // Each row becomes one EmployeeConfig appended to the fragment's header list.
                    // All eight keys are required, since getString throws on any missing one.
                    for (i in 0 until tm.length()) {
                        val `object` = tm.getJSONObject(i)
                        val N_ID = `object`.getString("N_ID")
                        val N_FORMAT_ID = `object`.getString("N_FORMAT_ID")
                        val S_COLUMN_NAME = `object`.getString("S_COLUMN_NAME")
                        val S_DESCRIPTION = `object`.getString("S_DESCRIPTION")
                        val S_STATUS = `object`.getString("S_STATUS")
                        val N_ORDER_BY = `object`.getString("N_ORDER_BY")
                        val VC_UPDATED_BY = `object`.getString("VC_UPDATED_BY")
                        val DT_UPDATED_ON = `object`.getString("DT_UPDATED_ON")
                        fragment.employeeHeaderArrayList!!.add(EmployeeConfig(N_ID, N_FORMAT_ID, S_COLUMN_NAME, S_DESCRIPTION, S_STATUS, N_ORDER_BY, VC_UPDATED_BY, DT_UPDATED_ON))
                    }
                }
                // This call runs whether or not a Table was present, after any headers have been
                // appended.
                fragment.load_Employee_Details()
            }
            else -> {
                // Any kind other than 0, 1 or 2 is treated as the reply to a submit.
                val requestDetails = o.getJSONObject("RequestDetails")
                // An empty RequestDetails object counts as success. Pressing Ok is handled by an
                // NpsDialogClickListener built with 1.
                if (requestDetails.length() == 0) {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setCancelable(false)
                    builder.setMessage("Submit was Successful")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok", NpsDialogClickListener(fragment, 1))
                    builder.create().show()
                } else {
                    // If the object is non-empty but has no ActionStatus, or ActionStatus is an
                    // empty array, no dialog is shown.
                    if (requestDetails.has("ActionStatus")) {
                        val ActionStatus = requestDetails.getJSONArray("ActionStatus")
                        if (ActionStatus.length() > 0) {
                            val `object` = ActionStatus.getJSONObject(0)
                            var Mesg = ""
                            if (`object`.has("Message")) Mesg = `object`.getString("Message")
                            var Code = ""
                            if (`object`.has("Code")) Code = `object`.getString("Code")
                            // Only the text "200" counts as success. getString turns a numeric 200
                            // into "200", so both a number and a string match.
                            if (Code == "200") {
                                if (Mesg.equals("")) Mesg = "Submit was Successful"
                                val builder = AlertDialog.Builder(fragment.requireContext())
                                builder.setCancelable(false)
                                builder.setMessage(Mesg)
                                builder.setInverseBackgroundForced(true)
                                builder.setPositiveButton("Ok") { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                    // After the dialog is dismissed, a new thread sleeps one
                                    // second and then calls load_Employee_Details. An interrupt
                                    // only cuts the wait short.
                                    Thread {
                                        try { Thread.sleep(1000) } catch (e: InterruptedException) { e.printStackTrace() }
                                        fragment.load_Employee_Details()
                                    }.start()
                                }
                                builder.create().show()
                            } else {
                                // A failure with no message falls back to this default text. Ok
                                // only dismisses the dialog and does not reload anything.
                                if (Mesg.equals("")) Mesg = "Submit failed"
                                val builder = AlertDialog.Builder(fragment.requireContext())
                                builder.setCancelable(false)
                                builder.setMessage(Mesg)
                                builder.setInverseBackgroundForced(true)
                                builder.setPositiveButton("Ok") { dialogInterface, i ->
                                    dialogInterface.dismiss()
                                }
                                builder.create().show()
                            }
                        }
                    }
                }
            }
        }
    }
}
