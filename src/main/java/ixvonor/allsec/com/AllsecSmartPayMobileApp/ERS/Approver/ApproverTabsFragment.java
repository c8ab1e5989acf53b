/*
 * Sets up the approver's claim-status tab screen. It reads the session values saved in encrypted
 * preferences, configures the tab strip, decides which tab is selected and posts a request built
 * from those values. The response goes to a DashboardResponseListener in mode 3, constructed with
 * this fragment, which holds the fields read here. Tapping one of the three tab labels opens
 * ERSApproverTabActivity at that tab rather than switching pages in place.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import common.AppConstants;
import app.network2.ApiClient;
import app.attachment2.ErsPagerAdapter;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class ApproverTabsFragment extends Fragment implements View.OnClickListener {
   /**
    * Static, so the preferences opened by the latest onCreateView are shared by every instance.
    */
   public static SharedPreferences prefs;
   public String sessionKey;
   public String companyId;
   public String employeeId;
   public String mobileUserId;
   public ViewPager2 viewPager;
   public TabLayout tabLayout;
   public ErsPagerAdapter adapter;
   public int primaryColor;
   public int accentColor;
   public int textColor;
   public int subtextColor;
   public final String[] statusCodes = new String[]{"0", "0", "0"};
   public int selectedPosition = 0;

   public ApproverTabsFragment() {
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      View root = inflater.inflate(R.layout.pay_indiv_my_approver_status_fragment, (ViewGroup)null);
      this.primaryColor = ThemeUtils.resolveAttrColor(this.getActivity(), R.attr.tabIconSelected);
      this.accentColor = ThemeUtils.resolveAttrColor(this.getActivity(), R.attr.tabIcon);
      this.textColor = ThemeUtils.resolveAttrValue(this.getActivity(), R.attr.textcolor);
      this.subtextColor = ThemeUtils.resolveAttrValue(this.getActivity(), R.attr.textcolorsub);
      prefs = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
      prefs.edit();
      prefs.getString("mobileUserName", "");
      this.sessionKey = prefs.getString("sessionKey", "");
      this.companyId = prefs.getString("companyId", "");
      this.employeeId = prefs.getString("employeeId", "");
      this.mobileUserId = prefs.getString("mobileUserId", "");
      this.viewPager = (ViewPager2)root.findViewById(R.id.list_view_dashboard);
      this.tabLayout = (TabLayout)root.findViewById(R.id.drawer_tabhost);
      // Mode 1 is TabLayout.MODE_FIXED and gravity 0 is GRAVITY_FILL, so the tabs share the full
      // width.
      this.tabLayout.setTabMode(1);
      this.tabLayout.setTabGravity(0);
      Bundle getData = this.getArguments();
      // Fragment arguments take priority. Otherwise the position comes from the hosting activity's
      // intent, and that extra is removed so a later fragment in the same activity falls back to 0
      // instead of reusing it.
      if (getData != null) {
         this.selectedPosition = getData.getInt("claim_selectedposition_approver", 0);
      } else {
         this.selectedPosition = this.getActivity().getIntent().getIntExtra("claim_selectedposition_approver", 0);
         this.getActivity().getIntent().removeExtra("claim_selectedposition_approver");
      }

      String sendurl = AppConstants.baseUrl + AppConstants.endpoint;
      JSONObject jsonObj = new JSONObject();
      this.getResources().getString(R.string.personal_getPin);

      try {
         // On a fresh object, accumulate simply sets each key. The employee id is sent both as
         // empId and approverId, and status "P" is the code the approver screens treat as pending.
         jsonObj.accumulate("moduleId", "10");
         jsonObj.accumulate("empId", this.employeeId);
         jsonObj.accumulate("approverId", this.employeeId);
         jsonObj.accumulate("status", "P");
         jsonObj.accumulate("companyId", this.companyId);
         jsonObj.accumulate("userCode", this.mobileUserId);
         jsonObj.accumulate("SessionKey", this.sessionKey);
      } catch (JSONException e) {
         e.printStackTrace();
      }

      ApiClient apiClient = new ApiClient(this.getActivity());
      apiClient.postPinChange(sendurl, jsonObj, new DashboardResponseListener(this, 3));
      return root;
   }

   public final void openTab(int position) {
      // Skips the launch when the fragment is no longer attached, since getActivity() then returns
      // null.
      if(this.getActivity() != null) {
         Intent intent = new Intent(this.getActivity(), ERSApproverTabActivity.class);
         intent.putExtra("selectedposition", position);
         this.startActivity(intent);
         this.getActivity().overridePendingTransition(R.anim.simple_fade_in, R.anim.simple_fade_out);
      }

   }

   @Override
   public final void onClick(View v) {
      int id = v.getId();
      // The three label ids map to positions 0, 1 and 2; other clicked views are ignored.
      if (id == R.id.cartTabLabel) {
         this.openTab(0);
      } else if (id == R.id.trackTabLabel) {
         this.openTab(1);
      } else if (id == R.id.historyTabLabel) {
         this.openTab(2);
      }

   }


}
