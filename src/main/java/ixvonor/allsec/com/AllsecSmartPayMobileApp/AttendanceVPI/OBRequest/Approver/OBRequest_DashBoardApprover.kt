/*
 * Shows an approver dashboard for OB requests as three tabbed pages (Approved, Rejected, Pending
 * for Approval) and offers a search dialog that filters them by date range and employee codes.
 * onCreateView reads the session from encrypted preferences, and reads the start tab and filters
 * from its arguments or from its activity's intent. onViewCreated hands these values to
 * ApproverViewModel, observes its three LiveData results and starts the fetch; loadAfterApiCall
 * later builds the pager and the tabs. The search dialog keeps its views in from_date_, to_Date_
 * and employee_code_tie, which the companion handlers and the two date-picker dialogs read and
 * write. Confirming or resetting a search starts Menu_Container_Activity with the filters as
 * extras, under the same names this fragment reads back when it has no arguments.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.OBRequest.ApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import app.boxes.AppUtils
import app.employee.CodePair
import binding.TabPagerFourthBinding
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
import android.util.Log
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
import androidx.lifecycle.LiveData
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import androidx.viewpager2.widget.ViewPager2

import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * The lateinit fields are assigned in onCreateView and must not be read before it runs. The three
 * search-dialog fields stay null until showSearchAlert has been called.
 */
class OBRequest_DashBoardApprover : Fragment() {
    lateinit var binding: TabPagerFourthBinding
    lateinit var viewPager: ViewPager2
    lateinit var pending_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var tabLayout: TabLayout
    /**
     * Counts shown in each tab's badge, one string per tab. They start as "0", and their size of
     * three sets the number of pager pages.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var search: FloatingActionButton
    /**
     * Theme colour and drawable resources for tab styling. All of them are null until onCreateView
     * resolves them from the current theme's attributes.
     */
    var tab_selected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null
    /**
     * Index of the tab to open first: 0 is Approved, 1 is Rejected and 2 is Pending for Approval.
     * It falls back to 2 when no value is passed.
     */
    var selected_position = 0
    var employee_code_tie: TextInputEditText? = null
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    lateinit var ers_approvedrejected: RelativeLayout
    /**
     * Filters carried in from an earlier search. An empty string means no filter, and the value is
     * passed unchanged to the view model and the pager adapter.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""
    var date_format = "dd/MM/yyyy"
    /**
     * The placeholder "DD/MM/YYYY" shown in an empty date field. Several handlers compare the
     * field text with it to tell an unset date from a chosen one.
     */
    var date_format_uppercase = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var date_format_cor: String = "dd/MM/yyyy"
    var pageNo = 1
    var No_Record = 10
    /**
     * Request code checked in onActivityResult; only results that carry it fill the employee-code
     * field.
     */
    val SEACH_CHOOSER_CODE = 235
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var text_field_al: ArrayList<String>
    lateinit var tool_lay: Toolbar

    lateinit var viewModel: ApproverViewModel

    /**
     * Returns whatever onFromDateTouch returns, which is false, so the text field still handles
     * the touch after the picker opens.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener = View.OnTouchListener { view: View, motionEvent: MotionEvent ->
        onFromDateTouch(this, view, motionEvent)
    }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener =
        View.OnTouchListener { view: View, motionEvent: MotionEvent ->
            onToDateTouch(
                this,
                view,
                motionEvent
            )
        }

    /**
     * On a successful result for SEACH_CHOOSER_CODE, copies the "employee_codes" extra into the
     * dialog's employee field, or an empty string if that extra is absent. If no search dialog has
     * been built yet, employee_code_tie is null and nothing is set.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.extras != null) {
                    val s = data.extras!!.getString("employee_codes", "")
                    employee_code_tie?.setText(s)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.layout_approver_overtimerequest, container, false)
        binding =
            TabPagerFourthBinding.bind(view)
        // Theme attributes are resolved against the hosting activity, so the tab colours follow
        // whatever theme that activity uses.
        tab_textcolor = ThemeUtils.getSystemColorFromThemeColor(activity, R.attr.Tab_textcolor)
        tab_selected_textcolor =
            ThemeUtils.getSystemColorFromThemeColor(activity, R.attr.Tab_selected_textcolor)
        tab_selected_drawable = ThemeUtils.getSystemColorDrawableFromThemeColor(
                activity,
                R.attr.Tab_selected_drawable
            )
        tab_unselected_drawable = ThemeUtils.getSystemColorDrawableFromThemeColor(
                activity,
                R.attr.Tab_unselected_drawable
            )
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.getSystemColorDrawableFromThemeColor(
                activity,
                R.attr.Tab_rounded_corner_selected_theme_cancelled
            )
        tab_selected_count_text_color =
            ThemeUtils.getSystemColorFromThemeColor(activity, R.attr.Tab_selected_count_text_color)
        tab_unselected_count_color =
            ThemeUtils.getSystemColorFromThemeColor(activity, R.attr.Tab_unselected_count_color)
        tab_unselected_text_color =
            ThemeUtils.getSystemColorFromThemeColor(activity, R.attr.Tab_unselected_text_color)
        // Session values are read from the encrypted preferences named "mypre". A missing key
        // becomes an empty string, not null.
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
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        // Arguments take priority. When the fragment has arguments, only the start tab is read
        // from them and the date and employee filters stay empty. Without arguments, the start tab
        // and the filters come from the activity's intent.
        val bundle = this.arguments
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        if (bundle != null) {
            selected_position = bundle.getInt("OBApproval_selectedposition_approver", 2)
        } else {
            // The !! needs an attached activity that has an intent. A missing extra gives 2, the
            // Pending for Approval tab.
            selected_position = (activity?.intent?.getIntExtra(
                "OBApproval_selectedposition_approver",
                2
            ))!!
            // The fromDate and toDate extras are read only when present; otherwise they stay as
            // empty strings.
            if (activity?.intent?.hasExtra("fromDate") == true && activity?.intent?.extras != null) {
                from_date_Str = activity?.intent?.extras?.getString(
                    "fromDate",
                    ""
                )!!
            }
            if (activity?.intent?.hasExtra("toDate") == true && activity?.intent?.extras != null) {
                to_date_Str = activity?.intent?.extras?.getString(
                    "toDate",
                    ""
                )!!
            }
            if (activity?.intent?.hasExtra("fromDate") == true && activity?.intent?.extras != null) {
                employeeCodes = activity?.intent?.extras?.getString(
                    "employeeCodes",
                    ""
                )!!
            }
            // The search button gets its click handler only in this no-arguments branch, so a
            // fragment created with arguments leaves it unwired here.
            search.setOnClickListener { onSearchButtonClick(this, it) }
        }
        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment and outlives configuration changes. The
        // assignments below still run again on every onViewCreated.
        viewModel = ViewModelProvider(this).get(
            ApproverViewModel::class.java
        )
        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        // The status sent is fixed to "P", whichever tab opens first.
        viewModel.status = "P"
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.employeeCode = employeeCodes
        viewModel.context = activity
        // The eligibility reply (handler 0) asks for the date format (handler 1), which asks for
        // the counts (handler 2); the counts build the pager through loadAfterApiCall.
        (viewModel.tertiaryDetails.value as LiveData<*>).observe(viewLifecycleOwner,
            FunctionObserver(20, ApproverDashBoardResponseHandler(this, 0)))
        (viewModel.primaryDetails.value as LiveData<*>).observe(viewLifecycleOwner,
            FunctionObserver(20, ApproverDashBoardResponseHandler(this, 1)))
        (viewModel.secondaryDetails.value as LiveData<*>).observe(viewLifecycleOwner,
            FunctionObserver(20, ApproverDashBoardResponseHandler(this, 2)))
        // Called after the observers are registered. The pager is not built here but later, when
        // the handler chain reaches loadAfterApiCall.
        viewModel.fetchApproverList()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        val adapter = ApproverPagerAdapter(
            childFragmentManager,
            lifecycle
        )
        adapter.context = activity!!
        adapter.approverList = tabcount
        adapter.selectedPosition = selected_position
        adapter.fromDate = from_date_Str
        adapter.toDate = to_date_Str
        adapter.employeeCode = employeeCodes
        val tabs = ArrayList<String>()
        tabs.add(0, "Approved")
        tabs.add(1, "Rejected")
        tabs.add(2, "Pending for Approval")
        adapter.records = tabs
        // itemCount follows tabcount, so the titles and counts lists must be the same length. With
        // three of each, positions 0 to 2 index both lists.
        adapter.itemCount = tabcount.size
        adapter.pendingCount = ThemeUtils.getSystemColorDrawableFromThemeColor(
            activity!!,
            R.attr.Tab_selected_drawable
        )
        ThemeUtils.getSystemColorDrawableFromThemeColor(
            activity!!,
            R.attr.Tab_unselected_drawable
        )
        adapter.approvedCount =
            ThemeUtils.getSystemColorFromThemeColor(activity!!, R.attr.Tab_selected_count_text_color)
        viewPager.adapter = adapter
        // Set before the mediator attaches, so the start tab is the one selected when the tabs are
        // created.
        viewPager.currentItem = selected_position
        // A limit of 3 keeps all three pages alive beside the visible one, so switching tabs does
        // not recreate them.
        viewPager.offscreenPageLimit = 3
        // attach() creates the tabs at once and calls bindTabView for each position, which gives
        // every tab its custom view.
        TabLayoutMediator(
            tabLayout, viewPager
        ) { tab: TabLayout.Tab, position: Int ->
            bindTabView(
                adapter,
                tab,
                position
            )
        }.attach()
        viewPager.registerOnPageChangeCallback(
            AttendancePageChangeListener(9)
        )
        // Depends on the custom views set during attach(). Run before attach, it would find no
        // custom view and the !! would throw.
        tabLayout.getTabAt(selected_position)?.customView!!
            .findViewById<TextView>(R.id.lblTitle)
            .setTextColor(tab_selected_textcolor!!)
        tabAction()
    }

    /**
     * Registers TabStyler, with this fragment, for tab selection changes. It runs only after the
     * tabs exist.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(TabStyler(12, this))
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val dialogBuilder: AlertDialog.Builder
        val dialogLayout: View
        val dialog: AlertDialog
        dialogLayout = layoutInflater.inflate(R.layout.layout_searchalert, null, false)
        dialogLayout.setPadding(0, 0, 0, 0)
        val btn_search = dialogLayout.findViewById<Button>(R.id.search)
        val btn_reset = dialogLayout.findViewById<Button>(R.id.btn_reset)
        from_date_ = dialogLayout.findViewById(R.id.from_date)
        to_Date_ = dialogLayout.findViewById(R.id.to_date)
        employee_code_tie = dialogLayout.findViewById(R.id.employee_code_tie)
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        dialogBuilder = AlertDialog.Builder(activity)
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        btn_search.setOnClickListener { v: View? -> onSearchConfirm(this, v) }
        btn_reset.setOnClickListener { v: View? -> onResetClick(this, v) }
        dialogBuilder.setView(dialogLayout)
        // Cancelable, so the back key closes the dialog without starting a search.
        dialogBuilder.setCancelable(true)
        dialog = dialogBuilder.show()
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

        /**
         * Forced non-null here, so constructing the picker before showSearchAlert has filled the
         * fields throws.
         */
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder opens the picker on today. Other text is parsed with date_format. If
            // parsing fails, year, month and day stay on today.
            if (dateString == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                // Locale.US keeps the digit parsing independent of the device locale.
                val sdf: DateFormat = SimpleDateFormat(date_format, Locale.US)
                var d: Date? = null
                try {
                    d = sdf.parse(dateString)
                    val schedulesDate = Calendar.getInstance()
                    schedulesDate.time = d
                    // Calendar months are zero-based, so text beginning "05/03/" opens the picker
                    // on day 5 of month index 2.
                    year = schedulesDate[Calendar.YEAR]
                    month = schedulesDate[Calendar.MONTH]
                    day = schedulesDate[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datePickerDialog =
                DatePickerDialog(activity, this, year, month, day)
            val dtv = TextView(activity)
            dtv.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
            dtv.setPadding(20, 20, 20, 20)
            dtv.gravity = Gravity.CENTER
            dtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dtv.text = getString(R.string.date_title)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                dtv,
                "#FFD2DAA7",
                datePickerDialog,
                393216
            )
            datePickerDialog.setTitle(getString(R.string.date_title))
            return datePickerDialog
        }

        /**
         * The picker's month is zero-based and format turns it back to one-based, so day 5 of
         * month index 2 is written as "05/03/" followed by the year. The to field is reset to the
         * placeholder, so a new from-date always requires choosing the to-date again, which keeps
         * the to-date's lower bound in step.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar[year, month] = dayOfMonth
            val dateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
            val fr_date = dateFormat.format(calendar.time)
            from_Date_.setText(fr_date)
            to_Date_.setText(date_format_uppercase)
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
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            if (dateString == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf: DateFormat = SimpleDateFormat(date_format, Locale.US)
                var d: Date? = null
                try {
                    d = sdf.parse(dateString)
                    val schedulesDate = Calendar.getInstance()
                    schedulesDate.time = d
                    year = schedulesDate[Calendar.YEAR]
                    month = schedulesDate[Calendar.MONTH]
                    day = schedulesDate[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val datePickerDialog =
                DatePickerDialog(activity, this, year, month, day)
            // minDate stays 0 when the from field does not parse, and the picker's minimum is then
            // left unchanged.
            var minDate: Long = 0
            val sdf: DateFormat = SimpleDateFormat(date_format, Locale.US)
            var d: Date? = null
            // The from field is parsed untrimmed with date_format. The placeholder or any
            // malformed text throws ParseException and leaves d null.
            d = try {
                sdf.parse(from_Date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // The to-date cannot be earlier than the chosen from-date
            if (d != null) {
                minDate = d.time
                datePickerDialog.datePicker.minDate = minDate
            }
            val dtv = TextView(activity)
            dtv.setLayoutParams(ViewGroup.LayoutParams(-2, -2))
            dtv.setPadding(20, 20, 20, 20)
            dtv.gravity = Gravity.CENTER
            dtv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dtv.text = getString(R.string.date_title)
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                dtv,
                "#FFD2DAA7",
                datePickerDialog,
                393216
            )
            datePickerDialog.setTitle(getString(R.string.date_title))
            return datePickerDialog
        }

        /**
         * Writes the chosen day to the to field in date_format and leaves the from field as it is.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar = Calendar.getInstance()
            calendar[year, month] = dayOfMonth
            val dateFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
            val fr_date = dateFormat.format(calendar.time)
            to_Date_.setText(fr_date)
            val fr_date_ostr = SimpleDateFormat(date_format, Locale.US)
        }
    }

    companion object {
        /**
         * Builds the custom view for tab i from the adapter's titles and counts. Positions above 3
         * use the awaiting-revert layout and all others use customtabapprover, so the three tabs
         * here use customtabapprover. Only the start tab, adapter.selectedPosition, gets the
         * selected background drawable and text colour; the others keep the layout's own styling.
         * The !! on records, approverList and context need loadAfterApiCall to have set them, and
         * i must be below the size of both lists.
         */
        @JvmStatic
        fun bindTabView(
            adapter: ApproverPagerAdapter,
            tab: TabLayout.Tab,
            i: Int
        ) {
            val ress =
                if (i > 3) R.layout.activity_tabs_reimbursementapproverdashboard_customtab_awaiting_revert else R.layout.customtabapprover
            val customView = LayoutInflater.from(adapter.context).inflate(ress, null)
            val title_text_ = customView.findViewById<TextView>(R.id.lblTitle)
            title_text_.text = adapter.records!![i] as CharSequence
            val pending_count = customView.findViewById<TextView>(R.id.lblCount)
            pending_count.text = adapter.approverList!![i] as CharSequence
            val ll_selected_bg_tab =
                customView.findViewById<LinearLayout>(R.id.tabContainer)
            val text_size = adapter.context!!.resources.getDimension(R.dimen.tab_title_text_size)
            if (adapter.selectedPosition == i) {
                ll_selected_bg_tab.background = ResourcesCompat.getDrawable(
                    (adapter.context as Activity).resources,
                    adapter.pendingCount, null
                )
                title_text_.setTextColor(adapter.approvedCount)
                pending_count.setTextColor(adapter.approvedCount)
            }
            tab.customView = customView
        }

        @JvmStatic
        fun onSearchButtonClick(
            tabs: OBRequest_DashBoardApprover,
            it: View
        ) {
            tabs.showSearchAlert()
        }

        @JvmStatic
        fun onFromDateTouch(tabs: OBRequest_DashBoardApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val fromDate: String = tabs.from_date_?.text.toString()
                val fromdt_formatted_validation =
                    fromDate.trim { it <= ' ' }
                val fragmenttodt: DialogFragment = DatePickerFragment(
                    fromdt_formatted_validation,
                    "fromDt",
                    tabs.date_format_uppercase,
                    tabs.date_format,
                    tabs.from_date_,
                    tabs.to_Date_
                )
                // Shown through the activity's platform fragment manager, because the picker
                // extends android.app.DialogFragment rather than the androidx class.
                fragmenttodt.show(tabs.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(tabs: OBRequest_DashBoardApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                if (tabs.from_date_?.text.toString() == (tabs.date_format_uppercase)) {
                    Toast.makeText(
                        tabs.activity,
                        "Please select From Date to select To Date",
                        Toast.LENGTH_LONG
                    ).show()
                    return false
                }
                val toDate_ = tabs.to_Date_?.text.toString()
                val todt_formatted_validation =
                    toDate_.trim { it <= ' ' }
                val fragmenttodt: DialogFragment = DatePickerFragments(
                    todt_formatted_validation,
                    "toDt",
                    tabs.date_format_uppercase,
                    tabs.date_format,
                    tabs.from_date_,
                    tabs.to_Date_
                )
                fragmenttodt.show(tabs.activity?.fragmentManager, "Date Picker")
            }
            return false
        }

        @JvmStatic
        fun onSearchConfirm(tabs: OBRequest_DashBoardApprover, view: View?) {
            val fr_date_cond = tabs.from_date_?.text.toString()
                .equals(tabs.date_format_uppercase)
            val to_date_cond = tabs.to_Date_?.text.toString()
                .equals(tabs.date_format_uppercase)
            if (fr_date_cond || to_date_cond) {
                tabs.from_date_?.setText("")
                tabs.to_Date_?.setText("")
            }
            val intent = Intent(
                tabs.activity,
                Menu_Container_Activity::class.java
            )
            val fromDate: String = tabs.from_date_?.text.toString()
            val toDate: String = tabs.to_Date_?.text.toString()
            val date_format = SimpleDateFormat(tabs.date_format, Locale.US)
            var fromDateStr: String
            var toDateStr: String
            fromDateStr = ""
            // Empty text is sent as an empty string. Other text is parsed with date_format and
            // written again with date_format_cor. Both patterns are "dd/MM/yyyy", so the text sent
            // matches the text typed. Text that does not parse is refused with a message.
            toDateStr = ""
            try {
                if (fromDate != "") {
                    val from_date_t = date_format.parse(fromDate) as Date
                    fromDateStr = SimpleDateFormat(tabs.date_format_cor, Locale.US).format(from_date_t)
                }
                if (toDate != "") {
                    val to_date_t = date_format.parse(toDate) as Date
                    toDateStr = SimpleDateFormat(tabs.date_format_cor, Locale.US).format(to_date_t)
                }
            } catch (e: ParseException) {
                Toast.makeText(tabs.activity, "Please enter the date as " + tabs.date_format_uppercase, Toast.LENGTH_LONG).show()
                return
            }
            // fromDate, toDate and employeeCodes use the names that onCreateView reads from its
            // activity's intent when it has no arguments.
            intent.putExtra("pageno", 37)
            intent.putExtra("fromDate", fromDateStr)
            intent.putExtra("toDate", toDateStr)
            intent.putExtra("employeeCodes", tabs.employee_code_tie?.text.toString())
            tabs.startActivity(intent)
        }

        @JvmStatic
        fun onResetClick(tabs: OBRequest_DashBoardApprover, view: View?) {
            tabs.from_date_?.setText(tabs.date_format_uppercase)
            tabs.to_Date_?.setText(tabs.date_format_uppercase)
            tabs.employee_code_tie?.setText("")

            val fr_date_cond = tabs.from_date_?.text.toString()
                .equals(tabs.date_format_uppercase)
            val to_date_cond = tabs.to_Date_?.text.toString()
                .equals(tabs.date_format_uppercase)
            if (fr_date_cond) {
                tabs.from_date_?.setText("")
                tabs.to_Date_?.setText("")
            } else if (to_date_cond) {
                tabs.from_date_?.setText("")
                tabs.to_Date_?.setText("")
            }
            val intent = Intent(
                tabs.activity,
                Menu_Container_Activity::class.java
            )
            intent.putExtra("pageno", 37)
            intent.putExtra("fromDate", tabs.from_date_?.text.toString())
            intent.putExtra("toDate", tabs.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", tabs.employee_code_tie?.text.toString())
            tabs.startActivity(intent)
        }
    }
}
