/*
 * Shows a searchable list of autocomplete suggestions for one form field, fetched from the server.
 * onCreate reads session values from encrypted preferences and the field's module, label and name
 * from the intent extras, then makes a first fetch with "0" as the user input. Query text changes
 * are handed to a ResponseDispatcher and list clicks to an AttendanceListItemClickListener, both
 * created with this activity, while fetch responses go to a ResponseHandler. allItems and
 * filteredItems are created empty here, and this class itself never fills them or sets the
 * adapter.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee;

import app.network.ResponseDispatcher;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import api.ResponseHandler;
import app.adapters2.AttendanceListItemClickListener;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import dropdown.AutoCompleteItem;

public class InfoStoreAutoCompleteChooserActivity extends BaseActivity {
    public ArrayAdapter<String> adapter;
    public Toolbar toolbar;
    public String labelText, moduleName;
    public final String defaultString = "";
    public String fieldName = "";
    public ArrayList<AutoCompleteItem> allItems;
    public ArrayList<String> filteredItems;
    public ListView listView;
    public SearchView searchView;
    /**
     * Static, so one reference is shared by every instance and replaced on each onCreate.
     */
    public static SharedPreferences preferences;
    /**
     * Filled in onCreate from preferences, defaulting to empty strings, and sent with each
     * autocomplete request.
     */
    public String sessionKey,companyId,employeeId,mobileUserId,role;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_move_to_archive);
        allItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        toolbar = (Toolbar) findViewById(R.id.myToolBar);
        listView = (ListView) findViewById(R.id.listView);
        searchView = (SearchView) findViewById(R.id.searchView);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.arc_title_color));
        toolbar.setNavigationIcon(R.drawable.back_left);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                onBackPressed();
            }
        });

        preferences = AppUtils.getEncryptedPrefs(this,"mypre");
        preferences.edit();

        String userName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String companyCode = preferences.getString("COMPANYCODE", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");

        listView = (ListView) findViewById(R.id.listView);

        Bundle mBundle = getIntent().getExtras();
        // Without extras, moduleName and labelText stay null and fieldName stays "".
        if (mBundle != null) {
            moduleName = getIntent().getExtras().getString("moduleName", "");
            labelText = getIntent().getExtras().getString("label_text", "");
            String returnname = getIntent().getExtras().getString("maxLength", "");
            fieldName = getIntent().getExtras().getString("name", "");

        }
        searchView.setOnQueryTextListener(new ResponseDispatcher(3, this));

        // The initial fetch runs once the listeners and identifiers are set, using "0" as the user
        // input.
        fetchAutoCompleteText("0");

        listView.setOnItemClickListener(new AttendanceListItemClickListener(13, this));
    }

    /**
     * Posts one autocomplete request with moduleId fixed at "12", the employee id sent both as
     * employeeId and accessemployeeId, the field label as ReferenceKey and the query as UserInput.
     * The reply is passed to a ResponseHandler with code 13.
     */
    public final void fetchAutoCompleteText(String query) {
        String myDir = AppConstants.baseUrl + AppConstants.getAutoComplete;
        String myDir1 = getResources().getString(R.string.app_name);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "12");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("accessemployeeId", employeeId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("moduleName", moduleName);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("sessionKey", sessionKey);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("ReferenceKey", labelText);
            jsonObject.accumulate("UserInput", query);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this).postRequest(myDir, jsonObject, new ResponseHandler(13, this));
    }



}
