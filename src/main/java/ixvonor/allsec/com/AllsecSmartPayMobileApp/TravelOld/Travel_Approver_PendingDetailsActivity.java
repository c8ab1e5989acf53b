/*
 * Shows one travel claim to an approver. onCreate reads the claim's values from intent extras,
 * puts the claim id in expReportNo, and sets the title from selectedposition. It loads the session
 * values from encrypted preferences named mypre into fields, so the static sendApprovalRequest can
 * build its payload from the activity passed to it. The profile icon and the approve and reject
 * buttons each get a TravelApproverSubmitClickListener with its own code (0, 1 or 2). The approval
 * panels show only when the editable extra is true, and loading and pull-to-refresh go through
 * LeaveCompOffRefreshRunnable and DispatchHandler.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.RadioCheckedListener;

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

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.MultiActionClickListener;
import app.boxes.AppUtils;
import common.AppConstants;
import common.BaseActivity;
import form.FormAdapter;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;

public class Travel_Approver_PendingDetailsActivity extends BaseActivity  {
    public String sessionKey;
    /**
     * Static, so it is shared by every instance of this activity; each onCreate reassigns it.
     */
    public static SharedPreferences preferences;
    public String employeeId,companyId,userCode;
    public SwipeRefreshLayout refreshLayout;
    public LinearLayout approvalPanel, secondaryPanel;

    public RadioGroup statusGroup;

    /**
     * Starts as "0", but onCreate replaces it with the n_CLAIM_ID extra, or "" when that extra is
     * missing; sendApprovalRequest sends this value.
     */
    public String claimId = "0";
    public ArrayList items;
    public FormAdapter adapter;
    public ArrayList detailItems;
    public ArrayList otherItems;
    public ListView listView;
    public Toolbar toolbar;
    public Button approveButton1,rejectButton1;
    /**
     * Boxed, but filled from getBoolean with a default of false, so it is never null once onCreate
     * has run.
     */
    public Boolean editable;

    /**
     * Returns the row view for an adapter position. A row on screen is the list child at position
     * minus the first visible position. Any other row is built fresh by the adapter with no
     * recycled view, so it is not attached to the list. Example: with first visible 4 and 6
     * children the visible range is 4..9, position 7 gives child 3, and position 12 gets a new
     * detached view.
     */
    public final View getItemView(int position, ListView listView) {
        final int firstListItemPosition = listView.getFirstVisiblePosition();
        final int lastListItemPosition = firstListItemPosition + listView.getChildCount() - 1;

        if (position < firstListItemPosition || position > lastListItemPosition ) {
            return listView.getAdapter().getView(position, null, listView);
        } else {
            final int childIndex = position - firstListItemPosition;
            return listView.getChildAt(childIndex);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.layout_traveldynamicapproverpendingdetailsformview);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.colorwhite));
        toolbar.setNavigationIcon(R.drawable.ic_back_arrow);


        ImageView profile=(ImageView)findViewById(R.id.profile);
        profile.setOnClickListener(new TravelApproverSubmitClickListener(this,0));

        // Every string extra is read with a default of "", so a missing key gives an empty string,
        // not null. Apart from claimId, the values read here stay in locals.
        Bundle res = getIntent().getExtras();

        claimId = res.getString("n_CLAIM_ID", "");
        String empcode = res.getString("empcode", "");
        String empname = res.getString("empname", "");
        String departmenT_NAME = res.getString("departmenT_NAME", "");
        String worklevel = res.getString("worklevel", "");
        String bussinessunit= res.getString("bussinessunit", "");
        String n_EMPLOYEE_ID = res.getString("n_EMPLOYEE_ID", "");
        String n_EXPENSE_ID = res.getString("n_EXPENSE_ID", "");
        String claim = res.getString("claim", "");
        String s_EXPENSE_HEAD= res.getString("s_EXPENSE_HEAD", "");
        String travelstartdate= res.getString("travelstartdate", "");
        String trfdate= res.getString("trfdate", "");
        String amount= res.getString("amount", "");
        String s_DESCRIPTION= res.getString("s_DESCRIPTION", "");
        String claim_status= res.getString("claim_status", "");
        String editstatus= res.getString("editstatus", "");

        TextView expReportNo = (TextView) findViewById(R.id.expReportNo);
        expReportNo.setText(claimId);

        int selectedposition = res.getInt("selectedposition", 0);
        editable= res.getBoolean("editable", false);

        // The back arrow is wired only now because MultiActionClickListener needs
        // selectedposition, passed with the value 16 and this activity.
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(selectedposition, 16,this));


        final TextView pending_details_Txt = (TextView) findViewById(R.id.traveldynamicTitle);

        // Any position other than 0 or 1 leaves the title text from the layout.
        if (selectedposition==0){
            pending_details_Txt.setText("Pending Details");
        }else if (selectedposition==1){
            pending_details_Txt.setText("Approved/Rejected Details");
        }

        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();

        String mUsrName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey","");
        companyId = preferences.getString("companyId", "");
        employeeId=preferences.getString("employeeId", "");
        userCode=preferences.getString("mobileUserId", "");

        listView = findViewById(R.id.formsList);
        refreshLayout = findViewById(R.id.refreshLayout);
        items = new ArrayList();
        detailItems = new ArrayList();
        otherItems = new ArrayList();

        approvalPanel = (LinearLayout) findViewById(R.id.approvalPanel);
        secondaryPanel = (LinearLayout) findViewById(R.id.secondaryPanel);
        statusGroup = (RadioGroup) findViewById(R.id.statusGroup);
        RadioButton approveButton = (RadioButton) findViewById(R.id.positive);
        RadioButton rejectButton = (RadioButton) findViewById(R.id.negative);
        approveButton1=(Button)findViewById(R.id.positivebtn);
        rejectButton1=(Button)findViewById(R.id.negativebtn);

        // Both panels are shown or hidden together, so a read-only claim shows neither.
        if (editable) {
            approvalPanel.setVisibility(View.VISIBLE);
            secondaryPanel.setVisibility(View.VISIBLE);
        } else {
            approvalPanel.setVisibility(View.GONE);
            secondaryPanel.setVisibility(View.GONE);
        }

        statusGroup.setOnCheckedChangeListener(new RadioCheckedListener(this,3));

        refreshLayout.setOnRefreshListener(new DispatchHandler(18,this));
        // post delays the runnable until the refresh layout is attached, so the first load starts
        // after onCreate returns; later pull gestures go to DispatchHandler instead.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(19,this));

        approveButton1.setOnClickListener(new TravelApproverSubmitClickListener(this,1));
        rejectButton1.setOnClickListener(new TravelApproverSubmitClickListener(this,2));



    }


    /**
     * Posts the approval request for context.claimId, using the session fields the activity set in
     * onCreate, so it must be called only after onCreate has run. The reply goes to
     * TravelApproverResponseHandler with code 1.
     */
    public static void sendApprovalRequest(final Travel_Approver_PendingDetailsActivity context) {
        // The URL is the text of the builder returned by startRefreshAndUrl, which receives the
        // refresh layout and true, followed by AppConstants.baseUrl and apiPath.
        String baseUrl = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(context.refreshLayout, true)
                .append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();



        JSONObject jsonObject = new JSONObject();
        String moduleId = context.getResources().getString(R.string.leaveapprovermoduleCode);

        try {
            jsonObject.accumulate("moduleId", "10");
            jsonObject.accumulate("empId", context.employeeId);
            // The signed-in employee from preferences is sent as both empId and approverId.
            jsonObject.accumulate("approverId", context.employeeId);
            jsonObject.accumulate("claimId",context.claimId);
            jsonObject.accumulate("companyId", context.companyId);
            jsonObject.accumulate("userCode", context.userCode);
            jsonObject.accumulate("SessionKey",context.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(context);
        apiClient.postPinChange(baseUrl, jsonObject, new TravelApproverResponseHandler(context,1));
    }

}
