/*
 * Settings screen that loads the user's session values from the "mypre" preferences and requests
 * the settings data from the API on create. It sends settings changes back through
 * sendSettingsUpdate, which reads the session fields and firebase token set in onCreate, so
 * onCreate must have run on the same activity first. Before sending, the firebase token is
 * RSA-encrypted with the client-specific public key. Back navigation returns to the drawer that
 * matches the stored app design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import api.ResponseHandler;
import app.attachment.MultiActionClickListener;
import app.attachment2.JsonResponseHandler;
import app.boxes.AppUtils;
import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.util.ArrayList;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;

import org.json.JSONException;
import org.json.JSONObject;

public class SettingsActivity extends BaseActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so that the inflated views pick it up.
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_settings);

        toolbar = (Toolbar) findViewById(R.id.toolbar_settings_k);

        toolbar.setTitleTextColor(ContextCompat.getColor(SettingsActivity.this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);


        container = findViewById(R.id.container);

        // sharedPrefs is static, so each new instance replaces the one shared by every
        // SettingsActivity.
        sharedPrefs = AppUtils.getSharedPreferences(this, "mypre");
        editor = sharedPrefs.edit();

        sharedPrefs.getString("mobileUserName", "");
        sessionKey = sharedPrefs.getString("sessionKey", "");
        companyId = sharedPrefs.getString("companyId", "");
        employeeId = sharedPrefs.getString("employeeId", "");
        mobileUserId = sharedPrefs.getString("mobileUserId", "");
        sharedPrefs.getString("positionTitle", "");

        // Defaults to "V" when unset, which onBackPressed maps to SlidingDrawer.
        appDesignVersion = sharedPrefs.getString("app_design_version", "V");
        // An empty key makes RSAEncryptPublickey return null.
        clientRsaPublicKey =  sharedPrefs.getString("client_specific_rsa_public_key","");


        toolbar.setNavigationOnClickListener(
                new MultiActionClickListener(8, this)
        );

        firebasetoken = sharedPrefs.getString("firebasetoken", "");

        items = new ArrayList<>();

        String resturl ="";

        resturl = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonBody = new JSONObject();

        Resources resources = this.getResources();
        String servicename = resources.getString(R.string.empty_json);

        // moduleId is 1 here and 2 in sendSettingsUpdate, and the same employee id fills both
        // empId and NotifyEmployeeId. A JSONException is only printed, and the request still goes
        // out with the fields added so far.
        try {
            jsonBody.accumulate("moduleId", "1");
            jsonBody.accumulate("empId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("NotifyEmployeeId", employeeId);
            jsonBody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The response is handled by ResponseHandler with kind 0, bound to this activity.
        new ApiClient(SettingsActivity.this)
                .postPinChange(
                        resturl,
                        jsonBody,
                        new ResponseHandler(
                                0,
                                this
                        )
                );
    }

    /**
     * Encrypts text with the stored client RSA public key using PKCS#1 v1.5 padding and returns
     * single-line Base64. Returns null when no key is stored or when any of the listed crypto
     * exceptions occurs.
     */
    public final String RSAEncryptPublickey(String sensitiveData) {

        if(!clientRsaPublicKey.equals(""))
        {

            PublicKey publicKey =AppUtils.parsePublicKey(clientRsaPublicKey);
            try {
                Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                cipher.init(Cipher.ENCRYPT_MODE, publicKey);

                // Encode data as Base64 string
                byte[] encryptedData = cipher.doFinal(sensitiveData.getBytes()); // No Base64 yet!
                // NO_WRAP keeps the Base64 output on one line, so it goes into the JSON field as
                // one unbroken value.
                return android.util.Base64.encodeToString(encryptedData, android.util.Base64.NO_WRAP); // Avoid newlines

            } catch (NoSuchAlgorithmException | NoSuchPaddingException | BadPaddingException |
                     IllegalBlockSizeException | InvalidKeyException e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then the drawer for the design version starts. "V1"
        // opens SlidingDrawer_New_K, "V" opens SlidingDrawer, and any other value starts nothing.
        super.onBackPressed();

        Intent mainpage = null;
        if (appDesignVersion.equals("V1")) {
            mainpage = new Intent(SettingsActivity.this, SlidingDrawer_New_K.class);
        } else if (appDesignVersion.equals("V")) {
            mainpage = new Intent(SettingsActivity.this, SlidingDrawer.class);
        } else {
            return;
        }

        startActivity(mainpage);
        {
            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }
    }

    @Override
    public final void onRestart() {
        super.onRestart();

    }

    @Override
    public final void onResume() {
        super.onResume();

    }
    /**
     * Posts one settings change with moduleId 2, using the session fields that onCreate loaded on
     * this activity. It passes the notification key and the status to the response handler with
     * kind 4.
     */
    public static void sendSettingsUpdate(SettingsActivity activity,
                                          String statusToSend,
                                          String settingsId,
                                          String notificationKey,
                                          String attribute1) {

        String apiUrl = AppConstants.baseUrl + AppConstants.apiPath;

        JSONObject jsonBody = new JSONObject();

        Resources resources = activity.getResources();
        String servicename = resources.getString(R.string.service_name);

        // Encrypted on every call from the token read in onCreate; the result can be null when no
        // key is stored or encryption fails.
        String encryptfirebasetoken = activity.RSAEncryptPublickey(activity.firebasetoken);

        try {

            jsonBody.accumulate("moduleId", "2");
            jsonBody.accumulate("empId", activity.employeeId);
            jsonBody.accumulate("companyId", activity.companyId);
            jsonBody.accumulate("NotifyEmployeeId", activity.employeeId);
            jsonBody.accumulate("SettingsId", settingsId);
            jsonBody.accumulate("Status", statusToSend);
            jsonBody.accumulate("SessionKey", activity.sessionKey);
            jsonBody.accumulate("Attribute1", attribute1);
            jsonBody.accumulate("Attribute2", encryptfirebasetoken);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(activity)
                .postPlain(
                        apiUrl,
                        jsonBody,
                        new JsonResponseHandler(
                                activity,
                                notificationKey,
                                statusToSend,
                                4
                        )
                );
    }

    public Toolbar toolbar;
    public LinearLayout container;
    public static SharedPreferences sharedPrefs;
    public SharedPreferences.Editor editor;

    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;

    public String appDesignVersion;
    public String clientRsaPublicKey;

    public String firebasetoken;
    public ArrayList items;
    public final String key = "wxyza";
}
