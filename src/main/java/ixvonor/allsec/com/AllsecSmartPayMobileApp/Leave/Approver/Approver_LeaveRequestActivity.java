/*
 * Shows the approver's leave-request screen: a toolbar over a ViewPager2 whose tab titles are
 * pending counts fetched from the server. onCreate resolves theme colors, reads session values
 * from encrypted preferences, and posts one request to the pending-approval-count endpoint. Only a
 * reply whose status is "true" fills tabValues from the first three empList entries, builds the
 * TabPagerAdapter, selects selectedPosition and attaches the TabLayoutMediator; before that the
 * pager has no adapter and shows no tabs. Both back controls go through onBackPressed, whose
 * behaviour depends on the stored design version.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ErrorMsgDialog;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import app.adapters2.TabPagerAdapter;

import app.network2.ApiClient;

import app.boxes.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import common.AppConstants;
import common.BaseActivity;

import app.leave.callbacks.ResponseHandler;

public class Approver_LeaveRequestActivity extends BaseActivity implements View.OnClickListener{
    public int primaryColor;
    public int textColor;
    public int accentColor;
    public int backgroundColor;
    public int dataSetIndex;
    public int selectedTabColor;
    public int selectedPosition;
    /**
     * Three tab titles that start as "0" and are overwritten in order from empList indices 0 to 2;
     * the mediator labels tab i with tabValues[i]. The array is final, so only its contents
     * change, and the adapter receives this same array.
     */
    public final String[] tabValues={"0","0","0"};
    /**
     * Used when the launching intent has no "selectedposition" extra, so the first tab is shown.
     */
    public static  final int DEFAULT_POSITION=0;
    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public TabPagerAdapter tabAdapter;
    public SharedPreferences prefs;
    public Toolbar toolbar;

    public String sessionKey, companyId, employeeId,appDesignVersion;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.aprv_requestactivity1);
        toolbar=findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.white));
        toolbar.setNavigationIcon(R.drawable.baseline_arrow_back_24);
        primaryColor= ThemeUtils.resolveColor(this,R.attr.colorPrimary);
        int primaryDark_Color= ThemeUtils.resolveColor(this,R.attr.colorPrimaryDark);
        textColor= ThemeUtils.resolveAttrResource(this,R.attr.themedefaulttextcolor);
        accentColor= ThemeUtils.resolveAttrResource(this,R.attr.colorAccent);

        // Keys missing from the "mypre" store give "", and the design version defaults to "V",
        // which onBackPressed treats as the drawer-based design.
        prefs= AppUtils.getEncryptedPrefs(this,"mypre");
        String username= prefs.getString("mobileUserName","");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        String mobileUserId = prefs.getString("mobileUserId","");

        appDesignVersion = prefs.getString("app_design_version", "V");

        textColor= ThemeUtils.resolveAttrResource(this,R.attr.themedefaulttextcolor);
        backgroundColor= ThemeUtils.resolveColor(this, R.attr.homebackgroundcolor);
        dataSetIndex= ThemeUtils.resolveColor(this, R.attr.homebackground5);
        selectedTabColor= ThemeUtils.resolveColor(this, R.attr.selectedtabcom);

        // Read once here and used after the count reply to select the starting page and, through
        // the adapter, the initial tab.
        selectedPosition=getIntent().getIntExtra("selectedposition",DEFAULT_POSITION);
        String from=getIntent().getStringExtra("from");


        // The toolbar arrow and the homebck image both call onBackPressed, so the design-version
        // rule below governs every back path on this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        ImageView imfCalnder = findViewById(R.id.homebck);
        imfCalnder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        viewPager=findViewById(R.id.viewpager);
        tabLayout=findViewById(R.id.tablayout);

        // Pending counts for all tabs are fetched in a single call
        String URL1 =  AppConstants.baseUrl  + AppConstants.pendingApprovalCountUrl;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.Loading);

        try {
            // The module, employee, company, role and session key decide whose pending counts the
            // server returns; a JSONException here is only logged and the partial object is still
            // sent.
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", "RM");
            jsonObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient webClient = new ApiClient(Approver_LeaveRequestActivity.this);
        webClient.postJson(URL1, jsonObject, new ResponseHandler() {
            @Override
            public void onResult(String result) {
                try {
                    JSONObject rootobj = new JSONObject(result);
                    String status = rootobj.getString("status");
                    String message = rootobj.getString("errorMsg");

                    // Any other status leaves the pager empty; errorMsg is read but not shown, and
                    // it must exist, or the JSONException popup appears instead.
                    if (status.equals("true")) {


                        JSONArray empListArray = rootobj.getJSONArray("empList");
                        // empList must hold at least three objects, each with PendingCount; fewer
                        // throws JSONException, the popup shows, and no adapter is created. For
                        // example, counts "4", "0" and "2" make the tabs read "4", "0" and "2".
                        tabValues[0] = empListArray.getJSONObject(0).getString("PendingCount");
                        tabValues[1] = empListArray.getJSONObject(1).getString("PendingCount");
                        tabValues[2] = empListArray.getJSONObject(2).getString("PendingCount");


                        tabAdapter= new TabPagerAdapter(getSupportFragmentManager(), Approver_LeaveRequestActivity.this, tabValues, selectedPosition, getLifecycle(), 2);
                        viewPager.setAdapter(tabAdapter);
                        // Keeps up to five pages on each side of the current one alive instead of
                        // recreating them while swiping.
                        viewPager.setOffscreenPageLimit(5);
                        // Selecting the page before the mediator attaches lets attach() start with
                        // the tab at selectedPosition already highlighted.
                        viewPager.setCurrentItem(selectedPosition);
                        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                            @Override
                            public void onPageSelected(int position) {
                                viewPager.setCurrentItem(position);
                            }
                        });
                        // The mediator keeps tab selection and pager position in step; labels come
                        // from tabValues at attach time.
                        new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> tab.setText(tabValues[position])
                        ).attach();

                    }

                } catch (JSONException e) {

                    // Malformed JSON or missing keys in the count reply show the exception text,
                    // and the pager stays without an adapter.
                    ErrorMsgDialog.displayPopupWithMessage(Approver_LeaveRequestActivity.this, "An Error Occurred!", e.toString());

                } catch (Exception e1) {
                    ErrorMsgDialog.displayPopupWithMessage(Approver_LeaveRequestActivity.this, "An Error Occurred!", e1.toString());

                }
            }
            @Override
            public void onError(String result) {
                // The error body is ignored in favour of a fixed network message.
                ErrorMsgDialog.displayPopupWithMessage(Approver_LeaveRequestActivity.this, "An Error Occurred!", "Something went wrong in network.Please check your network and try again");
            }
        });

    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public final void onBackPressed() {
        // "V1" simply closes the screen; "V" opens SlidingDrawer at page 2 without finishing this
        // activity, with custom transition animations; any other value makes back do nothing.
        if (appDesignVersion.equals("V1")) {

            finish();
        }

        else if (appDesignVersion.equals("V")) {
            Intent in = new Intent(getApplicationContext(), SlidingDrawer.class);
            in.putExtra("pageno", 2);
            startActivity(in);
            overridePendingTransition(R.anim.nullanim, R.anim.fadeoutanim);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
    }


}
