/*
 * Shows an employee's manual correction requests in three tabs over a ViewPager2 and lets the user
 * filter them by a date range. onCreateView reads session strings from encrypted preferences and
 * takes the start tab and dates from the fragment arguments or from the host intent. onViewCreated
 * hands these to EmployeeListViewModel. Each status response fills the tab counts, builds
 * ManualCorrectionRequestPagerAdapter and attaches tabs whose views configureTab builds. The
 * search button opens a dialog whose two fields are filled by the nested date pickers, and the
 * companion functions then relaunch Menu_Container_Activity with the chosen dates. from_date_ and
 * to_Date_ are shared by the dialog, both pickers, both touch listeners and the companion
 * functions, so they exist only after showSearchAlert has run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrectionRequestPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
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
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.employee.CodePair
import app.boxes.AppUtils.getEncryptedPrefs
import binding.TabPagerBinding as TabPagerSecondBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

class ManualCorrection_Dashboard : Fragment() {

    companion object {
        @JvmStatic
        fun onNewRequestClick(a: ManualCorrection_Dashboard, view: View?) {
            with(a) {
                // Opens the new-request search screen; overridePendingTransition applies slide_up
                // and slide_down to this one transition because it follows startActivity directly.
                val intent = Intent(context, ManualCorrection_NewRequestSearch::class.java)
                startActivity(intent)
                requireActivity().overridePendingTransition(R.anim.slide_up, R.anim.slide_down)
            }
        }

        @JvmStatic
        fun applySearchFilter(a: ManualCorrection_Dashboard, view: View?) {
            with(a) {

                // The fields show the placeholder, date_format in upper case ("DD/MM/YYYY"), until
                // a date is picked; if either still shows it, both are cleared, so a half-chosen
                // range is sent as two empty strings.
                if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true) ||
                    to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                ) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }

                // Both patterns are "dd/MM/yyyy", so a picked value is parsed and written back in
                // the same shape; only a different date_format_cor would change what the next
                // screen receives.
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                val dateFormat2 = SimpleDateFormat(date_format_cor, Locale.US)

                var from_date_str = ""
                var to_date_str = ""
                if (from_date_.text.toString() != "") {
                    // parse throws ParseException on non-empty text that does not match
                    // date_format, and nothing in this function catches it.
                    val d = dateFormat.parse(from_date_.text.toString())
                    from_date_str = dateFormat2.format(d!!)
                }
                if (to_Date_.text.toString() != "") {
                    val d2 = dateFormat.parse(to_Date_.text.toString())
                    to_date_str = dateFormat2.format(d2!!)
                }
                // Relaunches the container with page number 46 and the two dates as strings, where
                // an empty string means no bound; onCreateView reads fromDate and toDate back from
                // the intent when the fragment has no arguments.
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 46)
                intent.putExtra("fromDate", from_date_str)
                intent.putExtra("toDate", to_date_str)
                startActivity(intent)
            }
        }

        @JvmStatic
        fun resetSearchDates(a: ManualCorrection_Dashboard, view: View?) {
            with(a) {
                // Writing the placeholder and then testing for it always clears both fields, so
                // cancelling relaunches the list with empty fromDate and toDate and drops any
                // filter.
                from_date_.setText("" + date_format_uppercase)
                to_Date_.setText("" + date_format_uppercase)
                if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true) ||
                    to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                ) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 46)
                intent.putExtra("fromDate", from_date_.text.toString())
                intent.putExtra("toDate", to_Date_.text.toString())
                startActivity(intent)
            }
        }

        @JvmStatic
        fun openSearchAlert(a: ManualCorrection_Dashboard, view: View?) {
            // Delegates because showSearchAlert is private to the fragment.
            a.showSearchAlert()
        }

        /**
         * Both touch functions forward to the fragment's listener properties, so they open the
         * same pickers as a direct touch on the dialog fields.
         */
        @JvmStatic
        fun onFromDateTouch(a: ManualCorrection_Dashboard, view: View?, event: MotionEvent): Boolean =
            a.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(a: ManualCorrection_Dashboard, view: View?, event: MotionEvent): Boolean =
            a.to_Date_ontouchlistener.onTouch(view, event)
    }

    lateinit var binding: TabPagerSecondBinding

    /**
     * Encrypted preference store named mypre; the six strings below are read from it once in
     * onCreateView, each defaulting to an empty string when its key is absent.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    private lateinit var viewModel: EmployeeListViewModel
    /**
     * Tab badge counts as strings: index 0 is Approved/Rejected, 1 is Pending for Approval and 2
     * is Pending for Submission, the same order as tabTitles.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>

     /**
      * Null until the first status response; configureTab dereferences it with !!, so tabs can
      * only be configured after it is set.
      */
     var adapter: ManualCorrectionRequestPagerAdapter? = null
    lateinit var fab: FloatingActionButton

    lateinit var search: FloatingActionButton
    /**
     * From and To filter dates taken from the intent, empty when none were passed; they go to the
     * view model and the adapter.
     */
    lateinit var from_date_Str: String
    lateinit var to_date_Str: String

    /**
     * Dialog date fields, reassigned by each showSearchAlert call; reading them before the first
     * call throws UninitializedPropertyAccessException.
     */
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText


    /**
     * Index of the tab to open, 0 to 2; it also becomes adapter.version, which configureTab
     * compares against to highlight that tab.
     */
    var selected_position = 0
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    /**
     * These colours and drawables are resolved in onCreateView from the vpi_ attributes of the
     * activity theme.
     */
    @ColorInt
    var tab_textcolor = 0

    @ColorInt
    var tab_selected_textcolor = 0

    @DrawableRes
    var tab_selected_drawable = 0

    @DrawableRes
    var tab_unselected_drawable = 0

    @DrawableRes
    var tab_rounded_corner_selected_theme_cancelled = 0


    @ColorInt
    var tab_selected_count_text_color = 0
    @ColorInt
    var tab_unselected_count_color = 0
    @ColorInt
    var tab_unselected_text_color = 0

    var text_field_al: ArrayList<String>? = null
    var value_field_al: ArrayList<CodePair>? = null
    /**
     * searchLeaveTypeValuetemp is reset to empty in onCreateView and passed to the adapter as
     * employeeCode.
     */
    var searchLeaveTypeValue = ""
    var searchLeaveTypeValuetemp = ""

    /**
     * date_format_uppercase is computed once from date_format when the fragment is constructed,
     * giving "DD/MM/YYYY". It serves both as the placeholder text and as the marker that no date
     * is chosen. Changing date_format later does not update it.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_cor = "dd/MM/yyyy"
    var date_format_uppercase = date_format.uppercase()

    /**
     * Called at the end of each status response after the tabs exist, so tabLayout must already be
     * set.
     */
    fun tabAction() {
        tabLayout!!.addOnTabSelectedListener(TabStyler(6, this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is inflated without attaching; the theme lookups that follow need the
        // activity and read its theme.
        binding = TabPagerSecondBinding.inflate(layoutInflater, container, false)
        tab_textcolor = ThemeUtils.resolveColor(activity, R.attr.vpi_tab_textcolor)
        tab_selected_textcolor = ThemeUtils.resolveColor(activity, R.attr.vpi_tab_selected_textcolor)
        tab_selected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.vpi_tab_selected_drawable)
        tab_unselected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.vpi_tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.resolveResourceId(activity, R.attr.vpi_tab_rounded_corner_selected_theme_cancelled)
        tab_selected_count_text_color = ThemeUtils.resolveColor(activity, R.attr.vpi_tab_selected_count_color)
        tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr.vpi_tab_unselected_count_color)
        tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.mdc_default_color_on_background)
        // The store is forced with !!, so a null result ends onCreateView with a
        // NullPointerException.
        sharedPref = getEncryptedPrefs(context, "mypre")!!
        editor = sharedPref.edit()

        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!

        viewPager = binding.pager
        tabLayout = binding.tabs

        tabTitles = ArrayList()
        val bundle = arguments

        // Three zero counts give the adapter a value for each tab even when the response has no
        // usable Table row.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        from_date_Str = ""
        searchLeaveTypeValuetemp = ""
        to_date_Str = ""

        // Arguments take priority; without them the start tab and dates come from the host
        // activity's intent, as sent by applySearchFilter and resetSearchDates.
        if (bundle != null) {
            selected_position = bundle.getInt("attendance_vpi_selectedposition_employee", 0)
        } else {
            // Defaults to tab 0 when the extra is missing; the !! throws if the fragment has no
            // activity.
            selected_position = activity?.intent?.getIntExtra("attendance_vpi_selectedposition_employee", 0)!!

            if (activity?.intent!!.hasExtra("fromDate")) {
                val extras = activity?.intent!!.extras
                if (extras != null) {
                    from_date_Str = extras.getString("fromDate", "")
                }
            }
            if (activity?.intent!!.hasExtra("toDate")) {
                val extras = activity?.intent!!.extras
                if (extras != null) {
                    to_date_Str = extras.getString("toDate", "")
                }
            }
            // The extras are removed after they are read, so a later creation from the same intent
            // starts on tab 0 with no dates.
            activity?.intent!!.removeExtra("fromDate")
            activity?.intent!!.removeExtra("toDate")
            activity?.intent!!.removeExtra("attendance_vpi_selectedposition_employee")
        }

        fab = binding.include.primaryFab
        search = binding.include.secondaryFab

        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<CodePair>()

        // The primary button opens the new-request screen and the secondary one opens the search
        // dialog.
        fab.setOnClickListener { onNewRequestClick(this, it) }

        search.setOnClickListener { showSearchAlert() }

        return binding.root
    }

    /**
     * Relies on the preference strings and dates set in onCreateView, then rebuilds the tabs from
     * each status response.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //  ViewModel
        viewModel = ViewModelProvider(this)[EmployeeListViewModel::class.java]
        viewModel.searchText = Session_Key
        viewModel.companyId = CompanyId
        viewModel.role = EmployeeId
        viewModel.sessionKey = mobileUserId
        viewModel.mobileUserId = from_date_Str
        viewModel.toDateStr = to_date_Str
        viewModel.context = activity
        // Trigger API call from ViewModel
        viewModel.fetchManualCorrectionList()

        viewModel.listLiveData.observe(viewLifecycleOwner, Observer { response ->
        })

        // Each status response replaces the adapter and attaches a new TabLayoutMediator; the
        // observer is tied to viewLifecycleOwner, so it stops when the view is destroyed.
        viewModel.statusLiveData.observe(viewLifecycleOwner, Observer { response ->

            /*  TAB LAYOUT CONTENT TAGS  here   */
            val jsonDashboard = response.getJSONObject("DashboardCount")
            var tabPendingHead: String
            val tabPendingAppHead = "Pending for Approval"
            val tabApprovedRejectionHead = "Approved/Rejected"
            val tabPendingSubHead = "Pending for Submission"

            // Counts come from the first row of DashboardCount.Table; a missing or empty Table
            // keeps the earlier counts, which are zeros on the first load.
            if (jsonDashboard.has("Table")) {
                val details = jsonDashboard.getJSONArray("Table")
                if (details.length() > 0) {
                    val j = details.getJSONObject(0)
                    // The trim removes spaces and control characters; org.json's getString returns
                    // a JSON null as the text "null", which the lines below turn into "0".
                    tabPendingHead = j.getString("N_APPROVEDREJECTED").trim { it <= ' ' }
                    val tabPendingAppCnt = j.getString("N_PENDING").trim { it <= ' ' }
                    val tabPendingSubCnt = j.getString("N_FINALSUBMIT").trim { it <= ' ' }

                    tabPendingHead = if (tabPendingHead == "null") "0" else tabPendingHead
                    val tabPendingAppCnt_foo = if (tabPendingAppCnt == "null") "0" else tabPendingAppCnt
                    val tabPendingSubCnt_foo = if (tabPendingSubCnt == "null") "0" else tabPendingSubCnt
                    // Index 0 takes N_APPROVEDREJECTED so that each count lines up with the title
                    // added at the same index below.
                    tabcount[0] = tabPendingHead
                    tabcount[1] = tabPendingAppCnt_foo
                    tabcount[2] = tabPendingSubCnt_foo
                }
            }
            tabTitles.add(tabApprovedRejectionHead)
            tabTitles.add(tabPendingAppHead)
            tabTitles.add(tabPendingSubHead)

            // The adapter receives the counts, titles, start tab (as version), dates and
            // employeeCode; configureTab later reads items, entries and version back from it.
            adapter = ManualCorrectionRequestPagerAdapter(childFragmentManager, lifecycle).apply {
                this.context = requireContext()
                entries = tabcount
                version = selected_position
                fromDate = from_date_Str
                toDate = to_date_Str
                employeeCode = searchLeaveTypeValuetemp
                this.items = tabTitles
            }
            viewPager!!.adapter = adapter
            // With offscreenPageLimit 3, the other pages of the three are kept alive next to the
            // visible one.
            viewPager!!.setCurrentItem(selected_position)
            viewPager!!.offscreenPageLimit = 3

            /*  Dynamic Tabs START ---> */
            TabLayoutMediator(tabLayout!!, viewPager!!, DashboardCallbackDispatcher(0, this)).attach()
            viewPager!!.registerOnPageChangeCallback(AttendancePageChangeListener(3))
            /*  Dynamic Tabs END   */
            val tab = tabLayout!!.getTabAt(selected_position)!!
            val customview: View = tab.customView!!
            val tabTextView: TextView = customview.findViewById(R.id.lblTitle)
            // Colours the start tab's title; configureTab already coloured it with the selected
            // count colour when its position matched version.
            tabTextView.setTextColor(tab_selected_textcolor)
            val tabTextCount: TextView = customview.findViewById(R.id.lblCount)
            tabAction()

        })

    }

    // Builds the custom view of each tab; DashboardCallbackDispatcher(0) hands TabLayoutMediator's calls here.
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Everything is read from the adapter, so this runs only after a status response has
        // created it.
        val adapter = this.adapter
        val context = adapter!!.context

        // requestType holds the selected tab drawable id and pageSize holds the selected count
        // colour, both resolved from the adapter's context.
        adapter.requestType =
            ThemeUtils.resolveResourceId(context, R.attr.vpi_tab_selected_drawable)

        val tab_unselected_drawable_foo = ThemeUtils.resolveResourceId(context, R.attr.vpi_tab_unselected_drawable)

        adapter.pageSize = ThemeUtils.resolveColor(context, R.attr.vpi_tab_selected_count_color)

        // More than five tabs switch to the vertical tab layout
        val view = if (position > 4) {
            LayoutInflater.from(context).inflate(R.layout.tab_vertical, null)
        } else {
            LayoutInflater.from(context).inflate(R.layout.tab_horizontal, null)
        }
        val title: TextView = view.findViewById(R.id.lblTitle)
        // items and entries are indexed by position and need at least position+1 elements; the
        // three titles and counts built here use positions 0 to 2, which take the horizontal
        // layout.
        title.text = adapter.items[position]
        val tabTextCount: TextView = view.findViewById(R.id.lblCount)
        tabTextCount.text = adapter.entries[position]
        val viewx: LinearLayout = view.findViewById(R.id.tabContainer)

        context.resources.getDimension(R.dimen.size_5_dp)

        // Only the tab whose position equals version, the start tab, gets the selected background
        // and colours; the others keep the defaults from their layout.
        if (adapter.version == position) {
            viewx.background = context.resources.getDrawable(adapter.requestType)
            title.setTextColor(adapter.pageSize)
            tabTextCount.setTextColor(adapter.pageSize)
        }
        tab.setCustomView(view)
    }

    /**
     * Each call inflates a fresh dialog and points from_date_ and to_Date_ at its fields, both
     * starting on the placeholder. The click lambdas capture dialog, which builder.show() assigns
     * before any click can arrive, and dismiss it after relaunching the list.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        val content = layoutInflater.inflate(R.layout.alert_layout_manual_correction, null, false)
        content.setPadding(0, 0, 0, 0)

        val submit: Button = content.findViewById(R.id.submit)
        val cancel: Button = content.findViewById(R.id.cancel)

        from_date_ = content.findViewById(R.id.from_date)
        to_Date_ = content.findViewById(R.id.sendtodate)

        from_date_.setText("" + date_format_uppercase)
        to_Date_.setText("" + date_format_uppercase)

        val builder = AlertDialog.Builder(requireContext())
        var dialog: AlertDialog? = null

        // Tapping a field opens its date picker through the listener properties.
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)
        submit.setOnClickListener { applySearchFilter(this, it); dialog?.dismiss() }

        cancel.setOnClickListener { resetSearchDates(this, it); dialog?.dismiss() }
        builder.setView(content)
        builder.setCancelable(true)
        dialog = builder.show()
    }

    /**
     * Picks the From date: it opens on the field's date or on today, writes the result into
     * from_date_ and puts the placeholder back into to_Date_.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // The placeholder means nothing is chosen yet, so the picker opens on today.
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val grostDate = SimpleDateFormat(date_format, Locale.US)
                var mDate: Date? = null
                // If the text neither equals the hint nor parses, the picker opens on today.
                try {
                    mDate = grostDate.parse(datestring)
                    c.time = mDate
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val dialog_datepicker = DatePickerDialog(requireContext(), this, year, month, day)
            val dialog_titleView = TextView(activity)
            dialog_titleView.layoutParams = LinearLayout.LayoutParams(-2, -2)
            dialog_titleView.setPadding(20, 20, 20, 20)
            dialog_titleView.gravity = Gravity.CENTER
            dialog_titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)

            dialog_titleView.text = getString(R.string.select_date)
            dialog_titleView.setTextColor(Color.parseColor("#ff0000"))
            dialog_titleView.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            // Blocking focus for the picker's children keeps its text inputs from being focused,
            // so the date changes only through the picker's controls.
            dialog_datepicker.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialog_datepicker.setTitle(getString(R.string.select_date))
            return dialog_datepicker
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            // This is Calendar.set(year, month, day) with the 0-based month the picker passes, so
            // month 2 is March; the time of day stays current, but the pattern prints only the
            // date.
            cal[year, month] = day

            val sdf = SimpleDateFormat(date_format, Locale.US)
            from_date_.setText(sdf.format(cal.time))
            // A new From date resets To to the placeholder, so To must be picked again and its
            // minimum then follows the new From.
            to_Date_.setText("" + date_format_uppercase)
        }
    }

    /**
     * Picks the To date with the same opening rules as DatePickerFragment, limits it to no earlier
     * than the From date, and writes only to_Date_.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_date_: TextInputEditText,
        var to_Date_: TextInputEditText
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val grostDate = SimpleDateFormat(date_format, Locale.US)
                var mDate: Date? = null
                try {
                    mDate = grostDate.parse(datestring)
                    c.time = mDate
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val dialog_datepicker = DatePickerDialog(requireContext(), this, year, month, day)
            // The To date cannot be earlier than the selected From date
            val sdf = SimpleDateFormat(date_format, Locale.US)
            var mDate: Date? = null
            try {
                mDate = sdf.parse(from_date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The To listener only opens this picker when From differs from the hint. If From
            // does not hold a parseable date, no minimum is set.
            if (mDate != null) {
                // The parsed From date is midnight of that day in the default time zone, so the
                // From day itself can still be picked.
                val timeInMilliseconds = mDate.time
                dialog_datepicker.datePicker.setMinDate(timeInMilliseconds)
            }

            val dialog_titleView = TextView(activity)
            dialog_titleView.layoutParams = LinearLayout.LayoutParams(-2, -2)
            dialog_titleView.setPadding(20, 20, 20, 20)
            dialog_titleView.gravity = Gravity.CENTER
            dialog_titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)

            dialog_titleView.text = getString(R.string.select_date)
            dialog_titleView.setTextColor(Color.parseColor("#ff0000"))
            dialog_titleView.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            dialog_datepicker.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialog_datepicker.setTitle(getString(R.string.select_date))
            return dialog_datepicker
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            cal[year, month] = day
            val simpleDateFormat = SimpleDateFormat(date_format, Locale.US)
            // Only the To field changes; From keeps the value already chosen.
            to_Date_.setText("" + simpleDateFormat.format(cal.time))
            val sdf = SimpleDateFormat(date_format, Locale.US)
        }
    }

    /**
     * On finger-up, opens a new From picker seeded with the field's trimmed text; returning false
     * leaves the event to the field's own handling.
     */
    var from_date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { v, event ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {}
                MotionEvent.ACTION_UP -> {
                    val datestring = from_date_.text.toString().trim { it <= ' ' }
                    val s_SHORT_CODE: String = datestring.trim { it <= ' ' }
                    val newFragment =
                        DatePickerFragment(s_SHORT_CODE, "fromDt", date_format_uppercase, date_format, from_date_, to_Date_)
                    newFragment.show(requireActivity().supportFragmentManager, "Date Picker")
                }
            }
            false
        }

    var to_Date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { v, event ->
            val action = event.action
            when (action) {
                MotionEvent.ACTION_DOWN -> {}
                // The To picker opens only when From holds something other than the placeholder;
                // otherwise a toast asks for the From date first.
                MotionEvent.ACTION_UP -> if (from_date_.text.toString() != date_format_uppercase) {
                    val datestring = to_Date_.text.toString().trim { it <= ' ' }
                    val s_SHORT_CODE: String = datestring.trim { it <= ' ' }
                    val newFragment = DatePickerFragments(
                        s_SHORT_CODE, "toDt", date_format_uppercase, date_format, from_date_, to_Date_
                    )
                    newFragment.show(requireActivity().supportFragmentManager, "Date Picker")
                } else {
                    Toast.makeText(
                        activity,
                        "Please select From Date to select To Date",
                        Toast.LENGTH_LONG
                    ).show()
                }
            }
            false
        }
}
