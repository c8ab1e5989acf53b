/*
 * Shows six tiles with pending counts for the travel desk approver. Each time its view is created,
 * it reads session values from encrypted preferences, registers itself as the click listener on
 * every tile and posts the Pending query. ApiResponseCallback kind 21 handles the reply. A tile
 * tap opens TravelDeskAppproverTabActivity with the tile's index, 0 through 5, as the
 * selectedposition extra.
 */
package app.travel.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelDesk.TravelDeskAppproverTabActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.boxes.AppUtils;
import app.network2.ApiClient;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public class TravelDeskDashboardFragment extends Fragment implements View.OnClickListener {

    /**
     * Tiles and counts pair by order: tileFirst is tList_1 with pendCount1, up to tileSixth with
     * pendCount6.
     */
    public RelativeLayout tileFirst, tileSecond, tileThird, tileFourth, tileFifth, tileSixth;

    public TextView countFirst, countSecond, countThird, countFourth, countFifth, countSixth;

    public String sessionKey, companyId, employeeId, userId;
    public static SharedPreferences preferences;

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {

        // Inflated with a null root, so the layout parameters of the layout's own root are
        // dropped.
        final ViewGroup inflatedViewGroup = (ViewGroup) layoutInflater.inflate(R.layout.travel_desk_dashboard_fragment, null);
        final ScrollView scrollView = inflatedViewGroup.findViewById(R.id.container);

        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        AppUtils.getEncryptedPrefs(getActivity(), "mypre").edit();
        preferences.getString("mobileUserName", "");
        // A missing key defaults to the empty string, which is sent unchanged.
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        userId = preferences.getString("mobileUserId", "");

        //findViewById for each component.
        tileFirst = inflatedViewGroup.findViewById(R.id.tList_1);
        tileSecond = inflatedViewGroup.findViewById(R.id.tList_2);
        tileThird = inflatedViewGroup.findViewById(R.id.tList_3);
        tileFourth = inflatedViewGroup.findViewById(R.id.tList_4);
        tileFifth = inflatedViewGroup.findViewById(R.id.tList_5);
        tileSixth = inflatedViewGroup.findViewById(R.id.tList_6);

        countFirst = inflatedViewGroup.findViewById(R.id.pendCount1);
        countSecond = inflatedViewGroup.findViewById(R.id.pendCount2);
        countThird = inflatedViewGroup.findViewById(R.id.pendCount3);
        countFourth = inflatedViewGroup.findViewById(R.id.pendCount4);
        countFifth = inflatedViewGroup.findViewById(R.id.pendCount5);
        countSixth = inflatedViewGroup.findViewById(R.id.pendCount6);

        //Setting onClickListener for each component.
        tileFirst.setOnClickListener(this);
        tileSecond.setOnClickListener(this);
        tileThird.setOnClickListener(this);
        tileFourth.setOnClickListener(this);
        tileFifth.setOnClickListener(this);
        tileSixth.setOnClickListener(this);

        // Same endpoint and body keys as the pending-leave list; the keys are added in a different
        // order, which does not matter in a JSON object.
        String url = AppConstants.baseUrl + AppConstants.pendingListPath;
        String status = "Pending";
        JSONObject tmpObj = new JSONObject();

        getResources().getString(R.string.prompt_if_user_running_your_system);
        try {
            tmpObj.accumulate("moduleId", "1");
            tmpObj.accumulate("empId", employeeId);
            tmpObj.accumulate("status", status);
            tmpObj.accumulate("companyId", companyId);
            tmpObj.accumulate("userId", userId);
            tmpObj.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // Only logged; the request is still sent with whatever keys were added.
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        ApiResponseCallback responseCallback = new ApiResponseCallback(21, this);

        // Sent on every view creation, so each time the view is recreated the counts are fetched
        // again.
        apiClient.postPinChange(url, tmpObj, responseCallback);

        return inflatedViewGroup;
    }

    /**
     * Every tile registers this fragment as its listener, so all taps arrive here, and the view id
     * is mapped to an index; for example, tList_3 gives 2.
     */
    @Override
    public final void onClick(View v) {
        int position = 0;
        switch (v.getId()) {
            case R.id.tList_1 -> position = 0;
            case R.id.tList_2 -> position = 1;
            case R.id.tList_3 -> position = 2;
            case R.id.tList_4 -> position = 3;
            case R.id.tList_5 -> position = 4;
            case R.id.tList_6 -> position = 5;
            // Any view id outside the six tiles returns before openTab, so no activity starts.
            default -> {
                return;
            }
        }
        openTab(position);
    }

    /**
     * Callers pass 0 to 5; the value is not range-checked here.
     */
    public final void openTab(int selectedposition) {
        Intent intent = new Intent(getActivity(), TravelDeskAppproverTabActivity.class);
        intent.putExtra("selectedposition", selectedposition);
        startActivity(intent);
    }
}
