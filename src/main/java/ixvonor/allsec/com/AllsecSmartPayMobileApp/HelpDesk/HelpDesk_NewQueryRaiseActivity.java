/*
 * Builds the screen for raising a new help-desk query. It reads the session fields from encrypted
 * preferences, sets up the toolbar and layout direction, hides five of the form sections, and
 * posts three requests whose replies go to QueryRaiseResponseHandler instances built with codes 4,
 * 1 and 5. Each click or touch on the toolbar, the buttons and the four picker fields goes to
 * QueryRaiseClickListener or QueryRaiseTouchListener, each given this activity and a number. Those
 * handlers reach the screen's state through the public fields, so onCreate must run before any of
 * them reads it.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk;

import R.QueryRaiseClickListener;
import R.QueryRaiseResponseHandler;
import R.QueryRaiseTouchListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;

import items.KeyValueItem;
import model.QueryCategoryItem;
import model.QueryFieldFlags;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

public class HelpDesk_NewQueryRaiseActivity extends BaseActivity {
    public String sessionKey;
    public Toolbar toolbar;
    /**
     * Static, so every instance of this activity shares one preferences object, and each run of
     * onCreate replaces it.
     */
    public static SharedPreferences preferences;
    public LinearLayout categoryLayout, subjectLayout, priorityLayout, descriptionLayout, attachmentLayout,
            submitLayout;
    /**
     * These are final, so handlers can change the contents of the category, subject, priority and
     * status label lists but can never replace the lists themselves.
     */
    public final ArrayList<String> categoryItems = new ArrayList<>();
    public final ArrayList<String> subjectItems = new ArrayList<>();
    public final ArrayList<String> priorityItems = new ArrayList<>();
    public final ArrayList<String> statusItems = new ArrayList<>();
    /**
     * This list and the four below are created empty in onCreate and stay null until then.
     */
    public ArrayList<QueryFieldFlags> attachments;
    public ArrayList<KeyValueItem> departments;
    public ArrayList<QueryCategoryItem> categories;
    public ArrayList<QueryCategoryItem> priorities;
    public ArrayList<QueryCategoryItem> statuses;
    public AlertDialog.Builder dialogBuilder;
    /**
     * Only selectedDepartment gets the initializer; the other four strings start as null, so any
     * code comparing them must allow for null.
     */
    public String selectedAttachment, selectedCategory, selectedSubject, selectedPriority, selectedDepartment = "";
    public Button submitButton, sendButton;
    public TextInputEditText subjectInput, priorityInput, attachmentInput, queryInput;
    public String mobileUserId, companyId, employeeId, designVersion;
    /** Message of the last saved-query reply, shown in its dialog. */
    public String pendingValue;
    /** Key of the department picked in the status dialog, sent as the query's priority. */
    public String pendingText;
    public TextInputEditText descriptionInput, categoryInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.helpdesk_newquery);
        toolbar = findViewById(R.id.toolbar_HelpDeskNewQuery);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow);
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();


        preferences.getString("mobileUserName", "");
        // A missing key reads as an empty string, and that empty value goes into the requests as
        // it is; designVersion falls back to "V".
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        designVersion = preferences.getString("app_design_version", "V");

            toolbar.setNavigationOnClickListener(new QueryRaiseClickListener(this, 0));

            // The language check below reads the default locale only after this call, so the
            // layout direction follows whatever locale this call leaves in place.
            Language_Change_Activity.applyStoredLocale(this);

            // Arabic ("ar") lays the window out right to left; every other language lays it out
            // left to right.
            if (Locale.getDefault().getLanguage().equals("ar")) {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            } else {
                this.getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        ImageView cLout = findViewById(R.id.createquery_btn);
        cLout.setOnClickListener(new QueryRaiseClickListener(this, 1));

        categoryLayout = findViewById(R.id.frameLayout_category);
        subjectLayout = findViewById(R.id.frameLayout_subject);
        priorityLayout = findViewById(R.id.priorityInputLayout);
        descriptionLayout = findViewById(R.id.frameLayout_querydescription);
        attachmentLayout = findViewById(R.id.frameLayout_attachments);
        submitLayout = findViewById(R.id.frameLayout_description);
        attachments = new ArrayList<>();
        departments = new ArrayList<>();
        categories = new ArrayList<>();
        priorities = new ArrayList<>();
        statuses = new ArrayList<>();

        submitButton = findViewById(R.id.button_send);
        sendButton = findViewById(R.id.cancelButton);
        descriptionInput = findViewById(R.id.et_queryDescriptionField);
        queryInput = findViewById(R.id.et_generalQueryTicketField);
        descriptionInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        descriptionInput.setRawInputType(InputType.TYPE_CLASS_TEXT);
        categoryInput = findViewById(R.id.et_categoryField);
        subjectInput = findViewById(R.id.subjectInput);
        priorityInput = findViewById(R.id.priorityInput);
        attachmentInput = findViewById(R.id.attachmentInput);
        // The category, subject, priority, description and attachment sections start hidden, while
        // submitLayout keeps whatever visibility the layout gives it.
        categoryLayout.setVisibility(View.GONE);
        subjectLayout.setVisibility(View.GONE);
        priorityLayout.setVisibility(View.GONE);
        descriptionLayout.setVisibility(View.GONE);
        attachmentLayout.setVisibility(View.GONE);
        // All three requests go to the same URL and carry empId, companyId and SessionKey. They
        // differ in moduleId, in sending userCode or Request, and in the handler code.
        String url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.input_date);
        JSONObject json = new JSONObject();
        // If accumulate throws, the trace is printed and the request is still posted with only the
        // fields added before the failure.
        try {
            json.accumulate("moduleId", "10");
            json.accumulate("empId", employeeId);
            json.accumulate("companyId", companyId);
            json.accumulate("userCode", mobileUserId);
            json.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(HelpDesk_NewQueryRaiseActivity.this);
        client.postJson(url, json,  new QueryRaiseResponseHandler(this, 4));
        String departmenturl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        getResources().getString(R.string.input_date);
        JSONObject json1 = new JSONObject();
        try {
            // This request sends Request "Category" in place of userCode.
            json1.accumulate("moduleId", "2");
            json1.accumulate("empId", employeeId);
            json1.accumulate("companyId", companyId);
            json1.accumulate("Request", "Category");
            json1.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client1 = new ApiClient(HelpDesk_NewQueryRaiseActivity.this);
        client1.postJson(departmenturl, json1,  new QueryRaiseResponseHandler(this, 1));
        String categoriesurl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject json2 = new JSONObject();
        getResources().getString(R.string.input_date);
        try {
            json2.accumulate("moduleId", "11");
            json2.accumulate("empId", employeeId);
            json2.accumulate("companyId", companyId);
            json2.accumulate("userCode", mobileUserId);
            json2.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client2 = new ApiClient(HelpDesk_NewQueryRaiseActivity.this);
        client2.postJson(categoriesurl, json2,  new QueryRaiseResponseHandler(this, 5));

        // The button found as cancelButton takes click code 2 and submitButton takes code 3; the
        // toolbar's back arrow uses 0 and the create icon uses 1.
        sendButton.setOnClickListener(new QueryRaiseClickListener(this, 2));

        // One touch listener type handles all four picker fields, with codes 0 to 3 in the order
        // category, subject, priority, attachment.
        categoryInput.setOnTouchListener(new QueryRaiseTouchListener(this, 0));
        subjectInput.setOnTouchListener(new QueryRaiseTouchListener(this, 1));
        priorityInput.setOnTouchListener(new QueryRaiseTouchListener(this, 2));
        attachmentInput.setOnTouchListener(new QueryRaiseTouchListener(this, 3));

        submitButton.setOnClickListener(new QueryRaiseClickListener(this, 3));
    }


}
