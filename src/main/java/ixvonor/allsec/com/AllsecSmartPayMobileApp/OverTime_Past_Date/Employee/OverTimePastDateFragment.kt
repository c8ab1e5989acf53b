/*
 * Shows a tab bar over a ViewPager2 for past-date overtime and loads the employee data behind it.
 * onCreateView inflates the layout, reads the starting tab from the activity intent, resolves
 * theme colors and copies stored session values from encrypted preferences into an
 * EmployeeViewModel. onViewCreated then builds a JSON request from those view model fields and
 * posts it through ApiClient with an EmployeeResponseCallback. It also attaches two
 * EmployeeResponseHandler observers to the view model's live data holders. onCreateView must run
 * first, since onViewCreated reads the view model that it fills.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import app.network2.ApiClient
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.boxes.AppUtils
import binding.ToolbarPagerBinding
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.FunctionObserver

import java.util.ArrayList

import org.json.JSONException
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

class OverTimePastDateFragment : Fragment() {

    private lateinit var binding: ToolbarPagerBinding
    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Both lists get four "0" entries in onCreateView, so indexes 0 to 3 are valid from the start.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    @JvmField var selectedPosition = 0

    @JvmField var primaryColor: Int = 0
    @JvmField var accentColor: Int = 0
    @JvmField var textColor: Int = 0
    @JvmField var selectedTextColor: Int = 0
    @JvmField var unselectedTextColor: Int = 0

    @JvmField val fromDateStr = ""
    @JvmField val toDateStr = ""
    @JvmField val searchLeaveTypeValue = ""

    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var EmployeeId: String
    lateinit var mobileUserId: String
    lateinit var role: String

    lateinit var viewModel: EmployeeViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        tabcount = ArrayList()
        tabTitles = ArrayList()

        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabcount.add(3, "0")

        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")
        tabTitles.add(3, "0")

        // Falls back to tab 0 when the launching intent has no ot_pastdate_selected_position
        // extra.
        selectedPosition = requireActivity().intent.getIntExtra("ot_pastdate_selected_position", 0)

        // Colors resolved from theme attributes
        primaryColor = ThemeUtils.resolveAttribute(context, R.attr.tab_selected_background)
        accentColor = ThemeUtils.resolveAttribute(context, R.attr.tab_unselected_background)
        textColor = ThemeUtils.resolveColor(context, R.attr.selectedTabTextColor)
        selectedTextColor = ThemeUtils.resolveColor(activity, R.attr.hintInsideTextColor)
        unselectedTextColor = ThemeUtils.resolveColor(activity, R.attr.primaryTextColor)

        val preferences = AppUtils.getEncryptedPrefs(context, "mypre")
        MobileUserName = preferences?.getString("mobileUserName", "").toString()
        // If the encrypted preferences object is null, the !! here throws, so the lines below can
        // call getString directly; a missing key yields the empty default instead.
        Session_Key = preferences?.getString("sessionKey", "")!!
        CompanyId = preferences.getString("companyId", "")!!
        EmployeeId = preferences.getString("employeeId", "")!!
        mobileUserId = preferences.getString("mobileUserId", "")!!
        role = preferences.getString("role", "")!!

        viewModel = ViewModelProvider(this).get(EmployeeViewModel::class.java)

        // The view model fields take values under different names: employeeId holds the session
        // key, userCode the employee id, sessionKey the mobile user id and status the role.
        // onViewCreated reads them back by this same pairing, so change both places together.
        viewModel.apply {
            employeeId = Session_Key
            companyId = CompanyId
            userCode = EmployeeId
            sessionKey = mobileUserId
            status = role
            context = activity
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val context = viewModel.context
        val url = ExtendedHoursUtils.newStringBuilder(context)
            .append(AppConstants.baseUrl)
            .append(AppConstants.apiPath)
            .toString()
        val requestBody = ExtendedHoursUtils.emptyJsonFromResource(context,
            R.string.empty_json, "getString(...)")
        // accumulate adds each key once to this freshly built object; a JSONException stops
        // further keys from being added, but the request below is still posted with the keys
        // already present.
        try {
            requestBody.accumulate("moduleId", "2")
            requestBody.accumulate("subModuleId", "2")
            requestBody.accumulate("employeeId", viewModel.userCode)
            requestBody.accumulate("companyId", viewModel.companyId)
            requestBody.accumulate("userCode", viewModel.sessionKey)
            requestBody.accumulate("SessionKey", viewModel.employeeId)
            requestBody.accumulate("role", viewModel.status)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        ApiClient(context).postRequest(
            url, requestBody,
            EmployeeResponseCallback(viewModel, context, 1)
        )

        // Both observers are bound to viewLifecycleOwner, so they are removed when the view is
        // destroyed and added again on each onViewCreated. The secondary holder's handler gets
        // argument 0 and the primary holder's handler gets 1.
        viewModel.secondaryLiveDataHolder.value.apply {
            observe(viewLifecycleOwner, FunctionObserver(7, EmployeeResponseHandler(this@OverTimePastDateFragment, 0)))
        }

        viewModel.primaryLiveDataHolder.value.apply {
            observe(viewLifecycleOwner, FunctionObserver(7, EmployeeResponseHandler(this@OverTimePastDateFragment, 1)))
        }
    }

}
