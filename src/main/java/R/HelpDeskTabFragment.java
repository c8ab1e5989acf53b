/*
 * Shows the help-desk summary screen with three tappable rows for pending, replied and closed
 * queries, plus a button for raising a new query. onCreateView inflates the layout, reads the
 * session identifiers from encrypted preferences, applies the stored locale and layout direction,
 * and wires the toolbar, rows and button. It then posts a moduleId "1" request whose reply goes to
 * a ResponseHandler of kind 7 built around this fragment. A row tap goes through onClick to
 * openTab, which opens HelpDeskTabActivity at the matching tab.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDeskTabActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import api.ResponseHandler;
import app.boxes.AppUtils;
import common.AppConstants;
import app.network2.ApiClient;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class HelpDeskTabFragment extends Fragment implements View.OnClickListener {
    /**
     * Static, so every instance shares it, and each onCreateView reassigns it before the reads
     * below.
     */
    public static SharedPreferences preferences;

    public String companyId;
    public String employeeId;
    public String sessionKey;

    public FloatingActionButton newQueryButton;

    public RelativeLayout pendingRow;
    public RelativeLayout repliedRow;
    public RelativeLayout closedRow;

    /**
     * Count views, public like the other fields; onCreateView only locates them and sets no text
     * on them.
     */
    public TextView openCountView;
    public TextView closedCountView;
    public TextView pendingCountView;

    public Toolbar toolbar;

    /**
     * Position follows onClick's mapping: 0 pending, 1 replied, 2 closed; a detached fragment
     * opens nothing.
     */
    public final void openTab(int position) {
        if (getActivity() != null) {
            Intent intent = new Intent(getActivity(), HelpDeskTabActivity.class);
            intent.putExtra("selectedposition", position);
            startActivity(intent);
            getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
        }
    }

    @Override
    public final void onClick(View view) {
        int position;
        int i = view.getId();

        // A view id outside the three rows returns without navigating.
        if (i == R.id.repliedRewllayout) {
            position = 1;
        } else if (i == R.id.pendingLayout) {
            position = 0;
        } else {
            if (i != R.id.closedLayout)
                return;
            position = 2;
        }
        openTab(position);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View rootView = (ViewGroup) inflater.inflate(R.layout.n_f_help_desk_tab_new, null);

        // Preferences must be loaded before the reads that follow; a missing key yields an empty
        // string.
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();

        Language_Change_Activity.applyStoredLocale(getActivity());
        // Arabic forces right-to-left (1 is View.LAYOUT_DIRECTION_RTL); every other language gets
        // left-to-right (0).
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(0);
        }

        // The result is discarded, so this read has no effect on the fragment.
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");

        newQueryButton = rootView.findViewById(R.id.fab);

        toolbar = rootView.findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow_icon);
        // Action 0 sends the back arrow to SlidingDrawer through FragmentClickListener.
        toolbar.setNavigationOnClickListener(new FragmentClickListener(HelpDeskTabFragment.this, 0));

        openCountView = rootView.findViewById(R.id.openTotalCnt);
        pendingCountView = rootView.findViewById(R.id.pendingTotalCnt);
        closedCountView = rootView.findViewById(R.id.closedTotalCnt);

        // All three rows share this fragment as their click listener, and onClick tells them apart
        // by view id.
        pendingRow = rootView.findViewById(R.id.pendingLayout);
        repliedRow = rootView.findViewById(R.id.repliedRewllayout);
        closedRow = rootView.findViewById(R.id.closedLayout);

        pendingRow.setOnClickListener(this);
        repliedRow.setOnClickListener(this);
        closedRow.setOnClickListener(this);

        String url = AppConstants.baseUrl + AppConstants.endpoint;

        JSONObject serviceObject = new JSONObject();
        getResources().getString(R.string.jsonobj_language);
        // A JSONException is only logged, and the request below is still sent with whatever keys
        // were added before it.
        try {
            serviceObject.accumulate("moduleId", "1");
            serviceObject.accumulate("empId", employeeId);
            serviceObject.accumulate("companyId", companyId);
            serviceObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException exception) {
            exception.printStackTrace();
        }
        (new ApiClient(getActivity())).postPinChange(url, serviceObject, new ResponseHandler(7, this));
        // Action 1 makes this button open the new-query screen.
        newQueryButton.setOnClickListener(new FragmentClickListener(this, 1));
        return rootView;

    }
}
