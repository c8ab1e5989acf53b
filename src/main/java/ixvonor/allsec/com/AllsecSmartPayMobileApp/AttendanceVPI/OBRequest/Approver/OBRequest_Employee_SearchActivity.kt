/*
 * An activity that lets an approver pick employees from a searchable list with checkboxes and
 * returns the picked codes to its caller as one comma-separated string. onCreate reads session
 * values from encrypted preferences, passes them to EmployeeSearchViewModel before calling
 * getData, and observes the view model's search LiveData. Typing in the search field filters the
 * adapter, and tapping a row toggles its checkbox. The row's position in the filtered list is
 * mapped back to an index in the full list, because the adapter's checked flags are kept against
 * the full list. Every listener forwards to a static companion function that receives the
 * activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.OBRequest_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee.ResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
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
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import requests.StringQuad
import app.boxes.AppUtils
import binding.ListToolbarBinding
import common.BaseActivity

class OBRequest_Employee_SearchActivity : BaseActivity() {

    lateinit var searchedittext: EditText
    lateinit var employee_list: ListView
    lateinit var tool_lay: androidx.appcompat.widget.Toolbar
    lateinit var role: String
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var app_design_version: String
    /**
     * Holds the rows the list view is showing, so a click position is an index into this list.
     */
    lateinit var al: java.util.ArrayList<StringQuad>
    /**
     * The full, unfiltered row list; adapter.allData is read index-for-index against it.
     */
    lateinit var original_al: java.util.ArrayList<StringQuad>
    var adapter: OBRequest_SearchAdapter? = null
    lateinit var done_tv: TextView
    /**
     * Stays empty unless the starting intent carries a "selected_codes" extra.
     */
    var selected_codes: String = ""
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var viewModel: EmployeeSearchViewModel
    lateinit var binding: ListToolbarBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.back_arrow)

        searchedittext = binding.searchField
        employee_list = binding.list

        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        // A missing key reads as an empty string. app_design_version instead defaults to "V",
        // which sends the back button to SlidingDrawer.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        role = sharedPref.getString("role", "")!!

        al = java.util.ArrayList()
        original_al = java.util.ArrayList()

        done_tv = findViewById(R.id.done_tv)

        if (intent.extras != null) {
            selected_codes = intent.extras!!.getString("selected_codes", "")
        }

        searchedittext.setOnTouchListener { v, event -> onSearchTouch(this, v, event) }

        searchedittext.setOnEditorActionListener { v, actionId, event -> onEditorAction(this, v, actionId, event) }

        tool_lay.setNavigationOnClickListener { v -> onBackClick(this, v) }

        viewModel = ViewModelProvider(this)[EmployeeSearchViewModel::class.java]

        // These fields are set before getData runs, so the load sees the current session values.
        with(viewModel) {
            this.EmployeeId = this@OBRequest_Employee_SearchActivity.EmployeeId
            this.CompanyId = this@OBRequest_Employee_SearchActivity.CompanyId
            this.Role = role
            this.Session_Key = this@OBRequest_Employee_SearchActivity.Session_Key
            this.searchActivity = this@OBRequest_Employee_SearchActivity
            this.getData()
        }

        (viewModel.searchLiveData.value as LiveData<*>).observe(this, ChangeObserver(4, ResponseHandler(6, this)))

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only text resets the filter, so the full list shows again
                // when the field is cleared.
                if (s.toString().trim { it <= ' ' } != "") {
                    try {
                        // adapter is null until it is assigned, so typing before then raises an
                        // exception that is caught and logged here.
                        adapter!!.getFilter().filter(s.toString())
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {
                    adapter?.getFilter()?.filter("")
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })

        done_tv.setOnClickListener { v -> onDoneClick(this, v) }

        employee_list.setOnItemClickListener { parent, view1, position1, id -> onEmployeeItemClick(this, parent, view1, position1, id) }

        employee_list.isTextFilterEnabled = true
    }

    /**
     * Collects the codes of checked rows. For example, flags [true, false, true] over codes A, B,
     * C give "A,C", and no checked rows give "". all_data must be no longer than original_al, or
     * the lookup throws.
     */
    private fun caliculate_CheckedData(all_data: java.util.ArrayList<Boolean>) {
        val selected_list_codes = java.util.ArrayList<String>()
        for (i in all_data.indices) {
            if (all_data[i]) {
                selected_list_codes.add(original_al[i].first)
            }
        }
        //List Codes to String
        var selected_codes = ""
        // Joins the codes with commas and no spaces: the first code starts the string and each
        // later one is appended after a comma.
        for (i in selected_list_codes.indices) {
            selected_codes = if (i == 0) {
                selected_list_codes[i]
            } else {
                "$selected_codes,${selected_list_codes[i]}"
            }
        }
        postBack_Data(selected_codes)
    }

    /**
     * The caller receives the codes under the "employee_codes" extra with RESULT_OK, and this
     * activity then closes.
     */
    private fun postBack_Data(employee_codes: String) {
        val intent = Intent()
        intent.putExtra("employee_codes", employee_codes)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun onDoneClick(a: OBRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                try {
                    // A null adapter means no list was ever loaded, so a toast is shown and the
                    // activity stays open.
                    caliculate_CheckedData(adapter!!.allData)
                } catch (e: NullPointerException) {
                    Toast.makeText(this, "No Records Funds", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onBackClick(a: OBRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                // With "V1" the activity just closes. With "V" it opens SlidingDrawer with a slide
                // animation and then closes. With any other value it returns early and the
                // activity stays open.
                if (app_design_version != "V1") {
                    if (app_design_version != "V") {
                        return
                    }
                    startActivity(Intent(this, SlidingDrawer::class.java))
                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
                }
                finish()
            }
        }

        @JvmStatic
        fun onEmployeeItemClick(activity: OBRequest_Employee_SearchActivity, parent: AdapterView<*>?, view1: View, position1: Int, id: Long) {
            with(activity) {
                // The row's own checkbox is flipped here, and the new state is passed on to the
                // adapter.
                val check_box = view1.findViewById<CheckBox>(R.id.FertFragment_NDRequest_SelectBox)
                val isChecked: Boolean
                if (check_box.isChecked) {
                    isChecked = false
                    check_box.isChecked = false
                } else {
                    isChecked = true
                    check_box.isChecked = true

                }
                // Rows are matched by the first value of StringQuad. The loop keeps the last
                // match, so duplicate values resolve to the last one, and a name with no match
                // falls back to index 0. For example, filtered row 0 showing "C" from full list A,
                // B, C gives index 2.
                val name = al[position1].first
                var wholePosition = 0
                for (i in original_al.indices) {
                    if (original_al[i].first == name) {
                        wholePosition = i
                    }
                }
                adapter!!.updatePosition(wholePosition, isChecked)
            }
        }

        @JvmStatic
        fun onSearchTouch(activity: OBRequest_Employee_SearchActivity, v: View, event: MotionEvent): Boolean = with(activity) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Touch on the drawable at the right end of the search field
                if (event.x >= searchedittext.width - searchedittext.compoundDrawables[2].bounds.width()) {
                    if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                        // The trimmed text is checked, but nothing depends on the result.
                    }
                    return true
                }
            }
            // Any other touch returns false, so the EditText keeps handling it normally.
            false
        }

        @JvmStatic
        fun onEditorAction(activity: OBRequest_Employee_SearchActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean = with(activity) {
            // Because && binds tighter than ||, this matches either an Enter key event, or a Done
            // or Go action with or without an event.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                    // The trimmed text is checked, but nothing depends on the result.
                }
                // false is returned in every case, so the default editor-action handling still
                // runs.
                return false
            }
            false
        }
    }
}
