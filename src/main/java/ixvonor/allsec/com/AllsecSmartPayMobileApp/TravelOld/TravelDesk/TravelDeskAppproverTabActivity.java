/*
 * Sets up the travel desk approver screen as six tabs: Pending, Booked With Actual, Booked Without
 * Actual, Self, Cab Booking and All. Its pages come from a TabPagerAdapter built with the tab
 * count and a mode value of 1. The "selectedposition" extra chooses the opening page. Pager swipes
 * update the tab strip, while tab selection goes to TabStyleListener. Back press opens
 * SlidingDrawer with pageno 13 instead of taking the default back behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk;

import app.travel.TabPagerAdapter;

import app.leave.callbacks.TabStyleListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import app.boxes.AppUtils;

import app.travel.approval.NavigationClickListener;

import common.BaseActivity;

public class TravelDeskAppproverTabActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int selectedPosition = 0;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.tab_travel_desk_approver);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this,0));
        ImageView img = (ImageView) findViewById(R.id.logout);
        img.setOnClickListener(new NavigationClickListener(this, 1));
            Intent intent = getIntent();
            // Indices 0 to 5 match, in order, the titles that the travel desk pending details
            // screen chooses for the same selectedposition values.
            selectedPosition = intent.getIntExtra("selectedposition", 0);
            viewPager = findViewById(R.id.pager);
            tabLayout = findViewById(R.id.tab_layout);
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText("Pending");
            tabLayout.addTab(tabItem);
            tabItem = tabLayout.newTab();
            tabItem.setText("Booked With Actual");
            tabLayout.addTab(tabItem);

            tabItem = tabLayout.newTab();
            tabItem.setText("Booked Without Actual");
            tabLayout.addTab(tabItem);

            tabItem = tabLayout.newTab();
            tabItem.setText("Self");
            tabLayout.addTab(tabItem);

            tabItem = tabLayout.newTab();
            tabItem.setText("Cab Booking");
            tabLayout.addTab(tabItem);

            tabItem = tabLayout.newTab();
            tabItem.setText("All");
            tabLayout.addTab(tabItem);

            tabLayout.setOnTabSelectedListener(new TabStyleListener(20,TravelDeskAppproverTabActivity.this));

            // Created after all six addTab calls, so the count passed is 6.
            final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), 1);
            viewPager.setAdapter(adapter);
            // With six pages, only the pages within 3 of the current one stay created. On page 0,
            // pages 0 to 3 exist, and pages 4 and 5 are rebuilt when reached.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Needs the adapter set first; an out-of-range extra such as 9 is clamped to the last
            // page, 5.
            viewPager.setCurrentItem(selectedPosition);

    }
    @Override
    public final void onBackPressed() {
        // super.onBackPressed is not called, so this method does not itself finish the activity.
        Intent i = new Intent(getApplicationContext(),SlidingDrawer.class);
        i.putExtra("pageno",13);
        startActivity(i);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {

        super.onConfigurationChanged(newConfig);

    }


}
