/*
 * Shows an employee's future-date overtime requests as a paged, selectable list and sends list,
 * detail, cancel, delete and bulk-submit requests to one overtime endpoint. onCreateView reads the
 * session values from shared preferences into the view model, builds the adapter over list
 * instances owned by this fragment, and posts the first page load. Each request goes through
 * ApiRequest with a ResponseCallback bound to the view model. The observers set up in
 * onViewCreated parse the replies into those same list instances and then refresh the adapter. The
 * adapter must exist before any response arrives, and multi-select mode removes the scroll
 * listener so no paging happens while records are being picked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_ListAdapter_FutureDate
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeFutureDateRecordCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.widget.CompoundButton
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.FragmentOvertimeRequestBinding as FragmentOverTimeFutureDateBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import config.ApiConstants
import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import app.employee.LabelPair
import app.employee.JsonResponse as LabelPairEntry
import app.network2.ApiRequest
import org.json.JSONException
import org.json.JSONObject
import overtime.models.OverTimeControlConfig as ControlConfigData
import overtime.models.ConfigStatusDetails as OTConfigStatus
import java.util.ArrayList

/**
 * The four constructor arguments are copied into fields. statusCode is sent as the "status" filter
 * on every list request, and it and tab_selected_position are also handed to the adapter.
 */
class OverTime_FutureDate_Fragment(statusCode: String, fromDate: String, toDate: String, tab_selected_position: Int) : Fragment(), OverTimeFutureDateRecordCallback {

    var editor: SharedPreferences.Editor? = null
    var CompanyId: String? = null
    var sharedPref: SharedPreferences? = null
    var layoutManager: LinearLayoutManager? = null
    private var adapter: OverTime_ListAdapter_FutureDate? = null
    var role: String? = null
    private var CompanyCode: String? = null
    var EmployeeId: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var MobileUserName: String? = null
    /**
     * Rows shown by the adapter. The adapter receives this exact instance, so the observers clear
     * and append to it in place; assigning a new list would leave the adapter showing the old one.
     */
    private var grid_table_data: ArrayList<LabelPairEntry>? = null
    /**
     * Each entry pairs a table name with a "|"-separated sequence of the JSON keys to display for
     * that table.
     */
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var customConfigModel: ItemListPair? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null
    /**
     * Status colour details from the "ColourCode" block, rebuilt on every first-page response and
     * shared with the adapter.
     */
    private var oTConfigStatusDetails: ArrayList<OTConfigStatus>? = null
    /**
     * Control configuration rows, cleared at the start of each first-page response and refilled
     * from "ControlConfigAndProjectCode".
     */
    private var control_config_data: ArrayList<ControlConfigData>? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var noricordfound: TextView? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    /**
     * Holds the text before the first "|" of the most recently parsed N_REGREQ_ID. For "57|A" it
     * stores "57", and each row overwrites it, so the last row wins.
     */
    private var REFID: String? = null
    /**
     * Set once a next-page response returns no rows; paging on scroll stays off until a refresh
     * resets it.
     */
    @JvmField var reached_last_position: Boolean = false
    private var submit: FloatingActionButton? = null
    /**
     * One-based page counter. It is incremented before load_Next_Data reads it, so the first
     * scroll to the bottom requests page 2.
     */
    @JvmField var pageNo = 1
    /**
     * Blocks a second next-page request while one is in flight; the nextPageResponse observer
     * clears it.
     */
    private var loading_next_page = false
    /**
     * Page size sent to the server as "noRecord".
     */
    private var noOfRecords = 10
    private var statuscode: String? = statusCode
    private var fromdate: String? = fromDate
    private var todate: String? = toDate
    var tab_selected_position: Int? = tab_selected_position
    var index = 0
    private var fab: FloatingActionButton? = null
    private lateinit var viewModel: OverTimeEmployeeViewModel
    lateinit var binding: FragmentOverTimeFutureDateBinding
    lateinit var ls: RecyclerView
    lateinit var select_all_ll: LinearLayout
    lateinit var cancel_tv: TextView
    lateinit var multiple_submit_: Button
    lateinit var checkall: CheckBox

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Inflated without a parent container; the binding root is what onCreateView returns.
        binding = FragmentOverTimeFutureDateBinding.inflate(layoutInflater)
        noricordfound = binding.noRecordFound
        fab = binding.fabLayout.fab
        submit = binding.fabLayout.submit

        // Session values all come from the "mypre" preferences. A missing key yields an empty
        // string, so the later non-null assertions do not fail just because a key is absent.
        sharedPref = requireActivity().getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName","")
        MobileUserId = sharedPref!!.getString("mobileUserId","")
        Session_Key = sharedPref!!.getString("sessionKey","")

        CompanyId = sharedPref!!.getString("companyId","")
        CompanyCode = sharedPref!!.getString("COMPANYCODE","")
        EmployeeId = sharedPref!!.getString("employeeId","")
        role = sharedPref!!.getString("role","")
        ls = binding.pendingList
        swipeRefreshLayout = binding.swipeRefreshLayout
        // These lists must exist before load_ListAdapter, which passes the same instances to the
        // adapter.
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()

        dashbordMenuModelArrayList = ArrayList()

        customConfigModel = ItemListPair()
        oTConfigStatusDetails = ArrayList<OTConfigStatus>()

        control_config_data = ArrayList()


        select_all_ll = binding.selectAllLl
        multiple_submit_ = binding.multipleSubmit
        cancel_tv = binding.cancelTv
        checkall = binding.checkall


        // The view model is scoped to this fragment. The session values are copied into it because
        // every request builder below reads them from the view model, not from the fragment
        // fields.
        viewModel = ViewModelProvider(this)[OverTimeEmployeeViewModel::class.java]

        viewModel.EmployeeId = EmployeeId!!
        viewModel.CompanyId = CompanyId!!
        viewModel.Role = role!!
        viewModel.MobileUserId = MobileUserId!!
        CompanyCode!!
        viewModel.Session_Key = Session_Key!!
        // Throws if the fragment is not attached; during onCreateView it is.
        viewModel.context = context!!



        // The adapter is built before the listeners and the first load are set up, so the response
        // observers always find it non-null.
        load_ListAdapter()

        cancel_tv.setOnClickListener{ onClearSelection(this, it) }

        checkall.setOnCheckedChangeListener { buttonView, isChecked -> onCheckAllChanged(this, buttonView, isChecked) }

        // A pull-to-refresh resets the paging state and requests page 1 again.
        swipeRefreshLayout!!.setOnRefreshListener { reloadFirstPage(this) }
        // Posted so it runs after layout. It shows the spinner and loads whatever pageNo holds,
        // which is 1 on first creation.
        swipeRefreshLayout!!.post(Runnable { refreshOnSwipe(this) })

        fab!!.setOnClickListener { openNewRequest(this, it) }

        multiple_submit_.setOnClickListener { onSubmitClick(this, it) }
        // This listener drives paging; enable_Select_All removes it and onClearSelection puts it
        // back.
        ls.setOnScrollListener(onScrollListener)

        return binding.root
    }


    /**
     * Example: with page 1 shown and reached_last_position false, reaching the bottom sets the
     * loading flag and requests page 2. Further scroll events are ignored until the response
     * clears the flag.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Request the next page once the list cannot scroll further down
            if (!reached_last_position && !loading_next_page && !recyclerView.canScrollVertically(1)) {
                loading_next_page = true
                pageNo++
                load_Next_Data()
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Handles first-page replies. Every block sits under "RequestDetails", and getJSONObject
        // throws JSONException if that key is missing; nothing in this observer catches it.
        viewModel.listResponse.observe(viewLifecycleOwner, Observer { response: JSONObject ->
            control_config_data!!.clear()
            val object_outerobject = response.getJSONObject("RequestDetails")
            if (object_outerobject.has("DashboardDetails")) {
                val object_dashboardDetails = object_outerobject.getJSONObject("DashboardDetails")
                val tableJsonArray = object_dashboardDetails.getJSONArray("Table")
                val TBLDisplayOrderArray = object_dashboardDetails.getJSONArray("TBLDisplayOrder")
                tblDisplayOrderArrayList!!.clear()
                for (i in 0 until TBLDisplayOrderArray.length()) {
                    val jsonObject = TBLDisplayOrderArray.getJSONObject(i)
                    val tableName = jsonObject.getString("TableName")
                    val displaySequence = jsonObject.getString("DisplaySequence")
                    tblDisplayOrderArrayList!!.add(LabelPair(tableName, displaySequence))
                }

                // Rows are used only when the first display-order entry's TableName, trimmed, is
                // exactly "Table". If the order lists another table first, the grid keeps its
                // previous rows.
                if (TBLDisplayOrderArray.length() > 0 && TBLDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' '}.equals("Table")) {
                    // Cleared only inside this branch, so a first-page reply replaces the list,
                    // whereas next pages append to it.
                    grid_table_data!!.clear()
                    for (i in 0 until tableJsonArray.length()) {
                        val tableJson = tableJsonArray.getJSONObject(i)
                        val gridTableDatum = LabelPairEntry(tableJson)

                            // Unlike the next-page observer, rows without N_REGREQ_ID are accepted
                            // here and leave REFID unchanged.
                            if (tableJson.has("N_REGREQ_ID")) {
                                val REFID = tableJson.getString("N_REGREQ_ID")
                                val str = REFID.split("|")
                                this.REFID = str[0]
                            }

                        grid_table_data!!.add(gridTableDatum)
                    }
                    // An empty first page hides the swipe layout together with the list and shows
                    // the no-record text instead.
                    if (grid_table_data!!.size > 0) {
                        noricordfound!!.visibility = View.GONE
                        swipeRefreshLayout!!.visibility = View.VISIBLE
                        // The adapter's addAllData is called before a full redraw, because the
                        // rows were changed in the shared list rather than through the adapter.
                        adapter!!.addAllData()
                        adapter!!.notifyDataSetChanged()
                    } else {
                        noricordfound!!.visibility = View.VISIBLE
                        swipeRefreshLayout!!.visibility = View.GONE
                    }
                }
            }

            // Colour codes are read with the field names exactly as the response spells them,
            // including "Staus". A missing field throws JSONException from getString.
            if (object_outerobject.has("ColourCode")) {
                val ColourCodeObject = object_outerobject.getJSONObject("ColourCode")
                if (ColourCodeObject.has("Table")) {
                    val colourCodeArray = ColourCodeObject.getJSONArray("Table")
                    oTConfigStatusDetails!!.clear()
                    for (i2 in 0 until colourCodeArray.length()) {
                        val colourCodeObject = colourCodeArray.getJSONObject(i2)
                        // The trim predicate strips spaces and all control characters below space
                        // from both ends.
                        val colorHeader = colourCodeObject.getString("Header").trim { it <= ' ' }
                        val status = colourCodeObject.getString("Staus").trim { it <= ' ' }
                        val colorcode = colourCodeObject.getString("ColourCode").trim { it <= ' ' }
                        val popupPreviewModulecode = colourCodeObject.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(OTConfigStatus(
                            colorHeader,
                            status,
                            colorcode,
                            popupPreviewModulecode
                        ))
                    }
                }
            }

            // Appended to the list cleared at the top of this observer, so each first-page reply
            // holds only its own configuration rows.
            if (object_outerobject.has("ControlConfigAndProjectCode")) {
                val object_controlconfig = object_outerobject.getJSONObject("ControlConfigAndProjectCode")
                if (object_controlconfig.has("Table")) {
                    val controlconfigArray = object_controlconfig.getJSONArray("Table")
                    for (i5 in 0 until controlconfigArray.length()) {
                        val controlConfigData = controlconfigArray.getJSONObject(i5)
                        val controlConfigValues = ControlConfigData(
                            controlConfigData.getString("VC_ATTRIBUTE_NAME"),
                            controlConfigData.getString("I_MANDATORY"),
                            controlConfigData.getString("I_VISIBLE"),
                            controlConfigData.getString("VC_DESCRIPTION")
                        )
                        control_config_data!!.add(controlConfigValues)
                    }
                }
            }


            // Reached only if parsing above did not throw, so a malformed reply leaves the spinner
            // showing.
            swipeRefreshLayout!!.isRefreshing = false
        })

        // Handles next-page replies. The loading flag is cleared first, so a later scroll can
        // request again even if parsing below throws.
        viewModel.nextPageResponse.observe(viewLifecycleOwner, Observer { response: JSONObject ->
            loading_next_page = false
            val object_outerobject = response.getJSONObject("RequestDetails")

            // On these pages "TBLDisplayOrder" and "Table" are read directly under
            // "RequestDetails", not under "DashboardDetails" as on the first page, and a missing
            // key throws.
            val TBLDisplayOrderArray = object_outerobject.getJSONArray("TBLDisplayOrder")
            if (TBLDisplayOrderArray.length() > 0 && TBLDisplayOrderArray.getJSONObject(0).getString("TableName").trim { it <= ' ' }
                    .equals("Table")) {
                val tableJsonArray = object_outerobject.getJSONArray("Table")
                for (i in 0 until tableJsonArray.length()) {
                    val tableJson = tableJsonArray.getJSONObject(i)
                    // Every next-page row must carry N_REGREQ_ID, because getString throws when it
                    // is absent.
                    val REFID = tableJson.getString("N_REGREQ_ID")
                    val str = REFID.split("|")
                    this@OverTime_FutureDate_Fragment.REFID = str[0]
                    val gridTableDatum = LabelPairEntry(tableJson)
                    grid_table_data!!.add(gridTableDatum)
                }
                // An empty page ends paging. Example: after page 3 returns 0 rows, pageNo stays 3
                // and no further page is requested until a refresh.
                if (tableJsonArray.length() == 0) {
                    reached_last_position = true
                }

                adapter!!.addAllData()
                adapter!!.notifyDataSetChanged()

            }
        })

        // The detail, cancel, delete and submit replies are each passed to
        // OverTimeResponseHandler2 with this fragment and indices 0 to 3, each wrapped in a
        // FunctionObserver created with 7.
        viewModel.hoverResponse.observe(viewLifecycleOwner, FunctionObserver(7, OverTimeResponseHandler2(this, 0)))

        viewModel.cancelResponse.observe(viewLifecycleOwner, FunctionObserver(7, OverTimeResponseHandler2(this, 1)))

        viewModel.deleteResponse.observe(viewLifecycleOwner, FunctionObserver(7, OverTimeResponseHandler2(this, 2)))

        viewModel.submitResponse.observe(viewLifecycleOwner, FunctionObserver(7, OverTimeResponseHandler2(this, 3)))
    }

    /**
     * Requests the current page with moduleId "1" and subModuleId "0". The status, page and size
     * are copied into the view model first because the body is built from the view model's fields.
     * A JSONException only prints its stack trace, and the request is still sent with whatever
     * fields were added before it.
     */
    private fun load_Data() {
        viewModel.status = statuscode!!
        viewModel.pageNo = pageNo
        viewModel.noOfRecords = noOfRecords
        val context = viewModel.context
        val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
        context.getString(R.string.please_wait)
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("subModuleId", "0")
            jsonObject.accumulate("employeeId", viewModel.EmployeeId)
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("role", viewModel.Role)
            jsonObject.accumulate("status", viewModel.status)
            jsonObject.accumulate("pageNo", viewModel.pageNo)
            jsonObject.accumulate("noRecord", viewModel.noOfRecords)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        // The callback gets the view model, the context and 3; load_Next_Data passes 4 instead.
        ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 3))
    }


    /**
     * The adapter receives the live list instances and this fragment as its record callback, so
     * both the observers and the adapter's clicks route back here.
     */
    private fun load_ListAdapter() {
        adapter = OverTime_ListAdapter_FutureDate(
            requireContext(),
            R.layout.single_row_overtime_future_date,
            grid_table_data!!,
            tblDisplayOrderArrayList!!,
            oTConfigStatusDetails!!,
            statuscode!!,
            tab_selected_position!!,
            control_config_data!!,
            this
        )

        ls.adapter = adapter
        // A vertical, non-reversed layout, so "cannot scroll down" in the scroll listener means
        // the last row is visible.
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        ls.layoutManager = layoutManager
    }

    /**
     * Same body as load_Data but with subModuleId "2", using the pageNo the scroll listener has
     * just incremented; the callback is tagged 4.
     */
    fun load_Next_Data() {
        viewModel.status = statuscode!!
        viewModel.pageNo = pageNo
        viewModel.noOfRecords = noOfRecords
        val context = viewModel.context
        val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
        context.getString(R.string.please_wait)
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("subModuleId", "2")
            jsonObject.accumulate("employeeId", viewModel.EmployeeId)
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("role", viewModel.Role)
            jsonObject.accumulate("status", viewModel.status)
            jsonObject.accumulate("pageNo", viewModel.pageNo)
            jsonObject.accumulate("noRecord", viewModel.noOfRecords)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 4))
    }

    /**
     * Builds a detail dialog. Each display-order entry's sequence is split on "|" into keys, and
     * every record gets one label/value row per key. Example: the sequence "A|B" with two records
     * gives four rows in one block, followed by a green divider. Values are rendered through
     * Html.fromHtml only on API 24 and above; below that the value stays empty. The text "null" is
     * shown blank, and a missing key throws JSONException, which is caught, leaving the label
     * without a value.
     */
    fun display_Alert(
        display_list_al: ArrayList<LabelPairEntry>,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {
        // The cast requires the fragment to be attached to an Activity; otherwise it throws.
        val linf = (context as Activity).layoutInflater
        val view = linf.inflate(R.layout.single_row_emp_leave_history_alter, null, false)
        view.setPadding(0, 0, 0, 0)

        val adb = androidx.appcompat.app.AlertDialog.Builder(
            context as Activity
        )
        val nodata_layout = view.findViewById<LinearLayout>(R.id.nodata_layout)
        val main_ll = view.findViewById<LinearLayout>(R.id.main_ll)
        main_ll.removeAllViews()
        for (i in displayOrderArrayList.indices) {
            val finalDisplaySequence: Array<String> =
                displayOrderArrayList[i].displaySequence!!.split("|").toTypedArray()
            val linear_inflater =
                (context as Activity).layoutInflater
            val view2 = linear_inflater.inflate(R.layout.leave_dialog_layout, null)
            val Horizontal_ll_dailog = view2.findViewById<LinearLayout>(R.id.Horizontal_ll_dailog)
            var cnt = 0

            // Decided by the record count alone, so an empty list shows the no-data layout
            // whatever the display order holds.
            if (display_list_al.size > 0) {
                main_ll.visibility = View.VISIBLE
                nodata_layout.visibility = View.GONE
            }
            else {
                main_ll.visibility = View.GONE
                nodata_layout.visibility = View.VISIBLE
            }

            while (cnt < display_list_al.size) {

                val jsondata: JSONObject = display_list_al.get(cnt).json

                for (j in finalDisplaySequence.indices) {
                    val linear_inflater1 =
                        (context as Activity).layoutInflater
                    val view11 = linear_inflater1.inflate(R.layout.single_row_dailog, null)
                    val lineView = view11.findViewById<View>(R.id.lineView)
                    val data_lab_txt = view11.findViewById<TextView>(R.id.data_lab_txt)
                    val data_txt = view11.findViewById<TextView>(R.id.data_txt)
                    val key = finalDisplaySequence[j]
                    data_lab_txt.setText(key)

                    try {
                        val data: String
                        val isRaw: String
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            isRaw = Html.fromHtml(jsondata.getString(key)).toString()
                            data = isRaw
                        } else {
                            data = ""
                        }
                        if (data != "null") {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                data_txt.text = Html.fromHtml(jsondata.getString(key))
                            }
                        } else {
                            data_txt.text = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }

                    // Only the last key of each record shows its line view, which separates one
                    // record from the next.
                    if (j == finalDisplaySequence.size - 1) {
                        lineView.visibility = View.VISIBLE
                    }
                    Horizontal_ll_dailog.addView(view11)
                }

                cnt++
            }
            main_ll.addView(view2)
            val myView = View(context)
            // This is a raw pixel height, not scaled by screen density.
            val px = 5
            myView.layoutParams =
                LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    px
                )
            myView.setBackgroundColor(Color.GREEN)
            main_ll.addView(myView)
        }


        val lh = (context as Activity).layoutInflater
        val vx = lh.inflate(R.layout.header_with_cut, null)

        adb.setCustomTitle(vx)
        // The cut icon in the custom title dismisses the dialog once it is shown.
        val headerCut = vx.findViewById<ImageView>(R.id.headerCut)
        vx.findViewById<TextView>(R.id.alert_heading).text = "Detailed Information"
        adb.setCustomTitle(vx)
        adb.setView(view)
        val alertDialog = adb.show()
        headerCut.setOnClickListener { dismissDetailDialog(alertDialog, it) }

    }

    /**
     * Fetches the details of one record with moduleId "4" and requestId set to refId. The callback
     * is tagged 2.
     */
    override fun hover_record(refId: String) {
        viewModel.refNo = refId
        val context = viewModel.context
        val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
        context.getString(R.string.please_wait)
        val jsonObject = JSONObject()
        try {
            jsonObject.accumulate("moduleId", "4")
            jsonObject.accumulate("companyId", viewModel.CompanyId)
            jsonObject.accumulate("employeeId", viewModel.EmployeeId)
            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
            jsonObject.accumulate("userCode", viewModel.MobileUserId)
            jsonObject.accumulate("role", viewModel.Role)
            jsonObject.accumulate("requestId", viewModel.refNo)
        } catch (e1: JSONException) {
            e1.printStackTrace()
        }
        ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 2))
    }

    /**
     * Asks for confirmation in a dialog that cannot be cancelled, so only "Yes" or "No" closes it.
     * "Yes" calls submitOvertime, which sends the request with moduleId "8".
     */
    fun cancel_record(refId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Yes"
        ) { dialog, which -> submitOvertime(this, refId, dialog, which) }
        builder.setNegativeButton(
            "No"
        ) { dialog, which -> dismissCancelDialog(dialog, which) }

        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * Same confirmation pattern as cancel_record. "Yes" passes both refId and hdnRevokeFlag to
     * confirmDelete.
     */
    override fun delete_record(refId: String, hdnRevokeFlag: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Yes"
            ) { dialog, which -> confirmDelete(this, refId, hdnRevokeFlag, dialog, which) }
        builder.setNegativeButton(
            "No"
        ) { dialog, which -> dismissDeleteDialog(dialog, which) }

        val alert11 = builder.create()
        alert11.show()
    }

    /**
     * Enters multi-select mode. The scroll listener is detached so the list does not page while
     * records are being selected.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }



    companion object {
        @JvmStatic
        fun dismissSelectDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissCancelDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDeleteDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onClearSelection(a: OverTime_FutureDate_Fragment, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_.visibility = View.GONE
                (adapter!!).disbaleCheckBox()
                checkall.isChecked = false
                ls.setOnScrollListener(onScrollListener)
            }
        }

        @JvmStatic
        fun onCheckAllChanged(a: OverTime_FutureDate_Fragment, buttonView: CompoundButton?, isChecked: Boolean) {
            with(a) {
                (adapter!!).set_Select_Deselect_All(isChecked)
            }
        }

        @JvmStatic
        fun reloadFirstPage(a: OverTime_FutureDate_Fragment) {
            with(a) {
                reached_last_position = false
                loading_next_page = false
                pageNo = 1
                load_Data()
            }
        }

        @JvmStatic
        fun refreshOnSwipe(a: OverTime_FutureDate_Fragment) {
            with(a) {
                if (activity != null) {
                    swipeRefreshLayout!!.isRefreshing = true
                    reached_last_position = false
                    load_Data()
                }
            }
        }

        @JvmStatic
        fun openNewRequest(a: OverTime_FutureDate_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    val intent = Intent(getContext(), OverTime_FutureDate_NewRequest::class.java)
                    intent.putExtra("reqId", "0")
                    startActivity(intent)
                    requireActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
                }
            }
        }

        @JvmStatic
        fun onSubmitClick(a: OverTime_FutureDate_Fragment, view: View?) {
            with(a) {
                if (activity != null) {
                    var data = ""
                    val table_data = (adapter!!).getAllRefData()
                    for (i in table_data.indices) {

                        if (table_data[i]!= "") {
                            if (data == "") {
                                // Casts the first non-empty element to String; an element of
                                // another type throws here.
                                data = table_data[i] as String
                            }
                            else {
                                data = StringBuilder(data).append(',').append(table_data[i]).toString()
                            }
                        }

                    }
                    if (data == "") {
                        val builder1 = AlertDialog.Builder(requireContext())
                        builder1.setCancelable(false)
                        builder1.setMessage("Please select the record")
                        builder1.setInverseBackgroundForced(true)
                        builder1.setPositiveButton(
                            "Ok"
                        ) { dialog, which -> dismissSelectDialog(dialog, which) }

                        val alert11 = builder1.create()
                        alert11.show()
                    }
                    else {

                        viewModel.refNo = data
                        val context = viewModel.context
                        val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
                        context.getString(R.string.please_wait)
                        val jsonObject = JSONObject()
                        try {
                            jsonObject.accumulate("moduleId", "10")
                            jsonObject.accumulate("companyId", viewModel.CompanyId)
                            jsonObject.accumulate("employeeId", viewModel.EmployeeId)
                            jsonObject.accumulate("SessionKey", viewModel.Session_Key)
                            jsonObject.accumulate("requestId", viewModel.refNo)
                            jsonObject.accumulate("updatedby", viewModel.MobileUserId)
                            jsonObject.accumulate("role", viewModel.Role)
                        } catch (e1: JSONException) {
                            e1.printStackTrace()
                        }
                        ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 5))

                    }

                }
            }
        }

        @JvmStatic
        fun submitOvertime(a: OverTime_FutureDate_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.refNo = refId
                val context = viewModel.context
                val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
                context.getString(R.string.please_wait)
                val jsonObject = JSONObject()
                try {
                    jsonObject.accumulate("moduleId", "8")
                    jsonObject.accumulate("employeeId", viewModel.EmployeeId)
                    jsonObject.accumulate("companyId", viewModel.CompanyId)
                    jsonObject.accumulate("userCode", viewModel.MobileUserId)
                    jsonObject.accumulate("SessionKey", viewModel.Session_Key)
                    jsonObject.accumulate("requestId", viewModel.refNo)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
                ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 0))
            }
        }

        @JvmStatic
        fun confirmDelete(a: OverTime_FutureDate_Fragment, refId: String, hdnRevokeFlag: String, dialog: DialogInterface, which: Int) {
            with(a) {
                dialog.dismiss()
                viewModel.refNo = refId
                viewModel.revokeFlag = hdnRevokeFlag
                val context = viewModel.context
                val url = ApiConstants.BASE_URL + ApiConstants.OVERTIME_FUTURE_DATE
                context.getString(R.string.please_wait)
                val jsonObject = JSONObject()
                try {
                    jsonObject.accumulate("moduleId", "9")
                    jsonObject.accumulate("employeeId", viewModel.EmployeeId)
                    jsonObject.accumulate("companyId", viewModel.CompanyId)
                    jsonObject.accumulate("userCode", viewModel.MobileUserId)
                    jsonObject.accumulate("SessionKey", viewModel.Session_Key)
                    jsonObject.accumulate("requestId", viewModel.refNo)
                    jsonObject.accumulate("RevokeFlag", viewModel.revokeFlag)
                } catch (e1: JSONException) {
                    e1.printStackTrace()
                }
                ApiRequest(context).sendRequest(url, jsonObject, ResponseCallback(viewModel, context, 1))
            }
        }

        @JvmStatic
        fun dismissDetailDialog(alertDialog: DialogInterface, view: View?) {
            alertDialog.dismiss()
        }
    }
}
