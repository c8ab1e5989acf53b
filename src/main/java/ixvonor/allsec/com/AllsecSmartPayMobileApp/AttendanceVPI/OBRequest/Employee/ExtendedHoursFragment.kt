/*
 * Shows a toolbar-and-tabs screen for extended-hours requests and loads its data from the server.
 * onCreateView inflates the pager layout, resolves theme colours and copies stored session values
 * into an OBRequestViewModel scoped to this fragment. onViewCreated reads those values back from
 * the view model to build a JSON request, posts it through ApiClient with an AuthResponseListener,
 * and observes two LiveData results. Each result goes to a TabsResponseHandler, index 0 or 1,
 * wrapped in a ChangeObserver. onCreateView must run first, because onViewCreated relies on the
 * view model fields it sets.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import app.network2.ApiClient
import binding.ToolbarPagerBinding
import common.AppConstants

import org.json.JSONException

class ExtendedHoursFragment : Fragment() {

    @JvmField var primaryColor = 0
    @JvmField var secondaryColor = 0
    @JvmField var toolbarColor = 0
    @JvmField var tabIndicatorColor = 0
    @JvmField var tabBackgroundColor = 0
    @JvmField var tabTextColor = 0
    @JvmField val tabCount = 2
    @JvmField val fromDateStr = ""
    @JvmField val toDateStr = ""

    companion object {
        const val DEFAULT_POSITION = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout
        // Each index-based add appends in order 0, 1, 2, so both lists start with three "0"
        // placeholder entries.
        tabcount = ArrayList();
        tabTitles = ArrayList();
        tabcount.add(0, "0");
        tabcount.add(1, "0");
        tabcount.add(2, "0");

        tabTitles.add(0, "0");
        tabTitles.add(1, "0");
        tabTitles.add(2, "0");

        // Primary and secondary colours go through resolveColorRes, and the tab and toolbar
        // colours through resolveAttrColor, all from theme attributes.
        primaryColor = ThemeUtils.resolveColorRes(context, R.attr.primaryColor)
        secondaryColor = ThemeUtils.resolveColorRes(context, R.attr.secondaryColor)
        tabTextColor = ThemeUtils.resolveAttrColor(activity, R.attr.tabTextColor)
        toolbarColor = ThemeUtils.resolveAttrColor(context, R.attr.toolbarBgColor)
        tabIndicatorColor = ThemeUtils.resolveAttrColor(activity, R.attr.tabIndicatorColor)
        tabBackgroundColor =
            ThemeUtils.resolveAttrColor(activity, R.attr.tabBackgroundColor)

        // Session values come from encrypted preferences named "mypre", and each missing key falls
        // back to an empty string.
        val prefs = AppUtils.getEncryptedPrefs(
            context,
            "mypre"
        )
        MobileUserName =
            prefs?.getString("mobileUserName", "").toString()
        // If prefs is null, the !! here throws, so the reads below can use prefs directly.
        Session_Key = prefs?.getString("sessionKey", "")!!
        CompanyId = prefs.getString("companyId", "")!!
        EmployeeId = prefs.getString("employeeId", "")!!
        mobileUserId = prefs.getString("mobileUserId", "")!!
        role = prefs.getString("role", "")!!
        // The view model belongs to this fragment, so onViewCreated reads the same instance and
        // the values copied into it.
        viewModel = ViewModelProvider(this).get(
            OBRequestViewModel::class.java
        )
        val activity = activity
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.userCode = mobileUserId
        viewModel.context = activity
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val context1 = viewModel.context
        // The URL is the base URL followed by the request path, joined through the utility's
        // builder.
        val ApiUrl =
            ExtendedHoursUtils.newUrlBuilder(context1).append(AppConstants.baseUrl)
                .append(AppConstants.obRequestPath).toString()
        // A JSONException from accumulate is only logged, so the request is still sent with
        // whichever keys were added before it.
        val singleparams = ExtendedHoursUtils.newRequestParams(context1, R.string.empty_json, "getString(...)")
        try {
            singleparams.accumulate("moduleId", "1")
            singleparams.accumulate("subModuleId", "1")
            singleparams.accumulate(
                "employeeId",
                viewModel.employeeId
            )
            singleparams.accumulate(
                "companyId",
                viewModel.companyId
            )
            singleparams.accumulate("userCode", viewModel.userCode)
            singleparams.accumulate("SessionKey", viewModel.sessionKey)
            singleparams.accumulate("Status", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient =
            ApiClient(context1)
        // The listener gets the view model, the context and the id 1, alongside the URL and
        // parameters.
        apiClient.postPinChange(ApiUrl, singleparams, AuthResponseListener(viewModel, context1, 1))
        // The provider's value must already be a LiveData, because a null value makes this cast
        // throw.
        val response1: LiveData<*> =
            viewModel.secondaryResultProvider.value as LiveData<*>
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view registers fresh observers.
        response1.observe(
            viewLifecycleOwner,
            ChangeObserver(6, TabsResponseHandler(this, 0))
        )

        val response2: LiveData<*> =
            viewModel.primaryResultProvider.value as LiveData<*>
        // Index 1 separates this handler from the one for the secondary result, which uses index
        // 0.
        response2.observe(
            viewLifecycleOwner,
            ChangeObserver(6, TabsResponseHandler(this, 1))
        )
    }


    /**
     * These views, lists and session strings are assigned in onCreateView, and reading them before
     * that throws.
     */
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var pagerAdapter: ExtendedHours_PagerAdapter
    lateinit var EmployeeId: String
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    lateinit var viewModel: OBRequestViewModel

    lateinit var MobileUserName: String
    lateinit var Session_Key: String
    lateinit var CompanyId: String
    lateinit var mobileUserId: String
    lateinit var role: String
    lateinit var binding: ToolbarPagerBinding

}
