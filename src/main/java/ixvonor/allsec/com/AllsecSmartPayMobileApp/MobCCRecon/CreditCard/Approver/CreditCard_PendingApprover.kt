/*
 * Shows one page of credit-card approval requests in a pull-to-refresh list. It supports paging, a
 * detail pop-up, delete and cancel actions, and an export of the filtered list to a downloaded
 * file. Session values come from shared preferences and are copied into an ApiResponseCallback2
 * view model in onViewCreated; every request is a JSON body posted through ApiClient to one
 * approval URL, told apart by moduleId and by the integer code handed to AuthenticationListener.
 * The handlers observed in onViewCreated read the JSON replies the view model exposes, and each
 * one updates the list, opens a dialog or navigates. The first page load is posted from
 * onCreateView so it runs only after onViewCreated has created the view model, and export passes a
 * storage permission check that can resume from either permission callback.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceRequestCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Attendance_TwoListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee
import android.Manifest
import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.os.storage.StorageManager
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.MimeTypeMap
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TableRow
import android.widget.TextView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.ui.AuthenticationListener
import app.ui.ApiResponseCallback2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import binding.PendingApproverBinding
import pdf.PermissionDialog
import http.HttpHeader
import app.approval.PaginationScrollListener
import app.employee.JsonResponse
import app.employee.CodePair
import app.employee.LabelPair
import app.network2.ApiClient
import streams.StreamUtils
import app.boxes.AppUtils
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject
import kotlin.text.startsWith

/**
 * The adapter receives this fragment as its callback (passed last in onCreateView), and the
 * overrides load_Status_Data, delete_Alert and cencel_Request are the entry points it can call
 * into this page.
 */
class CreditCard_PendingApprover(
    statusCode: String = "",
    requestType: String = "L",
    month_From: String = "",
    month_To: String = ""
) : Fragment(), AttendanceRequestCallback {

    /**
     * Status filter sent with the list requests; its single letter also picks the dashboard tab
     * whose count applyDashboardDetails updates.
     */
    var statusCode: String = ""
    /**
     * Only the value "L" lets applyDashboardDetails write tab counts on the dashboard.
     */
    var requestType: String = "L"
    /**
     * The adapter holds this same list instance, so handlers clear and refill it in place;
     * assigning a new list would leave the adapter showing the old rows.
     */
    var dashboard_list: ArrayList<JsonResponse>? = null
    /**
     * Shared with the adapter in the same way as dashboard_list, so it too must only be changed in
     * place.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Parallel to value_field_al: index k of one matches index k of the other, and index 0 is the
     * "All" entry once a RectificationMaster table has arrived.
     */
    var text_field_al: ArrayList<String>? = null
    var value_field_al: ArrayList<CodePair>? = null
    lateinit var mobileUserId: String
    lateinit var employeeCode: String
    lateinit var month_From: String
    lateinit var month_To: String
    lateinit var binding: PendingApproverBinding
    var adapter: Attendance_TwoListAdapter? = null
    lateinit var travel_inclide: View
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    var fromDate: String? = ""
    var toDate: String? = ""
    /**
     * Page sent by load_Next_Data; Attendance_PendingforApprovval resets it to 1 on every full
     * reload.
     */
    var pageNo = 1
    /**
     * Rows per page, sent with both list requests.
     */
    var noRecord = 10
    lateinit var role: String
    /**
     * Code of the export leave-type pick; empty until a pick is made, and picking "All" also makes
     * it empty, which sends no type filter.
     */
    var ExportleaveTypeValue: String = ""
    var searchLeaveTypeValuetemp: String = ""
    /**
     * Request code matched in onRequestPermissionsResult and handleLeaveCamera for the storage
     * request made below API 33.
     */
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int = 602
    /**
     * Set by showExportAlertConfirm so that a grant arriving later through either permission
     * callback continues with the export instead of stopping.
     */
    var isFromExportExcelDashboard = false
    var noricordfound: TextView? = null
    var layoutManager: LinearLayoutManager? = null
    var closecbll: LinearLayout? = null
    var multiple_submit_: Button? = null
    var checkalls: CheckBox? = null
    var selectedcount: TextView? = null
    var closeiv: ImageView? = null
    var pendingforapprovallv: RecyclerView? = null
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    @JvmField
    var reached_last_position = false
    var temp_key: String = ""
    var editor: SharedPreferences.Editor? = null
    var sharedPref: SharedPreferences? = null
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    private var _hasLoadedOnce = false
    var has_cancelation_process = false
    var TAG = "permision"
    /**
     * Pattern used to parse and format the export dates; applyDateFormat replaces it.
     */
    var date_format: String = "dd/MM/yyyy"
    /**
     * Upper-cased pattern shown as placeholder text in the export date fields; a field equal to it
     * counts as "no date chosen". Example: "dd/MM/yyyy" gives "DD/MM/YYYY".
     */
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase(Locale.ROOT)
    var export_to_excel: FloatingActionButton? = null
    private lateinit var viewModel: ApiResponseCallback2
    /**
     * Scroll listener that is given this fragment; onCreateView attaches it to the list.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(24, this)

    /**
     * Built once and attached again to the From field of every new export dialog in
     * showExportAlert.
     */
    var from_date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { v, ev -> onFromDateTouch(v, ev) }

    var to_Date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { v, ev -> onToDateTouch(v, ev) }


    /**
     * Registered while the fragment is constructed, because the Activity Result API requires
     * registration before the fragment is started. It is launched only on the API 33 and up path
     * of requestPermission.
     */
    private val mediaActivityResultLauncher =
        this.registerForActivityResult(ActivityResultContracts.RequestPermission()) {
            if (it) {

                // A grant continues the export only when the request started from the export
                // button.
                if (isFromExportExcelDashboard) {
                    showExportExcelData()
                }

            } else {
                // A denial shows PermissionDialog instead of exporting.
                PermissionDialog(this.activity).show()
            }

        }

    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        // Inside init a bare name means the constructor parameter, so "this." is needed to reach
        // the property it shadows.
        this.statusCode = statusCode
        this.requestType = requestType
        this.month_From = month_From
        this.month_To = month_To
        arguments = bundleOf("statusCode" to statusCode, "requestType" to requestType, "month_From" to month_From, "month_To" to month_To)
        this.searchLeaveTypeValuetemp = searchLeaveTypeValuetemp
        this.has_cancelation_process = has_cancelation_process
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?

    ): View? {

        val view = layoutInflater.inflate(R.layout.credit_card_pending, container as ViewGroup?, false)
        binding = PendingApproverBinding.bind(view)
        // The !! relies on the four keys the init block puts into the arguments; a fragment
        // created with other arguments would throw here.
        statusCode = requireArguments().getString("statusCode")!!
        requestType = requireArguments().getString("requestType")!!
        month_From = requireArguments().getString("month_From")!!
        month_To = requireArguments().getString("month_To")!!

        // Every session value defaults to an empty string when missing, so a missing value reaches
        // the requests as an empty string.
        sharedPref = getContext()?.getSharedPreferences("mypre",Context.MODE_PRIVATE)
        editor = sharedPref!!.edit()
        MobileUserName=sharedPref!!.getString("mobileUserName","")!!
        Session_Key=sharedPref!!.getString("sessionKey","")!!
        CompanyId=sharedPref!!.getString("companyId","")!!
        EmployeeId=sharedPref!!.getString("employeeId","")!!
        mobileUserId=sharedPref!!.getString("mobileUserId","")!!
        role=sharedPref!!.getString("role","")!!
        employeeCode=sharedPref!!.getString("employeeCode","")!!

        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        // The multi-select bar starts hidden.
        closecbll!!.visibility = View.GONE
        closeiv = binding.closeiv
        export_to_excel = binding.travelInclide.exportToExcel
        travel_inclide = binding.travelInclide.root

        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()

        swipe_refresh_layout = binding.swipeRefreshLayout

        // The adapter gets the two shared lists, the page filters and this fragment as its
        // callback.
        adapter = Attendance_TwoListAdapter(context, dashboard_list!!, tblDisplayOrderArrayList!!,statusCode, requestType, has_cancelation_process, this)
        pendingforapprovallv!!.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv!!.layoutManager = layoutManager
        // Pull-to-refresh reloads from page 1.
        swipe_refresh_layout!!.setOnRefreshListener { onPendingRefresh() }

        noricordfound = binding.noricordfound
        // Posted rather than called directly: viewModel is lateinit and set only in onViewCreated,
        // which runs after this method returns and before the posted call.
        swipe_refresh_layout!!.post { refreshPendingOnCreate(this) }
        // setOnScrollListener keeps a single listener, replacing any earlier one rather than
        // adding to it.
        pendingforapprovallv!!.setOnScrollListener(onScrollListener)

        // The export button opens the filter dialog; whether its block is visible at all is
        // decided by applyExportVisibility.
        export_to_excel!!.setOnClickListener {
            showExportAlert()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the view model lives as long as the fragment, across
        // configuration changes.
        viewModel = ViewModelProvider(this).get(ApiResponseCallback2::class.java)
        // The request methods below build their bodies from these view-model copies, not from the
        // fragment fields, so both must agree.
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.mobileUserId = mobileUserId
        viewModel.role = role
        viewModel.fromDateStr = month_From
        viewModel.toDateStr = month_To
        viewModel.searchLeaveTypeValuetemp = searchLeaveTypeValuetemp
        viewModel.context = activity
        viewModel.statusCode = statusCode!!
        viewModel.requestType = requestType!!
        viewModel.employeeCode = employeeCode


        // First request of the page, sent once per view creation with listener code 4; the
        // observers below are attached after it is sent.
        val apiCommunication = ApiClient(viewModel.context!!)
        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = viewModel.context!!.resources.getString(R.string.download_file)
        val param = JSONObject()


        try {
            param.accumulate("moduleId", "14")
            param.accumulate("submoduleId", "4")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("userCode", viewModel.mobileUserId)
            param.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        apiCommunication.postPinChange(url, param, AuthenticationListener(viewModel,viewModel.context,4))


        (viewModel.scheduleHolidays.value).observe(
            viewLifecycleOwner
        ) { applyDateFormat(it) }
        (viewModel.userConfig.value).observe(
            viewLifecycleOwner
        ) { applyDisplayOrderAlert(it) }
        (viewModel.scheduleConfig.value).observe(
            viewLifecycleOwner
        ) { applyExportVisibility(it) }
        (viewModel.scheduleItemInfo.value).observe(
            viewLifecycleOwner
        ) { applyDashboardDetails(it) }
        (viewModel.allScheduledTrips.value).observe(
            viewLifecycleOwner
        ) { appendDashboardItems(it) }
        (viewModel.tempStacks.value).observe(
            viewLifecycleOwner
        ) { applyDeleteResult(it) }
        (viewModel.allUserApprovers.value).observe(
            viewLifecycleOwner
        ) { applyCancelResult(it) }
    }

    /**
     * Reloads page 1: it resets pageNo, shows the refresh spinner and sends the current filters
     * with listener code 3. Only applyDashboardDetails turns the spinner off again.
     */
    private fun Attendance_PendingforApprovval() {
        this.pageNo = 1
        swipe_refresh_layout!!.isRefreshing = true

        // The body is built from the view model's copy of the page, so it must be updated before
        // param is filled.
        viewModel.pageNo = pageNo
        viewModel.noRecord = noRecord

        val context = viewModel.context
        val apiCommunication = ApiClient(context!!)

        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = context.resources.getString(R.string.download_file)
        val param = JSONObject()

        try {
            param.accumulate("moduleId", "1")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("status", viewModel.statusCode)
            param.accumulate("SessionKey", viewModel.sessionKey)
            param.accumulate("requestType",viewModel.requestType)
            param.accumulate("fromDate",viewModel.fromDateStr)
            param.accumulate("toDate",viewModel.toDateStr)
            param.accumulate("rectificationTypeId",viewModel.searchLeaveTypeValuetemp)
            param.accumulate("pageNo", viewModel.pageNo)
            param.accumulate("noRecord", viewModel.noRecord)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,3)
        )
    }

    /**
     * Asks for one record's details with listener code 6; applyDisplayOrderAlert shows the reply
     * with temp_key as the dialog title.
     */
    override fun load_Status_Data(finalRectificationId1: String, temp_key: String) {

        viewModel.rectificationId = finalRectificationId1

        val context = viewModel.context!!
        val apiCommunication = ApiClient(context)
        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = context.resources.getString(R.string.download_file)

        val param = JSONObject()

        try {
            param.accumulate("moduleId", "10")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("role", viewModel.role)
            param.accumulate("RectificationId", viewModel.rectificationId)
            param.accumulate("requestType", viewModel.requestType)
            param.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,6)
        )

        this.temp_key = temp_key
    }

    /**
     * Fetches page pageNo with the same filters as the first load and listener code 5. It does not
     * change pageNo itself, and the list grows only through appendDashboardItems.
     */
    fun load_Next_Data() {

        viewModel.pageNo = pageNo
        viewModel.noRecord = noRecord

        val context = viewModel.context
        val apiCommunication = ApiClient(context!!)

        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = context.resources.getString(R.string.download_file)

        val param = JSONObject()

        try {
            param.accumulate("moduleId", "1")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("status", viewModel.statusCode)
            param.accumulate("SessionKey", viewModel.sessionKey)
            param.accumulate("requestType", viewModel.requestType)
            param.accumulate("pageNo",viewModel.pageNo)
            param.accumulate("noRecord",viewModel.noRecord)
            param.accumulate("fromDate",viewModel.fromDateStr)
            param.accumulate("toDate",viewModel.toDateStr)
            param.accumulate("rectificationTypeId",viewModel.searchLeaveTypeValuetemp)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

            apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,5)
        )
    }

    /**
     * Asks before deleting. The dialog cannot be closed by back or an outside tap, so the user
     * must choose Ok or cancel.
     */
    override fun delete_Alert(finalRectificationId: String) {
        val alert = AlertDialog.Builder(context)

        alert.setCancelable(false)

        alert.setMessage("Do you want to Delete")
        alert.setInverseBackgroundForced(true)


        // Ok sends the delete and then closes the dialog.
        alert.setPositiveButton("Ok") { dialog, i -> confirmDelete(finalRectificationId, dialog, i) }
        alert.setNegativeButton("cancel") { dialog, i -> dismissAlertDialog(dialog, i) }

        val alertDialog = alert.create()
        alertDialog.show()
    }

    /**
     * Sends a cancel with the given reason and listener code 0. The view model keeps the id and
     * the reason that the body is built from.
     */
    override fun cencel_Request(finalRectificationId: String, reason: String) {

        viewModel.rectificationId = finalRectificationId
        viewModel.cancelReason = reason

        val context = viewModel.context
        val apiCommunication = ApiClient(context!!)
        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = context.resources.getString(R.string.download_file)

        val param = JSONObject()

        try {
            param.accumulate("moduleId", "18")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("employeeCode", viewModel.employeeCode)
            param.accumulate("SessionKey", viewModel.sessionKey)
            param.accumulate("RectificationId", viewModel.rectificationId)
            param.accumulate("cancelReason", viewModel.cancelReason)
            param.accumulate("requestType", viewModel.requestType)
            param.accumulate("role", viewModel.role)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,0)
        )
    }

    /**
     * Sends the delete for one record with listener code 1; it is reached through confirmDelete.
     */
    private fun delete_Record(finalRectificationId: String) {

        viewModel.rectificationId = finalRectificationId

        val context = viewModel.context
        val apiCommunication = ApiClient(context!!)

        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = context.resources.getString(R.string.download_file)

        val param = JSONObject()

        try {
            param.accumulate("moduleId", "5")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("SessionKey", viewModel.sessionKey)
            param.accumulate("RectificationId", viewModel.rectificationId)
            param.accumulate("role", viewModel.role)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,1)
        )
    }

    /**
     * Builds the detail dialog by hand. For every display-order entry it adds one block listing
     * every record's fields named in that entry's DisplaySequence, followed by a green 5-pixel
     * rule. TableName is not read, so each block shows all records. Example: DisplaySequence
     * "Amount|Merchant" with two records gives four name/value rows in that block.
     */
    private fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>,
        title: String
    ) {

        // context is cast to Activity here, so this needs an attached fragment.
        val view = (context as Activity).layoutInflater.inflate(R.layout.display_alert, null, false)
        view.setPadding(0, 0, 0, 0)

        val empty_pc_alert = androidx.appcompat.app.AlertDialog.Builder(context as Activity)

        val field_label = view.findViewById<LinearLayout>(R.id.field_label)
        field_label.removeAllViews()

        for (k in displayOrderArrayList!!.indices) {

            val display_al = displayOrderArrayList!![k].displaySequence

            // Splits on '|' and drops trailing empty pieces: "A|B|" gives two names, while an
            // empty piece between two bars is kept.
            val display_al_temp =
                display_al.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val layout_item = (context as Activity).layoutInflater.inflate(R.layout.text_view, null)
            val dpa = layout_item.findViewById<LinearLayout>(R.id.description_p)

            for (i in display_list_al!!.indices) {
                val item_json_list = display_list_al!![i].json

                for (j in display_al_temp.indices) {

                    val layout = (context as Activity).layoutInflater.inflate(R.layout.text_view_item, null)

                    val view_end = layout.findViewById<View>(R.id.view_end)
                    val attrubute_name = layout.findViewById<TextView>(R.id.attrubute_name)
                    val attrubute_value = layout.findViewById<TextView>(R.id.attrubute_value)

                    attrubute_name.setText(display_al_temp[j])

                    try {
                        // A field name missing from the record throws; the catch leaves that value
                        // blank and continues with the next field.
                        var item_json = item_json_list.getString(display_al_temp[j])
                        // org.json returns the text "null" for a JSON null, which is shown as
                        // empty.
                        if (item_json == "null") {
                            item_json = ""
                        }
                        attrubute_value.setText(item_json)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // The end marker follows the last field of each record, separating one record
                    // from the next.
                    if (j == display_al_temp.size - 1) {
                        view_end.visibility = View.VISIBLE
                    }
                    dpa.addView(layout)
                }

            }
            field_label.addView(layout_item)
            val line = View(context)
            val params = TableRow.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                5
            )
            line.layoutParams = params
            line.setBackgroundColor(Color.GREEN)
            field_label.addView(line)
        }

        val field_layout = (context as Activity).layoutInflater.inflate(R.layout.dialog_textview, null)
        empty_pc_alert.setCustomTitle(field_layout)

        val imageClose = field_layout.findViewById<ImageView>(R.id.close)

        val tilte_view = field_layout.findViewById<TextView>(R.id.title)
        tilte_view.text = title

        empty_pc_alert.setCustomTitle(field_layout)
        empty_pc_alert.setView(view)
        // show() creates and displays the dialog in one call and returns the dialog that the close
        // icon dismisses.
        val alertDialog = empty_pc_alert.show()
        imageClose.setOnClickListener { v -> dismissDisplayAlert(alertDialog, v) }
    }

    /**
     * Replaces the list with a fresh first page. It clears both shared lists, refills them from
     * DashboardDetails, reloads the leave-type choices when RectificationMaster has a Table,
     * switches between the list and the empty message, and stops the spinner. DashboardDetails
     * with both Table and TBLDisplayOrder must be present, or getJSONObject/getJSONArray throws
     * out of the handler.
     */
    private fun applyDashboardDetails(object_:JSONObject){

        dashboard_list!!.clear()
        tblDisplayOrderArrayList!!.clear()

        val dashboardDetailsObject = object_.getJSONObject("DashboardDetails")

        val rectificationTableArray = dashboardDetailsObject.getJSONArray("Table")

        for (a in 0 until rectificationTableArray.length()) {
            val item_json_list = rectificationTableArray.getJSONObject(a)
            dashboard_list!!.add(JsonResponse(item_json_list))
        }

        val tblDisplayOrderArray =
            dashboardDetailsObject.getJSONArray("TBLDisplayOrder")

        for (a in 0 until tblDisplayOrderArray.length()) {
            val item_json_list = tblDisplayOrderArray.getJSONObject(a)
            tblDisplayOrderArrayList!!.add(
                LabelPair(item_json_list.getString("TableName"), item_json_list.getString("DisplaySequence"))
            )

        }

        if (object_.has("RectificationMaster")) {

            val rectificationMasterObject = object_.getJSONObject("RectificationMaster")

            if (rectificationMasterObject.has("Table")) {
                val innerTableArray = rectificationMasterObject.getJSONArray("Table")
                text_field_al!!.clear()
                value_field_al!!.clear()
                // "All" goes first with an empty value, so picking it in the export filter sends
                // no leave type.
                text_field_al!!.add("All")
                value_field_al!!.add(CodePair("All", ""))
                var obj: JSONObject
                for (b in 0 until innerTableArray.length()
                ) {
                    obj = innerTableArray.getJSONObject(b)
                    val t_field = obj.getString("TEXTFIELD")
                    val v_field = obj.getString("VALUEFIELD")
                    value_field_al!!.add(CodePair(t_field, v_field))
                    text_field_al!!.add(t_field)
                }
            }

        }

        // The adapter is notified only when rows exist; with none, the list view is hidden, so its
        // old rows are not seen.
        if (dashboard_list!!.size > 0) {
            noricordfound!!.visibility = View.GONE
            swipe_refresh_layout!!.visibility = View.VISIBLE
            adapter!!.notifyDataSetChanged()
        } else {
            noricordfound!!.visibility = View.VISIBLE
            swipe_refresh_layout!!.visibility = View.GONE
        }

        swipe_refresh_layout!!.isRefreshing = false

        // The approver dashboard's tab of this page (ApproverPagerAdapter's P, S, A, R) counts its list.
        val tab = "PSAR".indexOf(statusCode)
        // Finds the first CreditCardDashboardEmployee among the host activity's fragments; without
        // one, the counts are skipped.
        val dashboard = activity?.supportFragmentManager?.fragments?.filterIsInstance<CreditCardDashboardEmployee>()?.firstOrNull()
        // The count written is the size of the page just loaded, not a server total. Example:
        // status "A" gives tab 2, while a letter outside the four gives -1 and nothing is written.
        if (requestType == "L" && tab >= 0 && dashboard != null) {
            dashboard.tabcount[tab] = dashboard_list!!.size.toString()
            dashboard.tabLayout?.getTabAt(tab)?.customView?.findViewById<TextView>(R.id.tv_code)?.text = dashboard.tabcount[tab]
        }
    }

    /**
     * Shows the detail reply. It builds records from Table and labels from TBLDisplayOrder, then
     * opens display_Alert titled with temp_key. Without a Table key nothing appears; with one,
     * TBLDisplayOrder must be present or getJSONArray throws.
     */
    private fun applyDisplayOrderAlert(object_:JSONObject){

        if (object_.has("Table")) {
            val tableArray = object_.getJSONArray("Table")
            var k: JSONObject
            val display_list_al = ArrayList<JsonResponse>()
            for (j in 0 until tableArray.length()) {
                k = tableArray.getJSONObject(j)
                display_list_al.add(JsonResponse(k))
            }
            val displayOrderArrayList_al = ArrayList<LabelPair>()

            val tblDisplayOrderArray = object_.getJSONArray("TBLDisplayOrder")
            // Extract the data...
            var item_json_list: JSONObject

            for (s in 0 until tblDisplayOrderArray.length()) {
                item_json_list = tblDisplayOrderArray.getJSONObject(s)
                displayOrderArrayList_al.add(
                    LabelPair(item_json_list.getString("TableName"), item_json_list.getString("DisplaySequence"))
                )
            }

            display_Alert(display_list_al, displayOrderArrayList_al, temp_key!!)
        }
    }

    /**
     * Stores the date pattern, falling back to "dd/MM/yyyy" for "" or "null", then requests a
     * first page of 10 rows with listener code 2. That request always uses status "P" and sends no
     * requestType or dates, whatever this page's own filters are.
     */
    private fun applyDateFormat(dateFormat: String){

        date_format = dateFormat
        if (date_format == "" || date_format == "null") {
            date_format = "dd/MM/yyyy"
        }
        // The placeholder is recomputed so the export fields and both date pickers compare against
        // the same pattern.
        date_format_uppercase = date_format!!.uppercase(Locale.ROOT)

        val url = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD
        val download_file = viewModel.context!!.resources.getString(R.string.download_file)
        val param = JSONObject()

        val apiCommunication = ApiClient(viewModel.context!!)

        try {

            param.accumulate("moduleId", "1")
            param.accumulate("employeeId", viewModel.employeeId)
            param.accumulate("companyId", viewModel.companyId)
            param.accumulate("status", "P")
            param.accumulate("userCode", viewModel.mobileUserId)
            param.accumulate("SessionKey", viewModel.sessionKey)
            param.accumulate("pageNo", 1)
            param.accumulate("noRecord", 10)

        } catch (e: JSONException) {
            e.printStackTrace()
        }

        apiCommunication.postPinChange(
            url,
            param,
            AuthenticationListener(viewModel,viewModel.context,2)
        )
    }

    /**
     * Shows or hides the export block from the I_VISIBLE value of the EXPORT_EXCEL_DASHBOARD row:
     * "1" shows it and any other value hides it. Without that row the block keeps its layout
     * visibility. Every row must carry all four keys read here, or getString throws.
     */
    private fun applyExportVisibility(object_:JSONObject){

        if (object_.has("Table")) {
            val jsonArray = object_.getJSONArray("Table")
            for (a in 0 until jsonArray.length()) {
                val itemDatas = jsonArray.getJSONObject(a)
                val vc_attribute_name = itemDatas.getString("VC_ATTRIBUTE_NAME")
                val i_mantadory = itemDatas.getString("I_MANDATORY")
                val i_visible = itemDatas.getString("I_VISIBLE")
                val vc_description = itemDatas.getString("VC_DESCRIPTION")

                if (vc_attribute_name == "EXPORT_EXCEL_DASHBOARD") {
                    if (i_visible == "1") {
                        travel_inclide!!.visibility = View.VISIBLE
                    } else {
                        travel_inclide!!.visibility = View.GONE
                    }
                }
            }
        }
    }

    /**
     * Only the "SaveFile" task asks for anything. Within this class it is called only on API 33
     * and up, where the grant comes back through mediaActivityResultLauncher.
     */
    private fun requestPermission(userChoosenTask: String) {
        if (userChoosenTask == "SaveFile") {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                mediaActivityResultLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES)
            } else  ActivityCompat.requestPermissions(
                requireActivity(), arrayOf<String>(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
                ), REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
            )
        }
    }

    /**
     * Checks READ_MEDIA_IMAGES on API 33 and up and WRITE_EXTERNAL_STORAGE below; these match the
     * permissions the two request paths ask for.
     */
    fun checkPermission(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                android.Manifest.permission.READ_MEDIA_IMAGES
            ) == PackageManager.PERMISSION_GRANTED
        } else {
            ContextCompat.checkSelfPermission(
                requireActivity(),
                Manifest.permission.WRITE_EXTERNAL_STORAGE

            ) == PackageManager.PERMISSION_GRANTED
        }
    }



    /**
     * Handles the storage result below API 33. Permission names and results are paired by index,
     * and a grant of WRITE_EXTERNAL_STORAGE resumes the export if it was started from the export
     * button. Example: permissions [WRITE_EXTERNAL_STORAGE] with results [0] is
     * PERMISSION_GRANTED, while [-1] shows PermissionDialog.
     */
    fun handleLeaveCamera(requestCode: Int, permissions: Array<String>, grantResults:IntArray) {
        if (requestCode == REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            // WRITE_EXTERNAL_STORAGE is seeded as denied. A result array that does not contain it
            // therefore counts as denied.
            val perms: MutableMap<String, Int> = HashMap<String, Int>()
            // Initial
            perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] = PackageManager.PERMISSION_DENIED
            // Fill with results

            var i = 0
            for (permission in permissions) {
                perms[permission] = grantResults[i]
                i++
            }
            if (perms[Manifest.permission.WRITE_EXTERNAL_STORAGE] == PackageManager.PERMISSION_GRANTED) {
                if (isFromExportExcelDashboard) {
                    showExportExcelData()
                }
            } else {
                 PermissionDialog(requireActivity()).show()
            }
        }
    }

    /**
     * Gathers the ungranted permissions for a task and requests them through the fragment, so the
     * result reaches onRequestPermissionsResult with code 602. On API 33 and up it hands off to
     * requestPermission. Only "SaveFile" issues a request; other tasks build the list and stop.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun insertDummyContactWrapper(userChoosenTask: String) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requestPermission(userChoosenTask)
        } else {
            val permissionsNeeded: MutableList<String> = ArrayList()
            val permissionsList: MutableList<String> = ArrayList()

            when (userChoosenTask) {
                "Take Photo" -> {
                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) permissionsNeeded.add("Write External Storage")
                    if (!addPermission(permissionsList, Manifest.permission.CAMERA)) permissionsNeeded.add(
                        "Camera"
                    )
                }

                "SaveFile", "Choose from Library" -> {
                    if (!addPermission(
                            permissionsList,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE
                        )
                    ) permissionsNeeded.add("Write External Storage")
                }

            }
            // When every permission is already granted the list is empty and nothing is asked.
            if (permissionsList.size > 0) {
                if (userChoosenTask == "SaveFile")
                    requestPermissions(
                        permissionsList.toTypedArray(),
                        REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
                    )
            }
        }
    }

    /**
     * Adds the permission to the list when it is not granted. It returns false only when the
     * permission is not granted and no rationale should be shown; otherwise it returns true.
     */
    @TargetApi(Build.VERSION_CODES.M)
    private fun addPermission(permissionsList: MutableList<String>, permission1: String): Boolean {
        if (ContextCompat.checkSelfPermission(requireActivity(), permission1) != PackageManager.PERMISSION_GRANTED) { // Check for Rationale Option
            permissionsList.add(permission1)
            if (!shouldShowRequestPermissionRationale(permission1)) return false
        }
        return true
    }

    /**
     * Writes the downloaded body into downloads_path under the name taken from
     * Content-Disposition, then offers to open the file. The whole stream is read into memory
     * before writing. Without a usable filename the default name is kept.
     */
    private fun save_Post_File(downloads_path: File, headers_al: List<HttpHeader>, stream_response: InputStream, total_length: Int, temp_file_name: String)
    {
        var dwnlds_file_name = "Testfile.pdf"



        for (i in headers_al.indices) {
            val name = headers_al[i].toString()
            val header_name: String = headers_al[i].name.trim { it <= ' ' }
            val header_value: String = headers_al[i].value

            // Example: 'attachment; filename="docs/report.xlsx"' is split at ';', the filename
            // part is split at '=', the quotes are removed and the path is cut down to
            // "report.xlsx".
            if (header_name.equals("Content-Disposition", ignoreCase = true)) {
                val key_value_al =
                    header_value.split("\\;".toRegex())
                        .toTypedArray()
                for (kv in key_value_al) {
                    val key_value = kv.split("\\=".toRegex())
                        .toTypedArray()
                    if (key_value.size > 1) {
                        val key = key_value[0].trim { it <= ' ' }
                        val value = key_value[1].trim { it <= ' ' }
                        val value_temp = value.replace("\"".toRegex(), "")
                        if (key == "filename") {
                            val base_name = value_temp.substringAfterLast('/').substringAfterLast('\\')
                            // Empty, "." and ".." are refused; together with the separator removal
                            // above, this leaves a name with no directory part.
                            if (base_name.isNotEmpty() && base_name != "." && base_name != "..") {
                                dwnlds_file_name = base_name
                            }
                        }
                    }
                }
            } else if (header_name == "Content-Type") {
            }
        }



        var dwnlds_file = File(downloads_path.toString() + "/" + dwnlds_file_name)
        // The file actually written, and the one passed to the dialog and to saveFailed, is
        // whatever AppUtils.getAvailableFile returns.
        dwnlds_file = AppUtils.getAvailableFile(
            dwnlds_file,
            downloads_path,
            dwnlds_file_name
        )
        //read bytes from stream
        val byteBuffer = StreamUtils.readBytes(stream_response)
        try {
            // use closes the stream even when write throws, before the catch blocks run.
            FileOutputStream(dwnlds_file).use { outputStream ->
                outputStream.write(byteBuffer)
                outputStream.flush()
            }


            val alert = AlertDialog.Builder(this.activity)

            alert.setCancelable(false)

            alert.setTitle(requireActivity().resources.getString(R.string.attachment_downloaded))
            alert.setMessage("Attachment is saved to " + downloads_path.absolutePath + "/")
            alert.setInverseBackgroundForced(true)
            alert.setPositiveButton(
                "Ok"
            ) { dialog, i -> dismissSaveDialog(dialog, i) }
            // Open closes this dialog and opens the file through openDocument.
            alert.setNegativeButton("Open") { dialog, i -> onOpenDocumentConfirmed(dwnlds_file, dialog, i) }
            val alertDialog = alert.create()
            alertDialog.show()

        } catch (e: FileNotFoundException) {
            e.printStackTrace()
            // Both kinds of write failure are reported through AppUtils.saveFailed with the target
            // file.
            AppUtils.saveFailed(activity, dwnlds_file)
        } catch (e: IOException) {
            e.printStackTrace()
            AppUtils.saveFailed(activity, dwnlds_file)
        }
    }
    /**
     * Chooses the Download folder of the first storage volume on API 33 and up, or of external
     * storage below, and creates it with mkdir if it is missing. If the folder is absent and
     * cannot be created, nothing is written and nothing is shown.
     */
    fun save_Attachment(headers_al: List<HttpHeader>,
        stream_response: InputStream,
        total_length: Int,
        temp_file_name: String)
    {
        var downloads_path: File
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            val storageManager =
                requireActivity().getSystemService(Context.STORAGE_SERVICE) as StorageManager
            val storageVolume = storageManager.storageVolumes[0]
            downloads_path = File(
                storageVolume.directory!!.path + "/Download"
            )
        } else {
            val sdCard = Environment.getExternalStorageDirectory()
            downloads_path = File(sdCard, "Download")
        }

        if (downloads_path.exists()) {
            try {
                save_Post_File(
                    downloads_path,
                    headers_al,
                    stream_response,
                    total_length,
                    temp_file_name
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        } else if (downloads_path.mkdir()) {
            try {
                save_Post_File(
                    downloads_path,
                    headers_al,
                    stream_response,
                    total_length,
                    temp_file_name
                )
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }
    /**
     * Runs openDocumentIntent on a new thread instead of the calling one.
     */
    private fun openDocument(dwnlds_file: File) {
        val th = Thread { launchDocumentViewer(this, dwnlds_file) }
        th.start()
    }
    /**
     * Opens the saved file in another app through a FileProvider URI with read permission granted.
     * The content resolver's MIME type is turned into an extension, and the extension into the
     * type that is sent. If no extension is found, or no app can handle the intent, nothing
     * happens.
     */
    private fun openDocumentIntent(dwnlds_file: File) {
        val intent = Intent(Intent.ACTION_VIEW)
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        val photoURI: Uri = FileProvider.getUriForFile(
            requireActivity(),
            "com.allsec.AlsSmartPay.provider",
            dwnlds_file
        )
        val type = requireActivity().contentResolver.getType(photoURI)
        val extension =
            MimeTypeMap.getSingleton().getExtensionFromMimeType(type)

        var mimeType: String? = null
        if (extension != null) {
            mimeType = if (extension.startsWith("png") || extension.startsWith("jpg") || extension.startsWith(
                    "jpeg"
                ) || extension.startsWith("gif")
            ) {
                "image/*"
            } else if (extension.startsWith("pdf")) {
                "application/pdf"
            } else if (extension.startsWith("doc")) {
                "application/msword"
            } else if (extension.startsWith("docx")) {
                "application/vnd.openxmlformats-officedocument.wordprocessingml.document"
            } else if (extension.startsWith("xls")) {
                "application/vnd.ms-excel"
            } else if (extension.startsWith("xlsx")) {
                "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet"
            } else {
                "image/*"
            }

            intent.setDataAndType(photoURI, mimeType)
            if (intent.resolveActivity(requireActivity().applicationContext.packageManager) != null) {
                requireActivity().startActivity(intent)
            }
        }
    }

    /**
     * Date picker for the export From field. It opens on today when the field still holds the
     * placeholder, otherwise on the date parsed from the field. Choosing a date writes it to From
     * and resets To to the placeholder, so To has to be picked again against the new From.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) :
        DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val calendar = Calendar.getInstance()

            var year: Int
            var month: Int
            var day: Int

            if (datestring == date_format_uppercase) {
                day = calendar.get(Calendar.DAY_OF_MONTH)
                month = calendar.get(Calendar.MONTH)
                year = calendar.get(Calendar.YEAR)
            } else {
                // Calendar months are zero-based, so a March date gives month 2, which is the form
                // DatePickerDialog expects.
                val simpleDateFormat = SimpleDateFormat(date_format, Locale.US)

                day = 0
                month = 0
                year = 0
                try {
                    val date: Date = simpleDateFormat.parse(datestring)

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    day = calendar.get(Calendar.DAY_OF_MONTH)
                    month = calendar.get(Calendar.MONTH)
                    year = calendar.get(Calendar.YEAR)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            val dialog_datepicker = DatePickerDialog(requireContext(), this, year, month, day)
            val customTitle = TextView(activity)

            customTitle.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            customTitle.setPadding(20, 20, 20, 20)
            customTitle.gravity = Gravity.CENTER
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            customTitle.setText(R.string.select_date)
            customTitle.setTextColor(Color.parseColor("#ff0000"))
            customTitle.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            dialog_datepicker.setCustomTitle(customTitle)
            // keeps the keyboard away from the picker fields
            dialog_datepicker.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialog_datepicker.setTitle(R.string.select_date)

            return dialog_datepicker
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val calendar = Calendar.getInstance()
            calendar.set(year, month, day)
            val simpleDateFormat = SimpleDateFormat(date_format!!, Locale.US)
            from_date_.setText(simpleDateFormat.format(calendar.time))
            to_Date_.setText(date_format_uppercase)
        }
    }

    /**
     * Date picker for the To field. It uses the same opening rule as DatePickerFragment, but its
     * earliest selectable day is the From date, so To cannot precede From. It is opened only after
     * onToDateTouch has checked that From holds a date.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) :
        DialogFragment(), DatePickerDialog.OnDateSetListener {


        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val calendar = Calendar.getInstance()

            var year: Int
            var month: Int
            var day: Int

            if (datestring == date_format_uppercase) {
                day = calendar.get(Calendar.DAY_OF_MONTH)
                month = calendar.get(Calendar.MONTH)
                year = calendar.get(Calendar.YEAR)
            } else {
                val simpleDateFormat = SimpleDateFormat(date_format, Locale.US)

                day = 0
                month = 0
                year = 0
                try {
                    val date: Date = simpleDateFormat.parse(datestring)

                    val calendar = Calendar.getInstance()
                    calendar.time = date

                    day = calendar.get(Calendar.DAY_OF_MONTH)
                    month = calendar.get(Calendar.MONTH)
                    year = calendar.get(Calendar.YEAR)

                } catch (e: ParseException) {
                    e.printStackTrace()
                }

            }

            val datePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)

            val sdf = SimpleDateFormat(date_format, Locale.US)
            var strDate: Date? = null
            try {
                strDate = sdf.parse(from_date_.getText().toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // The minimum is the From date, parsed with the same pattern as the fields.
            val milliseconds = strDate!!.getTime()
            datePickerDialog.getDatePicker().setMinDate(milliseconds)


            val customTitle = TextView(activity)

            customTitle.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            customTitle.setPadding(20, 20, 20, 20)
            customTitle.gravity = Gravity.CENTER
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            customTitle.setText(R.string.select_date)
            customTitle.setTextColor(Color.parseColor("#ff0000"))
            customTitle.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            datePickerDialog.setCustomTitle(customTitle)
            // keeps the keyboard away from the picker fields
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(R.string.select_date)

            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            // Kotlin's indexed assignment here calls Calendar.set(year, month, day); the time of
            // day keeps the current clock.
            c[year, month] = day

            val sdf = SimpleDateFormat(date_format, Locale.US)
            to_Date_.setText(sdf.format(c.time))
            val simpleDateFormat = SimpleDateFormat(date_format!!, Locale.US)
        }
    }

    /**
     * Handles the cancel reply. An empty ResultMessage in the first ActionStatus entry means
     * success, shown by a toast and a restart of Menu_Container_Activity with pageno 26; any other
     * message is shown as a toast. An empty ActionStatus array does nothing.
     */
    private fun applyCancelResult(object_:JSONObject){
        val action_status_array = object_.getJSONArray("ActionStatus")
        if (action_status_array.length() > 0) {
            val action_status_object = action_status_array.getJSONObject(0)
            val res_message = action_status_object.getString("ResultMessage")
            val no_of_records = action_status_object.getString("NoOfRecords")
            if (res_message == "") {
                Toast.makeText(
                    context,
                    "Cancelled Successfully",
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(
                    context,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 26)
                // putExtras runs after putExtra, so a "pageno" already present in the current
                // intent replaces 26.
                intent.putExtras(requireActivity().intent)
                startActivity(intent)
            } else {
                Toast.makeText(context, res_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Handles the delete reply with the same rules as applyCancelResult, including the restart
     * with pageno 26.
     */
    private fun applyDeleteResult(object_:JSONObject){
        val action_status_array = object_.getJSONArray("ActionStatus")
        if (action_status_array.length() > 0) {
            val action_status_object = action_status_array.getJSONObject(0)
            val res_message = action_status_object.getString("ResultMessage")
            val no_of_records = action_status_object.getString("NoOfRecords")
            if (res_message == "") {
                Toast.makeText(
                    context,
                    "Delete was Successful",
                    Toast.LENGTH_LONG
                ).show()
                val intent = Intent(
                    context,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 26)
                intent.putExtras(requireActivity().intent)
                requireContext().startActivity(intent)
            } else {
                Toast.makeText(context, res_message, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Clearing reached_last_position lets paging run again after the reload.
     */
    private fun onPendingRefresh() {
        this.reached_last_position = false

        Attendance_PendingforApprovval()
    }

    private fun confirmDelete(finalRectificationId: String, dialog: DialogInterface, i: Int) {
        delete_Record(finalRectificationId)

        dialog.dismiss()
    }

    /**
     * Opens the From picker on touch-up (action 1 is ACTION_UP). Returning false lets the field
     * handle the touch as well.
     */
    private fun onFromDateTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.action == 1) {
            val datestring = from_date_.getText().toString()
            val trimmedString = datestring.trim { it <= ' ' }
            val dateFragment = DatePickerFragment(
                trimmedString,
                "fromDt",
                date_format_uppercase,
                date_format,
                from_date_,
                to_Date_
            )
            dateFragment.show(requireActivity().supportFragmentManager, "Date Picker")
        }
        return false
    }

    private fun onOpenDocumentConfirmed(finalDwldsPath: File?, dialog: DialogInterface, clickId: Int) {
        try {
            dialog.dismiss()


            openDocument(finalDwldsPath!!)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the To picker only once From holds a date, because DatePickerFragments uses From as
     * its minimum; otherwise it asks the user to pick From first.
     */
    private fun onToDateTouch(v: View, ev: MotionEvent): Boolean {
        if (ev.action == 1) {
            if (from_date_!!.text.toString() != date_format_uppercase) {
                val datestring = to_Date_!!.text.toString()
                val trimmedString = datestring.trim { it <= ' ' }
                val dateFragment = DatePickerFragments(
                    trimmedString,
                    "toDt",
                    date_format_uppercase,
                    date_format,
                    from_date_,
                    to_Date_
                )
                dateFragment.show(requireActivity().supportFragmentManager, "Date Picker")
            } else {
                Toast.makeText(
                    activity,
                    "Please select From Date to select To Date",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        return false
    }

    /**
     * The picked index reads both parallel lists; index 0 is "All" with an empty value.
     */
    private fun onLeaveTypeSelected(
        typeOfLeave: TextInputEditText,
        selectedColumn: Int,
        dialog: DialogInterface
    ) {
        typeOfLeave.setText(text_field_al!![selectedColumn])
        dialog.dismiss()
        ExportleaveTypeValue = value_field_al!![selectedColumn].value
    }


    /**
     * Builds a new export filter dialog each time and points from_date_ and to_Date_ at its
     * fields, which the date listeners and showExportExcelData read. Both dates start as the
     * placeholder. OK starts the export without closing the dialog.
     */
    private fun showExportAlert() {
        val view = layoutInflater.inflate(R.layout.export_excel_dashboard, null, false)
        view!!.setPadding(0, 0, 0, 0)

        val ok_ = view.findViewById<Button>(R.id.ok_)
        val alert_excel_att_tCode = view.findViewById<TextInputEditText>(R.id.alert_excel_att_tCode)
        from_date_ = view.findViewById(R.id.from_date_)
        to_Date_ = view.findViewById(R.id.to_Date_)

        this.from_date_!!.setText(this.date_format_uppercase)
        this.to_Date_!!.setText(this.date_format_uppercase)

        val alert = androidx.appcompat.app.AlertDialog.Builder(
            requireContext()
        )

        from_date_!!.setOnTouchListener(from_date_ontouchlistener)
        to_Date_!!.setOnTouchListener(to_Date_ontouchlistener)
        alert_excel_att_tCode.setOnTouchListener { v, ev ->
            showExportAlertDialog(alert_excel_att_tCode, v, ev)
        }
        ok_.setOnClickListener { v ->
            showExportAlertConfirm(v)
        }


        alert.setView(view)
        alert.setCancelable(true)

        alert.show()
    }

    /**
     * Marks the export as requested, then goes through the permission check. If either date is
     * still the placeholder, both are reset, so the export is sent with no date range. Example:
     * with From picked and To untouched, both fromDate and toDate are sent empty.
     */
    private fun showExportAlertConfirm(view: View) {
        isFromExportExcelDashboard = true

        if (this.from_date_!!.text.toString().startsWith(this.date_format_uppercase) || this.to_Date_!!.text.toString().startsWith(this.date_format_uppercase)) {
            this.from_date_!!.setText(this.date_format_uppercase)
            this.to_Date_!!.setText(this.date_format_uppercase)
        }

        HandlingRuntimePermissionsforExportToExcel()
    }

    /**
     * With permission the export starts at once; otherwise it resumes from a permission callback
     * once the grant arrives.
     */
    private fun HandlingRuntimePermissionsforExportToExcel() {

        if (!checkPermission()) {
            insertDummyContactWrapper("SaveFile")
        } else  this.showExportExcelData()
    }

    /**
     * Posts the export request with the current filters; a date field holding the placeholder is
     * sent as an empty string.
     */
    private fun showExportExcelData() {
        val postMethod = AppConstants.BASE_URL + AppConstants.APPROVAL_METHOD

        val download_file = getResources()!!.getString(R.string.download_file)
        fromDate = this.from_date_!!.getText().toString().trim { it <= ' ' }
        toDate = this.to_Date_!!.getText().toString().trim { it <= ' ' }
        fromDate = if (fromDate == this.date_format_uppercase) "" else fromDate
        toDate = if (toDate == this.date_format_uppercase) "" else toDate

        val json = JSONObject()
        try {
            json.accumulate("companyId", CompanyId)
            json.accumulate("moduleId", "9")
            json.accumulate("employeeId", EmployeeId)
            json.accumulate("role", role)
            json.accumulate("sessionKey", Session_Key)
            json.accumulate("status", this.statusCode)
            json.accumulate("requestType", this.requestType)
            json.accumulate("fromDate", fromDate)
            json.accumulate("toDate", toDate)
            json.accumulate("rectificationTypeId", this.ExportleaveTypeValue)
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiCommunication: ApiClient = ApiClient(getActivity())
        // Unlike the list requests, the export goes through postUserPin (a download), and its response is
        // handled by ResponseDispatcher with code 16.
        apiCommunication.postUserPin(
            postMethod,
            json,
            ResponseDispatcher(16, this)
        )

    }

    /**
     * On touch-up, shows the leave-type choices from text_field_al; the list is empty until a
     * dashboard reply has carried RectificationMaster. Returning false leaves the touch
     * unconsumed.
     */
    fun showExportAlertDialog(
        typeOfLeave: TextInputEditText,
        v: View?,
        ev: MotionEvent?
    ): Boolean {

        //respond to click events only on touch up
        if (ev!!.action == MotionEvent.ACTION_UP) {

            val alertDialog = AlertDialog.Builder(
                this.activity as Context?
            )
            alertDialog.setTitle("Pick a LeaveType")

            alertDialog.setSingleChoiceItems(
                text_field_al!!.toTypedArray(),
                -1
            ) { dialog, which -> onLeaveTypeSelected(typeOfLeave, which, dialog) }

            val dialog = alertDialog.create()
            dialog.show()

        }

        return false


    }

    /**
     * Appends a following page to the shared list, and an empty page sets reached_last_position.
     * Unlike applyDashboardDetails, it does not change the list's visibility or the spinner.
     */
    private fun appendDashboardItems(object_: JSONObject) {
        val table_obj = object_.getJSONObject("DashboardDetails")
        val tableArray = table_obj.getJSONArray("Table")
        // Extract the data...
        var item_json_list: JSONObject

        for (a in 0 until tableArray.length()) {
            item_json_list = tableArray.getJSONObject(a)
            this.dashboard_list!!.add(JsonResponse(item_json_list))
        }

        if (tableArray.length() == 0) {
            this.reached_last_position = true
        }

        this.adapter!!.notifyDataSetChanged()

    }

    /**
     * Routes the storage result requested below API 33 to handleLeaveCamera.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == this.REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS) {
            this.handleLeaveCamera(requestCode, permissions, grantResults)
        }
    }

    /**
     * Static entry points for the dialog actions, each forwarding to the matching instance method
     * or simply dismissing the dialog.
     */
    companion object {
        /** "Ok" of the delete question. */
        @JvmStatic
        fun centralListener(approver: CreditCard_PendingApprover, finalRectificationId: String, dialog: DialogInterface, i: Int) =
            approver.confirmDelete(finalRectificationId, dialog, i)

        /** "Open" of the saved-file message. */
        @JvmStatic
        fun onDialogAction(approver: CreditCard_PendingApprover, finalDwldsPath: File?, dialog: DialogInterface, i: Int) =
            approver.onOpenDocumentConfirmed(finalDwldsPath, dialog, i)

        /** A pick in the leave-type list of the export filter. */
        @JvmStatic
        fun onSpinnerUserClick(typeOfLeave: TextInputEditText, approver: CreditCard_PendingApprover, dialog: DialogInterface, which: Int) =
            approver.onLeaveTypeSelected(typeOfLeave, which, dialog)

        /**
         * Close icon of the detail dialog built in display_Alert.
         */
        @JvmStatic
        fun dismissDisplayAlert(dialog: androidx.appcompat.app.AlertDialog, view: View) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissSaveDialog(dialog: DialogInterface, i: Int) {
            dialog.dismiss()
        }

        /**
         * A failure while dismissing is printed and not rethrown.
         */
        @JvmStatic
        fun dismissAlertDialog(dialog: DialogInterface, i: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        /** Opens the downloaded file in a viewer app; runs on the thread openDocument starts. */
        @JvmStatic
        fun launchDocumentViewer(approver: CreditCard_PendingApprover, dwnlds_file: File): Unit = approver.openDocumentIntent(dwnlds_file)

        /**
         * Runs from the post in onCreateView. It does nothing if the fragment is no longer
         * attached; otherwise it loads page 1 with the spinner shown.
         */
        @JvmStatic
        fun refreshPendingOnCreate(approver: CreditCard_PendingApprover) = with(approver) {
            if (activity != null) {
                reached_last_position = false
                swipe_refresh_layout!!.isRefreshing = true
                Attendance_PendingforApprovval()
            }
        }
    }
}
