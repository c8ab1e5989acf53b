package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TimePicker
import app.network2.ApiClient
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener{
    lateinit var viewModel: AttendanceTwoFormViewModel
    private var RectificationId = "0"
    private var rectificationTypeId: String? = ""
    private var rectificationType: String? = ""
    private var shiftId = ""
    private var leaveId: String? = ""
    private var activityCode: String? = ""
    private var reasonCode: String? = ""
    private var date_format = "dd/MM/yyyy"
    private var date_format_cor = "dd MMM yyyy"
    private var flag = ""
    private var from_date_tie: TextInputEditText? = null
    private var to_date_tie: TextInputEditText? = null
    private var multiday_from_date_ll: LinearLayout? = null
    private var multiday_to_date_ll: LinearLayout? = null
    private var date_tie: TextInputEditText? = null
    private var multi_in_time_ll: LinearLayout? = null
    private var multi_out_time_ll: LinearLayout? = null
    private var multi_in_time_tie: TextInputEditText? = null
    private var multi_out_time_tie: TextInputEditText? = null
    private var correction_type_spinvalues_tie: TextInputEditText? = null
    private var activity_spinvalues_tie: TextInputEditText? = null
    private var leave_spinvalues_tie: TextInputEditText? = null
    private var reason_spinvalues_tie: TextInputEditText? = null
    private var shift_details_label_tie: TextInputEditText? = null
    private var attendance_date_tie: TextInputEditText? = null
    private var actual_indatetime_label_tie: TextInputEditText? = null
    private var workedhours_label_tie: TextInputEditText? = null
    private var in_date_tie: TextInputEditText? = null
    private var out_date_tie: TextInputEditText? = null
    private var shift_spinvalues_tie: TextInputEditText? = null
    private var attendance_time_tie: TextInputEditText? = null
    private var intime_tie: TextInputEditText? = null
    private var outtime_tie: TextInputEditText? = null
    private var penalityhrs_tie: TextInputEditText? = null
    private var remarks_tie: TextInputEditText? = null
    private var attendance_date_ll: LinearLayout? = null
    private var out_time_ll: LinearLayout? = null
    private var in_time_ll: LinearLayout? = null


    /**
     * Builds the request body from the shared session fields, the date and time rows that are
     * currently visible, and the keys for the current rectificationType, then posts it with the
     * given submit flag.
     */
    private fun save_Or_Submit(flag: String) {

        this.flag = flag
        val Post_order = JSONObject()
        var inDatetime: String
        var outDatetime: String
        var time: String
        var penalityhours: String
        var intime = ""
        var outtime = ""
        var date: String

        try {
            val remarksStr = remarks_tie!!.text.toString()
            Post_order.accumulate("moduleId", "16")
            Post_order.accumulate("employeeId", employeeId)
            Post_order.accumulate("companyId", companyId)
            Post_order.accumulate("userCode", mobileUserId)
            Post_order.accumulate("SessionKey", session_Key)
            Post_order.accumulate("RectificationId", RectificationId)
            Post_order.accumulate("rectificationTypeId", rectificationTypeId)
            // Using it <= ' ' strips control characters as well as spaces at both ends.
            Post_order.accumulate("remarks", remarksStr.trim { it <= ' ' })
            Post_order.accumulate("role", role)
            Post_order.accumulate("employeeCode", employeeCode)
            Post_order.accumulate("submitFlag", flag)
            Post_order.accumulate("reasonID", reasonCode)
            inDatetime = in_date_tie!!.text.toString()
            outDatetime = out_date_tie!!.text.toString()
            time = attendance_time_tie!!.text.toString()
            penalityhours = penalityhrs_tie!!.text.toString()
            if (in_time_ll!!.visibility == View.VISIBLE) {
                intime = intime_tie!!.text.toString()
            }
            if (out_time_ll!!.visibility == View.VISIBLE) {
                outtime = outtime_tie!!.text.toString()
            }
            // Checked after the single-day rows, so a visible multi-day time row wins over the
            // single-day one.
            if (multi_in_time_ll!!.visibility == View.VISIBLE) {
                intime = multi_in_time_tie!!.text.toString()
            }
            if (multi_out_time_ll!!.visibility == View.VISIBLE) {
                outtime = multi_out_time_tie!!.text.toString()
            }
            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                date = attendance_date_tie!!.text.toString()
                try {
                    // Parsing and formatting with the same pattern normalises the text. Lenient
                    // parsing rolls an out-of-range day forward, so day 32 of month 01 is sent as
                    // day 01 of month 02. On failure both keys are left out and the request still
                    // goes out.
                    val dateString = SimpleDateFormat(date_format, Locale.US)
                    val parsedDate = dateString.parse(date)
                    val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val dateFrom = sdf.format(parsedDate)
                    val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val dateTo = sdf1.format(parsedDate)
                    Post_order.accumulate("fromDate", dateFrom)
                    Post_order.accumulate("toDate", dateTo)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // accumulate appends to a key that is already set, so if both the single-day and
            // multi-day date rows are visible, fromDate and toDate are sent as two-element arrays
            // instead of strings.
            if (multiday_from_date_ll!!.visibility == View.VISIBLE) {
                Post_order.accumulate("fromDate", from_date_tie!!.text.toString())
            }
            if (multiday_to_date_ll!!.visibility == View.VISIBLE) {
                Post_order.accumulate("toDate", to_date_tie!!.text.toString())
            }
            if (rectificationType == "ACD") {
                val dateString = SimpleDateFormat(date_format, Locale.US)
                // An unparseable in or out date throws ParseException, which the JSONException
                // handler does not catch, so the method exits here and nothing is posted.
                val parsedDate = dateString.parse(inDatetime)
                val parsedDate1 = dateString.parse(outDatetime)
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dateFrom = sdf.format(parsedDate)
                val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dateTo = sdf1.format(parsedDate1)
                // Each value is the date in dd/MM/yyyy, a space, then the time text. With no
                // visible time row the time is empty and the value ends in a trailing space.
                Post_order.accumulate("FromDatetime", "$dateFrom $intime")
                Post_order.accumulate("ToDateTime", "$dateTo $outtime")
            }
            if (rectificationType == "SCR" || rectificationType == "SC") {
                Post_order.accumulate("shiftId", shiftId)
            }
            if (rectificationType == "ACT") {
                Post_order.accumulate("fromTime", intime)
                Post_order.accumulate("toTime", outtime)
            }
            if (rectificationType == "LC") {
                Post_order.accumulate("leavePolicyId", leaveId)
                Post_order.accumulate("leaveHRS", penalityhours)
            }
            if (rectificationType == "ACST") {
                Post_order.accumulate("hours", penalityhours)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Stored and posted even after a JSONException, so the body holds only the keys added
        // before the failure.
        viewModel.Post_order = Post_order

        val activity = viewModel.activity!!
        val response = AuthResponseListener(viewModel, activity, 6)
        val apiClient = ApiClient(activity)
        val url = AppConstants.baseUrl + AppConstants.submitEndpoint
        // The looked-up string is not used.
        activity.resources.getString(2132017537)

        apiClient.postPinChange(url, viewModel.Post_order, response)
    }

    companion object {

        // --- DatePicker callback ---
        @JvmStatic
        fun onDatePicked(
            activity: AttendanceTwoFormActivity,
            view: DatePicker,
            year: Int, month: Int, day: Int
        ) {
            val calendar = Calendar.getInstance()
            // DatePicker months are zero-based, as Calendar's are. The time-of-day fields keep the
            // current time.
            calendar.set(year, month, day)
            val sdf = SimpleDateFormat(activity.date_format, Locale.US)
            val selectedDate = ExtendedHoursUtils.formatTime(calendar,sdf)
            activity.from_date_tie!!.setText(selectedDate)
            val sdfcor = SimpleDateFormat(activity.date_format_cor, Locale.US)
            val Cordate = sdfcor.format(calendar.time)

            // Reset fields
            activity.shift_details_label_tie!!.setText("")
            activity.actual_indatetime_label_tie!!.setText("")
            activity.workedhours_label_tie!!.setText("")
            activity.correction_type_spinvalues_tie!!.setText("")
            activity.activity_spinvalues_tie!!.setText("")
            activity.leave_spinvalues_tie!!.setText("")
            activity.penalityhrs_tie!!.setText("")
            activity.shift_spinvalues_tie!!.setText("")
            activity.attendance_time_tie!!.setText("")
            activity.intime_tie!!.setText("")
            activity.outtime_tie!!.setText("")
            activity.multi_in_time_tie!!.setText("")
            activity.multi_out_time_tie!!.setText("")
            activity.reason_spinvalues_tie!!.setText("")
            activity.remarks_tie!!.setText("")
            activity.shiftId = ""
            activity.leaveId = ""
            activity.activityCode = ""
            activity.reasonCode = ""

            activity.date_tie!!.setText(selectedDate)

            activity.select_Multi_Day()

            // dd MMM yyyy with Locale.US gives an English three-letter month whatever the device
            // language.
            activity.load_Single_Day_Request(Cordate)
        }

        // === Helper for time picker ===
        @JvmStatic
        fun onTimePicked(
            activity: AttendanceTwoFormActivity,
            timePicker: TimePicker,
            hour: Int,
            minute: Int
        ) {
            handleTimePicked(activity, timePicker, hour, minute)
        }

        // === Touch listeners ===
        @JvmStatic
        fun onDateFieldTouch(activity: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            return handleDateFieldTouch(activity, v, event)
        }
        @JvmStatic
        fun onTimeFieldTouch(activity: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            return handleTimeFieldTouch(activity, v, event)
        }

        // === Button onClick ===
        @JvmStatic
        fun onActionClick(activity: AttendanceTwoFormActivity, v: View) {
            handleActionClick(activity, v)

        }

    }

}
