/*
 * Shows an approver's attendance dashboard as a tabbed pager, with one tab per approval status and
 * each tab's count shown under its title. On view creation it copies session values from encrypted
 * preferences and filter values from the launch intent into a view model, then posts a dashboard
 * count request. Each count reply observed on the view model fills the tabcount list and then
 * rebuilds the pager through loadAfterApiCall. Tab titles and counts sit in two parallel lists
 * that bindTabView reads by the same position. The search popup collects a date range, a status
 * and employee codes, and its buttons launch the container activity again with those values in the
 * same extra keys that onCreateView reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Attendance_V2.AttendanceApproverPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import app.boxes.AppUtils
import app.network2.ApiClient
import app.util.StringUtils
import binding.TabPagerCompactBinding
import common.AppConstants
import app.employee.CodePair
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
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.content.DialogInterface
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

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import org.json.JSONException

class AttendanceTwoDashBoardApprover : Fragment() {

    /**
     * Holds the value of the status picked in the popup, set by onLeaveTypeSelected and sent as an
     * extra. searchLeaveTypeValuetemp is the value read back from the intent and handed to the
     * view model and adapter.
     */
    var searchLeaveTypeValue: String = ""
    var searchLeaveTypeValuetemp: String = ""
    /**
     * These three filter values come from intent extras and stay "" when no filter was passed.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var employeeCodes = ""

    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: TabPagerCompactBinding


    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Session values copied from preferences in onCreateView; a missing key yields "" because of
     * the getString default.
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String

    lateinit var  tabLayout: TabLayout
    lateinit var  viewPager: ViewPager2
    lateinit var search: FloatingActionButton
    lateinit var ers_approvedrejected: RelativeLayout
    lateinit var approvedrejected_count: TextView
    lateinit var pending_count: TextView
    lateinit var pendingforsubmit_count: TextView
    /**
     * The tab index to open, taken from the arguments or the intent. It is also passed as the
     * adapter's pageCount, which bindTabView compares with each position to highlight one tab.
     */
    var selected_position: Int = 0



    /////Search Alert/////

    var from_date_: TextInputEditText? = null
    /**
     * The popup's fields are null until showSearchAlert runs, so the handlers below reach them
     * through ?. and do nothing before then.
     */
    var to_Date_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null
    /**
     * Per-tab counts as strings, seeded with four "0" entries in onCreateView; entry i becomes the
     * subtitle of tab i.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Parallel lists for the status picker: entry i is the label shown, and value_field_al[i]
     * holds the value kept for the search.
     */
    lateinit var text_field_al: ArrayList<String>
    lateinit var value_field_al: ArrayList<CodePair>


    /**
     * Used to parse and format picked dates. Its uppercase form, "DD/MM/YYYY", is the placeholder
     * shown in an empty date field and compared against to tell that no date was picked.
     */
    var date_format: String = "dd/MM/yyyy"
    var date_format_uppercase: String = "" + date_format.uppercase(Locale.getDefault())
    var pageNo: Int = 1
    var No_Record: Int = 10
    /**
     * Theme values resolved once in onCreateView; tab_selected_textcolor is unwrapped with !! in
     * loadAfterApiCall.
     */
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null
    /**
     * Request code for the employee search activity, matched in onActivityResult.
     */
    val SEACH_CHOOSER_CODE = 235

    lateinit var tool_lay: Toolbar
    lateinit var viewModel: AttendanceApproverViewModel

    /**
     * Only an OK result for SEACH_CHOOSER_CODE is handled. The "employee_codes" extra replaces the
     * text in the popup's employee code field, and the result is expected to carry an intent
     * because of the !!.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.extras != null) {
                    val _selected_codes = StringUtils.getStringExtra(data, "employee_codes", "")
                    employee_code_tie?.setText(_selected_codes)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is inflated from tab_pager_compact and bound, so every view below is reached
        // through binding.
        val v: View = layoutInflater.inflate(R.layout.tab_pager_compact, container, false)

        binding = TabPagerCompactBinding.bind(v)

        tab_textcolor = ThemeUtils.resolveColor(activity, R.attr.tab_textcolor)
        tab_selected_textcolor = ThemeUtils.resolveColor(activity, R.attr.tab_selected_textcolor)
        tab_selected_drawable = ThemeUtils.resolveDrawable(activity, R.attr.tab_selected_drawable)
        tab_unselected_drawable = ThemeUtils.resolveDrawable(activity, R.attr.tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.resolveDrawable(activity, R.attr.tab_rounded_corner_selected)
        tab_selected_count_text_color =
            ThemeUtils.resolveColor(activity, R.attr.tab_selected_count_text_color)
        tab_unselected_count_color =
            ThemeUtils.resolveColor(activity, R.attr.tab_unselected_count_color)
        tab_unselected_text_color =
            ThemeUtils.resolveColor(activity, R.attr.tab_unselected_text_color)


        // The !! makes a null preferences object throw here, before any view is set up.
        sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")!!
        editor = sharedPref.edit()

        MobileUserName = "${sharedPref.getString("mobileUserName", "")}"

        Session_Key = "${sharedPref.getString("sessionKey", "")}"
        CompanyId = "${sharedPref.getString("companyId", "")}"
        EmployeeId = "${sharedPref.getString("employeeId", "")}"
        mobileUserId = "${sharedPref.getString("mobileUserId", "")}"
        role = "${sharedPref.getString("role", "")}"


        viewPager = binding.viewpager
        tabLayout = binding.tabs
        search = binding.tabContent.search

        text_field_al=ArrayList()
        value_field_al=ArrayList()

        val bundle = this.arguments
        // Seeding four "0" entries lets the tabs show zero counts if a reply fails, and gives the
        // pending observer indices 0 to 3 to overwrite.
        tabcount = ArrayList<String>()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")

        // Arguments take priority over the activity intent. The intent's filter extras are read
        // only when there are no arguments, and the search button's click handler is attached only
        // in that branch.
        if (bundle != null) {
            selected_position =
                bundle.getInt("attendance_v1_selectedposition_approver", 0)
        } else {
            // The !! throws when the fragment has no activity; a missing extra gives position 0.
            selected_position =
                activity?.intent?.getIntExtra("attendance_v1_selectedposition_approver", 0)!!

            // Each filter is read only when its extra is present; otherwise the field keeps its ""
            // default.
            val intent = activity?.intent
            if (intent != null && intent.hasExtra("searchLeaveTypeValue")) {
                val bundle2 = activity?.intent?.extras
                if (bundle2 != null) {
                    searchLeaveTypeValuetemp = bundle2.getString("searchLeaveTypeValue", "")
                }
            }
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle2 = activity?.intent?.extras
                if (bundle2 != null) {
                    from_date_Str = bundle2.getString("fromDate", "")
                }
            }
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle2 = activity?.intent?.extras
                if (bundle2 != null) {
                    to_date_Str = bundle2.getString("toDate", "")
                }
            }
            if (intent != null && intent.hasExtra("fromDate")) {
                val bundle2 = activity?.intent?.extras
                if (bundle2 != null) {
                    employeeCodes = bundle2.getString("employeeCodes", "")

                }
            }

            // Removing the extras keeps a later fragment built from the same activity intent from
            // applying the old position and filters again.
            activity?.intent?.removeExtra("attendance_v1_selectedposition_approver")
            activity?.intent?.removeExtra("searchLeaveTypeValue")
            activity?.intent?.removeExtra("fromDate")
            activity?.intent?.removeExtra("toDate")
            activity?.intent?.removeExtra("employeeCodes")

            search.setOnClickListener { v -> onPrimaryClick(this, v) }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment, and its inputs are all set before the request
        // below reads them back.
        viewModel = ViewModelProvider(this)[AttendanceApproverViewModel::class.java]

        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.mobileUserId = mobileUserId
        viewModel.sessionKey = Session_Key
        viewModel.status = "P"
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.searchLeaveTypeValueTemp = searchLeaveTypeValuetemp
        viewModel.role = role
        viewModel.employeeCodes = employeeCodes
        viewModel.pageNo = 1
        viewModel.noOfRecords = 10
        viewModel.context = activity

        // Request the dashboard counts for the approver tabs
        val requestContext = viewModel.context
        // The request URL is the base URL followed by the dashboard path.
        val url = ExtendedHoursUtils.newUrlBuilder(requestContext)
            .append(AppConstants.baseUrl)
            .append(AppConstants.ATTENDANCE_DASHBOARD_URL)
            .toString()
        // The payload starts from the empty_json string resource. If accumulate throws, the
        // request is still sent with whatever keys were added before the failure.
        val payload = ExtendedHoursUtils.jsonFromString(requestContext, R.string.empty_json, "getString(...)")
        try {
            payload.accumulate("moduleId", "14")
            payload.accumulate("submoduleId", "4")
            payload.accumulate("employeeId", viewModel.employeeId)
            payload.accumulate("companyId", viewModel.companyId)
            payload.accumulate("userCode", viewModel.mobileUserId)
            payload.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The call itself returns nothing used here; the screen reacts only through the view
        // model's LiveData observed below.
        ApiClient(requestContext).postRequest(url, payload, DashboardCountListener(viewModel, requestContext, 0))

        // Once this branch succeeds, the four counts stand in place of the seeded "0" entries.
        // loadAfterApiCall runs even when err_code is nonzero, and the pager is then built with
        // the seeded "0" counts.
        viewModel.pendingCountResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {
                // Counts are copied only on err_code 0; otherwise the tabs keep their earlier
                // values.
                if (response.err_code == 0) {
                    tabcount[0] = "" + response.totPendingForApproval
                    tabcount[1] = "" + response.totApproved
                    tabcount[2] = "" + response.totRejected
                    tabcount[3] = "" + response.totCancelledByEmployee
                }
                // The search popup's types, "All" first, as the employee's tab lists them.
                text_field_al.clear()
                value_field_al.clear()
                text_field_al.add("All")
                value_field_al.add(CodePair("All", ""))
                // Each correctionTypes row adds its S_TEXT as the label and an S_TEXT/S_VALUE pair
                // at the same index, and a row missing either key makes getString throw.
                for (i in 0 until response.correctionTypes.length()) {
                    val row = response.correctionTypes.getJSONObject(i)
                    text_field_al.add(row.getString("S_TEXT"))
                    value_field_al.add(CodePair(row.getString("S_TEXT"), row.getString("S_VALUE")))
                }
                // Every reply builds a new adapter, so when both observers fire, the pager is
                // built twice and the later build is the one shown.
                loadAfterApiCall()
            }
        }

        // Starting from the four seeded entries, these inserts give 5, then 6, then 7 entries,
        // which is the size loadAfterApiCall checks before adding the three extra titles.
        // add(index) throws when index exceeds the current size, so the seeding is what keeps
        // indices 4, 5 and 6 in range, whichever reply comes first.
        viewModel.countResponse.observe(viewLifecycleOwner) { response ->
            if (response != null) {

                if (response.err_code == 0) {

                    // add(index) inserts rather than replaces, so a second successful reply on
                    // this LiveData would shift the earlier entries past index 6.
                    tabcount.add(4, "" + response.totPendingForApproval)
                    tabcount.add(5, "" + response.totApproved)
                    tabcount.add(6, "" + response.totRejected)

                }
                loadAfterApiCall()
            }
        }
    }

    /**
     * Builds the pager from the current tabcount, the titles and the filters. activity!! throws
     * when it runs after the fragment has been detached.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {

        val activity1 = activity!!
        val adapter = AttendanceApproverPagerAdapter(
            activity!!.supportFragmentManager,
            lifecycle
        ).apply {
            context = activity1
            items = tabcount
            // bindTabView highlights the tab whose position equals pageCount.
            pageCount = selected_position
            startDate = from_date_Str
            endDate = to_date_Str
            searchText = searchLeaveTypeValuetemp
            statusFilter = employeeCodes
            // Inside this apply, items resolves to the adapter's items, that is tabcount, so
            // itemCount is 4 after the pending reply alone and 7 once the three inserts have been
            // made.
            filteredItems = ArrayList<String>().apply {

                itemTotal = items.size
                val itemCount = itemTotal

            add(0, "Pending for Approval")
            add(1, "Approved")
            add(2, "Rejected")
            add(3, "Cancelled by Employee")

            // The three extra titles line up with the entries that the countResponse branch
            // inserts at 4, 5 and 6.
            if (itemCount == 7) {
                add("Pending for Approval")
                add("Approved")
                add("Rejected")

            }
        }

            // selectedCount is a drawable resource id and lastPosition a color; bindTabView uses
            // both to style the highlighted tab.
            selectedCount= ThemeUtils.resolveDrawable(activity1, R.attr.tab_selected_drawable)

            ThemeUtils.resolveDrawable(activity1, R.attr.tab_unselected_drawable)
            lastPosition= ThemeUtils.resolveColor(activity1, R.attr.tab_selected_count_text_color)

        }


        // The current item is set to selected_position so the pager opens on the requested tab.
        // offscreenPageLimit 3 keeps up to three pages on each side alive.
        viewPager.adapter=adapter
        viewPager.currentItem=selected_position
        viewPager.offscreenPageLimit = 3

        // On attach the mediator creates a tab for each page and calls bindTabView, which sets
        // each tab's custom view.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            bindTabView(adapter,tab, position) }.attach()


        viewPager.registerOnPageChangeCallback(
            AttendancePageChangeListener(17)
        )

        // This runs after attach, so the tabs and their custom views already exist. A
        // selected_position with no tab gives a null tab, and the !! then throws. The title's
        // color set here replaces the color bindTabView gave it.
        val tab = tabLayout.getTabAt(selected_position)
        val title = tab?.customView!!.findViewById<TextView>(R.id.title_tab)
        title.setTextColor(tab_selected_textcolor!!)

        // The tab selection listener is installed only after the first tab is styled here.
        tabAction()

    }

    /**
     * Both touch listeners are properties that pass this fragment to the companion handlers, so
     * the same instance is reused each time the popup is built.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener =
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener { v, event -> onFromDateTouch(this, v, event) }

    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener =
        @SuppressLint("ClickableViewAccessibility")
        View.OnTouchListener { v, event -> onToDateTouch(this, v, event) }

    /**
     * Each call inflates a new popup and points the fragment's field properties at its views, so
     * the handlers act on the most recent popup. Both date fields start with the placeholder text.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val child = layoutInflater.inflate(R.layout.search_attendance_leaveapplication_layout, null, false)
        child.setPadding(0, 0, 0, 0)
        val btn_search: Button = child.findViewById(R.id.btn_search)
        val btn_close: Button = child.findViewById(R.id.close_dialog)
        val leavetype_edittxt: TextInputEditText = child.findViewById(R.id.leavetype_edittxt)
        from_date_ = child.findViewById(R.id.from_date_)
        to_Date_ = child.findViewById(R.id.to_Date_)
        employee_code_tie = child.findViewById(R.id.employee_code_tie)
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        // The platform AlertDialog is cancelable, so back or an outside tap dismisses it without
        // launching anything.
        val al = AlertDialog.Builder(activity)
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)

        leavetype_edittxt.setOnTouchListener { _v, e -> onStatusFieldTouch(this, leavetype_edittxt, _v, e) }

        employee_code_tie?.setOnTouchListener { _v, e -> onCorrectionTypeTouch(this, _v, e) }

        btn_search.setOnClickListener { v -> onSecondaryClick(this, v) }
        btn_close.setOnClickListener { v -> onInputFieldClick(this, leavetype_edittxt, v) }
        al.setView(child)
        al.setCancelable(true)
        al.show()
    }

    /**
     * Dialog for the from date. It opens on the field's current date, writes the chosen date into
     * the from field, and resets the to field to the placeholder. The !! on the fields makes
     * construction throw when either field is null.
     */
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

        /**
         * The calendar starts on today, so today is used whenever no other date is found.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            // The placeholder opens the picker on today. If the text fails to parse, year, month
            // and day stay on today.
            if (dateString == date_format_uppercase) {
                year = c[Calendar.YEAR]
                month = c[Calendar.MONTH]
                day = c[Calendar.DAY_OF_MONTH]
            } else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(dateString)
                    c.time = date
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // This fragment is passed as the listener, so the chosen date arrives in onDateSet.
            val dpd = DatePickerDialog(activity, this, year, month, day)
            val titleTxtView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                titleTxtView
            )
            titleTxtView.setPadding(20, 20, 20, 20)
            titleTxtView.gravity = Gravity.CENTER
            titleTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            titleTxtView.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", titleTxtView, "#FFD2DAA7", dpd, 393216)
            dpd.setTitle(getString(R.string.select_date))

            return dpd
        }

        /**
         * month is 0-based, as DatePicker reports it; for example, month 2 and day 5 format as
         * "05/03/..." in dd/MM/yyyy.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            c[year, month] = dayOfMonth
            val format = SimpleDateFormat(date_format, Locale.US)
            ExtendedHoursUtils.setFormattedDate(c, format, from_Date_)
            // Clearing the to field means a to date picked for an earlier from date cannot stay in
            // place.
            to_Date_.setText(date_format_uppercase)
        }
    }

    /**
     * Dialog for the to date. It opens on the to field's current date, sets the earliest
     * selectable day from the from field, and writes the choice only into the to field.
     */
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
                val sdf = SimpleDateFormat(date_format, Locale.US)
                try {
                    val date = sdf.parse(dateString)
                    c.time = date
                    year = c[Calendar.YEAR]
                    month = c[Calendar.MONTH]
                    day = c[Calendar.DAY_OF_MONTH]
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            var mindate: Date? = null
            val dpd = DatePickerDialog(activity, this, year, month, day)
            // The from field is parsed with the same format. Placeholder text fails with
            // ParseException, which is caught and leaves mindate null.
            val sdf = SimpleDateFormat(date_format, Locale.US)
            try {
                val _fromDate = "" + from_Date_.text
                mindate = sdf.parse(_fromDate)
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            // For example, "05/03/2024" blocks every earlier day. No minimum is set when the from
            // field does not parse.
            if (mindate != null) dpd.datePicker.minDate = mindate.time
            val titleTxtView = TextView(activity)
            ExtendedHoursUtils.setLayoutSize(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                titleTxtView
            )
            titleTxtView.setPadding(20, 20, 20, 20)
            titleTxtView.gravity = Gravity.CENTER
            titleTxtView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            titleTxtView.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", titleTxtView, "#FFD2DAA7", dpd, 393216)
            dpd.setTitle(getString(R.string.select_date))

            return dpd
        }

        /**
         * Only the to field is written here; the from field is left as it is.
         */
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c[year, month] = day
            val locale = Locale.US
            val sdf = SimpleDateFormat(date_format, locale)
            val output = sdf.format(c.time)
            to_Date_.setText(output)
            val incomingDateFormat = SimpleDateFormat(date_format, Locale.US)
        }
    }

    private fun tabAction() {
        // The TabStyler receives this fragment; what it does on each selection is decided inside
        // TabStyler.
        tabLayout.setOnTabSelectedListener(TabStyler(22, this))
    }

    companion object {
        /** The search button: opens the filter popup. */
        @JvmStatic
        fun onPrimaryClick(f: AttendanceTwoDashBoardApprover, v: View?) {
            // with(f) makes the calls resolve on the fragment instance passed in.
            with(f) {
                showSearchAlert()
            }
        }

        /** The filter popup's search: reloads page 27 with the filter. */
        @JvmStatic
        fun onSecondaryClick(f: AttendanceTwoDashBoardApprover, v: View?) {
            with(f) {
                val from = "${from_date_?.text}"
                val to = "${to_Date_?.text}"
                // When either date still shows the placeholder, both are cleared, so a half-filled
                // range is sent as two empty strings.
                if (from.equals(date_format_uppercase, ignoreCase = true) ||
                    to.equals(date_format_uppercase, ignoreCase = true)
                ) {
                    from_date_?.setText("")
                    to_Date_?.setText("")
                }
                // The container activity is started with pageno 27 and the filters under the extra
                // keys that onCreateView reads. searchLeaveTypeValue is "" when no status was
                // picked.
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 27)
                intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue)
                intent.putExtra("fromDate", "${from_date_?.text}")
                intent.putExtra("toDate", "${to_Date_?.text}")
                intent.putExtra("employeeCodes", "${employee_code_tie?.text}")
                startActivity(intent)
            }
        }

        /** The from date field: on ACTION_UP it opens the from date picker. */
        @JvmStatic
        fun onFromDateTouch(f: AttendanceTwoDashBoardApprover, v: View?, event: MotionEvent): Boolean {
            with(f) {
                // Acting only on ACTION_UP opens one dialog per tap. Returning false lets the
                // field handle the event as well.
                if (event.action == MotionEvent.ACTION_UP) {
                    val fromDate = "${from_date_?.text}"
                    val mCalendar = DatePickerFragment(
                        fromDate.trim(),
                        "fromDt",
                        date_format_uppercase,
                        date_format,
                        from_date_,
                        to_Date_

                    )
                    // The platform fragment manager is used because DatePickerFragment extends
                    // android.app.DialogFragment.
                    mCalendar.show(activity?.fragmentManager, "Date Picker")
                }
                return false
            }
        }

        /** The to date field: on ACTION_UP it opens the to date picker once a from date is set. */
        @JvmStatic
        fun onToDateTouch(f: AttendanceTwoDashBoardApprover, v: View?, event: MotionEvent): Boolean {
            with(f) {
                if (event.action == MotionEvent.ACTION_UP) {
                    val fromDate = "${from_date_?.text}"
                    // An exact match with the placeholder means no from date has been picked, so
                    // the toast is shown instead of the dialog.
                    if (fromDate != date_format_uppercase) {
                        val toDate = "${to_Date_?.text}"
                        val mCalendar = DatePickerFragments(
                            toDate.trim(),
                            "toDt",
                            date_format_uppercase,
                            date_format,
                            from_date_,
                            to_Date_

                        )
                        mCalendar.show(activity?.fragmentManager, "Date Picker")
                    } else {
                        Toast.makeText(
                            activity,
                            "Please select From Date to select To Date",
                            Toast.LENGTH_LONG
                        ).show()
                    }
                }
                return false
            }
        }

        /** The employee code field: on ACTION_UP it opens the employee search, seeded with the codes chosen so far. */
        @JvmStatic
        fun onCorrectionTypeTouch(f: AttendanceTwoDashBoardApprover, v: View?, e: MotionEvent): Boolean {
            with(f) {
                if (e.action == MotionEvent.ACTION_UP) {
                    // The current codes are passed so the search screen can start from them. The
                    // chosen codes come back in onActivityResult under SEACH_CHOOSER_CODE.
                    val intent = Intent(activity, AttendanceTwoEmployee_SearchActivity::class.java)
                    val _prev_stringBuilder = "${employee_code_tie?.text}"
                    intent.putExtra("selected_codes", _prev_stringBuilder.trim())
                    startActivityForResult(intent, SEACH_CHOOSER_CODE)
                }
                return false
            }
        }

        /** Close of the search popup: clears every filter and reloads the page unfiltered. */
        @JvmStatic
        fun onInputFieldClick(f: AttendanceTwoDashBoardApprover, leavetype_edittxt: TextInputEditText, v: View?) {
            with(f) {
                // Setting both dates to the placeholder makes the check below true, so both are
                // cleared to "". The launch then sends "" for all four filter extras.
                from_date_?.setText(date_format_uppercase)
                to_Date_?.setText(date_format_uppercase)
                leavetype_edittxt.setText("")
                employee_code_tie?.setText("")
                searchLeaveTypeValue = ""
                val from = "${from_date_?.text}"
                val to = "${to_Date_?.text}"
                if (from.equals(date_format_uppercase, ignoreCase = true) ||
                    to.equals(date_format_uppercase, ignoreCase = true)
                ) {
                    from_date_?.setText("")
                    to_Date_?.setText("")
                }
                val intent = Intent(activity, Menu_Container_Activity::class.java)
                intent.putExtra("pageno", 27)
                intent.putExtra("searchLeaveTypeValue", searchLeaveTypeValue)
                intent.putExtra("fromDate", "${from_date_?.text}")
                intent.putExtra("toDate", "${to_Date_?.text}")
                intent.putExtra("employeeCodes", "${employee_code_tie?.text}")
                startActivity(intent)
            }
        }

        @JvmStatic
        fun bindTabView(adapter: AttendanceApproverPagerAdapter, tab: TabLayout.Tab, position: Int) {
            // Positions above 3, that is 4 to 6, use the three-line layout, and the rest use the
            // two-line one.
            val layout: Int = if (position > 3) {
                R.layout.custom_tab_three_line
            } else {
                R.layout.custom_tab_two_line_second
            }
            val view: View = ExtendedHoursUtils.inflateView(adapter.context, layout, null, "inflate(...)")

            val title = view.findViewById<TextView>(R.id.title_tab)
            val subtitle = view.findViewById<TextView>(R.id.subtitle)
            // Title and subtitle read the same index, so filteredItems and items must both have an
            // entry at every position bound.
            title.text = adapter.filteredItems[position]
            subtitle.text = adapter.items[position]
            val layoutView = view.findViewById<LinearLayout>(R.id.layout)

            val radius = adapter.context.resources.getDimension(R.dimen.tablayout_radius)
            // Only the tab at pageCount is highlighted when bound; later changes of selection are
            // styled by TabStyler.
            if (adapter.pageCount == position) {
                // The cast needs adapter.context to be an Activity; loadAfterApiCall sets it to
                // the fragment's activity.
                layoutView.background = ResourcesCompat.getDrawable(
                    (adapter.context as Activity).resources,
                    adapter.selectedCount,
                    null
                )
                title.setTextColor(adapter.lastPosition)
                subtitle.setTextColor(adapter.lastPosition)
            }

            tab.customView = view
        }

        /** The status field's touch: on ACTION_UP it lists the statuses to pick from. */
        @JvmStatic
        fun onStatusFieldTouch(fragment: AttendanceTwoDashBoardApprover, field: TextInputEditText, v: View?, e: MotionEvent): Boolean {
            if (e.action == MotionEvent.ACTION_UP) {
                // activity!! requires the fragment to be attached. Before the count reply fills
                // text_field_al, the list is empty and shows no items.
                val builder = androidx.appcompat.app.AlertDialog.Builder(fragment.activity!!)
                builder.setTitle(fragment.getString(R.string.select_option))
                builder.setItems(fragment.text_field_al.toTypedArray()) { di, i -> onLeaveTypeSelected(field, fragment, di, i) }
                builder.create().show()
            }
            return false
        }

        /** A status picked in the list: shown in the field, and its value kept for the search. */
        @JvmStatic
        fun onLeaveTypeSelected(field: TextInputEditText, fragment: AttendanceTwoDashBoardApprover, di: DialogInterface, i: Int) {
            // The same index i selects both the label and the CodePair, which holds as long as the
            // two lists are filled together, as the pending observer does.
            field.setText(fragment.text_field_al[i])
            di.dismiss()
            fragment.searchLeaveTypeValue = fragment.value_field_al[i].value
        }
    }
}
