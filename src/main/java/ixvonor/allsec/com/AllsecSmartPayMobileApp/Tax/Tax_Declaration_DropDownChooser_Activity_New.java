/*
 * Shows a searchable list of choices for one tax declaration field, loaded from the server by a
 * data source key. onCreate reads session values from encrypted preferences and wires the search
 * box and list clicks to dispatchers. It then reads the data source key, component ids and search
 * hint from the launching intent and requests the data. The reply is passed to ApiResponseCallback
 * along with this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;
import app.attachment.MultiActionClickListener;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import app.network.ResponseDispatcher;
import app.boxes.AppUtils;

public class Tax_Declaration_DropDownChooser_Activity_New extends BaseActivity {
    public Toolbar toolbar;

    public ArrayList items,filteredItems;
    public ArrayAdapter adapter;
    public SearchView searchView;
    public ListView listView;
    /**
     * These default to empty strings, so they stay non-null when the intent has no extras or lacks
     * a key.
     */
    public String dataSourceKey = "";
    /**
     * Static, so one preferences object is shared across instances and reassigned by each
     * onCreate.
     */
    public static SharedPreferences preferences;
    public String mobileUserId,sessionKey,companyId,employeeId;
    public String compId = "";
    public String subCompId = "";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.tax_dropdown_search_box_new);

        toolbar = findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_icon);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(28, this));

        // Each session value below defaults to an empty string when absent, and is sent that way
        // in the request rather than blocking it.
        preferences = AppUtils.getEncryptedPrefs(this,"mypre");

        SharedPreferences.Editor edit=preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName","");
        sessionKey = preferences.getString("sessionKey","");
        companyId = preferences. getString("companyId","");
        employeeId= preferences. getString("employeeId","");
        String companycode= preferences. getString("COMPANYCODE","");
        mobileUserId=preferences.getString("mobileUserId", "");

        items = new ArrayList();
        filteredItems= new ArrayList();


        listView = (ListView)findViewById(R.id.listView);
        searchView = (SearchView) findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new ResponseDispatcher(9, this));


         //listview按钮监听
        listView.setOnItemClickListener(new ItemClickDispatcher(2,this));

        Bundle bundle = getIntent().getExtras();

        // Without extras no request is sent, so the list stays empty and the search hint stays
        // unset.
        if(null != bundle){
            dataSourceKey = bundle.getString("dataSourceKey", "");
            compId = bundle.getString("n_COMP_ID", "");
            subCompId = bundle.getString("n_SUBCOMP_ID", "");
            String descripction = bundle.getString("descripction", "");
            searchView.setQueryHint(descripction);
            // Runs only after compId and subCompId are set from the extras; the request sends
            // dataSourceKey together with the session values.
            getAllData(dataSourceKey,getResources().getString(R.string.fetch_all_data));
        }

    }

    /**
     * Builds the fetch request from the session fields read in onCreate, so it must run after
     * them; moduleId is always sent as the string 9.
     */
    private void getAllData(String dataSourceKey, String fetch_all_data) {
        String basr_url = AppConstants.baseUrl + AppConstants.fetchDataSourcePath;
        JSONObject jsonObject = new JSONObject();
        try {
            // accumulate acts like put here, because each key is added only once to a fresh
            // object.
            jsonObject.accumulate("moduleId", "9");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("dataSourceKey", dataSourceKey);
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The reply is handled by ApiResponseCallback, built with 6 and this activity, rather than
        // in this class.
        new ApiClient(this).postPinChange(basr_url, jsonObject, new ApiResponseCallback(6,this));
    }

}
