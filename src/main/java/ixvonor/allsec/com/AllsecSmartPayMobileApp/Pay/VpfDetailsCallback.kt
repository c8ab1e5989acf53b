/*
 * Parses the VPF details response into VPF_Fragment: note text and status message, VPF limits and
 * flags, employee pay values, existing VPF records and a history grid. It then asks the fragment's
 * view model for the data of the parsed format id. invoke reads each section of RequestDetails
 * only when its key is present, and the order matters: the message taken from VPFNotes is shown by
 * the timeline step, and basic_value from EmployeeDetails decides whether the submit button shows.
 * The max_per, min_per, basic_value, pf_value and ENABLE_ROUND_OFF_FOR_VPF_AMT values set here are
 * the ones VpfInputListener reads when it recalculates.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import app.employee.JsonResponse
import app.payslip.model.VpfRecord
import org.json.JSONArray
import org.json.JSONObject
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Handles the VPF details response: fills the fragment's notes, limits, employee data,
 * VPF records and history, then asks the view model for the data of the employee's format.
 */
internal class VpfDetailsCallback(
    private val vpfFragment: VPF_Fragment
) : Function1<JSONObject?, Unit> {

    override fun invoke(responseOutput: JSONObject?): Unit {
        // A null response throws here through !!, and a response without RequestDetails throws
        // JSONException, so nothing on the fragment is updated in either case.
        val resObj = responseOutput!!.getJSONObject("RequestDetails")
        // Allow_Update is reset first, so it stays "N" unless VPFNotes.Table1 supplies a usable
        // ONETIME_SUBMISSION value.
        vpfFragment.Allow_Update = "N"

        // The message stays empty when VPFNotes is absent; the timeline step later writes it into
        // message_tv.
        var message = ""
        //VPF Notes
        if (resObj.has("VPFNotes")) {
            val employeeNotes = resObj.getJSONObject("VPFNotes")
            if (employeeNotes.has("Table")) {
                val notesArray = employeeNotes.getJSONArray("Table")
                if (notesArray.length() > 0) {
                    val notesObject = notesArray.getJSONObject(0)
                    vpfFragment.Note_value = notesObject.getString("NOTES").toString()
                    // Removes this exact close-button markup string from the note HTML; any other
                    // markup is kept as received.
                    vpfFragment.Note_value = vpfFragment.Note_value.replace(
                        "<button type=\"button\" id=\"btnPopupClose\" class=\"close\" data-bs-dismiss=\"modal\" aria-label=\"Close\"><span aria-hidden=\"true\">\u00d7</span></button>",
                        ""
                    )
                    vpfFragment.Notelabel = notesObject.getString("NOTEHEADER")
                }
            }

            //Message Status
            message = "No Details."
            // "No Details." is kept as the message when Table1 is missing or empty.
            if (employeeNotes.has("Table1")) {
                val messageStatusArray = employeeNotes.getJSONArray("Table1")
                if (messageStatusArray.length() > 0) {
                    val messageObject = messageStatusArray.getJSONObject(0)
                    val updatedDate = messageObject.getString("UPDATEDATE")
                    message = messageObject.getString("MESSAGE")
                    val status = messageObject.getString("STATUS")
                    // org.json returns the text "null" for a JSON null, so that text is mapped to
                    // "N" rather than stored.
                    if (messageObject.has("ONETIME_SUBMISSION")) vpfFragment.Allow_Update =
                        messageObject.getString("ONETIME_SUBMISSION").toString().let { if (it == "null") "N" else it }
                    if (messageObject.has("PERCENTAGE_AMOUNT_ENABLE")) vpfFragment.VPF_PERCENTAGE_ENABLE =
                        messageObject.getString("PERCENTAGE_AMOUNT_ENABLE")
                    // Visibility is decided even when PERCENTAGE_AMOUNT_ENABLE is absent, in which
                    // case the fragment's existing value is used.
                    if (vpfFragment.VPF_PERCENTAGE_ENABLE == "Y") vpfFragment.vpf_percentage_ll.setVisibility(
                        View.VISIBLE
                    )
                    else vpfFragment.vpf_percentage_ll.setVisibility(View.GONE)

                    if (messageObject.has("MAX_VPF_PERCENTAGE")) {
                        val max_per_String =
                            messageObject.getString("MAX_VPF_PERCENTAGE").toString()
                        vpfFragment.max_per =
                            if (max_per_String == "null") "0" else max_per_String
                    }

                    if (messageObject.has("MIN_VPF_PERCENTAGE")) {
                        val min_per_String =
                            messageObject.getString("MIN_VPF_PERCENTAGE").toString()
                        vpfFragment.min_per =
                            if (min_per_String == "null") "0" else min_per_String
                    }
                    if (messageObject.has("ENABLE_ROUND_OFF_FOR_VPF_AMT")) {
                        val enable_round_off_String =
                            messageObject.getString("ENABLE_ROUND_OFF_FOR_VPF_AMT").toString()
                        // A JSON null maps to an empty string here, which VpfInputListener treats
                        // as "no rounding" because only "Y" enables it.
                        vpfFragment.ENABLE_ROUND_OFF_FOR_VPF_AMT =
                            if (enable_round_off_String == "null") "" else enable_round_off_String
                    }
                    if (messageObject.has("C_ENABLE_OUTPUT_PARAMETER")) {
                        val enableoutputparam_String =
                            messageObject.getString("C_ENABLE_OUTPUT_PARAMETER").toString()
                        vpfFragment.lblEnableOutputParameter =
                            if (enableoutputparam_String == "null") "" else enableoutputparam_String
                    }
                }
            }
        }

        //Employee Details
        if (resObj.has("EmployeeDetails")) {
            // The content is shown before parsing and is hidden again below if the Table array is
            // missing.
            vpfFragment.content_ll.setVisibility(View.VISIBLE)
            vpfFragment.message_ll.setVisibility(View.GONE)
            val employeeObject = resObj.getJSONObject("EmployeeDetails")
            if (employeeObject.has("Table")) {
                val employeeArray = employeeObject.getJSONArray("Table")
                // Reset before the loop, so it stays "N" unless some row has a C_FIXED_PERCENTAGE
                // key.
                vpfFragment.C_FIXED_PERCENTAGE = "N"
                // Each row is copied into a new JSONObject with upper-cased keys and "null" values
                // turned into "". With several rows, the scalar fields end up holding the last
                // row's values.
                for (i in 0 until employeeArray.length()) {
                    val subObject = employeeArray.getJSONObject(i)
                    val keysIterator =
                        subObject.keys() //get subObject keys
                    val `object` = JSONObject()
                    while (keysIterator.hasNext()) {
                        val keyStr = keysIterator.next()
                        // formatId receives the raw string before the "null" mapping, so a JSON
                        // null is stored as the text "null".
                        if (keyStr == "N_FORMAT_ID") vpfFragment.formatId =
                            subObject.getString(keyStr)
                        var keyvalue = subObject.getString(keyStr)
                        keyvalue = if (keyvalue == "null") "" else keyvalue.toString()
                        // Key matching is case-sensitive and happens before upper-casing, so a key
                        // "Basic" is stored as BASIC in the copy but does not set basic_value.
                        if (keyStr == "BASIC") {
                            keyvalue = if (keyvalue == "") "0" else keyvalue
                            vpfFragment.basic_value = keyvalue.toDouble()
                        }
                        if (keyStr == "PF") {
                            keyvalue = if (keyvalue == "") "0" else keyvalue
                            vpfFragment.pf_value = keyvalue.toDouble()
                        }
                        if (keyStr == "N_FIXED_PERCENTAGE") {
                            keyvalue = if (keyvalue == "") "0" else keyvalue
                            vpfFragment.N_FIXED_PERCENTAGE = keyvalue.toDouble()
                        }
                        if (keyStr == "C_FIXED_PERCENTAGE") vpfFragment.C_FIXED_PERCENTAGE =
                            keyvalue
                        // accumulate turns a repeated key into a JSONArray, for example when two
                        // keys differ only in case.
                        `object`.accumulate(keyStr.uppercase(Locale.ROOT), keyvalue)
                    }
                    // Rows are appended; this method does not clear employeeInfo_al first.
                    vpfFragment.employeeInfo_al!!.add(JsonResponse(`object`))
                }
            } else {
                vpfFragment.content_ll.setVisibility(View.GONE)
                vpfFragment.message_ll.setVisibility(View.VISIBLE)
                vpfFragment.message_tv.setText("Invalid employee")
            }
            var enable_update_onetime_submission_arrayNew: JSONArray? = null
            if (employeeObject.has("Table1")) {
                enable_update_onetime_submission_arrayNew =
                    employeeObject.getJSONArray("Table1")
            }
            // Defaults to "0" when Table1 is absent or empty; only "0" lets the submit button show
            // below.
            var enable_one_time_submission_limit_check = "0"
            if (enable_update_onetime_submission_arrayNew != null) {
                if (enable_update_onetime_submission_arrayNew.length() > 0) {
                    // getString throws if the first row lacks ROW_COUNT.
                    enable_one_time_submission_limit_check = enable_update_onetime_submission_arrayNew.getJSONObject(
                        0
                    ).getString("ROW_COUNT")
                }
            }
            if (employeeObject.has("Table2")) {
                val timelineArray = employeeObject.getJSONArray("Table2")
                if (timelineArray.length() > 0) {
                    val timelineObject = timelineArray.getJSONObject(0)
                    var NEWJIONEE =
                        if (timelineObject.has("NEWJIONEE")) timelineObject.getString("NEWJIONEE") else ""
                    var TIMELINES =
                        if (timelineObject.has("TIMELINES")) timelineObject.getString("TIMELINES") else ""
                    // The content stays visible unless both flags are "Y".
                    if (NEWJIONEE != "Y" || TIMELINES != "Y") {
                        vpfFragment.content_ll.setVisibility(View.VISIBLE)
                        vpfFragment.message_ll.setVisibility(View.GONE)
                    }
                    vpfFragment.message_tv.setText(message)
                    // The blocking dialog appears only when neither flag is "Y".
                    if (NEWJIONEE != "Y" && TIMELINES != "Y") {
                        val adb =
                            AlertDialog.Builder(vpfFragment.requireContext())
                        adb.setCancelable(false)
                        adb.setMessage("Timelines has been closed.")
                        adb.setInverseBackgroundForced(true)
                        adb.setPositiveButton("Ok", PayDialogClickListener(0))
                        val alert2 =
                            adb.create()
                        alert2.show()
                    }

                    // submit button visibility
                    val btnvisibility =
                        if (enable_one_time_submission_limit_check == "0" && (NEWJIONEE == "Y" || TIMELINES == "Y") && vpfFragment.basic_value.toDouble().roundToInt() > 0) View.VISIBLE else View.GONE
                    vpfFragment.submitbtn.setVisibility(btnvisibility)
                }
            }
        }

        //Get VPF Data
        if (resObj.has("GetVPFDetails")) {
            val vpfDetailsObject = resObj.getJSONObject("GetVPFDetails")
            if (vpfDetailsObject.has("Table")) {
                val vpfDetailsArray = vpfDetailsObject.getJSONArray("Table")
                for (j in 0 until vpfDetailsArray.length()) {
                    val vpfDetailsObj = vpfDetailsArray.getJSONObject(j)
                    // Each getString throws if its key is missing, which stops the remaining
                    // sections and the getData call.
                    val N_EMP_ID = vpfDetailsObj.getString("N_EMP_ID")
                    val VPF_DATE = vpfDetailsObj.getString("VPF_DATE")
                    val C_OPTION = vpfDetailsObj.getString("C_OPTION")
                    val VPF_PERCENTAGE = vpfDetailsObj.getString("VPF_PERCENTAGE")
                    val VPF_VALUE = vpfDetailsObj.getString("VPF_VALUE")
                    val UPDATED_BY = vpfDetailsObj.getString("UPDATED_BY")
                    val DT_LAST_UPDATE = vpfDetailsObj.getString("DT_LAST_UPDATE")
                    val ALLOW_UPDATE = vpfDetailsObj.getString("ALLOW_UPDATE")
                    val VC_PEROPTION = vpfDetailsObj.getString("VC_PEROPTION")
                    // Records are appended to the existing list; this method does not clear it.
                    val vpfDataList = vpfFragment.vpf_dataArrayList!!
                    val vpfRecord = VpfRecord()
                    vpfRecord.empId = N_EMP_ID
                    vpfRecord.vpfDate = VPF_DATE
                    vpfRecord.option = C_OPTION
                    vpfRecord.vpfPercentage = VPF_PERCENTAGE
                    vpfRecord.vpfValue = VPF_VALUE
                    vpfRecord.updatedBy = UPDATED_BY
                    vpfRecord.lastUpdate = DT_LAST_UPDATE
                    vpfRecord.allowUpdate = ALLOW_UPDATE
                    vpfRecord.perOption = VC_PEROPTION
                    vpfDataList.add(vpfRecord)
                }
            }
        }
        if (resObj.has("GetVPFHistory")) {
            val vpfHistoryObject = resObj.getJSONObject("GetVPFHistory")
            if (vpfHistoryObject.has("Table")) {
                // Once Table is present, TBLDisplayOrder is also required; getJSONArray throws if
                // it is absent.
                val vpfHistoryTBLDisplayOrder = vpfHistoryObject.getJSONArray("TBLDisplayOrder")
                for (o in 0 until vpfHistoryTBLDisplayOrder.length()) {
                    val `object` = vpfHistoryTBLDisplayOrder.getJSONObject(o)
                    val TableName = `object`.getString("TableName")
                    val DisplaySequence = `object`.getString("DisplaySequence")
                    // Called with each entry's table name, its display sequence, its index o and
                    // the constant 1.
                    ExtendedHoursUtils.addPairAndSum(
                        vpfFragment.tblDisplayOrderArrayList,
                        TableName,
                        DisplaySequence,
                        o,
                        1
                    )
                }
                val vpfHistoryTable = vpfHistoryObject.getJSONArray("Table")
                for (l in 0 until vpfHistoryTable.length()) {
                    val obj = vpfHistoryTable.getJSONObject(l)
                    // Each history row is wrapped unchanged; unlike the employee rows, keys are
                    // not upper-cased and nulls are not mapped.
                    vpfFragment.grid_table_data!!.add(JsonResponse(obj))
                }
                // The size check counts every row in grid_table_data, including rows from earlier
                // calls.
                if (vpfFragment.grid_table_data!!.size > 0) {
                    vpfFragment.adapter!!.notifyDataSetChanged()
                } else {
                    vpfFragment.last_update_ll.setVisibility(View.GONE)
                }
            }
        }
        // Runs last, even when every section is absent, using whatever formatId holds at that
        // point.
        vpfFragment.viewModel.getData(vpfFragment.formatId)
    }

    companion object {
        @JvmStatic
        fun dismissDialog(di: DialogInterface?, i: Int) {
            di!!.dismiss()
        }
    }
}
