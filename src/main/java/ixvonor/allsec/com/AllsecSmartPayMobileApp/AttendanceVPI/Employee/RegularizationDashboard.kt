/*
 * Shows an employee's regularization requests as four tabs (Approved/Rejected, Pending for
 * Approval, Pending for Submission, Cancelled), each with a count, and offers a date-range search
 * dialog. onCreateView resolves theme colours and reads session values from shared preferences. It
 * also takes the starting tab, plus an optional date range from the launching activity's intent.
 * onViewCreated passes these values to EmployeeViewModel2 and observes two responses: the
 * date-format response rewrites the incoming dates from dd-MMM-yyyy into the server's pattern, and
 * the counts response builds the pager adapter and tabs. The search dialog's pickers write into
 * two text fields. Its buttons relaunch Menu_Container_Activity with fromDate and toDate extras,
 * the same keys onCreateView reads from the activity intent.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.RegularizationRequestPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import app.boxes.AppUtils
import app.employee.CodePair
import app.util.StringUtils
import binding.TabPagerAltBinding
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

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
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import java.text.ParseException
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException
import org.json.JSONObject

/**
 * Shares session values, theme colours, tab counts and the search dialog's field references
 * between the lifecycle callbacks, the picker fragments and the static handlers in the companion
 * object.
 */
class RegularizationDashboard : Fragment() {

    lateinit var binding       : TabPagerAltBinding
    lateinit var sharedPref    : SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    /**
     * Theme-resolved colours and drawable resource ids, filled in onCreateView from the activity's
     * theme attributes; they stay zero until then.
     */
    var tab_textcolor = 0
    var tab_selected_textcolor = 0
    var tab_rounded_corner_selected_theme_cancelled = 0
    var tab_selected_drawable = 0
    var tab_unselected_drawable = 0
    var tab_selected_count_text_color = 0
    var tab_unselected_count_color = 0
    var tab_unselected_text_color = 0

    lateinit var tabTitles: ArrayList<String>
    /**
     * Four count strings whose indexes 0 to 3 match the tabTitles order: approved/rejected,
     * pending approval, pending submission and cancelled.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Index of the tab to open, 0 to 3, taken from the arguments or the intent; it is also handed
     * to the adapter as version, which configureTab compares with each position to pick the
     * highlighted tab.
     */
    var selected_position = 0
    lateinit var search: FloatingActionButton
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null

    lateinit var mobileUserId: String
    lateinit var role: String
    private lateinit var viewModel: EmployeeViewModel2
    lateinit var fab: FloatingActionButton
    var adapter: RegularizationRequestPagerAdapter? = null

    var value_field_al: ArrayList<CodePair>? = null
    /**
     * Bound only when showSearchAlert inflates the filter dialog; the touch listeners and the
     * reset and search handlers read them, so they must not run before the dialog has been shown.
     */
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    var text_field_al: ArrayList<String>? = null
    /**
     * Date range from the launching intent; it arrives as dd-MMM-yyyy and is rewritten to the
     * server pattern once that is known, and an empty string means no range.
     */
    lateinit var from_date_Str: String
    lateinit var to_date_Str: String
    var searchLeaveTypeValue = ""
    /**
     * Reset to empty in onCreateView and passed to the adapter as its employeeCode.
     */
    var searchLeaveTypeValuetemp = ""


    /**
     * Defaults to dd/MM/yyyy until the date-format response replaces it. Its uppercase form,
     * DD/MM/YYYY by default, is shown in empty date fields, and the listeners and handlers compare
     * field text with it to tell an unset field from a real date.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_uppercase = date_format.uppercase(Locale.ROOT)
    /**
     * Receives the first row's DATE_FORMAT_COR once the date-format response succeeds.
     */
    var date_format_cor = date_format

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Tab colours and drawables are resolved from the activity theme here, before any tab view
        // is built.
        binding = TabPagerAltBinding.inflate(layoutInflater, container, false)
        tab_textcolor = ThemeUtils.getColorFromAttr(
            activity,
            R.attr.tab_textcolor
        )
        tab_selected_textcolor =
            ThemeUtils.getColorFromAttr(
                activity,
                R.attr.tab_selectedtextcolor
            )
        tab_selected_drawable =
            ThemeUtils.getResIdFromAttr(
                activity,
                R.attr.tab_selected_drawable
            )
        tab_unselected_drawable =
            ThemeUtils.getResIdFromAttr(
                activity,
                R.attr.tab_unselected_drawable
            )
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.getResIdFromAttr(
                activity,
                R.attr.tab_rounded_corner_selected_theme_rejected
            )
        tab_selected_count_text_color =
            ThemeUtils.getColorFromAttr(
                activity,
                R.attr.tab_selectedcountcolor
            )
        tab_unselected_count_color =
            ThemeUtils.getColorFromAttr(
                activity,
                R.attr.tab_unselectedcountcolor
            )
        tab_unselected_text_color =
            ThemeUtils.getColorFromAttr(
                activity,
                R.attr.tab_unselectedtextcolor
            )
        // Session values come from the "mypre" preferences; a missing key becomes an empty string.
        sharedPref = AppUtils.getSharedPreferences(context, "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // Starts empty and is filled when the counts response arrives.
        tabTitles = ArrayList()

        // count JSON implementation
        val args = arguments
        // All four counts start at "0", so the tabs show zero when the response carries no Table
        // rows.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")
        from_date_Str = ""
        searchLeaveTypeValuetemp = ""
        to_date_Str = ""
        // Arguments, when present, supply only the tab position; a date range is read only from
        // the activity intent.
        if (args != null) {
            selected_position = args.getInt("attendance_vpi_selectedposition_employee", 0)
        } else {
            // The !! calls require the fragment to be attached to an activity at this point.
            selected_position = activity?.intent
                ?.getIntExtra("attendance_vpi_selectedposition_employee", 0)!!
            if (activity?.intent!!.hasExtra("fromDate")) {
                activity?.intent!!.extras?.let { from_date_Str = it.getString("fromDate", "") }
            }
            if (activity?.intent!!.hasExtra("toDate")) {
                activity?.intent!!.extras?.let { to_date_Str = it.getString("toDate", "") }
            }
            // Removing the extras once they are read means a later creation from the same intent
            // opens tab 0 with no date range.
            activity?.intent!!.removeExtra("fromDate")
            activity?.intent!!.removeExtra("toDate")
            activity?.intent!!.removeExtra("attendance_vpi_selectedposition_employee")
        }
        fab = binding.tabContent.fab
        search = binding.tabContent.search
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        // The add button opens the new-request screen and the search button opens the filter
        // dialog, both through companion handlers.
        fab.setOnClickListener { onNewRequestClick(this, it) }
        search.setOnClickListener { onSearchClick(this, it) }

        return binding.contentLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives the fragment's view but not
        // the fragment.
        viewModel = ViewModelProvider(this)
            .get(EmployeeViewModel2::class.java)

        // Each session value goes into the view-model member named beside it. For example, the
        // session key is passed to setEmployeeCode, and from_date_Str is stored in reason, before
        // getDateFormat is called.
        viewModel.setEmployeeCode(Session_Key)
        viewModel.employeeName = CompanyId
        viewModel.startDate = EmployeeId
        viewModel.setEndDate(mobileUserId)
        viewModel.status = role
        viewModel.reason = from_date_Str
        viewModel.requestId = to_date_Str
        viewModel.context = activity
        viewModel.getDateFormat()
        // Observers attach to the view lifecycle, so updates stop when the view is destroyed.
        viewModel.dateFormatLiveData.value.observe(
            getViewLifecycleOwner()
        ) { jsonObject: JSONObject ->
            // Handle the JSON object here
            try {
                // Parse the JSON object
                val success = jsonObject.getBoolean("success")
                // Only a successful response with at least one row changes the format; otherwise
                // the dd/MM/yyyy default and the raw intent dates remain.
                if (success) {
                    val data = jsonObject.getJSONArray("data")
                    if (data.length() > 0) {
                        var backup_date_format_cor = ""
                        if (data.length() > 0) {
                            // Get the first JSON object in the array
                            val firstObject = data.getJSONObject(0)
                            date_format_cor = firstObject.getString("DATE_FORMAT_COR")
                            backup_date_format_cor = date_format_cor
                            // The loop reads index 0 and breaks, so the pattern used is always
                            // that of the first row.
                            for (i in 0 until data.length()) {
                                // Get the JSON object at the current index
                                val jsonObject = data.getJSONObject(i)
                                date_format_cor = jsonObject.getString("DATE_FORMAT_COR")
                                break
                            }
                        }
                        date_format = date_format_cor
                        // For example, dd/MM/yyyy becomes DD/MM/YYYY, the placeholder text used in
                        // the search fields.
                        date_format_uppercase = date_format.uppercase(Locale.getDefault())
                        // Intent dates arrive as dd-MMM-yyyy, the form applySearchFilter writes.
                        // Under a dd/MM/yyyy pattern the month name becomes its two-digit number.
                        // Text that does not match makes LocalDate.parse throw
                        // DateTimeParseException, which is not a JSONException.
                        val inputDateFormatter =
                            DateTimeFormatter.ofPattern("dd-MMM-yyyy")
                        val outputDateFormatter =
                            DateTimeFormatter.ofPattern(date_format_cor)
                        if (from_date_Str != "") {
                            val date =
                                LocalDate.parse(from_date_Str, inputDateFormatter)
                            from_date_Str = date.format(outputDateFormatter)
                        }
                        if (to_date_Str != "") {
                            val date =
                                LocalDate.parse(to_date_Str, inputDateFormatter)
                            to_date_Str = date.format(outputDateFormatter)
                        }
                    }
                } else {
                    // Handle failure
                    Toast.makeText(
                        getContext(),
                        "Request failed: ",
                        Toast.LENGTH_SHORT
                    ).show()
                }
            } catch (e: JSONException) {
                // A missing success or data key is rethrown unchecked, so a malformed response
                // ends in an exception instead of the failure toast.
                throw RuntimeException(e)
            }
        }

        // The adapter is created only here, so configureTab, the tab highlighting and the tab
        // listener all depend on this response arriving. The adapter gets from_date_Str as it
        // stands at that moment, which is in the server format only if the date-format response
        // was handled first.
        viewModel.detailsLiveData.value.observe(getViewLifecycleOwner()) { response: JSONObject ->
            val count = response.getJSONObject("Count")
            if (count.has("Table")) {
                val details = count.getJSONArray("Table")
                if (details.length() > 0) {
                    val detailObject = details.getJSONObject(0)
                    var n_Approved = detailObject.getString("N_APPROVEDREJECTED")
                    // Each count is trimmed, and the literal "null" that getString returns for a
                    // JSON null is turned into "0".
                    n_Approved = n_Approved.trim { it <= ' ' }
                    var n_pending = detailObject.getString("N_PENDING")
                    n_pending = n_pending.trim { it <= ' ' }
                    var n_final_submit = detailObject.getString("N_FINALSUBMIT")
                    n_final_submit = n_final_submit.trim { it <= ' ' }
                    var n_cancelled = detailObject.getString("N_CANCEL")
                    n_cancelled = n_cancelled.trim { it <= ' ' }
                    n_Approved = if (n_Approved == "null") "0" else n_Approved
                    n_pending = if (n_pending == "null") "0" else n_pending
                    n_final_submit =
                        if (n_final_submit == "null") "0" else n_final_submit
                    n_cancelled = if (n_cancelled == "null") "0" else n_cancelled
                    tabcount[0] = n_Approved
                    tabcount[1] = n_pending
                    tabcount[2] = n_final_submit
                    tabcount[3] = n_cancelled
                }
            }
            // Titles are added in the same order as tabcount, so index i of both lists describes
            // the same tab.
            tabTitles.add("Approved/Rejected")
            tabTitles.add("Pending for Approval")
            tabTitles.add("Pending for Submission")
            tabTitles.add("Cancelled")
            adapter = RegularizationRequestPagerAdapter(
                childFragmentManager,
                lifecycle
            )
            adapter!!.setContext(requireContext())
            adapter!!.setEntries(tabcount)
            // version carries the selected index; configureTab highlights only the tab whose
            // position equals it.
            adapter!!.version = selected_position
            adapter!!.setFromDate(from_date_Str)
            adapter!!.setToDate(to_date_Str)
            adapter!!.employeeCode = searchLeaveTypeValuetemp
            adapter!!.setItems(tabTitles)
            viewPager!!.adapter = adapter
            viewPager!!.currentItem = selected_position
            // With four pages, a limit of 3 keeps every other page alive from any current page, so
            // all tabs stay loaded while swiping.
            viewPager!!.offscreenPageLimit = 3
            // On attach, the mediator calls configureTab for each position, which gives every tab
            // its custom view.
            TabLayoutMediator(
                tabLayout!!,
                viewPager!!
            ) { tab, position ->
                this@RegularizationDashboard.configureTab(tab, position)
            }.attach()
            viewPager!!.registerOnPageChangeCallback(
                AttendancePageChangeListener(4)
            )
            // getTabAt and customView are non-null only after the mediator has attached; the !!
            // calls throw otherwise.
            val tab = tabLayout!!.getTabAt(selected_position)!!
            val customView = tab.customView!!
            val titleTv = customView.findViewById<TextView>(R.id.lblTitle)
            titleTv.setTextColor(tab_selected_textcolor)
            val countTv = customView.findViewById<TextView>(R.id.lblCount)
            // Tab changes after this are styled by the listener that tabAction registers.
            tabAction()
        }
    }

    /**
     * Registers a TabStyler built with 7 and this fragment as a tab-selection listener; each call
     * adds one more listener.
     */
    private fun tabAction() {
        tabLayout!!.addOnTabSelectedListener(
            TabStyler(7, this)
        )
    }

    // Builds the custom tab view with title and count; the selected tab gets the highlight style
    fun configureTab(tab: TabLayout.Tab, position: Int) {
        // Each call reads theme values through the adapter's context and stores the selected
        // drawable and count colour on the adapter before building the view.
        val ctx      = adapter!!.context
        adapter!!.selectedDrawable = ThemeUtils.getResIdFromAttr(
            ctx,
            R.attr.tab_selected_drawable
        )
        ThemeUtils.getResIdFromAttr(
            ctx,
            R.attr.tab_unselected_drawable
        )
        adapter!!.selectedCountTextColor = ThemeUtils.getColorFromAttr(
            ctx,
            R.attr.tab_selectedcountcolor
        )

        // Positions above 4 use the merge layout; with four tabs (0 to 3), every tab here gets
        // custom_tab_title.
        val customView = ExtendedHoursUtils.inflateView(
            ctx,
            if (position > 4) R.layout.custom_tab_title_merge else R.layout.custom_tab_title,
            null, "inflate(...)"
        )

        val titleTv = customView.findViewById<TextView>(R.id.lblTitle)
        // Title and count are read from the adapter lists at this position, so items and entries
        // need an element for every tab; for example, tab 1 shows "Pending for Approval" with
        // tabcount[1].
        titleTv.text = adapter!!.items[position]

        val countTv = customView.findViewById<TextView>(R.id.lblCount)
        countTv.text = adapter!!.entries[position]

        val countLayout = customView.findViewById<LinearLayout>(R.id.tabContainer)
        val dpToPx = ctx.resources.getDimension(R.dimen.tab_padding).toInt()

        // Only the tab matching version gets the selected background and text colour here; the
        // others keep the layout's defaults.
        if (adapter!!.version == position) {
            countLayout.background = ctx.resources.getDrawable(adapter!!.selectedDrawable)
            titleTv.setTextColor(adapter!!.selectedCountTextColor)
            countTv.setTextColor(adapter!!.selectedCountTextColor)
        }

        tab.setCustomView(customView)
    }


    // region Search Alert

    var from_date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // When the finger lifts, the From picker opens seeded with the trimmed field text, the
            // current formats and both fields.
            val datestring = from_date_.text.toString().trim { it <= ' ' }
            val newFragment: DialogFragment =
                DatePickerFragment(
                    datestring,
                    "fromDt",
                    date_format_uppercase,
                    date_format,
                    from_date_,
                    to_Date_
                )
            newFragment.show(requireActivity().supportFragmentManager, "Date Picker")
        }
        // Returning false leaves the event unconsumed, so the field still receives it.
        false
    }

    var to_Date_ontouchlistener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // The To picker opens only after a From date has replaced the placeholder; with the
            // default format, a From field still reading DD/MM/YYYY shows this toast instead.
            if (from_date_.text.toString() == date_format_uppercase) {
                Toast.makeText(
                    activity,
                    "Please select From Date to select To Date",
                    Toast.LENGTH_LONG
                ).show()
            } else {
                val datestring = to_Date_.text.toString().trim { it <= ' ' }
                // DatePickerFragments is used here because it limits choices to dates on or after
                // From and writes only the To field.
                val newFragment: DialogFragment =
                    DatePickerFragments(
                        datestring,
                        "toDt",
                        date_format_uppercase,
                        date_format,
                        from_date_,
                        to_Date_
                    )
                newFragment.show(requireActivity().supportFragmentManager, "Date Picker")
            }
        }
        false
    }

    /**
     * Builds a new dialog on each call and rebinds from_date_ and to_Date_ to its fields,
     * resetting both to the placeholder, so earlier selections are not shown.
     */
    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        val dialogView =
            layoutInflater.inflate(
                R.layout.fragment_regularization_filter,
                null as ViewGroup?,
                false
            )
        dialogView.setPadding(0, 0, 0, 0)
        val reset  = dialogView.findViewById<Button>(R.id.reset)
        val search = dialogView.findViewById<Button>(R.id.search)
        from_date_ = dialogView.findViewById(R.id.from_date)
        to_Date_   = dialogView.findViewById(R.id.to_date)
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        val alertDialogBuilder =
            AlertDialog.Builder(requireContext())
        from_date_.setOnTouchListener(from_date_ontouchlistener)
        to_Date_.setOnTouchListener(to_Date_ontouchlistener)

        // dialog is assigned by show(), before any button can be clicked, so the button lambdas
        // dismiss the shown dialog.
        var dialog: AlertDialog? = null
        // Each button runs its companion handler first and then dismisses the dialog.
        reset.setOnClickListener { resetSearchDates(this, it); dialog?.dismiss() }

        search.setOnClickListener { applySearchFilter(this, it); dialog?.dismiss() }

        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(true)
        dialog = alertDialogBuilder.show()
    }

    /**
     * Picker for the From field that holds the dialog's text fields directly; choosing a date
     * writes From and resets To to the placeholder, so To must be picked again against the new
     * From date.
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
            val c = Calendar.getInstance()
            var year  = 0
            var month = 0
            var day   = 0
            // A placeholder field opens the picker on today; otherwise it opens on the field's
            // date, and if parsing fails on today.
            if (datestring == date_format_uppercase) {
                year  = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day   = c[Calendar.DAY_OF_MONTH]
            } else {
                // Parsing with Locale.US matches the locale onDateSet writes with, so month names
                // in the pattern read back correctly.
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date        = sdf.parse(datestring)
                    val frmDateCal  = Calendar.getInstance()
                    frmDateCal.time = date
                    year  = frmDateCal[Calendar.YEAR]
                    month = month
                    month = frmDateCal.get(Calendar.MONTH)
                    day   = frmDateCal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year  = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day   = c[Calendar.DAY_OF_MONTH]
                }
            }
            // DatePickerDialog months are zero-based like Calendar.MONTH, so the values pass
            // through unchanged.
            val dialog = DatePickerDialog(
                requireContext(), this@DatePickerFragment, year, month, day
            )
            // A centred title view using the action_settings string is built and handed to
            // ExtendedHoursUtils.styleDatePicker together with the dialog.
            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.text = getString(R.string.action_settings)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", textView, "#FFD2DAA7", dialog, 393216
            )
            dialog.setTitle(getString(R.string.action_settings))
            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            // The picked year, month and day become a Calendar and are formatted with date_format;
            // with dd/MM/yyyy the field gets a two-digit day and month joined by slashes.
            val c = StringUtils.calendarOf(view, "view", year, month, day)
            val sdf = SimpleDateFormat(date_format, Locale.US)
            from_date_.setText(sdf.format(c.time))
            to_Date_.setText(date_format_uppercase)
        }
    }

    /**
     * Picker for the To field; it is seeded the same way as the From picker and also uses the From
     * date as the lowest selectable date.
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
            val c = Calendar.getInstance()
            var year  = 0
            var month = 0
            var day   = 0
            if (datestring == date_format_uppercase) {
                year  = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day   = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date        = sdf.parse(datestring)
                    val frmDateCal  = Calendar.getInstance()
                    frmDateCal.time = date
                    year  = frmDateCal[Calendar.YEAR]
                    month = month
                    month = frmDateCal.get(Calendar.MONTH)
                    day   = frmDateCal[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year  = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day   = c[Calendar.DAY_OF_MONTH]
                }
            }
            val dialog = DatePickerDialog(
                requireContext(), this@DatePickerFragments, year, month, day
            )
            val msdf   = SimpleDateFormat(date_format, Locale.US)
            var mindate: Date? = null
            try {
                // The From text is parsed with the same date_format that the From picker wrote it
                // in.
                mindate = msdf.parse(from_date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // The To listener opens this picker only when From is not the placeholder; if From
            // still fails to parse, mindate stays null and no minimum is set.
            if (mindate != null) {
                // minDate takes epoch milliseconds, which Date.time supplies.
                dialog.datePicker.minDate = mindate.time
            }

            val textView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                textView
            )
            textView.setPadding(20, 20, 20, 20)
            textView.gravity = Gravity.CENTER
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            textView.text = getString(R.string.action_settings)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000", textView, "#FFD2DAA7", dialog, 393216
            )
            dialog.setTitle(getString(R.string.action_settings))
            return dialog
        }

        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            val c     = StringUtils.calendarOf(view, "view", year, month, day)
            val sdf   = SimpleDateFormat(date_format, Locale.US)
            // Only the To field is written; the From field keeps its value.
            to_Date_.setText(sdf.format(c.time))
            val obj   = SimpleDateFormat(date_format, Locale.US)
        }
    }

    // endregion

    companion object {
        @JvmStatic
        fun onNewRequestClick(a: RegularizationDashboard, view: View?) {
            with(a) {
                startActivity(Intent(context, RegularizationNewRequestSearch::class.java))
                // The transition is overridden right after startActivity so it applies to the new
                // screen.
                requireActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
            }
        }

        @JvmStatic
        fun onSearchClick(a: RegularizationDashboard, view: View?) {
            with(a) {
                showSearchAlert()
            }
        }

        @JvmStatic
        fun resetSearchDates(a: RegularizationDashboard, view: View?) {
            // Both fields are set to the placeholder, so the check below always passes and both
            // are cleared; the relaunch then carries empty fromDate and toDate, which the
            // empty-string checks treat as no range.
            with(a) {
                from_date_.setText(date_format_uppercase)
                to_Date_.setText(date_format_uppercase)
                if (from_date_.text.toString() == date_format_uppercase ||
                    to_Date_.text.toString()   == date_format_uppercase
                ) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }
                // fromDate and toDate use the same keys that onCreateView reads from the activity
                // intent.
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 40)
                intent.putExtra("fromDate", from_date_.text.toString())
                intent.putExtra("toDate",   to_Date_.text.toString())
                startActivity(intent)
            }
        }

        @JvmStatic
        fun applySearchFilter(a: RegularizationDashboard, view: View?) {
            with(a) {
                // If either field still shows the placeholder, both are cleared, so a half-filled
                // range is sent as no range.
                if (from_date_.text.toString() == date_format_uppercase ||
                    to_Date_.text.toString()   == date_format_uppercase
                ) {
                    from_date_.setText("")
                    to_Date_.setText("")
                }
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 40)

                var fromDateStr = from_date_.text.toString()
                var toDateStr   = to_Date_.text.toString()

                // Field text is in date_format and is re-emitted as dd-MMM-yyyy, the pattern the next
                // page parses.
                val inputFormatter =
                    SimpleDateFormat(date_format, Locale.US)
                if (fromDateStr != "") {
                    // parse throws ParseException on text that is not in date_format. Output uses
                    // the default locale, as does the dd-MMM-yyyy formatter in onViewCreated that
                    // reads it back.
                    val date = inputFormatter.parse(fromDateStr) as Date
                    fromDateStr = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)
                }
                if (toDateStr != "") {
                    val date = inputFormatter.parse(toDateStr) as Date
                    toDateStr = SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(date)
                }
                intent.putExtra("fromDate", fromDateStr)
                intent.putExtra("toDate",   toDateStr)
                startActivity(intent)
            }
        }

        /**
         * Forwards a touch to the instance listener, for callers that hold only the fragment.
         */
        @JvmStatic
        fun fromDateTouchListener(a: RegularizationDashboard, view: View?, event: MotionEvent): Boolean =
            a.from_date_ontouchlistener.onTouch(view, event)

        /**
         * Forwards a touch to the To listener, which checks that a From date is set before opening
         * its picker.
         */
        @JvmStatic
        fun toDateTouchListener(a: RegularizationDashboard, view: View?, event: MotionEvent): Boolean =
            a.to_Date_ontouchlistener.onTouch(view, event)
    }
}
