/*
 * Shows an approver's list of pending planned overtime requests, lets the approver decide on one
 * row or tick several and submit them together, and offers From and To date pickers. The fragment
 * reads session values from encrypted preferences and builds the adapter and list in onCreateView.
 * onViewCreated then sets up an ApproverViewModel and sends every LiveData reply through
 * ApproverJsonHandler. Every full reload goes through the view model with pageNo reset to 1; while
 * multi-select is on, the scroll listener is removed, and it is attached again on cancel.
 * Decisions are sent as a JSONArray of objects keyed N_SNO, N_ID, N_EMPLOYEE_ID,
 * S_APPROVAL_STATUS, S_APPROVAL_REMARKS and N_LEVEL.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.ApproverActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.PendingApproverScrollListener

import android.annotation.SuppressLint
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
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import app.boxes.AppUtils as AppServices
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeApproverBinding
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import es.dmoral.toasty.Toasty
import app.attendance.planned.PlannedOtControlConfig as ControlConfigModel
import app.attendance.planned.PlannedOtSubmitData as MultipleSubmitData
import app.boxes.AppUtils as PreferencesProvider
import app.util.StringUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * The five constructor strings are the list filters handed to the view model in onViewCreated.
 * onSaveInstanceState stores them and onCreate reads them back, so a fragment rebuilt through the
 * empty constructor gets them again.
 */
class PlannedOvertimeRequest_PendingApprover(var statusCode: String, var requestType: String,
                                             var from_date_Str: String, var to_date_Str: String,
                                             var employeeCodes: String) : Fragment(), ApproverActionCallback {
    /**
     * No-argument constructor the framework uses when it recreates the fragment; every filter
     * starts empty until onCreate restores it from the saved bundle.
     */
    constructor() : this("", "", "", "", "")
    /**
     * One shared listener instance: enable_Select_All detaches it and onCancelSelection attaches
     * this same object again.
     */
    var onScrollListener : RecyclerView.OnScrollListener = PendingApproverScrollListener(3)
    /**
     * On finger up, opens the From Date picker seeded with the field's current text. Returning
     * false leaves the touch unconsumed, so the field goes on handling it normally.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener : View.OnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val datePicker: DialogFragment = DatePickerFragment(from_date_.text.toString().trim(), "fromDt",
                date_format_uppercase, date_format, from_date_, to_Date_)
            // activity!! throws if the fragment is no longer attached when the touch arrives.
            datePicker.show(activity!!.supportFragmentManager, "Date Picker")
        }
        false
    }
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener : View.OnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // A From field still holding the placeholder "DD/MM/YYYY" (date_format uppercased)
            // means no From Date is chosen yet, so the To picker is not opened and a toast
            // explains why.
            if (from_date_.text.toString() != date_format_uppercase) {
                val datePicker: DialogFragment = DatePickerFragments(to_Date_.text.toString().trim(), "toDt",
                    date_format_uppercase, date_format, from_date_, to_Date_)
                datePicker.show(activity!!.supportFragmentManager, "Date Picker")
            } else {
                Toast.makeText(activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
            }
        }
        false
    }
    /**
     * These session values are filled in onCreateView from the encrypted "mypre" preferences and
     * must not be read before it runs.
     */
    lateinit var sharedPref : SharedPreferences
    lateinit var editor : SharedPreferences.Editor
    lateinit var MobileUserName : String
    lateinit var Session_Key : String
    lateinit var CompanyId : String
    lateinit var EmployeeId : String
    lateinit var mobileUserId : String
    lateinit var role : String
    lateinit var employeeCode : String
    lateinit var pendingforapprovallv : RecyclerView
    lateinit var tool_lay : Toolbar
    lateinit var adapter : PlannedOvertimeRequest_ApproverListAdapter
    lateinit var layoutManager : LinearLayoutManager
    @JvmField
    var reached_last_position = false
    var isFromExportExcelDashboard = false
    /**
     * Set back to 1 by OTFutureDate_PendingforApprovval before each full reload.
     */
    var pageNo = 1
    var noRecord = 10
    var date_format: String = "dd/MM/yyyy"
    /**
     * "dd/MM/yyyy" uppercased gives "DD/MM/YYYY"; the date fields use this string as their empty
     * placeholder, and the pickers compare against it.
     */
    var date_format_uppercase: String  = date_format.uppercase(Locale.ROOT)
    var time_format: String = "dd/MM/yyyy hh:mm"
    var time_format_uppercase: String  =  time_format.uppercase(Locale.ROOT)
    /**
     * Request code that onActivityResult matches before it takes employee codes from the returned
     * Intent.
     */
    var SEACH_CHOOSER_CODE = 235
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    /**
     * Rows of the list. This same instance is passed to the adapter and is read by index in
     * validate_Multiple_Submit.
     */
    lateinit var dashboard_list : ArrayList<JsonResponse>
    lateinit var correctionConfigArrayList : ArrayList<Any?>
    lateinit var tblDisplayOrderArrayList : ArrayList<LabelPair>
    lateinit var text_field_al : ArrayList<String>
    lateinit var value_field_al : ArrayList<CodePair>
    var checkedal = ArrayList<String>()
    lateinit var valueschecked : String
    lateinit var cancel_tv : TextView
    lateinit var checkall : CheckBox
    lateinit var checkalls : CheckBox
    lateinit var multiple_submit_ : Button
    lateinit var closecbll : LinearLayout
    lateinit var selectedcount : TextView
    lateinit var closeiv : ImageView
    lateinit var select_all_ll : LinearLayout
    /**
     * Created empty in onCreateView and passed to the adapter's constructor; the !! there relies
     * on that assignment just before it.
     */
    @JvmField
    var control_config_data : java.util.ArrayList<ControlConfigModel>? = null
    @JvmField
    var gridDisplay_order_data : java.util.ArrayList<CommonGridDispOrderModel>? = null
    lateinit var swipe_refresh_layout : SwipeRefreshLayout
    lateinit var noricordfound : TextView
    lateinit var travel_inclide : View
    lateinit var from_date_ : TextInputEditText
    lateinit var to_Date_ : TextInputEditText
    lateinit var employee_code_tie: TextInputEditText
    lateinit var approverstatus : String
    lateinit var export_to_excel: FloatingActionButton
    lateinit var binding: PlannedOvertimeApproverBinding
    lateinit var viewModel: ApproverViewModel
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout is inflated once and bound here; most of the view fields below are taken from
        // this binding.
        val view = layoutInflater.inflate(R.layout.fragment_pendingotapprover, container,false)
        binding = PlannedOvertimeApproverBinding.bind(view)
        // !! throws when getEncryptedPrefs returns null. Keys missing from the preferences are
        // read as empty strings.
        sharedPref = PreferencesProvider.getEncryptedPrefs(requireContext(), "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName","")!!
        Session_Key= sharedPref.getString("sessionKey","")!!
        CompanyId = sharedPref.getString("companyId","")!!
        EmployeeId= sharedPref.getString("employeeId","")!!
        mobileUserId =  sharedPref.getString("mobileUserId","")!!
        role =  sharedPref.getString("role","")!!
        employeeCode =  sharedPref.getString("employeeCode","")!!
        pendingforapprovallv = binding.pendingforapprovallv
        checkalls = binding.checkall
        multiple_submit_ = binding.multipleSubmit
        closecbll = binding.closecbll
        selectedcount = binding.selectedcount
        // The close and count bar starts hidden.
        closecbll.visibility = View.GONE
        closeiv = binding.closeiv
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al= ArrayList()
        control_config_data = java.util.ArrayList()
        swipe_refresh_layout = binding.swipeRefreshLayout
        correctionConfigArrayList = ArrayList()
        gridDisplay_order_data = java.util.ArrayList()
        // The adapter gets this fragment as its ApproverActionCallback, whose methods this class
        // implements as approve_Or_reject_otFuture and enable_Select_All.
        adapter =
            PlannedOvertimeRequest_ApproverListAdapter(requireContext(), dashboard_list,tblDisplayOrderArrayList,
                control_config_data!!, statusCode, requestType, correctionConfigArrayList,
                gridDisplay_order_data!!,this)
        pendingforapprovallv.adapter = adapter
        layoutManager =  LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        select_all_ll = binding.selectAllLl
        travel_inclide = binding.travelInclide.root
        // Pull to refresh reloads from page 1 only while the fragment is attached, the same steps
        // as the companion refresh.
        swipe_refresh_layout.setOnRefreshListener {
            if (activity != null) {
                reached_last_position = false
                swipe_refresh_layout.isRefreshing = true
                OTFutureDate_PendingforApprovval()
            }
        }
        noricordfound = binding.noricordfound
        // The first load is posted, so it runs only after onCreateView has returned and
        // onViewCreated has created viewModel and its observers, which this load needs.
        swipe_refresh_layout.post {
            reached_last_position = false
            OTFutureDate_PendingforApprovval()
        }
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        checkall = binding.checkall
        cancel_tv.setOnClickListener(PendingApproverClickListener(this, 0))
        // Ticking or unticking the header box selects or clears every row through the adapter.
        checkall.setOnCheckedChangeListener { _, isChecked -> adapter.set_Select_Deselect_All(isChecked) }
        multiple_submit_.setOnClickListener(PendingApproverClickListener(this, 1))
        return binding.root
    }
    /**
     * Restores the filters saved by onSaveInstanceState. Each getString falls back to the current
     * value when its key is absent.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        savedInstanceState?.let {
            statusCode = it.getString("statusCode", statusCode)
            requestType = it.getString("requestType", requestType)
            from_date_Str = it.getString("from_date_Str", from_date_Str)
            to_date_Str = it.getString("to_date_Str", to_date_Str)
            employeeCodes = it.getString("employeeCodes", employeeCodes)
        }
    }
    /**
     * Saves the five filters under the same keys that onCreate reads.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("statusCode", statusCode)
        outState.putString("requestType", requestType)
        outState.putString("from_date_Str", from_date_Str)
        outState.putString("to_date_Str", to_date_Str)
        outState.putString("employeeCodes", employeeCodes)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance comes back after a
        // configuration change.
        viewModel = ViewModelProvider(this)[ApproverViewModel::class.java]
        // Hands the session values and filters to the view model. This runs before getEmployeeRole
        // and before the posted first load.
        viewModel.initWebService(EmployeeId,CompanyId,mobileUserId,Session_Key,statusCode, from_date_Str, to_date_Str,
            requestType,role,employeeCodes, activity, employeeCode)
        viewModel.getEmployeeRole()
        // Each reply goes to ApproverJsonHandler: 0 the date format, 3 the first page with its columns, 2 a later
        // page, 4 one row's decision, 1 the ticked rows' decisions.
        viewModel.getControlConfig().observe(viewLifecycleOwner) { ApproverJsonHandler(this, 0).invoke(it.getJSONObject("RequestDetails")) }
        // Observers are bound to viewLifecycleOwner, so they stop with the view and are registered
        // again each time the view is created. getJSONObject throws JSONException if a reply lacks
        // RequestDetails.
        viewModel.getPendingForApproverResponse().observe(viewLifecycleOwner) { ApproverJsonHandler(this, 3).invoke(it.getJSONObject("RequestDetails")) }
        viewModel.getNextPage().observe(viewLifecycleOwner) { ApproverJsonHandler(this, 2).invoke(it.getJSONObject("RequestDetails")) }
        // Unlike the other replies, the single-row reply is passed on whole rather than as its
        // RequestDetails object.
        viewModel.getApproveResponse().observe(viewLifecycleOwner) { ApproverJsonHandler(this, 4).invoke(it) }
        viewModel.getBulkApprove().observe(viewLifecycleOwner) { ApproverJsonHandler(this, 1).invoke(it.getJSONObject("RequestDetails")) }
    }
    /**
     * Starts a full reload: back to page 1 with the spinner shown. The result arrives through the
     * observers registered in onViewCreated.
     */
    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun OTFutureDate_PendingforApprovval() {
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true
        viewModel.getOTFutureDatePendingforApprovval()
    }
    /**
     * Asks the view model for the following page; pageNo is not changed here.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun load_Next_Data() {
        viewModel.loadNextData()
    }
    /**
     * Checks whether any ticked row has a status other than "P". If one does, it builds one entry
     * for each such row across the whole list and sends them; otherwise it shows a toast. The
     * status, remarks and checked lists from the adapter are read with the same row index as
     * dashboard_list.
     */
    private fun validate_Multiple_Submit(common_multiple_submit_obj: MultipleSubmitData) {
        val all_status = common_multiple_submit_obj.approvalStatusList
        val all_remarks = common_multiple_submit_obj.remarksList
        val checked = common_multiple_submit_obj.checkedStatusList
        for (i in checked.indices) {
            // Only the first qualifying row starts the build. The inner loop then collects every
            // qualifying row, and the method returns after sending.
            if (checked[i] as Boolean && all_status[i] != "P") {
                val approvalDataArray = JSONArray()
                // N_SNO counts only the rows actually added. Example: ticked [false, true, true]
                // with statuses ["A", "R", "P"] sends one entry, row 1 with N_SNO "1"; row 2 is
                // left out because its status is "P".
                var sequence_number = 1
                // The row count comes from the layout manager, which reports the adapter's item
                // count.
                val count = layoutManager.itemCount
                for (j in 0 until count) {
                    val responseListener = dashboard_list[j]
                    val jsonObject = responseListener.json
                    try {
                        // Rows without N_REGREQ_ID are skipped and use no sequence number.
                        if (jsonObject.has("N_REGREQ_ID")) {
                            val N_REGREQ_ID = jsonObject.getString("N_REGREQ_ID")
                            // N_REGREQ_ID holds the id, employee id, name and level joined by "|".
                            // For example, "12|345|Name|2" gives id "12", employee "345" and level
                            // "2". With fewer parts, the index error is caught and the fields not
                            // yet reached stay empty.
                            val JsonDataModel:Array<String> =N_REGREQ_ID.split("|").toTypedArray()
                            var id= ""
                            var employeeId = ""
                            var empName = ""
                            var LEVEL = ""
                            try {
                                id = JsonDataModel[0]
                                employeeId = JsonDataModel[1]
                                empName = JsonDataModel[2]
                                LEVEL = JsonDataModel[3]
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            layoutManager.findViewByPosition(j)
                            val approval = JSONObject()
                            if (checked[j] as Boolean) {
                                if (all_status[j] != "P") {
                                    approval.accumulate(
                                        "N_SNO",
                                        Integer.toString(sequence_number)
                                    )
                                    approval.accumulate("N_ID", id)
                                    approval.accumulate("N_EMPLOYEE_ID", employeeId)
                                    approval.accumulate("S_APPROVAL_STATUS", all_status[j])
                                    approval.accumulate("S_APPROVAL_REMARKS", all_remarks[j])
                                    approval.accumulate("N_LEVEL", LEVEL)
                                    approvalDataArray.put(approval)
                                    sequence_number++
                                }
                            }
                        }
                    } catch (e: Exception) {
                        // Any failure in a row is printed and that row is left out, because put
                        // comes last in the row's steps.
                        e.printStackTrace()
                    }
                }
                // The built array goes to the correction-config check and then to bulk approve. It
                // can be empty if every qualifying row lacked N_REGREQ_ID.
                check_For_Reject_Validation(approvalDataArray)
                return
            }
        }
        // Reached only when no ticked row has a status other than "P", including when nothing is
        // ticked.
        Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
    }
    /**
     * A RESULT_OK reply to SEACH_CHOOSER_CODE puts the returned employee_codes extra into the
     * employee code field; data!! throws if that reply carries no Intent.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == AppCompatActivity.RESULT_OK) {
                if (data!!.extras != null) {
                    employee_code_tie.setText(StringUtils.getExtraString(data,"employee_codes",""))
                }
            }
        }
    }

    private fun check_For_Reject_Validation(approvalDataArray: JSONArray) {
        // When any correction config entry exists, only the first one is passed to
        // checkCorrectionConfig. Bulk approve is sent either way.
        if (correctionConfigArrayList.size > 0) {
            ExtendedHoursUtils.checkCorrectionConfig(correctionConfigArrayList[0])
        }
        bulk_Approve(approvalDataArray)
    }

    /**
     * Sends the whole array in a single view model call.
     */
    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(approvalDataArray: JSONArray) {
        viewModel.bulkApprove(approvalDataArray)
    }


    /**
     * Sends one row's decision as a one-entry array with N_SNO "1", and also keeps approverstatus
     * on the fragment. The row's child views line up with displaySequesce_arr by index, so the
     * child at the position labelled "Approver Remarks" supplies the remarks text.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_otFuture(
        view: LinearLayout,
        id: String,
        empID: String,
        approverLevel: String,
        displaySequesce_arr: Array<String>,
        approverstatus: String
    ) {
        this.approverstatus = approverstatus
        val approvalDataArray = JSONArray()
        try {
            val approval = JSONObject()
            approval.accumulate("N_SNO", "1")
            approval.accumulate("N_ID", id)
            approval.accumulate("N_EMPLOYEE_ID", empID)
            approval.accumulate("S_APPROVAL_STATUS", approverstatus)
            for (i in displaySequesce_arr.indices) {
                val it = displaySequesce_arr[i]
                val arrayitem = view.getChildAt(i)
                // With no such label, S_APPROVAL_REMARKS is left out of the entry; a repeated
                // label makes accumulate turn the value into a JSONArray.
                if (it == "Approver Remarks") {
                    val remarks: EditText = arrayitem.findViewById(R.id.vc_approver_remarks)
                    approval.accumulate("S_APPROVAL_REMARKS", remarks.text.toString().trim())
                }
            }
            approval.accumulate("N_LEVEL", approverLevel)
            approvalDataArray.put(approval)
            viewModel.approvePendingForApprover(approvalDataArray)
        } catch (e: java.lang.Exception) {
            // A failure while building the entry, such as a missing child or remarks view, is
            // printed, and nothing is sent.
            e.printStackTrace()
        }
    }
    /**
     * Enters multi-select: shows the select-all row and the submit button and detaches the scroll
     * listener; onCancelSelection reverses all three.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility =View.VISIBLE
        multiple_submit_.visibility =View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }

    /**
     * From Date picker. It opens on the field's date or on today. On a pick it writes the From
     * field and sets To back to the placeholder, so the To Date has to be chosen again against the
     * new From Date.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(var datestring : String, var s_SHORT_CODE : String,
                             var date_format_uppercase : String , var date_format : String,
                                var from_date : TextInputEditText,
                                var to_date :TextInputEditText) : DialogFragment(),DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder opens the picker on today's date. If a set date fails to parse,
            // year, month and day stay on today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = formatter.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // The dialog reports the chosen date back to this fragment's onDateSet.
            val dialog = DatePickerDialog(requireActivity(), this, year, month, day)
            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(-2, -2, title)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }
        /**
         * Builds a calendar from the picked values, with month zero-based as the picker gives it.
         * It then writes that calendar into the From field through setFormattedDate with a
         * date_format formatter, and finally clears To.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            StringUtils.createCalendar(view, "view", year, month,
                day).let { ExtendedHoursUtils.setFormattedDate(it, SimpleDateFormat(date_format,Locale.US),from_date) }
            to_date.setText(date_format_uppercase)

        }
    }

    /**
     * To Date picker. It opens on a date the same way DatePickerFragment does, and adds a lower
     * bound taken from the From field. A pick is formatted with date_format and written to the To
     * field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(var datestring: String, var s_SHORT_CODE: String,
                              var date_format_uppercase : String, var date_format : String,
                              var from_date : TextInputEditText,
                              var to_date :TextInputEditText) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder means no To Date yet, so the picker opens on today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val formatter = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = formatter.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(requireContext(), this, year, month, day)
            val formatter = SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null
            try {
                // The From text parses to local midnight of that day, so the From day itself can
                // still be picked as the To Date.
                date = formatter.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // minDate prevents choosing a To Date earlier than the From Date; no minimum is set
            // when from_date does not parse with date_format.
            if (date != null) dialog.datePicker.minDate = date.time
            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(-2, -2, title)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }
        /**
         * Formatting with dd/MM/yyyy prints the day and month as two digits each, e.g. "07/03/"
         * followed by the four-digit year.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calendar = StringUtils.createCalendar(view, "view", year, month, day)
            val str = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            to_date.setText(str)
            val date_Formatter = SimpleDateFormat(date_format, Locale.US)

        }
    }

    /**
     * Static forms of the fragment's actions for Java callers. Each takes the fragment explicitly
     * and can reach its private members because it is declared inside the class.
     */
    companion object {
        /**
         * Leaves multi-select: hides the select-all row and the submit button, turns off the row
         * check boxes through the adapter, unticks the header box and reattaches the shared scroll
         * listener. If the header box was ticked, unticking it fires its listener, which clears
         * the adapter's selection.
         */
        @JvmStatic
        fun onCancelSelection(approver: PlannedOvertimeRequest_PendingApprover, view: View?) {
            approver.select_all_ll.visibility = View.GONE
            approver.multiple_submit_.visibility = View.GONE
            approver.adapter.disbaleCheckBox()
            approver.checkall.isChecked = false
            approver.pendingforapprovallv.setOnScrollListener(approver.onScrollListener)
        }

        /**
         * Asks before submitting. Ok reads the adapter's current decisions and runs
         * validate_Multiple_Submit, while cancel only dismisses; this is the same work as
         * confirmMultipleSubmit and dismissDialog.
         */
        @JvmStatic
        fun showSubmitConfirmation(approver: PlannedOvertimeRequest_PendingApprover, view: View?) {
            val alert = AlertDialog.Builder(approver.requireContext())
            alert.setMessage("Do you want to submit ?")
            alert.setCancelable(true)
            alert.setInverseBackgroundForced(true)
            alert.setPositiveButton(
                "Ok"
            ) {
                    dialog, _ -> approver.validate_Multiple_Submit(approver.adapter.get_Approve_Or_Reject_Data())
                dialog.dismiss()
            }
            alert.setNegativeButton(
                "cancel"
            ) {
                    // A failure while dismissing is only printed.
                    dialog, _ -> try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            }
            val alertDialog = alert.create()
            alertDialog.show()
        }

        /** Ok of the submit question: the ticked decisions are validated and sent. */
        @JvmStatic
        fun confirmMultipleSubmit(approver: PlannedOvertimeRequest_PendingApprover, dialog: DialogInterface, which: Int) {
            approver.validate_Multiple_Submit(approver.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        /**
         * Listener form of the cancel button; which is ignored.
         */
        @JvmStatic
        fun dismissDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /**
         * Same effect as the header check box listener set in onCreateView.
         */
        @JvmStatic
        fun onSelectAllToggled(approver: PlannedOvertimeRequest_PendingApprover, button: CompoundButton?, isChecked: Boolean) {
            approver.adapter.set_Select_Deselect_All(isChecked)
        }

        /** The first load, once the refresh layout is attached. */
        @JvmStatic
        fun refreshPendingList(approver: PlannedOvertimeRequest_PendingApprover) {
            approver.reached_last_position = false
            approver.OTFutureDate_PendingforApprovval()
        }

        /** A pull to refresh reloads from the first page while the fragment is attached. */
        @JvmStatic
        fun refresh(approver: PlannedOvertimeRequest_PendingApprover) {
            if (approver.activity != null) {
                approver.reached_last_position = false
                approver.swipe_refresh_layout.isRefreshing = true
                approver.OTFutureDate_PendingforApprovval()
            }
        }

        /**
         * These touch hooks forward to the fragment's date field listeners and return their
         * result, which is false for every event.
         */
        @JvmStatic
        fun onFromDateTouch(approver: PlannedOvertimeRequest_PendingApprover, view: View?, event: MotionEvent): Boolean =
            approver.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(approver: PlannedOvertimeRequest_PendingApprover, view: View?, event: MotionEvent): Boolean =
            approver.to_Date_ontouchlistener.onTouch(view, event)
    }
}
