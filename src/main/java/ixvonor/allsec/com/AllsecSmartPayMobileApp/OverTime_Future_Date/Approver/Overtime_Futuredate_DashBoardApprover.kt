/*
 * Shows a three-page tab pager whose tab counts come from two view-model responses, plus a filter
 * dialog for a from date, a to date and employee codes. onCreateView reads the session values from
 * preferences, and reads the start tab and filters from arguments or from the activity intent.
 * onViewCreated starts the view-model request and fills tabcount from what it returns. Each
 * pending response rebuilds the pager through loadAfterApiCall. Applying or resetting the filter
 * relaunches the activity with the filters as intent extras, which the next onCreateView reads
 * back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.OverTime.OverTime_FutureDate.OverTimeFutureDatePagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.app.FragmentManager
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

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText

import app.boxes.AppUtils
import app.employee.CodePair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import binding.DashboardApproverBinding

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.Locale

class Overtime_Futuredate_DashBoardApprover : Fragment() {
    companion object {
        /** The custom view of one dashboard tab, as the pager adapter binds it. */
        @JvmStatic
        fun configureTab(adapter: OverTimeFutureDatePagerAdapter, tab: TabLayout.Tab, position: Int) {
            adapter.bindTabItem(tab, position)
        }
        @JvmStatic
        fun onSearchClick(d: Overtime_Futuredate_DashBoardApprover, view: View?) {
            d.showSearchAlert()
        }

        @JvmStatic
        fun onSearchApplyClick(d: Overtime_Futuredate_DashBoardApprover, view: View?) {
            // A date left at its placeholder is sent as an empty filter
            if (d.from_date_?.text.toString() == d.date_format_uppercase|| d.to_Date_?.text.toString() == d.date_format_uppercase){
                d.from_date_?.setText("")
                d.to_Date_?.setText("")
            }

                // The extra keys fromDate, toDate and employeeCodes are the same keys onCreateView
                // reads from the hosting activity's intent. The current activity is then finished,
                // so the filtered dashboard replaces it rather than stacking on it.
                val i = Intent(d.activity, Menu_Container_Activity::class.java)
                i.putExtra("pageno", 34)
                i.putExtra("fromDate", d.from_date_?.text.toString())
                i.putExtra("toDate", d.to_Date_?.text.toString())
                i.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
                d.startActivity(i)
                d.searchDialog?.dismiss()
                d.activity?.finish()
        }

        @JvmStatic
        fun onSearchResetClick(d: Overtime_Futuredate_DashBoardApprover, view: View?) {
            // The fields are set to the placeholder and then pass the check below, so the relaunch
            // always carries two empty dates and empty employee codes.
            d.from_date_?.setText(d.date_format_uppercase)
            d.to_Date_?.setText(d.date_format_uppercase)
            d.employee_code_tie?.setText("")

          if (d.from_date_?.text.toString() == d.date_format_uppercase|| d.to_Date_?.text.toString() == d.date_format_uppercase){
              d.from_date_?.setText("")
              d.to_Date_?.setText("")
          }

                val i = Intent(d.activity, Menu_Container_Activity::class.java)
                i.putExtra("pageno", 34)
                i.putExtra("fromDate", d.from_date_?.text.toString())
                i.putExtra("toDate", d.to_Date_?.text.toString())
                i.putExtra("employeeCodes", d.employee_code_tie?.text.toString())
                d.startActivity(i)
                d.searchDialog?.dismiss()
                d.activity?.finish()
        }

        /** The employee code field opens the employee search, which returns the chosen codes. */
        @JvmStatic
        fun onEmployeeCodeTouch(d: Overtime_Futuredate_DashBoardApprover, view: View?, event: MotionEvent): Boolean {
            // The trimmed current codes go out as selected_codes. The chosen codes come back in
            // onActivityResult under employee_codes. Returning false leaves the touch unconsumed.
            if (event.action == MotionEvent.ACTION_UP){
                val startemp = Intent(d.activity, Overtime_FutureDate_Employee_SearchActivity::class.java)
                val empCode :String = d.employee_code_tie?.text.toString().trim { it <= ' ' }            //Employee Code
                startemp.putExtra("selected_codes",empCode)
                d.startActivityForResult(
                    startemp,
                    d.SEACH_CHOOSER_CODE)
            }
            return false
        }

        /**
         * These delegate to the listener fields, so the date-picker rules live in one place for
         * both entry points.
         */
        @JvmStatic
        fun onFromDateTouch(d: Overtime_Futuredate_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.from_date_ontouchlistener.onTouch(view, event)

        @JvmStatic
        fun onToDateTouch(d: Overtime_Futuredate_DashBoardApprover, view: View?, event: MotionEvent): Boolean =
            d.to_Date_ontouchlistener.onTouch(view, event)
    }

    lateinit var tabLayout : TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Holds three count strings, one per tab. Index 0 is filled from pendingResponse, and indexes
     * 1 and 2 from the P and R values of approvedRejectedResponse.
     */
    lateinit var tabcount : ArrayList<String>
    /**
     * Start tab index, taken from arguments or the activity intent; 0 when neither carries it.
     */
    var selected_position : Int = 0
    /**
     * Theme colours and drawables, resolved in onCreateView and force-unwrapped when tabs are
     * styled, so they must be set before loadAfterApiCall or tabAction runs.
     */
    var tab_textcolor : Int? = null
    var tab_selected_textcolor : Int? = null
    var tab_selected_drawable : Int? = null
    var tab_unselected_drawable : Int? = null
    var tab_rounded_corner_selected_theme_cancelled : Int? = null
    var tab_selected_count_text_color : Int? = null
    var tab_unselected_count_color : Int? = null
    var tab_unselected_text_color : Int? = null
    lateinit var sharedPref:SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var MobileUserName:String
    lateinit var Session_Key:String
    lateinit var CompanyId:String
    lateinit var EmployeeId:String
    lateinit var mobileUserId:String
    lateinit var role: String
    lateinit var tool_lay : Toolbar
    lateinit var search : FloatingActionButton
    /**
     * Filters read in onCreateView and passed both to the view model and to every pager adapter;
     * each stays "" when no fromDate extra is present.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""
    var date_format = "dd/MM/yyyy"
    /**
     * Uppercasing dd/MM/yyyy gives DD/MM/YYYY. That text is shown in an unset date field and
     * compared against to tell "no date" from a real one.
     */
    var date_format_uppercase = "dd/MM/yyyy".uppercase(Locale.getDefault())
    var pageNo = 1
    var No_Record = 10

    lateinit var binding: DashboardApproverBinding
    lateinit var viewModel: ApproverStateHolder
    var employee_code_tie : TextInputEditText?=null
    /**
     * Request code that onActivityResult matches to take the result of the employee search.
     */
    val SEACH_CHOOSER_CODE=235
    var from_date_ : TextInputEditText?= null
    var to_Date_ : TextInputEditText?= null
    /**
     * Kept so the apply and reset handlers can dismiss the dialog shown by showSearchAlert.
     */
    private var searchDialog: AlertDialog? = null
    lateinit var ers_approvedrejected : RelativeLayout
    lateinit var approvedrejected_count : TextView
    lateinit var pendingforsubmit_count : TextView
    lateinit var pending_count : TextView
    lateinit var text_field_al : ArrayList<String>
    lateinit var value_field_al : ArrayList<CodePair>
    @SuppressLint("ClickableViewAccessibility")
    var from_date_ontouchlistener: View.OnTouchListener =  View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP){
            val date = from_date_?.text.toString().trim { it <= ' ' }
            val fm: FragmentManager? = activity?.fragmentManager
            val newFragment: DialogFragment =
                DatePickerFragment(date, "fromDt", date_format_uppercase,date_format,from_date_,to_Date_)
            newFragment.show(fm, "Date Picker")
        }
        false
    }
    @SuppressLint("ClickableViewAccessibility")
    var to_Date_ontouchlistener: View.OnTouchListener =  View.OnTouchListener { v, event ->
        if (event.action == MotionEvent.ACTION_UP){
            if (from_date_?.text.toString() ==date_format_uppercase){
                Toast.makeText(activity,"Please select From Date to select To Date", Toast.LENGTH_LONG).show()
            }else{
                val date  = to_Date_?.text.toString().trim { it <= ' ' }
                val fm: FragmentManager? = activity?.fragmentManager
                val newFragment: DialogFragment = DatePickerFragments(date,"toDt",date_format_uppercase,date_format,from_date_,to_Date_)
                newFragment.show(fm, "Date Picker")
            }
        }
        false
    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        // Builds a new adapter from the current tabcount, start position and filters. The pending
        // observer calls this each time a count arrives, so the pager is rebuilt rather than
        // updated.
        val supportFragmentManager = activity?.supportFragmentManager
        val tab_pagerAdapter_ = OverTimeFutureDatePagerAdapter(
            supportFragmentManager!!,
            lifecycle,
            activity!!,tabcount,selected_position,tabLayout,from_date_Str,to_date_Str,employeeCodes
        )
        viewPager.adapter = tab_pagerAdapter_
        viewPager.currentItem = selected_position
        // A limit of 3 keeps all three pages alive once created.
        viewPager.offscreenPageLimit = 3
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab_pagerAdapter_.bindTabItem(tab, position)
        }.attach()
        viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {})
        // tabAction installs the selection listener only after this, so the first selected tab
        // gets its text colour here directly. The tab must already have a custom view from
        // bindTabItem, or the !! throws.
        tabLayout.getTabAt(selected_position)?.customView!!.findViewById<TextView>(R.id.tab_app_nam).setTextColor(
            tab_selected_textcolor!!
        )
        tabAction()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a RESULT_OK from the employee search counts. A missing employee_codes extra gives
        // "", which empties the field.
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.extras != null) {
                    val empCode: String = data.extras!!.getString("employee_codes", "")
                    val text = empCode
                    employee_code_tie?.setText(text)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DashboardApproverBinding.inflate(layoutInflater, container, false)
        // Each attribute resolves against the hosting activity's theme, so tab colours follow the
        // current theme.
        tab_textcolor = ThemeUtils.resolveColor(activity, R.attr. colorPrimaryDark)
        tab_selected_textcolor = ThemeUtils.resolveColor(activity, R.attr. tab_text_color)
        tab_selected_drawable = ThemeUtils.resolveResourceId(activity, R.attr. tab_rounded_corner_selected)
        tab_unselected_drawable = ThemeUtils.resolveResourceId(activity, R.attr. tab_rounded_corner_unselected)
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.resolveResourceId(activity, R.attr. tab_rounded_corner_all_corner)
        tab_selected_count_text_color = ThemeUtils.resolveColor(activity, R.attr. colorAccent)
        tab_unselected_count_color = ThemeUtils.resolveColor(activity, R.attr. tab_text_color_sec)
        tab_unselected_text_color = ThemeUtils.resolveColor(activity, R.attr.primaryTextColor)
        // Session values default to "" when a key is absent and are later handed to the view model
        // unchanged.
        sharedPref = AppUtils.getPreferences(context, "mypre")!!
        editor = sharedPref.edit()
        MobileUserName = sharedPref.getString("mobileUserName", "").toString()
        Session_Key = sharedPref.getString("sessionKey", "").toString()
        CompanyId = sharedPref.getString("companyId", "").toString()
        EmployeeId = sharedPref.getString("employeeId", "").toString()
        mobileUserId =  sharedPref.getString("mobileUserId","").toString()
        role =  sharedPref.getString("role","").toString()
        viewPager = binding.viewpager
        tabLayout = binding.tabs
        search = binding.fabLayout.search
        text_field_al = ArrayList()
        value_field_al= ArrayList()
        val bundle = arguments
        // Seeding three "0" entries is needed because the observers call removeAt(0), removeAt(1)
        // and removeAt(2). On an empty list those would throw IndexOutOfBoundsException.
        tabcount = ArrayList()
        tabcount.add(0,"0")
        tabcount.add(1,"0")
        tabcount.add(2,"0")
        // Arguments take priority. Only when there are none are the start tab and filters read
        // from the activity intent.
        if (bundle != null){
            selected_position = bundle.getInt("attendance_v1_selectedposition_approver",0)

        }else {
            selected_position = activity?.intent?.getIntExtra("attendance_v1_selectedposition_approver", 0)!!
            val activityIntent = activity?.intent
            // All three checks test for fromDate. So toDate and employeeCodes are read only when
            // fromDate is present, which the apply and reset handlers always send together.
            if (activityIntent != null && activityIntent.hasExtra("fromDate")) {
                activity?.intent?.extras?.let {
                    from_date_Str = it.getString("fromDate", "")
                }
            }
            if (activityIntent != null && activityIntent.hasExtra("fromDate")) {
                activity?.intent?.extras?.let {
                    to_date_Str = it.getString("toDate", "")
                }

            }
            if (activityIntent != null && activityIntent.hasExtra("fromDate")) {
                activity?.intent?.extras?.let {
                    employeeCodes = it.getString("employeeCodes", "")
                }

            }
            // Removing the extras after reading means a later onCreateView on the same intent
            // falls back to tab 0 and empty filters.
            activity?.intent?.removeExtra("attendance_v1_selectedposition_approver")
            activity?.intent?.removeExtra("fromDate")
            activity?.intent?.removeExtra("toDate")
            activity?.intent?.removeExtra("employeeCodes")

        }
        // The search button gets its listener on both branches.
        search.setOnClickListener(DashboardClickListener(this, 2))
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The view model is scoped to this fragment. It is initialised with status P, page 1 and
        // page size 10 before the request starts.
        viewModel = ViewModelProvider(this)[ApproverStateHolder::class.java]
        viewModel.initialise(
            employeeId = EmployeeId,
            companyId = CompanyId,
            mobileUserId = mobileUserId,
            sessionkey = Session_Key,
            status = "P",
            from_date = from_date_Str,
            to_date = to_date_Str,
            role = role,
            employeeCodes = employeeCodes,
            pageNo = 1,
            page_size = 10,
            activity = activity
        )
        viewModel.getPunchesApi()
        viewModel.pendingResponse.observe(viewLifecycleOwner) {
            // A null response is ignored. A Success with a null P leaves tabcount and the pager
            // untouched. Any other status shows 0 and still builds the pager.
            if (it?.responseObj!=null){
               if (it.responseObj!!.data.statusDesc == "Success"){
                   if (it.responseObj!!.data.P!=null){
                       tabcount.removeAt(0)
                       tabcount.add(0,it.responseObj!!.data.P!!)
                       loadAfterApiCall()
                   }

               }else{
                   tabcount.removeAt(0)
                   tabcount.add(0,"0")
                   loadAfterApiCall()

               }
            }
        }
        viewModel.approvedRejectedResponse.observe(viewLifecycleOwner) {
            if (it?.responseObj!=null){
                if (it.responseObj!!.data.statusDesc == "Success"){
                    if (it.responseObj!!.data.P!=null){
                        // Index 2 is removed before index 1 so both indexes stay valid. For
                        // example, [a,b,c] becomes [a,b], then [a], then [a,P], then [a,P,R].
                        // Removing 1 first would leave two items, and removeAt(2) would throw.
                        tabcount.removeAt(2)
                        tabcount.removeAt(1)
                        tabcount.add(1,it.responseObj!!.data.P!!)
                        // R is force-unwrapped, so a Success carrying P without R throws here.
                        tabcount.add(2,it.responseObj!!.data.R!!)
                    }

                }else{
                    tabcount.removeAt(2)
                    tabcount.removeAt(1)
                    tabcount.add(1,"0")
                    tabcount.add(2,"0")

                }
                // Counts that come after the tabs were made are bound to their tabs again
                if (viewPager.adapter != null) (1..2).forEach { i -> tabLayout.getTabAt(i)?.let { tab -> (viewPager.adapter as OverTimeFutureDatePagerAdapter).bindTabItem(tab, i) } }
            }
        }
    }
    private fun tabAction() {
        // Both callbacks read the tab's custom view, so they rely on bindTabItem having set one.
        // Selected and unselected tabs get the same background drawable and differ only in text
        // colours.
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val view = tabLayout.getTabAt(tab.position)!!.customView!!
                val tab_selected = view.findViewById<TextView>(R.id.tab_app_nam)
                val tab_selected_strip = view.findViewById<View>(R.id.selectedTabViewTop)
                val tab_selected_count = view.findViewById<TextView>(R.id.tab_app_count)
                view.background = requireActivity().resources.getDrawable(tab_rounded_corner_selected_theme_cancelled!!)
                tab_selected_count.setTextColor(tab_selected_count_text_color!!)
                tab_selected.setTextColor(tab_selected_textcolor!!)
                // The top strip view is hidden in both the selected and unselected states.
                tab_selected_strip.visibility = View.GONE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                val view = tabLayout.getTabAt(tab.position)!!.customView!!
                val tab_selected = view.findViewById<TextView>(R.id.tab_app_nam)
                val tab_unselected_count = view.findViewById<TextView>(R.id.tab_app_count)
                val tab_selected_strip = view.findViewById<View>(R.id.unSelectedTabViewTop)
                view.background = requireActivity().resources.getDrawable(tab_rounded_corner_selected_theme_cancelled!!)

                tab_selected.setTextColor(tab_unselected_text_color!!)
               tab_unselected_count.setTextColor(tab_unselected_count_color!!)
                tab_selected_strip.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }
    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        // A new layout is inflated on every call, and the field references are replaced. Any
        // handler reads only the fields of the dialog opened most recently.
        val inflater = layoutInflater
        val layout = inflater.inflate(R.layout.fragment_employee_dashboard_advance_search_approver, null, false)
        layout.setPadding(0, 0, 0, 0)
        val close_btn = layout.findViewById<Button>(R.id.bt_action_lf_cancel)
        val apply_btn = layout.findViewById<Button>(R.id.bt_action_lf_apply)
        from_date_ = layout.findViewById<TextInputEditText>(R.id.advancesearch_fromdate)
        to_Date_ = layout.findViewById<TextInputEditText>(R.id.advancesearch_todate)
        employee_code_tie = layout.findViewById<TextInputEditText>(R.id.advancesearch_empoyeecode)
        // Both dates start at the placeholder, which the date pickers and the apply and reset
        // handlers treat as no date.
        from_date_?.setText(date_format_uppercase)
        to_Date_?.setText(date_format_uppercase)
        val dialogBuilder = android.app.AlertDialog.Builder(activity)
        from_date_?.setOnTouchListener(DashboardTouchListener(this, 0))
        to_Date_?.setOnTouchListener(DashboardTouchListener(this, 1))
        employee_code_tie?.setOnTouchListener(DashboardTouchListener(this, 2))
        close_btn.setOnClickListener(DashboardClickListener(this, 1))
        apply_btn.setOnClickListener(DashboardClickListener(this, 0))
        dialogBuilder.setView(layout)
        dialogBuilder.setCancelable(true)
        // show() returns the dialog, which is stored so the apply and reset handlers can dismiss
        // it.
        searchDialog = dialogBuilder.show()
    }
    @SuppressLint("ValidFragment")
    class DatePickerFragment(dateString: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String,
                                     from_Date_: TextInputEditText?, to_Date_: TextInputEditText?) :
        DialogFragment(), DatePickerDialog.OnDateSetListener {
        var dateString: String = dateString
        var s_SHORT_CODE: String = s_SHORT_CODE
        var date_format_uppercase: String = date_format_uppercase
        var date_format: String = date_format
        /**
         * The !! makes construction throw a NullPointerException when a field reference is null,
         * so showSearchAlert must have run first.
         */
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        // Create a new instance of DatePickerDialog and return it
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            var year = 0
            var month = 0
            var day = 0

            val c = Calendar.getInstance()

            // The placeholder opens the picker on today's date. Otherwise the text is parsed with
            // date_format in Locale.US. If parsing fails, year, month and day stay 0.
            if (this.dateString.equals(date_format_uppercase)){
                 year = c.get(Calendar.YEAR)
                 month = c.get(Calendar.MONTH)
                 day = c.get(Calendar.DAY_OF_MONTH)
            }else {
                val sdf = SimpleDateFormat(this.date_format, Locale.US)
                try {
                    val date = sdf.parse(this.dateString)
                    val calendar = Calendar.getInstance()
                    calendar.setTime(date)
                    // Calendar.MONTH counts from zero, as DatePickerDialog expects. For example,
                    // text with 02 as the month yields month 1.
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }

            // A custom title view is set and then setTitle is called with the same string.
            val dialog = DatePickerDialog(activity, this, year, month, day)
            val title = TextView(activity)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            title.setBackgroundColor(Color.parseColor("#ff0000"))
            title.setTextColor(Color.parseColor("#FFD2DAA7"))
            dialog.window!!.setBackgroundDrawableResource(android.R.color.darker_gray)

            dialog.setCustomTitle(title)
            dialog.setTitle(getString(R.string.select_date))

            return dialog
        }

        // Writes the chosen date into the from field and resets the to field
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val cal = Calendar.getInstance()
            // cal.set changes only the date and keeps the current time of day. Only the date part
            // survives formatting with date_format.
            cal.set(year, month, dayOfMonth)
            val sdf = SimpleDateFormat(this.date_format, Locale.US)
            val dateString_ = sdf.format(cal.time)
           from_Date_.setText(dateString_)
            // Resetting the to field to the placeholder means a new from date cannot be left after
            // an old to date. The to listener then reopens the to picker with the new minimum.
            to_Date_.setText(date_format_uppercase)
        }
    }

    @SuppressLint("ValidFragment")
    class DatePickerFragments(dateString: String, s_SHORT_CODE: String, date_format_uppercase: String, date_format: String,
                                      from_Date_: TextInputEditText?, to_Date_: TextInputEditText?
    ) : DialogFragment(),
        DatePickerDialog.OnDateSetListener {
        var dateString: String = dateString
        var s_SHORT_CODE: String = s_SHORT_CODE
        var date_format_uppercase: String = date_format_uppercase
        var date_format: String = date_format
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        // Create a new instance of DatePickerDialog and return it
        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year = 0
            var month = 0
            var day = 0
            // Seeding follows the same rules as the from picker: the placeholder opens on today,
            // and other text is parsed as date_format.
            if (this.dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val sdf = SimpleDateFormat(this.date_format, Locale.US)
                try {
                    val date = sdf.parse(this.dateString)
                    val calendar = Calendar.getInstance()
                    calendar.time = date
                    year = calendar.get(Calendar.YEAR)
                    month = calendar.get(Calendar.MONTH)
                    day = calendar.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(activity, this, year, month, day)
            // The to date may not lie before the chosen from date
            var fromDate: Date? = null
            try {
                // The from field must hold a date in date_format here. The to listener opens this
                // picker only when that field is not the placeholder. A failed parse leaves
                // fromDate null, and the !! below throws.
                fromDate = SimpleDateFormat(this.date_format, Locale.US).parse( from_Date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
            }
           // The parsed from date falls at midnight of its day, so that same day stays selectable
           // as the to date.
           val fromDateTimeInMillis = fromDate!!.time
            dialog.datePicker.minDate = fromDateTimeInMillis

            val title = TextView(activity)
            title.layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            title.setPadding(20, 20, 20, 20)
            title.gravity = Gravity.CENTER
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f)
            title.text = getString(R.string.select_date)
            title.setBackgroundColor(Color.parseColor("#ff0000"))
            title.setTextColor(Color.parseColor("#FFD2DAA7"))
            dialog.window!!.setBackgroundDrawableResource(android.R.color.darker_gray)
            dialog.setCustomTitle(title)
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        // Writes the chosen date into the to field
        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val cal = Calendar.getInstance()
            // Only the to field changes. The from date stays as chosen.
            cal.set(year, month, day)
            val sdf = SimpleDateFormat(this.date_format, Locale.US)
            val dateString_ = sdf.format(cal.time)
            to_Date_.setText(dateString_)
            val sdf1 = SimpleDateFormat(this.date_format, Locale.US)

        }
    }
}
