/*
 * Shows an employee's attendance manual-correction requests as a list and lets the user reload
 * them, select several and submit them, cancel or delete a row, or open detail popups.
 * onCreateView reads the constructor values back from the arguments, loads session values from the
 * "mypre" preferences, binds the views and builds the list adapter over lists created there.
 * onViewCreated then creates EmployeeViewModel, copies the session values onto it and registers
 * observers for its LiveData outputs. The first load is posted from onCreateView, and the
 * dashboard observer clears three of the lists and refills them from the JSON response. Row
 * actions arrive through the RequestActionCallback overrides, while the static companion functions
 * act as click and dialog handlers that receive the fragment as a parameter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RequestActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.EmployeeRequestCallback as OkClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import app.employee.JsonResponse
import app.employee.CommonGridDispOrderModel
import app.employee.LabelPair
import app.employee.CodePair
import app.model3.ManualCorrectionStatusDetails
import app.model4.FieldGroup
import binding.RefreshItemBinding as ManualCorrectionBinding

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Locale

import org.json.JSONObject

/**
 * Every constructor parameter has a default, so Kotlin also generates a no-argument constructor,
 * which the framework uses when it re-creates the fragment. statusCode and
 * searchLeaveTypeValuetemp are properties, and onCreateView overwrites both from the arguments.
 */
class ManualCorrection_RequestEmployee(
    var statusCode: String = "",
    from_date_Str: String = "",
    to_date_Str: String = "",
    var searchLeaveTypeValuetemp: String = ""
) : Fragment(), RequestActionCallback {

    var pendingforapprovallv: RecyclerView? = null
    /**
     * Holds one JsonResponse per object in DashboardDetails.Table. It is created once per view and
     * is cleared and refilled in place by the dashboard observer. validate_Multiple_Submit indexes
     * it by row position.
     */
    var dashboard_list: ArrayList<JsonResponse>? = null
    /**
     * Filled from DashboardDetails.TBLDisplayOrder with the TableName and DisplaySequence of each
     * entry, in response order.
     */
    var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    var text_field_al: ArrayList<String>? = null
    var value_field_al: ArrayList<CodePair>? = null
    /**
     * Holds the Header, Staus, ColourCode and PopupModuleId values from ColourCode.Table, each
     * trimmed, and is passed to the adapter at construction.
     */
    private var oTConfigStatusDetails: ArrayList<ManualCorrectionStatusDetails>? = null
    /**
     * Holds the ShortCode, Description and DisplayOrder rows from GridDisplyOrder.Table, kept as
     * strings exactly as the response gives them.
     */
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null

    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    var isFromExportExcelDashboard = false
    var layoutManager: LinearLayoutManager? = null
    private lateinit var binding: ManualCorrectionBinding
    var multiple_submit_: Button? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var adapter: ManualCorrection_ListAdapter? = null
    var requestType = "L"
    var fromDate: String? = ""
    var toDate: String? = ""
    var ConformationMsg: String? = ""
    var swipe_refresh_layout: SwipeRefreshLayout? = null
    /**
     * Attendance_PendingforApprovval sets this back to 1 on every full reload.
     */
    var pageNo = 1
    var noRecord = 10
    var ExportleaveTypeValue = ""
    var noricordfound: TextView? = null
    var export_to_excel: FloatingActionButton? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    /**
     * Output pattern for cancel requests: it gives a two-digit day, a three-letter month and a
     * four-digit year.
     */
    var date_format_cor = "dd MMM yyyy"

    var date_format = "dd/MM/yyyy"
    /**
     * Computed once at construction: "dd/MM/yyyy".uppercase() gives "DD/MM/YYYY". Later changes to
     * date_format do not update it.
     */
    var date_format_uppercase = date_format.uppercase()
    var selectedcount: TextView? = null
    var closeiv: ImageView? = null

    lateinit var from_date_Str: String
    lateinit var to_date_Str: String
    /**
     * Set to the last key passed to load_Activity_Data or load_Status_Data; the shown code only
     * writes it.
     */
    var temp_key = ""
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var travel_inclide: View
    var TAG = "permision"
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var Session_Key: String
    lateinit var MobileUserName: String
    var closecbll: LinearLayout? = null
    private var reached_last_position: Boolean = false
    private var _hasLoadedOnce: Boolean = false
    var checkalls: CheckBox? = null
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox
    lateinit var select_all_ll: LinearLayout
    /**
     * Assigned in onViewCreated. The posted first load and every callback read it, so they all
     * have to run after that point.
     */
    lateinit var viewModel: EmployeeViewModel

    init {
        // The constructor parameters are not properties, so they are copied into the lateinit
        // fields here for use after construction. The values also go into the arguments, which the
        // framework keeps when it re-creates the fragment through the no-argument constructor;
        // onCreateView reads them back.
        this.from_date_Str = from_date_Str
        this.to_date_Str = to_date_Str
        arguments = bundleOf("statusCode" to statusCode, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "searchLeaveTypeValuetemp" to searchLeaveTypeValuetemp)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ManualCorrectionBinding.inflate(layoutInflater, container)
        // Bundle.getString with a default returns "" both for a missing key and for a key mapped
        // to null. The lateinit fields below are therefore initialised on every pass.
        statusCode = requireArguments().getString("statusCode", "")
        from_date_Str = requireArguments().getString("from_date_Str", "")
        to_date_Str = requireArguments().getString("to_date_Str", "")
        searchLeaveTypeValuetemp = requireArguments().getString("searchLeaveTypeValuetemp", "")
        // context is non-null only while the fragment is attached, so this throws if the view is
        // built without a host. Each getString below falls back to "", so absent login data leaves
        // the session fields empty rather than null.
        sharedPref = context?.getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")!!
        Session_Key = sharedPref!!.getString("sessionKey", "")!!
        CompanyId = sharedPref!!.getString("companyId", "")!!
        EmployeeId = sharedPref!!.getString("employeeId", "")!!
        mobileUserId = sharedPref!!.getString("mobileUserId", "")!!
        role = sharedPref!!.getString("role", "")!!
        employeeCode = sharedPref!!.getString("employeeCode", "")!!
        val b = binding
        pendingforapprovallv = b.recycler
        checkalls = b.checkBox
        multiple_submit_ = b.button
        closecbll = b.row
        selectedcount = b.labelThree
        // The row bound to closecbll starts hidden, and nothing in this class shows it again.
        closecbll!!.visibility = View.GONE
        closeiv = b.icon
        travel_inclide = b.include.rootLayout
        export_to_excel = b.include.primaryFab
        // These lists are created once per view. The observer clears and refills them rather than
        // replacing them, so the references handed to the adapter stay the same objects.
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        oTConfigStatusDetails = ArrayList()
        gridDisplay_order_data = ArrayList()
        swipe_refresh_layout = binding.refresh
        val context =
            this.context
        // The fragment passes itself as the RequestActionCallback. cancel_RequestPopup,
        // delete_Alert, load_Activity_Data, load_Status_Data and enable_Select_All below are its
        // overrides.
        adapter = ManualCorrection_ListAdapter(
            context,
            dashboard_list!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            statusCode,
            gridDisplay_order_data!!,
            this
        )
        pendingforapprovallv!!.adapter = adapter
        // validate_Multiple_Submit iterates up to this manager's itemCount, so it has to stay the
        // list's layout manager.
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv!!.layoutManager = layoutManager


        swipe_refresh_layout!!.setOnRefreshListener(DashboardCallbackDispatcher(3, this))
        select_all_ll = binding.footer
        cancel_tv = binding.label
        // checkall and checkalls both point at binding.checkBox.
        checkall = binding.checkBox
        cancel_tv.setOnClickListener { disableMultiSelect(this, it) }
        checkall.setOnCheckedChangeListener { compoundButton, b -> onCheckAllChanged(this, compoundButton, b) }

        noricordfound = binding.labelTwo
        // The first load is posted rather than called directly, so it runs on a later main-thread
        // pass, after onViewCreated has assigned viewModel. refreshIfAttached skips the load if
        // the fragment has lost its activity by then.
        swipe_refresh_layout!!.post { refreshIfAttached(this) }
        // The selection is read only after the user confirms with Ok, not when the button is
        // pressed.
        multiple_submit_!!.setOnClickListener { showConfirmationDialog(this, it) }
        return binding.root
    }

    override fun onViewCreated( view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // The ViewModel is scoped to this fragment, so the same EmployeeViewModel instance is
        // returned when the view is re-created while the fragment lives. Its fields are still
        // reassigned on every view creation.
        viewModel = ViewModelProvider(this).get(EmployeeViewModel::class.java)


        // These values are copied after onCreateView has read the preferences and arguments, so
        // the view model receives the values for this view.
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.mobileUserId = mobileUserId
        viewModel.fromDateStr = from_date_Str
        viewModel.toDateStr = to_date_Str
        viewModel.context = activity
        viewModel.statusCode = statusCode
        val typedData = viewModel.submitLiveData
        val onOkClick = OkClickListener(this, 0)
        // Observing with viewLifecycleOwner removes the observers when the view is destroyed. A
        // re-created view therefore registers a fresh set instead of stacking duplicates.
        typedData.observe(viewLifecycleOwner, FunctionObserver(12, onOkClick))
        val value = viewModel.dashboardLiveData
        // Fills the lists from the dashboard response and refreshes the list view
        val onOkClick1 =
            { object_: JSONObject ->
                dashboard_list!!.clear()
                tblDisplayOrderArrayList!!.clear()
                gridDisplay_order_data!!.clear()
                if (object_.has("DashboardDetails")) {
                    // Each section is read only when its key is present. A response without
                    // DashboardDetails leaves dashboard_list empty, which leads to the no-record
                    // branch below.
                    val jsonObject_Express_Rep_Model =
                        object_.getJSONObject("DashboardDetails")
                    if (jsonObject_Express_Rep_Model.has("Table")) {
                        val jsonArray = jsonObject_Express_Rep_Model.getJSONArray("Table")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(i)
                            dashboard_list!!.add(JsonResponse(jsonObject))
                        }
                        // TBLDisplayOrder is read without a has() check whenever Table exists, so
                        // getJSONArray throws JSONException if it is absent. Rows already added
                        // from Table stay in dashboard_list.
                        val jsonArray2 =
                            jsonObject_Express_Rep_Model.getJSONArray("TBLDisplayOrder")
                        var j = 0
                        while (j < jsonArray2.length()) {
                            val jsonObject = jsonArray2.getJSONObject(j)
                            val ExpTableName = jsonObject.getString("TableName")
                            val DisplayOrder = jsonObject.getString("DisplaySequence")
                            tblDisplayOrderArrayList!!.add(
                                LabelPair(
                                    ExpTableName,
                                    DisplayOrder
                                )
                            )
                            j++
                        }
                    }
                }
                if (object_.has("ColourCode")) {
                    val jsonObject_ColourCode = object_.getJSONObject("ColourCode")
                    if (jsonObject_ColourCode.has("Table")) {
                        val jsonArray = jsonObject_ColourCode.getJSONArray("Table")
                        for (i in 0 until jsonArray.length()) {
                            val jsonObject2 = jsonArray.getJSONObject(i)
                            val col_header = jsonObject2.getString("Header")
                            // The predicate it <= ' ' strips spaces, tabs and other control
                            // characters from both ends, so " Approved\t" becomes "Approved".
                            val col_header1 =
                                col_header.trim { it <= ' ' }
                            // getString throws JSONException when a row lacks any of these four
                            // keys, and the key names must match the response exactly.
                            val col_status = jsonObject2.getString("Staus")
                            val col_status1 =
                                col_status.trim { it <= ' ' }
                            val colcode = jsonObject2.getString("ColourCode")
                            val col_code1 = colcode.trim { it <= ' ' }
                            val col_popupModId = jsonObject2.getString("PopupModuleId")
                            val col_popupModId1 =
                                col_popupModId.trim { it <= ' ' }
                            oTConfigStatusDetails!!.add(
                                ManualCorrectionStatusDetails(
                                    col_header1,
                                    col_status1,
                                    col_code1,
                                    col_popupModId1
                                )
                            )
                        }
                    }
                }
                if (object_.has("GridDisplyOrder")) {
                    // Each Table row must carry ShortCode, Description and DisplayOrder, because
                    // getString throws on a missing key.
                    val jsonObject_Express_Grid_Rep = object_.getJSONObject("GridDisplyOrder")
                    if (jsonObject_Express_Grid_Rep.has("Table")) {
                        val jsonArray = jsonObject_Express_Grid_Rep.getJSONArray("Table")
                        for (k in 0 until jsonArray.length()) {
                            val jsonObject = jsonArray.getJSONObject(k)
                            val shortCode = jsonObject.getString("ShortCode")
                            val s_Description = jsonObject.getString("Description")
                            val s_Display_Order = jsonObject.getString("DisplayOrder")
                            gridDisplay_order_data!!.add(
                                CommonGridDispOrderModel(
                                    shortCode,
                                    s_Description,
                                    s_Display_Order
                                )
                            )
                        }
                    }
                }
                if (dashboard_list!!.size > 0) {
                    // Visibility is switched in both directions, so a reload that returns rows
                    // after an empty one brings the list back.
                    noricordfound!!.visibility = View.GONE
                    swipe_refresh_layout!!.visibility = View.VISIBLE
                    adapter!!.notifyDataSetChanged()
                    adapter!!.addAllData()
                } else {
                    // With no rows the SwipeRefreshLayout itself is hidden, not just emptied.
                    noricordfound!!.visibility = View.VISIBLE
                    swipe_refresh_layout!!.visibility = View.GONE
                }
                swipe_refresh_layout!!.isRefreshing = false
                Unit
            }
        // Each JSONObject the dashboard LiveData emits rebuilds the lists through onOkClick1.
        value.observe(viewLifecycleOwner) { onOkClick1(it) }
        // Each output gets its own EmployeeRequestCallback built with this fragment and a distinct
        // index: 0 for submitLiveData and 1 to 6 here. Each is wrapped in a FunctionObserver with
        // the same first argument.
        viewModel.cancelLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 1)))
        viewModel.deleteLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 2)))
        viewModel.activityLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 3)))
        viewModel.statusLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 4)))
        viewModel.cancelReasonLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 5)))
        viewModel.messageLiveData.observe(viewLifecycleOwner, FunctionObserver(12, OkClickListener(this, 6)))
    }

    /**
     * Sends one batch request if any selection flag is true. The outer loop only looks for the
     * first true flag. The inner loop then walks every row position up to layoutManager.itemCount
     * and takes the N_REGREQ_ID of each checked row, keeping the part before the first '|'. It
     * joins those parts with commas. Example: flags [false, true, true] with ids "11|X" and "12"
     * give "11,12". With no true flag it shows a toast and sends nothing.
     */
    private  fun validate_Multiple_Submit(common_multiple_submit: FieldGroup) {
        val checkSelectedList = common_multiple_submit.labels
        for (i in checkSelectedList.indices) {
            // The FieldGroup labels must be Booleans, one per row, and this cast sits outside the
            // try blocks.
            if (checkSelectedList[i] as Boolean) {
                val totalItemCount = layoutManager!!.itemCount
                var req_ids = ""
                for (j in 0 until totalItemCount) {
                    val Data = dashboard_list!![j].json
                    // Only the flag lookup and the id parsing are inside this try. A failure there
                    // is printed, that row is skipped and the remaining rows are still collected.
                    try {
                        val st = checkSelectedList[j] as Boolean
                        if (st) {
                            if (Data.has("N_REGREQ_ID")) {
                                val ManualType = Data.getString("N_REGREQ_ID")
                                // split with a String delimiter matches it literally, so "11|X"
                                // yields ["11", "X"]. An id without '|' yields itself as element
                                // 0.
                                val valuetypesacc = ManualType.split("|").toTypedArray()
                                try {
                                    val leaveTransId = valuetypesacc[0]
                                    val finalLeaveTransId = valuetypesacc.getOrNull(1)
                                    req_ids =
                                        if (req_ids == "") leaveTransId else {
                                            "$req_ids,$leaveTransId"
                                        }
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    } catch (e: java.lang.Exception) {
                        e.printStackTrace()
                    }
                }
                // Sends once with the joined ids, then returns so later true flags in the outer
                // loop do not trigger another request.
                viewModel.submitmultipleManualCorrection(req_ids)
                return
            }
        }
        Toast.makeText(
            activity, "Select atleast one entry to submit",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Every reload starts again from page 1 and turns the refresh spinner on before calling the
     * view model. In the shown code, only the dashboard observer turns it off again.
     */
    private fun Attendance_PendingforApprovval() {
        pageNo = 1
        swipe_refresh_layout!!.isRefreshing = true
        viewModel.getManualCorrectionData()
    }

    /**
     * Converts the row date from dd/MM/yyyy to dd MMM yyyy before asking for confirmation.
     * SimpleDateFormat.parse throws ParseException when Date does not fit the pattern, and then no
     * dialog appears. Locale.US keeps the month name English, so 07/01/YYYY becomes 07 Jan YYYY
     * whatever the device language. Only the Yes button sends the cancel, through
     * confirmCancelRequest.
     */
    override fun cancel_RequestPopup(Date: String, finalRectificationId: String) {
        val sdf = SimpleDateFormat(
            date_format,
            Locale.US
        )
        val sdf_cor = SimpleDateFormat(date_format_cor, Locale.US)
        val date = sdf.parse(Date)
        val Date_dif = sdf_cor.format(date!!)
        val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(
            requireContext()
        )
        alertDialogBuilder.setCancelable(true)
        alertDialogBuilder.setMessage("Do you want to cancel the record ?")
        alertDialogBuilder.setInverseBackgroundForced(true)
        alertDialogBuilder.setPositiveButton("Yes") { dialog, which -> confirmCancelRequest(this, finalRectificationId, Date_dif, dialog, which) }
        alertDialogBuilder.setNegativeButton("No") { dialog, which -> onMessageDialogClick(dialog, which) }
        val alertDialog = alertDialogBuilder.create()
        alertDialog.show()
    }

    /**
     * Passes the id straight to the view model; no confirmation dialog is shown on this path.
     */
    override fun delete_Alert(finalRectificationId: String) {
        viewModel.deleteCurd(finalRectificationId)
    }

    /**
     * Stores temp_key on the fragment first, then asks the view model for the activity data of the
     * given id.
     */
    override fun load_Activity_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key

        viewModel.load_ActvityData(finalRectificationId1)
    }

    /**
     * Follows the same pattern as load_Activity_Data but requests the status data.
     */
    override fun load_Status_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key

        viewModel.load_Status_Data(finalRectificationId1)
    }

    /**
     * Opens a Cancel Request dialog filled from the given JSON. N_REQUEST_ID becomes reqId, and
     * D_DATE, SHIFT_CODE and ACTIVITY fill the matching text fields. A missing key leaves its
     * field empty, and reqId then stays "". The context cast requires the fragment to be attached
     * to an Activity. Submitting goes through onDialogSubmitClick, which needs a non-blank reason
     * in etEarninghrs.
     */
    fun cancelpopupDisplay(jsonObject_temp: JSONObject) {
        val context = context as Activity
        val popupView =
            context.layoutInflater.inflate(R.layout.fab_icon2, null, false)
        popupView.setPadding(0, 0, 0, 0)
        val cancel_req_builder = AlertDialog.Builder(this.context)
        val editform_date = popupView.findViewById<TextInputEditText>(R.id.editform_date)
        val editshift_code = popupView.findViewById<TextInputEditText>(R.id.editshift_code)
        val editactivity = popupView.findViewById<TextInputEditText>(R.id.editactivity)
        val etEarninghrs = popupView.findViewById<TextInputEditText>(R.id.etEarninghrs)
        val b_close_popup = popupView.findViewById<Button>(R.id.save_cancel)
        var reqId = ""
        // Any exception here is printed, and the dialog is still built with whatever was filled
        // before it.
        try {
            if (jsonObject_temp.has("N_REQUEST_ID")) {
                val Req_id = jsonObject_temp.getString("N_REQUEST_ID")
                reqId = Req_id
            }
            if (jsonObject_temp.has("D_DATE")) {
                val Form_date = jsonObject_temp.getString("D_DATE")
                editform_date.setText(Form_date)
            }
            if (jsonObject_temp.has("SHIFT_CODE")) {
                val Shift_Code = jsonObject_temp.getString("SHIFT_CODE")
                editshift_code.setText(Shift_Code)
            }
            if (jsonObject_temp.has("ACTIVITY")) {
                val Shift_Code = jsonObject_temp.getString("ACTIVITY")
                editactivity.setText(Shift_Code)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        //build the view
        val context1 = this.context as Activity
        val cancel_req_view =
            context1.layoutInflater.inflate(R.layout.popup_customlayout, null)
        cancel_req_builder.setCustomTitle(cancel_req_view)
        val close = cancel_req_view.findViewById<View>(R.id.imageclose_Alert) as ImageView
        val tvtool_title = cancel_req_view.findViewById<View>(R.id.cpoptool_title) as TextView
        tvtool_title.text = "Cancel Request"
        cancel_req_builder.setCustomTitle(cancel_req_view)
        cancel_req_builder.setView(popupView)
        // show() creates and displays the dialog and returns it, so the close icon and the submit
        // button can dismiss this instance.
        val alert = cancel_req_builder.show()
        close.setOnClickListener { dismissAlert(alert, it) }
        b_close_popup.setOnClickListener { v -> onDialogSubmitClick(etEarninghrs, this, reqId, alert, v) }
    }

    /**
     * Builds a dialog that lists, for each display-order entry, every record's values for the keys
     * in that entry's displaySequence. The sequence is split on '|', and each key adds one row
     * whose label is the key and whose value is the record's string for it. Example: the sequence
     * "A|B" with two records adds four rows, and col_line shows after each B row. With an empty
     * record list, roww_dynamic is shown instead of multirow.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>, title: String
    ) {
        val popupView = layoutInflater.inflate(R.layout.fab_icon, null, false)
        popupView.setPadding(0, 0, 0, 0)
        val cancel_req_builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        val roww_dynamic = popupView.findViewById<LinearLayout>(R.id.roww_dynamic)
        val multirow = popupView.findViewById<LinearLayout>(R.id.multirow)
        multirow.removeAllViews()
        multirow.visibility = View.GONE
        roww_dynamic.visibility = View.VISIBLE
        for (i in displayOrderArrayList.indices) {
            val columns = displayOrderArrayList[i]
            val displaySequence = columns.displaySequence!!
            val display_data = displaySequence.split("|").toTypedArray()
            val context = this.context as Activity
            val row_dis =
                context.layoutInflater.inflate(R.layout.common_display_innerlayout, null)
            val keyValue_Lay = row_dis.findViewById<LinearLayout>(R.id.roww_value)
            // Visibility is set on every entry, but all entries see the same record list, so every
            // entry makes the same choice.
            if (display_list_al.size > 0) {
                multirow.visibility = View.VISIBLE
                roww_dynamic.visibility = View.GONE
                for (j in 0 until display_list_al.size) {
                    val data = display_list_al[j]
                    val jsonObject = data.json
                    for (m in display_data.indices) {
                        val context1 = this.context as Activity
                        val keyvalue_single =
                            context1.layoutInflater.inflate(R.layout.common_display_single_row, null)
                        val col_line = keyvalue_single.findViewById<View>(R.id.col_line)
                        val text_des = keyvalue_single.findViewById<TextView>(R.id.text_des)
                        val resultdata = keyvalue_single.findViewById<TextView>(R.id.resultdata)
                        val s_advance = display_data[m]
                        text_des.text = s_advance
                        try {
                            // A key missing from the record throws here. The exception is printed
                            // and the value view is left unset.
                            var dif = jsonObject.getString(s_advance)
                            // A value that reads as the text "null" is shown as an empty string.
                            if (dif == "null") {
                                dif = ""
                            }
                            resultdata.text = dif
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Only the last key of each record shows col_line, which separates one
                        // record's rows from the next.
                        if (m == display_data.size - 1) {
                            col_line.visibility = View.VISIBLE
                        }
                        keyValue_Lay.addView(keyvalue_single)
                    }
                }
            } else {
                multirow.visibility = View.GONE
                roww_dynamic.visibility = View.VISIBLE
            }
            // Each display-order entry appends its own block to multirow, followed by a green bar
            // 5 pixels high. LayoutParams sizes are in pixels, not dp.
            multirow.addView(row_dis)
            val view = View(context)
            view.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                5
            )
            view.setBackgroundColor(Color.GREEN)
            multirow.addView(view)
        }

        //build the view
        val context1 = context as Activity
        val cancel_req_view =
            context1.layoutInflater.inflate(R.layout.popup_customlayout, null)
        val close = cancel_req_view.findViewById<View>(R.id.imageclose_Alert) as ImageView
        val tvtool_title = cancel_req_view.findViewById<View>(R.id.cpoptool_title) as TextView
        tvtool_title.text = title
        cancel_req_builder.setCustomTitle(cancel_req_view)
        cancel_req_builder.setView(popupView)
        val alert = cancel_req_builder.show()
        close.setOnClickListener { dismissPopup(alert, it) }
    }

    /**
     * Turns multi-select on by showing the select-all footer and the submit button and clearing
     * the list's scroll listener. disableMultiSelect hides the footer and the button again.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_!!.visibility = View.VISIBLE
        pendingforapprovallv!!.setOnScrollListener(null)
    }

    /**
     * These static handlers receive the fragment explicitly. The listeners set in onCreateView and
     * the dialogs forward to them.
     */
    companion object {
        @JvmStatic
        fun onDialogSubmitClick(etEarninghrs: TextInputEditText, f: ManualCorrection_RequestEmployee, reqId: String, alert: AlertDialog, v: View?) {
            val reason = etEarninghrs.text.toString().trim { it <= ' ' }
            if (reason == "") {
                Toast.makeText(f.context, "Please fill Reason", Toast.LENGTH_SHORT).show()
            } else {
                f.viewModel.cancelRequest(reqId, reason)
                alert.dismiss()
            }
        }

        @JvmStatic
        fun dismissPopup(alert: DialogInterface, view: View?) {
            alert.dismiss()
        }

        @JvmStatic
        fun confirmMultipleSubmit(a: ManualCorrection_RequestEmployee, dialog: DialogInterface, which: Int) {
            with(a) {
                validate_Multiple_Submit(adapter!!.get_Approve_Or_Reject_Data())
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun disableMultiSelect(a: ManualCorrection_RequestEmployee, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_!!.visibility = View.GONE
                adapter!!.disbaleCheckBox()
                checkall.isChecked = false
            }
        }

        @JvmStatic
        fun onCheckAllChanged(a: ManualCorrection_RequestEmployee, compoundButton: CompoundButton?, b: Boolean) {
            with(a) {
                adapter!!.set_Select_Deselect_All(b)
            }
        }

        @JvmStatic
        fun refreshIfAttached(a: ManualCorrection_RequestEmployee) {
            with(a) {
                if (activity != null) {
                    swipe_refresh_layout!!.isRefreshing = true
                    Attendance_PendingforApprovval()
                }
            }
        }

        @JvmStatic
        fun showConfirmationDialog(a: ManualCorrection_RequestEmployee, view: View?) {
            with(a) {
                val alertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
                alertDialogBuilder.setCancelable(true)
                alertDialogBuilder.setMessage(ConformationMsg)
                alertDialogBuilder.setInverseBackgroundForced(true)
                alertDialogBuilder.setPositiveButton("Ok") { dialog, which -> confirmMultipleSubmit(this, dialog, which) }
                alertDialogBuilder.setNegativeButton("cancel") { dialog, which -> onAlertDialogClick(dialog, which) }
                alertDialogBuilder.create().show()
            }
        }

        @JvmStatic
        fun confirmCancelRequest(a: ManualCorrection_RequestEmployee, finalRectificationId: String, Date_dif: String, dialog: DialogInterface, which: Int) {
            with(a) {
                viewModel.cancelManualCorrection(finalRectificationId, Date_dif!!)
                dialog.dismiss()
            }
        }

        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: java.lang.Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun dismissAlert(alert: DialogInterface, view: View?) {
            alert.dismiss()
        }

        // Pull-to-refresh (DashboardCallbackDispatcher 3) reloads the pending list.
        @JvmStatic
        fun refreshPendingList(rootView: ManualCorrection_RequestEmployee) {
            // Runs the same steps as refreshIfAttached but without the activity check.
            rootView.swipe_refresh_layout!!.isRefreshing = true
            rootView.Attendance_PendingforApprovval()
        }
    }
}
