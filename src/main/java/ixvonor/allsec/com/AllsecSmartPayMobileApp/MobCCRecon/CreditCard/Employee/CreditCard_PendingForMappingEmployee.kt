/*
 * Shows a swipe-refreshable list of credit-card rows awaiting a mapping header, and lets the user
 * attach a photo or document to a row or save a row's file. Loading is a two-step chain through
 * FileRequestViewModel: onEmployeeListResponse rebuilds the row lists in place and requests the
 * headers, then onCategoryReasonResponse fills the header lists and shows the list or the empty
 * label. Companion functions receive the fragment and run inside with(employee), so they use its
 * fields directly. Attachment work is driven by the task string in userChoosenTask, which
 * permission callbacks replay until the task may proceed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.MobCCReCon.CreditCard_PendingForMapping_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSDynamicFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.Manifest
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.os.storage.StorageVolume
import android.provider.MediaStore
import android.util.Base64
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.callbacks.FileRequestViewModel

import binding.PendingApproverBinding

import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult as StartActivityContract

import app.models.CreditCardFileModel

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.Locale

import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair

import http.HttpHeader

import org.json.JSONObject

import pdf.PermissionDialog

import app.approvals.ui.AttachmentActions

import app.boxes.AppUtils

class CreditCard_PendingForMappingEmployee(
    statusCode: String = "",
    month_From: String = "",
    month_To: String = "",
    year_From: String = "",
    year_To: String = ""
) : Fragment(), AttachmentActions {
    /**
     * Set three times: the field default, the init block from the constructor argument, and
     * onCreateView from the arguments bundle, which is the value that survives re-creation.
     */
    var statusCode: String = ""
    lateinit var binding: PendingApproverBinding
    var fromDate: String? = ""
    var toDate: String? = ""
    var value_field_al: ArrayList<LabelPair>? = null
    var text_field_al: ArrayList<String>? = null
    /**
     * Header labels and their code pairs, kept index-aligned: index 0 is always the "--"
     * placeholder added in onCategoryReasonResponse, and index i+1 holds the i-th header from the
     * response.
     */
    lateinit var mapping_header_text_field_al: ArrayList<String>
    lateinit var mapping_header_value_field_al: ArrayList<CodePair>

    /**
     * One flag per row of dashboard_list, reset to false on every reload; the same list object is
     * handed to the adapter, so it is cleared and refilled rather than reassigned.
     */
    lateinit var checked_arraylist: ArrayList<Boolean>
    /**
     * One CreditCardFileModel per row, at the same index as the row in dashboard_list, built from
     * that row's FILE_NAME1.
     */
    lateinit var fileModel_al: ArrayList<CreditCardFileModel>

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    /**
     * Session values read from the "mypre" preferences in onCreateView and passed to
     * FileRequestViewModel.init; a missing key gives an empty string.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String

    lateinit var employeeCode: String
    lateinit var companyCode: String

    var export_to_excel: FloatingActionButton? = null
    var isFromExportExcelDashboard = false
    var filename_al: ArrayList<String>? = null

    /**
     * Page counter; creditCardLoadDetails sets it back to 1 before each full reload.
     */
    var pageNo = 1
    var noRecord = 10

    var dashboard_list: ArrayList<JsonResponse>? = null
    private var reached_last_position = false
    var selectedcount: TextView? = null
    var has_cancelation_process = false
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    var pendingformappingrv: RecyclerView? = null

    private var _hasLoadedOnce = false
    var noricordfound: TextView? = null
    lateinit var display_list_al: ArrayList<CodePair>
    var layoutManager: LinearLayoutManager? = null
    var adapter: CreditCard_PendingForMapping_ListAdapter? = null
    var checkalls: CheckBox? = null

    /**
     * Size in whole KiB of the last attachment measured by onActivityResult or encodePhotoImage;
     * integer division drops the remainder, so 1,500 bytes gives 1.
     */
    var len: Long = 0
    var multiple_submit_: Button? = null
    private lateinit var viewModel: FileRequestViewModel

    var closecbll: LinearLayout? = null
    var closeiv: ImageView? = null
    /**
     * Adapter position of the row whose upload was requested; fileUpload stores it before the
     * chooser opens, and onActivityResult writes the chosen file back into that row.
     */
    var temp_position: Int = 0

    companion object {
        /** The rows of the list. */
        @JvmStatic
        fun onEmployeeListResponse(employee: CreditCard_PendingForMappingEmployee, response: JSONObject): Unit = with(employee) {
            // The four row lists are cleared together, then each JSON row adds one entry to
            // dashboard_list, fileModel_al and checked_arraylist, keeping index i on the same row
            // in all three; the list objects stay the ones passed to the adapter.
            dashboard_list!!.clear()
            filename_al!!.clear()
            fileModel_al.clear()
            checked_arraylist.clear()
            val dataArray = response.getJSONArray("Table")
            for (i in 0 until dataArray.length()) {
                val u_second = dataArray.getJSONObject(i)
                var FILE_NAME1 = ""
                // A missing key and the literal text "null" both end as an empty name, so hasFile
                // is false; for example "abc.pdf" gives hasFile true, while "null" gives false.
                if (u_second.has("FILE_NAME1")) {
                    FILE_NAME1 = u_second.getString("FILE_NAME1")
                    if (FILE_NAME1 == "null") {
                        FILE_NAME1 = ""
                    }
                }
                val hasFile = FILE_NAME1 != ""
                fileModel_al.add(CreditCardFileModel(FILE_NAME1, "", false, hasFile))
                checked_arraylist.add(false)
                dashboard_list!!.add(JsonResponse(u_second))
            }
            // Nothing is shown yet: the header request is chained here, and its reply in
            // onCategoryReasonResponse is what refreshes the adapter and sets the visibility.
            viewModel.load_mappingHeaderDetails()
        }

        /** The mapping headers, after which the list is shown. */
        @JvmStatic
        fun onCategoryReasonResponse(employee: CreditCard_PendingForMappingEmployee, response: JSONObject): Unit = with(employee) {
            // Without a "Table" key the previous header lists are kept unchanged; the visibility
            // step below still runs.
            if (response.has("Table")) {
                mapping_header_text_field_al.clear()
                mapping_header_value_field_al.clear()
                val mappingheaderlist = response.getJSONArray("Table")
                // The placeholder goes first, so for a response of two headers the label list
                // becomes ["--", first, second] and each header sits one index above its JSON
                // position.
                mapping_header_text_field_al.add("--")
                mapping_header_value_field_al.add(CodePair("--", ""))
                for (y in 0 until mappingheaderlist.length()) {
                    val fulLength: JSONObject = mappingheaderlist.getJSONObject(y)
                    val data = fulLength.getString("I_MASTERID")
                    val description = fulLength.getString("VC_DESCRIPTION")
                    mapping_header_text_field_al.add(description)
                    mapping_header_value_field_al.add(CodePair(description, data))
                }
            }
            // Either the list or the "no record" label is shown, never both; the spinner is
            // stopped in both cases because the reload that started it ends here.
            if (dashboard_list!!.size > 0) {
                noricordfound!!.visibility = View.GONE
                swipe_refresh_layout!!.visibility = View.VISIBLE
                adapter!!.notifyDataSetChanged()
            } else {
                noricordfound!!.visibility = View.VISIBLE
                swipe_refresh_layout!!.visibility = View.GONE
            }
            swipe_refresh_layout!!.isRefreshing = false
        }

        /** Pull-to-refresh (the dispatchers' ResultListener.onCancelled): reloads the list. */
        @JvmStatic
        fun onResultCancelled(employee: CreditCard_PendingForMappingEmployee): Unit = with(employee) {
            // Clearing this flag before reloading starts the paging state over, alongside the
            // pageNo reset inside creditCardLoadDetails.
            reached_last_position = false
            creditCardLoadDetails()
        }

        /**
         * Receives the result of the form started by openDependencyForm; on RESULT_OK it shows the
         * "result_key" string extra, which is null when the form returned no data.
         */
        @JvmStatic
        fun onDocumentResult(employee: CreditCard_PendingForMappingEmployee, result: ActivityResult): Unit = with(employee) {
            if (result.getResultCode() == Activity.RESULT_OK) {
                val data = result.getData()
                val resultKey = data?.getStringExtra("result_key")
                Toast.makeText(
                    context,
                    "Result received: $resultKey",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                Toast.makeText(context, "Activity canceled or failed", Toast.LENGTH_SHORT)
                    .show()
            }
        }

        @JvmStatic
        fun onStoragePermissionResult(employee: CreditCard_PendingForMappingEmployee, result: Boolean): Unit = with(employee) {
            // Runs the stored task again instead of proceeding directly, so its permission check
            // repeats; on API 33 or later Take Photo first gets READ_MEDIA_IMAGES here, the rerun
            // then asks for CAMERA, and only after both does cameraIntent run. A denial shows
            // PermissionDialog.
            if (result) {
                showCameraPreview(userChoosenTask)
            } else {
                PermissionDialog(activity).show()
            }
        }

        @JvmStatic
        fun onCameraPermissionResult(employee: CreditCard_PendingForMappingEmployee, result: Boolean): Unit = with(employee) {
            // Same replay as the storage callback: the camera grant re-enters showCameraPreview,
            // which opens the camera once checkPermission finds every permission the task needs.
            if (result) {
                showCameraPreview(userChoosenTask)
            } else {
                PermissionDialog(activity).show()
            }
        }

        @JvmStatic
        fun onViewClick(view: View?) {
        }

        @JvmStatic
        fun dismissAlert(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /** "cancel" of the delete question. */
        @JvmStatic
        fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** "Ok" of the saved-attachment message. */
        @JvmStatic
        fun dismissSubmitDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** "OK" of the permissions-denied message. */
        @JvmStatic
        fun dismissStatusDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun refreshList(employee: CreditCard_PendingForMappingEmployee) = with(employee) {
            // Skipped when the fragment is not attached; onCreateView posts this call, so it runs
            // after onViewCreated has set viewModel, which creditCardLoadDetails needs.
            if (activity != null) {
                reached_last_position = false
                swipe_refresh_layout!!.isRefreshing = true
                creditCardLoadDetails()
            }
        }

        @JvmStatic
        fun onOptionSelected(options: Array<CharSequence>, employee: CreditCard_PendingForMappingEmployee, dialog: DialogInterface, item: Int) = with(employee) {
            // The chosen label is stored in userChoosenTask before showCameraPreview, because
            // permission callbacks read that field to replay the same choice; matching is on the
            // exact strings built in selectImage.
            if (options[item] == "Take Photo") {
                userChoosenTask = "Take Photo"
                showCameraPreview(userChoosenTask)
            } else if (options[item] == "Choose from Library") {
                userChoosenTask = "Choose from Library"
                showCameraPreview(userChoosenTask)
            } else if (options[item] == "Remove photo") {
                dialog.dismiss()
                userChoosenTask = "Remove photo"
                showCameraPreview(userChoosenTask)
            } else if (options[item] == "Cancel") {
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onConfirmDialogClick(employee: CreditCard_PendingForMappingEmployee, finalRectificationId: String, dialog: DialogInterface, which: Int) {
            // Passes the id captured when delete_Alert built the dialog, then dismisses it.
            employee.delete_Record(
                finalRectificationId
            )
            dialog.dismiss()
        }

        @JvmStatic
        fun onFileDialogClick(employee: CreditCard_PendingForMappingEmployee, file: File, dialog: DialogInterface, which: Int) {
            try {
                // Dismisses first, then opens the saved file; any exception from either step is
                // printed and not passed on.
                dialog.dismiss()
                employee.openDocument(file)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Opens the downloaded file in a viewer app; runs on the thread openDocument starts. */
        @JvmStatic
        fun openDownloadedFile(employee: CreditCard_PendingForMappingEmployee, dwldsPath: File): Unit = with(employee) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION) // Temporary permission for accessing the file.

            // getUriForFile throws IllegalArgumentException when the file lies outside the paths
            // configured for this provider authority.
            val fileurl = FileProvider.getUriForFile(
                requireActivity(), "com.allsec.AlsSmartPay.provider", dwldsPath
            )

            val cr = requireActivity().contentResolver
            val mime = MimeTypeMap.getSingleton()
            // The extension comes from the resolver's MIME type and is then mapped back to a type,
            // so for a PDF "application/pdf" gives "pdf" and the intent again gets
            // "application/pdf"; a null extension means no intent is sent.
            val extension = mime.getExtensionFromMimeType(cr.getType(fileurl))
            if (extension != null) {
                var type = "image/*"
                if (extension.equals("png", ignoreCase = true) || extension.equals("jpg", ignoreCase = true) || extension.equals("jpeg", ignoreCase = true) || extension.equals("gif", ignoreCase = true)) {
                    type = "image/*"
                } else if (extension.equals("pdf", ignoreCase = true)) {
                    type = "application/pdf"
                } else if (extension.equals("doc", ignoreCase = true)) {
                    type = "application/msword"
                } else if (extension.equals("docx", ignoreCase = true)) {
                    type = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                } else if (extension.equals("xls", ignoreCase = true)) {
                    type = "application/vnd.ms-excel"
                } else if (extension.equals("xlsx", ignoreCase = true)) {
                    type = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                }
                intent.setDataAndType(fileurl, type)
                val im = requireActivity().applicationContext
                // Started only when some installed app can handle the type, so a missing viewer
                // leads to no action instead of ActivityNotFoundException.
                if (intent.resolveActivity(im.packageManager) != null) {
                    requireActivity().startActivity(intent)
                }
            }
        }

        private const val PROFILE_PICTURE_MULTIPLE_PERMISSIONS = 4500
    }

    var info_image_view: AppCompatImageView? = null

    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText

    lateinit var year_From: String
    lateinit var year_To: String

    lateinit var month_From: String
    lateinit var month_To: String

    lateinit var travel_inclide: View

    var tblDisplayOrderArrayList: ArrayList<CodePair>? = null

    var date_format: String = "dd/MM/yyyy"
    var date_format_uppercase: String = date_format.uppercase()
    var searchLeaveTypeValuetemp = ""
    var temp_key = ""

    var TAG = "permision"

    /**
     * The attachment task being handled, one of "Take Photo", "Choose from Library", "Remove
     * photo" or "SaveFile"; permission callbacks read it to replay the task, so it must be set
     * before a permission request starts.
     */
    var userChoosenTask = ""

    /**
     * File created by cameraIntent for the full-size photo; onActivityResult decodes it under
     * REQUEST_CAMERA.
     */
    private var mediaPath: File? = null
    /**
     * Request codes given to startActivityForResult and matched in onActivityResult to tell a
     * camera result from a picker result.
     */
    private val REQUEST_CAMERA = 1000
    private val SELECT_FILE = 1001

    /**
     * Transaction id and file name of the last download request, kept in fields for
     * viewModel.requestFile.
     */
    var N_TRANSID = ""
    var fileName = ""

    private lateinit var activityResultLauncher: ActivityResultLauncher<Intent>

    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        this.statusCode = statusCode
        this.month_From = month_From
        this.month_To = month_To
        this.year_From = year_From
        this.year_To = year_To
        arguments = bundleOf("statusCode" to statusCode, "month_From" to month_From, "month_To" to month_To, "year_From" to year_From, "year_To" to year_To)
    }

    /**
     * Registered as property initializers, during construction, because AndroidX requires
     * launchers to be registered before the fragment reaches CREATED; each asks for one permission
     * and reports only a granted flag.
     */
    private val storage_cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean -> onStoragePermissionResult(this, result) }

    private val cameraActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { result: Boolean -> onCameraPermissionResult(this, result) }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated before arguments and preferences are read; every view field
        // below comes from it.
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)
        // The !! holds because the init block always puts all five strings into the arguments, and
        // the bundle is restored along with the fragment.
        statusCode = requireArguments().getString("statusCode")!!
        month_From = requireArguments().getString("month_From")!!
        month_To = requireArguments().getString("month_To")!!
        year_From = requireArguments().getString("year_From")!!
        year_To = requireArguments().getString("year_To")!!

        // Every value is read with an empty-string default, so an absent key gives "" and the !!
        // after getString does not fail.
        sharedPref = AppUtils.getPreferences(context, "mypre")!!
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")!!
        Session_Key = sharedPref!!.getString("sessionKey", "")!!
        CompanyId = sharedPref!!.getString("companyId", "")!!
        EmployeeId = sharedPref!!.getString("employeeId", "")!!

        mobileUserId = sharedPref!!.getString("mobileUserId", "")!!
        role = sharedPref!!.getString("role", "")!!

        employeeCode = sharedPref!!.getString("employeeCode", "")!!
        companyCode = sharedPref!!.getString("COMPANYCODE", "")!!

        pendingformappingrv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll

        // The info icon belongs to the host activity's layout, not to this fragment's binding, and
        // is made visible whenever this screen is created.
        if (activity != null) info_image_view =
            requireActivity().findViewById(R.id.info_image_view) as AppCompatImageView?
        info_image_view!!.setVisibility(View.VISIBLE)
        selectedcount = binding.selectedcount

        closecbll!!.visibility = View.GONE

        closeiv = binding.closeiv
        export_to_excel = binding.travelInclide.exportToExcel
        travel_inclide = binding.travelInclide.root

        // All row and header lists are created here, before the adapter, since the adapter
        // constructor receives these objects and later reloads only clear and refill them.
        dashboard_list = ArrayList<JsonResponse>()
        tblDisplayOrderArrayList = ArrayList<CodePair>()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        mapping_header_text_field_al = ArrayList()
        mapping_header_value_field_al = ArrayList()
        display_list_al = ArrayList()
        filename_al = ArrayList()
        fileModel_al = ArrayList()
        checked_arraylist = ArrayList()
        display_list_al.clear()

        // Each pair couples a display label with a key of the row JSON, in the order listed here.
        display_list_al.add(CodePair("Month", "MNTHYEAR"))
        display_list_al.add(CodePair("Claim Header", "CLAIMHEADER"))
        display_list_al.add(CodePair("Expense Date", "DT_EXPDATE"))
        display_list_al.add(CodePair("Description", "VC_DESCRIPTION"))
        display_list_al.add(CodePair("Actual Amount", "N_AMOUNT"))
        display_list_al.add(CodePair("Mapping Header", "N_MAPPINGID"))
        display_list_al.add(CodePair("Claim", "N_CLAIM"))
        display_list_al.add(CodePair("Lodging Eligibility", "N_LODGELIG"))
        display_list_al.add(CodePair("Lodging Claim", "N_LODGCLAIM"))
        display_list_al.add(CodePair("Food Eligibility", "N_FOODELIG"))
        display_list_al.add(CodePair("Food Claim", "N_FOODCLAIM"))
        display_list_al.add(CodePair("Remarks", "VC_REMARKS"))
        display_list_al.add(CodePair("Approved Amount", "N_AMOUNT"))
        display_list_al.add(CodePair("Submit For Approval Date", "SUBMITDATE"))
        display_list_al.add(CodePair("Approved Date", "APPROVED_DATE"))
        display_list_al.add(CodePair("Upload Date", "DT_UPLOADDATE"))
        display_list_al.add(CodePair("Uploaded File", "FILE_NAME1"))

        swipe_refresh_layout = binding.swipeRefreshLayout

        // this is passed as the AttachmentActions callback, which lets the adapter call
        // openDependentForm, downloadFile and fileUpload.
        adapter = CreditCard_PendingForMapping_ListAdapter(
            context,
            dashboard_list!!,
            mapping_header_text_field_al,
            mapping_header_value_field_al,
            display_list_al,
            fileModel_al,
            checked_arraylist,
            this
        )
        // A vertical LinearLayoutManager is attached right after the adapter; RecyclerView lays
        // out no rows without a layout manager.
        pendingformappingrv!!.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        pendingformappingrv!!.layoutManager = layoutManager

        swipe_refresh_layout!!.setOnRefreshListener { onResultCancelled(this) }
        noricordfound = binding.noricordfound
        // The first load is posted rather than called, so it runs after onViewCreated has
        // initialised viewModel; pull-to-refresh reaches the same creditCardLoadDetails through
        // onResultCancelled.
        swipe_refresh_layout!!.post { refreshList(this) }
        export_to_excel!!.setOnClickListener { view: View? -> onViewClick(view) }
        activityResultLauncher =
            registerForActivityResult<Intent, ActivityResult>(StartActivityContract()) { result: ActivityResult -> onDocumentResult(this, result) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the model to this fragment, so it is kept across
        // configuration changes while the observers below follow the view lifecycle.
        viewModel =
            ViewModelProvider(this)[FileRequestViewModel::class.java]

        // Hands over the session, period and status values; the first load, posted from
        // onCreateView, runs only after this call.
        viewModel.init(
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
            employeeCode,
            companyCode
        )

        // Observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
        // are attached again for a new view; rows arrive on fileResponse and headers on
        // mappingFormResponse.
        viewModel.fileResponse.observe(viewLifecycleOwner) { response: JSONObject -> onEmployeeListResponse(this, response) }
        viewModel.mappingFormResponse.observe(viewLifecycleOwner) { response: JSONObject -> onCategoryReasonResponse(this, response) }
    }

    /**
     * position and N_TRANSID are not used; the form opens through activityResultLauncher and its
     * result arrives in onDocumentResult.
     */
    override fun openDependentForm(position: Int, N_TRANSID: String) {
        openDependencyForm()
    }

    fun openDependencyForm() {
        val intent = Intent(context, HotelDependencyFormActivity::class.java)
        activityResultLauncher.launch(intent)
    }

    override fun downloadFile(position: Int, N_TRANSID: String, fileName: String) {
        // The id and name go into fields because the request may happen only later, after a
        // permission grant replays the task, and showCameraPreview reads them there.
        this.N_TRANSID = N_TRANSID
        this.fileName = fileName
        position.toString()
        handlingDownloadFile()
    }

    override fun fileUpload(position: Int, N_TRANSID: String) {
        // Stored so onActivityResult can update the same row when the chooser or camera returns.
        this.temp_position = position
        selectImage()
    }

    private fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<CodePair>,
        title: String
    ) {
        // Layout per call: the outer list gets one block per display-order entry, each block gets
        // one header and content row per column per JSON row, and a 5-pixel green bar follows each
        // block.
        val dialogLayout =
            (context as Activity).layoutInflater.inflate(R.layout.approval_info_recent_list, null, false)

        val alertAdd = androidx.appcompat.app.AlertDialog.Builder(context as Activity)

        dialogLayout.setPadding(0, 0, 0, 0)
        var header_tv: TextView? = null
        val size = displayOrderArrayList.size
        val mainLayout_works =
            dialogLayout.findViewById<LinearLayout>(R.id.leave_recent_list_details)
        mainLayout_works.removeAllViews()
        var i = 0
        while (i < size) {
            val data_value = displayOrderArrayList[i].value
            // The entry's value is a '|'-separated list of JSON keys; for "A|B" and two rows the
            // block gets four rows in the order A, B, A, B.
            val colList =
                data_value.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val secondLayout = (context as Activity).layoutInflater.inflate(
                R.layout.employee_custom_recent_list, null
            )

            val layout_historya =
                secondLayout.findViewById<LinearLayout>(R.id.employee_custom_leave_recent_list)

            var k = 0
            while (k < display_list_al.size) {
                val dtl1: JSONObject = display_list_al.get(k).json
                var j = 0
                while (j < colList.size) {
                    val innerInnerLayout = (context as Activity).layoutInflater.inflate(
                        R.layout.recycle_approval_custom_info_final_recent_list, null
                    )
                    val info_view = innerInnerLayout.findViewById<View>(R.id.info_view_last)
                    header_tv = innerInnerLayout.findViewById<TextView>(R.id.info_header_content)
                    val content_tv = innerInnerLayout.findViewById<TextView>(R.id.info_content)
                    header_tv.text = colList[j]
                    try {
                        // A missing key makes getString throw; the exception is printed and that
                        // row's content stays empty, while the text "null" is shown as empty.
                        var sub_data = dtl1.getString(colList[j])
                        if (sub_data == "null") {
                            sub_data = ""
                        }
                        content_tv.text = sub_data
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the last column of each JSON row shows the divider, marking where one
                    // record ends; in the "A|B" example the second and fourth rows show it.
                    if (j == colList.size - 1) {
                        info_view.visibility = View.VISIBLE
                    }

                    layout_historya.addView(innerInnerLayout)
                    j++
                }
                k++
            }
            mainLayout_works.addView(secondLayout)
            val v = View(context)
            v.setLayoutParams(
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, 5
                )
            )
            v.setBackgroundColor(Color.GREEN)
            mainLayout_works.addView(v)
            i++
        }
        val alertView = (context as Activity).layoutInflater.inflate(R.layout.alert_title, null)
        alertAdd.setCustomTitle(alertView)

        val close_bt: ImageView = alertView.findViewById(R.id.close_bt)
        val title_label: TextView = alertView.findViewById(R.id.title_ti)
        title_label.text = title

        alertAdd.setCustomTitle(alertView)
        alertAdd.setView(dialogLayout)
        // show() creates the dialog, so the close icon's listener is set afterwards to dismiss
        // that instance.
        val dialog = alertAdd.show()
        close_bt.setOnClickListener { dismissAlert(dialog, it) }
    }

    private fun galleryIntent() {
        val intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
        intent.addCategory(Intent.CATEGORY_OPENABLE)
        val mimeTypes = arrayOf("image/jpeg", "image/png")
        intent.type = "*/*"
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        startActivityForResult(Intent.createChooser(intent, "Select File"), SELECT_FILE)
    }

    private fun selectImage() {
        // These labels are also the task strings matched in onOptionSelected, showCameraPreview
        // and checkPermission, so a change here must be made there too.
        val options: Array<CharSequence> =
            arrayOf("Take Photo", "Choose from Library", "Remove photo", "Cancel")
        val builder = AlertDialog.Builder(activity)
        builder.setTitle("Profile Photo")
        builder.setItems(options) { dialog: DialogInterface, item: Int ->
            onOptionSelected(options, this, dialog, item)
        }
        builder.show()
    }

    private fun showCameraPreview(userChoosenTask: String) {
        // Each task checks its permissions first and only then acts; without them it requests
        // permissions, and the grant callbacks call this again with userChoosenTask. A task string
        // not listed does nothing.
        when (userChoosenTask) {
            "Take Photo" -> {
                val isCameraEnabled = checkPermission(userChoosenTask)
                if (!isCameraEnabled) {
                    insertDummyContactWrapper(userChoosenTask)
                } else {
                    cameraIntent()
                }
            }

            "Choose from Library" -> {
                val isSDcardPreview = checkPermission(userChoosenTask)
                if (!isSDcardPreview) {
                    insertDummyContactWrapper(userChoosenTask)
                } else {
                    galleryIntent()
                }
            }

            "Remove photo" -> {
                val isSDcardPreview1 = checkPermission(userChoosenTask)
                if (!isSDcardPreview1) {
                    insertDummyContactWrapper(userChoosenTask)
                }
            }

            "SaveFile" -> {
                val isExternalStorageAvailable = checkPermission(userChoosenTask)
                if (!isExternalStorageAvailable) {
                    insertDummyContactWrapper(userChoosenTask)
                } else {
                    // Same request as showExportExcelData, reached when a SaveFile grant replays
                    // the task.
                    viewModel.requestFile(month_From, N_TRANSID, fileName)
                }
            }
        }
    }

    private fun handlingDownloadFile() {
        // Same check as the SaveFile task in showCameraPreview; with permission the file request
        // goes out at once.
        val hasPermission = checkPermission("SaveFile")
        if (!hasPermission) {
            insertDummyContactWrapper("SaveFile")
        } else {
            showExportExcelData()
        }
    }

    private fun showExportExcelData() {
        viewModel.requestFile(month_From, N_TRANSID, fileName)
    }

    /**
     * Per task and API level: below API 33, Take Photo needs CAMERA and WRITE_EXTERNAL_STORAGE and
     * the other three tasks need WRITE_EXTERNAL_STORAGE; from API 33, Take Photo needs
     * READ_MEDIA_IMAGES and CAMERA and the others READ_MEDIA_IMAGES. An unknown task returns
     * false.
     */
    fun checkPermission(userChoosenTask: String): Boolean {
        var hasPermissionValue1 = false
        when (userChoosenTask) {
            "Take Photo" -> hasPermissionValue1 =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    val hasReadPermission = ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasCameraPermission = ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    hasReadPermission && hasCameraPermission
                } else {
                    val hasCameraPermission = ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.CAMERA
                    ) == PackageManager.PERMISSION_GRANTED

                    val hasWritePermission = ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED

                    hasCameraPermission && hasWritePermission
                }

            "Choose from Library", "Remove photo", "SaveFile" -> hasPermissionValue1 =
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    ) == PackageManager.PERMISSION_GRANTED
                } else {
                    ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE
                    ) == PackageManager.PERMISSION_GRANTED
                }

            else -> {}
        }
        return hasPermissionValue1
    }


    @TargetApi(23)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        // From API 33 permissions are asked one at a time through the launchers; below that, each
        // missing permission for the task is collected and requested in one call with code 4500,
        // whose answer comes to onRequestPermissionsResult.
        val permissionsNeeded: MutableList<String> = ArrayList()
        val permissionsList: MutableList<String> = ArrayList()
        when (userChoosenTask) {
            "Take Photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermission(userChoosenTask)
            } else {
                // addPermission appends each missing permission to permissionsList; if all are
                // held the list stays empty and no request is made.
                if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add(
                    "Write External Storage"
                )
                if (!addPermission(permissionsList, Manifest.permission.CAMERA)) permissionsNeeded.add(
                    "Camera"
                )
                if (permissionsList.isNotEmpty()) {
                    requestPermissions(permissionsList.toTypedArray(), 4500)
                    return
                }
            }

            "Choose from Library", "Remove photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermission(userChoosenTask)
            } else {
                if (!addPermission(
                        permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) permissionsNeeded.add("Write External Storage")
                if (permissionsList.isNotEmpty()) {
                    this.requestPermissions(permissionsList.toTypedArray(), 4500)
                    return
                }
            }

            "SaveFile" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                this.requestPermission(userChoosenTask)
            } else {
                if (!addPermission(
                        permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE
                    )
                ) permissionsNeeded.add("Write External Storage")
                if (permissionsList.isNotEmpty()) {
                    this.requestPermissions(permissionsList.toTypedArray(), 4500)
                    return
                }
            }
        }
    }

    @TargetApi(23)
    private fun addPermission(permissionsList: MutableList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            // Check for Rationale Option
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Asks for at most one permission per call: for Take Photo READ_MEDIA_IMAGES comes first and
     * CAMERA only once it is held, since each launcher takes a single permission and its callback
     * reruns the task to ask for the next. Below API 33 this method requests nothing.
     */
    private fun requestPermission(userChoosenTask: String) {
        when (userChoosenTask) {
            "Take Photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                } else if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.CAMERA
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    cameraActivityResultLauncher.launch(Manifest.permission.CAMERA)
                }
            }

            "Choose from Library", "Remove photo" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }

            "SaveFile" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(
                        requireActivity(), Manifest.permission.READ_MEDIA_IMAGES
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    storage_cameraActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
                }
            }
        }
    }


    fun handleLeaveCamera(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        if (requestCode == 4500) {
            // Permissions that were not asked for count as granted
            val count = HashMap<String, Int>()
            count[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_GRANTED
            count[Manifest.permission.CAMERA] = PackageManager.PERMISSION_GRANTED
            // The arrays are index-aligned as the framework delivers them, so grantResults[i]
            // answers permissions[i].
            var i = 0
            for (s in permissions) {
                count[s] = grantResults[i]
                i++
            }
            // Worked example: a library request below API 33 asks only WRITE_EXTERNAL_STORAGE;
            // with permissions [WRITE_EXTERNAL_STORAGE] and grants [GRANTED], CAMERA keeps its
            // prefilled GRANTED and the task is replayed. A denied CAMERA in a Take Photo request
            // leads to the dialog instead.
            if (count[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED && count[Manifest.permission.CAMERA] == PackageManager.PERMISSION_GRANTED) {
                showCameraPreview(userChoosenTask)
            } else {
                // No retry is offered; the dialog only reports the denial and its OK button
                // dismisses it.
                val dialog = AlertDialog.Builder(activity)
                dialog.setCancelable(true)
                dialog.setTitle("Permission")
                dialog.setMessage("permissions denied")

                dialog.setPositiveButton("OK") { dialog, which -> dismissStatusDialog(dialog, which) }
                val alertDialog = dialog.create()
                alertDialog.show()

            }
        }

    }

    private fun cameraIntent() {
        // The camera app writes the full-size image into mediaPath through the content URI in
        // EXTRA_OUTPUT, and onActivityResult decodes that file under REQUEST_CAMERA; an
        // IOException while creating the file is rethrown unchecked.
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
        try {
            mediaPath = ERSDynamicFormActivity.createNewImageFile(context)
            takePictureIntent.putExtra(
                MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(
                    requireContext(), requireActivity().packageName + ".provider", mediaPath!!
                )
            )
            startActivityForResult(takePictureIntent, REQUEST_CAMERA)
        } catch (e: IOException) {
            throw RuntimeException(e)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the combined request made below API 33 with code 4500 is routed here; requests from
        // API 33 on answer through the launcher callbacks.
        if (requestCode == 4500) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Picker result: the type comes from the content resolver's MIME type, then the file must
        // pass an extension list, a limit below 1,024 KiB and a leading-byte signature check
        // before its row is updated; each failure shows a toast and returns.
        if (requestCode == SELECT_FILE && resultCode == Activity.RESULT_OK) {
            if (data!!.getData() != null) {
                val uri = data.getData()

                val oridinal_uri = uri.toString()
                File(oridinal_uri).name
                File(oridinal_uri).absolutePath

                val cr = requireActivity().contentResolver
                val mime = MimeTypeMap.getSingleton()
                // A null MIME type or one without a known extension leaves extension null;
                // Kotlin's nullable equals then never matches, so the file is rejected as invalid.
                val extension = mime.getExtensionFromMimeType(cr.getType(uri!!))

                val imagePath = AppUtils.getPath(context, uri)
                try {
                    if (!extension.equals("png", ignoreCase = true) && !extension.equals("jpg", ignoreCase = true) && !extension.equals("jpeg", ignoreCase = true) && !extension.equals("pdf", ignoreCase = true) && !extension.equals("doc", ignoreCase = true) && !extension.equals("docx", ignoreCase = true) && !extension.equals("xls", ignoreCase = true) && !extension.equals("xlsx", ignoreCase = true)) {
                        Toast.makeText(
                            context,
                            "Please Select Valid File",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (!extension.equals("pdf", ignoreCase = true) && !extension.equals("doc", ignoreCase = true) && !extension.equals("docx", ignoreCase = true) && !extension.equals("xls", ignoreCase = true) && !extension.equals("xlsx", ignoreCase = true)) {
                        try {
                            // Images are decoded and re-compressed at quality 100 to measure size,
                            // so the limit applies to the re-encoded bytes, not to the file as
                            // stored.
                            val inputStream: InputStream =
                                requireActivity().contentResolver.openInputStream(uri)!!
                            val bitmap = BitmapFactory.decodeStream(inputStream)
                            val baos = ByteArrayOutputStream()
                            if (extension.equals("jpeg", ignoreCase = true) || extension.equals("jpg", ignoreCase = true)) {
                                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos)
                            } else if (extension == "png") {
                                bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos)
                            }
                            // Integer KiB: 1,048,575 bytes gives 1023 and passes, 1,048,576 gives
                            // 1024 and is rejected.
                            len = (baos.toByteArray().size / 1024).toLong()

                            if (len >= 1024) {
                                Toast.makeText(
                                    context,
                                    "Please choose attachment less than 1 MB",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                            // A second stream is opened because decodeStream consumed the first;
                            // these raw bytes are what the signature check reads.
                            val inputStreamm: InputStream? =
                                requireActivity().contentResolver.openInputStream(uri)

                            val requestBody2 =
                                if (inputStreamm != null) inputStreamm.readBytes() else ByteArray(
                                    8000
                                )
                            // The hex text has a fixed three characters per byte, so validate_file
                            // can compare its start with a fixed-length prefix.
                            val requestFile = ByteArrayToString(requestBody2).toString()

                            val card_name_image =
                                extension!!.uppercase(Locale.getDefault())
                            val file_validator = validate_file(requestFile, "." + card_name_image)

                            if (!file_validator) {
                                Toast.makeText(
                                    context,
                                    "Please Select Valid File",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                        } catch (e: FileNotFoundException) {
                            e.printStackTrace()
                        }
                    } else {
                        try {
                            // Documents are measured on their raw bytes, then read again from a
                            // new stream for the signature check.
                            val inputStream: InputStream =
                                requireActivity().contentResolver.openInputStream(uri)!!

                            len = (inputStream.readBytes().size / 1024).toLong()

                            if (len >= 1024) {
                                Toast.makeText(
                                    context,
                                    "Please choose attachment less than 1 MB",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                            val requestFile =
                                ByteArrayToString(
                                    requireActivity().contentResolver.openInputStream(uri)!!.readBytes()
                                ).toString()

                            val card_name_pdf = extension!!.uppercase(Locale.getDefault())
                            val file_validator =
                                validate_file(
                                    requestFile, "." + card_name_pdf
                                )
                            if (!file_validator) {
                                Toast.makeText(
                                    context,
                                    "Please Select Valid File",
                                    Toast.LENGTH_LONG
                                ).show()
                                return
                            }
                        } catch (e: IOException) {
                            throw RuntimeException("Something went wrong : " + e.message, e)
                        }
                    }
                    // A fresh stream is passed to the adapter, so the row receives the file from
                    // its first byte; imagePath comes from AppUtils.getPath for the same URI.
                    val inputStream: InputStream =
                        requireActivity().contentResolver.openInputStream(uri)!!

                    adapter!!.updateItemAtPosition(
                        temp_position,
                        imagePath!!,
                        extension.toString(),
                        true,
                        false,
                        inputStream
                    )
                    adapter!!.notifyDataSetChanged()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else if (requestCode == REQUEST_CAMERA && resultCode == Activity.RESULT_OK) {

            // Camera result: the image that cameraIntent saved to mediaPath is decoded, stored
            // again through AppUtils.getImageUri, and named after the last segment of that URI
            // plus the extension from its MIME type; only jpg or jpeg continue to the row update.
            val bitmap1 = BitmapFactory.decodeFile(mediaPath!!.absolutePath)
            val uri = AppUtils.getImageUri(context, bitmap1)
            val imageFile1 = File(uri.toString())

            val filePath = imageFile1.name
            val cr = requireActivity().contentResolver
            val mime = MimeTypeMap.getSingleton()
            val extension = mime.getExtensionFromMimeType(cr.getType(uri))

            // For a URI ending in "/123" with extension "jpg", the name is "123.jpg".
            val finalFile_name_ = "$filePath.$extension"

            if (extension.equals("jpg", ignoreCase = true) || extension.equals("jpeg", ignoreCase = true)) {
                try {
                    val imageStream: InputStream =
                        requireActivity().contentResolver.openInputStream(uri)!!
                    val selectedImage = BitmapFactory.decodeStream(imageStream)
                    encodePhotoImage(selectedImage, extension.toString())

                    adapter!!.updateItemAtPosition(
                        temp_position,
                        finalFile_name_,
                        extension.toString(),
                        true,
                        false,
                        imageStream
                    )
                    adapter!!.notifyDataSetChanged()
                } catch (e: FileNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Formats each byte as two uppercase hex digits followed by '-', treating it as unsigned;
     * bytes 0x1F and 0xAB give "1F-AB-", so n bytes take 3n characters including a trailing dash.
     */
    fun ByteArrayToString(ba: ByteArray): String? {
        val hex = StringBuilder(ba.size * 2)
        for (b in ba) hex.append(String.format("%02X-", b))
        return hex.toString()
    }

    // Checks the file's leading bytes, written as "XX-XX-..." hex, against the signature of its extension
    private fun validate_file(attachment_name: String, temp_attachment: String): Boolean {
        var allow = false
        var access = false
        val listExt = arrayOf(
            ".PDF",
            ".PNG",
            ".JPG",
            ".JPEG",
            ".DOC",
            ".DOCX",
            ".XLS",
            ".XLSX",
            ".GIF",
            ".ZIP",
            ".MSG"
        )
        // Only extensions in listExt are checked; any other gives false. Prefix lengths follow the
        // 3n-1 rule of ByteArrayToString: 5 characters cover 2 bytes, 11 cover 4, 17 cover 6 and
        // 23 cover 8.
        if (Arrays.asList(*listExt).contains(temp_attachment)) allow = true
        if (allow) {
            // .DOCX accepts either of two 8-byte prefixes, while .ZIP, .MSG and .XLSX share a
            // single one.
            access = when (temp_attachment) {
                ".PDF" -> attachment_name.substring(0, 11) == "25-50-44-46"

                ".PNG" -> attachment_name.substring(0, 17) == "89-50-4E-47-0D-0A"

                ".JPG", ".JPEG" -> attachment_name.substring(0, 5) == "FF-D8"

                ".DOC", ".XLS" -> attachment_name.substring(0, 23) == "D0-CF-11-E0-A1-B1-1A-E1"

                ".MSG", ".ZIP", ".XLSX" -> attachment_name.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                ".DOCX" -> attachment_name.substring(0, 23) == "50-4B-03-04-14-00-08-08"
                        || attachment_name.substring(0, 23) == "50-4B-03-04-14-00-06-00"

                ".GIF" -> attachment_name.substring(0, 17) == "47-49-46-38-39-61"

                else -> false
            }
        }
        return access
    }

    /**
     * Re-compresses at quality 50, records the result size in whole KiB in len and returns the
     * bytes as Base64 in DEFAULT mode, which inserts line breaks; an extension other than jpeg,
     * jpg or png compresses nothing and returns an empty string.
     */
    private fun encodePhotoImage(bm: Bitmap, extension: String): String {
        val baos = ByteArrayOutputStream()
        if (extension.equals("jpeg", ignoreCase = true) || extension.equals("jpg", ignoreCase = true)) {
            bm.compress(Bitmap.CompressFormat.JPEG, 50, baos)
        } else if (extension == "png") {
            bm.compress(Bitmap.CompressFormat.PNG, 50, baos)
        }
        val b1 = baos.toByteArray()
        len = (b1.size / 1024).toLong()
        return Base64.encodeToString(b1, Base64.DEFAULT)
    }

    private fun creditCardLoadDetails() {
        // Starts a full reload from page 1 with the spinner on; rows come back through
        // fileResponse to onEmployeeListResponse, and the spinner is cleared in
        // onCategoryReasonResponse.
        pageNo = 1
        swipe_refresh_layout!!.isRefreshing = true
        viewModel.load_pendingformappingDashboardDetails()
    }

    fun cencel_Request(finalRectificationId: String, reason: String) {
    }


    fun load_Status_Data(finalRectificationId1: String, temp_key: String) {}

    private fun delete_Record(finalRectificationId: String) {}

    fun delete_Alert(finalRectificationId: String) {
        // Not cancelable, so the user must choose Ok, which passes the captured id to
        // onConfirmDialogClick, or cancel.
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Do you want to Delete")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog, which ->
            onConfirmDialogClick(this, finalRectificationId, dialog, which)
        }
        builder.setNegativeButton("cancel") { dialog, which -> dismissDeleteDialog(dialog, which) }
        val alert = builder.create()
        alert.show()
    }

    private fun save_Post_File(
        dwldsPath: File,
        headers: List<HttpHeader>,
        fileInputStream: InputStream,
        len: Int,
        imagePath: String
    ) {
        // Name used when Content-Disposition gives no usable filename.
        var file_nme = "Testfile.pdf"
        for (i in headers.indices) {
            headers.get(i).toString()
            // Header names are trimmed and then compared case-sensitively, so only the exact
            // spelling "Content-Disposition" is parsed.
            val aa: String = headers.get(i).name.trim { it <= ' ' }
            val ca: String = headers.get(i).value

            when (aa) {
                "Content-Disposition" -> {
                    // Worked example: attachment; filename="dir/report.pdf" splits on ';' into
                    // "attachment" and " filename="dir/report.pdf""; the second splits on '=' into
                    // key "filename" and a value that, with quotes removed, gives File(...).name
                    // "report.pdf".
                    val qq: Array<String> =
                        ca.split("\\;".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray<String>()
                    for (variable in qq) {
                        val qa: Array<String> =
                            variable.split("\\=".toRegex()).dropLastWhile { it.isEmpty() }
                                .toTypedArray<String>()
                        if (qa.size > 1) {
                            val key: String = qa.get(0).trim { it <= ' ' }
                            val value: String = qa.get(1).trim { it <= ' ' }
                            if (key == "filename") {
                                val name = File(value.replace("\"".toRegex(), "")).name
                                // File.name keeps only the last path segment and "." or ".." are
                                // refused, so the name cannot point outside dwldsPath.
                                if (name.isNotEmpty() && name != "." && name != "..") {
                                    file_nme = name
                                }
                            }
                        }
                    }
                }

                "Content-Type" -> {
                }
            }
        }

        // AppUtils.getUniqueFile receives the intended path, the folder and the name; the file it
        // returns is the one written and offered to Open.
        val file = AppUtils.getUniqueFile(
            File(dwldsPath.toString() + "/" + file_nme),
            dwldsPath,
            file_nme
        )

        // The whole response is read into memory before the file is opened for writing.
        val buffer = fileInputStream.readBytes()

        try {
            FileOutputStream(file).use { outputStream ->
                outputStream.write(buffer)
                outputStream.flush()
            }

            // On success the user can close the message with Ok or choose Open, which dismisses it
            // and hands the file to openDocument.
            val alertDialog = AlertDialog.Builder(
                activity
            )
            alertDialog.setCancelable(false)
            alertDialog.setTitle(
                requireActivity().resources.getString(
                    R.string.app_name
                )
            )
            alertDialog.setMessage("Attachment is saved to " + dwldsPath.absolutePath + "/")
            alertDialog.setInverseBackgroundForced(true)

            alertDialog.setPositiveButton(
                "Ok"
            ) { dialog, which -> dismissSubmitDialog(dialog, which) }

            alertDialog.setNegativeButton(
                "Open"
            ) { dialog, which -> onFileDialogClick(this, file, dialog, which) }

            alertDialog.create().show()
        } catch (e: IOException) {
            e.printStackTrace()
            // On a write failure AppUtils.saveFailed receives the file that could not be written.
            AppUtils.saveFailed(activity, file)
        }
    }

    private fun save_Attachment(
        headers: List<HttpHeader>,
        response: InputStream, length: Int, imagePath: String
    ) {
        val dwldsPath: File

        // From API 33 the folder is Downloads on the first volume in StorageManager's list;
        // earlier versions use Downloads under getExternalStorageDirectory.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val sm =
                (requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager)
            val volume: StorageVolume = sm.storageVolumes.get(0)
            val downloadDir = volume.directory!!
            val pathnme: String = downloadDir.path
            dwldsPath = File(pathnme + "/" + Environment.DIRECTORY_DOWNLOADS)
        } else {
            val rootPath = Environment.getExternalStorageDirectory()
            dwldsPath = File(rootPath, Environment.DIRECTORY_DOWNLOADS)
        }

        // An existing folder is written to directly; otherwise mkdir creates it, which works only
        // when the parent exists, and nothing is saved if it returns false.
        if (dwldsPath.exists()) {
            try {
                save_Post_File(
                    dwldsPath,
                    headers,
                    response,
                    length,
                    imagePath
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return
        } else {
            if (dwldsPath.mkdir()) {
                try {
                    save_Post_File(
                        dwldsPath,
                        headers,
                        response,
                        length,
                        imagePath
                    )
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            return
        }

    }

    private fun openDocument(dwldsPath: File) {
        // The viewer lookup and start in openDownloadedFile run on this new thread, not on the
        // caller's thread.
        val thread = Thread {
            openDownloadedFile(this, dwldsPath)
        }

        thread.start()
    }
}
