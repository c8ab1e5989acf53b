/*
 * Shows one travel request to an approver. It reads session values from encrypted preferences,
 * takes the request's summary fields from the launching intent, colours the status and then posts
 * two requests, whose replies TravelApproverResponseHandler handles as kinds 0 and 1. The home
 * icon, toolbar navigation, details panel and two header icons each get a NavigationClickListener
 * with its own int kind. showConfirmDialog asks Yes/No before acting on a status. statusContainer,
 * entries and the two pendency lists are created empty here, and nothing in onCreate fills them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.DialogClickHandler;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.approval.ui.DialogClickListener;
import app.approval.ui.NavigationClickListener;
import app.approval.ui.TravelApproverResponseHandler;

import app.boxes.AppUtils;

import common.AppConstants;
import common.BaseActivity;

import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import android.view.View;

public class TravelApproverViewDetailsActivity extends BaseActivity {
    /**
     * Static, so the preferences opened by the latest onCreate are what every instance and any
     * other reader of this field see.
     */
    public static SharedPreferences prefs;
    public ImageView headerIconFirst;
    public ImageView headerIconSecond;
    public ImageView headerIconThird;
    public String sessionKey;
    public String company_Id;
    public String Employee_Id;
    public String userId;
    public String app_design_version;
    public ArrayList pendency_firsts;
    public ArrayList pendency_seconds;
    public RelativeLayout detailsLayout;
    public LinearLayout detailsContainer;
    public ImageView backButton;
    public ArrayList entries;
    public LinearLayout container;
    public LinearLayout statusContainer;
    public TextView fromToText;
    public TextView description;
    public TextView statusText;
    public TextView requiredDate;
    public TextView shortCodeText;
    public int accentColor;
    public int textColor;
    public int selectedColor;
    public int strokeColor;
    public Toolbar toolbar;
    /**
     * With no extras the position stays 0, which selects module 8 in the first request.
     */
    public int selectedPosition = 0;
    /**
     * Empty-string defaults keep setText and the equals checks below away from null.
     */
    public String status = "";
    public String blockId = "";
    public String trfId = "";
    public String fromToPlace = "";
    public String shortCode = "";
    public String date = "";
    public String idDescription = "";

    /**
     * Builds a cancellable Yes/No dialog titled with status: Yes hands the activity and status to
     * DialogClickHandler kind 7, and No goes to DialogClickListener kind 3. For status "Approve"
     * the message reads "Are you sure want to Approve ?".
     */
    public static void showConfirmDialog(TravelApproverViewDetailsActivity activity, String status) {
        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
        builder.setCancelable(true);
        builder.setTitle(status);
        builder.setMessage("Are you sure want to " + status + " ?");
        builder.setInverseBackgroundForced(true);
        builder.setPositiveButton("Yes", new DialogClickHandler(7, activity, status));
        builder.setNegativeButton("No", new DialogClickListener(3, activity));
        builder.create().show();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        TextView textView;
        super.onCreate(savedInstanceState);
        AppUtils.accessAutoApplyDesign(this);
        setContentView(R.layout.activity_travel_approver_details);
        // Colours come from theme attributes, so they follow whichever theme the activity applies.
        this.accentColor = ThemeUtils.resolveColor(this, R.attr.labelColor);
        this.textColor = ThemeUtils.resolveColor(this, R.attr.primaryTextColor);
        this.selectedColor = ThemeUtils.resolveColor(this, R.attr.editTextColor);
        ThemeUtils.resolveColorAttr(this, R.attr.themeColor);
        this.strokeColor = ThemeUtils.resolveColorAttr(this, R.attr.editTextBackground);
        // Opens the encrypted store "mypre"; missing keys read as empty strings, except
        // app_design_version, which defaults to "V".
        prefs = AppUtils.getEncryptShareprefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.company_Id = prefs.getString("companyId", "");
        this.Employee_Id = prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        this.userId = prefs.getString("mobileUserId", "");
        this.app_design_version = prefs.getString("app_design_version", "V");
        this.container = (LinearLayout) findViewById(R.id.travelContainer);
        this.fromToText = (TextView) findViewById(R.id.fromToText);
        this.description = (TextView) findViewById(R.id.travelDescription);
        this.toolbar = (Toolbar) findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        this.toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        this.statusText = (TextView) findViewById(R.id.travelStatusText);
        this.headerIconFirst = (ImageView) findViewById(R.id.headerIconFirst);
        this.headerIconSecond = (ImageView) findViewById(R.id.headerIconSecond);
        this.headerIconThird = (ImageView) findViewById(R.id.headerIconThird);
        this.requiredDate = (TextView) findViewById(R.id.updatedOnText);
        this.shortCodeText = (TextView) findViewById(R.id.shortCodeText);
        this.pendency_firsts = new ArrayList();
        this.pendency_seconds = new ArrayList();
        this.detailsLayout = (RelativeLayout) findViewById(R.id.detailsLayout);
        this.detailsContainer = (LinearLayout) findViewById(R.id.detailsContainer);
        this.entries = new ArrayList();
        ((ImageView) findViewById(R.id.homeIcon)).setOnClickListener(new NavigationClickListener(this, 0));
        // Without extras every summary field keeps its empty default, and the header icons keep
        // the visibility set in the layout.
        Bundle bundle_details = getIntent().getExtras();
        if (bundle_details != null) {
            this.selectedPosition = bundle_details.getInt("travel_selectedposition_approver");
            // Bundle.getString with a default returns "" when the key is missing or mapped to
            // null, so status is never null.
            this.status = bundle_details.getString("status", "");
            this.blockId = bundle_details.getString("block_Id", "");
            this.trfId = bundle_details.getString("n_TRF_ID", "");
            this.fromToPlace = bundle_details.getString("from_to_place_string", "");
            this.shortCode = bundle_details.getString("shortcode_tv", "");
            this.date = bundle_details.getString("date_tv", "");
            this.idDescription = bundle_details.getString("iddesc", "");
            // When headersenable is true the first and third icons show and the second stays
            // hidden; otherwise all three are hidden.
            if (bundle_details.getBoolean("headersenable", false)) {
                this.headerIconFirst.setVisibility(View.VISIBLE);
                this.headerIconSecond.setVisibility(View.GONE);
                this.headerIconThird.setVisibility(View.VISIBLE);
            } else {
                this.headerIconFirst.setVisibility(View.GONE);
                this.headerIconSecond.setVisibility(View.GONE);
                this.headerIconThird.setVisibility(View.GONE);
            }
        }
        this.statusText.setText(this.status);
        this.shortCodeText.setText(this.shortCode);
        this.fromToText.setText(this.fromToPlace);
        this.description.setText(this.idDescription);
        this.requiredDate.setText(this.date);
        // Only these four exact, case-sensitive statuses recolour the text; any other value, such
        // as "approved", keeps the layout's colour.
        if (this.status.equals("Saved")) {
            textView = this.statusText;
            textView.setTextColor(Color.parseColor("#3595D9"));
        } else {
            if (this.status.equals("Pending")) {
                textView = this.statusText;
                textView.setTextColor(Color.parseColor("#FEA988"));
            } else {
                if (this.status.equals("Approved")) {
                    textView = this.statusText;
                    textView.setTextColor(Color.parseColor("#169E16"));
                } else {
                    if (this.status.equals("Rejected")) {
                        textView = this.statusText;
                        textView.setTextColor(Color.parseColor("#F1692C"));
                    }
                }
            }
        }
        this.toolbar.setNavigationOnClickListener(new NavigationClickListener(this, 1));
        this.statusContainer = new LinearLayout(this);
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving full width and content height;
        // orientation 1 below is vertical.
        LinearLayout.LayoutParams layout = new LinearLayout.LayoutParams(-1, -2);
        this.statusContainer.setLayoutParams(layout);
        this.statusContainer.setOrientation(1);
        // The new container is appended after the views already in travelContainer.
        this.container.addView(this.statusContainer);
        this.backButton = (ImageView) findViewById(R.id.backButton);
        this.detailsLayout.setOnClickListener(new NavigationClickListener(this, 2));
        getResources().getString(R.string.empty_json);
        String request_url = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject jObjectUDF = new JSONObject();
        try {
            // selectedPosition 0 sends moduleId 8, and any other value sends 10.
            jObjectUDF.accumulate("moduleId", this.selectedPosition == 0 ? "8" : "10");
            jObjectUDF.accumulate("empId", this.Employee_Id);
            jObjectUDF.accumulate("companyId", this.company_Id);
            jObjectUDF.accumulate("userCode", this.userId);
            jObjectUDF.accumulate("blockId", this.blockId);
            jObjectUDF.accumulate("trfId", this.trfId);
            jObjectUDF.accumulate("SessionKey", this.sessionKey);
            // Only this request carries an empty TY_MOB_TRF_USER_INPUT array; the module 5 request
            // leaves it out.
            jObjectUDF.accumulate("TY_MOB_TRF_USER_INPUT", new JSONArray());
        } catch (JSONException e1) {
            // The error is only printed, so the request still goes out with the keys added so far.
            e1.printStackTrace();
        }
        ApiClient requestHandler = new ApiClient(this);
        // Handler kind 0 marks this reply, and kind 1 marks the module 5 reply below, so the
        // handler can tell them apart.
        requestHandler.postPinChange(request_url, jObjectUDF, new TravelApproverResponseHandler(this, 0));
        getResources().getString(R.string.empty_json);
        String request_url2 = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject jObjectUDF2 = new JSONObject();
        try {
            // Same identifiers as the first request, with a fixed module 5.
            jObjectUDF2.accumulate("moduleId", "5");
            jObjectUDF2.accumulate("empId", this.Employee_Id);
            jObjectUDF2.accumulate("companyId", this.company_Id);
            jObjectUDF2.accumulate("userCode", this.userId);
            jObjectUDF2.accumulate("blockId", this.blockId);
            jObjectUDF2.accumulate("trfId", this.trfId);
            jObjectUDF2.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient requestHandler2 = new ApiClient(this);
        requestHandler2.postPinChange(request_url2, jObjectUDF2, new TravelApproverResponseHandler(this, 1));
        // Kinds 3 and 4 go to the first and third icons, and headerIconSecond gets no listener.
        // These are attached even when the icons are GONE, and a GONE view receives no taps.
        this.headerIconFirst.setOnClickListener(new NavigationClickListener(this, 3));
        this.headerIconThird.setOnClickListener(new NavigationClickListener(this, 4));
    }
}
