/*
 * Runs a form where an employee fills in an attendance request and saves or submits it to the ND
 * request endpoint. The request covers an attendance date, a plan id and remarks, plus optional in
 * and out dates and times. onCreate binds the views, copies session values from encrypted
 * preferences into the shared EmployeeRequestViewModel, posts an initial request through
 * load_count, and registers observers on the view model's LiveData; the shift-detail observer
 * fills the shift box. Companion-object touch handlers open date, time and chooser dialogs whose
 * callbacks write formatted text back into the boxes, and picking an attendance date triggers a
 * shift lookup. Save and Submit both pass through validation before save_Or_Submit posts the
 * payload, and handle_Saved_Data loads a saved record back into the boxes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import com.google.android.material.textfield.TextInputEditText
import binding.DetailFormBinding
import common.AppConstants
import common.BaseActivity
import app.boxes.AppUtils
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import org.json.JSONException
import org.json.JSONObject
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.employee.CodePair

/**
 * Activity that holds all form state as fields. The companion functions take the instance as their
 * first argument and work on it through with(a), so they read and write the same fields as the
 * member methods.
 */
class NDRequest_NewRequest : BaseActivity() {
    /**
     * Pattern for every date shown in the boxes. save_Or_Submit, handle_Saved_Data and
     * loadShiftDetails parse with it and reformat to the same dd/MM/yyyy text, so a day typed as 7
     * comes back as 07.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * Pattern made of the day, the short month name and the year, used by the date-set callbacks
     * for a second rendering of the chosen date.
     */
    var date_format_cor = "dd MMM yyyy"
    /**
     * Upper-cased copy of date_format, giving DD/MM/YYYY. DatePickerFragment compares its incoming
     * text against it and opens on today's date when the two match.
     */
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())

    /**
     * Combined date and time pattern; calculateHours parses its joined start and end strings with
     * it.
     */
    var time_format = "dd/MM/yyyy HH:mm"
    var time_format_uppercase = "dd/MM/yyyy HH:mm".uppercase(Locale.ROOT)
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null

    // declaring sharedpreference here
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    // userinfo
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var app_design_version: String

    /**
     * Theme colours and the rectangle background resource, read from theme attributes in onCreate;
     * each stays 0 until then.
     */
    var label_color = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0
    lateinit var binding: DetailFormBinding
    lateinit var tool_lay: Toolbar
    var toolbar_title: TextView? = null

    var shiftnot_edit_label: TextView? = null
    var shift_details_label_tie: TextInputEditText? = null
    var attendance_date_label: TextView? = null
    var attendance_date_tie: TextInputEditText? = null
    var in_date_label: TextView? = null
    var in_date_tie: TextInputEditText? = null
    var out_date_label: TextView? = null
    var out_date_tie: TextInputEditText? = null
    var planperiod_edit_label: TextView? = null

    var process_edit_label: TextView? = null
    var intime_label: TextView? = null
    var intime_tie: TextInputEditText? = null
    var outtime_label: TextView? = null
    var outtime_tie: TextInputEditText? = null
    var from: String? = null
    var plannedHours_iv: ImageView? = null
    var colored = "*"
    /**
     * Display text of the plan id last loaded by handle_Saved_Data.
     */
    var planIdText = ""
    var planId_iv: ImageView? = null

    var planId_spinvalues_tie: TextInputEditText? = null
    var planId_label: TextView? = null
    var remarks_label: TextView? = null
    var remarks_tie: TextInputEditText? = null
    var remarks_iv: ImageView? = null
    /**
     * Both lists are created in onCreate and emptied by reset_All_Data.
     */
    var planIdDetailsArrayList: ArrayList<CodePair>? = null
    var planId_al: ArrayList<String>? = null
    /**
     * Code sent as Process_Code. It is set from the chooser result in onActivityResult or from the
     * fourth pipe-separated piece of a saved request id, and reset_All_Data clears it. The text in
     * planId_spinvalues_tie is only shown on screen and is not sent.
     */
    var planId = ""
    var wrktypCode: String? = ""
    /**
     * Request id, sent as Req_ID and passed to the shift lookup. It starts as 0 and can be
     * replaced by the reqId intent extra, and save_Or_Submit turns an empty value back into 0.
     */
    var reqId = "0"
    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null
    var planId_ll: LinearLayout? = null
    var attendance_date_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null
    var in_time_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var out_time_ll: LinearLayout? = null
    var in_date_in_time_ll: LinearLayout? = null
    var planHrs_label_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    /**
     * Request code that ties the chooser opened in onPlanIdClick to the matching branch in
     * onActivityResult; both sides read this same field.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    /**
     * Initialised to the activity itself. onCreate casts it back to NDRequest_NewRequest for the
     * view model, and the picker dialogs use it as their context.
     */
    var context: Context = this
    var prjct_details_iv: ImageView? = null

    // declaring viewmodel here
    lateinit var viewModel: EmployeeRequestViewModel

    /**
     * Last flag given to save_Or_Submit: 0 for Save, 1 for Submit.
     */
    var flag = ""

    /**
     * Returns the span between two date-time pairs as HH:mm. Each date is joined to its time with
     * a space and parsed with time_format, so dates must be dd/MM/yyyy and times HH:mm. Example:
     * the same date at 09:00 and 17:30 gives 30,600,000 ms, which is 510 minutes and then 08:30.
     * An end before the start shows a toast and returns an empty string, and a parse failure also
     * returns the empty default.
     */
    fun calculateHours(
        startDate: String,
        endDate: String,
        startTime: String,
        endTime: String
    ): String {
        var consolidatedHours = ""
        val totalStartTime = "$startDate $startTime"
        val totalEndTime = "$endDate $endTime"

        // Locale.US keeps parsing of the digits independent of the device locale.
        val format = SimpleDateFormat(time_format, Locale.US)
        var date1: Date? = null
        var date2: Date? = null

        try {
            date1 = format.parse(totalStartTime)
            date2 = format.parse(totalEndTime)
            val st = Calendar.getInstance()
            // Both dates are non-null at this point, because SimpleDateFormat.parse throws
            // ParseException rather than returning null.
            st.time = date1!!
            val startDate11 = st.timeInMillis
            st.time = date2!!
            val endDate11 = st.timeInMillis

            // Difference in milliseconds. Zero is accepted and gives 00:00.
            val pt = endDate11 - startDate11

            if (pt >= 0) {
                // Integer division drops leftover seconds and milliseconds before the minutes are
                // formatted.
                val minutes = (pt / 1000 / 60).toString()

                consolidatedHours = convertMinsToHrs(minutes)
            } else {
                Toast.makeText(
                    context,
                    "End time must be greater than Start time", Toast.LENGTH_LONG
                ).show()
                return ""
            }
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return consolidatedHours
    }

    /**
     * Turns a minute count, given as text, into hours:minutes with at least two digits on each
     * side. Empty text or the text null counts as 0. Example: 605 gives hrs 10 and mins 5, so
     * 10:05; 45 gives 00:45; 6000 gives 100:00, because hours are not capped at 24. Text that is
     * not a number throws NumberFormatException from toInt.
     */
    private fun convertMinsToHrs(minutes: String): String {
        var minutes = minutes
        if (minutes == "" || minutes == "null") {
            minutes = "0"
        }
        val hrs = (minutes.toInt() / 60).toString()
        val mins = (minutes.toInt() % 60).toString()
        var hoursInTime = ""
        // if hours consists single digit should append '0' as prefix
        if (hrs.length > 1) {
            hoursInTime = "$hrs:"
        } else {
            hoursInTime = "0$hrs:"
        }
        // if minutes consists single digit should append '0' as prefix
        if (mins.length > 1) {
            hoursInTime += mins
        } else {
            hoursInTime += "0$mins"
        }

        return hoursInTime
    }


    /**
     * Pads values from 0 to 9 with a leading zero for the time boxes, so 7 becomes 07 and 12 stays
     * 12.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) {
            "0$number"
        } else number.toString()
    }

    /**
     * Posts a module 1 request for the employee to the ND request path. It reads the ids, the
     * session key and the activity from the view model, so onCreate must set those first; the
     * activity reference is forced with !!. The reply goes to an EmployeeResponseListener built
     * with 0 as its third argument, whereas save_Or_Submit passes 3 there.
     */
    private fun load_count(reqId: String) {
        // Records the id on the view model for this request.
        viewModel.requestId = reqId

        val context = viewModel.activity!!

        val URL = AppConstants.baseUrl + AppConstants.ndRequestPath
        val jsonObject = JSONObject()
        viewModel.activity!!.resources.getString(R.string.empty_json)

        // A JSONException here is only printed, and the request is still posted with whatever keys
        // were added.
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("subModuleId", "0")
            jsonObject.accumulate("employeeId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        ApiClient(context).postPinChange(
            URL, jsonObject,
            EmployeeResponseListener(
                viewModel,
                context,
                0,
            ),
        )
    }


    /**
     * Builds the save or submit payload from the form and posts it. Only boxes whose rows are
     * visible feed the time and date keys. The attendance date must parse with date_format; if it
     * does not, a toast names the attendance label and the method returns before posting. The
     * finished payload is stored on the view model and posted with listener code 3.
     */
    private fun save_Or_Submit(flag: String) {
        this.flag = flag
        val json_obj0 = JSONObject()
        val sdf = SimpleDateFormat(date_format, Locale.US)
        try {
            // Trimming with it <= ' ' drops spaces and control characters at both ends.
            val remarks = remarks_tie!!.text.toString().trim { it <= ' ' }
            // empcode holds the attendance date box text, which becomes ATT_Date below.
            val empcode = attendance_date_tie!!.text.toString().trim { it <= ' ' }

            json_obj0.accumulate("moduleId", "3")
            json_obj0.accumulate("subModuleId", "0")
            json_obj0.accumulate("companyId", CompanyId)
            json_obj0.accumulate("employeeId", EmployeeId)
            json_obj0.accumulate("SessionKey", Session_Key)
            json_obj0.accumulate("Remarks", remarks)
            json_obj0.accumulate("updatedby", mobileUserId)
            json_obj0.accumulate("Process_Code", planId)

            // Parsing and then reformatting with the same pattern normalises the text. An empty or
            // malformed value throws ParseException, which goes to the toast branch at the end.
            val startDate = sdf.parse(empcode)
            var spf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            var empCode = spf.format(startDate!!)
            json_obj0.accumulate("ATT_Date", empCode)
            // submitflag is present only for Submit; Save sends no such key.
            if (flag == "1") {
                json_obj0.accumulate("submitflag", flag)
            }
            var from = ""
            var to = ""
            var in_date = ""
            var out_date = ""

            // Hidden rows contribute empty strings, so hidden times still go out as empty
            // FROM_TIME and TO_TIME whenever both date rows are shown.
            if (in_time_ll!!.visibility == View.VISIBLE) {
                from = intime_tie!!.text.toString()
            }
            if (out_time_ll!!.visibility == View.VISIBLE) {
                to = outtime_tie!!.text.toString()
            }
            if (indate_ll!!.visibility == View.VISIBLE) {
                in_date = in_date_tie!!.text.toString()
            }
            if (out_date_ll!!.visibility == View.VISIBLE) {
                out_date = out_date_tie!!.text.toString()
            }

            try {
                // The four range keys are added only when both date rows are visible and both
                // dates parse. If either parse fails, all four keys are left out, the exception is
                // printed, and the request still goes out.
                if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {
                    val startDate1 = sdf.parse(in_date)
                    val endDate = sdf.parse(out_date)
                    spf = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    empCode = spf.format(startDate1!!)
                    val At_const_date = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(endDate!!)
                    json_obj0.accumulate("From_Date", empCode)
                    json_obj0.accumulate("TO_DATE", At_const_date)
                    json_obj0.accumulate("FROM_TIME", from)
                    json_obj0.accumulate("TO_TIME", to)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }

            try {
                // An empty id is sent as 0, and the field itself is updated as well.
                if (reqId == "") {
                    reqId = "0"
                }
                json_obj0.accumulate("Req_ID", reqId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        } catch (e: ParseException) {
            e.printStackTrace()
            // Reached when the attendance date is empty or malformed, including the case where
            // validation skipped it because the attendance row was hidden.
            Toast.makeText(this, "Please Select " + attendance_date_label!!.text, Toast.LENGTH_SHORT)
                .show()
            return
        }
        // The payload is stored on the view model, and the post below reads it back from there.
        viewModel.payload = json_obj0
        val context = viewModel.activity!!

        val URL = AppConstants.baseUrl + AppConstants.ndRequestPath
        val jsonObject = viewModel.payload
        context.resources.getString(R.string.empty_json)

        ApiClient(context).postPinChange(
            URL, jsonObject,
            EmployeeResponseListener(
                viewModel,
                context,
                3,
            ),
        )
    }


    /**
     * Checks the visible required inputs in a fixed order: plan id, remarks, attendance date, in
     * date, out date, in time, out time. It stops at the first empty one with a toast built from
     * that row's label text. Only when all of them pass does it hand the flag, 0 from Save or 1
     * from Submit, to save_Or_Submit. Rows that are hidden are never checked.
     */
    fun validation(flag: String) {
        if (planId_ll!!.visibility == View.VISIBLE) {
            val pid = planId_spinvalues_tie!!.text.toString().trim { it <= ' ' }
            if (pid == "") {
                Toast.makeText(this, "Please Select " + planId_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        // Remarks are required when the remarks icon is visible; the visibility of the remarks row
        // itself is not consulted.
        if (remarks_iv!!.visibility == View.VISIBLE) {
            val remarks = remarks_tie!!.text.toString().trim { it <= ' ' }
            if (remarks == "") {
                Toast.makeText(this, "Please Enter " + remarks_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            val empcode = attendance_date_tie!!.text.toString().trim { it <= ' ' }
            if (empcode == "") {
                Toast.makeText(this, "Please Select " + attendance_date_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        if (indate_ll!!.visibility == View.VISIBLE) {
            val indate = in_date_tie!!.text.toString().trim { it <= ' ' }
            if (indate == "") {
                Toast.makeText(this, "Please Select " + in_date_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }

        if (out_date_ll!!.visibility == View.VISIBLE) {
            val outdate = out_date_tie!!.text.toString().trim { it <= ' ' }

            if (outdate == "") {
                Toast.makeText(this, "Please Select " + out_date_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }

        if (in_time_ll!!.visibility == View.VISIBLE) {
            val intime = intime_tie!!.text.toString().trim { it <= ' ' }
            if (intime == "") {
                Toast.makeText(this, "Please Select " + intime_label!!.text, Toast.LENGTH_SHORT)
                    .show()
                return
            }
        }
        if (out_time_ll!!.visibility == View.VISIBLE) {
            val outtime = outtime_tie!!.text.toString().trim { it <= ' ' }
            if (outtime == "") {
                Toast.makeText(
                    this, "Please Select " + outtime_label!!.text, Toast.LENGTH_SHORT
                ).show()
                return
            }
        }

        save_Or_Submit(flag)
    }


    /**
     * Sets up the screen in a fixed order: theme before inflation, preferences before the view
     * model, view-model fields before load_count (which reads them), and then listeners and
     * LiveData observers.
     */
    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before the layout is inflated so the inflated views resolve the theme's
        // attributes.
        AppUtils.applyTheme(this)
        binding = DetailFormBinding.inflate(layoutInflater)
        setContentView(binding.root)

        label_color = ThemeUtils.getThemeColor(this.context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(this.context, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(this.context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(this.context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResource(
            this.context, R.attr.edittext_background_rectangle_theme
        )

        tool_lay = binding.toolbar


        tool_lay.setTitleTextColor(
            ContextCompat.getColor(
                this@NDRequest_NewRequest.context, R.color.design_default_color_on_secondary
            )
        )
        tool_lay.setNavigationIcon(R.drawable.back_arrow)
        toolbar_title = binding.labelEleven

        // extracting intents here
        val bundle = intent.extras
        if (bundle != null) {
            // A missing extras bundle or a missing key both leave reqId at 0.
            reqId = bundle.getString("reqId", "0")
        }

        // getting userinfo and tokens here
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // storing data here
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        val backbtn: View = binding.imageTwo
        binding.iconOne.visibility = View.GONE

        // The back image goes through onBackClick, which picks the drawer screen according to
        // app_design_version.
        backbtn.setOnClickListener { v -> onBackClick(this, v) }

        // creating parent view here
        shiftdetails_label_ll = binding.rowTen

        // creating child view here
        attendance_date_ll = binding.rowOne
        planId_ll = binding.rowEight
        in_date_in_time_ll = binding.rowTwo
        out_date_out_time_ll = binding.rowSix
        out_date_ll = binding.rowFive
        indate_ll = binding.rowFour
        in_time_ll = binding.rowThree
        out_time_ll = binding.rowSeven
        remarks_ll = binding.rowNine

        //creating text box of child
        shift_details_label_tie = binding.inputEight
        attendance_date_tie = binding.inputOne
        planId_spinvalues_tie = binding.inputSix
        in_date_tie = binding.inputTwo
        out_date_tie = binding.inputFour
        intime_tie = binding.inputThree
        outtime_tie = binding.inputFive
        remarks_tie = binding.inputSeven

        //creating icons here
        planId_iv = binding.imageOne
        remarks_iv = binding.imageThree

        //creating label here
        shiftnot_edit_label = binding.labelTen
        attendance_date_label = binding.labelOne
        planperiod_edit_label = binding.labelSeven
        process_edit_label = binding.labelEight
        in_date_label = binding.labelTwo
        out_date_label = binding.labelFour
        intime_label = binding.labelThree
        outtime_label = binding.labelFive

        //creating text here
        planId_label = binding.labelSix
        remarks_label = binding.labelNine

        planIdDetailsArrayList = ArrayList()
        planId_al = ArrayList()

        //creating button here
        save = binding.buttonTwo
        submit = binding.buttonThree
        reset = binding.buttonOne

        // The view model is scoped to this activity, so it outlives configuration changes and is
        // shared by the observers below.
        viewModel = ViewModelProvider(this).get(EmployeeRequestViewModel::class.java)
        val employeeId = EmployeeId
        val companyId = CompanyId
        val role = this.role
        val mobileUserId = this.mobileUserId
        val session_Key = Session_Key
        val context = this.context as NDRequest_NewRequest
        viewModel.employeeId = employeeId
        viewModel.companyId = companyId
        viewModel.sessionKey = session_Key
        // load_count and save_Or_Submit force this reference with !!, so it must be set before
        // either of them runs.
        viewModel.activity = context

        // Toolbar navigation starts the menu container on page 52 instead of finishing this
        // screen.
        tool_lay.setNavigationOnClickListener {
            val intent = Intent(applicationContext, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 52)
            startActivity(intent)
            overridePendingTransition(
                R.anim.enter_from_left,
                R.anim.exit_from_left
            )
        }

        // Needs the view-model fields that were set just above.
        load_count(reqId)

        // Each box opens its picker from a touch listener. The handlers return false, so the box's
        // own touch handling still runs.
        attendance_date_tie!!.setOnTouchListener { v, event -> onAttendanceDateTouch(this, v, event) }

        in_date_tie!!.setOnTouchListener { v, event -> onInDateTouch(this, v, event) }

        out_date_tie!!.setOnTouchListener { v, event -> onOutDateTouch(this, v, event) }

        planId_spinvalues_tie!!.setOnTouchListener { v, event -> onPlanIdTouch(this, v, event) }

        intime_tie!!.setOnTouchListener { v, event -> onInTimeTouch(this, v, event) }

        outtime_tie!!.setOnTouchListener { v, event -> onOutTimeTouch(this, v, event) }

        // Save and Submit share the same validation and differ only in the flag they pass.
        save!!.setOnClickListener { validation("0") }

        submit!!.setOnClickListener { validation("1") }

        reset!!.setOnClickListener { reset_All_Data() }

        (viewModel.responseLiveDataLazy.value as LiveData<*>).observe(
            this,
            ChangeObserver(1, NDRequestResponseHandler3(this, 0))
        )

        (viewModel.statusLazy.value as LiveData<*>).observe(
            this,
            ChangeObserver(1, NDRequestResponseHandler3(this, 1))
        )

        (viewModel.detailLazy.value as LiveData<*>).observe(
            this,
            ChangeObserver(1) { detail: JSONObject ->
                val obj = detail.getJSONObject("RequestDetails")
                // The detail reply must contain a RequestDetails object, or getJSONObject throws.
                // Inside it the Table array is optional, and only its first row is read.
                if (obj.has("Table")) {
                    val jsonArray = obj.getJSONArray("Table")
                    if (jsonArray.length() > 0) {
                        val jsonobject = jsonArray.getJSONObject(0)
                        // A JSON null reads as the text null and is blanked.
                        var str = jsonobject.getString("VC_SHIFT")
                        if (str == "null") {
                            str = ""
                        }
                        // Only the part before the first pipe is shown: A|B gives A, and an empty
                        // value gives a single empty piece.
                        val strArray = str.split("|").toTypedArray()
                        shift_details_label_tie!!.setText(strArray[0])
                    }
                }
            })

        (viewModel.submitLazy.value as LiveData<*>).observe(
            this,
            ChangeObserver(1, NDRequestResponseHandler3(this, 3))
        )

        (viewModel.employeeListLazy.value as LiveData<*>).observe(
            this,
            ChangeObserver(1, NDRequestResponseHandler3(this, 2))
        )

    }


    /**
     * Fills the form from a saved request record. Every key is optional, and the text null, which
     * org.json returns for a JSON null, becomes an empty string. Boxes are set in order: remarks,
     * plan text, then in and out dates and times, then the attendance date, and the shift lookup
     * runs last. Any exception stops the remaining steps and is only printed, so boxes set earlier
     * keep their new values.
     */
    fun handle_Saved_Data(jsonObject: JSONObject) {
        try {
            var remarks = ""

            var fromdate = ""
            var todate = ""
            var reqid = ""

            var total_hrs = ""

            var prc_code = ""
            var arr_date = ""

            if (jsonObject.has("DT_FROM_TIME")) {
                fromdate = jsonObject.getString("DT_FROM_TIME")
                if (fromdate == "null") {
                    fromdate = ""
                }
            }
            if (jsonObject.has("DT_TO_TIME")) {
                todate = jsonObject.getString("DT_TO_TIME")
                if (todate == "null") {
                    todate = ""
                }
            }
            if (jsonObject.has("N_REGREQ_ID")) {
                reqid = jsonObject.getString("N_REGREQ_ID")
                if (reqid == "null") {
                    reqid = ""
                }
            }
            if (jsonObject.has("VC_TOTAL_HRS")) {
                total_hrs = jsonObject.getString("VC_TOTAL_HRS")
                if (total_hrs == "null") {
                    total_hrs = ""
                }
            }

            if (jsonObject.has("VC_PROCESS_CODE")) {
                prc_code = jsonObject.getString("VC_PROCESS_CODE")
                if (prc_code == "null") {
                    prc_code = ""
                }
            }

            if (jsonObject.has("D_DATE")) {
                arr_date = jsonObject.getString("D_DATE")
                if (arr_date == "null") {
                    arr_date = ""
                }
            }

            // Defaults of two empty pieces let index 1 be read when a value is absent. A value
            // with no space splits into one piece, and reading index 1 then throws.
            var split_from_date_time = arrayOf("", "")
            var split_to_date_time = arrayOf("", "")

            if (fromdate != "") {
                // The value is expected as a dd/MM/yyyy date, a space and a time such as 09:30,
                // which puts the date at index 0 and 09:30 at index 1.
                split_from_date_time = fromdate.split(" ").toTypedArray()
            }

            if (todate != "") {
                split_to_date_time = todate.split(" ").toTypedArray()
            }

            // the request id holds the remarks at index 2 and the process code at index 3
            if (reqid != "") {
                // Example: a|b|note|P1 sets remarks to note and planId to P1. Fewer than four
                // pieces throw, and every step after this one is skipped.
                val split_def_date = reqid.split("|").toTypedArray()
                remarks = split_def_date[2]
                planId = split_def_date[3]
            }

            remarks_tie!!.setText(remarks)
            // The plan box shows VC_PROCESS_CODE, while planId keeps the value taken from the
            // request id.
            planId_spinvalues_tie!!.setText(prc_code)

            // Dates and times are loaded only when both date rows are visible. Both the from and
            // the to dates must parse; otherwise the exception skips the attendance date and the
            // shift lookup.
            if (indate_ll!!.visibility == View.VISIBLE && out_date_ll!!.visibility == View.VISIBLE) {
                val inputFormat: SimpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                val test_from: Date? = inputFormat.parse(split_from_date_time[0])
                val test_from_format: SimpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                val from_value = test_from_format.format(test_from!!)

                val test_to: Date? = inputFormat.parse(split_to_date_time[0])
                val test_to_format: SimpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                val to_value = test_to_format.format(test_to!!)

                intime_tie!!.setText(split_from_date_time[1])
                outtime_tie!!.setText(split_to_date_time[1])
                in_date_tie!!.setText(from_value)
                out_date_tie!!.setText(to_value)
            }

            attendance_date_tie!!.setText(arr_date)
            planIdText = prc_code
            // Uses the reqId field, not the reqid read from this record.
            loadShiftDetails(arr_date, reqId)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the form boxes, both plan lists and the plan and work-type codes. reqId is left
     * unchanged, so a later save still carries the same request id.
     */
    fun reset_All_Data() {
        planId_spinvalues_tie!!.setText("")
        planIdDetailsArrayList!!.clear()
        planId_al!!.clear()
        wrktypCode = ""
        planId = ""
        remarks_tie!!.setText("")
        in_date_tie!!.setText("")
        out_date_tie!!.setText("")
        intime_tie!!.setText("")
        outtime_tie!!.setText("")
        attendance_date_tie!!.setText("")
        shift_details_label_tie!!.setText("")
    }

    /**
     * Normalises the date through date_format and passes it with reqId to the view model's
     * submitRequest. An empty or malformed date throws and is only printed, so nothing is
     * requested in that case.
     */
    fun loadShiftDetails(date: String, reqId: String) {

        try {
            val sdf_1 = SimpleDateFormat(date_format, Locale.US)

            val strtdate = sdf_1.parse(date)
            val sdf_2 = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            val expiry_date: String = sdf_2.format(strtdate!!)

            viewModel.submitRequest(expiry_date, reqId)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Applies the chooser's pick: displaytext goes into the plan box and value becomes planId. A
     * cancelled result or a different request code leaves both unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                val bundle = data!!.extras
                if (bundle != null) {
                    val displaytext = bundle.getString("displaytext")
                    val value = bundle.getString("value")
                    planId_spinvalues_tie!!.setText(displaytext)
                    planId = value!!
                }
            }
        }
    }

    /**
     * Dialog fragment that writes its picked date into the box passed to it. As an inner class it
     * can also read the outer in_date_tie, whose date becomes the picker's minimum. The
     * constructor parameters shadow the outer fields that have the same names.
     */
    @SuppressLint("ValidFragment")
    inner class DatePickerFragment(
        var datestring: String,
        var date_format_upper_case: String,
        var date_format: String,
        var dateFormatter: SimpleDateFormat,
        var date_format_cor: String,
        var attendance_date_tie: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var dD: Int //variable to hold actual day
            var mM: Int   //variable to hold actual month
            var yY: Int  //variable to hold actual year
            // Date text equal to the upper-cased pattern opens the picker on today. Any other text
            // is parsed, and if parsing fails the dialog receives 0 for the year, the month and
            // the day.
            if (datestring == date_format_upper_case) {
                yY = c[Calendar.YEAR]
                mM = c[Calendar.MONTH]
                dD = c[Calendar.DAY_OF_MONTH]
            } else {
                val format =
                    SimpleDateFormat(date_format, Locale.US)
                var date: Date? = null
                yY = 0
                mM = 0
                dD = 0
                try {
                    date = format.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = date!!

                    yY = cal[Calendar.YEAR]
                    mM = cal[Calendar.MONTH]
                    dD = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val pickerDialog =
                DatePickerDialog(activity, this, yY, mM, dD)

            // The in date box must hold a parsable date here, because the minimum date is taken
            // from it with date!!.
            val format =
                SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                date = format.parse(in_date_tie!!.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val c_date = date!!.time
            pickerDialog.datePicker.minDate = c_date

            //Sets custom views for datepicker dialog title
            val tv = TextView(activity)

            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, tv
            )

            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tv.text = getString(R.string.title_date_activity_main)
            // The colour strings and the custom title view are passed to ExtendedHoursUtils to
            // style this dialog.
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                tv,
                "#FFD2DAA7",
                pickerDialog,
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            )
            pickerDialog.setTitle(getString(R.string.title_date_activity_main))

            return pickerDialog
        }

        /**
         * Calendar.set(year, month, day) keeps today's time of day, and month is zero-based as the
         * picker supplies it. The chosen day is formatted with the fragment's dateFormatter into
         * its target box.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // Do something with the date chosen by the user
            val selectedCalendar: Calendar = Calendar.getInstance()
            selectedCalendar[year, month] = day
            val expiry_date = dateFormatter.format(selectedCalendar.time)
            attendance_date_tie.setText(expiry_date)

            val expiry_date_cor = SimpleDateFormat(date_format_cor, Locale.US)
            expiry_date_cor.format(selectedCalendar.time)
        }
    }

    companion object {
        @JvmStatic
        fun onOuttimeTimeSet(a: NDRequest_NewRequest, view: TimePicker?, hourOfDay: Int, minute: Int) {
            with(a) {
                outtime_tie!!.setText(
                    StringBuilder()
                        .append(checkDigit(hourOfDay)).append(':').append(
                            checkDigit(
                                minute
                            )
                        ).toString()
                )
            }
        }

        @JvmStatic
        fun onIntimeTimeSet(a: NDRequest_NewRequest, view: TimePicker?, hourOfDay: Int, minute: Int) {
            with(a) {
                intime_tie!!.setText(
                    StringBuilder()
                        .append(checkDigit(hourOfDay)).append(':').append(
                            checkDigit(
                                minute
                            )
                        ).toString()
                )
            }
        }

        @JvmStatic
        fun onOutDateSet(a: NDRequest_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                val myCalendar = Calendar.getInstance()
                myCalendar[year, monthOfYear] = dayOfMonth

                val sdf = SimpleDateFormat(date_format, Locale.US)
                val sdf_1 = SimpleDateFormat(date_format_cor, Locale.US)

                var expiry_date = sdf.format(myCalendar.time)
                out_date_tie!!.setText(expiry_date)

                expiry_date = sdf_1.format(myCalendar.time)
            }
        }

        @JvmStatic
        fun onInDateSet(a: NDRequest_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                val myCalendar = Calendar.getInstance()
                myCalendar[year, monthOfYear] = dayOfMonth

                val sdf = SimpleDateFormat(date_format, Locale.US)
                val sdf_1 = SimpleDateFormat(date_format_cor, Locale.US)

                val expiry_date = sdf.format(myCalendar.time)
                in_date_tie!!.setText(expiry_date)
            }
        }

        @JvmStatic
        fun onAttendanceDateSet(a: NDRequest_NewRequest, view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            with(a) {
                //Set the attendance date value to the one that was selected

                val myCalendar = Calendar.getInstance()
                myCalendar[year, monthOfYear] = dayOfMonth

                val sdf = SimpleDateFormat(date_format, Locale.US)
                val sdf_1 = SimpleDateFormat(date_format_cor, Locale.US)

                var expiry_date = sdf.format(myCalendar.time)
                attendance_date_tie!!.setText(expiry_date)

                loadShiftDetails(expiry_date, reqId)

                expiry_date = sdf_1.format(myCalendar.time)
            }
        }

        @JvmStatic
        fun onBackClick(a: NDRequest_NewRequest, view: View?) {
            with(a) {
                when (app_design_version) {
                    "V" -> {
                        startActivity(
                            Intent(
                                applicationContext,
                                SlidingDrawer::class.java
                            )
                        )
                        overridePendingTransition(
                            R.anim.enter_from_left,
                            R.anim.exit_from_left
                        )
                    }

                    "V1" -> {
                        val intent = Intent(
                            applicationContext,
                            SlidingDrawer_New_K::class.java
                        )
                        startActivity(intent)
                        overridePendingTransition(
                            R.anim.enter_from_left,
                            R.anim.exit_from_left
                        )
                    }
                }
            }
        }

        @JvmStatic
        fun onAttendanceDateTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {

                    var selectedDate: String
                    var attendance_date_string = ""          //variable to display date that was selected
                    var dD = 0   //variable to hold actual day
                    var mM = 0   //variable to hold actual month
                    var yY = 0   //variable to hold actual year
                    val c = Calendar.getInstance()
                    attendance_date_string = attendance_date_tie!!.text.toString()
                        .trim { it <= ' ' }
                    if (attendance_date_string == "") {
                        yY = c[Calendar.YEAR]
                        mM = c[Calendar.MONTH]
                        dD = c[Calendar.DAY_OF_MONTH]
                    } else {
                        try {
                            val dateFormat: DateFormat =
                                SimpleDateFormat(date_format, Locale.US)
                            selectedDate = attendance_date_string
                            val date = dateFormat.parse(selectedDate)
                            val cal = Calendar.getInstance()
                            cal.time = date!!

                            yY = cal[Calendar.YEAR]
                            mM = cal[Calendar.MONTH]
                            dD = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    val Datedialog = DatePickerDialog(
                        context,
                        { view, year, monthOfYear, dayOfMonth -> onAttendanceDateSet(a, view, year, monthOfYear, dayOfMonth) }, yY, mM, dD
                    )
                    Datedialog.setTitle("Select date")
                    Datedialog.show()
                    return false

                } else {
                    return false

                }
            }
        }

        @JvmStatic
        fun onInDateTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {

                    var indate_string = ""          //variable to display date that was selected
                    var dD = 0   //variable to hold actual day
                    var mM = 0   //variable to hold actual month
                    var yY = 0   //variable to hold actual year
                    val c = Calendar.getInstance()
                    indate_string = in_date_tie!!.text.toString()
                        .trim { it <= ' ' }
                    if (indate_string == "") {
                        yY = c[Calendar.YEAR]
                        mM = c[Calendar.MONTH]
                        dD = c[Calendar.DAY_OF_MONTH]
                    } else {
                        try {
                            val dateFormat: DateFormat =
                                SimpleDateFormat(date_format, Locale.US)
                            val date = dateFormat.parse(indate_string)
                            val cal = Calendar.getInstance()
                            cal.time = date!!
                            yY = cal[Calendar.YEAR]
                            mM = cal[Calendar.MONTH]
                            dD = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    val Datedialog = DatePickerDialog(
                        context,
                        { view, year, monthOfYear, dayOfMonth -> onInDateSet(a, view, year, monthOfYear, dayOfMonth) },
                        yY,
                        mM,
                        dD
                    )
                    Datedialog.setTitle("Select date")
                    Datedialog.show()
                    return false

                }
                false
            }
        }

        @JvmStatic
        fun onOutDateTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {

                    var selectedDate: String
                    var outdate_string = ""          //variable to display date that was selected
                    var dD = 0   //variable to hold actual day
                    var mM = 0   //variable to hold actual month
                    var yY = 0   //variable to hold actual year
                    val c = Calendar.getInstance()
                    outdate_string = out_date_tie!!.text.toString()
                        .trim { it <= ' ' }
                    if (outdate_string == "") {
                        yY = c[Calendar.YEAR]
                        mM = c[Calendar.MONTH]
                        dD = c[Calendar.DAY_OF_MONTH]
                    } else {
                        try {
                            val dateFormat: DateFormat =
                                SimpleDateFormat(date_format, Locale.US)
                            selectedDate = outdate_string
                            val date = dateFormat.parse(selectedDate)
                            val cal = Calendar.getInstance()
                            cal.time = date!!

                            yY = cal[Calendar.YEAR]
                            mM = cal[Calendar.MONTH]
                            dD = cal[Calendar.DAY_OF_MONTH]
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                    }

                    val Datedialog = DatePickerDialog(
                        context,
                        { view, year, monthOfYear, dayOfMonth -> onOutDateSet(a, view, year, monthOfYear, dayOfMonth) }, yY, mM, dD
                    )
                    val format = SimpleDateFormat(
                        date_format,
                        Locale.US
                    )

                    // the out date may not be earlier than the in date
                    if (in_date_tie!!.text.toString() != "") {
                        var date: Date? = null
                        try {
                            date = format.parse(in_date_tie!!.text.toString())
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }
                        // An empty or malformed in date sets no minimum, so any day can be picked.
                        if (date != null) {
                            val c_date = date.time
                            // The minimum is the in date at the start of its day, in milliseconds,
                            // because the pattern carries no time.
                            Datedialog.datePicker.minDate = c_date
                        }
                    }
                    Datedialog.setTitle("Select date")
                    Datedialog.show()
                    return false

                } else {
                    return false

                }
            }
        }

        @JvmStatic
        fun onPlanIdTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            // Only finger up opens the chooser, so each tap opens it once.
            if (event.action == MotionEvent.ACTION_UP) {
                onPlanIdClick(a, v)
            }
            return false
        }

        @JvmStatic
        fun onPlanIdClick(a: NDRequest_NewRequest, v: View?) {
            with(a) {
                val intent =
                    Intent(
                        a,
                        NDRequest_DropdownDbChooserActivity::class.java
                    )
                intent.putExtra("label_text", planId_label!!.text)
                intent.putExtra("description", planId_label!!.text)
                intent.putExtra("selected_value", "")
                startActivityForResult(intent, DROP_DOWN_CHOOSER_CODE)
            }
        }

        @JvmStatic
        fun onInTimeTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {

                    //Displays spinner for time picker here
                    val cal = Calendar.getInstance()
                    val mHour = cal[Calendar.HOUR_OF_DAY]
                    val mMinute = cal[Calendar.MINUTE]

                    val tpd =
                        TimePickerDialog(
                            context,
                            { view, hourOfDay, minute -> onIntimeTimeSet(a, view, hourOfDay, minute) },
                            mHour, mMinute, true
                        )
                    tpd.setTitle("Select Time")

                    tpd.show()
                    return false
                } else {
                    return false
                }
            }
        }

        @JvmStatic
        fun onOutTimeTouch(a: NDRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            return with(a) {
                if (event.action == MotionEvent.ACTION_UP) {

                    //Displays spinner for time picker here
                    val cal = Calendar.getInstance()
                    val mHour = cal[Calendar.HOUR_OF_DAY]
                    val mMinute = cal[Calendar.MINUTE]

                    val tpd =
                        TimePickerDialog(
                            context,
                            { view, hourOfDay, minute -> onOuttimeTimeSet(a, view, hourOfDay, minute) },
                            mHour, mMinute, true
                        )
                    tpd.setTitle("Select Time")

                    tpd.show()
                    return false
                } else {
                    return false
                }
            }
        }
    }
}
