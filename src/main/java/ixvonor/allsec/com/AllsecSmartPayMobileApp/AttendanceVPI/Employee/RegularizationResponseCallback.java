/*
 * Handles JSON replies for the regularization request screen, both as a Kotlin Function1 and as a
 * LiveData Observer, with the branch fixed by the kind given at construction. Kind 0 refills the
 * screen's dashboard, label and grid-order lists from a Details reply and then shows either the
 * list or the no-records view. Kind 1 reports a delete, kind 2 opens the detail alert, kind 3
 * reports a cancellation, and any other kind reports a bulk submit. The three result branches
 * share one rule: an empty first ResultMessage means success, which shows a toast and opens
 * Menu_Container_Activity with pageno 0x28. Parse errors are rethrown unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.Regularization_ListAdapter;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.model3.GridDisplayOrder;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;

public final class RegularizationResponseCallback extends Lambda implements Function1, androidx.lifecycle.Observer {
    /**
     * Kinds 0 to 3 have their own branches; any other value takes the bulk-submit branch.
     */
    public final int kind;
    public final RegularizationRequestEmployee employee;

    public RegularizationResponseCallback(RegularizationRequestEmployee regularizationRequestEmployee, int i) {
        super(1);
        this.kind = i;
        this.employee = regularizationRequestEmployee;
    }

    /**
     * Kotlin entry point. The argument must be a JSONObject or the cast throws ClassCastException,
     * and Unit is returned because the Kotlin side expects a value.
     */
    @Override
    public final Object invoke(Object object) {
        invoke((JSONObject) object);
        return Unit.INSTANCE;
    }

    /** The screen observes its live data with this handler directly. */
    @Override
    public final void onChanged(Object object) {
        // Uses the same typed handler as invoke. An observed non-JSONObject value fails the cast,
        // and a null value reaches the handler and throws NullPointerException on its first
        // lookup.
        invoke((JSONObject) object);
    }

    public final void invoke(JSONObject response) {
        try {
            switch (kind) {
                case 1: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // Unlike kind 3 and the default branch, this branch checks for ActionStatus
                    // first, so a reply without it is ignored instead of throwing.
                    if (requestDetails.has("ActionStatus")) {
                        JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                        if (actionStatus.length() > 0) {
                            String resultMessage = actionStatus.getJSONObject(0).getString("ResultMessage");
                            // For example, ResultMessage "" shows "Delete was Successful" and
                            // opens the menu container, while ResultMessage "Request locked" only
                            // toasts that text and stays on this screen.
                            if (resultMessage.equals("")) {
                                Toast.makeText(employee.getContext(), "Delete was Successful", Toast.LENGTH_LONG).show();
                                Context context = employee.getContext();
                                Intent intent = new Intent(context, Menu_Container_Activity.class);
                                intent.putExtra("pageno", 0x28);
                                employee.startActivity(intent);
                            } else {
                                Toast.makeText(employee.getContext(), resultMessage, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                }
                case 2:
                    // A reply without Table opens no alert. Once Table exists, TBLDisplayOrder is
                    // required, and its absence throws JSONException.
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        ArrayList<JsonResponse> tableList = new ArrayList<>();
                        for (int i = 0, n = tableArray.length(); i < n; i++) {
                            JSONObject item = tableArray.getJSONObject(i);
                            tableList.add(new JsonResponse(item));
                        }
                        ArrayList<LabelPair> tblDisplayOrderList = new ArrayList<>();
                        JSONArray displayOrderArray = response.getJSONArray("TBLDisplayOrder");
                        for (int i = 0, n = displayOrderArray.length(); i < n; i++) {
                            JSONObject item = displayOrderArray.getJSONObject(i);
                            String key = item.getString("TableName");
                            String val = item.getString("DisplaySequence");
                            tblDisplayOrderList.add(new LabelPair(key, val));
                        }
                        // The temp key is read from the screen when the reply arrives.
                        employee.display_Alert(tableList, tblDisplayOrderList, employee.getTemp_key());
                    }
                    break;
                case 3: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    // ActionStatus is required here; a reply missing RequestDetails or
                    // ActionStatus throws JSONException, which is rethrown below.
                    JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                    if (actionStatus.length() > 0) {
                        String resultMessage = actionStatus.getJSONObject(0).getString("ResultMessage");
                        if (resultMessage.equals("")) {
                            Toast.makeText(employee.getContext(), "Cancelled Successfully", Toast.LENGTH_LONG).show();
                            Context context = employee.getContext();
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno", 0x28);
                            employee.startActivity(intent);
                        } else {
                            Toast.makeText(employee.getContext(), resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
                // Default sits before case 0, but switch labels match by value, so this branch
                // runs only for kinds other than 0 to 3.
                default: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONArray actionStatus = requestDetails.getJSONArray("ActionStatus");
                    if (actionStatus.length() > 0) {
                        String resultMessage = actionStatus.getJSONObject(0).getString("ResultMessage");
                        if (resultMessage.equals("")) {
                            // An empty ResultMessage means the bulk submit succeeded; any other
                            // text is shown as the failure message.
                            Toast.makeText(employee.getContext(), "Bulk submit Successfully", Toast.LENGTH_LONG).show();
                            Context context = employee.getContext();
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno", 0x28);
                            employee.startActivity(intent);
                        } else {
                            Toast.makeText(employee.getContext(), resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
                // Kind 0 rebuilds the list screen: the dashboard, label and grid lists are cleared
                // and then refilled through the screen's getters. If a lookup throws partway, the
                // lists are left cleared or partly filled.
                case 0:
                    // Details is required. Dashboard rows come from Details.Table and labels from
                    // Details.TBLDisplayOrder, while grid order comes from the top-level
                    // GridDisplayOrder object.
                    JSONObject mainObj = response.getJSONObject("Details");

                    ArrayList<JsonResponse> dashboardList = employee.getDashboard_list();
                    dashboardList.clear();

                    ArrayList<LabelPair> tblDisplayOrderList = employee.getTblDisplayOrderArrayList();
                    tblDisplayOrderList.clear();

                    JSONArray tableArray = mainObj.getJSONArray("Table");
                    for (int i = 0, n = tableArray.length(); i < n; i++) {
                        JSONObject item = tableArray.getJSONObject(i);
                        ArrayList<JsonResponse> list = employee.getDashboard_list();
                        list.add(new JsonResponse(item));
                    }

                    JSONArray displayOrderArray = mainObj.getJSONArray("TBLDisplayOrder");
                    for (int i = 0, n = displayOrderArray.length(); i < n; i++) {
                        JSONObject item = displayOrderArray.getJSONObject(i);
                        String tableName = item.getString("TableName");
                        String displaySeq = item.getString("DisplaySequence");
                        ArrayList<LabelPair> list = employee.getTblDisplayOrderArrayList();
                        list.add(new LabelPair(tableName, displaySeq));
                    }

                    // GridDisplayOrder is required even when Details.Table is empty. A reply
                    // without it throws after the dashboard and label lists have already been
                    // rebuilt.
                    JSONObject gridOrderObj = response.getJSONObject("GridDisplayOrder");

                    ArrayList<GridDisplayOrder> gridOrderList = employee.getGridDisplayOrder_al();
                    gridOrderList.clear();

                    JSONArray tableArray2 = gridOrderObj.getJSONArray("Table");
                    for (int i = 0, n = tableArray2.length(); i < n; i++) {
                        JSONObject item = tableArray2.getJSONObject(i);
                        // Each grid row keeps ShortCode, Description and DisplayOrder as strings,
                        // in server order.
                        String shortCode = item.getString("ShortCode");
                        String description = item.getString("Description");
                        String displayOrder = item.getString("DisplayOrder");
                        ArrayList<GridDisplayOrder> list = employee.getGridDisplayOrder_al();
                        list.add(new GridDisplayOrder(shortCode, description, displayOrder));
                    }

                    ArrayList<JsonResponse> dashList = employee.getDashboard_list();
                    // For example, three rows hide the no-records view, show the swipe layout,
                    // notify the adapter and then call addAllData. Zero rows show the no-records
                    // view and hide the swipe layout.
                    if (dashList.size() > 0) {
                        View view = employee.getNoricordfound();
                        view.setVisibility(View.GONE);
                        SwipeRefreshLayout view1 = employee.getSwipe_refresh_layout();
                        view1.setVisibility(View.VISIBLE);
                        Regularization_ListAdapter adapter = employee.getAdapter();
                        adapter.notifyDataSetChanged();
                        Regularization_ListAdapter regView = employee.getAdapter();
                        regView.addAllData();
                    } else {
                        View view2 = employee.getNoricordfound();
                        view2.setVisibility(View.VISIBLE);
                        SwipeRefreshLayout view3 = employee.getSwipe_refresh_layout();
                        view3.setVisibility(View.GONE);
                    }
                    // Stops the pull-to-refresh indicator in both outcomes. A parse failure
                    // earlier in the branch skips this line, so the indicator keeps running.
                    SwipeRefreshLayout view4 = employee.getSwipe_refresh_layout();
                    view4.setRefreshing(false);
                    break;
            }
        } catch (Throwable thrown) {
            // Catching Throwable lets checked JSONException leave this method without a throws
            // clause.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception propagates unchanged. The
        // RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
