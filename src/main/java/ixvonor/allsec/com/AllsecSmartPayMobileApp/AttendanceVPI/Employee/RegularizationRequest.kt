/*
 * Shows an attendance regularization form, loads its choice lists from the server, and posts the
 * user's entries back as a save or a submit. onCreate reads the "Date" and "RectificationId"
 * extras and the session values from encrypted preferences, copies the session values into
 * RegularizationViewModel, and hides the optional rows. It then posts an initial request and
 * observes three LiveData sources, whose values go to RegularizationRequestCallback in modes 1, 2
 * and 0. Tapping a field opens a list, date or time dialog that writes back into that field.
 * Picking an exception type passes its pipe-separated value to select_Form, which decides which
 * rows are visible; validation checks only visible rows before save_Or_Submit builds the JSON
 * body. The companion object holds static wrappers that take the activity as their first argument
 * and forward to its private handlers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.model3.ShiftDetails
import app.model3.TextValueCode
import app.model3.TextValuePair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.RegularizationResponseCallback2 as RegularizationApiCallback
import app.network2.ApiClient
import binding.DetailFormBinding2
import common.AppConstants
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputEditText
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

class RegularizationRequest : BaseActivity() {
    lateinit var app_design_version: String
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var mobileUserId: String

    lateinit var Session_Key: String

    lateinit var CompanyId: String

    lateinit var EmployeeId: String

    lateinit var role: String

    lateinit var employeeCode: String

    /**
     * The three lists of value objects and the three lists of display strings below form matched
     * pairs: a dialog index "which" is used on both lists of a pair, so each pair must keep the
     * same length and order.
     */
    var exceptiontype_al: ArrayList<TextValueCode>? = null
    var shiftdetails_al: ArrayList<ShiftDetails>? = null
    var activitydetails_al: ArrayList<TextValuePair>? = null

    var exceptiontype_dl_al: ArrayList<String>? = null
    var shiftdetails_dl_al: ArrayList<String>? = null
    var activitydetails_dl_al: ArrayList<String>? = null

    lateinit var tool_lay: Toolbar

    var exception_type_spinvalues_tie: TextInputEditText? = null
    var attendance_date_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var actual_indatetime_label_tie: TextInputEditText? = null
    var actual_outdatetime_label_tie: TextInputEditText? = null
    var premise_label_tie: TextInputEditText? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var activity_spinvalues_tie: TextInputEditText? = null

    var attendance_date_label_tie: TextInputEditText? = null
    var start_date_tie: TextInputEditText? = null
    var end_date_tie: TextInputEditText? = null
    var start_time_tie: TextInputEditText? = null
    var end_time_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null

    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null

    /**
     * Not read anywhere in this class.
     */
    var colored = "*"

    /**
     * Pattern for parsing and formatting every date field; date_format_cor is the pattern the
     * request body uses, and both are "dd/MM/yyyy" here.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd/MM/yyyy"

    // Set the date format to uppercase
    var date_format_upper_case = date_format.uppercase(Locale.getDefault())

    // -- LAYOUTS --//
    var attendance_date_ll: LinearLayout? = null
    var start_date_ll: LinearLayout? = null
    var end_date_ll: LinearLayout? = null
    var start_time_ll: LinearLayout? = null
    var end_time_ll: LinearLayout? = null
    var exception_type_ll: LinearLayout? = null
    var shift_details_ll: LinearLayout? = null
    var premise_hours_ll: LinearLayout? = null
    var activity_details_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var attendancedate_label_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null


    /**
     * The activity itself, kept as a Context for dialogs, toasts and theme lookups; onCreate also
     * casts it back to RegularizationRequest for the view model.
     */
    var context: Context = this@RegularizationRequest

    var inside_text_color = 0
    var label_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0

    var exception_type_label: TextView? = null
    var attendancedate_label: TextView? = null
    var shift_details_label: TextView? = null
    var actual_in_date_time_label: TextView? = null
    var actual_out_date_time_label: TextView? = null
    var premise_label: TextView? = null
    var shift_label: TextView? = null
    var activity_label: TextView? = null
    var attendance_date_label: TextView? = null
    var start_date_label: TextView? = null
    var end_date_label: TextView? = null
    var start_time_label: TextView? = null
    var end_time_label: TextView? = null
    var remarks_label: TextView? = null

    var toolbar_title: TextView? = null

    lateinit var binding: DetailFormBinding2
    lateinit var viewModel: RegularizationViewModel

    /**
     * Attendance date from the "Date" extra; it stays "" when the extra is missing.
     */
    var Date: String = ""
    var shift_id = ""
    var activity_id = ""
    /**
     * Holds the whole pipe-separated value of the picked exception type, while recID holds only
     * its first field, which is what the request sends as "rectificationTypeId".
     */
    var rectificationTypeId: String = ""
    var recID: String = ""
    /**
     * "0" unless the "RectificationId" extra says otherwise; it decides whether the date fields
     * are prefilled and whether the exception type and date range fields get touch listeners, and
     * it is sent back unchanged on save or submit.
     */
    var RectificationId: String = "0"
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    /**
     * Last flag passed to save_Or_Submit: "0" for save, "1" for submit.
     */
    var flag = ""
    /**
     * Sets up the screen. The order of steps matters: the binding must be inflated before any view
     * field is read, the preferences must be read before the view model is filled, and the view
     * model must be filled before the initial request is built from its properties.
     */
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        AppUtils.applyTheme(this)
        val binding = DetailFormBinding2.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        // Theme colors are resolved once here and kept in fields.
        label_color = ThemeUtils.getThemeColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme =
            ThemeUtils.getThemeDrawableRes(context, R.attr.edittext_background_rectangle_theme)

        //==Widgets==//
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_left_arrow)

        // Rows, inputs and labels are bound to generic binding ids. The mapping below is the only
        // place that ties each id to its meaning, so a layout change must be mirrored here.
        toolbar_title = binding.label15
        exception_type_ll = binding.row6
        attendancedate_label_ll = binding.row3
        shiftdetails_label_ll = binding.row10
        premise_hours_ll = binding.row7
        shift_details_ll = binding.row9
        activity_details_ll = binding.row1
        attendance_date_ll = binding.row2
        start_date_ll = binding.row11
        end_date_ll = binding.row4
        start_time_ll = binding.row12
        end_time_ll = binding.row5
        remarks_ll = binding.row8


        // Texview Attendance
        exception_type_spinvalues_tie = binding.input8
        attendance_date_label_tie = binding.input4
        shift_details_label_tie = binding.input11
        actual_indatetime_label_tie = binding.input2
        actual_outdatetime_label_tie = binding.input3
        premise_label_tie= binding.input9
        shift_spinvalues_tie= binding.input12
        activity_spinvalues_tie = binding.input1

        attendance_date_tie = binding.input5
        start_date_tie = binding.input13
        end_date_tie = binding.input6

        // Shift
        start_time_tie = binding.input14
        end_time_tie = binding.input7

        remarks_tie = binding.input10

        save = binding.button2
        submit = binding.submitButton
        reset = binding.button1


        // Labels
        exception_type_label = binding.label8
        attendancedate_label = binding.label5
        shift_label = binding.label12
        actual_in_date_time_label = binding.label2
        actual_out_date_time_label = binding.label3
        premise_label= binding.label9
        shift_details_label= binding.label11
        activity_label= binding.label1
        attendance_date_label= binding.label4
        start_date_label= binding.label13
        end_date_label= binding.label6
        start_time_label= binding.label14
        end_time_label= binding.label7
        remarks_label= binding.label10

        exceptiontype_al = ArrayList<TextValueCode>()
        shiftdetails_al = ArrayList<ShiftDetails>()
        activitydetails_al = ArrayList<TextValuePair>()

        exceptiontype_dl_al = ArrayList<String>()
        shiftdetails_dl_al = ArrayList<String>()
        activitydetails_dl_al = ArrayList<String>()

        //==Data==//
        val extras = intent.extras
        // Without extras the title keeps its layout text, Date stays "", and RectificationId stays
        // "0", so the date fields are left empty.
        if (extras != null) {
            val link_name = extras.getString("link_description", "Attendance Correction")
            toolbar_title!!.text = link_name

            Date = extras.getString("Date","")
            RectificationId = extras.getString("RectificationId", "0")

            // The read-only attendance date label always shows the extra. The editable date fields
            // are prefilled only when RectificationId is "0"; otherwise the stored request's
            // values are expected to fill them.
            attendance_date_label_tie!!.setText(Date)
            if(RectificationId=="0"){
                attendance_date_tie!!.setText(Date)
                start_date_tie!!.setText(Date)
                end_date_tie!!.setText(Date)
            }
        }

        // Every value below defaults to "", so the !! never throws. app_design_version defaults to
        // "V", which picks the older drawer in onDrawerClick.
        sharedPref =
            AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref.edit()


        //==Data==//
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key =
            sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version =
            sharedPref.getString("app_design_version", "V")!!

        // Resets this flag to false each time the screen is created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        (findViewById<View>(R.id.imageView10) as ImageView).setOnClickListener { view ->
            onDrawerClick(view)
        }
        tool_lay.setNavigationOnClickListener { view -> onBackClick(view) }

        // The view model is filled with the session values before the initial request reads them
        // back from it.
        viewModel = ViewModelProvider(this).get(RegularizationViewModel::class.java)
        viewModel.EmployeeId = EmployeeId
        viewModel.CompanyId = CompanyId
        viewModel.Role = role
        viewModel.MobileUserId = mobileUserId
        viewModel.Session_Key = Session_Key
        viewModel.context = context as RegularizationRequest
        // These rows start hidden; select_Form shows them again from the flags of the picked
        // exception type. The exception type, premise and remarks rows are never hidden here.
        attendance_date_ll!!.visibility = View.GONE
        start_date_ll!!.visibility = View.GONE
        end_date_ll!!.visibility = View.GONE
        start_time_ll!!.visibility = View.GONE
        end_time_ll!!.visibility = View.GONE
        shift_details_ll!!.visibility = View.GONE
        activity_details_ll!!.visibility = View.GONE

        // Initiate the request
        val request = viewModel.context!!
        // The initial load and the later save or submit use the same URL; the body and the
        // callback mode tell them apart.
        val url = AppConstants.baseUrl + AppConstants.regularizationUrl
        request.resources.getString(R.string.empty_json)
        // accumulate on a fresh JSONObject adds each key once, so it acts like put here. A
        // JSONException is only printed, and the request is still sent with whatever keys were
        // added.
        val requestObject = JSONObject()
        try {
            requestObject.accumulate("moduleId", "1")
            requestObject.accumulate("submoduleId", "3")
            requestObject.accumulate("employeeId", viewModel.EmployeeId)
            requestObject.accumulate("companyId", viewModel.CompanyId)
            requestObject.accumulate("role", viewModel.Role)
            requestObject.accumulate("status", "P")
            requestObject.accumulate("userCode", viewModel.MobileUserId)
            requestObject.accumulate("SessionKey", viewModel.Session_Key)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // Mode 0 of the callback handles this first response; the form is filled later through the
        // LiveData observers.
        ApiClient(request).postRequest(url, requestObject, RegularizationApiCallback(viewModel, request, 0))

        val dateFormatValue = viewModel.dateFormatLiveDataProvider.value
        // The date format, which asks for the form (RegularizationRequestCallback mode 1).
        dateFormatValue.observe(
            this,
            FunctionObserver(15) { format -> RegularizationRequestCallback(this, 1).invoke(format!!) }
        );

        // Acquire the result
        val resultValue = viewModel.resultLiveDataProvider.value
        // The form: types, shifts, activities and a stored request's values.
        resultValue.observe(this,  FunctionObserver(15) { form -> RegularizationRequestCallback(this, 2).invoke(form!!) });

        // Attendance
        attendance_date_tie!!.setOnTouchListener { view, event -> onAttendanceDateTouch(view, event) }
        start_time_tie!!.setOnTouchListener { view, event -> onStartTimeTouch(view, event) }
        end_time_tie!!.setOnTouchListener { view, event -> onEndTimeTouch(view, event) }
        if(RectificationId=="0"){
            exception_type_spinvalues_tie!!.setOnTouchListener { view, event -> onExceptionTypeTouch(view, event) }
            start_date_tie!!.setOnTouchListener { view, event -> onStartDateTouch(view, event) }
            end_date_tie!!.setOnTouchListener { view, event -> onEndDateTouch(view, event) }
        }
        shift_spinvalues_tie!!.setOnTouchListener { view, event -> onShiftTouch(view, event) }
        activity_spinvalues_tie!!.setOnTouchListener { view, event -> onActivityTouch(view, event) }

        // Save and submit share one path and differ only in the flag passed to validation.
        save!!.setOnClickListener { view -> onSaveClick(view) }
        submit!!.setOnClickListener { view -> onSubmitClick(view) }
        // Reset has no action
        reset!!.setOnClickListener { }

        // Observers are registered with this activity as lifecycle owner, so they deliver values
        // only while the activity is started and stop when it is destroyed.
        val listValue = viewModel.listLiveDataProvider.value
        // The save or submit result.
        listValue.observe(this,  FunctionObserver(15) { result -> RegularizationRequestCallback(this, 0).invoke(result!!) });
    }

    //==OnClick==//
    private fun onDrawerClick(view: View) {
        if (app_design_version == "V1") {
            val intent =
                Intent(applicationContext, SlidingDrawer_New_K::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_right_left, R.anim.activity_left_right)
        } else if (app_design_version == "V") {
            val intent = Intent(applicationContext, SlidingDrawer::class.java)
            startActivity(intent)
            overridePendingTransition(R.anim.activity_right_left, R.anim.activity_left_right)
        }
    }

    /**
     * Closes this screen without saving anything entered.
     */
    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Acts only on ACTION_UP so a tap opens a single dialog, not one on touch down and one on
     * touch up. Returning false leaves the event unconsumed, so the field's own touch handling
     * still runs.
     */
    private fun onExceptionTypeTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")

                // Lists the display strings with no item checked (-1). The chosen index is passed
                // to onExceptionTypeSelected, which reads both matched lists at that index. An
                // empty list shows an empty dialog.
                builder.setSingleChoiceItems(exceptiontype_dl_al!!.toTypedArray<CharSequence?>(),
                    -1,
                    DialogInterface.OnClickListener { di: DialogInterface, which: Int -> onExceptionTypeSelected(this, di, which) })
                val dialog = builder.create()
                dialog.show()
        }
        return false
    }

    /**
     * Opens the date picker at the date already in the field, or at today when the field is blank.
     */
    private fun onAttendanceDateTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var year = 0
            var month = 0
            var day = 0
            val calender = Calendar.getInstance()

            // The trim predicate removes spaces and control characters at both ends before the
            // blank check.
            val date_tie_value = attendance_date_tie!!.text.toString().trim { it <= ' ' }
            if (date_tie_value == "") {
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                day = calender.get(Calendar.DAY_OF_MONTH)
            } else {
                // The picker is seeded from the field's own text, parsed with the same pattern
                // that onAttendanceDatePicked writes, so a picked date reopens on that same day.
                val oldDateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val oldDate = oldDateFormat.parse(date_tie_value)
                    val oldCal = Calendar.getInstance()
                    oldCal.setTime(oldDate)
                    year = oldCal.get(Calendar.YEAR)
                    // Calendar months are zero-based, as DatePickerDialog expects, so they pass
                    // straight through with no +1 or -1.
                    month = oldCal.get(Calendar.MONTH)
                    day = oldCal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datepickerdialog = DatePickerDialog(
                context,
                { picker, pickedYear, pickedMonth, pickedDay ->
                    onAttendanceDatePicked(picker, pickedYear, pickedMonth, pickedDay)
                }, year, month, day
            )
            datepickerdialog.setTitle("Select date")
            datepickerdialog.show()
        }
        return false
    }

    /**
     * calendar[year, month] = day is Calendar.set(year, month, day); month is zero-based as the
     * picker reports it. The time of day stays at now, but only the date part is formatted, so a
     * pick of day 7 of month index 2 becomes "07/03/" followed by the year.
     */
    private fun onAttendanceDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        val format = SimpleDateFormat(date_format, Locale.US)
        val date = format.format(calendar.getTime())
        attendance_date_tie!!.setText(date)
    }

    /**
     * Same flow as onExceptionTypeTouch, over the shift display list; the chosen index goes to
     * onShiftSelected.
     */
    private fun onShiftTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Pick Types")

            builder.setSingleChoiceItems(shiftdetails_dl_al!!.toTypedArray<CharSequence?>(),
                -1,
                DialogInterface.OnClickListener { di: DialogInterface, which: Int -> onShiftSelected(this, di, which) })
            val dialog = builder.create()
            dialog.show()
        }
        return false
    }

    /**
     * Same flow over the activity display list; the chosen index goes to onActivitySelected.
     */
    private fun onActivityTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val builder = AlertDialog.Builder(context)
            builder.setTitle("Pick Types")

            builder.setSingleChoiceItems(activitydetails_dl_al!!.toTypedArray<CharSequence?>(),
                -1,
                DialogInterface.OnClickListener { di: DialogInterface, which: Int -> onActivitySelected(this, di, which) })
            val dialog = builder.create()
            dialog.show()
        }
        return false
    }

    /**
     * Same seeding rules as onAttendanceDateTouch, applied to the start date field.
     */
    private fun onStartDateTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var year = 0
            var month = 0
            var day = 0
            val calender = Calendar.getInstance()
            val date_tie_value = start_date_tie!!.text.toString().trim { it <= ' ' }
            if (date_tie_value == "") {
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                day = calender.get(Calendar.DAY_OF_MONTH)
            } else {
                val oldDateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val oldDate = oldDateFormat.parse(date_tie_value)
                    val oldCal = Calendar.getInstance()
                    oldCal.setTime(oldDate)
                    year = oldCal.get(Calendar.YEAR)
                    month = oldCal.get(Calendar.MONTH)
                    day = oldCal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datepickerdialog = DatePickerDialog(
                context,
                { picker, pickedYear, pickedMonth, pickedDay ->
                    onStartDatePicked(picker, pickedYear, pickedMonth, pickedDay)
                }, year, month, day
            )
            datepickerdialog.setTitle("Select date")
            datepickerdialog.show()
        }
        return false
    }

    /**
     * Writes the picked start date in date_format; the end date field is not updated from it.
     */
    private fun onStartDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        val format = SimpleDateFormat(date_format, Locale.US)
        val date = format.format(calendar.getTime())
        start_date_tie!!.setText(date)
    }

    /**
     * Same seeding rules as onAttendanceDateTouch, applied to the end date field.
     */
    private fun onEndDateTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            var year = 0
            var month = 0
            var day = 0
            val calender = Calendar.getInstance()

            val date_tie_value = end_date_tie!!.text.toString().trim { it <= ' ' }


            if (date_tie_value == "") {
                year = calender.get(Calendar.YEAR)
                month = calender.get(Calendar.MONTH)
                day = calender.get(Calendar.DAY_OF_MONTH)
            } else {
                val oldDateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val oldDate = oldDateFormat.parse(date_tie_value)
                    val oldCal = Calendar.getInstance()
                    oldCal.setTime(oldDate)
                    year = oldCal.get(Calendar.YEAR)
                    month = oldCal.get(Calendar.MONTH)
                    day = oldCal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val datepickerdialog = DatePickerDialog(
                context, { picker, pickedYear, pickedMonth, pickedDay ->
                    onEndDatePicked(picker, pickedYear, pickedMonth, pickedDay)
                }, year, month, day
            )
            datepickerdialog.setTitle("Select date")
            datepickerdialog.show()
        }
        return false
    }

    /**
     * Writes the picked end date in date_format. It is not compared with the start date here or in
     * validation.
     */
    private fun onEndDatePicked(view: DatePicker, year: Int, month: Int, day: Int) {
        val calendar = Calendar.getInstance()
        calendar[year, month] = day
        val format = SimpleDateFormat(date_format, Locale.US)
        val date = format.format(calendar.getTime())
        end_date_tie!!.setText(date)
    }

    /**
     * The picker always opens at the current time in 24-hour mode, whatever the field already
     * holds.
     */
    private fun onStartTimeTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val timecalender = Calendar.getInstance()
            val hrs = timecalender[Calendar.HOUR_OF_DAY]
            val min = timecalender[Calendar.MINUTE]

            val timepickerdialog =
                TimePickerDialog(
                    context, { picker, hours, minutes -> onStartTimePicked(picker, hours, minutes) },
                    hrs, min, true
                )

            timepickerdialog.setTitle("Select Time")
            timepickerdialog.show()
        }
        return false
    }

    /**
     * Writes hours and minutes, each passed through AppUtils.padTwoDigits, joined by a colon;
     * save_Or_Submit sends this text trimmed as "fromTime".
     */
    private fun onStartTimePicked(view: TimePicker, hours: Int, minutes: Int) {
        start_time_tie!!.setText(StringBuilder("")
            .append(AppUtils.padTwoDigits(hours))
            .append(':')
            .append(AppUtils.padTwoDigits(minutes))
            .toString())
    }

    /**
     * Same as onStartTimeTouch, but the result goes to the end time field.
     */
    private fun onEndTimeTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val timecalender = Calendar.getInstance()
            val hrs = timecalender[Calendar.HOUR_OF_DAY]
            val min = timecalender[Calendar.MINUTE]

            val timepickerdialog =
                TimePickerDialog(
                    context, { picker, hours, minutes -> onEndTimePicked(picker, hours, minutes) },
                    hrs, min, true
                )

            timepickerdialog.setTitle("Select Time")
            timepickerdialog.show()
        }
        return false
    }

    /**
     * Same formatting as onStartTimePicked; the text is sent as "toTime".
     */
    private fun onEndTimePicked(view: TimePicker, hours: Int, minutes: Int) {
        end_time_tie!!.setText(StringBuilder("")
            .append(AppUtils.padTwoDigits(hours))
            .append(':')
            .append(AppUtils.padTwoDigits(minutes))
            .toString())
    }

    /**
     * "0" is the submitFlag for a save.
     */
    private fun onSaveClick(view: View) {
        validation("0")
    }

    /**
     * "1" is the submitFlag for a submit.
     */
    private fun onSubmitClick(view: View) {
        validation("1")
    }

    /**
     * Builds the save or submit body from the fields and posts it. Every date field that is not
     * blank is parsed with date_format and reformatted with date_format_cor. A day entered as 5
     * therefore comes back as 05, and a date already in the pattern is unchanged.
     */
    private fun save_Or_Submit(flag: String) {
        val sdf_def = SimpleDateFormat(date_format, Locale.US)


        // AttDate comes from the attendance date picker field while the exception type shows it,
        // else from attendance_date_label_tie, which onCreate fills from the "Date" extra.
        val attn_date = (if (attendance_date_ll!!.visibility == View.VISIBLE) attendance_date_tie else attendance_date_label_tie)!!.getText().toString().trim()
        var final_attn_date = ""
        if (attn_date != "") {
            val date_d = sdf_def.parse(attn_date)
            final_attn_date = SimpleDateFormat(date_format_cor, Locale.US).format(date_d)
        }

        // Start and end dates are read even when their rows are hidden. When RectificationId is
        // "0", onCreate prefilled both with the Date extra, so fromDate and toDate carry that date
        // even for types that hide the range.
        val start_str = start_date_tie!!.text.toString()
        val end_str = end_date_tie!!.text.toString()

        var final_start_date = ""
        var final_end_date = ""

        if (start_str != "") {
            val start_date_d = sdf_def.parse(start_str)
            final_start_date = SimpleDateFormat(date_format_cor, Locale.US).format(start_date_d)
        }

        if (end_str != "") {
            val end_date_d = sdf_def.parse(end_str)
            final_end_date = SimpleDateFormat(date_format_cor, Locale.US).format(end_date_d)
        }

        this.flag = flag

        // Uses different moduleId and submoduleId values from the initial load. shift_id and
        // activity_id stay "" until a shift or an activity is picked, and recID stays "" until an
        // exception type is picked.
        val `object` = JSONObject()
        `object`.accumulate("moduleId", "3")
        `object`.accumulate("submoduleId", "0")
        `object`.accumulate("employeeId", EmployeeId)
        `object`.accumulate("companyId", CompanyId)
        `object`.accumulate("role", role)
        `object`.accumulate("userCode", mobileUserId)
        `object`.accumulate("SessionKey", Session_Key)
        `object`.accumulate("RectificationId", RectificationId)
        `object`.accumulate("submitFlag", flag)
        `object`.accumulate("AttDate", final_attn_date)
        `object`.accumulate("shiftId", shift_id)
        `object`.accumulate("ActivityId", activity_id)
        `object`.accumulate("fromDate", final_start_date)
        `object`.accumulate("toDate", final_end_date)
        `object`.accumulate("fromTime", start_time_tie!!.getText().toString().trim())
        `object`.accumulate("toTime", end_time_tie!!.getText().toString().trim())
        `object`.accumulate("rectificationTypeId", recID)
        `object`.accumulate("remarks", remarks_tie!!.getText().toString().trim())
        `object`.accumulate("employeeCode", employeeCode)

        // Perform form submission
        viewModel.post_order = `object`
        val request = viewModel.context!!
        val url = AppConstants.baseUrl + AppConstants.regularizationUrl
        val postOrder = viewModel.post_order
        viewModel.context!!.resources.getString(R.string.empty_json)
        // Mode 2 of the callback handles the save or submit response; the result comes back
        // through the list LiveData observed in onCreate.
        ApiClient(request).postRequest(url, postOrder, RegularizationApiCallback(viewModel, request, 2))
    }

    /**
     * Splits a pipe-separated type value into a record id plus visibility flags and shows or hides
     * the matching rows. It needs at least six fields; fewer throws
     * ArrayIndexOutOfBoundsException. For "12|0|1|1|0|1", recID becomes "12", only the attendance
     * date row shows, the time rows show, the shift row hides and the activity row shows.
     */
    fun select_Form(sValue: String) {
        val sa = sValue.split("|").toTypedArray()
        recID = sa[0]
        val AttnDatemand = sa[1]
        val datemand = sa[2]
        val timemand = sa[3]
        val shiftmand = sa[4]
        val Activitymand = sa[5]

        // Field 2 picks the date mode: "1" shows the single attendance date, "2" shows the start
        // and end dates, and any other value hides all three. save_Or_Submit checks this same
        // visibility to choose where AttDate comes from.
        if (datemand == "1") {
            this.attendance_date_ll!!.setVisibility(View.VISIBLE)
        } else {
            this.attendance_date_ll!!.setVisibility(View.GONE)
        }
        if (datemand == "2") {
            this.start_date_ll!!.setVisibility(View.VISIBLE)
            this.end_date_ll!!.setVisibility(View.VISIBLE)
        } else {
            this.start_date_ll!!.setVisibility(View.GONE)
            this.end_date_ll!!.setVisibility(View.GONE)
        }

        // Field 3 shows or hides both time rows together, so validation then asks for both times
        // or neither.
        if (timemand == "1") {
            this.start_time_ll!!.setVisibility(View.VISIBLE)
            this.end_time_ll!!.setVisibility(View.VISIBLE)
        } else {
            this.start_time_ll!!.setVisibility(View.GONE)
            this.end_time_ll!!.setVisibility(View.GONE)
        }
        // Fields 4 and 5 work the same way for the shift and activity rows. Showing a row makes
        // its value required in validation.
        if(shiftmand == "1"){
            this.shift_details_ll!!.setVisibility(View.VISIBLE)
        }else{
            this.shift_details_ll!!.setVisibility(View.GONE)
        }
        if(Activitymand == "1"){
            this.activity_details_ll!!.setVisibility(View.VISIBLE)
        }else{
            this.activity_details_ll!!.setVisibility(View.GONE)
        }
    }

    /**
     * Replaces both exception type lists together, so the display strings stay index-aligned with
     * the value objects that onExceptionTypeSelected reads.
     */
    private fun onExceptionTypesLoaded(list: ArrayList<TextValueCode>) {
        exceptiontype_al = list
        exceptiontype_dl_al = ArrayList<String>()
        for (item in list) {
            exceptiontype_dl_al!!.add(item.text)
        }
    }

    /**
     * Same pairing for shifts: the display list is rebuilt from scratch, so an earlier load leaves
     * no stale entries behind.
     */
    private fun onShiftDetailsLoaded(list: ArrayList<ShiftDetails>) {
        shiftdetails_al = list
        shiftdetails_dl_al = ArrayList<String>()
        for (item in list) {
            shiftdetails_dl_al!!.add(item.text)
        }
    }

    /**
     * Same pairing for activities.
     */
    private fun onActivityDetailsLoaded(list: ArrayList<TextValuePair>) {
        activitydetails_al = list
        activitydetails_dl_al = ArrayList<String>()
        for (item in list) {
            activitydetails_dl_al!!.add(item.text)
        }
    }

    /**
     * Checks the required fields in a fixed order and shows a toast only for the first one that is
     * missing; only when all pass does save_Or_Submit run with the given flag. A field counts as
     * required only while its row is visible, and remarks is never checked. The text is compared
     * untrimmed, so a field holding only spaces passes.
     */
    private fun validation(flag: String) {
        if (exception_type_ll!!.getVisibility() == View.VISIBLE && exception_type_spinvalues_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + exception_type_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (shift_details_ll!!.getVisibility() == View.VISIBLE && shift_spinvalues_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + shift_details_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (activity_details_ll!!.getVisibility() == View.VISIBLE && activity_spinvalues_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + activity_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (attendance_date_ll!!.getVisibility() == View.VISIBLE && attendance_date_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + attendance_date_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (start_date_ll!!.getVisibility() == View.VISIBLE && start_date_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + start_date_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (end_date_ll!!.getVisibility() == View.VISIBLE && end_date_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + end_date_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (start_time_ll!!.getVisibility() == View.VISIBLE && start_time_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + start_time_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else if (end_time_ll!!.getVisibility() == View.VISIBLE && end_time_tie!!.getText()
                .toString() == ""
        ) {
            Toast.makeText(
                context, "Please Select " + end_time_label!!.getText().toString(),
                Toast.LENGTH_LONG
            ).show()
        } else {
            save_Or_Submit(flag)
        }
    }

    /**
     * Static entry points that take the activity as an explicit first argument. The dialog
     * listeners call the three selection handlers below, and the remaining functions forward
     * unchanged to the private instance handlers of the same name.
     */
    companion object {
        /**
         * Shows the chosen type's text, keeps its full value in rectificationTypeId, and lets
         * select_Form reshape the form from it. Picking a different type later re-runs
         * select_Form, but text already entered in rows that become hidden is kept.
         */
        @JvmStatic
        fun onExceptionTypeSelected(a: RegularizationRequest, di: DialogInterface, which: Int) {
            // show the selected item
            a.exception_type_spinvalues_tie!!.setText(a.exceptiontype_dl_al!![which])
            a.rectificationTypeId = a.exceptiontype_al!![which].value
            a.select_Form(a.rectificationTypeId)
            di.dismiss()
        }

        /**
         * Keeps the chosen shift's value in shift_id for the "shiftId" key; the index must be
         * valid for both shift lists.
         */
        @JvmStatic
        fun onShiftSelected(a: RegularizationRequest, di: DialogInterface, which: Int) {
            // show the selected item
            a.shift_spinvalues_tie!!.setText(a.shiftdetails_dl_al!![which])
            a.shift_id = a.shiftdetails_al!![which].value
            di.dismiss()
        }

        /**
         * Keeps the chosen activity's value in activity_id for the "ActivityId" key.
         */
        @JvmStatic
        fun onActivitySelected(a: RegularizationRequest, di: DialogInterface, which: Int) {
            // show the selected item
            a.activity_spinvalues_tie!!.setText(a.activitydetails_dl_al!![which])
            a.activity_id = a.activitydetails_al!![which].value
            di.dismiss()
        }

        /** A view that is tapped but acts on nothing. */
        @JvmStatic
        fun doNothing(view: View?) {
        }

        /**
         * Like every wrapper below, this returns the instance handler's result unchanged, which is
         * false, so the touch is never consumed.
         */
        @JvmStatic
        fun onActivityTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onActivityTouch(view, event)

        @JvmStatic
        fun onAttendanceDatePicked(a: RegularizationRequest, view: DatePicker, year: Int, month: Int, day: Int) {
            a.onAttendanceDatePicked(view, year, month, day)
        }

        @JvmStatic
        fun onAttendanceDateTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onAttendanceDateTouch(view, event)

        @JvmStatic
        fun onBackClick(a: RegularizationRequest, view: View) {
            a.onBackClick(view)
        }

        @JvmStatic
        fun onDrawerClick(a: RegularizationRequest, view: View) {
            a.onDrawerClick(view)
        }

        @JvmStatic
        fun onEndDatePicked(a: RegularizationRequest, view: DatePicker, year: Int, month: Int, day: Int) {
            a.onEndDatePicked(view, year, month, day)
        }

        @JvmStatic
        fun onEndDateTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onEndDateTouch(view, event)

        @JvmStatic
        fun onEndTimePicked(a: RegularizationRequest, view: TimePicker, hours: Int, minutes: Int) {
            a.onEndTimePicked(view, hours, minutes)
        }

        @JvmStatic
        fun onEndTimeTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onEndTimeTouch(view, event)

        @JvmStatic
        fun onExceptionTypeTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onExceptionTypeTouch(view, event)

        @JvmStatic
        fun onSaveClick(a: RegularizationRequest, view: View) {
            a.onSaveClick(view)
        }

        @JvmStatic
        fun onShiftTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onShiftTouch(view, event)

        @JvmStatic
        fun onStartDatePicked(a: RegularizationRequest, view: DatePicker, year: Int, month: Int, day: Int) {
            a.onStartDatePicked(view, year, month, day)
        }

        @JvmStatic
        fun onStartDateTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onStartDateTouch(view, event)

        @JvmStatic
        fun onStartTimePicked(a: RegularizationRequest, view: TimePicker, hours: Int, minutes: Int) {
            a.onStartTimePicked(view, hours, minutes)
        }

        @JvmStatic
        fun onStartTimeTouch(a: RegularizationRequest, view: View, event: MotionEvent): Boolean = a.onStartTimeTouch(view, event)

        @JvmStatic
        fun onSubmitClick(a: RegularizationRequest, view: View) {
            a.onSubmitClick(view)
        }
    }
}
