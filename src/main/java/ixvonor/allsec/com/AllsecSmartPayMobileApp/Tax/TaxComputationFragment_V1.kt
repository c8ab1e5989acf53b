/*
 * Shows an employee's tax computation for a chosen month and saves it as a PDF in the device's
 * Download folder. onCreateView reads the session values from encrypted preferences, sets up
 * TaxViewModel and asks it for the month list. onActivityCreated subscribes three handlers to its
 * data sources. Picking a month in the dialog stores it and loads that month's details. The
 * download button first makes sure the storage or media permission is held, requesting it if
 * needed, then asks the view model for the PDF. save_Attachment and save_Post_File write a
 * received response to disk and offer to open it. The companion functions take the fragment as
 * their first argument and use its fields directly, so they need the views that onCreateView sets.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax

import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.TaxFragmentBinding
import http.HttpHeader
import pdf.PermissionDialog
import streams.StreamUtils
import app.boxes.AppUtils

import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.Context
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
import android.content.DialogInterface
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

class TaxComputationFragment_V1 : Fragment() {

    /**
     * Assigned in onCreateView before anything reads it; onActivityCreated and every load or
     * download call go through it.
     */
    private lateinit var viewModel: TaxViewModel
    /**
     * This and the next four values are read from preferences in onCreateView and passed once to
     * viewModel.initialize.
     */
    lateinit var Session_Key: String
    lateinit var MobileUserName: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    var employeename: TextView? = null
    var tax_month: TextInputEditText? = null
    lateinit var noricordfound: TextView
    lateinit var updteUndrPrcs: TextView
    lateinit var months_sv: ScrollView
    var downloadbtn: TextView? = null
    /**
     * Created empty in onCreateView. The month dialog lists it in order, and onDialogClick indexes
     * it with the row picked, so row and element must line up.
     */
    var months: ArrayList<String>? = null
    lateinit var tax_details_ll: LinearLayout
    lateinit var toolbar_title: TextView
    lateinit var currencynotes:TextView
    var alert: AlertDialog? = null
    lateinit var CompanyCode: String
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    var type: Typeface? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Assigned in onDialogClick. Download_pdf_files checks isInitialized before reading it,
     * because reading an unset lateinit property throws.
     */
    lateinit var selectedmonth: String
    /**
     * Used for both legacy permission requests and matched in onRequestPermissionsResult and
     * handleLeaveCamera, so all of them must see the same value.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var TAG = "permision"
    lateinit var binding: TaxFragmentBinding
     companion object {
        /**
         * Builds an ACTION_VIEW intent with read access granted and a content URI from
         * FileProvider under the given authority. The file must lie in a path that provider
         * exposes, or getUriForFile throws.
         */
        @JvmStatic fun openDocumentFile(v: TaxComputationFragment_V1, file: File) {
            val intent: Intent = Intent(Intent.ACTION_VIEW)
                .setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (v.activity != null) {
                val doc = FileProvider.getUriForFile(
                    v.requireActivity(),
                    "com.allsec.AlsSmartPay.provider", file
                )
                // Unrecognised extensions are opened as images
                var type: String? = "image/*"

                val contentResolver: ContentResolver = v.requireActivity().contentResolver
                val mime = MimeTypeMap.getSingleton()
                // The extension is derived from the MIME type the provider reports for the URI,
                // not from the file name. For example, a URI reported as application/pdf gives
                // "pdf" and then the type application/pdf. If ext is null, no intent is sent at
                // all.
                var ext = mime.getExtensionFromMimeType(contentResolver.getType(doc))

                if (ext != null) {
                    if (ext.equals("png", ignoreCase = true) || ext.equals("jpg", ignoreCase = true) || ext.equals("jpeg", ignoreCase = true)) {
                        type = "image/*"
                    } else if (ext.equals("pdf", ignoreCase = true)) {
                        type = "application/pdf"
                    } else if (ext.equals("doc", ignoreCase = true)) {
                        type = "application/msword"
                    } else if (ext.equals("docx", ignoreCase = true)) {
                        type =
                            "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (ext.equals("xls", ignoreCase = true)) {
                        type = "application/vnd.ms-excel"
                    } else if (ext.equals("xlsx", ignoreCase = true)) {
                        type =
                            "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                    intent.setDataAndType(doc, type)
                    val pm: PackageManager = v.requireActivity().packageManager
                    // If no installed app can handle the type, nothing happens and no message is
                    // shown.
                    if (intent.resolveActivity(pm) != null) {
                        v.startActivity(intent)
                    }
                }
            }
        }

        /**
         * A new dialog is built from months on each finger lift. The -1 leaves no row preselected.
         * Returning false does not consume the touch, so the field still handles it as usual.
         */
        @JvmStatic fun onMonthFieldTouch(v: TaxComputationFragment_V1, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                v.builder = AlertDialog.Builder(v.activity)
                v.builder!!.setTitle(v.resources.getString(R.string.select_month))
                v.builder!!.setSingleChoiceItems(v.months!!.toTypedArray<CharSequence>(), -1) { dialog, which -> onDialogClick(v, dialog, which) }
                v.alert = v.builder!!.create()
                v.alert!!.show()
            }
            return false
        }

        /**
         * which is the index of the row tapped. selectedmonth is stored before the load so that a
         * later download uses the same month whose details are on screen.
         */
        @JvmStatic fun onDialogClick(v: TaxComputationFragment_V1, dialog: DialogInterface, which: Int) {
            v.tax_month!!.setText(v.months!![which])
            dialog.dismiss()
            v.selectedmonth = v.months!![which]
            v.load_Details(v.selectedmonth)
        }

        /**
         * With permission held, the download starts at once. Otherwise only a request is made, and
         * the download resumes from onMediaPermissionResult on API 33 and above, or from
         * handleLeaveCamera below that.
         */
        @JvmStatic fun onDownloadButtonClick(v: TaxComputationFragment_V1, view: View) {
            val permi = v.checkPermission()

            if (!permi) {
                v.insertDummyContactWrapper()
            } else {
                v.Download_pdf_files()
            }
        }

        /**
         * Callback of mediaActivityResultLauncher. A refusal shows PermissionDialog instead of
         * downloading.
         */
        @JvmStatic fun onMediaPermissionResult(v: TaxComputationFragment_V1, granted: Boolean) {
            if (granted) {
                v.Download_pdf_files()
            } else {
                PermissionDialog(v.activity).show()
            }
        }

        /**
         * Closes the save dialog, then opens the saved file. Any exception while starting that is
         * only printed.
         */
        @JvmStatic fun onSaveDialogOpenClick(v: TaxComputationFragment_V1, finalDwldsPath: File, dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
                v.openDocument(finalDwldsPath)
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic fun onSaveDialogDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }

    /**
     * The name is the toolbar title without spaces plus ".pdf", e.g. "Tax Computation" gives
     * "TaxComputation.pdf". When no month has been picked or loaded yet, nothing is downloaded.
     */
    private fun Download_pdf_files() {
        if (!::selectedmonth.isInitialized) return
        // toolbar_title is a view in the host activity, so the file name follows whatever title it
        // shows at the moment of download.
        var downloadFileName = toolbar_title.text.toString()
        downloadFileName = downloadFileName.replace(" ", "")
        downloadFileName += ".pdf"
        viewModel.downloadPdf(selectedmonth, downloadFileName)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = TaxFragmentBinding.inflate(layoutInflater, container, false)
        // The icon font is applied to downloadbtn only.
        type = Typeface.createFromAsset(requireActivity().assets, "fonts/fontawesome-webfont.ttf")
        employeename = binding.employeename
        tax_month = binding.taxMonth
        noricordfound = binding.noricordfound
        updteUndrPrcs = binding.updteundrPrcs
        months_sv = binding.monthsSv
        downloadbtn = binding.downloadbtn
        downloadbtn!!.typeface = type
        tax_details_ll = binding.taxDetailsLl
        // Looked up in the activity's layout rather than this binding, so the host must contain a
        // view with R.id.title.
        toolbar_title = requireActivity().findViewById(R.id.title)
        currencynotes = binding.currencynotes
        sharedPref = AppUtils.createEncryptedSharedPreferences(requireActivity(), "mypre")
        editor = sharedPref.edit()
        // Each key falls back to an empty string, so the !! does not throw when a key is missing.
        // The values are simply empty then.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        CompanyCode = sharedPref.getString("COMPANYCODE", "")!!
        employeename!!.text = MobileUserName
        months = ArrayList<String>()
        tax_month!!.setOnTouchListener { view, event -> onMonthFieldTouch(this, view, event) }

        // Scoped to this fragment. initialize must run before loadMonths here and before the data
        // sources are observed in onActivityCreated.
        viewModel = ViewModelProvider(this).get(TaxViewModel::class.java)
        viewModel.initialize(EmployeeId, CompanyId, Session_Key, mobileUserId, CompanyCode, requireActivity())


        loadMonths()

        downloadbtn!!.setOnClickListener { view -> onDownloadButtonClick(this, view) }
        return binding.root
    }

    private fun loadMonths() {
        viewModel.loadMonths()
    }

    /**
     * Each data source's current value is cast to LiveData and observed with the view's lifecycle,
     * so the observers stop when the view is destroyed. The three registrations differ only in the
     * index given to TaxDetailsResponseHandler: 0 for details, 1 for login and 2 for refresh.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        (viewModel.detailsDataSource.value as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver<Any?>(29, TaxDetailsResponseHandler(this, 0)))
        (viewModel.loginDataSource.value as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver<Any?>(29, TaxDetailsResponseHandler(this, 1)))
        (viewModel.refreshDataSource.value as LiveData<*>).observe(viewLifecycleOwner, FunctionObserver<Any?>(29, TaxDetailsResponseHandler(this, 2)))
    }

     fun load_Details(payDate: String) {
         viewModel.loadDetails(payDate)
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to
     * permissionsList and returns whether a rationale should be shown, so false means not granted
     * and no rationale.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * On API 33 and above this hands over to requestPermission. Below that, it requests
     * WRITE_EXTERNAL_STORAGE only if it is missing, using the fragment's own requestPermissions,
     * so the answer arrives in onRequestPermissionsResult.
     */
    private fun insertDummyContactWrapper() {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU){
           requestPermission()
        }else{
            val permissionsNeeded = ArrayList<String>()
            val permissionsList = ArrayList<String>()
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage")

            if (permissionsList.size > 0) {
                requestPermissions(permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
                return
            }
        }

    }

    /**
     * Registered as a property initializer, so registration happens while the fragment is
     * constructed. The library requires this to happen before the fragment is created.
     */
    private val mediaActivityResultLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        onMediaPermissionResult(this@TaxComputationFragment_V1, granted)
    }

    /**
     * On API 33 and above it asks for READ_MEDIA_IMAGES through the launcher. The other branch
     * goes through the activity with both storage permissions.
     */
    private fun requestPermission() {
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
     * openDocumentFile runs on a new thread rather than the caller's.
     */
    private fun openDocument(dwldsPath: File) {
        Thread { openDocumentFile(this, dwldsPath) }.start()
    }

    /**
     * Checks the permission that matches the platform level. This is READ_MEDIA_IMAGES on API 33
     * and above and WRITE_EXTERNAL_STORAGE below that, the same ones the two request paths ask
     * for.
     */
    fun checkPermission(): Boolean {
        if( Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val write = ContextCompat.checkSelfPermission(
                requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
            return write == PackageManager.PERMISSION_GRANTED
        }else {
            val write = ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
            return write == PackageManager.PERMISSION_GRANTED
        }
    }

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
     * The map starts with WRITE_EXTERNAL_STORAGE denied, and then each returned result overwrites
     * its own entry. For example, permissions [WRITE_EXTERNAL_STORAGE] with results [GRANTED]
     * starts the download. Empty arrays, as for a cancelled request, leave it denied and show
     * PermissionDialog.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        when (requestCode) {
            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> {
                val perms = HashMap<String, Int>()
                perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED

                var i = 0
                val len = permissions.size
                while (i < len) {
                    val permission = permissions[i]
                    perms[permission] = grantResults[i]
                    i++
                }
                if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null
                    && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                    Download_pdf_files()
                } else {
                    PermissionDialog(requireActivity()).show()
                }
            }
        }
    }

    /**
     * Writes the whole response body to a file in downloadsPath. It then shows a dialog that can
     * either close or open the new file. The name stays "Testfile.pdf" unless a usable filename is
     * found in the headers.
     */
    private fun save_Post_File(  downloadsPath: File,
        headers: MutableList<HttpHeader>,
        instream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {

        var file_name = "Testfile.pdf"
        var i=0
        val headerSize: Int = headers.size
        // The file name is taken from the Content-Disposition header, if present
        while(i < headerSize) {
              // Header names are trimmed and compared to Content-Disposition without regard to
              // case. The "filename" parameter name inside the value is matched exactly.
              val headerName = headers[i].name.trim { it <= ' ' }
              val headerValue = headers[i].value

            if (headerName.equals("Content-Disposition", ignoreCase = true)) {
                val contentDisposition: Array<String> = headerValue.split(";").toTypedArray()
                for (i in contentDisposition.indices) {
                    // Splitting on "=" keeps only the text up to the second "=". For example,
                    // attachment; filename="Tax.pdf" gives the name filename and, with the quotes
                    // removed, the value Tax.pdf, while filename=a=b.pdf gives just "a".
                    val nameValue: Array<String> = contentDisposition[i].split("=").toTypedArray()
                    if (nameValue.size > 1) {
                        val name: String = nameValue[0].trim { it <= ' '}
                        var value: String = nameValue[1].trim { it <= ' '}
                        value = value.replace("\"".toRegex(), "")
                        if (name == "filename") {
                            // File(value).name keeps only the last path segment, so "../x.pdf"
                            // becomes "x.pdf". An empty segment, "." or ".." leaves the default
                            // name in place.
                            val baseName = File(value).name
                            if (baseName.isNotEmpty() && baseName != "." && baseName != "..") {
                                file_name = baseName
                            }
                        }
                    }
                }
            }
            if (headerName == "Content-Type") {
            }
            i++
        }
                 var file = File(downloadsPath.toString() + "/" + file_name)
                 // The path returned here, not the first one built, is the one written and later
                 // opened.
                 file = AppUtils.getUniqueFileIncrementing(file, downloadsPath, file_name)

        // The whole body is read into memory before the output file is opened.
        val bytes: ByteArray = StreamUtils.readAll(instream)
                 // The confirmation dialog appears only after a successful write. It cannot be
                 // cancelled, so the user must choose Ok or Open.
                 try {
                     FileOutputStream(file).use { fout ->
                         fout.write(bytes)
                         fout.flush()
                     }
                     val alertDialog = AlertDialog.Builder(requireContext())
                     alertDialog.setCancelable(false)
                     alertDialog.setTitle(resources.getString(R.string.download))
                     alertDialog.setMessage("Attachment is saved to " + downloadsPath.absolutePath + "/")
                     alertDialog.setInverseBackgroundForced(true)
                     alertDialog.setPositiveButton("Ok") { dialog, which -> onSaveDialogDismiss(dialog, which) }
                     alertDialog.setNegativeButton("Open") { dialog, which -> onSaveDialogOpenClick(this, file, dialog, which) }
                     val dialog = alertDialog.create()
                     dialog.show()
                 } catch (fe: FileNotFoundException) {
                     fe.printStackTrace()
                     Toast.makeText(requireContext(), R.string.errortryagain, Toast.LENGTH_SHORT).show()
                 } catch (ie: IOException) {
                     ie.printStackTrace()
                     Toast.makeText(requireContext(), R.string.errortryagain, Toast.LENGTH_SHORT).show()
                 }
    }


    /**
     * Picks the Download folder and then delegates to save_Post_File. On API 33 and above the
     * folder is "Download" under the first storage volume's directory. Below that it is
     * DIRECTORY_DOWNLOADS under the external storage root.
     */
    fun save_Attachment(
        headers: MutableList<HttpHeader>,
        instream: InputStream,
        contentLength: Int,
        temp_file_name: String
    ) {
        var finalDwldsPath: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storageManager: StorageManager? =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = storageManager?.storageVolumes
            val path = volume!![0]
            val dir = path.directory
            val pathString = dir!!.path
            val documentsDir: String = "$pathString/Download"
            finalDwldsPath = File(documentsDir)
        } else {
            val dwldsPath: File = Environment.getExternalStorageDirectory()
            finalDwldsPath = File(dwldsPath, Environment.DIRECTORY_DOWNLOADS)
        }

        // mkdir creates only the last folder level. If it returns false, nothing is saved and no
        // message is shown.
        if (!finalDwldsPath!!.exists()) {
            val newFile: Boolean = finalDwldsPath!!.mkdir()
            if (newFile) {
                try {
                    save_Post_File(
                        finalDwldsPath,
                        headers,
                        instream,
                        contentLength,
                        temp_file_name
                    )
                } catch (ioe: IOException) {
                    ioe.printStackTrace()
                }
            }
        } else {
            try {
                save_Post_File(
                    finalDwldsPath,
                    headers,
                    instream,
                    contentLength,
                    temp_file_name
                )
            } catch (ioe: IOException) {
                ioe.printStackTrace()
            }
        }

    }
}
