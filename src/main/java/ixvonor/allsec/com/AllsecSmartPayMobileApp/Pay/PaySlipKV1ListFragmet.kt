/*
 * Shows an employee's payslip for a chosen pay period and lets the user save it as a PDF. Results
 * from the PayrollViewModel reach four LiveData observers registered in onCreateView. The
 * month-list observer fills two parallel lists, al and payslipmonths, selects entry 0, and asks
 * the view model for payslips and pay history for that "from|to" range. The other observers
 * rebuild the employee-details rows and the grouped component rows, or save a Base64 PDF under the
 * external Download folder. The static companion functions take the fragment explicitly and act on
 * its lateinit views, so they only work after onCreateView has run. A download copies the selected
 * range and module into the view model, first requesting storage or media permission where it is
 * missing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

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
import android.util.Base64
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import binding.PaySlipLayoutBinding
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import pdf.PermissionDialog
import app.boxes.AppUtils
import app.callbacks.DialogActionListener
import app.payslip.model.CodeNameModel
import app.payslip.model.GroupedListModel
import app.payslip.model.PayslipMonthItem
import app.payslip.model.PayslipSubComponentItem
import app.network2.ApiClient
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class PaySlipKV1ListFragmet : Fragment() {

    companion object {
        @JvmStatic
        fun onPayslipMonthTouched(fragment: PaySlipKV1ListFragmet, view: View, event: MotionEvent): Boolean = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                builder = AlertDialog.Builder(activity)
                builder.setTitle(resources.getString(R.string.select_month))
                builder.setSingleChoiceItems(
                    payslipmonths.toTypedArray<CharSequence?>(), -1, DialogActionListener(8, this)
                )
                alert = builder.create()
                alert.show()
            }
            false
        }

        @JvmStatic
        fun onStoragePermissionResult(fragment: PaySlipKV1ListFragmet, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                downloadPdfFiles()
            } else {
                PermissionDialog(activity).show()
            }
        }

        @JvmStatic
        fun onSaveDialogOpenClicked(fragment: PaySlipKV1ListFragmet, outputFile: File, di: DialogInterface, which: Int) = with(fragment) {
            try {
                di.dismiss()
                openDocument(outputFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun openDocumentInBackground(fragment: PaySlipKV1ListFragmet, dwldsPath: File) = with(fragment) {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            if (activity != null) {
                // The authority must match a FileProvider declared in the manifest, and the file
                // must sit under one of that provider's configured paths. Otherwise getUriForFile
                // throws IllegalArgumentException.
                val uriForFile = FileProvider.getUriForFile(
                    requireActivity(),
                    "com.allsec.AlsSmartPay.provider",
                    dwldsPath
                )
                val contentResolver = requireActivity().contentResolver
                // The content resolver gives a MIME type, which is mapped back to an extension. If
                // no extension results, no intent is started.
                val extensionFromMimeType = MimeTypeMap.getSingleton()
                    .getExtensionFromMimeType(contentResolver.getType(uriForFile))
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
                    // The viewer starts only if some installed activity can handle the intent.
                    // When none can, the call returns quietly with no message.
                    if (intent.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        @JvmStatic
        fun onDownloadButtonClicked(fragment: PaySlipKV1ListFragmet, view: View) = with(fragment) {
            if (!checkPermission()) {
                insertDummyContactWrapper()
            } else {
                downloadPdfFiles()
            }
        }

        @JvmStatic
        fun onEmployeeDetailsToggleClicked(fragment: PaySlipKV1ListFragmet, view: View) = with(fragment) {
            if (employeeDetailsLayoutLl.getVisibility() == View.VISIBLE) {
                employeeDetailsLayoutLl.setVisibility(View.GONE)
                openCloseIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.arrow_right_icon,
                        null
                    )
                )
            } else {
                employeeDetailsLayoutLl.setVisibility(View.VISIBLE)
                openCloseIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.arrowsmall_up,
                        null
                    )
                )
            }
        }

        @JvmStatic
        fun onErrorDialogClick(di: DialogInterface, which: Int) = di.dismiss()

        @JvmStatic
        fun onDialogClick(fragment: PaySlipKV1ListFragmet, di: DialogInterface, which: Int) = with(fragment) {
            payslipMonth.setText(payslipmonths[which])
            di.dismiss()
            // the value text holds the period as "from|to"
            val parts = al[which].dateRange!!.split("|").toTypedArray()
            val fromDate = parts[0]
            val toDate = parts[1]
            downloadfromdate = fromDate
            downloadtodate = toDate
            payslipDownloadModule = al[which].s_DOWNLOAD_MODULE
            // Only the exact string "Y" shows the button. INVISIBLE rather than GONE keeps the
            // button's space in the layout, so the row does not shift.
            if (al[which].allowDownload == "Y") {
                payslipdownloadbtn.setVisibility(View.VISIBLE)
            } else {
                payslipdownloadbtn.setVisibility(View.INVISIBLE)
            }
            // Both requests use the same range, and their replies rebuild the detail and component
            // sections through the observers.
            viewModel.requestPayslips(fromDate, toDate)
            viewModel.requestPayHistory(fromDate, toDate)
        }

        /**
         * The request code is shared by both permission request paths and by the result handlers
         * that match on it. As a companion property it is shared by every instance of the
         * fragment.
         */
        private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int = 602
        /**
         * This companion-level field is reassigned on each onCreateView, so all instances share
         * the most recently opened preferences.
         */
        private var sharedPref: SharedPreferences? = null
    }

    var mobileUserName: String = ""
    var sessionKey: String = ""
    var companyId: String = ""
    var employeeId: String = ""
    var mobileUserId: String = ""
    var employeeCode: String = ""
    var role: String = ""
    var companyCode: String = ""
    /**
     * Used as the fallback when a month entry's s_DOWNLOAD_MODULE is blank or "null". After that
     * it is overwritten by whichever month is selected.
     */
    private var payslipDownloadModule: String = "6"

    /**
     * Display texts for the month dialog, index-aligned with al.
     */
    private lateinit var payslipmonths: ArrayList<String>
    lateinit var al: ArrayList<PayslipMonthItem>
    /**
     * Set whenever a month is selected, then copied into the view model by downloadPdfFiles, so a
     * download always uses the last chosen period.
     */
    private var downloadfromdate: String = ""
    private var downloadtodate: String = ""
    var editor: SharedPreferences.Editor? = null
    /**
     * Reassigned on every save. The use block in saveFile closes it.
     */
    lateinit var os: FileOutputStream
    lateinit var type: Typeface
    lateinit var employeename: TextView
    lateinit var payslipdownloadbtn: TextView
    lateinit var alert: AlertDialog
    lateinit var noricordfound: TextView

    private lateinit var employeeDetailsArraylist: ArrayList<CodeNameModel>
    private lateinit var payslipV1DetailsArrayList: ArrayList<GroupedListModel>

    lateinit var viewModel: PayrollViewModel

    private lateinit var payslipMonth: TextInputEditText
    lateinit var builder: AlertDialog.Builder
    private lateinit var monthssv: ScrollView
    private lateinit var paylsipDetailsLl: LinearLayout
    private lateinit var employeeDetailsInfoRl: RelativeLayout
    private lateinit var employeeDetailsLayoutLl: LinearLayout
    private lateinit var openCloseIcon: ImageView
    private lateinit var topRl: RelativeLayout
    private lateinit var netPayText: TextView


    lateinit var binding: PaySlipLayoutBinding

    @SuppressLint("InflateParams")
    private fun createEmployeeDetails() {
        employeeDetailsLayoutLl.removeAllViews()
        for (i in employeeDetailsArraylist.indices) {
            val layout: View = layoutInflater.inflate(R.layout.employee_details_field_layout, null)
            val codeTv: TextView = layout.findViewById<View>(R.id.name) as TextView
            val papervalue: TextView = layout.findViewById<View>(R.id.papervalue) as TextView
            codeTv.setText(employeeDetailsArraylist[i].code)
            papervalue.setText(employeeDetailsArraylist[i].name)
            employeeDetailsLayoutLl.addView(layout)
        }
    }

    @SuppressLint("InflateParams")
    private fun create_Paylisp_Layout() {
        paylsipDetailsLl.removeAllViews()
        for (i in payslipV1DetailsArrayList.indices) {
            val layout: View = layoutInflater.inflate(R.layout.payslip_component_main_layout_v1, null)
            val titleTv: TextView = layout.findViewById<View>(R.id.component_title) as TextView
            val amountTextView: TextView = layout.findViewById<View>(R.id.emp_name) as TextView
            titleTv.setText(payslipV1DetailsArrayList[i].groupName)
            amountTextView.setText(payslipV1DetailsArrayList[i].groupTitle)
            paylsipDetailsLl.addView(layout)

            val sousmain: View = layout.findViewById(R.id.sub_component_layout)
            val subComponentLayout = sousmain as LinearLayout
            // The sub-component container comes from a freshly inflated row, so this only drops
            // any children declared in the XML.
            subComponentLayout.removeAllViews()

            val items = payslipV1DetailsArrayList[i].items

            for (j in items.indices) {
                val sublayout: View = layoutInflater.inflate(R.layout.payslip_sub_component_layout_v1, null)
                val subTitleTv = sublayout.findViewById<View>(R.id.sub_component_title) as TextView
                val subAmountTextView = sublayout.findViewById<View>(R.id.sub_emp_name) as TextView
                subTitleTv.text = items[j].component
                subAmountTextView.text = items[j].amount
                subComponentLayout.addView(sublayout)
            }
        }
    }

    /**
     * Only checks and never prompts. Android 13+ looks at READ_MEDIA_IMAGES, because
     * WRITE_EXTERNAL_STORAGE is no longer granted to apps there. Older versions check
     * WRITE_EXTERNAL_STORAGE.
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

    /**
     * Copies the selected module and period into the view model, then builds the request body from
     * the view model's fields. It posts the body to baseUrl + payslipUrl, and
     * LoginResponseCallback handles the reply.
     */
    private fun downloadPdfFiles() {
        viewModel.payslipdownloadmodule = payslipDownloadModule
        viewModel.downloadfromdate = downloadfromdate
        viewModel.downloadtodate = downloadtodate
        val context: Context = viewModel.context
        val savePayslipUrl = AppConstants.baseUrl + AppConstants.payslipUrl

        val jsonObject = JSONObject()
        // Each key is added once to a fresh object, so accumulate behaves like put here. On a
        // JSONException the request is still sent with whatever keys were added before it.
        try {
            jsonObject.accumulate("moduleId", viewModel.payslipdownloadmodule)
            jsonObject.accumulate("empId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("fromDate", viewModel.downloadfromdate)
            jsonObject.accumulate("toDate", viewModel.downloadtodate)
            jsonObject.accumulate("userCode", viewModel.mobileUserId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(viewModel.context).postDialogRequest(
            savePayslipUrl,
            jsonObject,
            LoginResponseCallback(viewModel, context, 1)
        )
    }

    /**
     * This is registered as a property initializer, during fragment construction, because
     * registerForActivityResult must be called before the fragment reaches STARTED.
     */
    private val mediaActivityResultLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission()
        ) { isGranted: Boolean ->
            onStoragePermissionResult(this, isGranted)
        }

    /**
     * In this file it is called only from the Android 13+ branch of insertDummyContactWrapper. The
     * else branch asks through the activity, so that result reaches the activity's
     * onRequestPermissionsResult rather than this fragment's.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(), arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * The file name is the server's downloadFileName plus ".pdf", passed through
     * AppUtils.uniqueFile. The decode runs before the try block, and Base64.decode throws
     * IllegalArgumentException on malformed input, which the IOException catch would not handle.
     */
    private fun saveFile(dwldsPath: File, name: String, result: String) {

        var filename: String = name
        filename = filename + ".pdf"

        var outputFile = File("$dwldsPath/$filename")
        outputFile = AppUtils.uniqueFile(outputFile, dwldsPath, filename)
        // the payslip arrives as a Base64-encoded PDF
        val pdfAsBytes = Base64.decode(result, 0)
        try {
            // The path is checked after uniqueFile, so the final path is what gets tested. For
            // example, with dwldsPath …/Download and the name "../x", the canonical path is
            // …/x.pdf, which lacks the "…/Download/" prefix, so nothing is written.
            if (!isInsideFolder(outputFile, dwldsPath)) {
                return
            }
            os = FileOutputStream(outputFile)
            // use closes the stream even if write or flush throws.
            os.use {
                it.write(pdfAsBytes)
                it.flush()
            }
            // If the fragment detached during the write, the file stays saved but no dialog
            // appears.
            if (activity == null) return
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setTitle(requireActivity().resources.getString(R.string.alertmsg))
            builder.setMessage("Pay Slip is saved to " + dwldsPath.absolutePath + "/")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok", PayDialogClickListener(4))
            // "Ok" and "Open" are routed to separate listeners. The "Open" listener receives this
            // fragment and the exact file just written.
            builder.setNegativeButton("Open", PayslipFileDialogListener(this, outputFile, 1))
            val dialog = builder.create()
            dialog.show()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    @Throws(IOException::class)
    private fun isInsideFolder(file: File, folder: File): Boolean {
        val folderPath = folder.canonicalPath
        val filePath = file.canonicalPath
        val prefix = if (folderPath.endsWith(File.separator)) folderPath else folderPath + File.separator
        return filePath.startsWith(prefix)
    }

    /**
     * Handles the result from the pre-Android 13 fragment request. Only WRITE_EXTERNAL_STORAGE
     * decides the outcome: a grant starts the download and anything else shows PermissionDialog.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            val perms = HashMap<String, Int>()
            // The map is seeded as denied, so if the result arrays do not list
            // WRITE_EXTERNAL_STORAGE (for example, empty arrays from an interrupted request), the
            // permission dialog shows.
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
            // permissions and grantResults are parallel arrays, so index i pairs a permission with
            // its result.
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] != null && perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED
            ) {
                downloadPdfFiles()
            } else {
                PermissionDialog(activity).show()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Reads the session values from the "mypre" preferences, where a missing key gives "". It
        // creates a view model scoped to this fragment, binds the views and pushes the identifiers
        // into the view model. Observers use viewLifecycleOwner, so they detach when the view is
        // destroyed. LiveData passes its current value to a newly active observer, so results
        // posted before observe are not lost.
        binding =
            PaySlipLayoutBinding.inflate(layoutInflater)

        sharedPref = AppUtils.getSharedPreferences(activity, "mypre")
        editor = sharedPref!!.edit()
        mobileUserName = sharedPref!!.getString("mobileUserName", "").toString()
        sessionKey = sharedPref!!.getString("sessionKey", "").toString()
        companyId = sharedPref!!.getString("companyId", "").toString()
        employeeId = sharedPref!!.getString("employeeId", "").toString()
        mobileUserId = sharedPref!!.getString("mobileUserId", "").toString()
        employeeCode = sharedPref!!.getString("employeeCode", "").toString()
        role = sharedPref!!.getString("role", "").toString()
        companyCode = sharedPref!!.getString("COMPANYCODE", "").toString()
        viewModel = ViewModelProvider(this).get(PayrollViewModel::class.java)
        monthssv = binding.monthsSv
        noricordfound = binding.noricordfound
        val iconsFontRegular = "fonts/fontawesome-webfont.ttf"
        // createFromAsset throws if the font asset is missing. The typeface lets the download
        // button show icon glyphs.
        type = Typeface.createFromAsset(requireActivity().assets, iconsFontRegular)
        employeename = binding.employeename

        payslipdownloadbtn = binding.payslipdownloadbtn
        payslipMonth = binding.payslipMonth
        payslipdownloadbtn.setTypeface(type)
        topRl = binding.topRl
        employeeDetailsLayoutLl = binding.employeeDetailsLayoutLl
        employeeDetailsInfoRl = binding.employeeDetailsInfoRl
        openCloseIcon = binding.openCloseIcon
        paylsipDetailsLl = binding.paylsipDetailsLl
        netPayText = binding.netPayText

        employeename.text = mobileUserName

        al = ArrayList()
        payslipmonths = ArrayList()
        employeeDetailsArraylist = ArrayList()
        payslipV1DetailsArrayList = ArrayList()
        val ctx = requireContext()
        viewModel.employeeId = employeeId
        viewModel.companyId = companyId
        viewModel.sessionKey = sessionKey
        viewModel.mobileUserId = mobileUserId
        viewModel.appContext = ctx
        val visibilityCallback = View.OnTouchListener { view, event -> onPayslipMonthTouched(this, view, event) }

        employeeDetailsInfoRl.setOnClickListener(PaySlipClickListener2(this, 0))
        // Starts the first request; the month-list, detail, history and file observers below
        // handle the replies.
        viewModel.requestPinChange()
        viewModel.payListResultSource.observe(viewLifecycleOwner) { response: JSONObject ->
            val result = response.getJSONArray("requestDetails")
            if (result.length() > 0) {
                al.clear()
                payslipmonths.clear()
                for (i in 0 until result.length()) {
                    val jsonObject = result.getJSONObject(i)
                    // trim { it <= ' ' } strips spaces and control characters from both ends, like
                    // Java's String.trim.
                    val n_PAYSLIP_FORMAT = jsonObject.getString("n_PAYSLIP_FORMAT").trim { it <= ' ' }
                    val displayOrder = jsonObject.getString("displaY_ORDER").trim { it <= ' ' }
                    val displayText = jsonObject.getString("displaY_TEXT").trim { it <= ' ' }
                    val valueText = jsonObject.getString("valuE_TEXT").trim { it <= ' ' }
                    val sAllowDownload = jsonObject.getString("s_ALLOW_DOWNLOAD").trim { it <= ' ' }
                    var sDownloadModule = jsonObject.getString("s_DOWNLOAD_MODULE").trim { it <= ' ' }
                    // getString returns the text "null" for a JSON null, so both a blank value and
                    // a null value fall back to the current payslipDownloadModule.
                    if (sDownloadModule == "" || sDownloadModule == "null") sDownloadModule =
                        payslipDownloadModule
                    al.add(
                        PayslipMonthItem(valueText, sAllowDownload, sDownloadModule)
                    )
                    payslipmonths.add(displayText)
                }
                // The first entry is selected automatically with the same steps as onDialogClick,
                // so the screen loads a payslip without any user input.
                payslipMonth.setText(payslipmonths[0])
                payslipDownloadModule = al[0].s_DOWNLOAD_MODULE
                val dateRange = al[0].dateRange!!
                val parts = dateRange.split("|").toTypedArray()
                val fromDate = parts[0]
                val toDate = parts[1]
                downloadfromdate = fromDate
                downloadtodate = toDate
                if (al[0].allowDownload == "Y") {
                    payslipdownloadbtn.setVisibility(View.VISIBLE)
                } else {
                    payslipdownloadbtn.setVisibility(View.INVISIBLE)
                }
                viewModel.requestPayslips(fromDate, toDate)
                viewModel.requestPayHistory(fromDate, toDate)
            }
            // topRl and noricordfound are also set by the details observer, so whichever reply
            // arrives last decides what the screen shows.
            if (al.size > 0) {
                noricordfound.setVisibility(View.GONE)
                topRl.setVisibility(View.VISIBLE)
            } else {
                noricordfound.setVisibility(View.VISIBLE)
                topRl.setVisibility(View.GONE)
            }
        }
        viewModel.payDetailResultSource.observe(viewLifecycleOwner) { response: JSONObject ->
            val result = response.getJSONArray("requestDetails")
            // The list is rebuilt from scratch on each delivery. If the details are empty, topRl
            // is hidden even when months exist.
            employeeDetailsArraylist.clear()
            for (i in 0 until result.length()) {
                val jsonObject = result.getJSONObject(i)
                val s_Description = jsonObject.getString("s_DESCRIPTION").trim { it <= ' ' }
                val value = jsonObject.getString("value").trim { it <= ' ' }
                val n_order = jsonObject.getString("n_ORDER").trim { it <= ' ' }
                employeeDetailsArraylist.add(CodeNameModel(s_Description, value, n_order))
            }
            if (employeeDetailsArraylist.size > 0) {
                topRl.setVisibility(View.VISIBLE)
                noricordfound.setVisibility(View.GONE)
            } else {
                noricordfound.setVisibility(View.VISIBLE)
                topRl.setVisibility(View.GONE)
            }
            createEmployeeDetails()
        }
        viewModel.payHistoryResultSource.observe(viewLifecycleOwner) { response: JSONObject ->
            payslipV1DetailsArrayList.clear()
            val result = response.getJSONArray("requestDetails")
            for (i in 0 until result.length()) {
                val jsonObject = result.getJSONObject(i)
                val s_Component = jsonObject.getString("s_COMPONENT").trim { it <= ' ' }
                val n_Amount = jsonObject.getString("n_AMOUNT").trim { it <= ' ' }
                val s_Type = jsonObject.getString("s_TYPE").trim { it <= ' ' }
                // Every group must carry a sub_Component array, or getJSONArray throws. Each sub
                // item keeps only its component name and amount.
                val jsonSubComponent: JSONArray = jsonObject.getJSONArray("sub_Component")
                val subComponentArrayList: ArrayList<PayslipSubComponentItem> =
                    ArrayList<PayslipSubComponentItem>()
                for (j in 0 until jsonSubComponent.length()) {
                    val subComponentJsonObject = jsonSubComponent.getJSONObject(j)
                    val sS_Component = subComponentJsonObject.getString("s_COMPONENT").trim { it <= ' ' }
                    val sN_Amount = subComponentJsonObject.getString("n_AMOUNT").trim { it <= ' ' }
                    val sS_Component2 = subComponentJsonObject.getString("s_TYPE").trim { it <= ' ' }
                    val nN_DISORD = subComponentJsonObject.getString("n_DIS_ORD").trim { it <= ' ' }
                    val sS_Bold = subComponentJsonObject.getString("s_BOLD").trim { it <= ' ' }
                    val subComponent = sS_Component
                    val subAmount = sN_Amount
                    subComponentArrayList.add(
                        PayslipSubComponentItem(subComponent, subAmount)
                    )
                }
                payslipV1DetailsArrayList.add(
                    GroupedListModel(s_Component, n_Amount, subComponentArrayList)
                )
            }
            // A missing netPay key is caught here, so the component rows still render. A JSON null
            // arrives as the text "null" and is shown as blank.
            try {
                var netPay = response.getString("netPay").trim { it <= ' ' }
                if (netPay == "null") {
                    netPay = ""
                }
                netPayText.text = netPay
            } catch (e: Exception) {
                e.printStackTrace()
            }
            create_Paylisp_Layout()
        }
        viewModel.payExtraResultSource.observe(viewLifecycleOwner) { response: JSONObject ->
            val jsonObject = response.getJSONObject("requestDetails")
            val result = jsonObject.getString("file").trim { it <= ' ' }
            val downloadFileName = jsonObject.getString("downloadFileName").trim { it <= ' ' }
            val downloadsPath = Environment.getExternalStorageDirectory()
            var payslipDir = File(downloadsPath, "Download")
            if (payslipDir.exists() || payslipDir.mkdirs()) {
                saveFile(payslipDir, downloadFileName, result)
            }
        }
        // Month selection runs through a touch listener instead of a click listener, so the dialog
        // opens on finger-up.
        payslipMonth.setOnTouchListener(visibilityCallback)

        payslipdownloadbtn.setOnClickListener(PaySlipClickListener2(this, 1))
        return binding.root
    }

    /**
     * Returns true when the permission is already granted. Otherwise it adds the permission to the
     * list and returns the rationale flag. For example, a first-time denial with no rationale
     * yields false.
     */
    private fun addPermission(permissionsList: ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(
                requireActivity(),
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
     * Android 13+ uses the launcher path. Older versions request WRITE_EXTERNAL_STORAGE through
     * the fragment, but only when it is not yet granted, and the result arrives in
     * onRequestPermissionsResult below.
     */
    private fun insertDummyContactWrapper() {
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
            if (permissionsList.size > 0) {
                requestPermissions(
                    permissionsList.toTypedArray(),
                    REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                )
            }
        }
    }

    /**
     * Starts a new thread for each call, running PayslipFileRunnable with this fragment and the
     * file.
     */
    private fun openDocument(dwldsPath: File) {
        val thread = Thread(PayslipFileRunnable(this, dwldsPath, 1))
        thread.start()
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        // Forwards only this fragment's request code. handleLeaveCamera checks the same code again
        // before acting.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }
}
