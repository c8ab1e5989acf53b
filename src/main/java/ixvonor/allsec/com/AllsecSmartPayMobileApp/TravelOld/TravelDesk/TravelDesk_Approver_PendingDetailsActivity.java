/*
 * Shows one travel desk claim with two action buttons and a radio-group filter, both visible only
 * when the caller passes editable. onCreate copies the claim id, status, tab position and editable
 * flag from the intent extras into public fields. It also copies the session key and the company,
 * employee and user ids from the "mypre" preferences. It then picks a title from the tab position
 * and posts the first refresh of the list. The static sendApproval later reads those fields to
 * post a JSON approval request handled by PendingDetailsResponseHandler, and getListItemView lets
 * callers reach a row's view by position.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.TravelOld.TravelDesk.TravelDesk_ApproverPendingDetailsListAdapter;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.RadioCheckedListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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

import app.travel.approval.ActualAmountClickListener;
import app.travel.approval.PendingDetailsResponseHandler;

import common.AppConstants;
import common.BaseActivity;

import app.boxes.AppUtils;

public class TravelDesk_Approver_PendingDetailsActivity extends BaseActivity {
    /**
     * Static and shared by every instance; each onCreate replaces it.
     */
    public static SharedPreferences preferences;
    public ListView listView;
    public LinearLayout actionLayout, filterLayout;
    public ArrayList itemList;
    public RadioGroup radioGroup;
    public Toolbar toolbar;
    public TravelDesk_ApproverPendingDetailsListAdapter adapter;
    public Button primaryButton, secondaryButton;
    public SwipeRefreshLayout refreshLayout;
    /**
     * claimId holds "0" only before onCreate; afterwards it holds the "n_CLAIM_ID" extra, or "" if
     * that extra is absent.
     */
    public String claimId = "0", companyId, mobileUserId, status, sessionKey, employeeId;
    /**
     * Null until onCreate reads the "editable" extra, which defaults to false.
     */
    public Boolean editable;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity__travel_desk__pending__details);
        toolbar = (Toolbar)findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_white);
        ImageView img = (ImageView)findViewById(R.id.logout);
        img.setOnClickListener(new ActualAmountClickListener(this, 0));
        // Requires the launching intent to carry extras, because getExtras returns null when it
        // has none.
        Bundle bundle = getIntent().getExtras();
        claimId = bundle.getString("n_CLAIM_ID","");
        status = bundle.getString("status", "Pending");
        String s_EMPLOYEE_CODE = bundle.getString("s_EMPLOYEE_CODE","");
        String s_FIRST_NAME = bundle.getString("s_FIRST_NAME","");
        String desiG_NAME = bundle.getString("desiG_NAME","");
        String departmenT_NAME = bundle.getString("departmenT_NAME","");
        String worklevel = bundle.getString("worklevel","");
        String bussinessunit = bundle.getString("bussinessunit","");
        String vC_TRAVELMODE = bundle.getString("vC_TRAVELMODE","");
        String sectorplace = bundle.getString("sectorplace","");
        String dtravel = bundle.getString("d_TRAVELDATE","");
        String trvfr = bundle.getString("trvfr","");
        String l1app = bundle.getString("level1_Approver","");
        String l2app = bundle.getString("level2_Approver","");
        String l2app3 = bundle.getString("level3_Approver","");
        TextView claimtext = (TextView)findViewById(R.id.claimid);
        claimtext.setText(claimId);
        int selectedposition = bundle.getInt("selectedposition",0);
        editable = bundle.getBoolean("editable", false);
        // The tab position travels on to MultiActionClickListener together with code 15 and this
        // activity.
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(selectedposition,15, TravelDesk_Approver_PendingDetailsActivity.this));


        TextView txtTitle = (TextView)findViewById(R.id.txtTitleName);
        // Positions 0 to 5 follow the tab order of the travel desk approver tab screen; any other
        // value leaves the layout's own title.
        if (selectedposition == 0){
            txtTitle.setText("Pending Details");
        }else if (selectedposition == 1){
            txtTitle.setText("Booked With Actual");
        }else if (selectedposition == 2){
            txtTitle.setText("Booked Without Actual Details");
        }else if (selectedposition == 3){
            txtTitle.setText("Self Details");
        }else if (selectedposition == 4){
            txtTitle.setText("Cab Booking Details");
        }else if (selectedposition == 5){
            txtTitle.setText("All Details");
        }
        // Missing keys read as "", and that empty value is what sendApproval then posts.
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
        actionLayout = (LinearLayout)findViewById(R.id.linear_action);
        filterLayout = (LinearLayout)findViewById(R.id.filterLayout);
        radioGroup = (RadioGroup)findViewById(R.id.piechartradioGroup);
        RadioButton radioButtonHotel = (RadioButton)findViewById(R.id.hotelDesk);
        RadioButton radioButtonFlight = (RadioButton)findViewById(R.id.travelDesk);
        primaryButton = (Button)findViewById(R.id.button_approve);
        secondaryButton = (Button)findViewById(R.id.button_reject);
        // One flag controls both rows: true shows the buttons and the filter, while false or a
        // missing extra hides both.
        if(editable) {
            actionLayout.setVisibility(LinearLayout.VISIBLE);
            filterLayout.setVisibility(LinearLayout.VISIBLE);
        }else{
            actionLayout.setVisibility(LinearLayout.GONE);
            filterLayout.setVisibility(LinearLayout.GONE);
        }

        // Filter changes go to RadioCheckedListener with this activity and code 2.
        radioGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,2));

        refreshLayout.setOnRefreshListener(new DispatchHandler(17,this));
        // post queues the first refresh on the UI thread, so the button listeners below are
        // already attached when it starts.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(16,this));
        primaryButton.setOnClickListener(new ActualAmountClickListener(this, 1));
        secondaryButton.setOnClickListener(new ActualAmountClickListener(this, 2));
    }


    // Returns the row view for a position; rows off screen are built by the adapter.
    public final View getListItemView(int position, ListView listView) {
        View v = null;
        // These are the adapter positions of the first and last rows that currently have child
        // views. With no children, LVIP ends one below FVIP, so every position takes the adapter
        // branch.
        final int FVIP = listView.getFirstVisiblePosition();
        final int LVIP = FVIP + listView.getChildCount() - 1;
        // Example: FVIP 10 with 5 children gives LVIP 14, so position 12 returns child 2 and
        // position 20 goes to the adapter.
        if(position >= FVIP && position <= LVIP){
            v = listView.getChildAt(position-FVIP);
        } else {
            // With a null convertView the adapter builds a new row that is not attached to the
            // list, so edits to that row do not show on screen.
            v = listView.getAdapter().getView(position, null, listView);
        }
        return v;
    }

    /**
     * Every id comes from obj's fields, so obj must have completed onCreate before this runs.
     */
    public static void sendApproval(TravelDesk_Approver_PendingDetailsActivity obj){
        // The URL is the builder returned by startRefreshAndUrl for the refresh layout, followed
        // by the base URL and the travel desk approval path.
        final StringBuilder url = ScreenSteps.startRefreshAndUrl(obj.refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.travelDeskApprovalPath);
        JSONObject params = new JSONObject();
        String moduleId = obj.getResources().getString(R.string.travelDeskModuleId);
        try {
            // Each key appears once, so accumulate behaves as put and no value turns into an
            // array.
            params.accumulate("moduleId", "2");
            params.accumulate("claimId", obj.claimId);
            params.accumulate("sectorId", "0");
            params.accumulate("empId", obj.employeeId);
            params.accumulate("status", obj.status);
            params.accumulate("userId", obj.mobileUserId);
            params.accumulate("companyId", obj.companyId);
            params.accumulate("SessionKey", obj.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client = new ApiClient(obj);
        // The reply is handed to PendingDetailsResponseHandler, built with this activity and code
        // 1.
        client.postPinChange(url.toString(), params, new PendingDetailsResponseHandler(obj,1));
    }
}
