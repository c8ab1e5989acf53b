/*
 * Turns the JSON replies for the pending-approval screen into changes on that screen, with the
 * branch chosen by an index fixed at construction. Index 0 reads the date format. Index 1 and the
 * default branch read the first ValidationInfo entry and either report success and open the menu
 * activity or show the server's message. Index 2 appends a page of dashboard rows, and index 3
 * replaces the rows, display orders, control settings and grid order and then updates visibility.
 * All the state it changes lives on the NDRequest_PendingApprover it was built with, and any JSON
 * error escapes unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import app.employee.CommonGridDispOrderModel;
import app.requests.ControlConfig;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class PendingApproverResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {

    public final int index;
    public final NDRequest_PendingApprover approver;

    public PendingApproverResponseHandler(NDRequest_PendingApprover approver, int index) {
        super(1);
        this.index = index;
        this.approver = approver;
    }

    /**
     * Entry point for the Kotlin function type. It casts the argument to JSONObject, so any other
     * type throws ClassCastException, and it returns Unit because the real work returns nothing.
     * Every index takes the same path here; the branching happens in invoke(JSONObject).
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.index) {
            case 0: {
                this.invoke((JSONObject)object);
                return Unit.INSTANCE;
            }
            case 1: {
                this.invoke((JSONObject)object);
                return Unit.INSTANCE;
            }
            case 2: {
                this.invoke((JSONObject)object);
                return Unit.INSTANCE;
            }
            case 3: {
                this.invoke((JSONObject)object);
                return Unit.INSTANCE;
            }
        }
        this.invoke((JSONObject)object);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            int index = this.index;
            // Stays empty unless the default branch finds an approver status of A or R.
            String status = "";
            NDRequest_PendingApprover approver = this.approver;
            switch (index) {
                case 0: {
                    // A reply without Table, or with an empty one, leaves the approver's date
                    // format untouched.
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            // Only the first row's DateFormat is read, and getString throws if
                            // that key is missing. A JSON null comes back as the text "null",
                            // which the following check treats like an empty value, replacing it
                            // with dd/MM/yyyy.
                            String dateFormat = table.getJSONObject(0).getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                            approver.setDate_format(dateFormat);
                            if (Intrinsics.areEqual(approver.getDate_format(), "") || Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                            String currentFormat = approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // The upper-case copy uses the device's default locale; for example,
                            // dd/MM/yyyy becomes DD/MM/YYYY.
                            String upperFormat = currentFormat.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperFormat, "toUpperCase(...)");
                            approver.setDate_format_uppercase(upperFormat);
                            if (Intrinsics.areEqual(approver.getDate_format(), "") || Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    // Here the reply itself must hold ValidationInfo, and getJSONArray throws
                    // otherwise; the default branch reads it under RequestDetails instead. An
                    // empty array shows nothing and does not navigate.
                    JSONArray validationInfo = response.getJSONArray("ValidationInfo");
                    if (validationInfo.length() <= 0) {
                        return;
                    }
                    JSONObject info = validationInfo.getJSONObject(0);
                    Intrinsics.checkNotNullExpressionValue(info, "getJSONObject(...)");
                    String message;
                    if (info.has("result")) {
                        message = info.getString("result");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    } else {
                        message = "";
                    }
                    // errorMsg, when present, overrides result. So {"result":"x","errorMsg":""}
                    // counts as success, while {"errorMsg":"Invalid"} shows Invalid.
                    if (info.has("errorMsg")) {
                        message = info.getString("errorMsg");
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    }
                    // An empty message means success: a long toast is shown, then
                    // Menu_Container_Activity is opened with pageno 53.
                    if (Intrinsics.areEqual(message, "")) {
                        Toast.makeText((Context)approver.getContext(), (CharSequence)"Approve/Reject was Successful", (int)1).show();
                        Intent intent = new Intent(approver.getContext(), Menu_Container_Activity.class);
                        intent.putExtra("pageno", 53);
                        approver.requireContext().startActivity(intent);
                        return;
                    }
                    Toast.makeText((Context)approver.getContext(), (CharSequence)message, (int)1).show();
                    return;
                }
                case 2: {
                    // Appends the next page onto the existing dashboard list, which index 3 clears
                    // but this branch does not. The key names must match the reply exactly,
                    // because getJSONObject and getJSONArray throw on any difference.
                    JSONArray table = response.getJSONObject("ApproverDashBoardDeatils").getJSONArray("Table");
                    int length = table.length();
                    int position = 0;
                    // The loop advances only by the position addJsonRow returns, so that value must
                    // be greater than position or the loop never ends.
                    while (position < length) {
                        position = app.util.StringUtils.addJsonRow(table.getJSONObject(position), approver.getDashboard_list(), position, 1);
                    }
                    // An empty page sets reached_last_position, while a page with rows leaves the
                    // flag as it was. The adapter is refreshed and given pagination data in both
                    // cases.
                    if (table.length() == 0) {
                        approver.reached_last_position = true;
                    }
                    approver.getAdapter().notifyDataSetChanged();
                    approver.getAdapter().add_Pagination_data();
                    return;
                }
                case 3: {
                    // Replaces rather than appends, so all four lists are emptied first. A reply
                    // without ApproverDashBoardDeatils therefore ends with an empty dashboard list
                    // and the no-records view shown.
                    approver.getDashboard_list().clear();
                    approver.getTblDisplayOrderArrayList().clear();
                    approver.control_config_data.clear();
                    approver.gridDisplay_order_data.clear();
                    if (response.has("ApproverDashBoardDeatils")) {
                        JSONObject dashboard = response.getJSONObject("ApproverDashBoardDeatils");
                        JSONArray table = dashboard.getJSONArray("Table");
                        int length = table.length();
                        int position = 0;
                        while (position < length) {
                            position = app.util.StringUtils.addJsonRow(table.getJSONObject(position), approver.getDashboard_list(), position, 1);
                        }
                        // TBLDisplayOrder is optional; when it is absent, the display order list
                        // stays empty after the clear above.
                        if (dashboard.has("TBLDisplayOrder")) {
                            JSONArray displayOrder = dashboard.getJSONArray("TBLDisplayOrder");
                            length = displayOrder.length();
                            position = 0;
                            while (position < length) {
                                JSONObject row = displayOrder.getJSONObject(position);
                                String tableName = row.getString("TableName");
                                String sequence = row.getString("DisplaySequence");
                                // Empty sequences are stored unchanged; only non-empty ones get
                                // "|Action" appended.
                                if (!Intrinsics.areEqual(sequence, "")) {
                                    sequence = sequence + "|Action";
                                }
                                // addDisplayOrder returns the next position, and that return value
                                // alone moves this loop forward. For example, a DisplaySequence of
                                // Name|Date is stored as Name|Date|Action.
                                position = JsonFieldHelper.addDisplayOrder(tableName, sequence, approver.getTblDisplayOrderArrayList(), position, 1);
                            }
                        }
                    }
                    // Each Table row becomes one ControlConfig. getString throws if any of the
                    // four columns is missing, which ends this branch with the lists partly filled
                    // and setRefreshing(false) never reached.
                    if (response.has("ControlConfigAndProjectCode")) {
                        JSONObject controlConfig = response.getJSONObject("ControlConfigAndProjectCode");
                        if (controlConfig.has("Table")) {
                            JSONArray table = controlConfig.getJSONArray("Table");
                            int length = table.length();
                            for (int i = 0; i < length; ++i) {
                                JSONObject row = table.getJSONObject(i);
                                String attributeName = row.getString("VC_ATTRIBUTE_NAME");
                                String mandatory = row.getString("I_MANDATORY");
                                String visible = row.getString("I_VISIBLE");
                                String description = row.getString("VC_DESCRIPTION");
                                ArrayList arrayList = approver.control_config_data;
                                Intrinsics.checkNotNull(arrayList);
                                Intrinsics.checkNotNull(attributeName);
                                Intrinsics.checkNotNull(mandatory);
                                Intrinsics.checkNotNull(visible);
                                Intrinsics.checkNotNull(description);
                                arrayList.add(new ControlConfig(attributeName, mandatory, visible, description));
                            }
                        }
                    }
                    // Each row's ShortCode, Description and DisplayOrder are passed to
                    // CommonGridDispOrderModel in that constructor order.
                    if (response.has("GridDisplyOrder")) {
                        JSONObject gridOrder = response.getJSONObject("GridDisplyOrder");
                        if (gridOrder.has("Table")) {
                            JSONArray table = gridOrder.getJSONArray("Table");
                            int length = table.length();
                            for (int i = 0; i < length; ++i) {
                                JSONObject row = table.getJSONObject(i);
                                String shortCode = row.getString("ShortCode");
                                String description = row.getString("Description");
                                String displayOrder = row.getString("DisplayOrder");
                                ArrayList arrayList = approver.gridDisplay_order_data;
                                Intrinsics.checkNotNull(arrayList);
                                Intrinsics.checkNotNull(shortCode);
                                Intrinsics.checkNotNull(description);
                                Intrinsics.checkNotNull(displayOrder);
                                arrayList.add(new CommonGridDispOrderModel(shortCode, description, displayOrder));
                            }
                        }
                    }
                    // With rows, the empty-state view is hidden, the list is shown and the adapter
                    // gets the full data. With no rows, the visibility is reversed and the adapter
                    // is not refreshed.
                    if (approver.getDashboard_list().size() > 0) {
                        approver.getNoricordfound().setVisibility(View.GONE);
                        approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        approver.getAdapter().notifyDataSetChanged();
                        approver.getAdapter().addAllData();
                    } else {
                        approver.getNoricordfound().setVisibility(View.VISIBLE);
                        approver.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // Runs on both paths above, so a reply processed without error ends the
                    // swipe-refresh indicator.
                    approver.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                }
            }
            // Handles any index other than 0 to 3. Unlike index 1, ValidationInfo sits under
            // RequestDetails here, and the success toast names the decision.
            JSONArray validationInfo = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
            if (validationInfo.length() <= 0) return;
            JSONObject info = validationInfo.getJSONObject(0);
            String message = "";
            if (info.has("result")) {
                message = info.getString("result");
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            if (info.has("errorMsg")) {
                message = info.getString("errorMsg");
                Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
            }
            if (Intrinsics.areEqual(message, "")) {
                // An approver status of A gives "Approve was Successful" and R gives "Reject was
                // Successful". Any other value leaves status empty, so the toast reads " was
                // Successful".
                if (Intrinsics.areEqual(approver.getApproverstatus(), "A")) {
                    status = "Approve";
                } else if (Intrinsics.areEqual(approver.getApproverstatus(), "R")) {
                    status = "Reject";
                }
                Toast.makeText((Context)approver.getContext(), (CharSequence)(status.concat(" was Successful")), (int)1).show();
                Intent intent = new Intent(approver.getContext(), Menu_Container_Activity.class);
                intent.putExtra("pageno", 53);
                approver.requireContext().startActivity(intent);
                return;
            }
            Toast.makeText((Context)approver.getContext(), (CharSequence)message, (int)1).show();
            return;
        }
        catch (Throwable thrown) {
            // Rethrows whatever was caught without wrapping it, including the checked
            // JSONException from a missing key, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    // Lets checked JSON exceptions escape a method that cannot declare them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
