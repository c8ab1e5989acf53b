/*
 * Hosts a tabbed extended-hours screen. onCreateView inflates a toolbar-and-pager layout, resolves
 * theme colours and copies the stored session values into a fragment-scoped
 * ExtendedHoursViewModel. onViewCreated then reads those view-model fields to post a request and
 * to attach observers to two LiveData sources. It relies on onCreateView running first, so the
 * view model is already filled when onViewCreated starts.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.boxes.AppUtils
import binding.ToolbarPagerBinding
import common.AppConstants
import app.network2.ApiClient
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout

import org.json.JSONException

class ExtendedHoursTabsFragment : Fragment() {

    private lateinit var binding: ToolbarPagerBinding

    lateinit var viewModel: ExtendedHoursViewModel

    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    lateinit var pagerAdapter: ExtendedHours_PagerAdapter
    /**
     * Both lists are seeded with "0" at indexes 0 to 2, so all three positions exist before any
     * later code reads or replaces them by index.
     */
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    @JvmField var selectedTabColor = 0
    @JvmField var unselectedTabColor = 0
    @JvmField var backgroundColor = 0
    @JvmField var toolbarColor = 0
    @JvmField var textColor = 0
    @JvmField var dividerColor = 0
    private lateinit var EmployeeId: String
    private lateinit var CompanyId: String
    private lateinit var mobileUserId: String
    private lateinit var Session_Key: String
    private lateinit var MobileUserName: String
    private lateinit var role: String
    @JvmField val fromDate: String = ""
    @JvmField val toDate: String = ""
    @JvmField val TAB_LIMIT: Int = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {

        // This uses the fragment's own layoutInflater rather than the inflater parameter;
        // attachToRoot is false because the fragment manager adds the returned root itself.
        val view = layoutInflater.inflate(R.layout.toolbar_pager, container, false)
        binding = ToolbarPagerBinding.bind(view)

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        tabcount = ArrayList()
        tabTitles = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")
        selectedTabColor =
            ThemeUtils.resolveColorAttr(context, R.attr.allsecPurple)
        unselectedTabColor =
            ThemeUtils.resolveColorAttr(context, R.attr.allsecTabUnselectedColor)
        toolbarColor =
            ThemeUtils.resolveThemeAttr(activity, R.attr.backgroundcardview1)
        backgroundColor =
            ThemeUtils.resolveThemeAttr(context, R.attr.backgroundColor)
        textColor =
            ThemeUtils.resolveThemeAttr(activity, R.attr.textColor)
        dividerColor =
            ThemeUtils.resolveThemeAttr(activity, R.attr.colorControlHighlight)

        val pref = AppUtils.getEncryptedPrefs(context, "mypre")
        // If pref is null, toString() turns the null into the text "null" here, but the !! on the
        // next line then throws, so encrypted prefs must be available.
        MobileUserName = pref?.getString("mobileUserName", "").toString()
        Session_Key = pref?.getString("sessionKey", "")!!
        CompanyId = pref?.getString("companyId", "")!!
        EmployeeId = pref?.getString("employeeId", "")!!
        mobileUserId = pref?.getString("mobileUserId", "")!!
        role = pref?.getString("role", "")!!

        // Scoping to this fragment keeps the same view model across configuration changes, while
        // these fields are reassigned on every view creation.
        viewModel = ViewModelProvider(this).get(ExtendedHoursViewModel::class.java)
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.context = activity

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Post the employee's session details to the service
        val context = viewModel.context
        val stringBuilder = ExtendedHoursUtils.newStringBuilder(context)
        val url = stringBuilder.append(AppConstants.baseUrl).append(AppConstants.extendedHoursPath).toString()
        val postData = ExtendedHoursUtils.getEmptyJsonFromResource(context, R.string.empty_json, "getString(...)")
        // On a fresh JSON object, accumulate acts like put. A JSONException is only printed, so
        // the request below is still sent with whatever keys were added before the failure.
        try {
            postData.accumulate("moduleId", "2")
            postData.accumulate("subModuleId", "2")
            postData.accumulate("employeeId", viewModel.employeeId)
            postData.accumulate("companyId", viewModel.companyId)
            postData.accumulate("SessionKey", viewModel.sessionKey)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val postManager = ApiClient(context)
        // The listener receives the view model and context, which presumably lets it hand results
        // back to the view model's providers.
        postManager.postPinChange(url, postData, AuthResponseListener(viewModel, context, 1))

        // The provider's value must already be a LiveData; a null value makes this non-null cast
        // throw.
        val secondaryResultProvider = viewModel.secondaryResultProvider.value as LiveData<*>
        // Observing with the view lifecycle owner removes the observer when the view is destroyed,
        // so a recreated view does not stack duplicate observers.
        secondaryResultProvider.observe(this.getViewLifecycleOwner(),
            FunctionObserver(20, ExtendedHoursTabsResponseHandler(this, 0)))

        val primaryResultProvider = viewModel.primaryResultProvider.value as LiveData<*>
        // Same wiring as above, but the handler gets index 1 instead of 0, which is how the two
        // sources reach different branches of one handler type.
        primaryResultProvider.observe(this.getViewLifecycleOwner(),
            FunctionObserver(20, ExtendedHoursTabsResponseHandler(this, 1)))
    }
}
