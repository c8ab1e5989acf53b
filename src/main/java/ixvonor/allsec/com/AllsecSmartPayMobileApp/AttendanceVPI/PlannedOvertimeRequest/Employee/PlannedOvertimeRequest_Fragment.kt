/*
 * Shows an employee's planned overtime requests for one status in a paged, pull-to-refresh list,
 * and lets the user view, cancel, delete or bulk-submit them. onCreateView reads the constructor
 * arguments and the session values kept in encrypted preferences, passes them to
 * PlannedOvertimeViewModel2, builds the list adapter over lists that last as long as the fragment,
 * and starts the first load. onViewCreated observes the view model's LiveData. One response clears
 * and rebuilds those lists, another appends later pages to them, and each action response goes to
 * PlannedOvertimeResponseHandler before the list is reloaded. The adapter calls back through
 * PlannedOvertimeRecordCallback, and the companion's static helpers hold the click, dialog and
 * refresh handlers, each taking the fragment as its first argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee

import app.approval.HtmlUtils
import app.boxes.AppUtils
import binding.PlannedOvertimeRequestBinding
import dashboard.CustomConfigModel
import app.mobile.shared.core.model.config.DashboardMenuItem as DashboardMenuModel
import app.employee.CommonGridDispOrderModel as GridDisplayOrder
import app.employee.JsonResponse as GridRecord
import app.employee.LabelPair as TableDisplayOrder
import app.attendance.planned.PlannedOtControlConfig as ControlConfig
import app.attendance.planned.PlannedOtStatusDetails as OtConfigStatus

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRecordCallback

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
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
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.json.JSONObject

import java.util.ArrayList

/**
 * Every constructor parameter has a default, so the framework can build the fragment with no
 * arguments. The real values then come from the arguments bundle that onCreateView reads, not from
 * these parameters.
 */
class PlannedOvertimeRequest_Fragment(
    statusCode: String = "",
    fromDate: String = "",
    toDate: String = "",
    tab_selected_position: Int = 0
) : Fragment(), PlannedOvertimeRecordCallback {
    lateinit var binding: PlannedOvertimeRequestBinding
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Becomes true when the scroll check or an empty next page finds no more rows, and while it is
     * true the scroll listener asks for nothing. Only refresh and onSwipeRefresh set it back to
     * false.
     */
    @JvmField var reached_last_position = false
    @JvmField var pageNo = 1
    /**
     * Page size, used only in the scroll listener's threshold.
     */
    private var noOfRecords = 10
    var index = 0
    private var statuscode: String? = statusCode
    private var fromdate: String? = fromDate
    private var todate: String? = toDate
    var tab_selected_position: Int? = tab_selected_position

    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "fromDate" to fromDate, "toDate" to toDate, "tab_selected_position" to tab_selected_position)
    }
    var sharedPref: SharedPreferences? = null
    /**
     * These list fields are created once in onCreateView, before load_ListAdapter hands them to
     * the adapter. After that the observers only clear and refill them in place and never reassign
     * them.
     */
    private var oTConfigStatusDetails: ArrayList<OtConfigStatus>? = null
    private var control_config_data: ArrayList<ControlConfig>? = null
    private var gridDisplay_order_data: ArrayList<GridDisplayOrder>? = null
    private var grid_table_data: ArrayList<GridRecord>? = null
    private var tblDisplayOrderArrayList: ArrayList<TableDisplayOrder>? = null
    private var dashbordMenuModelArrayList: ArrayList<DashboardMenuModel>? = null
    private var customConfigModel: CustomConfigModel? = null
    var MobileUserName: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    private var CompanyCode: String? = null
    var EmployeeId: String? = null
    /**
     * Overwritten with the leading part of each parsed row's N_REGREQ_ID, so it ends up holding
     * the value from the last row read.
     */
    private var REFID: String? = null
    var role: String? = null
    var editor: SharedPreferences.Editor? = null
    private var submit: FloatingActionButton? = null
    private var adapter: PlannedOvertimeRequest_ListAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    private lateinit var viewModel: PlannedOvertimeViewModel2
    var noricordfound: TextView? = null
    private var fab: FloatingActionButton? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var ls: RecyclerView
    lateinit var select_all_ll: LinearLayout
    lateinit var multiple_submit_: Button
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox
    /**
     * enable_Select_All detaches this listener while records are being selected, and
     * disableSelection attaches it again, so no paging happens during multi-select.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Load the next page once the list cannot scroll down any further
            if (!reached_last_position && !recyclerView.canScrollVertically(1) && activity != null) {
                val total_size = layoutManager!!.itemCount
                // The threshold is one page behind the next page. With 10 per page: on page 1 the
                // threshold is 0, so 10 rows load page 2. On page 2 the threshold is 10, so 20
                // rows load page 3, but if page 2 added nothing the 10 rows fail the test and
                // paging stops.
                if (total_size > (pageNo - 2) * noOfRecords + 10) {
                    pageNo++
                    load_Next_Data()
                } else {
                    reached_last_position = true
                }
            }
        }
    }

    /**
     * Builds the Detailed Information dialog. For each display-order entry it adds one block
     * holding, for every record, one heading/value row per field named in that entry's sequence,
     * followed by a green divider. The dialog is pinned to the top of the screen and closes from
     * the icon in its title.
     */
    fun display_Alert(
        display_list_al: ArrayList<GridRecord>,
        displayOrderArrayList: ArrayList<TableDisplayOrder>
    ) {
        val abc_dialog = (context as Activity).layoutInflater.inflate(R.layout.show_number_of_records_dialog, null, false)
        abc_dialog.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(
            context as Activity
        )
        val no_of_records_ll = abc_dialog.findViewById<LinearLayout>(R.id.no_of_records_ll)
        val detail_record_with_values =
            abc_dialog.findViewById<LinearLayout>(R.id.detail_record_with_values)
        detail_record_with_values.removeAllViews()
        for (displayOrder: TableDisplayOrder in displayOrderArrayList) {
            // The sequence is a pipe-separated list of JSON keys that also serve as row headings,
            // so "Date|Hours" gives two rows per record.
            val items_grid: Array<String> = displayOrder.displaySequence!!.split("|").toTypedArray()
            // Add detailed record with heading and field values
            val objNumbers = context as Activity
            val dialogView_1 =
                objNumbers.layoutInflater.inflate(R.layout.item_model1_alert_dialog, null)
            val alert_details_ll = dialogView_1.findViewById<LinearLayout>(R.id.alert_details_ll)
            // The no-records panel and the details panel are switched on every pass, so the last
            // display-order entry decides which one shows. With an empty display-order list
            // neither one changes.
            if (display_list_al.size > 0) {
                no_of_records_ll.visibility = View.GONE
                detail_record_with_values.visibility = View.VISIBLE
                for (recordsModel: GridRecord in display_list_al) {
                    val recordObject: JSONObject = recordsModel.json
                    for (i in items_grid.indices) {
                        val objNumbers1 = context as Activity
                        val dialogView =
                            objNumbers1.layoutInflater.inflate(R.layout.detailed_item_model1_alert_dialog, null)
                        val line_seperator = dialogView.findViewById<View>(R.id.line_seperator)
                        val record_name = dialogView.findViewById<TextView>(R.id.record_heading)
                        val record_value = dialogView.findViewById<TextView>(R.id.record_value)
                        record_name.text = items_grid[i]
                        try {
                            var deCodeVal = ""
                            // Values are parsed as HTML before they are shown. A missing key makes
                            // getString throw; the stack trace is printed and the row is still
                            // added with its heading.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                deCodeVal = HtmlUtils.fromHtml(
                                    recordObject.getString(items_grid[i])
                                ).toString()
                            }
                            // org.json returns the text "null" for a JSON null value, and such a
                            // value is shown as an empty field.
                            if (deCodeVal != "null") {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    record_value.text = HtmlUtils.fromHtml(recordObject.getString(items_grid[i]))
                                }
                            } else {
                                record_value.text = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // Only the last field of each record shows its separator, which marks
                        // where one record ends inside the block.
                        if (i == items_grid.size - 1) {
                            line_seperator.visibility = View.VISIBLE
                        }
                        alert_details_ll.addView(dialogView)
                    }
                }
            } else {
                no_of_records_ll.visibility = View.VISIBLE
                detail_record_with_values.visibility = View.GONE
            }

            detail_record_with_values.addView(dialogView_1)
            // The divider is 5 pixels high and spans the full width, and it is added after every
            // display-order block.
            val make_line_at_each_record = View(
                requireContext()
            )
            make_line_at_each_record.layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, 5
            )
            make_line_at_each_record.setBackgroundColor(Color.GREEN)
            detail_record_with_values.addView(make_line_at_each_record)
        }

        val detailrecord = context as Activity
        val dialogView: View =
            detailrecord.layoutInflater.inflate(R.layout.detail_approval_record_title, null)

        // Set custom title
        builder.setCustomTitle(dialogView)
        val dialogTitle = dialogView.findViewById<ImageView>(R.id.closede)
        val tv_title: TextView = dialogView.findViewById(R.id.alert_title)
        tv_title.text = "Detailed Information"
        builder.setCustomTitle(dialogView)

        builder.setView(abc_dialog)

        val dialog: androidx.appcompat.app.AlertDialog = builder.create()
        /*Make dialog box visible to top*/

        val w_fore_1 = dialog.window!!
        // Gravity.TOP places the dialog window at the top of the screen instead of the centre.
        w_fore_1.setGravity(Gravity.TOP)
        dialogTitle.setOnClickListener { dismissAlert(dialog, it) }
        dialog.show()
    }

    /**
     * Each full reload starts again from page 1. statuscode must be non-null here, which holds
     * because onCreateView always reads it from the arguments set in init.
     */
    private fun load_Data() {
        pageNo = 1
        viewModel.geetStatusOf_Request(statuscode!!)
    }

    /**
     * The adapter receives the same list objects that the observers later refill, plus this
     * fragment as its callback. This has to run after those lists are created in onCreateView, or
     * the !! checks throw.
     */
    private fun load_ListAdapter() {
        adapter = PlannedOvertimeRequest_ListAdapter(
            requireContext(),
            R.layout.item_model1,
            grid_table_data!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            statuscode!!,
            tab_selected_position!!,
            control_config_data!!,
            gridDisplay_order_data!!,
            this
        )
        ls.setAdapter(adapter)
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ls.setLayoutManager(layoutManager)
    }

    /**
     * Requests the next page for the same status. pageNo has already been raised by the scroll
     * listener.
     */
    private fun load_Next_Data() {
        viewModel.getMoreStatusofRequest(statuscode!!)
    }

    /**
     * Asks for confirmation first. Yes dismisses the dialog and sends the cancel request for
     * refId, and the cancel_Response observer then reloads the list. No only closes the dialog.
     */
    fun cancel_record(refId: String) {
        // Cancel the record
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false) // This blocks the 'BACK' button

        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        val finalReqId = refId
        builder.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { dialog, which -> confirmCancel(this, finalReqId, dialog, which) })
        builder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { dialog, which -> dismissCancelDialog(dialog, which) })

        val alert = builder.create()
        alert.show()
    }

    /**
     * Same flow as cancel_record, but Yes sends a delete request, and the list is reloaded from
     * the delete_response observer.
     */
    override fun delete_record(refId: String) {
        // Delete the record
        val builder = AlertDialog.Builder(
            context
        )
        builder.setCancelable(false) // This blocks the 'BACK' button

        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        val finalReqId = refId
        builder.setPositiveButton(
            "Yes",
            DialogInterface.OnClickListener { dialog, which -> confirmDelete(this, finalReqId, dialog, which) })
        builder.setNegativeButton(
            "No",
            DialogInterface.OnClickListener { dialog, which -> dismissDeleteDialog(dialog, which) })
        val alert = builder.create()
        alert.show()
    }

    /**
     * Shows the select-all bar and the submit button, and removes the paging listener so scrolling
     * does not load more rows while records are being chosen.
     */
    override fun enable_Select_All() {
        select_all_ll.setVisibility(View.VISIBLE)
        multiple_submit_.setVisibility(View.VISIBLE)
        ls.setOnScrollListener(null)
    }

    /**
     * Asks the view model for one record's details. The reply arrives through the movingList
     * observer.
     */
    override fun hover_record(refId: String) {
        viewModel.getHoverRecord(refId)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with no parent, and its root is the view this method returns.
        binding = PlannedOvertimeRequestBinding.inflate(layoutInflater, null, false)
        // These reads replace the constructor defaults, so a fragment rebuilt by the framework
        // gets the values it was first created with.
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        tab_selected_position = requireArguments().getInt("tab_selected_position")

        noricordfound = binding.noRecordFound
        fab = binding.fabLayout.fab
        submit = binding.fabLayout.submit

        // Each getString falls back to an empty string, which lets the !! checks in setmoduleIds
        // pass even when a key was never stored.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")

        ls = binding.pendingList
        swipeRefreshLayout = binding.swipeRefreshLayout

        // Lists are created here, before load_ListAdapter, and stay the same objects for the life
        // of the fragment.
        grid_table_data = ArrayList<GridRecord>()
        tblDisplayOrderArrayList = ArrayList<TableDisplayOrder>()
        dashbordMenuModelArrayList = ArrayList<DashboardMenuModel>()
        customConfigModel = CustomConfigModel()
        oTConfigStatusDetails = ArrayList<OtConfigStatus>()
        control_config_data = ArrayList<ControlConfig>()
        gridDisplay_order_data = ArrayList<GridDisplayOrder>()

        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall
        viewModel = ViewModelProvider(this)
            .get(
                PlannedOvertimeViewModel2::class.java
            )
        // The view model gets the session values before any request, and the first request is the
        // one queued by the post further down.
        viewModel.setmoduleIds(EmployeeId!!, CompanyId!!, MobileUserId!!, MobileUserName!!, CompanyCode!!, Session_Key!!, role!!, context!!)

        load_ListAdapter()

        cancel_tv.setOnClickListener(View.OnClickListener { disableSelection(this, it) })

        // Each check-state change selects or deselects every row through the adapter. Code that
        // calls setChecked(false) therefore also deselects all rows, but only when the box was
        // checked.
        checkall.setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener { buttonView, isChecked -> onCheckAllChanged(this, buttonView, isChecked) })

        swipeRefreshLayout!!.setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener { refresh(this) })
        // Posting delays the first load until the layout is attached, so the refresh spinner that
        // onSwipeRefresh turns on is visible while the first page loads.
        swipeRefreshLayout!!.post(Runnable { onSwipeRefresh(this) })

        fab!!.setOnClickListener(View.OnClickListener { openNewRequest(this, it) })

        // Multiple submit button
        multiple_submit_.setOnClickListener(View.OnClickListener { submitSelectedRecords(this, it) })

        ls.setOnScrollListener(onScrollListener)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Clears all five lists and rebuilds them from RequestDetails: rows and display order,
        // status colours, control configuration and grid display order. Each section is read only
        // when its key is present, and the refresh spinner is always stopped at the end.
        viewModel.geetwithout_movingList.observe(
            getViewLifecycleOwner(),
            Observer { response: JSONObject ->

                grid_table_data!!.clear()
                tblDisplayOrderArrayList!!.clear()
                oTConfigStatusDetails!!.clear()
                control_config_data!!.clear()
                gridDisplay_order_data!!.clear()
                // A response without RequestDetails makes getJSONObject throw inside the observer.
                val newObj = response.getJSONObject("RequestDetails")

                if (newObj.has("DashboardDetails")) {
                    val dashboardDetails = newObj.getJSONObject("DashboardDetails")
                    // Fails early when the dashboard has no Table array
                    dashboardDetails.getJSONArray("Table")
                    if (dashboardDetails.has("TBLDisplayOrder")) {

                        val tblDisplayOrder = dashboardDetails.getJSONArray("TBLDisplayOrder")
                        var str = ""
                        var tableName = ""
                        var displaySequence = ""
                        for (x in 0..<tblDisplayOrder.length()) {
                            val jsonObject = tblDisplayOrder.getJSONObject(x)
                            tableName = jsonObject.getString("TableName")
                            displaySequence = jsonObject.getString("DisplaySequence")
                            tblDisplayOrderArrayList!!.add(TableDisplayOrder(tableName, displaySequence))
                        }

                        // Only the first display-order entry decides whether grid rows are read.
                        // Its trimmed TableName must be exactly "Table".
                        if (tblDisplayOrder.length() > 0) {
                            val jSONObject1 = tblDisplayOrder.getJSONObject(0)
                            val jSONArray1 = jSONObject1.getString("TableName")
                            str = jSONArray1
                        } else {
                            str = ""
                        }

                        if (str.trim { it <= ' ' } == "Table") {
                            val dashboardArray1 = dashboardDetails.getJSONArray("Table")

                            for (x in 0..<dashboardArray1.length()) {
                                val jObject = dashboardArray1.getJSONObject(x)

                                val DashBordSubmit1 = GridRecord(jObject)
                                // Rows without N_REGREQ_ID are still added to the list. Only REFID
                                // is left unchanged for them.
                                if (jObject.has("N_REGREQ_ID")) {
                                    //just get the N_REGREQ_ID
                                    val recordslist = jObject.getString("N_REGREQ_ID")
                                    val selectedRowValue = recordslist.split("|")
                                        .toTypedArray()
                                    REFID = selectedRowValue[0]
                                }
                                grid_table_data!!.add(DashBordSubmit1)
                            }

                            //Show the data when records exist, otherwise the not found text
                            if (grid_table_data!!.size > 0) {
                                noricordfound!!.visibility = View.GONE
                                swipeRefreshLayout!!.visibility = View.VISIBLE
                                // The adapter is refreshed here, before the colour, control and
                                // grid-order lists below are refilled in this same callback.
                                adapter!!.addAllData()
                                adapter!!.notifyDataSetChanged()
                            } else {
                                noricordfound!!.visibility = View.VISIBLE
                                swipeRefreshLayout!!.visibility = View.GONE
                            }
                        }
                    }
                }
                // Every value is trimmed of leading and trailing whitespace and control characters
                // before it is stored. The key "Staus" is read exactly as spelled.
                if (newObj.has("ColourCode")) {
                    val Colour_Code: JSONObject
                    Colour_Code = newObj.getJSONObject("ColourCode")
                    if (Colour_Code.has("Table")) {
                        val Colour_Code_array = Colour_Code.getJSONArray("Table")
                        for (x in 0..<Colour_Code_array.length()) {
                            val jObject = Colour_Code_array.getJSONObject(x)

                            var Header = jObject.getString("Header")
                            Header = Header.trim { it <= ' ' }
                            var Staus = jObject.getString("Staus")
                            Staus = Staus.trim { it <= ' ' }
                            var ColourCode1 = jObject.getString("ColourCode")
                            ColourCode1 = ColourCode1.trim { it <= ' ' }
                            var PopupModuleId = jObject.getString("PopupModuleId")
                            PopupModuleId = PopupModuleId.trim { it <= ' ' }

                            oTConfigStatusDetails!!.add(
                                OtConfigStatus(
                                    Header,
                                    Staus,
                                    ColourCode1,
                                    PopupModuleId
                                )
                            )
                        }
                    }
                }
                // Each control configuration row keeps the attribute name, the mandatory and
                // visible flags, and a description, all as strings.
                if (newObj.has("ControlConfigAndProjectCode")) {
                    val control_configObj: JSONObject
                    control_configObj = newObj.getJSONObject("ControlConfigAndProjectCode")
                    if (control_configObj.has("Table")) {
                        val Table = control_configObj.getJSONArray("Table")
                        for (x in 0..<Table.length()) {
                            val jObject = Table.getJSONObject(x)
                            val VC_ATTRIBUTE_NAME = jObject.getString("VC_ATTRIBUTE_NAME")
                            val I_MANDATORY = jObject.getString("I_MANDATORY")
                            val I_VISIBLE = jObject.getString("I_VISIBLE")
                            val VC_DESCRIPTION = jObject.getString("VC_DESCRIPTION")


                            control_config_data!!.add(
                                ControlConfig(
                                    VC_ATTRIBUTE_NAME,
                                    I_MANDATORY, I_VISIBLE, VC_DESCRIPTION
                                )
                            )
                        }
                    }
                }
                // Each grid display-order row keeps a short code, a description and a display
                // order, all as strings.
                if (newObj.has("GridDisplyOrder")) {
                    val contorl_configObj: JSONObject
                    contorl_configObj = newObj.getJSONObject("GridDisplyOrder")
                    if (contorl_configObj.has("Table")) {
                        val Table = contorl_configObj.getJSONArray("Table")
                        for (x in 0..<Table.length()) {
                            val jObject = Table.getJSONObject(x)
                            val smalCODE = jObject.getString("ShortCode")
                            val Description = jObject.getString("Description")
                            val DISPOLAYORDER = jObject.getString("DisplayOrder")
                            gridDisplay_order_data!!.add(
                                GridDisplayOrder(
                                    smalCODE,
                                    Description, DISPOLAYORDER
                                )
                            )
                        }
                    }
                }

                // Runs even when no section was present, so the spinner never stays on after a
                // reply arrives.
                swipeRefreshLayout!!.setRefreshing(false)
            })

        // Appends a further page to the existing rows without clearing them. Unlike the first-page
        // observer, it requires TBLDisplayOrder, and N_REGREQ_ID on every row; a missing key makes
        // getJSONArray or getString throw.
        viewModel.getReturnVisitorsList.observe(
            getViewLifecycleOwner(),
            Observer { status: JSONObject ->
                val newObj = status.getJSONObject("RequestDetails")

                val tblDisplayOrder = newObj.getJSONArray("TBLDisplayOrder")

                if (tblDisplayOrder.length() > 0) {
                    val jSONObject = tblDisplayOrder.getJSONObject(0)
                    val tablename = jSONObject.getString("TableName")

                    if (tablename.trim { it <= ' ' } == "Table") {
                        val pendingData_dashbord = newObj.getJSONArray("Table")

                        for (x in 0..<pendingData_dashbord.length()) {
                            val jObject = pendingData_dashbord.getJSONObject(x)
                            // Keeps the part before the first pipe, so "55|X" sets REFID to "55".
                            // A value with no pipe is kept whole.
                            val n_regreqid = jObject.getString("N_REGREQ_ID")
                            val selectedRowValue = n_regreqid.split("|")
                                .toTypedArray()
                            REFID = selectedRowValue[0]

                            val DashBordSubmit1 = GridRecord(jObject)
                            grid_table_data!!.add(DashBordSubmit1)
                        }

                        // An empty page marks the end of the list, so the scroll listener stops
                        // asking for more rows until the next refresh.
                        if (pendingData_dashbord.length() == 0) {
                            reached_last_position = true
                        }
                        adapter!!.addAllData()
                        adapter!!.notifyDataSetChanged()
                    }
                }
            })

        viewModel.movingList.observe(
            getViewLifecycleOwner(),
            Observer { text: Any ->
                // A record's details (hover_record) open in the Detailed Information dialog.
                PlannedOvertimeResponseHandler(this, 2).invoke(text)
            })

        // After the handler processes the reply, the list reloads from page 1 so the cancelled
        // record shows its new state.
        viewModel.cancel_Response.observe(
            getViewLifecycleOwner(),
            Observer { text: Any ->
                PlannedOvertimeResponseHandler(this, 1).invoke(text)
                load_Data()
            })

        // After a bulk submit, selection mode is reset and the list reloads from page 1.
        // Unchecking checkall also clears the adapter's select-all state through its listener.
        viewModel.multiple_response.observe(
            getViewLifecycleOwner(),
            Observer { text: Any ->
                PlannedOvertimeResponseHandler(this, 3).invoke(text)
                select_all_ll.visibility = View.VISIBLE
                multiple_submit_.visibility = View.GONE
                checkall.setChecked(false)
                adapter!!.enableCheckBoxDeselect()
                load_Data()
            })

        // Each action observer passes its reply to PlannedOvertimeResponseHandler with its own
        // integer, then reloads where the code does so.
        viewModel.delete_response.observe(
            getViewLifecycleOwner(),
            Observer { text: Any ->
                PlannedOvertimeResponseHandler(this, 0).invoke(text)
                load_Data()
            })
    }

    /**
     * Static handlers that the listeners and dialogs in the fragment call. Each one reaches the
     * fragment's state through its first parameter.
     */
    companion object {
        /**
         * The dialog is closed before the request is sent, and the cancel_Response observer
         * handles the reply.
         */
        @JvmStatic
        fun confirmCancel(a: PlannedOvertimeRequest_Fragment, finalReqId: String, dialog: DialogInterface, which: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.geetCancelRequest(finalReqId)
            }
        }

        @JvmStatic
        fun dismissCancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * The dialog is closed before the delete request is sent, and the delete_response observer
         * handles the reply.
         */
        @JvmStatic
        fun confirmDelete(a: PlannedOvertimeRequest_Fragment, finalReqId: String, dialog: DialogInterface, which: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.getDeleteRequest(finalReqId)
            }
        }

        @JvmStatic
        fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Leaves selection mode: it hides the bar and the submit button, turns off the adapter's
         * checkboxes, unchecks select-all, and reattaches the paging listener that
         * enable_Select_All removed.
         */
        @JvmStatic
        fun disableSelection(a: PlannedOvertimeRequest_Fragment, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_.visibility = View.GONE
                adapter!!.disbaleCheckBox()
                checkall.setChecked(false)
                ls.setOnScrollListener(onScrollListener)
            }
        }

        /**
         * Forwards the select-all checkbox state to the adapter, which selects or deselects every
         * row.
         */
        @JvmStatic
        fun onCheckAllChanged(a: PlannedOvertimeRequest_Fragment, buttonView: CompoundButton?, isChecked: Boolean) {
            with(a) {
                adapter!!.set_Select_Deselect_All(
                    isChecked
                )
            }
        }

        /**
         * Called by the swipe gesture, which already shows the spinner. It lets paging resume and
         * reloads page 1.
         */
        @JvmStatic
        fun refresh(a: PlannedOvertimeRequest_Fragment) {
            with(a) {
                reached_last_position = false
                load_Data()
            }
        }

        /**
         * Used for the first load. It turns the spinner on itself, since no gesture did, and does
         * nothing when the fragment is no longer attached to an activity.
         */
        @JvmStatic
        fun onSwipeRefresh(a: PlannedOvertimeRequest_Fragment) {
            with(a) {
                if (activity != null) {
                    swipeRefreshLayout!!.isRefreshing = true
                    reached_last_position = false
                    load_Data()
                }
            }
        }

        /**
         * Opens the new-request screen with reqId "0" and a slide-in transition. It does nothing
         * when the fragment is detached.
         */
        @JvmStatic
        fun openNewRequest(a: PlannedOvertimeRequest_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    val intent = Intent(
                        context,
                        PlannedOvertimeRequest_NewRequest::class.java
                    )
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(
                        R.anim.slide_from_right,
                        R.anim.slide_out_left
                    )
                }
            }
        }

        /**
         * Joins the adapter's non-empty reference IDs with commas and submits them in one request.
         * If nothing is selected, it shows a prompt instead.
         */
        @JvmStatic
        fun submitSelectedRecords(a: PlannedOvertimeRequest_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    val selected_template = adapter!!.allRefData
                    var multiple_ref_ids = ""
                    // Empty entries are skipped, so ["12", "", "34"] becomes "12,34" with no stray
                    // commas.
                    for (x in selected_template.indices) {
                        if (selected_template[x] != "") {
                            if (multiple_ref_ids == "") {
                                multiple_ref_ids = selected_template[x]
                            } else {
                                multiple_ref_ids += "," + selected_template[x]
                            }
                        }
                    }

                    // The prompt cannot be dismissed with BACK, and its Ok button only closes it.
                    if (multiple_ref_ids == "") {
                        val builder = AlertDialog.Builder(
                            requireContext()
                        )
                        builder.setCancelable(false) // This blocks the 'BACK' button

                        builder.setMessage("Please select the record")
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton(
                            "Ok",
                            DialogInterface.OnClickListener { dialog, which -> dismissDialog(dialog, which) })

                        val alert = builder.create()
                        alert.show()
                    } else {
                        viewModel.submitmultiple_records(multiple_ref_ids)
                    }
                }
            }
        }

        /**
         * Closes the details dialog from its title's close icon. The clicked view is not used.
         */
        @JvmStatic
        fun dismissAlert(dialog: DialogInterface, view: View?) {
            dialog.dismiss()
        }
    }
}
