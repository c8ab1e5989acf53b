/*
 * Shows an approver dashboard as a two-tab ViewPager2, pending and approved-or-rejected, each tab
 * carrying a count. onCreateView reads theme colours, session values from the "mypre" preferences,
 * and the selected tab plus search filters from the arguments or the host activity's intent.
 * onViewCreated passes these to AttendanceViewModel, and each time the count LiveData emits,
 * loadAfterApiCall rebuilds the pager adapter, the tab mediator and the tab styling. The search
 * dialog holds picks in ObjectBox/IntBox holders until Search is pressed. onSearchSubmitClick then
 * relaunches Menu_Container_Activity with fromDate, toDate and employeeCodes extras, the same keys
 * onCreateView reads back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenAppPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import binding.TabPagerSixthBinding

import app.leave.callbacks.TabStyleListener

import app.employee.CodePair

import app.belraren.callbacks.AttendanceViewModel
import app.belraren.callbacks.ReconApproverCount
import androidx.lifecycle.LiveData
import app.belraren.callbacks.DashboardDialogClickListener
import app.belraren.callbacks.DashboardTouchListener
import app.boxes.IntBox
import app.boxes.ObjectBox
import app.callbacks.ReconClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.ViewClickDispatcher
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback

import app.recon.model.SearchDropDown

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar

import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import java.util.Locale

class BelraRenAppDashboard : Fragment() {

    lateinit var binding: TabPagerSixthBinding
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Kept so each rebuild can detach the previous mediator before attaching a new one; null until
     * the first count emission reaches loadAfterApiCall.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * One instance for the fragment's life, so loadAfterApiCall can unregister exactly what it
     * registered before; a fresh instance per call could never be removed.
     */
    private val pageChangeCallback = AttendancePageChangeListener(22)

    /**
     * Theme values resolved in onCreateView; loadAfterApiCall reads tab_selected_drawable and
     * tab_selected_textcolor with !!, so they must be set before the first emission.
     */
    var tab_textcolor: Int? = null
    var tab_selected_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null

    //Searchview
    lateinit var search: FloatingActionButton
    /**
     * Filters taken from the launching intent in onCreateView and sent to the view model; they
     * stay empty when the fragment was given arguments.
     */
    var from_date_Str: String = ""
    var to_date_Str: String = ""
    var employeeCodes: String = ""
    var date_format: String = "dd/MM/yyyy"
    var date_format_uppercase: String = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var date_format_cor: String = "dd/MM/yyyy"
    var pageNo = 1
    var No_Record = 10
    var from_date_: TextInputEditText? = null
    var to_Date_: TextInputEditText? = null
    /**
     * Dialog fields, null until showSearchAlert runs and re-pointed to the new views each time it
     * does, so handlers only ever reach the latest dialog.
     */
    var from_Month_: TextInputEditText? = null
    var to_Month_: TextInputEditText? = null
    var employee_code_tie: TextInputEditText? = null
    val SEACH_CHOOSER_CODE = 235

    /**
     * Created empty in onCreateView and handed to the pager adapter by reference, so both sides
     * see the same lists.
     */
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var text_field_al: ArrayList<String>
    /**
     * Labels shown in every picker; the index chosen here is later used to index
     * searchdropdown_al, so the two lists must stay in the same order.
     */
    lateinit var searchText_al: ArrayList<String>

    var fromMonth: String = ""
    var fromYear: String = ""
    var toYear: String = ""
    var toMonth: String = ""
    /**
     * Last applied search, kept across dialog openings: searchfromdate/searchtodate hold the
     * dropdown sValue, searchFromText/searchToText its label, and the month/year fields its two
     * halves.
     */
    var searchfromdate: String = ""
    var searchtodate: String = ""
    var searchFromText: String = ""
    var searchToText: String = ""

    //Dashboard Adapter
    lateinit var tabcount: ArrayList<String>
    lateinit var masterHeading_al: ArrayList<CodePair>
    /**
     * Tab to open; used both as the pager's current item and as the tab the adapter highlights.
     */
    var selected_position = 0
    lateinit var tool_lay: Toolbar

    //DropdownList
    lateinit var searchdropdown_al: ArrayList<SearchDropDown>

    //SharedPreference
    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor

    /**
     * Session values; each falls back to "" when the preference key is missing.
     */
    lateinit var MobileUserName:String
    lateinit var Session_Key:String
    lateinit var CompanyId:String
    lateinit var EmployeeId:String
    lateinit var mobileUserId:String
    lateinit var role:String
    lateinit var viewModel: AttendanceViewModel
    var tab_selected_count_text_color: Int? = null
    lateinit var pending_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var ers_approvedrejected: RelativeLayout
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = TabPagerSixthBinding.inflate(layoutInflater, container, false)
        tab_textcolor=ThemeUtils.getThemeColor(activity, R.attr.tabSelectedColor)
        tab_selected_textcolor= ThemeUtils.getThemeColor(activity, R.attr.textColorMainInverse)
        tab_selected_drawable= ThemeUtils.getThemeResource(activity, R.attr.tab_selected_drawable)
        tab_unselected_drawable=ThemeUtils.getThemeResource(activity, R.attr.tab_unselected_drawable)
        tab_rounded_corner_selected_theme_cancelled=ThemeUtils.getThemeResource(activity, R.attr.rounded_corner_selected_theme_cancelled)
        tab_selected_count_text_color=ThemeUtils.getThemeColor(activity, R.attr.tab_selected_count_text_color)
        tab_unselected_count_color=ThemeUtils.getThemeColor(activity, R.attr.tab_unselected_count_color)
        tab_unselected_text_color=ThemeUtils.getThemeColor(activity, R.attr.tab_unselected_text_color)


        // The !! throws without a context, but onCreateView only runs while the fragment is
        // attached.
        sharedPref = context?.getSharedPreferences("mypre", Context.MODE_PRIVATE)!!
        editor = sharedPref.edit()
        //Getting value from shared preferences
        MobileUserName = sharedPref!!.getString("mobileUserName", "").toString()
        Session_Key = sharedPref!!.getString("sessionKey", "").toString()
        CompanyId = sharedPref!!.getString("companyId", "").toString()
        EmployeeId = sharedPref!!.getString("employeeId", "").toString()
        mobileUserId = sharedPref!!.getString("mobileUserId", "").toString()
        role = sharedPref!!.getString("role", "").toString()
        viewPager = binding.pager
        tabLayout = binding.tabs
        search = binding.include.secondaryFab

        text_field_al = ArrayList()
        value_field_al = ArrayList()
        searchdropdown_al = ArrayList()
        searchText_al = ArrayList()
        masterHeading_al = ArrayList<CodePair>()
        val args = arguments

        // Placeholder counts so the list holds two entries before the view model reports; the
        // observer below fills index 0 with pending and index 1 with approved-or-rejected.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")

        // With arguments, only the position is read and the filters stay empty; otherwise the
        // position and filters come from the host intent, where onSearchSubmitClick puts them.
        if (args != null) {
            selected_position = args.getInt("selectedposition_approver", 0)
        }
        else {
            // The !! throws if there is no host activity or intent.
            selected_position = activity?.intent?.getIntExtra("selectedposition_approver", 0)!!
            val activityIntent = activity?.intent
            if (activityIntent != null && activityIntent.hasExtra("fromDate")) {
                activity?.intent?.extras?.let {
                    from_date_Str = it.getString("fromDate", "")
                }
            }
            if (activityIntent != null && activityIntent.hasExtra("toDate")) {
                activity?.intent?.extras?.let {
                    to_date_Str = it.getString("toDate", "")
                }
            }
            // employeeCodes is read only when fromDate is present; onSearchSubmitClick always puts
            // both extras together.
            if (activityIntent != null && activityIntent.hasExtra("fromDate")) {
                activity?.intent?.extras?.let {
                    employeeCodes = it.getString("employeeCodes", "")
                }
            }

            // The search button gets its click handler only on this branch; with arguments, this
            // code leaves it without one.
            search.setOnClickListener(ViewClickDispatcher(10, this))
        }
        return binding.root
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        // Scoped to this fragment, so the view model is shared across configuration changes of
        // this fragment only.
        viewModel = ViewModelProvider(this).get(AttendanceViewModel::class.java)
        val  empId=EmployeeId
        val  comId=CompanyId
        val  MOBId=mobileUserId
        val  SessionKey=Session_Key
        val  fDate=from_date_Str
        val  tDate=to_date_Str
        val  Roles=role
        val  Empcode=employeeCodes
        viewModel.getListUsers(empId,comId,MOBId,SessionKey,fDate,tDate,Roles,Empcode,activity)
        // The observer below casts listLiveData's current value to a LiveData of counts, so these
        // calls must have set it first, else the cast throws.
        viewModel.getDashboardCount()

        (viewModel.listLiveData.value as LiveData<ReconApproverCount>).observe(viewLifecycleOwner) { list ->
            tabcount= ArrayList()
            // Each emission builds a fresh list instead of mutating the one the previous adapter
            // holds; pending 5 and approved-or-rejected 2 give ["5", "2"].
            tabcount!!.add(0, list.pending.toString()?:"0")
            tabcount!!.add(1, list.approvedOrRejected.toString() ?: "0")

            // The whole adapter is rebuilt on every emission, so any count change redraws all
            // tabs.
            loadAfterApiCall()
            // Both fields are null until the search dialog has been opened, and the safe call then
            // skips evaluating searchText_al[0]; once they exist, the list needs an entry or
            // get(0) throws.
            from_Month_?.setText(searchText_al[0])
            to_Month_?.setText(searchText_al[0])
        }

    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        // Receives the shared lists and the tab layout directly, so changes made to them through
        // the adapter show up here.
        val adapter = BelraRenAppPagerAdapter(
            activity?.supportFragmentManager!!,
            lifecycle,
            activity!!,
            tabcount,
            selected_position,
            tabLayout,
            searchdropdown_al,
            searchText_al,
            this.text_field_al,
            this.value_field_al,
            masterHeading_al
        )

        viewPager.setAdapter(adapter)
        viewPager.setCurrentItem(selected_position)
        // Keeps up to two pages on each side of the current one alive, so swiping does not
        // recreate them.
        viewPager.setOffscreenPageLimit(2)

        // Called once for each tab. Only the tab at selectedPosition gets the selected background
        // and text colour. The others keep their layout defaults.
        // The pager carries what each tab shows: titles in items, counts in itemList, the selected
        // position in pageMode, and the selected tab's drawable and text colour.
        adapter.items = arrayListOf(getString(R.string.pending), getString(R.string.approved_rejected))
        adapter.selectionMode = tab_selected_drawable!!
        adapter.statusMode = tab_selected_textcolor!!
        // Without detaching, the old mediator would keep syncing the tab layout alongside the new
        // one.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager, DispatchCallback(9, adapter)).also { it.attach() }


        // Unregistering first keeps repeated calls from stacking duplicate callbacks, each of
        // which would fire on every page change.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(
            pageChangeCallback
        )

        // Set default selection
        val selectedTab = tabLayout.getTabAt(selected_position)

        // The !! relies on the mediator callback having set a custom view: attach() fills the tabs
        // at once. A selected_position with no tab makes getTabAt return null, and this throws.
        val countTextView =selectedTab?.customView!!.findViewById<TextView>(R.id.item_selected)
        countTextView.setTextColor(tab_selected_textcolor!!)
        // Installed after the mediator, so selection styling applies to the tabs that attach()
        // just created.
        tabAction()
    }

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val layout = layoutInflater.inflate(R.layout.search_screen_view, null, false)

        // Choices are held in these boxes and copied to the fields only when Search is pressed.
        // Dismissing the dialog discards them.
        val temp_searchfromtext = ObjectBox()
        // An empty box means no choice; onSearchSubmitClick then keeps the previously applied
        // filter.
        temp_searchfromtext.value = ""
        val temp_searchtotext = ObjectBox()
        temp_searchtotext.value = ""
        val temp_from_position = IntBox()
        val temp_to_position = IntBox()
        val temp_employeecodetext = ObjectBox()
        temp_employeecodetext.value = ""
        val temp_employeecode_position = IntBox()
        layout.setPadding(0, 0, 0, 0)
        val btn_search: Button
        val btn_cancel: Button

        btn_search = layout.findViewById(R.id.btn_search)
        btn_cancel = layout.findViewById(R.id.btn_cancel)

        from_Month_ = layout.findViewById(R.id.from_month)
        to_Month_ = layout.findViewById(R.id.to_month)
        employee_code_tie = layout.findViewById(R.id.employee_code_autocompleteTextview)
        // Reopening the dialog shows the labels from the last submitted search, not the discarded
        // picks.
        from_Month_?.setText(searchFromText)
        to_Month_?.setText(searchToText)

        val builder = AlertDialog.Builder(activity)

        from_Month_!!.setText(searchFromText)
        to_Month_!!.setText(searchToText)

        from_Month_?.setOnTouchListener(DashboardTouchListener(this, temp_searchfromtext, temp_from_position, 0))
        to_Month_?.setOnTouchListener(DashboardTouchListener(this, temp_searchtotext, temp_to_position, 1))
        employee_code_tie?.setOnTouchListener(DashboardTouchListener(this, temp_employeecodetext, temp_employeecode_position, 2))
        // Only the month boxes reach the search button; onSearchSubmitClick reads the employee
        // code straight from employee_code_tie's text.
        btn_search.setOnClickListener(ReconClickListener(this, temp_searchfromtext, temp_from_position,
            temp_searchtotext, temp_to_position, 1))

        builder.setView(layout)
        builder.setCancelable(true)
        // show() both builds and displays; the cancel handler needs this dialog, so it is set
        // afterwards.
        val dialog = builder.show()
        btn_cancel.setOnClickListener { dialog.dismiss() }
    }

    private fun tabAction() {
        // setOnTabSelectedListener replaces the listener it set before, so repeated
        // loadAfterApiCall runs leave exactly one.
        tabLayout.setOnTabSelectedListener(
            TabStyleListener(8,this )
        )
    }

    companion object {
        @JvmStatic
        fun onSearchButtonClick(dashboard: BelraRenAppDashboard, view: View) {
            // Click target for the search button; opens a new search dialog every time.
            dashboard.showSearchAlert()
        }

        private fun showMonthChoices(dashboard: BelraRenAppDashboard, title: Int,
                                     listener: DialogInterface.OnClickListener) {
            val builder = AlertDialog.Builder(dashboard.activity)
            builder.setTitle(dashboard.resources.getString(title))
            // Nothing is preselected (-1); the listener gets the clicked index into searchText_al.
            // The employee-code picker also uses this same list.
            builder.setSingleChoiceItems(dashboard.searchText_al.toTypedArray<CharSequence>(), -1, listener)
            val dialog = builder.create()
            dialog.show()
        }

        // Each touch handler returns false, so the field still processes the touch itself.
        @JvmStatic
        fun onFromMonthTouch(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                             view: View, event: MotionEvent): Boolean {
            // Acting only on ACTION_UP opens one dialog per tap instead of one per down or move
            // event.
            if (event.action == MotionEvent.ACTION_UP) {
                showMonthChoices(dashboard, R.string.select_month_and_year,
                    DashboardDialogClickListener(dashboard, data, model, 2))
            }
            return false
        }

        @JvmStatic
        fun onToMonthTouch(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                           view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                showMonthChoices(dashboard, R.string.select_month_and_year,
                    DashboardDialogClickListener(dashboard, data, model, 1))
            }
            return false
        }

        @JvmStatic
        fun onEmployeeCodeTouch(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                                view: View, event: MotionEvent): Boolean {
            if (event.action == MotionEvent.ACTION_UP) {
                showMonthChoices(dashboard, R.string.employee_code,
                    DashboardDialogClickListener(dashboard, data, model, 0))
            }
            return false
        }

        @JvmStatic
        fun onFromMonthItemSelected(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                                    di: DialogInterface, m: Int) {
            // The field shows the label at once, while the box and position carry the choice until
            // Search is pressed; m indexes searchText_al.
            dashboard.from_Month_!!.setText(dashboard.searchText_al.get(m))
            data.value = dashboard.searchText_al.get(m)
            model.value = m
            di.dismiss()
        }

        @JvmStatic
        fun onToMonthItemSelected(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                                  di: DialogInterface, m: Int) {
            // Same as the from-month handler, for the to field.
            dashboard.to_Month_!!.setText(dashboard.searchText_al.get(m))
            data.value = dashboard.searchText_al.get(m)
            model.value = m
            di.dismiss()
        }

        @JvmStatic
        fun onEmployeeCodeItemSelected(dashboard: BelraRenAppDashboard, data: ObjectBox, model: IntBox,
                                       di: DialogInterface, m: Int) {
            // Same pattern; the employee code shown here is the one read back on submit.
            dashboard.employee_code_tie!!.setText(dashboard.searchText_al.get(m))
            data.value = dashboard.searchText_al.get(m)
            model.value = m
            di.dismiss()
        }

        @JvmStatic
        fun onSearchSubmitClick(dashboard: BelraRenAppDashboard, fromText: ObjectBox, fromPosition: IntBox,
                                toText: ObjectBox, toPosition: IntBox, view: View) {
            // Relaunches the host activity, which reads these extras back in onCreateView on the
            // next dashboard instance.
            val i = Intent(dashboard.activity, Menu_Container_Activity::class.java)
            if (fromText.value != "") {
                // The position came from searchText_al but indexes searchdropdown_al here, which
                // only works if both lists share the same order.
                dashboard.searchfromdate = dashboard.searchdropdown_al[fromPosition.value].sValue
                dashboard.searchFromText = fromText.value.toString()
                // sValue is split on "|": "a|b" gives fromMonth "a" and fromYear "b". A value
                // without "|" leaves one element, and index 1 throws.
                val fromdate = dashboard.searchfromdate.split("|").toTypedArray()
                dashboard.fromMonth = fromdate[0]
                dashboard.fromYear = fromdate[1]
            }
            if (toText.value != "") {
                dashboard.searchtodate = dashboard.searchdropdown_al[toPosition.value].sValue
                dashboard.searchToText = toText.value.toString()
                val todate = dashboard.searchtodate.split("|").toTypedArray()
                dashboard.toMonth = todate[0]
                dashboard.toYear = todate[1]
            }
            // Value and label joined with a comma, e.g. "a|b,Label"; if no choice was ever made,
            // both parts are empty and the result is ",".
            val fromDate = dashboard.searchfromdate + "," + dashboard.searchFromText
            val toDate = dashboard.searchtodate + "," + dashboard.searchToText
            i.putExtra("pageno", 54)
            i.putExtra("fromDate", fromDate)
            i.putExtra("toDate", toDate)
            val employeeCodeText = dashboard.employee_code_tie?.text?.toString() ?: ""
            // A blank field keeps the earlier employeeCodes, possibly the one read from the
            // intent.
            if (employeeCodeText != "") {
                dashboard.employeeCodes = employeeCodeText
            }
            i.putExtra("employeeCodes", dashboard.employeeCodes)
            dashboard.startActivity(i)
        }

        /**
         * Custom tab view: title and count, highlighted for the selected position. Only the tab
         * at the pager's selected position gets the selected background and text colour.
         */
        @JvmStatic
        fun configureTab(adapter: BelraRenAppPagerAdapter, tab: TabLayout.Tab, i: Int) {
            // Indices above 3 use the compact layout; indices 0 to 3 use the regular one.
            val layoutId = if (i > 3) R.layout.custom_tab_compact else R.layout.custom_tab
            val tabContext = adapter.context
            val tabView = LayoutInflater.from(tabContext).inflate(layoutId, null)
            val titleTextView = tabView.findViewById<TextView>(R.id.item_selected)
            titleTextView.setText(adapter.items[i].toString())
            val countTextView = tabView.findViewById<TextView>(R.id.lblCount)
            countTextView.setText(adapter.itemList[i].toString())
            val tabBackground = tabView.findViewById<LinearLayout>(R.id.tabContainer)
            tabContext.resources.getDimension(R.dimen.tab_text_size)
            // Only the tab whose index equals pageMode is restyled; the others keep the layout's
            // default background and colours.
            if (adapter.pageMode == i) {
                // The cast requires adapter.context to be an Activity; any other context throws
                // ClassCastException here.
                tabBackground.background = ResourcesCompat.getDrawable(
                    (tabContext as Activity).resources,
                    adapter.selectionMode,
                    null
                )
                val selectedTextColor = adapter.statusMode
                titleTextView.setTextColor(selectedTextColor)
                countTextView.setTextColor(selectedTextColor)
            }
            tab.setCustomView(tabView)
        }
    }
}
