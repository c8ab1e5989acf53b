/*
 * Shows an employee's travel claims in three tabs, Pending For Submit, Pending and
 * Approved/Rejected, each backed by a page from TabPagerAdapter in a ViewPager. onCreate gives the
 * back arrow and the profile icon TravelEmployeeTabClickListener instances with different codes.
 * It then adds the three tabs before creating the adapter, whose page count is read from the tab
 * count. Page swipes select the matching tab through TabLayoutOnPageChangeListener, and
 * TabStyleListener handles tab taps. The selectedposition extra sets the opening page, and Back
 * starts SlidingDrawer with pageno 11 rather than running the default handler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import app.boxes.AppUtils;
import app.leave.callbacks.TabStyleListener;
import app.travel.TabPagerAdapter;
import common.BaseActivity;

import com.google.android.material.tabs.TabLayout;

public class TravelEmployeeTabActivity extends BaseActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Page to open first, from the selectedposition extra; 0 means Pending For Submit.
     */
    public int selectedPosition=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.layout_normalemployeeformview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(new TravelEmployeeTabClickListener(this,0));

        ImageView profile=(ImageView)findViewById(R.id.profile);
        profile.setOnClickListener(new TravelEmployeeTabClickListener(this,1));

        selectedPosition = getIntent().getIntExtra("selectedposition", 0);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        TabLayout.Tab tabitem1 = tabLayout.newTab();
        tabitem1.setText("Pending For Submit");
        tabLayout.addTab(tabitem1);

        TabLayout.Tab tabitem2= tabLayout.newTab();
        tabitem2.setText("Pending");
        tabLayout.addTab(tabitem2);

        TabLayout.Tab tabitem3= tabLayout.newTab();
        tabitem3.setText("Approved/Rejected");
        tabLayout.addTab(tabitem3);

        tabLayout.setOnTabSelectedListener(new TabStyleListener(22,this));

        // The adapter is created after all three tabs exist, so it gets a count of 3; the last
        // argument goes to TabPagerAdapter unchanged.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),4);

        viewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so none of the fragments is destroyed while
        // swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // Valid indices are 0..2; ViewPager clamps anything else to the nearest page.
        viewPager.setCurrentItem(selectedPosition);
    }

    @Override
    public final void onBackPressed() {
        Intent ii = new Intent(getApplicationContext(), SlidingDrawer.class);
        ii.putExtra("pageno", 11);
        startActivity(ii);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
