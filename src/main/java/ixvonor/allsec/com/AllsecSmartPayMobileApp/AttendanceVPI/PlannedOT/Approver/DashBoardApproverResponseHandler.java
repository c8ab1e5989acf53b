/*
 * Processes three kinds of dashboard server replies as a Kotlin Function1, with id picking the
 * branch. id 0 reads a message: an empty one refreshes the approver counts, and any other text is
 * shown in a dialog that cannot be cancelled. id 1 stores the date format, then posts a
 * request-details query built from the filter fields of the view model. Any other id fills the tab
 * counts and correction-type lists, then calls loadAfterApiCall.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver;

import android.app.AlertDialog;
import android.content.Context;

import app.activity.DialogClickDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import app.employee.CodePair;
import app.network2.ApiClient;
import app.util.StringUtils;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

public final class DashBoardApproverResponseHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final PlannedOT_DashBoardApprover approver;
    public final int id;

    public DashBoardApproverResponseHandler(PlannedOT_DashBoardApprover plannedOT_DashBoardApprover, int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.id = i;
        this.approver = plannedOT_DashBoardApprover;
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            PlannedOT_DashBoardApprover approver = this.approver;
            switch (this.id) {
                case 0: {
                    // A missing Table, or an empty one, does nothing here: there is no count
                    // refresh and no dialog.
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            String message = table.getJSONObject(0).getString("Column1");
                            // An empty Column1 means there is no message, so the counts are
                            // fetched again instead.
                            if (Intrinsics.areEqual(message, "")) {
                                approver.getViewModel().fetchApproverCount();
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(approver.getContext());
                                builder.setCancelable(false);
                                builder.setMessage(message);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(14, approver));
                                builder.create().show();
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            // Without a DateFormat key, the format already held by the approver is
                            // kept.
                            if (row.has("DateFormat")) {
                                String dateFormat = row.getString("DateFormat");
                                approver.setDate_format(dateFormat);
                            }
                            // An empty string and the literal text "null" both fall back to
                            // dd/MM/yyyy. For example, "null" becomes dd/MM/yyyy, and the
                            // uppercase copy is DD/MM/YYYY.
                            if (Intrinsics.areEqual(approver.getDate_format(), "")) {
                                approver.setDate_format("dd/MM/yyyy");
                            } else if (Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                            String upperCase = approver.getDate_format().toUpperCase(Locale.getDefault());
                            approver.setDate_format_uppercase(upperCase);
                        }
                    }
                    // The request-details query is sent even when Table is missing or empty.
                    PlannedOTApproverViewModel viewModel = approver.getViewModel();
                    approver.getPageNo();
                    approver.getNo_Record();
                    Context context = viewModel.context;
                    // This is the same endpoint as fetchApproverCount, but the body asks for
                    // moduleId 7 and subModuleId 0 instead of 1 and 5.
                    String url = ExtendedHoursUtils.newUrlBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.requestDetailsPath).toString();
                    JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        request.accumulate("moduleId", "7");
                        request.accumulate("subModuleId", "0");
                        request.accumulate("companyId", viewModel.companyId);
                        request.accumulate("employeeId", viewModel.employeeId);
                        request.accumulate("SessionKey", viewModel.sessionKey);
                        request.accumulate("Status", viewModel.status);
                        request.accumulate("Employee_Code", viewModel.employeeCode);
                        request.accumulate("fromDate", viewModel.fromDate);
                        request.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Callback id 1 posts the reply's RequestDetails to the listSource of the view
                    // model.
                    new ApiClient(context).postPinChange(url, request, new ApproverResponseCallback(viewModel, context, 1));
                    return;
                }
                default: {
                    // This key is required: if it is missing, the exception leaves the branch and
                    // loadAfterApiCall is never reached.
                    JSONObject dashBoardCount = response.getJSONObject("ApproverDashBoardCount");
                    if (dashBoardCount.has("Table")) {
                        JSONArray table = dashBoardCount.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject row = table.getJSONObject(0);
                            String trimmedString = ExtendedHoursUtils.getTrimmedString(row, "N_PENDING", "getString(...)");
                            String trimmedString2 = ExtendedHoursUtils.getTrimmedString(row, "N_APPROVED", "getString(...)");
                            String trimmedString3 = ExtendedHoursUtils.getTrimmedString(row, "N_REJECTED", "getString(...)");
                            // Each count that arrives as the text "null" shows as "0". For
                            // example, N_PENDING "null" becomes "0".
                            if (Intrinsics.areEqual(trimmedString, "null")) {
                                trimmedString = "0";
                            }
                            if (Intrinsics.areEqual(trimmedString2, "null")) {
                                trimmedString2 = "0";
                            }
                            if (Intrinsics.areEqual(trimmedString3, "null")) {
                                trimmedString3 = "0";
                            }
                            // The tab order is approved at 0, rejected at 1 and pending at 2.
                            // tabcount must already hold at least three entries, or set throws
                            // IndexOutOfBoundsException.
                            approver.getTabcount().set(0, trimmedString2);
                            approver.getTabcount().set(1, trimmedString3);
                            approver.getTabcount().set(2, trimmedString);
                        }
                    }
                    if (response.has("CorrectionType")) {
                        JSONObject correctionType = response.getJSONObject("CorrectionType");
                        if (correctionType.has("Table")) {
                            // Both lists are rebuilt with "All" at index 0 (value "") so they stay
                            // aligned index for index. A Table of two rows gives text entries All,
                            // then row 0, then row 1.
                            approver.getText_field_al().clear();
                            approver.getValue_field_al().clear();
                            approver.getText_field_al().add("All");
                            approver.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray table = correctionType.getJSONArray("Table");
                            int length = table.length();
                            String text;
                            String value;
                            // the helper stores the text/value pair and returns the next index
                            for (int index = 0; index < length;
                                    index = StringUtils.addPairAndAdvance(text, value, approver.getValue_field_al(), index, 1)) {
                                JSONObject item = table.getJSONObject(index);
                                text = item.getString("S_TEXT");
                                value = item.getString("S_VALUE");
                                approver.getText_field_al().add(text);
                            }
                        }
                    }
                    // This runs whether or not the Table and CorrectionType parts were present.
                    approver.loadAfterApiCall();
                    return;
                }
            }
        } catch (JSONException e) {
            // sneakyThrow throws before it returns, so this throw only satisfies the compiler.
            // Callers receive the original JSONException, not a wrapper.
            throw DashBoardApproverResponseHandler.<RuntimeException>sneakyThrow(e);
        }
    }

    // rethrows a checked exception unchanged from a method that cannot declare it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so it never fails at runtime, and the checked
        // exception escapes undeclared.
        throw (T) thrown;
    }
}
