/*
 * Shows pay details for a chosen month and saves that month's slip as a PDF. onCreateView reads
 * session values from encrypted preferences, hands them to PayrollDetailsViewModel and observes
 * four results: a month list, employee detail rows, grouped pay components with net pay, and a
 * Base64 file. The first delivered month, or a month picked in the dialog, sets the download
 * module and from/to dates, then requests summaries and details for that range. A download first
 * checks storage or media permission and requests it if missing; after a grant it calls
 * viewModel.getRequestLoan with the stored module and dates, and the file observer writes the PDF
 * to Download and offers to open it. Companion functions take the fragment as a parameter and work
 * on it through with(fragment), which gives them its private members.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.PaySlipLayoutBinding as PaySlipKv2Binding
import app.payslip.model.CodeNameModel
import app.payslip.model.GroupedListModel
import app.payslip.model.PayslipMonthItem as PayItem
import app.payslip.model.PayslipSubComponentItem
import pdf.PermissionDialog
import app.boxes.AppUtils
import app.callbacks.DialogActionListener

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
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

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

import com.google.android.material.textfield.TextInputEditText

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException

class PaySlipKV2ListFragment : Fragment() {
    /**
     * Session values copied from the shared preferences in onCreateView; each is "" when its key
     * is absent.
     */
    var mobileUserName: String = ""
    var sessionKey: String = ""
    var companyId: String = ""
    var employeeId: String = ""
    var mobileUserId: String = ""
    var employeeCode: String = ""
    var role: String = ""
    var companyCode: String = ""
    /**
     * From and to dates of the selected month, split from its dateRange; until a month is set they
     * stay "" and downloadPdfFiles sends them empty.
     */
    private var downloadfromdate: String = ""
    private var downloadtodate: String = ""
    /**
     * Download module sent with a download request. It starts as "6" and is replaced by the
     * selected month's s_DOWNLOAD_MODULE; the month parser also uses its current value as the
     * fallback for an empty or "null" module.
     */
    private var payslipDownloadModule: String = "6"
    lateinit var noricordfound: TextView
    lateinit var payslipdownloadbtn: TextView
    /**
     * Parsed months, index-aligned with payslipmonths: entry i here and display text i there come
     * from the same JSON element, and the picker's chosen index is used on both lists.
     */
    lateinit var al: ArrayList<PayItem>
    lateinit var employeename: TextView
    lateinit var type: Typeface
    private lateinit var payslipMonth: TextInputEditText
    /**
     * Hold the last month picker shown; each finger-up on the month field builds a new builder and
     * dialog.
     */
    lateinit var alert: AlertDialog
    lateinit var builder: AlertDialog.Builder
    private lateinit var payslipmonths: ArrayList<String>
    lateinit var viewModel: PayrollDetailsViewModel
    private lateinit var topRl: RelativeLayout
    private lateinit var employeeDetailsInfoRl: RelativeLayout
    private lateinit var employeeDetailsLayoutLl: LinearLayout
    private lateinit var openCloseIcon: ImageView
    private lateinit var paylsipDetailsLl: LinearLayout
    private lateinit var netPayText: TextView
    /**
     * Stream of the latest saveFile write; use closes it after the write.
     */
    lateinit var os: FileOutputStream
    var editor: SharedPreferences.Editor? = null
    private lateinit var monthssv: ScrollView
    lateinit var binding: PaySlipKv2Binding
    /**
     * Rows for the employee details panel, rebuilt by createEmployeeDetails.
     */
    private lateinit var employeeDetailsArraylist: ArrayList<CodeNameModel>
    /**
     * Pay component groups, each with its sub-items, rebuilt by create_Paylisp_Layout.
     */
    private lateinit var payslipV1DetailsArrayList: ArrayList<GroupedListModel>

    /**
     * Registered in a property initializer so the launcher exists before the fragment is created,
     * as registerForActivityResult requires; it asks for one permission and forwards the granted
     * flag to onMediaPermissionResult.
     */
    private val mediaActivityResultLauncher =
        registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted: Boolean ->
            onMediaPermissionResult(this, isGranted)
        }

    // Function to create and add views to the layout
    @SuppressLint("InflateParams")
    private fun createEmployeeDetails() {
        // Clearing first keeps repeated deliveries of the employee details from stacking duplicate
        // rows.
        this.employeeDetailsLayoutLl.removeAllViews()
        for (i in employeeDetailsArraylist.indices) {
            // Inflated with no parent, so addView gives the row the container's default layout
            // params.
            val view: View = layoutInflater.inflate(R.layout.activity_paylist_group_item, null)

            val fieldHeaderTv = view.findViewById<TextView>(R.id.field_header_tv)
            val fieldTextTv = view.findViewById<TextView>(R.id.field_text_tv)

            // Each model fills one header and text row, in list order.
            fieldHeaderTv.text = employeeDetailsArraylist[i].code
            fieldTextTv.text = employeeDetailsArraylist[i].name

            this.employeeDetailsLayoutLl.addView(view)
        }
    }

    /**
     * Builds one block per GroupedListModel, headed by its groupName and groupTitle, with one
     * child row per sub-item (component and amount) inside that block's group_items_ll. Example:
     * two groups with three and one sub-items give two blocks holding three and one child rows.
     */
    @SuppressLint("InflateParams")
    private fun create_Paylisp_Layout() {
        // Cleared first so each new details result replaces the previous layout instead of
        // appending to it.
        this.paylsipDetailsLl.removeAllViews()

        // Loop through the grouped list data and create views
        for (i in payslipV1DetailsArrayList.indices) {
            // Inflate the group item layout
            val view: View = layoutInflater.inflate(R.layout.activity_main_paylist_group_item, null)

            // Set the group title
            val groupNameTv = view.findViewById<TextView>(R.id.main_header_tv)
            val fieldTextTv = view.findViewById<TextView>(R.id.main_text_tv)

            groupNameTv.text = payslipV1DetailsArrayList[i].groupName
            fieldTextTv.text = payslipV1DetailsArrayList[i].groupTitle

            // Add the group item view to the parent layout
            this.paylsipDetailsLl.addView(view)

            // Get the group items layout container (parent linear layout)
            val groupItemsLl = view.findViewById<LinearLayout>(R.id.group_items_ll)

            // Remove any previous views if they exist (in case of re-use)
            groupItemsLl.removeAllViews()

            // Inflate group items
            val groupItems = payslipV1DetailsArrayList[i].items
            for (j in groupItems.indices) {
                // Inflate the group item layout
                val groupItemView: View =
                    layoutInflater.inflate(R.layout.activity_main_paylist_group_child_item, null)

                // Set the group item details (name and title)
                val groupItemNameTv = groupItemView.findViewById<TextView>(R.id.sub_header_tv)
                val groupItemTitleTv = groupItemView.findViewById<TextView>(R.id.sub_text_tv)

                groupItemNameTv.text = groupItems[j].component
                groupItemTitleTv.text = groupItems[j].amount

                // Add the group item view to the group items layout
                groupItemsLl.addView(groupItemView)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?,
    ): View? {
        // Inflated without a parent; binding.root is returned as the fragment's view.
        binding = PaySlipKv2Binding.inflate(layoutInflater, null, false)

        // The !! means a null result from getEncryptedPrefs throws NullPointerException here.
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()

        // Each getString falls back to "" for a missing key.
        mobileUserName = "${sharedPref!!.getString("mobileUserName", "")}"
        sessionKey = "${sharedPref!!.getString("sessionKey", "")}"
        companyId = "${sharedPref!!.getString("companyId", "")}"
        employeeId = "${sharedPref!!.getString("employeeId", "")}"
        mobileUserId = "${sharedPref!!.getString("mobileUserId", "")}"
        employeeCode = "${sharedPref!!.getString("employeeCode", "")}"
        role = "${sharedPref!!.getString("role", "")}"
        companyCode = "${sharedPref!!.getString("COMPANYCODE", "")}"

        // Scoped to this fragment, so the same view model is returned while the fragment exists,
        // including across view recreation.
        viewModel =
            ViewModelProvider(this)[PayrollDetailsViewModel::class.java]

        monthssv = binding.monthsSv
        noricordfound = binding.noricordfound
        // The download button's text is drawn with this font file.
        type = Typeface.createFromAsset(
            requireActivity().assets, "fonts/fontawesome-webfont.ttf"
        )

        employeename = binding.employeename
        payslipdownloadbtn = binding.payslipdownloadbtn
        payslipMonth = binding.payslipMonth
        payslipdownloadbtn.typeface = type

        topRl = binding.topRl
        employeeDetailsLayoutLl = binding.employeeDetailsLayoutLl
        employeeDetailsInfoRl = binding.employeeDetailsInfoRl
        openCloseIcon = binding.openCloseIcon
        paylsipDetailsLl = binding.paylsipDetailsLl
        netPayText = binding.netPayText

        employeename.text = mobileUserName

        // Fresh lists each time the view is created; the observers below fill them.
        al = ArrayList()
        payslipmonths = ArrayList()
        employeeDetailsArraylist = ArrayList()
        payslipV1DetailsArrayList = ArrayList()

        // Called before any request below, so the view model receives the session values first.
        viewModel.init(
            employeeId, companyId, companyCode, sessionKey, mobileUserId, role, requireContext()
        )
        employeeDetailsInfoRl.setOnClickListener(PaySlipKV2ClickListener(this, 0))

        // The only request issued directly here; summaries and details are requested once a month
        // is set, and the file request only on download.
        viewModel.requestPinApi()

        // Month list observer. On a non-empty array it replaces al and payslipmonths, selects
        // month 0 and requests that month's summaries and details. On an empty array both lists
        // keep whatever they held, and the visibility check below uses that.
        viewModel.loanResultSource.observe(viewLifecycleOwner) { jsonObject ->
            val jsonArray = jsonObject.getJSONArray("requestDetails")
            if (jsonArray.length() > 0) {
                al.clear()
                payslipmonths.clear()
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    // format and order are read but not used
                    jsonObject.getString("n_PAYSLIP_FORMAT").trim()
                    jsonObject.getString("displaY_ORDER").trim()
                    val displayText = jsonObject.getString("displaY_TEXT").trim()
                    // org.json's getString turns a JSON null into the text "null", so both "" and
                    // "null" fall back to the current payslipDownloadModule: "6" on the first
                    // delivery, otherwise the module of the month last selected.
                    val item = PayItem(
                        jsonObject.getString("valuE_TEXT").trim(),
                        jsonObject.getString("s_ALLOW_DOWNLOAD").trim(),
                        jsonObject.getString("s_DOWNLOAD_MODULE").trim().takeIf { it.isNotEmpty() && it != "null" } ?: payslipDownloadModule
                    )
                    al.add(item)
                    payslipmonths.add(displayText)
                }
                // Month 0 is preselected; onYearSelected runs the same steps for a picked index.
                payslipMonth.setText(payslipmonths[0])
                payslipDownloadModule = al[0].s_DOWNLOAD_MODULE
                // dateRange must hold at least one "|". "from|to" gives dates[0] = "from" and
                // dates[1] = "to". Without a "|", dates[1] throws.
                val dates = al[0].dateRange!!.split("|").toTypedArray()
                downloadfromdate = dates[0]
                downloadtodate = dates[1]
                // Only the exact text "Y" shows the button; INVISIBLE keeps its space in the
                // layout.
                if (al[0].allowDownload == "Y") {
                    payslipdownloadbtn.visibility = View.VISIBLE
                } else {
                    payslipdownloadbtn.visibility = View.INVISIBLE
                }
                viewModel.requestSummaries(dates[0], dates[1])
                viewModel.requestDetails(dates[0], dates[1])
            }
            // topRl and noricordfound are also set by the employee details observer, so whichever
            // result arrives last decides what is shown.
            if (al.size > 0) {
                noricordfound.visibility = View.GONE
                topRl.visibility = View.VISIBLE
            } else {
                noricordfound.visibility = View.VISIBLE
                topRl.visibility = View.GONE
            }
        }

        // Employee details observer: replaces the rows on every delivery, even an empty one, then
        // redraws the panel.
        viewModel.overtimeResultSource.observe(viewLifecycleOwner) { jsonObject ->
            val jsonArray = jsonObject.getJSONArray("requestDetails")
            employeeDetailsArraylist.clear()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val item = CodeNameModel(
                    jsonObject.getString("s_DESCRIPTION").trim(),
                    jsonObject.getString("value").trim(),
                    jsonObject.getString("n_ORDER").trim()
                )
                employeeDetailsArraylist.add(item)
            }
            if (employeeDetailsArraylist.size > 0) {
                topRl.visibility = View.VISIBLE
                noricordfound.visibility = View.GONE
            } else {
                noricordfound.visibility = View.VISIBLE
                topRl.visibility = View.GONE
            }
            createEmployeeDetails()
        }

        // Details observer: each element of requestDetails becomes a group from its s_COMPONENT
        // and n_AMOUNT, holding one sub-item per sub_Component entry. A missing key makes
        // getString or getJSONArray throw JSONException, which this observer does not catch.
        viewModel.attendanceResultSource.observe(viewLifecycleOwner) { jsonObject ->
            payslipV1DetailsArrayList.clear()

            val jsonArray = jsonObject.getJSONArray("requestDetails")
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)

                val subItems = ArrayList<PayslipSubComponentItem>()

                val subComponents = jsonObject.getJSONArray("sub_Component")
                for (j in 0 until subComponents.length()) {
                    val subJsonObject = subComponents.getJSONObject(j)

                    val subItem = PayslipSubComponentItem(
                        subJsonObject.getString("s_COMPONENT").trim(),
                        subJsonObject.getString("n_AMOUNT").trim()
                    )
                    // type, order and bold flag are read but not used
                    subJsonObject.getString("s_TYPE").trim()
                    subJsonObject.getString("n_DIS_ORD").trim()
                    subJsonObject.getString("s_BOLD").trim()
                    subItems.add(subItem)
                }

                // Create a GroupedListModel for each group and add the sub-items
                jsonObject.getString("s_TYPE").trim()
                val groupedItem = GroupedListModel(
                    jsonObject.getString("s_COMPONENT").trim(),
                    jsonObject.getString("n_AMOUNT").trim(),
                    subItems
                )
                payslipV1DetailsArrayList.add(groupedItem)
            }
            // netPay is read from the top-level result, not from requestDetails. A missing key
            // throws and is caught, leaving the previous text; a JSON null arrives as "null" and
            // is shown blank.
            try {
                val net_pay = jsonObject.getString("netPay").trim()
                var netPay = "$net_pay"
                if (netPay == "null") {
                    netPay = ""
                }
                netPayText.text = netPay
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Runs after the try, so the groups are redrawn even when netPay is missing.
            create_Paylisp_Layout()
        }

        // File observer: requestDetails holds the Base64 file text and a name to which saveFile
        // adds .pdf.
        viewModel.reimbursementResultSource.observe(viewLifecycleOwner) { result ->
            val jsonObject = result.getJSONObject("requestDetails")
            val file = jsonObject.getString("file").trim()
            val downloadFileName = jsonObject.getString("downloadFileName").trim()
            // Download folder under the external storage root; if it is absent and mkdirs fails,
            // nothing is saved and no message is shown.
            val downloadsPath =
                File(Environment.getExternalStorageDirectory(), "Download")
            if (downloadsPath.exists() || downloadsPath.mkdirs()) {
                saveFile(downloadsPath, downloadFileName, file)
            }
        }
        // The touch handler opens the month picker on finger up.
        payslipMonth.setOnTouchListener { view: View, event: MotionEvent -> onPayslipMonthTouch(this, view, event) }
        payslipdownloadbtn.setOnClickListener(PaySlipKV2ClickListener(this, 1))

        return binding.root
    }

    /**
     * Returns true when the permission is already granted. Otherwise it queues the permission in
     * permissionsList and returns whether a rationale should be shown, so false means denied
     * without a rationale or never asked.
     */
    private fun addPermission(permissionsList: java.util.ArrayList<String>, permission: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(permission)
            return shouldShowRequestPermissionRationale(permission)
        }
        return true
    }

    /**
     * Requests storage access before a download. On API 33 and up it goes through
     * requestPermission and the result launcher; below that it asks this fragment for
     * WRITE_EXTERNAL_STORAGE with the shared request code, so the answer comes to
     * onRequestPermissionsResult. When nothing is queued no request is made and no download starts
     * here.
     */
    @SuppressLint("InlinedApi")
    private fun insertDummyContactWrapper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission()
        } else {
            val permissionsNeeded = java.util.ArrayList<String>()
            val permissionsList = java.util.ArrayList<String>()
            if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE)) permissionsNeeded.add("Write External Storage")
            if (permissionsList.size > 0) {
                requestPermissions(permissionsList.toTypedArray(), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS)
                return
            }
        }
    }

    /**
     * Handles the storage permission result: a grant starts the download, anything else shows
     * PermissionDialog. Other request codes are ignored.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            val perms = HashMap<String, Int>()
            // The preset DENIED entry means a result that omits WRITE_EXTERNAL_STORAGE (for
            // example, empty arrays from a cancelled request) shows the permission dialog.
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
            // grantResults is read at the same index as permissions, so the two arrays must have
            // the same length.
            for (i in permissions.indices) perms[permissions[i]] = grantResults[i]
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                downloadPdfFiles()
            } else {
                PermissionDialog(activity).show()
            }
        }
    }

    /**
     * On API 33 and up asks for READ_MEDIA_IMAGES through the launcher, whose answer goes to
     * onMediaPermissionResult.
     */
    private fun requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaActivityResultLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else {
            ActivityCompat.requestPermissions(
                requireActivity(),
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the download request code is passed on; handleLeaveCamera checks it again.
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    private fun saveFile(downloadsPath: File, downloadFileName: String, file: String) {
        // The .pdf suffix is always added, so "slip" becomes "slip.pdf" and a name already ending
        // in .pdf gets a second one.
        val filename = downloadFileName + ".pdf"
        // The file written is whatever uniqueFile returns for the requested path inside
        // downloadsPath.
        val pdfFile = AppUtils.uniqueFile(
            File("$downloadsPath/$filename"), downloadsPath, filename
        )
        // Flag 0 is Base64.DEFAULT. An IllegalArgumentException from a malformed string is thrown
        // before the try, so the catches below do not see it.
        val pdfAsBytes = Base64.decode(file, 0)
        try {
            os = FileOutputStream(pdfFile)
            // use closes the stream even when write or flush throws; the IOException then reaches
            // the catch below.
            os.use {
                it.write(pdfAsBytes)
                it.flush()
            }
            // The file is already on disk at this point; a detached fragment only skips the
            // confirmation dialog.
            if (activity == null) return
            val dlgAlert = AlertDialog.Builder(activity)
            dlgAlert.setCancelable(false)
            dlgAlert.setTitle(requireActivity().resources.getString(R.string.success_dialog_title))
            dlgAlert.setMessage("Pay Slip is saved to " + downloadsPath.absolutePath + "/")
            dlgAlert.setInverseBackgroundForced(true)
            dlgAlert.setPositiveButton("Ok", PayDialogClickListener(5))
            // The Open button is given pdfFile, the path actually written.
            dlgAlert.setNegativeButton("Open", PayslipFileDialogListener(this, pdfFile, 2))
            dlgAlert.create().show()
        } catch (e: FileNotFoundException) {
            e.printStackTrace()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Hands the file to PayslipFileRunnable on a new thread rather than running it on the calling
     * thread.
     */
    private fun openDocument(dwldsPath: File) {
        Thread(PayslipFileRunnable(this, dwldsPath, 2)).start()
    }

    /**
     * Checks the same permission that the request path asks for on each API level, so after a
     * grant later clicks go straight to the download.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(requireActivity(), Manifest.permission.READ_MEDIA_IMAGES) ==
                    PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ) == PackageManager.PERMISSION_GRANTED
        }
    }

    /**
     * Sends the module and dates set by the last month selection; before any month is set the
     * dates are "" and "".
     */
    private fun downloadPdfFiles() {
        viewModel.getRequestLoan(
            payslipDownloadModule, downloadfromdate, downloadtodate
        )
    }

    companion object {
        /**
         * Opens the month picker on ACTION_UP with no row preselected (-1); the pick goes to
         * DialogActionListener. Returns false so the touch is not consumed and the field still
         * gets its normal touch handling.
         */
        @JvmStatic
        fun onPayslipMonthTouch(fragment: PaySlipKV2ListFragment, view: View, event: MotionEvent): Boolean = with(fragment) {
            if (event.action == MotionEvent.ACTION_UP) {
                builder = AlertDialog.Builder(activity)
                builder.setTitle(resources.getString(R.string.pick_month))
                builder.setSingleChoiceItems(
                    payslipmonths.toTypedArray<CharSequence>(), -1, DialogActionListener(9, this)
                )
                alert = builder.create()
                alert.show()
            }
            false
        }

        /**
         * Launcher result: a grant starts the download, a refusal shows PermissionDialog.
         */
        @JvmStatic
        fun onMediaPermissionResult(fragment: PaySlipKV2ListFragment, isGranted: Boolean) = with(fragment) {
            if (isGranted) {
                downloadPdfFiles()
            } else {
                PermissionDialog(activity).show()
            }
        }

        /**
         * Dismisses the dialog first, then passes the file to openDocument; any exception is
         * printed and dropped.
         */
        @JvmStatic
        fun onSaveDialogOpenClicked(fragment: PaySlipKV2ListFragment, pdfFile: File, dialogInterface: DialogInterface, which: Int) = with(fragment) {
            try {
                dialogInterface.dismiss()
                openDocument(pdfFile)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /**
         * Opens dwldsPath in another app through a FileProvider content URI, with read access
         * granted by the intent flag. Nothing happens when the fragment is detached, when no
         * extension maps from the resolver's MIME type, or when no app can handle the intent.
         */
        @JvmStatic
        fun openDocumentIntent(fragment: PaySlipKV2ListFragment, dwldsPath: File) = with(fragment) {
            val openFile = Intent(Intent.ACTION_VIEW)
            openFile.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            val fileUrl: Uri
            if (activity != null) {
                fileUrl =
                    FileProvider.getUriForFile(
                        requireActivity(),
                        "com.allsec.AlsSmartPay.provider",
                        dwldsPath
                    )
                val cR = requireActivity().contentResolver
                val mime: MimeTypeMap = MimeTypeMap.getSingleton()
                val ext: String? = mime.getExtensionFromMimeType(cR.getType(fileUrl))

                if (ext != null) {
                    var mType: String? = "image/*"
                    if (ext.equals("png", ignoreCase = true) || ext.equals("jpg", ignoreCase = true) || ext.equals("jpeg", ignoreCase = true)) mType = "image/*" else if (ext.equals("pdf", ignoreCase = true)) {
                        mType = "application/pdf"
                    } else if (ext.equals("doc", ignoreCase = true)) {
                        mType = "application/msword"
                    } else if (ext.equals("docx", ignoreCase = true)) {
                        mType = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    } else if (ext.equals("xls", ignoreCase = true)) {
                        mType = "application/vnd.ms-excel"
                    } else if (ext.equals("xlsx", ignoreCase = true)) {
                        mType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                    openFile.setDataAndType(fileUrl, mType)
                    if (openFile.resolveActivity(requireActivity().packageManager) != null) {
                        startActivity(openFile)
                    }
                }
            }
        }

        /**
         * Download button path: without permission it only requests it, and the download then
         * starts from handleLeaveCamera or onMediaPermissionResult after a grant.
         */
        @JvmStatic
        fun onDownloadClick(fragment: PaySlipKV2ListFragment, v: View) = with(fragment) {
            if (!checkPermission()) {
                insertDummyContactWrapper()
            } else {
                downloadPdfFiles()
            }
        }

        /**
         * Any state other than VISIBLE, including INVISIBLE, counts as closed and is opened. The
         * arrow points down when closed and up when open.
         */
        @JvmStatic
        fun onEmployeeDetailsToggle(fragment: PaySlipKV2ListFragment, view: View) = with(fragment) {
            if (employeeDetailsLayoutLl.visibility == View.VISIBLE){
                employeeDetailsLayoutLl.visibility = View.GONE
                openCloseIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.arrow_down_icon,
                        null
                    )
                )
            } else {
                employeeDetailsLayoutLl.visibility = View.VISIBLE
                openCloseIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        resources,
                        R.drawable.arrow_up_icon,
                        null
                    )
                )
            }
        }

        @JvmStatic
        fun onDialogOkClick(dialogInterface: DialogInterface, which: Int) = dialogInterface.dismiss()

        /**
         * j is the picked row, used on payslipmonths and al alike. Repeats the month 0 steps of
         * the month observer: the same rule that dateRange must contain "|", then the module,
         * button visibility and both requests for that range.
         */
        @JvmStatic
        fun onYearSelected(fragment: PaySlipKV2ListFragment, dialogInterface: DialogInterface, j: Int) = with(fragment) {
            payslipMonth.setText(payslipmonths[j])
            dialogInterface.dismiss()
            // Example: dateRange "a|b|c" gives dates[0] = "a" and dates[1] = "b"; any later parts
            // are ignored.
            val dates = al[j].dateRange!!.split("|").toTypedArray()
            downloadfromdate = dates[0]
            downloadtodate = dates[1]
            payslipDownloadModule = al[j].s_DOWNLOAD_MODULE
            if (al[j].allowDownload == "Y") {
                payslipdownloadbtn.visibility = View.VISIBLE
            } else {
                payslipdownloadbtn.visibility = View.INVISIBLE
            }
            viewModel.requestSummaries(dates[0], dates[1])
            viewModel.requestDetails(dates[0], dates[1])
        }

        /**
         * Request code used by both permission requests and matched in onRequestPermissionsResult
         * and handleLeaveCamera; it is a var, so changing it changes what all of them use.
         */
        var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
        /**
         * Set in onCreateView and shared by every instance of this fragment, so the last view
         * created decides which preferences object it holds.
         */
        var sharedPref: SharedPreferences? = null
    }

}
