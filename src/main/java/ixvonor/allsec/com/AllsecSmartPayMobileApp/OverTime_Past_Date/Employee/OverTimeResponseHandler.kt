/*
 * Applies one JSON reply from the overtime past-date request screen to that screen. The
 * constructor's mode selects how the reply is read: 0 sets up the form, 1 loads a saved request, 2
 * builds display tables and shift and attendance text, and any other value handles a save or
 * submit result. Every branch reads the "RequestDetails" object, and the results go straight into
 * the views, lists and fields of the OverTime_PastDate_NewRequest it holds. Mode 0 can start a
 * follow-up call whose reply goes to OverTimeResponseCallback with mode 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import common.AppConstants
import app.approval.HtmlUtils
import app.employee.JsonResponse
import app.network2.ApiRequest
import overtime.models.OverTimeDisplayOrder
import util.ListHelper
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Serves as a Function1 so it can be passed where a (JSONObject) -> Unit callback is expected;
 * invoke is the only entry point.
 */
class OverTimeResponseHandler(
    val request: OverTime_PastDate_NewRequest,
    val mode: Int
) : Function1<JSONObject, Unit> {

    override fun invoke(response: JSONObject) {
        when (mode) {
            0 -> {
                // getJSONObject throws JSONException if "RequestDetails" is missing, and invoke
                // does not catch it; the other three branches depend on it in the same way.
                val reqData = response.getJSONObject("RequestDetails")
                if (reqData.has("DateFormat")) {
                    val dateFormatData = reqData.getJSONObject("DateFormat")
                    if (dateFormatData.has("Table")) {
                        val data1 = dateFormatData.getJSONArray("Table")
                        if (data1.length() > 0) {
                            // Only the first row of DateFormat.Table is used.
                            request.date_format = data1.getJSONObject(0).getString("DateFormat")
                            // The hints take the upper-cased server value, for example
                            // "dd/MM/yyyy" becomes "DD/MM/YYYY". They are set before the fallback
                            // below, so they show what the server sent.
                            request.date_format_upper_case = request.date_format.uppercase(Locale.getDefault())
                            request.attendance_date_tie!!.hint = request.date_format_upper_case
                            request.in_date_tie!!.hint = request.date_format_upper_case
                            request.out_date_tie!!.hint = request.date_format_upper_case
                            // An empty or "null" format falls back to dd/MM/yyyy; dateFormatter is
                            // then built from the format in use.
                            if (request.date_format == "" || request.date_format == "null") {
                                request.date_format = "dd/MM/yyyy"
                            }
                            // Locale.US keeps month and day names the same whatever the device
                            // language is.
                            request.dateFormatter = SimpleDateFormat(request.date_format, Locale.US)
                        }
                    }
                }
                if (reqData.has("ApplicableChecking")) {
                    val applicableChecking = reqData.getJSONObject("ApplicableChecking")
                    if (applicableChecking.has("Table")) {
                        val data1 = applicableChecking.getJSONArray("Table")
                        if (data1.length() > 0) {
                            data1.getJSONObject(0)
                        }
                    }
                }
                if (reqData.has("ControlConfigAndProjectCode")) {
                    val controlConfig = reqData.getJSONObject("ControlConfigAndProjectCode")
                    if (controlConfig.has("Table")) {
                        val data = controlConfig.getJSONArray("Table")
                        // Each row sets up one form field, chosen by VC_ATTRIBUTE_NAME. Names not
                        // matched below are ignored. For I_VISIBLE and I_MANDATORY, only the exact
                        // string "1" counts as true.
                        for (j in 0 until data.length()) {
                            val jobj = data.getJSONObject(j)
                            val name = jobj.getString("VC_ATTRIBUTE_NAME")
                            val mandatory = jobj.getString("I_MANDATORY")
                            val visible = jobj.getString("I_VISIBLE")
                            val description = jobj.getString("VC_DESCRIPTION")

                            if (name == "REASON") {
                                if (visible == "1") {
                                    // A visible field also takes VC_DESCRIPTION as its label. The
                                    // mandatory indicator is shown only when I_MANDATORY is "1".
                                    // This pattern repeats for each field name below.
                                    request.reason_ll!!.visibility = View.VISIBLE
                                    request.reason_label!!.text = description
                                    if (mandatory == "1") request.reason_iv!!.visibility = View.VISIBLE
                                    else request.reason_iv!!.visibility = View.GONE
                                } else request.reason_ll!!.visibility = View.GONE
                            }
                            if (name == "UNPAID_BREAKS") {
                                if (visible == "1") {
                                    request.unpaid_breaks_ll!!.visibility = View.VISIBLE
                                    request.unpaidbreaks_label!!.text = description
                                    if (mandatory == "1") request.unpaid_breaks_iv!!.visibility = View.VISIBLE
                                    else request.unpaid_breaks_iv!!.visibility = View.GONE
                                } else request.unpaid_breaks_ll!!.visibility = View.GONE
                            }
                            if (name == "REMARKS") {
                                if (visible == "1") {
                                    request.remarks_ll!!.visibility = View.VISIBLE
                                    request.remarks_label!!.text = description
                                    if (mandatory == "1") request.remarks_iv!!.visibility = View.VISIBLE
                                    else request.remarks_iv!!.visibility = View.GONE
                                } else request.remarks_ll!!.visibility = View.GONE
                            }
                            if (name == "CLAIMED_HRS") {
                                if (visible == "1") {
                                    request.worked_hours_ll!!.visibility = View.VISIBLE
                                    request.workedhours_label!!.text = description
                                    // When claimed hours are visible, the in/out date and time
                                    // rows are hidden, so hours are entered as one value. If
                                    // CLAIMED_HRS is not visible, those rows are left as they are.
                                    request.in_time_ll!!.visibility = View.GONE
                                    request.indate_ll!!.visibility = View.GONE
                                    request.out_time_ll!!.visibility = View.GONE
                                    request.out_date_ll!!.visibility = View.GONE
                                    if (mandatory == "1") request.workedhours_iv!!.visibility = View.VISIBLE
                                    else request.workedhours_iv!!.visibility = View.GONE
                                } else request.worked_hours_ll!!.visibility = View.GONE
                            }
                            if (name == "PROCESS_CODE") {
                                if (visible == "1") {
                                    request.shift_details_ll!!.visibility = View.VISIBLE
                                    request.shift_details_label!!.text = description
                                    if (mandatory == "1") request.shift_details_iv!!.visibility = View.VISIBLE
                                    else request.shift_details_iv!!.visibility = View.GONE
                                } else request.shift_details_ll!!.visibility = View.GONE
                            }
                            if (name == "REASON2") {
                                if (visible == "1") {
                                    request.reason2_ll!!.visibility = View.VISIBLE
                                    request.reason2_label!!.text = description
                                    if (mandatory == "1") request.reason2_iv!!.visibility = View.VISIBLE
                                    else request.reason2_iv!!.visibility = View.GONE
                                } else request.reason2_ll!!.visibility = View.GONE
                            }
                        }
                    }

                    if (controlConfig.has("Table1")) {
                        // Both shift lists are cleared first, so a repeated mode-0 reply replaces
                        // the entries instead of adding them a second time.
                        request.shiftDetailsArrayList!!.clear()
                        request.shift_al!!.clear()
                        val data1 = controlConfig.getJSONArray("Table1")
                        var j = 0
                        while (j < data1.length()) {
                            val jobj = data1.getJSONObject(j)
                            val label = jobj.getString("TEXTFIELD")
                            val value = jobj.getString("VALUEFIELD")
                            // shift_al gets only the display text. shiftDetailsArrayList gets the
                            // text/value pair through ListHelper.addPair.
                            request.shift_al!!.add(label)
                            // The loop index is whatever addPair returns, so the loop depends on
                            // addPair to move j forward.
                            j = ListHelper.addPair(label, value, request.shiftDetailsArrayList!!, j, 1)
                        }
                    }
                }
                if (reqData.has("DropdownDetails")) {
                    val dropDown = reqData.getJSONObject("DropdownDetails")
                    if (dropDown.has("Table")) {
                        // DropdownDetails.Table fills the REASON lists and Table1 fills the
                        // REASON2 lists. Each pair of lists is cleared and rebuilt the same way as
                        // the shift lists.
                        request.reasonDetailsArrayList!!.clear()
                        request.reason_all_al!!.clear()
                        val data1 = dropDown.getJSONArray("Table")
                        var i = 0
                        while (i < data1.length()) {
                            val jobj = data1.getJSONObject(i)
                            val label = jobj.getString("TEXTFIELD")
                            val value = jobj.getString("VALUEFIELD")
                            request.reason_all_al!!.add(label)
                            i = ListHelper.addPair(label, value, request.reasonDetailsArrayList!!, i, 1)
                        }
                    }
                    if (dropDown.has("Table1")) {
                        request.reason2DetailsArrayList!!.clear()
                        request.reason2_all_al!!.clear()
                        val data1 = dropDown.getJSONArray("Table1")
                        var i = 0
                        while (i < data1.length()) {
                            val jobj = data1.getJSONObject(i)
                            val label = jobj.getString("TEXTFIELD")
                            val value = jobj.getString("VALUEFIELD")
                            request.reason2_all_al!!.add(label)
                            i = ListHelper.addPair(label, value, request.reason2DetailsArrayList!!, i, 1)
                        }
                    }
                }
                // A reqId of "0" means no saved request to load. Any other id triggers a
                // request-details call whose reply goes to OverTimeResponseCallback with mode 1.
                if (request.reqId != "0") {
                    val viewModel = request.viewModel
                    viewModel.reqId = request.reqId
                    val activity = viewModel.activity!!
                    val url = AppConstants.BASE_URL + AppConstants.REQUEST_DETAILS_URL
                    val body = JSONObject()
                    viewModel.activity!!.resources.getString(R.string.empty_json)
                    try {
                        // Module id "9" is sent as a fixed string together with the session fields
                        // kept on the view model.
                        body.accumulate("moduleId", "9")
                        body.accumulate("employeeId", viewModel.employeeId)
                        body.accumulate("companyId", viewModel.companyId)
                        body.accumulate("SessionKey", viewModel.sessionKey)
                        body.accumulate("requestId", viewModel.reqId)
                    } catch (e: JSONException) {
                        // A JSONException while building the body is only printed, and the request
                        // is still posted with whatever fields were added.
                        e.printStackTrace()
                    }
                    // The view model's reqId was set above, so the mode-1 reply can be matched to
                    // this request.
                    ApiRequest(activity).postJson(url, body, OverTimeResponseCallback(viewModel, activity, 1))
                }
            }

            1 -> {
                val reqData = response.getJSONObject("RequestDetails")
                // A missing or empty Table leaves the form unchanged. Otherwise only its first row
                // is passed to handle_Saved_Data.
                if (reqData.has("Table")) {
                    val data = reqData.getJSONArray("Table")
                    if (data.length() > 0) {
                        val obj: JSONObject = data.getJSONObject(0)
                        request.handle_Saved_Data(obj)
                    }
                }
            }

            2 -> {
                val reqData = response.getJSONObject("RequestDetails")
                val finalJson: ArrayList<OverTimeDisplayOrder> = ArrayList()

                // TBLDisplayOrder is read with getJSONArray, so a reply without it throws before
                // any table is processed.
                val data3: JSONArray = reqData.getJSONArray("TBLDisplayOrder")

                if (reqData.has("Table")) {
                    val data = reqData.getJSONArray("Table")
                    var headers = ""
                    val table1: ArrayList<JsonResponse> = ArrayList()

                    // The header string comes from the keys of the first row only, so the result
                    // is the same on every pass. With an empty Table the loop does not run and
                    // headers stays "".
                    for (i in 0..data.length() - 1) {
                        if (data.length() > 0) {
                            val keys: Iterator<String> = data.getJSONObject(0).keys()
                            headers = ""
                            while (keys.hasNext()) {
                                val key = keys.next()
                                if (headers == "") {
                                    headers = key
                                } else {
                                    // Each further key is added through joinWithChar with '|'. For
                                    // keys A and B, headers becomes joinWithChar("A", '|', "B").
                                    headers = ExtendedHoursUtils.joinWithChar(headers, '|', key)
                                }
                            }
                        } else {
                            headers = ""
                        }
                    }

                    for (i in 0..data.length() - 1) {
                        // Rows are wrapped in JsonResponse in the order the server sent them.
                        val newitem1 = JsonResponse(data.getJSONObject(i))
                        table1.add(newitem1)
                    }

                    for (j in 0..data3.length() - 1) {
                        val jobj: JSONObject = data3.getJSONObject(j)
                        // An entry in TBLDisplayOrder for "Table" replaces the key-derived headers
                        // with its DisplaySequence. If several entries match, the last one wins.
                        if (jobj.getString("TableName") == "Table") {
                            headers = jobj.getString("DisplaySequence")
                        }
                    }

                    val finalJson1 = OverTimeDisplayOrder("Table", headers, table1)
                    // Table is added before Table1, so when both are present finalJson lists them
                    // in that order.
                    finalJson.add(finalJson1)
                }

                if (reqData.has("Table1")) {
                    val data1 = reqData.getJSONArray("Table1")
                    var headers1 = ""
                    val table2: ArrayList<JsonResponse> = ArrayList()

                    // Same header steps as for Table: keys of the first row, joined with '|', then
                    // replaced by any DisplaySequence for "Table1".
                    for (i in 0..data1.length() - 1) {
                        if (data1.length() > 0) {
                            val keys: Iterator<String> = data1.getJSONObject(0).keys()
                            headers1 = ""
                            while (keys.hasNext()) {
                                val key = keys.next()
                                if (headers1 == "") {
                                    headers1 = key
                                } else {
                                    headers1 = ExtendedHoursUtils.joinWithChar(headers1, '|', key)
                                }
                            }
                        } else {
                            headers1 = ""
                        }
                    }

                    for (i in 0..data1.length() - 1) {
                        val newitem2 = JsonResponse(data1.getJSONObject(i))
                        table2.add(newitem2)
                    }

                    for (j in 0..data3.length() - 1) {
                        val jobj: JSONObject = data3.getJSONObject(j)
                        if (jobj.getString("TableName") == "Table1") {
                            headers1 = jobj.getString("DisplaySequence")
                        }
                    }

                    val finalJson2 = OverTimeDisplayOrder("Table1", headers1, table2)
                    finalJson.add(finalJson2)
                }

                if (reqData.has("ValidationInfo")) {
                    val data2 = reqData.getJSONArray("ValidationInfo")
                    if (data2.length() > 0) {
                        val jobj = data2.getJSONObject(0)
                        // A missing SHIFT or ATTENDANCE key, or the literal string "null", is
                        // shown as empty text. Only the first ValidationInfo row is read.
                        val shiftInfo = if (jobj.has("SHIFT") && jobj.getString("SHIFT") != "null") jobj.getString("SHIFT") else ""
                        val attendanceInfo = if (jobj.has("ATTENDANCE") && jobj.getString("ATTENDANCE") != "null") jobj.getString("ATTENDANCE") else ""
                        request.shift_details_label_tie!!.setText(shiftInfo)
                        request.attendance_details_label_tie!!.setText(attendanceInfo)
                    }
                }

                // The parsed tables go to display_Alert only when shiftAtt is "1". Otherwise this
                // branch only updates the two detail fields.
                if (request.shiftAtt == "1") {
                    request.display_Alert(finalJson)
                }
            }

            else -> {
                val reqData = response.getJSONObject("RequestDetails")
                // This branch needs a ValidationInfo array. An empty array makes the reply do
                // nothing.
                val data3 = reqData.getJSONArray("ValidationInfo")
                if (data3.length() > 0) {
                    val jobj = data3.getJSONObject(0)
                    val result = jobj.getString("result")
                    // An empty result string means the save or submit succeeded. Any other text is
                    // treated as an error message.
                    if (result == "") {
                        // The word in the toast is the current text of the save button when flag
                        // is "0", and of the submit button otherwise. For a button reading "Save",
                        // the toast says "Save was Successful".
                        val message = if (request.flag == "0") request.save!!.text.toString() else request.submit!!.text.toString()
                        Toast.makeText(request.context, "$message was Successful", Toast.LENGTH_LONG).show()
                        val inten = Intent(request.applicationContext, Menu_Container_Activity::class.java)
                        // Page number 31 is passed to Menu_Container_Activity to select the page
                        // it opens.
                        inten.putExtra("pageno", 31)
                        request.startActivity(inten)
                        request.overridePendingTransition(R.anim.open_activity_animation_new, R.anim.close_activity_animation_new)
                    } else {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            // The result is read as HTML through HtmlUtils. This toast is shown
                            // only on Android N (API 24) and later, so earlier versions show no
                            // message for a failed result.
                            Toast.makeText(request.context, HtmlUtils.toSpannedFromHtml(result), Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
    }
}
