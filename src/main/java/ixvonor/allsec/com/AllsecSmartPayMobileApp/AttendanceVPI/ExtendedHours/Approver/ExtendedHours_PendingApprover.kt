/*
 * Lists one tab's extended-hours requests and sends the approver's decisions. onViewCreated gives
 * the session and filters to ApproverViewModel in one init call, then asks for the date format.
 * Replies on the three other LiveData go through observe, which stops the refresh spinner and
 * shows the empty-list message when dashboard_list is empty. The adapter calls back through
 * ExtendedHoursCallback to start row selection, which pauses paging, and to report a ticked
 * billable box, which sends checkBillable. On submit, confirmSubmit asks first;
 * handleSubmitConfirm builds the ticked rows with approvals() and passes them to submitApproval.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_ApproverListAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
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
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText

import app.activity.DialogClickDispatcher
import app.approval.PaginationScrollListener
import app.approvals.ui.CheckChangeDispatcher
import app.employee.CommonGridDispOrderModel
import app.employee.JsonResponse
import app.employee.LabelPair
import attendance.extendedhours.model.ExtendedHoursControlConfig
import binding.PendingApproverBinding
import utils.SharedPrefsHelper as PreferenceHelper

import org.json.JSONArray
import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One tab of the approver's extended-hours dashboard: the requests of one status ("A" approved,
 * "P" pending) and billable flag, filtered by the dashboard's dates and employee codes. Pending
 * rows can be ticked and approved or rejected together; ticking a row's billable box asks the
 * server whether the row may be billed.
 */
class ExtendedHours_PendingApprover(
    var statusCode: String,
    var requestType: String,
    var from_date_Str: String,
    var to_date_Str: String,
    var employeeCodes: String
) : Fragment(), ExtendedHoursCallback {

    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String
    lateinit var binding: PendingApproverBinding
    lateinit var viewModel: ApproverViewModel
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var layoutManager: LinearLayoutManager
    lateinit var adapter: ExtendedHours_ApproverListAdapter
    lateinit var dashboard_list: ArrayList<JsonResponse>
    lateinit var tblDisplayOrderArrayList: ArrayList<LabelPair>
    /**
     * Exposed as a plain field; every reload from page one resets it to false.
     */
    @JvmField
    var reached_last_position = false
    /**
     * Page number sent with noRecord rows per page to fetchPendingList; a reload sets it back to
     * 1.
     */
    var pageNo = 1
    var noRecord = 10
    /**
     * Row of the billable box behind the latest checkBillable request; each new tick overwrites
     * it.
     */
    var billableposition = 0
    /** "A" or "R": the action named in the message after a submit. */
    var approverstatus = "A"
    var date_format = "dd/MM/yyyy"
    /**
     * Placeholder text of a date field with no date chosen, the pattern in upper case.
     */
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    var dateFormatter = SimpleDateFormat(date_format, Locale.US)
    /**
     * The companion's touch handlers open no picker while either field is null.
     */
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    /**
     * One instance, so enable_Select_All removes and the cancel button re-adds the same listener
     * object.
     */
    val onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(4, this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = PendingApproverBinding.inflate(layoutInflater, container, false)
        sharedPref = PreferenceHelper.getPreferences(context, "mypre")!!
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()
        employeeCode = sharedPref.getString("employeeCode", "").toString()

        dashboard_list = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        pendingforapprovallv = binding.pendingforapprovallv
        layoutManager = LinearLayoutManager(activity)
        pendingforapprovallv.layoutManager = layoutManager
        // This fragment is passed as the ExtendedHoursCallback whose enable_Select_All and
        // loadAlertDate it implements.
        adapter = ExtendedHours_ApproverListAdapter(requireContext(), dashboard_list, tblDisplayOrderArrayList,
            ArrayList<ExtendedHoursControlConfig>(), statusCode, requestType, ArrayList<Any>(), ArrayList<JsonResponse>(),
            ArrayList<String>(), ArrayList<String>(), ArrayList<CommonGridDispOrderModel>(), this)
        pendingforapprovallv.adapter = adapter
        pendingforapprovallv.addOnScrollListener(onScrollListener)
        binding.closecbll.visibility = View.GONE
        // Pull-to-refresh reloads the list from page one.
        binding.swipeRefreshLayout.setOnRefreshListener { overTimeRequest_PendingforApprovval() }
        binding.checkall.setOnCheckedChangeListener(CheckChangeDispatcher(5, this))
        // Cancel reverses enable_Select_All: hides the select-all row and submit bar, asks the
        // adapter to disable its check boxes, unticks select-all and resumes paging.
        binding.cancelTv.setOnClickListener {
            binding.selectAllLl.visibility = View.GONE
            binding.multipleSubmit.visibility = View.GONE
            adapter.disbaleCheckBox()
            binding.checkall.isChecked = false
            pendingforapprovallv.addOnScrollListener(onScrollListener)
        }
        binding.multipleSubmit.setOnClickListener(ApproverClickListener(this, 0))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this).get(ApproverViewModel::class.java)
        // Every value the requests need is passed in this single init call, before the first
        // fetch.
        viewModel.init(EmployeeId, CompanyId, mobileUserId, Session_Key, statusCode, from_date_Str, to_date_Str,
            requestType, role, employeeCodes, activity, employeeCode)
        // The date format comes first; its handler then asks for the first page.
        // The date format arrives as its reply's RequestDetails, under which the callback reads it.
        (viewModel.detailsLiveData.value as MutableLiveData<JSONObject>).observe(viewLifecycleOwner, Observer { details: JSONObject ->
            ApproverJsonCallback(this, 0).invoke(JSONObject().put("RequestDetails", details))
        })
        observe(viewModel.approvedLiveData.value, ApproverJsonCallback(this, 3))
        observe(viewModel.authResultLiveData.value, ApproverJsonCallback(this, 4))
        observe(viewModel.summaryLiveData.value, ApproverJsonCallback(this, 5))
        // The spinner starts before the first request; observe stops it on replies from the other
        // three LiveData, not on the date-format reply.
        binding.swipeRefreshLayout.isRefreshing = true
        viewModel.fetchDateFormat()
    }

    private fun observe(liveData: Any?, callback: ApproverJsonCallback) {
        @Suppress("UNCHECKED_CAST")
        (liveData as MutableLiveData<JSONObject>).observe(viewLifecycleOwner, Observer { response: JSONObject ->
            binding.swipeRefreshLayout.isRefreshing = false
            callback.invoke(response)
            binding.noricordfound.visibility = if (dashboard_list.isEmpty()) View.VISIBLE else View.GONE
        })
    }

    /** Loads the list again from the first page. */
    fun overTimeRequest_PendingforApprovval() {
        // Page and end flag are reset and the shown rows cleared before the request, so old rows
        // are not shown while page 1 loads.
        pageNo = 1
        reached_last_position = false
        dashboard_list.clear()
        adapter.notifyDataSetChanged()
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
        // Only the latest row is remembered if two billable checks overlap.
        billableposition = position
        viewModel.checkBillable(firstValue, secondValue)
    }

    /** The ticked rows with their decisions, remarks and billing details; null when none is ticked. */
    fun approvals(): JSONArray? {
        // Rows are read by the same index in dashboard_list and in each list of batch; an index
        // past a list's end counts as unticked, not billable or empty text.
        val batch = adapter.get_Approve_Or_Reject_Data()
        val approvals = JSONArray()
        for (i in dashboard_list.indices) {
            if (i >= batch.checkedStatuses.size || batch.checkedStatuses[i] != true) continue
            val status = batch.approvalStatuses[i].toString()
            val remarks = batch.remarks[i].toString()
            // One rejected row without remarks stops the whole batch after its toast; nothing is
            // sent.
            if (status == "R" && remarks.trim().isEmpty()) {
                Toast.makeText(activity, "Please enter remarks for the rejected request", Toast.LENGTH_LONG).show()
                return null
            }
            val json = dashboard_list[i].json
            val row = JSONObject()
            // N_SNO numbers only the included rows from 1: with rows 0 and 3 ticked they get "1"
            // and "2".
            row.accumulate("N_SNO", (approvals.length() + 1).toString())
            row.accumulate("N_REGREQ_ID", json.optString("N_REGREQ_ID"))
            row.accumulate("D_DATE", json.optString("D_DATE"))
            row.accumulate("S_APPROVAL_STATUS", status)
            row.accumulate("S_APPROVAL_REMARKS", remarks)
            // The billable flag is read from the CheckBox view itself, so its on-screen state is
            // what is sent.
            val billable = i < batch.billableCheckboxes.size && (batch.billableCheckboxes[i] as CheckBox).isChecked
            row.accumulate("C_IS_BILLABLE", if (billable) "Y" else "N")
            row.accumulate("T_BILLABLE_TIME", fieldText(batch.billableHours, i))
            row.accumulate("VC_CLIENT_NAME", fieldText(batch.clientNames, i))
            row.accumulate("VC_CONTACT_PERSON", fieldText(batch.contactPersons, i))
            approvals.put(row)
        }
        // With no ticked row a toast asks for one and null is returned, the same signal as a
        // missing remark.
        if (approvals.length() == 0) {
            Toast.makeText(activity, "Please select at least one request", Toast.LENGTH_LONG).show()
            return null
        }
        return approvals
    }

    /**
     * Reads the text of a row's TextInputEditText from one of the batch lists; an index past the
     * end gives "", and an element of another type throws ClassCastException.
     */
    private fun fieldText(fields: java.util.ArrayList<*>, i: Int): String =
        if (i < fields.size) (fields[i] as TextInputEditText).text.toString() else ""

    /**
     * approverstatus has already been set by onApproveClick or onRejectClick when this question
     * opens.
     */
    private fun confirmSubmit() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setMessage("Do you want to submit ?")
        builder.setCancelable(true)
        builder.setPositiveButton("Ok", DialogClickDispatcher(5, this))
        builder.setNegativeButton("Cancel", DialogClickDispatcher(5, this))
        builder.create().show()
    }

    /**
     * Same picker as the dashboard's: dateString is the edited field's trimmed text, and isToDate
     * chooses the field written and whether the from-date sets a minimum.
     */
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
            if (dateString != date_format_uppercase) {
                try {
                    // Text that does not parse prints its stack trace and the picker opens on
                    // today.
                    c.time = SimpleDateFormat(date_format, Locale.US).parse(dateString)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(activity, this, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            if (isToDate) {
                try {
                    // A from-field that does not parse prints the exception and leaves no minimum
                    // date.
                    dialog.datePicker.minDate = SimpleDateFormat(date_format, Locale.US).parse(from_Date_.text.toString())!!.time
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val title = TextView(activity)
            title.layoutParams = ViewGroup.LayoutParams(-2, -2)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.date_title)
            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", dialog, 393216)
            dialog.setTitle(getString(R.string.date_title))
            return dialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            // Calendar.set with the picker's zero-based month; month 0 formats as "01", and the
            // time of day is dropped by the pattern.
            calendar[year, month] = dayOfMonth
            val text = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            if (isToDate) {
                to_Date_.setText(text)
            } else {
                from_Date_.setText(text)
                // A new from-date resets the to field to the placeholder, since the old to-date
                // may now be earlier than the new minimum.
                to_Date_.setText(date_format_uppercase)
            }
        }
    }

    companion object {
        @JvmStatic
        fun onApproveClick(approver: ExtendedHours_PendingApprover, view: View?) {
            // Only records the action for the message; what approvals() sends is each row's own
            // status.
            approver.approverstatus = "A"
            approver.confirmSubmit()
        }

        @JvmStatic
        fun onRejectClick(approver: ExtendedHours_PendingApprover, view: View?) {
            approver.approverstatus = "R"
            approver.confirmSubmit()
        }

        /** Ok sends the ticked rows; any other button only closes the question. */
        @JvmStatic
        fun handleSubmitConfirm(approver: ExtendedHours_PendingApprover, dialog: DialogInterface, which: Int) {
            // The dialog closes first, whichever button was pressed.
            dialog.dismiss()
            if (which == DialogInterface.BUTTON_POSITIVE) {
                // A null from approvals() means a toast has already explained the problem, so
                // nothing is sent.
                val approvals = approver.approvals() ?: return
                approver.viewModel.submitApproval(approvals)
            }
        }

        @JvmStatic
        fun handleSelectAllChanged(approver: ExtendedHours_PendingApprover, button: CompoundButton?, isChecked: Boolean) {
            // Forwards the select-all box's new state to the adapter.
            approver.adapter.set_Select_Deselect_All(isChecked)
        }

        @JvmStatic
        fun onAlertDialogClick(dialog: DialogInterface, which: Int) {
            // Any button only closes the dialog.
            dialog.dismiss()
        }

        @JvmStatic
        fun onFromDateTouch(approver: ExtendedHours_PendingApprover, view: View?, event: MotionEvent): Boolean {
            // Acts on finger up and returns false, so the field still receives the touch.
            if (event.action == MotionEvent.ACTION_UP && approver.from_date_ != null && approver.to_Date_ != null) {
                DatePickerFragment(approver.from_date_!!.text.toString().trim(), approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, false)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: ExtendedHours_PendingApprover, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP && approver.from_date_ != null && approver.to_Date_ != null) {
                // A from field still on the placeholder blocks the to picker with a toast.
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
