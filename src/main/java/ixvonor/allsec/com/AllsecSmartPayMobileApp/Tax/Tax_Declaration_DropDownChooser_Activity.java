/*
 * Shows a searchable list loaded from the server for one data source key. onCreate reads the
 * session values, sends search box queries to ResponseDispatcher kind 8 and item taps to
 * ItemClickDispatcher kind 1. Only when the intent has extras does it read the key, the component
 * and sub-component ids and the hint from them, then post a module 8 request answered through
 * ApiResponseCallback kind 5. items and filteredItems start empty and are public, so those handler
 * classes, which receive this activity, can reach them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Tax_Declaration_DropDownChooser_Activity extends BaseActivity {

    public String dataSourceKey="";
    public ArrayList items, filteredItems;
    public ListView listView;
    public ArrayAdapter adapter;
    public SearchView searchView;

    /**
     * companyIdExtra holds the n_COMP_ID extra and is separate from companyId, which comes from
     * preferences. Both extras fields stay empty strings when the intent has no extras.
     */
    public String companyIdExtra="";
    public String subComponentId="";
    public String sessionKey, companyId, employeeId, userCode;
    public Toolbar toolbar;
    public static SharedPreferences sharedPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.leave_spinner);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow_white);
        // Toolbar back taps go to MultiActionClickListener with kind 27.
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(27, Tax_Declaration_DropDownChooser_Activity.this));
        sharedPrefs = AppUtils.getEncryptedPrefs(Tax_Declaration_DropDownChooser_Activity.this, "mypre");
        SharedPreferences.Editor editor = sharedPrefs.edit();
        String mobileUserName = sharedPrefs.getString("mobileUserName", "");
        sessionKey = sharedPrefs.getString("sessionKey", "");
        companyId = sharedPrefs.getString("companyId", "");
        employeeId = sharedPrefs.getString("employeeId", "");
        sharedPrefs.getString("COMPANYCODE", "");
        userCode = sharedPrefs.getString("mobileUserId", "");

        items = new ArrayList();
        filteredItems = new ArrayList();
        listView = (ListView) findViewById(R.id.listView);
        searchView = (SearchView) findViewById(R.id.searchView);

        searchView.setOnQueryTextListener(new ResponseDispatcher(8, this));

        listView.setOnItemClickListener(new ItemClickDispatcher(1,this));
        Bundle extras = getIntent().getExtras();
        // Without extras, no request is sent and the list stays empty. Each extra read below falls
        // back to an empty string when its key is absent.
        if (extras != null) {
            dataSourceKey = extras.getString("dataSourceKey", "");
            companyIdExtra = extras.getString("n_COMP_ID", "");
            subComponentId = extras.getString("n_SUBCOMP_ID", "");
            // The search box hint is taken from the extra named descripction.
            String type = extras.getString("descripction", "");
            searchView.setQueryHint(type);

            String source_key = dataSourceKey;
            String responseString = getResources().getString(R.string.fetching);
            String url = AppConstants.baseUrl + AppConstants.apiPath;
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.accumulate("moduleId", "8");
                jsonObject.accumulate("empId", employeeId);
                jsonObject.accumulate("companyId", companyId);
                jsonObject.accumulate("userCode", userCode);
                // dataSourceKey is the only request value taken from the intent; the rest are
                // session values from preferences.
                jsonObject.accumulate("dataSourceKey", source_key);
                jsonObject.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(Tax_Declaration_DropDownChooser_Activity.this).postPinChange(url,
                    jsonObject, new ApiResponseCallback(5, this));

        }
    }
}
