/*
 * Shows an approver the pending attendance correction requests, loaded page by page through
 * AttendanceTwoApprovalViewModel into a RecyclerView. The approver can approve or reject one row,
 * or select several rows and submit them together. The list can also be exported after a dated,
 * filtered export dialog and a storage or media permission check. onCreateView reads the session
 * values from encrypted preferences and wires the views. onViewCreated passes those values to the
 * view model and observes its results, so the two must run in that order. The export dialog fills
 * from_date_, to_Date_ and employee_code_tie, which the date pickers, employee search result and
 * export call read later.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_VTwo_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceApprovalCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_Employee_SearchActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.activity.DialogClickDispatcher
import app.approval.ApprovalFieldTouchListener
import app.approval.DeferredActionRunnable
import app.approval.PaginationScrollListener
import app.approvals.ui.CheckChangeDispatcher
import app.boxes.AppUtils
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model4.FieldGroup
import app.threads.CallbackRunnable
import app.util.StringUtils
import binding.PendingApproverBinding as ApproverBinding
import http.HttpHeader
import pdf.PermissionDialog

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.DatePickerDialog.OnDateSetListener
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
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
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import kotlin.text.Regex

import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor values act as the fixed query filters. onViewCreated hands all of them to the
 * view model, and statusCode and requestType also go to the adapter. The fragment passes itself to
 * the adapter as AttendanceApprovalCallback, so single-row decisions and the switch into
 * multi-select come back through approve_Or_reject_Attendance and enable_Select_All.
 */
class AttendanceTwoPendingApprover(
    var statusCode: String,
    var requestType: String,
    var from_date_Str: String,
    var to_date_Str: String,
    var searchLeaveTypeValuetemp: String,
    var employeeCodes: String
) : Fragment(), AttendanceApprovalCallback {

    /**
     * The session fields are filled from the "mypre" encrypted preferences in onCreateView. Being
     * lateinit, reading any of them before that throws UninitializedPropertyAccessException. A
     * missing key becomes "" rather than null because of the "" default.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var employeeCode: String
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var layoutManager: LinearLayoutManager
    lateinit var closecbll: LinearLayout
    lateinit var closeiv: ImageView
    lateinit var noricordfound: TextView
    lateinit var valueschecked: String
    lateinit var select_all_ll: LinearLayout
    lateinit var cancel_tv: TextView
    /**
     * checkall and checkalls are both bound to binding.checkall, so they name the same view. Only
     * checkall gets the listener and is reset on cancel.
     */
    lateinit var checkall: CheckBox
    lateinit var export_to_excel: FloatingActionButton
    lateinit var selectedcount: TextView
    lateinit var checkalls: CheckBox
    /**
     * This is set to true by onExportExcelClicked. Both permission-result paths start the export
     * only while it is true, so a grant that arrives for any other reason does not trigger an
     * export.
     */
    var isFromExportExcelDashboard = false
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var employee_code_tie: TextInputEditText
    lateinit var tool_lay: Toolbar
    var checkedal: ArrayList<String> = ArrayList()

    /**
     * This is the same list instance handed to the adapter in onCreateView.
     * validate_Multiple_Submit reads it by adapter position, expecting each row's json to carry
     * N_REGREQ_ID.
     */
    lateinit var dashboard_list: ArrayList<JsonResponse>
    lateinit var tblDisplayOrderArrayList: ArrayList<LabelPair>
    /**
     * value_field_al and text_field_al are read with the same dialog index in onLeaveTypeSelected.
     * Position i of one must therefore describe position i of the other, and both must be equally
     * long.
     */
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var text_field_al: ArrayList<String>
    /**
     * pageNo is reset to 1 by every full reload. It is sent to the view model together with
     * noRecord, which serves as the page size, on both the first and the next-page fetch.
     */
    var pageNo = 1
    @JvmField
    var reached_last_position = false
    var noRecord = 10
    /**
     * This ensures setUserVisibleHint triggers the first load only once per instance.
     */
    private var _hasLoadedOnce = false
    /**
     * This is reset to "" each time the export dialog opens and filled only when a leave type is
     * picked. An export without a pick therefore sends "".
     */
    var ExportleaveTypeValue = ""
    var date_format = "dd/MM/yyyy"
    /**
     * "dd/MM/yyyy".uppercase() gives "DD/MM/YYYY". That text is put into empty date fields as a
     * placeholder. It is compared against to tell "no date chosen" from a real date, and it is
     * stripped before export.
     */
    var date_format_uppercase = date_format.uppercase()

    /**
     * This is given to the adapter and also scanned by check_For_Reject_Validation. There, an
     * entry named APPROVER_REMARKS with value "1" makes remarks mandatory for rejections.
     */
    lateinit var correctionConfigArrayList: ArrayList<CorrectionConfig>
    lateinit var adapter: Attendance_VTwo_ApproverListAdapter

    lateinit var binding: ApproverBinding
    lateinit var pendingforapprovallv: RecyclerView
    /**
     * This is the request code for the employee search screen. onActivityResult only accepts
     * results carrying it.
     */
    var SEACH_CHOOSER_CODE = 235
    /**
     * This request code is used for the pre-API-33 storage permission requests.
     * onRequestPermissionsResult and handleLeaveCamera act only on it.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var TAG = "permision"

    // Loads the next page while scrolling the pending list
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(16, this)

    /**
     * This listener is created with the fragment but attached to from_date_ only inside
     * showExportAlert. It only ever sees the export dialog's field.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener: View.OnTouchListener = AttendanceTwoPendingApproverTouchListener(this, 1)

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener: View.OnTouchListener = AttendanceTwoPendingApproverTouchListener(this, 2)

    /**
     * The launcher is registered in a property initializer because the Activity Result API
     * requires registration before the fragment reaches STARTED. requestPermission uses it only on
     * API 33 and above.
     */
    private val mediaActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),
            AttendanceTwoPendingApproverResultCallback(this))


    /**
     * This builds the view and session state in the order later code needs. The preferences are
     * read first, then the views are bound, then the adapter is created over the empty lists.
     * Listeners and the deferred post are attached last.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ApproverBinding.inflate(layoutInflater, container, false)
        // The !! throws if AppUtils returns no preferences object, so the fragment cannot build
        // its view without them.
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")!!
        editor = sharedPref.edit()


        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!


        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        // multiple_submit_ is declared further down as lateinit but is first assigned here. It and
        // select_all_ll stay hidden until enable_Select_All shows them.
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        closecbll.visibility = View.GONE
        closeiv = binding.closeiv
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        swipe_refresh_layout = binding.swipeRefreshLayout
        correctionConfigArrayList = ArrayList()

        adapter = Attendance_VTwo_ApproverListAdapter(
            requireContext(), dashboard_list,
            tblDisplayOrderArrayList,
            statusCode, requestType,
            correctionConfigArrayList, this
        )

        pendingforapprovallv.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        select_all_ll = binding.selectAllLl
        travel_inclide = binding.travelInclide.root
        swipe_refresh_layout.setOnRefreshListener(AttendanceTwoPendingApproverResultCallback(this))
        noricordfound = binding.noricordfound
        // post defers the runnable until the refresh layout is attached and laid out, rather than
        // running it during view creation.
        swipe_refresh_layout.post(DeferredActionRunnable(11, this))
        // Paging is driven by this listener. enable_Select_All removes it while rows are being
        // selected, and onCancelSelectionClicked puts it back, so the list does not grow under a
        // selection.
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        checkall = binding.checkall

        cancel_tv.setOnClickListener(AttendanceTwoPendingApproverClickListener(this, 1))
        checkall.setOnCheckedChangeListener(CheckChangeDispatcher(15, this))
        multiple_submit_.setOnClickListener(AttendanceTwoPendingApproverClickListener(this, 2))
        // The export button belongs to the included travelInclide layout, not to the main binding.
        export_to_excel = binding.travelInclide.exportToExcel //export_to_excel


        export_to_excel.setOnClickListener(AttendanceTwoPendingApproverClickListener(this, 3))


        return binding.root
    }

    /**
     * This runs after onCreateView, so the session fields it passes to the view model are already
     * loaded. The correction config fetch is started before the observers are attached. That still
     * works because LiveData gives a newly active observer the latest value. Observing with
     * viewLifecycleOwner drops the observers when the view is destroyed, so a recreated view does
     * not receive duplicates.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it survives
        // configuration changes but is not shared with the host activity.
        viewModel = ViewModelProvider(this).get(AttendanceTwoApprovalViewModel::class.java)
        viewModel.setAttributValues(
            EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode,
            this.from_date_Str, this.to_date_Str, searchLeaveTypeValuetemp,
            requestType, role, employeeCodes, pageNo, noRecord, activity, employeeCode
        )
        viewModel.APIFetchCorrectionConfig()
        viewModel.getDashboardResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 0))
        )
        viewModel.getApprovalResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 1))
        )
        viewModel.getRejectResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 2))
        )
        viewModel.getExportResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 3))
        )
        viewModel.getLookupResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 4))
        )
        viewModel.getCalendarResult().observe(
            viewLifecycleOwner,
            LiveDataObserver(4, AttendanceTwoPendingApproverResponseHandler(this, 5))
        )
    }


    lateinit var viewModel: AttendanceTwoApprovalViewModel

    /**
     * This performs a full reload. It restarts at page 1, shows the refresh spinner at once, and
     * sends the pagination values before the fetch so the request uses them.
     */
    private fun Attendance_PendingforApprovval() {
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true
        viewModel.setPaginationValues(pageNo, noRecord)
        viewModel.APIFetchattendancedashboardData()
    }


    lateinit var multiple_submit_: Button

    /**
     * The data is stored in the view model before the submit call, which takes no arguments.
     * Without setCorrectionData first, the post would not carry this list.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun bulk_Approve(correctionApprovalDataList: JSONArray) {
        viewModel.setCorrectionData(correctionApprovalDataList)
        viewModel.APIPostSubmitAttendanceApprovalList()
    }


    /**
     * This applies only when the config has APPROVER_REMARKS set to "1". Example: with rows {R,
     * ""} and {A, ""}, the first row stops the submit with a toast. With {R, "late"} and {A, ""},
     * everything is submitted. When the config lacks that entry, the list goes straight to
     * bulk_Approve.
     */
    private fun check_For_Reject_Validation(correctionApprovalDataList: JSONArray) {
        for (i in correctionConfigArrayList.indices) {
            if (correctionConfigArrayList[i].name == "APPROVER_REMARKS" && correctionConfigArrayList[i].value == "1") {
                for (j in 0 until correctionApprovalDataList.length()) {
                    try {
                        val jsonObject = correctionApprovalDataList.getJSONObject(j)
                        val APPROVAL_STATUS = jsonObject.getString("C_APPROVAL_STATUS")
                        val VC_APPROVAL_REMARKS = jsonObject.getString("VC_APPROVAL_REMARKS")
                        if (APPROVAL_STATUS == "R") {
                            if (VC_APPROVAL_REMARKS == "") {
                                Toast.makeText(
                                    activity,
                                    "Please enter Approver Remarks",
                                    Toast.LENGTH_SHORT
                                ).show()
                                return
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
                // Only the first APPROVER_REMARKS entry is considered. Any later duplicates in the
                // config are ignored.
                break
            }
        }
        bulk_Approve(correctionApprovalDataList)
    }

    @SuppressLint("NotifyDataSetChanged")
    fun load_Next_Data() {
        viewModel.setPaginationValues(pageNo, noRecord)
        viewModel.APIFetchattendancedashboardNextPage()
    }


    /**
     * Only "SaveFile" leads to a request. On API 33 and above, READ_MEDIA_IMAGES goes through the
     * registered launcher. Below that, both storage permissions are requested through the host
     * activity with the multiple-permission request code.
     */
    private fun requestPermission(userChoosenTask: String) {
        if (userChoosenTask == "SaveFile") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
            } else {
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    ),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }


    /**
     * This names and writes the downloaded attachment into downloads_path, then offers to open it.
     * An IOException inside is logged, and in that case no dialog appears.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun save_Post_File(
        downloads_path: File,
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String
    ) {
        // This is the fallback name when no Content-Disposition header with a filename parameter
        // is present.
        var file_name = "Testfile.pdf"
        for (i in headers.indices) {
            val key = headers[i].name.trim { it <= ' ' }
            val value = headers[i].value
            if (key.equals("Content-Disposition", ignoreCase = true)) {
                // Example: 'attachment; filename="report.xlsx"' splits on ";" into two parts. The
                // second splits on "=" into the key "filename" and the value "\"report.xlsx\"".
                // Once the quotes are removed, file_name becomes report.xlsx. Parts without "="
                // are skipped.
                val values = value.split(";")
                for (s in values) {
                    val content_vals = s.split("=")
                    if (content_vals.size > 1) {
                        val trimmedKey = content_vals[0].trim { it <= ' ' }
                        val trimmedValue = content_vals[1].trim { it <= ' ' }
                        val value1 = trimmedValue.replace(Regex("\""), "")
                        if (trimmedKey == "filename") {
                            file_name = value1
                        }
                    }
                }
            }
        }

        // File(file_name).name keeps only the last path segment, so a header name like "../x.pdf"
        // is written as "x.pdf" inside downloads_path.
        val file = File(downloads_path, File(file_name).name)
        // The whole body is read into memory before the try. An IOException from reading escapes
        // to save_Attachment, which catches and logs it.
        val data = inputStream.readBytes()
        try {
            // The trailing separator makes the prefix test require the file to sit inside the
            // folder. Otherwise an IOException is thrown and caught below, so nothing is written.
            val basePath = downloads_path.canonicalPath + File.separator
            if (!file.canonicalPath.startsWith(basePath)) {
                throw IOException("Invalid attachment name: $file_name")
            }
            FileOutputStream(file).use { fos ->
                fos.write(data)
                fos.flush()
            }
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setTitle(activity!!.resources.getString(R.string.app_name))
            builder.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
            builder.setInverseBackgroundForced(true)

            builder.setPositiveButton("Ok", PlannedOtDialogDispatcher(11))

            // The Open button receives the written file, and onOpenFileClicked later passes it to
            // openDocument.
            builder.setNegativeButton("Open", DialogClickListener(10, this, file))
            val alertDialog = builder.create()
            alertDialog.show()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    /**
     * This picks the Download folder for the save. On API 33 and above it uses the first storage
     * volume, and the !! throws if that volume has no directory. Below that it uses external
     * storage. A missing folder is created with mkdir, which makes one level only. If that fails,
     * the attachment is not saved and no message is shown.
     */
    fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String
    ) {
        val file: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storageManager =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val directory = storageManager.storageVolumes[0].directory!!
            file = File(directory.path + "/Download")
        } else {
            file = File(Environment.getExternalStorageDirectory(), "Download")
        }
        if (file.exists()) {
            try {
                save_Post_File(file, headers, inputStream, length, temp_file_name)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        } else if (file.mkdir()) {
            try {
                save_Post_File(file, headers, inputStream, length, temp_file_name)
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
    }

    lateinit var travel_inclide: View

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    private fun showExportAlert() {
        ExportleaveTypeValue = ""
        val dialogView =
            layoutInflater.inflate(R.layout.attendance_two_approver_export_to_excel, null, false)
        dialogView.setPadding(0, 0, 0, 0)
        val submit = dialogView.findViewById<View>(R.id.submit) as Button
        val spinvalues = dialogView.findViewById<View>(R.id.spinvalues) as TextInputEditText
        spinvalues.setText("")
        from_date_ = dialogView.findViewById<View>(R.id.from_date_) as TextInputEditText
        to_Date_ = dialogView.findViewById<View>(R.id.to_Date_) as TextInputEditText
        employee_code_tie = dialogView.findViewById<View>(R.id.employee_code_tie) as TextInputEditText
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        val alertDialogBuilder = AlertDialog.Builder(activity!!)
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)
        spinvalues.setOnTouchListener(ApprovalFieldTouchListener(4, this, spinvalues))
        employee_code_tie.setOnTouchListener(AttendanceTwoPendingApproverTouchListener(this, 0))
        submit.setOnClickListener(AttendanceTwoPendingApproverClickListener(this, 0))
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.show()
    }


    /**
     * Removing the placeholder turns an untouched date field into "", while a picked date is sent
     * as formatted. The export filters are set in the view model before generateExcelUrl is
     * called.
     */
    @SuppressLint("FragmentLiveDataObserve")
    private fun showExportExcelData() {
        viewModel.export_Excel_data(employee_code_tie.text.toString(), ExportleaveTypeValue,
            from_date_.text.toString().replace(date_format_uppercase, ""), to_Date_.text.toString().replace(date_format_uppercase, ""))
        viewModel.generateExcelUrl()
    }


    /*
    * Handling Run Time Permissions for Export To Excel
    * */

    @SuppressLint("UseRequireInsteadOfGet")
    private fun HandlingRuntimePermissionsforExportToExcel() {
        if (!checkPermission()) {
            insertDummyContactWrapper("SaveFile")
        } else {
            showExportExcelData()
        }
    }

    /**
     * On API 33 and above the check is READ_MEDIA_IMAGES, and below that WRITE_EXTERNAL_STORAGE.
     * These match the permissions that requestPermission and insertDummyContactWrapper ask for on
     * each level.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            requestPermission(userChoosenTask)
        } else {
            val permissionsList: MutableList<String> = ArrayList()
            val permissionsNeeded: MutableList<String> = ArrayList()
            when (userChoosenTask) {
                "Take Photo" -> {
                    if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                        permissionsNeeded.add("Write External Storage")
                    if (!addPermission(permissionsList, Manifest.permission.CAMERA))
                        permissionsNeeded.add("Camera")
                }
                "Choose from Library", "SaveFile" -> if (!addPermission(
                        permissionsList,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) {
                    permissionsNeeded.add("Write External Storage")
                }
            }
            if (permissionsList.size > 0 && userChoosenTask == "SaveFile") {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    @SuppressLint("UseRequireInsteadOfGet")
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                activity!!,
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }


    /**
     * The FieldGroup arrays run in parallel by adapter position. The outer loop only confirms that
     * at least one checked row has a status other than "P". The inner loop then collects every
     * such row into one list and validates and submits it once. If no checked row has left "P", a
     * toast asks for a selection instead.
     */
    private fun validate_Multiple_Submit(approve: FieldGroup) {
        val labels = approve.labels //checkbox boolean
        val values = approve.values //approvestatus
        val types = approve.types //approver remarks
        val item = approve.items
        val sections = approve.settings
        for (i in labels.indices) {
            if (labels[i] as Boolean) {
                if (values[i] != "P") {
                    val correctionApprovalDataList = JSONArray()
                    var count = 1
                    // Row j indexes dashboard_list and all FieldGroup arrays, so each must hold at
                    // least layoutManager.itemCount entries.
                    for (j in 0 until layoutManager.itemCount) {
                        val dat = dashboard_list[j]
                        try {
                            if (dat.json.has("N_REGREQ_ID")) {
                                // Example: "11|22|3|4|2" gives N_ID 11, N_EMPLOYEE_ID 22 and
                                // N_LEVEL 2. The third and fourth parts are read but not sent.
                                val pr = dat.json.getString("N_REGREQ_ID")
                                val parts =
                                    pr.split("|").toTypedArray()
                                var N_ID = ""
                                var N_EMPLOYEE_ID = ""
                                var N_LEVEL = ""
                                // Missing parts of the request id fall back to empty values
                                try {
                                    N_ID = parts[0]
                                    N_EMPLOYEE_ID = parts[1]
                                    val N_CORRECTION_TYPE_ID = parts[2]
                                    val N_LEAVE_TYPE_ID = parts[3]
                                    N_LEVEL = parts[4]
                                } catch (ie: Exception) {
                                    ie.printStackTrace()
                                }
                                layoutManager.findViewByPosition(j)
                                val pobj = JSONObject()
                                if (labels[j] as Boolean) {
                                    if (values[j] != "P") {
                                        try {
                                            // N_SNO numbers only the rows actually included,
                                            // starting at 1. Skipped rows leave no gaps. For
                                            // example, selecting rows 0 and 3 yields serial
                                            // numbers 1 and 2.
                                            pobj.accumulate("N_SNO", Integer.toString(count))
                                            pobj.accumulate("N_ID", N_ID)
                                            pobj.accumulate("N_EMPLOYEE_ID", N_EMPLOYEE_ID)
                                            pobj.accumulate("C_APPROVAL_STATUS", values[j])
                                            val remarks = types[j]
                                            val itemValue = item[j]
                                            val sectionValue = sections[j]
                                            pobj.accumulate("VC_APPROVAL_REMARKS", remarks)
                                            pobj.accumulate("N_LEVEL", N_LEVEL)
                                            correctionApprovalDataList.put(pobj)
                                            count++
                                        } catch (ie: Exception) {
                                            ie.printStackTrace()
                                        }
                                    }
                                }
                            }
                        } catch (ie: Exception) {
                            ie.printStackTrace()
                        }
                    }
                    //ApiCall For Aproval
                    check_For_Reject_Validation(correctionApprovalDataList)
                    // Returning here stops the outer loop from submitting the same list again for
                    // later checked rows.
                    return
                }
            }
        }
        Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
    }

    /**
     * This handles the employee search result. The returned codes replace the text of the export
     * dialog's employee field. Results with another request code, a non-OK result or no extras
     * leave the field unchanged.
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Check which request we're responding to
        if (requestCode == SEACH_CHOOSER_CODE) {
            // Make sure the request was successful
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.extras != null) {
                    val employee_codes = StringUtils.getExtraString(data, "employee_codes", "")
                    employee_code_tie.setText(employee_codes)
                }
            }
        }
    }

    /**
     * These helpers take the fragment as an explicit argument. Being inside the class, they can
     * reach its private members such as Attendance_PendingforApprovval, showExportAlert and
     * validate_Multiple_Submit.
     */
    companion object {
        @JvmStatic
        fun refreshIfAttached(approver: AttendanceTwoPendingApprover) {
            if (approver.activity != null) {
                approver.reached_last_position = false
                approver.swipe_refresh_layout.isRefreshing = true
                approver.Attendance_PendingforApprovval()
            }
        }

        @JvmStatic
        fun onPullToRefresh(approver: AttendanceTwoPendingApprover) {
            approver.reached_last_position = false
            approver.Attendance_PendingforApprovval()
        }

        @JvmStatic
        fun onExportClicked(
            approver: AttendanceTwoPendingApprover,
            view: View
        ) {
            approver.showExportAlert()
        }

        /**
         * This undoes enable_Select_All. It hides the select-all bar and the submit button, clears
         * every checkbox and the select-all state, and restores paging.
         */
        @JvmStatic
        fun onCancelSelectionClicked(
            approver: AttendanceTwoPendingApprover,
            view: View
        ) {
            approver.select_all_ll.visibility = View.GONE
            approver.multiple_submit_.visibility = View.GONE
            approver.adapter.disbaleCheckBox()
            approver.checkall.isChecked = false
            approver.pendingforapprovallv.setOnScrollListener(approver.onScrollListener)
        }

        /**
         * This asks for confirmation before any bulk submit. The Ok button goes through
         * DialogClickDispatcher with the fragment.
         */
        @JvmStatic
        fun onSubmitClicked(
            approver: AttendanceTwoPendingApprover,
            view: View
        ) {
            val builder = AlertDialog.Builder(approver.requireContext())
            builder.setCancelable(true)
            builder.setMessage("Do you want to submit ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok", DialogClickDispatcher(20, approver))
            builder.setNegativeButton("cancel", PlannedOtDialogDispatcher(10))
            builder.create().show()
        }

        @JvmStatic
        fun onCheckAllChanged(
            approver: AttendanceTwoPendingApprover,
            buttonView: CompoundButton,
            isChecked: Boolean
        ) {
            approver.adapter.set_Select_Deselect_All(isChecked)
        }

        /**
         * Acting only on ACTION_UP opens one picker per tap. Returning false leaves the touch to
         * the field's normal handling. The current field text decides which day the picker opens
         * on.
         */
        @JvmStatic
        fun onFromDateTouch(
            approver: AttendanceTwoPendingApprover,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val datestirng =
                    approver.from_date_.text.toString().trim { it <= ' ' }
                val newFragment: DialogFragment =
                    DatePickerFragment(datestirng,
                        "fromDt",
                        approver.date_format_uppercase,
                        approver.date_format,
                        approver.from_date_,
                        approver.to_Date_)
                newFragment.show(approver.activity!!.supportFragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: AttendanceTwoPendingApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val datestiring = approver.from_date_.text.toString()

                if (datestiring != approver.date_format_uppercase) {
                    val datestiring1 =
                        approver.to_Date_.text.toString().trim { it <= ' ' }
                    val newFragment: DialogFragment =
                        DatePickerFragments(datestiring1,
                            "toDt",
                            approver.date_format_uppercase,
                            approver.date_format,
                            approver.from_date_,
                            approver.to_Date_)
                    newFragment.show(approver.activity!!.supportFragmentManager, "Date Picker")
                } else {
                    Toast
                        .makeText(
                            approver.activity,
                            "Please select From Date to select To Date",
                            Toast.LENGTH_LONG
                        )
                        .show()
                }
            }
            return false
        }

        /** The employee code field's touch under the shared field listener's form. */
        @JvmStatic
        fun onEmployeeCodeFieldTouch(approver: AttendanceTwoPendingApprover, field: TextInputEditText, view: View, event: MotionEvent): Boolean =
            onEmployeeCodeTouch(approver, view, event)

        /**
         * This opens the employee search screen, passing the codes already typed as
         * "selected_codes". It is started from the fragment, so the result comes back to this
         * fragment's onActivityResult under SEACH_CHOOSER_CODE.
         */
        @JvmStatic
        fun onEmployeeCodeTouch(
            approver: AttendanceTwoPendingApprover,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val employee_code_list_intent =
                    Intent(approver.activity, Attendance_Employee_SearchActivity::class.java)
                employee_code_list_intent.putExtra(
                    "selected_codes",
                    approver.employee_code_tie.text.toString().trim { it <= ' ' })
                approver.startActivityForResult(
                    employee_code_list_intent,
                    approver.SEACH_CHOOSER_CODE
                )
            }
            return false
        }

        /**
         * This lists text_field_al as dialog items. When the list is empty, the dialog opens with
         * no choices and ExportleaveTypeValue stays "".
         */
        @JvmStatic
        fun onLeaveTypeTouch(
            approver: AttendanceTwoPendingApprover,
            spinvalues: TextInputEditText,
            view: View,
            event: MotionEvent
        ): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(approver.requireContext())
                builder.setTitle("Pick a LeaveType")
                builder.setItems(approver.text_field_al.toTypedArray(), DialogClickListener(11, spinvalues, approver))
                builder.create().show()
            }
            return false
        }

        /**
         * which indexes both text_field_al and value_field_al. The field shows the label while the
         * export sends the matching value.
         */
        @JvmStatic
        fun onLeaveTypeSelected(
            spinvalues: TextInputEditText,
            approver: AttendanceTwoPendingApprover,
            dialog: DialogInterface,
            which: Int
        ) {
            spinvalues.setText(approver.text_field_al[which])
            dialog.dismiss()
            approver.ExportleaveTypeValue = approver.value_field_al[which].value
        }

        /**
         * When either field still holds the placeholder, both are reset to it, so a range with
         * only one end chosen is exported with no dates at all. The flag is set before the
         * permission check so that a later grant still leads to the export.
         */
        @JvmStatic
        fun onExportExcelClicked(
            approver: AttendanceTwoPendingApprover,
            view: View
        ) {
            approver.isFromExportExcelDashboard = true
            if (approver.from_date_.text.toString()
                    .contains(approver.date_format_uppercase) || approver.to_Date_.text.toString()
                    .contains(approver.date_format_uppercase)
            ) {
                approver.from_date_.setText(approver.date_format_uppercase)
                approver.to_Date_.setText(approver.date_format_uppercase)
            }
            approver.HandlingRuntimePermissionsforExportToExcel()
        }

        /**
         * A grant starts the export only when it was asked for from the export button. A denial
         * shows PermissionDialog.
         */
        @JvmStatic
        fun onMediaPermissionResult(
            approver: AttendanceTwoPendingApprover,
            isGranted: Boolean
        ) {
            if (isGranted) {
                if (approver.isFromExportExcelDashboard) {
                    approver.showExportExcelData()
                }
            } else {
                val perm_deined_alert = PermissionDialog(approver.activity)
                perm_deined_alert.show()
            }
        }

        @JvmStatic
        fun dismissDialog(dialog1: DialogInterface, which: Int) {
            dialog1.dismiss()
        }

        /**
         * This behaves like dismissDialog, except that any exception from dismiss is logged
         * instead of thrown.
         */
        @JvmStatic
        fun dismissDialogSafely(dialog1: DialogInterface, which: Int) {
            try {
                dialog1.dismiss()
            } catch (ie: Exception) {
                ie.printStackTrace()
            }
        }

        /**
         * The dialog is dismissed first, then openDocument is called with the file. A failure in
         * either step is only logged.
         */
        @JvmStatic
        fun onOpenFileClicked(
            approver: AttendanceTwoPendingApprover,
            dwldsPath: File,
            dialog1: DialogInterface,
            which: Int
        ) {
            try {
                dialog1.dismiss()
                approver.openDocument(dwldsPath)
            } catch (ie: Exception) {
                ie.printStackTrace()
            }
        }

        /**
         * This reads the current selections from the adapter and runs the bulk validation and
         * submit before closing the confirmation dialog.
         */
        @JvmStatic
        fun onApproveRejectAttendance(
            approver: AttendanceTwoPendingApprover,
            dialog: DialogInterface,
            which: Int
        ) {
            approver.validate_Multiple_Submit(approver.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        /**
         * This opens a saved file with an ACTION_VIEW intent through a FileProvider content URI.
         * The authority string must match a provider declared in the manifest, or getUriForFile
         * throws IllegalArgumentException.
         */
        @JvmStatic
        fun launchDocumentViewer(approver: AttendanceTwoPendingApprover, dwldsPath: File) {
            val intent = Intent(Intent.ACTION_VIEW)
            // This flag lets the receiving app read the content URI without any storage permission
            // of its own.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val uriForFile =
                FileProvider.getUriForFile(approver.activity!!, "com.allsec.AlsSmartPay.provider", dwldsPath)
            val contentResolver = approver.activity!!.contentResolver
            val extension =
                MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile))
            if (extension != null) {
                // Pick the MIME type from the file extension
                var mimeType = "image/*"
                if (!extension.contains("png") && !extension.contains("jpg")
                    && !extension.contains("jpeg") && !extension.contains("gif")
                ) {
                    if (extension.contains("pdf")) {
                        mimeType = "application/pdf"
                    } else if (extension.contains("doc")) {
                        mimeType = "application/msword"
                    } else if (extension.contains("docx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (extension.contains("xls")) {
                        mimeType = "application/vnd.ms-excel"
                    } else if (extension.contains("xlsx")) {
                        mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                }
                intent.setDataAndType(uriForFile, mimeType)
                // Checking resolveActivity first means nothing is started when no installed app
                // handles the type, instead of throwing ActivityNotFoundException.
                if (intent.resolveActivity(approver.activity!!.applicationContext.packageManager) != null) {
                    approver.activity!!.startActivity(intent)
                }
            }
        }
    }

    /**
     * This submits a single row's decision as a one-entry list with N_SNO "1". Child i of view is
     * expected to be the row for displaySequesce_arr[i], because the remarks are read from that
     * child. If the sequence has no "Approver Remarks" entry, VC_APPROVAL_REMARKS is left out of
     * the object.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_Attendance(
        view: LinearLayout,
        id: String,
        empID: String,
        approverLevel: String,
        displaySequesce_arr: Array<String>,
        approverstatus: String
    ) {
        // This keeps the last single-row status on the fragment.
        this.approverstatus = approverstatus
        val correctionApprovalDataList = JSONArray()
        try {
            val jsonObject = JSONObject()

            jsonObject.accumulate("N_SNO", "1")
            jsonObject.accumulate("N_ID", id)
            jsonObject.accumulate("N_EMPLOYEE_ID", empID)
            jsonObject.accumulate("C_APPROVAL_STATUS", approverstatus)
            for (i in displaySequesce_arr.indices) {
                val name: String = displaySequesce_arr[i]
                val rowView1 = view.getChildAt(i)
                if (name == "Approved In Time") {
                    val et = rowView1.findViewById<View>(R.id.child_intime_tie) as TextInputEditText
                    val displaytimeins_et = et.text.toString()
                }
                if (name == "Approved Out Time") {
                    val et = rowView1.findViewById<View>(R.id.child_outime_tie) as TextInputEditText
                    val displaytimeouts_et = et.text.toString()
                }
                if (name == "Approver Remarks") {
                    val et = rowView1.findViewById<View>(R.id.child_remarks_value_txt) as EditText
                    val displayreason_et = et.text.toString().trim { it <= ' ' }
                    jsonObject.accumulate("VC_APPROVAL_REMARKS", displayreason_et)
                }
            }

            jsonObject.accumulate("N_LEVEL", approverLevel)
            correctionApprovalDataList.put(jsonObject)
            viewModel.sendCorrectionApproval(correctionApprovalDataList)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    lateinit var approverstatus: String
    /**
     * This is called by the adapter when selection mode starts. It shows the select-all bar and
     * the submit button, and removes the scroll listener so no next page is appended while rows
     * are being chosen.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }


    /**
     * Only the storage request code is acted on. Other codes stop at the super call.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                handleLeaveCamera(requestCode, permissions, grantResults)
            }
        }
    }


    /**
     * Only WRITE_EXTERNAL_STORAGE decides the outcome. Example: permissions [WRITE, READ] with
     * results [GRANTED, DENIED] still resumes the export when it was requested from the export
     * button. A denied WRITE shows PermissionDialog.
     */
    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                val perms = HashMap<String, Int>()
                // Missing results count as denied. WRITE_EXTERNAL_STORAGE is seeded as denied
                // and only real results overwrite it, so an empty permissions array shows the
                // permission dialog.
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
                // Fill with actual results from user
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    if (isFromExportExcelDashboard) {
                        showExportExcelData()
                    }
                } else {
                    //print warning message
                    val perm_deined_alert = PermissionDialog(requireActivity())
                    perm_deined_alert.show()
                }
            }
        }
    }

    /**
     * The first load waits until the fragment is both shown to the user and actually visible. A
     * hint that arrives before the view exists loads nothing and leaves _hasLoadedOnce false, so a
     * later hint can still trigger the load.
     */
    @Deprecated("Deprecated in Java")
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        if (isVisible && isVisibleToUser && !_hasLoadedOnce) {
            // Fragment just became visible
            Attendance_PendingforApprovval()
            _hasLoadedOnce = true
        }
    }

    /**
     * The document is opened on a new background thread through CallbackRunnable, with this
     * fragment and the file.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    private fun openDocument(dwldsPath: File) {
        Thread(CallbackRunnable(2, this, dwldsPath)).start()
    }

    /**
     * This picker is for the To date. It opens on the date already in the field, or on today when
     * the field holds the placeholder. It bars days before from_date, and writes the chosen day
     * into to_date in date_format.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), OnDateSetListener {

        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder means no date was chosen yet, so the picker keeps today's date.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // Locale.US keeps parsing in ASCII digits whatever the device locale. An
                // unparseable datestring leaves year, month and day on today.
                val from_date_format = SimpleDateFormat(date_format, Locale.US)
                var from_date: Date? = null
                try {
                    from_date = from_date_format.parse(datestring)
                    val from_calteder = Calendar.getInstance()
                    from_calteder.time = from_date!!
                    year = from_calteder[Calendar.YEAR]
                    month = from_calteder[Calendar.MONTH]
                    day = from_calteder[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            val dod = DatePickerDialog(
                requireContext(), this, year, month,
                day
            )
            // The to date cannot be earlier than the selected from date
            val min_date_format = SimpleDateFormat(date_format, Locale.US)
            var min_date: Date? = null
            try {
                min_date = min_date_format.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // No minimum is set when from_date does not hold a date in date_format.
            if (min_date != null) dod.datePicker.minDate = min_date.time
            val textview = TextView(activity)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textview.layoutParams = params
            textview.setPadding(20, 20, 20, 20)
            textview.gravity = Gravity.CENTER
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textview.text = getString(R.string.date)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                textview,
                "#FFD2DAA7",
                dod,
                393216
            )

            dod.setTitle(getString(R.string.date))
            return dod
        }

        /**
         * The day is formatted with the same date_format the dialog parses, so the field can be
         * read back when the picker is reopened.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c = StringUtils.calendarOf(view, "view", year, month, day)
            val sdf_to_date_format = SimpleDateFormat(date_format, Locale.US)
            to_date.setText(sdf_to_date_format.format(c.time))
        }
    }

    /**
     * This picker is for the From date. It has no minimum. Picking a day writes it into from_date
     * in date_format and puts to_date back on the placeholder, so a To date chosen earlier cannot
     * remain before the new From date.
     */
    @SuppressLint("ValidFragment")
    @Suppress("DEPRECATION")
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // As in the To picker, the placeholder keeps today's date, and an unparseable field is
            // logged and also keeps today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // Locale.US keeps parsing in ASCII digits whatever the device locale. An
                // unparseable datestring leaves year, month and day on today.
                val from_date_format = SimpleDateFormat(date_format, Locale.US)
                var from_date: Date? = null
                try {
                    from_date = from_date_format.parse(datestring)
                    val from_calteder = Calendar.getInstance()
                    from_calteder.time = from_date!!
                    year = from_calteder[Calendar.YEAR]
                    month = from_calteder[Calendar.MONTH]
                    day = from_calteder[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }


            val dod = DatePickerDialog(
                requireActivity(), this, year, month,
                day
            )
            val textview = TextView(activity)
            val params = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            textview.layoutParams = params
            textview.setPadding(20, 20, 20, 20)
            textview.gravity = Gravity.CENTER
            textview.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textview.text = getString(R.string.date)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                textview,
                "#FFD2DAA7",
                dod,
                393216
            )

            dod.setTitle(getString(R.string.date))
            return dod
        }

        /**
         * The formatted day becomes the minimum date the To picker later parses from from_date, so
         * both use the same date_format.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c = StringUtils.calendarOf(view, "view", year, month, day)
            val sdf = SimpleDateFormat(date_format, Locale.US)
            from_date.setText(sdf.format(c.time))
            // A new from date clears the previously chosen to date
            to_date.setText(date_format_uppercase)
        }
    }


}
