/*
 * Chooser screen, opened from the exit form, for picking one value from a list the server returns.
 * onCreate reads the session from encrypted preferences and the extras sent by
 * ExitFormTouchListener. When "infoStore_ddo" is present, it posts moduleId 14 with that stage id
 * and the field label as dblistname, and the reply goes to ResponseHandler kind 29. The search
 * field is wired to ResponseDispatcher kind 7 and the list to ItemClickDispatcher kind 0, and each
 * of these receives this activity with its public lists and fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import app.leave.models.SerializableRecord;
import app.network.ResponseDispatcher;
import app.network2.ApiClient;
import response.ResponseHandler;
import app.attachment.MultiActionClickListener;
import common.AppConstants;
import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class Separation_DropDownDBChooserActivity extends BaseActivity {
    /**
     * prefs is static, so each onCreate replaces it and every instance shares the last one loaded.
     */
    public static SharedPreferences prefs;
    public ListView listview;
    public SearchView searchView;
    public ArrayAdapter adapter;
    /**
     * items, display and load are created before the request is sent and the listeners are set, so
     * the handlers find them non-null.
     */
    public ArrayList items;
    public ArrayList display;
    public ArrayList load;
    public SerializableRecord infoStore;
    public int index = 0;
    /**
     * Each defaults to empty, and the getString calls below also default to "", so a missing extra
     * gives "" rather than null.
     */
    public String labelName = "", value = "", name = "", desciption = "";
    public String sessionKey, companyId, employeeId, role;
    public Toolbar toolbar;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_drop_down_chooser);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(23,this));

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");

        listview = (ListView) findViewById(R.id.listView);
        searchView = (SearchView) findViewById(R.id.search);
        items = new ArrayList();
        display = new ArrayList();
        load = new ArrayList();

        if (getIntent().getExtras() != null) {

            infoStore = (SerializableRecord) getIntent().getExtras().getSerializable("infoStore_ddo");
            labelName = getIntent().getExtras().getString("label_text", "");
            // selected_value is the field's current entry, taken by the form from
            // fieldValues[sectionIndex][itemIndex].
            value = getIntent().getExtras().getString("selected_value", "");
            name = getIntent().getExtras().getString("name", "");
            desciption = getIntent().getExtras().getString("description", "");
            searchView.setQueryHint("Enter " + desciption);


            // Without infoStore no request is sent and the list stays empty.
            if (infoStore != null) {
                String string_stage_id = infoStore.first;
                String url = AppConstants.baseUrl + AppConstants.apiPath;
                getResources().getString(R.string.masterurl);
                JSONObject param = new JSONObject();
                try {
                    param.accumulate("moduleId", "14");
                    param.accumulate("empId", employeeId);
                    param.accumulate("exitEmpId", employeeId);
                    param.accumulate("companyId", companyId);
                    param.accumulate("role", role);
                    // exitID is fixed at "0", and exitEmpId repeats employeeId.
                    param.accumulate("exitID", "0");
                    param.accumulate("stageID", string_stage_id);
                    param.accumulate("sessionKey", sessionKey);
                    // The field's label text is sent as dblistname, the same label shown to the
                    // user.
                    param.accumulate("dblistname", labelName);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(Separation_DropDownDBChooserActivity.this).postRequest(url, param, new ResponseHandler(29, this));
            }
        }

        searchView.setOnQueryTextListener(new ResponseDispatcher(7,this));

        listview.setOnItemClickListener(new ItemClickDispatcher(0,this));
    }
}
