/*
 * Shows one status tab of confirmation requests and runs the row actions. onCreateView reads the
 * session from encrypted preferences and posts the first load. onSwipeRefreshReload then asks for
 * the row actions (module 2), and that reply builds the adapter over grid_table_data and
 * tblDisplayOrderArrayList. Page requests fill those lists in place, and notifyDataSetChanged
 * redraws them. Row actions post modules 3, 4 and 5 through post() with a reply mode for
 * ConfirmationResponseHandler2. The letter download runs through the permission checks, then
 * downloadFile, then save_Attachment. moduleName and REFID are shared state: row actions overwrite
 * them, and onPermissionResult later reads them to choose what to download.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.DialogClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Confirmation.Confirmation_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDialogDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.Manifest
import android.app.AlertDialog
import android.content.ContentResolver
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approval.DeferredActionRunnable
import app.approval.PaginationScrollListener
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import app.leave.models.TabHeaderData
import app.network2.ApiClient
import app.threads.CallbackRunnable
import com.android.volley.Header
import com.android.volley.toolbox.HttpResponse
import com.android.volley.toolbox.StreamResponse
import common.AppConstants
import confirmation.ui.ActionClickListener
import confirmation.ui.ConfirmationActionCallbacks
import org.json.JSONException
import org.json.JSONObject
import selectedValues.NetworkCallback
import selectedValues.ResponseListener2
import streams.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * One page of the confirmation dashboard: the requests of one status tab, in pages, with
 * pull-to-refresh. Rows report status history, the letter and the popup back through
 * ConfirmationActionCallbacks; server replies for those go through ConfirmationResponseHandler2.
 */
class Confirmation_Fragment(
    private val tabHeaderData: TabHeaderData,
    private val tab_selected_position: Int,
    private val stageID: String,
    private val flowType: String,
    @JvmField var moduleName: String?,
    private val formType: String,
    private val editActivityTitle: String,
    private val employeeCodes: String,
    private val finalRecommendTypeValue: String
) : Fragment(), ConfirmationActionCallbacks {

    lateinit var ls: RecyclerView
    var layoutManager: LinearLayoutManager? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var noricordfound: TextView? = null
    /**
     * Null until load_ListAdapter runs; a page that arrives earlier still fills the lists, but
     * nothing is notified.
     */
    private var adapter: Confirmation_ListAdapter? = null
    /**
     * The same list instance is handed to the adapter, so clearing or appending here changes what
     * the adapter shows at its next notify.
     */
    private val grid_table_data = ArrayList<JsonResponse>()
    /**
     * Filled from TBLDisplayOrder only while empty, so the first reply that carries it fixes the
     * order until page 1 is loaded again.
     */
    private val tblDisplayOrderArrayList = ArrayList<LabelPair>()

    /** Action segments of the VC_REF column, read once from the server before the list loads. */
    var vc_argument: String = ""
    /**
     * Set from show_notes' value argument.
     */
    var vc_popupTitle1: String? = null

    /** Reference number of the row whose letter was last asked for; the download uses it. */
    @JvmField
    var REFID: String? = null

    /**
     * Becomes true when a page after the first returns no rows. refresh and onSwipeRefreshReload
     * set it back to false, but load_Data on its own does not.
     */
    @JvmField
    var reached_last_position = false

    /**
     * load_Data resets this to 1; load_Page sends whatever value it holds at that moment.
     */
    @JvmField
    var pageNo = 1
    /**
     * Sent as noRecord, so each page request asks for at most 10 rows.
     */
    private val noOfRecords = 10

    var sharedPref: SharedPreferences? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var role: String? = null
    /**
     * Matched in onRequestPermissionsResult; it is used only for the pre-Android 13 storage
     * request.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the fragment is created. The grant result goes to CompositeCallback together with the image
     * permission name.
     */
    private val mediaPermissionLauncher: ActivityResultLauncher<String> =
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            CompositeCallback(0, this, Manifest.permission.READ_MEDIA_IMAGES) as ActivityResultCallback<Boolean>
        )

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val root = inflater.inflate(R.layout.confirmation_fragment, container, false)
        // Read again each time the view is created; a missing key becomes an empty string in every
        // request body.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
        ls = root.findViewById(R.id.pending_list)
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout)
        noricordfound = root.findViewById(R.id.no_record_found)
        layoutManager = LinearLayoutManager(activity)
        ls.layoutManager = layoutManager
        swipeRefreshLayout!!.setOnRefreshListener { refresh(this) }
        // The first load waits for the layout so the spinner shows; it asks for the action
        // arguments first, and their reply builds the adapter and loads page 1.
        swipeRefreshLayout!!.post(DeferredActionRunnable(13, this))
        ls.addOnScrollListener(PaginationScrollListener(18, this))
        return root
    }

    /**
     * Builds the fields every request carries; moduleId selects the server operation. moduleName
     * is read at call time, so a value set earlier by popupDisplay or show_notes goes out in later
     * requests too.
     */
    private fun baseRequest(moduleId: String): JSONObject {
        val data = JSONObject()
        try {
            data.accumulate("moduleId", moduleId)
            data.accumulate("employeeId", EmployeeId)
            data.accumulate("mobileUserId", MobileUserId)
            data.accumulate("companyId", CompanyId)
            data.accumulate("role", role)
            data.accumulate("SessionKey", Session_Key)
            data.accumulate("moduleName", moduleName)
            data.accumulate("stageId", stageID)
            data.accumulate("flowType", flowType)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        return data
    }

    /**
     * mode tells ConfirmationResponseHandler2 which action this reply answers: 0 actions, 2
     * letter, 3 popup details, 4 history. An error stops the spinner and toasts the error text.
     */
    private fun post(data: JSONObject, mode: Int) {
        ApiClient(requireContext()).post(
            AppConstants.baseUrl + AppConstants.endpointSuffix,
            data,
            object : ResponseListener2 {
                override fun onResponse(response: JSONObject) {
                    ConfirmationResponseHandler2(this@Confirmation_Fragment, mode).invoke(response)
                }

                override fun onError(error: String?, message: String?) {
                    swipeRefreshLayout?.isRefreshing = false
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                }
            })
    }

    /** Asks for the row actions of this module; the reply (mode 0) loads the list. */
    private fun load_Command_Argument() {
        post(baseRequest("2"), 0)
    }

    /**
     * Builds a new adapter over the shared lists each time it is called. vc_argument is passed by
     * value here, so it must already hold the server's actions, and moduleName must not be null,
     * or !! throws.
     */
    fun load_ListAdapter() {
        adapter = Confirmation_ListAdapter(
            requireContext(),
            R.layout.confirmation_listview_parent_item,
            grid_table_data,
            tblDisplayOrderArrayList,
            stageID,
            flowType,
            tabHeaderData.status,
            moduleName!!,
            formType,
            editActivityTitle,
            vc_argument,
            tab_selected_position,
            employeeCodes,
            finalRecommendTypeValue,
            this
        )
        ls.adapter = adapter
    }

    fun load_Data() {
        pageNo = 1
        load_Page(true)
    }

    fun load_Next_Data() {
        load_Page(false)
    }

    /** Page 1 replaces the list; a later page is appended, and an empty one ends paging. */
    private fun load_Page(first: Boolean) {
        // Page request: for example, page 1 with noRecord 10, for this tab's status, employee
        // codes and final recommendation.
        val data = baseRequest("1")
        try {
            data.accumulate("status", tabHeaderData.status)
            data.accumulate("employeeCodes", employeeCodes)
            data.accumulate("finalRecommendation", finalRecommendTypeValue)
            data.accumulate("pageNo", pageNo)
            data.accumulate("noRecord", noOfRecords)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(requireContext()).post(
            AppConstants.baseUrl + AppConstants.endpointSuffix,
            data,
            object : ResponseListener2 {
                override fun onResponse(response: JSONObject) {
                    swipeRefreshLayout?.isRefreshing = false
                    // Page 1 clears both lists only when its reply arrives, so the old rows stay
                    // on screen until then.
                    if (first) {
                        grid_table_data.clear()
                        tblDisplayOrderArrayList.clear()
                    }
                    val details = response.getJSONObject("RequestDetails")
                    // Later pages keep the order parsed from the first reply that carried one,
                    // because the list is not empty then.
                    if (details.has("TBLDisplayOrder") && tblDisplayOrderArrayList.isEmpty()) {
                        val order = details.getJSONArray("TBLDisplayOrder")
                        for (j in 0 until order.length()) {
                            val o = order.getJSONObject(j)
                            tblDisplayOrderArrayList.add(
                                LabelPair(o.getString("TableName"), o.getString("DisplaySequence"))
                            )
                        }
                    }
                    // Counts only this reply's rows; the paging end check below uses it, not the
                    // list total.
                    var rows = 0
                    if (details.has("Table")) {
                        val table = details.getJSONArray("Table")
                        rows = table.length()
                        for (y in 0 until rows) {
                            grid_table_data.add(JsonResponse(table.getJSONObject(y)))
                        }
                    }
                    // For example, page 3 returning no Table, or an empty one, stops paging. An
                    // empty page 1 does not set the flag, but it does show the no-record view.
                    if (!first && rows == 0) reached_last_position = true
                    // While the no-record text shows, the swipe layout, and with it
                    // pull-to-refresh, is hidden.
                    if (grid_table_data.size > 0) {
                        noricordfound!!.visibility = View.GONE
                        swipeRefreshLayout!!.visibility = View.VISIBLE
                    } else {
                        noricordfound!!.visibility = View.VISIBLE
                        swipeRefreshLayout!!.visibility = View.GONE
                    }
                    adapter?.notifyDataSetChanged()
                }

                override fun onError(error: String?, message: String?) {
                    swipeRefreshLayout?.isRefreshing = false
                    Toast.makeText(activity, error, Toast.LENGTH_LONG).show()
                }
            })
    }

    /** Status history of one request, shown by display_Alert. */
    override fun getRefID(id: String, begin_date: String, end_date: String) {
        // Status history uses module 4 and reply mode 4; the dates are not sent.
        val data = baseRequest("4")
        data.accumulate("REFID", id)
        post(data, 4)
    }

    /** The CONFIRMATION_POPUP action: details of the request, shown by display_Alert. */
    override fun popupDisplay(id: String, begin_date: String, end_date: String) {
        // Overwrites the fragment's moduleName and REFID with the row's values, so baseRequest
        // below and any later download use them. begin_date carries the reference number.
        moduleName = id
        REFID = begin_date
        val data = baseRequest("5")
        data.accumulate("REFID", begin_date)
        post(data, 3)
    }

    /** The CONFIRMATION_LETTER action: the letter as HTML, with a download button (mode 2). */
    override fun show_notes(id: String, notes: String, display_msg: String, value: String) {
        // Keeps the row's module and reference for a later download; a grant in onPermissionResult
        // uses them. display_msg goes out as Flag.
        moduleName = id
        REFID = notes
        vc_popupTitle1 = value
        val data = baseRequest("3")
        data.accumulate("REFID", notes)
        data.accumulate("Flag", display_msg)
        post(data, 2)
    }

    /** Downloads the letter; the reply goes to save_Attachment (mode 1). */
    fun downloadFile(moduleName: String, refId: String) {
        // Module 6 on the separate download endpoint; the reply is a stream, not JSON.
        val data = baseRequest("6")
        data.accumulate("moduleName", moduleName)
        data.accumulate("REFID", refId)
        ApiClient(requireContext()).download(
            AppConstants.baseUrl + AppConstants.downloadEndpoint,
            data,
            object : NetworkCallback {
                override fun onResponse(response: StreamResponse) {
                    // Copies the stream's headers into Volley Header objects and wraps everything
                    // in an HttpResponse, the form that reply mode 1 expects.
                    val headers = response.getHeaders().map { Header(it.name, it.value) }
                    ConfirmationResponseHandler2(this@Confirmation_Fragment, 1)
                        .invoke(HttpResponse(response.statusCode, headers, response.contentLength, response.getContent()))
                }

                override fun onError(message: String?, title: String?) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            })
    }

    /**
     * Android 13 and later check READ_MEDIA_IMAGES; older versions check WRITE_EXTERNAL_STORAGE.
     */
    fun checkPermission(): Boolean {
        val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) Manifest.permission.READ_MEDIA_IMAGES
        else Manifest.permission.WRITE_EXTERNAL_STORAGE
        return ContextCompat.checkSelfPermission(requireActivity(), permission) ==
                PackageManager.PERMISSION_GRANTED
    }

    /**
     * On Android 13 and later the launcher is started every time, and its result goes to
     * CompositeCallback. Below that, a request is made only when checkPermission is false, and
     * only then does onRequestPermissionsResult get called.
     */
    fun insertDummyContactWrapper() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            mediaPermissionLauncher.launch(Manifest.permission.READ_MEDIA_IMAGES)
        } else if (!checkPermission()) {
            requestPermissions(
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            // An empty result array, as when the request is cancelled, counts as denied.
            onPermissionResult(
                this, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED
            )
        }
    }

    /** Saves the reply body in Download under the name Content-Disposition gives, else fileName. */
    fun save_Attachment(headers: List<Header>, content: InputStream, statusCode: Int, fileName: String) {
        // Uses the Download folder at the external storage root. If it is missing and cannot be
        // created, the method returns with no file and no message.
        val dwldsPath = File(Environment.getExternalStorageDirectory(), "Download")
        if (!dwldsPath.exists() && !dwldsPath.mkdir()) return
        var name = fileName
        // For example, Content-Disposition: attachment; filename="Letter.pdf" splits into
        // parameters, and the one named filename gives Letter.pdf once trimmed and unquoted. If
        // several match, the last one wins.
        for (h in headers) {
            if (h.name.trim().equals("Content-Disposition", ignoreCase = true)) {
                for (param in h.value.split(";")) {
                    val pair = param.split("=")
                    if (pair.size > 1 && pair[0].trim() == "filename") {
                        name = pair[1].trim().replace("\"", "")
                    }
                }
            }
        }
        // Only the last path part is kept, with backslashes treated as separators. For example,
        // ..\docs\Letter.pdf becomes Letter.pdf; an empty result, "." or ".." falls back to
        // fileName.
        val modFileName = File(name.replace('\\', '/')).name.let {
            if (it.isEmpty() || it == "." || it == "..") fileName else it
        }
        val file = AppUtils.uniqueFile(File(dwldsPath, modFileName), dwldsPath, modFileName)
        try {
            // The whole body is read into memory, then written; use closes the stream even if the
            // write throws.
            FileOutputStream(file).use { outputStream ->
                outputStream.write(StreamUtils.toByteArray(content))
                outputStream.flush()
            }
            // The dialog cannot be cancelled, so it closes only through one of its buttons. Open
            // passes the saved file to DialogClickListener.
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(false)
            builder.setTitle(resources.getString(R.string.notice))
            builder.setMessage("Attachment is saved to " + dwldsPath.absolutePath + "/")
            builder.setPositiveButton("Ok", PlannedOtDialogDispatcher(26))
            builder.setNegativeButton("Open", DialogClickListener(20, this, file))
            builder.create().show()
        } catch (e: IOException) {
            e.printStackTrace()
            // A failed write hands the target file to AppUtils.saveFailed, and no saved notice is
            // shown.
            AppUtils.saveFailed(activity, file)
        }
    }

    /**
     * One block per display sequence; each block has, for every record, one row per
     * '|'-separated key.
     */
    fun display_Alert(display_list_al: ArrayList<JsonResponse?>, displayOrderArrayList: ArrayList<String>) {
        // For example, the sequences ["A|B|", "C"] with two records give a first block of rows A,
        // B, A, B and a second of C, C. A strip follows each record's last row.
        val inflater = requireActivity().layoutInflater
        val v = inflater.inflate(R.layout.detail_popup_dialogbox, null, false)
        v.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        val detail_container = v.findViewById<LinearLayout>(R.id.detail_container)
        detail_container.removeAllViews()
        for (sequence in displayOrderArrayList) {
            // Only trailing empty pieces are dropped, so a trailing '|' adds no row; an empty
            // piece in the middle still makes a row.
            val value_list = sequence.split("|").dropLastWhile { it.isEmpty() }
            val detail_group_view = inflater.inflate(R.layout.history_group, null)
            val group_childspace = detail_group_view.findViewById<LinearLayout>(R.id.group_childspace)
            for (record in display_list_al) {
                // A null entry in the list throws here.
                val a = record!!.json
                for (x in value_list.indices) {
                    val dt_child = inflater.inflate(R.layout.popup_text_view, null)
                    val textValue = dt_child.findViewById<TextView>(R.id.text_1)
                    val childValue = dt_child.findViewById<TextView>(R.id.text_2)
                    textValue.text = value_list[x]
                    try {
                        // A key the record lacks throws inside the try, so that row keeps the
                        // layout's default value text.
                        childValue.text = Html.fromHtml(a.getString(value_list[x]))
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    if (x == value_list.size - 1) {
                        dt_child.findViewById<View>(R.id.strip_view).visibility = View.VISIBLE
                    }
                    group_childspace.addView(dt_child)
                }
            }
            detail_container.addView(detail_group_view)
            // A 5-pixel green divider follows every block, the last one included.
            val divider = View(context)
            divider.layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 5)
            divider.setBackgroundColor(Color.GREEN)
            detail_container.addView(divider)
        }
        val titleView = inflater.inflate(R.layout.top_title_header, null)
        val icon = titleView.findViewById<ImageView>(R.id.top_header_icon)
        titleView.findViewById<TextView>(R.id.action_bar_title).text = ""
        builder.setCustomTitle(titleView)
        builder.setView(v)
        val dialog = builder.create()
        // The header icon gets a click listener bound to this dialog.
        icon.setOnClickListener(ActionClickListener(dialog, 8))
        dialog.show()
    }

    companion object {
        /** Pull-to-refresh: page 1 again, paging re-enabled. */
        @JvmStatic
        fun refresh(fragment: Confirmation_Fragment) {
            // Unlike onSwipeRefreshReload, this reloads only the rows; it does not ask for the row
            // actions again.
            fragment.reached_last_position = false
            fragment.load_Data()
        }

        /** First load, posted once the list is laid out. */
        @JvmStatic
        fun onSwipeRefreshReload(fragment: Confirmation_Fragment) {
            // The load is posted, so the fragment may be detached by the time it runs; in that
            // case nothing is loaded.
            if (fragment.activity != null) {
                fragment.swipeRefreshLayout!!.isRefreshing = true
                fragment.reached_last_position = false
                fragment.load_Command_Argument()
            }
        }

        @JvmStatic
        fun onPermissionResult(fragment: Confirmation_Fragment, permission: String, granted: Boolean) {
            if (granted) {
                // Downloads only after popupDisplay or show_notes has set both values; otherwise a
                // grant does nothing.
                if (fragment.moduleName != null && fragment.REFID != null) {
                    fragment.downloadFile(fragment.moduleName!!, fragment.REFID!!)
                }
            } else {
                Toast.makeText(fragment.activity, "Permission denied: $permission", Toast.LENGTH_SHORT).show()
            }
        }

        @JvmStatic
        fun confirmOpenOrSave(fragment: Confirmation_Fragment, file: File, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed first, then the file is handed to CallbackRunnable on a new
            // thread.
            dialog.dismiss()
            // Opened off the UI thread, like the other screens' downloads.
            Thread(CallbackRunnable(8, fragment, file)).start()
        }

        @JvmStatic
        fun onSaveFileDismissed(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onDisplayAlertDismissed(dialog: androidx.appcompat.app.AlertDialog, view: View) {
            dialog.dismiss()
        }

        /** Hands the saved file to a viewer, typed by its extension. */
        @JvmStatic
        fun onOpenDocumentReady(fragment: Confirmation_Fragment, file: File) {
            val activity = fragment.activity ?: return
            // The authority must match a FileProvider declared in the manifest that covers this
            // path, or getUriForFile throws IllegalArgumentException.
            val fileUri: Uri = FileProvider.getUriForFile(activity, "com.allsec.AlsSmartPay.provider", file)
            val cpr: ContentResolver = activity.contentResolver
            // Returns without opening anything when the resolver reports no type, or the type has
            // no known extension.
            val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(cpr.getType(fileUri)) ?: return
            val mimeType = when {
                ext.endsWith("pdf", true) -> "application/pdf"
                ext.endsWith("doc", true) -> "application/msword"
                ext.endsWith("docx", true) -> "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                ext.endsWith("xls", true) -> "application/vnd.ms-excel"
                ext.endsWith("xlsx", true) -> "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                else -> "image/*"
            }
            val intent = Intent(Intent.ACTION_VIEW)
            // Lets the chosen viewer read the content URI; assigning flags replaces any set
            // before.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            intent.setDataAndType(fileUri, mimeType)
            // When no installed app can view this type, nothing is started and no message is
            // shown.
            if (intent.resolveActivity(activity.packageManager) != null) {
                fragment.startActivity(intent)
            }
        }
    }
}
