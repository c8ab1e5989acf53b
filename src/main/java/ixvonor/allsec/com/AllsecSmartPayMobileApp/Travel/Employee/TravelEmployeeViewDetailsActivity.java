/*
 * Shows the details of one employee travel request passed in through intent extras, then sends two
 * API requests about that request. onCreate reads session values from encrypted preferences, binds
 * the header views, colours the status label by its text, and wires three
 * TravelEmployeeClickListener instances that differ only by an integer code. It then adds an empty
 * vertical container to the parent layout and posts one payload with moduleId 9 and another with
 * moduleId 5, both keyed by blockId and trfId. Each post gets a TravelEmployeeResponseHandler,
 * with codes 1 and 0. The listeners and handlers are all given this activity itself, whose fields
 * are public.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import model.Quad;
import model.TabConfig;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class TravelEmployeeViewDetailsActivity extends BaseActivity {
    public Toolbar toolbar;
    /**
     * The empty-string defaults keep the setText and equals calls below from getting null when no
     * extras arrive; idDesc has no default, so without extras it stays null.
     */
    public String status = "", blockId = "", trfId = "",fromToPlace = "", shortCode = "", date = "",idDesc;
    public TextView fromToText, statusText, shortCodeText, idDescText, dateText;
    public int primaryColor;
    public int accentColor;
    public LinearLayout parentLayout,listLayout;
    public RelativeLayout clickableLayout;
    public LinearLayout contentLayout;
    /**
     * Both lists are created empty in onCreate before either request is sent.
     */
    public ArrayList<TabConfig> itemList;
    public ArrayList<Quad> entryList;
    /**
     * Taken from the extra "travel_selectedposition_employee"; it stays 0 when there are no extras
     * or the key is absent.
     */
    public int selectedPosition = 0;
    public ImageView iconView;
    public String  employeeId,sessionKey,companyId,mobileUserId,designVersion;
    /**
     * Static, so all instances share it, and each onCreate replaces it.
     */
    public static SharedPreferences prefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_travel_emp_view_details);
        // The session values below come from this encrypted store named "mypre"; each falls back
        // to an empty string, except the design version, which falls back to "V".
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey        = prefs.getString("sessionKey","");
        companyId         = prefs.getString("companyId","");
        employeeId        = prefs.getString("employeeId","");
        prefs.getString("COMPANYCODE","");
        mobileUserId      = prefs.getString("mobileUserId","");
        designVersion    = prefs.getString("app_design_version","V");
        primaryColor   = ThemeUtils.resolveColor(this, R.attr.header_background_color_new);
        accentColor    = ThemeUtils.resolveColor(this, R.attr.colorAccent);
        ThemeUtils.resolveColor(this, R.attr.seatsTilteBgColor);
        parentLayout =(LinearLayout)findViewById(R.id.container_layout);
        fromToText = findViewById(R.id.maintitle_tv);
        idDescText = findViewById(R.id.middletitle_tv);
        toolbar = findViewById(R.id.custom_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);
        statusText = findViewById(R.id.status_tv);
        shortCodeText = findViewById(R.id.shortcode_tv);
        dateText = findViewById(R.id.date_tv);
        clickableLayout = findViewById(R.id.clickable_layout);
        contentLayout = findViewById(R.id.content_layout);
        itemList = new ArrayList();
        entryList = new ArrayList();

        //====================== custom toolbar ========================================================

        ImageView showDialogImage = findViewById(R.id.rightimagebtn_iv);
        // Code 0 sets this listener apart from the status row (code 1) and the back navigation
        // (code 2); all three use one listener class.
        showDialogImage.setOnClickListener(new TravelEmployeeClickListener(this, 0));

        // Retrieve extras
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            selectedPosition = extras.getInt("travel_selectedposition_employee");
            status = extras.getString("status", "");
            // Keys must match the sender exactly, including the mixed-case "blocK_ID".
            blockId = extras.getString("blocK_ID", "");
            trfId = extras.getString("n_TRF_ID", "");
            fromToPlace = extras.getString("from_to_place_string", "");
            shortCode = extras.getString("shortcode_tv", "");
            date = extras.getString("date_tv", "");
            idDesc = extras.getString("iddesc", "");
        }

        // Set extracted data to views
        statusText.setText(status);
        shortCodeText.setText(shortCode);
        fromToText.setText(fromToPlace);
        idDescText.setText(idDesc);
        dateText.setText(date);
        // Matching is case-sensitive against four values, and any other text keeps the layout's
        // default colour; for example, "approved" in lower case gets no colour.
        if(status.equals("Saved")){
            statusText.setTextColor(Color.parseColor("#3595D9"));
        }else if(status.equals("Pending")){
            statusText.setTextColor(Color.parseColor("#FEA988"));
        }else if(status.equals("Approved")){
            statusText.setTextColor(Color.parseColor("#169E16"));
        }else if(status.equals("Rejected")){
            statusText.setTextColor(Color.parseColor("#F1692C"));
        }
        iconView = findViewById(R.id.downarrow_iv);

        clickableLayout.setOnClickListener(new TravelEmployeeClickListener(this, 1));
        
        toolbar.setNavigationOnClickListener(new TravelEmployeeClickListener(this, 2));
       
        // The container is built in code: full width, height wrapping its content, children
        // stacked vertically, appended after the existing children of parentLayout.
        listLayout= new LinearLayout(TravelEmployeeViewDetailsActivity.this);
        LinearLayout.LayoutParams listParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        listLayout.setLayoutParams(listParams);
        listLayout.setOrientation(LinearLayout.VERTICAL);
        parentLayout.addView(listLayout);

        getResources().getString(R.string.request_type);
        // Both requests use the same URL; their payloads differ in moduleId and in the
        // TY_MOB_TRF_USER_INPUT array that only this first one carries.
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject loginStatusdata = new JSONObject();
        // Created empty and attached unchanged as the value of TY_MOB_TRF_USER_INPUT.
        final JSONArray travelDetailsList = new JSONArray();
        try {
            // On a fresh JSONObject, accumulate acts like put; a key that was already present
            // would have its values gathered into an array instead.
            loginStatusdata.accumulate("moduleId", "9");
            loginStatusdata.accumulate("empId", employeeId);
            loginStatusdata.accumulate("companyId", companyId);
            loginStatusdata.accumulate("userCode", mobileUserId);
            loginStatusdata.accumulate("blockId", blockId);
            loginStatusdata.accumulate("trfId", trfId);
            loginStatusdata.accumulate("SessionKey", sessionKey);
            loginStatusdata.accumulate("TY_MOB_TRF_USER_INPUT", travelDetailsList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(TravelEmployeeViewDetailsActivity.this);
        // This request is answered by a handler with code 1; the moduleId 5 request below uses
        // code 0.
        apiClient.postPinChange(url, loginStatusdata, new TravelEmployeeResponseHandler(TravelEmployeeViewDetailsActivity.this, 1));

        getResources().getString(R.string.request_type);
        String url2 = AppConstants.baseUrl + AppConstants.apiPath;
        JSONObject Travelloginstatus = new JSONObject();
        try {
            Travelloginstatus.accumulate("moduleId", "5");
            Travelloginstatus.accumulate("empId", employeeId);
            Travelloginstatus.accumulate("companyId", companyId);
            Travelloginstatus.accumulate("userCode", mobileUserId);
            Travelloginstatus.accumulate("blockId", blockId);
            Travelloginstatus.accumulate("trfId", trfId);
            Travelloginstatus.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient2 = new ApiClient(TravelEmployeeViewDetailsActivity.this);
        // This carries the same identifying fields as the first request, with moduleId 5 and no
        // input array.
        apiClient2.postPinChange(url2, Travelloginstatus, new TravelEmployeeResponseHandler(TravelEmployeeViewDetailsActivity.this, 0));
        
    }
 }
