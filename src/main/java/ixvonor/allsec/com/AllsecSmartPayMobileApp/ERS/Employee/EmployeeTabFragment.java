/*
 * Builds the employee claims tab screen. It resolves themed tab colours and backgrounds, reads
 * session and identity values from encrypted preferences and picks the starting tab from arguments
 * or the host intent. It then posts a PENDING-status request whose response goes to
 * ErsResponseHandler. TabSelectionListener in mode 0 reads this fragment's colour, background and
 * pager fields, which are filled in onCreateView.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;

import app.attachment2.ErsPagerAdapter;
import common.AppConstants;
import app.network2.ApiClient;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;

import org.json.JSONException;
import org.json.JSONObject;

public class EmployeeTabFragment extends androidx.fragment.app.Fragment {
    public TabLayout tabLayout;
    public ViewPager2 pager;
    /**
     * Tab to show first: 0 unless the arguments or the launching intent supply another index.
     */
    public int selectedPosition = 0;
    public final String[] tabCounts = {"0", "0", "0"};
    public int unselectedTextColor, selectedTextColor, selectedBackground, unselectedBackground;

    /**
     * Static, so each instance shares it, and the last fragment to run onCreateView replaces it
     * for all of them.
     */
    public static SharedPreferences preferences;
    public String sessionKey;

    public String companyId, employeeId, mobileUserId;



    public EmployeeTabFragment() {
        // Required empty public constructor
    }

    public ErsPagerAdapter pagerAdapter;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment

        View view = (ViewGroup) inflater.inflate(R.layout.fragment_employee_tabs, null);
        // Resolved from the activity's theme, so tab styling follows the current theme rather than
        // fixed colours.
        unselectedTextColor = ThemeUtils.resolveColorAttr(getActivity(), R.attr.tabSelectedColor);
        selectedTextColor = ThemeUtils.resolveColorAttr(getActivity(), R.attr.tabUnselectedColor);
        selectedBackground = ThemeUtils.resolveResourceAttr(getActivity(), R.attr.selectedTabAppearance);
        unselectedBackground = ThemeUtils.resolveResourceAttr(getActivity(), R.attr.unselectedTabAppearance);

        preferences = AppUtils.getEncryptedPrefs(
                getActivity(), "mypre");
        preferences.edit();


        preferences.getString("mobileUserName","");
        // Missing keys fall back to empty strings, and those go into the request body as they are.
        sessionKey=preferences.getString("sessionKey","");
        companyId=preferences.getString("companyId","");
        employeeId=preferences.getString("employeeId","");
        mobileUserId=preferences.getString("mobileUserId","");


        pager = (ViewPager2) view.findViewById(R.id.viewPager);

        tabLayout = (TabLayout) view.findViewById(R.id.tab_Act_ess_ers_dyn);
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);

        Bundle args = getArguments();
        // Arguments take priority. Otherwise the index comes from the activity intent and is then
        // removed from it, so a later run without arguments falls back to 0 instead of reusing it.
        if (args != null) {
            selectedPosition = args.getInt("claim_selectedposition_employee", 0);
        } else {
            selectedPosition = getActivity().getIntent().getIntExtra("claim_selectedposition_employee", 0);
            getActivity().getIntent().removeExtra("claim_selectedposition_employee");
        }






        FloatingActionButton employee_dyn_ersFab = (FloatingActionButton) view.findViewById(R.id.fab_pending_onduty);
        employee_dyn_ersFab.setOnClickListener(new DispatchingClickListener(0, this));

        String appdynamicFormstatusurl = AppConstants.baseUrl + AppConstants.endpoint;
        JSONObject empobj = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // Each key is added once to a fresh object, so accumulate acts like put. The body asks
            // module "2" for PENDING items of this employee and company.
            empobj.accumulate("moduleId", "2");
            empobj.accumulate("empId", employeeId);
            empobj.accumulate("companyId", companyId);
            empobj.accumulate("status", "PENDING");
            empobj.accumulate("userCode", mobileUserId);
            empobj.accumulate("SessionKey", sessionKey);




        } catch (JSONException e) {
            // A JSON failure is only logged; the request is still sent with whatever fields were
            // added before it.
            e.printStackTrace();
        }
        ApiClient composeApiClient = new ApiClient(getActivity());
        // The response is passed to ErsResponseHandler in mode 2 with this fragment as its target.
        composeApiClient.postPinChange(appdynamicFormstatusurl, empobj, new ErsResponseHandler(2,  this));

        return view;
    }
}
