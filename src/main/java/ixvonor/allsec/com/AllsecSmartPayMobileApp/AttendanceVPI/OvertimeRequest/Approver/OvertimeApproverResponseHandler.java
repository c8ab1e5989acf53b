/*
 * Applies one kind of server reply to the pending-approver screen,
 * OvertimeRequest_PendingApprover. The fixed caseIndex picks the branch. 0 stores the date format
 * and starts the pending-list load, and 1 shows an HTML notice or reloads. 2 and 5 read
 * ValidationInfo and on success reopen Menu_Container_Activity, and 3 appends a page of dashboard
 * rows. 4 fills the consumed-hours and quarterly settings and toggles the empty view, and any
 * other value asks a Yes/No question wired to ApproverDialogClickListener. invoke(Object) casts
 * its argument and returns Unit, and checked JSON exceptions escape unchanged through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.DialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.text.Html;
import android.widget.Toast;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import helpers.ListHelpers;
import app.overtime.model.OvertimeCommonSubmit;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONObject;
import android.view.View;

// caseIndex selects which server response this handler processes.
public final class OvertimeApproverResponseHandler extends Lambda implements Function1 {
    public final int caseIndex;

    /**
     * The screen this handler reads and updates: its date format, lists, adapter, views and
     * context.
     */
    public final OvertimeRequest_PendingApprover approver;

    public OvertimeApproverResponseHandler(OvertimeRequest_PendingApprover pendingApprover, int i) {
        // Arity 1 matches Function1, whose invoke takes the reply object.
        super(1);
        this.caseIndex = i;

        this.approver = pendingApprover;
    }

    public final void invoke(JSONObject jsonObject) {
        // The try covers every branch so that a checked JSONException can leave this method, which
        // declares none, without being wrapped.
        try {
            switch (this.caseIndex) {
                case 0:
                    // A reply without RequestDetails throws here; DateFormat and its Table are
                    // optional and are checked with has before use.
                    JSONObject jsonObject_RequestDetails = jsonObject.getJSONObject("RequestDetails");

                    String string_DateFormat = "";
                    if (jsonObject_RequestDetails.has("DateFormat")) {
                        JSONObject jsonObject_DateFormat = jsonObject_RequestDetails.getJSONObject("DateFormat");

                        if (jsonObject_DateFormat.has("Table")) {
                            JSONArray jsonArray_Date_Format_Table = jsonObject_DateFormat.getJSONArray("Table");
                            if (jsonArray_Date_Format_Table.length() > 0) {
                                JSONObject jsonObject_DateFormat_Value = jsonArray_Date_Format_Table.getJSONObject(0);
                                // Only the first row of the table is read.
                                string_DateFormat = jsonObject_DateFormat_Value.getString("DateFormat");

                                approver.setDate_format(string_DateFormat);
                                // The uppercase copy turns, for example, "dd/MM/yyyy" into
                                // "DD/MM/YYYY".
                                approver.setDate_format_uppercase(approver.getDate_format().toUpperCase());
                                // An empty value or the literal text "null" falls back to
                                // dd/MM/yyyy with a US-locale formatter; a non-empty format from
                                // the server is stored without building a dateFormatter here.
                                if (Intrinsics.areEqual(approver.getDate_format(), "") || Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                    approver.setDate_format("dd/MM/yyyy");
                                    approver.setDate_format_uppercase(approver.getDate_format().toUpperCase());
                                    approver.setDateFormatter(new SimpleDateFormat(approver.getDate_format(), Locale.US));
                                }
                            }
                        }
                    }
                    // Runs after the format steps whether or not a format was found, so the list
                    // loads even from a bare RequestDetails.
                    approver.overTimeRequest_PendingforApprovval();
                    break;
                case 1:
                    String str3 = "";

                    JSONObject jsonObject3 = jsonObject;
                    if (jsonObject3.has("Table")) {
                        JSONArray jsonArray = jsonObject3.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject0 = jsonArray.getJSONObject(0);
                            // Column1 decides: non-empty text is shown in a dialog, and empty text
                            // reloads the list; a missing or empty Table does neither.
                            str3 = jsonObject0.getString("Column1");

                            if (!Intrinsics.areEqual(str3, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(approver.requireContext());
                                // Not cancelable, so the Ok button is the only way to close it.
                                builder.setCancelable(false);
                                builder.setMessage(Html.fromHtml(str3));
                                builder.setInverseBackgroundForced(true);
                                // DialogClickListener comes from the NDRequest package and is
                                // given 16 as it stands.
                                builder.setPositiveButton("Ok", new DialogClickListener(16));
                                builder.create().show();
                            } else {
                                approver.overTimeRequest_PendingforApprovval();
                            }
                        }
                    }

                    break;
                case 2:
                    JSONObject jsonObject4 = jsonObject;
                    // Here ValidationInfo sits at the top level and must exist, whereas case 5
                    // reads it under RequestDetails; an empty array does nothing.
                    JSONArray jSONArray = jsonObject4.getJSONArray("ValidationInfo");
                    if (jSONArray.length() > 0) {
                        String str5 = "";
                        JSONObject calculateMonthList2 = jSONArray.getJSONObject(0);

                        if (calculateMonthList2.has("MSG")) {
                            str5 = calculateMonthList2.getString("MSG");
                        }
                        // A missing or empty MSG counts as success; any other text is toasted and
                        // the screen stays as it is.
                        if (Intrinsics.areEqual(str5, "")) {
                            Toast.makeText(approver.getContext(), "Approve/Reject was Successful", Toast.LENGTH_LONG).show();
                            Intent intent2 = new Intent(approver.getContext(), Menu_Container_Activity.class);
                            // Opens the menu container with a pageno extra of 42, started from the
                            // approver's context.
                            intent2.putExtra("pageno", 42);
                            approver.requireContext().startActivity(intent2);
                        } else {
                            Toast.makeText(approver.getContext(), str5, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                case 3:
                    JSONObject jsonObject5 = jsonObject.getJSONObject("DashboardDetails");
                    JSONArray jsonArray7 = jsonObject5.getJSONArray("Table");
                    int length2 = jsonArray7.length();
                    // The loop body is empty, and rows are appended without clearing the list
                    // first. The update expression passes row i2, the dashboard list and i2 to
                    // ListHelpers.addAndAdvance, and its return becomes the next index, so that
                    // return must exceed i2 for the loop to end.
                    for (int i2 = 0; i2 < length2; i2 = ListHelpers.addAndAdvance(jsonArray7.getJSONObject(i2), approver.getDashboard_list(), i2, 1)) {
                    }

                    // A page with no rows sets reached_last_position, marking the end of the data.
                    if (jsonArray7.length() == 0) {
                        approver.reached_last_position = true;
                    }
                    // The adapter is told of the change before add_Pagination_data runs.
                    approver.getAdapter().notifyDataSetChanged();
                    approver.getAdapter().add_Pagination_data();

                    break;
                case 4:
                    JSONObject jsonObject6 = jsonObject;
                    // Cleared first so a repeated reply replaces the progress rows rather than
                    // doubling them, even when Consumed_Hrs is absent.
                    approver.getProgressBar_list().clear();
                    if (jsonObject6.has("Consumed_Hrs")) {
                        JSONObject jsonObject_Consumed_Hrs = jsonObject6.getJSONObject("Consumed_Hrs");
                        if (jsonObject_Consumed_Hrs.has("HTML_Table")) {
                            JSONArray jsonArray8 = jsonObject_Consumed_Hrs.getJSONArray("HTML_Table");
                            int length3 = jsonArray8.length();
                            for (int i3 = 0; i3 < length3; i3 = ListHelpers.addAndAdvance(jsonArray8.getJSONObject(i3), approver.getProgressBar_list(), i3, 1)) {
                            }
                        }
                    }
                    if (jsonObject6.has("QUARTERLY_Show_hide")) {
                        JSONObject jsonObject_QUARTERLY_Show_hide = jsonObject6.getJSONObject("QUARTERLY_Show_hide");
                        if (jsonObject_QUARTERLY_Show_hide.has("Table")) {
                            JSONArray jsonArray_QUARTERLY_Show_hide_Table = jsonObject_QUARTERLY_Show_hide.getJSONArray("Table");
                            if (jsonArray_QUARTERLY_Show_hide_Table.length() > 0) {
                                JSONObject jsonObject_QUARTERLY_Show_hide_Value = jsonArray_QUARTERLY_Show_hide_Table.getJSONObject(0);
                                if (jsonObject_QUARTERLY_Show_hide_Value.has("KEYS")) {
                                    String string_KEYS = jsonObject_QUARTERLY_Show_hide_Value.getString("KEYS");

                                    // List.set needs the list to hold at least two entries
                                    // already; a shorter list throws IndexOutOfBoundsException.
                                    approver.getQShowHide_list().set(0, string_KEYS);
                                }
                                if (jsonObject_QUARTERLY_Show_hide_Value.has("Value")) {
                                    approver.getQShowHide_list().set(1, jsonObject_QUARTERLY_Show_hide_Value.getString("Value"));
                                }
                            }
                        }
                    }
                    // Tests the dashboard list filled by case 3, not this reply. With rows, the
                    // no-record view hides and the refresh layout shows; with none, the reverse.
                    if (approver.getDashboard_list().size() > 0) {
                        approver.getNoricordfound().setVisibility(View.GONE);
                        approver.getSwipe_refresh_layout().setVisibility(View.VISIBLE);
                        approver.getAdapter().notifyDataSetChanged();
                        approver.getAdapter().addAllData();
                    } else {
                        approver.getNoricordfound().setVisibility(View.VISIBLE);
                        approver.getSwipe_refresh_layout().setVisibility(View.GONE);
                    }

                    break;
                case 5:
                    JSONObject jsonObject7 = jsonObject.getJSONObject("RequestDetails");
                    JSONArray jSONArray2 = jsonObject7.getJSONArray("ValidationInfo");
                    if (jSONArray2.length() > 0) {
                        String str7 = "";
                        JSONObject calculateMonthList4 = jSONArray2.getJSONObject(0);
                        if (calculateMonthList4.has("result")) {
                            str7 = calculateMonthList4.getString("result");
                        }

                        // When both keys exist, errorMsg wins. For example, result "OK" with
                        // errorMsg "" ends as "" and so counts as success.
                        if (calculateMonthList4.has("errorMsg")) {
                            String string_errrorMsg = calculateMonthList4.getString("errorMsg");

                            str7 = string_errrorMsg;
                        }

                        if (Intrinsics.areEqual(str7, "")) {
                            // Status "A" gives "Approve was Successful" and "R" gives "Reject was
                            // Successful"; any other status gives " was Successful".
                            final String approver_Action_String = Intrinsics.areEqual(approver.getApproverstatus(), "A") ? "Approve" : Intrinsics.areEqual(approver.getApproverstatus(), "R") ? "Reject" : "";

                            Toast.makeText(approver.getContext(), approver_Action_String.concat(" was Successful"), Toast.LENGTH_LONG).show();
                            Intent intent4 = new Intent(approver.getContext(), Menu_Container_Activity.class);
                            intent4.putExtra("pageno", 42);
                            approver.requireContext().startActivity(intent4);
                        } else {
                            Toast.makeText(approver.getContext(), str7, Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                default:
                    JSONObject jsonObject2 = jsonObject;
                    // Nothing happens without a Table key; RESULT comes from its first row, and if
                    // absent the dialog shows an empty message.
                    if (jsonObject2.has("Table")) {
                        String resultMsgString = "";
                        JSONArray jsonArray2 = jsonObject2.getJSONArray("Table");
                        if (jsonArray2.length() > 0) {
                            JSONObject jsonObject2_Value = jsonArray2.getJSONObject(0);
                            if (jsonObject2_Value.has("RESULT")) {
                                resultMsgString = jsonObject2_Value.getString("RESULT");
                            }
                        }
                        // The row data is fetched from the adapter before the dialog is shown, so
                        // both buttons act on this same holder.
                        OvertimeCommonSubmit overtimeCommonSubmit = approver.getAdapter().get_Approve_Or_Reject_Data();

                        AlertDialog.Builder builder2 = new AlertDialog.Builder(approver.getContext());
                        builder2.setCancelable(false);
                        builder2.setMessage(Html.fromHtml(resultMsgString));
                        builder2.setInverseBackgroundForced(true);
                        // Yes (case 0) enables and fills the row's billable fields; No (case 1)
                        // unchecks the row and clears its fields.
                        builder2.setPositiveButton("Yes", new ApproverDialogClickListener(overtimeCommonSubmit, approver,0));
                        builder2.setNegativeButton("No", new ApproverDialogClickListener(overtimeCommonSubmit, approver,1));
                        builder2.create().show();
                    }
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type parameter is unchecked and erased, so the original throwable is
        // thrown unchanged; the return type only lets callers write throw.
        throw (T) thrown;
    }

    @Override
    public final Object invoke(Object p1) {
        // Every branch makes the same cast and call, so an argument that is not a JSONObject
        // throws ClassCastException in any case.
        switch (this.caseIndex) {
            case 0:
                this.invoke((JSONObject) p1);
                break;
            case 1:
                this.invoke((JSONObject) p1);
                break;
            case 2:
                this.invoke((JSONObject) p1);
                break;
            case 3:
                this.invoke((JSONObject) p1);
                break;
            case 4:
                this.invoke((JSONObject) p1);
                break;
            case 5:
                this.invoke((JSONObject) p1);
                break;
            default:
                this.invoke((JSONObject) p1);
        }
        // Unit.INSTANCE is the empty result Function1 callers expect.
        return Unit.INSTANCE;
    }
}
