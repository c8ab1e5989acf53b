/*
 * Builds the approver dashboard from session values read out of the "mypre" preferences. The
 * toolbar back icon is wired to ApproverClickListener action 0 and the info icon to action 1. Four
 * status tiles share this fragment's onClick, which opens AttendanceApproverTabsActivity on the
 * matching tab. Creating the view also posts an approver count request, and ApiResponseCallback
 * receives the reply with code 19 and a reference to this fragment.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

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

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import callbacks.ApiResponseCallback;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class AttendanceApproverFragment
extends Fragment
implements View.OnClickListener {
    /**
     * Static, so all instances share one preferences reference, and each onCreateView reassigns
     * it.
     */
    public static SharedPreferences prefs;
    public Toolbar toolbar;
    public TextView name;
    public TextView position;
    public String userName;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    /**
     * Read with a default of "V". ApproverClickListener only acts on "V1" and "V".
     */
    public String designVersion;
    public String positionTitle;
    public RelativeLayout pending;
    public RelativeLayout approved;
    public RelativeLayout reject;
    public RelativeLayout cancel;
    /**
     * One count label per status tile, each looked up in onCreateView.
     */
    public TextView awaitingCount;
    public TextView rejectedCount;
    public TextView cancelledCount;
    public TextView approvedCount;

    /**
     * Passes tabIndex as the "selectedposition" extra, using 0 for pending, 1 for approved, 2 for
     * rejected and 3 for cancelled, as mapped in onClick. Nothing happens when the fragment is
     * detached.
     */
    public final void openApproverTab(int tabIndex) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), AttendanceApproverTabsActivity.class);
            intent.putExtra("selectedposition", tabIndex);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.trans_right_in, R.anim.trans_right_out);
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater,  ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent means the root's layout_* attributes are not applied, and
        // the container argument goes unused.
        View rootView = inflater.inflate(R.layout.attendance_approver_view, (ViewGroup)null);
        prefs = AppUtils.getPreferences(getActivity(), "mypre");
        prefs.edit();
        // Each missing key yields "", so these fields are never null but may be empty.
        this.userName = prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.mobileUserId = prefs.getString("mobileUserId", "");
        this.positionTitle = prefs.getString("positionTitle", "");
        this.designVersion = prefs.getString("app_design_version", "V");
        this.toolbar = (Toolbar)rootView.findViewById(R.id.toolbar);
        this.toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.colorWhite));
        this.toolbar.setNavigationIcon(R.drawable.backicon);
        // Action 0 returns to the drawer and finishes the host activity.
        this.toolbar.setNavigationOnClickListener(new ApproverClickListener(this, 0));
        ImageView leaveinformation = (ImageView)rootView.findViewById(R.id.leave_infoicon);
        // Action 1 opens the drawer without finishing the host.
        leaveinformation.setOnClickListener(new ApproverClickListener(this, 1));
        this.name = (TextView)rootView.findViewById(R.id.approvername);
        this.position = (TextView)rootView.findViewById(R.id.approverposition);
        this.name.setText(this.userName);
        this.position.setText(this.positionTitle);
        this.awaitingCount = (TextView)rootView.findViewById(R.id.awaitingApproval);
        this.rejectedCount = (TextView)rootView.findViewById(R.id.rejectedCount);
        this.cancelledCount = (TextView)rootView.findViewById(R.id.cancelledCount);
        this.approvedCount = (TextView)rootView.findViewById(R.id.apporvedCount);
        this.pending = (RelativeLayout)rootView.findViewById(R.id.pendinglayout);
        this.approved = (RelativeLayout)rootView.findViewById(R.id.appovedlayout);
        this.reject = (RelativeLayout)rootView.findViewById(R.id.reject);
        this.cancel = (RelativeLayout)rootView.findViewById(R.id.cancel);
        // All four tiles share one listener, and onClick tells them apart by view id.
        this.pending.setOnClickListener(this);
        this.approved.setOnClickListener(this);
        this.reject.setOnClickListener(this);
        this.cancel.setOnClickListener(this);
        final String url = AppConstants.baseUrl + AppConstants.approverCountPath;
        this.getResources().getString(R.string.NetworkIssueMessage);
        JSONObject entity = new JSONObject();
        try {
            // moduleId "6" and role "RM" are fixed. The other four values come from preferences
            // and are "" when a key was absent.
            entity.accumulate("moduleId", "6");
            entity.accumulate("empId", this.employeeId);
            entity.accumulate("companyId", this.companyId);
            entity.accumulate("userCode", this.mobileUserId);
            entity.accumulate("role", "RM");
            entity.accumulate("SessionKey", this.sessionKey);
        }
        catch (JSONException e) {
            // On JSONException only the stack trace is printed, and the request still goes out
            // with whatever keys were already added.
            e.printStackTrace();
        }
        // A request is posted on every view creation, so recreating the view fetches the counts
        // again.
        final ApiClient apiClient = new ApiClient(this.getActivity());
        apiClient.postRequest(url, entity, new ApiResponseCallback(19, this));
        return rootView;
    }

    @Override
    public final void onClick(View v) {
        int tabIndex;
        // Pending maps to tab 0, approved to 1, reject to 2 and cancel to 3. Any other view
        // returns without navigating.
        switch (v.getId()) {
            case R.id.reject:
                tabIndex = 2;
                break;
            case R.id.cancel:
                tabIndex = 3;
                break;
            case R.id.pendinglayout:
                tabIndex = 0;
                break;
            case R.id.appovedlayout:
                tabIndex = 1;
                break;
            default:
                return;
        }
        this.openApproverTab(tabIndex);
    }
}
