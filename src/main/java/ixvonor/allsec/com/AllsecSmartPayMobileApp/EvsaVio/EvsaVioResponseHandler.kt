/*
 * Turns JSON responses from the edit form's server calls into updates on an EvsaVio_EditActivity,
 * choosing the parsing path from the integer type given at construction. Each path reads the
 * RequestDetails object and fills lists and fields that the activity owns. It then calls back into
 * the activity to build the form, add a line item, apply formula results, run validation or show a
 * dialog. State is shared only through the activity's fields, and every list access uses !!, so
 * the activity must have created its lists before a response arrives. Types 0, 1, 2 and the
 * fallback branch parse the same row layout and differ only in which activity method follows.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import android.app.AlertDialog
import android.text.Html
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import app.employee.JsonResponse
import app.evsavio.model.EvsaVioEditFormDetails
import app.evsavio.model.EvsaVioOnBlurFormula
import app.evsavio.model.EvsaVioOnblurFormulaResult
import org.json.JSONObject

/**
 * Used as a plain function value, so one instance handles one kind of response; called_from is
 * both where parsed data goes and the target of the follow-up calls, and type picks the branch in
 * invoke.
 */
class EvsaVioResponseHandler (private val called_from: EvsaVio_EditActivity,
                               private val type: Int) : (JSONObject) -> Unit {

    /**
     * Every branch starts with getJSONObject("RequestDetails"), which throws JSONException when
     * that key is absent, so each response must carry it.
     */
    override fun invoke(response: JSONObject) {

        when(type) {
            // DashBoardHeaderDetails
            3 -> {

                val requestDetails = response.getJSONObject("RequestDetails")

                if (requestDetails.has("DashBoardHeaderDetails")) {

                    val dashBoard_Details = requestDetails.getJSONObject("DashBoardHeaderDetails")

                    if (dashBoard_Details.has("Table")) {
                        val table = dashBoard_Details.getJSONArray("Table")
                        val transFrom_data_al = ArrayList<EvsaVioEditFormDetails>()

                        for (i in 0 until table.length()) {
                            val json_data = table.getJSONObject(i)

                            // org.json returns the text null for JSON null values through
                            // getString, so the checks below turn those into empty strings; a
                            // field that really holds the word null is blanked too. getString
                            // throws if a key is missing, so every header row must have all three
                            // keys.
                            var Propeties = json_data.getString("Propeties")
                            var ROW_NUM = json_data.getString("ROW_NUM")
                            var S_DESCRIPTION = json_data.getString("S_DESCRIPTION")

                            if (Propeties == "null") {
                                Propeties = ""
                            }
                            if (ROW_NUM == "null") {
                                ROW_NUM = ""
                            }
                            if (S_DESCRIPTION == "null") {
                                S_DESCRIPTION = ""
                            }
                            val transForm_details = EvsaVioEditFormDetails()
                            transForm_details.Properties = Propeties
                            transForm_details.Row_num = ROW_NUM
                            transForm_details.S_Description = S_DESCRIPTION

                            // Rows are appended to the activity's list without clearing it first,
                            // so a second type-3 response adds to the rows already there.
                            called_from.transFormDataArrayList!!.add(transForm_details)

                        }
                    }

                    // A form_position of zero or less marks the first load of the form; only then
                    // are Table1 line items read, and the same test at the end of this branch
                    // picks between building the whole form and adding one line item.
                    if (called_from.form_position <= 0) {

                        if (dashBoard_Details.has("Table1")) {
                            val lineItem_table = dashBoard_Details.getJSONArray("Table1")

                            if (lineItem_table.length() > 0) {
                                for (j in 0 until lineItem_table.length()) {
                                    val json_data = lineItem_table.getJSONObject(j)

                                    var value: String

                                    // Every key of the row is copied whatever its name, so columns
                                    // pass through to JsonResponse as the server sends them, with
                                    // JSON nulls blanked the same way as above.
                                    val keysItr = json_data.keys()
                                    val lineItem_data: JSONObject = JSONObject()

                                    while (keysItr.hasNext()) {
                                        val str_key = keysItr.next()
                                        value = json_data.getString(str_key)

                                        if (value == "null") {
                                            value = ""
                                        }
                                        // Keys are uppercased so later lookups can use one
                                        // spelling; accumulate merges values whose keys collide,
                                        // so a row holding both Amount and AMOUNT ends up with a
                                        // two-element JSONArray under AMOUNT instead of a string.
                                        lineItem_data.accumulate(str_key.uppercase(), value)
                                    }

                                    called_from.formInfo_al!!.add(JsonResponse(lineItem_data))
                                }
                            }
                        }
                    }
                }

                // The formula sections are read on every type-3 response, whether or not
                // form_position is positive.
                if (requestDetails.has("FormulaDeatils")) {
                    val formulaDeatils = requestDetails.getJSONObject("FormulaDeatils")

                    if (formulaDeatils.has("Table3")) {
                        val onSaveForumla = formulaDeatils.getJSONArray("Table3")

                        if (onSaveForumla.length() > 0) {
                            // Only the first Table3 row is read; if the section is missing or
                            // empty, vc_alert_msg keeps the value it had before this response.
                            val json_data = onSaveForumla.getJSONObject(0)
                            called_from.vc_alert_msg = json_data.getString("VC_MESSAGE")
                        }
                    }
                }

                if (requestDetails.has("onblurFormula")) {
                    val onblurFormula = requestDetails.getJSONObject("onblurFormula")

                    if (onblurFormula.has("Table")) {
                        // The on-blur formula list is cleared before refilling, so it mirrors the
                        // latest response that carried this table; a response without the table
                        // leaves the old entries in place.
                        called_from.evsaVioOnBlurFormula!!.clear()

                        val table = onblurFormula.getJSONArray("Table")

                        for (k in 0 until table.length()) {
                            val json_data = table.getJSONObject(k)

                            val taxElement = json_data.getString("TaxElement")
                            val onBlurChange = json_data.getString("OnBlurChangeEvent")

                            called_from.evsaVioOnBlurFormula!!.add(EvsaVioOnBlurFormula(taxElement, onBlurChange))

                        }
                    }
                }

                if (called_from.form_position <= 0) {

                    // The order here is form first, then the confirmation when a message exists,
                    // then the buttons; calculate_onLoadFormula after the if/else runs for either
                    // path.
                    called_from.create_Dynamic_Form()

                    if (called_from.vc_alert_msg != "") {
                        called_from.addConfirmation("1", called_from.vc_alert_msg)
                    }
                    called_from.create_Buttons()

                } else {

                    // A line item is added only while form_position plus proofCount stays within
                    // policyLimit. Example: form_position 2, proofCount "3" and policyLimit "5"
                    // give a total of 5, which is not above 5, so the item is added; with
                    // form_position 3 the total is 6 and the message is shown instead.
                    val form_position = called_from.form_position
                    val prof_inserted = called_from.proofCount
                    // parseInt throws NumberFormatException on text that is not a whole number,
                    // and !! throws when the field is null, so both fields must hold numbers
                    // before this branch runs.
                    val prof_count = Integer.parseInt(prof_inserted!!)
                    val total = form_position + prof_count
                    val proof_limit = called_from.policyLimit
                    val proof_limit_int = Integer.parseInt(proof_limit!!)

                    if (total > proof_limit_int) {
                        called_from.show_Validation_Message("Exceed the limit")
                        // Returning here also skips calculate_onLoadFormula, so on-load formulas
                        // are not recalculated when the limit is exceeded.
                        return
                    }

                    called_from.addLineItem_Form()
                }
                called_from.calculate_onLoadFormula()
            }

            // onblur result, then validation without saving
            0 -> {

                val requestDetails = response.getJSONObject("RequestDetails")

                // If Table is absent, the result list and autofill are left untouched, yet the
                // validation request below still runs.
                if (requestDetails.has("Table")) {

                    val proof_calc = requestDetails.getJSONArray("Table")

                    // Results from earlier calls are discarded before parsing, so
                    // autoFill_OnblurFormulaResult sees only this response's rows.
                    called_from.onblurFormulaResult!!.clear()

                    for (i in 0 until proof_calc.length()) {
                        val json_data = proof_calc.getJSONObject(i)

                        val componentId: String
                        val alert_message: String
                        val readOnly: String
                        val reset_value: String

                        // Each of the four fields defaults to an empty string when its key is
                        // missing; unlike type 3, a JSON null is not blanked and arrives as the
                        // text null.
                        if (json_data.has("ComponentId")) {
                            componentId = json_data.getString("ComponentId")
                        } else {
                            componentId = ""
                        }
                        if (json_data.has("AlertMessage")) {
                            alert_message = json_data.getString("AlertMessage")
                        } else {
                            alert_message = ""
                        }
                        if (json_data.has("ResetValue")) {
                            reset_value = json_data.getString("ResetValue")
                        } else {
                            reset_value = ""
                        }
                        if (json_data.has("Readonly")) {
                            readOnly = json_data.getString("Readonly")
                        } else {
                            readOnly = ""
                        }

                        // Rows without a component id are dropped. Example: rows {ComponentId A1,
                        // AlertMessage x} and {AlertMessage y} yield one result for A1 with alert
                        // x and empty reset and read-only values.
                        if (componentId != "") {
                            called_from.onblurFormulaResult!!.add(EvsaVioOnblurFormulaResult(componentId,
                                    alert_message, reset_value, readOnly))
                        }

                    }
                    called_from.autoFill_OnblurFormulaResult()
                }

                // Validation is requested only while no save is in progress. saveData = false
                // marks this run as check-only; the else branch passes true.
                if (! called_from.call_save) {
                    called_from.saveData = false
                    called_from.calculate_onValidationFormula()
                }
            }

            // onblur result only
            1 -> {

                // Parses the same row layout as type 0 but ends after autofill, with no validation
                // call.
                val requestDetails = response.getJSONObject("RequestDetails")

                if (requestDetails.has("Table")) {

                    val proof_calc = requestDetails.getJSONArray("Table")

                    called_from.onblurFormulaResult!!.clear()

                    for (i in 0 until proof_calc.length()) {
                        val json_data = proof_calc.getJSONObject(i)

                        val componentId: String
                        val alert_message: String
                        val readOnly: String
                        val reset_value: String

                        if (json_data.has("ComponentId")) {
                            componentId = json_data.getString("ComponentId")
                        } else {
                            componentId = ""
                        }
                        if (json_data.has("AlertMessage")) {
                            alert_message = json_data.getString("AlertMessage")
                        } else {
                            alert_message = ""
                        }
                        if (json_data.has("ResetValue")) {
                            reset_value = json_data.getString("ResetValue")
                        } else {
                            reset_value = ""
                        }
                        if (json_data.has("Readonly")) {
                            readOnly = json_data.getString("Readonly")
                        } else {
                            readOnly = ""
                        }

                        if (componentId != "") {
                            called_from.onblurFormulaResult!!.add(EvsaVioOnblurFormulaResult(componentId,
                                    alert_message, reset_value, readOnly))
                        }

                    }
                    called_from.autoFill_OnblurFormulaResult()
                }
            }

            // validation formula result
            2 -> {

                val requestDetails = response.getJSONObject("RequestDetails")

                if (requestDetails.has("Table")) {

                    val proof_calc = requestDetails.getJSONArray("Table")
                    // Validation rows reuse onblurFormulaResult, cleared the same way, and are
                    // handed to autoFill_OnValidationFormulaResult instead of the on-blur
                    // autofill.
                    called_from.onblurFormulaResult!!.clear()

                    for (i in 0 until proof_calc.length()) {
                        val json_data = proof_calc.getJSONObject(i)

                        val componentId: String
                        val alert_message: String
                        val readOnly: String
                        val reset_value: String

                        if (json_data.has("ComponentId")) {
                            componentId = json_data.getString("ComponentId")
                        } else {
                            componentId = ""
                        }
                        if (json_data.has("AlertMessage")) {
                            alert_message = json_data.getString("AlertMessage")
                        } else {
                            alert_message = ""
                        }
                        if (json_data.has("ResetValue")) {
                            reset_value = json_data.getString("ResetValue")
                        } else {
                            reset_value = ""
                        }
                        if (json_data.has("Readonly")) {
                            readOnly = json_data.getString("Readonly")
                        } else {
                            readOnly = ""
                        }

                        if (componentId != "") {
                            called_from.onblurFormulaResult!!.add(EvsaVioOnblurFormulaResult(componentId,
                                    alert_message, reset_value, readOnly))
                        }

                    }
                    called_from.autoFill_OnValidationFormulaResult()
                }
            }

            // save form data
            4 -> {

                val requestDetails: JSONObject = response.getJSONObject("RequestDetails")

                if (requestDetails.has("SaveData")) {

                    val save_response = requestDetails.getJSONObject("SaveData")

                    if (save_response.has("SavedData")) {
                        val responseData = save_response.getJSONArray("SavedData")
                        // an empty 'Value' means the save succeeded, otherwise it holds the error message

                        val json_obj = responseData.getJSONObject(0)
                        // Only the first SavedData row is read; getJSONObject(0) expects the array
                        // to hold at least one row.
                        var message = json_obj.getString("Value")

                        val alert_dialog: AlertDialog
                        val builder_message: AlertDialog.Builder

                        // Both dialogs are non-cancelable, so the user has to press Ok; on success
                        // the button goes to EvsaVioDialogClickListener with the activity and code
                        // 1, while a server error message gets NpsDialogActionListener(28).
                        if (message == "") {
                            builder_message = AlertDialog.Builder(called_from)
                            builder_message.setCancelable(false)
                            message = "Save Successfully"
                            builder_message.setMessage(message)
                            builder_message.setInverseBackgroundForced(true)
                            builder_message.setPositiveButton("Ok",
                                    EvsaVioDialogClickListener(called_from, 1))
                            alert_dialog = builder_message.create()
                        } else {
                            builder_message = AlertDialog.Builder(called_from)

                            builder_message.setCancelable(false)

                            builder_message.setMessage(message)
                            builder_message.setInverseBackgroundForced(true)
                            builder_message.setPositiveButton("Ok",
                                    NpsDialogActionListener(28))
                            alert_dialog = builder_message.create()

                        }
                        // Nothing is shown when SaveData or SavedData is missing from the
                        // response.
                        alert_dialog.show()
                    }
                }
            }

            // remarks confirmation
            5 -> {

                val requestDetails = response.getJSONObject("RequestDetails")

                if (requestDetails.has("Table")) {

                    val confirmation = requestDetails.getJSONArray("Table")

                    // Only the first Table row is read, and it must carry S_REMARKS or getString
                    // throws.
                    val json_data = confirmation.getJSONObject(0)
                    var log_style = json_data.getString("S_REMARKS")

                    // Html.fromHtml strips the markup, so a remark such as <b>Check</b> shows as
                    // Check; the emptiness test below runs on this converted text.
                    log_style = Html.fromHtml(log_style).toString()

                    if (log_style == "") {
                        // no confirmation
                    } else {
                        val builder_message = AlertDialog.Builder(called_from)
                        builder_message.setCancelable(false)

                        builder_message.setMessage(log_style)
                        builder_message.setInverseBackgroundForced(true)

                        // The dialog is non-cancelable, so this Close button, handled by
                        // NpsDialogActionListener(29), is the only way to dismiss it.
                        builder_message.setPositiveButton("Close",
                                NpsDialogActionListener(29))
                        val alert_dialog = builder_message.create()
                        alert_dialog.show()
                    }
                }
            }

            // onblur result, then validation with saving
            else -> {

                // Any type not matched above, such as 6 or -1, lands in this branch.
                val requestDetails = response.getJSONObject("RequestDetails")

                if (requestDetails.has("Table")) {

                    val proof_calc = requestDetails.getJSONArray("Table")

                    // Same parsing as type 0. The difference is that validation below is started
                    // with saveData = true.
                    called_from.onblurFormulaResult!!.clear()

                    for (i in 0 until proof_calc.length()) {
                        val json_data = proof_calc.getJSONObject(i)

                        val componentId: String
                        val alert_message: String
                        val readOnly: String
                        val reset_value: String

                        if (json_data.has("ComponentId")) {
                            componentId = json_data.getString("ComponentId")
                        } else {
                            componentId = ""
                        }
                        if (json_data.has("AlertMessage")) {
                            alert_message = json_data.getString("AlertMessage")
                        } else {
                            alert_message = ""
                        }
                        if (json_data.has("ResetValue")) {
                            reset_value = json_data.getString("ResetValue")
                        } else {
                            reset_value = ""
                        }
                        if (json_data.has("Readonly")) {
                            readOnly = json_data.getString("Readonly")
                        } else {
                            readOnly = ""
                        }

                        if (componentId != "") {
                            called_from.onblurFormulaResult!!.add(EvsaVioOnblurFormulaResult(componentId,
                                    alert_message, reset_value, readOnly))
                        }

                    }
                    called_from.autoFill_OnblurFormulaResult()
                }

                // If call_save is true, saveData is left as it was and no validation is requested;
                // only the value written to saveData differs from type 0.
                if (! called_from.call_save) {
                    called_from.saveData = true
                    called_from.calculate_onValidationFormula()
                }
            }
        }

    }
}
