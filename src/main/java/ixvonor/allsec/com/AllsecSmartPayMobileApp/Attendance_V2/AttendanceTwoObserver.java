/*
 * Lets one Observer class serve several screens: each instance pairs an id with the screen object,
 * and onChanged casts both that object and the new value to the types the id expects, then calls
 * that screen's handler. A target or value of the wrong type for its id throws ClassCastException
 * at the cast, so the id given at construction must match the screen. Every id except 6 delegates;
 * id 6 updates the comp off list fragment here. Ids above 9, and negative ones, reach the tax
 * house grid form.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSTopDropDownDBChooserActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.CompOffListFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_Approver_Employee_SearchActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_CompOff_PendingApproverFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Comp_Off_RequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.Leave_Compoff_DashBoardApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax.TaxDeclarationHouseGridFormActivity;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model.leave.CompOffApproverData;
import app.model.leave.CompOffApproverSearchData;
import app.model.leave.CompOffReasonData;
import app.model.leave.LeaveData;
import app.model2.ConfigResult;
import app.model2.HouseGridPropertyGridModel;

import java.util.ArrayList;

import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

/* Routes a LiveData change to the handler selected by id. */
public final class AttendanceTwoObserver implements Observer {
    public final int id;
    public final Object target;

    public AttendanceTwoObserver(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int i = this.id;
        Object obj2 = this.target;
        // Ids 0 to 5 and 7 to 9 hand the cast value to the matching screen's handler and do no
        // work here.
        switch (i) {
            case 0:
                // The value must be a String for id 0, a JSONObject for ids 1, 3 and 8, and an
                // ArrayList for id 2; a null value passes every cast.
                AttendanceTwoDashboardEmployee.onDateFormatChanged((AttendanceTwoDashboardEmployee) obj2, (String) obj);
                break;
            case 1:
                ((AttendanceTwoFormActivity) obj2).onCreateResponse41((JSONObject) obj);
                break;
            case 2:
                ((ERSTopDropDownDBChooserActivity) obj2).onItemsLoaded((ArrayList) obj);
                break;
            case 3:
                CompOffFragment.onCompOffDataChanged((CompOffFragment) obj2, (JSONObject) obj);
                break;
            case 4:
                Leave_CompOff_Approver_Employee_SearchActivity.onSearchDataChanged((Leave_CompOff_Approver_Employee_SearchActivity) obj2, (CompOffApproverSearchData) obj);
                break;
            case 5:
                Leave_CompOff_PendingApproverFragment.onApproverDataChanged((Leave_CompOff_PendingApproverFragment) obj2, (CompOffApproverData) obj);
                break;
            case 6: {
                // Appends the loaded page to the list and refreshes the list views
                CompOffListFragment fragment = (CompOffListFragment) obj2;
                LeaveData leaveData = (LeaveData) obj;
                int pageSize = CompOffListFragment.PAGE_SIZE;
                // Throws NullPointerException if the target was null, before any state changes.
                Intrinsics.checkNotNullParameter(fragment, "fragment");
                ArrayList dashboardList = fragment.dashboardList;
                // dashboardList, like adapter below, is checked the way Kotlin checks a lateinit
                // property: if it was never set, UninitializedPropertyAccessException is thrown
                // and the throw null after it is never reached.
                if (dashboardList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dashboardList");
                    throw null;
                }
                // Rows are appended, not replaced, so the list holds every page delivered so far;
                // a page delivered twice appears twice.
                dashboardList.addAll(leaveData.jsonObjectList);
                // Unlike the rows, the display order is replaced by this page's, and a null one
                // throws NullPointerException at the check.
                ArrayList typeList = leaveData.displayOrder;
                Intrinsics.checkNotNullParameter(typeList, "<set-?>");
                // typeList is stored on the fragment before the adapter update, so the fragment
                // and the adapter hold the same order.
                fragment.typeList = typeList;
                // isLastPage is overwritten with whatever this page reports.
                fragment.isLastPage = leaveData.reachedLastPosition;
                Leave_Comp_Off_ListAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                ArrayList updatedList = fragment.dashboardList;
                if (updatedList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dashboardList");
                    throw null;
                }
                // The adapter gets the whole accumulated list together with the latest display
                // order.
                adapter.updateAdapter(updatedList, typeList);
                RecyclerView.Adapter baseAdapter = fragment.adapter;
                if (baseAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // This notify, and the later one in the non-empty branch, redraws all rows, not
                // just the appended ones.
                baseAdapter.notifyDataSetChanged();
                RecyclerView recyclerView = fragment.recyclerView;
                // checkNotNull throws if recyclerView is null, so the fragment's views must exist
                // when a page arrives.
                Intrinsics.checkNotNull(recyclerView);
                Leave_Comp_Off_ListAdapter adapterToSet = fragment.adapter;
                if (adapterToSet == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                // The adapter and layout manager are set on the RecyclerView again for every page,
                // after the list has been updated.
                recyclerView.setAdapter(adapterToSet);
                RecyclerView listView = fragment.recyclerView;
                Intrinsics.checkNotNull(listView);
                listView.setLayoutManager(fragment.layoutManager);
                ArrayList visibleList = fragment.dashboardList;
                if (visibleList == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("dashboardList");
                    throw null;
                }
                // An empty accumulated list shows noDataView and hides the swipe layout; a
                // non-empty one does the reverse and notifies the adapter once more.
                if (visibleList.size() > 0) {
                    View view = fragment.noDataView;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(View.GONE);
                    View refreshView = fragment.swipeRefreshLayout;
                    Intrinsics.checkNotNull(refreshView);
                    refreshView.setVisibility(View.VISIBLE);
                    RecyclerView.Adapter shownAdapter = fragment.adapter;
                    if (shownAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("adapter");
                        throw null;
                    }
                    shownAdapter.notifyDataSetChanged();
                } else {
                    View view = fragment.noDataView;
                    Intrinsics.checkNotNull(view);
                    view.setVisibility(View.VISIBLE);
                    View refreshView = fragment.swipeRefreshLayout;
                    Intrinsics.checkNotNull(refreshView);
                    refreshView.setVisibility(View.GONE);
                }
                // After either branch, the refresh spinner stops and isLoading goes back to false.
                SwipeRefreshLayout swipeRefreshLayout = fragment.swipeRefreshLayout;
                Intrinsics.checkNotNull(swipeRefreshLayout);
                swipeRefreshLayout.setRefreshing(false);
                fragment.isLoading = false;
                break;
            }
            case 7:
                Leave_Comp_Off_RequestActivity.onReasonDataChanged((Leave_Comp_Off_RequestActivity) obj2, (CompOffReasonData) obj);
                break;
            case 8:
                Leave_Compoff_DashBoardApprover.onDashboardDataChanged((Leave_Compoff_DashBoardApprover) obj2, (JSONObject) obj);
                break;
            case 9:
                ((TaxDeclarationHouseGridActivity) obj2).onModelLoaded((HouseGridPropertyGridModel) obj);
                break;
            default:
                TaxDeclarationHouseGridFormActivity.applyLoadedData((TaxDeclarationHouseGridFormActivity) obj2, (ConfigResult) obj);
                break;
        }
    }
}
