/*
 * Lets an approver tick employees in a searchable list and hands their codes back to the calling
 * screen. onCreate reads the session values from encrypted preferences, passes them to
 * LeaveCompOffFormViewModel, and observes its repository. Each result replaces the shown list al
 * and the full list original_al, then builds the adapter with any codes passed in. A row tap
 * toggles its checkbox and records the state at that employee's index in original_al, while typing
 * filters the adapter. Done joins the codes whose flags are set and returns them with RESULT_OK.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.LeaveCompOff_Approver_EmployeeSearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer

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

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

import app.boxes.AppUtils
import app.model.leave.ApproverEmployeeSearchModel
import app.model.leave.CompOffApproverSearchData
import app.adapters2.ExpandableGroupAdapter
import binding.ActivityEmployeeSearchBinding
import common.BaseActivity

class Leave_CompOff_Approver_Employee_SearchActivity : BaseActivity() {
    var tool_lay: Toolbar? = null
    lateinit var binding: ActivityEmployeeSearchBinding
    var searchedittext: EditText? = null
    /**
     * Rows in the order the list shows them; onEmployeeItemClick reads it by list position.
     */
    lateinit var al: ArrayList<ApproverEmployeeSearchModel>
    var employee_list: ListView? = null
    var MobileUserName: String? = null
    var sharedPref: SharedPreferences? = null
    /**
     * Full list; its indices line up with the flags from adapter.getAllData() and with
     * adapter.updatePosition.
     */
    lateinit var original_al: ArrayList<ApproverEmployeeSearchModel>
    var editor: SharedPreferences.Editor? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var role: String? = null
    var mobileUserId: String? = null
    var app_design_version: String? = null
    var done_tv: TextView? = null

    var searchadapter: ExpandableGroupAdapter? = null

    var adapter: LeaveCompOff_Approver_EmployeeSearchAdapter? = null
    private lateinit var viewModel: LeaveCompOffFormViewModel
    /**
     * Set from the "selected_codes" extra and given to the adapter constructor; stays empty when
     * no extra is sent.
     */
    var selected_codes = ""

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding = ActivityEmployeeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Both lists start empty so the lateinit fields are set before any callback;
        // onSearchDataChanged replaces them.
        al = ArrayList<ApproverEmployeeSearchModel>()
        original_al = ArrayList<ApproverEmployeeSearchModel>()
        tool_lay = binding.toolbar
        tool_lay!!.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay!!.setNavigationIcon(R.drawable.back_icon)
        searchedittext = binding.searchEditText
        employee_list = binding.employeeList
        val preferences = AppUtils.getEncryptedPrefs(this, "mypre")
        // A missing key gives the "" default; a null preferences object makes toString yield the
        // text "null" here.
        MobileUserName = preferences?.getString("mobileUserName", "").toString()
        // A null preferences object throws at this !!; past it, Kotlin treats preferences as
        // non-null, so later lines call it without ?.
        Session_Key = preferences?.getString("sessionKey", "")!!
        CompanyId = preferences?.getString("companyId", "")!!
        EmployeeId = preferences.getString("employeeId", "")!!
        mobileUserId = preferences.getString("mobileUserId", "")!!
        role = preferences.getString("role", "")!!
        done_tv = binding.doneTv
        searchedittext = binding.searchEditText
        if (intent.extras != null) {
            val bundle = intent.extras
            selected_codes = bundle!!.getString("selected_codes", "")
        }
        viewModel = ViewModelProvider(this).get(LeaveCompOffFormViewModel::class.java)
        // The view model gets the session values before its repository is observed below.
        viewModel.initData(MobileUserName!!, Session_Key!!, CompanyId!!, EmployeeId!!, mobileUserId!!, role!!, this)
        tool_lay!!.setNavigationOnClickListener { onNavigationClick(this, it) }

        binding.doneTv.setOnClickListener { onDoneClick(this, it) }

        // The position given here indexes al, the list as currently shown.
        employee_list!!.setOnItemClickListener { parent, view, position, id -> onEmployeeItemClick(this, parent, view, position, id) }
        // A tap on the right-hand drawable of the search field
        searchedittext!!.setOnTouchListener { v, event -> onSearchTouch(this, v, event) }
        // Observed with the activity as lifecycle owner, so results arrive only while it is
        // active.
        viewModel.repository.value
            .observe(this) { searchData -> onSearchDataChanged(this, searchData) }
        searchedittext!!.setOnEditorActionListener { text, actionId, event -> //NOTE: This will handle the search button pressed on the keyboard
            onSearchEditorAction(this, text, actionId, event)
        }
        searchedittext!!.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text clears the filter, so the full list shows again.
                if (!s.toString().trim { it <= ' ' }.isEmpty()) {
                    adapter?.filter?.filter(s.toString())
                } else {
                    adapter?.filter?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
    }

    /**
     * Collects the codes whose flag is true, using the flag index into original_al, and joins them
     * with commas; for example flags [true, false, true] over codes A, B, C give "A,C", and no set
     * flags give "".
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val temp = ArrayList<String>()
        for (i in all_data.indices) {
            if (all_data[i]) {
                temp.add(original_al[i].EmployeeCode)
            }
        }
        var codes = ""
        for (i in temp.indices) {
            // The first code goes in alone so the joined string has no leading comma.
            if (i == 0) {
                codes = temp[i]
            } else {
                codes = StringBuilder().append(codes)
                    .append(',').append(temp[i]).toString()
            }
        }
        postBack_Data(codes)
    }

    /**
     * The caller reads the result under "employee_codes"; finish closes this screen straight
     * after.
     */
    private fun postBack_Data(employee_codes: String) {
        val returnIntent = Intent()
        returnIntent.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, returnIntent)
        finish()
    }

    companion object {

        @JvmStatic
        fun onNavigationClick(activity: Leave_CompOff_Approver_Employee_SearchActivity, v: View?) = with(activity) {
            // "V" opens SlidingDrawer with a slide animation before closing; "V1" or any other
            // value, null included, just closes.
            if (app_design_version == "V1") {
                finish()
            } else if (app_design_version == "V") {
                val i = Intent(this, SlidingDrawer::class.java)
                startActivity(i)
                overridePendingTransition(R.anim.right_in, R.anim.push_right_out)
                finish()
            } else {
                finish()
            }
        }

        @JvmStatic
        fun onDoneClick(activity: Leave_CompOff_Approver_Employee_SearchActivity, v: View?) = with(activity) {
            // With no adapter, because no data arrived or the list was empty, an empty code string
            // is still returned as RESULT_OK.
            val allData = adapter?.getAllData()
            if (allData != null) caliculate_CheckedData(allData) else postBack_Data("")
        }
        @JvmStatic
        fun onEmployeeItemClick(activity: Leave_CompOff_Approver_Employee_SearchActivity, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            with(activity) {
                val lcb =
                    view.findViewById<View>(R.id.list_select_checkbox) as CheckBox
                // The checkbox on the tapped row view is flipped first, and its new state is what
                // gets recorded.
                lcb.isChecked = !lcb.isChecked
                val employee_Code = al[position].EmployeeCode
                // Finds the tapped code's index in the full list, since a filtered list shifts
                // positions; for example C at list position 0 but index 2 in original_al updates
                // index 2. With duplicate codes the last match wins, and the index stays 0 when no
                // match is found.
                var Original_Pos = 0
                for (i in original_al.indices) {
                    if (original_al[i].EmployeeCode == employee_Code) {
                        Original_Pos = i
                    }
                }
                adapter!!.updatePosition(Original_Pos, lcb.isChecked)
            }
        }

        @JvmStatic
        fun onSearchTouch(activity: Leave_CompOff_Approver_Employee_SearchActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Counts as a tap on the right-hand drawable when the release point is at least
                // the drawable's width inside the field's right edge; for example right 1000 and
                // width 60 match rawX 940 or more.
                if (event.rawX >= searchedittext!!.right - searchedittext!!
                        .compoundDrawables[2].bounds.width()
                ) {
                    val isSearchEmpty = searchedittext!!.text.toString().trim { it <= ' ' } == ""
                    // Returning true consumes the release, so the field does not handle it
                    // further.
                    return true
                }
            }
            // Other touches return false so the field keeps its normal touch handling.
            false
        }

        @JvmStatic
        fun onSearchEditorAction(activity: Leave_CompOff_Approver_Employee_SearchActivity, text: TextView, actionId: Int, event: KeyEvent?): Boolean = with(activity) {
            // && binds before ||, so this matches Enter with a non-null event, or the Done or Go
            // action.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                val isSearchEmpty = searchedittext!!.text.toString().trim { it <= ' ' } == ""
                // Both branches return false, so the keyboard's default handling of the action
                // still runs.
                false
            } else {
                false
            }
        }

        /** The search result arrived: keeps both lists and shows the rows when there are any. */
        @JvmStatic
        fun onSearchDataChanged(activity: Leave_CompOff_Approver_Employee_SearchActivity, searchData: CompOffApproverSearchData) = with(activity) {
            al = searchData.list
            original_al = searchData.originalList
            // An empty result builds no adapter, so the list keeps whatever adapter it had before.
            if (al.size > 0) {
                adapter = LeaveCompOff_Approver_EmployeeSearchAdapter(
                    activity,
                    R.layout.leave_employee_single_row,
                    al,
                    selected_codes
                )
                employee_list!!.adapter = adapter
            }
        }
    }
}
