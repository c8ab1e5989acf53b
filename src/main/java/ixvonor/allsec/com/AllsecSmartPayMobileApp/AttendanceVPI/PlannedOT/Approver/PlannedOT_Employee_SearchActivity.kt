/*
 * Lets an approver pick employees for planned overtime from a searchable list with checkboxes, and
 * hands the picked employee codes back to the calling screen. onCreate reads session values from
 * encrypted preferences and any preselected codes from the intent, then asks the view model to
 * load the list. The observer builds the adapter from each non-empty list and reapplies the
 * current search text. Row taps toggle the selection in the adapter, and Done joins the checked
 * codes with commas and finishes with RESULT_OK. The listeners delegate to companion functions
 * that take the activity as their first argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOT_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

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
import android.widget.AdapterView.OnItemClickListener
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import app.attendance.planned.EmployeeItem
import app.boxes.AppUtils

import binding.ListToolbarBinding as PlannedOtEmployeeSearchBinding

import common.BaseActivity

class PlannedOT_Employee_SearchActivity : BaseActivity()
{
    /**
     * Holds a value only after the observer has received a non-empty list; onDoneClick and
     * onEmployeeItemClick both dereference it.
     */
    var adapter: PlannedOT_SearchAdapter? = null
    lateinit var done_tv: TextView
    lateinit var tool_lay: androidx.appcompat.widget.Toolbar
    lateinit var employee_list: ListView
    lateinit var al: ArrayList<EmployeeItem>
    /**
     * A row clicked at a position in al is matched by employee code to an index here, and that
     * index is what the adapter and caliculate_CheckedData use.
     */
    lateinit var original_al: ArrayList<EmployeeItem>
    lateinit var Session_Key: String
    lateinit var EmployeeId: String
    lateinit var CompanyId: String
    lateinit var mobileUserId: String
    lateinit var binding: PlannedOtEmployeeSearchBinding
    lateinit var MobileUserName: String
    lateinit var app_design_version: String
    lateinit var role: String
    /**
     * Stays "" unless the intent carries "selected_codes"; it is handed to every adapter the
     * observer creates.
     */
    var selected_codes: String = ""
    lateinit var searchedittext: EditText
    lateinit var viewModel: PlannedOTEmployeeSearchViewModel
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PlannedOtEmployeeSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_back)
        searchedittext = binding.searchField
        employee_list = binding.list

        // Each missing key reads as "", except app_design_version, which defaults to "V" and so
        // selects the SlidingDrawer branch in onBackClick; the non-null defaults are what keep the
        // !! calls from throwing.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        MobileUserName = sharedPref!!.getString("mobileUserName", "")!!
        Session_Key = sharedPref!!.getString("sessionKey", "")!!
        CompanyId = sharedPref!!.getString("companyId", "")!!
        EmployeeId = sharedPref!!.getString("employeeId", "")!!
        mobileUserId = sharedPref!!.getString("mobileUserId", "")!!
        app_design_version = sharedPref!!.getString("app_design_version", "V")!!
        role = sharedPref!!.getString("role", "")!!

        al = java.util.ArrayList()
        original_al = java.util.ArrayList()

        done_tv = findViewById(R.id.done_tv)

        if (intent.extras != null) {
            selected_codes = intent.extras!!.getString("selected_codes", "")
        }

        searchedittext.setOnTouchListener { v, event -> onTouch(this, v, event) }
        searchedittext.setOnEditorActionListener { v, actionId, event -> onEditorAction(this, v, actionId, event) }
        tool_lay.setNavigationOnClickListener { onBackClick(this, it) }

        /******** Call ViewModelProvider **********/
        viewModel = ViewModelProvider(this)[PlannedOTEmployeeSearchViewModel::class.java]
        // Request details must be set before searchDetail runs, because the search is sent using
        // them.
        viewModel.setRequestDetails(EmployeeId, CompanyId, role, Session_Key, this)
        viewModel.searchDetail(viewModel.searchActivity!!)


        // Null or empty lists are ignored, so the previous adapter stays; each non-empty list
        // replaces the adapter, and the selection state is rebuilt from selected_codes.
        viewModel.searchAdapter.observe(this, Observer {
            if (!it.isNullOrEmpty()
                && it.isNotEmpty()) {
                println("search adapter list in activity is "+it+" size is "+it.size)

                adapter = PlannedOT_SearchAdapter(this@PlannedOT_Employee_SearchActivity, R.layout.planned_ot_search_row, it, selected_codes)
                employee_list.adapter = adapter
                val term = searchedittext.text.toString()
                // trim { it <= ' ' } strips every character up to the space character from both
                // ends, so "  ab " becomes "ab" and a field holding only spaces skips filtering.
                if (term.trim { it <= ' ' } != "") {
                    adapter!!.getFilter().filter(term)
                }
            }
        })

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {

                // Blank or whitespace-only text filters with an empty string, so the full list
                // shows again.
                if (!charSequence.toString().trim { it <= ' ' }.isEmpty()) {
                    try{
                        // The adapter stays null until the observer receives a non-empty list.
                        // Typing before that prints the caught exception; the observer then
                        // applies the text.
                        adapter!!.getFilter().filter(charSequence.toString())
                    } catch(e:NullPointerException){
                        e.printStackTrace()
                    }

                } else {
                    adapter?.getFilter()?.filter("")
                }
            }

            override fun afterTextChanged(editable: Editable) {}
        })
        done_tv.setOnClickListener(View.OnClickListener { onDoneClick(this, it) })
        employee_list.onItemClickListener =
            OnItemClickListener { arg0, view, position, arg3 -> onEmployeeItemClick(this, arg0, view, position, arg3) }
        employee_list.setTextFilterEnabled(true)
    }

    /**
     * Index i of all_data is read against original_al[i], so the flags must line up with
     * original_al by index. With flags [true, false, true] over codes A, B and C the loops build
     * "A,C"; with no true flag the result is "".
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val checkedEmployee_data = ArrayList<String>()
        for (i in 0 until all_data.size) {
            if (all_data[i]) {
                checkedEmployee_data.add(original_al[i].employeeCode)
            }
        }
        var final_codes = ""
        for (i in checkedEmployee_data.indices) {
            if (i == 0) {
                final_codes = checkedEmployee_data[i]
            } else {
                final_codes = final_codes + "," + checkedEmployee_data[i]
            }
        }

        postBack_Data(final_codes)
    }

    /**
     * The caller receives the comma-joined codes under the "employee_codes" extra in its result
     * callback; finish() closes this screen right after the result is set.
     */
    private fun postBack_Data(employee_codes: String?) {
        val intent = Intent()
        intent.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, intent)
        finish()
    }

    companion object {
        @JvmStatic
        fun onEditorAction(a: PlannedOT_Employee_SearchActivity, v: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(a) {
            return if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                actionId == EditorInfo.IME_ACTION_GO) {
                searchedittext.text.toString().trim { it <= ' ' } == ""
                false
            } else {
                false
            }
        }

        @JvmStatic
        fun onTouch(a: PlannedOT_Employee_SearchActivity, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                // compoundDrawables[2] is the right-hand drawable, so a touch ending inside its
                // width from the right edge is consumed; with a 600 px field and a 48 px icon, x
                // >= 552 returns true. Other touches return false, so normal focus and cursor
                // handling proceed.
                if (event.x >= searchedittext.width - searchedittext.compoundDrawables[2].bounds.width()) {
                    // the trimmed text is only compared, the field is left as it is
                    searchedittext.text.toString().trim { it <= ' ' } == ""
                    return@with true
                }
            }
            false
        }

        @JvmStatic
        fun onBackClick(a: PlannedOT_Employee_SearchActivity, view: View?) {
            with(a) {
                // Only "V" and "V1" are handled; with any other value the back arrow leaves this
                // screen open.
                when(app_design_version){
                    "V" -> {
                        startActivity(Intent(this, SlidingDrawer::class.java))
                        overridePendingTransition(R.anim.no_animation, R.anim.slide_out_right)
                        finish()
                    }
                    "V1" -> finish()
                }
            }
        }

        @JvmStatic
        fun onDoneClick(a: PlannedOT_Employee_SearchActivity, view: View?) {
            with(a) {
                // When adapter is still null, the caught NullPointerException shows a toast and
                // the screen stays open with no result set.
                try{
                    caliculate_CheckedData(adapter!!.allData)
                } catch(e: NullPointerException){
                    Toast.makeText(this, "No Records Funds", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onEmployeeItemClick(a: PlannedOT_Employee_SearchActivity, arg0: AdapterView<*>?, view: View, position: Int, arg3: Long) {
            with(a) {
                // The checkbox in the tapped row view is flipped directly, and isSelected_final
                // records its new state for the adapter.
                val checkBox = view.findViewById<CheckBox>(R.id.chk_box)
                var isSelected_final = false
                if (checkBox.isChecked) {
                    checkBox.isChecked = false
                    isSelected_final = false
                } else {
                    checkBox.isChecked = true
                    isSelected_final = true
                }
                val employee_code = al[position].employeeCode
                var final_position: Int = 0
                // The loop keeps the last index whose code matches, so duplicate codes resolve to
                // the later entry; when nothing matches, final_position stays 0.
                for (i in original_al.indices) {
                    if (original_al[i].employeeCode == employee_code) {
                        final_position = i
                    }
                }
                // The adapter records the selection at the original_al index, and allData reads it
                // back later when Done is pressed.
                adapter!!.updatePosition(final_position, isSelected_final)
            }
        }
    }
}
