/*
 * Runs the screen where an employee fills in and sends an overtime request. It reads the session
 * values from encrypted preferences and hands them to OverTimeFutureDateViewModel, then opens date
 * pickers, time pickers and a dropdown chooser activity as the fields are touched. Save and Submit
 * both go through validation, which checks the visible fields and then lets save_Or_Submit build
 * one JSON body for viewModel.saveRequest; only the submitStatus key tells the two apart. Replies
 * come back through four observed result holders that show dialogs, refill the form or send the
 * request. The companion-object handlers receive the activity and work on its public fields
 * through with(a), so those fields are the state every handler shares.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.employee.CodePair
import binding.OverTimeFutureDateNewRequestBinding
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Keeps its form state in public mutable fields so the companion-object handlers, which get the
 * activity as a parameter, can read and write them. Every view field stays null until onCreate
 * binds it, and the handlers use !! on them, so no handler may run before onCreate has finished
 * wiring the views.
 */
class OverTime_FutureDate_NewRequest : BaseActivity() {
    lateinit var binding: OverTimeFutureDateNewRequestBinding
    /**
     * Holds the activity itself; onCreate later casts it back to this class for the view model, a
     * cast that cannot fail because the value is this.
     */
    var context: Context = this
    var colored = "*"
    var inside_text_color = 0
    /**
     * Pattern used both to show and to parse every date on the form, so a picked 5 March 2024
     * reads "05/03/2024" and parses back to the same day.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"
    /**
     * Upper-casing "dd/MM/yyyy" gives "DD/MM/YYYY"; DatePickerFragment compares its incoming text
     * with this value and opens on today's date when the two are equal.
     */
    var date_format_upper_case = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var time_format = "dd/MM/yyyy hh:mm"
    var time_format_uppercase = time_format.uppercase()
    /**
     * These theme values are resolved once in onCreate through ThemeUtils and stay 0 until then.
     */
    var label_color = 0
    var edittext_background_rectangle_theme = 0
    var hint_inside_text_color = 0
    var edittext_line_tintcolor = 0
    var shiftdetails_label_ll: LinearLayout? = null
    var attendance_date_ll: LinearLayout? = null
    var prjct_details_ll: LinearLayout? = null
    var planned_hours_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var attendance_details_label_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var prjct_spinvalues_tie: TextInputEditText? = null
    var plannedhours_label_tie: TextInputEditText? = null
    var attendance_date_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null
    var from: String? = null
    /**
     * Holds "0" for save or "1" for submit; save_Or_Submit stores its argument here, and the
     * validation observer reads it back when it calls save_Or_Submit again.
     */
    var flag = ""
    lateinit var role: String
    lateinit var sharedPref: SharedPreferences
    lateinit var app_design_version: String
    lateinit var editor: SharedPreferences.Editor

    lateinit var mobileUserId: String
    lateinit var tool_lay: Toolbar
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var employeeCode: String
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    var toolbar_title: TextView? = null

    /**
     * Receives the session values in onCreate before any request is started, and is the only path
     * this screen uses to reach the server.
     */
    lateinit var viewModel: OverTimeFutureDateViewModel

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = OverTimeFutureDateNewRequestBinding.inflate(
            layoutInflater
        )
        val view: View = binding.root
        setContentView(view)
        label_color = ThemeUtils.getThemeColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.inside_text_color)
        hint_inside_text_color =
            ThemeUtils.getThemeColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor =
            ThemeUtils.getThemeColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.getThemeResourceId(
            context,
            R.attr.edittext_background_rectangle_theme
        )
        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(
            ContextCompat.getColor(
                context,
                R.color.white
            )
        )
        tool_lay.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp)
        toolbar_title = binding.toolbarTitle

        // Get reqId from the Intent extras
        val extras = intent.extras
        // Without extras, reqId keeps its field default "0"; with extras but no "reqId" key,
        // getString falls back to "0" as well.
        if (extras != null) {
            reqId = extras.getString("reqId", "0")
        }

        // Session values come from the encrypted "mypre" preferences. Each getString supplies a
        // default, so a missing entry becomes an empty string, or "V" for app_design_version,
        // which onMenuClick treats as the older drawer.
        val myPrefs = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        sharedPref = myPrefs
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!

        // Writes false under this key every time the screen is created; apply stores it without
        // blocking the UI thread.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        // The profile image opens the side menu through onMenuClick, while the info icon is hidden
        // on this screen.
        val next_lay = binding.profileImage
        val tv = binding.infoImageView
        tv.visibility = View.GONE
        next_lay.setOnClickListener { view: View? -> onMenuClick(this, view) }


        attendance_date_tie = binding.attendanceDateTie
        attendance_date_ll = binding.attendanceDateLl

        shiftdetails_label_ll = binding.shiftdetailsLabelLl
        planned_hours_ll = binding.plannedHoursLl
        prjct_details_ll = binding.prjctDetailsLl

        in_date_in_time_ll = binding.inDateInTimeLl
        indate_ll = binding.indateLl
        in_time_ll = binding.inTimeLl
        out_date_out_time_ll = binding.outDateOutTimeLl
        out_date_ll = binding.outDateLl
        out_time_ll = binding.outTimeLl
        remarks_ll = binding.remarksLl

        shift_details_label_tie = binding.shiftDetailsLabelTie
        prjct_spinvalues_tie = binding.prjctSpinvaluesTie

        plannedhours_label_tie = binding.plannedhoursLabelTie
        attendance_details_label_tie = binding.attendanceDetailsLabelTie

        in_date_tie = binding.inDateTie
        intime_tie = binding.intimeTie
        out_date_tie = binding.outDateTie
        outtime_tie = binding.outtimeTie

        remarks_tie = binding.remarksTie
        remarks_iv = binding.remarksIv
        plannedHours_iv = binding.plannedHoursIv
        prjct_details_iv = binding.prjctDetailsIv

        attendance_date_label = binding.attendanceDateLabel
        plannedhours_label = binding.plannedhoursLabel
        shiftnot_edit_label = binding.shiftnotEditLabel

        prjct_details_label = binding.prjctDetailsLabel

        in_date_label = binding.inDateLabel
        intime_label = binding.intimeLabel
        out_date_label = binding.outDateLabel
        outtime_label = binding.outtimeLabel

        remarks_label = binding.remarksLabel
        // Both project lists start empty here; handle_Saved_Data walks them in step by index and
        // reset_All_Data clears them.
        prjctDetailsArrayList = ArrayList()
        prjct_al = ArrayList()

        save = binding.save
        submit = binding.submit
        reset = binding.reset

        // ViewModelProvider returns the same view model for this activity across configuration
        // changes. The session fields must be copied into it before load_count or any handler
        // below starts a request.
        viewModel = ViewModelProvider(this).get(
            OverTimeFutureDateViewModel::class.java)

        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.role = role
        viewModel.mobileUserId = mobileUserId
        viewModel.sessionKey = Session_Key
        viewModel.activity = context as OverTime_FutureDate_NewRequest

        tool_lay.setNavigationOnClickListener { view: View? -> onBackClick(this, view) }
        // Issues the count request once the view model holds its session values, so it has to stay
        // after the assignments above.
        load_count()

        // Each field opens its picker on touch-up through a companion handler that returns false,
        // so the touch is not consumed. The out-time field uses onOutTimeFieldTouchAlt, while
        // onOutTimeFieldTouch is attached to the planned-hours field and fills that field.
        attendance_date_tie!!.setOnTouchListener { view, event -> onAttendanceDateTouch(this, view, event) }

        in_date_tie!!.setOnTouchListener { view, event -> onInDateTouch(this, view, event) }

        out_date_tie!!.setOnTouchListener { view, event -> onOutDateTouch(this, view, event) }

        prjct_spinvalues_tie!!.setOnTouchListener { view, event -> onProjectDetailsTouch(this, view, event) }

        intime_tie!!.setOnTouchListener { view, event -> onInTimeTouch(this, view, event) }

        outtime_tie!!.setOnTouchListener { view, event -> onOutTimeFieldTouchAlt(this, view, event) }

        plannedhours_label_tie!!.setOnTouchListener { view, event -> onOutTimeFieldTouch(this, view, event) }

        // Save and Submit differ only in the flag passed to validation: "0" for save and "1" for
        // submit.
        save!!.setOnClickListener { view: View? -> onSaveClick(this, view) }
        submit!!.setOnClickListener { view: View? -> onSubmitClick(this, view) }

        reset!!.setOnClickListener { view: View? -> onResetClick(this, view) }


        // Status starts as "0", so a reply with no status, or one whose status cannot be read,
        // falls through to the failure dialog. A missing message leaves the text empty instead of
        // aborting. The progress dialog is hidden first, whatever the outcome.
        viewModel.saveResultHolder.value.observe(this) { response ->
            setProgressDialogVisibility(false)
            var message = ""
            var status: String? = "0"
            if (response.has("status")) {
                try {
                    status = response.getString("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            try {
                message = response.getString("message")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            // Only a successful save passes 1 as showDialog's last argument; every other branch
            // here and in the submit observer passes 0.
            if (status == "1") {
                showDialog(
                    this, "SAVED", message, "OK", "", false, "", 1
                )
            } else if (status == "3") {
                appLogin(
                    context.resources.getString(R.string.AppName),
                    message,
                    getString(R.string.im_circle_disable)
                )
            } else {
                showDialog(
                    this, "SAVED", message, "OK", "", false, "", 0
                )
            }
        }

        // Mirrors the save observer with "SUBMIT" titles; success and ordinary failure call
        // showDialog with identical arguments apart from the message text.
        viewModel.submitResultHolder.value.observe(this) { response ->
            setProgressDialogVisibility(false)
            var message = ""
            var status: String? = "0"
            if (response.has("status")) {
                try {
                    status = response.getString("status")
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
            try {
                message = response.getString("message")
            } catch (ex: Exception) {
                ex.printStackTrace()
            }
            if (status == "1") {
                showDialog(
                    this, "SUBMIT", message, "OK", "", false, "", 0
                )
            } else if (status == "3") {
                appLogin(
                    context.resources.getString(R.string.AppName),
                    message,
                    getString(R.string.im_circle_disable)
                )
            } else {
                showDialog(
                    this, "SUBMIT", message, "OK", "", false, "", 0
                )
            }
        }

        // On status "1" the message field is itself JSON text, which is parsed and passed to
        // handle_Saved_Data to refill the form. Other statuses show the message in a plain alert.
        // A reply without status does nothing, and any parse error is printed and dropped.
        viewModel.detailsResultHolder.value.observe(this) { response ->
            setProgressDialogVisibility(false)
            try {
                if (response.has("status")) {
                    val status = response.getString("status")
                    // getString throws when message is absent; the catch then swallows it, so
                    // neither the form refill nor the alert happens.
                    val message = response.getString("message")

                    if (status == "1") {
                        handle_Saved_Data(JSONObject(message))
                    } else {
                        AlertDialog.Builder(context)
                            .setTitle(context.resources.getString(R.string.AppName))
                            .setMessage(message)
                            .setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> }
                            .show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Status "1" sends the request through save_Or_Submit with the flag field, which holds the
        // value save_Or_Submit last stored. Any other status shows message2 and sends nothing.
        viewModel.validationResultHolder.value.observe(this) { response ->
            setProgressDialogVisibility(false)
            try {
                val initJSONObjData2 = response
                if (initJSONObjData2.has("status")) {
                    val status2 = initJSONObjData2
                        .getString("status")
                    val message2 =
                        initJSONObjData2.getString("message")
                    if (status2 == "1") {
                        save_Or_Submit(flag)
                    } else {
                        AlertDialog.Builder(context)
                            .setTitle(context.resources.getString(R.string.AppName))
                            .setMessage(message2)
                            .setPositiveButton(R.string.ok) { dialog: DialogInterface?, which: Int -> }
                            .show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Refills the form from one saved request. Every key is read the same way: a missing key or
     * the literal text "null" becomes an empty string. Any exception stops the method at that
     * step, so the fields after the failing step keep their current text.
     */
    fun handle_Saved_Data(initJSONObj: JSONObject) {
        try {
            val attendance_date: String? =
                if (initJSONObj.has("D_DATE") && initJSONObj.getString(
                        "D_DATE"
                    ) != "null"
                ) initJSONObj.getString("D_DATE") else ""
            val indate: String? =
                if (initJSONObj.has("D_FROM_TIME") && initJSONObj.getString("D_FROM_TIME") != "null") initJSONObj.getString(
                    "D_FROM_TIME"
                ) else ""
            val outdate: String? =
                if (initJSONObj.has("D_TO_TIME") && initJSONObj.getString("D_TO_TIME") != "null") initJSONObj.getString(
                    "D_TO_TIME"
                ) else ""
            val intime: String =
                if (initJSONObj.has("T_FROM_TIME") && initJSONObj.getString("T_FROM_TIME") != "null") initJSONObj.getString(
                    "T_FROM_TIME"
                ) else ""
            val outtime: String =
                if (initJSONObj.has("T_TO_TIME") && initJSONObj.getString("T_TO_TIME") != "null") initJSONObj.getString(
                    "T_TO_TIME"
                ) else ""
            val remarks: String? =
                if (initJSONObj.has("VC_REMARKS") && initJSONObj.getString("VC_REMARKS") != "null") initJSONObj.getString(
                    "VC_REMARKS"
                ) else ""
            val plannedhours: String? =
                if (initJSONObj.has("VC_CLAIM_HRS") && initJSONObj.getString("VC_CLAIM_HRS") != "null") initJSONObj.getString(
                    "VC_CLAIM_HRS"
                ) else ""
            val projectCode: String =
                if (initJSONObj.has("VC_PROCESS_CODE") && initJSONObj.getString("VC_PROCESS_CODE") != "null") initJSONObj.getString(
                    "VC_PROCESS_CODE"
                ) else ""
            // Remarks are filled before the date steps, so they are kept even when a date parse
            // below fails.
            remarks_tie!!.setText(remarks)
            // In and out dates and times are only loaded when all four rows are visible; with any
            // one row hidden, none of the four fields is touched.
            if (in_time_ll!!.visibility == View.VISIBLE) {
                if (indate_ll!!.visibility == View.VISIBLE) {
                    if (out_date_ll!!.visibility == View.VISIBLE) {
                        if (out_time_ll!!.visibility == View.VISIBLE) {
                            // Both formats use date_format, so the parse and format pair keeps the
                            // same layout; for example, "05/03/2024" comes back as "05/03/2024".
                            // An empty D_FROM_TIME or D_TO_TIME makes parse throw, and the outer
                            // catch then skips the attendance date, planned hours and project
                            // below.
                            val existingformat = SimpleDateFormat(date_format, Locale.US)
                            val resultingformat = SimpleDateFormat(date_format, Locale.US)
                            val indate_str = existingformat.parse(indate!!)
                            val indate_string = resultingformat.format(indate_str!!)
                            val outdate_str = existingformat.parse(outdate!!)
                            val outdate_string = resultingformat.format(outdate_str!!)
                            intime_tie!!.setText(intime)
                            outtime_tie!!.setText(outtime)
                            in_date_tie!!.setText(indate_string)
                            out_date_tie!!.setText(outdate_string)
                        }
                    }
                }
            }
            // The attendance date is written exactly as received, with no parsing.
            attendance_date_tie!!.setText(attendance_date)
            if (planned_hours_ll!!.visibility == View.VISIBLE)
                plannedhours_label_tie!!.setText(plannedhours)
            // Looks up the saved process code among the project pairs. The loop walks prjct_al's
            // indices but reads prjctDetailsArrayList at the same index, so the two lists must be
            // the same length. A match on value sets prjctId and shows the pair's key. With empty
            // lists nothing changes, and a shorter prjctDetailsArrayList throws into the catch.
            if (prjct_details_ll!!.visibility == View.VISIBLE) {
                for (prj_k in prjct_al!!.indices) {
                    if (prjctDetailsArrayList!![prj_k].value == projectCode) {
                        prjctId = projectCode
                        prjct_spinvalues_tie!!.setText(
                            prjctDetailsArrayList!![prj_k].key
                        )
                    }
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Kept as a separate step so onCreate can start the count request after the view model is set
     * up.
     */
    private fun load_count() {
        viewModel.requestCount()
    }

    /**
     * Builds the request body and always hands it to viewModel.saveRequest, for saving and
     * submitting alike. It stores flag in the field first so the validation observer can repeat
     * the call. JSONObject.accumulate adds each key only once here, so it acts like put; adding
     * the same key a second time would turn its value into an array.
     */
    private fun save_Or_Submit(flag: String) {
        this.flag = flag

        val profileDataJson = JSONObject()

        try {
            // The trim lambda drops leading and trailing characters up to and including space, so
            // remarks made only of spaces are sent as an empty string.
            val remarks_String = remarks_tie!!.text.toString().trim { it <= ' ' }
            val indate_String: String
            val outdate_String: String
            val intime_String: String
            val outtime_String: String
            // moduleId and subModuleId are fixed values sent with every request from this screen.
            profileDataJson.accumulate("moduleId", "3")
            profileDataJson.accumulate("companyId", CompanyId)
            profileDataJson.accumulate("subModuleId", "0")
            profileDataJson.accumulate("employeeId", EmployeeId)
            profileDataJson.accumulate("SessionKey", Session_Key)
            profileDataJson.accumulate("userCode", mobileUserId)
            profileDataJson.accumulate("role", role)
            profileDataJson.accumulate("remark", remarks_String)
            // submitStatus is only present for submit; a save sends no such key at all.
            if (flag == "1")
                profileDataJson.accumulate("submitStatus", flag)
            // Hidden rows give empty strings, and these strings are only used below when all four
            // rows are visible.
            intime_String =
                if (in_time_ll!!.visibility == View.VISIBLE) intime_tie!!.text
                    .toString() else ""
            outtime_String =
                if (out_time_ll!!.visibility == View.VISIBLE) outtime_tie!!.text
                    .toString() else ""
            indate_String =
                if (indate_ll!!.visibility == View.VISIBLE) in_date_tie!!.text
                    .toString() else ""
            outdate_String =
                if (out_date_ll!!.visibility == View.VISIBLE) out_date_tie!!.text
                    .toString() else ""
            // processCode and Claimed_HRS are only sent when their rows are visible; prjctId is
            // empty unless the chooser or handle_Saved_Data has set it.
            if (prjct_details_ll!!.visibility == View.VISIBLE)
                profileDataJson.accumulate("processCode", prjctId)
            if (planned_hours_ll!!.visibility == View.VISIBLE)
                profileDataJson.accumulate(
                    "Claimed_HRS",
                    plannedhours_label_tie!!.text.toString()
                )
            val atdate_String = attendance_date_tie!!.text.toString()
            // Parsing with date_format and formatting with the same pattern yields dd/MM/yyyy
            // text. If the attendance date is empty or unreadable, parse throws and the catch
            // prints it. The request then goes out without attendanceDate, fromDateTime or
            // toDateTime.
            try {
                val currentformat_atdate = SimpleDateFormat(date_format, Locale.US)
                val resultingformat_all = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                val atdate = currentformat_atdate.parse(atdate_String)
                val at_date_value =
                    resultingformat_all.format(atdate!!)
                profileDataJson.accumulate("attendanceDate", at_date_value)

                if (in_time_ll!!.visibility == View.VISIBLE) {
                    if (indate_ll!!.visibility == View.VISIBLE) {
                        if (out_date_ll!!.visibility == View.VISIBLE) {
                            if (out_time_ll!!.visibility == View.VISIBLE) {
                                // An in or out date that fails to parse here drops both
                                // fromDateTime and toDateTime, while attendanceDate, already
                                // added, stays in the body.
                                val indate_current = currentformat_atdate.parse(indate_String)
                                val outdate_current =
                                    currentformat_atdate.parse(outdate_String)
                                val indate_value =
                                    resultingformat_all.format(indate_current!!)
                                val outdate_value =
                                    resultingformat_all.format(outdate_current!!)
                                // Joins date and time with one space: in date "05/03/2024" and in
                                // time "09:30" give fromDateTime "05/03/2024 09:30".
                                profileDataJson.accumulate(
                                    "fromDateTime",
                                    indate_value + " " + intime_String
                                )
                                profileDataJson.accumulate(
                                    "toDateTime",
                                    outdate_value + " " + outtime_String
                                )
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // An empty reqId is sent as "0", the same value used when the screen opens without a
            // request id.
            if (reqId == "") {
                reqId = "0"
            }

            profileDataJson.accumulate("requestId", reqId)

        } catch (exception: JSONException) {
            exception.printStackTrace()
        }

        // Runs outside the try, so the request is sent even after a JSONException, carrying only
        // the keys added before it.
        viewModel.saveRequest(profileDataJson)
    }

    /**
     * Checks the visible fields in form order and stops at the first empty one with a toast naming
     * its label, such as "Please Select " plus the in-date label. A field whose row is hidden is
     * never checked. Project and planned hours are only required when their image view is visible
     * as well, and remarks depend on remarks_iv alone, not on remarks_ll. Passing every check
     * leads straight to save_Or_Submit with the given flag.
     */
    private fun validation(flag: String) {
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            if (attendance_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Select " + attendance_date_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (indate_ll!!.visibility == View.VISIBLE) {
            if (in_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Select " + in_date_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (in_time_ll!!.visibility == View.VISIBLE) {
            if (intime_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Select " + intime_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (out_date_ll!!.visibility == View.VISIBLE) {
            if (out_date_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Select " + out_date_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (out_time_ll!!.visibility == View.VISIBLE) {
            if (outtime_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Select " + outtime_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        if (prjct_details_ll!!.visibility == View.VISIBLE) {
            if (prjct_details_iv!!.visibility == View.VISIBLE) {
                if (prjct_spinvalues_tie!!.text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(
                        this,
                        "Please Select " + prjct_details_label!!.text.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }
        if (planned_hours_ll!!.visibility == View.VISIBLE) {
            if (plannedHours_iv!!.visibility == View.VISIBLE) {
                if (plannedhours_label_tie!!.text.toString().trim { it <= ' ' } == "") {
                    Toast.makeText(
                        this,
                        "Please Select " + plannedhours_label!!.text.toString(),
                        Toast.LENGTH_SHORT
                    ).show()
                    return
                }
            }
        }
        if (remarks_iv!!.visibility == View.VISIBLE) {
            if (remarks_tie!!.text.toString().trim { it <= ' ' } == "") {
                Toast.makeText(
                    this,
                    "Please Enter " + remarks_label!!.text.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                return
            }
        }
        save_Or_Submit(flag)
    }

    /**
     * Project lists read by shared index in handle_Saved_Data: the pairs supply the code to match
     * and the text to show.
     */
    var prjctDetailsArrayList: ArrayList<CodePair>? = null
    var prjct_al: ArrayList<String>? = null
    /**
     * Code of the chosen project, set by onActivityResult or handle_Saved_Data and sent as
     * processCode.
     */
    var prjctId: String = ""
    /**
     * Identifies the request being edited. It is "0" when none came in the intent, and it is sent
     * both as requestId and with each attendance-date request.
     */
    var reqId: String = "0"

    /**
     * Rows whose visibility decides which date and time fields are validated, refilled and sent.
     */
    var in_time_ll: LinearLayout? = null
    var indate_ll: LinearLayout? = null
    var out_time_ll: LinearLayout? = null
    var out_date_ll: LinearLayout? = null

    var in_date_in_time_ll: LinearLayout? = null
    var out_date_out_time_ll: LinearLayout? = null

    var in_date_tie: TextInputEditText? = null
    var intime_tie: TextInputEditText? = null
    var out_date_tie: TextInputEditText? = null
    var outtime_tie: TextInputEditText? = null
    /**
     * Image views whose visibility makes project, planned hours and remarks required in
     * validation.
     */
    var remarks_iv: ImageView? = null
    var plannedHours_iv: ImageView? = null
    var prjct_details_iv: ImageView? = null
    var attendance_date_label: TextView? = null
    var plannedhours_label: TextView? = null
    var shiftnot_edit_label: TextView? = null
    var prjct_details_label: TextView? = null

    var in_date_label: TextView? = null
    var intime_label: TextView? = null
    var out_date_label: TextView? = null
    var outtime_label: TextView? = null
    var remarks_label: TextView? = null

    /**
     * Handles only the dropdown chooser's reply with RESULT_OK. The chosen display text goes into
     * the project field and its value into prjctId. data!! and value!! require the chooser to
     * return an intent carrying a "value" extra, while a reply without extras leaves the field
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == DROP_DOWN_CHOOSER_CODE && resultCode == RESULT_OK) {
            val bundle = data!!.extras
            if (bundle != null) {
                val display_text = bundle.getString("displaytext")
                val value = bundle.getString("value")
                prjct_spinvalues_tie!!.setText(display_text)
                prjctId = value!!
            }
        }
    }

    /**
     * Clears every input field, the chosen project and both project lists. reqId and flag are left
     * as they are, so a later save still carries the same requestId.
     */
    private fun reset_All_Data() {
        prjctId = ""
        prjctDetailsArrayList!!.clear()
        prjct_al!!.clear()
        attendance_date_tie!!.setText("")
        shift_details_label_tie!!.setText("")
        prjct_spinvalues_tie!!.setText("")
        in_date_tie!!.setText("")
        intime_tie!!.setText("")
        out_date_tie!!.setText("")
        outtime_tie!!.setText("")
        plannedhours_label_tie!!.setText("")
        remarks_tie!!.setText("")
    }

    /**
     * Pads single digits to two places for time text: 7 gives "07", and 12 stays "12".
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Request code matched in onActivityResult; onProjectDetailsTouch starts the chooser with it.
     */
    var DROP_DOWN_CHOOSER_CODE = 234

    /**
     * Dialog fragment that starts on the date in datestring and writes the picked date into the
     * attendance_date_tie it was given, a parameter that shadows the activity's field of that
     * name. As an inner class it still reads the activity's in_date_tie to set its minimum date.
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

        override fun onCreateDialog(savedInstanceState: Bundle): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // A datestring equal to the upper-case placeholder means no date yet, so today is
            // used. Otherwise the text is parsed, and a parse failure leaves year, month and day
            // at 0.
            if (datestring == date_format_upper_case) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf = SimpleDateFormat(
                    date_format, Locale.US
                )
                var pdate: Date? = null
                try {
                    pdate = sdf.parse(datestring)
                    val fromDate = Calendar.getInstance()
                    fromDate.time = pdate!!
                    year = fromDate[Calendar.YEAR]
                    month = fromDate[Calendar.MONTH]
                    day = fromDate[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val datePickerDialog =
                DatePickerDialog(activity, this, year, month, day)


            // The earliest selectable date is the activity's in date. Parse on empty or unreadable
            // text throws, the catch leaves mindate null, and mindate!! then throws, so this
            // dialog needs in_date_tie to hold a valid date.
            val sdf = SimpleDateFormat(
                date_format, Locale.US
            )
            var mindate: Date? = null
            try {
                mindate = sdf.parse(
                    in_date_tie!!.text.toString()
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            val mindateMillis = mindate!!.time

            datePickerDialog.datePicker.minDate = mindateMillis

            // Builds a custom title view with 20 px padding on each side, centred text, and text
            // size 20 in unit 1, which is TypedValue.COMPLEX_UNIT_DIP.
            val tv = TextView(activity)
            val lp = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.layoutParams = lp
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(1, 20f)
            tv.text = getString(R.string.select_date)
            tv.setTextColor(Color.parseColor("#ff0000"))
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            datePickerDialog.setCustomTitle(tv)
            // Blocks focus for the picker's child views, so its number fields cannot take keyboard
            // focus and be typed into.
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            datePickerDialog.setTitle(getString(R.string.select_date))
            return datePickerDialog
        }

        /**
         * The month arrives zero-based and is stored as is, since Calendar months are zero-based
         * too. The result is formatted with the dateFormatter passed in, not with date_format.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val myCalendar = Calendar.getInstance()
            myCalendar[Calendar.YEAR] = year
            myCalendar[Calendar.MONTH] = month
            myCalendar[Calendar.DAY_OF_MONTH] = day
            attendance_date_tie.setText(dateFormatter.format(myCalendar.time))
            val at_date_str = SimpleDateFormat(date_format_cor, Locale.US).format(myCalendar.time)
        }
    }


    /**
     * Static handlers for the activity's listeners. Each takes the activity as a and runs its body
     * inside with(a), so bare names resolve to the activity's members. Inside the picker
     * callbacks, this therefore means the activity, which is passed on to the next handler.
     */
    companion object {
        @JvmStatic
        fun onAttendanceDateSet(a: OverTime_FutureDate_NewRequest, datePicker: DatePicker?, selectedyear: Int, selectedmonth: Int, selectedday: Int) {
            with(a) {
                val c = Calendar.getInstance()
                c.set(selectedyear, selectedmonth, selectedday)
                val sdf = SimpleDateFormat(date_format, Locale.US)
                val selectedDate = sdf.format(c.time)
                attendance_date_tie!!.setText(selectedDate)
                viewModel.requestAttendanceDate(selectedDate!!, reqId)
                val sdf_cor = SimpleDateFormat(date_format_cor, Locale.US)
                val at_date_str = sdf_cor.format(c.time)
            }
        }

        @JvmStatic
        fun onInDateSet(a: OverTime_FutureDate_NewRequest, datePicker: DatePicker?, selectedyear: Int, selectedmonth: Int, selectedday: Int) {
            with(a) {
                val c = Calendar.getInstance()
                c.set(selectedyear, selectedmonth, selectedday)
                val sdf = SimpleDateFormat(date_format, Locale.US)
                val selectedDate = sdf.format(c.time)
                in_date_tie!!.setText(selectedDate)
                val sdf_cor = SimpleDateFormat(date_format_cor, Locale.US)
            }
        }

        @JvmStatic
        fun onOutDateSet(a: OverTime_FutureDate_NewRequest, datePicker: DatePicker?, selectedyear: Int, selectedmonth: Int, selectedday: Int) {
            with(a) {
                val c = Calendar.getInstance()
                c.set(selectedyear, selectedmonth, selectedday)
                val sdf = SimpleDateFormat(date_format, Locale.US)
                val selectedDate = sdf.format(c.time)
                out_date_tie!!.setText(selectedDate)
                val sdf_cor = SimpleDateFormat(date_format_cor, Locale.US)
                val at_date_str = sdf_cor.format(c.time)
            }
        }

        @JvmStatic
        fun onInTimeSet(a: OverTime_FutureDate_NewRequest, timePicker: TimePicker?, selectedhour: Int, selectedminute: Int) {
            with(a) {
                intime_tie!!.setText(
                    StringBuilder()
                        .append(checkDigit(selectedhour))
                        .append(':')
                        .append(checkDigit(selectedminute))
                        .toString()
                )
            }
        }

        @JvmStatic
        fun onOutTimeSetAlt(a: OverTime_FutureDate_NewRequest, timePicker: TimePicker?, selectedhour: Int, selectedminute: Int) {
            with(a) {
                outtime_tie!!.setText(
                    StringBuilder()
                        .append(checkDigit(selectedhour))
                        .append(':')
                        .append(checkDigit(selectedminute))
                        .toString()
                )
            }
        }

        @JvmStatic
        fun onOutTimeSet(a: OverTime_FutureDate_NewRequest, timePicker: TimePicker?, selectedhour: Int, selectedminute: Int) {
            with(a) {
                plannedhours_label_tie!!.setText(
                    StringBuilder()
                        .append(checkDigit(selectedhour))
                        .append(':')
                        .append(checkDigit(selectedminute))
                        .toString()
                )
            }
        }

        @JvmStatic
        fun onAttendanceDateTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                var mYear: Int
                var mMonth: Int
                var mDay: Int
                val dateval = attendance_date_tie!!.text.toString().trim { it <= ' ' }
                if (dateval == "") {
                    mYear = mcurrentDate[Calendar.YEAR]
                    mMonth = mcurrentDate[Calendar.MONTH]
                    mDay = mcurrentDate[Calendar.DAY_OF_MONTH]
                } else {
                    val sdf = SimpleDateFormat(date_format, Locale.US)
                    mYear = 0
                    mMonth = 0
                    mDay = 0
                    try {
                        val dateval1 = sdf.parse(dateval)
                        val calendar = Calendar.getInstance()
                        calendar.time = dateval1!!
                        mYear = calendar[Calendar.YEAR]
                        mMonth = calendar[Calendar.MONTH]
                        mDay = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                // The picked date goes to onAttendanceDateSet with this, which inside with(a) is
                // the activity.
                val mDatePicker = DatePickerDialog(
                    context, { datePicker, selectedyear, selectedmonth, selectedday -> onAttendanceDateSet(this, datePicker, selectedyear, selectedmonth, selectedday) }, mYear, mMonth, mDay
                )
                mDatePicker.setTitle("Select date")
                mDatePicker.show()
            }
            false
        }

        @JvmStatic
        fun onInDateTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                var mYear: Int
                var mMonth: Int
                var mDay: Int
                val dateval = in_date_tie!!.text.toString().trim { it <= ' ' }
                if (dateval == "") {
                    mYear = mcurrentDate[Calendar.YEAR]
                    mMonth = mcurrentDate[Calendar.MONTH]
                    mDay = mcurrentDate[Calendar.DAY_OF_MONTH]
                } else {
                    val sdf = SimpleDateFormat(date_format, Locale.US)
                    mYear = 0
                    mMonth = 0
                    mDay = 0
                    try {
                        val dateval1 = sdf.parse(dateval)
                        val calendar = Calendar.getInstance()
                        calendar.time = dateval1!!
                        mYear = calendar[Calendar.YEAR]
                        mMonth = calendar[Calendar.MONTH]
                        mDay = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val mDatePicker = DatePickerDialog(
                    context, { datePicker, selectedyear, selectedmonth, selectedday -> onInDateSet(this, datePicker, selectedyear, selectedmonth, selectedday) }, mYear, mMonth, mDay
                )
                mDatePicker.setTitle("Select date")
                mDatePicker.show()
            }
            false
        }

        @JvmStatic
        fun onOutDateTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                var mYear: Int
                var mMonth: Int
                var mDay: Int
                val dateval = out_date_tie!!.text.toString().trim { it <= ' ' }
                if (dateval == "") {
                    mYear = mcurrentDate[Calendar.YEAR]
                    mMonth = mcurrentDate[Calendar.MONTH]
                    mDay = mcurrentDate[Calendar.DAY_OF_MONTH]
                } else {
                    val sdf = SimpleDateFormat(date_format, Locale.US)
                    mYear = 0
                    mMonth = 0
                    mDay = 0
                    try {
                        val dateval1 = sdf.parse(dateval)
                        val calendar = Calendar.getInstance()
                        calendar.time = dateval1!!
                        mYear = calendar[Calendar.YEAR]
                        mMonth = calendar[Calendar.MONTH]
                        mDay = calendar[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val mDatePicker = DatePickerDialog(
                    context, { datePicker, selectedyear, selectedmonth, selectedday -> onOutDateSet(this, datePicker, selectedyear, selectedmonth, selectedday) }, mYear, mMonth, mDay
                )

                // The out date may not be earlier than the in date
                val sdf = SimpleDateFormat(
                    date_format, Locale.US
                )
                // The limit only applies once an in date has been entered. A non-empty in date
                // that does not parse leaves mindate null, and mindate!! then throws.
                if (in_date_tie!!.text.toString() != "") {
                    var mindate: Date? = null
                    try {
                        mindate = sdf.parse(
                            in_date_tie!!.text.toString()
                        )
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    val mindateMillis = mindate!!.time
                    mDatePicker.datePicker.minDate = mindateMillis
                }
                mDatePicker.setTitle("Select date")
                mDatePicker.show()
            }
            false
        }

        @JvmStatic
        fun onProjectDetailsTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(
                    this,
                    OT_FutureDate_DropdownDbChooserActivity::class.java
                )
                intent.putExtra("label_text", prjct_details_label!!.text)
                intent.putExtra("description", prjct_details_label!!.text)
                intent.putExtra("selected_value", "")
                startActivityForResult(intent, DROP_DOWN_CHOOSER_CODE)
            }
            false
        }

        @JvmStatic
        fun onInTimeTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                val mHour = mcurrentDate[Calendar.HOUR_OF_DAY]
                val mMinute = mcurrentDate[Calendar.MINUTE]
                val mTimePicker = TimePickerDialog(
                    context, { timePicker, selectedhour, selectedminute -> onInTimeSet(this, timePicker, selectedhour, selectedminute) }, mHour, mMinute, true
                )
                mTimePicker.setTitle("Select Time")
                mTimePicker.show()
            }
            false
        }

        @JvmStatic
        fun onOutTimeFieldTouchAlt(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                val mHour = mcurrentDate[Calendar.HOUR_OF_DAY]
                val mMinute = mcurrentDate[Calendar.MINUTE]
                val mTimePicker = TimePickerDialog(
                    context, { timePicker, selectedhour, selectedminute -> onOutTimeSetAlt(this, timePicker, selectedhour, selectedminute) }, mHour, mMinute, true
                )
                mTimePicker.setTitle("Select Time")
                mTimePicker.show()
            }
            false
        }

        @JvmStatic
        fun onOutTimeFieldTouch(a: OverTime_FutureDate_NewRequest, view: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentDate = Calendar.getInstance()
                val mHour = mcurrentDate[Calendar.HOUR_OF_DAY]
                val mMinute = mcurrentDate[Calendar.MINUTE]
                val mTimePicker = TimePickerDialog(
                    context, { timePicker, selectedhour, selectedminute -> onOutTimeSet(this, timePicker, selectedhour, selectedminute) }, mHour, mMinute, true
                )
                mTimePicker.setTitle("Select Time")
                mTimePicker.show()
            }
            false
        }

        @JvmStatic
        fun onMenuClick(a: OverTime_FutureDate_NewRequest, view: View?) {
            with(a) {
                val intent: Intent
                if (app_design_version == "V1") {
                    intent = Intent(
                        applicationContext,
                        SlidingDrawer_New_K::class.java
                    )
                } else if (app_design_version == "V") {
                    intent = Intent(
                        applicationContext,
                        SlidingDrawer::class.java
                    )
                } else {
                    return@with
                }
                startActivity(intent)
                overridePendingTransition(
                    R.anim.back_slide_in,
                    R.anim.back_slide_out
                )
            }
        }

        @JvmStatic
        fun onBackClick(a: OverTime_FutureDate_NewRequest, view: View?) {
            with(a) {
                val i = Intent(applicationContext, Menu_Container_Activity::class.java)
                i.putExtra("pageno", 33)
                startActivity(i)
                overridePendingTransition(R.anim.back_slide_in, R.anim.back_slide_out)
            }
        }

        @JvmStatic
        fun onSaveClick(a: OverTime_FutureDate_NewRequest, view: View?) {
            with(a) {
                validation("0")
            }
        }

        @JvmStatic
        fun onSubmitClick(a: OverTime_FutureDate_NewRequest, view: View?) {
            with(a) {
                validation("1")
            }
        }

        @JvmStatic
        fun onResetClick(a: OverTime_FutureDate_NewRequest, view: View?) {
            with(a) {
                reset_All_Data()
            }
        }
    }
}
