/*
 * Approver home screen: shows the signed-in approver's name and position and fetches two sets of
 * counters when its view is created. It wires six counter rows, the menu image and the toolbar
 * back icon to ApproverNavClickListener. Session values come from the encrypted "mypre"
 * preferences and are sent with both requests. Both replies go through PendingCountCallback, which
 * writes straight into the TextView fields held here: position 0 fills the leave counters and
 * position 1 fills the cancellation counters. openCancelTab and openLeaveRequest are the targets
 * the nav listener calls for row clicks.
 */
package app.leave2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.ApproverCancellationTabsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver.Approver_LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproverHomeFragment extends Fragment {
    /**
     * Static, so every instance shares the last preferences object opened in onCreateView.
     */
    public static SharedPreferences prefs;
    public Toolbar toolbar;
    public TextView userNameView;
    public TextView positionView;
    public String userName, sessionKey, companyId, employeeId, positionTitle;
    public RelativeLayout pendingRowLayout, approvedRowLayout, rejectedRowLayout;
    /**
     * Counter views filled by PendingCountCallback; a count of zero hides its view.
     */
    public TextView leavePendingView, leaveApprovedView, leaveRejectedView, cancelPendingView, cancelApprovedView, cancelRejectedView;
    /**
     * Read with default "V", so when the preference is unset the menu and back icon open
     * SlidingDrawer rather than SlidingDrawer_New_K.
     */
    public String appDesignVersion;

    /**
     * Opens the cancellation tabs screen at tab 0, 1 or 2, which the pending, approved and
     * declined cancel rows pass. It does nothing if the fragment is detached, since both the
     * intent and the transition need the activity.
     */
    public final void openCancelTab(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), ApproverCancellationTabsActivity.class);
            intent.putExtra("cancel_selectedposition_approver", position);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    /**
     * Opens the leave request screen with extra "selectedposition". The pending, approved and
     * rejected rows pass 0, 1 and 2 here through ApproverNavClickListener codes 7, 6 and 5.
     */
    public final void openLeaveRequest(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), Approver_LeaveRequestActivity.class);
            intent.putExtra("selectedposition", position);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.pull_in_left, R.anim.push_out_right);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = (ViewGroup) inflater.inflate(R.layout.activity_approver_home_page_v1, null);
        String str = "mypre";
        // Preferences must be opened before the fields below are read. Every string defaults to
        // empty except the design version.
        prefs = AppUtils.getEncryptedPrefs(getActivity(), str);
        SharedPreferences.Editor editor = prefs.edit();
        userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        positionTitle = prefs.getString("positionTitle", "");
        appDesignVersion = prefs.getString("app_design_version", "V");

        ViewPager viewPager = view.findViewById(R.id.viewpagertab);
        final TextView tabBarView = view.findViewById(R.id.sample_text_view);
        cancelPendingView = view.findViewById(R.id.cancel_pending_count_txt);
        cancelApprovedView = view.findViewById(R.id.cancel_approved_count_txt);
        cancelRejectedView = view.findViewById(R.id.cancel_decline_count_txt);
        leavePendingView = view.findViewById(R.id.leave_pending_count_txt);
        leaveApprovedView = view.findViewById(R.id.leave_approved_count_txt);
        leaveRejectedView = view.findViewById(R.id.leave_decline_count_txt);

        ImageView sliderPageMenuButton = view.findViewById(R.id.imageView1);

        // Codes 0 (menu image) and 1 (back icon) act the same way in ApproverNavClickListener,
        // opening the drawer screen for the stored design version.
        sliderPageMenuButton.setOnClickListener(new ApproverNavClickListener(this, 0));

        userNameView = (TextView) view.findViewById(R.id.approver_nameTxt);
        positionView = (TextView) view.findViewById(R.id.approver_desc);
        userNameView.setText(userName);
        positionView.setText(positionTitle);

        List<Fragment> list = new ArrayList<Fragment>();
        toolbar = (Toolbar) view.findViewById(R.id.app_bar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.back);

        toolbar.setNavigationOnClickListener(new ApproverNavClickListener(this, 1));

        pendingRowLayout = (RelativeLayout) view.findViewById(R.id.leave_pending_layout);
        approvedRowLayout = (RelativeLayout) view.findViewById(R.id.leave_approved_layout);
        rejectedRowLayout = (RelativeLayout) view.findViewById(R.id.leave_decline_layout);
        RelativeLayout cancelPendingRowLayout = (RelativeLayout) view.findViewById(R.id.cancel_pending_layout_V1);
        RelativeLayout cancelApprovedRowLayout = (RelativeLayout) view.findViewById(R.id.cancel_approved_layout_V1);
        RelativeLayout cancelDeclineRowLayout = (RelativeLayout) view.findViewById(R.id.cancel_decline_layout_V1);


        // Cancellation rows use codes 2 to 4, which map to cancel tabs 0 to 2.
        cancelPendingRowLayout.setOnClickListener(new ApproverNavClickListener(this, 2));

        cancelApprovedRowLayout.setOnClickListener(new ApproverNavClickListener(this, 3));

        cancelDeclineRowLayout.setOnClickListener(new ApproverNavClickListener(this, 4));

        // Leave rows use codes in reverse order: pending 7, approved 6, rejected 5.
        pendingRowLayout.setOnClickListener(new ApproverNavClickListener(this, 7));

        approvedRowLayout.setOnClickListener(new ApproverNavClickListener(this, 6));

        rejectedRowLayout.setOnClickListener(new ApproverNavClickListener(this, 5));


        // Request with moduleId "3" to homeCountsPath. Its reply goes to PendingCountCallback
        // position 1, the branch that fills the cancellation counters.
        String url = AppConstants.baseUrl + AppConstants.homeCountsPath;
        String alerttitle = getResources().getString(R.string.alert_string);
        JSONObject params = new JSONObject();
        try {
            params.accumulate("moduleId", "3");
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("role", "RM");
            params.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient client = new ApiClient(getActivity());
        client.postPinChange(url, params, new PendingCountCallback(this, 1));

        // Second request, moduleId "4" to homeListPath, answered by position 0, which fills the
        // leave counters. Each reply writes only its own three views, so neither overwrites the
        // other.
        String url2 = AppConstants.baseUrl + AppConstants.homeListPath;
        JSONObject param = new JSONObject();
        try {
            param.accumulate("moduleId", "4");
            param.accumulate("empId", employeeId);
            param.accumulate("companyId", companyId);
            param.accumulate("role", "RM");
            param.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        ApiClient client2 = new ApiClient(getActivity());
        client2.postPinChange(url2, param, new PendingCountCallback(this, 0));

        return view;
    }
}
