/*
 * Processes three kinds of approver-dashboard JSON replies, picked by the index fixed at
 * construction, and writes the results onto the dashboard activity and its view model. Index 0
 * reads "Column1" of the first "Table" row and then either reloads request details or shows that
 * text in a dialog. Index 1 stores the date format and then posts a filtered request-details query
 * whose reply goes to RequestDetailsResponseListener with index 1. Any other index fills the tab
 * counts and the correction-type lists, then calls loadAfterApiCall. Every failure inside is
 * rethrown unchanged to the caller.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.app.AlertDialog;
import android.content.Context;

import app.activity.DialogClickDispatcher;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.employee.CodePair;
import app.network2.ApiClient;
import app.util.StringUtils;

import common.AppConstants;

import kotlin.jvm.functions.Function1;

import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Exposed as a one-argument Kotlin function, so it can be passed wherever a Function1 taking the
 * reply is expected.
 */
public final class DashBoardApproverResponseHandler extends Lambda implements Function1 {
    public final int index;
    public final NDRequest_DashBoardApprover dashBoard;

    public DashBoardApproverResponseHandler(NDRequest_DashBoardApprover approver, int index) {
        super(1);
        this.index = index;
        this.dashBoard = approver;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.index;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                invoke((JSONObject) obj);
                return unit;
            case 1:
                invoke((JSONObject) obj);
                return unit;
            default:
                invoke((JSONObject) obj);
                return unit;
        }
    }

    /**
     * All branches run inside one try block whose catch rethrows, so a JSONException from a
     * missing key leaves this method unchecked and skips every later step of that branch,
     * loadAfterApiCall included.
     */
    public final void invoke(org.json.JSONObject jSONObject) {
        try {
            int i = this.index;
            // Loop counter for the correction-type rows; only the default branch uses it.
            int i2 = 0;
            NDRequest_DashBoardApprover nDRequest_DashBoardApprover = this.dashBoard;
            switch (i) {
                case 0:
                    // A reply without "Table", or with an empty array, falls through to the break
                    // with no reload and no dialog.
                    if (jSONObject.has("Table")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            String string = jSONArray.getJSONObject(0).getString("Column1");
                            // An empty "Column1" reloads the details at once; any other text is
                            // shown in a dialog instead.
                            if (Intrinsics.areEqual(string, "")) {
                                nDRequest_DashBoardApprover.getViewModel().fetchRequestDetails();
                                break;
                            } else {
                                AlertDialog.Builder builder = new AlertDialog.Builder(nDRequest_DashBoardApprover.getContext());
                                // Not cancelable, so the dialog closes only through its Ok button,
                                // whose DialogClickDispatcher is built with 6 and the dashboard.
                                builder.setCancelable(false);
                                builder.setMessage(string);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(6, nDRequest_DashBoardApprover));
                                builder.create().show();
                                break;
                            }
                        }
                    }
                    break;
                case 1:
                    if (jSONObject.has("Table")) {
                        JSONArray jSONArray2 = jSONObject.getJSONArray("Table");
                        if (jSONArray2.length() > 0) {
                            JSONObject jSONObject2 = jSONArray2.getJSONObject(0);
                            // The format is overwritten only when the first row has "DateFormat";
                            // otherwise the dashboard keeps its current value, which is then
                            // checked below.
                            if (jSONObject2.has("DateFormat")) {
                                String string2 = jSONObject2.getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                nDRequest_DashBoardApprover.setDate_format(string2);
                            }
                            // An empty value and the literal text "null" both fall back to
                            // "dd/MM/yyyy", so the stored format is not left blank after this
                            // step.
                            if (Intrinsics.areEqual(nDRequest_DashBoardApprover.getDate_format(), "") || Intrinsics.areEqual(nDRequest_DashBoardApprover.getDate_format(), "null")) {
                                nDRequest_DashBoardApprover.setDate_format("dd/MM/yyyy");
                            }
                            String date_format = nDRequest_DashBoardApprover.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // The uppercase copy uses the default locale; "dd/MM/yyyy" becomes
                            // "DD/MM/YYYY".
                            String strUpperCase = date_format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(strUpperCase, "toUpperCase(...)");
                            nDRequest_DashBoardApprover.setDate_format_uppercase(strUpperCase);
                        }
                    }
                    // From here on the request always runs for index 1, whether or not the reply
                    // had a usable Table.
                    DashBoardApproverViewModel viewModel = nDRequest_DashBoardApprover.getViewModel();
                    nDRequest_DashBoardApprover.getPageNo();
                    nDRequest_DashBoardApprover.getNo_Record();
                    Context context = viewModel.context;
                    // The URL is the base URL followed by the request-details path, the same
                    // endpoint fetchRequestDetails uses, though the body differs.
                    StringBuilder sbNewStringBuilder = ExtendedHoursUtils.newStringBuilder(context);
                    sbNewStringBuilder.append(AppConstants.baseUrl);
                    sbNewStringBuilder.append(AppConstants.requestDetailsUrl);
                    String string3 = sbNewStringBuilder.toString();
                    // The body starts from a JSON template in resources and gets module "6" and
                    // submodule "0", plus the view model's status, employee code and date range. A
                    // JSONException while adding fields is printed, and the request is still sent
                    // with the fields added so far.
                    JSONObject jSONObject3 = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        jSONObject3.accumulate("moduleId", "6");
                        jSONObject3.accumulate("subModuleId", "0");
                        jSONObject3.accumulate("companyId", viewModel.companyId);
                        jSONObject3.accumulate("employeeId", viewModel.employeeId);
                        jSONObject3.accumulate("SessionKey", viewModel.sessionKey);
                        jSONObject3.accumulate("Status", viewModel.status);
                        jSONObject3.accumulate("Employee_Code", viewModel.employeeCode);
                        jSONObject3.accumulate("fromDate", viewModel.fromDate);
                        jSONObject3.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // With index 1 the listener posts the reply's "RequestDetails" into
                    // approvedDetailsLazy of this view model.
                    new ApiClient(context).postPinChange(string3, jSONObject3, new RequestDetailsResponseListener(viewModel, context, 1));
                    break;
                default:
                    // Unlike the other lookups, the count object is read without a has check, so a
                    // reply lacking "ApproverDashBoardCount" throws before the correction types
                    // are read.
                    JSONObject jSONObject4 = jSONObject.getJSONObject("ApproverDashBoardCount");
                    if (jSONObject4.has("Table")) {
                        JSONArray jSONArray3 = jSONObject4.getJSONArray("Table");
                        if (jSONArray3.length() > 0) {
                            JSONObject jSONObject5 = jSONArray3.getJSONObject(0);
                            String string4 = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_PENDING", "getString(...)");
                            String string5 = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_APPROVED", "getString(...)");
                            String string6 = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_REJECTED", "getString(...)");
                            // The text "null" becomes "0". For example, N_PENDING "null",
                            // N_APPROVED "4" and N_REJECTED "1" give tabs 0, 1 and 2 the values
                            // "4", "1" and "0".
                            String str2 = Intrinsics.areEqual(string4, "null") ? "0" : string4;
                            String str3 = Intrinsics.areEqual(string5, "null") ? "0" : string5;
                            String str4 = Intrinsics.areEqual(string6, "null") ? "0" : string6;
                            // Tab order: approved, rejected, pending
                            nDRequest_DashBoardApprover.getTabcount().set(0, str3);
                            nDRequest_DashBoardApprover.getTabcount().set(1, str4);
                            nDRequest_DashBoardApprover.getTabcount().set(2, str2);
                        }
                    }
                    // Correction types are optional; without "CorrectionType" or its "Table", both
                    // lists keep their previous contents.
                    if (jSONObject.has("CorrectionType")) {
                        JSONObject jSONObject6 = jSONObject.getJSONObject("CorrectionType");
                        if (jSONObject6.has("Table")) {
                            // Both lists are cleared and restarted with an "All" entry, whose
                            // value side holds an empty code, before the rows are appended.
                            nDRequest_DashBoardApprover.getText_field_al().clear();
                            nDRequest_DashBoardApprover.getValue_field_al().clear();
                            nDRequest_DashBoardApprover.getText_field_al().add("All");
                            nDRequest_DashBoardApprover.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray jSONArray4 = jSONObject6.getJSONArray("Table");
                            Intrinsics.checkNotNullExpressionValue(jSONArray4, "getJSONArray(...)");
                            int length = jSONArray4.length();
                            while (i2 < length) {
                                JSONObject jSONObject7 = jSONArray4.getJSONObject(i2);
                                String string7 = jSONObject7.getString("S_TEXT");
                                String string8 = jSONObject7.getString("S_VALUE");
                                nDRequest_DashBoardApprover.getText_field_al().add(string7);
                                // The loop advances only through addCodePair's return value, which
                                // is passed the current counter and 1.
                                i2 = StringUtils.addCodePair(string7, string8, nDRequest_DashBoardApprover.getValue_field_al(), i2, 1);
                            }
                        }
                    }
                    // Runs after the counts and lists are updated, whether or not either block
                    // found data.
                    nDRequest_DashBoardApprover.loadAfterApiCall();
                    break;
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; through erasure the cast does nothing at run time, and the
        // argument is thrown as is.
        throw (T) thrown;
    }
}
