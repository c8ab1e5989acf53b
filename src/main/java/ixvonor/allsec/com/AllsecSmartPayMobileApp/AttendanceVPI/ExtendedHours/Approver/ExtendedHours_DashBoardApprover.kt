/*
 * Shows the approver's extended-hours dashboard. onCreateView reads the session from the "mypre"
 * preferences, and onViewCreated passes it, with any search extras from the launching intent, to
 * ExtendedHoursApproverViewModel before calling fetchApproverData. loadAfterApiCall then builds a
 * three-page ViewPager2 whose tab titles and counts sit at matching indexes. The search dialog
 * from showSearchAlert holds a from date, a to date and employee codes; the codes come back from
 * ExtendedHours_Employee_SearchActivity through onActivityResult. Its buttons relaunch
 * Menu_Container_Activity with the values as extras, which onCreateView reads back. The dialog's
 * fields are kept in fragment fields for the companion handlers and DatePickerFragment, so
 * showSearchAlert must run before the date touch handlers, which force-unwrap them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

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
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import app.employee.CodePair
import binding.TabPagerThirdBinding
import utils.SharedPrefsHelper as PreferenceHelper

import org.json.JSONObject

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The approver's extended-hours dashboard (page "Exception_Handling_Approval_BillandNonBill",
 * pageno 51): three tabs (approved, rejected, pending for approval) with their counts, each page an
 * ExtendedHours_PendingApprover, and a search dialog for dates and employee codes.
 */
class ExtendedHours_DashBoardApprover : Fragment() {

    lateinit var sharedPref: SharedPreferences
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var search: FloatingActionButton
    lateinit var binding: TabPagerThirdBinding
    lateinit var viewModel: ExtendedHoursApproverViewModel
    /**
     * Theme values resolved in onCreateView; loadAfterApiCall force-unwraps three of them, so it
     * must not run before onCreateView.
     */
    var tab_selected_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null
    lateinit var tabcount: ArrayList<String>
    /**
     * Index of the page to open; 2 is the third tab, "Pending for Approval", used when neither the
     * arguments nor the intent give a position.
     */
    var selected_position = 2
    /**
     * The three search filters stay empty unless the fragment has no arguments and the launching
     * intent carries them.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var employeeCodes: String = ""
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    /**
     * Pattern for every date the pickers parse or write, always applied with Locale.US, so day and
     * month are two digits and the year four.
     */
    var date_format: String = "dd/MM/yyyy"
    /** The upper-cased pattern is the placeholder text of a date field with no date picked. */
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    /**
     * Fields of the current search dialog; they are null until showSearchAlert inflates one, and
     * each new dialog replaces them.
     */
    var employee_code_tie: TextInputEditText? = null
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var pageNo: Int = 1
    var No_Record: Int = 10
    /**
     * Request code that ties the employee search activity's result back to onActivityResult.
     */
    val SEACH_CHOOSER_CODE = 235

    /**
     * Theme lookups come first, since loadAfterApiCall later force-unwraps tab_selected_drawable,
     * tab_selected_count_text_color and tab_selected_textcolor.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = TabPagerThirdBinding.inflate(layoutInflater, container, false)
        tab_selected_textcolor = ThemeUtils.resolveColor(activity, R.attr.text_theme)
        tab_selected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.rounded_corner_pending_theme_cancelled)
        tab_unselected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.tab_unselected_background)
        tab_selected_count_text_color = ThemeUtils.resolveColor(activity, R.attr.selected_count_text_color)
        tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr.tab_selected_count_color)
        tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.text_theme_primary)

        // The helper's result is force-unwrapped; a key missing from the preferences yields the
        // empty default string.
        sharedPref = PreferenceHelper.getPreferences(context, "mypre")!!
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()

        viewPager = binding.pager
        tabLayout = binding.tabs
        search = binding.include.secondaryFab
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        // One count per tab; the count response sets them in the order approved, rejected, pending.
        tabcount = arrayListOf("0", "0", "0")
        // With arguments, only the tab position is taken from them; the search extras and the
        // search button's listener are set only on the intent branch.
        val arguments = arguments
        if (arguments != null) {
            selected_position = arguments.getInt("ExtendedHoursApproval_selectedposition_approver", 2)
        } else {
            val intent = activity?.intent
            // The position falls back to 2 both when the extra is absent and when there is no
            // activity.
            selected_position = intent?.getIntExtra("ExtendedHoursApproval_selectedposition_approver", 2) ?: 2
            // The search dialog relaunches the container with these extras.
            from_date_Str = intent?.getStringExtra("fromDate") ?: ""
            to_date_Str = intent?.getStringExtra("toDate") ?: ""
            employeeCodes = intent?.getStringExtra("employeeCodes") ?: ""
            search.setOnClickListener(ExtendedHoursApproverClickListener(this, 0))
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The ViewModel fields set below are the inputs of fetchApproverData, so they are all
        // assigned before that call, which comes last.
        viewModel = ViewModelProvider(this).get(ExtendedHoursApproverViewModel::class.java)
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.employeeCode = employeeCodes
        viewModel.context = activity
        // Counts and correction types build the tabs; the request details carry the date format;
        // an action result shows its message or refreshes the counts.
        observe(viewModel.dashboardCountLazy.value, ExtendedHoursApproverResponseHandler(this, 2))
        observe(viewModel.requestDetailsLazy.value, ExtendedHoursApproverResponseHandler(this, 1))
        observe(viewModel.correctionDetailsLazy.value, ExtendedHoursApproverResponseHandler(this, 0))
        viewModel.fetchApproverData()
    }

    /**
     * Casts each lazy holder's value to MutableLiveData<JSONObject>; a value of any other type
     * throws ClassCastException here. Observers are tied to viewLifecycleOwner, so they stop with
     * the view.
     */
    private fun observe(liveData: Any?, handler: ExtendedHoursApproverResponseHandler) {
        @Suppress("UNCHECKED_CAST")
        (liveData as MutableLiveData<JSONObject>).observe(viewLifecycleOwner, Observer { response: JSONObject -> handler.invoke(response) })
    }

    /** Builds the pager and its tabs once the counts have arrived. */
    fun loadAfterApiCall() {
        // requireActivity throws if the fragment is detached when this runs.
        val activity = requireActivity()
        // The adapter uses childFragmentManager and this fragment's lifecycle, so the page
        // fragments are owned by this fragment.
        val adapter = ExtendedHoursPagerAdapter(childFragmentManager, lifecycle)
        adapter.context = activity
        // Counts and titles are matched by index: tabcount[0] is shown under "Approved Billable",
        // tabcount[2] under "Pending for Approval"; itemTotal is 3.
        adapter.itemList = tabcount
        adapter.items = arrayListOf("Approved Billable", "Approved Non-Billable", "Pending for Approval")
        adapter.itemTotal = tabcount.size
        adapter.selectedIndex = selected_position
        // configureTab reads position as the selected tab's background drawable and pageCount as
        // its title and count colour, despite the names.
        adapter.position = tab_selected_drawable!!
        adapter.pageCount = tab_selected_count_text_color!!
        // The pages are filtered by the search values.
        adapter.employeeId = from_date_Str
        adapter.reportDate = to_date_Str
        adapter.approverId = employeeCodes
        viewPager.adapter = adapter
        viewPager.currentItem = selected_position
        // A limit of 3 with 3 pages keeps every created page alive, so switching tabs does not
        // rebuild them.
        viewPager.offscreenPageLimit = 3
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> configureTab(adapter, tab, position) }.attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(7))
        // customView exists only after attach, because configureTab sets it; this recolours the
        // selected title from the count colour configureTab gave it to tab_selected_textcolor.
        tabLayout.getTabAt(selected_position)?.customView?.findViewById<TextView>(R.id.lblTitle)
            ?.setTextColor(tab_selected_textcolor!!)
        tabLayout.setOnTabSelectedListener(TabStyler(8, this))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result with extras touches the field; a missing "employee_codes" extra then
        // clears it, and a cancel leaves the typed text.
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK && data?.extras != null) {
            employee_code_tie?.setText(data.getStringExtra("employee_codes") ?: "")
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    fun showSearchAlert() {
        // Each call inflates a new layout and rebinds from_date_, to_Date_ and employee_code_tie
        // to it.
        val custom_view: View = layoutInflater.inflate(R.layout.daterangepicker, null, false)
        custom_view.setPadding(0, 0, 0, 0)
        from_date_ = custom_view.findViewById(R.id.from_date)
        to_Date_ = custom_view.findViewById(R.id.to_date)
        employee_code_tie = custom_view.findViewById(R.id.employee_code_tie)
        // Both date fields start on the placeholder, which the pickers and onSearchButtonClick
        // treat as no date chosen.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        from_date_?.setOnTouchListener(ExtendedHoursApproverTouchListener(this, 0))
        to_Date_?.setOnTouchListener(ExtendedHoursApproverTouchListener(this, 1))
        // Opens the employee search on finger up and returns false so the touch is not consumed;
        // the current codes are sent with leading and trailing characters up to space trimmed.
        employee_code_tie?.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(activity, ExtendedHours_Employee_SearchActivity::class.java)
                intent.putExtra("selected_codes", employee_code_tie?.text.toString().trim { it <= ' ' })
                startActivityForResult(intent, SEACH_CHOOSER_CODE)
            }
            false
        }
        // Declared before the buttons so their listeners can dismiss it; it is assigned by
        // builder.show, which returns before any button can be clicked.
        var dialog: AlertDialog? = null
        custom_view.findViewById<Button>(R.id.search).setOnClickListener { ExtendedHoursApproverClickListener(this, 1).onClick(it); dialog?.dismiss() }
        custom_view.findViewById<Button>(R.id.imageView3).setOnClickListener { ExtendedHoursApproverClickListener(this, 2).onClick(it); dialog?.dismiss() }
        val builder = AlertDialog.Builder(activity)
        builder.setView(custom_view)
        builder.setCancelable(true)
        dialog = builder.show()
    }

    /** Relaunches the container on this page with the search values. */
    fun relaunch(fromDate: String, toDate: String) {
        val intent = Intent(activity, Menu_Container_Activity::class.java)
        intent.putExtra("pageno", 51)
        intent.putExtra("fromDate", fromDate)
        intent.putExtra("toDate", toDate)
        intent.putExtra("employeeCodes", employee_code_tie?.text.toString())
        startActivity(intent)
    }

    /**
     * Date picker for one of the two dialog fields: dateString is the edited field's trimmed text,
     * and isToDate picks which field onDateSet writes and whether a minimum date applies.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String,
        var date_format_uppercase: String,
        var date_format: String,
        var from_Date_: TextInputEditText,
        var to_Date_: TextInputEditText,
        var isToDate: Boolean
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            // The placeholder opens the picker on today; other text is parsed with date_format.
            if (dateString != date_format_uppercase) {
                try {
                    // If the text does not parse, the stack trace is printed and c stays on today.
                    c.time = SimpleDateFormat(date_format, Locale.US).parse(dateString)!!
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datePickerDialog = DatePickerDialog(activity, this, c[Calendar.YEAR], c[Calendar.MONTH], c[Calendar.DAY_OF_MONTH])
            if (isToDate) {
                // The to-date cannot be earlier than the chosen from-date.
                val from: Date? = try {
                    // Text that does not parse, such as the placeholder, leaves the picker without
                    // a minimum.
                    SimpleDateFormat(date_format, Locale.US).parse(from_Date_.text.toString())
                } catch (e: ParseException) {
                    null
                }
                if (from != null) {
                    // The parsed from-date is midnight local time, so that day itself stays
                    // selectable.
                    datePickerDialog.datePicker.minDate = from.time
                }
            }
            // A centred 20dp title view is built and handed to styleDatePicker together with the
            // dialog.
            val dtv = TextView(activity)
            dtv.layoutParams = ViewGroup.LayoutParams(-2, -2)
            dtv.setPadding(20, 20, 20, 20)
            dtv.gravity = Gravity.CENTER
            dtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dtv.text = getString(R.string.date_title)
            ExtendedHoursUtils.styleDatePicker("#ff0000", dtv, "#FFD2DAA7", datePickerDialog, 393216)
            datePickerDialog.setTitle(getString(R.string.date_title))
            return datePickerDialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            // Calls Calendar.set(year, month, dayOfMonth) with the picker's zero-based month:
            // month 0 formats as "01". The time of day is left as now, and the date-only pattern
            // drops it.
            calendar[year, month] = dayOfMonth
            val text = SimpleDateFormat(date_format, Locale.US).format(calendar.time)
            if (isToDate) {
                to_Date_.setText(text)
            } else {
                from_Date_.setText(text)
                // A new from-date puts the to field back to the placeholder.
                to_Date_.setText(date_format_uppercase)
            }
        }
    }

    companion object {
        @JvmStatic
        fun configureTab(adapter: ExtendedHoursPagerAdapter, tab: TabLayout.Tab, i: Int) {
            val customView = LayoutInflater.from(adapter.context).inflate(R.layout.custom_tab, null)
            val title = customView.findViewById<TextView>(R.id.lblTitle)
            title.text = adapter.items[i].toString()
            val count = customView.findViewById<TextView>(R.id.lblCount)
            count.text = adapter.itemList[i].toString()
            val background = customView.findViewById<LinearLayout>(R.id.tabContainer)
            // Only the tab selected when the pager is built gets the highlight here; TabStyler
            // styles later selections.
            if (adapter.selectedIndex == i) {
                background.background = ResourcesCompat.getDrawable((adapter.context as Activity).resources, adapter.position, null)
                title.setTextColor(adapter.pageCount)
                count.setTextColor(adapter.pageCount)
            }
            tab.customView = customView
        }

        @JvmStatic
        fun onSearchFabClick(approver: ExtendedHours_DashBoardApprover, view: View?) {
            approver.showSearchAlert()
        }

        @JvmStatic
        fun onSearchButtonClick(approver: ExtendedHours_DashBoardApprover, view: View?) {
            // A half range is not sent: either placeholder clears both dates.
            if (approver.from_date_?.text.toString() == approver.date_format_uppercase ||
                approver.to_Date_?.text.toString() == approver.date_format_uppercase) {
                approver.from_date_?.setText("")
                approver.to_Date_?.setText("")
            }
            // After the check both texts are either two chosen dates or two empty strings: a
            // from-date with a placeholder to-date sends neither.
            approver.relaunch(approver.from_date_?.text.toString(), approver.to_Date_?.text.toString())
        }

        @JvmStatic
        fun onClearButtonClick(approver: ExtendedHours_DashBoardApprover, view: View?) {
            // Clears all three fields before relaunching, so relaunch reads an empty code field
            // and no filter of any kind is sent.
            approver.from_date_?.setText("")
            approver.to_Date_?.setText("")
            approver.employee_code_tie?.setText("")
            approver.relaunch("", "")
        }

        @JvmStatic
        fun onFromDateTouch(approver: ExtendedHours_DashBoardApprover, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                DatePickerFragment(approver.from_date_?.text.toString().trim { it <= ' ' }, approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, false)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: ExtendedHours_DashBoardApprover, view: View?, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // The to-date stays locked until a from-date is chosen.
                if (approver.from_date_?.text.toString() == approver.date_format_uppercase) {
                    Toast.makeText(approver.activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
                    return false
                }
                // Both fields are passed so the picker can set the from-date as its minimum and
                // write the to field.
                DatePickerFragment(approver.to_Date_?.text.toString().trim { it <= ' ' }, approver.date_format_uppercase,
                    approver.date_format, approver.from_date_!!, approver.to_Date_!!, true)
                    .show(approver.activity?.fragmentManager, "Date Picker")
            }
            return false
        }
    }
}
