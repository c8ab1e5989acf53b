/*
 * Shows a strip of dates, the attendance details for a day, and leave and correction buttons that
 * the server turns on for each day. onCreateView reads session values from shared preferences and
 * passes them to AttendanceEditViewModel. It then builds the date strip and requests today's
 * details. onViewCreated observes the view model's day details and fills the info panel and the
 * two buttons from them. The observer also stores each action's page name in a field, and the
 * button handlers read that field to choose between swapping in a child fragment and starting a
 * separate activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.calendar.CalendarManager
import binding.WeeklyCalenderBinding
import com.google.android.material.navigation.NavigationView
import crop.CalendarBuilder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * Its view, view model and session values are all set up in onCreateView, and every later method
 * assumes that has already run, since binding and viewModel are lateinit.
 */
class WeeklyKCalender : Fragment() {
    lateinit var binding: WeeklyCalenderBinding
    var drawer_layout: DrawerLayout? = null
    var navigation_view: NavigationView? = null
    var selectedday: TextView? = null
    var shift: TextView? = null
    var present: TextView? = null
    var timein: TextView? = null
    var timeout: TextView? = null
    var forgottotimeout: TextView? = null
    var forgotswipeoutll: LinearLayout? = null
    var timeinll: LinearLayout? = null
    var timeoutll: LinearLayout? = null
    var closeimageview: ImageView? = null
    var horizontalCalendar: CalendarManager? = null
    var presentll: LinearLayout? = null
    var editor: SharedPreferences.Editor? = null
    var MobileUserName: String? = null
    var Session_Key: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var mobileUserId: String? = null
    /**
     * Page names from the third field of the latest leave and correction action links. An empty
     * value sends the click handlers down the in-app fragment path.
     */
    var leave_pagename: String = ""
    var attendance_pagename: String = ""
    /**
     * Read with the default "V", so when the preference is missing the click handlers take the
     * SlidingDrawer title path.
     */
    var app_design_version: String? = null

    var applay_for_correction_btn: Button? = null
    var applay_for_leave_btn: Button? = null
    var selected_date_info_ll: LinearLayout? = null
    var events_data_tv: TextView? = null

    /**
     * Created and initialized in onCreateView. getDayDetails and the observer in onViewCreated
     * both need that to have happened first.
     */
    lateinit var viewModel: AttendanceEditViewModel

    /**
     * Kept in the companion, so every instance of this fragment shares one preferences handle, and
     * it is reassigned each time a view is created.
     */
    companion object {
        var sharedPref: SharedPreferences? = null
    }

    /**
     * A null date throws at once. The result is not returned here but arrives later through the
     * observer registered in onViewCreated.
     */
    fun getDayDetails(date: String?) {
        viewModel.getDayDetails(date!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {

        val root: View = layoutInflater.inflate(R.layout.weekly_calender, null, false)
        binding = WeeklyCalenderBinding.bind(root)
        drawer_layout = binding.root.findViewById(R.id.drawer_layout)
        selectedday = binding.selectedday
        shift = binding.shift
        present = binding.present
        timein = binding.timein
        timeout = binding.timeout
        forgottotimeout = binding.forgottotimeout
        forgotswipeoutll = binding.forgotswipeoutll
        timeinll = binding.timeinll
        timeoutll = binding.timeoutll
        presentll = binding.presentll
        // Session values come from the "mypre" preferences with empty-string defaults and are
        // passed unchanged to the view model below.
        sharedPref = activity!!.getSharedPreferences("mypre", Context.MODE_PRIVATE)
        editor = sharedPref!!.edit()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        app_design_version = sharedPref!!.getString("app_design_version", "V")
        applay_for_correction_btn = binding.dateInfoLayout.applayForCorrectionBtn as Button
        applay_for_leave_btn = binding.dateInfoLayout.applayForLeaveBtn as Button
        selected_date_info_ll = binding.selectedDateInfoLl
        events_data_tv = binding.dateInfoLayout.eventsDataTv as TextView


        viewModel = AttendanceEditViewModel()

        // This must run before getDayDetails below and before onViewCreated registers its
        // observer. requireContext works here because the fragment is attached while it creates
        // its view.
        viewModel.initialize(EmployeeId!!, CompanyId!!, mobileUserId!!, Session_Key!!,requireContext())

        // The strip runs from six months before the current moment to one month after it. Both
        // ends are computed from Calendar.getInstance at view creation.
        val endDate: Calendar = Calendar.getInstance()
        endDate.add(Calendar.MONTH, 1)

        val startDate: Calendar = Calendar.getInstance()
        startDate.add(Calendar.MONTH, -6)

        val ko = CalendarBuilder(root)
        ko.startDate = startDate
        ko.endDate = endDate
        // Seven dates are visible at once, which is one week on screen.
        ko.numberOfDatesOnScreen = 7

        // build() returns the calendar object, whose callback is set to a PositionedFragmentRef
        // holding this fragment and the value 1.
        ko.build().callback = PositionedFragmentRef(this, 1)
        // Today's date is requested as a two-digit day, an English three-letter month and a
        // four-digit year, separated by slashes. Locale.US keeps the month text the same whatever
        // the device language is.
        val sdf = SimpleDateFormat("dd/MMM/yyyy", Locale.US)
        val currentDate = sdf.format(Date())

        getDayDetails(currentDate)

        // The header uses spaces instead of slashes. Both action handlers later pass this header
        // text on to the leave and correction screens.
        val date: String = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date())
        selectedday!!.text = date

        applay_for_leave_btn!!.setOnClickListener { onclickApplyLeave(it) }
        applay_for_correction_btn!!.setOnClickListener { onclickApplyCorrection(it) }



        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The observer is tied to the view lifecycle, so it stops receiving updates once the view
        // is destroyed. Every entry in requestDetails writes to the same panel and buttons, so
        // when there are several entries, the last one's values are what stay on screen.
        viewModel.getDayDetails.observe(viewLifecycleOwner) { jsonObject ->
            val jsonObject1 = jsonObject.getJSONArray("requestDetails")
            run {
                var i = 0
                while (i < jsonObject1.length()) {
                    val jsonObject2 = jsonObject1.getJSONObject(i)
                    // Each value is trimmed of leading and trailing characters up to and including
                    // the space character. These keys are read with getString and no presence
                    // check, so every entry needs all of them.
                    var d_Date = jsonObject2.getString("d_DATE").trim { it <= ' ' }
                    var s_present = jsonObject2.getString("s_PRESENT").trim { it <= ' ' }
                    var s_Partial_present = jsonObject2.getString("s_PARTIAL_PRESENT").trim { it <= ' ' }
                    var s_Absent = jsonObject2.getString("s_ABSENT").trim { it <= ' ' }
                    var s_Leave = jsonObject2.getString("s_LEAVE").trim { it <= ' ' }
                    var s_Holiday = jsonObject2.getString("s_HOLIDAY").trim { it <= ' ' }
                    var Holiday_Desc = jsonObject2.getString("holidaY_DESC").trim { it <= ' ' }
                    var Leave_Type = jsonObject2.getString("leavetype").trim { it <= ' ' }
                    var Weekoff = jsonObject2.getString("weekoff").trim { it <= ' ' }
                    var Correction_Master = jsonObject2.getString("correctionmaster").trim { it <= ' ' }
                    var Shift_Desc = jsonObject2.getString("shifT_DESC").trim { it <= ' ' }
                    var In_out = jsonObject2.getString("iN_OUT").trim { it <= ' ' }
                    var Worked_Hrs = jsonObject2.getString("workedhrs").trim { it <= ' ' }
                    var Att_Details = jsonObject2.getString("atT_DETAILS").trim { it <= ' ' }
                    var in_Time = jsonObject2.getString("iN_TIME").trim { it <= ' ' }
                    var ouT_TIME = jsonObject2.getString("ouT_TIME").trim { it <= ' ' }
                    var AttStatus_commentary = jsonObject2.getString("p_OR_A_STATUS").trim { it <= ' ' }
                    // The two action keys are optional and stay empty when they are absent.
                    var Correction_link = ""
                    var Leave_link = ""

                    if (jsonObject2.has("attanceAction")) {
                        Correction_link = jsonObject2.getString("attanceAction").trim { it <= ' ' }
                    }
                    if (jsonObject2.has("leaveAction")) {
                        Leave_link = jsonObject2.getString("leaveAction").trim { it <= ' ' }
                    }

                    // A JSON null reads back as the text "null", so each field turns that text
                    // into an empty string.
                    if (d_Date == "null") {
                        d_Date = ""
                    }
                    if (s_present == "null") {
                        s_present = ""
                    }
                    if (s_Partial_present == "null") {
                        s_Partial_present = ""
                    }
                    if (s_Absent == "null") {
                        s_Absent = ""
                    }
                    if (s_Leave == "null") {
                        s_Leave = ""
                    }
                    if (s_Holiday == "null") {
                        s_Holiday = ""
                    }
                    if (Holiday_Desc == "null") {
                        Holiday_Desc = ""
                    }
                    if (Leave_Type == "null") {
                        Leave_Type = ""
                    }
                    if (Weekoff == "null") {
                        Weekoff = ""
                    }
                    if (Correction_Master == "null") {
                        Correction_Master = ""
                    }
                    if (Shift_Desc == "null") {
                        Shift_Desc = ""
                    }
                    if (In_out == "null") {
                        In_out = ""
                    }
                    if (Worked_Hrs == "null") {
                        Worked_Hrs = ""
                    }
                    if (Att_Details == "null") {
                        Att_Details = ""
                    }
                    if (in_Time == "null") {
                        in_Time = ""
                    }
                    if (ouT_TIME == "null") {
                        ouT_TIME = ""
                    }
                    if (AttStatus_commentary == "null") {
                        AttStatus_commentary = ""
                    }
                    if (Correction_link == "null") {
                        Correction_link = ""
                    }
                    if (Leave_link == "null") {
                        Leave_link = ""
                    }

                    // The panel is shown for every entry, even when the status text is empty.
                    selected_date_info_ll!!.visibility = View.VISIBLE
                    // From Android N onward the flag form of fromHtml is used. Older releases only
                    // offer the one-argument form.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        events_data_tv!!.text = Html.fromHtml(AttStatus_commentary, Html.FROM_HTML_MODE_LEGACY)
                    } else {
                        events_data_tv!!.text = Html.fromHtml(AttStatus_commentary)
                    }
                    // Both buttons are hidden first. A day whose link is missing or marked N
                    // therefore keeps no button left over from the day shown before.
                    applay_for_correction_btn!!.visibility = View.GONE
                    applay_for_leave_btn!!.visibility = View.GONE

                    // Action links are "button label|Y or N|page name"
                    if (Correction_link != "") {

                        // Index 1 is read without a size check, so the link needs at least two
                        // fields. For example, "Fix|Y|AttendanceCorrectionV2" shows a button
                        // labelled Fix that later opens AttendanceTwoFormActivity. "Fix|N" hides
                        // the button and clears the page name. An empty link leaves
                        // attendance_pagename as an earlier response set it.
                        val splittedArray: Array<String> =
                            Correction_link.split("|").toTypedArray()
                        val correction_button_name = splittedArray[0]
                        val correction_show_hide = splittedArray[1]
                        // Only the exact text Y shows the button. Any other value leaves it hidden
                        // by the reset above.
                        if (correction_show_hide == "Y") {
                            applay_for_correction_btn!!.visibility = View.VISIBLE
                            applay_for_correction_btn!!.text = correction_button_name
                        }
                        // A link without a third field clears the page name from an earlier
                        // response.
                        if (splittedArray.size > 2) {
                            attendance_pagename = splittedArray[2]
                        } else {
                            attendance_pagename = ""
                        }
                    }

                    if (Leave_link != "") {

                        // Uses the same format as the correction link. For example,
                        // "Apply|Y|AMSRequest" shows the button and makes its handler start
                        // Leave_V1RequestActivity, while "Apply|Y" keeps the in-app
                        // LeaveRequestActivity path. An empty link leaves leave_pagename as an
                        // earlier response set it.
                        val splittedArray: Array<String> =
                            Leave_link.split("|").toTypedArray()
                        val leave_button_name = splittedArray[0]
                        val leave_show_hide = splittedArray[1]
                        if (splittedArray.size > 2) {
                            leave_pagename = splittedArray[2]
                        } else {
                            leave_pagename = ""
                        }
                        if (leave_show_hide == "Y") {
                            applay_for_leave_btn!!.visibility = View.VISIBLE
                            applay_for_leave_btn!!.text = leave_button_name
                        }
                    }

                    i++
                }
            }
        }
    }

    /**
     * Routes on the page name stored by the observer. An empty name swaps in LeaveRequestActivity
     * as a child fragment, AMSRequest starts a separate activity, and any other name does nothing.
     * Both paths pass on the header date text.
     */
    fun onclickApplyLeave(view: View) {

        if (leave_pagename==""){
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val fragment: Fragment = LeaveRequestActivity(selectedday!!.text.toString())
            // The button label doubles as the fragment tag. Because childFragmentManager is used,
            // the container id is resolved inside this fragment's own view hierarchy.
            fragmentTransaction.replace(R.id.main_container_view, fragment, applay_for_leave_btn!!.text.toString())
            fragmentTransaction.commit()
            // V1 sets the host's title directly. "V" requires the host to be a
            // SlidingDrawer. Other versions leave the title unchanged.
            if (app_design_version=="V1"){
                requireActivity().findViewById<TextView>(R.id.title).setText(applay_for_leave_btn!!.text.toString())
            }else if (app_design_version=="V"){
                (activity as SlidingDrawer?)!!.updateTitle(applay_for_leave_btn!!.text.toString())
            }
        }else if (leave_pagename=="AMSRequest"){

            val intents = Intent(activity,Leave_V1RequestActivity::class.java)
            // The date is trimmed before it goes into the extra. The fragment path above passes it
            // untrimmed.
            intents.putExtra("calendar_selected_date", selectedday!!.text.toString().trim { it <= ' ' })
            startActivity(intents)

        }
    }

    /**
     * Routes the same way as onclickApplyLeave. An empty name opens AttendanceCorrectionActivity
     * as a child fragment, two page names each start their own activity, and any other name does
     * nothing.
     */
    fun onclickApplyCorrection(view: View) {
        if (attendance_pagename==""){
            val fragmentTransaction = childFragmentManager.beginTransaction()
            val fragment: Fragment = AttendanceCorrectionActivity(selectedday!!.text.toString())
            // As in the leave handler, the button label is the tag for the replaced fragment.
            fragmentTransaction.replace(R.id.main_container_view, fragment, applay_for_correction_btn!!.text.toString())
            fragmentTransaction.commit()
            if (app_design_version=="V1"){
                requireActivity().findViewById<TextView>(R.id.title).setText(applay_for_correction_btn!!.text.toString())
            }else if (app_design_version=="V"){
                (activity as SlidingDrawer?)!!.updateTitle(applay_for_correction_btn!!.text.toString())
            }
        }else if (attendance_pagename=="AttendanceCorrectionV1"){

            // AttendanceCorrectionV1 leads to Attendance_V1FormActivity, which receives the
            // trimmed header date under calendar_selected_date.
            val intents = Intent(activity,Attendance_V1FormActivity::class.java)
            intents.putExtra("calendar_selected_date", selectedday!!.text.toString().trim { it <= ' ' })
            startActivity(intents)

        }else if (attendance_pagename=="AttendanceCorrectionV2"){

            // AttendanceCorrectionV2 leads to AttendanceTwoFormActivity, which receives the same
            // trimmed date extra.
            val intents = Intent(activity,AttendanceTwoFormActivity::class.java)
            intents.putExtra("calendar_selected_date", selectedday!!.text.toString().trim { it <= ' ' })
            startActivity(intents)

        }

    }


}
