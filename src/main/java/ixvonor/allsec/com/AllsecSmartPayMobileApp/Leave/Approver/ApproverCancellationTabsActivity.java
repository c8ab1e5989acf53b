/*
 * Builds the approver's leave cancellation tab screen. It resolves theme colours, reads session
 * values from encrypted preferences, and wires both the toolbar navigation and the back image to
 * CancelTabsClickListener. It then posts a tab request whose response is handed to ResponseHandler
 * with code 23. The system back button takes a different route chosen by the stored design
 * version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.leave2.CancelTabsClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.adapters2.TabPagerAdapter;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import api.ResponseHandler;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import common.BaseActivity;

import common.AppConstants;

public class ApproverCancellationTabsActivity extends BaseActivity implements View.OnClickListener {
    public int toolbarIconColor;
    public int toolbarTextColor;
    public int selectedPosition;
    /**
     * Used as the tab position when the intent has no "cancel_selectedposition_approver" extra.
     */
    public static final int DEFAULT_POSITION = 0;
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public TabPagerAdapter tabsAdapter;
    public SharedPreferences preferences;
    public String sessionKey;
    public String employeeId;
    public String companyId;
    /**
     * One count per tab, three in all, each starting at "0". The array reference is final, but its
     * elements can still be replaced.
     */
    public final String[] tabCounts = {"0", "0", "0"};
    public int primaryColor;
    public int accentColor;
    public int tabIndicatorColor;
    public int tabTextColor;
    public Toolbar toolbar;
    public String designVersion;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so colour attributes resolve against it.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_leave_all_tabs_approver);
        toolbar = findViewById(R.id.toolbar_leave_makeleave_two);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_arrow_back_ios_24);

        // Primary colours go through resolveAttrColor, while accent and indicator colours use
        // resolveColorValue.
        primaryColor = ThemeUtils.resolveAttrColor(this, R.attr.colorPrimary);
        int primaryColor2 = ThemeUtils.resolveAttrColor(this, R.attr.colorPrimaryDark);

        accentColor = ThemeUtils.resolveColorValue(this, R.attr.colorAccent);
        tabIndicatorColor = ThemeUtils.resolveColorValue(this, R.attr.customTabIndicatorColorOne);
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        final String mobileusername = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        final String userid = preferences.getString("mobileUserId", "");
        // Defaults to "V", which onBackPressed treats as the drawer-based design.
        designVersion= preferences.getString("app_design_version", "V");

        accentColor= ThemeUtils.resolveColorValue(this,R.attr.colorAccent);
        tabTextColor = ThemeUtils.resolveAttrColor(this, R.attr.tabTextColorOne);
        toolbarTextColor = ThemeUtils.resolveAttrColor(this, R.attr.customToolbarTextColor);
        toolbarIconColor = ThemeUtils.resolveAttrColor(this, R.attr.toolbarIconColorOne);
        selectedPosition=getIntent().getIntExtra("cancel_selectedposition_approver",DEFAULT_POSITION);
        final String pos=getIntent().getStringExtra("from");
        toolbar.setNavigationOnClickListener(new CancelTabsClickListener(this, 0));
       ImageView backbtntwo = findViewById(R.id.backbtn2_two);
        backbtntwo.setOnClickListener(new CancelTabsClickListener(this, 1));
        viewPager = (ViewPager2) findViewById(R.id.viewpager1Approver);
        tabLayout = (TabLayout) findViewById(R.id.Leavetablayout);
        String url = AppConstants.baseUrl+AppConstants.approvalTabsPath;
        JSONObject obj=new JSONObject();
        String requState = getResources().getString(R.string.server_message);
        try {
            // Request body keys: moduleId "4", role "RM", and the employee, company and session
            // values read above.
            obj.accumulate("moduleId","4");
            obj.accumulate("empId",employeeId);
            obj.accumulate("companyId", companyId);
            obj.accumulate("role", "RM");
            obj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient httpClient = new ApiClient(this);
        // The response goes to ResponseHandler with code 23 and this activity, which handles the
        // tab data.
        httpClient.postJson(url, obj, new ResponseHandler(23, this));

    }


    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    /**
     * "V1" just finishes the activity. "V", which is also the default, starts SlidingDrawer with
     * pageno 2 in a new, cleared task, so the existing back stack is dropped. Any other value does
     * nothing, and the back press is consumed.
     */
    @Override
    public final void onBackPressed() {

        if(designVersion.equals("V1")){
            finish();
        }
        else if(designVersion.equals("V")){
            Intent myintent_1 = new Intent(getApplicationContext(), SlidingDrawer.class);
            myintent_1.putExtra("pageno",2);
            myintent_1.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            myintent_1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(myintent_1);
            // The transition override follows startActivity so it applies to that launch.
            overridePendingTransition(R.anim.trans_right_in1, R.anim.trans_right_out2);
        }

    }

    /**
     * Clicks on the toolbar and back image go to CancelTabsClickListener instances, and this
     * implementation does nothing.
     */
    @Override
    public void onClick(View v) {

    }
}
