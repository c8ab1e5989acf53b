/*
 * Shows a searchable list of employees with checkboxes and returns the ticked employee codes to
 * the calling screen as one comma-joined string. Session values read from encrypted preferences go
 * to the view model's fetchAdapter, and its LiveData observer fills al and original_al and builds
 * a new adapter, passing it the caller's selected_codes. Search text filters that adapter, and row
 * clicks map the clicked row back to its index in original_al before updating the adapter's flags.
 * Done reads the adapter's flags by that same index to collect codes. Listeners are companion
 * functions that receive the activity instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequest_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import androidx.lifecycle.ViewModelProvider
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
import common.BaseActivity
import binding.ListToolbarBinding as SearchActivityBinding
import app.attendance.planned.EmployeeItem

class PlannedOvertimeRequest_Employee_SearchActivity : BaseActivity() {

    /**
     * Handed to the adapter and indexed by clicked row position in onEmployeeItemClick; replaced
     * whenever new data arrives.
     */
    lateinit var al: ArrayList<EmployeeItem>
    /**
     * Copy of the arrival order, and caliculate_CheckedData reads codes from it by the same index
     * as the adapter's flags.
     */
    lateinit var original_al: ArrayList<EmployeeItem>
    var adapter: PlannedOvertimeRequest_SearchAdapter? = null
    lateinit var done_tv: TextView


    lateinit var searchedittext: EditText
    lateinit var employee_list: ListView
    /**
     * Stays empty unless the starting intent has extras; passed unchanged to each new adapter.
     */
    var selected_codes = ""


    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var EmployeeId: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var mobileUserId: String
    lateinit var app_design_version: String
    lateinit var role: String
    lateinit var viewModel: PlannedOvertimeEmployeeSearchViewModel

    lateinit var binding: SearchActivityBinding
    lateinit var tool_lay: Toolbar

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = SearchActivityBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.textColorPrimary))
        tool_lay.setNavigationIcon(R.drawable.ic_arrow_back)
        searchedittext = binding.searchField
        employee_list = binding.list
        // Absent keys fall back to the given defaults, so a missing design version reads as "V"
        // and takes the drawer path in handleNavigationClick.
        sharedPref = AppUtils.createEncryptedSharedPreferences(
            this@PlannedOvertimeRequest_Employee_SearchActivity,
            "mypre"
        )
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName","")!!
        Session_Key = sharedPref.getString("sessionKey","")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId","")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        role = sharedPref.getString("role", "")!!

        al = ArrayList()
        original_al = ArrayList()
        done_tv = findViewById(R.id.done_bt)
        // pass selected employee codes from previous activity
        if (intent.extras != null) {
            // getString with a default returns "" when the key is absent from the extras.
            selected_codes = intent.extras!!.getString("selected_codes", "")
        }



        // a touch on the right-hand drawable of the search field is consumed
        searchedittext.setOnTouchListener { v, event -> handleSearchTouch(this, v, event) }

        searchedittext.setOnEditorActionListener { tv, actionId, event -> handleSearchEditorAction(this, tv, actionId, event) }

        tool_lay.setNavigationOnClickListener { handleNavigationClick(this, it) }

        // The observer is attached after the fetch starts; LiveData still delivers a value set
        // before observe once this activity is active.
        viewModel = ViewModelProvider(this)[PlannedOvertimeEmployeeSearchViewModel::class.java]
        val employeeId = EmployeeId
        val companyId = CompanyId
        val userRole = role
        val sessionKey = Session_Key
        viewModel.fetchAdapter(employeeId, companyId, userRole, sessionKey, this)
        viewModel.adapterLiveData.observe(this) { employees ->
            // fill the lists and show them with the preselected codes ticked
            al = employees
            // A separate list, so later changes to al do not alter the index mapping used for
            // click and Done handling.
            original_al = ArrayList(employees)
            adapter = PlannedOvertimeRequest_SearchAdapter(this, R.layout.planned_overtime_search_row, al as ArrayList<EmployeeItem?>, selected_codes)
            employee_list.adapter = adapter
            // A new adapter starts unfiltered, so text typed before the data arrived is applied
            // again here.
            val term = searchedittext.text.toString()
            if (term.trim { it <= ' ' } != "") {
                adapter!!.filter.filter(term)
            }
        }

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                // filtering the adapter with the searched string
                if (s.toString().trim { it <= ' ' } != "") {
                    // adapter is null until the first data arrives; the resulting
                    // NullPointerException is caught and logged, so typing then filters nothing.
                    try {
                        adapter!!.filter.filter(s.toString())
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {
                    // Empty or whitespace-only text clears the filter so every row shows again;
                    // nothing happens while adapter is still null.
                    adapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // post the selected data back to the caller and finish

        done_tv.setOnClickListener { handleDoneClick(this, it) }
        employee_list.onItemClickListener =
            AdapterView.OnItemClickListener { arg0, arg1, pos, arg3 -> onEmployeeItemClick(this, arg0, arg1, pos, arg3) }


        employee_list.isTextFilterEnabled = true
    }

    /**
     * Example: flags [true, false, true] over codes A, B, C give "A,C"; with no flag set the
     * result is "" and that is still posted back.
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val employee_codes = ArrayList<String>()
        var employee_codes_string = ""
        for (i in all_data.indices) {
            if (all_data[i]) {
                employee_codes.add(original_al[i].employeeCode)
            }
        }
        for (i in employee_codes.indices) {
            employee_codes_string = if (i == 0) {
                employee_codes[i]
            } else {
                employee_codes_string + ',' + employee_codes[i]
            }
        }
        postBack_Data(employee_codes_string)
    }

    /**
     * Returns RESULT_OK with the codes under "employee_codes", then closes this screen.
     */
    private fun postBack_Data(employee_codes: String) {
        val sendIntent = Intent()
        sendIntent.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, sendIntent)
        finish()
    }

    companion object {
        @JvmStatic
        fun handleSearchTouch(a: PlannedOvertimeRequest_Employee_SearchActivity, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Example: a 600 px wide field with a 48 px right drawable consumes an ACTION_UP
                // at x ≥ 552; other touches return false so the field handles them normally.
                if (event.x >= searchedittext.width - searchedittext.compoundDrawables[2].bounds.width()) {
                    if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                    }
                    return@with true
                }
            }
            false
        }

        @JvmStatic
        fun handleSearchEditorAction(a: PlannedOvertimeRequest_Employee_SearchActivity, tv: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(a) {
            // && binds tighter than ||, so this matches an Enter key event, or a Done or Go action
            // even with a null event; both paths return false, leaving the editor's default action
            // to run.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                }
                return@with false
            }
            false
        }

        @JvmStatic
        fun handleNavigationClick(a: PlannedOvertimeRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                // "V1" just returns to the caller, "V" opens SlidingDrawer with a slide animation
                // before finishing, and any other value leaves the screen open.
                if (app_design_version == "V1") {
                    finish()
                } else if (app_design_version == "V") {
                    val intent = Intent(this, SlidingDrawer::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.lefttoright, R.anim.righttoleft)
                    finish()
                }
            }
        }

        @JvmStatic
        fun handleDoneClick(a: PlannedOvertimeRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                try {
                    // Before any data has arrived adapter is null, and the toast is shown instead
                    // of posting a result.
                    caliculate_CheckedData(adapter!!.getAllData())
                } catch (ex: NullPointerException) {
                    Toast.makeText(this, "No Records Funds", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onEmployeeItemClick(a: PlannedOvertimeRequest_Employee_SearchActivity, arg0: AdapterView<*>?, arg1: View?, pos: Int, arg3: Long) {
            with(a) {
                // The tick is flipped on the row's own checkbox view first, then the new state is
                // passed to the adapter.
                val cb = arg1!!.findViewById<CheckBox>(R.id.checkBox)
                val state = !cb.isChecked
                /*
                 * updating the status of the respective position to true/false
                 * to change the UI (tick)
                 */
                cb.isChecked = state
                // pos indexes al, the list shown in the view, so the matching code is searched in
                // original_al; the last match wins, and with no match the index stays 0. Example:
                // if the row at pos 0 holds the item stored at index 5 of original_al, this calls
                // updatePosition(5, state).
                val searched_value = al[pos].employeeCode
                var search_index = 0
                for (i in original_al.indices) {
                    if (original_al[i].employeeCode == searched_value) {
                        search_index = i
                    }
                }
                adapter!!.updatePosition(search_index, state)
            }
        }
    }
}
