/*
 * Shows the current user's pending attendance regularization requests as a vertical list with
 * pull-to-refresh, and sends approve or reject decisions for one row or for several checked rows
 * at once. Constructor values go into the arguments. onCreateView reads them back along with the
 * session values in shared preferences, builds the adapter over lists owned here, and posts the
 * first load. onViewCreated then creates the view model, copies those values into it and observes
 * two LiveData streams that RegularizationResponseHandler consumes. Attendance_PendingforApprovval
 * and both submit paths go through the view model, so they can only run after onViewCreated has
 * set viewModel. An export dialog with two date pickers, an employee search and a
 * storage-permission flow, plus helpers that save and open a downloaded attachment, share the same
 * fragment state.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver

import com.android.volley.Header
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils as UiHelpers
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.AttendanceApprovalCallback as RegularizationApproverListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.model4.FieldGroup as MultipleSubmitData
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants as ApiEndpoints
import selectedValues.ResponseListener2
import app.data.CorrectionConfig
import app.employee.JsonResponse as DashboardItem
import app.employee.LabelPair as TableDisplayOrder
import app.employee.CodePair as ValueField
import binding.RefreshItemBinding as RegularizationPendingApproverBinding
import app.model3.GridDisplayOrder
import app.network2.ApiClient
import app.approval.DeferredActionRunnable
import pdf.PermissionDialog as PermissionSettingsDialog
import viewmodel.RegularizationApproverViewModel
import app.approval.RegularizationResponseHandler
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment that lists pending requests and also acts as the adapter's
 * RegularizationApproverListener, so the adapter reports single-row decisions through
 * approve_Or_reject_Attendance and entry into selection mode through enable_Select_All. Every
 * constructor parameter defaults to an empty string.
 */
class RegularizationPendingApprover(
    statusCode: String = "",
    from_date_Str: String = "",
    to_date_Str: String = "",
    searchLeaveTypeValuetemp: String = "",
    employeeCodes: String = ""
) : Fragment(),
    RegularizationApproverListener {

    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        // Each value is a non-null String, even when left at its default, so the getString(...)!!
        // reads in onCreateView find a value for every key.
        arguments = bundleOf("statusCode" to statusCode, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "searchLeaveTypeValuetemp" to searchLeaveTypeValuetemp, "employeeCodes" to employeeCodes)
    }

    /**
     * Loads the list the first time the fragment is both on screen and reported visible, for
     * example when its page is selected in a pager. isVisible() is false until the view is
     * attached, and _hasLoadedOnce stops later visibility changes from reloading.
     */
    public override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (this.isVisible() && isVisibleToUser && !this._hasLoadedOnce) {
            this.Attendance_PendingforApprovval()
            this._hasLoadedOnce = true
        }
    }

    /**
     * Set only in setUserVisibleHint and never cleared, so that path loads the list at most once
     * per fragment instance.
     */
    private var _hasLoadedOnce = false
    lateinit var layoutManager: LinearLayoutManager
    /**
     * Rows of the pending list. This same list object is handed to the adapter in onCreateView,
     * and validate_Multiple_Submit reads it by adapter position, expecting a JSON row at each
     * index up to the adapter's item count.
     */
    lateinit var dashboard_list: ArrayList<DashboardItem>
    lateinit var tblDisplayOrderArrayList: ArrayList<TableDisplayOrder>
    lateinit var correctionConfigArrayList: ArrayList<CorrectionConfig>
    /**
     * Leave-type labels shown by onDropDownFieldTouch. Index i here must line up with index i in
     * value_field_al, because onLeaveTypeSelected uses the picked index on both lists.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<ValueField>

    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var noricordfound: TextView
    lateinit var Session_Key: String
    lateinit var MobileUserName: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var adapter: Regularization_ApproverListAdapter
    @JvmField
    var reached_last_position: Boolean = false
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    var noRecord = 10
    var pageNo = 1
    var statusCode: String = statusCode
    /**
     * Attached in onCreateView. enable_Select_All removes it while rows are being checked, and
     * onEmployeeSearchCloseClick attaches it again, so reaching the bottom does not ask for more
     * rows during selection mode.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Load the next page once the end of the list is reached
            if (!reached_last_position && !recyclerView.canScrollVertically(1)) {
                load_Next_Data()
            }
        }
    }
    var from_date_Str: String = from_date_Str
    var to_date_Str: String = to_date_Str
    var searchLeaveTypeValuetemp: String = searchLeaveTypeValuetemp
    var employeeCodes: String = employeeCodes
    lateinit var multiple_submit_: Button
    lateinit var checkalls: CheckBox
    lateinit var closecbll: LinearLayout
    lateinit var closeiv: ImageView
    lateinit var select_all_ll: LinearLayout
    /**
     * Server value of the leave type chosen in the export dialog. showExportAlert clears it each
     * time the dialog opens, and onLeaveTypeSelected sets it.
     */
    var ExportleaveTypeValue = ""
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox
    lateinit var valueschecked: String
    /**
     * Starts as "P" in onCreateView. It is set to the action text before a single-row submit and
     * to "Bulk action" before a bulk submit, so it always holds the kind of the last submission.
     */
    lateinit var approverstatus: String
    lateinit var binding: RegularizationPendingApproverBinding
    lateinit var selectedcount: TextView
    lateinit var travel_inclide: View
    lateinit var viewModel: RegularizationApproverViewModel

    lateinit var tool_lay: androidx.appcompat.widget.Toolbar
    /**
     * Nullable by type, but onCreateView assigns a new list before the adapter is built, so the !!
     * there holds.
     */
    var gridDisplayOrder_al: ArrayList<GridDisplayOrder>? = null
    var checkedal = ArrayList<String>()

    /**
     * Both date touch listeners pass this fragment into the companion handlers. The handlers work
     * on from_date_ and to_Date_, which only exist once showExportAlert has run.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event -> onFromDateTouch(this, v, event) }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event -> onToDateTouch(this, v, event) }
    /**
     * Pattern used to parse and format every date in the export dialog. Its upper-cased copy,
     * "DD/MM/YYYY", is written into empty date fields and counts as "no date chosen" wherever a
     * field is compared with it.
     */
    var date_format: String = "dd/MM/yyyy"
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase()
    lateinit var employee_code_tie: TextInputEditText
    var isFromExportExcelDashboard = false
    lateinit var export_to_excel: FloatingActionButton
    /**
     * Request code matched in onActivityResult for the employee search result.
     */
    var SEACH_CHOOSER_CODE = 235
    /**
     * Request code for the storage permission request on older Android versions, matched in
     * onRequestPermissionsResult and handleLeaveCamera.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var TAG = "permision"

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    private fun showExportAlert() {
        ExportleaveTypeValue = ""
        val inflater = layoutInflater
        val alertLayout = inflater.inflate(R.layout.leave_details_export_date_layout, null, false)
        alertLayout.setPadding(0, 0, 0, 0)
        val export_request_submit = alertLayout
            .findViewById<Button>(R.id.export_request_submit)
        val search_employee_tie = alertLayout
            .findViewById<TextInputEditText>(R.id.search_employee_tie)
        search_employee_tie.setText("")
        from_date_ = alertLayout.findViewById(R.id.from_date)
        to_Date_ = alertLayout.findViewById(R.id.to_date)
        employee_code_tie = alertLayout.findViewById(R.id.employee_code_tie)
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        // getActivity()!! throws if the fragment is no longer attached when the dialog is built.
        val alert: AlertDialog.Builder = AlertDialog.Builder(
            (getActivity())!!
        )
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)
        search_employee_tie.setOnTouchListener { v, event -> onDropDownFieldTouch(this, search_employee_tie, v, event) }
        employee_code_tie.setOnTouchListener { v, event -> onEmployeeNameTouch(this, v, event) }
        export_request_submit.setOnClickListener { onEmployeeSearchClick(this, it) }
        alert.setView(alertLayout)
        alert.setCancelable(true)
        alert.show()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun showExportExcelData() {
    }

    /**
     * Only the "SaveFile" task requests anything. On API 33 and above it asks for
     * READ_MEDIA_IMAGES through mediaActivityResultLauncher, whose answer arrives in
     * onPermissionResult. Below that it asks for both storage permissions with code 602, answered
     * in onRequestPermissionsResult.
     */
    private fun requestPermission(userChoosenTask: String) {
        if (userChoosenTask == "SaveFile") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                requestPermissions(
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    /**
     * A result of 0 is PackageManager.PERMISSION_GRANTED. The permission checked matches the one
     * requestPermission asks for on the same API level: READ_MEDIA_IMAGES from API 33,
     * WRITE_EXTERNAL_STORAGE before that.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == 0
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == 0
        }
    }

    /**
     * Registered in a property initializer because the AndroidX result API requires registration
     * before the fragment is created. Launching it later in requestPermission is then allowed.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        RequestPermission()
    ) { isGranted -> onPermissionResult(this, isGranted) }

    /**
     * Picker for the export dialog's from-date. It opens on today's date when the field still
     * shows the placeholder, otherwise on the date parsed from the field. Picking a date writes
     * the from-date and resets the to-date to the placeholder, so a to-date chosen for an earlier
     * from-date cannot stay behind.
     */
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()

            var year = 0
            var month = 0
            var day = 0
            // A field showing "DD/MM/YYYY" opens on today's date. Any other text is parsed with
            // date_format, and Calendar gives months from zero, so a March date yields month 2,
            // which DatePickerDialog expects.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                var date: Date? = null
                try {
                    date = sdf.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date!!
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    // On a parse failure, year, month and day stay at 0 and the dialog opens on
                    // those values.
                    e.printStackTrace()
                }
            }

            val dialog =
                DatePickerDialog(requireActivity(), this, year, month, day)
            val text = TextView(getActivity())
            UiHelpers.setLayoutSize(-2, -2, text)
            text.setPadding(20, 20, 20, 20)
            text.gravity = Gravity.CENTER
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            text.text = getString(R.string.select_date)
            UiHelpers.styleDatePicker("#ff0000", text, "#FFD2DAA7", dialog, 393216)
            // Sets the title text, in addition to the styled TextView built above.
            dialog.setTitle(getString(R.string.select_date))

            return dialog
        }

        /**
         * The picker's month is also zero-based, so it goes straight into Calendar.set. The result
         * is formatted back with date_format, which keeps the field in the form the pickers parse.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            val datePattern = date_format
            val sdf: DateFormat = SimpleDateFormat(
                datePattern, Locale.US
            )

            val cal = Calendar.getInstance()
            cal.set(year, month, dayOfMonth)

            from_date.setText(sdf.format(cal.time))
            to_date.setText(date_format_uppercase)
        }
    }

    /**
     * Picker for the export dialog's to-date. It opens on the current to-date, or on today when
     * the field shows the placeholder, and it does not allow dates before the from-date.
     * onToDateTouch opens it only when the from-date is no longer the placeholder, so the
     * from-date parse below is expected to succeed.
     */
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()

            var year = 0
            var month = 0
            var day = 0
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                var date: Date? = null
                try {
                    date = sdf.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date!!
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Built on requireContext(), while the from-date picker uses requireActivity(); both
            // need the fragment to be attached.
            val dialog =
                DatePickerDialog(requireContext(), this, year, month, day)

            val dateformatter: DateFormat =
                SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                date = dateformatter.parse(from_date.getText().toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The to-date cannot be earlier than the selected from-date
            dialog.datePicker.minDate = date!!.time

            val text = TextView(getActivity())
            UiHelpers.setLayoutSize(-2, -2, text)
            text.setPadding(20, 20, 20, 20)
            text.gravity = Gravity.CENTER
            text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            text.text = getString(R.string.select_date)
            UiHelpers.styleDatePicker("#ff0000", text, "#FFD2DAA7", dialog, 393216)
            dialog.setTitle(getString(R.string.select_date))

            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, dayOfMonth: Int) {
            val datePattern = date_format
            val sdf: DateFormat = SimpleDateFormat(
                datePattern, Locale.US
            )
            val cal = Calendar.getInstance()
            cal.set(year, month, dayOfMonth)
            // Only the to-date field changes here; the from-date keeps its value.
            to_date.setText(sdf.format(cal.time))
            val toDateFormat: DateFormat = SimpleDateFormat(datePattern, Locale.US)
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                getActivity()!!,
                permission
            ) != 0
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            if (!shouldShowRequestPermissionRationale(permission)) return false
        }
        return true
    }

    /**
     * From API 30 (R) the request is handed to requestPermission. Below that, the permissions
     * missing for the task are collected with addPermission, and a system request is made only for
     * "SaveFile" when at least one is missing.
     */
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPermission(userChoosenTask)
        } else {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            when (userChoosenTask) {
                "Take Photo" -> {
                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) permissionsNeeded.add("Write External Storage")
                    if (!addPermission(permissionsList, Manifest.permission.CAMERA)) permissionsNeeded.add(
                        "Camera"
                    )
                }

                "Choose from Library", "SaveFile" -> {
                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) permissionsNeeded.add("Write External Storage")
                }
            }

            // For example, "Take Photo" with CAMERA missing fills permissionsList, but no request
            // is made because only "SaveFile" leads to requestPermissions.
            if (!permissionsList.isEmpty()) {
                if (userChoosenTask == "SaveFile") requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }


    /**
     * The super call comes first. Only code 602 is handled, and it is passed on to
     * handleLeaveCamera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> handleLeaveCamera(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                // WRITE_EXTERNAL_STORAGE is pre-set to -1 (denied), and real results overwrite it.
                // A result without that entry, including an empty one, therefore counts as
                // denied.
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = -1
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                // A value of 0 means granted. Then the export continues only when it was started
                // from the export dialog, which sets isFromExportExcelDashboard. Any other outcome
                // shows the dialog that points the user to the app's permission settings.
                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == 0) {
                    if (isFromExportExcelDashboard) showExportExcelData()
                } else PermissionSettingsDialog(requireActivity()).show()
            }
        }
    }


    /**
     * The five arrays from the adapter are parallel and indexed by row: values holds each row's
     * status, labels its checked flag, types its remarks, items its in-time and settings its
     * out-time. The outer loop only looks for the first checked row whose status is not "P". Once
     * it finds one, the inner loop collects every such row, submits them in one call and returns.
     * With no such row, a toast asks for a selection.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: MultipleSubmitData) {
        val s_STATUS = common_multiple_submit.values
        val btolstatusval = common_multiple_submit.labels
        val s_REJECT_REMARKS = common_multiple_submit.types
        val stime_inField = common_multiple_submit.items
        val stime_outFields = common_multiple_submit.settings

        for (i in btolstatusval.indices) {
            if ((btolstatusval[i] as Boolean) && (s_STATUS[i] != "P")) {
                val hours_array = JSONArray()
                // Numbers only the rows that are sent, with no gaps. If rows 0 and 2 qualify, they
                // are sent with N_SNO "1" and "2".
                var rowNo = 1
                // layoutManager.itemCount is the adapter's row count, and dashboard_list and the
                // adapter arrays are indexed by the same position.
                for (j in 0..<layoutManager.itemCount) {
                    val rowsObj = dashboard_list[j].json
                    try {
                        // Rows without N_REGREQ_ID are skipped and are not numbered.
                        if (!rowsObj.has("N_REGREQ_ID")) continue
                        // The id packs pipe-separated fields: index 0 is the request id, 1 the
                        // employee id and 5 the level. When fields are missing, the first failed
                        // index ends the inner try and later values stay "". For example, "12|34"
                        // gives request id "12", employee id "34" and level "".
                        val n_REGREQ_ID_A = rowsObj.getString("N_REGREQ_ID").split("|")
                        var req_id = ""
                        var employeeid = ""
                        var n_level = ""
                        try {
                            req_id = n_REGREQ_ID_A[0]
                            employeeid = n_REGREQ_ID_A[1]
                            // Fields 2 to 6 are expected to be present; only the level is used
                            n_REGREQ_ID_A[2]
                            n_REGREQ_ID_A[3]
                            n_REGREQ_ID_A[4]
                            n_level = n_REGREQ_ID_A[5]
                            n_REGREQ_ID_A[6]
                        } catch (ex_app_corr: java.lang.Exception) {
                            ex_app_corr.printStackTrace()
                        }

                        val holder = layoutManager.findViewByPosition(j)

                        val row_jobj = JSONObject()
                        // Repeats the selection test from the outer loop, so only checked rows
                        // whose status is not "P" go into the array.
                        if ((btolstatusval[j] as Boolean) && (s_STATUS[j] != "P")) {
                            val remarks = s_REJECT_REMARKS[j] as String
                            val time_in = stime_inField[j] as String
                            val time_out = stime_outFields[j] as String

                            // On a new JSONObject, accumulate behaves like put because each key is
                            // added once. Numbers are sent as strings.
                            row_jobj.accumulate("N_SNO", Integer.toString(rowNo))
                            row_jobj.accumulate("N_ID", req_id)
                            row_jobj.accumulate("N_EMPLOYEE_ID", employeeid)
                            row_jobj.accumulate("S_APPROVAL_STATUS", s_STATUS[j])
                            row_jobj.accumulate("S_APPROVAL_REMARKS", remarks)
                            row_jobj.accumulate("T_IN_TIME", time_in)
                            row_jobj.accumulate("T_OUT_TIME", time_out)
                            row_jobj.accumulate("N_LEVEL", n_level)

                            hours_array.put(row_jobj)
                            rowNo++
                        }
                    } catch (ex_hours: java.lang.Exception) {
                        ex_hours.printStackTrace()
                    }
                }
                this.approverstatus = "Bulk action"
                // A result posted to bulkApprovalResultLiveData is observed in onViewCreated,
                // which reports it and reopens the approver dashboard.
                this.viewModel.submitApprovals(hours_array)
                return
            }
        }
        Toast.makeText(
            this.getActivity(),
            "Please select one item to submit",
            Toast.LENGTH_SHORT
        ).show()
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun Attendance_PendingforApprovval() {
        swipe_refresh_layout.setRefreshing(true)
        val viewModel = this.viewModel
        val context = viewModel.context
        val string = UiHelpers.newStringBuilder(context).append(ApiEndpoints.baseUrl)
            .append(ApiEndpoints.apiPath).toString()

        val jSONObject = UiHelpers.emptyJsonFromResource(context, R.string.yes, "getString(...)")
        // A JSONException while building the body is printed, and the request is still sent with
        // whatever keys were added before it.
        try {
            jSONObject.accumulate("moduleId", "8")
            jSONObject.accumulate("submoduleId", "0")
            jSONObject.accumulate("employeeId", viewModel.employeeId)
            jSONObject.accumulate("companyId", viewModel.companyId)
            jSONObject.accumulate("role", viewModel.role)
            jSONObject.accumulate("userCode", viewModel.mobileUserId)
            jSONObject.accumulate("status", viewModel.status)
            jSONObject.accumulate("SessionKey", viewModel.sessionKey)
            jSONObject.accumulate("employeeCode", viewModel.employeeCode)
            jSONObject.accumulate("employeeCodes", viewModel.employeeCodes)
            // The search value kept under searchLeaveTypeValueTemp is sent under the key
            // RectificationId.
            jSONObject.accumulate("RectificationId", viewModel.searchLeaveTypeValueTemp)
            jSONObject.accumulate(
                "fromDate",
                viewModel.fromDate
            )
            jSONObject.accumulate("toDate", viewModel.toDate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postJson(
            string,
            jSONObject
        , object : ResponseListener2 {
            override fun onResponse(response: JSONObject) {
                // postValue may be called from any thread. The observer runs on the main thread,
                // and only while the view lifecycle is at least started.
                viewModel.approvalRequestsLiveData.postValue(response)
            }

            override fun onError(message: String, title: String) {
                // The error path is posted onto the view so the spinner is stopped and the toast
                // shown from the main thread, whichever thread ApiClient uses for its callback.
                swipe_refresh_layout.post {
                    swipe_refresh_layout.setRefreshing(false)
                    Toast.makeText(swipe_refresh_layout.context, message, Toast.LENGTH_SHORT).show()
                }
            }
        })
    }

    /**
     * Takes the result of the employee search started by onEmployeeNameTouch. Only code 235 with
     * RESULT_OK is used. A missing "employee_codes" extra writes an empty string into the export
     * dialog's field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, imageReturnedIntent: Intent?) {
        super.onActivityResult(requestCode, resultCode, imageReturnedIntent)
        if (requestCode == SEACH_CHOOSER_CODE &&
            resultCode == Activity.RESULT_OK
        ) {
            // A result with RESULT_OK is expected to carry an Intent here; the !! throws
            // otherwise.
            val extras = imageReturnedIntent!!.extras
            if (extras != null) {
                val employee_name_code = extras.getString("employee_codes") ?: ""
                employee_code_tie.setText(employee_name_code)
            }
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun load_Next_Data() {
    }


    /**
     * Chooses a Download folder and writes the attachment there. On API 33 and above, the folder
     * is Download under the directory of the first volume StorageManager lists. Before that, it is
     * Download under the external storage root. A missing folder is created with mkdir, which
     * makes only the last level. If that fails, the method returns without writing or telling the
     * user. I/O errors are printed.
     */
    private fun save_Attachment(
        list: List<Header>,
        inputStream: InputStream,
        length: Int,
        filename: String
    ) {
        var mediaStorageDir: File
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val sm =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolume = sm.storageVolumes[0]
            val pdf = storageVolume.directory

            // this points to "/storage/emulated/0"
            val pdfPath = pdf!!.path + "/Download"
            mediaStorageDir = File(pdfPath)
        } else {
            mediaStorageDir =
                File(Environment.getExternalStorageDirectory(), "Download")

        }
        if (!mediaStorageDir.exists()) {
            if (!mediaStorageDir.mkdir()) {
                return
            } else {
                try {
                    save_Post_File(
                        mediaStorageDir as File,
                        list,
                        inputStream,
                        length,
                        filename
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                save_Post_File(mediaStorageDir as File, list, inputStream, length, filename)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    @Throws(IOException::class)
    private fun save_Post_File(
        path: File,
        list: List<Header>,
        inputStream: InputStream,
        length: Int,
        temp_filename: String
    ) {
        var f_name = "Testfile.pdf"
        for (cntN in list.indices) {
            val headerContent = list[cntN].toString()
            val field_name: String = list[cntN].name
            val field_val: String = list[cntN].value
            // Header names are trimmed and compared without regard to case. For the value
            // attachment; filename="a.pdf", splitting on ";" and then on "=" gives the pair
            // filename and "a.pdf" with quotes, and the quotes are removed, which leaves a.pdf.
            if (field_name.trim { it <= ' ' }.equals("Content-Disposition", ignoreCase = true)) {
                val dispositionValue = field_val.split(";").toTypedArray()
                for (dispVal in dispositionValue) {
                    val dispositionValTemp = dispVal.split("=").toTypedArray()
                    if (dispositionValTemp.size > 1) {
                        val dispositionTemplVal = dispositionValTemp[0].trim { it <= ' ' }
                        var dispositionTempValue = dispositionValTemp[1].trim { it <= ' ' }
                        dispositionTempValue = dispositionTempValue.replace("\"", "")

                        if (dispositionTemplVal == "filename") {
                            f_name = dispositionTempValue
                        }
                    }
                }
            } else if (field_name.trim { it <= ' ' } == "Content-Type") {
            }
        }
        // Only the last path segment of the server-supplied name is used
        val file = File("$path/" + File(f_name).name)
        // Reads the stream to its end into memory before writing, so the whole attachment is held
        // in a byte array at once.
        val bytes = inputStream.readBytes()

        try {
            // use closes the output stream even when the write throws.
            FileOutputStream(file).use { inStream ->
                inStream.write(bytes)
                inStream.flush()
            }

            // The dialog is shown only after the write succeeded. "Ok" just dismisses it, and
            // "Open" dismisses it and hands the file to openDocument.
            val success_alert: AlertDialog.Builder = AlertDialog.Builder(
                requireContext()
            )
            success_alert.setCancelable(false)
            success_alert.setTitle(getActivity()!!.resources.getString(R.string.appname))
            success_alert.setMessage("Attachment is saved to " +
                    path.absolutePath
                    + "/")
            success_alert.setInverseBackgroundForced(true)

            success_alert.setPositiveButton(
                "Ok"
            ) { dialog: DialogInterface, id: Int -> onAlertDialogClick(dialog, id) }

            success_alert.setNegativeButton("Open") { dialog: DialogInterface, id: Int -> openAfterSave(this, file, dialog, id) }
            success_alert.create().show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun openDocument(dwldsPath: File) {
        val t_open_Attachment = Thread {
            val intent = Intent(Intent.ACTION_VIEW)
            // FLAG_GRANT_READ_URI_PERMISSION lets the receiving app read the content URI without
            // any storage permission of its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uriForFile = FileProvider.getUriForFile(
                getActivity()!!,
                "com.allsec.AlsSmartPay.provider",
                dwldsPath
            )
            val contentResolver = getActivity()!!.contentResolver
            val extension = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(contentResolver.getType(uriForFile))
            if (extension != null) {
                var mimeType = "image/*"
                if (!extension.equals("png", ignoreCase = true)
                    && !extension.equals("jpg", ignoreCase = true)
                    && !extension.equals("jpeg", ignoreCase = true)
                    && !extension.equals("gif", ignoreCase = true)
                ) {
                    if (extension.equals("pdf", ignoreCase = true)) {
                        mimeType = "application/pdf"
                    } else if (extension.equals("doc", ignoreCase = true)) {
                        mimeType = "application/msword"
                    } else if (extension.equals("docx", ignoreCase = true)) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (extension.equals("xls", ignoreCase = true)) {
                        mimeType = "application/vnd.ms-excel"
                    } else if (extension.equals("xlsx", ignoreCase = true)) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                }
                intent.setDataAndType(uriForFile, mimeType)
                // The activity is started only when some installed app can handle the intent.
                if (intent.resolveActivity(getActivity()!!.applicationContext.packageManager) != null) {
                    getActivity()!!.startActivity(intent)
                }
            }
        }

        t_open_Attachment.start()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_Attendance(
        timeSheetDetailsLL: LinearLayout,
        id: String,
        empID: String,
        approvalLevel: String,
        gridDisplayOrder_al: ArrayList<*>,
        text: String
    ) {
        // Records the action text before submitting; validate_Multiple_Submit sets "Bulk action"
        // here instead.
        approverstatus = text
        val jSONArray = JSONArray()
        try {
            val jSONObject = JSONObject()
            jSONObject.accumulate("N_SNO", "1")
            jSONObject.accumulate("N_ID", id)
            jSONObject.accumulate("N_EMPLOYEE_ID", empID)
            jSONObject.accumulate("S_APPROVAL_STATUS", text)
            var string = ""
            var string2 = ""
            // Each entry of gridDisplayOrder_al is read from the child tagged with its short code;
            // an entry the row's data lacks has no child and is skipped.
            for (arrayList in gridDisplayOrder_al) {
                val string3: String = (arrayList as GridDisplayOrder).shortCode
                val childAt = timeSheetDetailsLL.findViewWithTag<View>(string3)
                if (childAt == null) continue
                if (string3 == "T_APPROVED_IN_TIME") {
                    string = childAt.findViewById<TextInputEditText>(R.id.tie_in).getText()
                        .toString()
                }
                if (string3 == "T_APPROVED_OUT_TIME") {
                    string2 = childAt.findViewById<TextInputEditText>(R.id.tie_out).getText()
                        .toString()
                }
                if (string3 == "S_APPROVER_REMARKS") {
                    // Remarks are trimmed and added only when the layout has a tagged remarks
                    // child, so a row without one sends no S_APPROVAL_REMARKS key.
                    jSONObject.accumulate(
                        "S_APPROVAL_REMARKS",
                        childAt.findViewById<EditText>(R.id.et_type).getText().toString()
                            .trim { it <= ' ' })
                }
            }
            jSONObject.accumulate("T_IN_TIME", string)
            jSONObject.accumulate("T_OUT_TIME", string2)
            jSONObject.accumulate("N_LEVEL", approvalLevel)
            jSONArray.put(jSONObject)
            this.viewModel.submitApprovals(jSONArray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(jsonArray: JSONArray) {

    }

    /**
     * Called by the adapter when selection starts. It shows the select-all footer and the submit
     * button and detaches onScrollListener, so paging stays off until onEmployeeSearchCloseClick
     * reverses all three.
     */
    override fun enable_Select_All() {
        select_all_ll.setVisibility(View.VISIBLE)
        multiple_submit_.setVisibility(View.VISIBLE)
        pendingforapprovallv.setOnScrollListener(null)
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RegularizationPendingApproverBinding.inflate(getLayoutInflater(), container)
        // The !! reads hold because the init block always stores a String for every key.
        statusCode = requireArguments().getString("statusCode")!!
        from_date_Str = requireArguments().getString("from_date_Str")!!
        to_date_Str = requireArguments().getString("to_date_Str")!!
        searchLeaveTypeValuetemp = requireArguments().getString("searchLeaveTypeValuetemp")!!
        employeeCodes = requireArguments().getString("employeeCodes")!!
        // Session values come from the "mypre" preferences. A missing key becomes an empty string
        // instead of null.
        sharedPref = requireContext().getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        pendingforapprovallv = binding.recycler
        checkalls = binding.checkBox
        multiple_submit_ = binding.button
        closecbll = binding.row
        selectedcount = binding.labelThree
        closecbll.setVisibility(View.GONE)
        closeiv = binding.icon
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        swipe_refresh_layout = binding.refresh
        correctionConfigArrayList = ArrayList()
        gridDisplayOrder_al = ArrayList()
        // The adapter gets the same list objects this fragment keeps in fields, and gets this
        // fragment as its callback listener.
        adapter = Regularization_ApproverListAdapter(
            requireContext(),
            dashboard_list,
            tblDisplayOrderArrayList,
            statusCode,
            correctionConfigArrayList,
            gridDisplayOrder_al!!, this
        )
        // Resets the action status each time the view is created.
        approverstatus = "P"
        pendingforapprovallv.adapter = adapter
        layoutManager = LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false)

        pendingforapprovallv.layoutManager = layoutManager
        select_all_ll = binding.footer
        travel_inclide = binding.include.rootLayout
        swipe_refresh_layout.setOnRefreshListener { reloadFromStart(this) }
        noricordfound = binding.labelTwo
        // Schedules the first load on the refresh layout's message queue. It runs after
        // onCreateView and onViewCreated have returned, when viewModel has been set.
        swipe_refresh_layout.post(DeferredActionRunnable(1, this))
        pendingforapprovallv.setOnScrollListener(onScrollListener)

        cancel_tv = binding.label
        // checkall and checkalls both refer to binding.checkBox, the same view.
        checkall = binding.checkBox
        cancel_tv.setOnClickListener { onEmployeeSearchCloseClick(this, it) }

        checkall.setOnCheckedChangeListener { button, isChecked -> onSelectAllChanged(this, button, isChecked) }

        multiple_submit_.setOnClickListener { onApproveBarClick(this, it) }
        export_to_excel = binding.include.primaryFab
        export_to_excel.setOnClickListener { onExportClick(this, it) }
        // This second listener replaces the one set just above. Both open the export dialog, so
        // the button behaves the same either way.
        export_to_excel.setOnClickListener { showExportAlert() }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Scopes the view model to this fragment and copies into it the values read in
        // onCreateView, which Attendance_PendingforApprovval then sends.
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. It is filled from the fragment's arguments
        // and the preference values read in onCreateView.
        viewModel = ViewModelProvider(this).get(RegularizationApproverViewModel::class.java)
        val viewModel = this.viewModel
        viewModel.employeeId = (EmployeeId)
        viewModel.companyId = (CompanyId)
        viewModel.mobileUserId = (mobileUserId)
        viewModel.sessionKey = (Session_Key)
        viewModel.status = (statusCode)
        viewModel.fromDate = (from_date_Str)
        viewModel.toDate = (to_date_Str)
        viewModel.searchLeaveTypeValueTemp = (searchLeaveTypeValuetemp)
        viewModel.role = (role)
        viewModel.employeeCodes = (employeeCodes)
        // The activity is stored as the view model's context and is used to build the request URL
        // and the ApiClient.
        viewModel.context = (getActivity())
        viewModel.employeeCode = (employeeCode)
        // Both observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The list response is handled with argument 0, and submission results with
        // argument 1.
        this.viewModel.approvalRequestsLiveData.observe(
            viewLifecycleOwner
        ) { response -> RegularizationResponseHandler(this, 0).invoke(response) }
        this.viewModel.bulkApprovalResultLiveData.observe(
            viewLifecycleOwner
        ) { response -> RegularizationResponseHandler(this, 1).invoke(response) }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun HandlingRuntimePermissionsforExportToExcel() {
        if (!checkPermission()) {
            insertDummyContactWrapper("SaveFile")
        } else {
            showExportExcelData()
        }
    }

    /**
     * Companion handlers take the fragment as a parameter. with(a) makes the fragment the
     * receiver, so they can read and change its fields as if they were members.
     */
    companion object {
        /** The export dialog's submit: goes on with the export once storage access is granted. */
        @JvmStatic
        fun onEmployeeSearchClick(a: RegularizationPendingApprover, view: View?): Unit = with(a) {
            // Marks that the export was started from the dialog, which the permission callbacks
            // check before continuing.
            isFromExportExcelDashboard = true
            // If either date is still the placeholder, both are reset to it, so an export never
            // goes ahead with only one date set. For example, a chosen from-date with an empty
            // to-date becomes the placeholder again.
            if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                || to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
            ) {
                from_date_.setText(date_format_uppercase)
                to_Date_.setText(date_format_uppercase)
            }
            HandlingRuntimePermissionsforExportToExcel()
        }

        /** cancel_tv: leaves selection mode. */
        @JvmStatic
        fun onEmployeeSearchCloseClick(a: RegularizationPendingApprover, view: View?): Unit = with(a) {
            // Hides the footer and submit button, clears the adapter's checkboxes and the
            // select-all box, and attaches onScrollListener again, undoing enable_Select_All.
            select_all_ll.setVisibility(View.GONE)
            multiple_submit_.setVisibility(View.GONE)
            adapter.disbaleCheckBox()
            checkall.setChecked(false)
            pendingforapprovallv.setOnScrollListener(onScrollListener)
        }

        /** multiple_submit_: asks before submitting the selected rows. */
        @JvmStatic
        fun onApproveBarClick(a: RegularizationPendingApprover, view: View?): Unit = with(a) {
            // Asks for confirmation first. "Ok" goes to submitConfirmed, and "cancel" only
            // dismisses the dialog.
            val submit_alert = AlertDialog.Builder(requireContext())
            submit_alert.setCancelable(true)
            submit_alert.setMessage("Do you want to submit ?")
            submit_alert.setInverseBackgroundForced(true)
            submit_alert.setPositiveButton("Ok") { dialog: DialogInterface, which: Int -> submitConfirmed(this, dialog, which) }
            submit_alert.setNegativeButton("cancel") { dialog: DialogInterface, which: Int -> onMessageDialogClick(dialog, which) }
            submit_alert.create().show()
        }

        /** The export button: opens the export dialog. */
        @JvmStatic
        fun onExportClick(a: RegularizationPendingApprover, view: View?): Unit = with(a) {
            showExportAlert()
        }

        /** The export dialog's employee code field: opens the employee search. */
        @JvmStatic
        fun onEmployeeNameTouch(a: RegularizationPendingApprover, v: View?, event: MotionEvent): Boolean = with(a) {
            // Reacts only on ACTION_UP, so a tap opens the search once. It passes the codes
            // already in the field as "selected_codes", and the pick comes back in
            // onActivityResult under code 235. Returning false leaves the event to the field's own
            // handling.
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(getActivity(), Attendance_Employee_SearchActivity::class.java)
                intent.putExtra("selected_codes", employee_code_tie.text.toString().trim { it <= ' ' })
                startActivityForResult(intent, SEACH_CHOOSER_CODE)
            }
            false
        }

        @JvmStatic
        fun onFromDateTouch(a: RegularizationPendingApprover, v: View?, event: MotionEvent): Boolean = with(a) {
            // Opens the from-date picker on ACTION_UP. The picker receives the live dialog fields
            // so it can write the from-date and clear the to-date.
            if (event.action == MotionEvent.ACTION_UP) {
                val datePicker: DialogFragment = DatePickerFragment(
                    from_date_.text.toString().trim { it <= ' ' },
                    "fromDt",
                    date_format_uppercase,
                    date_format,
                    from_date_,
                    to_Date_
                )
                datePicker.show(getActivity()!!.supportFragmentManager, "Date Picker")
            }
            false
        }

        @JvmStatic
        fun onToDateTouch(a: RegularizationPendingApprover, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The to-date picker needs a chosen from-date for its minimum date. While the
                // from-date shows the placeholder, a toast is shown instead.
                if (from_date_.text.toString() != date_format_uppercase) {
                    val datePicker: DialogFragment = DatePickerFragments(
                        to_Date_.text.toString().trim { it <= ' ' },
                        "toDt",
                        date_format_uppercase,
                        date_format,
                        from_date_,
                        to_Date_
                    )
                    datePicker.show(getActivity()!!.supportFragmentManager, "Date Picker")
                } else {
                    Toast.makeText(
                        getActivity(),
                        "Please select From Date to select To Date",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            false
        }

        /** The storage permission's answer (API 33 and above). */
        @JvmStatic
        fun onPermissionResult(a: RegularizationPendingApprover, isGranted: Boolean): Unit = with(a) {
            // Answer to the READ_MEDIA_IMAGES request on API 33 and above. When granted, the
            // export continues only if it was started from the dialog. When refused, the settings
            // dialog is shown.
            if (isGranted) {
                if (isFromExportExcelDashboard) showExportExcelData()
            } else {
                PermissionSettingsDialog(getActivity()).show()
            }
        }

        /** Pull to refresh. */
        @JvmStatic
        fun reloadFromStart(a: RegularizationPendingApprover): Unit = with(a) {
            // Clears the paging guard first so the reloaded list can page again, then reloads from
            // the server.
            reached_last_position = false
            Attendance_PendingforApprovval()
        }

        @JvmStatic
        fun onDropDownFieldTouch(a: RegularizationPendingApprover, field: TextInputEditText, view: View, event: MotionEvent): Boolean {
            // Lists text_field_al on ACTION_UP. The tapped index goes to onLeaveTypeSelected,
            // which expects both lists to hold an entry at that index.
            if (event.action == MotionEvent.ACTION_UP) {
                val leaveTypeAlert = AlertDialog.Builder(a.requireContext())
                leaveTypeAlert.setTitle("Pick a LeaveType")
                leaveTypeAlert.setItems(a.text_field_al.toTypedArray()) { dialog: DialogInterface, which: Int ->
                    onLeaveTypeSelected(field, a, dialog, which)
                }
                leaveTypeAlert.create().show()
            }
            return false
        }

        @JvmStatic
        fun onSelectAllChanged(a: RegularizationPendingApprover, button: android.widget.CompoundButton, isChecked: Boolean) =
            a.adapter.set_Select_Deselect_All(isChecked)

        @JvmStatic
        fun submitConfirmed(a: RegularizationPendingApprover, dialog: DialogInterface, which: Int) {
            a.validate_Multiple_Submit(a.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        /** "Ok" of the saved-attachment message. */
        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, id: Int) {
            dialog.dismiss()
        }

        /** "cancel" of the submit question. */
        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            // Any exception from dismissing the dialog is printed and otherwise ignored.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** The leave type picked in the export dialog: shown in its field and kept for the export. */
        @JvmStatic
        fun onLeaveTypeSelected(field: TextInputEditText, a: RegularizationPendingApprover, dialog: DialogInterface, which: Int) {
            // The same index picks the label shown in the field and the value kept in
            // ExportleaveTypeValue.
            field.setText(a.text_field_al[which])
            dialog.dismiss()
            a.ExportleaveTypeValue = a.value_field_al[which].value
        }

        /** "Open" of the saved-attachment message. */
        @JvmStatic
        fun openAfterSave(a: RegularizationPendingApprover, file: File, dialog: DialogInterface, id: Int) {
            // Closes the message before opening. An exception from either step is printed, and the
            // dialog stays handled.
            try {
                dialog.dismiss()
                a.openDocument(file)
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
        }

        // The first load, posted through DeferredActionRunnable 1; skipped once detached.
        @JvmStatic
        fun refreshPendingList(rootView: RegularizationPendingApprover) {
            // A fragment no longer attached to an activity skips the load. Otherwise the paging
            // guard is reset and the spinner shown before the request is sent.
            if (rootView.getActivity() != null) {
                rootView.reached_last_position = false
                rootView.swipe_refresh_layout.setRefreshing(true)
                rootView.Attendance_PendingforApprovval()
            }
        }
    }
}
