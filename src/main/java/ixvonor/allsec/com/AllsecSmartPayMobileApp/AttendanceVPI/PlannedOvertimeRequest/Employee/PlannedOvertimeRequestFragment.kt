/*
 * Builds the tabbed screen for planned overtime requests and starts loading its list. onCreateView
 * inflates the layout and checks that each required child view exists. It then reads the session
 * values from encrypted preferences and gives them to a PlannedOvertimeViewModel scoped to this
 * fragment. onViewCreated reads those values back from the view model, posts the list request and
 * registers two observers on the view model's live data, tied to the view's lifecycle. Because
 * onViewCreated reads viewModel, it depends on onCreateView having returned normally first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2

import app.boxes.AppUtils
import app.network2.ApiClient
import binding.ToolbarPagerBinding
import app.service.ViewFinder as ViewLookup

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import common.AppConstants
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils

import org.json.JSONException

class PlannedOvertimeRequestFragment : Fragment() {
    lateinit var binding: ToolbarPagerBinding

    lateinit var tabLayout: TabLayout
    lateinit var viewPager: ViewPager2
    lateinit var mobileUserName: String
    lateinit var sessionKey: String
    lateinit var companyId: String
    lateinit var employeeId: String
    lateinit var mobileUserId: String

    val fromDateStr = ""
    val toDateStr = ""
    lateinit var viewModel: PlannedOvertimeViewModel


    val pageCount = 2
    lateinit var tabcount: ArrayList<String>
    lateinit var tabTitles: ArrayList<String>
    lateinit var role: String

    @JvmField var tabSelectedColor = 0
    @JvmField var tabUnselectedColor = 0
    var tabIndicatorColor = 0
    @JvmField var tabBackgroundColor = 0

    @JvmField var toolbarColor = 0
    @JvmField var toolbarTextColor = 0

    lateinit var adapter: ExtendedHours_PagerAdapter

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = layoutInflater.inflate(R.layout.toolbar_tablayout_viewpager, container, false)

        // Every required child must be present; the first missing one is reported by its resource name
        var missingId = R.id.homeIcon
        if ((ViewLookup.findChildViewById(R.id.homeIcon, root) as ImageView?) != null) {
            missingId = R.id.tabLayout
            val tabs = ViewLookup.findChildViewById(R.id.tabLayout, root) as TabLayout?
            if (tabs != null) {
                missingId = R.id.appBarLayout
                if ((ViewLookup.findChildViewById(R.id.appBarLayout, root) as AppBarLayout?) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewLookup.findChildViewById(R.id.toolbar, root) as Toolbar?
                    if (toolbar != null) {
                        missingId = R.id.titleText
                        if ((ViewLookup.findChildViewById(R.id.titleText, root) as TextView?) != null) {
                            missingId = R.id.viewPager
                            val pager = ViewLookup.findChildViewById(R.id.viewPager, root) as ViewPager2?
                            if (pager != null) {
                                // This line is reached only after all six lookups have returned
                                // non-null, so each view passed to the binding is present.
                                binding = ToolbarPagerBinding(root as ConstraintLayout, tabs, toolbar, pager, 6)

                                viewPager = pager
                                tabLayout = tabs

                                // Both lists start with three "0" entries at indices 0, 1 and 2.
                                // ArrayList.add(index, value) needs index <= size, so these
                                // inserts must keep this ascending order.
                                tabcount = arrayListOf()
                                tabTitles = arrayListOf()
                                tabcount.add(DEFAULT_INDEX, "0")
                                tabcount.add(1, "0")
                                tabcount.add(2, "0")

                                tabTitles.add(DEFAULT_INDEX, "0")
                                tabTitles.add(1, "0")
                                tabTitles.add(2, "0")

                                tabSelectedColor = ThemeUtils.getThemeValue(context, R.attr.tab_selected_background)
                                tabUnselectedColor = ThemeUtils.getThemeValue(context, R.attr.tab_unselected_background)
                                tabIndicatorColor = ThemeUtils.getThemeColor(activity, R.attr.tabUnselectedColor)
                                tabBackgroundColor = ThemeUtils.getThemeColor(context, R.attr.selectedTabTextColor)

                                toolbarColor = ThemeUtils.getThemeColor(activity, R.attr.hintInsideTextColor)
                                toolbarTextColor = ThemeUtils.getThemeColor(activity, R.attr.primaryTextColor)

                                // The session values come from the encrypted preference store and
                                // are copied into fields and then into the view model.
                                val sharedPreferences = AppUtils.getEncryptedPrefs(context, "mypre")
                                // If the store is null, toString turns the null result into the
                                // text "null", so mobileUserName does not throw. The lines below
                                // use !! and throw NullPointerException on a null store or value.
                                mobileUserName = sharedPreferences?.getString("mobileUserName", "").toString()
                                sessionKey = sharedPreferences?.getString("sessionKey", "")!!
                                companyId = sharedPreferences.getString("companyId", "")!!
                                employeeId = sharedPreferences.getString("employeeId", "")!!
                                mobileUserId = sharedPreferences.getString("mobileUserId", "")!!
                                role = sharedPreferences.getString("role", "")!!

                                // ViewModelProvider(this) scopes the view model to this fragment,
                                // so onViewCreated gets the same instance with the fields set
                                // here.
                                viewModel = ViewModelProvider(this)[PlannedOvertimeViewModel::class.java]
                                viewModel.sessionKey = sessionKey
                                viewModel.companyId = companyId
                                viewModel.employeeId = employeeId
                                // onViewCreated reads this activity as the context for building
                                // the request and for the API client.
                                viewModel.context = activity

                                return binding.contentLayout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the last assigned id into its full resource name. For example, if
        // the toolbar lookup fails, missingId was last set to R.id.toolbar, so the message names
        // the toolbar and not a view checked earlier.
        val resourceName = root.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // This is the activity stored in onCreateView, not the fragment's own context.
        val context = viewModel.context

        val url = ExtendedHoursUtils.newStringBuilder(context)
            .append(AppConstants.baseUrl)
            .append(AppConstants.plannedOvertimeList)
            .toString()

        // The request body starts from an object built from a string resource, and the keys below
        // are added to it.
        val jsonObject = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty, "getString(...)")

        // On a fresh key, accumulate acts like put. A JSONException is only printed, so the
        // request is still posted with whatever keys were added before the failure.
        try {
            jsonObject.accumulate("moduleId", "1")
            jsonObject.accumulate("subModuleId", "1")
            jsonObject.accumulate("employeeId", viewModel.employeeId)
            jsonObject.accumulate("companyId", viewModel.companyId)
            jsonObject.accumulate("SessionKey", viewModel.sessionKey)
            jsonObject.accumulate("Status", "")
        } catch (e: JSONException) {
            e.printStackTrace()
        }

        val apiClient = ApiClient(context)
        // The reply goes to a listener built with the view model, the context and a number.
        apiClient.postPinChange(url, jsonObject, AuthResponseListener(viewModel, context, 1))

        val data = viewModel.secondaryLiveData.value
        // Both observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // fragment's view is destroyed. They differ only in the second argument given to
        // RequestDetailsHandler.
        data.observe(viewLifecycleOwner, ChangeObserver(26, RequestDetailsHandler(this, 0)))

        viewModel.primaryLiveData.value.observe(viewLifecycleOwner, ChangeObserver(26, RequestDetailsHandler(this, 1)))
    }

    companion object {
        /**
         * This is the insertion index for the first placeholder entry in each tab list.
         */
        const val DEFAULT_INDEX = 0
    }
}
