package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.model4.DashboardDetails
import app.employee.ListModel
import app.employee.PairModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import java.util.ArrayList

// State of the home screen fragment: the user and session details, the
// notification and quick-link containers, the role selector, the slider and
// announcement tabs and pagers, and the dialogs.
class HomeK : Fragment() {

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: ModuleViewModel
    lateinit var pDialog: AlertDialog
    lateinit var pdialogBuilder: AlertDialog.Builder
    var pagename: String = ""

    /**
     * Stays null until a dialog is assigned.
     */
    var notification_alert: AlertDialog? = null

    //notification
    var notification_ll: LinearLayout? = null
    var notification_ll_new: LinearLayout? = null
    var notification_new_header: TextView? = null
    var primaryCompanyId: String? = null
    var mobileUserId: String? = null
    var Session_Key: String? = null
    var MobileUserName: String? = null
    var notification_requestDetailsArrayList: ArrayList<ListModel>? = null

    //quickLinks
    var slider_ll: LinearLayout? = null
    var quickLinks_ll_new: LinearLayout? = null
    var quickLinks_ll: LinearLayout? = null
    var view_pager: ViewPager2? = null

    //role
    var role_ll: LinearLayout? = null
    var role_spinvalues: TextInputEditText? = null
    /**
     * The default listener returns false, so touches are never consumed and the view's normal
     * handling, such as focus and text input, still runs until another listener is assigned.
     */
    var role_touch_listener: View.OnTouchListener = View.OnTouchListener { _, _ -> false }

    var tab_layout: TabLayout? = null
    var tab_layout_announcement: TabLayout? = null

    //dashboard api
    var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null

    //roleSpinner
    var rolel_dl_list: ArrayList<String>? = null
    var roleModelArrayList: ArrayList<PairModel>? = null
    var positionTitle: String? = null

    //Announcement Viewpager
    var view_pager_announcement: ViewPager2? = null
}
