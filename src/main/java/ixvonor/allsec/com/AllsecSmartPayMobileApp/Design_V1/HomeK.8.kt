package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import android.annotation.TargetApi
import android.app.AlertDialog
import android.content.SharedPreferences
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.employee.GlobalAccessModel
import app.employee.ListModel
import app.employee.PairModel
import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import app.profile.model.MenuModel
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.LibraryCallbackDispatcher
import binding.HomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import com.google.firebase.messaging.FirebaseMessaging
import java.util.Locale

/**
 * Home screen fragment holding the menu list, dashboard and announcement views, and the pickers
 * for global access and role.
 */
class HomeK : Fragment() {

    // for binding===========================
    lateinit var binding: HomeBinding
    lateinit var viewModel: ModuleViewModel

    var primaryCompanyId: String? = null
    var menu_modelArrayList: ArrayList<MenuModel>? = null
    var mobileUserId: String? = null
    var MobileUserName: String? = null
    var CompanyId: String? = null
    var EmployeeId: String? = null
    var GlobalAccess: String? = null
    var positionTitle: String? = null
    var companyCode: String? = null
    var employeeCode: String? = null

    lateinit var adapter: SliderPagerAdapter
    var adapter_ann: AnnouncementPagerAdapter? = null

    var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null
    var dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var announce_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var globalAccessModelArrayList: ArrayList<GlobalAccessModel>? = null
    private var editor: SharedPreferences.Editor? = null

    lateinit var pDialog: androidx.appcompat.app.AlertDialog
    lateinit var pdialogBuilder: androidx.appcompat.app.AlertDialog.Builder
    var announcement_DetailsArrayList_1: ArrayList<AnnouncementDetails>? = null
    var notification_requestDetailsArrayList: ArrayList<ListModel>? = null
    var pagename: String = ""
    var descripction: String = ""
    var globalUser: String? = null
    var globalCountryCode: String? = null
    var global_dl_list: ArrayList<String>? = null
    var global_ll: LinearLayout? = null
    var global_spinvalues: TextInputEditText? = null
    var rolel_dl_list: ArrayList<String>? = null
    var role_ll: LinearLayout? = null
    var notification_ll: LinearLayout? = null
    var role_spinvalues: TextInputEditText? = null
    var notification_alert: androidx.appcompat.app.AlertDialog? = null
    var notification_ll_new: LinearLayout? = null
    var notification_new_header: TextView? = null
    var Session_Key: String? = null

    //for multiple roles
    var roleModelArrayList: ArrayList<PairModel>? = null

    // for dashboard===========================
    var tab_layout: TabLayout? = null
    var view_pager: ViewPager2? = null
    var quickLinks_ll_new: LinearLayout? = null
    var quickLinks_ll: LinearLayout? = null
    var dashboard_details_ll: LinearLayout? = null
    var background_color_tab: Int = 0
    var hint_inside_text_color: Int = 0
    var slider_ll: LinearLayout? = null

    // for announcement==========================
    var announcement_ll: LinearLayout? = null
    var tab_layout_announcement: TabLayout? = null
    var view_pager_announcement: ViewPager2? = null
    var announcement_new_header: TextView? = null

    public fun Home(menu_modelArrayList: ArrayList<MenuModel>?) {
        this.menu_modelArrayList = menu_modelArrayList
    }

    /**
     * This returns the density factor cut down to a whole number. For example, a density of 1.5
     * gives 1 and 2.75 gives 2.
     */
    private fun dpToPx(displayMetrics: DisplayMetrics): Int {
        return displayMetrics.density.toInt()
    }

    @TargetApi(17)
    private fun forceRTLIfSupported() {
        // Only Arabic switches the whole window to right-to-left. Every other language is forced
        // back to left-to-right.
        if (Locale.getDefault().language == "ar") {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_RTL
        } else {
            requireActivity().window.decorView.layoutDirection = View.LAYOUT_DIRECTION_LTR
        }
    }

    /**
     * The picker opens only when the finger lifts. Returning false lets the view handle the touch
     * as well.
     */
    var global_touch_listener: View.OnTouchListener = View.OnTouchListener { _, event ->
        if (event.action == MotionEvent.ACTION_UP) {
            val alertDialog = AlertDialog.Builder(activity)
            // global_dl_list and global_spinvalues must be set before the first touch.
            var items = global_dl_list!!.toTypedArray()

            // An index of -1 opens the picker with nothing preselected. The chosen index is read
            // back from the same list, so the list must not change while the picker is open.
            alertDialog.setSingleChoiceItems(items, -1) { dialog, which ->
                var Selected_global_dl_list = global_dl_list!![which]
                global_spinvalues!!.setText(Selected_global_dl_list, TextView.BufferType.EDITABLE)
                dialog.dismiss()
            }
            alertDialog.create().show()
        }
        false
    }

    var role_touch_listener: View.OnTouchListener = View.OnTouchListener { _, p1 ->
        if (p1.action == MotionEvent.ACTION_UP) {
            val alertDialog = AlertDialog.Builder(activity)
            // rolel_dl_list and role_spinvalues must be set before the first touch.
            var items = rolel_dl_list!!.toTypedArray()
            alertDialog.setSingleChoiceItems(items, -1) { dialog, which ->
                var Selected_rolel_dl_list = rolel_dl_list!![which]
                role_spinvalues!!.setText(Selected_rolel_dl_list, TextView.BufferType.EDITABLE)
                dialog.dismiss()
            }
            alertDialog.create().show()
        }

        false
    }

    private fun re_subscribe_To_Company_Notifications()
    {
        // CompanyId must be set before this is called. It is used as the topic name.
        var topicsubs = CompanyId!!
        FirebaseMessaging.getInstance().j(topicsubs).a(LibraryCallbackDispatcher(4))
    }

    private fun subscribe_To_Company_Notifications()
    {
        var topicOftheWeek = CompanyId!!
        FirebaseMessaging.getInstance().j(topicOftheWeek).a {
            // When notification_ll_new is set, notification_ll is expected to be set too.
            if(notification_ll_new!=null) {
                notification_ll_new!!.setVisibility(View.GONE)
                notification_ll!!.setVisibility(View.GONE)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // With no arguments, onCreate leaves any list already passed through Home untouched. With
        // arguments, that list is replaced.
        arguments?.let {
            // The overload that takes a class is only available from API 33. Older devices use the
            // deprecated form. A missing key gives null, not an empty list.
            menu_modelArrayList = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList("menu_model_al", MenuModel::class.java)
            } else {
                @Suppress("DEPRECATION") it.getParcelableArrayList<MenuModel>("menu_model_al")
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Closes the notification dialog so it is not left showing once the fragment is gone.
        if (notification_alert != null) {
            notification_alert!!.dismiss()
        }


    }
    override fun onDestroyView() {
        super.onDestroyView()
        if (pDialog != null)
        {
            pDialog.dismiss()
        }
    }

}
