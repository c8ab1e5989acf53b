/*
 * Shows a statement screen: employee header details, a period picker and the statement rows for
 * the chosen period, with a PDF download of that period. onCreateView reads the session values
 * from encrypted preferences and a Module name from the arguments, passes them to
 * StatementViewModel, creates and clears the shared lists, and asks the ViewModel for headers.
 * onViewCreated then attaches five StatementResponseHandler observers to the ViewModel's results.
 * create_EmployeeDetails and create_StatementList_Layout build views from the shared lists, which
 * must be filled before they run. The download path checks the permission for the API level, calls
 * fetchDownloadPdf, and save_Attachment writes the returned stream into a Download folder and
 * offers to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.CommonStatement

import formula.FormulaDetail
import formula.ParentChildItem

import app.approval.HtmlUtils

import app.payslip.model.EmployeeConfig
import app.payslip.model.EmployeeFormData
import app.payslip.model.StatementListDetailsModel

import app.employee.CodePair
import app.employee.JsonResponse

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.text.Html
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.pay.viewmodel.StatementClickListener
import app.pay.viewmodel.StatementResponseHandler
import app.pay.viewmodel.StatementViewModel
import app.boxes.AppUtils
import pdf.PermissionDialog

import binding.StatementBinding

import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.util.ArrayList

import org.json.JSONException

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import streams.StreamUtils
import http.HttpHeader
import app.callbacks.DialogActionListener

/**
 * Companion functions act as listener and dialog callbacks: each takes the fragment explicitly and
 * runs inside with(fragment), so it can read and call the fragment's private members the same way
 * an instance method would.
 */
@Suppress("PrivatePropertyName", "ObjectPropertyName", "UNUSED_ANONYMOUS_PARAMETER", "UNUSED_PARAMETER", "deprecation", "UNCHECKED_CAST")
class CommonStatement_Fragment : Fragment() {

    /**
     * Set at the start of onCreateView; every view field below is taken from this binding, so none
     * of them can be used before onCreateView runs.
     */
    lateinit var binding: StatementBinding
    lateinit var disp_layoutparent: Array<LinearLayout>
    var allowEdt_formulaIndx:Int = 0
    var dispEdt_formulaIndx:Int = 0
    var Notelabel = "Notes"
    var Notes = ""
    /**
     * Sent unchanged as the format argument of every PDF download request; nothing in this class
     * changes it from "0".
     */
    var formatId = "0"

    var employee_details_info_rl: RelativeLayout? = null
    var open_close_icon: ImageView? = null
    var employee_details_layout_ll: LinearLayout? = null
    var statementListDetails:LinearLayout? = null

    var profile_image: ImageView? = null
    lateinit var statement_year_tv: TextInputEditText
    lateinit var statement_yearDownloadBtn: TextView
    /**
     * Each CodePair maps a period's display text (key) to the value sent to the ViewModel (value).
     * load_StatementList looks a pair up by value and shows its key, and create_EmployeeDetails
     * opens the pair at index 0 by default.
     */
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var text_field_al: ArrayList<String>
    var employeeInfo_al : ArrayList<JsonResponse>? = null

    var employeeHeaderArrayList: ArrayList<EmployeeConfig>? = null
    var employeeFormDataArrayList: ArrayList<EmployeeFormData>? = null
    /**
     * Rendered by create_StatementList_Layout; load_StatementList empties it before each new
     * details request so rows of the earlier period are not shown with the new ones.
     */
    var statementlist_al:ArrayList<StatementListDetailsModel>? = null

    var formulaDetails:java.util.ArrayList<FormulaDetail>? = null

    var initial_formulaIndex:Int=0
    var formulaIndex:Int=0
    var submit_formulaIndex:Int=0
    lateinit var initialformula_tempname: String
    lateinit var formula_tempname: String
    lateinit var submitformula_tempname: String
    lateinit var dispEdit_tempname: String
    lateinit var allowEdit_tempname: String
    var parentchild_al: java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>? =null
    var parentchild_al_temp: java.util.ArrayList<ArrayList<ArrayList<ParentChildItem>>>? =null
    var ddl_list_al: java.util.ArrayList<ArrayList<ArrayList<String>>>? =null
    var allEds: java.util.ArrayList<ArrayList<View>>? =null
    var contrltypelvalue_al: java.util.ArrayList<ArrayList<String>>? =null
    var allowEditFormulaDetails: java.util.ArrayList<FormulaDetail>? =null
    var allowEditFormulaResponse: java.util.ArrayList<String>? =null
    var dispEditFormulaDetails: java.util.ArrayList<FormulaDetail>? =null
    var type: Typeface? = null
    var builder: AlertDialog.Builder? =null
    var alert:AlertDialog? = null

    var emp_details_max_count = 3
    lateinit var pagename_tv: TextView
    var noricordfound: TextView? = null
    var pageName = ""
    var descripction = ""
    var role:String? = null
    var employeeCode:String? = null
    var call_save: Boolean = false
    var CompanyId: String? = null
    var COMPANYCODE: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var app_design_version: String? = null
    var tool_lay: Toolbar? = null
    var toolbar_title: TextView? = null
    var top_rl: RelativeLayout? = null
    var info_image_view: AppCompatImageView? = null
    var moduleName: String? = ""

    lateinit var viewModel: StatementViewModel

    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var label_color = 0
    var inside_text_color = 0
    var edittext_line_tintcolor = 0
    var hint_inside_text_color = 0
    var edittext_background_rectangle_theme = 0
    var C_HIDE_DROPDOWN: String? = "N"
    var C_ENABLE_NOTES: String? = "N"
    var C_ENABLE_EXPORT_TO_EXCEL: String? = "N"
    var C_ENABLE_DOWNLOAD: String? = "N"
    var PAGE_NAME: String? = ""
    /**
     * Holds the value (not the display text) of the period last passed to load_StatementList.
     * Until a period is loaded it is empty, and a download then sends an empty period.
     */
    var selectedmonth = ""
    /**
     * Request code shared by both runtime-permission requests below API 33;
     * onRequestPermissionsResult forwards only this code to handleLeaveCamera.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    /**
     * The file name sent is the module name plus ".pdf", so a Module argument of "Tax" requests
     * "Tax.pdf" for the period in selectedmonth.
     */
    private fun Download_pdf_files() {
        viewModel.fetchDownloadPdf(selectedmonth, moduleName + ".pdf", formatId)
    }

    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches the CREATED state; launching it later from a click is allowed. It is
     * used only for the API 33+ media permission.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            // Handle granted or denied permission
            onMediaPermissionResult(this, isGranted)
        }

    /**
     * Cancelable message box with a single Ok button; used for save failures in the folder-exists
     * path of save_Attachment and in save_Post_File.
     */
    private fun alert(message: String) {
        val builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setCancelable(true)
        builder.setMessage(message)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok") { dialog: DialogInterface, which: Int -> dismissAlert(dialog, which) }
        builder.create().show()
    }
    // Permission

    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        // Returns true when the permission is already granted, or when it is missing but a
        // rationale should be shown. It returns false only for a missing permission with no
        // rationale, for example one never asked for. A missing permission is always added to the
        // list, whatever the return value.
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) !=
            PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission)) return false
        }
        return true
    }

    /**
     * Runs only when checkPermission returned false. On API 33+ it goes through requestPermission
     * and the launcher; below that it asks the fragment for write storage, and the answer comes
     * back through onRequestPermissionsResult.
     */
    private fun insertDummyContactWrapper() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            requestPermission()
        }else{
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: ArrayList<String> = ArrayList()
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage")
            // Nothing is requested when the permission is already granted; onDownloadClick does
            // not call this method in that case anyway.
            if (permissionsList.size > 0) requestPermissions(
                permissionsList.toTypedArray(),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * The pre-33 branch asks through the activity rather than the fragment; this class calls the
     * method only on API 33+, so only the launcher branch runs from here.
     */
    private fun requestPermission(){
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        }else{
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * Receives the result of the pre-33 storage request. A grant starts the PDF download straight
     * away, so the user does not have to tap download again. A denial opens PermissionDialog.
     */
    fun handleLeaveCamera(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                val perms: MutableMap<String, Int> = HashMap()

                // Seeded as denied, so when the result arrays leave out this permission, the
                // permission dialog shows.
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED

                // grantResults is parallel to permissions, so index i gives the outcome of
                // permissions[i]; an empty result, as on a cancelled request, leaves the seeded
                // denial in place.
                for ((i, permission) in permissions.withIndex())
                    perms[permission] = grantResults[i]

                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    Download_pdf_files()
                } else {
                    PermissionDialog(requireActivity()).show()
                }
            }
        }
    }
    // permission end

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only the download request code is handled; any other code is passed to the superclass
        // and otherwise ignored here.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> handleLeaveCamera(
                requestCode,
                permissions,
                grantResults
            )
        }
    }

    /**
     * Clears every list that the header response repopulates before asking again, so a repeat call
     * does not append to old rows. The lists must already exist, because each one is dereferenced
     * with !!; onCreateView creates them just before calling this.
     */
    private fun load_Data() {
        employeeHeaderArrayList!!.clear()
        employeeInfo_al!!.clear()
        text_field_al.clear()
        value_field_al.clear()
        allEds!!.clear()
        parentchild_al!!.clear()
        parentchild_al_temp!!.clear()
        ddl_list_al!!.clear()
        contrltypelvalue_al!!.clear()
        viewModel.setheader()
    }

    /**
     * value_field_al must contain a pair whose value equals selectedText; first throws
     * NoSuchElementException otherwise.
     */
    private fun load_StatementList(selectedText: String) {
        // Shows the period whose statement is loaded; callers fill value_field_al first.
        statement_year_tv.setText(value_field_al.first { it.value == selectedText }.key)
        // The loaded period sets selectedmonth, which is what the PDF download sends.
        selectedmonth = selectedText
        pagename_tv.text=PAGE_NAME
        // The details request reuses this list, so it is emptied before the call rather than in
        // the response.
        statementlist_al!!.clear()
        viewModel.fetchStatementDetails(selectedText)
    }


    /**
     * Builds one header row per employee header config and takes each value from the first
     * employee info record. Column S_COLUMN_NAME is read from that record's JSON, and getString
     * throws JSONException when the column is absent. With no employee record, the rows show only
     * their descriptions.
     */
    @Throws(JSONException::class)
    fun create_EmployeeDetails() {
        employee_details_layout_ll!!.removeAllViews()
        val employeeDetails = if(employeeInfo_al!!.isNotEmpty())employeeInfo_al!![0] else null

        for(i in employeeHeaderArrayList!!.indices){
            val empHeader = employeeHeaderArrayList!![i]
            val inflater = layoutInflater
            val view = inflater.inflate(R.layout.pay_policy_employee_headers, null)

            val empheadertxt =view.findViewById<TextView>(R.id.emp_header_tv)
            val empheadervalue = view.findViewById<TextView>(R.id.emp_header_value_tv)

            if (employeeDetails != null) {
                empheadervalue.text = employeeDetails.json.getString(empHeader.S_COLUMN_NAME)
            }
            empheadertxt.text =empHeader.S_DESCRIPTION

            employee_details_layout_ll!!.addView(view)
        }
        // Opens the first period by default, so value_field_al must hold at least one pair before
        // this runs; index 0 throws on an empty list.
        val selectedText: String = value_field_al[0].value
        load_StatementList(selectedText)

    }

    /**
     * For each statement model, the display sequence is split on "|". The first name picks the
     * field shown as the block header, and each later name becomes a detail row labelled by that
     * name. With "Title|Amount|Status", each JSON item shows its Title as the header and two rows,
     * Amount and Status.
     */
    @Throws(JSONException::class)
    fun create_StatementList_Layout(){

        statementListDetails!!.removeAllViews()

        for(i in statementlist_al!!.indices){
            val jsonDataValue = statementlist_al!![i].jsonObject
            // A display sequence with no "|" yields a single name, so each block gets a header and
            // no detail rows.
            val jsonDataDisplay = statementlist_al!![i].displaySequence.split("|")


            for(j in 0 until jsonDataValue.size){

                val inflater = layoutInflater
                val view = inflater.inflate(R.layout.statement_subheader, null)

                val sub_headername_tv =view.findViewById<TextView>(R.id.sub_headername_tv)
                val sub_headervalue = view.findViewById<TextView>(R.id.sub_headervalue_tv)

                // The header text is looked up by the first display name; a missing field throws
                // JSONException out of this method.
                val key = jsonDataDisplay[0]
                val value = jsonDataValue[j].json.getString(key)

                // Header values are treated as HTML markup and rendered as styled text, not shown
                // as raw tags; the separate value view is hidden because the header carries the
                // text.
                sub_headername_tv.text= if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    HtmlUtils.fromHtml(value)
                } else {
                    Html.fromHtml(value)
                }
                sub_headervalue.visibility=View.GONE


                statementListDetails!!.addView(view)
                val subHeaderDetailsLayout=view.findViewById<LinearLayout>(R.id.statementsub_headerdetails)
                subHeaderDetailsLayout.removeAllViews()

                // Index 0 is skipped because it was already used as the block header.
                for(k in jsonDataDisplay.indices){
                    if(k!=0){

                        val inflater = layoutInflater
                        val sub_header_view = inflater.inflate(R.layout.statemnet_list_subheader_all, null)
                        val statemntlistkeys =sub_header_view.findViewById<TextView>(R.id.statemntlistkeys)
                        val statemntlistvalues = sub_header_view.findViewById<TextView>(R.id.statemntlistvalues)

                        val key = jsonDataDisplay[k]
                        val value = jsonDataValue[j].json.getString(key)

                        statemntlistkeys.text =key
                        statemntlistvalues.text= if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            HtmlUtils.fromHtml(value)
                        } else {
                            Html.fromHtml(value)
                        }

                        subHeaderDetailsLayout.addView(sub_header_view)
                    }
                }

            }
        }
    }

    /**
     * Picks a Download folder and hands the stream to save_Post_File. On API 33+ it uses the first
     * storage volume's directory; below that it uses the external storage root. When the folder is
     * missing it is created first, and the save runs only if that succeeds.
     */
    fun save_Attachment (headers: List<HttpHeader>, `in`: InputStream, length: Int, tempFileName: String){
        val dwldsPath: File
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
            val sm =requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            dwldsPath = File((sm.storageVolumes[0].directory)!!.path + "/Download")
        }else{
            dwldsPath = File(Environment.getExternalStorageDirectory(), "Download")
        }

        // An IOException from save_Post_File reaches this catch; this branch reports it through
        // alert.
        if (dwldsPath.exists()) {
            try {
                save_Post_File(
                    dwldsPath,
                    headers,
                    `in`,
                    length,
                    tempFileName
                )
            } catch (e: IOException) {
                e.printStackTrace()
                alert("Unable to save the attachment")
            }

        } else {
            // mkdir creates only the last path segment, so the storage root above it must already
            // exist.
            if(!dwldsPath.mkdir()) {
                // the Download directory could not be created
            }else{
                try {
                    save_Post_File(dwldsPath, headers, `in`, length, tempFileName)
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
        }

    }

    /**
     * Takes the file name from the Content-Disposition header, reduces it to a bare name, writes
     * the whole stream to a file in the folder and shows a dialog with Ok and Open.
     */
    private fun save_Post_File(
        dwldsPath: File,
        headers: List<HttpHeader>,
        `in`: InputStream,
        length: Int,
        tempFileName: String
    ) {
        // Default name, kept when no header carries a filename parameter.
        var fileName = "Testfile.pdf"
        var i = 0
        while (i < headers.size) {
            val headerText: String = headers[i].toString()
            val h: HttpHeader = headers[i]
            val k: String = h.name.trim { it <= ' ' }
            val v: String = h.value
            // Header names are compared case-insensitively after trimming. When several filename
            // parameters or headers occur, the last one wins.
            if (k.equals("Content-Disposition", ignoreCase = true)) {
                // For attachment; filename="report.pdf", the parts split on ";" and then on "=".
                // The part whose trimmed name is filename has its quotes removed, giving
                // report.pdf.
                val param_ar: Array<String> = v.split(";").toTypedArray()
                for (param: String in param_ar) {
                    val param_arr: Array<String> = param.split("=").toTypedArray()
                    if (param_arr.size > 1) {
                        val param_name: String = param_arr[0].trim { it <= ' ' }
                        var param_value: String = param_arr[1].trim { it <= ' ' }
                        param_value = param_value.replace("\"".toRegex(), "")
                        if (param_name == "filename") {
                            fileName = param_value
                        }
                    }
                }
            }
            ++i
        }
        // Backslashes are turned into slashes and only the last path segment is kept, so a name
        // like dir\sub\a.pdf or ../a.pdf becomes a.pdf. An empty, "." or ".." result falls back to
        // the default name.
        val modFileName: String = File(fileName.replace('\\', '/')).name.let {
            if (it.isEmpty() || it == "." || it == "..") "Testfile.pdf" else it
        }
        // AppUtils.uniqueFile receives both the candidate file and the folder and name it was
        // built from; the file it returns is the one written and later opened.
        val file: File = AppUtils.uniqueFile(File(dwldsPath.toString() + "/" + modFileName), dwldsPath,modFileName);
        // The whole response body is read into memory before the file is opened for writing.
        val bytes: ByteArray? = StreamUtils.toByteArray(`in`)

        try {
            FileOutputStream(file).use { outputStream ->
                outputStream.write(bytes)
                outputStream.flush()
            }
            val builder = AlertDialog.Builder(
                requireContext()
            )
            val finalDwldsPath: File = file
            // Not cancelable, so the dialog closes only through Ok or Open. The message shows the
            // folder, not the file name.
            builder.setCancelable(false)
            builder.setTitle(getResources().getString(R.string.notice))
            builder.setMessage("Attachment is saved to " + dwldsPath.getAbsolutePath() + "/")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok"){dialog,which-> onSaveDialogDismiss(dialog, which) }
            // Open passes the exact file written, not the folder, on to onFileDialogClick and then
            // openDocument.
            builder.setNegativeButton("Open"){ dialog,which -> onFileDialogClick(this, finalDwldsPath, dialog, which) }
            val dialog = builder.create()
            dialog.show()
        } catch (e: IOException) {
            e.printStackTrace()
            alert("Unable to save the attachment")
        }
    }

    /**
     * startOpenDocument runs on a new background thread instead of on the dialog's click thread.
     */
    private fun openDocument(dwldsPath: File?) {
        val thread = Thread { startOpenDocument(this, dwldsPath) }
        thread.start()
    }

    /**
     * Order matters here: views are bound first, then the session values and Module are read, then
     * the ViewModel is created and given them. After that the lists are created, load_Data empties
     * them and requests headers, and only then are the listeners attached.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = StatementBinding.inflate(layoutInflater,container,false)
        noricordfound = binding.noRecordFound
        pagename_tv = binding.pagename
        statement_year_tv = binding.statementYear
        statement_yearDownloadBtn = binding.statementYeardownloadbtn
        // The download button shows a glyph from this icon font, so its text is a font code rather
        // than a word.
        type = Typeface.createFromAsset(requireActivity().assets, "fonts/fontawesome-webfont.ttf")
        statement_yearDownloadBtn.typeface = type
        employee_details_layout_ll = binding.employeeDetailsLayoutLl
        employee_details_info_rl = binding.employeeDetailsInfoRl
        open_close_icon = binding.openCloseIcon
        statementListDetails = binding.statementListDetails
        top_rl = binding.topRl
        // The info icon belongs to the host activity's layout; it is dereferenced with !! further
        // down, so the activity must contain a view with this id.
        if (activity != null) info_image_view = requireActivity().findViewById(R.id.common_info)
        label_color = ThemeUtils.getColor(context, R.attr.main_label_text_color)
        inside_text_color = ThemeUtils.getColor(context, R.attr.main_inside_text_color)
        hint_inside_text_color = ThemeUtils.getColor(context, R.attr.hint_text_color)
        edittext_line_tintcolor = ThemeUtils.getColor(context, R.attr.edittext_line_tint_color)
        edittext_background_rectangle_theme =
            ThemeUtils.getAttr(context, R.attr.edittext_rectangle_theme)
        // Session values come from the encrypted preferences file; each string falls back to ""
        // (app_design_version to "V"), so the !! calls passed to setUserDetails succeed unless
        // null was stored.
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        role = sharedPref!!.getString("role", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")
        // The values argument is expected as name?key=value; only a string with exactly one "?"
        // and a key of Module sets moduleName. For example, "Statement?Module=Tax" gives
        // moduleName "Tax", and any other shape leaves it "".
        if (arguments != null) {
            pageName = requireArguments().getString("values", "")
            descripction = requireArguments().getString("descripction", "")
            val values = pageName.split("?").toTypedArray()
            if(values.size == 2){
                val keyValue = values[1]
                if (keyValue.contains("=")) {
                    val keyValueArr = keyValue.split("=").toTypedArray()
                    val key = keyValueArr[0]
                    val value = keyValueArr[1]
                    if (key == "Module") {
                        moduleName = value
                    }
                }
            }
        }

        // Scoped to this fragment, so the ViewModel survives configuration changes as long as the
        // fragment does.
        viewModel = ViewModelProvider(this)[StatementViewModel::class.java]
        viewModel.setUserDetails(EmployeeId!!, CompanyId!!, COMPANYCODE!!, Session_Key!!, mobileUserId!!, role!!, moduleName!!, requireActivity())

        // The lists are created here, before load_Data clears them and before any response handler
        // can fill them.
        employeeInfo_al = ArrayList()
        employeeHeaderArrayList = ArrayList()
        employeeFormDataArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        formulaDetails = java.util.ArrayList()
        allowEditFormulaDetails = java.util.ArrayList()
        dispEditFormulaDetails = java.util.ArrayList()
        allowEditFormulaResponse = java.util.ArrayList()
        allEds = java.util.ArrayList()
        parentchild_al = java.util.ArrayList()
        parentchild_al_temp = java.util.ArrayList()
        ddl_list_al = java.util.ArrayList()
        contrltypelvalue_al = java.util.ArrayList()
        statementlist_al = java.util.ArrayList()

        employee_details_info_rl!!.setOnClickListener(StatementClickListener(this, 1))

        load_Data()

        // The touch listener is set on the period field so that releasing a touch on it opens the
        // picker.
        statement_year_tv.setOnTouchListener { view: View, event: MotionEvent -> onYearFieldTouch(this, view, event) }

        info_image_view!!.setOnClickListener(StatementClickListener(this, 0))

        statement_yearDownloadBtn.setOnClickListener(StatementClickListener(this, 2))

        return binding.root
    }

    /**
     * Observing with viewLifecycleOwner ties each subscription to this view's lifetime, so a
     * recreated view gets fresh observers instead of piling up old ones. Each handler gets its own
     * index, 0 to 4, to tell which result it serves.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.dataNine.value.observe(viewLifecycleOwner, Observer(StatementResponseHandler(this, 0)))
        viewModel.dataSix.value.observe(viewLifecycleOwner, Observer(StatementResponseHandler(this, 1)))
        viewModel.dataThree.value.observe(viewLifecycleOwner, Observer(StatementResponseHandler(this, 2)))
        viewModel.dataTen.value.observe(viewLifecycleOwner, Observer(StatementResponseHandler(this, 3)))
        viewModel.dataZero.value.observe(viewLifecycleOwner, Observer(StatementResponseHandler(this, 4)))
    }

    /**
     * The permission checked depends on the API level: READ_MEDIA_IMAGES on 33 and above,
     * WRITE_EXTERNAL_STORAGE below. This matches what the request methods ask for.
     */
    fun checkPermission(): Boolean{
        return if(Build.VERSION.SDK_INT>=33){
            if(ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.READ_MEDIA_IMAGES
                )!=PackageManager.PERMISSION_GRANTED){
                false
            }else{
                true
            }
        }else{
            if (ContextCompat.checkSelfPermission(
                    requireActivity(),
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                ) == PackageManager.PERMISSION_GRANTED) {
                true
            } else {
                false
            }
        }
    }

    companion object {
        @JvmStatic
        fun onYearFieldTouch(fragment: CommonStatement_Fragment, view: View, event: MotionEvent): Boolean = with(fragment) {
            // The picker opens on ACTION_UP only, so a drag or a press that is still held does not
            // open it. A dialog is built afresh each time from the current text_field_al.
            if (event.action == MotionEvent.ACTION_UP) {

                builder = AlertDialog.Builder(activity)
                builder!!.setTitle(getResources().getString(R.string.mnuSelYear))
                // -1 means no item is preselected; the selection goes to DialogActionListener, and
                // the dialog is kept in alert.
                builder!!.setSingleChoiceItems(
                    text_field_al.toTypedArray(),
                    -1, DialogActionListener(5, this)
                )
                val dialog = builder!!.create()
                alert = dialog
                dialog.show()
            }
            // Returning false leaves the touch unconsumed, so the field's own touch handling still
            // runs after the picker is shown.
            false
        }

        /**
         * Builds a view intent for the saved file through FileProvider and grants read access to
         * the receiving app. The MIME type comes from the extension the content resolver reports.
         * No activity is started when no extension is found or when no installed app can handle
         * the intent.
         */
        @JvmStatic
        fun startOpenDocument(fragment: CommonStatement_Fragment, dwldsPath: File?) = with(fragment) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Without this grant the viewer app could not read the content URI returned by
            // FileProvider.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (activity != null) {
                val fileUri: Uri = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    dwldsPath!!
                )
                val cpr: ContentResolver = requireActivity().contentResolver
                val map = MimeTypeMap.getSingleton()
                val ext = map.getExtensionFromMimeType(cpr.getType(fileUri))
                if (ext != null) {
                    // Unmatched extensions fall back to an image type
                    var mimeType = "image/*"
                    // The checks run in order, so docx and xlsx are matched by their own branches;
                    // "docx" does not end with "doc".
                    if (ext.endsWith("png", ignoreCase = true) || ext.endsWith(
                            "jpg",
                            ignoreCase = true
                        ) || ext.endsWith("jpeg", ignoreCase = true)
                    ) mimeType = "image/*" else if (ext.endsWith(
                            "pdf",
                            ignoreCase = true
                        )
                    ) mimeType = "application/pdf"
                    else if (ext.endsWith("doc", ignoreCase = true)) mimeType = "application/msword"
                    else if (ext.endsWith("docx", ignoreCase = true)) mimeType =
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    else if (ext.endsWith("xls", ignoreCase = true)) mimeType = "application/vnd.ms-excel"
                    else if (ext.endsWith("xlsx", ignoreCase = true)) mimeType =
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    intent.setDataAndType(fileUri, mimeType)
                    val packageManager: PackageManager = requireActivity().packageManager
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        /**
         * Dismisses the save dialog before opening the file; an exception from either step is
         * printed and the dialog stays closed.
         */
        @JvmStatic
        fun onFileDialogClick(fragment: CommonStatement_Fragment, finalDwldsPath: File, dialog: DialogInterface, which: Int) = with(fragment) {
            // Open the saved file in the default viewer
            try {
                dialog.dismiss()
                openDocument(finalDwldsPath)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismissAlert(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v1: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onSaveDialogDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Result of the API 33+ launcher: a grant starts the download straight away, and a denial
         * opens PermissionDialog.
         */
        @JvmStatic
        fun onMediaPermissionResult(fragment: CommonStatement_Fragment, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                Download_pdf_files()
            } else {
                PermissionDialog(activity).show()
            }
        }

        /**
         * which is used as an index into value_field_al, so the list the choice came from must
         * share its order and length. The chosen period's value is loaded and the dialog is closed
         * afterwards.
         */
        @JvmStatic
        fun onYearSelected(fragment: CommonStatement_Fragment, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            pagename_tv.text=PAGE_NAME
            statement_year_tv.setText(value_field_al[which].key)
            val selectedText: String = value_field_al[which].value
            load_StatementList(selectedText)
            dialogInterface.dismiss()
        }

        /**
         * With the permission for this API level granted it downloads at once; otherwise it
         * requests the permission first, and the grant callbacks start the download.
         */
        @JvmStatic
        fun onDownloadClick(fragment: CommonStatement_Fragment, view: View) = with(fragment) {
            if(!checkPermission())insertDummyContactWrapper() else  Download_pdf_files()
        }

        /**
         * Shows Notes twice in one dialog: rendered as HTML in the WebView and as plain text in
         * the TextView. The custom title hides the main header, shows Notelabel and has its own
         * exit button that dismisses the dialog.
         */
        @JvmStatic
        fun onNotesClick(fragment: CommonStatement_Fragment, v: View) = with(fragment) {
            val inflater =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val layout = inflater.inflate(R.layout.custom_toast_sub_header, null, false)
            layout.setPadding(0, 0, 0, 0)
            val builder = AlertDialog.Builder(activity)
            val sub_header_tv = layout.findViewById<TextView>(R.id.sub_header_tv)
            val sub_header_data = layout.findViewById<WebView>(R.id.sub_header_data)
            sub_header_data.loadData(Notes, "text/html; charset=utf-8", "UTF-8")
            sub_header_tv.text = Notes
            val view: View = inflater.inflate(R.layout.alert_dialog_main_header, null)
            builder.setCustomTitle(view)
            val alert_exit_btn = view.findViewById<ImageView>(R.id.alert_exit_btn)
            val alert_header_main_txt = view.findViewById<TextView>(R.id.alert_header_main_txt)
            alert_header_main_txt.visibility = View.GONE
            val alert_header_sub_txt =view.findViewById<TextView>(R.id.alert_header_sub_txt)
            alert_header_sub_txt.text =Notelabel
            builder.setView(layout)
            val dialog = builder.create()
            alert_exit_btn.setOnClickListener { v1: View -> onDialogButtonClick(dialog, v1) }
            dialog.show()
        }

        /**
         * Toggles the employee details block between visible and gone, switching the icon between
         * the open and close drawables to match.
         */
        @JvmStatic
        fun onToggleEmployeeDetails(fragment: CommonStatement_Fragment, view: View) = with(fragment) {
            if (employee_details_layout_ll!!.visibility == View.VISIBLE) {
                employee_details_layout_ll!!.visibility = View.GONE
                open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.ic_open))
            } else {
                employee_details_layout_ll!!.visibility = View.VISIBLE
                open_close_icon!!.setImageDrawable(resources.getDrawable(R.drawable.ic_close))
            }
        }
    }
}
