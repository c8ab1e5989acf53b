/*
 * Lets an approver pick employees from a list fetched through a ViewModel, filter it by typed
 * text, tick rows, and return the chosen employee codes to the calling activity. onCreate reads
 * session values from encrypted preferences, starts the fetch and, when a response arrives, fills
 * two lists with the same model objects: al, which is handed to the adapter, and original_al,
 * which keeps every row in fetch order. A row click maps the clicked row back to its index in
 * original_al and records the tick in the adapter. Done turns the adapter's flags into a
 * comma-joined code string and sets it as the result. Codes chosen earlier arrive in the
 * "selected_codes" extra and are passed to the adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_SearchAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ModelClasses.AttendanceVPI.ExtendedHours.ExtendedHours_Search_Model
import binding.ListSearchBinding
import common.AlertUtils
import common.AppConstants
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

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class ExtendedHours_Employee_SearchActivity : BaseActivity() {

    /**
     * Stays null until the first response is handled; the filter, Done and row-click handlers all
     * read it.
     */
    var adapter: ExtendedHours_SearchAdapter? = null

    lateinit var tool_lay : Toolbar

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var app_design_version: String
    /**
     * Both lists receive the same objects in the same order; original_al is only read, as the
     * index map for the adapter's check flags.
     */
    lateinit var al: ArrayList<ExtendedHours_Search_Model>
    lateinit var original_al: ArrayList<ExtendedHours_Search_Model>
    lateinit var searchedittext: EditText
    lateinit var employee_list: ListView

    lateinit var done_tv: TextView

    /**
     * Comma-joined codes from the caller, passed unchanged to the adapter; stays empty when the
     * intent has no extras.
     */
    var selected_codes = ""

    lateinit var role : String

    lateinit var binding : ListSearchBinding

    lateinit var viewModel : ExtendedHoursEmployeeSearchViewModel

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ListSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tool_lay = binding.toolbar

        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.back)

        searchedittext = binding.searchField
        employee_list = binding.list

        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        editor = sharedPref.edit()

        // A missing key returns the "" default, so these reads yield empty strings rather than
        // null.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!

        // With no stored value, this defaults to "V", which makes the back button reopen
        // SlidingDrawer.
        app_design_version = sharedPref.getString("app_design_version", "V")!!
        role = sharedPref.getString("role", "")!!

        al = ArrayList()
        original_al = ArrayList()

        done_tv = findViewById(R.id.done_tv)

        if (intent.extras != null) {
            selected_codes = intent.extras!!.getString("selected_codes", "")
        }

        searchedittext.setOnTouchListener { v, event -> onSearchTouch(this, v, event) }

        searchedittext.setOnEditorActionListener { v, actionId, event -> onSearchEditorAction(this, v, actionId, event) }

        tool_lay.setNavigationOnClickListener { v -> onBackButtonClick(this, v) }

        viewModel = ViewModelProvider(this).get(ExtendedHoursEmployeeSearchViewModel::class.java)
        // init supplies the ids, role and session key, so it runs before getEmployeeList starts
        // the request.
        viewModel.init(EmployeeId, CompanyId, role, Session_Key, this)
        viewModel.getEmployeeList()

        // Runs on each emitted response and appends to al and original_al without clearing them
        // first.
        viewModel.employeeListResponse.observe(this) { jsonObject: JSONObject? ->
            try {
                android.util.Log.e("employee_list",jsonObject!!.toString())
                // The comparison with "success" is case-sensitive; any other status shows the
                // server's Message in an alert and adds no rows.
                if (jsonObject.getString("Status").equals("success")) {
                    val jArr: JSONArray = jsonObject.getJSONArray("employeeList")
                    for (i in 0 until jArr.length()) {
                        val jobj = jArr.getJSONObject(i)
                        val name: String = jobj.getString("Name")
                        val code: String = jobj.getString("EmployeeCode")
                        // The image stays "" unless ImageURI contains "D:". For example,
                        // "D:\a\b.png" has its drive prefix replaced by a fixed web base and its
                        // remaining backslashes turned into slashes, giving base + "a/b.png".
                        var image: String? = ""

                        if (jobj.has("ImageURI")) {
                            var temp_url = jobj.getString("ImageURI")
                            if (temp_url.contains("D:")) {
                                temp_url = temp_url.replace("D:\\", "https://files.example/")
                                temp_url = temp_url.replace("\\", "/")
                                image = temp_url
                            }
                        }
                        al.add(ExtendedHours_Search_Model(name, image, code))
                        // Adding al.last() puts the identical object in both lists, so the indexes
                        // match while neither list is filtered.
                        original_al.add(al.last())
                    }

                } else {
                    val error_msg: String = jsonObject.getString("Message")
                    AlertUtils.showAlertMessage(this, error_msg, AppConstants.positive_button_text)
                }
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // Built after every response, even a failed one, so the list always gets an adapter
            // once a reply arrives.
            adapter = ExtendedHours_SearchAdapter(this, R.layout.extendedhours_search_row, al, selected_codes)
            employee_list.adapter = adapter
        }

        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // A blank query resets the filter. The NullPointerException is caught for typing
                // before the first response has created the adapter.
                if (s.toString().trim { it <= ' ' } != "") {
                    try {
                        adapter!!.filter.filter(s.toString())
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {
                    adapter?.filter?.filter("")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun afterTextChanged(s: Editable) {}
        })

        done_tv.setOnClickListener { v -> onDoneButtonClick(this, v) }


        employee_list.setOnItemClickListener { parent, view, position, l -> onEmployeeItemClick(this, parent, view, position, l) }

        employee_list.setTextFilterEnabled(true)

    }

    /**
     * Treats flag i as belonging to original_al[i], so the adapter's flag list has to line up with
     * original_al. For example, flags [true, false, true] over codes A, B, C give "A,C"; no true
     * flags give "".
     */
    private fun caliculate_CheckedData(all_data: java.util.ArrayList<Boolean>) {
        val selected_codes = java.util.ArrayList<String>()

        for (i in all_data.indices) {
            if ((all_data[i])) {
                selected_codes.add(original_al[i].employeeCode)
            }
        }

        var send_data = ""
        for (i in selected_codes.indices) {
            send_data = if (i == 0) {
                selected_codes[i]
            } else {
                "$send_data,${selected_codes[i]}"
            }
        }

        postBack_Data(send_data)
    }

    /**
     * Returns the codes in the "employee_codes" extra with RESULT_OK and closes the screen.
     */
    private fun postBack_Data(employee_codes: String) {
        val i = Intent()
        i.putExtra("employee_codes", employee_codes)
        setResult(RESULT_OK, i)
        finish()
    }

    companion object {
        @JvmStatic
        fun onDoneButtonClick(a: ExtendedHours_Employee_SearchActivity, view: View?) {
            with(a) {
                try {
                    // If no response has arrived, adapter is null and the NullPointerException is
                    // caught, so a toast is shown and the screen stays open.
                    caliculate_CheckedData(adapter!!.allData)
                } catch (e: NullPointerException) {
                    Toast.makeText(
                        this,
                        "No Records Funds",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
        }

        @JvmStatic
        fun onBackButtonClick(a: ExtendedHours_Employee_SearchActivity, view: View?) {
            with(a) {
                // "V1" only closes the screen, "V" also reopens SlidingDrawer with a slide
                // animation, and any other value leaves the button with no effect.
                if (app_design_version == "V1") {
                    finish()
                } else if (app_design_version == "V") {
                    startActivity(Intent(this, SlidingDrawer::class.java))
                    overridePendingTransition(R.anim.left_to_right, R.anim.right_out)
                    finish()
                }
            }
        }

        @JvmStatic
        fun onEmployeeItemClick(activity: ExtendedHours_Employee_SearchActivity, parent: AdapterView<*>?, view: View, position: Int, l: Long) {
            with(activity) {
                // Flips the checkbox in the clicked row view directly, then keeps the new state in
                // status for the adapter.
                val txt_check = view.findViewById<CheckBox>(R.id.ischeck)
                var status = true
                if (txt_check.isChecked) {
                    txt_check.isChecked = false
                    status = false

                } else {
                    txt_check.isChecked = true
                    status = true
                }

                // position indexes al. The loop searches original_al for the same code, the last
                // match wins on duplicates, and pos stays 0 when nothing matches.
                val code = al[position].employeeCode
                var pos = 0
                for (i in 0 until original_al.size) {
                    if ((original_al[i].employeeCode == code)) {
                        pos = i
                    }
                }

                // The flag is stored under the original_al index, which is the index
                // caliculate_CheckedData reads back.
                adapter!!.updatePosition(pos, status)
            }
        }

        @JvmStatic
        fun onSearchTouch(activity: ExtendedHours_Employee_SearchActivity, v: android.view.View, event: MotionEvent): Boolean = with(activity) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Touch on the drawable at the end of the search field
                if (event.rawX >= (searchedittext.right - searchedittext.compoundDrawables[2].bounds.width())) {
                    searchedittext.text.toString().trim { it <= ' ' }.equals("")
                    return true
                }
            }
            false
        }

        @JvmStatic
        fun onSearchEditorAction(activity: ExtendedHours_Employee_SearchActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean = with(activity) {
            // Matches the Enter key, Done or Go. Every path returns false, so the default editor
            // action still runs.
            if (event != null && event.keyCode == KeyEvent.KEYCODE_ENTER || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                searchedittext.text.toString().trim { it <= ' ' }.equals("")
                return false
            }
            false
        }
    }
}
