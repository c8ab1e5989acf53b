/*
 * Parses server replies for the separation dashboard and writes the results into fields of
 * SeparationTabsDashboardActivity. With kind 0 it reads the staging list, fills tabItems and
 * tabIds, selects the first entry and calls tab_count. Any other kind reads tab counts and
 * dashboard menu rows, then builds a PageAdapter, sets it on the ViewPager and links it to the
 * TabLayout. Both paths clear tabTitles first. Both treat any ResponseCode other than "200" as a
 * failure that shows the message and logs out when RedirectScreen is "Login". Errors of either
 * kind appear as long toasts.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Separation;

import app.leave.models.TabHeaderData;
import app.leave.models.TextHolder;
import app.leave.callbacks.TabStyleListener;
import app.actions.ItemClickListener;
import app.exit.PageAdapter;
import com.google.android.material.tabs.TabLayoutMediator;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.TabPageChangeListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.DispatchHandler;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import androidx.lifecycle.JsonFieldHelper;

public final class DashboardResponseHandler implements selectedValues.ResponseListener2 {
    public final SeparationTabsDashboardActivity activity;
    public final int kind;

    public DashboardResponseHandler(SeparationTabsDashboardActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onError(String error, String errorTitle) {
        switch (kind) {
            case 0:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
            default:
                Toast.makeText(activity.getApplicationContext(), error, Toast.LENGTH_LONG).show();
                break;
        }
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0: {
                // tabTitles is emptied on this staging path too, before the response code is
                // checked, so a failed reply also leaves it empty.
                activity.tabTitles.clear();
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResp.getString("ResponseCode");
                String message = authResp.getString("ResponseMessage");
                String redirectScreen = authResp.getString("RedirectScreen");
                // The code is compared as a string, so only the exact text "200" counts as
                // success.
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // When there is no Table key, tabItems and tabIds keep whatever they held
                    // before.
                    if (requestDetails.has("Table")) {
                        JSONArray rows = requestDetails.getJSONArray("Table");
                        // Both lists are cleared together so that index i in each refers to the
                        // same row.
                        activity.tabItems.clear();
                        activity.tabIds.clear();
                        for (int i = 0; i < rows.length(); i++) {
                            JSONObject obj = rows.getJSONObject(i);
                            String stagingId = obj.getString("I_STAGING_ID");
                            // shared helper that reads the staging name columns of the row
                            String stagingName = JsonFieldHelper.getTrimmedString(obj, "VC_STAGING_NAME", "VC_MOB_COUNT", "VC_MOB_STAGING_NAME");
                            TextHolder item = new TextHolder();
                            // The staging id goes into tabItems and the staging name into tabIds
                            // at the same index.
                            item.text = stagingId;
                            activity.tabItems.add(item);
                            activity.tabIds.add(stagingName);
                        }
                        // With zero rows nothing is selected and tab_count is not called.
                        if (activity.tabItems.size() > 0) {
                            // stagingId is assigned before tab_count runs, so tab_count sees the
                            // first row's id. For rows [A, B], searchInput shows A's name and
                            // stagingId becomes A's I_STAGING_ID.
                            activity.searchInput.setText((String) activity.tabIds.get(0));
                            activity.stagingId = ((TextHolder) activity.tabItems.get(0)).text;
                            activity.tab_count();
                        }
                    }
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) new SlidingDrawer().userLogout(activity);
                }
                break;
            }
            default: {
                // Clearing first keeps a repeated reply from appending a second set of headers.
                activity.tabTitles.clear();
                JSONObject authResp = response.getJSONObject("AuthenticationResponse");
                String responseCode = authResp.getString("ResponseCode");
                String message = authResp.getString("ResponseMessage");
                String redirectScreen = authResp.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject reqDetails = response.getJSONObject("RequestDetails");

                    // Each Count.Table row becomes one tab header in array order. pageCount is
                    // later taken from this list's size, so three rows give three pages.
                    JSONArray countArr = reqDetails.getJSONObject("Count").getJSONArray("Table");
                    for (int i = 0; i < countArr.length(); i++) {
                        JSONObject obj = countArr.getJSONObject(i);
                        activity.tabTitles.add(new TabHeaderData(
                                obj.getString("VC_DASHBOARD_CAPTION"),
                                obj.getString("C_STATUS"),
                                JsonFieldHelper.getTrimmedString(obj, "VC_BUTTON_ICON", "CSS", "I_COUNT")));
                    }

                    // Rows are checked in order, so if several have Action "LOAD", the last one's
                    // Description ends up as the title. The same holds for the click listener when
                    // several rows have "NEW_REQUEST".
                    JSONArray menuArr = reqDetails.getJSONObject("DashbordMenu").getJSONArray("Table");
                    for (int i = 0; i < menuArr.length(); i++) {
                        JSONObject obj = menuArr.getJSONObject(i);
                        String description = obj.getString("Description");
                        String reqLink = obj.getString("Page");
                        String status = obj.getString("Action");
                        if (status.equals("LOAD")) activity.titleText.setText(description);
                        if (status.equals("NEW_REQUEST")) {
                            activity.leftLayout.setVisibility(View.VISIBLE);
                            activity.rightLayout.setOnClickListener(
                                    new ItemClickListener(this, reqLink, description, 15));
                        }
                    }

                    activity.viewPager = activity.findViewById(R.id.fab);
                    activity.tabLayout = activity.findViewById(R.id.tabLayout);

                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // dashboardList is the activity's tabTitles object itself, so the adapter's
                    // pages and the activity share one list.
                    ArrayList<TabHeaderData> dashboardList = activity.tabTitles;
                    int selectedPosition = activity.selectedPosition;
                    String stagingId = activity.stagingId;
                    String flowType = activity.flowType;
                    Lifecycle lifecycle = activity.getLifecycle();

                    PageAdapter pageAdapter = new PageAdapter(fragmentManager, lifecycle);
                    pageAdapter.context = activity;
                    pageAdapter.pages = dashboardList;
                    pageAdapter.selectedPage = selectedPosition;
                    pageAdapter.pageCount = dashboardList.size();
                    pageAdapter.mode = ThemeUtils.resolveAttribute(activity, R.attr.tab_selected_background);
                    ThemeUtils.resolveAttribute(activity, R.attr.tab_unselected_background);
                    pageAdapter.pageIndex = ThemeUtils.resolveAttributeValue(activity, R.attr.selectedTabTextColor);
                    pageAdapter.sessionKey = stagingId;
                    pageAdapter.userName = flowType;
                    // themeHelper keeps a reference to the adapter just built, which replaces any
                    // earlier one.
                    activity.themeHelper = pageAdapter;
                    activity.viewPager.setAdapter(pageAdapter);
                    // The pager is moved to the stored selectedPosition after the adapter is set,
                    // so the earlier tab is shown again.
                    activity.viewPager.setCurrentItem(activity.selectedPosition);
                    // The pager keeps up to three pages on each side of the current one alive.
                    activity.viewPager.setOffscreenPageLimit(3);

                    // attach() requires the pager to already have an adapter, so this must stay
                    // after setAdapter.
                    new TabLayoutMediator(activity.tabLayout, activity.viewPager,
                            new DispatchHandler(10, activity)).attach();

                    // The page callback and tab listener are registered on each successful reply.
                    // They are not removed first.
                    activity.viewPager.registerOnPageChangeCallback(new TabPageChangeListener(18, activity));
                    activity.tabLayout.setOnTabSelectedListener(new TabStyleListener(15, activity));
                } else {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                    if (redirectScreen.equals("Login")) new SlidingDrawer().userLogout(activity);
                }
                break;
            }
        }
    }
}
