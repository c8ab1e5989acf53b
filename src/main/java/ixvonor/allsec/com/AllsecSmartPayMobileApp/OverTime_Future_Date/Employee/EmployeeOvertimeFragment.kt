/*
 * Shows an employee's overtime requests as three tabs in a ViewPager2. onCreateView reads the
 * session values from encrypted preferences and hands them to EmployeeViewModel. onViewCreated
 * then posts an overtime request whose reply goes to AuthResponseCallback. Two LiveData observers
 * rename the tabs for either the approver or the employee view, and each calls setPagerAdapter to
 * rebuild the pager and its tab strip.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import app.network2.ApiClient
import binding.ToolbarPagerBinding
import common.AppConstants
import org.json.JSONException
import org.json.JSONObject
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

/**
 * Tab titles and counts live in fixed three-slot lists that the observers overwrite before each
 * pager rebuild.
 */
class EmployeeOvertimeFragment : Fragment() {

    val fromDateStr: String = ""
    val toDateStr: String = ""
    val searchLeaveTypeValue: String = ""
    lateinit var binding: ToolbarPagerBinding
    lateinit var viewModel: EmployeeViewModel
    var textColor: Int = 0
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    var accentColor: Int = 0
    var tabIndicatorColor: Int = 0
    var tabTextAppearance: Int = 0
    var tabSelectedTextAppearance: Int = 0
    lateinit var role: String
    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var EmployeeId: String
    lateinit var CompanyId: String
    lateinit var mobileUserId: String

    /**
     * Must run before onViewCreated, which reads the view model fields set here.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = layoutInflater.inflate(R.layout.toolbar_pager, container, false)
        binding = ToolbarPagerBinding.bind(view)

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // Both lists get three placeholder entries because the observers only call set(index);
        // ArrayList.set on an empty list throws IndexOutOfBoundsException.
        tabcount = ArrayList()
        tabTitles = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")
        accentColor = ThemeUtils.getThemeColor(context, R.attr.collapsing_title_color)
        textColor = ThemeUtils.getThemeColor(context, R.attr.collapsing_text_color)
        tabIndicatorColor = ThemeUtils.getThemeAttr(context, R.attr.colorSecondary)
        tabTextAppearance = ThemeUtils.getThemeAttr(activity, R.attr.homeScreenTabStyle)
        tabSelectedTextAppearance = ThemeUtils.getThemeAttr(activity, R.attr.homeScreenSelectedTabStyle)

        // API values
        val sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
        // Because toString() is called on a nullable result, a missing preference set gives the
        // text "null" here rather than an empty string.
        MobileUserName = sharedPref?.getString("mobileUserName", "").toString()
        // The !! after the safe call throws if the preference set is null; after it, sharedPref is
        // smart-cast to non-null for the following reads.
        Session_Key = sharedPref?.getString("sessionKey", "")!!
        EmployeeId = sharedPref.getString("employeeId", "")!!
        CompanyId = sharedPref.getString("companyId", "")!!
        mobileUserId = sharedPref.getString("mobileUserId", "")!!
        role = sharedPref.getString("role", "")!!

        viewModel = ViewModelProvider(this)[EmployeeViewModel::class.java]

        val context = activity
        // These view model fields are the only source for the request body built in onViewCreated,
        // so the two assignment lists must stay in step.
        viewModel.employeeId = Session_Key
        viewModel.companyId = CompanyId
        viewModel.userCode = EmployeeId
        viewModel.sessionKey = mobileUserId
        viewModel.status = role
        viewModel.context = context
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // run makes the activity the receiver, so getString and ApiClient(this) use it; the !!
        // throws if the fragment had no activity.
        viewModel.context!!.run {
            val url = StringBuilder()
                .append(AppConstants.baseUrl)
                .append(AppConstants.overtimeEndpoint)
                .toString()
            // The request body starts from a JSON string resource, and accumulate adds each key;
            // it would only form an array if a key repeated.
            val jsonObject = JSONObject(getString(R.string.emptyJsonObject))
            try {
                jsonObject.accumulate("moduleId", "2")
                jsonObject.accumulate("subModuleId", "2")
                jsonObject.accumulate("employeeId", viewModel.userCode)
                jsonObject.accumulate("companyId", viewModel.companyId)
                jsonObject.accumulate("userCode", viewModel.sessionKey)
                jsonObject.accumulate("SessionKey", viewModel.employeeId)
                jsonObject.accumulate("role", viewModel.status)
            } catch (e: JSONException) {
                e.printStackTrace()
            }
            // The reply is handed to AuthResponseCallback along with the view model and activity;
            // the observers below react to what the view model then emits.
            ApiClient(this).postPinChange(url, jsonObject, AuthResponseCallback(viewModel, this, 1))
        }

        // Observer for Approver List
        viewModel.approverListGetter.observe(viewLifecycleOwner, Observer { _ ->
            tabTitles.run {
                set(0, "My Requests")
                set(1, "Approved")
                set(2, "Rejected")
            }
            // Counts are reset to zero here, but nothing in this class reads tabcount.
            tabcount.run {
                set(0, "0")
                set(1, "0")
                set(2, "0")
            }
            // The titles are already updated at this point; the pager is rebuilt only while the
            // fragment is attached, because its adapter is built from this fragment.
            if (!isAdded) return@Observer
            setPagerAdapter()
        })

        // Observer for Employee Request
        viewModel.employeeListGetter.observe(viewLifecycleOwner, Observer { _ ->
            tabTitles.run {
                set(0, "My Requests")
                set(1, "This month")
                set(2, "Future")
            }
            if (!isAdded) return@Observer
            setPagerAdapter()
        })
    }

    /**
     * Bind adapter and tab text
     */
    private fun setPagerAdapter() {
        // Each emission installs a new adapter and a new mediator, and with autoRefresh false the
        // tab titles are read once at attach.
        viewPager.adapter = EmployeeViewPagerAdapter(this)
        TabLayoutMediator(tabLayout, viewPager, false) { tab, position ->
            tab.text = tabTitles[position]
        }.attach()
        // A zero textColor falls back to the indicator color for unselected tabs, and selected
        // tabs are always white.
        if (textColor != 0)
            tabLayout.setTabTextColors(textColor, Color.WHITE)
        else
            tabLayout.setTabTextColors(tabIndicatorColor, Color.WHITE)
    }


}
