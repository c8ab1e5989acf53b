/*
 * Lists correction requests for an approver and lets them act on one row or on a checked batch,
 * with from/to date pickers. onCreateView reads the fragment arguments and the "mypre"
 * preferences, builds the adapter over lists the fragment owns, and wires the refresh, select-all,
 * cancel and submit controls to static handlers in the companion object, which take the fragment
 * as an explicit receiver. onViewCreated creates the view model, gives it the request data and
 * observes five LiveData streams, each through an ApproverResponseHandler with its own index from
 * 0 to 4. Loading goes through Attendance_PendingforApprovval, and decisions go to the view model
 * as JSON arrays: one object for a single row, one per checked row for a batch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.AttendanceActionCallback as ApproverActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrection_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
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
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.approval.ApproverResponseHandler
import app.approval.PaginationScrollListener
import app.approval.PendingApprovalViewModel
import app.model3.ManualCorrectionLists
import binding.RefreshItemBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText
import app.data.CorrectionConfig
import app.employee.CodePair
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONArray
import org.json.JSONObject

/**
 * The four constructor values are the request filter. All of them go to the view model in
 * onViewCreated, and statusCode also goes to the adapter. The class implements
 * ApproverActionListener by overriding load_Activity_Data, approve_Or_reject_Attendance and
 * enable_Select_All, and it hands itself to the adapter as the last constructor argument.
 */
class ManualCorrection_PendingApprover(
    var statusCode: String = "",
    var from_date_Str: String = "",
    var to_date_Str: String = "",
    var employeeCodes: String = ""
) : Fragment(), ApproverActionListener {
    /**
     * The constructor values also go into the arguments, which the framework keeps when it
     * re-creates the fragment through the no-argument constructor; onCreateView reads them back.
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "employeeCodes" to employeeCodes)
    }

    lateinit var binding: RefreshItemBinding
    lateinit var viewModel: PendingApprovalViewModel
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var role: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    lateinit var mobileUserId: String
    lateinit var Session_Key: String
    lateinit var checkall: CheckBox
    lateinit var checkalls: CheckBox
    lateinit var multiple_submit_: Button
    lateinit var layoutManager: LinearLayoutManager

    lateinit var closecbll: LinearLayout
    lateinit var noricordfound: TextView
    lateinit var selectedcount: TextView

    /**
     * Built once in onCreateView over dashboard_list, tblDisplayOrderArrayList,
     * correctionConfigArrayList, text_field_al and gridDisplay_order_data.
     * validate_Multiple_Submit reads the adapter's per-row selection state through
     * get_Approve_Or_Reject_Data.
     */
    lateinit var adapter: ManualCorrection_ApproverListAdapter

    var checkedal: ArrayList<String> = ArrayList()

    lateinit var valueschecked: String
    var pageNo = 1
    var noRecord = 10
    /**
     * refresh and onRefresh in the companion both reset this to false before they reload.
     */
    @JvmField
    var reached_last_position = false
    lateinit var closeiv: ImageView
    @JvmField
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    /**
     * Holds the row data. validate_Multiple_Submit reads entry i for each adapter position i, so
     * this list must hold at least as many entries as the layout manager reports items.
     */
    lateinit var dashboard_list: ArrayList<JsonResponse>
    lateinit var tblDisplayOrderArrayList: ArrayList<LabelPair>
    lateinit var correctionConfigArrayList: ArrayList<CorrectionConfig>
    var ExportleaveTypeValue = ""
    lateinit var employeeCode: String
    lateinit var select_all_ll: LinearLayout
    /**
     * load_Activity_Data sets this just before it asks the view model for activity data.
     */
    lateinit var temp_key: String
    /**
     * Starts as "P" in onCreateView. It takes the status of the last single decision in
     * approve_Or_reject_Attendance, or becomes "Bulk action" just before a batch is sent.
     */
    lateinit var approverstatus: String
    lateinit var export_to_excel: FloatingActionButton
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var cancel_tv: TextView
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var tool_lay: Toolbar
    var isFromExportExcelDashboard = false
    lateinit var travel_inclide: View
    /**
     * The uppercase form, "DD/MM/YYYY" here, is the text a date field holds when no date is
     * picked. onToDateTouch and both date pickers compare against it rather than parse it.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_uppercase: String = date_format.uppercase()

    var SEACH_CHOOSER_CODE = 235
    var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602

    var TAG = "permision"
    lateinit var employee_code_tie: TextInputEditText
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var text_field_al: ArrayList<String>
    /**
     * enable_Select_All detaches this listener and cancelSelection attaches it again, so it does
     * not react to scrolling while rows are being checked.
     */
    var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(0, this)
    /**
     * Makes setUserVisibleHint start at most one load for the life of this fragment instance.
     */
    private var _hasLoadedOnce = false

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = RefreshItemBinding.inflate(layoutInflater, container)
        // The init block writes all four keys, so these !! calls hold as long as the arguments
        // bundle still carries them.
        statusCode = requireArguments().getString("statusCode")!!
        from_date_Str = requireArguments().getString("from_date_Str")!!
        to_date_Str = requireArguments().getString("to_date_Str")!!
        employeeCodes = requireArguments().getString("employeeCodes")!!

        // Each missing preference comes back as an empty string, so the !! calls on these reads do
        // not throw. The values go to setRequestData without further checks.
        sharedPref = requireContext().getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        employeeCode = sharedPref.getString("employeeCode", "")!!
        pendingforapprovallv = binding.recycler
        checkalls = binding.checkBox
        multiple_submit_ = binding.button
        closecbll = binding.row
        selectedcount = binding.labelThree
        closecbll.visibility = View.GONE
        closeiv = binding.icon

        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        gridDisplay_order_data = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        swipe_refresh_layout = binding.refresh
        correctionConfigArrayList = ArrayList()
        // gridDisplay_order_data was given a new list a few lines above, so the !! here cannot
        // fail.
        adapter = ManualCorrection_ApproverListAdapter(
            requireContext(),
            dashboard_list,
            tblDisplayOrderArrayList,
            statusCode,
            correctionConfigArrayList,
            text_field_al,
            gridDisplay_order_data!!,
            this
        )
        approverstatus = "P"

        pendingforapprovallv.adapter = adapter
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        select_all_ll = binding.footer
        travel_inclide = binding.include.rootLayout

        // A pull goes through refresh, which reloads only while the fragment is attached to an
        // activity.
        swipe_refresh_layout.setOnRefreshListener { refresh(this) }

        noricordfound = binding.labelTwo
        // The posted runnable runs only after this method returns. By then onViewCreated has
        // created viewModel, which Attendance_PendingforApprovval needs; calling it directly here
        // would read an uninitialized lateinit.
        swipe_refresh_layout.post { onRefresh(this) }
        pendingforapprovallv.setOnScrollListener(this.onScrollListener)
        cancel_tv = binding.label
        // checkall and checkalls both refer to binding.checkBox, so the select-all listener below
        // sits on that same view.
        checkall = binding.checkBox
        cancel_tv.setOnClickListener { cancelSelection(this, it) }

        // The listener fires on any change of the checked state, including cancelSelection
        // unchecking the box in code. In that case it deselects every row in the adapter.
        checkall.setOnCheckedChangeListener { button, isChecked -> onCheckAllChanged(this, button, isChecked) }

        multiple_submit_.setOnClickListener { onSubmitClicked(this, it) }
        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var from_date_ontouchlistener = View.OnTouchListener { v, event -> onFromDateTouch(this, v, event) }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    var to_Date_ontouchlistener = View.OnTouchListener { v, event -> onToDateTouch(this, v, event) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // ViewModelProvider(this) scopes the view model to the fragment, so it outlives the view.
        // The observers below are bound to viewLifecycleOwner, so they are removed when the view
        // is destroyed.
        viewModel = ViewModelProvider(this).get(PendingApprovalViewModel::class.java)
        // This runs before the first load posted from onCreateView, so the view model already
        // holds this data when fetchApproverList is first called.
        viewModel.setRequestData(
            EmployeeId,
            CompanyId,
            mobileUserId,
            Session_Key,
            statusCode,
            from_date_Str,
            to_date_Str,
            role,
            employeeCodes,
            activity,
            employeeCode
        )

        // Each stream gets its own handler index: secondary 0, primary 1, tertiary 2, quinary 3,
        // quaternary 4. The quinary stream comes before the quaternary one in this numbering.
        val responseObsever = this.viewModel.getSecondaryLiveData()
        responseObsever.observe(
            this.viewLifecycleOwner,
            FunctionObserver(6, ApproverResponseHandler(this, 0))
        )

        val responseObsever1 = this.viewModel.getPrimaryLiveData()
        responseObsever1.observe(
            this.viewLifecycleOwner,
            FunctionObserver(6, ApproverResponseHandler(this, 1))
        )


        val responseObsever2 = this.viewModel.getTertiaryLiveData()
        responseObsever2.observe(
            this.viewLifecycleOwner,
            FunctionObserver(6, ApproverResponseHandler(this, 2))
        )

        val responseObsever3 = this.viewModel.getQuinaryLiveData()
        responseObsever3.observe(
            this.viewLifecycleOwner,
            FunctionObserver(6, ApproverResponseHandler(this, 3))
        )

        val responseObsever4 = this.viewModel.getQuaternaryLiveData()
        responseObsever4.observe(
            this.viewLifecycleOwner,
            FunctionObserver(6, ApproverResponseHandler(this, 4))
        )

    }

    /**
     * isVisible is false until the view is added. A hint that arrives before then does not load,
     * and _hasLoadedOnce stays false so a later call can still load.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        if (isVisible && isVisibleToUser && !_hasLoadedOnce) {
            Attendance_PendingforApprovval()
            _hasLoadedOnce = true
        }
    }

    /**
     * Turns on the refresh spinner first, then asks the view model for the list. The response
     * reaches the fragment through the observers registered in onViewCreated.
     */
    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun Attendance_PendingforApprovval() {
        swipe_refresh_layout.isRefreshing = true
        viewModel.fetchApproverList()
    }

    @SuppressLint("NotifyDataSetChanged")
    fun load_Next_Data() {
    }

    /**
     * Stores temp_key on the fragment, then requests activity data for finalRectificationId1.
     */
    override fun load_Activity_Data(finalRectificationId1: String, temp_key: String) {
        this.temp_key = temp_key
        viewModel.getApproverActivityData(finalRectificationId1)
    }

    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(jsonArray: JSONArray) {
    }

    /**
     * Sends one decision as a one-element JSON array. The object holds N_SNO fixed at "1", then
     * N_ID, N_EMPLOYEE_ID and C_APPROVAL_STATUS, then the optional reason and remarks, then
     * N_LEVEL. The passed status replaces this.approverstatus before anything is built.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_Attendance(
        view: LinearLayout, id: String, empID: String,
        approverLevel: String, displaySequesce_arr: Array<String>, approverstatus: String
    ) {

        this.approverstatus = approverstatus
        val jsonArray = JSONArray()
        // Any exception thrown while building, such as a missing input view inside the tagged row,
        // is printed and nothing is submitted.
        try {
            val jsonObject = JSONObject()
            jsonObject.accumulate("N_SNO", "1")
            jsonObject.accumulate("N_ID", id)
            jsonObject.accumulate("N_EMPLOYEE_ID", empID)
            jsonObject.accumulate("C_APPROVAL_STATUS", approverstatus)
            // The VC_APPROVER_REMARKS field's reason and remarks are read from the row tagged
            // VC_APPROVER_Reason, which holds their inputs. If that field is absent, the
            // request carries neither key.
            for (i in displaySequesce_arr.indices) {
                val every_field = displaySequesce_arr[i]
                if (every_field == "VC_APPROVER_REMARKS") {
                    val ll_child = view.findViewWithTag<View>("VC_APPROVER_Reason") ?: continue

                    val approver_reason_et: TextInputEditText =
                        ll_child.findViewById(R.id.textInput_vc_approver_remakrs)

                    val approver_remark_et: TextInputEditText =
                        ll_child.findViewById(R.id.textInput_vc_approver_reason_remakrs)
                    val approvar_reason_str = approver_reason_et.text.toString()
                    val approvar_remarks_str = approver_remark_et.text.toString()

                    // accumulate, unlike put, turns a repeated key into an array. If
                    // displaySequesce_arr lists VC_APPROVER_REMARKS twice, both keys carry arrays
                    // holding the two readings.
                    jsonObject.accumulate("VC_APPROVAL_REASON", approvar_reason_str)
                    jsonObject.accumulate("VC_APPROVAL_REMARKS", approvar_remarks_str)
                }
            }
            jsonObject.accumulate("N_LEVEL", approverLevel)

            jsonArray.put(jsonObject)
            viewModel.submitApprovalList(jsonArray)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Validates and sends a batch. The adapter supplies four lists indexed by row: firstList is
     * the check state, secondList the status, thirdList the remarks and fourthList the reason.
     * Only checked rows whose status is not "P" count; checked "P" rows are left out of validation
     * and of the request.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: ManualCorrectionLists) {
        val status_multiple_submit_al = common_multiple_submit.secondList
        val selected_multiple_submit_al = common_multiple_submit.firstList
        val multiple_submit_approver_remarks = common_multiple_submit.thirdList
        val multiple_submit_approver_reason = common_multiple_submit.fourthList
        var valuepresent = false
        // The first pass only asks whether any checked row has a status other than "P". For
        // example, checked [true, false] with statuses ["P", "A"] gives false, so the "select one
        // item" toast fires.
        for (i in selected_multiple_submit_al.indices) {
            val bool = selected_multiple_submit_al[i]
            if (bool == true) {
                if (status_multiple_submit_al[i] != "P") {
                    valuepresent = true
                    break
                }
            }
        }
        // The second pass stops at the first counted row whose reason is empty, or whose remarks
        // are empty while the reason is "Others". Both cases show the same toast, and nothing is
        // sent. For example, reason "Others" with remarks "" fails, while reason "Late" with
        // remarks "" passes.
        for (i in selected_multiple_submit_al.indices) {
            val bool = selected_multiple_submit_al[i]
            if (bool == true) {
                if (status_multiple_submit_al[i] != "P") {
                    if (multiple_submit_approver_reason[i] == "") {
                        Toast.makeText(
                            activity,
                            "Please Enter Approver Reason",
                            Toast.LENGTH_SHORT
                        ).show()
                        return
                    }
                    if (multiple_submit_approver_remarks[i] == "") {
                        if (multiple_submit_approver_reason[i] == "Others") {
                            Toast.makeText(
                                activity,
                                "Please Enter Approver Reason",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        }
                    }
                }
            }
        }

        if (valuepresent) {
            val jsoonArray = JSONArray()
            // Walks every adapter position the layout manager reports. It reads dashboard_list and
            // the four lists at the same index i.
            val countVal = layoutManager.itemCount
            var count = 1
            for (i in 0 until countVal) {
                val jsChild = dashboard_list[i].json
                try {
                    // Rows without N_REGREQ_ID are skipped. The value is split on "|", so
                    // "12|34|x|2|n" yields id "12", status "34", remarks "x", and reason and
                    // finalEmpId "2".
                    if (jsChild.has("N_REGREQ_ID")) {
                        var finalEmpId = ""
                        val tempCode = jsChild.getString("N_REGREQ_ID")
                        val actual_id: Array<String> =
                            tempCode.split("|").toTypedArray()
                        var id = ""
                        var status = ""
                        var remarks = ""
                        var reason = ""
                        var employee_name = ""
                        // employee_name reads index 4 before reason reads index 3. A four-part
                        // value such as "12|34|x|2" therefore throws after remarks is set, leaving
                        // reason and finalEmpId empty. If checked, the row is still sent.
                        try {
                            id = actual_id[0]
                            status = actual_id[1]
                            remarks = actual_id[2]
                            employee_name = actual_id[4]
                            reason = actual_id[3]
                            finalEmpId = reason
                        } catch (ex: Exception) {
                            ex.printStackTrace()
                        }
                        layoutManager.findViewByPosition(i)
                        val jsonObject = JSONObject()
                        // count advances only for rows that are added, so N_SNO runs 1, 2, 3 over
                        // the sent rows even when checked "P" rows sit between them.
                        if (selected_multiple_submit_al[i] == true) {
                            if (status_multiple_submit_al[i] == "P") {
                                continue
                            }
                            jsonObject.accumulate("N_SNO", Integer.toString(count))
                            jsonObject.accumulate("N_ID", id)
                            jsonObject.accumulate("N_EMPLOYEE_ID", status)
                            jsonObject.accumulate(
                                "C_APPROVAL_STATUS",
                                status_multiple_submit_al[i]
                            )
                            jsonObject.accumulate(
                                "VC_APPROVAL_REMARKS",
                                multiple_submit_approver_remarks[i]
                            )
                            jsonObject.accumulate(
                                "VC_APPROVAL_REASON",
                                multiple_submit_approver_reason[i]
                            )
                            jsonObject.accumulate("N_LEVEL", finalEmpId)
                            jsoonArray.put(jsonObject)
                            ++count
                        }
                    }
                } catch (ex: Exception) {
                    ex.printStackTrace()
                }
            }
            // Set before the request so the stored status marks the last action as a batch.
            approverstatus = "Bulk action"
            viewModel.bulkApproveAction(jsoonArray)
        } else {
            Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT)
                .show()
        }
    }
    /**
     * Enters selection mode: shows the footer and the submit button, and detaches the scroll
     * listener. cancelSelection undoes all three.
     */
    override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }
    /**
     * Builds a read-only details dialog. Each LabelPair's second value is a "|"-separated list of
     * JSON keys that forms one group. Within a group, every record in display_list_al adds one
     * name/value row per key, so 2 groups, 3 records and 4 keys give 24 rows. The close icon in
     * the custom title dismisses the dialog through dismissAlert.
     */
    fun display_Alert(
        display_list_al: ArrayList<JsonResponse>,
        displayOrderArrayList: ArrayList<LabelPair>, title: String
    ) {


        val alertLayout = (context as Activity).layoutInflater
            .inflate(R.layout.custom_layout_displaydetails, null, false)
        alertLayout.setPadding(0, 0, 0, 0)
        val builder = AlertDialog.Builder(context as Activity)
        val display_linear = alertLayout.findViewById<LinearLayout>(R.id.parent_ll)
        display_linear.removeAllViews()
        for (i in displayOrderArrayList.indices) {
            val currentDisplayOrder = displayOrderArrayList[i].second
            // dropLastWhile removes only trailing empty parts, so "A|B|" yields ["A", "B"]. An
            // inner gap such as "A||B" keeps its empty part and produces a row with a blank name.
            val currentDisplayOrderArr =
                currentDisplayOrder.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                    .toTypedArray()
            val alertLayout3 = (context as Activity).layoutInflater
                .inflate(R.layout.custom_layout_displaydetails_dynamic, null)
            val dynamic_ll = alertLayout3.findViewById<LinearLayout>(R.id.dynamic_ll)

            for (j in display_list_al.indices) {
                val json = display_list_al[j].json
                for (k in currentDisplayOrderArr.indices) {

                    val alertLayout5 = (context as Activity).layoutInflater
                        .inflate(R.layout.custom_layout_displaydetails_dynamic_field_value, null)
                    val alertLayout5_view = alertLayout5.findViewById<View>(R.id.alertLayout5_view)
                    val field_name = alertLayout5.findViewById<TextView>(R.id.field_name)
                    val field_value = alertLayout5.findViewById<TextView>(R.id.field_value)
                    val every_field: String = currentDisplayOrderArr[k]
                    field_name.text = every_field
                    var value = ""
                    try {
                        // A missing key throws; the exception is printed and field_value keeps its
                        // layout text. A JSON null comes back as the string "null" and is shown
                        // blank.
                        value = json.getString(every_field)
                        if (value == "null") {
                            value = ""
                        }
                        field_value.text = value
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // The separator view is shown only under the last key of each record, which
                    // marks where one record ends and the next begins.
                    if (k == currentDisplayOrderArr.size - 1) {
                        alertLayout5_view.visibility = View.VISIBLE
                    }
                    dynamic_ll.addView(alertLayout5)
                }
            }
            display_linear.addView(alertLayout3)
            // green separator line between groups
            val lv = View(context)
            lv.layoutParams = LinearLayout.LayoutParams(-1, 5)
            lv.setBackgroundColor(-16711936)
            display_linear.addView(lv)
        }
        val alertLayout1 = (context as Activity).layoutInflater
            .inflate(R.layout.custom_layout_alert_dialog_title, null)
        builder.setCustomTitle(alertLayout1)
        val dialogClose = alertLayout1.findViewById<ImageView>(R.id.dialogClose)
        val dialogTitle = alertLayout1.findViewById<TextView>(R.id.activityTitle)
        dialogTitle.text = title
        builder.setCustomTitle(alertLayout1)
        builder.setView(alertLayout)
        // show() creates, displays and returns the dialog, so the close listener dismisses that
        // same instance.
        val dialog = builder.show()
        dialogClose.setOnClickListener { dismissAlert(dialog, it) }
    }

    /**
     * Picker for the from-date. It opens at today when datestring equals the placeholder, and
     * otherwise at the parsed datestring. A pick writes from_date in date_format and resets
     * to_date to the placeholder.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(var datestring: String, var s_SHORT_CODE: String,
                             var date_format_uppercase: String,
                             var date_format: String,
                             var from_date: TextInputEditText,
                             var to_date: TextInputEditText) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            val datetextmessage = datestring

            // This is an exact string match; onFromDateTouch trims the text before passing it in.
            if(datetextmessage == date_format_uppercase){
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            }
            else{
                // SimpleDateFormat is lenient by default, so an out-of-range day rolls into the
                // next month instead of failing. On a ParseException, year, month and day all stay
                // 0.
                val dateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = dateFormat.parse(datetextmessage)
                    val cl= Calendar.getInstance()
                    cl.time = date!!
                    year = cl[Calendar.YEAR]
                    month = cl[Calendar.MONTH]
                    day = cl[Calendar.DAY_OF_MONTH]
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
            // Calendar and DatePickerDialog both count months from 0, so month passes through
            // unchanged.
            val dialog = DatePickerDialog(requireActivity(), this, year, month, day)
            val dateTextView = TextView(activity)
            val llp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dateTextView.layoutParams = llp
            dateTextView.setPadding(20, 20, 20, 20) // set the padding params
            dateTextView.gravity = Gravity.CENTER

            dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f) // set the Text size params

            dateTextView.text = getString(R.string.opt_select_date)

            dateTextView.setTextColor(Color.parseColor("#ff0000"))
            dateTextView.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            dialog.setCustomTitle(dateTextView)
            // Blocking focus on the picker's inner fields stops them being typed into, so a date
            // can only be chosen with the picker controls.
            dialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            dialog.setTitle(getString(R.string.opt_select_date))

            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            // set keeps the current time of day from getInstance. Only the date part survives,
            // because date_format has no time fields.
            cal.set(year, month, day)
            from_date.setText(SimpleDateFormat(date_format, Locale.US).format(cal.time))

            // Resetting the to-date forces a fresh pick, and that later pick's minimum comes from
            // the new from-date.
            to_date.setText(date_format_uppercase)

        }

    }

    /**
     * Picker for the to-date. It opens at the same starting date as DatePickerFragment, but the
     * earliest selectable day is the from-date, and a pick writes only to_date.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(var datestring: String, var s_SHORT_CODE: String,
                              var date_format_uppercase: String,
                              var date_format: String, var from_date: TextInputEditText,
                              var to_date: TextInputEditText) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            val datetextmessage = datestring

            if(datetextmessage == date_format_uppercase){
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            }
            else{
                val dateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = dateFormat.parse(datetextmessage)
                    val cl= Calendar.getInstance()
                    cl.time = date!!
                    year = cl[Calendar.YEAR]
                    month = cl[Calendar.MONTH]
                    day = cl[Calendar.DAY_OF_MONTH]
                } catch (ex: ParseException) {
                    ex.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(requireContext(), this, year, month, day)
            val dateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)

            // the to-date cannot be earlier than the selected from-date
            var convertedDate: Date?
            try {
                // Parses with the same format the from-date picker writes. onToDateTouch opens
                // this picker only when the from-date text is not the placeholder.
                convertedDate = dateFormat.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                convertedDate = null
            }
            // The parsed from-date is at midnight of its day, so that day itself remains
            // selectable as the to-date.
            dialog.datePicker.minDate = convertedDate!!.time


            val dateTextView = TextView(activity)
            val llp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            dateTextView.layoutParams = llp
            dateTextView.setPadding(20, 20, 20, 20) // set the padding params
            dateTextView.gravity = Gravity.CENTER

            dateTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f) // set the Text size params

            dateTextView.text = getString(R.string.opt_select_date)

            dateTextView.setTextColor(Color.parseColor("#ff0000"))
            dateTextView.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            dialog.setCustomTitle(dateTextView)
            dialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS

            dialog.setTitle(getString(R.string.opt_select_date))

            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {

            val datePickedCal = Calendar.getInstance()
            datePickedCal.set(year, month, day)
            val dateFormat: SimpleDateFormat =
                SimpleDateFormat(date_format, Locale.US)
            // from_date is left untouched, so picking a to-date never invalidates the from-date.
            to_date.setText(dateFormat.format(datePickedCal.time))
            SimpleDateFormat(date_format, Locale.US)


        }
    }


    /**
     * The listener bodies live here as static functions that take the fragment explicitly and run
     * with(approver). A companion object may reach the private members of its outer class, so
     * these can call Attendance_PendingforApprovval and validate_Multiple_Submit.
     */
    companion object {
        /** Leaves selection mode (cancel_tv). */
        @JvmStatic
        fun cancelSelection(approver: ManualCorrection_PendingApprover, view: View?): Unit = with(approver) {
            select_all_ll.visibility = View.GONE
            multiple_submit_.visibility = View.GONE
            // Clears the adapter's row checkboxes before the footer's select-all box is reset.
            adapter.disbaleCheckBox()
            // The listener set in onCreateView is on this box, so unchecking it also calls
            // set_Select_Deselect_All(false). If the box is already unchecked, no change event
            // fires.
            checkall.isChecked = false
            // Restores the scroll listener that enable_Select_All detached.
            pendingforapprovallv.setOnScrollListener(onScrollListener)
        }

        /** Asks before submitting the selected rows (multiple_submit_). */
        @JvmStatic
        fun onSubmitClicked(approver: ManualCorrection_PendingApprover, view: View?): Unit = with(approver) {
            val builder = AlertDialog.Builder(requireContext())
            builder.setCancelable(true)
            builder.setMessage("Do you want to submit ?")
            builder.setInverseBackgroundForced(true)
            // Only the positive button leads to validation and sending; cancel just dismisses the
            // dialog.
            builder.setPositiveButton("Ok") { dialog, which -> onSubmitConfirmed(this, dialog, which) }
            builder.setNegativeButton("cancel") { dialog, which -> onAlertDialogClick(dialog, which) }
            builder.create().show()
        }

        @JvmStatic
        fun onFromDateTouch(approver: ManualCorrection_PendingApprover, v: View?, event: MotionEvent): Boolean = with(approver) {
            // Only a finger release opens the picker, so one tap shows one dialog rather than one
            // for each touch event.
            if (event.action == MotionEvent.ACTION_UP) {
                val dateFromPicker = from_date_.text.toString()
                val dateFormat = date_format
                val dateFromPickerAfterTrim = dateFromPicker.trim()
                val dialog: DialogFragment = DatePickerFragment(
                    dateFromPickerAfterTrim, "fromDt",
                    date_format_uppercase, dateFormat, from_date_, to_Date_
                )

                dialog.show(activity!!.supportFragmentManager, "Date Picker")
            }
            false
        }

        @JvmStatic
        fun onToDateTouch(approver: ManualCorrection_PendingApprover, v: View?, event: MotionEvent): Boolean = with(approver) {
            if (event.action == MotionEvent.ACTION_UP) {
                // The raw, untrimmed from-date text is compared with the placeholder. Any other
                // text, even if it cannot be parsed, lets the to-date picker open.
                if ((from_date_.text.toString() != date_format_uppercase)) {
                    val dateFromPicker = to_Date_.text.toString()
                    val dateFormat = date_format
                    val dateFromPickerAfterTrim = dateFromPicker.trim()
                    val dialog: DialogFragment = DatePickerFragments(
                        dateFromPickerAfterTrim, "toDt",
                        date_format_uppercase, dateFormat, from_date_, to_Date_
                    )

                    dialog.show(activity!!.supportFragmentManager, "Date Picker")

                } else {
                    Toast.makeText(activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                }

            }
            false
        }

        @JvmStatic
        fun dismissAlert(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(approver: ManualCorrection_PendingApprover): Unit = with(approver) {
            // A pull that arrives after the fragment is detached does nothing, and the spinner is
            // left as it was.
            if (activity != null) {
                reached_last_position = false
                swipe_refresh_layout.isRefreshing = true
                Attendance_PendingforApprovval()
            }
        }

        @JvmStatic
        fun onRefresh(approver: ManualCorrection_PendingApprover) = with(approver) {
            reached_last_position = false
            Attendance_PendingforApprovval()
        }

        @JvmStatic
        fun onCheckAllChanged(approver: ManualCorrection_PendingApprover, button: android.widget.CompoundButton, isChecked: Boolean) =
            approver.adapter.set_Select_Deselect_All(isChecked)

        @JvmStatic
        fun onSubmitConfirmed(approver: ManualCorrection_PendingApprover, dialog: android.content.DialogInterface, which: Int) = with(approver) {
            // Validation runs first and the dialog is dismissed afterwards. A batch rejected by
            // validation therefore still closes the dialog, leaving only the toast; the user has
            // to press submit again.
            validate_Multiple_Submit(adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        @JvmStatic
        fun onAlertDialogClick(dialog: android.content.DialogInterface, which: Int) {
            // Any exception thrown by dismiss is printed rather than propagated.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
