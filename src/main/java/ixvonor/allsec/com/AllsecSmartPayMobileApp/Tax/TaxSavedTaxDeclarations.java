/*
 * Lists the employee's saved tax declarations in an expandable list, grouped by component.
 * onCreate reads the session values from encrypted preferences and binds an adapter to the
 * still-empty groups list and children map. It then posts a module 7 request, whose reply goes to
 * ApiResponseCallback kind 4. showDeclarations rebuilds both collections from that reply and
 * switches between the list and the empty message. Group expand and collapse events go to
 * attendance listener classes built with kind 4 and this activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupCollapseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceGroupExpandListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.ApiResponseCallback;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;
import app.attachment2.ExpandableMenuAdapter;

import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import android.view.View;
import app.model2.DetailEntry;
import app.model2.GroupHeader;
import org.json.JSONArray;

@SuppressWarnings("all")
public class TaxSavedTaxDeclarations extends BaseActivity {

    public TextView emptyView;
    /**
     * groups holds GroupHeader objects in display order, and children maps each of those headers
     * to an ArrayList of DetailEntry rows.
     */
    public ArrayList groups;
    public HashMap children;

    public ExpandableListView expandableList;
    public ExpandableMenuAdapter adapter;
    /**
     * Starts at -1, a value no group position can take.
     */
    public int expandedGroup = -1;


    public String sessionKey, companyId, employeeId, userCode, designVersion;
    public Toolbar toolbar;
    /**
     * Static, so every instance shares it and each onCreate reassigns it.
     */
    public static SharedPreferences sharedPrefs;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.tax_show_saved_tax_declarations);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.back_arrow_white);
        sharedPrefs = AppUtils.getEncryptedPrefs(TaxSavedTaxDeclarations.this, "mypre");
        SharedPreferences.Editor editor = sharedPrefs.edit();
        String mobileUserName = sharedPrefs.getString("mobileUserName", "");
        sessionKey = sharedPrefs.getString("sessionKey", "");
        companyId = sharedPrefs.getString("companyId", "");
        employeeId = sharedPrefs.getString("employeeId", "");
        userCode = sharedPrefs.getString("mobileUserId", "");
        designVersion = sharedPrefs.getString("app_design_version", "V");

        // Handle navigation icon (back button) click
        toolbar.setNavigationOnClickListener(new SavedDeclarationsClickListener(this, 0));

        ImageView notifyImage = findViewById(R.id.notifyImage);
        notifyImage.setOnClickListener(new SavedDeclarationsClickListener(this, 1));
        TextView toolbarText;
        toolbarText = findViewById(R.id.toolbar_title);

        expandableList = (ExpandableListView) findViewById(R.id.expandableList);
        emptyView = findViewById(R.id.empty_message);

        groups = new ArrayList();
        children = new HashMap();
        // The adapter is created over these collections before any data arrives, so the list
        // starts out empty.
        adapter = new ExpandableMenuAdapter(this, groups, children, 4);
        expandableList.setAdapter(adapter);

        String url = AppConstants.baseUrl + AppConstants.apiPath;
        String responseString = getResources().getString(R.string.fetching);
        JSONObject jsonObject = new JSONObject();
        try {
            // Module 7 sends only the employee, user, company and session values, with no
            // component id.
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("userCode", userCode);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(TaxSavedTaxDeclarations.this).postPinChange(url,
                jsonObject, new ApiResponseCallback(4, this));

        // Both listeners get kind 4 and this activity, matching the kind used for the reply
        // callback above.
        expandableList.setOnGroupCollapseListener(new AttendanceGroupCollapseListener(4, this));
        expandableList.setOnGroupExpandListener(new AttendanceGroupExpandListener(4, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        Intent intent = null;
        if (designVersion.equals("V1")) {
            intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
        } else if (designVersion.equals("V")) {
            intent = new Intent(getApplicationContext(), SlidingDrawer.class);
        } else {
            return;
        }
        intent.putExtra("pageno", 8);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_from_left, R.anim.slide_to_right);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Fills the list from the reply (ApiResponseCallback kind 4): a group per component, whose
     * rows are its declared sub-components with their amounts.
     */
    public final void showDeclarations(JSONObject response) throws JSONException {
        // If requestDetails is missing or not an array, this throws before anything is cleared, so
        // the current list stays as it was.
        JSONArray rows = response.getJSONArray("requestDetails");
        // Both collections are cleared in place, so a repeated reply replaces the old rows instead
        // of adding to them.
        groups.clear();
        children.clear();
        // Groups are keyed by description text, so rows sharing s_COMP_DESCRIPTION merge and
        // groups keep first-seen order. Rows A/x/100, B/y/50 and A/z/20 give groups A then B, with
        // A holding x 100 and z 20.
        HashMap<String, GroupHeader> byTitle = new HashMap<>();
        for (int i = 0; i < rows.length(); i++) {
            JSONObject row = rows.getJSONObject(i);
            GroupHeader group = byTitle.get(row.getString("s_COMP_DESCRIPTION"));
            if (group == null) {
                group = new GroupHeader();
                group.title = row.getString("s_COMP_DESCRIPTION");
                byTitle.put(group.title, group);
                groups.add(group);
                children.put(group, new ArrayList());
            }
            DetailEntry entry = new DetailEntry();
            // A row missing any of the three keys throws here, after earlier rows were added and
            // before the adapter is notified.
            entry.label = row.getString("s_SUBCOMP_DESCRIPTION");
            entry.value = row.getString("s_VALUE");
            ((ArrayList) children.get(group)).add(entry);
        }
        adapter.notifyDataSetChanged();
        // An empty requestDetails array shows the empty message and hides the list; any rows do
        // the reverse.
        emptyView.setVisibility(groups.isEmpty() ? View.VISIBLE : View.GONE);
        expandableList.setVisibility(groups.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
