/*
 * Shows a pull-to-refresh list of requests awaiting the approver's decision, and sends approve or
 * reject decisions for one row or for many ticked rows. The constructor fixes the status, request
 * type, date range and employee codes. onCreateView reads session values from encrypted
 * preferences and wires the adapter, whose callbacks come back through ApproverActionCallback;
 * onViewCreated hands all of these values to PendingApproverViewModel and observes its five
 * replies. Each load or decision is a view model call whose answer arrives through one of those
 * observers, which first stop the refresh spinner. Multi-row submission runs from the confirm
 * dialog through validate_Multiple_Submit and check_For_Reject_Validation to bulk_Approve, while
 * the two nested dialog fragments pick a from date and a to date that may not be earlier than it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ApproverActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity.RESULT_OK
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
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
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import binding.PendingApproverBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.textfield.TextInputEditText
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import utils.SharedPrefsHelper as PrefsHelper
import app.requests.CommonMultipleSubmitRequest
import app.requests.ControlConfig
import java.text.ParseException
import java.util.Calendar
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The constructor arguments are copied in the init block, which runs after the property
 * initializers above it. So statusCode and requestType always end up with the passed values, not
 * the "P" and "L" defaults.
 */
class NDRequest_PendingApprover(statusCode:String,requestType:String,from_date_Str:String,to_date_Str:String,employeeCodes:String) : Fragment(), ApproverActionCallback {
    /**
     * Created empty in onCreateView and passed to the adapter with !!, so they must not be set
     * back to null after that point.
     */
    @JvmField var control_config_data:ArrayList<ControlConfig>? = null
    @JvmField var gridDisplay_order_data:ArrayList<CommonGridDispOrderModel>? = null
    lateinit var binding: PendingApproverBinding
    lateinit var viewModel: PendingApproverViewModel

    lateinit var employee_code_tie : TextInputEditText
    lateinit var from_date_ : TextInputEditText
    lateinit var to_Date_ : TextInputEditText
    lateinit var selectedcount:TextView
    lateinit var multiple_submit_: Button
    lateinit var checkall:CheckBox
    lateinit var checkalls:CheckBox
    lateinit var cancel_tv:TextView
    lateinit var closecbll:LinearLayout
    lateinit var select_all_ll:LinearLayout
    lateinit var closeiv: ImageView
    lateinit var tool_lay: Toolbar
    lateinit var swipe_refresh_layout:SwipeRefreshLayout
    /**
     * Request code that onActivityResult checks before it reads a chosen employee code.
     */
    var SEACH_CHOOSER_CODE=235
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    var checkedal=ArrayList<String>()

    lateinit var layoutManager: LinearLayoutManager
    var onScrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {}

    lateinit var MobileUserName:String
    lateinit var Session_Key: String
    lateinit var CompanyId:String
    lateinit var EmployeeId:String
    lateinit var mobileUserId:String
    lateinit var role:String
    lateinit var employeeCode:String
    /**
     * Cleared on every refresh, so a reload from page one starts with this flag false.
     */
    @JvmField var reached_last_position=false
    lateinit var dashboard_list: ArrayList<JsonResponse>
    lateinit var tblDisplayOrderArrayList: ArrayList<LabelPair>
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var valueschecked:String
    lateinit var approverstatus:String
    lateinit var noricordfound:TextView
    lateinit var text_field_al:ArrayList<String>
    lateinit var value_field_al:ArrayList<CodePair>
    lateinit var adapter:NDRequest_ApproverListAdapter
    var statusCode="P"
    var from_date_Str: String
    var to_date_Str: String
    var requestType="L"
    /**
     * Reset to 1 by OTFutureDate_PendingforApprovval before each full reload.
     */
    var pageNo=1
    var noRecord=10
    var employeeCodes: String
    var date_format="dd/MM/yyyy"
    /**
     * Upper-casing "dd/MM/yyyy" gives "DD/MM/YYYY". That text works as the "no date chosen"
     * marker: the pickers open on today when they see it, the to-date field is reset to it, and
     * the to-date listener refuses to open while the from date still holds it.
     */
    var date_format_uppercase="dd/MM/yyyy".uppercase(Locale.ROOT)
    var time_format="dd/MM/yyyy hh:mm"
    var time_format_uppercase="dd/MM/yyyy hh:mm".uppercase(Locale.ROOT)
    lateinit var correctionConfigArrayList: ArrayList<Any>
    var isFromExportExcelDashboard = false
    lateinit var travel_inclide: View
    lateinit var export_to_excel:FloatingActionButton

    init{
        this.statusCode=statusCode
        this.requestType=requestType
        this.from_date_Str=from_date_Str
        this.to_date_Str=to_date_Str
        this.employeeCodes=employeeCodes
    }
    /**
     * Only a RESULT_OK reply to SEACH_CHOOSER_CODE is handled; any other result leaves the field
     * unchanged.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == RESULT_OK) {
                if (data!!.extras != null) {
                    val selectedCode =
                        data.extras!!.getString("employee_codes", "")
                    employee_code_tie.setText(selectedCode)
                }
            }
        }
    }
    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The order matters: session values and the empty lists must exist before the adapter is
        // built at 167, because the adapter is handed these same list instances.
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)

        // The !! throws if the helper returns null. Because each getString has a non-null default,
        // a missing key reads as "" and the !! after it cannot fail.
        sharedPref = PrefsHelper.getEncryptedPrefs(requireContext(), "mypre")!!
        editor =  sharedPref.edit();
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        pendingforapprovallv=binding.pendingforapprovallv
        checkalls=binding.checkall
        multiple_submit_=binding.multipleSubmit
        closecbll=binding.closecbll
        selectedcount=binding.selectedcount
        // The selection bar starts hidden.
        closecbll.visibility = View.GONE
        closeiv=binding.closeiv
        dashboard_list =  ArrayList()
        tblDisplayOrderArrayList =  ArrayList()
        text_field_al= ArrayList<String>()
        value_field_al= ArrayList<CodePair>()
        gridDisplay_order_data= ArrayList()
        control_config_data=ArrayList()
        swipe_refresh_layout=binding.swipeRefreshLayout
        correctionConfigArrayList= ArrayList()
        // The fragment passes itself as the ApproverActionCallback, so row actions come back to
        // enable_Select_All and approve_Or_reject_otFuture.
        adapter = NDRequest_ApproverListAdapter(requireContext(), dashboard_list, tblDisplayOrderArrayList, control_config_data!!, statusCode, requestType, correctionConfigArrayList, gridDisplay_order_data!!,this)
        pendingforapprovallv.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.setLayoutManager(layoutManager)
        select_all_ll=binding.selectAllLl
        travel_inclide = binding.exportToExcel.root
        // A pull gesture reloads from the first page through refresh.
        swipe_refresh_layout.setOnRefreshListener { refresh(this) }
        noricordfound = binding.noricordfound
        // Posting defers the first load until after onCreateView returns, so viewModel, which is
        // assigned in onViewCreated, is set by the time OTFutureDate_PendingforApprovval uses it.
        // The activity check in refreshIfAttached skips the load if the fragment has been detached
        // by then.
        swipe_refresh_layout.post { refreshIfAttached(this) }
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        // checkall and checkalls both point at the same binding.checkall box.
        checkall = binding.checkall
        cancel_tv.setOnClickListener { v -> onCancelSelectionClick(this, v) }
        checkall.setOnCheckedChangeListener { button, isChecked -> onCheckAllChanged(this, button, isChecked) }
        multiple_submit_.setOnClickListener { v -> onMultipleSubmitClick(this, v) }
        return binding.root


    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. It must be initialised with the session and
        // filter values before categoryRequestData or any load is asked of it.
        viewModel = ViewModelProvider(this).get(PendingApproverViewModel::class.java)
        viewModel.init(EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode, from_date_Str, to_date_Str, requestType, role,employeeCodes,activity,employeeCode)
        viewModel.categoryRequestData()
        // Each reply reaches the handler for its request: the date format, the first page, the next
        // page, one row's decision and the ticked rows' decisions.
        observe(viewModel.liveData1.value, PendingApproverResponseHandler(this, 0))
        observe(viewModel.liveData3.value, PendingApproverResponseHandler(this, 3))
        observe(viewModel.liveData2.value, PendingApproverResponseHandler(this, 2))
        observe(viewModel.liveData4.value, PendingApproverResponseHandler(this, 1))
        observe(viewModel.liveData0.value, PendingApproverResponseHandler(this, 4))
    }

    /**
     * The argument is cast to LiveData<JSONObject>, so anything else throws ClassCastException
     * here. Observing with viewLifecycleOwner stops delivery once the view is destroyed.
     */
    private fun observe(liveData: Any?, handler: PendingApproverResponseHandler) {
        @Suppress("UNCHECKED_CAST")
        (liveData as LiveData<JSONObject>).observe(viewLifecycleOwner, Observer<JSONObject> {
            // Every reply ends the pull-to-refresh spinner, whichever request it answers, before
            // the handler runs.
            swipe_refresh_layout.isRefreshing = false
            handler.invoke(it)
        })
    }
    /**
     * Called through the callback interface when selection mode starts. It shows the select-all
     * bar and submit button and detaches the scroll listener; onCancelSelectionClick reattaches
     * it.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }
    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun OTFutureDate_PendingforApprovval(){
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true
        viewModel.OTFutureDate_PendingforApprovval()
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_otFuture(view: LinearLayout, id:String, empID:String, approverLevel:String, displaySequesce_arr: Array<String>, approverstatus:String){
        // Kept on the fragment so the chosen status is still available after the reply arrives.
        this.approverstatus=approverstatus
        var jsonArray = JSONArray()
        try {
            var obj = JSONObject()
            obj.accumulate("N_SNO","1")
            obj.accumulate("N_ID",""+id)
            obj.accumulate("N_EMPLOYEE_ID",""+empID)
            obj.accumulate("S_APPROVAL_STATUS",""+approverstatus)

            // The remarks child is found by the VC_APPROVER_REMARKS tag the adapter sets, wherever
            // it sits among the row's children. It is read only when displaySequesce_arr names
            // "Approver Remarks".
            for (i in 0..displaySequesce_arr.size - 1) {
                var disp = displaySequesce_arr[i]
                if (disp == "Approver Remarks") {
                    var childView = view.findViewWithTag<View>("VC_APPROVER_REMARKS")
                    var et = childView.findViewById<EditText>(R.id.action_appl_text)
                    var approveRemarks = et.text.toString()
                    // accumulate adds to any existing key, so if "Approver Remarks" appears twice
                    // in the sequence, S_APPROVAL_REMARKS becomes a JSON array of both readings.
                    // The trim removes spaces and control characters at both ends.
                    obj.accumulate("S_APPROVAL_REMARKS",""+ approveRemarks.trim { it <= ' ' })
                }
            }
            obj.accumulate("N_LEVEL",""+approverLevel)
            jsonArray.put(obj)
            viewModel.approveOrReject(jsonArray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    /**
     * Only the first configuration entry is checked. When it says "RejectWithRemarks" and any row
     * to submit has status "R", nothing is sent; every other case goes to bulk_Approve.
     */
    private fun check_For_Reject_Validation(jsonArray: JSONArray) {
        if (correctionConfigArrayList.size > 0) {
            // The first entry is re-parsed from its toString, so it must print as a JSON object. A
            // JSONException from here is not caught in this method.
            var json = JSONObject(correctionConfigArrayList[0].toString())
            if (json.optString("S_CONTROL_INPUT_VALUES") == "RejectWithRemarks") {
                // Rejections are held back when the configuration asks for remarks
                if ((0 until jsonArray.length()).none { jsonArray.getJSONObject(it).optString("S_APPROVAL_STATUS") == "R" }) {
                    bulk_Approve(jsonArray)
                }
            } else {
                bulk_Approve(jsonArray)
            }
        } else {
            bulk_Approve(jsonArray)
        }
    }
    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(jsonArray: JSONArray) {
        viewModel.bulk_Approve(jsonArray)
    }
    /**
     * Sends something only if at least one ticked row has a status other than "P". Otherwise it
     * shows the toast at the end. The three adapter lists are read by the same index as
     * dashboard_list.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: CommonMultipleSubmitRequest) {
        val approvalStatusList = common_multiple_submit.approvalStatusList
        val remarksList = common_multiple_submit.remarksList
        val checkedStatusList=common_multiple_submit.checkedStatusList

        for (i in checkedStatusList.indices) {
            // The outer loop only finds the first qualifying row. The inner loop then collects
            // every qualifying row and returns, so the array is built once.
            if (checkedStatusList[i] as Boolean){
                if (approvalStatusList[i] != "P") {
                    val jsonArrays = JSONArray()
                    val cc = dashboard_list.size
                    var newcount = 1
                    // Example: ticked [true,false,true] with statuses ["P","A","R"]. Index 0 is
                    // skipped for "P" and index 1 for being unticked, so only index 2 is sent,
                    // with N_SNO "1".
                    for (k in 0..cc - 1) {
                        var pos = dashboard_list[k]
                        val jsonObject = pos.json
                        try {
                            var employeeId = ""
                            var classificationID = ""
                            var otfuturedateid = ""
                            var approver_level = ""
                            // Rows without N_REGREQ_ID are left out. The id holds pipe-separated
                            // parts read as id, employee, classification and approver level.
                            if (jsonObject.has("N_REGREQ_ID")) {
                                var subject = jsonObject.getString("N_REGREQ_ID").split("|")
                                try {
                                    otfuturedateid = subject[0]
                                    employeeId = subject[1]
                                    classificationID = subject[2]
                                    approver_level = subject[3]
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                var recyclerView = layoutManager!!.findViewByPosition(k)
                                val jsonObjectdetail = JSONObject()
                                if (checkedStatusList[k] as Boolean && approvalStatusList[k] != "P") {
                                    // newcount numbers only the rows that are included, so N_SNO
                                    // runs 1, 2, 3 with no gaps even when rows are skipped.
                                    jsonObjectdetail.accumulate("N_SNO", "" + newcount++)
                                    jsonObjectdetail.accumulate("N_ID", otfuturedateid)
                                    jsonObjectdetail.accumulate("N_EMPLOYEE_ID", employeeId)
                                    jsonObjectdetail.accumulate("S_APPROVAL_STATUS", approvalStatusList[k])
                                    jsonObjectdetail.accumulate("S_APPROVAL_REMARKS", remarksList[k] as String)
                                    jsonObjectdetail.accumulate("N_LEVEL", approver_level)
                                    jsonArrays.put(jsonObjectdetail)
                                }
                            }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                    }
                    check_For_Reject_Validation(jsonArrays)
                    return
                }
            }
        }
        // Reached when nothing is ticked, or when every ticked row is still "P".
        Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
    }
    @SuppressLint("NotifyDataSetChanged")
    private fun load_Next_Data() {
        viewModel.load_Next_Data()
    }
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()

            var year = 0
            var month = 0
            var day = 0
            // Calendar.MONTH is zero-based, which is what DatePickerDialog expects, so the value
            // is passed on unchanged.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val df =
                    java.text.SimpleDateFormat(date_format, java.util.Locale.US)
                var date: java.util.Date? = null
                try {
                    date = df.parse(datestring)
                    val eCalendar =
                        Calendar.getInstance()
                    eCalendar.time = date!!
                    year = eCalendar[Calendar.YEAR]
                    month = eCalendar[Calendar.MONTH]
                    day = eCalendar[Calendar.DATE]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val datePickerDialog =
                DatePickerDialog(requireActivity(), this, year, month, day)
            //Add Title
            val tv = TextView(activity)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tv.layoutParams = lp
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tv.text = getString(R.string.select)
            tv.setTextColor(Color.parseColor("#ff0000"))
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            datePickerDialog.setCustomTitle(tv)
            // Blocking descendant focus keeps the picker's inner fields from taking focus, so the
            // date is chosen by spinning or tapping, not typing.
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(getString(R.string.select))


            return datePickerDialog
        }

        /**
         * Writes the chosen date in date_format, and resets the to-date field to the placeholder
         * so a new to date has to be picked after the from date changes. A zero-based month of 2
         * prints as 03.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val calander = Calendar.getInstance()
            calander.set(year, month, day)
            val dateFormat =
                java.text.SimpleDateFormat(date_format, java.util.Locale.US)
            from_date.setText(dateFormat.format(calander.time))
            to_date.setText(date_format_uppercase)
        }
    }
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date: TextInputEditText,
        var to_date: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()

            var year = 0
            var month = 0
            var day = 0
            // As in the from-date picker, a parse failure leaves year, month and day at 0.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val df =
                    java.text.SimpleDateFormat(date_format, java.util.Locale.US)
                var date: java.util.Date? = null
                try {
                    date = df.parse(datestring)
                    val eCalendar =
                        Calendar.getInstance()
                    eCalendar.time = date!!
                    year = eCalendar[Calendar.YEAR]
                    month = eCalendar[Calendar.MONTH]
                    day = eCalendar[Calendar.DATE]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val datePickerDialog =
                DatePickerDialog(requireContext(), this, year, month, day)
            // The to date cannot be earlier than the chosen from date
            val sdf = java.text.SimpleDateFormat(date_format, java.util.Locale.US)
            var date: java.util.Date? = null
            try {
                date = sdf.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // date stays null when from_date does not parse, and the !! then throws.
            // to_Date_ontouchlistener opens this dialog only when from_date is not the
            // placeholder.
            var millisForDate = date!!.time
            datePickerDialog.datePicker.minDate = millisForDate
            //Add Title
            val tv = TextView(activity)
            val lp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            tv.layoutParams = lp
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            tv.text = getString(R.string.select)
            tv.setTextColor(Color.parseColor("#ff0000"))
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            datePickerDialog.setCustomTitle(tv)
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(getString(R.string.select))


            return datePickerDialog
        }

        /**
         * Only the to-date field is written; the from date is left as it is.
         */
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c.set(year, month, day)
            var dateFormat =
                java.text.SimpleDateFormat(date_format, java.util.Locale.US)
            to_date.setText(dateFormat.format(c.time))
            dateFormat = java.text.SimpleDateFormat(date_format, java.util.Locale.US)
        }
    }
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // Until a from date is chosen, the to-date picker is not shown and a toast explains
            // why.
            if (from_date_.text.toString() != date_format_uppercase) {
                val s = to_Date_.text.toString()
                val substring = s.trim { it <= ' ' }
                val fromdate_fragmnt = DatePickerFragments(
                    substring,
                    "toDt",
                    date_format_uppercase,
                    date_format,
                    from_date_,
                    to_Date_
                )
                // activity!! needs the fragment to be attached when the field is tapped.
                fromdate_fragmnt.show(activity!!.supportFragmentManager, "Date Picker")
            } else {
                Toast.makeText(
                    activity,
                    "Please select From Date to select To Date",
                    Toast.LENGTH_LONG
                ).show()
            }
        }

        false
    }
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val s = from_date_.text.toString()
            val substring = s.trim { it <= ' ' }
            val fromdate_fragmnt = DatePickerFragment(
                substring,
                "fromDt",
                date_format_uppercase,
                date_format,
                from_date_,
                to_Date_
            )
            fromdate_fragmnt.show(activity!!.supportFragmentManager, "Date Picker")
            return@OnTouchListener false
        }
        false
    }

    /**
     * Handlers take the fragment as an argument and reach its members through with, so they work
     * only after onCreateView has set the views and adapter.
     */
    companion object {
        @JvmStatic
        fun onCancelSelectionClick(a: NDRequest_PendingApprover, view: View?) {
            with(a) {
                select_all_ll.visibility = View.GONE
                multiple_submit_.visibility = View.GONE
                adapter.disbaleCheckBox()
                checkall.isChecked = false
                pendingforapprovallv.setOnScrollListener(onScrollListener)
            }
        }

        @JvmStatic
        fun onMultipleSubmitClick(a: NDRequest_PendingApprover, view: View?) {
            with(a) {
                val builder = AlertDialog.Builder(requireContext())
                with(builder) {
                    setCancelable(true)
                    setMessage("Do you want to submit ?")
                    setTitle(R.string.app_name)
                    setPositiveButton("Ok") { dialog, whichButton ->
                        onSubmitConfirmed(a, dialog, whichButton)
                    }
                    setNegativeButton("cancel") { dialog, which -> onDialogDismiss(dialog, which) }

                    val alertDialog = builder.create()
                    alertDialog.show()
                }
            }
        }

        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(approver: NDRequest_PendingApprover): Unit = with(approver) {
            reached_last_position=false
            OTFutureDate_PendingforApprovval()
        }

        @JvmStatic
        fun refreshIfAttached(approver: NDRequest_PendingApprover) = with(approver) {
            if (activity != null) {
                reached_last_position=false
                swipe_refresh_layout.isRefreshing = true
                OTFutureDate_PendingforApprovval()
            }
        }

        @JvmStatic
        fun onCheckAllChanged(approver: NDRequest_PendingApprover, button: android.widget.CompoundButton, isChecked: Boolean) =
            approver.adapter.set_Select_Deselect_All(isChecked)

        /** "cancel" of the submit question. */
        @JvmStatic
        fun onDialogDismiss(dialog: android.content.DialogInterface, which: Int) {
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        @JvmStatic
        fun onSubmitConfirmed(approver: NDRequest_PendingApprover, dialog: android.content.DialogInterface, which: Int) = with(approver) {
            validate_Multiple_Submit(adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }
    }
}
