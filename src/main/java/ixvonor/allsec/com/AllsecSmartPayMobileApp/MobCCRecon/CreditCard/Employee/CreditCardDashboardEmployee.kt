/*
 * Shows an employee's credit card dashboard as a tabbed pager, with dialogs for searching by month
 * range, listing approvers and showing employee details. onCreateView reads session values from
 * encrypted preferences, picks the starting tab and an optional month range from the arguments or
 * the activity intent, and wires the buttons. onViewCreated gives those values to
 * CreditCardDashboardViewModel, starts its requests and observes three results through
 * DashboardResponseParser. loadtabAfterApiCall then builds the pager and tabs. month_text_field_al
 * and month_value_field_al are parallel lists that every month picker indexes together, and each
 * value is a "month|year" pair. A search starts Menu_Container_Activity with range extras under
 * the same keys onCreateView reads.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.approvals.ui.ApproverPagerAdapter
import app.approvals.ui.EmployeePagerAdapter
import app.boxes.AppUtils
import app.boxes.ObjectBox
import app.callbacks.CreditCardDashboardViewModel
import app.callbacks.DashboardResponseParser
import app.employee.CodePair
import app.leave.callbacks.TabStyleListener
import app.models.ApproverList
import app.models.HeaderDetailsModel
import binding.ProfileTabsBinding
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Most fields are assigned in onCreateView. A lateinit field read before that, for example by a
 * handler below, throws UninitializedPropertyAccessException.
 */
class CreditCardDashboardEmployee : Fragment() {

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    /**
     * Session values copied from the "mypre" preferences; a missing key gives "".
     */
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    var tabLayout: TabLayout? = null
    var viewPager: ViewPager2? = null
    var adapter: EmployeePagerAdapter? = null
    /**
     * Empty unless the approval path fills it with four names. It is handed to the adapter as
     * selectedEmployees.
     */
    lateinit var tabTitles: ArrayList<String>
    /**
     * One entry per tab, all "0" at first, given to the adapters as items.
     */
    lateinit var tabcount: ArrayList<String>
    /**
     * Display texts, index-aligned with month_value_field_al: entry i of one names entry i of the
     * other, whose value is "month|year".
     */
    var month_text_field_al: ArrayList<String>? = null
    var month_value_field_al: ArrayList<CodePair>? = null
    var headerDetails_al = ArrayList<HeaderDetailsModel>()
    var approverList_al = ArrayList<ApproverList>()
    var info_image_view: AppCompatImageView? = null
    lateinit var search: FloatingActionButton
    lateinit var approver_info: FloatingActionButton
    /**
     * Index of the tab to open; it is also passed to EmployeePagerAdapter as pageCount.
     */
    var selected_position = 0
    /**
     * The month range as separate month and year strings; "" means no range was passed in.
     */
    var monthFrom = ""
    var monthTo =""
    var yearFrom =""
    var yearTo = ""
    lateinit var from_month_Str: String
    lateinit var to_month_Str: String
    lateinit var binding: ProfileTabsBinding
    lateinit var viewModel: CreditCardDashboardViewModel
    /**
     * Theme colors and drawables, resolved once in onCreateView.
     */
    var tab_textcolor: Int = 0
    var tab_selected_textcolor: Int = 0
    var tab_selected_drawable: Int = 0
    var tab_rounded_corner_selected_theme_cancelled: Int = 0
    var tab_unselected_drawable: Int = 0
    var tab_selected_count_text_color: Int = 0
    var tab_unselected_count_color: Int = 0
    var tab_unselected_text_color: Int = 0
    /**
     * Set only when the intent carries "fromMonth".
     */
    var from_search = false

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching to container; the fragment returns
        // binding.rootLayout.
        binding = ProfileTabsBinding.inflate(layoutInflater, container, false)

        // Resolved from the host activity's theme, so these lookups need the fragment to be
        // attached.
        tab_textcolor =
            ThemeUtils.getThemeColor(activity, R.attr.tab_title_text_color)

        tab_selected_textcolor =
            ThemeUtils.getThemeColor(activity, R.attr.tab_title_selected_textColor)
        tab_selected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.button_rounded_corner)
        tab_unselected_drawable =
            ThemeUtils.getThemeDrawable(activity, R.attr.transparent_rounded_corner_10dp_gray)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.getThemeDrawable(
            activity,
            R.attr.button_rounded_corner_12_theme_color_without_primary
        )
        tab_selected_count_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.custom_cardview_rounded_corner_bg)
        tab_unselected_count_color =
            ThemeUtils.getThemeColor(activity, R.attr.tab_non_colored)
        tab_unselected_text_color =
            ThemeUtils.getThemeColor(activity, R.attr.textColorAlert)
        val mPre = "mypre"
        // The !! throws if getEncryptedPrefs returns null.
        sharedPref = AppUtils.getEncryptedPrefs(context, mPre)!!
        editor = sharedPref.edit()
        // A key that was never stored gives the "" default, so these reads normally pass the !!
        // check.
        MobileUserName = sharedPref.getString("mobileUserName", "")!!
        Session_Key = sharedPref.getString("sessionKey", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        // info_image_view belongs to the host activity's layout, not this binding. With no
        // activity the field stays null and the next line throws.
        if (activity != null) {
            info_image_view = requireActivity().findViewById(R.id.info_image_view)
        }
        info_image_view!!.visibility = View.VISIBLE
        tabTitles = ArrayList<String>()
        val bd = arguments

        // Four zeros at indices 0 to 3, one per tab.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")
        from_month_Str = ""
        to_month_Str = ""

        // Arguments take priority. When a bundle is present, no intent extras are read and the
        // range stays "".
        if (bd != null) {
            selected_position = bd.getInt("creditcard_selectedposition_employee", 0)
        } else {
            // With no arguments, the tab index comes from the intent and defaults to 0, the first
            // tab. The !! throws if there is no activity.
            selected_position =
                activity?.intent?.getIntExtra("creditcard_selectedposition_employee", 0)!!

            // Only "fromMonth" sets from_search. The three other extras are read independently,
            // and each is left at "" when absent.
            if(getActivity()?.intent!!.hasExtra("fromMonth")) {
                from_search = true
                getActivity()?.intent!!.extras?.let { monthFrom = it.getString("fromMonth", "") }
            }
            if(getActivity()?.intent!!.hasExtra("fromYear"))
                getActivity()?.intent!!.extras?.let { yearFrom = it.getString("fromYear", "") }
            if(getActivity()?.intent!!.hasExtra("toMonth"))
                getActivity()?.intent!!.extras?.let { monthTo = it.getString("toMonth", "") }
            if(getActivity()?.intent!!.hasExtra("toYear"))
                getActivity()?.intent!!.extras?.let { yearTo = it.getString("toYear", "") }

            // The extras are removed once read, so a later instance of this fragment in the same
            // activity starts on tab 0 with no range.
            activity?.intent!!.removeExtra("fromMonth")
            activity?.intent!!.removeExtra("fromYear")
            activity?.intent!!.removeExtra("toMonth")
            activity?.intent!!.removeExtra("toYear")
            activity?.intent!!.removeExtra("creditcard_selectedposition_employee")
        }
        // The secondary button opens the search dialog; the primary one opens the approver list.
        search = binding.fabs.secondaryFab
        approver_info = binding.fabs.primaryFab
        search.setOnClickListener { onSearchClick(this, it) }
        //when click on approver, display approver list
        approver_info.setOnClickListener { onApproverInfoClick(this, it) }

        // The lists start empty here. Until they are filled, the search pickers offer no months
        // and the approver and employee dialogs show no rows.
        month_text_field_al = ArrayList()
        month_value_field_al = ArrayList()
        headerDetails_al = ArrayList()
        approverList_al = ArrayList()

        // Shows the employee details popup
        info_image_view!!.setOnClickListener { onEmployeeDetailsClick(this, it) }
        return binding.rootLayout
    }

    fun loadtabAfterApiCall() {
        // The pages belong to this fragment, as its lifecycle drives them: after a turn the kept
        // reply builds the pager while the activity's manager is still starting this fragment.
        val fragmentManager = childFragmentManager
        // Opened from "Credit_Card_Approval", the tabs name the approver's pages (P, S, A, R below),
        // and each page counts what it lists once its list arrives (CreditCard_PendingApprover).
        if (activity?.intent?.getStringExtra("pagename") == "Credit_Card_Approval") {
            tabTitles = arrayListOf("Pending", "Saved", "Approved", "Rejected")
            tabcount = arrayListOf("", "", "", "")
        }
        // The employee adapter is always built, even on the approval path, because onTabConfigure
        // takes every tab's view from it.
        adapter = EmployeePagerAdapter(fragmentManager, lifecycle).also {
            it.context = requireContext()
            it.items = tabcount
            it.pageCount = selected_position
            // The month strings go to startDate and endDate, and the years to fromDate and toDate.
            it.startDate = monthFrom
            it.endDate = monthTo
            it.fromDate = yearFrom
            it.toDate = yearTo
            it.selectedEmployees = tabTitles
        }
        // The adapter must be on the pager before TabLayoutMediator.attach, which throws if the
        // ViewPager2 has no adapter. Opened from "Credit_Card_Approval", the pages are the
        // approver's lists (the tabs' views still come from adapter).
        viewPager!!.adapter = if (activity?.intent?.getStringExtra("pagename") != "Credit_Card_Approval") adapter
            else ApproverPagerAdapter(fragmentManager, lifecycle).also { it.items = tabcount; it.fromDate = ""; it.toDate = "" }
        // currentItem is set before attach, because attach selects the tab at the pager's current
        // item. For example, selected_position 2 opens and selects the third tab.
        viewPager!!.currentItem = selected_position
        // Keeps up to three pages on each side alive, so with four tabs every page that has been
        // created stays in memory.
        viewPager!!.offscreenPageLimit = 3
        // attach creates one tab per item of the pager's adapter, and each tab's view comes from
        // onTabConfigure.
        TabLayoutMediator(
            tabLayout!!, viewPager!!
        ) { tab, position -> onTabConfigure(this, tab, position) }.attach()

        viewPager!!.registerOnPageChangeCallback(
            AttendancePageChangeListener(
                21
            )
        )
        // The starting tab is colored by hand because tabAction installs the selection styling
        // only afterwards. getTabAt returns null for an index past the last tab, and the !! then
        // throws.
        val tab = tabLayout!!.getTabAt(selected_position)
        val view1 = tab!!.customView
        val textView1 = view1!!.findViewById<TextView>(R.id.tv_name)
        textView1.setTextColor(tab_selected_textcolor)
        val text = view1.findViewById<TextView>(R.id.tv_code)
        // Installed last, so the styling listener does not react to the selection made by attach.
        tabAction()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoped to this fragment, so the same view model comes back after a configuration change.
        viewModel = ViewModelProvider(this)[CreditCardDashboardViewModel::class.java]

        val act = activity
        // These fields are set in onCreateView, which runs before onViewCreated.
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.userCode = mobileUserId
        viewModel.context = act

        // The requests are started before the observers below are registered.
        viewModel.callModules()
        viewModel.callSummary()


        // The observers are tied to viewLifecycleOwner, so they are removed when the view is
        // destroyed. The second argument (0, 1, 2) tells the one parser class which result it is
        // handling.
        viewModel.detailsLiveDataProvider.value.observe(viewLifecycleOwner, Observer(DashboardResponseParser(this, 0)))

        viewModel.loginLiveDataProvider.value.observe(viewLifecycleOwner, Observer(DashboardResponseParser(this, 1)))

        viewModel.summaryLiveDataProvider.value.observe(viewLifecycleOwner, Observer(DashboardResponseParser(this, 2)))
    }

    /**
     * Builds one block per approverList_al entry, with a name row and a level row. For example, an
     * N_SEQ of 2 shows "Level 2".
     */
    private fun showApproverInfoAlert() {
        val dialogView: View = this.layoutInflater.inflate(R.layout.approver_list, null, false)
        dialogView.setPadding(0, 0, 0, 0)
        val mAlertDialogBuilder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
        val subDetails = dialogView.findViewById<LinearLayout>(R.id.approverListTableLayout)
        // The layout is cleared first so that only the rows built below appear.
        subDetails.removeAllViews()
        for (i in approverList_al.indices) {
            val autoSubheaderDetailsView: View =
                this.layoutInflater.inflate(R.layout.auto_scroll_subheader_details, null)
            val subheaderEachRow =
                autoSubheaderDetailsView.findViewById<LinearLayout>(R.id.subDetailsTableLayout)

            //header detail
            val view2: View = this.layoutInflater.inflate(R.layout.header_detail_bind, null)
            val HeaderDetailSeperaterApprover = view2.findViewById<View>(R.id.midSeperator)
            val HeaderLabelApprover = view2.findViewById<TextView>(R.id.headerLabel)
            val HeaderValueApprover = view2.findViewById<TextView>(R.id.headerValue)
            HeaderLabelApprover.setText("Approver Info")
            HeaderValueApprover.setText(this.approverList_al[i].DISPLAY_NAME)
            subheaderEachRow.addView(view2)

            //header detail
            val view3: View =
                this@CreditCardDashboardEmployee.layoutInflater.inflate(R.layout.header_detail_bind, null)
            val HeaderDetailSeperaterSeq: View = view3.findViewById(R.id.midSeperator)
            val HeaderLabelSeq: TextView = view3.findViewById(R.id.headerLabel)
            val HeaderValueSeq: TextView = view3.findViewById(R.id.headerValue)
            // Only the level row forces its middle separator visible.
            HeaderDetailSeperaterSeq.setVisibility(View.VISIBLE)
            HeaderLabelSeq.setText("Level")
            HeaderValueSeq.setText("Level " + this.approverList_al.get(i).N_SEQ)
            subheaderEachRow.addView(view3)
            subDetails.addView(autoSubheaderDetailsView)
        }
        //---Alert Title----
        val mAlertDialog: androidx.appcompat.app.AlertDialog
        val ad_titleView: View =
            this.layoutInflater.inflate(R.layout.custom_leave_alert_all_title, null)
        mAlertDialogBuilder.setCustomTitle(ad_titleView)
        val cancel_button = ad_titleView.findViewById<ImageView>(R.id.cancel_button)
        val title_name = ad_titleView.findViewById<TextView>(R.id.title_name)

        title_name.setText("Approver List")

        val ad_body = mAlertDialogBuilder.setCustomTitle(ad_titleView)
        mAlertDialogBuilder.setView(dialogView)
        // show() builds and displays the dialog, and returns it so the title's cancel icon can
        // dismiss it.
        mAlertDialog = mAlertDialogBuilder.show()

        //Alert Title Cancel
        cancel_button.setOnClickListener { onDismissApproverDialogClick(mAlertDialog, it) }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        // Picks are written into ObjectBox copies of the range. Closing the dialog without
        // searching leaves monthFrom, yearFrom, monthTo and yearTo unchanged.
        val view: View = this.layoutInflater.inflate(R.layout.search_alert_cc_recon, null, false)
        view.setPadding(0, 0, 0, 0)
        val search_btn = view.findViewById<Button>(R.id.searchbtn_search)
        val spinvalues = view.findViewById<TextInputEditText>(R.id.monthfrom_spinvalues)
        val monthto_spinvalues = view.findViewById<TextInputEditText>(R.id.monthto_spinvalues)
        val temp_monthFrom = ObjectBox().apply { value = monthFrom }
        val temp_yearFrom = ObjectBox().apply { value = yearFrom }
        val temp_monthTo = ObjectBox().apply { value = monthTo }
        val temp_yearTo = ObjectBox().apply { value = yearTo }
        val dialog = androidx.appcompat.app.AlertDialog.Builder(this.requireContext())

        var mAlertDialog:androidx.appcompat.app.AlertDialog
        // The current range is rebuilt in the value format: month m and year y give "m|y". An
        // empty range gives "|", which the loop below matches only if a value is exactly "|";
        // otherwise the fields stay blank.
        var tempFromAll =monthFrom + "|"+ yearFrom
        var tempToAll = monthTo + "|"+ yearTo
        for(i in 0 until month_value_field_al!!.size){
            if(month_value_field_al!!.get(i).value == tempFromAll) spinvalues.setText(month_text_field_al!!.get(i))
            if(month_value_field_al!!.get(i).value == tempToAll) monthto_spinvalues.setText(month_text_field_al!!.get(i))
        }
        // The fields act as pickers: a tap opens a month list instead of typing.
        spinvalues.setOnTouchListener { v, event -> onMonthFromTouch(this, spinvalues, temp_monthFrom, temp_yearFrom, v, event) }
        monthto_spinvalues.setOnTouchListener { v, event -> onMonthToTouch(this, monthto_spinvalues, temp_monthTo, temp_yearTo, v, event) }
        // Searching passes the copies, not the fragment fields, to the new activity.
        search_btn.setOnClickListener { onApplySearchClick(this, temp_monthFrom, temp_yearFrom, temp_monthTo, temp_yearTo, it) }


        dialog.setView(view)
        dialog.setCancelable(true)
        mAlertDialog = dialog.create()
        mAlertDialog.show()
    }

    private fun tabAction() {
        // setOnTabSelectedListener replaces a listener set earlier through this same call, so
        // calling tabAction twice does not stack styling listeners.
        tabLayout!!.setOnTabSelectedListener(TabStyleListener(7, this))
    }

    /**
     * Static click and touch handlers. Each takes the fragment and runs inside with(dashboard), so
     * unqualified members resolve on that fragment.
     */
    companion object {
        @JvmStatic
        fun onSearchClick(dashboard: CreditCardDashboardEmployee, view: View) = with(dashboard) {
            showSearchAlert()
        }

        @JvmStatic
        fun onApproverInfoClick(dashboard: CreditCardDashboardEmployee, view: View) = with(dashboard) {
            showApproverInfoAlert()
        }

        /** Shows the employee details popup. */
        @JvmStatic
        fun onEmployeeDetailsClick(dashboard: CreditCardDashboardEmployee, view: View) = with(dashboard) {
            // Builds one label/value row per headerDetails_al entry.
            val inflaterHeader =
                requireContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val dialogView =
                inflaterHeader.inflate(R.layout.header_popup_recycler_view, null, false)
            dialogView.setPadding(0, 0, 0, 0)
            val mAlertDialog: AlertDialog
            // Unlike the other dialogs, this one uses the platform AlertDialog, bound to the host
            // activity.
            val mAlertDialogBuilder = AlertDialog.Builder(getActivity())
            var subDetailsTableLayout: LinearLayout? = null
            subDetailsTableLayout =
                dialogView.findViewById<LinearLayout>(R.id.subDetailsTableLayout)
            for (i in headerDetails_al.indices) {
                val view = inflaterHeader.inflate(R.layout.header_detail_bind, null)
                val HeaderLabel: TextView
                val HeaderValue: TextView
                HeaderLabel =
                    view.findViewById(R.id.headerLabel)
                HeaderValue = view.findViewById(R.id.headerValue)
                HeaderLabel.text = headerDetails_al[i].label
                HeaderValue.setText(headerDetails_al[i].value)
                subDetailsTableLayout!!.addView(view)
            }
            //Title
            val ad_titleView =
                inflaterHeader.inflate(R.layout.custom_leave_alert_all_title, null) as View
            mAlertDialogBuilder.setCustomTitle(ad_titleView)
            val cancel_button = ad_titleView.findViewById<ImageView>(R.id.cancel_button)
            val viewBelowTitle = ad_titleView.findViewById<TextView>(R.id.viewBelowTitle)
            val title_name = ad_titleView.findViewById<TextView>(R.id.title_name)
            // The line under the title is hidden only in this dialog.
            viewBelowTitle.visibility = (View.GONE)
            title_name.text = ("Employee Details")
            mAlertDialogBuilder.setCustomTitle(ad_titleView)
            val ad_body = mAlertDialogBuilder.setView(dialogView)
            mAlertDialog = mAlertDialogBuilder.show()
            cancel_button.setOnClickListener { v -> onDialogButtonClick(mAlertDialog, v) }
        }

        @JvmStatic
        fun onMonthFromTouch(dashboard: CreditCardDashboardEmployee, spinvalues: TextInputEditText, temp_monthFrom: ObjectBox, temp_yearFrom: ObjectBox, view: View, event: MotionEvent): Boolean = with(dashboard) {
            // Acting only on ACTION_UP opens one list per tap rather than one per touch event.
            if (event.action == MotionEvent.ACTION_UP) {
                val builderFrom =
                    androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                builderFrom.setTitle(getString(R.string.choose_month))
                // The choices are the display texts; the index picked is used for both month
                // lists. The !! throws if month_text_field_al is null.
                builderFrom.setItems(month_text_field_al!!.toTypedArray()) { di, which ->
                    onMonthFromItemSelected(spinvalues, this, temp_monthFrom, temp_yearFrom, di, which)
                }
                builderFrom.create().show()
            }
            // Returning false lets the field still handle the touch itself.
            false
        }

        @JvmStatic
        fun onMonthToTouch(dashboard: CreditCardDashboardEmployee, monthto_spinvalues: TextInputEditText, temp_monthTo: ObjectBox, temp_yearTo: ObjectBox, view: View, event: MotionEvent): Boolean = with(dashboard) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builderTo =
                    androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                builderTo.setTitle(getString(R.string.choose_month))
                builderTo.setItems(month_text_field_al!!.toTypedArray()) { di, which ->
                    onMonthToItemSelected(monthto_spinvalues, this, temp_monthTo, temp_yearTo, di, which)
                }
                builderTo.create().show()
            }
            false
        }

        @JvmStatic
        fun onMonthFromItemSelected(spinvalues: TextInputEditText, dashboard: CreditCardDashboardEmployee, temp_monthFrom: ObjectBox, temp_yearFrom: ObjectBox, di: android.content.DialogInterface, which: Int) = with(dashboard) {
            spinvalues.setText(month_text_field_al!![which])
            di.dismiss()
            // The !! throws if the picked entry's value is null.
            val monthAndYear: List<String> = month_value_field_al!![which].value!!.split("|")
            if (monthAndYear.size > 1) {
                temp_monthFrom.value = monthAndYear[0]
                temp_yearFrom.value = monthAndYear[1]
            }
        }

        @JvmStatic
        fun onMonthToItemSelected(monthto_spinvalues: TextInputEditText, dashboard: CreditCardDashboardEmployee, temp_monthTo: ObjectBox, temp_yearTo: ObjectBox, di: android.content.DialogInterface, which: Int) = with(dashboard) {
            // Same as onMonthFromItemSelected, but for the end of the range.
            monthto_spinvalues.setText(month_text_field_al!![which])
            di.dismiss()
            val monthAndYear: List<String> = month_value_field_al!![which].value!!.split("|")
            if (monthAndYear.size > 1) {
                temp_monthTo.value = monthAndYear[0]
                temp_yearTo.value = monthAndYear[1]
            }
        }

        @JvmStatic
        fun onApplySearchClick(dashboard: CreditCardDashboardEmployee, temp_monthFrom: ObjectBox, temp_yearFrom: ObjectBox, temp_monthTo: ObjectBox, temp_yearTo: ObjectBox, view: View) = with(dashboard) {
            // The extras use the same keys onCreateView reads when it has no arguments.
            val intt = Intent(activity, Menu_Container_Activity::class.java)
            intt.putExtra("pageno", 56);
            // Each cast throws if its holder's value is not a String. The holders start from the
            // String fields, so they hold Strings unless a pick changed them.
            intt.putExtra("fromMonth", temp_monthFrom.value as String)
            intt.putExtra("fromYear", temp_yearFrom.value as String)
            intt.putExtra("toMonth", temp_monthTo.value as String)
            intt.putExtra("toYear", temp_yearTo.value as String)
            startActivity(intt)
        }

        @JvmStatic
        fun onDismissApproverDialogClick(dialog: androidx.appcompat.app.AlertDialog, view: View?) {
            dialog.dismiss()
        }

        /** The cancel button of the employee details dialog closes it. */
        @JvmStatic
        fun onDialogButtonClick(dialog: AlertDialog, v: View) {
            dialog.dismiss()
        }

        /** Each tab shows the pager adapter's view for its position. */
        @JvmStatic
        fun onTabConfigure(fragment: CreditCardDashboardEmployee, tab: TabLayout.Tab, position: Int) = with(fragment) {
            // The adapter field is always assigned in loadtabAfterApiCall before attach, so the !!
            // holds there. The tab views come from EmployeePagerAdapter even when the pager shows
            // ApproverPagerAdapter.
            tab.customView = adapter!!.getTabView(position)
        }

        /**
         * The month fields of the approvers' search (app.ui.ApproverTouchListener), which keep no
         * pending copies: 0 lists the months for the start of the range, 1 for its end; the pick
         * goes to onPrimaryDialogClick or onSecondaryDialogClick.
         */
        @JvmStatic
        fun onPrimaryTouch(dashboard: CreditCardDashboardEmployee, input: TextInputEditText, view: View, event: MotionEvent): Boolean =
            showMonthList(dashboard, event) { di, which -> onPrimaryDialogClick(input, dashboard, di, which) }

        @JvmStatic
        fun onSecondaryTouch(dashboard: CreditCardDashboardEmployee, input: TextInputEditText, view: View, event: MotionEvent): Boolean =
            showMonthList(dashboard, event) { di, which -> onSecondaryDialogClick(input, dashboard, di, which) }

        /**
         * Shared by both approver touch handlers. On ACTION_UP it lists month_text_field_al and
         * passes the picked index to the listener. It returns false so the field still handles the
         * touch.
         */
        private fun showMonthList(dashboard: CreditCardDashboardEmployee, event: MotionEvent, listener: android.content.DialogInterface.OnClickListener): Boolean = with(dashboard) {
            if (event.action == MotionEvent.ACTION_UP) {
                val builder = androidx.appcompat.app.AlertDialog.Builder(requireActivity())
                builder.setTitle(getString(R.string.choose_month))
                builder.setItems(month_text_field_al!!.toTypedArray(), listener)
                builder.create().show()
            }
            false
        }

        /** A month picked for the start of the range: shown in its field and kept in monthFrom and yearFrom. */
        @JvmStatic
        fun onPrimaryDialogClick(input: TextInputEditText, dashboard: CreditCardDashboardEmployee, di: android.content.DialogInterface, which: Int) = with(dashboard) {
            // Unlike the search dialog's copies, this writes the fragment's own range fields. A
            // value such as "m|y" sets monthFrom to m and yearFrom to y, and a value without "|"
            // leaves them unchanged.
            input.setText(month_text_field_al!![which])
            di.dismiss()
            val monthAndYear: List<String> = month_value_field_al!![which].value!!.split("|")
            if (monthAndYear.size > 1) {
                monthFrom = monthAndYear[0]
                yearFrom = monthAndYear[1]
            }
        }

        /** A month picked for the end of the range: shown in its field and kept in monthTo and yearTo. */
        @JvmStatic
        fun onSecondaryDialogClick(input: TextInputEditText, dashboard: CreditCardDashboardEmployee, di: android.content.DialogInterface, which: Int) = with(dashboard) {
            // Same split as onPrimaryDialogClick, but it fills monthTo and yearTo.
            input.setText(month_text_field_al!![which])
            di.dismiss()
            val monthAndYear: List<String> = month_value_field_al!![which].value!!.split("|")
            if (monthAndYear.size > 1) {
                monthTo = monthAndYear[0]
                yearTo = monthAndYear[1]
            }
        }
    }
}
