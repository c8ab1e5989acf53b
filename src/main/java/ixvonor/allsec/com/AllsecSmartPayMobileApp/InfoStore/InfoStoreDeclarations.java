/*
 * Loads and holds declaration data for one stage of the info store. onCreate reads user values
 * from the encrypted "mypre" preferences and blockId and moduleName from the intent. It then posts
 * a moduleId "2" request whose reply goes to a StageTabResponseHandler built with 0. loadTabData
 * posts a moduleId "3" request for the tab at currentTabIndex, with a handler built with 1. The
 * public lists are created empty in onCreate, so loadTabData and getDeclarationValue must not run
 * before it. Leaving by either back control reports RESULT_CANCELED to the caller.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import header.SectionHeader;

import app.model.StringQuad;

import app.dashboard.FieldRecord;
import app.dashboard.StageTabResponseHandler;
import app.dashboard.Section;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;

import app.employee.JsonResponse;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class InfoStoreDeclarations extends BaseActivity {

    public String moduleName, sessionKey, companyId, employeeId, role, appDesignVersion;

    /**
     * These are raw lists, so their contents are fixed only by the casts that read them. sections
     * must hold Section objects and tabs must hold SectionHeader objects, or onActivityResult and
     * loadTabData throw ClassCastException.
     */
    public ArrayList sections, lookupList, dropdownList, fieldList, pendingList, employeeList, tabs;

    public final String dateFormat = "dd/MM/yyyy";

    public static SharedPreferences prefs;

    /**
     * blockId is sent as stageId in both requests. It is "" when the intent has extras without it,
     * and null when there are no extras.
     */
    public String blockId;
    public Toolbar toolbar;
    public LinearLayout container;

    /**
     * These theme colours are resolved once in onCreate from the current theme's attributes.
     */
    public int textColor, hintColor, dividerColor;

    public Button submitButton;

    /**
     * infoItems is cast to JsonResponse when read, and getDeclarationValue only ever looks at its
     * first entry.
     */
    public ArrayList infoItems;

    /**
     * This index into tabs is used by loadTabData and starts at 0.
     */
    public int currentTabIndex = 0;

    /**
     * Posts the moduleId "3" request for the selected tab, adding that tab's tabId to the same
     * user and stage fields as the first request. tabs must hold a SectionHeader at
     * currentTabIndex, otherwise tabs.get throws IndexOutOfBoundsException; with an empty tabs
     * list it fails at once.
     */
    public final void loadTabData() {
        String dynamicHeaderServiceUrl = AppConstants.baseUrl + AppConstants.infoStorePath;
        String dynamicGroupServiceId = getResources().getString(R.string.infoStore);
        JSONObject requestObject = new JSONObject();

        String tabId = ((SectionHeader) tabs.get(currentTabIndex)).tabId;

        try {
            requestObject.accumulate("moduleId", "3");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("role", role);
            requestObject.accumulate("sessionKey", sessionKey);
            requestObject.accumulate("accessemployeeId", employeeId);
            requestObject.accumulate("moduleName", moduleName);
            requestObject.accumulate("tabId", tabId);
            requestObject.accumulate("stageId", blockId);
        } catch (JSONException e) {
            // A JSON error is only logged, and the request is still sent.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(InfoStoreDeclarations.this);
        // The handler gets 1 here and 0 for the request in onCreate; both are bound to this
        // activity.
        apiClient.postRequest(dynamicHeaderServiceUrl, requestObject, new StageTabResponseHandler(InfoStoreDeclarations.this, 1));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        AppUtils.applyTheme(this);
        
        setContentView(R.layout.info_store_declarations_layout);

        int headerTextColor = ThemeUtils.resolveAttr(this, R.attr.app_headerTextColor);
        textColor = ThemeUtils.resolveAttr(this, R.attr.app_textColor);
        hintColor = ThemeUtils.resolveAttr(this, R.attr.app_textColorSecondary);
        int infoTextColor = ThemeUtils.resolveAttr(this, R.attr.app_sectionHeaderText);
        dividerColor = ThemeUtils.resolveAttrValue(this, R.attr.app_dividerColor);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(InfoStoreDeclarations.this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.left_arrow_enterprise);

        infoItems = new ArrayList();
        tabs = new ArrayList();
        sections = new ArrayList();
        fieldList = new ArrayList();
        lookupList = new ArrayList();
        dropdownList = new ArrayList();
        pendingList = new ArrayList();
        employeeList = UiHelper.createArrayList();
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor ed = prefs.edit();

        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        String userId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        LinearLayout navLayout = (LinearLayout) findViewById(R.id.nav);
        ImageView backButton = (ImageView) findViewById(R.id.back_btn);
        container = (LinearLayout) findViewById(R.id.container);
        submitButton = (Button) findViewById(R.id.submit_btn);
        TextView titleText = findViewById(R.id.txt_title);

        Bundle extras  = getIntent().getExtras();
        // Without extras, blockId and moduleName stay null and are sent that way.
        if (extras != null) {
            blockId = extras.getString("blockId", "");
            moduleName = extras.getString("moduleName", "");
        }

        // RESULT_CANCELED tells a caller that started this screen for a result that it closed
        // without returning data.
        toolbar.setNavigationOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        backButton.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            finish();
        });

        String dynamicHeaderServiceUrl = AppConstants.baseUrl + AppConstants.infoStorePath;
        String dynamicGroupServiceId = getResources().getString(R.string.infoStore);
        JSONObject requestObject = new JSONObject();

        try {
            // The initial request carries no tabId; loadTabData adds one and switches to moduleId
            // "3".
            requestObject.accumulate("moduleId", "2");
            requestObject.accumulate("employeeId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("role", role);
            requestObject.accumulate("sessionKey", sessionKey);
            requestObject.accumulate("accessemployeeId", employeeId);
            requestObject.accumulate("moduleName", moduleName);

            requestObject.accumulate("stageId", blockId);
        } catch (JSONException e) {
            // A JSON error is only logged; the request below is still posted.
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(InfoStoreDeclarations.this);
        apiClient.postRequest(dynamicHeaderServiceUrl, requestObject, new StageTabResponseHandler(InfoStoreDeclarations.this, 0));

        submitButton.setOnClickListener(v -> {
        });
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only results for request code 235 that end with RESULT_OK are read, and in that case the
        // returned intent is expected to be non-null.
        if(requestCode == 235) {
            if(resultCode == Activity.RESULT_OK) {
                Bundle stuff = data.getExtras();

                if(stuff != null) {
                    // The chosen entry comes back as a StringQuad under "ddrco_data_return". When
                    // it is missing, nothing is read.
                    StringQuad mySq = (StringQuad) stuff.get("ddrco_data_return");

                    if (mySq != null) {
                        // Every FieldRecord in every Section is visited, in list order.
                        for (int i = 0; i < sections.size(); i++) {
                            Section section = (Section) sections.get(i);

                            for (int j = 0; j < section.items.size(); j++) {
                                FieldRecord fieldRecord = (FieldRecord) section.items.get(j);
                                // Fields are separated by the yen sign
                                String[] items = fieldRecord.data.split("\u00A5", -1);

                                // The split limit of -1 keeps trailing empty fields, so positions
                                // stay fixed even when later values are blank. Each record must
                                // still have at least 49 fields for index 48 to exist.
                                String sACTUALPAYMENTDATE = items[2];
                                String sAMOUNT = items[3];
                                String sBALANCEDUE = items[4];
                                String sTDSYTDID = items[28];
                                String sISSUEDDOCID = items[48];
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Looks the key up in upper case in the first JsonResponse's JSON, so "amount" reads "AMOUNT".
     * It returns "" when infoItems is empty, when the key is absent, or when getString throws.
     */
    public final String getDeclarationValue(String key) {
        if(infoItems.size() > 0) {
            JsonResponse jr = (JsonResponse) infoItems.get(0);
            JSONObject json = jr.json;

            // has is checked first so that an absent key returns "" instead of raising
            // JSONException.
            if(json.has(key.toUpperCase())) {
                try {
                    return json.getString(key.toUpperCase());
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }

        return "";
    }
}
