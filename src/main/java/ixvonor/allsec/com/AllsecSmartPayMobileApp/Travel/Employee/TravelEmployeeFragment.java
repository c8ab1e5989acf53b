/*
 * Builds the employee travel screen. It inflates the tabbed layout, reads four theme colours and
 * works out the starting tab position. It loads the session, company, employee and user values
 * from the encrypted "mypre" preferences, then posts a module "1" request with status SAVED. The
 * reply goes to ApiResponseCallback with code 11 and this fragment. The add button opens the
 * drop-down from TravelClickHandler code 0, which reads dropdownItems from this fragment, so the
 * popup is empty until that list has been filled.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import claims.EmployeeTabAdapter;
import common.AppConstants;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public class TravelEmployeeFragment extends Fragment {
    public final String[] tabTitles = { "0", "0", "0"};
    public int primaryColor;
    public int accentColor;
    public int selectedTabColor;
    public int tabTextColor;

    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    public FloatingActionButton addButton;
    public EmployeeTabAdapter pagerAdapter;
    /**
     * This field is static, so it holds the instance from the most recent onCreateView of any
     * TravelEmployeeFragment. It is assigned in onCreateView before any read in this class.
     */
    public static SharedPreferences preferences;
    public String sessionKey, employeeId, userCode, companyId;
    public int selectedPosition;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout params of the layout's root element are not
        // taken from the container.
        View root = inflater.inflate(R.layout.fragment_travel_employee, null);
        primaryColor = ThemeUtils.getThemeColor(getActivity(), R.attr.tabSelectedColor);
        accentColor = ThemeUtils.getThemeColor(getActivity(), R.attr.tabUnselectedColor);
        selectedTabColor = ThemeUtils.getThemeAttrColor(getActivity(), R.attr.selectedTabAppearance);
        tabTextColor = ThemeUtils.getThemeAttrColor(getActivity(), R.attr.unselectedTabAppearance);
        addButton = (FloatingActionButton) root.findViewById(R.id.addravelClaim);

        viewPager = (ViewPager2) root.findViewById(R.id.pager);
        Intent startingIntent = getActivity().getIntent();
        // Only the string values "0", "1" and "2" select a tab, which becomes the default of the
        // selected position below (the pager shows it once the reply sets its adapter). Any other
        // value is ignored.
        int tabNumber = 0;
        // For example, a TabNumber of "2" with no saved position gives selectedPosition 2, while a
        // TabNumber of "5" gives 0.
        if (startingIntent.hasExtra("TabNumber")) {
            Bundle bundle = startingIntent.getExtras();
            String SelectedTabValue = bundle.getString("TabNumber");
            if (SelectedTabValue.equals("0")) {
                tabNumber = 0;
            }else if (SelectedTabValue.equals("1")) {
                tabNumber = 1;
            }else if (SelectedTabValue.equals("2")) {
                tabNumber = 2;
            }
        }

        Intent I = getActivity().getIntent();
        Bundle b = I.getExtras();
        // The position is read once with the TabNumber tab (or else 0) as the default, then
        // removed from the intent, so a later view re-creation starts at that default.
        selectedPosition = getActivity().getIntent().getIntExtra("travel_selectedposition_employee",tabNumber);
        getActivity().getIntent().removeExtra("travel_selectedposition_employee");
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        // Blank defaults mean a missing stored value is sent as an empty string in the request
        // below rather than left out.
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("positionTitle", "");
        userCode = preferences.getString("mobileUserId", "");

        tabLayout =  root.findViewById(R.id.tab);
        // Fixed mode with fill gravity spreads the tabs evenly across the full width.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String SelectedTabNames = this.getResources().getString(R.string.empty_json);
        JSONObject postParam = new JSONObject();
        try {
            // TravelListFragment sends the same module id with status SUBMITTED. Status is the
            // only field that differs between the two bodies.
            postParam.accumulate("moduleId", "1");
            postParam.accumulate("empId", employeeId);
            postParam.accumulate("companyId", companyId);
            postParam.accumulate("status", "SAVED");
            postParam.accumulate("userCode", userCode);
            postParam.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            // On a JSON error the request is still posted with the keys added so far.
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, postParam, new ApiResponseCallback(11, this));
        // The handler receives this fragment as its target, which matches the
        // TravelEmployeeFragment cast in its code 0 branch.
        addButton.setOnClickListener(new TravelClickHandler(0, this));

        return root;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * A raw list that TravelClickHandler reads for the popup rows. Nothing in this class adds to
     * it.
     */
    public final ArrayList dropdownItems = new ArrayList<>();
}
