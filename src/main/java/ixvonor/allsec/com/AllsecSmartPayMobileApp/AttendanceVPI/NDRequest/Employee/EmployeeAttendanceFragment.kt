/*
 * Builds a tabbed screen, with a toolbar, a TabLayout and a ViewPager2, and starts the network
 * request whose replies fill it. onCreateView inflates the layout, seeds placeholder tab lists,
 * reads theme colours and the stored session values, and hands those values to an
 * NDRequestViewModel scoped to this fragment. onViewCreated posts a JSON request built from that
 * view model and subscribes two NDRequestResponseHandler instances, each wrapped in a
 * FunctionObserver, to the view model's two data sources. The view model is the state shared by
 * the request callback and the handlers, so onCreateView must have filled it before onViewCreated
 * reads it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.FunctionObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import app.network2.ApiClient
import binding.ToolbarPagerBinding
import common.AppConstants
import boxes.getEncryptedPrefs
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

class EmployeeAttendanceFragment : Fragment() {
    @JvmField val fromDateStr: String = ""
    @JvmField val toDateStr: String = ""
    private val pageCount = 2
    private lateinit var MobileUserName: String
    private lateinit var binding: ToolbarPagerBinding
    private lateinit var EmployeeId: String
    private lateinit var CompanyId: String
    private lateinit var role: String
    private lateinit var Session_Key: String
    lateinit var tabTitles: ArrayList<String>
    lateinit var tabcount: ArrayList<String>
    private lateinit var mobileUserId: String
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var tabLayout: TabLayout? = null
    @JvmField var pagerAdapter: ExtendedHours_PagerAdapter? = null

    @JvmField var primaryColor = 0
    @JvmField var accentColor = 0
    @JvmField var backgroundColor = 0
    @JvmField var cardColor = 0
    @JvmField var dividerColor = 0
    @JvmField var textColor = 0
    // The tab shown first, and the colours of the first tab's label and of the selected one.
    @JvmField var currentPageNumber = DEFAULT_INDEX
    @JvmField var startColor = 0
    @JvmField var selectedTabColor = 0


    companion object {
        const val DEFAULT_INDEX = 0
    }

    @JvmField var viewModel: NDRequestViewModel? = null
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ToolbarPagerBinding.inflate(layoutInflater, container, false)
        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // Each list gets three "0" entries at indexes 0, 1 and 2, so later code can set those
        // positions without growing the list; new lists are made every time the view is created.
        tabcount = ArrayList()
        tabTitles = ArrayList()
        tabcount.add(0, "0")
        tabcount.add(1, "0")
        tabcount.add(2, "0")
        tabTitles.add(0, "0")
        tabTitles.add(1, "0")
        tabTitles.add(2, "0")

        primaryColor = ThemeUtils.getThemeColorValue(
            context,
            R.attr.colorPrimary
        )
        accentColor = ThemeUtils.getThemeColorValue(
            context,
            R.attr.colorAccent
        )
        backgroundColor = ThemeUtils.getThemeColor(
            activity,
            R.attr.backgroundColor
        )
        cardColor = ThemeUtils.getThemeColor(context, R.attr.cardBackgroundColor)
        dividerColor = ThemeUtils.getThemeColor(activity, R.attr.dividerColor)
        textColor = ThemeUtils.getThemeColor(activity, R.attr.textColor)
        // The first tab's label starts in the card colour, and the selected tab uses the accent
        // colour.
        startColor = cardColor
        selectedTabColor = accentColor

        // Each key is read with an empty string as its default, so a missing key gives "" rather
        // than null.
        val preferences = requireContext().getEncryptedPrefs("mypre")

        MobileUserName = preferences?.getString("mobileUserName", "").toString()
        // This !! throws when the preferences object itself is null; after it, the compiler treats
        // preferences as non-null for the reads that follow.
        Session_Key = preferences?.getString("sessionKey", "")!!
        CompanyId = preferences.getString("companyId", "")!!
        EmployeeId = preferences.getString("employeeId", "")!!
        mobileUserId = preferences.getString("mobileUserId", "")!!
        role = preferences.getString("role", "")!!


        // ViewModelProvider(this) scopes the view model to this fragment, so a recreated view gets
        // the same instance, and the assignments below overwrite its fields.
        val viewModel =
            ViewModelProvider(this)[NDRequestViewModel::class.java]
        this.viewModel = viewModel


        // onViewCreated reads these copies to build the request body, so they must be set here
        // before the view exists.
        viewModel.sessionKey = Session_Key
        viewModel.companyId = CompanyId
        viewModel.employeeId = EmployeeId
        viewModel.context = activity
        return binding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! depend on onCreateView having stored the view model and the activity context;
        // Android calls onCreateView before onViewCreated.
        val viewModel = viewModel!!
        val requestContext = viewModel.context!!
        // The URL is the base address followed directly by the endpoint, with no separator added
        // between them.
        val url = StringBuilder().append(AppConstants.baseUrl)
            .append(AppConstants.endpoint).toString()
        // The body starts from a JSON object kept in a string resource. accumulate adds each key,
        // and if the resource already holds that key, the value becomes an array of both values
        // instead of being replaced.
        val jsonInput = JSONObject(requestContext.getString(R.string.statusRequiredFields))
        try {
            jsonInput.accumulate(
                "moduleId",
                "1"
            )
            jsonInput.accumulate("subModuleId", "1")
            jsonInput.accumulate("employeeId", viewModel.employeeId)
            jsonInput.accumulate("companyId", viewModel.companyId)
            jsonInput.accumulate("SessionKey", viewModel.sessionKey)
            jsonInput.accumulate("status", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        val apiClient = ApiClient(requestContext)
        // The callback receives the view model, so the reply reaches this screen through the view
        // model's data sources instead of as a return value.
        val apiCallback = NDRequestApiCallback(viewModel, requestContext, 1)
        apiClient.post(url, jsonInput, apiCallback)

        // The eligibility reply (id 1) reaches secondaryData, whose handler asks for the counts;
        // the counts (id 0) reach primaryData, whose handler builds the tabs.
        (viewModel.secondaryDataSource.value as LiveData<*>).observe(viewLifecycleOwner,
            FunctionObserver(20, NDRequestResponseHandler(this, 0)))
        (viewModel.primaryDataSource.value as LiveData<*>).observe(viewLifecycleOwner,
            FunctionObserver(20, NDRequestResponseHandler(this, 1)))
    }

}
