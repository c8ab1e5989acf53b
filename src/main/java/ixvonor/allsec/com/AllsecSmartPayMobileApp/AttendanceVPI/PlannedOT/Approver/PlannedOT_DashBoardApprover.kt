/*
 * Shows the planned overtime approver dashboard: a fragment with three status tabs in a pager, and
 * a filter dialog for a date range and employee codes. On view creation it reads session values
 * from encrypted preferences, posts a dashboard request through the view model and observes three
 * results with response handlers. loadAfterApiCall then builds the pager adapter from the tab
 * counts and titles, and configureTab draws each tab. The dialog's three text fields are kept on
 * the fragment, where the date pickers and the companion handlers read and write them. Apply and
 * Reset restart Menu_Container_Activity with the filter as intent extras, which the fragment reads
 * back when it has no arguments.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.PlannedOT.PlannedOTTabAdapter as PlannedOTPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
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
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import android.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import common.AppConstants
import binding.TabPagerBinding as AttendanceRequestLayoutDashboardBinding
import binding.FabBinding
import app.employee.CodePair
import app.network2.ApiClient
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.service.ViewFinder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import org.json.JSONException
import org.json.JSONObject

/**
 * onCreateView must run before onViewCreated and loadAfterApiCall, because both read the lateinit
 * views, session strings and tab counts that it sets.
 */
class PlannedOT_DashBoardApprover : Fragment() {
    /**
     * Each handler takes the fragment as d and works on its dialog fields, which stay null until
     * showSearchAlert has run; every access to them is null-safe.
     */
    companion object {
        /** The custom view of one dashboard tab: its title, count and, when selected, its chip. */
        @JvmStatic
        fun configureTab(pagerAdapter: PlannedOTPagerAdapter, tab: TabLayout.Tab, position: Int) {
            // wider tab layout from the fifth tab on
            val layoutId = if (position > 3) R.layout.custom_tab_layout_wide else R.layout.custom_tab
            // The context is cast to Activity below, so loadAfterApiCall must set it to the
            // hosting activity before the mediator calls this.
            val context = pagerAdapter.context
            val tabView = LayoutInflater.from(context).inflate(layoutId, null)
            val title = tabView.findViewById<TextView>(R.id.lblTitle)
            // Titles and counts are looked up by position, so fragments and items each need an
            // entry for every page; with three pages, positions 0 to 2 read the three titles and
            // the three counts seeded as "0".
            title.text = pagerAdapter.fragments[position]
            val count = tabView.findViewById<TextView>(R.id.lblCount)
            count.text = pagerAdapter.items[position]
            val tabBackground = tabView.findViewById<LinearLayout>(R.id.tabContainer)
            context.resources.getDimension(R.dimen.tab_height)
            // Only the tab whose position equals selectedTab when the mediator builds it gets the
            // drawable held in tabCount and the colour held in pageIndex; the others keep the
            // layout's own look. With the default position 2, only "Pending for Approval" starts
            // highlighted.
            if (pagerAdapter.selectedTab == position) {
                tabBackground.background = ResourcesCompat.getDrawable((context as Activity).resources, pagerAdapter.tabCount, null)
                val color = pagerAdapter.pageIndex
                title.setTextColor(color)
                count.setTextColor(color)
            }
            tab.customView = tabView
        }

        /**
         * Opens the filter dialog, which sets the fragment's three field references that the other
         * handlers use.
         */
        @JvmStatic
        fun onSearchClick(d: PlannedOT_DashBoardApprover, view: View?) {
            d.showSearchAlert()
        }

        /** Apply: both dates only when both were picked, with the chosen employee codes. */
        @JvmStatic
        fun onSearchApplyClick(d: PlannedOT_DashBoardApprover, view: View?) {
            // dates still showing the placeholder are sent as empty
            if (d.from_date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true) ||
                d.to_Date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true)) {
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }
            // Apply does not refresh in place: it starts the container activity with pageno 49 and
            // the filter extras, and the new dashboard's onCreateView takes them from the intent
            // when it has no arguments.
            val intent = Intent(d.getActivity(), Menu_Container_Activity::class.java)
            // SimpleDateFormat parses leniently by default, so an out-of-range day rolls over
            // rather than failing: 31/02/2024 parses as 2 March 2024 and is sent as 02/03/2024.
            val sdf = SimpleDateFormat(d.date_format, Locale.US)
            // If the dialog was never shown the fields are null, the text becomes the string
            // "null", parsing fails and only the toast appears.
            var fromDate = d.from_date_?.text.toString()
            var toDate = d.to_Date_?.text.toString()
            try {
                if (fromDate != "") {
                    val date = sdf.parse(fromDate)
                    // The text is parsed and written back in the same pattern. A one-digit day or
                    // month gains a leading zero. Text that does not parse is rejected with a
                    // message and nothing is applied.
                    fromDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date!!)
                }
                if (toDate != "") {
                    val date = sdf.parse(toDate)
                    toDate = SimpleDateFormat("dd/MM/yyyy", Locale.US).format(date!!)
                }
            } catch (e: ParseException) {
                Toast.makeText(d.getActivity(), "Please enter the date as " + d.date_format_uppercase, Toast.LENGTH_LONG).show()
                // Returning here means no activity is started, and the dialog stays open with the
                // user's text.
                return
            }
            intent.putExtra("pageno", 49)
            intent.putExtra("fromDate", fromDate)
            intent.putExtra("toDate", toDate)
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
            d.startActivity(intent)
        }

        /** Reset: the dashboard again with no filter. */
        @JvmStatic
        fun onSearchResetClick(d: PlannedOT_DashBoardApprover, view: View?) {
            // Reset writes the placeholders and then runs the same placeholder check as Apply,
            // which matches, so the intent carries an empty from date, to date and employee codes,
            // and the new dashboard loads without a filter.
            d.from_date_?.setText(d.date_format_uppercase)
            d.to_Date_?.setText(d.date_format_uppercase)
            d.employee_code_tie?.setText("")
            if (d.from_date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true) ||
                d.to_Date_?.text.toString().equals(d.date_format_uppercase, ignoreCase = true)) {
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }
            val intent = Intent(d.getActivity(), Menu_Container_Activity::class.java)
            intent.putExtra("pageno", 49)
            intent.putExtra("fromDate", d.from_date_?.text.toString())
            intent.putExtra("toDate", d.to_Date_?.text.toString())
            intent.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
            d.startActivity(intent)
        }

        /**
         * These forward to the same listener instances that showSearchAlert puts on the date
         * fields, so both paths open the same pickers.
         */
        @JvmStatic
        fun onFromDateTouch(d: PlannedOT_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(d: PlannedOT_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.to_Date_ontouchlistener.onTouch(view, event)
    }


    lateinit var tabLayout : TabLayout
    lateinit var viewPager : ViewPager2
    /**
     * Theme resource ids and colours, filled in onCreateView; they stay null until then, and
     * loadAfterApiCall unwraps tab_selected_textcolor with !!.
     */
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null
    lateinit var binding : AttendanceRequestLayoutDashboardBinding
    lateinit var search : FloatingActionButton

    lateinit var text_field_al : ArrayList<String>
    lateinit var value_field_al : ArrayList<CodePair>
    /**
     * Index of the tab to open. It is 2, "Pending for Approval", unless the arguments or the
     * intent give PlannedOTApproval_selectedposition_approver.
     */
    var selected_position = 0

    // for shared preference
    lateinit var MobileUserName : String
    /**
     * Read from encrypted preferences in onCreateView, empty when a key is absent, then copied
     * into the view model and the request body in onViewCreated.
     */
    lateinit var Session_Key : String
    lateinit var CompanyId : String
    lateinit var EmployeeId : String
    lateinit var role : String
    lateinit var mobileUserId : String

    lateinit var sharedPref : SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    // Tab
    lateinit var tool_lay : Toolbar
    /**
     * One count string per tab. Its size sets the adapter's page count, so it must keep the same
     * length as the title list in loadAfterApiCall.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var pending_count : TextView
    lateinit var approvedrejected_count : TextView
    lateinit var pendingforsubmit_count : TextView

    lateinit var ers_approvedrejected : RelativeLayout

    // Search Fields
    var from_date_Str : String = ""
    var to_date_Str : String = ""
    var employeeCodes : String = ""

    /**
     * date_format parses and formats every date here. Its upper-case form is the placeholder shown
     * in an empty date field, and a field equal to it counts as no date chosen.
     */
    var date_format : String = "dd/MM/yyyy"
    var date_format_uppercase : String = "dd/MM/yyyy".uppercase(Locale.getDefault())

    /**
     * Set each time showSearchAlert runs and replaced by the newest dialog. The pickers, Apply,
     * Reset and onActivityResult all go through these references.
     */
    var from_date_ : TextInputEditText? =null
    var to_Date_ : TextInputEditText? =null
    var employee_code_tie : TextInputEditText? =null

    lateinit var viewModel: PlannedOTApproverViewModel
    var pageNo = 1
    var No_Record = 10

    /**
     * Request code matched in onActivityResult to take employee codes back from a chooser.
     */
    val SEACH_CHOOSER_CODE = 235


    /**
     * Builds the error for an absent required view but does not throw it, naming the resource in
     * package:type/name form. Callers throw it after the elvis operator, so each lookup keeps a
     * non-null type.
     */
    private fun missingView(root: View, id: Int): NullPointerException {
        return NullPointerException("Missing required view with ID: " + "${root.resources.getResourceName(id)}")
    }

    /**
     * Each required view is looked up with ViewFinder and cast, and a missing one stops creation
     * with missingView's exception. The first lookups only check that the view is present; the
     * tabs, fab and pager results are kept to build the binding.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = getLayoutInflater().inflate(R.layout.attendance_request_layout_dashboard, container, false)
        var i:Int = R.id.action_bar
        ViewFinder.findChildViewById(i, view) as ImageView? ?: throw missingView(view,  i)


        i = R.id.tabs
        val tabLayout = ViewFinder.findChildViewById(i, view) as TabLayout? ?: throw missingView(view,  i)


        i = R.id.app_bar
        ViewFinder.findChildViewById(i, view) as AppBarLayout? ?: throw missingView(view,  i)


        i = R.id.toolbar
        ViewFinder.findChildViewById(i, view) as androidx.appcompat.widget.Toolbar? ?: throw missingView(view,  i)


        i = R.id.toolbar_title
        ViewFinder.findChildViewById(i, view) as TextView? ?: throw missingView(view,  i)


        i = R.id.fab_layout
        // The fab layout holds the help and search buttons. Both are found inside it and wrapped
        // in FabBinding, whose secondaryFab is used below as the search button.
        val fabView = ViewFinder.findChildViewById(i, view) ?: throw missingView(view,  i)
        val floatingActionButton = ViewFinder.findChildViewById(R.id.floating_help, fabView) as FloatingActionButton? ?: throw missingView(
            fabView,  R.id.floating_help
        )
        val floatingActionButton2 = ViewFinder.findChildViewById(R.id.search, fabView) as FloatingActionButton? ?: throw missingView(
            fabView,  R.id.search
        )
        val fabBinding = FabBinding(fabView as FrameLayout, floatingActionButton, floatingActionButton2)


        i = R.id.viewpager
        val viewPager = ViewFinder.findChildViewById(i, view) as ViewPager2? ?: throw missingView(view,  i)

        binding = AttendanceRequestLayoutDashboardBinding(fabBinding, view as ConstraintLayout, viewPager, tabLayout)


        // Colours and drawables come from attributes of the hosting activity's theme, so the tabs
        // follow the active theme.
        tab_textcolor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_text_color)
        tab_selected_textcolor = ThemeUtils.resolveColor(getActivity(), R.attr.tab_selected_text_color)
        tab_selected_drawable = ThemeUtils.resolveResource(getActivity(), R.attr.tab_selected_drawable)
        tab_unselected_drawable = ThemeUtils.resolveResource(getActivity(), R.attr.tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled =
            ThemeUtils.resolveResource(
                getActivity(),
                R.attr.rounded_corner_selected_theme_cancelled
            )
        tab_selected_count_text_color = ThemeUtils.resolveColor(getActivity(), R.attr.selected_count_text_color)
        tab_unselected_count_color = ThemeUtils.resolveColor(getActivity(), R.attr.unselected_count_text_color)
        tab_unselected_text_color = ThemeUtils.resolveColor(getActivity(), R.attr.unselected_text_color)

        // The !! makes creation fail here if no preferences object is returned. A missing key
        // falls back to an empty string.
        sharedPref= AppUtils.getEncryptedPrefs( getContext(), "mypre" )!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()

        mobileUserId = sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()

        this.viewPager = binding.pager
        this.tabLayout = binding.tabs
        search = binding.include.secondaryFab


        text_field_al = ArrayList()
        value_field_al = ArrayList()

        // Three "0" counts, one per tab, in the order of the titles added in loadAfterApiCall.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        val arguments = getArguments()

        // Arguments give only the tab index. The filter extras and the search button's listener
        // are read only on the intent path, so with arguments the search button gets no listener
        // here.
        if (arguments != null ){

            selected_position = arguments.getInt("PlannedOTApproval_selectedposition_approver", 2)


        } else {

            // The !! stops creation when there is no activity or intent; a missing extra gives 2.
            selected_position = getActivity()?.getIntent()?.getIntExtra("PlannedOTApproval_selectedposition_approver", 2)!!
            val intent = getActivity()?.getIntent()
            // Each extra is read only when present, and getString returns the empty default when
            // the key maps to null.
            if (intent != null && intent.hasExtra("fromDate")){
                val extras = getActivity()?.getIntent()?.extras
                if (extras != null) {
                    from_date_Str = extras.getString("fromDate", "")
                }
            }
            if (intent != null && intent.hasExtra("toDate")){
                val extras = getActivity()?.getIntent()?.extras
                if (extras != null) {
                    to_date_Str = extras.getString("toDate", "")
                }
            }
            if (intent != null && intent.hasExtra("employeeCodes")){
                val extras = getActivity()?.getIntent()?.extras
                if (extras != null) {
                    employeeCodes = extras.getString("employeeCodes", "")
                }
            }
            // The shared click listener is used in mode 0 here; the dialog's Apply and Reset
            // buttons use modes 1 and 2.
            search.setOnClickListener(DashBoardApproverClickListener(this, 0))

        }


        return binding.root

    }

    /**
     * Builds the pager from the current tab counts. It needs onCreateView to have run and a live
     * activity, since every getActivity() call is unwrapped with !!. Each call creates a new
     * adapter and attaches a new mediator.
     */
    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall(){

        val pagerAdapter = PlannedOTPagerAdapter(getChildFragmentManager(), lifecycle)

        pagerAdapter.context = getActivity()!!
        pagerAdapter.items = tabcount
        pagerAdapter.selectedTab = selected_position
        // The filter strings go into adapter fields as named here: the from date into employeeId,
        // the to date into date and the codes into approverId.
        pagerAdapter.employeeId = from_date_Str
        pagerAdapter.date = to_date_Str
        pagerAdapter.approverId = employeeCodes

        val tabTitles = ArrayList<String>()
        pagerAdapter.fragments = tabTitles
        // The page count comes from tabcount. The titles list is already the adapter's reference,
        // so the titles added next are what configureTab reads; there are three, as there are
        // three counts.
        pagerAdapter.itemCount = tabcount.size
        tabTitles.add(0, "Approved")
        tabTitles.add(1, "Rejected")
        tabTitles.add(2, "Pending for Approval")


        // tabCount gets the selected-tab drawable id and pageIndex the selected count colour;
        // configureTab reads both for the tab that starts selected.
        pagerAdapter.tabCount = ThemeUtils.resolveResource(getActivity()!!, R.attr.tab_selected_drawable)
        ThemeUtils.resolveResource(getActivity()!!, R.attr.tab_unselected_drawable)
        pagerAdapter.pageIndex = ThemeUtils.resolveColor(getActivity()!!, R.attr.selected_count_text_color)


        viewPager.setAdapter(pagerAdapter)

        // The current item is set before the mediator attaches, so the tabs are built with this
        // position already selected. An offscreen limit of 3 keeps the other two pages alive.
        viewPager.setCurrentItem(selected_position)
        viewPager.setOffscreenPageLimit(3)
        // attach calls configureTab once per position and sets each tab's custom view; the lookup
        // that follows relies on that.
        TabLayoutMediator(tabLayout, viewPager) { tab, position -> configureTab(pagerAdapter, tab, position) }.attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(13))
        // Colours the selected tab's title with the theme's selected text colour, replacing the
        // colour configureTab gave it.
        val tab = tabLayout.getTabAt(selected_position)
        val title: TextView = tab?.customView!!.findViewById(R.id.lblTitle)
        title.setTextColor(tab_selected_textcolor!!)


        tabAction()



    }

    /**
     * Only a successful result for SEACH_CHOOSER_CODE is used. data is unwrapped with !!, and the
     * code field is written only if the filter dialog has set employee_code_tie.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE){
            if (resultCode == Activity.RESULT_OK){
                val extras = data!!.getExtras()
                if(extras != null) {
                    employee_code_tie?.setText(extras.getString("employee_codes", ""))
                }
            }
        }
    }

    /**
     * Runs after onCreateView, so the session strings and the filter are already set. The view
     * model gets status "P" and the filter, but the posted body carries only the module ids and
     * the session values.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PlannedOTApproverViewModel::class.java]
        val activity = getActivity()

        viewModel.employeeId = EmployeeId
        viewModel.companyId = CompanyId
        viewModel.sessionKey = Session_Key
        viewModel.status = "P"
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        viewModel.employeeCode = employeeCodes
        viewModel.context = activity
        val context = viewModel.context
        val url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOtApproverPath).toString()
        val jsonObject: JSONObject = JSONObject(getString(R.string.empty_json_object))
        try {
            // accumulate adds a key that is not yet present; adding a key that already exists
            // would turn its value into an array.
            jsonObject.accumulate("moduleId", "7")
            jsonObject.accumulate("submoduleId", "1")
            jsonObject.accumulate("employeeId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postRequest(url, jsonObject, ApproverResponseCallback(viewModel, context, 2))

        // Three observers use one handler class in modes 0, 1 and 2, for detail, count and list
        // data. They are bound to the view lifecycle owner, so they are removed when the view is
        // destroyed.
        viewModel.detailsLiveData.value.observe(
            getViewLifecycleOwner(),
            ChangeObserver(16,DashBoardApproverResponseHandler(this,0))
        )
        viewModel.countLiveData.value.observe(
            getViewLifecycleOwner(),
            ChangeObserver(16,DashBoardApproverResponseHandler(this,1))
        )
        viewModel.listLiveData.value.observe(
            getViewLifecycleOwner(),
            ChangeObserver(16,DashBoardApproverResponseHandler(this,2))
        )


    }

    /**
     * Each call inflates a new dialog and replaces the fragment's three field references. Both
     * dates start as the placeholder.
     */
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val view = getLayoutInflater().inflate(R.layout.dashboard_search_layout, null, false)

        view.setPadding(0,0,0,0)
        val button = view.findViewById<View>(R.id.search) as Button

        val button2 = view.findViewById<View>(R.id.bt_reset) as Button

        from_date_ = view.findViewById<TextInputEditText?>(R.id.from_date)
        to_Date_ = view.findViewById<TextInputEditText?>(R.id.to_date)
        employee_code_tie = view.findViewById<TextInputEditText?>(R.id.employee_code_tie)

        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)


        val builder = AlertDialog.Builder(getActivity())
        // A touch opens each picker, not a click. The listeners return false, so the field still
        // handles the touch itself.
        from_date_?.setOnTouchListener(from_date_ontouchlistener)
        to_Date_?.setOnTouchListener(to_Date_ontouchlistener)
        button.setOnClickListener(DashBoardApproverClickListener(this, 1))
        button2.setOnClickListener(DashBoardApproverClickListener(this, 2))


        // The dialog can be cancelled and no handle to it is kept; Apply and Reset leave it by
        // starting a new activity.
        builder.setView(view)
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Opens the from-date picker when the finger lifts, passing the field's trimmed text for the
     * picker to parse as its start date.
     */
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val stringDate: String = from_date_?.text.toString().trim { it <= ' ' }
            val newFragment = DatePickerFragment(stringDate, "fromDt", date_format_uppercase, date_format, from_date_, to_Date_)
            // Shown through the platform fragment manager, which matches
            // android.app.DialogFragment.
            newFragment.show(getActivity()?.getFragmentManager(), "Date Picker")
        }

        false
    }

    /**
     * Picker for the from date. It writes the picked date to the from field and resets the to
     * field to the placeholder, so the to date must be picked again after each from-date change
     * and then gets the new minimum.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(var dateString: String = "", var s_SHORT_CODE: String = "", var date_format_uppercase: String = "", var date_format: String = "", from_Date_: TextInputEditText? = null, to_Date_: TextInputEditText? = null) : DialogFragment(), DatePickerDialog.OnDateSetListener {
        /**
         * The date fields are null when the framework re-creates the dialog through the
         * no-argument constructor after a turn; the filter dialog that held them is gone then, and
         * a picked date is written nowhere.
         */
        var from_Date_ : TextInputEditText? = from_Date_
        var to_Date_ : TextInputEditText? = to_Date_

        /**
         * The start date is today when the text equals the placeholder exactly. Otherwise the text
         * is parsed, with a zero-based month as DatePickerDialog expects: 15/08/2023 gives 2023,
         * 7, 15. Text that does not parse leaves today's values.
         */
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current time as the default values for the picker
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                var specifiedDate : Date? = null
                try {
                    specifiedDate = sdf.parse(dateString)
                    val cspecifiedTime = Calendar.getInstance()
                    cspecifiedTime.time = specifiedDate
                    year = cspecifiedTime.get(Calendar.YEAR)
                    month = cspecifiedTime.get(Calendar.MONTH)
                    day = cspecifiedTime.get(Calendar.DAY_OF_MONTH)
                } catch (eddd: ParseException) {
                    eddd.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val mDatePickerDialog = DatePickerDialog(getActivity(), this, year, month, day)
            // A custom title view is styled by ExtendedHoursUtils with fixed colours, and the
            // dialog's own title is set to the same string.
            val dpTitle = TextView(getActivity())
            ExtendedHoursUtils.setLayoutSize(-2, -2, dpTitle)
            dpTitle.setPadding(20, 20, 20, 20)
            dpTitle.setGravity(Gravity.CENTER)
            dpTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dpTitle.setText(getString(R.string.select_date))
            ExtendedHoursUtils.styleDatePicker("#ff0000", dpTitle, "#FFD2DAA7", mDatePickerDialog, 393216)
            mDatePickerDialog.setTitle(getString(R.string.select_date))
            return mDatePickerDialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // Calendar.set with year, month and day keeps the current time of day; only the date
            // part is formatted.
            c[year, monthOfYear] = dayOfMonth
            val sdf = SimpleDateFormat(date_format, Locale.US)
            from_Date_?.let { ExtendedHoursUtils.setFormattedDate(c, sdf, it) }
            // The to field returns to the placeholder, so the to picker stays closed to earlier
            // dates once reopened.
            to_Date_?.setText(date_format_uppercase)
        }

    }

    /**
     * The to-date picker opens only when the from field holds something other than the exact
     * placeholder; otherwise a toast asks for the from date first.
     */
    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener: View.OnTouchListener = View.OnTouchListener { v, event ->

        if (event.action == MotionEvent.ACTION_UP)
        {
            if(from_date_?.text.toString() != date_format_uppercase)
            {
                val stringDate: String = to_Date_?.text.toString().trim { it <= ' ' }
                val newFragment =
                    DatePickerFragments(
                        stringDate,
                        "toDt",
                        date_format_uppercase,
                        date_format,
                        from_date_,
                        to_Date_
                    )
                newFragment.show(getActivity()?.getFragmentManager(), "Date Picker")
            }
            else
                Toast.makeText(getActivity(), "Please select From Date to select To Date", Toast.LENGTH_LONG).show()
        }
        false
    }

    /**
     * Picker for the to date. Unlike DatePickerFragment, it sets a minimum date from the from
     * field and writes only the to field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(var dateString: String = "", var s_SHORT_CODE: String = "", var date_format_uppercase: String = "", var date_format: String = "", from_date_: TextInputEditText? = null, to_date_: TextInputEditText? = null  ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        // null when the framework re-creates the dialog after a turn, as in DatePickerFragment
        var from_Date_ : TextInputEditText? = from_date_
        var to_Date_ : TextInputEditText? = to_date_


        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            // Use the current time as the default values for the picker
            val c = Calendar.getInstance()
            var year = c[Calendar.YEAR]
            var month = c[Calendar.MONTH]
            var day = c[Calendar.DAY_OF_MONTH]
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val sdf = SimpleDateFormat(date_format, Locale.US)
                var specifiedDate : Date? = null
                try {
                    specifiedDate = sdf.parse(dateString)
                    val cspecifiedTime = Calendar.getInstance()
                    cspecifiedTime.time = specifiedDate
                    year = cspecifiedTime.get(Calendar.YEAR)
                    month = cspecifiedTime.get(Calendar.MONTH)
                    day = cspecifiedTime.get(Calendar.DAY_OF_MONTH)
                } catch (eddd: ParseException) {
                    eddd.printStackTrace()
                }
            }

            // Create a new instance of DatePickerDialog and return it
            val mDatePickerDialog = DatePickerDialog(
                getActivity(), this, year, month, day)
            val sdf1 = SimpleDateFormat(date_format, Locale.US)

            // the to date may not be earlier than the from date
            val specifiedDate: Date?
            try {
                // minDate is the from date at midnight in milliseconds, so the from day itself
                // stays selectable: a from date of 10/06/2024 blocks 09/06/2024 and earlier. A
                // placeholder or null from field does not parse, and no minimum is set.
                specifiedDate = sdf1.parse(from_Date_?.text.toString())
                mDatePickerDialog.datePicker.minDate = specifiedDate!!.time
            } catch (eddd: ParseException) {
                eddd.printStackTrace()
            }

            val dpTitle = TextView(getActivity())
            ExtendedHoursUtils.setLayoutSize(-2, -2, dpTitle)
            dpTitle.setPadding(20, 20, 20, 20)
            dpTitle.gravity = Gravity.CENTER
            dpTitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            dpTitle.text = getString(R.string.select_date)
            ExtendedHoursUtils.styleDatePicker("#ff0000", dpTitle, "#FFD2DAA7", mDatePickerDialog, 393216)
            mDatePickerDialog.setTitle(getString(R.string.select_date))
            return mDatePickerDialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, monthOfYear: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            c[year, monthOfYear] = dayOfMonth
            val sdf = SimpleDateFormat(date_format, Locale.US)
            // Formatted with date_format, so the text matches what Apply and the from picker
            // parse.
            to_Date_?.setText(sdf.format(c.time))
            val sdf1 = SimpleDateFormat(date_format, Locale.US)
        }
    }

    /**
     * Registers TabStyler for tab selection changes. It runs at the end of loadAfterApiCall, after
     * the tabs exist.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(TabStyler(16, this))


    }
}
