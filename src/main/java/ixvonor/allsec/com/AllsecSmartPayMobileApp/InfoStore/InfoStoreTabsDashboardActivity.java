/*
 * Opens a tabbed dashboard screen and posts the request that supplies its data. onCreate resolves
 * tab colours and sizes from the theme and reads user values from the encrypted "mypre"
 * preferences. It takes moduleName, stageId, flowType and requestType from the intent. It then
 * posts a moduleId "1" request to the dashboard path with a ResponseHandler bound to this
 * activity. pageTitles, pageFragments, the tab colour and size fields and selectedPosition are
 * public state set up here; tabLayout, viewPager and pagerAdapter are left null by onCreate.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.actions.TabsPagerAdapter;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import api.ResponseHandler;

public class InfoStoreTabsDashboardActivity extends BaseActivity {

    public ArrayList pageTitles, pageFragments;

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabsPagerAdapter pagerAdapter;
    /**
     * The tab to select is read from the "selectedposition" extra and is 0 when that extra is
     * absent.
     */
    public int selectedPosition = 0;
    public String role;
    public SharedPreferences prefs;
    public String sessionKey, companyId, employeeId, mobileUserId, flowType, requestType, moduleName, stageId, appDesignVersion, linkDescription;

    /**
     * These sizes and colours are resolved from theme attributes in onCreate.
     */
    public int tabBarHeight, tabPadding, tabTextColor, tabIndicatorColor, tabSelectedColor;
    public int selectedTabBg, tabUnselectedBackground, tabUnselectedCountColor, tabUnselectedTextColor;

    public Toolbar toolbar;
    public TextView titleText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppUtils.applyTheme(this);
        
        setContentView(R.layout.info_store_tabs_dashboard_activity_layout);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(InfoStoreTabsDashboardActivity.this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.left_arrow_enterprise);

        selectedTabBg = ThemeUtils.resolveAttr(this, R.attr.app_tabSelectedBg);
        tabUnselectedBackground = ThemeUtils.resolveAttr(this, R.attr.app_tabUnselectedBg);
        tabBarHeight = ThemeUtils.resolveAttrValue(this, R.attr.app_tabBarHeight);
        tabPadding = ThemeUtils.resolveAttrValue(this, R.attr.app_tabPadding);

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");

        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        tabBarHeight = ThemeUtils.resolveAttrValue(this, R.attr.app_tabBarHeight);
        tabSelectedColor = ThemeUtils.resolveAttr(this, R.attr.app_tabSelectedText);
        tabTextColor = ThemeUtils.resolveAttr(this, R.attr.app_textColorSecondary);
        // The unselected count colour and unselected text colour both take the secondary text
        // colour, so changing where tabTextColor comes from changes all three.
        tabUnselectedCountColor = tabUnselectedTextColor = tabTextColor;
        tabIndicatorColor = ThemeUtils.resolveAttr(this, R.attr.app_textColor);

        selectedPosition = getIntent().getIntExtra("selectedposition", 0);
        String from = getIntent().getStringExtra("from");

        TextInputEditText searchView = findViewById(R.id.search_edit);

        pageTitles = new ArrayList();
        pageFragments = new ArrayList();
        new ArrayList<>();

        titleText = findViewById(R.id.txt_title);

        // The toolbar navigation and the back image both just finish the screen.
        toolbar.setNavigationOnClickListener(v -> finish());

        String tempValue = "";
        Bundle extras  = getIntent().getExtras();

        // Without extras, the title keeps its layout text and the four request fields stay null.
        if (extras != null) {
            linkDescription = extras.getString("link_description", "");
            titleText.setText(linkDescription);
            tempValue = extras.getString("temp_value", "");

            // temp_value is parsed as pairs only when it contains '&'. For example,
            // "mn=M&si=S&ft=F&fm=R" sets moduleName "M", stageId "S", flowType "F" and requestType
            // "R". A lone pair without '&' is ignored, and a piece without '=' gives "".
            if(tempValue.contains("&")){
                String[] vals = tempValue.split("&");

                for (int i = 0; i < vals.length; i++) {
                    String[] keyVal = vals[i].split("=");

                    for (int j = 0; j < keyVal.length; j++) {
                        String key = keyVal[0];
                        String value = keyVal.length > 1 ? keyVal[1] : "";

                        // Keys other than these four are skipped, and a later duplicate overwrites
                        // an earlier one.
                        if(key.equals("mn")) moduleName = value;
                        else if(key.equals("si")) stageId = value;
                        else if(key.equals("ft")) flowType = value;
                        else if(key.equals("fm")) requestType = value;
                    }
                }
            }
            else {
                // When temp_value has no '&', the same short keys are read as separate extras.
                // Each field is left unchanged when its extra is absent.
                if (extras.getString("si") != null)
                    stageId = extras.getString("si");
                if (extras.getString("ft") != null)
                    flowType = extras.getString("ft");
                if (extras.getString("fm") != null)
                    requestType = extras.getString("fm");
                if (extras.getString("mn") != null)
                    moduleName = extras.getString("mn");
            }
        }

        ImageView backButton = (ImageView) findViewById(R.id.back_btn);
        backButton.setOnClickListener(v -> finish());

        // This screen posts to dashboardPath, not to the info store path used by the first two
        // InfoStore screens.
        String dynamicHeaderServiceUrl = AppConstants.baseUrl + AppConstants.dashboardPath;
        String dashboardHeaderId = getResources().getString(R.string.infoStore);
        JSONObject requestObject = new JSONObject();

        try {
            // status is always sent empty. The session key goes under "SessionKey" with a capital
            // S, unlike the "sessionKey" used by the other requests in this package, so keep that
            // spelling when copying fields between requests.
            requestObject.accumulate("moduleId", "1");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("mobileUserId", mobileUserId);
            requestObject.accumulate("moduleName", moduleName);
            requestObject.accumulate("stageId", stageId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("flowType", flowType);
            requestObject.accumulate("status", "");
            requestObject.accumulate("requestType", requestType);
            requestObject.accumulate("role", role);
            requestObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            // A JSON error is only logged; the request is still posted.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(InfoStoreTabsDashboardActivity.this);
        // ResponseHandler receives this activity so that the reply can reach its public fields.
        apiClient.postRequest(dynamicHeaderServiceUrl, requestObject, new ResponseHandler(15, this));
    }
}
