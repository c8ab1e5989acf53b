/*
 * Sets up an employee info-store screen and sends two profile requests as soon as it is created.
 * onCreate reads the session values from the encrypted "mypre" preferences. It then reads the
 * module settings from the intent extras, either packed into one "temp_value" string or as
 * separate extras, and shows the link description as the title. Next it posts two JSON requests to
 * the same info-store URL: module 7, and module 8 with sub-module 1. Each is answered by an
 * EmployeeProfileResponseHandler given this activity and kind 0 or 1. Clicks on the back arrow,
 * the filter icon and the document list go to EmployeeActionClickListener kinds 0, 1 and 2, which
 * also receive this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import common.AppConstants;
import common.BaseActivity;
import app.infostore.handlers.EmployeeActionClickListener;
import app.infostore.handlers.EmployeeProfileResponseHandler;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InfostoreEmployeeActivity extends BaseActivity {
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public String appDesignVersion;
    public String stageIds;
    public String moduleName;
    public String fromModule;
    public String filterType;
    public SharedPreferences preferences;

    public Toolbar toolbar;
    public ImageView filterIcon;
    public ImageView helpIcon;
    public LinearLayout headerLayout;
    public LinearLayout documentLayout;
    public ArrayList itemList;
    public ArrayList stageList;
    public final int retryLimit = 3;
    public boolean hasData;

    public TextView descriptionView;

    public TextView summaryView;
    public ProgressBar progressBar;

    public String lastSelectedId = "0", selectedValue;
    public int pageIndex = 0;

    public String searchText="",statusFilter="",typeFilter="",dateFilter="",requestId="",linkDescription="",phoneNo="",selectedName="",subModuleName="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);


        setContentView(R.layout.infostore_employee_profile);
        // Each key read below falls back to its default when the store lacks it, so a missing
        // session gives empty strings rather than null.
        preferences = AppUtils.getEncryptedPrefs(InfostoreEmployeeActivity.this, "mypre");
        preferences.edit();



        // The extras may be absent. Then the title is never set, and moduleName, stageIds, filterType
        // and fromModule stay null.
        Bundle b = getIntent().getExtras();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");
        // Unlike the other values, the design version defaults to "V" rather than to an empty
        // string.
        appDesignVersion = preferences.getString("app_design_version", "V");

        ThemeUtils.applyThemeResource(this, R.attr.theme_color_13);


        itemList = new ArrayList<>();
        stageList = new ArrayList<>();

        descriptionView = (TextView) findViewById(R.id.tvTitle);
        summaryView = (TextView) findViewById(R.id.tv_no_data);


        toolbar = (Toolbar) findViewById(R.id.toolbar);
        progressBar = (ProgressBar) findViewById(R.id.progressBarRestrict);
        filterIcon = (ImageView) findViewById(R.id.iv_filter);
        headerLayout = (LinearLayout) findViewById(R.id.ll_info_emp_details);
        documentLayout = (LinearLayout) findViewById(R.id.ll_document_list);
        helpIcon = (ImageView) findViewById(R.id.iv_simege);

        ImageView iv_back = (ImageView) findViewById(R.id.iv_back);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);
        toolbar.setNavigationIcon(R.mipmap.ic_back);

        // Back and filter clicks share one listener class, and the second argument picks the
        // action.
        toolbar.setNavigationOnClickListener(new EmployeeActionClickListener(this, 0));
        filterIcon.setOnClickListener(new EmployeeActionClickListener(this, 1));

        if (b != null) {


            String description = b.getString("link_description", "");
            String tempValue = b.getString("temp_value", "");
            // The packed form is used only when temp_value contains "&". For example,
            // "mn=Pay&si=3" sets moduleName to "Pay" and stageIds to "3". A single pair such as
            // "mn=Pay" has no "&", so it falls to the separate-extras branch, where temp_value is
            // not read.
            if (tempValue.contains("&")) {
                String[] pairs = tempValue.split("&");
                for (int i = 0; i < pairs.length; i++) {
                    String[] keyValue = pairs[i].split("=");
                    for (int i2 = 0; i2 < keyValue.length; i2++) {
                        String key = keyValue[0];
                        // A pair with nothing after "=" gives an empty value: "ft=" splits to just
                        // "ft", since String.split drops trailing empty strings, so filterType
                        // becomes "". Keys other than mn, si, ft and fm are ignored.
                        String value = keyValue.length > 1 ? keyValue[1] : "";
                        if (key.equals("mn")) {
                            this.moduleName = value;
                        } else if (key.equals("si")) {
                            this.stageIds = value;
                        } else if (key.equals("ft")) {
                            this.filterType = value;
                        } else if (key.equals("fm")) {
                            this.fromModule = value;
                        }
                    }
                }
            } else {
                // Each field is replaced only when its own extra is present, so absent ones stay
                // null.
                if (b.getString("si") != null) {
                    this.stageIds = b.getString("si");
                }
                if (b.getString("ft") != null) {
                    this.filterType = b.getString("ft");
                }
                if (b.getString("fm") != null) {
                    this.fromModule = b.getString("fm");
                }
                if (b.getString("mn") != null) {
                    this.moduleName = b.getString("mn");
                }
                // link_description was already read with an empty default above, so this repeats
                // that read for a non-null value.
                if (b.getString("link_description") != null) {
                    description = b.getString("link_description");
                }
            }
            this.descriptionView.setText(description);
        }
        // Both requests go to the same URL and differ only in moduleId and subModuleId.
        String baseUrl = common.AppConstants.baseUrl + AppConstants.infoStorePath;
        getResources().getString(R.string.data_not_found);

        final JSONObject jsonObject = new JSONObject();
        try {
            // moduleName and stageIds may still be null here; Android's JSONObject drops a key
            // whose value is null, so such keys are left out of the body.
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("employeeId", employeeId);
            // employeeId and accessemployeeId both carry the signed-in employee's own id from the
            // preferences.
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("stageIds", stageIds);

        } catch (JSONException e) {
            // On a JSONException the stack trace is printed, and the request below is still posted
            // with the keys added so far.
            e.printStackTrace();
        }
        // The second request is sent right after this one without waiting, so the two replies can
        // arrive in either order. Kind 0 marks this reply's handler.
        new ApiClient(this).postJson(baseUrl, jsonObject, new EmployeeProfileResponseHandler(this, 0));




        String baseUrl2 = common.AppConstants.baseUrl + AppConstants.infoStorePath;
        getResources().getString(R.string.data_not_found);

        JSONObject jsonObject2 = new JSONObject();
        try {
            // Same body as the first request plus subModuleId "1"; the reply goes to handler kind
            // 1.
            jsonObject2.accumulate("moduleId", "8");
            jsonObject2.accumulate("subModuleId", "1");
            jsonObject2.accumulate("employeeId", employeeId);
            jsonObject2.accumulate("accessemployeeId", employeeId);
            jsonObject2.accumulate("mobileUserId", mobileUserId);
            jsonObject2.accumulate("moduleName", moduleName);
            jsonObject2.accumulate("role", role);
            jsonObject2.accumulate("sessionKey", sessionKey);
            jsonObject2.accumulate("companyId", companyId);
            jsonObject2.accumulate("stageIds", stageIds);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postJson(baseUrl2, jsonObject2, new EmployeeProfileResponseHandler(this, 1));
        // The document list becomes clickable only after both requests have been started.
        documentLayout.setOnClickListener(new EmployeeActionClickListener(this, 2));
    }


}
