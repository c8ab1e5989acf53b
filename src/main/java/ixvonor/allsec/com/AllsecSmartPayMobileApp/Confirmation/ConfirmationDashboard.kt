/*
 * Hosts a tabbed confirmation dashboard, reading its stage, flow, form and module parameters from
 * the launching intent and its session values from encrypted preferences. onCreate hands those
 * values to ConfirmationViewModel and requests tab, search-label and recommendation data, then
 * routes each LiveData reply through DashboardResponseHandler. load_V1_tabs builds a ViewPager2
 * and TabLayout from the collected tab headers, and the companion's static helpers act as click,
 * touch and tab-configuration callbacks that receive the activity as a parameter. Applying or
 * resetting the search filters never refreshes in place: it starts a fresh ConfirmationDashboard
 * with new extras and finishes the current one.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendancePageChangeListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import binding.ConfirmationBinding
import app.boxes.AppUtils
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import common.BaseActivity
import confirmation.ui.ConfirmationPagerAdapter
import app.employee.CodePair
import app.leave.models.TabHeaderData
import app.leave.models.TextHolder
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog

/**
 * Keeps the filter state (stage ids, employee codes, final recommendation, selected tab) in fields
 * so that restartWithFilters and onInputFieldClick can copy it into the next launch.
 */
class ConfirmationDashboard : BaseActivity() {
    lateinit var moduleName: String
    lateinit var formType: String
    lateinit var flowType: String
    /**
     * Stage ids joined by the letter "s"; more than one id makes the type picker visible, and the
     * raw string is sent unchanged as the stage in every tab request.
     */
    lateinit var mappedStages: String
    private val SETTINGS_ACTION = 1
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Drawable resource ids resolved from theme attributes; tabAction applies the selected one as
     * the background of the chosen tab's layout.
     */
    var tab_selected_drawable = 0
    var tab_unselected_drawable = 0
    var tab_selected_textcolor = 0
    var tab_textcolor = 0
    lateinit var adapter: ConfirmationPagerAdapter
    lateinit var tabHeaderDataArrayList: ArrayList<TabHeaderData>
    lateinit var stagingDashboardArrayList: ArrayList<TextHolder>
    lateinit var sharedPref: SharedPreferences
    lateinit var viewModel: ConfirmationViewModel
    lateinit var editor: SharedPreferences.Editor
    lateinit var REFID: String
    var EmployeeId: String? = null
    var CompanyId: String? = null
    var Session_Key: String? = null
    var MobileUserName: String? = null
    /**
     * Labels for the Pick Types dialog; onPickTypeSelected reads it by the chosen index, so it
     * must be filled before the dialog can be used.
     */
    lateinit var al: ArrayList<String>
    var from: String? = null
    var tab_selected_count_text_color = 0
    var tab_unselected_count_color = 0
    var tab_unselected_text_color = 0
    lateinit var editActivityTitle: String
    lateinit var toolbar_title: TextView
    var app_design_version: String? = null
    lateinit var tool_lay: Toolbar
    lateinit var search: FloatingActionButton
    /**
     * Display labels for the final-recommendation list, kept parallel to value_field_al so the
     * same index gives a label and its code.
     */
    lateinit var text_field_al: ArrayList<String>
    var employee_code_tie: TextInputEditText? = null
    var employeeCodes: String? = null
    lateinit var selection_type_spinvalues_tie: TextInputEditText
    var mobileUserId: String? = null
    var role: String? = null
    var companyCode: String? = null
    /**
     * Copied from mappedStages in onCreate and passed back as "si" when the activity relaunches
     * itself.
     */
    var stageID: String = ""
    lateinit var value_field_al: ArrayList<CodePair>
    /**
     * Code of the chosen final recommendation; an empty string means no recommendation filter.
     */
    var finalRecommendTypeValue: String = ""
    /**
     * Page size and page number sent with every tab request; nothing here changes them, so each
     * request asks for page 1 with 10 records.
     */
    var noOfRecords: Int = 10
    var pageNo: Int = 1
    /**
     * Label passed to getSearchText by searchDropDown; it must be set before that call.
     */
    var label_text: String = ""
    lateinit var binding: ConfirmationBinding

    @SuppressLint("ClickableViewAccessibility")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.applyTheme(this)
        binding=ConfirmationBinding.inflate(layoutInflater)

        setContentView(binding.root)
        tool_lay = binding.toolbar2
        val extras: Bundle? = intent.extras
        if (extras != null) {
            val linkdescription = extras.getString("link_description", "")
            val temp_value = extras.getString("temp_value", "")
        // Packed parameters take priority, for example "si=3s5&ft=A&fm=B&mn=C" gives mappedStages
        // "3s5", flowType "A", formType "B" and moduleName "C"; a string with no "&" is not
        // parsed, and the separate extras are read instead.
        if (temp_value!!.contains("&")) {
            val str1 = temp_value.split("&").toTypedArray()
            for (eql in str1) {
                val str2 = eql.split("=").toTypedArray()
                for (i in str2.indices) {
                    val variable = str2[0]
                    // A pair with no "=" yields an empty value, so a key such as "ft" still
                    // assigns an empty string rather than leaving the lateinit field unset.
                    val value = if (str2.size > 1) str2[1] else ""
                    when (variable) {
                        "si" -> mappedStages = value
                        "ft" -> flowType = value
                        "fm" -> formType = value
                        "mn" -> moduleName = value
                    }
                }
            }
        } else {
            // Relaunches from restartWithFilters and onInputFieldClick pass no temp_value, so
            // their parameters arrive through this branch.
            if (extras.getString("si") != null) {
                mappedStages = extras.getString("si")!!
            }
            if (extras.getString("ft") != null) {
                flowType = extras.getString("ft")!!
            }
            if (extras.getString("fm") != null) {
                formType = extras.getString("fm")!!
            }
            if (extras.getString("mn") != null) {
                moduleName = extras.getString("mn")!!
            }
            if (extras.getString("link_description") != null) {
                val desc = extras.getString("link_description")
            }
        }
        }
        tool_lay.setTitleTextColor(ContextCompat.getColor(this, R.color.white))
        tool_lay.setNavigationIcon(R.drawable.accesories_icon1)
        tab_textcolor = ThemeUtils.resolveColor(this, R.attr.tabSelectedColor)
        tab_selected_textcolor = ThemeUtils.resolveColor(this, R.attr.tabUnselectedColor)
        tab_selected_drawable = ThemeUtils.resolveResourceId(this, R.attr.selected_tab_indicator)
        tab_unselected_drawable = ThemeUtils.resolveResourceId(this, R.attr.tab_unselected_drawable)
        sharedPref = AppUtils.createEncryptedSharedPreferences(this, "mypre")
        MobileUserName = sharedPref.getString("mobileUserName", "")
        Session_Key = sharedPref.getString("sessionKey", "")
        CompanyId = sharedPref.getString("companyId", "")
        EmployeeId = sharedPref.getString("employeeId", "")
        mobileUserId = sharedPref.getString("mobileUserId", "")
        role = sharedPref.getString("role", "")
        companyCode = sharedPref.getString("COMPANYCODE", "")
        // A missing design version defaults to "V", which the drawer helpers map to the older
        // SlidingDrawer.
        app_design_version = sharedPref.getString("app_design_version", "V")
        tab_selected_drawable = ThemeUtils.resolveResourceId(this, R.attr.selected_tab_indicator)
        tab_selected_count_text_color =
            ThemeUtils.resolveColor(this, R.attr.selectedTabTextColor)
        tab_unselected_count_color =
            ThemeUtils.resolveColor(this, R.attr.hintInsideTextColor)
        tab_unselected_text_color =
            ThemeUtils.resolveColor(this, R.attr.primaryTextColor)
        // Restores the tab that was open before a filter relaunch; without the extra the pager
        // starts on the first tab.
        selectedposition = intent.getIntExtra("selectedposition", 0)
        // getString with a default returns "" rather than null for an absent key, which is what
        // the later employeeCodes!! reads rely on.
        employeeCodes = intent.extras!!.getString("employeeCodes", "")
        finalRecommendTypeValue = intent.extras!!.getString("finalRecommendation", "")
        // After the filters are copied into fields they are removed from the intent, so any later
        // read of these extras gets the empty default.
        intent?.removeExtra("finalRecommendation")
        intent?.removeExtra("employeeCodes")
        from = intent.getStringExtra("from")
        selection_type_spinvalues_tie = binding.selectionTypeSpinvaluesTie
        tabHeaderDataArrayList = ArrayList()
        stagingDashboardArrayList = ArrayList()
        al = ArrayList()
        toolbar_title = binding.toolbarTitle
        search = binding.fabLayout.search
        search.setOnClickListener { showSearchAlertOnClick(this, it) }
        text_field_al = ArrayList()
        value_field_al = ArrayList()
        toolbar_title.text = ""
        tool_lay.setNavigationOnClickListener { openDrawerWithPage(this, it) }
        binding.profileImage.setOnClickListener { openDrawerFromButton(this, it) }
        // Splits on the letter "s": "12s14" gives two ids and shows the type picker, while "12"
        // gives one and hides it; if the intent supplied no "si", reading the lateinit
        // mappedStages throws here.
        val conStageID = mappedStages.split("s").toTypedArray()

        viewModel = ViewModelProvider(this)
            .get(ConfirmationViewModel::class.java)
        // Preference reads default to "", so these assertions hold unless a key was stored as
        // null.
        viewModel.employeeId = EmployeeId!!
        viewModel.companyId = CompanyId!!
        viewModel.role = role!!
        viewModel.mobileUserId = mobileUserId!!
        viewModel.companyCode = companyCode!!
        viewModel.sessionKey = Session_Key!!
        viewModel.context = this

        stageID = mappedStages
        if (conStageID.size > 1) {
            selection_type_spinvalues_tie.visibility = View.VISIBLE
        } else {
            selection_type_spinvalues_tie.visibility = View.GONE
        }
        // Fires the tab request before the observers below are attached; LiveData hands its latest
        // value to an observer when it starts observing, so a reply that arrives first is still
        // delivered.
        tab_count()
        selection_type_spinvalues_tie.setOnTouchListener { v, me -> onPickTypesTouch(this, v, me) }

        // Each reply is a JSONObject that DashboardResponseHandler reads: 0 builds the tabs, 1 fills
        // the recommendation dropdown and 2 sets the search button from the search label's result.
        viewModel.tabLiveDataProvider.value.observe(this, Observer<Any?> { DashboardResponseHandler(this, 0).invoke(it) })

        viewModel.valueLiveDataProvider.value.observe(this, Observer<Any?> { DashboardResponseHandler(this, 1).invoke(it) })

        // As with the tab request, the search-label request is sent before its observer is
        // registered.
        viewModel.getSeachLableText(mappedStages)
        viewModel.searchLiveDataProvider.value.observe(this, Observer<Any?> { DashboardResponseHandler(this, 2).invoke(it) })
    }


    /**
     * Builds the pager from tabHeaderDataArrayList; editActivityTitle is lateinit, so it must
     * already be assigned when this runs or the read at the start throws.
     */
    fun load_V1_tabs() {

        viewPager = binding.viewpager
        tabLayout =binding.tabs
        val fm = supportFragmentManager
        val tabHeaderDataArray = tabHeaderDataArrayList
        val selected_Position = selectedposition
        val proceedStaging = mappedStages
        val proceedFlow = flowType
        val proceedModule = moduleName
        val proceedForm = formType
        val proceedCode = employeeCodes!!
        val proceedRecommend = finalRecommendTypeValue
        val proceedTitle = editActivityTitle
        val activity = this@ConfirmationDashboard
        // Every adapter property must be set before attach() below, because the mediator calls
        // configureTab for each tab at once, and configureTab reads the headers, selectedPosition,
        // selectedDrawable and selectedTextColor from the adapter.
        adapter = ConfirmationPagerAdapter(fm, lifecycle)
        adapter.context = activity
        adapter.tabHeaderDataArrayList = tabHeaderDataArray
        adapter.selectedPosition = selected_Position
        adapter.tabCount = tabHeaderDataArray.size
        adapter.selectedDrawable = ThemeUtils.resolveResourceId(activity, R.attr.selected_tab_indicator)
        ThemeUtils.resolveResourceId(activity, R.attr.tab_unselected_drawable)
        adapter.selectedTextColor = ThemeUtils.resolveColor(activity, R.attr.selectedTabTextColor)
        adapter.stageId = proceedStaging
        adapter.flowType = proceedFlow
        adapter.formType = proceedForm
        adapter.moduleName = proceedModule
        adapter.finalRecommendTypeValue = proceedRecommend
        adapter.employeeCodes = proceedCode
        adapter.editActivityTitle = proceedTitle
        viewPager.adapter = adapter
        // Set after the adapter is attached so the position carried through a relaunch takes
        // effect.
        viewPager.currentItem = selectedposition
        // Keeps up to three pages on each side of the current one alive instead of recreating them
        // on every swipe.
        viewPager.offscreenPageLimit = 3
        TabLayoutMediator(tabLayout, viewPager, object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
                configureTab(this@ConfirmationDashboard, tab, position)
            }
        }).attach()
        viewPager.registerOnPageChangeCallback(AttendancePageChangeListener(19))
        // Registered after the mediator has built the custom tab views, since the listener reads
        // each tab's customView with a non-null assertion.
        tabAction()
    }

    /**
     * Asks the view model for search text with the current label and module; the reply comes back
     * through the LiveData observers set up in onCreate.
     */
    fun searchDropDown() {
        viewModel.getSearchText(label_text, moduleName)
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun showSearchAlert() {
        val dialogView = layoutInflater.inflate(R.layout.save_confirmation_layout, null, false)
        dialogView.setPadding(0, 0, 0, 0)
        val save =dialogView.findViewById<Button>(R.id.positive_bt)
        val refresh = dialogView.findViewById<Button>(R.id.reset_search_text_bt)
        val finalRecommendation_et = dialogView.findViewById<TextInputEditText>(R.id.finalRecommendation_et)
        // Held in a field so restartWithFilters and onInputFieldClick can read and clear it after
        // this method returns.
        employee_code_tie = dialogView.findViewById(R.id.employee_code_tie)
        val alertDialog = AlertDialog.Builder(this)
        // Finds the stored code in value_field_al and shows the label at the same index, for
        // example codes ["A","R"] with labels ["Approve","Reject"] and a stored "R" shows
        // "Reject"; the loop runs over text_field_al's size, so value_field_al must be at least as
        // long.
        if (finalRecommendTypeValue !="") {
            val len = text_field_al.size
            for (e in 0 until len) {
                if (value_field_al.get(e).value == finalRecommendTypeValue) {
                    finalRecommendation_et.setText(text_field_al[e])
                }
            }
        }
        finalRecommendation_et.setOnTouchListener { v, me -> onSearchFieldTouch(this@ConfirmationDashboard, finalRecommendation_et, v, me) }
        if (employeeCodes != "") {
            employee_code_tie!!.setText(employeeCodes!!)
        }
        // Save relaunches with the typed employee codes and the chosen recommendation, while
        // refresh relaunches with both cleared.
        save.setOnClickListener { v: View? -> restartWithFilters(this@ConfirmationDashboard, v) }
        refresh.setOnClickListener { v: View? -> onInputFieldClick(this@ConfirmationDashboard, finalRecommendation_et, v) }
        alertDialog.setView(dialogView)
        alertDialog.setCancelable(true)
        alertDialog.show()
    }

    /**
     * Starts from the intent, is updated by onTabSelected, and is carried into each relaunch so
     * the same tab reopens.
     */
    var selectedposition = 0





    /**
     * Requests tab data with the current stage string, module, flow, form, paging and both
     * filters; employeeCodes is never null here because onCreate reads it with an empty default.
     */
    private fun tab_count() {
        viewModel.getTabResult(
            mappedStages,
            moduleName,
            flowType,
            formType,
            noOfRecords,
            pageNo,
            employeeCodes!!,
            finalRecommendTypeValue
        )
    }

    /**
     * Restyles tabs on later selection changes: the chosen tab gets the selected background and
     * text colour, and the tab left behind loses its background and goes back to tab_textcolor.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectedposition = tab.position
                val tabcount = tab.customView!!.findViewById<TextView>(R.id.tv_count)
                val tabvalue = tab.customView!!.findViewById<TextView>(R.id.tv_value)
                val ll = tab.customView!!.findViewById<LinearLayout>(R.id.ll)
                ll.background = getResources().getDrawable(tab_selected_drawable)
                tabcount.setTextColor(tab_selected_textcolor)
                tabvalue.setTextColor(tab_selected_textcolor)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val tabcount = tab.customView!!.findViewById<TextView>(R.id.tv_count)
                val tabvalue = tab.customView!!.findViewById<TextView>(R.id.tv_value)
                val ll = tab.customView!!.findViewById<LinearLayout>(R.id.ll)
                ll.background = null
                tabcount.setTextColor(tab_textcolor)
                tabvalue.setTextColor(tab_textcolor)
            }

            // Reselecting the current tab changes nothing, so this callback is left empty.
            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    companion object {

        /**
         * Opens the navigation drawer that matches app_design_version: "V1" opens
         * SlidingDrawer_New_K, "V" opens SlidingDrawer with pageno 1, and any other value opens
         * nothing.
         */
        @JvmStatic
        fun openDrawerWithPage(dashboard: ConfirmationDashboard, v: View?) {
            with(dashboard) {
                val drawerPage: Intent
                if (app_design_version == "V1") {
                    drawerPage = Intent(this, SlidingDrawer_New_K::class.java)
                } else {
                    if (app_design_version != "V") {
                        return
                    }
                    drawerPage = Intent(this, SlidingDrawer::class.java)
                    drawerPage.putExtra("pageno", 1)
                }
                startActivity(drawerPage)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Same version rules as openDrawerWithPage, but the older drawer is started without the
         * pageno extra.
         */
        @JvmStatic
        fun openDrawerFromButton(dashboard: ConfirmationDashboard, v: View?) {
            with(dashboard) {
                val drawerPage: Intent
                if (app_design_version == "V1") {
                    drawerPage = Intent(this, SlidingDrawer_New_K::class.java)
                } else {
                    if (app_design_version != "V") {
                        return
                    }
                    drawerPage = Intent(this, SlidingDrawer::class.java)
                }
                startActivity(drawerPage)
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)
            }
        }

        /**
         * Relaunches the dashboard with individual extras and no temp_value, so the new instance
         * reads them through the else branch of onCreate, then finishes this instance so only one
         * copy stays on the back stack.
         */
        @JvmStatic
        fun restartWithFilters(dashboard: ConfirmationDashboard, v: View?) {
            with(dashboard) {
                employee_code_tie?.clearFocus()
                val dashboardPage = Intent(dashboard, ConfirmationDashboard::class.java)
                dashboardPage.putExtra("si", stageID)
                dashboardPage.putExtra("ft", flowType)
                dashboardPage.putExtra("fm", formType)
                dashboardPage.putExtra("mn", moduleName)
                dashboardPage.putExtra("selectedposition", selectedposition)
                dashboardPage.putExtra("link_description", "")
                // Takes the codes as typed in the dialog, so a blank field relaunches with no
                // employee filter.
                dashboardPage.putExtra("employeeCodes", employee_code_tie?.text.toString())
                dashboardPage.putExtra("finalRecommendation", finalRecommendTypeValue)
                dashboard.startActivity(dashboardPage)
                dashboard.finish()
            }
        }

        @JvmStatic
        fun showSearchAlertOnClick(dashboard: ConfirmationDashboard, v: View?) {
            dashboard.showSearchAlert()
        }
        /** Refresh of the search popup: clears both filters before relaunching. */
        @JvmStatic
        fun onInputFieldClick(f: ConfirmationDashboard, finalRecommendation_et: TextInputEditText, v: View?) {
            with(f) {
                employee_code_tie?.clearFocus()
                finalRecommendation_et.setText("")
                employee_code_tie?.setText("")
                finalRecommendTypeValue = ""
                val dashboardPage = Intent(f, ConfirmationDashboard::class.java)
                dashboardPage.putExtra("si", stageID)
                dashboardPage.putExtra("ft", flowType)
                dashboardPage.putExtra("fm", formType)
                dashboardPage.putExtra("mn", moduleName)
                dashboardPage.putExtra("selectedposition", selectedposition)
                dashboardPage.putExtra("link_description", "")
                dashboardPage.putExtra("employeeCodes", employee_code_tie?.text.toString())
                dashboardPage.putExtra("finalRecommendation", finalRecommendTypeValue)
                f.startActivity(dashboardPage)
                f.finish()
            }
        }

        @JvmStatic
        fun onPickTypesTouch(dashboard: ConfirmationDashboard, v: View, me: MotionEvent): Boolean = with(dashboard) {
            if (me.action == MotionEvent.ACTION_UP) {
                AlertDialog.Builder(dashboard)
                    .setTitle("Pick Types")
                    .setSingleChoiceItems(
                        al.toTypedArray<String>(), -1
                    ) { dialog, which -> onPickTypeSelected(dashboard, dialog, which) }
                    .create()
                    .show()
            }
            false
        }

        @JvmStatic
        fun onPickTypeSelected(dashboard: ConfirmationDashboard, dialog: DialogInterface, which: Int): Unit = with(dashboard) {
            selection_type_spinvalues_tie.setText(al[which])
            dialog.dismiss()
            tab_count()
        }

        @JvmStatic
        fun onSearchFieldTouch(dashboard: ConfirmationDashboard, finalRecommendation_et: TextInputEditText, v: View, me: MotionEvent): Boolean = with(dashboard) {
            if (me.action == MotionEvent.ACTION_UP) {
                AppCompatAlertDialog.Builder(dashboard)
                    .setTitle(getString(R.string.app_name))
                    .setItems(text_field_al
                        .toTypedArray(), DialogInterface.OnClickListener { dialog, which ->
                        onSearchValuePicked(finalRecommendation_et, dashboard, dialog, which)
                    })
                    .show()
            }
            false
        }

        /** A pick in the final-recommendation list: shows its label and keeps its code. */
        @JvmStatic
        fun onSearchValuePicked(finalRecommendation_et: TextInputEditText, dashboard: ConfirmationDashboard, dialog: DialogInterface, which: Int): Unit = with(dashboard) {
            finalRecommendation_et.setText(text_field_al[which])
            dialog.dismiss()
            // Uses the same index in value_field_al, which only works while the two lists stay
            // parallel; the code is kept only in memory until save relaunches the activity.
            finalRecommendTypeValue = value_field_al[which].value
        }

        @JvmStatic
        fun configureTab(dashboard: ConfirmationDashboard, tab: TabLayout.Tab, position: Int): Unit = with(dashboard) {
            val activity = adapter.context
            val view: View =
                LayoutInflater.from(activity).inflate(R.layout.single_confirm_tab, null)
            val tv = view.findViewById<TextView>(R.id.tv_count)
            val arr = adapter.tabHeaderDataArrayList
            tv.text = arr[position].title
            val count = view.findViewById<TextView>(R.id.tv_value)
            count.text = arr[position].subtitle
            val ll = view.findViewById<LinearLayout>(R.id.ll)
            val `val` = activity.resources.getDimension(R.dimen.dimen_10)
            // Only the tab whose position equals the adapter's starting selectedPosition is
            // highlighted here; later selection changes are styled by the listener installed in
            // tabAction.
            val pos = adapter.selectedPosition
            if (pos == position) {
                ll.background = activity.resources.getDrawable(adapter.selectedDrawable)
                tv.setTextColor(adapter.selectedTextColor)
                count.setTextColor(adapter.selectedTextColor)
            }
            // Setting a custom view is what lets tabAction find tv_count, tv_value and ll on each
            // tab later.
            tab.customView = view
        }
    }

}
