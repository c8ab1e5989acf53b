/*
 * Shows one help-desk ticket with its reply thread and lets the user answer it or change its
 * status. onCreate reads the session fields from encrypted preferences and the ticket's fields
 * from the starting intent, fills the header views, and installs an empty thread adapter. It then
 * posts two requests whose replies go to ReplyResponseHandler with codes 2 and 3. The static
 * sendReply and updateStatus take the activity as an argument and post further requests with codes
 * 1 and 0. Both depend on onCreate having set the fields and the static preferences. Clicks, keys
 * and touches go to listener classes given this activity and a number.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk;

import R.ActivityRefreshObserver;
import R.ReplyKeyListener;
import R.ReplyPopupClickListener;
import R.ReplyResponseHandler;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters.OptionListAdapter;



import app.ui.adapters.ItemListAdapter;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

public class HelpDesk_RepliedDetailsActivity extends BaseActivity {
    public Toolbar toolbar;

    /**
     * Static and shared by all instances; sendReply reads the user's name from it, so onCreate
     * must have set it first.
     */
    public static SharedPreferences preferences;
    public String designVersion, priority;
    public TextView descriptionView, statusView, ticketNoView, priorityView, subjectView;
    public String sessionKey, companyId, employeeId, mobileUserId, ticketNumber, subject;

    public OptionListAdapter replyAdapter;
    public String queryStatus;
    public LinearLayout priorityLayout;
    public ItemListAdapter itemHelper;
    /**
     * Each sendReply flips this flag, so after n sends it is true exactly when n is odd.
     */
    public boolean isUserTurn = false;

    /**
     * These are final, so their contents may change but the list references stay the same.
     */
    public final ArrayList<model.HelpDeskItem> replyMessages = new ArrayList<>();
    public final ArrayList<model.HelpDeskItem> pendingMessages = new ArrayList<>();
    public EditText replyInput;
    public Button sendButton;
    public ListView repliesList;
    public model.HelpDeskItem[] replyItems;
    public String replyText;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.helpdesk_replypopup);
        toolbar = findViewById(R.id.toolbar_HelpDeskRepliedDetails);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow);

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();

        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        designVersion = preferences.getString("app_design_version", "V");

            toolbar.setNavigationOnClickListener(new ReplyPopupClickListener(this, 0));

            ImageView querybtn = findViewById(R.id.createquery_btn);
            querybtn.setOnClickListener(new ReplyPopupClickListener(this, 1));

        Language_Change_Activity.applyStoredLocale(this);

        if (Locale.getDefault().getLanguage().equals("ar")) {
            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        // The starting intent must carry extras with ticket_number and priority set, because both
        // are dereferenced with no null check and a missing one throws here.
        Bundle bundle = getIntent().getExtras();
        descriptionView = findViewById(R.id.descriptionText);
        statusView = findViewById(R.id.et_statusField);
        ticketNoView = findViewById(R.id.et_ticketNo);
        priorityView = findViewById(R.id.priorityText);
        subjectView = findViewById(R.id.subjectText);
        priorityLayout = findViewById(R.id.priorityLayout);

        ticketNumber = bundle.getString("ticket_number");
        subject = bundle.getString("subject");
        priority = bundle.getString("priority");
        priorityView.setText(priority);
        subjectView.setText(subject);

        // An empty priority hides its row; any other value, even one made only of spaces, shows
        // it.
        if (!priority.equals("")) {
            priorityLayout.setVisibility(View.VISIBLE);
        } else {
            priorityLayout.setVisibility(View.GONE);
        }

        // Only the part before the first dot is shown as the ticket number
        if (ticketNumber.contains(".")) {
            // For "1234.0", indexOf gives 4 and substring(0, 4) shows "1234"; a ticket number that
            // starts with a dot shows as empty.
            int index = ticketNumber.indexOf(".");
            String ending = ticketNumber.substring(0, index);
            ticketNoView.setText(ending);
        } else {
            ticketNoView.setText(ticketNumber);
        }

        String description = bundle.getString("description");
        String status = bundle.getString("status");

        descriptionView.setText(description);
        statusView.setText(status);


        // replyAdapter is attached here but replaced a few lines later, so it does not stay the
        // list's adapter; it is kept for the observer registered below.
        replyAdapter = new OptionListAdapter(getApplicationContext());
        repliesList = findViewById(R.id.listView_repliesList);
        repliesList.setAdapter(replyAdapter);
        replyInput = findViewById(R.id.editText_answerField);
        // The keyboard stays hidden when the screen opens, until the user focuses the reply field.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        replyInput.setOnKeyListener(new ReplyKeyListener(0, this));
        replyInput.setOnTouchListener(new AttendanceTouchListener(4, this));
        sendButton= findViewById(R.id.replySendButton);
        // In this mode the list scrolls to its last row on every data change, so a reply that
        // sendReply appends comes into view.
        repliesList.setTranscriptMode(ListView.TRANSCRIPT_MODE_ALWAYS_SCROLL);
        // The thread's adapter, empty until the thread loads (and if it fails to), so that a reply
        // sent before then joins the list; the loaded thread replaces it.
        repliesList.setAdapter(itemHelper = new ItemListAdapter(this, new model.HelpDeskItem[0]));
        // This observer is notified on every data change of replyAdapter.
        replyAdapter.registerDataSetObserver(new ActivityRefreshObserver(2, this));

        getResources().getString(R.string.input_date);

            // This request adds ticketNo and userCode so the thread returned belongs to this
            // ticket; the second request sends only the employee, company and session fields.
            String url = AppConstants.baseUrl + AppConstants.apiEndpoint;

            JSONObject json = new JSONObject();
            try {
                json.accumulate("moduleId", "9");
                json.accumulate("empId", employeeId);
                json.accumulate("companyId", companyId);
                json.accumulate("ticketNo", ticketNumber);
                json.accumulate("userCode", mobileUserId);
                json.accumulate("SessionKey", sessionKey);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient client = new ApiClient(HelpDesk_RepliedDetailsActivity.this);
            client.postJson(url, json, new ReplyResponseHandler(this, 2));

        getResources().getString(R.string.input_date);

        String url1 = AppConstants.baseUrl + AppConstants.apiEndpoint;

        JSONObject json1 = new JSONObject();
        try {
            json1.accumulate("moduleId", "6");
            json1.accumulate("empId", employeeId);
            json1.accumulate("companyId", companyId);
            json1.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client1 = new ApiClient(HelpDesk_RepliedDetailsActivity.this);
        client1.postJson(url1, json1, new ReplyResponseHandler(this, 3));

        sendButton.setOnClickListener(new ReplyPopupClickListener(this, 2));
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Posts the typed text as queryDescription for this ticket with handler code 1, then adds it
     * to the shown thread without waiting for the reply.
     */
    public static void sendReply(HelpDesk_RepliedDetailsActivity activity) {
        String answer = activity.replyInput.getText().toString();
        String url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "4");
            json.accumulate("empId", activity.employeeId);
            json.accumulate("companyId", activity.companyId);
            json.accumulate("ticketNo", activity.ticketNumber);
            json.accumulate("queryDescription", answer);
            json.accumulate("userCode", activity.mobileUserId);
            json.accumulate("SessionKey", activity.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(activity);
        client.postJson(url, json,  new ReplyResponseHandler(activity, 1));
        // Show the typed reply right away in the thread that the list shows, as the user's query,
        // with the sender's name and the day, as the thread's rows carry them
        model.HelpDeskItem message = new model.HelpDeskItem();
        // The reply-side fields are set to empty strings rather than left null, so the new row
        // carries only the user's side of the exchange.
        message.replyDate = message.repliedBy = message.reply = "";
        // This reads the static preferences, not a field of the activity, so it uses whatever
        // object the latest onCreate stored.
        message.employee = preferences.getString("mobileUserName", "");
        // The day is formatted as two-digit day, two-digit month and four-digit year with slashes,
        // using US locale digits whatever the app language.
        message.queryDate = new java.text.SimpleDateFormat("dd/MM/yyyy", Locale.US).format(new java.util.Date());
        message.query = activity.replyInput.getText().toString();
        activity.itemHelper.add(message);

        // The field is cleared only after both reads above, so the posted text and the added row
        // match; with an empty field, both carry an empty text.
        activity.replyInput.setText("");
        activity.isUserTurn = !activity.isUserTurn;
    }

    /**
     * Posts the activity's queryStatus as it stands for this ticket with handler code 0; nothing
     * in this class assigns queryStatus, so it is null unless set from outside the class.
     */
    public static void updateStatus(HelpDesk_RepliedDetailsActivity activity) {
        String url = AppConstants.baseUrl + AppConstants.apiEndpoint;

        JSONObject json = new JSONObject();
        try {
            json.accumulate("moduleId", "5");
            json.accumulate("empId", activity.employeeId);
            json.accumulate("companyId", activity.companyId);
            json.accumulate("ticketNo", activity.ticketNumber);
            json.accumulate("queryStatus", activity.queryStatus);
            json.accumulate("userCode", activity.mobileUserId);
            json.accumulate("SessionKey", activity.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(activity);
        client.postJson(url, json,  new ReplyResponseHandler(activity, 0));
    }
}
