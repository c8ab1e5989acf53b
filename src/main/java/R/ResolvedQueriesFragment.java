/*
 * Loads and lists the employee's help-desk queries with status "R" in a pull-to-refresh list.
 * onCreateView reads the session key and the company and employee ids from encrypted preferences,
 * and sets the layout direction from the locale. It then hands this fragment to three shared
 * callback classes (a refresh listener, a task posted to the layout, an item click listener), each
 * told by a number which screen it serves. loadQueries posts the request, and the reply goes to a
 * shared response handler built with this fragment. The public fields item, adapter, historyList
 * and no_data_tv are not filled in this class.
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
import app.network2.ApiClient;

import callbacks.PermissionResultCallback;

import common.AppConstants;

import java.util.ArrayList;
import java.util.Locale;

import model.HelpDeskItem;

import org.json.JSONException;
import org.json.JSONObject;

import utils.SharedPrefsHelper;

public class ResolvedQueriesFragment extends Fragment {
    public ListView lvMain;
    public SwipeRefreshLayout mySwipeRefreshLayout;

    public String str_sessionKey;
    public String str_companyId;
    public HelpDeskItem[] item;
    public CheckableListAdapter adapter;
    public String str_employeeId;

    /**
     * Guard for setUserVisibleHint. After the first visible-hint load, later hints on this
     * instance do not reload; direct loadQueries calls are unaffected.
     */
    public boolean alreadyExecuted = false;
    public TextView no_data_tv;
    /**
     * Static, so all instances of this fragment share one reference, and each onCreateView
     * overwrites it.
     */
    public static SharedPreferences prefs;

    public final ArrayList<HelpDeskItem> historyList=new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_resolved_list, null, false);

        prefs = SharedPrefsHelper.getEncryptedPrefs(getActivity(),"mypre");
        prefs.edit();
        Language_Change_Activity.applyStoredLocale(getActivity());
        String cc = Locale.getDefault().getLanguage();
        // The direction follows the default locale's language read after the stored-locale call.
        // "ar" gives right-to-left and every other code gives left-to-right.
        if (cc.equals("ar")){
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        prefs.getString("mobileUserName", "");
        // Absent keys give "", so the request carries empty strings instead of null.
        str_sessionKey = prefs.getString("sessionKey", "");
        str_companyId = prefs.getString("companyId", "");
        str_employeeId = prefs.getString("employeeId", "");

        lvMain = (ListView) view.findViewById(R.id.lvList);
        mySwipeRefreshLayout = view.findViewById(R.id.pullTorefresh);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);

        // The numbers passed with this fragment select this screen's branch in each shared
        // callback class. They differ from the pending fragment's, so the two screens are not
        // confused.
        mySwipeRefreshLayout.setOnRefreshListener(new PermissionResultCallback(13,this));
        mySwipeRefreshLayout.post(new RefreshTask(14,this));

        lvMain.setOnItemClickListener(new AttendanceListItemClickListener(12,this));

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() stays false until the view is attached and shown. An early hint neither
        // loads nor sets the flag, so a later visible hint can still load.
        if (this.isVisible()) {
            if (isVisibleToUser && !alreadyExecuted) {
                loadQueries();
                alreadyExecuted=true;
            }
        }
    }
    public final void loadQueries()
    {
        // The helper gets the refresh layout and true and returns a builder. The URL is that
        // builder's content with the base URL and query path appended.
        String url= com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(mySwipeRefreshLayout,true).append(AppConstants.baseUrl).append(AppConstants.queryRaisePath).toString();
        getResources().getString(R.string.empty_json);
        JSONObject jSONObject = new JSONObject();
        try {
            // accumulate on a fresh key acts as put. A JSONException only prints a stack trace,
            // and the request is still posted with the keys added so far.
            jSONObject.accumulate("moduleId", "7");
            jSONObject.accumulate("empId", str_employeeId);
            jSONObject.accumulate("companyId", str_companyId);
            // This status value is the request field that separates this list from the pending
            // list, which sends "P" to the same path.
            jSONObject.accumulate("queryStatus", "R");
            jSONObject.accumulate("SessionKey", str_sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply goes to the shared response handler with code 11 and this fragment.
        new ApiClient(getActivity()).postPinChange(url, jSONObject, new api.ResponseHandler(11,this));
    }
}
