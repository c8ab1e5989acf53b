/*
 * Turns planned-overtime approver server replies into updates on the
 * PlannedOvertimeRequest_PendingApprover screen it holds. Both invoke methods switch on the mode
 * fixed at construction. The Function1 entry casts the reply to JSONObject and passes it to the
 * typed overload, which parses the reply for that mode and writes into the screen's fields, lists,
 * adapter and views. The screen owns the dashboard list, the display-order list and the two config
 * lists, and this class writes into them: a full reload clears all four before refilling, while a
 * next-page reply only appends to the dashboard list. Any throwable raised while parsing leaves
 * through rethrow unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.attendance.planned.PlannedOtControlConfig;
import app.employee.CommonGridDispOrderModel;
import helpers.ListHelpers;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

/**
 * One instance is made per reply kind. mode chooses the branch in both invoke methods, and
 * approver is the screen whose state every branch reads or writes.
 */
public final class ApproverJsonHandler extends Lambda implements Function1 {
    public final int mode;
    public final PlannedOvertimeRequest_PendingApprover approver;

    public ApproverJsonHandler(PlannedOvertimeRequest_PendingApprover approver, int mode) {
        // Arity 1 tells the Kotlin Lambda base that this function takes one argument, matching
        // Function1.
        super(1);
        this.mode = mode;
        this.approver = approver;
    }

    @Override
    public Object invoke(Object response) {
        // Every case does the same cast and call, and the typed overload reads the mode again. A
        // reply that is not a JSONObject fails here with ClassCastException.
        switch(this.mode) {
            case 0: {
                this.invoke(((JSONObject)response));
                break;
            }
            case 1: {
                this.invoke(((JSONObject)response));
                break;
            }
            case 2: {
                this.invoke(((JSONObject)response));
                break;
            }
            case 3: {
                this.invoke(((JSONObject)response));
                break;
            }
            default: {
                this.invoke(((JSONObject)response));
            }
        }

        // Unit.INSTANCE is the Kotlin no-value result that Function1 callers expect.
        return Unit.INSTANCE;
    }

    // mode 0: date format, 1: approve/reject result, 2: next dashboard page, 3: full dashboard reload, other: request details result
    public final void invoke(JSONObject json) {
        // The single catch below covers every branch. A missing key in any reply makes an org.json
        // getter throw JSONException, which ends the call at that point, and whatever was already
        // written to the screen stays written.
        try {
            PlannedOvertimeRequest_PendingApprover pendingApprover;
            String message;
            switch(this.mode) {
                case 0: {
                    // A reply without Table, or with an empty Table, returns early and keeps
                    // whatever format was set before.
                    if(!json.has("Table")) {
                        return;
                    }

                    JSONArray tableArray = json.getJSONArray("Table");
                    if(tableArray.length() <= 0) {
                        return;
                    }

                    String dateFormat = tableArray.getJSONObject(0).getString("DateFormat");
                    Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                    this.approver.setDate_format(dateFormat);
                    // A blank value or the literal text "null" falls back to dd/MM/yyyy before the
                    // uppercase copy is made, so the copy is never blank.
                    if(Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                        this.approver.setDate_format("dd/MM/yyyy");
                    }
                    pendingApprover = this.approver;
                    String s = pendingApprover.getDate_format();
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                    // The uppercase copy uses the device's default locale; for example
                    // "dd/MM/yyyy" gives "DD/MM/YYYY".
                    String s1 = s.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(s1, "toUpperCase(...)");
                    pendingApprover.setDate_format_uppercase(s1);
                    if(Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                        this.approver.setDate_format("dd/MM/yyyy");
                    }
                    return;
                }
                case 1: {
                    // getJSONArray throws when ValidationInfo is absent, and that exception leaves
                    // through rethrow. An empty array just returns, with no toast.
                    JSONArray validationInfo = json.getJSONArray("ValidationInfo");
                    if(validationInfo.length() <= 0) {
                        return;
                    }

                    JSONObject validationObject = validationInfo.getJSONObject(0);
                    Intrinsics.checkNotNullExpressionValue(validationObject, "getJSONObject(...)");
                    // errorMsg, when present, overrides result, and an empty outcome means
                    // success. For example {"result":"","errorMsg":"Limit exceeded"} shows "Limit
                    // exceeded", while {"result":""} or an object with neither key counts as
                    // success.
                    String result = validationObject.has("result") ? validationObject.getString("result") : "";
                    if(validationObject.has("errorMsg")) {
                        result = validationObject.getString("errorMsg");
                        Intrinsics.checkNotNullExpressionValue(result, "getString(...)");
                    }

                    if(result.equals("")) {
                        Toast.makeText(this.approver.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                        Context context = this.approver.getContext();
                        // On success the screen is replaced by Menu_Container_Activity with extra
                        // pageno 45. The activity is started through requireContext(), while the
                        // toast uses getContext().
                        Intent intent = new Intent(context, Menu_Container_Activity.class);
                        intent.putExtra("pageno", 45);
                        pendingApprover = this.approver;
                        pendingApprover.requireContext().startActivity(intent);
                    }
                    else {
                        Toast.makeText(this.approver.getContext(), result, Toast.LENGTH_LONG).show();
                    }

                    return;
                }
                case 2: {
                    pendingApprover = this.approver;
                    // Next-page rows sit under ApproverDashBoardDeatils.Table and are appended to
                    // the existing dashboard list, not swapped in for it. Unlike the full reload,
                    // this branch reads the key without checking for it first.
                    JSONArray dashboard_details = json.getJSONObject("ApproverDashBoardDeatils").getJSONArray("Table");
                    int number = dashboard_details.length();
                    int i = 0;
                    // The loop index is whatever ListHelpers.addRow returns, so the loop ends only
                    // if addRow hands back an index past the row it just added.
                    while(i < number) {
                        i = ListHelpers.addRow(dashboard_details.getJSONObject(i), pendingApprover.getDashboard_list(), i, 1);
                    }

                    // An empty page is the only case here that sets reached_last_position to true.
                    // A non-empty page leaves the flag unchanged.
                    if(dashboard_details.length() == 0) {
                        pendingApprover.reached_last_position = true;
                    }

                    // notifyDataSetChanged runs first and add_Pagination_data second, both only
                    // after every row of the page is in the list.
                    pendingApprover.getAdapter().notifyDataSetChanged();
                    pendingApprover.getAdapter().add_Pagination_data();
                    return;
                }
                case 3: {
                    pendingApprover = this.approver;
                    // All four lists are emptied first, so a reload replaces what the previous
                    // load left instead of adding to it. checkNotNull throws NullPointerException
                    // if either config list was never created.
                    pendingApprover.getDashboard_list().clear();
                    pendingApprover.getTblDisplayOrderArrayList().clear();
                    ArrayList configList = pendingApprover.control_config_data;
                    Intrinsics.checkNotNull(configList);
                    configList.clear();
                    ArrayList gridOrderList = pendingApprover.gridDisplay_order_data;
                    Intrinsics.checkNotNull(gridOrderList);
                    gridOrderList.clear();
                    // Each section below is optional. A missing ApproverDashBoardDeatils,
                    // ControlConfigAndProjectCode or GridDisplyOrder leaves the matching list
                    // empty after the clears above.
                    if(json.has("ApproverDashBoardDeatils")) {
                        JSONObject dashboardObject = json.getJSONObject("ApproverDashBoardDeatils");
                        JSONArray dashboard_details = dashboardObject.getJSONArray("Table");
                        int number = dashboard_details.length();
                        int i = 0;
                        while(i < number) {
                            i = ListHelpers.addRow(dashboard_details.getJSONObject(i), pendingApprover.getDashboard_list(), i, 1);
                        }

                        if(dashboardObject.has("TBLDisplayOrder")) {
                            JSONArray displayOrderArray = dashboardObject.getJSONArray("TBLDisplayOrder");
                            int number1 = displayOrderArray.length();
                            int i1 = 0;
                            while(i1 < number1) {
                                JSONObject displayOrderObject = displayOrderArray.getJSONObject(i1);
                                String string = displayOrderObject.getString("TableName");
                                String string1 = displayOrderObject.getString("DisplaySequence");
                                // Only a non-empty DisplaySequence gets "|Action" appended
                                // to it. An empty one reaches addDisplayOrder unchanged.
                                if(!Intrinsics.areEqual(string1, "")) {
                                    string1 = string1 + "|Action";
                                }

                                // JsonFieldHelper.addDisplayOrder fills the display-order list,
                                // and its return value becomes the next loop index, the same
                                // pattern as addRow.
                                i1 = JsonFieldHelper.addDisplayOrder(string, string1, pendingApprover.getTblDisplayOrderArrayList(), i1, 1);
                            }
                        }
                    }

                    if(json.has("ControlConfigAndProjectCode")) {
                        JSONObject configObject = json.getJSONObject("ControlConfigAndProjectCode");
                        if(configObject.has("Table")) {
                            JSONArray configTable = configObject.getJSONArray("Table");
                            int configCount = configTable.length();
                            // Every config row must carry all four keys. getString throws on a
                            // missing one, the reload stops there, and rows already added stay in
                            // the list.
                            for(int i2 = 0; i2 < configCount; ++i2) {
                                JSONObject configRow = configTable.getJSONObject(i2);
                                String attributeName = configRow.getString("VC_ATTRIBUTE_NAME");
                                String mandatory = configRow.getString("I_MANDATORY");
                                String visible = configRow.getString("I_VISIBLE");
                                String description = configRow.getString("VC_DESCRIPTION");
                                ArrayList configData = pendingApprover.control_config_data;
                                Intrinsics.checkNotNull(configData);
                                Intrinsics.checkNotNull(attributeName);
                                Intrinsics.checkNotNull(mandatory);
                                Intrinsics.checkNotNull(visible);
                                Intrinsics.checkNotNull(description);
                                configData.add(new PlannedOtControlConfig(attributeName, mandatory, visible, description));
                            }
                        }
                    }

                    if(json.has("GridDisplyOrder")) {
                        JSONObject gridObject = json.getJSONObject("GridDisplyOrder");
                        if(gridObject.has("Table")) {
                            JSONArray gridTable = gridObject.getJSONArray("Table");
                            int gridCount = gridTable.length();
                            for(int i3 = 0; i3 < gridCount; ++i3) {
                                JSONObject gridRow = gridTable.getJSONObject(i3);
                                String shortCode = gridRow.getString("ShortCode");
                                String description = gridRow.getString("Description");
                                String displayOrder = gridRow.getString("DisplayOrder");
                                ArrayList gridData = pendingApprover.gridDisplay_order_data;
                                Intrinsics.checkNotNull(gridData);
                                Intrinsics.checkNotNull(shortCode);
                                Intrinsics.checkNotNull(description);
                                Intrinsics.checkNotNull(displayOrder);
                                // Arguments go to CommonGridDispOrderModel in the order ShortCode,
                                // Description, DisplayOrder.
                                gridData.add(new CommonGridDispOrderModel(shortCode, description, displayOrder));
                            }
                        }
                    }

                    // Visibility depends on the dashboard list alone, and the config and grid
                    // lists play no part. With rows, the refresh layout is shown and addAllData
                    // runs after the adapter is notified; with none, only the no-record view is
                    // shown.
                    if(pendingApprover.getDashboard_list().size() > 0) {
                        pendingApprover.getNoricordfound().setVisibility(View.GONE);
                        pendingApprover.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        pendingApprover.getAdapter().notifyDataSetChanged();
                        pendingApprover.getAdapter().addAllData();
                    }
                    else {
                        pendingApprover.getNoricordfound().setVisibility(View.VISIBLE);
                        pendingApprover.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }

                    // Refreshing is cleared in both cases, which ends the pull-to-refresh
                    // indicator once the reload has been parsed.
                    pendingApprover.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                }
                default: {
                    // Here ValidationInfo is nested under RequestDetails, unlike the top-level
                    // array read in mode 1. The same result/errorMsg precedence follows.
                    JSONArray validationInfo = json.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if(validationInfo.length() <= 0) {
                        return;
                    }

                    JSONObject validationObject = validationInfo.getJSONObject(0);
                    if(validationObject.has("result")) {
                        message = validationObject.getString("result");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    else {
                        message = "";
                    }

                    if(validationObject.has("errorMsg")) {
                        message = validationObject.getString("errorMsg");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }

                    // The success text comes from the screen's approverstatus. "A" gives "Approve
                    // was Successful" and "R" gives "Reject was Successful". Any other value
                    // leaves status empty, so the toast reads " was Successful".
                    if(message.equals("")) {
                        String approverstatus = this.approver.getApproverstatus();
                        String status = "";
                        if(Intrinsics.areEqual(approverstatus, "A")) {
                            status = "Approve";
                        }
                        else if(Intrinsics.areEqual(this.approver.getApproverstatus(), "R")) {
                            status = "Reject";
                        }

                        Toast.makeText(this.approver.getContext(), status + " was Successful", Toast.LENGTH_LONG).show();
                        Context context = this.approver.getContext();
                        Intent intent = new Intent(context, Menu_Container_Activity.class);
                        // Same target activity and pageno 45 as the mode 1 success path.
                        intent.putExtra("pageno", 45);
                        this.approver.requireContext().startActivity(intent);
                    }
                    else {
                        Toast.makeText(this.approver.getContext(), message, Toast.LENGTH_LONG).show();
                    }
                }
            }
        }
        catch(Throwable thrown) {
            // Checked exceptions such as JSONException pass out unchanged and unwrapped, even
            // though invoke declares none.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the cast itself never fails. The declared
        // return type only exists so callers can write throw rethrow(...).
        throw (T) thrown;
    }
}
