/*
 * Opens the new-claim screen. onCreate reads the session values from encrypted preferences, wires
 * the toolbar navigation and close icon to ClaimNavClickListener codes 0 and 1, stores the
 * ersLabelColor theme color, and posts a moduleId 1 request whose reply goes to ErsResponseHandler
 * code 5. claimsLayout, claimList and dataMap are public, so the objects holding this activity can
 * fill them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class ERSNewClaimDashboard extends BaseActivity {

    public Toolbar toolbar;

    public SharedPreferences prefs;

    public String sessionKey, companyId, employeeId,mobileUserId, designVersion;

    public static final int DEFAULT_VALUE = 0;

    public int themeColor;


    public LinearLayout claimsLayout;

    public ArrayList claimList;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.ers_employee_claimform);

        ThemeUtils.resolveAttrColor(this, R.attr.toolbarIconColor);
        // themeColor holds the resolved ersLabelColor attribute for the objects that build the
        // rows.
        themeColor = ThemeUtils.getAttrColor(this, R.attr.ersLabelColor);

        toolbar = findViewById(R.id.toolbar11);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_keyboard_backspace_24);

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();


        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // Defaults to "V" when the preference is missing.
        designVersion = prefs.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new ClaimNavClickListener(this,0));


        ImageView imageView = (ImageView) findViewById(R.id.iv_closebtn);
        imageView.setOnClickListener(new ClaimNavClickListener(this,1));

        // claimsLayout is the container found by id laylist, for rows added after the response.
        claimsLayout = (LinearLayout) findViewById(R.id.laylist);

        claimList = new ArrayList<>();

        StringBuilder url_Link = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.endpoint);
        String url_link_want = url_Link.toString();
        JSONObject jsonParams = new JSONObject();
        getResources().getString(R.string.loadingtext);
        try {
            // moduleId 1 sends only the employee, company and session fields, with no status or
            // claim id.
            jsonParams.accumulate("moduleId", "1");
            jsonParams.accumulate("empId", employeeId);
            jsonParams.accumulate("companyId", companyId);
            jsonParams.accumulate("userCode", mobileUserId);
            jsonParams.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(this);
        // The reply goes to ErsResponseHandler with code 5.
        client.postPinChange(url_link_want, jsonParams, new ErsResponseHandler(5,this));

    }

    /**
     * Created when the activity is constructed, so it already exists before onCreate and before
     * any reply arrives.
     */
    public final HashMap dataMap = new HashMap<>();

}
