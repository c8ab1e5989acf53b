/*
 * Lists the proofs an employee has entered for one tax element, lets the user add, edit, view or
 * delete them, and saves downloaded attachments into the Download folder. onCreate reads the
 * element's settings from the launching intent and the session from encrypted preferences, and
 * copies the session into EvsaVioViewModel4. It then builds the list adapter, posts the list
 * request (loadRent for element "20", loadData otherwise) and observes the view model's LiveData
 * through numbered response handlers. Each request is a JSON body sent by ApiClient.postPinChange
 * with an AuthResponseCallback that carries the view model, the context and a number that differs
 * per request. The companion object holds the click actions; each one takes the activity and reads
 * its fields, so onCreate must set those fields before any click arrives.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.EvsaVio.EvsaVio_ViewEdit_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.EvsaVioMenuListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Intent
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDashboardClickListener
import org.json.JSONObject
import app.boxes.ObjectBox
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.Html
import android.view.View
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.LiveData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import common.BaseActivity
import databinding.TaxProofViewEditBinding
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import http.HttpHeader
import app.network2.ApiClient
import app.posting.PostingScrollListener
import streams.StreamUtils
import app.evsavio.model.EvsaVioTableDisplayOrder
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import org.json.JSONException

/**
 * The screen keeps its state in plain fields that the companion-object helpers read and write
 * through the activity reference. The lateinit views are bound in onCreate, and reading any of
 * them earlier throws UninitializedPropertyAccessException.
 */
@Suppress("DEPRECATION")
class EvsaVio_ViewEdit_Activity : BaseActivity() {

    lateinit var binding: TaxProofViewEditBinding
    lateinit var fab: FloatingActionButton
    lateinit var addLineItem_Btn: Button
    lateinit var editbtn: FloatingActionButton
    lateinit var deletebtn: FloatingActionButton
    lateinit var search: FloatingActionButton
    lateinit var viewbtn: FloatingActionButton
    lateinit var spinvalues: TextInputEditText
    lateinit var selection_type_spinvalues_tie: TextInputEditText
    lateinit var tool_lay: Toolbar
    var from: String? = null
    var compId: String? = ""
    var subCompId: String? = ""
    var tab_textcolor: Int = 0
    lateinit var REFID: String
    var addPolicy: String? = ""
    var rentId: String? = ""
    var allowEdit: String? = ""
    var policyLimit: String? = ""
    var proofCount: String? = ""
    var tab_selected_drawable: Int = 0
    var tab_unselected_count_color: Int = 0
    var tab_unselected_text_color: Int = 0
    var tab_selected_count_text_color: Int = 0
    var tab_unselected_drawable: Int = 0
    var tab_selected_textcolor: Int = 0
    lateinit var popupitemsList: ArrayList<String>
    /**
     * This list is the same instance that load_ListAdapter hands to the adapter, so loadData
     * clears it in place rather than replacing it, and the adapter keeps seeing the current
     * contents.
     */
    internal var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * Shared with the adapter in the same way as grid_table_data, and cleared in place by loadData
     * for the same reason.
     */
    internal var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var al: ArrayList<String>
    internal var adapter: EvsaVio_ViewEdit_ListAdapter? = null
    lateinit var norecordfound: TextView
    private val SETTINGS_ACTION = 1
    lateinit var menuImg: ImageView
    var chart_show_hide_iv: ImageView? = null
    lateinit var navigation_view: NavigationView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var drawer_layout: DrawerLayout
    lateinit var formType: String
    lateinit var flowType: String
    lateinit var mappedStages: String
    lateinit var stepVal: String
    var exit_workflow_rl: RelativeLayout? = null
    var exit_parent_chart_ll: LinearLayout? = null
    var exit_workflow_chart_ll: LinearLayout? = null
    var MobileUserName: String? = null
    lateinit var toolbar_title: TextView
    var selectedposition: Int = 0
    var companyCode: String? = null
    var I_stagedId: String? = null
    var EmployeeId: String? = null
    var pageFlag: String? = null
    var taxElementId: String = ""
    var gender: String = ""
    var taxTranId: String? = ""
    var link_description: String? = ""
    var temp_value: String? = ""
    var spinvalue: String? = ""
    var label_text: String = ""
    lateinit var ls: RecyclerView
    lateinit var moduleName: String
    var layoutManager: LinearLayoutManager? = null
    var app_design_version: String? = null
    var noOfRecords = 10
    var pageNo = 1
    var Session_Key: String? = null
    var mobileUserId: String? = null
    var CompanyId: String? = null
    var role: String? = null
    var searchFirstName: String? = null
    var search_firstName_tie: TextInputEditText? = null
    var EmployeeCode: String? = null
    var stageID: String = ""
    var editActivityTitle: String = ""
    /**
     * Created when the activity object is constructed, before onCreate runs, and attached to the
     * proof list in onCreate.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PostingScrollListener(3, this)
    /**
     * Holds the session and request values that every request body is built from, so each request
     * method sets the fields it needs on the view model before it builds its JSON.
     */
    lateinit var viewModel: EvsaVioViewModel4

    /**
     * Posts a moduleId 7 request for the employee's filter years. The body reads companyId,
     * sessionKey and employeeId from the view model, so this must run only after onCreate has
     * copied them there.
     */
    private fun loadFilterYear() {
        val context = viewModel.context
        val actionUrl = AppConstants.baseUrl + AppConstants.apiEndpoint
        // Every request starts from the JSON object made from the emptyjson string resource, and
        // the keys are added to it.
        val parentObj = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.emptyjson, "getString(...)")
        try {
            // JSONObject.accumulate stores a plain value the first time a key is added but turns
            // the entry into an array on a repeat, so each key is added exactly once.
            parentObj.accumulate("moduleId", "7")
            parentObj.accumulate("subModuleId", "0")
            parentObj.accumulate("companyId", viewModel.companyId)
            parentObj.accumulate("SessionKey", viewModel.sessionKey)
            parentObj.accumulate("employeeId", viewModel.employeeId)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        // The number 4 passed to AuthResponseCallback tags this reply; loadData, loadRent and the
        // delete and view actions each pass their own number.
        ApiClient(context).postPinChange(actionUrl, parentObj, AuthResponseCallback(viewModel, context, 4))
    }

    /**
     * Order matters here: views are bound, intent extras and preferences are read, the view model
     * is filled, and only then are requests posted and their LiveData observed. The requests read
     * the view model, and the adapter needs the extras.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = TaxProofViewEditBinding.inflate(layoutInflater)
        val root = binding.root
        tool_lay = binding.content.toolbar2
        fab = binding.fabGroup.fab
        editbtn = binding.fabGroup.edit
        deletebtn = binding.fabGroup.delete
        viewbtn = binding.fabGroup.viewbtn
        spinvalues = binding.content.spinvalues
        norecordfound = binding.content.noricordfound
        addLineItem_Btn = binding.content.addLineItemBtn
        toolbar_title = binding.content.toolbarTitle
        fab.visibility = View.VISIBLE
        editbtn.visibility = View.VISIBLE
        deletebtn.visibility = View.VISIBLE
        menuImg = binding.content.menuImg
        drawer_layout = binding.drawerLayout
        navigation_view = binding.navView
        ls = binding.content.pendingList
        // The binding is inflated first so the fields above can be bound, and the root is attached
        // only once that is done.
        setContentView(root)
        // With no extras at all, every field keeps its declared default ("" or null), and the !!
        // on rentId in load_ListAdapter then fails.
        val data = intent.extras
        if (data != null) {
            link_description = data.getString("link_description", "")
            temp_value = data.getString("temp_value", "")
            pageFlag = data.getString("pageFlag", "")
            taxTranId = data.getString("taxTranId", "")
            taxElementId = data.getString("taxElementId", "")
            compId = data.getString("compId", "")
            subCompId = data.getString("subCompId", "")
            rentId = data.getString("rentId")
            // The caller must supply allowEdit, addPolicy, policyLimit and proofCount.
            // Bundle.getString returns null for a missing key with no default, and !! then throws.
            allowEdit = data.getString("allowEdit")!!
            addPolicy = data.getString("addPolicy")!!
            policyLimit = data.getString("policyLimit")!!
            proofCount = data.getString("proofCount")!!
        }
        // For example, a link_description of "Medical" gives the title "Medical View Edit".
        toolbar_title.text = "$link_description View Edit"
        text_field_al = ArrayList()
        value_field_al = ArrayList()

        popupitemsList = ArrayList()
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()

        // The session values below come from the encrypted preferences named "mypre". Each read
        // passes a default, so a missing key yields "" (or "V") rather than null.
        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre")
        editor = sharedPref.edit()


        MobileUserName = sharedPref.getString("mobileUserName", "")
        mobileUserId = sharedPref.getString("mobileUserId", "")
        Session_Key = sharedPref.getString("sessionKey", "")
        CompanyId = sharedPref.getString("companyId", "")
        companyCode = sharedPref.getString("COMPANYCODE", "")
        EmployeeId = sharedPref.getString("employeeId", "")
        EmployeeCode = sharedPref.getString("employeeCode", "")
        role = sharedPref.getString("role", "")
        // The "V" default decides which drawer screen onSecondViewClick opens when no version was
        // stored.
        app_design_version = sharedPref.getString("app_design_version", "V")

        // The adapter is still null at this point. load_ListAdapter later assigns the real adapter
        // and a new LinearLayoutManager to the same RecyclerView.
        ls!!.setOnScrollListener(onScrollListener)
        ls!!.adapter = adapter
        layoutManager = LinearLayoutManager(this@EvsaVio_ViewEdit_Activity)
        ls!!.layoutManager = layoutManager

        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))

        tool_lay.setNavigationIcon(R.drawable.ic_action_back)
        // The index passed to EvsaVioViewEditClickListener picks the action; here 0 is the
        // toolbar's back arrow and 1 the profile image.
        tool_lay.setNavigationOnClickListener(EvsaVioViewEditClickListener(this, 0))

        val profi_img = binding.content.profileImage
        profi_img.setOnClickListener(EvsaVioViewEditClickListener(this, 1))

        // ViewModelProvider scoped to this activity returns the same EvsaVioViewModel4 after a
        // configuration change, so the fields below are written again on each onCreate.
        viewModel = ViewModelProvider(this)[EvsaVioViewModel4::class.java]
        // These !! only fail if null was stored under the key, because the reads above default to
        // "".
        viewModel.employeeId = EmployeeId!!
        viewModel.employeeCode = EmployeeCode!!
        viewModel.companyId = CompanyId!!
        // the role has to be present even though the view model does not keep it
        role!!
        viewModel.MobileUserId = mobileUserId!!
        viewModel.companyCode = companyCode!!
        viewModel.sessionKey = Session_Key!!
        viewModel.context = this


        // Called only after the view model has its session fields, because the request body is
        // built from them.
        loadFilterYear()

        val FormIncomeTax_Year = spinvalues
        // The filter starts at "All". spinvalue is what loadData and the view action send as
        // VC_DDL_STATUS.
        FormIncomeTax_Year.setText("All")
        spinvalue = "All"


        val Menu = navigation_view!!.menu
        // These three drawer items are not used on this screen.
        Menu.findItem(R.id.pending_rtn_item).isVisible = false
        Menu.findItem(R.id.view_rtn_item).isVisible = false
        Menu.findItem(R.id.view_rtn_item1).isVisible = false

        // When the element has no proofs yet (proofCount "0") and is not the rent element "20",
        // the edit screen opens at once for a new record. This activity stays underneath it.
        if (proofCount == "0" && taxElementId != "20") {
            val subintent = Intent(this, EvsaVio_EditActivity::class.java)
            subintent.putExtra("link_description", link_description)
            subintent.putExtra("temp_value", temp_value)
            subintent.putExtra("pageFlag", pageFlag)
            // A transaction id of "0" marks a new record, the same value onEighthViewClick sends.
            subintent.putExtra("taxTranId", "0")
            subintent.putExtra("taxElementId", taxElementId)
            subintent.putExtra("compId", compId)
            subintent.putExtra("subCompId", subCompId)
            subintent.putExtra("rentId", rentId)
            subintent.putExtra("allowEdit", allowEdit)
            subintent.putExtra("addPolicy", addPolicy)
            subintent.putExtra("policyLimit", policyLimit)
            subintent.putExtra("proofCount", proofCount)
            startActivity(subintent)
            overridePendingTransition(R.anim.top_to_50, R.anim.not_move)
        }


        fab!!.setOnClickListener(EvsaVioViewEditClickListener(this, 2))

        editbtn.setOnClickListener(EvsaVioViewEditClickListener(this, 3))

        deletebtn.setOnClickListener(EvsaVioViewEditClickListener(this, 4))

        viewbtn.setOnClickListener(EvsaVioViewEditClickListener(this, 5))

        menuImg!!.setOnClickListener(EvsaVioViewEditClickListener(this, 6))
        addLineItem_Btn.visibility = View.GONE
        // The add button is shown only when rentId is not "20" and the current count is below the
        // limit. For example, proofCount "2" and policyLimit "5" show it, while "5" and "5" keep
        // it hidden. Both strings must hold integers, or Integer.parseInt throws
        // NumberFormatException.
        if (rentId != "20") {
            val newCount = Integer.parseInt(proofCount!!)
            val limit = Integer.parseInt(policyLimit!!)
            if (newCount < limit) {
                addLineItem_Btn.visibility = View.VISIBLE
            }
        }
        // Index 7 is the add-line-item action, used only while the button is visible.
        addLineItem_Btn.setOnClickListener(EvsaVioViewEditClickListener(this, 7))

        // The drawer's menu item clicks go to EvsaVioMenuListener with index 2.
        navigation_view.setNavigationItemSelectedListener(EvsaVioMenuListener(this, 2))

        (viewModel.rentReceiptLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 0)))

        // Must run before loadData or loadRent and before the grid observer, whose handler
        // dereferences adapter with !!.
        load_ListAdapter()

        // Element "20" loads through the rent request; every other element loads the proof grid.
        if (taxElementId == "20") {
            loadRent()
        } else {
            loadData()
        }

        (viewModel.elementListLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 4)))

        (viewModel.declarationLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 1)))

        (viewModel.proofDetailsLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 2)))

        (viewModel.deleteProofLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 5)))

        (viewModel.saveProofLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 6)))

        (viewModel.uploadFileLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 8)))

        (viewModel.landlordLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 7)))

        (viewModel.submitProofLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, ViewModelObserver(this)))

        (viewModel.fileDownloadLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 9)))

        (viewModel.deleteFileLiveData.value as LiveData<Any>).observe(this, ObserverAdapter(6, EvsaVioResponseHandler2(this, 3)))

    }

    /**
     * Posts a moduleId 23 request for the rent element, tagged 7 for the callback. It sends the
     * element id and the mobile user id as UPDATEDBY.
     */
    private fun loadRent() {
        // Set before the body is built, because TAXELEMENTID is read back from the view model.
        viewModel.taxElementId = taxElementId

        val context = viewModel.context
        val actionUrl = AppConstants.baseUrl + AppConstants.apiEndpoint
        val parentObj = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.emptyjson, "getString(...)")
        try {
            parentObj.accumulate("moduleId", "23")
            parentObj.accumulate("subModuleId", "0")
            parentObj.accumulate("companyId", viewModel.companyId)
            parentObj.accumulate("SessionKey", viewModel.sessionKey)
            parentObj.accumulate("employeeId", viewModel.employeeId)
            parentObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
            parentObj.accumulate("UPDATEDBY", viewModel.MobileUserId)

        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        ApiClient(context).postPinChange(actionUrl, parentObj, AuthResponseCallback(viewModel, context, 7))
    }

    /**
     * Reloads the proof grid for the current element and filter. Both shared lists are cleared
     * first, so the adapter shows nothing until the reply arrives. The request is moduleId 4,
     * subModuleId 0, tagged 6.
     */
    internal fun loadData() {
        grid_table_data!!.clear()
        tblDisplayOrderArrayList!!.clear()
        var txelmntId = taxElementId
        // Element "20" is sent as "0". For example, taxElementId "20" puts TAXELEMENTID "0" in the
        // body, while "12" goes unchanged.
        if (txelmntId == "20") {
            txelmntId = "0"
        }

        // The view model is filled first because the JSON below reads every value back from it.
        // pageFlag, taxTranId, rentId and spinvalue must be non-null here.
        viewModel.pageFlag = pageFlag!!
        viewModel.taxElementId = txelmntId
        viewModel.transactionId = taxTranId!!
        viewModel.rentId = rentId!!
        viewModel.spinValue = spinvalue!!

        val context = viewModel.context
        val actionUrl = AppConstants.baseUrl + AppConstants.apiEndpoint
        val parentObj = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.emptyjson, "getString(...)")
        try {
            parentObj.accumulate("moduleId", "4")
            parentObj.accumulate("subModuleId", "0")
            parentObj.accumulate("companyId", viewModel.companyId)
            parentObj.accumulate("SessionKey", viewModel.sessionKey)
            parentObj.accumulate("employeeId", viewModel.employeeId)
            parentObj.accumulate("companyCode", viewModel.companyCode)
            parentObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
            parentObj.accumulate("TRANSACTIONID", viewModel.transactionId)
            parentObj.accumulate("RENTID", viewModel.rentId)
            parentObj.accumulate("VC_DDL_STATUS", viewModel.spinValue)

        } catch (e1: JSONException) {
            e1.printStackTrace()
        }

        ApiClient(context).postPinChange(actionUrl, parentObj, AuthResponseCallback(viewModel, context, 6))
    }

    /**
     * Hands the file to launchDocumentViewer on a new thread and returns at once, without waiting
     * for the viewer to start.
     */
    private fun openDocument(dwldsPath: File) {
        val t2 = Thread(Runnable { launchDocumentViewer(this, dwldsPath) })
        t2.start()

    }

    /**
     * Writes a downloaded attachment into the Download folder at the root of external storage and
     * creates the folder if it is absent. If mkdir fails, nothing is written and the stream is
     * never read.
     */
    internal fun save_Attachment(header: List<HttpHeader>, inputStream: InputStream, contentLength: Int, temp_file_name: String) {
        val downloads_path: File = File(Environment.getExternalStorageDirectory(), "Download")
        if (downloads_path.exists()) {
            try {
                save_Post_File(downloads_path, header, inputStream, contentLength, temp_file_name)
            } catch (e: IOException) {
                // Failures while writing are only printed; save_Post_File shows its own message
                // for write errors.
                e.printStackTrace()
            }
        } else {
            val success = downloads_path.mkdir()
            if (success) {
                try {
                    save_Post_File(downloads_path, header, inputStream, contentLength, temp_file_name)
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
    }


    /**
     * Works out the file name from the Content-Disposition header, reads the whole body, writes it
     * to a file in the Download folder, and offers to open it.
     */
    private fun save_Post_File(downloads_path: File, header: List<HttpHeader>, inputStream: InputStream, contentLength: Int, tempFileName: String) {
        var str: String
        // Used when no header carries a filename parameter.
        var temp_file_name = "Testfile.pdf"

        // Every header is checked, so if more than one Content-Disposition header names a file,
        // the last one wins.
        for (i in 0 until header.size) {
            str = header[i].name
            var st = 0
            // The loop below treats et as the index of the last character of the header name.
            var et = ExtendedHoursUtils.remainingLengthOf(str, "getName(...)", 1)

            // trim whitespace and control characters from both ends
            var startFound = false
            // Trims characters at or below ' ' from both ends: st moves right until it meets a
            // visible character, then et moves left. For example, "  Content-Disposition " ends
            // with st 2 and et 20, giving "Content-Disposition". An all-blank name leaves st past
            // et, and the result is "".
            while (st <= et) {
                val startChar = if (startFound) et else st
                val endChar = str[startChar] <= ' '
                if (!startFound) {
                    if (endChar)
                        st++
                    else
                        startFound = true
                } else {
                    if (endChar)
                        et--
                    else
                        break
                }
            }
            // et + 1 because substring's end index is exclusive.
            val header_name = str.substring(st, et + 1)

            val value = header[i].value

            // Header names are compared without regard to case; every other header is ignored.
            if (header_name.equals("Content-Disposition", ignoreCase = true)) {
                // For example, "attachment; filename=\"report.pdf\"" splits into "attachment" and
                // " filename=\"report.pdf\"".
                val arry = value.split(";").toTypedArray()

                for (s in arry) {
                    // Only the first two pieces are used, so a value that itself contains '='
                    // keeps only the part before that '='.
                    val new_array = s.split("=").toTypedArray()

                    // Bare parameters with no '=', such as "attachment", are skipped.
                    if (new_array.size > 1) {
                        var st1 = 0
                        var et1 = new_array[0].length - 1
                        var startFound1 = false
                        while (st1 <= et1) {
                            val startChar = if (startFound1) et1 else st1
                            val endChar = new_array[0][startChar] <= ' '
                            if (!startFound1) {
                                if (endChar)
                                    st1++
                                else
                                    startFound1 = true
                            } else {
                                if (endChar)
                                    et1--
                                else
                                    break
                            }
                        }
                        // The key is trimmed the same way as the header name, so " filename"
                        // becomes "filename".
                        val key = new_array[0].substring(st1, et1 + 1)

                        var st2 = 0
                        var et2 = new_array[1].length - 1
                        var startFound2 = false
                        while (st2 <= et2) {
                            val startChar = if (startFound2) et2 else st2
                            val endChar = new_array[1][startChar] <= ' '
                            if (!startFound2) {
                                if (endChar)
                                    st2++
                                else
                                    startFound2 = true
                            } else {
                                if (endChar)
                                    et2--
                                else
                                    break
                            }
                        }
                        // The value is trimmed in the same way, keeping any quotes for the next
                        // step.
                        val value1 = new_array[1].substring(st2, et2 + 1)


                        // Removes every double quote, so "\"report.pdf\"" becomes "report.pdf".
                        val replace = value1.replace("\"".toRegex(), "")

                        // The key match is case-sensitive, so "FileName" is not taken and the
                        // default name stays.
                        if (key == "filename") {
                            // keep only the last path segment so the file stays inside the download folder
                            temp_file_name = File(replace).name
                        }
                    }
                }
            }
        }
        // The File returned by AppUtils.uniqueFile is the one written, offered in the dialog, and
        // deleted on failure.
        val compFile = AppUtils.uniqueFile(File(downloads_path.toString() + "/" + temp_file_name), downloads_path, temp_file_name)
        var bytes: ByteArray
        // The whole body is read into memory before anything is written.
        bytes = StreamUtils.readBytes(inputStream)

        try {
            val fos = FileOutputStream(compFile)
            // use closes the stream even when write or flush throws.
            fos.use {
                fos.write(bytes)
                fos.flush()
            }

            // The dialog appears only after the write has succeeded. An IOException skips it, and
            // the partial file is deleted and a failure message shown.
            val builder = AlertDialog.Builder(this)
            builder.setCancelable(false)
            builder.setTitle(resources.getString(R.string.attachment_is_saved_to_mobile))
            builder.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
            // Open passes the written file to onFileDialogClick, which closes the dialog and
            // starts the viewer.
            builder.setNegativeButton("Open") { dialog, which -> onFileDialogClick(this, compFile, dialog, which) }
            val dialog = builder.create()
            dialog.show()

        } catch (e: IOException) {
            e.printStackTrace()
            compFile.delete()
            AlertDialog.Builder(this).setMessage("The attachment could not be saved.").setPositiveButton("Ok", null).show()
        }
    }

    /**
     * Builds the adapter over the two shared lists and the intent values. It is called once from
     * onCreate, before any list request is posted.
     */
    private fun load_ListAdapter() {
        // Every value passed with !! must be non-null here; rentId and the policy values come
        // straight from the extras.
        adapter = EvsaVio_ViewEdit_ListAdapter(
            this@EvsaVio_ViewEdit_Activity,
            R.layout.row_evsavio_edit_listview,
            grid_table_data!!,
            tblDisplayOrderArrayList!!,
            link_description!!,
            temp_value!!,
            pageFlag!!,
            taxElementId,
            compId!!,
            subCompId!!,
            rentId!!,
            allowEdit!!,
            addPolicy!!,
            policyLimit!!,
            proofCount!!)
        ls!!.adapter = adapter
        layoutManager = LinearLayoutManager(this@EvsaVio_ViewEdit_Activity)
        ls!!.layoutManager = layoutManager
    }

    /**
     * Shows a dialog with one table per display-order entry. Each item becomes a block of
     * title/value rows, one per column key in the entry's displaySequence.
     */
    internal fun display_Alert(displayOrderArrayList: ArrayList<EvsaVioTableDisplayOrder>, title: String) {
        val inflater = this.layoutInflater
        val dialoglayout = inflater.inflate(R.layout.parent_list_alert_dailog, null, false)
        dialoglayout.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(this)
        val list_listLayout = dialoglayout.findViewById<LinearLayout>(R.id.child_list_layout)
        val dynamic_list_layout = dialoglayout.findViewById<LinearLayout>(R.id.dynamic_list_layout)
        // The item area starts empty and hidden, with the list layout shown, so a dialog whose
        // items are all empty shows only the list layout.
        dynamic_list_layout!!.removeAllViews()
        dynamic_list_layout.visibility = View.GONE
        list_listLayout.visibility = View.VISIBLE
        for (upperList in displayOrderArrayList) {

            val displaySequence = upperList.displaySequence
            val items = upperList.items
            // For example, "ROWNUM|DISPLAY_NAME|DOWNLOAD" gives three rows per item, titled
            // "S.No", "Document" and "Download File".
            val dis_seq = displaySequence.split("|").toTypedArray()

            val dynamic_layout = layoutInflater.inflate(R.layout.dynamic_table_alert_view, null)
            val table_layout = dynamic_layout.findViewById<LinearLayout>(R.id.txnlist_tableLayout)

            if (items.size > 0) {
                // Rows are built only for the first count items, the number setVisibilityAndCount
                // returns after showing the item area and hiding the list layout.
                val count = ExtendedHoursUtils.setVisibilityAndCount(dynamic_list_layout, View.VISIBLE, list_listLayout, View.GONE, items)
                for (k in 0 until count) {
                    val payhead_info = items[k].json
                    for (i in 0 until dis_seq.size) {
                        // The transaction id column is never shown.
                        if (dis_seq[i] != "N_TRANSACTION_ID") {
                            val dynamic_view = layoutInflater.inflate(R.layout.dynamic_row_view, null)

                            val bottom_line_view = dynamic_view.findViewById<View>(R.id.bottom_line_view)

                            val payhead_title = dynamic_view.findViewById<TextView>(R.id.row_title)
                            val payhead_value = dynamic_view.findViewById<TextView>(R.id.row_value)

                            val axisValue = dis_seq[i]
                            try {
                                // A value that renders as the text "null" is shown as empty. A key
                                // missing from the item's JSON makes getString throw, and the row
                                // keeps the layout's default value text.
                                val YourVariable: String = Html.fromHtml(payhead_info.getString(axisValue)).toString()
                                payhead_value.text = if (YourVariable != null && YourVariable != "null") {
                                    Html.fromHtml(payhead_info.getString(axisValue))
                                } else {
                                    ""
                                }

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }


                            // The raw column key is the default title; the branches below replace
                            // it for known keys.
                            payhead_title.text = axisValue


                            // The download column shows a Font Awesome glyph in the theme's
                            // primary colour instead of the field's value. Tapping it passes the
                            // item's JSON to ExtendedHoursDashboardClickListener with index 16.
                            if (axisValue == "DOWNLOAD") {
                                payhead_title.text = "Download File"
                                payhead_value.text = resources.getString(R.string.fa_download)
                                payhead_value.setTextColor(ThemeUtils.resolveColor(this, R.attr.colorPrimary))
                                // The font is loaded from assets for every download row built.
                                val font = Typeface.createFromAsset(assets, "fonts/fontawesome-webfont.ttf")
                                payhead_value.typeface = font

                                payhead_value.setOnClickListener(ExtendedHoursDashboardClickListener(16, payhead_info, this))

                            } else {
                                // S_FAQ and S_DESCRIPTION rows keep their value but hide the
                                // title.
                                when (axisValue) {
                                    "ROWNUM" -> payhead_title.text = "S.No"
                                    "DISPLAY_NAME" -> payhead_title.text = "Document"
                                    "S_REMARKS" -> payhead_title.text = "REMARKS"
                                    "S_SHORT_CODE" -> payhead_title.text = "SHORT CODE"
                                    "S_FAQ", "S_DESCRIPTION" -> payhead_title.visibility = View.GONE
                                }
                            }

                            // The divider line is shown under the row for the last key. When the
                            // last key is N_TRANSACTION_ID, no row is built for it, so no line
                            // appears.
                            if (i == dis_seq.size - 1) {
                                bottom_line_view.visibility = View.VISIBLE
                            }
                            table_layout.addView(dynamic_view)


                        }
                    }
                }
            } else {
                dynamic_list_layout.visibility = View.GONE
                list_listLayout.visibility = View.VISIBLE
            }
            // The table is added even when the entry had no items, followed by its divider.
            dynamic_list_layout.addView(dynamic_layout)

            // green divider, full width and 5 px high, between the tables
            val view = View(this)
            com.google.android.material.datepicker.ScreenSteps.styleDivider(-1, 5, view, Color.GREEN)
            dynamic_list_layout.addView(view)

        }


        // The custom title carries the caller's title text and a close icon.
        val alertlayout = layoutInflater.inflate(R.layout.updated_alert_title, null)
        builder.setCustomTitle(alertlayout)

        val alert_close_icon = alertlayout.findViewById<ImageView>(R.id.alert_close_iv)
        val alert_title = alertlayout.findViewById<TextView>(R.id.alert_title)
        alert_title.text = title


        builder.setCustomTitle(alertlayout)
        builder.setView(dialoglayout)
        // show returns the dialog, so the close icon's listener can dismiss that exact dialog.
        val hideAlert = builder.show()
        alert_close_icon.setOnClickListener(EvsaVioAlertClickListener(hideAlert, 2))
    }

    /**
     * Static helpers for the screen's dialogs and buttons. Each takes the activity and runs inside
     * with(activity), so bare names refer to the activity's fields and methods.
     */
    companion object {
        /** Opens the saved file in an app that can show it; runs on its own thread. */
        @JvmStatic
        fun launchDocumentViewer(activity: EvsaVio_ViewEdit_Activity, dwldsPath: File) {
            with(activity) {
                val intent = Intent(Intent.ACTION_VIEW)

                // Lets the viewer app read the content URI without holding storage permission.
                intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION

                // FileProvider.getUriForFile throws IllegalArgumentException when the file is not
                // under a path configured for this authority.
                val photoURI = FileProvider.getUriForFile(
                    this,
                    "com.allsec.AlsSmartPay" + ".provider",
                    dwldsPath
                )
                val cR = contentResolver
                val mime = MimeTypeMap.getSingleton()
                // The extension comes from the MIME type the resolver reports for the URI. For
                // example, "application/pdf" gives "pdf", which is mapped back to
                // "application/pdf" below.
                val type = mime.getExtensionFromMimeType(cR.getType(photoURI))

                // When the extension cannot be worked out, nothing is opened.
                if (type != null) {
                    // any extension that is not listed below is opened as an image
                    var mimetype = "image/*"

                    if (type.equals("png", ignoreCase = true)) {
                        mimetype = "image/*"
                    }
                    if (type.equals("jpg", ignoreCase = true)) {
                        mimetype = "image/*"
                    }
                    if (type.equals("jpeg", ignoreCase = true)) {
                        mimetype = "image/*"
                    }
                    if (type.equals("pdf", ignoreCase = true)) {
                        mimetype = "application/pdf"
                    }
                    if (type.equals("doc", ignoreCase = true)) {
                        mimetype = "application/msword"
                    }
                    if (type.equals("docx", ignoreCase = true)) {
                        mimetype = "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
                    }
                    if (type.equals("xls", ignoreCase = true)) {
                        mimetype = "application/vnd.ms-excel"
                    }
                    if (type.equals("xlsx", ignoreCase = true)) {
                        mimetype = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
                    }
                    // The URI is paired with the broad type chosen above, so apps registered for
                    // that type can offer to open it.
                    intent.setDataAndType(photoURI, mimetype)

                    val pm = packageManager
                    // If no installed app handles the type, the intent is dropped without any
                    // message.
                    if (intent.resolveActivity(pm) != null) {
                        startActivity(intent)
                    }
                }
            }
        }

        /** Yes on the delete question: deletes the selected proofs, whose ids the box holds. */
        @JvmStatic
        fun onConfirmDialogClick(activity: EvsaVio_ViewEdit_Activity, box: ObjectBox, dia: DialogInterface, which: Int) {
            with(activity) {
                // The question dialog is closed before the request is sent.
                dia.dismiss()
                viewModel.pageFlag = pageFlag!!
                viewModel.taxElementId = taxElementId
                // box.value holds the ids joined by commas, such as "101,102". A box holding
                // anything other than a String makes the cast throw.
                viewModel.transactionId = box.value as String
                viewModel.compId = compId!!
                viewModel.subCompId = subCompId!!

                val context = viewModel.context
                val actionUrl = AppConstants.baseUrl + AppConstants.apiEndpoint
                val parentObj = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.emptyjson, "getString(...)")
                try {
                    parentObj.accumulate("moduleId", "5")
                    parentObj.accumulate("subModuleId", "0")
                    parentObj.accumulate("companyId", viewModel.companyId)
                    parentObj.accumulate("SessionKey", viewModel.sessionKey)
                    parentObj.accumulate("employeeId", viewModel.employeeId)
                    parentObj.accumulate("TRANSACTIONID", viewModel.transactionId)
                    parentObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
                    // COMP_ID and SUBCOMP_ID come from the intent extras, not from the selected
                    // rows.
                    parentObj.accumulate("COMP_ID", viewModel.compId)
                    parentObj.accumulate("SUBCOMP_ID", viewModel.subCompId)
                    parentObj.accumulate("UPDATEDBY", viewModel.employeeCode)
                    parentObj.accumulate("PAGEFLAG", viewModel.pageFlag)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }

                // The delete request (moduleId 5) is tagged 1; the employee code is sent as
                // UPDATEDBY.
                ApiClient(context).postPinChange(actionUrl, parentObj, AuthResponseCallback(viewModel, context, 1))
            }
        }

        /** Open on the saved-file dialog: closes it and shows the file. */
        @JvmStatic
        fun onFileDialogClick(activity: EvsaVio_ViewEdit_Activity, compFile: File, dialog: DialogInterface, which: Int) {
            with(activity) {
                try {
                    // Any failure while closing the dialog or starting the viewer thread is
                    // printed and otherwise ignored.
                    dialog.dismiss()
                    openDocument(compFile)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        /** A document row's download icon: downloads the file the row names. */
        @JvmStatic
        fun onItemClick(payhead_info: JSONObject, activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                // The row's JSON must carry FILEPATH; org.json's getString throws JSONException
                // when it is missing.
                val filePath = payhead_info.getString("FILEPATH")
                viewModel.downloadFile(filePath)
            }
        }

        /**
         * Closes a custom dialog from a view click; the view is ignored.
         */
        @JvmStatic
        fun onDialogViewClick(dialog: androidx.appcompat.app.AlertDialog, view: View) = dialog.dismiss()

        // The plain Ok buttons of this screen's messages only close their dialog.
        @JvmStatic
        fun onAlertOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onErrorOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onSuccessOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onWarningOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onInfoOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        @JvmStatic
        fun onNoticeOkClick(dialog: DialogInterface, which: Int) = dialog.dismiss()

        /**
         * Back action: closes this screen and returns to whatever started it.
         */
        @JvmStatic
        fun onFirstViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                finish()
            }
        }

        /**
         * Opens the main drawer screen that matches the stored design version: "V1" opens
         * SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value does nothing.
         */
        @JvmStatic
        fun onSecondViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val intent: Intent
                if (app_design_version == "V1") {
                    intent = Intent(applicationContext, SlidingDrawer_New_K::class.java)
                } else {
                    if (app_design_version != "V") {
                        return@with
                    }
                    intent = Intent(applicationContext, SlidingDrawer::class.java)
                }
                startActivity(intent)
                overridePendingTransition(R.anim.top_to_50, R.anim.not_move)

            }
        }

        /**
         * Opens the add-new screen with this element's values and the filter fixed at "All".
         * Unlike the edit screen, it gets no compId or subCompId.
         */
        @JvmStatic
        fun onThirdViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val subintent = Intent(this, EvsaVio_AddNew_ViewEdit_Activity::class.java)

                subintent.putExtra("link_description", link_description)
                subintent.putExtra("temp_value", temp_value)
                subintent.putExtra("pageFlag", pageFlag)
                subintent.putExtra("taxElementId", taxElementId)
                subintent.putExtra("taxTranId", taxTranId)
                subintent.putExtra("rentId", rentId)
                subintent.putExtra("allowEdit", allowEdit)
                subintent.putExtra("addPolicy", addPolicy)
                subintent.putExtra("policyLimit", policyLimit)
                subintent.putExtra("proofCount", proofCount)
                subintent.putExtra("vc_ddl_status", "All")

                startActivity(subintent)
                overridePendingTransition(R.anim.top_to_50, R.anim.not_move)

            }
        }

        /**
         * Edit action. The adapter returns the selected rows as "id|status" strings, and the ids
         * are joined with commas. For example, "101|P" and "102|A" give "101,102", which the edit
         * screen receives as taxTranId.
         */
        @JvmStatic
        fun onFourthViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val list = adapter!!.getAllTransData()
                var transaction_id = ""
                for (i in list.indices) {
                    val s1 = list[i]
                    // Rows without a '|' add no id.
                    val isThere = s1.contains("|")
                    if (i == 0) {
                        if (isThere) {
                            val sli = s1.split("|")
                            transaction_id = sli[0]
                        }
                    } else {
                        if (isThere) {
                            val sli = s1.split("|")
                            transaction_id = transaction_id + "," + sli[0]
                        }
                    }
                }
                // With nothing selected, the screen shows a message instead of opening the editor.
                if (list.size > 0) {
                    val subintent = Intent(this, EvsaVio_EditActivity::class.java)
                    subintent.putExtra("link_description", link_description)
                    subintent.putExtra("temp_value", temp_value)
                    subintent.putExtra("pageFlag", pageFlag)
                    subintent.putExtra("taxTranId", transaction_id)
                    subintent.putExtra("taxElementId", taxElementId)
                    subintent.putExtra("compId", compId)
                    subintent.putExtra("subCompId", subCompId)
                    subintent.putExtra("rentId", rentId)
                    subintent.putExtra("allowEdit", allowEdit)
                    subintent.putExtra("addPolicy", addPolicy)
                    subintent.putExtra("policyLimit", policyLimit)
                    subintent.putExtra("proofCount", proofCount)
                    startActivity(subintent)
                    overridePendingTransition(R.anim.top_to_50, R.anim.not_move)
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Kindly select a record")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { di, i -> di.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                }

            }
        }

        /**
         * Delete action. It joins the selected ids like the edit action but also checks each row's
         * status: only rows marked "P" may be deleted.
         */
        @JvmStatic
        fun onFifthViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val list = adapter!!.getAllTransData()
                var tempdata = ""
                var transaction_id = ""
                var isPending = true
                var bln: Boolean
                for (i in list.indices) {
                    val s1 = list[i]
                    bln = s1.contains("|")
                    if (i == 0) {
                        if (bln) {
                            val sli = s1.split("|")
                            transaction_id = sli[0]
                            // The status after '|' must be exactly "P" for the row to count as
                            // pending.
                            isPending = ("P" == sli[1])
                            tempdata = transaction_id
                        }
                    } else {
                        if (bln) {
                            val sli = s1.split("|")
                            transaction_id = tempdata + "," + sli[0]
                            tempdata = transaction_id
                            isPending = ("P" == sli[1])
                        }
                    }
                    // Scanning stops at the first row that is not pending. For example, "101|P"
                    // then "102|A" sets tempdata to "101,102" and isPending to false, so the
                    // refusal message is shown. A row without '|' leaves isPending as it was.
                    bln = !isPending
                    if (bln) {
                        break
                    }
                }

                // The status check comes first. An empty selection leaves isPending true and falls
                // through to "Kindly select a record".
                if (!isPending) {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Processed data cannot be deleted")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                } else if (list.size > 0) {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Are you sure to delete the record")
                    builder.setInverseBackgroundForced(true)
                    // Yes wraps the joined ids in an ObjectBox and hands them to
                    // onConfirmDialogClick, which sends the delete request.
                    builder.setPositiveButton("Yes") { dia, which ->
                        onConfirmDialogClick(this, ObjectBox().apply { value = tempdata }, dia, which)
                    }
                    builder.setNegativeButton("No") { dia, which -> dia.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Kindly select a record")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { di, i -> di.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                }

            }
        }

        /**
         * View action. It sends the selected ids in the same body as loadData but with subModuleId
         * 3, and the reply is tagged 8.
         */
        @JvmStatic
        fun onSixthViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val list = adapter!!.getAllTransData()
                // Starts at "0" and is overwritten by the first row's id. For example, "101|P" and
                // "102|A" give "101,102".
                var transaction_id = "0"
                for (i in list.indices) {
                    val s1 = list[i]
                    val isThere = s1.contains("|")
                    if (i == 0) {
                        if (isThere) {
                            val sli = s1.split("|")
                            transaction_id = sli[0]
                        }
                    } else {
                        if (isThere) {
                            val sli = s1.split("|")
                            transaction_id = transaction_id + "," + sli[0]
                        }
                    }
                }
                if (list.size > 0) {
                    viewModel.pageFlag = pageFlag!!
                    viewModel.taxElementId = taxElementId
                    viewModel.transactionId = transaction_id
                    viewModel.rentId = rentId!!
                    viewModel.spinValue = spinvalue!!

                    val context = viewModel.context
                    val actionUrl = AppConstants.baseUrl + AppConstants.apiEndpoint
                    val parentObj = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.emptyjson, "getString(...)")
                    try {
                        parentObj.accumulate("moduleId", "4")
                        parentObj.accumulate("subModuleId", "3")
                        parentObj.accumulate("companyId", viewModel.companyId)
                        parentObj.accumulate("SessionKey", viewModel.sessionKey)
                        parentObj.accumulate("employeeId", viewModel.employeeId)
                        parentObj.accumulate("companyCode", viewModel.companyCode)
                        parentObj.accumulate("TAXELEMENTID", viewModel.taxElementId)
                        parentObj.accumulate("TRANSACTIONID", viewModel.transactionId)
                        parentObj.accumulate("RENTID", viewModel.rentId)
                        parentObj.accumulate("VC_DDL_STATUS", viewModel.spinValue)
                    } catch (e1: JSONException) {
                        e1.printStackTrace()
                    }

                    ApiClient(context).postPinChange(actionUrl, parentObj, AuthResponseCallback(viewModel, context, 8))
                } else {
                    val builder = AlertDialog.Builder(this)
                    builder.setCancelable(false)
                    builder.setMessage("Kindly select a record")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which -> dialog.dismiss() }
                    val dialog = builder.create()
                    dialog.show()
                }

            }
        }

        /**
         * Toggles the drawer that slides in from the end edge.
         */
        @JvmStatic
        fun onSeventhViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                if (drawer_layout.isDrawerOpen(GravityCompat.END)) {
                    drawer_layout.closeDrawer(GravityCompat.END)
                } else {
                    drawer_layout.openDrawer(GravityCompat.END)
                }

            }
        }

        /**
         * Add action: opens the edit screen for a new record with taxTranId "0", passing the same
         * extras as the automatic open in onCreate.
         */
        @JvmStatic
        fun onEighthViewClick(activity: EvsaVio_ViewEdit_Activity, view: View) {
            with(activity) {
                val subintent = Intent(this, EvsaVio_EditActivity::class.java)
                subintent.putExtra("link_description", link_description)
                subintent.putExtra("temp_value", temp_value)
                subintent.putExtra("pageFlag", pageFlag)
                subintent.putExtra("taxTranId", "0")
                subintent.putExtra("taxElementId", "" + taxElementId)
                subintent.putExtra("compId", compId)
                subintent.putExtra("subCompId", subCompId)
                subintent.putExtra("rentId", rentId)
                subintent.putExtra("allowEdit", allowEdit)
                subintent.putExtra("addPolicy", addPolicy)
                subintent.putExtra("policyLimit", policyLimit)
                subintent.putExtra("proofCount", proofCount)
                startActivity(subintent)
                overridePendingTransition(R.anim.top_to_50, R.anim.not_move)

            }
        }
    }
}
