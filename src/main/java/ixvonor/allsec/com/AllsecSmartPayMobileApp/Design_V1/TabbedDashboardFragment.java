/*
 * Shows a tabbed dashboard made of a ViewPager2 and a TabLayout, and asks the server for the
 * dashboard counts as soon as its view is created. onCreateView reads session values from
 * encrypted preferences and takes the starting tab position from the host activity's intent. It
 * then posts the count request, whose reply goes to a ResponseHandler built from the code 2 and
 * this fragment. The three tab arrays are index-aligned, so entry i of tabCounts, tabIcons and
 * tabSelectedIcons all describe the same tab.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import api.ResponseHandler;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class TabbedDashboardFragment extends Fragment {
    public ViewPager2 viewPager;
    public TabLayout tabLayout;
    /**
     * Every count starts as "0", one per tab, in the same order as the icon arrays below.
     */
    public final String[] tabCounts = {"0", "0", "0"};

    /**
     * Static, so one reference is shared by all instances and reassigned on each onCreateView.
     */
    public static SharedPreferences preferences;
    public String employeeId, sessionKey, companyId;
    /**
     * Set from the "selectedposition" intent extra, and 0 when the extra is absent.
     */
    public int selectedPosition;
    // Define an array of icon resources for unselected and selected states
    public final int[] tabIcons = {R.drawable.ic_pending, R.drawable.ic_approved, R.drawable.ic_rejected};
    public final int[] tabSelectedIcons = {R.drawable.ic_pending_selected, R.drawable.ic_approved_selected,
            R.drawable.ic_rejected_selected};

    public TabbedDashboardFragment() {
    }

    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabbed_dashboard, container, false);
        preferences = AppUtils.getEncryptedPrefs(getActivity(),
                "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        // The stored locale is applied before the language check, so Arabic gets a right-to-left
        // decor view and every other language left-to-right.
        Language_Change_Activity.applyStoredLocale(getActivity());
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        String username = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String mobileUserId = preferences.getString("mobileUserId", "");
        String positionTitle = preferences.getString("positionTitle", "");
        selectedPosition = getActivity().getIntent().getIntExtra("selectedposition",0);
        // The extra is removed after it is read. A later onCreateView in the same activity
        // instance therefore falls back to position 0.
        getActivity().getIntent().removeExtra("selectedposition");
        viewPager = (ViewPager2) view.findViewById(R.id.viewPager);
        tabLayout = (TabLayout) view.findViewById(R.id.tabLayout);

        LinearLayout customTab = view.findViewById(R.id.custom_tab);
        // Taps on the custom tab go to a MultiActionClickListener built from the code 9 and this
        // fragment.
        customTab.setOnClickListener(new MultiActionClickListener(9,
                this));

        String mBusy = getResources().getString(R.string.mbusy);
        String url = AppConstants.baseUrl + AppConstants.dashboardCountsPath;
        // The body carries the session values read above. A JSONException only prints a stack
        // trace, and the request is posted anyway.
        JSONObject params = new JSONObject();

        try {
            params.accumulate(
                    "moduleId",
                    "1"
            );
            params.accumulate("empId", employeeId);
            params.accumulate("companyId", companyId);
            params.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The count request is posted on every view creation, and its reply is handed to
        // ResponseHandler(2, this).
        new ApiClient(getActivity())
                .postJson(url,
                        params,
                        new ResponseHandler(2, this)
                );

        return view;
    }


}
