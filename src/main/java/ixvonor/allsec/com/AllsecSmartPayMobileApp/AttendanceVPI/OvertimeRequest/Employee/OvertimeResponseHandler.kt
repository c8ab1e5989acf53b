/*
 * Turns the JSON replies of the overtime request screen into changes on that screen, with the
 * branch picked by the case index fixed at construction. Each branch reads the "RequestDetails"
 * node and writes fields and views on the held activity. Some branches then start the next request
 * through the activity's view model, or move on to upload, save or submit. Case 3 adds minutes
 * into activity.otHrs_Allowed, so its result depends on what that field already held. Every index
 * above 5 treats RequestDetails as an array that describes an uploaded file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.content.Intent
import android.os.Build
import android.view.View
import android.widget.Toast
import app.activity.DialogClickDispatcher
import app.approval.HtmlUtils
import app.util.StringUtils
import java.text.SimpleDateFormat
import java.util.Locale
import org.json.JSONObject

/**
 * Handles the JSON responses of the overtime request screen; [caseIndex] selects
 * which response is being processed.
 */
class OvertimeResponseHandler(
    private val activity: OverTimeRequest_NewRequest,
    private val caseIndex: Int,
) : (JSONObject) -> Unit {
    /**
     * Runs once per reply. If a required node such as RequestDetails is missing, the org.json
     * getters throw JSONException, and nothing here catches it.
     */
    override fun invoke(response: JSONObject) {
        when (caseIndex) {
            0 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("DateFormate")) {
                    val dateFormatObj = requestDetails.getJSONObject("DateFormate")
                    if (dateFormatObj.has("Table")) {
                        val dateFormatTable = dateFormatObj.getJSONArray("Table")
                        if (dateFormatTable.length() > 0) {
                            // Only the first row of the Table array supplies the format. Its
                            // upper-cased copy becomes the date field hint before the fallback
                            // below, so "dd/MM/yyyy" gives the hint "DD/MM/YYYY", while an empty
                            // format leaves an empty hint even though parsing then uses
                            // dd/MM/yyyy.
                            activity.date_format =
                                dateFormatTable.getJSONObject(0).getString("DateFormat")
                            activity.date_format_upper_case =
                                activity.date_format.uppercase(Locale.getDefault())
                            activity.attendance_date_tie!!.hint =
                                activity.date_format_upper_case
                            // An empty or "null" format falls back to dd/MM/yyyy; dateFormatter is
                            // then built from the format in use.
                            if (activity.date_format == "" || activity.date_format == "null") {
                                activity.date_format = "dd/MM/yyyy"
                            }
                            // Locale.US keeps the month names and digits used by this pattern the
                            // same whatever the device language is.
                            activity.dateFormatter = SimpleDateFormat(
                                activity.date_format,
                                Locale.US
                            )
                        }
                    }
                }
                if (requestDetails.has("ApplicableChecking")) {
                    val applicableObj = requestDetails.getJSONObject("ApplicableChecking")
                    if (applicableObj.has("Table")) {
                        val applicableTable = applicableObj.getJSONArray("Table")
                        if (applicableTable.length() > 0) {
                            applicableTable.getJSONObject(0)
                        }
                    }
                }
                if (requestDetails.has("DropdownDetails")) {
                    val dropdownObj = requestDetails.getJSONObject("DropdownDetails")
                    if (dropdownObj.has("Table")) {
                        // Both lists are emptied before refilling, so a repeated reply does not
                        // append the same shifts twice. The selection loop below reads both lists
                        // with the same index, so it relies on them being filled in step.
                        activity.shiftDetailsArrayList!!.clear()
                        activity.shift_al!!.clear()
                        val shiftTable = dropdownObj.getJSONArray("Table")
                        val shiftCount = shiftTable.length()
                        var index = 0
                        // The index is not incremented here but taken from the helper's return
                        // value, so the loop ends only when that value reaches shiftCount.
                        while (index < shiftCount) {
                            val shiftJson = shiftTable.getJSONObject(index)
                            val shiftText = shiftJson.getString("TEXTFIELD")
                            val shiftValue = shiftJson.getString("VALUEFIELD")
                            activity.shift_al!!.add(shiftText)
                            // adds the shift entry and returns the next index
                            index = StringUtils.addItemAndAdvance(
                                shiftText,
                                shiftValue,
                                activity.shiftDetailsArrayList!!,
                                index,
                                1
                            )
                        }
                        // Looks for the entry whose value equals the activity's current shiftId
                        // and shows its text in the shift field. For example, with values 3, 7, 9
                        // and shiftId 7, the text at position 1 is shown. If no value matches, the
                        // field keeps whatever text it had.
                        val detailCount = activity.shiftDetailsArrayList!!.size
                        for (detailIndex in 0 until detailCount) {
                            if (activity.shiftDetailsArrayList!![detailIndex].value == activity.shiftId) {
                                activity.shift_spinvalues_tie!!.setText(activity.shift_al!![detailIndex])
                                activity.shiftId = activity.shiftDetailsArrayList!![detailIndex].value
                            }
                        }
                    }
                }
                // Called after the dropdown is handled, even when RequestDetails holds none of the
                // three nodes checked above.
                activity.viewModel.fetchOvertimeExtendedHrs()
            }
            1 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val table = requestDetails.getJSONArray("Table")
                    // Only the first row is read. An empty Table array makes getJSONObject(0)
                    // throw JSONException.
                    val firstRow = table.getJSONObject(0)
                    if (firstRow.has("FILETYPES")) {
                        val fileTypes = firstRow.getString("FILETYPES")
                        activity.temp_extensions = fileTypes
                    }
                }
                // The saved regularisation is requested with reqId, status and date only when
                // reqId is not the string "0". Case 2 then matches the returned rows against this
                // same reqId.
                if (activity.reqId != "0") {
                    activity.viewModel.saveModifyOvertimeRegularisation(
                        activity.reqId,
                        activity.status,
                        activity.date
                    )
                }
            }
            2 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                if (requestDetails.has("Table")) {
                    val table = requestDetails.getJSONArray("Table")
                    if (table.length() > 0) {
                        val rowCount = table.length()
                        for (index in 0 until rowCount) {
                            val row = table.getJSONObject(index)
                            // The first part of N_REGREQ_ID before a pipe is compared with reqId;
                            // for example "125|A" matches reqId "125". Kotlin's split with a
                            // String delimiter treats "|" literally, not as a regex. Rows without
                            // a pipe are skipped, and every matching row is handed to
                            // handle_Saved_Data, not just the first.
                            val s = row.getString("N_REGREQ_ID")
                            if (s.contains("|")) {
                                val parts = s.split("|").toTypedArray()
                                if (activity.reqId == parts[0]) {
                                    activity.handle_Saved_Data(row)
                                }
                            }
                        }
                    }
                }
            }
            3 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                // Builds one display-order entry for each table present, Table1 before Table2.
                // Each entry holds the table name, a sequence string and the table's rows wrapped
                // as JsonResponse. TBLDisplayOrder is read with getJSONArray, so a reply without
                // it throws before any table is handled.
                val displayOrders = ArrayList<app.overtime.model.OvertimeTblDisplayOrder>()
                val displayOrderTable = requestDetails.getJSONArray("TBLDisplayOrder")
                if (requestDetails.has("Table1")) {
                    var s1 = ""
                    val table1 = requestDetails.getJSONArray("Table1")
                    val table1Items = ArrayList<app.employee.JsonResponse>()
                    var count = table1.length()
                    // s1 becomes the key names of the first row joined with '|'; for example, keys
                    // ID and NAME give "ID|NAME". This value is kept as the sequence only when no
                    // TBLDisplayOrder row names Table1.
                    for (index in 0 until count) {
                        s1 = if (table1.length() > 0) {
                            val iter = table1.getJSONObject(0).keys()
                            var result = ""
                            while (iter.hasNext()) {
                                val k = iter.next()
                                result = if (result == "") k
                                else ExtendedHoursUtils.joinWithChar(result, '|', k)
                            }
                            result
                        } else {
                            ""
                        }
                    }
                    count = table1.length()
                    for (index in 0 until count) {
                        table1Items.add(app.employee.JsonResponse(table1.getJSONObject(index)))
                    }
                    // If several TBLDisplayOrder rows name Table1, the last one's DisplaySequence
                    // wins.
                    count = displayOrderTable.length()
                    for (index in 0 until count) {
                        val orderRow = displayOrderTable.getJSONObject(index)
                        if (orderRow.getString("TableName") == "Table1") {
                            s1 = orderRow.getString("DisplaySequence")
                        }
                    }
                    displayOrders += app.overtime.model.OvertimeTblDisplayOrder(
                        "Table1",
                        s1,
                        table1Items
                    )
                }
                if (requestDetails.has("Table2")) {
                    var s2 = ""
                    val table2 = requestDetails.getJSONArray("Table2")
                    val table2Items = ArrayList<app.employee.JsonResponse>()
                    var count = table2.length()
                    for (index in 0 until count) {
                        // Each row's N_OT_MINS is added to otHrs_Allowed, with the text "null"
                        // counted as 0. For example, rows holding "30" and "null" add 30. The
                        // field is not reset here, so the sum builds on its earlier value. s2 ends
                        // holding the key names of the last row.
                        if (table2.length() > 0) {
                            val row = table2.getJSONObject(index)
                            val string: String = if (row.has("N_OT_MINS")) {
                                if (row.getString("N_OT_MINS") == "null") {
                                    "0"
                                } else {
                                    row.getString("N_OT_MINS")
                                }
                            } else {
                                ""
                            }
                            activity.otHrs_Allowed = activity.otHrs_Allowed + string.toInt()
                            val keyIter = row.keys()
                            s2 = ""
                            while (keyIter.hasNext()) {
                                val key = keyIter.next()
                                s2 = if (s2 == "") key
                                else ExtendedHoursUtils.joinWithChar(s2, '|', key)
                            }
                        } else {
                            s2 = ""
                        }
                    }
                    count = table2.length()
                    for (index in 0 until count) {
                        table2Items.add(app.employee.JsonResponse(table2.getJSONObject(index)))
                    }
                    // As for Table1: a matching TBLDisplayOrder row replaces the joined key names,
                    // and the last match wins.
                    count = displayOrderTable.length()
                    for (index in 0 until count) {
                        val orderRow = displayOrderTable.getJSONObject(index)
                        if (orderRow.getString("TableName") == "Table2") {
                            s2 = orderRow.getString("DisplaySequence")
                        }
                    }
                    displayOrders += app.overtime.model.OvertimeTblDisplayOrder(
                        "Table2",
                        s2,
                        table2Items
                    )
                }
                // Only the first row of Table is used. Its shift code becomes the shift details
                // text unless it is the literal "null", in which case the text is empty.
                // N_CLAMIED_OT_MINS, with "null" read as 0, replaces attHrs_Allowed instead of
                // adding to it.
                if (requestDetails.has("Table")) {
                    val table = requestDetails.getJSONArray("Table")
                    if (table.length() > 0) {
                        val firstRow = table.getJSONObject(0)
                        var s3 = ""
                        if (firstRow.has("VC_SHIFT_CODE")) {
                            if (firstRow.getString("VC_SHIFT_CODE") != "null") {
                                s3 = firstRow.getString("VC_SHIFT_CODE")
                            }
                        }
                        val string1: String = if (firstRow.has("N_CLAMIED_OT_MINS")) {
                            if (firstRow.getString("N_CLAMIED_OT_MINS") == "null") {
                                "0"
                            } else {
                                firstRow.getString("N_CLAMIED_OT_MINS")
                            }
                        } else {
                            ""
                        }
                        activity.attHrs_Allowed = string1.toInt()
                        activity.shift_details_label_tie!!.setText(s3)
                    }
                }
                // The table dialog appears only when shiftAtt is the string "1". The hours header
                // below is updated either way.
                if (activity.shiftAtt == "1") {
                    activity.display_Alert(displayOrders)
                }
                // The header shows allowed minus claimed minutes, converted by convertMinsToHrs.
                // For example, otHrs_Allowed 150 and attHrs_Allowed 30 give "120" as the input.
                // The header is made visible only when the converted text is not empty.
                val n = activity.otHrs_Allowed - activity.attHrs_Allowed
                val attendanceHrs = activity.convertMinsToHrs(n.toString())
                val headLbl = ExtendedHoursUtils.concatWithChar(
                    "Overtime / Stretch Worked Hrs (",
                    attendanceHrs,
                    ')'
                )
                if (attendanceHrs != "") {
                    activity.attendance_date_hint!!.text = headLbl
                    activity.attendance_date_hint!!.visibility = View.VISIBLE
                }
            }
            4 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                // An empty result means the action passed. The toast names the action by the
                // button's own text: the save button when flag is "0", the submit button
                // otherwise. The menu container is then opened with the extra pageno set to 41.
                val validationInfo = requestDetails.getJSONArray("ValidationInfo")
                if (validationInfo.length() > 0) {
                    val firstRow = validationInfo.getJSONObject(0)
                    val modify = firstRow.getString("result")
                    if (modify == "") {
                        val actionButton = if (activity.flag == "0") activity.save else activity.submit
                        val saveText = actionButton!!.text.toString()
                        Toast.makeText(
                            activity.context,
                            "$saveText was Successful",
                            Toast.LENGTH_LONG
                        ).show()
                        val menuIntent = Intent(
                            activity.applicationContext,
                            Menu_Container_Activity::class.java,
                        )
                        menuIntent.putExtra("pageno", 41)
                        activity.startActivity(menuIntent)
                        // The platform marks this transition call as deprecated, so the warning is
                        // suppressed. The grow and shrink animations apply to the switch into the
                        // menu screen.
                        @Suppress("DEPRECATION")
                        activity.overridePendingTransition(
                            R.anim.grow_from_middle,
                            R.anim.shrink_to_middle,
                        )
                    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // A non-empty result is read as HTML and shown as a toast. On devices
                        // below Android N (API 24), no message is shown at all.
                        val message = HtmlUtils.fromHtml(modify)
                        Toast.makeText(activity.context, message, Toast.LENGTH_LONG).show()
                    }
                }
            }
            5 -> {
                val requestDetails = response.getJSONObject("RequestDetails")
                // A non-empty result is shown as a question in a dialog that back press cannot
                // dismiss. Yes goes to DialogClickDispatcher with 13 and the activity; No goes to
                // DialogClickListener with 19.
                val validationInfo = requestDetails.getJSONArray("ValidationInfo")
                if (validationInfo.length() > 0) {
                    val firstRow = validationInfo.getJSONObject(0)
                    val modify1 = firstRow.getString("result")
                    if (modify1 != "") {
                        val positive = DialogClickDispatcher(13, activity)
                        val builder = AlertDialog.Builder(activity)
                        builder.setCancelable(false)
                        builder.setMessage(modify1)
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Yes", positive)
                        builder.setNegativeButton("No", DialogClickListener(19))
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } else if (activity.linePathTextLl.visibility == View.VISIBLE && activity.buff != null) {
                        val filePath = activity.textpath.text.toString()
                        activity.viewModel.uploadAttachment(activity.buff!!, filePath)
                    } else {
                        activity.save_Or_Submit(activity.flag)
                    }
                }
            }
            else -> {
                // For every index other than 0 to 5, RequestDetails must be an array. A non-empty
                // FileName in its first row continues with save_Or_Submit using the current flag.
                // An empty FileName shows a failure toast, and a row without FileName, or an empty
                // array, does nothing.
                val requestDetails = response.getJSONArray("RequestDetails")
                if (requestDetails.length() > 0) {
                    val firstRow = requestDetails.getJSONObject(0)
                    if (firstRow.has("FileName")) {
                        if (firstRow.getString("FileName") != "") {
                            activity.save_Or_Submit(activity.flag)
                        } else {
                            Toast.makeText(
                                activity,
                                "File Upload Unsuccessfull",
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }
        }
    }
}
