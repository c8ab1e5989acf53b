/*
 * Shows a pageable list of pending approval requests for the signed-in user and sends approve or
 * reject decisions, one row at a time or several at once. onCreateView reads session values from
 * encrypted preferences and builds the adapter over dashboardList. onActivityCreated then hands
 * those values and the constructor filters to LeaveCompOffPendingApproverViewModel, starts the
 * first load and observes its results, which onApproverDataChanged appends to the list. A long
 * press in the adapter reveals the selection bar; Submit asks for confirmation, then
 * validate_Multiple_Submit turns the adapter's choices into one JSON array for the view model. The
 * companion handlers are static functions that take the fragment and run their body with it as
 * receiver.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_ActionCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Compoff_ApproverListAdapter
import app.approval.PaginationScrollListener
import app.boxes.AppUtils
import app.employee.JsonResponse
import app.employee.LabelPair
import app.model.leave.CompOffApproverData
import app.model4.FieldGroup
import binding.LeaveCompOffPendingBinding

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import org.json.JSONArray
import org.json.JSONObject

/**
 * The six constructor values act as filters for the list: they go to the view model with the
 * session values and also to the adapter.
 */
class Leave_CompOff_PendingApproverFragment(
    var statusCode: String,
    var requestType: String,
    var from_date_Str: String?,
    var to_date_Str: String?,
    var searchLeaveTypeValuetemp: String?,
    var employeeCodes: String?
) : Fragment(), Leave_CompOff_ActionCallback {

    lateinit var binding: LeaveCompOffPendingBinding

    /**
     * The adapter is given this same list instance, and responses are appended to it, so a row's
     * index here is its adapter position, which validate_Multiple_Submit relies on.
     */
    lateinit var dashboardList: ArrayList<JsonResponse>

    lateinit var adapter: Leave_Compoff_ApproverListAdapter

    lateinit var viewModel: LeaveCompOffPendingApproverViewModel

    /**
     * Replaced in onActivityCreated; that later instance is the one attached in
     * onApproverDataChanged, and its itemCount bounds the bulk-submit loop.
     */
    var layoutManager: LinearLayoutManager? = null
    var pendingforapprovallv: RecyclerView? = null

    /**
     * These session fields are filled in onCreateView and read in onActivityCreated, so
     * onCreateView must run first or the lateinit access throws.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var companyCode: String
    /**
     * Reset to 1 in onCreateView; this value is requested on the first load and on every pull to
     * refresh.
     */
    var pageNo: Int = 1
    /**
     * Passed to the view model along with the session values.
     */
    var noRecord: Int = 3
    var noricordfound: TextView? = null
    @JvmField var reached_last_position: Boolean = false
    var enablecheckbox = false
    var swipe_refresh_layout: SwipeRefreshLayout? = null

    /**
     * Stays true from creation until the first response reaches onApproverDataChanged.
     */
    var isLoading = true

    /**
     * Replaced, not merged, by each response's display order.
     */
    lateinit var tblDisplayOrder: ArrayList<LabelPair>

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Scoped to this fragment, so the view model is shared by every call below for as long as
        // the fragment lives.
        viewModel = ViewModelProvider(this)[LeaveCompOffPendingApproverViewModel::class.java]
        viewModel.sharedPrefValues(
            MobileUserName,
            Session_Key,
            CompanyId,
            EmployeeId,
            mobileUserId,
            role,
            pageNo,
            requestType,
            statusCode,
            from_date_Str,
            to_date_Str,
            searchLeaveTypeValuetemp,
            noRecord,
            activity,
            employeeCodes
        )
        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        swipe_refresh_layout!!.setOnRefreshListener({ onRefreshRequested(this) })

        // Posting defers the spinner and the first request to the view's message queue rather than
        // running them inside this callback.
        swipe_refresh_layout!!.post {
            swipe_refresh_layout!!.isRefreshing = true
            viewModel.getLeave_CompOff_Approver_Dashbord_Details(pageNo)
        }

        // Tied to viewLifecycleOwner, so results stop arriving once the fragment's view is
        // destroyed.
        viewModel.observeCompoffDashboardDetails().observe(viewLifecycleOwner) { onApproverDataChanged(this, it) }

        pendingforapprovallv!!.setOnScrollListener(onScrollListener)


        binding.cancelTextView.setOnClickListener { onCancelSelectClicked(this, it) }

        binding.submitButton.setOnClickListener { onSubmitClicked(this, it) }

        // Also fires when onCancelSelectClicked unchecks the box, which deselects every row
        // through the adapter.
        binding.selectAllCheckBox.setOnCheckedChangeListener { button, isChecked -> onSelectAllChanged(this, button, isChecked) }
    }

    /**
     * In the FieldGroup, values hold each row's action, labels hold its checked flag and types
     * hold its remark, all indexed by row position.
     */
    private fun validate_Multiple_Submit(common_multiple_submit: FieldGroup) {

        val action = common_multiple_submit.values
        val checkbox = common_multiple_submit.labels
        val remark = common_multiple_submit.types

        for (i in checkbox.indices) {

            // The first checked row whose action is not "P" triggers one pass that collects every
            // such row, and the return keeps it to a single bulk call.
            if (checkbox[i] as Boolean && action[i] != "P") {

                var key = 1
                val array = JSONArray()

                // Every loaded row of dashboardList is read, also those whose views are not
                // attached (off the screen); the adapter keeps each row's choice by position.
                for (pos in 0 until layoutManager!!.itemCount) {
                    val jsonObjCurrent = dashboardList[pos]
                    val json = jsonObjCurrent.json

                    try {
                        if (json.has("N_REGREQ_ID")) {
                            val id_Value: String = json.getString("N_REGREQ_ID")
                            // The request id holds pipe-separated parts
                            val tempStr = id_Value.split("\\|".toRegex()).toTypedArray()

                            var textNORECID = ""
                            var textNAPPROVERLEVEL = ""
                            var textNPARENTID = ""
                            var textLINE_NO = ""
                            var textETABLEID = ""

                            // If the id has fewer than five parts, the index error is caught here:
                            // parts already read are kept and the rest stay empty, so "12|2|1"
                            // sends N_ID "12" with an empty I_LEVEL and N_EMPLOYEE_ID.
                            if (tempStr.size > 0) {
                                try {
                                    textNORECID = tempStr[0]
                                    textNAPPROVERLEVEL = tempStr[1]
                                    textLINE_NO = tempStr[2]
                                    textNPARENTID = tempStr[3]
                                    textETABLEID = tempStr[4]
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }

                            layoutManager!!.scrollToPosition(pos)

                            var jsonObject = JSONObject()

                            // key numbers only the rows that are sent: if rows 0 and 2 qualify,
                            // they get N_SNO "1" and "2".
                            if (checkbox[pos] as Boolean && action[pos] != "P") {

                                jsonObject.accumulate("N_SNO", key.toString())
                                jsonObject.accumulate("N_ID", textNORECID)
                                jsonObject.accumulate("VC_APPROVAL_STATUS", action[pos])
                                jsonObject.accumulate(
                                    "VC_APPROVAL_REMARKS",
                                    remark[pos]
                                )
                                // With an id of "12|2|1|7|345", N_ID is "12", I_LEVEL is "7" from
                                // the fourth part and N_EMPLOYEE_ID is "345" from the fifth.
                                jsonObject.accumulate("I_LEVEL", textNPARENTID)
                                jsonObject.accumulate("N_EMPLOYEE_ID", textETABLEID)

                                array.put(jsonObject)
                                key += 1
                            }
                        }

                    } catch (e: Exception) {
                        // A row that fails to parse is logged and left out, and the loop goes on
                        // with the next row.
                        e.printStackTrace()
                    }
                }

                viewModel.approve_Or_reject_Bulk(array)

                return

            }

        }
        // Reached only when no checked row has an action other than "P".
        Toast.makeText(
            activity,
            "Please select one item to submit",
            Toast.LENGTH_SHORT
        ).show()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = LeaveCompOffPendingBinding.inflate(layoutInflater, container, false)

        dashboardList = ArrayList()
        tblDisplayOrder = ArrayList()

        // The !! throws if the encrypted preferences cannot be opened, so the view is never
        // created without a session.
        val preferences = AppUtils.getEncryptedPrefs(activity, "mypre")!!

        MobileUserName = preferences.getString("mobileUserName", "")!!
        Session_Key = preferences.getString("sessionKey", "")!!
        CompanyId = preferences.getString("companyId", "")!!
        EmployeeId = preferences.getString("employeeId", "")!!
        mobileUserId = preferences.getString("mobileUserId", "")!!
        role = preferences.getString("role", "")!!
        companyCode = preferences.getString("COMPANYCODE", "")!!


        layoutManager = LinearLayoutManager(activity, RecyclerView.VERTICAL, false)
        pendingforapprovallv = binding.recyclerView
        noricordfound = binding.noRecordTextView
        swipe_refresh_layout = binding.swipeRefreshLayout
        pageNo = 1

        // Passing this as the callback routes long presses and single-row decisions from the
        // adapter to OnLongClicked and approve_Or_reject_Attendance.
        adapter = Leave_Compoff_ApproverListAdapter(
            activity, dashboardList, tblDisplayOrder, statusCode,
            requestType, searchLeaveTypeValuetemp, from_date_Str, to_date_Str, employeeCodes, this
        )
        return binding.root
    }

    /** Loads the next page near the end of the list (PaginationScrollListener kind 20). */
    private var onScrollListener: RecyclerView.OnScrollListener = PaginationScrollListener(
        20,
        this@Leave_CompOff_PendingApproverFragment
    )

    /**
     * The adapter calls this on a long press to enter multi-select mode.
     */
    override fun OnLongClicked() {
        enable_Select_All()
    }

    override fun approve_Or_reject_Attendance(
        childLl: LinearLayout,
        finalRequestId: String,
        finalApproverLevel: String,
        displaysequesceArr: Array<String?>,
        s: String,
        N_EMPLOYEE_ID: String
    ) {
        // A single-row decision is forwarded to the view model with its arguments unchanged.
        viewModel.approve_Or_reject_Attendance(
            childLl,
            finalRequestId,
            finalApproverLevel,
            displaysequesceArr,
            s,
            N_EMPLOYEE_ID
        )
    }

    private fun enable_Select_All() {
        binding.actionLayout.visibility = View.VISIBLE
        binding.submitButton.visibility = View.VISIBLE
    }

    /**
     * Shows only a fixed toast; the request id is not used.
     */
    override fun show_Status_Details(finalRequestId: String) {
        Toast.makeText(context, "show_Status_Details", Toast.LENGTH_LONG).show()
    }

    companion object {

        @JvmStatic
        fun onCancelSelectClicked(fragment: Leave_CompOff_PendingApproverFragment, v: View?) = with(fragment) {
            // Leaves multi-select mode, undoing what enable_Select_All shows, and turns off the
            // row checkboxes.
            binding.actionLayout.visibility = View.GONE
            binding.submitButton.visibility = View.GONE
            adapter.disbaleCheckBox()
            // If the box was checked, this fires onSelectAllChanged with false and clears all
            // selections.
            binding.selectAllCheckBox.isChecked = false
        }

        @JvmStatic
        fun onSubmitClicked(fragment: Leave_CompOff_PendingApproverFragment, v: View?) = with(fragment) {
            val alertDialogBuilder =
                AlertDialog.Builder(activity)

            // Back or a tap outside closes the dialog without submitting.
            alertDialogBuilder.setCancelable(true)

            alertDialogBuilder.setMessage("Do you want to submit ?")
            alertDialogBuilder.setInverseBackgroundForced(true)

            alertDialogBuilder.setPositiveButton(
                "Ok"
            ) { di, which -> onSubmitConfirmed(this, di, which) }
            alertDialogBuilder.setNegativeButton(
                "cancel"
            ) { di, _ ->

                try {
                    di.dismiss()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            val alertDialog = alertDialogBuilder.create()
            alertDialog.show()
        }
        @JvmStatic
        fun onSubmitConfirmed(fragment: Leave_CompOff_PendingApproverFragment, di: DialogInterface, which: Int) = with(fragment) {

            // The !! throws if the adapter returns no selection data.
            val approve_data = adapter.get_Approve_Or_Reject_Data()!!

            validate_Multiple_Submit(approve_data)

            // The dialog is closed only after the bulk request has been sent or the "select one
            // item" toast has been shown.
            di.dismiss()
        }

        @JvmStatic
        fun onSelectAllChanged(fragment: Leave_CompOff_PendingApproverFragment, button: android.widget.CompoundButton, isChecked: Boolean) =
            fragment.adapter.set_Select_Deselect_All(isChecked)

        /** "cancel" in the submit confirmation closes it. */
        @JvmStatic
        fun onCancelDialogClicked(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** A page of the approver's comp-off requests arrived: appends it and shows the list. */
        @JvmStatic
        fun onApproverDataChanged(fragment: Leave_CompOff_PendingApproverFragment, it: CompOffApproverData) = with(fragment) {
            // Each response is appended, so a new page adds to the rows already shown rather than
            // replacing them.
            dashboardList.addAll(it.jsonObjectList)
            tblDisplayOrder = it.displayOrder
            reached_last_position = it.reachedLastPosition

            adapter.updateAdapter(dashboardList, tblDisplayOrder)
            adapter.notifyDataSetChanged()
            // The adapter and layout manager are set again on every response, which is how the
            // first result attaches them to the list.
            pendingforapprovallv!!.adapter = adapter
            pendingforapprovallv!!.layoutManager = layoutManager

            // On an empty result the list area is hidden and the no-record text is shown in its
            // place.
            if (dashboardList.size > 0) {
                noricordfound!!.visibility = View.GONE
                swipe_refresh_layout!!.visibility = View.VISIBLE
                adapter.notifyDataSetChanged()
                adapter.addAllData()
            } else {
                noricordfound!!.visibility = View.VISIBLE
                swipe_refresh_layout!!.visibility = View.GONE
            }
            // Stopping the spinner here ends both the initial load and a pull to refresh.
            swipe_refresh_layout!!.isRefreshing = false
            isLoading = false
        }

        /** Pull to refresh: paging is allowed again and the current page reloads. */
        @JvmStatic
        fun onRefreshRequested(fragment: Leave_CompOff_PendingApproverFragment) = with(fragment) {
            // Clearing the flag lets the scroll listener ask for further pages again.
            reached_last_position = false
            swipe_refresh_layout!!.isRefreshing = true
            viewModel.getLeave_CompOff_Approver_Dashbord_Details(pageNo)
        }
    }
}
