/*
 * Shows one closed help-desk ticket passed in through intent extras and asks the server for its
 * history. onCreate reads session and identity values from the mypre preferences, fills the
 * status, number, priority, subject, rating and description views from the extras, then posts a
 * ticket request whose reply is handled by ResponseHandler variant 6. An OptionListAdapter backs
 * the history list, and ActivityRefreshObserver variant 0 is told whenever that adapter's data
 * changes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk;

import R.ActivityRefreshObserver;
import R.ClosedDetailsClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters.OptionListAdapter;
import api.ResponseHandler;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.ui.adapters.ItemListAdapter;

import common.AppConstants;
import common.BaseActivity;

import model.HelpDeskItem;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public class HelpDeskClosedDetailsActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; each onCreate replaces it with the mypre preferences.
     */
    public static SharedPreferences preferences;
    public HelpDeskItem[] attchments;
    public String companyId;
    public TextView description;
    public String designVersion;
    public String employeeId;
    public ItemListAdapter helper;
    public ListView listView;
    public final ArrayList list = new ArrayList();
    public OptionListAdapter mAdapter;
    public String mobileUserId;
    public Toolbar mtoolbar;
    public String priority;
    public LinearLayout priority_layout;
    public TextView r1;
    public TextView r2;
    public String rating;
    public TextView s2;
    public TextView s3;
    public TextView s4;
    public String sessionKey;
    public String subject;
    /**
     * Keeps the ticket number exactly as received; this full value goes into the request, while
     * the view shows the trimmed form.
     */
    public String tickt_number;

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_helpdesk_closed_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.mtoolbar = toolbar;
        this.mtoolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.mtoolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        // Missing keys fall back to empty strings, and app_design_version to V, so the request can
        // go out with empty identity fields.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.mobileUserId = preferences.getString("mobileUserId", "");
        this.designVersion = preferences.getString("app_design_version", "V");
        // Variant 0 serves the toolbar's back button and variant 1 the home icon.
        this.mtoolbar.setNavigationOnClickListener(new ClosedDetailsClickListener(this, 0));
        Language_Change_Activity.applyStoredLocale(this);
        // Arabic gets direction 1, right-to-left, and any other language 0, left-to-right.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new ClosedDetailsClickListener(this, 1));
        this.description = (TextView) findViewById(R.id.descriptionText);
        this.r1 = (TextView) findViewById(R.id.ticketStatusText);
        this.r2 = (TextView) findViewById(R.id.ticketNumberText);
        this.s2 = (TextView) findViewById(R.id.priorityText);
        this.s3 = (TextView) findViewById(R.id.subjectText);
        this.s4 = (TextView) findViewById(R.id.ratingText);
        this.priority_layout = (LinearLayout) findViewById(R.id.priorityLayout);
        ((LinearLayout) findViewById(R.id.ratingLayout)).setVisibility(View.VISIBLE);
        Bundle extras = getIntent().getExtras();
        extras.getString("firstname");
        extras.getString("querydate_time");
        String descriptionText = extras.getString("description");
        String statusText = extras.getString("status");
        extras.getString("comments");
        this.tickt_number = extras.getString("ticket_number");
        this.rating = extras.getString("rating");
        this.subject = extras.getString("subject");
        this.priority = extras.getString("priority");
        this.s2.setText(this.priority);
        this.s3.setText(this.subject);
        // Shown ticket number drops any decimal part
        String displayTicketNumber = "";
        // e.g. 1045.0 shows as 1045 while tickt_number stays 1045.0; indexOf finds the first dot,
        // so 12.3.4 shows as 12.
        if (this.tickt_number.contains(".")) {
            String fullTicketNumber = this.tickt_number;
            displayTicketNumber = fullTicketNumber.substring(0, fullTicketNumber.indexOf("."));
        } else {
            displayTicketNumber = this.tickt_number;
        }
        extras.getString("reply_msg");
        // Only the empty string hides the priority row; any other value, including spaces, shows
        // it.
        if (!this.priority.equals("")) {
            this.priority_layout.setVisibility(View.VISIBLE);
        } else {
            this.priority_layout.setVisibility(View.GONE);
        }
        this.r2.setText(displayTicketNumber);
        this.s4.setText(this.rating);
        ApiClient apiClient = new ApiClient(this);
        String url = AppConstants.baseUrl + AppConstants.ticketUrlPath;
        JSONObject requestBody = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // Each key is added once to a fresh object, so accumulate behaves like put; moduleId 9
            // is sent as a string.
            requestBody.accumulate("moduleId", "9");
            requestBody.accumulate("empId", this.employeeId);
            requestBody.accumulate("companyId", this.companyId);
            requestBody.accumulate("ticketNo", this.tickt_number);
            requestBody.accumulate("userCode", this.mobileUserId);
            requestBody.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // ResponseHandler variant 6 receives the reply to this ticket request.
        apiClient.postPinChange(url, requestBody, new ResponseHandler(6, this));
        // The list and adapter are set up after the request is issued, so mAdapter is still null
        // while postPinChange runs.
        this.listView = (ListView) findViewById(R.id.historyListView);
        OptionListAdapter optionListAdapter = new OptionListAdapter(getApplicationContext());
        this.mAdapter = optionListAdapter;
        this.listView.setAdapter(optionListAdapter);
        this.description.setText(descriptionText);
        this.r1.setText(statusText);
        // Registered last; the observer is called on each change or invalidation the adapter
        // reports.
        this.mAdapter.registerDataSetObserver(new ActivityRefreshObserver(0, this));
    }
}
