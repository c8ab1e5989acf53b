/*
 * Builds a tabbed attendance screen. It inflates the layout, styles the toolbar, reads theme
 * colours, dimensions and the stored design version, then joins a ViewPager2 to a TabLayout.
 * TabPagerAdapter supplies the pages, TabLayoutMediator with a ResponseHandler configures the
 * tabs, and TabPageChangeListener and TabStyler react to paging and tab selection. The toolbar
 * navigation icon and the timesheet image both use DrawerNavigationClickListener, which reads
 * designVersion to decide which screen to open.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapters.TabPagerAdapter;
import response.ResponseHandler;
import utils.SharedPrefsHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class AttendanceTabsFragment2 extends Fragment {

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter pagerAdapter;
    public Toolbar toolbar;
    /**
     * The field is static, so every instance shares the preferences object set by the most recent
     * onCreateView.
     */
    public static SharedPreferences preferences;
    /**
     * Read from app_design_version with a default of "V". DrawerNavigationClickListener opens a
     * different drawer for "V" and for "V1" and does nothing for any other value.
     */
    public String designVersion;
    public int primaryColor, accentColor,    dimension1, dimension2,dimension3;

    @Override
    public final View onCreateView(final LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {

        // The layout is inflated with a null parent, so the inflater does not apply the layout
        // parameters of the layout's root element.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_take_attendance_new_2, null);


         toolbar = (Toolbar) rootView.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(
                ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_navigation_menu);
        ThemeUtils.getAttributeValue(getActivity(), R.attr.category_background);
        ThemeUtils.getAttributeValue(getActivity(), R.attr.mylist_bg_color);
        primaryColor = ThemeUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
        accentColor = ThemeUtils.getThemeColor(getActivity(), R.attr.colorAccent);
        primaryColor = ThemeUtils.getThemeColor(getActivity(), R.attr.colorPrimary);
        dimension1 = ThemeUtils.getAttributeValue(getActivity(), R.attr.dimen_one);
        dimension2 = ThemeUtils.getAttributeValue(getActivity(), R.attr.dimen_two);
        dimension3 = ThemeUtils.getAttributeValue(getActivity(), R.attr.dimen_three);

        // Opens the encrypted preferences file named mypre through SharedPrefsHelper.
        preferences = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        preferences.getString("sessionKey", "");
        preferences.getString("companyId", "");
        preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        designVersion = preferences.getString("app_design_version", "V");


         //Setting the navigationIcon click
        toolbar.setNavigationOnClickListener(new DrawerNavigationClickListener(this, 0));

        // Type 1 of the same listener opens the drawer screen without finishing the host activity,
        // unlike the navigation icon's type 0.
        ImageView time_sheet_clickable=(ImageView)rootView.findViewById(R.id.time_sheet_clickable);
        time_sheet_clickable.setOnClickListener(new DrawerNavigationClickListener(this, 1));


        // Find the view pager that will allow the user to swipe between fragments
        viewPager = (ViewPager2) rootView.findViewById(R.id.viewpager);
        tabLayout = (TabLayout) rootView.findViewById(R.id.tabLayout);
        // Create an adapter that knows which fragment should be shown on each page
        pagerAdapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), getActivity(), 0, getLifecycle(), 0);
        // Set the adapter onto the view pager
        viewPager.setAdapter(pagerAdapter);
        // Keep 3 views remaining, on the left and the right side
        viewPager.setOffscreenPageLimit(3);
        // attach() needs an adapter already set on the ViewPager2, which is why it runs after
        // setAdapter. The ResponseHandler in mode 5 configures each tab as it is created.
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, new ResponseHandler(5, this)).attach();
        // Page changes are reported to TabPageChangeListener in mode 2.
        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(2, this));


        // Listen for Tab selections
        tabLayout.setOnTabSelectedListener(new TabStyler(2, this));

        return rootView;
    }


    /**
     * Adds nothing beyond the base class behaviour.
     */
    @Override
    public final void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);

    }
}
