/*
 * Lists help-desk queries fetched with queryStatus "C" and refreshes them on a pull gesture.
 * onCreateView loads the session identifiers and locale, then finds the list, empty-text and
 * refresh views. It hands pull-to-refresh to a ResponseDispatcher, posts a RefreshTask to the
 * refresh layout, and sends item taps to an AttendanceListItemClickListener, all built around this
 * fragment. loadQueries shows the refresh spinner and posts a moduleId "7" request whose reply
 * goes to a ResponseHandler of kind 9. setUserVisibleHint triggers loadQueries the first time the
 * fragment is both visible and shown to the user.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Language_Change_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.CheckableListAdapter;
import app.adapters2.RefreshTask;
import api.ResponseHandler;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import common.AppConstants;
import model.HelpDeskItem;
import app.network2.ApiClient;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class QueryListFragment extends Fragment {
    /**
     * Static and shared by all instances; each onCreateView reassigns it.
     */
    public static SharedPreferences preferences;

    public CheckableListAdapter adapter;
    public ListView listView;
    public TextView emptyText;

    public HelpDeskItem[] items;
    public SwipeRefreshLayout refreshLayout;

    public String sessionKey;
    public String companyId;
    public String employeeId;

    /**
     * Raw, untyped list, public for the code that handles the replies.
     */
    public final ArrayList queryList = new ArrayList();
    /**
     * Set only in setUserVisibleHint, so that path loads at most once per instance; other refresh
     * paths ignore it.
     */
    public boolean loaded = false;

    public final void loadQueries() {
        // The spinner is switched on before the request is sent, so it shows while the reply is
        // pending.
        refreshLayout.setRefreshing(true);
        // The looked-up string is discarded and has no effect.
        getResources().getString(R.string.jsonobj_language);

        String url = AppConstants.baseUrl + AppConstants.endpoint;

        JSONObject s_reso = new JSONObject();
        // On a JSONException the error is logged and the request is still sent with the keys added
        // so far.
        try {
            s_reso.accumulate("moduleId", "7");
            s_reso.accumulate("empId", employeeId);
            s_reso.accumulate("companyId", companyId);
            s_reso.accumulate("queryStatus", "C");
            s_reso.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        (new ApiClient(getActivity())).postPinChange(url, s_reso, new ResponseHandler(9, QueryListFragment.this));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        View inflate = layoutInflater.inflate(R.layout.n_f_common_list, null, false);
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        Language_Change_Activity.applyStoredLocale(getActivity());

        // Arabic gives right-to-left (1); every other language gives left-to-right (0).
        if (Locale.getDefault().getLanguage().equals("ar")) {
            getActivity().getWindow().getDecorView().setLayoutDirection(1);
        } else {
            getActivity().getWindow().getDecorView().setLayoutDirection(0);
        }

        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");

        this.listView = inflate.findViewById(R.id.listView);
        this.refreshLayout = inflate.findViewById(R.id.refreshLayout);
        this.emptyText = inflate.findViewById(R.id.emptyText);

        refreshLayout.setOnRefreshListener(new ResponseDispatcher(12, this));
        // post defers the task until the refresh layout has been attached and laid out.
        this.refreshLayout.post(new RefreshTask(12, this));

        this.listView.setOnItemClickListener(new AttendanceListItemClickListener(10, this));
        return inflate;
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
        super.setUserVisibleHint(z);
        // isVisible is false before the view exists, so an early hint loads nothing and leaves
        // loaded false for a later hint to retry.
        if (isVisible() && z && !this.loaded) {
            loadQueries();
            this.loaded = true;
        }
    }
}
