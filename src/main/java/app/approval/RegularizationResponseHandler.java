/*
 * Processes server replies for the regularization pending-approver screen as a one-argument Kotlin
 * function, with its branch fixed at construction. Id 0 rebuilds the screen's dashboard rows,
 * table display order, rectification-type choices and grid display order from the reply, then
 * shows either the list or the no-record view. Any other id reads the result of an approve, reject
 * or bulk action, shows it in a toast, and on success opens Menu_Container_Activity with a pageno
 * extra. Both paths write into lists and views owned by the screen, so Android requires them to
 * run on the main thread.
 */
package app.approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Approver.RegularizationPendingApprover;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.employee.CodePair;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.model3.GridDisplayOrder;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

public final class RegularizationResponseHandler extends Lambda implements Function1 {
    public final /* synthetic */ int classId;

    public final /* synthetic */ RegularizationPendingApprover approver;

    public /* synthetic */ RegularizationResponseHandler(RegularizationPendingApprover regularizationPendingApprover, int classId) {
        super(1);
        this.classId = classId;
        this.approver = regularizationPendingApprover;
    }

    /**
     * Reached through invoke(Object) for every id; an argument that is not a JSONObject fails the
     * cast there.
     */
    public final void invoke(JSONObject response) {
        int classId = this.classId;
        RegularizationPendingApprover regularizationPendingApprover = this.approver;
        switch (classId) {
            case 0:
                try {
                    // Stopping the spinner first means it stops even if parsing throws below; it
                    // is stopped again at the end.
                    regularizationPendingApprover.getSwipe_refresh_layout().setRefreshing(false);
                    // Both lists are cleared before parsing, so if a later key is missing the
                    // exception leaves the screen with only the rows read up to that point.
                    regularizationPendingApprover.getDashboard_list().clear();
                    regularizationPendingApprover.getTblDisplayOrderArrayList().clear();
                    // DashboardDetails must contain both Table and TBLDisplayOrder; a missing key
                    // throws and halts the rebuild.
                    JSONObject dashboardDetails = response.getJSONObject("DashboardDetails");
                    JSONArray dashboardTable = dashboardDetails.getJSONArray("Table");
                    int length = dashboardTable.length();
                    for (int i = 0; i < length; i++) {
                        JSONObject row = dashboardTable.getJSONObject(i);
                        // The row is kept whole; the screen reads its keys from it.
                        regularizationPendingApprover.getDashboard_list().add(new JsonResponse(row));
                    }
                    JSONArray displayOrderTable = dashboardDetails.getJSONArray("TBLDisplayOrder");
                    int displayOrderCount = displayOrderTable.length();
                    for (int i = 0; i < displayOrderCount; i++) {
                        JSONObject displayOrder = displayOrderTable.getJSONObject(i);
                        // Each entry pairs TableName with DisplaySequence, and both are kept as
                        // strings.
                        regularizationPendingApprover.getTblDisplayOrderArrayList().add(new LabelPair(displayOrder.getString("TableName"), displayOrder.getString("DisplaySequence")));
                    }
                    // RectificationType is optional; without it, or without its Table, the text
                    // and value lists keep their earlier contents.
                    if (response.has("RectificationType")) {
                        JSONObject rectificationType = response.getJSONObject("RectificationType");
                        if (rectificationType.has("Table")) {
                            JSONArray rectificationTable = rectificationType.getJSONArray("Table");
                            regularizationPendingApprover.getText_field_al().clear();
                            regularizationPendingApprover.getValue_field_al().clear();
                            // An All entry with an empty value goes first, so the lists hold one
                            // more item than the table; for example, two rows give three choices,
                            // and table row i sits at list index i+1.
                            regularizationPendingApprover.getText_field_al().add("All");
                            regularizationPendingApprover.getValue_field_al().add(new CodePair("All", ""));
                            int rectificationCount = rectificationTable.length();
                            for (int i = 0; i < rectificationCount; i++) {
                                JSONObject item = rectificationTable.getJSONObject(i);
                                String text = item.getString("S_TEXT");
                                String value = item.getString("S_VALUE");
                                regularizationPendingApprover.getText_field_al().add(text);
                                // The text and value lists are filled in step, so index i in one
                                // matches index i in the other.
                                regularizationPendingApprover.getValue_field_al().add(new CodePair(text, value));
                            }
                        }
                    }
                    ArrayList<GridDisplayOrder> gridDisplayOrder_al = regularizationPendingApprover.getGridDisplayOrder_al();
                    // checkNotNull throws NullPointerException if the screen has no list; unlike
                    // RectificationType, GridDisplayOrder with its Table is required.
                    Intrinsics.checkNotNull(gridDisplayOrder_al);
                    gridDisplayOrder_al.clear();
                    JSONArray gridTable = response.getJSONObject("GridDisplayOrder").getJSONArray("Table");
                    int gridCount = gridTable.length();
                    for (int i = 0; i < gridCount; i++) {
                        JSONObject gridItem = gridTable.getJSONObject(i);
                        String shortCode = gridItem.getString("ShortCode");
                        String description = gridItem.getString("Description");
                        String displayOrder = gridItem.getString("DisplayOrder");
                        // The list is fetched and checked again for every row; getString throws on
                        // a missing key rather than returning null.
                        ArrayList<GridDisplayOrder> gridDisplayOrder_al2 = regularizationPendingApprover.getGridDisplayOrder_al();
                        Intrinsics.checkNotNull(gridDisplayOrder_al2);
                        Intrinsics.checkNotNull(shortCode);
                        Intrinsics.checkNotNull(description);
                        Intrinsics.checkNotNull(displayOrder);
                        gridDisplayOrder_al2.add(new GridDisplayOrder(shortCode, description, displayOrder));
                    }
                    // With rows present, the adapter is notified and then asked to addAllData;
                    // with no rows, the no-record view replaces the list and the adapter is not
                    // touched.
                    if (regularizationPendingApprover.getDashboard_list().size() > 0) {
                        regularizationPendingApprover.getNoricordfound().setVisibility(View.GONE);
                        regularizationPendingApprover.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        regularizationPendingApprover.getAdapter().notifyDataSetChanged();
                        regularizationPendingApprover.getAdapter().addAllData();
                    } else {
                        regularizationPendingApprover.getNoricordfound().setVisibility(View.VISIBLE);
                        regularizationPendingApprover.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }
                    regularizationPendingApprover.getSwipe_refresh_layout().setRefreshing(false);
                    return;
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
            default:
                try {
                    // An empty ActionStatus array ends here with no toast and no navigation.
                    JSONArray actionStatus = response.getJSONArray("ActionStatus");
                    if (actionStatus.length() > 0) {
                        String resultMessage = actionStatus.getJSONObject(0).getString("ResultMessage");
                        // An empty ResultMessage means success; any other text is shown as is, and
                        // the screen stays where it is.
                        if (Intrinsics.areEqual(resultMessage, "")) {
                            // The status sets the toast wording: "A" gives "Approve was
                            // Successful", "R" gives "Reject was Successful", and anything else
                            // gives "Bulk action was Successful".
                            boolean isApprove = Intrinsics.areEqual(regularizationPendingApprover.getApproverstatus(), "A");
                            String str = "Bulk action";
                            if (!isApprove) {
                                if (Intrinsics.areEqual(regularizationPendingApprover.getApproverstatus(), "R")) {
                                    str = "Reject";
                                }
                                Toast.makeText(regularizationPendingApprover.getContext(), str.concat(" was Successful"), Toast.LENGTH_LONG).show();
                                Context context = regularizationPendingApprover.getContext();
                                // Both success branches open Menu_Container_Activity with the same
                                // pageno extra; the Intent is built from getContext but started
                                // through requireContext.
                                Intent intent = new Intent(context, Menu_Container_Activity.class);
                                intent.putExtra("pageno", 43);
                                regularizationPendingApprover.requireContext().startActivity(intent);
                            } else {
                                str = "Approve";
                                Toast.makeText(regularizationPendingApprover.getContext(), str.concat(" was Successful"), Toast.LENGTH_LONG).show();
                                Context context2 = regularizationPendingApprover.getContext();
                                Intent intent2 = new Intent(context2, Menu_Container_Activity.class);
                                intent2.putExtra("pageno", 43);
                                regularizationPendingApprover.requireContext().startActivity(intent2);
                            }
                        } else {
                            Toast.makeText(regularizationPendingApprover.getContext(), resultMessage, Toast.LENGTH_LONG).show();
                        }
                    }
                    return;
                } catch (Throwable t) {
                    throw rethrowUnchecked(t);
                }
        }
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.classId) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    // Rethrows checked JSON exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
