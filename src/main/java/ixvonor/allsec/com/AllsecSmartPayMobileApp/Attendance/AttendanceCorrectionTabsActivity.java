/*
 * Hosts the attendance correction tab screen. onCreate reads session values and theme attributes,
 * binds the toolbar, view pager and tab layout, and posts one request whose reply goes to
 * ApiResponseCallback with code 18 and this activity. onCreate does not set pagerAdapter or change
 * tabCounts. Back navigation depends on the stored design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.TabPagerAdapter;
import callbacks.ApiResponseCallback;
import common.AppConstants;
import common.BaseActivity;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendanceCorrectionTabsActivity extends BaseActivity {

    public ViewPager2 viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public Toolbar toolbar;
    public int selectedPosition,primaryColor,accentColor,iconStyle,tabStyle,titleStyle;

    /**
     * One count string per tab, four in all, each starting at "0". final fixes only the array
     * reference, so its entries can still be replaced.
     */
    public final String[] tabCounts=new String[]{"0","0","0","0"};
    public SharedPreferences preferences;
    public String appDesignVersion,sessionKey,companyId,employeeId;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.activity_attendance_correction_tabs);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        ThemeUtils.getThemeAttr(this,R.attr.tabSelectedColor);
        ThemeUtils.getThemeAttr(this,R.attr.tabUnselectedColor);
        primaryColor=ThemeUtils.getThemeColor(this,R.attr.tab_selected_background);
        accentColor=ThemeUtils.getThemeColor(this,R.attr.tab_unselected_background);
        // Missing keys become empty strings, and app_design_version falls back to "V".
        preferences=AppUtils.getEncryptedPrefs(this,"mypre");
        preferences.getString("mobileUserName", "");
        sessionKey=preferences.getString("sessionKey", "");
        companyId=preferences.getString("companyId", "");
        employeeId=preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        appDesignVersion=preferences.getString("app_design_version", "V");

        primaryColor=ThemeUtils.getThemeColor(this,R.attr.tab_selected_background);
        iconStyle=ThemeUtils.getThemeAttr(this,R.attr.selectedTabTextColor);
        tabStyle=ThemeUtils.getThemeAttr(this,R.attr.hintInsideTextColor);
        titleStyle=ThemeUtils.getThemeAttr(this,R.attr.primaryTextColor);

        Intent intent = getIntent();

        // Tab index passed by the caller under "selectedposition". It is 0 when the extra is
        // absent.
        selectedPosition = intent.getIntExtra("selectedposition", 0);
        String from = getIntent().getStringExtra("from");

        // Code 0 goes to toolbar navigation and code 1 to the home icon, both handled by the same
        // listener class.
        toolbar.setNavigationOnClickListener(new CorrectionTabsClickListener(this, 0));

        ImageView cancelIconimg = (ImageView) findViewById(R.id.homeIcon);
        cancelIconimg.setOnClickListener(new CorrectionTabsClickListener(this, 1));

        viewPager =  findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

        String url = AppConstants.baseUrl + AppConstants.correctionTabsUrl;
        String message = getResources().getString(R.string.empty_json);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.accumulate("moduleId", "1");
            requestObject.accumulate("empId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient app = new ApiClient(this);
        // Besides the endpoint, the request carries only moduleId "1" and the session ids.
        app.postRequest(url, requestObject, new ApiResponseCallback(18, this));

    }

    @Override
    public final void onBackPressed() {

        // appDesignVersion falls back to "V" when the preference is missing, so the second branch
        // also covers that case. Any other value leaves the back press unhandled, because
        // super.onBackPressed is never called.
        if(appDesignVersion.equals("V1"))
        {
            finish();
        }
        else if(appDesignVersion.equals("V") )
        {
            Intent mint =  new Intent(getApplicationContext(), SlidingDrawer.class);
            mint.putExtra("pageno", 3);
            // CLEAR_TASK together with NEW_TASK discards the current task, so SlidingDrawer
            // becomes its only activity and this screen is not kept behind it.
            mint.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            mint.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(mint);
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }
}
