/*
 * Shows the detail lines of one expense claim in a list that the user can refresh by swiping.
 * onCreate reads session values from encrypted preferences and reads the claim id, expense master
 * id and expense head from the launching intent. It shows the claim id and head in two header
 * views and binds a SelectableArrayAdapter to the items list. loadDetails posts a request with
 * module id 14 built from those fields and hands the reply to ErsResponseHandler with code 7. It
 * runs once after layout and again on every swipe-to-refresh.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.adapters2.SelectableArrayAdapter;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class ERS_TRF_Dashboard_Details_Activity extends BaseActivity {
    /**
     * Static, so all instances share it, and each onCreate reassigns it from the encrypted store
     * named mypre.
     */
    public static SharedPreferences prefs;
    public String appDesignVersion;
    public String     userCode, sessionKey, companyId, employeeId;

    public Toolbar     toolbar;
    public TextView    claimIdView, expenseHeadView, emptyText;
    public ListView    listView;
    public SelectableArrayAdapter adapter;
    public SwipeRefreshLayout     refreshLayout;

    /**
     * claimId falls back to "0" when the intent lacks it, and that value is both shown in the
     * header and sent by loadDetails.
     */
    public String expenseHead = "", claimId = "0", expenseMasterId = "";
    public ArrayList items;

    /**
     * Static and given the activity, it reads the activity's session and claim fields, so it must
     * only run after onCreate has set them.
     */
    public static void loadDetails(ERS_TRF_Dashboard_Details_Activity activity) {
        // The URL is the text from startRefreshAndUrl, given the refresh layout and true, followed
        // by the base URL and endpoint constants.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(activity.refreshLayout, true)
                .append(AppConstants.baseUrl).append(AppConstants.endpoint).toString();
        JSONObject body = new JSONObject();
        activity.getResources().getString(R.string.progress_dialog_message);
        try {
            // A JSONException here is only printed, and the request is still posted with whatever
            // keys were added before it.
            body.accumulate("moduleId",  "14");
            body.accumulate("empId",     activity.employeeId);
            body.accumulate("claimId",   activity.claimId);
            body.accumulate("userCode",  activity.userCode);
            body.accumulate("companyId", activity.companyId);
            body.accumulate("SessionKey",activity.sessionKey);
        } catch (JSONException e) { e.printStackTrace(); }
        new ApiClient(activity)
                .postPinChange(url, body, new ErsResponseHandler(7, activity));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ers_trf_dashboard_details_activity);

        // Every session value defaults to an empty string, so a missing login still produces a
        // request with blank fields.
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey      = prefs.getString("sessionKey",     "");
        companyId       = prefs.getString("companyId",      "");
        employeeId      = prefs.getString("employeeId",     "");
        userCode        = prefs.getString("mobileUserId",   "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        listView     = findViewById(R.id.list);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        emptyText    = findViewById(R.id.empty_view);

        Bundle bundle = getIntent().getExtras();
        // getExtras is used without a check, so the screen must be started with extras; each key
        // then has its own fallback.
        claimId         = bundle.getString("claimId",         "0");
        expenseMasterId = bundle.getString("expenseMasterId", "");
        expenseHead     = bundle.getString("s_EXPENSE_HEAD",  "");

        items = new ArrayList();

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        // The settings image closes the screen just like the toolbar's back arrow.
        ImageView settingsImage = findViewById(R.id.setting_image);
        settingsImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) { finish(); }
        });

        claimIdView    = findViewById(R.id.claimId);
        expenseHeadView = findViewById(R.id.expenseHead);
        claimIdView.setText(claimId);
        expenseHeadView.setText(expenseHead);

        adapter = new SelectableArrayAdapter(
                ERS_TRF_Dashboard_Details_Activity.this, items, expenseMasterId, expenseHead);
        listView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetails(ERS_TRF_Dashboard_Details_Activity.this);
            }
        });

        // Posting queues the first load on the UI thread, so it runs after onCreate returns and
        // the refresh layout is attached.
        refreshLayout.post(new Runnable() {
            public void run() {
                loadDetails(ERS_TRF_Dashboard_Details_Activity.this);
            }
        });
    }
}
