/*
 * Runs the screen where an employee enters an overtime claim: an attendance date, a shift or
 * process value from a chooser screen, claimed hours from a time picker, remarks and an optional
 * attachment. onCreate reads session values from encrypted preferences, hands them to
 * OverTimeRequestViewModel, wires every listener and subscribes to the view model's LiveData,
 * which is where most results come back. Picking or reloading a date calls
 * viewModel.submitRequest, and the allowed overtime minutes then arrive in otHrs_Allowed through
 * reloadLiveData. Save and Submit both go through validation, which stores flag and calls
 * viewModel.approve; when uploadLiveData emits true, save_Or_Submit builds the request JSON and
 * posts it through the view model. Attachments are filtered by the extension list from
 * approverLiveData, size-checked against temp_file_length from finalLiveData and checked by their
 * leading bytes in validate_file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ExpandableHeightListView
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import common.BaseActivity
import binding.ExpandableFormBinding
import app.approval.HtmlUtils
import app.overtime.model.OvertimeTblDisplayOrder
import pdf.PermissionDialog
import app.employee.CodePair
import app.employee.JsonResponse as OvertimeRecordItem
import streams.StreamUtils.readBytes as getBytes
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils

import android.Manifest
import android.Manifest.permission
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.TimePickerDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.TimePicker
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Arrays
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Activity state is kept in mutable fields shared by the instance methods and by the static
 * handlers in the companion object, which receive the activity as a parameter and read or write
 * these fields directly.
 */
class OverTimeRequest_NewRequest : BaseActivity() {

    lateinit var binding: ExpandableFormBinding
    lateinit var viewModel: OverTimeRequestViewModel
    /**
     * Set at construction to the activity itself, so it is usable before onCreate; setUserDetails
     * later casts it back to OverTimeRequest_NewRequest.
     */
    var context: Context = this
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var CompanyCode: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var app_design_version: String

    /**
     * The five theme values below start at 0 and are only filled by ThemeUtils lookups in
     * onCreate, so reading them before onCreate gives 0.
     */
    var label_color = 0
    var edittext_line_tintcolor = 0
    var inside_text_color = 0
    var hint_inside_text_color = 0
    var edittext_background_rectangle_theme = 0

    var colored: String = "*"
    /**
     * Pattern for the text in the attendance date field: the date pickers format with it, and the
     * field is parsed back with it in validation, save_Or_Submit and both picker setups.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd MMM yyyy"
    /**
     * Evaluates to "DD/MM/YYYY"; DatePickerFragment treats a date string equal to this text as "no
     * date yet" and starts on today.
     */
    var date_format_upper_case: String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var correctionMode = "S"
    var RectificationId = "0"
    var rectificationTypeId: String? = ""
    var rectificationType: String? = ""
    var shiftId = ""
    var leaveId: String? = ""
    lateinit var btnSelectPhoto: LinearLayout
    var dFragment: DialogFragment? = null
    var allChkbxs: ArrayList<CheckBox>? = null
    var attendance_date_tie: TextInputEditText? = null
    var shift_spinvalues_tie: TextInputEditText? = null
    var workedhours_label_tie: TextInputEditText? = null
    var remarks_tie: TextInputEditText? = null
    /**
     * Request code for the dropdown chooser activity; onActivityResult matches it to copy the
     * chosen display text and value back.
     */
    var DROP_DOWN_CHOOSER_CODE = 234
    var activityCode: String? = ""
    var reasonCode: String? = ""
    var reasonCode2: String? = ""
    var shiftDetailsArrayList: ArrayList<CodePair>? = null
    var reasonDetailsArrayList: ArrayList<CodePair>? = null
    var reason2DetailsArrayList: ArrayList<CodePair>? = null
    var correctionTypeArrayList: ArrayList<CodePair>? = null
    var worked_hours_ll: LinearLayout? = null
    var shift_details_ll: LinearLayout? = null
    var attendance_date_ll: LinearLayout? = null
    var remarks_ll: LinearLayout? = null
    var shiftdetails_label_ll: LinearLayout? = null
    var RequestDetails = JSONObject()
    var calendar_selected_date = ""
    var attachments_choosen_lv: ExpandableHeightListView? = null
    var shiftnot_edit_label: TextView? = null
    lateinit var linePathTextLl: LinearLayout
    var save: Button? = null
    var submit: Button? = null
    var reset: Button? = null
    lateinit var uploadbtn: Button
    var remarks_iv: ImageView? = null
    var shift_details_iv: ImageView? = null
    var workedhours_iv: ImageView? = null
    var shift_details_label_tie: TextInputEditText? = null
    var shift_details_label: TextView? = null
    var toolbar_title: TextView? = null
    var attendance_date_label: TextView? = null
    var remarks_label: TextView? = null
    var workedhours_label: TextView? = null
    var dateFormatter: SimpleDateFormat? = null
    var dateFormatter_api: SimpleDateFormat? = null
    var shift_al: ArrayList<String>? = null
    var config_al: ArrayList<String>? = null
    var correctiontype_al: ArrayList<String>? = null
    var attendance_date_hint: TextView? = null
    /**
     * otHrs_Allowed is in minutes, set by reloadLiveData and compared against the claimed minutes
     * in validation; it is set to 0 before each submitRequest, so until the new value arrives any
     * claim above 00:00 is rejected.
     */
    var attHrs_Allowed = 0
    var otHrs_Allowed = 0
    var AlertMessage: String? = ""
    /**
     * Taken from the "reqId" extra when present; it is sent unchanged to submitRequest, approve
     * and, as requestId, in the saved JSON.
     */
    var reqId = "0"
    /**
     * Set to "1" when the corner icon reloads the current date and to "0" when a new date is
     * picked.
     */
    var shiftAtt: String = "0"
    var status = "0"
    var date = "0"
    /**
     * Holds "0" for save or "1" for submit; validation stores it so the uploadLiveData observer
     * can pass it to save_Or_Submit after the view model answers.
     */
    var flag: String = ""
    var file: String? = null
    var filename: String? = null
    var from: String? = null
    var len: Long = 0
    lateinit var textpath: TextView
    lateinit var cancel: ImageView
    lateinit var tool_lay: Toolbar

    /**
     * Turns a minute count into "HH:MM" by integer division and remainder, padding each part to
     * two digits. For "125": 125 / 60 = 2 and 125 % 60 = 5, giving "02:05". An empty string or
     * "null" counts as 0 and yields "00:00"; any other non-numeric text makes toInt throw
     * NumberFormatException.
     */
    fun convertMinsToHrs(mins0: String): String {
        var mins = mins0
        if (mins == "" || mins == "null") {
            mins = "0"
        }
        var hrs = (mins.toInt() / 60).toString()
        val mint = (mins.toInt() % 60).toString()
        // An hour count of two or more digits is used as is, so 600 minutes gives "10:00" and 6000
        // minutes gives "100:00".
        if (hrs.length > 1) {
            hrs = "$hrs:"
        } else {
            hrs = "0$hrs:"
        }
        return if (mint.length > 1) {
            hrs + mint
        } else {
            hrs + "0" + mint
        }
    }

    /**
     * Builds and shows a dialog of two tables from the display-order list. Entries named "Table1"
     * fill Table1_dis and entries named "Table2" fill Table2_dis, in two separate passes; any
     * other table name is ignored. For each entry, displaySequence is a "|"-separated list of
     * column names, and each record in columns contributes one label/value row per column name.
     */
    fun display_Alert(displayOrderArrayList: ArrayList<OvertimeTblDisplayOrder>) {
        val view = layoutInflater.inflate(R.layout.overtimerequest_cutoff_dialog, null, false)
        view.setPadding(0, 0, 0, 0)
        val ab = androidx.appcompat.app.AlertDialog.Builder(this)
        val NTable1_dis = view.findViewById<LinearLayout>(R.id.NTable1_dis)
        val NTable2_dis = view.findViewById<LinearLayout>(R.id.NTable2_dis)
        val Table1_dis = view.findViewById<LinearLayout>(R.id.Table1_dis)
        val Table2_dis = view.findViewById<LinearLayout>(R.id.Table2_dis)
        val Horizantal_table1_ll = view.findViewById<View>(R.id.Horizantal_table1_ll)
        val Horizantal_table2_ll = view.findViewById<View>(R.id.Horizantal_table2_ll)
        // Both table containers are emptied first, so only the rows of this call appear even if
        // the inflated layout already had children.
        Table1_dis.removeAllViews()
        Table2_dis.removeAllViews()
        for (n in displayOrderArrayList.indices) {
            var m = 0
            val rowtext = displayOrderArrayList[n].displaySequence
            val pojo = displayOrderArrayList[n].columns
            if (displayOrderArrayList[n].tableName == "Table1") {
                // For example "A|B" gives two rows per record, so an entry with three records
                // produces six label/value rows.
                val displayCol_Array = rowtext.split("|").toTypedArray()
                val ll = layoutInflater.inflate(R.layout.ara_parentview, null)
                val parentlinearlayout = ll.findViewById<LinearLayout>(R.id.parentlinearlayout)
                // columns must not be null here, since !! throws; an empty list hides the table
                // and shows the NTable1_dis placeholder instead.
                if (pojo!!.size > 0) {
                    Horizantal_table1_ll.visibility = View.VISIBLE
                    Horizantal_table2_ll.visibility = View.VISIBLE
                    Table1_dis.visibility = View.VISIBLE
                    Table2_dis.visibility = View.VISIBLE
                    NTable1_dis.visibility = View.GONE
                    m = pojo.size
                    var l = 0
                    while (l < m) {
                        // Each record must be an OvertimeRecordItem; its json object supplies the
                        // cell values, keyed by the column name.
                        val jsonovj = (pojo[l] as OvertimeRecordItem).json
                        for (i in displayCol_Array.indices) {
                            val v = layoutInflater.inflate(R.layout.cutoff_dialog_content, null)
                            val vieww = v.findViewById<View>(R.id.horizontal_table1_view)
                            val horizontal_table1_tv1 = v.findViewById<TextView>(R.id.horizontal_table1_tv1)
                            val horizontal_table1_tv2 = v.findViewById<TextView>(R.id.horizontal_table1_tv2)
                            val displayColumn = displayCol_Array[i]
                            horizontal_table1_tv1.setText(displayColumn)
                            try {
                                var strvalue = ""
                                // The value is read only on API level N and later; below that
                                // strvalue stays "" and the value cell is not set, keeping its
                                // layout text.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    strvalue = "${
                                        HtmlUtils.fromHtml(
                                            jsonovj.getString(displayColumn)
                                        )
                                    }"
                                }
                                // JSON null comes back from getString as the text "null", which is
                                // shown as an empty cell instead.
                                if (strvalue != "null") {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) horizontal_table1_tv2.setText(
                                        HtmlUtils.fromHtml(
                                            jsonovj.getString(displayColumn)
                                        )
                                    )
                                } else {
                                    horizontal_table1_tv2.text = ""
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            horizontal_table1_tv1.setText(displayColumn)
                            // Only the row of the last column shows its divider view, which marks
                            // where one record ends and the next begins.
                            if (i == displayCol_Array.size - 1) {
                                vieww.visibility = View.VISIBLE
                            }
                            parentlinearlayout.addView(v)
                        }
                        l++
                    }
                } else {
                    Table1_dis.visibility = View.GONE
                    NTable1_dis.visibility = View.VISIBLE
                }
                // The parent layout is added even when the entry had no records, in which case it
                // has no children.
                Table1_dis.addView(ll)
                // A 5-pixel-high green bar is appended after each Table1 entry to separate
                // entries.
                val vieww = View(this)
                vieww.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    5
                )
                vieww.setBackgroundColor(Color.GREEN)
                Table1_dis.addView(vieww)
            }
        }
        // Second pass over the same list, handling only "Table2" entries with the same row
        // building as the first pass.
        for (n in displayOrderArrayList.indices) {
            var m = 0
            val rowtext = displayOrderArrayList[n].displaySequence
            val pojo = displayOrderArrayList[n].columns
            if (displayOrderArrayList[n].tableName == "Table2") {
                val displayCol_Array = rowtext.split("|").toTypedArray()
                val ll = layoutInflater.inflate(R.layout.ara_parentview, null)
                val parentlinearlayout = ll.findViewById<LinearLayout>(R.id.parentlinearlayout)
                if (pojo!!.size > 0) {
                    Horizantal_table1_ll.visibility = View.VISIBLE
                    Horizantal_table2_ll.visibility = View.VISIBLE
                    Table1_dis.visibility = View.VISIBLE
                    Table2_dis.visibility = View.VISIBLE
                    NTable2_dis.visibility = View.GONE
                    m = pojo.size
                    var l = 0
                    while (l < m) {
                        val jsonovj = (pojo[l] as OvertimeRecordItem).json
                        for (i in displayCol_Array.indices) {
                            val v = layoutInflater.inflate(R.layout.cutoff_dialog_content, null)
                            val vieww = v.findViewById<View>(R.id.horizontal_table1_view)
                            val horizontal_table1_tv1 = v.findViewById<TextView>(R.id.horizontal_table1_tv1)
                            val horizontal_table1_tv2 = v.findViewById<TextView>(R.id.horizontal_table1_tv2)
                            val displayColumn = displayCol_Array[i]
                            horizontal_table1_tv1.setText(displayColumn)
                            try {
                                var strvalue = ""
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    strvalue = "${
                                        HtmlUtils.fromHtml(
                                            jsonovj.getString(displayColumn)
                                        )
                                    }"
                                }
                                // Same rule as in the first pass with the branches swapped: the
                                // text "null" becomes an empty cell.
                                if (strvalue == "null") {
                                    horizontal_table1_tv2.text = ""
                                } else {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) horizontal_table1_tv2.setText(
                                        HtmlUtils.fromHtml(
                                            jsonovj.getString(displayColumn)
                                        )
                                    )
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            horizontal_table1_tv1.setText(displayColumn)
                            if (i == displayCol_Array.size - 1) {
                                vieww.visibility = View.VISIBLE
                            }
                            // Rows for the N_OT_MINS column are inflated but hidden, and only in
                            // Table2.
                            if (displayColumn == "N_OT_MINS") {
                                v.visibility = View.GONE
                            }
                            parentlinearlayout.addView(v)
                        }
                        l++
                    }
                } else {
                    Table2_dis.visibility = View.GONE
                    NTable2_dis.visibility = View.VISIBLE
                }
                // As in the first pass, the parent layout and a 5-pixel green bar are added for
                // every Table2 entry.
                Table2_dis.addView(ll)
                val vieww = View(this)
                vieww.layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    5
                )
                vieww.setBackgroundColor(Color.GREEN)
                Table2_dis.addView(vieww)
            }
        }

        // The custom title carries the close icon; tapping it dismisses the dialog through
        // onAlertOkClick.
        val customView = layoutInflater.inflate(R.layout.list_validation_dialog, null)
        ab.setCustomTitle(customView)
        val iv_ic_close_dialog = customView.findViewById<ImageView>(R.id.iv_ic_close_dialog)
        val ok = customView.findViewById<TextView>(R.id.tv_close_dialog)
        ab.setCustomTitle(customView)
        ab.setView(view)
        val alert = ab.create()
        iv_ic_close_dialog.setOnClickListener { v: View? -> onAlertOkClick(alert, v) }
        alert.show()
    }

    /**
     * Both permission launchers are created as field initializers, because AndroidX requires
     * registerForActivityResult to run before the activity reaches STARTED. This one asks for the
     * media permission and reports through onNewRequestLauncherResult.
     */
    private val storage_cameraActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onNewRequestLauncherResult(this, isGranted)
        }
    /**
     * Asks for the camera permission alone; the answer goes to onCameraPermissionResult.
     */
    private val cameraActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean ->
            onCameraPermissionResult(this, result)
        }
    /**
     * Request code for the multi-permission request made below API 33; onRequestPermissionsResult
     * forwards only this code to handleLeaveCamera.
     */
    private val REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS = 311
    private val REQUEST_CAMERA_DYNAMIC = 10
    /**
     * Request code for a full-screen camera capture started by cameraIntent("static");
     * onActivityResult reads the returned thumbnail when this code comes back.
     */
    private var REQUEST_CAMERA_STATIC = 0
    /**
     * Request code for the document picker opened by galleryIntent.
     */
    private val SELECT_FILE = 1
    /**
     * Comma-separated list of allowed extensions from approverLiveData, with leading dots, such as
     * ".pdf,.png". galleryIntent and validate_file uppercase each entry and compare it with forms
     * like ".PDF", so an entry without its dot never matches.
     */
    var temp_extensions = ""
    var userChoosenTask: String = ""
    /**
     * File name shown for the chosen attachment; clear_Attachment resets it to "".
     */
    var concatfileextension: String = ""
    /**
     * Raw bytes of the chosen attachment, or null when nothing valid is attached.
     */
    var buff: ByteArray? = null
    /**
     * Attachment size limit in kilobytes, 12 until finalLiveData supplies a value;
     * onActivityResult compares the file size in whole KB against it.
     */
    var temp_file_length: Long = 12

    @SuppressLint("ClickableViewAccessibility", "SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The theme is applied before the binding is inflated and before the theme colours are
        // read, so both use the chosen theme.
        AppUtils.applyTheme(this)
        binding = ExpandableFormBinding.inflate(layoutInflater)
        setContentView(binding.root)
        label_color = ThemeUtils.getThemeColor(context, R.attr.neutral_txt)
        inside_text_color = ThemeUtils.getThemeColor(context, R.attr.primary_txt)
        hint_inside_text_color = ThemeUtils.getThemeColor(context, R.attr.hintInsideTextColor)
        edittext_line_tintcolor = ThemeUtils.getThemeColor(context, R.attr.line_clr)
        edittext_background_rectangle_theme = ThemeUtils.getThemeAttr(context, R.attr.tb_bg)
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(context, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_back_arrow_left)
        toolbar_title = binding.labelSeven
        // Extras are optional; without them reqId stays "0", while status and date keep their
        // initial "0".
        val bundle = this.intent.extras
        if (bundle != null) {
            reqId = bundle.getString("reqId", "0")
            status = bundle.getString("status", "")
            date = bundle.getString("date", "")
        }
        // All session values come from the encrypted preferences file "mypre"; each missing key
        // gives "", and app_design_version defaults to "V", which selects the older drawer screen
        // in onBackClick.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        CompanyCode = sharedPref.getString("COMPANYCODE", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        // Writes false for google_places_search_distance each time this screen is created.
        editor.putBoolean("google_places_search_distance", false)
        editor.apply()
        val leftCornerImage = binding.imageTwo
        val rightCornerImage = binding.iconOne
        leftCornerImage.setOnClickListener(View.OnClickListener { v: View? -> onBackClick(this, v) })
        rightCornerImage.setOnClickListener(View.OnClickListener { v: View? -> onAttendanceDateClick(this, v) })
        attendance_date_ll = binding.rowOne
        attendance_date_hint = binding.labelOne
        shiftdetails_label_ll = binding.rowSix
        worked_hours_ll = binding.rowSeven
        shift_details_ll = binding.rowFive
        remarks_ll = binding.rowFour
        attendance_date_tie = binding.inputOne
        shift_details_label_tie = binding.inputThree
        shift_spinvalues_tie = binding.inputFour
        workedhours_label_tie = binding.inputFive
        remarks_tie = binding.inputTwo
        remarks_iv = binding.imageThree
        workedhours_iv = binding.imageFive
        shift_details_iv = binding.imageFour
        attendance_date_label = binding.labelTwo
        workedhours_label = binding.labelEight
        shiftnot_edit_label = binding.labelFive
        shift_details_label = binding.labelFour
        remarks_label = binding.labelThree
        uploadbtn = binding.buttonFour
        btnSelectPhoto = binding.rowTwo
        attachments_choosen_lv = binding.list
        textpath = binding.labelSix
        linePathTextLl = binding.rowThree
        cancel = binding.imageOne

        // Every list starts empty; handle_Saved_Data and reset_All_Data work on these same
        // instances.
        correctionTypeArrayList = ArrayList()
        correctiontype_al = ArrayList()
        config_al = ArrayList()
        shiftDetailsArrayList = ArrayList()
        reasonDetailsArrayList = ArrayList()
        reason2DetailsArrayList = ArrayList()
        shift_al = ArrayList()
        save = binding.buttonTwo
        submit = binding.buttonThree
        reset = binding.buttonOne
        // The view model is scoped to this activity, so it outlives configuration changes while
        // the views and fields here are rebuilt.
        val viewModelProvider = ViewModelProvider(this)
        viewModel = viewModelProvider[OverTimeRequestViewModel::class.java]
        // The session values reach the view model before load_count makes its first call to it.
        viewModel.setUserDetails(
            EmployeeId,
            CompanyId,
            CompanyCode,
            role,
            mobileUserId,
            Session_Key,
            context as OverTimeRequest_NewRequest
        )
        btnSelectPhoto.setOnClickListener(View.OnClickListener { view: View? -> onImportDocumentClick(this, view) })
        cancel.setOnClickListener(View.OnClickListener { v: View? -> onClearAttachmentClick(this, v) })
        tool_lay.setNavigationOnClickListener(View.OnClickListener { v: View? -> onCloseClick(this, v) })
        load_count()
        // A touch on the date field opens a date picker through onAttendanceDateTouch; the picked
        // date triggers a reload of the allowed hours.
        attendance_date_tie!!.setOnTouchListener { v: View?, event: MotionEvent -> onAttendanceDateTouch(this, v, event) }
        // On finger release this opens the chooser screen with the field label as its title and
        // description; the chosen value comes back in onActivityResult under
        // DROP_DOWN_CHOOSER_CODE. Returning false lets the field go on handling the touch itself.
        shift_spinvalues_tie!!.setOnTouchListener { v: View, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                val display_dropdown_chooser_activity = Intent(
                    context,
                    OvertimeRequest_DropdownDbChooserActivity::class.java
                )
                display_dropdown_chooser_activity.putExtra("label_text", shift_details_label!!.text)
                display_dropdown_chooser_activity.putExtra("description", shift_details_label!!.text)
                display_dropdown_chooser_activity.putExtra("selected_value", "")
                startActivityForResult(
                    display_dropdown_chooser_activity,
                    DROP_DOWN_CHOOSER_CODE
                )
            }
            false
        }
        // On finger release this opens a 24-hour time picker on the current time; onTimePicked
        // writes the picked time into the field as "HH:MM".
        workedhours_label_tie!!.setOnTouchListener { v: View?, event: MotionEvent ->
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentTime = Calendar.getInstance()
                val hour = mcurrentTime[Calendar.HOUR_OF_DAY]
                val minute = mcurrentTime[Calendar.MINUTE]
                val timePickerDialog = TimePickerDialog(
                    context,
                    TimePickerDialog.OnTimeSetListener { picker: TimePicker?, hourOfDay: Int, selectedMinute: Int ->
                        onTimePicked(this, picker, hourOfDay, selectedMinute)
                    },
                    hour,
                    minute,
                    true
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            false
        }
        // Save validates with flag "0"; Submit goes through onSubmitClick, which passes "1".
        save!!.setOnClickListener(View.OnClickListener { v: View? ->
            val temp_save = "0"
            validation(temp_save)
        })
        submit!!.setOnClickListener(View.OnClickListener { v: View? -> onSubmitClick(this, v) })
        reset!!.setOnClickListener(View.OnClickListener { v: View? -> onViewClick(this, v) })
        // These observers carry the view model's answers back: allowed extensions, result
        // messages, saved request details, the table dialog, upload approval, allowed minutes and
        // the file size limit.
        viewModel.approverLiveData.observe(this) { extensions -> temp_extensions = extensions }
        viewModel.submitLiveData.observe(this) { message -> alert(message) }
        viewModel.detailLiveData.observe(this) { details -> handle_Saved_Data(details) }
        viewModel.cancelLiveData.observe(this) { displayOrder -> display_Alert(displayOrder) }
        // The request is posted only when approval comes back true, using the flag stored by the
        // last validation call; false leaves the form as it is.
        viewModel.uploadLiveData.observe(this) { isValid -> if (isValid) save_Or_Submit(flag) }
        viewModel.reloadLiveData.observe(this) { allowedMins -> otHrs_Allowed = allowedMins }
        viewModel.finalLiveData.observe(this) { fileLength -> temp_file_length = fileLength }
    }

    /**
     * Only forwards to viewModel.loadCount; any result returns through the observers set up in
     * onCreate.
     */
    private fun load_count() {
        viewModel.loadCount()
    }

    /**
     * A date picker dialog fragment that opens on a given date string, or on today when that
     * string equals the uppercase placeholder, and does not allow days before the date currently
     * in the given attendance field.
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
            var year: Int
            var month: Int
            var day_of_month: Int
            // The placeholder "DD/MM/YYYY" means no date has been chosen, so the picker starts on
            // today.
            if (datestring == date_format_upper_case) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day_of_month = c[Calendar.DAY_OF_MONTH]
            } else {
                val curFormater = SimpleDateFormat(date_format, Locale.US)
                try {
                    val dateObj = curFormater.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = dateObj!!
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day_of_month = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    // When parsing fails, year, month and day are all set to 0 through the chained
                    // assignments.
                    day_of_month = 0
                    month = day_of_month
                    year = month
                }
            }

            val datePickerDialog = DatePickerDialog(activity, this, year, month, day_of_month)
            val format1 =
                SimpleDateFormat(date_format, Locale.US)
            var date1: Date?
            try {
                date1 = format1.parse(attendance_date_tie.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                date1 = null
            }
            val millis = date1!!.time
            // The field's date in milliseconds becomes the earliest selectable day.
            datePickerDialog.datePicker.minDate = millis
            // Dynamically create a title
            val title = TextView(activity)
            val height = RelativeLayout.LayoutParams.WRAP_CONTENT
            val width = RelativeLayout.LayoutParams.WRAP_CONTENT
            title.layoutParams = RelativeLayout.LayoutParams(width, height)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.SelectDate)

            val titlecolor = "#ff0000"
            val dividercolor = "#FFD2DAA7"

            title.setTextColor(Color.parseColor(titlecolor))
            title.setBackgroundColor(Color.parseColor(dividercolor))
            datePickerDialog.setCustomTitle(title)
            // Blocking focus on the picker's children keeps its number fields from taking keyboard
            // input, so the date is changed only through the picker itself.
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(getString(R.string.SelectDate))
            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day_of_month: Int) {
            val cal = Calendar.getInstance()
            // Kotlin's indexed-set operator calls Calendar.set(year, month, day); month is
            // zero-based as the picker delivers it, and the time of day stays at the current time.
            cal[year, month] = day_of_month
            attendance_date_tie.setText(dateFormatter.format(cal.time))
            val sd = SimpleDateFormat(date_format_cor, Locale.US)
            sd.format(cal.time)
        }
    }

    /**
     * Pads 0 to 9 with a leading zero, so 7 becomes "07" and 12 stays "12"; used to build "HH:MM"
     * strings.
     */
    fun checkDigit(number: Int): String {
        return if (number <= 9) "0$number" else number.toString()
    }

    /**
     * Handles the answer to the multi-permission request made below API 33. Both permissions start
     * out as granted in the map and are then overwritten by the actual results, so a permission
     * that was not in this request counts as granted. For example, the library flow asks only for
     * WRITE_EXTERNAL_STORAGE, so CAMERA keeps its default and only the storage answer decides.
     */
    @RequiresApi(23)
    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS -> {

                // Initialize the map with both permissions
                val perms: MutableMap<String, Int> = HashMap()
                perms[permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
                perms[permission.CAMERA] = PackageManager.PERMISSION_GRANTED

                // Fill with actual results from user
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]

                // Check for both permissions
                if (perms[permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
                    && perms[permission.CAMERA] == PackageManager.PERMISSION_GRANTED
                ) {
                    // With both permissions granted the flow resumes through showCameraPreview;
                    // otherwise a simple "permissions denied" dialog is shown.
                    showCameraPreview(userChoosenTask)
                } else {
                    val alertBuilder = AlertDialog.Builder(this)
                    alertBuilder.setCancelable(true)
                    alertBuilder.setTitle("Permission")
                    alertBuilder.setMessage("permissions denied")
                    alertBuilder.setInverseBackgroundForced(true)
                    alertBuilder.setPositiveButton("OK") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
                    val alert = alertBuilder.create()
                    alert.show()
                }
            }
        }
    }

    /**
     * Turns "HH:MM" into a minute count: "02:05" gives 2 * 60 + 5 = 125. "" or "null" becomes
     * "00:00" and gives 0, and text without a colon also gives 0. Only the first two parts are
     * used, so "1:2:3" gives 62, and non-numeric parts throw NumberFormatException.
     */
    private fun convertHrsToMins(status: String): String {
        var status = status
        if (status == "" || status == "null") {
            status = "00:00"
        }
        val mins = status.split(":").toTypedArray()
        var min1 = 0
        var min2 = 0
        if (status.contains(":")) {
            min1 = mins[0].toInt()
            min2 = mins[1].toInt()
        }
        return ((min1 * 60) + min2).toString()
    }

    /**
     * Handles three results: the chooser (shift value), the document picker (attachment) and the
     * camera (photo). A result that is not RESULT_OK changes nothing.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val `val`: String?
        val dispVal: String?
        if (requestCode == DROP_DOWN_CHOOSER_CODE) {
            if (resultCode == RESULT_OK) {
                // On RESULT_OK the data intent must be present and must carry a non-null "value",
                // since both are unwrapped with !!.
                val bundle = data!!.extras
                if (bundle != null) {
                    dispVal = bundle.getString("displaytext")
                    `val` = bundle.getString("value")
                    shift_spinvalues_tie!!.setText(dispVal)
                    shiftId = `val`!!
                }
            }
        }
        // For a picked document, the shown name comes from AppUtils.getFileName and the extension
        // from the MIME type reported by the content resolver, not from the name. A null or
        // unknown MIME type gives a null extension, every extension test below is then false, and
        // no bytes are read.
        if (requestCode == SELECT_FILE && resultCode == RESULT_OK) {
            if (data!!.data != null) {
                val uri = data.data
                concatfileextension = AppUtils.getFileName(this, uri)
                linePathTextLl.visibility = View.VISIBLE
                textpath.text = concatfileextension
                val uriString = uri.toString()
                val filename = File(uriString).name
                val filepath = File(uriString).absolutePath
                val contentResolver = this.contentResolver
                val mimeType = contentResolver.getType(uri!!)
                val mime = MimeTypeMap.getSingleton()

                val extn = mime.getExtensionFromMimeType(mimeType)
                concatfileextension = AppUtils.getFileName(this, uri)
                linePathTextLl.visibility = View.VISIBLE
                textpath.text = concatfileextension
                try {
                    // Only these ten extensions are read at all. Office, PDF and ZIP files go
                    // through the size check first, while the four image types go straight to the
                    // signature check.
                    val allowesExtensions = (extn.equals(
                        "png",
                        ignoreCase = true
                    ) || extn.equals("jpg", ignoreCase = true) || extn.equals("jpeg", ignoreCase = true) ||
                            extn.equals("gif", ignoreCase = true) || extn.equals("pdf", ignoreCase = true) ||
                            extn.equals("doc", ignoreCase = true) || extn.equals("docx", ignoreCase = true) ||
                            extn.equals("xls", ignoreCase = true) || extn.equals("xlsx", ignoreCase = true) ||
                            extn.equals("zip", ignoreCase = true))
                    if (allowesExtensions) {
                        val isDocType =
                            extn.equals("pdf", ignoreCase = true) || extn.equals(
                                "doc",
                                ignoreCase = true
                            ) || extn.equals(
                                "docx",
                                ignoreCase = true
                            ) ||
                                    extn.equals("xls", ignoreCase = true) || extn.equals(
                                "xlsx",
                                ignoreCase = true
                            ) || extn.equals("zip", ignoreCase = true)
                        if (isDocType) {
                            val inputStreamgallery: InputStream?
                            try {
                                val size: Long
                                inputStreamgallery = contentResolver.openInputStream(uri)
                                val bytes = inputStreamgallery!!.use { getBytes(it) }
                                // The size is whole kilobytes by integer division. With the
                                // default limit of 12, a 12,287-byte file gives 11 KB and passes,
                                // while 12,288 bytes gives 12 KB and is rejected because the test
                                // is strictly less than.
                                size = bytes.size / 1024.toLong()
                                val img_size = temp_file_length
                                if (size < img_size) {
                                    // The content is opened and read a second time; that second
                                    // copy becomes buff.
                                    val `is`: InputStream? = contentResolver.openInputStream(
                                        uri
                                    )
                                    buff = ByteArray(bytes.size)
                                    if (`is` != null) {
                                        buff = `is`.use { getBytes(it) }
                                    }
                                    // The bytes become a dash-separated hex string so
                                    // validate_file can compare its start with a fixed signature.
                                    val hexString = ByteArrayToString(buff!!)
                                    val validate: Boolean
                                    // The extension is passed uppercase with a leading dot, for
                                    // example ".PDF", to match the normalised allowed list.
                                    validate = validate_file(
                                        hexString,
                                        "." + extn!!.uppercase(Locale.getDefault())
                                    )
                                    // On a failed check the attachment is cleared and a toast is
                                    // shown; on success buff keeps the bytes and the name stays
                                    // visible.
                                    if (!validate) {
                                        clear_Attachment()
                                        Toast.makeText(
                                            this,
                                            "Please Select Valid File",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                } else {
                                    clear_Attachment()
                                    Toast.makeText(
                                        this,
                                        "Please choose attachment less than " + temp_file_length + " KB",
                                        Toast.LENGTH_LONG
                                    )
                                        .show()
                                }
                            } catch (e: Exception) {
                                // Any failure while opening, reading or checking clears the
                                // attachment, so buff is left null.
                                e.printStackTrace()
                                clear_Attachment()
                            }
                        } else {
                            val extnValue =
                                extn.equals("png", ignoreCase = true) || extn.equals(
                                    "jpg",
                                    ignoreCase = true
                                ) || extn.equals(
                                    "jpeg",
                                    ignoreCase = true
                                ) || extn.equals(
                                    "gif",
                                    ignoreCase = true
                                )
                            // Image signatures are checked on the full bytes; a read failure other
                            // than a missing file falls through to the outer catch, which also
                            // clears the attachment.
                            if (extnValue) {
                                val inputStreamgallery: InputStream?
                                try {
                                    inputStreamgallery = contentResolver.openInputStream(uri)
                                    buff = inputStreamgallery!!.use { getBytes(it) }
                                    val hexString = ByteArrayToString(buff!!)
                                    val validate = validate_file(
                                        hexString,
                                        "." + extn!!.uppercase(Locale.getDefault())
                                    )
                                    if (!validate) {
                                        clear_Attachment()
                                        Toast.makeText(
                                            this,
                                            "Please Select Valid File",
                                            Toast.LENGTH_LONG
                                        )
                                            .show()
                                    }
                                } catch (e: FileNotFoundException) {
                                    e.printStackTrace()
                                    clear_Attachment()
                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    clear_Attachment()
                }
            }
        } else if (requestCode == REQUEST_CAMERA_STATIC && resultCode == RESULT_OK) {
            // The camera result must carry a Bitmap under the "data" extra; it is stored through
            // AppUtils.saveBitmapToGallery, and the returned Uri supplies the name and MIME type.
            val bitmap = data!!.extras!!["data"] as Bitmap?
            val tempUri = AppUtils.saveBitmapToGallery(this, bitmap)
            val file = File(tempUri.toString())
            val fileName = file.name
            val contentResolver = this.contentResolver

            val mimeType = contentResolver.getType(tempUri)
            val mime = MimeTypeMap.getSingleton()
            val extn: String?
            extn = mime.getExtensionFromMimeType(mimeType)

            // The label becomes the file name of the Uri path plus the extension derived from the
            // MIME type.
            concatfileextension = "$fileName.$extn"
            linePathTextLl.visibility = View.VISIBLE
            textpath.text = concatfileextension

            // Only a jpg or jpeg result is read into buff; other types leave buff as it was.
            if (extn.equals("jpg", ignoreCase = true) || extn.equals("jpeg", ignoreCase = true)) {
                try {
                    val inputStreamgallery: InputStream?
                    inputStreamgallery = contentResolver.openInputStream(tempUri)
                    buff = getBytes(inputStreamgallery!!)
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Requests the permissions still missing for the chosen task. On API 33 and later it hands off
     * to requestPermission and its launchers. Below that it gathers the missing permissions
     * through addPermission and asks for them together under
     * REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS; when nothing is missing it asks for nothing.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        val permissionsNeeded: MutableList<String> = ArrayList()
        val permissionsList: ArrayList<String> = ArrayList()
        if (userChoosenTask == "Take Photo") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(userChoosenTask)
            } else {
                if (!addPermission(permissionsList, permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )
                if (!addPermission(permissionsList, permission.CAMERA)) permissionsNeeded.add("Camera")
                if (permissionsList.size > 0) {
                    requestPermissions(
                        permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS
                    )
                    return
                }
            }
        } else if (userChoosenTask == "Choose from Library") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestPermission(userChoosenTask)
            } else {
                if (!addPermission(permissionsList, permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )
                if (permissionsList.size > 0) {
                    requestPermissions(
                            permissionsList.toTypedArray(),
                            REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS
                    )
                    return
                }
            }

        }
    }

    /**
     * Adds the permission to the list when it is not yet granted and then returns whether a
     * rationale should be shown; it returns true when the permission is already granted. A false
     * result therefore means the permission is missing and no rationale applies.
     */
    @RequiresApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * "static" and "dynamic" select which request code the capture result comes back under; any
     * other value starts nothing.
     */
    private fun cameraIntent(temp: String) {
        val Intent_camera = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        if (temp == "static") {
            startActivityForResult(Intent_camera, REQUEST_CAMERA_STATIC)
        } else if (temp == "dynamic") {
            startActivityForResult(Intent_camera, REQUEST_CAMERA_DYNAMIC)
        }
    }

    /**
     * Opens the system document picker for one file, limited to the MIME types that match
     * temp_extensions. For ".pdf,.png" the list becomes [".PDF", ".PNG"] and then
     * ["application/pdf", "image/png"]; extensions that have no mapping here add nothing. The
     * result returns to onActivityResult as SELECT_FILE.
     */
    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val extensions: Array<String>
        if (temp_extensions.contains(",")) {
            // dropLastWhile removes the empty entry a trailing comma leaves, so ".pdf," gives only
            // ".pdf".
            extensions = temp_extensions.split(",".toRegex()).dropLastWhile { it.isEmpty() }
                .toTypedArray()
        } else {
            extensions = arrayOf(temp_extensions)
        }
        // Arrays.asList wraps the array in a fixed-size list, which still allows the in-place
        // replacement by index done below.
        val extensionsList = Arrays.asList(*extensions)
        for (i in extensionsList.indices) {
            extensionsList[i] = extensionsList[i].uppercase(Locale.getDefault())
        }
        val mimeTypes: MutableList<String> = ArrayList()
        for (i in extensionsList.indices) {
            val extension = extensionsList[i]
            if (extension == ".JPG") mimeTypes.add("image/jpg")
            if (extension == ".JPEG") mimeTypes.add("image/jpeg")
            if (extension == ".GIF") mimeTypes.add("image/gif")
            if (extension == ".PNG") mimeTypes.add("image/png")
            if (extension == ".PDF") mimeTypes.add("application/pdf")
            if (extension == ".DOC") mimeTypes.add("application/msword")
            if (extension == ".DOCX") mimeTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document")
            if (extension == ".XLS") mimeTypes.add("application/vnd.ms-excel")
            if (extension == ".XLSX") mimeTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet")
            if (extension == ".ZIP") mimeTypes.add("application/zip")
            if (extension == ".MSG") mimeTypes.add("application/vnd.ms-outlook")
        }

        val mimetypes = mimeTypes.toTypedArray()

        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, false)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    /**
     * Fills the form from a saved request's JSON. D_DATE, N_REGREQ_ID, T_CLAIMED_OT_HOUR and
     * VC_PROCESS_CODE are each optional, and the text "null" counts as empty. A filled date also
     * resets otHrs_Allowed and reloads the allowed hours for that date. Any exception stops the
     * method where it is raised, leaving the fields filled so far.
     */
    fun handle_Saved_Data(jsonObject: JSONObject) {
        try {
            var date = ""
            var detail = ""
            var hrs = ""
            var value = ""
            if (jsonObject.has("D_DATE")) date = jsonObject.getString("D_DATE")
            if (date == "null") date = ""
            if (jsonObject.has("N_REGREQ_ID")) detail = jsonObject.getString("N_REGREQ_ID")
            if (detail == "null") detail = ""
            if (jsonObject.has("T_CLAIMED_OT_HOUR")) hrs = jsonObject.getString("T_CLAIMED_OT_HOUR")
            if (hrs == "null") hrs = ""
            if (jsonObject.has("VC_PROCESS_CODE")) value = jsonObject.getString("VC_PROCESS_CODE")
            if (value == "null") value = ""
            // N_REGREQ_ID is split on "|": part 2 becomes the remark and part 3 is the id looked
            // for among the shift values. For "a|b|Late|7" the remark is "Late" and the id is "7".
            // Fewer than four parts throws, and the outer catch then skips the date and hours.
            if (detail.contains("|")) {
                val splitIds = detail.split("|")
                val detailId = splitIds[2]
                val Id = splitIds[3]
                var remark = ""
                if (detailId == "null") remark = "" else remark = detailId
                remarks_tie!!.setText(remark)
                // The loop runs over shift_al's indices but reads shiftDetailsArrayList; on a
                // match it stores the id in shiftId and shows the VC_PROCESS_CODE text, not the
                // matched item's own label.
                for (i in shift_al!!.indices) {
                    val shiftValue = shiftDetailsArrayList!![i].value
                    if (shiftValue == Id) {
                        shiftId = shiftValue!!
                        shift_spinvalues_tie!!.setText(value)
                    }
                }
            }
            attendance_date_tie!!.setText(date)
            if (date != "") {
                otHrs_Allowed = 0
                viewModel.submitRequest(date, reqId)
            }
            workedhours_label_tie!!.setText(hrs)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Writes each byte as two uppercase hex digits followed by a dash; for Byte arguments
     * Formatter prints the unsigned value, so bytes 0x25, 0xFF give "25-FF-". Each byte takes
     * three characters, and the whole array is converted.
     */
    fun ByteArrayToString(ba: ByteArray): String {
        val hex = StringBuilder(2 * ba.size)
        for (b in ba) hex.append(String.format("%02X-", b))
        return hex.toString()
    }

    /**
     * Shows a server message in a dialog that cannot be dismissed by back or outside taps, only by
     * its Ok button; submitLiveData messages arrive here.
     */
    fun alert(msg: String) {
        val alertBuilder = AlertDialog.Builder(this)
        alertBuilder.setCancelable(false)
        alertBuilder.setMessage(msg)
        alertBuilder.setInverseBackgroundForced(true)
        alertBuilder.setPositiveButton("Ok") { dialog: DialogInterface, which: Int -> dialog.dismiss() }
        val alert = alertBuilder.create()
        alert.show()
    }

    /**
     * Reports whether the chosen task already has its permissions: "Take Photo" needs CAMERA plus
     * READ_MEDIA_IMAGES on API 33 and later, or plus WRITE_EXTERNAL_STORAGE below that. "Choose
     * from Library" needs only the media or storage permission for the API level, and any other
     * task string gives false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {
        var result = false
        if (userChoosenTask == "Take Photo") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val result1: Int
                result1 =
                        ContextCompat.checkSelfPermission(this, permission.READ_MEDIA_IMAGES)
                val result2 = ContextCompat.checkSelfPermission(this, permission.CAMERA)
                result = result1 == PackageManager.PERMISSION_GRANTED && result2 == PackageManager.PERMISSION_GRANTED
            } else {
                val result2: Int
                result2 = ContextCompat.checkSelfPermission(this, permission.CAMERA)
                result = (ContextCompat.checkSelfPermission(
                    this, permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
                        && result2 == PackageManager.PERMISSION_GRANTED)
            }
        } else if (userChoosenTask == "Choose from Library") {

            var result1: Boolean = false
            result1 = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                ContextCompat.checkSelfPermission(
                    this, permission.READ_MEDIA_IMAGES
                ) == PackageManager.PERMISSION_GRANTED
            } else {
                ContextCompat.checkSelfPermission(
                    this, permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED
            }
            result = result1
        }
        return result
    }

    /**
     * Accepts a file only when its dotted uppercase extension is in the allowed list from
     * temp_extensions and the hex text of its first bytes equals that extension's fixed signature.
     * The substring length is 3n - 1 for n bytes, for example 11 characters for 4 bytes or 23 for
     * 8, which drops the trailing dash. A file shorter than the signature makes substring throw,
     * which the callers' catch blocks turn into a cleared attachment.
     */
    private fun validate_file(data_as_hex: String, fileExtn: String): Boolean {
        var valid_file = false
        val fileFormat: Array<String>
        if (temp_extensions.contains(",")) {
            fileFormat = temp_extensions.split(",").toTypedArray()
        } else {
            fileFormat = arrayOf(temp_extensions)
        }
        val extensionsList = Arrays.asList(*fileFormat)
        for (i in extensionsList.indices) {
            extensionsList[i] = extensionsList[i].uppercase(Locale.getDefault())
        }
        // DOC and XLS share one signature, and DOCX, XLSX and ZIP share another, so the byte check
        // cannot tell those types apart; the extension decides which comparison runs.
        if (extensionsList.contains(fileExtn)) {
            // Compare the leading bytes (hex) with the signature of each allowed file type
            when (fileExtn) {
                ".PNG" -> valid_file =
                    data_as_hex.substring(0, 17) == "89-50-4E-47-0D-0A"

                ".JPG" -> valid_file =
                    data_as_hex.substring(0, 5) == "FF-D8"

                ".JPEG" -> valid_file =
                    data_as_hex.substring(0, 5) == "FF-D8"

                ".GIF" -> valid_file =
                    data_as_hex.substring(0, 17) == "47-49-46-38-39-61"

                ".PDF" -> valid_file =
                    data_as_hex.substring(0, 11) == "25-50-44-46"

                ".DOC" -> valid_file =
                    data_as_hex.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                ".DOCX" -> valid_file =
                    data_as_hex.substring(0, 11) == "50-4B-03-04"

                ".XLS" -> valid_file =
                    data_as_hex.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                ".XLSX" -> valid_file =
                    data_as_hex.substring(0, 11) == "50-4B-03-04"

                ".ZIP" -> valid_file =
                    data_as_hex.substring(0, 11) == "50-4B-03-04"

                ".MSG" -> valid_file =
                    data_as_hex.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                else -> valid_file = false
            }
        } else {
            valid_file = false
        }
        return valid_file
    }

    /**
     * Does something only on API 33 and later. For "Take Photo" it asks for the media permission
     * first, and asks for the camera only once media is granted and the camera is not. For the
     * library it asks for media only when it is missing, and when everything is already granted it
     * launches nothing. The launcher callbacks resume through showCameraPreview or show
     * PermissionDialog.
     */
    private fun requestPermission(userChoosenTask: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            if (userChoosenTask == "Take Photo") {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) == PackageManager.PERMISSION_GRANTED) {
                    if (ContextCompat.checkSelfPermission(
                            this,
                            Manifest.permission.CAMERA
                        ) != PackageManager.PERMISSION_GRANTED
                    ) {
                        cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                    }
                } else {
                    storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }

            } else if (userChoosenTask == "Choose from Library") {

                if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_MEDIA_IMAGES) != PackageManager.PERMISSION_GRANTED) {
                    storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }

        }
    }

    /**
     * Builds the request body and posts it through viewModel.Post_order and
     * callOverTimeRequest_SaveOrSubmit. submitFlag appears only for "1", and processCode,
     * clamiedhrs and AttDate are added only when their rows are visible. accumulate on this new
     * object behaves like put because every key is added once.
     */
    fun save_Or_Submit(flag: String) {

        val request_Json = JSONObject()
        try {

            // trim with it <= ' ' removes leading and trailing spaces and control characters.
            val rmk = remarks_tie!!.text.toString().trim { it <= ' ' }
            request_Json.accumulate("moduleId", "3")
            request_Json.accumulate("companyId", CompanyId)
            request_Json.accumulate("employeeId", EmployeeId)
            request_Json.accumulate("SessionKey", Session_Key)
            request_Json.accumulate("remarks", rmk)
            request_Json.accumulate("updatedby", mobileUserId)
            if (flag == "1") {
                request_Json.accumulate("submitFlag", flag)
            }

            if (shift_details_ll!!.visibility == View.VISIBLE) {
                request_Json.accumulate("processCode", shiftId)
            }
            if (worked_hours_ll!!.visibility == View.VISIBLE) {
                val workhours = workedhours_label_tie!!.text.toString()
                // Claimed hours are sent as the "HH:MM" text from the field, while validation
                // passes minutes to approve.
                request_Json.accumulate("clamiedhrs", workhours)
            }
            if (attendance_date_ll!!.visibility == View.VISIBLE) {
                val AttDate = attendance_date_tie!!.text.toString()
                // The date is parsed with date_format and written again as "dd/MM/yyyy"; if
                // parsing fails, AttDate is left out and the rest is still sent.
                try {
                    val date1 =
                        SimpleDateFormat(date_format, Locale.US).parse(AttDate)
                    val targetFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
                    val AttDatenew = targetFormat.format(date1!!)
                    request_Json.accumulate("AttDate", AttDatenew)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            // An empty request id is sent as "0".
            if (reqId == "") {
                reqId = "0"
            }
            request_Json.accumulate("requestId", reqId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        viewModel.Post_order = request_Json
        viewModel.callOverTimeRequest_SaveOrSubmit()
    }

    /**
     * Empties the shared lists, the chosen ids and the form fields in place, then drops the
     * attachment through clear_Attachment.
     */
    private fun reset_All_Data() {
        correctionTypeArrayList!!.clear()
        correctiontype_al!!.clear()
        RectificationId = "0"
        rectificationTypeId = ""
        rectificationType = ""
        shiftId = ""
        leaveId = ""
        activityCode = ""
        reasonCode = ""
        config_al!!.clear()
        shiftDetailsArrayList!!.clear()
        reasonDetailsArrayList!!.clear()
        reason2DetailsArrayList!!.clear()
        shift_al!!.clear()
        attendance_date_tie!!.setText("")
        shift_details_label_tie!!.setText("")
        shift_spinvalues_tie!!.setText("")
        remarks_tie!!.setText("")
        workedhours_label_tie!!.setText("")
        clear_Attachment()
    }

    /**
     * Hides the file name row and forgets both the bytes and the shown name, so nothing is
     * attached afterwards.
     */
    private fun clear_Attachment() {
        textpath.text = ""
        linePathTextLl.visibility = View.GONE
        buff = null
        concatfileextension = ""
    }

    /**
     * Offers only the library and Cancel; the tap goes to openCamera, which starts the library
     * flow or closes the dialog.
     */
    private fun selectImage() {
        val items = arrayOf<CharSequence>("Choose from Library", "Cancel")
        val builder = AlertDialog.Builder(context)
        builder.setTitle("Choose From Library")
        builder.setItems(items) { dialog: DialogInterface, item: Int -> openCamera(items, this, dialog, item) }
        builder.show()
    }

    /**
     * Only the multi-permission request code is handled here; launcher-based requests report
     * through their own callbacks.
     */
    @RequiresApi(23)
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_FORM_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * With permissions in place, the document picker opens only when the stored userChoosenTask is
     * "Choose from Library", whatever the parameter is. Without permissions it asks for them
     * through insertDummyContactWrapper, and their answers come back here.
     */
    private fun showCameraPreview(userChoosenTask: String) {

        if (userChoosenTask == "Take Photo") {
            if (checkPermission(userChoosenTask)) {
                if (this.userChoosenTask == "Choose from Library") {
                    galleryIntent()
                }
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        } else if (userChoosenTask == "Choose from Library") {
            if (checkPermission(userChoosenTask)) {
                if (this.userChoosenTask == "Choose from Library") {
                    galleryIntent()
                }
            } else {
                insertDummyContactWrapper(userChoosenTask)
            }
        }
    }

    /**
     * Checks the visible fields in order and stops at the first failure with a toast: the date
     * must be filled, the shift must be chosen when both its row and its icon are visible, and the
     * claimed hours must be filled and not above otHrs_Allowed minutes. For a claim of "01:30"
     * that is 90 minutes, so with 60 allowed it is rejected.
     */
    private fun validation(flag: String) {
        this.flag = flag
        if (attendance_date_ll!!.visibility == View.VISIBLE) {
            val trim: String = attendance_date_tie!!.text.toString().trim { it <= ' ' }
            if (trim == "") {
                val AttendanceDate = "Please Select " + attendance_date_label!!.text
                Toast.makeText(this, AttendanceDate, Toast.LENGTH_SHORT).show()
                return
            }
        }

        if (shift_details_ll!!.visibility == View.VISIBLE) {
            if (shift_details_iv!!.visibility == View.VISIBLE) {
                val trim: String = shift_spinvalues_tie!!.text.toString().trim { it <= ' ' }
                if (trim == "") {
                    val ShiftDetails = "Please Select " + shift_details_label!!.text
                    Toast.makeText(this, ShiftDetails, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        if (worked_hours_ll!!.visibility == View.VISIBLE) {
            val trim: String = workedhours_label_tie!!.text.toString().trim { it <= ' ' }
            if (trim == "") {
                val WorkedHrs = "Please Select " + workedhours_label!!.text
                Toast.makeText(this, WorkedHrs, Toast.LENGTH_SHORT).show()
                return
            } else {
                val claimed: String = workedhours_label_tie!!.text.toString().trim { it <= ' ' }
                val ClaimedHrs = convertHrsToMins(claimed).toInt()
                if (otHrs_Allowed < ClaimedHrs) {
                    val Maxclaim = "Claimed Hours should not greater than $otHrs_Allowed"
                    Toast.makeText(this, Maxclaim, Toast.LENGTH_SHORT).show()
                    return
                }
            }
        }

        // After the checks pass, approval is requested with the date text, the request id and the
        // claimed time in minutes; an empty hours field counts as "0".
        val attDate = attendance_date_tie!!.text.toString()
        val requestId = reqId
        val workedHrs = convertHrsToMins(workedhours_label_tie!!.text.toString())

        viewModel.approve(attDate, requestId, workedHrs)
    }


    /**
     * Static event handlers: each takes the activity as its first argument, and most run inside
     * with(a) so they use its fields and methods directly.
     */
    companion object {
        @JvmStatic
        fun onBackClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // "V1" opens the newer drawer screen and "V" the older one, both with a left slide;
            // any other version does nothing on back.
            if (app_design_version == "V1") {
                val intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
                startActivity(intent)
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            } else if (app_design_version == "V") {
                val intent_1 = Intent(applicationContext, SlidingDrawer::class.java)
                startActivity(intent_1)
                overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
            }
        }

        /** The OT hours: opens the worked-hours picker on the current time, as a touch on that field does. */
        @JvmStatic
        fun onOtHoursClick(a: OverTimeRequest_NewRequest, v: View?) {
            val mcurrentTime = Calendar.getInstance()
            val timePickerDialog = TimePickerDialog(
                a.context,
                TimePickerDialog.OnTimeSetListener { picker: TimePicker?, hourOfDay: Int, selectedMinute: Int ->
                    onTimePicked(a, picker, hourOfDay, selectedMinute)
                },
                mcurrentTime[Calendar.HOUR_OF_DAY],
                mcurrentTime[Calendar.MINUTE],
                true
            )
            timePickerDialog.setTitle("Select Time")
            timePickerDialog.show()
        }

        @JvmStatic
        fun onAttendanceDateClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // Reloads the data for the date already in the field; unlike a newly picked date, it
            // leaves otHrs_Allowed unchanged until new minutes arrive.
            val attDate = attendance_date_tie!!.text.toString()
            shiftAtt = "1"
            viewModel.submitRequest(attDate, reqId)
        }

        @JvmStatic
        fun onImportDocumentClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // Opens the source dialog and sets the clear icon on the cancel button.
            selectImage()
            cancel.setImageDrawable(resources.getDrawable(R.drawable.clear))
        }

        @JvmStatic
        fun onClearAttachmentClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // Empties and hides the file name row.
            textpath.text = ""
            linePathTextLl.visibility = View.GONE
        }

        @JvmStatic
        fun onCloseClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // Returns to the menu container on its page 41 with a left slide.
            val intent = Intent(applicationContext, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 41)
            startActivity(intent)
            overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out)
        }

        @JvmStatic
        fun onSubmitClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            // Submit validates with flag "1", so save_Or_Submit later adds submitFlag.
            val temp_submit = "1"
            validation(temp_submit)
        }

        @JvmStatic
        fun onViewClick(a: OverTimeRequest_NewRequest, v: View?): Unit = with(a) {
            reset_All_Data()
        }

        @JvmStatic
        fun onAttendanceDateTouch(a: OverTimeRequest_NewRequest, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                val mCurrentDate = Calendar.getInstance()
                var mYear = 0
                var mMonth = 0
                var mDay = 0
                val dateString = attendance_date_tie!!.text.toString().trim { it <= ' ' }
                if (dateString == "") {
                    mYear = mCurrentDate[Calendar.YEAR]
                    mMonth = mCurrentDate[Calendar.MONTH]
                    mDay = mCurrentDate[Calendar.DAY_OF_MONTH]
                } else {
                    val format = SimpleDateFormat(date_format, Locale.US)
                    try {
                        val date = format.parse(dateString)
                        val cdate = Calendar.getInstance()
                        cdate.time = date!!
                        mYear = cdate[Calendar.YEAR]
                        mMonth = cdate[Calendar.MONTH]
                        mDay = cdate[Calendar.DAY_OF_MONTH]
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        mYear = mCurrentDate[Calendar.YEAR]
                        mMonth = mCurrentDate[Calendar.MONTH]
                        mDay = mCurrentDate[Calendar.DAY_OF_MONTH]
                    }
                }
                val mDatePicker = DatePickerDialog(
                    context,
                    DatePickerDialog.OnDateSetListener { picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int ->
                        onRequestDateSet(this, picker, year, month, dayOfMonth)
                    },
                    mYear,
                    mMonth,
                    mDay
                )
                mDatePicker.setTitle("Select date")
                mDatePicker.show()
            }
            false
        }

        /**
         * A start or end time field: on release a 24-hour picker on the current time writes the
         * time as "HH:MM" into the touched field. Returns false, so the touch still reaches it.
         */
        @JvmStatic
        fun onStartTimeTouch(a: OverTimeRequest_NewRequest, v: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val mcurrentTime = Calendar.getInstance()
                val timePickerDialog = TimePickerDialog(
                    a.context,
                    TimePickerDialog.OnTimeSetListener { picker: TimePicker?, hourOfDay: Int, selectedMinute: Int ->
                        (v as TextView).text = "" + a.checkDigit(hourOfDay) + ":" + a.checkDigit(selectedMinute)
                    },
                    mcurrentTime[Calendar.HOUR_OF_DAY],
                    mcurrentTime[Calendar.MINUTE],
                    true
                )
                timePickerDialog.setTitle("Select Time")
                timePickerDialog.show()
            }
            return false
        }

        @JvmStatic
        fun onEndTimeTouch(a: OverTimeRequest_NewRequest, v: View, event: MotionEvent): Boolean =
            onStartTimeTouch(a, v, event)

        @JvmStatic
        fun onNewRequestLauncherResult(a: OverTimeRequest_NewRequest, isGranted: Boolean) {
            if (isGranted) {
                a.showCameraPreview(a.userChoosenTask)
            } else {
                val dialog = PermissionDialog(a)
                dialog.show()
            }
        }

        @JvmStatic
        fun onCameraPermissionResult(a: OverTimeRequest_NewRequest, result: Boolean) {
            if (result) {
                a.showCameraPreview(a.userChoosenTask)
            } else {
                val dialog = PermissionDialog(a)
                dialog.show()
            }
        }

        @JvmStatic
        fun onRequestDateSet(a: OverTimeRequest_NewRequest, picker: DatePicker?, year: Int, month: Int, dayOfMonth: Int): Unit = with(a) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, dayOfMonth)
            val selectedDate = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            attendance_date_tie!!.setText(selectedDate)
            shiftAtt = "0"
            otHrs_Allowed = 0
            viewModel.submitRequest(selectedDate, reqId)
            SimpleDateFormat(date_format_cor, Locale.US).format(calendar.time)
        }

        @JvmStatic
        fun onAlertOkClick(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun openCamera(items: Array<CharSequence>, a: OverTimeRequest_NewRequest, dialog: DialogInterface, item: Int) {
            if (items[item] == "Choose from Library") {
                a.userChoosenTask = "Choose from Library"
                a.showCameraPreview("Choose from Library")
            } else {
                dialog.dismiss()
            }
        }

        /** The worked-hours picker writes the time as "HH:MM". */
        @JvmStatic
        fun onTimePicked(a: OverTimeRequest_NewRequest, picker: TimePicker?, hourOfDay: Int, selectedMinute: Int): Unit = with(a) {
            // Hour 7 and minute 5 give "07:05", the form convertHrsToMins reads back in
            // validation.
            workedhours_label_tie!!.setText("" + checkDigit(hourOfDay) + ":" + checkDigit(selectedMinute))
        }

        /** The Ok of a result message only closes it. */
        @JvmStatic
        fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
