/*
 * Shows a searchable list from which the user picks one value for a disciplinary form, with the
 * list items supplied by the server. onCreate reads session values from the encrypted preferences
 * and then reads intent extras that say which list to load. Only when extras are present does it
 * call callService, which posts a JSON request whose reply goes to ResponseHandler(4, this).
 * Search text changes and item taps are handled by listener objects that are each given this
 * activity. The activity's state (the three item lists, the adapter, selectedValue and
 * selectedPosition) is kept in public fields.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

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

import api.ResponseHandler;

import app.adapters2.AttendanceListItemClickListener;

import common.AppConstants;

import common.BaseActivity;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class DisciplinaryDropDownDBChooserActivity extends BaseActivity {
    /**
     * Fields that start as "" stay empty strings rather than null when the intent has no extras.
     * The session fields get their values in onCreate, with "" when a preference key is missing.
     */
    public String labelText = "",selectedValue = "",name = "",moduleName = "",requestId = "",sessionKey,companyId,employeeId,mobileUserId,role,description = "";
    /**
     * The field is static, so it holds whichever preferences object the most recent onCreate
     * assigned.
     */
    public static SharedPreferences preferences;
    public ListView listView;
    public SearchView searchView;
    /**
     * All three lists are created empty in onCreate, before any request is sent. They are raw
     * ArrayLists, so nothing here limits the type of the items.
     */
    public ArrayList dbItems,filteredItems,originalItems;
    public ArrayAdapter itemAdapter;
    public int selectedPosition=0;
    public Toolbar toolbar;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_disciplinary_drop_down_db_chooser);
        toolbar = (Toolbar)findViewById(R.id.toolbar_id);
        toolbar.setTitleTextColor(ContextCompat.getColor(DisciplinaryDropDownDBChooserActivity.this, R.color.white));
         toolbar.setNavigationIcon(R.drawable.ic_back);
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(12, this));
        // This reads the same "mypre" store that the other screens read. Each getString call below
        // falls back to "" when its key is absent.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        SharedPreferences.Editor editor = preferences.edit();
        String MobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        String COMPANYCODE = preferences.getString("COMPANYCODE", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");

        listView = (ListView) findViewById(R.id.lv);
        searchView = (SearchView) findViewById(R.id.searchView);
        dbItems = new ArrayList<>();
        filteredItems = new ArrayList<>();
        originalItems = new ArrayList<>();

        // Without extras no request is sent, the search hint is left unset and the list stays
        // empty.
        if (getIntent().getExtras() != null) {
            labelText = getIntent().getExtras().getString("label_text", "");
            selectedValue = getIntent().getExtras().getString("selected_value", "");
            name = getIntent().getExtras().getString("name", "");
            moduleName =  getIntent().getExtras().getString("moduleName", "");
            requestId = getIntent().getExtras().getString("requestId", "");
            description =  getIntent().getExtras().getString("description", "");
            // For example, a description of "Reason" gives the hint "Search for Reason". A missing
            // description gives "Search for ".
            String placeholder = "Search for "+description;
            searchView.setQueryHint(placeholder);
            // This call must come after labelText is read, because callService sends labelText as
            // dbListName.
            callService(moduleName,requestId);


        }

        searchView.setOnQueryTextListener(new ResponseDispatcher(2, this));

        listView.setOnItemClickListener(new AttendanceListItemClickListener(9, this));
    }

    /**
     * Builds the request body from the session fields and the two arguments, then posts it to
     * baseUrl plus disciplinaryDbListEndpoint. strModelID is sent under the key "moduleName".
     */
    private void callService(String strModelID,String requestId) {

        final JSONObject params1 = new JSONObject();
        String endpoint = AppConstants.disciplinaryDbListEndpoint;

        String fullurl = AppConstants.baseUrl + endpoint;

        String languageToLoad = getResources().getString(R.string.language);

        try {

            // On a new JSONObject each key is added once here, so accumulate stores a plain value
            // and never builds an array.
            params1.accumulate("moduleId", "4");
            params1.accumulate("companyId", companyId);
            params1.accumulate("employeeId", employeeId);
            params1.accumulate("SessionKey", sessionKey);
            params1.accumulate("role", role);
            params1.accumulate("userCode", mobileUserId);
            params1.accumulate("os", "Android");
            params1.accumulate("moduleName", strModelID);
            params1.accumulate("requestId", requestId);
            params1.accumulate("dbListName", labelText);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient (this).postPinChange(fullurl, params1,new ResponseHandler(4, this));
    }

}
