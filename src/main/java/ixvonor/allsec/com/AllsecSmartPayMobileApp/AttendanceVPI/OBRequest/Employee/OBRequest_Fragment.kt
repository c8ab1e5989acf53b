/*
 * Shows an employee's request list for one status, with paging, pull-to-refresh, multi-select
 * submit and per-record delete, cancel and detail actions. onCreateView reads the arguments and
 * stored session values, hands the credentials to OBRequestViewModel2, builds the adapter over
 * lists the fragment owns, and starts the first load. onViewCreated observes the view model's
 * stores: reqStore replaces the first page, approveStore appends later pages, and the four action
 * stores show a toast and reload from page one. The adapter reads the same list instances it was
 * given, so each refresh fills those lists in place and then notifies the adapter. The companion
 * functions are the click and dialog handlers, each taking the fragment as an argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.RecordActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.ScreenSteps
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import app.approval.HtmlUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.PaginationScrollListener
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import requests.ConfigStatusDetails
import requests.ControlConfig

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee.ActivityOBRequestBinding

import app.boxes.AppUtils

import org.json.JSONObject

/**
 * Fragment that lists requests and acts as the adapter's RecordActionListener; the default
 * constructor values let the framework re-create it with no arguments.
 */
class OBRequest_Fragment(
    statusCode: String = "",
    fromDate: String = "",
    toDate: String = "",
    tab_selected_position: Int = 0
) : Fragment(),
    RecordActionListener {
    /**
     * Status code of the list being shown; it is handed to the adapter and sent as the page type
     * on every load.
     */
    private var statuscode: String? = statusCode
    private var fromdate: String? = fromDate
    private var todate: String? = toDate
    /**
     * Tab position read back from the arguments and handed to the adapter unchanged.
     */
    var tab_selected_position: Int? = tab_selected_position

    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "fromDate" to fromDate, "toDate" to toDate, "tab_selected_position" to tab_selected_position)
    }

    lateinit var binding: ActivityOBRequestBinding
    var noricordfound: TextView? = null
    private var fab: FloatingActionButton? = null
    private var submit: FloatingActionButton? = null
    lateinit var checkall: CheckBox
    lateinit var multiple_submit_: Button
    lateinit var cancel_tv: TextView
    lateinit var select_all_ll: LinearLayout

    lateinit var ls: RecyclerView
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Rows of the current list, one JsonResponse per JSON row; the adapter holds this same
     * instance, so it is never reassigned after onCreateView.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * TableName and DisplaySequence pairs from TBLDisplayOrder; only the first entry is checked,
     * and its TableName must be "Table" for rows to load.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null

    private var adapter: OBRequest_ListAdapter? = null
    private lateinit var viewModel: OBRequestViewModel2
    private var customConfigModel: ItemListPair? = null
    /**
     * Header, status, colour code and popup module rows from the ColourCode section, shared with
     * the adapter.
     */
    private var oTConfigStatusDetails: ArrayList<ConfigStatusDetails>? = null
    private var control_config_data: ArrayList<ControlConfig>? = null
    /**
     * Reference id taken from the part of the last parsed N_REGREQ_ID before the first "|"; for
     * example "45|A" gives "45", and a value with no "|" is kept whole.
     */
    private var REFID: String? = null
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var MobileUserId: String? = null
    private var CompanyCode: String? = null
    var EmployeeId: String? = null
    var CompanyId: String? = null

    var role: String? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var index = 0

    /**
     * Set when a next-page response has no rows; the scroll listener reports it as isLastPage, and
     * every reload from the top sets it back to false.
     */
    @JvmField
    var reached_last_position = false

    @JvmField
    var pageNo = 1
    private var noOfRecords = 10

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding is inflated with the fragment's own layoutInflater rather than the inflater
        // parameter.
        binding = ActivityOBRequestBinding.inflate(layoutInflater)
        // The values come back out of the arguments bundle filled in init, so they survive
        // re-creation through the no-argument constructor.
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        tab_selected_position = requireArguments().getInt("tab_selected_position")
        noricordfound = binding.noRecordFound
        fab = binding.fabLayout.fab
        submit = binding.fabLayout.submit
        // Session values are read from the "mypre" preferences; getString returns "" for a missing
        // key, so the non-null assertions below hold when a key is absent.
        sharedPref = AppUtils.getSharedPreferences(
            requireActivity(),
            "mypre"
        )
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

        // All shared lists must exist before load_ListAdapter runs, because the adapter is built
        // over these exact instances.
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        dashbordMenuModelArrayList = ArrayList()
        customConfigModel = ItemListPair()
        oTConfigStatusDetails = ArrayList()
        control_config_data = ArrayList()
        gridDisplay_order_data = ArrayList()
        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall
        // The view model is scoped to this fragment, so it outlives configuration changes while
        // the fragment does.
        viewModel = ViewModelProvider(this).get(
            OBRequestViewModel2::class.java
        )
        with(viewModel) {

            // Credentials go to the view model before any request is made; every later load and
            // action call depends on them.
            setEmployeeId(EmployeeId!!)
            setCompanyId(CompanyId!!)
            setMobileUserId(MobileUserId!!)
            setSessionKey(Session_Key!!)
            context = this@OBRequest_Fragment.requireContext()
        }
        // The adapter is attached before the first load, so the first reqStore result can notify
        // it straight away.
        load_ListAdapter()

        cancel_tv.setOnClickListener { v -> onCancelSelectionClick(this, v) }
        checkall.setOnCheckedChangeListener { buttonView, isChecked -> onCheckedChanged(this, buttonView, isChecked) }
        swipeRefreshLayout!!.setOnRefreshListener { refresh(this) }

        // Posting defers the first load to a later main-thread pass, after onViewCreated has
        // registered the observers; refreshList turns on the spinner, and reqStore turns it off.
        swipeRefreshLayout!!.post(Runnable { refreshList(this) })
        fab!!.setOnClickListener { v -> onNewRequestClick(this, v) }
        multiple_submit_.setOnClickListener { v -> onMultipleSubmitClick(this, v) }



        // Paging is active from the start; enable_Select_All detaches this listener and
        // onCancelSelectionClick attaches it again.
        ls.setOnScrollListener(onScrollListener)

        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Replaces the first page. grid_table_data, the two config lists and the display order are cleared in place
        // because the adapter holds these same instances; assigning new lists would leave the
        // adapter showing stale data.
        viewModel.reqStore.observe(viewLifecycleOwner) { jsonObject: JSONObject ->


            grid_table_data!!.clear()
            // The ColourCode list is not cleared here, so its rows are added to whatever it
            // already holds.
            control_config_data!!.clear()
            gridDisplay_order_data!!.clear()
            tblDisplayOrderArrayList!!.clear()

            // The expected shape is RequestDetails, then DashBoardDeatils, holding TBLDisplayOrder
            // and Table; getJSONObject throws if RequestDetails is missing.
            val jsonObject1 = jsonObject.getJSONObject("RequestDetails")
            if (jsonObject1.has("DashBoardDeatils")) {
                val jsonObject2 = jsonObject1.getJSONObject("DashBoardDeatils")
                // This read throws if DashBoardDeatils has no Table array, even though the array
                // is read again further down.
                val jsonArray = jsonObject2.getJSONArray("Table")

                if (jsonObject2.has("TBLDisplayOrder")) {
                    val jsonArray1 = jsonObject2.getJSONArray("TBLDisplayOrder")
                    val n1 = jsonArray1.length()
                    var a1 = ""
                    var d1 = ""
                    var j = 0
                    while (j < n1) {
                        val jsonObject11 = jsonArray1.getJSONObject(j)
                        a1 = jsonObject11.getString("TableName")
                        d1 = jsonObject11.getString("DisplaySequence")

                        tblDisplayOrderArrayList!!.add(LabelPair(a1, d1))
                        j++
                    }
                    // Rows load only when the first display-order entry names "Table" after
                    // trimming; any other name leaves the grid list empty and the adapter
                    // unnotified.
                    if (jsonArray1.length() > 0) {
                        var tablename = jsonArray1.getJSONObject(0).getString("TableName").trim { it <= ' ' }
                        var val1 = "Table"
                        if (tablename == val1) {
                            val jsonArray2 = jsonObject2.getJSONArray("Table")
                            val n2 = jsonArray2.length()
                            var y = 0
                            while (y < n2) {
                                val jsonObject21 = jsonArray2.getJSONObject(y)
                                val jsonResponse = JsonResponse(jsonObject21)

                                // Rows without N_REGREQ_ID are still listed; they just leave REFID
                                // as it was.
                                if (jsonObject21.has("N_REGREQ_ID")) {
                                    val n_reqid = jsonObject21.getString("N_REGREQ_ID")
                                    val nreqid = n_reqid.split("|").toTypedArray()
                                    REFID = nreqid[0]
                                }

                                grid_table_data!!.add(jsonResponse)
                                y++
                            }
                            // With rows, the list is shown and the empty-state text hidden; with
                            // none, the reverse, so the pull-to-refresh layout is hidden as well.
                            if (grid_table_data!!.size > 0) {


                                noricordfound!!.visibility = View.GONE
                                swipeRefreshLayout!!.visibility = View.VISIBLE

                                // addAllData is called before notifyDataSetChanged so the adapter
                                // takes in the refilled lists before it redraws.
                                adapter!!.addAllData()
                                adapter!!.notifyDataSetChanged()

                            } else {

                                noricordfound!!.visibility = View.VISIBLE
                                swipeRefreshLayout!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
            // The colour sections are read independently of the rows above; any missing section is
            // skipped and its list is left as cleared.
            if (jsonObject1.has("ColourCode")) {
                val tBLColourCode = jsonObject1.getJSONObject("ColourCode")
                if (tBLColourCode.has("Table")) {
                    val jsonArray6 = tBLColourCode.getJSONArray("Table")
                    val n2 = jsonArray6.length()
                    var v2 = 0
                    while (v2 < n2) {
                        val jsonObject26 = jsonArray6.getJSONObject(v2)
                        var header = jsonObject26.getString("Header").trim { it <= ' ' }
                        // The key is read as "Staus", exactly as it appears in the response.
                        var status = jsonObject26.getString("Staus").trim { it <= ' ' }
                        var colourCode = jsonObject26.getString("ColourCode").trim { it <= ' ' }
                        var popupModuleId = jsonObject26.getString("PopupModuleId").trim { it <= ' ' }
                        val configStatusDetails = ConfigStatusDetails()
                        configStatusDetails.header = header
                        configStatusDetails.status = status
                        configStatusDetails.colourCode = colourCode
                        configStatusDetails.popupModuleId = popupModuleId
                        oTConfigStatusDetails!!.add(configStatusDetails)
                        v2++
                    }
                }
            }

            // Each control row holds attribute name, mandatory flag, visibility flag and
            // description, all kept as strings.
            if (jsonObject1.has("ControlConfigAndProjectCode")) {
                val controlConfig = jsonObject1.getJSONObject("ControlConfigAndProjectCode")
                if (controlConfig.has("Table")) {
                    val jsonArray7 = controlConfig.getJSONArray("Table")
                    val n2 = jsonArray7.length()
                    var y = 0
                    while (y < n2) {
                        val jsonObject27 = jsonArray7.getJSONObject(y)
                        val systemName = jsonObject27.getString("VC_ATTRIBUTE_NAME")
                        val mandatory = jsonObject27.getString("I_MANDATORY")
                        val visible = jsonObject27.getString("I_VISIBLE")
                        val description = jsonObject27.getString("VC_DESCRIPTION")
                        control_config_data!!.add(
                            ControlConfig(systemName, mandatory, visible, description)
                        )
                        y++
                    }
                }
            }

            if (jsonObject1.has("GridDisplyOrder")) {
                val gridDisplyOrder = jsonObject1.getJSONObject("GridDisplyOrder")
                if (gridDisplyOrder.has("Table")) {
                    val jsonArray8 = gridDisplyOrder.getJSONArray("Table")
                    val n3 = jsonArray8.length()
                    var s = 0
                    while (s < n3) {
                        val jsonObject28 = jsonArray8.getJSONObject(s)
                        val shortCode = jsonObject28.getString("ShortCode")
                        val des = jsonObject28.getString("Description")
                        val displayOrder = jsonObject28.getString("DisplayOrder")
                        gridDisplay_order_data!!.add(
                            CommonGridDispOrderModel(
                                shortCode, des, displayOrder
                            )
                        )
                        s++
                    }
                }
            }
            // Stops the pull-to-refresh spinner started by refresh or refreshList once all
            // sections have been parsed.
            swipeRefreshLayout!!.setRefreshing(false)
        }
        // Appends one more page. Unlike reqStore, TBLDisplayOrder and Table sit directly under
        // RequestDetails, and the list is not cleared first.
        viewModel.approveStore.observe(
            viewLifecycleOwner
        ) { jsonObject: JSONObject ->
            val jsonObject1 = jsonObject.getJSONObject("RequestDetails")


            // getJSONArray throws if TBLDisplayOrder is absent, so this response must always carry
            // it.
            val jsonArray1 = jsonObject1.getJSONArray("TBLDisplayOrder")
            if (jsonArray1.length() > 0) {
                val tablename = jsonArray1.getJSONObject(0).getString("TableName").trim { it <= ' ' }
                val val1 = "Table"
                if (tablename == val1) {
                    val jsonArray2 = jsonObject1.getJSONArray("Table")
                    for (y in 0 until jsonArray2.length()) {
                        val jsonObject21 = jsonArray2.getJSONObject(y)
                        // Every row of this page must have N_REGREQ_ID; a missing key throws and
                        // stops the loop part-way.
                        val n_reqid = jsonObject21.getString("N_REGREQ_ID")
                        val nreqid = n_reqid.split("|").toTypedArray()
                        REFID = nreqid[0]
                        val jsonResponse = JsonResponse(jsonObject21)

                        grid_table_data!!.add(jsonResponse)
                    }
                    // An empty page marks the end, so the scroll listener stops asking for more;
                    // for example, after 3 pages of rows, a fourth empty one sets the flag.
                    if (jsonArray2.length() == 0) {
                        reached_last_position = true
                    }
                    // Runs even for an empty page, so the adapter can redraw after the loading row
                    // added in onLoadMore.
                    adapter!!.addAllData()
                    adapter!!.notifyDataSetChanged()
                }
            }
        }

        // Each action store shows its toast and then reloads from the first page, with the
        // end-of-list flag reset so paging can start again.
        viewModel.detailStore.observe(viewLifecycleOwner) {
                jsonObject: JSONObject? ->
                Toast.makeText(
                    activity,
                    "Data deleted successfully",
                    Toast.LENGTH_SHORT
                ).show()
                // Page and end flag are reset before the reload so the following scroll paging
                // starts from the top.
                pageNo = 1
                reached_last_position = false

                    load_Data()
        }
        viewModel.listStore.observe(viewLifecycleOwner) {
                jsonObject: JSONObject? ->
                Toast.makeText(
                    activity,
                    "Data rejected successfully",
                    Toast.LENGTH_SHORT
                ).show()
                pageNo = 1
                reached_last_position = false

                load_Data()
        }

         viewModel.saveStore.observe(viewLifecycleOwner) {
                jsonObject: JSONObject? ->
                Toast.makeText(
                    activity,
                    "Data Submitted successfully",
                    Toast.LENGTH_SHORT
                ).show()
                pageNo = 1
                reached_last_position = false

                load_Data()
        }
        viewModel.submitStore.observe(viewLifecycleOwner) {
                jsonObject: JSONObject? ->
                Toast.makeText(
                    activity,
                    "Data Updated successfully",
                    Toast.LENGTH_SHORT
                ).show()
                pageNo = 1
                reached_last_position = false

                load_Data()
        }

    }

    /**
     * Drives paging: when the list nears its end and the checks below allow it, a loading row is
     * shown and the next page is requested.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object :
        PaginationScrollListener() {
        override fun onLoadMore() {

            // The loading row is added and drawn before the request, so it appears while the page
            // is fetched.
            adapter!!.addLoadingView()
            adapter!!.notifyDataSetChanged()
            // pageNo is raised here, but load_Next_Data passes only the page type to the view
            // model.
            pageNo++

            load_Next_Data()
        }

        override val isLastPage: Boolean
            get() = reached_last_position

        // The page count and loading state come from the view model, so the listener does not
        // start a second request while one is running.
        override val totalPageCount: Int
            get() = viewModel.cur_offset
        override val isLoading: Boolean
            get() = viewModel.isLoading
    }

    private fun load_ListAdapter() {

        // The adapter receives the fragment's own list instances and the fragment itself as the
        // record action listener; replacing any of these lists later would break the link.
        adapter = OBRequest_ListAdapter(
            requireContext(),
            R.layout.ot_list_adapter,
            grid_table_data!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            statuscode!!,
            tab_selected_position!!,
            control_config_data!!,
            gridDisplay_order_data!!,
            this
        )
        ls.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        ls.layoutManager = layoutManager
    }

    var layoutManager: LinearLayoutManager? = null
    /**
     * Reloads the first page; the result comes back through reqStore.
     */
    private fun load_Data() {
        with(viewModel) {
            setPage_Type(statuscode!!)
            getRequestList()
        }
    }

    /**
     * Asks for the following page; the result comes back through approveStore, which appends it.
     */
    private fun load_Next_Data() {
        with(viewModel) {
            setPage_Type(statuscode!!)
            getNextPageRequestList()
        }
    }

    /**
     * Stores the reference id in the view model before calling approve_API, which reads it from
     * there.
     */
    override fun hover_record(refId: String) {
        viewModel.setReqId(refId)
        viewModel.approve_API()
    }
    /**
     * Deletion needs confirmation; the dialog cannot be dismissed by tapping outside it, and only
     * Yes calls the delete API, whose result reloads the list.
     */
    override fun delete_record(refId: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes"
        ) { dialog, id -> onConfirmDeleteClick(this, refId, dialog, id) }
        builder.setNegativeButton(
            "No"
        ) { dialog, id -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Same confirmation flow as delete_record, but Yes calls Cancel_API through
     * onConfirmCancelClick.
     */
    fun cancel_record(refId: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(
            requireContext()
        )
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes"
        ) { dialog, id -> onConfirmCancelClick(this, refId, dialog, id) }
        builder.setNegativeButton(
            "No"
        ) { dialog, id -> dialog.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }
    /**
     * Shows the select-all bar and submit button and detaches the scroll listener, so no further
     * pages load while records are being selected.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }

    /**
     * Builds a detail dialog. Each display-order entry's second value is split on "|" into field
     * names, and for each record in the given list one row per field is added, showing the name as
     * the heading and the record's value from its JSON.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>?,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {

        val factory: LayoutInflater = requireActivity().getLayoutInflater()
        val scrollView: View = factory.inflate(
            R.layout.custom_recylerview_list, null, false
        )
        scrollView.setPadding(0, 0, 0, 0)
        val alertDialogBuilder: androidx.appcompat.app.AlertDialog.Builder =
            androidx.appcompat.app.AlertDialog.Builder(requireActivity())

        // Create Layout Programmatically
        val linear_not_available: LinearLayout = scrollView.findViewById(R.id.linear_not_available)
        val linear_layout: LinearLayout = scrollView.findViewById(R.id.dynamicLinearLayout)

        // Clears any rows left in the container before new ones are added.
        linear_layout.removeAllViews()

        for (position in 0 until displayOrderArrayList.size) {

            val temp: String = displayOrderArrayList.get(position).second!!
            // For example "Name|Date|Status" gives three field names, so each record gets three
            // heading and value rows.
            val spliter: Array<String> =
                temp.split("|").toTypedArray()
            val inflater: LayoutInflater = requireActivity().getLayoutInflater()

            @SuppressLint("MissingInflatedId") val custom_row: View =
                inflater.inflate(R.layout.custom_layout_file, null)
            val linear_chield_layout: LinearLayout = custom_row.findViewById(R.id.ll_custom)

            // With no records, the container is hidden and the not-available view is shown; the
            // custom row and divider are still added below.
            if (display_list_al!!.size > 0) {
                // ExtendedHoursUtils decides how many records are drawn; only that count of
                // leading records is used.
                val loop_value: Int = ExtendedHoursUtils.setVisibilityAndCount(linear_layout, 0,
                    linear_not_available, View.GONE, display_list_al)

                for (i in 0 until loop_value) {
                    val jsonObject: JSONObject =
                        display_list_al.get(i).json
                    for (j in spliter.indices) {

                        val inflater_1: LayoutInflater =
                            requireActivity().getLayoutInflater()

                        @SuppressLint("MissingInflatedId") val child_row: View =
                            inflater_1.inflate(R.layout.child_custom_layout_file, null)

                        @SuppressLint("MissingInflatedId") val view: View =
                            child_row.findViewById(R.id.view)

                        @SuppressLint("MissingInflatedId") val first_text_view_head: TextView =
                            child_row.findViewById(R.id.tv_head)
                        @SuppressLint("MissingInflatedId") val first_text_view_val: TextView =
                            child_row.findViewById(R.id.tv_value)
                        val spliter_value: String = spliter[j]
                        first_text_view_head.text = spliter_value
                        // A field missing from the record makes getString throw; the exception is
                        // printed, and the row keeps its heading and an unset value.
                        try {
                            var value: String = "";
                            // On API 24 and later the value is HTML-rendered; the text "null" is
                            // shown as an empty value.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                value = HtmlUtils.htmlToSpanned(
                                        jsonObject.getString(spliter_value)
                                    )
                                    .toString()
                            }
                            if (value != "null") {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    first_text_view_val.text = HtmlUtils.htmlToSpanned(
                                        jsonObject.getString(spliter_value)
                                    )
                                }
                            } else {
                                first_text_view_val.text = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The separator view is shown only under the last field of each record,
                        // marking where one record ends.
                        if (j == spliter.size - 1) {
                            view.visibility = View.VISIBLE
                        }
                        linear_chield_layout.addView(child_row)
                    }
                }
            } else {
                linear_layout.visibility = View.GONE
                linear_not_available.visibility = View.VISIBLE
            }

            linear_layout.addView(custom_row)

            val divider: View = View(requireContext())
            // Full-width green divider, 5 px high
            ScreenSteps.styleDivider(-1, 5, divider, Color.GREEN)
            linear_layout.addView(divider)
        }

        // A custom title row with a back icon replaces the standard dialog title; its back icon
        // closes the dialog.
        val child_row_dilog: View = factory.inflate(R.layout.title, null)

        alertDialogBuilder.setCustomTitle(child_row_dilog)

        val img_back: ImageView = child_row_dilog.findViewById(R.id.iv_back)

        // Initializing and setting the title
        val text: TextView = child_row_dilog.findViewById(R.id.landing_page_title_eprouser)
        text.text = "Detailed Information"

        alertDialogBuilder.setCustomTitle(child_row_dilog)
        alertDialogBuilder.setView(scrollView)
        val alert: androidx.appcompat.app.AlertDialog = alertDialogBuilder.create()

        // Setting back button listener here
        img_back.setOnClickListener { v: View? -> dismissAlert(alert, v) }
        alert.show()
    }

    /**
     * Click and dialog handlers written as static functions that take the fragment explicitly and
     * act on its members.
     */
    companion object {
        @JvmStatic
        fun onMultipleSubmitClick(a: OBRequest_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    var ms_selected_id: String = ""
                    val arrayList: List<String> = adapter!!.allRefData
                    val n = arrayList.size
                    for (position in 0 until n) {
                        if (arrayList[position] != "") {
                            if (ms_selected_id == "") {
                                ms_selected_id = arrayList[position]
                            } else {
                                ms_selected_id += "," + arrayList[position]
                            }
                        }
                    }
                    if (ms_selected_id == "") {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(
                            requireContext()
                        )
                        builder.setCancelable(false)
                        builder.setMessage("Please select the record")
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton(
                            "Ok"
                        ) { dialog, id -> dialog.dismiss() }
                        val alertDialog: AlertDialog = builder.create()
                        alertDialog.show()
                    } else {
                        // The joined ids are stored in the view model before multi_Submit_API,
                        // which reads them from there.
                        viewModel.setMultiRefId(ms_selected_id)

                        viewModel.multi_Submit_API()
                    }
                }
            }
        }

        @JvmStatic
        fun onNewRequestClick(a: OBRequest_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    val intent = Intent(context, OBRequest_NewRequest::class.java)
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(
                        R.anim.enter_from_right,
                        R.anim.exit_to_left
                    )
                }
            }
        }

        @JvmStatic
        fun onCancelSelectionClick(a: OBRequest_Fragment, view: View?) {
            with(a) {
                select_all_ll.setVisibility(View.GONE)
                multiple_submit_.setVisibility(View.GONE)
                adapter!!.disbaleCheckBox()
                checkall.isChecked = false
                ls.setOnScrollListener(onScrollListener)
            }
        }

        @JvmStatic
        fun onConfirmCancelClick(a: OBRequest_Fragment, refId: String, dialog: DialogInterface, id: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.setReqId(refId)
                viewModel.Cancel_API()
            }
        }

        @JvmStatic
        fun onConfirmDeleteClick(a: OBRequest_Fragment, refId: String, dialog: DialogInterface, id: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.setReqId(refId)
                viewModel.delete_API()
            }
        }

        @JvmStatic
        fun dismissAlert(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(fragment: OBRequest_Fragment): Unit = with(fragment) {
            reached_last_position = false

            load_Data()
        }

        @JvmStatic
        fun refreshList(fragment: OBRequest_Fragment) = with(fragment) {
            if (activity != null) {
                swipeRefreshLayout!!.setRefreshing(true)
                reached_last_position = false

                load_Data()
            }
        }

        @JvmStatic
        fun onCheckedChanged(fragment: OBRequest_Fragment, buttonView: android.widget.CompoundButton, isChecked: Boolean) =
            fragment.adapter!!.set_Select_Deselect_All(
                isChecked
            )

        /** The Ok of a result message only closes it. */
        @JvmStatic
        fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onWarningDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
