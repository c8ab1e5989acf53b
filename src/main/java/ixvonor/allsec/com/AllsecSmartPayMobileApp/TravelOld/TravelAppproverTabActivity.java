/*
 * Shows an approver screen with two tabs, Pending and Approved/Rejected, above a ViewPager that
 * TabPagerAdapter fills. onCreate wires the toolbar back arrow and the profile icon to
 * ApproverTabClickListener, building each with its own code. It then adds the tabs and creates the
 * adapter only afterwards, so the adapter's page count comes from the tabs. Swiping a page moves
 * the tab strip through TabLayoutOnPageChangeListener, and tab taps go to TabStyleListener. The
 * selectedposition extra picks the first page, and Back does not call the default handler but
 * starts SlidingDrawer with a pageno extra.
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

public class TravelAppproverTabActivity extends BaseActivity {

    public Toolbar toolbar;
    public ViewPager viewPager;
    public TabLayout tabLayout;

    /**
     * Index of the page to open, read from the selectedposition extra; it is 0, the Pending tab,
     * when the extra is absent.
     */
    public int selectedPosition=0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.layout_normalformview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(new ApproverTabClickListener(this,0));

        ImageView profile=(ImageView)findViewById(R.id.profile);
        profile.setOnClickListener(new ApproverTabClickListener(this,1));

        selectedPosition = getIntent().getIntExtra("selectedposition", 0);

        viewPager = findViewById(R.id.viewPager);
        tabLayout = (TabLayout) findViewById(R.id.tabLayout);

        TabLayout.Tab tabitem1 = tabLayout.newTab();
        tabitem1.setText("Pending");
        tabLayout.addTab(tabitem1);

        TabLayout.Tab tabitem2= tabLayout.newTab();
        tabitem2.setText("Approved/Rejected");
        tabLayout.addTab(tabitem2);

        tabLayout.setOnTabSelectedListener(new TabStyleListener(19,this));

        // The page count is taken from the two tabs just added; the last argument is passed to
        // TabPagerAdapter unchanged.
        TabPagerAdapter adapter = new TabPagerAdapter(getSupportFragmentManager(), tabLayout.getTabCount(),2);

        viewPager.setAdapter(adapter);
        // The limit is 3 and there are only two pages, so both fragments stay alive while the user
        // swipes between them.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tabLayout));

        // ViewPager clamps an index outside 0..1 to the nearest valid page, so a bad extra still
        // opens a page.
        viewPager.setCurrentItem(selectedPosition);

    }


    @Override
    public final void onBackPressed() {
        Intent ii = new Intent(getApplicationContext(), SlidingDrawer.class);
        ii.putExtra("pageno", 12);
        startActivity(ii);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }


}
