/*
 * Lets the user pick employees from a searchable checkbox list and returns their codes to the
 * caller as one comma-separated string. onCreate reads session values from encrypted preferences,
 * hands them to the ViewModel, starts the search and observes its result. Typing filters the
 * adapter, and tapping a row toggles its checkbox and records the flag in the adapter. Done reads
 * the adapter's flags back, turns them into codes and finishes with RESULT_OK. Two lists are
 * shared: al holds the rows as currently shown, while original_al holds the full list, whose
 * indices the adapter's flags follow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.leave.LabelParts
import binding.ListSearchBinding as ListScreenBinding
import common.BaseActivity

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

class Overtime_PastDate_Employee_SearchActivity : BaseActivity() {
    lateinit var binding: ListScreenBinding
    lateinit var tool_lay: Toolbar
    lateinit var searchedittext: EditText
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var employee_list: ListView
    lateinit var mobileUserId: String
    var adapter: Employee_VTwo_SearchAdapter? = null
    lateinit var app_design_version: String
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var role: String
    lateinit var EmployeeId: String
    lateinit var al: ArrayList<LabelParts>
    lateinit var original_al: ArrayList<LabelParts>
    lateinit var done_tv: TextView
    var selected_codes = ""
    lateinit var viewModel: EmployeeSearchViewModel

    /**
     * Flag i is paired with original_al[i], so all_data must line up with the full list and not
     * the filtered one. For example, flags [true, false, true] over codes A, B, C give "A,C". If
     * no flag is set, an empty string is still posted back.
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val list = ArrayList<String>()
        for (i in all_data.indices) {
            if (all_data[i]) {
                list.add(original_al[i].first)
            }
        }
        var employee_codes = ""
        // The first code is taken alone and each later one is appended after a comma, so the
        // result has no leading or trailing comma.
        for (i in list.indices) {
            employee_codes = if (i == 0) {
                list[i]
            } else {
                "$employee_codes,${list[i]}"
            }

        }
        // Ends the activity, so nothing may run after this call.
        postBack_Data(employee_codes)
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListScreenBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        tool_lay.setNavigationIcon(R.drawable.back)
        searchedittext = binding.searchField
        employee_list = binding.list


        // Any missing key reads as an empty string, except app_design_version, which falls back to
        // "V". That fallback means the back arrow opens SlidingDrawer.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        role = sharedPref.getString("role", "")!!
        al = ArrayList()
        original_al = ArrayList()
        done_tv = findViewById(R.id.done)

        // selected_codes stays an empty string when the caller passes no extras.
        if (intent.extras != null) {
            val bundle = intent.extras
            selected_codes = bundle!!.getString("selected_codes", "")
        }

        searchedittext.setOnTouchListener { v, event -> onSearchTouch(this, v, event) }

        searchedittext.setOnEditorActionListener { tv, actionId, event -> onSearchEditorAction(this, tv, actionId, event) }

        tool_lay.setNavigationOnClickListener { onSearchClick(this, it) }

        // set must run before searchEmployeeData so that the search has the employee, company,
        // role and session key. The result is observed for this activity's lifecycle.
        viewModel = ViewModelProvider(this)[EmployeeSearchViewModel::class.java]
        viewModel.set(EmployeeId, CompanyId, role, Session_Key, this@Overtime_PastDate_Employee_SearchActivity)
        viewModel.searchEmployeeData()
        viewModel.lazyAttendanceData.value.observe(this, FunctionObserver(5, ResponseHandler(18, this@Overtime_PastDate_Employee_SearchActivity)))

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                // leave this empty
            }

            // Text that is empty or only whitespace clears the filter, so every employee is shown
            // again.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A query of only spaces is turned into an empty string, so it clears the filter
                // and does not match on spaces.
                val query = if (s.toString().trim { it <= ' ' } != "") s.toString() else ""
                try {
                    // The adapter is null until results have arrived. Typing before that throws
                    // here, and the exception is only logged.
                    adapter!!.filter.filter(query)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            override fun afterTextChanged(s: Editable) {
                // leave this empty
            }
        })

        done_tv.setOnClickListener { forwardDoneClick(this, it) }

        employee_list.onItemClickListener =
            AdapterView.OnItemClickListener { parent, view, position, id -> onEmployeeItemClick(this, parent, view, position, id) }
        // Lets the ListView pass typed text to its adapter's filter.
        employee_list.isTextFilterEnabled = true
    }

    /**
     * The caller reads the chosen codes from the "employee_codes" extra when the result is
     * RESULT_OK.
     */
    private fun postBack_Data(employee_codes: String) {
        val resultIntent = Intent()
        resultIntent.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, resultIntent)
        finish()
    }

    companion object {
        @JvmStatic
        fun onEmployeeItemClick(a: Overtime_PastDate_Employee_SearchActivity, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            with(a) {
                // The checkbox on the tapped row view is flipped directly, and chk_Status records
                // its new state.
                val checkBox = view.findViewById<CheckBox>(R.id.empReportCheckBox) as CheckBox
                var chk_Status = false
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                    chk_Status = false
                } else {
                    checkBox.isChecked = true
                    chk_Status = true
                }
                // position counts rows in the filtered list al, but the adapter tracks flags by
                // index in original_al, so the code is looked up there. For example, if a search
                // leaves only C showing at position 0 and C is third in the full list, the call is
                // updatePosition(2, true). If a code appears more than once, the last match wins.
                val employee_code = al[position].first
                var original_position = 0
                for (i in original_al.indices) {
                    if (original_al[i].first == employee_code) {
                        original_position = i
                    }
                }
                adapter!!.updatePosition(original_position, chk_Status)
            }
        }

        @JvmStatic
        fun onSearchTouch(a: Overtime_PastDate_Employee_SearchActivity, v: View?, event: MotionEvent): Boolean = with(a) {
            // A release whose x is within the width of the field's end-side drawable counts as a
            // tap on that icon. Returning true consumes the event.
            if (event.action == MotionEvent.ACTION_UP && event.rawX >= (searchedittext.right - searchedittext.compoundDrawables[2]
                    .bounds.width())) {
                // the trimmed text is checked but not acted on
                searchedittext.text.toString().trim { it <= ' ' } == ""
                return@with true
            }
            false
        }

        @JvmStatic
        fun onSearchEditorAction(a: Overtime_PastDate_Employee_SearchActivity, tv: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(a) {
            // Handles the Enter key and the Done or Go IME actions. Returning false leaves the
            // default editor handling in place.
            if ((event != null && event.keyCode == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE
                || actionId == EditorInfo.IME_ACTION_GO
            ) {
                // the trimmed text is checked but not acted on
                searchedittext.text.toString().trim { it <= ' ' } == ""
                return@with false
            }
            false
        }

        @JvmStatic
        fun onSearchClick(a: Overtime_PastDate_Employee_SearchActivity, view: View?) {
            with(a) {
                // "V" opens SlidingDrawer with the enter and leave animations and then closes this
                // screen. "V1" only closes it, and any other value leaves the back arrow doing
                // nothing.
                when (app_design_version) {
                    "V" -> {
                        startActivity(Intent(this, SlidingDrawer::class.java))
                        overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
                        finish()
                    }
                    "V1" -> finish()
                }
            }
        }

        @JvmStatic
        fun forwardDoneClick(a: Overtime_PastDate_Employee_SearchActivity, view: View?) {
            with(a) {
                // If no results have loaded, the adapter is null, so a toast is shown and the
                // screen stays open.
                try {
                    caliculate_CheckedData(adapter!!.allData)
                } catch (e: NullPointerException) {
                    Toast.makeText(this, "No Records Funds", Toast.LENGTH_LONG).show()
                }
            }
        }
    }
}
