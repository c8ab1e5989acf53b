/*
 * Shows a pull-to-refresh list of credit card requests for one status code and month/year range,
 * and lets the user view a request's details, cancel it, delete it, or export the list after
 * picking dates and a type. The filters come from the fragment arguments and the session values
 * from the "mypre" preferences, and both go once into ConfigViewModel in onViewCreated. Each later
 * action sets a field or two on the view model and calls one of its methods. Answers come back
 * through five LiveData observers, which the companion functions handle by filling the shared
 * dashboard_list behind the adapter or by showing dialogs and toasts. Export runs from the
 * floating button to a filter dialog, through a media or storage permission check, to a JSON POST,
 * and save_Attachment with save_Post_File writes a streamed file to the Download folder and offers
 * to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceRequestCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_AllListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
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
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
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

import app.boxes.AppUtils
import app.callbacks.ConfigViewModel
import common.AppConstants
import app.employee.CodePair
import app.employee.LabelPair
import app.employee.JsonResponse as ResponseListener2
import app.network2.ApiClient
import binding.PendingApproverBinding
import pdf.PermissionDialog
import http.HttpHeader

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor parameters are the list filters: the status code sent with each request and the
 * month and year bounds handed to the view model.
 */
class CreditCard_PendingAllEmployee(
    var statusCode: String = "",
    var month_From: String = "",
    var month_To: String = "",
    var year_From: String = "",
    var year_To: String = ""
) : Fragment(), AttendanceRequestCallback {
    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "month_From" to month_From, "month_To" to month_To, "year_From" to year_From, "year_To" to year_To)
    }

    /**
     * Bound in onCreateView; because it is lateinit, touching it before then throws.
     */
    lateinit var binding: PendingApproverBinding
    var adapter: CreditCard_AllListAdapter? = null
    /**
     * The adapter is built on this very list instance, and the response handlers clear it or
     * append to it before notifying the adapter, so replacing the list would leave the adapter
     * showing the old one.
     */
    var dashboard_list: ArrayList<ResponseListener2>? = null
    var layoutManager: LinearLayoutManager? = null
    var fromDate: String? = ""
    var toDate: String? = ""
    /**
     * Page counter read by load_Next_Data; creditCardLoadDetails resets it to 1, and noRecord is
     * the page size sent alongside it.
     */
    var pageNo: Int = 1
    /**
     * Set when a further page comes back empty; pull-to-refresh and refreshList clear it again.
     */
    private var reached_last_position = false
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    var noRecord = 10
    var sharedPref: SharedPreferences? = null
    /**
     * Session values read from the mypre preferences in onCreateView; a missing key yields an
     * empty string, not an error.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    private lateinit var viewModel: ConfigViewModel
    var pendingforapprovallv: RecyclerView? = null
    var checkalls: android.widget.CheckBox? = null
    var multiple_submit_: android.widget.Button? = null
    var closecbll: android.widget.LinearLayout? = null
    var selectedcount: android.widget.TextView? = null
    var closeiv: ImageView? = null
    var noricordfound: TextView? = null
    var has_cancelation_process = false
    var editor: SharedPreferences.Editor? = null
    var export_to_excel: FloatingActionButton? = null
    /**
     * Set only by the export dialog's button. The permission callbacks start the export only while
     * it is true, because showExportExcelData reads that dialog's date fields.
     */
    var isFromExportExcelDashboard = false
    /**
     * Code of the type picked in the export dialog, sent as rectificationTypeId; it stays empty
     * until a pick is made.
     */
    var ExportleaveTypeValue = ""
    lateinit var travel_inclide: View
    /**
     * Date fields of the export dialog, reassigned each time showExportAlert builds one; reading
     * them before the first dialog throws UninitializedPropertyAccessException.
     */
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    /**
     * Request code shared by the storage permission requests and matched in
     * onRequestPermissionsResult and handleLeaveCamera.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var _hasLoadedOnce = false

    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Labels and codes of the type choices, kept at matching indexes: a pick at index i shows
     * text_field_al[i] and sends value_field_al[i].value.
     */
    var text_field_al: ArrayList<String>? = null
    var value_field_al: ArrayList<CodePair>? = null
    var date_format = "dd/MM/yyyy"
    /**
     * Gives DD/MM/YYYY, which doubles as the placeholder text of an empty date field; every "no
     * date chosen" check compares against it.
     */
    var date_format_uppercase = date_format.uppercase()
    var searchLeaveTypeValuetemp = ""
    /**
     * Title for the next details popup; load_Status_Data sets it and onCategoryReasonResponse
     * reads it.
     */
    var temp_key = ""
    var TAG = "permision"

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = layoutInflater.inflate(R.layout.attendance_request_layout, container, false)
        binding = PendingApproverBinding.bind(view)
        // The init block always writes these five keys, so the non-null assertions hold for
        // fragments built through the constructor.
        statusCode = requireArguments().getString("statusCode")!!
        month_From = requireArguments().getString("month_From")!!
        month_To = requireArguments().getString("month_To")!!
        year_From = requireArguments().getString("year_From")!!
        year_To = requireArguments().getString("year_To")!!
        val preferences = context!!.getSharedPreferences("mypre", Context.MODE_PRIVATE)
        sharedPref = preferences
        editor = preferences.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")!!
        Session_Key = sharedPref!!.getString("sessionKey", "")!!
        CompanyId = sharedPref!!.getString("companyId", "")!!
        EmployeeId = sharedPref!!.getString("employeeId", "")!!
        mobileUserId = sharedPref!!.getString("mobileUserId", "")!!
        role = sharedPref!!.getString("role", "")!!
        employeeCode = sharedPref!!.getString("employeeCode", "")!!
        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        // The multi-select bar starts hidden.
        closecbll!!.visibility = View.GONE
        closeiv = binding.closeiv
        export_to_excel = binding.travelInclide.exportToExcel
        travel_inclide = binding.travelInclide.root
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        swipe_refresh_layout = binding.swipeRefreshLayout
        // The adapter gets dashboard_list itself together with this fragment, which implements
        // AttendanceRequestCallback, so the adapter can call the callback overrides further down.
        adapter = CreditCard_AllListAdapter(context, dashboard_list!!, this)
        pendingforapprovallv!!.adapter = adapter
        layoutManager = activity.let { LinearLayoutManager(it) }
        pendingforapprovallv!!.layoutManager = layoutManager
        // Pull-to-refresh goes through onResultCancelled, which clears the end-of-list flag and
        // reloads page 1.
        swipe_refresh_layout!!.setOnRefreshListener { onResultCancelled(this) }
        noricordfound = binding.noricordfound
        // Posted rather than called: the runnable runs on a later main-loop pass, after
        // onViewCreated has created viewModel, whereas a direct call here would reach the
        // uninitialized lateinit viewModel.
        swipe_refresh_layout!!.post { refreshList(this) }
        // The floating button only opens the export dialog; nothing is exported until that
        // dialog's button is pressed.
        export_to_excel!!.setOnClickListener { onPrimaryClick(this, it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance serves every view the fragment
        // creates while it lives.
        viewModel = ViewModelProvider(this)[ConfigViewModel::class.java]
        // This configuration is handed over before the posted first load reaches
        // viewModel.loadDetails.
        viewModel.initConfig(
            MobileUserName,
            Session_Key,
            CompanyId,
            EmployeeId,
            mobileUserId,
            role,
            month_From,
            month_To,
            year_From,
            year_To,
            activity,
            statusCode,
            employeeCode
        )
        // The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed,
        // and a re-created view does not stack a second set on top of the first.
        viewModel.getBalanceData().observe(viewLifecycleOwner) { object_ -> onCategoryReasonResponse(this, object_) }

        viewModel.getItemsData().observe(viewLifecycleOwner) { object_ -> onUpdateResponse(this, object_) }

        viewModel.getReportData().observe(viewLifecycleOwner) { object_ -> onFileResponse(this, object_) }

        viewModel.getAlertData().observe(viewLifecycleOwner) { object_ -> onEmployeeListResponse(this, object_) }

        viewModel.getHistoryData().observe(viewLifecycleOwner) { object_ -> onStatementMapResponse(this, object_) }
    }

    /**
     * Reloads from page 1 with the spinner showing; the answer arrives through the observers, and
     * onUpdateResponse is the handler that stops the spinner.
     */
    private fun creditCardLoadDetails() {
        pageNo = 1
        swipe_refresh_layout!!.isRefreshing = true
        viewModel.loadDetails()
    }

    /**
     * pageNo and noRecord are copied into the view model before loadRecord, so pageNo must already
     * hold the wanted page when this runs.
     */
    private fun load_Next_Data() {
        viewModel.pageIndex = pageNo
        viewModel.pageSize = noRecord
        viewModel.loadRecord()
    }

    /**
     * The key is set before delete is called; the outcome reaches onEmployeeListResponse through
     * getAlertData.
     */
    private fun delete_Record(keyId: String) {
        viewModel.selectedId = keyId
        viewModel.delete()
    }

    /**
     * Builds the details popup: one section per display-order entry, and inside each section one
     * row per column of every record, titled with the column name and filled with that record's
     * field.
     */
    private fun display_Alert(
        display_list_al: ArrayList<ResponseListener2>,
        displayOrderArrayList: ArrayList<LabelPair>,
        title: String
    ) {
        val view =
            (context as Activity).layoutInflater.inflate(R.layout.alert_display_layout, null, false)
        view.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(context as Activity)
        val displayLy = view.findViewById<LinearLayout>(R.id.display_ly)
        displayLy.removeAllViews()
        var i = 0
        val size = displayOrderArrayList.size
        while (i < size) {
            // Only the second element, the column list, is read here; the first element holds the
            // table name.
            val displayValues = displayOrderArrayList[i].second
            // Column names to show, separated by '|'
            val tblValues =
                displayValues.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            // Example: "Amount|Status|" splits into Amount, Status and a trailing empty string
            // that dropLastWhile removes, so two records give four rows in this section.
            val eachLl =
                (context as Activity).layoutInflater.inflate(R.layout.display_ly_layout, null)
            val each_ly = eachLl.findViewById<LinearLayout>(R.id.each_ly)
            var j = 0
            val size1 = display_list_al.size
            while (j < size1) {
                val jobj = display_list_al[j].json
                var k = 0
                val size2 = tblValues.size
                while (k < size2) {
                    val itemView =
                        (context as Activity).layoutInflater.inflate(R.layout.display_item, null)
                    val view_ly = itemView.findViewById<View>(R.id.view_ly)
                    val keyTv = itemView.findViewById<TextView>(R.id.display_item_title_tv)
                    val valueTv = itemView.findViewById<TextView>(R.id.display_item_value_tv)
                    val key = tblValues[k]
                    keyTv.text = key
                    try {
                        // getString throws for a key the record lacks, and the catch then leaves
                        // the layout's default text as the value; a JSON null reads back as the
                        // text "null", which is why that text is blanked.
                        var valueText: String = jobj.getString(key)
                        if (valueText == "null") {
                            valueText = ""
                        }
                        valueTv.text = valueText
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // The divider shows only under a record's last column, so it marks where one
                    // record ends.
                    if (k == tblValues.size - 1) {
                        view_ly.visibility = View.VISIBLE
                    }
                    each_ly.addView(itemView)
                    ++k
                }
                ++j
            }
            displayLy.addView(eachLl)
            // A 5-pixel green bar separates one display-order section from the next.
            val viewLy = View(context)
            viewLy.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5)
            viewLy.setBackgroundColor(Color.GREEN)
            displayLy.addView(viewLy)
            ++i
        }
        val headerLl = (context as Activity).layoutInflater.inflate(R.layout.part_header, null)
        builder.setCustomTitle(headerLl)
        val closeIV = headerLl.findViewById<ImageView>(R.id.icon)
        val titleTV = headerLl.findViewById<TextView>(R.id.title)
        titleTV.text = title
        builder.setCustomTitle(headerLl)
        builder.setView(view)
        // show() both creates and displays the dialog; the close icon in the custom header
        // dismisses that instance.
        val alertDialog = builder.show()
        closeIV.setOnClickListener { dismissAlert(alertDialog, it) }
    }

    /**
     * Only the "SaveFile" task asks for anything. From API 33 the single media permission goes
     * through mediaActivityResultLauncher and ends in onPermissionResult; below that, the storage
     * pair is requested through the activity with the shared request code.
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
     * Picks the Download folder and writes the stream there through save_Post_File; an IOException
     * is only logged.
     */
    fun save_Attachment(
        stream_header_al: MutableList<HttpHeader>,
        stream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {
        val downloads_path: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storageManager =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // From API 33 the folder sits under the directory of the first storage volume
            // StorageManager lists.
            val storageVolume = storageManager.storageVolumes[0]
            downloads_path = File("${storageVolume.directory!!.path}/Download")
        } else {
            downloads_path = File(Environment.getExternalStorageDirectory(), "Download")
        }
        // A missing folder is created first; if mkdir fails, nothing is written and no message
        // appears.
        if (!downloads_path.exists()) {
            if (downloads_path.mkdir()) {
                try {
                    save_Post_File(
                        downloads_path,
                        stream_header_al,
                        stream,
                        contentLength,
                        temp_file_name
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        } else {
            try {
                save_Post_File(
                    downloads_path,
                    stream_header_al,
                    stream,
                    contentLength,
                    temp_file_name
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Takes the file name from the response headers, writes the whole body, then shows a dialog
     * with Ok and Open; a failed write goes to AppUtils.saveFailed instead.
     */
    private fun save_Post_File(
        downloads_path: File,
        stream_header_al: MutableList<HttpHeader>,
        stream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {
        // Used when no header yields a usable filename.
        var file_library_name: String = "Testfile.pdf"
        var i = 0
        val size = stream_header_al.size
        while (i < size) {
            // Every header and every part is scanned, so when several filename parts are present
            // the last one wins.
            val key = stream_header_al[i].name.trim { it <= ' ' }
            val value = stream_header_al[i].value
            // The file name comes from the "filename" part of the Content-Disposition header
            if (key.equals("Content-Disposition", ignoreCase = true)) {
                var j = 0
                val data =
                    value.split("\\;".toRegex()).toTypedArray()
                val size1 = data.size
                while (j < size1) {
                    val dataVal =
                        data[j].split("\\=".toRegex())
                            .toTypedArray()
                    // Parts without = (like attachment) are skipped; when a part holds more than
                    // one =, only the text between the first and the second is kept.
                    if (dataVal.size > 1) {
                        val `val` = dataVal[0].trim { it <= ' ' }
                        val extraVal = dataVal[1].trim { it <= ' ' }.replace("\"".toRegex(), "")
                        if (`val` == "filename") {
                            // File.name keeps only the last path segment, so ../r.xlsx becomes
                            // r.xlsx and any directory parts of the sent name are dropped. An
                            // empty name, . or .. leaves the default in place.
                            val baseName = File(extraVal).name
                            if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                                file_library_name = baseName
                            }
                        }
                    }
                    ++j
                }
            }
            ++i
        }
        val pdfFile = File("$downloads_path/$file_library_name")
        // AppUtils.getTargetFile decides which file is actually written; the dialog's Open action
        // and saveFailed both use that file, not pdfFile.
        val targetFile = AppUtils.getTargetFile(pdfFile, downloads_path, file_library_name)
        // The whole body is read into memory before writing. This read sits outside the try, so an
        // IOException here goes to save_Attachment's catch and no dialog appears.
        val responseByteArray = stream.readBytes()
        try {
            // use closes the stream even when the write throws.
            FileOutputStream(targetFile).use { fileOutputStream ->
                fileOutputStream.write(responseByteArray)
                fileOutputStream.flush()
            }
            // Not cancelable, so the user must choose Ok or Open; Open hands targetFile to
            // onFileDialogClick.
            val builder = AlertDialog.Builder(activity)
            builder
                .setCancelable(false)
                .setTitle(requireActivity().resources.getString(R.string.app_name))
                .setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
                .setInverseBackgroundForced(true)
                .setPositiveButton("Ok") { dialogInterface, which -> dismissConfirmDialog(dialogInterface, which) }
                .setNegativeButton("Open") { dialogInterface, which ->
                    onFileDialogClick(this, targetFile, dialogInterface, which)
                }
                .create()
                .show()
        } catch (e: IOException) {
            e.printStackTrace()
            AppUtils.saveFailed(activity, targetFile)
        }
    }

    /**
     * openDownloadedFile runs on a new plain thread, not on the main thread.
     */
    private fun openDocument(dwldsPath: File) {
        Thread(Runnable {
            openDownloadedFile(this, dwldsPath)
        }).start()
    }

    /**
     * Registered in a property initializer, so registration happens while the fragment is being
     * constructed, before it is created, as the Activity Result API requires.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted -> onPermissionResult(this, isGranted) }

    /**
     * Entry point of the export once the dialog's button is pressed: with the permission already
     * granted the export starts at once; otherwise the permission answer decides whether it
     * follows.
     */
    private fun HandlingRuntimePermissionsforExportToExcel() {
        if (!checkPermission()) {
            insertDummyContactWrapper("SaveFile")
        } else {
            showExportExcelData()
        }
    }

    /**
     * From API 33 (TIRAMISU) it checks media image read access; earlier versions check write
     * access to external storage.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.READ_MEDIA_IMAGES
            )
            permission == PackageManager.PERMISSION_GRANTED
        } else {
            val permission = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            permission == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Adds a missing permission to permissionsList. It returns false only when the permission is
     * missing and no rationale should be shown, which holds before the first ask and after "don't
     * ask again"; a granted permission returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(
        permissionsList: MutableList<String>,
        permission: String
    ): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission)) return false
        }
        return true
    }

    /**
     * From API 33 it defers to requestPermission. Earlier, write access is collected for the
     * photo, library and SaveFile tasks and camera access for Take Photo, but only SaveFile sends
     * a request, through the fragment, so the answer reaches onRequestPermissionsResult here.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(userChoosenTask)
        } else {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()
            when (userChoosenTask) {
                "Take Photo", "Choose from Library", "SaveFile" -> if (!addPermission(
                        permissionsList,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) permissionsNeeded.add("Write External Storage")
            }
            when (userChoosenTask) {
                "Take Photo" -> if (!addPermission(
                        permissionsList,
                        Manifest.permission.CAMERA
                    )
                ) permissionsNeeded.add("Camera")
            }
            // With nothing missing there is nothing to ask, and the export is not started from
            // here.
            if (permissionsList.size <= 0) {
                return
            }
            if (userChoosenTask == "SaveFile") {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    /**
     * Only the shared request code is handled; any other code ends at the super call.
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

    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                val perms: MutableMap<String, Int> =
                    HashMap()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
                // grantResults is indexed alongside permissions, and each returned entry overrides
                // the default below.
                for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
                // The map starts with write access marked as denied, so a result that does not
                // include that permission (for example empty arrays from an interrupted request)
                // reaches the dialog.
                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    // A grant starts the export only when the request came from the export
                    // dialog's button.
                    if (isFromExportExcelDashboard) {
                        showExportExcelData()
                    }
                } else {
                    PermissionDialog(requireActivity()).showDialog()
                }
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showExportAlert() {
        val view =
            layoutInflater.inflate(R.layout.export_to_excel_layout, null, false)
        view.setPadding(0, 0, 0, 0)
        val select_yes_btn = view.findViewById<Button>(R.id.select_yes_btn)
        val select_leave_type_edt = view.findViewById<TextInputEditText>(R.id.select_leave_type_edt)
        // These assignments replace the previous dialog's fields, so the pickers and
        // showExportExcelData always act on the latest dialog.
        from_date_ = view.findViewById(R.id.from_date_edt)
        to_Date_ = view.findViewById(R.id.to_date_edt_)
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        val exportAlertDialog = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)
        select_leave_type_edt.setOnTouchListener { view, event -> onLeaveTypeFieldTouch(this, select_leave_type_edt, view, event) }
        select_yes_btn.setOnClickListener { onSecondaryClick(this, it) }
        exportAlertDialog.setView(view)
        exportAlertDialog.setCancelable(true)
        exportAlertDialog.show()
    }


    /**
     * Posts the export filter as JSON to the credit card URL; the answer goes to a
     * ResponseDispatcher built around this fragment.
     */
    private fun showExportExcelData() {
        val url = AppConstants.BASE_URL + AppConstants.CREDIT_CARD_URL
        val headerList = resources.getString(R.string.appconstans_header)
        fromDate = from_date_.text.toString().trim { it <= ' ' }
        toDate = to_Date_.text.toString().trim { it <= ' ' }
        // The placeholder text means no date was picked
        fromDate = if (fromDate == date_format_uppercase) "" else fromDate
        toDate = if (toDate == date_format_uppercase) "" else toDate
        // Each key is added once to a fresh object, so accumulate behaves like put here. Missing
        // dates go out as empty strings, and so does an unpicked type.
        val jsonObjectdata = JSONObject()
        try {
            jsonObjectdata.accumulate("companyId", CompanyId)
            jsonObjectdata.accumulate("moduleId", "9")
            jsonObjectdata.accumulate("employeeId", EmployeeId)
            jsonObjectdata.accumulate("role", role)
            jsonObjectdata.accumulate("sessionKey", Session_Key)
            jsonObjectdata.accumulate("status", statusCode)
            jsonObjectdata.accumulate("fromDate", fromDate)
            jsonObjectdata.accumulate("toDate", toDate)
            jsonObjectdata.accumulate("rectificationTypeId", ExportleaveTypeValue)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(activity).postUserPin(
            url,
            jsonObjectdata,
            ResponseDispatcher(17, this)
        )
    }

    /**
     * temp_key becomes the title of the popup that onCategoryReasonResponse builds from the
     * answer.
     */
    override fun load_Status_Data(
        final_rectification_id: String,
        temp_key: String
    ) {
        viewModel.selectedId = final_rectification_id
        viewModel.load_Status_Data()
        this.temp_key = temp_key
    }

    /**
     * The reason travels in searchText alongside the id; the outcome arrives in
     * onStatementMapResponse.
     */
    override fun cencel_Request(
        final_rectification_id: String,
        t_reason: String
    ) {
        viewModel.selectedId = final_rectification_id
        viewModel.searchText = t_reason
        viewModel.cancel_Approval()
    }

    /**
     * Asks before deleting: only Ok reaches centralListener and the delete. The dialog is not
     * cancelable, so it closes only through its buttons.
     */
    override fun delete_Alert(final_rectification_id: String) {
        val builder = AlertDialog.Builder(context)
        builder
            .setCancelable(false)
            .setMessage("Do you want to Delete")
            .setInverseBackgroundForced(true)
            .setPositiveButton("Ok") { dialogInterface, which ->
                centralListener(this, final_rectification_id, dialogInterface, which)
            }
            .setNegativeButton("cancel") { dialogInterface, which -> dismissCancelDialog(dialogInterface, which) }
            .create()
            .show()
    }

    /**
     * Both listeners are properties, so showExportAlert attaches the same instances to the fields
     * of each new dialog.
     */
    var from_date_ontouchlistener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return onPrimaryTouch(this@CreditCard_PendingAllEmployee, v, event)
        }
    }
    var to_Date_ontouchlistener: View.OnTouchListener = object : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return onSecondaryTouch(this@CreditCard_PendingAllEmployee, v, event)
        }
    }

    /**
     * Start-date picker: it opens on the date already in the start field and writes the chosen
     * date back into that field, which it receives directly.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year: Int
            var month = 0
            var day = 0
            // The placeholder means no date has been chosen yet, so the picker opens on today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                var convertedDate: Date? = null
                try {
                    // Calendar months count from 0, so a text whose month is 03 gives index 2, the
                    // index DatePickerDialog expects. A text that does not parse leaves year 0
                    // with month and day 0.
                    convertedDate = formatter.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = convertedDate
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = 0
                }
            }
            val datePickerDialog =
                DatePickerDialog(requireContext(), this, year, month, day)
            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.setGravity(Gravity.CENTER)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.setText(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", textView, "#FFD2DAA7", datePickerDialog,
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            )
            datePickerDialog.setTitle(R.string.select_date)
            return datePickerDialog
        }

        /**
         * c[year, month] = day calls Calendar.set(year, month, day); the time of day stays at now,
         * and the date-only format drops it.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day
            val formatter: DateFormat =
                SimpleDateFormat(date_format, Locale.US)
            this.from_date_.setText(formatter.format(c.time))
            // A new start date clears the end date
            to_Date_.setText(date_format_uppercase)
        }
    }

    /**
     * End-date picker: it opens the same way as the start picker, but its earliest selectable day
     * is the start date, and it writes only the end field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) :
        DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year: Int
            var month = 0
            var day = 0
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                var convertedDate: Date? = null
                try {
                    convertedDate = formatter.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = convertedDate
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = 0
                }
            }
            val datePickerDialog =
                DatePickerDialog(requireContext(), this, year, month, day)
            val formatter: DateFormat =
                SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                // onSecondaryTouch opens this picker only once the start field no longer holds the
                // placeholder; a start text that still fails to parse leaves date null, and the
                // assertion below throws.
                date = formatter.parse(from_date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The end date cannot be before the start date
            val fromdateTime = date!!.time
            // The parsed start date is midnight of that day in the default time zone, so the whole
            // start day stays selectable.
            datePickerDialog.datePicker.minDate = fromdateTime
            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.setGravity(Gravity.CENTER)
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.setText(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", textView, "#FFD2DAA7", datePickerDialog,
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            )
            datePickerDialog.setTitle(R.string.select_date)

            return datePickerDialog
        }

        /**
         * Only the end field changes; the start field and the minimum date are left as they are.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day
            val formatter: DateFormat =
                SimpleDateFormat(date_format, Locale.US)
            val strDate = formatter.format(c.time)
            to_Date_.setText(strDate)

            val sdf =
                SimpleDateFormat(date_format, Locale.US)
        }
    }


    /**
     * Handlers written as static functions that take the fragment; each body runs inside
     * with(employee), so it reads the fragment's members directly.
     */
    companion object {
        /** The details of one request, shown in the status popup. */
        @JvmStatic
        fun onCategoryReasonResponse(employee: CreditCard_PendingAllEmployee, object_: JSONObject): Unit = with(employee) {
            // A response without Table shows nothing. When Table is present, TBLDisplayOrder must
            // be present too, since getJSONArray throws for a missing key.
            if (object_.has("Table")) {
                val jArray = object_.getJSONArray("Table")
                val oraganiseFileList: ArrayList<ResponseListener2> = ArrayList()
                var i = 0
                val size = jArray.length()
                while (i < size) {
                    oraganiseFileList.add(ResponseListener2(jArray.getJSONObject(i)))
                    ++i
                }
                val displayOrderArrayList: ArrayList<LabelPair> = ArrayList()
                val jDisplay = object_.getJSONArray("TBLDisplayOrder")
                var j = 0
                val size1 = jDisplay.length()
                while (j < size1) {
                    val displayObj = jDisplay.getJSONObject(j)
                    // TableName goes to first, and DisplaySequence, the '|' column list, goes to
                    // second, which is the part display_Alert reads.
                    displayOrderArrayList.add(
                        LabelPair(
                            displayObj.getString("TableName"),
                            displayObj.getString("DisplaySequence")
                        )
                    )
                    ++j
                }
                display_Alert(oraganiseFileList, displayOrderArrayList, temp_key)
            }
        }

        /** The first page of requests: replaces the list. */
        @JvmStatic
        fun onUpdateResponse(employee: CreditCard_PendingAllEmployee, object_: JSONObject): Unit = with(employee) {
            // Cleared in place, so the adapter keeps pointing at the same list.
            dashboard_list!!.clear()
            val Table = object_.getJSONArray("Table")
            var i = 0
            val size = Table.length()
            while (i < size) {
                dashboard_list!!.add(ResponseListener2(Table.getJSONObject(i)))
                ++i
            }
            // On an empty result the list is hidden and the no-record text shown, without
            // notifying the adapter.
            if (dashboard_list!!.size > 0) {
                noricordfound!!.visibility = View.GONE
                swipe_refresh_layout!!.visibility = View.VISIBLE
                adapter!!.notifyDataSetChanged()
            } else {
                noricordfound!!.visibility = View.VISIBLE
                swipe_refresh_layout!!.visibility = View.GONE
            }
            // Stops the spinner started by creditCardLoadDetails or refreshList, in both branches.
            swipe_refresh_layout!!.isRefreshing = false
        }

        /** A further page of requests: added to the list. */
        @JvmStatic
        fun onFileResponse(employee: CreditCard_PendingAllEmployee, object_: JSONObject): Unit = with(employee) {
            // Further pages arrive wrapped in DashboardDetails, unlike the first page's top-level
            // Table.
            val jtable = object_.getJSONObject("DashboardDetails")
            val jTable2 = jtable.getJSONArray("Table")
            var j = 0
            val size2 = jTable2.length()
            while (j < size2) {
                dashboard_list!!.add(ResponseListener2(jTable2.getJSONObject(j)))
                ++j
            }
            // An empty page marks the end of the list; the adapter is notified either way.
            if (jTable2.length() == 0) {
                reached_last_position = true
            }
            adapter!!.notifyDataSetChanged()
        }

        /** The outcome of a delete. */
        @JvmStatic
        fun onEmployeeListResponse(employee: CreditCard_PendingAllEmployee, object_: JSONObject): Unit = with(employee) {
            // Only the first ActionStatus entry is read; an empty array shows nothing.
            val jActionStatus = object_.getJSONArray("ActionStatus")
            if (jActionStatus.length() > 0) {
                val listObj = jActionStatus.getJSONObject(0)
                val ResultMessage = listObj.getString("ResultMessage")
                val NoofRecords = listObj.getString("NoOfRecords")
                // An empty ResultMessage means success: a toast, then Menu_Container_Activity
                // starts with the pageno extra 26. Any other message is shown as it is.
                if (ResultMessage == "") {
                    Toast.makeText(context, "Delete was Successful", Toast.LENGTH_LONG).show()
                    val i = Intent(context, Menu_Container_Activity::class.java)
                    i.putExtra("pageno", 26)
                    requireContext().startActivity(i)
                } else {
                    Toast.makeText(context, ResultMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        /** The outcome of a cancellation. */
        @JvmStatic
        fun onStatementMapResponse(employee: CreditCard_PendingAllEmployee, object_: JSONObject): Unit = with(employee) {
            // Same rules as the delete outcome: only the first entry counts, and an empty
            // ResultMessage is success and reopens the menu activity with pageno 26; anything else
            // is shown as it is.
            val jActionStatus = object_.getJSONArray("ActionStatus")
            if (jActionStatus.length() > 0) {
                val listObj = jActionStatus.getJSONObject(0)
                val ResultMessage = listObj.getString("ResultMessage")
                val NoofRecords = listObj.getString("NoOfRecords")
                if (ResultMessage == "") {
                    Toast.makeText(context, "Cancelled Successfully", Toast.LENGTH_LONG).show()
                    val i = Intent(context, Menu_Container_Activity::class.java)
                    i.putExtra("pageno", 26)
                    startActivity(i)
                } else {
                    Toast.makeText(context, ResultMessage, Toast.LENGTH_LONG).show()
                }
            }
        }

        /** Pull-to-refresh (the dispatchers' ResultListener.onCancelled): reloads from page 1. */
        @JvmStatic
        fun onResultCancelled(employee: CreditCard_PendingAllEmployee): Unit = with(employee) {
            reached_last_position = false
            creditCardLoadDetails()
        }

        /**
         * Handler of the export floating button.
         */
        @JvmStatic
        fun onPrimaryClick(employee: CreditCard_PendingAllEmployee, view: View): Unit = with(employee) {
            showExportAlert()
        }

        /** The export dialog's button. */
        @JvmStatic
        fun onSecondaryClick(employee: CreditCard_PendingAllEmployee, view: View): Unit = with(employee) {
            isFromExportExcelDashboard = true
            // When either date is still the placeholder, both are reset. Example: a start date
            // with an empty end date leaves both fields at DD/MM/YYYY, and both go out as empty
            // strings, so a half-filled range is sent as no dates.
            if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true) ||
                to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
            ) {
                from_date_.setText(date_format_uppercase)
                to_Date_.setText(date_format_uppercase)
            }
            HandlingRuntimePermissionsforExportToExcel()
        }

        /** The media permission result: a grant goes on with the export started from its dialog. */
        @JvmStatic
        fun onPermissionResult(employee: CreditCard_PendingAllEmployee, isGranted: Boolean): Unit = with(employee) {
            if (isGranted) {
                if (isFromExportExcelDashboard) {
                    showExportExcelData()
                }
            } else {
                // A refusal shows PermissionDialog instead of exporting.
                PermissionDialog(activity).showDialog()
            }
        }

        /**
         * Opens the start picker on finger-up only, so one tap opens one picker; returning false
         * lets the field handle the touch as usual.
         */
        @JvmStatic
        fun onPrimaryTouch(employee: CreditCard_PendingAllEmployee, v: View, event: MotionEvent): Boolean = with(employee) {
            if (event.action == MotionEvent.ACTION_UP) {
                DatePickerFragment(from_date_.text.toString().trim { it <= ' ' }, "fromDt",
                    date_format_uppercase,
                    date_format, from_date_, to_Date_)
                    .show(requireActivity().supportFragmentManager, "Date Picker")
            }
            false
        }

        @JvmStatic
        fun onSecondaryTouch(employee: CreditCard_PendingAllEmployee, v: View, event: MotionEvent): Boolean = with(employee) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The end picker needs a start date for its minimum, so without one only a toast
                // appears.
                if (from_date_.text.toString() != date_format_uppercase) {
                    DatePickerFragments(
                        to_Date_.text.toString().trim { it <= ' ' }, "toDt",
                        date_format_uppercase, date_format, from_date_, to_Date_
                    )
                        .show(requireActivity().supportFragmentManager, "Date Picker")
                } else {
                    Toast.makeText(
                        activity,
                        "Please select From Date to select To Date",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            false
        }

        @JvmStatic
        fun dismissAlert(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /** "Ok" of the saved-attachment message. */
        @JvmStatic
        fun dismissConfirmDialog(dialogInterface: android.content.DialogInterface, which: Int) {
            dialogInterface.dismiss()
        }

        /** "Ok" of the delete question: deletes the record. */
        @JvmStatic
        fun centralListener(employee: CreditCard_PendingAllEmployee, final_rectification_id: String, dialogInterface: android.content.DialogInterface, which: Int) {
            employee.delete_Record(final_rectification_id)
            dialogInterface.dismiss()
        }

        /** A pick in the leave-type list of the export filter. */
        @JvmStatic
        fun onSpinnerUserClick(select_leave_type_edt: TextInputEditText, employee: CreditCard_PendingAllEmployee, dialog: android.content.DialogInterface, item: Int): Unit = with(employee) {
            select_leave_type_edt.setText(text_field_al!![item])
            dialog.dismiss()
            // The same index is used in both lists, so value_field_al needs an entry for every
            // label.
            ExportleaveTypeValue = value_field_al!![item].value
        }

        /** "cancel" of the delete question. */
        @JvmStatic
        fun dismissCancelDialog(dialogInterface: android.content.DialogInterface, which: Int) {
            try {
                dialogInterface.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Posted from onCreateView, so it can run after the fragment has left its activity; the
         * activity check skips the load in that case.
         */
        @JvmStatic
        fun refreshList(employee: CreditCard_PendingAllEmployee) = with(employee) {
            if (activity != null) {
                reached_last_position = false
                swipe_refresh_layout!!.isRefreshing = true
                creditCardLoadDetails()
            }
        }

        @JvmStatic
        fun onFileDialogClick(employee: CreditCard_PendingAllEmployee, targetFile: File, dialogInterface: android.content.DialogInterface, which: Int) {
            // The try covers only the dismiss and the thread start; openDownloadedFile then runs
            // on its own thread, outside this catch.
            try {
                dialogInterface.dismiss()
                employee.openDocument(targetFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Lists the type labels with nothing preselected (-1), and a pick goes to
         * onSpinnerUserClick; returning false leaves the touch to the field.
         */
        @JvmStatic
        fun onLeaveTypeFieldTouch(employee: CreditCard_PendingAllEmployee, select_leave_type_edt: TextInputEditText, view: View, event: MotionEvent): Boolean = with(employee) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(
                    activity
                )
                builder.setTitle("Pick a LeaveType")
                builder.setSingleChoiceItems(
                    text_field_al!!.toTypedArray(), -1
                ) { dialog, item ->
                    onSpinnerUserClick(select_leave_type_edt, employee, dialog, item)
                }
                val alert = builder.create()
                alert.show()
            }
            false
        }

        /** Opens the downloaded file in a viewer app; runs on the thread openDocument starts. */
        @JvmStatic
        fun openDownloadedFile(employee: CreditCard_PendingAllEmployee, dwldsPath: File): Unit = with(employee) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any earlier ones with read access to the content URI, which
            // the viewer app needs.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // The URI comes from the FileProvider, so the file must lie under a path that provider
            // is configured to share.
            val uri = FileProvider.getUriForFile(
                requireActivity(), "com.allsec.AlsSmartPay.provider", dwldsPath
            )
            val contentResolver: ContentResolver = requireActivity().contentResolver
            // The MIME type the resolver reports for the URI is turned into an extension; when no
            // extension is known, nothing is opened.
            val ext = MimeTypeMap.getSingleton()
                .getExtensionFromMimeType(contentResolver.getType(uri))
            if (ext != null) {
                // Anything that is not a known document type is opened as an image
                var type = "image/*"
                if (!ext.equals("png", ignoreCase = true) && !ext.equals("jpg", ignoreCase = true)
                    && !ext.equals("jpeg", ignoreCase = true) && !ext.equals("gif", ignoreCase = true)
                ) {
                    // Example: an .xlsx file reports the spreadsheet MIME type, its extension
                    // comes back as xlsx, and the same spreadsheet type is set again below.
                    if (ext.equals("pdf", ignoreCase = true)) {
                        type = "application/pdf"
                    } else if (ext.equals("doc", ignoreCase = true)) {
                        type = "application/msword"
                    } else if (ext.equals("docx", ignoreCase = true)) {
                        type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (ext.equals("xls", ignoreCase = true)) {
                        type = "application/vnd.ms-excel"
                    } else if (ext.equals("xlsx", ignoreCase = true)) {
                        type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                }
                intent.setDataAndType(uri, type)
                // The viewer starts only if some installed app can handle the intent; otherwise
                // nothing happens.
                if (intent.resolveActivity(requireActivity().applicationContext.packageManager) != null) {
                    requireActivity().startActivity(intent)
                }
            }
        }
    }
}
