/*
 * Runs the approver dashboard for past-date overtime requests: a tabbed pager of request statuses
 * with a count per tab, plus a search dialog that filters by a From/To date range and employee
 * codes. onCreateView reads session values from encrypted preferences and takes the tab position
 * and filters either from fragment arguments or from the host activity's intent. onViewCreated
 * then requests pending records and tab counts from the view model and observes its LiveData.
 * loadAfterApiCall builds the pager adapter and tabs from the shared tabcount list and filter
 * fields, so it must run after onCreateView has filled them. Applying or resetting the search
 * relaunches Menu_Container_Activity with the filters as extras and finishes the current activity,
 * and the nested date picker dialogs write the chosen dates back into the dialog's text fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_PastDate.OverTimePastDatePagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.ApproverDashboardResponseHandler as ApproverResponseHandler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.leave.callbacks.TabStyleListener
import app.util.StringUtils
import app.boxes.AppUtils
import binding.DashboardApproverBinding as TabPagerBinding2
import app.employee.CodePair as ValueFieldItem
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
import androidx.fragment.app.FragmentManager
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
import java.util.Locale

/**
 * The listener, handler and tab-style objects built in this class receive the fragment instance,
 * and the companion handlers read its fields directly, which is why most members are public.
 */
class Overtime_Pastdate_DashBoardApprover : Fragment() {
    /**
     * Encrypted preferences named "mypre"; the session values are read once in onCreateView and
     * are not refreshed afterwards.
     */
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var binding: TabPagerBinding2

    lateinit var tool_lay: Toolbar
    /**
     * Rebound to fresh views each time showSearchAlert inflates the dialog and null until the
     * first dialog is shown, which is why every handler reaches them through ?.
     */
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null
    /**
     * Kept so that apply and reset can dismiss the open dialog before leaving the screen.
     */
    private var searchDialog: AlertDialog? = null

    lateinit var Session_Key : String
    lateinit var MobileUserName : String
    lateinit var CompanyId : String
    lateinit var EmployeeId : String
    lateinit var mobileUserId : String
    lateinit var role: String
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2

    /**
     * Tab to open on, taken from arguments or the intent; it is also passed to the adapter as
     * pageSize, which configureTab compares to pick the tab that gets the selected style.
     */
    var selected_position: Int = 0
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null


    /**
     * Filter values passed both to the first API call and to the pager adapter; they stay empty
     * when the fragment is created with arguments.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""


    /**
     * Pattern used to parse and format dates; its uppercase form, DD/MM/YYYY, is placed in the
     * date fields as a placeholder and compared against to tell an unset field from a chosen date.
     */
    var date_format = "dd/MM/yyyy"
    var date_format_uppercase =
        "dd/MM/yyyy".uppercase(Locale.getDefault())

    var pageNo = 1
    var No_Record = 10

    lateinit var ers_approvedrejected: RelativeLayout
    lateinit var approvedrejected_count: TextView
    lateinit var pending_count:TextView
    lateinit var pendingforsubmit_count:TextView

    /**
     * Count text per tab, shown under each label by configureTab; seeded with four "0" entries in
     * onCreateView, so the adapter's itemCount is 4 unless the list grows before loadAfterApiCall.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<ValueFieldItem>

    var tab_rounded_corner_selected_theme_cancelled: Int? = null

    /**
     * Assigned in onViewCreated, so it must not be touched from onCreateView.
     */
    lateinit var viewModel: OverTimePastDatePendingApproverViewModel


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container.
        binding = TabPagerBinding2.inflate(layoutInflater, container, false)

        tab_textcolor = ThemeUtils.getThemeColor(activity, R.attr.theme_tab_lay_textcolor)
        tab_selected_textcolor =
            ThemeUtils.getThemeColor(activity, R.attr.theme_tab_lay_selected_textcolor)
        tab_selected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.theme_tab_selected_drawable)
        tab_unselected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.theme_tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.getThemeDrawable(
            activity, R.attr.theme_tab_lay_rounded_corner_selected_cancelled
        )
        tab_selected_count_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.theme_tab_selected_count_text_color)
        tab_unselected_count_color =
            ThemeUtils.getThemeColor(activity, R.attr.theme_tab_unselected_count_color)
        tab_unselected_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.theme_tab_unselected_text_color)
        // The !! makes view creation fail outright if the encrypted preferences cannot be
        // obtained.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")!!

        editor = sharedPref.edit()
        // A missing key yields the given default, and toString keeps these lateinit fields
        // non-null for the later calls.
        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()


        viewPager = binding.viewpager
        tabLayout = binding.tabs

        search = binding.fabLayout.search

        text_field_al = ArrayList<String>()
        value_field_al = ArrayList<ValueFieldItem>()


        val arguments = arguments

        // Four entries match the four status labels built in loadAfterApiCall.
        tabcount = ArrayList<String>()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")


        // When arguments are present, only the tab position is taken. The filters stay empty on
        // this path.
        if (arguments != null) {

            selected_position = arguments.getInt("ot_pastdate_selected_position_approver", 0)


        } else {
            // Without arguments the position comes from the host activity's intent; when there is
            // no activity the safe call yields null and the !! throws.
            val extraOrDefault: Int? =
                activity?.intent?.getIntExtra("ot_pastdate_selected_position_approver", 0)
            selected_position = extraOrDefault!!

            // All three filter extras are read only when the intent carries a fromDate extra, so a
            // toDate or employeeCodes extra sent on its own is ignored.
            if (activity?.intent != null) {
                if (activity?.intent?.hasExtra("fromDate") == true) {
                    val bundle = activity?.intent?.extras
                    if (bundle != null) {
                        from_date_Str = bundle.getString("fromDate", "")
                    }
                }
            }
            if (activity?.intent != null) {
                if (activity?.intent?.hasExtra("fromDate") == true) {
                    val bundle = activity?.intent?.extras
                    if (bundle != null) {
                        to_date_Str = bundle.getString("toDate", "")
                    }
                }
            }
            if (activity?.intent != null) {
                if (activity?.intent?.hasExtra("fromDate") == true) {
                    val bundle = activity?.intent?.extras
                    if (bundle != null) {
                        employeeCodes = bundle.getString("employeeCodes", "")
                    }
                }
            }
            // Removing the extras means a later pass through this branch with the same intent
            // finds no filters.
            activity?.intent?.removeExtra("attendance_v1_selectedposition_approver")
            activity?.intent?.removeExtra("fromDate")
            activity?.intent?.removeExtra("toDate")
            activity?.intent?.removeExtra("employeeCodes")

        }
        // The search button gets its listener on both branches.
        search.setOnClickListener(OvertimeApproverClickListener(this, 2))

        return binding.getRoot()
    }


    // Handlers called by the listener and tab configuration classes of this screen
    companion object {
        @JvmStatic
        fun onSearchButtonClick(approver: Overtime_Pastdate_DashBoardApprover, view: View) {
            approver.showSearchAlert()
        }
        @JvmStatic
        fun onFromDateTouch(approver: Overtime_Pastdate_DashBoardApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val dateString = approver.from_date_?.text.toString()
                val dateInfo = dateString.trim { it <= ' ' }

                val dateFragment = DatePickerFragment(
                    dateString = dateInfo,
                    s_SHORT_CODE = "fromDt",
                    date_format_uppercase = approver.date_format_uppercase,
                    date_format = approver.date_format,
                    from_Date_ = approver.from_date_,
                    to_Date_ = approver.to_Date_
                )
                dateFragment.show(approver.activity?.fragmentManager, "Date Picker")
                return false
            }
            return false
        }

        @JvmStatic
        fun onToDateTouch(approver: Overtime_Pastdate_DashBoardApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                // A To date can be picked only after a From date is set, because
                // DatePickerFragments parses the From text to set its minimum date; otherwise a
                // toast explains this.
                if (approver.from_date_?.text.toString() != approver.date_format_uppercase) {
                    val dateString = approver.to_Date_?.text.toString()
                    val dateInfo = dateString.trim { it <= ' ' }

                    val dateFragment = DatePickerFragments(
                        dateString = dateInfo,
                        s_SHORT_CODE = "toDt",
                        date_format_uppercase = approver.date_format_uppercase,
                        date_format = approver.date_format,
                        from_Date_ = approver.from_date_,
                        to_Date_ = approver.to_Date_
                    )
                    dateFragment.show(approver.activity?.fragmentManager, "Date Picker")
                } else {
                    val message = "Please select From Date to select To Date"
                    Toast.makeText(
                        approver.activity, message, Toast.LENGTH_LONG
                    ).show()
                }
                return false
            }
            return false
        }

        @JvmStatic
        fun configureTab(adapter: OverTimePastDatePagerAdapter, tab: TabLayout.Tab, i: Int) {
            val tabLayout = if (i > 3) R.layout.ot_pass_date_2tab_vi else R.layout.ot_pass_date_tab_vi

            val inflate = ExtendedHoursUtils.inflateView(adapter.context, tabLayout, null, "inflate(...)")

            val num1Text: TextView = inflate.findViewById(R.id.num1)
            // records and selectedItems must both be set and hold at least i+1 entries; otherwise
            // the !! or the indexing throws.
            num1Text.setText(adapter.records!![i])

            val secondTextView: TextView = inflate.findViewById(R.id.seconde_text)
            secondTextView.setText(adapter.selectedItems!![i])

            val cLayout: LinearLayout = inflate.findViewById(R.id.c_layout)
            val dp = adapter.context.resources.getDimension(R.dimen.dp_35)

            if (adapter.pageSize == i) {
                val drawable = ResourcesCompat.getDrawable(
                    (adapter.context as Activity).resources, adapter.pageIndex, null
                )
                cLayout.setBackground(drawable)
                num1Text.setTextColor(adapter.selectedTab)
                secondTextView.setTextColor(adapter.selectedTab)
            }

            tab.setCustomView(inflate)
        }
      @JvmStatic
      fun onEmployeeCodeTouch(approver: Overtime_Pastdate_DashBoardApprover, view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                val intent = Intent(approver.activity, Overtime_PastDate_Employee_SearchActivity::class.java)
                val selectedCodes = approver.employee_code_tie?.text.toString().trim { it <= ' ' }
                intent.putExtra("selected_codes", selectedCodes)
                approver.startActivityForResult(intent, approver.SEACH_CHOOSER_CODE)
                return false
            }
            return false
        }

        @JvmStatic
        fun onSearchApplyClick(approver: Overtime_Pastdate_DashBoardApprover, view: View) {
                val fromDateTimeString = approver.from_date_?.text.toString()
                val toDateTimeString = approver.to_Date_?.text.toString()
                // If either date still shows the placeholder, both are cleared, so a half-filled
                // range goes out as no dates at all; for example, a chosen From date with To left
                // as DD/MM/YYYY sends two empty strings.
                if (fromDateTimeString == approver.date_format_uppercase || toDateTimeString == approver.date_format_uppercase) {
                    approver.from_date_?.setText("")
                    approver.to_Date_?.setText("")
                }
                // The extras use the keys onCreateView reads from the intent; the current activity
                // is finished once the dialog is dismissed.
                val intent = Intent(approver.activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 32)
                intent.putExtra("fromDate", approver.from_date_?.text.toString())
                intent.putExtra("toDate", approver.to_Date_?.text.toString())
                intent.putExtra("employeeCodes", approver.employee_code_tie?.text.toString())
                approver.startActivity(intent)
                approver.searchDialog?.dismiss()
                approver.activity?.finish()
            }

        @JvmStatic
        fun onSearchResetClick(approver: Overtime_Pastdate_DashBoardApprover, view: View) {
            // Both fields are set to the placeholder just before the check, so the check always
            // matches and both dates end up empty; the relaunch therefore carries empty dates and
            // empty employee codes.
            approver.from_date_?.setText(approver.date_format_uppercase)
            approver.to_Date_?.setText(approver.date_format_uppercase)
            approver.employee_code_tie?.setText("")

            val startDateStr = approver.from_date_?.text.toString()
            val endDateStr = approver.to_Date_?.text.toString()

            if (startDateStr == approver.date_format_uppercase || endDateStr == approver.date_format_uppercase) {
                approver.from_date_?.setText("")
                approver.to_Date_?.setText("")
            }

            val intent =
                Intent(approver.activity, Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 32)
            intent.putExtra("fromDate", approver.from_date_?.text.toString())
            intent.putExtra("toDate", approver.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", approver.employee_code_tie?.text.toString())
            approver.startActivity(intent)
            approver.searchDialog?.dismiss()
            approver.activity?.finish()
        }

    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val customLayout: View = layoutInflater.inflate(R.layout.attendance_vpi_searchview, null, false)
        customLayout.setPadding(0, 0, 0, 0)
        val cancelAlertDialog = customLayout.findViewById<Button>(R.id.cancel)
        val okayAlertDialog = customLayout.findViewById<Button>(R.id.okay)
        from_date_ = customLayout.findViewById<TextInputEditText>(R.id.from_date_)
        to_Date_ = customLayout.findViewById<TextInputEditText>(R.id.to_Date_)
        employee_code_tie = customLayout.findViewById<TextInputEditText>(R.id.employee_code_tie)

        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)

        val dialogBuilder = AlertDialog.Builder(activity)

        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        employee_code_tie?.setOnTouchListener(OvertimeApproverTouchListener(this, 0))
        cancelAlertDialog.setOnClickListener(OvertimeApproverClickListener(this, 0))
        okayAlertDialog.setOnClickListener(OvertimeApproverClickListener(this, 1))

        dialogBuilder.setView(customLayout)
        dialogBuilder.setCancelable(true)

        searchDialog = dialogBuilder.show()
    }

    @SuppressLint("UseRequireInsteadOfGet")
    public fun loadAfterApiCall() {
        // Tab Layout Data

        val supportFragmentManager: FragmentManager = activity!!.getSupportFragmentManager()
        // Tab Layout Data

        val supportFragmentManager2 = supportFragmentManager
        val lifecycle = lifecycle
        val tabcount2 = tabcount
        val selectedPosition = selected_position
        val tabLayout2 = tabLayout
        val fromDate: String? = from_date_Str
        val toDate: String? = to_date_Str
        val employeeCodes: String? = employeeCodes
        val adapter2 = OverTimePastDatePagerAdapter(supportFragmentManager2, lifecycle)
        adapter2.context = activity!!
        adapter2.selectedItems = tabcount2
        adapter2.pageSize = selectedPosition
        adapter2.employeeCode = fromDate
        adapter2.statusFilter = toDate
        adapter2.userId = employeeCodes
        val t = ArrayList<String>()
        adapter2.records = t
        val itemCount = tabcount2.size
        adapter2.itemCount = itemCount
        // Labels 0 to 3 are always added; only a seven-entry tabcount appends three more, for
        // positions 4 to 6, which configureTab draws with the alternate layout.
        t.add(0, "Pending for Approval")
        t.add(1, "Approved")
        t.add(2, "Rejected")
        t.add(3, "Cancelled by Employee")
        if (itemCount == 7) {
            t.add("Pending for Approval")
            t.add("Approved")
            t.add("Rejected")
        }
        // The selected drawable and count colour given to the adapter are the ones configureTab
        // applies to the tab at pageSize.
        val themeDrawable = ThemeUtils.getThemeDrawable(activity, R.attr.theme_tab_selected_drawable)
        adapter2.pageIndex = themeDrawable
        // The unselected drawable is resolved but not handed to the adapter
        ThemeUtils.getThemeDrawable(activity, R.attr.theme_tab_unselected_drawable)
        val themeColor = ThemeUtils.getThemeColor(activity, R.attr.theme_tab_selected_count_text_color)
        adapter2.selectedTab = themeColor
        viewPager.setAdapter(adapter2)
        // With four pages, an offscreen limit of 3 keeps every page within reach of the current
        // one, so all of them stay created once shown.
        viewPager.setCurrentItem(selected_position);
        viewPager.setOffscreenPageLimit(3)
        TabLayoutMediator(
            tabLayout, viewPager, DispatchCallback(18, adapter2)
        ).attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(25))
        // customView!! throws if the selected tab has no custom view, and tab_selected_textcolor!!
        // relies on onCreateView having resolved that colour.
        val tabAt = tabLayout.getTabAt(selected_position)
        val customView = tabAt?.customView
        val view = customView!!.findViewById<TextView>(R.id.num1)
        view.setTextColor(tab_selected_textcolor!!)

        tabAction()
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE && resultCode == Activity.RESULT_OK) {
            val extras = data!!.extras
            if (extras != null) {
                val s_employee_codes = StringUtils.getExtraOrDefault(data, "employee_codes", "")
                employee_code_tie?.setText(s_employee_codes)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, so it outlives configuration changes while
        // the fragment stays.
        viewModel= ViewModelProvider(this).get(OverTimePastDatePendingApproverViewModel::class.java)
        val s_employee_id: String = EmployeeId
        val s_company_id: String = CompanyId
        val s_user_code: String = mobileUserId
        val s_sesson_key: String = Session_Key
        // The first request always asks for status "P", page 1 with 10 rows, using the filters
        // collected in onCreateView.
        val s_status: String = "P"
        val s_from_date: String? = from_date_Str
        val s_to_date: String? = to_date_Str
        val s_role: String = role
        val employee_codes: String? = employeeCodes
        val m_page_no: Int = 1
        val m_no_rows: Int = 10
        val m_context: Context? = activity

        viewModel.getdatainapiCall(
            s_employee_id,
            s_company_id,
            s_user_code,
            s_sesson_key,
            s_status,
            s_from_date!!,
            s_to_date!!,
            s_role, employee_codes.toString(),
            m_page_no,
            m_no_rows,
            m_context
        )
        // Requests the per-status tab counts
        viewModel.loadTabCount()



        // Both observers are tied to viewLifecycleOwner and stop when the view is destroyed; tab
        // counts go to the handler built with 0 and status results to the one built with 1.
        viewModel.tabCountLiveData.observe(
            viewLifecycleOwner, FunctionObserver(
                6, ApproverResponseHandler(this, 0)
            )
        )
        viewModel.statusLiveData.observe(
            viewLifecycleOwner, FunctionObserver(
                6, ApproverResponseHandler(this, 1)
            )
        )

    }

    private fun tabAction() {
        // setOnTabSelectedListener replaces any earlier listener, and it is installed only after
        // the tabs exist.
        tabLayout.setOnTabSelectedListener(TabStyleListener(12, this))
    }

    /**
     * Request code matched in onActivityResult to pick out replies from the employee search.
     */
    val SEACH_CHOOSER_CODE = 235
    lateinit var search: FloatingActionButton


    /**
     * Created when the fragment is constructed and reused by every dialog, unlike the employee
     * code listener, which is made for each dialog.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener: View.OnTouchListener =
        OvertimeApproverTouchListener(this, 1)

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener: View.OnTouchListener =
        OvertimeApproverTouchListener(this, 2)

    @SuppressLint("ValidFragment")
    class DatePickerFragment : DialogFragment, DatePickerDialog.OnDateSetListener {

        var s_SHORT_CODE : String
        var dateString: String
        var date_format_uppercase: String
        var date_format: String
        var from_Date_ : TextInputEditText
        var to_Date_: TextInputEditText

        constructor(
            dateString: String,
            s_SHORT_CODE : String,
            date_format_uppercase: String,
            date_format: String,
            from_Date_: TextInputEditText?,
            to_Date_: TextInputEditText?
        ) : super() {
            this.dateString = dateString
            this.s_SHORT_CODE = s_SHORT_CODE
            this.date_format_uppercase = date_format_uppercase
            this.date_format = date_format
            // The !! means the picker can only be built after showSearchAlert has bound the
            // fields.
            this.from_Date_  = from_Date_!!
            this.to_Date_  = to_Date_!!
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c: Calendar = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            // Placeholder text starts the picker at today; other text is parsed with date_format
            // in Locale.US. Calendar months are zero-based, so text whose month part is 03 yields
            // month 2, as DatePickerDialog expects.
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val formate: DateFormat = SimpleDateFormat(date_format, Locale.US)
                // If parsing fails, year, month and day stay 0 and the dialog opens on those
                // values.
                year = 0
                month = 0
                day = 0
                try {
                    val date = formate.parse(dateString)
                    val instance = Calendar.getInstance()
                    instance.time = date
                    year = instance.get(Calendar.YEAR)
                    month = instance.get(Calendar.MONTH)
                    day = instance.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val dpd = DatePickerDialog(activity, this, year, month, day)

            //Setup title of DateFragment
            val tv = TextView(activity)
            ExtendedHoursUtils.setLayoutSize( -2, -2,  tv)
            tv.setPadding(20, 20, 20, 20)
            tv.setGravity(Gravity.CENTER)
            tv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 20f
            )
            tv.setText(getString(R.string.select_date))
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                tv,
                "#FFD2DAA7",
                dpd,
                393216
            )
            dpd.setTitle(getString(R.string.select_date))

            return dpd
        }

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // The indexed set calls Calendar.set(year, month, dayOfMonth); the other fields, such
            // as the time of day, keep their current values.
            c[year, month] = dayOfMonth

            val formate = SimpleDateFormat(date_format, Locale.US)
            ExtendedHoursUtils.setFormattedDate(c, formate, from_Date_)
            to_Date_.setText(date_format_uppercase)

        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragments : DialogFragment, DatePickerDialog.OnDateSetListener {

        var s_SHORT_CODE : String
        var dateString: String
        var date_format_uppercase: String
        var date_format: String
        var from_Date_ : TextInputEditText
        var to_Date_: TextInputEditText

        constructor(
            dateString: String,
            s_SHORT_CODE : String,
            date_format_uppercase: String,
            date_format: String,
            from_Date_: TextInputEditText?,
            to_Date_: TextInputEditText?
        ) : super() {
            this.dateString = dateString
            this.s_SHORT_CODE = s_SHORT_CODE
            this.date_format_uppercase = date_format_uppercase
            this.date_format = date_format
            this.from_Date_  = from_Date_!!
            this.to_Date_  = to_Date_!!
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current date as the default date in the picker
            val c: Calendar = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val formate: DateFormat = SimpleDateFormat(date_format, Locale.US)
                year = 0
                month = 0
                day = 0
                try {
                    val date = formate.parse(dateString)
                    val instance = Calendar.getInstance()
                    instance.time = date
                    year = instance.get(Calendar.YEAR)
                    month = instance.get(Calendar.MONTH)
                    day = instance.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val dpd = DatePickerDialog(activity, this, year, month, day)

            val formate: DateFormat = SimpleDateFormat(date_format, Locale.US)

            // Parses the From text to get the picker's minimum date, so no day before From can be
            // chosen. onToDateTouch opens this picker only when From is not the placeholder; From
            // text that fails to parse leaves date null, and the !! throws.
            val date = try {
                formate.parse(from_Date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            val millisecondsDate = date!!.time
            dpd.datePicker.minDate = millisecondsDate

            //Setup title of DateFragment
            val tv = TextView(activity)
            ExtendedHoursUtils.setLayoutSize( -2, -2,  tv)
            tv.setPadding(20, 20, 20, 20)
            tv.setGravity(Gravity.CENTER)
            tv.setTextSize(
                TypedValue.COMPLEX_UNIT_DIP, 20f
            )
            tv.setText(getString(R.string.select_date))
            ExtendedHoursUtils.styleDatePicker(
                "#ff0000",
                tv,
                "#FFD2DAA7",
                dpd,
                393216
            )
            dpd.setTitle(getString(R.string.select_date))

            return dpd
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day

            val the_date  = c.time
            val sdf = SimpleDateFormat(date_format, Locale.US)
            // Formats with the same pattern the parsers use, so reopening the picker starts from
            // this value.
            to_Date_.setText(sdf.format(the_date))
            val currentTime = SimpleDateFormat(date_format, Locale.US)


        }

        }

    }
