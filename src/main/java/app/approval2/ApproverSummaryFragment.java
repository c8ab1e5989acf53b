/*
 * Shows an approver summary screen with two tappable panels, and sends a pending-approvals request
 * for the signed-in employee each time its view is created. onCreateView reads the session
 * identity from encrypted preferences and makes both panels use onClick. It then posts a JSON body
 * to the API and hands the reply to ApiResponseCallback, built with code 13 and this fragment.
 * onClick opens the hotel desk approver tabs on the tab that matches the tapped panel.
 */
package app.approval2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.HotelDesk.HotelDeskAppproverTabActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.boxes.AppUtils;
import app.network2.ApiRequest;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class ApproverSummaryFragment extends Fragment
        implements View.OnClickListener {

    /**
     * Static, so every instance shares one reference, and each onCreateView replaces it with the
     * preferences file named "mypre".
     */
    public static SharedPreferences prefs;
    public String mobileUserId,employeeId, sessionKey, companyId ;

    public TextView first_count,second_count;

    public RelativeLayout first_click,second_click;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_approver_summary, null);
        ScrollView rootLayout = (ScrollView) v.findViewById(R.id.scrollContainer);

        prefs = AppUtils.getEncryptedPrefs(getActivity(),
                "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        editor = AppUtils.getEncryptedPrefs(getActivity(),
                "mypre").edit();

        String mobNo = prefs.getString("mobileUserName", "");
        // A key that is absent from the preferences comes back as an empty string, and the request
        // below is still sent with that value.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");

        first_click=v.findViewById(R.id.firstClick);
        second_click=v.findViewById(R.id.secondClick);

        first_count=v.findViewById(R.id.firstCount);
        second_count=v.findViewById(R.id.secondCount);


        // Both panels share this fragment as their listener, and onClick tells them apart by view
        // id.
        first_click.setOnClickListener(this);
        second_click.setOnClickListener(this);

        String url = AppConstants.baseUrl + AppConstants.apiPath;



        JSONObject json = new JSONObject();
        Resources res = getResources();
        String json1 = res.getString(R.string.empty_json);

        try {
            // Create the JSON object to pass parameters to web service

            json.accumulate("moduleId","1");
            // Each key is added only once, so accumulate stores a plain value rather than an
            // array. If a JSONException is thrown, the remaining keys are skipped but the request
            // below is still posted.
            json.accumulate("empId",employeeId);
            json.accumulate("status","Pending");
            json.accumulate("companyId",companyId);
            json.accumulate("userId",mobileUserId);
            json.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The request is sent from onCreateView, so it is sent again whenever the view is
        // recreated.
        new ApiRequest(getActivity()).postApiCallback(url, json, new ApiResponseCallback(13, this));

        return v;


    }

    @Override
    public void onClick(View v) {

        int id = v.getId();

        // A view id other than the two panels matches no case and does nothing.
        switch (id){
            case R.id.firstClick:
                Intent firstIntent = new Intent(getActivity(), HotelDeskAppproverTabActivity.class);
                // "selectedposition" picks the starting tab: 0 for the first panel, 1 for the
                // second.
                firstIntent.putExtra("selectedposition", 0);
                startActivity(firstIntent);

                break;

            case R.id.secondClick:

                Intent secondIntent = new Intent(getActivity(), HotelDeskAppproverTabActivity.class);
                secondIntent.putExtra("selectedposition", 1);
                startActivity(secondIntent);

                break;


        }

    }
}
