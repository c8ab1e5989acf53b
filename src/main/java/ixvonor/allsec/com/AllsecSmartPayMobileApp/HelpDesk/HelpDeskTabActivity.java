/*
 * Hosts the help-desk ticket lists as three swipeable pages, Pending, Replied and Closed, with
 * matching tabs. onCreate builds the tabs in that order, hands a PageAdapter the page names and
 * two icon sets, and opens the page given by the selectedposition extra. Back navigation leaves by
 * starting the SlidingDrawer screen instead of finishing this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk;

import R.TabActivityClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabStyler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.boxes.AppUtils;
import app.ui.adapters.PageAdapter;

import common.BaseActivity;

import java.util.Locale;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class HelpDeskTabActivity extends BaseActivity {

    /**
     * Index of the page to open first: 0 Pending, 1 Replied, 2 Closed; defaults to 0 when the
     * extra is absent.
     */
    public int s2;
    public TabLayout tabLayout;
    public Toolbar toolbartab;
    public ViewPager2 viewPager;

    @Override
    public final void onBackPressed() {
        Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        intent.putExtra("pageno", 6);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_helpdesk_tabs);
        Language_Change_Activity.applyStoredLocale(this);
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbartab = toolbar;
        this.toolbartab.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbartab.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.toolbartab.setNavigationOnClickListener(new TabActivityClickListener(this, 0));
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new TabActivityClickListener(this, 1));
        this.s2 = getIntent().getIntExtra("selectedposition", 0);
        this.viewPager = (ViewPager2) findViewById(R.id.viewPager);
        this.tabLayout = (TabLayout) findViewById(R.id.tabLayout);
        TabLayout.Tab tabItemRef = this.tabLayout.newTab();
        tabItemRef.setText(getResources().getText(R.string.tab_pending));
        this.tabLayout.addTab(tabItemRef);
        TabLayout.Tab tabItemRef1 = this.tabLayout.newTab();
        tabItemRef1.setText(getResources().getText(R.string.tab_replied));
        this.tabLayout.addTab(tabItemRef1);
        TabLayout.Tab tabItemRef2 = this.tabLayout.newTab();
        tabItemRef2.setText(getResources().getText(R.string.tab_closed));
        this.tabLayout.addTab(tabItemRef2);
        // TabStyler variant 26 receives tab selection events.
        this.tabLayout.setOnTabSelectedListener(new TabStyler(26, this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Read after the three addTab calls, so itemCount is 3 and matches the three names and
        // icon arrays.
        int tabCount = this.tabLayout.getTabCount();
        Lifecycle lifecycle = getLifecycle();
        PageAdapter adapter = new PageAdapter(fragmentManager, lifecycle);
        adapter.pageNames = new String[]{"Pending", "Replied", "Closed"};
        // pageTypes holds the plain tab drawables and pageIds the ones whose names end in
        // _selected, both indexed like pageNames.
        adapter.pageTypes = new int[]{R.drawable.ic_tab_pending, R.drawable.ic_tab_replied, R.drawable.ic_tab_closed};
        adapter.pageIds = new int[]{R.drawable.ic_tab_pending_selected, R.drawable.ic_tab_replied_selected, R.drawable.ic_tab_closed_selected};
        adapter.itemCount = tabCount;
        this.viewPager.setAdapter(adapter);
        // A limit of 3 with 3 pages keeps every page created while swiping rather than rebuilding
        // them.
        this.viewPager.setOffscreenPageLimit(3);
        // ViewPager2 clamps the index to 0..itemCount-1, so e.g. a selectedposition of 5 opens
        // Closed.
        this.viewPager.setCurrentItem(this.s2);
    }
}
