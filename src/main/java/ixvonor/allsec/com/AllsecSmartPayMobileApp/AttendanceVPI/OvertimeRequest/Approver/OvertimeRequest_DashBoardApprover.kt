/*
 * Shows the overtime approver dashboard: a ViewPager2 of tabs joined to a TabLayout, plus a search
 * dialog that filters by from date, to date and employee codes. onCreateView reads session values
 * from the "mypre" preferences, and reads the filters from the fragment arguments or the host
 * activity's intent. onViewCreated copies these into ApproverViewModel, calls loadDashboard and
 * attaches response handlers to three observed values. loadAfterApiCall then builds the tab
 * adapter and styles the tabs, and tabAction restyles them as the selection changes. A search
 * starts Menu_Container_Activity with the filters under the same extra keys this fragment reads,
 * and the date fields, touch listeners and both pickers share the DD/MM/YYYY placeholder and the
 * dd/MM/yyyy pattern.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import binding.TabPagerBinding as TabPagerSeventhBinding
import app.employee.CodePair
import overtime.OvertimeRequestTabAdapter as AttendanceTabAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Context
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
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Fragment holding the approver dashboard; the companion functions take the fragment as d so they
 * can be called from outside with an explicit instance.
 */
class OvertimeRequest_DashBoardApprover : Fragment() {
    companion object {
        /** The custom view of one dashboard tab: its title, count and, when selected, its chip. */
        @JvmStatic
        fun configureTab(pagerAdapter: AttendanceTabAdapter, tab: TabLayout.Tab, position: Int) {
            // Positions above 3 inflate the two-chip layout and positions 0 to 3 inflate the plain
            // two-row layout; both must contain tab_title, tab_count and tab_chip, or the lookups
            // below return null.
            val customView = if (position > 3) {
                LayoutInflater.from(pagerAdapter.context).inflate(R.layout.tab_title_two_row_two_chip, null)
            } else {
                LayoutInflater.from(pagerAdapter.context).inflate(R.layout.tab_title_two_row, null)
            }
            val title = customView.findViewById<TextView>(R.id.tab_title)
            // Title and count are read from the adapter's lists by position, so each list needs an
            // entry for every tab the adapter reports or this throws an index error.
            title.text = pagerAdapter.titles[position]
            val countapprover = customView.findViewById<TextView>(R.id.tab_count)
            countapprover.text = pagerAdapter.tabcount[position]
            val tabchip = customView.findViewById<LinearLayout>(R.id.tab_chip)

            val cornerRadiusdp = pagerAdapter.context.resources.getDimension(R.dimen.low3)

            // Only the tab matching the adapter's selectedPosition gets the selected chip and text
            // colour here; the others keep their layout defaults until tabAction's listener
            // restyles them.
            if (pagerAdapter.selectedPosition == position) {
                tabchip.background = ResourcesCompat.getDrawable(
                    (pagerAdapter.context as Activity).resources, pagerAdapter.selectedBackground, null
                )
                title.setTextColor(pagerAdapter.selectedTextColor)
                countapprover.setTextColor(pagerAdapter.selectedTextColor)
            }

            // Setting the custom view is what lets tabAction and loadAfterApiCall find tab_chip,
            // tab_title and tab_count later through tab.customView.
            tab.customView = customView
        }

        @JvmStatic
        fun openSearchResults(d: OvertimeRequest_DashBoardApprover, view: View?) {
            // Opens the search dialog, which rebinds the fragment's date and employee fields to
            // fresh views.
            d.showSearchAlert()
        }

        /** Search: both dates only when both were picked, with the chosen employee codes. */
        @JvmStatic
        fun onSearchButtonClick(d: OvertimeRequest_DashBoardApprover, view: View?) {
            // The comparison ignores case, so a field still showing the DD/MM/YYYY placeholder
            // counts as unset.
            val isFromDefaultDate = d.from_date_?.text.toString().equals(d.date_format_uppercase, true)
            val isToDefaultDate = d.to_Date_?.text.toString().equals(d.date_format_uppercase, true)

            // Reset from and to dates if either is still set to the default value
            if (isFromDefaultDate || isToDefaultDate) {
                // Both dates are cleared together, so the extras always carry either two picked
                // dates or two empty strings; for example a picked from date with the to date left
                // as DD/MM/YYYY sends "" for both.
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }

            // Proceed with your intent action
            val intent = Intent(d.activity, Menu_Container_Activity::class.java)
            // The three filter keys match the ones onCreateView reads from the activity intent,
            // and pageno 42 is passed as given.
            intent.putExtra("pageno", 42)
            intent.putExtra("fromDate", d.from_date_?.text.toString())
            intent.putExtra("toDate", d.to_Date_?.text.toString())
            // Employee codes go out as the field shows them, whether typed or set by
            // onActivityResult; if the dialog was never shown the field is null and the safe call
            // yields the string "null".
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())

            d.startActivity(intent)
        }

        /** Reset: every filter cleared before the dashboard is opened again. */
        @JvmStatic
        fun resetSearchFields(d: OvertimeRequest_DashBoardApprover, view: View?) {
            // Writing the placeholder first makes both checks below true, so the net result is
            // empty from and to dates and empty employee codes.
            d.from_date_?.setText(d.date_format_uppercase)
            d.to_Date_?.setText(d.date_format_uppercase)
            d.employee_code_tie?.setText("")

            val isFromDefaultDate = d.from_date_?.text.toString().equals(d.date_format_uppercase, true)
            val isToDefaultDate = d.to_Date_?.text.toString().equals(d.date_format_uppercase, true)

            // Reset from and to dates if either is still set to the default value
            if (isFromDefaultDate || isToDefaultDate) {
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }

            // Proceed with your intent action
            val intent = Intent(d.activity, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 42)
            intent.putExtra("fromDate", d.from_date_?.text.toString())
            intent.putExtra("toDate", d.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())

            d.startActivity(intent)
        }

        @JvmStatic
        fun onFromDateTouch(d: OvertimeRequest_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(d: OvertimeRequest_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.to_Date_ontouchlistener.onTouch(view, event)
    }

    /**
     * Filter values from the intent; they stay empty when the fragment has arguments or the intent
     * has no "fromDate" extra.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var employeeCodes: String = ""
    lateinit var binding: TabPagerSeventhBinding
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    /**
     * Pattern used to format picked dates and to parse field text back into dates.
     */
    var date_format = "dd/MM/yyyy"
    /**
     * Placeholder shown in empty date fields: the pattern in upper case, DD/MM/YYYY, which no real
     * date formatted with date_format can equal.
     */
    var date_format_uppercase = "dd/MM/yyyy".uppercase(Locale.getDefault())
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    var pageNo = 1
    var No_Record = 10
    /**
     * These point to the views of the most recently shown search dialog and are null until
     * showSearchAlert runs.
     */
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null

    /**
     * Request code matched in onActivityResult to accept employee codes returned by another
     * activity.
     */
    val SEACH_CHOOSER_CODE = 235

    lateinit var viewModel: ApproverViewModel
    lateinit var tool_lay: Toolbar

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var search: FloatingActionButton
    lateinit var tabcount: java.util.ArrayList<String>

    lateinit var pending_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var ers_approvedrejected: RelativeLayout

    var selected_position: Int = 0

    /**
     * Theme values filled in onCreateView; tabAction and loadAfterApiCall unwrap them with !!, so
     * they must run after onCreateView.
     */
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null

    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Each theme lookup below resolves an attribute of the host activity's theme, so the
        // colours follow whatever theme that activity uses.
        binding = TabPagerSeventhBinding.inflate(layoutInflater, container, false)

        //Tab Theme
        tab_textcolor = ThemeUtils.getColorFromAttr(activity, R.attr.color05)
        tab_selected_textcolor = ThemeUtils.getColorFromAttr(activity, R.attr.color06)

        tab_selected_drawable = ThemeUtils.getDrawableFromAttr(activity, R.attr.drawable01)
        tab_unselected_drawable = ThemeUtils.getDrawableFromAttr(activity, R.attr.drawable02)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.getDrawableFromAttr(activity,R.attr.drawable03)


        tab_selected_count_text_color = ThemeUtils.getColorFromAttr(activity, R.attr.color09)
        tab_unselected_count_color = ThemeUtils.getColorFromAttr(activity, R.attr.color12)
        tab_unselected_text_color = ThemeUtils.getColorFromAttr(activity, R.attr.color04)

        // The !! throws if the fragment is not attached; a missing key gives an empty string
        // rather than null.
        sharedPref = context?.getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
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
        text_field_al = ArrayList()
        value_field_al = ArrayList()

        var bundle = getArguments()
        // Three counts start at "0" and are handed to the adapter in loadAfterApiCall.
        tabcount = java.util.ArrayList<String>()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")

        if (bundle != null) {
            // With arguments present, only the selected tab is taken from them (default 2); the
            // date and employee filters keep their empty defaults.
            selected_position = bundle.getInt("OTApproval_selectedposition_approver", 2)
        } else {
            // Here the tab index comes from the activity intent, still defaulting to 2, and the !!
            // throws if the activity or its intent is null.
            selected_position = activity?.intent?.getIntExtra("OTApproval_selectedposition_approver", 2)!!
            // Check if the activity and intent are not null before accessing extras
            if (activity?.intent != null && activity?.intent?.hasExtra("fromDate") == true) {
                val extras = activity?.intent?.extras
                if (extras != null) {
                    from_date_Str = extras.getString("fromDate", "") // Retrieve the passed date as a String
                }
            }
            // All three filter extras are read only when the intent carries "fromDate"; an absent
            // toDate or employeeCodes extra then becomes an empty string.
            if (activity?.intent != null && activity?.intent?.hasExtra("fromDate") == true) {
                val extras = activity?.intent?.extras
                if (extras != null) {
                    to_date_Str = extras.getString("toDate", "") // Retrieve the passed date as a String
                }
            }

            if (activity?.intent != null && activity?.intent?.hasExtra("fromDate") == true) {
                val extras = activity?.intent?.extras
                if (extras != null) {
                    employeeCodes = extras.getString("employeeCodes", "")
                }
            }
            // The search button listener is attached only on this path, when the fragment was
            // created without arguments.
            search.setOnClickListener(DashBoardApproverClickListener(this, 0))
        }


        return binding.root
    }
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        // Needs onCreateView to have run, since it uses tabLayout, viewPager, tabcount and the
        // theme colours; the adapter gets the current counts, selected tab and filters.
        val pagerAdapter = AttendanceTabAdapter(
            childFragmentManager,
            lifecycle,
            activity!!,
            this.tabcount,
            this.selected_position,
            tabLayout,
            this.from_date_Str,
            this.to_date_Str,
            this.employeeCodes
        )
        viewPager.adapter = pagerAdapter
        // The pager opens on selected_position, the same index the adapter is given as selected,
        // so the starting page and highlighted tab agree.
        viewPager.setCurrentItem(this.selected_position)
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on swipe.
        viewPager.offscreenPageLimit = 3

        val tabLayoutMediator = TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int -> configureTab(pagerAdapter, tab, position) }
        // Attaching runs configureTab for every position, which is what creates the custom views
        // used below.
        tabLayoutMediator.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})

        // The selected tab's title is coloured again with the theme's selected colour; the !!
        // relies on configureTab having set the custom view.
        tabLayout.getTabAt(selected_position)?.customView!!
            .findViewById<TextView>(R.id.tab_title).setTextColor(tab_selected_textcolor!!)

        // Selection listeners are attached only after the tabs exist, so the initial styling above
        // is not overwritten.
        tabAction()
    }
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {

            val dateString = from_date_?.text.toString().trim { it <= ' ' }
            val s_SHORT_CODE = "fromDt" //used for date picker method
            val date_format_uppercase2 = date_format_uppercase
            val date_format2 = date_format
            val from_date1 = from_date_
            val to_date = to_Date_
            val newFragment: DialogFragment = DatePickerFragment(
                dateString, s_SHORT_CODE, date_format_uppercase2, date_format2, from_date1, to_date
            )
            // The picker is a platform DialogFragment, so it is shown through the activity's
            // platform fragmentManager.
            newFragment.show(activity?.fragmentManager, "Date Picker")


        }
        // Returning false leaves the event to the edit text's own handling.
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {

            // A to date can be picked only after a from date replaced the placeholder; this is an
            // exact, case-sensitive match against DD/MM/YYYY.
            if (from_date_?.text.toString() != date_format_uppercase) {

                val dateString = to_Date_?.text.toString().trim { it <= ' ' }
                val s_SHORT_CODE = "toDt"
                val date_format_uppercase2 = date_format_uppercase
                val date_format2 = date_format
                val from_date1 = from_date_

                val to_date = to_Date_

                // Opens the to-date picker, which uses the from field as its earliest allowed day.
                val newFragment: DialogFragment = DatePickerFragments(
                    dateString,
                    s_SHORT_CODE,
                    date_format_uppercase2,
                    date_format2,
                    from_date1,
                    to_date
                )
                newFragment.show(activity?.fragmentManager, "Date Picker")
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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEACH_CHOOSER_CODE) {
            // Codes are accepted only on RESULT_OK for this request code, where data is expected
            // to be present.
            if (resultCode == Activity.RESULT_OK) {
                val extras = data!!.extras
                if (extras != null) {
                    var codes = extras.getString("employee_codes", "")
                    // If no search dialog has been shown, employee_code_tie is null and the codes
                    // are dropped.
                    employee_code_tie?.setText(codes)

                }
            }
        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?
    ) : DialogFragment(),

        DatePickerDialog.OnDateSetListener {

        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            var d: Date? = null
            val c = Calendar.getInstance()
            var year = c.get(Calendar.YEAR)
            var month = c.get(Calendar.MONTH)
            var day = c.get(Calendar.DAY_OF_MONTH)

            // The placeholder means nothing was picked yet, so the dialog opens on today.
            if (dateString == date_format_uppercase) {
                // the value is currently today date
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)

            } else {// set the current selected value
                val sdf: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                // If parsing fails, year, month and day stay on today and the picker opens on
                // those values.
                try {
                    // Parses the field text with the same pattern onDateSet writes, so a
                    // previously picked date reopens on that day.
                    d = sdf.parse(dateString)
                    //Converting String in dd/MM/yyyy format to Calenadar format
                    val cal = Calendar.getInstance()
                    cal.time = d

                    year = cal[Calendar.YEAR]
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)


                } catch (e1: ParseException) {
                    e1.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val dater = DatePickerDialog(activity, this, year, month, day)


            val title = TextView(activity)
            title.layoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            // Padding is in pixels and text size in dip.
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            title.setTextColor(Color.parseColor("#ff0000"))
            title.setBackgroundColor(Color.parseColor("#FFD2DAA7"))

            dater.setCustomTitle(title)
            // Keeps the picker's inner fields from taking focus, so the soft keyboard does not
            // open while scrolling through values.
            dater.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dater.setTitle(getString(R.string.select_date))

            return dater
        }


        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // Sets year, month and day; month index 2 with day 5 formats as 05/03/ followed by the
            // year, since dd/MM/yyyy adds one to the month index.
            c[year, month] = dayOfMonth
            val sdf = SimpleDateFormat(date_format, Locale.US)
            val TodayDate = sdf.format(c.time)

            from_Date_.setText(TodayDate) // Show selected date in from_Date_ TextView
            // Picking a from date puts the to field back to the placeholder, so a to date chosen
            // against an older from date cannot remain.
            to_Date_.setText(date_format_uppercase) // Reset the selected date in to_Date_ TextView

        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var dateString: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?
    ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            var d: Date? = null
            var c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]

            // The placeholder means no to date yet, so the dialog opens on today; a text that
            // fails to parse also leaves today in place.
            if (dateString == date_format_uppercase) {
                // the value is currently today date
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)

            } else {// set the current selected value
                val sdf: DateFormat =
                    SimpleDateFormat(date_format, Locale.US)
                try {
                    d = sdf.parse(dateString)
                    //Converting String in dd/MM/yyyy format to Calenadar format
                    val cal = Calendar.getInstance()
                    cal.time = d

                    year = cal[Calendar.YEAR]
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)


                } catch (e1: ParseException) {
                    e1.printStackTrace()
                }

            }


            // Create a new instance of DatePickerDialog and return it
            val dater = DatePickerDialog(activity, this, year, month, day)
            var sdf = SimpleDateFormat(date_format, Locale.US)
            var date: Date? = null

            // No minimum is set when the from field does not parse. The to-date
            // touch listener only opens this picker when the from field no longer shows the
            // placeholder.
            try {
                // The from field's text, written by the from picker in date_format, is parsed to a
                // Date at the start of that day in the default time zone.
                date = sdf.parse(from_Date_.text.toString())


            } catch (e: ParseException) {
                e.printStackTrace()
            }

            // the selected from date is the earliest allowed to date
            if (date != null) dater.datePicker.minDate = date.time


            val title = TextView(activity)
            title.setLayoutParams(RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT))
            title.setPadding(20, 20, 20, 20)
            title.setGravity(Gravity.CENTER)
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20F)
            title.setText(getString(R.string.select_date))
            title.setTextColor(Color.parseColor("#ff0000"))
            title.setBackgroundColor(Color.parseColor("#FFD2DAA7"))

            dater.setCustomTitle(title)
            dater.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dater.setTitle(getString(R.string.select_date))

            return dater
        }




        /**
         * Only the to field changes; the from field and its minimum stay as they are.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()

            // Month is zero-based here too, so index 11 becomes 12 in the formatted text.
            c.set(year, month, day)

            val sdf = SimpleDateFormat(date_format, Locale.US)

            val TodayDate = sdf.format(c.time)

            to_Date_.setText(TodayDate)


        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment does.
        viewModel = ViewModelProvider(this)[ApproverViewModel::class.java]

        // All filter and session values are copied in before loadDashboard, so the load uses them.
        viewModel.apply {
            employeeId = this@OvertimeRequest_DashBoardApprover.EmployeeId
            companyId = this@OvertimeRequest_DashBoardApprover.CompanyId
            userCode = this@OvertimeRequest_DashBoardApprover.mobileUserId
            sessionKey = this@OvertimeRequest_DashBoardApprover.Session_Key
            fromDate = this@OvertimeRequest_DashBoardApprover.from_date_Str
            toDate = this@OvertimeRequest_DashBoardApprover.to_date_Str
            employeeCode = this@OvertimeRequest_DashBoardApprover.employeeCodes
            context = activity
        }

        viewModel.apply { loadDashboard()
        }

        // The three observers use viewLifecycleOwner, so they stop with this fragment's view; each
        // gets a response handler for this fragment with index 0, 1 or 2.
        viewModel.requestDetailsLazy.observe(
            viewLifecycleOwner,
            FunctionObserver(7, DashBoardApproverResponseHandler(this, 0))
        )

        viewModel.dashboardCountLazy.observe(
            viewLifecycleOwner,
            FunctionObserver(7, DashBoardApproverResponseHandler(this, 1))
        )

        viewModel.secondDetailsLazy.observe(
            viewLifecycleOwner,
            FunctionObserver(7, DashBoardApproverResponseHandler(this, 2))
        )


    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {

        var inflateS = layoutInflater
        // A fresh dialog layout is inflated each time, and the fields below are rebound to it, so
        // the listeners and companion functions always act on the latest dialog.
        val view = inflateS.inflate(R.layout.ot_search_alert, null, false)

        view.setPadding(0, 0, 0, 0)

        val to_btn: Button = view.findViewById(R.id.search)
        val from_btn: Button = view.findViewById(R.id.from_btn)
        from_date_ = view.findViewById(R.id.from_date_)
        to_Date_ = view.findViewById(R.id.to_Date_);
        employee_code_tie = view.findViewById(R.id.choose_employee)
        // Both dates start as the placeholder, which the to-date listener and the search check
        // treat as not picked.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)



        val alert = AlertDialog.Builder(activity)

        //from date
        from_date_?.setOnTouchListener(from_date_ontouchlistener)


        //to date
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)

        // The search and reset buttons get click listeners for this fragment with indexes 1 and 2.
        to_btn.setOnClickListener(DashBoardApproverClickListener(this, 1))

        from_btn.setOnClickListener(DashBoardApproverClickListener(this, 2))

        alert.setView(view)
        // The dialog can be dismissed with back or an outside tap without searching.
        alert.setCancelable(true)

        alert.show()

    }

    private fun tabAction() {
        // Needs the custom views from configureTab, since each callback unwraps tab.customView
        // with !!.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onTabSelected(tab: TabLayout.Tab) {
                // The selected tab gets the selected chip drawable and the selected colours for
                // title and count.
                val view = tab.customView!!
                view.findViewById<LinearLayout>(R.id.tab_chip)
                    .setBackgroundResource(tab_selected_drawable!!)
                view.findViewById<TextView>(R.id.tab_title).setTextColor(tab_selected_textcolor!!)
                view.findViewById<TextView>(R.id.tab_count).setTextColor(tab_selected_count_text_color!!)
            }

            @SuppressLint("SetTextI18n")
            override fun onTabUnselected(tab: TabLayout.Tab) {
                // The tab losing selection goes back to the unselected drawable and colours.
                val view = tab.customView!!

                view.findViewById<LinearLayout>(R.id.tab_chip).setBackgroundResource(tab_unselected_drawable!!)
                view.findViewById<TextView>(R.id.tab_title).setTextColor(tab_unselected_text_color!!)
                view.findViewById<TextView>(R.id.tab_count).setTextColor(tab_unselected_count_color!!)

            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

}
