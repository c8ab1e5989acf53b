/*
 * Builds and drives the home screen. onCreateView reads the session values from encrypted
 * preferences, configures a ModuleViewModel and fills the country picker from the stored
 * global-access JSON. It ends by calling loadData, which shows the progress dialog and starts the
 * first request. The observers registered in onViewCreated receive JSON responses: the first
 * refills the shared section lists and the role picker and then launches loadHomeScreen, while the
 * third decides whether reimbursement booking opens. The create_ methods turn those lists into
 * inflated views whose click listeners reach the companion functions, which pass a page name to
 * load_external_Page or open_PageFrom_Notification to choose an activity and its intent extras.
 * Notification consent is kept in the preference "alloW_NOTIFICATON", and subscriptions use the
 * company ID as the Firebase Messaging topic.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceApproverTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceCorrectionTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceClockinOut
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.Attendance_V1FormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoFormActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Dynamic_Webview.Dynamic_Web_View_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio.EvsaVioSubmissionActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Form_11.Form_11_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeCancellationTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee.EmployeeLeaveRequestTabsActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_V1RequestActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Letters.PostingLetterDownloadActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.FormExitEntry
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.SeparationTabsDashboardActivity
import android.annotation.TargetApi
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import app.boxes.AppUtils
import app.cache.ReimbursementModel
import app.employee.GlobalAccessModel
import app.employee.ListModel
import app.employee.PairModel
import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import app.profile.model.MenuModel
import binding.HomeBinding
import com.google.android.gms.tasks.Task
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import java.util.ArrayList
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONException
import org.json.JSONObject

/**
 * Fragment for the home screen. It also routes a notification's page name to the screen that
 * should open for it.
 */
// Part of the HomeK fragment class: the role picker's click handler, the notification
// topic callbacks, and the update of notification state.
/**
 * Home screen fragment holding the menu list, dashboard and announcement views, and the pickers
 * for global access and role.
 */
// State of the home screen fragment: the user and session details, the
// notification and quick-link containers, the role selector, the slider and
// announcement tabs and pagers, and the dialogs.
class HomeK : Fragment() {
    // for binding===========================
    lateinit var binding: HomeBinding
    /**
     * Encrypted preferences opened in onCreateView under the name "mypre". Every later read
     * force-unwraps this field, so no method here may run before onCreateView has assigned it.
     */
    private var sharedPref: SharedPreferences? = null
    /**
     * Shared editor. The role and country handlers replace it with a fresh edit() before writing,
     * while the notification dialog handlers reuse whichever editor is current; each write
     * sequence ends with apply().
     */
    private var editor: SharedPreferences.Editor? = null
    private var Session_Key: String? = null
    private var MobileUserName: String? = null
    /**
     * Also used as the Firebase Messaging topic name in the subscribe and unsubscribe calls.
     * onFourthDialogClick replaces it with the country ID the user picks.
     */
    private var CompanyId: String? = null
    private var GlobalAccess: String? = null
    /**
     * Read from preferences in onCreateView and overwritten by onFourthDialogClick when the picked
     * country entry carries a non-empty employee ID.
     */
    private var EmployeeId: String? = null
    /**
     * Constructed directly with ModuleViewModel() in onCreateView rather than obtained from a
     * provider, so each new view gets a new instance whose IDs and session key are copied from
     * preferences.
     */
    lateinit var viewModel: ModuleViewModel
    lateinit var pdialogBuilder: AlertDialog.Builder
    /**
     * Non-cancelable progress dialog. It is shown before each request sent through viewModel, and
     * it is dismissed by the first and third response observers and again in onDestroyView.
     */
    lateinit var pDialog: AlertDialog
    //Below arraylist is for keeping the menu item avaliablity and its ID like Pay_Slip etc.
    private var menu_modelArrayList: ArrayList<MenuModel>? = null
    //for multiple roles
    private var roleModelArrayList: ArrayList<PairModel>? = null
    /**
     * Parallel to global_dl_list: both are filled in the same loop in onCreateView, so picker
     * index i in showGlobal selects element i here for the country code, country ID and employee
     * ID.
     */
    private var globalAccessModelArrayList: ArrayList<GlobalAccessModel>? = null
    /**
     * Every section from the last dashboard response that has at least one detail, in response
     * order. create_Notification_Layout and create_Slider_Quick_Links rebuild their containers
     * from this list.
     */
    private var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null
    private var dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    /**
     * Non-horizontal sections whose moduleName is "Announcement". create_Announcement_Layout shows
     * the announcement pager only when this list is non-empty.
     */
    private var announce_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    //dashboard api
    private var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    /**
     * Non-horizontal sections whose moduleName is "Notification", filled by the first response
     * observer.
     */
    private var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var notification_requestDetailsArrayList: ArrayList<ListModel>? = null
    /**
     * formFields of the last announcement section in the response. It is handed to
     * AnnouncementPagerAdapter as the pager's data.
     */
    private var announcement_DetailsArrayList_1: ArrayList<AnnouncementDetails>? = null
    private var mobileUserId: String? = null
    private var employeeCode: String? = null
    private var globalUser: String? = null
    private var primaryCompanyId: String? = null
    private var companyCode: String? = null
    private var globalCountryCode: String? = null
    private var positionTitle: String? = null
    //role
    private var role_ll: LinearLayout? = null
    //quickLinks
    private var slider_ll: LinearLayout? = null
    //notification
    private var notification_ll: LinearLayout? = null
    /**
     * Receives the rebuilt notification rows, while notification_ll is the container whose
     * visibility create_Notification_Layout and subscribe_To_Company_Notifications toggle.
     */
    private var notification_ll_new: LinearLayout? = null
    // for announcement==========================
    private var announcement_ll: LinearLayout? = null
    /**
     * Shown only when globalUser is "Y" and the global-access JSON yielded at least one country.
     */
    private var global_ll: LinearLayout? = null
    private var dashboard_details_ll: LinearLayout? = null
    private var quickLinks_ll: LinearLayout? = null
    /**
     * Receives the quick-link category blocks. quickLinks_ll is the container whose visibility is
     * toggled.
     */
    private var quickLinks_ll_new: LinearLayout? = null
    private var announcement_new_header: TextView? = null
    private var notification_new_header: TextView? = null
    /**
     * A text field used as a picker. A touch listener opens the role dialog, and the first
     * response observer removes that listener when only one role is offered.
     */
    private var role_spinvalues: TextInputEditText? = null
    private var global_spinvalues: TextInputEditText? = null
    //roleSpinner
    private var rolel_dl_list: ArrayList<String>? = null
    private var global_dl_list: ArrayList<String>? = null
    // REIMBURSEMENT
    private val reimbursement_model_applicable = ArrayList<ReimbursementModel>()
    /**
     * Starts as "N". The reimbursement observer overwrites it with the s_APPLICABLE value of the
     * last entry in each response; an empty response leaves the previous value in place.
     */
    private var model_applicable = "N"
    /**
     * Stashed before an asynchronous request, together with pagename, so the response observer can
     * open the page that was asked for once the reply arrives.
     */
    var descripction = ""
    private var pagename = ""
    /**
     * Assigned only when the slider list is non-empty, so it stays uninitialized when no slider
     * section exists.
     */
    lateinit var adapter: SliderPagerAdapter
    // for dashboard===========================
    private var tab_layout: TabLayout? = null
    private var view_pager: ViewPager2? = null
    private var adapter_ann: AnnouncementPagerAdapter? = null
    private var tab_layout_announcement: TabLayout? = null
    //Announcement Viewpager
    private var view_pager_announcement: ViewPager2? = null
    private var notification_alert: AlertDialog? = null
    /**
     * Theme colors resolved once in onCreateView; they tint the dashboard labels, the horizontal
     * tile icons and the quick-link icons.
     */
    private var background_color_tab = 0
    private var hint_inside_text_color = 0
    /**
     * Kept in fields so the first response observer can detach the role listener and reattach the
     * same object when the number of roles changes.
     */
    private var role_touch_listener: View.OnTouchListener = HomeTouchListener(this, 0)
    private var global_touch_listener: View.OnTouchListener = HomeTouchListener(this, 1)
    /**
     * Shows the progress dialog, stores the page name and description in fields, then asks the
     * view model for reimbursement applicability. The third provider's observer uses the stored
     * values to open Menu_Container_Activity when the answer is "Y", and shows "Not Applicable"
     * otherwise.
     */
    private fun Applicability_Reimbursementbooking(
        pagename: String,
        descripction: String
    ) {
        pDialog.show()
        this.pagename = pagename
        this.descripction = descripction
        viewModel.Reimbursement_Details_Submit_Call()
    }

    /**
     * Asks the user whether to receive company notifications. The Allow and No Thanks buttons go
     * to onFirstDialogClick and onSecondDialogClick, which store "Y" or "N".
     */
    private fun Notification_Alert() {
        if (activity != null) {
            val notificationBuilder = AlertDialog.Builder(requireActivity())
            notificationBuilder.setCancelable(true)
                .setTitle("Buzzily (SmartPay) Notifications")
                .setView(layoutInflater.inflate(R.layout.dialog_box_notification, null))
                .setPositiveButton("Allow", HomeDialogClickListener(this, 0))
                .setNegativeButton("No Thanks", HomeDialogClickListener(this, 1))
                .setOnDismissListener {
                    // Buttons write "Y" or "N" before the dialog closes, so this branch clears the
                    // pending "P" only when the dialog is dismissed some other way, such as back
                    // or an outside tap. With "" stored, the next dashboard build neither
                    // subscribes nor asks again.
                    if (sharedPref!!.getString("alloW_NOTIFICATON", "") == "P") {
                        val editor = editor
                        editor!!.putString("alloW_NOTIFICATON", "")
                        editor.apply()
                    }
                }
            // Keeping the created dialog in a field means it is built and shown at most once per
            // fragment instance, even though each dashboard build can call this method again.
            if (notification_alert == null) {
                notification_alert = notificationBuilder.create()
                notification_alert!!.show()
            }
        }
    }

    /**
     * The description goes straight into the intent; the "Y" or "N" location flag goes in through
     * UiHelper.startFragmentActivity. The transition is applied to the Activity that call returns.
     */
    private fun attendanceCheckIN(descripction: String?, location: String?) {
        val data = Intent(activity, AttendanceCheckin::class.java)
        data.putExtra("link_description", descripction)
        UiHelper.startFragmentActivity(data, "location", location, this, data)
            .overridePendingTransition(
                R.anim.activity_open_translate,
                R.anim.activity_close_scale
            )
    }

    /**
     * Same as attendanceCheckIN, but the description is the extra passed through UiHelper and
     * there is no location flag.
     */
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
        // All view work is skipped when the fragment is detached, because requireActivity would
        // throw.
        if (activity != null) {
            // The margin and offset feed an IntPair used as the page transformer, which positions
            // neighbouring pages around the current one.
            val pageMargin =
                requireActivity().resources.getDimensionPixelOffset(R.dimen.pageMargin)
            val offset = resources.getDimensionPixelOffset(R.dimen.offset)
            // Turning off clipping lets pages drawn outside the pager's padding stay visible
            // beside the current card. offscreenPageLimit 2 keeps two pages on each side created.
            view_pager_announcement!!.clipToPadding = false
            view_pager_announcement!!.clipChildren = false
            view_pager_announcement!!.offscreenPageLimit = 2
            view_pager_announcement!!.setPageTransformer(
                IntPair(
                    offset,
                    pageMargin
                )
            )
            // The decision uses the announcement section count, but the adapter is given the
            // detail list taken from the last section. menu_modelArrayList must already be set
            // through the arguments or Home(list), or the force-unwrap throws.
            if (announce_dashboardDetailsArrayList_1!!.size > 0) {
                announcement_ll!!.visibility = View.VISIBLE
                adapter_ann = AnnouncementPagerAdapter(
                    childFragmentManager, lifecycle, announcement_DetailsArrayList_1!!, menu_modelArrayList!!
                )
                view_pager_announcement!!.adapter = adapter_ann
                // The empty configuration lambda gives each page one tab with no text, so the tab
                // row acts only as a position indicator.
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
        // removeAllViews returns Unit, and let discards it and yields the section count. The
        // container is emptied once before the loop, and then i runs over every section: three
        // sections give i = 0, 1, 2.
        for (i in 0 until dashboard_details_ll!!.removeAllViews()
            .let { dashboardDetailsArrayList!!.size }
        ) {
            // The check is made per section; when the fragment is detached no sections are added,
            // but the notification and slider steps after the loop still run.
            if (activity != null) {
                val newDashboardDetails = requireActivity()
                    .layoutInflater.inflate(
                        R.layout.dynamic_dashboard_appending,
                        null
                    )
                // The label text is read from n, the layout test below uses p, the icon choice
                // uses o and the sub-items come from r.
                val DashboardLabel = newDashboardDetails.findViewById<TextView>(R.id.DashboardLabel)
                val dashboardHeader = dashboardDetailsArrayList!![i].n
                val dashboardvalues = dashboardDetailsArrayList!![i].p
                val dashboardIcon = dashboardDetailsArrayList!![i].o
                // The icon key selects a drawable placed at the start side of the label with its
                // intrinsic size. Keys not listed fall to the else branch.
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
                // The theme color read in onCreateView tints the label background.
                DashboardLabel.backgroundTintList = ColorStateList.valueOf(background_color_tab)
                val Dash_board_Freame = newDashboardDetails.findViewById<LinearLayout>(R.id.Dash_board_Freame)
                val sublistDetails_1 = dashboardDetailsArrayList!![i].r
                // Only the exact value "Horizontal" builds a row of tiles inside a horizontal
                // container; any other value, including empty, builds stacked vertical rows.
                if (dashboardvalues == "Horizontal") {
                    val data = requireActivity()
                        .layoutInflater.inflate(R.layout.custom_horizontal_dashboard_layout, null)
                    val custom_horizontal_dashboard = data.findViewById<LinearLayout>(
                        R.id.dynamic_menu_horizontal_layout_appending
                    )
                    // For each sub-item, the tile text comes from m, the page identifier passed to
                    // the click listener from n, and the icon key from o.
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
                        var sub_icon_image = R.drawable.ic_sub_menu_default
                        // Keys that match none of these cases keep ic_sub_menu_default.
                        when (sub_icon_name) {
                            "ICN_COMPLAN_L3" -> sub_icon_image = R.drawable.icn_complan_l3
                            "ICN_LEAVE_REQ_L3" -> sub_icon_image = R.drawable.icn_leave_req_l3
                            "ICN_ATT_RECTIFICATION" -> sub_icon_image =
                                R.drawable.icn_att_rectification
                            "ICN_TAX_DEC_L3" -> sub_icon_image = R.drawable.icn_tax_dec_l3
                        }
                        dynamicHorizontalImage.setImageResource(sub_icon_image)
                        dynamicHorizontalImage.backgroundTintList =
                            ColorStateList.valueOf(hint_inside_text_color)
                        val llHorizonalClick =
                            subHorizontalDashboardDetails.findViewById<LinearLayout>(R.id.llHorizonalClick)
                        // Tag 1 with the page identifier and tile text; the listener passes them
                        // on when the tile is tapped.
                        llHorizonalClick.setOnClickListener(
                            HomeItemClickListener(
                                this, Pagemenu_Id, sideHeader, 1
                            )
                        )
                        dynamicHorizontalText.text = sideHeader
                        // Tiles go into the inner horizontal container, and the whole inflated row
                        // is added to the section frame once, after the loop.
                        custom_horizontal_dashboard.addView(subHorizontalDashboardDetails)
                    }
                    Dash_board_Freame.addView(data)
                } else {
                    // Vertical rows: the title comes from m, the secondary text from p, and n
                    // decides whether the row links anywhere.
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
                        // The badge row shows only when the secondary text is non-empty.
                        if (sub_submenu != "") {
                            dashboardNotification.visibility = View.VISIBLE
                        }
                        // This runs after the badge check, so an empty page identifier hides the
                        // badge even when text exists. For example, p = "3" with n = "" ends GONE.
                        // A non-empty identifier instead reveals the trailing icon.
                        if (Pagemenu_Id == "") {
                            dashboardNotification.visibility = View.GONE
                        } else {
                            dynamicIcon.visibility = View.VISIBLE
                        }
                        // Tag 2; the row's page identifier and title travel with the listener.
                        subdynamicDashboardDetails.setOnClickListener(
                            HomeItemClickListener(
                                Pagemenu_Id, this, sideHeader, 2
                            )
                        )
                        Dash_board_Freame.addView(subdynamicDashboardDetails)
                    }
                }
                // The header is set after the sub-items are built, and the finished section is
                // appended in response order.
                DashboardLabel.text = dashboardHeader
                dashboard_details_ll!!.addView(newDashboardDetails)
            }
        }
        // Subscribe automatically or ask the user, depending on the saved notification choice
        val allowNotification = sharedPref!!.getString("alloW_NOTIFICATON", "")
        // Only the pending value "P" leads to a subscription or to the consent dialog; "Y", "N"
        // and "" leave the subscription as it is.
        if (sharedPref!!.getString("notificationAutoSubscribe", "") == "Y" && allowNotification == "P"
        ) {
            subscribe_To_Company_Notifications()
        } else if (allowNotification == "P") {
            Notification_Alert()
        }
        // A stored "Y" re-subscribes to the company topic, and writing "N" straight afterwards
        // makes this happen once per time the flag is set.
        if (sharedPref!!.getString("neW_TOKEN", "") == "Y") {
            re_subscribe_To_Company_Notifications()
            editor!!.putString("neW_TOKEN", "N")
            editor!!.apply()
        }
        // Same peek layout as the announcement pager, but three pages on each side are kept
        // created.
        view_pager!!.clipToPadding = false
        view_pager!!.clipChildren = false
        view_pager!!.offscreenPageLimit = 3
        // menu_modelArrayList must be non-null here as well. The slider is hidden when no section
        // landed in the slider list.
        if (slider_dashboardDetailsArrayList_1!!.size > 0) {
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


    /**
     * Rebuilds the notification block from dashboardDetailsArrayList. Only sections whose
     * orientation is "Vertical" and whose category is "Notification" produce rows. The header
     * takes the section title, and each detail becomes a row carrying its label and url with click
     * tag 3. A section with no details hides notification_ll; when several sections match, the
     * last one decides its visibility.
     */
    fun create_Notification_Layout() {
        run {
            // Emptied first so that calling this again after a new response replaces rows instead
            // of appending duplicates.
            notification_ll_new!!.removeAllViews()
            for (i in dashboardDetailsArrayList!!.indices) {
                if (activity != null) {
                    if (dashboardDetailsArrayList!![i].orientation == "Vertical") {
                        val parent = requireActivity().layoutInflater.inflate(R.layout.item_home_notification_parent, null)
                        val ll_sub_item = parent.findViewById<LinearLayout>(R.id.ll_sub_item)
                        if (dashboardDetailsArrayList!![i].category == "Notification") {
                            notification_new_header!!.text = dashboardDetailsArrayList!![i].n
                            val announcementDetailsArrayList =
                                dashboardDetailsArrayList!![i].r
                            if (announcementDetailsArrayList.size > 0) {
                                notification_ll!!.visibility = View.VISIBLE
                                for (j in announcementDetailsArrayList.indices) {
                                    val child = requireActivity().layoutInflater.inflate(R.layout.layout_for_beneficiary, null)
                                    val iv_icon: AppCompatImageView = child.findViewById(R.id.iv_icon)
                                    val tv_label = child.findViewById<TextView>(R.id.tv_label)
                                    val label = announcementDetailsArrayList[j].label
                                    val url = announcementDetailsArrayList[j].url
                                    // Tag 3 with the url as the link and the label as the title.
                                    child.setOnClickListener(HomeItemClickListener(url, this, label, 3))
                                    tv_label.text = label
                                    ll_sub_item.addView(child)
                                }
                                notification_ll_new!!.addView(parent)
                            } else {
                                notification_ll!!.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        }
    }


    /**
     * Lays out quick-link categories. Each tile gets a fixed width: the screen width minus 30
     * pixels, divided by 3 in portrait and by 5 otherwise. For example, 1080 px in portrait gives
     * (1080 - 30) / 3 = 350 px, and 2340 px in landscape gives 2310 / 5 = 462 px.
     */
    fun create_Slider_Quick_Links() {
        run {
            quickLinks_ll_new!!.removeAllViews()
            val width: Int
            val px: Int
            if (activity != null) {
                // Width comes from the default display's metrics in pixels, not from this
                // fragment's view.
                val wm = requireActivity().getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val display = wm.defaultDisplay
                val metrics = DisplayMetrics()
                display.getMetrics(metrics)
                width = metrics.widthPixels - 30
                // Items per row: 3 in portrait, 5 otherwise
                px = if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                    3
                } else {
                    5
                }
            } else {
                // Fallback values for a detached fragment; the loop below adds nothing in that
                // case, because every iteration checks activity too.
                px = 3
                width = 480
            }
            val width_per_item = width / px
            // Only sections whose orientation is "Horizontal" become quick-link blocks, titled
            // from n.
            for (i in dashboardDetailsArrayList!!.indices) {
                if (activity != null) {
                    if (dashboardDetailsArrayList!![i].orientation == "Horizontal") {
                        val parent = requireActivity().layoutInflater.inflate(R.layout.item_home_quick_links_parent, null)
                        val tv_cat_label = parent.findViewById<TextView>(R.id.tv_cat_label)
                        tv_cat_label.text = dashboardDetailsArrayList!![i].n
                        val ll_sub_item = parent.findViewById<LinearLayout>(R.id.ll_sub_item)
                        val announcementDetailsArrayList =
                            dashboardDetailsArrayList!![i].r
                        // An empty category hides the whole quick-links container, and a later
                        // non-empty one shows it again, so the last matching category decides.
                        if (announcementDetailsArrayList.size > 0) {
                            quickLinks_ll!!.visibility = View.VISIBLE
                            for (j in announcementDetailsArrayList.indices) {
                                val child = requireActivity().layoutInflater.inflate(R.layout.item_home_cat_child, null)
                                val iv_sub_item = child.findViewById<AppCompatImageView>(R.id.iv_sub_item)
                                val tv_sub_item = child.findViewById<TextView>(R.id.tv_sub_item)
                                val label = announcementDetailsArrayList[j].label
                                val url = announcementDetailsArrayList[j].url
                                val iconName = announcementDetailsArrayList[j].iconName
                                // Maps the icon key to a drawable. Unknown keys show
                                // icn_home_no_data.
                                when (iconName) {
                                    "ICN_COMPLAN" -> iv_sub_item.setImageResource(R.drawable.icn_complan)
                                    "ICN_AMS_EMPLOYEE_DASHBOARD" -> iv_sub_item.setImageResource(R.drawable.icn_ams_employee_dashboard)

                                    "ICN_NPS_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_nps_statement)
                                    "ICN_COMPLAN_L3" -> iv_sub_item.setImageResource(R.drawable.icn_complan_l3)
                                    "ICN_NPS" -> iv_sub_item.setImageResource(R.drawable.icn_nps)
                                    "ICN_DOCUMENT_MANAGEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_document_manage)
                                    "INC_EMPLOYEE_ID" -> iv_sub_item.setImageResource(R.drawable.icn_employee_id)
                                    "ICN_LEAVE_REQ_L3" -> iv_sub_item.setImageResource(R.drawable.icn_leave_req_l3)
                                    "ICN_LEGACY_TAXSLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_taxslip)
                                    "INC_INSURANCE" -> iv_sub_item.setImageResource(R.drawable.icn_insurance)
                                    "ICN_VPF" -> iv_sub_item.setImageResource(R.drawable.icn_vpf)

                                    "ICN_LEGACY_PAYSLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_payslip)
                                    "INC_ESS_AIMS" -> iv_sub_item.setImageResource(R.drawable.icn_ess_aims)
                                    "ICN_INFOSTORE_L2" -> iv_sub_item.setImageResource(R.drawable.icn_infostore_l2)
                                    "INC_UTILITIES" -> iv_sub_item.setImageResource(R.drawable.icn_utilities)
                                    "INC_LEGACY_REIMBURSEMENT_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_legacy_slip)
                                    "ICN_PF_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_pf_statement)
                                    "ICN_REIMBURSEMENT_BOOKING" -> iv_sub_item.setImageResource(R.drawable.icn_reimbursement_booking)
                                    "ICN_TAX_COMPUTATION" -> iv_sub_item.setImageResource(R.drawable.icn_tax_computation)
                                    "ICN_REIMBURSEMENT_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_reibursmt_slip)
                                    "ICN_PAY_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_pay_slip)
                                    "ICN_SUPERANNUATION_STATEMENT" -> iv_sub_item.setImageResource(R.drawable.icn_superannuation_statement)
                                    "ICN_OFFCYCLE_PAY_SLIP" -> iv_sub_item.setImageResource(R.drawable.icn_offcycle_payslip)
                                    "ICN_PAY_SALARY" -> iv_sub_item.setImageResource(R.drawable.icn_pay_salary)
                                    "ICN_../TAX/TAXVOUCHINGHOME.ASPX" -> iv_sub_item.setImageResource(R.drawable.icn_voucher_counting)
                                    "S_GEO_FENCING" -> iv_sub_item.setImageResource(R.drawable.icn_nsop_ems)
                                    "ICN_TAX_DECLARATION" -> iv_sub_item.setImageResource(R.drawable.icn_tax_declaration)
                                    "ICN_TAX_DEC_L3" -> iv_sub_item.setImageResource(R.drawable.icn_tax_dec_l3)
                                    "ICN_FORM16" -> iv_sub_item.setImageResource(R.drawable.icn_form16)
                                    "ICN_Overtime_Approval_Bill_NonBill" -> iv_sub_item.setImageResource(R.drawable.icn_overtime_bill_approval)
                                    "ICN_Planned_Overtime_Approval" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_approval)
                                    "ICN_PLANNED_OVERTIME_REQUEST_VPI" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_request)
                                    "ICN_Planned_Overtime_And_Stretch_Request" -> iv_sub_item.setImageResource(R.drawable.icn_overtime_and_sventretch_rpt)
                                    "ICN_SEPARATION_L2" -> iv_sub_item.setImageResource(R.drawable.icn_separation_l2)
                                    "ICN_DISCIPLINARY_L2" -> iv_sub_item.setImageResource(R.drawable.icn_disciplinary_l2)

                                    "ICN_AMS_APPROVER_DASHBOARD" -> iv_sub_item.setImageResource(R.drawable.icn_ams_approver_dashboard)
                                    "ICN_NIGHT_DIFFERENTIAL_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_night_diff_request)

                                    "ICN_NIGHT_DIFFERENTIAL_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_night_diff_approval)

                                    "ICN_On_Official_Duty_Request" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_request)

                                    "ICN_On_Official_Duty_Approval" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_approval)
                                    "ICN_ATT_REC_APP_DB" -> iv_sub_item.setImageResource(R.drawable.icn_rectification_approver_db)
                                    "ICN_MANUAL_CORRECTION_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_rectification)
                                    "ICN_EMPLOYEE_PLANNED_OT_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_planned_overtime_approval)


                                    "ICN_AMS_APPROVER_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_ams_approver_request)

                                    "ICN_AMS_HOLIDAY_LIST" -> iv_sub_item.setImageResource(R.drawable.icn_holiday_list)
                                    "ICN_ATT_REC_EMP_DB" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_rectification)
                                    "ICN_MANUAL_CORRECTION_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_manual_correction_request)
                                    "ICN_ATT_CAL" -> iv_sub_item.setImageResource(R.drawable.icn_attendance_calendar)
                                    "ICN_ATT_RECTIFICATION" -> iv_sub_item.setImageResource(R.drawable.icn_rectification_approver_db)
                                    "ICN_ON_OFFICIAL_DUTY_APPROVAL" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_option)
                                    "ICN_ON_OFFICIAL_DUTY_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_on_duty_option)
                                    "ICN_EXCEPTION_HANDLING_APPROVAL_BILLANDNONBILL" -> iv_sub_item.setImageResource(R.drawable.icn_billnonbill_exceptionhand)
                                    "ICN_EXTENDED_HOURS_REQUEST" -> iv_sub_item.setImageResource(R.drawable.icn_ams_exception_request_list)
                                    "ICN_Unplanned_Exception_Handling" -> iv_sub_item.setImageResource(R.drawable.icn_billnonbill_exceptionhand)
                                    "ICN_ATT_CLOCK_IN_OUT" -> iv_sub_item.setImageResource(R.drawable.clock_in_out_icon)
                                    "ICN_ABSCOND_LETTER" -> iv_sub_item.setImageResource(R.drawable.icn_abscond_letter)
                                    "ICN_ABSCOND_WARNING_LETTER" -> iv_sub_item.setImageResource(R.drawable.icn_abscond_letter)
                                    else -> iv_sub_item.setImageResource(R.drawable.icn_home_no_data)
                                }
                                iv_sub_item.backgroundTintList =
                                    ColorStateList.valueOf(hint_inside_text_color)
                                val ll_subitem_inside = child.findViewById<LinearLayout>(R.id.ll_subitem_inside)
                                // Tag 0; the click is bound to the inner layout, not the whole
                                // child view.
                                ll_subitem_inside.setOnClickListener(
                                    HomeItemClickListener(this, url, label, 0)
                                )
                                // Fixed width from width_per_item with wrapped height, so the row
                                // holds about 3 or 5 tiles across.
                                val ll_sub_item_child_params = LinearLayout.LayoutParams(
                                    width_per_item,
                                    ViewGroup.LayoutParams.WRAP_CONTENT
                                )
                                child.layoutParams = ll_sub_item_child_params
                                tv_sub_item.text = label
                                ll_sub_item.addView(child)
                            }
                            quickLinks_ll_new!!.addView(parent)
                        } else {
                            quickLinks_ll!!.visibility = View.GONE
                        }
                    }
                }
            }
        }
    }

    /**
     * Keeps the description for the response handler, shows the progress dialog and requests
     * attendance details; the page opens only when an observer registered in onViewCreated handles
     * the reply.
     */
    private fun getfenceingIntent(descripction1: String) {
        pDialog!!.show()
        descripction = descripction1
        viewModel.attendanceDetailsCoroutine()
    }

    /**
     * Starts the employee-info request behind the progress dialog, which stays up until an
     * observer dismisses it.
     */
    private fun loadData() {
        pDialog!!.show()
        viewModel.submitEmployeeInfo()
    }

    /**
     * Maps a page name to a screen. Requests that need a server reply first, and the attendance
     * screens with their own transitions, return early. Known names and "<route>?<value>" forms
     * start an activity through UiHelper. Any other plain name opens Menu_Container_Activity with
     * the name and description. Every path that reaches the last line has assigned launched, whose
     * transition is then overridden.
     */
    private fun load_external_Page(pagename: String, desc: String) {
        // Declared without initial values; Kotlin's definite-assignment check makes every branch
        // that does not return assign launched before the final line.
        val intent: Intent
        val launched: Activity
        when (pagename) {
            "Reimbursement_Booking" -> {
                Applicability_Reimbursementbooking(pagename, desc)
                return
            }
            "S_GEO_FENCING" -> {
                if (activity != null) {
                    getfenceingIntent(desc)
                }
                return
            }
            "AttendanceCheckIn" -> {
                if (activity != null) {
                    attendanceCheckIN(desc, "N")
                }
                return
            }

            "AttendanceCheckInWithLocation" -> {
                if (activity != null) {
                    attendanceCheckIN(desc, "Y")
                }
                return
            }

            "ATTENDANCE_CLOCK_IN_OUT" -> {
                if (activity != null) {
                    attendanceClockINCLockOut(desc)
                }
                return
            }

            "AttendanceCorrectionV1" -> {
                intent = Intent(
                    activity,
                    Attendance_V1FormActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "AttendanceCorrectionV2" -> {
                intent = Intent(
                    activity,
                    AttendanceTwoFormActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "AMSRequest" -> {
                intent = Intent(
                    activity,
                    Leave_V1RequestActivity::class.java
                )
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "link_description",
                    desc,
                    this,
                    intent
                )
            }

            "../Tax/TaxVouchingHome.aspx" -> {
                intent = Intent(
                    activity,
                    EvsaVioSubmissionActivity::class.java
                )
                intent.putExtra("link_description", desc)
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "temp_value",
                    pagename,
                    this,
                    intent
                )
            }

            "INEDGE_FORM11" -> {
                intent = Intent(
                    activity,
                    Form_11_Activity::class.java
                )
                intent.putExtra("link_description", desc)
                launched = UiHelper.startFragmentActivity(
                    intent,
                    "temp_value",
                    pagename,
                    this,
                    intent
                )
            }

            else -> {
                // Matches the text anywhere in the name. Splitting on "|" takes the second piece
                // as the posting ID: "POSTING_APP_PENDING|17" gives "17". Without a second piece
                // the index fails, the exception is caught and pid stays "0".
                if (pagename.contains("POSTING_APP_PENDING")) {
                    var pid = "0"
                    val st = pagename.split("\\|".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    try {
                        pid = st[1]
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // A detached fragment opens nothing, and the return skips the transition on
                    // the final line.
                    if (activity != null) {
                        val i = Intent(
                            activity,
                            PostingActivity::class.java
                        )
                        i.putExtra("descripction", desc)
                        i.putExtra("posting_id", pid)
                        i.putExtra("selected_month", "0")
                        i.putExtra("selected_year", "0")
                        i.putExtra("code", "P")
                        i.putExtra("statusText", "Approval Pending")
                        startActivity(i)
                    }
                    return
                }
                // Page names of the form "<page>?<value>" open the screen for <page>
                if (pagename.contains("?")) {
                    // v[0] selects the route and v[1] is the value after "?". dropLastWhile
                    // removes a trailing empty piece, so "X?" yields a single element, and
                    // branches that read v[1] need text after the "?".
                    val v = pagename.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }
                        .toTypedArray()
                    when (v[0]) {
                        "../FlexibleForm/FormDataEntry.aspx" -> {
                            // "FormDataEntry.aspx?7" would send "7" as temp_value to
                            // InsuranceActivity, with the description as link_description.
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InsuranceActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "CommonDetails" -> {
                            val id1 = v[1]
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            // The full page name, including the part after "?", is forwarded, and
                            // "frompage" is set to "ESS".
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        "../FlexibleForm/FormDataDashboard.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                ConfirmationDashboard::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Exit/FormExitDataEntry.aspx" -> {
                            val o = v[1]
                            intent = Intent(
                                activity,
                                FormExitEntry::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                o,
                                this,
                                intent
                            )
                        }

                        "../Exit/FormExitDataDashboard.aspx" -> {
                            val o = v[1]
                            intent = Intent(
                                activity,
                                SeparationTabsDashboardActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                o,
                                this,
                                intent
                            )
                        }

                        "../FlexibleForm/EmployeeLetter.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                PostingLetterDownloadActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Infostore/FormDataDashboard.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InfoStoreTabsDashboardActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "../Infostore/EmployeeProfile.aspx" -> {
                            val n = v[1]
                            intent = Intent(
                                activity,
                                InfostoreEmployeeActivity::class.java
                            )
                            intent.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                intent,
                                "temp_value",
                                n,
                                this,
                                intent
                            )
                        }

                        "DYNAMIC_WEBVIEW" -> {
                            val n = v[1]
                            val i2 = Intent(
                                activity,
                                Dynamic_Web_View_Activity::class.java
                            )
                            i2.putExtra("link_description", desc)
                            launched = UiHelper.startFragmentActivity(
                                i2,
                                "temp_value",
                                n,
                                this,
                                i2
                            )
                        }

                        "DYNAMIC_FILE_DOWNLOAD" -> {
                            // Like CommonDetails, the whole page name and the description are
                            // forwarded to Menu_Container_Activity.
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        "DYNAMIC_FORM" -> {
                            val id = v[1]
                            val i1 = Intent(
                                activity,
                                Menu_Container_Activity::class.java
                            )
                            i1.putExtra("pagename", pagename)
                            i1.putExtra("descripction", desc)
                            launched = UiHelper.startFragmentActivity(
                                i1,
                                "frompage",
                                "ESS",
                                this,
                                i1
                            )
                        }

                        else -> return
                    }
                } else {
                    // Plain page names go to Menu_Container_Activity. launched is the host
                    // activity here, so the final transition applies to it.
                    if (activity == null) return
                    val i = Intent(
                        activity,
                        Menu_Container_Activity::class.java
                    )
                    i.putExtra("pagename", pagename)
                    i.putExtra("descripction", desc)
                    requireActivity().startActivity(i)
                    launched = requireActivity()
                }
            }
        }
        // Runs for every branch that did not return; the fade and slide pair replaces the default
        // animation.
        launched.overridePendingTransition(R.anim.fade_out_animation, R.anim.slide_in_from_left)
    }

    // Picks the screen to open from the page name sent with a notification
    private fun open_PageFrom_Notification(pageName: String, details: String) {

        // Two styles share this method. Names that map to a page code set page_name and page_desc
        // and are opened by load_external_Page at the end. The rest start an activity directly and
        // leave page_desc empty, so the final call is skipped. For example, "Payslip" becomes
        // "Pay_Slip" with the menu label or "Payslip".
        var page_name: String = ""
        var page_desc: String = ""

        //Reimbursement Employee
        if (pageName == "ReimbursementDashboard") {
            page_name = "Reimbursement_Booking"
            page_desc = "Reimbursement Dashboard"

        } else if (pageName == "Payslip") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip"
            // When AppUtils.findValueByKey returns "" for this code in the menu list, a fixed
            // label is used, so the page still opens.
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }

        } else if (pageName == "Pay_Slip_V1") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_V1"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "Pay_Slip_V2") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_V2"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "Pay_Slip_ViewFile") {
            //Check Menu_Code Exists

            page_name = "Pay_Slip_ViewFile"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Payslip"
            }
        } else if (pageName == "TaxComputation") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_name = "Tax_Computation"
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Tax_Computation_V1") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation_V1"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Tax_Computation_V1_Month") {
            //Check Menu_Code Exists

            page_name = "Tax_Computation_V1_Month"
            page_desc = AppUtils.findValueByKey(page_name, menu_modelArrayList)
            if (page_desc == "") {
                page_desc = "Tax Computation"
            }
        } else if (pageName == "Holiday_List") {
            page_name = "Holiday_List"
            page_desc = "Holiday List"

        }
        // TRF
        else if (pageName == "TRFEmployeeDashboard") {
            page_name = "Travel_Dashboard"
            page_desc = "TRF Dashboard"
        } else if (pageName == "TRFApproverDashboard") {
            page_name = "Travel_Approver_Dashboard"
            page_desc = "TRF Approval Dashboard"
        }
        //Employee Reimbursement  - Normal Employees
        else if (pageName == "ERSEMPLOYEEDASHBOARD_MY_PENDING" || pageName == "ERSEMPLOYEEDASHBOARD_MY_APP_OR_REJ") {

            // Pending selects tab position 1, and approved-or-rejected selects 2.
            var selected_position: Int =
                if (pageName == "ERSEMPLOYEEDASHBOARD_MY_PENDING") 1 else 2

            if (activity != null) {
                var intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                // pageno 9 with the employee claim position as an extra.
                intent.putExtra("pageno", 9)
                intent.putExtra("claim_selectedposition_employee", selected_position)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Reimbursement  - Approver
        else if (pageName == "ERSAPPROVERDASHBOARD_APP_PENDING" || pageName == "ERSAPPROVERDASHBOARD_APP" || pageName == "ERSAPPROVERDASHBOARD_REJ") {

            // Pending gives 0, approved gives 1 and rejected gives 2; the container is opened with
            // pageno 10.
            var selected_position: Int =
                if (pageName == "ERSAPPROVERDASHBOARD_APP_PENDING") 0 else if (pageName == "ERSAPPROVERDASHBOARD_APP") 1 else 2

            if (activity != null) {

                var intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 10)
                intent.putExtra("claim_selectedposition_approver", selected_position)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Employee
        else if (pageName == "My_LR_Pending" ||
            pageName == "My_LR_Approved" ||
            pageName == "My_LR_Rejected"
        ) {
            // Pending 0, approved 1, rejected 2.
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending" -> selectedposition = 0
                "My_LR_Approved" -> selectedposition = 1
                "My_LR_Rejected" -> selectedposition = 2
            }
            if (activity != null) {
                val intent = Intent(
                    activity,
                    EmployeeLeaveRequestTabsActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                // This local activity shadows the fragment's activity property inside the block;
                // it is the Activity returned by UiHelper.
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "My_LC_Pending" ||
            pageName == "My_LC_Approved"
        ) {
            // Pending 0, approved 1, passed as "cancel_selectedposition".
            var selectedposition: Int = 0
            if (pageName == "My_LC_Pending") {
                selectedposition = 0
            } else if (pageName == "My_LC_Approved") {
                selectedposition = 1
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    EmployeeCancellationTabsActivity::class.java
                )
                intent.putExtra("cancel_selectedposition", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Approver
        else if (pageName == "Leave_Approver_LR_Pending") {
            // Always the first tab.
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Approver_LeaveRequestActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Leave_Approver_LC_Pending") {
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    ApproverCancellationTabsActivity::class.java
                )
                intent.putExtra("cancel_selectedposition_approver", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Approver_Attendance_Request_Pending") {
            // Always the first tab of the approver attendance screen.
            var selectedposition: Int = 0

            if (activity != null) {
                val intent = Intent(
                    activity,
                    AttendanceApproverTabsActivity::class.java
                )

                intent.putExtra("selectedposition", selectedposition)

                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)

                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Attendance Employee
        else if (pageName == "My_Attendance_Pending_Approval" ||
            pageName == "My_Attendance_Approved_Rejected"
        ) {
            // Pending selects 0 and approved-or-rejected selects 2.
            var selectedposition: Int = 0
            if (pageName == "My_Attendance_Pending_Approval") {
                selectedposition = 0
            } else if (pageName == "My_Attendance_Approved_Rejected") {
                selectedposition = 2
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    AttendanceCorrectionTabsActivity::class.java
                )
                intent.putExtra("selectedposition", selectedposition)
                val activity = UiHelper.startFragmentActivity(intent, "from", "homepage", this, intent)
                activity.overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName == "Helpdesk_Pending" ||
            pageName == "Helpdesk_Replied" ||
            pageName == "Helpdesk_Closed"
        ) {
            // Pending 0, replied 1, closed 2, opened in SlidingDrawer_New_K with pageno 6.
            var selectedposition: Int = 0
            when (pageName) {
                "Helpdesk_Pending" -> selectedposition = 0
                "Helpdesk_Replied" -> selectedposition = 1
                "Helpdesk_Closed" -> selectedposition = 2
            }

            if (activity != null) {

                var intent = Intent(
                    activity,
                    SlidingDrawer_New_K::class.java
                )
                intent.putExtra("selectedposition", selectedposition)
                intent.putExtra("pageno", 6)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Leave Employee - V1
        else if (pageName == "My_LR_Pending_for_Approval" ||
            pageName == "My_LR_Approved_Rejected" ||
            pageName == "My_LR_Pending_for_Submission" ||
            pageName == "My_LR_Cancelled" ||
            pageName == "My_LC_Pending_for_Approval" ||
            pageName == "My_LC_Approved_Rejected"
        ) {
            // "My_LR_Pending_for_Submission" has no case, so it keeps the default position 0.
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending_for_Approval" -> selectedposition = 2
                "My_LR_Approved_Rejected" -> selectedposition = 1
                "My_LC_Pending_for_Approval" -> selectedposition = 5
                "My_LC_Approved_Rejected" -> selectedposition = 4
                "My_LR_Cancelled" -> selectedposition = 3
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 20)
                intent.putExtra("leave_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } // Leave Employee V1
        else if (pageName == "My_LR_Pending_for_Approval_V1" ||
            pageName == "My_LR_Approved_V1" ||
            pageName == "My_LR_Rejected_V1" ||
            pageName == "My_LR_Pending_for_Submission_V1" ||
            pageName == "My_LR_Cancelled_V1" ||
            pageName == "My_LC_Pending_for_Approval_V1" ||
            pageName == "My_LC_Approved_V1" ||
            pageName == "My_LC_Rejected_V1"
        ) {
            // Positions 0 to 7 cover submission, approved, rejected, pending, cancelled and the
            // three cancellation tabs.
            var selectedposition: Int = 0
            when (pageName) {
                "My_LR_Pending_for_Approval_V1" -> selectedposition = 3
                "My_LR_Approved_V1" -> selectedposition = 1
                "My_LR_Rejected_V1" -> selectedposition = 2
                "My_LR_Pending_for_Submission_V1" -> selectedposition = 0

                "My_LC_Pending_for_Approval_V1" -> selectedposition = 7
                "My_LC_Approved_V1" -> selectedposition = 5
                "My_LC_Rejected_V1" -> selectedposition = 6
                "My_LR_Cancelled_V1" -> selectedposition = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 20)
                intent.putExtra("leave_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } //Approver - V1
        else if (pageName == "APPROVER_LR_Pending_for_Approval" ||
            pageName == "APPROVER_LC_Pending_for_Approval"
        ) {
            // Leave request approval selects 0 and cancellation approval selects 4; both use
            // pageno 21.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_LR_Pending_for_Approval") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_LC_Pending_for_Approval") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 21)
                intent.putExtra("leave_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Attendance -V1
        else if (pageName == "EAC_Pending_for_Submission" ||
            pageName == "EAC_Pending_for_Approval" ||
            pageName == "EAC_Approved_Rejected" ||
            pageName == "EAC_Cancelled" ||
            pageName == "EACC_Pending_for_Approval" ||
            pageName == "EACC_Approved_Rejected"
        ) {
            // "EAC_Pending_for_Submission" has no case and keeps 0.
            var selectedposition: Int = 0

            when (pageName) {
                "EAC_Pending_for_Approval" -> selectedposition = 1
                "EAC_Approved_Rejected" -> selectedposition = 2
                "EAC_Cancelled" -> selectedposition = 3
                "EACC_Pending_for_Approval" -> selectedposition = 5
                "EACC_Approved_Rejected" -> selectedposition = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 18)
                intent.putExtra("attendance_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }
        //Employee Attendance -V2
        else if (pageName == "EAC_Pending_for_SubmissionV2" ||
            pageName == "EAC_Pending_for_ApprovalV2" ||
            pageName == "EAC_ApprovedV2" ||
            pageName == "EAC_RejectedV2" ||
            pageName == "EAC_CancelledV2" ||
            pageName == "EACC_Pending_for_ApprovalV2" ||
            pageName == "EACC_ApprovedV2" ||
            pageName == "EACC_RejectedV2"
        ) {
            // "EAC_Pending_for_SubmissionV2" keeps 0. This version uses pageno 26 but the same
            // extra key as the version above.
            var selectedposition: Int = 0

            when (pageName) {
                "EAC_Pending_for_ApprovalV2" -> selectedposition = 1
                "EAC_ApprovedV2" -> selectedposition = 2
                "EAC_RejectedV2" -> selectedposition = 3
                "EAC_CancelledV2" -> selectedposition = 4
                "EACC_ApprovedV2" -> selectedposition = 5
                "EACC_RejectedV2" -> selectedposition = 6
                "EACC_Pending_for_ApprovalV2" -> selectedposition = 7
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 26)
                intent.putExtra("attendance_v1_selectedposition_employee", selectedposition)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }

        //Approver Attendance - V1
        else if (pageName == "APPROVER_AC_Approval" || pageName == "APPROVER_ACC_Approval") {
            // Approval selects 0 and cancellation approval selects 4, with pageno 19.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_AC_Approval") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_ACC_Approval") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 19)
                intent.putExtra("attendance_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        }

        //Approver Attendance - V2
        else if (pageName == "APPROVER_AC_ApprovalV2" || pageName == "APPROVER_ACC_ApprovalV2") {
            // The same positions as above, with pageno 27.
            var selectedposition_approver: Int = 0

            if (pageName == "APPROVER_AC_ApprovalV2") {
                selectedposition_approver = 0
            } else if (pageName == "APPROVER_ACC_ApprovalV2") {
                selectedposition_approver = 4
            }

            if (activity != null) {
                val intent = Intent(
                    activity,
                    Menu_Container_Activity::class.java
                )
                intent.putExtra("pageno", 27)
                intent.putExtra("attendance_v1_selectedposition_approver", selectedposition_approver)
                startActivity(intent)
                requireActivity().overridePendingTransition(
                    R.anim.activity_open_translate,
                    R.anim.activity_close_translate
                )
            }
        } else if (pageName.contains("POSTING_APP_PENDING")) {
            // The full name is kept, so load_external_Page can split off the posting ID.
            page_name = pageName
            page_desc = "Approval Pending"
        } else if (pageName.contains("?")) {
            // The notification's details become the description, so empty details mean nothing
            // opens.
            page_name = pageName
            page_desc = details
        }

        // Open the page only when a description was found
        if (!page_desc.equals("")) {
            // An empty description here means either that a direct-start branch already ran or
            // that the name matched nothing.
            load_external_Page(page_name, page_desc)
        }
    }

    // Stores the picked role and lets the drawer activity rebuild its layout.
    private val onRoleSelected = HomeDialogClickListener(this, 2)

    /**
     * The topic is the current company ID. Completion goes to a HomeCompleteListener with tag 0.
     */
    private fun unsubscribe_To_Company_Notifications() {
        val topic_Subscribe_Unsubscribe = CompanyId!!

        // Below is the code to Unsubscribe Topic.
        FirebaseMessaging
            .getInstance()
            .unsubscribeFromTopic(topic_Subscribe_Unsubscribe)
            .addOnCompleteListener(HomeCompleteListener(this, 0))
    }

    /**
     * Success reports status "A" to the server; a failed task reports nothing.
     */
    private fun onSubscribeComplete(task: Task<Void>) {
        if (task.isSuccessful) update_Notification("A")
    }

    /**
     * Success reports status "I".
     */
    private fun onUnsubscribeComplete(task: Task<Void>) {
        if (task.isSuccessful) update_Notification("I")
    }

    private fun onResubscribeComplete(task: Task<Void>) {
        // The outcome is only read; nothing acts on it.
        task.isSuccessful
    }

    /**
     * The status is put in viewModel.iconUrl, then FirebaseTokenUploadCoroutine runs on the IO
     * dispatcher in the view model's scope, behind the progress dialog.
     */
    private fun update_Notification(status: String) {
        pDialog!!.show()
        viewModel.iconUrl = status
        viewModel.viewModelScope.launch(Dispatchers.IO, block = FirebaseTokenUploadCoroutine(viewModel, null))
    }

    fun Home() {}

    /**
     * The order matters. Preferences come first because every value below is read from them. The
     * stored locale is applied before the layout direction is set. The view model is configured
     * before any request, the progress dialog is built before loadData shows it, and loadData runs
     * last.
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding
            .inflate(layoutInflater)
        val view = binding.root
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()
        // forceRTLIfSupported reads Locale.getDefault, so it runs after applyStoredLocale.
        Language_Change_Activity.applyStoredLocale(activity)
        forceRTLIfSupported()
        MobileUserName = sharedPref!!.getString("mobileUserName", "")
        Session_Key = sharedPref!!.getString("sessionKey", "")
        CompanyId = sharedPref!!.getString("companyId", "")
        EmployeeId = sharedPref!!.getString("employeeId", "")
        mobileUserId = sharedPref!!.getString("mobileUserId", "")
        positionTitle = sharedPref!!.getString("positionTitle", "")
        companyCode = sharedPref!!.getString("COMPANYCODE", "")
        employeeCode = sharedPref!!.getString("employeeCode", "")
        positionTitle = sharedPref!!.getString("positionTitle", "")
        globalUser = sharedPref!!.getString("globalUser", "")
        GlobalAccess = sharedPref!!.getString("GlobalAccess", "")
        globalCountryCode = sharedPref!!.getString("globalCountryCode", "")

        // These force-unwraps throw if a read returned null; the "" default covers only missing
        // keys.
        viewModel = ModuleViewModel()
        viewModel.employeeId = EmployeeId!!
        viewModel.companyId = CompanyId!!
        viewModel.mobileUserId = mobileUserId!!
        viewModel.sessionKey = Session_Key!!
        // company and employee codes must be present as well
        companyCode!!
        employeeCode!!
        viewModel.context = requireContext()

        // Resolved once; the create_ methods use them for tints.
        background_color_tab = ThemeUtils.getColorFromAttr(activity, R.attr.background_color_tab)
        hint_inside_text_color = ThemeUtils.getColorFromAttr(activity, R.attr.hint_inside_text_color)
        // Created here so the response observers can clear and fill them through force-unwraps.
        notification_requestDetailsArrayList = ArrayList()
        dashboardDetailsArrayList = ArrayList()
        dashboardDetailsArrayList_1 = ArrayList()
        slider_dashboardDetailsArrayList_1 = ArrayList()
        notify_dashboardDetailsArrayList_1 = ArrayList()
        announce_dashboardDetailsArrayList_1 = ArrayList()
        announcement_DetailsArrayList_1 = ArrayList()
        dashboard_details_ll = binding.dashboardDetailsLl
        quickLinks_ll_new = binding.quickLinksLlNew
        notification_ll_new = binding.notificationLlNew
        notification_new_header = binding.notificationNewHeader
        announcement_new_header = binding.announcementNewHeader
        slider_ll = binding.sliderLl
        notification_ll = binding.notificationLl
        announcement_ll = binding.announcementLl
        quickLinks_ll = binding.quickLinksLl
        role_ll = binding.roleLl
        role_spinvalues = binding.roleSpinvalues
        global_ll = binding.globalLl
        global_spinvalues = binding.globalSpinvalues
        view_pager = binding.viewPager
        tab_layout = binding.tabLayout
        view_pager_announcement = binding.viewPagerAnnouncement
        tab_layout_announcement = binding.tabLayoutAnnouncement
        roleModelArrayList = ArrayList()
        rolel_dl_list = ArrayList()
        globalAccessModelArrayList = ArrayList()
        global_dl_list = ArrayList()
        // The progress dialog has a tinted spinner layout and a transparent window background, so
        // only the spinner shows, and it cannot be cancelled by the user.
        pdialogBuilder = AlertDialog.Builder(
            requireActivity(),
            R.style.AppcompactAlertDialogStyle
        )
        val colorInt = ThemeUtils.getColorFromAttr(requireActivity(), R.attr.progressbar_color)
        val rootView = requireActivity().layoutInflater.inflate(R.layout.progressbar, null)
        val my_progressbar =
            rootView.findViewById<View>(R.id.progressBar) as ProgressBar
        my_progressbar.indeterminateDrawable.setColorFilter(
            colorInt,
            PorterDuff.Mode.SRC_IN
        )
        pdialogBuilder!!.setView(rootView)
        pDialog = pdialogBuilder!!.create()
        pDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        pDialog!!.setCancelable(false)


        //global Access code become here and show the spinner box
        try {
            globalAccessModelArrayList!!.clear()
            global_dl_list!!.clear()
            // An empty stored value skips parsing and leaves both lists empty.
            if (GlobalAccess != "") {
                val `object` = JSONObject(GlobalAccess!!)
                if (`object`.has("Table")) {
                    val regAdminArray = `object`.getJSONArray("Table")
                    for (i in 0 until regAdminArray.length()) {
                        val
                        regObject = regAdminArray.getJSONObject(i)

                        //country names are set in the spinner box
                        val countryName = regObject.getString("CountryName")
                        val countryCode = regObject.getString("CountryCode")
                        val countryId = regObject.getString("CountryId")
                        val employeeId = if (regObject.has("EmployeeId")) regObject.getString("EmployeeId") else ""
                        global_dl_list!!.add(countryName)
                        val globalAccessModel = GlobalAccessModel()
                        globalAccessModel.countryName = countryName
                        globalAccessModel.countryCode = countryCode
                        globalAccessModel.countryId = countryId
                        globalAccessModel.employeeId = employeeId
                        globalAccessModelArrayList!!.add(globalAccessModel)
                    }
                }
            }
        } catch (e: JSONException) {
            throw RuntimeException(e)
        }
        // The entry whose code equals the stored globalCountryCode fills the field. If none
        // matches, the field stays empty while the picker is still shown.
        if (globalUser == "Y") {
            if (global_dl_list!!.size > 0) {
                for (i in globalAccessModelArrayList!!.indices) {
                    if (globalCountryCode == globalAccessModelArrayList!![i]!!
                            .countryCode
                    ) {
                        global_spinvalues!!.setText(globalAccessModelArrayList!![i]!!.countryName)
                    }
                }
                global_ll!!.visibility = View.VISIBLE
            } else {
                global_ll!!.visibility = View.GONE
            }
        } else {
            global_ll!!.visibility = View.GONE
        }
        // Both fields open their dialogs only through these listeners.
        role_spinvalues!!.setOnTouchListener(role_touch_listener)
        global_spinvalues!!.setOnTouchListener(global_touch_listener)

        // Started after every field above is ready, because the response observers use them.
        loadData()
        return view
    }


    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and are
     * registered again with the next view.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Each response clears and refills every section list, rebuilds the role picker, then
        // launches loadHomeScreen.
        viewModel.firstProvider.value.observe(viewLifecycleOwner) {

                pDialog.dismiss()
                // Clearing first makes a repeated response replace the earlier data instead of
                // adding to it.
                dashboardDetailsArrayList!!.clear()
                dashboardDetailsArrayList_1!!.clear()
                slider_dashboardDetailsArrayList_1!!.clear()
                announce_dashboardDetailsArrayList_1!!.clear()
                notify_dashboardDetailsArrayList_1!!.clear()
                announcement_DetailsArrayList_1!!.clear()
                val jsonArray = it.getJSONArray("dashboardDetails")
                for(i in 0 until jsonArray.length()) {
                    val jsonObject = jsonArray.getJSONObject(i)

                    // org.json's getString returns the text "null" for a JSON null, so that text
                    // is turned into "" for the optional values below.
                    val refNO = jsonObject.getString("refNO").trim()
                    val dispayTitle = jsonObject.getString("dispayTitle").trim()
                    val fontAwesomeIcon = jsonObject.getString("fontAwesomeIcon").trim()
                    val layout = jsonObject.getString("layout").trim()
                    // moduleName may be absent; it decides which list a non-horizontal section
                    // joins.
                    var moduleName = if (jsonObject.has("moduleName")) jsonObject.getString("moduleName").trim() else ""
                    if(moduleName == "null"){
                        moduleName = ""
                    }
                    val details = jsonObject.getJSONArray("details")
                    val announcementDetailsArrayList = ArrayList<AnnouncementDetails>()

                    for(j in 0 until details.length()){
                        val jsonObject1 = details.getJSONObject(j)
                        var details1 = jsonObject1.getString("details").trim()
                        var pageName = jsonObject1.getString("pageName").trim()
                        var icon = jsonObject1.getString("icon").trim()
                        var value = jsonObject1.getString ("value").trim()

                        if(details1 == "null"){
                            details1 = ""
                        }

                        if(pageName == "null"){
                            pageName = ""
                        }

                        if(icon == "null"){
                            icon = ""
                        }

                        if(value == "null"){
                            value = ""
                        }

                        val announcementDetails = AnnouncementDetails()
                        announcementDetails.details = details1
                        announcementDetails.pageName = pageName
                        announcementDetails.icon = icon
                        announcementDetails.value = value
                        announcementDetailsArrayList.add(announcementDetails)
                    }
                    // Sections with no details are dropped from every list.
                    if(details.length() > 0){
                        dashboardDetailsArrayList!!.add(
                            DashboardDetails(refNO, dispayTitle,
                                             fontAwesomeIcon, layout, moduleName,
                                             announcementDetailsArrayList)
                        )

                        // Horizontal sections go only into the main list. Others go to the
                        // announcement, notification or slider list according to moduleName, and
                        // any other name lands in the slider list.
                        if(layout != "Horizontal"){
                            if(moduleName == "Announcement"){
                                // With several announcement sections, the last one's title is the
                                // header.
                                announcement_new_header!!.text = dispayTitle
                                announce_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )

                            } else if(moduleName == "Notification"){
                                notify_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )
                            } else{
                                slider_dashboardDetailsArrayList_1!!.add(
                                    DashboardDetails(refNO, dispayTitle,
                                                     fontAwesomeIcon, layout, moduleName,
                                                     announcementDetailsArrayList)
                                )
                            }

                            // Runs after each non-horizontal section and ends holding the
                            // formFields of the last announcement section.
                            for (i in announce_dashboardDetailsArrayList_1!!.indices){
                                announcement_DetailsArrayList_1 =
                                    announce_dashboardDetailsArrayList_1!![i].formFields
                            }
                        }
                    }
                }

                // Each role's key is read from "valuefeiled" and its label from "textfield"; the
                // label list feeds the picker.
                val jsonArray1 = it.getJSONArray("role")
                roleModelArrayList!!.clear()
                rolel_dl_list!!.clear()

                for(k in 0 until jsonArray1.length()) {
                    val jsonObject = jsonArray1.getJSONObject(k)
                    val textField = jsonObject.getString("valuefeiled").trim()
                    val valueFeild = jsonObject.getString("textfield").trim()

                    val pairModel = PairModel()
                    pairModel.key = textField
                    pairModel.value = valueFeild
                    roleModelArrayList!!.add(pairModel)
                    rolel_dl_list!!.add(valueFeild)
                }

                // Choosing a role: with no saved role the first is stored; a saved role still
                // offered is only displayed; a saved role no longer offered is replaced by the
                // first. newLogicDesign runs only when the stored role changes here. For example,
                // saved "R2" with offered keys R1 and R2 shows R2's label and stores nothing.
                if(roleModelArrayList!!.size > 0){
                    val ro = sharedPref!!.getString("role", "")
                    if(ro == ""){
                        role_spinvalues!!.setText(roleModelArrayList!![0].value)
                        editor = sharedPref!!.edit()
                        editor!!.putString("role",  roleModelArrayList!![0].key)
                        editor!!.apply()
                        // The host activity must be SlidingDrawer_New_K, or this cast throws.
                        if(activity!=null){
                            (activity as SlidingDrawer_New_K).newLogicDesign()
                        }
                    } else {
                        var value = false;
                        for(j in roleModelArrayList!!.indices){
                            if(ro == roleModelArrayList!![j].key){
                                role_spinvalues!!.setText(roleModelArrayList!![j].value)
                                value = true;
                            }
                        }

                        // The saved role is no longer offered, so fall back to the first one
                        if(!value){
                            role_spinvalues!!.setText(roleModelArrayList!![0].value)
                            editor = sharedPref!!.edit()
                            editor!!.putString("role",  roleModelArrayList!![0].key)
                            editor!!.apply()
                            if(activity!=null){
                                (activity as SlidingDrawer_New_K).newLogicDesign()
                            }
                        }
                    }

                    // With a single role the picker would offer nothing else, so the field stops
                    // opening it; the listener comes back once more roles arrive.
                    if(roleModelArrayList!!.size == 1){
                        role_spinvalues!!.setOnTouchListener(null)
                    } else{
                        role_spinvalues!!.setOnTouchListener(role_touch_listener)
                    }

                    role_ll!!.visibility = View.VISIBLE

                } else {
                    role_ll!!.visibility = View.GONE
                }
                // This runs only after all lists and the role are rebuilt, so loadHomeScreen sees
                // the new data.
                lifecycleScope.launch {
                    loadHomeScreen(this)
                }
        }

        // Geofence responses go to a GeofenceResponseHandler with tag 0, wrapped as an Observer.
        viewModel.secondProvider.value.observe(viewLifecycleOwner,
                                           Observer(
                                               GeofenceResponseHandler(this,0)::invoke
                                           ))

        // REIMBURSEMENT

        viewModel.thirdProvider.value.observe(viewLifecycleOwner) {
            // Reimbursement applicability reply: each entry's trimmed s_APPLICABLE is collected.
            pDialog.dismiss()
            val jsonArray = it.getJSONArray("requestDetails")
            reimbursement_model_applicable.clear()
            for (i in 0 until jsonArray.length()) {
                val S_APPLICABLE = jsonArray.getJSONObject(i).getString("s_APPLICABLE").trim()
                val reimbursement = ReimbursementModel()
                reimbursement.s_APPLICABLE = S_APPLICABLE
                reimbursement_model_applicable.add(reimbursement)
            }
            // The last entry wins: "N", "N", "Y" gives "Y".
            for(i in 0 until reimbursement_model_applicable.size){
                model_applicable = reimbursement_model_applicable[i].s_APPLICABLE.trim()
            }

            // "Y" opens Menu_Container_Activity with the page name and description stored by
            // Applicability_Reimbursementbooking.
            if(model_applicable == "Y"){
                if(activity != null){
                    val intent = Intent(activity, Menu_Container_Activity::class.java)
                    intent.putExtra("pagename", pagename)
                    intent.putExtra("descripction", descripction)
                    intent.putExtra("frompage", "ESS")
                    requireActivity().startActivity(intent)
                    requireActivity().overridePendingTransition(
                        R.anim.anim_slide_in_right,
                        R.anim.anim_slide_out_left)
                }
            } else {
                Toast.makeText(activity,"Not Applicable",Toast.LENGTH_LONG).show()
            }
        }


        // Responses from the fourth provider go to a GeofenceResponseHandler with tag 1.
        viewModel.fourthProvider.value.observe(viewLifecycleOwner,
                                           Observer(
                                               GeofenceResponseHandler(this, 1)::invoke
                                           ))
    }

    /**
     * Sets the menu list that the pager adapters and the notification lookups read; it must be set
     * before those run, unless onCreate took it from the arguments.
     */
    public fun Home(menu_modelArrayList: ArrayList<MenuModel>?) {
        this.menu_modelArrayList = menu_modelArrayList
    }

    /**
     * Returns the density truncated to Int: 2.75 gives 2.
     */
    private fun dpToPx(displayMetrics: DisplayMetrics): Int {
        return displayMetrics.density.toInt()
    }

    /**
     * Sets the direction on the host window's decor view, so it affects the whole activity, not
     * just this fragment: right-to-left for Arabic and left-to-right for everything else.
     */
    @TargetApi(17)
    private fun forceRTLIfSupported() {
        if (Locale.getDefault().language == "ar") {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * Completion goes to a HomeCompleteListener with tag 1.
     */
    private fun re_subscribe_To_Company_Notifications()
    {
        var topicsubs = CompanyId!!
        FirebaseMessaging.getInstance().subscribeToTopic(topicsubs)
            .addOnCompleteListener(HomeCompleteListener(this, 1))
    }

    /**
     * On completion the notification containers are hidden whether the task succeeded or not;
     * onSubscribeComplete then reports "A" only on success.
     */
    private fun subscribe_To_Company_Notifications()
    {
        var topicOftheWeek = CompanyId!!
        FirebaseMessaging.getInstance().subscribeToTopic(topicOftheWeek).addOnCompleteListener { task ->
            if(notification_ll_new!=null) {
                notification_ll_new!!.setVisibility(View.GONE)
                notification_ll!!.setVisibility(View.GONE)
            }
            onSubscribeComplete(task)
        }
    }

    /**
     * The menu list comes from the arguments under "menu_model_al". API 33 and later use the typed
     * overload, and older versions the deprecated one. Without arguments the list keeps any value
     * set through Home(list).
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.let {
            menu_modelArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("menu_model_al", MenuModel::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayList<MenuModel>("menu_model_al")
            }
        }
    }

    /**
     * Closes the consent dialog if it was ever created.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (notification_alert != null) {
            notification_alert!!.dismiss()
        }


    }
    /**
     * Closes the progress dialog so it does not stay on screen once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if (pDialog != null)
        {
            pDialog.dismiss()
        }
    }


    /**
     * A single-choice list with no preselected item (-1); the picked position indexes both
     * rolel_dl_list and roleModelArrayList.
     */
    private fun showRole(v: View) {
        val alertDialog = android.app.AlertDialog.Builder(activity)
        var items = rolel_dl_list!!.toTypedArray()
        // onRoleSelected shows the picked role in role_spinvalues and stores its key.
        alertDialog.setSingleChoiceItems(items, -1, onRoleSelected)
        alertDialog.create().show()
    }

    /**
     * Country picker; a HomeDialogClickListener with tag 3 handles the selection.
     */
    private fun showGlobal(v: View) {
        val alertDialog = android.app.AlertDialog.Builder(activity)
        var items = global_dl_list!!.toTypedArray()

        alertDialog.setSingleChoiceItems(items, -1, HomeDialogClickListener(this, 3))
        alertDialog.create().show()
    }

    companion object {

        /**
         * Returns true for every event, so the field's own touch handling never runs; the role
         * picker opens only on ACTION_UP.
         */
        @JvmStatic
        fun onFirstTouch(homeK: HomeK, v: View, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) {
                return true
            } else {
                homeK.showRole(v)
                return true
            }
        }

        /**
         * Same pattern for the country field; v must be non-null.
         */
        @JvmStatic
        fun onSecondTouch(homeK: HomeK, v: View?, event: MotionEvent): Boolean {
            if (event.action != MotionEvent.ACTION_UP) {
                return true
            } else {
                homeK.showGlobal(v!!)
                return true
            }
        }

        /**
         * Quick-link tiles (0) and horizontal dashboard items (1) open their page; vertical
         * dashboard rows (2) and notification rows (3) carry the page names of notifications.
         */
        @JvmStatic
        fun onFirstItemClick(homeK: HomeK, link: String, title: String, view: View) {
            homeK.load_external_Page(link, title)
        }

        /**
         * Routes the link through load_external_Page, like onFirstItemClick.
         */
        @JvmStatic
        fun onSecondItemClick(homeK: HomeK, link: String, title: String, view: View) {
            homeK.load_external_Page(link, title)
        }

        /**
         * Routes the link as a notification page name.
         */
        @JvmStatic
        fun onThirdItemClick(homeK: HomeK, link: String, title: String, view: View) {
            homeK.open_PageFrom_Notification(link, title)
        }

        @JvmStatic
        fun onFourthItemClick(homeK: HomeK, link: String, title: String, view: View) {
            homeK.open_PageFrom_Notification(link, title)
        }


        /**
         * Country pick: position i indexes the country list and the model list. It stores the
         * country code both as globalCountryCode and as COMPANYCODE, and the country ID as
         * companyId. A non-empty employee ID replaces employeeId. The stored role is reset to "",
         * so the next role response stores the first offered role. apply() runs before load_Role.
         */
        @JvmStatic
        fun onFourthDialogClick(homeK: HomeK, di: DialogInterface, i: Int) {
            homeK.global_spinvalues!!.setText(homeK.global_dl_list!![i])
            di.dismiss()
            homeK.editor = homeK.sharedPref!!.edit()
            homeK.editor!!.putString(
                "globalCountryCode",
                homeK.globalAccessModelArrayList!![i].countryCode
            )
            homeK.editor!!.putString(
                "companyId",
                homeK.globalAccessModelArrayList!![i].countryId
            )
            val EmpId = homeK.globalAccessModelArrayList!![i].employeeId
            if (EmpId != "") {
                homeK.editor!!.putString("employeeId", EmpId)
                homeK.EmployeeId = EmpId
            }
            homeK.editor!!.putString(
                "COMPANYCODE",
                homeK.globalAccessModelArrayList!![i].countryCode
            )
            homeK.editor!!.putString("role", "")
            homeK.CompanyId = homeK.globalAccessModelArrayList!![i].countryId
            (homeK.requireActivity() as SlidingDrawer_New_K).setCompanyID(homeK.CompanyId)
            if (EmpId != "") {
                (homeK.requireActivity() as SlidingDrawer_New_K).setCompanyIDEmployeeId(
                    homeK.CompanyId,
                    EmpId
                )
            }
            homeK.editor!!.apply()
            if (homeK.activity != null) {
                (homeK.activity as SlidingDrawer_New_K?)!!.load_Role()
            }
        }

        @JvmStatic
        fun onDashboardTabSelected(tab: TabLayout.Tab, i: Int) {}

        /** Allow on the notification alert: subscribes to the company topic and stores the choice. */
        @JvmStatic
        fun onFirstDialogClick(homeK: HomeK, dialog: DialogInterface, which: Int): Unit = with(homeK) {
            // Writing "Y" here means the dismiss listener, which acts only on "P", leaves the
            // choice alone.
            subscribe_To_Company_Notifications()
            val editor = editor
            editor!!.putString("alloW_NOTIFICATON", "Y")
            editor.apply()
        }

        /** No Thanks on the notification alert: stores the refusal. */
        @JvmStatic
        fun onSecondDialogClick(homeK: HomeK, dialog: DialogInterface, which: Int): Unit = with(homeK) {
            // A refusal also turns off automatic subscription, so later dashboard builds neither
            // subscribe nor ask.
            val editor = editor
            editor!!.putString("alloW_NOTIFICATON", "N")
            editor.putString("notificationAutoSubscribe", "N")
            editor.apply()
        }

        /** The role picker: stores the picked role and lets the drawer activity rebuild its layout. */
        @JvmStatic
        fun onThirdDialogClick(homeK: HomeK, dialog: DialogInterface, position: Int): Unit = with(homeK) {
            // The position indexes the label list and the role list, which the first observer
            // fills in the same loop.
            role_spinvalues!!.setText(rolel_dl_list!![position])
            dialog.dismiss()
            editor = sharedPref!!.edit()
            editor!!.putString("role", roleModelArrayList!![position].key)
            editor!!.apply()
            if (activity != null) {
                // Casts the host to SlidingDrawer_New_K; another host class would make this throw.
                val drawerActivity = activity as SlidingDrawer_New_K?
                drawerActivity!!.newLogicDesign()
            }
        }

        /** The unsubscribe from the company topic has completed. */
        @JvmStatic
        fun onFirstTaskComplete(homeK: HomeK, task: Task<Void>): Unit = with(homeK) {
            onUnsubscribeComplete(task)
        }

        /** The re-subscribe to the company topic has completed. */
        @JvmStatic
        fun onSecondTaskComplete(homeK: HomeK, task: Task<Void>): Unit = with(homeK) {
            onResubscribeComplete(task)
        }

        /** A subscribe ("A") or unsubscribe ("I") has succeeded: the new notification status is sent. */
        @JvmStatic
        fun setStatus(homeK: HomeK, status: String): Unit = with(homeK) {
            update_Notification(status)
        }
    }
}
