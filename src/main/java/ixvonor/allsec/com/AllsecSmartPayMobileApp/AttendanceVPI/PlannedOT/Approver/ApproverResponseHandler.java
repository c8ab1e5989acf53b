/*
 * Applies one parsed planned overtime reply to the PlannedOT_PendingApprover screen, as a
 * one-argument Kotlin function whose caseIndex, fixed at construction, picks the branch. Case 0
 * stores the date format, and case 2 appends a page of dashboard rows. Case 3 rebuilds the
 * dashboard, control config and grid order lists and switches the empty view. Case 1 and the
 * default read a ValidationInfo result, then either toast it or, on success, reopen
 * Menu_Container_Activity. Because it changes views and the adapter directly, it belongs on the
 * main thread, where LiveData observers run. Any exception leaves invoke unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.widget.Toast;

import androidx.lifecycle.JsonFieldHelper;

import kotlin.jvm.internal.Intrinsics;
import app.attendance.planned.PlannedOtControlConfig;
import app.employee.CommonGridDispOrderModel;
import kotlin.jvm.internal.Lambda;
import app.util.StringUtils;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class ApproverResponseHandler extends Lambda implements Function1 {
    /**
     * The screen whose fields, lists and adapter each branch reads and changes.
     */
    public final PlannedOT_PendingApprover approver;
    /**
     * Fixed at construction; 0 to 3 each pick their own branch, and any other value takes the
     * default.
     */
    public final int caseIndex;

    public ApproverResponseHandler(PlannedOT_PendingApprover plannedOT_PendingApprover, int i) {
        super(1);
        this.caseIndex = i;
        this.approver = plannedOT_PendingApprover;
    }

    /**
     * Function1 bridge, the same in every case: it casts the argument to JSONObject, so anything
     * else throws ClassCastException, and returns Unit once the typed invoke finishes.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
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

    /**
     * Branches change the screen or return early when an expected array is empty; nothing is
     * returned.
     */
    public final void invoke(JSONObject response) {
        try {
            switch (this.caseIndex) {
                case 0:
                    String str = "";
                    PlannedOT_PendingApprover approver2 = this.approver;
                    // A reply without Table, or with an empty one, leaves the current date format
                    // as it was.
                    if (response.has("Table")) {
                        JSONArray tableArray = response.getJSONArray("Table");
                        if (tableArray.length() > 0) {
                            String string = tableArray.getJSONObject(0).getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            approver2.setDate_format(string);
                            // A blank value or the literal text "null" is replaced before the
                            // uppercase copy is made. For example, "null" gives date_format
                            // dd/MM/yyyy and date_format_uppercase DD/MM/YYYY.
                            if (Intrinsics.areEqual((Object) approver2.getDate_format(), (Object) str) || Intrinsics.areEqual((Object) approver2.getDate_format(), (Object) "null")) {
                                approver2.setDate_format("dd/MM/yyyy");
                            }
                            String date_format = approver2.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // Uppercasing uses the device's default locale, so some letters, such
                            // as i, can map differently under some locales.
                            String upperCase = date_format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            approver2.setDate_format_uppercase(upperCase);
                            if (Intrinsics.areEqual((Object) approver2.getDate_format(), (Object) str) || Intrinsics.areEqual((Object) approver2.getDate_format(), (Object) "null")) {
                                approver2.setDate_format("dd/MM/yyyy");
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 1:
                    String str2 = "";
                    PlannedOT_PendingApprover approver4 = this.approver;
                    // ValidationInfo is read at the top level of the reply, unlike the default
                    // branch, which looks inside RequestDetails; getJSONArray throws when the key
                    // is absent.
                    JSONArray validationArray = response.getJSONArray("ValidationInfo");
                    if (validationArray.length() > 0) {
                        JSONObject validationInfo = validationArray.getJSONObject(0);
                        Intrinsics.checkNotNullExpressionValue(validationInfo, "getJSONObject(...)");
                        // errorMsg wins when both keys are present, because it is read second. Any
                        // non-empty result is shown as a message: result "" with no errorMsg means
                        // success, while result "Saved" is toasted and no activity is opened.
                        if (validationInfo.has("result")) {
                            str2 = validationInfo.getString("result");
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                        }
                        if (validationInfo.has("errorMsg")) {
                            str2 = validationInfo.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(str2, "getString(...)");
                        }
                        String message = str2;
                        if (Intrinsics.areEqual((Object) message, (Object) "")) {
                            Toast.makeText(approver4.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(approver4.getContext(), Menu_Container_Activity.class);
                            // The default branch sends the same pageno extra after its success.
                            intent.putExtra("pageno", 49);
                            approver4.requireContext().startActivity(intent);
                        } else {
                            Toast.makeText(approver4.getContext(), message, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
                case 2:
                    PlannedOT_PendingApprover approver5 = this.approver;
                    JSONArray dashboardTable = response.getJSONObject("ApproverDashBoardDeatils").getJSONArray("Table");
                    int size = dashboardTable.length();
                    int index = 0;
                    // The loop never increments index itself. It moves on only through the value
                    // StringUtils.addDashboardRow returns, so that call must hand back a larger
                    // index each time or the loop does not end.
                    while (index < size) {
                        index = StringUtils.addDashboardRow(dashboardTable.getJSONObject(index), approver5.getDashboard_list(), index, 1);
                    }
                    // An empty page sets reached_last_position. Rows already shown stay, since
                    // this branch only appends and never clears.
                    if (dashboardTable.length() == 0) {
                        approver5.reached_last_position = true;
                    }
                    approver5.getAdapter().notifyDataSetChanged();
                    // The adapter is notified and then add_Pagination_data runs, for every page,
                    // even an empty one.
                    approver5.getAdapter().add_Pagination_data();
                    return;
                case 3:
                    PlannedOT_PendingApprover approver6 = this.approver;
                    // All four lists are emptied before parsing, so a reload replaces earlier
                    // data. If control_config_data or gridDisplay_order_data is null, checkNotNull
                    // throws NullPointerException before any row is read.
                    approver6.getDashboard_list().clear();
                    approver6.getTblDisplayOrderArrayList().clear();
                    ArrayList controlConfigList = approver6.control_config_data;
                    Intrinsics.checkNotNull(controlConfigList);
                    controlConfigList.clear();
                    ArrayList gridDisplayOrderList = approver6.gridDisplay_order_data;
                    Intrinsics.checkNotNull(gridDisplayOrderList);
                    gridDisplayOrderList.clear();
                    // ApproverDashBoardDeatils, its TBLDisplayOrder, ControlConfigAndProjectCode
                    // and GridDisplyOrder are each optional; a missing one leaves its list empty
                    // after the clearing above.
                    if (response.has("ApproverDashBoardDeatils")) {
                        JSONObject dashboardDetails = response.getJSONObject("ApproverDashBoardDeatils");
                        JSONArray detailsTable = dashboardDetails.getJSONArray("Table");
                        int size2 = detailsTable.length();
                        int index2 = 0;
                        while (index2 < size2) {
                            index2 = StringUtils.addDashboardRow(detailsTable.getJSONObject(index2), approver6.getDashboard_list(), index2, 1);
                        }
                        if (dashboardDetails.has("TBLDisplayOrder")) {
                            JSONArray displayOrderArray = dashboardDetails.getJSONArray("TBLDisplayOrder");
                            int size3 = displayOrderArray.length();
                            int index3 = 0;
                            while (index3 < size3) {
                                JSONObject displayOrderRow = displayOrderArray.getJSONObject(index3);
                                String to_table_name = displayOrderRow.getString("TableName");
                                String displaySequence = displayOrderRow.getString("DisplaySequence");
                                // An empty DisplaySequence is passed on unchanged. Only non-empty
                                // ones get "|Action" appended.
                                if (!Intrinsics.areEqual((Object) displaySequence, (Object) "")) {
                                    displaySequence = displaySequence + "|Action";
                                }
                                // As with the rows above, the loop moves on only through the index
                                // addDisplayOrder returns.
                                index3 = JsonFieldHelper.addDisplayOrder(to_table_name, displaySequence, approver6.getTblDisplayOrderArrayList(), index3, 1);
                            }
                        }
                    }
                    if (response.has("ControlConfigAndProjectCode")) {
                        JSONObject controlConfigAndProjectCodeDetails = response.getJSONObject("ControlConfigAndProjectCode");
                        if (controlConfigAndProjectCodeDetails.has("Table")) {
                            JSONArray controlConfigArray = controlConfigAndProjectCodeDetails.getJSONArray("Table");
                            int size5 = controlConfigArray.length();
                            int index5 = 0;
                            while (index5 < size5) {
                                // Each row must carry all four keys. getString throws on a missing
                                // one, which keeps the rows added so far and skips the visibility
                                // update below.
                                JSONObject controlConfigRow = controlConfigArray.getJSONObject(index5);
                                String attribute_name = controlConfigRow.getString("VC_ATTRIBUTE_NAME");
                                String mandatory = controlConfigRow.getString("I_MANDATORY");
                                String visible = controlConfigRow.getString("I_VISIBLE");
                                String description = controlConfigRow.getString("VC_DESCRIPTION");
                                ArrayList controlConfigList2 = approver6.control_config_data;
                                Intrinsics.checkNotNull(controlConfigList2);
                                Intrinsics.checkNotNull(attribute_name);
                                Intrinsics.checkNotNull(mandatory);
                                Intrinsics.checkNotNull(visible);
                                Intrinsics.checkNotNull(description);
                                controlConfigList2.add(new PlannedOtControlConfig(attribute_name, mandatory, visible, description));
                                index5++;
                            }
                        }
                    }
                    if (response.has("GridDisplyOrder")) {
                        JSONObject gridDisplayOrderDetails = response.getJSONObject("GridDisplyOrder");
                        if (gridDisplayOrderDetails.has("Table")) {
                            JSONArray gridDisplayOrderArray = gridDisplayOrderDetails.getJSONArray("Table");
                            int size6 = gridDisplayOrderArray.length();
                            int index6 = 0;
                            // Rows are added in the order received; DisplayOrder is stored as text
                            // and is not used to sort here.
                            while (index6 < size6) {
                                JSONObject gridDisplayOrderRow = gridDisplayOrderArray.getJSONObject(index6);
                                String short_code = gridDisplayOrderRow.getString("ShortCode");
                                String description2 = gridDisplayOrderRow.getString("Description");
                                String display_order = gridDisplayOrderRow.getString("DisplayOrder");
                                ArrayList gridDisplayOrderList2 = approver6.gridDisplay_order_data;
                                Intrinsics.checkNotNull(gridDisplayOrderList2);
                                Intrinsics.checkNotNull(short_code);
                                Intrinsics.checkNotNull(description2);
                                Intrinsics.checkNotNull(display_order);
                                gridDisplayOrderList2.add(new CommonGridDispOrderModel(short_code, description2, display_order));
                                index6++;
                            }
                        }
                    }
                    // Only the dashboard row count decides which of the no-record view and the
                    // swipe layout is shown. With zero rows the adapter is neither notified nor
                    // refilled.
                    if (approver6.getDashboard_list().size() > 0) {
                        approver6.getNoricordfound().setVisibility(View.GONE);
                        approver6.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        approver6.getAdapter().notifyDataSetChanged();
                        approver6.getAdapter().addAllData();
                    } else {
                        approver6.getNoricordfound().setVisibility(View.VISIBLE);
                        approver6.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    // The refresh spinner stops on both paths, but not when an exception is thrown
                    // above.
                    approver6.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                default:
                    String str3 = "";
                    PlannedOT_PendingApprover approver7 = this.approver;
                    // Expects ValidationInfo under RequestDetails, the shape
                    // ApproverResponseCallback2 posts in mode 0, where the whole reply is passed
                    // on.
                    JSONArray validationArray2 = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (validationArray2.length() > 0) {
                        JSONObject validationInfo2 = validationArray2.getJSONObject(0);
                        if (validationInfo2.has("result")) {
                            str3 = validationInfo2.getString("result");
                            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                        }
                        if (validationInfo2.has("errorMsg")) {
                            str3 = validationInfo2.getString("errorMsg");
                            Intrinsics.checkNotNullExpressionValue(str3, "getString(...)");
                        }
                        String message2 = str3;
                        if (Intrinsics.areEqual((Object) message2, (Object) "")) {
                            String str4 = "";
                            // The toast wording follows getApproverstatus: "A" gives "Approve was
                            // Successful", "R" gives "Reject was Successful", and any other value
                            // gives just " was Successful".
                            if (Intrinsics.areEqual((Object) approver7.getApproverstatus(), (Object) "A")) {
                                str4 = "Approve";
                            } else if (Intrinsics.areEqual((Object) approver7.getApproverstatus(), (Object) "R")) {
                                str4 = "Reject";
                            }
                            Toast.makeText(approver7.getContext(), str4 + " was Successful", Toast.LENGTH_LONG).show();
                            Intent intent2 = new Intent(approver7.getContext(), Menu_Container_Activity.class);
                            intent2.putExtra("pageno", 49);
                            approver7.requireContext().startActivity(intent2);
                        } else {
                            Toast.makeText(approver7.getContext(), message2, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions such as JSONException without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
