/*
 * Shows a themed screen with a toolbar and reads the session identifiers from encrypted
 * preferences. It then either opens a named page or asks the server for the selected-values list.
 * When the launching intent names a page, a runnable built from the description and page name is
 * posted to the main thread's queue. Otherwise a JSON body built from the session fields is sent
 * through the API client, and a response handler built with the page number receives the reply.
 * The back key, the settings icon and the toolbar arrow lead to the drawer screen, except that the
 * arrow only finishes the screen when it was opened from "ESS".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.AmountTextWatcher2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ResponseHandler3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;

import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class Menu_Container_Activity extends BaseActivity {
    public String sessionKey;
    public String mobileUserId;
    public String companyId, employeeId;

    public TextView titleView;
    public ImageView profileImage;
    /**
     * getString with a default returns that default for a missing or null extra, so this field is
     * never null and the toolbar listener can call equals on it.
     */
    public String sourcePage = "";


    public Toolbar toolbar;
    /**
     * Static, so it is reassigned on every onCreate and keeps the last instance's preferences
     * after that activity is gone.
     */
    public static SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.toll_navdrawer_ess_mss);
        titleView = (TextView) findViewById(R.id.title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.copybackground));
        toolbar.setNavigationIcon(R.drawable.ic_menu_back_black);
        profileImage = (ImageView) findViewById(R.id.mdl_profileImage);
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();

        preferences.getString("mobileUserName", "");
        // A missing key reads as an empty string, so the request below can carry empty session
        // fields instead of failing.
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        preferences.getString("COMPANYCODE", "");
        preferences.getString("app_design_version", "V");

        final ImageView settingsMenu = findViewById(R.id.settingsBtn);
        // Mode 0 makes the settings icon open the drawer screen.
        settingsMenu.setOnClickListener(new NavigationClickListener(this, 0));
        Bundle extras = getIntent().getExtras();
        // Without extras, neither the page branch nor the request branch runs, and only the
        // toolbar setup remains.
        if (extras != null) {
            String pageName = extras.getString("pagename", "");
            // Defaults to 0 when absent, and it is only used by the request branch.
            int pageNo = extras.getInt("pageno", 0);
            String description = extras.getString("descripction", "");

            sourcePage = extras.getString("frompage", "");
            // An empty or absent pagename selects the request branch.
            if (!pageName.equals("")) {
                // A Handler created without arguments binds to the current thread's looper, here
                // the main thread, so the runnable runs after onCreate returns.
                Handler h = new Handler();
                // pageName is the page code; task 1 reads the code from secondArg and the title from firstArg.
                h.post(new AmountTextWatcher2(this, description, pageName, 1));
            } else {
                String urlString = AppConstants.baseUrl + AppConstants.selectedValues;
                JSONObject obj = new JSONObject();
                getResources().getString(R.string.versionName);
                AppUtils.getEncryptedPrefs(this, "mypre");
                try {
                    // accumulate on a new key acts like put. A JSONException is only logged, so
                    // the request is still sent with whatever keys were added.
                    obj.accumulate("moduleId", "2");
                    obj.accumulate("companyId", companyId);
                    obj.accumulate("userCode", mobileUserId);
                    obj.accumulate("empId", employeeId);
                    obj.accumulate("SessionKey", sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient client = new ApiClient(this);
                // The handler receives this activity, the page number from the extras and the
                // literal 1.
                client.postPinChange(urlString, obj, new ResponseHandler3(this, pageNo, 1));
            }

        }

        // Mode 1 makes the arrow either finish the screen or open the drawer, depending on
        // sourcePage.
        toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    @Override
    public final void onBackPressed() {
        // The default back handling runs first. The drawer screen is then started anyway, with the
        // same left-in/left-out animation the other exits use.
        super.onBackPressed();
        startActivity(new Intent(this.getApplicationContext(), SlidingDrawer_New_K.class));
        overridePendingTransition(R.anim.left_in, R.anim.left_out);
    }
}
