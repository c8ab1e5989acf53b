/*
 * Processes replies for the regularization new-request search screen and writes the results into
 * that screen's lists and views. One Function1 class covers five reply kinds, told apart by the
 * selector fixed at construction. Selector 0 handles a cancel result, 1 a date format string, 2
 * the request list with its display orders, 3 a delete result, and any other value a table passed
 * to an alert. invoke(Object) receives the raw reply, and every selector except 1 casts it to
 * JSONObject and continues in invoke(JSONObject).
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.model3.GridDisplayOrder;
import kotlin.jvm.internal.Lambda;
import app.employee.JsonResponse;
import app.employee.LabelPair;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class RegularizationSearchResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {

    public final int    selector;

    public final RegularizationNewRequestSearch   search;

    public RegularizationSearchResponseHandler(RegularizationNewRequestSearch search, int selector) {
        // Arity 1 for the Kotlin Lambda base class, since the reply arrives as the single
        // argument.
        super(1);
        this.selector = selector;
        this.search = search;
    }

    @Override
    public final Object invoke(Object obj) {
        // Kotlin callers expect a Unit result from Function1, so every branch returns
        // Unit.INSTANCE.
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.selector) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                // Selector 1 expects a String; any other type throws ClassCastException before the
                // format is stored.
                String obj2 = ((String) obj).toString();
                RegularizationNewRequestSearch regularizationNewRequestSearch = this.search;
                regularizationNewRequestSearch.setDate_format(obj2);
                // An empty format or the literal text "null" falls back to dd/MM/yyyy, so the
                // hints below always get a pattern.
                if (Intrinsics.areEqual(regularizationNewRequestSearch.getDate_format(), "") || Intrinsics.areEqual(regularizationNewRequestSearch.getDate_format(), "null")) {
                    regularizationNewRequestSearch.setDate_format("dd/MM/yyyy");
                }
                String date_format = regularizationNewRequestSearch.getDate_format();
                // Locale.ROOT keeps the upper-casing independent of the device language. For
                // example, dd/MM/yyyy becomes DD/MM/YYYY, which both date fields then show as
                // their hint.
                Locale locale = Locale.ROOT;
                String upperCase = date_format.toUpperCase(locale);
                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                regularizationNewRequestSearch.setDate_format_upper_case(upperCase);
                TextView from_date_tie = regularizationNewRequestSearch.getFrom_date_tie();
                // Both date fields must already be bound; a null field makes the Kotlin runtime
                // check throw.
                Intrinsics.checkNotNull(from_date_tie);
                from_date_tie.setHint(regularizationNewRequestSearch.getDate_format_upper_case());
                TextView to_date_tie = regularizationNewRequestSearch.getTo_date_tie();
                Intrinsics.checkNotNull(to_date_tie);
                to_date_tie.setHint(regularizationNewRequestSearch.getDate_format_upper_case());
                return unit;
            case 2:
                invoke((JSONObject) obj);
                return unit;
            case 3:
                invoke((JSONObject) obj);
                return unit;
            // Selectors 4 and up, and negatives, cast to JSONObject and reach the default branch
            // of invoke(JSONObject). Selector 1 would reach that same branch only if
            // invoke(JSONObject) were called directly.
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    /**
     * Each branch reads its own keys from the reply. The JSON methods throw JSONException on a
     * missing key or wrong type, and the catch at the end passes that exception on unwrapped.
     */
    public final void invoke(JSONObject jSONObject) {
        try {
            JSONArray jSONArray;
            int i = 0;
            switch (this.selector) {
                case 0:
                    // Unlike selector 3, this branch does not check for ActionStatus first, so a
                    // reply without it throws.
                    JSONArray jSONArray2 = jSONObject.getJSONObject("RequestDetails").getJSONArray("ActionStatus");
                    if (jSONArray2.length() > 0) {
                        String string = jSONArray2.getJSONObject(0).getString("ResultMessage");
                        boolean e = Intrinsics.areEqual(string, "");
                        RegularizationNewRequestSearch regularizationNewRequestSearch = this.search;
                        // An empty ResultMessage means success: a toast, then
                        // Menu_Container_Activity opens with pageno 40. Any other text is shown as
                        // the message, and an empty ActionStatus array does nothing.
                        if (e) {
                            Toast.makeText(regularizationNewRequestSearch.getContext(), "Cancelled Successfully", Toast.LENGTH_LONG).show();
                            Context context = regularizationNewRequestSearch.getContext();
                            Intent intent = new Intent(context, Menu_Container_Activity.class);
                            intent.putExtra("pageno", 40);
                            regularizationNewRequestSearch.startActivity(intent);
                            return;
                        }
                        Toast.makeText(regularizationNewRequestSearch.getContext(), string, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                case 2:
                    JSONObject jSONObject2 = jSONObject.getJSONObject("Details");
                    RegularizationNewRequestSearch regularizationNewRequestSearch2 = this.search;
                    ArrayList<JsonResponse> dashboard_list = regularizationNewRequestSearch2.getDashboard_list();
                    Intrinsics.checkNotNull(dashboard_list);
                    // The three holders are emptied before refilling, so a refresh replaces the
                    // previous results instead of appending to them. The lists are changed in
                    // place rather than replaced.
                    dashboard_list.clear();
                    ArrayList<LabelPair> tblDisplayOrderArrayList = regularizationNewRequestSearch2.getTblDisplayOrderArrayList();
                    Intrinsics.checkNotNull(tblDisplayOrderArrayList);
                    tblDisplayOrderArrayList.clear();
                    ViewGroup pendingforapprovallv = regularizationNewRequestSearch2.getPendingforapprovallv();
                    Intrinsics.checkNotNull(pendingforapprovallv);
                    pendingforapprovallv.removeAllViews();
                    JSONArray jSONArray3 = jSONObject2.getJSONArray("Table");
                    int length = jSONArray3.length();
                    // Adds one JsonResponse per row of Details.Table, in the order the server
                    // sends them.
                    for (int i2 = 0; i2 < length; i2++) {
                        JSONObject jSONObject3 = jSONArray3.getJSONObject(i2);
                        ArrayList<JsonResponse> dashboard_list2 = regularizationNewRequestSearch2.getDashboard_list();
                        Intrinsics.checkNotNull(dashboard_list2);
                        dashboard_list2.add(new JsonResponse(jSONObject3));
                    }
                    JSONArray jSONArray4 = jSONObject2.getJSONArray("TBLDisplayOrder");
                    int length2 = jSONArray4.length();
                    // The loop index advances by whatever addDisplayOrder returns, so the loop
                    // ends only if that helper returns a larger index each time.
                    for (int i3 = 0; i3 < length2; ) {
                        JSONObject jSONObject4 = jSONArray4.getJSONObject(i3);
                        String string2 = jSONObject4.getString("TableName");
                        // The sequence gets a |Request suffix, so DisplaySequence 3 becomes
                        // 3|Request; the default branch below adds no suffix.
                        String string3 = jSONObject4.getString("DisplaySequence") + "|Request";
                        i3 = androidx.lifecycle.JsonFieldHelper.addDisplayOrder(string2, string3, regularizationNewRequestSearch2.getTblDisplayOrderArrayList(), i3, 1);
                    }
                    // GridDisplayOrder is read from the top level of the reply, not from Details,
                    // and each of its rows must have ShortCode, Description and DisplayOrder.
                    JSONObject jSONObject5 = jSONObject.getJSONObject("GridDisplayOrder");
                    ArrayList<GridDisplayOrder> gridDisplayOrder_al = regularizationNewRequestSearch2.getGridDisplayOrder_al();
                    Intrinsics.checkNotNull(gridDisplayOrder_al);
                    gridDisplayOrder_al.clear();
                    JSONArray jSONArray5 = jSONObject5.getJSONArray("Table");
                    int length3 = jSONArray5.length();
                    for (int i4 = 0; i4 < length3; i4++) {
                        JSONObject jSONObject6 = jSONArray5.getJSONObject(i4);
                        String string4 = jSONObject6.getString("ShortCode");
                        String string5 = jSONObject6.getString("Description");
                        String string6 = jSONObject6.getString("DisplayOrder");
                        ArrayList<GridDisplayOrder> gridDisplayOrder_al2 = regularizationNewRequestSearch2.getGridDisplayOrder_al();
                        Intrinsics.checkNotNull(gridDisplayOrder_al2);
                        Intrinsics.checkNotNull(string4);
                        Intrinsics.checkNotNull(string5);
                        Intrinsics.checkNotNull(string6);
                        gridDisplayOrder_al2.add(new GridDisplayOrder(string4, string5, string6));
                    }
                    ArrayList<JsonResponse> dashboard_list3 = regularizationNewRequestSearch2.getDashboard_list();
                    Intrinsics.checkNotNull(dashboard_list3);
                    // Visibility follows only the request list. With rows, the swipe layout shows
                    // and the adapter refreshes; with zero rows, the no-record view shows and the
                    // list is hidden.
                    if (dashboard_list3.size() > 0) {
                        View noricordfound = regularizationNewRequestSearch2.getNoricordfound();
                        Intrinsics.checkNotNull(noricordfound);
                        noricordfound.setVisibility(View.GONE);
                        View swipe_refresh_layout = regularizationNewRequestSearch2.getSwipe_refresh_layout();
                        Intrinsics.checkNotNull(swipe_refresh_layout);
                        swipe_refresh_layout.setVisibility(View.VISIBLE);
                        androidx.recyclerview.widget.RecyclerView.Adapter adapter = regularizationNewRequestSearch2.getAdapter();
                        Intrinsics.checkNotNull(adapter);
                        adapter.notifyDataSetChanged();
                    } else {
                        View noricordfound2 = regularizationNewRequestSearch2.getNoricordfound();
                        Intrinsics.checkNotNull(noricordfound2);
                        noricordfound2.setVisibility(View.VISIBLE);
                        View swipe_refresh_layout2 = regularizationNewRequestSearch2.getSwipe_refresh_layout();
                        Intrinsics.checkNotNull(swipe_refresh_layout2);
                        swipe_refresh_layout2.setVisibility(View.GONE);
                    }
                    SwipeRefreshLayout swipe_refresh_layout3 = regularizationNewRequestSearch2.getSwipe_refresh_layout();
                    Intrinsics.checkNotNull(swipe_refresh_layout3);
                    // Runs in both cases to stop the refresh spinner. An exception earlier in this
                    // branch skips it and leaves the lists partly filled.
                    swipe_refresh_layout3.setRefreshing(false);
                    return;
                case 3:
                    JSONObject jSONObject7 = jSONObject.getJSONObject("RequestDetails");
                    // Nothing happens when ActionStatus is absent or empty.
                    if (jSONObject7.has("ActionStatus") && (jSONArray = jSONObject7.getJSONArray("ActionStatus")).length() > 0) {
                        JSONObject jSONObject8 = jSONArray.getJSONObject(0);
                        String string7 = jSONObject8.getString("ResultMessage");
                        if (string7.equals("")) {
                            RegularizationNewRequestSearch regularizationNewRequestSearch3 = this.search;
                            Toast.makeText(regularizationNewRequestSearch3.getContext(), "Delete was Successful", Toast.LENGTH_LONG).show();
                            Context context2 = regularizationNewRequestSearch3.getContext();
                            // On success, the search screen starts again as a new activity, with
                            // no extras.
                            Intent intent2 = new Intent(context2, RegularizationNewRequestSearch.class);
                            regularizationNewRequestSearch3.startActivity(intent2);
                            return;
                        }
                        Toast.makeText(this.search.getContext(), string7, Toast.LENGTH_LONG).show();
                        return;
                    }
                    return;
                default:
                    // Reads Table and TBLDisplayOrder from the top level into new local lists and
                    // leaves the screen's stored lists untouched. A reply without Table does
                    // nothing, while one with Table but no TBLDisplayOrder throws.
                    if (jSONObject.has("Table")) {
                        JSONArray jSONArray6 = jSONObject.getJSONArray("Table");
                        ArrayList arrayList = new ArrayList();
                        int length4 = jSONArray6.length();
                        for (int i5 = 0; i5 < length4; i5++) {
                            JSONObject jSONObject9 = jSONArray6.getJSONObject(i5);
                            arrayList.add(new JsonResponse(jSONObject9));
                        }
                        ArrayList arrayList2 = new ArrayList();
                        JSONArray jSONArray7 = jSONObject.getJSONArray("TBLDisplayOrder");
                        int length5 = jSONArray7.length();
                        while (i < length5) {
                            JSONObject jSONObject10 = jSONArray7.getJSONObject(i);
                            i = androidx.lifecycle.JsonFieldHelper.addDisplayOrder(jSONObject10.getString("TableName"), jSONObject10.getString("DisplaySequence"), arrayList2, i, 1);
                        }
                        // The two local lists and the screen's temp key are passed to
                        // display_Alert.
                        this.search.display_Alert(arrayList, arrayList2, this.search.getTemp_key());
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            // rethrow always throws, so this throw is never reached; it only lets the compiler see
            // that the branch ends here.
            throw rethrow(thrown);
        }
    }

    // Passes checked JSON exceptions through without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is erased at runtime, so the cast checks nothing, and the original exception object is
        // thrown as it is, stack trace included.
        throw (T) thrown;
    }
}
