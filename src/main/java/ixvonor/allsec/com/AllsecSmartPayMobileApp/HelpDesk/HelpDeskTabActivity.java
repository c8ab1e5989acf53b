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

    public int s2;
    public TabLayout tabLayout;
    public Toolbar toolbartab;
    public ViewPager2 viewPager;

    /**
     * Back opens the drawer at pageno 6 instead of calling super. It does not call finish, so this
     * activity stays on the back stack.
     */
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
        setContentView(2131558861);
        Language_Change_Activity.applyStoredLocale(this);
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
        Toolbar toolbar = (Toolbar) findViewById(2131364424);
        this.toolbartab = toolbar;
        this.toolbartab.setTitleTextColor(ContextCompat.getColor(this, 2131099729));
        this.toolbartab.setNavigationIcon(2131230857);
        this.toolbartab.setNavigationOnClickListener(new TabActivityClickListener(this, 0));
        ((ImageView) findViewById(2131363860)).setOnClickListener(new TabActivityClickListener(this, 1));
        // A missing extra opens the first tab (0).
        this.s2 = getIntent().getIntExtra("selectedposition", 0);
        this.viewPager = (ViewPager2) findViewById(2131364618);
        this.tabLayout = (TabLayout) findViewById(2131364290);
        // Tabs are added in the same order as the adapter arrays. Position i in pageNames,
        // pageTypes and pageIds belongs to tab i.
        TabLayout.Tab tabItemRef = this.tabLayout.newTab();
        tabItemRef.setText(getResources().getText(2132017763));
        this.tabLayout.addTab(tabItemRef);
        TabLayout.Tab tabItemRef1 = this.tabLayout.newTab();
        tabItemRef1.setText(getResources().getText(2132017817));
        this.tabLayout.addTab(tabItemRef1);
        TabLayout.Tab tabItemRef2 = this.tabLayout.newTab();
        tabItemRef2.setText(getResources().getText(2132017291));
        this.tabLayout.addTab(tabItemRef2);
        this.tabLayout.setOnTabSelectedListener(new TabStyler(26, this));
        FragmentManager fragmentManager = getSupportFragmentManager();
        int tabCount = this.tabLayout.getTabCount();
        Lifecycle lifecycle = getLifecycle();
        PageAdapter adapter = new PageAdapter(fragmentManager, lifecycle);
        adapter.pageNames = new String[]{"Pending", "Replied", "Closed"};
        adapter.pageTypes = new int[]{2131231720, 2131231721, 2131231719};
        adapter.pageIds = new int[]{2131231723, 2131231724, 2131231722};
        // The page count follows the tab count, so a new tab needs a matching entry in all three
        // arrays.
        adapter.itemCount = tabCount;
        this.viewPager.setAdapter(adapter);
        // With three pages, a limit of 3 keeps every page alive once it has been created.
        this.viewPager.setOffscreenPageLimit(3);
        // ViewPager2 clamps an out-of-range position, so any value above 2 opens the last tab.
        this.viewPager.setCurrentItem(this.s2);
    }
}
