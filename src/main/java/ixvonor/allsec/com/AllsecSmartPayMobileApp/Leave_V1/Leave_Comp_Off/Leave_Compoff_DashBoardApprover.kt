/*
 * Shows an approver's comp-off dashboard as three pager tabs (pending, approved, rejected), each
 * labelled with a count, plus a filter dialog for a date range and employee codes. onCreateView
 * reads session values from encrypted prefs and any filters passed in the host activity's intent.
 * onActivityCreated hands these to the ViewModel and observes its tab counts; when counts arrive,
 * the adapter is built and the tabs are attached. The dialog does not filter in place: Search or
 * Reset starts the menu container on page 25 with the filters as extras, and a fragment created
 * there without arguments reads them back. The companion functions take the fragment as their
 * receiver and are the handlers that the listeners and the observer call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.widget.DatePicker
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import binding.DashboardApproverBinding as TabPagerFifthBinding
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.leave.callbacks.TabStyleListener
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

class Leave_Compoff_DashBoardApprover : Fragment() {
    /**
     * Session values are filled in onCreateView from encrypted preferences, and must be set before
     * onActivityCreated copies them into the ViewModel.
     */
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var COMPANYCODE: String
    lateinit var EmployeeId: String
     @JvmField var tab_unselected_text_color: Int = 0
    lateinit var binding: TabPagerFifthBinding
    val DATE_DIALOG_ID = 0
    private lateinit var viewModel: LeaveCompOffViewModel2
    lateinit var adapter: Leave_CompOff_PendingPagerAdapter
    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    var search: FloatingActionButton? = null

    /**
     * Resolved from the theme in onCreateView; the selected drawable and selected text color go to
     * the adapter and are applied to the initially selected tab in configureTab.
     */
    @JvmField var tab_selected_drawable: Int = 0
    @JvmField var tab_unselected_drawable:  Int = 0
    @JvmField var tab_selected_count_text_color: Int = 0
    @JvmField var tab_unselected_count_color: Int = 0
    lateinit var MobileUserName: String
    lateinit var mobileUserId: String
    lateinit var role: String
    /**
     * Starts empty in onCreateView and receives the three titles when counts arrive, in the same
     * order as tabcount.
     */
    lateinit var tabTitles: ArrayList<String>
    /**
     * Page to open first, taken from fragment arguments or the host intent; configureTab
     * highlights the tab at this index, not a tab the user picks later.
     */
    var selected_position: Int = 0
    var searchLeaveTypeValuetemp: String? = ""

    /**
     * Filters taken from the host intent, empty when absent; they are passed to both the ViewModel
     * and the adapter.
     */
    var from_date_Str: String? = ""
    var to_date_Str: String? = ""
    var employeeCodes: String? = ""
    /**
     * Dialog fields bound anew by each showSearchAlert call; the handlers that use them can only
     * run after the dialog has been shown once.
     */
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    lateinit var employee_code_tie: TextInputEditText
    /**
     * Count text per tab, in the order pending, approved, rejected; seeded with "0" so the tabs
     * show zero when the response has no rows.
     */
    lateinit var tabcount: ArrayList<String>
    var date_format: String = "dd/MM/yyyy"
    /**
     * Holds "DD/MM/YYYY", which is shown as a placeholder in the date fields and compared
     * case-insensitively to tell an untouched field from a picked date.
     */
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase()
    /**
     * Request code for the employee picker, matched again in onActivityResult.
     */
    var SEACH_CHOOSER_CODE: Int = 235


    /**
     * Copies of the date field text, updated after each pick.
     */
    var fromDateString: String = ""
    var toDateString: String = ""

    companion object {
        /** The dashboard's counts arrived: the pager, its tabs and their counts are built. */
        @JvmStatic
        fun onDashboardDataChanged(approver: Leave_Compoff_DashBoardApprover, it: JSONObject) = with(approver) {
            // If "Table" is missing or empty, tabcount keeps its earlier values (zeros on first
            // load) and the pager is still built.
            if (it.has("Table")) {
                val resultArray = it.getJSONArray("Table")
                if (resultArray.length() > 0) {
                   val jsonObject = resultArray.getJSONObject(0)
                    // Only the first row is read. A JSON null read through getString comes back as
                    // the text "null" and is shown as "0"; for example, a null N_PENDING gives
                    // "0", and " 7 " gives "7" after trimming.
                    var pendingCount = jsonObject.getString("N_PENDING").trim { it <= ' ' }
                    pendingCount = if (pendingCount == "null") {
                        "0"
                    } else {
                        pendingCount
                    }

                    val approvedCount = jsonObject.getString("N_APPROVED").trim { it <= ' ' }
                    val approvedCountTemp = if (approvedCount == "null") {
                        "0"
                    } else {
                        approvedCount
                    }

                    val rejectedCount = jsonObject.getString("N_REJECTED").trim { it <= ' ' }
                    val rejectedCountTemp = if (rejectedCount == "null") {
                        "0"
                    } else {
                        rejectedCount
                    }
                    tabcount[0] = pendingCount
                    tabcount[1] = approvedCountTemp
                    tabcount[2] = rejectedCountTemp
                }
            }
            // Titles are inserted at indexes 0 to 2 so that they line up with the counts in
            // tabcount.
            tabTitles.add(0, "Pending for Approval")
            tabTitles.add(1, "Approved")
            tabTitles.add(2, "Rejected")

            // Using childFragmentManager and this fragment's lifecycle ties the page fragments to
            // this fragment.
            adapter = Leave_CompOff_PendingPagerAdapter(
                childFragmentManager,
                lifecycle
            )
            // activity!! throws if the fragment is no longer attached when data arrives.
            adapter.context = activity!!
            adapter.items = tabcount
            adapter.selectedTab = selected_position
            adapter.fromDate = from_date_Str
            adapter.toDate = to_date_Str
            adapter.employeeCodes = employeeCodes
            adapter.tabTitles = tabTitles
            // Under these names, tabStatusFlags carries the selected drawable resource and
            // tabCount carries the selected text color; configureTab reads them back the same way.
            adapter.tabStatusFlags = tab_selected_drawable
            adapter.tabCount = tab_selected_count_text_color
            adapter.searchLeaveType = searchLeaveTypeValuetemp
            viewPager!!.adapter = adapter
            // The pager opens on selected_position, and a limit of 3 lets all three pages stay
            // created once loaded.
            viewPager!!.currentItem = selected_position
            viewPager!!.offscreenPageLimit = 3
            // For each position, the mediator calls configureTab to build the tab's custom view
            // and keeps tab selection and pager position in step.
            TabLayoutMediator(
                tabLayout!!,
                viewPager!!
            ) { tab, position -> configureTab(this, tab, position) }.attach()

            // The fragment's view is the lifecycle owner, so updates stop when the view is
            // destroyed.
            tabAction()
        }

        /** The custom view of one tab: its title and count, the selected tab highlighted. */
        @JvmStatic
        fun configureTab(approver: Leave_Compoff_DashBoardApprover, tab: TabLayout.Tab, position: Int) = with(approver) {
            // Positions above 3 use the second layout; positions 0 to 3 use the first.
            val layout = if (position > 3) {
                R.layout.tab_item_approval2
            } else {
                R.layout.tab_item_approval1
            }

            val view = LayoutInflater.from(adapter.context).inflate(layout, null)

            val label = view.findViewById<TextView>(R.id.tab_title)
            label.text = adapter.tabTitles[position]

            val count = view.findViewById<TextView>(R.id.tab_count)
            // Count text comes from adapter.items, which is tabcount, so every tab position must
            // exist in both that list and tabTitles.
            count.text = adapter.items[position]

            val tabParent = view.findViewById<LinearLayout>(R.id.tab_parent)

            val roundAmount =
                adapter.context.resources.getDimension(R.dimen.leave_approval_tabitem_curve)

            // Only the initially selected tab is styled here. The other tabs keep the layout's
            // default background and colors, and later selection changes are left to the listener
            // installed by tabAction.
            if (adapter.selectedTab == position) {
                tabParent.background = adapter.context.resources.getDrawable(adapter.tabStatusFlags)
                label.setTextColor(adapter.tabCount)
                count.setTextColor(adapter.tabCount)
            }

            tab.setCustomView(view)
        }

        /**
         * Click handler for the floating search button, which opens the filter dialog.
         */
        @JvmStatic
        fun onFilterButtonClick(approver: Leave_Compoff_DashBoardApprover, view: View?) {
            approver.showSearchAlert()
        }

        /** A From date was picked: it is kept in the holder's Calendar and shown as dd/MM/yyyy. */
        @JvmStatic
        fun onFromDateSet(holder: ObjectBox, approver: Leave_Compoff_DashBoardApprover, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) = with(approver) {
            (holder.value as Calendar).set(Calendar.YEAR, year)
            (holder.value as Calendar).set(Calendar.MONTH, month)
            (holder.value as Calendar).set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // DatePicker months are zero-based, as Calendar.MONTH is, so they are passed straight
            // through; month index 2 prints as "03". Locale.US keeps the digits Western.
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            from_date_.setText(format.format((holder.value as Calendar).time))
            fromDateString = from_date_.text.toString()
        }

        /** A To date was picked, as onFromDateSet. */
        @JvmStatic
        fun onToDateSet(holder: ObjectBox, approver: Leave_Compoff_DashBoardApprover, view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) = with(approver) {
            (holder.value as Calendar).set(Calendar.YEAR, year)
            (holder.value as Calendar).set(Calendar.MONTH, month)
            (holder.value as Calendar).set(Calendar.DAY_OF_MONTH, dayOfMonth)
            // The holder is the single Calendar that onFromDateSet also writes, so each pick
            // overwrites the other's year, month and day; only the text fields keep both dates.
            val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)
            to_Date_.setText(format.format((holder.value as Calendar).time))
            toDateString = to_Date_.text.toString()
        }

        /** A release on the employee field opens the employee picker with the current codes. */
        @JvmStatic
        fun onSearchEmployeeTouch(approver: Leave_Compoff_DashBoardApprover, view: View?, event: MotionEvent): Boolean = with(approver) {
            // Only a finger release opens the picker, so a tap starts one activity rather than one
            // per move event. Returning false leaves the event unconsumed, so the field still
            // handles it.
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(activity, Leave_CompOff_Approver_Employee_SearchActivity::class.java)
                // The current codes are trimmed and sent so the picker can start from them; the
                // result comes back under "employee_codes" in onActivityResult.
                intent.putExtra("selected_codes", employee_code_tie.text.toString().trim { it <= ' ' })
                startActivityForResult(intent, SEACH_CHOOSER_CODE)
                return@with false
            }
            false
        }

        /** Search: the container reopens page 25 with the dates and employee codes as filters. */
        @JvmStatic
        fun onSearchConfirmClick(approver: Leave_Compoff_DashBoardApprover, view: View?) = with(approver) {
            // A field still showing the placeholder counts as empty
            if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                || to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
            ) {
                // Both dates are cleared if either one is untouched, so a single date is never
                // sent. For example, a picked From date with To still showing "DD/MM/YYYY" sends
                // "" for both.
                from_date_.setText("")
                to_Date_.setText("")
            }
            val intent = Intent(activity, Menu_Container_Activity::class.java)
            // Page 25 with these extras reaches a new instance of this fragment without arguments,
            // whose onCreateView reads the filters from the activity intent.
            intent.putExtra("pageno", 25)
            intent.putExtra("fromDate", from_date_.text.toString())
            intent.putExtra("toDate", to_Date_.text.toString())
            intent.putExtra("employeeCodes", employee_code_tie.text.toString())
            startActivity(intent)
        }

        /** Reset: the container reopens page 25 with no filters. */
        @JvmStatic
        fun onResetSearchClick(approver: Leave_Compoff_DashBoardApprover, view: View?) = with(approver) {
            // After the placeholders are set, the check below always matches, so both dates and
            // the employee codes go out empty.
            from_date_.setText(date_format_uppercase)
            to_Date_.setText(date_format_uppercase)
            employee_code_tie.setText("")
            if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                || to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
            ) {
                from_date_.setText("")
                to_Date_.setText("")
            }
            val intent = Intent(activity, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 25)
            intent.putExtra("fromDate", from_date_.text.toString())
            intent.putExtra("toDate", to_Date_.text.toString())
            intent.putExtra("employeeCodes", employee_code_tie.text.toString())
            startActivity(intent)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The ViewModel is scoped to this fragment, and its fields are set before the observer is
        // added so the counts request uses them.
        viewModel = ViewModelProvider(this).get(LeaveCompOffViewModel2::class.java)
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.role = role
        viewModel.fromDate = from_date_Str!!
        viewModel.toDate = to_date_Str!!
        viewModel.employeeCodes = employeeCodes!!
        viewModel.activity = activity
        // Each emission runs onDashboardDataChanged, which builds a new adapter and attaches a new
        // mediator.
        Observer<JSONObject> { onDashboardDataChanged(this, it) }.let { viewModel.tabCounts.observe(viewLifecycleOwner, it) }


    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the employee picker is handled, and data!! relies on the picker
        // returning an intent.
        if ((requestCode == SEACH_CHOOSER_CODE) && (resultCode == Activity.RESULT_OK)) {
            val argument = data!!.extras
            if (argument != null) {
                val emp_code= argument.getString("employee_codes", "")
                // employee_code_tie exists only after showSearchAlert has run in this instance; a
                // recreated fragment has no open dialog to fill.
                if (::employee_code_tie.isInitialized) {
                    employee_code_tie.setText(emp_code)
                }
            }
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
         binding = TabPagerFifthBinding.inflate(layoutInflater, container, false)

        // The counts are seeded before any data arrives, so configureTab always finds three
        // entries.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")


        tabTitles = ArrayList<String>()
        tab_selected_drawable = ThemeUtils.resolveDrawableRes(context, R.attr.leave_tabitem_roundcorner1)
        tab_unselected_drawable = ThemeUtils.resolveDrawableRes(context, R.attr.leave_tabitem_unselected_drawable)

        tab_selected_count_text_color = ThemeUtils.resolveColor(context, R.attr.leave_tabitem_text_fillcolor)
        tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr.attendance_weekday_textcolor1)
        tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.tab_title_color)

        // Each value falls back to "" when its key is absent from the preferences.
        val prefs = AppUtils.getEncryptedPrefs(context, "mypre")
        MobileUserName = prefs?.getString("mobileUserName", "").toString()
        Session_Key = prefs?.getString("sessionKey", "")!!
        CompanyId = prefs?.getString("companyId", "")!!
        EmployeeId = prefs.getString("employeeId", "")!!
        mobileUserId = prefs.getString("mobileUserId", "")!!
        role = prefs.getString("role","")!!

        // Fragment arguments take precedence: when present, only the position is read from them
        // and the intent filters are ignored.
        val arguments = arguments
        if (arguments != null) {
            selected_position = arguments.getInt("leave_v1_selectedposition_approver", 0)
        } else {
            selected_position = activity!!.intent.getIntExtra("leave_v1_selectedposition_approver", 0)
            if (activity!!.intent.hasExtra("fromDate")) {

                val fromDateTemp = activity!!.intent.extras
                if (fromDateTemp != null) {
                    from_date_Str = fromDateTemp.getString("fromDate", "")
                }
            }
            if (activity!!.intent.hasExtra("toDate")) {

                val toDateTemp = activity!!.intent.extras
                if (toDateTemp != null) {
                    to_date_Str = toDateTemp.getString("toDate", "")
                }
            }

            if (activity!!.intent.hasExtra("employeeCodes")) {

                val employeeCodesTemp = activity!!.intent.extras
                if (employeeCodesTemp != null) {
                    employeeCodes = employeeCodesTemp.getString("employeeCodes", "")
                }
            }


            // The extras are removed after reading so that a later fragment built from the same
            // activity intent starts without them.
            activity!!.intent.removeExtra("leave_v1_selectedposition_approver")
            activity!!.intent.removeExtra("fromDate")
            activity!!.intent.removeExtra("toDate")
            activity!!.intent.removeExtra("employeeCodes")
        }

        viewPager = binding!!.viewpager
        tabLayout = binding!!.tabs
        search = binding!!.fabLayout.search
        // The floating button opens the filter dialog, which is built afresh on each click.
        search!!.setOnClickListener { onFilterButtonClick(this, it) }



        return binding.root
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showSearchAlert() {
        // Each call inflates new dialog views, so the lateinit fields always point at the latest
        // dialog.
        val alertLayout = layoutInflater.inflate(R.layout.leave_v1_employee_pager_search_alert, null, false)
        alertLayout.setPadding(0, 0, 0, 0)
        val search_btn_ = alertLayout.findViewById<Button>(R.id.search_btn_)
        val reset_search_btn_ = alertLayout.findViewById<Button>(R.id.reset_search_btn_)
        from_date_ = alertLayout.findViewById<TextInputEditText>(R.id.from_date_)
        to_Date_ = alertLayout.findViewById<TextInputEditText>(R.id.to_Date_)

        employee_code_tie = alertLayout.findViewById<TextInputEditText>(R.id.employee_code_tie)

        // The placeholder stays until a date is picked; the Search and Reset handlers treat it as
        // empty.
        from_date_!!.setText(date_format_uppercase)
        to_Date_!!.setText(date_format_uppercase)



        val builder = AlertDialog.Builder(activity!!)
        // One Calendar, starting at the current time, is shared by both date listeners and both
        // touch listeners.
        val objectBox = ObjectBox()
        objectBox.value = Calendar.getInstance()
        val datePickerListener_start =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                onFromDateSet(objectBox, this, view, year, month, dayOfMonth)
            }
        val datePickerListener_end =
            DatePickerDialog.OnDateSetListener { view, year, month, dayOfMonth ->
                onToDateSet(objectBox, this, view, year, month, dayOfMonth)
            }

        // The last argument tells the touch listener which field it serves: 0 for the From date, 1
        // for the To date.
        from_date_!!.setOnTouchListener(
            LeaveCompoffDateTouchListener(this, datePickerListener_start, objectBox, 0)
        )

        to_Date_!!.setOnTouchListener(
            LeaveCompoffDateTouchListener(this, datePickerListener_end, objectBox, 1)
        )

        // Touching the employee field opens the employee picker; the chosen codes are written back
        // by onActivityResult.
        employee_code_tie!!.setOnTouchListener { view, event -> onSearchEmployeeTouch(this, view, event) }


        search_btn_.setOnClickListener { onSearchConfirmClick(this, it) }

        reset_search_btn_.setOnClickListener { onResetSearchClick(this, it) }


        builder.setView(alertLayout)
        builder.setCancelable(true)
        // The dialog can be dismissed with back or an outside tap; Search and Reset both start a
        // new activity.
        builder.show()
    }

    private fun tabAction() {
        // This is installed after the mediator has attached the tabs, so it handles tab selections
        // from then on.
        tabLayout!!.setOnTabSelectedListener(
            TabStyleListener(5, this))
    }

}
