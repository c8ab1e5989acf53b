/*
 * Loads and lists the employee's help-desk queries with status "P" in a pull-to-refresh list.
 * onCreateView reads the session key and the company and employee ids from encrypted preferences,
 * and sets the layout direction from the locale. It then hands this fragment to three shared
 * callback classes (refresh listener, posted start task, item click), each told by a number which
 * screen it serves. loadQueries posts the status request, and the reply goes to a shared response
 * handler built with this fragment. The public fields item, adapter, historyList and no_data_tv
 * are not filled in this class.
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
import common.AppConstants;

import java.util.ArrayList;
import java.util.Locale;

import response.ResponseHandler;

import model.HelpDeskItem;

import org.json.JSONException;
import org.json.JSONObject;

import utils.SharedPrefsHelper;

public class PendingQueriesFragment extends Fragment {
    public ListView lvMain;
    public SwipeRefreshLayout mySwipeRefreshLayout;
    public String str_sessionKey;
    public String str_companyId;
    public HelpDeskItem[] item;
    public CheckableListAdapter adapter;
    public String str_employeeId;
    /**
     * Guard for setUserVisibleHint. Once a visible-hint load has run, later hints on this instance
     * do not reload, though loadQueries can still be called directly.
     */
    public boolean alreadyExecuted = false;
    /**
     * Static, so all instances of this fragment share one reference, and each onCreateView
     * replaces it.
     */
    public static SharedPreferences prefs;
    public TextView no_data_tv;

    public final ArrayList<HelpDeskItem> historyList=new ArrayList<>();

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pending_list, null, false);
        prefs = SharedPrefsHelper.getEncryptedPrefs(getActivity(),"mypre");
        prefs.edit();
        Language_Change_Activity.applyStoredLocale(getActivity());
        String cc = Locale.getDefault().getLanguage();
        // The direction follows the default locale's language code as read after the stored-locale
        // call. "ar" gives right-to-left; any other code, including an empty one, gives
        // left-to-right.
        if (cc.equals("ar")){
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }else {
            getActivity().getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }

        prefs.getString("mobileUserName", "");
        // An absent key yields "", so the request fields are empty strings rather than null.
        str_sessionKey = prefs.getString("sessionKey", "");
        str_companyId = prefs.getString("companyId", "");
        str_employeeId = prefs.getString("employeeId", "");
        lvMain = (ListView) view.findViewById(R.id.lvList);

        mySwipeRefreshLayout = view.findViewById(R.id.pullTorefresh);
        no_data_tv = (TextView) view.findViewById(R.id.no_data_tv);

        // The refresh listener, the task posted to the layout's queue and the item-click listener
        // are shared classes, each picked by the number passed with this fragment.
        mySwipeRefreshLayout.setOnRefreshListener(new ResponseHandler(12,this));

        mySwipeRefreshLayout.post(new RefreshTask(13,this));

        lvMain.setOnItemClickListener(new AttendanceListItemClickListener(11,this));

        return view;
    }

    @Override
    public final void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // isVisible() is false until the view is attached and shown. An early hint therefore
        // neither loads nor sets alreadyExecuted, which leaves a later visible hint free to load.
        if (this.isVisible()) {
            if (isVisibleToUser && !alreadyExecuted) {
                loadQueries();
                alreadyExecuted=true;
            }
        }
    }

    public final void loadQueries()
    {
        // The helper receives the refresh layout and true and returns a builder. The base URL and
        // the query path are appended to it, so the URL is that builder's content followed by the
        // two constants.
        String url= com.google.android.material.datepicker.ScreenSteps.startRefreshAndUrl(mySwipeRefreshLayout,true).append(AppConstants.baseUrl).append(AppConstants.queryRaisePath).toString();
        JSONObject jSONObject = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // accumulate on a key not yet present behaves like put. If a JSONException is thrown,
            // only the stack trace is printed and the request is still sent with the fields added
            // so far.
            jSONObject.accumulate("moduleId", "7");
            jSONObject.accumulate("empId", str_employeeId);
            jSONObject.accumulate("companyId", str_companyId);
            // Apart from the layout and the callback numbers, this status value is the one field
            // that differs from the resolved-queries fragment's request.
            jSONObject.accumulate("queryStatus", "P");
            jSONObject.accumulate("SessionKey", str_sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The same poster carries the query submission in QueryRaiseClickListener. Here the reply
        // goes to the shared handler with code 10 and this fragment.
        new ApiClient(getActivity()).postPinChange(url, jSONObject, new api.ResponseHandler(10,this));
    }
}
