/*
 * Builds the attendance home screen, showing the user's name and position title read from the
 * encrypted "mypre" preferences. It sets up handlers for the toolbar navigation, the notification
 * icon and the floating button. On creation it posts a request with moduleId "1", whose reply is
 * handed to a ResponseDispatcher tagged 20 with this fragment. Taps on the four option tiles all
 * reach onClick, which turns the tile into a tab position and opens the correction tabs activity
 * through openCorrectionTab.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import org.json.JSONException;
import org.json.JSONObject;

import app.network2.ApiClient;
import utils.SharedPrefsHelper;
import common.AppConstants;
import app.network.ResponseDispatcher;

public class AttendanceOptionsFragment extends Fragment implements View.OnClickListener {
    public TextView userNameTV, positionTitleTV, tv1, tv2, tv3, tv4;
    /**
     * Static, so all instances share it, and each onCreateView replaces it with a fresh
     * preferences handle.
     */
    public static SharedPreferences sharedPref;
    public String userName, sessionKey, companyId, employeeId, positionTitle, appDesignVersion;
    public Toolbar toolbar;
    public RelativeLayout attLay, attLay2, attLay3, attLay4;

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        // Inflated without a parent, so the root gets no container layout parameters here.
        ViewGroup view = (ViewGroup) inflater.inflate(R.layout.attendance_options_layout, null);
        toolbar = (Toolbar) view.findViewById(R.id.toolbarLayout_second);

        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_menu_black_24dp);

        userNameTV = (TextView) view.findViewById(R.id.userNameTV);
        positionTitleTV = (TextView) view.findViewById(R.id.userRole);

        tv1 = (TextView) view.findViewById(R.id.rolBackTV);
        tv2 = (TextView) view.findViewById(R.id.rolBackTV2);
        tv3 = (TextView) view.findViewById(R.id.rolBackTV_3);
        tv4 = (TextView) view.findViewById(R.id.rolBackTV_4);
        attLay = (RelativeLayout) view.findViewById(R.id.attLay);
        attLay2 = (RelativeLayout) view.findViewById(R.id.attLay2);
        attLay3 = (RelativeLayout) view.findViewById(R.id.attLay3);
        attLay4 = (RelativeLayout) view.findViewById(R.id.attLay4);
        attLay.setOnClickListener(this);
        attLay2.setOnClickListener(this);
        attLay3.setOnClickListener(this);
        attLay4.setOnClickListener(this);

        // These values must be read before the request body further down is built, because that
        // body sends employeeId, companyId and sessionKey. Missing entries read as empty strings,
        // and the design version defaults to "V".
        sharedPref = SharedPrefsHelper.getEncryptedPrefs(getActivity(), "mypre");
        SharedPreferences.Editor editor = sharedPref.edit();
        userName = sharedPref.getString("mobileUserName", "");
        sessionKey = sharedPref.getString("sessionKey", "");
        companyId = sharedPref.getString("companyId", "");
        employeeId = sharedPref.getString("employeeId", "");
        positionTitle = sharedPref.getString("positionTitle", "");
        appDesignVersion = sharedPref.getString("app_design_version", "V");

        // One listener class serves three views, told apart by index: 0 for the navigation icon, 1
        // for the notification image and 2 for the floating button.
        toolbar.setNavigationOnClickListener(new AttendanceMenuClickListener(this, 0));
        ImageView imageView = view.findViewById(R.id.notificationLayout);
        imageView.setOnClickListener(new AttendanceMenuClickListener(this, 1));
        FloatingActionButton floatingActionButton = view.findViewById(R.id.floatingActionButton);
        floatingActionButton.setOnClickListener(new AttendanceMenuClickListener(this, 2));

        userNameTV.setText(userName);
        positionTitleTV.setText(positionTitle);
        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String pin = getResources().getString(R.string.pin);

        JSONObject postPara = new JSONObject();
        try {
            postPara.accumulate("moduleId", "1");
            postPara.accumulate("empId", employeeId);
            postPara.accumulate("companyId", companyId);
            postPara.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(getActivity());
        apiClient.postPinChange(url, postPara, new ResponseDispatcher(20, this));


        return view;
    }

    /**
     * Tiles map to tabs as follows: attLay gives 0, attLay2 gives 1, attLay3 gives 2 and attLay4
     * gives 3. The case order differs from the position order. A view with any other id does
     * nothing.
     */
    @Override
    public final void onClick(View view) {
        int position = 0;
        switch (view.getId()) {

            case R.id.attLay:
                position = 0;
                openCorrectionTab(position);
                break;
            case R.id.attLay2:
                position = 1;
                openCorrectionTab(position);
                break;
            case R.id.attLay4:
                position = 3;
                openCorrectionTab(position);
                break;
            case R.id.attLay3:
                position = 2;
                openCorrectionTab(position);
                break;
        }

    }

    /**
     * Passes the tab index as the "selectedposition" extra. The null check skips everything while
     * the fragment has no activity, since the intent needs one as its context. The custom
     * animation is applied straight after startActivity, which is where overridePendingTransition
     * takes effect.
     */
    public final void openCorrectionTab(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), AttendanceCorrectionTabsActivity.class);
            intent.putExtra("selectedposition", position);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.popup_show, R.anim.popup_hide);
        }
    }


}
