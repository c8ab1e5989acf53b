/*
 * Shows an approver the pending requests for one status, request type, date range and set of
 * employee codes, loaded page by page through the OBRequest_PendingApprover2 view model, and sends
 * approvals or rejections back through it. onCreateView reads the session values from shared
 * preferences, builds the adapter over lists created here and posts the first load. onViewCreated
 * must then hand those values to the view model and observe its five suppliers, each answered by
 * an ApproverResponseHandler with its own index. A single row is submitted from
 * approve_Or_reject_otFuture. In bulk mode, enable_Select_All shows the submit button, which leads
 * through a confirmation dialog to validate_Multiple_Submit, and that method builds a JSON array
 * of the checked rows. The two nested dialog fragments pick the from and to dates, and the to
 * picker is bounded below by the chosen from date.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OtApprovalListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.PendingApproverScrollListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import requests.ControlConfig
import requests.MultipleSubmitRequest
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.CodePair
import app.employee.LabelPair
import binding.PendingApproverBinding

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
 * The five constructor values are kept as fields and copied into the view model in onViewCreated;
 * statusCode and requestType also go to the adapter.
 */
class OBRequest_PendingApprover(

    private var statusCode: String,
    private var requestType: String,

    private var from_date_Str: String,
    private var to_date_Str: String,
    private var employeeCodes: String
) : Fragment(),
    OtApprovalListener {
    private var pageNo = 1
    private var  noRecord=10
    private var date_format = "dd/MM/yyyy"
    /**
     * Uppercasing the pattern gives DD/MM/YYYY, the text a date field holds when no date is
     * chosen. onToDateTouch, both pickers' onCreateDialog and DatePickerFragment.onDateSet compare
     * with or write this value. It is computed once here, so a later setDate_format does not
     * change it.
     */
    private var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    private var time_format = "dd/MM/yyyy hh:mm"
    private var time_format_uppercase = time_format.uppercase(Locale.ROOT)

    /**
     * Request code matched in onActivityResult; only a result with 235 and RESULT_OK fills
     * employee_code_tie.
     */
    private var SEACH_CHOOSER_CODE = 235
    private var REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = 602
    private var isFromExportExcelDashboard = false

    lateinit var binding: PendingApproverBinding
    lateinit var sharedPref: SharedPreferences
    lateinit var employee_code_tie: TextInputEditText
    lateinit var  tool_lay: Toolbar
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var export_to_excel: FloatingActionButton
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var employeeCode: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var cancel_tv: TextView
    lateinit var valueschecked: String
    lateinit var checkall: CheckBox
    lateinit var checkalls: CheckBox
    lateinit var multiple_submit_: Button
    private var checkedal = ArrayList<String>()
    /**
     * Set back to false on every reload from the first page, in reloadPendingList and
     * onSwipeRefresh; as a JVM field it is readable and writable from outside this class.
     */
    @JvmField var reached_last_position = false
    lateinit var select_all_ll: LinearLayout
    lateinit var noricordfound: TextView
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var travel_inclide: View

    lateinit var closecbll: LinearLayout
    lateinit var closeiv: ImageView
    lateinit var selectedcount: TextView
    /**
     * The lists below are created empty in onCreateView and handed to the adapter.
     * validate_Multiple_Submit reads dashboard_list at the same positions as the adapter's check,
     * status and remark lists. check_For_Reject_Validation looks only at the first entry of
     * correctionConfigArrayList.
     */
    lateinit var dashboard_list:   ArrayList<JsonResponse>
    lateinit var tblDisplayOrderArrayList:   ArrayList<LabelPair>
    lateinit var text_field_al:   ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var correctionConfigArrayList: ArrayList<Any>

    @JvmField var control_config_data:   ArrayList<ControlConfig>?=null
    @JvmField var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = null
    lateinit var adapter: OBRequest_ApproverListAdapter
     lateinit var layoutManager: LinearLayoutManager
    lateinit var approverstatus: String
    /**
     * Paging listener attached in onCreateView. enable_Select_All removes it, and
     * onCancelSelection attaches whatever this field holds at that time, so replacing it through
     * setOnScrollListener takes effect only on that next attach.
     */
    private var onScrollListener: RecyclerView.OnScrollListener = PendingApproverScrollListener(
      1)



    /**
     * Opens the from-date picker through onFromDateTouch; the lint suppressions cover a touch
     * handler without performClick and the use of activity!!.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    private var from_date_ontouchlistener = View.OnTouchListener { v, event ->
        onFromDateTouch(v, event)
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    private var to_Date_ontouchlistener = View.OnTouchListener { v, event ->
        onToDateTouch(v, event)
    }

    /**
     * Assigned in onViewCreated; every load and submit goes through it, so a call made before then
     * throws because the lateinit property is still unset.
     */
    lateinit var viewModel: OBRequest_PendingApprover2

    @SuppressLint("FragmentLiveDataObserve", "NotifyDataSetChanged")
    private fun OTFutureDate_PendingforApprovval() {
        pageNo = 1
        swipe_refresh_layout.isRefreshing = true

       viewModel.incrementPageAndLoadNextData()
    }

    @SuppressLint("FragmentLiveDataObserve", "UseRequireInsteadOfGet")
    private fun bulk_Approve(userinput: JSONArray) {
        viewModel.submitApproval(userinput )
    }
    /**
     * Acts only on ACTION_UP, so one tap opens one picker rather than one per down and move event.
     * The current field text becomes the picker's start value, and both fields are passed so that
     * choosing a from date can reset the to date. Returning false leaves the event to the field's
     * own handling.
     */
    fun onFromDateTouch(v: View?, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            val FROM_DT_STRING = from_date_.text.toString().trim { it <= ' ' }
            val newFragment = DatePickerFragment(
                FROM_DT_STRING,
                "fromDt",
                date_format_uppercase,
                date_format,
                from_date_,
                to_Date_
            )
            newFragment.show(activity!!.supportFragmentManager, "Date Picker")
            return false
        }
        return false
    }

    fun onToDateTouch(v: View?, event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_UP) {
            // While the from field still holds the DD/MM/YYYY placeholder, the to picker has no
            // lower bound to use, so the user is asked to pick the from date first.
            if (from_date_.text.toString() == date_format_uppercase) {
                Toast.makeText(
                    activity,
                    "Please select From Date to select To Date",
                    Toast.LENGTH_LONG
                ).show()
            } else {

                val TO_DT_STRING = to_Date_.text.toString().trim { it <= ' ' }

                // DatePickerFragments parses the from field to set the earliest day its picker
                // allows.
                val newFragment = DatePickerFragments(
                    TO_DT_STRING,
                    "toDt",
                    date_format_uppercase,
                    date_format,
                    from_date_,
                    to_Date_
                )
                newFragment.show(activity!!.supportFragmentManager, "Date Picker")
            }
        }
        return false
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun load_Next_Data() {

        viewModel.loadNextData()
    }

    /**
     * Submits once if at least one row is checked and its status is not P, and otherwise shows a
     * toast. The three adapter lists are cast to ArrayList, so the adapter must return ArrayList
     * instances. The check list and each of its elements must also be non-null, or the double
     * bangs throw.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: MultipleSubmitRequest) {


        val user_checked_satatus =
            common_multiple_submit.checkedStatusList as ArrayList<Boolean?>?
        val user_approval_status =
            common_multiple_submit.approvalStatusList as ArrayList<String?>
        val user_checked_reject_remark =
            common_multiple_submit.remarksList as ArrayList<String?>
        // row_count numbers only the rows that go into the payload, so N_SNO runs 1, 2, 3 even
        // when unchecked rows lie between them.
        var row_count = 1
        var status_tobe_select_or_not = "false"
        // The outer loop only searches for the first qualifying row. It then builds the whole
        // payload, submits and breaks. Suppose rows 0 and 1 are unchecked and row 2 is checked
        // with a status other than P: the flag goes false, false, then true, and the loop ends at
        // row 2. With an empty list the flag stays false and the toast appears.
        for (pos_of_bool_value in user_checked_satatus!!.indices) {
            if (user_checked_satatus[pos_of_bool_value]!!
                && user_approval_status[pos_of_bool_value] != "P"
            ) {
                val userinput = JSONArray()

                status_tobe_select_or_not = "true"

                row_count = 1
                // Builds one payload from all qualifying rows, not only the row that triggered it.
                // The inner loop covers indices 0 until layoutManager.itemCount,
                // and index x is read from dashboard_list and from the three adapter lists
                // together, so those lists must stay aligned by position.
                val visibleItemCount = layoutManager.itemCount
                for (x in 0 until visibleItemCount) {
                    try {
                        if (dashboard_list!![x].json!!.has("N_REGREQ_ID"))
                        {
                            // N_REGREQ_ID packs four values separated by |: the first becomes
                            // N_ID, the second N_EMPLOYEE_ID and the fourth N_LEVEL. For a|b|c|d
                            // the row sends N_ID a, N_EMPLOYEE_ID b and N_LEVEL d. Kotlin's split
                            // with a String delimiter is literal, so | needs no escaping.
                            val ids =
                                dashboard_list!![x].json!!.getString("N_REGREQ_ID")!!.split(
                                    "|").toTypedArray()
                            var s_ID_id = ""
                            var s_employeeID_id = ""
                            var n_employeeID = ""
                            var n_id = ""
                            // If the string has fewer than four parts, the index error is caught
                            // here and the values not reached stay empty. With a|b the row is
                            // still sent, with N_LEVEL as an empty string.
                            try {
                                s_ID_id = ids[0]
                                s_employeeID_id= ids[1]
                                n_employeeID = ids[2]
                                n_id = ids[3]

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                            layoutManager!!.findViewByPosition(x)

                            // Each row is tested again here, so the array holds every checked
                            // non-P row, not just the one found by the outer loop. accumulate on a
                            // fresh JSONObject stores each key once as a plain value.
                            val listmem = JSONObject()
                            if (user_checked_satatus[x]!!
                                && user_approval_status[x] != "P"
                            ) {

                                listmem.accumulate("N_SNO", row_count.toString())
                                listmem.accumulate("N_ID", s_ID_id)
                                listmem.accumulate("N_EMPLOYEE_ID", s_employeeID_id)
                                listmem.accumulate("S_APPROVAL_STATUS", user_approval_status[x])
                                listmem.accumulate("S_APPROVAL_REMARKS", user_checked_reject_remark[x])
                                listmem.accumulate("N_LEVEL", n_id)
                                userinput
                                    .put(
                                        listmem
                                    )
                                row_count += 1
                            }
                        }
                    } catch (e: Exception) {
                        // An error in one row, such as a missing json object or an index past the
                        // end of an adapter list, skips that row, and the loop goes on with the
                        // next.
                        e.printStackTrace()
                    }
                }
                // Handed on once, after all rows are gathered; the break keeps the outer loop from
                // sending the same payload again for later checked rows.
                check_For_Reject_Validation(userinput)
                break
            } else {
                status_tobe_select_or_not = "false"
            }
        }
        if (status_tobe_select_or_not == "false") Toast.makeText(
            activity,
            "Please select one item to submit",
            Toast.LENGTH_SHORT
        ).show()
    }

    /**
     * Only the search chooser result with RESULT_OK is used. Its employee_codes extra, which reads
     * as empty when absent, is written into the employee code field.
     */
    override fun onActivityResult(requestcode: Int, resultcode: Int, requestData: Intent?) {
        super.onActivityResult(requestcode, resultcode, requestData)
        if (requestcode == SEACH_CHOOSER_CODE
            && resultcode == Activity.RESULT_OK
        ) {
            val bundle = requestData!!.extras
            if (bundle != null) {
                val employee_codes = bundle.getString("employee_codes", "")
                employee_code_tie.setText(employee_codes)
            }
        }
    }

    @SuppressLint("FragmentLiveDataObserve")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Views are looked up through the binding bound to this inflated root, and the binding's
        // root is what this method returns.
        val rootView = layoutInflater.inflate(R.layout.pending_approver, container, false)

        binding = PendingApproverBinding.bind(rootView)

        // Session values come from the mypre preferences, and each missing key reads as an empty
        // string. Most of them are passed to the view model in onViewCreated.
        sharedPref = AppUtils.getPreferences(requireContext(), "mypre")!!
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
        closecbll.setVisibility(View.GONE)
        closeiv = binding.closeiv
        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        text_field_al = ArrayList()
        value_field_al = ArrayList<CodePair>()
        control_config_data = ArrayList()

        swipe_refresh_layout = binding.swipeRefreshLayout
        correctionConfigArrayList = ArrayList()
        gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
        // The adapter gets this fragment as its OtApprovalListener, which is how
        // approve_Or_reject_otFuture and enable_Select_All are called back from the rows.
        adapter = OBRequest_ApproverListAdapter(
          requireContext(),
            dashboard_list!!,
            tblDisplayOrderArrayList,
            control_config_data!!,
            statusCode,
            requestType,
            correctionConfigArrayList,
          gridDisplay_order_data!!, this
        )
        pendingforapprovallv.setAdapter(adapter)
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.setLayoutManager(layoutManager)
        select_all_ll = binding.selectAllLl
        travel_inclide = binding.travelInclide.root
        // Pull to refresh goes through the companion refresh, which reloads from the first page.
        swipe_refresh_layout.setOnRefreshListener { refresh(this) }
        noricordfound = binding.noricordfound
        // Posting defers the first load until after onViewCreated has run and assigned viewModel,
        // which OTFutureDate_PendingforApprovval uses. A direct call here would meet the unset
        // lateinit.
        swipe_refresh_layout.post {
            onSwipeRefresh()
        }
        pendingforapprovallv.setOnScrollListener(onScrollListener)
        cancel_tv = binding.cancelTv
        checkall = binding.checkall
        cancel_tv.setOnClickListener { v -> onCancelSelection(v) }
        // Toggling the header checkbox selects or clears every row in the adapter.
        // onCancelSelection unchecks it, which also clears the adapter's selection through this
        // same listener.
        checkall.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckAllChanged(buttonView, isChecked)
        }

        multiple_submit_.setOnClickListener { v -> onMultipleSubmitClick(v) }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        // The view model is kept in this fragment's own store, so it is not shared with the
        // activity or with other fragments.
        viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory,defaultViewModelCreationExtras)
            .get(OBRequest_PendingApprover2::class.java)
      // Every request parameter is copied before the first call. GetControlConfig is started here,
      // while the list itself loads from the runnable posted in onCreateView.
      viewModel.employeeId = EmployeeId
      viewModel.companyId = CompanyId
      viewModel.mobileUserId = mobileUserId
      viewModel.sessionKey = Session_Key
      viewModel.status = statusCode
      viewModel.fromDate = from_date_Str
            viewModel.toDate = to_date_Str
      viewModel.employeeCodes = employeeCodes
      // The view model keeps the activity as its context until onDestroyView clears it.
      viewModel.context = activity
            viewModel.GetControlConfig()

        // Each supplier gets its own ApproverResponseHandler, told apart by the index 0 to 4:
        // dashboard, validation, approval, config and auth, in that order. Observing with the view
        // lifecycle owner means results are delivered only while this view is active.
        viewModel.dashboardSupplier.observe(getViewLifecycleOwner(),
          ChangeObserver(5, ApproverResponseHandler(
          this, 0
          )))
        viewModel.validationSupplier.observe(getViewLifecycleOwner(),
          ChangeObserver(5, ApproverResponseHandler(
          this, 1)))
        viewModel.approvalSupplier.observe(getViewLifecycleOwner(),
          ChangeObserver(5, ApproverResponseHandler(
          this, 2)))
        viewModel.configSupplier.observe(getViewLifecycleOwner(),
          ChangeObserver(5, ApproverResponseHandler(
          this, 3)))
        viewModel.authSupplier.observe(getViewLifecycleOwner(),
          ChangeObserver(5, ApproverResponseHandler(
          this, 4)))
    }

   /**
    * The first correction config entry, if any, goes to ExtendedHoursUtils.checkCorrectionConfig.
    * The array is submitted afterwards in either case, unless that call throws. A null array
    * throws at the double bang.
    */
   private fun check_For_Reject_Validation(userinput: JSONArray?) {
                if (correctionConfigArrayList!!.size > 0) {
                    ExtendedHoursUtils.checkCorrectionConfig(correctionConfigArrayList[0])
                }

                bulk_Approve(userinput!!)
    }



    /**
     * Drops the activity reference from the view model before the view goes, since the view model
     * outlives the view.
     */
    override fun onDestroyView() {
        viewModel.context = null
        super.onDestroyView()
    }

   private fun reloadPendingList() {
        reached_last_position = false
        OTFutureDate_PendingforApprovval()
    }

    /**
     * Does nothing once the fragment has no activity. Otherwise it resets the end-of-list flag and
     * reloads page one, as reloadPendingList does.
     */
    fun onSwipeRefresh() {
        if (activity != null) {
            reached_last_position = false
            swipe_refresh_layout.isRefreshing = true
            OTFutureDate_PendingforApprovval()
        }
    }

    /**
     * Leaves bulk mode. It hides the select-all bar and submit button, turns off the row
     * checkboxes, unchecks the header box and attaches the paging listener again.
     */
    fun onCancelSelection(view: View?) {
        select_all_ll.visibility = View.GONE
        multiple_submit_.visibility = View.GONE
        adapter!!.disbaleCheckBox()
        checkall.isChecked = false
        pendingforapprovallv.setOnScrollListener(onScrollListener)
    }

    fun onCheckAllChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        adapter!!.set_Select_Deselect_All(isChecked)
    }

    /**
     * Submits one row's decision. The remark is found by walking displaySequesce_arr and the
     * children of view together, so entry k must name the field shown as child k. For an array
     * Date, Approver Remarks, the EditText approvalremarks inside child 1 is read and trimmed.
     * With no Approver Remarks entry the object has no S_APPROVAL_REMARKS key. Any error, such as
     * a missing child, is caught and nothing is sent.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    override fun approve_Or_reject_otFuture(
        view: LinearLayout,
        id: String,
        empID: String,
        approverLevel: String,
        displaySequesce_arr: Array<String>,
        approverstatus: String
    ) { this.approverstatus = approverstatus
         val userinput = JSONArray()
        var k = 0

        try {

            val listmem = JSONObject()

                // N_SNO is 1 because the array holds exactly this one object. N_LEVEL is added
                // last, after any remark.
                listmem.accumulate("N_SNO", (1).toString())
                listmem.accumulate("N_ID", id)
                listmem.accumulate("N_EMPLOYEE_ID", empID)
                listmem.accumulate("S_APPROVAL_STATUS", approverstatus)


            for (count in displaySequesce_arr) {

                val linear_item = view.getChildAt(k)
                if (count == "Approver Remarks") {
                    val approver_remarks: EditText =
                        linear_item.findViewById(R.id.approvalremarks)
                    listmem.accumulate(
                        "S_APPROVAL_REMARKS",
                        approver_remarks.text.toString().trim { it <= ' ' })
                }
                k++
            }

                listmem.accumulate("N_LEVEL", approverLevel)
                userinput.put(listmem)

            val userinput_lsit=userinput
            viewModel.submitApproval(userinput_lsit )
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

     /**
      * Called by the adapter to enter bulk mode. The select-all bar and submit button appear, and
      * the paging listener is removed, so no new page arrives while rows are being selected.
      */
     override fun enable_Select_All() {
        select_all_ll.visibility = View.VISIBLE
        multiple_submit_.visibility = View.VISIBLE
        pendingforapprovallv.setOnScrollListener(null)
    }

    /**
     * Runs on Ok: the adapter's current choices are validated and submitted, and then the dialog
     * is closed.
     */
    fun onSubmitConfirmed(dialog: DialogInterface, which: Int) {
        val user_select_approve =
            adapter.get_Approve_Or_Reject_Data()
        validate_Multiple_Submit(user_select_approve)
        dialog.dismiss()
    }

    private fun onDialogDismiss(dialog: DialogInterface, which: Int) {
        try {
            dialog.dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Asks for confirmation before a bulk submit; cancel only closes the dialog.
     */
    fun onMultipleSubmitClick(view: View) {
        val alert = AlertDialog.Builder(requireContext())
        alert.setCancelable(true)
        alert.setMessage("Do you want to submit ?")
        alert.setInverseBackgroundForced(true)
        alert.setPositiveButton("Ok") { dialog, which -> onSubmitConfirmed(dialog, which) }
        alert.setNegativeButton("cancel") { dialog, which -> onDialogDismiss(dialog, which) }
        alert.create().show()
    }






    /**
     * Dialog for the from date. It starts on today when the field holds the DD/MM/YYYY
     * placeholder, and otherwise on the date parsed from the field with date_format. Text that
     * does not parse also falls back to today. Picking a date writes it to the from field and puts
     * the placeholder back into the to field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        private var datestring: String,
        private var s_SHORT_CODE: String,
        private var date_format_uppercase: String,
        private var date_format: String,
        private var from_date: TextInputEditText,
        private var to_date: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]

            // DatePickerDialog takes a zero-based month, which Calendar.MONTH already gives, so
            // the values pass through unchanged.
            if (datestring == date_format_uppercase) {
                //set the current date on the date picker wheel
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {

                // change the string to date instance
                var selecteddate: Date? = null
                val sdf: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    selecteddate = sdf.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = selecteddate!!
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of  DatePickerDialog and return it
            val datePickerDialog = DatePickerDialog(
                requireActivity(),
                this, year, month, day
            )

            val title = TextView(activity)
            // The styled TextView and the two colours go to ExtendedHoursUtils.styleDatePicker
            // together with the dialog; setTitle then gives the dialog the same string.
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                title
            )

            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            title.text = getString(R.string.selectdatevalidation)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                title,
                "#FFD2DAA7",
                datePickerDialog,
                393216
            )

            datePickerDialog.setTitle(getString(R.string.selectdatevalidation))
            return datePickerDialog
        }

        fun getDate_format_uppercase(): String {
            return date_format_uppercase
        }

        /**
         * Changing this value changes which text counts as no date in onCreateDialog, and which
         * text onDateSet writes into the to field.
         */
        fun setDate_format_uppercase(date_format_uppercase: String) {
            this.date_format_uppercase = date_format_uppercase
        }

        fun getDate_format(): String {
            return date_format
        }

        fun setDate_format(date_format: String) {
            this.date_format = date_format
        }

        fun getDatestring(): String {
            return datestring
        }

        fun setDatestring(datestring: String) {
            this.datestring = datestring
        }

        fun getFrom_date(): TextInputEditText {
            return from_date
        }

        fun setFrom_date(from_date: TextInputEditText) {
            this.from_date = from_date
        }

        fun getTo_date(): TextInputEditText {
            return to_date
        }

        fun setTo_date(to_date: TextInputEditText) {
            this.to_date = to_date
        }

        /**
         * The indexed set calls Calendar.set(year, month, day) and keeps the current time of day.
         * Only the date part reaches the field, through date_format.
         */
        override fun onDateSet(
            view: DatePicker,
            mYear: Int,
            mMonth: Int,
            mDay: Int
        ) {
            val globalcalendar = Calendar.getInstance()
            globalcalendar[mYear, mMonth] = mDay
            val dateFormatdate_format =
                SimpleDateFormat(date_format, Locale.US)
            val date_format_String = dateFormatdate_format.format(globalcalendar.time)

            from_date.setText(date_format_String)
            // Resetting the to field to the placeholder forces a new to date, which the to picker
            // then bounds by this from date.
            to_date.setText(date_format_uppercase)
        }

        fun getS_SHORT_CODE(): String {
            return s_SHORT_CODE
        }

        fun setS_SHORT_CODE(s_SHORT_CODE: String) {
            this.s_SHORT_CODE = s_SHORT_CODE
        }
    }

    //To_Date select
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        private var datestring: String,
        private var s_SHORT_CODE: String,
        private var date_format_uppercase: String,
        private var date_format: String,
        private var from_date: TextInputEditText,
        private var to_date: TextInputEditText

    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        /**
         * Same start-date rules as DatePickerFragment, plus a lower bound. The from field is
         * parsed with date_format and, if that works, becomes the picker's minDate, so no day
         * before the from date can be picked. A from field still holding the placeholder does not
         * parse, and then no bound is set.
         */
        @SuppressLint("SimpleDateFormat")
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]


            if (datestring == date_format_uppercase) {
                //set the current date on the date picker wheel
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {

                // change the string to date instance
                var selecteddate: Date? = null
                val sdf: DateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    selecteddate = sdf.parse(datestring)
                    val cal = Calendar.getInstance()
                    cal.time = selecteddate!!
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of  DatePickerDialog and return it
            val datePickerDialog_dateSelct = DatePickerDialog(
                requireContext(),
                this, year, month, day
            )

            val sdfend = SimpleDateFormat(date_format, Locale.US)
            var sdateend: Date? = null
            try {
                sdateend = sdfend.parse(from_date.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // minDate takes epoch milliseconds. The parsed from date falls at midnight of that
            // day, so the from day itself stays selectable.
            if (sdateend != null) datePickerDialog_dateSelct.datePicker.minDate = sdateend.time

            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                title
            )

            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            title.text = getString(R.string.selectdatevalidation)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                title,
                "#FFD2DAA7",
                datePickerDialog_dateSelct,
                393216
            )

            datePickerDialog_dateSelct.setTitle(getString(R.string.selectdatevalidation))
            return datePickerDialog_dateSelct
        }

        /**
         * Writes only the to field and leaves the from field as it is.
         */
        override fun onDateSet(
            view: DatePicker,
            mYear: Int,
            mMonth: Int,
            mDay: Int
        ) {
            val globalcalendar = Calendar.getInstance()
            globalcalendar[mYear, mMonth] = mDay


            val dateFormatdate_format =
                SimpleDateFormat(date_format, Locale.US)
            val date_format_String = dateFormatdate_format.format(globalcalendar.time)

            to_date.setText(date_format_String)
            val FROM_TO_DATE =
                SimpleDateFormat(date_format, Locale.US)
        }

        fun getDate_format_uppercase(): String {
            return date_format_uppercase
        }

        fun setDate_format_uppercase(date_format_uppercase: String) {
            this.date_format_uppercase = date_format_uppercase
        }

        fun getDate_format(): String {
            return date_format
        }

        fun setDate_format(date_format: String) {
            this.date_format = date_format
        }

        fun getDatestring(): String {
            return datestring
        }

        fun setDatestring(datestring: String) {
            this.datestring = datestring
        }

        fun getFrom_date(): TextInputEditText {
            return from_date
        }

        fun setFrom_date(from_date: TextInputEditText) {
            this.from_date = from_date
        }

        fun getTo_date(): TextInputEditText {
            return to_date
        }

        fun setTo_date(to_date: TextInputEditText) {
            this.to_date = to_date
        }

        fun getS_SHORT_CODE(): String {
            return s_SHORT_CODE
        }

        fun setS_SHORT_CODE(s_SHORT_CODE: String) {
            this.s_SHORT_CODE = s_SHORT_CODE
        }
    }

    fun getCheckedal(): ArrayList<String> {
        return checkedal
    }

    fun setCheckedal(checkedal: ArrayList<String>) {
        this.checkedal = checkedal
    }

    fun getDate_format(): String {
        return date_format
    }

    /**
     * This does not recompute date_format_uppercase, so set both to keep the placeholder and the
     * pattern matching.
     */
    fun setDate_format(date_format: String) {
        this.date_format = date_format
    }

    fun getDate_format_uppercase(): String {
        return date_format_uppercase
    }

    fun setDate_format_uppercase(date_format_uppercase: String) {
        this.date_format_uppercase = date_format_uppercase
    }

    fun getEmployeeCodes(): String {
        return employeeCodes
    }

    fun setEmployeeCodes(employeeCodes: String) {
        this.employeeCodes = employeeCodes
    }

    fun getFrom_date_Str(): String {
        return from_date_Str
    }

    fun setFrom_date_Str(from_date_Str: String) {
        this.from_date_Str = from_date_Str
    }

    fun getFrom_date_ontouchlistener(): View.OnTouchListener {
        return from_date_ontouchlistener
    }

    /**
     * Only the stored reference changes; nothing here attaches the new listener to a view.
     */
    fun setFrom_date_ontouchlistener(from_date_ontouchlistener: View.OnTouchListener) {
        this.from_date_ontouchlistener = from_date_ontouchlistener
    }

    fun getNoRecord(): Int {
        return noRecord
    }

    fun setNoRecord(noRecord: Int) {
        this.noRecord = noRecord
    }

    fun getOnScrollListener(): RecyclerView.OnScrollListener {
        return onScrollListener
    }

    /**
     * The new listener is used from the next attach in onCancelSelection; the one already on the
     * RecyclerView stays until then.
     */
    fun setOnScrollListener(onScrollListener: RecyclerView.OnScrollListener) {
        this.onScrollListener = onScrollListener
    }

    fun getPageNo(): Int {
        return pageNo
    }

    /**
     * Every reload sets pageNo back to 1, so a value set here lasts only until the next refresh.
     */
    fun setPageNo(pageNo: Int) {
        this.pageNo = pageNo
    }

    fun getRequestType(): String {
        return requestType
    }

    fun setRequestType(requestType: String) {
        this.requestType = requestType
    }

    fun getStatusCode(): String {
        return statusCode
    }

    fun setStatusCode(statusCode: String) {
        this.statusCode = statusCode
    }

    fun getTime_format(): String {
        return time_format
    }

    fun setTime_format(time_format: String) {
        this.time_format = time_format
    }

    fun getTime_format_uppercase(): String {
        return time_format_uppercase
    }

    fun setTime_format_uppercase(time_format_uppercase: String) {
        this.time_format_uppercase = time_format_uppercase
    }

    fun getTo_Date_ontouchlistener(): View.OnTouchListener {
        return to_Date_ontouchlistener
    }

    fun setTo_Date_ontouchlistener(to_Date_ontouchlistener: View.OnTouchListener) {
        this.to_Date_ontouchlistener = to_Date_ontouchlistener
    }

    fun getTo_date_Str(): String {
        return to_date_Str
    }

    fun setTo_date_Str(to_date_Str: String) {
        this.to_date_Str = to_date_Str
    }

    fun getSEACH_CHOOSER_CODE(): Int {
        return SEACH_CHOOSER_CODE
    }

    fun setSEACH_CHOOSER_CODE(SEACH_CHOOSER_CODE: Int) {
        this.SEACH_CHOOSER_CODE = SEACH_CHOOSER_CODE
    }

    fun getREQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS(): Int {
        return REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
    }

    fun setREQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS(
        REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS: Int
    ) {
        this.REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS = REQUEST_CODE_ASK_PAYSLIP_DOWNLOAD_MULTIPLE_PERMISSIONS
    }

    fun isFromExportExcelDashboard(): Boolean {
        return isFromExportExcelDashboard
    }

    fun setFromExportExcelDashboard(isFromExportExcelDashboard: Boolean) {
        this.isFromExportExcelDashboard = isFromExportExcelDashboard
    }

    companion object {
        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(approver: OBRequest_PendingApprover): Unit = with(approver) {
            // with makes the fragment the receiver, so the companion can reach the private
            // reloadPendingList.
            reloadPendingList()
        }

        /** The Ok of a result message only closes it. */
        @JvmStatic
        fun onResultDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }
    }
}
