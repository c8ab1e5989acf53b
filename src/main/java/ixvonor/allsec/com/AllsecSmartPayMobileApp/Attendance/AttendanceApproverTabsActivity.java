/*
 * Hosts the approver's four request tabs, Pending, Approved, Rejected and Cancelled, in a
 * ViewPager2 linked to a TabLayout. onCreate loads identifiers from encrypted preferences and
 * posts a module 6 request with role "RM". The pager adapter, tab titles and count badges are
 * built only inside that request's success callback, so the pager stays empty when the request or
 * its parsing fails. The toolbar arrow, the home icon and the Back key each choose between
 * Menu_Container_Activity and SlidingDrawer by the stored design version, but with different
 * intent flags.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.adapters2.TabPagerAdapter;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;
import app.boxes.AppUtils;

public class AttendanceApproverTabsActivity extends BaseActivity {
    public SharedPreferences prefs;

    public String sessionKey, companyId, employeeId, mobileUserId;

    public Toolbar toolbar;
    public ViewPager2 viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    /**
     * Index of the tab to open first; it is passed to the adapter rather than set on the pager
     * here.
     */
    public int selectedPosition;

    public int primaryColorAttr, secondaryColorAttr, firstAttr, secondAttr, thirdAttr;
    /**
     * Null unless the launcher supplied a "from" extra. With design "V1" it decides whether going
     * back simply finishes.
     */
    public String fromScreen;
    public String designVersion;
    // Request counts shown on the Pending, Approved, Rejected and Cancelled tabs
    public final String[] slotValues = {"0", "0", "0", "0"};
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_attendance_approver_tabs);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        ThemeUtils.resolveAttr(this, R.attr.tabSelectedColor);
        ThemeUtils.resolveAttr(this, R.attr.tabUnselectedColor);
        primaryColorAttr = ThemeUtils.resolveAttrValue(this, R.attr.tab_selected_background);
        secondaryColorAttr = ThemeUtils.resolveAttrValue(this, R.attr.tab_unselected_background);



        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // Falls back to "V" when nothing is stored. The navigation code acts only on "V" and "V1".
        designVersion = prefs.getString("app_design_version", "V");

        primaryColorAttr = ThemeUtils.resolveAttrValue(this, R.attr.tab_selected_background);
        firstAttr = ThemeUtils.resolveAttr(this, R.attr.selectedTabTextColor);
        secondAttr = ThemeUtils.resolveAttr(this, R.attr.hintInsideTextColor);
        thirdAttr = ThemeUtils.resolveAttr(this, R.attr.primaryTextColor);
        // Defaults to 0, the Pending tab, when the extra is missing.
        selectedPosition = getIntent().getIntExtra("selectedposition", 0);
        fromScreen = getIntent().getStringExtra("from");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Compared ignoring case. With V1, an activity opened with "from" just finishes;
                // otherwise the menu container opens on page 5. CLEAR_TOP reuses an instance of
                // the target already in this task and removes the activities above it, whereas the
                // home icon and Back clear the whole task. Any design value other than V or V1
                // makes the arrow do nothing.
                if(designVersion.equalsIgnoreCase("V1")){
                    if(fromScreen != null) {
                        finish();
                    }
                    else{
                        Intent intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
                        intent.putExtra("pageno", 5);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                        startActivity(intent);

                        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else if (designVersion.equalsIgnoreCase("V")) {
                    Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 5);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

            }
        });
        ImageView iv_home=(ImageView) findViewById(R.id.homeIcon);

        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Home ignores fromScreen and always starts the target in a fresh task, discarding
                // the back stack.
                if(designVersion.equalsIgnoreCase("V1")){

                    Intent intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 5);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);
                } else if (designVersion.equalsIgnoreCase("V")) {
                    Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 5);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);


                    startActivity(intent);
                }
            }
        });

        viewPager =  findViewById(R.id.viewPager);
        tabLayout =  findViewById(R.id.tabLayout);

        String moduleName1 = "6";
        String server_url1 = AppConstants.BASE_URL + AppConstants.API_PATH;
        getResources().getString(R.string.empty_json);

        JSONObject my_json_array1 = new JSONObject();
        try
        {
            my_json_array1.accumulate("moduleId", moduleName1);
            my_json_array1.accumulate("empId", employeeId);
            my_json_array1.accumulate("companyId", companyId);
            my_json_array1.accumulate("userCode", mobileUserId);
            // Counts are requested for role "RM", with the mobile user id as userCode.
            my_json_array1.accumulate("role", "RM");
            my_json_array1.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(AttendanceApproverTabsActivity.this).postPinChange(server_url1, my_json_array1, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {
                JSONArray my_temp_arr = null;

                try{

                    // Titles are looked up by tab position, so the adapter must not offer more
                    // than four pages.
                    final String[] tabTitles = {"Pending", "Approved", "Rejected","Cancelled"};
                    my_temp_arr = new JSONArray(response.getString("pendingRequest"));
                    // Only the first element of pendingRequest is read. An empty array or a
                    // missing count field throws, which skips all pager setup and shows the toast
                    // instead.
                    JSONObject unreadData = my_temp_arr.getJSONObject(0);

                    // Counts are kept as the strings the server sent, in the same order as the tab
                    // titles.
                    slotValues[0] = unreadData.getString("n_PENDING");
                    slotValues[1] = unreadData.getString("n_APPROVED");
                    slotValues[2] = unreadData.getString("n_REJECTED");
                    slotValues[3] = unreadData.getString("n_CANCELL");

                    // The adapter receives the same slotValues array and the initial position,
                    // along with the activity lifecycle that ViewPager2's fragment adapters use.
                    pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), AttendanceApproverTabsActivity.this, slotValues,
                            selectedPosition, getLifecycle(), 0);
                    viewPager.setAdapter(pagerAdapter);
                    // attach() creates one tab per adapter page and keeps the tabs and pages in
                    // step. The badge loop below depends on those tabs already existing.
                    new TabLayoutMediator(tabLayout, viewPager,
                            new TabLayoutMediator.TabConfigurationStrategy() {
                                @Override
                                public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                                    tab.setText(tabTitles[position]);
                                }
                            }).attach();

                    // Replaces each tab's view with an inflated badge showing that tab's count.
                    // getTabAt cannot return null here, because i always stays below getTabCount.
                    for (int i = 0; i < tabLayout.getTabCount(); i++) {

                        final int position = i;
                        View badgeView = LayoutInflater.from(AttendanceApproverTabsActivity.this)
                                .inflate(R.layout.tab_badge, null);

                        TextView badgeTextView = badgeView.findViewById(R.id.tab_badge_text);

                        // Show the request count for this tab
                        badgeTextView.setText(slotValues[position]);

                        // Set the badge as the custom view for the current tab
                        tabLayout.getTabAt(position).setCustomView(badgeView);
                    }


                }catch(
                        JSONException e){
                    e.printStackTrace();
                    Toast.makeText(AttendanceApproverTabsActivity.this, "Unable to load request counts", Toast.LENGTH_LONG).show();
                }

            }

            @Override
            public void onError(String error) {
                // On a network error no adapter is ever set, so the screen shows only the toolbar
                // and an empty tab strip.
                Toast.makeText(AttendanceApproverTabsActivity.this, "Unable to load request counts", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public final void onBackPressed() {
        if(designVersion.equals("V1")){
            if(designVersion.equals("V1")) {
                if (fromScreen != null) {
                    finish();
                } else {
                    Intent intent = new Intent(getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 5);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

                    startActivity(intent);

                    overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
            } else if (designVersion.equals("V")) {
                Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 5);

                startActivity(intent);

                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        } else if (designVersion.equals("V")) {
            Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
            intent.putExtra("pageno", 5);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

            startActivity(intent);

            overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        }




    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
