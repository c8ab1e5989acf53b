/*
 * Builds a tabbed screen. It applies the theme, reads session values from encrypted preferences,
 * resolves tab and card colours from theme attributes into fields, and takes the initially
 * selected tab from the intent extra "selectedposition". It then posts a tab request to the tabs
 * path with moduleId "5", and the response goes to ResponseHandler built with index 1 and this
 * activity. The view, colour and count fields are public, so that handler, which is given the
 * activity, can reach them. What back does depends on the stored design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Employee;

import app.leave.callbacks.LeaveRequestTabsClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapters2.TabPagerAdapter;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import common.AppConstants;
import common.BaseActivity;

import response.ResponseHandler;

public class EmployeeLeaveRequestTabsActivity extends BaseActivity implements View.OnClickListener {
    public Toolbar toolbar;
    public TabPagerAdapter pagerAdapter;
    public static final int defaultTab = 0;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    /**
     * The "= 0" applies only to selectedPosition; the other ints get Java's default of 0 until
     * onCreate sets them, and onCreate also overwrites selectedPosition from the intent.
     */
    public int tabIndicatorColor,tabSelectedColor,tabUnselectedColor,cardBackgroundColor, borderColor, dividerColor, selectedPosition = 0;
    /**
     * One count string per tab, each "0" until changed; final fixes the array, not its entries.
     */
    public final String[] tabCounts = {"0", "0", "0"}; // Default counts
    public SharedPreferences preferences;
    public String sessionKey, designVersion, companyId, employeeId;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_employee_leaverequest_tabs);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.backarrow);
        tabIndicatorColor = ThemeUtils.resolveThemeColor(this, R.attr.tabindicatorcolor);
        int tabunselectedcolor = ThemeUtils.resolveThemeColor(this, R.attr.colorLightAccentBtn);
        tabSelectedColor = ThemeUtils.resolveThemeAttr(this, R.attr.tabSelectedBackground);
        tabUnselectedColor = ThemeUtils.resolveThemeAttr(this, R.attr.tabUnselectedBackground);

        // Same encrypted "mypre" preferences as the other leave screens; designVersion falls back
        // to "V".
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        String user_name = preferences.getString("mobileUserName", "");
        sessionKey= preferences.getString("sessionKey", "");
        companyId= preferences.getString("companyId", "");
        employeeId= preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        designVersion = preferences.getString("app_design_version", "V");

        tabSelectedColor = ThemeUtils.resolveThemeAttr(this, R.attr.tabSelectedBackground);
        cardBackgroundColor =  ThemeUtils.resolveThemeColor(this, R.attr.colorSurface);
        borderColor =  ThemeUtils.resolveThemeColor(this, R.attr.colorTextSecondary);
        dividerColor =  ThemeUtils.resolveThemeColor(this, R.attr.colorDivider);

        Intent intent = getIntent();
        // A missing extra gives tab 0; the cancellation screen reads a different key,
        // "cancel_selectedposition".
        selectedPosition = intent.getIntExtra("selectedposition", 0);
        String fromNotification = intent.getStringExtra("from");

        // The integer tells apart the two click sources: 0 for toolbar navigation, 1 for the home
        // icon.
        toolbar.setNavigationOnClickListener(new LeaveRequestTabsClickListener(this, 0));
        ImageView home = findViewById(R.id.home);
        home.setOnClickListener(new LeaveRequestTabsClickListener(this, 1));

        viewPager = findViewById(R.id.viewPager);
        tabLayout = findViewById(R.id.tabLayout);

    //ApiService Leave Request Tabs
        String base_url = AppConstants.baseUrl, Leave_details_URL = AppConstants.tabsPath;
        int dynamic = 5;
        JSONObject leaveDetails = new JSONObject();
        Resources res1 = getResources();
        String text1 = res1.getString(R.string.dynamic_leave_request_active_url);
        try{
            // moduleId is the number 5 sent as "5", and role is "Employee"; the cancellation
            // screen sends "6" to the same path.
            leaveDetails.accumulate("moduleId", String.valueOf(dynamic));
            leaveDetails.accumulate("empId", employeeId);
            leaveDetails.accumulate("companyId", companyId);
            leaveDetails.accumulate("role", "Employee");
            leaveDetails.accumulate("SessionKey", sessionKey);
        }catch (JSONException e){
            e.printStackTrace();
        }
        ApiClient client2 = new ApiClient(this);
        // ResponseHandler receives index 1 here and index 0 from the cancellation screen.
        client2.postWithHandler(base_url + Leave_details_URL, leaveDetails, new ResponseHandler(1, this));

    }

    @Override
    public final void onBackPressed() {
        // "V1" closes the screen. "V" opens SlidingDrawer with pageno 1 and a slide animation
        // while this activity stays. Any other value makes back do nothing.
        if (designVersion.equals("V1")) {
            finish(); // Close the current activity
        } else if(designVersion.equals("V")){
            Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
            intent.putExtra("pageno", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }


    @Override
    public final void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onClick(View view) {
    }

}
