/*
 * Shows the pending expense lines of one travel claim and loads them from the server. onCreate
 * reads session values from the encrypted "mypre" preferences and claim details from the Intent
 * extras. It sets up a TravelExpenseAdapter over pendingItems and shows the edit controls only
 * when edittype is "edit". It then calls loadPendingDetails, which posts a moduleId "2" request
 * built from those fields and passes the reply to TravelDetailsResponseListener mode 1. Several
 * fields are static, so values set by one instance are visible through the class.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import form.TravelExpenseAdapter;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class Travel_Employee_Pending_Details_Activity extends BaseActivity {

    public ListView listView;
    public SwipeRefreshLayout refreshLayout;
    public TextView statusText;
    /**
     * pendingItems is the list handed to the adapter, both through its constructor and through its
     * items field.
     */
    public ArrayList pendingItems;
    /**
     * Static, so each onCreate replaces the instance that every other user of this class sees.
     */
    public static SharedPreferences preferences;
    public TravelExpenseAdapter adapter;
    public String sessionKey, companyId, employeeId, userCode;
    public Toolbar toolbar;
    public String expenseMasterId, claimId, editType, returnType;
    public static String claimStatus, claimDate, claimAmount, claimType;

    public FloatingActionButton fab;
    public Button actionButton;
    public ArrayList selectedItems;
    public Switch toggle;
    /**
     * Static and overwritten from the extras in every onCreate, so they hold the values of the
     * most recently created screen.
     */
    public static String expenseId, expenseHead, description, claimRemarks;
    public TextView claimIdText;
    /**
     * Starts at 0 and is replaced by the "selectedposition" extra, which itself defaults to 0.
     */
    public int selectedPosition =0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);
        setContentView(R.layout.leave_approval_pending_details_activity);

        // Session values come from the encrypted "mypre" file. Any missing key yields "", which is
        // then sent unchanged in the request body.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");

        preferences.edit();
        preferences.getString("mobileUserName","");
        sessionKey = preferences.getString("sessionKey","");
        companyId = preferences.getString("companyId","");
        employeeId = preferences.getString("employeeId","");
        userCode = preferences.getString("mobileUserId","");

        listView = findViewById(R.id.listView);
        refreshLayout = findViewById(R.id.swipeRefreshLayout);
        statusText = findViewById(R.id.filterCategory);

        toolbar = findViewById(R.id.pending_trips_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(Travel_Employee_Pending_Details_Activity.this, R.color.white));

        toolbar.setNavigationIcon(R.drawable.back_icon_white);

        actionButton = findViewById(R.id.approveButton);

        fab = findViewById(R.id.fab);
        toggle = findViewById(R.id.toggleAll);

        claimIdText = findViewById(R.id.claimID);
        ImageView accrualButton = findViewById(R.id.accrual_button);
        accrualButton.setOnClickListener(new TravelDetailsClickListener(this, 0));

        // The starting Intent must carry extras, because getExtras() returns null otherwise and
        // the next line would throw. Individual keys fall back to the defaults given.
        Bundle extras = getIntent().getExtras();
        expenseMasterId = extras.getString("expenseMasterId", "");

        claimId = extras.getString("n_CLAIM_ID","");
        editType = extras.getString("edittype", "");
        expenseId = extras.getString("n_EXPENSE_ID","");
        expenseHead = extras.getString("s_EXPENSE_HEAD","");
        description = extras.getString("s_DESCRIPTION","");
        // returnType defaults to "individual" when the extra is absent.
        returnType = extras.getString("returntype", "individual");
        selectedPosition = extras.getInt("selectedposition", 0);

        toolbar.setNavigationOnClickListener(new TravelDetailsClickListener(this, 1));

        selectedItems = new ArrayList();
        pendingItems = new ArrayList();

        claimIdText.setText(claimId);

        // The adapter is constructed with the row layout and pendingItems, and its fields are then
        // assigned directly. Its mode comes from editType, extraText is the claim id, and the
        // session values are read again from the same prefs into TravelExpenseAdapter's static
        // prefs.
        adapter = new TravelExpenseAdapter(Travel_Employee_Pending_Details_Activity.this, R.layout.expense_pending_item, pendingItems);
        new ArrayList();
        adapter.layoutResId = R.layout.expense_pending_item;
        adapter.context = this;
        adapter.items = pendingItems;
        adapter.mode = editType;
        adapter.expenseMasterId = expenseMasterId;
        adapter.extraText = claimId;
        adapter.selectedPosition = selectedPosition;
        adapter.returnType = returnType;
        (TravelExpenseAdapter.prefs = AppUtils.getEncryptedPrefs(this, "mypre")).edit();
        TravelExpenseAdapter.prefs.getString("mobileUserName", "");
        adapter.sessionKey = TravelExpenseAdapter.prefs.getString("sessionKey", "");
        adapter.companyId = TravelExpenseAdapter.prefs.getString("companyId", "");
        adapter.empId = TravelExpenseAdapter.prefs.getString("employeeId", "");
        adapter.userCode = TravelExpenseAdapter.prefs.getString("mobileUserId", "");

        listView.setAdapter(adapter);

        // editType is never null here because its default is "". Any value other than "edit" hides
        // the fab and the action button and makes the toggle unclickable.
        if(editType.equals("edit")){
            fab.setVisibility(View.VISIBLE);
            toggle.setClickable(true);
            actionButton.setVisibility(View.VISIBLE);
        } else{
            fab.setVisibility(View.GONE);
            actionButton.setVisibility(View.GONE);
            toggle.setClickable(false);
        }

        //Set up swipe refresh layout
        refreshLayout.setOnRefreshListener(new CameraPermissionCallback(19, this));
        // The runnable is queued on the refresh layout and runs on the UI thread after the current
        // work, not inside onCreate.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(24, this));

        //loading the data to list view with swipe refresh indicator
        loadPendingDetails();

        // The fab and action button get their listeners even when hidden. The accrual icon uses
        // TravelDetailsClickListener mode 0, navigation uses mode 1, the fab mode 2 and the action
        // button mode 3.
        fab.setOnClickListener(new TravelDetailsClickListener(this, 2));
        actionButton.setOnClickListener(new TravelDetailsClickListener(this, 3));
    }

    /**
     * Reads employeeId, companyId, claimId, expenseMasterId, userCode and sessionKey from fields,
     * so it must run after onCreate has set them. Each call creates a new ApiClient and passes it
     * the body.
     */
    public final void loadPendingDetails(){

        // The URL is baseUrl followed by apiPath, appended to the builder that startRefreshAndUrl
        // returns after being given refreshLayout and true.
        String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();

        JSONObject jsonBody = new JSONObject();

        /*
        * Input -
        * moduleId, empId, companyId, claimId, expenseMasterId, userCode, SessionKey
        * */
        getResources().getString(R.string.mobileUserName);


        try {
            jsonBody.accumulate("moduleId", "2");
            jsonBody.accumulate("empId", employeeId);
            jsonBody.accumulate("companyId", companyId);
            jsonBody.accumulate("claimId", claimId);
            jsonBody.accumulate("expenseMasterId", expenseMasterId);
            jsonBody.accumulate("userCode", userCode);
            jsonBody.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient pinChangeRequest = new ApiClient(this);

        // The reply goes to a TravelDetailsResponseListener in mode 1 that holds this activity.
        pinChangeRequest.postPinChange(url, jsonBody, new TravelDetailsResponseListener(this, 1));

    }
}
