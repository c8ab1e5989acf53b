/*
 * Shows the signed-in employee's reportees in an expandable list and filters them by display text
 * as the user types, taps the field's right-hand icon or presses a keyboard action. onCreateView
 * loads session fields from encrypted preferences into an AttendanceViewModel3, wires the
 * listeners and calls getSearchDetails("") to post the request, handing viewModel to the response
 * callback. onViewCreated observes the viewModel's stream and fills headeral and listDataChild
 * from each response. searchAdaptor then filters headeral through search and installs a new
 * ExpandableAdapter, so the list stays empty until the first non-blank query. The companion holds
 * the shared preferences and static handlers that receive the fragment as an argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.ActivityOptions
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ExpandableListView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import app.adapters2.ExpandableAdapter
import app.boxes.AppUtils
import app.calendar.model.AttendanceSearchModel
import app.network2.ApiClient
import binding.ExpandableListBinding
import callbacks.ApiResponseCallback
import common.AppConstants

import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

class AttendanceSearchKActivity : Fragment() {

    /**
     * Assigned in onCreateView; getSearchDetails and the observer in onViewCreated both read it,
     * so neither may run before onCreateView.
     */
    lateinit var viewModel: AttendanceViewModel3

    /**
     * -1 means no group is open; the expand listener uses it to keep at most one group expanded.
     */
    private var lastExpandedPosition = -1
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    /**
     * Falls back to "V" when the key is absent; onViewClicked picks its back behaviour from this
     * value.
     */
    var app_design_version: String? = null
    var editor: SharedPreferences.Editor? = null

    var tool_lay: Toolbar? = null
    var searchedittext: EditText? = null
    var expandablelistview: ExpandableListView? = null
    /**
     * The full, unfiltered result of the last response; search only reads it and never shrinks it.
     */
    var headeral: ArrayList<AttendanceSearchModel>? = null
    /**
     * Maps each employeeId to a one-element list holding that same id; a repeated id overwrites
     * the earlier entry.
     */
    var listDataChild: HashMap<String, List<String>>? = null
    var childal: ArrayList<String>? = null
    var searchadapter: ExpandableAdapter? = null
    lateinit var binding: ExpandableListBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to container; it is returned from this method for the fragment
        // host to attach.
        binding = ExpandableListBinding.inflate(layoutInflater)
        val ss = binding.root

        tool_lay = binding.toolbar
        tool_lay!!.setTitleTextColor(
            ContextCompat.getColor(
                requireActivity(),
                R.color.white
            )
        )

        tool_lay!!.setNavigationIcon(R.drawable.ic_baseline_arrow_back_24)
        searchedittext = binding.editText
        expandablelistview = binding.expandableList
        headeral = ArrayList()
        childal = ArrayList()

        // Stored in a companion field, so all instances of this fragment share the last
        // preferences object opened.
        sharedPref = AppUtils.getEncryptedPrefs(requireActivity(), "mypre")
        editor = sharedPref!!.edit()

        // Absent keys yield empty strings, so the !! conversions passed to initialInstances do not
        // fail merely because a value was never saved.
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")

        viewModel = AttendanceViewModel3()

        // Must come before getSearchDetails, which reads context, employeeId, companyId and
        // sessionKey from the viewModel.
        viewModel.initialInstances(Session_Key!!, mobileUserId!!, MobileUserName!!, EmployeeId!!, CompanyId!!, requireContext())

        searchedittext!!.setOnTouchListener { v, event -> onSearchTouch(this, v, event) }


        searchedittext!!.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(this, v, actionId, event) }


        tool_lay!!.setNavigationOnClickListener { v -> onViewClicked(this, v) }
        listDataChild = HashMap()
        expandablelistview!!.setOnGroupCollapseListener { onGroupCollapsed(it) }

        try {
            // Example: group 2 is open and the user expands group 5, so group 2 is collapsed and
            // lastExpandedPosition becomes 5.
            expandablelistview!!.setOnGroupExpandListener { groupPosition ->

                if (lastExpandedPosition != -1
                    && groupPosition != lastExpandedPosition
                ) {
                    expandablelistview!!.collapseGroup(lastExpandedPosition)
                }
                lastExpandedPosition = groupPosition
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        searchedittext!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Trimming drops every character at or below a space; a blank field does nothing,
                // so clearing the text leaves the last filtered list showing.
                val search = s.toString().trim { it <= ' ' }

                if (search != "") {
                    searchAdaptor(search)
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        // An empty search value asks the server for the whole reportee list; filtering then
        // happens locally.
        getSearchDetails("")
        return ss
    }

    companion object {
        private var sharedPref: SharedPreferences? = null

        /** The search field's touch: a tap that ends on the right-hand drawable searches. */
        @JvmStatic
        fun onSearchTouch(fragment: AttendanceSearchKActivity, v: View?, event: MotionEvent): Boolean {
            val field = fragment.searchedittext!!
            if (event.action == MotionEvent.ACTION_UP) {
                // Index 2 of compoundDrawables is the end (right) drawable, so only taps within
                // its width from the field's right edge count.
                if (event.rawX >= field.right - field.compoundDrawables[2].bounds.width()) {

                    val search = field.text.toString().trim { it <= ' ' }

                    if (search != "") {
                        fragment.searchAdaptor(search)
                    }

                    // Consuming the event keeps the icon tap from also being handled as an
                    // ordinary touch in the field.
                    return true
                }
            }
            return false
        }

        /** The keyboard's enter, done or go action searches. */
        @JvmStatic
        fun onSearchEditorAction(fragment: AttendanceSearchKActivity, v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // && binds tighter than ||, so this is: an Enter key event, or the Done action, or the
            // Go action.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {

                val search = fragment.searchedittext!!.text.toString().trim { it <= ' ' }
                if (search.isNotEmpty()) fragment.searchAdaptor(search)
            }

            // Returning false leaves the editor's default handling of the action in place.
            return false
        }

        /**
         * The toolbar's back navigation. "V1" only closes the host activity. "V" opens
         * SlidingDrawer first. Any other value makes back navigation do nothing.
         */
        @JvmStatic
        fun onViewClicked(fragment: AttendanceSearchKActivity, v: View?) {
            if (fragment.app_design_version == "V1") {

                if (fragment.activity != null) {

                    fragment.requireActivity().finish()

                }
            } else if (fragment.app_design_version == "V") {
                if (fragment.activity != null) {
                    // Opens SlidingDrawer with a right-to-left slide, then closes the current
                    // activity so back does not return to it.
                    fragment.startActivity(Intent(fragment.activity, SlidingDrawer::class.java), ActivityOptions.makeCustomAnimation(
                        fragment.requireContext(),
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    ).toBundle())
                    fragment.requireActivity().finish()
                }
            }
        }

        /** Collapsing a group does nothing. */
        @JvmStatic
        fun onGroupCollapsed(groupPosition: Int) {
        }
    }

    fun getSearchDetails(search: String?) {

        // Clearing before the request keeps old rows from mixing with the new response; the
        // observer relies on headeral starting empty.
        headeral!!.clear()
        listDataChild!!.clear()

        // A null argument throws here.
        viewModel.search = search!!

        val url = AppConstants.baseUrl.plus(AppConstants.endpoint)

        val  getApi = viewModel.context.resources.getString(R.string.attendance_employeesReportee)

        // Init a json object
        val getInfo = JSONObject()

        try {

            // Add key and value in json object
            getInfo.accumulate("empId", viewModel.employeeId)
            getInfo.accumulate("moduleId", "15")
            getInfo.accumulate("companyId", viewModel.companyId)
            // The query goes to the server as searchBy; from onCreateView it is always empty.
            getInfo.accumulate("searchBy", viewModel.search)
            getInfo.accumulate("role", "RM")
            getInfo.accumulate("SessionKey",viewModel.sessionKey)

        } catch (e: JSONException) {
            // Json exception

            e.printStackTrace()
        }

        // Pass the values to the api
        val apiClient = ApiClient(viewModel.context)
        // The response is routed through ApiResponseCallback to viewModel, which is where the
        // observer in onViewCreated gets its data.
        apiClient.postPinChange(
            url,
            getInfo,
            ApiResponseCallback(26, viewModel))

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs once for each JSONObject the viewModel emits while the view is alive; rows are
        // appended, never cleared, here.
        viewModel.lazyDialog.value.observe(viewLifecycleOwner) {

            // A response without "requestDetails", or a row missing any of the keys below, throws
            // JSONException, which is caught and logged below.
            try {
            val jsonArray = it.getJSONArray("requestDetails")

            for (i in 0 until jsonArray.length()) {
                val `object` = jsonArray.getJSONObject(i)

                val role = `object`.getString("rolE_EMPLOYEE").trim { it <= ' ' }
                val employee_id = `object`.getString("n_EMPLOYEE_ID").trim { it <= ' ' }
                val employee_name = `object`.getString("empname").trim { it <= ' ' }
                val employee_code = `object`.getString("empcode").trim { it <= ' ' }
                // This display text is the only field search matches against.
                val empl_name_code = `object`.getString("s_DISPLAY_TEXT").trim { it <= ' ' }

                val attendanceSearchModel = AttendanceSearchModel()

                attendanceSearchModel.role = role
                attendanceSearchModel.employeeId = employee_id
                attendanceSearchModel.employeeName = employee_name
                attendanceSearchModel.employeeCode = employee_code
                attendanceSearchModel.displayText = empl_name_code

                headeral!!.add(attendanceSearchModel)

                //Set Child
                val child = ArrayList<String>()

                child.add(employee_id)

                // headeral[i] is the row just added only because getSearchDetails emptied headeral
                // before the request.
                listDataChild!![headeral!![i].employeeId] = child
            }
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }
    }

    /**
     * Case-insensitive substring match on displayText using the default locale; for example "ab"
     * matches "XAB-12". An empty query matches every row, and a null one throws.
     */
    fun search(t: String?): ArrayList<AttendanceSearchModel> {

        val mitem = ArrayList<AttendanceSearchModel>()

        for (checkmy in headeral!!) {
            if (checkmy.displayText.lowercase(Locale.getDefault()).contains(t!!.lowercase(Locale.getDefault()))) {
                mitem.add(checkmy)
            }
        }
        return mitem
    }

    private fun searchAdaptor(tname: String) {

        val st = search(tname);
        // Writes the same one-element entries the observer stored, so each matched id has a child
        // list before the adapter reads the map.
        for (i in st.indices) {
            val child = ArrayList<String>()
            child.add(st[i].employeeId)
            listDataChild!![st[i].employeeId] = child
        }

        // Builds a fresh adapter per query over only the matches, so group positions and
        // lastExpandedPosition refer to the filtered list from now on.
        searchadapter = ExpandableAdapter(requireActivity(), st, listDataChild!! as HashMap<String, List<Any>>)
        expandablelistview!!.setAdapter(searchadapter)
        searchadapter!!.notifyDataSetChanged()

    }

}
