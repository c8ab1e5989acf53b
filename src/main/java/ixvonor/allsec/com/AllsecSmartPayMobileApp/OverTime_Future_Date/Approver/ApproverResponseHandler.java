/*
 * Applies the replies of the pending future-date overtime approval screen to its fragment; the
 * index fixed at construction tells which reply this instance handles. Kind 0 reads the date
 * format, and kind 1 and the default kind show the outcome of an approve or reject and, on
 * success, open Menu_Container_Activity with page 34. Kind 2 appends a further page of dashboard
 * rows, and kind 3 rebuilds the dashboard, display order and control config lists from scratch.
 * All state it changes lives on the OverTimeFutureDatePendingApprover, and any exception is
 * rethrown unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import kotlin.jvm.internal.Lambda;

import helpers.ListHelpers;

import overtime.models.OverTimeControlConfig;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * As a kotlin Function1, it can be passed where a callback is expected that takes the parsed reply
 * and returns Unit.
 */
public final class ApproverResponseHandler extends Lambda implements Function1 {
    public final int index;
    public final OverTimeFutureDatePendingApprover approver;

    public ApproverResponseHandler(OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover, int i) {
        super(1);
        this.index = i;
        this.approver = overTimeFutureDatePendingApprover;
    }

    /**
     * Every branch casts the argument to JSONObject, so any other argument throws
     * ClassCastException; the typed overload below does the work.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.index) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            case 2:
                invoke((JSONObject) obj);
                return unit;
            case 3:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    public final void invoke(JSONObject jSONObject) {
        Intent intent;
        JSONObject jsonObject1;
        try {
            int i = this.index;
            OverTimeFutureDatePendingApprover overTimeFutureDatePendingApprover = this.approver;
            String errorMsg = "";
            String result;
            switch (i) {
                case 0:
                    // Without a Table array, or with an empty one, the stored format stays as it
                    // was.
                    if (jSONObject.has("Table")) {
                        JSONArray jsonArray1 = jSONObject.getJSONArray("Table");
                        if (jsonArray1.length() > 0) {
                            result = jsonArray1.getJSONObject(0).getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                            overTimeFutureDatePendingApprover.setDate_format(result);
                            // The texts "" and "null" fall back to dd/MM/yyyy; for example, a row
                            // with DateFormat "" gives date_format dd/MM/yyyy and
                            // date_format_uppercase DD/MM/YYYY.
                            if (Intrinsics.areEqual(overTimeFutureDatePendingApprover.getDate_format(), "") || Intrinsics.areEqual(overTimeFutureDatePendingApprover.getDate_format(), "null")) {
                                overTimeFutureDatePendingApprover.setDate_format("dd/MM/yyyy");
                            }
                            result = overTimeFutureDatePendingApprover.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // Upper-casing uses the device locale, so a format such as MM/dd/yyyy
                            // is stored a second time as MM/DD/YYYY.
                            result = result.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(result, "toUpperCase(...)");
                            overTimeFutureDatePendingApprover.setDate_format_uppercase(result);
                            if (Intrinsics.areEqual(overTimeFutureDatePendingApprover.getDate_format(), "") || Intrinsics.areEqual(overTimeFutureDatePendingApprover.getDate_format(), "null")) {
                                overTimeFutureDatePendingApprover.setDate_format("dd/MM/yyyy");
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 1: {
                    // Here ValidationInfo sits at the top level of the reply, while the default
                    // kind reads it from inside RequestDetails; a missing array throws and leaves
                    // through the catch below.
                    JSONArray jsonArray1 = jSONObject.getJSONArray("ValidationInfo");
                    if (jsonArray1.length() > 0) {
                        jsonObject1 = jsonArray1.getJSONObject(0);
                        if (jsonObject1.has("result")) {
                            result = jsonObject1.getString("result");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        } else {
                            result = errorMsg;
                        }
                        // errorMsg overrides result when both are present, so success needs every
                        // key that is present to be empty; for example,
                        // {"result":"","errorMsg":"Limit exceeded"} shows the toast Limit
                        // exceeded.
                        if (jsonObject1.has("errorMsg")) {
                            result = jsonObject1.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        }
                        if (Intrinsics.areEqual(result, "")) {
                            Toast.makeText(overTimeFutureDatePendingApprover.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                            intent = new Intent(overTimeFutureDatePendingApprover.getContext(), Menu_Container_Activity.class);
                            // The activity is started from requireContext, which throws
                            // IllegalStateException if the fragment is no longer attached.
                            intent.putExtra("pageno", 34);
                            overTimeFutureDatePendingApprover.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(overTimeFutureDatePendingApprover.getContext(), result, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
                }
                case 2: {
                    // Paging: rows are appended to dashboard_list without clearing it first, so
                    // rows from earlier pages stay.
                    JSONArray jsonArray1 = jSONObject.getJSONObject("DashboardDetails").getJSONArray("Table");
                    int length = jsonArray1.length();
                    // the helper returns the next row index
                    for (int row = 0; row < length; ) {
                        jsonObject1 = jsonArray1.getJSONObject(row);
                        row = ListHelpers.addAndAdvance(jsonObject1, overTimeFutureDatePendingApprover.getDashboard_list(), row, 1);
                    }
                    // Only an empty page sets reached_last_position; a short page that still has
                    // rows does not.
                    if (jsonArray1.length() == 0) {
                        overTimeFutureDatePendingApprover.reached_last_position = true;
                    }
                    // notifyDataSetChanged runs before add_Pagination_data, even when no rows were
                    // added.
                    overTimeFutureDatePendingApprover.getAdapter().notifyDataSetChanged();
                    overTimeFutureDatePendingApprover.getAdapter().add_Pagination_data();
                    return;
                }
                case 3: {
                    // A full reload starts by emptying the lists, so no rows from an earlier load
                    // remain.
                    overTimeFutureDatePendingApprover.getDashboard_list().clear();
                    overTimeFutureDatePendingApprover.getTblDisplayOrderArrayList().clear();
                    ArrayList arrayList = overTimeFutureDatePendingApprover.control_config_data;
                    // Intrinsics.checkNotNull throws NullPointerException if control_config_data
                    // was never set, after the first two lists have already been cleared.
                    Intrinsics.checkNotNull(arrayList);
                    arrayList.clear();
                    if (jSONObject.has("DashboardDetails")) {
                        JSONObject jsonObject = jSONObject.getJSONObject("DashboardDetails");
                        JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        int length1 = jsonArray.length();
                        // the helper returns the next row index
                        for (int i1 = 0; i1 < length1; ) {
                            JSONObject jsonTable = jsonArray.getJSONObject(i1);
                            i1 = ListHelpers.addAndAdvance(jsonTable, overTimeFutureDatePendingApprover.getDashboard_list(), i1, 1);
                        }
                        // TBLDisplayOrder is read only when DashboardDetails is present; each row
                        // pairs its TableName with its DisplaySequence, both as strings, and the
                        // loop moves on by the index that addDisplayOrder returns.
                        if (jsonObject.has("TBLDisplayOrder")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("TBLDisplayOrder");
                            int length2 = jsonArray1.length();
                            for (int i2 = 0; i2 < length2; ) {
                                JSONObject jsonObject2 = jsonArray1.getJSONObject(i2);
                                String string = jsonObject2.getString("TableName");
                                String string1 = jsonObject2.getString("DisplaySequence");
                                i2 = JsonFieldHelper.addDisplayOrder(string, string1, overTimeFutureDatePendingApprover.getTblDisplayOrderArrayList(), i2, 1);
                            }
                        }
                    }
                    if (jSONObject.has("ControlConfigAndProjectCode")) {
                        JSONObject jsonObject = jSONObject.getJSONObject("ControlConfigAndProjectCode");
                        if (jsonObject.has("Table")) {
                            JSONArray jsonArray1 = jsonObject.getJSONArray("Table");
                            int length3 = jsonArray1.length();
                            // Each config row must have all four keys: getString throws
                            // JSONException on a missing one, which stops the loop with the
                            // earlier rows already added.
                            for (int i5 = 0; i5 < length3; ++i5) {
                                JSONObject configObject = jsonArray1.getJSONObject(i5);
                                String string1 = configObject.getString("VC_ATTRIBUTE_NAME");
                                String string2 = configObject.getString("I_MANDATORY");
                                String string3 = configObject.getString("I_VISIBLE");
                                String string4 = configObject.getString("VC_DESCRIPTION");
                                ArrayList arrayList1 = overTimeFutureDatePendingApprover.control_config_data;
                                Intrinsics.checkNotNull(arrayList1);
                                Intrinsics.checkNotNull(string1);
                                Intrinsics.checkNotNull(string2);
                                Intrinsics.checkNotNull(string3);
                                Intrinsics.checkNotNull(string4);
                                arrayList1.add(new OverTimeControlConfig(string1, string2, string3, string4));
                            }
                        }
                    }
                    // With rows, the empty-state view is hidden and the list is shown; with none,
                    // the reverse, so only one of the two is visible after this.
                    if (overTimeFutureDatePendingApprover.getDashboard_list().size() > 0) {
                        overTimeFutureDatePendingApprover.getNoricordfound().setVisibility(View.GONE);
                        overTimeFutureDatePendingApprover.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        overTimeFutureDatePendingApprover.getAdapter().notifyDataSetChanged();
                        overTimeFutureDatePendingApprover.getAdapter().addAllData();
                    } else {
                        overTimeFutureDatePendingApprover.getNoricordfound().setVisibility(View.VISIBLE);
                        overTimeFutureDatePendingApprover.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // The refresh spinner is cleared in both cases, but not when an exception
                    // leaves the method earlier.
                    overTimeFutureDatePendingApprover.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                }
                default: {
                    // Serves any index other than 0 to 3, and reads ValidationInfo nested inside
                    // RequestDetails.
                    JSONArray jsonArray1 = jSONObject.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (jsonArray1.length() > 0) {
                        jsonObject1 = jsonArray1.getJSONObject(0);
                        if (jsonObject1.has("result")) {
                            result = jsonObject1.getString("result");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        } else {
                            result = errorMsg;
                        }
                        if (jsonObject1.has("errorMsg")) {
                            result = jsonObject1.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                        }
                        // On success, the message comes from approverstatus: "A" gives "Approve
                        // was Successful", "R" gives "Reject was Successful", and any other status
                        // leaves result empty, giving " was Successful".
                        if (Intrinsics.areEqual(result, "")) {
                            if (Intrinsics.areEqual(overTimeFutureDatePendingApprover.getApproverstatus(), "A")) {
                                result = "Approve";
                            } else if (Intrinsics.areEqual(overTimeFutureDatePendingApprover.getApproverstatus(), "R")) {
                                result = "Reject";
                            }
                            Toast.makeText(overTimeFutureDatePendingApprover.getContext(), result.concat(" was Successful"), Toast.LENGTH_LONG).show();
                            intent = new Intent(overTimeFutureDatePendingApprover.getContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 34);
                            overTimeFutureDatePendingApprover.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(overTimeFutureDatePendingApprover.getContext(), result, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable thrown) {
            // The catch covers every branch, so a JSONException from a missing key or a failed
            // cast leaves as it was thrown, not wrapped.
            throw rethrow(thrown);
        }
    }

    /**
     * Java erases T, so this cast is unchecked and a checked exception such as JSONException is
     * thrown as it is, without a throws clause; the method never returns normally, and its return
     * type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
