/*
 * Shows the approver's dashboard of manual-correction requests as tabs in a ViewPager2, each with
 * a count badge, and offers a search dialog that filters by a date range and employee codes.
 * onCreateView reads the session values from the "mypre" preferences. It takes the start tab and
 * filters from the fragment arguments or, failing that, from the host activity's intent extras,
 * which it then removes. onViewCreated passes these to PendingRequestViewModel, calls the
 * pending-request API and observes three LiveData holders; the dashboard holder copies tabcount
 * into the tabs' count views. A search runs from the button to showSearchAlert, then the date
 * pickers, then go or cancel, which start Menu_Container_Activity with the same extras
 * onCreateView reads. The companion functions take the fragment as receiver, so they share its
 * dialog fields and date formats.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ManualCorrectionTabAdapter as ManualCorrectionApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.approval.ApprovalDashboardCallback
import app.approval.PendingRequestViewModel
import binding.TabPagerBinding
import app.employee.CodePair
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.Drawable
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

class ManualCorrection_DashboardApproval : Fragment() {
    /**
     * The secondary floating button from the included layout; it gets its click listener only in
     * the intent branch of onCreateView.
     */
    lateinit var search: FloatingActionButton
    lateinit var binding: TabPagerBinding

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * The To field of the most recently shown search dialog; null until showSearchAlert runs, and
     * read by the companion handlers and the date pickers.
     */
    var to_Date_: TextInputEditText? = null
    lateinit var viewModel: PendingRequestViewModel
    /**
     * Tab colours and drawables resolved from theme attributes in onCreateView;
     * tab_selected_textcolor holds the tabUnselectedColor attribute and is the colour given to the
     * selected tab's title.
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
     * Start page index, taken from the argument or intent extra
     * "attendance_v1_selectedposition_approver", default 0; it is also handed to the pager adapter
     * and used to colour that tab.
     */
    var selected_position:Int=0
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Session values; each is the empty string when its preference key is absent, and all must be
     * set before onViewCreated passes them to the view model.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var employeeCode: String

    lateinit var tool_lay: Toolbar
    lateinit var ers_approvedrejected: RelativeLayout
    var from_date_: TextInputEditText? = null
    /**
     * Search filters sent to the view model and adapter; they stay empty unless the host intent
     * carries them.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var employeeCodes: String = ""
    var employee_code_tie: TextInputEditText? = null
    /**
     * date_format and date_format_cor use the same pattern, so reformatting in onSearchAlertClick
     * only normalises the text, for example turning a day written as 5 into 05.
     */
    var date_format: String = "dd/MM/yyyy"
    var date_format_cor: String = "dd/MM/yyyy"
    /**
     * "DD/MM/YYYY" is the placeholder shown in an empty date field; every check for "no date
     * chosen" compares against this exact text.
     */
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase(Locale.getDefault())


    /**
     * One count string per tab, seeded with "0" for indices 0 to 2 so the dashboard observer can
     * read them before any data arrives.
     */
    lateinit var tabcount: ArrayList<String>

    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>
    /**
     * Assigned in the dashboard observer; as lateinit properties, reading them before the first
     * dashboard emission throws UninitializedPropertyAccessException.
     */
    lateinit var pending_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var approvedrejected_count: TextView

    var pageNo: Int = 1
    var No_Record: Int = 10
    /**
     * Request code for the result whose employee_codes extra is copied into the search dialog's
     * employee code field.
     */
    val SEACH_CHOOSER_CODE = 235


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = TabPagerBinding.inflate(layoutInflater, container, false)
        tab_textcolor = ThemeUtils.getThemeColor(activity, R.attr.tabSelectedColor)
        tab_selected_textcolor = ThemeUtils.getThemeColor(activity, R.attr.tabUnselectedColor)
        tab_selected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.tab_selected_background)
        tab_unselected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.tab_unselected_background)
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.getThemeDrawable(activity, R.attr.tab_background)

        tab_selected_count_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.selectedTabTextColor)
        tab_unselected_count_color = ThemeUtils.getThemeColor(activity, R.attr.hintInsideTextColor)
        tab_unselected_text_color = ThemeUtils.getThemeColor(activity, R.attr.primaryTextColor)
        // The !! throws if AppUtils.getPreferences returns null, so a missing preferences object
        // stops the view from being created.
        sharedPref = AppUtils.getPreferences(context, "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()
        employeeCode = sharedPref.getString("employeeCode", "").toString()

        viewPager= binding.pager
        tabLayout = binding.tabs

        search = binding.include.secondaryFab

        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<CodePair>()

        // With arguments, only the start tab is read; the filters stay empty and the search button
        // gets no listener in this method.
        val args: Bundle? = arguments
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        if (args != null) {
            selected_position = args.getInt("attendance_v1_selectedposition_approver",0)
        } else {
            // getIntExtra returns 0 when the extra is absent, but the !! throws if the fragment
            // has no activity or the activity has no intent.
            selected_position = activity?.intent?.getIntExtra("attendance_v1_selectedposition_approver",0)!!
            val intent = activity?.intent
            if (intent != null && intent.hasExtra("fromDate")) {
                var bundle: Bundle? = activity?.intent?.extras
                if (bundle != null) from_date_Str = bundle.getString("fromDate", "")
            }
            if (intent != null && intent.hasExtra("toDate")) {
                var bundle: Bundle? = activity?.intent?.extras
                if (bundle != null) to_date_Str = bundle.getString("toDate", "")
            }
            // employeeCodes is read when the intent carries fromDate; both search handlers always
            // put fromDate, toDate and employeeCodes together.
            if (intent != null && intent.hasExtra("fromDate")) {
                var bundle: Bundle? = activity?.intent?.extras
                if (bundle != null) employeeCodes = bundle.getString("employeeCodes", "")
            }

            // Removing the extras consumes them once, so another fragment built later from the
            // same intent starts on tab 0 with no filters.
            activity?.intent?.removeExtra("attendance_v1_selectedposition_approver")
            activity?.intent?.removeExtra("fromDate")
            activity?.intent?.removeExtra("toDate")
            activity?.intent?.removeExtra("employeeCodes")

            search.setOnClickListener { onFilterButtonClick(this, it) }
        }

        return binding.root
    }

    /**
     * Acts only on request code 235 with RESULT_OK; data!! then throws if no intent came back, and
     * the setText is skipped if no search dialog was ever shown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            if (data!!.extras != null) {
                val employee_codes = data.extras!!.getString("employee_codes", "")
                employee_code_tie?.setText(employee_codes)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The view model is scoped to this fragment, so it survives configuration changes while
        // the fragment does.
        viewModel = ViewModelProvider(this).get(PendingRequestViewModel::class.java)
        viewModel.initialize(
            EmployeeId,
            CompanyId,
            mobileUserId,
            Session_Key,
            "P",
            from_date_Str,
            to_date_Str,
            role,
            employeeCode,
            employeeCodes,
            activity
        )
        // The observers are registered after the call; LiveData hands its latest value to a new
        // active observer, so a value posted before observe is still delivered.
        viewModel.callPendingRequestApi()

        // Every emission rebuilds the custom views of tabs 0 to 2; the emitted value itself is not
        // read.
        viewModel.approverListHolder.observe(viewLifecycleOwner, Observer {
            val metrics = Resources.getSystem().displayMetrics
            val scale = metrics.density
            // Converts 75 dp to pixels with the system density; at density 3.0 this gives 225 px,
            // and the tab height below becomes 225 / 3 = 75 px, that is 25 dp.
            val value1 = (75 * scale).toInt()

            for (i in 0..2) {
                val get = tabLayout.getTabAt(i)
                // Inflated without a parent, the view gets no layout params from the inflater, so
                // params can be null and the ?. assignments are then skipped.
                val itemView = LayoutInflater.from(activity).inflate(R.layout.tab_item_pending_approval, null)
                val txt = itemView.findViewById<TextView>(R.id.title)

                val params = itemView.getLayoutParams()
                params?.height = value1 / 3
                params?.width =
                    if ((tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE)) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

                if (i == 1) {
                    itemView.setBackgroundColor(Color.parseColor("#FFEE8788"))
                    txt.setTextColor(Color.RED)
                }
                if (i == 0) {
                    txt.setBackgroundColor(Color.GREEN)
                    txt.setTextColor(Color.RED)

                }
                if (i == 2) {
                    itemView.setBackgroundColor(Color.parseColor("#FFC8DC95"))
                }

                // This replaces any custom view already on the tab, including one built by
                // configureTab with its title and count text.
                get?.setCustomView(itemView.rootView)
                tabLayout.requestLayout()
            }
        })


        // Each emission goes to a new ApprovalDashboardCallback built with this fragment and the
        // argument 1.
        viewModel.requestDetailsHolder.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer { ApprovalDashboardCallback(this, 1).invoke(it) })

        viewModel.dashboardHolder.observe(
            viewLifecycleOwner,
            androidx.lifecycle.Observer {
                // The callback with argument 2 runs first; the count views are filled only after
                // it returns.
                ApprovalDashboardCallback(this, 2).invoke(it)
                // The adapter is built here only to read itemCount; the ViewPager keeps whatever
                // adapter loadAfterApiCall gave it.
                val itemCount: Int = ManualCorrectionApproverPagerAdapter(
                    childFragmentManager,
                    lifecycle,
                    requireActivity(),
                    tabcount,
                    selected_position,
                    tabLayout,
                    from_date_Str,
                    to_date_Str,
                    employeeCodes
                ).itemCount
                for (b in 0 until itemCount) {
                    // getTabAt returns null past the last tab, and a tab without a title_count
                    // view is skipped; only indices 0 to 2 are written.
                    val found = tabLayout.getTabAt(b)?.customView?.findViewById<TextView>(R.id.title_count)
                    if (found != null) {
                        if (b == 0) {
                            pending_count = found
                            pending_count.text = tabcount[0]
                        } else if (b == 1) {
                            pendingforsubmit_count = found
                            pendingforsubmit_count.text = tabcount[1]
                        } else if (b == 2) {
                            approvedrejected_count = found
                            approvedrejected_count.text = tabcount[2]
                        }

                    }
                }
            })

    }


    /**
     * Called at the end of loadAfterApiCall, so the listener works only once the mediator has made
     * the tabs.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val metrics = Resources.getSystem().displayMetrics
                val scale = metrics.density
                val value1 = (75 * scale).toInt()
                // At density 2.0 the value is 150 px, so each tab view is 50 px high.
                val h = value1 / 3



                    // A default custom view is set only for a tab that has none yet. The selected
                    // one is then recoloured below.
                    for (i in 0..2) {
                        val get = tabLayout.getTabAt(i)
                        val itemView = LayoutInflater.from(activity).inflate(R.layout.tab_item_pending_approval, null)
                        var txt = itemView.findViewById<TextView>(R.id.title)

                        val params = itemView.getLayoutParams()
                        params?.height = h
                        params?.width =
                            if ((tabLayout.getTabMode() == TabLayout.MODE_SCROLLABLE)) ViewGroup.LayoutParams.WRAP_CONTENT else ViewGroup.LayoutParams.MATCH_PARENT

                        if (i == 1) {
                            itemView.setBackgroundColor(Color.parseColor("#FFEE8788"))
                            txt.setTextColor(Color.RED)
                        }
                        if (i == 0) {
                            txt.setBackgroundColor(Color.GREEN)
                            txt.setTextColor(Color.RED)

                        }
                        if (i == 2) {
                            itemView.setBackgroundColor(Color.parseColor("#FFC8DC95"))
                        }

                        if (get?.customView == null) get?.setCustomView(itemView.rootView)
                        tabLayout.requestLayout()
                    }

              // customView!! throws if the selected tab has no custom view; the loop above gives
              // one to tabs 0 to 2, and configureTab gives one to every tab it builds.
              val custom = tab.customView
                val txtCodeLabel = custom!!.findViewById<TextView>(R.id.title)
                txtCodeLabel.setTextColor(tab_selected_textcolor!!)



            }

            // Only the title colour is reset; the count text and background chosen in configureTab
            // stay as they were.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab_unselected_text_color?.let { tab.customView?.findViewById<TextView>(R.id.title)?.setTextColor(it) }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    /**
     * The pages are kept in this fragment's childFragmentManager. The ViewPager adapter is
     * replaced on every call.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        // activity!! throws when the fragment is detached. The adapter receives the shared
        // tabcount list and the current filters.
        var adapter: ManualCorrectionApproverPagerAdapter = ManualCorrectionApproverPagerAdapter(
            childFragmentManager,
            lifecycle,
            activity!!,
            tabcount,
            selected_position,
            tabLayout,
            from_date_Str,
            to_date_Str,
            employeeCodes
        )
        viewPager!!.adapter = adapter
        viewPager!!.currentItem = selected_position
        // A limit of 3 with three pages keeps every page's fragment alive, so switching tabs does
        // not rebuild them.
        viewPager!!.offscreenPageLimit = 3
        // attach() fills the TabLayout with one tab for each adapter item, each built by
        // configureTab.
        TabLayoutMediator(tabLayout, viewPager) { tab: TabLayout.Tab, i: Int ->
            configureTab(adapter, tab, i)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})


        // custom!! throws when there is no tab at selected_position, for example a position past
        // the adapter's item count.
        var tab: TabLayout.Tab? = tabLayout.getTabAt(selected_position)
        val custom = tab?.customView
        val code_label = custom!!.findViewById<TextView>(R.id.title)
        code_label.setTextColor(tab_selected_textcolor!!)

        tabAction()
    }


    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val inflater = layoutInflater
        // Each call inflates a fresh dialog view and overwrites the three field references, so the
        // handlers always act on the latest dialog.
        val view = inflater.inflate(R.layout.searchalert, null, false)
        view.setPadding(0, 0, 0, 0)
        val leave_enquiry_go: Button = view.findViewById<View>(R.id.btgo) as Button
        val leave_enquiry_cancel: Button = view.findViewById<View>(R.id.btcancel) as Button
        from_date_ = view.findViewById<View>(R.id.from_date_) as TextInputEditText?
        to_Date_ = view.findViewById<View>(R.id.to_date_) as TextInputEditText?
        employee_code_tie = view.findViewById<View>(R.id.employee_code_tie) as TextInputEditText?
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        val alert_eq_dialog = AlertDialog.Builder(
            activity
        )
        // Declared before the listeners so their lambdas can capture it; it is assigned by show()
        // before any click can happen, so dismiss reaches the shown dialog.
        var dialog: AlertDialog? = null
        // Touch listeners open the pickers; the handlers act on ACTION_UP and return false, so the
        // field still receives the touch.
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        // The handler runs first, while the dialog's fields still hold their text, and only then
        // is the dialog dismissed.
        leave_enquiry_go.setOnClickListener { onSearchAlertClick(this, it); dialog?.dismiss() }
        leave_enquiry_cancel.setOnClickListener { onResetSearchClick(this, it); dialog?.dismiss() }
        alert_eq_dialog.setView(view)
        alert_eq_dialog.setCancelable(true)
        dialog = alert_eq_dialog.show()
    }

    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener = View.OnTouchListener { v, event -> onFromDateTouch(this, v, event) }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener = View.OnTouchListener { v, event -> onToDateTouch(this, v, event) }

    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String = "",
        var s_SHORT_CODE:String = "",
        var date_format_uppercase:String = "",
        var date_format:String = "",
        from_Date_:TextInputEditText? = null,
        to_Date_:TextInputEditText? = null
        ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        /**
         * The date fields are null when the framework re-creates the dialog through the
         * no-argument constructor after a turn; the search dialog that held them is gone then, and
         * a picked date is written nowhere.
         */
        var from_Date_: TextInputEditText? = from_Date_
        var to_Date_: TextInputEditText? = to_Date_

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            // The placeholder opens the picker on today, and so does text that fails to parse.
            if (dateString.equals(date_format_uppercase)) {
                 year = c[Calendar.YEAR]
                 month = c[Calendar.MONTH]
                 day = c[Calendar.DAY_OF_MONTH]
            }
            else{
                // Locale.US makes the day, month and year digits parse the same way on every
                // device. A blank field is trimmed to "", which fails to parse, so the picker
                // opens on today.
                val sdf = SimpleDateFormat(date_format, Locale.US)

                // The zeros only satisfy definite assignment; both the try path and the catch path
                // overwrite them.
                year = 0
                month = 0
                day = 0
                try {
                    var date = sdf.parse(dateString)
                    var cal = Calendar.getInstance()
                    cal.setTime(date)

                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }


            // The month is 0-based, as Calendar gives it, so it passes to the dialog unchanged.
            val dialog = DatePickerDialog(
                activity, this, year, month, day
            )
            val texttitle = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                texttitle
            )
            texttitle.setPadding(20, 20, 20, 20)
            texttitle.setGravity(Gravity.CENTER)
            texttitle.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP,
                20f
            )
            texttitle.text = getString(R.string.selectdate)
            // The styled title view is handed to ExtendedHoursUtils.styleDatePicker with two
            // colour strings, the dialog and a number.
            ExtendedHoursUtils.styleDatePicker("#ff0000", texttitle, "#FFD2DAA7", dialog, 393216)


            dialog.setTitle(getString(R.string.selectdate))



            return dialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val calendar_from = Calendar.getInstance()

            // Sets only the date fields, so the time of day stays at the current time; the
            // formatted text shows only the date.
            calendar_from[year, month] = dayOfMonth
            from_Date_?.setText(SimpleDateFormat(date_format, Locale.US).format(calendar_from.time))
            // The To field goes back to the placeholder, so a To date chosen against an earlier
            // From is cleared and must be picked again.
            to_Date_?.setText(
                date_format_uppercase
            )
        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragments(
       var dateString: String = "",
       var s_SHORT_CODE:String = "",
        var date_format_uppercase:String = "",
        var date_format:String = "",
        from_Date_:TextInputEditText? = null,
        to_Date_:TextInputEditText? = null
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        // null when the framework re-creates the dialog after a turn, as in DatePickerFragment
        var from_Date_: TextInputEditText? = from_Date_
        var to_Date_: TextInputEditText? = to_Date_

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            if (dateString == date_format_uppercase) {
                 year = c[Calendar.YEAR]
                 month = c[Calendar.MONTH]
                 day = c[Calendar.DAY_OF_MONTH]
            }
            else{
                val sdf = SimpleDateFormat(date_format, Locale.US)

                year = 0
                month = 0
                day = 0
                try {
                    var date = sdf.parse(dateString)
                    var cal = Calendar.getInstance()
                    cal.setTime(date)

                    year = cal.get(Calendar.YEAR)
                    month = cal.get(Calendar.MONTH)
                    day = cal.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                }
            }


            val dialog = DatePickerDialog(
                    activity, this, year, month, day
            )
            // The To date cannot be earlier than the chosen From date
            val sdf = SimpleDateFormat(date_format, Locale.US)
            var date_from: Date? = null
            try {
                date_from = sdf.parse(
                    from_Date_?.text.toString()
                )
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // If the From text doesn't parse, date_from stays null and no minimum is set. The
            // touch listener refuses to open while From shows the placeholder.
            if (date_from != null) {
                // Parsing gives midnight of the From day, so the From day itself can still be
                // chosen as the To date.
                dialog.datePicker.minDate = date_from.time
            }
            val texttitle = TextView(activity)

            ExtendedHoursUtils.setLayoutSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                    texttitle
            )
            texttitle.setPadding(20, 20, 20, 20)
            texttitle.setGravity(Gravity.CENTER)
            texttitle.setTextSize(
                    TypedValue.COMPLEX_UNIT_DIP,
                    20f
            )
            texttitle.text = getString(R.string.selectdate)
            ExtendedHoursUtils.styleDatePicker("#ff0000", texttitle, "#FFD2DAA7", dialog, 393216)


            dialog.setTitle(getString(R.string.selectdate))



            return dialog
        }

        /**
         * Writes only the To field in date_format; the From field is left untouched.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val calendar_from = Calendar.getInstance()
            calendar_from[year, month] = day
            val sdf = SimpleDateFormat(date_format, Locale.US)
            to_Date_?.setText(sdf.format(calendar_from.time))
            val date_f = SimpleDateFormat(date_format, Locale.US)
        }
    }


    companion object {
        /** The search button: opens the search dialog. */
        @JvmStatic
        fun onFilterButtonClick(a: ManualCorrection_DashboardApproval, view: View?): Unit = with(a) {
            showSearchAlert()
        }

        /** The search dialog's go button: reopens the dashboard with the chosen filters. */
        @JvmStatic
        fun onSearchAlertClick(a: ManualCorrection_DashboardApproval, view: View?): Unit = with(a) {
            val sdf: SimpleDateFormat = SimpleDateFormat(
                date_format,
                Locale.US
            )
            val date_cor: SimpleDateFormat = SimpleDateFormat(
                date_format_cor,
                Locale.US
            )
            var date_from: Date
            var date_from_cor: String = ""
            var date_to: Date
            var date_to_cor: String = ""
            // If either date still shows the placeholder, both are cleared; with From chosen and
            // To left empty, the search is sent with no dates at all.
            if (from_date_?.text.toString()
                    .equals(date_format_uppercase) || to_Date_?.text.toString()
                    .equals(date_format_uppercase)
            ) {
                from_date_?.setText("")
                to_Date_?.setText("")
            }
            if (from_date_?.text.toString() == "") {
                date_from_cor = ""
            } else {
                // parse throws ParseException when the text does not match date_format; the !!
                // applies only to the returned Date.
                date_from = sdf.parse(from_date_!!.text.toString())!!
                date_from_cor = date_cor.format(date_from)
            }
            if (to_Date_?.text.toString() == "") {
                date_to_cor = ""
            } else {
                date_to = sdf.parse(to_Date_!!.text.toString())!!
                date_to_cor = date_cor.format(date_to)
            }
            val intent = Intent(
                activity,
                 Menu_Container_Activity::class.java
            )
            // The same extra keys that onCreateView reads from its host's intent, so the new
            // screen's fragment starts with these filters.
            intent.putExtra("pageno", 47)
            intent.putExtra("fromDate", date_from_cor)
            intent.putExtra("toDate", date_to_cor)
            intent.putExtra("employeeCodes", employee_code_tie?.text.toString())
            startActivity(intent)
        }

        /** The search dialog's cancel button: reopens the dashboard without filters. */
        @JvmStatic
        fun onResetSearchClick(a: ManualCorrection_DashboardApproval, view: View?): Unit = with(a) {
            // The placeholders are written and then cleared by the check below, so all three
            // extras end up as empty strings and the dashboard reopens unfiltered.
            from_date_?.setText(date_format_uppercase)
            to_Date_?.setText(date_format_uppercase)
            employee_code_tie?.setText("")
            if (from_date_?.text.toString().equals(date_format_uppercase) || to_Date_?.text.toString()
                    .equals(date_format_uppercase)
            ) {
                from_date_?.setText("")
                to_Date_?.setText("")
            }
            val intent =
                    Intent(activity, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 47)
            intent.putExtra("fromDate", from_date_?.text.toString())
            intent.putExtra("toDate", to_Date_?.text.toString())
            intent.putExtra("employeeCodes", employee_code_tie?.text.toString())
            startActivity(intent)
        }

        @JvmStatic
        fun onFromDateTouch(a: ManualCorrection_DashboardApproval, v: View?, event: MotionEvent): Boolean = with(a) {
            // Each finger lift opens a new picker seeded with the From text, trimmed of leading
            // and trailing spaces and control characters.
            if (event.action == MotionEvent.ACTION_UP) {
                val MY_DATE = from_date_?.text.toString().trim { it <= ' ' }
                val newFragment: DialogFragment = DatePickerFragment(MY_DATE,"fromDt",date_format_uppercase,date_format,from_date_,to_Date_)
                newFragment.show(activity?.fragmentManager, "Date Picker")
            }
            false
        }

        @JvmStatic
        fun onToDateTouch(a: ManualCorrection_DashboardApproval, v: View?, event: MotionEvent): Boolean = with(a) {
            if (event.action == MotionEvent.ACTION_UP) {
                // Only the exact placeholder blocks the To picker. An empty From, as left by a
                // reset, opens it with no minimum date, because "" does not parse.
                if (!from_date_?.text.toString().equals(date_format_uppercase)) {
                    val MY_DATE = to_Date_?.text.toString().trim { it <= ' ' }
                    val newFragment: DialogFragment = DatePickerFragments(MY_DATE,"toDt", date_format_uppercase,date_format,from_date_,to_Date_)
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

        @JvmStatic
        fun configureTab(adapter: ManualCorrectionApproverPagerAdapter, tab: TabLayout.Tab, i: Int) {
            // Rows past the fourth tab use the alternate tab layout
            val isPendingUserRow = i > 3
            val layoutRes = if (isPendingUserRow) R.layout.tab_item_pending_approval_user_row else R.layout.tab_item_pending_approval
            val context = adapter.context
            val tabView = LayoutInflater.from(context).inflate(layoutRes, null)

            val title = tabView.findViewById<TextView>(R.id.title)
            // tabTitles and tabCount are indexed by the tab position, so each must have an entry
            // for every adapter item.
            title.text = adapter.tabTitles[i]

            val count = tabView.findViewById<TextView>(R.id.title_count)
            count.text = adapter.tabCount[i]

            val background = tabView.findViewById<LinearLayout>(R.id.ers_approvedrejected)
            context.getResources().getDimension(R.dimen.dimen_10dp)

            // Only the tab matching the adapter's selectedPosition gets the selected drawable and
            // text colour when it is built; the other tabs keep the layout's defaults until the
            // listener from tabAction recolours them.
            if (adapter.selectedPosition == i) {
                // The cast throws ClassCastException if the adapter's context is not an Activity.
                val selectedDrawable: Drawable? = ResourcesCompat.getDrawable(
                    (context as Activity).getResources(),
                    adapter.selectedDrawable,
                    (null)
                )
                background.setBackground(selectedDrawable)
                title.setTextColor(adapter.selectedTextColor)
                count.setTextColor(adapter.selectedTextColor)
            }

            tab.setCustomView(tabView)
        }
    }
}
