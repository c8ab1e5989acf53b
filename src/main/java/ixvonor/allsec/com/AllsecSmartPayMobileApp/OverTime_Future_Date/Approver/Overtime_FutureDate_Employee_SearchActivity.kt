/*
 * Loads the company's employees into a checkable list and returns the ticked codes to the caller.
 * onCreate sets up the toolbar, search field and list, passes the session values to
 * OverTimeApproverViewModel and observes its searchResults. showEmployees fills al and original_al
 * with the same rows in the same order, and creates the adapter only when at least one row exists.
 * Click, touch and editor events reach the companion functions through dispatcher listeners. The
 * tick flags in adapter.allData are indexed by position in original_al, so a tapped row is mapped
 * back to that position by its employee code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.Employee_VTwo_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.DispatchingEditorActionListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.DispatchingTouchListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ApproverItemClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.leave.LabelParts
import binding.ListSearchBinding
import common.BaseActivity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.AdapterView
import android.widget.CheckBox
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import org.json.JSONObject

/**
 * Picks the employees whose planned overtime the approver's dashboard filters on, like the
 * past-date search: the codes handed in as "selected_codes" start ticked, and Done returns the
 * ticked codes, comma separated, as "employee_codes".
 */
class Overtime_FutureDate_Employee_SearchActivity : BaseActivity() {
    lateinit var binding: ListSearchBinding
    lateinit var app_design_version: String
    lateinit var viewModel: OverTimeApproverViewModel
    var adapter: Employee_VTwo_SearchAdapter? = null
    val al: ArrayList<LabelParts> = ArrayList()
    val original_al: ArrayList<LabelParts> = ArrayList()
    var selected_codes = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.black))
        binding.toolbar.setNavigationIcon(R.drawable.back)
        val sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        // The default "V" keeps getString from returning null, so the !! cannot fail for a missing
        // key.
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        // These codes go to the adapter, which uses them to start the matching rows ticked.
        selected_codes = intent.extras?.getString("selected_codes", "") ?: ""

        binding.toolbar.setNavigationOnClickListener(SearchActivityClickListener(this, 0))
        findViewById<TextView>(R.id.done).setOnClickListener(SearchActivityClickListener(this, 1))
        binding.searchField.setOnTouchListener(DispatchingTouchListener(16, this))
        binding.searchField.setOnEditorActionListener(DispatchingEditorActionListener(10, this))
        binding.searchField.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A blank or whitespace-only query filters with "" to show every row. A non-blank
                // query is passed untrimmed.
                if (s.toString().trim { it <= ' ' } != "") {
                    adapter?.filter?.filter(s.toString())
                } else {
                    adapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        binding.list.onItemClickListener = ApproverItemClickListener(this, 13)
        binding.list.isTextFilterEnabled = true

        // The role from preferences is stored as approverStatus.
        viewModel = ViewModelProvider(this)[OverTimeApproverViewModel::class.java]
        viewModel.employeeId = sharedPref.getString("employeeId", "")
        viewModel.companyId = sharedPref.getString("companyId", "")
        viewModel.sessionKey = sharedPref.getString("sessionKey", "")
        viewModel.approverStatus = sharedPref.getString("role", "")
        viewModel.searchActivity = this
        // The observer is registered before searchEmployees is called, so the reply reaches
        // showEmployees.
        viewModel.searchResults.observe(this) { details -> showEmployees(details) }
        viewModel.searchEmployees()
    }

    /** Fills the list from the reply's Table rows (code, name, designation, department). */
    private fun showEmployees(details: JSONObject) {
        // A reply without Table leaves the current list and adapter as they are.
        if (!details.has("Table")) return
        val table = details.getJSONArray("Table")
        al.clear()
        original_al.clear()
        for (i in 0 until table.length()) {
            val row = table.getJSONObject(i)
            val parts = listOf("Employee Code", "Employee Name", "Designation", "Department")
                .map { key -> row.optString(key, "").let { if (it == "null") "" else it } }
            al.add(LabelParts(parts[0], parts[1], parts[2], parts[3]))
            original_al.add(LabelParts(parts[0], parts[1], parts[2], parts[3]))
        }
        // With no rows, no adapter is made, and Done then shows the no-records toast unless an
        // earlier reply had created one.
        if (al.size > 0) {
            adapter = Employee_VTwo_SearchAdapter(this, R.layout.planned_ot_search_row, al, selected_codes)
            binding.list.adapter = adapter
        }
    }

    companion object {
        /** Back: the drawer screen for design "V", this screen closes for "V1". */
        @JvmStatic
        fun onBackClick(activity: Overtime_FutureDate_Employee_SearchActivity, view: View?) {
            // Any other design version leaves the screen open.
            when (activity.app_design_version) {
                "V" -> {
                    activity.startActivity(Intent(activity, SlidingDrawer::class.java))
                    activity.overridePendingTransition(R.anim.animation_enter, R.anim.animation_leave)
                    activity.finish()
                }
                "V1" -> activity.finish()
            }
        }

        /** Done: hands the ticked codes back, comma separated, under "employee_codes". */
        @JvmStatic
        fun onDoneClick(activity: Overtime_FutureDate_Employee_SearchActivity, view: View?) {
            val adapter = activity.adapter
            if (adapter == null) {
                Toast.makeText(activity, "No Records Funds", Toast.LENGTH_LONG).show()
                return
            }
            val allData = adapter.allData
            // For each true flag, the code at the same index in original_al is taken. For example,
            // flags [true, false, true] over E1, E2, E3 give "E1,E3". With nothing ticked, the
            // result is "".
            val codes = allData.indices.filter { allData[it] }.joinToString(",") { activity.original_al[it].first }
            activity.setResult(RESULT_OK, Intent().putExtra("employee_codes", codes))
            activity.finish()
        }

        /** A release over the clear icon at the end of the search field is consumed. */
        @JvmStatic
        fun onSearchTouch(activity: Overtime_FutureDate_Employee_SearchActivity, view: View?, event: MotionEvent): Boolean {
            val field = activity.binding.searchField
            // Index 2 is the right-hand compound drawable. Without one, the touch is not consumed.
            val icon = field.compoundDrawables[2] ?: return false
            // Returns true only for ACTION_UP at or right of the icon's left edge; true consumes
            // the event.
            return event.action == MotionEvent.ACTION_UP && event.rawX >= field.right - icon.bounds.width()
        }

        @JvmStatic
        fun onSearchEditorAction(activity: Overtime_FutureDate_Employee_SearchActivity, view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
            // Returning false lets the default handling of the editor action go on.
            return false
        }

        /**
         * A tap flips the row's tick. The flag is kept by the row's place in the unfiltered list,
         * found again by the employee code.
         */
        @JvmStatic
        fun onEmployeeItemClick(activity: Overtime_FutureDate_Employee_SearchActivity, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            val checkBox = view.findViewById<CheckBox>(R.id.empReportCheckBox)
            // The visible checkbox is flipped first, and its new state is what gets stored.
            checkBox.isChecked = !checkBox.isChecked
            val code = activity.al[position].first
            var originalPosition = 0
            // The loop does not stop at a match, so if a code appears more than once, the last
            // index is used.
            for (i in activity.original_al.indices) {
                if (activity.original_al[i].first == code) {
                    originalPosition = i
                }
            }
            // A row can be clicked only once showEmployees has created the adapter, which is why
            // the !! holds here.
            activity.adapter!!.updatePosition(originalPosition, checkBox.isChecked)
        }
    }
}
