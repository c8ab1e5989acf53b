/*
 * Handles the JSON replies of the dashboard approver screen as a one-argument Kotlin function,
 * with caseId choosing the step. Case 0 takes the date-format reply and stores the format on the
 * screen. It then sends the approver list request through the screen's
 * AttendanceApproverViewModel, so the list is fetched only after the format has been handled. Any
 * other case reads the dashboard counts and correction types into the screen's lists and then
 * calls loadAfterApiCall. A missing required key throws out of invoke and stops the remaining
 * steps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import android.content.Context;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Unit;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import app.employee.CodePair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.network2.ApiClient;
import kotlin.jvm.internal.Intrinsics;
import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Function1 callback that handles the JSON responses loaded for the dashboard approver screen.
 */
public final class DashBoardApproverResponseHandler extends Lambda implements Function1 {
    public final int caseId;
    public final AttendanceTwoDashBoardApprover approver;

    public DashBoardApproverResponseHandler(AttendanceTwoDashBoardApprover approver, int caseId) {
        // Arity 1 tells the Kotlin Lambda base class that this function takes one argument.
        super(1);
        this.caseId = caseId;
        this.approver = approver;
    }

    @Override
    public final Object invoke(Object param) {
        // Bridge for Function1. The argument must be a JSONObject or the cast throws
        // ClassCastException, and returning Unit means no value.
        this.invoke((JSONObject) param);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        try {
            switch (caseId) {
                case 0:
                    // With no Table, or an empty one, the stored date format stays as it was and
                    // the list request below is still sent.
                    if (response.has("Table")) {
                        JSONArray table = response.getJSONArray("Table");
                        if (table.length() > 0) {
                            String dateFormat = table.getJSONObject(0)
                                    .getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                            approver.setDate_format(dateFormat);
                            // Both an empty value and the text "null" fall back to dd/MM/yyyy.
                            if (Intrinsics.areEqual(approver.getDate_format(), "")
                                    || Intrinsics.areEqual(approver.getDate_format(), "null"))
                                approver.setDate_format("dd/MM/yyyy");

                            String date_format = approver.getDate_format();
                            Locale locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
                            // Upper-casing follows the device locale's rules; for example,
                            // dd/MM/yyyy becomes DD/MM/YYYY.
                            date_format = date_format.toUpperCase(locale);
                            Intrinsics.checkNotNullExpressionValue(date_format, "toUpperCase(...)");
                            approver.setDate_format_uppercase(date_format);
                            if (Intrinsics.areEqual(approver.getDate_format(), "")
                                    || Intrinsics.areEqual(approver.getDate_format(), "null"))
                                approver.setDate_format("dd/MM/yyyy");
                        }
                    }

                    AttendanceApproverViewModel attendanceApproverViewModel = this.approver.getViewModel();
                    int pageNo_attendanceApprover_2 = this.approver.getPageNo();
                    int no_Record = this.approver.getNo_Record();

                    // Paging is copied from the screen into the view model first, because the
                    // request body below reads it from the view model.
                    attendanceApproverViewModel.pageNo = pageNo_attendanceApprover_2;
                    attendanceApproverViewModel.noRecord = no_Record;
                    // The view model's context, not the screen, is used to build the URL, the body
                    // and the ApiClient.
                    Context context = attendanceApproverViewModel.context;

                    String url = ExtendedHoursUtils.newUrlBuilder(context)
                            .append(AppConstants.baseUrl)
                            .append(AppConstants.approverListPath).toString();

                    // Starts from a JSON object built from a string resource, then adds moduleId
                    // "7", the view model's filters and the paging copied above.
                    JSONObject inputParam = ExtendedHoursUtils.newRequestJson(context,
                            R.string.empty_json, "getString(...)");
                    try {
                        inputParam.accumulate("moduleId", "7");
                        inputParam.accumulate("employeeId", attendanceApproverViewModel.employeeId);
                        inputParam.accumulate("companyId", attendanceApproverViewModel.companyId);
                        inputParam.accumulate("status", attendanceApproverViewModel.status);
                        inputParam.accumulate("userCode", attendanceApproverViewModel.userCode);
                        inputParam.accumulate("SessionKey", attendanceApproverViewModel.sessionKey);
                        inputParam.accumulate("fromDate", attendanceApproverViewModel.fromDate);
                        inputParam.accumulate("toDate", attendanceApproverViewModel.toDate);
                        inputParam.accumulate("rectificationTypeId", attendanceApproverViewModel.rectificationTypeId);
                        inputParam.accumulate("employeeCodes", attendanceApproverViewModel.employeeCodes);
                        inputParam.accumulate("role", attendanceApproverViewModel.role);
                        inputParam.accumulate("pageNo", attendanceApproverViewModel.pageNo);
                        inputParam.accumulate("noRecord", attendanceApproverViewModel.noRecord);
                    } catch (JSONException e) {
                        // Only a stack trace is printed, and the partly filled body is still sent.
                        e.printStackTrace();
                    }

                    ApiClient apiClient = new ApiClient(context);
                    // The reply goes to DashboardCountListener with case 1 and the view model;
                    // this handler does not see it.
                    apiClient.sendRequest(url, inputParam, new DashboardCountListener(attendanceApproverViewModel, context, 1));
                    break;
                default:
                    // getJSONObject throws when DashboardCount is missing, which ends invoke
                    // before loadAfterApiCall runs.
                    JSONObject jsonObject = response.getJSONObject("DashboardCount");
                    if (jsonObject.has("Table")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            // The counts come from the first row only; any further rows are
                            // ignored.
                            String count = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_PENDING", "getString(...)");
                            String count1 = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_APPROVED", "getString(...)");
                            String count2 = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_REJECTED", "getString(...)");
                            String count3 = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_CANCELD", "getString(...)");
                            // The text "null" becomes "0", so each tab shows a number.
                            if (Intrinsics.areEqual(count, "null")) {
                                count = "0";
                            }

                            if (Intrinsics.areEqual(count1, "null")) {
                                count1 = "0";
                            }

                            if (Intrinsics.areEqual(count2, "null")) {
                                count2 = "0";
                            }

                            if (Intrinsics.areEqual(count3, "null")) {
                                count3 = "0";
                            }

                            // set replaces entries 0 to 3 in place, so tabcount must already hold
                            // at least four entries.
                            approver.getTabcount().set(0, count);
                            approver.getTabcount().set(1, count1);
                            approver.getTabcount().set(2, count2);
                            approver.getTabcount().set(3, count3);

                        }
                    }

                    if (jsonObject.has("Table1")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Table1");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject1 = jsonArray.getJSONObject(0);
                            String count = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_PENDING", "getString(...)");
                            String count1 = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_APPROVED", "getString(...)");
                            String count2 = ExtendedHoursUtils.getCheckedString(jsonObject1, "N_REJECTED", "getString(...)");
                            if (Intrinsics.areEqual(count, "null")) {
                                count = "0";
                            }

                            if (Intrinsics.areEqual(count1, "null")) {
                                count1 = "0";
                            }

                            if (Intrinsics.areEqual(count2, "null")) {
                                count2 = "0";
                            }

                            // add appends rather than replaces, so each reply with a non-empty
                            // Table1 grows tabcount by three. A list of four entries holds seven
                            // after the first such reply.
                            approver.getTabcount().add(count);
                            approver.getTabcount().add(count1);
                            approver.getTabcount().add(count2);

                        }
                    }

                    // Without CorrectionType, both lists keep their earlier contents.
                    if (response.has("CorrectionType")) {
                        JSONObject jsonObject1 = response.getJSONObject("CorrectionType");
                        if (jsonObject1.has("Table")) {
                            // Both lists restart with an "All" entry whose value is empty, which
                            // keeps them aligned. Row i of Table lands at position i + 1, so two
                            // rows give lists of three.
                            approver.getText_field_al().clear();
                            approver.getValue_field_al().clear();
                            approver.getText_field_al().add("All");
                            approver.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray jsonArray = jsonObject1.getJSONArray("Table");
                            Intrinsics.checkNotNullExpressionValue(jsonArray, "getJSONArray(...)");
                            int lengthArray = jsonArray.length();
                            String text;
                            String value;

                            // the update step adds the text/value pair to the value list and moves to the next index
                            for (int indexLooperInt = 0; indexLooperInt < lengthArray; indexLooperInt = StringUtils
                                    .addPairAndAdvance(text, value, approver.getValue_field_al(), indexLooperInt, 1)) {

                                JSONObject correctionType = jsonArray.getJSONObject(indexLooperInt);
                                // getString throws if S_TEXT or S_VALUE is missing, so a bad row
                                // ends the loop with the lists partly filled.
                                text = correctionType.getString("S_TEXT");
                                value = correctionType.getString("S_VALUE");
                                approver.getText_field_al().add(text);
                            }
                        }
                    }

                    // Runs after all three blocks even when none of them was present, as long as
                    // no key read above threw.
                    approver.loadAfterApiCall();
            }
        } catch (Throwable thrown) {
            // Catches anything thrown above, including JSONException from missing keys, and
            // rethrows it unchanged. Callers therefore see the original exception even though
            // invoke declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions from invoke without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so it never fails here. The method never returns
        // normally; its RuntimeException return type only lets the caller write throw.
        throw (T) thrown;
    }
}
