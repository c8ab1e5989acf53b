/*
 * Separation dashboard screen that gets a stage id and flow type from its launch extras, may let
 * the user pick a stage, and then asks the server for the tab data. onCreate reads session values
 * from encrypted preferences and parses stagingId and flowType. When stagingId has an inner "s",
 * it first posts moduleId 13 to fill the parallel tabItems and tabIds lists and preselects the
 * first entry. The failure, error and parse-error paths fall back to tab_count, and a successful
 * lookup calls it once an entry is preselected. tab_count posts moduleId 8 with the current
 * stagingId. Back and dashboard navigation depend on appDesignVersion.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.textfield.TextInputEditText;

import app.exit.PageAdapter;
import app.leave.models.TextHolder;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeparationTabsDashboardActivity extends BaseActivity implements View.OnClickListener {
    public SharedPreferences prefs;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;

    public TextView titleText;
    public LinearLayout leftLayout, rightLayout;
    public ArrayList tabTitles;
    /**
     * tabItems holds TextHolder values and tabIds the matching names at the same index; only the
     * moduleId 13 reply fills them.
     */
    public ArrayList tabItems;
    public ArrayList tabIds;

    public int selectedPosition = 0;
    public Toolbar toolbar;
    public String sessionKey, employeeId, companyId, role, appDesignVersion;
    public TextInputEditText searchInput;
    /**
     * Both default to empty, and tab_count sends those empty values when the extras supply none.
     */
    public String stagingId = "", flowType = "";
    public int colorPrimary, colorAccent, colorSecondary, colorBackground, colorText;
    public PageAdapter themeHelper;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_separation_tab_update);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        ThemeUtils.getThemeAttribute(this, R.attr.colorOnPrimaryVariant);
        ThemeUtils.getThemeAttribute(this, R.attr.tabUnselectedColor);
        colorPrimary = ThemeUtils.getThemeColor(this, R.attr.colorPrimary);
        colorSecondary = ThemeUtils.getThemeColor(this, R.attr.colorSecondary);

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        // "V" is the default, so a missing preference gives the SlidingDrawer navigation.
        appDesignVersion = prefs.getString("app_design_version", "V");
        colorPrimary = ThemeUtils.getThemeColor(this, R.attr.colorPrimary);

        colorBackground = ThemeUtils.getThemeAttribute(this, R.attr.colorBackground);
        colorAccent = ThemeUtils.getThemeAttribute(this, R.attr.colorGray3);
        colorText = ThemeUtils.getThemeAttribute(this, R.attr.textColor1);
        selectedPosition = getIntent().getIntExtra("selectedposition", 0);
        getIntent().getStringExtra("from");

        searchInput = findViewById(R.id.searchInput);
        tabTitles = new ArrayList();
        tabItems = new ArrayList();
        tabIds = new ArrayList();
        titleText = (TextView) findViewById(R.id.titleText);
        leftLayout = (LinearLayout) findViewById(R.id.left_layout);
        rightLayout = (LinearLayout) findViewById(R.id.right_layout);
        // Toolbar back: "V1" just finishes, "V" opens SlidingDrawer with pageno 1, and any other
        // version does nothing.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (appDesignVersion.equals("V1")) {
                    finish();
                } else if (appDesignVersion.equals("V")) {
                    Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 1);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            titleText.setText(extras.getString("link_description", ""));
            String string_temp_value = extras.getString("temp_value", "");
            // temp_value is parsed as name=value pairs only when it contains "&"; for example
            // "si=12&ft=E" splits into "si=12" and "ft=E", giving stagingId "12" and flowType "E".
            // Other names are ignored, and a single pair with no "&" goes to the else branch
            // instead.
            if (string_temp_value.contains("&")) {
                String[] string_first = string_temp_value.split("&");
                for (int i = 0; i < string_first.length; i++) {
                    // A bare "si" gives a one-element array and an empty value.
                    String[] string_second = string_first[i].split("=");
                    // The inner loop reads only elements 0 and 1, so each pass repeats the same
                    // assignment.
                    for (int j = 0; j < string_second.length; j++) {

                        String name = string_second[0];
                        String value = string_second.length > 1 ? string_second[1] : "";

                        if (name.equals("si")) {
                            stagingId = value;
                        } else if (name.equals("ft")) {
                            flowType = value;
                        }
                    }
                }
            } else {
                // Without "&" the separate stagingID and flowType extras are used, and a null
                // extra keeps the empty default.
                if (extras.getString("stagingID") != null) {
                    stagingId = extras.getString("stagingID");
                }
                if (extras.getString("flowType") != null) {
                    flowType = extras.getString("flowType");
                }
            }
        }

        ImageView dashboard_icon = (ImageView) findViewById(R.id.dashboard_icon);
        dashboard_icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dashboard icon: "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer,
                // neither with pageno; any other version does nothing.
                if (appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(getApplicationContext(), SlidingDrawer_New_K.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                } else if (appDesignVersion.equals("V")) {
                    Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                    startActivity(intent);
                    overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
                }

            }
        });

        // Splitting on "s" decides whether a stage lookup is needed: "12s3" gives ["12","3"]
        // (length 2, lookup), "123" or "" gives one element, and "12s" also gives one, because
        // split drops trailing empty strings.
        String[] string_trans = stagingId.split("s");

        if (string_trans.length > 1) {
            searchInput.setVisibility(View.VISIBLE);
            String url = AppConstants.baseUrl+AppConstants.apiPath;
            getResources().getString(R.string.masterurl);
            // moduleId 13 asks for the masterItems list shown in the search picker, sending
            // stagingId as it was parsed from the extras.
            JSONObject param = new JSONObject();

            try {
                param.accumulate("moduleId", "13");
                param.accumulate("empId", employeeId);
                param.accumulate("companyId", companyId);
                param.accumulate("stageID", stagingId);
                param.accumulate("flowType", flowType);
                param.accumulate("role", role);
                param.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            new ApiClient(SeparationTabsDashboardActivity.this).postWithVerifier(url, param, new ApiClient.ApiResponseCallback() {
                @Override
                public void onSuccess(String response) {
                    try {
                        JSONArray responseListObject = new JSONArray(response);
                        // getJSONObject(0) throws on an empty array; the catch below then falls
                        // back to tab_count.
                        JSONObject tempObj = responseListObject.getJSONObject(0);
                        String string_temp_status = tempObj.getString("status");

                        // Status is read only from the first row; "No Records" or "Failure" shows
                        // a toast and loads the tabs for the stagingId parsed from the extras.
                        if (string_temp_status.equals("No Records") || string_temp_status.equals("Failure")) {
                            Toast.makeText(SeparationTabsDashboardActivity.this, "Record not found!", Toast.LENGTH_SHORT).show();
                            tab_count();

                        } else {
                            // Each masterItems entry adds its value to tabItems and its name to
                            // tabIds at the same index, keeping the two lists parallel for the
                            // search field's picker.
                            for (int i = 0; i < responseListObject.length(); i++) {
                                JSONObject row = responseListObject.getJSONObject(i);
                                JSONArray list_value = row.getJSONArray("masterItems");

                                for (int j = 0; j < list_value.length(); j++) {
                                    JSONObject row1 = list_value.getJSONObject(j);
                                    String tab_id = row1.getString("value");
                                    String tab_name = row1.getString("name");

                                    TextHolder item = new TextHolder();
                                    item.text = tab_id;
                                    tabItems.add(item);
                                    tabIds.add(tab_name);
                                }
                            }
                            // The first entry is preselected, and stagingId is set before
                            // tab_count builds the tabs.
                            if (tabItems.size() > 0) {
                                searchInput.setText((String) tabIds.get(0));
                                stagingId = ((TextHolder) tabItems.get(0)).text;
                                tab_count();
                            }
                        }


                    } catch (Exception e) {
                        // Parse errors are logged and fall back to tab_count(). Entries added
                        // before the failure stay in the lists.
                        e.printStackTrace();
                        tab_count();
                    }
                }

                @Override
                public void onError(String error) {
                    // After a request error the tabs still load for the parsed stagingId, and then
                    // the error text is shown.
                    tab_count();
                    Toast.makeText(SeparationTabsDashboardActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            // With no inner "s" the search field is hidden and the tabs load at once.
            searchInput.setVisibility(View.GONE);
            tab_count();
        }

        // The touch listener is attached on every path, including when the field is hidden.
        searchInput.setOnTouchListener(new AttendanceTouchListener(16,this));

    }

    /**
     * Asks for the stage's counts and menu (moduleId 8); DashboardResponseHandler kind 1 makes a
     * tab of each count and sets up the pager.
     */
    public final void tab_count() {

        String url = AppConstants.baseUrl+AppConstants.apiPath;
        getResources().getString(R.string.masterurl);

        JSONObject param = new JSONObject();

        // accumulate on a new JSONObject stores each key once here, so it acts like put.
        try {
            param.accumulate("moduleId", "8");
            param.accumulate("subModuleId", "0");
            param.accumulate("empId", employeeId);
            // exitEmpId repeats employeeId, so the data asked for is that of the employee making
            // the request.
            param.accumulate("exitEmpId", employeeId);
            param.accumulate("companyId", companyId);
            // stagingId is read when tab_count runs, so after a successful moduleId 13 lookup it
            // carries the first picker entry, not the parsed value.
            param.accumulate("stageID", stagingId);
            param.accumulate("flowType", flowType);
            // pageNo "1" with noOfRecords "10" asks for the first page of ten records.
            param.accumulate("pageNo", "1");
            param.accumulate("noOfRecords", "10");
            param.accumulate("role", role);
            param.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(SeparationTabsDashboardActivity.this).postPinChange(url, param, new DashboardResponseHandler(this, 1));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then the same version check as the toolbar back button.
        super.onBackPressed();
        if (appDesignVersion.equals("V1")) {
            finish();
        } else if (appDesignVersion.equals("V")) {
            Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
            intent.putExtra("pageno", 1);
            startActivity(intent);
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public void onClick(View view) {

    }




}
