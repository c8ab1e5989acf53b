/*
 * Builds the attendance screen: a toolbar with navigation and logout handlers, and a ViewPager2 of
 * tab pages linked to a TabLayout. onCreateView runs everything in order: it inflates the binding,
 * resolves theme colours, loads the encrypted preferences into the shared companion field, and
 * sets the toolbar listeners. It then builds the pager adapter and attaches the tab mediator,
 * page-change callback and tab styler. Several helpers are given this fragment itself, so the
 * public fields below are the state they can reach.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R

import android.content.SharedPreferences
import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

import app.adapters.TabPagerAdapter
import app.boxes.AppUtils
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils
import binding.ToolbarPagerBinding

class AttendanceTabsFragment : Fragment()
{
    /**
     * Views and adapter are null until onCreateView assigns them, so touching them earlier throws
     * through the !! calls.
     */
    var tabLayout: com.google.android.material.tabs.TabLayout? = null
    @JvmField var viewPager: ViewPager2? = null
    @JvmField var pagerAdapter: TabPagerAdapter? = null
    @JvmField var designVersion: String? = null

    var toolbar : androidx.appcompat.widget.Toolbar? = null
    @JvmField var primaryColor = 0
    @JvmField var accentColor = 0
    @JvmField var tabNormalColor = 0
    @JvmField var tabSelectedColor = 0
    @JvmField var tabIndicatorHeight = 0

    /**
     * Assigned only in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ToolbarPagerBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View
    {
        // Inflates with the fragment's own layoutInflater rather than the passed inflater, and
        // does not attach to container.
        binding = ToolbarPagerBinding.inflate(layoutInflater)
        toolbar = binding.toolbar
        toolbar!!.setTitleTextColor(ContextCompat.getColor(requireActivity(), R.color.icons))

        //Set a custom back button icon
        toolbar!!.setNavigationIcon(R.drawable.ic_m_arrow_back_24)

        val themeColor = ThemeUtils.resolveAttribute(activity, R.attr.theme_color)
        val themeFont = ThemeUtils.resolveAttribute(activity,R.attr.theme_app_font)

        // Resolving against activity needs the fragment to be attached, which holds once
        // onCreateView runs.
        primaryColor = ThemeUtils.resolveColorAttribute(activity,R.attr.primaryColor)
        accentColor = ThemeUtils.resolveColorAttribute(activity,R.attr.colorAccent)
        primaryColor = ThemeUtils.resolveColorAttribute(activity, R.attr.primaryColor)
        tabNormalColor = ThemeUtils.resolveAttribute(activity, R.attr.tab_normal)
        tabSelectedColor = ThemeUtils.resolveAttribute(activity, R.attr.tab_selected)
        tabIndicatorHeight = ThemeUtils.resolveAttribute(activity, R.attr.tabIndicatorHeight)

        // Stored in the companion object, so every instance and any other class share whichever
        // preferences were loaded last.
        preferences = AppUtils.getEncryptedPrefs(this@AttendanceTabsFragment.activity,"mypre")
        var mPrefsEditors = preferences!!.edit()
        var mobile_user_name = preferences!!.getString("mobileUserName","");
        var mobile_session_key = preferences!!.getString("sessionKey","");
        var mobile_company_id = preferences!!.getString("companyId","")
        var mobile_employee_id = preferences!!.getString("employeeId","")
        var mobile_user_id = preferences!!.getString("mobileUserId","")
        // Defaults to "V" when the key is absent.
        designVersion = preferences!!.getString("app_design_version","V")

        // The same listener class serves both toolbar actions; the int picks the variant, 0 here
        // and 1 for the logout image.
        toolbar!!.setNavigationOnClickListener(DrawerLaunchClickListener(this, 0));

        //Toolbar ImageView LogOut
        val inflated = binding.root
        inflated.findViewById<ImageView>(R.id.logout).setOnClickListener(DrawerLaunchClickListener(this, 1));

        // These casts throw ClassCastException if the layout ids name views of another type.
        viewPager = inflated.findViewById<View>(R.id.pager) as ViewPager2
        tabLayout = inflated.findViewById<View>(R.id.tab_layout) as TabLayout
        // create an adapter that knows which fragment should be shown on each page
        pagerAdapter = TabPagerAdapter(requireActivity().supportFragmentManager,activity,0,lifecycle,1);
        viewPager!!.adapter = pagerAdapter
        // Keeps up to three pages on each side of the current one alive, so switching between
        // nearby tabs does not rebuild them.
        viewPager!!.offscreenPageLimit = 3


        // Must come after the adapter is set, because TabLayoutMediator.attach throws
        // IllegalStateException when the pager has no adapter.
        TabLayoutMediator(tabLayout!!, viewPager!!, SwitchCallbackAdapter(0, this)).attach()


        // page change callback
        viewPager!!.registerOnPageChangeCallback(AttendancePageChangeListener())

        // tab selected listener
        tabLayout!!.setOnTabSelectedListener(TabStyler(3, this));


        return binding.root
    }

    override fun onConfigurationChanged(newConfig: Configuration)
    {
        super.onConfigurationChanged(newConfig)
    }

    companion object
    {
        // Static and nullable; it stays null until some instance has run onCreateView.
        @JvmField
        var preferences: SharedPreferences? = null
    }

}
