/*
 * Turns the approver dashboard's JSON replies into screen state and, after the first reply, starts
 * the next request. The index given at construction picks the path. Index 0 reads the date format
 * into the dashboard, copies paging values into the dashboard's view model and posts the list
 * request. Any other index fills the dashboard's tab counts and correction-type choice lists, then
 * calls loadAfterApiCall. All state is shared through the dashboard's getters and setters, so the
 * dashboard and its view model must exist before invoke runs.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import android.content.Context;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import app.employee.CodePair;
import app.network2.ApiClient;
import common.AppConstants;
import collections.ListHelper;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Handles API responses for Overtime_Pastdate_DashBoardApprover.
 * Index 0 handles the date format response and requests the list;
 * any other index handles the dashboard counts and correction types.
 */
public final class ApproverDashboardResponseHandler extends Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Fixed at construction: 0 selects the date-format path, and every other value selects the
     * dashboard-count path.
     */
    public final int index;
    /**
     * Dashboard whose fields are read and written here; it also supplies the view model used for
     * the follow-up request.
     */
    public final Overtime_Pastdate_DashBoardApprover approver;

    public ApproverDashboardResponseHandler(Overtime_Pastdate_DashBoardApprover approver, int index) {
        // Declares an arity of one, which matches the single JSON argument of Function1.
        super(1);
        this.index = index;
        this.approver = approver;
    }

    /**
     * Both arms cast the argument to JSONObject, so any other type throws ClassCastException
     * before the typed overload runs. Unit.INSTANCE is the result a Kotlin function with no value
     * must return.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (index) {
            case 0:
                this.invoke((JSONObject) p1);
                break;

            default:
                this.invoke((JSONObject) p1);
                break;

        }
        return Unit.INSTANCE;
    }

    /**
     * The outer catch rethrows any Throwable raised here unchanged, including a checked
     * JSONException from a missing key.
     */
    public final void invoke(JSONObject response) {
        JSONArray jsonArray1;
        try {
            JSONObject jsonObject, jsonObject1, jsonObject2, jsonObject3;
            String text, text2, text3, text4;
            switch (index) {
                case 0: {
                    // A missing or empty Table skips the format update. The list request below is
                    // still sent, using whatever format the dashboard already held.
                    if (response.has("Table")) {
                        jsonArray1 = response.getJSONArray("Table");
                        if (jsonArray1.length() > 0) {
                            jsonObject = jsonArray1.getJSONObject(0);
                            if (jsonObject.has("DateFormat")) {
                                String date_format = jsonObject.getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(date_format, "getString(...)");
                                approver.setDate_format(date_format);
                            }
                            // A blank DateFormat, or a JSON null (which getString returns as the
                            // text "null"), falls back to dd/MM/yyyy.
                            if (Intrinsics.areEqual(approver.getDate_format(), "") || Intrinsics.areEqual(approver.getDate_format(), "null")) {
                                approver.setDate_format("dd/MM/yyyy");
                            }
                            String date_format2 = approver.getDate_format();
                            Locale default1 = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(default1, "getDefault(...)");
                            // Upper-cased with the default locale, so dd/MM/yyyy becomes
                            // DD/MM/YYYY.
                            String upperCase = date_format2.toUpperCase(default1);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            approver.setDate_format_uppercase(upperCase);
                        }
                    }
                    OverTimePastDatePendingApproverViewModel viewModel = approver.getViewModel();
                    int pageNo = approver.getPageNo();
                    int noRecord = approver.getNo_Record();
                    // Copied onto the view model before the body is built, because the body reads
                    // pageNo and noRecord from the view model, not from the dashboard.
                    viewModel.pageNo = pageNo;
                    viewModel.noRecord = noRecord;
                    Context context = viewModel.context;
                    String url = ExtendedHoursUtils.newStringBuilder(context).append(AppConstants.baseUrl).append(AppConstants.apiPath).toString();
                    JSONObject jsonObject4 = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        // accumulate adds each key. If the template already held one of these
                        // keys, that value would become a JSON array instead of being replaced.
                        jsonObject4.accumulate("moduleId", "5");
                        jsonObject4.accumulate("companyId", viewModel.companyId);
                        jsonObject4.accumulate("employeeId", viewModel.employeeId);
                        jsonObject4.accumulate("SessionKey", viewModel.sessionKey);
                        jsonObject4.accumulate("userCode", viewModel.userCode);
                        jsonObject4.accumulate("role", viewModel.role);
                        jsonObject4.accumulate("status", viewModel.status);
                        jsonObject4.accumulate("pageNo", viewModel.pageNo);
                        jsonObject4.accumulate("noRecord", viewModel.noRecord);
                        jsonObject4.accumulate("employeeCodes", viewModel.employeeCodes);
                        jsonObject4.accumulate("fromDate", viewModel.fromDate);
                        jsonObject4.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException jSONException) {
                        jSONException.printStackTrace();
                    }
                    // The reply goes to AuthResponseCallback with kind 1; this handler does
                    // nothing further with it.
                    new ApiClient(context).postPinChange(url, jsonObject4, new AuthResponseCallback(viewModel, context, 1));
                    break;
                }
                default: {
                    // getJSONObject throws when DashboardCount is absent, so such a reply ends in
                    // an exception and loadAfterApiCall is not reached.
                    jsonObject1 = response.getJSONObject("DashboardCount");
                    if (jsonObject1.has("Table")) {
                        jsonArray1 = jsonObject1.getJSONArray("Table");
                        if (jsonArray1.length() > 0) {
                            jsonObject2 = jsonArray1.getJSONObject(0);
                            // Counts come only from the first row; any later rows are ignored.
                            text = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_PENDING", "getString(...)");
                            text2 = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_APPROVED", "getString(...)");
                            text3 = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_REJECTED", "getString(...)");
                            text4 = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_CANCELD", "getString(...)");
                            // A JSON null count reads as the text "null" and is shown as 0.
                            if (Intrinsics.areEqual(text, "null")) {
                                text = "0";
                            }
                            if (Intrinsics.areEqual(text2, "null")) {
                                text2 = "0";
                            }
                            if (Intrinsics.areEqual(text3, "null")) {
                                text3 = "0";
                            }
                            if (Intrinsics.areEqual(text4, "null")) {
                                text4 = "0";
                            }
                            // set replaces in place, so getTabcount must already hold at least
                            // four entries, or IndexOutOfBoundsException is thrown. N_PENDING,
                            // N_APPROVED, N_REJECTED and N_CANCELD fill indexes 0 to 3.
                            approver.getTabcount().set(0, text);
                            approver.getTabcount().set(1, text2);
                            approver.getTabcount().set(2, text3);
                            approver.getTabcount().set(3, text4);
                        }
                    }
                    if (jsonObject1.has("Table1")) {
                        jsonArray1 = jsonObject1.getJSONArray("Table1");
                        if (jsonArray1.length() > 0) {
                            jsonObject2 = jsonArray1.getJSONObject(0);
                            text = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_PENDING", "getString(...)");
                            text2 = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_APPROVED", "getString(...)");
                            text3 = ExtendedHoursUtils.getTrimmedString(jsonObject2, "N_REJECTED", "getString(...)");
                            if (Intrinsics.areEqual(text, "null")) {
                                text = "0";
                            }
                            if (Intrinsics.areEqual(text2, "null")) {
                                text2 = "0";
                            }
                            if (Intrinsics.areEqual(text3, "null")) {
                                text3 = "0";
                            }
                            // add appends rather than replaces. If the list held exactly four
                            // entries, these counts land at indexes 4, 5 and 6, and each further
                            // pass with Table1 appends three more.
                            approver.getTabcount().add(text);
                            approver.getTabcount().add(text2);
                            approver.getTabcount().add(text3);
                        }
                    }
                    if (response.has("CorrectionType")) {
                        jsonObject1 = response.getJSONObject("CorrectionType");
                        if (jsonObject1.has("Table")) {
                            // Both lists are rebuilt from scratch, each starting with an All entry
                            // whose value is empty, so server entries begin at index 1. For
                            // example, a two-row Table leaves three texts.
                            approver.getText_field_al().clear();
                            approver.getValue_field_al().clear();
                            approver.getText_field_al().add("All");
                            approver.getValue_field_al().add(new CodePair("All", ""));
                            jsonArray1 = jsonObject1.getJSONArray("Table");
                            Intrinsics.checkNotNullExpressionValue(jsonArray1, "getJSONArray(...)");
                            int length = jsonArray1.length();
                            String string2;
                            String string3;
                            // The loop step is ListHelper.addPair. It receives the text and value
                            // just read and the value list, and its result becomes the next index.
                            for (int i2 = 0; i2 < length; i2 = ListHelper.addPair(string2, string3, approver.getValue_field_al(), i2, 1)) {
                                jsonObject3 = jsonArray1.getJSONObject(i2);
                                // getString throws if a row lacks S_TEXT or S_VALUE. That abandons
                                // the rebuild after the lists have already been cleared.
                                string2 = jsonObject3.getString("S_TEXT");
                                string3 = jsonObject3.getString("S_VALUE");
                                approver.getText_field_al().add(string2);
                            }
                        }
                    }
                    // Reached whenever this path completes, even when no table was present, so the
                    // dashboard loads with whatever counts and choices it now holds.
                    approver.loadAfterApiCall();
                    break;
                }
            }
        } catch (Throwable throwable) {
            // rethrowUnchecked never returns. The throw keyword only tells Java's flow analysis
            // that control stops here.
            throw rethrowUnchecked(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this erased cast checks nothing.
        // The original Throwable, checked or not, propagates with its own type and stack trace.
        throw (T) thrown;
    }
}
