/*
 * Shows an approver dashboard with three tabs (Approved, Rejected, Pending for Approval), plus a
 * search dialog that filters them by a date range and employee codes. onCreateView reads session
 * values from shared preferences and the filters and starting tab from the fragment arguments or
 * the host activity's intent. onViewCreated passes these to DashBoardApproverViewModel, starts the
 * fetch and routes its three LiveData streams to DashBoardApproverResponseHandler.
 * loadAfterApiCall, which needs the theme values resolved in onCreateView, builds the pager, the
 * tabs and the tab listener. Confirming or cancelling a search relaunches Menu_Container_Activity
 * with the new filters in its extras, and onCreateView reads them back on the next load.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.NDRequest.ApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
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
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import binding.TabPagerThirdBinding

import app.employee.CodePair
import utils.SharedPrefsHelper as PreferenceHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class NDRequest_DashBoardApprover : Fragment() {

    /**
     * Opened in onCreateView from the "mypre" preferences; the session fields below are copied
     * from it there.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Session values read in onCreateView; a missing key yields an empty string, not null, so
     * these are always initialised once onCreateView has run.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var pending_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var tool_lay: Toolbar
    lateinit var ers_approvedrejected: RelativeLayout
    lateinit var role: String
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    /**
     * Theme-resolved colours and drawable ids, null until onCreateView runs; the tab code
     * force-unwraps them, so it must not run before onCreateView.
     */
    var tab_selected_textcolor: Int? = null
    var tab_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled:Int? = null
    var tab_selected_count_text_color: Int?=null
    var tab_unselected_count_color:Int?=null
    var tab_unselected_text_color: Int?=null
    /**
     * One count string per tab, in the order Approved, Rejected, Pending for Approval, each
     * starting at "0"; the adapter uses it as the tab counts, and its size (3) as the page count.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Index of the tab to show first and, after a tab change, the tab last selected; it defaults
     * to 2, the Pending for Approval tab.
     */
    var selected_position = 0
    lateinit var viewModel: DashBoardApproverViewModel
    /**
     * Filters taken from the intent extras "fromDate", "toDate" and "employeeCodes"; each stays
     * empty when its extra is absent.
     */
    var from_date_Str : String = ""
    var to_date_Str :String = ""
    var employeeCodes : String = ""
    lateinit var text_field_al:ArrayList<String>
    lateinit var value_field_al:ArrayList<CodePair>
    var date_format : String = "dd/MM/yyyy"
    /**
     * Uppercasing "dd/MM/yyyy" gives "DD/MM/YYYY", which the search dialog shows as placeholder
     * text; the code compares field text against it to tell "no date chosen" from a real date.
     */
    var date_format_uppercase : String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    /**
     * Fields of the search dialog, null until showSearchAlert inflates it; each new dialog
     * replaces them.
     */
    var employee_code_tie: TextInputEditText? = null
    var from_date_ : TextInputEditText? = null
    var to_Date_ : TextInputEditText? = null
    lateinit var search: FloatingActionButton
    var pageNo:Int = 1
    var No_Record:Int = 10
    /**
     * Request code that onActivityResult checks before it takes the employee codes from a returned
     * intent.
     */
    val SEACH_CHOOSER_CODE = 235
    lateinit var binding: TabPagerThirdBinding

    /**
     * Opens the from-date picker when the finger lifts, seeded with the field's current text so
     * the picker starts on the date already chosen.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // The trim predicate drops every character at or below a space, so stray whitespace or
            // control characters do not stop the text matching the placeholder.
            val currentSelection: String = from_date_?.text.toString().trim { it <= ' ' }
            val dateFrag = DatePickerFragment(currentSelection, "fromDt", date_format_uppercase, date_format, from_date_, to_Date_)
            dateFrag.show(activity?.fragmentManager, "Date Picker")
        }
        // Returning false leaves the touch unconsumed, so the field still handles the event
        // normally.
        false
    }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            // The to-date picker sets its earliest date from the parsed from-date, so it opens
            // only once a from-date has replaced the placeholder; otherwise a toast asks for the
            // from-date first.
            if (from_date_?.text.toString() != date_format_uppercase) {
                val currentSelection: String = to_Date_?.text.toString().trim { it <= ' ' }

                val dateFrag = DatePickerFragments(currentSelection, "toDt", date_format_uppercase, date_format, from_date_, to_Date_)
                dateFrag.show(activity?.fragmentManager, "Date Picker")
            } else {
                Toast.makeText(activity, "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
            }
        }
        false
    }

    /**
     * Builds the tab pager from the current counts and filters; it needs onCreateView to have set
     * the theme fields and the pager views, and it uses activity!!, so it must run while the
     * fragment is attached.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        // Using childFragmentManager and this fragment's lifecycle ties the page fragments to this
        // fragment, not to the activity.
        val adapter = ApproverPagerAdapter(childFragmentManager, lifecycle)
        adapter.context = activity!!
        adapter.records = tabcount
        adapter.position = selected_position
        // The three filter strings from the intent are handed to the adapter here.
        adapter.employeeId = from_date_Str

        adapter.startDate = to_date_Str
        adapter.endDate = employeeCodes
        adapter.items = ArrayList<String?>()
        // The three titles are inserted at indices 0 to 2, so their order must match the count
        // order in tabcount.
        adapter.itemCount = tabcount.size
        (adapter.items as ArrayList<String?>).add(0, "Approved")
        (adapter.items as ArrayList<String?>).add(1, "Rejected")
        (adapter.items as ArrayList<String?>).add(2, "Pending for Approval")
        // Uses the same attribute as tab_selected_drawable, so the tab chosen first looks the same
        // as a tab the user selects later.
        adapter.pendingCount = ThemeUtils.resolveResourceId(activity!!, R.attr.rounded_corner_pending_theme_cancelled)
        adapter.rejectedCount = ThemeUtils.resolveResourceId(activity!!, R.attr.tab_unselected_background)
        adapter.selectedCount = ThemeUtils.resolveColor(activity!!, R.attr.selected_count_text_color)
        viewPager.adapter = adapter
        // Set after the adapter so the pager opens on the tab that was requested.
        viewPager.currentItem = selected_position
        // A limit of 3 covers all three pages, so switching tabs does not rebuild them.
        viewPager.offscreenPageLimit = 3
        // The mediator calls configureTab once per page to build each tab's custom view; attach
        // creates the tabs at once, so getTabAt below finds them.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTab(adapter, tab, position)
        }.attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(7))

        // The tab listener is attached only afterwards and reacts only to changes, so the first
        // selected tab's title is coloured by hand here.
        var tab = tabLayout.getTabAt(selected_position)

        // configureTab always sets a custom view, so this unwrap holds once the mediator is
        // attached.
        val selectedview = tab?.customView!!

        var textView1 = selectedview.findViewById<TextView>(R.id.title)

        textView1.setTextColor(tab_selected_textcolor!!)
        // Installed last, so building the tabs does not fire its callbacks.
        tabAction()
    }


    @SuppressLint("UseRequireInsteadOfGet")
    private fun tabAction() {
        // Restyles tabs as the selection moves; onTabSelected also stores the new index in
        // selected_position.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {

                var customView = tabLayout.getTabAt(tab?.position!!)?.customView

                tab.let {
                    val typedValue = TypedValue()
                    activity!!.theme.resolveAttribute(R.attr.text_theme, typedValue, true)
                    val color = typedValue.data
                    val textView = customView?.findViewById<TextView>(R.id.title)
                    textView?.setTextColor(color)
                    customView?.findViewById<TextView>(R.id.count)?.setTextColor(color)
                    // Storing the index here keeps selected_position current as the user moves
                    // between tabs.
                    selected_position = tab!!.position

                }
                val container = customView?.findViewById<LinearLayout>(R.id.container)
                var value = resources.getDimension(R.dimen.card_view_elevation_tabs)

                // When the theme gives the same drawable for selected and unselected tabs, only
                // the elevation can tell them apart, so the elevation is changed only in that
                // case.
                if (tab_unselected_drawable == tab_selected_drawable) {
                    container?.elevation = value
                }
                container?.setBackgroundResource(tab_selected_drawable!!)

            }

            // Mirror of onTabSelected: puts back the unselected title colour, count colour and
            // background.
            override fun onTabUnselected(tab: TabLayout.Tab?) {

                var customview = tabLayout.getTabAt(tab?.position!!)?.customView

                tab.let {

                    val typedValue = TypedValue()
                    activity!!.theme.resolveAttribute(R.attr.tab_text_color, typedValue, true)
                    val color = typedValue.data

                    var textView = customview?.findViewById<TextView>(R.id.title)
                    textView?.setTextColor(color)
                    // The unselected count colour comes from tab_unselected_count_color, which
                    // onCreateView resolved from R.attr.tab_selected_count_color.
                    customview?.findViewById<TextView>(R.id.count)
                        ?.setTextColor(tab_unselected_count_color!!)

                }

                var container = customview?.findViewById<LinearLayout>(R.id.container)
                var value = resources.getDimension(R.dimen.card_view_elevation_tabs_Unselectedtab)
                if (tab_unselected_drawable == tab_selected_drawable) {
                    container?.elevation = value
                }
                container?.setBackgroundResource(tab_unselected_drawable!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })
    }

    /**
     * Handles results sent to this fragment with code 235 by writing the returned "employee_codes"
     * string into the dialog's employee field, or an empty string if that extra is missing;
     * nothing happens if the dialog was never opened.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.extras != null) {
                var employee_codes: String = data.getStringExtra("employee_codes") ?: ""
                if(employee_code_tie!= null){
                    employee_code_tie!!.setText(employee_codes)
                }
            }

        }
    }

    /**
     * Resolves the theme values, loads the session and filters, and sets up the views; it does no
     * network work, which starts in onViewCreated.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TabPagerThirdBinding.inflate(layoutInflater, container, false)

        tab_textcolor = ThemeUtils.resolveColor(activity, R.attr.tab_text_color)
        tab_selected_textcolor = ThemeUtils.resolveColor(activity, R.attr.text_theme)
        tab_selected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.rounded_corner_pending_theme_cancelled)
        tab_unselected_drawable = ThemeUtils.resolveResourceId(activity, R.attr.tab_unselected_background)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.resolveResourceId(activity, R.attr.rounded_corner_selected_theme_cancelled)

        tab_selected_count_text_color = ThemeUtils.resolveColor(activity, R.attr.selected_count_text_color)
        tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr.tab_selected_count_color)
        tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.text_theme_primary)

        // The force-unwrap means a null result from the helper throws here.
        sharedPref = PreferenceHelper.getPreferences(context, "mypre")!!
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

        val saveStateBundle = arguments

        // Filled before any data arrives, so configureTab always finds an entry for each of the
        // three positions.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        // Arguments take priority: when present, only the starting tab comes from them; the
        // filters stay empty and the search button is not wired.
        if (saveStateBundle != null) {
            selected_position = saveStateBundle.getInt("NDRequestApproval_selectedposition_approver", 2)
        } else {

            // With no arguments, the tab index and filters come from the activity intent, which
            // onSearchConfirmClick and onSearchCancelClick fill when they relaunch the activity.
            selected_position = activity?.intent?.getIntExtra("NDRequestApproval_selectedposition_approver", 2)!!

            val bundle: Bundle? =
                activity?.intent?.extras

            val sdf = SimpleDateFormat(date_format, Locale.US)
            if(activity?.intent != null && activity?.intent!!.hasExtra("fromDate")) {
                if (bundle != null) {
                    from_date_Str = bundle.getString("fromDate", "")
                }
            }

            if(activity?.intent != null && activity?.intent!!.hasExtra("toDate")) {
                if (bundle != null) {
                    to_date_Str = bundle.getString("toDate", "")
                }
            }

            if(activity?.intent != null && activity?.intent!!.hasExtra("employeeCodes")) {
                if (bundle != null) {
                    employeeCodes = bundle.getString("employeeCodes", "")
                }
            }
            // Wired only on the intent path, so a fragment created with arguments has an inert
            // search button.
            search.setOnClickListener { showSearchAlert() }
        }
        return binding.root
    }

    /**
     * Creates the view model scoped to this fragment, copies the session and filter values into
     * it, and starts the fetch.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(
            this
        ).get(DashBoardApproverViewModel::class.java)

        // These must be set before fetchRequestDetails, which the fetch needs.
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        viewModel.status = "P"
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.employeeCode = employeeCodes
        viewModel.context = activity

        // The observers below are tied to viewLifecycleOwner, so updates stop when the view is
        // destroyed.
        viewModel.fetchRequestDetails()

        // The action message (DashBoardApproverResponseHandler 0), the date format, which asks
        // for the counts (1), and the counts, which build the tabs (2).
        viewModel.rejectedDetails.observe(
            viewLifecycleOwner
        ) { rejectedDetails -> DashBoardApproverResponseHandler(this, 0).invoke(rejectedDetails)

        }

        // Handler mode 1 receives the date-format stream and, per the comment above, requests the
        // counts.
        viewModel.pendingDetails.observe(
            viewLifecycleOwner
        ) { managerPendingDetails -> DashBoardApproverResponseHandler(this, 1).invoke(managerPendingDetails)

        }

        // Handler mode 2 receives the counts that lead to the tabs being built.
        viewModel.approvedDetails.observe(
            viewLifecycleOwner
        ) { NDRequestApprovedDetails -> DashBoardApproverResponseHandler(this, 2).invoke(NDRequestApprovedDetails)

        }
    }


    /**
     * Builds the search dialog and stores its three fields in this fragment's fields, where the
     * touch listeners and the companion click handlers read them.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {

        val builder: AlertDialog.Builder
        builder = AlertDialog.Builder(activity)
        val inflater: LayoutInflater = layoutInflater
        val custom_view: View = inflater.inflate(R.layout.daterangepicker, null,false)
        custom_view.setPadding(0, 0,0,0)
        val search = custom_view.findViewById<Button>(R.id.search)
        val cancel = custom_view.findViewById<Button>(R.id.imageView3)
        from_date_ = custom_view.findViewById<TextInputEditText>(R.id.from_date)
        to_Date_ = custom_view.findViewById<TextInputEditText>(R.id.to_date)

        employee_code_tie = custom_view.findViewById<TextInputEditText>(R.id.employee_code_tie)

        // Both dates start at the "DD/MM/YYYY" placeholder, the value that the date pickers and
        // the click handlers treat as no date chosen.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        builder.setView(custom_view)

        /**
         * respond to user select date from the calander
         */

        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)

        // Declared before the listeners so their lambdas can dismiss the dialog; it is assigned by
        // builder.show before any click can happen.
        var dialog: AlertDialog? = null
        // The handler reads the fields before the dismiss, so the values still exist when it
        // builds the intent.
        search.setOnClickListener { v -> onSearchConfirmClick(this, v); dialog?.dismiss() }

        cancel.setOnClickListener { v -> onSearchCancelClick(this, v); dialog?.dismiss() }

        builder.setCancelable(true)
        dialog = builder.show()
    }
    /**
     * Date picker for the from-date; it writes into both fields of the dialog, so both must be
     * non-null when it is built.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(dateString: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String, from_Date_: TextInputEditText?, to_Date_: TextInputEditText?) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        var dateString: String
        var s_SHORT_CODE: String
        var date_format_uppercase: String
        var date_format: String
        var from_Date_: TextInputEditText
        var to_Date_: TextInputEditText
        init {
            this.dateString = dateString
            this.s_SHORT_CODE = s_SHORT_CODE
            this.date_format_uppercase = date_format_uppercase
            this.date_format = date_format
            // Both fields are unwrapped here, so the picker can be built only after
            // showSearchAlert has created them.
            this.from_Date_ = from_Date_!!
            this.to_Date_ = to_Date_!!
        }
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0

            // The placeholder means no date yet, so the picker opens on today; otherwise it opens
            // on the date parsed from the field.
            if(dateString == date_format_uppercase ){
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            }else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(dateString)
                    c.setTime(date)
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val datePickerDialog = DatePickerDialog(
                this.activity, this, year, month,
                day
            )


            val title = TextView(activity)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            title.setPadding(20, 20,20,20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            title.setText(getString(R.string.set_date))

            title.setTextColor(Color.parseColor("#ff0000"))
            title.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            // Blocks focus on the picker's children, so the user picks a date instead of typing
            // one into its fields.
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(getString(R.string.set_date))
            return datePickerDialog
        }

        /**
         * Writes the chosen date in dd/MM/yyyy and resets the to-date to the placeholder, so the
         * user has to pick the to-date again against the new minimum.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // Calendar months are zero-based, matching what the picker passes in, so no offset is
            // needed.
            c.set(year, month, dayOfMonth)
            val sdf = SimpleDateFormat(date_format, Locale.US)

            from_Date_.setText(sdf.format(c.time).toString())
            to_Date_.setText(date_format_uppercase)
        }
    }
    /**
     * Date picker for the to-date; unlike DatePickerFragment it limits the choice to the from-date
     * or later and leaves the from-date field alone.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(dateString: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String, from_Date_: TextInputEditText?, to_Date_: TextInputEditText?) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {

        var dateString: String
        var s_SHORT_CODE: String
        var date_format_uppercase: String
        var date_format: String
        var from_Date_: TextInputEditText
        var to_Date_: TextInputEditText
        init {
            this.dateString = dateString
            this.s_SHORT_CODE = s_SHORT_CODE
            this.date_format_uppercase = date_format_uppercase
            this.date_format = date_format
            this.from_Date_ = from_Date_!!
            this.to_Date_ = to_Date_!!
        }
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0

            if(dateString == date_format_uppercase ){
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            }else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(dateString)
                    c.setTime(date)
                    year = c.get(Calendar.YEAR)
                    month = c.get(Calendar.MONTH)
                    day = c.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            val datePickerDialog = DatePickerDialog(
                this.activity, this, year, month,
                day
            )
            val sdf = SimpleDateFormat(date_format, Locale.US)

            // The from-date field holds a date written by DatePickerFragment.onDateSet, in the
            // same dd/MM/yyyy pattern, so it parses back to a Date here.
            var from_date_dialog: Date? = null
            try {
                from_date_dialog = sdf.parse(from_Date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            var fromDate_ts = from_date_dialog!!.getTime()


            // minDate takes epoch milliseconds; the parsed from-date is midnight of that day, so
            // the from-day itself can still be chosen.
            datePickerDialog.datePicker.minDate = fromDate_ts

            val title = TextView(activity)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            title.setPadding(20, 20,20,20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20F)
            title.setText(getString(R.string.set_date))

            title.setTextColor(Color.parseColor("#ff0000"))
            title.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            datePickerDialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            datePickerDialog.setTitle(getString(R.string.set_date))
            return datePickerDialog
        }

        /**
         * Writes only the to-date; the from-date and the minimum set in onCreateDialog are left
         * unchanged.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {

            val c = Calendar.getInstance()
            c.set(year, month, day)
            var sdf = SimpleDateFormat(date_format, Locale.US)

            to_Date_.setText(sdf.format(c.time))
            sdf = SimpleDateFormat(date_format, Locale.US)
        }
    }



    /**
     * Static helpers for the dialog buttons and the tab mediator; each works on the fragment
     * instance it is given.
     */
    companion object {
        @JvmStatic
        fun onSearchConfirmClick(a: NDRequest_DashBoardApprover, view: View?) {
            with(a) {
                // A half-chosen range counts as no range: if either field still shows the
                // placeholder, both dates are cleared and the search runs on the employee codes
                // alone.
                if (from_date_?.text.toString().equals(date_format_uppercase, ignoreCase = true) ||
                    to_Date_?.text.toString().equals(date_format_uppercase, ignoreCase = true)) {
                    from_date_?.setText("")
                    to_Date_?.setText("")
                }

                val intent = Intent(activity, Menu_Container_Activity::class.java)
                val sdf = SimpleDateFormat(date_format, Locale.US)
                var fromDate = from_date_?.text.toString()
                var toDate = to_Date_?.text.toString()

                // Parsing and re-formatting with dd/MM/yyyy fixes the format; for example, a
                // one-digit day becomes two digits. Empty strings are passed through unparsed.
                if (fromDate != "") {
                    val date = sdf.parse(fromDate)
                    fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date!!)
                }

                if (toDate != "") {
                    val date = sdf.parse(toDate)
                    toDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date!!)
                }

                // The extras use the same keys that onCreateView reads back: fromDate, toDate and
                // employeeCodes.
                intent.putExtra("pageno", 53)
                intent.putExtra("fromDate", fromDate)
                intent.putExtra("toDate", toDate)
                intent.putExtra("employeeCodes", employee_code_tie?.text.toString())
                startActivity(intent)
            }
        }

        /**
         * Clears all filters and relaunches with them empty: the dates are set to the placeholder
         * and then, since they now match it, blanked, so fromDate, toDate and employeeCodes all go
         * out as empty strings.
         */
        @JvmStatic
        fun onSearchCancelClick(a: NDRequest_DashBoardApprover, view: View?) {
            with(a) {
                from_date_?.setText(date_format_uppercase)
                to_Date_?.setText(date_format_uppercase)
                employee_code_tie?.setText("")

                if (from_date_?.text.toString().equals(date_format_uppercase, ignoreCase = true) ||
                    to_Date_?.text.toString().equals(date_format_uppercase, ignoreCase = true)) {
                    from_date_?.setText("")
                    to_Date_?.setText("")
                }

                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 53)
                intent.putExtra("fromDate", from_date_?.text.toString())
                intent.putExtra("toDate", to_Date_?.text.toString())
                intent.putExtra("employeeCodes", employee_code_tie?.text.toString())
                startActivity(intent)
            }
        }

        /**
         * Inflates a tab's custom view from the adapter's titles and counts and, for the adapter's
         * starting position, applies the selected background and text colour.
         */
        @JvmStatic
        fun configureTab(adapter: ApproverPagerAdapter, tab: TabLayout.Tab, position: Int) {
            // With three pages, positions only run 0 to 2, so the compact layout is not used here.
            val layoutId = if (position > 3) R.layout.custom_tab_compact else R.layout.custom_tab
            val tabContext = adapter.context
            val tabView = LayoutInflater.from(tabContext).inflate(layoutId, null)
            val titleView = tabView.findViewById<TextView>(R.id.title)
            titleView.text = (adapter.items as ArrayList<String?>)[position]
            val countView = tabView.findViewById<TextView>(R.id.count)
            // The count comes from the tabcount list at the same index as the title, which is why
            // both lists must keep the same order.
            countView.text = adapter.records[position] as CharSequence?
            val container = tabView.findViewById<LinearLayout>(R.id.container)
            tabContext.resources.getDimension(R.dimen.tab_text_size)
            // Only the starting tab gets the selected look here; later changes of selection are
            // styled by the listener in tabAction.
            if (adapter.position == position) {
                container.background = ResourcesCompat.getDrawable((tabContext as Activity).resources, adapter.pendingCount, null)
                val color = adapter.selectedCount
                titleView.setTextColor(color)
                countView.setTextColor(color)
            }
            tab.setCustomView(tabView)
        }
    }
}
