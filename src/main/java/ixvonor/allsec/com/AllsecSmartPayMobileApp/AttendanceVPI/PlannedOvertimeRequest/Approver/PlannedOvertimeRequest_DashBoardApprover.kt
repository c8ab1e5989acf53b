/*
 * Shows an approver's dashboard of planned overtime requests as three swipeable tabs, Approved,
 * Rejected and Pending for Approval, each with a count. onCreateView reads the session values from
 * encrypted preferences and takes the starting tab and any filter (from date, to date, employee
 * codes) from the fragment arguments or the host intent. onViewCreated posts one request with
 * those values and observes three LiveData providers whose handlers drive the dashboard, and
 * loadAfterApiCall then builds the pager, tabs and tab styling from tabcount. The search button
 * opens a filter dialog whose date fields share a placeholder with the date pickers, and Apply or
 * Reset restarts Menu_Container_Activity with the filter as extras. The dialog fields from_date_,
 * to_Date_ and employee_code_tie are shared state: showSearchAlert assigns them, and the companion
 * handlers, the touch listeners and onActivityResult then read them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOvertimeRequest.PlannedOvertimeRequestTabAdapter as PendingApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.employee.CodePair
import app.network2.ApiClient
import app.util.StringUtils
import binding.TabPagerBinding as ActivityCallback
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException

class PlannedOvertimeRequest_DashBoardApprover : Fragment() {
    /**
     * Static handlers that take the fragment as d and act on its dialog fields, so they only do
     * useful work after showSearchAlert has assigned those fields.
     */
    companion object {
        /** The custom view of one dashboard tab: its title, count and, when selected, its chip. */
        @JvmStatic
        fun configureTab(pendingApproverPagerAdapter: PendingApproverPagerAdapter, tab: TabLayout.Tab, i: Int) {
            // Tab indices above 3 use the compact layout; the adapter built in loadAfterApiCall
            // has three tabs, indices 0 to 2.
            var layoutRes = R.layout.custom_tab
            if (i > 3) {
                layoutRes = R.layout.custom_tab_compact
            }
            // loadAfterApiCall sets this context to the host activity, which is why the Activity
            // cast below holds.
            val context = pendingApproverPagerAdapter.context
            val container =
                ExtendedHoursUtils.inflateView(context, layoutRes, null, "inflate(...)")
            val titleView =
                container.findViewById<TextView>(R.id.txt_name)
            // items holds the tab titles and fragmentItems holds the counts, both indexed by tab,
            // so entry i of each must belong to the same tab.
            titleView.text =
                pendingApproverPagerAdapter.items!!.get(i)
            val countView =
                container.findViewById<TextView>(R.id.txt_count)
            countView.text =
                pendingApproverPagerAdapter.fragmentItems!!.get(i)
            val layout =
                container.findViewById<LinearLayout>(R.id.root)
            context.resources.getDimension(R.dimen.tab_text_size)
            // set gradient to layout
            if (pendingApproverPagerAdapter.position == i) {
                // Only the tab equal to the adapter's position, the one opened first, gets the
                // selected background (pageSize) and text colour (pageIndex); the other tabs keep
                // the look from their layout.
                layout.background = ResourcesCompat.getDrawable(
                    (context as Activity).resources, pendingApproverPagerAdapter.pageSize, null
                )
                titleView.setTextColor(pendingApproverPagerAdapter.pageIndex)
                countView.setTextColor(pendingApproverPagerAdapter.pageIndex)
            }
            tab.setCustomView(container)
        }

        /** Apply: both dates only when both were picked, with the chosen employee codes. */
        @JvmStatic
        fun onSearchApplyClick(d: PlannedOvertimeRequest_DashBoardApprover, view: View?) {
            // If either field still shows the placeholder, both are cleared, so the filter carries
            // both dates or neither; for example, a picked from date with "DD/MM/YYYY" left in the
            // to field sends two empty dates.
            if (d.from_date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true) || d.to_Date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true)) {
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }
            // Relaunches the menu container with page 45 and the filter; the receiving fragment
            // reads these three extras from the intent only when it has no arguments and the
            // fromDate extra is present.
            val intent =
                Intent(d.getActivity(), Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 45)
            intent.putExtra("fromDate", d.from_date_?.text.toString())
            intent.putExtra("toDate", d.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
            d.startActivity(intent)
        }

        /** Reset: the dashboard again with no filter. */
        @JvmStatic
        fun onSearchResetClick(d: PlannedOvertimeRequest_DashBoardApprover, view: View?) {
            // Sets both fields to the placeholder and clears the codes, so the test below always
            // holds and the relaunch carries empty dates and empty employee codes.
            d.from_date_?.setText(d.date_format_uppercase)
            d.to_Date_?.setText(d.date_format_uppercase)
            d.employee_code_tie?.setText("")
            if (d.from_date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true) || d.to_Date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true)) {
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }
            val intent =
                Intent(d.getActivity(), Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 45)
            intent.putExtra("fromDate", d.from_date_?.text.toString())
            intent.putExtra("toDate", d.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
            d.startActivity(intent)
        }

        /**
         * Opens the filter dialog, which assigns the shared dialog fields before Apply or Reset
         * can run.
         */
        @JvmStatic
        fun onSearchClick(d: PlannedOvertimeRequest_DashBoardApprover, view: View?) {
            d.showSearchAlert()
        }

        /**
         * Passes the touch on to the fragment's listener, which returns false, so the event is not
         * consumed and still reaches the field.
         */
        @JvmStatic
        fun onFromDateTouch(d: PlannedOvertimeRequest_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(d: PlannedOvertimeRequest_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.to_Date_ontouchlistener.onTouch(view, event)
    }

    lateinit var approvedrejected_count: TextView
    /**
     * Holds one count string per tab in the order Approved, Rejected, Pending for Approval; the
     * adapter takes its item count from its size.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var mobileUserId: String
    lateinit var sharedPref: SharedPreferences
    lateinit var pendingforsubmit_count: TextView
    lateinit var role: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    /**
     * The tab_* values are theme colours and drawables resolved once in onCreateView; they stay
     * null until that has run.
     */
    var tab_selected_textcolor: Int? = null
    var tab_unselected_text_color: Int? = null
    lateinit var Session_Key: String
    var tab_unselected_drawable: Int? = null
    var tab_textcolor: Int? = null
    lateinit var ers_approvedrejected: RelativeLayout
    /**
     * Carries the session values and filter to the request sent in onViewCreated, and exposes the
     * three LiveData providers observed there.
     */
    lateinit var viewModel: PlannedOvertimeApproverViewModel
    lateinit var viewPager: ViewPager2
    lateinit var binding: ActivityCallback
    var tab_unselected_count_color: Int? = null
    lateinit var tool_lay: Toolbar
    lateinit var editor: SharedPreferences.Editor
    lateinit var search: FloatingActionButton
    lateinit var tabLayout: TabLayout
    /**
     * Index of the tab opened first; it defaults to 2, the Pending for Approval tab, and must lie
     * between 0 and 2 or loadAfterApiCall fails to find the tab.
     */
    var selected_position = 0
    lateinit var pending_count: TextView
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    var tab_selected_count_text_color: Int? = null
    lateinit var CompanyId: String
    /**
     * The three filter strings stay empty unless the host intent carries a fromDate extra;
     * onViewCreated passes them to the view model and loadAfterApiCall passes them to the adapter.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""
    var tab_rounded_corner_selected_theme_cancelled: Int? = null
    var tab_selected_drawable: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater, so the view can be built before any
        // other field is set.
        binding = ActivityCallback.`inflate`(layoutInflater, container, false)
        // Each theme value is resolved against the host activity; tab_selected_textcolor is the
        // one loadAfterApiCall later applies to the title of the first selected tab.
        tab_textcolor = ThemeUtils.getThemeColor(getActivity(), R.attr.tabSelectedColor)
        tab_selected_textcolor =
            ThemeUtils.getThemeColor(getActivity(), R.attr.tabUnselectedColor)
        tab_selected_drawable = ThemeUtils.getThemeDrawable(
            getActivity(),
            R.attr.tab_selected_background
        )
        tab_unselected_drawable = ThemeUtils.getThemeDrawable(
            getActivity(),
            R.attr.tab_unselected_background
        )
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.getThemeDrawable(
            getActivity(),
            R.attr.tab_background
        )
        tab_selected_count_text_color =
            ThemeUtils.getThemeColor(getActivity(), R.attr.selectedTabTextColor)
        tab_unselected_count_color =
            ThemeUtils.getThemeColor(getActivity(), R.attr.hintInsideTextColor)
        tab_unselected_text_color =
            ThemeUtils.getThemeColor(getActivity(), R.attr.primaryTextColor)
        // The "mypre" preferences are read encrypted; the !! throws if AppUtils returns no
        // preferences, and missing keys below become empty strings.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()
        viewPager = binding.pager
        tabLayout = binding.tabs
        search = binding.include.secondaryFab
        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<CodePair>()
        val bundle = arguments
        // Three zero counts, one per tab title, so the tabs have a count entry even before any
        // response arrives.
        tabcount = ArrayList<String>()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        // Arguments take priority; only without them are the starting tab and the filter read from
        // the host activity's intent, and the !! there throws if the fragment has no activity.
        if (bundle != null) {
            selected_position =
                bundle.getInt("PlannedOTApproval_selectedposition_approver", 2)
        } else {
            selected_position = activity?.intent
                ?.getIntExtra("PlannedOTApproval_selectedposition_approver", 2)!!
            val intent = activity?.intent
            // All three filter values are read only when fromDate is present; onSearchApplyClick
            // and onSearchResetClick always put all three extras together.
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle1 = activity?.intent?.extras
                if (bundle1 != null) {
                    from_date_Str = bundle1.getString("fromDate", "")
                }
            }
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle1 = activity?.intent?.extras
                if (bundle1 != null) {
                    to_date_Str = bundle1.getString("toDate", "")
                }
            }
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle1 = activity?.intent?.extras
                if (bundle1 != null) {
                    employeeCodes = bundle1.getString("employeeCodes", "")
                }
            }
        }
        // The search button is wired whether the fragment has arguments or not.
        search.setOnClickListener(DashBoardApproverClickListener(this, 2))
        return binding.root
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        val pendingApproverPagerAdapter = PendingApproverPagerAdapter(
            childFragmentManager, lifecycle
        )
        // The activity set here is what configureTab casts to Activity, and the !! throws if the
        // fragment is detached.
        pendingApproverPagerAdapter.context = activity!!
        pendingApproverPagerAdapter.fragmentItems = tabcount
        pendingApproverPagerAdapter.position = selected_position
        pendingApproverPagerAdapter.fromDate = from_date_Str
        pendingApproverPagerAdapter.toDate = to_date_Str
        // The employee codes from the filter go to the adapter under the name approverId.
        pendingApproverPagerAdapter.approverId = employeeCodes
        pendingApproverPagerAdapter.items =
            java.util.ArrayList()
        // tabcount.size is 3, matching the three titles added next; a count list of a different
        // length would leave titles and counts out of step.
        pendingApproverPagerAdapter.itemCount = tabcount.size
        pendingApproverPagerAdapter.items!!.add(0, "Approved")
        pendingApproverPagerAdapter.items!!.add(1, "Rejected")
        pendingApproverPagerAdapter.items!!.add(2, "Pending for Approval")
        // configureTab uses pageSize as the selected tab's background and pageIndex as its text
        // colour.
        pendingApproverPagerAdapter.pageSize =
            ThemeUtils.getThemeDrawable(activity, R.attr.tab_selected_background)
        ThemeUtils.getThemeDrawable(activity, R.attr.tab_unselected_background)
        pendingApproverPagerAdapter.pageIndex =
            ThemeUtils.getThemeColor(activity, R.attr.selectedTabTextColor)
        viewPager.adapter = pendingApproverPagerAdapter
        // The current item is set before the mediator attaches, so the tabs open on
        // selected_position; offscreen limit 3 keeps all three pages alive.
        viewPager.setCurrentItem(selected_position)
        viewPager.offscreenPageLimit = 3
        val tabLayoutMediator =
            TabLayoutMediator(
                tabLayout,
                viewPager
            ) { tab: TabLayout.Tab, i: Int -> configureTab(pendingApproverPagerAdapter, tab, i) }
        // attach creates every tab at once through configureTab, so the custom views read below
        // already exist.
        tabLayoutMediator.attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(15))
        // With selected_position outside 0 to 2 the tab is null and the !! below throws.
        val tab = tabLayout.getTabAt(selected_position)
        val layout = tab?.customView
        val titleView =
            layout!!.findViewById<TextView>(R.id.txt_name)
        titleView.setTextColor(tab_selected_textcolor!!)
        // From here on, tab selection restyles the tabs through TabStyler.
        tabAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so the same instance and its LiveData outlive
        // view re-creation.
        viewModel = ViewModelProvider(this).get(
            PlannedOvertimeApproverViewModel::class.java
        )
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        // Status "P" is fixed here, whatever tab is opened first.
        viewModel.status = "P"
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.employeeCode = employeeCodes
        viewModel.context = activity
        val pendingApprovalUrl =
            ExtendedHoursUtils.newStringBuilder(viewModel.context)
                .append(AppConstants.baseUrl)
                .append(AppConstants.endpointPath)
                .toString()
        val postParams =
            ExtendedHoursUtils.emptyJsonFromResource(
                viewModel.context,
                R.string.empty_json,
                "getString(...)"
            )
        // If a JSONException occurs, the stack trace is printed and the request is still sent with
        // whatever fields were added before it.
        try {
            postParams.accumulate("moduleId", "6")
            postParams.accumulate("submoduleId", "1")
            postParams.accumulate("employeeId", viewModel.employeeId)
            postParams.accumulate("companyId", viewModel.companyId)
            postParams.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val client =
            ApiClient(viewModel.context)
        // The callback gets the view model so the response can reach the providers observed below.
        client.postPinChange(
            pendingApprovalUrl, postParams,
            ApproverApiResponseCallback(
                viewModel,
                viewModel.context, 2
            )
        )
        // Observers are registered after the request is sent; if the LiveData already holds a
        // value at that point, observe delivers it at once, so an early response still updates the
        // counts.
        // The message (0) asks for the date format (1), which asks for the counts (2), which build the tabs.
        viewModel.pendingLiveDataProvider.value
            .observe(viewLifecycleOwner) { jsonObject -> DashBoardApproverResponseHandler(this, 0).invoke(jsonObject) }
        // Each provider is observed through its own handler index, 0, 1 and 2, and the observers
        // stop with the view's lifecycle.
        viewModel.approvedLiveDataProvider.value
            .observe(viewLifecycleOwner) { jsonObject -> DashBoardApproverResponseHandler(this, 1).invoke(jsonObject) }
        viewModel.rejectedLiveDataProvider.value
            .observe(viewLifecycleOwner) { jsonObject -> DashBoardApproverResponseHandler(this, 2).invoke(jsonObject) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful result for request code 235 fills the employee code field; for that
        // case the !! assumes the result intent is present.
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            if (extras != null) {
                val codes = StringUtils.getStringFromIntent(data, "employee_codes", "")
                // If the filter dialog was never opened, employee_code_tie is null and the codes
                // are dropped.
                employee_code_tie?.setText(codes)
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val dialogView =
            layoutInflater.inflate(R.layout.dialog_planned_overtime_filter, null, false)
        dialogView.setPadding(0, 0, 0, 0)
        val applyButton =
            dialogView.findViewById<Button>(R.id.btn_ped_apply)
        val resetButton =
            dialogView.findViewById<Button>(R.id.btn_ped_reset)
        from_date_ = dialogView.findViewById(R.id.et_from_date)
        to_Date_ = dialogView.findViewById(R.id.et_to_date)
        employee_code_tie =
            dialogView.findViewById(R.id.approverCodeTie)
        // Both fields start on the placeholder, which makes the pickers open on today and makes
        // Apply send no dates unless both were picked.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        val dialog =
            AlertDialog.Builder(getActivity())
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        // Apply and Reset get indices 0 and 1, as the search button in onCreateView gets 2.
        applyButton.setOnClickListener(DashBoardApproverClickListener(this, 0))
        resetButton.setOnClickListener(DashBoardApproverClickListener(this, 1))
        dialog.setView(dialogView)
        // A cancelled dialog sends nothing and leaves the dashboard's filter unchanged.
        dialog.setCancelable(true)
        dialog.show()
    }

    /**
     * The fragment takes its state through the constructor; the framework recreates a fragment
     * through the no-argument constructor, which the parameters' defaults give.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String = "",
        var s_SHORT_CODE: String = "",
        var date_format_uppercase: String = "",
        var date_format: String = "",
        from_Date_: TextInputEditText? = null,
        to_Date_: TextInputEditText? = null
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        /**
         * Both fields are set when the touch listeners build the fragment, after showSearchAlert
         * has assigned them; they are null when the framework recreates it after a turn, when the
         * filter dialog that held them is gone, and a picked date is written nowhere.
         */
        var from_Date_: TextInputEditText? = from_Date_
        var to_Date_: TextInputEditText? = to_Date_

        /**
         * Opens the from-date picker on the date in the field or, for the placeholder or
         * unparsable text, on today.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder opens the picker on today; otherwise the field's date is used. If
            // parsing fails, year, month and day stay on today as passed to the picker.
            if (dateString == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // The field text is parsed with the same pattern used to write it, so a date
                // picked earlier reopens on that day.
                val simpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = simpleDateFormat.parse(
                        dateString
                    )
                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datePickerDialog = DatePickerDialog(
                activity, this, year, month, day
            )
            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                title
            )
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            // The title view and colours are handed to ExtendedHoursUtils for styling along with
            // the dialog.
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", title, "#FFD2DAA7",
                datePickerDialog, 393216
            )
            datePickerDialog.setTitle(getString(R.string.select_date))
            return datePickerDialog
        }

        /**
         * month arrives zero-based from the picker, which Calendar also uses, so picking 5 March
         * gives month 2 and sets the calendar to 5 March with no conversion.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar[year, month] = dayOfMonth
            val stringDate = SimpleDateFormat(date_format, Locale.US)
            // The picked date is formatted with date_format and handed to ExtendedHoursUtils
            // together with the from field.
            from_Date_?.let { ExtendedHoursUtils.setFormattedDate(calendar, stringDate, it) }
            // Changing the from date sends the to field back to the placeholder, so a new to date
            // must be picked, and its picker then enforces the new minimum.
            to_Date_?.setText(date_format_uppercase)
        }
    }

    /**
     * TabStyler receives the fragment, so it has access to the tab_* theme values set in
     * onCreateView.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(
            TabStyler(
                18, this
            )
        )
    }

    // to date picker
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var dateString: String = "",
        var s_SHORT_CODE: String = "",
        var date_format_uppercase: String = "",
        var date_format: String = "",
        from_Date_: TextInputEditText? = null,
        to_Date_: TextInputEditText? = null
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        // null when the framework recreates the fragment after a turn, as in DatePickerFragment
        var from_Date_: TextInputEditText? = from_Date_
        var to_Date_: TextInputEditText? = to_Date_

        /**
         * Opens the to-date picker on the to field's date, or on today for the placeholder or
         * unparsable text.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            if (dateString == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val simpleDateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = simpleDateFormat.parse(
                        dateString
                    )
                    val cal = Calendar.getInstance()
                    cal.time = date
                    year = cal[Calendar.YEAR]
                    month = cal[Calendar.MONTH]
                    day = cal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(
                activity, this, year, month, day
            )
            // the to date may not be earlier than the chosen from date
            val fromDateFormat = SimpleDateFormat(date_format, Locale.US)
            // The to picker is only opened once the from field no longer shows the placeholder,
            // but its text may not parse with date_format, in which case no minimum is set.
            val fromDate: Date? = try {
                fromDateFormat.parse(from_Date_?.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            if (fromDate != null) {
                // For example, a from date of 10/03 in some year makes every day before 10 March
                // of that year unselectable in the to picker.
                dialog.datePicker.minDate = fromDate.time
            }
            val title = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                title
            )
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", title, "#FFD2DAA7",
                dialog, 393216
            )
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        /**
         * Writes the picked date, formatted with date_format, into the to field; unlike the from
         * picker, it leaves the other field alone.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day
            val stringDate = SimpleDateFormat(
                date_format, Locale.US
            )
            val resultdate = c.time
            val tempFromDateStr = stringDate.format(resultdate)
            to_Date_?.setText(tempFromDateStr)
            val simpleDateFormat =
                SimpleDateFormat(date_format, Locale.US)
        }
    }

    /**
     * On finger lift, opens the from picker with the trimmed field text and both fields, so that
     * the picker can reset the to field.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                val dateString = from_date_?.text.toString()
                val dateStringTrimmed = dateString.trim()
                val date =
                    DatePickerFragment(
                        dateStringTrimmed,
                        "fromDt",
                        date_format_uppercase,
                        date_format,
                        from_date_, to_Date_
                    )
                // The pickers extend the framework android.app.DialogFragment, so they are shown
                // through the activity's framework fragment manager; with no activity the manager
                // passed is null.
                date.show(activity?.fragmentManager, "Date Picker")
            }
            // Returning false leaves the touch unconsumed, so the field still handles it.
            false
        }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { view: View?, motionEvent: MotionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {
                // This check is an exact, case-sensitive comparison with the placeholder, while
                // Apply and Reset compare ignoring case.
                if (from_date_?.text.toString() != date_format_uppercase) {
                    val dateString = to_Date_?.text.toString()
                    val dateStringTrimmed = dateString.trim()
                    val date =
                        DatePickerFragments(
                            dateStringTrimmed,
                            "toDt",
                            date_format_uppercase,
                            date_format,
                            from_date_, to_Date_
                        )
                    date.show(activity?.fragmentManager, "Date Picker")
                } else {
                    // With no from date there is no minimum to enforce, so the to picker is
                    // refused and a toast explains why.
                    Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                    return@OnTouchListener false
                }
            }
            false
        }
    /**
     * One pattern for both parsing and formatting field text, so changing it also changes the
     * format of the dates sent as extras.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * "DD/MM/YYYY" serves both as the text shown in an empty date field and as the marker the code
     * compares against.
     */
    var date_format_uppercase = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null
    var pageNo = 1
    var No_Record = 10
    /**
     * Request code matched in onActivityResult to accept chosen employee codes.
     */
    val SEACH_CHOOSER_CODE = 235
}
