/*
 * Lists attendance requests for approval, with pull-to-refresh, select-all and approve controls.
 * onCreateView loads session values from encrypted preferences, binds the views and wires each
 * listener, keeping the select-all box and bottom bar hidden at first. setUserVisibleHint starts
 * the first fetch once the fragment is visible and shown. fetchAttendanceList posts module "10",
 * status "P" and role "RM" with the session values, and ApiResponseCallback code 22 handles the
 * reply. The select-all box, footer text and preferences are static, so they hold whatever the
 * most recent onCreateView assigned.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.adapters2.SelectableArrayAdapter;
import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.RefreshTask;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import config.ApiConstants;
import app.adapters.CheckedChangeHandler;
import callbacks.ApiResponseCallback;
import models.AttendanceRequestItem;
import app.network2.ApiClient;
import utils.SharedPrefsHelper;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class AttendanceListFragment extends androidx.fragment.app.Fragment {
   public TextView emptyText;
   public SwipeRefreshLayout refreshLayout;
   public ListView listView;
   public SelectableArrayAdapter adapter;
   public LinearLayout bottomLayout;
   /**
    * Static, so other classes reach the box through the class, and each new view replaces the one
    * held here.
    */
   public static CheckBox selectAllCheckBox;
   public static TextView footerText;
   public Button actionButton;
   public String title;
   public static SharedPreferences prefs;
   public String sessionKey;
   public String companyId;
   public String employeeId;
   public String mobileUserId;
   public String designVersion;
   public String filterText;
   public final ArrayList listItems = new ArrayList();
   public final ArrayList selectedItems = new ArrayList();
   public AttendanceRequestItem[] requestItems;
   /**
    * Guards setUserVisibleHint so the list is fetched only once per fragment instance; swipe
    * refresh goes through a separate listener.
    */
   public boolean loaded = false;

   public final void fetchAttendanceList() {
      // The request URL is the base URL plus the list path, appended to the builder that the
      // helper returns after it is given refreshLayout and true.
      String url = com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(refreshLayout, true).append(AppConstants.baseUrl).append(ApiConstants.attendanceListPath).toString();
      String message = this.getResources().getString(R.string.progressMessage);
      JSONObject parameters = new JSONObject();
      // A JSONException is only printed, and the request is still sent with whichever fields were
      // added before it.
      try {
         parameters.accumulate("moduleId", "10");
         parameters.accumulate("empId", employeeId);
         parameters.accumulate("companyId", companyId);
         parameters.accumulate("status", "P");
         parameters.accumulate("role", "RM");
         parameters.accumulate("SessionKey", sessionKey);
      } catch (JSONException e) {
         e.printStackTrace();
      }
      // The reply goes to ApiResponseCallback with code 22 and this fragment, which handles the
      // list result.
      new ApiClient(getActivity()).postPinChange(url, parameters, new ApiResponseCallback(22, this));
   }

   @Override
   public final void setUserVisibleHint(boolean isVisibleToUser) {
      super.setUserVisibleHint(isVisibleToUser);
      // Load the list only once, the first time the visible fragment is shown to the user
      if (isVisible() && isVisibleToUser) {
         if (!loaded) {
            fetchAttendanceList();
            // loaded is set when the request is issued, not when it succeeds, so a failed fetch is
            // not retried through this path.
            loaded = true;
         }
      }
   }
   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View view = inflater.inflate(R.layout.fragment_attendance_list, null, false);
      // Reassigns the static prefs on every view creation; the other reads below default to ""
      // when a key is absent.
      prefs = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
      SharedPreferences.Editor editor = prefs.edit();
      prefs.getString("mobileUserName", "");
      this.sessionKey = prefs.getString("sessionKey", "");
      this.companyId = prefs.getString("companyId", "");
      this.employeeId = prefs.getString("employeeId", "");

      listView = (ListView)view.findViewById(R.id.list);
      actionButton = (Button)view.findViewById(R.id.noGatePassRequest);
      refreshLayout = (SwipeRefreshLayout)view.findViewById(R.id.swipe_refresh_layout);
      // Swipe refresh is handled by ApiResponseCallback under code 4, separate from the code 22
      // used for the fetch reply.
      refreshLayout.setOnRefreshListener(new ApiResponseCallback(4, this));
      selectAllCheckBox = (CheckBox) view.findViewById(R.id.selectAllCheckbox);
      selectAllCheckBox.setVisibility(View.GONE);
      selectAllCheckBox.setOnCheckedChangeListener(new CheckedChangeHandler(6, this));
      emptyText = (TextView)view.findViewById(R.id.empty);
      // Posting to refreshLayout runs RefreshTask after the view is attached and laid out, rather
      // than inside onCreateView.
      refreshLayout.post(new RefreshTask(4, this));
      listView.setOnItemClickListener(new AttendanceListItemClickListener(4, this));
      bottomLayout = (LinearLayout)view.findViewById(R.id.bottomLayout);
      footerText = (TextView)view.findViewById(R.id.footerText);
      bottomLayout.setVisibility(View.GONE);
      ((ImageView)view.findViewById(R.id.approveAll)).setOnClickListener(new ApproveAllClickListener(this, 0));
      actionButton.setOnClickListener(new ApproveAllClickListener(this,1));
      return view;
   }
}
