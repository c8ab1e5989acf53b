/*
 * Sets up a tabbed screen and requests the items with status "PENDINNG". onCreateView resolves tab
 * colors and text appearances from the theme, picks the starting page and selected position from
 * the activity intent, reads the session values from encrypted preferences, configures the
 * TabLayout and posts a dashboard request. The reply goes to ApiResponseCallback with selector 8
 * and this fragment. pagerAdapter is not assigned in this class.
 */
package app.approval.ui;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import app.boxes.AppUtils;
import common.AppConstants;
import app.network2.ApiClient;
import claims.EmployeeTabAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class LeaveTabsFragment extends Fragment {
    public String companyId;


    public String employeeId;
    public String sessionKey;
    /**
     * Taken from the travel_selectedposition_approver intent extra, or 0 when that extra is
     * absent.
     */
    public int selectedPosition;
    public int selectedTabColor;
    public int selectedTabTextAppearance;
    public TabLayout tabLayout;
    public int unselectedTabColor;
    public int unselectedTabTextAppearance;
    public ViewPager2 viewPager;
    public EmployeeTabAdapter pagerAdapter;
    public String userCode;
    /**
     * Static and shared by every instance; reassigned on each onCreateView.
     */
    public static SharedPreferences preferences;
    /**
     * Final array that starts as two "0" strings, so only its elements can change, never its
     * length.
     */
    public final String[] tabCounts = {"0", "0"};

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        ViewGroup inflate = (ViewGroup) layoutInflater.inflate(R.layout.fragment_leave_tabs, (ViewGroup) null);
        // These four values come from the activity's theme attributes, so getActivity() must be
        // non-null here.
        this.selectedTabColor = ThemeUtils.resolveColor(getActivity(), R.attr.tabSelectedColor);
        this.unselectedTabColor = ThemeUtils.resolveColor(getActivity(), R.attr.tabUnselectedColor);
        this.selectedTabTextAppearance = ThemeUtils.resolveResourceId(getActivity(), R.attr.selectedTabAppearance);
        this.unselectedTabTextAppearance = ThemeUtils.resolveResourceId(getActivity(), R.attr.unselectedTabAppearance);
        this.viewPager = inflate.findViewById(R.id.viewPager);
        Intent intent = getActivity().getIntent();
        // TabNumber is read as a String: "0" and "1" move the pager, and any other value leaves
        // its current item unchanged.
        if (intent.hasExtra("TabNumber")) {
            String tabNumberString = intent.getExtras().getString("TabNumber");
            if (tabNumberString.equals("0")) {
                this.viewPager.setCurrentItem(0);
            } else if (tabNumberString.equals("1")) {
                this.viewPager.setCurrentItem(1);
            }
        }
        Bundle extras = getActivity().getIntent().getExtras();
        // Read and then removed from the intent, so a later onCreateView with the same intent gets
        // the default 0 instead of the old position.
        this.selectedPosition = getActivity().getIntent().getIntExtra("travel_selectedposition_approver", 0);
        getActivity().getIntent().removeExtra("travel_selectedposition_approver");
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        this.sessionKey = preferences.getString("sessionKey", "");
        this.companyId = preferences.getString("companyId", "");
        this.employeeId = preferences.getString("employeeId", "");
        String position = preferences.getString("positionTitle", "");
        this.userCode = preferences.getString("mobileUserId", "");
        this.tabLayout = inflate.findViewById(R.id.tabLayout);
        // 1 and 0 are TabLayout.MODE_FIXED and TabLayout.GRAVITY_FILL, so the tabs share the width
        // instead of scrolling.
        this.tabLayout.setTabMode(1);
        this.tabLayout.setTabGravity(0);
        String store_data_url = AppConstants.baseUrl + AppConstants.dashboardPath;
        String string = getResources().getString(R.string.empty_json);
        JSONObject store_input_params = new JSONObject();
        try {
            store_input_params.accumulate("moduleId", "7");
            store_input_params.accumulate("empId", this.employeeId);
            store_input_params.accumulate("companyId", this.companyId);
            store_input_params.accumulate("userCode", this.userCode);
            store_input_params.accumulate("status", "PENDINNG");
            store_input_params.accumulate("SessionKey", this.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A JSONException above only prints a trace, and the request still goes out with the keys
        // added so far.
        new ApiClient(getActivity()).postPinChange(store_data_url, store_input_params, new ApiResponseCallback(8, this));
        return inflate;
    }
}
