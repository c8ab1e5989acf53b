/*
 * Shows a searchable list picker whose entries are fetched from the server. onCreate reads user
 * values from the encrypted "mypre" preferences, and a StringQuad plus label, selection, name and
 * description texts from the intent. It sets the search hint from the description. When the
 * StringQuad is present, it posts a moduleId "13" request to the dashboard path with a
 * ResponseHandler bound to this activity. Search text goes to a ResponseDispatcher, list taps to
 * an AttendanceListItemClickListener and toolbar navigation to a MultiActionClickListener. Each of
 * these is given this activity and so can use its public lists and fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import app.model.StringQuad;

import app.network.ResponseDispatcher;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.attachment.MultiActionClickListener;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;

import api.ResponseHandler;

import app.adapters2.AttendanceListItemClickListener;

public class InfoStore_DropDownDBChooserActivity extends BaseActivity {

    public Toolbar toolbar;
    public ListView listView;
    public ArrayAdapter adapter;
    public SearchView searchView;
    /**
     * These three lists are created empty in onCreate, before the request is posted.
     */
    public ArrayList filteredItems;
    public ArrayList items;
    public ArrayList allItems;
    /**
     * This object is read from the "infoStore_ddo" extra, and its primary value is sent as
     * moduleName. When it is null, no request is posted.
     */
    public StringQuad dropDownObject;
    public String labelText = "";
    /**
     * The label, selection, name and description strings are read from extras and stay "" when
     * absent or when there are no extras.
     */
    public String selectedValue = "";
    public String fieldName = "";
    public String hintDescription = "";
    public String companyId, employeeId, role, sessionKey, mobileUserId;
    public static SharedPreferences prefs;
    public int selectedIndex = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppUtils.applyTheme(this);

        setContentView(R.layout.list_activity_layout_1);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(InfoStore_DropDownDBChooserActivity.this, R.color.colorWhite));
        toolbar.setNavigationIcon(R.drawable.left_arrow_enterprise);

        toolbar.setNavigationOnClickListener(new MultiActionClickListener(17, this));

        // The static prefs field is reassigned on each onCreate, so every instance shares the
        // store opened last.
        prefs = AppUtils.getEncryptedPrefs(InfoStore_DropDownDBChooserActivity.this, "mypre");
        SharedPreferences.Editor ed = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");

        listView = (ListView) findViewById(R.id.item_list);
        searchView = (SearchView) findViewById(R.id.search_view);
        filteredItems = new ArrayList();
        items = new ArrayList();
        allItems = new ArrayList();

        // Without extras, no hint is set and no request is posted, but the listeners below are
        // still attached.
        if (getIntent().getExtras() != null) {
            dropDownObject = (StringQuad) getIntent().getExtras().getSerializable("infoStore_ddo");
            labelText = getIntent().getExtras().getString("label_text", "");
            selectedValue = getIntent().getExtras().getString("selected_value", "");
            fieldName = getIntent().getExtras().getString("name", "");
            hintDescription = getIntent().getExtras().getString("description", "");
            // The hint is "Enter " followed by the description, for example "Enter Bank"; with no
            // description it is just "Enter ".
            String hintText = "Enter " + hintDescription;
            searchView.setQueryHint(hintText);

            if (dropDownObject != null) {
                String moudlename = dropDownObject.primary;
                String dynamicHeaderServiceUrl = AppConstants.baseUrl + AppConstants.dashboardPath;
                String listHeaderId = getResources().getString(R.string.infoStore);
                JSONObject requestObject = new JSONObject();
                try {
                    requestObject.accumulate("moduleId", "13");
                    requestObject.accumulate("employeeId", employeeId);
                    requestObject.accumulate("accessemployeeId", employeeId);
                    requestObject.accumulate("mobileUserId", mobileUserId);
                    requestObject.accumulate("moduleName", moudlename);
                    requestObject.accumulate("role", role);
                    requestObject.accumulate("sessionKey", sessionKey);
                    requestObject.accumulate("companyId", companyId);
                    // labelText, taken from the "label_text" extra, is sent as DBListReferenceKey
                    // and is "" when absent. employeeId again doubles as accessemployeeId.
                    requestObject.accumulate("DBListReferenceKey", labelText);

                } catch (JSONException e) {
                    // A JSON error is only logged, and the request is still sent.
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(InfoStore_DropDownDBChooserActivity.this);
                apiClient.postRequest(dynamicHeaderServiceUrl, requestObject, new ResponseHandler(16, this));
            }
        }

        // The listeners are attached whether or not a request was sent; the numbers passed with
        // this activity select their behaviour inside those classes.
        searchView.setOnQueryTextListener(new ResponseDispatcher(4, this));

        listView.setOnItemClickListener(new AttendanceListItemClickListener(14, this));
    }
}
