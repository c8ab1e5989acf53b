/*
 * Shows one status tab of overtime requests to an approver and lets pending rows be decided one by
 * one or in bulk. onCreateView reads the session values from the "mypre" preferences, builds the
 * list adapter over lists this fragment keeps and refills, and wires refresh, select-all, cancel
 * and submit. onViewCreated creates the view model, observes its LiveData streams and posts the
 * first load; every reply stops the refresh spinner before it is handled. Page 1 goes through
 * firstPage, later pages are appended, and approvals() turns the adapter's per-row state into the
 * submit batch. The companion functions take the fragment as their first argument and are
 * @JvmStatic, so Java code calls them as plain statics.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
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
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText

import app.activity.DialogClickDispatcher
import app.approval.DeferredActionRunnable
import app.approval.PaginationScrollListener
import app.approvals.ui.CheckChangeDispatcher
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import app.overtime.model.OvertimeControlConfig
import binding.PendingApproverBinding
import helpers.ListHelpers
import utils.SharedPrefsHelper as PreferenceHelper

import org.json.JSONArray
import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One tab of the approver's overtime-request dashboard: the requests of one status ("A" approved,
 * "R" rejected, "P" pending) filtered by the dashboard's dates and employee codes. Pending rows can
 * be ticked and approved or rejected together; ticking a row's billable box asks the server
 * whether the row may be billed. Each reply goes to OvertimeApproverResponseHandler.
 */
class OvertimeRequest_PendingApprover(
    var statusCode: String,
    var requestType: String,
    var from_date_Str: String,
    var to_date_Str: String,
    var employeeCodes: String
) : Fragment(), ExtendedHoursCallback {

    /**
     * Filled in onCreateView, which runs before onViewCreated passes the four session values to
     * the view model's init.
     */
    lateinit var sharedPref: SharedPreferences
    /**
     * A missing preference key gives "" rather than null, so init receives empty strings, never
     * nulls.
     */
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var binding: PendingApproverBinding
    lateinit var viewModel: OvertimeApproverViewModel
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: OvertimeRequest_ApproverListAdapter
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var noricordfound: TextView
    /**
     * These are the list objects handed to the adapter; firstPage clears and refills them in place
     * rather than assigning new lists.
     */
    var dashboard_list = ArrayList<JsonResponse>()
    var tblDisplayOrderArrayList = ArrayList<LabelPair>()
    var control_config_data = ArrayList<OvertimeControlConfig>()
    var gridDisplay_order_data = ArrayList<CommonGridDispOrderModel>()
    var progressBar_list = ArrayList<JsonResponse>()
    /** Entry 0 the quarterly KEYS, entry 1 its Value. */
    var qShowHide_list = arrayListOf("", "")
    @JvmField
    var reached_last_position = false
    /**
     * One-based page number; it decides whether a dashboard reply replaces the list or is
     * appended.
     */
    var pageNo = 1
    /**
     * Page size sent with every fetch; firstPage compares the row count of page 1 against it.
     */
    var noRecord = 10
    /**
     * Set by loadAlertDate to the row whose billable box was ticked.
     */
    var billableposition = 0
    /** "A" or "R": the action named in the message after a submit. */
    var approverstatus = "A"
    var date_format = "dd/MM/yyyy"
    /**
     * With "dd/MM/yyyy" this is "DD/MM/YYYY", the text a date field shows while no date is picked;
     * the search and picker code compare field text against it to tell an unpicked field.
     */
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    var dateFormatter = SimpleDateFormat(date_format, Locale.US)
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null
    /**
     * One instance kept for the fragment's life, because removeOnScrollListener in
     * enable_Select_All and the re-add on cancel must name the same object.
     */
    val onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(10, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated unattached; the framework attaches the returned root to the container.
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)
        // The !! throws if no preferences object comes back, before any view is wired.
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
        // The two new empty lists are held only by the adapter; the other lists are this
        // fragment's own fields.
        adapter = OvertimeRequest_ApproverListAdapter(requireContext(), dashboard_list, tblDisplayOrderArrayList,
            control_config_data, statusCode, requestType, ArrayList<Any>(), progressBar_list, ArrayList<String>(),
            qShowHide_list, gridDisplay_order_data, this)
        pendingforapprovallv.adapter = adapter
        pendingforapprovallv.addOnScrollListener(onScrollListener)
        binding.closecbll.visibility = View.GONE
        // refresh reloads only while the fragment is still attached to an activity.
        swipe_refresh_layout.setOnRefreshListener { refresh(this) }
        binding.checkall.setOnCheckedChangeListener(CheckChangeDispatcher(9, this))
        // Cancel undoes enable_Select_All: hides the bar, unticks every row, clears the select-all
        // box and puts the scroll listener back so paging resumes.
        binding.cancelTv.setOnClickListener {
            binding.selectAllLl.visibility = View.GONE
            binding.multipleSubmit.visibility = View.GONE
            adapter.disbaleCheckBox()
            binding.checkall.isChecked = false
            pendingforapprovallv.addOnScrollListener(onScrollListener)
        }
        // Nothing is sent from here; confirmSubmit first asks for confirmation.
        binding.multipleSubmit.setOnClickListener { confirmSubmit() }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment, so it outlives a
        // configuration change of the view.
        viewModel = ViewModelProvider(this).get(OvertimeApproverViewModel::class.java)
        // init needs the session values read in onCreateView and the filter values given to the
        // constructor.
        viewModel.init(EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode, from_date_Str, to_date_Str,
            requestType, employeeCodes, activity)
        // The date format comes first; its handler then asks for the first page.
        observe(viewModel.getLoginLiveData(), OvertimeApproverResponseHandler(this, 0))
        // pageNo picks the path: after a pull to refresh it is 1 and firstPage replaces the list;
        // after load_Next_Data raised it to 2 the reply goes to handler case 3.
        viewModel.getDashboardLiveData().observe(viewLifecycleOwner, Observer { response: JSONObject ->
            swipe_refresh_layout.isRefreshing = false
            if (pageNo == 1) firstPage(response) else OvertimeApproverResponseHandler(this, 3).invoke(response)
        })
        observe(viewModel.getQuarterlyLiveData(), OvertimeApproverResponseHandler(this, 4))
        observe(viewModel.getApprovalResultLiveData(), OvertimeApproverResponseHandler(this, 2))
        observe(viewModel.getOvertimeDetailsLiveData(), OvertimeApproverResponseHandler(this, 6))
        // View.post runs the runnable on the main thread once the view is attached, so the first
        // load starts after the layout is in place.
        swipe_refresh_layout.post(DeferredActionRunnable(5, this))
    }

    /**
     * Observers bound to viewLifecycleOwner are removed when the view is destroyed, so a
     * re-created view registers fresh ones without duplicates.
     */
    private fun observe(liveData: androidx.lifecycle.LiveData<JSONObject>, handler: OvertimeApproverResponseHandler) {
        liveData.observe(viewLifecycleOwner, Observer { response: JSONObject ->
            swipe_refresh_layout.isRefreshing = false
            handler.invoke(response)
        })
    }

    /**
     * The first page replaces the list: its rows, the columns each row shows (TBLDisplayOrder), the
     * row controls and the grid order. The consumed-hours figures are asked for next; their handler
     * sets up each row's state and then shows the list or the empty label (a row shown before that
     * has no state to bind).
     */
    private fun firstPage(response: JSONObject) {
        // All four lists are emptied first, so a reply without DashboardDetails leaves an empty
        // list.
        dashboard_list.clear()
        tblDisplayOrderArrayList.clear()
        control_config_data.clear()
        gridDisplay_order_data.clear()
        if (response.has("DashboardDetails")) {
            val details = response.getJSONObject("DashboardDetails")
            val rows = details.getJSONArray("Table")
            var i = 0
            while (i < rows.length()) {
                // The loop ends only if addAndAdvance returns a larger index each time; its return
                // value is the next row to read.
                i = ListHelpers.addAndAdvance(rows.getJSONObject(i), dashboard_list, i, 1)
            }
            // With noRecord 10, a first page of 7 rows sets it true; exactly 10 rows leaves it
            // false.
            reached_last_position = rows.length() < noRecord
            if (details.has("TBLDisplayOrder")) {
                val order = details.getJSONArray("TBLDisplayOrder")
                for (k in 0 until order.length()) {
                    val row = order.getJSONObject(k)
                    var sequence = row.getString("DisplaySequence")
                    // A non-empty sequence gets an Action column appended, so "A|B" becomes
                    // "A|B|Action"; an empty one stays empty.
                    if (sequence != "") sequence += "|Action"
                    tblDisplayOrderArrayList.add(LabelPair(row.getString("TableName"), sequence))
                }
            }
        }
        if (response.has("ControlConfig")) {
            val config = response.getJSONObject("ControlConfig")
            if (config.has("Table")) {
                val rows = config.getJSONArray("Table")
                for (k in 0 until rows.length()) {
                    val row = rows.getJSONObject(k)
                    // getString throws JSONException when a column is missing, so one incomplete
                    // row stops the whole of firstPage.
                    control_config_data.add(OvertimeControlConfig(row.getString("VC_ATTRIBUTE_NAME"),
                        row.getString("I_MANDATORY"), row.getString("I_VISIBLE"), row.getString("VC_DESCRIPTION")))
                }
            }
        }
        if (response.has("GridDisplyOrder")) {
            val grid = response.getJSONObject("GridDisplyOrder")
            if (grid.has("Table")) {
                val rows = grid.getJSONArray("Table")
                for (k in 0 until rows.length()) {
                    val row = rows.getJSONObject(k)
                    gridDisplay_order_data.add(CommonGridDispOrderModel(row.getString("ShortCode"),
                        row.getString("Description"), row.getString("DisplayOrder")))
                }
            }
        }
        viewModel.fetchQuarterly()
    }

    /** Loads the list again from the first page. */
    fun overTimeRequest_PendingforApprovval() {
        // pageNo and the flag are reset before the fetch so that the reply is routed to firstPage.
        pageNo = 1
        reached_last_position = false
        swipe_refresh_layout.isRefreshing = true
        viewModel.fetchPendingList(pageNo, noRecord)
    }

    /** The next page, appended by OvertimeApproverResponseHandler's case 3. */
    fun load_Next_Data() {
        // Raised before the request, so the reply sees a page above 1 and is appended; from 1 it
        // becomes 2.
        pageNo++
        viewModel.fetchPendingList(pageNo, noRecord)
    }

    override fun enable_Select_All() {
        binding.selectAllLl.visibility = View.VISIBLE
        binding.multipleSubmit.visibility = View.VISIBLE
        // No paging while rows are being selected.
        pendingforapprovallv.removeOnScrollListener(onScrollListener)
    }

    /** A ticked billable box: the server's answer opens the Yes/No prompt for that row. */
    override fun loadAlertDate(firstValue: String, secondValue: String, position: Int) {
        // The row is saved before the request so that the reply can be tied back to it.
        billableposition = position
        viewModel.checkBillable(firstValue, secondValue)
    }

    /** The ticked rows with their decisions, remarks and billing details; null when none is ticked. */
    fun approvals(): JSONArray? {
        // batch holds per-row lists indexed like dashboard_list.
        val batch = adapter._Approve_Or_Reject_Data
        val approvals = JSONArray()
        for (i in dashboard_list.indices) {
            // Rows past the end of checkedStatus count as unticked, and != true also treats a null
            // entry as unticked.
            if (i >= batch.checkedStatus.size || batch.checkedStatus[i] != true) continue
            val status = batch.approvalStatus[i].toString()
            val remarks = batch.remarks[i].toString()
            // Remarks made only of spaces count as empty; the first rejected row without remarks
            // aborts the whole batch, so nothing is sent.
            if (status == "R" && remarks.trim().isEmpty()) {
                Toast.makeText(activity, "Please enter remarks for the rejected request", Toast.LENGTH_LONG).show()
                return null
            }
            val json = dashboard_list[i].json
            val row = JSONObject()
            // N_SNO numbers the rows within the batch, not within the list: ticking rows 2 and 5
            // gives "1" and "2".
            row.accumulate("N_SNO", (approvals.length() + 1).toString())
            row.accumulate("N_REGREQ_ID", json.optString("N_REGREQ_ID"))
            row.accumulate("D_DATE", json.optString("D_DATE"))
            row.accumulate("S_APPROVAL_STATUS", status)
            row.accumulate("S_APPROVAL_REMARKS", remarks)
            // A row without a billable box counts as "N"; the cast assumes the list holds
            // CheckBoxes.
            val billable = i < batch.billableCheckboxes.size && (batch.billableCheckboxes[i] as CheckBox).isChecked
            row.accumulate("C_IS_BILLABLE", if (billable) "Y" else "N")
            // fieldText gives "" for a row that has no such field.
            row.accumulate("N_BILLABLE_MINS", fieldText(batch.billableHours, i))
            row.accumulate("VC_CLIENT_NAME", fieldText(batch.clientNames, i))
            row.accumulate("VC_CONTACT_PERSON", fieldText(batch.contactPersons, i))
            approvals.put(row)
        }
        if (approvals.length() == 0) {
            Toast.makeText(activity, "Please select at least one request", Toast.LENGTH_LONG).show()
            return null
        }
        return approvals
    }

    /**
     * An index beyond the list gives "" instead of throwing.
     */
    private fun fieldText(fields: java.util.ArrayList<*>, i: Int): String =
        if (i < fields.size) (fields[i] as TextInputEditText).text.toString() else ""

    private fun confirmSubmit() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Do you want to submit ?")
        builder.setCancelable(true)
        // Both buttons get the same dispatcher, so the handler has to tell them apart by the
        // button code.
        builder.setPositiveButton("Ok", DialogClickDispatcher(12, this))
        builder.setNegativeButton("Cancel", DialogClickDispatcher(12, this))
        builder.create().show()
    }

    /** Reopens the dashboard with the search dialog's dates and employee codes. */
    private fun search(fromDate: String, toDate: String, codes: String) {
        // Starts Menu_Container_Activity again with the filters as extras; this fragment does not
        // reload its own list.
        val intent = Intent(activity, Menu_Container_Activity::class.java)
        intent.putExtra("pageno", 42)
        intent.putExtra("fromDate", fromDate)
        intent.putExtra("toDate", toDate)
        intent.putExtra("employeeCodes", codes)
        startActivity(intent)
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
            // A field still showing the placeholder opens the picker on today; text that fails to
            // parse also leaves today, since the exception is only printed.
            if (dateString != date_format_uppercase) {
                try {
                    // Locale.US keeps parsing and formatting independent of the device's language.
                    c.time = SimpleDateFormat(date_format, Locale.US).parse(dateString)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // Calendar.MONTH is zero-based, the same as DatePickerDialog's month argument.
            val dialog = DatePickerDialog(activity, this, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            if (isToDate) {
                try {
                    // The To date cannot fall before the From date: minDate is From's time in
                    // milliseconds. onToDateTouch opens this only once From is picked; if From
                    // still fails to parse, no minimum is set.
                    dialog.datePicker.minDate = SimpleDateFormat(date_format, Locale.US).parse(from_Date_.text.toString())!!.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val title = TextView(activity)
            // -2 is ViewGroup.LayoutParams.WRAP_CONTENT for both width and height.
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
            // Calendar.set(year, month, day) keeps the current time of day; only the date is
            // formatted below.
            calendar[year, month] = dayOfMonth
            val text = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            if (isToDate) {
                to_Date_.setText(text)
            } else {
                from_Date_.setText(text)
                // A new From date puts To back to the placeholder, so a To date earlier than the
                // new From cannot stay.
                to_Date_.setText(date_format_uppercase)
            }
        }
    }

    companion object {
        /** Ok sends the ticked rows; any other button only closes the question. */
        @JvmStatic
        fun onDialogClick(approver: OvertimeRequest_PendingApprover, dialog: DialogInterface, which: Int) {
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // approvals() has already shown a toast when it returns null, and then nothing is
                // submitted.
                val approvals = approver.approvals() ?: return
                approver.viewModel.submitApproval(approvals)
            }
        }

        @JvmStatic
        fun onCheckedChanged(approver: OvertimeRequest_PendingApprover, button: CompoundButton?, isChecked: Boolean) {
            approver.adapter.set_Select_Deselect_All(isChecked)
        }

        /** The first load, once the refresh layout is attached: the date format, then page 1. */
        @JvmStatic
        fun refreshList(approver: OvertimeRequest_PendingApprover) {
            approver.swipe_refresh_layout.isRefreshing = true
            approver.viewModel.fetchDateFormat()
        }

        /** A pull to refresh loads the list again from the first page. */
        @JvmStatic
        fun refresh(approver: OvertimeRequest_PendingApprover) {
            // A detached fragment has no activity, and the reload is skipped.
            if (approver.activity != null) approver.overTimeRequest_PendingforApprovval()
        }

        @JvmStatic
        fun onResultDialogOk(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Search: both dates only when both were picked, with the chosen employee codes. */
        @JvmStatic
        fun onSearchButtonClick(approver: OvertimeRequest_PendingApprover, view: View?) {
            val from = approver.from_date_?.text.toString()
            val to = approver.to_Date_?.text.toString()
            // Either date unset sends both as "": a picked From with an unpicked To searches with
            // no dates at all.
            val unset = from == approver.date_format_uppercase || to == approver.date_format_uppercase
            approver.search(if (unset) "" else from, if (unset) "" else to, approver.employee_code_tie?.text.toString())
        }

        /** Reset: the dashboard again with no filter. */
        @JvmStatic
        fun resetSearchFields(approver: OvertimeRequest_PendingApprover, view: View?) {
            approver.from_date_?.setText(approver.date_format_uppercase)
            approver.to_Date_?.setText(approver.date_format_uppercase)
            approver.employee_code_tie?.setText("")
            approver.search("", "", "")
        }

        @JvmStatic
        fun onFromDateTouch(approver: OvertimeRequest_PendingApprover, view: View?, event: MotionEvent): Boolean {
            // Reacting only on ACTION_UP opens one picker per tap; returning false leaves the
            // touch unconsumed, so the field still handles it.
            if (event.action == MotionEvent.ACTION_UP && approver.from_date_ != null && approver.to_Date_ != null) {
                // fragmentManager is the platform manager of the activity, which
                // DatePickerFragment needs because it extends android.app.DialogFragment.
                DatePickerFragment(approver.from_date_!!.text.toString().trim(), approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, false)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: OvertimeRequest_PendingApprover, view: View?, event: MotionEvent): Boolean {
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
