/*
 * Builds the reimbursement screen: a toolbar and a ViewPager2 of tab pages linked to a TabLayout,
 * with the start page taken from the launching intent's extras. Theme attributes and session
 * values are read first. designVersion must be set before the back arrow and ticket icon get their
 * OpenDesignScreenOnClickListener, because those listeners read it on each click. The back arrow
 * uses mode 0, which also finishes the host activity, and the ticket icon uses mode 1, which
 * leaves it open.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import android.content.Intent;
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

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.adapters.TabPagerAdapter;
import app.boxes.AppUtils;
import app.leave.callbacks.TabStyleListener;
import com.google.android.material.tabs.TabLayoutMediator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.google.android.material.tabs.TabLayout;

public class ReimbursementTabsFragment extends Fragment implements View.OnClickListener{


    public Toolbar toolbar;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public int secondaryColor,primaryColor,tertiaryColor,toolbarHeight,iconSize;
    public String designVersion;
    /**
     * Static, so all instances share it, and each onCreateView replaces it with a fresh encrypted
     * "mypre" preferences object.
     */
    public static SharedPreferences prefs;
    /**
     * Stays 0, the first tab, unless an intent extra below changes it.
     */
    public int selectedposition;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ViewGroup view =  (ViewGroup) inflater.inflate(R.layout.reimbursement_tabpager_layout, null);


        toolbar=view.findViewById(R.id.toolbar);
        // Toolbar title color (white)
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));

        // Navigation icon (back arrow)
        toolbar.setNavigationIcon(R.drawable.back_arrow_icon_white);

        int textColor = ThemeUtils.getAttributeValue(getActivity(), R.attr.attr_text_color);
        int titleTextColor = ThemeUtils.getAttributeValue(getActivity(), R.attr.attr_title_text_color);
        primaryColor = ThemeUtils.getAttributeColor(getActivity(), R.attr.attr_primary_color);
        secondaryColor=ThemeUtils.getAttributeColor(getActivity(),R.attr.attr_theme_color_2);
        primaryColor=ThemeUtils.getAttributeColor(getActivity(),R.attr.attr_primary_color);
        tertiaryColor = ThemeUtils.getAttributeValue(getActivity(), R.attr.attr_background_color);
        toolbarHeight = ThemeUtils.getAttributeValue(getActivity(), R.attr.toolbar_height);
        iconSize = ThemeUtils.getAttributeValue(getActivity(), R.attr.attr_dimen_crosscheck_card_font);

        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();

        String userName = prefs.getString("mobileUserName", "");
        String sessionKey = prefs.getString("sessionKey", "");
        String companyId = prefs.getString("companyId", "");
        String employeeId = prefs.getString("employeeId", "");
        String mobileUserId = prefs.getString("mobileUserId", "");
        // Defaults to "V" when unset; any value other than "V" or "V1" makes both toolbar clicks
        // do nothing.
        designVersion = prefs.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new OpenDesignScreenOnClickListener(this, 0));

        ImageView ticketIcon=view.findViewById(R.id.ticket_page);

        ticketIcon.setOnClickListener(new OpenDesignScreenOnClickListener(this, 1));

        // getActivity() is used without a null check, so this relies on the fragment being
        // attached, as it is while onCreateView runs.
        Intent i = getActivity().getIntent();
        // TabNumber arrives as a string extra. Only "0", "1" and "2" pick a page (of the adapter's
        // three), which becomes the selected position below, and any other value is ignored.
        if (i.hasExtra("TabNumber")) {
            String s = i.getExtras().getString("TabNumber");

            if (s.equals("0")) {
                selectedposition = 0;
            } else if (s.equals("1")) {
                selectedposition = 1;
            } else if (s.equals("2")) {
                selectedposition = 2;
            }
        }

        // Example: TabNumber "2" alone leaves selectedposition at 2, and adding the int extra
        // cancel_selectedposition_approver as 1 overrides it to 1.
        Bundle bundle = getActivity().getIntent().getExtras();
        // With no position in the intent, the TabNumber page is selected, or else the first tab.
        selectedposition = getActivity().getIntent().getIntExtra("cancel_selectedposition_approver", selectedposition);

        // initializing the UI
        viewPager = view.findViewById(R.id.viewpager);
        tabLayout = view.findViewById(R.id.tabs);

        // set the adapter for the pager
        TabPagerAdapter adapter = new TabPagerAdapter(getActivity().getSupportFragmentManager(), getActivity(),selectedposition ,getLifecycle(),2);
        viewPager.setAdapter(adapter);
        // An offscreen limit of 3 keeps pages up to three positions from the current one created,
        // so moving between tabs does not rebuild them.
        viewPager.setOffscreenPageLimit(3);
        // link the tabs with the viewpager
        // Each tab shows the adapter's own tab view.
        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setCustomView(adapter.createTabView(position))).attach();

        // Registered before setCurrentItem, so a jump to a non-zero start page is reported to this
        // callback.
        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(17, this));
        viewPager.setCurrentItem(selectedposition);

        tabLayout.setOnTabSelectedListener(new TabStyleListener(14, this));


        return view;
    }

    /**
     * Only defers to the superclass, so the view is not rebuilt here on a configuration change.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) { super.onConfigurationChanged(newConfig); }

    /**
     * Needed for the View.OnClickListener the fragment declares; clicks routed here do nothing,
     * since the toolbar and the icon use their own listeners.
     */
    @Override
    public void onClick(View v) { }


}
