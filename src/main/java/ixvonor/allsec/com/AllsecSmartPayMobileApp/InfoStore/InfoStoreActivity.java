/*
 * Shows a screen with a toolbar and title, reads the signed-in user's stored values and posts one
 * JSON request when created. onCreate reads session and user fields from the encrypted preferences
 * store "mypre" and takes moduleName and flowType from the launching intent. It then sets the
 * title from link_description and hands the request body to ApiClient.postRequest. The reply goes
 * to a ResponseHandler that is given this activity, so the public fields here are the state it can
 * reach. items starts as an empty list.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import api.ResponseHandler;

public class InfoStoreActivity extends BaseActivity {

    /**
     * moduleName and flowType stay null when the intent supplies neither form of them, and they
     * are sent that way in the request.
     */
    public String moduleName, flowType, sessionKey, companyId, employeeId, role, appDesignVersion;

    public static SharedPreferences prefs;
    public final int LIST_ID = 3;

    public Toolbar toolbar;
    public ImageView backButton;
    public TextView titleText;
    public ArrayList items;
    public boolean loaded;
    public LinearLayout containerLayout;
    public ImageView logoImage;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);

        setContentView(R.layout.info_store_activity_layout);

        // The store is reassigned to the static field on every onCreate, so all instances share
        // the one most recently opened.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor ed = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        String userId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        titleText = (TextView) findViewById(R.id.txt_title);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        backButton = (ImageView) findViewById(R.id.back_btn);
        containerLayout = (LinearLayout) findViewById(R.id.main_layout);
        logoImage = (ImageView) findViewById(R.id.logo_iv);

        Bundle extras  = getIntent().getExtras();

        items = new ArrayList();

        toolbar.setTitleTextColor(ContextCompat.getColor(InfoStoreActivity.this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.left_arrow_enterprise);
        toolbar.setNavigationIcon(R.drawable.left_arrow_enterprise);

        // The toolbar navigation icon and the separate back image both just close this activity
        // without setting a result.
        toolbar.setNavigationOnClickListener(v -> {
            InfoStoreActivity.this.finish();
        });

        backButton.setOnClickListener(v -> {
            InfoStoreActivity.this.finish();
        });

        String linkDescription = "";
        String tempValue = "";

        // Without extras the title keeps its layout text, and moduleName and flowType remain null.
        if (extras != null) {
            linkDescription = extras.getString("link_description", "");
            tempValue = extras.getString("temp_value", "");

            // temp_value is a string of key=value pairs joined by '&'. It is parsed this way only
            // when it contains '&', so a lone pair such as "mn=abc" falls to the else branch and
            // is ignored.
            if(tempValue.contains("&")){
                String[] vals = tempValue.split("&");

                for (int i = 0; i < vals.length; i++) {
                    // Example: "mn=abc&si=xyz" splits into "mn=abc" and "si=xyz", giving
                    // moduleName "abc" and flowType "xyz". A piece with no '=' yields value "",
                    // and "mn=a=b" keeps only "a".
                    String[] keyVal = vals[i].split("=");

                    for (int j = 0; j < keyVal.length; j++) {
                        String key = keyVal[0];
                        String value = keyVal.length > 1 ? keyVal[1] : "";

                        // Keys other than "mn" and "si" are skipped, and a key that appears twice
                        // overwrites its earlier value.
                        if(key.equals("mn")) moduleName = value;
                        else if(key.equals("si")) flowType = value;
                    }
                }
            }
            else {
                // In this branch moduleName comes from the stagingID extra and flowType from the
                // flowType extra; each is left unchanged when its extra is absent.
                if (extras.getString("stagingID") != null)
                    moduleName = extras.getString("stagingID");
                if (extras.getString("flowType") != null)
                    flowType = extras.getString("flowType");
                if (extras.getString("level") != null)
                    extras.getString("level");
                if (extras.getString("exitID") != null)
                    extras.getString("exitID");
                if (extras.getString("exitEmpId") != null)
                    extras.getString("exitEmpId");
                if (extras.getString("link_description") != null)
                    linkDescription = extras.getString("link_description");
            }

            titleText.setText(linkDescription);
        }

        // The request goes to the info store path with moduleId "1"; the declarations screen posts
        // to the same path with "2" and "3".
        String dynamicHeaderServiceUrl = AppConstants.baseUrl + AppConstants.infoStorePath;
        String dynamicGroupServiceId = getResources().getString(R.string.infoStore);
        JSONObject requestObject = new JSONObject();

        // accumulate on a fresh key acts like put, but adding the same key twice would turn its
        // value into a JSON array. employeeId is sent both as employeeId and as accessemployeeId.
        try {
            requestObject.accumulate("moduleId", "1");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("role", role);
            requestObject.accumulate("sessionKey", sessionKey);
            requestObject.accumulate("accessemployeeId", employeeId);
            requestObject.accumulate("moduleName", moduleName);
            requestObject.accumulate("mappedStages", flowType);
        } catch (JSONException e) {
            // A JSON error is only logged, so the request is still posted with whatever fields
            // were added before it.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(InfoStoreActivity.this);
        // The reply is handled by ResponseHandler, which is created with this activity so it can
        // read and set the fields above.
        apiClient.postRequest(dynamicHeaderServiceUrl, requestObject, new ResponseHandler(14, this));
    }
}
