/*
 * Shows a user's payslip periods grouped by year, lets them pick a year and then a month, and
 * saves the downloaded payslip into a Download folder with an option to open it. onCreateView
 * reads session values from encrypted preferences into PayViewModel and starts loading years.
 * onViewCreated routes the view model's two LiveData streams to PaySlipResponseHandler. Picking a
 * year rebuilds the month buttons through loadMonthDetails. Before a download, storage or media
 * permission is requested; once granted, Download_pdf_files asks the view model for the file, and
 * save_Attachment writes the response and shows a dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.PaySlipViewFileBinding
import app.employee.CodePair
import app.boxes.AppUtils
import http.HttpHeader
import app.adapters2.MultiActionClickListener
import app.payslip.model.PaySlipFileDetails
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import pdf.PermissionDialog
import streams.StreamUtils
import android.content.DialogInterface
import app.callbacks.DialogActionListener

/**
 * Holds the year list, month rows, session values and dialogs for one screen. The picker, month
 * buttons and dialogs call back into it through listener objects built with this fragment and a
 * numeric code.
 */
class PaySlip_ViewFile_Fragmet : Fragment() {

    /**
     * Created and given session values in onCreateView; onViewCreated observes it, so onCreateView
     * must run first.
     */
    lateinit var viewModel: PayViewModel

    lateinit var binding: PaySlipViewFileBinding

    var noricordfound: TextView? = null

    var form16_year: TextInputEditText? = null

    var year_ll: LinearLayout? = null

    var months_ll: LinearLayout? = null

    var months_sv: ScrollView? = null

    /**
     * Month rows for the selected year, each a CodePair of display text and value text, rebuilt by
     * loadMonthDetails.
     */
    var pay_periods_al: ArrayList<CodePair>? = null

    /**
     * Pay-period entries for every year. year_string_al holds the picker labels and must keep the
     * same order, because onDialogClick uses one index into both lists.
     */
    var year_dropdown_al: ArrayList<PaySlipFileDetails>? = null

    var year_string_al: ArrayList<String>? = null

    var EmployeeId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var mobileUserName: String? = null
    var COMPANYCODE: String? = null
    var mobileUserId: String? = null
    var role: String? = null
    var employeeCode:String?=null

    var year: String = ""

    /**
     * Year of the chosen picker entry; loadMonthDetails keeps only entries whose n_YEAR equals it
     * exactly.
     */
    var selected_year: String = ""

    /**
     * fromDate and toDate are passed unchanged to getPayslipDownloadInputs by Download_pdf_files.
     */
    var fromDate: String = ""

    var toDate: String = ""

    var builder: AlertDialog.Builder? = null
    var alert: AlertDialog? = null

    var downloadfilesteam: Boolean = false

    var os: FileOutputStream? = null

    var DownloadModuleID = "3"
    var DownloadMethod = ""

    var pageName = ""

    var TAG = "permision"

    var editor: SharedPreferences.Editor? = null



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = PaySlipViewFileBinding.inflate(layoutInflater, container, false)

        noricordfound = binding.noRecordFound
        months_ll = binding.monthsLl
        year_ll = binding.yearLl
        form16_year = binding.form16Year



        // The preferences reference lives in the companion object, so every instance of this
        // fragment shares it.
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()

        // Each key falls back to an empty string when it is absent.
        mobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        role = sharedPref!!.getString("role", "")
        COMPANYCODE = sharedPref!!.getString("COMPANYCODE", "")


        // Scoped to this fragment, so the view model is kept only as long as the fragment, not the
        // whole activity.
        viewModel = ViewModelProvider(this)[PayViewModel::class.java]

        viewModel.setPayViewModel(
            EmployeeId!!,
            CompanyId!!,
            COMPANYCODE!!,
            Session_Key!!,
            mobileUserId!!,
            role!!,
            requireActivity()
        )

        // The lists must exist before loadYears, which clears them; without this order the !!
        // accesses would throw.
        pay_periods_al = ArrayList<CodePair>()
        year_dropdown_al = ArrayList<PaySlipFileDetails>()
        year_string_al = ArrayList<String>()

        loadYears()


        form16_year!!.setOnTouchListener(object : View.OnTouchListener {

            @SuppressLint("ClickableViewAccessibility")
            override fun onTouch(
                v: View,
                event: MotionEvent
            ): Boolean {

                // Only the finger-up event opens the picker, so one tap gives one dialog;
                // returning false lets the field keep its normal touch handling.
                if (event.action == MotionEvent.ACTION_UP) {

                    builder = AlertDialog.Builder(activity)
                    builder!!.setTitle(resources.getString(R.string.validation_select))
                    // -1 leaves no item preselected; the listener gets code 10 and this fragment
                    // to handle the chosen index.
                    builder!!.setSingleChoiceItems(
                        year_string_al!!.toTypedArray<CharSequence>(),
                        -1, DialogActionListener(10, this@PaySlip_ViewFile_Fragmet)
                    )
                    alert = builder!!.create()
                    alert!!.show()
                }
                return false
            }
        })

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both observers follow the view lifecycle and stop when the view is destroyed; handler 0
        // gets yearPayPeriodList updates, handler 1 gets paydocument updates.
        viewModel.yearPayPeriodList.observe(viewLifecycleOwner, FunctionObserver(0, PaySlipResponseHandler(this, 0)))

        viewModel.paydocument.observe(viewLifecycleOwner, FunctionObserver(0, PaySlipResponseHandler(this, 1)))

    }


    /**
     * Runs after permission is granted; it only asks the view model for the payslip, using
     * fromDate and toDate.
     */
    fun Download_pdf_files() {


        viewModel.getPayslipDownloadInputs(fromDate, toDate)

    }

    /**
     * Rows are removed first, so switching years repeatedly does not stack buttons from earlier
     * years.
     */
    private fun create_Months_Layout() {

        months_ll!!.removeAllViews()

        val size = pay_periods_al!!.size

        for (i in 0 until size) {

            // Inflated with no parent, so the layout params declared on the row's XML root are not
            // applied before addView.
            val view = layoutInflater.inflate(R.layout.button_list, null)

            val button: Button = view.findViewById(R.id.listButton)
            val pay_status: TextView = view.findViewById(R.id.pay_status_text)

            button.text = pay_periods_al!![i].key
            pay_status.text = pay_periods_al!![i].value
            // Each button carries its row index i and action code 9, so the listener can find the
            // matching pay_periods_al entry.
            button.setOnClickListener(MultiActionClickListener(i, 9, this))
            months_ll!!.addView(view)
        }

    }


    /**
     * Example: selected_year "2023" with entries whose n_YEAR values are 2023, 2023 and 2022 gives
     * two CodePairs, hides the no-record text and shows the month list; zero matches shows the
     * text and hides the list.
     */
    fun loadMonthDetails(){
        pay_periods_al!!.clear()
        val size = year_dropdown_al!!.size

        for (i in 0 until size) {

            val s2 = year_dropdown_al!![i].n_YEAR
            val valueText: String = year_dropdown_al!![i].displaY_TEXT
            var returnValue: String = year_dropdown_al!![i].valuE_TEXT

            if (selected_year == s2) {
                pay_periods_al!!.add(CodePair(valueText, returnValue))
            }
        }
        if(pay_periods_al!!.size > 0){
            noricordfound!!.visibility = View.GONE
            months_ll!!.visibility = (View.VISIBLE)
        }else{
            noricordfound!!.visibility = View.VISIBLE
            months_ll!!.visibility = (View.GONE)
        }
        create_Months_Layout()
    }

    /**
     * Both lists are cleared before the view model is asked again, so entries from an earlier load
     * are not kept.
     */
    private fun loadYears(){
        year_dropdown_al!!.clear()
        year_string_al!!.clear()

        viewModel.getleavecounts()
    }



    /**
     * On Android 13+ the launcher's answer goes to onMediaPermissionResult; older versions ask
     * through the activity for both storage permissions with
     * REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE,Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }



    private fun save_Post_File(
        downloads_path: File,
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        tempFileName: String
    ) {


        // Name used when the response has no Content-Disposition header or that header has no
        // filename part.
        var tempFile ="Testfile.pdf"

        var headerstart = "Content-Disposition"


        // Example: the header value attachment; filename="March.pdf" splits into "attachment",
        // which has no '=' and is skipped, and " filename=\"March.pdf\"", which gives key filename
        // and, once the quotes are removed, the name March.pdf.
        for (i in headers.indices) {

            if(headers[i].name.trim { it <= ' ' } == headerstart){
                var headerresponse = headers[i].value

                var parts = headerresponse.split(";") // Split the header value by semicolon to get separate parts

                for (part in parts) {
                    // Only the text between the first and second '=' becomes the value; anything
                    // after a second '=' is dropped.
                    var keyValue = part.split("=") // Split each part by equals sign to separate key and value

                    if (keyValue.size > 1){

                        var key = keyValue[0].trim { it <= ' ' }
                        var value = keyValue[1].trim { it <= ' ' }

                        value = value.replace(Regex("\""), "") // Remove quotes from the value

                        if(key == "filename"){
                            // Keep only the file name so the header cannot point outside the download folder
                            tempFile = File(value).name
                        }
                    }
                }
            }

        }

        // AppUtils.uniqueFile receives the intended path, the folder and the name, and its result
        // is the file actually written.
        val temp_File = AppUtils.uniqueFile(File("$downloads_path/$tempFile"), downloads_path, tempFile)
        // The bytes are read before the output file is opened.
        val b: ByteArray = StreamUtils.toByteArray(inputStream)

        try {
            // use closes the stream even if write throws; an IOException skips the dialog and is
            // only printed.
            FileOutputStream(temp_File).use { outputStream ->
                outputStream.write(b)
                outputStream.flush()
            }


            // The dialog cannot be cancelled, so the user must press Ok or Open; the Open listener
            // is given the saved file.
            val adb = AlertDialog.Builder(requireContext())
            adb.setCancelable(false)
            adb.setTitle(resources.getString(R.string.file_download))
            adb.setMessage("Pay Slip is saved to " + downloads_path.absolutePath + "/")
            adb.setInverseBackgroundForced(true)
            adb.setPositiveButton("Ok", PayDialogClickListener(6))
            adb.setNegativeButton("Open", PayslipFileDialogListener(this, temp_File, 3))
            val ad_one: AlertDialog = adb.create()
            ad_one.show()


        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }



    /**
     * Registered in a property initializer because registerForActivityResult must be called before
     * the fragment reaches STARTED.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
            onMediaPermissionResult(this, isGranted)
        }




    /**
     * Chooses the target folder, creates it when missing, then writes the file through
     * save_Post_File.
     */
    fun save_Attachment(
        headers: List<HttpHeader>,
        inputStream: InputStream,
        length: Int,
        temp_file_name: String
    ) {

        // Download folder of the first storage volume on Android 13+, of external storage before that
        val downloads_path: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storageManager = requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // Index 0 is the first listed volume; directory!! throws if that volume has no
            // accessible directory.
            val storageVolume = storageManager.storageVolumes[0]
            val directory = storageVolume.directory!!
            downloads_path = File(directory.path + "/Download")
        } else {
            downloads_path = File(Environment.getExternalStorageDirectory(), "Download")
        }

        // mkdir creates only the last folder level; if it returns false, nothing is saved and no
        // message is shown.
        if (!downloads_path.exists()) {

            if (downloads_path.mkdir()) {

                try {

                    save_Post_File(
                        downloads_path,
                        headers,
                        inputStream,
                        length,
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
                    headers,
                    inputStream,
                    length,
                    temp_file_name
                )

            } catch (e: IOException) {
                e.printStackTrace()
            }
        }


    }


    /**
     * Adds the permission to the list when it is not granted. Returns true when it is granted or a
     * rationale should be shown, and false otherwise.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        return if (ContextCompat.checkSelfPermission(
                requireActivity(),
                permission
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            permissionsList.add(permission)
            if (!shouldShowRequestPermissionRationale(permission)) return false
            true
        } else {
            true
        }
    }


    /**
     * Before Android 13 only WRITE_EXTERNAL_STORAGE is requested, and only when it is not yet
     * granted; the fragment's requestPermissions sends the answer to onRequestPermissionsResult.
     */
    fun insertDummyContactWrapper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {

            requestPermission()

        } else {

            var permissionsList: MutableList<String> = ArrayList()
            val permissionsNeeded = ArrayList<String>()

            val textPermission = "Write External Storage"

            if (!addPermission(permissionsNeeded, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsList.add(textPermission)

            if (permissionsNeeded.size > 0) {
                requestPermissions(
                    permissionsNeeded.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }

        }
    }


    /**
     * The file is handled on a new background thread by PayslipFileRunnable with code 3.
     */
    private fun openDocument(dwldsPath: File) {
        Thread(PayslipFileRunnable(this, dwldsPath, 3)).start()
    }






    /**
     * Checks the permission that matches each request path: READ_MEDIA_IMAGES on Android 13+,
     * WRITE_EXTERNAL_STORAGE before.
     */
    fun checkPermission() : Boolean{

        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val permissionStatus = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES)
            permissionStatus == PackageManager.PERMISSION_GRANTED
        }else{
            val permissionStatus = ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
            permissionStatus == PackageManager.PERMISSION_GRANTED
        }

    }



    /**
     * Example: permissions [WRITE_EXTERNAL_STORAGE] with grantResults [PERMISSION_GRANTED]
     * overwrites the seeded denial and starts the download; any other result shows
     * PermissionDialog.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {



        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {

            val perms: MutableMap<String, Int?> = HashMap()

            // WRITE_EXTERNAL_STORAGE is seeded as denied, so a result that does not list it
            // counts as denied and shows the permission dialog below.
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED

            // grantResults is read at the same index as permissions; an empty result from a
            // cancelled request leaves the seeded denial in place.
            for (i in permissions.indices) {

                val value = grantResults[i]
                val key: String = permissions[i]

                perms[key] = value

            }

            val statusWrite: Int? = perms[Manifest.permission.WRITE_EXTERNAL_STORAGE]


            if (statusWrite == PackageManager.PERMISSION_GRANTED ) {

                // process the normal flow
                Download_pdf_files()

            } else {

                //else any one or both the permissions are not granted
                val dialog = PermissionDialog(requireActivity())
                dialog.show()

            }
        }


    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the payslip download request code is handled; other codes are left to the
        // superclass call above.
        when (requestCode) {

            REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS -> handleLeaveCamera(
                requestCode,
                permissions,
                grantResults
            )
        }
    }


    companion object {
        @JvmStatic
        fun onMediaPermissionResult(fragment: PaySlip_ViewFile_Fragmet, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                Download_pdf_files()
            } else {
                PermissionDialog(activity).show()
            }
        }

        @JvmStatic
        fun dismissAndOpenDocument(fragment: PaySlip_ViewFile_Fragmet, temp_File: File, dialog: DialogInterface, which: Int) = with(fragment) {
            try {
                dialog.dismiss()
                openDocument(temp_File)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun openDocumentFile(fragment: PaySlip_ViewFile_Fragmet, dwldsPath: File) = with(fragment) {
            // The read grant lets the viewing app read the content URI without storage permission
            // of its own.
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            // With no attached activity nothing is opened.
            if (activity != null) {
                val uriForFile = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    dwldsPath
                )
                val contentResolver = requireActivity().contentResolver
                val extensionFromMimeType =
                    MimeTypeMap.getSingleton().getExtensionFromMimeType(contentResolver.getType(uriForFile))
                // If no extension is known for the file's type, no intent is launched.
                if (extensionFromMimeType != null) {
                    var mimeType = "image/*"
                    if (!extensionFromMimeType.contains("png") && !extensionFromMimeType.contains("jpg")
                        && !extensionFromMimeType.contains("jpeg")
                    ) {
                        if (extensionFromMimeType.contains("pdf")) {
                            mimeType = "application/pdf"
                        } else if (extensionFromMimeType.contains("doc")) {
                            mimeType = "application/msword"
                        } else if (extensionFromMimeType.contains("docx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        } else if (extensionFromMimeType.contains("xls")) {
                            mimeType = "application/vnd.ms-excel"
                        } else if (extensionFromMimeType.contains("xlsx")) {
                            mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        }
                    }
                    intent.setDataAndType(uriForFile, mimeType)
                    val packageManager = requireActivity().packageManager
                    // The viewer starts only when some installed app can handle the intent, so a
                    // missing viewer does nothing.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        @JvmStatic
        fun onClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onDialogClick(fragment: PaySlip_ViewFile_Fragmet, dialog: DialogInterface, which: Int) = with(fragment) {
            form16_year!!.setText(year_string_al!![which])
            dialog.dismiss()
            selected_year = year_dropdown_al!![which].n_YEAR
            loadMonthDetails()
        }

        /**
         * One request code used by both permission request paths and matched in
         * onRequestPermissionsResult.
         */
        var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

        /**
         * Static, so it outlives any single fragment instance and is reassigned in every
         * onCreateView.
         */
        var sharedPref : SharedPreferences? = null
    }
}
