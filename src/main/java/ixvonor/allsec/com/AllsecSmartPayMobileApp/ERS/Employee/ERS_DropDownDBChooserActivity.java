/*
 * Lets the user pick a value for one claim dropdown attribute from a searchable list. onCreate
 * reads the session values, takes the TextRecord ers_ddo, label_text and selected_value from the
 * intent, and sets the search hint from the label. When a TextRecord is present, it posts a
 * moduleId 21 DDL_LIST request for that attribute with the reply going to ErsResponseHandler code
 * 6. Search text goes to EvsaVioMenuListener code 1 and item taps to ItemClickHandler code 3;
 * dataList and filteredList start empty for those objects to use.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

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
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.reimbursement.model.TextRecord;
import common.AppConstants;
import common.BaseActivity;

public class ERS_DropDownDBChooserActivity extends BaseActivity {


    public String sessionKey, companyId, employeeId, mobileUserId, selectedValue, labelText;

    public Toolbar toolbar;
    /**
     * Static, so it is shared by every instance and assigned again in each onCreate.
     */
    public static SharedPreferences sharedPref;
    public ListView itemList;
    public SearchView searchView;
    public ArrayList dataList;
    public ArrayList<String> filteredList;
    public ArrayAdapter listAdapter;
    /**
     * Both stay empty unless the intent carries an ers_ddo record.
     */
    public String attribute_id = "", attribute_short_code = "";
    public TextRecord ersDropDown;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.ers_dropdown_dbchooser);

        toolbar = findViewById(R.id.toolbar11);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_baseline_keyboard_backspace_24);
        // Back navigation uses DispatchingClickListener with code 1.
        toolbar.setNavigationOnClickListener(new DispatchingClickListener(1,this));

        sharedPref = AppUtils.getEncryptedPrefs(this, "mypre");
        sharedPref.edit();

        sharedPref.getString("mobileUserName", "");
        sessionKey = sharedPref.getString("sessionKey", "");
        companyId = sharedPref.getString("companyId", "");
        employeeId = sharedPref.getString("employeeId", "");
        sharedPref.getString("COMPANYCODE", "");
        mobileUserId = sharedPref.getString("mobileUserId", "");

        itemList = (ListView) findViewById(R.id.db_chooserlistView);
        searchView = (SearchView) findViewById(R.id.hd_searchview_box);

        dataList = new ArrayList();
        filteredList = new ArrayList();

        // With no extras, there is no hint and no request, but the listeners below are still
        // attached.
        if (getIntent().getExtras() != null) {
            ersDropDown = (TextRecord) getIntent().getExtras().getSerializable("ers_ddo");
            labelText = getIntent().getExtras().getString("label_text", "");
            selectedValue = getIntent().getExtras().getString("selected_value", "");

            // For example, a label_text of "City" gives the hint "Enter a City", and an empty
            // label gives "Enter a ".
            String hint = "Enter a " + labelText;
            searchView.setQueryHint(hint);

            // The request is sent only when ers_ddo is present in the extras.
            if (ersDropDown != null) {
                // The record's primaryText becomes the attribute id and its secondaryText becomes
                // the short code.
                attribute_id = ersDropDown.primaryText;
                attribute_short_code = ersDropDown.secondaryText;
                getResources().getString(R.string.loadingtext);
                StringBuilder url_Link = new StringBuilder().append(AppConstants.baseUrl).append(AppConstants.endpoint);
                String url_link_want =  url_Link.toString();
                JSONObject jsonParams = new JSONObject();
                try {
                    // moduleId 21 with Request DDL_LIST asks for the options of the attribute
                    // named by the two fields below.
                    jsonParams.accumulate("moduleId", "21");
                    jsonParams.accumulate("empId", employeeId);
                    jsonParams.accumulate("companyId", companyId);
                    jsonParams.accumulate("Request", "DDL_LIST");
                    // These keys are sent exactly as spelled here.
                    jsonParams.accumulate("ReimbAttibuteId", attribute_id);
                    jsonParams.accumulate("ReimbAttibuteShortCode", attribute_short_code);
                    jsonParams.accumulate("userCode", mobileUserId);
                    jsonParams.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ApiClient request = new ApiClient(this);
                // The reply goes to ErsResponseHandler with code 6.
                request.postPinChange(url_link_want, jsonParams, new ErsResponseHandler(6,this));
            }
        }
    // Both listeners are attached whether or not a request was sent.
    searchView.setOnQueryTextListener(new EvsaVioMenuListener(this,1));
        itemList.setOnItemClickListener(new ItemClickHandler(3,this));
    }
}
