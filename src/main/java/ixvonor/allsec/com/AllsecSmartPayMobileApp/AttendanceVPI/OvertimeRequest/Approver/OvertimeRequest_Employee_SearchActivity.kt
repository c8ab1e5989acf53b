/*
 * Lets a user pick employees from a searchable checklist and return their codes to the calling
 * screen as one comma-joined string. onCreate reads session values from encrypted preferences and
 * passes them to EmployeeSearchViewModel, whose LiveData supplies the list adapter; each text
 * change in the search field feeds that adapter's filter. Tapping a row toggles its checkbox and
 * reports the new state to the adapter by the row's index in original_al. Done reads the adapter's
 * boolean flags, maps them to codes and finishes with RESULT_OK. The companion handlers receive
 * the activity and run inside with(a), so they read its fields and private methods directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OvertimeRequest.OvertimeRequest_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.attendance.planned.EmployeeItem
import binding.ListToolbarBinding
import common.BaseActivity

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
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ListView
import android.widget.AdapterView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider

class OvertimeRequest_Employee_SearchActivity : BaseActivity() {
    /**
     * Taken from the "selected_codes" intent extra and left empty when the activity is started
     * without extras.
     */
    var selected_codes = ""

    lateinit var binding: ListToolbarBinding
    lateinit var tool_lay: Toolbar
    lateinit var searchedittext: EditText
    lateinit var employee_list: ListView
    lateinit var done_tv: TextView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    /**
     * al is indexed by the position a row has in the list, while original_al is indexed by
     * position in the full list; onEmployeeItemClick translates between the two by employee code.
     */
    lateinit var al: ArrayList<EmployeeItem>
    lateinit var original_al: ArrayList<EmployeeItem>
    /**
     * Stays null until the view model's LiveData first emits, which is why the handlers use !!
     * inside try/catch for NullPointerException.
     */
    var adapter: OvertimeRequest_SearchAdapter? = null
    lateinit var role: String
    lateinit var mobileUserId: String
    lateinit var app_design_version: String
    lateinit var viewModel: EmployeeSearchViewModel

    /**
     * all_data is read as parallel to original_al, so each true flag at index i contributes
     * original_al[i]'s code. For example, flags [true, false, true] over codes A, B, C give "A,C".
     * With nothing checked, an empty string is posted back.
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        val original_code_al = ArrayList<String>()
        val size = all_data.size
        for (i in 0 until size) {
            if (all_data[i])
                original_code_al.add(original_al.get(i).employeeCode)
        }
        var employee_codes = ""
        val length = original_code_al.size
        for (j in 0 until length) {
            // The first code is taken alone so the joined string has no leading comma.
            employee_codes = if (j == 0)
                original_code_al.get(j)
            else
                employee_codes + "," + original_code_al.get(j)
        }
        postBack_Data(employee_codes)
    }

    @SuppressLint("ClickableViewAccessibility")
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListToolbarBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_chevron_left_black_24dp)
        searchedittext = binding.searchField
        employee_list = binding.list

        // Each key falls back to its default when absent; app_design_version defaults to "V",
        // which sends onBackClicked down the drawer-launch path.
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

        // Looked up by id on the activity's content rather than through the binding.
        done_tv = findViewById(R.id.done)


        if (intent.extras != null) {
            val extras = intent.extras
            selected_codes = extras!!.getString("selected_codes", "")
        }

        searchedittext.setOnTouchListener { v, event -> handleSearchTouch(this, v, event) }
        searchedittext.setOnEditorActionListener { tv, actionId, event -> handleEditorAction(this, tv, actionId, event) }

        tool_lay.setNavigationOnClickListener { onBackClicked(this, it) }


        // Session values are handed to the view model before loadDetails is triggered.
        viewModel = ViewModelProvider(this) [EmployeeSearchViewModel::class.java]

        viewModel.setDetails(EmployeeId, CompanyId, role, Session_Key, this)
        viewModel.loadDetails()

        // Each emission replaces the adapter; if the field already holds a query, it is re-applied
        // so the new list matches what the user typed.
        viewModel.searchAdapterLazy.observe(this) { searchAdapter ->
            adapter = searchAdapter
            employee_list.adapter = adapter
            if (searchedittext.text.toString().trim { it <= ' ' } != "") {
                adapter?.filter?.filter(searchedittext.text.toString())
            }
        }

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Blank text is filtered as an empty query, so clearing the field restores the
                // full list.
                val query = if (s.toString().trim { it <= ' ' } != "") s.toString() else ""
                try {
                    adapter!!.filter.filter(query)
                } catch (e: NullPointerException) {
                    e.printStackTrace()
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun afterTextChanged(s: Editable) {}
        })

        done_tv.setOnClickListener { onDoneClicked(this, it) }

        employee_list.setOnItemClickListener { parent, view, position, id -> onEmployeeItemClick(this, parent, view, position, id) }
        employee_list.isTextFilterEnabled = true

    }

    /**
     * Returns the codes under the "employee_codes" extra and closes this screen, so the caller
     * receives them in its activity result.
     */
    private fun postBack_Data(employee_codes: String) {
        val intent = Intent()
        intent.putExtra("employee_codes", employee_codes)
        setResult(Activity.RESULT_OK, intent)
        finish()
    }


    /**
     * Handlers take the activity explicitly; with(a) gives them its members, including private
     * caliculate_CheckedData.
     */
    companion object {
        @JvmStatic
        fun handleSearchTouch(a: OvertimeRequest_Employee_SearchActivity, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                // index 2 is the right-hand compound drawable
                if (event.x >= (searchedittext.width - searchedittext.compoundDrawables[2].bounds.width())) {
                    if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                    }
                    return@with true
                }
            }
            false
        }

        @JvmStatic
        fun handleEditorAction(a: OvertimeRequest_Employee_SearchActivity, tv: TextView?, actionId: Int, event: KeyEvent?): Boolean = with(a) {
            // && binds tighter than ||, so Enter needs a non-null event while Done and Go match by
            // action id alone. Every path returns false, so default editor handling continues.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                if (searchedittext.text.toString().trim { it <= ' ' } == "") {
                }
                return@with false
            }
            false
        }

        @JvmStatic
        fun onBackClicked(a: OvertimeRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                // "V1" just closes back to the caller; "V" opens SlidingDrawer with a slide
                // animation, then closes; any other value leaves the screen open.
                if (app_design_version == "V1") {
                    finish()
                } else if (app_design_version == "V") {
                    val intent = Intent(this, SlidingDrawer::class.java)
                    startActivity(intent)
                    overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_right)
                    finish()
                }
            }
        }

        @JvmStatic
        fun onDoneClicked(a: OvertimeRequest_Employee_SearchActivity, view: View?) {
            with(a) {
                try {
                    // When no adapter has arrived yet, a toast is shown and the activity stays
                    // open instead of posting a result.
                    caliculate_CheckedData(adapter!!.allData)
                } catch (e: NullPointerException) {
                    Toast.makeText(this, "No Records Funds", Toast.LENGTH_LONG).show()
                }
            }
        }

        @JvmStatic
        fun onEmployeeItemClick(a: OvertimeRequest_Employee_SearchActivity, parent: AdapterView<*>?, view: View, position: Int, id: Long) {
            with(a) {
                var check = false
                val checkBox = view.findViewById<View>(R.id.chk_box) as CheckBox

                // Flips the checkbox and keeps its new state in check for the adapter update.
                if (checkBox.isChecked) {
                    check = false
                    checkBox.isChecked = false
                } else {
                    check = true
                    checkBox.isChecked = true
                }

                // position indexes al, so the loop finds the same code in original_al; the last
                // match wins and 0 is used if none matches. For example, code E7 at index 4 gives
                // updatePosition(4, check), keeping flags tied to the full list even when
                // filtering shifts rows.
                val employee_code = al.get(position).employeeCode
                var original_postion = 0
                val original_size = original_al.size
                for (i in 0 until original_size)
                    if (original_al.get(i).employeeCode == employee_code)
                        original_postion = i

                adapter!!.updatePosition(original_postion, check)
            }
        }
    }
}
