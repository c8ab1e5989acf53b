/*
 * Shows one status tab of an employee's past-date overtime requests as a paged list, and sends the
 * delete, cancel, detail and multiple-submit actions for its rows. onCreateView copies the session
 * values from encrypted preferences into the fragment-scoped AttendanceHelper. It then builds the
 * adapter over four lists that the fragment keeps and refills in place, and posts the first load.
 * Every request is a JSONObject built here and handed to send with a store index. The observers in
 * onViewCreated parse list pages into the shared lists and then refresh the adapter. Paging state
 * (pageNo, reached_last_position, loading_next_page) is advanced by the scroll listener and reset
 * by pull-to-refresh.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_ListAdapter_PastDate
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.PastDateActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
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
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import binding.FragmentOvertimeRequestBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject
import overtime.models.ConfigStatusDetails
import overtime.models.OverTimeControlConfig
import java.util.ArrayList

/**
 * One tab of the past-date overtime list. statusCode filters the list requests; the dates and the
 * tab position come from the pager. Twin of OverTime_FutureDate_Fragment; replies arrive in
 * AttendanceHelper's stores (AlertOkListener index N posts into handlerNLazy's store).
 */
class OverTime_PastDate_Fragment(statusCode: String, fromDate: String, toDate: String, tab_selected_position: Int) : Fragment(), PastDateActionCallback {

    var editor: SharedPreferences.Editor? = null
    var sharedPref: SharedPreferences? = null
    /**
     * Session values read once in onCreateView from the "mypre" encrypted preferences; each
     * defaults to an empty string when its key is absent.
     */
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var MobileUserName: String? = null
    var role: String? = null
    var layoutManager: LinearLayoutManager? = null
    private var adapter: OverTime_ListAdapter_PastDate? = null
    /**
     * List rows. The adapter is built with this exact instance, so the observers only clear and
     * append to it and never reassign it.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    /**
     * TableName and DisplaySequence pairs from the first page's TBLDisplayOrder; emptied and
     * refilled on every first-page reply.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Header, status, colour code and popup module id for each ColourCode row of the first page.
     */
    private var oTConfigStatusDetails: ArrayList<ConfigStatusDetails>? = null
    private var control_config_data: ArrayList<OverTimeControlConfig>? = null
    var noricordfound: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Holds the part before the first "|" of the last parsed row's N_REGREQ_ID; every row
     * overwrites it, e.g. "123|A" leaves "123".
     */
    private var REFID: String? = null
    /**
     * Set when a next page comes back with no rows; it stops the scroll listener until refreshData
     * or reloadData clears it.
     */
    @JvmField var reached_last_position: Boolean = false
    /**
     * Page number sent as pageNo, starting at 1; the scroll listener raises it before each
     * next-page request and reloadData puts it back to 1.
     */
    @JvmField var pageNo = 1
    /**
     * Keeps a second next-page request from being sent while one is pending; cleared when store 4
     * delivers a reply, or by reloadData.
     */
    private var loading_next_page = false
    /**
     * Page size, sent as noRecord.
     */
    private var noOfRecords = 10
    /**
     * Sent as status in every list request and also given to the adapter.
     */
    private var statuscode: String? = statusCode
    private var fromdate: String? = fromDate
    private var todate: String? = toDate
    var tab_selected_position: Int? = tab_selected_position
    private var fab: FloatingActionButton? = null
    /**
     * Scoped to this fragment through ViewModelProvider(this); requests read the session values
     * back through its getters.
     */
    private lateinit var viewModel: AttendanceHelper
    lateinit var binding: FragmentOvertimeRequestBinding
    lateinit var ls: RecyclerView
    lateinit var select_all_ll: LinearLayout
    lateinit var cancel_tv: TextView
    lateinit var multiple_submit_: Button
    lateinit var checkall: CheckBox

    /**
     * Order matters here: the view model fields and the four lists must be set before
     * load_ListAdapter builds the adapter over them, and the listeners are attached last.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOvertimeRequestBinding.inflate(layoutInflater)
        noricordfound = binding.noRecordFound
        fab = binding.fabLayout.fab
        ls = binding.pendingList
        swipeRefreshLayout = binding.swipeRefreshLayout
        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall

        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")

        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        oTConfigStatusDetails = ArrayList()
        control_config_data = ArrayList()

        // The view model outlives configuration changes of the fragment, but its session fields
        // are overwritten on every onCreateView.
        viewModel = ViewModelProvider(this)[AttendanceHelper::class.java]
        viewModel.EmployeeId = EmployeeId!!
        viewModel.CompanyId = CompanyId!!
        viewModel.label = role!!
        viewModel.MobileUserId = MobileUserId!!
        viewModel.Session_Key = Session_Key!!
        // send later builds its API client from this stored context.
        viewModel.c = requireContext()

        // Must run after the lists are created, because the adapter receives these very instances.
        load_ListAdapter()

        cancel_tv.setOnClickListener(EmployeeSearchViewModel(this, 0))
        checkall.setOnCheckedChangeListener { buttonView, isChecked -> onCheckallChanged(this, buttonView, isChecked) }
        swipeRefreshLayout!!.setOnRefreshListener { reloadData(this) }
        // post defers the first load until the view is laid out, so the spinner set in refreshData
        // is shown.
        swipeRefreshLayout!!.post { refreshData(this) }
        fab!!.setOnClickListener(EmployeeSearchViewModel(this, 1))
        multiple_submit_.setOnClickListener(EmployeeSearchViewModel(this, 2))
        // Paging listener. enable_Select_All removes it and hideSelectAll attaches it again.
        ls.setOnScrollListener(onScrollListener)
        return binding.root
    }

    /** Asks for the next page once the list cannot scroll further down, until an empty page. */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // canScrollVertically(1) is false once the bottom edge is reached. Starting from
            // pageNo 1, the first trigger requests page 2, and further scrolls are ignored until
            // store 4 replies.
            if (!reached_last_position && !loading_next_page && !recyclerView.canScrollVertically(1)) {
                loading_next_page = true
                // Raised before load_Next_Data because listRequest reads pageNo into the request.
                pageNo++
                load_Next_Data()
            }
        }
    }

    /**
     * Casts the view model's lazily created store to the LiveData type the observers need; reading
     * value creates the store on first access.
     */
    @Suppress("UNCHECKED_CAST")
    private fun store(lazy: Lazy<*>): MutableLiveData<JSONObject> = lazy.value as MutableLiveData<JSONObject>

    /**
     * The observers are bound to viewLifecycleOwner, so they stop when the view is destroyed and
     * are added again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Store 3 holds the first page: RequestDetails.DashboardDetails, ColourCode and
        // ControlConfigAndProjectCode.
        store(viewModel.handler3Lazy).observe(viewLifecycleOwner, Observer { response: JSONObject ->
            control_config_data!!.clear()
            // The three detail lists are always emptied. grid_table_data is emptied only when the
            // first display-order entry is "Table", so a reply without that keeps the old rows.
            tblDisplayOrderArrayList!!.clear()
            oTConfigStatusDetails!!.clear()
            // RequestDetails is required; getJSONObject throws JSONException when it is absent.
            val object_outerobject = response.getJSONObject("RequestDetails")
            if (object_outerobject.has("DashboardDetails")) {
                val object_dashboardDetails = object_outerobject.getJSONObject("DashboardDetails")
                // Table and TBLDisplayOrder are read before any check, so both must be present
                // whenever DashboardDetails is.
                val tableJsonArray = object_dashboardDetails.getJSONArray("Table")
                val TBLDisplayOrderArray = object_dashboardDetails.getJSONArray("TBLDisplayOrder")
                for (i in 0 until TBLDisplayOrderArray.length()) {
                    val jsonObject = TBLDisplayOrderArray.getJSONObject(i)
                    tblDisplayOrderArrayList!!.add(LabelPair(jsonObject.getString("TableName"), jsonObject.getString("DisplaySequence")))
                }
                // Rows are taken only when the first entry's TableName, after trimming, is
                // "Table"; for example " Table " passes.
                if (TBLDisplayOrderArray.length() > 0 && TBLDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' ' }.equals("Table")) {
                    grid_table_data!!.clear()
                    for (i in 0 until tableJsonArray.length()) {
                        val tableJson = tableJsonArray.getJSONObject(i)
                        if (tableJson.has("N_REGREQ_ID")) {
                            REFID = tableJson.getString("N_REGREQ_ID").split("|")[0]
                        }
                        grid_table_data!!.add(JsonResponse(tableJson))
                    }
                    // An empty first page hides the whole refresh layout, list included, and shows
                    // the no-record text instead.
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
            if (object_outerobject.has("ColourCode")) {
                val ColourCodeObject = object_outerobject.getJSONObject("ColourCode")
                if (ColourCodeObject.has("Table")) {
                    val colourCodeArray = ColourCodeObject.getJSONArray("Table")
                    for (i2 in 0 until colourCodeArray.length()) {
                        val colourCodeObject = colourCodeArray.getJSONObject(i2)
                        // Each of the four fields is trimmed; a row that lacks any of these keys
                        // throws JSONException.
                        oTConfigStatusDetails!!.add(ConfigStatusDetails(
                            colourCodeObject.getString("Header").trim { it <= ' ' },
                            colourCodeObject.getString("Staus").trim { it <= ' ' },
                            colourCodeObject.getString("ColourCode").trim { it <= ' ' },
                            colourCodeObject.getString("PopupModuleId").trim { it <= ' ' }
                        ))
                    }
                }
            }
            if (object_outerobject.has("ControlConfigAndProjectCode")) {
                val object_controlconfig = object_outerobject.getJSONObject("ControlConfigAndProjectCode")
                if (object_controlconfig.has("Table")) {
                    val controlconfigArray = object_controlconfig.getJSONArray("Table")
                    for (i5 in 0 until controlconfigArray.length()) {
                        val controlConfigData = controlconfigArray.getJSONObject(i5)
                        // All four values are kept as strings, including the I_MANDATORY and
                        // I_VISIBLE flags.
                        control_config_data!!.add(OverTimeControlConfig(
                            controlConfigData.getString("VC_ATTRIBUTE_NAME"),
                            controlConfigData.getString("I_MANDATORY"),
                            controlConfigData.getString("I_VISIBLE"),
                            controlConfigData.getString("VC_DESCRIPTION")
                        ))
                    }
                }
            }
            // Stops the spinner started by refreshData or by the pull gesture once the reply has
            // been parsed.
            swipeRefreshLayout!!.isRefreshing = false
        })

        // Store 4 holds a next page: TBLDisplayOrder and Table directly under RequestDetails. An
        // empty page ends the paging until a pull-to-refresh.
        store(viewModel.handler4Lazy).observe(viewLifecycleOwner, Observer { response: JSONObject ->
            loading_next_page = false
            val object_outerobject = response.getJSONObject("RequestDetails")
            val TBLDisplayOrderArray = object_outerobject.getJSONArray("TBLDisplayOrder")
            // Next-page rows are only appended, never cleared, so pages accumulate in the order
            // the replies arrive.
            if (TBLDisplayOrderArray.length() > 0 && TBLDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' ' }.equals("Table")) {
                val tableJsonArray = object_outerobject.getJSONArray("Table")
                for (i in 0 until tableJsonArray.length()) {
                    val tableJson = tableJsonArray.getJSONObject(i)
                    // Unlike the first page, every row here must carry N_REGREQ_ID, or getString
                    // throws.
                    REFID = tableJson.getString("N_REGREQ_ID").split("|")[0]
                    grid_table_data!!.add(JsonResponse(tableJson))
                }
                // Only an empty page marks the end. For example, 23 records with a page size of 10
                // give pages of 10, 10 and 3, and only the request for pageNo 4 returns none.
                if (tableJsonArray.length() == 0) {
                    reached_last_position = true
                }
                // The adapter is refreshed even when the page is empty.
                adapter!!.addAllData()
                adapter!!.notifyDataSetChanged()
            }
        })

        // CheckChangeListener: 0 delete, 1 cancel, 2 record details, 3 multiple submit.
        store(viewModel.handler1Lazy).observe(viewLifecycleOwner, FunctionObserver(7, CheckChangeListener(this, 0)))
        // Store numbers match the index given to send: recordAction uses 1 for delete, 0 for
        // cancel and 5 for multiple submit, and hover_record uses 2.
        store(viewModel.handler0Lazy).observe(viewLifecycleOwner, FunctionObserver(7, CheckChangeListener(this, 1)))
        store(viewModel.handler2Lazy).observe(viewLifecycleOwner, FunctionObserver(7, CheckChangeListener(this, 2)))
        store(viewModel.handler5Lazy).observe(viewLifecycleOwner, FunctionObserver(7, CheckChangeListener(this, 3)))
    }

    /**
     * Builds the request shared by first and next pages. statuscode, pageNo and noOfRecords are
     * first copied into the view model and then read back from it, so the view model holds the
     * last requested page. Only subModuleId differs between the two callers.
     */
    private fun listRequest(subModuleId: String): JSONObject {
        viewModel.title = statuscode!!
        viewModel.currentIndex = pageNo
        viewModel.lastIndex = noOfRecords
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("subModuleId", subModuleId)
            jsonObject.accumulate("employeeId", viewModel.getEmployeeId())
            jsonObject.accumulate("companyId", viewModel.getCompanyId())
            jsonObject.accumulate("userCode", viewModel.getMobileUserId())
            jsonObject.accumulate("SessionKey", viewModel.getSession_Key())
            jsonObject.accumulate("role", viewModel.label)
            jsonObject.accumulate("status", viewModel.title)
            jsonObject.accumulate("fromDate", fromdate)
            jsonObject.accumulate("toDate", todate)
            jsonObject.accumulate("pageNo", viewModel.currentIndex)
            jsonObject.accumulate("noRecord", viewModel.lastIndex)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        return jsonObject
    }

    /**
     * A new ApiClient is created for each request, using the context stored in the view model.
     */
    private fun send(jsonObject: JSONObject, index: Int) {
        val context = viewModel.getC()
        app.network2.ApiClient(context).postRequest(AppConstants.baseUrl + AppConstants.apiPath, jsonObject,
            AlertOkListener(viewModel, context, index))
    }

    /** First page (subModuleId "0"); the reply lands in store 3. */
    private fun load_Data() {
        send(listRequest("0"), 3)
    }

    /** Next page (subModuleId "2"); the reply lands in store 4. */
    fun load_Next_Data() {
        send(listRequest("2"), 4)
    }

    /**
     * The fragment is passed as the PastDateActionCallback whose methods it implements below,
     * along with the shared lists, the status code and the tab position.
     */
    private fun load_ListAdapter() {
        adapter = OverTime_ListAdapter_PastDate(
            requireContext(),
            R.layout.ot_inflate_past_date,
            grid_table_data!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            statuscode!!,
            tab_selected_position!!,
            control_config_data!!,
            this
        )
        ls.adapter = adapter
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ls.layoutManager = layoutManager
    }

    /**
     * Detail popup: one block per display-order entry, whose DisplaySequence split on "|" gives the
     * field keys; every row adds one label and value line per key. Blocks are separated by a bar.
     */
    fun display_Alert(display_list_al: ArrayList<JsonResponse>, displayOrderArrayList: ArrayList<LabelPair>) {
        // context is cast to Activity to get its inflater, so the fragment must be attached.
        val linf = (context as Activity).layoutInflater
        val view = linf.inflate(R.layout.single_row_emp_leave_history_alter, null, false)
        view.setPadding(0, 0, 0, 0)
        val adb = androidx.appcompat.app.AlertDialog.Builder(context as Activity)
        val nodata_layout = view.findViewById<LinearLayout>(R.id.nodata_layout)
        val main_ll = view.findViewById<LinearLayout>(R.id.main_ll)
        main_ll.removeAllViews()
        for (i in displayOrderArrayList.indices) {
            // For example, a DisplaySequence of "A|B|C" gives three keys, and so three
            // label-and-value lines for each row.
            val finalDisplaySequence = displayOrderArrayList[i].displaySequence!!.split("|").toTypedArray()
            val view2 = linf.inflate(R.layout.leave_dialog_layout, null)
            val Horizontal_ll_dailog = view2.findViewById<LinearLayout>(R.id.Horizontal_ll_dailog)
            // This check runs once per block but depends only on display_list_al, so it always
            // ends in the same state. With no display-order entries at all, neither layout is
            // changed.
            if (display_list_al.size > 0) {
                main_ll.visibility = View.VISIBLE
                nodata_layout.visibility = View.GONE
            } else {
                main_ll.visibility = View.GONE
                nodata_layout.visibility = View.VISIBLE
            }
            // All rows go into the same block, so a block with 2 rows and 3 keys holds 6 lines.
            for (cnt in display_list_al.indices) {
                val jsondata: JSONObject = display_list_al[cnt].json
                for (j in finalDisplaySequence.indices) {
                    val view11 = linf.inflate(R.layout.single_row_dailog, null)
                    val lineView = view11.findViewById<View>(R.id.lineView)
                    val data_lab_txt = view11.findViewById<TextView>(R.id.data_lab_txt)
                    val data_txt = view11.findViewById<TextView>(R.id.data_txt)
                    val key = finalDisplaySequence[j]
                    data_lab_txt.text = key
                    try {
                        // A missing key throws and is caught, which leaves data_txt with its
                        // layout text. A value whose decoded text is "null" is shown as blank.
                        val data = Html.fromHtml(jsondata.getString(key)).toString()
                        data_txt.text = if (data != "null") Html.fromHtml(jsondata.getString(key)) else ""
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The divider line appears under each row's last key, separating the rows
                    // inside a block.
                    if (j == finalDisplaySequence.size - 1) {
                        lineView.visibility = View.VISIBLE
                    }
                    Horizontal_ll_dailog.addView(view11)
                }
            }
            main_ll.addView(view2)
            // A 5-pixel green bar follows every block, including the last one.
            val myView = View(context)
            myView.layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 5)
            myView.setBackgroundColor(Color.GREEN)
            main_ll.addView(myView)
        }
        val vx = linf.inflate(R.layout.header_with_cut, null)
        val headerCut = vx.findViewById<ImageView>(R.id.headerCut)
        vx.findViewById<TextView>(R.id.alert_heading).text = "Detailed Information"
        adb.setCustomTitle(vx)
        adb.setView(view)
        // show() returns the dialog that the title's cut icon dismisses.
        val alertDialog = adb.show()
        headerCut.setOnClickListener { dismissDisplayAlert(alertDialog, it) }
    }

    /** Record details; key is the row's popup module id, sent as moduleId. Reply in store 2. */
    override fun hover_record(refId: String, key: String) {
        // viewModel.value keeps the request id being acted on and is read back into requestId.
        viewModel.value = refId
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", key)
            jsonObject.accumulate("companyId", viewModel.getCompanyId())
            jsonObject.accumulate("employeeId", viewModel.getEmployeeId())
            jsonObject.accumulate("SessionKey", viewModel.getSession_Key())
            jsonObject.accumulate("userCode", viewModel.getMobileUserId())
            jsonObject.accumulate("role", viewModel.label)
            jsonObject.accumulate("requestId", viewModel.value)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        send(jsonObject, 2)
    }

    override fun cancel_record(refId: String) {
        // Not cancelable, so back or an outside tap cannot close it. Yes gets
        // ActivityClickListener4 with the ref id and 1, and No only dismisses.
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes", ActivityClickListener4(this, refId, 1))
        builder.setNegativeButton("No") { dialog, which -> dismissCancelDialog(dialog, which) }
        builder.create().show()
    }

    override fun delete_record(refId: String) {
        // Same as cancel_record, but Yes gets ActivityClickListener4 with 0.
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Yes", ActivityClickListener4(this, refId, 0))
        builder.setNegativeButton("No") { dialog, which -> dismissDeleteDialog(dialog, which) }
        builder.create().show()
    }

    /** Multi-select detaches the paging listener; cancel_tv puts it back. */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }

    /**
     * Static handlers that take the fragment as a parameter; the lambdas in onCreateView and in
     * the dialogs call them.
     */
    companion object {

        /** Ticking select-all is forwarded to every row; unticking clears them. */
        @JvmStatic
        fun onCheckallChanged(fragment: OverTime_PastDate_Fragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.adapter!!.set_Select_Deselect_All(isChecked)
        }

        /** First load, posted to the view's queue; skipped once the fragment is detached. */
        @JvmStatic
        fun refreshData(fragment: OverTime_PastDate_Fragment) {
            // activity is null once the fragment is detached, and the posted runnable may run
            // after that.
            if (fragment.activity != null) {
                fragment.swipeRefreshLayout!!.isRefreshing = true
                // pageNo is not reset here, unlike in reloadData.
                fragment.reached_last_position = false
                fragment.load_Data()
            }
        }

        /** Pull-to-refresh clears the end-of-list flag so paging can resume. */
        @JvmStatic
        fun reloadData(fragment: OverTime_PastDate_Fragment) {
            // Does not clear grid_table_data itself; the store-3 observer clears it only when the
            // reply's first display-order entry is "Table".
            fragment.reached_last_position = false
            fragment.loading_next_page = false
            fragment.pageNo = 1
            fragment.load_Data()
        }

        @JvmStatic
        fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissCancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissAlertDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDisplayAlert(alertDialog: androidx.appcompat.app.AlertDialog, view: View) {
            alertDialog.dismiss()
        }

        /** moduleId "9" deletes the request; the reply lands in store 1. */
        @JvmStatic
        fun confirmDeleteRecord(fragment: OverTime_PastDate_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed first, then the ref id is sent as requestId.
            dialog.dismiss()
            fragment.recordAction("9", refId, 1)
        }

        /** moduleId "8" cancels the request; the reply lands in store 0. */
        @JvmStatic
        fun confirmCancelRecord(fragment: OverTime_PastDate_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            fragment.recordAction("8", refId, 0)
        }

        /** Leaves multi-select: hides the bar and the button, unticks all, reattaches paging. */
        @JvmStatic
        fun hideSelectAll(fragment: OverTime_PastDate_Fragment, view: View) {
            fragment.select_all_ll.visibility = View.GONE
            fragment.multiple_submit_.visibility = View.GONE
            fragment.adapter!!.disbaleCheckBox()
            fragment.checkall.isChecked = false
            // Paging resumes with pageNo and the end flag as they were left.
            fragment.ls.setOnScrollListener(fragment.onScrollListener)
        }

        /** Opens the new-request screen with reqId "0". */
        @JvmStatic
        fun openNewRequest(fragment: OverTime_PastDate_Fragment, view: View) {
            if (fragment.activity != null) {
                val intent = Intent(fragment.context, OverTime_PastDate_NewRequest::class.java)
                intent.putExtra("reqId", "0")
                fragment.startActivity(intent)
                // Must follow startActivity directly to apply the fades to this transition.
                fragment.requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        /**
         * Joins every non-empty checked ref id into one comma-separated requestId (moduleId "10",
         * reply in store 5); with none checked the user is asked to select a record.
         */
        @JvmStatic
        fun submitMultipleRecords(fragment: OverTime_PastDate_Fragment, view: View) {
            if (fragment.activity == null) return
            // For example, ref ids ["12", "", "15"] become "12,15". If every id is empty the
            // result is "", which shows the prompt.
            val data = fragment.adapter!!.getAllRefData().filter { it != "" }.joinToString(",")
            if (data == "") {
                val builder1 = AlertDialog.Builder(fragment.requireContext())
                builder1.setCancelable(false)
                builder1.setMessage("Please select the record")
                builder1.setInverseBackgroundForced(true)
                builder1.setPositiveButton("Ok") { dialog, which -> dismissAlertDialog(dialog, which) }
                builder1.create().show()
            } else {
                // The joined ids travel as one requestId string, which viewModel.value then holds.
                fragment.recordAction("10", data, 5)
            }
        }
    }

    /**
     * Shared by delete, cancel and multiple submit. Unlike hover_record, it adds updatedby, which
     * is set to the same user code as userCode.
     */
    private fun recordAction(moduleId: String, refId: String, index: Int) {
        viewModel.value = refId
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", moduleId)
            jsonObject.accumulate("employeeId", viewModel.getEmployeeId())
            jsonObject.accumulate("companyId", viewModel.getCompanyId())
            jsonObject.accumulate("userCode", viewModel.getMobileUserId())
            jsonObject.accumulate("SessionKey", viewModel.getSession_Key())
            jsonObject.accumulate("requestId", viewModel.value)
            jsonObject.accumulate("updatedby", viewModel.getMobileUserId())
            jsonObject.accumulate("role", viewModel.label)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        send(jsonObject, index)
    }
}
