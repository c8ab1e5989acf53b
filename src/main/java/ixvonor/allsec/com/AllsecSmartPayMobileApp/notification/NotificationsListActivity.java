/*
 * Lists the user's notifications from the server and lets them be deleted. onCreate reads session
 * values from the encrypted preferences file mypre, gives an empty list to a NotificationAdapter,
 * attaches pull-to-refresh and item-touch handlers, and then calls loadNotifications.
 * loadNotifications and deleteNotification both POST JSON to the same notifications endpoint and
 * are told apart by moduleId and messageStatus. Responses go to NotificationHolder and
 * ResponseHandler3, and each handler receives this activity; the delete handler also receives the
 * list position of the item.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.notification;

import model.DialogClickListener;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ResponseHandler3;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.CameraPermissionCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffRefreshRunnable;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee.TravelClickHandler;

import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.network2.ApiRequest;

import app.boxes.AppUtils;

import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import adapters.ActionClickListener2;

import callbacks.NotificationHolder;
import callbacks.ApproverTabSelectedListener;

import adapters.NotificationAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class NotificationsListActivity extends BaseActivity implements ActionClickListener2
{
    public SwipeRefreshLayout  refreshLayout;

    public final Paint                       paint        = new Paint();

    public Toolbar toolbar;
    public RecyclerView recyclerView;

    /**
     * The same list instance is handed to the adapter when the adapter is created.
     */
    public ArrayList items;
    public NotificationAdapter adapter;
    public TextView emptyView;

    // Session variable
    public static SharedPreferences prefs = null;
    /**
     * These are read once in onCreate and reused by both requests; a missing key gives the empty
     * string, which is sent as is.
     */
    public String sessionKey, companyId, employeeId;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_notifications_list);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        refreshLayout   = findViewById(R.id.swipeRefresh);

        // Session variables
        prefs       = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String mobileUserName   = prefs.getString("mobileUserName", "");
        sessionKey  = prefs.getString("sessionKey", "");

        companyId   = prefs.getString("companyId", "");
        employeeId  = prefs.getString("employeeId", "");

        String mobileUserId     = prefs.getString("mobileUserId","");
        String positionTitle    = prefs.getString("positionTitle","");

        toolbar.setNavigationOnClickListener(new TravelClickHandler(2, this));

        recyclerView = findViewById(R.id.notificationList);
        emptyView = findViewById(R.id.emptyText);
        items = new ArrayList<>();
        // This activity is passed twice: once as the context and once as the ActionClickListener2
        // it implements.
        adapter = new NotificationAdapter(this, items, this, 0 );
        recyclerView.setAdapter(adapter);

        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));

        refreshLayout.setOnRefreshListener(new CameraPermissionCallback(20, this));
        // The runnable is posted, so it runs on the UI thread after onCreate returns and the
        // layout has been set.
        refreshLayout.post(new LeaveCompOffRefreshRunnable(27, this));

        /* Touch handler for the list items */
        ApproverTabSelectedListener simpleItemTouchCallback = new ApproverTabSelectedListener(this);
        // ItemTouchHelper sends the row gestures from the attached RecyclerView to
        // ApproverTabSelectedListener.
        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recyclerView);

        /*Call the get notifications API*/
        loadNotifications();
    }

    /**
     * Asks for notifications with moduleId 2 and messageStatus P for the session's employee and
     * company. A NotificationHolder built with code 0 receives the response.
     */
    public final void loadNotifications() {
        ApiRequest apiRequest = new ApiRequest(NotificationsListActivity.this);
        String url = AppConstants.baseUrl + AppConstants.notificationsEndpoint;
        JSONObject jsonObject = new JSONObject();
        String moduleid = "2";
        String messageStatus = "P";
        String errorMessage = getResources().getString(R.string.empty_json);
        try {
            // accumulate works like put here because each key is added only once to a fresh
            // object; a repeated key would turn its value into an array.
            jsonObject.accumulate("moduleId", moduleid);
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("messageStatus", messageStatus);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        NotificationHolder mResponseHandler = new NotificationHolder(NotificationsListActivity.this, 0);
        apiRequest.postWithHandler(url, jsonObject, mResponseHandler);
    }

    // Notification delete API
    public static void deleteNotification(NotificationsListActivity notificationsListActivity, DialogClickListener notification_item, int position) {
        // The method is static, so the activity is passed in to supply the session values.
        // moduleId 4 with messageStatus D makes this a delete request for the id taken from
        // notification_item.a.
        ApiRequest apiRequest = new ApiRequest(notificationsListActivity);
        String url = AppConstants.baseUrl + AppConstants.notificationsEndpoint;
        JSONObject jsonObject = new JSONObject();
        String notificationid = notification_item.a;
        String errorMessage = notificationsListActivity.getResources().getString(R.string.delete_request);
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("empId", notificationsListActivity.employeeId);
            jsonObject.accumulate("companyId", notificationsListActivity.companyId);
            // The session's employee id is sent twice, as empId and as NotifyEmployeeId.
            jsonObject.accumulate("NotifyEmployeeId", notificationsListActivity.employeeId);
            jsonObject.accumulate("NotificationId", notificationid);
            jsonObject.accumulate("messageStatus", "D");
            jsonObject.accumulate("SessionKey", notificationsListActivity.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The list position of the item goes to the handler with code 3, tying the response to the
        // row that was deleted.
        ResponseHandler3 mResponseHandler = new ResponseHandler3(
                notificationsListActivity, position, 3);
        apiRequest.postWithHandler(url, jsonObject, mResponseHandler);
    }
}
