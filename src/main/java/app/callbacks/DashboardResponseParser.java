/*
 * Turns dashboard JSON payloads into the lists and fields of a CreditCardDashboardEmployee screen,
 * working as a one-argument function whose kind selects the payload shape. Kind 0 fills the period
 * choices and header rows, copies the screen's period into the view model, and then sends the
 * period-dependent dashboard request. Kind 1 reads four counts into the tab counters and asks the
 * screen to build its tabs. Every other kind rebuilds the approver list. Any throwable raised
 * while parsing, checked or not, propagates unchanged.
 */
package app.callbacks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MobCCRecon.CreditCard.Employee.CreditCardDashboardEmployee;

import android.content.Context;

import app.employee.CodePair;
import app.models.ApproverList;
import app.models.HeaderDetailsModel;
import app.network2.ApiClient;
import common.AppConstants;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class DashboardResponseParser extends kotlin.jvm.internal.Lambda<Unit> implements kotlin.jvm.functions.Function1<Object, Unit> {
    /**
     * Kind 0 parses the modules payload, kind 1 the count tables, and any other value the approver
     * table.
     */
    public final int kind;
    public final CreditCardDashboardEmployee dashboard;

    public DashboardResponseParser(final CreditCardDashboardEmployee employee, final int i) {
        super(1);
        this.kind = i;
        this.dashboard = employee;
    }

    public final void invoke(JSONObject response) {
        switch (this.kind) {
            case 0: {
                try {
                    ArrayList<String> month_text_field_al = dashboard.getMonth_text_field_al();
                    // Both lists are cleared first, so a repeated reply replaces the period
                    // choices instead of appending to them.
                    month_text_field_al.clear();
                    ArrayList<CodePair> month_value_field_al = dashboard.getMonth_value_field_al();
                    month_value_field_al.clear();
                    JSONObject jsonObjectAL = response.getJSONObject("DashbaordPeriod");
                    // Without Table both lists stay empty, and the default period below is not
                    // set.
                    if (jsonObjectAL.has("Table")) {
                        JSONArray YearMonthInfo = jsonObjectAL.getJSONArray("Table");
                        int length = YearMonthInfo.length();
                        for (int i = 0; i < length; i++) {
                            JSONObject allFieldsObject = YearMonthInfo.getJSONObject(i);
                            String MonthYear = allFieldsObject.getString("DateYear");
                            String mm_yy = allFieldsObject.getString("Value");
                            ArrayList<String> month_text_field_al_1 = dashboard.getMonth_text_field_al();
                            month_text_field_al_1.add(MonthYear);
                            ArrayList<CodePair> month_value_field_al_1 = dashboard.getMonth_value_field_al();
                            // The text list and the CodePair list grow together, so index i in one
                            // matches index i in the other, pairing DateYear with Value.
                            month_value_field_al_1.add(new CodePair(MonthYear, mm_yy));
                        }
                    }
                    ArrayList<CodePair> month_value_field_al_2 = dashboard.getMonth_value_field_al();
                    if (month_value_field_al_2.size() > 0) {
                        ArrayList<CodePair> month_value_field_al_3 = dashboard.getMonth_value_field_al();
                        // Only the first period's value is used as the default.
                        String str2 = month_value_field_al_3.get(0).value;
                        // The value is split on "|" with no limit. For example, "4|2023" gives
                        // ["4","2023"], so from and to both become month 4 of 2023, a
                        // single-period range. A value with no "|" gives one part, and nothing is
                        // set.
                        List parts = kotlin.text.StringsKt.split(str2, new String[]{"|"}, false, 0);
                        // While from_search is true, the range already on the screen is kept and
                        // the defaults are not applied.
                        if (!dashboard.getFrom_search()) {
                            if (parts.size() > 1) {
                                dashboard.setMonthFrom((String) parts.get(0));
                                dashboard.setYearFrom((String) parts.get(1));
                                dashboard.setMonthTo((String) parts.get(0));
                                dashboard.setYearTo((String) parts.get(1));
                            }
                        }
                    }
                    if (response.has("Header")) {
                        JSONObject jsonObjectBL = response.getJSONObject("Header");
                        // Header rows are cleared only when Header is present; otherwise the
                        // earlier rows stay.
                        dashboard.getHeaderDetails_al().clear();
                        // Every header value starts as an empty string, so a missing or empty
                        // table still yields rows with blank values.
                        String employeeID = "";
                        String ccardNo = "";
                        String ccardEl = "";
                        String carscheme = "";
                        String CYCarEL = "";
                        String PYCarEL = "";
                        if (jsonObjectBL.has("Table")) {
                            JSONArray jsonArray_table0 = jsonObjectBL.getJSONArray("Table");
                            if (jsonArray_table0.length() > 0) {
                                // Only the first row of Table is read. Every key read from it must
                                // be present, including those whose values are discarded, or
                                // getString throws and the whole parse fails.
                                JSONObject jsonObject_table0 = jsonArray_table0.getJSONObject(0);
                                // N_EMPLOYEE_ID and the mobile fields are read but not shown
                                jsonObject_table0.getString("N_EMPLOYEE_ID");
                                ccardNo = jsonObject_table0.getString("CCARD");
                                ccardEl = jsonObject_table0.getString("CCELIG");
                                jsonObject_table0.getString("MOB1");
                                jsonObject_table0.getString("MOBELIG");
                                jsonObject_table0.getString("MOB2");
                                jsonObject_table0.getString("MOBELIG2");
                                carscheme = jsonObject_table0.getString("CARSCHEME");
                                CYCarEL = jsonObject_table0.getString("MOTORCAR");
                                PYCarEL = jsonObject_table0.getString("MOTORCARPY");
                            }
                        }
                        String employeeName = "";
                        if (jsonObjectBL.has("Table3")) {
                            JSONArray jsonArrayTable3 = jsonObjectBL.getJSONArray("Table3");
                            if (jsonArrayTable3.length() > 0) {
                                // The employee code and name come from the first row of Table3,
                                // not from Table.
                                JSONObject jsonObject_table3 = jsonArrayTable3.getJSONObject(0);
                                employeeID = jsonObject_table3.getString("EMPCODE");
                                employeeName = jsonObject_table3.getString("EMPNAME");
                            }
                        }
                        // Seven rows are always added in this fixed order, whichever tables were
                        // present.
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Employee Id", employeeID));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Employee Name", employeeName));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Credit card No", ccardNo));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Credit Card Eligibility", ccardEl));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Car Scheme", carscheme));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Motor Car Elig CY", CYCarEL));
                        dashboard.getHeaderDetails_al().add(new HeaderDetailsModel("Motor Car Elig PY", PYCarEL));
                    }
                    CreditCardDashboardViewModel viewModel = dashboard.viewModel;
                    String monthFrom = dashboard.getMonthFrom();
                    String monthTo = dashboard.getMonthTo();
                    String yearFrom = dashboard.getYearFrom();
                    String yearTo = dashboard.getYearTo();
                    // The view model's period is overwritten from the screen every time, whether
                    // the defaults were applied above or the search range was kept.
                    viewModel.fromMonth = monthFrom;
                    viewModel.toMonth = monthTo;
                    viewModel.fromYear = yearFrom;
                    viewModel.toYear = yearTo;
                    Context context = viewModel.context;
                    // The URL is baseUrl, then API_PATH, then CC_DASHBOARD_METHOD.
                    String url = ExtendedHoursUtils.newStringBuilder(context)
                            .append(AppConstants.baseUrl).append(AppConstants.API_PATH).append(AppConstants.CC_DASHBOARD_METHOD).toString();
                    JSONObject request = ExtendedHoursUtils.emptyJsonFromResource(context, R.string.empty_json, "getString(...)");
                    try {
                        // moduleId "2" with subModuleId "1" is sent with the identity fields and
                        // the four period fields just copied.
                        request.accumulate("moduleId", "2");
                        request.accumulate("subModuleId", "1");
                        request.accumulate("employeeId", viewModel.employeeId);
                        request.accumulate("companyId", viewModel.companyId);
                        request.accumulate("userCode", viewModel.userCode);
                        request.accumulate("SessionKey", viewModel.sessionKey);
                        request.accumulate("fromMonth", viewModel.fromMonth);
                        request.accumulate("fromYear", viewModel.fromYear);
                        request.accumulate("toMonth", viewModel.toMonth);
                        request.accumulate("toYear", viewModel.toYear);
                    } catch (JSONException e) {
                        // A JSONException is only logged, and the request is still sent.
                        e.printStackTrace();
                    }
                    // The reply goes to a listener of kind 0, which posts to loginLiveData when
                    // the response code is "200"; kind 1 reads the counts from there.
                    new ApiClient(context).post(url, request, new DashboardResponseListener(viewModel, context, 0));
                    break;
                } catch (Throwable throwable) {
                    // The original throwable leaves the function unchanged, including
                    // JSONException, which this method does not declare.
                    throw rethrow(throwable);
                }
            }
            case 1: {
                try {
                    // Each count defaults to "0" when its table is missing or empty.
                    String s_total = "0";
                    if (response.has("Table")) {
                        JSONArray jsonArray_total = response.getJSONArray("Table");
                        if (jsonArray_total.length() > 0) {
                            // The helper receives the array, index 0 and the column name, so only
                            // the first entry's TOTAL is used.
                            s_total = ExtendedHoursUtils.getStringFromArray(jsonArray_total, 0, "TOTAL", "getString(...)");
                        }
                    }
                    String s_pending = "0";
                    if (response.has("Table1")) {
                        JSONArray jsonArray_pending = response.getJSONArray("Table1");
                        if (jsonArray_pending.length() > 0) {
                            s_pending = ExtendedHoursUtils.getStringFromArray(jsonArray_pending, 0, "PENDING", "getString(...)");
                        }
                    }
                    String s_appreject = "0";
                    if (response.has("Table2")) {
                        JSONArray jsonArray_appreject = response.getJSONArray("Table2");
                        if (jsonArray_appreject.length() > 0) {
                            s_appreject = ExtendedHoursUtils.getStringFromArray(jsonArray_appreject, 0, "APPREJECT", "getString(...)");
                        }
                    }
                    String s_pendingforapp = "0";
                    if (response.has("Table3")) {
                        JSONArray jsonArray_pendingforapp = response.getJSONArray("Table3");
                        if (jsonArray_pendingforapp.length() > 0) {
                            s_pendingforapp = ExtendedHoursUtils.getStringFromArray(jsonArray_pendingforapp, 0, "PENDINGFORAPP", "getString(...)");
                        }
                    }
                    // Table3's count goes into slot 2 and Table2's into slot 3, matching the title
                    // order below. set only replaces existing entries, so the list must already
                    // hold at least four.
                    dashboard.getTabcount().set(0, s_total);
                    dashboard.getTabcount().set(1, s_pending);
                    dashboard.getTabcount().set(2, s_pendingforapp);
                    dashboard.getTabcount().set(3, s_appreject);
                    // The titles are appended, so each kind 1 call adds four more entries.
                    dashboard.getTabTitles().add("Total Claim");
                    dashboard.getTabTitles().add("Pending for Mapping");
                    dashboard.getTabTitles().add("Pending for Approval");
                    dashboard.getTabTitles().add("Approved/Rejected");
                    // Runs only after both the counts and the titles are in place.
                    dashboard.loadtabAfterApiCall();
                    break;
                } catch (Throwable throwable2) {
                    throw rethrow(throwable2);
                }
            }
            default: {
                try {
                    if (response.has("Table")) {
                        // The approver list is cleared only when Table is present; otherwise the
                        // previous approvers stay.
                        dashboard.getApproverList_al().clear();
                        JSONArray jsonArray_approver = response.getJSONArray("Table");
                        int length2 = jsonArray_approver.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            JSONObject jsonObject_approver = jsonArray_approver.getJSONObject(i2);
                            String getDisplayName = jsonObject_approver.getString("DISPLAY_NAME");
                            String getEmployeeId = jsonObject_approver.getString("N_EMPLOYEE_ID");
                            String getSRelationship = jsonObject_approver.getString("S_RELATIONSHIP");
                            String getNSeq = jsonObject_approver.getString("N_SEQ");
                            ArrayList<ApproverList> approverList_al = dashboard.getApproverList_al();
                            // Every row must have all four keys, or getString throws. N_SEQ is
                            // kept as a string.
                            approverList_al.add(new ApproverList(getDisplayName, getEmployeeId, getSRelationship, getNSeq));
                        }
                    }
                    break;
                } catch (Throwable throwable3) {
                    throw rethrow(throwable3);
                }
            }
        }
    }

    @Override
    public final Unit invoke(Object obj) {
        // The payload is parsed first. Every kind then returns Unit.INSTANCE, so the result
        // carries no information.
        invoke((JSONObject) obj);
        switch (this.kind) {
            case 0: {
                return Unit.INSTANCE;
            }
            case 1: {
                return Unit.INSTANCE;
            }
            default: {
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Because of erasure the cast to T is never checked, so the original throwable is thrown
        // as it is. The RuntimeException return type only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
