/*
 * Shows the comp-off request screen as three tabs whose titles carry request counts, plus buttons
 * to add a request and to filter by date. onCreateView checks the layout, reads the tab to open
 * and any filter values from the arguments or the host activity's intent, seeds each tab count
 * with "0", and reads the session values from preferences. onActivityCreated must come after it,
 * because it passes those values to CompOffViewModel. Each compOffCounts emission goes to
 * onCountsLoaded, which fills in the counts, builds the pager adapter and lets configureTab draw
 * every tab. The search dialog puts its dates into from_date_ and to_Date_, and openMenuForSearch
 * then sends them on to Menu_Container_Activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_CompOff_RequestPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.Activity
import android.app.DatePickerDialog
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import android.widget.DatePicker
import app.boxes.ObjectBox
import org.json.JSONArray
import org.json.JSONObject
import app.service.ViewFinder
import app.boxes.AppUtils
import app.leave.callbacks.TabStyleListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import binding.TabPagerWideBinding
import binding.DateRequestCallback
import com.google.android.material.tabs.TabLayoutMediator

/**
 * Most click and data handlers are static companion functions that take the fragment as their
 * first argument; the listeners set up in the instance methods forward to them.
 */
class CompOffFragment : Fragment() {
    companion object {
        fun newInstance() = CompOffFragment()

        /** The custom view of one tab: its title and count, the selected tab highlighted. */
        @JvmStatic
        fun configureTab(adapter: Leave_CompOff_RequestPagerAdapter, tab: TabLayout.Tab, position: Int) {
            // Positions 0 to 3 use tab_title_count and any position from 4 up uses
            // tab_title_grand_count, so position 2 gets tab_title_count. Both layouts must contain
            // tabChipTitle, tabCount and ll, because the results of findViewById are used without
            // a null check.
            val layoutId = if (position > 3) R.layout.tab_title_grand_count else R.layout.tab_title_count
            val context = adapter.context
            val v = ExtendedHoursUtils.inflateView(context, layoutId, null, "inflate(...)")
            val tc = v.findViewById<TextView>(R.id.tabChipTitle)
            // The adapter's title and count lists are indexed by tab position, so they need an
            // entry for every position the mediator asks for; onCountsLoaded passes lists with
            // three entries.
            tc.text = adapter.tabTitles!![position]
            val ccTab = v.findViewById<TextView>(R.id.tabCount)
            ccTab.text = adapter.tabCount!![position]
            val rl = v.findViewById<LinearLayout>(R.id.ll)
            // Only the tab at the adapter's selected position gets the selected drawable and the
            // selected color on its title and count; the other tabs keep what their layout
            // declares. The cast needs the adapter's context to be an Activity, which holds here
            // because onCountsLoaded passes activity.
            if (adapter.selectedPosition == position) {
                rl.background = ResourcesCompat.getDrawable((context as Activity).resources, adapter.tabSelectedDrawable, null)
                val selectedColor = adapter.tabSelectedCountTextColor
                tc.setTextColor(selectedColor)
                ccTab.setTextColor(selectedColor)
            }
            tab.setCustomView(v)
        }

        @JvmStatic
        fun onAddLeaveClick(compOffFragment: CompOffFragment, view: View) {
            // The launch is skipped when the fragment is detached, since activity is then null;
            // the fade pair replaces the default transition into the request screen.
            if (compOffFragment.activity != null) {
                compOffFragment.startActivity(Intent(compOffFragment.activity, Leave_Comp_Off_RequestActivity::class.java))
                compOffFragment.activity!!.overridePendingTransition(R.anim.fade_in, R.anim.fade_out)
            }
        }

        /**
         * Runs the search with whatever the dialog's fields hold. from_date_ and to_Date_ are
         * lateinit and only showSearchAlert sets them, so this must be reached from that dialog.
         */
        @JvmStatic
        fun onSearchClick(compOffFragment: CompOffFragment, view: View) {
            compOffFragment.openMenuForSearch()
        }

        @JvmStatic
        fun onSearchIconClick(compOffFragment: CompOffFragment, view: View) {
            compOffFragment.showSearchAlert()
        }

        /**
         * Puts both date fields back to the placeholder and then searches, which sends empty
         * dates.
         */
        @JvmStatic
        fun onResetSearchClick(compOffFragment: CompOffFragment, view: View) {
            compOffFragment.showSearchAlertResetCommon()
        }

        /** The comp-off counts arrived: the tabs are built with them. */
        @JvmStatic
        fun onCompOffDataChanged(frag: CompOffFragment, obj: JSONObject) {
            frag.onCountsLoaded(frag, obj)
        }

        /** A From date was picked: it is kept in the holder's Calendar and shown as dd/MM/yyyy. */
        @JvmStatic
        fun onFromDateSet(holder: ObjectBox, frag: CompOffFragment, picker: DatePicker?, year: Int, month: Int, day: Int) {
            // holder.value must hold a Calendar, or the cast throws ClassCastException; month is
            // zero-based, as Calendar.set expects, so a picker month of 0 sets January.
            val calendar = holder.value as Calendar
            calendar.set(year, month, day)
            ExtendedHoursUtils.setFormattedDate(calendar, SimpleDateFormat("dd/MM/yyyy", Locale.US), frag.from_date_)
        }

        /** A To date was picked, as onFromDateSet. */
        @JvmStatic
        fun onToDateSet(holder: ObjectBox, frag: CompOffFragment, picker: DatePicker?, year: Int, month: Int, day: Int) {
            val calendar = holder.value as Calendar
            calendar.set(year, month, day)
            ExtendedHoursUtils.setFormattedDate(calendar, SimpleDateFormat("dd/MM/yyyy", Locale.US), frag.to_Date_)
        }
    }
    private lateinit var viewModel: CompOffViewModel
    lateinit var binding: TabPagerWideBinding
    var viewPager: ViewPager2?=null
    var tabLayout: TabLayout?=null
    private var fab: FloatingActionButton?=null
    private var search: FloatingActionButton?=null
    /**
     * Filter values from the launching intent; they are empty when absent and are passed to the
     * ViewModel and the pager adapter.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var searchLeaveTypeValuetemp: String = ""
    /**
     * Only showSearchAlert sets these, and each new dialog replaces them with its own fields.
     */
    lateinit var from_date_: TextInputEditText
    lateinit var to_Date_: TextInputEditText
    private lateinit var Session_Key: String
    lateinit var CompanyId: String
    private lateinit var EmployeeId: String
    lateinit var role: String
    lateinit var mobileUserId: String
    lateinit var MobileUserName: String
    /**
     * Index of the tab the pager adapter marks as selected, taken from the arguments or the intent
     * extra, or 0 when the intent has none.
     */
    var selected_position: Int = 0
    var sharedPref: SharedPreferences? = null
    var date_format="dd/MM/yyyy"
    /**
     * Evaluates to "DD/MM/YYYY", the placeholder the date fields start with; openMenuForSearch
     * compares against it to tell that no date was picked.
     */
    var date_format_uppercase = date_format.uppercase()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = layoutInflater.inflate(R.layout.fragment_tab_pager_with_fab, container, false)
        val appIcon = ViewFinder.findChildView<ImageView>(R.id.appIcon, v)
        val tabLayout = ViewFinder.findChildView<TabLayout>(R.id.leave_empviewpagertablayout, v)
        val appbar = ViewFinder.findChildView<AppBarLayout>(R.id.app_bar_menu, v)
        val toolbar = ViewFinder.findChildView<Toolbar>(R.id.toolbar_menu, v)
        val toolbarText = ViewFinder.findChildView<TextView>(R.id.toolbar_customtext_menu, v)
        val fabLayout = ViewFinder.findChildView<View>(R.id.fabLayout, v)
        val viewPager = ViewFinder.findChildView<ViewPager2>(R.id.adap_pager, v)

        // All seven views must exist. If any is null, control skips to the throw below, so a
        // layout missing one fails when the view is created rather than later.
        if(appIcon != null && tabLayout != null && appbar != null && toolbar != null && toolbarText != null && fabLayout != null
            && viewPager != null) {

            binding = TabPagerWideBinding(
                DateRequestCallback.bind(fabLayout),
                v as ConstraintLayout,
                viewPager,
                tabLayout
            )
            // Arguments take priority: when present, only the selected position is read from them
            // and the three filter strings stay empty.
            if(arguments != null) {
                this.selected_position = requireArguments().getInt("leave_v1_selectedposition_employee")
            }
            else {
                // Without arguments, the values come from the host activity's intent, defaulting
                // to 0 and empty strings when an extra is absent.
                this.selected_position = activity!!.intent.getIntExtra("leave_v1_selectedposition_employee",0)

                if(activity!!.intent.hasExtra("searchLeaveTypeValue")) {
                    val extras = activity!!.intent.extras
                    if (extras != null) {
                        searchLeaveTypeValuetemp = extras.getString("searchLeaveTypeValue", "")
                    }
                }
                if(activity!!.intent.hasExtra("fromDate")){
                    val extras = activity!!.intent.extras
                    if (extras != null) {
                        from_date_Str = extras.getString("fromDate", "")
                    }
                }
                if(activity!!.intent.hasExtra("toDate")){
                    val extras = activity!!.intent.extras
                    if (extras != null) {
                        to_date_Str = extras.getString("toDate", "")
                    }
                }
                // The extras are removed once read, so a later instance created from the same
                // intent without arguments starts at tab 0 with no filter.
                activity!!.intent.removeExtra("leave_v1_selectedposition_employee")
                activity!!.intent.removeExtra("searchLeaveTypeValue")
                activity!!.intent.removeExtra("fromDate")
                activity!!.intent.removeExtra("toDate")
            }
            this.viewPager = binding.viewPager
            this.tabLayout = binding.tabLayout
            fab = binding.tabContent.fab
            search = binding.tabContent.search
            // Three placeholder entries are needed before onCountsLoaded, which writes indexes 0
            // to 2 with set and would throw IndexOutOfBoundsException on empty lists.
            tabcount = ArrayList()
            tabTitles= ArrayList()
            tabcount.add(0,"0")
            tabcount.add(1,"0")
            tabcount.add(2,"0")
            tabTitles.add(0,"0")
            tabTitles.add(1,"0")
            tabTitles.add(2,"0")
            // Tab styling comes from theme attributes; the selected drawable and selected count
            // color are later passed to the adapter, where configureTab reads them.
            tab_selected_drawable =  ThemeUtils.resolveDrawable(context, R.attr.tabSelectedDrawable)
            tab_unselected_drawable = ThemeUtils.resolveDrawable(context, R.attr.tabUnselectedDrawable)

            tab_selected_count_text_color = ThemeUtils.resolveColor(context, R.attr.tabSelectedCountTextColor)
            tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr.tabUnselectedCountTextColor)
            tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.tabUnselectedTextColor)

            // Session values come from the "mypre" preferences with empty defaults. They must be
            // set here because onActivityCreated reads Session_Key, CompanyId, EmployeeId and
            // role.
            val preferences = AppUtils.getPreferences(context, "mypre")
            MobileUserName = preferences?.getString("mobileUserName", "").toString()
            Session_Key = preferences?.getString("sessionKey", "")!!
            CompanyId = preferences?.getString("companyId", "")!!
            EmployeeId = preferences!!.getString("employeeId", "")!!
            mobileUserId = preferences.getString("mobileUserId", "")!!
            role = preferences.getString("role", "")!!
            fab!!.setOnClickListener { onAddLeaveClick(this, it) }
            search!!.setOnClickListener { onSearchIconClick(this, it) }
            return binding.contentLayout
        }
        // Report the first view, in lookup order, that the layout is missing
        val missingId = when {
            appIcon == null -> R.id.appIcon
            tabLayout == null -> R.id.leave_empviewpagertablayout
            appbar == null -> R.id.app_bar_menu
            toolbar == null -> R.id.toolbar_menu
            toolbarText == null -> R.id.toolbar_customtext_menu
            fabLayout == null -> R.id.fabLayout
            else -> R.id.adap_pager
        }
        // getResourceName gives the full name of the missing ID, in the form package:id/fabLayout.
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(missingId))
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        val searchView = layoutInflater.inflate(R.layout.activity_compoff_approval_search_alert, null, false)
        searchView.setPadding(0, 0, 0, 0)
        val searchBtn = searchView.findViewById<Button>(R.id.SearchBtn)
        val resetBtn = searchView.findViewById<Button>(R.id.ResetBtn)
        from_date_ = searchView.findViewById(R.id.fromDateField)
        to_Date_ = searchView.findViewById(R.id.toDateField)

        // Both fields start at DD/MM/YYYY, which openMenuForSearch treats as no date chosen.
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)

        val builder = AlertDialog.Builder(activity!!)
        // One Calendar backs both listeners, so it holds whichever date was set last. Each
        // listener writes year, month and day into it and shows the result as dd/MM/yyyy in its
        // own field.
        val myCalendar = Calendar.getInstance()
        val fromDate = DatePickerDialog.OnDateSetListener { _, year, monthOfYear,
                                                            dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)

            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            ExtendedHoursUtils.setFormattedDate(myCalendar, sdf, from_date_)
        }
        val toDate = DatePickerDialog.OnDateSetListener { _, year, monthOfYear, dayOfMonth ->
            myCalendar.set(Calendar.YEAR, year)
            myCalendar.set(Calendar.MONTH, monthOfYear)
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth)
            val myFormat = "dd/MM/yyyy"
            val sdf = SimpleDateFormat(myFormat, Locale.US)
            ExtendedHoursUtils.setFormattedDate(myCalendar, sdf, to_Date_)
        }
        // Each date field gets its own touch listener, built with its own OnDateSetListener and
        // the shared Calendar.
        from_date_.setOnTouchListener(CompOffDateFieldTouchListener(this,fromDate,myCalendar,0))
        to_Date_.setOnTouchListener(CompOffDateFieldTouchListener(this,toDate,myCalendar,1))
        searchBtn.setOnClickListener { onSearchClick(this, it) }
        resetBtn.setOnClickListener { onResetSearchClick(this, it) }
        builder.setView(searchView)
        // The dialog can be dismissed by the user; its Search and Reset buttons start
        // Menu_Container_Activity without dismissing it in this code.
        builder.setCancelable(true)
        builder.show()
    }

    /**
     * Runs after onCreateView, so the session and filter fields copied into the ViewModel here are
     * already set.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel = ViewModelProvider(this)[CompOffViewModel::class.java]
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.role = role
        viewModel.fromDate = from_date_Str
        viewModel.toDate = to_date_Str
        activity?.let { viewModel.activity = it }
        // Observing with viewLifecycleOwner ties updates to the fragment's view; each emission
        // rebuilds the adapter and tabs through onCountsLoaded.
        viewModel.compOffCounts.observe(viewLifecycleOwner) { obj -> onCountsLoaded(this, obj) }
    }

    lateinit var tabTitles:ArrayList<String>
    lateinit var tabcount:ArrayList<String>
    @JvmField var tab_selected_drawable = 0
    @JvmField var tab_unselected_drawable = 0
    @JvmField var tab_selected_count_text_color = 0
    @JvmField var tab_unselected_count_color = 0
    @JvmField var tab_unselected_text_color = 0

    /**
     * Only the first row of the "Table" array is read. If that array is empty, or one of the three
     * keys is missing (getString then throws and the catch below takes over), the counts keep
     * their previous values, which are "0" on first load. The titles, adapter and tabs are still
     * built.
     */
    private fun onCountsLoaded(frag:CompOffFragment, obj: JSONObject){
        val jsonDataSummary = obj.getJSONArray("Table")
        if(jsonDataSummary.length()>0) {
            try {

                val jsonArray: JSONArray = jsonDataSummary
                val jsonObject: JSONObject = jsonArray.getJSONObject(0)
                // trim with it <= ' ' drops leading and trailing spaces and control characters, so
                // " 7 " becomes "7".
                var buttonPendingForSubmission: String = jsonObject.getString("N_FINALSUBMIT").trim { it <= ' ' }
                var buttonPendingForApproval: String = jsonObject.getString("N_PENDING").trim { it <= ' ' }
                var buttonApprovedAndRejected: String = jsonObject.getString("N_APPROVEDREJECTED").trim { it <= ' ' }

                // A JSON null read through getString comes back as the text "null", which is shown
                // as "0" instead; a null N_PENDING gives a Pending for Approval count of 0.
                val buttonAR = if (buttonApprovedAndRejected == "null") "0" else buttonApprovedAndRejected
                val buttonPA = if (buttonPendingForApproval == "null") "0" else buttonPendingForApproval
                val buttonPS = if (buttonPendingForSubmission == "null") "0" else buttonPendingForSubmission

                // Index order matches the titles below: 0 is submission, 1 is approval, and 2 is
                // approved or rejected.
                tabcount[0] = buttonPS
                tabcount[1] = buttonPA
                tabcount[2] = buttonAR

            } catch (e: Exception) { e.printStackTrace() }

        }
        tabTitles[0]= "Pending for Submission"
        tabTitles[1]= "Pending for Approval"
        tabTitles[2]= "Approved/Rejected"
        // Every emission creates a new adapter and puts it on the pager, carrying the counts,
        // titles, selected position, selected styling and filter values.
        val adapter = Leave_CompOff_RequestPagerAdapter(childFragmentManager, lifecycle, activity!!,tabcount, tabTitles,selected_position,tab_selected_drawable,tab_selected_count_text_color,from_date_Str,to_date_Str,searchLeaveTypeValuetemp)
        viewPager!!.adapter = adapter

        // The mediator asks configureTab for each position's custom view; attach builds the tabs
        // at once from the adapter's item count.
        TabLayoutMediator(tabLayout!!, viewPager!!) { tab, position -> configureTab(adapter, tab, position) }.attach()
        tabAction()
    }

    private fun tabAction(){
        // Each call of onCountsLoaded adds one more listener to the same TabLayout.
        tabLayout!!.addOnTabSelectedListener(TabStyleListener(4,this))
    }

    private fun showSearchAlertResetCommon() {
        // Putting the placeholder back makes openMenuForSearch clear both fields, so the new
        // screen receives empty dates.
        from_date_.setText(date_format_uppercase)
        to_Date_.setText(date_format_uppercase)
        openMenuForSearch()
    }

    private fun openMenuForSearch(){
        // Fields still showing the date placeholder mean no date range was chosen
        if (from_date_.text.toString() == date_format_uppercase
                || to_Date_.text.toString() == date_format_uppercase)
        {
            // Both fields are cleared even if one holds a picked date, so a half-filled range is
            // sent as no range: a picked From date with To still at the placeholder sends two
            // empty strings.
            from_date_.setText("")
            to_Date_.setText("")
        }
        // Page number 24 and the two date strings are sent as extras; each date is either empty or
        // in dd/MM/yyyy form.
        val cr = Intent(activity, Menu_Container_Activity::class.java)
        cr.putExtra("pageno", 24)
        cr.putExtra("fromDate", from_date_.text.toString())
        cr.putExtra("toDate", to_Date_.text.toString())
        startActivity(cr)
    }


}
