/*
 * Turns server responses for the confirmation edit screen into state and UI on
 * Confirmation_Edit_Activity, with one handler instance per request kind chosen by responseType.
 * The generic invoke casts its argument to a StreamResponse for type 1 and to a JSONObject
 * otherwise, then branches on the same responseType. Type 2 fills the header, employee-info, form
 * and button lists and then calls load_Employee_Details. Type 3 adds one form's control config per
 * response and either calls load_Confirmation_Form while forms remain or create_Dynamic_Form after
 * the last. Types 4 and 5 load server validation rules and step through them by
 * server_formula_index before saveDatatoServer. All results go straight into the activity's
 * fields, so its lists must be non-null before a response arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.confirmation.data.ConfirmationEmployeeConfig
import app.confirmation.data.ConfirmationEmployeeFormData
import app.confirmation.data.ConfirmationFormConfig
import app.confirmation.data.ConfirmationFormData
import app.employee.JsonResponse
import formula.ButtonModel
import formula.ValidationRule
import com.android.volley.toolbox.StreamResponse
import android.app.AlertDialog
import android.content.Intent
import android.view.View
import android.widget.Toast
import kotlin.jvm.internal.Lambda
import org.json.JSONObject
import androidx.lifecycle.JsonFieldHelper

/**
 * Extends Lambda with arity 1 and implements (Any?) -> Unit, so an instance can be passed wherever
 * a one-argument callback is expected. responseType is fixed at construction and picks the branch
 * in both invoke overloads.
 */
class ConfirmationResponseHandler(
    val activity: Confirmation_Edit_Activity,
    val responseType: Int
) : Lambda<Unit>(1), (Any?) -> Unit {

    // Type 1 receives a downloaded document; every other type receives a JSON response.
    override fun invoke(p1: Any?) {
        // A null argument, or an object of the other type, fails the cast and throws before any
        // branch runs.
        when (responseType) {
            1 -> invoke(p1 as StreamResponse)
            else -> invoke(p1 as JSONObject)
        }
    }

    /**
     * Most branches read RequestDetails first. getJSONObject and getString throw JSONException
     * when a key is missing, and nothing here catches it. A malformed response therefore stops
     * partway, and any list changes made before the failure stay in place.
     */
    fun invoke(jsonObject: JSONObject) {
        when (responseType) {
            // Shows the attachment row after an upload, using the file name from the response and
            // the extension stored on the activity.
            0 -> {
                val requestDetails = jsonObject.getJSONObject("RequestDetails")
                requestDetails.getString("Message")
                val str = requestDetails.getString("FileName")
                activity.temp_attachment_ll!!.visibility = View.VISIBLE
                activity.temp_textpath!!.text = activity.temp_uploadfilenameextension
                activity.temp_text_file_name!!.text = str
                // The extension check ignores case, so PDF and pdf both pick pdf_icon, and xls and
                // xlsx share one icon. Any other extension clears the image, so an icon from an
                // earlier upload does not stay on screen.
                when {
                    activity.temp_uploadExtension.equals("pdf", ignoreCase = true) -> {
                        activity.temp_icon_logo_!!.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.pdf_icon)
                        )
                    }
                    activity.temp_uploadExtension.equals("doc", ignoreCase = true) -> {
                        activity.temp_icon_logo_!!.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.doc_icon)
                        )
                    }
                    activity.temp_uploadExtension.equals("docx", ignoreCase = true) -> {
                        activity.temp_icon_logo_!!.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.docx_icon)
                        )
                    }
                    activity.temp_uploadExtension.equals("xls", ignoreCase = true) || activity.temp_uploadExtension.equals("xlsx", ignoreCase = true) -> {
                        activity.temp_icon_logo_!!.setImageDrawable(
                            activity.resources.getDrawable(R.drawable.xls_icon)
                        )
                    }
                    else -> {
                        activity.temp_icon_logo_!!.setImageBitmap(null)
                    }
                }
            }
            2 -> {
                // These three lists are emptied before refilling so that a repeated response does
                // not duplicate entries. form_dataArrayList, filled further down, is not cleared
                // in this branch.
                activity.employeeInfo_al!!.clear()
                activity.button_modelArrayList!!.clear()
                activity.employeeHeaderArrayList!!.clear()
                val requestDetails = jsonObject.getJSONObject("RequestDetails")
                val formHeaderObject = requestDetails.getJSONObject("FormHeader")
                // Each section's Table is optional, and a missing one leaves its list empty. The
                // section object itself must exist, though, or getJSONObject throws. The same
                // holds for the three sections below.
                if (formHeaderObject.has("Table")) {
                    val jSONArray = formHeaderObject.getJSONArray("Table")
                    activity.employeeHeaderArrayList!!.clear()
                    val length = jSONArray.length()
                    for (i in 0 until length) {
                        val jSONObject2 = jSONArray.getJSONObject(i)
                        // Every row must carry all nine keys. Android's getString turns non-string
                        // values such as numbers into text, and turns a JSON null into the text
                        // null.
                        val string = jSONObject2.getString("VC_PROPERTY")
                        val string2 = jSONObject2.getString("VC_ATTRIBUTE_DESC")
                        val string3 = jSONObject2.getString("VC_ATTRIBUTE_CSS")
                        val string4 = jSONObject2.getString("VC_NOTES")
                        val string5 = jSONObject2.getString("VC_CONTROL_NAME")
                        val string6 = jSONObject2.getString("VC_ATTRIBUTE_NAME")
                        val string7 = jSONObject2.getString("VC_DATA_SOURCE")
                        val string8 = jSONObject2.getString("I_FORM_ID")
                        val string9 = jSONObject2.getString("VC_SIZE")
                        activity.employeeHeaderArrayList!!.add(
                            ConfirmationEmployeeConfig().apply {
                                VC_PROPERTY = string
                                VC_ATTRIBUTE_DESC = string2
                                VC_ATTRIBUTE_CSS = string3
                                VC_NOTES = string4
                                VC_CONTROL_NAME = string5
                                VC_ATTRIBUTE_NAME = string6
                                VC_DATA_SOURCE = string7
                                i_FORM_ID = string8
                                VC_SIZE = string9
                            }
                        )
                    }
                }
                val formHeaderDetailsObject = requestDetails.getJSONObject("FormHeaderDearils")
                if (formHeaderDetailsObject.has("Table")) {
                    val jSONArray2 = formHeaderDetailsObject.getJSONArray("Table")
                    val length2 = jSONArray2.length()
                    for (i2 in 0 until length2) {
                        val jSONObject3 = jSONArray2.getJSONObject(i2)
                        // Copies each row with its keys upper-cased and its JSON nulls replaced by
                        // empty strings. For example, {"name": null, "Age": 30} becomes {"NAME":
                        // "", "AGE": "30"}.
                        val keys = jSONObject3.keys()
                        val jSONObject4 = JSONObject()
                        while (keys.hasNext()) {
                            val next = keys.next() as String
                            var string10 = jSONObject3.getString(next)
                            if (string10 == "null") {
                                string10 = ""
                            }
                            val upperCase = next.uppercase()
                            // accumulate, unlike put, gathers two keys that only differ in case
                            // (such as id and ID) into a JSONArray under the one upper-case key
                            // instead of overwriting.
                            jSONObject4.accumulate(upperCase, string10)
                        }
                        activity.employeeInfo_al!!.add(JsonResponse(jSONObject4))
                    }
                }
                // Only the first RefNumber entry is read, and an empty array makes
                // getJSONObject(0) throw. Without the key, refNo keeps whatever value it held
                // before.
                if (formHeaderDetailsObject.has("RefNumber")) {
                    activity.refNo = formHeaderDetailsObject.getJSONArray("RefNumber")
                        .getJSONObject(0)
                        .getString("Value")
                }
                val tabHeaderObject = requestDetails.getJSONObject("TabHeaderDeatils")
                if (tabHeaderObject.has("Table")) {
                    val jSONArray3 = tabHeaderObject.getJSONArray("Table")
                    val length3 = jSONArray3.length()
                    for (i3 in 0 until length3) {
                        val jSONObject5 = jSONArray3.getJSONObject(i3)
                        val string11 = jSONObject5.getString("I_FORM_ID")
                        val string12 = jSONObject5.getString("VC_FORM_NAME")
                        val string13 = jSONObject5.getString("VC_FORM_CSS")
                        val string14 = jSONObject5.getString("I_GRID_ROW")
                        val string15 = jSONObject5.getString("VC_FORM_ICON")
                        val string16 = jSONObject5.getString("C_MULTILINE_FORM")
                        activity.form_dataArrayList!!.add(
                            ConfirmationFormData().apply {
                                I_FORM_ID = string11
                                VC_FORM_NAME = string12
                                VC_FORM_CSS = string13
                                I_GRID_ROW = string14
                                VC_FORM_ICON = string15
                                C_MULTILINE_FORM = string16
                            }
                        )
                    }
                }
                val buttonsObject = requestDetails.getJSONObject("ButtonDeatils")
                if (buttonsObject.has("Table")) {
                    val jSONArray4 = buttonsObject.getJSONArray("Table")
                    val length4 = jSONArray4.length()
                    for (i4 in 0 until length4) {
                        val jSONObject6 = jSONArray4.getJSONObject(i4)
                        // Rows without VC_BUTTON_CAPTION are skipped rather than failing the whole
                        // response.
                        if (jSONObject6.has("VC_BUTTON_CAPTION")) {
                            val string17 = jSONObject6.getString("VC_BUTTON_CAPTION")
                            activity.button_modelArrayList!!.add(
                                ButtonModel(
                                    vcButtonCaption = string17,
                                    vcButtonIcon = JsonFieldHelper.getTrimmedString(jSONObject6, "VC_BUTTON_ICON", "C_BUTTON_ACTION", "VC_COMMAND_ARGUMENT")
                                )
                            )
                        }
                    }
                }
                // Runs only after all four sections are parsed, so load_Employee_Details sees the
                // refreshed lists and refNo.
                activity.load_Employee_Details()
            }
            // Each response's config rows are paired with the form at form_position, so responses
            // must arrive in the order the forms were requested.
            3 -> {
                val jSONArray = jsonObject.getJSONObject("RequestDetails")
                    .getJSONObject("TabControlConfiguration")
                    .getJSONArray("Table")
                val arrayList = ArrayList<ConfirmationFormConfig>()
                val length = jSONArray.length()
                for (i in 0 until length) {
                    val jSONObject2 = jSONArray.getJSONObject(i)
                    val string = jSONObject2.getString("VC_PROPERTY")
                    val string2 = jSONObject2.getString("VC_ATTRIBUTE_DESC")
                    val string3 = jSONObject2.getString("VC_ATTRIBUTE_CSS")
                    val string4 = jSONObject2.getString("VC_NOTES")
                    val string5 = jSONObject2.getString("VC_CONTROL_NAME")
                    val string6 = jSONObject2.getString("VC_ATTRIBUTE_NAME")
                    val string7 = jSONObject2.getString("VC_DATA_SOURCE")
                    val string8 = jSONObject2.getString("VC_SIZE")
                    ExtendedHoursUtils.checkStrings(string6, string7, string8)
                    arrayList.add(
                        ConfirmationFormConfig().apply {
                            VC_PROPERTY = string
                            VC_ATTRIBUTE_DESC = string2
                            VC_ATTRIBUTE_CSS = string3
                            VC_NOTES = string4
                            VC_CONTROL_NAME = string5
                            VC_ATTRIBUTE_NAME = string6
                            VC_DATA_SOURCE = string7
                            VC_SIZE = string8
                        }
                    )
                }
                activity.employeeFormDataArrayList!!.add(
                    ConfirmationEmployeeFormData().apply {
                        // If form_position is at or past the size of form_dataArrayList, this
                        // index throws.
                        confirmationFormData = activity.form_dataArrayList!![activity.form_position]
                        formConfig = arrayList
                    }
                )
                // Worked example with three forms: the responses for positions 0 and 1 call
                // load_Confirmation_Form. The response for position 2 moves form_position to 3 and
                // calls create_Dynamic_Form.
                activity.form_position += 1
                if (activity.form_position < activity.form_dataArrayList!!.size) {
                    activity.load_Confirmation_Form()
                } else {
                    activity.create_Dynamic_Form()
                }
                // create_Buttons runs after every type 3 response, not only after the last form.
                activity.create_Buttons()
            }
            4 -> {
                val requestDetails = jsonObject.getJSONObject("RequestDetails")
                // Without a Table key, the previous rule list is left untouched and no validation
                // starts. An empty Table still clears the list and calls
                // call_Server_Side_Validations.
                if (requestDetails.has("Table")) {
                    val jSONArray = requestDetails.getJSONArray("Table")
                    activity.server_side_formula_modelArrayList!!.clear()
                    val length = jSONArray.length()
                    for (i in 0 until length) {
                        val jSONObject2 = jSONArray.getJSONObject(i)
                        activity.server_side_formula_modelArrayList!!.add(
                            ValidationRule(
                                validationFormula = jSONObject2.getString("VC_SERVER_SIDE_VALIDATION_FORMULA"),
                                validationMessage = jSONObject2.getString("VC_VALIDATION_MESSAGE")
                            )
                        )
                    }
                    activity.call_Server_Side_Validations()
                }
            }
            5 -> {
                val jSONArray = jsonObject.getJSONObject("RequestDetails")
                    .getJSONObject("FormulaDeatils")
                    .getJSONArray("FormulaValue")
                // A Value of "0" counts as a pass: server_formula_index advances, and either the
                // next rule is checked or, after the last rule, the data is saved. With two rules,
                // index 0 to 1 calls call_Server_Side_Validation, and 1 to 2 calls
                // saveDatatoServer. An empty array or an empty Value does nothing.
                if (jSONArray.length() > 0) {
                    val string = jSONArray.getJSONObject(0).getString("Value")
                    if (string == "0") {
                        activity.server_formula_index += 1
                        if (activity.server_formula_index < activity.server_side_formula_modelArrayList!!.size) {
                            activity.call_Server_Side_Validation()
                        } else {
                            activity.saveDatatoServer()
                        }
                    } else if (string != "" && string != "0") {
                        // Any other Value is shown as the message of a dialog that cannot be
                        // cancelled, and the index does not advance, so the remaining rules and
                        // the save do not run from this response.
                        val builder = AlertDialog.Builder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(string)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton(
                            "Ok",
                            PlannedOtDialogDispatcher(25)
                        )
                        builder.create().show()
                    }
                }
            }
            else -> {
                // Handles every responseType not matched above. Only the first EntryUpdateDetails
                // entry is read, and a missing key or an empty array does nothing.
                val requestDetails = jsonObject.getJSONObject("RequestDetails")
                if (requestDetails.has("EntryUpdateDetails")) {
                    val jSONArray = requestDetails.getJSONArray("EntryUpdateDetails")
                    if (jSONArray.length() > 0) {
                        val jSONObject2 = jSONArray.getJSONObject(0)
                        // A RedirecttoDashBoard of "1" shows a success toast built from
                        // buttonVcStatus and opens ConfirmationDashboard. Any other value falls
                        // back to toasting Message when present, and the screen stays open.
                        if (jSONObject2.getString("RedirecttoDashBoard") == "1") {
                            Toast.makeText(
                                activity,
                                "${activity.buttonVcStatus}  was successful",
                                Toast.LENGTH_SHORT
                            ).show()
                            val intent = Intent(activity, ConfirmationDashboard::class.java)
                            // These extras carry stageID, flowType, formType and moduleName across
                            // to the dashboard, with an empty link_description.
                            intent.putExtra("si", activity.stageID)
                            intent.putExtra("ft", activity.flowType)
                            intent.putExtra("fm", activity.formType)
                            intent.putExtra("mn", activity.moduleName)
                            intent.putExtra("link_description", "")
                            // The activity is not finished here, so it stays on the back stack
                            // beneath the dashboard.
                            activity.startActivity(intent)
                        } else if (jSONObject2.has("Message")) {
                            Toast.makeText(
                                activity,
                                jSONObject2.getString("Message"),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                }
            }
        }
    }

    /**
     * Checks the response headers to tell a file from an error reply sent as JSON.
     */
    private operator fun invoke(networkResponse: StreamResponse) {
        val headers = networkResponse.headers
        var str = ""
        // If Content-Type appears more than once, the last value wins; if no header is named
        // "Content-Type" (case ignored), str stays empty and the body is saved as a file.
        for (httpHeader in headers) {
            if (httpHeader.name.equals("Content-Type", ignoreCase = true)) {
                str = httpHeader.value
            }
        }
        // contains matches types with parameters such as application/json; charset=utf-8, but it
        // is case-sensitive, so Application/JSON would be saved as a file.
        if (str.contains("application/json")) {
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setMessage("Unable to download document")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton(
                "Ok",
                PlannedOtDialogDispatcher(24)
            )
            builder.create().show()
        } else {
            // Everything that is not JSON is passed on with the name Form.pdf, whatever its real
            // type. content!! throws if the response has no body.
            activity.save_Attachment(
                headers,
                networkResponse.content!!,
                networkResponse.contentLength,
                "Form.pdf",
                networkResponse
            )
        }
    }
}
