/*
 * Shows a two-page tabbed overtime request screen backed by a fragment-scoped view model.
 * onCreateView inflates the layout, checks for each required child view in a fixed order, builds
 * the binding, prepares placeholder tab lists and theme colors, then reads the session fields from
 * encrypted preferences and passes them to the view model's initData. onViewCreated runs after
 * that, so the lateinit viewModel is already set when it starts the first API call. It then
 * observes two LiveData streams, each feeding a response handler that gets this fragment and a
 * distinct index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHours_PagerAdapter
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.ChangeObserver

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

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout

import app.service.ViewFinder
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import binding.ToolbarPagerBinding

import java.util.ArrayList

class OvertimeRequestFragment : Fragment() {
    lateinit var viewModel: OvertimeRequestViewModel
    private lateinit var binding: ToolbarPagerBinding
    lateinit var viewPager: ViewPager2
    lateinit var tabLayout: TabLayout
    /**
     * tabTitles and tabcount each receive three "0" entries at indices 0 to 2 in onCreateView;
     * pageCount below is a separate fixed value.
     */
    lateinit var tabTitles: ArrayList<String>
    lateinit var tabcount: ArrayList<String>
    @JvmField val pageCount = 2
    @JvmField var adapter: ExtendedHours_PagerAdapter? = null
    private lateinit var sessionKey: String
    private lateinit var companyId: String
    private lateinit var mobileUserId: String
    private lateinit var role: String
    private lateinit var mobileUserName: String
    private lateinit var employeeId: String
    /**
     * fromDate and toDate are immutable and go unchanged into initData.
     */
    @JvmField val fromDate = ""
    @JvmField val toDate = ""
    /**
     * All color fields stay 0 until onCreateView resolves them from theme attributes.
     */
    @JvmField var textColor: Int = 0
    @JvmField var hintColor: Int = 0
    @JvmField var backgroundColor: Int = 0
    @JvmField var toolbarColor: Int = 0
    @JvmField var dividerColor: Int = 0
    @JvmField var tabIndicatorColor: Int = 0

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = layoutInflater.inflate(R.layout.fragment_overtime_request, container, false)
        // Every required child view is looked up; the first missing one is reported by its id
        var missingId = R.id.homeIcon
        // missingId is advanced just before each lookup, so a failure reports the view that was
        // not found; for example, a layout without the toolbar throws with R.id.toolbar's name.
        if (ViewFinder.findChildView<ImageView>(R.id.homeIcon, view) != null) {
            missingId = R.id.tabLayout
            val tabs = ViewFinder.findChildView<TabLayout>(R.id.tabLayout, view)
            if (tabs != null) {
                missingId = R.id.appBarLayout
                if (ViewFinder.findChildView<AppBarLayout>(R.id.appBarLayout, view) != null) {
                    missingId = R.id.toolbar
                    val toolbar = ViewFinder.findChildView<Toolbar>(R.id.toolbar, view)
                    if (toolbar != null) {
                        missingId = R.id.titleText
                        if (ViewFinder.findChildView<TextView>(R.id.titleText, view) != null) {
                            missingId = R.id.viewPager
                            val pager = ViewFinder.findChildView<ViewPager2>(R.id.viewPager, view)
                            if (pager != null) {
                                // The root is cast to ConstraintLayout, so a layout with any other
                                // root type fails here with a ClassCastException rather than the
                                // NullPointerException below.
                                binding = ToolbarPagerBinding(
                                    view as ConstraintLayout,
                                    tabs,
                                    toolbar,
                                    pager,
                                    4
                                )
                                viewPager = pager
                                tabLayout = tabs
                                // New lists are built on every onCreateView, and adding at indices
                                // 0, 1 and 2 in that order simply appends.
                                tabcount = ArrayList()
                                tabTitles = ArrayList()
                                tabcount.add(0, "0")
                                tabcount.add(1, "0")
                                tabcount.add(2, "0")
                                tabTitles.add(0, "0")
                                tabTitles.add(1, "0")
                                tabTitles.add(2, "0")

                                // Two colors resolve through the fragment's context and the rest
                                // through its activity, using two different ThemeUtils helpers.
                                textColor = ThemeUtils.resolveThemeColor(context, R.attr.tab_selected_background)
                                hintColor = ThemeUtils.resolveThemeColor(context, R.attr.tab_unselected_background)
                                toolbarColor = ThemeUtils.resolveColorAttr(activity, R.attr.tabUnselectedColor)
                                backgroundColor = ThemeUtils.resolveColorAttr(context, R.attr.selectedTabTextColor)
                                dividerColor = ThemeUtils.resolveColorAttr(activity, R.attr.hintInsideTextColor)
                                tabIndicatorColor = ThemeUtils.resolveColorAttr(activity, R.attr.primaryTextColor)

                                // Once sessionKey's `!!` passes, sharedPref is known to be
                                // non-null, which is why the later reads skip `?.`; a null result
                                // from any of those reads ends view creation with a
                                // NullPointerException.
                                val sharedPref = AppUtils.getEncryptedPrefs(context, "mypre")
                                mobileUserName = sharedPref?.getString("mobileUserName", "").toString()
                                sessionKey = sharedPref?.getString("sessionKey", "")!!
                                companyId = sharedPref.getString("companyId", "")!!
                                employeeId = sharedPref.getString("employeeId", "")!!
                                mobileUserId = sharedPref.getString("mobileUserId", "")!!
                                role = sharedPref.getString("role", "")!!

                                // ViewModelProvider(this) scopes the view model to this fragment,
                                // and initData runs again each time the view is recreated.
                                viewModel = ViewModelProvider(this).get(OvertimeRequestViewModel::class.java)
                                viewModel.initData(
                                    mobileUserName,
                                    sessionKey,
                                    companyId,
                                    employeeId,
                                    mobileUserId,
                                    role,
                                    activity,
                                    fromDate,
                                    toDate
                                )

                                // Only reached when all six view lookups succeeded.
                                return binding.contentLayout
                            }
                        }
                    }
                }
            }
        }
        // getResourceName returns the fully qualified "package:type/name" form for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first API call starts before either observer is attached.
        viewModel.firstAPI()

        // The observed object is the current value of secondaryLiveData, and observing through
        // viewLifecycleOwner removes the observer when the view is destroyed; this handler gets
        // index 0 and the primary stream's handler gets 1.
        viewModel.secondaryLiveData.value.observe(
            viewLifecycleOwner,
            ChangeObserver(13, OvertimeDetailsResponseHandler(this, 0))
        )

        viewModel.primaryLiveData.value.observe(
            viewLifecycleOwner,
            ChangeObserver(13, OvertimeDetailsResponseHandler(this, 1))
        )
    }

    companion object {
        @JvmField
        val initialTab = 0
    }
}
