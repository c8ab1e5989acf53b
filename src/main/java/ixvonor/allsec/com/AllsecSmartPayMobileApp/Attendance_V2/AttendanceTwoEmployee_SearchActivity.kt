/*
 * Shows a filterable list of employees with checkboxes and returns the codes of the checked ones
 * to the calling activity. onCreate reads session values from encrypted preferences, hands them to
 * AttendanceTwoSearchViewModel and calls loadData1. The adapter arrives later through
 * adapterProvider; it is then attached to the list, and any query already typed is applied to it.
 * Typed text drives the adapter's filter, item taps toggle a row checkbox and report the matching
 * original_al position to the adapter, and the confirm path turns the adapter's allData flags into
 * a comma-joined code string set as the result. The companion's static handlers take the activity
 * as a parameter and read its lateinit fields directly, so they only work once onCreate has
 * assigned them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.DispatchingEditorActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.DispatchingTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import app.boxes.AppUtils
import app.leave.LabelParts
import app.util.StringUtils
import common.BaseActivity
import binding.SimpleListBinding

import android.annotation.SuppressLint
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

class AttendanceTwoEmployee_SearchActivity : BaseActivity() {
    lateinit var viewModel: AttendanceTwoSearchViewModel
    var adapter: Employee_VTwo_SearchAdapter?=null
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId:String
    lateinit var EmployeeId:String
    lateinit var role:String
    lateinit var mobileUserId:String
    /**
     * Holds the value passed by the caller under "selected_codes", and stays empty when the intent
     * carries no extras.
     */
    var selected_codes = ""
    lateinit var done_tv : TextView
    lateinit var tool_lay: androidx.appcompat.widget.Toolbar
    lateinit var searchedittext: EditText
    lateinit var binding: SimpleListBinding
    lateinit var employee_list: ListView
    /**
     * al is indexed by visible list positions in handleItemClick, while original_al is indexed by
     * the positions of the adapter's allData flags; entries in the two lists are matched through
     * their first value.
     */
    lateinit var al: ArrayList<LabelParts>
    lateinit var original_al: ArrayList<LabelParts>
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var app_design_version:String
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SimpleListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.header_back)
        searchedittext = binding.editText
        employee_list = binding.listView
        sharedPref = AppUtils.getEncryptedPrefs(this,"mypre")
        editor = sharedPref.edit()

        // A missing key yields the given default ("" here, "V" for the design version) rather than
        // null, and the !! only unwraps the platform type.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        // The "V" default selects the drawer-opening branch of handleBackClick.
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        role = sharedPref.getString("role", "")!!
        al = ArrayList()
        original_al = ArrayList()
        done_tv = findViewById(R.id.done_tv)
        if (intent.extras != null) {
            val bundle: Bundle = intent.extras!!
            selected_codes = bundle.getString("selected_codes", "")
        }
        searchedittext.setOnTouchListener(DispatchingTouchListener(8, this))
        searchedittext.setOnEditorActionListener(DispatchingEditorActionListener(7, this))
        tool_lay.setNavigationOnClickListener(AttendanceTwoSearchClickListener(this, 0))

        // The viewModel's fields are assigned before loadData1 is called inside the same apply
        // block.
        viewModel = ViewModelProvider(this).get(AttendanceTwoSearchViewModel::class.java)
        viewModel.apply {
            EmployeeId = this@AttendanceTwoEmployee_SearchActivity.EmployeeId
            CompanyId = this@AttendanceTwoEmployee_SearchActivity.CompanyId
            Role = role
            Session_Key = this@AttendanceTwoEmployee_SearchActivity.Session_Key
            searchActivity= this@AttendanceTwoEmployee_SearchActivity
            loadData1()
        }

        // The adapter can arrive after the user has already typed, so the current query is
        // reapplied here to keep the list consistent with the search field.
        viewModel.adapterProvider.observe(this) { value ->
            if (value is Employee_VTwo_SearchAdapter) {
                adapter = value
                employee_list.adapter = adapter
                val query = searchedittext.text.toString()
                // trim { it <= ' ' } strips spaces and control characters, so a query such as "  "
                // counts as blank.
                if (query.trim { it <= ' ' } != "") {
                    value.filter.filter(query)
                }
            }
        }

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int,
            ) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text clears the filter, so the full list is shown again.
                if (s.toString().trim { it <= ' ' } != "") { // watching string changes here
                    // Before the adapter exists, adapter!! throws; the exception is caught and
                    // printed, so early typing is dropped until the observer reapplies the query.
                    try {
                        adapter!!.filter.filter(s.toString())
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {
                    // The safe calls make this a no-op while no adapter has been delivered.
                    adapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        done_tv.setOnClickListener(AttendanceTwoSearchClickListener(this, 1))
        employee_list.onItemClickListener = ApproverItemClickListener(this, 9)
        employee_list.isTextFilterEnabled = true
    }

    /**
     * Sends the codes back under "employee_codes" with RESULT_OK and closes the screen.
     */
    private fun postBack_Data(employee_codes: String) {
        val intent = Intent()
        intent.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * Walks the flags in step with original_al, so all_data must not be longer than original_al.
     * For example, flags [true, false, true] over codes A, B, C collect A and C, with C added
     * after StringUtils.appendChar with ','. When nothing is checked, an empty string is posted
     * back.
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val indexes: ArrayList<String> = ArrayList()
        for (i in all_data.indices) {
            if (all_data[i]) {
                indexes.add(original_al[i].first)
            }
        }
        var selected_data = ""
        for (i in indexes.indices) {
            selected_data = if (i == 0) {
                indexes[i]
            } else {
                StringUtils.appendChar(selected_data, ',').append(indexes[i]).toString()
            }
        }
        postBack_Data(selected_data)
    }

    companion object {
        @JvmStatic
        fun handleSearchEditorAction(
            activity: AttendanceTwoEmployee_SearchActivity,
            view: TextView,
            i: Int,
            event: KeyEvent?,
        ): Boolean {
            // && binds tighter than ||, so Enter counts only with a non-null event, while DONE and
            // GO match on the action id alone. The handler returns false in every case, so the
            // default editor-action handling still runs.
            if (event != null && (event.keyCode == KeyEvent.KEYCODE_ENTER) || i == EditorInfo.IME_ACTION_DONE || i == EditorInfo.IME_ACTION_GO) {
                val searchData = activity.searchedittext.text.toString().trim { it <= ' ' }
                if (searchData != ""){}
            }
            return false
        }

        @JvmStatic
        fun handleItemClick(
            activity: AttendanceTwoEmployee_SearchActivity,
            parent: AdapterView<*>?,
            view: View,
            i: Int,
            l: Long,
        ) {
            // The checkbox in the tapped row is toggled directly, and the new state is then passed
            // to the adapter.
            val employee_check_box: CheckBox = view.findViewById(R.id.empReportCheckBox)
            val checked: Boolean
            var position = 0
            if (employee_check_box.isChecked) {
                employee_check_box.isChecked = false
                checked = false
            } else {
                employee_check_box.isChecked = true
                checked = true
            }
            // The row's code comes from al, the possibly filtered list. A scan finds that code in
            // original_al; with duplicate codes the last match wins, and with no match the
            // position stays 0.
            val selelcted_data = activity.al[i].first
            for (i1 in activity.original_al.indices) {
                if (activity.original_al[i1].first == selelcted_data) {
                    position = i1
                }
            }
            // This call is not guarded, so a tap before the adapter exists throws.
            activity.adapter!!.updatePosition(position, checked)
        }

        @JvmStatic
        fun handleSearchTouch(activity: AttendanceTwoEmployee_SearchActivity, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // tap on the drawable at the right end of the search field
                if (event.x >= activity.searchedittext.width - activity.searchedittext.compoundDrawables[2].bounds.width()) {
                    val searchData = activity.searchedittext.text.toString().trim { it <= ' ' }
                    if (searchData != ""){}
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun handleBackClick(activity: AttendanceTwoEmployee_SearchActivity, view: View) {
            // "V" opens SlidingDrawer with a slide animation and then finishes, and "V1" only
            // finishes. Any other value does nothing, leaving the screen open.
            when (activity.app_design_version) {
                "V" -> {
                    val intent = Intent(activity, SlidingDrawer::class.java)
                    activity.startActivity(intent)
                    activity.overridePendingTransition(R.anim.move_right_in_activity, R.anim.move_left_out_activity)

                    activity.finish()
                }
                "V1" -> activity.finish()
            }
        }

        @JvmStatic
        fun handleConfirmClick(activity: AttendanceTwoEmployee_SearchActivity, view: View) {
            try {
                // A NullPointerException, including the one raised when no adapter has arrived
                // yet, shows a toast, and the screen stays open without posting a result.
                activity.caliculate_CheckedData(activity.adapter!!.allData)
            } catch (e: NullPointerException) {
                Toast.makeText(activity, "No Records Funds", Toast.LENGTH_LONG).show()
            }
        }
    }
}
