/*
 * Runs a screen where the user asks for a manual attendance correction: they pick a reason and a
 * shift for a date and fill a table of activity rows, each with start and end date and time, an
 * activity and a checkbox. onCreate passes session values from encrypted preferences to
 * ManualCorrectionViewModel, asks for dropdown data and observes three reply streams. The dropdown
 * stream fills the reason, shift and activity pickers and can load saved rows into the table. Each
 * row is a child of activity_ll and sits at the same index in six parallel lists, so every add or
 * remove must change them together. Save and submit ask for confirmation, validate, then send only
 * the checked rows through save_Or_Submit.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.model3.ManualCorrectionActivityDetails
import app.model3.ManualCorrectionShiftDetails
import app.model3.TextValuePair
import app.boxes.AppUtils
import app.boxes.ObjectBox
import binding.ManualCorrectionRequestBinding as ManualCorrectionBinding
import common.BaseActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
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
import android.widget.DatePicker
import android.widget.TimePicker
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.view.get
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale

import org.json.JSONArray

/**
 * All form state is held in public var fields so that the companion functions, which receive the
 * activity as a parameter, can read and change it. onCreate fills the views and lists before any
 * listener is attached.
 */
class ManualCorrection_Request : BaseActivity() {
    /**
     * Holds this activity and serves as the Context for dialogs and toasts; setParams receives it
     * cast back to ManualCorrection_Request.
     */
    var context: Context = this@ManualCorrection_Request

    lateinit var tool_lay: Toolbar

    var reasonType_ll: LinearLayout? = null
    var attendancedate_label_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var activity_ll: LinearLayout? = null
    var reasonOthers_label_ll: LinearLayout? = null

    var fab: FloatingActionButton? = null
    var add_lineItemBtn: Button? = null

    var reasonType_spinvalues_tie: TextInputEditText? = null
    var attendance_date_label_tie: TextInputEditText? = null
    var shift_details_label_tie: TextInputEditText? = null
    var reasonOthers_label_tie: TextInputEditText? = null
    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null

    var reasonType_label: TextView? = null
    var attendancedate_label: TextView? = null
    var shift_details_label: TextView? = null
    var reasonOthers_label: TextView? = null
    var toolbar_title: TextView? = null

    /**
     * shiftdetails_al and shiftdetails_dl_al are filled together from the group "404" reply, so
     * index k of the picker labels and index k of the detail objects describe the same shift.
     * onShiftTouch relies on that pairing.
     */
    var shiftdetails_al: ArrayList<ManualCorrectionShiftDetails>? = null
    /**
     * activitydetails_al and activitydetails_dl_al grow together from the group "399" reply. Every
     * activity picker shows the label list and uses the chosen index to read the id from the pair
     * list, so both lists must keep the same order and size.
     */
    var activitydetails_al: ArrayList<TextValuePair>? = null
    /**
     * Holds the reason texts from the group "402" reply; the chosen text itself becomes reasonId.
     */
    var reasontype_dl_al: ArrayList<String>? = null
    var shiftdetails_dl_al: ArrayList<String>? = null
    var activitydetails_dl_al: ArrayList<String>? = null
    /**
     * Holds the rows read from a group "400" reply; create_activityTable turns each entry into a
     * table row.
     */
    var manual_activitydetails_al: ArrayList<ManualCorrectionActivityDetails>? = null

    /**
     * Index k of these lists and child k of activity_ll describe the same row. validation reaches
     * a checked row through getChildAt(k), while save_Or_Submit reads its fields from the lists by
     * k. Any code that adds or removes a row view must therefore change every list at the same
     * index.
     */
    var startDate_al: ArrayList<TextInputEditText?>? = null
    var startTime_al: ArrayList<TextInputEditText?>? = null
    var endTime_al: ArrayList<TextInputEditText?>? = null
    var endDate_al: ArrayList<TextInputEditText?>? = null
    /**
     * Holds the chosen activity id for each row, or "" while none is chosen; save_Or_Submit looks
     * it up in activitydetails_al.
     */
    var activityDetails_al: ArrayList<String?>? = null
    var checkbox_al: ArrayList<CheckBox?>? = null

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var app_design_version: String
    /**
     * Row counter kept by create_activityTable, add_activityTable and the row removal handlers;
     * create_newTable leaves it alone. While it is above 0, add_activityTable refuses a new row
     * unless some row is checked.
     */
    var addLineItem = 0

    var inside_text_color = 0
    var hint_inside_text_color = 0
    var label_color = 0
    var edittext_line_tintcolor = 0
    var edittext_background_rectangle_theme = 0

    var colored = "*"

    lateinit var viewModel: ManualCorrectionViewModel
    lateinit var binding: ManualCorrectionBinding
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    /**
     * Shown as the message of both the save and the submit confirmation dialogs.
     */
    var ConformationMsg = ""
    /**
     * Pattern for the "date time" text that validation joins from a row. For example, a start of
     * 09:30 and an end of 17:15 on the same dd/MM/yyyy date parse to times 465 minutes apart.
     */
    var time_format = "dd/MM/yyyy HH:mm"
    var date_format = "dd/MM/yyyy"
    /**
     * Pattern sent to the server. Form text in dd/MM/yyyy is parsed and written again with a
     * three-letter English month, since both formatters use Locale.US.
     */
    var date_format_cor = "dd MMM yyyy"
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    /**
     * Upper-cased to DD/MM/YYYY and used only as the hint on rows built by create_newTable.
     */
    var date_format_upper_case =
        "dd/MM/yyyy".uppercase(Locale.getDefault())
    /**
     * Holds the attendance date from the intent; reset() writes it back into the date field.
     */
    var Date = ""
    var shift_id = ""
    var activity_id = ""
    var reasonId = ""
    var recID = ""
    /**
     * Sent as Req_ID; it stays "0" unless the intent supplies another value.
     */
    var RectificationId = "0"
    /**
     * Keeps the last flag passed to save_Or_Submit: "0" for save and "1" for submit.
     */
    var flag = ""

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called before the layout is inflated and before the ThemeUtils lookups below, which
        // resolve colors and a resource id from this context's theme attributes.
        AppUtils.applyTheme(this@ManualCorrection_Request)

        binding = ManualCorrectionBinding.inflate(
            layoutInflater
        )
        setContentView((binding.root))

        // inside_text_color is applied to the shift field once the first shift is preselected.
        label_color = ThemeUtils.resolveColor(context, R.attr.label_color)
        inside_text_color = ThemeUtils.resolveColor(context, R.attr.inside_text_color)
        hint_inside_text_color = ThemeUtils.resolveColor(context, R.attr.hint_inside_text_color)
        edittext_line_tintcolor = ThemeUtils.resolveColor(context, R.attr.edittext_line_tintcolor)
        edittext_background_rectangle_theme = ThemeUtils.resolveResourceId(context, R.attr.edittext_background_rectangle_theme)
        tool_lay = binding.toolbar2
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.action_bar_title_theme))
        tool_lay.setNavigationIcon(R.drawable.x_white_actionbar)
        toolbar_title = binding.toolbarTitle
        reasonType_ll = binding.reasonTypeLl
        attendancedate_label_ll = binding.attendancedateLabelLl
        shiftdetails_label_ll = binding.shiftdetailsLabelLl
        reasonOthers_label_ll = binding.reasonOthersLabelLl
        activity_ll = binding.activityLl
        fab = binding.includeFab.fab
        add_lineItemBtn = binding.addLineItemBtn
        reasonType_spinvalues_tie = binding.reasonTypeSpinvaluesTie
        attendance_date_label_tie = binding.attendanceDateLabelTie
        shift_details_label_tie = binding.shiftDetailsLabelTie
        reasonOthers_label_tie = binding.reasonOthersLabelTie
        save = binding.save
        submit = binding.submit
        reset = binding.reset
        reasonType_label = binding.reasonTypeLabel
        attendancedate_label = binding.attendancedateLabel
        shift_details_label = binding.shiftDetailsLabel
        reasonOthers_label = binding.reasonOthersLabel
        // Every list is created here, before any observer or listener is registered, so the !!
        // reads in those callbacks find a list.
        shiftdetails_al = ArrayList<ManualCorrectionShiftDetails>()
        activitydetails_al = ArrayList<TextValuePair>()
        reasontype_dl_al = ArrayList<String>()
        shiftdetails_dl_al = ArrayList<String>()
        activitydetails_dl_al = ArrayList<String>()
        manual_activitydetails_al = ArrayList<ManualCorrectionActivityDetails>()
        startDate_al = ArrayList<TextInputEditText?>()
        startTime_al = ArrayList<TextInputEditText?>()
        endTime_al = ArrayList<TextInputEditText?>()
        endDate_al = ArrayList<TextInputEditText?>()
        activityDetails_al = ArrayList<String?>()
        checkbox_al = ArrayList<CheckBox?>()
        // link_description becomes the toolbar title and defaults to "Exception Handling". Date
        // fills the attendance date field. RectificationId defaults to "0" and is later sent as
        // Req_ID. With no extras, Date stays "" and the field is left empty.
        if (getIntent().getExtras() != null) {
            val extras = getIntent().getExtras()
            val screen = extras!!.getString("link_description", "Exception Handling")
            toolbar_title!!.text = screen
            Date = extras.getString("Date", "")
            RectificationId = extras.getString("RectificationId", "0")
            attendance_date_label_tie!!.setText(Date)
            if (RectificationId == "0") {
                attendance_date_label_tie!!.setText(Date)
            }
        }
        // Reads session values from the encrypted "mypre" preferences. A missing key yields the
        // given default: "" for most keys and "V" for app_design_version, which onHomeClick uses
        // to choose the drawer screen.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this@ManualCorrection_Request, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        // Stores google_places_search_distance as false; apply writes in the background without
        // blocking onCreate.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()

        // The back_manual icon opens the drawer screen, while the toolbar navigation icon only
        // finishes this activity.
        findViewById<ImageView>(R.id.back_manual).setOnClickListener { v ->
            onHomeClick(
                this,
                v
            )
        }
        tool_lay.setNavigationOnClickListener { v -> onBackClick(this, v) }
        // ViewModelProvider scopes the view model to this activity. It receives the session values
        // and this activity before the dropdown request is made.
        viewModel = ViewModelProvider(this).get(
            ManualCorrectionViewModel::class.java
        )
        viewModel.setParams(
            EmployeeId,
            CompanyId,
            role,
            mobileUserId,
            Session_Key,
            context as ManualCorrection_Request
        )
        viewModel.ManualCorrectionDropdowns()
        // Handles replies to the dropdown request. Null values are skipped. A non-empty error
        // stops after showing messages, while an error key holding "" falls through to the Retcode
        // handling below.
        viewModel.getResultSupplier().value.observe(this) { data ->
            if (data == null) {
                return@observe
            }
            // A reply without "error" holds the date formats (ManualCorrectionResponseHandler 1 asks for the form).
            if (!data.has("error")) { ManualCorrectionResponseHandler(this, 1).invoke(data); return@observe }
            val error = data.getString("error")
            if (error != null && !error.isEmpty()) {
                val errUserMsg = data.getString("errUserMsg")
                if (errUserMsg != null && !errUserMsg.isEmpty()) {
                    Toast.makeText(this, errUserMsg, Toast.LENGTH_SHORT).show()
                } else {
                    val tech = data.getString("errTechMsg")
                    if (tech != null && !tech.isEmpty()) {
                        Toast.makeText(this, tech, Toast.LENGTH_SHORT).show()
                    }
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@observe
            }
            // Retcode holds JSON text of its own, which is parsed into res. Its "status" must be
            // present and not JSON null, and its "data" then decides which branch runs.
            val retcode = data.getString("Retcode")
            if (retcode != null && !retcode.isEmpty()) {
                try {
                    val res = org.json.JSONObject(retcode)
                    // isNull is true both when status is missing and when it holds JSON null.
                    if (res.isNull("status")) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@observe
                    }
                    if (res.get("status") == org.json.JSONObject.NULL) {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                        return@observe
                    }
                    // An array of groups fills the pickers and a single object carries saved rows.
                    // Any other value, including a missing data key, shows the generic error.
                    val data1 = res.opt("data")
                    when (data1) {
                        is org.json.JSONArray -> {
                            for (j in 0 until data1.length()) {
                                // Each element is cast to JSONObject, and its ITEM_GROUP_ID picks
                                // the list it fills. The three ids tested are distinct, so an
                                // element fills at most one list, and elements with other ids are
                                // skipped.
                                val data2 = data1[j] as org.json.JSONObject
                                val itemGroupId = data2.getString("ITEM_GROUP_ID")
                                if (itemGroupId == "402") {
                                    val jsonArray =
                                        data2.getJSONArray("MANUAL_ATTENDANCE_CORRECTION_REASONS")
                                    for (k in 0 until jsonArray.length()) {
                                        val jsonobject = jsonArray.getJSONObject(k)
                                        // Only the Reason text is kept. It is what the reason
                                        // picker lists and what onReasonSelected stores as
                                        // reasonId.
                                        val reasons = jsonobject.getString("Reason")
                                        val reasonID = jsonobject.getString("Reason_ID")
                                        reasontype_dl_al!!.add(reasons)
                                    }
                                }
                                if (itemGroupId == "404") {
                                    val jsonArray =
                                        data2.getJSONArray("MANUAL_ATTENDANCE_CORRECTION_SHIFTS")
                                    for (k in 0 until jsonArray.length()) {
                                        val jsonobject = jsonArray.getJSONObject(k)
                                        val shiftID = jsonobject.getString("SHIFT_ID")
                                        val shiftDescription = jsonobject.getString("SHIFT_DESC")
                                        // The picker label joins description and id; for example
                                        // SHIFT_DESC "General" and SHIFT_ID "G1" give "General (G1
                                        // )".
                                        val shiftName = "$shiftDescription ($shiftID )"
                                        shiftdetails_al!!.add(
                                            ManualCorrectionShiftDetails(
                                                shiftID,
                                                shiftDescription
                                            )
                                        )
                                        shiftdetails_dl_al!!.add(shiftName)
                                    }
                                    // Preselects the first shift: its label goes into the shift
                                    // field and shift_id takes the value of the first detail
                                    // object. With no shifts, shiftName[0] throws, and the catch
                                    // leaves the field and shift_id unchanged.
                                    try {
                                        val shiftName =
                                            arrayOfNulls<CharSequence>(shiftdetails_dl_al!!.size)
                                        for (k in shiftdetails_dl_al!!.indices) {
                                            shiftName[k] = shiftdetails_dl_al!!.get(k)
                                        }
                                        shift_details_label_tie!!.setText(shiftName[0].toString())
                                        shift_details_label_tie!!.setTextColor(inside_text_color)
                                        shift_id = shiftdetails_al!!.get(0).value
                                    } catch (ex: Exception) {
                                        ex.printStackTrace()
                                    }
                                }
                                if (itemGroupId == "399") {
                                    val jsonArray =
                                        data2.getJSONArray("MANUAL_ATTENDANCE_CORRECTION_ACTIVITIES")
                                    for (k in 0 until jsonArray.length()) {
                                        val jsonobject = jsonArray.getJSONObject(k)
                                        val actvityID = jsonobject.getString("ACTIVITY_ID")
                                        val actvityDESC = jsonobject.getString("DESCRIPTION")
                                        // Uses the same label shape as shifts. The TextValuePair
                                        // keeps the label and the id, and rows find their activity
                                        // by comparing an id with the pair's value.
                                        val actvityName = "$actvityDESC ($actvityID )"
                                        activitydetails_al!!.add(
                                            TextValuePair(
                                                actvityName,
                                                actvityID
                                            )
                                        )
                                        activitydetails_dl_al!!.add(actvityName)
                                    }
                                }
                            }
                        }

                        is org.json.JSONObject -> {
                            // A single object acts only when ITEM_GROUP_ID is "400". A missing
                            // ITEM_GROUP_ID throws JSONException, which ends in the generic error
                            // toast.
                            val j = data1
                            val json = j
                            val itemGroupId: String? = j.getString("ITEM_GROUP_ID")
                            if (itemGroupId == "400") {
                                val jsonArray =
                                    json.getJSONArray("MANUAL_ATTENDANCE_GET_ACTIVIY_LINE_ITEM_DETAILS")
                                for (k in 0 until jsonArray.length()) {
                                    val jsonobject = jsonArray.getJSONObject(k)
                                    val startDtae = jsonobject.getString("START_DATE")
                                    val endDate = jsonobject.getString("END_DATE")
                                    val startTime = jsonobject.getString("START_TIME")
                                    val endTime = jsonobject.getString("END_TIME")
                                    val actvityID = jsonobject.getString("ACTIVITY_ID")
                                    val selectID = jsonobject.getString("SELECT_ID")
                                    val shriftID = jsonobject.getString("SHIFT_ID")
                                    val remarks = jsonobject.getString("REMARKS")
                                    val reason = jsonobject.getString("REASON")
                                    // Each entry keeps all nine fields in the constructor order:
                                    // start date, start time, end date, end time, activity,
                                    // select, shift, remarks and reason.
                                    manual_activitydetails_al!!.add(
                                        ManualCorrectionActivityDetails(
                                            startDtae,
                                            startTime,
                                            endDate,
                                            endTime,
                                            actvityID,
                                            selectID,
                                            shriftID,
                                            remarks,
                                            reason
                                        )
                                    )
                                    // shift_id follows the last entry whose SHIFT_ID is not "-99"
                                    // and whose SELECT_ID is "1". If no entry qualifies, the value
                                    // taken from the shift list stays.
                                    if (jsonobject.getString("SHIFT_ID") != "-99" && jsonobject.getString(
                                            "SELECT_ID"
                                        ) == "1"
                                    ) {
                                        shift_id = shriftID
                                    }
                                }
                                // Rows are built only after every entry is read. Their activity
                                // labels come from activitydetails_al as it stands at this moment,
                                // so an activity not yet loaded shows no label.
                                create_activityTable()
                            }
                        }

                        else -> {
                            Toast.makeText(
                                this,
                                resources.getString(R.string.error_occured),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }
                } catch (ex: org.json.JSONException) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@observe
            }
            // Reached when Retcode is empty.
            Toast.makeText(this, resources.getString(R.string.error_occured), Toast.LENGTH_SHORT)
                .show()
        }
        // Handles a Retcode save/submit response. An "error" value is handled as in the dropdown
        // observer, before Retcode is read.
        viewModel.getSubmitSupplier().value.observe(this) { data ->
            if (data == null) {
                return@observe
            }
            // A reply without "error" is the form: reasons, shifts, activities and rows (ManualCorrectionResponseHandler 2).
            if (!data.has("error")) { ManualCorrectionResponseHandler(this, 2).invoke(data); return@observe }
            val error = data.getString("error")
            if (error != null && !error.isEmpty()) {
                val errUserMsg = data.getString("errUserMsg")
                if (errUserMsg != null && !errUserMsg.isEmpty()) {
                    Toast.makeText(this, errUserMsg, Toast.LENGTH_SHORT).show()
                } else {
                    val tech = data.getString("errTechMsg")
                    if (tech != null && !tech.isEmpty()) {
                        Toast.makeText(this, tech, Toast.LENGTH_SHORT).show()
                    }
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
                return@observe
            }
            // Parses Retcode as JSON. getString also reads a boolean status as its text, so true
            // and "true" both take the success branch and false and "false" both take the failure
            // branch. Any other status shows the generic error.
            try {
                val resultValue = data.getString("Retcode")
                val res: org.json.JSONObject
                res = org.json.JSONObject(resultValue)
                if (res.has("status")) {
                    var status = res.getString("status")
                    if (status == "true") {
                        if (res.has("data")) {
                            // getString on an array returns its JSON text, and quotes and brackets
                            // are stripped when a bracket is present; for example a data value of
                            // ["Saved"] reaches the toast as Saved.
                            status = res.getString("data")
                            if (status.contains("[")) {
                                status = status.replace("\"", "")
                                status = status.replace("[", "")
                                status = status.replace("]", "")
                            }
                            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
                            val intent = Intent(context, ManualCorrection_Details::class.java)
                            startActivity(intent)
                        }
                        // When both data and errUserMsg are present, both blocks run, each with
                        // its own toast and its own start of ManualCorrection_Details.
                        if (res.has("errUserMsg")) {
                            status = res.getString("errUserMsg")
                            if (status.contains("[")) {
                                status = status.replace("\"", "")
                                status = status.replace("[", "")
                                status = status.replace("]", "")
                            }
                            // finish only marks this activity to close; the toast and the start of
                            // ManualCorrection_Details below still run.
                            if (status.contains("No Shift")) {
                                finish()
                            }
                            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
                            val intent = Intent(context, ManualCorrection_Details::class.java)
                            startActivity(intent)
                        }
                    } else if (status != "false") {
                        Toast.makeText(
                            this,
                            resources.getString(R.string.error_occured),
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        // On failure, the data text loses its quotes only, so any brackets in it
                        // stay visible. An errUserMsg is stripped fully and then clears the form
                        // through reset().
                        if (res.has("data")) {
                            status = res.getString("data")
                            status = status.replace("\"", "")
                            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
                        }
                        if (res.has("errUserMsg")) {
                            status = res.getString("errUserMsg")
                            if (status.contains("[")) {
                                status = status.replace("\"", "")
                                status = status.replace("[", "")
                                status = status.replace("]", "")
                            }
                            Toast.makeText(this, status, Toast.LENGTH_SHORT).show()
                            reset()
                        }
                    }
                } else {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (ex: org.json.JSONException) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
        // Touching the reason field opens the reason picker. reasonId is still "" at this point,
        // so the Others remarks field starts hidden, and onReasonSelected toggles it later.
        reasonType_spinvalues_tie!!.setOnTouchListener { v, event -> onReasonTouch(this, v, event) }
        if (reasonId == "Others") {
            reasonOthers_label_ll!!.setVisibility(View.VISIBLE)
        } else {
            reasonOthers_label_ll!!.setVisibility(View.GONE)
        }
        shift_details_label_tie!!.setOnTouchListener { v, event ->
            onShiftTouch(
                this,
                v,
                event
            )
        }
        // Save and submit only open confirmation dialogs. The reset button calls onResetClick,
        // which opens Menu_Container_Activity rather than clearing the form; reset() is reached
        // from a failed save or submit reply.
        save!!.setOnClickListener { v -> onSaveClick(this, v) }
        submit!!.setOnClickListener { v -> onSubmitClick(this, v) }
        reset!!.setOnClickListener { v -> onResetClick(this, v) }
        // Cancel responses only report messages, with an "error" value; a response without one is
        // the save or submit result.
        viewModel.getCancelSupplier().value.observe(this) { data ->
            if (data == null) {
                return@observe
            }
            // A reply without "error" is the save or submit result (ManualCorrectionResponseHandler 0).
            if (!data.has("error")) { ManualCorrectionResponseHandler(this, 0).invoke(data); return@observe }
            // Unlike the other two observers, this one reads error and the messages inside the
            // try. A JSONException from a missing key is therefore caught here and shows the
            // generic error.
            try {
                val error = data.getString("error")
                if (error == null || error.isEmpty()) {
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@observe
                }
                val errUserMsg = data.getString("errUserMsg")
                if (errUserMsg == null || errUserMsg.isEmpty()) {
                    val tech = data.getString("errTechMsg")
                    if (tech != null && !tech.isEmpty()) {
                        Toast.makeText(this, tech, Toast.LENGTH_SHORT).show()
                    }
                    Toast.makeText(
                        this,
                        resources.getString(R.string.error_occured),
                        Toast.LENGTH_SHORT
                    ).show()
                    return@observe
                }
                Toast.makeText(this, errUserMsg, Toast.LENGTH_SHORT).show()
            } catch (ex: Exception) {
                Toast.makeText(
                    this,
                    resources.getString(R.string.error_occured),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Clears the form back to the intent's date. It empties the reason text, the rows and the row
     * lists and resets the row counter, but leaves reasonId and shift_id as they are.
     */
    private fun reset() {
        attendance_date_label_tie!!.setText(Date)
        reasonType_spinvalues_tie!!.setText("")
        // Views and the parallel lists are cleared together so their indexes stay aligned. Setting
        // addLineItem back to 0 lets add_activityTable add a first row without any checked row.
        activity_ll!!.removeAllViews()
        startDate_al!!.clear()
        startTime_al!!.clear()
        endDate_al!!.clear()
        endTime_al!!.clear()
        checkbox_al!!.clear()
        activityDetails_al!!.clear()
        addLineItem = 0
        recID = ""
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun create_activityTable() {
        // Builds one row per saved entry, or leaves it to add_activityTable to add one blank row.
        // With 3 entries, addLineItem becomes 3 and the table and each list gain 3 rows. The
        // set(i, ...) below treats loop index i as the list index, which holds only when the lists
        // are empty on entry.
        if (manual_activitydetails_al!!.size > 0) {
            addLineItem = manual_activitydetails_al!!.size
            for (i in manual_activitydetails_al!!.indices) {
                val row = layoutInflater.inflate(
                    R.layout.doctype_table_layout_attendance, null
                )
                val startDate = row.findViewById<TextInputEditText>(R.id.startDate)
                val startTime = row.findViewById<TextInputEditText>(R.id.startTime)
                val endDate = row.findViewById<TextInputEditText>(R.id.endDate)
                val endTime = row.findViewById<TextInputEditText>(R.id.endTime)
                val acitivityDescription = row.findViewById<TextInputEditText>(R.id.doc_version)
                val removeBtn = row.findViewById<ImageView>(R.id.remove_line)
                val editBtn = row.findViewById<ImageView>(R.id.edit_docType)
                val checkBox = row.findViewById<CheckBox>(R.id.checkBox)
                // A holder shared by this row's listeners, so an activity chosen in a dialog is
                // also seen later by the row's edit handler.
                val actId = ObjectBox().apply { value = "" }
                // An entry is checked when its SELECT_ID is "1", unless its SHIFT_ID is "-99",
                // which forces it unchecked.
                checkBox.setChecked(manual_activitydetails_al!!.get(i).selectId == "1")
                if (manual_activitydetails_al!!.get(i).shiftId == "-99") {
                    checkBox.setChecked(false)
                }
                startDate_al!!.add(startDate)
                endDate_al!!.add(endDate)
                startTime_al!!.add(startTime)
                endTime_al!!.add(endTime)
                checkbox_al!!.add(checkBox)
                // Each row starts with "" in activityDetails_al; a matching activity below
                // replaces it.
                activityDetails_al!!.add(actId.value as String?)
                startDate.setText(manual_activitydetails_al!!.get(i).startDate)
                endDate.setText(manual_activitydetails_al!!.get(i).endDate)
                startTime.setText(manual_activitydetails_al!!.get(i).startTime)
                endTime.setText(manual_activitydetails_al!!.get(i).endTime)
                // Searches the activity pairs linearly by id. With no match, the label stays empty
                // and the stored id stays "".
                for (n in activitydetails_al!!.indices) {
                    if (manual_activitydetails_al!!.get(i).activityId == activitydetails_al!!.get(
                            n
                        ).value
                    ) {
                        acitivityDescription.setText(activitydetails_dl_al!!.get(n))
                        actId.value = activitydetails_al!!.get(n).value
                        activityDetails_al!!.set(i, actId.value as String?)
                    }
                }
                // Loaded rows use the add* touch handlers, which only write the picked values into
                // the field; save_Or_Submit reads them back through the parallel lists.
                startDate.setOnTouchListener { v, event ->
                    addStartDateTouch(
                        this,
                        startDate,
                        v,
                        event
                    )
                }
                endDate.setOnTouchListener { v, event ->
                    addEndDateTouch(
                        this,
                        endDate,
                        v,
                        event
                    )
                }
                startTime.setOnTouchListener { v, event ->
                    addStartTimeTouch(
                        this,
                        startTime,
                        v,
                        event
                    )
                }
                endTime.setOnTouchListener { v, event ->
                    addEndTimeTouch(
                        this,
                        endTime,
                        v,
                        event
                    )
                }
                // The edit_docType icon clears the row when it is the only one, so one row is
                // always left; otherwise it drops the row's current index from every parallel list and from the
                // layout.
                editBtn.setOnClickListener { v ->
                    if (activity_ll!!.getChildCount() == 1) {
                        startDate.setText("")
                        startTime.setText("")
                        endDate.setText("")
                        endTime.setText("")
                        acitivityDescription.setText("")
                        activityDetails_al!!.set(0, actId.value as String?)
                        addLineItem = activityDetails_al!!.size
                    } else {
                        // The index is looked up by the row's checkbox at click time rather than
                        // taken from the loop, because earlier removals shift rows. For example,
                        // after the first of rows A, B and C is removed, B is at index 0.
                        val idx = checkbox_al!!.indexOf(checkBox)
                        startDate_al!!.removeAt(idx)
                        endDate_al!!.removeAt(idx)
                        startTime_al!!.removeAt(idx)
                        endTime_al!!.removeAt(idx)
                        activityDetails_al!!.removeAt(idx)
                        checkbox_al!!.removeAt(idx)
                        activity_ll!!.removeViewAt(idx)
                        addLineItem--
                    }
                }
                // On loaded rows, the remove_line icon appends a new row through
                // add_activityTable.
                removeBtn.setOnClickListener { v -> onEditAddRowClick(this, v) }
                // The index passed on is looked up again on every touch, so it follows the row
                // after other rows are removed.
                acitivityDescription.setOnTouchListener { v, event ->
                    editActivityTouch(this, acitivityDescription, actId, checkbox_al!!.indexOf(checkBox), v, event)
                }
                activity_ll!!.addView(row)
            }
        } else {
            add_activityTable()
        }
    }

    /**
     * Rebuilds the whole table from al after clearing the views and the parallel lists, so row
     * index i equals the entry's position in al. The listeners write dates, times, the checkbox
     * and the activity back into al, so a later rebuild shows them.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun create_newTable(al: ArrayList<ManualCorrectionActivityDetails>) {
        activity_ll!!.removeAllViews()
        startDate_al!!.clear()
        startTime_al!!.clear()
        endDate_al!!.clear()
        endTime_al!!.clear()
        checkbox_al!!.clear()
        activityDetails_al!!.clear()
        for (i in al.indices) {
            val row = layoutInflater.inflate(
                R.layout.doctype_table_layout_attendance, null
            )
            val startDate = row.findViewById<TextInputEditText>(R.id.startDate)
            val startTime = row.findViewById<TextInputEditText>(R.id.startTime)
            val endDate = row.findViewById<TextInputEditText>(R.id.endDate)
            val endTime = row.findViewById<TextInputEditText>(R.id.endTime)
            val acitivityDescription = row.findViewById<TextInputEditText>(R.id.doc_version)
            val removeBtn = row.findViewById<ImageView>(R.id.remove_line)
            val editBtn = row.findViewById<ImageView>(R.id.edit_docType)
            val checkBox = row.findViewById<CheckBox>(R.id.checkBox)
            val actId = ObjectBox().apply { value = "" }
            // The checked state is set before the change listener is attached, so this setup does
            // not rewrite selectId in al.
            checkBox.setChecked(al.get(i).selectId == "1")
            if (al.get(i).shiftId == "-99") {
                checkBox.setChecked(false)
            }
            checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
                onNewRowCheckChanged(
                    al,
                    i,
                    buttonView,
                    isChecked
                )
            }
            startDate_al!!.add(startDate)
            endDate_al!!.add(endDate)
            startTime_al!!.add(startTime)
            endTime_al!!.add(endTime)
            checkbox_al!!.add(checkBox)
            activityDetails_al!!.add(actId.value as String?)
            startDate.setHint(date_format_upper_case)
            endDate.setHint(date_format_upper_case)
            startDate.setText(al.get(i).startDate)
            endDate.setText(al.get(i).endDate)
            startTime.setText(al.get(i).startTime)
            endTime.setText(al.get(i).endTime)
            // With no matching activity, actId and the stored id stay "".
            for (n in activitydetails_al!!.indices) {
                if (al.get(i).activityId == activitydetails_al!!.get(n).value) {
                    acitivityDescription.setText(activitydetails_dl_al!!.get(n))
                    actId.value = al.get(i).activityId
                }
            }
            activityDetails_al!!.set(i, actId.value as String?)
            // Each listener keeps the i it was built with. Every add or remove in this table
            // rebuilds it, so i stays equal to the entry's position in al.
            startDate.setOnTouchListener { v, event ->
                newRowStartDateTouch(
                    this,
                    startDate,
                    al,
                    i,
                    v,
                    event
                )
            }
            endDate.setOnTouchListener { v, event ->
                newRowEndDateTouch(
                    this,
                    endDate,
                    al,
                    i,
                    v,
                    event
                )
            }
            startTime.setOnTouchListener { v, event ->
                newRowStartTimeTouch(
                    this,
                    startTime,
                    al,
                    i,
                    v,
                    event
                )
            }
            endTime.setOnTouchListener { v, event ->
                newRowEndTimeTouch(
                    this,
                    endTime,
                    al,
                    i,
                    v,
                    event
                )
            }
            acitivityDescription.setOnTouchListener { v, event ->
                onInputFieldTouch(this, acitivityDescription, actId, al, i, v, event)
            }
            // The edit_docType icon removes or clears entry i, and the remove_line icon inserts a
            // blank entry after i.
            editBtn.setOnClickListener { v -> removeNewRowClick(this, i, al, v) }
            removeBtn.setOnClickListener { v -> onNewRowAddClick(this, i, al, v) }
            activity_ll!!.addView(row)
        }
    }

    /**
     * Rebuilds the table from al only if the current rows pass. With rows present but none checked
     * it refuses, unless shift_id is "-99". If any row is checked, every row must have all five
     * fields filled. The loop does not stop early, so two incomplete rows give two toasts.
     */
    private fun validation_newTable(al: ArrayList<ManualCorrectionActivityDetails>) {
        var count = 0
        var status = 0
        for (k in checkbox_al!!.indices) {
            if (checkbox_al!!.get(k)!!.isChecked == true) {
                count += 1
            }
        }
        // With no rows at all, status is 1 and the new table is built at once.
        if (count == 0 && checkbox_al!!.size > 0 && shift_id != "-99") {
            status = 0
            Toast.makeText(this, "Please Select any record", Toast.LENGTH_LONG).show()
        } else {
            status = 1
        }
        if (count != 0) {
            // Every row is inspected, checked or not, but only when at least one row is checked.
            // When no row is checked and shift_id is "-99", the fields are not looked at.
            for (i in 0 until activity_ll!!.getChildCount()) {
                val childPosition = activity_ll!![i]
                val startDate = childPosition.findViewById<TextInputEditText>(R.id.startDate)
                val startTime = childPosition.findViewById<TextInputEditText>(R.id.startTime)
                val endDate = childPosition.findViewById<TextInputEditText>(R.id.endDate)
                val endTime = childPosition.findViewById<TextInputEditText>(R.id.endTime)
                val activityDiscripiton =
                    childPosition.findViewById<TextInputEditText>(R.id.doc_version)
                if (startDate.getText().toString() == "") {
                    Toast.makeText(this, "Please Select Start Date", Toast.LENGTH_LONG).show()
                    status = 0
                } else if (startTime.getText().toString() == "") {
                    Toast.makeText(this, "Please Select Start Time", Toast.LENGTH_LONG).show()
                    status = 0
                } else if (endDate.getText().toString() == "") {
                    Toast.makeText(this, "Please Select End Date", Toast.LENGTH_LONG).show()
                    status = 0
                } else if (endTime.getText().toString() == "") {
                    Toast.makeText(this, "Please Select End Time", Toast.LENGTH_LONG).show()
                    status = 0
                } else if (activityDiscripiton.getText().toString() == "") {
                    Toast.makeText(this, "Please Select Activity Details", Toast.LENGTH_LONG)
                        .show()
                    status = 0
                }
            }
        }
        if (status == 1) {
            create_newTable(al)
        }
    }

    /**
     * Flag "0" saves and "1" submits. Visible reason and shift fields must be filled. Each checked
     * row must have its visible activity, start date, end date, start time and end time filled, in
     * that order, and must not end before it starts. The first failure shows a toast and returns
     * without sending.
     */
    private fun validation(flag: String) {
        if (reasonType_ll!!.visibility == View.VISIBLE) {
            if (reasonType_spinvalues_tie!!.text.toString() == "") {
                Toast.makeText(
                    context,
                    "Please Select " + reasonType_label!!.text,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        if (shiftdetails_label_ll!!.visibility == View.VISIBLE) {
            if (shift_details_label_tie!!.text.toString() == "") {
                Toast.makeText(
                    context,
                    "Please Select " + shift_details_label!!.text,
                    Toast.LENGTH_LONG
                ).show()
                return
            }
        }
        var count = 0
        for (k in checkbox_al!!.indices) {
            if (checkbox_al!!.get(k)!!.isChecked) {
                count++
                val childPosition = activity_ll!!.getChildAt(k)
                val startDate = childPosition.findViewById<TextInputEditText>(R.id.startDate)
                val startTime = childPosition.findViewById<TextInputEditText>(R.id.startTime)
                val endDate = childPosition.findViewById<TextInputEditText>(R.id.endDate)
                val endTime = childPosition.findViewById<TextInputEditText>(R.id.endTime)
                val activityDiscripiton =
                    childPosition.findViewById<TextInputEditText>(R.id.doc_version)
                if (activityDiscripiton.visibility == View.VISIBLE && activityDiscripiton.text.toString() == "") {
                    Toast.makeText(context, "Please Select Activity Details", Toast.LENGTH_LONG).show()
                    return
                }
                val b_date: String
                if (startDate.visibility == View.VISIBLE) {
                    if (startDate.text.toString() == "") {
                        Toast.makeText(context, "Please Select Start Date", Toast.LENGTH_LONG).show()
                        return
                    }
                    b_date = startDate.text.toString()
                } else {
                    // A hidden field contributes "", so the joined text no longer matches
                    // time_format, and the order check below is skipped for that row.
                    b_date = ""
                }
                val e_date: String
                if (endDate.visibility == View.VISIBLE) {
                    if (endDate.text.toString() == "") {
                        Toast.makeText(context, "Please Select End Date", Toast.LENGTH_LONG).show()
                        return
                    }
                    e_date = endDate.text.toString()
                } else {
                    e_date = ""
                }
                val b_time: String
                if (startTime.visibility == View.VISIBLE) {
                    if (startTime.text.toString() == "") {
                        Toast.makeText(context, "Please Select Start Time", Toast.LENGTH_LONG).show()
                        return
                    }
                    b_time = startTime.text.toString()
                } else {
                    b_time = ""
                }
                val e_time: String
                if (endTime.visibility == View.VISIBLE) {
                    if (endTime.text.toString() == "") {
                        Toast.makeText(context, "Please Select End Time", Toast.LENGTH_LONG).show()
                        return
                    }
                    e_time = endTime.text.toString()
                } else {
                    e_time = ""
                }
                val start = "$b_date $b_time"
                val end = "$e_date $e_time"
                // Start and end are parsed with time_format. An end before the start stops the
                // save, while equal times pass. For example, 09:30 to 09:00 on one date gives −30
                // minutes and is rejected, while 09:30 to 09:30 gives 0 and passes.
                val format = SimpleDateFormat(time_format, Locale.US)
                try {
                    val startValue = format.parse(start)
                    val endValue = format.parse(end)
                    val calendar = Calendar.getInstance()
                    calendar.time = startValue!!
                    val startMillis = calendar.timeInMillis
                    calendar.time = endValue!!
                    if (calendar.timeInMillis - startMillis < 0L) {
                        Toast.makeText(
                            context,
                            "End time must be greater than Start time",
                            Toast.LENGTH_LONG
                        ).show()
                        return
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
        }
        // With no checked row the request is refused, unless shift_id is "-99", in which case an
        // empty activity list is sent.
        if (count == 0 && shift_id != "-99") {
            Toast.makeText(context, "Select atleast one entry", Toast.LENGTH_LONG).show()
            return
        }
        save_Or_Submit(flag)
    }

    /**
     * Builds the request JSON from the form and hands it to the view model. submitflag is added
     * only for "1", so a save leaves the key out.
     */
    private fun save_Or_Submit(flag: String) {
        this.flag = flag
        val jsonObject = org.json.JSONObject()
        jsonObject.accumulate("moduleId", "3")
        jsonObject.accumulate("employeeId", EmployeeId)
        jsonObject.accumulate("companyId", CompanyId)
        jsonObject.accumulate("updatedby", mobileUserId)
        jsonObject.accumulate("SessionKey", Session_Key)
        jsonObject.accumulate("Req_ID", RectificationId)
        if (flag == "1") {
            jsonObject.accumulate("submitflag", flag)
        }
        // Reads the attendance date as dd/MM/yyyy and sends it as D_Date in dd MMM yyyy; text in
        // another shape makes parse throw ParseException.
        val showDate = attendance_date_label_tie!!.text.toString().trim()
        val dateFormatter = SimpleDateFormat(date_format, Locale.US)
        val dateFormatter_api = SimpleDateFormat(date_format_cor, Locale.US)
        val inpDate = dateFormatter.parse(showDate)
        jsonObject.accumulate("D_Date", dateFormatter_api.format(inpDate!!))
        jsonObject.accumulate("SHIFT_ID", shift_id)
        // Reason carries the reason text itself; Remarks is added only for "Others".
        jsonObject.accumulate("Reason", reasonId)
        if (reasonId == "Others") {
            jsonObject.accumulate("Remarks", reasonOthers_label_tie!!.text.toString().trim())
        }
        val jsonArray = JSONArray()
        var count = 0
        // Only checked rows are sent, and I_ROW_NUM counts from 0 among them. For example, if rows
        // 0 and 2 of three are checked, they go out as 0 and 1.
        for (i in checkbox_al!!.indices) {
            if (checkbox_al!!.get(i)!!.isChecked == true) {
                val prodObj = org.json.JSONObject()
                val b_date = startDate_al!!.get(i)!!.text.toString()
                val b_time = startTime_al!!.get(i)!!.text.toString()
                val e_date = endDate_al!!.get(i)!!.text.toString()
                val e_time = endTime_al!!.get(i)!!.text.toString()
                val convertd_date = SimpleDateFormat(date_format_cor, Locale.US)
                // dateFormatter here is the local dd/MM/yyyy formatter declared above, not the
                // field of the same name. The time text is kept as picked, so D_START_TIME is the
                // dd MMM yyyy date followed by a space and the time.
                val dob = dateFormatter.parse(b_date)
                val endDay = dateFormatter.parse(e_date)
                val Start_date = convertd_date.format(dob!!)
                val End_date = convertd_date.format(endDay!!)
                val start = "$Start_date $b_time"
                val end = "$End_date $e_time"
                val DesiredValue = activityDetails_al!!.get(i)
                // I_ACTIVITY_ID is added only when the row's id matches a loaded activity; a row
                // holding "" or an unknown id goes out without it.
                for (wn in activitydetails_al!!.indices) {
                    if (DesiredValue == activitydetails_al!!.get(wn).value) {
                        prodObj.accumulate("I_ACTIVITY_ID", activitydetails_al!!.get(wn).value)
                    }
                }
                try {
                    prodObj.accumulate("I_ROW_NUM", count)
                    prodObj.accumulate("D_START_TIME", start)
                    prodObj.accumulate("D_END_TIME", end)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                count++
                jsonArray.put(prodObj)
            }
        }
        // TB_ATTENDANCE_ACTIVITY is present in every request as an array, which may be empty.
        if (jsonArray.length() == 0 && shift_id == "-99") {
            jsonObject.accumulate("TB_ATTENDANCE_ACTIVITY", JSONArray())
        } else {
            jsonObject.accumulate("TB_ATTENDANCE_ACTIVITY", jsonArray)
        }
        // The request is stored on the view model first, and checkPinSubmit is called after it.
        viewModel.setRequestDetails(jsonObject)
        viewModel.checkPinSubmit()
    }

    /**
     * Copies al into a new list and, when addFlag is "1", inserts a blank entry right after
     * position; an empty al gives a single blank entry. For example, entries A, B, C with position
     * 1 give A, B, blank, C. The new list holds the same entry objects as al, and
     * validation_newTable decides whether the table is rebuilt.
     */
    fun add_newtable(
        position: Int,
        al: ArrayList<ManualCorrectionActivityDetails>,
        addFlag: String
    ) {
        val newAl: ArrayList<ManualCorrectionActivityDetails> =
            ArrayList<ManualCorrectionActivityDetails>()
        if (al.size > 0) {
            for (i in al.indices) {
                newAl.add(al.get(i))
                if (i == position && addFlag == "1") {
                    // Every field is "", so the new row shows unchecked, since a rebuilt row is
                    // checked only when its selectId is "1".
                    newAl.add(
                        ManualCorrectionActivityDetails(
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            ""
                        )
                    )
                }
            }
        } else {
            newAl.add(
                ManualCorrectionActivityDetails(
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    "",
                    ""
                )
            )
        }
        validation_newTable(newAl)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun add_activityTable() {
        var status = 0
        var count = 0
        for (k in checkbox_al!!.indices) {
            if (checkbox_al!!.get(k)!!.isChecked == true) {
                count += 1
            }
        }
        // Before any row exists, addLineItem is 0, so the first row needs no checked row. When the
        // check fails, the last-row check below still runs and may show a second toast.
        if (count == 0 && addLineItem != 0) {
            status = 0
            Toast.makeText(this, "Please Select any record", Toast.LENGTH_LONG).show()
        } else {
            status = 1
        }
        val childPosition = activity_ll!!.getChildCount()
        // Only the last row is inspected; earlier rows may still be incomplete.
        if (childPosition > 0) {
            val lastChild = activity_ll!![childPosition - 1]
            val startDate = lastChild.findViewById<TextInputEditText>(R.id.startDate)
            val startTime = lastChild.findViewById<TextInputEditText>(R.id.startTime)
            val endDate = lastChild.findViewById<TextInputEditText>(R.id.endDate)
            val endTime = lastChild.findViewById<TextInputEditText>(R.id.endTime)
            val activityDiscripiton =
                lastChild.findViewById<TextInputEditText>(R.id.doc_version)
            if (startDate.getText().toString() == "") {
                Toast.makeText(this, "Please Select Start Date", Toast.LENGTH_LONG).show()
                return
            } else if (startTime.getText().toString() == "") {
                Toast.makeText(this, "Please Select Start Time", Toast.LENGTH_LONG).show()
                return
            } else if (endDate.getText().toString() == "") {
                Toast.makeText(this, "Please Select End Date", Toast.LENGTH_LONG).show()
                return
            } else if (endTime.getText().toString() == "") {
                Toast.makeText(this, "Please Select End Time", Toast.LENGTH_LONG).show()
                return
            } else if (activityDiscripiton.getText().toString() == "") {
                Toast.makeText(this, "Please Select Activity Details", Toast.LENGTH_LONG).show()
                return
            }
        }
        if (status == 1) {
            // Position of the new row in the row lists
            var i = 0
            if (addLineItem != 0) {
                i = addLineItem
            }
            val row = layoutInflater.inflate(
                R.layout.doctype_table_layout_attendance, null
            )
            val startDate = row.findViewById<TextInputEditText>(R.id.startDate)
            val startTime = row.findViewById<TextInputEditText>(R.id.startTime)
            val endDate = row.findViewById<TextInputEditText>(R.id.endDate)
            val endTime = row.findViewById<TextInputEditText>(R.id.endTime)
            val acitivityDescription = row.findViewById<TextInputEditText>(R.id.doc_version)
            val removeBtn = row.findViewById<ImageView>(R.id.remove_line)
            val editBtn = row.findViewById<ImageView>(R.id.edit_docType)
            val checkBox = row.findViewById<CheckBox>(R.id.checkBox)
            val actId = ObjectBox().apply { value = "" }
            // The new row's views go to the end of each list, which matches the child index the
            // row gets from addView below.
            startDate_al!!.add(startDate)
            endDate_al!!.add(endDate)
            startTime_al!!.add(startTime)
            endTime_al!!.add(endTime)
            activityDetails_al!!.add(actId.value as String?)
            checkbox_al!!.add(checkBox)
            startDate.setOnTouchListener { v, event ->
                editStartDateTouch(
                    this,
                    startDate,
                    v,
                    event
                )
            }
            endDate.setOnTouchListener { v, event -> editEndDateTouch(this, endDate, v, event) }
            startTime.setOnTouchListener { v, event ->
                editStartTimeTouch(
                    this,
                    startTime,
                    v,
                    event
                )
            }
            endTime.setOnTouchListener { v, event ->
                editEndTimeTouch(
                    this,
                    endTime,
                    v,
                    event
                )
            }
            // The index passed to the picker is looked up again on each touch.
            acitivityDescription.setOnTouchListener { v, event ->
                addActivityPickTouch(this, acitivityDescription, actId, checkbox_al!!.indexOf(checkBox), v, event)
            }
            // edit_docType clears or removes this row through onAddRowRemoveClick, which finds the
            // row by its checkbox rather than by i.
            editBtn.setOnClickListener { v ->
                onAddRowRemoveClick(
                    this,
                    startDate,
                    startTime,
                    endDate,
                    endTime,
                    acitivityDescription,
                    checkBox,
                    i,
                    v
                )
            }
            // On rows added here, the remove_line icon does nothing.
            removeBtn.setOnClickListener { v -> noOpClick(v) }
            activity_ll!!.addView(row)
            // The counter grows only after the row view is in place.
            addLineItem++
        }
    }

    // Listener bodies for the toolbar, dialogs and the activity rows
    companion object {
        /** The activity field of an added row: picks an activity and stores its id at index i. */
        @JvmStatic
        fun addActivityPickTouch(
            activity: ManualCorrection_Request,
            acitivityDescription: TextInputEditText,
            actId: ObjectBox,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean = with(activity) {
            // Reacts only to ACTION_UP and returns false, so the touch is not consumed and the
            // field still receives it. The dialog opens with no item chosen (-1), and the choice
            // is written through onInputDialogClick.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(
                    activitydetails_dl_al!!.toTypedArray(),
                    -1
                ) { dialog, which ->
                    onInputDialogClick(acitivityDescription, activity, actId, i, dialog, which)
                }
                builder.create().show()
            }
            false
        }

        /** The activity field of a loaded row: picks an activity and stores its id at index i. */
        @JvmStatic
        fun editActivityTouch(
            activity: ManualCorrection_Request,
            acitivityDescription: TextInputEditText,
            actId: ObjectBox,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean = with(activity) {
            // Follows the same steps as addActivityPickTouch, with the same ACTION_UP check and
            // the same false result.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(
                    activitydetails_dl_al!!.toTypedArray(),
                    -1
                ) { dialog, which ->
                    onInputDialogClick(acitivityDescription, activity, actId, i, dialog, which)
                }
                builder.create().show()
            }
            false
        }

        /** The activity field of a rebuilt row: opens the activity picker. */
        @JvmStatic
        fun onInputFieldTouch(
            activity: ManualCorrection_Request,
            acitivityDescription: TextInputEditText,
            actId: ObjectBox,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean = with(activity) {
            // Opens the same picker, but the choice goes to onNewRowActivitySelected so that al is
            // updated too.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(
                    activitydetails_dl_al!!.toTypedArray(),
                    -1
                ) { dialog, which ->
                    onNewRowActivitySelected(acitivityDescription, activity, actId, al, i, dialog, which)
                }
                builder.create().show()
            }
            false
        }

        /** A choice in a rebuilt row's activity picker. */
        @JvmStatic
        fun onNewRowActivitySelected(
            acitivityDescription: TextInputEditText,
            activity: ManualCorrection_Request,
            actId: ObjectBox,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            dialog: DialogInterface,
            which: Int
        ): Unit = with(activity) {
            // The label, actId, entry i of al and index i of activityDetails_al all receive the
            // choice, so both a rebuild and save_Or_Submit see it. Index which reads both activity
            // lists, which relies on their shared order.
            acitivityDescription.setText(activitydetails_dl_al!!.get(which))
            actId.value = activitydetails_al!!.get(which).value
            al.get(i).activityId = actId.value as String?
            activityDetails_al!!.set(i, actId.value as String?)
            dialog.dismiss()
        }

        /** The drawer button: the same as the home icon. */
        @JvmStatic
        fun onDrawerClick(activity: ManualCorrection_Request, v: View) {
            onHomeClick(activity, v)
        }

        @JvmStatic
        fun onMenuClick(activity: ManualCorrection_Request, v: View) {
            // Performs the same navigation as the reset button.
            onResetClick(activity, v)
        }

        @JvmStatic
        fun setAddStartDate(activity: ManualCorrection_Request, text: TextInputEditText, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            // Calendar.getInstance keeps the current time of day, and only year, month and day
            // change. DatePicker months start at 0, as Calendar's do, so month 0 and day 5 format
            // as "05/01/" followed by the year.
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            text.setText(
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            )
        }

        /**
         * Follows the same steps as setAddStartDate; the four plain date setters differ only in
         * which touch handler calls them.
         */
        @JvmStatic
        fun setAddEndDate(activity: ManualCorrection_Request, text: TextInputEditText, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            text.setText(
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            )
        }

        @JvmStatic
        fun setEditStartDate(activity: ManualCorrection_Request, text: TextInputEditText, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            text.setText(
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            )
        }

        @JvmStatic
        fun setEditEndDate(activity: ManualCorrection_Request, text: TextInputEditText, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            text.setText(
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            )
        }

        @JvmStatic
        fun setAddStartTime(text: TextInputEditText, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            // Hour and minute are joined with a colon. validation later parses the text with
            // HH:mm, so it must keep that shape.
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
        }

        /**
         * The other three plain time setters repeat setAddStartTime.
         */
        @JvmStatic
        fun setAddEndTime(text: TextInputEditText, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
        }

        @JvmStatic
        fun setEditStartTime(text: TextInputEditText, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
        }

        @JvmStatic
        fun setEditEndTime(text: TextInputEditText, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
        }

        @JvmStatic
        fun setNewRowStartDate(activity: ManualCorrection_Request, text: TextInputEditText, al: ArrayList<ManualCorrectionActivityDetails>, i: Int, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            // Works like setAddStartDate and also stores the formatted date as entry i's
            // startDate, so a rebuild keeps it.
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            val formatted =
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            text.setText(formatted)
            al.get(i).startDate = formatted
        }

        @JvmStatic
        fun setNewRowEndDate(activity: ManualCorrection_Request, text: TextInputEditText, al: ArrayList<ManualCorrectionActivityDetails>, i: Int, view: DatePicker?, pickedYear: Int, pickedMonth: Int, pickedDay: Int) {
            val picked = Calendar.getInstance()
            picked.set(pickedYear, pickedMonth, pickedDay)
            val formatted =
                SimpleDateFormat(activity.date_format, Locale.US).format(picked.timeInMillis)
            text.setText(formatted)
            al.get(i).endDate = formatted
        }

        @JvmStatic
        fun setNewRowStartTime(text: TextInputEditText, al: ArrayList<ManualCorrectionActivityDetails>, i: Int, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
            // The text is read back from the field, so the entry holds exactly what is shown.
            al.get(i).startTime = text.text.toString()
        }

        @JvmStatic
        fun setNewRowEndTime(text: TextInputEditText, al: ArrayList<ManualCorrectionActivityDetails>, i: Int, view: TimePicker?, hourOfDay: Int, minuteOfHour: Int) {
            text.setText(AppUtils.twoDigits(hourOfDay) + ":" + AppUtils.twoDigits(minuteOfHour))
            al.get(i).endTime = text.text.toString()
        }

        private fun onHomeClick(activity: ManualCorrection_Request, v: View) {
            val intent: Intent
            // "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other version
            // returns without navigating, and this activity is not finished either way.
            if (activity.app_design_version == "V1") {
                intent = Intent(activity.applicationContext, SlidingDrawer_New_K::class.java)
            } else {
                if (activity.app_design_version != "V") {
                    return
                }
                intent = Intent(activity.applicationContext, SlidingDrawer::class.java)
            }
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun onBackClick(activity: ManualCorrection_Request, v: View) {
            // Closes this activity without clearing or saving anything.
            activity.finish()
        }

        @JvmStatic
        fun onReasonTouch(
            activity: ManualCorrection_Request,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Opens the reason picker on ACTION_UP only, with no item chosen; returning false
            // leaves the touch to the field.
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity.context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(
                    activity.reasontype_dl_al!!.toTypedArray(),
                    -1
                ) { dialog, which -> onReasonSelected(activity, dialog, which) }
                builder.create().show()
            }
            return false
        }

        @JvmStatic
        fun onShiftTouch(
            activity: ManualCorrection_Request,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(activity.context)
                builder.setTitle("Pick Types")
                builder.setSingleChoiceItems(
                    activity.shiftdetails_dl_al!!.toTypedArray(),
                    -1
                ) { dialog, which ->
                    activity.shift_details_label_tie!!.setText(activity.shiftdetails_dl_al!!.get(which))
                    activity.shift_id = activity.shiftdetails_al!!.get(which).value
                    dialog.dismiss()
                }
                builder.create().show()
            }
            return false
        }

        @JvmStatic
        fun onSaveClick(activity: ManualCorrection_Request, v: View) {
            // Back and outside touches cannot close this dialog. "Yes" validates with flag "0" and
            // "No" only dismisses.
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setMessage(activity.ConformationMsg)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Yes") { dialog, which -> saveConfirmed(activity, dialog, which) }
            builder.setNegativeButton("No") { dialog, which -> onAlertDialogClick(dialog, which) }
            builder.create().show()
        }

        /** A choice in the reason picker. */
        @JvmStatic
        fun onReasonSelected(activity: ManualCorrection_Request, dialog: DialogInterface, which: Int) {
            activity.reasonType_spinvalues_tie!!.setText(activity.reasontype_dl_al!!.get(which))
            // reasonId takes the reason text rather than an id and is sent as Reason. Choosing
            // "Others" shows the remarks field, whose text save_Or_Submit adds as Remarks.
            activity.reasonId = activity.reasontype_dl_al!!.get(which)
            activity.reasonOthers_label_ll!!.setVisibility(
                if (activity.reasonId == "Others") View.VISIBLE else View.GONE
            )
            dialog.dismiss()
        }

        /** "Yes" of the save question. */
        @JvmStatic
        fun saveConfirmed(activity: ManualCorrection_Request, dialog: DialogInterface, which: Int) {
            // The dialog closes before validation, which may show toasts and return without
            // sending.
            dialog.dismiss()
            activity.validation("0")
        }

        /** "Yes" of the submit question. */
        @JvmStatic
        fun submitConfirmed(activity: ManualCorrection_Request, dialog: DialogInterface, which: Int) {
            // Passes flag "1", which makes save_Or_Submit add submitflag.
            dialog.dismiss()
            activity.validation("1")
        }

        /** A choice in an added or loaded row's activity picker: stores its id at index i. */
        @JvmStatic
        fun onInputDialogClick(
            acitivityDescription: TextInputEditText,
            activity: ManualCorrection_Request,
            actId: ObjectBox,
            i: Int,
            dialog: DialogInterface,
            which: Int
        ): Unit = with(activity) {
            // i is the row index looked up when the field was touched.
            acitivityDescription.setText(activitydetails_dl_al!!.get(which))
            actId.value = activitydetails_al!!.get(which).value
            activityDetails_al!!.set(i, actId.value as String?)
            dialog.dismiss()
        }

        /** A choice in an added row's activity picker: shows it and keeps its id in actId. */
        @JvmStatic
        fun selectAddActivity(
            acitivityDescription: TextInputEditText,
            activity: ManualCorrection_Request,
            actId: ObjectBox,
            dialog: DialogInterface,
            which: Int
        ): Unit = with(activity) {
            acitivityDescription.setText(activitydetails_dl_al!!.get(which))
            actId.value = activitydetails_al!!.get(which).value
            dialog.dismiss()
        }

        /** "No" of the save question. */
        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSubmitClick(activity: ManualCorrection_Request, v: View) {
            // Shows the same dialog as onSaveClick, but "Yes" validates with flag "1".
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setMessage(activity.ConformationMsg)
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Yes") { dialog, which -> submitConfirmed(activity, dialog, which) }
            builder.setNegativeButton("No") { dialog, which -> onMessageDialogClick(dialog, which) }
            builder.create().show()
        }

        /** "No" of the submit question. */
        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        private fun onResetClick(activity: ManualCorrection_Request, v: View) {
            // Opens Menu_Container_Activity with pageno 46 and a slide animation; the form is left
            // as it is.
            val intent = Intent(activity.applicationContext, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 46)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
        }

        @JvmStatic
        fun addStartDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // On ACTION_UP, opens a date picker set to the field's dd/MM/yyyy date, or to today
            // when the field is empty. If the text does not parse, year, month and day stay 0.
            // setAddStartDate writes the picked date.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                // The trim drops leading and trailing spaces and control characters.
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setAddStartDate(activity, text, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun addEndDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Follows the same steps as addStartDateTouch, writing through setAddEndDate.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setAddEndDate(activity, text, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun addStartTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The time picker opens at the current time rather than the field's time, in
                // 24-hour mode; setAddStartTime writes the result.
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setAddStartTime(text, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun addEndTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Follows the same steps as addStartTimeTouch, writing through setAddEndTime.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setAddEndTime(text, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun onEditAddRowClick(activity: ManualCorrection_Request, v: View) {
            // Appends a row to the table that create_activityTable built.
            activity.add_activityTable()
        }

        @JvmStatic
        fun onNewRowCheckChanged(
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            // Keeps the entry's selectId in step with the checkbox, so a rebuild restores the
            // checked state.
            if (isChecked) {
                al.get(i).selectId = "1"
            } else {
                al.get(i).selectId = "0"
            }
        }

        @JvmStatic
        fun newRowStartDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Uses the same rules for the initial date as addStartDateTouch; the picked date also
            // goes into al through setNewRowStartDate.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setNewRowStartDate(activity, text, al, i, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun newRowEndDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Works as newRowStartDateTouch, storing the end date into al through
            // setNewRowEndDate.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setNewRowEndDate(activity, text, al, i, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun newRowStartTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Opens at the current time in 24-hour mode; setNewRowStartTime writes the field and
            // entry i.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setNewRowStartTime(text, al, i, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun newRowEndTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            al: ArrayList<ManualCorrectionActivityDetails>,
            i: Int,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Works as newRowStartTimeTouch, storing the end time through setNewRowEndTime.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setNewRowEndTime(text, al, i, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun removeNewRowClick(
            activity: ManualCorrection_Request,
            i: Int,
            al: ArrayList<ManualCorrectionActivityDetails>,
            v: View
        ) {
            // With one row left, entry i is blanked rather than removed, including selectId "0",
            // so the table keeps one row; otherwise entry i is removed. Either way the table is
            // rebuilt straight away, without validation_newTable's checks.
            if (activity.activity_ll!!.getChildCount() == 1) {
                al.get(i).startDate = ""
                al.get(i).startTime = ""
                al.get(i).endDate = ""
                al.get(i).endTime = ""
                al.get(i).activityId = ""
                al.get(i).selectId = "0"
                al.get(i).shiftId = ""
                al.get(i).remarks = ""
                al.get(i).reason = ""
            } else {
                al.removeAt(i)
            }
            activity.create_newTable(al)
        }

        @JvmStatic
        fun onNewRowAddClick(
            activity: ManualCorrection_Request,
            i: Int,
            al: ArrayList<ManualCorrectionActivityDetails>,
            v: View
        ) {
            // Inserts a blank entry after i through add_newtable, which rebuilds only if the
            // current rows pass validation_newTable.
            activity.add_newtable(i, al, "1")
        }

        @JvmStatic
        fun editStartDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Follows the same steps as addStartDateTouch but writes through setEditStartDate;
            // rows added by add_activityTable use it.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setEditStartDate(activity, text, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun editEndDateTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Works as editStartDateTouch, writing through setEditEndDate.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val value = text.text.toString().trim { it <= ' ' }
                var year: Int
                var month: Int
                var day: Int
                if (value == "") {
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } else {
                    val format = SimpleDateFormat(activity.date_format, Locale.US)
                    year = 0
                    month = 0
                    day = 0
                    try {
                        val date = format.parse(value)
                        val parsed = Calendar.getInstance()
                        parsed.time = date!!
                        year = parsed.get(Calendar.YEAR)
                        month = parsed.get(Calendar.MONTH)
                        day = parsed.get(Calendar.DAY_OF_MONTH)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                }
                val dialog = DatePickerDialog(activity.context, { view, pickedYear, pickedMonth, pickedDay -> setEditEndDate(activity, text, view, pickedYear, pickedMonth, pickedDay) }, year, month, day)
                dialog.setTitle("Select date")
                dialog.show()
                return false
            }
            return false
        }

        @JvmStatic
        fun editStartTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Opens at the current time in 24-hour mode; setEditStartTime writes the result.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setEditStartTime(text, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        @JvmStatic
        fun editEndTimeTouch(
            activity: ManualCorrection_Request,
            text: TextInputEditText,
            v: View,
            event: MotionEvent
        ): Boolean {
            // Works as editStartTimeTouch, writing through setEditEndTime.
            if (event.action == MotionEvent.ACTION_UP) {
                val calendar = Calendar.getInstance()
                val hour = calendar.get(Calendar.HOUR_OF_DAY)
                val minute = calendar.get(Calendar.MINUTE)
                val dialog = TimePickerDialog(activity.context, { view, hourOfDay, minuteOfHour -> setEditEndTime(text, view, hourOfDay, minuteOfHour) }, hour, minute, true)
                dialog.setTitle("Select Time")
                dialog.show()
            }
            return false
        }

        /**
         * The only row is cleared and unchecked, so one row always remains. Otherwise the row's
         * current index is removed from every parallel list and from the layout, and the row counter is decreased
         * to match.
         */
        @JvmStatic fun onAddRowRemoveClick(
            activity: ManualCorrection_Request,
            startDate: TextInputEditText,
            startTime: TextInputEditText,
            endDate: TextInputEditText,
            endTime: TextInputEditText,
            acitivityDescription: TextInputEditText,
            checkBox: CheckBox,
            i: Int,
            v: View
        ) {
            if (activity.activity_ll!!.getChildCount() == 1) {
                startDate.setText("")
                startTime.setText("")
                endDate.setText("")
                endTime.setText("")
                acitivityDescription.setText("")
                // Index 0 is this row's slot while it is the only row.
                activity.activityDetails_al!!.set(0, "")
                checkBox.setChecked(false)
            } else {
                val idx = activity.checkbox_al!!.indexOf(checkBox)
                activity.startDate_al!!.removeAt(idx)
                activity.endDate_al!!.removeAt(idx)
                activity.startTime_al!!.removeAt(idx)
                activity.endTime_al!!.removeAt(idx)
                activity.activityDetails_al!!.removeAt(idx)
                activity.checkbox_al!!.removeAt(idx)
                activity.activity_ll!!.removeViewAt(idx)
                // The counter drops with the row, so add_activityTable counts only the rows that
                // remain.
                activity.addLineItem--
            }
        }

        /**
         * Target of the remove_line icon on rows added by add_activityTable.
         */
        @JvmStatic
        fun noOpClick(v: View) {
        }
    }

}
