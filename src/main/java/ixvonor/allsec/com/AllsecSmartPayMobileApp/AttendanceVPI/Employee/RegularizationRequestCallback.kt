/*
 * Handles the server replies for the attendance regularization screen, plus one chained request,
 * and picks its behaviour by the mode fixed at construction. In mode 1 the generic invoke receives
 * a date-format string. It reformats the request's date, stores it with the rectification id on
 * the view model, and posts a regularization request whose reply goes to
 * RegularizationResponseCallback2. Every other mode casts the reply to JSONObject and passes it to
 * the typed overload. There, mode 0 reports a save or submit outcome and navigates to the menu,
 * and any other mode fills the request's dropdown lists and form fields. All state it reads or
 * writes lives on the RegularizationRequest it is given.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Intent
import android.widget.TextView
import android.widget.Toast
import app.model3.ShiftDetails
import app.model3.TextValueCode
import app.model3.TextValuePair
import app.network2.ApiClient
import common.AppConstants
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The mode must match the reply this callback is attached to: a mode-1 callback given a
 * non-String, or another mode given a non-JSONObject, fails with ClassCastException.
 */
class RegularizationRequestCallback(private val request: RegularizationRequest, private val mode: Int) : Function1<Any, Unit> {

    override fun invoke(`object`: Any) {
        when(mode){
            // The cast makes overload resolution choose invoke(JSONObject), so this dispatches to
            // the typed handler rather than calling this method again.
            0 -> invoke(`object` as JSONObject)
            1 -> {
                request.date_format = (`object` as String).toString()
                // The server can send an empty value or the literal text null, and both fall back
                // to day/month/year; for example, a reply of "null" makes request.Date be parsed
                // as dd/MM/yyyy.
                if (request.date_format == "" || request.date_format == "null") {
                    request.date_format = "dd/MM/yyyy"
                }
                request.date_format_upper_case = request.date_format.uppercase()
                // Parsing uses the format just received, while output uses date_format_cor, so
                // AttDate is request.Date rewritten into that second pattern. A Date that does not
                // match the first pattern makes parse throw ParseException. Locale.US keeps the
                // parsing independent of the device locale.
                val inputFormat = SimpleDateFormat(request.date_format, Locale.US)
                val date = inputFormat.parse(request.Date) as Date
                val outputFormat: DateFormat =
                    SimpleDateFormat(request.date_format_cor, Locale.US)
                val outputText = outputFormat.format(date)
                val viewModel = request.viewModel
                val rectificationId = request.RectificationId
                viewModel.apply {
                    AttDate = outputText
                    RectificationId = rectificationId
                }
                // The view model must already hold a context; a null one throws here, before any
                // payload is built.
                val activity = viewModel.context!!
                val c = AppConstants.baseUrl + AppConstants.regularizationRequestEndpoint
                val payload = JSONObject()
                viewModel.context!!.resources.getString(R.string.empty_json)
                // A JSONException while filling the payload is only printed, so the request below
                // still goes out with whichever keys were added before the failure.
                try {
                    payload.accumulate("moduleId", "2")
                    payload.accumulate("submoduleId", "0")
                    payload.accumulate("employeeId", viewModel.EmployeeId)
                    payload.accumulate("companyId", viewModel.CompanyId)
                    payload.accumulate("role", viewModel.Role)
                    payload.accumulate("userCode", viewModel.MobileUserId)
                    payload.accumulate("SessionKey", viewModel.Session_Key)
                    payload.accumulate("AttDate", viewModel.AttDate)
                    payload.accumulate("RectificationId", viewModel.RectificationId)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
                // The reply is handled by RegularizationResponseCallback2 in its mode 1, which
                // works from the view model fields set above.
                ApiClient(activity).postPinChange(c, payload, RegularizationResponseCallback2(viewModel, activity, 1))
            }
            else -> {
                invoke(`object` as JSONObject)
            }
        }
    }
    fun invoke(`object`: JSONObject) {
        when(mode){
            0 -> {
                // Success is signalled by an empty ResultMessage in the first ActionStatus entry.
                // A missing or empty ActionStatus array leaves the screen as it is and shows no
                // message.
                val parentObj2 = `object`.getJSONObject("RequestDetails")
                if (parentObj2.has("ActionStatus")) {
                    val ActionStatusArray = parentObj2.getJSONArray("ActionStatus")
                    if (ActionStatusArray.length() > 0) {
                        val ActionStatusObj = ActionStatusArray.getJSONObject(0)
                        val ResultMessage = ActionStatusObj.getString("ResultMessage")
                        if (ResultMessage == "") {
                            var msg_mode_label: TextView? = null
                            // A flag of "0" takes its wording from the save view and any other
                            // flag from the submit view; a label reading Save yields the toast
                            // "Save was Successful".
                            if(request!!.flag == "0") {
                                msg_mode_label = request!!.save
                            }else {
                                msg_mode_label = request!!.submit
                            }

                            Toast.makeText(
                                request!!.context,
                                msg_mode_label!!.text.toString() + " was Successful",
                                Toast.LENGTH_LONG
                            ).show()
                            val intent = Intent(
                                request!!.applicationContext,
                                Menu_Container_Activity::class.java
                            )
                            // After success the menu container opens on page 40, replacing the
                            // form with a slide-from-the-right transition.
                            intent.putExtra("pageno", 40)
                            request!!.startActivity(intent)
                            request!!.overridePendingTransition(
                                R.anim.slide_in_right,
                                R.anim.slide_out_left
                            )
                        } else {
                            // Any non-empty ResultMessage is shown verbatim, and the user stays on
                            // the form.
                            Toast.makeText(
                                request!!.context,
                                ResultMessage,
                                Toast.LENGTH_LONG
                            ).show()
                        }
                    }
                }
            }

            else -> {
                // Each _al list holds model objects and its _dl_al partner holds the display texts
                // in the same order. Clearing all six first stops a repeated reply from appending
                // duplicates and keeps index i of each pair on the same entry.
                request!!.exceptiontype_al!!.clear()
                request!!.exceptiontype_dl_al!!.clear()
                request!!.shiftdetails_al!!.clear()
                request!!.shiftdetails_dl_al!!.clear()
                request!!.activitydetails_al!!.clear()
                request!!.activitydetails_dl_al!!.clear()
                val parentObj = `object`.getJSONObject("RequestDetails")
                val parentObj3 = parentObj.getJSONObject("NewRequest_ShiftAndActivity")

                // Tables absent from NewRequest_ShiftAndActivity are skipped and leave their lists
                // empty: Table fills exception types, Table1 shifts, and Table2 activities.
                if (parentObj3.has("Table")) {
                    val TableArray = parentObj3.getJSONArray("Table")
                    for (i in 0 until TableArray.length()) {
                        val obj = TableArray.getJSONObject(i)

                        // getString throws JSONException when a row lacks one of these keys, which
                        // ends the load with the lists only partly filled.
                        val S_TEXT = obj.getString("S_TEXT")
                        val S_VALUE = obj.getString("S_VALUE")
                        val VC_REC_CODE = obj.getString("VC_REC_CODE")

                        request!!.exceptiontype_al!!.add(TextValueCode(S_TEXT, S_VALUE, VC_REC_CODE))
                        request!!.exceptiontype_dl_al!!.add(S_TEXT)
                    }
                }

                if (parentObj3.has("Table1")) {
                    val TableArray = parentObj3.getJSONArray("Table1")
                    for (i in 0 until TableArray.length()) {
                        val obj = TableArray.getJSONObject(i)

                        val N_EMPLOYEE_ID = obj.getString("N_EMPLOYEE_ID")
                        val S_TEXT = obj.getString("S_TEXT")
                        val S_VALUE = obj.getString("S_VALUE")

                        request!!.shiftdetails_al!!.add(ShiftDetails(N_EMPLOYEE_ID, S_TEXT, S_VALUE))
                        request!!.shiftdetails_dl_al!!.add(S_TEXT)
                    }
                }

                if (parentObj3.has("Table2")) {
                    val TableArray = parentObj3.getJSONArray("Table2")
                    for (i in 0 until TableArray.length()) {
                        val obj = TableArray.getJSONObject(i)

                        val S_TEXT = obj.getString("S_TEXT")
                        val S_VALUE = obj.getString("S_VALUE")

                        request!!.activitydetails_al!!.add(TextValuePair(S_TEXT, S_VALUE))
                        request!!.activitydetails_dl_al!!.add(S_TEXT)
                    }
                }
                val details = parentObj.getJSONObject("NewRequest_AttendanceDetails")
                // Both arrays start empty, so a missing Table1 reads as length 0 below instead of
                // failing.
                var TableArray2 = JSONArray()
                var Table1Array2 = JSONArray()
                if (details.has("Table")) {
                    TableArray2 = details.getJSONArray("Table")
                    if (TableArray2.length() > 0) {
                        val obj = TableArray2.getJSONObject(0)
                        val SHIFT_DETAILS = obj.getString("SHIFT_DETAILS")
                        // Only the first row's SHIFT_DETAILS is used, and the literal text null is
                        // shown as an empty field.
                        request!!.shift_details_label_tie!!.setText(if ((SHIFT_DETAILS == "null")) "" else SHIFT_DETAILS)
                    }
                }
                if (details.has("Table1")) {
                    Table1Array2 = details.getJSONArray("Table1")
                }
                // Only a RectificationId other than "0" pre-fills the form from the first Table1
                // row and sets the exception type; with "0", none of the fields below are touched.
                if (request!!.RectificationId != "0") {
                    if (Table1Array2.length() > 0) {
                        val obj = Table1Array2.getJSONObject(0)
                        var S_DATE = obj.getString("S_DATE")
                        var S_REMARKS = obj.getString("S_REMARKS")
                        var S_FROM_DATE = obj.getString("S_FROM_DATE")
                        var S_TO_DATE = obj.getString("S_TO_DATE")
                        var T_FROM_TIME =
                            obj.getString("T_FROM_TIME")
                        var T_TO_TIME = obj.getString("T_TO_TIME")
                        var N_SHIFT_ID = obj.getString("N_SHIFT_ID")
                        var N_ACTIVITY_ID = obj.getString("N_ACTIVITY_ID")
                        // Every field whose server value is the text null is blanked, so the
                        // inputs never display that word.
                        S_DATE = if (S_DATE == "null") "" else S_DATE
                        S_REMARKS = if (S_REMARKS == "null") "" else S_REMARKS
                        S_FROM_DATE = if (S_FROM_DATE == "null") "" else S_FROM_DATE
                        S_TO_DATE = if (S_TO_DATE == "null") "" else S_TO_DATE
                        T_FROM_TIME = if (T_FROM_TIME == "null") "" else T_FROM_TIME
                        T_TO_TIME = if (T_TO_TIME == "null") "" else T_TO_TIME
                        N_SHIFT_ID = if (N_SHIFT_ID == "null") "" else N_SHIFT_ID
                        N_ACTIVITY_ID = if (N_ACTIVITY_ID == "null") "" else N_ACTIVITY_ID
                        request!!.attendance_date_label_tie!!.setText(S_DATE)
                        // Shift and activity are matched by id against the model list, and the
                        // display text at the same index is shown. The loop does not stop early,
                        // so with duplicate ids the last match wins; an id with no match leaves
                        // the field and shift_id unchanged.
                        for (i in request!!.shiftdetails_dl_al!!.indices) {
                            if (N_SHIFT_ID == request!!.shiftdetails_al!![i].value) {
                                request!!.shift_spinvalues_tie!!.setText(request!!.shiftdetails_dl_al!![i])
                                request!!.shift_id = N_SHIFT_ID
                            }
                        }
                        for (i in request!!.activitydetails_dl_al!!.indices) {
                            if (N_ACTIVITY_ID == request!!.activitydetails_al!![i].value) {
                                request!!.activity_spinvalues_tie!!.setText(
                                    request!!.activitydetails_dl_al!![i]
                                )
                                request!!.activity_id = N_ACTIVITY_ID
                            }
                        }
                        request!!.start_date_tie!!.setText(S_FROM_DATE)
                        request!!.end_date_tie!!.setText(S_TO_DATE)
                        request!!.start_time_tie!!.setText(T_FROM_TIME)
                        request!!.end_time_tie!!.setText(T_TO_TIME)
                        request!!.remarks_tie!!.setText(S_REMARKS)
                    }
                    // The exception type is always set to the first entry of Table, not taken from
                    // the saved row, and select_Form receives that entry's value. This needs at
                    // least one exception type, since index 0 of an empty list throws
                    // IndexOutOfBoundsException.
                    request!!.exception_type_spinvalues_tie!!.setText(request!!.exceptiontype_dl_al!![0])
                    request!!.rectificationTypeId = request!!.exceptiontype_al!![0].value
                    request!!.select_Form(request!!.rectificationTypeId)
                }
            }
        }
    }
}
