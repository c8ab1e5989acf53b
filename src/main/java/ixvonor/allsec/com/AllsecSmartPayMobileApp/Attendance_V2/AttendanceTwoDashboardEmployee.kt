/*
 * Shows an employee's attendance request dashboard as a tab pager with a count per tab, plus a
 * filter popup for a type and a date range. onCreateView reads the session values from encrypted
 * preferences, and the start tab, type code and dates from the fragment arguments or the host
 * intent. onViewCreated hands these to AttendanceTwoViewModel2 and asks it for the date format.
 * The format reply sets the date pattern and its placeholder and then requests the dashboard,
 * whose JSON reply fills the tab counts, tab titles and type list before loadtabAfterApiCall
 * builds the pager and tabs. The filter popup's buttons restart Menu_Container_Activity on page 26
 * with the filter as extras, which a new instance of this fragment reads back, while the two date
 * picker dialogs write straight into the popup's date fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceTwoPendingAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Button
import android.widget.DatePicker
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.boxes.AppUtils
import app.employee.CodePair
import app.util.StringUtils
import binding.MainTabsBinding
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Every click and observer lambda forwards to a companion function with this fragment as its first
 * argument, and those functions read and write the fields below directly.
 */
class AttendanceTwoDashboardEmployee : Fragment() {

    /**
     * Created in onViewCreated, and the companion's onDateFormatChanged uses it, so nothing may
     * reach that function before the view exists.
     */
    private lateinit var viewModel: AttendanceTwoViewModel2
    lateinit var binding: MainTabsBinding
    var viewPager: ViewPager2? = null
    var tabLayout: TabLayout? = null
    /**
     * Filled only from the dashboard reply, in the same order as tabcount, so title and count
     * share an index.
     */
    lateinit var tabTitles: ArrayList<String>
    /**
     * Holds one count string per tab, by position. It grows to eight entries when the reply has a
     * cancellation table.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Holds the type code picked in the filter popup. It is sent as the searchLeaveTypeValue extra
     * when the popup reloads the page.
     */
    var searchLeaveTypeValue = ""
    var adapter: AttendanceTwoPendingAdapter? = null
    /**
     * The tab to open on, taken from the arguments or the intent; it is 0 when neither has it.
     */
    var selected_position = 0
    var tab_selected_textcolor = 0
    var tab_textcolor = 0
    var tab_selected_drawable = 0
    var tab_unselected_drawable = 0
    lateinit var fab: FloatingActionButton
    lateinit var search: FloatingActionButton
    /**
     * Labels shown in the type list. Index i here matches value_field_al at the same index, and
     * both lists are rebuilt together.
     */
    var text_field_al: ArrayList<String>? = null
    var value_field_al: ArrayList<CodePair>? = null
    /**
     * The type code this instance was opened with, read back from the intent and passed to the
     * view model and the pager adapter. searchLeaveTypeValue, by contrast, holds the next filter
     * to send.
     */
    var searchLeaveTypeValuetemp = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = MainTabsBinding.inflate(layoutInflater, container, false)
        // Inflate the layout for this fragment

        tab_textcolor = ThemeUtils.getThemeColor(activity, R.attr.theme_text2_2)
        tab_selected_textcolor = ThemeUtils.getThemeColor(activity, R.attr.theme_text2_1)
        tab_selected_drawable = ThemeUtils.getThemeDrawable(activity, R.attr.theme_shadow_tab2)
        tab_unselected_drawable = ThemeUtils.getThemeDrawable(activity, R.attr.theme_shape_round_corner)
        // These theme values are resolved on each view creation, so the tab colours follow the
        // activity's current theme; the fields they fill are declared further down.
        tab_rounded_corner_selected_theme_cancelled =  ThemeUtils.getThemeDrawable(activity, R.attr.theme_rounded_corner_selected_theme_cancelled)
        tab_selected_count_text_color = ThemeUtils.getThemeColor(activity, R.attr.theme_count_text_color)
        tab_unselected_count_color = ThemeUtils.getThemeColor(activity, R.attr.theme_count_color)
        tab_unselected_text_color = ThemeUtils.getThemeColor(activity, R.attr.theme_text)
        // The !! throws at once if the encrypted preferences cannot be opened. Each session value
        // below defaults to an empty string when its key is missing.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        tabTitles = ArrayList()
        // Fragment arguments win. When they are present, only the start tab comes from them, and
        // the type code and both dates stay empty.
        val arg: Bundle? = getArguments()
        tabcount = ArrayList()

        // These five "0" entries exist so the dashboard observer can assign indexes 0 to 4 without
        // going out of range, even before any count arrives.
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")
        tabcount.add(4, "0")

        var fromDate = ""
        var toDate = ""
        searchLeaveTypeValuetemp = ""
        if (arg != null) {
            selected_position =
                arg.getInt("attendance_v1_selectedposition_employee", 0)
        } else {
            // The !! makes this throw if the fragment has no activity or the activity has no
            // intent.
            selected_position = activity?.intent?.getIntExtra(
                "attendance_v1_selectedposition_employee",
                0
            )!!

            // Each extra is read only when present; a missing one leaves its empty default in
            // place.
            if (activity?.intent!!.hasExtra("searchLeaveTypeValue")) {

                val extras: Bundle? = activity?.intent!!.extras
                if (extras != null) {
                    searchLeaveTypeValuetemp = extras.getString("searchLeaveTypeValue", "")
                }
            }

            if (activity?.intent!!.hasExtra("fromDate")) {

                val extras: Bundle? = activity?.intent!!.extras
                if (extras != null) {
                    fromDate = extras.getString("fromDate", "")
                }
            }

            if (activity?.intent!!.hasExtra("toDate")) {

                val extras: Bundle? = activity?.intent!!.extras
                if (extras != null) {
                    toDate = extras.getString("toDate", "")
                }
            }
            // The extras are taken off the intent once read. A later read of the same intent, such
            // as a new view for this fragment, therefore opens on tab 0 with no filter.
            activity?.intent!!.removeExtra("searchLeaveTypeValue")
            activity?.intent!!.removeExtra("fromDate")
            activity?.intent!!.removeExtra("toDate")
            activity?.intent!!.removeExtra("attendance_v1_selectedposition_employee")
        }
        // Copied to fields because onViewCreated and loadtabAfterApiCall read them later. Both are
        // empty strings when no filter was given.
        from_date_Str = fromDate
        to_date_Str = toDate
        fab = binding.fabs.primaryFab
        search = binding.fabs.secondaryFab
        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<CodePair>()
        // The primary button opens the request form, and the secondary button opens the filter
        // popup.
        fab.setOnClickListener { v -> onBackClick(this, v) }
        search.setOnClickListener { v -> onFilterClick(this, v) }
        return binding.root
    }

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String

    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var from_date_Str: String
    lateinit var to_date_Str: String
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the view model to this fragment rather than to its
        // activity.
        viewModel = ViewModelProvider(this).get(AttendanceTwoViewModel2::class.java)
        // Each value goes into the view model field shown, mapped exactly as written, before
        // getDateFormat starts the first request.
        viewModel.employeeCode= Session_Key
        viewModel.startDate = CompanyId
        viewModel.endDate = EmployeeId
        viewModel.startTime = mobileUserId
        viewModel.endTime = from_date_Str
        viewModel.reason = to_date_Str
        viewModel.status = searchLeaveTypeValuetemp
        viewModel.appContext = activity
        viewModel.getDateFormat()
        // the dashboard is loaded once the date format is known
        viewModel.dateFormatProvider.observe(viewLifecycleOwner) { s -> onDateFormatChanged(this, s) }
        // Runs once per dashboard reply. getJSONObject throws JSONException if the reply has no
        // DashboardCount object, and nothing here catches it.
        viewModel.dashboardProvider.observe(viewLifecycleOwner) { response ->
            val dashboardCountObject = response.getJSONObject("DashboardCount")

            if (dashboardCountObject.has("Table")) {
                val dashboardTable = dashboardCountObject.getJSONArray("Table")
                if (dashboardTable.length() > 0) {
                    val dashboardData = dashboardTable.getJSONObject(0)
                    // Each count is trimmed of spaces and control characters, and a JSON null
                    // reads as the text "null" and becomes "0". For example, " 4 " gives "4" and
                    // null gives "0".
                    var N_PENDING_F = dashboardData.getString("N_APPROVED").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                    var N_CANCEL_A = dashboardData.getString("N_REJECTED").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                  var N_FORM_PA = dashboardData.getString("N_PENDING").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                  var N_APPROVED_FORM = dashboardData.getString("N_FINALSUBMIT").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                   var N_REJECTED_FORM = dashboardData.getString("N_CANCEL").trim { it <= ' ' }.let { if (it == "null") "0" else it }

                    // Tab order differs from key order: tab 0 gets N_FINALSUBMIT, tab 1 N_PENDING,
                    // tab 2 N_APPROVED, tab 3 N_REJECTED and tab 4 N_CANCEL, in line with the five
                    // titles below.
                    tabcount[0]= N_APPROVED_FORM
                    tabcount[1]= N_FORM_PA
                    tabcount[2]= N_PENDING_F
                    tabcount[3]= N_CANCEL_A
                    tabcount[4]= N_REJECTED_FORM

                    // Titles are added only when Table has a row. With an empty or missing table
                    // the counts stay "0" and no titles are added for them.
                    tabTitles.add("Pending for Submission")
                    tabTitles.add("Pending for Approval")
                    tabTitles.add("Approved")
                    tabTitles.add("Rejected")
                    tabTitles.add("Cancelled")
                }
            }
            // A Table1 key turns on the cancellation flow. The flag goes to the adapter as
            // isFiltered, and the table's first row adds three more counts and titles.
            if (dashboardCountObject.has("Table1")) {
                has_cancelation_process = true
                val dashboardTable1 = dashboardCountObject.getJSONArray("Table1")
                if (dashboardTable1.length() > 0) {
                    val dashboardData1 = dashboardTable1.getJSONObject(0)
                    val N_APPROVED_cancelation_process =
                        dashboardData1.getString("N_APPROVED").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                    val N_REJECTED_cancelation_process =
                        dashboardData1.getString("N_REJECTED").trim { it <= ' ' }.let { if (it == "null") "0" else it }
                    val N_PENDING_cancelation_process =
                        dashboardData1.getString("N_PENDING_APPROVAL").trim { it <= ' ' }.let { if (it == "null") "0" else it }

                    // These are appended, so they land at indexes 5, 6 and 7 of tabcount whatever
                    // Table held, while their titles follow whatever titles were added before.
                    tabcount.add( N_APPROVED_cancelation_process)
                    tabcount.add( N_REJECTED_cancelation_process)
                    tabcount.add( N_PENDING_cancelation_process)
                    tabTitles.add("Approved")
                    tabTitles.add("Rejected")
                    tabTitles.add("Pending for Approval")
                }
            } else {
                has_cancelation_process = false
            }

            // The type list is rebuilt only when the reply carries RectificationMaster.Table;
            // otherwise the previous list, empty at first, stays as it was.
            if (response.has("RectificationMaster")) {
                val rectificationMasterObject =
                    response.getJSONObject("RectificationMaster")
                if (rectificationMasterObject.has("Table")) {
                    val rectificationTable =
                        rectificationMasterObject.getJSONArray("Table")
                    // Cleared first, so a second reply replaces the entries instead of duplicating
                    // them.
                    text_field_al!!.clear()
                    value_field_al!!.clear()
                    // The All entry at index 0 has an empty code, so picking it sends no type
                    // filter, and it keeps both lists aligned by index.
                    text_field_al!!.add("All")
                    value_field_al!!.add(CodePair("All", ""))
                    for (i in 0 until rectificationTable.length()) {
                        val rectificationData =
                            rectificationTable.getJSONObject(i)
                        val id = rectificationData.getString("VALUEFIELD")
                        val typeOfLeave = rectificationData.getString("TEXTFIELD")
                        text_field_al!!.add(typeOfLeave)
                        value_field_al!!.add(CodePair(typeOfLeave, id))
                    }
                }
            }
            // Called on every reply, so each later reply builds a new adapter and attaches a new
            // mediator.
            loadtabAfterApiCall()
        }
    }

    /**
     * The default pattern, replaced by onDateFormatChanged. Its uppercase form, "DD/MM/YYYY" for
     * the default, is the placeholder text that marks a date field as not yet picked.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * Computed once from the default at construction, and recomputed only in onDateFormatChanged.
     */
    var date_format_uppercase = date_format.uppercase()
    /**
     * Set by each dashboard reply according to whether DashboardCount has Table1.
     */
    var has_cancelation_process = false

    var tab_selected_count_text_color = 0
    var tab_unselected_count_color = 0
    var tab_rounded_corner_selected_theme_cancelled = 0
    var tab_unselected_text_color = 0

    /**
     * Must run after the dashboard reply, because the adapter is given tabcount and tabTitles as
     * that reply left them.
     */
    fun loadtabAfterApiCall() {
        // the tab layout has to be bound before the pager adapter is built
        tabLayout!!
        // The adapter gets the counts, start position, dates, type code, cancellation flag and
        // titles, all set inside apply before the pager sees the adapter.
        adapter = AttendanceTwoPendingAdapter(getChildFragmentManager(), lifecycle).apply { context = requireContext();
            items = tabcount;
            pageCount = selected_position;
            startDate = from_date_Str
            endDate = to_date_Str
            searchText = searchLeaveTypeValuetemp
            isFiltered = has_cancelation_process
            filteredItems = tabTitles
        }
        viewPager!!.setAdapter(adapter)
        viewPager!!.setCurrentItem(selected_position)
        // Keeps up to three pages on each side of the current one alive instead of rebuilding them
        // on a swipe.
        viewPager!!.offscreenPageLimit = 3
        // The mediator calls configureTab for each page's tab, which puts the adapter's tab view
        // in place. attach must follow setAdapter, since the mediator needs the adapter to know
        // the page count.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, i ->
            configureTab(this, tab, i)
        }.attach()
        viewPager!!.registerOnPageChangeCallback(AttendancePageChangeListener(18))
        // The start tab's title gets the selected colour by hand here. The tab!! and mainView!!
        // throw if selected_position has no tab or the tab has no custom view, for example
        // position 6 when only five tabs exist.
        val tab: TabLayout.Tab? = tabLayout!!.getTabAt(selected_position)
        val mainView: View? = tab!!.customView
        (mainView!!.findViewById<View>(R.id.title) as TextView).setTextColor(tab_selected_textcolor)
        val image_main = mainView!!.findViewById<View>(R.id.image) as TextView
        tabAction()
    }

    private fun tabAction() {
        // TabStyler is given this fragment, so it can read the colour and drawable fields set in
        // onCreateView.
        tabLayout!!.setOnTabSelectedListener(TabStyler(23, this))
    }

    /**
     * Each call inflates a new popup and rebinds from_date_ and to_Date_ to its fields, so the
     * pickers and buttons always act on the latest popup.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        val inflater = layoutInflater
        val view = inflater.inflate(R.layout.custom_dialog_leave_asc_dsc, null, false)
        view.setPadding(0, 0, 0, 0)
        val button_cancel = view.findViewById<Button>(R.id.btnCancel)
        val button_apply = view.findViewById<Button>(R.id.btnSave)
        val spinValues = view.findViewById<TextInputEditText>(R.id.spinvalues)
        from_date_ = view.findViewById(R.id.from_date)
        to_Date_ = view.findViewById(R.id.to_date)
        // Both date fields start as the placeholder and the type field starts empty, so no filter
        // from before is shown again.
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        val searchbuilder = AlertDialog.Builder(requireContext())
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)
        // The type field opens the list on touch. The cancel button reloads the page with the
        // current filter through onRefreshClick, and the apply button reloads it with an emptied
        // filter through onInputFieldClick.
        spinValues.setOnTouchListener { v, event -> onEmployeeCodeFieldTouch(this, spinValues, v, event) }
        button_cancel.setOnClickListener { v -> onRefreshClick(this, v) }
        button_apply.setOnClickListener { v -> onInputFieldClick(this, spinValues, v) }
        searchbuilder.setView(view)
        searchbuilder.setCancelable(true)
        searchbuilder.show()
    }

    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    /**
     * Created at construction but only run on a touch, by which time showSearchAlert has set
     * from_date_ and to_Date_. Returning false lets the field also handle the touch as usual.
     */
    var from_date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val datestring = from_date_.text.toString().trim { it <= ' ' }
                // The picker gets both fields and the current pattern, so it can write the picked
                // date and reset the to date.
                DatePickerFragment(datestring, "fromDt", date_format_uppercase, date_format, from_date_, to_Date_)
                    .show(requireActivity().supportFragmentManager, "Date Picker")
            }
            false
        }
    var to_Date_ontouchlistener: View.OnTouchListener =
        View.OnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                // The to date needs a from date first. The check is an exact match with the
                // placeholder, so any other text counts as a picked date.
                if (from_date_.text.toString() != date_format_uppercase) {
                    val datestring = to_Date_.text.toString().trim { it <= ' ' }
                    DatePickerFragments(datestring, "toDt", date_format_uppercase, date_format, from_date_, to_Date_)
                        .show(requireActivity().supportFragmentManager, "Date Picker")
                } else {
                    Toast.makeText(activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                }
            }
            false
        }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Picks the from date. Setting it resets the to date to the placeholder, so the range has to
     * be re-picked from the new start. The date fields are null when the framework re-creates the
     * dialog through the no-argument constructor after a turn; the filter dialog that held them is
     * gone then, the picker opens on today and a picked date is written nowhere.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var datestring: String = "",
        var s_SHORT_CODE: String = "",
        var date_format_uppercase: String = "",
        var date_format: String = "",
        var from_date_: TextInputEditText? = null,
        var to_Date_: TextInputEditText? = null
    ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // no date picked yet: start from today
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // Text that is not the placeholder is parsed with the current pattern. With
                // dd/MM/yyyy, "05/03" of some year gives day 5 and month 2, since Calendar months
                // start at 0, and text that fails to parse falls back to today.
                val sdf_from_date = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf_from_date.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }
            // DatePickerDialog also takes the month zero-based, so the Calendar values pass
            // through unchanged.
            val datePickerDialog: DatePickerDialog = DatePickerDialog(requireContext(), this, year, month, day)

            val tv_title_gen = TextView(getActivity())
            ExtendedHoursUtils.setLayoutSize(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                tv_title_gen
            )
            tv_title_gen.setPadding(20, 20, 20, 20)
            tv_title_gen.setGravity(Gravity.CENTER)
            tv_title_gen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tv_title_gen.setText(getString(R.string.str_select_date))
            val colorCode_gen = "#ff0000"

            val username = "#FFD2DAA7"
            ExtendedHoursUtils.styleDatePicker(
                colorCode_gen,
                tv_title_gen,
                username,
                datePickerDialog,
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            )
            datePickerDialog.setTitle(getString(R.string.str_select_date))
            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c: Calendar = StringUtils.toCalendar(view, "view", year, month, day)
            var simpleDateFormat_output: SimpleDateFormat =SimpleDateFormat(date_format, Locale.US)
            // The from field gets the date formatted with this dialog's pattern. The to field goes
            // back to the placeholder, so an old to date cannot stay paired with a new from date.
            from_date_?.let { ExtendedHoursUtils.setFormattedDate(c, simpleDateFormat_output, it) }
            to_Date_?.setText(date_format_uppercase)
        }
    }

    /**
     * Picks the to date. Days before the chosen from date are disabled. The date fields are null
     * after a turn, as in DatePickerFragment.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var datestring: String = "",
        var s_SHORT_CODE: String = "",
        var date_format_uppercase: String = "",
        var date_format: String = "",
        var from_date_: TextInputEditText? = null,
        var to_Date_: TextInputEditText? = null
    ) :
        DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // no date picked yet: start from today
            if (datestring == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf_from_date = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf_from_date.parse(datestring)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year = calendar[Calendar.YEAR]
                    month = calendar[Calendar.MONTH]
                    day = calendar[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }
            val datePickerDialog: DatePickerDialog =
                DatePickerDialog(requireContext(), this, year, month, day)
            //To block previous dates
            val sdf_from_date = SimpleDateFormat(date_format, Locale.US)
            // When the from field is null, from_date_?.text.toString() yields the text "null",
            // which fails to parse, so no lower limit is set; the same holds for any other text
            // that does not parse.
            var date: Date? = null
            try {
                date = sdf_from_date.parse(from_date_?.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // minDate is in epoch milliseconds. The parsed from date is midnight of that day in
            // the default time zone, so that day itself stays selectable.
            if (date != null) datePickerDialog.datePicker.minDate = date.time
            val tv_title_gen = TextView(getActivity())
            ExtendedHoursUtils.setLayoutSize(
                WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.WRAP_CONTENT,
                tv_title_gen
            )
            tv_title_gen.setPadding(20, 20, 20, 20)
            tv_title_gen.setGravity(Gravity.CENTER)
            tv_title_gen.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            tv_title_gen.setText(getString(R.string.str_select_date))
            val colorcode_gen = "#ff0000"
            val username = "#FFD2DAA7"
            ExtendedHoursUtils.styleDatePicker(
                colorcode_gen,
                tv_title_gen,
                username,
                datePickerDialog,
                ViewGroup.FOCUS_BLOCK_DESCENDANTS
            )
            datePickerDialog.setTitle(getString(R.string.str_select_date))
            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            var c: Calendar = StringUtils.toCalendar(view, "view", year, month, day)
            var simpleDateFormat_output: SimpleDateFormat =
                SimpleDateFormat(date_format, Locale.US)
            // Written with the pattern this dialog got at creation, so the text matches what
            // onRefreshClick sends and what this picker parses the next time it opens.
            val _date: String = simpleDateFormat_output.format(c.time)
            to_Date_?.setText(_date)
            val simpldate_currentdate = SimpleDateFormat(date_format, Locale.US)
        }
    }

    companion object {
        /** The add button: opens a new request form. */
        @JvmStatic
        fun onBackClick(f: AttendanceTwoDashboardEmployee, v: View?) {
            with(f) {
                startActivity(Intent(context, AttendanceTwoFormActivity::class.java))
                // The transition applies to the activity start just made, so this call has to come
                // right after startActivity.
                requireActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /** The search button: opens the filter popup. */
        @JvmStatic
        fun onFilterClick(f: AttendanceTwoDashboardEmployee, v: View?) {
            with(f) { showSearchAlert() }
        }

        /** The filter popup's submit: reloads page 26 with the type code and the dates. */
        @JvmStatic
        fun onRefreshClick(f: AttendanceTwoDashboardEmployee, v: View?) {
            with(f) {
                // If either date is still the placeholder, both are sent empty, so a half range is
                // never sent. For example, a picked from date with an unpicked to date sends two
                // empty strings.
                if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                    || to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }
                // The extras use the keys onCreateView reads from the host intent, so the new page
                // gets this type code and these dates. No start tab extra is set, so
                // onCreateView's default of 0 applies.
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 26)
                intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue)
                intent.putExtra("fromDate", from_date_.text.toString())
                intent.putExtra("toDate", to_Date_.text.toString())
                startActivity(intent)
            }
        }

        /** Clears every filter field and reloads the page unfiltered. */
        @JvmStatic
        fun onInputFieldClick(f: AttendanceTwoDashboardEmployee, spinValues: TextInputEditText, v: View?) {
            with(f) {
                // Both fields are set to the placeholder and then cleared by the check below. This
                // always sends an empty type code and two empty dates.
                from_date_.setText(date_format_uppercase)
                to_Date_.setText(date_format_uppercase)
                spinValues.setText("")
                searchLeaveTypeValue = ""
                if (from_date_.text.toString().equals(date_format_uppercase, ignoreCase = true)
                    || to_Date_.text.toString().equals(date_format_uppercase, ignoreCase = true)) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 26)
                intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue)
                intent.putExtra("fromDate", from_date_.text.toString())
                intent.putExtra("toDate", to_Date_.text.toString())
                startActivity(intent)
            }
        }

        @JvmStatic
        fun configureTab(employee: AttendanceTwoDashboardEmployee, tab: TabLayout.Tab, i: Int) {
            // loadtabAfterApiCall sets adapter before it attaches the mediator, so the !! holds
            // for calls made from there.
            tab.customView = employee.adapter!!.getTabView(i)
        }

        /** The filter's type field: on ACTION_UP it lists the types to pick from. */
        @JvmStatic
        fun onEmployeeCodeFieldTouch(fragment: AttendanceTwoDashboardEmployee, field: TextInputEditText, v: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = AlertDialog.Builder(fragment.requireActivity())
                builder.setTitle(fragment.getString(R.string.select_option))
                // The list shows text_field_al, which is empty until a dashboard reply with
                // RectificationMaster.Table arrives. Returning false lets the field take the touch
                // as well.
                builder.setItems(fragment.text_field_al!!.toTypedArray()) { di, i -> onLeaveTypeChosen(field, fragment, di, i) }
                builder.create().show()
            }
            return false
        }

        /** A type picked in the list: shown in the field, and its code kept for the filter. */
        @JvmStatic
        fun onLeaveTypeChosen(field: TextInputEditText, fragment: AttendanceTwoDashboardEmployee, di: DialogInterface, i: Int) {
            field.setText(fragment.text_field_al!![i])
            di.dismiss()
            // i indexes both lists, which onViewCreated builds in step. Picking All at index 0
            // stores an empty code.
            fragment.searchLeaveTypeValue = fragment.value_field_al!![i].value
        }

        /** The date format reply: sets the pattern and its placeholder, then loads the dashboard. */
        @JvmStatic
        fun onDateFormatChanged(fragment: AttendanceTwoDashboardEmployee, s: Any?) {
            // A null reply becomes the text "null" here, so both null and an empty string fall
            // back to dd/MM/yyyy, and the placeholder then becomes DD/MM/YYYY.
            fragment.date_format = s.toString()
            if (fragment.date_format == "" || fragment.date_format == "null") {
                fragment.date_format = "dd/MM/yyyy"
            }
            fragment.date_format_uppercase = fragment.date_format.uppercase()
            // The dashboard is requested only from here, after the pattern is set, so the pager
            // and the filter both use the server's format.
            fragment.viewModel.getDashboard()
        }
    }
}
