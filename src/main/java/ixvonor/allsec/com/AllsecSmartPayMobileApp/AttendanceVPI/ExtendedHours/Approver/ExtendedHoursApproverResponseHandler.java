/*
 * Handles server replies for the extended hours approver dashboard as a one-argument Kotlin
 * function. The kind, fixed at construction, picks the branch. Kind 0 shows a message from an
 * action reply or refreshes the dashboard. Kind 1 stores the date format sent with the request
 * details and posts a follow-up request whose reply reaches the view model's correction details
 * LiveData. Any other kind fills the dashboard's tab counts and correction type lists, then calls
 * loadAfterApiCall.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import android.app.AlertDialog;
import android.content.Context;

import app.activity.DialogClickDispatcher;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.employee.CodePair;
import kotlin.jvm.functions.Function1;
import app.network2.ApiClient;
import app.util.StringUtils;

import common.AppConstants;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Extends Kotlin's Lambda so it can be passed wherever a one-argument Kotlin function is expected.
 */
public final class ExtendedHoursApproverResponseHandler extends Lambda implements Function1 {
    public final int kind;
    public final ExtendedHours_DashBoardApprover approver;

    public final void invoke(JSONObject jSONObject) {
        String str;
        try {
            switch (this.kind) {
                case 0:
                    // A reply without Table, or with an empty Table, does nothing: no alert and no
                    // refresh.
                    if (jSONObject.has("Table")) {
                        JSONArray jSONArray = jSONObject.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            String string = jSONArray.getJSONObject(0).getString("Column1");
                            // Only the first row's Column1 is read. A non-empty message opens an
                            // alert and makes no refresh here. An empty message refreshes the
                            // dashboard counts at once through fetchApproverData.
                            if (!Intrinsics.areEqual(string, "")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(this.approver.requireContext());
                                // Not cancelable, so the back key and outside touches do not close
                                // it; only its Ok button does.
                                builder.setCancelable(false);
                                builder.setMessage(string);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new DialogClickDispatcher(4, this.approver));
                                builder.create().show();
                            } else {
                                this.approver.getViewModel().fetchApproverData();
                            }
                        }
                    }
                    return;
                case 1: {
                    // RequestDetails is required, and org.json's getJSONObject throws
                    // JSONException when it is missing. DateFormate and its Table are optional.
                    JSONObject jSONObject2 = jSONObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jSONObject2, "getJSONObject(...)");
                    if (jSONObject2.has("DateFormate")) {
                        JSONObject jSONObject3 = jSONObject2.getJSONObject("DateFormate");
                        if (jSONObject3.has("Table")) {
                            JSONArray jSONArray2 = jSONObject3.getJSONArray("Table");
                            if (jSONArray2.length() > 0) {
                                String string2 = jSONArray2.getJSONObject(0).getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                                this.approver.setDate_format(string2);
                                // The uppercase copy is taken before the fallback below. When the
                                // server sends an empty or "null" format, date_format becomes
                                // dd/MM/yyyy but the uppercase copy keeps the value it was given.
                                String upperCase = this.approver.getDate_format().toUpperCase();
                                Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                                this.approver.setDate_format_uppercase(upperCase);
                                if (Intrinsics.areEqual(this.approver.getDate_format(), "") || Intrinsics.areEqual(this.approver.getDate_format(), "null")) {
                                    this.approver.setDate_format("dd/MM/yyyy");
                                }
                            }
                        }
                    }
                    // This follow-up request runs whether or not a date format was found.
                    ExtendedHoursApproverViewModel viewModel = this.approver.getViewModel();
                    this.approver.getPageNo();
                    this.approver.getNo_Record();
                    Context context = viewModel.context;
                    String url = ExtendedHoursUtils.newUrlBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.requestEndpoint).toString();
                    JSONObject requestBody = ExtendedHoursUtils.newRequestBody(context, R.string.empty_json, "getString(...)");
                    try {
                        // Uses module 7 with empty billable and Status filters. The employee code
                        // and the from and to dates come from the view model's fields, so their
                        // empty defaults are sent if these were never set.
                        requestBody.accumulate("moduleId", "7");
                        requestBody.accumulate("subModuleId", "0");
                        requestBody.accumulate("companyId", viewModel.companyId);
                        requestBody.accumulate("employeeId", viewModel.employeeId);
                        requestBody.accumulate("SessionKey", viewModel.sessionKey);
                        requestBody.accumulate("billable", "");
                        requestBody.accumulate("Status", "");
                        requestBody.accumulate("Employee_Code", viewModel.employeeCode);
                        requestBody.accumulate("fromDate", viewModel.fromDate);
                        requestBody.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Callback kind 2 posts the reply's RequestDetails to the view model's
                    // correction details LiveData when ResponseCode is 200.
                    new ApiClient(context).postPinChange(url, requestBody, new ExtendedHoursResponseCallback(viewModel, context, 2));
                    return;
                }
                default:
                    ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover = this.approver;
                    // ApproverDashBoardCount is required and throws JSONException when it is
                    // absent. Only the first row of its Table is used.
                    JSONObject jSONObject4 = jSONObject.getJSONObject("ApproverDashBoardCount");
                    if (jSONObject4.has("Table")) {
                        JSONArray jSONArray3 = jSONObject4.getJSONArray("Table");
                        if (jSONArray3.length() > 0) {
                            JSONObject jSONObject5 = jSONArray3.getJSONObject(0);
                            String trimmedString = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_PENDING", "getString(...)");
                            String trimmedString2 = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_APPROVED", "getString(...)");
                            String trimmedString3 = ExtendedHoursUtils.getTrimmedString(jSONObject5, "N_REJECTED", "getString(...)");
                            // A count sent as the text null is shown as 0. For example, pending
                            // null, approved 3 and rejected 1 give tab counts 3, 1, 0.
                            if (Intrinsics.areEqual(trimmedString, "null")) {
                                trimmedString = "0";
                            }
                            String str2 = Intrinsics.areEqual(trimmedString2, "null") ? "0" : trimmedString2;
                            if (Intrinsics.areEqual(trimmedString3, "null")) {
                                str = "0";
                            } else {
                                str = trimmedString3;
                            }
                            // The tab order is approved, rejected, pending, which differs from the
                            // order the counts are read in.
                            extendedHours_DashBoardApprover.getTabcount().set(0, str2);
                            extendedHours_DashBoardApprover.getTabcount().set(1, str);
                            extendedHours_DashBoardApprover.getTabcount().set(2, trimmedString);
                        }
                    }
                    ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover2 = this.approver;
                    // CorrectionType is optional. Without it, or without its Table, both lists
                    // keep their previous contents.
                    if (jSONObject.has("CorrectionType")) {
                        JSONObject jSONObject6 = jSONObject.getJSONObject("CorrectionType");
                        if (jSONObject6.has("Table")) {
                            // Both lists are rebuilt in step, so each text sits at the same
                            // position as its value. The leading All entry pairs with an empty
                            // value.
                            extendedHours_DashBoardApprover2.getText_field_al().clear();
                            extendedHours_DashBoardApprover2.getValue_field_al().clear();
                            extendedHours_DashBoardApprover2.getText_field_al().add("All");
                            extendedHours_DashBoardApprover2.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray jSONArray4 = jSONObject6.getJSONArray("Table");
                            Intrinsics.checkNotNullExpressionValue(jSONArray4, "getJSONArray(...)");
                            int length = jSONArray4.length();
                            int i = 0;
                            while (i < length) {
                                JSONObject jSONObject7 = jSONArray4.getJSONObject(i);
                                String string3 = jSONObject7.getString("S_TEXT");
                                String string4 = jSONObject7.getString("S_VALUE");
                                extendedHours_DashBoardApprover2.getText_field_al().add(string3);
                                // The index advances by whatever addPairAndAdvance returns rather
                                // than by i++. That helper both stores the value pair and decides
                                // how far the loop moves.
                                i = StringUtils.addPairAndAdvance(string3, string4, extendedHours_DashBoardApprover2.getValue_field_al(), i, 1);
                            }
                        }
                    }
                    // Runs even when neither the count table nor the correction types were
                    // present.
                    this.approver.loadAfterApiCall();
                    return;
            }
        } catch (Throwable throwable) {
            // Any exception from the branches, including the checked JSONException, is rethrown as
            // it is, so callers see the original type.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked JSON exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        invoke((JSONObject) obj);
        switch (this.kind) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }

    public ExtendedHoursApproverResponseHandler(ExtendedHours_DashBoardApprover extendedHours_DashBoardApprover, int i) {
        // Arity 1 for the Kotlin Lambda base, matching Function1.
        super(1);
        this.kind = i;
        this.approver = extendedHours_DashBoardApprover;
    }
}
