package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import app.boxes.AppUtils
import app.employee.GlobalAccessModel
import employee.RequestDetailsModel
import employee.RoleModel
import app.model4.AnnouncementDetails
import app.model4.DashboardDetails
import binding.HomeBinding
import com.google.android.material.tabs.TabLayout
import com.google.android.material.textfield.TextInputEditText
import org.json.JSONException
import org.json.JSONObject
import util2.ThemeUtils

class HomeK : Fragment() {

    private var CompanyId: String? = null
    private var EmployeeId: String? = null
    private var GlobalAccess: String? = null
    private var MobileUserName: String? = null
    private var Session_Key: String? = null
    private var announce_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var announcement_DetailsArrayList_1: ArrayList<AnnouncementDetails>? = null
    private var announcement_ll: LinearLayout? = null
    private var announcement_new_header: TextView? = null
    private var background_color_tab = 0
    private var companyCode: String? = null
    private var dashboardDetailsArrayList: ArrayList<DashboardDetails>? = null
    private var dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var dashboard_details_ll: LinearLayout? = null
    private var editor: SharedPreferences.Editor? = null
    private var employeeCode: String? = null
    private var globalAccessModelArrayList: ArrayList<GlobalAccessModel>? = null
    private var globalCountryCode: String? = null
    private var globalUser: String? = null
    private var global_dl_list: ArrayList<String>? = null
    private var global_ll: LinearLayout? = null
    private var global_spinvalues: TextInputEditText? = null
    private var hint_inside_text_color = 0
    private var mobileUserId: String? = null
    private var notification_ll: LinearLayout? = null
    private var notification_ll_new: LinearLayout? = null
    private var notification_new_header: TextView? = null
    private var notification_requestDetailsArrayList: ArrayList<RequestDetailsModel>? = null
    private var notify_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var positionTitle: String? = null
    private var quickLinks_ll: LinearLayout? = null
    private var quickLinks_ll_new: LinearLayout? = null
    private var roleModelArrayList: ArrayList<RoleModel>? = null
    private var role_ll: LinearLayout? = null
    private var role_spinvalues: TextInputEditText? = null
    private var rolel_dl_list: ArrayList<String>? = null
    private var sharedPref: SharedPreferences? = null
    private var slider_dashboardDetailsArrayList_1: ArrayList<DashboardDetails>? = null
    private var slider_ll: LinearLayout? = null
    private var tab_layout: TabLayout? = null
    private var tab_layout_announcement: TabLayout? = null
    private var view_pager: ViewPager2? = null
    private var view_pager_announcement: ViewPager2? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HomeBinding
            .inflate(layoutInflater)
        val view = binding.root
        sharedPref = AppUtils.getEncryptedPrefs(activity, "mypre")
        editor = sharedPref!!.edit()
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

        // Each value was read with a "" default, so a missing key gives an empty string, and the
        // !! only fails on a stored null.
        viewModel = ModuleViewModel()
        viewModel.employeeId = EmployeeId!!
        viewModel.companyId = CompanyId!!
        viewModel.mobileUserId = mobileUserId!!
        viewModel.sessionKey = Session_Key!!
        // company and employee codes must be present as well
        companyCode!!
        employeeCode!!
        viewModel.context = requireContext()

        // Colors come from theme attributes, so they follow whichever theme the activity currently
        // uses.
        background_color_tab = ThemeUtils.getColorFromAttr(activity, R.attr.background_color_tab)
        hint_inside_text_color = ThemeUtils.getColorFromAttr(activity, R.attr.hint_inside_text_color)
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
        // A transparent window leaves only the progress bar visible.
        pDialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Back press and outside taps cannot dismiss the loading dialog; it has to be closed in
        // code.
        pDialog!!.setCancelable(false)


        //global Access code become here and show the spinner box
        try {
            // Both lists are cleared and filled together in one loop, so index i of global_dl_list
            // is the name of globalAccessModelArrayList[i].
            globalAccessModelArrayList!!.clear()
            global_dl_list!!.clear()
            // An empty stored value means no global access data, so both lists stay empty and the
            // country row is hidden below.
            if (GlobalAccess != "") {
                val `object` = JSONObject(GlobalAccess!!)
                // Without a "Table" array the lists also stay empty.
                if (`object`.has("Table")) {
                    val regAdminArray = `object`.getJSONArray("Table")
                    for (i in 0 until regAdminArray.length()) {
                        val
                        regObject = regAdminArray.getJSONObject(i)

                        //country names are set in the spinner box
                        val countryName = regObject.getString("CountryName")
                        val countryCode = regObject.getString("CountryCode")
                        val countryId = regObject.getString("CountryId")
                        // EmployeeId is optional per entry and becomes "" when absent; the other
                        // three keys are required, and a missing one throws.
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
            // A malformed GlobalAccess value is rethrown unchecked, so view creation fails instead
            // of showing a partial list.
            throw RuntimeException(e)
        }
        // The country row shows only for a global user with at least one parsed country.
        if (globalUser == "Y") {
            if (global_dl_list!!.size > 0) {
                for (i in globalAccessModelArrayList!!.indices) {
                    // There is no break, so if several entries share the stored country code the
                    // last one sets the text; with no match the field keeps its current text.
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
        role_spinvalues!!.setOnTouchListener(role_touch_listener)
        global_spinvalues!!.setOnTouchListener(global_touch_listener)

        // This runs after the view model, the lists and the views above are set up.
        loadData()
        return view
    }


    /**
     * Every event is consumed, so the text field never runs its own touch handling (focus, cursor,
     * keyboard) and only the role picker reacts, opening once on ACTION_UP. The listener is a
     * property initializer, so it already exists when onCreateView attaches it.
     */
    private var role_touch_listener = View.OnTouchListener { v, event ->
        if (event.action != MotionEvent.ACTION_UP) {
            return@OnTouchListener true
        } else {
            showRole(v)
            return@OnTouchListener true
        }
    }
    private var global_touch_listener =
        View.OnTouchListener { v: View?, event: MotionEvent ->
            if (event.action != MotionEvent.ACTION_UP) {
                return@OnTouchListener true
            } else {
                // v is the view this listener is attached to, so it is the non-null country field
                // here.
                showGlobal(v!!)
                return@OnTouchListener true
            }
        }

}
