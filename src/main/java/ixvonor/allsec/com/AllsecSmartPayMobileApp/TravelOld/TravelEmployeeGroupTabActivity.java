/*
 * Shows a two-tab employee-group screen with Pending and Approved/Rejected tabs over a ViewPager
 * backed by TabPagerAdapter. onCreate first gives the toolbar back arrow and the profile icon
 * EmployeeGroupTabClickListener instances with different codes. It then adds the tabs and builds
 * the adapter from their count, so tabs and pages always match. Page swipes update the selected
 * tab through TabLayoutOnPageChangeListener, while tab taps are handled by TabStyleListener. The
 * selectedposition extra chooses the opening page, and Back skips the default handler and opens
 * SlidingDrawer with pageno 11.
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

public class TravelEmployeeGroupTabActivity extends BaseActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Opening page index from the selectedposition extra, defaulting to 0 (Pending).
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
        toolbar.setNavigationOnClickListener(new EmployeeGroupTabClickListener(this,0));

        ImageView profile=(ImageView)findViewById(R.id.profile);
        profile.setOnClickListener(new EmployeeGroupTabClickListener(this,1));

        selectedPosition = getIntent().getIntExtra("selectedposition", 0);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        TabLayout.Tab tabitem1 = tabLayout.newTab();
        tabitem1.setText("Pending");
        tabLayout.addTab(tabitem1);

        TabLayout.Tab tabitem2= tabLayout.newTab();
        tabitem2.setText("Approved/Rejected");
        tabLayout.addTab(tabitem2);

        tabLayout.setOnTabSelectedListener(new TabStyleListener(21,this));

        // Two tabs give two pages; the trailing argument is handed to TabPagerAdapter as is.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),3);

        viewPager.setAdapter(adapter);
        // With only two pages, this limit of 3 keeps both fragments in memory.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // An out-of-range index is clamped by ViewPager to the first or last page.
        viewPager.setCurrentItem(selectedPosition);

    }

    @Override
    public final void onBackPressed() {
        Intent ii = new Intent(getApplicationContext(), SlidingDrawer.class);
        // The same pageno value is sent by TravelEmployeeTabActivity's Back handler.
        ii.putExtra("pageno", 11);
        startActivity(ii);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
