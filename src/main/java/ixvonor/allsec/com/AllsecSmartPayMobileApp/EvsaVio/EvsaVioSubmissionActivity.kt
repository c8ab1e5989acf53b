/*
 * Runs the tax proof submission dashboard. onCreate copies the session values from encrypted
 * preferences into EvsaVioSubmissionViewModel, observes each of its result LiveData with a
 * numbered EvsaVioResponseHandler3 case, and sends the first module 6 request. Every later server
 * call goes through sendRequest, whose mode tells NetworkResponseCallback which result LiveData
 * receives the reply, so replies come back as handler cases rather than as return values. The four
 * lists are shared by reference with the list adapter, which is why loadData clears them in place.
 * The companion functions are static entry points that take the activity they act on as a
 * parameter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.MultiActionClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_Submission_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_DialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EvsaVioMenuListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1.NpsDialogActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.View
import android.webkit.MimeTypeMap
import android.webkit.WebView
import android.widget.ArrayAdapter
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.TextView
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.employee.JsonResponse
import app.employee.LabelPair
import app.evsavio.model.EvsaVioFormButtons
import app.evsavio.model.EvsaVioTableDisplayOrder
import app.network2.ApiClient
import common.AppConstants
import common.BaseActivity
import http.HttpHeader
import kotlin.Lazy
import org.json.JSONException
import org.json.JSONObject
import streams.StreamUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream

/**
 * The tax proof submission dashboard: one card per investment component, the proof steps chart,
 * the form buttons (Form 12BB and others), the drawer menu with FAQ, document and rejection code
 * libraries, and the final submit. Replies reach EvsaVioResponseHandler3 through the view model's
 * result LiveData.
 */
class EvsaVioSubmissionActivity : BaseActivity() {
    /**
     * lateinit: any use before onCreate assigns it throws UninitializedPropertyAccessException.
     */
    lateinit var viewModel: EvsaVioSubmissionViewModel
    lateinit var drawer_layout: DrawerLayout
    lateinit var ls: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    var adapter: EvsaVio_Submission_ListAdapter? = null
    var form_button: LinearLayout? = null
    lateinit var form12bbBtn: FloatingActionButton
    lateinit var submitBtn: FloatingActionButton
    lateinit var chartLayout: LinearLayout

    var link_description: String = ""
    var temp_value: String = ""
    var form: String = ""
    /**
     * Sent as PAGEFLAG with every request and handed to each new adapter; it starts empty.
     */
    var pageFlag: String = ""
    var hdnFY: String = ""
    var hdnFY1: String = ""
    var form12bb_taxElementid: String = ""
    var cAcknowledgement_status: String = ""
    /**
     * Together with submitAlert this decides the submit question: only "Y" with a non-empty
     * submitAlert replaces the default text in onFourthViewClick.
     */
    var cEnableAlertSubmit: String = ""
    var submitAlert: String = ""
    /**
     * Step names separated by '|', drawn by create_Chart.
     */
    var stepVal: String = ""
    var formBtn_visibility: String = ""
    /**
     * formBtn_vcCommand, form_dataCount and form_filename are filled by confirmFormButtonChoice
     * before the form's settings are requested.
     */
    var formBtn_vcCommand: String = ""
    var form_dataCount: String = ""
    var form_filename: String = ""
    /**
     * Any value other than "V1" makes onSecondViewClick open the older SlidingDrawer.
     */
    var app_design_version: String = "V"

    /**
     * Declared nullable but always used with !!, so these must never be set to null;
     * load_ListAdapter hands these same list objects to the adapter.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = ArrayList()
    var grid_table_data: ArrayList<JsonResponse>? = ArrayList()
    var grid_table_taxElement: ArrayList<String>? = ArrayList()
    var form_button_al: ArrayList<EvsaVioFormButtons>? = ArrayList()

    /** File waiting for the storage permission before it is opened. */
    private var pendingFile: File? = null
    /**
     * Registered as a property initializer, that is during construction, which the Activity Result
     * API requires to happen before the activity is started; onFileDialogClick can then launch it
     * later.
     */
    private val mediaPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        EvsaVioResultCallback(0, this) as ActivityResultCallback<Boolean>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        setContentView(R.layout.activity_evsavio_submission)
        drawer_layout = findViewById(R.id.drawer_layout)
        ls = findViewById(R.id.pending_list)
        form_button = findViewById(R.id.form_button_ll)
        chartLayout = findViewById(R.id.exit_workflow_chart_ll)
        form12bbBtn = findViewById(R.id.form12bb_fab)
        submitBtn = findViewById(R.id.submit_fab)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        toolbar.setNavigationIcon(R.drawable.ic_action_back)
        toolbar.setNavigationOnClickListener(EvsaVioSubmissionClickListener(this, 0))
        findViewById<View>(R.id.profile_image).setOnClickListener(EvsaVioSubmissionClickListener(this, 1))
        findViewById<View>(R.id.menu_img).setOnClickListener(EvsaVioSubmissionClickListener(this, 2))
        submitBtn.setOnClickListener(EvsaVioSubmissionClickListener(this, 3))
        form12bbBtn.setOnClickListener(EvsaVioSubmissionClickListener(this, 4))
        findViewById<NavigationView>(R.id.nav_view).setNavigationItemSelectedListener(EvsaVioMenuListener(this, 0))

        // Without extras both values stay empty, so the toolbar title and form are blank.
        val data = intent.extras
        if (data != null) {
            link_description = data.getString("link_description", "")
            temp_value = data.getString("temp_value", "")
        }
        findViewById<TextView>(R.id.tvtoolbartitle).text = link_description
        form = link_description

        val sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        // The default keeps the result non-null when nothing is stored under the key.
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        // ViewModelProvider returns the same instance after rotation, so c and the session fields
        // are reassigned on each creation to match this activity.
        viewModel = ViewModelProvider(this)[EvsaVioSubmissionViewModel::class.java]
        viewModel.c = this
        viewModel.CompanyId = sharedPref.getString("companyId", "")
        viewModel.CompanyCode = sharedPref.getString("COMPANYCODE", "")
        viewModel.EmployeeId = sharedPref.getString("employeeId", "")
        viewModel.Session_Key = sharedPref.getString("sessionKey", "")
        viewModel.MobileUserId = sharedPref.getString("mobileUserId", "")
        viewModel.employeeCode = sharedPref.getString("employeeCode", "")
        viewModel.mobileUserName = sharedPref.getString("mobileUserName", "")

        layoutManager = LinearLayoutManager(this)
        ls.layoutManager = layoutManager
        ls.addOnScrollListener(app.posting.PostingScrollListener(2, this))

        // Each result LiveData goes to the EvsaVioResponseHandler3 case that reads its reply.
        observe(viewModel.companyConfigResult, 15)
        observe(viewModel.sectionListResult, 0)
        observe(viewModel.yearOptionResult, 1)
        observe(viewModel.declarationListResult, 2)
        observe(viewModel.proofDetailResult, 3)
        observe(viewModel.proofListResult, 4)
        observe(viewModel.visibilityOptionResult, 5)
        observe(viewModel.dropDownResult, 6)
        observe(viewModel.proofFileResult, 7)
        observe(viewModel.downloadFileResult, 8)
        observe(viewModel.formDownloadResult, 9)
        observe(viewModel.submitResult, 10)
        observe(viewModel.formButtonsResult, 11)
        observe(viewModel.statusResult, 12)
        observe(viewModel.panDetailResult, 13)
        observe(viewModel.attachmentFileResult, 14)
        // Only this request goes out at creation: module 6, sub-module 0, callback mode 6. The
        // card list is requested by loadData, which onRestart and onNinthViewClick call.
        sendRequest("6", "0", 6)
    }

    /**
     * Back from a screen it opened (the upload screen, whose Ok keeps it open): the list again, as
     * its first load builds it (a new adapter, then the rows), with the proofs and files given there.
     */
    override fun onRestart() {
        super.onRestart()
        // The adapter is rebuilt before loadData clears the lists; since it holds the same list
        // objects, it refers to whatever those lists contain afterwards.
        load_ListAdapter()
        loadData()
    }

    /**
     * Reading result.value creates the lazy LiveData on first use. Observing with this activity as
     * owner stops delivery when it is destroyed, and after a rotation the new activity re-observes
     * and LiveData redelivers the last value, so that handler case runs again for the last reply.
     * A new handler object is made for every emission.
     */
    private fun observe(result: Lazy<*>, caseIndex: Int) {
        (result.value as MutableLiveData<Any?>).observe(this, Observer { EvsaVioResponseHandler3(this, caseIndex).invoke(it) })
    }

    /** Posts a module request for this employee; mode picks the result LiveData of NetworkResponseCallback. */
    private fun sendRequest(moduleId: String, subModuleId: String, mode: Int) {
        // Every request carries the same session fields; worked cases: ("6","6",5) from loadData,
        // ("6","7",10) after the submit confirmation, ("6","8",9) from deleteUploadedFile.
        val json = JSONObject()
        try {
            json.accumulate("moduleId", moduleId)
            json.accumulate("subModuleId", subModuleId)
            json.accumulate("companyId", viewModel.getCompanyId())
            json.accumulate("SessionKey", viewModel.getSession_Key())
            json.accumulate("employeeId", viewModel.getEmployeeId())
            json.accumulate("companyCode", viewModel.getCompanyCode())
            json.accumulate("PAGEFLAG", pageFlag)
            json.accumulate("UPDATEDBY", viewModel.getMobileUserId())
            // Only the delete sub-module needs fileName, which deleteUploadedFile stores on the
            // view model just before calling here.
            if (subModuleId == "8") json.accumulate("fileName", viewModel.fileName)
        } catch (e: JSONException) {
            // A failed put still lets the partly built request be posted.
            e.printStackTrace()
        }
        ApiClient(this).postPinChange(AppConstants.baseUrl + AppConstants.apiPath, json, NetworkResponseCallback(viewModel, this, mode))
    }

    fun loadData() {
        // Cleared in place rather than replaced, because the adapter keeps references to these
        // exact list objects; new ArrayList instances would leave it holding the old rows.
        grid_table_data!!.clear()
        grid_table_taxElement!!.clear()
        tblDisplayOrderArrayList!!.clear()
        form_button_al!!.clear()
        sendRequest("6", "6", 5)
    }

    fun load_ListAdapter() {
        // The two buttons and pageFlag are passed as they are at this moment; a later pageFlag
        // change reaches only an adapter built afterwards.
        adapter = EvsaVio_Submission_ListAdapter(this, R.layout.dashboard_card_evsavio, grid_table_data!!, tblDisplayOrderArrayList!!,
            link_description, temp_value, pageFlag, grid_table_taxElement!!, form12bbBtn, submitBtn)
        ls.adapter = adapter
    }

    /** Draws the proof steps: stepVal lists the step names separated by '|'. */
    fun create_Chart() {
        // Clears earlier steps so repeated calls do not stack them. Example:
        // "Declared|Proof||Cleared" splits into four parts and the empty one is skipped, giving
        // three labels; an empty stepVal gives one empty part and no label.
        chartLayout.removeAllViews()
        for (step in stepVal.split("|")) {
            if (step.isEmpty()) continue
            val text = TextView(this)
            text.text = step
            chartLayout.addView(text)
        }
    }

    /** One button per form sent with the page; a click asks before the form is fetched. */
    fun form_button() {
        // Removes the buttons of an earlier call, so only the current form_button_al is shown.
        form_button!!.removeAllViews()
        for (item in form_button_al!!) {
            val button = Button(this)
            button.text = item.VC_FORM_NAME
            button.setOnClickListener(MultiActionClickListener(this, item.VC_FORM_NAME, item.VC_FORM_ICON, button, item.VC_COMMAND_ARGUMENT, item.VC_COMMAND_ARGUMENT, item.VC_FORM_NAME))
            form_button!!.addView(button)
        }
    }

    fun alertMessage(message: String) {
        val builder = AlertDialog.Builder(this)
        // Not cancelable: only the Ok button closes it.
        builder.setCancelable(false)
        builder.setMessage(message)
        builder.setPositiveButton("Ok", NpsDialogActionListener(11))
        builder.create().show()
    }

    /** Shows the row's values under their column names. */
    fun showListPopupWindow(view: View, key: String) {
        // The key's text before the first '_' is the row index, so "3_info" reads row 3. An index
        // past the end of the list returns without a popup, while a non-numeric prefix makes toInt
        // throw NumberFormatException.
        val row = grid_table_data!!.getOrNull(key.substringBefore("_").toInt()) ?: return
        val lines = ArrayList<String>()
        // Only the columns the row actually has are listed, in this fixed order; a click on any
        // line closes the popup.
        for (column in "S_SUBCOMP_DESCRIPTION|IT_SECTION|N_DECLARED|N_PROOF|N_CLEARED|N_REJECTED|S_REMARKS".split("|")) {
            if (row.json.has(column)) lines.add(column + ": " + row.json.optString(column))
        }
        val popup = ListPopupWindow(this)
        popup.anchorView = view
        popup.setAdapter(ArrayAdapter(this, android.R.layout.simple_list_item_1, lines))
        popup.setOnItemClickListener { _, _, _, _ -> popup.dismiss() }
        popup.show()
    }

    fun show_previewAlert(fileHtml: String) {
        val webView = WebView(this)
        webView.loadDataWithBaseURL(null, fileHtml, "text/html", "utf-8", null)
        val close = ImageView(this)
        close.setImageResource(R.drawable.ic_close)
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setCustomTitle(close)
        builder.setView(webView)
        val dialog = builder.create()
        dialog.show()
        // The close listener is attached after show, once the dialog exists to be passed to it;
        // the close icon stands in for the title.
        close.setOnClickListener(EvsaVioAlertClickListener(dialog, 0))
    }

    fun display_Alert(displayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder>, title: String) {
        // Same tables as display_ViewUpload but without the download and delete actions.
        showTables(displayOrderArrayList, title, false)
    }

    fun display_ViewUpload(displayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder>, title: String) {
        showTables(displayOrderArrayList, title, true)
    }

    /** A column's heading as the user reads it: ROWNUM the row's number, S_SHORT_CODE its code, LINE_ITEM the proof's line. */
    private fun heading(column: String): String = when (column) {
        "ROWNUM" -> "No."
        "S_SHORT_CODE" -> "Code"
        "DISPLAY_NAME" -> "File"
        "FILEPATH" -> "Path"
        "LINE_ITEM" -> "Line"
        "S_FAQ" -> "FAQ"
        else -> column.removePrefix("S_").replace('_', ' ').lowercase().replaceFirstChar { it.uppercase() }
    }

    /** One row per column of each item; uploaded files also get download and delete actions. */
    private fun showTables(displayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder>, title: String, uploads: Boolean) {
        // Each item must be a JsonResponse, or the cast throws ClassCastException. For every item,
        // displaySequence is split on '|' and gives one line per column: "DOWNLOAD" becomes a
        // link, and any other name shows its heading and the value rendered from HTML, empty when
        // the item lacks that column.
        val list = LinearLayout(this)
        list.orientation = LinearLayout.VERTICAL
        for (table in displayOrderArrayList) {
            for (item in table.items) {
                val json = (item as JsonResponse).json
                for (column in table.displaySequence.split("|")) {
                    val row = TextView(this)
                    if (column == "DOWNLOAD") {
                        row.text = "Download File"
                        row.setOnClickListener(ExtendedHoursDashboardClickListener(14, json, this))
                    } else {
                        row.text = heading(column) + ": " + Html.fromHtml(json.optString(column))
                    }
                    list.addView(row)
                }
                if (uploads) {
                    // One ObjectBox holds the item's JSON so the download and delete listeners
                    // share the same value.
                    val box = ObjectBox()
                    box.value = json
                    val download = TextView(this)
                    download.text = "Download"
                    download.setOnClickListener(EvsaVioClickListener(box, this, 0))
                    val delete = TextView(this)
                    delete.text = "Delete"
                    delete.setOnClickListener(EvsaVioClickListener(box, this, 1))
                    list.addView(download)
                    list.addView(delete)
                }
            }
        }
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        builder.setTitle(title)
        builder.setView(list)
        // A null listener still closes the dialog, as AlertDialog buttons dismiss by default.
        builder.setNegativeButton("Close", null)
        builder.create().show()
    }

    /** Saves a downloaded file under Download, named by Content-Disposition when the server gives one. */
    fun save_Attachment(header: List<HttpHeader>, inputStream: InputStream, contentLength: Int, temp_file_name: String) {
        val downloads = File(Environment.getExternalStorageDirectory(), "Download")
        // If Download is missing and cannot be created, nothing is saved and no message is shown.
        if (!downloads.exists() && !downloads.mkdir()) {
            return
        }
        var fileName = temp_file_name
        // The server's filename overrides temp_file_name. Example: attachment;
        // filename="proof.pdf" splits on ';' into two parts, and the second yields the name
        // filename and, once the quotes are stripped, the value proof.pdf. File(...).name keeps
        // only the last path segment, so docs/proof.pdf is saved as proof.pdf inside Download. If
        // several filename parts appear, the last one wins.
        for (h in header) {
            if (h.name.trim().equals("Content-Disposition", ignoreCase = true)) {
                for (part in h.value.split(";")) {
                    val pair = part.split("=")
                    if (pair.size > 1 && pair[0].trim() == "filename") {
                        fileName = File(pair[1].trim().replace("\"", "")).name
                    }
                }
            }
        }
        // Set as soon as the output file is open, so the catch deletes a partly written file; it
        // stays null if opening the file itself fails.
        var written: File? = null
        try {
            val file = File(downloads, fileName)
            FileOutputStream(file).use { fos ->
                written = file
                // The whole stream is read into memory before it is written; use closes the file
                // even when the write throws.
                fos.write(StreamUtils.readBytes(inputStream))
            }
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle(resources.getString(R.string.attachment_is_saved_to_mobile))
            builder.setMessage("Attachment is saved to " + downloads.absolutePath + "/")
            builder.setPositiveButton("Ok", NpsDialogActionListener(15))
            // Open hands the saved file to DialogClickListener case 13.
            builder.setNegativeButton("Open", app.callbacks.DialogClickListener(13, this, file))
            builder.create().show()
        } catch (e: IOException) {
            e.printStackTrace()
            written?.delete()
            alertMessage("The attachment could not be saved.")
        }
    }

    private fun openDocument(file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        // Read permission lets the viewing app open the FileProvider content URI.
        intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
        // The authority must match a provider declared in the manifest, and getUriForFile throws
        // IllegalArgumentException for a file outside the provider's configured paths.
        val uri = FileProvider.getUriForFile(this, "com.allsec.AlsSmartPay" + ".provider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
        intent.setDataAndType(uri, type ?: "*/*")
        // With no app able to open the type, nothing happens and no message is shown.
        if (intent.resolveActivity(packageManager) != null) {
            startActivity(intent)
        }
    }

    companion object {
        @JvmStatic
        fun onFileDialogClick(activity: EvsaVioSubmissionActivity, file: File, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // pendingFile keeps the file across the permission request until
            // onMediaPermissionResult reads it.
            activity.pendingFile = file
            activity.mediaPermissionLauncher.launch(Manifest.permission.READ_EXTERNAL_STORAGE)
        }

        @JvmStatic
        fun openDownloadedDocument(activity: EvsaVioSubmissionActivity, file: File) {
            // Opens directly, without the permission request of onFileDialogClick.
            activity.openDocument(file)
        }

        @JvmStatic
        fun onMediaPermissionResult(activity: EvsaVioSubmissionActivity, granted: Boolean) {
            // pendingFile is cleared before opening, so a repeated result does not open it twice;
            // with nothing pending the result is ignored.
            val file = activity.pendingFile ?: return
            activity.pendingFile = null
            activity.openDocument(file)
        }

        @JvmStatic
        fun onFirstDialogViewClick(dialog: androidx.appcompat.app.AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onSecondDialogViewClick(dialog: androidx.appcompat.app.AlertDialog, view: View) = dialog.dismiss()

        @JvmStatic
        fun onAlertDialogViewClick(dialog: AlertDialog, view: View) = dialog.dismiss()

        /** Confirmed submit: sends the proofs (reply to EvsaVioResponseHandler3 case 10). */
        @JvmStatic
        fun onDialogButtonClick(activity: EvsaVioSubmissionActivity, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            activity.sendRequest("6", "7", 10)
        }

        @JvmStatic
        fun deleteUploadedFile(box: ObjectBox, activity: EvsaVioSubmissionActivity, view: View) {
            val json = box.value as JSONObject
            activity.viewModel.fileName = json.optString("FILEPATH")
            // fileName is set first because sendRequest adds it only for sub-module 8; the reply
            // goes through callback mode 9.
            activity.sendRequest("6", "8", 9)
        }

        @JvmStatic
        fun downloadUploadedFile(box: ObjectBox, activity: EvsaVioSubmissionActivity, view: View) {
            // optString gives an empty path when FILEPATH is missing, unlike onItemClick, whose
            // getString throws JSONException.
            activity.viewModel.requestFileDownload((box.value as JSONObject).optString("FILEPATH"))
        }

        @JvmStatic
        fun onFirstViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.finish()

        @JvmStatic
        fun onSecondViewClick(activity: EvsaVioSubmissionActivity, view: View) {
            // "V1" selects SlidingDrawer_New_K; every other value, including the default "V",
            // selects SlidingDrawer.
            val target = if (activity.app_design_version == "V1") SlidingDrawer_New_K::class.java else SlidingDrawer::class.java
            activity.startActivity(Intent(activity.applicationContext, target))
            // The animation override applies to the transition just started.
            activity.overridePendingTransition(R.anim.right_in, R.anim.left_out)
        }

        @JvmStatic
        fun onThirdViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.drawer_layout.openDrawer(GravityCompat.END)

        /** Submit: the company's alert text, when enabled, is shown before the confirmation. */
        @JvmStatic
        fun onFourthViewClick(activity: EvsaVioSubmissionActivity, view: View) {
            // Examples: "Y" with submitAlert "Check all proofs" shows that text; "Y" with an empty
            // submitAlert, or "N", shows the default question.
            val message = if (activity.cEnableAlertSubmit == "Y" && activity.submitAlert != "") activity.submitAlert else "Do you want to submit?"
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setPositiveButton("Yes", EvsaVioSubmissionDialogListener(activity, 0))
            builder.setNegativeButton("No", NpsDialogActionListener(13))
            builder.create().show()
        }

        /** Form 12BB: fetches the Form 12BB settings, as a form button does. */
        @JvmStatic
        fun onFifthViewClick(activity: EvsaVioSubmissionActivity, view: View) {
            activity.viewModel.requestFormByCode("12BB")
        }

        /**
         * These three requests differ only in sub-module and callback mode: 4 with mode 0 here,
         * then 2 with mode 3 and 3 with mode 2; onNinthViewClick reloads the whole list.
         */
        @JvmStatic
        fun onSixthViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.sendRequest("6", "4", 0)

        @JvmStatic
        fun onSeventhViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.sendRequest("6", "2", 3)

        @JvmStatic
        fun onEighthViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.sendRequest("6", "3", 2)

        @JvmStatic
        fun onNinthViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.loadData()

        @JvmStatic
        fun onTenthViewClick(activity: EvsaVioSubmissionActivity, view: View) = activity.drawer_layout.closeDrawer(GravityCompat.END)

        /** Download icon of a document library row. */
        @JvmStatic
        fun onItemClick(json: JSONObject, activity: EvsaVioSubmissionActivity, view: View) {
            activity.viewModel.requestFileDownload(json.getString("FILEPATH"))
        }

        @JvmStatic
        fun confirmFormButtonAction(activity: EvsaVioSubmissionActivity, formName: String, formIcon: String, button: Button,
                                    commandArgument: String, formCode: String, title: String, view: View) {
            // Yes passes the form's name, button, command argument, code and title on to
            // Leave_CompOff_DialogActionListener.
            val builder = AlertDialog.Builder(activity)
            builder.setCancelable(false)
            builder.setMessage("Do you want to download $formName?")
            builder.setPositiveButton("Yes", Leave_CompOff_DialogActionListener(activity, formName, button, commandArgument, formCode, title))
            builder.setNegativeButton("No", NpsDialogActionListener(14))
            builder.create().show()
        }

        /** Fetches the chosen form's settings (EvsaVioResponseHandler3 case 11 then downloads it). */
        @JvmStatic
        fun confirmFormButtonChoice(activity: EvsaVioSubmissionActivity, formName: String, button: Button, commandArgument: String,
                                    formCode: String, title: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            // The rent receipt form takes the months' receipts before its form is made.
            if (commandArgument == "RENT_RECEIPT") {
                // The command argument is passed both as vcdefault and as vcCommand, together with
                // the screen's title and temp_value.
                activity.startActivity(Intent(activity, EvsaVio_RentReceipt_FormActivity::class.java)
                    .putExtra("link_description", activity.link_description).putExtra("temp_value", activity.temp_value)
                    .putExtra("vcdefault", commandArgument).putExtra("form_filename", formName).putExtra("vcCommand", commandArgument))
                return
            }
            // Stored before the request goes out, so they already hold this form's name and
            // command when its reply is handled.
            activity.form_filename = formName
            activity.formBtn_vcCommand = commandArgument
            activity.form_dataCount = "1"
            activity.viewModel.requestFormByCode(formCode)
        }

        /**
         * Each of these dismiss helpers only closes the dialog it is given.
         */
        @JvmStatic
        fun dismissMessageDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun dismissListDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun dismissConfirmDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun dismissFormButtonDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun dismissSaveDialog(dialog: DialogInterface, which: Int) = dialog.dismiss()
    }
}
