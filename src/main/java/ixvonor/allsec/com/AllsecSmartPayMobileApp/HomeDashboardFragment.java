/*
 * Home dashboard screen. On creation it reads the signed-in user's details from encrypted
 * preferences, hides the five summary sections and binds their list views to click listeners. It
 * then posts a module-list request; FragmentResponseHandler parses the reply into groupModuleList
 * and calls back into renderModules. renderModules inflates one card per module with one row per
 * item, then, depending on stored flags, may ask for notification permission and refresh the
 * company token. updateSubscriptionStatus posts the subscription choice. The static preferences
 * field is set in onCreateView and is read by the static method, the handlers and the dialog
 * listeners, so onCreateView must run first.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.actions.ActionClickListener;
import app.network2.ApiClient;
import common.AppConstants;
import callbacks.PermissionResultCallback;
import app.employee.ListModel;
import app.employee.ThreeFieldModel;
import app.boxes.AppUtils;

public class HomeDashboardFragment extends androidx.fragment.app.Fragment {

    /**
     * Static so that updateSubscriptionStatus and FragmentResponseHandler can reach it without an
     * instance. It is null until the first onCreateView and is reassigned on each view creation.
     */
    public static SharedPreferences preferences;

    public LinearLayout linearLayout, linearLayoutRequest, linearLayoutApprovals, linearLayoutAlerts, linearLayoutHistory;
    public TextView dashboardnameTV, dashboardpositionTV;
    public ExpandableHeightListView dashboardlist, dashboardlistREQUEST, dashboardlistApprovals, dashboardlistAlerts, dashboardlistHistory;

    public String username, session_key, companyId, empId, positionTitle, userId;

    /**
     * Shared with NotificationPermissionClickListener and NotificationCancelListener, which write
     * the alloW_NOTIFICATON flag through it.
     */
    public SharedPreferences.Editor editor;

    public LinearLayout moduleContainer;

    /**
     * Filled by FragmentResponseHandler from the module reply and read by renderModules. Each
     * ListModel holds a title, a code, the enable flag in description, and its item rows.
     */
    public ArrayList<ListModel> groupModuleList;
    /**
     * Read by position in ExtendedHoursItemClickListener: modes 0 to 4 map to today, week, month,
     * leave and OT in that order.
     */
    public ArrayList listViewTodayItems, listViewWeekItems, listViewMonthItems, listViewLeaveItems,listViewOTItems;

    public HomeDashboardFragment() {
        // Required empty public constructor
    }


    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_home_dasboard, container, false);
        // The preferences must be opened before the fields below are read from them and before
        // other classes use the static field.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        editor = preferences.edit();
        // The stored locale is applied first so that the language check below sees it. Arabic gets
        // a right-to-left window and every other language left-to-right.
        Language_Change_Activity.applyStoredLocale(getActivity());
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }


        // Missing keys read as empty strings, and those empty values are sent unchanged in the
        // module request below.
        username= preferences.getString("mobileUserName", "");
        session_key= preferences.getString("sessionKey", "");
        companyId= preferences.getString("companyId", "");
        empId= preferences.getString("employeeId", "");
        userId= preferences.getString("mobileUserId", "");
        positionTitle= preferences.getString("positionTitle", "");

        dashboardnameTV = (TextView)view.findViewById(R.id.dashboardname_tv);
        dashboardpositionTV = (TextView)view.findViewById(R.id.dashboardposition_tv);
        dashboardlist = (ExpandableHeightListView) view.findViewById(R.id.mylistview);
        dashboardlistREQUEST = (ExpandableHeightListView) view.findViewById(R.id.mylistviewREQUESTS);
        dashboardlistApprovals = (ExpandableHeightListView) view.findViewById(R.id.mylistviewApprovals);
        dashboardlistAlerts = (ExpandableHeightListView) view.findViewById(R.id.mylistviewAlerts);
        dashboardlistHistory = (ExpandableHeightListView) view.findViewById(R.id.mylistviewHistory);
        linearLayout = (LinearLayout) view.findViewById(R.id.linearlayoutSummary);
        linearLayoutRequest = (LinearLayout) view.findViewById(R.id.linearlayoutRequest);
        linearLayoutApprovals = (LinearLayout) view.findViewById(R.id.linearlayoutApprovals);
        linearLayoutAlerts = (LinearLayout) view.findViewById(R.id.linearlayoutAlerts);
        linearLayoutHistory = (LinearLayout) view.findViewById(R.id.linearlayoutHistory);
        TextView dashboardcountTV = (TextView)view.findViewById(R.id.dashboardcount_tv);
        TextView dashboardcountRequestTV = (TextView)view.findViewById(R.id.dashboardcountRequest_tv);
        TextView dashboardcountApprovalsTV = (TextView)view.findViewById(R.id.dashboardcountApprovals_tv);
        TextView dashboardcountAlertsTV = (TextView)view.findViewById(R.id.dashboardcountAlerts_tv);
        TextView dashboardCountHistoryTV = (TextView)view.findViewById(R.id.dashboardcountHistory_tv);


        // All five summary sections start hidden.
        linearLayout.setVisibility(View.GONE);
        linearLayoutRequest.setVisibility(View.GONE);
        linearLayoutApprovals.setVisibility(View.GONE);
        linearLayoutAlerts.setVisibility(View.GONE);
        linearLayoutHistory.setVisibility(View.GONE);

        dashboardlist.setExpanded(true);
        dashboardlistREQUEST.setExpanded(true);
        dashboardlistApprovals.setExpanded(true);
        dashboardlistAlerts.setExpanded(true);
        dashboardlistHistory.setExpanded(true);


        moduleContainer = (LinearLayout) view.findViewById(R.id.module_container);
        // The lists are created before the request below is posted, so the reply handler always
        // finds a list to clear and fill.
        groupModuleList = new ArrayList<>();
        listViewTodayItems = new ArrayList<>();
        listViewWeekItems = new ArrayList<>();
        listViewMonthItems = new ArrayList<>();
        listViewLeaveItems = new ArrayList<>();
        listViewOTItems = new ArrayList<>();
        // The mode passed to each listener ties a view to its backing list: 0 summary to today, 1
        // requests to week, 2 approvals to month, 3 alerts to leave, 4 history to OT.
        dashboardlist.setOnItemClickListener(new ExtendedHoursItemClickListener(this, 0));
        dashboardlistREQUEST.setOnItemClickListener(new ExtendedHoursItemClickListener(this, 1));
        dashboardlistApprovals.setOnItemClickListener(new ExtendedHoursItemClickListener(this, 2));
        dashboardlistAlerts.setOnItemClickListener(new ExtendedHoursItemClickListener(this, 3));
        dashboardlistHistory.setOnItemClickListener(new ExtendedHoursItemClickListener(this, 4));

        dashboardnameTV.setText(username);
        dashboardpositionTV.setText(positionTitle);

        // The role is fixed to "RM" and the module id to "1" for this request. The session key is
        // sent under SessionKey, with a capital S.
        String roleId = "RM";
        String url = AppConstants.baseUrl + AppConstants.modulesPath;
        getResources().getString(R.string.MODULE_ID);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("empId", empId);
            jsonObject.accumulate("role", roleId);
            jsonObject.accumulate("userId", userId);
            jsonObject.accumulate("companyId",companyId);
            jsonObject.accumulate("SessionKey",session_key);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is posted only while the fragment is attached. Mode 1 makes the handler
        // rebuild and render the module list from the reply.
        if (getActivity()!=null) {
            ApiClient apiClient = new ApiClient(getActivity());
            apiClient.postPinChange(url, jsonObject, new FragmentResponseHandler(this, 1));
        }

        return view;
    }

    /**
     * Posts the subscription status together with the stored firebasetoken, which is empty if none
     * was saved. Mode 0 of the handler ignores transport errors and reacts only to failures
     * reported in authenticationResponse. It reads the static preferences, so onCreateView must
     * have run once.
     */
    public static void updateSubscriptionStatus(HomeDashboardFragment fragment, String status) {
        String requestUrl = AppConstants.baseUrl + AppConstants.subscriptionPath;
        String deviceToken = preferences.getString("firebasetoken", "");
        if (fragment.getActivity()!=null) {
            fragment.getActivity().getResources().getString(R.string.MODULE_ID);
            JSONObject payload = new JSONObject();
            try {
                payload.accumulate("moduleId", "1");
                payload.accumulate("empId", fragment.empId);
                payload.accumulate("companyId", fragment.companyId);
                payload.accumulate("subscriptionStatus", status);
                payload.accumulate("notificationToken", deviceToken);
                payload.accumulate("SessionKey", fragment.session_key);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiClient apiClient = new ApiClient(fragment.getActivity());
            apiClient.postPinChange(requestUrl, payload, new FragmentResponseHandler(fragment, 0));
        }
    }

    /**
     * Replaces every module card in moduleContainer; because the container is cleared first,
     * calling it twice does not duplicate cards.
     */
    public final void renderModules(){
        moduleContainer.removeAllViews();
        for (int i = 0; i < groupModuleList.size(); i++) {

            View moduleLayout = getLayoutInflater().inflate(R.layout.module_layout, null);
            RoundedImageView imageView = (RoundedImageView) moduleLayout.findViewById(R.id.iconImageView);
            String DESCRIPTION = groupModuleList.get(i).description;
            String type = groupModuleList.get(i).code;
            String title = groupModuleList.get(i).title;

            // The module code picks the icon, with case-sensitive matching. "Alert" and any
            // unknown code use the alerts icon, so "lms" gets the alerts icon, not the leave one.
            if (type.equals("LMS")) {
                imageView.setImageResource(R.drawable.ic_leave);
            } else if (type.equals("AMS")) {
                imageView.setImageResource(R.drawable.ic_attendance);
            } else if (type.equals("REIMB")) {
                imageView.setImageResource(R.drawable.ic_reimboursement);
            } else if (type.equals("HELPDESK")) {
                imageView.setImageResource(R.drawable.ic_help_desk);
            } else if (type.equals("Alert")) {
                imageView.setImageResource(R.drawable.ic_alerts);
            } else if (type.equals("TRF")) {
                imageView.setImageResource(R.drawable.ic_wmwfh);
            } else if (type.equals("ERS")) {
                imageView.setImageResource(R.drawable.ic_employee_relation);
            } else {
                imageView.setImageResource(R.drawable.ic_alerts);
            }

            TextView titleView = (TextView) moduleLayout.findViewById(R.id.title);
            titleView.setText(title);
            LinearLayout contain = (LinearLayout) moduleLayout.findViewById(R.id.container);
            ArrayList<ThreeFieldModel> list = groupModuleList.get(i).items;

            for (int j = 0; j < list.size(); j++) {
                String code = list.get(j).code;
                String name = list.get(j).name;
                String screen_type = list.get(j).type;
                // Each item becomes one row, with its code as the label and its name as the value.
                // The click handler gets the item's screen type, so a tap is routed by s_SCREEN.
                View moduleItemLayout = getLayoutInflater().inflate(R.layout.module_item_layout, null);
                TextView codeTextView = (TextView) moduleItemLayout.findViewById(R.id.module_item_title);
                TextView valueTextView = (TextView) moduleItemLayout.findViewById(R.id.value);
                codeTextView.setText(code);
                valueTextView.setText(name);
                moduleItemLayout.setOnClickListener(new ActionClickListener(18, HomeDashboardFragment.this, screen_type));
                contain.addView(moduleItemLayout);
            }


            // A module is inflated and added even when hidden. Only "Y" makes it visible; "N" or
            // any other value sets it to GONE.
            if(DESCRIPTION.equals("Y")){
                moduleLayout.setVisibility(View.VISIBLE);
            }else{
                moduleLayout.setVisibility(View.GONE);
            }

            //set
            // layout to main layout
            moduleContainer.addView(moduleLayout);
        }

        // Kiểm tra quyền thông báo
        if (preferences.getString("alloW_NOTIFICATON", "").equals("P")){
            // The prompt shows while the stored flag is "P". Allow, No Thanks and cancelling each
            // store "I", so once it is answered or dismissed it stops appearing.
            if (getActivity()!=null) {
                androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity());
                builder.setCancelable(true);
                builder.setTitle("Harborline Notifications");
                builder.setView(getLayoutInflater().inflate(R.layout.app_permission_layout, null));
                builder.setPositiveButton("Allow", new NotificationPermissionClickListener(this, 0));
                builder.setNegativeButton("No Thanks", new NotificationPermissionClickListener(this, 1));
                builder.setOnCancelListener(new NotificationCancelListener(0, this));
                builder.create().show();
            }


        }

        // Kiểm tra xem có cần tạo mã thông báo mới hay không
        if (preferences.getString("neW_TOKEN", "").equals("Y")) {
            // The company id goes to the FirebaseMessaging call, and PermissionResultCallback mode
            // 9 handles its result. The flag is reset to "N" right away, before that result
            // arrives, so this method does not repeat the call on a later render.
            String url = companyId;
            FirebaseMessaging.c().j(url)
                    .addListener(new PermissionResultCallback(9, this));
            editor.putString("neW_TOKEN", "N");
            editor.apply();
        }
    }

}
