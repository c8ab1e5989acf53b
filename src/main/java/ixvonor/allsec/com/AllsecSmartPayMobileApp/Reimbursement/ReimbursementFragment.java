/*
 * Shows reimbursement details grouped by pay date. onCreateView wires the views, reads the session
 * values from the encrypted "mypre" store and posts a moduleId "1" request whose reply, handled by
 * ReimbursementResponseListener2 in mode 1, fills payDates and payDateLabels and then calls
 * loadDetailsByPayDate for the first pay date. That second request, moduleId "2", is answered in
 * mode 0, which rebuilds groups and redraws container. Fields are public because the listeners
 * read and write them directly.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupCollapseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupExpandListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;

public class ReimbursementFragment extends Fragment {

    /**
     * Static, so every instance shares one store and each onCreateView replaces it.
     */
    public static SharedPreferences prefs;
    public String userCode;
    public String sessionKey;

    public String employeeId;

    public String companyId;

    public Toolbar toolbar;

    public ScrollView scrollView;

    public int selectedPayDateIndex = -1;
    /**
     * Holds PayDateItem objects; the reply handler fills it in step with payDateLabels, so index i
     * of both lists refers to the same pay date.
     */
    public ArrayList payDates;

    public ArrayList payDateLabels;

    public AlertDialog.Builder dateDialogBuilder;

    public TextInputEditText searchField;

    public ExpandableListView listView;
    public TextView emptyText;


    /**
     * ClaimGroup objects from the last details reply, one for each group view drawn into
     * container.
     */
    public ArrayList groups;

    public LinearLayout container;

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {

        /* Create view */
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.reimbursement_main_layout, null);
        View child = rootView.findViewById(R.id.detail_toolbar);
        this.toolbar = (Toolbar) child;
        int titleColor = ContextCompat.getColor(this.getActivity(), R.color.white);
        this.toolbar.setTitleTextColor(titleColor);
        this.toolbar.setNavigationIcon(R.drawable.left_arrow_blue_small);

        /* Scroll view */
        child = rootView.findViewById(R.id.scrollView);
        this.scrollView = (ScrollView) child;

        /* Linear container */
        child = rootView.findViewById(R.id.reimbursementChild);
        this.container = (LinearLayout) child;

        // Created before any request is sent, so the details handler always finds a list to clear.
        this.groups = new ArrayList();
        /* Shared preferences */
        prefs = AppUtils.getEncryptedPrefs(this.getActivity(), "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        this.sessionKey = prefs.getString("sessionKey", "");
        this.companyId = prefs.getString("companyId", "");
        this.employeeId = prefs.getString("employeeId", "");
        this.userCode = prefs.getString("mobileUserId", "");
        // Defaults to "V" when the key is absent; ToolbarNavigationListener acts only on "V" and
        // "V1".
        this.designVersion = prefs.getString("app_design_version", "V");

        /* Attach listeners */
        this.toolbar.setNavigationOnClickListener(new ToolbarNavigationListener(this, 0));
        ((ImageView) rootView.findViewById(R.id.profile_image)).setOnClickListener(
                new ToolbarNavigationListener(this, 1));

        child = rootView.findViewById(R.id.search_field);
        this.searchField = (TextInputEditText) child;
        child = rootView.findViewById(R.id.emptyText);
        this.emptyText = (TextView) child;

        child = rootView.findViewById(R.id.simpleExpandableListView);
        this.listView = (ExpandableListView) child;
        // Both lists must exist before the request below, because its mode 1 reply clears and
        // refills them.
        payDates = new ArrayList();
        payDateLabels = new ArrayList();
        // Set touch and group listeners

        this.searchField.setOnTouchListener(new AttendanceTouchListener(15,
                this));
        this.listView.setOnGroupCollapseListener(
                new AttendanceGroupCollapseListener(3, this));
        this.listView.setOnGroupExpandListener(new
                AttendanceGroupExpandListener(3, this));


        // Sent last, after every field the reply handler reads has been assigned.
        String url = AppConstants.baseUrl + AppConstants.reimbursementPath;
        final JSONObject param =  new JSONObject();

        this.getResources().getString(R.string.parse_error);
        try {
            param.accumulate("moduleId", "1");
            param.accumulate("empId", employeeId);
            param.accumulate("companyId", companyId);
            param.accumulate("userCode", userCode);
            param.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        FragmentActivity activity = this.getActivity();
        ApiClient apiClient = new ApiClient(activity);

        // Mode 1 makes ReimbursementResponseListener2 treat the reply as the pay date list, which
        // in turn starts the details request.
        apiClient.postPinChange(url, param, new ReimbursementResponseListener2(this, 1));


        return rootView;
    }

    /**
     * Read from the "mypre" store in onCreateView, so it is null until that has run.
     */
    public String designVersion;



    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }

    /**
     * Static helper that takes the fragment explicitly. It is called by the mode 1 handler with
     * the first pay date, and its reply, in mode 0, replaces groups and redraws container. Unlike
     * the first request, the body carries the chosen payDate alongside the same session values
     * stored on the fragment.
     */
    public static void loadDetailsByPayDate(ReimbursementFragment fragment, String payDate) {
        String url = AppConstants.baseUrl + AppConstants.reimbursementPath;

        final JSONObject param = new JSONObject();
        fragment.getResources().getString(R.string.parse_error);

        try {
            param.accumulate("moduleId", "2");
            param.accumulate("empId", fragment.employeeId);
            param.accumulate("payDate", payDate);
            param.accumulate("userCode", fragment.userCode);
            param.accumulate("companyId", fragment.companyId);
            param.accumulate("SessionKey", fragment.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        FragmentActivity activity = fragment.getActivity();
        ApiClient reimbursementVolley = new ApiClient(activity);

        // Mode 0 routes the reply to the details branch of ReimbursementResponseListener2.
        reimbursementVolley.postPinChange(url, param, new ReimbursementResponseListener2(fragment, 0));
    }



}
