/*
 * Shows the employee's planned OT tabs: it inflates a toolbar-and-pager layout, reads session
 * values from encrypted preferences and stores them on a fragment-scoped PlannedOtViewModel. When
 * the view is ready, it posts a request built from those values, with an AuthResponseListener that
 * receives the view model. It then observes two LiveData values held by the view model, each
 * through a PlannedOtResponseHandler. onCreateView must run before onViewCreated because the
 * second reads the view model and the values the first sets on it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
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
import app.network2.ApiRequest
import binding.ToolbarPagerBinding
import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import org.json.JSONException
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

class PlannedOtTabsFragment : Fragment(){

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    /**
     * Created in onCreateView with three "0" entries at indices 0 to 2, so reading it earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    /**
     * Stays 0 until onCreateView resolves it from a theme attribute.
     */
    @JvmField var primaryColor = 0
    @JvmField var onPrimaryColor = 0
    @JvmField var toolbarColor = 0
    @JvmField var tabTextColor = 0
    @JvmField var tabSelectedColor = 0
    @JvmField var tabIndicatorColor = 0
    lateinit var pagerAdapter: ExtendedHours_PagerAdapter
    lateinit var employeeId: String
    lateinit var companyId: String
    lateinit var mobileUserId: String
    private lateinit var sessionKey: String
    private lateinit var mobileUserName: String
    private lateinit var role: String
    lateinit var viewModel : PlannedOtViewModel
    private lateinit var binding: ToolbarPagerBinding



    companion object  {
        const val initialTabIndex: Int = 0
    }
    @JvmField val fromDateStr = ""
    @JvmField val toDateStr =""
    @JvmField val defaultTabCount = 2



    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // Initialize tab count and tab title lists
        tabcount = ArrayList()
        tabTitles = ArrayList()
        // add(index, value) only accepts an index up to the current size, so these calls must run
        // in order 0, 1, 2; for example, adding at 2 while the list holds one entry throws
        // IndexOutOfBoundsException.
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")

        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")


        // Colors resolved from theme attributes
        primaryColor = ThemeUtils.themeColorRes(context, R.attr.tab_selected_background)
        onPrimaryColor = ThemeUtils.themeColorRes(context, R.attr.tab_unselected_background)
        toolbarColor = ThemeUtils.themeColor(activity, R.attr.tabUnselectedColor)
        tabTextColor = ThemeUtils.themeColor(context, R.attr.selectedTabTextColor)
        tabSelectedColor = ThemeUtils.themeColor(activity, R.attr.hintInsideTextColor)
        tabIndicatorColor = ThemeUtils.themeColor(activity, R.attr.primaryTextColor)

        // Load session data and hand it to the view model
        with(binding) {
            // An absent key yields the empty-string default from getString.
            val sharedPrefs = AppUtils.getEncryptedPrefs(context, "mypre")
            mobileUserName = sharedPrefs?.getString("mobileUserName", "").toString()
            sessionKey = sharedPrefs?.getString("sessionKey", "")!!
            companyId = sharedPrefs.getString("companyId", "")!!
            employeeId = sharedPrefs.getString("employeeId", "")!!
            mobileUserId = sharedPrefs.getString("mobileUserId", "")!!
            role = sharedPrefs.getString("role", "")!!

            // Uses this fragment's own viewModelStore, so a recreated fragment gets a new view
            // model rather than one shared with the activity.
            viewModel = ViewModelProvider(viewModelStore, defaultViewModelProviderFactory, defaultViewModelCreationExtras).get(
                PlannedOtViewModel::class.java)

            // onViewCreated reads the session key, company and employee ids from the view model,
            // so they must be set here first.
            viewModel.sessionKey = sessionKey
            viewModel.companyId = companyId
            viewModel.employeeId = employeeId
            viewModel.context = activity

        }

        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the activity that onCreateView stored on the view model.
        val context = viewModel.context
        val url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.plannedOtPath).toString()
        val loginRequest = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)")
        try {
            // On a new key, accumulate just sets the value; if any call throws JSONException, the
            // catch only prints it, and the request is still posted with the fields added so far.
            loginRequest.accumulate("moduleId", "1")
            loginRequest.accumulate("subModuleId", "1")
            loginRequest.accumulate("employeeId", viewModel.employeeId)
            loginRequest.accumulate("companyId", viewModel.companyId)
            loginRequest.accumulate("SessionKey",  viewModel.sessionKey)
            loginRequest.accumulate("status", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The observers below are attached after this post is issued; LiveData hands its latest
        // value to an observer when it becomes active, so a value set before registration is still
        // delivered.
        ApiRequest(context).postPinChange(
            url,
            loginRequest,
            AuthResponseListener(
                viewModel,
                context,
                1
            )
        )
        //observe secondary value
        with(viewModel.secondaryResponseValue.value as LiveData<*>) {
            // The value of secondaryResponseValue is cast to LiveData, which throws if it is null
            // or another type. Observing with viewLifecycleOwner removes this observer when the
            // view is destroyed, so a recreated view does not stack duplicates.
            observe(viewLifecycleOwner, ChangeObserver(19,
                PlannedOtResponseHandler(this@PlannedOtTabsFragment, 0)))
        }
        //observe primary value
        with(viewModel.primaryResponseValue.value as LiveData<*>) {
            // Same pattern as above, but its handler gets 1, while the secondary value's handler
            // gets 0.
            observe(viewLifecycleOwner,
                ChangeObserver(19,
                    PlannedOtResponseHandler(this@PlannedOtTabsFragment, 1)
                )
            )
        }

    }
}
