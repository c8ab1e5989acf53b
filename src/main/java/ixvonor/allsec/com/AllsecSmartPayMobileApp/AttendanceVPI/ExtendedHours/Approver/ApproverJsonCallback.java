/*
 * Handles the JSON responses of the extended-hours approver screen, one kind of response per type
 * value, each acting on the ExtendedHours_PendingApprover it holds. The Kotlin Function1 entry
 * point casts its argument to JSONObject and passes it to the typed invoke. That method reads the
 * response, updates the approver's state or adapter, and then shows a toast, an alert or a
 * confirmation dialog, or moves to the menu screen. The default branch builds the billable Yes/No
 * dialog, whose buttons are ApproveDialogClickListener instances, and a JSONException from a
 * required key reaches the caller unchecked through rethrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Leave_V1.Leave_Comp_Off.AttendanceDialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import app.util.StringUtils;
import attendance.extendedhours.model.ExtendedHoursSubmitBatch;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.jvm.internal.Intrinsics;

public final class ApproverJsonCallback extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final ExtendedHours_PendingApprover approver;

    public ApproverJsonCallback(ExtendedHours_PendingApprover approver, int type) {
        super(1);
        this.type = type;
        this.approver = approver;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch does the same thing: cast to JSONObject, call the typed invoke and return
        // Unit, so an argument of any other type fails with ClassCastException before any
        // handling.
        int i = this.type;
        Object result = null;
        switch (i) {
            case 0:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
            case 1:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
            case 2:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
            case 3:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
            case 4:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
            default:
                invoke((JSONObject) obj);
                result = Unit.INSTANCE;
                break;
        }
        return result;
    }

    public final void invoke(JSONObject response) {
        Object obj = this.approver;
        switch (this.type) {
            // Date-format response: RequestDetails is required, while DateFormate, its Table and a
            // first row are each optional, and if any of them is missing the stored format stays
            // as it was. The pending list is reloaded on every path that gets past RequestDetails.
            case 0:
                try {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    if (requestDetails.has("DateFormate")) {
                        JSONObject dateFormate = requestDetails.getJSONObject("DateFormate");
                        if (dateFormate.has("Table")) {
                            JSONArray table = dateFormate.getJSONArray("Table");
                            if (table.length() > 0) {
                                String dateFormat = table.getJSONObject(0).getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                                ((ExtendedHours_PendingApprover) obj).setDate_format(dateFormat);
                                // The uppercase copy is kept next to the pattern; for example
                                // "dd-MMM-yyyy" is stored with "DD-MMM-YYYY".
                                String upperCase = ((ExtendedHours_PendingApprover) obj).getDate_format().toUpperCase();
                                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                                ((ExtendedHours_PendingApprover) obj).setDate_format_uppercase(upperCase);
                                // An empty value or the literal text "null" falls back to
                                // dd/MM/yyyy, and only this fallback builds a new
                                // SimpleDateFormat, using Locale.US.
                                if (Intrinsics.areEqual(((ExtendedHours_PendingApprover) obj).getDate_format(), "") || Intrinsics.areEqual(((ExtendedHours_PendingApprover) obj).getDate_format(), "null")) {
                                    ((ExtendedHours_PendingApprover) obj).setDate_format("dd/MM/yyyy");
                                    ((ExtendedHours_PendingApprover) obj).setDate_format_uppercase(((ExtendedHours_PendingApprover) obj).getDate_format().toUpperCase());
                                    ((ExtendedHours_PendingApprover) obj).setDateFormatter(new SimpleDateFormat(((ExtendedHours_PendingApprover) obj).getDate_format(), Locale.US));
                                }
                            }
                        }
                    }
                    ((ExtendedHours_PendingApprover) obj).overTimeRequest_PendingforApprovval();
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            // Check response: an empty Column1 in the first Table row reloads the pending list;
            // any other text is shown as HTML in an alert that can only be closed with Ok. A
            // missing or empty Table does nothing.
            case 1:
                try {
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            String message = table.getJSONObject(0).getString("Column1");
                            if (Intrinsics.areEqual(message, "")) {
                                ((ExtendedHours_PendingApprover) obj).overTimeRequest_PendingforApprovval();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(((ExtendedHours_PendingApprover) obj).requireContext());
                                builder.setCancelable(false);
                                builder.setMessage(Html.fromHtml(message));
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new AttendanceDialogClickListener(19));
                                builder.create().show();
                            }
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            // Approve/reject result read from the top-level ValidationInfo: a first row without
            // MSG, or with an empty MSG, counts as success, which shows a toast and opens
            // Menu_Container_Activity with pageno 51. An empty ValidationInfo does nothing.
            case 2:
                try {
                    JSONArray validationInfo = response.getJSONArray("ValidationInfo");
                    if (validationInfo.length() > 0) {
                        JSONObject row = validationInfo.getJSONObject(0);
                        Intrinsics.checkNotNullExpressionValue(row, "getJSONObject(...)");
                        String message = row.has("MSG") ? row.getString("MSG") : "";
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        if (Intrinsics.areEqual(message, "")) {
                            Toast.makeText(((ExtendedHours_PendingApprover) obj).getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(((ExtendedHours_PendingApprover) obj).getContext(), (Class<?>) Menu_Container_Activity.class);
                            intent.putExtra("pageno", 51);
                            ((ExtendedHours_PendingApprover) obj).requireContext().startActivity(intent);
                        } else {
                            // The message is shown as HTML here, while type 4 shows its message as
                            // plain text.
                            Toast.makeText(((ExtendedHours_PendingApprover) obj).getContext(), Html.fromHtml(message), Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            // Dashboard page: the rows of DashboardDetails.Table are added to the approver's
            // dashboard list, and a page with no rows sets reached_last_position.
            case 3:
                try {
                    JSONArray table = response.getJSONObject("DashboardDetails").getJSONArray("Table");
                    int length = table.length();
                    int index = 0;
                    while (index < length) {
                        // appendRows returns the index to continue from
                        index = StringUtils.appendRows(table.getJSONObject(index), ((ExtendedHours_PendingApprover) obj).getDashboard_list(), index, 1);
                    }
                    if (table.length() == 0) {
                        ((ExtendedHours_PendingApprover) obj).reached_last_position = true;
                    }
                    // The rows' display order and the columns to show, which the list's rows are built from.
                    JSONArray order = response.getJSONObject("DashboardDetails").optJSONArray("TBLDisplayOrder");
                    // The display order is filled only while the list is still empty, so later
                    // pages do not add it again.
                    boolean fillOrder = ((ExtendedHours_PendingApprover) obj).getTblDisplayOrderArrayList().isEmpty();
                    for (int i = 0; order != null && i < order.length() && fillOrder; i++) {
                        ((ExtendedHours_PendingApprover) obj).getTblDisplayOrderArrayList().add(new app.employee.LabelPair(order.getJSONObject(i).getString("TableName"), order.getJSONObject(i).getString("DisplaySequence")));
                    }
                    // GridDisplyOrder is optional; columns are added only while the adapter holds
                    // fewer of them than the grid's length, so once it holds 5 of 5, a later page
                    // adds none.
                    JSONArray grid = response.has("GridDisplyOrder") ? response.getJSONObject("GridDisplyOrder").optJSONArray("Table") : null;
                    for (int i = 0; grid != null && i < grid.length() && ((ExtendedHours_PendingApprover) obj).getAdapter().getGridDisplay_order_data().size() < grid.length(); i++) {
                        JSONObject column = grid.getJSONObject(i);
                        ((ExtendedHours_PendingApprover) obj).getAdapter().getGridDisplay_order_data().add(new app.employee.CommonGridDispOrderModel(column.getString("ShortCode"), column.getString("Description"), column.getString("DisplayOrder")));
                    }
                    ((ExtendedHours_PendingApprover) obj).getAdapter().notifyDataSetChanged();
                    ((ExtendedHours_PendingApprover) obj).getAdapter().add_Pagination_data();
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            // Final approve/reject result, nested under RequestDetails: the message starts from
            // result and is replaced by MSG whenever that key exists, so MSG wins when both are
            // present.
            case 4:
                try {
                    JSONArray validationInfo = response.getJSONObject("RequestDetails").getJSONArray("ValidationInfo");
                    if (validationInfo.length() > 0) {
                        JSONObject row = validationInfo.getJSONObject(0);
                        String message = row.has("result") ? row.getString("result") : "";
                        Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        if (row.has("MSG")) {
                            message = row.getString("MSG");
                            Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                        }
                        if (Intrinsics.areEqual(message, "")) {
                            // The toast names the action from getApproverstatus(): "A" gives
                            // "Approve was Successful", "R" gives "Reject was Successful", and any
                            // other status gives just " was Successful".
                            String action = "";
                            if (Intrinsics.areEqual(((ExtendedHours_PendingApprover) obj).getApproverstatus(), "A")) {
                                action = "Approve";
                            } else if (Intrinsics.areEqual(((ExtendedHours_PendingApprover) obj).getApproverstatus(), "R")) {
                                action = "Reject";
                            }
                            Toast.makeText(((ExtendedHours_PendingApprover) obj).getContext(), action.concat(" was Successful"), Toast.LENGTH_LONG).show();
                            Intent intent = new Intent(((ExtendedHours_PendingApprover) obj).getContext(), (Class<?>) Menu_Container_Activity.class);
                            intent.putExtra("pageno", 51);
                            ((ExtendedHours_PendingApprover) obj).requireContext().startActivity(intent);
                        } else {
                            // A non-empty message is shown as plain text, and the screen stays
                            // where it is.
                            Toast.makeText(((ExtendedHours_PendingApprover) obj).getContext(), message, Toast.LENGTH_LONG).show();
                        }
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
            // Billable prompt: the first Table row's RESULT becomes the HTML message of a
            // confirmation dialog for the adapter's current approve/reject batch. The dialog is
            // still shown, with an empty message, when the table is empty or has no RESULT; a
            // response without Table shows nothing.
            default:
                try {
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        String result = "";
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            if (row.has("RESULT")) {
                                String string = row.getString("RESULT");
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                result = string;
                            }
                        }
                        ExtendedHoursSubmitBatch extendedHoursSubmitBatch = ((ExtendedHours_PendingApprover) obj).getAdapter().get_Approve_Or_Reject_Data();
                        AlertDialog.Builder builder = new AlertDialog.Builder(((ExtendedHours_PendingApprover) obj).getContext());
                        builder.setCancelable(false);
                        builder.setMessage(Html.fromHtml(result));
                        builder.setInverseBackgroundForced(true);
                        // Yes (type 0) fills the row's client fields; No (type 1) clears the row's
                        // billable choice.
                        builder.setPositiveButton("Yes", new ApproveDialogClickListener(extendedHoursSubmitBatch, (ExtendedHours_PendingApprover) obj, 0));
                        builder.setNegativeButton("No", new ApproveDialogClickListener(extendedHoursSubmitBatch, (ExtendedHours_PendingApprover) obj, 1));
                        builder.create().show();
                        return;
                    }
                    return;
                } catch (JSONException e) {
                    throw rethrow(e);
                }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original JSONException is thrown unchanged;
        // the RuntimeException return type only lets callers write throw rethrow(e), so the
        // compiler treats that branch as finished.
        throw (T) thrown;
    }
}
