/*
 * Shows past-date overtime requests that wait for the signed-in approver, and sends approve or
 * reject decisions for one row or for a ticked batch. onCreateView reads the session values from
 * encrypted preferences, builds the list adapter with this fragment as its callback, and wires
 * refresh, paging, select-all and submit. onViewCreated then copies those values and the paging
 * state into OvertimeApprovalViewModel and subscribes ApprovalResponseHandler to five of its live
 * data streams. A full load resets to page 1 and calls load_Data, while load_Next_Data asks for
 * the following page. A single decision arrives through approve_Or_reject_Attendance and goes to
 * sendApprovalRequest; a batch runs from the confirm dialog through validate_Multiple_Submit and
 * the remarks check to bulk_Approve.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTimeApproverCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTime_PastDate_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import binding.PendingApproverBinding
import app.data.CorrectionConfig
import app.employee.JsonResponse as DashboardItem
import app.employee.LabelPair as DisplayOrderItem
import app.employee.CodePair as ValueFieldItem
import app.approval.PaginationScrollListener
import overtime.models.OverTimeControlConfig as ControlConfig
import overtime.models.OverTimeMultipleSubmit as MultipleSubmitData
import app.boxes.AppUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.CompoundButton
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

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONObject

/**
 * The five constructor arguments are copied into var fields of the same names. statusCode, the two
 * dates and employeeCodes become the view model's filters in onViewCreated, and statusCode and
 * requestType also go to the adapter.
 */
class OverTimePastDatePendingApprover(statusCode: String, requestType: String, from_date_Str: String, to_date_Str: String, employeeCodes: String) : Fragment(), OverTimeApproverCallback {

    lateinit var export_to_excel: FloatingActionButton
    var isFromExportExcelDashboard: Boolean = false
    var statusCode: String = statusCode
    var requestType: String = requestType
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var role: String
    lateinit var employee_code_tie: TextInputEditText
    lateinit var travel_inclide: View
    lateinit var select_all_ll: LinearLayout
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var employeeCode: String
    /**
     * Reset to 1 by every full load and copied into viewModel.pageNo before each load or next-page
     * call; noRecord is copied the same way.
     */
    var pageNo: Int = 1
    var noRecord: Int = 10
    @JvmField var reached_last_position: Boolean = false
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var checkall: CheckBox
    lateinit var checkalls: CheckBox
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var closeiv: ImageView
    lateinit var cancel_tv: TextView
    lateinit var noricordfound: TextView
    lateinit var binding: PendingApproverBinding
    var checkedal = ArrayList<String>()
    /**
     * dashboard_list, tblDisplayOrderArrayList, control_config_data and correctionConfigArrayList
     * are created empty in onCreateView and handed to the adapter constructor.
     * validate_Multiple_Submit reads dashboard_list by row position, and
     * check_For_Reject_Validation scans correctionConfigArrayList.
     */
    lateinit var dashboard_list: ArrayList<DashboardItem>
    lateinit var tblDisplayOrderArrayList: ArrayList<DisplayOrderItem>
    @JvmField var control_config_data: ArrayList<ControlConfig>? = null
    lateinit var correctionConfigArrayList: ArrayList<CorrectionConfig>
    lateinit var value_field_al: ArrayList<ValueFieldItem>
    lateinit var text_field_al: ArrayList<String>
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    var date_format: String = "dd/MM/yyyy"
    /**
     * The upper-cased pattern, "DD/MM/YYYY" for the default, is the placeholder text for a date
     * not yet chosen. The pickers open at today when a field holds it, DatePickerFragment writes
     * it into the end field, and the end-date touch listener refuses to open while the start field
     * still shows it.
     */
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    lateinit var tool_lay: Toolbar
    lateinit var adapter: OverTime_PastDate_ApproverListAdapter
    lateinit var multiple_submit_: Button
    lateinit var closecbll: LinearLayout
    lateinit var approverstatus: String
    var from_date_Str: String = from_date_Str
    var to_date_Str: String = to_date_Str
    var employeeCodes: String = employeeCodes
    lateinit var selectedcount: TextView
    /**
     * Request code that onActivityResult matches before it reads the chosen employee codes.
     */
    var SEACH_CHOOSER_CODE = 235
    lateinit var viewModel: OvertimeApprovalViewModel
    lateinit var valueschecked: String
    /**
     * Pattern both submit paths use to parse the approved start and end, each a dd/MM/yyyy date
     * and an HH:mm time joined by one space.
     */
    var time_format: String = "dd/MM/yyyy HH:mm"
    var time_format_uppercase = time_format.uppercase(Locale.ROOT)
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Attached to the list in onCreateView, detached by enable_Select_All while rows are being
     * ticked, and attached again by onCancelClick, so paging is off during selection.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(27, this)

    /**
     * Only a result for SEACH_CHOOSER_CODE with RESULT_OK is used. Its "employee_codes" extra is
     * written into employee_code_tie, or an empty string when the key is absent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.extras != null) {
                val bundle = data.extras
                val employee_codes_ : String = bundle?.getString("employee_codes", "") ?: ""
                employee_code_tie.setText(employee_codes_)
            }
        }
    }
    /**
     * Builds the view from PendingApproverBinding and wires the listeners; it loads no data
     * itself, because the first load is posted to the refresh layout further down.
     */
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView( inflater: LayoutInflater,container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)
        // Each session value falls back to an empty string when its key is missing, so the !!
        // after getString only satisfies the nullable return type.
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
        // checkalls and checkall both refer to binding.checkall, the same view.
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        closecbll.visibility = View.GONE
        closeiv = binding.closeiv
        dashboard_list = arrayListOf()
        tblDisplayOrderArrayList = arrayListOf()
        text_field_al = arrayListOf()
        value_field_al = arrayListOf()
        control_config_data = arrayListOf()
        swipe_refresh_layout = binding.swipeRefreshLayout
        correctionConfigArrayList = arrayListOf()
        // The fragment passes itself as the OverTimeApproverCallback, so the adapter can call
        // approve_Or_reject_Attendance and enable_Select_All on it.
        adapter = OverTime_PastDate_ApproverListAdapter(requireContext(),dashboard_list,tblDisplayOrderArrayList,control_config_data!!,statusCode,requestType,correctionConfigArrayList,this)
            pendingforapprovallv.adapter = adapter
        layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        pendingforapprovallv.layoutManager = layoutManager
        select_all_ll = binding.selectAllLl
        travel_inclide = binding.travelInclide.root
        // A pull resets reached_last_position and reloads from page 1 through onRefreshPosted.
        swipe_refresh_layout.setOnRefreshListener { onRefreshPosted(this) }
        noricordfound = binding.noricordfound
        // The posted call runs later on the main thread, after onViewCreated has created
        // viewModel. Calling Attendance_PendingforApprovval directly here would touch the lateinit
        // viewModel before it is set.
        swipe_refresh_layout.post { onSwipeRefresh(this) }
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        checkall = binding.checkall
        cancel_tv.setOnClickListener { onCancelClick(this, it) }
        // Ticking or unticking the header box selects or clears every row in the adapter.
        checkall.setOnCheckedChangeListener { _, isChecked ->
            adapter.set_Select_Deselect_All(isChecked)
        }
        multiple_submit_.setOnClickListener { onMultipleSubmitClick(this, it) }
        return binding.root
    }

    /**
     * Runs after onCreateView, so the session fields copied here are already set.
     */
    override fun onViewCreated(view: View,savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model comes from this fragment's own ViewModelStore rather than the activity's,
        // so another fragment in the same activity gets a separate instance.
        viewModel = ViewModelProvider(viewModelStore,defaultViewModelProviderFactory,defaultViewModelCreationExtras).get(OvertimeApprovalViewModel::class.java)
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.userCode = mobileUserId
        viewModel.sessionKey = Session_Key
        viewModel.status = statusCode
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.role = role
        viewModel.employeeCodes = employeeCodes
        viewModel.pageNo = pageNo
        viewModel.noRecord = noRecord
        viewModel.context = activity
        // Control configuration is requested before the observers are attached; LiveData still
        // hands its latest value to an observer that subscribes afterwards.
        viewModel.load_Control_Config()
        // Each stream gets its own ApprovalResponseHandler, built with a different index from 0 to
        // 4. Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a
        // recreated view does not collect duplicate observers.
        viewModel.favcLiveData2.observe(viewLifecycleOwner,FunctionObserver(4, ApprovalResponseHandler(this, 0)))
        viewModel.favcLiveData1.observe(viewLifecycleOwner, FunctionObserver(4, ApprovalResponseHandler(this, 1)))
        viewModel.favcLiveData0Node.observe(viewLifecycleOwner, FunctionObserver(4, ApprovalResponseHandler(this, 2)))
        viewModel.lazyLiveData3.observe(viewLifecycleOwner, FunctionObserver(4, ApprovalResponseHandler(this, 3)))
        viewModel.liveData9.observe(viewLifecycleOwner, FunctionObserver(4, ApprovalResponseHandler(this, 4)))
    }

    /**
     * Full reload: page 1, spinner shown, then load_Data. Both refresh entry points in the
     * companion object call it.
     */
    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun Attendance_PendingforApprovval() {
        // The field is reset as well, because load_Next_Data copies it into the view model.
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true
        viewModel.pageNo = pageNo
        viewModel.noRecord = noRecord
        viewModel.load_Data()

    }

    /**
     * Enforces remarks on rejections only when correctionConfigArrayList has an entry named
     * APPROVER_REMARKS with value "1". In that case the first row with S_APPROVAL_STATUS "R" and
     * an empty S_APPROVAL_REMARKS shows a toast and cancels the whole batch. For example, such a
     * row with remarks "" stops everything, while the same row with "late" passes. Without that
     * entry, the array goes to bulk_Approve unchecked.
     */
    private fun check_For_Reject_Validation(jsonarr: JSONArray) {
        var approver_remarks_validation = false
        for (j in correctionConfigArrayList.indices) {
            val name = correctionConfigArrayList[j].name
            val value = correctionConfigArrayList[j].value
            // Name and value must both match; an APPROVER_REMARKS entry with "0" is passed over.
            if (name == "APPROVER_REMARKS" && value == "1") {
                approver_remarks_validation = true
                break
            }
        }
        if (approver_remarks_validation) {
            for (i in 0 until jsonarr.length()) {
                // A row missing either key throws JSONException, which is caught here, so that row
                // goes unchecked and stays in the array.
                try {
                    val jsonrem= jsonarr.getJSONObject(i)
                    val approvalStatus =
                        jsonrem.getString("S_APPROVAL_STATUS")
                    val approverRemarks =
                        jsonrem.getString("S_APPROVAL_REMARKS")
                    if (approvalStatus == "R") {
                        if (approverRemarks == "") {

                            Toast.makeText(
                                activity,
                                 "Please enter Approver Remarks",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            bulk_Approve(jsonarr)
        } else {
            bulk_Approve(jsonarr)
        }
    }

    /**
     * Pass-through to viewModel.bulk_Approve once the remarks rule has allowed the batch.
     */
    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(jsonarray: JSONArray) {
        viewModel.bulk_Approve(jsonarray)
    }

    /**
     * Public so other classes can request the following page. It pushes the current pageNo and
     * noRecord into the view model before calling load_Next_Data there.
     */
    @SuppressLint("NotifyDataSetChanged")
    fun load_Next_Data() {
        viewModel.pageNo = pageNo
        viewModel.noRecord = noRecord
        viewModel.load_Next_Data()
    }

    /**
     * Turns the adapter's snapshot into the bulk request. Every list in common_multiple_submit is
     * read by row position, so entry i of each belongs to row i. It first needs at least one row
     * that is ticked and not still "P". It then adds one JSON object per such row, stops
     * everything with a toast when a row ends before it starts, and hands the array to
     * check_For_Reject_Validation.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: MultipleSubmitData) {
        val approver_status_lst = common_multiple_submit.approvalStatusList
        val approver_remarks_lst = common_multiple_submit.remarksList
        val start_time_lst = common_multiple_submit.inTimeList
        val end_time_lst = common_multiple_submit.outTimeList
        val checked_Status_List = common_multiple_submit.checkedStatusList
        val other_remarks_lst = common_multiple_submit.otMinutesList
        // The scan runs from the last row down and stops at the first hit; afterwards it only
        // matters whether index stays -1. Example: ticks [true, false] with statuses ["P", "R"]
        // leave index at -1, because row 0 is pending and row 1 is not ticked.
        var index = -1
        var i = checked_Status_List.size - 1
        while (i >= 0) {
            val check_Status = checked_Status_List[i] as Boolean
            if (check_Status) {
                val appr_status_lst = common_multiple_submit.approvalStatusList
                if (appr_status_lst[i] != "P") {
                    index = i
                    break
                }
            }
            i--
        }
        if (index < 0) {
            Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
            return
        }
        val reqarr = JSONArray()
        var sno = 1
        // itemCount comes from the adapter, so every row position is visited whether or not its
        // view is on screen. All values are taken from the lists, not from views.
        val cnt: Int = layoutManager.itemCount
        for (i1 in 0 until cnt) {
            // Reset for each row, so a skipped row, or one whose times fail to parse, keeps 0 and
            // 0 and passes the end-before-start check at the bottom of the loop.
            var start_time_mill = 0L
            var end_time_mill = 0L
            try {
                // A row without N_REGREQ_ID adds nothing and takes no serial number.
                if (dashboard_list[i1].json.has("N_REGREQ_ID")) {
                    var N_REGREQ_ID: String = dashboard_list[i1].json
                        .getString("N_REGREQ_ID")
                    // The id is split on "|". Part 0 is sent as N_ID, part 1 as N_EMPLOYEE_ID and
                    // part 3 as N_LEVEL, while part 2 is read but not sent. A short value fills
                    // what it can: "12|345" gives N_ID "12" and N_EMPLOYEE_ID "345", then reading
                    // part 2 throws and N_LEVEL stays "".
                    val N_REGREQ_ID_SPL: Array<String> =
                        N_REGREQ_ID.split("|").toTypedArray()
                    N_REGREQ_ID = ""
                    var N_EMPLOYEE_ID: String = ""
                    var N_LEVEL = ""
                    try {
                        N_REGREQ_ID = N_REGREQ_ID_SPL[0]
                        N_EMPLOYEE_ID = N_REGREQ_ID_SPL[1]
                        val C_ATTENDANCE_DATE: String = N_REGREQ_ID_SPL[2]
                        N_LEVEL = N_REGREQ_ID_SPL[3]
                    } catch (ex: java.lang.Exception) {
                        ex.printStackTrace()
                    }
                    layoutManager.findViewByPosition(i1)
                    val reqobj = JSONObject()
                    val access_Individual_view = checked_Status_List[i1] as Boolean
                    // Unselected or pending rows are skipped without the time check
                    if (!access_Individual_view || approver_status_lst[i1] == "P") {
                        continue
                    }
                    // sno counts only rows actually added, starting at 1, so three rows with the
                    // middle one unticked are numbered 1 and 2.
                    reqobj.accumulate("N_SNO", sno.toString())
                    reqobj.accumulate("N_ID", N_REGREQ_ID)
                    reqobj.accumulate("N_EMPLOYEE_ID", N_EMPLOYEE_ID)
                    reqobj.accumulate(
                        "S_APPROVAL_STATUS",
                        approver_status_lst[i1]
                    )
                    val app_rem = approver_remarks_lst[i1] as String
                    val start_time = start_time_lst[i1] as String
                    val end_time = end_time_lst[i1] as String

                    // Both times must parse with time_format for the millis to be set; the strings
                    // themselves are sent unchanged either way.
                    try {
                        val formatter =
                            SimpleDateFormat(time_format, Locale.US)
                        val date1 = formatter.parse(start_time)
                        val date2 = formatter.parse(end_time)
                        var c = Calendar.getInstance()
                        c.time = date1!!
                        start_time_mill = c.timeInMillis
                        c.time = date2!!
                        end_time_mill =c.timeInMillis
                    } catch (e: ParseException) {
                        e.printStackTrace()
                    }
                    // otMinutesList supplies the value sent as I_APPROVED_OT_MINS.
                    val other_remark = other_remarks_lst[i1] as String

                    reqobj.accumulate("S_APPROVAL_REMARKS", app_rem)
                    reqobj.accumulate("DT_APPROVED_FROM_TIME", start_time)
                    reqobj.accumulate("DT_APPROVED_TO_TIME", end_time)
                    reqobj.accumulate("I_APPROVED_OT_MINS", other_remark)
                    reqobj.accumulate("N_LEVEL", N_LEVEL)
                    reqarr.put(reqobj)
                    sno += 1
                }
            } catch (ex: java.lang.Exception) {
                ex.printStackTrace()
            }
            // A selected row whose end time is before its start time stops the batch; nothing is sent
            if (end_time_mill - start_time_mill < 0) {
                Toast.makeText(context,"End time must be greater than Start time",Toast.LENGTH_LONG).show()
                return
            }
        }

        // Reached only when no added row ended before it started; the remarks rule then decides
        // whether the array is sent.
        check_For_Reject_Validation(reqarr)
    }

    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_Attendance(view: LinearLayout, id: String, empID: String, approverLevel: String, displaySequesce_arr: Array<String>, approverstatus: String, I_APPROVED_OT_MINS: String) {
        this.approverstatus = approverstatus
        val approver_req = JSONArray()
        try {
            val reqobj = JSONObject()
            reqobj.accumulate("N_SNO", 1.toString())
            reqobj.accumulate("N_ID", id)
            reqobj.accumulate("N_EMPLOYEE_ID", empID)
            reqobj.accumulate("S_APPROVAL_STATUS", approverstatus)
            var shiftFromTime = ""
            var shiftFromDate = ""
            var shiftEndTime = ""
            var shiftEndDate = ""
            var shiftFromTimeReq = false
            var shiftEndTimeReq = false
            for (i in displaySequesce_arr.indices) {
                val Disp_Value = displaySequesce_arr[i]
                if (Disp_Value == "Approved Start Time") {
                    val from_date = view.getChildAt(i).findViewById<TextInputEditText>(R.id.ot_approved_st_date).text.toString()
                    shiftFromDate = from_date
                    val from_time = view.getChildAt(i).findViewById<TextInputEditText>(R.id.ot_approved_st_time).text.toString()
                    shiftFromTime = from_time
                    shiftFromTimeReq = true
                }
                if (Disp_Value == "Approved End Time") {
                    val End_date = view.getChildAt(i).findViewById<TextInputEditText>(R.id.ot_approved_et_date).text.toString()
                    shiftEndDate = End_date
                    val End_time = view.getChildAt(i).findViewById<TextInputEditText>(R.id.ot_approved_et_time).text.toString()
                    shiftEndTime = End_time
                    shiftEndTimeReq = true
                }
                if (Disp_Value == "Approver Remarks") {
                    var Rejected_reason: String =
                        view.getChildAt(i).findViewById<EditText>(R.id.ot_approver_rejected_reason).text.toString()
                    // Remarks are trimmed before sending, so whitespace alone becomes an empty
                    // remark.
                    Rejected_reason = Rejected_reason.trim()
                    reqobj.accumulate("S_APPROVAL_REMARKS", Rejected_reason)
                }

            }
            // Date and time are joined by one space to match time_format; when a label is missing,
            // its two parts stay empty and the string is a single space.
            var fromdatetime = "$shiftFromDate $shiftFromTime"
            var todatetime = "$shiftEndDate $shiftEndTime"
            var status_ = false
            // The order check runs only when both start and end were displayed; otherwise the
            // request is allowed. Equal times pass, since the test is end minus start >= 0. A
            // start of 10:00 and an end of 09:00 on the same date give a negative difference, so a
            // toast appears instead of a request, and unparsable text is handled the same way.
            if(shiftFromTimeReq && shiftEndTimeReq) {
                try {
                    val formatter = SimpleDateFormat(time_format, Locale.US)
                    val date1 = formatter.parse(fromdatetime)
                    val date2 = formatter.parse(todatetime)
                    var c = Calendar.getInstance()
                    c.time = date1!!
                    val start_time_mill = c.timeInMillis
                    c.time = date2!!
                    val end_time_mill =c.timeInMillis
                    if (end_time_mill - start_time_mill >= 0) {
                        status_ = true

                    } else {
                        status_ = false
                    }
                } catch (e: ParseException) {
                    status_ = false
                    e.printStackTrace()
                }
            }
            else{
                status_ = true
            }

            reqobj.accumulate("I_APPROVED_OT_MINS", I_APPROVED_OT_MINS)
            reqobj.accumulate("DT_APPROVED_FROM_TIME", fromdatetime)
            reqobj.accumulate("DT_APPROVED_TO_TIME", todatetime)
            reqobj.accumulate("N_LEVEL", approverLevel)
            approver_req.put(reqobj)
            if(status_) {
                viewModel.sendApprovalRequest(approver_req)
            }else{
                Toast.makeText(context,"End time must be greater than Start time",Toast.LENGTH_LONG).show()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Switches the list into selection mode by showing the select-all bar and the submit button.
     * It also detaches the paging listener, which onCancelClick attaches again.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }

    /**
     * Picker for the start date. It opens at today while the field holds the placeholder, and at
     * the field's date otherwise. Choosing a date writes it to from_date and puts the placeholder
     * back into to_date, so the end date must be picked again after the start changes.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(var datestring : String, var s_SHORT_CODE : String, var date_format_uppercase : String,var date_format :String,var from_date : TextInputEditText,var to_date : TextInputEditText) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year_ = 0
            var month_ = 0
            var day_ = 0

            // Calendar months count from 0, as DatePickerDialog expects, so the values pass
            // through unchanged; if the text does not parse, year, month and day all stay 0.
            if(datestring == date_format_uppercase) {
                year_ =  c.get(Calendar.YEAR)
                month_ =  c.get(Calendar.MONTH)
                day_ =  c.get(Calendar.DAY_OF_MONTH)
            } else {
                val focus_formatter_from_date = SimpleDateFormat(date_format, Locale.US)
                try {
                    val currentDate = focus_formatter_from_date.parse(datestring)
                    var c_frm = Calendar.getInstance()
                    c_frm.time = currentDate!!
                    year_ = c_frm.get(Calendar.YEAR)
                    month_ = c_frm.get(Calendar.MONTH)
                    day_ = c_frm.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val  datePickerDialog = DatePickerDialog(requireActivity(), this,year_, month_, day_)
            //now styling separately
            val picker_title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, picker_title)
            picker_title.setPadding(20, 20, 20, 20)
            picker_title.gravity = Gravity.CENTER
            picker_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            picker_title.setText(getString(R.string.all_sec_act_select_date))
            ExtendedHoursUtils.styleDatePicker("#ff0000", picker_title, "#FFD2DAA7", datePickerDialog, 393216)
            datePickerDialog.setTitle(getString(R.string.all_sec_act_select_date))
            return datePickerDialog
        }


        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

            val c = Calendar.getInstance()
            c.set(year, month, day)
            val curFormater = SimpleDateFormat(date_format, Locale.US)
            ExtendedHoursUtils.setFormattedDate(c, curFormater, from_date)
            to_date.setText(date_format_uppercase)
        }
    }

    /**
     * Picker for the end date. It uses the same opening rule as DatePickerFragment, but the
     * earliest selectable day is the date in from_date, and the choice is written to to_date only.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(var datestring : String, var s_SHORT_CODE : String,var date_format_uppercase : String,var date_format :String,var from_date : TextInputEditText,var to_date : TextInputEditText) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            val c = Calendar.getInstance()
            var year_ = 0
            var month_ = 0
            var day_ = 0

            if(datestring == date_format_uppercase) {
                year_ =  c.get(Calendar.YEAR)
                month_ =  c.get(Calendar.MONTH)
                day_ =  c.get(Calendar.DAY_OF_MONTH)
            } else {
                val focus_formatter_from_date = SimpleDateFormat(date_format, Locale.US)
                try {
                    val currentDate = focus_formatter_from_date.parse(datestring)
                    var c_frm = Calendar.getInstance()
                    c_frm.time = currentDate!!
                    year_ = c_frm.get(Calendar.YEAR)
                    month_ = c_frm.get(Calendar.MONTH)
                    day_ = c_frm.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val  datePickerDialog = DatePickerDialog(requireContext(), this,year_, month_, day_)
            val curFormater = SimpleDateFormat(date_format, Locale.US)
            var from_date_txt: Date? = null
            try {
                // to_Date_ontouchlistener opens this picker only when from_date holds something
                // other than the placeholder; the parsed start then becomes minDate below.
                from_date_txt = curFormater.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            val from_da = from_date_txt!!.getTime()
            // The end date cannot be before the selected start date
            datePickerDialog.datePicker.minDate = from_da
            //now styling separately
            val picker_title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, picker_title)
            picker_title.setPadding(20, 20, 20, 20)
            picker_title.gravity = Gravity.CENTER
            picker_title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
            picker_title.setText(getString(R.string.all_sec_act_select_date))
            ExtendedHoursUtils.styleDatePicker("#ff0000", picker_title, "#FFD2DAA7", datePickerDialog, 393216)
            datePickerDialog.setTitle(getString(R.string.all_sec_act_select_date))

            return datePickerDialog
        }


        /**
         * The chosen day is formatted with date_format; the start field is left as it is.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c.set(year, month, day)
            val formatter = SimpleDateFormat(date_format, Locale.US)
            to_date.setText(formatter.format(c.getTime()))
            val df_ = SimpleDateFormat(date_format, Locale.US)
        }
    }
    /**
     * On finger lift it opens DatePickerFragment with the trimmed start text. Returning false
     * leaves the event unconsumed, so the field's own touch handling still runs.
     */
    var from_date_ontouchlistener: View.OnTouchListener = @SuppressLint("UseRequireInsteadOfGet",
        "ClickableViewAccessibility"
    )
    object : View.OnTouchListener {
        override fun onTouch(view: View?,motionEvent: MotionEvent?): Boolean {
            when (motionEvent!!.action) {
                MotionEvent.ACTION_UP -> {
                    val text = from_date_.text.toString()
                    // Trimming drops leading and trailing characters up to and including space, so
                    // padding does not defeat the placeholder comparison in the picker.
                    val cdate = text.trim { it <= ' ' }
                    val datefragment = DatePickerFragment(cdate,"fromDt",date_format_uppercase,date_format,from_date_,to_Date_)
                    datefragment.show(activity!!.supportFragmentManager, "Date Picker")
                }
            }
            return false
        }
    }

    /**
     * Works like the start listener, but the end picker opens only after a start date is set;
     * while from_date_ shows the placeholder, a toast asks for it first.
     */
    var to_Date_ontouchlistener: View.OnTouchListener = @SuppressLint("ClickableViewAccessibility",
        "UseRequireInsteadOfGet"
    )
    object : View.OnTouchListener {
        override fun onTouch(view: View?,motionEvent: MotionEvent?): Boolean {
            when (motionEvent!!.action) {
                MotionEvent.ACTION_UP -> {
                    val fromdate_is_selected =from_date_.text.toString()
                    if (fromdate_is_selected != date_format_uppercase) {
                        val text = to_Date_.text.toString()
                        val cdate = text.trim { it <= ' ' }
                        val datefragment =  DatePickerFragments(cdate,"toDt",date_format_uppercase,date_format,from_date_,to_Date_)
                        datefragment.show(activity!!.supportFragmentManager, "Date Picker")

                    } else {
                        Toast.makeText(activity,"Please select From Date to select To Date",Toast.LENGTH_LONG).show()
                    }
                }
            }
            return false
        }
    }


    /**
     * Static helpers that take the fragment as their first argument. The lambdas set in
     * onCreateView call them, and the touch helpers forward to the listener fields.
     */
    companion object {
        /** A pull to refresh reloads from page 1 and lets paging resume. */
        @JvmStatic
        fun onRefreshPosted(a: OverTimePastDatePendingApprover) {
            a.reached_last_position = false
            a.Attendance_PendingforApprovval()
        }

        /** The first load, once the refresh layout is attached. */
        @JvmStatic
        fun onSwipeRefresh(a: OverTimePastDatePendingApprover) {
            // The posted call can run after the fragment has left its activity, and then no load
            // starts.
            if (a.activity != null) {
                a.reached_last_position = false
                a.swipe_refresh_layout.isRefreshing = true
                a.Attendance_PendingforApprovval()
            }
        }

        @JvmStatic
        fun onCancelClick(a: OverTimePastDatePendingApprover, view: View?) {
            a.select_all_ll.visibility = View.GONE
            a.multiple_submit_.visibility = View.GONE
            a.adapter.disbaleCheckBox()
            // Unticking fires the listener set in onCreateView, so every row is deselected as well
            // when the box was ticked; a box already unticked fires nothing.
            a.checkall.isChecked = false
            a.pendingforapprovallv.setOnScrollListener(a.onScrollListener)
        }

        @JvmStatic
        fun onSelectAllChanged(a: OverTimePastDatePendingApprover, button: CompoundButton?, isChecked: Boolean) {
            a.adapter.set_Select_Deselect_All(isChecked)
        }

        @JvmStatic
        fun onMultipleSubmitClick(a: OverTimePastDatePendingApprover, view: View?) {
            val alert = AlertDialog.Builder(a.requireContext())
            alert.setCancelable(true)
            alert.setMessage("Do you want to submit ?")
            alert.setInverseBackgroundForced(true)
            alert.setPositiveButton(
                "Ok", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                    a.validate_Multiple_Submit(a.adapter.get_Approve_Or_Reject_Data())
                    dialog.dismiss()
                }
            )
            //Cancel
            alert.setNegativeButton("cancel", DialogInterface.OnClickListener { dialog: DialogInterface, which: Int ->
                try {
                    dialog.dismiss()
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            })
            val alertDialog = alert.create()
            alertDialog.show()
        }

        /** Ok of the submit question: the ticked decisions are validated and sent. */
        @JvmStatic
        fun onDialogClick(a: OverTimePastDatePendingApprover, dialog: DialogInterface, which: Int) {
            a.validate_Multiple_Submit(a.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onFromDateTouch(a: OverTimePastDatePendingApprover, view: View?, event: MotionEvent): Boolean =
            a.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(a: OverTimePastDatePendingApprover, view: View?, event: MotionEvent): Boolean =
            a.to_Date_ontouchlistener.onTouch(view, event)
    }
}
