/*
 * Collects one overtime entry (attendance date, in and out dates and times, plan, work type,
 * remarks) and sends it to the server as a draft or for approval. onCreate copies the session
 * values from the encrypted preferences onto PlannedOvertimeViewModel3, attaches the four reply
 * observers and only then asks for the plan details. Picking an attendance date or loading a saved
 * row asks the view model for that day's shift. The companion's static handlers take the activity
 * as their first argument, which is how the numbered listener objects built in onCreate reach the
 * form. reqId, planId and flag are kept on the activity between these calls, and saveOrSubmit
 * sends them with the form.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.TimePicker
import android.widget.Toast
import app.employee.CodePair
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import app.activity.DialogClickDispatcher
import app.boxes.AppUtils
import app.network2.ApiClient
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * The employee's planned overtime request: a new one (reqId "0") or a saved one opened from the
 * list. The first reply brings the date format and the plans, the attendance date its shift; save
 * sends the draft and submit sends it for approval.
 */
class PlannedOvertimeRequest_NewRequest : BaseActivity() {

    /**
     * Created in onCreate, which also sets this activity as its requestScreen so that its replies
     * can reach the form.
     */
    lateinit var viewModel: PlannedOvertimeViewModel3
    /**
     * onMenuClick opens SlidingDrawer_New_K only for "V1"; any other value, including the default
     * "V", opens SlidingDrawer.
     */
    lateinit var app_design_version: String
    /**
     * Sent as updatedby with every save or submit.
     */
    lateinit var mobileUserId: String

    /**
     * Stays "0" unless the starting intent carries a "reqId" extra; it goes with every plan and
     * date lookup and is sent as Req_ID.
     */
    var reqId = "0"
    /**
     * "0" means no plan is chosen yet; it is sent as Plan_ID in that state too, and onResetClick
     * puts it back to "0".
     */
    var planId = "0"
    // "0" saves, "1" submits
    var flag = "0"
    // The fourth part of the saved request's N_REGREQ_ID
    var temp_fd = ""
    /**
     * Only the pattern that dateFormatter is built from here decides how the date fields are
     * written and read.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_upper_case = "DD/MM/YYYY"
    /**
     * Both formatDate and calendarOf go through this one formatter, so a date written into a field
     * parses back with the same pattern; Locale.US keeps the digits and month names fixed whatever
     * the device language.
     */
    var dateFormatter = SimpleDateFormat(date_format, Locale.US)

    /**
     * Set by findViewById in onCreate; the handlers use them with !!, so none of them may run
     * before onCreate has done so.
     */
    var attendance_date_tie: TextInputEditText? = null
    var in_date_tie: TextInputEditText? = null
    var in_time_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var out_time_tie: TextInputEditText? = null
    var plan_id_tie: TextInputEditText? = null
    var work_type_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    // The plans: their texts for the picker and the text-value pairs
    var planId_al: ArrayList<String>? = ArrayList()
    /**
     * Filled in step with planId_al: the index the plan picker returns is used on both lists, so
     * they must keep the same length and order.
     */
    var planIdDetailsArrayList: ArrayList<CodePair>? = ArrayList()
    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null

    /**
     * The activity itself.
     */
    val context: Context
        get() = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.planned_ot_new_request)
        val toolbar = findViewById<Toolbar>(R.id.planned_ot_toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_back)
        toolbar.setNavigationOnClickListener(PlannedOvertimeClickListener(this, 0))
        findViewById<ImageView>(R.id.planned_ot_home).setOnClickListener(PlannedOvertimeClickListener(this, 3))
        attendance_date_tie = findViewById(R.id.planned_ot_attendance_date)
        in_date_tie = findViewById(R.id.planned_ot_in_date)
        in_time_tie = findViewById(R.id.planned_ot_in_time)
        out_date_tie = findViewById(R.id.planned_ot_out_date)
        out_time_tie = findViewById(R.id.planned_ot_out_time)
        plan_id_tie = findViewById(R.id.planned_ot_plan_id)
        work_type_tie = findViewById(R.id.planned_ot_work_type)
        shift_details_label_tie = findViewById(R.id.planned_ot_shift_details)
        remarks_tie = findViewById(R.id.planned_ot_remarks)
        // The eligibility section is always hidden on this screen.
        findViewById<View>(R.id.planned_ot_eligible_ll).visibility = View.GONE
        save = findViewById(R.id.planned_ot_save)
        submit = findViewById(R.id.planned_ot_submit)
        reset = findViewById(R.id.planned_ot_reset)

        if (intent.extras != null) {
            // The default "0" keeps new-request mode when the extras lack the key.
            reqId = intent.extras!!.getString("reqId", "0")
        }
        // A missing key reads as "", or "V" for the design version, so the !! calls below only
        // throw if a null was stored.
        val sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // Scoped to this activity, so it outlives a rotation; the re-created activity sets itself
        // as requestScreen again on the next line.
        viewModel = ViewModelProvider(this)[PlannedOvertimeViewModel3::class.java]
        viewModel.requestScreen = this
        // The three session values are read back from the view model when saveOrSubmit builds its
        // request.
        viewModel.employeeId = sharedPref.getString("employeeId", "")
        viewModel.companyId = sharedPref.getString("companyId", "")
        viewModel.sessionKey = sharedPref.getString("sessionKey", "")

        // 0 date format, plans and the saved request lookup, 1 the shift of the picked date, 2 the
        // saved request's rows, 3 the result of save or submit
        (viewModel.employeeDetailsProvider.value as LiveData<*>).observe(this, FunctionObserver(16, PlannedOvertimeResponseHandler2(this, 0)))
        (viewModel.validationProvider.value as LiveData<*>).observe(this, FunctionObserver(16, PlannedOvertimeResponseHandler2(this, 1)))
        (viewModel.requestDetailsProvider.value as LiveData<*>).observe(this, FunctionObserver(16, PlannedOvertimeResponseHandler2(this, 2)))
        (viewModel.saveResultProvider.value as LiveData<*>).observe(this, FunctionObserver(16, PlannedOvertimeResponseHandler2(this, 3)))

        // Each field opens its own picker through a touch listener that carries a number for that
        // field.
        attendance_date_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 0))
        in_date_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 1))
        out_date_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 2))
        plan_id_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 3))
        in_time_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 4))
        out_time_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 5))
        work_type_tie!!.setOnTouchListener(PlannedOvertimeTouchListener(this, 6))
        submit!!.setOnClickListener(PlannedOvertimeClickListener(this, 1))
        reset!!.setOnClickListener(PlannedOvertimeClickListener(this, 2))
        save!!.setOnClickListener(PlannedOvertimeClickListener(this, 4))

        // The first lookup: planId is still "0" here, and reqId tells the server whether a saved
        // request exists.
        viewModel.requestPlanDetails(planId, reqId)
    }

    /**
     * Fills the form from a saved row. N_REGREQ_ID is pipe-separated: index 2 is the remark.
     */
    fun handle_Saved_Data(jsonObject: JSONObject) {
        // org.json's optString gives the text "null" for a JSON null, so both that and an absent
        // key end up as an empty field.
        val date = jsonObject.optString("D_DATE").takeUnless { it == "null" } ?: ""
        val detail = jsonObject.optString("N_REGREQ_ID")
        if (detail.contains("|")) {
            // For "a|b|Shift swap|12" the remark becomes "Shift swap" and temp_fd "12"; with only
            // three parts temp_fd stays as it was, and with no pipe neither is touched.
            val parts = detail.split("|")
            if (parts.size > 2 && parts[2] != "null") remarks_tie!!.setText(parts[2])
            if (parts.size > 3 && parts[3] != "null") temp_fd = parts[3]
        }
        // A plan the user already picked is kept; only a still-unset planId takes the saved one,
        // and it becomes "" when temp_fd was never filled.
        if (planId == "0") {
            planId = temp_fd
            plan_id_tie!!.setText(jsonObject.optString("VC_PLAN_NAME"))
        }
        attendance_date_tie!!.setText(date)
        in_time_tie!!.setText(jsonObject.optString("T_IN_TIME").takeUnless { it == "null" } ?: "")
        out_time_tie!!.setText(jsonObject.optString("T_OUT_TIME").takeUnless { it == "null" } ?: "")
        // Without a saved date no shift lookup is made.
        if (date != "") {
            viewModel.requestDateDetails(date, reqId)
        }
    }

    /** A date field's text, or today when it is empty or not in the user's format. */
    private fun calendarOf(text: String): Calendar {
        val calendar = Calendar.getInstance()
        try {
            // A text that does not match the pattern throws from parse and lands in the catch, so
            // the calendar keeps the current date.
            if (text != "") calendar.time = dateFormatter.parse(text)!!
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return calendar
    }

    /**
     * Sends the form; flag "0" saves a draft and "1" submits it.
     */
    private fun saveOrSubmit(flag: String) {
        // Kept on the activity as well as sent as submitFlag.
        this.flag = flag
        // Only the attendance date and both times are checked; the in and out dates, plan, work
        // type and remarks may go out empty.
        if (attendance_date_tie!!.text.toString() == "" || in_time_tie!!.text.toString() == ""
            || out_time_tie!!.text.toString() == ""
        ) {
            Toast.makeText(this, "Please enter the attendance date, in time and out time", Toast.LENGTH_LONG).show()
            return
        }
        // Each key is added once to a fresh object, so accumulate stores a plain value here, as
        // put would.
        val request = JSONObject()
        try {
            request.accumulate("moduleId", "3")
            request.accumulate("employeeId", viewModel.employeeId)
            request.accumulate("companyId", viewModel.companyId)
            request.accumulate("SessionKey", viewModel.sessionKey)
            request.accumulate("Req_ID", reqId)
            request.accumulate("Plan_ID", planId)
            request.accumulate("D_Date", attendance_date_tie!!.text.toString())
            request.accumulate("From_Date", in_date_tie!!.text.toString())
            request.accumulate("T_IN_TIME", in_time_tie!!.text.toString())
            request.accumulate("TO_DATE", out_date_tie!!.text.toString())
            request.accumulate("T_OUT_TIME", out_time_tie!!.text.toString())
            request.accumulate("WorkType", work_type_tie!!.text.toString())
            // Strips leading and trailing spaces and control characters, and nothing inside the
            // text.
            request.accumulate("remarks", remarks_tie!!.text.toString().trim { it <= ' ' })
            request.accumulate("updatedby", mobileUserId)
            request.accumulate("submitFlag", flag)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The reply goes to a PlannedOvertimeCallback built with the view model, this activity and
        // the number 4.
        ApiClient(this).postPinChange(
            AppConstants.baseUrl + AppConstants.plannedOvertimeRequestPath, request, PlannedOvertimeCallback(viewModel, this, 4)
        )
    }

    companion object {
        @JvmStatic
        fun onBackClick(activity: PlannedOvertimeRequest_NewRequest, view: View?) {
            activity.finish()
        }

        @JvmStatic
        fun onMenuClick(activity: PlannedOvertimeRequest_NewRequest, view: View?) {
            val drawer = if (activity.app_design_version == "V1") SlidingDrawer_New_K::class.java else SlidingDrawer::class.java
            activity.startActivity(Intent(activity.applicationContext, drawer))
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun onSaveClick(activity: PlannedOvertimeRequest_NewRequest, view: View?) {
            activity.saveOrSubmit("0")
        }

        @JvmStatic
        fun onSubmitClick(activity: PlannedOvertimeRequest_NewRequest, view: View?) {
            activity.saveOrSubmit("1")
        }

        @JvmStatic
        fun onResetClick(activity: PlannedOvertimeRequest_NewRequest, view: View?) {
            // Clears every text field, the shift details included.
            for (field in listOf(
                activity.attendance_date_tie, activity.in_date_tie, activity.in_time_tie, activity.out_date_tie,
                activity.out_time_tie, activity.work_type_tie, activity.shift_details_label_tie, activity.remarks_tie
            )) {
                field!!.setText("")
            }
            activity.plan_id_tie!!.setText("")
            // reqId is left as it is, so after a reset a saved request is still the one that gets
            // saved or submitted.
            activity.planId = "0"
        }

        @JvmStatic
        fun onWrktypTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            // Acting only on ACTION_UP opens one dialog per tap rather than one per touch event;
            // returning false leaves the field its own touch handling.
            if (event.action == MotionEvent.ACTION_UP) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.planned_ot_work_type)
                    .setItems(R.array.planned_ot_work_types, DialogClickDispatcher(19, activity))
                    .show()
            }
            return false
        }

        @JvmStatic
        fun onWrktypSelected(activity: PlannedOvertimeRequest_NewRequest, dialog: DialogInterface, which: Int) {
            // which indexes the same string array that the dialog listed.
            activity.work_type_tie!!.setText(activity.resources.getStringArray(R.array.planned_ot_work_types)[which])
            dialog.dismiss()
        }

        /**
         * The picker opens on the date already in the field, or on today; kind is handed to
         * PlannedOvertimeDateSetListener with the activity.
         */
        private fun showDatePicker(activity: PlannedOvertimeRequest_NewRequest, field: TextInputEditText?, kind: Int) {
            // Calendar.MONTH and DatePickerDialog both count months from 0 (March is 2), so the
            // value passes through unchanged.
            val calendar = activity.calendarOf(field!!.text.toString())
            DatePickerDialog(
                activity, PlannedOvertimeDateSetListener(activity, kind), calendar[Calendar.YEAR],
                calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH]
            ).show()
        }

        @JvmStatic
        fun onAttendanceDateTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) showDatePicker(activity, activity.attendance_date_tie, 2)
            return false
        }

        @JvmStatic
        fun onInDateTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) showDatePicker(activity, activity.in_date_tie, 0)
            return false
        }

        @JvmStatic
        fun onOutDateTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) showDatePicker(activity, activity.out_date_tie, 1)
            return false
        }

        /** The plans came with the first reply; the picked one loads its details again. */
        @JvmStatic
        fun onPlanIdTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                AlertDialog.Builder(activity)
                    .setTitle(R.string.planned_ot_plan_id)
                    .setItems(activity.planId_al!!.toTypedArray()) { dialog, which ->
                        val plan = activity.planIdDetailsArrayList!![which]
                        activity.plan_id_tie!!.setText(plan.key)
                        // The plan's key is what the field shows; its value is what is sent as
                        // Plan_ID.
                        activity.planId = plan.value
                        dialog.dismiss()
                        activity.viewModel.requestPlanDetails(activity.planId, activity.reqId)
                    }
                    .show()
            }
            return false
        }

        private fun showTimePicker(activity: PlannedOvertimeRequest_NewRequest, kind: Int) {
            // Unlike the date pickers, the time picker always opens on the current time, in
            // 24-hour mode.
            val now = Calendar.getInstance()
            TimePickerDialog(
                activity, PlannedOvertimeTimeSetListener(activity, kind), now[Calendar.HOUR_OF_DAY], now[Calendar.MINUTE], true
            ).show()
        }

        @JvmStatic
        fun onInTimeTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) showTimePicker(activity, 1)
            return false
        }

        @JvmStatic
        fun onOutTimeTouch(activity: PlannedOvertimeRequest_NewRequest, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) showTimePicker(activity, 0)
            return false
        }

        /**
         * Calendar.set takes the same 0-based month the picker returns; the time of day left in
         * the calendar is not part of the date pattern.
         */
        private fun formatDate(activity: PlannedOvertimeRequest_NewRequest, year: Int, month: Int, dayOfMonth: Int): String {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            return activity.dateFormatter.format(calendar.time)
        }

        /** The picked attendance date also asks for that day's shift. */
        @JvmStatic
        fun onAttendanceDateSet(activity: PlannedOvertimeRequest_NewRequest, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val date = formatDate(activity, year, month, dayOfMonth)
            activity.attendance_date_tie!!.setText(date)
            // The shift for the new date is asked for in the context of the same reqId.
            activity.viewModel.requestDateDetails(date, activity.reqId)
        }

        @JvmStatic
        fun onInDateSet(activity: PlannedOvertimeRequest_NewRequest, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            activity.in_date_tie!!.setText(formatDate(activity, year, month, dayOfMonth))
        }

        @JvmStatic
        fun onOutDateSet(activity: PlannedOvertimeRequest_NewRequest, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            activity.out_date_tie!!.setText(formatDate(activity, year, month, dayOfMonth))
        }

        @JvmStatic
        fun onInTimeSet(activity: PlannedOvertimeRequest_NewRequest, picker: TimePicker?, hourOfDay: Int, minute: Int) {
            // Pads both parts to two digits, so 9 and 5 become "09:05"; Locale.US keeps the digits
            // ASCII.
            activity.in_time_tie!!.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute))
        }

        @JvmStatic
        fun onOutTimeSet(activity: PlannedOvertimeRequest_NewRequest, picker: TimePicker?, hourOfDay: Int, minute: Int) {
            activity.out_time_tie!!.setText(String.format(Locale.US, "%02d:%02d", hourOfDay, minute))
        }
    }
}
