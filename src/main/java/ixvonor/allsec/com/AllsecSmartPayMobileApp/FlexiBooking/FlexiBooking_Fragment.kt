/*
 * Shows a booking screen where the user steps through timelines of date tabs, picks dates, and
 * books or revokes shift slots on each date. Stored session values go to FlexiBookingViewModel,
 * which makes the first request. Its LiveData streams feed the observers registered in
 * onViewCreated. A timeline response fills tabDataArray, and loadTab_header draws the tabs,
 * collects the preselected dates into sdate_str and requests slots for them. The slot response
 * fills grid_table_data, then loadTablistDetails builds one section per selected date and
 * selectedTabheader highlights the matching tabs. Swipes, arrow taps and tab taps re-enter this
 * path, and the book and revoke buttons each go through a confirmation dialog before calling the
 * view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.FlexiBooking

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.annotation.SuppressLint
import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.HorizontalScrollView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import app.leave.models.ItemListPair
import app.leave.models.TextPair2
import app.employee.JsonResponse
import app.employee.LabelPair
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import org.json.JSONObject

import binding.FlexiBookingBinding

/**
 * Screen state lives in mutable fields that the callbacks share. timelineID and sdate_str choose
 * what is requested and shown, while tabDataArray, grid_table_data and tblDisplayOrderArrayList
 * hold the latest parsed responses.
 */
class FlexiBooking_Fragment: Fragment(){
    var index = 0
    /**
     * Identifier of the timeline on screen. It is "0" until the first timeline response replaces
     * it with the Table row's ID. It prefixes the "|P" and "|N" paging keys and is sent with every
     * slot request.
     */
    var timelineID: String = "0"
    /**
     * Selected tab dates joined by ";", for example "A;B". It decides which date sections
     * loadTablistDetails builds and which tabs selectedTabheader highlights; when empty, no
     * section is built.
     */
    var sdate_str: String = ""
    private var timelineId: String = "0"
    lateinit var multiple_submit_: Button
    /**
     * The session values below are read once from the "mypre" preferences in onCreateView; a
     * missing key yields "" rather than null.
     */
    var sharedPref: SharedPreferences? = null
    var editor: SharedPreferences.Editor? = null
    var MobileUserName: String? = null
    var MobileUserId: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    private var CompanyCode: String? = null
    var role: String? = null
    var EmployeeId: String? = null

    private var customConfigModel: ItemListPair? = null
    private var tabchildLl: LinearLayout? = null
    private var tablist_ll: LinearLayout? = null
    private var tablistchild_ll: LinearLayout? = null
    private var indicator_left: LinearLayout? = null
    private var indicator_right: LinearLayout? = null
    var tabHeader_ll: LinearLayout? = null
    var hrzntlScrllView: HorizontalScrollView? = null
    private var tabDataArray: ArrayList<String>? = null
    private var grid_table_data: ArrayList<JsonResponse>? = null
    private var tblDisplayOrderArrayList: ArrayList<LabelPair>? = null
    private var dashbordMenuModelArrayList: ArrayList<TextPair2>? = null
    /**
     * Drawable ids and colours resolved from theme attributes once in onCreateView and reused for
     * every tab, so the selection styling follows the active theme.
     */
    private var tab_selected_drawable = 0
    private var tab_unselected_drawable = 0
    private var tab_selected_count_text_color = 0
    private var tab_unselected_count_color = 0
    private var tab_unselected_text_color = 0
    private var tab_currentdateBg_color = 0

    private var fromdate: String? = null
    private var todate: String? = null
    private var statuscode: String? = null
    private val REFID: String? = null
    var layoutManager: LinearLayoutManager? = null
    private var swipeRefreshLayout: SwipeRefreshLayout? = null
    var noricordfound: TextView? = null
    /**
     * rawX samples of the current drag on the tab header. scrollTouch compares its first and last
     * entries, and loadTab_header empties it whenever the tabs are redrawn.
     */
    val tempArr =ArrayList<Int>();
    lateinit var binding: FlexiBookingBinding
    private lateinit var viewModel: FlexiBookingViewModel
    /**
     * Inflates the binding, reads the session values, resolves the theme colours, and hands the
     * session to the view model before starting the first request. Swipes on the tab header are
     * routed to scrollTouch.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View{
        val rootView: View
        binding = FlexiBookingBinding.inflate(
            this.layoutInflater, null, false
        )
        rootView = binding.root
        //These are the fields which we are using in this fragment
        noricordfound = binding.noRecordFound
        sharedPref =
            requireActivity().getSharedPreferences(
                "mypre",
                Context.MODE_PRIVATE
            )
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        MobileUserId = sharedPref!!.getString("mobileUserId", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        CompanyCode = sharedPref!!.getString("COMPANYCODE", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        role = sharedPref!!.getString("role", "")
        tabchildLl = binding.gridLayout
        tablist_ll = binding.tablistLl
        tablistchild_ll = binding.tablistchildLl
        indicator_left = binding.indicatorLeft
        indicator_right = binding.indicatorRight
        tabHeader_ll = binding.tabHeaderLl
        hrzntlScrllView = binding.hrzntlScrllView


        // The lists are created here, before any observer can fire, because the observers and
        // builders below reach them through !!.
        grid_table_data = ArrayList()
        tblDisplayOrderArrayList = ArrayList()
        dashbordMenuModelArrayList = ArrayList()
        customConfigModel = ItemListPair()
        tabDataArray = ArrayList()

        // Resolve the themed tab drawables and colours
        tab_selected_drawable = ThemeUtils.getAttrResourceId(getContext(), R.attr.bgRoundedSelected)
        tab_unselected_drawable =
            ThemeUtils.getAttrResourceId(getContext(), R.attr.bgRoundedUnSelected)
        tab_selected_count_text_color =
            ThemeUtils.getAttrColor(getContext(), R.attr.colorOnPrimary)
        tab_unselected_count_color =
            ThemeUtils.getAttrColor(getActivity(), R.attr.colorPrimary)
        tab_unselected_text_color =
            ThemeUtils.getAttrColor(getActivity(), R.attr.clrBlckGry)
        tab_currentdateBg_color =
            ThemeUtils.getAttrColor(getActivity(), R.attr.emptyView)

         // The view model is scoped to this fragment, so it and its LiveData values outlive
         // configuration changes of the view.
         viewModel = ViewModelProvider(this)[FlexiBookingViewModel::class.java]
        // context!! needs the fragment to be attached, which holds while onCreateView runs.
        // Missing preference keys arrive as "", so the !! on them does not throw for absent keys.
        viewModel.setDetails(
            EmployeeId!!,CompanyId!!,MobileUserId!!,MobileUserName!!,CompanyCode!!,Session_Key!!,role!!,context!!
        )

        // Swiping across the tab header moves to the previous or next timeline
        hrzntlScrllView!!.setOnTouchListener { v, event -> onScrollTouch(this, v, event) }

        /**For Calling the Api**/
        viewModel.getEmployeeIdData()
        return rootView
    }
    /**
     * Turns a drag on the tab header into a timeline step. Each ACTION_MOVE appends rawX, and the
     * next non-move event compares the first and last samples. For samples 100, 140, 180 the
     * finger moved right, so "<timelineID>|P" is requested; for 180, 140, 100 it requests "|N". It
     * returns true for every event, which consumes the touch before the scroll view handles it.
     */
    private fun scrollTouch(event: MotionEvent): Boolean {
        // The selection is emptied on every event, so the tabs of the next timeline start from
        // their own preselected dates.
        sdate_str  = ""
        if (event.action == MotionEvent.ACTION_MOVE) {
            tempArr.add(event.rawX.toInt())
            return true
        }
        // A non-move event with no samples, such as the first ACTION_DOWN or a plain tap, returns
        // here without paging.
        if (tempArr.isEmpty()) {
            return true
        }
        val FirstVal: Int = tempArr.get(0)
        val size: Int = tempArr.get(tempArr.size - 1)
        // When the first and last positions are equal, neither branch matches and no request is
        // made.
        if(FirstVal < size){
            tempArr.clear()
            loadTab("$timelineID|P");
        }
        if(FirstVal > size){
            tempArr.clear()
            loadTab("$timelineID|N");
        }
        return true
    }

    companion object {
        /** The tab header's touch: a swipe moves to the previous or next timeline. */
        @JvmStatic
        fun onScrollTouch(fragment: FlexiBooking_Fragment, v: View?, event: MotionEvent): Boolean = fragment.scrollTouch(event)

        /** A tab's click: loads that tab's date. */
        @JvmStatic
        fun onItemClick(fragment: FlexiBooking_Fragment, tabDate: String, view: View?) {
            // Replacing the selection with this single date means selectedTabheader highlights
            // only this tab once the slot response arrives.
            fragment.sdate_str = tabDate
            fragment.load_Data(tabDate)
        }

        /** Cancel in the revoke dialog closes it. */
        @JvmStatic
        fun dismissRevokeDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** Cancel in the book dialog closes it. */
        @JvmStatic
        fun dismissBookDialog(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

        /** The left arrow moves to the previous timeline. */
        @JvmStatic
        fun onPreviousTabClick(fragment: FlexiBooking_Fragment, v: View?) {
            // Emptying sdate_str lets the next loadTab_header rebuild the selection only from the
            // new timeline's "Y" flags.
            fragment.sdate_str = ""
            fragment.loadTab("${fragment.timelineID}|P")
        }

        /** The right arrow moves to the next timeline. */
        @JvmStatic
        fun onNextTabClick(fragment: FlexiBooking_Fragment, v: View?) {
            fragment.sdate_str = ""
            fragment.loadTab("${fragment.timelineID}|N")
        }
    }

    /**
     * Requests the tabs for a paging key such as "7|P" or "7|N". The answer arrives on
     * liveDataLazy4Source, whose observer replaces timelineID and redraws the tabs.
     */
    fun loadTab(timelineID:String){
        viewModel.getTtabViewData(timelineID)

    }
    /**
     * Redraws the tab strip from tabDataArray, whose entries are "|"-separated. Field 0 is a
     * three-part "-" label, field 1 is "Y" when the date starts selected, field 2 holds a count
     * shown by its first three characters, and field 3 is the current-date flag. Entries without
     * "|" are skipped; any other entry needs four fields and a field 2 of at least three
     * characters, or indexing throws. For "A-B-C|Y|0123|N" the tab shows 012, A, B and C, adds
     * A-B-C to sdate_str, and receives the current-date tint.
     */
    fun loadTab_header(){
        tabchildLl!!.removeAllViews()
        // Old swipe samples are dropped so that a half-finished drag does not page the freshly
        // drawn timeline.
        tempArr.clear()
        for (i in 0 until tabDataArray!!.size) {
            if (tabDataArray!![i].toString().contains("|")) {
                val tabDetailsArray = tabDataArray!![i].toString().split("|")
                val tabCount = tabDetailsArray[2].substring(0, 3)
                val tabDate = tabDetailsArray[0]
                val lparams = LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
                lparams.weight = 1.0f
                val tabInnerLl =
                    (context as Activity).layoutInflater.inflate(R.layout.tab_inner_layout, null)
                tabInnerLl.layoutParams = lparams
                val tabCountTv = tabInnerLl.findViewById<TextView>(R.id.tab_count)
                val tab_outerLl = tabInnerLl.findViewById<LinearLayout>(R.id.tab_outerLl)
                tabCountTv.text = tabCount
                val timelineTv = tabInnerLl.findViewById<TextView>(R.id.timeline_tv)
                val dateTv = tabInnerLl.findViewById<TextView>(R.id.date_tv)
                val tMonthTv = tabInnerLl.findViewById<TextView>(R.id.month_tv)
                if (tabDate.contains("-")) {
                    val tabDateHeader = tabDate.split("-").toTypedArray()
                    val head0 = tabDateHeader[0]
                    val head1 = tabDateHeader[1]
                    val head2 = tabDateHeader[2]
                    timelineTv.text = head0
                    dateTv.text = head1
                    tMonthTv.text = head2
                }
                // Every tab starts unselected; selectedTabheader restyles the tabs after the slot
                // response arrives.
                tabInnerLl.findViewById<LinearLayout>(R.id.tab_innerLl).background = ContextCompat.getDrawable(requireContext(), tab_unselected_drawable)
                tabCountTv.setTextColor(tab_unselected_count_color)
                timelineTv.setTextColor(tab_unselected_text_color)
                dateTv.setTextColor(tab_unselected_text_color)
                tMonthTv.setTextColor(tab_unselected_text_color)
                // The date is captured for each tab, so each click loads its own date.
                val finalTabDate = tabDate
                tabInnerLl.setOnClickListener { view: View? -> onItemClick(this, finalTabDate, view) }
                val currentDate = tabDetailsArray[1]
                // Preselected dates are appended with ";" separators, so two "Y" entries A and B
                // give "A;B".
                if(currentDate=="Y"){
                    if (sdate_str == "") {
                        sdate_str += tabDetailsArray[0]
                    }else
                    {
                        sdate_str+=";"+tabDetailsArray[0]
                    }
                }
                val isCurrentDate = tabDetailsArray[3]
                // The tab_currentdateBg_color tint goes on every tab whose field 3 is not "Y".
                if (isCurrentDate != "Y") {
                    tab_outerLl.backgroundTintList = ColorStateList.valueOf(tab_currentdateBg_color)
                }
                // The arrow listeners are set again for each drawn tab, so they are only attached
                // when at least one entry contains "|".
                indicator_left!!.setOnClickListener(View.OnClickListener { v -> onPreviousTabClick(this, v) })
                indicator_right!!.setOnClickListener(View.OnClickListener { v -> onNextTabClick(this, v) })
                tabchildLl!!.addView(tabInnerLl)
            }
        }
        // This runs even when no date was preselected; in that case an empty date string is sent.
        load_Data(sdate_str)
    }

    /**
     * Asks for slot details of the current timeline for one date or a ";"-joined list of dates.
     * The answer arrives on liveDataLazy1Source.
     */
    private fun load_Data(sDate: String) {
        viewModel.getSlotDetails(timelineID, sDate)
    }

    /**
     * Builds one date section for each entry of sdate_str and fills it by scanning all of
     * grid_table_data for slots whose SLOT_DATE equals that entry. The cost is the number of dates
     * times the number of slots. A date with no matching slot still gets an empty section, and its
     * date label keeps the layout's text. When sdate_str is empty, nothing is cleared or built.
     */
    fun loadTablistDetails(){
        if (sdate_str != "") {
            tablistchild_ll!!.removeAllViews()

            //*****  Get the date wise values ******//
            val s: List<String> = if (sdate_str.contains(";")) {
                sdate_str.split(";")
            } else {
                listOf(sdate_str)
            }
            for (dateIndex in s.indices) {
                val tablistchild =
                    (context as Activity).layoutInflater.inflate(R.layout.tablist_child, null)
                val gridLayout = tablistchild.findViewById<LinearLayout>(R.id.gridLayout)
                val date = tablistchild.findViewById<TextView>(R.id.date)

                //tabDataArray is used for geting the dates
                if (tabDataArray!!.size > 0) {
                    for (cdcIndex in grid_table_data!!.indices) {
                        val tbldisplay0: String = if (tblDisplayOrderArrayList!!.size > 0) {
                            tblDisplayOrderArrayList!![0].displaySequence
                        } else {
                            ""
                        }
                        val apmTbldisplayOrder = tbldisplay0.split("|")
                        val pojoEmployeeFlexiID = grid_table_data!![cdcIndex]
                        var slodId = ""
                        var slotDate = ""

                        // Parsing slot details from the grid_table_data //



                        val jsonObject = pojoEmployeeFlexiID.json

                        // JSONObject.getString renders a JSON null as the text "null", which is
                        // mapped to "" here and for the text fields below.
                        if (jsonObject.has("SLOD_ID")) {
                            slodId = if (jsonObject.getString("SLOD_ID") == "null") "" else jsonObject.getString("SLOD_ID")
                        }
                        if (jsonObject.has("SLOT_DATE")) {
                            slotDate = if (jsonObject.getString("SLOT_DATE") == "null") "" else jsonObject.getString("SLOT_DATE")
                        }



                        val enabled = if (jsonObject.has("ENABLED") && jsonObject.getString("ENABLED") != "null") jsonObject.getString("ENABLED") else ""
                        val i_ISAVALIED = if (jsonObject.has("I_ISAVALIED") && jsonObject.getString("I_ISAVALIED") != "null") jsonObject.getString("I_ISAVALIED") else ""
                        val slotStatus = if (jsonObject.has("SLOT_STATUS") && jsonObject.getString("SLOT_STATUS") != "null") jsonObject.getString("SLOT_STATUS") else ""
                        // Counts behave differently from text fields: a missing key gives "", but
                        // a JSON null gives "0", so a null count still parses as a number below.
                        val wlEmpCount = if (jsonObject.has("WL_EMP_COUNT")) {if (jsonObject.getString("WL_EMP_COUNT") == "null") "0" else jsonObject.getString("WL_EMP_COUNT")} else ""
                        val wlCount = if (jsonObject.has("WL_COUNT")) {if (jsonObject.getString("WL_COUNT") == "null") "0" else jsonObject.getString("WL_COUNT")} else ""
                        val avlCount = if (jsonObject.has("AVL_COUNT")) {if (jsonObject.getString("AVL_COUNT") == "null") "0" else jsonObject.getString("AVL_COUNT")} else ""
                        val deliveryStation = if (jsonObject.has("VC_DELIVERYSTATION_CODE") && jsonObject.getString("VC_DELIVERYSTATION_CODE") != "null") jsonObject.getString("VC_DELIVERYSTATION_CODE") else ""

                        val shiftTiming = if (jsonObject.has("VC_SHIFTMASTER_TIME") && jsonObject.getString("VC_SHIFTMASTER_TIME") != "null") jsonObject.getString("VC_SHIFTMASTER_TIME") else ""



                        //**************** Grid Child Layout Code ****************//
                        if (s[dateIndex] == slotDate) {
                            val tablist_child =
                                (context as Activity).layoutInflater.inflate(
                                    R.layout.tablistdetailslist_child,
                                    null
                                )

                            val deliveryStation_tv = tablist_child.findViewById<TextView>(R.id.deliveryStation_tv)
                            val grid_child_Linear = tablist_child.findViewById<LinearLayout>(R.id.grid_child_Linear)
                            val shiftTime_tv = tablist_child.findViewById<TextView>(R.id.shiftTime_tv)
                            val availableSlots_tv = tablist_child.findViewById<TextView>(R.id.availableSlots_tv)
                            val btBooknow = tablist_child.findViewById<Button>(R.id.bt_booknow)
                            val btRevoke = tablist_child.findViewById<Button>(R.id.bt_revoke)
                            deliveryStation_tv.text = deliveryStation
                            shiftTime_tv.text = shiftTiming
                            shiftTime_tv.visibility = View.VISIBLE
                            availableSlots_tv.visibility = View.VISIBLE
                            // Worked labels: a waiting-slot with WL_EMP_COUNT 2 and WL_COUNT 5
                            // shows "(WL - 2/5 )" in the layout's colour. Any other status except
                            // active-slot with WL_COUNT 3 shows "(WL - 3 )" in red. An
                            // active-slot, or a WL_COUNT of 0, shows "(Available - n)" in dark
                            // yellow.
                            if(slotStatus == "waiting-slot"){
                                availableSlots_tv.text = "(WL - $wlEmpCount/$wlCount"+" )"
                            }else{
                                if(wlCount.toInt() > 0 && slotStatus != "active-slot"){
                                    availableSlots_tv.text = "(WL - $wlCount"+" )"
                                    availableSlots_tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.red))
                                }else{
                                    availableSlots_tv.text = "(Available - $avlCount)"
                                    availableSlots_tv.setTextColor(ContextCompat.getColor(requireContext(),R.color.dark_yellow))
                                }
                            }
                            // The row tint follows the status: waiting-slot is yellow, active-slot
                            // is green, and any other status is purple.
                            tablist_child.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),if(slotStatus == "waiting-slot") R.color.yellow else if(slotStatus == "active-slot") R.color.green else R.color.purple ))
                            // Buttons appear only when ENABLED is "Y". An I_ISAVALIED of "0"
                            // offers booking, and any other value offers revoking. A slot whose
                            // available count is zero or below still shows Book, in light yellow
                            // with black text.
                            if(enabled == "Y") {
                                if(i_ISAVALIED == "0"){
                                    btRevoke.visibility = View.GONE
                                    btBooknow.visibility = View.VISIBLE;
                                    btBooknow.setTextColor(resources.getColor(R.color.white))
                                    if(avlCount.toInt() <= 0){
                                        btBooknow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.light_yellow));
                                        btBooknow.setTextColor(resources.getColor(R.color.black))
                                    }else{
                                        btBooknow.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.dark_yellow));
                                    }
                                }else{
                                    btBooknow.visibility = View.GONE
                                    btRevoke.visibility = View.VISIBLE;
                                    btRevoke.backgroundTintList = ColorStateList.valueOf(ContextCompat.getColor(requireContext(),R.color.button_danger_color))
                                }
                            }else{
                                btBooknow.visibility = View.GONE
                                btRevoke.visibility = View.GONE
                            }
                            // Listeners are attached even to hidden buttons; each captures its own
                            // slot id and date for the confirmation dialog.
                            btBooknow.setOnClickListener { v -> onBookSlotClick(slotId = slodId,slotDate = slotDate ,   v = v) }
                            btRevoke.setOnClickListener { v -> onRevokeSlotClick(slotId = slodId,slotDate = slotDate ,v = v) }



                            gridLayout.addView(tablist_child)
                            date.text = slotDate
                        }
                    }
                }
                tablistchild_ll!!.addView(tablistchild)
            }
        }
    }

    /**
     * Registers every observer against viewLifecycleOwner, so updates stop when the view is
     * destroyed and start again for a recreated view. liveDataLazy0Source, liveDataLazy2Source and
     * liveDataLazy3Source pass their result straight to ExtendedHoursUtils.dismissAndRefresh. They
     * differ only in the third argument, which is false for liveDataLazy3Source.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.liveDataLazy3Source.observe(viewLifecycleOwner) { requestResult: JSONObject ->
            ExtendedHoursUtils.dismissAndRefresh(requestResult,requireActivity(),false, true)
        }
        // Timeline response: RequestDetails.Table[0] supplies the new timelineID and
        // TIMELINES_DATA, a comma-separated list of tab entries from which empty items are
        // dropped. The tabs are redrawn only when at least one entry remains. A missing key inside
        // the try prints the stack trace and leaves the drawn tabs as they were.
        viewModel.liveDataLazy4Source.observe(viewLifecycleOwner) { jsonObject: JSONObject ->
            tabDataArray!!.clear()
            val requestObject = jsonObject.getJSONObject("RequestDetails")
            if (requestObject.has("Table")) {
                val table = requestObject.getJSONArray("Table")
                if (table.length() > 0) {
                    try {
                        val tabcountheader = table.getJSONObject(0)
                        timelineID = tabcountheader.getString("ID")
                        var tabDate = tabcountheader.getString("TIMELINES_DATA")
                        val enabledstatus = tabcountheader.getString("ENABLED")
                        if (tabDate == "null") {
                            tabDate = ""
                        }
                        val data =
                            if (tabDate != "") tabDate.split(",")
                                .toTypedArray() else null
                        for (date in data!!) {
                            if (date != "") {
                                tabDataArray!!.add(date)
                            }
                        }
                        if (tabDataArray!!.size > 0) {
                            loadTab_header()
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }

        // Slot response: each TBLDisplayOrder entry is added to tblDisplayOrderArrayList. Rows
        // from Table are loaded only when the first entry's trimmed TableName is "Table". A
        // non-empty result shows the date sections; an empty one shows "No Shifts Available" and
        // hides the list. In both cases the tab highlighting is then refreshed.
        viewModel.liveDataLazy1Source.observe(viewLifecycleOwner) { jsonObject: JSONObject ->
            grid_table_data!!.clear()
            val responseObject = jsonObject.getJSONObject("RequestDetails")

            if (responseObject.has("EMPLOYEEFIEXIDETAILS")) {
                val empAttDetailsArray = responseObject.getJSONObject("EMPLOYEEFIEXIDETAILS")
                val table = empAttDetailsArray.getJSONArray("Table")
                if (empAttDetailsArray.has("TBLDisplayOrder")) {
                    val TBLDisplayOrderObjectArray = empAttDetailsArray.getJSONArray("TBLDisplayOrder")
                    val tblDisPlayLength = TBLDisplayOrderObjectArray.length()
                    for (i in 0 until tblDisPlayLength) {
                        val tblDisPlayOderObject = TBLDisplayOrderObjectArray.getJSONObject(i)
                        ExtendedHoursUtils.addPairAndSum(tblDisplayOrderArrayList, tblDisPlayOderObject.getString("TableName"), tblDisPlayOderObject.getString("DisplaySequence"), i, 1)
                    }
                    if (TBLDisplayOrderObjectArray.length() > 0) {
                        val tableName = ExtendedHoursUtils.getStringFromArray(TBLDisplayOrderObjectArray,0,"TableName","getString(...)")
                        if(tableName.trim { it <= ' ' }.toString() == "Table"){
                            val empDetailstable = empAttDetailsArray.getJSONArray("Table")
                            for (j in 0 until empDetailstable.length()) {
                                val tabledetailsvalues = empDetailstable.getJSONObject(j)
                                val empData = JsonResponse(tabledetailsvalues)
                                grid_table_data!!.add(empData)
                            }
                            if (grid_table_data!!.size > 0) {
                                noricordfound!!.visibility = View.GONE
                                tablist_ll!!.visibility = View.VISIBLE
                                loadTablistDetails()
                            } else {
                                noricordfound!!.text = "No Shifts Available"
                                noricordfound!!.visibility = View.VISIBLE
                                tablist_ll!!.visibility = View.GONE
                            }
                            selectedTabheader()
                        }
                    }
                }
            }
        }


        viewModel.liveDataLazy0Source.observe(viewLifecycleOwner) { requestResult: JSONObject ->
            ExtendedHoursUtils.dismissAndRefresh(requestResult,requireActivity(),true, true)
        }

        viewModel.liveDataLazy2Source.observe(viewLifecycleOwner) { requestResult: JSONObject ->
            ExtendedHoursUtils.dismissAndRefresh(requestResult,requireActivity(),true, true)
        }

    }

    /**
     * Restyles each drawn tab by rebuilding its label as "time-date-month" from its three text
     * views and checking whether sdate_str contains it. A match gets the selected drawable,
     * onPrimary text and a visible tick; other tabs get the unselected look and an invisible tick
     * that keeps its space. The check is a substring test, so with sdate_str "A-B-C;D-E-F" the tab
     * A-B-C matches.
     */
    fun selectedTabheader() {
        for (head in 0 until tabchildLl!!.childCount) {
            // Get each view from tabchildLl
            val getTabHeadView = tabchildLl!!.getChildAt(head)
            val tabInnerLayout =
                getTabHeadView.findViewById<LinearLayout>(R.id.tab_innerLl) // Find the LinearLayout

            val findCountTV = getTabHeadView.findViewById<TextView>(R.id.tab_count)
            val findTimeTV = getTabHeadView.findViewById<TextView>(R.id.timeline_tv)
            val findDateTV = getTabHeadView.findViewById<TextView>(R.id.date_tv)
            val findMonthTV = getTabHeadView.findViewById<TextView>(R.id.month_tv)
            val tick_icim = getTabHeadView.findViewById<CheckBox>(R.id.tick_ic)
            val tabDateHeader = findTimeTV.text
            val tabMonthHeader = findDateTV.text
            val tabDateHeaderName = findMonthTV.text

            // Check if sdate_str contains the specific date headers
            if (sdate_str.contains("$tabDateHeader-$tabMonthHeader-$tabDateHeaderName")) {

                tabInnerLayout.background = ContextCompat.getDrawable(requireContext(), tab_selected_drawable)
                findCountTV.setTextColor(tab_selected_count_text_color)
                findTimeTV.setTextColor(tab_selected_count_text_color)
                findDateTV.setTextColor(tab_selected_count_text_color)
                findMonthTV.setTextColor(tab_selected_count_text_color)
                tick_icim.visibility = View.VISIBLE
            }else{
                tabInnerLayout.background = ContextCompat.getDrawable(requireContext(), tab_unselected_drawable)
                findCountTV.setTextColor(tab_unselected_count_color)
                findTimeTV.setTextColor(tab_unselected_text_color)
                findDateTV.setTextColor(tab_unselected_text_color)
                findMonthTV.setTextColor(tab_unselected_text_color)
                tick_icim.visibility = View.INVISIBLE
            }
        }
    }
    /**
     * Shows a confirmation dialog that cannot be cancelled by tapping outside it. OK goes through
     * FragmentDialogClickListener with mode 0 to confirmRevokeSlot, and Cancel only closes the
     * dialog.
     */
    fun onRevokeSlotClick(slotId: String, slotDate: String, v: View?) {
        // revoke the slot
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Do you want to revoke the slot?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("OK", FragmentDialogClickListener(this, slotId, slotDate, 0))
        builder.setNegativeButton("Cancel") { dialog, which -> dismissRevokeDialog(dialog, which) }
        val alert = builder.create()
        alert.show()
    }

    /**
     * Closes the dialog before sending the revoke for this slot id and date to the view model;
     * dialog must not be null.
     */
    fun confirmRevokeSlot(slotId: String, slotDate: String, dialog: DialogInterface?, which: Int) {
        // revoke the slot
        dialog!!.dismiss()
        viewModel.revokeSlot(slotId, slotDate)
    }
    /**
     * Closes the dialog before sending the booking for this slot id and date to the view model;
     * dialog must not be null.
     */
    fun confirmBookSlot(slotId: String, slotDate: String, dialog: DialogInterface?, which: Int) {
        // book the slot
        dialog!!.dismiss()
        viewModel.bookSlotClick(slotId, slotDate)
    }
    /**
     * Same dialog flow as revoking, but mode 1 on the OK button routes the confirmation to
     * confirmBookSlot.
     */
    fun onBookSlotClick(slotId: String, slotDate: String, v: View?) {
        // book the slot
        val builder = AlertDialog.Builder(context)
        builder.setCancelable(false)
        builder.setMessage("Do you want to book the slot?")
        builder.setInverseBackgroundForced(true)
        builder.setPositiveButton("OK", FragmentDialogClickListener(this, slotId, slotDate, 1))
        builder.setNegativeButton("Cancel") { dialog, which -> dismissBookDialog(dialog, which) }
        val alert = builder.create()
        alert.show()
    }

    /**
     * The constructor's which chooses the action: 0 revokes and any other value books. onClick's
     * ev is the pressed button, forwarded unchanged. The listener is attached only to OK buttons,
     * so onClick runs only after the user confirms.
     */
    private class FragmentDialogClickListener(private val context: FlexiBooking_Fragment, private val slotId: String, private val slotDate: String, private val which: Int) : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, ev: Int) {
            if (which == 0) {
                context.confirmRevokeSlot(slotId, slotDate, dialog, ev)
            } else context.confirmBookSlot(slotId, slotDate, dialog, ev)
        }
    }
}
