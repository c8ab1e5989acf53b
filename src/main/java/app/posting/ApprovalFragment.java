/*
 * Shows approval counts per posting, driven by two server calls. When the view is created it reads
 * the session values from encrypted preferences, applies the stored locale and layout direction,
 * and posts a moduleId "1" request whose ResponseHandler (type 0) fills the posting type and
 * period lists, picks defaults and then calls loadStatuses. That second, moduleId "2" request
 * carries postingType, selectedYear and selectedMonth, and its handler (type 1) rebuilds
 * statusGroups and the cards in statusContainer. The public fields are the state that the handler
 * and the click listeners read and write.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import app.boxes.AppUtils;
import app.employee.CodePair;
import app.network2.ApiClient;

import com.google.android.material.textfield.TextInputEditText;

import common.AppConstants;

import model.MonthOption;
import model.StatusGroup;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class ApprovalFragment extends Fragment {

    /**
     * Static, so one preferences object is shared by every instance; each onCreateView assigns it
     * again.
     */
    public static SharedPreferences prefs;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    /**
     * Resolved from colorPrimary in onCreateView; ResponseHandler tints each posting header with
     * it.
     */
    public int tintColor;
    public LinearLayout statusContainer;
    public TextInputEditText typeField;
    public TextInputEditText periodField;
    /**
     * Parallel lists: entry i of typeLabels is the text of entry i of typeOptions, and the same
     * holds for yearLabels and monthOptions; ResponseHandler clears and refills each pair
     * together.
     */
    public ArrayList<CodePair> typeOptions;
    public ArrayList<String> typeLabels;
    public ArrayList<MonthOption> monthOptions;
    public ArrayList<String> yearLabels;
    public ArrayList<StatusGroup> statusGroups;
    /**
     * Empty until the first response picks defaults; loadStatuses sends whatever these hold.
     */
    public String postingType = "";
    public String selectedYear = "";
    public String selectedMonth = "";
    /**
     * Index 0 goes to the type field's listener and 1 to the period field's; both are attached in
     * onCreateView.
     */
    public final ChoiceTouchListener typeTouchListener = new ChoiceTouchListener(this, 0);
    public final ChoiceTouchListener periodTouchListener = new ChoiceTouchListener(this, 1);

    public ApprovalFragment() {
        new ArrayList<>();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_task_menu_layout_new, container, false);
        prefs = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = prefs.edit();

        Language_Change_Activity.applyStoredLocale(getActivity());
        // Direction is set in both branches, so a change away from Arabic puts the window's decor
        // view back to left-to-right.
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        prefs.getString("mobileUserName", "");
        // Missing keys fall back to the empty string, and the request is still sent with those
        // values.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        prefs.getString("positionTitle", "");
        role = prefs.getString("role", "");
        tintColor = ThemeUtils.resolveColor(getActivity(), R.attr.colorPrimary);
        ThemeUtils.resolveColor(getActivity(), R.attr.text_color);
        LinearLayout emailLayout = rootView.findViewById(R.id.root_layout);
        List<String> tabItems = new ArrayList<>();
        statusContainer = rootView.findViewById(R.id.statu_layout);
        LinearLayout posting_typell = rootView.findViewById(R.id.posting_typell);
        LinearLayout posting_monthll = rootView.findViewById(R.id.posting_monthll);
        typeField = rootView.findViewById(R.id.posting_type_textview);
        periodField = rootView.findViewById(R.id.posting_month_textview);
        List<String> tabList = new ArrayList<>();
        List<Fragment> fragmentList = new ArrayList<>();
        typeOptions = new ArrayList<>();
        typeLabels = new ArrayList<>();
        monthOptions = new ArrayList<>();
        yearLabels = new ArrayList<>();

        typeField.setOnTouchListener(typeTouchListener);
        periodField.setOnTouchListener(periodTouchListener);

        statusGroups = new ArrayList<>();

        // Request the posting types and periods
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        getResources().getString(R.string.app_mode);
        JSONObject jsonObject = new JSONObject();

        // Each key is added once to a new object, so accumulate stores a plain value rather than
        // an array; on JSONException the trace is printed and the request still goes out with the
        // keys added so far.
        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // getActivity is null when the fragment is not attached; then no request is sent and no
        // handler runs.
        if (getActivity() != null) {
            new ApiClient(getActivity()).postPinChange(url, jsonObject, new ResponseHandler(this, 0));
        }
        return rootView;
    }

    // Requests the status counts for the selected posting type and period
    public static void loadStatuses(ApprovalFragment fragment) {
        // Needs postingType, selectedYear and selectedMonth set first; ResponseHandler assigns
        // them from the last loaded entries before calling this, and an earlier call would send
        // empty strings.
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        fragment.getResources().getString(R.string.app_mode);
        JSONObject jsonObject = new JSONObject();

        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("employeeId", fragment.employeeId);
            jsonObject.accumulate("mobileUserId", fragment.mobileUserId);
            jsonObject.accumulate("companyId", fragment.companyId);
            jsonObject.accumulate("SessionKey", fragment.sessionKey);
            jsonObject.accumulate("role", fragment.role);
            jsonObject.accumulate("postingType", fragment.postingType);
            jsonObject.accumulate("year", fragment.selectedYear);
            jsonObject.accumulate("month", fragment.selectedMonth);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (fragment.getActivity() != null) {
            new ApiClient(fragment.getActivity()).postPinChange(url, jsonObject, new ResponseHandler(fragment, 1));
        }
    }
}
