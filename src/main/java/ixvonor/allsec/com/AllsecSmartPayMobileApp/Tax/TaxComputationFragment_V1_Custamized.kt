/*
 * Shows an employee's tax computation for a chosen month and downloads it as a PDF. onCreateView
 * reads the session values from encrypted preferences, copies them into TaxDetailsViewModel and
 * asks the shared endpoint for the month list. Touching the month field opens a single-choice
 * dialog, and a pick loads that month's details. The download button checks storage or media
 * permission first and asks for it when missing; each grant path ends in Download_pdf_files.
 * Server replies go to callbacks built with the view model, three LiveData values are observed
 * once the activity exists, and save_Attachment writes a received stream into Downloads and offers
 * to open it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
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
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.RequiresApi
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import approval.DownloadCallback
import binding.TaxComputationBinding
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import http.HttpHeader
import app.network2.ApiClient
import pdf.PermissionDialog
import streams.StreamUtils
import app.boxes.AppUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONException
import org.json.JSONObject

class TaxComputationFragment_V1_Custamized : Fragment() {
    /**
     * Assigned in onCreateView and read by onActivityCreated and every request method, so those
     * only work after the view has been created.
     */
    private lateinit var viewModel: TaxDetailsViewModel
    lateinit var CompanyId:String
    lateinit var EmployeeId:String
    lateinit var Session_Key:String
    lateinit var mobileUserId:String
    lateinit var MobileUserName:String
    lateinit var CompanyCode:String
    lateinit var tax_details_ll: LinearLayout
    lateinit var sharedPref:SharedPreferences
    lateinit var editor:SharedPreferences.Editor
    var employeename: TextView? = null
    var tax_month: TextInputEditText? = null
    lateinit var binding: TaxComputationBinding
    var type: Typeface? = null
    var downloadbtn: TextView? = null
    lateinit var noricordfound: TextView
    lateinit var months_sv: ScrollView
    /**
     * Created empty in onCreateView; the month dialog lists whatever it holds at touch time, and
     * onDialogClick indexes it by the chosen position.
     */
    var months: ArrayList<String>? = null
    lateinit var currencynotes: TextView
    var alert: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    lateinit var toolbar_title:TextView
    /**
     * Request code passed to requestPermissions and compared again in onRequestPermissionsResult
     * and handleLeaveCamera, so the three must stay equal.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int = 602
    var TAG: String = "permision"
    /**
     * Set in the shown code only by onDialogClick, which is why Download_pdf_files checks
     * isInitialized before reading it.
     */
    lateinit var selectedmonth:String
    /**
     * Registered as a field initializer because registerForActivityResult must be called before
     * the fragment is started; the result, forced non-null, is routed to onMediaPermissionResult.
     */
    private val mediaActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean? -> onMediaPermissionResult(this, isGranted!!) }

    /**
     * The PDF name is the toolbar title with spaces removed, so "Tax Computation" becomes
     * "TaxComputation.pdf". When no month has been picked or loaded yet, nothing is downloaded.
     */
    private fun Download_pdf_files() {
        if (!::selectedmonth.isInitialized) return
        var tite_file_name = toolbar_title.text.toString().replace(" ","") + ".pdf"
        // Month and file name are stored on the view model, which is handed to DownloadCallback
        // together with the request.
        viewModel.selectedmonth = selectedmonth
        viewModel.download_name = tite_file_name
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.taxComputationUrl
        context.resources.getString(R.string.empty_json)
        val jsonObject = JSONObject()
        try {
            // moduleId selects the operation on the shared tax computation endpoint (tax computation): "3" lists
            // months, "4" loads details and "5" downloads the PDF.
            jsonObject.accumulate("moduleId", "5")
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("empId", viewModel.EmployeeId)
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("PARAM1", viewModel.EmployeeId)
            jsonObject.accumulate("payDate", viewModel.selectedmonth)
            jsonObject.accumulate("companyCode", viewModel.CompanyCode)
            jsonObject.accumulate("downloadFileName", viewModel.download_name)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The download goes through postUserPin rather than postJson, and its reply is handled by
        // DownloadCallback instead of TaxDetailsCallback.
        ApiClient(context).postUserPin(url, jsonObject, DownloadCallback(viewModel, context, 10))
    }


    /**
     * Sends only the session fields with moduleId "3", with no payDate; it is called once from
     * onCreateView after the view model has been filled.
     */
    private fun loadMonths() {
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.taxComputationUrl
        viewModel.context.resources.getString(R.string.empty_json)
        val jsonObject = JSONObject()
        // A JSONException here is only printed, and the request is still posted with whatever
        // fields were added before the failure.
        try {
            jsonObject.accumulate("moduleId", "3")
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("empId", viewModel.EmployeeId)
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("PARAM1", viewModel.EmployeeId)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(viewModel.context).postJson(url, jsonObject, TaxDetailsCallback(viewModel, context, 1))
    }


    /**
     * Differs from loadMonths only in moduleId "4", the extra payDate field and the number passed
     * to TaxDetailsCallback.
     */
    fun load_Details(payDate:String){
        // payDate is stored on the view model first so the request body and any later reader see
        // the same month.
        viewModel.payDate = payDate
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.taxComputationUrl
        viewModel.context.resources.getString(R.string.empty_json)
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "4")
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("empId", viewModel.EmployeeId)
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("PARAM1", viewModel.EmployeeId)
            jsonObject.accumulate("payDate", viewModel.payDate)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(viewModel.context).postJson(url, jsonObject, TaxDetailsCallback(viewModel, context, 0))
    }


    /**
     * Each response handler gets its own index: 0 observes lazyLiveData2, 1 observes lazyLiveData1
     * and 2 observes lazyLiveData0. Observing with viewLifecycleOwner drops the observers when the
     * view is destroyed. Each cast assumes the lazy value holds a LiveData, and a
     * ClassCastException results otherwise.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val viewModelResponseHandler = FunctionObserver<Any?>(29, TaxResponseHandler(this,0))
        (viewModel.lazyLiveData2.value as LiveData<*>).observe(viewLifecycleOwner, viewModelResponseHandler)
        val downloadPdf = FunctionObserver<Any?>(29, TaxResponseHandler(this,1))
        (viewModel.lazyLiveData1.value as LiveData<*>).observe(viewLifecycleOwner, downloadPdf)
        val sHandler = FunctionObserver<Any?>(29, TaxResponseHandler(this,2))
        (viewModel.lazyLiveData0.value as LiveData<*>).observe(viewLifecycleOwner, sHandler)
    }

    /**
     * Order matters here: preferences are read before the view model is filled, and the view model
     * is filled before loadMonths sends the first request.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        binding = TaxComputationBinding.inflate(layoutInflater, container, false)
        type = Typeface.createFromAsset(
            requireActivity().assets,
            "fonts/fontawesome-webfont.ttf"
        )
        employeename = binding.employeename
        tax_month = binding.taxMonth
        noricordfound = binding.noricordfound
        months_sv = binding.monthsSv
        downloadbtn = binding.downloadbtn
        downloadbtn!!.setTypeface(type)
        tax_details_ll = binding.taxDetailsLl
        // The title view comes from the activity's layout, not this binding; its text later names
        // the downloaded PDF.
        toolbar_title = requireActivity().findViewById(R.id.title)
        currencynotes = binding.currencynotes
        sharedPref = AppUtils.createEncryptedSharedPreferences(requireActivity(), "mypre")
        editor = sharedPref.edit()
        // Missing preference keys become empty strings through the "" default, so the later
        // non-null assertions do not fail on absent values.
        MobileUserName = sharedPref.getString("mobileUserName","")!!
        Session_Key = sharedPref.getString("sessionKey","")!!
        CompanyId = sharedPref.getString("companyId","")!!
        EmployeeId = sharedPref.getString("employeeId","")!!
        mobileUserId = sharedPref.getString("mobileUserId","")!!
        CompanyCode = sharedPref.getString("COMPANYCODE","")!!
        employeename!!.text = MobileUserName
        months = ArrayList()
        // The listener returns false, so the touch still reaches the edit text after the dialog is
        // opened.
        tax_month!!.setOnTouchListener { view, event -> onMonthFieldTouch(this, view, event) }
        // ViewModelProvider(this) scopes the view model to this fragment rather than to the
        // activity.
        viewModel = ViewModelProvider(this)[TaxDetailsViewModel::class.java]
        // Hand the session details over to the view model before any request is made
        viewModel.EmployeeId = EmployeeId
        viewModel.CompanyId = CompanyId
        viewModel.Session_Key = Session_Key
        viewModel.MobileUserId = mobileUserId
        viewModel.CompanyCode = CompanyCode
        viewModel.context = requireActivity()
                loadMonths()
        downloadbtn!!.setOnClickListener { view -> onViewClicked(this, view) }
        return binding.root
    }
    /**
     * Returns true when the permission is already granted; otherwise it adds the permission to the
     * list and returns whether a rationale should be shown.
     */
    private fun addPermission(
        permissionsList: ArrayList<String>,
        permission: String
    ): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    @SuppressLint("InlineApi")
    private fun insertDummyContactWrapper() {
        // On API 33 and above the request goes through the media launcher; below that only
        // WRITE_EXTERNAL_STORAGE is asked for, and its result comes back through
        // onRequestPermissionsResult.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        } else {
            val permissionsNeeded = ArrayList<String>()
            val permissionsList = ArrayList<String>()
            if (!addPermission(
                    permissionsList,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
            ) permissionsNeeded.add("Write External Storage")
            // Nothing is requested when the list is empty, meaning the permission was already
            // held.
            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private fun requestPermission() {
        // READ_MEDIA_IMAGES goes through the launcher, whose answer reaches
        // onMediaPermissionResult; the other branch asks for both storage permissions on the
        // activity with the shared request code.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) mediaActivityResultLauncher.launch(
            Manifest.permission.READ_MEDIA_IMAGES
        )
        else ActivityCompat.requestPermissions(
            requireActivity(),
            arrayOf(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
        )
    }

    private fun save_Post_File(downloads_path: File,headers: List<HttpHeader>,inputstream:InputStream,totalBytes:Int,temp_file_name:String) {
        // Used as the file name unless a Content-Disposition header supplies a filename.
        var file_name: String? = "Testfile.pdf"
        for (i in headers.indices) {
            headers[i].toString()
            val name = headers[i].name.trim { it <= ' ' }
            val value = headers[i].value
            if (name.equals("Content-Disposition", ignoreCase = true)) {
                // For the header value attachment; filename="Tax.pdf", the parts are "attachment"
                // and " filename=\"Tax.pdf\"". The second splits on "=" into the key filename and
                // the value "Tax.pdf" once quotes are removed. Only the text between the first and
                // second "=" is kept as the value, and a key such as filename* does not match.
                val parts = value.split(";").toTypedArray()
                for (part in parts) {
                    val keyValue = part.split("=").toTypedArray()
                    if (keyValue.size > 1) {
                        when (keyValue[0].trim { it <= ' ' }) {
                            "filename" -> file_name = baseFileName(keyValue[1].trim { it <= ' ' }.replace("\"".toRegex(), ""), file_name!!)
                        }
                    }
                }
            } else if (name == "Content-Type") {
            }
        }

        // The path is passed through AppUtils.getAvailableFile together with the folder and name
        // before anything is written.
        var file = File(downloads_path.toString() + "/" + file_name)
        file = AppUtils.getAvailableFile(file,downloads_path,file_name!!)
        // The whole response is read into memory before the file is opened.
        val data = StreamUtils.readBytes(inputstream)
        val fos: FileOutputStream
        try {
            fos = FileOutputStream(file)
            // use closes the stream even if write or flush throws, and the exception still reaches
            // the catch blocks below.
            fos.use {
                fos.write(data)
                fos.flush()
            }
            val alertDialogBuilder = AlertDialog.Builder(requireContext())
            alertDialogBuilder.setCancelable(false)
            alertDialogBuilder.setTitle(resources.getString(R.string.download_alert))
            alertDialogBuilder.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
            alertDialogBuilder.setInverseBackgroundForced(true)
            alertDialogBuilder.setPositiveButton(
                "Ok"
            ) { dialog: DialogInterface, which: Int -> onCustomizedDialogClick(dialog, which) }
            // Captures the file chosen above in a val so the Open handler refers to that exact
            // file.
            val finalFile: File = file
            alertDialogBuilder.setNegativeButton(
                "Open",
                DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    try {
                        dialog.dismiss()
                        openDocument(finalFile)
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                })
            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        } catch (ex: FileNotFoundException) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), R.string.errortryagain, Toast.LENGTH_SHORT).show()
        } catch (ex: IOException) {
            ex.printStackTrace()
            Toast.makeText(requireContext(), R.string.errortryagain, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Backslashes become slashes before File.name keeps only the last path segment. For example,
     * "..\\..\\Tax.pdf" becomes "../../Tax.pdf" and then "Tax.pdf". An empty name, "." or ".."
     * gives the fallback instead.
     */
    private fun baseFileName(name: String, fallback: String): String {
        val base = File(name.replace('\\', '/')).name
        return if (base.isEmpty() || base == "." || base == "..") fallback else base
    }

    /**
     * Maps each returned permission to its result. For example, permissions
     * [WRITE_EXTERNAL_STORAGE] with results [PERMISSION_GRANTED] starts the download. Empty
     * arrays, as when the request is interrupted, leave the seeded denial in place and show
     * PermissionDialog.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        val REQUEST_ID_MULTIPLE_PERMISSIONS = REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) {
            val perms: MutableMap<String?, Int?> = HashMap()
            // WRITE_EXTERNAL_STORAGE starts out as denied, so the download runs only when the result
            // arrays report it as granted.
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
            for (i in permissions.indices) {
                perms[permissions[i]] = grantResults[i]
            }
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) Download_pdf_files() else PermissionDialog(requireActivity()).d()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Only this fragment's own request code is forwarded; other codes are ignored after the
        // super call.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        val REQUEST_ID_MULTIPLE_PERMISSIONS = REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
        if (requestCode == REQUEST_ID_MULTIPLE_PERMISSIONS) handleLeaveCamera(
            requestCode,
            permissions,
            grantResults
        )
    }

    /**
     * Checks the same permission that each API level's request path asks for: READ_MEDIA_IMAGES
     * from API 33, WRITE_EXTERNAL_STORAGE below.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED else ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Runs on a new background thread. The read-grant flag lets the viewing app open the content
     * URI built by FileProvider, whose authority string must match a provider declared in the
     * manifest.
     */
    fun openDocument(dwldsPath: File) {
        Thread {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // requireActivity throws once the fragment is detached, so the whole lookup is skipped
            // when activity is null.
            if (activity != null) {
                val apkURI = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    dwldsPath
                )
                val contentResolver: ContentResolver = requireActivity().contentResolver
                val mimeTypeMap = MimeTypeMap.getSingleton()
                // The type the content resolver reports is turned into an extension and mapped
                // back to a MIME type below; when no extension is found, nothing is opened.
                val extension = mimeTypeMap.getExtensionFromMimeType(contentResolver.getType(apkURI))
                if (extension != null) {
                    var mimeType: String?
                    mimeType = if (extension == "png") {
                        "image/*"
                    } else if (extension == "jpg" || extension == "jpeg") {
                        "image/*"
                    } else if (extension == "pdf") {
                        "application/pdf"
                    } else if (extension == "doc") {
                        "application/msword"
                    } else if (extension == "docx") {
                        "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (extension == "xls") {
                        "application/vnd.ms-excel"
                    } else if (extension == "xlsx") {
                        "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    } else {
                        "image/*"
                    }
                    intent.setDataAndType(apkURI, mimeType)
                    val packageManager: PackageManager = requireActivity().packageManager
                    // The viewer is started only when some installed app can handle the intent;
                    // otherwise nothing happens.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }.start()
    }

    fun save_Attachment(headers: List<HttpHeader>,inputstream:InputStream,total_bytes:Int,temp_file_name:String) {
            val file: File
            // From API 33 the Downloads folder is taken under the directory of the first listed
            // storage volume, which StorageManager lists as the primary one; older versions use
            // the external storage root.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                val storageManager = requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
                val storageVolumes = storageManager.storageVolumes
                val sv = storageVolumes[0]
                file = File(sv.directory!!.path + "/" + Environment.DIRECTORY_DOWNLOADS)
            } else {
                file = File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_DOWNLOADS)
            }
            // mkdir creates only the last path level; if it returns false, the file is not saved
            // and the user gets no message.
            if (!file.exists()) {
                try {
                    if (file.mkdir()) {
                        save_Post_File(file, headers, inputstream, total_bytes, temp_file_name)
                    }
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            } else {
                try {
                    save_Post_File(file, headers, inputstream, total_bytes, temp_file_name)
                } catch (ex: IOException) {
                    ex.printStackTrace()
                }
            }
    }

    companion object {
        @JvmStatic
        fun onCustomizedDialogClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onMonthFieldTouch(v: TaxComputationFragment_V1_Custamized, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                v.builder = AlertDialog.Builder(v.activity)
                v.builder!!.setTitle(v.resources.getString(R.string.single_seletion))
                v.builder!!.setSingleChoiceItems(v.months!!.toTypedArray(), -1) { dailogInterface, which -> onDialogClick(v, dailogInterface, which) }
                v.alert = v.builder!!.create()
                v.alert!!.show()
            }
            return false
        }

        @JvmStatic
        fun onDialogClick(v: TaxComputationFragment_V1_Custamized, dailogInterface: DialogInterface, which: Int) {
            // which is the tapped position in months, so the field text, selectedmonth and the
            // detail request all use the same entry.
            v.tax_month!!.setText(v.months!![which])
            dailogInterface.dismiss()
            v.selectedmonth = v.months!![which]
            v.load_Details(v.selectedmonth)
        }

        @JvmStatic
        fun onMediaPermissionResult(v: TaxComputationFragment_V1_Custamized, isGranted: Boolean) {
            // Only the launcher path, used from API 33, reaches this method; older versions report
            // through handleLeaveCamera instead.
            if (isGranted) {
                v.Download_pdf_files()
            } else {
                PermissionDialog(v.activity).d()
            }
        }

        @JvmStatic
        fun onViewClicked(v: TaxComputationFragment_V1_Custamized, view: View) {
            // With permission already held the download starts at once; otherwise it starts later
            // only from a grant callback.
            if (!v.checkPermission()) v.insertDummyContactWrapper() else v.Download_pdf_files()
        }
    }
}
