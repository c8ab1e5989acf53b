/*
 * An Android screen that lets the user pick one entry for a single form control and hands the
 * choice back to the screen that opened it. In onCreate it reads session values from encrypted
 * preferences, then reads the incoming Triple under "ddrco_data" and a label text from the intent.
 * If a Triple arrived, it posts a request with the control id to the auto-popup detail endpoint,
 * and ApiResponseCallback with code 9 handles the reply. Search text goes to ResponseDispatcher
 * with code 10 and list taps go to ItemClickDispatcher with code 5. finishWithSelection ends the
 * screen with RESULT_OK and returns a Triple under "ddrco_data_return".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Travel.Employee;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation.ItemClickDispatcher;
import app.attachment.MultiActionClickListener;
import app.boxes.AppUtils;
import app.network.ResponseDispatcher;
import common.AppConstants;
import common.BaseActivity;
import model.Triple;
import app.network2.ApiClient;

public class DropDownChooserActivity extends BaseActivity {
    public Toolbar toolbar;

    public ScrollView scrollView;

    /**
     * Static, so every instance shares it; each onCreate assigns it again before reading any
     * value.
     */
    public static SharedPreferences prefs;
    public String sessionKey, employeeId, companyId, userId;

    /**
     * Starts as "", so a result returned before any Triple was received carries "" as its first
     * element.
     */
    public String controlId = "";

    /**
     * These three lists are created empty in onCreate, and nothing in this class adds to them.
     */
    public ArrayList items;
    public ArrayList displayItems;
    public ArrayList searchResults;
    public ListView listView;
    public ArrayAdapter adapter;
    public SearchView searchView;
    public LinearLayout container;

    public TextView labelView;

    public Triple selectedData;

    // Hands the chosen entry back to the calling screen and closes this one
    public static void finishWithSelection(DropDownChooserActivity activity, String third, String second) {
        Intent intent = new Intent();
        Triple result = new Triple();
        result.first = activity.controlId;
        result.third = third;
        result.second = second;
        intent.putExtra("ddrco_data_return", result);
        activity.setResult(RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is applied before setContentView so the inflated layout uses it.
        AppUtils.applyTheme( this);
        setContentView(R.layout.drop_down_chooser_activity_view);

        toolbar = (Toolbar) findViewById(R.id.tool_barr);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_back_button_white);
        // Back-arrow taps go to MultiActionClickListener with action code 29.
        toolbar.setNavigationOnClickListener(new MultiActionClickListener(29, this));

        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefs.edit();
        prefs.getString("mobileUserName", "");
        // A missing key reads as "", and that empty value is still sent in the request below.
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        prefs.getString("COMPANYCODE", "");
        userId = prefs.getString("mobileUserId", "");

        items = new ArrayList();
        displayItems = new ArrayList();
        searchResults = new ArrayList();

        listView = findViewById(R.id.listView);
        searchView = findViewById(R.id.searchView);
        scrollView = findViewById(R.id.scrollView);
        container = findViewById(R.id.container);
        labelView = findViewById(R.id.labelView);

        searchView.setOnQueryTextListener(new ResponseDispatcher(10,this));
        listView.setOnItemClickListener(new ItemClickDispatcher(5,this));

        // With no extras, no label is set, no request is sent, and only the scroll view is shown.
        if(getIntent().getExtras()!=null){
            selectedData = (Triple) getIntent().getExtras().getSerializable("ddrco_data");

            String labelText = getIntent().getExtras().getString("label_text","");

            labelView.setText(labelText);

            // Without a Triple, controlId stays "" and nothing is fetched.
            if (selectedData!=null){
                controlId = selectedData.first;

                getResources().getString(R.string.getAutoPopUpDetail);
                String url = AppConstants.baseUrl + AppConstants.autoPopUpDetailPath;
                JSONObject jsonObject = new JSONObject();

                // A JSONException here is only printed, and the request still goes out with
                // whatever keys were added before it.
                try {
                    // moduleId is always "13" and ControlValue is always empty for this lookup.
                    jsonObject.accumulate("moduleId", "13");
                    jsonObject.accumulate("empId", employeeId);
                    jsonObject.accumulate("companyId", companyId);
                    jsonObject.accumulate("userCode", userId);
                    jsonObject.accumulate("ControlId", controlId);
                    jsonObject.accumulate("ControlValue", "");
                    jsonObject.accumulate("SessionKey", sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient apiClient = new ApiClient(this);
                // The reply is handled by ApiResponseCallback with code 9, which holds this
                // activity.
                apiClient.postPinChange(url, jsonObject, new ApiResponseCallback(9, this));
            }
        }

        // Runs on every path, whether or not a request was sent.
        showScrollView();
    }

    /**
     * The list starts hidden and the scroll view starts visible.
     */
    public final void showScrollView(){
        scrollView.setVisibility(View.VISIBLE);
        listView.setVisibility(View.GONE);
    }
}
