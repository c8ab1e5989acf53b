/*
 * Shows an employee's shifts for a chosen period inside a fragment. Session values read from
 * encrypted preferences initialize EmployeeShiftViewModel, which gets one getShiftData call at
 * creation and one getAttendanceData call for each period that is loaded. Two LiveData holders are
 * observed: one response is parsed into PeriodItems for the period picker, and the other into
 * ShiftItem rows for the list. A period is loaded in three ways, all through shiftPeriod_list: the
 * first one automatically, a pick from the dialog on the period field, or pull-to-refresh. The
 * refresh spinner is switched on before each request and off when shift rows arrive or when there
 * is no period to load.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.shift.ShiftAdapter
import app.shift.model.PeriodItem
import app.shift.model.ShiftItem
import binding.ShiftListBinding

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.google.android.material.textfield.TextInputEditText

import org.json.JSONArray
import org.json.JSONObject

class EmployeeShiftTIme : Fragment() {
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var CompanyCode: String? = null
    var EmployeeId: String? = null
    var MobileUserId: String? = null
    var ls: RecyclerView? = null
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var swipeRefreshLayout_rejected: SwipeRefreshLayout? = null
    var norecordsfound: TextView? = null
    var selectyears: TextInputEditText? = null
    var shiftlistll: LinearLayout? = null
    /**
     * Lateinit, assigned in onCreateView, which runs before onViewCreated registers the observers
     * and before any listener can fire.
     */
    lateinit var viewModel: EmployeeShiftViewModel
    /**
     * Display labels for the period dialog, built in the same order as dropDownValues so that a
     * dialog index picks the matching PeriodItem.
     */
    var OpeningBalnace_Years: MutableList<String>? = null
    var selected_years: String? = null
    var alert: AlertDialog? = null
    var builder: AlertDialog.Builder? = null
    /**
     * Index into dropDownValues of the period last picked; it starts at 0 and is reused by the
     * posted first load and by pull-to-refresh.
     */
    var initial_shiftPosition: Int = 0
    lateinit var dropDownValues: ArrayList<PeriodItem>
    lateinit var binding: ShiftListBinding
    var adapter: ShiftAdapter? = null
    var layoutManager: LinearLayoutManager? = null
    /**
     * Handed to ShiftAdapter at creation and never reassigned; it is cleared and refilled in
     * place, followed by notifyDataSetChanged.
     */
    val shiftmodelvalues: ArrayList<ShiftItem> = arrayListOf()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ShiftListBinding.inflate(layoutInflater)

        ls = binding!!.ls

        // Each key falls back to an empty string, so a missing key gives an empty value rather
        // than null.
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")

        swipeRefreshLayout_rejected = binding!!.swipeRefreshLayout
        norecordsfound = binding!!.norecordsfound
        selectyears = binding!!.selectyears
        shiftlistll = binding!!.shiftlistll


        OpeningBalnace_Years = mutableListOf()
        dropDownValues = ArrayList()

        viewModel = ViewModelProvider(this)[EmployeeShiftViewModel::class.java]
        val employeeId = EmployeeId!!
        val companyId = CompanyId!!
        val sessionKey = Session_Key!!
        val userCode = MobileUserId!!
        val companyCode = CompanyCode!!
        // The view model has to be initialized here, before ShiftPeriod below issues the first
        // request.
        viewModel.initialize( employeeId, companyId, sessionKey, userCode, requireActivity())

        selectyears!!.setOnTouchListener { v, event -> onViewTouch(this, v, event) }

        swipeRefreshLayout_rejected!!.setOnRefreshListener { onRefreshShiftTime(this) }

        // Posting defers the first load until the view is attached, and by then the adapter
        // created below exists. If no periods have arrived yet, shiftPeriod_list takes its empty
        // branch, and the period observer loads index 0 later.
        swipeRefreshLayout_rejected!!.post { refreshList(this) }


        adapter = ShiftAdapter(requireActivity(), shiftmodelvalues)
        ls!!.adapter = adapter

        layoutManager = LinearLayoutManager(activity)
        ls!!.layoutManager = layoutManager

        // Requests the data that the period observer parses once the fragment's view exists.
        ShiftPeriod()
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The org.json getters throw JSONException if RequestDetails, or a row's label or value,
        // is missing; a response without Table only yields an empty list.
        viewModel.secondaryLiveDataHolder.observe(viewLifecycleOwner, Observer { jsonResponse ->
            val periodList: ArrayList<PeriodItem> = ArrayList()
            val requestDetails: JSONObject = jsonResponse.getJSONObject("RequestDetails")
            if (requestDetails.has("Table")) {
                val jsonArray: JSONArray = requestDetails.getJSONArray("Table")
                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)
                    periodList.add(
                        PeriodItem(
                            jsonObject.getString("label").trim(),
                            jsonObject.getString("value").trim(),
                            "",
                            ""
                        )
                    )
                }
            }

            // A non-empty list replaces dropDownValues and rebuilds the labels in the same order.
            // With three periods, for example, labels 0 to 2 are rebuilt, the field shows label 0,
            // and index 0 is loaded. An empty list leaves dropDownValues as it was and shows no
            // records.
            if (periodList.size > 0) {
                dropDownValues = periodList
                OpeningBalnace_Years!!.clear()
                for (i in periodList.indices) {
                    OpeningBalnace_Years!!.add(periodList[i].label)
                }

                selectyears!!.setText(OpeningBalnace_Years!![0])
                selected_years = OpeningBalnace_Years!![0]
                shiftPeriod_list(0)
            } else {
                shiftlistll!!.setVisibility(View.GONE)
                norecordsfound!!.setVisibility(View.VISIBLE)
            }

        })

        viewModel.primaryLiveDataHolder.observe(viewLifecycleOwner, Observer { jsonResponse ->
            val requestDetails = jsonResponse.getJSONObject("RequestDetails")
            // Clearing before parsing means a response without Table ends with an empty list and
            // the no-records view.
            shiftmodelvalues.clear()
            adapter!!.notifyDataSetChanged()
            if (requestDetails.has("Table")) {
                val jsonArray = requestDetails.getJSONArray("Table")

                for (i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    // The predicate trim strips spaces and control characters from both ends.
                    val shiftdate = jsonObject.getString("ShiftDate").trim { it <= ' ' }
                    val shiftdetails = jsonObject.getString("ShiftDetails").trim { it <= ' ' }
                    val shiftday = jsonObject.getString("ShiftDay").trim { it <= ' ' }

                    val item = ShiftItem(shiftdate, shiftdetails, shiftday)
                    // The list is cleared above before appending, so rows do not accumulate
                    // across loads or repeated deliveries.
                    shiftmodelvalues.add(item)
                }
            }

            if (shiftmodelvalues.size > 0) {
                adapter!!.notifyDataSetChanged()
                shiftlistll!!.visibility = View.VISIBLE
                norecordsfound!!.visibility = View.GONE
            }else{
                shiftlistll!!.visibility = View.GONE
                norecordsfound!!.visibility = View.VISIBLE
            }

            // The refresh spinner is stopped here once the shift rows arrive.
            swipeRefreshLayout_rejected!!.isRefreshing = false
        })
    }

    /**
     * Both period lists are emptied first, so no stale index can select an old period before the
     * new response replaces them.
     */
    fun ShiftPeriod() {
        dropDownValues.clear()
        OpeningBalnace_Years!!.clear()
        val subModuleId = "1"
        viewModel.getShiftData(subModuleId)
    }

    fun shiftPeriod_list(position: Int) {
        // The spinner is turned off by the shift observer, or on the empty-period branch
        // below.
        swipeRefreshLayout_rejected!!.isRefreshing = true
        if (dropDownValues.size > 0) {
            shiftlistll!!.visibility = View.VISIBLE
            norecordsfound!!.visibility = View.GONE
            // A value such as "A$B" gives start "A" and end "B", and any parts after a second "$"
            // are ignored. Without a "$", the PeriodItem's own fromDate and toDate are used.
            val shiftperiodvalue: String = dropDownValues[position].value
            val shiftperiodlabel: String = dropDownValues[position].label
            var shiftstartdate: String
            var shiftenddate: String
            if (shiftperiodvalue.contains("$")) {
                val shiftdate = shiftperiodvalue.split("$").toTypedArray()
                shiftstartdate = shiftdate[0]
                shiftenddate = shiftdate[1]
            } else {
                shiftstartdate = dropDownValues[position].fromDate
                shiftenddate = dropDownValues[position].toDate
            }

            selectyears!!.setText(shiftperiodlabel)
            // The list is emptied and the adapter told before each request, so old rows are not
            // shown while the new period loads.
            shiftmodelvalues.clear()
            adapter!!.notifyDataSetChanged()
            val subModuleId = "2"
            viewModel.getAttendanceData(subModuleId,shiftstartdate,shiftenddate)
        } else {
            shiftlistll!!.setVisibility(View.GONE)
            norecordsfound!!.setVisibility(View.VISIBLE)
            swipeRefreshLayout_rejected!!.isRefreshing = false
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun yearsTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {
            // compoundDrawables is ordered left, top, right, bottom, so the dialog opens only when
            // the field has a right-hand drawable.
            if (selectyears!!.compoundDrawables[2] != null) {
                builder = AlertDialog.Builder(activity)
                builder!!.setTitle(getString(R.string.selectroute))
                // -1 leaves no item checked, so every pick is reported through onDialogClick.
                builder!!.setSingleChoiceItems(
                    OpeningBalnace_Years!!.toTypedArray<CharSequence>(), -1
                ) { dialog, which -> onDialogClick(this, dialog, which) }
                alert = builder!!.create()
                alert!!.show()
            }
        }
        // Returning false leaves the touch unconsumed, so the field still handles it normally.
        return false
    }

    companion object {
        /** The period field's touch: on ACTION_UP it offers the periods to pick from. */
        @JvmStatic
        fun onViewTouch(fragment: EmployeeShiftTIme, v: View?, event: MotionEvent): Boolean = fragment.yearsTouch(event)

        /** A period picked in the dialog: shown, remembered and loaded. */
        @JvmStatic
        fun onDialogClick(fragment: EmployeeShiftTIme, dialog: DialogInterface, which: Int) {
            // which indexes both OpeningBalnace_Years and, through shiftPeriod_list,
            // dropDownValues; the two stay aligned because both are rebuilt together from the same
            // period list.
            fragment.selectyears!!.setText(fragment.OpeningBalnace_Years!![which])
            dialog.dismiss()
            fragment.selected_years = fragment.OpeningBalnace_Years!![which]
            // Saved so that pull-to-refresh reloads this same period.
            fragment.initial_shiftPosition = which
            fragment.shiftPeriod_list(which)
        }

        /** Posted so the spinner is shown once the layout is attached; loads the period. */
        @JvmStatic
        fun refreshList(fragment: EmployeeShiftTIme) {
            // The spinner is switched on here and again inside shiftPeriod_list; the shift
            // observer or the empty branch switches it off.
            fragment.swipeRefreshLayout_rejected!!.isRefreshing = true
            fragment.shiftPeriod_list(fragment.initial_shiftPosition)
        }

        /** Pull-to-refresh reloads the period last picked. */
        @JvmStatic
        fun onRefreshShiftTime(fragment: EmployeeShiftTIme) {
            // No period is re-fetched; only the shift rows for the stored index are requested
            // again.
            fragment.shiftPeriod_list(fragment.initial_shiftPosition)
        }
    }
}
