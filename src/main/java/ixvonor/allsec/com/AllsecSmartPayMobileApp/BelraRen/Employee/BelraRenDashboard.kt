/*
 * Shows a four-tab dashboard in a ViewPager2 with a TabLayout, plus dialogs for choosing a month
 * range and for reading employee details. onCreateView resolves theme colours, reads session
 * values from encrypted preferences and reads the starting tab and any month range from the
 * arguments or the host intent; onViewCreated then hands the session values to the view model,
 * starts the fetch and observes its two replies. loadAfterApiCall builds the pager adapter and
 * tabs from the fields that this work fills in. A search stores the chosen months in this
 * fragment's fields and restarts the container activity with "fromDate" and "toDate" extras, in
 * the same "value,text" shape that onCreateView reads back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.BelraRen.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.BelraRen.BelraRenPagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.recon.model.EmpInfoModel
import app.recon.model.SearchDropDown
import app.employee.CodePair
import app.boxes.AppUtils
import app.boxes.IntBox
import app.boxes.ObjectBox
import app.callbacks.ReconClickListener
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme.DispatchCallback
import binding.TabPagerEighthBinding
import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.app.DatePickerDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.DatePicker
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toolbar
import androidx.appcompat.app.AlertDialog as AppCompatAlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.ObserverAdapter
import org.json.JSONObject
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Most state sits in public fields, because dialog callbacks and the companion helpers read and
 * write them on the fragment instance they are given.
 */
class BelraRenDashboard : Fragment() {


    /**
     * Inflated in onCreateView; the pager, the tabs and both floating buttons come from it.
     */
    lateinit var binding: TabPagerEighthBinding
    /**
     * Obtained in onViewCreated; initialize has to run before fetchEmployeeProfile, because the
     * fetch uses the values passed to it.
     */
    lateinit var viewModel: EmployeeReconRequest

    /**
     * Reassigned each time showSearchAlert inflates a new dialog, and null before the first one.
     */
    var from_Month_: TextInputEditText? = null

    var to_Month_: TextInputEditText? = null

    /**
     * Together with to_date_Str and employeeCodes, this is passed to viewModel.initialize; this
     * class never assigns any of the three after declaration.
     */
    var from_date_Str = ""
    var to_date_Str = ""
    var employeeCodes = ""
    var date_format = "dd/MM/yyyy"
    /**
     * With the default format this is "DD/MM/YYYY"; the date pickers treat a field holding exactly
     * this text as having no date.
     */
    var date_format_uppercase = date_format.uppercase(Locale.getDefault())
    var employee_code_tie: TextInputEditText? = null
    var date_format_cor = "dd/MM/yyyy"
    var pageNo = 1
    var No_Record = 10
    /**
     * Request code that onActivityResult matches before it reads the "employee_codes" result.
     */
    val SEACH_CHOOSER_CODE = 235

    /**
     * Index of the tab to show: read from the arguments or the intent, updated by tabAction on
     * each selection, and used by loadAfterApiCall as both the adapter argument and the pager's
     * current item.
     */
    var selected_position = 0
    /**
     * These colour values and drawable ids stay null until onCreateView resolves them from the
     * theme; loadAfterApiCall and the tab listener unwrap the colours with !!, so they must run
     * after onCreateView.
     */
    var tab_selected_textcolor: Int? = null
    var tab_textcolor: Int? = null
    var tab_selected_drawable: Int? = null
    var tab_unselected_drawable: Int? = null
    var tab_rounded_corner_selected_theme_cancelled: Int? = null

    var tab_selected_count_text_color: Int? = null
    var tab_unselected_count_color: Int? = null
    var tab_unselected_text_color: Int? = null

    lateinit var sharedPref: SharedPreferences
    lateinit var editor: SharedPreferences.Editor
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    /**
     * Kept so that a rebuild in loadAfterApiCall can detach the old mediator before it attaches a
     * new one.
     */
    private var tabMediator: TabLayoutMediator? = null
    /**
     * A single shared instance, so the unregister-then-register in loadAfterApiCall leaves at most
     * one registration.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {}
    lateinit var text_field_al: ArrayList<String>
    /**
     * One count string per tab, four entries that start at "0" in onCreateView; the adapter
     * receives this list.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var tool_lay: Toolbar
    lateinit var emp_image_view: AppCompatImageView

    /**
     * Created empty in onCreateView; emplyoeeInfo_al feeds the employee-details dialog.
     */
    lateinit var value_field_al: ArrayList<CodePair>
    lateinit var emplyoeeInfo_al: ArrayList<EmpInfoModel>
    /**
     * Parallel to searchText_al: a picker index chosen from the labels in searchText_al selects
     * the entry here whose sValue becomes the search value, so both lists need the same length and
     * order.
     */
    lateinit var searchdropdown_al: ArrayList<SearchDropDown>
    lateinit var searchText_al: ArrayList<String>
    lateinit var search: FloatingActionButton
    lateinit var approver_info_btn : FloatingActionButton
    lateinit var info_image_view : AppCompatImageView


    /**
     * Read from the encrypted preferences in onCreateView; a missing key gives an empty string.
     */
    lateinit var role: String

    /**
     * Month and year parts split from searchfromdate and searchtodate, passed on to the pager
     * adapter.
     */
    var fromMonth = ""
    var fromYear = ""
    var toYear = ""
    var toMonth = ""

    /**
     * Each holds a "<month>|<year>" value of a month entry; searchFromText and searchToText hold
     * the matching labels shown in the dialog fields.
     */
    var searchfromdate = ""
    var searchtodate = ""


    var searchFromText = ""
    var searchToText = ""

    lateinit var pending_count: TextView
    lateinit var pendingforsubmit_count: TextView
    lateinit var approvedrejected_count: TextView
    lateinit var ers_approvedrejected: RelativeLayout


    /**
     * Like the session fields below, read from the preferences in onCreateView and passed to
     * viewModel.initialize in onViewCreated.
     */
    lateinit var mobileUserId: String

    lateinit var Session_Key: String

    lateinit var MobileUserName: String

    lateinit var CompanyId: String

    lateinit var EmployeeId: String

    @SuppressLint("ClickableViewAccessibility", "UseRequireInsteadOfGet")
    fun showSearchAlert() {
        val layoutInflater = layoutInflater

        val dialogunlockscreen =
            layoutInflater.inflate(R.layout.alert_approver_search_page, null, false)

        // Selected texts and positions, updated by the month pickers below
        val from_my_month = ObjectBox()
        from_my_month.value = ""
        val to_my_month = ObjectBox()
        to_my_month.value = ""

        // Hold the position of the picked label in searchText_al; openSearchResults uses it to
        // read the entry at the same position in searchdropdown_al.
        val fromMonthIndex = IntBox()
        val toMonthIndex = IntBox()

        dialogunlockscreen.setPadding(0, 0, 0, 0)

        val submitButton = dialogunlockscreen.findViewById<View>(R.id.submit) as Button
        val cancelButton = dialogunlockscreen.findViewById<View>(R.id.ruleButton) as Button
        from_Month_ = dialogunlockscreen.findViewById<View>(R.id.from_fromdate) as TextInputEditText?
        to_Month_ = dialogunlockscreen.findViewById<View>(R.id.to_approver_name) as TextInputEditText?
        employee_code_tie = dialogunlockscreen.findViewById<View>(R.id.et_employee_codes) as TextInputEditText?


        from_Month_?.setText(searchFromText)
        // Prefills both fields with the labels of the current range, so a reopened dialog shows
        // the last search; on a first open they are empty.
        to_Month_?.setText(searchToText)

        val builder = AlertDialog.Builder(activity)

        from_Month_!!.setText(searchFromText)
        to_Month_!!.setText(searchToText)

        // Acts only on ACTION_UP, so a tap opens one list and not one per touch event.
        from_Month_?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val monthBuilder = AlertDialog.Builder(activity)
                monthBuilder.setTitle(resources.getString(R.string.selectfromdate))
                // Checked item -1 means no row is preselected.
                monthBuilder.setSingleChoiceItems(
                    searchText_al.toTypedArray<CharSequence>(),
                    -1
                ) { dialog, which ->
                    from_Month_!!.setText(searchText_al[which])
                    from_my_month.value = searchText_al[which]
                    fromMonthIndex.value = which
                    // Closes the list once a month is chosen, leaving the search dialog open.
                    dialog.dismiss()
                }

                val alertDialog = monthBuilder.create()

                alertDialog.show()
            }
            // Returning false leaves the touch unconsumed, so the field still gets its normal
            // handling.
            false
        }
        // Mirrors the "from" field, but writes its pick into the "to" boxes.
        to_Month_?.setOnTouchListener { view, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                val monthBuilder = AlertDialog.Builder(activity)
                monthBuilder.setTitle(resources.getString(R.string.selectfromdate))
                monthBuilder.setSingleChoiceItems(
                    searchText_al.toTypedArray<CharSequence>(),
                    -1
                ) { dialog, which ->
                    to_Month_!!.setText(searchText_al[which])
                    to_my_month.value = searchText_al[which]
                    toMonthIndex.value = which
                    dialog.dismiss()
                }

                val alertDialog = monthBuilder.create()

                alertDialog.show()
            }
            false
        }

        // The boxes are mutable holders, so this listener sees the picks made after this line
        // runs, not the empty starting values.
        submitButton.setOnClickListener(ReconClickListener(this, from_my_month, fromMonthIndex, to_my_month, toMonthIndex, 2))
        builder.setView(dialogunlockscreen)
        builder.setCancelable(true)
        val alertdialog = builder.create()
        // Set after create, because the handler needs the dialog instance to dismiss it.
        cancelButton.setOnClickListener { alertdialog.dismiss() }
        alertdialog.show()


    }

    @SuppressLint("UseRequireInsteadOfGet")
    fun loadAfterApiCall() {
        val adapter = BelraRenPagerAdapter(
            activity?.supportFragmentManager!!, lifecycle,
            activity!!,
            tabcount,
            selected_position,
            tabLayout,
            fromMonth,
            fromYear,
            toMonth,
            toYear,
            searchfromdate,
            searchtodate,
            approver_info_btn
        )

        viewPager.setAdapter(adapter)

        // Opens the pager on the remembered tab, so a rebuild keeps the user's place.
        viewPager.setCurrentItem(selected_position)

        // With four pages and a limit of 3, every page is within three of the current one, so all
        // four stay created while switching tabs.
        viewPager.setOffscreenPageLimit(3)

        // Detaching first stops two mediators from driving the same TabLayout after a rebuild.
        tabMediator?.detach()
        tabMediator = TabLayoutMediator(tabLayout, viewPager, DispatchCallback(11, adapter)).also { it.attach() }

        // Removing before adding keeps repeated calls from stacking the same callback.
        viewPager.unregisterOnPageChangeCallback(pageChangeCallback)
        viewPager.registerOnPageChangeCallback(
            pageChangeCallback
        )



        // Tabs exist only after attach, so this lookup has to follow it; no selection event
        // reaches the listener for the opening tab, so its title is coloured here.
        val wrap = tabLayout.getTabAt(selected_position)

        // Depends on the tab having a custom view that contains R.id.text; the !! throws if it has
        // none.
        wrap?.customView!!.findViewById<TextView>(R.id.text).setTextColor(tab_selected_textcolor!!)

        // Installed last, so only user selections after the rebuild reach it.
        tabAction()


    }

    /**
     * setOnTabSelectedListener replaces any listener set earlier in the same way, so repeated
     * calls from loadAfterApiCall leave only one active.
     */
    private fun tabAction() {
        tabLayout.setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Remembered so that the next loadAfterApiCall reopens this tab.
                selected_position = tab.position
                tab.customView?.findViewById<TextView>(R.id.text)?.setTextColor(tab_selected_textcolor!!)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView?.findViewById<TextView>(R.id.text)?.setTextColor(tab_textcolor!!)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })

    }

    /**
     * Renders each EmpInfoModel as a card of label/value rows. displaySeq is a "|"-separated key
     * list that gives both the labels and their order, and each key is looked up in jsonObject.
     * For example, displaySeq "Name|Code" gives two rows labelled Name and Code, with values from
     * the "Name" and "Code" entries rendered as HTML.
     */
    private fun empDetails_Alert(employeeInfo_al: ArrayList<EmpInfoModel>) {
        val infoExtendAlertBox =
            (getContext() as Activity).layoutInflater
                .inflate(R.layout.attendance_info_alert, null, false)
        infoExtendAlertBox.setPadding(0, 0, 0, 0)
        val alertBox = AppCompatAlertDialog.Builder(getContext() as Activity)
        val no_data = infoExtendAlertBox
            .findViewById<View>(R.id.no_data) as LinearLayout
        val ll = infoExtendAlertBox.findViewById<View>(
            R.id.list_layout
        ) as LinearLayout
        // Clears any rows before rebuilding the list.
        ll.removeAllViews()
        // An empty list shows the no_data view and hides the list.
        if (employeeInfo_al.size > 0) {
            ll.visibility = View.VISIBLE
            no_data.visibility = View.GONE
            val displayMaxCount = employeeInfo_al.size
            for (i in 0..displayMaxCount - 1) {
                val sbHead = employeeInfo_al[i].displaySeq
                val sbHead_Json = employeeInfo_al[i].jsonObject
                // A key list without "|" gives a single row, and an empty one gives one row with
                // an empty label.
                val fieldDetail = sbHead.split("|")
                val view = (getContext() as Activity).layoutInflater
                    .inflate(R.layout.vpistp_custom_device_bg_file, null)
                val customlay_id = view
                    .findViewById<LinearLayout>(R.id.customlay)
                for (i in fieldDetail.indices ) {

                    val view_inflated = (getContext() as Activity).layoutInflater
                        .inflate(R.layout.vpi_emp_info_custom_file, null)
                    val Lay = view_inflated.findViewById<View>(R.id.textview)
                    val fieldName = view_inflated
                        .findViewById<View>(R.id.fieldname) as TextView
                    val fieldValue = view_inflated
                        .findViewById<View>(R.id.fieldvalue) as TextView
                    val sbSubHeadKey_val = fieldDetail[i]
                    fieldName.setText(sbSubHeadKey_val)
                    // getString throws when the key is missing; the exception is caught and
                    // printed, and the row is still added with its label and the value left as
                    // inflated.
                    try {
                        // Below API level N html is "", which passes the check, but the inner
                        // version test then skips setting the value.
                        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            sbHead_Json.getString(sbSubHeadKey_val),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString() else ""
                        // JSONObject.getString returns the text "null" for a JSON null, so such
                        // values show as blank.
                        if (!html.equals(null)
                            && !html.equals("null")
                        ) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fieldValue.setText(
                                    (Html.fromHtml(
                                        sbHead_Json.getString(
                                            sbSubHeadKey_val
                                        ),
                                        Html.FROM_HTML_MODE_LEGACY
                                    ))
                                )
                            }
                        } else {
                            fieldValue.setText("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Each row is added to its card, and each card to the list, whatever the
                    // lookup outcome.
                    customlay_id.addView(view_inflated)
                }

                ll.addView(view)
            }
        } else {
            ll.visibility = View.GONE
            no_data.visibility = View.VISIBLE
        }
        val mLayoutInflaterCustomTitle = (getContext() as Activity).layoutInflater
        val view = mLayoutInflaterCustomTitle
            .inflate(R.layout.attendance_alert_design_info, null)
        // The custom title carries the close icon and the title text.
        alertBox.setCustomTitle(view)

        val cancel = view
            .findViewById<View>(R.id.cancel) as ImageView
        val title_txt = view
            .findViewById<View>(R.id.fromdatetext) as TextView
        title_txt.setText(getString(R.string.empdetails))

        alertBox.setCustomTitle(view)
        alertBox.setView(infoExtendAlertBox)
        // show returns the dialog the close icon must dismiss, so the listener is attached after
        // it.
        val alertDialoge = alertBox.show()
        cancel.setOnClickListener { alertDialoge.dismiss() }
    }

    /**
     * Same rendering as empDetails_Alert (keys from displaySeq, values from jsonObject as HTML);
     * only the title string differs.
     */
    private fun appInfo_Alert(employeeInfo_al: ArrayList<EmpInfoModel>) {
        val infoExtendAlertBox =
            (getContext() as Activity).layoutInflater
                .inflate(R.layout.attendance_info_alert, null, false)
        infoExtendAlertBox.setPadding(0, 0, 0, 0)
        val alertBox = AppCompatAlertDialog.Builder(getContext() as Activity)
        val no_data = infoExtendAlertBox
            .findViewById<View>(R.id.no_data) as LinearLayout
        val ll = infoExtendAlertBox.findViewById<View>(
            R.id.list_layout
        ) as LinearLayout
        ll.removeAllViews()
        if (employeeInfo_al.size > 0) {
            ll.visibility = View.VISIBLE
            no_data.visibility = View.GONE
            val displayMaxCount = employeeInfo_al.size
            for (i in 0..displayMaxCount - 1) {
                val sbHead = employeeInfo_al[i].displaySeq
                val sbHead_Json = employeeInfo_al[i].jsonObject
                val fieldDetail = sbHead.split("|")
                val view = (getContext() as Activity).layoutInflater
                    .inflate(R.layout.vpistp_custom_device_bg_file, null)
                val customlay_id = view
                    .findViewById<LinearLayout>(R.id.customlay)
                for (i in fieldDetail.indices ) {

                    val view_inflated = (getContext() as Activity).layoutInflater
                        .inflate(R.layout.vpi_emp_info_custom_file, null)
                    val Lay = view_inflated.findViewById<View>(R.id.textview)
                    val fieldName = view_inflated
                        .findViewById<View>(R.id.fieldname) as TextView
                    val fieldValue = view_inflated
                        .findViewById<View>(R.id.fieldvalue) as TextView
                    val sbSubHeadKey_val = fieldDetail[i]
                    fieldName.setText(sbSubHeadKey_val)
                    try {
                        val html = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) Html.fromHtml(
                            sbHead_Json.getString(sbSubHeadKey_val),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString() else ""
                        if (!html.equals(null)
                            && !html.equals("null")
                        ) {
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                fieldValue.setText(
                                    (Html.fromHtml(
                                        sbHead_Json.getString(
                                            sbSubHeadKey_val
                                        ),
                                        Html.FROM_HTML_MODE_LEGACY
                                    ))
                                )
                            }
                        } else {
                            fieldValue.setText("")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    customlay_id.addView(view_inflated)
                }

                ll.addView(view)
            }
        } else {
            ll.visibility = View.GONE
            no_data.visibility = View.VISIBLE
        }
        val mLayoutInflaterCustomTitle = (getContext() as Activity).layoutInflater
        val view = mLayoutInflaterCustomTitle
            .inflate(R.layout.attendance_alert_design_info, null)
        alertBox.setCustomTitle(view)

        val cancel = view
            .findViewById<View>(R.id.cancel) as ImageView
        val title_txt = view
            .findViewById<View>(R.id.fromdatetext) as TextView
        title_txt.setText(getString(R.string.appinfo))

        alertBox.setCustomTitle(view)
        alertBox.setView(infoExtendAlertBox)
        val alertDialoge = alertBox.show()
        cancel.setOnClickListener { alertDialoge.dismiss() }
    }

    /**
     * Shows one message in the shared alert layout, with the label view hidden and the given title
     * in the custom header.
     */
    private fun info_alert(msg: String, title: String) {
        val layoutInflater = layoutInflater
        val dialogunlockscreen = layoutInflater.inflate(
            R.layout.com_commonscr_alert_box_view, null, false
        )
        dialogunlockscreen.setPadding(0, 0, 0, 0)
        val builder = AppCompatAlertDialog.Builder(requireContext())

        val no_data = dialogunlockscreen.findViewById<View>(R.id.no_data) as LinearLayout
        val ll = dialogunlockscreen.findViewById<View>(R.id.list_layout) as LinearLayout
        ll.removeAllViews()
        val view = layoutInflater.inflate(R.layout.vpistp_custom_device_bg_file, null)
        val customlay_id = view.findViewById<View>(R.id.customlay) as LinearLayout
        ll.visibility = View.VISIBLE
        no_data.visibility = View.GONE
        val view_inflated = layoutInflater.inflate(
            R.layout.layout_belraren_text, null
        )
        val Lay = view_inflated.findViewById<View>(R.id.textview)
        val fieldName = view_inflated
            .findViewById<View>(R.id.fieldname) as TextView
        val fieldValue = view_inflated
            .findViewById<View>(R.id.fieldvalue) as TextView
        fieldName.setVisibility(View.GONE)
        try {
            // toString drops the HTML formatting, so the value shows as plain text.
            val html2 = Html.fromHtml(msg).toString()
            if (!html2.equals(null)
                && !html2.equals("null")
            ) {
                fieldValue.setText(html2)
            } else {
                fieldValue.setText("")
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        customlay_id.addView(view_inflated)
        ll.addView(view)
        val mLayoutInflaterCustomTitle = layoutInflater
        val alertdialog = mLayoutInflaterCustomTitle
            .inflate(R.layout.com_commonscr_alert_design, null)
        builder.setCustomTitle(alertdialog)

        val cancel = alertdialog.findViewById<View>(R.id.cancel) as ImageView
        val title_txt = alertdialog.findViewById<View>(R.id.fromdatetext) as TextView
        title_txt.text = title
        builder.setCustomTitle(alertdialog)
        builder.setView(dialogunlockscreen)
        // The close icon needs the shown dialog, so its listener follows show.
        val alertDialoge = builder.show()
        cancel.setOnClickListener { alertDialoge.dismiss() }
    }


    /**
     * Handles only SEACH_CHOOSER_CODE with RESULT_OK, and copies the "employee_codes" extra into
     * the employee-code field.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == SEACH_CHOOSER_CODE) {
            if (resultCode == Activity.RESULT_OK) {
                if (data!!.extras != null) {
                    val sdata = data.extras!!.getString("employee_codes", "")
                    // The field exists only after showSearchAlert has run, so a result that comes
                    // back earlier is dropped.
                    if (employee_code_tie != null) {
                        employee_code_tie!!.setText(sdata)
                    }
                }
            }
        }
    }

    /**
     * Must finish before onViewCreated and loadAfterApiCall, which read the session values, the
     * views, tabcount and the colours set here.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            TabPagerEighthBinding.inflate(layoutInflater, container, false)

        val rootView = binding.root



        // Theme attributes are resolved against the host activity, so the colours follow its
        // theme.
        tab_textcolor = ThemeUtils.getAttrColor(activity, R.attr.tab_text_color)
        tab_selected_textcolor = ThemeUtils.getAttrColor(
            activity,
            R.attr.tab_selected_textcolor
        )
        tab_selected_drawable = ThemeUtils.getAttrResourceId(
            activity,
            R.attr.pager_list_item_selected_color
        )
        tab_unselected_drawable = ThemeUtils.getAttrResourceId(
            activity,
            R.attr.pager_list_item_lastpage
        )
        tab_rounded_corner_selected_theme_cancelled = ThemeUtils.getAttrResourceId(
            activity,
            R.attr.pager_list_line
        )

        // count text color
        tab_selected_count_text_color = ThemeUtils.getAttrColor(
            activity,
            R.attr.app_bg_color
        )
        tab_unselected_count_color = ThemeUtils.getAttrColor(
            activity,
            R.attr.listitem_inactive
        )
        tab_unselected_text_color = ThemeUtils.getAttrColor(activity, R.attr.tab_text_color1)

        val encrypPref = "mypre"

        // The !! throws if the helper returns no preferences; every read below depends on it.
        sharedPref = AppUtils.getEncryptedPrefs(getContext(), encrypPref)!!
        editor = sharedPref.edit()

        // A missing key yields the "" default, so each session field is non-null after this block.
        MobileUserName = sharedPref.getString(
            "mobileUserName",
            ""
        ).toString()
        Session_Key = sharedPref.getString(
            "sessionKey",
            ""
        ).toString()
        CompanyId = sharedPref.getString(
            "companyId",
            ""
        ).toString()
        EmployeeId =
            sharedPref.getString("employeeId", "").toString()
        mobileUserId =
            sharedPref.getString("mobileUserId", "").toString()
        role = sharedPref.getString("role", "").toString()


        viewPager = binding.pager
        tabLayout = binding.tabs

        // The secondary button opens the search dialog; the primary one is only handed to the
        // adapter.
        search = binding.include.secondaryFab.apply {
            visibility = View.VISIBLE
        }

        approver_info_btn = binding.include.primaryFab


        text_field_al = ArrayList()
        value_field_al = ArrayList()
        emplyoeeInfo_al = ArrayList()
        searchdropdown_al = ArrayList()
        searchText_al = ArrayList()
        val extras = arguments

        // Four placeholders, one per tab, so the tabs can be built before any counts arrive.
        tabcount = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")

        // Both icons belong to the host activity's layout, not to this fragment's view.
        if(getActivity() !=null){
            info_image_view = requireActivity().findViewById<View>(R.id.info_button) as AppCompatImageView
            emp_image_view = requireActivity().findViewById<View>(R.id.emp_button) as AppCompatImageView
            emp_image_view.visibility = View.VISIBLE
        }

        emp_image_view.setOnClickListener { empDetails_Alert(emplyoeeInfo_al) }
        // The info icon is wired to an empty handler.
        info_image_view.setOnClickListener { onNoOpClick(it) }

        // When arguments exist, only the tab index is read from them; the intent's date extras are
        // skipped and the search button gets no click listener.
        if (extras != null) {
            selected_position = extras.getInt("BelraRen_selectedposition",0)
        } else {
            // With no arguments the tab index comes from the host intent, defaulting to 0.
            selected_position = (activity as Activity?)?.intent?.getIntExtra(
                "BelraRen_selectedposition", 0
            )!!
            if ((activity as Activity?)?.intent != null
                && (activity as Activity?)?.intent!!.hasExtra("fromDate")
            ) {
                val b = (activity as Activity?)?.intent?.extras
                if (b != null) {
                    // Expected shape is "value,text" with value "<month>|<year>"; for example
                    // "3|2024,Mar 2024" sets searchfromdate "3|2024", searchFromText "Mar 2024",
                    // fromMonth "3" and fromYear "2024".
                    val `val` = b.getString("fromDate", "")

                    if (`val` != "") {
                        val fromDate = `val`!!.split(",")

                        this@BelraRenDashboard.searchfromdate = fromDate[0]
                        this@BelraRenDashboard.searchFromText = fromDate[1]


                        val dateEntity = this@BelraRenDashboard.searchfromdate.split("|")

                        this@BelraRenDashboard.fromMonth = dateEntity[0]
                        // A value with no "|" leaves the year empty.
                        this@BelraRenDashboard.fromYear = dateEntity.getOrElse(1) { "" }
                    }
                }
            }

            if ((activity as Activity?)?.intent != null
                && (activity as Activity?)?.intent!!.hasExtra("toDate")
            ) {

                val b = (activity as Activity?)?.intent?.extras

                if (b != null) {

                    // Same parsing as "fromDate", filling the "to" half of the range.
                    val `val` = b.getString("toDate", "")


                    if (`val` != "") {

                        val fromDate = `val`!!.split(",")

                        this@BelraRenDashboard.searchtodate = fromDate[0]
                        this@BelraRenDashboard.searchToText = fromDate[1]

                        val dateEntity = this@BelraRenDashboard.searchtodate.split("|")

                        this@BelraRenDashboard.toMonth = dateEntity[0]
                        this@BelraRenDashboard.toYear = dateEntity.getOrElse(1) { "" }
                    }
                }
            }
            // Set only on this branch, so the search dialog opens only when the fragment was
            // started without arguments.
            search.setOnClickListener { showSearchAlert() }
        }

        return rootView
    }


    /**
     * Runs after onCreateView, so the session values passed to initialize are already loaded.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel = ViewModelProvider(this).get(EmployeeReconRequest::class.java)
        viewModel.initialize(
            EmployeeId,
            CompanyId,
            mobileUserId,
            Session_Key,
            from_date_Str,
            to_date_Str,
            role,
            employeeCodes,
            activity
        )

        // LiveData hands its latest value to an observer once it becomes active, so a reply that
        // arrives before the observers below are added is still delivered.
        viewModel.fetchEmployeeProfile()

        // The period and header reply fills the month lists and the employee info, then asks for
        // the counts; the counts reply fills tabcount and builds the tabs.
        (viewModel.secondLazyValue.value as LiveData<JSONObject>)
            .observe(viewLifecycleOwner, ObserverAdapter(6, DashboardResponseHandler(this, 0)))
        (viewModel.firstLazyValue.value as LiveData<JSONObject>)
            .observe(viewLifecycleOwner, ObserverAdapter(6, DashboardResponseHandler(this, 1)))

    }


    /**
     * Start-date picker. It opens on today when dateString equals the placeholder and on the
     * parsed date otherwise. A chosen date goes into the "from" field, and the "to" field is reset
     * to the placeholder so that a new end date is picked after the new start.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragment(
        var dateString: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        /**
         * The !! throws at construction if either field is null, so both fields must exist before
         * the fragment is made.
         */
        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c: Calendar = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            // With the default format the placeholder is "DD/MM/YYYY"; a field holding exactly
            // that text opens on today's date.
            if (dateString.equals(date_format_uppercase)) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                // Locale.US keeps the digits and separators the same as the text written by
                // onDateSet.
                val format: DateFormat = SimpleDateFormat(date_format, Locale.US)
                year = 0
                month = 0
                day = 0
                try {
                    // For "05/03/2024" with "dd/MM/yyyy" this gives day 5, month 2 (Calendar
                    // months start at 0) and year 2024; on a parse failure all three stay 0.
                    val date = format.parse(dateString)
                    val parsed = Calendar.getInstance()
                    parsed.time = date
                    year = parsed.get(Calendar.YEAR)
                    month = parsed.get(Calendar.MONTH)
                    day = parsed.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // DatePickerDialog takes the same zero-based month that Calendar uses, so no
            // adjustment is needed.
            val dialog = DatePickerDialog(activity, this, year, month, day)
            val tv = TextView(activity)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
            tv.text = getString(R.string.select_date)
            tv.setTextColor(Color.parseColor("#ff0000"))
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            // Blocks focus on the picker's inner text fields, so no keyboard opens and dates can't
            // be typed in.
            dialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
            val c = Calendar.getInstance()
            // Only year, month and day are set; the time of day stays current, and the pattern
            // does not print it.
            c.set(year, month, dayOfMonth)
            val format = SimpleDateFormat(date_format, Locale.US)
            from_Date_.setText(format.format(c.time))
            // The placeholder marks the end date as unset again.
            to_Date_.setText(date_format_uppercase)
        }
    }

    /**
     * End-date picker. It opens the same way as DatePickerFragment, but it blocks dates before the
     * one in the "from" field and writes its choice only into the "to" field.
     */
    @SuppressLint("ValidFragment")
    class DatePickerFragments(
        var dateString: String,
        var s_SHORT_CODE: String,
        var date_format_uppercase: String,
        var date_format: String,
        from_Date_: TextInputEditText?,
        to_Date_: TextInputEditText?
    ) : DialogFragment(), DatePickerDialog.OnDateSetListener {

        var from_Date_: TextInputEditText = from_Date_!!
        var to_Date_: TextInputEditText = to_Date_!!

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val c = Calendar.getInstance()
            var year: Int
            var month: Int
            var day: Int
            if (dateString == date_format_uppercase) {
                year = c.get(Calendar.YEAR)
                month = c.get(Calendar.MONTH)
                day = c.get(Calendar.DAY_OF_MONTH)
            } else {
                val format: DateFormat = SimpleDateFormat(date_format, Locale.US)
                year = 0
                month = 0
                day = 0
                try {
                    val date = format.parse(dateString)
                    val parsed = Calendar.getInstance()
                    parsed.time = date
                    year = parsed.get(Calendar.YEAR)
                    month = parsed.get(Calendar.MONTH)
                    day = parsed.get(Calendar.DAY_OF_MONTH)
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            val dialog = DatePickerDialog(activity, this, year, month, day)
            // The "to" date cannot be earlier than the selected "from" date
            val minFormat: DateFormat = SimpleDateFormat(date_format, Locale.US)
            // Reads the start date from the "from" field with the same pattern; text that does not
            // parse, such as the placeholder, gives null.
            val minDate: Date? = try {
                minFormat.parse(from_Date_.text.toString())
            } catch (e: ParseException) {
                e.printStackTrace()
                null
            }
            // Dates before this moment cannot be chosen, so the end date can't precede the start.
            dialog.datePicker.minDate = minDate!!.time
            val tv = TextView(activity)
            tv.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            tv.setPadding(20, 20, 20, 20)
            tv.gravity = Gravity.CENTER
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20.0f)
            tv.text = getString(R.string.select_date)
            tv.setTextColor(Color.parseColor("#ff0000"))
            tv.setBackgroundColor(Color.parseColor("#FFD2DAA7"))
            dialog.datePicker.descendantFocusability = ViewGroup.FOCUS_BLOCK_DESCENDANTS
            dialog.setTitle(getString(R.string.select_date))
            return dialog
        }

        override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
            val c = Calendar.getInstance()
            c.set(year, month, day)
            val locale = Locale.US
            val format: DateFormat = SimpleDateFormat(date_format, locale)
            // Only the "to" field changes; the start date stays as it was.
            to_Date_.setText(format.format(c.time))
            SimpleDateFormat(date_format, locale)
        }
    }




    companion object {
        @JvmStatic
        fun populateTab(adapter: BelraRenPagerAdapter, tab: TabLayout.Tab, position: Int) {
            // Positions above 3 use the first layout; with four tabs (0 to 3) every tab uses the
            // second-tab layout.
            val layoutRes =
                if (position > 3) R.layout.custom_leave_dashboard_tab_layout else R.layout.custom_leave_dashboard_tab_layout_secondtab
            val view : View = LayoutInflater.from(adapter.context).inflate(layoutRes, null)
            val title = view.findViewById<TextView>(R.id.text).apply {
                setText(adapter.items[position].toString())
            }

            val count = view.findViewById<TextView>(R.id.count).apply {
                setText(adapter.itemList[position].toString())
            }
            val tabLayout = view.findViewById<LinearLayout>(R.id.ll_background)

            val gap = adapter.context.resources.getDimension(R.dimen.tab_selected_space_text_count)

            // The highlighted tab takes the drawable whose id is in pageIndex and the colour in
            // pageSize for both texts; every other tab keeps its layout's own look.
            if (adapter.selectionMode == position) {

                tabLayout.background = ResourcesCompat.getDrawable(
                    (adapter.context as Activity).resources,
                    adapter.pageIndex,
                    null
                )

                title.setTextColor(adapter.pageSize)
                count.setTextColor(adapter.pageSize)
                // When the highlighted tab is position 0 the floating button is hidden, and for
                // any other position it is shown; the !! throws if the adapter has no button.
                if (adapter.selectionMode == 0) {
                    adapter.floatingButton!!.visibility = View.GONE

                }else{
                    adapter.floatingButton!!.visibility = View.VISIBLE

                }
            }
            // The tab then shows this inflated view in place of the default title.
            tab.setCustomView(view)
        }

        @JvmStatic
        fun openSearchResults(dashboard: BelraRenDashboard, from_my_month: ObjectBox, fromMonthIndex: IntBox,
                          to_my_month: ObjectBox, toMonthIndex: IntBox, view: View) {
            val nextpage = Intent(dashboard.activity, Menu_Container_Activity::class.java)
            if (from_my_month.value != "") {
                dashboard.searchfromdate =
                    dashboard.searchdropdown_al[fromMonthIndex.value].sValue
                dashboard.searchFromText = from_my_month.value.toString()

                // sValue holds "<month>|<year>", so the split yields month at index 0 and year
                // at index 1; a value with no "|" gives an empty year.
                val dynamicfrominstance = dashboard.searchfromdate.split("|")
                dashboard.fromMonth = dynamicfrominstance[0]
                dashboard.fromYear = dynamicfrominstance.getOrElse(1) { "" }
            }
            if (to_my_month.value != "") {
                dashboard.searchtodate =
                    dashboard.searchdropdown_al[toMonthIndex.value].sValue
                dashboard.searchToText = to_my_month.value.toString()
                val todate = dashboard.searchtodate.split("|")
                dashboard.toMonth = todate[0]
                dashboard.toYear = todate.getOrElse(1) { "" }
            }
            // If neither side was ever set, both extras are ","; onCreateView then splits that
            // into two empty strings, so all month and year fields become empty.
            val parameter =
                dashboard.searchfromdate + "," + dashboard.searchFromText
            val parameter2 =
                dashboard.searchtodate + "," + dashboard.searchToText

            nextpage.putExtra("pageno", 54)
            nextpage.putExtra("fromDate", parameter)
            nextpage.putExtra("toDate", parameter2)
            // Starts a new container activity; the changes made above to this fragment's fields do
            // not reach the new instance except through the extras.
            dashboard.startActivity(nextpage)
        }

        /** The info icon has no action. */
        @JvmStatic
        fun onNoOpClick(view: View) {
        }

        @JvmStatic
        fun dismissInfoDialog(alertDialog: AppCompatAlertDialog, view: View) {
            // Dismisses the given dialog; the view argument is not read. The two helpers below do
            // the same.
            alertDialog.dismiss()
        }

        @JvmStatic
        fun dismissAppInfoDialog(alertDialog: AppCompatAlertDialog, view: View) {
            alertDialog.dismiss()
        }

        @JvmStatic
        fun dismissEmpDetailsDialog(alertDialog: AppCompatAlertDialog, view: View) {
            alertDialog.dismiss()
        }
    }
}
