/*
 * Pager adapter with two set-ups chosen by constructor. In mode 0 each tab's fragment lists
 * attendance requests by status and type. In mode 1 each tab gets a dashboard fragment for its
 * TabHeaderData entry. createFragment and createItemView both branch on mode and index the tab
 * list by position, so a position must stay below getItemCount. In each mode the four strings are
 * handed to every fragment created. The tab at selectedIndex gets the theme's selected background
 * and text color.
 */
package app.actions;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.TouchHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreTabsDashboardActivity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Lifecycle;

import app.approval.PaginationScrollListener;
import app.dashboard.DashboardFragment;
import app.leave.models.TabHeaderData;
import app.pager.support.DelayedLoader;
import callbacks.PermissionResultCallback;

import java.io.Serializable;
import java.util.ArrayList;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

public final class TabsPagerAdapter extends DelayedLoader {

    /**
     * In mode 0 this is the ArrayList of texts for each tab's lblTitle; in mode 1 it is the fifth
     * string argument, which createItemView never casts, because the cast happens only in mode 0.
     */
    public final Serializable labels;
    /**
     * 0 from the first constructor, 1 from the second; every switch on it treats any non-zero
     * value as mode 1.
     */
    public final int mode;
    public final String textOne;
    public final String textTwo;
    public final String textThree;
    public final String textFour;
    public final int selectedIndex;
    public final Context context;
    /**
     * Captured at construction, so later changes to the source list do not change the page total.
     */
    public final int itemCount;
    /**
     * Passed to ResourcesCompat.getDrawable as a drawable resource id for the selected tab's
     * background.
     */
    public final int selectedBackground;
    public final int selectedTextColor;
    /**
     * Mode 0: fixed title strings built below. Mode 1: the caller's TabHeaderData list, held as
     * passed.
     */
    public final ArrayList tabTitles;

    public TabsPagerAdapter(int selectedIndex, FragmentActivity fragmentActivity, FragmentManager fragmentManager, Lifecycle lifecycle, String str, String str2, String str3, String str4, ArrayList items) {
        super(fragmentManager, lifecycle);
        mode = 0;
        tabTitles = new ArrayList();
        context = fragmentActivity;
        labels = items;
        this.selectedIndex = selectedIndex;
        // The page total comes from the labels list, not from tabTitles.
        itemCount = items.size();
        textOne = str;
        textTwo = str2;
        textThree = str3;
        textFour = str4;
        // Titles for positions 0 to 3, which createFragment maps to type L; with exactly seven
        // items three more are appended for positions 4 to 6, which map to type C.
        tabTitles.add(0, "Pending for Approval");
        tabTitles.add(1, "Approved");
        tabTitles.add(2, "Rejected");
        tabTitles.add(3, "Cancelled by Employee");
        if (itemCount == 7) {
            tabTitles.add("Pending for Approval");
            tabTitles.add("Approved");
            tabTitles.add("Rejected");
        }
        selectedBackground = ThemeUtils.getThemeColor(fragmentActivity, R.attr.tab_selected_background);
        ThemeUtils.getThemeColor(fragmentActivity, R.attr.tab_unselected_background);
        selectedTextColor = ThemeUtils.getThemeTextColor(fragmentActivity, R.attr.selectedTabTextColor);
    }


    public TabsPagerAdapter(FragmentManager fragmentManager, InfoStoreTabsDashboardActivity activity, ArrayList leaveRequestsStatusResults, int selectedIndex, String str, String str2, String str3, String str4, String str5, Lifecycle lifecycle) {
        super(fragmentManager, lifecycle);
        this.mode = 1;
        this.context = activity;
        // The caller's list is held directly, so its TabHeaderData entries supply both the
        // fragment data and the tab texts.
        this.tabTitles = leaveRequestsStatusResults;
        this.selectedIndex = selectedIndex;
        this.itemCount = leaveRequestsStatusResults.size();
        this.selectedBackground = ThemeUtils.getThemeColor(activity, R.attr.tab_selected_background);
        ThemeUtils.getThemeColor(activity, R.attr.tab_unselected_background);
        this.selectedTextColor = ThemeUtils.getThemeTextColor(activity, R.attr.selectedTabTextColor);
        this.textOne = str;
        this.textTwo = str2;
        this.textThree = str3;
        this.textFour = str4;
        this.labels = str5;
    }

    @Override
    public final Fragment createFragment(int position) {
        switch (mode) {
            case 0:
            {
                // Starting from type C and status A, positions 0 to 3 switch to type L and
                // positions 4 to 6 keep C. The status runs P, A, R, C for the first group and P,
                // A, R for the second. Position 5 keeps both defaults (C, A), and any position
                // past 6 gets L with P.
                String requestType = "C";
                String status = "A";
                switch (position) {
                    case 0:
                        status = "P";
                        requestType = "L";
                        break;
                    case 1:
                        requestType = "L";
                        break;
                    case 2:
                        requestType = "L";
                        status = "R";
                        break;
                    case 3:
                        status = "C";
                        requestType = "L";
                        break;
                    case 4:
                        status = "P";
                        break;
                    case 5:
                        break;
                    case 6:
                        status = "R";
                        break;
                    default:
                        status = "P";
                        requestType = "L";
                        break;
                }
                Object preferences = AttendancePendingFragment.authenticatedPreferences;
                AttendancePendingFragment attendancePendingFragment = new AttendancePendingFragment();
                new ArrayList<>();
                attendancePendingFragment.dataLoaded = false;
                // Defaults: page 1, ten records per page, not loading; requestType is replaced
                // below by the position's type.
                attendancePendingFragment.requestType = "L";
                attendancePendingFragment.pageNo = 1;
                attendancePendingFragment.noRecord = 10;
                attendancePendingFragment.isLoading = false;
                attendancePendingFragment.rectificationTypeId = "";
                attendancePendingFragment.exportApprovalStatus = false;
                attendancePendingFragment.scrollListener = new PaginationScrollListener(14, attendancePendingFragment);
                attendancePendingFragment.retryRequestResponseListener = new TouchHandler(attendancePendingFragment, 1);
                attendancePendingFragment.pageLayoutRequestListener = new TouchHandler(attendancePendingFragment, 2);
                // Registration happens at construction, before the fragment is created, as
                // androidx requires.
                attendancePendingFragment.permissionRequest = attendancePendingFragment.registerForActivityResult(new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(7, attendancePendingFragment));
                attendancePendingFragment.approvalStatus = status;
                attendancePendingFragment.requestType = requestType;
                // In mode 0 the four strings become the date range, the rectification type filter
                // and the employee codes.
                attendancePendingFragment.fromDate = textOne;
                attendancePendingFragment.toDate = textTwo;
                attendancePendingFragment.lowerCaseApprovalFilter = textThree;
                attendancePendingFragment.approvalFilter = textFour;
                return attendancePendingFragment;
            }
            default:
            {
                // The cast relies on tabTitles holding TabHeaderData, which only the mode 1
                // constructor provides.
                TabHeaderData tabHeaderData = (TabHeaderData) tabTitles.get(position);
                DashboardFragment dashboardFragment = new DashboardFragment();
                dashboardFragment.loaded = false;
                dashboardFragment.pageNo = 1;
                dashboardFragment.recordCount = 10;
                dashboardFragment.endReached = false;
                dashboardFragment.scrollListener = new PaginationScrollListener(19, dashboardFragment);
                dashboardFragment.statusInfo = tabHeaderData;
                // The four strings map in order to stage id, flow type, module name and request
                // type.
                dashboardFragment.stageId = textOne;
                dashboardFragment.flowType = textTwo;
                dashboardFragment.moduleName = textThree;
                dashboardFragment.requestType = textFour;
                return dashboardFragment;
            }
        }
    }

    @Override
    public final int getItemCount() {
        switch (mode) {
            case 0:
            default:
                // Both modes report the count captured in the constructor.
                return itemCount;
        }
    }

    public final View createItemView(int position) {
        switch (mode) {
            case 0:
            {
                View view;
                // Positions 4 and up, the second group in a seven-tab set, use the compact layout;
                // for example, position 5 gets custom_tab_compact with the title "Approved".
                if (position > 3) {
                    // Inflated with a null root, so the layout's own root layout parameters are
                    // not applied.
                    view = LayoutInflater.from(context).inflate(R.layout.custom_tab_compact, null);
                } else {
                    view = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                }
                TextView textView = (TextView) view.findViewById(R.id.lblCount);
                // lblCount gets the status title and lblTitle the caller's label at the same
                // position.
                textView.setText((CharSequence) tabTitles.get(position));
                TextView textView2 = (TextView) view.findViewById(R.id.lblTitle);
                textView2.setText((CharSequence) ((ArrayList) labels).get(position));
                LinearLayout linearLayout = (LinearLayout) view.findViewById(R.id.tabContainer);
                context.getResources().getDimension(R.dimen.tab_text_size);
                // Only the selected tab is restyled; the others keep the colors from their layout.
                if (selectedIndex == position) {
                    linearLayout.setBackground(ResourcesCompat.getDrawable(context.getResources(), selectedBackground, null));
                    textView.setTextColor(selectedTextColor);
                    textView2.setTextColor(selectedTextColor);
                }
                return view;
            }
            default:
            {
                // Mode 1 always uses the full-size tab layout, with the header title in lblCount
                // and the subtitle in lblTitle.
                View view2 = LayoutInflater.from(context).inflate(R.layout.custom_tab, null);
                TextView textView3 = (TextView) view2.findViewById(R.id.lblCount);
                textView3.setText(((TabHeaderData) tabTitles.get(position)).title);
                TextView textView4 = (TextView) view2.findViewById(R.id.lblTitle);
                textView4.setText(((TabHeaderData) tabTitles.get(position)).subtitle);
                LinearLayout linearLayout2 = (LinearLayout) view2.findViewById(R.id.tabContainer);
                context.getResources().getDimension(R.dimen.tab_text_size);
                if (selectedIndex == position) {
                    linearLayout2.setBackground(ResourcesCompat.getDrawable(context.getResources(), selectedBackground, null));
                    textView3.setTextColor(selectedTextColor);
                    textView4.setTextColor(selectedTextColor);
                }
                return view2;
            }
        }
    }
}
