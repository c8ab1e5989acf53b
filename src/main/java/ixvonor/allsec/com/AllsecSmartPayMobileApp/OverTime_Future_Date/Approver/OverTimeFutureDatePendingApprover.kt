/*
 * Shows an approver a paged list of pending planned-overtime requests and sends their approve or
 * reject decisions back through a view model. onCreateView reads session values from encrypted
 * preferences, creates the list objects and hands those same instances to the row adapter, which
 * calls back into this fragment. onViewCreated configures the view model and routes each of its
 * LiveData streams to a handler: list pages refill the shared list, while decision replies replace
 * this screen with PlanningOTBriefFragment. A single row decision is read from that row's child
 * views. A bulk decision is read from the adapter's parallel lists, and both kinds are checked for
 * end-after-start before they are sent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTime_FutureDate_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeFutureDateApproverCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.DialogInterface
import android.widget.CompoundButton
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.DatePicker
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.PendingApproverBinding as OverTimeFutureDateBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.boxes.AppUtils
import overtime.models.OverTimeMultipleSubmit as ApproveOrRejectData
import overtime.models.OverTimeControlConfig as ControlConfigEntry
import app.util.StringUtils
import org.json.JSONArray
import org.json.JSONObject
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Needs the five-string constructor below. It also implements the adapter's callback, so the row
 * adapter can switch on selection mode and send single-row decisions back here.
 */
class OverTimeFutureDatePendingApprover : Fragment, OverTimeFutureDateApproverCallback {

    /**
     * The constructor overwrites this default. The value then goes to the adapter and to
     * viewModel.setData. It is not the per-row approval status that validate_Multiple_Submit
     * compares with "P".
     */
    var statusCode: String = "P"
    var from_date_Str: String
    var to_date_Str: String
    /**
     * Passed unchanged to the adapter and to viewModel.setData; this class never reads it
     * otherwise.
     */
    var requestType: String = "L"
    /**
     * The employee filter for the list request, stored by the constructor and handed to
     * viewModel.setData.
     */
    var employeeCodes: String
    /**
     * This same list instance goes to the adapter. Here it is only read by
     * check_For_Reject_Validation, which looks for an APPROVER_REMARKS entry whose value is "1".
     */
    lateinit var correctionConfigArrayList: ArrayList<CorrectionConfig>
    @JvmField
    var reached_last_position = false
    var checkedal: ArrayList<String> = ArrayList()
    @JvmField
    var control_config_data: ArrayList<ControlConfigEntry>? = null
    /**
     * Created empty in onCreateView and passed to the adapter; this class adds nothing to it.
     */
    lateinit var tblDisplayOrderArrayList: ArrayList<LabelPair>
    /**
     * Filled by processStatusResult in step with value_field_al, one entry per attribute option,
     * so index i in both lists describes the same option.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var employee_code_tie: TextInputEditText
    lateinit var noricordfound: TextView
    lateinit var adapter: OverTime_FutureDate_ApproverListAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var select_all_ll: LinearLayout
    lateinit var travel_inclide: View
    lateinit var export_to_excel: FloatingActionButton
    lateinit var cancel_tv: TextView
    lateinit var selectedcount: TextView
    lateinit var multiple_submit_: Button
    lateinit var checkall: CheckBox
    lateinit var closecbll: LinearLayout
    lateinit var checkalls: CheckBox
    lateinit var closeiv: ImageView
    lateinit var tool_lay: Toolbar
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    /**
     * Request code that onActivityResult compares with before it takes the chooser's
     * employee_codes extra.
     */
    var SEACH_CHOOSER_CODE = 235
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Pattern for the From and To date fields. Its uppercase form is "DD/MM/YYYY", which the
     * fields hold as placeholder text: pickers open on today when they see it, and the To picker
     * refuses to open while From still shows it.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    /**
     * HH is the 24-hour hour field of SimpleDateFormat, as the rows' time pickers write it.
     */
    var time_format = "dd/MM/yyyy HH:mm"
    var time_format_uppercase = time_format.uppercase(Locale.ROOT)
    /**
     * Opened in onCreateView from AppUtils.getEncryptedPrefs under the name "mypre". The session
     * strings below are read from it once.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Like the other session strings below, this is set only in onCreateView. getString returns
     * the "" default for a missing key, so the !! there does not throw for absent keys.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var valueschecked: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    /**
     * The adapter holds this exact instance. Pages are written into it in place with clear and
     * add, so assigning a new list here would leave the adapter showing the old one.
     */
    lateinit var dashboard_list: ArrayList<JsonResponse>
    /**
     * One-based page counter. The scroll listener increments it, a refresh resets it to 1, and the
     * statusResponse observer reads pageNo == 1 to choose the handler mode for a DashboardDetails
     * page.
     */
    var pageNo = 1
    /**
     * Page size. A page with fewer rows than this ends paging; for example, 7 rows against 10 sets
     * reached_last_position.
     */
    var noRecord = 10
    var isFromExportExcelDashboard = false
    lateinit var binding: OverTimeFutureDateBinding
    lateinit var viewModel: PlannedOtApprovalViewModel
    /**
     * Attached in onCreateView. It is detached by enable_Select_All while rows are being ticked
     * and reattached by onPrimaryClick, so no new page arrives during a selection.
     */
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            // Loads the next page once the last loaded row is fully visible
            if (!reached_last_position && layoutManager.findLastCompletelyVisibleItemPosition() == dashboard_list.size - 1) {
                // The counter is raised before load_Next_Data copies it into the view model. For
                // example, with 10 rows loaded, index 9 becoming fully visible requests page 2.
                pageNo++
                load_Next_Data()
            }
        }
    }

    /**
     * There is no no-argument constructor, so every instance is built with these five values. The
     * dates and employeeCodes only reach the server through viewModel.setData in onViewCreated.
     */
    constructor(statusCode: String, requestType: String, from_date_Str: String, to_date_Str: String, employeeCodes: String) {
        this.statusCode = statusCode
        this.requestType = requestType
        this.from_date_Str = from_date_Str
        this.to_date_Str = to_date_Str
        this.employeeCodes = employeeCodes
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter
        // and does not attach to the container; the fragment adds the returned root itself.
        binding = OverTimeFutureDateBinding.inflate(layoutInflater, container, false)

        // The !! throws if AppUtils.getEncryptedPrefs yields null, so the fragment cannot build
        // its view without these preferences.
        sharedPref = AppUtils.getEncryptedPrefs(requireContext(), "mypre")!!
        editor = sharedPref.edit()

        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!

        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        // The close bar starts hidden; nothing shown in this class makes it visible again.
        closecbll.visibility = View.GONE
        closeiv = binding.closeiv
        // The lists are created before the adapter on purpose, because the adapter is given these
        // exact instances and later changes to them are what it displays.
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        control_config_data = ArrayList<ControlConfigEntry>()
        swipe_refresh_layout = binding.swipeRefreshLayout
        correctionConfigArrayList = ArrayList()
        // Passing this as the last argument lets the adapter call enable_Select_All and
        // approve_Or_reject_otFuture on this fragment.
        adapter = OverTime_FutureDate_ApproverListAdapter(
                requireContext(), dashboard_list, tblDisplayOrderArrayList, control_config_data!!, statusCode,
                requestType, correctionConfigArrayList, this
        )
        pendingforapprovallv.setAdapter(adapter)
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.setLayoutManager(layoutManager)
        select_all_ll = binding.selectAllLl
        travel_inclide = binding.travelInclide.root
        // A swipe calls onRefreshPosted, which clears the end-of-list flag and reloads from page
        // 1.
        swipe_refresh_layout.setOnRefreshListener { onRefreshPosted(this) }
        noricordfound = binding.noricordfound
        // The posted runnable runs after this method returns. By then onViewCreated has assigned
        // viewModel, which the first load in refreshList needs.
        swipe_refresh_layout.post { refreshList(this) }
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        // checkall and checkalls are both bound to the same binding.checkall view.
        checkall = binding.checkall
        cancel_tv.setOnClickListener { onPrimaryClick(this, it) }

        // Ticking or unticking the header box forwards the new state to the adapter, which applies
        // it to all rows it holds.
        checkall.setOnCheckedChangeListener { compoundButton, b -> adapter.set_Select_Deselect_All(b)}
        // Submit does not send anything directly; onSecondaryClick first asks for confirmation.
        multiple_submit_.setOnClickListener { onSecondaryClick(this, it) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val factory = defaultViewModelProviderFactory
        // The view model is scoped to this fragment's own store, so it lasts as long as this
        // fragment instance and not the activity.
        viewModel = ViewModelProvider(viewModelStore, factory, defaultViewModelCreationExtras).get(PlannedOtApprovalViewModel::class.java)
        // pageNo is still 1 here, and the session strings were filled in onCreateView, which runs
        // before this method.
        viewModel.setData(EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode, from_date_Str, to_date_Str, requestType, role, employeeCodes, pageNo, noRecord, activity, employeeCode)
        // The request starts before the observers are attached. LiveData hands a newly active
        // observer the latest stored value, so a reply that is already posted still reaches
        // processStatusResult.
        viewModel.getDashboard()
        // Attribute option configuration for the rows arrives here and is appended to
        // control_config_data.
        viewModel.statusLiveData.observe(viewLifecycleOwner) { result -> processStatusResult(result) }
        // A page of the list (DashboardDetails with its display order) goes to ApproverResponseHandler: 3 the first page, 2 the next
        viewModel.statusResponse.observe(viewLifecycleOwner) { result -> if (result is Result.Success && result.data.has("DashboardDetails")) ApproverResponseHandler(this, if (pageNo == 1) 3 else 2).invoke(result.data) else updateAdapterForStatus(result) }
        // Reply to a single-row decision that was sent through submitPlannedOtApproval.
        viewModel.approvalResponse.observe(viewLifecycleOwner) { result -> handlePlanningApprovalResponse(result) }
        // Reject replies are handled apart from approvals, but both end by showing
        // PlanningOTBriefFragment on success.
        viewModel.rejectResponse.observe(viewLifecycleOwner) { result -> handlePlannedOtRejectResponse(result) }
        // A decision's reply (ValidationInfo under RequestDetails) goes to ApproverResponseHandler's default case
        viewModel.countResponse.observe(viewLifecycleOwner) { result -> if (result is Result.Success && result.data.has("RequestDetails")) ApproverResponseHandler(this, 4).invoke(result.data) else handlePlannedOtBulkApprovalResponse(result) }
    }

    /** Traces a response step to the log. */
    private fun printIt(message: String) {
        // All response tracing in this class goes under the one tag PlannedOtApproval.
        Log.d("PlannedOtApproval", message)
    }

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun OTFutureDate_PendingforApprovval() {
        // The first-page load resets the counter and turns the spinner on. The view model's own
        // pageNo and noRecord are set before pendingForApproval runs so the request asks for page
        // 1.
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true
        val apprver =viewModel
        apprver.pageNo=pageNo
        apprver.noRecord=noRecord
        apprver.pendingForApproval()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun load_Next_Data() {
        val apprver = viewModel
        // Copies the counter the scroll listener has just raised, so the view model requests that
        // page.
        apprver.pageNo = pageNo
        apprver.noRecord = noRecord
        apprver.loadNextPage()
    }

    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(jsArr: JSONArray){
        val apprver =viewModel
        // Receives the array only after validate_Multiple_Submit and check_For_Reject_Validation
        // have passed it.
        apprver.bulkApprove(jsArr)
    }

    // Builds the bulk approval payload from the checked rows that are not pending
    private fun validate_Multiple_Submit(common: ApproveOrRejectData){
            // The six lists are parallel and indexed by row position. a holds the tick, b the
            // approval status, c the remarks, d the planning hours, e the start time and f the end
            // time, and row i of each belongs to dashboard_list[i].
            val a = common.checkedStatusList
            val b = common.approvalStatusList
            val c = common.remarksList
            val d = common.otMinutesList
            val e = common.inTimeList
            val f = common.outTimeList
            // Goes on only if at least one row is ticked and has a status other than "P". For
            // example, two ticked rows that both still show "P" give the select-one toast below.
            if (a.indices.any { a[it] == true && b[it] != "P" }) {
                val approveDataArray = JSONArray()
                var row_no = 1
                // The loop runs over the layout manager's item count and reads dashboard_list and
                // the parallel lists at the same index, so all of them must be as long as that
                // count.
                val count = layoutManager.itemCount
                for (i in 0 until count) {
                    val k = dashboard_list[i]
                    val v = k.json
                    var new_id = ""
                    var approver_level = ""
                    var newId1 = ""
                    var newId2 = ""
                    var f_date = 0L
                    var t_date = 0L
                    try {
                        // A row with no N_REGREQ_ID is skipped at once. The continue also skips
                        // the end-before-start check at the bottom of the loop.
                        if (v.has("N_REGREQ_ID")) {
                            val newId = v.getString("N_REGREQ_ID")
                            // The id is split on "|" into id, employee id, an unused third part
                            // and approver level. For example, "101|55|x|2" gives N_ID 101,
                            // N_EMPLOYEE_ID 55 and N_LEVEL 2. With "101|55", the catch leaves the
                            // level as "".
                            val tm = newId.split("|")
                            try {
                                new_id = tm.get(0)
                                newId1 = tm.get(1)
                                newId2 = tm.get(2)
                                approver_level = tm.get(3)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        } else {
                            continue
                        }

                        layoutManager.findViewByPosition(i)
                        val approvalDetails = JSONObject()
                        // The same rule as above, applied per row, so only ticked rows whose
                        // status is no longer "P" go into the payload.
                        if (a[i] == true && b[i] != "P") {
                            // N_SNO counts only the rows that are included, starting at 1, so it
                            // can differ from the list index i.
                            approvalDetails.accumulate("N_SNO", row_no.toString())
                            approvalDetails.accumulate("N_ID", new_id)
                            approvalDetails.accumulate("N_EMPLOYEE_ID", newId1)
                            approvalDetails.accumulate("C_APPROVAL_STATUS", b[i])
                            val sdf: DateFormat = SimpleDateFormat(time_format, Locale.US)

                            val f_d = c[i]
                            // The start and end values are cast to String, so a non-String entry
                            // in those lists throws and is caught by the outer catch for this row.
                            val f_t = e[i] as String
                            var t_d = f[i] as String
                            try {
                                // A parse failure on either value leaves both millisecond values
                                // at 0, so the check below sees 0 and the row is not stopped
                                // there.
                                val recieveD_DateF = sdf.parse(f_t)
                                val recieveD_DateT = sdf.parse(t_d)
                                val adate = Calendar.getInstance()
                                adate.setTime(recieveD_DateF)
                                f_date = adate.getTimeInMillis()
                                adate.setTime(recieveD_DateT)
                                t_date = adate.getTimeInMillis()
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                            val vc_approved_planning_HRS = d[i]
                            // The remarks go into the payload as stored in the list, without the
                            // trim the single-row path applies.
                            approvalDetails.accumulate("S_APPROVAL_REMARKS", f_d)
                            approvalDetails.accumulate("DT_APPROVED_FROM_TIME", f_t)
                            approvalDetails.accumulate("DT_APPROVED_TO_TIME", t_d)
                            approvalDetails.accumulate(
                                "VC_APPROVED_PLANNING_HRS",
                                vc_approved_planning_HRS
                            )
                            approvalDetails.accumulate("N_LEVEL", approver_level)
                            approveDataArray.put(approvalDetails)
                            row_no++
                        }
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    // The check runs for every row in the loop. The first row whose end is before
                    // its start, such as start 18:00 and end 09:00 on the same day, stops the
                    // whole submission with a toast, and no row is sent.
                    if (t_date - f_date < 0) {
                        Toast.makeText(context, "End time must be greater than Start time", Toast.LENGTH_LONG)
                            .show()
                        return
                    }
                }
           // Reached only when all rows passed the time check; the remarks rule is applied next.
           check_For_Reject_Validation(approveDataArray)

            }else{
                Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
            }
    }

    // Blocks submission when approver remarks are mandatory and a rejected row has none
    private fun check_For_Reject_Validation(jsonArray: JSONArray) {
        // Only the first APPROVER_REMARKS entry with value "1" triggers the check, because of the
        // break below. With no such entry, the array goes straight to bulk_Approve.
        for (element in correctionConfigArrayList) {
            val TR_APPROVAL_REMARKS = element.name
            val B_VALUEMANDATORY = element.value
            if (TR_APPROVAL_REMARKS == "APPROVER_REMARKS") {
                if (B_VALUEMANDATORY == "1") {
                    for (i in 0 until jsonArray.length()) {
                        try {
                            val finalObject = jsonArray.getJSONObject(i)
                            val C_APPROVAL_STATUS = finalObject.getString("C_APPROVAL_STATUS")
                            // getString throws when a key is missing. The catch then skips only
                            // that object, and checking goes on with the next one.
                            val VC_APPROVAL_REMARKS = finalObject.getString("S_APPROVAL_REMARKS")
                            if (C_APPROVAL_STATUS == "R") {
                                // A rejected row ("R") with exactly empty remarks stops the whole
                                // submission. Approved rows are not checked for remarks.
                                if (VC_APPROVAL_REMARKS == "") {
                                    Toast.makeText(activity, "Please enter Approver Remarks", Toast.LENGTH_SHORT).show()
                                    return
                                }
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    break
                }
            }
        }
        bulk_Approve(jsonArray)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for the employee chooser request code is used; all other
        // results are ignored.
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.extras != null) {
                // The chooser's employee_codes extra, or "" when it is absent, is put into
                // employee_code_tie as text.
                val employeeCodes = StringUtils.extraOrDefault(data, "employee_codes", "")
                employee_code_tie.setText(employeeCodes)
            }
        }
    }

    /**
     * Entering selection mode shows the select-all bar and the submit button and detaches paging,
     * so the rows being ticked do not change under the user.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }

    /**
     * Holds the last single-row decision status passed to approve_Or_reject_otFuture.
     */
    lateinit var approverstatus: String

    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_otFuture(
            view: LinearLayout,
            id: String,
            empID: String,
            approverLevel: String,
            displaySequesce_arr: Array<String>,
            approverstatus: String,
    VC_APPROVED_PLANNING_HRS: String) {
        this.approverstatus=approverstatus
        val mainObject = JSONArray()
        try {
            val jsonObject = JSONObject()
            // A single-row decision is sent as a one-element array numbered 1, in the same shape
            // the bulk path builds.
            jsonObject.accumulate("N_SNO", "1")
            jsonObject.accumulate("N_ID", id)
            jsonObject.accumulate("N_EMPLOYEE_ID", empID)
            jsonObject.accumulate("C_APPROVAL_STATUS", approverstatus)


            var e_time_hr =""
            var e_time_midinfo = ""
            var t_time_hr = ""
            var t_time_midinfo = ""
            for (i in displaySequesce_arr.indices) {
                val piv = displaySequesce_arr[i]
                val v2 = view.getChildAt(i)

                if (piv == "Approved Planning<br/>Start Time") {
                    // For the start label, the tv_to field supplies the part placed before the
                    // space and tv_from the part after it.
                    val TE_PLANNED_FROM_TIME = v2.findViewById<TextInputEditText>(R.id.tv_to)
                    e_time_hr = TE_PLANNED_FROM_TIME.text.toString()
                    val TE_PLANNED_FROM_TIME_MIDINFO =
                            v2.findViewById<TextInputEditText>(R.id.tv_from)
                    e_time_midinfo = TE_PLANNED_FROM_TIME_MIDINFO.text.toString()
                }
                if (piv == "Approved Planning<br/>End Time") {
                    val TL_PLANNED_TO_TIME = v2.findViewById<TextInputEditText>(R.id.et_to)


                    val TE_PLANNED_FROM_TIME_MIDINFO =
                            v2.findViewById<TextInputEditText>(R.id.et_tot)
                    val e_time = TL_PLANNED_TO_TIME.text.toString()
                    // This local hides the outer e_time_midinfo. The end values reach the payload
                    // only through t_time_hr and t_time_midinfo.
                    val e_time_midinfo = TE_PLANNED_FROM_TIME_MIDINFO.text.toString()
                    t_time_hr = e_time
                    t_time_midinfo = e_time_midinfo

                }

                if (piv == "Approver Remarks") {
                    val TE_REMARKS = v2.findViewById<EditText>(R.id.et_remarks)
                    val approver_Remarks = TE_REMARKS.text.toString()
                    // The remarks are trimmed of leading and trailing characters at or below
                    // space. When no Approver Remarks label is present, the key is left out
                    // entirely.
                    jsonObject.accumulate("S_APPROVAL_REMARKS", approver_Remarks.trim { it <= ' ' })
                }
            }

            // The row's time is appended to its date after a space and is sent as
            // DT_APPROVED_FROM_TIME and DT_APPROVED_TO_TIME.
            val stime = "$e_time_hr $e_time_midinfo"
            var calculateTime_Validation=false
            // If a label is missing from displaySequesce_arr, its two parts stay "" and the string
            // becomes a single space. That cannot parse, so the submission stops at the time
            // check.
            val etime = "$t_time_hr $t_time_midinfo"

            val sdf: DateFormat = SimpleDateFormat(time_format, Locale.US)
            var f_date=0L
            var recieveD_DateF:Date
            val recieveD_DateT:Date
            var t_date: Long
            try{
                // Parsing uses time_format, so each typed start and end must begin with dd/MM/yyyy
                // HH:mm. If either fails to parse, calculateTime_Validation stays false and the
                // end-before-start toast is shown instead of submitting.
                recieveD_DateF = sdf.parse(stime)
                recieveD_DateT = sdf.parse(etime)
                val adate = Calendar.getInstance()
                adate.setTime(recieveD_DateF)
                f_date = adate.getTimeInMillis()
                adate.setTime(recieveD_DateT)
                t_date = adate.getTimeInMillis()
                // Equal start and end times pass, because the test is >= 0. Only an end strictly
                // before the start fails.
                calculateTime_Validation = (t_date - f_date) >= 0
            }catch (e: ParseException) {
                e.printStackTrace()
            }

            // The planning hours come from the adapter unchanged. This method does not recompute
            // them from the parsed times.
            jsonObject.accumulate("VC_APPROVED_PLANNING_HRS", VC_APPROVED_PLANNING_HRS)
            jsonObject.accumulate("DT_APPROVED_FROM_TIME", stime)
            jsonObject.accumulate("DT_APPROVED_TO_TIME", etime)
            jsonObject.accumulate("N_LEVEL", approverLevel)
            mainObject.put(jsonObject)
            if (calculateTime_Validation) {
                // Sent only after the time check has passed; the reply comes back through the view
                // model's observers.
                viewModel.submitPlannedOtApproval(mainObject)
            } else {
                Toast.makeText(context, "End time must be greater than Start time", Toast.LENGTH_LONG).show()
            }


        }catch (e:Exception){
            // JSON or view lookup errors are caught here, so a failing row is dropped without a
            // message to the user.
            e.printStackTrace()
        }
    }
    /**
     * Only a successful reply with isSuccess true is used, and only the first element of the inner
     * data array is read. Its MOB_ATTRIBUTEOTIONS options are appended to the three lists; nothing
     * here clears them first.
     */
    private fun processStatusResult(responseObject: Result<JSONObject>) {
        when (responseObject) {
            is Result.Success -> {
                printIt("Status is --${responseObject.data}")
                if (responseObject.data.has("isSuccess")) {
                    // A reply with isSuccess false shows its flag in a toast and adds nothing.
                    if (!responseObject.data.getBoolean("isSuccess")) {
                        Toast.makeText(
                                activity,
                                "isSuccess is :::  ${responseObject.data.getBoolean("isSuccess")}",
                                Toast.LENGTH_LONG
                        ).show()
                    } else {
                        if (responseObject.data.has("data")) {
                            val dataArr: JSONObject = responseObject.data.getJSONObject("data")
                            printIt("Status response is--$dataArr")
                            if (dataArr.has("data")) {
                                val jsonArray: JSONArray = dataArr.getJSONArray("data")
                                printIt("Status response array is--${jsonArray.length()}")
                                if (jsonArray.length() > 0) {
                                    val dataObject: JSONObject=jsonArray.getJSONObject(0)
                                    if(dataObject.has("MOB_ATTRIBUTEOTIONS")){
                                        val mobAttributeOptionsArray: JSONArray = dataObject.getJSONArray("MOB_ATTRIBUTEOTIONS")
                                        if (mobAttributeOptionsArray.length() > 0) {
                                            for (i in 0 until mobAttributeOptionsArray.length()) {
                                                // Each element is turned back into text and parsed
                                                // again as a JSONObject before its four keys are
                                                // read.
                                                val isJsonObject = mobAttributeOptionsArray[i].toString()
                                                val jo = JSONObject(isJsonObject)
                                                val controlConfigEntry = ControlConfigEntry(jo.getString("ATTRIBUTEMAPPING"), jo.getString("ATTRIBUTEVALUES"), jo.getString("VALUEFIELD"), jo.getString("DISPLAYFIELD"))
                                                text_field_al.add(jo.getString("DISPLAYFIELD"))
                                                // Stores VALUEFIELD with ATTRIBUTEMAPPING, while
                                                // text_field_al gets the DISPLAYFIELD of the same
                                                // option at the same index.
                                                value_field_al.add(CodePair(jo.getString("VALUEFIELD"), jo.getString("ATTRIBUTEMAPPING")))
                                                control_config_data?.add(controlConfigEntry)
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                } else {
                    Toast.makeText(
                            activity,
                            "isSuccess key is not there",
                            Toast.LENGTH_LONG
                    ).show()
                }
            }
            is Result.Failure -> {
                printIt("Status response array is--${responseObject.exception.message}")
            }

        }
    }

    /**
     * Handles list replies that the observer did not send to ApproverResponseHandler. A non-empty
     * page replaces the whole shared list, and the page size decides whether paging continues.
     */
    private fun updateAdapterForStatus(responseObject: Result<JSONObject>){
        when(responseObject){
            is Result.Success ->{
                printIt("Status is --${responseObject.data}")
                if (responseObject.data.has("isSuccess")) {
                    if (!responseObject.data.getBoolean("isSuccess")) {
                        Toast.makeText(activity, "isSuccess is :::  ${responseObject.data.getBoolean("isSuccess")}", Toast.LENGTH_LONG).show()
                    } else {
                        if (responseObject.data.has("data")) {
                            val dataArr: JSONObject = responseObject.data.getJSONObject("data")
                            if(dataArr.has("data")){
                                val jsonArray: JSONArray = dataArr.getJSONArray("data")
                                printIt("pending for approval length is--${jsonArray.length()}")
                                if (jsonArray.length() > 0) {
                                    // The list is cleared and refilled in place, because the
                                    // adapter holds this same instance.
                                    dashboard_list.clear()
                                    for (i in 0 until jsonArray.length()) {
                                        dashboard_list.add(
                                            JsonResponse(
                                                jsonArray.getJSONObject(
                                                    i
                                                )
                                            )
                                        )
                                        printIt("pending for approval length is--${dashboard_list.size} list length is ${jsonArray.length()}")
                                    }
                                    // The adapter is notified once, after the whole page has been
                                    // added.
                                    adapter.notifyDataSetChanged()
                                    if (dashboard_list.size == 0) {
                                        noricordfound.text =
                                            "Congrats, all Approvals are cleared "
                                        noricordfound.visibility = View.VISIBLE
                                        pendingforapprovallv.visibility = View.GONE
                                    } else {
                                        noricordfound.visibility = View.GONE
                                        pendingforapprovallv.visibility = View.VISIBLE
                                    }
                                    // For example, 7 rows with noRecord 10 gives true and stops
                                    // paging, while 10 rows gives false and lets the next scroll
                                    // ask for another page.
                                    reached_last_position = when {
                                        dashboard_list.size < noRecord -> true
                                        dashboard_list.size == 0 -> true
                                        else -> false
                                    }

                                } else {
                                    // An empty page ends paging but leaves the current rows and
                                    // their visibility as they were.
                                    reached_last_position = true
                                }

                            }
                            else {
                                // A reply without an inner data array also ends paging.
                                reached_last_position = true
                            }
                        }
                    }
                }
                else {
                    Toast.makeText(activity, "isSuccess key is not there", Toast.LENGTH_LONG).show()
                }

            }
            is Result.Failure ->{
                // A failed request shows its exception message and leaves the list unchanged.
                Toast.makeText(activity, "exception is :::  ${responseObject.exception.message}", Toast.LENGTH_LONG).show()
            }
        }

    }
    /**
     * Handles countResponse replies that carry no RequestDetails. On success it shows the server
     * message and replaces this screen with PlanningOTBriefFragment.
     */
    private fun handlePlannedOtBulkApprovalResponse(responseObject: Result<JSONObject>) {
        when (responseObject) {
            is Result.Success -> {
                if (responseObject.data.has("isSuccess")) {
                    if (!responseObject.data.getBoolean("isSuccess")) {
                        Toast.makeText(
                            activity,
                            "isSuccess is :::  ${responseObject.data.getBoolean("isSuccess")}",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        // getString throws when message is missing, so a successful reply needs
                        // that key for the screen to change.
                        val jsonmsg = responseObject.data.getString("message")
                        Toast.makeText(requireActivity(), jsonmsg, Toast.LENGTH_LONG).show()
                        // Clears PlanningOTBriefFragment's static end-of-list flag before it is
                        // shown, so the new list can page again.
                        PlanningOTBriefFragment.isReachedLastPosition = false
                        val plannedOtApprovalsFragment =
                            PlanningOTBriefFragment(
                                "",
                                "P",
                                "",
                                "",
                                "",
                                1
                            )
                        val fragmentManager = fragmentManager
                        // The deprecated fragmentManager property is used with !!. The replace
                        // targets the main_dashboard_screen container and is added to the back
                        // stack, so Back returns here.
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        fragmentTransaction.replace(
                            R.id.main_dashboard_screen,
                            plannedOtApprovalsFragment
                        )
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }

                }
            }
            is Result.Failure -> {
                Toast.makeText(
                    context,
                    "Something exception is ${responseObject.exception.message.toString()}",
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * Success path for a single-row approval. Unlike the bulk handler, it resets this fragment's
     * reached_last_position rather than PlanningOTBriefFragment's static flag.
     */
    private fun handlePlanningApprovalResponse(responseObject: Result<JSONObject>) {
        when (responseObject) {
            is Result.Success -> {
                if (responseObject.data.has("isSuccess")) {
                    if (!responseObject.data.getBoolean("isSuccess")) {
                        Toast.makeText(
                            activity,
                            "isSuccess is :::  ${responseObject.data.getBoolean("isSuccess")}",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val jsonmsg = responseObject.data.getString("message")
                        Toast.makeText(requireActivity(), jsonmsg, Toast.LENGTH_LONG)
                            .show()
                        reached_last_position = false
                        val pendingForApprovalFragment = PlanningOTBriefFragment(
                            "",
                            "P",
                            "",
                            "",
                            "",
                            1
                        )
                        val fragmentManager = fragmentManager
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        fragmentTransaction.replace(
                            R.id.main_dashboard_screen,
                            pendingForApprovalFragment
                        )
                        fragmentTransaction.addToBackStack(null)
                        fragmentTransaction.commit()
                    }

                }
            }
            is Result.Failure -> {
                Toast.makeText(
                    activity,
                    "exception is :::  ${responseObject.exception.message}",
                    Toast.LENGTH_LONG
                ).show()
            }

        }
    }
    /**
     * Success path for a rejection. It replaces this screen with PlanningOTBriefFragment in the
     * same way the approval handlers do.
     */
    private fun handlePlannedOtRejectResponse(responseObject: Result<JSONObject>) {
        when (responseObject) {
            is Result.Success -> {
                if (responseObject.data.has("isSuccess")) {
                    if (!responseObject.data.getBoolean("isSuccess")) {
                        Toast.makeText(
                            activity,
                            "isSuccess is :::  ${responseObject.data.getBoolean("isSuccess")}",
                            Toast.LENGTH_LONG
                        ).show()
                    } else {
                        val jsonmsg = responseObject.data.getString("message")
                        Toast.makeText(requireActivity(),jsonmsg,Toast.LENGTH_LONG).show()
                        if (responseObject.data.has("message")) {
                            val jsonMessage = responseObject.data.getString("message")
                            Toast.makeText(activity, jsonMessage, Toast.LENGTH_LONG)
                                .show()
                        }
                        val pendingForApprovalFragment = PlanningOTBriefFragment(
                            "",
                            "P",
                            "",
                            "",
                            "",
                            1
                        )
                        // Here the static flag is reset after the new fragment is built and before
                        // the transaction commits.
                        PlanningOTBriefFragment.isReachedLastPosition=false
                        val fragmentManager = fragmentManager
                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                        // Replace, back stack and commit are chained in one expression; the effect
                        // matches the two handlers above.
                        fragmentTransaction.replace(
                            R.id.main_dashboard_screen,
                            pendingForApprovalFragment
                        ).addToBackStack(null)
                            .commit()
                    }
                }
            }
            is Result.Failure -> {
                // A failed reject request shows its exception message and keeps this screen.
                Toast.makeText(
                    activity,
                    "exception is :::  ${responseObject.exception.message}",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        }



    @SuppressLint("ValidFragment")
    class DatePickerFragment : DialogFragment, DatePickerDialog.OnDateSetListener {
        var to_date: TextInputEditText
        var s_SHORT_CODE: String
        var datestring: String
        var date_format: String
        var date_format_uppercase: String

        var from_date: TextInputEditText
        /**
         * The picker gets both fields and the two format strings from the touch listener rather
         * than from the fragment that shows it.
         */
        constructor(datestring: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String, from_date: TextInputEditText, to_date: TextInputEditText) {
            this.datestring=datestring
            this.s_SHORT_CODE=s_SHORT_CODE
            this.date_format_uppercase=date_format_uppercase
            this.date_format = date_format
            this.from_date=from_date
            this.to_date = to_date
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val year: Int
            val month: Int
            val day: Int
            // When the text equals the uppercase placeholder, nothing has been picked yet, so the
            // current date is used.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // Calendar's month is zero-based, which is the form DatePickerDialog expects, so
                // the values are passed on without adjustment.
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                var year1 = 0
                var month1 = 0
                var day1 = 0
                try {
                    val date = dateFormat.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year1 = calendar[Calendar.YEAR]
                    month1 = calendar[Calendar.MONTH]
                    day1 = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                year = year1
                month = month1
                day = day1
            }

            // Create a new instance of DatePickerDialog and return it

            val datePickerDialog = DatePickerDialog(requireActivity(), this, year, month, day)
            val myMsg = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, myMsg)
            myMsg.setPadding(20, 20, 20, 20)
            myMsg.gravity = Gravity.CENTER
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            myMsg.text=getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", myMsg, "#FFD2DAA7", datePickerDialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            datePickerDialog.setTitle(getString(R.string.select_date))

            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // The chosen year, month and day are turned into a calendar, then
            // ExtendedHoursUtils.setFormattedDate writes it into from_date with the dd/MM/yyyy
            // pattern.
            val selected_date = StringUtils.calendarFromPicker(view, "view", year, month, day)
            val simpleDateFormat = SimpleDateFormat(date_format, Locale.US)
            ExtendedHoursUtils.setFormattedDate(selected_date, simpleDateFormat, from_date)
            // Putting To back to the placeholder makes the To date be picked again against the new
            // From date.
            to_date.setText(date_format_uppercase)
        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragments : DialogFragment, DatePickerDialog.OnDateSetListener {
        var to_date: TextInputEditText
        var s_SHORT_CODE: String
        var datestring: String
        var date_format: String
        var date_format_uppercase: String

        var from_date: TextInputEditText
        constructor(datestring: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String, from_date: TextInputEditText, to_date: TextInputEditText) {
            this.datestring=datestring
            this.s_SHORT_CODE=s_SHORT_CODE
            this.date_format_uppercase=date_format_uppercase
            this.date_format = date_format
            this.from_date=from_date
            this.to_date = to_date
        }


        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            val day: Int
            val month: Int
            val year: Int
            // The same placeholder check as the From picker: no To date yet means the picker opens
            // on today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                var year1 = 0
                var month1 = 0
                var day1 = 0
                try {
                    val date = dateFormat.parse(datestring)
                    val c1 = Calendar.getInstance()
                    c1.time = date
                    year1 = c1[Calendar.YEAR]
                    month1 = c1[Calendar.MONTH]
                    day1 = c1[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
                year = year1
                month = month1
                day = day1
            }

            // Create a new instance of DatePickerDialog and return it

            val s = DatePickerDialog(requireContext(), this, year, month, day)
            val dateFormat = SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                // A pattern with no time fields parses to midnight local time. As the minimum, it
                // allows the From day itself but no day before it.
                date = dateFormat.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val millis = date!!.time
            s.datePicker.minDate = millis
            val myMsg = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, myMsg)
            myMsg.setPadding(20, 20, 20, 20)
            myMsg.gravity = Gravity.CENTER
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            myMsg.text=getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", myMsg, "#FFD2DAA7", s, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            s.setTitle(getString(R.string.select_date))
            return s
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val custom_format_date = StringUtils.calendarFromPicker(view, "view", year, month, day)
            var simpleDateFormat = SimpleDateFormat(date_format, Locale.US)
            // The picked date is formatted with dd/MM/yyyy and written into the To field.
            to_date.setText(simpleDateFormat.format(custom_format_date.time))
            simpleDateFormat = SimpleDateFormat(date_format, Locale.US)
        }
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val datestring = from_date_.text.toString().trim { it <= ' ' }
            val s_SHORT_CODE = "fromDt"
            val datePickerFragment = DatePickerFragment(datestring, s_SHORT_CODE, date_format_uppercase, date_format, from_date_, to_Date_)

            val newFragment: DialogFragment = datePickerFragment
            newFragment.show(activity!!.supportFragmentManager, "Date Picker")
            return@OnTouchListener false
        }
        false
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { view, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // The To picker opens only once From holds something other than the placeholder.
            // Otherwise a toast asks for the From date first.
            if (from_date_.text.toString() != date_format_uppercase) {
                val datestring = to_Date_.text.toString().trim { it <= ' ' }
                val s_SHORT_CODE = "toDt"
                val datePickerFragment = DatePickerFragments(datestring, s_SHORT_CODE, date_format_uppercase, date_format, from_date_, to_Date_)
                val newFragment: DialogFragment = datePickerFragment
                newFragment.show(activity!!.supportFragmentManager, "Date Picker")
                return@OnTouchListener false
            } else {
                Toast.makeText(activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
            }
        }
        false
    }

    /**
     * Static entry points that take the fragment instance as a; onCreateView wires the refresh,
     * cancel and submit handlers to them.
     */
    companion object {
        /** A pull to refresh reloads from page 1 and lets paging resume. */
        @JvmStatic
        fun onRefreshPosted(a: OverTimeFutureDatePendingApprover) {
            // The flag is cleared before the reload, so scroll paging works again after a pull to
            // refresh.
            a.reached_last_position = false
            a.OTFutureDate_PendingforApprovval()
        }

        /** The first load, once the refresh layout is attached. */
        @JvmStatic
        fun refreshList(a: OverTimeFutureDatePendingApprover) {
            // Does nothing if the fragment is no longer attached to an activity when the posted
            // runnable runs.
            if (a.activity != null) {
                a.reached_last_position = false
                a.swipe_refresh_layout.isRefreshing = true
                a.OTFutureDate_PendingforApprovval()
            }
        }

        /** Cancel: leaves selection mode. */
        @JvmStatic
        fun onPrimaryClick(a: OverTimeFutureDatePendingApprover, view: View?) {
            a.select_all_ll.setVisibility(View.GONE)
            a.multiple_submit_.setVisibility(View.GONE)
            // The adapter's disbaleCheckBox is called as named, and the header box is unticked so
            // the next selection starts clear.
            a.adapter.disbaleCheckBox()
            a.checkall.setChecked(false)
            // Reattaches the listener that enable_Select_All removed, so paging resumes once
            // selection mode ends.
            a.pendingforapprovallv.setOnScrollListener(a.onScrollListener)
        }

        /** Submit: asks before the ticked rows are sent. */
        @JvmStatic
        fun onSecondaryClick(a: OverTimeFutureDatePendingApprover, view: View?) {
            val builder = AlertDialog.Builder(a.requireContext())
            builder.setCancelable(true)
            builder.setMessage("Do you want to submit ?")
            builder.setInverseBackgroundForced(true)
            // The a.adapter's selection is read when Ok is pressed, not when the dialog opens.
            builder.setPositiveButton("Ok"){dialogInterface, _ -> a.validate_Multiple_Submit(a.adapter.get_Approve_Or_Reject_Data())
                dialogInterface.dismiss()}
            builder.setNegativeButton("cancel"){dialogInterface, _ ->
                try {
                    dialogInterface.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }}
            builder.create().show()
        }

        /**
         * Forwards a checked-change event to the adapter's select-all, the same call the lambda in
         * onCreateView makes.
         */
        @JvmStatic
        fun onCheckedChanged(a: OverTimeFutureDatePendingApprover, button: CompoundButton?, isChecked: Boolean) {
            a.adapter.set_Select_Deselect_All(isChecked)
        }

        /** Ok of the submit question: the ticked decisions are validated and sent. */
        @JvmStatic
        fun onDialogClick(a: OverTimeFutureDatePendingApprover, dialog: DialogInterface, which: Int) {
            a.validate_Multiple_Submit(a.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        /**
         * Closes the dialog without any other effect, like the cancel button of the submit
         * question.
         */
        @JvmStatic
        fun dismissApproverDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Delegates to the From-date touch listener and returns its result, which is false, so the
         * event is not consumed.
         */
        @JvmStatic
        fun onPrimaryTouch(a: OverTimeFutureDatePendingApprover, view: View?, event: MotionEvent): Boolean =
            a.from_date_ontouchlistener.onTouch(view, event)

        /**
         * Delegates to the To-date touch listener, which opens the picker only when a From date
         * has been chosen.
         */
        @JvmStatic
        fun onSecondaryTouch(a: OverTimeFutureDatePendingApprover, view: View?, event: MotionEvent): Boolean =
            a.to_Date_ontouchlistener.onTouch(view, event)
    }
}
