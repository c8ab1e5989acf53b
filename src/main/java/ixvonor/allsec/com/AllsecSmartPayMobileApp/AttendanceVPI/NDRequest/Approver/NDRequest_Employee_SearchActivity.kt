/*
 * An approver-side screen that lists employees, lets the user tick several of them, and returns
 * the ticked employee codes to the calling activity as one comma-separated string. onCreate reads
 * session values from encrypted preferences, passes them to ApproverSearchViewModel and observes
 * its search result. When that result arrives it parses it into both al and original_al and builds
 * the adapter over al. Typing filters the adapter, and tapping a row toggles its checkbox and
 * reports the row's position in original_al to the adapter. Done reads the adapter's boolean list,
 * maps each true entry to the code at the same index in original_al, and finishes with RESULT_OK.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.NDRequest_SearchAdapter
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
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.boxes.AppUtils
import app.requests.NDRequest_Search_Model
import binding.ListSearchBinding
import common.BaseActivity
import com.google.gson.Gson
import org.json.JSONArray
import java.util.ArrayList

class NDRequest_Employee_SearchActivity : BaseActivity() {
    lateinit var binding: ListSearchBinding
    lateinit var sharedPref : SharedPreferences
    lateinit var editor : SharedPreferences.Editor

    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var app_design_version: String
    lateinit var role: String

    lateinit var tool_lay : Toolbar
    lateinit var searchedittext :  EditText
    lateinit var employee_list : ListView
    /**
     * Full list in the order it was received; positions in this list are what updatePosition
     * receives and what caliculate_CheckedData uses to index the adapter's boolean list.
     */
    lateinit var original_al : ArrayList<NDRequest_Search_Model>
    /**
     * The list handed to the adapter, and the one the clicked row's position is looked up in.
     */
    lateinit var al : ArrayList<NDRequest_Search_Model>
    lateinit var done_tv : TextView
    /**
     * Stays null until the first search response arrives. Done and the text watcher catch the
     * NullPointerException this causes.
     */
    var adapter : NDRequest_SearchAdapter? = null
    /**
     * Comes from the "selected_codes" extra, empty when absent, and is passed unchanged into the
     * adapter's constructor.
     */
    var selected_codes = ""
    lateinit var viewModel: ApproverSearchViewModel


    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ListSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        tool_lay = binding.toolbar
        tool_lay.setTitleTextColor(ContextCompat.getColor(this,R.color.white))
        tool_lay.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        searchedittext = binding.searchField
        employee_list = binding.list


        // Each getString has a non-null default, so a missing key yields "" (or "V" for
        // app_design_version) and the !! does not throw.
        sharedPref = AppUtils.createEncryptedSharedPreferences(this@NDRequest_Employee_SearchActivity , "mypre")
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
        done_tv = findViewById<TextView>(R.id.done_tv)


        if(intent.extras != null) {
            selected_codes = intent.extras!!.getString("selected_codes","")
        }

        searchedittext.setOnTouchListener(View.OnTouchListener{ view, motionEvent ->
            onSearchTouch(
                this@NDRequest_Employee_SearchActivity,
                view,
                motionEvent
            )
        })
        searchedittext.setOnEditorActionListener(TextView.OnEditorActionListener { v, actionId, event -> onEditorAction(
            this@NDRequest_Employee_SearchActivity,
            v,
            actionId,
            event
        ) })

        tool_lay.setNavigationOnClickListener(View.OnClickListener { view -> onNavigationClick(
            this@NDRequest_Employee_SearchActivity,
            view
        ) })

        var employee_id = EmployeeId
        var company_id = CompanyId
        var mobile_userid = role
        var sessionkey = Session_Key

        viewModel = ViewModelProvider(this).get(ApproverSearchViewModel::class.java)

        // setData is called before isSearch and before getSearch is observed, so the view model
        // holds the session values first.
        viewModel.setData(employee_id, company_id, mobile_userid, sessionkey ,this)

        viewModel.isSearch()
        viewModel.getSearch().observe(this@NDRequest_Employee_SearchActivity, Observer(fun (response: JSONArray?) {

            // Each emission appends to both lists and builds a new adapter. A second emission
            // therefore doubles the entries and replaces the previous adapter and its check state.
            val  model = Gson().fromJson(response.toString(), Array<NDRequest_Search_Model>::class.java).toList()

            for (i in model){
                al.add(i)
                original_al.add(i)
            }

            // The adapter is built over al, so row positions from clicks refer to al, not
            // original_al.
            adapter = NDRequest_SearchAdapter(
                this@NDRequest_Employee_SearchActivity,
                R.layout.ndrequest_search_row,
                al,
                selected_codes
            )
            employee_list.adapter = adapter
        }))




        searchedittext.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                // Empty or whitespace-only text resets the filter; when text is present, the
                // untrimmed text is what gets filtered.
                val text: String = s.toString().trim({ it <= ' ' })
                if (!text.isEmpty()) {
                    try {
                        adapter!!.getFilter().filter(s.toString())
                    } catch (e: NullPointerException) {
                        e.printStackTrace()
                    }
                } else {
                    adapter?.getFilter()?.filter("")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun afterTextChanged(s: Editable) {

            }
        })

        done_tv.setOnClickListener(View.OnClickListener { view -> onDoneClicked(
            this@NDRequest_Employee_SearchActivity,
            view
        ) })

        employee_list.setOnItemClickListener(AdapterView.OnItemClickListener { parent, view, position, id -> onEmployeeItemClick(
            this@NDRequest_Employee_SearchActivity,
            parent,
            view,
            position,
            id
        ) })

        // Enables the ListView's own text filtering. The search field drives the adapter's filter
        // directly through the watcher above.
        employee_list.setTextFilterEnabled(true)

    }

    /**
     * Maps the adapter's boolean list onto original_al by index. For example, [true, false, true]
     * with codes A, B, C produces "A,C". If nothing is checked or the list is empty, "" is still
     * returned with RESULT_OK.
     */
    private fun caliculate_CheckedData(all_data: ArrayList<Boolean>) {
        var checked_Values = all_data
        var checked_list = ArrayList<String>()

        for (i in checked_Values.indices) {
            if (checked_Values[i] == true) {
                checked_list.add(original_al[i].employeeCode)
            }
        }


        var employee_codes = ""

        // Joins with commas and no trailing separator, the same result as joinToString(",").
        for (i in checked_list.indices) {
            if (i == 0) {
                employee_codes = checked_list[i]
            } else {
                employee_codes = employee_codes + "," + checked_list[i]
            }
        }

        postBack_Data(employee_codes)

    }

    /**
     * Puts the codes under "employee_codes", sets RESULT_OK and closes, so the caller reads them
     * in its activity-result callback.
     */
    private fun postBack_Data(employee_codes:String) {
        val returnIntent = Intent()
        returnIntent.putExtra("employee_codes",employee_codes)
        setResult(Activity.RESULT_OK,returnIntent)
        finish()

    }

    /**
     * Static entry points take the activity explicitly, and each on* method only delegates to the
     * matching private handle* method.
     */
    companion object {

        @JvmStatic
        fun onDoneClicked(activity: NDRequest_Employee_SearchActivity, view: View) {
            handleDoneClicked(activity, view)
        }

        @JvmStatic
        fun onEditorAction(activity: NDRequest_Employee_SearchActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            return handleEditorAction(activity, v, actionId, event)
        }

        @JvmStatic
        fun onNavigationClick(activity: NDRequest_Employee_SearchActivity, view: View) {
            handleNavigationClick(activity, view)
        }

        @JvmStatic
        fun onSearchTouch(activity: NDRequest_Employee_SearchActivity, view: View, motionEvent: MotionEvent): Boolean {
            return handleSearchTouch(activity, view, motionEvent)
        }

        @JvmStatic
        fun onEmployeeItemClick(activity: NDRequest_Employee_SearchActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
            handleEmployeeItemClick(activity, parent, view, position, id)
        }

        /**
         * Only a finger release counts. Index 2 of getCompoundDrawables is the right-hand
         * drawable, so any release whose raw x lies at or beyond the start of that drawable is
         * handled here.
         */
        private fun handleSearchTouch(activity: NDRequest_Employee_SearchActivity, view: View, motionEvent: MotionEvent): Boolean {
            if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                // Touch released on the drawable at the right end of the search field
                if (motionEvent.getRawX() >= (activity.searchedittext.getRight() - activity.searchedittext.getCompoundDrawables()[2].getBounds().width())) {
                    activity.searchedittext.text.toString().trim { it <= ' ' }.equals("")
                    // Returning true consumes the release, so the EditText's own touch handling
                    // does not run for it. Every other touch returns false and proceeds normally.
                    return true
                }
            }
            return false
        }

        private fun handleEditorAction(activity: NDRequest_Employee_SearchActivity, v: TextView, actionId: Int, event: KeyEvent?): Boolean {
            // Enter, Done and Go are recognised, but both branches return false, so the keyboard's
            // default action handling still runs.
            if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
                activity.searchedittext.text.toString().trim { it <= ' ' }.equals("")
                return false
            }
            return false
        }

        /**
         * The checkbox is toggled on the row view itself, and the new state is then passed on to
         * the adapter.
         */
        private fun handleEmployeeItemClick(activity: NDRequest_Employee_SearchActivity, parent: AdapterView<*>, view: View, position: Int, id: Long) {
            val checkBox = view.findViewById<CheckBox>(R.id.FertFragment_NDRequest_SelectBox)

            var check = true
            if (checkBox.isChecked()) {
                checkBox.setChecked(false)
                check = false
            } else {
                checkBox.setChecked(true)
            }

            // Reads the code from al because the position belongs to the displayed list.
            val id = activity.al.get(position).employeeCode

            // Translates the displayed position into an original_al index. For example, if a
            // filter shows only C from [A, B, C], position 0 becomes 2. If codes repeat, the last
            // match wins, and if none matches the index stays 0.
            var selected_position = 0
            for (i in activity.original_al.indices) {
                if (activity.original_al.get(i).employeeCode.equals(id)) {
                    selected_position = i
                }
            }

            activity.adapter!!.updatePosition(selected_position, check)
        }

        private fun handleNavigationClick(activity: NDRequest_Employee_SearchActivity, view: View) {
            // "V" opens SlidingDrawer with a custom transition and then finishes. "V1" only
            // finishes. Any other value does nothing. No result is set on these paths, so the
            // caller receives RESULT_CANCELED.
            when (activity.app_design_version) {
                "V" -> {
                    activity.startActivity(Intent(activity, SlidingDrawer::class.java))
                    activity.overridePendingTransition(R.anim.enter, R.anim.exit);
                }
                "V1" -> {
                }
                else -> return
            }
            activity.finish()
        }

        /**
         * If the adapter is still null (no data has arrived yet), the NullPointerException is
         * caught and a toast is shown instead of returning a result.
         */
        private fun handleDoneClicked(activity: NDRequest_Employee_SearchActivity, view: View) {
            try {
                activity.caliculate_CheckedData(activity.adapter!!.getAllData())
            } catch (e: NullPointerException) {
                Toast.makeText(activity, "No Records Funds", Toast.LENGTH_LONG).show()
            }
        }
    }

}
