/*
 * Shows a paged, pull-to-refresh list of the employee's overtime requests for one status code, and
 * lets the user view, cancel, delete and bulk-submit records. onCreateView reads the constructor
 * arguments and the session values from shared preferences, passes them to
 * OvertimeRequestViewModel2, builds the list adapter over freshly created lists, and posts the
 * first load. onViewCreated then observes the view model's results. The griddata result clears and
 * refills the lists that were handed to the adapter, and addgriddata appends a further page. Row
 * actions arrive through the callback overrides, which confirm in a dialog before calling the view
 * model; any non-empty Response text the view model returns is shown in a dialog.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.datepicker.ScreenSteps
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.json.JSONObject

import binding.FragmentOvertimeRequestBinding
import app.overtime.model.OvertimeControlConfig as ControlConfigItem
import overtime.models.ConfigStatusDetails as OTConfigStatusDetail
import dashboard.CustomConfigModel
import app.mobile.shared.core.model.config.DashboardMenuItem as DashboardMenuModel
import app.employee.LabelPair as DisplayOrderItem
import app.employee.CommonGridDispOrderModel as GridDisplayOrderItem
import app.employee.JsonResponse as OvertimeRecordItem
import overtimerequest.OvertimeRequestCallback as OvertimeRequestActionListener

class OvertimeRequest_Fragment(
    statusCode: String = "",
    fromDate: String = "",
    toDate: String = "",
    tab_selected_position: Int = 0
) : Fragment(), OvertimeRequestActionListener {
    /**
     * Bound in onCreateView. The scroll listener is attached there, removed by enable_Select_All
     * and attached again by cancelMultipleSelect, so paging is paused while multiple selection is
     * open.
     */
    lateinit var ls: RecyclerView
    lateinit var binding: FragmentOvertimeRequestBinding
    /**
     * Set to true when an appended page comes back with no rows, and cleared by both refresh
     * paths. While it is true, the scroll listener stops asking for more pages.
     */
    var reached_last_position : Boolean = false
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    private var pageNo : Int = 1
    private var noOfRecords : Int = 10
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var CompanyCode: String? = null
    private var adapter : OvertimeRequest_ListAdapter? = null
    lateinit var multiple_submit_: Button
    lateinit var select_all_ll: LinearLayout
    var index = 0
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var MobileUserId: String? = null
    var EmployeeId: String? = null
    var CompanyId: String? = null
    var Session_Key: String? = null
    var role: String? = null
    var MobileUserName: String? = null
    /**
     * Overwritten with the part of each row's N_REGREQ_ID before the first "|", so after a load it
     * holds the last row's value; for example "45|X" gives "45".
     */
    private var REFID: String? = null
    private var statuscode: String? = null
    private var fromdate: String? = null
    private var todate: String? = null
    var tab_selected_position: Int? = null
    var noricordfound: TextView? = null
    private var fab: FloatingActionButton? = null
    private var submit: FloatingActionButton? = null
    /**
     * This list and the four after it are created in onCreateView before load_ListAdapter passes
     * them to the adapter. The observers then clear and refill these same list objects; they never
     * replace them.
     */
    private var grid_table_data: ArrayList<OvertimeRecordItem>? = null
    private var tblDisplayOrderArrayList: ArrayList<DisplayOrderItem>? = null
    private var oTConfigStatusDetails: ArrayList<OTConfigStatusDetail>? = null
    private var control_config_data: ArrayList<ControlConfigItem>? = null
    private var gridDisplay_order_data: ArrayList<GridDisplayOrderItem>? = null
    private var dashbordMenuModelArrayList: ArrayList<DashboardMenuModel>? = null
    private var customConfigModel: CustomConfigModel? = null
    private lateinit var viewModel: OvertimeRequestViewModel2

    /**
     * Stays null until load_ListAdapter runs, which is why the scroll listener checks it for null.
     */
    var layoutManager: LinearLayoutManager? = null

    // Loads the next page once the list is scrolled to its last row
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        // Only downward scrolls (dy > 0) are checked. With 10 rows loaded, the next page is
        // requested once position 9 is completely visible.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            if (dy > 0 && !reached_last_position && layoutManager != null && adapter != null) {
                val lastVisible = layoutManager!!.findLastCompletelyVisibleItemPosition()
                if (lastVisible == adapter!!.itemCount - 1) {
                    load_Next_Data()
                }
            }
        }
    }

    /**
     * Constructor arguments are kept in fields, so the loads and the adapter use the status and
     * tab given at creation. They also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        this.statuscode = statusCode
        this.fromdate = fromDate
        this.todate = toDate
        this.tab_selected_position = tab_selected_position
        arguments = bundleOf("statusCode" to statusCode, "fromDate" to fromDate, "toDate" to toDate, "tab_selected_position" to tab_selected_position)
    }

    /**
     * Builds a scrollable detail dialog. For each display-order entry, it splits the
     * DisplaySequence into keys. For every record it adds one title/value row per key, where the
     * title is the key itself and the value is that key's field in the record's JSON, rendered as
     * HTML. If there are no records, the container is hidden and the title view is shown instead.
     */
    fun display_Alert(
        display_list_al: ArrayList<OvertimeRecordItem>,
        displayOrderArrayList: ArrayList<DisplayOrderItem>
    ) {
        val container = (context as Activity).layoutInflater.inflate(R.layout.layout_n_code_, null, false)
        container.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(context as Activity)
        val toggle_title: LinearLayout = container.findViewById(R.id.toggle_title)
        val toggle_container: LinearLayout = container.findViewById(R.id.toggle_container)
        toggle_container.removeAllViews()
        val display_order_size: Int = displayOrderArrayList.size
        for (i in 0 until display_order_size) {
            // the display sequence lists the column keys separated by "|"
            val key_title_arr = displayOrderArrayList[i].displaySequence!!.split("|").toTypedArray()
            val childLayout: View = (context as Activity).layoutInflater.inflate(R.layout.custom_view_delegate, null)
            val toggle_child: LinearLayout = childLayout.findViewById(R.id.toggle_child)
            // When the record list is empty, the visibilities below switch to the empty state. The
            // group's child layout and divider are still added.
            if (display_list_al.size > 0) {
                toggle_container.visibility = View.VISIBLE
                toggle_title.visibility = View.GONE
                val record_size: Int = display_list_al.size
                for (record in 0 until record_size) {
                    val recordObject: JSONObject = display_list_al[record].json
                    for (j in key_title_arr.indices) {
                        val childLayout1: View = (context as Activity).layoutInflater
                            .inflate(R.layout.layout_delegate_view, null)
                        val border_view: View = childLayout1.findViewById(R.id.border_view)
                        val title_color: TextView = childLayout1.findViewById(R.id.title_color)
                        val title_desc_tv: TextView = childLayout1.findViewById(R.id.value_tv)
                        val layout_model_attr_value: String = key_title_arr[j]
                        title_color.text = layout_model_attr_value
                        // getString throws JSONException when the record lacks the key. The error
                        // is only printed, so that row keeps its title and the value text from the
                        // inflated layout.
                        try {
                            // Below API 24 title_str becomes "". That passes the "null" check, but
                            // the inner version check then fails, so the value text is left as
                            // inflated.
                            val title_str: String = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Html.fromHtml(recordObject.getString(layout_model_attr_value), Html.FROM_HTML_MODE_LEGACY).toString()
                            } else {
                                ""
                            }
                            // A JSON null reads back through getString as the text "null", so such
                            // fields are shown as empty.
                            if (!title_str.equals(null) && title_str != "null") {
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    title_desc_tv.text = Html.fromHtml(recordObject.getString(layout_model_attr_value), Html.FROM_HTML_MODE_LEGACY)
                                }
                            } else {
                                title_desc_tv.text = ""
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                        // The border is shown only under the last key of each record, which
                        // separates one record's rows from the next.
                        if (j == key_title_arr.size - 1) {
                            border_view.visibility = View.VISIBLE
                        }
                        toggle_child.addView(childLayout1)
                    }
                }
            } else {
                toggle_container.visibility = View.GONE
                toggle_title.visibility = View.VISIBLE
            }
            toggle_container.addView(childLayout)
            val divider = View(context)
            // Each display-order group is closed by a divider view added after its child layout.
            ScreenSteps.styleDivider(-1, 5, divider, -16711936)
            toggle_container.addView(divider)
        }
        val layoutdata: View =
            (context as Activity).layoutInflater.inflate(R.layout.alert_lyt_title, null)
        builder.setCustomTitle(layoutdata)
        val img_cancel = layoutdata.findViewById<ImageView>(R.id.img_cancel)
        val tv_title = layoutdata.findViewById<TextView>(R.id.tv_title)
        tv_title.text = "Detailed Information"
        builder.setCustomTitle(layoutdata)
        builder.setView(container)
        // show() creates and displays the dialog and returns it, so the close icon in the custom
        // title can dismiss that instance.
        val alert = builder.show()
        img_cancel.setOnClickListener { dismissAlert(alert, it) }
    }

    /**
     * Needs statuscode to be non-null. onCreateView restores it from the arguments before any load
     * can run. The reply arrives through griddata.
     */
    private fun load_Data() {
        viewModel.loadGridData(statuscode!!)
    }

    /**
     * Asks for the following page for the same status. The rows arrive through addgriddata, which
     * appends them instead of clearing.
     */
    private fun load_Next_Data() {
        viewModel.loadNextGridData(statuscode!!)
    }

    /**
     * Every list passed here must already exist, because each is forced with !!. onCreateView
     * creates them just before calling this, and statuscode and tab_selected_position are read
     * from the arguments beforehand.
     */
    private fun load_ListAdapter(){
        adapter = OvertimeRequest_ListAdapter(
            requireContext(),
            R.layout.layout_new_delegate,
            this.grid_table_data!!,
            this.tblDisplayOrderArrayList!!,
            this.oTConfigStatusDetails!!,
            this.statuscode!!,
            this.tab_selected_position!!,
            this.control_config_data!!,
            this.gridDisplay_order_data!!,
            this
        )
        this.ls.adapter = adapter
        // The layout manager is assigned after the adapter. Its reference is kept so the scroll
        // listener can ask for the last completely visible position.
        layoutManager = LinearLayoutManager (getActivity(), RecyclerView.VERTICAL, false)
        this.ls.layoutManager = layoutManager
    }

    /**
     * Confirms before cancelling, and cannot be dismissed from outside the dialog. Yes goes
     * through onModalAction to viewModel.cancelRecord, and the reply arrives through
     * ResponseCancel.
     */
    fun cancel_record(refId: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { di, which -> onModalAction(this, refId, di, which) }
        builder.setNegativeButton("No") { di, _ -> di.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Yes passes refId and hdnRevokeFlag to deleteRecordConfirmed, which sends only refId to
     * viewModel.deleteRecord. The reply arrives through ResponseDelete.
     */
    override fun delete_record(refId: String, hdnRevokeFlag: String) {
        val builder: AlertDialog.Builder = AlertDialog.Builder(this.context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes") { di, which -> deleteRecordConfirmed(this, refId, hdnRevokeFlag, di, which) }
        builder.setNegativeButton("No") { di, _ -> di.dismiss() }
        val alertDialog: AlertDialog = builder.create()
        alertDialog.show()
    }

    /**
     * Shows the select-all bar and the bulk submit button. It removes the scroll listener so no
     * further page loads while rows are being selected.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }

    /**
     * The record detail reply arrives through ResponseViewDetail. That observer opens
     * display_Alert, or shows "Out of Range" when the reply has no rows.
     */
    override fun hover_record(refId: String) {
        viewModel.viewRecordDetail(refId)
    }

    /**
     * The order here matters. Arguments and preferences are read first, then the lists are
     * created, then the view model is set up, then the adapter is built, and only after that are
     * the listeners attached. The posted refreshFromSwipe triggers the first load.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOvertimeRequestBinding.inflate(layoutInflater)
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        // getInt returns 0 when the key is absent.
        tab_selected_position = requireArguments().getInt("tab_selected_position")
        noricordfound = binding.noRecordFound
        fab = binding.fabLayout.fab
        submit = binding.fabLayout.submit
        // Every key below is read with an empty-string default, so the !! uses in setData do not
        // throw merely because a key is missing. context!! does throw if the fragment is detached.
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
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        dashbordMenuModelArrayList = ArrayList()
        customConfigModel = CustomConfigModel()
        oTConfigStatusDetails = ArrayList()
        control_config_data = ArrayList()
        gridDisplay_order_data = ArrayList()
        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall

        viewModel = ViewModelProvider(this)[OvertimeRequestViewModel2::class.java]
        viewModel.setData(
            EmployeeId!!,
            CompanyId!!,
            MobileUserId!!,
            CompanyCode!!,
            Session_Key!!,
            role!!,
            context!!
        )

        load_ListAdapter()

        cancel_tv.setOnClickListener { cancelMultipleSelect(this, it) }
        checkall.setOnCheckedChangeListener { button, isChecked -> onSelectAllChanged(this, button, isChecked) }
        swipeRefreshLayout!!.setOnRefreshListener { refresh(this) }
        // post defers the first load until the layout has been attached. refreshFromSwipe also
        // turns the spinner on, which a pull gesture would otherwise do.
        swipeRefreshLayout!!.post { refreshFromSwipe(this) }
        fab!!.setOnClickListener { startMultipleSelect(this, it) }

        multiple_submit_.setOnClickListener { submitMultipleSelect(this, it) }
        ls.setOnScrollListener(onScrollListener)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each observer is tied to viewLifecycleOwner, so it stops receiving results once the view
        // is destroyed.
        viewModel.griddata.observe(viewLifecycleOwner, Observer{ `object` ->
            grid_table_data!!.clear()
            control_config_data!!.clear()
            gridDisplay_order_data!!.clear()
            tblDisplayOrderArrayList!!.clear()
            // RequestDetails must be present, because getJSONObject throws JSONException
            // otherwise. The inner sections are each checked with has.
            val headerObject = (`object` as JSONObject).getJSONObject("RequestDetails")
            if (headerObject.has("DashboardDetails")) {
                val dashboardObject = headerObject.getJSONObject("DashboardDetails")
                val jsonArray = dashboardObject.getJSONArray("Table")
                val displayOrder = dashboardObject.getJSONArray("TBLDisplayOrder")
                for (i in 0 until displayOrder.length()) {
                    val jsonObject1 = displayOrder.getJSONObject(i)
                    val display_order = jsonObject1.getString("TableName")
                    val disply_sequence = jsonObject1.getString("DisplaySequence")
                    tblDisplayOrderArrayList!!.add(DisplayOrderItem(display_order, disply_sequence))
                }
                // Rows are read only when the first display-order entry names "Table" after
                // trimming. For example, " Table " matches, but "Table1" does not, and then the
                // list keeps the rows just cleared.
                if (displayOrder.length() > 0) {
                    val tableName = displayOrder.getJSONObject(0).getString("TableName")
                    if (tableName.trim { it <= ' ' } == "Table") {
                        val table_data = dashboardObject.getJSONArray("Table")
                        for (i in 0 until table_data.length()) {
                            val object1 = table_data.getJSONObject(i)
                            val overtimeRecordItem = OvertimeRecordItem(object1)
                            // N_REGREQ_ID is optional in this full load, but addgriddata requires
                            // it.
                            if (object1.has("N_REGREQ_ID")) {
                                val refId = object1.getString("N_REGREQ_ID")
                                val ref = refId.split("|").toTypedArray()
                                REFID = ref[0]
                            }
                            grid_table_data!!.add(overtimeRecordItem)
                        }
                        // With no rows, the no-record text replaces the list. With rows, the
                        // adapter is told to take the refilled data and redraw.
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
            // Each ColourCode row becomes a status entry built from the trimmed Header, Staus,
            // ColourCode and PopupModuleId fields.
            if (headerObject.has("ColourCode")) {
                val controlconfigcode = headerObject.getJSONObject("ColourCode")
                if (controlconfigcode.has("Table")) {
                    val table_data = controlconfigcode.getJSONArray("Table")
                    for (i in 0 until table_data.length()) {
                        val object1 = table_data.getJSONObject(i)
                        val header_name = object1.getString("Header").trim { it <= ' ' }
                        val status_name = object1.getString("Staus").trim { it <= ' ' }
                        val colourcode_name = object1.getString("ColourCode").trim { it <= ' ' }
                        val popupmoduleid_name = object1.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(
                            OTConfigStatusDetail(header_name, status_name, colourcode_name, popupmoduleid_name)
                        )
                    }
                }
            }
            // Each row becomes a control-config entry holding the attribute name, its mandatory
            // and visible flags, and its description.
            if (headerObject.has("ControlConfigAndProjectCode")) {
                val controlconfigcode = headerObject.getJSONObject("ControlConfigAndProjectCode")
                if (controlconfigcode.has("Table")) {
                    val table_data = controlconfigcode.getJSONArray("Table")
                    for (i in 0 until table_data.length()) {
                        val object1 = table_data.getJSONObject(i)
                        val VC_ATTRIBUTE_NAME = object1.getString("VC_ATTRIBUTE_NAME")
                        val i_MANDATORY = object1.getString("I_MANDATORY")
                        val i_VISIBLE = object1.getString("I_VISIBLE")
                        val VC_DESCRIPTION = object1.getString("VC_DESCRIPTION")
                        control_config_data!!.add(
                            ControlConfigItem(VC_ATTRIBUTE_NAME, i_MANDATORY, i_VISIBLE, VC_DESCRIPTION)
                        )
                    }
                }
            }
            // Each row becomes a grid display-order entry built from ShortCode, Description and
            // DisplayOrder.
            if (headerObject.has("GridDisplyOrder")) {
                val griddisplyorder = headerObject.getJSONObject("GridDisplyOrder")
                if (griddisplyorder.has("Table")) {
                    val table_data = griddisplyorder.getJSONArray("Table")
                    for (i in 0 until table_data.length()) {
                        val object1 = table_data.getJSONObject(i)
                        val IS_NUMERIC = object1.getString("ShortCode")
                        val VC_DESCRIPTION = object1.getString("Description")
                        val display_order = object1.getString("DisplayOrder")
                        gridDisplay_order_data!!.add(
                            GridDisplayOrderItem(IS_NUMERIC, VC_DESCRIPTION, display_order)
                        )
                    }
                }
            }
            // The spinner is stopped after every griddata result, including one without
            // DashboardDetails.
            swipeRefreshLayout!!.isRefreshing = false
        })

        // Appends a page, reading TBLDisplayOrder and Table directly from RequestDetails rather
        // than from a DashboardDetails section. Both keys and every row's N_REGREQ_ID must be
        // present, or getJSONArray/getString throws.
        viewModel.addgriddata.observe(viewLifecycleOwner, Observer{ `object` ->
            val headerObject = (`object` as JSONObject).getJSONObject("RequestDetails")
            val displayOrder = headerObject.getJSONArray("TBLDisplayOrder")
            if (displayOrder.length() > 0) {
                val tableName = displayOrder.getJSONObject(0).getString("TableName")
                if (tableName.trim { it <= ' ' } == "Table") {
                    val table_data = headerObject.getJSONArray("Table")
                    for (i in 0 until table_data.length()) {
                        val object1 = table_data.getJSONObject(i)
                        val refId = object1.getString("N_REGREQ_ID")
                        val ref = refId.split("|").toTypedArray()
                        REFID = ref[0]
                        val overtimeRecordItem = OvertimeRecordItem(object1)
                        grid_table_data!!.add(overtimeRecordItem)
                    }
                    // An empty page marks the end of the list. For example, if the third page
                    // returns 0 rows, reached_last_position becomes true and scrolling requests
                    // nothing more until a refresh.
                    if (table_data.length() == 0) {
                        reached_last_position = true
                    }
                    adapter!!.addAllData()
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        // Collects the display order and the detail rows, then opens display_Alert. The "Out of
        // Range" message is shown both when Table is missing and when it is empty.
        viewModel.ResponseViewDetail.observe(viewLifecycleOwner, Observer{ `object` ->
            val jsonObject = (`object` as JSONObject).getJSONObject("RequestDetails")
            val displayOrderArrayList: ArrayList<DisplayOrderItem> = ArrayList()
            if (jsonObject.has("TBLDisplayOrder")) {
                val displayOrder = jsonObject.getJSONArray("TBLDisplayOrder")
                for (i in 0 until displayOrder.length()) {
                    val jsonObject1: JSONObject = displayOrder.getJSONObject(i)
                    val display_order = jsonObject1.getString("TableName")
                    val disply_sequence = jsonObject1.getString("DisplaySequence")
                    displayOrderArrayList.add(DisplayOrderItem(display_order, disply_sequence))
                }
            }
            if (jsonObject.has("Table")) {
                val jsonArray = jsonObject.getJSONArray("Table")
                if (jsonArray.length() > 0) {
                    val tbl_AdvanceDetailsArrayList: ArrayList<OvertimeRecordItem> = ArrayList()
                    for (i in 0 until jsonArray.length()) {
                        val jsonObject1 = jsonArray.getJSONObject(i)
                        tbl_AdvanceDetailsArrayList.add(OvertimeRecordItem(jsonObject1))
                    }
                    display_Alert(tbl_AdvanceDetailsArrayList, displayOrderArrayList)
                } else {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setMessage("Out of Range")
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val alertDialog: AlertDialog = builder.create()
                    alertDialog.show()
                }
            } else {
                val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                builder.setMessage("Out of Range")
                builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                val alertDialog: AlertDialog = builder.create()
                alertDialog.show()
            }
        })

        // This observer and the two after it show the view model's Response text in a dialog that
        // cannot be dismissed from outside. They show nothing when the key is absent or the text
        // is empty, and they do not reload the list.
        viewModel.ResponseDelete.observe(viewLifecycleOwner, Observer{ `object` ->
            if ((`object` as JSONObject).has("Response")) {
                val Response = `object`.getString("Response")
                if (Response != "") {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage(Response)
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val alert: AlertDialog = builder.create()
                    alert.show()
                }
            }
        })
        viewModel.ResponseRevoke.observe(viewLifecycleOwner, Observer{ `object` ->
            if ((`object` as JSONObject).has("Response")) {
                val Response = `object`.getString("Response")
                if (Response != "") {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage(Response)
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val alert: AlertDialog = builder.create()
                    alert.show()
                }
            }
        })
        viewModel.ResponseCancel.observe(viewLifecycleOwner, Observer{ `object` ->
            if ((`object` as JSONObject).has("Response")) {
                val Response = `object`.getString("Response")
                if (Response != "") {
                    val builder: AlertDialog.Builder = AlertDialog.Builder(context)
                    builder.setCancelable(false)
                    builder.setMessage(Response)
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton("Ok") { dialog, _ -> dialog.dismiss() }
                    val alert: AlertDialog = builder.create()
                    alert.show()
                }
            }
        })
    }

    /**
     * Listener bodies live here as static functions that take the fragment. with(a) gives them
     * access to the fragment's private fields and methods.
     */
    companion object {
        @JvmStatic
        fun cancelMultipleSelect(a: OvertimeRequest_Fragment, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_.visibility = View.GONE
                adapter!!.disbaleCheckBox()
                checkall.isChecked = false
                ls.setOnScrollListener(onScrollListener)
            }
        }

        @JvmStatic
        fun onSelectAllChanged(a: OvertimeRequest_Fragment, button: CompoundButton?, isChecked: Boolean) {
            with(a) {
                adapter!!.set_Select_Deselect_All(isChecked)
            }
        }

        @JvmStatic
        fun refresh(a: OvertimeRequest_Fragment) {
            with(a) {
                reached_last_position = false
                load_Data()
            }
        }

        @JvmStatic
        fun refreshFromSwipe(a: OvertimeRequest_Fragment) {
            with(a) {
                if (getActivity() != null) {
                    swipeRefreshLayout!!.isRefreshing = true
                    reached_last_position = false
                    load_Data()
                }
            }
        }

        @JvmStatic
        fun startMultipleSelect(a: OvertimeRequest_Fragment, view: View?) {
            with(a) {
                if (getActivity() != null) {
                    val intent = Intent(getContext(), OverTimeRequest_NewRequest::class.java)
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.slide_in_up, R.anim.slide_out_up)
                }
            }
        }

        @JvmStatic
        fun submitMultipleSelect(a: OvertimeRequest_Fragment, view: View?) {
            with(a) {
                if (getActivity() != null) {
                    val selectedTemp: ArrayList<String> = adapter!!.getAllRefData()
                    var selected_ref_nos = ""
                    for (i in selectedTemp.indices) {
                        if (selectedTemp.get(i) != "") {
                            if (selected_ref_nos == "") selected_ref_nos =
                                selectedTemp.get(i) else selected_ref_nos += "," + selectedTemp.get(i)
                        }
                    }
                    if (selected_ref_nos == "") {
                        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
                        builder.setCancelable(false)
                        builder.setMessage("Please select the record")
                        builder.setInverseBackgroundForced(true)
                        builder.setPositiveButton("Ok") { di, _ -> di.dismiss() }
                        val alert: AlertDialog = builder.create()
                        alert.show()
                    } else {
                        viewModel.submitRecords(selected_ref_nos)
                    }
                }
            }
        }

        @JvmStatic
        fun onModalAction(a: OvertimeRequest_Fragment, refId: String, di: DialogInterface, which: Int) {
            with(a) {
                di.dismiss()
                viewModel.cancelRecord(refId)
            }
        }

        @JvmStatic
        fun deleteRecordConfirmed(a: OvertimeRequest_Fragment, refId: String, hdnRevokeFlag: String, di: DialogInterface, which: Int) {
            with(a) {
                di.dismiss()
                viewModel.deleteRecord(refId)
            }
        }

        @JvmStatic
        fun dismissAlert(alert: DialogInterface, view: View?) {
            alert.dismiss()
        }

        /** The Ok of a result message only closes it. */
        @JvmStatic
        fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * This handler and onWarningDialogOk behave exactly like onSuccessDialogOk.
         */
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
