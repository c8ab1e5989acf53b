/*
 * Runs a form screen for raising or editing an attendance correction request, in single-day ("S")
 * or multi-day ("M") mode. onCreate reads session values from encrypted preferences, binds the
 * views, picks the mode from intent extras, attaches index-coded touch and click listeners and
 * observes the ViewModel's LiveData streams. Picking a date clears the dependent fields and asks
 * the ViewModel for that day's data. Picking a correction type decodes a "|"-separated config
 * string that shows or hides rows and filters the reasons. Submitting runs validation over the
 * visible fields in a fixed order, then save_Or_Submit builds and posts the JSON request.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.data.StringTriple
import app.employee.CodePair
import app.network2.ApiClient
import app.util.StringUtils
import binding.FormBinding
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * Registers itself as the checked-change listener of both mode radio buttons in onCreate, so their
 * toggles arrive in onCheckedChanged below.
 */
class AttendanceTwoFormActivity : BaseActivity(), CompoundButton.OnCheckedChangeListener {

    // Widget declaration
    var toolbar_title: TextView? = null
    /**
     * Assigned from binding.toolbar in onCreate; reading it earlier throws
     * UninitializedPropertyAccessException, as with every lateinit field here.
     */
    lateinit var tool_lay: Toolbar

    /**
     * Holds the single-day date as dd/MM/yyyy text; onCreate attaches its touch listener only
     * while RectificationId is "0", so an existing request's date cannot be re-picked by touch.
     */
    var attendance_date_tie: TextInputEditText? = null
    /**
     * Mirrors the date picked in onCreateDateSet3 or onFromDateSet, so validation finds a value
     * whenever date_ll is visible.
     */
    var date_tie: TextInputEditText? = null
    var to_date_tie: TextInputEditText? = null
    var from_date_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var in_date_tie: TextInputEditText? = null
    var multi_in_time_tie: TextInputEditText? = null
    var multi_out_time_tie: TextInputEditText? = null
    var actual_indatetime_label_tie: TextInputEditText? = null
    var workedhours_label_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var attendance_time_tie: TextInputEditText? = null
    var intime_tie: TextInputEditText? = null
    var outtime_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var correction_type_spinvalues_tie: TextInputEditText? = null
    var leave_spinvalues_tie: TextInputEditText? = null
    var activity_spinvalues_tie: TextInputEditText? = null
    var reason_spinvalues_tie: TextInputEditText? = null
    var penalityhrs_tie: TextInputEditText? = null

    var multi_out_time_ll: LinearLayout? = null
    var multi_in_time_ll: LinearLayout? = null
    var multiday_to_date_ll: LinearLayout? = null
    var multiday_from_date_ll: LinearLayout? = null
    var multi_in_out_time_group_ll: LinearLayout? = null
    var correction_type_group_ll: LinearLayout? = null
    var worked_hours_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var actual_in_out_date_time_label_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var in_date_in_time_ll: LinearLayout? = null
    var out_time_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var date_ll: LinearLayout? = null
    var in_time_ll: LinearLayout? = null
    var attendance_time_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null
    var attendance_date_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var shift_details_ll: LinearLayout? = null
    var correction_type_ll: LinearLayout? = null
    var leave_penality_hrs_ll: LinearLayout? = null
    var activity_details_ll: LinearLayout? = null
    var penality_hrs_ll: LinearLayout? = null
    var leave_details_ll: LinearLayout? = null
    var reason_ll: LinearLayout? = null

    var from_date_label: TextView? = null
    var to_date_label: TextView? = null
    var out_date_label: TextView? = null
    var multiday_radio_button: RadioButton? = null
    var single_radio_button: RadioButton? = null
    var penalityhrs_label: TextView? = null
    var in_date_label: TextView? = null
    var outtime_label: TextView? = null
    var date_label: TextView? = null
    var activity_label: TextView? = null
    var leave_details_label: TextView? = null
    var reason_label: TextView? = null
    var intime_label: TextView? = null
    var attendance_date_label: TextView? = null
    var attendance_time_label: TextView? = null
    var attendance_multi_out_time_label: TextView? = null
    var attendance_muti_in_time_label: TextView? = null
    var remarks_label: TextView? = null
    var correction_type_label: TextView? = null
    var shift_details_label: TextView? = null
    var correction_type_label_ll: LinearLayout? = null
    var shiftnot_edit_label: TextView? = null
    var actual_in_date_time_label: TextView? = null
    var workedhours_label: TextView? = null

    var reason_iv: ImageView? = null
    var remarks_iv: ImageView? = null

    var radiogroup: RadioGroup? = null

    var reset: Button? = null
    var submit: Button? = null
    var save: Button? = null

    /**
     * Theme-derived colours and a resource id, resolved in onCreate after AppUtils.applyTheme;
     * they stay 0 until then.
     */
    var hint_inside_text_color: Int = 0
    var edittext_line_tintcolor: Int = 0
    var label_color: Int = 0
    var inside_text_color: Int = 0
    var edittext_background_rectangle_theme: Int = 0

    var colored = "*"
    /**
     * Pattern for parsing and formatting every date shown in the date fields, and for reading them
     * back in save_Or_Submit and the picker seeds.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * Pattern for the date handed to load_Single_Day_Request; with Locale.US the "MMM" part
     * becomes an English three-letter month abbreviation, whatever the device locale.
     */
    var date_format_cor = "dd MMM yyyy"

    /**
     * Evaluates to "DD/MM/YYYY"; DatePickerFragment treats a field holding exactly this text as
     * empty and opens the picker on today.
     */
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null

    /**
     * Either "S" or "M"; set by onCreate and onCheckedChanged. It decides the multipleDay flag in
     * load_Single_Day_Request, whether select_Correction_Type may show the info rows, and which
     * layout reset_All_Data restores.
     */
    var correctionMode = "S"
    /**
     * "0" marks a new request; any other value comes from the "RectificationId" extra. It decides
     * whether the attendance date can be touched, how much reset_All_Data clears, and whether
     * saved in/out dates are shown.
     */
    var RectificationId = "0"
    /**
     * Filled from parts 6 and 1 of the chosen correction config in select_Correction_Type;
     * rectificationType picks the type-specific keys that save_Or_Submit adds.
     */
    var rectificationTypeId: String? = ""
    var rectificationType: String? = ""
    /**
     * Codes picked in the dialogs and sent on submit; every date or mode change resets them to ""
     * together with their text fields, so no stale code outlives its label.
     */
    var shiftId: String = ""
    var leaveId: String? = ""
    var activityCode: String? = ""
    var reasonCode: String? = ""
    var RequestDetails = JSONObject()

    /**
     * Display texts of the shifts; index i matches item i of shiftDetailsArrayList, since
     * onCreateResponse41 fills both in one loop and onShiftPicked reads both at the same index.
     */
    var shift_al: ArrayList<String>? = null

    /**
     * Display texts of the correction types, shown by onAttendanceDateTapped;
     * onCorrectionTypePicked reads correctionTypeArrayList at the same index, so both lists must
     * keep the same order.
     */
    var correctiontype_al: ArrayList<String>? = null

    /**
     * Correction types whose value is the "|"-separated config string decoded by
     * select_Correction_Type; handle_Saved_Data matches saved records against their key.
     */
    var correctionTypeArrayList: ArrayList<CodePair>? = null
    var shiftDetailsArrayList: ArrayList<CodePair>? = null

    /**
     * Holds the parts of the last decoded correction config; cleared before each split.
     */
    var config_al: ArrayList<String>? = null

    /**
     * Reason texts for the current correction type, shown by onCreateTouch27; kept in the same
     * order as reason_filtered_model_al.
     */
    var reason_filtered_al: ArrayList<String>? = null

    /**
     * Reasons for the current type (first = id, second = text, third = correction type), rebuilt
     * from reason_all_al in select_Correction_Type; reason_all_al holds every reason, whatever its
     * type.
     */
    var reason_filtered_model_al: ArrayList<StringTriple>? = null
    var reason_all_al: ArrayList<StringTriple>? = null

    var calendar_selected_date = ""

    var dFragment: DialogFragment? = null

    var from: String? = null

    lateinit var sharedPref: SharedPreferences

    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var companyId: String
    lateinit var employeeId: String
    lateinit var mobileUserName: String
    lateinit var session_Key: String
    lateinit var app_design_version: String

    /**
     * Toast text that onAttendanceDateTapped shows when there are no correction types to pick
     * from; it starts as "".
     */
    var AlertMessage: String? = ""

    lateinit var editor: SharedPreferences.Editor
    /**
     * Set to the activity itself at construction and used as the Context for every dialog and
     * toast.
     */
    var context: Context = this
    /**
     * Last submit flag handed to save_Or_Submit, "0" or "1" as sent by the companion's validate
     * entry points.
     */
    var flag = ""
    /**
     * Created in onCreate; the request methods below read viewModel.activity with !!, so they
     * throw if that activity is still null.
     */
    lateinit var viewModel: AttendanceTwoFormViewModel
    lateinit var binding: FormBinding


    /**
     * Requests the details of the current rectification.
     */
    fun get_date_request() {
        // The id is copied to the ViewModel first because the request body is built from ViewModel
        // fields, so it must carry the current RectificationId.
        viewModel.rectificationId = RectificationId
        val activity = viewModel.activity!!  // Use the ViewModel's activity
        val url = AppConstants.baseUrl + AppConstants.rectificationDetailsEndpoint
        val inputBody = JSONObject()
        viewModel.activity!!.resources.getString(R.string.empty_json)

        try {
            // moduleId and submoduleId are fixed literals; the session values come from what the
            // ViewModel got in onStart.
            inputBody.apply {
                accumulate("moduleId", "14")
                accumulate("submoduleId", "4")
                accumulate("employeeId", viewModel.employeeId)
                accumulate("companyId", viewModel.companyId)
                accumulate("userCode", viewModel.mobileUserId)
                accumulate("SessionKey", viewModel.session_Key)
                accumulate("RectificationId", viewModel.rectificationId)
            }
        } catch (e: JSONException) {
            // If accumulate throws, only the stack trace is printed and the request below still
            // goes out with whatever keys were added before the failure.
            e.printStackTrace()
        }

        // Listener code 0 is the only difference from get_date_request_edit, which passes 1 for
        // the same endpoint and body.
        ApiClient(activity).postPinChange(url, inputBody, AuthResponseListener(viewModel, activity, 0))
    }

    /**
     * Requests the details of the current rectification for editing.
     */
    fun get_date_request_edit() {
        viewModel.rectificationId = RectificationId
        val activity = viewModel.activity!!  // Use the ViewModel's activity
        val url = AppConstants.baseUrl + AppConstants.rectificationDetailsEndpoint
        val inputBody = JSONObject()
        viewModel.activity!!.resources.getString(R.string.empty_json)

        try {
            inputBody.apply {
                accumulate("moduleId", "14")
                accumulate("submoduleId", "4")
                accumulate("employeeId", viewModel.employeeId)
                accumulate("companyId", viewModel.companyId)
                accumulate("userCode", viewModel.mobileUserId)
                accumulate("SessionKey", viewModel.session_Key)
                accumulate("RectificationId", viewModel.rectificationId)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // Same endpoint and body as get_date_request; code 1 lets AuthResponseListener handle this
        // response on its own path.
        ApiClient(activity).postPinChange(url, inputBody, AuthResponseListener(viewModel, activity, 1))
    }

    /**
     * Fills the form from a saved rectification record. Each key goes through has(), so a missing
     * key becomes "". org.json's getString renders a JSON null as the text "null", which the
     * checks turn back into "": {"I_SHIFT_ID": null} gives "null", then "". Several keys are read
     * but not shown.
     */
    fun handle_Saved_Data(response: JSONObject) {
        try {
            val correctionCode = if (response.has("VC_CORRECTION_TYPE")) response.getString("VC_CORRECTION_TYPE") else ""
            val fromDate = if (response.has("D_FROM_DATE")) response.getString("D_FROM_DATE") else ""
            val toDate = if (response.has("D_TO_DATE")) response.getString("D_TO_DATE") else ""
            val remarks = if (response.has("VC_REMARKS")) response.getString("VC_REMARKS") else ""
            val correctionTypeDescription = if (response.has("VC_DESCRIPTION")) response.getString("VC_DESCRIPTION") else ""
            val vcCorrectionCode = if (response.has("VC_CORRECTION_CODE")) response.getString("VC_CORRECTION_CODE") else ""
            var iShiftId = if (response.has("I_SHIFT_ID")) response.getString("I_SHIFT_ID") else ""
            if (iShiftId == "null") {
                iShiftId = ""
            }
            var vcShiftDetails = if (response.has("VC_SHIFT_DETAILS")) response.getString("VC_SHIFT_DETAILS") else ""
            if (vcShiftDetails == "null") {
                vcShiftDetails = ""
            }
            var dtActualInOut = if (response.has("DT_ACTUAL_IN_OUT")) response.getString("DT_ACTUAL_IN_OUT") else ""
            if (dtActualInOut == "null") {
                dtActualInOut = ""
            }
            val vcWorkedHours = if (response.has("VC_WORKED_HOURS")) response.getString("VC_WORKED_HOURS") else ""
            var reasonId = if (response.has("I_REASON_ID")) response.getString("I_REASON_ID") else ""
            if (reasonId == "null") {
                reasonId = ""
            }
            var inDate = if (response.has("D_IN_DATE")) response.getString("D_IN_DATE") else ""
            if (inDate == "null") {
                inDate = ""
            }
            var outDate = if (response.has("D_OUT_DATE")) response.getString("D_OUT_DATE") else ""
            if (outDate == "null") {
                outDate = ""
            }
            var inTime = if (response.has("T_IN_TIME")) response.getString("T_IN_TIME") else ""
            if (inTime == "null") {
                inTime = ""
            }
            var outTime = if (response.has("T_OUT_TIME")) response.getString("T_OUT_TIME") else ""
            if (outTime == "null") {
                outTime = ""
            }
            var fromTime = if (response.has("T_FROM_TIME")) response.getString("T_FROM_TIME") else ""
            if (fromTime == "null") {
                fromTime = ""
            }
            var toTime = if (response.has("T_TO_TIME")) response.getString("T_TO_TIME") else ""
            if (toTime == "null") {
                toTime = ""
            }
            var leavePolicyId = if (response.has("I_LEAVE_POLICY_ID")) response.getString("I_LEAVE_POLICY_ID") else ""
            if (leavePolicyId == "null") {
                leavePolicyId = ""
            }
            var leaveHours = if (response.has("T_LEAVE_HRS")) response.getString("T_LEAVE_HRS") else ""
            if (leaveHours == "null") {
                leaveHours = ""
            }
            var hours = if (response.has("T_HOURS")) response.getString("T_HOURS") else ""
            if (hours == "null") {
                hours = ""
            }
            // Show the parsed values in the form
            correctionTypeArrayList!!.forEachIndexed { _, item ->
                if (item.key == correctionTypeDescription) {
                    correction_type_spinvalues_tie!!.setText(correctionTypeDescription)
                    select_Correction_Type(item.value!!)
                }
            }
            remarks_tie!!.setText(remarks)
            attendance_time_tie!!.setText(fromTime)
            intime_tie!!.setText(inTime)
            outtime_tie!!.setText(outTime)
            actual_indatetime_label_tie!!.setText(dtActualInOut)
            workedhours_label_tie!!.setText(vcWorkedHours)
            shift_details_label_tie!!.setText(vcShiftDetails)
            multi_in_time_tie!!.setText(fromTime)
            multi_out_time_tie!!.setText(toTime)
            // Stored so that onCreateResponse41 can select the matching entry when the shift list
            // is delivered.
            shiftId = iShiftId

            // Set selected reason value
            for (i in reason_filtered_model_al!!.indices) {
                if (reason_filtered_model_al!![i].first == (reasonId)) {
                    reasonCode = reasonId
                    reason_spinvalues_tie!!.setText(reason_filtered_model_al!![i].second)
                }
            }
            // Saved dates go into the in/out date fields only for an existing request, which is
            // the case whenever RectificationId is not "0".
            if (RectificationId != "0") {
                in_date_tie!!.setText(fromDate)
                out_date_tie!!.setText(toDate)
            }
        } catch (e: Exception) {
            // Any exception, including a !! on a null field, stops the filling midway; fields
            // already set keep their new values.
            e.printStackTrace()
        }
    }


    /**
     * tempDateCor is expected in date_format_cor form, as both callers format it; the current
     * RectificationId is passed along with the day flag.
     */
    fun load_Single_Day_Request(tempDateCor: String) {
        // multipleDay is "1" only for correction mode "M"
        val multipleDay = if (this.correctionMode != "S" && this.correctionMode == "M") "1" else "0"
        viewModel.loadSingleContract(tempDateCor, multipleDay, this.RectificationId)
    }




    /**
     * Delegates to the ViewModel; onCreate calls it once, right after viewModel.onStart.
     */
    private fun load_count() {
        viewModel.loadCount()
    }



    /**
     * Opens the reason picker on finger lift. A visible but empty attendance date gives a toast;
     * otherwise a correction type must already be chosen. It returns false, so the touch is not
     * consumed and the field still handles it.
     */
    fun onCreateTouch27(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var toast: Toast? = null

            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                // trim { it <= ' ' } strips leading and trailing characters at or below the space,
                // the same rule as Java's String.trim.
                if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                    val errormsg = "Please select ${attendance_date_label!!.text.toString().trim { it <= ' ' }}"
                    toast = Toast.makeText(context, errormsg, Toast.LENGTH_LONG)

                }
            }


            if (toast == null) {
                // Reasons can only be picked once a correction type has been chosen
                if (correction_type_spinvalues_tie!!.text.toString().trim { it <= ' ' } != "") {
                    val builder = AlertDialog.Builder(context)
                    builder.setTitle("Pick Types")

                    // Passing -1 leaves no item pre-checked; the tapped index goes to
                    // onCreateDialog21.
                    builder.setSingleChoiceItems(reason_filtered_al!!.toTypedArray(), -1) { dialog, which ->
                        onCreateDialog21(dialog, which)
                    }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    toast = Toast.makeText(context, "Please select ${correction_type_label!!.text}", Toast.LENGTH_SHORT)
                }
            }

            if (toast != null) {
                toast.show()
            }
        }
        return false
    }

    private fun onCreateDialog21(
        di: DialogInterface,
        which: Int
    ) {
        // Reads both filtered lists at the same index, which holds because select_Correction_Type
        // appends to them in one loop.
        reason_spinvalues_tie!!.setText(reason_filtered_al!![which])
        reasonCode = reason_filtered_model_al!![which].first
        di.dismiss()
    }

    fun onCreateTimeChange28(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        // Writes 24-hour "HH:mm" text: hour 9 and minute 5 become "09:05". The siblings below do
        // the same for in time, out time, multi in time and multi out time.
        attendance_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    fun onCreateTimeChange30(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        // Same formatting as onCreateTimeChange28, written into the single-day in time field.
        intime_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    fun onCreateTimeChange32(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        // Same formatting, written into the single-day out time field.
        outtime_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    fun onCreateTimeChange34(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        // Same formatting, written into the multi in time field, which select_Correction_Type
        // shows for "ACT".
        multi_in_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    fun onCreateTimeChange36(
        timePicker: TimePicker,
        hourOfDay: Int,
        minute: Int
    ) {
        // Same formatting, written into the multi out time field.
        multi_out_time_tie!!.setText("${checkDigit(hourOfDay)}:${checkDigit(minute)}")
    }

    /**
     * Opens a date picker for the single-day date on finger lift, seeded with the field's date or
     * with today. Because year, month and day start at today, an unparseable entry also falls back
     * to today. Calendar months are 0-based, as DatePickerDialog expects.
     */
    fun onCreateTouch4(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = calendar[Calendar.YEAR]
            var month = calendar[Calendar.MONTH]
            var day = calendar[Calendar.DAY_OF_MONTH]

            if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date: Date = dateFormat.parse(attendance_date_tie!!.text.toString().trim { it <= ' ' })

                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            // The chosen date goes through onCreateDateSet3, which also clears the form and starts
            // the day load.
            val onDateSetListener = DatePickerDialog.OnDateSetListener { p0, p1, p2, p3 ->
                onCreateDateSet3(p0, p1, p2, p3)
            }

            val datePickerDialog = DatePickerDialog(context, onDateSetListener, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()

        }
        return false
    }

    private fun onCreateDateSet3(
        datePicker: DatePicker,
        year: Int,
        month: Int,
        day: Int
    ) {
        // cal.set changes only year, month and day and keeps the current time of day, which
        // neither formatter prints.
        val cal = Calendar.getInstance()
        cal.set(year, month, day)
        val dateFormat = SimpleDateFormat(date_format, Locale.US)
        val formatedString = dateFormat.format(cal.time).toString()
        attendance_date_tie!!.setText(formatedString)


        // The local val shadows the field of the same name; it yields the "dd MMM yyyy" text that
        // the day load expects.
        val date_format_cor = SimpleDateFormat(date_format_cor, Locale.US)
        val tempDateCor = date_format_cor.format(cal.time).toString()

        // Clear the previously selected details
        shift_details_label_tie!!.setText("")
        actual_indatetime_label_tie!!.setText("")
        workedhours_label_tie!!.setText("")
        correction_type_spinvalues_tie!!.setText("")
        activity_spinvalues_tie!!.setText("")
        leave_spinvalues_tie!!.setText("")
        penalityhrs_tie!!.setText("")
        shift_spinvalues_tie!!.setText("")
        attendance_time_tie!!.setText("")
        intime_tie!!.setText("")
        outtime_tie!!.setText("")
        multi_in_time_tie!!.setText("")
        multi_out_time_tie!!.setText("")
        reason_spinvalues_tie!!.setText("")
        remarks_tie!!.setText("")
        // The picked codes are cleared along with their texts, so no code from the previous day
        // reaches save_Or_Submit.
        shiftId = ""
        leaveId = ""
        activityCode = ""
        reasonCode = ""
        // Mirrors the date into date_tie so that validation's date_ll check sees a value.
        date_tie!!.setText(formatedString)



        // The layout is reset first (all type rows hidden, multi-day dates cleared); the load then
        // fetches the new day's data, so stale rows are never shown beside it.
        select_Single_Day()
        load_Single_Day_Request(tempDateCor)

    }

    /**
     * Rebuilds the shift lists from the "Table" array of TEXT_FIELD/VALUE_FIELD rows; without that
     * key both lists stay as they were. Each CodePair is built from name and id, and the id is
     * read back through value. A row missing either field throws JSONException out of this method.
     */
    fun onCreateResponse41(jResponse: JSONObject) {

        if (jResponse.has("Table")) {
            shiftDetailsArrayList!!.clear()
            shift_al!!.clear()
            var jCodePair: CodePair
            val jsonArray = jResponse.getJSONArray("Table")
            for (i in 0 until jsonArray.length()) {
                val jObject = jsonArray.getJSONObject(i)
                val name = jObject.getString("TEXT_FIELD")
                val id = jObject.getString("VALUE_FIELD")
                shift_al!!.add(name)
                jCodePair = CodePair(name, id)
                shiftDetailsArrayList!!.add(jCodePair)
            }
            // Show the shift that matches the currently selected shift id
            val size = shiftDetailsArrayList!!.size
            // Shows the shift whose id equals the stored shiftId; "" matches only a row with an
            // empty id, and if several rows match, the last one wins.
            var i = 0
            while (i < size){
                if (shiftDetailsArrayList!![i].value == shiftId) {
                    shift_spinvalues_tie!!.setText(shift_al!![i])
                    shiftId = shiftDetailsArrayList!![i].value
                }
                ++i
            }
        }

    }

    /**
     * Opens the multi-day from-date picker, seeded like onCreateTouch4. This listener only writes
     * the text; unlike the companion's onFromDateSet, it neither clears the form nor loads data.
     */
    fun onCreateTouch7(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val calendar = Calendar.getInstance()
            var year = calendar[Calendar.YEAR]
            var month = calendar[Calendar.MONTH]
            var day = calendar[Calendar.DAY_OF_MONTH]

            if (from_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                year = calendar.get(Calendar.YEAR)
                month = calendar.get(Calendar.MONTH)
                day = calendar.get(Calendar.DAY_OF_MONTH)
            } else {
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date: Date = dateFormat.parse(from_date_tie!!.text.toString().trim { it <= ' ' })

                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            val onDateSetListener = DatePickerDialog.OnDateSetListener { p0, p1, p2, p3 ->
                val cal = Calendar.getInstance()
                cal.set(p1, p2, p3)
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                val formatedString = dateFormat.format(cal.time).toString()
                from_date_tie!!.setText(formatedString)
            }

            val datePickerDialog = DatePickerDialog(context, onDateSetListener, year, month, day)
            datePickerDialog.setTitle("Select date")
            datePickerDialog.show()

        }
        return false
    }


    /**
     * Builds the submit request from the visible fields and posts it. The flag is kept in
     * this.flag and sent as submitFlag; moduleId is a fixed literal.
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
            Post_order.accumulate("remarks", remarksStr.trim { it <= ' ' })
            Post_order.accumulate("role", role)
            Post_order.accumulate("employeeCode", employeeCode)
            Post_order.accumulate("submitFlag", flag)
            Post_order.accumulate("reasonID", reasonCode)
            inDatetime = in_date_tie!!.text.toString()
            outDatetime = out_date_tie!!.text.toString()
            time = attendance_time_tie!!.text.toString()
            penalityhours = penalityhrs_tie!!.text.toString()
            // The in/out times are taken from whichever rows are visible; the multi-time checks
            // come later, so they win if both pairs were visible. select_Correction_Type shows the
            // single pair for "ACD" and the multi pair for "ACT".
            if (in_time_ll!!.visibility == View.VISIBLE) {
                intime = intime_tie!!.text.toString()
            }
            if (out_time_ll!!.visibility == View.VISIBLE) {
                outtime = outtime_tie!!.text.toString()
            }
            if (multi_in_time_ll!!.visibility == View.VISIBLE) {
                intime = multi_in_time_tie!!.text.toString()
            }
            if (multi_out_time_ll!!.visibility == View.VISIBLE) {
                outtime = multi_out_time_tie!!.text.toString()
            }
            // Single-day mode sends the same date as fromDate and toDate after a parse and
            // reformat with dd/MM/yyyy; a parse failure is caught and both keys are left out.
            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                date = attendance_date_tie!!.text.toString()
                try {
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
            // Multi-day mode sends the raw field texts. org.json's accumulate turns a repeated key
            // into an array rather than replacing it, so the keys' shape depends on which of these
            // blocks run.
            if (multiday_from_date_ll!!.visibility == View.VISIBLE) {
                Post_order.accumulate("fromDate", from_date_tie!!.text.toString())
            }
            if (multiday_to_date_ll!!.visibility == View.VISIBLE) {
                Post_order.accumulate("toDate", to_date_tie!!.text.toString())
            }
            // Type-specific keys follow; the cases are exclusive, so at most one of them adds
            // keys.
            if (rectificationType == "ACD") {
                val dateString = SimpleDateFormat(date_format, Locale.US)
                val parsedDate = dateString.parse(inDatetime)
                val parsedDate1 = dateString.parse(outDatetime)
                val sdf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dateFrom = sdf.format(parsedDate)
                val sdf1 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val dateTo = sdf1.format(parsedDate1)
                // Joins each reformatted date with its time, giving "dd/MM/yyyy HH:mm" text.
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
                Post_order.accumulate("hours", time)
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The body is kept on the ViewModel and posted from there with listener code 6.
        viewModel.Post_order = Post_order

        val activity = viewModel.activity!!
        val response = AuthResponseListener(viewModel, activity, 6)
        val apiClient = ApiClient(activity)
        val url = AppConstants.baseUrl + AppConstants.submitEndpoint
        activity.resources.getString(R.string.empty_json)

        apiClient.postPinChange(url, viewModel.Post_order, response)
    }


    /**
     * Applies a correction type's "|"-separated config to the form. split returns at least one
     * element, so the isNotEmpty test passes for any input; a value with fewer than seven parts
     * throws IndexOutOfBoundsException at the reads below.
     */
    private fun select_Correction_Type(s_Value: String) {
        config_al!!.clear()
        // Layout: id|type|in/out flag|shift flag|worked hours flag|remarks flag|type id
        val s_SplitValues= s_Value.split("|")
        config_al!!.addAll(s_SplitValues)
        if(s_SplitValues.isNotEmpty()){
            run {
                // Example: "7|SC|1|0|1|1|3" in mode "S" shows the actual in/out row and the worked
                // hours row, hides the shift info row, shows the shift picker and the remarks
                // icon, and sets rectificationTypeId to "3".
                var correctionTypeId = s_SplitValues[0]
                var correctionType = s_SplitValues[1]
                var i_ShowInOutTime=s_SplitValues[2]
                var s_ShowShiftDetails=s_SplitValues[3]
                var s_WorkedHours=s_SplitValues[4]
                var s_Remarks=s_SplitValues[5]
                rectificationTypeId = s_SplitValues[6]
                rectificationType = correctionType
                // A flag of "0" hides its row and any other text shows it; mode "M" hides all
                // three info rows whatever the flags say.
                if(i_ShowInOutTime == "0".toString()||correctionMode=="M"){
                    actual_in_out_date_time_label_ll!!.visibility= View.GONE
                }else{
                    actual_in_out_date_time_label_ll!!.visibility= View.VISIBLE
                }
                if(s_WorkedHours=="0".toString()||correctionMode=="M"){
                    worked_hours_ll!!.visibility= View.GONE
                }else{
                    worked_hours_ll!!.visibility= View.VISIBLE
                }

                if(s_ShowShiftDetails == "0".toString()||correctionMode=="M"){
                    shiftdetails_label_ll!!.visibility= View.GONE
                }else{
                    shiftdetails_label_ll!!.visibility= View.VISIBLE
                }
                // Each input group belongs to its own types (SC/SCR shift, LC leave, ACD in/out
                // date-time, ACT multi times, ACST attendance time), so at most one group is
                // visible at a time.
                if(correctionType=="SC"||correctionType=="SCR"){
                    shift_details_ll!!.visibility= View.VISIBLE
                }else{
                    shift_details_ll!!.visibility= View.GONE
                }


                if(correctionType=="LC"){
                    leave_penality_hrs_ll!!.visibility= View.VISIBLE
                }else{
                    leave_penality_hrs_ll!!.visibility= View.GONE
                }

                if(correctionType == "ACD"){
                    indate_ll!!.visibility= View.VISIBLE
                    out_date_ll!!.visibility= View.VISIBLE
                    in_time_ll!!.visibility= View.VISIBLE
                    out_time_ll!!.visibility= View.VISIBLE
                }else{
                    indate_ll!!.visibility= View.GONE
                    out_date_ll!!.visibility= View.GONE
                    in_time_ll!!.visibility= View.GONE
                    out_time_ll!!.visibility= View.GONE
                }
                if(correctionType == "ACT"){
                    multi_in_time_ll!!.visibility= View.VISIBLE
                    multi_out_time_ll!!.visibility= View.VISIBLE
                }else{
                    multi_in_time_ll!!.visibility= View.GONE
                    multi_out_time_ll!!.visibility= View.GONE
                }
                if(correctionType == "ACST"){
                    attendance_time_ll!!.visibility= View.VISIBLE
                }else{
                    attendance_time_ll!!.visibility= View.GONE
                }

                // The remarks icon's visibility is what makes remarks required in validation.
                if(s_Remarks  == "1".toString()){
                    remarks_iv!!.visibility= View.VISIBLE
                }else
                    remarks_iv!!.visibility= View.GONE
                // The old reason text is cleared because the reason lists it came from are rebuilt
                // below.
                reason_spinvalues_tie!!.setText("")



                reason_filtered_model_al!!.clear()
                reason_filtered_al!!.clear()
                // Keeps the reasons whose third field equals the type, in their original order,
                // adding to the model and text lists together so their indexes stay aligned.
                for(i in 0 until reason_all_al!!.size){
                    val corrTypeRef : String   = reason_all_al!![i].third
                    val reason : String= reason_all_al!![i].second

                    if(corrTypeRef==correctionType)
                    {
                        reason_filtered_model_al!!.add(reason_all_al!![i])
                        reason_filtered_al!!.add(reason)
                    }
                }

                // Only LC, SC and SCR ask the ViewModel for more data for this request and type;
                // other types need nothing further.
                when (correctionType) {
                    "LC" -> {
                        run {
                            viewModel.fnCorrectionTypeResponseApi(RectificationId, correctionType)
                        }
                    }
                    "SC", "SCR" -> {
                        run {
                            viewModel.fnCorrectionTypeResponseApi(RectificationId, correctionType)
                        }
                    }
                }

            }
        }

    }



    // Shows a toast naming the first visible field left blank; otherwise saves or submits.
    private fun validation(flag: String) {
        // errorWidgetLabel ends as the label of the first blank field; each check runs only while
        // no earlier check has failed, so the order of the blocks is the order in which errors are
        // reported.
        var errorWidgetLabel: TextView? = null
        var errorMessage: Boolean
        var messagePrefix = "Please Select "

        // Example: date filled but correction type visible and blank gives the toast "Please
        // Select " plus the correction type label's text.
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            val text = attendance_date_tie?.text.toString().trim { it <= ' ' }
            if (text == "") {
                errorWidgetLabel = attendance_date_label
                errorMessage = true
            } else {
                errorMessage = false
            }
        } else {
            errorMessage = false
        }
        if (!errorMessage) {
            if (multiday_from_date_ll!!.visibility == View.VISIBLE) {
                val text = from_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = from_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (multiday_to_date_ll!!.visibility == View.VISIBLE) {
                val text = to_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = to_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (correction_type_ll!!.visibility == View.VISIBLE) {
                val text = correction_type_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = correction_type_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (activity_details_ll!!.visibility == View.VISIBLE) {
                val text = activity_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = activity_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        // Leave and penalty hours are checked only when both the outer leave row and their own
        // inner row are visible.
        if (!errorMessage) {
            if (leave_penality_hrs_ll!!.visibility == View.VISIBLE) {
                if (leave_details_ll!!.visibility == View.VISIBLE) {
                    val text = leave_spinvalues_tie?.text.toString().trim { it <= ' ' }
                    if (text == "") {
                        errorWidgetLabel = leave_details_label
                        errorMessage = true
                    } else {
                        errorMessage = false
                    }
                }
            }
        }

        if (!errorMessage) {
            if (leave_penality_hrs_ll!!.visibility == View.VISIBLE) {
                if (penality_hrs_ll!!.visibility == View.VISIBLE) {
                    val text = penalityhrs_tie?.text.toString().trim { it <= ' ' }
                    if (text == "") {
                        errorWidgetLabel = penalityhrs_label
                        errorMessage = true
                    } else {
                        errorMessage = false
                    }
                }
            }
        }

        if (!errorMessage) {
            if (shift_details_ll!!.visibility == View.VISIBLE) {
                val text = shift_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = shift_details_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (date_ll!!.visibility == View.VISIBLE) {
                val text = date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (attendance_time_ll!!.visibility == View.VISIBLE) {
                val text = attendance_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (indate_ll!!.visibility == View.VISIBLE) {
                val text = in_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = in_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (in_time_ll!!.visibility == View.VISIBLE) {
                val text = intime_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = intime_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            if (out_date_ll!!.visibility == View.VISIBLE) {
                val text = out_date_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = out_date_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (out_time_ll!!.visibility == View.VISIBLE) {
                val text = outtime_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = outtime_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }

        if (!errorMessage) {
            if (multi_in_time_ll!!.visibility == View.VISIBLE) {
                val text = multi_in_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_muti_in_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        if (!errorMessage) {
            if (multi_out_time_ll!!.visibility == View.VISIBLE) {
                val text = multi_out_time_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = attendance_multi_out_time_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }
        if (!errorMessage) {
            // The reason is required only when both its row and its icon are visible.
            if (reason_ll!!.visibility == View.VISIBLE && reason_iv!!.visibility == View.VISIBLE) {
                val text = reason_spinvalues_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = reason_label
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        if (!errorMessage) {
            // The remarks icon is set from config part 5; a blank remark switches the prefix to
            // "Please Enter ".
            if (remarks_iv!!.visibility == View.VISIBLE) {
                val text = remarks_tie?.text.toString().trim { it <= ' ' }
                if (text == "") {
                    errorWidgetLabel = remarks_label
                    messagePrefix = "Please Enter "
                    errorMessage = true
                } else {
                    errorMessage = false
                }
            }
        }


        // save_Or_Submit runs only when every visible check passed; otherwise one toast names the
        // first blank field.
        if (!errorMessage) {
            save_Or_Submit(flag)
        } else {
            val toast = Toast.makeText(
                this,
                messagePrefix + errorWidgetLabel!!.text.toString(),
                Toast.LENGTH_SHORT
            )
            toast.show()
        }
    }


    /**
     * Both lint warnings are suppressed for the touch listeners set on text fields and for text
     * built by concatenation.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before inflation and before the colours are resolved, so both see
        // the chosen theme.
        AppUtils.applyTheme(this)
        binding = FormBinding.inflate(layoutInflater)
        setContentView((binding.root))

        label_color = ThemeUtils.resolveColor(context, R.attr.labelColor)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.insideTextColor)
        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.hintColor)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.editTextLineTint)
        edittext_background_rectangle_theme = ThemeUtils.resolveResourceId(context, R.attr.editTextBackground3)

        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))

        tool_lay.setNavigationIcon(R.drawable.arrow_back_white)
        toolbar_title = binding.headerLabel
        val extras = intent.extras
        if (extras != null) {
            // The title comes from the "link_description" extra, with "Attendance Correction" as
            // the default; without extras the toolbar keeps its layout text.
            val linkDescription = extras.getString("link_description", "Attendance Correction")
            toolbar_title!!.text = linkDescription

        }
        // Session values come from the encrypted preferences "mypre"; a missing key gives "",
        // except app_design_version, which defaults to "V".
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        // Retrieve string values
        mobileUserName = sharedPref.getString("mobileUserName", "")!!
        session_Key = sharedPref.getString("sessionKey", "")!!
        companyId = sharedPref.getString("companyId", "")!!
        employeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // Writes false under this key each time the screen is created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        findViewById<ImageView>(R.id.iconThree)!!.setOnClickListener(AttendanceTwoFormClickListener(this, 0))

        radiogroup = binding.optionGroup
        multiday_radio_button = binding.radioOption
        single_radio_button = binding.radioOptionTwo
        // Both mode buttons report to onCheckedChanged.
        multiday_radio_button!!.setOnCheckedChangeListener(this)
        single_radio_button!!.setOnCheckedChangeListener(this)

        attendance_date_tie = binding.fieldInputTwo
        attendance_date_ll = binding.fieldRowTwo

        shiftdetails_label_ll = binding.fieldRowTwentyFive
        actual_in_out_date_time_label_ll = binding.fieldRowOne
        worked_hours_ll = binding.fieldRowTwentySix
        correction_type_group_ll = binding.fieldRowSixteen
        correction_type_ll = binding.fieldRowSix
        correction_type_label_ll = binding.fieldRowFive
        activity_details_ll = binding.headerLayout
        leave_penality_hrs_ll = binding.fieldRowFour
        leave_details_ll = binding.fieldRowTen
        penality_hrs_ll = binding.fieldRowTwentyOne
        shift_details_ll = binding.fieldRowTwentyFour
        date_ll = binding.fieldRowSeven
        attendance_time_ll = binding.fieldRowThree
        in_date_in_time_ll = binding.fieldRowEight
        indate_ll = binding.fieldRowNine
        in_time_ll = binding.fieldRowEleven
        out_date_out_time_ll = binding.fieldRowTwelve
        out_date_ll = binding.fieldRowThirteen
        out_time_ll = binding.fieldRowNineteen
        multi_in_out_time_group_ll = binding.fieldRowTwentyTwo
        multi_in_time_ll = binding.fieldRowFourteen
        multi_out_time_ll = binding.fieldRowFifteen
        reason_ll = binding.fieldRowEighteen
        remarks_ll = binding.fieldRowTwenty
        multiday_from_date_ll = binding.fieldRowTwentyThree
        multiday_to_date_ll = binding.radioRow

        shift_details_label_tie = binding.fieldInputNineteen
        actual_indatetime_label_tie = binding.fieldInputOne
        workedhours_label_tie = binding.fieldInputFourteen
        correction_type_spinvalues_tie = binding.fieldInputFour
        activity_spinvalues_tie = binding.headerInput
        leave_spinvalues_tie = binding.fieldInputNine
        penalityhrs_tie = binding.fieldInputSix
        shift_spinvalues_tie = binding.fieldInputEighteen
        date_tie = binding.fieldInputFive
        attendance_time_tie = binding.fieldInputThree
        in_date_tie = binding.fieldInputSeven
        intime_tie = binding.fieldInputEight
        out_date_tie = binding.fieldInputTen
        outtime_tie = binding.fieldInputTwelve
        multi_in_time_tie = binding.fieldInputThirteen
        multi_out_time_tie = binding.fieldInputEleven
        reason_spinvalues_tie = binding.fieldInputFifteen
        remarks_tie = binding.fieldInputSixteen
        from_date_tie = binding.fieldInputSeventeen

        to_date_tie = binding.fieldInputTwenty

        remarks_iv = binding.iconTwo
        reason_iv = binding.iconOne
        attendance_date_label = binding.fieldLabelTwo
        shiftnot_edit_label = binding.fieldLabelEighteen
        actual_in_date_time_label = binding.fieldLabelSix
        workedhours_label = binding.fieldLabelThirteen
        correction_type_label = binding.fieldLabelFive
        activity_label = binding.fieldLabelOne
        leave_details_label = binding.fieldLabelSeven
        penalityhrs_label = binding.fieldLabelNineteen
        shift_details_label = binding.fieldLabelSeventeen
        date_label = binding.fieldLabelFour
        attendance_time_label = binding.fieldLabelThree
        in_date_label = binding.fieldLabelNine
        intime_label = binding.fieldLabelTen
        out_date_label = binding.fieldLabelTwenty
        attendance_muti_in_time_label = binding.fieldLabelEleven
        outtime_label = binding.fieldLabelTwelve
        attendance_multi_out_time_label = binding.fieldLabelFourteen
        reason_label = binding.fieldLabelFifteen
        remarks_label = binding.fieldLabelSixteen
        from_date_label = binding.fieldLabelEight
        to_date_label = binding.fieldLabelTwentyOne

        // Every list is created here; all the methods that reach them with !! depend on onCreate
        // having run first.
        correctionTypeArrayList = ArrayList()
        correctiontype_al = ArrayList()
        reason_all_al = ArrayList()
        reason_filtered_model_al = ArrayList()
        reason_filtered_al = ArrayList()
        config_al = ArrayList()
        shiftDetailsArrayList = ArrayList()
        shift_al = ArrayList()

        save = binding.secondaryButton
        submit = binding.tertiaryButton
        reset = binding.primaryButton

        val bundle1 = intent.extras
        if (bundle1 != null) {
            // Without the extra the id stays "0", meaning a new request.
            RectificationId = bundle1.getString("RectificationId", "0")
            val fromDate = bundle1.getString("fromDate", "")
            val toDate = bundle1.getString("toDate", "")

            // Equal dates choose single-day mode; when neither extra is present both are "", which
            // also counts as equal. setChecked comes before the field texts are set, so if the
            // check-change callback clears the form, the dates written next survive.
            if (fromDate == toDate) {
                single_radio_button!!.setChecked(true)
                correctionMode = "S"
                attendance_date_tie!!.setText(fromDate)
                attendance_date_ll!!.setVisibility(View.VISIBLE)
                multiday_from_date_ll!!.setVisibility(View.GONE)
            } else {
                multiday_radio_button!!.setChecked(true)
                correctionMode = "M"
                attendance_date_ll!!.setVisibility(View.GONE)
                multiday_from_date_ll!!.setVisibility(View.VISIBLE)

                from_date_tie!!.setText(fromDate)
                to_date_tie!!.setText(toDate)
            }
        }
        tool_lay.setNavigationOnClickListener(AttendanceTwoFormClickListener(this, 4))
        // ViewModelProvider keeps the same ViewModel across configuration changes; onStart
        // receives the session values and this activity before load_count issues the first
        // request.
        viewModel = ViewModelProvider(this)[AttendanceTwoFormViewModel::class.java]
        viewModel.onStart(employeeId, companyId, role, mobileUserId, session_Key, context as AttendanceTwoFormActivity)
        load_count()


        // Only a new request may pick its attendance date; for an existing one the listener is
        // removed.
        if (RectificationId == "0") {
            attendance_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 5))
        } else {
            attendance_date_tie!!.setOnTouchListener(null)
        }
        // One listener class serves every field, each instance told apart by its index code.
        from_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 6))
        to_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 7))
        in_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 8))
        out_date_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 9))
        correction_type_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 10))
        shift_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 11))
        reason_spinvalues_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 12))
        attendance_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 0))
        intime_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 1))
        outtime_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 2))
        multi_in_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 3))
        multi_out_time_tie!!.setOnTouchListener(AttendanceTwoFormTouchListener(this, 4))
        save!!.setOnClickListener(AttendanceTwoFormClickListener(this, 1))
        submit!!.setOnClickListener(AttendanceTwoFormClickListener(this, 2))
        reset!!.setOnClickListener(AttendanceTwoFormClickListener(this, 3))
        // Each LiveData stream is observed with its own handler index, and all observers are tied
        // to this activity's lifecycle.
        viewModel.attendanceData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 0)))
        viewModel.correctionTypeData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 1)))
        viewModel.shiftData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 2)))
        viewModel.reasonData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 3)))
        viewModel.configData.value.observe(this, LiveDataObserver(3, AttendanceRequestHandler(this, 4)))
        viewModel.responseData.value.observe(this, AttendanceTwoObserver(1, this))
        viewModel.statusData.value.observe(this, AttendanceTwoFormObserver())
    }

    /**
     * Pads values 0 to 9 with a leading zero: 5 gives "05", while 10 stays "10".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0" + number.toString() else number.toString()
    }

    /**
     * To Autofill details.
     * @param obj
     */
    fun handle_autoFill_Details(obj: JSONObject) {
        // Fills the read-only info fields from a day record, turning the text "null" into "" for
        // three of the keys; the from time goes into both the attendance time and multi in time
        // fields. Any exception is printed and the remaining fields are left as they were.
        try {

            var shift_details = ""
            if (obj.has("VC_SHIFT_DETAILS")) {
                shift_details = obj.getString("VC_SHIFT_DETAILS")
                if (shift_details == "null") {
                    shift_details = ""
                }
            }

            var actual_in_out_date_time = ""
            if (obj.has("DT_ACTUAL_IN_OUT")) {
                actual_in_out_date_time = obj.getString("DT_ACTUAL_IN_OUT")
                if (actual_in_out_date_time == "null") {
                    actual_in_out_date_time = ""
                }
            }

            var worked_hours = ""
            if (obj.has("VC_WORKED_HOURS")) {
                worked_hours = obj.getString("VC_WORKED_HOURS")
            }

            var from_time = ""
            if (obj.has("T_FROM_TIME")) {
                from_time = obj.getString("T_FROM_TIME")
                if (from_time == "null") {
                    from_time = ""
                }
            }

            attendance_time_tie!!.setText(from_time)
            actual_indatetime_label_tie!!.setText(actual_in_out_date_time)
            workedhours_label_tie!!.setText(worked_hours)
            shift_details_label_tie!!.setText(shift_details)
            multi_in_time_tie!!.setText(from_time)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * To Reset back the all UI controls values.
     */
    private fun reset_All_Data() {
        // A new request is wiped completely, including lists, codes and type, and the current
        // mode's layout is reapplied.
        if (RectificationId == "0") {
            correctionTypeArrayList!!.clear()
            correctiontype_al!!.clear()
            reason_all_al!!.clear()
            reason_filtered_model_al!!.clear()
            reason_filtered_al!!.clear()
            RectificationId = "0"
            rectificationTypeId = ""
            rectificationType = ""
            shiftId = ""
            leaveId = ""
            activityCode = ""
            reasonCode = ""
            config_al!!.clear()
            shiftDetailsArrayList!!.clear()
            shift_al!!.clear()

            attendance_date_tie!!.setText("")
            shift_details_label_tie!!.setText("")
            actual_indatetime_label_tie!!.setText("")
            workedhours_label_tie!!.setText("")
            correction_type_spinvalues_tie!!.setText("")
            activity_spinvalues_tie!!.setText("")
            leave_spinvalues_tie!!.setText("")
            penalityhrs_tie!!.setText("")
            shift_spinvalues_tie!!.setText("")
            date_tie!!.setText("")
            attendance_time_tie!!.setText("")
            in_date_tie!!.setText("")
            intime_tie!!.setText("")
            out_date_tie!!.setText("")
            outtime_tie!!.setText("")
            multi_in_time_tie!!.setText("")
            multi_out_time_tie!!.setText("")
            reason_spinvalues_tie!!.setText("")
            remarks_tie!!.setText("")

            if (correctionMode == "S") {
                select_Single_Day()
            } else {
                select_Multi_Day()
            }
        } else {
            // An existing request keeps its date, correction type, info labels and picked codes;
            // only the entered texts are cleared.
            activity_spinvalues_tie!!.setText("")
            leave_spinvalues_tie!!.setText("")
            penalityhrs_tie!!.setText("")
            shift_spinvalues_tie!!.setText("")
            attendance_time_tie!!.setText("")
            in_date_tie!!.setText("")
            intime_tie!!.setText("")
            out_date_tie!!.setText("")
            outtime_tie!!.setText("")
            multi_in_time_tie!!.setText("")
            multi_out_time_tie!!.setText("")
            reason_spinvalues_tie!!.setText("")
            remarks_tie!!.setText("")
        }
    }

    /**
     * To select_Multi_Day mode.
     */
    private fun select_Multi_Day() {
        // Shows the from/to date rows and hides every type-specific row; unlike select_Single_Day,
        // it clears no text. The correction type, reason and remarks rows are untouched.
        this.attendance_date_ll!!.setVisibility(View.GONE)
        this.multiday_from_date_ll!!.setVisibility(View.VISIBLE)
        this.multiday_to_date_ll!!.setVisibility(View.VISIBLE)
        this.shiftdetails_label_ll!!.setVisibility(View.GONE)
        this.actual_in_out_date_time_label_ll!!.setVisibility(View.GONE)
        this.worked_hours_ll!!.setVisibility(View.GONE)
        this.activity_details_ll!!.setVisibility(View.GONE)
        this.leave_details_ll!!.setVisibility(View.GONE)
        this.penality_hrs_ll!!.setVisibility(View.GONE)
        this.shift_details_ll!!.setVisibility(View.GONE)

        this.date_ll!!.setVisibility(View.GONE)
        this.attendance_time_ll!!.setVisibility(View.GONE)
        this.indate_ll!!.setVisibility(View.GONE)
        this.in_time_ll!!.setVisibility(View.GONE)
        this.out_date_ll!!.setVisibility(View.GONE)
        this.out_time_ll!!.setVisibility(View.GONE)
        this.multi_in_time_ll!!.setVisibility(View.GONE)
        this.multi_out_time_ll!!.setVisibility(View.GONE)
    }

    // Clears the multi-day dates and shows only the single attendance date field.
    private fun select_Single_Day() {
        //            Clear
        from_date_tie!!.setText("")
        to_date_tie!!.setText("")
        //            View
        attendance_date_ll!!.visibility = View.VISIBLE
        // The type rows stay hidden until select_Correction_Type runs again for the new date.
        multiday_from_date_ll!!.visibility = View.GONE
        multiday_to_date_ll!!.visibility = View.GONE

        shiftdetails_label_ll!!.visibility = View.GONE
        actual_in_out_date_time_label_ll!!.visibility = View.GONE
        worked_hours_ll!!.visibility = View.GONE
        activity_details_ll!!.visibility = View.GONE
        leave_details_ll!!.visibility = View.GONE
        penality_hrs_ll!!.visibility = View.GONE
        shift_details_ll!!.visibility = View.GONE

        date_ll!!.visibility = View.GONE

        attendance_time_ll!!.visibility = View.GONE
        indate_ll!!.visibility = View.GONE
        in_time_ll!!.visibility = View.GONE
        out_date_ll!!.visibility = View.GONE
        out_time_ll!!.visibility = View.GONE
        multi_in_time_ll!!.visibility = View.GONE
        multi_out_time_ll!!.visibility = View.GONE
    }

    // Switching between single-day and multi-day correction clears every entered value first.
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        // Toggling a RadioGroup fires once for the button losing its check and once for the one
        // gaining it; only the isChecked true call acts, and any other id is ignored.
        when (buttonView!!.id) {
            R.id.single_radio_button -> {
                if (isChecked){
                    attendance_date_tie!!.setText("")
                    from_date_tie!!.setText("")
                    to_date_tie!!.setText("")
                    shift_details_label_tie!!.setText("")
                    actual_indatetime_label_tie!!.setText("")
                    workedhours_label_tie!!.setText("")
                    correction_type_spinvalues_tie!!.setText("")
                    activity_spinvalues_tie!!.setText("")
                    leave_spinvalues_tie!!.setText("")
                    penalityhrs_tie!!.setText("")
                    shift_spinvalues_tie!!.setText("")
                    date_tie!!.setText("")
                    attendance_time_tie!!.setText("");
                    in_date_tie!!.setText("")
                    intime_tie!!.setText("")
                    out_date_tie!!.setText("")
                    outtime_tie!!.setText("")
                    multi_in_time_tie!!.setText("")
                    multi_out_time_tie!!.setText("")
                    reason_spinvalues_tie!!.setText("")
                    remarks_tie!!.setText("")
                    shiftId = ""
                    leaveId = ""
                    activityCode = ""
                    reasonCode = ""

                    // The mode is set before the layout call, so later reads of correctionMode
                    // match the layout shown.
                    correctionMode = "S"
                    select_Single_Day()
                }
            }
            R.id.multi_radio_button -> {
                if (isChecked){
                    attendance_date_tie!!.setText("")
                    from_date_tie!!.setText("")
                    to_date_tie!!.setText("")
                    shift_details_label_tie!!.setText("")
                    actual_indatetime_label_tie!!.setText("")
                    workedhours_label_tie!!.setText("")
                    correction_type_spinvalues_tie!!.setText("")
                    activity_spinvalues_tie!!.setText("")
                    leave_spinvalues_tie!!.setText("")
                    penalityhrs_tie!!.setText("")
                    shift_spinvalues_tie!!.setText("")
                    date_tie!!.setText("")
                    attendance_time_tie!!.setText("");
                    in_date_tie!!.setText("")
                    intime_tie!!.setText("")
                    out_date_tie!!.setText("")
                    outtime_tie!!.setText("")
                    multi_in_time_tie!!.setText("")
                    multi_out_time_tie!!.setText("")
                    reason_spinvalues_tie!!.setText("")
                    remarks_tie!!.setText("")
                    shiftId = ""
                    leaveId = ""
                    activityCode = ""
                    reasonCode = ""


                    correctionMode = "M"
                    select_Multi_Day()
                }

            }
        }
    }

    /**
     * Date picker dialog fragment that receives its formats and target field through its
     * constructor and writes the chosen date into that field.
     */
    @SuppressLint("ValidFragment")

    class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: String,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            // Use the current date as the default date in the picker
            val today = Calendar.getInstance()
            var year = today[Calendar.YEAR]
            var month = today[Calendar.MONTH]
            var day = today[Calendar.DAY_OF_MONTH]
            // The "DD/MM/YYYY" placeholder counts as empty and opens on today; other text is
            // parsed with date_format, and a parse failure keeps today.
            if (datestring == date_format_upper_case) {
                year = today.get(Calendar.YEAR)
                month = today.get(Calendar.MONTH)
                day = today.get(Calendar.DAY_OF_MONTH)
            } else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date!!
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }
            // Create a new instance of DatePickerDialog and return it
            var dialog = DatePickerDialog(this.activity, this, year, month, day)

            // Builds a centred 20dp title view that is passed, with the fixed colour strings, to
            // ExtendedHoursUtils.styleDatePicker.
            val dialogtitle = TextView(this.activity)
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, dialogtitle)
            dialogtitle.setPadding(20, 20, 20, 20)
            dialogtitle.gravity = Gravity.CENTER
            dialogtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            dialogtitle.text = getString(R.string.selectdate)
            ExtendedHoursUtils.styleDatePicker("#ff0000", dialogtitle, "#FFD2DAA7", dialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)

            dialog.setTitle(getString(R.string.selectdate))

            var currentdate = Date(System.currentTimeMillis())
            var maxdate = currentdate.time
            // The maximum is the current instant, so days after today cannot be picked.
            dialog.datePicker.maxDate = maxdate

            return dialog
        }

        /**
         * Writes String.format of the dateFormatter pattern with the chosen date into the target
         * field; the calendar comes from StringUtils.pickerCalendar.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = StringUtils.pickerCalendar(view, "view", year, month, day)
            attendance_date_tie.setText(String.format(dateFormatter, calendar.getTime()))
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.getTime())
        }
    }

    /**
     * Static entry points for the listener classes; each takes the activity as a parameter and
     * reaches its fields directly.
     */
    companion object {

        /**
         * Forwards a chosen attendance date to onCreateDateSet3, which clears the form and loads
         * the day.
         */
        @JvmStatic
        fun onAttendanceDateSet(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            activity.onCreateDateSet3(picker, year, month, dayOfMonth)
        }

        /**
         * Despite its name, the touch goes to onAttendanceDateTapped, which opens the correction
         * type picker.
         */
        @JvmStatic
        fun onAttendanceDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            return onAttendanceDateTapped(activity, view, event)
        }

        /**
         * Opens the time picker created with listener index 3.
         */
        @JvmStatic
        fun onFieldTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            return onCreateTimeTouch37(activity, view, event)
        }

        /**
         * Opens the to-date picker on finger lift (action 1 is MotionEvent.ACTION_UP). Calendar
         * fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH.
         */
        @JvmStatic
        fun onToDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.to_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                // Narrows start and length to the first and last characters above the space. For "
                // ab ", start moves to 1, then length drops from 3 to 2; for "", the loop never
                // runs and length stays -1.
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = date.get(2)
                var day = date.get(5)
                var year = date.get(1)
                if (s == "") {
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                // Date set listener code 1 decides which handler gets the chosen date.
                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        1 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            return false
        }

        /**
         * Formats the chosen date with dd/MM/yyyy through ExtendedHoursUtils.formatTime into the
         * to-date field; it clears nothing else.
         */
        @JvmStatic
        fun onToDateSet(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.to_date_tie!!.setText(dateFormatData)
        }

        /**
         * Same seeding as onToDateTouch, for the in date field, with date set listener code 2.
         */
        @JvmStatic
        fun onInDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.in_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = date.get(2)
                var year = date.get(1)
                var day = date.get(5)
                if (s == "") {
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        2 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            return false
        }

        /**
         * Writes the chosen date into the in date field as dd/MM/yyyy; nothing else in the form
         * changes.
         */
        @JvmStatic
        fun onInDateSet(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.in_date_tie!!.setText(dateFormatData)

            var sdfCor = SimpleDateFormat(activity.date_format_cor, Locale.US)
        }

        /**
         * Same seeding as onToDateTouch, for the out date field, with date set listener code 3.
         */
        @JvmStatic
        fun onOutDateTouch(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                val date = Calendar.getInstance()
                var s = StringUtils.textOf(activity.out_date_tie)
                var length = s.length - 1
                var start = 0
                var startFound = 0
                while (start <= length) {
                    var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                    if (startFound == 0) {
                        if (!isSpace) {
                            startFound = 1
                        } else {
                            start++
                        }
                    } else if (!isSpace) {
                        break
                    } else {
                        length--
                    }
                }
                s = StringUtils.substringOf(length, 1, s, start)
                var month = date.get(2)
                var year = date.get(1)
                var day = date.get(5)
                if (s == "") {
                    year = date.get(1)
                    month = date.get(2)
                    day = date.get(5)
                } else {
                    try {
                        var dateobj = SimpleDateFormat(activity.date_format, Locale.US).parse(s)
                        var cal: Calendar = Calendar.getInstance()
                        cal.time = dateobj!!
                        year = cal.get(1)
                        month = cal.get(2)
                        day = cal.get(5)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }

                }

                var picker = DatePickerDialog(
                    activity.context, AttendanceTwoDateSetListener(
                        activity,
                        3 as Int
                    ), year, month, day
                )
                picker.setTitle("Select date")
                picker.show()
            }

            return false
        }

        /**
         * Writes the chosen date into the out date field as dd/MM/yyyy.
         */
        @JvmStatic
        fun onOutDateSet(activity: AttendanceTwoFormActivity, picker: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            var cal1 = Calendar.getInstance()
            cal1.set(year, month, dayOfMonth)
            var sdf1 = SimpleDateFormat(activity.date_format, Locale.US)
            var dateFormatData = ExtendedHoursUtils.formatTime(cal1, sdf1)
            activity.out_date_tie!!.setText(dateFormatData)
            var sdfCor = SimpleDateFormat(activity.date_format_cor, Locale.US)
            var checkedCor = sdfCor.format(cal1.getTime())
        }

        /**
         * Opens the correction type picker. Visibility 0 is View.VISIBLE; a visible attendance
         * date whose trimmed text is empty gives a toast instead. With no correction types,
         * AlertMessage is shown.
         */
        private fun onAttendanceDateTapped(activity: AttendanceTwoFormActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == 1) {
                var toast: Toast? = null
                if (activity.attendance_date_ll!!.visibility == 0) {
                    val s = StringUtils.textOf(activity.attendance_date_tie)
                    var length = s.length - 1
                    var start = 0
                    var startFound = 0
                    while (start <= length) {
                        var isSpace: Boolean = s[if (startFound == 0) start else length].compareTo(' ') <= 0
                        if (startFound == 0) {
                            if (!isSpace) {
                                startFound = 1
                            } else {
                                start++
                            }
                        } else if (!isSpace) {
                            break
                        } else {
                            length--
                        }
                    }
                    // a visible but empty attendance date must be picked first
                    if (ExtendedHoursUtils.subsequenceEquals(length, 1, s, start, "")) {
                        toast = Toast.makeText(activity.context, "Please select ${activity.attendance_date_label!!.text.toString().trim()}", Toast.LENGTH_LONG)
                    }
                }
                if (toast == null) {
                    // The dialog lists correctiontype_al with nothing pre-checked and returns at
                    // once; the taps go to dialog listener code 2.
                    if (activity.correctiontype_al!!.size != 0) {
                        val optionDialogBuilder = AlertDialog.Builder(activity.context)
                        optionDialogBuilder.setTitle("Pick Types")
                        optionDialogBuilder.setSingleChoiceItems(
                            activity.correctiontype_al!!.toTypedArray() as Array<CharSequence>,
                            -1, AttendanceTwoDialogClickListener(activity, 2 as Int)
                        )
                        optionDialogBuilder.create().show()
                        return false
                    }
                    toast = Toast.makeText(activity.context, activity.AlertMessage, Toast.LENGTH_SHORT)
                }
                // toast is non-null here, since either the date check set it or the line above
                // did.
                toast!!.show()
            }
            return false
        }

        /**
         * Shows the tapped type and applies its config by index, which relies on correctiontype_al
         * and correctionTypeArrayList sharing one order. A config without "|" throws at
         * strArray[1].
         */
        @JvmStatic
        fun onCorrectionTypePicked(activity: AttendanceTwoFormActivity, di: DialogInterface, i: Int) {
            activity.correction_type_spinvalues_tie!!.setText(activity.correctiontype_al!![i])
            di.dismiss()
            val valueSet: String? = activity.correctionTypeArrayList!![i].value
            val strArray = valueSet!!.split("|")
            val tempcode = strArray[0]
            val tempValue = strArray[1]
            activity.select_Correction_Type(valueSet as String)
        }

        /**
         * Shows the tapped shift and stores its id from the same index of the parallel list.
         */
        @JvmStatic
        fun onShiftPicked(activity: AttendanceTwoFormActivity, di: DialogInterface, i: Int) {
            activity.shift_spinvalues_tie!!.setText(activity.shift_al!![i])
            activity.shiftId = activity.shiftDetailsArrayList!![i].value
            di.dismiss()
        }




        // --- DatePicker callback ---
        @JvmStatic
        fun onFromDateSet(
            activity: AttendanceTwoFormActivity,
            view: DatePicker,
            year: Int, month: Int, day: Int
        ) {
            // Handles the multi-day from date: it writes it in dd/MM/yyyy, clears every dependent
            // field and code, mirrors the date into date_tie, resets the multi-day layout, then
            // loads data for the "dd MMM yyyy" form of the date.
            val calendar = Calendar.getInstance()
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
            // Routes a picked time to the attendance time field.
            activity.onCreateTimeChange28(timePicker, hour, minute)
        }

        // === Touch listeners ===
        @JvmStatic
        fun onDateFieldTouch(activity: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Opens the single-day date picker through onCreateTouch4.
            return activity.onCreateTouch4(v, event)
        }
        /**
         * Opens the time picker created with listener index 0.
         */
        @JvmStatic
        fun onTimeFieldTouch(activity: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            return onCreateTimeTouch29(activity, v, event)
        }

        // === Button onClick ===
        @JvmStatic
        fun onActionClick(activity: AttendanceTwoFormActivity, v: View) {
            // Validates with submit flag "1".
            onCreateValidateFlag1(activity, v)

        }



        /**
         * To Setting Activity.
         * @param source
         */
        @JvmStatic
        fun onCreateSettingsClick(source: AttendanceTwoFormActivity, v: View) {

            // Picks the drawer screen from app_design_version: "V1" and "V" each have their own
            // drawer, and any other value opens nothing. A missing preference reads as "V".
            val drawer_activity: Intent
            if (source.app_design_version == "V1") {
                drawer_activity = Intent(source.applicationContext, SlidingDrawer_New_K::class.java)
            } else if (source.app_design_version == "V") {
                drawer_activity = Intent(source.applicationContext, SlidingDrawer::class.java)
            } else {
                return
            }

            source.startActivity(drawer_activity)
            source.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        /**
         * To Move Next Screen using settings.
         * @param source
         */
        @JvmStatic
        fun onCreateNewDesignClick(source: AttendanceTwoFormActivity, v: View) {
            // Opens the new drawer screen whatever app_design_version holds.
            val drawer_activity = Intent(source.applicationContext, SlidingDrawer_New_K::class.java)
            source.startActivity(drawer_activity)
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        @JvmStatic
        fun onCreateTimeTouch29(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Opens a 24-hour time picker seeded with the current time, on finger lift; the
            // siblings below differ only in the listener index they pass.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 0), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        @JvmStatic
        fun onCreateTimeTouch31(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Same as onCreateTimeTouch29, with listener index 4.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 4), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        @JvmStatic
        fun onCreateTimeTouch33(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Same as onCreateTimeTouch29, with listener index 2.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 2), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        @JvmStatic
        fun onCreateTimeTouch35(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Same as onCreateTimeTouch29, with listener index 1.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 1), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Enable dialog for selecting Time.
         * @param source
         */
        @JvmStatic
        fun onCreateTimeTouch37(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Same as onCreateTimeTouch29, with listener index 3.
            if (event.action == MotionEvent.ACTION_UP) {
                val c = Calendar.getInstance()
                val hourOfDay = c.get(Calendar.HOUR_OF_DAY)
                val minute = c.get(Calendar.MINUTE)

                val timePickerDialog = TimePickerDialog(source.context, AttendanceTwoTimeSetListener(source, 3), hourOfDay, minute, true)
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        /**
         * To Validate button Event (Validate Button).
         * @param source
         */
        @JvmStatic
        fun onCreateValidateFlag0(source: AttendanceTwoFormActivity, v: View) {
            // Validates with submit flag "0"; save_Or_Submit sends it as submitFlag.
            source.validation("0")
        }

        /**
         * To Validate button Event (Apply Button).
         * @param source
         */
        @JvmStatic
        fun onCreateValidateFlag1(source: AttendanceTwoFormActivity, v: View) {
            // Validates with submit flag "1".
            source.validation("1")
        }

        /**
         * To Reset All Fields Event
         * @param source
         */
        @JvmStatic
        fun onCreateResetClick(source: AttendanceTwoFormActivity, v: View) {
            // How much is cleared depends on RectificationId; see reset_All_Data.
            source.reset_All_Data()
        }

        /**
         * To Display popup to select a shift.
         * @param source
         */
        @JvmStatic
        fun onCreateShiftTouch(source: AttendanceTwoFormActivity, v: View, event: MotionEvent): Boolean {
            // Shows the shift texts with nothing pre-checked; the taps go to dialog listener code
            // 0.
            if (event.action == MotionEvent.ACTION_UP) {

                val builder = AlertDialog.Builder(source.context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(source.shift_al!!.toTypedArray(), -1, AttendanceTwoDialogClickListener(source, 0))

                val dialog: AlertDialog? = builder.create()
                dialog!!.show()
            }
            return false
        }

        /**
         * To Ignore from Json Object.
         * @param jsonObject
         */
        @JvmStatic
        fun onCreateIgnoreJson(jsonObject: JSONObject) {

        }
    }
}
