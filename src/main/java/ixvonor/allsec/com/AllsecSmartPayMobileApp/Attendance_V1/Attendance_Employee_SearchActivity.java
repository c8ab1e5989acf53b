/*
 * Sets up a searchable employee list screen. It reads session details from encrypted preferences
 * and wires the search box, toolbar, search label and list to mode-numbered listeners. It then
 * posts a request whose reply goes to ResponseDispatcher mode 29. The listeners and the dispatcher
 * receive this activity, so they work through its public fields such as employeeList, adapter and
 * selectedCodes.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTextWatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceTouchListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.EditorActionHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.adapters2.AttendanceListItemClickListener;
import app.adapters2.CheckableListAdapter;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Attendance_Employee_SearchActivity extends BaseActivity {

    public Toolbar toolbar;
    public EditText searchEditText;
    public ListView listView;
    /**
     * Both lists are created empty in onCreate before the request is posted; the adapter is not
     * built in this method.
     */
    public ArrayList employeeList, employeeListCopy;
    public CheckableListAdapter adapter;
    /**
     * preferences is static, so the store opened by the most recently created instance is what
     * every reader of this field sees.
     */
    public static SharedPreferences preferences;
    /**
     * selectedCodes starts empty and keeps that value when the launching intent has no extras or
     * no selected_codes entry.
     */
    public String sessionKey, companyId, employeeId, appDesignVersion, role, selectedCodes = "";
    public TextView searchTextView;



    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.allsec_multi_select_dialog);
        toolbar = (Toolbar) findViewById(R.id.multi_select_toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this ,R.color.white ));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back_black_24dp);
        searchEditText = (EditText)findViewById(R.id.search_input_list);
        listView = (ListView) findViewById(R.id.list);

        // Every value read here defaults to an empty string when missing, except
        // app_design_version, which defaults to V.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String userName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");
        role = preferences.getString("role", "");

        employeeList = new ArrayList<>();
        employeeListCopy = new ArrayList<>();
        searchTextView = (TextView)findViewById(R.id.input_list_search_text);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            selectedCodes = bundle.getString("selected_codes", "");
        }


        // The search box gets touch, editor-action and text-change listeners, each given its role
        // by a mode number and handed this activity.
        searchEditText.setOnTouchListener(new AttendanceTouchListener(2, this));
        searchEditText.setOnEditorActionListener(new EditorActionHandler(1, this));


        toolbar.setNavigationOnClickListener(new EmployeeSearchClickListener(this, 0));



        searchEditText.addTextChangedListener(new AttendanceTextWatcher(1, this));

        String url = AppConstants.baseUrl + AppConstants.requestPath;

        JSONObject postjsonObject = new JSONObject();
        try {
            // The body carries moduleId 11 with the employee, company, role and session key; a
            // JSONException while building it is only printed, and the request is still posted.
            postjsonObject.accumulate("employeeId", employeeId);

            postjsonObject.accumulate("moduleId", "11");
            postjsonObject.accumulate("companyId", companyId);
            postjsonObject.accumulate("role", role);
            postjsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient apiClient = new ApiClient(this);
        apiClient.postPinChange(url, postjsonObject, new ResponseDispatcher(29, this));

        // The toolbar's navigation icon and the search label use the same listener class, set
        // apart by modes 0 and 1.
        searchTextView.setOnClickListener(new EmployeeSearchClickListener(this, 1));

        listView.setOnItemClickListener(new AttendanceListItemClickListener(8, this));
        // setTextFilterEnabled lets the ListView filter its adapter from typed text, which only
        // works if the adapter implements Filterable.
        listView.setTextFilterEnabled(true);

    }


}
