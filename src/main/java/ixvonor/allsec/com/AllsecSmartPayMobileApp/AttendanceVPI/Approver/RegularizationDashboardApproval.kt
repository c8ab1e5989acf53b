/*
 * Shows an approver's regularization requests as status tabs in a ViewPager2 and lets the approver
 * filter them through a search dialog. onCreateView reads theme colours, session values from
 * encrypted preferences, and the tab and filter values, which come either from fragment arguments
 * or from the activity intent. onViewCreated passes these values to DashboardApprovalViewModel,
 * starts the fetch and observes its two results through DashboardApprovalLambda. loadAfterApiCall
 * builds the pager adapter, whose tab views come from configureTab and whose selection styling is
 * handled by TabStyler. The search dialog's date fields open the two nested date-picker fragments,
 * and its Go and Clear buttons start Menu_Container_Activity with the filter as intent extras
 * under the keys onCreateView reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RegularizationTabAdapter as RegularizationApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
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
import app.approval.DashboardApprovalLambda
import app.approval.DashboardApprovalViewModel
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import binding.SettingsTabsBinding
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import app.employee.CodePair
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Fields are filled in onCreateView, so the lateinit views, tab colours and session strings can be
 * read only after it has run; the companion functions take the fragment as k and change these
 * fields directly.
 */
class RegularizationDashboardApproval : Fragment() {

    lateinit var binding: SettingsTabsBinding

    /**
     * Display labels for the leave-type chooser; value_field_al holds the matching CodePair at the
     * same index, and onLeaveTypeSelected reads both lists with one index, so they must keep the
     * same length and order.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>

    /**
     * Filter code picked in the search dialog and sent as the searchLeaveTypeValue extra; the temp
     * field holds the value read back from the intent, which feeds the adapter and the view model.
     */
    var searchLeaveTypeValue = ""
    var searchLeaveTypeValuetemp = ""

    /**
     * Filter values read from intent extras in onCreateView; each stays empty when its extra is
     * absent or when the fragment has arguments.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""

    /**
     * Fields of the search dialog, null until showSearchAlert inflates it; the date pickers, the
     * search handlers and onActivityResult reach the fields through these references.
     */
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null

    lateinit var pending_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var ers_approvedrejected: RelativeLayout

    lateinit var tool_lay: Toolbar
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var search: FloatingActionButton

    /**
     * Count text per tab, one entry per tab; onCreateView seeds four "0" entries, so the pager
     * shows four tabs, and configureTab shows entry i as the count of tab i.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Theme colours and drawable resources resolved once in onCreateView; they stay null before
     * that, and loadAfterApiCall unwraps tab_selected_textcolor with !!.
     */
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null
    /**
     * Index of the tab opened first, taken from the arguments or the activity intent; it must be a
     * valid tab index (0 to 3 with four tabs), or the tab lookup in loadAfterApiCall fails.
     */
    var selected_position = 0
    lateinit var viewModel: DashboardApprovalViewModel

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var Session_Key: String
    lateinit var MobileUserName: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String

    var date_format = "dd/MM/yyyy"
    /**
     * Derived once at construction: dd/MM/yyyy upper-cased gives DD/MM/YYYY, the placeholder text
     * both date fields show when no date is set; changing date_format later does not update it.
     */
    var date_format_uppercase = date_format.uppercase(Locale.getDefault())
    /**
     * Output pattern of onSearchClick; because it equals date_format, the parse-and-format step
     * there only re-renders the typed date in canonical form, such as a zero-padded day.
     */
    var date_format_cor = "dd/MM/yyyy"

    var pageNo = 1
    var No_Record = 10

    /**
     * Request code matched in onActivityResult to take the employee codes returned by the search
     * chooser.
     */
    val SEACH_CHOOSER_CODE = 235

    /**
     * Builds the pager from the current tabcount and filter fields, so onCreateView must already
     * have set viewPager, tabLayout, tabcount and the theme values; each call creates a new
     * adapter and a new TabLayoutMediator.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {

        val adapter = RegularizationApproverPagerAdapter(
            childFragmentManager,
            lifecycle,
        )

        // configureTab inflates the tab views from this context and casts it to Activity.
        adapter.context = activity!!
        with(adapter) {
            // entries are the per-tab counts, and version is the selected index that configureTab
            // compares against.
            entries = tabcount
            version = selected_position
            fromDate = from_date_Str
            this.toDate = to_date_Str
            // The adapter receives the intent-supplied leave type as employeeCode and the employee
            // code list as remarks.
            this.employeeCode = searchLeaveTypeValuetemp
            this.remarks = employeeCodes
            this.selectedItems = ArrayList<String>()
            itemCount = tabcount.size
            // Tab labels by position; four tabs use the first four labels, and only a seven-entry
            // tabcount adds the three extra labels for tabs 4 to 6.
            with(this.selectedItems) {
                val size = tabcount.size
                add(0, "Approved")
                add(1, "Rejected")
                add(2, "Pending for Approval")
                add(3, "Cancelled by Employee")
                if (size == 7) {
                    add("Pending for Approval")
                    add("Approved")
                    add("Rejected")
                }
            }
            // requestType carries the selected-tab background drawable and pageSize the selected
            // count colour, and configureTab applies both to the tab whose index equals version.
            requestType = ThemeUtils.resolveDrawable(requireActivity(), R.attr.tab_selected_drawable)
            ThemeUtils.resolveDrawable(requireActivity(), R.attr.tab_unselected_drawable)
            pageSize = ThemeUtils.resolveColor(requireActivity(), R.attr.tab_selected_count_text_color)
        }

        viewPager.adapter = adapter
        viewPager.setCurrentItem(selected_position)
        // Keeps up to three pages on each side alive, so with four tabs every page is created
        // ahead of being shown and is kept.
        viewPager.offscreenPageLimit = 3

        // attach() calls configureTab for every tab, and that is where the custom views read just
        // below get set.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> configureTab(adapter, tab, position) }.attach()

        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(2))

        // Custom views exist only after attach, so this must follow it; the !! fails if
        // selected_position is not a valid tab index.
        val tab = tabLayout.getTabAt(selected_position)
        val view = tab?.getCustomView()
        val tv = view!!.findViewById<TextView>(R.id.tabTitle)
        tv.setTextColor(tab_selected_textcolor!!)

        // Installs TabStyler as the selection listener, which restyles the tabs as the user
        // switches between them.
        tabAction()

    }

    /**
     * Only the search chooser result with RESULT_OK is handled; the employee_codes extra, or an
     * empty string when it is absent, goes into the dialog's field if that dialog has been built.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.getExtras() != null) {
                val arrText = data.getStringExtra("employee_codes") ?: ""

                if(employee_code_tie != null)
                    employee_code_tie!!.setText(arrText)
            }
        }
    }

    /**
     * Inflates the layout, resolves the theme values and session strings, and picks the initial
     * tab and filters; the search button gets its listener only in the branch without arguments.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = layoutInflater.inflate(R.layout.settings_tabs, container, false)
        binding = SettingsTabsBinding.bind(rootView)

        tab_textcolor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_textcolor)
        tab_selected_textcolor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_selected_textcolor)
        tab_selected_drawable = ThemeUtils.resolveDrawable(getActivity(), R.attr.tab_selected_drawable)
        tab_unselected_drawable = ThemeUtils.resolveDrawable(getActivity(), R.attr.tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.resolveDrawable(getActivity(), R.attr.tab_rounded_corner_selected_theme_cancelled)
        tab_selected_count_text_color = ThemeUtils.resolveColor(getActivity(), R.attr.tab_selected_count_text_color)
        tab_unselected_count_color = ThemeUtils.resolveColor(getActivity(), R.attr.tab_unselected_count_color)
        tab_unselected_text_color = ThemeUtils.resolveColor(getActivity(), R.attr.tab_unselected_text_color)

        // Session values come from the encrypted preferences file; each missing key yields an
        // empty string.
        sharedPref = AppUtils.getEncryptedPrefs(getContext(), "mypre")!!
        editor = sharedPref.edit()

        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()
        employeeCode = sharedPref.getString("employeeCode", "").toString()

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        search = binding.fabs.primaryFab

        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<CodePair>()

        val args = this.arguments
        tabcount = ArrayList<String>()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")

        // Without arguments, the tab index and filters come from the activity intent, under the
        // same keys that onSearchClick and onClearSearchClick put into their intents.
        if (args == null) {
            selected_position = getActivity()!!.getIntent().getIntExtra("attendance_v1_selectedposition_approver", 0)
            if ((getActivity()!!.getIntent() != null) && (getActivity()!!.getIntent().hasExtra("searchLeaveTypeValue"))) {
                val searchLeaveTypeValueBundle = getActivity()!!.getIntent().extras
                if (searchLeaveTypeValueBundle != null) {
                    searchLeaveTypeValuetemp = searchLeaveTypeValueBundle.getString("searchLeaveTypeValue", "")
                }
            }
            if ((getActivity()!!.getIntent() != null) && (getActivity()!!.getIntent().hasExtra("fromDate"))) {
                val fromDateBundle = getActivity()!!.getIntent().getExtras()
                if (fromDateBundle != null) {
                    from_date_Str = fromDateBundle.getString("fromDate", "")
                }
            }
            // toDate and employeeCodes are read under the check for the fromDate extra, so they
            // are picked up only when fromDate is present; both search handlers always put all
            // three extras.
            if ((getActivity()!!.getIntent() != null) && (getActivity()!!.getIntent().hasExtra("fromDate"))) {
                val toDateBundle = getActivity()!!.getIntent().getExtras()
                if (toDateBundle != null) {
                    to_date_Str = toDateBundle.getString("toDate", "")
                }
            }
            if ((getActivity()!!.getIntent() != null) && (getActivity()!!.getIntent().hasExtra("fromDate"))) {
                val employeeCodesBundle = getActivity()!!.getIntent().getExtras()
                if (employeeCodesBundle != null) {
                    employeeCodes = employeeCodesBundle.getString("employeeCodes", "")
                }
            }
            // Once the extras are removed, a later read of this activity intent, such as by a
            // recreated fragment, finds none and falls back to tab 0 and empty filters.
            getActivity()?.getIntent()?.removeExtra("attendance_v1_selectedposition_approver")
            getActivity()?.getIntent()?.removeExtra("searchLeaveTypeValue")
            getActivity()?.getIntent()?.removeExtra("fromDate")
            getActivity()?.getIntent()?.removeExtra("toDate")
            getActivity()?.getIntent()?.removeExtra("employeeCodes")

            // The search button is only wired up when the fragment was opened without arguments
            search.setOnClickListener { v -> onSearchButtonClick(this, v) }
        } else {
            // With arguments, only the tab index is read; the filters stay empty and the search
            // button gets no listener.
            selected_position = args.getInt("attendance_v1_selectedposition_approver", 0)
        }

        return binding.getRoot()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment through ViewModelProvider(this); its
        // parameters are set before fetchApprovals starts, with the status fixed to "P" and the
        // filter and session values read in onCreateView.
        viewModel = ViewModelProvider(this).get(DashboardApprovalViewModel::class.java)

        viewModel.setParameters(
            employeeId = EmployeeId,
            companyId = CompanyId,
            mobileUserId = mobileUserId,
            sessionkey = Session_Key,
            status = "P",
            from_date = from_date_Str,
            to_date = to_date_Str,
            searchLeaveTypeValueTemp = searchLeaveTypeValuetemp,
            role = role,
            employeeCode = employeeCode,
            employeeCodes = employeeCodes,
            context = activity,
        )
        viewModel.fetchApprovals()

        // Both observers are tied to the view lifecycle owner, and each hands its result to a
        // DashboardApprovalLambda built with this fragment.
        viewModel.approvalsResult.observe(getViewLifecycleOwner(), FunctionObserver(7, DashboardApprovalLambda(this, 0)))
        viewModel.statusResult.observe(getViewLifecycleOwner(), FunctionObserver(7, DashboardApprovalLambda(this, 1)))
    }

    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(TabStyler(5, this))
    }

    /**
     * Builds a new search dialog on every call and stores its date and employee-code fields in the
     * fragment fields, replacing those of any earlier dialog.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val promptView = layoutInflater.inflate(R.layout.attendance_leave_hours_dashboardsearch, null, false)
        promptView.setPadding(0, 0, 0, 0)

        val goButton = promptView.findViewById<Button>(R.id.search_dialog_go)
        val clearButton = promptView.findViewById<Button>(R.id.search_dialog_clear)
        val leaveTypes = promptView.findViewById<TextInputEditText>(R.id.leave_type_edit)

        from_date_ = promptView.findViewById<TextInputEditText>(R.id.from_date_edit)
        to_Date_ = promptView.findViewById<TextInputEditText>(R.id.to_date_edit)
        employee_code_tie = promptView.findViewById<TextInputEditText>(R.id.employee_code_tie)

        // Both date fields start on the DD/MM/YYYY placeholder, which the pickers and the search
        // handlers treat as no date.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)

        val alertDialogBuilder = AlertDialog.Builder(getActivity())
        alertDialogBuilder.setView(promptView)

        // Declared before the listeners so that they can dismiss the dialog; show() assigns it
        // below, and the listeners read it only on a click, by which time it is set.
        var dialog: AlertDialog? = null
        val listener = View.OnClickListener { v -> onClearSearchClick(this, leaveTypes, v); dialog?.dismiss() }
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        // Releasing a touch on the leave-type field opens a chooser that lists text_field_al.
        leaveTypes.setOnTouchListener { v, event -> onLeaveTypeTouch(this, leaveTypes, v, event) }

        // Go runs the search and then dismisses the dialog; Clear does the same after resetting
        // the filters.
        goButton.setOnClickListener { v -> onSearchClick(this, v); dialog?.dismiss() }
        clearButton.setOnClickListener(listener)

        alertDialogBuilder.setCancelable(true)
        dialog = alertDialogBuilder.show()
    }

    /**
     * One listener instance per fragment, attached again to the from-date field of each new
     * dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event -> onFromDateTouch(v, event) }

    /**
     * Picker for the from-date; both field arguments are unwrapped with !!, so both dialog fields
     * must exist, which holds once showSearchAlert has run.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        dateString: String,
        s_SHORT_CODE: String,
        date_format_uppercase: String,
        date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?,
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        var dateString: String = dateString
        var s_SHORT_CODE: String = s_SHORT_CODE
        var date_format_uppercase: String = date_format_uppercase
        var date_format: String = date_format
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            var year = 0
            var month = 0
            var day = 0

            val c = Calendar.getInstance()

            // Placeholder text opens the picker on today; otherwise the field is parsed. On a
            // ParseException the picker opens on today too.
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                // Parsing uses Locale.US, so the digits and separators of date_format are read the
                // same way under any device locale.
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val convertedDate = dateFormat.parse(dateString)
                    val cal = Calendar.getInstance()
                    cal.setTime(convertedDate)
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                }

            }

            val es: DatePickerDialog

            // Calendar months are zero-based, which is the convention DatePickerDialog expects, so
            // the values pass through unchanged.
            es = DatePickerDialog(getActivity(), this, year, month, day)

            val title = TextView(getActivity())
            ExtendedHoursUtils.setLayoutSize(-2, -2, title)
            title.setPadding(20, 20, 20, 20)
            title.setGravity(Gravity.CENTER)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.setText(getString(R.string.selectdate))

            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", es, 393216)

            es.setTitle(getString(R.string.selectdate))
            return es
        }

        /**
         * Calendar.set keeps the current time of day, which the dd/MM/yyyy pattern drops; the
         * to-date is reset to the placeholder, so after a new from-date is chosen the to-date must
         * be picked again, now limited by the new from-date.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val picked_date_c = Calendar.getInstance()
            picked_date_c.set(year, month, day)
            val dateFormat = SimpleDateFormat(date_format, Locale.US)
            ExtendedHoursUtils.setFormattedDate(picked_date_c, dateFormat, from_Date_)
            to_Date_.setText((date_format_uppercase))
        }
    }

    /**
     * Opens the from-date picker on touch release, seeded with the trimmed field text; returning
     * false leaves the event to the field's own handling.
     */
    fun onFromDateTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {

            val eText = from_date_?.text.toString()
            val from_Date_s = eText.trim { it <= ' ' }
            val from_Date_dialogFragment: DialogFragment

            from_Date_dialogFragment = DatePickerFragment(from_Date_s, "fromDt", date_format_uppercase, date_format, from_date_, to_Date_)

            // The platform fragment manager is used because DatePickerFragment extends
            // android.app.DialogFragment.
            from_Date_dialogFragment.show(getActivity()?.getFragmentManager(), "Date Picker")

            return false
        }
        return false
    }

    /**
     * Picker for the to-date; it is seeded the same way as DatePickerFragment and also gets a
     * minimum date taken from the from-date field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        dateString: String,
        s_SHORT_CODE: String,
        date_format_uppercase: String,
        date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?,
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        var dateString: String = dateString
        var s_SHORT_CODE: String = s_SHORT_CODE
        var date_format_uppercase: String = date_format_uppercase
        var date_format: String = date_format
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

            var year = 0
            var month = 0
            var day = 0
            val es: DatePickerDialog
            // Use the current date as the default date in the picker
            val c = Calendar.getInstance()

            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val dateFormat = SimpleDateFormat(date_format, Locale.US)
                try {
                    val convertedDate = dateFormat.parse(dateString)
                    val cal = Calendar.getInstance()
                    cal.setTime(convertedDate)
                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                }

            }

            es = DatePickerDialog(getActivity(), this, year, month, day)

            val dateFormat = SimpleDateFormat(date_format, Locale.US)

            // The to-date cannot be earlier than the chosen from-date
            var mindate: Date? = null
            try {
                mindate = dateFormat.parse(from_Date_.getText().toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // A from-date that does not parse, such as the placeholder, leaves no minimum; parse
            // returns midnight of the from-date, so that whole day stays selectable.
            if (mindate != null) {
                val mintime = mindate.time
                es.getDatePicker().setMinDate(mintime)
            }

            val title = TextView(getActivity())

            ExtendedHoursUtils.setLayoutSize(-2, -2, title)
            title.setPadding(20, 20, 20, 20)
            title.setGravity(Gravity.CENTER)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.setText(getString(R.string.selectdate))

            ExtendedHoursUtils.styleDatePicker("#ff0000", title, "#FFD2DAA7", es, 393216)

            es.setTitle(getString(R.string.selectdate))
            return es
        }
        /**
         * Writes the picked date straight into the to-date field in date_format and leaves the
         * from-date field unchanged.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val picked_date_c = Calendar.getInstance()
            picked_date_c.set(year, month, day)
            val dateFormat = SimpleDateFormat(date_format, Locale.US)
            val strdate = dateFormat.format(picked_date_c.time)
            to_Date_.setText(strdate)
            val strdate_sp = SimpleDateFormat(date_format, Locale.US)
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event -> onToDateTouch(v, event) }

    /**
     * The to-date picker opens only once a from-date is set; while the from-date field still shows
     * the placeholder, a toast asks for the from-date first. Every path returns false, so the
     * touch is never consumed.
     */
    @SuppressLint("ClickableViewAccessibility")
    fun onToDateTouch(v: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_UP) {

            if (from_date_?.text.toString() != date_format_uppercase) {

                val eText = to_Date_?.text.toString()
                val to_Date_s = eText.trim { it <= ' ' }
                val to_Date_dialogFragment: DialogFragment
                to_Date_dialogFragment = DatePickerFragments(to_Date_s, "toDt", date_format_uppercase, date_format, from_date_, to_Date_)
                to_Date_dialogFragment.show(getActivity()?.getFragmentManager(), "Date Picker")

                return false
            } else
                Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
            return false
        }
        return false
    }

    /**
     * These handlers take the fragment as k and read or write its fields, so they must run while
     * the fragment and its search dialog exist.
     */
    companion object {

        @JvmStatic
        fun onLeaveTypeTouch(k: RegularizationDashboardApproval, spinvalues: TextInputEditText, v: View, event: MotionEvent): Boolean {
            // Only the release of a touch opens the chooser; returning false lets the field handle
            // the event as well.
            if (event.action == MotionEvent.ACTION_UP) {
                val alt_bld = androidx.appcompat.app.AlertDialog.Builder(k.getActivity()!!)
                alt_bld.setTitle(k.getString(R.string.selectleavetype))
                alt_bld.setItems(k.text_field_al.toTypedArray()) { di, i ->
                    onLeaveTypeSelected(spinvalues, k, di, i)
                }
                val alert11 = alt_bld.create()
                alert11.show()
            }
            return false
        }

        @JvmStatic fun onSearchClick(k: RegularizationDashboardApproval, v: View) {

            // Both dates are cleared when either still shows the placeholder, so a search carries
            // either two dates or none.
            if (k.from_date_?.getText().toString().equals(k.date_format_uppercase, ignoreCase = true) || k.to_Date_?.getText().toString().equals(k.date_format_uppercase, ignoreCase = true)) {
                k.from_date_?.setText("")
                k.to_Date_?.setText("")
            }

            val i = Intent(k.getActivity(), Menu_Container_Activity::class.java)
            i.putExtra("pageno", 43)
            // The filter extras use the keys that onCreateView reads from the activity intent.
            i.putExtra("searchLeaveTypeValue", k.searchLeaveTypeValue)
            val from_date_s = k.from_date_?.text.toString()
            val to_Date_s = k.to_Date_?.text.toString()

            val inputFormat = SimpleDateFormat(k.date_format, Locale.US)
            val outputFormat = SimpleDateFormat(k.date_format_cor, Locale.US)

            var newPieceFrom = ""
            var newPieceTo = ""

            // Only non-empty text is parsed; text that does not match date_format makes parse
            // throw ParseException, and nothing here catches it.
            if (from_date_s != "") {
                val date = inputFormat.parse(from_date_s) as Date
                newPieceFrom = outputFormat.format(date)
            }

            if (to_Date_s != "") {
                val date = inputFormat.parse(to_Date_s) as Date
                newPieceTo = outputFormat.format(date)
            }

            i.putExtra("fromDate", newPieceFrom)
            i.putExtra("toDate", newPieceTo)
            // Employee codes are sent as typed, or as set by onActivityResult, with no parsing.
            i.putExtra("employeeCodes", k.employee_code_tie?.getText().toString())
            k.startActivity(i)
        }

        @JvmStatic
        fun onLeaveTypeSelected(spinValues: TextInputEditText, k: RegularizationDashboardApproval, di: DialogInterface, i: Int) {
            spinValues.setText(k.text_field_al[i])
            di.dismiss()
            k.searchLeaveTypeValue = k.value_field_al[i].value
        }

        /**
         * Resets every filter and reopens with none: the dates are first set to the placeholder,
         * so the check below is always true and both end up empty, and the leave type and employee
         * codes are cleared as well.
         */
        @JvmStatic fun onClearSearchClick(k: RegularizationDashboardApproval, spinValues: TextInputEditText, v: View) {
            k.from_date_?.setText(k.date_format_uppercase)
            k.to_Date_?.setText(k.date_format_uppercase)
            spinValues.setText("")
            k.employee_code_tie?.setText("")
            k.searchLeaveTypeValue = ""

            if (k.from_date_?.getText().toString().equals(k.date_format_uppercase, ignoreCase = true) || k.to_Date_?.getText().toString().equals(k.date_format_uppercase, ignoreCase = true)) {
                k.from_date_?.setText("")
                k.to_Date_?.setText("")
            }
            // The dates are sent without conversion here, since by this point both are empty.
            val i = Intent(k.getActivity(), Menu_Container_Activity::class.java)
            i.putExtra("pageno", 43)
            i.putExtra("searchLeaveTypeValue", k.searchLeaveTypeValue)
            i.putExtra("fromDate", k.from_date_?.getText().toString())
            i.putExtra("toDate", k.to_Date_?.getText().toString())
            i.putExtra("employeeCodes", k.employee_code_tie?.getText().toString())
            k.startActivity(i)
        }

        // Builds the custom view of a tab; the selected tab gets the highlighted background and count colour
        @JvmStatic
        fun configureTab(adapter: RegularizationApproverPagerAdapter, tab: TabLayout.Tab, i: Int) {
            // Indexes above 3 use the wide layout, which only a seven-entry tabcount reaches.
            val layout = if (i > 3) R.layout.custom_tab_wide else R.layout.custom_tab
            val view = ExtendedHoursUtils.inflateView(adapter.context, layout, null, "inflate(...)")

            val tabTitle = view.findViewById<TextView>(R.id.tabTitle)

            // selectedItems must hold a label for every index, or this lookup throws;
            // loadAfterApiCall fills one label per tab for four or seven tabs.
            tabTitle.setText(adapter.selectedItems[i])
            val tabValue = view.findViewById<TextView>(R.id.tabCount)
            tabValue.setText(adapter.entries[i])
            val background = view.findViewById<LinearLayout>(R.id.tabBackground)
            val cornerRadius = adapter.context.resources.getDimension(R.dimen.margin_wide)
            // Example: with version 2, tab 2 shows Pending for Approval and entries[2] on the
            // requestType background in the pageSize colour, while the other tabs keep the
            // layout's default look.
            if (adapter.version == i) {
                val res = (adapter.context as Activity).resources
                val backgroundRes = adapter.requestType
                val backgroundDrawable = ResourcesCompat.getDrawable(res, backgroundRes, null)
                background.setBackground(backgroundDrawable)
                val color = adapter.pageSize
                tabTitle.setTextColor(color)
                tabValue.setTextColor(color)
            }
            tab.setCustomView(view)
        }

        /**
         * Target of the search button listener set in onCreateView.
         */
        @JvmStatic fun onSearchButtonClick(k: RegularizationDashboardApproval, view: View) {
            k.showSearchAlert()
        }
    }
}
