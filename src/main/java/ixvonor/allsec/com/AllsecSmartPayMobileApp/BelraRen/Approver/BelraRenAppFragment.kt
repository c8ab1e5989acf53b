/*
 * Lists one status's recon rows for an approver and lets them filter and bulk-approve those rows.
 * onCreateView reads the session values from preferences, ties the list adapter to dashboard_list
 * and tblDisplayOrderArrayList, and posts the first load. onViewCreated then builds the fragment's
 * ExtendedHoursViewModel and observes its three results with BelraRenResponseHandler in modes 0, 1
 * and 2. loadData asks the view model for rows either by picked employee or by the month range set
 * through onSearchConfirmClick. Bulk submit runs from a confirm dialog to
 * validate_Multiple_Submit, which builds one JSON item per checked row and calls submitApprovals.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppListAdaptar
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenSelectionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.DialogClickRouter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CompoundButton
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.approval.ApprovalFieldTouchListener
import app.approval.DeferredActionRunnable
import app.approvals.ui.CheckChangeDispatcher
import app.belraren.callbacks.BelraRenResponseHandler
import app.belraren.callbacks.ExtendedHoursViewModel
import app.belraren.callbacks.FragmentClickListener
import app.belraren.callbacks.FragmentDialogClickListener
import app.belraren.callbacks.FragmentTouchListener
import app.boxes.AppUtils
import app.boxes.IntBox
import app.boxes.ObjectBox
import app.callbacks.DialogActionListener
import app.callbacks.DialogClickListener
import app.employee.CodePair
import app.employee.JsonResponse
import app.employee.LabelPair
import app.recon.model.ReconMultipleSubmit
import app.recon.model.SearchDropDown
import databinding.FragmentMobileReconsBinding

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.textfield.TextInputEditText

import org.json.JSONArray
import org.json.JSONObject

/**
 * One tab of the approver recon dashboard: the recon rows of one status ("P" pending, "A"
 * approved or rejected), a month range and employee search, and the bulk approval of the checked
 * rows. The lists from the dashboard are kept as given; BelraRenResponseHandler fills
 * dashboard_list and tblDisplayOrderArrayList and refreshes the adapter.
 */
class BelraRenAppFragment(
    statusCode: String,
    searchdropdown_al: ArrayList<SearchDropDown>,
    searchText_al: ArrayList<String>,
    text_field_al: ArrayList<String>,
    value_field_al: ArrayList<CodePair>,
    masterHeading_al: ArrayList<CodePair>
) : Fragment(), BelraRenSelectionListener {
    /**
     * The "P" default is replaced in init by the constructor value, which decides whether
     * select-all is shown and is passed to both the adapter and the view model.
     */
    var statusCode = "P"
    var searchdropdown_al: ArrayList<SearchDropDown>
    var searchText_al: ArrayList<String>
    var text_field_al: ArrayList<String>
    var value_field_al: ArrayList<CodePair>
    var masterHeading_al: ArrayList<CodePair>

    /**
     * Empty means no employee filter, so loadData falls back to the month range;
     * onConfirmDialogClick sets it to the code part of the picked entry.
     */
    var employeeCodes = ""
    /**
     * The four month and year fields hold the two halves of a search option's "month|year" value;
     * an empty month sends an empty date to the view model.
     */
    var fromMonth = ""
    var fromYear = ""
    var toMonth = ""
    var toYear = ""
    /**
     * The labels of the last search, written back into the month fields when the search dialog
     * opens again.
     */
    var searchFromText = ""
    var searchToText = ""

    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var viewModel: ExtendedHoursViewModel

    lateinit var binding: FragmentMobileReconsBinding
    lateinit var pendingforapprovallv: RecyclerView
    lateinit var noricordfound: TextView
    lateinit var swipe_refresh_layout: SwipeRefreshLayout
    lateinit var search: FloatingActionButton
    lateinit var adapter: BelraRenAppListAdaptar
    /**
     * validate_Multiple_Submit reads this list at the same index as the adapter's per-row lists,
     * so the two must stay in the same order.
     */
    var dashboard_list = ArrayList<JsonResponse>()
    var tblDisplayOrderArrayList = ArrayList<LabelPair>()

    /**
     * Nullable because these fields exist only after showSearchAlert inflates the dialog; the
     * companion reaches them with safe calls.
     */
    var from_Month_: TextInputEditText? = null
    var to_Month_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null

    /**
     * Copies the constructor arguments into the mutable properties declared above.
     */
    init {
        this.statusCode = statusCode
        this.searchdropdown_al = searchdropdown_al
        this.searchText_al = searchText_al
        this.text_field_al = text_field_al
        this.value_field_al = value_field_al
        this.masterHeading_al = masterHeading_al
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_mobile_recons, container, false)
        binding = FragmentMobileReconsBinding.bind(view)

        // Missing preference keys fall back to empty strings.
        sharedPref = AppUtils.getPreferences(requireContext(), "mypre")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!

        pendingforapprovallv = binding.pendingforapprovallv
        noricordfound = binding.noricordfound
        swipe_refresh_layout = binding.swipeRefreshLayout
        search = view.findViewById(R.id.search)
        // The close and cancel controls of the shared layout are not used on this screen.
        binding.closecbll.visibility = View.GONE
        binding.cancelTv.visibility = View.GONE

        // The handler fills these same list objects before notifying the adapter.
        adapter = BelraRenAppListAdaptar(requireContext(), dashboard_list, tblDisplayOrderArrayList,
            statusCode, masterHeading_al, this)
        pendingforapprovallv.adapter = adapter
        pendingforapprovallv.layoutManager =
            LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)

        // Only pending rows can be submitted.
        binding.multipleSubmit.visibility = View.GONE
        binding.selectAllLl.visibility = if (statusCode == "P") View.VISIBLE else View.GONE
        binding.checkall.setOnCheckedChangeListener(CheckChangeDispatcher(17, this))
        binding.multipleSubmit.setOnClickListener(FragmentClickListener(this, 1))
        search.setOnClickListener(FragmentClickListener(this, 0))
        // A pull reloads with the filters currently stored on the fragment.
        swipe_refresh_layout.setOnRefreshListener { onPullToRefresh(this) }
        // Posted so that the first load runs after onViewCreated has made the view model.
        swipe_refresh_layout.post(DeferredActionRunnable(19, this))
        return view
    }

    @Suppress("UNCHECKED_CAST")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The provider is scoped to this fragment, so each tab instance gets its own view model
        // and its own filters.
        viewModel = ViewModelProvider(this).get(ExtendedHoursViewModel::class.java)
        viewModel.context = activity
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        // The view model filters its requests by this tab's status.
        viewModel.approverStatus = statusCode

        // primary: the submit status; secondary: rows of the employee search; tertiary: rows of
        // the month range.
        (viewModel.primaryLiveData.value as LiveData<JSONObject>)
            .observe(viewLifecycleOwner, ObserverAdapter(6, BelraRenResponseHandler(this, 0)))
        (viewModel.secondaryLiveData.value as LiveData<JSONObject>)
            .observe(viewLifecycleOwner, ObserverAdapter(6, BelraRenResponseHandler(this, 1)))
        (viewModel.tertiaryLiveData.value as LiveData<JSONObject>)
            .observe(viewLifecycleOwner, ObserverAdapter(6, BelraRenResponseHandler(this, 2)))
    }

    /** Reloads the rows: by employee when one was picked, else by the month range. */
    fun loadData() {
        swipe_refresh_layout.isRefreshing = true
        // For example, fromMonth "3" and fromYear "24" give "3|24"; with no month picked the date
        // goes out empty.
        viewModel.startDate = if (fromMonth == "") "" else "$fromMonth|$fromYear"
        viewModel.endDate = if (toMonth == "") "" else "$toMonth|$toYear"
        // A picked employee takes priority, but the dates are still stored on the view model
        // first.
        if (employeeCodes != "") {
            viewModel.submitEmployeeCodes(employeeCodes)
        } else {
            viewModel.loadRequests()
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showSearchAlert() {
        val layout = layoutInflater.inflate(R.layout.search_screen_view, null, false)
        layout.setPadding(0, 0, 0, 0)
        val btn_search = layout.findViewById<Button>(R.id.btn_search)
        val btn_cancel = layout.findViewById<Button>(R.id.btn_cancel)
        from_Month_ = layout.findViewById(R.id.from_month)
        to_Month_ = layout.findViewById(R.id.to_month)
        employee_code_tie = layout.findViewById(R.id.employee_code_autocompleteTextview)
        // Restores the labels of the previous search, so reopening the dialog shows the range
        // still in force.
        from_Month_!!.setText(searchFromText)
        to_Month_!!.setText(searchToText)

        // The picks stay in these boxes until Search copies them to the fields.
        val fromText = ObjectBox()
        fromText.value = ""
        val fromPosition = IntBox()
        val toText = ObjectBox()
        toText.value = ""
        val toPosition = IntBox()
        val employeeField = ObjectBox()
        employeeField.value = employee_code_tie
        from_Month_!!.setOnTouchListener(FragmentTouchListener(this, fromText, fromPosition, 0))
        to_Month_!!.setOnTouchListener(FragmentTouchListener(this, toText, toPosition, 1))
        employee_code_tie!!.setOnTouchListener(ApprovalFieldTouchListener(9, this, employeeField))

        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setView(layout)
        builder.setCancelable(true)
        // show returns the dialog, which the Search handler needs in order to dismiss it.
        val alertDialog = builder.show()
        btn_search.setOnClickListener(
            ViewClickDispatcher(this, fromText, fromPosition, toText, toPosition, alertDialog, 5))
        btn_cancel.setOnClickListener { alertDialog.dismiss() }
    }

    /**
     * Checks the checked rows in order and stops at the first failure: a row still pending, or an
     * approved amount that is missing, not a number or above the actual amount. With no row
     * checked, nothing is sent.
     */
    fun validate_Multiple_Submit(submit: ReconMultipleSubmit) {
        // All lists in submit are read by the same row index i, so they must be aligned with each
        // other and with dashboard_list.
        val checkedList = submit.checkedStatusList
        val detailsArray = JSONArray()
        var errorMsg = ""
        // Counts only the rows that are added, starting at 1; with rows 0 and 2 checked, they get
        // SLNO 1 and 2.
        var slNo = 1
        for (i in 0 until checkedList.size) {
            // A null or false entry both count as unchecked.
            if (checkedList[i] != true) continue
            val status = submit.approvalStatusList[i].toString()
            val approvedAmount = submit.amountList[i].toString()
            // "P" here means the user left the row undecided, so the whole submit stops.
            if (status == "P") {
                errorMsg = "Select Approve or Reject"
                break
            }
            // Blank or non-numeric text such as "" or "abc" gives null; "12.5" parses.
            val amount = approvedAmount.toFloatOrNull()
            val actualAmount = submit.actualAmountList[i].toString().toFloatOrNull()
            if (amount == null) {
                errorMsg = "Enter Approved Amount"
                break
            }
            // An unreadable actual amount skips the upper bound; approved 150 against actual 100
            // fails, while an equal amount passes.
            if (actualAmount != null && amount > actualAmount) {
                errorMsg = "Approved Amount should be less than or equal Actual Amount"
                break
            }
            // Rows added before a later failure are dropped, because the error path returns before
            // anything is sent.
            val row = dashboard_list[i].json
            val item = JSONObject()
            item.put("SLNO", slNo++)
            item.put("N_EMPLOYEEID", rowValue(row, "N_EMPLOYEEID"))
            item.put("N_TRANSID", rowValue(row, "N_TRANSID"))
            item.put("N_MAPPINGID", submit.mappingHeaderList[i].toString())
            item.put("N_APPROVERLEVEL", submit.approverLevelList[i].toString())
            item.put("C_APPROVERSTATUS", status)
            // The amount goes out as the text the user entered, not as the parsed float.
            item.put("N_APPROVEDAMT", approvedAmount)
            item.put("VC_REMARKS", submit.remarksList[i].toString())
            detailsArray.put(item)
        }
        // Reached with no error and no item only when no row was checked.
        if (errorMsg == "" && detailsArray.length() == 0) errorMsg = "Select atleast one record"
        if (errorMsg != "") {
            ErrorAlertDialog(errorMsg)
            return
        }
        swipe_refresh_layout.isRefreshing = true
        viewModel.submitApprovals(detailsArray)
    }

    /** A row's value as text; a JSON null gives "", and "1045.0" gives "1045". */
    private fun rowValue(row: JSONObject, key: String): String {
        // A missing key and a JSON null both give "", since getString turns JSONObject.NULL into
        // the text "null".
        if (!row.has(key)) return ""
        val value = row.getString(key)
        if (value == "null") return ""
        // Only a trailing ".0" is cut; "1045.50" stays as is.
        return if (value.endsWith(".0")) value.removeSuffix(".0") else value
    }

    fun ErrorAlertDialog(msg: String) {
        val builder = androidx.appcompat.app.AlertDialog.Builder(requireContext())
        builder.setCancelable(true)
        builder.setMessage(msg)
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("Ok", DialogClickRouter(8))
        builder.create().show()
    }

    /** Shows the submit button once the adapter offers selection. */
    override fun enable_Select_All() {
        // The submit button stays hidden after onCreateView until the adapter calls this.
        binding.multipleSubmit.visibility = View.VISIBLE
    }

    override fun set_Select_UnselectAll(selectAll: Boolean) {
        adapter.set_Select_Deselect_All(selectAll)
    }

    companion object {
        @JvmStatic
        fun onSearchClick(fragment: BelraRenAppFragment, view: View) {
            fragment.showSearchAlert()
        }

        @JvmStatic
        fun onSubmitClick(fragment: BelraRenAppFragment, view: View) {
            // The adapter's data is read only when the user confirms.
            val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
            builder.setCancelable(true)
            builder.setMessage("Do you want to submit ?")
            builder.setInverseBackgroundForced(true)
            builder.setPositiveButton("Ok", DialogActionListener(1, fragment))
            builder.setNegativeButton("cancel", DialogClickRouter(9))
            builder.create().show()
        }

        @JvmStatic
        fun onDialogClick(fragment: BelraRenAppFragment, dialog: DialogInterface, which: Int) {
            // The dialog is dismissed after validation, even when validation has opened an error
            // alert.
            fragment.validate_Multiple_Submit(fragment.adapter.get_Approve_Or_Reject_Data())
            dialog.dismiss()
        }

        @JvmStatic
        fun onCheckAllChanged(fragment: BelraRenAppFragment, buttonView: CompoundButton, isChecked: Boolean) {
            fragment.adapter.set_Select_Deselect_All(isChecked)
        }

        @JvmStatic
        fun onFromMonthTouch(fragment: BelraRenAppFragment, data: ObjectBox, model: IntBox,
                             view: View, event: MotionEvent): Boolean {
            // Reacts only to the finger lifting; returning false leaves the event to the field's
            // own handling.
            if (event.action == MotionEvent.ACTION_UP) {
                showMonthChoices(fragment, FragmentDialogClickListener(fragment, data, model, 1))
            }
            return false
        }

        @JvmStatic
        fun onToMonthTouch(fragment: BelraRenAppFragment, data: ObjectBox, model: IntBox,
                           view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                showMonthChoices(fragment, FragmentDialogClickListener(fragment, data, model, 0))
            }
            return false
        }

        private fun showMonthChoices(fragment: BelraRenAppFragment, listener: DialogInterface.OnClickListener) {
            val builder = AlertDialog.Builder(fragment.activity)
            builder.setTitle(fragment.resources.getString(R.string.select_month_and_year))
            // No item starts selected (-1); the chosen index is later used on searchdropdown_al
            // too, so both lists must have the same order.
            builder.setSingleChoiceItems(fragment.searchText_al.toTypedArray<CharSequence>(), -1, listener)
            builder.create().show()
        }

        @JvmStatic
        fun onFromMonthItemSelected(fragment: BelraRenAppFragment, data: ObjectBox, model: IntBox,
                                    dialog: DialogInterface, which: Int) {
            // Besides the visible text, the label and its index are kept in the boxes for
            // onSearchConfirmClick.
            fragment.from_Month_?.setText(fragment.searchText_al[which])
            data.value = fragment.searchText_al[which]
            model.value = which
            dialog.dismiss()
        }

        @JvmStatic
        fun onToMonthItemSelected(fragment: BelraRenAppFragment, data: ObjectBox, model: IntBox,
                                  dialog: DialogInterface, which: Int) {
            fragment.to_Month_?.setText(fragment.searchText_al[which])
            data.value = fragment.searchText_al[which]
            model.value = which
            dialog.dismiss()
        }

        /** Offers the employees of the rows shown; the pick goes to the box's field. */
        @JvmStatic
        fun onBottomSheetTouch(fragment: BelraRenAppFragment, field: ObjectBox, view: View,
                               event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val names = ArrayList<String>()
                // One entry per distinct "code - name" text: two rows with code "101" and the same
                // name give one entry, and rows with no code are skipped.
                for (row in fragment.dashboard_list) {
                    val code = fragment.rowValue(row.json, "EMPCODE")
                    val name = code + " - " + fragment.rowValue(row.json, "EMPNAME")
                    if (code != "" && !names.contains(name)) names.add(name)
                }
                val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.requireContext())
                builder.setTitle(fragment.resources.getString(R.string.employee_code))
                builder.setItems(names.toTypedArray(), DialogClickListener(4, fragment, field))
                builder.show()
            }
            return false
        }

        @JvmStatic
        fun onConfirmDialogClick(fragment: BelraRenAppFragment, field: ObjectBox,
                                 dialog: DialogInterface, which: Int) {
            // The picked text is read back from the dialog's own list adapter, so it matches the
            // entry the user tapped.
            val picked = (dialog as androidx.appcompat.app.AlertDialog).listView.adapter
                .getItem(which).toString()
            // Keeps only the code: "101 - X" becomes "101".
            fragment.employeeCodes = picked.substringBefore(" - ")
            (field.value as TextView).text = picked
            dialog.dismiss()
        }

        @JvmStatic
        fun onSearchConfirmClick(fragment: BelraRenAppFragment, fromText: ObjectBox, fromPosition: IntBox,
                                 toText: ObjectBox, toPosition: IntBox,
                                 alertDialog: androidx.appcompat.app.AlertDialog, view: View) {
            // An unchanged field keeps the range of the earlier search. sValue is "month|year".
            if (fromText.value != "") {
                // The option at the picked position is split on "|"; a value "3|24" sets fromMonth
                // "3" and fromYear "24".
                val from = fragment.searchdropdown_al[fromPosition.value].sValue.split("|")
                fragment.fromMonth = from[0]
                fragment.fromYear = from[1]
                fragment.searchFromText = fromText.value.toString()
            }
            if (toText.value != "") {
                val to = fragment.searchdropdown_al[toPosition.value].sValue.split("|")
                fragment.toMonth = to[0]
                fragment.toYear = to[1]
                fragment.searchToText = toText.value.toString()
            }
            // Clearing the employee field removes the employee filter, so the reload uses the
            // month range.
            if (fragment.employee_code_tie?.text.toString().trim() == "") fragment.employeeCodes = ""
            alertDialog.dismiss()
            // Reloads with the stored filters, whether or not any field changed.
            fragment.loadData()
        }

        /** The first load, posted from onCreateView; skipped once the fragment is detached. */
        @JvmStatic
        fun onRefreshIfActive(fragment: BelraRenAppFragment) {
            // A detached fragment has no activity, so the posted first load is skipped.
            if (fragment.activity != null) fragment.loadData()
        }

        @JvmStatic
        fun onPullToRefresh(fragment: BelraRenAppFragment) {
            fragment.loadData()
        }

        @JvmStatic
        fun dismissErrorAlert(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        @JvmStatic
        fun dismissQuietly(dialog: DialogInterface, which: Int) {
            // Failures while dismissing are printed and not thrown back to the caller.
            try {
                dialog.dismiss()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }
}
