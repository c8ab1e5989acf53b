/*
 * Shows one status tab of planned-overtime requests to an approver, with single-row and bulk
 * approval. onCreateView reads the filters back from the arguments and the session values from
 * "mypre", and builds the adapter over lists the fragment keeps. onViewCreated creates the view
 * model and observes four LiveData streams through one wrapper that stops the refresh spinner
 * first. The config reply is handled and then starts a reload from page 1, and dashboard replies
 * are routed by pageNo. Paging is done by an inline scroll listener that requests the following
 * pages itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.ApproverActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText

import app.activity.DialogClickDispatcher
import app.approval.DeferredActionRunnable
import app.approvals.ui.CheckChangeDispatcher
import app.attendance.planned.PlannedOtControlConfig
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import binding.PendingApproverBinding
import utils.SharedPrefsHelper as PreferenceHelper

import org.json.JSONArray
import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One tab of the approver's planned-overtime dashboard: the requests of one status ("A" approved,
 * "R" rejected, "P" pending) filtered by the dashboard's dates and employee codes. A row can be
 * approved or rejected on its own, and pending rows can be ticked and submitted together. Each
 * reply goes to ApproverResponseHandler. The constructor values also go into the arguments, which
 * the framework keeps when it re-creates the fragment through the no-argument constructor;
 * onCreateView reads them back.
 */
class PlannedOT_PendingApprover(
    var statusCode: String = "",
    var requestType: String = "",
    var from_date_Str: String = "",
    var to_date_Str: String = "",
    var employeeCodes: String = ""
) : Fragment(), ApproverActionCallback {

    /**
     * Each key here is read back by onCreateView with the same name; renaming one side alone makes
     * that value "".
     */
    init {
        arguments = bundleOf("statusCode" to statusCode, "requestType" to requestType, "from_date_Str" to from_date_Str, "to_date_Str" to to_date_Str, "employeeCodes" to employeeCodes)
    }

    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var binding: PendingApproverBinding
    lateinit var viewModel: PlannedOTApproverViewModel2
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: PlannedOT_ApproverListAdapter
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var noricordfound: TextView
    var dashboard_list = ArrayList<JsonResponse>()
    var tblDisplayOrderArrayList = ArrayList<LabelPair>()
    /**
     * Nullable, but onCreateView hands both lists to the adapter with !!, so they must not be null
     * by then.
     */
    @JvmField
    var control_config_data: ArrayList<PlannedOtControlConfig>? = ArrayList()
    @JvmField
    var gridDisplay_order_data: ArrayList<CommonGridDispOrderModel>? = ArrayList()
    /**
     * The scroll listener stops asking for pages once this is true; loadPendingList clears it.
     */
    @JvmField
    var reached_last_position = false
    var pageNo = 1
    /**
     * Page size sent with every fetch.
     */
    var noRecord = 10
    /** "A" or "R": the action named in the message after a single approve or reject. */
    var approverstatus = ""
    var date_format = "dd/MM/yyyy"
    /**
     * "DD/MM/YYYY", the text a date field shows while unpicked; the pickers compare field text
     * against it.
     */
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null

    /** Scrolling to the last row asks for the next page until an empty page arrives. */
    val onScrollListener = object : RecyclerView.OnScrollListener() {
        // Equality means the last row is laid out: 10 items, first visible 4 and 6 children give
        // 10 == 10, so page 2 is asked for. An empty list gives 0 against -1 from
        // findFirstVisibleItemPosition and asks for nothing.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            if (layoutManager.itemCount == layoutManager.findFirstVisibleItemPosition() + pendingforapprovallv.childCount
                && !reached_last_position && !swipe_refresh_layout.isRefreshing) {
                // Raised before the request so that the dashboard observer appends the reply with
                // case 2.
                pageNo++
                swipe_refresh_layout.isRefreshing = true
                viewModel.fetchPendingList(pageNo, noRecord)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)
        // getString with a default gives "" for any key missing from the arguments.
        statusCode = requireArguments().getString("statusCode", "")
        requestType = requireArguments().getString("requestType", "")
        from_date_Str = requireArguments().getString("from_date_Str", "")
        to_date_Str = requireArguments().getString("to_date_Str", "")
        employeeCodes = requireArguments().getString("employeeCodes", "")
        sharedPref = PreferenceHelper.getPreferences(context, "mypre")!!
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()

        pendingforapprovallv = binding.pendingforapprovallv
        swipe_refresh_layout = binding.swipeRefreshLayout
        noricordfound = binding.noricordfound
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        // The new empty list is held only by the adapter.
        adapter = PlannedOT_ApproverListAdapter(requireContext(), dashboard_list, tblDisplayOrderArrayList,
            control_config_data!!, statusCode, requestType, ArrayList<Any>(), gridDisplay_order_data!!, this)
        pendingforapprovallv.adapter = adapter
        pendingforapprovallv.addOnScrollListener(onScrollListener)
        binding.closecbll.visibility = View.GONE
        swipe_refresh_layout.setOnRefreshListener { refresh(this) }
        binding.checkall.setOnCheckedChangeListener(CheckChangeDispatcher(11, this))
        binding.cancelTv.setOnClickListener(PendingApproverClickListener(this, 0))
        binding.multipleSubmit.setOnClickListener(PendingApproverClickListener(this, 1))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(PlannedOTApproverViewModel2::class.java)
        viewModel.init(EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode, from_date_Str, to_date_Str,
            employeeCodes, activity)
        // Each config reply is handled first and then reloads from page 1, so the list is fetched
        // after its controls and order are known.
        observe(viewModel.getConfigData()) { response ->
            ApproverResponseHandler(this, 0).invoke(response)
            loadPendingList()
        }
        // Page 1 replaces the list with its columns and controls; later pages are appended.
        observe(viewModel.getDashboardData()) { response ->
            ApproverResponseHandler(this, if (pageNo == 1) 3 else 2).invoke(response)
        }
        observe(viewModel.getValidationData()) { response -> ApproverResponseHandler(this, 1).invoke(response) }
        observe(viewModel.getAuthData()) { response -> ApproverResponseHandler(this, 4).invoke(response) }
        // View.post runs the runnable once the view is attached, so the first load starts after
        // layout.
        swipe_refresh_layout.post(DeferredActionRunnable(7, this))
    }

    /**
     * Observers tied to viewLifecycleOwner go away with the view, so a re-created view registers
     * fresh ones without duplicates.
     */
    private fun observe(liveData: LiveData<JSONObject>, handler: (JSONObject) -> Unit) {
        liveData.observe(viewLifecycleOwner, Observer { response: JSONObject ->
            swipe_refresh_layout.isRefreshing = false
            handler(response)
        })
    }

    /** Loads the list again from the first page. */
    fun loadPendingList() {
        // pageNo and the flag are reset before the fetch so that the reply replaces the list.
        pageNo = 1
        reached_last_position = false
        swipe_refresh_layout.isRefreshing = true
        viewModel.fetchPendingList(pageNo, noRecord)
    }

    override fun enable_Select_All() {
        binding.selectAllLl.visibility = View.VISIBLE
        binding.multipleSubmit.visibility = View.VISIBLE
        // No paging while rows are being selected.
        pendingforapprovallv.removeOnScrollListener(onScrollListener)
    }

    /**
     * One row approved ("A") or rejected ("R") from its own buttons, with the remarks typed in the
     * row's "Approver Remarks" field.
     */
    override fun approve_Or_reject_otFuture(rootLayout: LinearLayout, requestId: String, requestDate: String,
                                            requestStatus: String, statusCodeOptions: Array<String>,
                                            approvalAction: String) {
        approverstatus = approvalAction
        val approval = JSONObject()
        // A single row is always serial number "1".
        approval.accumulate("N_SNO", "1")
        approval.accumulate("N_ID", requestId)
        approval.accumulate("N_EMPLOYEE_ID", requestDate)
        approval.accumulate("S_APPROVAL_STATUS", approvalAction)
        // The option index is also the child index in rootLayout, so the remarks field is read
        // from the child at the position of "Approver Remarks"; with no such option the row is
        // sent without S_APPROVAL_REMARKS.
        for (i in statusCodeOptions.indices) {
            if (statusCodeOptions[i] == "Approver Remarks") {
                val remarks: EditText = rootLayout.getChildAt(i).findViewById(R.id.item_remarks_edittext)
                approval.accumulate("S_APPROVAL_REMARKS", remarks.text.toString().trim())
            }
        }
        approval.accumulate("N_LEVEL", requestStatus)
        // The single row goes as a one-element array.
        viewModel.submitApproval(JSONArray().put(approval))
    }

    /** The ticked rows with a decision; null when none is ticked or a rejection has no remarks. */
    fun approvals(): JSONArray? {
        val batch = adapter.get_Approve_Or_Reject_Data()
        val approvals = JSONArray()
        for (i in dashboard_list.indices) {
            // Rows past the end of checkedStatusList, or with a null entry, count as unticked.
            if (i >= batch.checkedStatusList.size || batch.checkedStatusList[i] != true) continue
            val status = batch.approvalStatusList[i].toString()
            // A ticked row still marked "P" is skipped; if every ticked row is "P", the
            // empty-batch toast is shown.
            if (status == "P") continue
            val remarks = batch.remarksList[i].toString()
            // Remarks made only of spaces count as empty; one rejected row without remarks stops
            // the whole batch.
            if (status == "R" && remarks.trim().isEmpty()) {
                Toast.makeText(activity, "Please enter remarks for the rejected request", Toast.LENGTH_LONG).show()
                return null
            }
            // N_REGREQ_ID is id|employeeId|name|level.
            val parts = dashboard_list[i].json.optString("N_REGREQ_ID").split("|")
            val row = JSONObject()
            row.accumulate("N_SNO", (approvals.length() + 1).toString())
            // getOrElse gives "" for a missing part: "7|42|X|2" sends N_ID "7", N_EMPLOYEE_ID "42"
            // and N_LEVEL "2", and a value with no "|" sends only N_ID.
            row.accumulate("N_ID", parts.getOrElse(0) { "" })
            row.accumulate("N_EMPLOYEE_ID", parts.getOrElse(1) { "" })
            row.accumulate("S_APPROVAL_STATUS", status)
            row.accumulate("S_APPROVAL_REMARKS", remarks)
            row.accumulate("N_LEVEL", parts.getOrElse(3) { "" })
            approvals.put(row)
        }
        if (approvals.length() == 0) {
            Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show()
            return null
        }
        return approvals
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_Date_: TextInputEditText,
        var to_Date_: TextInputEditText,
        var isToDate: Boolean
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            // The placeholder, or text that fails to parse, leaves the picker on today; a parse
            // error is only printed.
            if (dateString != date_format_uppercase) {
                try {
                    c.time = SimpleDateFormat(date_format, Locale.US).parse(dateString)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // DatePickerDialog's month is zero-based, matching Calendar.MONTH.
            val dialog = DatePickerDialog(activity, this, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            if (isToDate) {
                try {
                    // minDate keeps To from falling before From; if From cannot be parsed there is
                    // no lower bound.
                    dialog.datePicker.minDate = SimpleDateFormat(date_format, Locale.US).parse(from_Date_.text.toString())!!.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val title = TextView(activity)
            // -2 is WRAP_CONTENT for both width and height.
            title.layoutParams = ViewGroup.LayoutParams(-2, -2)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dialog, ViewGroup.FOCUS_BLOCK_DESCENDANTS)
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            // Only the date is set; the time of day stays the current one and is not formatted.
            calendar[year, month] = dayOfMonth
            val text = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            if (isToDate) {
                to_Date_.setText(text)
            } else {
                from_Date_.setText(text)
                // A new From date resets To to the placeholder, so it must be picked again.
                to_Date_.setText(date_format_uppercase)
            }
        }
    }

    companion object {
        /** Cancel: hides the selection bar, unticks every row and pages again. */
        @JvmStatic
        fun onCancelSelection(approver: PlannedOT_PendingApprover, view: View?) {
            // Undoes enable_Select_All and adds the scroll listener back, so paging resumes.
            approver.binding.selectAllLl.visibility = View.GONE
            approver.binding.multipleSubmit.visibility = View.GONE
            approver.adapter.disbaleCheckBox()
            approver.binding.checkall.isChecked = false
            approver.pendingforapprovallv.addOnScrollListener(approver.onScrollListener)
        }

        /** Submit: asks before the ticked rows are sent. */
        @JvmStatic
        fun onMultipleSubmitClick(approver: PlannedOT_PendingApprover, view: View?) {
            val builder = AlertDialog.Builder(approver.requireContext())
            builder.setMessage("Do you want to submit ?")
            builder.setCancelable(true)
            // Both buttons share one dispatcher, so the handler has to tell them apart by the
            // button code.
            builder.setPositiveButton("Ok", DialogClickDispatcher(15, approver))
            builder.setNegativeButton("Cancel", DialogClickDispatcher(15, approver))
            builder.create().show()
        }

        /** Ok sends the ticked rows; any other button only closes the question. */
        @JvmStatic
        fun onSubmitConfirmed(approver: PlannedOT_PendingApprover, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // A null batch has already been explained by a toast, and nothing is sent.
                val approvals = approver.approvals() ?: return
                approver.viewModel.submitMultiple(approvals)
            }
        }

        @JvmStatic
        fun onSelectAllToggled(approver: PlannedOT_PendingApprover, button: CompoundButton?, isChecked: Boolean) {
            approver.adapter.set_Select_Deselect_All(isChecked)
        }

        /** The first load, once the refresh layout is attached: the date format, then page 1. */
        @JvmStatic
        fun onRefreshIfAttached(approver: PlannedOT_PendingApprover) {
            // The load is skipped if the fragment has already left its activity.
            if (approver.activity != null) {
                approver.swipe_refresh_layout.isRefreshing = true
                approver.viewModel.fetchDateFormat()
            }
        }

        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(approver: PlannedOT_PendingApprover) {
            // Skipped for a detached fragment, which has no activity.
            if (approver.activity != null) approver.loadPendingList()
        }

        @JvmStatic
        fun onResultDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onFromDateTouch(approver: PlannedOT_PendingApprover, view: View?, event: MotionEvent): Boolean {
            // Only ACTION_UP opens a picker, so one tap opens one; returning false leaves the
            // touch to the field.
            if (event.action == MotionEvent.ACTION_UP && approver.from_date_ != null && approver.to_Date_ != null) {
                DatePickerFragment(approver.from_date_!!.text.toString().trim(), approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, false)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: PlannedOT_PendingApprover, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && approver.from_date_ != null && approver.to_Date_ != null) {
                // To is picked only after From, since From's date becomes the picker's minimum.
                if (approver.from_date_!!.text.toString() == approver.date_format_uppercase) {
                    Toast.makeText(approver.activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                    return false
                }
                DatePickerFragment(approver.to_Date_!!.text.toString().trim(), approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, true)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }
    }
}
