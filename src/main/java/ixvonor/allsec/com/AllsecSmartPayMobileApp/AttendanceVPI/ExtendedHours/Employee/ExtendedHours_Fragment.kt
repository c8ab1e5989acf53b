/*
 * Shows a paged list of extended-hours requests for one status and lets the user open details,
 * cancel, delete or select several records and submit them together. onCreateView reads the
 * arguments and the stored session values and hands them to ExtendedHoursViewModel2 through
 * setData. It then builds the adapter over a set of lists and posts the first load. The observers
 * set up in onViewCreated clear and refill those same list objects and notify the adapter, so the
 * lists are created once per view and never reassigned. Each record action first sets the view
 * model's refNo and then makes the matching request, and the four action responses go to
 * ExtendedHoursResponseHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.RecordActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.ScreenSteps
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approval.HtmlUtils
import app.approval.PaginationScrollListener
import app.boxes.AppUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import attendance.extendedhours.model.ExtendedHoursConfigStatus
import attendance.extendedhours.model.ExtendedHoursControlConfig
import binding.ExtendedHoursBinding
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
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
import com.google.android.material.floatingactionbutton.FloatingActionButton
import org.json.JSONObject

/**
 * Implements RecordActionCallback, so the adapter receives this fragment and can call
 * delete_record, enable_Select_All and hover_record on it. The constructor parameters only seed
 * the fields below and the arguments bundle.
 */
class ExtendedHours_Fragment(
    statusCode: String = "",
    fromDate: String = "",
    toDate: String = "",
    tab_selected_position: Int = 0
) : Fragment(), RecordActionCallback {
    private var CompanyCode: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var MobileUserId: String? = null
    var MobileUserName: String? = null
    /**
     * Set from the part of N_REGREQ_ID before the first '|', once for each parsed row, so it ends
     * up holding the last row's value; "45|R" gives "45".
     */
    private var REFID: String? = null
    var Session_Key: String? = null
    private var adapter: ExtendedHours_ListAdapter? = null
    private var autogen: FloatingActionButton? = null
    lateinit var binding: ExtendedHoursBinding
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox
    private var control_config_data: ArrayList<ExtendedHoursControlConfig>? = null
    private var customConfigModel: ItemListPair? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null
    var editor: SharedPreferences.Editor? = null
    private var fab: FloatingActionButton? = null
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    private var grid_table_data: ArrayList<JsonResponse>? = null
    var index = 0
    var layoutManager: LinearLayoutManager? = null
    lateinit var ls: RecyclerView
    lateinit var multiple_submit_: Button
    var noricordfound: TextView? = null
    private var oTConfigStatusDetails: ArrayList<ExtendedHoursConfigStatus>? = null
    @JvmField
    var reached_last_position = false
    var role: String? = null
    lateinit var select_all_ll: LinearLayout
    var sharedPref: SharedPreferences? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private lateinit var viewModel: ExtendedHoursViewModel2
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var pageNo = 1
    private var noOfRecords = 10
    /**
     * These four start from the constructor values, but onCreateView overwrites them from the
     * arguments bundle before anything reads them.
     */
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
    /**
     * Kept in a field so that cancelSelection can re-attach the same listener after
     * enable_Select_All has removed it.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(5, this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater and is not attached to
        // container. The local is stored in this.binding, and its root is what this method
        // returns.
        val binding = ExtendedHoursBinding.inflate(layoutInflater)
        // getString returns null for an absent key, and load_Data and load_ListAdapter later apply
        // !! to statuscode, so a missing "statusCode" argument throws there.
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        // getInt returns 0 when the key is absent, which matches the constructor's default.
        tab_selected_position = requireArguments().getInt("tab_selected_position")
        this.binding = binding
        noricordfound = this.binding.noRecordFound
        fab = this.binding.fabs.secondaryFab
        autogen = this.binding.fabs.primaryFab
        // Every read below uses "" as its default, so a missing key gives an empty string and the
        // !! calls in setData do not throw because of it.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
        ls = this.binding.pendingList
        swipeRefreshLayout = this.binding.swipeRefresh
        // The lists are created here, before load_ListAdapter, because the adapter is built from
        // them with !!. The observers only clear and refill them, so the adapter keeps working on
        // these same objects.
        grid_table_data = ArrayList<JsonResponse>()
        tblDisplayOrderArrayList = ArrayList<LabelPair>()
        dashbordMenuModelArrayList = ArrayList<TextPair2>()
        customConfigModel = ItemListPair()
        oTConfigStatusDetails = ArrayList<ExtendedHoursConfigStatus>()
        control_config_data = ArrayList<ExtendedHoursControlConfig>()
        gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
        select_all_ll = this.binding.selectAllLl
        multiple_submit_ = this.binding.multipleSubmit
        cancel_tv = this.binding.cancelTv
        checkall = this.binding.checkall
        // Scoped to this fragment, so the view model, and the LiveData streams observed in
        // onViewCreated, belong to this fragment instance.
        viewModel =
            ViewModelProvider(this)
                .get(ExtendedHoursViewModel2::class.java)

        // Must run before any fetch, since load_Data and the action handlers only set status or
        // refNo and then call the view model. getContext()!! holds here because onCreateView runs
        // while the fragment is attached.
        viewModel.setData(
            EmployeeId!!,
            CompanyId!!,
            role!!,
            MobileUserId!!,
            CompanyCode!!,
            Session_Key!!,
            getContext()!!
        )
        // Placed after the lists and the view model exist, because the adapter needs the lists and
        // the statuscode value read above.
        load_ListAdapter()

        cancel_tv.setOnClickListener { view -> cancelSelection(this, view) }

        checkall.setOnCheckedChangeListener { compoundButton, b -> onSelectAllChanged(this, compoundButton, b) }

        //  swipe refresh
        swipeRefreshLayout!!.setOnRefreshListener { onRefreshRequested(this) }

        // The first load is posted so that it runs after the layout is attached, which lets the
        // refresh spinner show. The activity check skips the load if the fragment was detached in
        // the meantime.
        swipeRefreshLayout!!.post(Runnable {
            if (getActivity() != null) {
                swipeRefreshLayout!!.setRefreshing(true)
                reached_last_position = false
                load_Data()
            }
        })

        fab!!.setOnClickListener { view -> openNewRequest(this, view) }

        autogen!!.setOnClickListener { view -> openSystemAutoGen(this, view) }

        multiple_submit_.setOnClickListener { view -> submitSelected(this, view) }

        // Paging by scroll is active by default. enable_Select_All removes this listener while
        // multi-select is shown.
        ls.setOnScrollListener(onScrollListener)

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // First page: rebuilds the list together with its colour, control and grid configuration
        viewModel.listResponse.observe(viewLifecycleOwner) { jsonObject: JSONObject ->
            grid_table_data!!.clear()
            // Cleared in place, not replaced, because load_ListAdapter gave these exact list
            // objects to the adapter.
            control_config_data!!.clear()
            gridDisplay_order_data!!.clear()
            tblDisplayOrderArrayList!!.clear()
            oTConfigStatusDetails!!.clear()
            // getJSONObject throws JSONException when RequestDetails is absent, and then nothing
            // below in this observer runs.
            val requestDetails = jsonObject.getJSONObject("RequestDetails")
            if (requestDetails.has("DashboardDetails")) {
                val dashboardDetails = requestDetails.getJSONObject("DashboardDetails")
                // The returned array is not kept. A DashboardDetails without a "Table" array
                // throws here, before the display order is read.
                dashboardDetails.getJSONArray("Table")
                val displayOrder = dashboardDetails.getJSONArray("TBLDisplayOrder")
                // 0..<length walks the indexes 0 to length-1. An empty TBLDisplayOrder adds
                // nothing and skips the row loading below.
                for (i in 0..<displayOrder.length()) {
                    val row = displayOrder.getJSONObject(i)
                    val tableName = row.getString("TableName")
                    val displaySequence = row.getString("DisplaySequence")
                    tblDisplayOrderArrayList!!.add(LabelPair(tableName, displaySequence))
                }
                if (displayOrder.length() > 0) {
                    val firstTableName = displayOrder.getJSONObject(0).getString("TableName")
                    // Rows are loaded only when the first display-order entry, after trimming
                    // spaces and control characters, is exactly "Table". In any other case the
                    // list stays cleared and neither the no-record view nor the list visibility is
                    // changed.
                    if (firstTableName.trim { it <= ' ' } == "Table") {
                        val table = dashboardDetails.getJSONArray("Table")
                        for (i in 0..<table.length()) {
                            val row = table.getJSONObject(i)
                            val record = JsonResponse(row)
                            // Checked with has() here, so first-page rows without N_REGREQ_ID are
                            // still added. The following-page observer reads the key without this
                            // check.
                            if (row.has("N_REGREQ_ID")) {
                                // Kotlin's split with a String delimiter matches "|" literally,
                                // not as a regex. A value without '|' gives the whole string as
                                // ids[0].
                                val ids = row.getString("N_REGREQ_ID").split("|").toTypedArray()
                                REFID = ids[0]
                            }
                            grid_table_data!!.add(record)
                        }
                        // When the first page has rows, the list is shown and the empty-state text
                        // is hidden. With zero rows the swipe layout itself is hidden, so a swipe
                        // can no longer start a refresh from this view.
                        if (grid_table_data!!.size > 0) {
                            noricordfound!!.setVisibility(View.GONE)
                            swipeRefreshLayout!!.setVisibility(View.VISIBLE)
                            adapter!!.addAllData()
                            adapter!!.notifyDataSetChanged()
                        } else {
                            noricordfound!!.setVisibility(View.VISIBLE)
                            swipeRefreshLayout!!.setVisibility(View.GONE)
                        }
                    }
                }
            }
            // Colour, control and grid sections are each optional and are parsed independently. A
            // section whose inner "Table" is missing leaves its list empty after the clear above.
            if (requestDetails.has("ColourCode")) {
                val colourCodes = requestDetails.getJSONObject("ColourCode")
                if (colourCodes.has("Table")) {
                    val table = colourCodes.getJSONArray("Table")
                    for (i in 0..<table.length()) {
                        val row = table.getJSONObject(i)
                        val header = row.getString("Header").trim { it <= ' ' }
                        val staus = row.getString("Staus").trim { it <= ' ' }
                        val colourCode = row.getString("ColourCode").trim { it <= ' ' }
                        val popupModuleId = row.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(
                            ExtendedHoursConfigStatus(header, staus, colourCode, popupModuleId)
                        )
                    }
                }
            }
            if (requestDetails.has("ControlConfigAndProjectCode")) {
                val controlConfig = requestDetails.getJSONObject("ControlConfigAndProjectCode")
                if (controlConfig.has("Table")) {
                    val table = controlConfig.getJSONArray("Table")
                    for (i in 0..<table.length()) {
                        val row = table.getJSONObject(i)
                        val attributeName = row.getString("VC_ATTRIBUTE_NAME")
                        val mandatory = row.getString("I_MANDATORY")
                        val visible = row.getString("I_VISIBLE")
                        val description = row.getString("VC_DESCRIPTION")
                        control_config_data!!.add(
                            ExtendedHoursControlConfig(attributeName, mandatory, visible, description)
                        )
                    }
                }
            }
            if (requestDetails.has("GridDisplyOrder")) {
                val gridDisplayOrder = requestDetails.getJSONObject("GridDisplyOrder")
                if (gridDisplayOrder.has("Table")) {
                    val table = gridDisplayOrder.getJSONArray("Table")
                    for (i in 0..<table.length()) {
                        val row = table.getJSONObject(i)
                        val shortCode = row.getString("ShortCode")
                        val description = row.getString("Description")
                        val displayOrder = row.getString("DisplayOrder")
                        gridDisplay_order_data!!.add(
                            CommonGridDispOrderModel(shortCode, description, displayOrder)
                        )
                    }
                }
            }
            // Reached only after every section has parsed without an exception, and it ends the
            // spinner that was started in the posted first load or by a swipe.
            swipeRefreshLayout!!.setRefreshing(false)
        }

        // Following pages: appends records; an empty page marks the end of the list
        viewModel.nextPageResponse.observe(viewLifecycleOwner) { jsonObject: JSONObject ->
            val requestDetails = jsonObject.getJSONObject("RequestDetails")
            // Following pages read TBLDisplayOrder and Table directly under RequestDetails, not
            // under DashboardDetails as the first page does. These lists are not cleared, so new
            // rows are appended.
            val displayOrder = requestDetails.getJSONArray("TBLDisplayOrder")
            if (displayOrder.length() > 0) {
                val firstTableName = displayOrder.getJSONObject(0).getString("TableName")
                if (firstTableName.trim { it <= ' ' } == "Table") {
                    val table = requestDetails.getJSONArray("Table")
                    for (i in 0..<table.length()) {
                        val row = table.getJSONObject(i)
                        // getString throws when a row lacks N_REGREQ_ID. That aborts the rest of
                        // the page, including the adapter notify.
                        val ids = row.getString("N_REGREQ_ID").split("|").toTypedArray()
                        REFID = ids[0]
                        val record = JsonResponse(row)
                        grid_table_data!!.add(record)
                    }
                    // A page with zero rows sets reached_last_position. The adapter is still
                    // notified afterwards.
                    if (table.length() == 0) {
                        reached_last_position = true
                    }
                    adapter!!.addAllData()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }

        // All four action responses share one handler class, and the second argument tells them
        // apart: 0 cancel, 1 delete, 2 hover, 3 submit.
        viewModel.cancelResponse.observe(viewLifecycleOwner, ExtendedHoursResponseHandler(this, 0))
        viewModel.deleteResponse.observe(viewLifecycleOwner, ExtendedHoursResponseHandler(this, 1))
        viewModel.hoverResponse.observe(viewLifecycleOwner, ExtendedHoursResponseHandler(this, 2))
        viewModel.submitResponse.observe(viewLifecycleOwner, ExtendedHoursResponseHandler(this, 3))
    }

    /**
     * Displays a detailed alert via a Dialog showing request information.
     *
     * @param display_list_al       the detail records (JsonResponse objects)
     * @param displayOrderArrayList the field display order definitions (LabelPair objects)
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {
        // getContext() is cast to Activity, so this needs the fragment to be attached to an
        // activity host. A null context throws here.
        val inflater =
            (getContext() as Activity).getLayoutInflater()
        val dialog_layout = inflater.inflate(R.layout.fragment_accordion_dialog, null, false)
        dialog_layout.setPadding(0, 0, 0, 0)

        val alertDialogBuilder =
            androidx.appcompat.app.AlertDialog.Builder(getContext() as Activity)

        val noRecords = dialog_layout.findViewById<LinearLayout>(R.id.noRecords)
        val tableData = dialog_layout.findViewById<LinearLayout>(R.id.tableData)
        tableData.removeAllViews()

        // Each display-order entry's second value is a '|'-separated list of column names. Every
        // record gets one row per column, so 2 entries, 3 records and "A|B" give 6 rows inside
        // each entry's block.
        val total_rows = displayOrderArrayList.size
        for (i in 0..<total_rows) {
            val table_name = displayOrderArrayList.get(i).second!!
            val ary = table_name.split("|").toTypedArray()
            val insideView = (getContext() as Activity).getLayoutInflater()
                .inflate(R.layout.table_layout, null)

            val expandableTableData =
                insideView.findViewById<LinearLayout>(R.id.expandableTableData)
            // display_list_al is the same for every entry, so every pass makes the same choice
            // between the table and the no-records view.
            if (display_list_al.size > 0) {
                val total_row = display_list_al.size
                tableData.setVisibility(View.VISIBLE)
                noRecords.setVisibility(View.GONE)

                for (j in 0..<total_row) {
                    val columnDetails = display_list_al.get(j).json
                    for (key in ary.indices) {
                        val insideRowView =
                            (getContext() as Activity).getLayoutInflater()
                                .inflate(R.layout.table_data_layout, null)

                        val columnValue =
                            insideRowView.findViewById<TextView>(R.id.columnValue)
                        val columnName =
                            insideRowView.findViewById<TextView>(R.id.columnName)
                        columnName.setText(ary[key])
                        // A record without one of the named keys makes getString throw. The
                        // exception is logged, and the row is still added with its name and an
                        // empty value.
                        try {
                            var actualCol_Value = ""

                            // Below API N nothing is assigned, so actualCol_Value stays "" and the
                            // value text keeps the layout's default.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                actualCol_Value =
                                    HtmlUtils.toSpannedFromHtml(
                                        columnDetails.getString(
                                            ary[key]
                                        )
                                    ).toString()
                            }

                            // org.json's getString returns the text "null" for a JSON null, and
                            // that case is shown as an empty cell instead.
                            if (actualCol_Value != "null") {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    columnValue.setText(
                                        HtmlUtils.toSpannedFromHtml(
                                            columnDetails.getString(
                                                ary[key]
                                            )
                                        )
                                    )
                                }
                            } else {
                                columnValue.setText("")
                            }
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }

                        // The divider line is shown only on a record's last column, which visually
                        // separates one record from the next.
                        if (key == ary.size - 1) {
                            val viewLine1 = insideRowView.findViewById<View>(R.id.viewLine1)
                            viewLine1.setVisibility(View.VISIBLE)
                        }

                        expandableTableData.addView(insideRowView)
                    }
                }
            } else {
                tableData.setVisibility(View.GONE)
                noRecords.setVisibility(View.VISIBLE)
            }
            tableData.addView(insideView)

            // After each display-order block, a full-width green divider view is added below it.
            val horizantalView: View =
                View(getContext())
            ScreenSteps.styleDivider(
                LinearLayout.LayoutParams.MATCH_PARENT, 5, horizantalView,
                Color.GREEN
            )
            tableData.addView(horizantalView)
        }

        val title = "Detailed Information"
        val title_Layout = (getContext() as Activity).layoutInflater
            .inflate(R.layout.dialog_title, null)
        alertDialogBuilder.setCustomTitle(title_Layout)
        val closeBtn = title_Layout.findViewById<ImageView>(R.id.cancelbtn)
        val dialog_Title = title_Layout.findViewById<TextView>(R.id.alertTitle)
        dialog_Title.setText(title)

        alertDialogBuilder.setCustomTitle(title_Layout)
        alertDialogBuilder.setView(dialog_layout)

        // show() builds and displays the dialog and returns it, and the close button needs that
        // instance to dismiss it.
        val alertDialog =
            alertDialogBuilder.show()

        closeBtn.setOnClickListener { view -> dismissAlert(alertDialog, view) }
    }

    /**
     * Requests the first page of records for the current status.
     */
    private fun load_Data() {
        // The status is set on every request, so the view model always fetches for this fragment's
        // status. statuscode!! throws if no status argument was read.
        viewModel.status = statuscode!!
        viewModel.fetchNextPage()
    }

    /**
     * Initializes and sets up the RecyclerView's adapter and layout manager.
     */
    private fun load_ListAdapter() {
        // The adapter receives the list objects that the observers later refill. It also gets
        // statuscode and the tab position as they are at this moment.
        adapter = ExtendedHours_ListAdapter(
            requireContext(),
            R.layout.record_row,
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

        layoutManager = LinearLayoutManager(this.activity)
        ls.setLayoutManager(layoutManager)
    }

    /**
     * Requests the next page of records for the current status.
     */
    private fun load_Next_Data() {
        // Same status assignment as load_Data, followed by the next-page request instead of the
        // first-page one.
        viewModel.status = statuscode!!
        viewModel.fetchNextPageDetailed()
    }

    fun cancel_record(refId: String) {
        val builder =
            AlertDialog.Builder(getContext())
        // Not cancelable, so the dialog closes only through Yes or No. Yes hands refId to
        // createOrCancel.
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { dialog, which -> createOrCancel(this, refId, dialog, which) }
        builder.setNegativeButton("No") { dialog, which -> onAlertDialogClick(dialog, which) }
        builder.create().show()
    }

    override fun delete_record(refId: String, hdnRevokeFlag: String) {
        val builder =
            AlertDialog.Builder(getContext())
        // Same confirmation pattern as cancel_record. The revoke flag travels as far as
        // confirmDeleteRecord.
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { dialog, which -> confirmDeleteRecord(this, refId, hdnRevokeFlag, dialog, which) }
        builder.setNegativeButton("No") { dialog, which -> onMessageDialogClick(dialog, which) }
        builder.create().show()
    }

    /**
     * Shows the select-all row and the submit button. Removing the scroll listener stops paging
     * while the selection is active.
     */
    override fun enable_Select_All() {
        select_all_ll.setVisibility(View.VISIBLE)
        multiple_submit_.setVisibility(View.VISIBLE)
        ls.setOnScrollListener(null)
    }

    override fun hover_record(refId: String) {
        // refNo is assigned before the call, in the same way as for the cancel, delete and submit
        // actions.
        viewModel.refNo = refId
        viewModel.updateStatusWithAuth()
    }

    companion object {
        @JvmStatic
        fun cancelSelection(fragment: ExtendedHours_Fragment, view: View?) {
            fragment.select_all_ll.setVisibility(View.GONE)
            fragment.multiple_submit_.setVisibility(View.GONE)
            fragment.adapter!!.disbaleCheckBox()
            fragment.checkall.setChecked(false)
            fragment.ls.setOnScrollListener(fragment.onScrollListener)
        }

        @JvmStatic
        fun onSelectAllChanged(fragment: ExtendedHours_Fragment, compoundButton: CompoundButton?, b: Boolean) {
            fragment.adapter!!.set_Select_Deselect_All(b)
        }

        @JvmStatic
        fun onRefreshRequested(fragment: ExtendedHours_Fragment) {
            // Clearing the flag lets paging continue after a refresh that follows an empty last
            // page.
            fragment.reached_last_position = false
            fragment.load_Data()
        }

        @JvmStatic
        fun openNewRequest(fragment: ExtendedHours_Fragment, view: View?) {
            if (fragment.getActivity() != null) {
                val intent = Intent(fragment.getContext(), ExtendedHours_NewRequest::class.java)
                // Both launchers pass reqId "0" and slide the new screen in from the right.
                intent.putExtra("reqId", "0")
                fragment.startActivity(intent)

                fragment.requireActivity().overridePendingTransition(
                    R.anim.trans_right_in,
                    R.anim.trans_left_out
                )
            }
        }

        @JvmStatic
        fun openSystemAutoGen(fragment: ExtendedHours_Fragment, view: View?) {
            if (fragment.getActivity() != null) {
                val intent = Intent(fragment.getContext(), ExtendedHours_SystemAutoGen::class.java)
                intent.putExtra("reqId", "0")
                fragment.startActivity(intent)

                fragment.requireActivity().overridePendingTransition(
                    R.anim.trans_right_in,
                    R.anim.trans_left_out
                )
            }
        }

        @JvmStatic
        fun submitSelected(fragment: ExtendedHours_Fragment, view: View?) {
            if (fragment.getActivity() != null) {
                // Null entries become "" and are skipped, and the rest are joined with commas:
                // ["12", null, "", "40"] gives "12,40".
                val toBeDeleted = fragment.adapter!!.getAllRefData().map { it.orEmpty() }
                var appendNRegID = ""
                for (i in toBeDeleted.indices) {
                    if (toBeDeleted[i] != "") {
                        appendNRegID = if (appendNRegID == "") toBeDeleted[i]
                        else appendNRegID + "," + toBeDeleted[i]
                    }
                }
                // With nothing selected, the user sees a prompt and no request is made.
                if (appendNRegID == "") {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setCancelable(false)
                    builder.setMessage("Please select the record")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, which ->
                        dialog.dismiss()
                    }
                    builder.create().show()
                } else {
                    // The comma-joined IDs are sent as a single refNo before the multi-submit
                    // call.
                    fragment.viewModel.refNo = appendNRegID
                    fragment.viewModel.submitRequestsMultiAltMulti()
                }
            }
        }

        @JvmStatic
        fun dismissAlert(alertDialog: androidx.appcompat.app.AlertDialog, view: View?) {
            alertDialog.dismiss()
        }

        /** "Yes" on the cancel confirmation: refNo is set, then the cancel call made. */
        @JvmStatic
        fun createOrCancel(fragment: ExtendedHours_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.viewModel.refNo = refId
            fragment.viewModel.cancelRequestWithAuth()
        }

        /** "Yes" on the delete confirmation; the revoke flag is not sent. */
        @JvmStatic
        fun confirmDeleteRecord(fragment: ExtendedHours_Fragment, refId: String, hdnRevokeFlag: String,
                                dialog: DialogInterface, which: Int) {
            // The dialog is dismissed before the request starts. hdnRevokeFlag is passed in but is
            // not used in this method.
            dialog.dismiss()
            fragment.viewModel.refNo = refId
            fragment.viewModel.deleteRequestWithAuth()
        }

        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onMessageDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onNoticeDialogClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
