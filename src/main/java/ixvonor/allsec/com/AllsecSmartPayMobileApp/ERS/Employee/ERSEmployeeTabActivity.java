/*
 * Hosts the employee expense claim lists in a three-page ViewPager2, with tabs kept in step by a
 * TabLayoutMediator. onCreate builds the tabs, sets the adapter, attaches the mediator and then
 * opens the page passed as "selectedposition". Back navigation chooses the menu screen from the
 * stored design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import common.BaseActivity;
import app.boxes.AppUtils;
import app.attachment2.ErsPagerAdapter;

public class ERSEmployeeTabActivity extends BaseActivity {

    public Toolbar toolbar;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public int selectedPosition;

    public SharedPreferences prefs;

    public String appDesignVersion;

    @Override
    public final void onCreate(Bundle b) {
        super.onCreate(b);
        AppUtils.applyTheme(this);
        setContentView(R.layout.ess_ersemployee_tab_activity_main);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.arrow_left);

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();

        prefs.getString("mobileUserName", "");
        prefs.getString("sessionKey", "");
        prefs.getString("companyId", "");
        prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        // Only the design version is kept; it decides the target of onBackPressed and defaults to
        // "V".
        appDesignVersion = prefs.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 0));

        ImageView How_TO_USE = findViewById(R.id.HowToUse);
        How_TO_USE.setOnClickListener(new NavigationClickListener(this, 1));

        Intent i = this.getIntent();
        selectedPosition = i.getIntExtra("selectedposition", 0);

        viewPager = findViewById(R.id.viewpager);
        tabLayout = findViewById(R.id.tabs);

        // Set tabs
        TabLayout.Tab pendingForSubmitTab = tabLayout.newTab();
        pendingForSubmitTab.setText("Pending For Submit");
        tabLayout.addTab(pendingForSubmitTab);
        TabLayout.Tab pendingTab = tabLayout.newTab();
        pendingTab.setText("Pending");
        tabLayout.addTab(pendingTab);
        TabLayout.Tab approvedRejectedTab = tabLayout.newTab();
        approvedRejectedTab.setText("Approved/Rejected");
        tabLayout.addTab(approvedRejectedTab);

        // Tab selections go to TabSelectionListener with mode 1.
        tabLayout.setOnTabSelectedListener(new TabSelectionListener(1, this));

        // Initialize adapter
        tabLayout.getTabCount();
        ErsPagerAdapter pagerAdapter = new ErsPagerAdapter(
                getSupportFragmentManager(), getLifecycle(), 1);
        // The adapter must be set before the mediator is attached, because TabLayoutMediator needs
        // the pager's adapter when it attaches.
        viewPager.setAdapter(pagerAdapter);
        // A limit of 3 covers every page of the three, so pages already created are kept rather
        // than rebuilt when swiping.
        viewPager.setOffscreenPageLimit(3);
        // Attach tab layout to viewpager2
        new com.google.android.material.tabs.TabLayoutMediator(tabLayout, viewPager, new com.google.android.gms.internal.measurement.TwoValueCallback(2, this, pagerAdapter)).attach();

        // Page changes are reported to TabPageChangeListener with code 9.
        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(9, this));
        // Runs after the mediator is attached, so the matching tab is selected along with the
        // page.
        viewPager.setCurrentItem(selectedPosition);

    }



    @Override
    public final void onBackPressed() {

        Intent intent = null;

        // Any version other than "V1" or "V" returns without navigating and without calling super,
        // so Back then does nothing.
        if (appDesignVersion.equals("V1")) {

            intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);

        } else if (appDesignVersion.equals("V")) {

            intent = new Intent(getApplicationContext(), SlidingDrawer.class);

        } else return;

        // pageno 9 is passed to whichever menu screen is opened.
        intent.putExtra("pageno", 9);
        startActivity(intent);
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_left);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
