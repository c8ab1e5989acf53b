/*
 * Reacts to JSON replies for the planned OT request activity, with one behaviour per caseIndex
 * fixed at construction. Index 0 applies the date format from the reply to the activity. When the
 * activity's reqId is not "0", index 0 also posts a follow-up request whose ResponseCallback
 * (index 2) pushes a "200" reply into the view model's saveResultLiveData. Index 1 fills the shift
 * details label, and index 2 loads the saved row that matches reqId. Any other index either
 * reports the validation result or moves to the menu screen. Each branch reads RequestDetails
 * first and returns once the activity is updated.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import app.approval.HtmlUtils;
import app.network2.ApiClient;

import java.text.SimpleDateFormat;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import kotlin.jvm.internal.Intrinsics;

// Handles the JSON responses of the planned OT request screen; caseIndex selects which response is handled.
public final class FormTextWatcher extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * Selects the branch of invoke(JSONObject): 0, 1 and 2 have their own branches, and any other
     * value takes the validation branch. It never changes after construction.
     */
    public final int caseIndex;
    /**
     * Activity whose views and fields every branch reads and updates. Nothing here checks it for
     * null, so it must be non-null when invoke runs.
     */
    public final PlannedOT_NewRequest request;

    public FormTextWatcher(PlannedOT_NewRequest plannedOT_NewRequest, int i) {
        // Arity 1 tells the Lambda base class that this function takes one argument, matching
        // Function1.
        super(1);
        this.caseIndex = i;
        this.request = plannedOT_NewRequest;
    }

    /**
     * Entry point reached through Function1. Every branch casts the argument to JSONObject and
     * forwards to invoke(JSONObject), so any other argument type throws ClassCastException. The
     * per-index work happens there, and Unit is returned as the function type expects.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                this.invoke((JSONObject) obj);
                return unit;
            case 1:
                this.invoke((JSONObject) obj);
                return unit;
            case 2:
                this.invoke((JSONObject) obj);
                return unit;
            default:
                this.invoke((JSONObject) obj);
                return unit;
        }
    }

    /**
     * A missing RequestDetails, or any other missing key read with a getter, throws JSONException,
     * which leaves through the outer catch. A missing or empty Table or ValidationInfo array makes
     * the branch return without changes.
     */
    public final void invoke(JSONObject data) {
        try {
            switch (this.caseIndex) {
                case 0:
                    JSONObject requestDetails = data.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(requestDetails, "getJSONObject(...)");
                    PlannedOT_NewRequest plannedOT_NewRequest = this.request;
                    // Without a Dateformate.Table row, the activity keeps its current date format,
                    // formatter and hints.
                    if (requestDetails.has("Dateformate")) {
                        JSONObject dateFormatObject = requestDetails.getJSONObject("Dateformate");
                        if (dateFormatObject.has("Table")) {
                            JSONArray dateFormatTable = dateFormatObject.getJSONArray("Table");
                            if (dateFormatTable.length() > 0) {
                                String dateFormat = dateFormatTable.getJSONObject(0).getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(dateFormat, "getString(...)");
                                plannedOT_NewRequest.setDate_format(dateFormat);
                                // The upper-case form is used as hint text, so a format of
                                // dd/MM/yyyy shows DD/MM/YYYY in the attendance, in and out date
                                // fields. Each of those views must be bound, or checkNotNull
                                // throws.
                                String upperCaseFormat = plannedOT_NewRequest.getDate_format().toUpperCase();
                                Intrinsics.checkNotNullExpressionValue(upperCaseFormat, "toUpperCase(...)");
                                plannedOT_NewRequest.setDate_format_upper_case(upperCaseFormat);
                                TextView attendance_date_tie = plannedOT_NewRequest.getAttendance_date_tie();
                                Intrinsics.checkNotNull(attendance_date_tie);
                                attendance_date_tie.setHint(plannedOT_NewRequest.getDate_format_upper_case());
                                TextView in_date_tie = plannedOT_NewRequest.getIn_date_tie();
                                Intrinsics.checkNotNull(in_date_tie);
                                in_date_tie.setHint(plannedOT_NewRequest.getDate_format_upper_case());
                                TextView out_date_tie = plannedOT_NewRequest.getOut_date_tie();
                                Intrinsics.checkNotNull(out_date_tie);
                                out_date_tie.setHint(plannedOT_NewRequest.getDate_format_upper_case());
                                // An empty format or the literal text "null" is replaced by
                                // dd/MM/yyyy. The formatter is then rebuilt with Locale.US, so
                                // parsing does not follow the device locale.
                                if (Intrinsics.areEqual(plannedOT_NewRequest.getDate_format(), "") || Intrinsics.areEqual(plannedOT_NewRequest.getDate_format(), "null")) {
                                    plannedOT_NewRequest.setDate_format("dd/MM/yyyy");
                                    plannedOT_NewRequest.setDateFormatter(new SimpleDateFormat(plannedOT_NewRequest.getDate_format(), Locale.US));
                                }
                            }
                        }
                    }
                    // A reqId of "0" ends the branch here. Any other value posts moduleId 1 and
                    // subModuleId 3 with Status "P" and the session ids, and the reply is routed
                    // by ResponseCallback index 2.
                    if (!Intrinsics.areEqual(plannedOT_NewRequest.getReqId(), "0")) {
                        final PlannedOTViewModel2 plannedOTViewModel2 = plannedOT_NewRequest.getViewModel();
                        PlannedOT_NewRequest activity = plannedOTViewModel2.activity;
                        Intrinsics.checkNotNull(activity);
                        String url = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject jsonObject = new JSONObject();
                        androidx.appcompat.app.AppCompatActivity hostActivity = plannedOTViewModel2.activity;
                        Intrinsics.checkNotNull(hostActivity);
                        Intrinsics.checkNotNullExpressionValue(hostActivity.getResources().getString(R.string.cancel_request_link), "getString(...)");
                        try {
                            jsonObject.accumulate("moduleId", "1");
                            jsonObject.accumulate("subModuleId", "3");
                            // The ids are checked in order: employee, company, session. The first
                            // null one throws UninitializedPropertyAccessException naming it. That
                            // exception is not a JSONException, so neither catch stops it and no
                            // request is sent.
                            String employeeId = plannedOTViewModel2.employeeId;
                            if (employeeId != null) {
                                jsonObject.accumulate("employeeId", employeeId);
                                String companyId = plannedOTViewModel2.companyId;
                                if (companyId != null) {
                                    jsonObject.accumulate("companyId", companyId);
                                    String sessionKey = plannedOTViewModel2.sessionKey;
                                    if (sessionKey != null) {
                                        jsonObject.accumulate("SessionKey", sessionKey);
                                        jsonObject.accumulate("Status", "P");
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                                throw null;
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ApiClient apiClient = new ApiClient(activity);
                        apiClient.postPinChange(url, jsonObject, new ResponseCallback(plannedOTViewModel2, activity, 2));
                        return;
                    }
                    return;
                case 1:
                    JSONObject jsonObject2 = data.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jsonObject2, "getJSONObject(...)");
                    PlannedOT_NewRequest plannedOT_NewRequest2 = this.request;
                    if (jsonObject2.has("Table")) {
                        JSONArray jsonArray = jsonObject2.getJSONArray("Table");
                        if (jsonArray.length() > 0) {
                            String description = jsonArray.getJSONObject(0).getString("VC_DESCRIPTION");
                            // The literal text "null" is shown as an empty label; any other
                            // description is shown unchanged.
                            String text = !Intrinsics.areEqual(description, "null") ? description : "";
                            TextView shift_details_label_tie = plannedOT_NewRequest2.getShift_details_label_tie();
                            Intrinsics.checkNotNull(shift_details_label_tie);
                            shift_details_label_tie.setText(text);
                            return;
                        }
                        return;
                    }
                    return;
                case 2:
                    JSONObject jsonObject3 = data.getJSONObject("RequestDetails");
                    PlannedOT_NewRequest plannedOT_NewRequest3 = this.request;
                    if (jsonObject3.has("Table")) {
                        JSONArray jsonArray2 = jsonObject3.getJSONArray("Table");
                        if (jsonArray2.length() > 0) {
                            int length = jsonArray2.length();
                            // Every row is examined. When several rows match reqId, each is
                            // handled in order, and the last one leaves its value in temp_fd.
                            for (int i = 0; i < length; i++) {
                                JSONObject jsonObject4 = jsonArray2.getJSONObject(i);
                                final String string = jsonObject4.getString("N_REGREQ_ID");
                                jsonObject4.getString("D_DATE");
                                Intrinsics.checkNotNull(string);
                                // Ids without "|" are skipped. For the rest, field 0 is compared
                                // with reqId and field 3 is stored: "15|a|b|c" with reqId "15"
                                // sets temp_fd to "c". A matching id with fewer than four fields
                                // throws IndexOutOfBoundsException.
                                if (kotlin.text.StringsKt.contains(string, "|", false)) {
                                    final String savedRequestId = (String) kotlin.text.StringsKt.split(string, new String[]{"|"}, false, 0).get(0);
                                    if (Intrinsics.areEqual(plannedOT_NewRequest3.getReqId(), savedRequestId)) {
                                        plannedOT_NewRequest3.setTemp_fd((String) kotlin.text.StringsKt.split(string, new String[]{"|"}, false, 0).get(3));
                                        JSONObject jsonObject5 = jsonArray2.getJSONObject(i);
                                        Intrinsics.checkNotNullExpressionValue(jsonObject5, "getJSONObject(...)");
                                        plannedOT_NewRequest3.handle_Saved_Data(jsonObject5);
                                    }
                                }
                            }
                            return;
                        }
                        return;
                    }
                    return;
                default:
                    // Any caseIndex other than 0, 1 or 2 lands here. The first ValidationInfo
                    // row's result decides the outcome: empty text means success, and anything
                    // else is a message for the user.
                    JSONObject jsonObject6 = data.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jsonObject6, "getJSONObject(...)");
                    PlannedOT_NewRequest plannedOT_NewRequest4 = this.request;
                    if (jsonObject6.has("ValidationInfo")) {
                        JSONArray jsonArray3 = jsonObject6.getJSONArray("ValidationInfo");
                        if (jsonArray3.length() > 0) {
                            String result = jsonArray3.getJSONObject(0).getString("result");
                            if (Intrinsics.areEqual(result, "")) {
                                // Flag "0" takes the text of the save view and any other flag the
                                // submit view, so the toast reads, for example, "Submit was
                                // Successful".
                                TextView submit = Intrinsics.areEqual(plannedOT_NewRequest4.getFlag(), "0") ? plannedOT_NewRequest4.getSave() : plannedOT_NewRequest4.getSubmit();
                                Intrinsics.checkNotNull(submit);
                                final String buttonText = submit.getText().toString();
                                Toast.makeText(plannedOT_NewRequest4.getContext(), buttonText + " was Successful", Toast.LENGTH_LONG).show();
                                Intent intent = new Intent(plannedOT_NewRequest4.getApplicationContext(), Menu_Container_Activity.class);
                                // The menu activity is started with extra pageno set to 48, and
                                // the enter_2 and exit_2 animations replace the default
                                // transition.
                                intent.putExtra("pageno", 48);
                                plannedOT_NewRequest4.startActivity(intent);
                                plannedOT_NewRequest4.overridePendingTransition(R.anim.enter_2, R.anim.exit_2);
                                return;
                            }
                            // HtmlUtils.fromHtml turns the result's markup into styled text for
                            // the toast; this happens on API 24 (N) and above.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                Toast.makeText(plannedOT_NewRequest4.getContext(), HtmlUtils.fromHtml(result), Toast.LENGTH_LONG).show();
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    return;
            }
        } catch (JSONException e) {
            // The callback interface declares no checked exceptions, so this is rethrown unchanged
            throw sneakyThrow(e);
        }
    }

    /**
     * Rethrows any Throwable without a throws clause. At the call site T is inferred as
     * RuntimeException, and the erased cast does nothing at run time, so the original exception
     * object is thrown. The RuntimeException return type only lets callers write throw
     * sneakyThrow(e) so the compiler sees the path end; the method never returns.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
