/*
 * Sets up a two-page tabbed screen, "Pending" and "Booked With Actual", whose pages come from a
 * TabPagerAdapter built with the tab count and a mode value of 0. The launching intent's
 * "selectedposition" extra picks the page shown first. Swiping the pager moves the tab selection
 * through TabLayoutOnPageChangeListener, while tab selection is handed to TabStyleListener. Back
 * press opens SlidingDrawer with pageno 13 instead of taking the default back behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk;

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

import app.approval2.HotelDeskTabClickListener;

import common.BaseActivity;

public class HotelDeskAppproverTabActivity extends BaseActivity {
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public int selectedPosition = 0;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.tab_hotel_desk_approver);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        toolbar.setNavigationOnClickListener(new HotelDeskTabClickListener(this,0));
        ImageView img = (ImageView) findViewById(R.id.logout);
        img.setOnClickListener(new HotelDeskTabClickListener(this, 1));
            Intent intent = getIntent();
            // A missing extra gives 0; a value past the last page, such as 5, is clamped by
            // ViewPager to the last page, 1.
            selectedPosition = intent.getIntExtra("selectedposition", 0);
            viewPager = findViewById(R.id.pager);
            tabLayout = findViewById(R.id.tab_layout);
            TabLayout.Tab tabItem = tabLayout.newTab();
            tabItem.setText("Pending");
            tabLayout.addTab(tabItem);
            tabItem = tabLayout.newTab();
            tabItem.setText("Booked With Actual");
            tabLayout.addTab(tabItem);

            tabLayout.setOnTabSelectedListener(new TabStyleListener(18,HotelDeskAppproverTabActivity.this));

            // Built after both addTab calls, so the count passed is 2; moving this above them
            // would pass 0.
            final TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(), 0);
            viewPager.setAdapter(adapter);
            // A limit of 3 is more than the single neighbour a two-page pager can have, so both
            // pages stay created.
            viewPager.setOffscreenPageLimit(3);
            viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));
            // Must follow setAdapter, because ViewPager ignores setCurrentItem while it has no
            // adapter.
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
