/*
 * Shows one hotel desk claim to an approver and posts an approval request for it. onCreate copies
 * the claim id, status, tab position and editable flag from the intent extras into public fields.
 * It also copies the session key and the company, employee and user ids from the "mypre"
 * preferences returned by AppUtils.getEncryptedPrefs. It then shows the action row only when
 * editable is set and posts the first refresh. The static sendApproval reads those same fields to
 * build a JSON body, so it gives correct values only after onCreate has run.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk;

import app.travel.TravelAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.datepicker.ScreenSteps;

import app.adapters2.MultiActionClickListener;

import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.approval2.HotelDeskSubmitClickListener;
import app.approval2.HotelDeskResponseHandler;

import common.AppConstants;
import common.BaseActivity;

import app.boxes.AppUtils;

public class HotelDesk_Approver_PendingDetailsActivity extends BaseActivity {
    /**
     * Static, so every instance shares it; each onCreate replaces it with a fresh handle.
     */
    public static SharedPreferences preferences;
    public ListView listView;
    public LinearLayout actionLayout;
    public ArrayList itemList;
    public Toolbar toolbar;
    public TravelAdapter adapter;
    public ArrayList secondList, thirdList;
    public Button submitButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * claimId holds "0" only until onCreate, which overwrites it with the "n_CLAIM_ID" extra, or
     * with "" when that extra is absent.
     */
    public String claimId = "0", companyId, mobileUserId, status, sessionKey, employeeId;
    /**
     * Boxed Boolean that stays null until onCreate sets it; onCreate then unboxes it in the
     * visibility check.
     */
    public Boolean editable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity__hotel_desk__pending__details);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        ImageView img = (ImageView)findViewById(R.id.logout);
        img.setOnClickListener(new HotelDeskSubmitClickListener(this, 0));
        // Requires the launching intent to carry extras, because getExtras returns null when it
        // has none.
        Bundle bundle = getIntent().getExtras();
        claimId = bundle.getString("n_CLAIM_ID","");
        // Defaults to "Pending" and is sent unchanged as the "status" field by sendApproval.
        status = bundle.getString("status", "Pending");
        String s_EMPLOYEE_CODE = bundle.getString("s_EMPLOYEE_CODE","");
        String s_FIRST_NAME = bundle.getString("s_FIRST_NAME","");
        String departmenT_NAME = bundle.getString("departmenT_NAME","");
        String worklevel = bundle.getString("worklevel","");
        String bussinessunit = bundle.getString("bussinessunit","");
        String vC_TRAVELMODE = bundle.getString("vC_TRAVELMODE","");
        String sectorplace = bundle.getString("sectorplace","");
        String trvfr = bundle.getString("trvfr","");
        String dtravel = bundle.getString("d_TRAVELDATE","");
        String l1app = bundle.getString("level1_Approver","");
        String l2app = bundle.getString("level2_Approver","");
        String l2app3 = bundle.getString("level3_Approver","");
        TextView claimtext = (TextView)findViewById(R.id.claimid);
        claimtext.setText(claimId);
        int selectedposition = bundle.getInt("selectedposition",0);

        editable = bundle.getBoolean("editable", false);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(selectedposition,14, HotelDesk_Approver_PendingDetailsActivity.this));


        TextView txtTitle = (TextView)findViewById(R.id.txtTitleName);
        // Any other position keeps whatever title the layout defines.
        if (selectedposition == 0 || selectedposition == 1){
            txtTitle.setText("Travel Sector Details");
        }

        // Each key below reads as "" when absent, and those empty strings are what sendApproval
        // then posts.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        listView = (ListView)findViewById(R.id.list);
        refreshLayout = (SwipeRefreshLayout)findViewById(R.id.swipe_refresh);
        itemList = new ArrayList();
        secondList = new ArrayList();
        thirdList = new ArrayList();
        actionLayout = (LinearLayout)findViewById(R.id.linear_action);
        submitButton = (Button)findViewById(R.id.button_approve);
        // A missing "editable" extra counts as false, which hides the action row.
        if(editable) {
            actionLayout.setVisibility(LinearLayout.VISIBLE);
        }else{
            actionLayout.setVisibility(LinearLayout.GONE);
        }

        refreshLayout.setOnRefreshListener(new ApiResponseCallback(14,this));
        // post queues the first refresh on the UI thread, so it runs only after the rest of this
        // method, including the submit listener setup.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(8,this));
        submitButton.setOnClickListener(new HotelDeskSubmitClickListener(this, 1));
    }




    /**
     * Every id comes from obj's fields, so obj must have completed onCreate before this runs.
     */
    public static void sendApproval(HotelDesk_Approver_PendingDetailsActivity obj){
        // The URL is the builder returned by startRefreshAndUrl for the refresh layout, followed
        // by the base URL and the hotel desk approval path.
        final StringBuilder url = ScreenSteps.startRefreshAndUrl(obj.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.hotelDeskApprovalPath);
        JSONObject params = new JSONObject();
        String moduleId = obj.getResources().getString(R.string.travelDeskModuleId);
        try {
            // Each key is added once, so accumulate acts like put and every value stays a single
            // string rather than becoming an array.
            params.accumulate("moduleId", "2");
            params.accumulate("claimId", obj.claimId);
            params.accumulate("sectorId", "0");
            params.accumulate("empId", obj.employeeId);
            params.accumulate("status", obj.status);
            params.accumulate("companyId", obj.companyId);
            params.accumulate("userId", obj.mobileUserId);
            params.accumulate                  ("SessionKey", obj.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(obj);
        // The server reply goes to HotelDeskResponseHandler, built with this activity and code 1.
        client.postPinChange(url.toString(), params, new HotelDeskResponseHandler(obj,1));
    }



}
