package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import binding.HomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import app.employee.GlobalAccessModel
import app.employee.ListModel
import app.employee.PairModel
import app.profile.model.MenuModel
import app.cache.ReimbursementModel

class HomeK : Fragment() {
    lateinit var binding: HomeBinding
    private var sharedPref: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var Session_Key: String? = null
    private var MobileUserName: String? = null
    private var CompanyId: String? = null
    private var GlobalAccess: String? = null
    private var EmployeeId: String? = null
    lateinit var viewModel: ModuleViewModel
    lateinit var pdialogBuilder: AlertDialog.Builder
    lateinit var pDialog: AlertDialog
    private var menu_modelArrayList: ArrayList<MenuModel>? = null
    private var roleModelArrayList: ArrayList<PairModel>? = null
    private var globalAccessModelArrayList: ArrayList<GlobalAccessModel>? = null
    private var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null
    private var dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var announce_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var notification_requestDetailsArrayList: ArrayList<ListModel>? = null
    private var announcement_DetailsArrayList_1: ArrayList<AnnouncementDetails>? = null
    private var mobileUserId: String? = null
    private var employeeCode: String? = null
    private var globalUser: String? = null
    private var primaryCompanyId: String? = null
    private var companyCode: String? = null
    private var globalCountryCode: String? = null
    private var positionTitle: String? = null
    private var role_ll: LinearLayout? = null
    private var slider_ll: LinearLayout? = null
    private var notification_ll: LinearLayout? = null
    private var notification_ll_new: LinearLayout? = null
    private var announcement_ll: LinearLayout? = null
    private var global_ll: LinearLayout? = null
    private var dashboard_details_ll: LinearLayout? = null
    private var quickLinks_ll: LinearLayout? = null
    private var quickLinks_ll_new: LinearLayout? = null
    private var announcement_new_header: TextView? = null
    private var notification_new_header: TextView? = null
    private var role_spinvalues: TextInputEditText? = null
    private var global_spinvalues: TextInputEditText? = null
    private var rolel_dl_list: ArrayList<String>? = null
    private var global_dl_list: ArrayList<String>? = null
    private val reimbursement_model_applicable = ArrayList<ReimbursementModel>()
    private var model_applicable = "N"
    private var descripction = ""
    private var pagename = ""
    lateinit var adapter: SliderPagerAdapter
    private var tab_layout: TabLayout? = null
    private var view_pager: ViewPager2? = null
    private var adapter_ann: AnnouncementPagerAdapter? = null
    private var tab_layout_announcement: TabLayout? = null
    private var view_pager_announcement: ViewPager2? = null
    private var notification_alert: AlertDialog? = null
    private var background_color_tab = 0
    private var hint_inside_text_color = 0
    private var role_touch_listener: View.OnTouchListener = HomeTouchListener(this, 0)
    private var global_touch_listener: View.OnTouchListener = HomeTouchListener(this, 1)
    private fun Applicability_Reimbursementbooking(
        pagename: String,
        descripction: String
    ) {
        // The submit call takes no arguments, so the page name and description are kept in fields
        // for later use.
        pDialog.show()
        this.pagename = pagename
        this.descripction = descripction
        viewModel.Reimbursement_Details_Submit_Call()
    }

    private fun Notification_Alert() {
        // requireActivity() throws when the fragment is detached, so the dialog is only built
        // while attached.
        if (activity != null) {
            val notificationBuilder = AlertDialog.Builder(requireActivity())
            notificationBuilder.setCancelable(true)
                .setTitle("Buzzily (SmartPay) Notifications")
                .setView(layoutInflater.inflate(R.layout.dialog_box_notification, null))
                .setPositiveButton("Allow") { _, _ ->
                    subscribe_To_Company_Notifications()
                    // This local copy shadows the field. !! throws if the editor was not set
                    // before a button is pressed.
                    val editor = editor
                    // The key spelling and case must match the reads in
                    // create_Home_Dashboard_Layout exactly, or the stored choice is never seen.
                    editor!!.putString("alloW_NOTIFICATON", "Y")
                    editor.apply()
                }
                .setNegativeButton("No Thanks") { _, _ ->
                    val editor = editor
                    // "No Thanks" also clears the auto-subscribe flag, so the auto path in
                    // create_Home_Dashboard_Layout no longer fires.
                    editor!!.putString("alloW_NOTIFICATON", "N")
                    editor.putString("notificationAutoSubscribe", "N")
                    editor.apply()
                }
                .setOnDismissListener {
                    val editor = editor
                    editor!!.putString("alloW_NOTIFICATON", "")
                    editor.apply()
                }
            // Once notification_alert is set, later calls build a builder but show nothing.
            if (notification_alert == null) {
                notification_alert = notificationBuilder.create()
                notification_alert!!.show()
            }
        }
    }

    private fun attendanceCheckIN(descripction: String?, location: String?) {
        val data = Intent(activity, AttendanceCheckin::class.java)
        data.putExtra("link_description", descripction)
        UiHelper.startFragmentActivity(data, "location", location, this, data)
            .overridePendingTransition(
                R.anim.activity_open_translate,
                R.anim.activity_close_scale
            )
    }

    private fun attendanceClockINCLockOut(descripction: String?) {
        val data = Intent(activity, AttendanceClockinOut::class.java)
        UiHelper.startFragmentActivity(data, "link_description", descripction, this, data)
            .overridePendingTransition(
                R.anim.activity_open_translate,
                R.anim.activity_close_scale
            )
    }

    /* Sets up the announcement pager and its tab indicator
     */
    fun create_Announcement_Layout() {
        if (activity != null) {
            // Side pages use the pageMargin and offset dimensions through the IntPair transformer.
            val pageMargin =
                requireActivity().resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offset = resources.getDimensionPixelOffset(R.dimen.offset)
            // Turning clipping off lets the pages next to the current announcement stay visible at
            // the edges.
            view_pager_announcement!!.clipToPadding = false
            view_pager_announcement!!.clipChildren = false
            // Keeps two pages on each side of the current announcement attached.
            view_pager_announcement!!.offscreenPageLimit = 2
            view_pager_announcement!!.setPageTransformer(
                IntPair(
                    offset,
                    pageMargin
                )
            )
            // Visibility follows announce_dashboardDetailsArrayList_1, while the pages come from
            // announcement_DetailsArrayList_1. Those two lists and menu_modelArrayList must be set
            // before this runs, or !! throws.
            if (announce_dashboardDetailsArrayList_1!!.size > 0) {
                announcement_ll!!.visibility = View.VISIBLE
                adapter_ann = AnnouncementPagerAdapter(
                    childFragmentManager, lifecycle, announcement_DetailsArrayList_1!!, menu_modelArrayList!!
                )
                view_pager_announcement!!.adapter = adapter_ann
                // The empty lambda gives tabs no text. The tab row only mirrors the page count and
                // the current position.
                TabLayoutMediator(
                    tab_layout_announcement!!,
                    view_pager_announcement!!
                ) { tab: TabLayout.Tab, position: Int -> }.attach()
            } else {
                announcement_ll!!.visibility = View.GONE
            }
        }
    }

    /* Builds the dashboard dynamically from the response
     */
    fun create_Home_Dashboard_Layout() {
        // The container is emptied before the range is read, so calling this again rebuilds the
        // dashboard instead of appending a second copy. The loop runs once per entry in
        // dashboardDetailsArrayList, and an empty list leaves the container empty.
        for (i in 0 until dashboard_details_ll!!.removeAllViews()
            .let { dashboardDetailsArrayList!!.size }
        ) {
            // requireActivity() throws once the fragment is detached. A detached fragment skips
            // each row but keeps looping, so no rows are added.
            if (activity != null) {
                val newDashboardDetails = requireActivity()
                    .layoutInflater.inflate(
                        R.layout.dynamic_dashboard_appending,
                        null
                    )
                val DashboardLabel = newDashboardDetails.findViewById<TextView>(R.id.DashboardLabel)
                // Per entry, n is the section label, p picks the layout ("Horizontal" or anything
                // else) and o names the section icon.
                val dashboardHeader = dashboardDetailsArrayList!![i].n
                val dashboardvalues = dashboardDetailsArrayList!![i].p
                val dashboardIcon = dashboardDetailsArrayList!![i].o
                // Names not listed here fall through to else, which uses the same drawable as most
                // listed names.
                when (dashboardIcon) {
                    "ICN_LEAVE_L2" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_reimbursement_l2,
                        0,
                        0,
                        0
                    )

                    "ICN_REIMB_L2" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_reimbursement_l2,
                        0,
                        0,
                        0
                    )

                    "ICN_ATTENDANCE_L2" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_attendance_l2,
                        0,
                        0,
                        0
                    )

                    "ICN_ANNOUNCEMENT_LINKS" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_announcement_links,
                        0,
                        0,
                        0
                    )

                    "ICN_QUICK_LINKS" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_quick_link,
                        0,
                        0,
                        0
                    )

                    "ICN_NOTIFICATION_LINKS" -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_reimbursement_l2,
                        0,
                        0,
                        0
                    )

                    else -> DashboardLabel.setCompoundDrawablesWithIntrinsicBounds(
                        R.drawable.icn_reimbursement_l2,
                        0,
                        0,
                        0
                    )
                }
                // If background_color_tab is still 0, this is a fully transparent tint.
                DashboardLabel.backgroundTintList = ColorStateList.valueOf(background_color_tab)
                val Dash_board_Freame = newDashboardDetails.findViewById<LinearLayout>(R.id.Dash_board_Freame)
                // r holds the section's items. An empty r leaves the frame with only its label.
                val sublistDetails_1 = dashboardDetailsArrayList!![i].r
                // This is an exact, case-sensitive match. Any other value, including null, builds
                // the vertical list.
                if (dashboardvalues == "Horizontal") {
                    val data = requireActivity()
                        .layoutInflater.inflate(R.layout.custom_horizontal_dashboard_layout, null)
                    val custom_horizontal_dashboard = data.findViewById<LinearLayout>(
                        R.id.dynamic_menu_horizontal_layout_appending
                    )
                    for (k in sublistDetails_1.indices) {
                        val subHorizontalDashboardDetails = requireActivity()
                            .layoutInflater.inflate(
                                R.layout.dynamic_horizontal_menu,
                                null
                            )
                        val dynamicHorizontalImage = subHorizontalDashboardDetails
                            .findViewById<AppCompatImageView>(R.id.dynamicHorizontalImage)
                        val dynamicHorizontalText = subHorizontalDashboardDetails
                            .findViewById<TextView>(R.id.dynamicHorizontalText)
                        val sideHeader = (sublistDetails_1[k]).m
                        val Pagemenu_Id = (sublistDetails_1[k]).n
                        val sub_icon_name = (sublistDetails_1[k]).o
                        var sub_icon_image = 2131231191
                        // Names that match no case keep the initial value of sub_icon_image.
                        when (sub_icon_name) {
                            "ICN_COMPLAN_L3" -> sub_icon_image = R.drawable.icn_complan_l3
                            "ICN_LEAVE_REQ_L3" -> sub_icon_image = R.drawable.icn_leave_req_l3
                            "ICN_ATT_RECTIFICATION" -> sub_icon_image =
                                R.drawable.icn_att_rectification
                            "ICN_TAX_DEC_L3" -> sub_icon_image = R.drawable.icn_complan_l3
                        }
                        dynamicHorizontalImage.setImageResource(sub_icon_image)
                        dynamicHorizontalImage.backgroundTintList =
                            ColorStateList.valueOf(hint_inside_text_color)
                        val llHorizonalClick =
                            subHorizontalDashboardDetails.findViewById<LinearLayout>(R.id.llHorizonalClick)
                        llHorizonalClick.setOnClickListener(
                            HomeItemClickListener(
                                this, Pagemenu_Id, sideHeader, 1
                            )
                        )
                        dynamicHorizontalText.text = sideHeader
                        custom_horizontal_dashboard.addView(subHorizontalDashboardDetails)
                    }
                    Dash_board_Freame.addView(data)
                } else {
                    for (k in sublistDetails_1.indices) {
                        val subdynamicDashboardDetails =
                            layoutInflater.inflate(R.layout.dynamic_vertical_menu, null)
                        val dashboardTitle =
                            subdynamicDashboardDetails.findViewById<TextView>(R.id.dynamic_vertical_title)
                        val DashboardSubmenu =
                            subdynamicDashboardDetails.findViewById<TextView>(R.id.DashboardSubmenu)
                        val dashboardNotification =
                            subdynamicDashboardDetails.findViewById<LinearLayout>(R.id.dashboardNotification)
                        val dynamicIcon =
                            subdynamicDashboardDetails.findViewById<AppCompatImageView>(R.id.dynamicIcon)
                        val sideHeader = (sublistDetails_1[k]).m
                        val Pagemenu_Id = (sublistDetails_1[k]).n
                        val sub_icon_name = (sublistDetails_1[k]).o
                        val sub_submenu = (sublistDetails_1[k]).p
                        dashboardTitle.text = sideHeader
                        DashboardSubmenu.text = sub_submenu
                        // Order matters: a non-empty submenu shows the notification strip, but the
                        // empty-id check below hides it again, so an empty Pagemenu_Id always
                        // wins.
                        if (sub_submenu != "") {
                            dashboardNotification.visibility = View.VISIBLE
                        }
                        if (Pagemenu_Id == "") {
                            dashboardNotification.visibility = View.GONE
                        } else {
                            // The icon is shown only for items with a non-empty menu id. Otherwise
                            // it keeps its layout default.
                            dynamicIcon.visibility = View.VISIBLE
                        }
                        subdynamicDashboardDetails.setOnClickListener(
                            HomeItemClickListener(
                                Pagemenu_Id, this, sideHeader, 2
                            )
                        )
                        Dash_board_Freame.addView(subdynamicDashboardDetails)
                    }
                }
                DashboardLabel.text = dashboardHeader
                dashboard_details_ll!!.addView(newDashboardDetails)
            }
        }
        // Subscribe automatically or ask the user, depending on the saved notification choice
        val allowNotification = sharedPref!!.getString("alloW_NOTIFICATON", "")
        // Only "P" leads anywhere: auto-subscribe when the auto flag is "Y", otherwise prompt.
        // "Y", "N" or an empty value skip both.
        if (sharedPref!!.getString("notificationAutoSubscribe", "") == "Y" && allowNotification == "P"
        ) {
            subscribe_To_Company_Notifications()
        } else if (allowNotification == "P") {
            Notification_Alert()
        }
        // The flag is reset to "N" after resubscribing, so the resubscription runs once for each
        // time the flag is set to "Y".
        if (sharedPref!!.getString("neW_TOKEN", "") == "Y") {
            re_subscribe_To_Company_Notifications()
            editor!!.putString("neW_TOKEN", "N")
            editor!!.apply()
        }
        // With clipping off, neighbouring pages can draw beside the current one.
        view_pager!!.clipToPadding = false
        view_pager!!.clipChildren = false
        // Keeps three pages on each side of the current slide attached.
        view_pager!!.offscreenPageLimit = 3
        // The list must be non-null here or !! throws. An empty list hides the slider section.
        if (slider_dashboardDetailsArrayList_1!!.size > 0) {
            // If the fragment is detached, slider_ll keeps whatever visibility it had before.
            if (activity != null) {
                slider_ll!!.visibility = View.VISIBLE
                adapter = SliderPagerAdapter(
                    childFragmentManager, lifecycle, slider_dashboardDetailsArrayList_1!!, menu_modelArrayList!!
                )
                view_pager!!.adapter = adapter
                TabLayoutMediator(
                    tab_layout!!, view_pager!!
                ) { tab: TabLayout.Tab, position: Int -> }.attach()
            }
        } else {
            slider_ll!!.visibility = View.GONE
        }
    }

}
