/*
 * Shows a searchable list for picking a value from a server-side drop-down list. onCreate reads
 * the session values from the encrypted "mypre" preferences. Only when the intent has extras does
 * it read the field's label, current value, name, module, request id and description, set the
 * search hint and post one request to the list URL. That reply is answered by ResponseHandler kind
 * 17. Typing in the search view goes to ResponseDispatcher kind 5, and taps on list rows go to
 * AttendanceListItemClickListener kind 15; both receive this activity. itemList, valueList and
 * filteredList start empty here.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.MultiActionClickListener;
import api.ResponseHandler;
import app.boxes.AppUtils;
import app.adapters2.AttendanceListItemClickListener;
import common.AppConstants;
import common.BaseActivity;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class InsuranceDropDownDBChooserActivity extends BaseActivity {
    public Toolbar toolbar;
    public ListView listView;
    public SearchView searchView;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String role;
    public String labelText = "";
    public String selectedValue = "";
    public String fieldName = "";
    public String moduleName = "";
    public String requestId = "";
    public String description = "";
    public ArrayList itemList;
    public ArrayList valueList;
    public ArrayList filteredList;
    public ArrayAdapter adapter;
    public int selectedPosition = 0;
    /**
     * Static, so each new instance's onCreate replaces the store seen through every instance of
     * this class.
     */
    public static SharedPreferences preferences;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.simple_attendance_list);


        toolbar = (Toolbar) findViewById(R.id.toolbar);

        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.mipmap.ic_back);


        // The back arrow goes to MultiActionClickListener with action 19 and this activity.
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(19, this));

        preferences= AppUtils.getEncryptedPrefs(InsuranceDropDownDBChooserActivity.this, "mypre");
        preferences.edit();

        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("COMPANYCODE", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role=preferences.getString("role","");

        listView = (ListView) findViewById(R.id.lvAttendance);
        searchView = (SearchView) findViewById(R.id.svattendence);
        itemList = new ArrayList<>();
        valueList = new ArrayList<>();
        filteredList = new ArrayList<>();

        Bundle bundle = getIntent().getExtras();
        // Without extras no request is sent and the list stays empty, but the search and item
        // listeners below are still attached.
        if (bundle != null) {
            labelText = getIntent().getExtras().getString("label_text", "");
            selectedValue = getIntent().getExtras().getString("selected_value", "");
            fieldName = getIntent().getExtras().getString("name", "");
            moduleName = getIntent().getExtras().getString("moduleName","");
            requestId = getIntent().getExtras().getString("requestId","");
            description=getIntent().getExtras().getString("description","");

            // With description "Nominee" the hint reads "Search for Nominee"; an empty description
            // leaves just "Search for ".
            String query_hint = "Search for " + description;
            searchView.setQueryHint(query_hint);



            String mn=moduleName;
            String baseUrl=common.AppConstants.baseUrl+AppConstants.dbListPath;
            getResources().getString(R.string.data_not_found);
            final JSONObject jsonObject=new JSONObject();
            try {
                jsonObject.accumulate("moduleId","4");
                jsonObject.accumulate("companyId",companyId);
                jsonObject.accumulate("employeeId",employeeId);
                // This endpoint takes the session key as "SessionKey" and the mobile user id under
                // "userCode", with "os" fixed to "Android".
                jsonObject.accumulate("SessionKey",sessionKey);
                jsonObject.accumulate("role",role);
                jsonObject.accumulate("userCode",mobileUserId);
                jsonObject.accumulate("os","Android");
                jsonObject.accumulate("moduleName",mn);
                jsonObject.accumulate("requestId",requestId);
                // The label text taken from the extras names which list is requested.
                jsonObject.accumulate("dbListName",labelText);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The reply goes to ResponseHandler with kind 17 and this activity.
            new ApiClient(this).postJson(baseUrl,jsonObject,new ResponseHandler(17,this));
        }

        searchView.setOnQueryTextListener(new ResponseDispatcher(5,this));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(15,this));
    }

}
