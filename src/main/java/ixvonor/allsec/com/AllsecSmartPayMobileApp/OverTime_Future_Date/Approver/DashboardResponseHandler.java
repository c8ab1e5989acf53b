/*
 * Handles the two JSON replies that drive the approver dashboard, as a Kotlin one-argument
 * function whose index picks the branch. Index 0 reads the company date format from the first
 * "Table" row, falling back to "dd/MM/yyyy" when it is blank or the text "null", and stores an
 * upper-case copy. It then copies the dashboard's page number and page size into the shared state
 * holder and posts the first list request (moduleId "5"), whose reply goes to
 * ApproverResponseCallback. Any other index fills the pending, approved and rejected tab counts,
 * rebuilds the correction-type option lists and only then calls loadAfterApiCall. Every failure is
 * rethrown unchecked to the caller.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import app.employee.CodePair;
import app.network2.ApiClient;

import common.AppConstants;

import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Extends Lambda with arity 1 so it can be passed wherever a Kotlin Function1 is expected, such as
 * a response callback.
 */
public final class DashboardResponseHandler extends Lambda implements Function1 {
    /**
     * 0 selects the date-format and list-request branch; all other values select the counts and
     * options branch.
     */
    public final int index;
    public final Overtime_Futuredate_DashBoardApprover dashboard;

    public DashboardResponseHandler(Overtime_Futuredate_DashBoardApprover dashboard1, int index1) {
        super(1);
        index = index1;
        dashboard = dashboard1;
    }

    @Override
    public final Object invoke(Object obj) {
        // Both branches do the same thing: the argument is cast to JSONObject, so anything else
        // fails with ClassCastException before any work is done. Unit is returned because
        // Function1 must yield an object.
        switch (index) {
            case 0: this.invoke((JSONObject) obj);return Unit.INSTANCE;
            default: this.invoke((JSONObject) obj);return Unit.INSTANCE;
        }
    }

    public final void invoke(JSONObject jsonObject) {
        try {
            switch (index) {
                case 0:
                    // When "Table" is missing or empty, the date format is left as it was, but the
                    // list request below is still sent.
                    if (jsonObject.has("Table")) {
                        JSONArray jsonArray = jsonObject.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            JSONObject firstRow = jsonArray.getJSONObject(0);
                            if (firstRow.has("DateFormat")) {
                                String string = firstRow.getString("DateFormat");
                                dashboard.setDate_format(string);
                            }

                            // This check runs after an optional overwrite. If the row has no
                            // "DateFormat" key, the value the dashboard already held is tested
                            // instead.
                            if (Intrinsics.areEqual(dashboard.getDate_format(), "") ||
                                    Intrinsics.areEqual(dashboard.getDate_format(), "null")) {
                                dashboard.setDate_format("dd/MM/yyyy");
                            }
                            // Uses the device locale, so "dd/MM/yyyy" becomes "DD/MM/YYYY". The
                            // lower-case original is kept alongside it in date_format.
                            String dateFormatUpper =
                                    dashboard.getDate_format().toUpperCase(Locale.getDefault());


                            dashboard.setDate_format_uppercase(dateFormatUpper);
                        }
                    }

                    // The holder must carry the dashboard's current paging before the body is
                    // built, because the body reads pageNo and noRecord back from the holder
                    // rather than from the dashboard.
                    ApproverStateHolder viewModel = dashboard.getViewModel();
                    int pageNo = dashboard.getPageNo();
                    int no_Record = dashboard.getNo_Record();


                    viewModel.pageNo = pageNo;
                    viewModel.noRecord = no_Record;

                    String url = ExtendedHoursUtils.newStringBuilder(viewModel.context).append(AppConstants.baseUrl).append(AppConstants.plannedOtPath).toString();
                    // The body starts from the object built from the empty_json string resource,
                    // and the keys below are added to it.
                    final JSONObject mainJson = ExtendedHoursUtils.jsonFromResource(viewModel.context, R.string.empty_json, "getString(...)");
                    try {
                        // accumulate puts a value under a new key but turns a repeated key into an
                        // array, so each key is added only once here. These are the same keys as
                        // PlannedOtApprovalViewModel.pendingForApproval.
                        mainJson.accumulate("moduleId", "5");
                        mainJson.accumulate("companyId", viewModel.companyId);
                        mainJson.accumulate("employeeId", viewModel.employeeId);
                        mainJson.accumulate("SessionKey", viewModel.sessionKey);
                        mainJson.accumulate("userCode", viewModel.userCode);
                        mainJson.accumulate("role", viewModel.role);
                        mainJson.accumulate("status", viewModel.status);
                        mainJson.accumulate("pageNo", viewModel.pageNo);
                        mainJson.accumulate("noRecord", viewModel.noRecord);
                        mainJson.accumulate("employeeCodes", viewModel.employeeCodes);
                        mainJson.accumulate("fromDate", viewModel.fromDate);
                        mainJson.accumulate("toDate", viewModel.toDate);
                    } catch (JSONException jsonException) {
                        jsonException.printStackTrace();
                    }

                    // The post is not awaited. This branch finishes at once, and the list arrives
                    // later through the callback with index 1.
                    new ApiClient(viewModel.context)
                            .post(url, mainJson, new ApproverResponseCallback(viewModel,
                                    viewModel.context, 1));
                    break;
                default:
                    // getJSONObject throws when "DashboardCount" is absent, which aborts this
                    // branch before loadAfterApiCall. "CorrectionType" below is checked with has
                    // and does not abort.
                    JSONObject dashboardCount = jsonObject.getJSONObject("DashboardCount");
                    if (dashboardCount.has("Table")) {
                        JSONArray tabCount = dashboardCount.getJSONArray("Table");
                        if (tabCount.length() > 0) {
                            JSONObject resObj = tabCount.getJSONObject(0);
                            String pending = ExtendedHoursUtils.getJsonString(resObj, "N_PENDING", "getString(...)");
                            String apprvoed = ExtendedHoursUtils.getJsonString(resObj, "N_APPROVED", "getString(...)");
                            String rejected = ExtendedHoursUtils.getJsonString(resObj, "N_REJECTED", "getString(...)");

                            // A count that comes back as the literal text "null" is shown as "0".
                            // For example, N_APPROVED "null" becomes "0", while "12" is kept.
                            String count1 = Intrinsics.areEqual(pending, "null") ? "0" : pending;
                            String count2 = Intrinsics.areEqual(apprvoed, "null") ? "0" : apprvoed;
                            String count3 = Intrinsics.areEqual(rejected, "null") ? "0" : rejected;

                            // The slot order is fixed: 0 pending, 1 approved, 2 rejected.
                            dashboard.getTabcount().set(0, count1);
                            dashboard.getTabcount().set(1, count2);
                            dashboard.getTabcount().set(2, count3);
                        }
                    }


                    if (jsonObject.has("CorrectionType")) {
                        JSONObject correctionType = jsonObject.getJSONObject("CorrectionType");
                        if (correctionType.has("Table")) {
                            // Both lists are cleared together and each starts with "All" (value
                            // ""), so position i in the text list always matches position i in the
                            // value list.
                            dashboard.getText_field_al().clear();
                            dashboard.getValue_field_al().clear();
                            dashboard.getText_field_al().add("All");
                            dashboard.getValue_field_al().add(new CodePair("All", ""));
                            JSONArray jsonArray = correctionType.getJSONArray("Table");
                            // Each row adds to both lists at once. A row without S_TEXT or S_VALUE
                            // throws, which leaves the lists partly filled and skips
                            // loadAfterApiCall.
                            for (int i = 0; i < jsonArray.length(); i = i + 1) {
                                JSONObject row = jsonArray.getJSONObject(i);
                                String objString = row.getString("S_TEXT");
                                String value = row.getString("S_VALUE");
                                dashboard.getText_field_al().add(objString);
                                dashboard.getValue_field_al().add(new CodePair(objString, value) );
                            }
                        }
                    }

                    // Runs only after the counts and options are in place, so the screen refresh
                    // sees the new data.
                    dashboard.loadAfterApiCall();
                    break;
            }
        } catch (Throwable throwable) {
            // The throwable passes through unchanged, so callers see the original JSONException
            // rather than a wrapper.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them on invoke
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so nothing is checked and the original object is
        // thrown. The declared return type only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
