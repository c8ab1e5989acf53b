/*
 * Shows one pending help-desk ticket from intent extras and requests its history from the server.
 * onCreate takes session and identity values from the mypre preferences, fills description,
 * status, number, priority and subject from the extras, and posts the same ticket request as the
 * closed-ticket screen, with the reply going to ResponseHandler variant 8 instead of 6. The
 * history list is backed by an OptionListAdapter watched by ActivityRefreshObserver variant 1.
 * Unlike the closed screen it has no rating field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk;

import R.ActivityRefreshObserver;
import R.PendingDetailsClickListener;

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

public class HelpDeskPendingDetailsActivity extends BaseActivity {
    /**
     * Shared by every instance and replaced on each onCreate.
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
    public TextView s2;
    public TextView s3;
    public String sessionKey;
    public String subject;
    /**
     * Holds the received ticket number unchanged; the request sends this value and only the view
     * gets the part before the first dot.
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
        setContentView(R.layout.activity_helpdesk_pending_details);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.mtoolbar = toolbar;
        this.mtoolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.mtoolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        // Absent keys read as empty strings and app_design_version as V.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        this.mobileUserId = preferences.getString("mobileUserId", "");
        this.designVersion = preferences.getString("app_design_version", "V");
        // Variant 0 handles toolbar navigation, variant 1 the home icon.
        this.mtoolbar.setNavigationOnClickListener(new PendingDetailsClickListener(this, 0));
        Language_Change_Activity.applyStoredLocale(this);
        // Layout direction 1 is right-to-left for Arabic; 0, left-to-right, for any other
        // language.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getWindow().getDecorView().setLayoutDirection(0);
        }
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new PendingDetailsClickListener(this, 1));
        this.description = (TextView) findViewById(R.id.descriptionText);
        this.r1 = (TextView) findViewById(R.id.ticketStatusText);
        this.r2 = (TextView) findViewById(R.id.ticketNumberText);
        this.s2 = (TextView) findViewById(R.id.priorityText);
        this.s3 = (TextView) findViewById(R.id.subjectText);
        this.priority_layout = (LinearLayout) findViewById(R.id.priorityLayout);
        Bundle extras = getIntent().getExtras();
        extras.getString("firstname");
        extras.getString("querydate_time");
        String descriptionText = extras.getString("description");
        String statusText = extras.getString("status");
        extras.getString("comments");
        this.tickt_number = extras.getString("ticket_number");
        this.subject = extras.getString("subject");
        this.priority = extras.getString("priority");
        this.s2.setText(this.priority);
        // Only the empty string hides the priority row; whitespace still shows it.
        if (!this.priority.equals("")) {
            this.priority_layout.setVisibility(View.VISIBLE);
        } else {
            this.priority_layout.setVisibility(View.GONE);
        }
        this.s3.setText(this.subject);
        // Shown ticket number drops any decimal part
        String displayTicketNumber = "";
        // e.g. 2210.0 displays as 2210 while the request still carries 2210.0; a number with no
        // dot is shown as is.
        if (this.tickt_number.contains(".")) {
            String fullTicketNumber = this.tickt_number;
            displayTicketNumber = fullTicketNumber.substring(0, fullTicketNumber.indexOf("."));
        } else {
            displayTicketNumber = this.tickt_number;
        }
        String url = AppConstants.baseUrl + AppConstants.ticketUrlPath;
        getResources().getString(R.string.empty_json);
        JSONObject requestBody = new JSONObject();
        try {
            // Each key is new, so accumulate stores plain values as put would; moduleId goes as
            // the string 9.
            requestBody.accumulate("moduleId", "9");
            requestBody.accumulate("empId", this.employeeId);
            requestBody.accumulate("companyId", this.companyId);
            requestBody.accumulate("ticketNo", this.tickt_number);
            requestBody.accumulate("userCode", this.mobileUserId);
            requestBody.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // mAdapter and listView are assigned only after this call, so they are still null while it
        // runs.
        new ApiClient(this).postPinChange(url, requestBody, new ResponseHandler(8, this));
        this.listView = (ListView) findViewById(R.id.historyListView);
        OptionListAdapter optionListAdapter = new OptionListAdapter(getApplicationContext());
        this.mAdapter = optionListAdapter;
        this.listView.setAdapter(optionListAdapter);
        this.r1.setText(statusText);
        this.description.setText(descriptionText);
        this.r2.setText(displayTicketNumber);
        // Registered after the adapter is attached; observer variant 1 runs on every change or
        // invalidation the adapter reports.
        this.mAdapter.registerDataSetObserver(new ActivityRefreshObserver(1, this));
    }
}
