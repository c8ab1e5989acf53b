/*
 * Shows a list of certificates for the signed-in employee, lets the user pick a reason, and
 * downloads the chosen certificate into the device's Download folder. onCreateView reads session
 * values from encrypted preferences, copies them into a CoeDownloadViewModel and posts a list
 * request. The view model's listResult then fills the reason choices from grid_2 and builds rows
 * from grid_1 and grid_3. Tapping a grid_3 row icon checks that a reason was chosen, records that
 * row's VC_CERT_CODE and posts a download request; the reply arrives on downloadResult and is
 * written to disk, after which a dialog offers to open the file. certificateCode and
 * selected_reason are shared state: clicks and the reason dialog write them, and the download and
 * permission callbacks read them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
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
import android.view.View.OnTouchListener
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.LinearLayout
import android.widget.TextView

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import app.actions.ResponseListener
import app.employee.JsonResponse
import app.network2.ApiClient
import approval.DownloadCallback
import binding.SearchFormBinding
import common.AppConstants
import display.DisplayItem
import pdf.PermissionDialog
import http.HttpHeader
import app.boxes.AppUtils
import utils.GenericUtils
import utils.parseAs
import utils.parseJsonAs

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

import org.json.JSONException
import org.json.JSONObject

/**
 * The companion functions take this fragment as a parameter and run their bodies with it as
 * receiver. That lets click, dialog and permission callbacks reach its private members.
 */
class COEDownloadActivity : Fragment() {

    /**
     * Assigned in onCreateView; being lateinit, reading it before then throws.
     */
    lateinit var binding: SearchFormBinding
    /**
     * Reason texts shown in the choice dialog, built from the Desc field of each grid_2 row. The
     * dialog's selected index is used directly as an index into this list.
     */
    var reason_string_al: ArrayList<String>? = null
    /**
     * Rows from grid_1, rendered by createListData. Each listResult replaces this list with a
     * newly parsed one.
     */
    var certificateTyp_al: ArrayList<JsonResponse>? = null
    /**
     * Rows from grid_2, kept only so their Desc values can fill reason_string_al.
     */
    var certificateTypList_al: ArrayList<JsonResponse>? = null
    /**
     * Entries from grid_3; create_listData reads only the entry at index 0.
     */
    var display_al: ArrayList<DisplayItem>? = null
    var builder: AlertDialog.Builder? = null
    var alert: AlertDialog? = null
    /**
     * Read-only-style field; touching it opens the reason dialog instead of taking typed input.
     */
    var reason_dropDown: TextInputEditText? = null
    /**
     * Container that receives one card per row. Its visibility is toggled against no_details_ll.
     */
    var mainList_ll: LinearLayout? = null
    var no_details_ll: LinearLayout? = null
    /**
     * The empty string means no reason has been chosen, and validation tests exactly that.
     */
    var selected_reason = ""
    /**
     * Sent as downloadFileName in the download request. The name of the saved file comes from the
     * response's Content-Disposition header instead.
     */
    var downloadFileName = "Letter.pdf"


    /**
     * onCreateView assigns and reads this instance property, not the companion property of the
     * same name.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * These are filled once in onCreateView. Missing keys give the empty string, or "V" for
     * app_design_version.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var COMPANYCODE: String
    lateinit var app_design_version: String

    lateinit var tool_lay: Toolbar
    /**
     * Icon font loaded from assets and applied to each row's icon text.
     */
    lateinit var type: Typeface
    /**
     * Scoped to this fragment. It carries the request parameters and exposes the listResult and
     * downloadResult streams observed in onViewCreated.
     */
    lateinit var viewModel: CoeDownloadViewModel


    /**
     * Registered as a property initializer, so it exists before the fragment is created, as the
     * Activity Result API requires. Only requestPermission launches it, and only on API 33 and
     * above.
     */
    private val mediaActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission(),object : ActivityResultCallback<Boolean> {
            override fun onActivityResult(isGranted: Boolean) {
                // The qualified this is needed because a bare this here would be the callback
                // object, not the fragment.
                onPermissionResult(this@COEDownloadActivity, isGranted)
            }
        })


    /**
     * Builds the download request with moduleId "2" and posts it through ApiClient.postUserPin.
     * DownloadCallback receives the view model and context; the saved content is picked up by the
     * downloadResult observer in onViewCreated.
     */
    private fun Download_pdf_files(certificateCode: String, selected_reason: String) {

        // The values go onto the view model first because the value list below reads them back
        // from there.
        viewModel.certificateCode = certificateCode
        viewModel.reason = selected_reason
        viewModel.downloadFileName = downloadFileName
        val context = viewModel.getContext()

        val url = AppConstants.baseUrl + AppConstants.certificateEndpoint
        context.resources.getString(R.string.check_in_check_out)
        val json = JSONObject()
        // Keys pair with values by position, so both lists must stay in the same order and have
        // the same length. For example, index 4 pairs "certificateCode" with
        // viewModel.certificateCode.
        val keys = listOf(
            "moduleId",
            "employeeid",
            "companyId",
            "SessionKey",
            "certificateCode",
            "Reason",
            "employeeCode",
            "companyCode",
            "downloadFileName"
        )

        try {
            val list = listOf(
                "2", //moduleId
                viewModel.EmployeeId,
                viewModel.CompanyId,
                viewModel.Session_Key,
                viewModel.certificateCode,
                viewModel.reason,
                viewModel.EmployeeCode,
                viewModel.CompanyCode,
                viewModel.downloadFileName
            )

            // On a fresh JSONObject each key is added once, so accumulate acts like put here. A
            // repeated key would instead collect its values into an array.
            list.forEachIndexed { index, item ->
                json.accumulate(
                    keys[index], item
                )
            }
        } catch (e: JSONException) {
            // If a JSONException occurs, the request is still sent, with only the keys added
            // before the failure.
            e.printStackTrace()
        }
        ApiClient(context).postUserPin(url, json, DownloadCallback(viewModel, context, 2))


    }


    /**
     * Clears the three lists and posts the list request with moduleId "1". The reply is handled by
     * ResponseListener and delivered on listResult. It needs the lists and viewModel to exist,
     * which is why onCreateView calls it only after creating them.
     */
    private fun LoadData() {
        reason_string_al!!.clear()
        certificateTyp_al!!.clear()
        display_al!!.clear()

        val context = viewModel.getContext()
        val url = AppConstants.baseUrl + AppConstants.certificateEndpoint
        viewModel.getContext().resources.getString(R.string.check_in_check_out)
        val json = JSONObject()
        val keys = listOf(
            "moduleId",
            "employeeid",
            "companyId",
            "SessionKey"
        )

        try {
            val list = listOf(
                "1", //moduleId
                viewModel.EmployeeId,
                viewModel.CompanyId,
                viewModel.Session_Key
            )

            list.forEachIndexed { index, item ->
                json.accumulate(
                    keys[index], item
                )
            }
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        // The list request goes through postPinChange, while the download request uses
        // postUserPin. Both post to the same certificate endpoint.
        ApiClient(viewModel.getContext()).postPinChange(url, json, ResponseListener(19, context, viewModel))

    }

    /**
     * Each field of a grid_1 row gets its own line, labelled by its key: Sno, N_CERT_ID,
     * VC_CERT_TYPE, VC_CERT_CODE, Type, Display. Lines for N_CERT_ID, VC_CERT_CODE, or any other
     * key stay hidden.
     */
    private fun createListData() {
        // Produces one card per grid_1 row, added to mainList_ll in list order.
        for (o in certificateTyp_al!!) {
            val convertView = layoutInflater.inflate(R.layout.attendance_listthree, null)

            val lin_main = convertView.findViewById<LinearLayout>(R.id.main_ll)
            val icon = (convertView.findViewById<View>(R.id.date_txt) as TextView)
            val json = o.json

            icon.typeface = type!!

            // Produces one line per key of the row's JSON object.
            for (i in 0 until json.length()) {
                // names() is null only for an empty object, and then length() is 0, so this line
                // is not reached.
                val key = json.names()!!.getString(i)
                val convertView1 = layoutInflater.inflate(R.layout.selfservice_list_two, null)

                val tv11 = (convertView1.findViewById<View>(R.id.tv1) as TextView)
                val tv2 = (convertView1.findViewById<View>(R.id.tv2) as TextView)

                // Every line starts hidden; only the branches below that set VISIBLE show it.
                convertView1.visibility = View.GONE

                if (key == "Sno") {
                    var value = json.getString("Sno")
                    // For a JSON null, org.json's getString returns the text "null", which is
                    // shown as a blank value. The same mapping is repeated in the other branches.
                    if (value == "null") value = ""
                    tv2.text = value
                    convertView1.visibility = View.VISIBLE
                    tv11.text = "S.No"
                } else if (key == "N_CERT_ID") {
                    var value = json.getString("N_CERT_ID")
                    if (value == "null") value = ""
                    tv2.text = value
                    tv11.text = "N_CERT_ID"
                } else if (key == "VC_CERT_TYPE") {
                    var value = json.getString("VC_CERT_TYPE")
                    if (value == "null") value = ""
                    tv2.text = value
                    convertView1.visibility = View.VISIBLE
                    tv11.text = "File Name"
                } else if (key == "VC_CERT_CODE") {
                    var value = json.getString("VC_CERT_CODE")
                    if (value == "null") value = ""
                    tv2.text = value
                    tv11.text = "VC_CERT_CODE"
                } else if (key == "Type") {
                    var value = json.getString("Type")
                    if (value == "null") value = ""
                    tv2.text = value
                    convertView1.visibility = View.VISIBLE
                    tv11.text = "File Type"
                } else if (key == "Display") {
                    var value = json.getString("Display")
                    if (value == "null") value = ""
                    tv2.text = value
                    convertView1.visibility = View.VISIBLE
                    tv11.text = "Download"
                } else {
                    tv11.text = ""
                }
                lin_main.addView(convertView1)
            }
            // On these cards the icon only runs the reason check and shows an alert if none is
            // chosen. It does not start a download.
            icon.setOnClickListener { onCreateListDataClick(this, it) }
            mainList_ll!!.addView(convertView)
        }

    }

    /**
     * Holds the certificate code that the next download uses. create_listData leaves it set to the
     * last grid_3 row's code, and onItemClick overwrites it with the tapped row's code.
     */
    var certificateCode = ""
    fun create_listData() {

        // The caller only reaches this when grid_3 is not the text "[]". Any exception here is
        // caught by the listResult observer.
        val item = display_al!![0].items
        // columns is a comma-separated list of "Label|jsonKey" pairs. For example, "File
        // Name|VC_CERT_TYPE,Code|VC_CERT_CODE" gives two lines labelled File Name and Code, filled
        // from those keys of each item.
        var split = display_al!![0].columns.split(",")
        for (o in item) {
            val convertView = layoutInflater.inflate(R.layout.attendance_listthree, null)

            val lin_main = convertView.findViewById<LinearLayout>(R.id.main_ll)
            val icon = (convertView.findViewById<View>(R.id.date_txt) as TextView)
            val json = o.json

            icon.typeface = type!!

            for (i in split.indices) {

                val convertView1 = layoutInflater.inflate(R.layout.selfservice_list_one, null)

                val tv1 = (convertView1.findViewById<View>(R.id.tv1) as TextView)
                val tv2 = (convertView1.findViewById<View>(R.id.tv2) as TextView)

                // Each column entry must contain a '|'. Without one, split_Data has no index 1,
                // the access below throws, and the observer's catch ends the rendering.
                val split_Data = split[i].split("|")

                tv1.text = split_Data[0]

                // When the item lacks the key, the label is still shown and the value keeps
                // whatever text the layout gives it.
                if (json.has(split_Data[1]))
                {
                    var value = json.getString(split_Data[1])
                    if (value == "null") value = ""
                    tv2.text = value

                    // While rows are built, this is overwritten each time, so after the loop it
                    // holds the last row's code.
                    if (split_Data[1] == "VC_CERT_CODE")
                        certificateCode = value

                }

                lin_main.addView(convertView1)
            }

            // The captured json is this row's object, so tapping the icon downloads this row's
            // certificate.
            icon.setOnClickListener { onItemClick(this, json, it) }

            // Visibility is set for each card in turn, so the state left after the last card is
            // what remains on screen.
            if (lin_main.childCount > 0) {
                mainList_ll!!.visibility = View.VISIBLE
                no_details_ll!!.visibility = View.GONE
            } else {
                no_details_ll!!.visibility = View.VISIBLE
                mainList_ll!!.visibility = View.GONE
            }

            mainList_ll!!.addView(convertView)
        }

    }


    /**
     * On API 33 and above, asks for READ_MEDIA_IMAGES through the launcher, whose answer goes to
     * onPermissionResult. Below that, asks for write and read storage through the activity with
     * request code 602. That answer is delivered to the host activity's permission callback.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * The file name comes from the Content-Disposition header. The whole stream is read into
     * memory before writing. A write failure is logged and reported in an alert.
     */
    private fun save_Post_File(
        downloads_path: File, headers: List<HttpHeader>,
        inputStream: InputStream, length: Int, temp_file_name: String
    ) {

        // Used when no header carries a filename parameter.
        var fileName = "Testfile.pdf"

        // Header names are trimmed and matched case-insensitively. For example, attachment;
        // filename="COE_1.pdf" splits on ';' and then '=', the quotes are stripped, and the result
        // is COE_1.pdf. A later matching header overrides an earlier one.
        run {
            var i = 0
            val size = headers.size
            while (i < size) {
                val name = headers[i].name
                var data = headers[i].value

                val key = name.trim { it <= ' ' }
                if (key.equals("Content-Disposition", ignoreCase = true)) {
                    for (data in data.split(";").toTypedArray()) {
                        val key1 = data.split("=")
                            .toTypedArray()
                        if (key1.size > 1) {
                            if (key1[0].trim { it <= ' ' } == "filename") fileName =
                                key1[1].trim { it <= ' ' }
                                    .replace("\"".toRegex(), "")
                        }
                    }
                }
                i++
            }
        }
        // Keeps only the last path segment, so "../x/a.pdf" becomes "a.pdf". An empty name, ".",
        // or ".." falls back to the default.
        val baseName = File(fileName).name
        fileName = if (baseName.isNotEmpty() && baseName != "." && baseName != "..") baseName else "Testfile.pdf"
        downloads_path.let {
            var pdfFile = File(downloads_path.toString() + "/" + fileName)
            // What AppUtils.uniqueFile returns is the file that gets written and later offered to
            // Open.
            pdfFile = AppUtils.uniqueFile(pdfFile, it, fileName)

            // This read happens outside the try below, so an IOException here goes to
            // save_Attachment's catch and shows no alert.
            val buffer = inputStream.readBytes()

            try {
                FileOutputStream(pdfFile).use { fileOutputStream ->
                    fileOutputStream.write(buffer)
                    fileOutputStream.flush()
                }

                // The message names the folder only, not the file name that was actually used.
                val msg = "Attachment is saved to " + downloads_path.absolutePath + "/"

                val alert1 = AlertDialog.Builder(requireContext())
                alert1.setCancelable(false)
                alert1.setTitle(resources.getString(R.string.saved_payslip))
                alert1.setMessage(msg)
                alert1.setInverseBackgroundForced(true)
                alert1.setPositiveButton("Ok") { dialog, which -> onSavePostFileDismiss(dialog, which) }
                // Open passes the exact file just written, including any name chosen by
                // uniqueFile.
                alert1.setNegativeButton("Open") { dialog, which -> save(this, pdfFile, dialog, which) }
                alert1.create().show()

            } catch (e: FileNotFoundException) {

                e.printStackTrace()
                showAlert("Unable to save the attachment")
            } catch (e: IOException) {

                e.printStackTrace()
                showAlert("Unable to save the attachment")
            }
        }
    }

    /**
     * Suppressed because the reason field's touch listener never calls performClick.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Order matters in the setup below: preferences, then session values, lists and the view
        // model, then LoadData, which depends on all of them.
        binding = SearchFormBinding.inflate(layoutInflater, container, false)

        sharedPref = AppUtils.createEncryptedSharedPreferences(context, "mypre")

        editor = sharedPref.edit()

        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        COMPANYCODE = sharedPref.getString("COMPANYCODE", "")!!

        type = Typeface.createFromAsset(requireActivity().assets, "fonts/fontawesome-webfont.ttf")

        reason_string_al = ArrayList()
        certificateTyp_al = ArrayList()
        certificateTypList_al = ArrayList()
        display_al = ArrayList()

        // Scoped to this fragment, so the same view model survives configuration changes of this
        // fragment.
        viewModel = ViewModelProvider(this)[CoeDownloadViewModel::class.java]

        viewModel.EmployeeId = EmployeeId
        viewModel.CompanyId = CompanyId
        viewModel.Session_Key = Session_Key
        viewModel.CompanyCode = COMPANYCODE
        viewModel.EmployeeCode = employeeCode
        // The view model's getContext() is what LoadData and Download_pdf_files use to build
        // ApiClient.
        viewModel.appContext = requireActivity()

        reason_dropDown = binding.input
        mainList_ll = binding.row1
        no_details_ll = binding.row2

        LoadData()

        // Acts on ACTION_UP only, so one tap opens one dialog. Returning false lets the field
        // still handle the touch itself.
        reason_dropDown!!.setOnTouchListener(OnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                builder = AlertDialog.Builder(activity)
                builder!!.setTitle(resources.getString(R.string.select_reason))

                // A snapshot of the reasons at the time of the tap. It is empty until the first
                // listResult has filled it.
                val items: Array<CharSequence?> = reason_string_al!!.toTypedArray<CharSequence?>()
                // -1 means no item is preselected.
                val checkedItem = -1

                builder!!.setSingleChoiceItems(items, checkedItem) { dialog, which -> onReasonSelected(this, dialog, which) }
                alert = builder!!.create()
                alert!!.show()
            }
            false
        })

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tied to viewLifecycleOwner, so results stop arriving once the view is destroyed. Any
        // failure while saving is only printed.
        viewModel.downloadResult.observe(viewLifecycleOwner) {
            result ->
                    try {
                        val temp_file_name = GenericUtils.temp_file_name("pdf")
                        save_Attachment(result.headers, result.content, result.content.available() ,temp_file_name)

                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
        }

        // Lists are cleared, then rebuilt from the reply. A failure at any step stops the
        // remaining steps, and the empty catch below hides it.
        viewModel.listResult.observe(viewLifecycleOwner) {
            result ->
                    try {
                        reason_string_al!!.clear()
                        certificateTypList_al!!.clear()
                        display_al!!.clear()

                        var json = JSONObject(result.toString())
                        // The grid lookups below read the object returned by parseJsonAs, not the
                        // first parse.
                        json = json.parseJsonAs()

                        if (json.has("grid_1")) {
                            val data = json.getString("grid_1")
                            // Replaces the list object, so createListData renders the newly parsed
                            // rows.
                            certificateTyp_al = data!!.parseAs<ArrayList<JsonResponse>>()
                            createListData()
                        }
                        if (json.has("grid_2")) {
                            val data2 = json.getJSONArray("grid_2").toString()
                            val cert_Ty_obj = data2.parseAs<ArrayList<JsonResponse>>()
                            certificateTypList_al = cert_Ty_obj
                        }

                        // A reply without a "Response" key throws here, so the reasons and the
                        // grid_3 rows are not built.
                        if (json.get("Response").toString() == "S") {

                            no_details_ll!!.visibility = View.GONE
                        } else {

                            no_details_ll!!.visibility = View.VISIBLE
                        }


                        for (i in certificateTypList_al!!.indices) {
                            // Reasons keep grid_2 order. A row without Desc throws and leaves the
                            // reason list partly filled.
                            reason_string_al!!.add(certificateTypList_al!![i].json.getString("Desc"))

                        }


                        // A reply without grid_3 throws here, after grid_1 cards and reasons are
                        // already shown. The check below compares the exact text "[]".
                        val resultReport = json.getString("grid_3")

                        if (resultReport != "[]") {
                            display_al = resultReport.parseAs<MutableList<DisplayItem?>?>() as ArrayList<DisplayItem>
                            create_listData()
                        }

                    } catch (e: Exception) {

                    }

        }
    }

    /**
     * Adds the permission to the list when it is not granted and returns whether a rationale
     * should be shown. Returns true when the permission is already granted.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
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

    /**
     * On API 33 and above, this defers to requestPermission. Below that, it requests only a
     * missing write permission from the fragment, so the answer arrives in
     * onRequestPermissionsResult and then handleLeaveCamera.
     */
    private fun insertDummyContactWrapper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        } else {
            val permissionsNeeded = ArrayList<String>()
            val permissionsList = ArrayList<String>()

            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
                permissionsNeeded.add("Write External Storage")

            if (permissionsList.size > 0) {

                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
                return
            }
        }
    }


    /**
     * Runs runOpenDocument on a new thread rather than on the caller's thread.
     */
    private fun openDocument(dwldsPath: File) {
        val t1 = Thread { runOpenDocument(this, dwldsPath) }
        t1.start()
    }

    /**
     * Saves the attachment stream to the device's Download folder.
     *
     * @param headers        - response headers, used for the file name
     * @param temp_file_name
     * @param `in`           - InputStream of the file
     * @param length         - File length
     */
    fun save_Attachment(headers: List<HttpHeader>, `in`: InputStream, length: Int, temp_file_name : String) {
        val rootDir: File
        // On API 33 and above, uses the directory of the first storage volume. If that directory
        // is null, the !! throws; this method does not catch that, and the observer's catch does.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val sm = requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val volume = sm.storageVolumes[0]
            val dir = volume.directory
            val path: String = dir!!.path
            rootDir = File("$path/Download")
        } else rootDir = File(Environment.getExternalStorageDirectory(), "Download")

        // If the folder is missing, mkdir creates only that one level. If it fails, nothing is
        // written and no message is shown.
        if (rootDir.exists()) {
            try {
                save_Post_File(rootDir, headers, `in`, length,temp_file_name)
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else {
            val mkDir_status = rootDir.mkdir()
            if (mkDir_status) {
                try {
                    save_Post_File(rootDir, headers, `in`, length,temp_file_name)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }

    private fun showAlert(msg: String?) {
        val alert = AlertDialog.Builder(activity)
        alert.setCancelable(false)
        alert.setMessage(msg)
        alert.setInverseBackgroundForced(true)
        alert.setPositiveButton("Ok") { dialog, which -> onShowAlertDismiss(dialog, which) }
        alert.create().show()
    }

    /**
     * Returns the empty string when a reason is chosen, otherwise a message. Callers treat the
     * empty string as passing.
     */
    private fun validation(): String {
        var msg = ""

        if (selected_reason == "") msg = "Select Reason for certificate"
        return msg
    }

    /**
     * Bridges the legacy permission result into a download. Write permission is seeded as denied,
     * so if the results omit it (for example, an empty result from a cancelled request), the
     * permission dialog shows. Only an explicit grant starts the download.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            val perms = HashMap<String, Int>()
            // Initializing all permission
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] =
                PackageManager.PERMISSION_DENIED

            // fill all the permission in perms
            for (i in permissions.indices) {
                // Relies on grantResults having one entry per requested permission, in the same
                // order.
                perms[permissions[i]] = grantResults[i]
            }
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                Download_pdf_files(certificateCode,selected_reason)
            }  else {
                PermissionDialog(requireActivity()).show()
            }
        }
    }


    /**
     * Checks the same permission that requestPermission asks for on each API level:
     * READ_MEDIA_IMAGES on API 33 and above, write storage below that.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.READ_MEDIA_IMAGES
        ) == PackageManager.PERMISSION_GRANTED
        else ContextCompat.checkSelfPermission(
            requireActivity(),
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        ) == PackageManager.PERMISSION_GRANTED
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request code 602 is forwarded; other request codes are passed to super only.
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    companion object {
        @JvmStatic
        fun onCreateListDataClick(fragment: COEDownloadActivity, view: View) = with(fragment) {
            val msg = validation()
            if (msg != "")
                showAlert(msg)
        }

        @JvmStatic
        fun onItemClick(fragment: COEDownloadActivity, json: JSONObject, view: View) = with(fragment) {
            val msg = validation()
            if (msg == "") {
                if (json.has("VC_CERT_CODE")) {
                    var value = json.getString("VC_CERT_CODE")
                    if (value == "null") value = ""
                        certificateCode = value
                }
                Download_pdf_files(certificateCode, selected_reason)
            }else
                showAlert(msg)
        }

        @JvmStatic
        fun onReasonSelected(fragment: COEDownloadActivity, dialog: DialogInterface, which: Int) = with(fragment) {
            // which indexes the same list the dialog items were built from. The chosen text is
            // both shown in the field and stored for validation and the download request.
            reason_dropDown!!.setText(reason_string_al!![which])
            dialog.dismiss()

            selected_reason = reason_string_al!![which]
        }

        @JvmStatic
        fun onSavePostFileDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onShowAlertDismiss(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun save(fragment: COEDownloadActivity, pdfFile: File, dialog: DialogInterface, which: Int) = with(fragment) {
            try {
                dialog.dismiss()
                openDocument(pdfFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun runOpenDocument(fragment: COEDownloadActivity, dwldsPath: File) = with(fragment) {
            val intent = Intent(Intent.ACTION_VIEW)
            // Assigning flags replaces any earlier flags and grants the viewer read access to the
            // URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (activity != null) {
                // The authority must match a FileProvider declared by the app, and the file must
                // lie under one of its configured paths; otherwise getUriForFile throws.
                val apkURI = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider", dwldsPath
                )
                val contentResolver = requireActivity().contentResolver
                val mime = MimeTypeMap.getSingleton()
                // The MIME type reported for the URI is turned back into an extension. For
                // example, a.pdf gives application/pdf, then "pdf", then application/pdf below.
                // When the type is unknown, the extension is null and nothing is opened.
                val extension = mime.getExtensionFromMimeType(contentResolver.getType(apkURI))
                if (extension != null) {
                    var mimetype = "image/*"
                    if (extension != null) {
                        if (extension.endsWith("pdf")) {
                            mimetype = "application/pdf"
                        } else if (extension.endsWith("png")
                            || extension.endsWith("jpg")
                            || extension.endsWith("jpeg")
                        ) {
                            mimetype = "image/*"
                        } else if (extension.endsWith("doc")) {
                            mimetype = "application/msword"
                        } else if (extension.endsWith("docx")) {
                            mimetype =
                                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                        } else if (extension.endsWith("xls")) {
                            mimetype = "application/vnd.ms-excel"
                        } else if (extension.endsWith("xlsx")) {
                            mimetype =
                                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                        }
                    }
                    intent.setDataAndType(apkURI, mimetype)
                    val packageManager = requireActivity().packageManager
                    // If no installed app can handle the intent, nothing is started and no message
                    // is shown.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    }
                }
        }
    
        }

        @JvmStatic
        fun onPermissionResult(fragment: COEDownloadActivity, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                Download_pdf_files(certificateCode, selected_reason)
            } else {
                PermissionDialog(activity).show()
            }
        }

        /**
         * Used as the request code for both legacy permission requests, and checked again in
         * onRequestPermissionsResult and handleLeaveCamera.
         */
        var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
        var sharedPref: SharedPreferences? = null
    }
}
