/*
 * Shows a paged list of records for one status code, loaded from a JSON API, and lets the user
 * view a record's details, delete or cancel one record, or submit several records at once. Every
 * request is a JSON object posted through ApiRequest with a PlannedOTRequestCallback that holds
 * the view model, and results come back only through the view model's LiveData, which
 * onViewCreated observes. The first-page observer clears the fragment's lists and refills them;
 * the next-page observer appends rows; both then refresh the adapter that load_ListAdapter built
 * from those lists. onCreateView must run before any request, because it sets the session values
 * on the view model, creates the lists and builds the adapter. The companion functions take the
 * fragment as a parameter and reach its private members, such as the adapter and the view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTInterface
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.SwitchCallbackAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener
import app.approval.DeferredActionRunnable
import app.approval.HtmlUtils
import app.approval.PaginationScrollListener
import app.approvals.ui.CheckChangeDispatcher
import app.attendance.planned.PlannedOtControlConfig
import app.attendance.planned.PlannedOtStatusDetails
import app.boxes.AppUtils
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import app.network2.ApiRequest
import binding.FragmentPlannedOtBinding
import common.AppConstants

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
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

import androidx.appcompat.app.AlertDialog as o_2
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton

import org.json.JSONException
import org.json.JSONObject

/**
 * The constructor values are copied into fields in init and are read later by the requests and the
 * adapter. They also go into the arguments, which the framework keeps when it re-creates the
 * fragment through the no-argument constructor; onCreateView reads them back.
 */
class PlannedOT_Fragment(
    statusCode: String = "",
    fromDate: String = "",
    toDate: String = "",
    tab_selected_position: Int = 0
) : Fragment(), PlannedOTInterface {
    /**
     * The record list; the pagination listener is detached from it while multi-select is on and
     * attached again when multi-select ends.
     */
    lateinit var ls: RecyclerView
    private var adapter: PlannedOT_ListAdapter? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    /**
     * Result rows, one JsonResponse per JSON row; the observers in onViewCreated fill this list in
     * place and never replace it, then ask the adapter to refresh.
     */
    private var grid_table_data: ArrayList<JsonResponse>? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var noricordfound: TextView? = null
    var pageNo = 1
    private var noOfRecords = 10
    var layoutManager: LinearLayoutManager? = null
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Holds the part before the first "|" of N_REGREQ_ID from the last row parsed; for example
     * "123|A" gives "123".
     */
    private var REFID: String? = null
    var index = 0
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    lateinit var binding: FragmentPlannedOtBinding
    /**
     * The user and session values below are read from encrypted preferences in onCreateView, each
     * defaulting to "" when the key is absent.
     */
    var MobileUserName: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    private var CompanyCode: String? = null
    var EmployeeId: String? = null
    var role: String? = null
    private var fab: FloatingActionButton? = null
    private var submit: FloatingActionButton? = null
    private var customConfigModel: app.leave.models.ItemListPair? = null
    /**
     * The status code, date range and tab position come from the constructor and are read again
     * from the arguments in onCreateView; the status code goes into every list request.
     */
    private var statuscode: String? = null
    private var fromdate: String? = null
    private var todate: String? = null
    var tab_selected_position: Int? = null
    /**
     * Set to true when a next-page response has an empty Table; startRefresh, resetAndLoad and
     * refresh set it back to false before reloading the first page.
     */
    var reached_last_position = false
    /**
     * Rows from the response's ColourCode section, each holding a header, status, colour code and
     * popup module id; passed to the adapter.
     */
    private var oTConfigStatusDetails: ArrayList<PlannedOtStatusDetails>? = null
    /**
     * Rows from ControlConfigAndProjectCode, each holding an attribute name, a mandatory flag, a
     * visible flag and a description; cleared and refilled on every first-page response.
     */
    private var control_config_data: ArrayList<PlannedOtControlConfig>? = null
    /**
     * Rows from GridDisplyOrder, each holding a short code, a description and a display order;
     * cleared and refilled on every first-page response.
     */
    private var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null

    /**
     * Built once with the fragment, so the same instance can be detached in enable_Select_All and
     * attached again in hideMultipleSelect.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(12, this)

    /**
     * Fragment-scoped view model holding the session values, the current status and record id, and
     * the LiveData that carry the server responses.
     */
    private lateinit var viewModel: PlannedOTViewModel

    /**
     * Multi-select controls: the select-all row, the batch submit button, the cancel text and the
     * select-all checkbox, all bound in onCreateView.
     */
    lateinit var select_all_ll: LinearLayout
    lateinit var multiple_submit_: Button
    lateinit var cancel_tv: TextView
    lateinit var checkall: CheckBox

    init {
        this.statuscode = statusCode
        this.fromdate = fromDate
        this.todate = toDate
        // The constructor parameter has the same name as the property, so "this." is needed to
        // assign the field.
        this.tab_selected_position = tab_selected_position
        arguments = bundleOf("statusCode" to statusCode, "fromDate" to fromDate, "toDate" to toDate, "tab_selected_position" to tab_selected_position)
    }

    /**
     * Builds a detail dialog: for each display-order entry it splits the pair's second value on
     * "|" into column names and, for each row to show, adds one label and value pair per column.
     * Example: the entry "From|To" with two rows gives four child views, with a divider line after
     * the second and the fourth.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>
    ) {
        // Inflated without a parent; the context must be an Activity, or the cast throws.
        val view: View = (context as Activity).layoutInflater.inflate(R.layout.spinner_content01, null, false)
        view.setPadding(0, 0, 0, 0)
        val builder = androidx.appcompat.app.AlertDialog.Builder(context as Activity)
        val view2_ll = view.findViewById<LinearLayout>(R.id.base_layout_view2)
        val view1_ll = view.findViewById<LinearLayout>(R.id.base_layout_view1)
        view1_ll.removeAllViews()
        val varTableDisplayOrder = displayOrderArrayList.size
        var size: Int

        // One block per display-order entry; each block re-renders the same rows with that entry's
        // columns.
        for (i in 0 until varTableDisplayOrder) {
            // second must be non-null or !! throws; "Date|Hours" gives the two keys Date and
            // Hours, which are used both as labels and as JSON keys.
            val colsArray =
                displayOrderArrayList[i].second!!.split("|").toTypedArray()
            val inflVal_spinner: View = (context as Activity).layoutInflater.inflate(
                R.layout.spinner_item_sub_ll,
                null
            )
            val ll_content =
                inflVal_spinner.findViewById<LinearLayout>(R.id.ll_content)
            // With rows, the helper is given the two layouts with VISIBLE and GONE and returns how
            // many rows to render; with none, the empty-state layout is shown and the row loop is
            // skipped.
            if (display_list_al.size > 0) {
                size = ExtendedHoursUtils.setVisibilityAndCount(view1_ll, View.VISIBLE, view2_ll, View.GONE, display_list_al)
            } else {
                view1_ll.visibility = View.GONE
                view2_ll.visibility = View.VISIBLE
                size = 0
            }

            for (j in 0 until size) {
                val jsonObject: JSONObject = display_list_al[j].json
                for (k in colsArray.indices) {
                    val inflVal_spinner_sub: View = (context as Activity).layoutInflater.inflate(
                        R.layout.spinner_item_sub_child,
                        null
                    )
                    val view_line =
                        inflVal_spinner_sub.findViewById<View>(R.id.view_line)

                    val header_tv =
                        inflVal_spinner_sub.findViewById<TextView>(R.id.header_tv)
                    val sub_de_tv =
                        inflVal_spinner_sub.findViewById<TextView>(R.id.sub_de_tv)
                    // The column name is shown as the label and also used to look up the value in
                    // the row's JSON.
                    val header_sub = colsArray[k]
                    header_tv.text = header_sub
                    // getString throws JSONException when the row lacks the key; the catch logs it
                    // and leaves the value text as inflated. A server value of the literal text
                    // "null" is shown as an empty string.
                    try {
                        var headerVal: String? = ""
                        val sdk = Build.VERSION.SDK_INT
                        // Below API N, headerVal stays "", so the first branch is taken but no
                        // text is set and the value keeps the layout's default text.
                        if (sdk >= Build.VERSION_CODES.N) {
                            headerVal = HtmlUtils.fromHtml(jsonObject.getString(header_sub)).toString()
                        }
                        if (headerVal != null && headerVal != "null") {
                            if (sdk >= Build.VERSION_CODES.N) {
                                sub_de_tv.text = HtmlUtils.fromHtml(jsonObject.getString(header_sub))
                            }
                        } else {
                            sub_de_tv.text = ""
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The line under the last column marks the end of one row's fields.
                    if (k == colsArray.size - 1) {
                        view_line.visibility = View.VISIBLE
                    }
                    ll_content.addView(inflVal_spinner_sub)
                }
            }
            view1_ll.addView(inflVal_spinner)
            // After each display-order block a divider view, styled by ScreenSteps with
            // Color.GREEN, separates it from the next block.
            val view_border = View(context)
            com.google.android.material.datepicker.ScreenSteps.styleDivider(-1, 5, view_border, android.graphics.Color.GREEN)
            view1_ll.addView(view_border)
        }
        // The dialog's custom title reuses the no-data layout, with its text replaced and its
        // image used to close the dialog.
        val null_view_spinner: View = (context as Activity).layoutInflater.inflate(R.layout.nodatafound_display, null)

        builder.setCustomTitle(null_view_spinner)
        val no_data_img =
            null_view_spinner.findViewById<ImageView>(R.id.no_data_img)
        val title =
            null_view_spinner.findViewById<TextView>(R.id.no_data_tv)
        title.text = "Detailed Information"
        builder.setCustomTitle(null_view_spinner)
        builder.setView(view)
        // shows the dialog; the image closes it
        com.google.android.material.datepicker.ScreenSteps.dismissOnClick(builder.show(), 5, no_data_img)
    }

    /**
     * Requests the first page for the current status: moduleId "1", subModuleId "0", sent with
     * callback tag 3. The reply reaches the UI through the view model's LiveData.
     */
    private fun load_Data() {
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.apiPath
        // The status is copied to the view model before the request is built, because the request
        // reads viewModel.status; a missing statusCode argument makes !! throw here.
        viewModel.status = statuscode!!
        val requestObject: JSONObject =
            ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
        try {
            requestObject.accumulate("moduleId", "1")
            requestObject.accumulate("subModuleId", "0")
            requestObject.accumulate("employeeId", viewModel.EmployeeId)
            requestObject.accumulate("companyId", viewModel.CompanyId)
            requestObject.accumulate("SessionKey", viewModel.Session_Key)
            requestObject.accumulate("status", viewModel.status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val singleRequest = ApiRequest(context)
        singleRequest.postJson(url, requestObject,
            PlannedOTRequestCallback(viewModel, context, 3))
    }

    /**
     * Called from onCreateView after every list has been created; any list still null would make
     * its !! throw. The adapter receives the fragment as its PlannedOTInterface.
     */
    private fun load_ListAdapter() {
        adapter = PlannedOT_ListAdapter(
            requireContext(),
            R.layout.card_leave_list,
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
        layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        ls.setLayoutManager(layoutManager)
    }

    /**
     * Same request as load_Data except for subModuleId "3" and callback tag 4.
     */
    private fun load_Next_Data() {
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.apiPath
        viewModel.status = statuscode!!
        val requestObject: JSONObject =
            ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
        try {
            requestObject.accumulate("moduleId", "1")
            requestObject.accumulate("subModuleId", "3")
            requestObject.accumulate("employeeId", viewModel.EmployeeId)
            requestObject.accumulate("companyId", viewModel.CompanyId)
            requestObject.accumulate("SessionKey", viewModel.Session_Key)
            requestObject.accumulate("status", viewModel.status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val singleRequest = ApiRequest(context)
        singleRequest.postJson(url, requestObject,
            PlannedOTRequestCallback(viewModel, context, 4))
    }

    /**
     * Asks for one record's details: moduleId "6" with Req_ID and no subModuleId or status, sent
     * with callback tag 2. The id is first stored on the view model, where the request reads it.
     */
    override fun hover_record(refId: String) {
        viewModel.refNo = refId
        val context = viewModel.context
        val url = AppConstants.baseUrl + AppConstants.apiPath
        val requestObject: JSONObject =
            ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
        try {
            requestObject.accumulate("moduleId", "6")
            requestObject.accumulate("companyId", viewModel.CompanyId)
            requestObject.accumulate("employeeId", viewModel.EmployeeId)
            requestObject.accumulate("SessionKey", viewModel.Session_Key)
            requestObject.accumulate("Req_ID", viewModel.refNo)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val singleRequest = ApiRequest(context)
        singleRequest.postJson(url, requestObject,
            PlannedOTRequestCallback(viewModel, context, 2))
    }

    companion object {
        @JvmStatic
        fun onSelectAllChanged(fragment: PlannedOT_Fragment, button: CompoundButton, isChecked: Boolean) {
            fragment.adapter!!.set_Select_Deselect_All(isChecked)
        }

        @JvmStatic
        fun openNewRequest(fragment: PlannedOT_Fragment, view: View) {
            if (fragment.activity != null) {
                val intent = Intent(fragment.context, PlannedOT_NewRequest::class.java)
                intent.putExtra("reqId", "0")
                fragment.startActivity(intent)
                fragment.requireActivity().overridePendingTransition(R.anim.open_next, R.anim.close_next)
            }
        }

        @JvmStatic
        fun hideMultipleSelect(fragment: PlannedOT_Fragment, view: View) {
            fragment.select_all_ll.visibility = View.GONE
            fragment.multiple_submit_.visibility = View.GONE
            fragment.adapter!!.disbaleCheckBox()
            fragment.checkall.isChecked = false
            fragment.ls.setOnScrollListener(fragment.onScrollListener)
        }

        @JvmStatic
        fun submitSelected(fragment: PlannedOT_Fragment, view: View) {
            if (fragment.activity != null) {
                var refids = ""
                val refid_Array: ArrayList<String> =
                    fragment.adapter!!.getAllRefData()
                val size = refid_Array.size
                for (i in 0 until size) {
                    if (refid_Array[i] != "") {
                        refids = if (refids == "") {
                            refid_Array[i]
                        } else {
                            "$refids,${refid_Array[i]}"
                        }
                    }
                }
                if (refids == "") {
                    val builder = AlertDialog.Builder(fragment.requireContext())
                    builder.setCancelable(false)
                    builder.setMessage("Please select the record")
                    builder.setInverseBackgroundForced(true)
                    builder.setPositiveButton(
                        "Ok",
                        DialogClickListener(29)
                    )
                    val alert = builder.create()
                    alert.show()
                } else {
                    val viewModel = fragment.viewModel
                    viewModel.refNo = refids
                    val context = viewModel.context
                    val url = AppConstants.baseUrl + AppConstants.apiPath
                    val requestObject: JSONObject =
                        ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
                    try {
                        requestObject.accumulate("moduleId", "4")
                        requestObject.accumulate("subModuleId", "0")
                        requestObject.accumulate("employeeId", viewModel.EmployeeId)
                        requestObject.accumulate("companyId", viewModel.CompanyId)
                        requestObject.accumulate("SessionKey", viewModel.Session_Key)
                        requestObject.accumulate("Req_ID", viewModel.refNo)
                        requestObject.accumulate("updatedby", viewModel.MobileUserId)
                    } catch (e: JSONException) {
                        e.printStackTrace()
                    }
                    val singleRequest = ApiRequest(context)
                    singleRequest.postJson(url, requestObject,
                        PlannedOTRequestCallback(viewModel, context, 5))
                }
            }
        }

        @JvmStatic
        fun startRefresh(fragment: PlannedOT_Fragment) {
            if (fragment.activity != null) {
                fragment.swipeRefreshLayout!!.setRefreshing(true)
                fragment.reached_last_position = false
                fragment.load_Data()
            }
        }

        @JvmStatic
        fun resetAndLoad(fragment: PlannedOT_Fragment) {
            fragment.reached_last_position = false
            fragment.load_Data()
        }

        @JvmStatic
        fun confirmDeleteRecord(fragment: PlannedOT_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            val viewModel = fragment.viewModel
            viewModel.refNo = refId
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.apiPath
            val requestObject: JSONObject =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
            try {
                requestObject.accumulate("moduleId", "5")
                requestObject.accumulate("subModuleId", "0")
                requestObject.accumulate("employeeId", viewModel.EmployeeId)
                requestObject.accumulate("companyId", viewModel.CompanyId)
                requestObject.accumulate("SessionKey", viewModel.Session_Key)
                requestObject.accumulate("Req_ID", viewModel.refNo)
                requestObject.accumulate("updatedby", viewModel.MobileUserId)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val singleRequest = ApiRequest(context)
            singleRequest.postJson(url, requestObject,
                PlannedOTRequestCallback(viewModel, context, 1))
        }

        /** A pull to refresh reloads from the first page and lets paging resume. */
        @JvmStatic
        fun refresh(fragment: PlannedOT_Fragment) {
            fragment.reached_last_position = false
            fragment.load_Data()
        }

        /**
         * The dismiss-only callbacks below close their dialog and change no state.
         */
        @JvmStatic
        fun onSuccessDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onErrorDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissInfoDialog(dialog: DialogInterface, which: Int) {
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
        fun confirmCancelRecord(fragment: PlannedOT_Fragment, refId: String, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            val viewModel = fragment.viewModel
            viewModel.refNo = refId
            val context = viewModel.context
            val url = AppConstants.baseUrl + AppConstants.apiPath
            val requestObject: JSONObject =
                ExtendedHoursUtils.emptyJsonFromResource(context, R.string.key_CarryFwdconfig, "getString(...)")
            try {
                requestObject.accumulate("moduleId", "8")
                requestObject.accumulate("employeeId", viewModel.EmployeeId)
                requestObject.accumulate("companyId", viewModel.CompanyId)
                requestObject.accumulate("userCode", viewModel.MobileUserId)
                requestObject.accumulate("SessionKey", viewModel.Session_Key)
                requestObject.accumulate("requestId", viewModel.refNo)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            val singleRequest = ApiRequest(context)
            singleRequest.postJson(url, requestObject,
                PlannedOTRequestCallback(viewModel, context, 0))
        }

        @JvmStatic
        fun dismissAlert(alert: o_2, view: View) {
            alert.dismiss()
        }
    }

    /**
     * Order matters here: arguments, views, preferences, the lists, then the view model, and only
     * then the adapter and the listeners, because load_ListAdapter and every request read what the
     * earlier steps set.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflated with the fragment's own layoutInflater and no parent; the inflater parameter is
        // not used.
        val v: View = layoutInflater.inflate(R.layout.fragment_planned_ot, null, false)
        // The arguments replace the values set in init, so the status, dates and tab survive when
        // the framework re-creates the fragment.
        statuscode = requireArguments().getString("statusCode")
        fromdate = requireArguments().getString("fromDate")
        todate = requireArguments().getString("toDate")
        tab_selected_position = requireArguments().getInt("tab_selected_position")
        binding = FragmentPlannedOtBinding.bind(v)
        noricordfound = binding.noRecordFound
        fab = binding.fabs.primaryFab
        submit = binding.fabs.secondaryFab
        // Encrypted preferences under the name "mypre"; each key read below falls back to "".
        sharedPref =
            AppUtils.getEncryptedPrefs(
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
        swipeRefreshLayout = binding.swipeRefresh
        // New, empty lists every time the view is created, made before load_ListAdapter hands them
        // to the adapter.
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
        // Scoped to this fragment, so the same view model is returned after a configuration
        // change.
        viewModel = ViewModelProvider(this).get<PlannedOTViewModel>(PlannedOTViewModel::class.java)
        viewModel.EmployeeId = EmployeeId!!
        viewModel.CompanyId = CompanyId!!
        // the role has to be loaded as well
        role!!
        viewModel.MobileUserId = MobileUserId!!
        ExtendedHoursUtils.checkStrings(MobileUserName, CompanyCode, Session_Key)

        viewModel.Session_Key = Session_Key!!
        // Needs an attached context; context!! throws otherwise.
        viewModel.context = context!!
        load_ListAdapter()
        cancel_tv.setOnClickListener(
            PlannedOtViewClickListener(
                this,
                0
            )
        )
        checkall.setOnCheckedChangeListener(
            CheckChangeDispatcher(
                12,
                this
            )
        )

        swipeRefreshLayout!!.setOnRefreshListener(
            SwitchCallbackAdapter(
                19,
                this
            )
        )
        // The runnable is posted to the refresh layout's message queue, so it runs on the UI
        // thread after the current call returns.
        swipeRefreshLayout!!.post(
            DeferredActionRunnable(
                8,
                this
            )
        )
        fab!!.setOnClickListener(
            PlannedOtViewClickListener(
                this,
                1
            )
        )
        multiple_submit_.setOnClickListener(
            PlannedOtViewClickListener(
                this,
                2
            )
        )
        // Paging is active from the start; only enable_Select_All removes it.
        ls.setOnScrollListener(onScrollListener)
        return binding.root
    }

    /**
     * Observers use viewLifecycleOwner, so they stop when the view is destroyed and are registered
     * again for a new view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // First-page handler: it clears the rows and two config lists, then reads the optional
        // sections of RequestDetails. A null payload or a missing RequestDetails throws.
        viewModel.detailsLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21) { obj: JSONObject? ->
            var dashboardDetails: JSONObject
            var jsonObject1: JSONObject
            grid_table_data!!.clear()
            control_config_data!!.clear()
            gridDisplay_order_data!!.clear()
            val responseDetails = obj!!.getJSONObject("RequestDetails")
            if (responseDetails.has("DashboardDetails")) {
                dashboardDetails = responseDetails.getJSONObject("DashboardDetails")
                val dash_array = dashboardDetails.getJSONArray("Table")
                var module_table_name = ""
                var display_no = ""
                // Each TBLDisplayOrder entry's TableName and DisplaySequence go to the helper
                // along with the entry's index.
                if (dashboardDetails.has("TBLDisplayOrder")) {
                    val jsonArray = dashboardDetails.getJSONArray("TBLDisplayOrder")
                    val size = jsonArray.length()
                    for (i in 0 until size) {
                        val jsonObject1 = jsonArray.getJSONObject(i)
                        module_table_name = jsonObject1.getString("TableName")
                        display_no = jsonObject1.getString("DisplaySequence")
                        ExtendedHoursUtils.addPairAndSum(tblDisplayOrderArrayList, module_table_name, display_no, i, 1)
                    }
                    if (jsonArray.length() > 0) {
                        module_table_name = ExtendedHoursUtils.getStringFromArray(jsonArray, 0, "TableName", "getString(...)")

                        // Rows are read only when the first entry's TableName, trimmed, is
                        // "Table"; " Table " matches, while "Table1" leaves the list empty and the
                        // views unchanged.
                        if (module_table_name.trim { it <= ' ' } == "Table") {
                            val table_misc_data = dashboardDetails.getJSONArray("Table")
                            val size1 = table_misc_data.length()
                            for (i in 0 until size1) {
                                val jsonObject = table_misc_data.getJSONObject(i)
                                val json = JsonResponse(jsonObject)
                                // N_REGREQ_ID is optional in this handler; rows without it are
                                // still added.
                                if (jsonObject.has("N_REGREQ_ID")) {
                                    var ref_id = jsonObject.getString("N_REGREQ_ID")
                                    ref_id = ref_id.split("|").toTypedArray()[0]
                                    REFID = ref_id
                                }
                                grid_table_data!!.add(json)
                            }
                            // An empty result hides the list's refresh layout and shows the
                            // no-record text instead.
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
            if (responseDetails.has("ColourCode")) {
                val jsonObject = responseDetails.getJSONObject("ColourCode")
                if (jsonObject.has("Table")) {
                    val table_data = jsonObject.getJSONArray("Table")
                    val size = table_data.length()
                    for (i in 0 until size) {
                        jsonObject1 = table_data.getJSONObject(i)
                        // Each colour row is trimmed field by field and appended to
                        // oTConfigStatusDetails.
                        val header = jsonObject1.getString("Header").trim { it <= ' ' }
                        val status = jsonObject1.getString("Staus").trim { it <= ' ' }
                        val colourCode = jsonObject1.getString("ColourCode").trim { it <= ' ' }
                        val popmId = jsonObject1.getString("PopupModuleId").trim { it <= ' ' }
                        oTConfigStatusDetails!!.add(PlannedOtStatusDetails(header, status, colourCode, popmId))
                    }
                }
            }

            if (responseDetails.has("ControlConfigAndProjectCode")) {
                val jsonObject = responseDetails.getJSONObject("ControlConfigAndProjectCode")
                if (jsonObject.has("Table")) {
                    val table_data = jsonObject.getJSONArray("Table")
                    val size = table_data.length()
                    for (i in 0 until size) {
                        val jsonObject1 = table_data.getJSONObject(i)
                        val field = jsonObject1.getString("VC_ATTRIBUTE_NAME")
                        val mandatory = jsonObject1.getString("I_MANDATORY")
                        val visible = jsonObject1.getString("I_VISIBLE")
                        val description = jsonObject1.getString("VC_DESCRIPTION")
                        control_config_data!!.add(PlannedOtControlConfig(field, mandatory, visible, description))
                    }
                }
            }

            if (responseDetails.has("GridDisplyOrder")) {
                val jsonObject = responseDetails.getJSONObject("GridDisplyOrder")
                if (jsonObject.has("Table")) {
                    val table_data = jsonObject.getJSONArray("Table")
                    val size = table_data.length()
                    for (i in 0 until size) {
                        val jsonObject1 = table_data.getJSONObject(i)
                        val shortCode = jsonObject1.getString("ShortCode")
                        val description = jsonObject1.getString("Description")
                        val groupName = jsonObject1.getString("DisplayOrder")
                        gridDisplay_order_data!!.add(CommonGridDispOrderModel(shortCode, description, groupName))
                    }
                }
            }

            // The spinner stops once the whole payload has been parsed, whichever sections were
            // present.
            swipeRefreshLayout!!.setRefreshing(false)
        })

        // Next-page handler: it appends rows without clearing. Here TBLDisplayOrder is required
        // and every row must carry N_REGREQ_ID, or getJSONArray or getString throws.
        viewModel.tableLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21) { obj: JSONObject? ->
            val responseDetails = obj!!.getJSONObject("RequestDetails")
            var module_table_name = ""
            val jsonArray = responseDetails.getJSONArray("TBLDisplayOrder")
            if (jsonArray.length() > 0) {
                module_table_name = ExtendedHoursUtils.getStringFromArray(jsonArray, 0, "TableName", "getString(...)")

                if (module_table_name.trim { it <= ' ' } == "Table") {
                    val table_misc_data = responseDetails.getJSONArray("Table")
                    val size = table_misc_data.length()
                    for (i in 0 until size) {
                        val jsonObject = table_misc_data.getJSONObject(i)
                        var ref_id = jsonObject.getString("N_REGREQ_ID")
                        ref_id = ref_id.split("|").toTypedArray()[0]
                        REFID = ref_id
                        val json = JsonResponse(jsonObject)
                        grid_table_data!!.add(json)
                    }
                    // An empty page marks the end of the list, and the adapter is refreshed
                    // anyway.
                    if (table_misc_data.length() == 0) {
                        reached_last_position = true
                    }
                    adapter!!.addAllData()
                    adapter!!.notifyDataSetChanged()
                }
            }
        })

        // Delete, submit, cancel and validate replies each get their own PlannedOTResponseHandler,
        // told apart by the integer passed to it.
        val deleteHandler = PlannedOTResponseHandler(
            this,
            0
        )
        viewModel.deleteLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21, deleteHandler))
        val submitHandler = PlannedOTResponseHandler(
            this,
            1
        )
        viewModel.submitLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21, submitHandler))
        val cancelHandler = PlannedOTResponseHandler(
            this,
            2
        )
        viewModel.cancelLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21, cancelHandler))
        val validateHandler = PlannedOTResponseHandler(
            this,
            3
        )
        viewModel.validateLiveDataLazy.value.observe(viewLifecycleOwner, ChangeObserver(21, validateHandler))
    }

    /**
     * Shows the selection bar and the batch submit button, and detaches the paging listener so no
     * page is appended while rows are being selected.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        ls.setOnScrollListener(null)
    }

    /**
     * Asks before cancelling a record; the dialog is not cancelable, so the user must choose Yes
     * or No. Yes passes the id to PlannedOtDialogClickListener with 1, and No is handled by
     * PlannedOtDialogDispatcher.
     */
    fun cancel_record(refId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to cancel the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Yes",
            PlannedOtDialogClickListener(this, refId, 1)
        )
        builder.setNegativeButton(
            "No",
            PlannedOtDialogDispatcher(0)
        )
        val alert = builder.create()
        alert.show()
    }

    /**
     * Same confirmation as cancel_record for deleting a record; Yes passes the id with 0, and No
     * goes to DialogClickListener.
     */
    override fun delete_record(refId: String) {
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Are you sure want to delete the record")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton(
            "Yes",
            PlannedOtDialogClickListener(this, refId, 0)
        )
        builder.setNegativeButton(
            "No",
            DialogClickListener(28)
        )
        val alert = builder.create()
        alert.show()
    }
}
