/*
 * Shows an approver screen with three tabs, Pending, Approved and Rejected, over a ViewPager2
 * whose pages come from ErsPagerAdapter. onCreate adds the tabs, sets the adapter and links the
 * tabs to the pager with TabLayoutMediator. It then registers a page-change listener and opens the
 * page given by the "selectedposition" extra. The back button opens a menu screen chosen by the
 * stored app_design_version and passes it pageno 10.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import app.attachment2.ErsPagerAdapter;

import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.gms.internal.measurement.TwoValueCallback;
import com.google.android.material.tabs.TabLayout;

import app.boxes.AppUtils;

import common.BaseActivity;

public class ERSApproverTabActivity extends BaseActivity {
    public TabLayout tabLayout;
    /**
     * The field is static, so it holds whichever preferences object the most recent onCreate
     * assigned.
     */
    public static SharedPreferences preferences;
    public ViewPager2 viewPager;
    public Toolbar toolbar;
    /**
     * Read from the "selectedposition" extra, with 0 (the first tab) when the extra is absent.
     */
    public int selectedPosition;
    public String appDesignVersion;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_e_r_s_approver);
        toolbar = (Toolbar)findViewById(R.id.toolbar_id);
        toolbar.setTitleTextColor(ContextCompat.getColor(ERSApproverTabActivity.this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);


        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String MobileUserName = preferences.getString("mobileUserName", "");
        String Session_Key = preferences.getString("sessionKey", "");
        String CompanyId = preferences.getString("companyId", "");
        String EmployeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        // The "V" default makes a missing key lead back to SlidingDrawer in onBackPressed.
        appDesignVersion = preferences.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new MenuNavigationClickListener(ERSApproverTabActivity.this, 0));

        ImageView home_IMG = (ImageView) findViewById(R.id.itemicon1);
        home_IMG.setOnClickListener(new MenuNavigationClickListener(ERSApproverTabActivity.this, 1));

        selectedPosition = getIntent().getIntExtra("selectedposition",0);
        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tab_layout);

        //create tab here
        TabLayout.Tab tabApproval = tabLayout.newTab();
        // attach() at the end of onCreate removes all tabs and rebuilds them from the adapter's
        // item count. The labels shown in the end are therefore the ones set by the mediator's
        // callback.
        tabApproval.setText("Pending");
        tabLayout.addTab(tabApproval);

        TabLayout.Tab tabUpdates = tabLayout.newTab();
        tabUpdates.setText("Approved");
        tabLayout.addTab(tabUpdates);

        TabLayout.Tab tabReport = tabLayout.newTab();
        tabReport.setText("Rejected");
        tabLayout.addTab(tabReport);

        tabLayout.setOnTabSelectedListener(new TabSelectionListener(0, this));

        FragmentManager fm = getSupportFragmentManager();
        tabLayout.getTabCount();

        // The adapter is bound to this activity's fragment manager and lifecycle, so its fragments
        // follow the activity's lifecycle.
        ErsPagerAdapter adapter = new ErsPagerAdapter(fm, getLifecycle(), 0);
        viewPager.setAdapter(adapter);
        // With three pages and a limit of 3, every page stays created, and switching tabs does not
        // rebuild them.
        viewPager.setOffscreenPageLimit(3);

        // TabLayoutMediator requires the pager to have its adapter before attach(), which is why
        // setAdapter comes first.
        new TabLayoutMediator(tabLayout, viewPager, new TwoValueCallback(2, this, adapter)).attach();

        viewPager.registerOnPageChangeCallback(new TabPageChangeListener(6, this));

        // This runs last, after the mediator is attached, so the selected tab follows the page.
        // ViewPager2 clamps an out-of-range index to the valid pages, for example 5 becomes 2.
        viewPager.setCurrentItem(selectedPosition);
    }

    @Override
    public final void onBackPressed() {
        Intent intent;
        if (appDesignVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
        } else if (appDesignVersion.equals("V")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            return;
        }
        // The target menu screen receives pageno 10.
        intent.putExtra("pageno", 10);
        startActivity(intent);
        overridePendingTransition(R.anim.anim12_1, R.anim.anim12_2);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }
}
