/*
 * Shows one tab of the employee's attendance correction requests, filtered by status, request
 * type, date range and rectification type, and lets the employee page through them, see a
 * request's status, delete or cancel it, and export the list. onViewCreated fills
 * AttendanceTwoViewModel from the encrypted preferences and the fragment's arguments, attaches
 * seven numbered observers and makes one request, getDateFormat. onDateFormatChanged then starts
 * the config, rectification-type and first-page requests. dashboard_list and
 * tblDisplayOrderArrayList are shared with Attendance_TwoListAdapter by reference, and pageNo with
 * reached_last_position drive the paging. The export path goes onPrimaryClick (dialog),
 * onSecondaryClick (permission), onPermissionResult, exportExcel and finally save_Attachment for
 * the downloaded file.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceRequestCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.ApprovalFieldTouchListener
import app.approval.DeferredActionRunnable
import app.approval.PaginationScrollListener
import app.boxes.AppUtils
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.threads.CallbackRunnable
import http.HttpHeader
import pdf.PermissionDialog
import android.Manifest
import android.annotation.SuppressLint
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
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
import java.util.Locale
import org.json.JSONObject

/**
 * The employee's own attendance correction requests of one status and request type (one tab of
 * AttendanceTwoDashboardEmployee), page by page, with status, delete, cancel and an export to
 * Excel. The neighbour of AttendanceTwoPendingApprover for the employee.
 */
class Attendance_TwoPendingEmployee(
    var statusCode: String = "",
    var requestType: String = "",
    var from_date_Str: String = "",
    var to_date_Str: String = "",
    var searchLeaveTypeValuetemp: String = "",
    var has_cancelation_process: Boolean = false
) : Fragment(), AttendanceRequestCallback {
    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "requestType" to requestType, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "searchLeaveTypeValuetemp" to searchLeaveTypeValuetemp, "has_cancelation_process" to has_cancelation_process)
    }

    /**
     * Scoped to this fragment, so each tab keeps its own view model and filters.
     */
    lateinit var viewModel: AttendanceTwoViewModel
    lateinit var pendingforapprovallv: RecyclerView
    var layoutManager: LinearLayoutManager? = null
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var noricordfound: TextView
    lateinit var export_to_excel: FloatingActionButton
    lateinit var adapter: Attendance_TwoListAdapter
    /**
     * The adapter holds this very list; it is cleared and refilled in place, never replaced, and
     * notifyDataSetChanged shows the change.
     */
    val dashboard_list = ArrayList<JsonResponse>()
    /**
     * TableName and DisplaySequence pairs from TBLDisplayOrder, rebuilt with each first page.
     */
    val tblDisplayOrderArrayList = ArrayList<LabelPair>()
    /**
     * Parallel lists for the export's type picker: after onCountChanged, index 0 is "All" with the
     * value "".
     */
    val text_field_al = ArrayList<String>()
    val value_field_al = ArrayList<CodePair>()

    @JvmField
    var reached_last_position = false
    /**
     * load_Data sets it to 1; load_Next_Data sends whatever it holds.
     */
    var pageNo = 1
    val noRecord = 10
    var date_format = "dd/MM/yyyy"
    /**
     * For "dd/MM/yyyy" this gives "DD/MM/YYYY", the placeholder shown in the empty export date
     * fields and compared against to tell that no date was picked.
     */
    var date_format_uppercase = date_format.uppercase(Locale.getDefault())
    /**
     * Set by requestExport; a granted permission only starts the export while it is true.
     */
    var isFromExportExcelDashboard = false
    var ExportleaveTypeValue = ""
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    /**
     * Kept so that exportExcel can close the dialog before the download starts.
     */
    private var exportDialog: AlertDialog? = null
    /**
     * Registered while the view is being created, before the fragment starts, as the Activity
     * Result API requires.
     */
    private lateinit var permissionLauncher: ActivityResultLauncher<String>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.attendance_v1_pending, container, false)
        // The init block always puts these keys in the arguments, so the !! calls only fail if the
        // arguments were replaced without them.
        statusCode = requireArguments().getString("statusCode")!!
        requestType = requireArguments().getString("requestType")!!
        from_date_Str = requireArguments().getString("from_date_Str")!!
        to_date_Str = requireArguments().getString("to_date_Str")!!
        searchLeaveTypeValuetemp = requireArguments().getString("searchLeaveTypeValuetemp")!!
        has_cancelation_process = requireArguments().getBoolean("has_cancelation_process")
        pendingforapprovallv = root.findViewById(R.id.pendingforapprovallv)
        swipe_refresh_layout = root.findViewById(R.id.swipe_refresh_layout)
        noricordfound = root.findViewById(R.id.noricordfound)
        export_to_excel = root.findViewById(R.id.export_to_excel)
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        adapter = Attendance_TwoListAdapter(activity, dashboard_list, tblDisplayOrderArrayList, statusCode,
            requestType, has_cancelation_process, this)
        pendingforapprovallv.adapter = adapter
        pendingforapprovallv.setOnScrollListener(PaginationScrollListener(17, this))
        // One object serves as both the pull-to-refresh listener and the permission result
        // callback.
        val callback = PendingEmployeeResultCallback(this)
        swipe_refresh_layout.setOnRefreshListener(callback)
        permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission(), callback)
        export_to_excel.setOnClickListener(PendingEmployeeClickListener(this, 0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")!!
        viewModel = ViewModelProvider(this)[AttendanceTwoViewModel::class.java]
        viewModel.sessionKey = sharedPref.getString("sessionKey", "")!!
        viewModel.companyId = sharedPref.getString("companyId", "")!!
        viewModel.employeeId = sharedPref.getString("employeeId", "")!!
        // The user code comes from the stored mobileUserId.
        viewModel.userCode = sharedPref.getString("mobileUserId", "")!!
        viewModel.role = sharedPref.getString("role", "")!!
        viewModel.status = statusCode
        viewModel.selectedTab = requestType
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.rectificationTypeId = searchLeaveTypeValuetemp
        viewModel.pageSize = noRecord
        viewModel.context = activity
        viewModel.getDateFormatResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 0))
        viewModel.getCorrectionConfigResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 1))
        viewModel.getPendingListResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 2))
        viewModel.getDetailsResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 3))
        viewModel.getApprovalResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 4))
        viewModel.getListResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 5))
        viewModel.getCountResult().observe(viewLifecycleOwner, PendingEmployeeObserver(this, 6))
        // The only request made here; the rest follow from onDateFormatChanged.
        viewModel.getDateFormat()
    }

    /** Reloads page 1; the list is replaced when it arrives. */
    fun load_Data() {
        pageNo = 1
        // Clearing the end flag lets paging resume after a refresh that follows an empty page.
        reached_last_position = false
        // The spinner stays on until onPendingListChanged turns it off.
        swipe_refresh_layout.isRefreshing = true
        viewModel.pageNo = pageNo
        viewModel.getPendingList()
    }

    /**
     * Shows no spinner; the rows of this page are appended by onListChanged, which does not clear
     * the list.
     */
    fun load_Next_Data() {
        viewModel.pageNo = pageNo
        viewModel.getNextPage()
    }

    private fun addRows(details: JSONObject) {
        // getJSONObject and getJSONArray throw JSONException when DashboardDetails or Table is
        // absent, and nothing here catches it.
        val table = details.getJSONObject("DashboardDetails").getJSONArray("Table")
        for (i in 0 until table.length()) {
            dashboard_list.add(JsonResponse(table.getJSONObject(i)))
        }
        // Only an empty page marks the end: with 10 rows a page, a page of 4 rows does not set the
        // flag, and the next, empty, page does.
        if (table.length() == 0) {
            reached_last_position = true
        }
    }

    override fun load_Status_Data(status: String, headerName: String) {
        viewModel.getStatusDetails(status)
    }

    override fun delete_Alert(type: String) {
        AlertDialog.Builder(requireContext())
            .setMessage("Do you want to delete this request?")
            .setPositiveButton("Yes", DialogClickListener(14, this, type))
            .setNegativeButton("No", PlannedOtDialogDispatcher(13))
            .show()
    }

    override fun cencel_Request(type: String, id: String) {
        viewModel.cancelRequest(type, id)
    }

    private fun showExportAlert() {
        // Cleared each time the dialog opens, so exporting without picking a type sends "", the
        // same value as "All".
        ExportleaveTypeValue = ""
        val dialogView = layoutInflater.inflate(R.layout.attendance_v1_empexport_excel_alert_list, null, false)
        val spinvalues = dialogView.findViewById<TextInputEditText>(R.id.spinvalues)
        from_date_ = dialogView.findViewById(R.id.from_date_)
        to_Date_ = dialogView.findViewById(R.id.to_Date_)
        // Both date fields start with the uppercase placeholder, which exportExcel and
        // onToDateTouch test for.
        from_date_!!.setText(date_format_uppercase)
        to_Date_!!.setText(date_format_uppercase)
        from_date_!!.setOnTouchListener(PendingEmployeeTouchListener(this, 0))
        to_Date_!!.setOnTouchListener(PendingEmployeeTouchListener(this, 1))
        spinvalues.setOnTouchListener(ApprovalFieldTouchListener(5, this, spinvalues))
        dialogView.findViewById<Button>(R.id.export_excel_Btn).setOnClickListener(PendingEmployeeClickListener(this, 1))
        exportDialog = AlertDialog.Builder(requireContext()).setView(dialogView).setCancelable(true).show()
    }

    private fun requestExport() {
        isFromExportExcelDashboard = true
        // From Android 13 (TIRAMISU) the request is for READ_MEDIA_IMAGES, before it for
        // WRITE_EXTERNAL_STORAGE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            permissionLauncher.launch(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        }
    }

    private fun exportExcel() {
        exportDialog?.dismiss()
        var fromDate = from_date_?.text.toString()
        var toDate = to_Date_?.text.toString()
        // A field still showing the placeholder means no date was chosen.
        if (fromDate == date_format_uppercase) fromDate = ""
        if (toDate == date_format_uppercase) toDate = ""
        viewModel.exportExcel(fromDate, toDate, ExportleaveTypeValue, ResponseDispatcher(4, this))
    }

    /** Saves the downloaded file in Download under the name of its Content-Disposition header. */
    fun save_Attachment(headers: List<HttpHeader>, inputStream: InputStream, length: Int, temp_file_name: String) {
        val dir = File(Environment.getExternalStorageDirectory(), "Download")
        // When Download is absent and cannot be made, the file is dropped without a message.
        if (!dir.exists() && !dir.mkdir()) {
            return
        }
        // The name passed in is used unless a Content-Disposition header gives one.
        var file_name = temp_file_name
        for (header in headers) {
            if (header.name.trim { it <= ' ' }.equals("Content-Disposition", ignoreCase = true)) {
                // For attachment; filename="list.xls" the part filename="list.xls" splits at "="
                // and gives list.xls once the quotes are removed; only the exact key filename is
                // matched, and a later header overrides an earlier one.
                for (part in header.value.split(";")) {
                    val pair = part.split("=")
                    if (pair.size > 1 && pair[0].trim { it <= ' ' } == "filename") {
                        file_name = pair[1].trim { it <= ' ' }.replace("\"", "")
                    }
                }
            }
        }
        // File(file_name).name keeps only the last path segment, so "a/b.xls" is written as b.xls
        // inside Download.
        val file = File(dir, File(file_name).name)
        try {
            // The whole stream is read into memory; use closes the output stream even when writing
            // fails, while the input stream is not closed here.
            FileOutputStream(file).use { it.write(inputStream.readBytes()) }
            AlertDialog.Builder(requireContext())
                .setTitle(R.string.app_name)
                .setMessage("Attachment is saved to " + dir.absolutePath + "/")
                .setPositiveButton("Ok", PlannedOtDialogDispatcher(12))
                .setNegativeButton("Open", DialogClickListener(13, this, file))
                .show()
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
    }

    companion object {
        @JvmStatic
        fun onDateFormatChanged(employee: Attendance_TwoPendingEmployee, format: String) {
            // An empty or "null" format falls back to dd/MM/yyyy.
            employee.date_format = if (format == "" || format == "null") "dd/MM/yyyy" else format
            employee.date_format_uppercase = employee.date_format.uppercase(Locale.getDefault())
            // The format is stored before the first page is asked for, along with the config and
            // the rectification types.
            employee.viewModel.getCorrectionConfig()
            employee.viewModel.getRectificationTypes()
            employee.load_Data()
        }

        /** EXPORT_EXCEL shows the export button when its I_VISIBLE is "1". */
        @JvmStatic
        fun onCorrectionConfigChanged(employee: Attendance_TwoPendingEmployee, config: JSONObject) {
            val table = config.optJSONArray("Table") ?: return
            for (i in 0 until table.length()) {
                val row = table.getJSONObject(i)
                // Any attribute that starts with EXPORT_EXCEL counts, and the last such row
                // decides the button's visibility.
                if (row.optString("VC_ATTRIBUTE_NAME").startsWith("EXPORT_EXCEL")) {
                    employee.export_to_excel.visibility =
                        if (row.optString("I_VISIBLE") == "1") View.VISIBLE else View.GONE
                }
            }
        }

        @JvmStatic
        fun onPendingListChanged(employee: Attendance_TwoPendingEmployee, details: JSONObject) {
            // Clears both lists so a first page replaces the rows instead of adding to them.
            employee.dashboard_list.clear()
            employee.tblDisplayOrderArrayList.clear()
            employee.addRows(details)
            val order = details.getJSONObject("DashboardDetails").optJSONArray("TBLDisplayOrder")
            // A missing TBLDisplayOrder gives no loop runs and an empty order list.
            for (i in 0 until (order?.length() ?: 0)) {
                val row = order!!.getJSONObject(i)
                employee.tblDisplayOrderArrayList.add(LabelPair(row.getString("TableName"), row.getString("DisplaySequence")))
            }
            // With no rows the "no record" text shows and the swipe layout, with its list, is
            // hidden.
            val empty = employee.dashboard_list.isEmpty()
            employee.noricordfound.visibility = if (empty) View.VISIBLE else View.GONE
            employee.swipe_refresh_layout.visibility = if (empty) View.GONE else View.VISIBLE
            employee.adapter.notifyDataSetChanged()
            employee.swipe_refresh_layout.isRefreshing = false
        }

        @JvmStatic
        fun onListChanged(employee: Attendance_TwoPendingEmployee, details: JSONObject) {
            // Appends the next page to the rows already shown, with no change to the empty view.
            employee.addRows(details)
            employee.adapter.notifyDataSetChanged()
        }

        /** The approval status of one request: one line per row of Table. */
        @JvmStatic
        fun onDetailsChanged(employee: Attendance_TwoPendingEmployee, details: JSONObject) {
            val table = details.optJSONArray("Table") ?: return
            val lines = Array(table.length()) { i ->
                val row = table.getJSONObject(i)
                // A row such as {"Level":"1","Status":"Pending"} becomes the two lines "Level: 1"
                // and "Status: Pending" in one item.
                row.keys().asSequence().joinToString("\n") { key -> key + ": " + row.optString(key) }
            }
            AlertDialog.Builder(employee.requireContext())
                .setTitle("Status")
                .setItems(lines, null)
                .setPositiveButton("Ok", PlannedOtDialogDispatcher(12))
                .show()
        }

        /** The result of a delete or cancellation: an empty ResultMessage is success. */
        @JvmStatic
        fun onApprovalChanged(employee: Attendance_TwoPendingEmployee, details: JSONObject) {
            val status = details.optJSONArray("ActionStatus")
            // A missing or empty ActionStatus counts as success; either way the list is then
            // reloaded from page 1.
            val message = if (status != null && status.length() > 0) {
                status.getJSONObject(0).optString("ResultMessage")
            } else ""
            Toast.makeText(employee.activity, if (message == "") "Request was Successful" else message,
                Toast.LENGTH_LONG).show()
            employee.load_Data()
        }

        /** The rectification types of the export, "All" first. */
        @JvmStatic
        fun onCountChanged(employee: Attendance_TwoPendingEmployee, details: JSONObject) {
            // Without CorrectionType.Table the type lists keep what they held.
            val table = details.optJSONObject("CorrectionType")?.optJSONArray("Table") ?: return
            employee.text_field_al.clear()
            employee.value_field_al.clear()
            employee.text_field_al.add("All")
            employee.value_field_al.add(CodePair("All", ""))
            for (i in 0 until table.length()) {
                val row = table.getJSONObject(i)
                employee.text_field_al.add(row.getString("S_TEXT"))
                employee.value_field_al.add(CodePair(row.getString("S_TEXT"), row.getString("S_VALUE")))
            }
        }

        @JvmStatic
        fun onReloadRequested(employee: Attendance_TwoPendingEmployee) {
            // Reloads only while the fragment is attached to an activity.
            if (employee.activity != null) {
                employee.load_Data()
            }
        }

        @JvmStatic
        fun onEventTriggered(employee: Attendance_TwoPendingEmployee) {
            employee.load_Data()
        }

        @JvmStatic
        fun onPermissionResult(employee: Attendance_TwoPendingEmployee, isGranted: Boolean) {
            // A grant without the export flag does nothing; a refusal shows PermissionDialog.
            if (isGranted) {
                if (employee.isFromExportExcelDashboard) {
                    employee.exportExcel()
                }
            } else {
                PermissionDialog(employee.activity).show()
            }
        }

        @JvmStatic
        fun onPrimaryClick(employee: Attendance_TwoPendingEmployee, view: View) {
            employee.showExportAlert()
        }

        @JvmStatic
        fun onSecondaryClick(employee: Attendance_TwoPendingEmployee, view: View) {
            employee.requestExport()
        }

        @JvmStatic
        fun onFromDateTouch(employee: Attendance_TwoPendingEmployee, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The picker gets both fields along with the field's current text and both format
                // forms.
                AttendanceTwoPendingApprover.DatePickerFragment(employee.from_date_!!.text.toString().trim { it <= ' ' },
                    "fromDt", employee.date_format_uppercase, employee.date_format, employee.from_date_!!, employee.to_Date_!!)
                    .show(employee.requireActivity().supportFragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(employee: Attendance_TwoPendingEmployee, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The To date can only be picked once the From date differs from the placeholder.
                if (employee.from_date_!!.text.toString() != employee.date_format_uppercase) {
                    AttendanceTwoPendingApprover.DatePickerFragments(employee.to_Date_!!.text.toString().trim { it <= ' ' },
                        "toDt", employee.date_format_uppercase, employee.date_format, employee.from_date_!!, employee.to_Date_!!)
                        .show(employee.requireActivity().supportFragmentManager, "Date Picker")
                } else {
                    Toast.makeText(employee.activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                }
            }
            return false
        }

        @JvmStatic
        fun onLeaveTypeFieldTouch(employee: Attendance_TwoPendingEmployee, spinvalues: TextInputEditText,
                                  view: View, event: MotionEvent): Boolean {
            // The list stays empty until onCountChanged has filled text_field_al.
            if (event.action == MotionEvent.ACTION_UP) {
                AlertDialog.Builder(employee.requireContext())
                    .setTitle("Pick a LeaveType")
                    .setItems(employee.text_field_al.toTypedArray(), DialogClickListener(12, spinvalues, employee))
                    .show()
            }
            return false
        }

        /** which indexes both text_field_al and value_field_al. */
        @JvmStatic
        fun onLeaveTypeSelected(spinvalues: TextInputEditText, employee: Attendance_TwoPendingEmployee,
                                dialog: DialogInterface, which: Int) {
            spinvalues.setText(employee.text_field_al[which])
            dialog.dismiss()
            // "All" sets the value "", which matches the dialog's starting state.
            employee.ExportleaveTypeValue = employee.value_field_al[which].value
        }

        @JvmStatic
        fun deletePromp(employee: Attendance_TwoPendingEmployee, requestNo: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // Closes the confirmation before asking the view model to delete the request.
            employee.viewModel.deleteRequest(requestNo)
        }

        @JvmStatic
        fun onDismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onCancelDelete(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDismissAlertClick(dialog: AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onOpenFileConfirmed(employee: Attendance_TwoPendingEmployee, file: File, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            CallbackRunnable(3, employee, file).run()
        }

        /** Opens the saved file in an app that shows its type. */
        @SuppressLint("UseRequireInsteadOfGet")
        @JvmStatic
        fun openFileIntent(employee: Attendance_TwoPendingEmployee, file: File) {
            val activity = employee.activity ?: return
            val intent = Intent(Intent.ACTION_VIEW)
            // Lets the app that opens the file read the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The authority must match a FileProvider declared in the manifest, and the file must
            // lie under one of its configured paths, or getUriForFile throws.
            val uri = FileProvider.getUriForFile(activity, "com.allsec.AlsSmartPay.provider", file)
            val extension = MimeTypeMap.getFileExtensionFromUrl(file.name)
            // "list.xls" gives the extension "xls"; an extension with no known type falls back to
            // the Excel type.
            val mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension)
                ?: "application/vnd.ms-excel"
            intent.setDataAndType(uri, mimeType)
            // When no installed app can show the type, nothing opens and no message appears.
            if (intent.resolveActivity(activity.packageManager) != null) {
                activity.startActivity(intent)
            }
        }
    }
}
