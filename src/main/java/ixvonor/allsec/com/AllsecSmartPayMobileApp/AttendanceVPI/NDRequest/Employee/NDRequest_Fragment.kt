/*
 * Shows an employee's requests filtered by a status code, adds more as the list reaches its
 * bottom, and lets the user view details, cancel, delete or submit several records at once.
 * onCreateView reads the filter from the arguments and the user's ids from shared preferences into
 * the view model, builds the adapter over lists the fragment owns, and starts the first load. The
 * observers set in onViewCreated take JSON from the view model's live data, parse it into those
 * same lists and refresh the adapter. Each action builds a JSON body with a module id and posts it
 * through ApiClient with a listener that gets the view model and a kind number. Paging depends on
 * the scroll listener and reached_last_position, and select mode detaches that listener until it
 * is cancelled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ListActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import binding.NDRequestBinding
import common.AppConstants
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import app.network2.ApiClient
import app.requests.ConfigStatusDetails
import app.requests.ControlConfig

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.json.JSONException
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.AuthResponseListener as StatusListener

/**
 * Acts as the adapter's ListActionCallback, so row actions in the list call back into
 * hover_record, delete_record and enable_Select_All here.
 */
class NDRequest_Fragment : Fragment, ListActionCallback {

    /**
     * Set to the part before the first '|' of N_REGREQ_ID for each record parsed, so it ends up
     * holding that of the last record read; "123|ABC" gives "123", and a value without '|' is kept
     * whole.
     */
    private var REFID: String? = null
    var sharedPref: SharedPreferences? = null
    var EmployeeId: String? = null
    var CompanyId: String? = null
    private var CompanyCode: String? = null
    var MobileUserName: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var role: String? = null
    private lateinit var viewModel: NDRequestViewModel2
    private var adapter: NDRequest_ListAdapter? = null
    /**
     * Rows for the list; the adapter is built over this same instance, and the observers fill it.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * Pairs of table name and display sequence from TBLDisplayOrder, handed to the adapter.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null
    private var customConfigModel: ItemListPair? = null
    private var oTConfigStatusDetails: ArrayList<ConfigStatusDetails>? = null
    private var control_config_data: ArrayList<ControlConfig>? = null
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    lateinit var binding: NDRequestBinding
    private var submit: FloatingActionButton? = null
    private var fab: FloatingActionButton? = null
    private var autogen: FloatingActionButton? = null
    lateinit var ls: RecyclerView
    var layoutManager: LinearLayoutManager? = null
    var index = 0

    var editor: SharedPreferences.Editor? = null

    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Turns true when a next-page reply has an empty Table, and from then on the scroll listener
     * stops asking for more; the first load in onCreateView and reloadPendingRecords set it back
     * to false.
     */
    var reached_last_position = false

    /**
     * Status filter sent as "status" in both list loads and handed to the adapter; set by the
     * constructor and set again from the arguments in onCreateView.
     */
    private var statuscode: String? = null
    private var fromdate: String? = null
    private var todate: String? = null

    /**
     * Only handed to the adapter; it is non-null after onCreateView because the constructor always
     * writes it into the arguments.
     */
    var tab_selected_position: Int? = null

    var pageNo = 1
    private var noOfRecords = 10


    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var noricordfound: TextView? = null
    lateinit var select_all_ll: LinearLayout
    lateinit var multiple_submit_: Button
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox

    /**
     * Kept in a field so select mode can detach it and onCancelSelectionClick can attach the same
     * instance again; it is created in the constructor, which every instance goes through.
     */
    var onScrollListener: RecyclerView.OnScrollListener

    /**
     * The values also go into the arguments, which the framework keeps when it re-creates the
     * fragment through the no-argument constructor; onCreateView reads them back.
     */
    @JvmOverloads
    constructor(
        statusCode: String = "",
        fromDate: String = "",
        toDate: String = "",
        tab_selected_position: Int = 0
    ) : super() {
        this.statuscode = statusCode
        this.fromdate = fromDate
        this.todate = toDate
        this.tab_selected_position = tab_selected_position
        // These keys must match the ones onCreateView reads back.
        arguments = bundleOf("statusCode" to statusCode, "fromDate" to fromDate, "toDate" to toDate, "tab_selected_position" to tab_selected_position)
        onScrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Loads the next page once the list cannot scroll further down
                if (!recyclerView.canScrollVertically(1) && !reached_last_position) {
                    // reached_last_position is the only gate on this call; the next-page observer
                    // sets it when a page comes back empty.
                    load_Next_Data()
                }
            }
        }
    }

    /**
     * Builds a details dialog. For each display-order entry, its second value is split on '|' into
     * column names, and for every record one row per column is added, showing the name and that
     * record's value for the key rendered from HTML. Example: second "Date|Status" with 2 records
     * adds 4 rows, with the separator line shown under the Status row of each record.
     */
    @SuppressLint("InflateParams", "ResourceAsColor")
    fun display_Alert(display_list_al: ArrayList<JsonResponse>, displayOrderArrayList: ArrayList<LabelPair>) {

        val layoutInflaterAndroid: LayoutInflater

        layoutInflaterAndroid = (context as Activity).layoutInflater

        val customAlertDialogView = layoutInflaterAndroid.inflate(R.layout.ot_request_custom_details_layout, null, false)

        customAlertDialogView.setPadding(0, 0, 0, 0)
        val alertDialogBuilderUserInput = androidx.appcompat.app.AlertDialog.Builder(context as Activity)

        val noRecordslinear = customAlertDialogView.findViewById<LinearLayout>(R.id.no_record_linear)
        val fullDataLayout = customAlertDialogView.findViewById<LinearLayout>(R.id.loading_data_linear)

        fullDataLayout.removeAllViews()

        for (i in displayOrderArrayList.indices) {
            val details1 = displayOrderArrayList[i].second

            // A null second throws here; a value without '|' yields a single column.
            val tokens = details1!!.split("|").toTypedArray()

            val bottomLayoutItems = (context as Activity).layoutInflater.inflate(R.layout.ot_manager_mp_alert_bottom_values, null)
            val fullDatalayout = bottomLayoutItems.findViewById<LinearLayout>(R.id.ll_all)

            // With no records, the dialog shows the no-record layout instead of the body; the
            // visibility is set again on each pass of the outer loop.
            if (display_list_al.size > 0) {
                fullDataLayout.visibility = View.VISIBLE
                noRecordslinear.visibility = View.GONE
                // Rows go record by record, and within a record the columns keep their split
                // order.
                for (j in 0 until display_list_al.size) {
                    val item = display_list_al[j]
                    val jsonObject = item.json

                    for (i in tokens.indices) {
                        val dummy = (context as Activity).layoutInflater.inflate(R.layout.ot_manager_mp_alert_bottom_views, null)

                        val viewline = dummy.findViewById<View>(R.id.line_view)
                        val tvcolumname = dummy.findViewById<TextView>(R.id.column_names_tv)
                        val tvcolumdata = dummy.findViewById<TextView>(R.id.column_data_tv)

                        val columnNamesStr = tokens[i]
                        tvcolumname.text = columnNamesStr
                        var rem_sp_chars = ""
                        try {
                            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // This runs only on API 24 and later, so on older devices the data
                                // view keeps the layout's text. A missing key makes getString
                                // throw; the catch below leaves that row's value unset.
                                rem_sp_chars = Html.fromHtml(jsonObject.getString(columnNamesStr), Html.FROM_HTML_MODE_LEGACY).toString()
                                // getString returns a JSON null as the text "null", which is shown
                                // here as empty.
                                if (rem_sp_chars == null || rem_sp_chars == "null") {
                                    tvcolumdata!!.text = ""
                                } else {
                                    if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        tvcolumdata.text = Html.fromHtml(jsonObject.getString(columnNamesStr), Html.FROM_HTML_MODE_LEGACY)
                                    }
                                }
                            }
                        } catch (ed: Exception) {
                            ed.printStackTrace()
                        }

                        // Only the row for the last column shows its line, so the line marks the
                        // end of each record.
                        if (i == tokens.size - 1)
                            viewline.visibility = View.VISIBLE

                        fullDatalayout.addView(dummy)
                    }
                }
            } else {
                fullDataLayout.visibility = View.GONE
                noRecordslinear.visibility = View.VISIBLE
            }

            // The rows went into this entry's own holder, which joins the dialog body only after
            // all of them are built.
            fullDataLayout.addView(bottomLayoutItems)

            // Green separator line below each block
            val v = View(context)
            val params2 = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5)
            v.setBackgroundColor(Color.GREEN)
            params2.setMargins(0, 0, 0, 0)
            v.layoutParams = params2
            fullDataLayout.addView(v)
        }
        // This title view holds the close button, which is wired after show() so that it dismisses
        // the created dialog.
        val dummy = (context as Activity).layoutInflater.inflate(R.layout.ot_manager_mp_alert_top_views, null)

        alertDialogBuilderUserInput.setCustomTitle(dummy)
        val close_bt = dummy.findViewById<ImageView>(R.id.close_bt)
        val title = dummy.findViewById<TextView>(R.id.overall_loading_title)
        title.setText("Detailed Information")
        alertDialogBuilderUserInput.setCustomTitle(dummy)
        alertDialogBuilderUserInput.setView(customAlertDialogView)

        val alertDialogAndroid = alertDialogBuilderUserInput.create()
        alertDialogAndroid.show()

        close_bt.setOnClickListener { v -> onDialogCloseClick(alertDialogAndroid, v) }
    }


    /**
     * Stores the id on the view model as refNo and posts it as Req_ID with moduleId 8 and listener
     * kind 2. Inside with(viewModel), employeeId, companyId and this refer to the view model,
     * whose ids were copied from preferences in onCreateView.
     */
    override fun hover_record(refId: String) {
        with(viewModel) {
            refNo = refId

            val context = getContext()
            // Each request in this class posts to this same URL; only the body, mainly moduleId,
            // tells them apart.
            val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
            val json = JSONObject()

            try {
                json.accumulate("moduleId", "8")
                json.accumulate("companyId", companyId)
                json.accumulate("employeeId", employeeId)
                json.accumulate("SessionKey", Session_Key)
                json.accumulate("Req_ID", refNo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // The listener gets the view model, not the fragment, because this is rebound by with.
            ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 2))
        }
    }

    /**
     * Asks for confirmation in a dialog that the back key cannot dismiss; only Yes passes the same
     * id on to onConfirmCancelClick.
     */
    fun cancel_record(refId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { dialogInterface, which -> onConfirmCancelClick(this, refId, dialogInterface, which) }
        builder.setNegativeButton("No") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    /**
     * Same confirmation pattern as cancel_record, but Yes goes to onConfirmDeleteClick.
     */
    override fun delete_record(refId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { dialogInterface, which -> onConfirmDeleteClick(this, refId, dialogInterface, which) }
        builder.setNegativeButton("No") { dialogInterface, _ -> dialogInterface.dismiss() }
        builder.create().show()
    }

    /**
     * Shows the select-all bar and the submit button and detaches the paging listener, so no new
     * page is appended while the user picks records; onCancelSelectionClick undoes all three.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }


    /**
     * Order matters here: the arguments and preferences are read and the lists created before
     * load_ListAdapter, because the adapter is built over those same list instances and its !!
     * checks throw on null. Listeners and the first load come after the adapter exists.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = NDRequestBinding.inflate(layoutInflater)
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        tab_selected_position = requireArguments().getInt("tab_selected_position")

        noricordfound = binding.noRecords
        fab = binding.fabBinding.secondaryFab
        autogen = binding.fabBinding.primaryFab

        // Keys absent from "mypre" return the "" default, so the !! checks below pass with empty
        // strings instead of throwing.
        sharedPref = requireActivity().getSharedPreferences("mypre", Context.MODE_PRIVATE)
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

        // These instances are shared with the adapter and the observers; assigning a new list
        // later would leave the adapter reading the old one.
        grid_table_data = ArrayList<JsonResponse>()
        tblDisplayOrderArrayList = ArrayList<LabelPair>()
        dashbordMenuModelArrayList = ArrayList<TextPair2>()
        customConfigModel = ItemListPair()
        oTConfigStatusDetails = ArrayList<ConfigStatusDetails>()
        control_config_data = ArrayList<ControlConfig>()
        gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall


        // The view model is scoped to this fragment, so it and its live data outlive configuration
        // changes along with the fragment.
        viewModel = ViewModelProvider(this).get(NDRequestViewModel2::class.java)
        val appContext = context

        // Role, user name and company code are not kept by the view model but must be present
        viewModel.employeeId = EmployeeId!!
        viewModel.companyId = CompanyId!!
        role!!
        viewModel.mobileUserId = MobileUserId!!
        MobileUserName!!
        CompanyCode!!
        viewModel.sessionKey = Session_Key!!
        // getContext() is non-null here because onCreateView runs while the fragment is attached.
        viewModel.context = appContext!!

        load_ListAdapter()

        cancel_tv.setOnClickListener { v -> onCancelSelectionClick(this, v) }
        checkall.setOnCheckedChangeListener { button, b -> onCheckboxChanged(this, button, b) }

        swipeRefreshLayout!!.apply {
            // Disabling swipe gesture.
            isEnabled = false

            // The listener stays wired even with the gesture off; setting isRefreshing in code
            // below does not call it.
            setOnRefreshListener { reloadPendingRecords(this@NDRequest_Fragment) }

            // Posting defers the first load until the view is attached; the activity check skips
            // it if the fragment was detached in between.
            post {
                if (activity != null) {
                    isRefreshing = true
                    reached_last_position = false
                    load_Data()
                }
            }
        }

        fab!!.setOnClickListener { v -> onNewRequestClick(this, v) }

        autogen!!.setOnClickListener { v -> onAutoGenClick(this, v) }

        multiple_submit_.setOnClickListener { v -> onMultipleSubmitClick(this, v) }

        // The paging listener is attached last, once the adapter and layout manager are set.
        ls.setOnScrollListener(onScrollListener)
        return binding.root
    }

    /**
     * The observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and a
     * new view registers its own without duplicates.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handles a full reload. Grid rows, control config and grid display order are cleared
        // first, while the display-order and colour lists are only appended to, so each reload
        // adds their entries again.
        viewModel.requestDetailsLiveData.observe(viewLifecycleOwner, Observer { json ->
            grid_table_data!!.clear()
            control_config_data!!.clear()
            gridDisplay_order_data!!.clear()

            // Rows are read only when the first TBLDisplayOrder entry names "Table"; otherwise the
            // grid stays empty and the no-records view keeps its state.
            val jsonObject = json.getJSONObject("RequestDetails")
            if (jsonObject.has("DashboardDetails")) {
                val jsonObjectDash = jsonObject.getJSONObject("DashboardDetails")
                val tableDetails = jsonObjectDash.getJSONArray("Table")
                if (jsonObjectDash.has("TBLDisplayOrder")) {
                    val tblDisplayOrderArray = jsonObjectDash.getJSONArray("TBLDisplayOrder")

                    for (i in 0 until tblDisplayOrderArray.length()) {
                        val tblDisplayOrderObj = tblDisplayOrderArray.getJSONObject(i)
                        val tableName = tblDisplayOrderObj.getString("TableName")
                        val displaySequence = tblDisplayOrderObj.getString("DisplaySequence")
                        tblDisplayOrderArrayList!!.add(LabelPair(tableName, displaySequence))
                    }
                    if (tblDisplayOrderArray.length() > 0) {
                        // trim with it <= ' ' drops spaces and control characters at both ends
                        // before the name is compared.
                        val tblName = tblDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' ' }
                        if (tblName == "Table") {
                            val tableArray = jsonObjectDash.getJSONArray("Table")
                            for (i in 0 until tableArray.length()) {
                                val recordObj = tableArray.getJSONObject(i)
                                val grid_table_record = JsonResponse(recordObj)

                                // A record without N_REGREQ_ID still gets a row; REFID is left as
                                // it was.
                                if (recordObj.has("N_REGREQ_ID")) {
                                    val n_regreq_id = recordObj.getString("N_REGREQ_ID")
                                    val nrgreq_id_split = n_regreq_id!!.split("|").toTypedArray()
                                    REFID = nrgreq_id_split[0]
                                }
                                grid_table_data!!.add(grid_table_record)
                            }
                            // An empty Table hides the list and shows the no-records text;
                            // otherwise the adapter is told of the new rows through addAllData and
                            // notifyDataSetChanged.
                            if (grid_table_data!!.size > 0) {
                                noricordfound!!.visibility = View.GONE
                                swipeRefreshLayout!!.visibility = View.VISIBLE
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

            // Each colour row becomes a ConfigStatusDetails. A missing key throws JSONException,
            // which is not caught in this observer, so parsing of the reply stops there.
            if (jsonObject.has("ColourCode")) {
                val jsonObjectDash = jsonObject.getJSONObject("ColourCode")
                if (jsonObjectDash.has("Table")) {

                    val tableDetails = jsonObjectDash.getJSONArray("Table")
                    for (k in 0 until tableDetails.length()) {
                        val ObjHeader = tableDetails.getJSONObject(k)
                        val Header = ObjHeader.getString("Header").trim { it <= ' ' }
                        val Status = ObjHeader.getString("Staus").trim { it <= ' ' }
                        val ColourCode = ObjHeader.getString("ColourCode").trim { it <= ' ' }
                        val PopupModuleID = ObjHeader.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(ConfigStatusDetails(Header, Status, ColourCode, PopupModuleID))
                    }
                }
            }

            // Control configuration details
            if (jsonObject.has("ControlConfigAndProjectCode")) {
                val jsonObjectDash = jsonObject.getJSONObject("ControlConfigAndProjectCode")
                if (jsonObjectDash.has("Table")) {
                    val tableArray = jsonObjectDash.getJSONArray("Table")
                    for (i in 0 until tableArray.length()) {
                        val recordObj = tableArray.getJSONObject(i)
                        // The four strings are passed in the order name, mandatory, visible,
                        // description.
                        control_config_data!!.add(ControlConfig(
                                recordObj.getString("VC_ATTRIBUTE_NAME"),
                                recordObj.getString("I_MANDATORY"),
                                recordObj.getString("I_VISIBLE"),
                                recordObj.getString("VC_DESCRIPTION"),
                        ))
                    }
                }
            }

            //Grid Display order Details
            if (jsonObject.has("GridDisplyOrder")) {
                val jsonObjectDash = jsonObject.getJSONObject("GridDisplyOrder")
                if (jsonObjectDash.has("Table")) {
                    val tableArray = jsonObjectDash.getJSONArray("Table")
                    for (i in 0 until tableArray.length()) {
                        val recordObj = tableArray.getJSONObject(i)
                        gridDisplay_order_data!!.add(CommonGridDispOrderModel(
                                recordObj.getString("ShortCode"),recordObj.getString("Description"),recordObj.getString("DisplayOrder")
                        ))
                    }
                }
            }
            // Reached only if nothing above threw, so a reply that fails to parse leaves the
            // spinner running.
            swipeRefreshLayout!!.isRefreshing = false
        })

        // Handles a next page. Rows are appended to grid_table_data without clearing it, and this
        // reply has TBLDisplayOrder and Table directly under RequestDetails, not under
        // DashboardDetails. Every row must have N_REGREQ_ID here, unlike in the first load.
        viewModel.dashboardLiveData.observe(viewLifecycleOwner, Observer { json ->
            val jsonObject = json.getJSONObject("RequestDetails")
            val tblDisplayOrderArray = jsonObject.getJSONArray("TBLDisplayOrder")
            if (tblDisplayOrderArray.length() > 0) {
                val tblName = tblDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' ' }
                if (tblName == "Table") {
                    val tableArray = jsonObject.getJSONArray("Table")
                    for (i in 0 until tableArray.length()) {
                        val recordObj = tableArray.getJSONObject(i)
                        val n_regreq_id = recordObj.getString("N_REGREQ_ID")
                        val nrgreq_id_split = n_regreq_id!!.split("|").toTypedArray()
                        REFID = nrgreq_id_split[0]
                        val grid_table_record = JsonResponse(recordObj)
                        grid_table_data!!.add(grid_table_record)
                    }

                    // An empty page marks the end of the list for the scroll listener.
                    if(tableArray.length() == 0) {
                        reached_last_position = true;
                    }

                    // The adapter is refreshed even when the page was empty.
                    adapter!!.addAllData()
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        // The handler's kinds: 0 a delete result, 1 a cancel result, 2 the details table, 3 a submit.
        viewModel.cancelLiveData.observe(viewLifecycleOwner, FunctionObserver(20, NDRequestResponseHandler2(this, 1)))

        viewModel.deleteLiveData.observe(viewLifecycleOwner, FunctionObserver(20, NDRequestResponseHandler2(this, 0)))

        viewModel.submitLiveData.observe(viewLifecycleOwner, FunctionObserver(20, NDRequestResponseHandler2(this, 3)))

        viewModel.statusLiveData.observe(viewLifecycleOwner, FunctionObserver(20, NDRequestResponseHandler2(this, 2)))
    }

    /**
     * Needs every list and both statuscode and tab_selected_position set first, which onCreateView
     * does before calling it; the adapter gets this fragment as its ListActionCallback.
     */
    private fun load_ListAdapter() {
        adapter = NDRequest_ListAdapter(
                requireContext(),
                R.layout.ot_requsty_layout,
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
        // Vertical and not reversed, so the scroll listener's downward check matches the end of
        // the list.
        layoutManager = LinearLayoutManager(activity,RecyclerView.VERTICAL,false)
        ls.layoutManager = layoutManager
    }

    /**
     * Same body as load_Data except subModuleId "3" and listener kind 4; no page number or count
     * is sent, so which rows come next is decided by the server.
     */
    private fun load_Next_Data() {
        with (viewModel) {
            // status is copied from statuscode on each call before it goes into the body.
            status = statuscode!!

            val context = getContext()
            val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
            val json = JSONObject()

            try {
                json.accumulate("moduleId", "1")
                json.accumulate("subModuleId", "3")
                json.accumulate("employeeId", employeeId)
                json.accumulate("companyId", companyId)
                json.accumulate("SessionKey", Session_Key)
                json.accumulate("status", status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 4))
        }
    }

    /**
     * Posts the first-page request with subModuleId "0" and listener kind 3. It is called from the
     * post in onCreateView and from reloadPendingRecords, and both clear reached_last_position
     * first.
     */
    private fun load_Data() {
        with (viewModel) {
            status = statuscode!!

            val context = getContext()
            val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
            val json = JSONObject()

            try {
                json.accumulate("moduleId", "1")
                json.accumulate("subModuleId", "0")
                json.accumulate("employeeId", employeeId)
                json.accumulate("companyId", companyId)
                json.accumulate("SessionKey", Session_Key)
                json.accumulate("status", status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 3))
        }
    }

    companion object {
        @JvmStatic
        fun onMultipleSubmitClick(a: NDRequest_Fragment, view: View?) {
            with(a) {
                // Does nothing once the fragment is no longer attached to an activity.
                activity?.let {
                    val dispalyEmployeeorConsultantLiatpairlist = adapter!!.getAllRefData()
                    var ref_ids = ""
                    // The if is the whole loop body, so empty entries for unticked rows are
                    // skipped.
                    for (i in dispalyEmployeeorConsultantLiatpairlist.indices)

                        if (dispalyEmployeeorConsultantLiatpairlist[i] != "") {
                            ref_ids = if (ref_ids == "")
                                dispalyEmployeeorConsultantLiatpairlist[i]
                            else
                                "$ref_ids,${dispalyEmployeeorConsultantLiatpairlist[i]}"
                        }

                    if (ref_ids == "") {
                        val builder = AlertDialog.Builder(requireContext())
                        builder.setCancelable(false)
                        builder.setMessage("Please select the record")
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok"
                        ) { dialogInterface, _ -> dialogInterface.dismiss() }
                        val alertDialog = builder.create()
                        alertDialog.show()
                    } else {
                        with (viewModel) {
                            refNo = ref_ids

                            val context = getContext()
                            val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
                            val json = JSONObject()

                            try {
                                json.accumulate("moduleId", "4")
                                json.accumulate("subModuleId", "0")
                                json.accumulate("employeeId", employeeId)
                                json.accumulate("companyId", companyId)
                                json.accumulate("SessionKey", Session_Key)
                                json.accumulate("Req_ID", refNo)
                                json.accumulate("updatedby", MobileUserId)
                            } catch (e: JSONException) {
                                e.printStackTrace()
                            }

                            ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 5))
                        }
                    }
                }
            }
        }

        @JvmStatic
        fun onAutoGenClick(a: NDRequest_Fragment, view: View?) {
            with(a) {
                activity?.let {
                    val intent = Intent(context, NDRequest_SystemAutoGen::class.java)
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

                }
            }
        }

        @JvmStatic
        fun onNewRequestClick(a: NDRequest_Fragment, view: View?) {
            with(a) {
                activity?.let {
                    val intent = Intent(context, NDRequest_NewRequest::class.java)
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.slide_in, R.anim.slide_out)

                }
            }
        }

        @JvmStatic
        fun onCancelSelectionClick(a: NDRequest_Fragment, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_.visibility = View.GONE
                adapter!!.disbaleCheckBox()
                checkall.isChecked = false
                ls.setOnScrollListener(onScrollListener)
            }
        }

        @JvmStatic
        fun onDialogCloseClick(alertDialogAndroid: androidx.appcompat.app.AlertDialog, view: View?) {
            alertDialogAndroid.dismiss()
        }

        @JvmStatic
        fun onConfirmDeleteClick(a: NDRequest_Fragment, refId: String, dialogInterface: DialogInterface, which: Int) {
            with(a) {
                dialogInterface.dismiss()
                with(viewModel) {
                    refNo = refId

                    val context = getContext()
                    val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
                    val json = JSONObject()

                    try {
                        json.accumulate("moduleId", "5")
                        json.accumulate("subModuleId", "0")
                        json.accumulate("employeeId", employeeId)
                        json.accumulate("companyId", companyId)
                        json.accumulate("SessionKey", Session_Key)
                        json.accumulate("Req_ID", refNo)
                        json.accumulate("updatedby", MobileUserId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 1))
                }
            }
        }

        @JvmStatic
        fun onConfirmCancelClick(a: NDRequest_Fragment, refId: String, dialogInterface: DialogInterface, which: Int) {
            with(a) {
                dialogInterface.dismiss()
                with(viewModel) {
                    refNo = refId

                    val context = getContext()
                    val message = "${AppConstants.baseUrl}${AppConstants.requestPath}"
                    val json = JSONObject()

                    try {
                        json.accumulate("moduleId", "8")
                        json.accumulate("employeeId", employeeId)
                        json.accumulate("companyId", companyId)
                        json.accumulate("userCode", MobileUserId)
                        json.accumulate("SessionKey", Session_Key)
                        json.accumulate("requestId", refNo)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }

                    ApiClient(context).postWithAuthListener(message, json, StatusListener(this, context, 0))
                }
            }
        }

        @JvmStatic
        fun reloadPendingRecords(f: NDRequest_Fragment) {
            f.reached_last_position = false
            f.load_Data()
        }

        @JvmStatic
        fun onCheckboxChanged(f: NDRequest_Fragment, button: CompoundButton, checked: Boolean) {
            f.adapter!!.set_Select_Deselect_All(checked)
        }

        /** The Ok of a result message only closes it. */
        @JvmStatic
        fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Like onSuccessDialogOk, it only closes the dialog.
         */
        @JvmStatic
        fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Like onSuccessDialogOk, it only closes the dialog.
         */
        @JvmStatic
        fun onWarningDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
