/*
 * Loads an employee list for this screen and wires its search box, list and buttons. onCreate
 * reads the session, company, employee and role values from encrypted preferences and sends them
 * in one JSON request. The server reply goes to a ResponseHandler that is given this activity. The
 * codes passed in by the calling screen are held in selectedCodes. The search field, list rows,
 * toolbar and confirm button each get a shared listener class, picked out by an integer argument.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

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
import app.network2.ApiClient;
import response.ResponseHandler;
import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Leave_Employee_SearchActivity extends BaseActivity {
    public static SharedPreferences prefs;
    public CheckableListAdapter helper;
    public String appDesignVersion;
    public EditText searchEditText;
    public TextView confirmButton;
    /**
     * Raw lists; onCreate sets both to empty instances before the request is sent.
     */
    public ArrayList employees;
    public ArrayList filteredEmployees;
    public String employeeId;
    public Toolbar toolbar;
    public String companyId;
    public String sessionKey;
    public String role;
    public ListView listView;
    /**
     * Starts as an empty string, so it is never null when the intent has no extras or no
     * "selected_codes" key.
     */
    public String selectedCodes="";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme must be applied before setContentView so the layout inflates with it.
        AppUtils.applyTheme(this);

        {
            setContentView(R.layout.activity_leave_employee_search);
        }
        toolbar = findViewById(R.id.demotoolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow_24);
        searchEditText = findViewById(R.id.searchEditText);
        listView = findViewById(R.id.listView);
        prefs = AppUtils.getEncryptedPrefs(Leave_Employee_SearchActivity.this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("mobileUserId", "");
        // Falls back to "V" when no design version is stored.
        appDesignVersion = prefs.getString("app_design_version", "V");
        role = prefs.getString("role", "");

        // Created before the request is posted, so the response handler finds non-null lists.
        employees = new ArrayList<>();
        filteredEmployees = new ArrayList<>();


        confirmButton = findViewById(R.id.confirmButton);
        if (getIntent().getExtras() != null) {
            selectedCodes = getIntent().getExtras().getString("selected_codes","");
        }
        // The integer passed to each shared listener class chooses which behaviour it runs for
        // this activity.
        searchEditText.setOnTouchListener(new AttendanceTouchListener(9, this));
        searchEditText.setOnEditorActionListener(new EditorActionHandler(2, this));
        // The same click listener class serves navigation with selector 0 and the confirm button
        // with selector 1.
        toolbar.setNavigationOnClickListener(new EmployeeSearchClickListener(this,0));
        searchEditText.addTextChangedListener(new AttendanceTextWatcher(6, this));

        String url = AppConstants.baseUrl + AppConstants.servicePath;
        JSONObject jsonObject = new JSONObject();
        try {
            // Each key is added once to a fresh object, so accumulate acts like put here.
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("moduleId", "23");
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException jsonException) {
            jsonException.printStackTrace();
        }
        ApiClient apiClient = new ApiClient(Leave_Employee_SearchActivity.this);
        apiClient.postPinChange(url, jsonObject, new ResponseHandler(12, this));

        confirmButton.setOnClickListener(new EmployeeSearchClickListener(this,1));
        listView.setOnItemClickListener(new AttendanceListItemClickListener(29,this));
        // ListView filtering by typed text only takes effect if the adapter implements Filterable.
        listView.setTextFilterEnabled(true);
    }

}
