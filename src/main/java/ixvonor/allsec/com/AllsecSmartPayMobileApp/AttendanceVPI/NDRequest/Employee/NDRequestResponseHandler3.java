/*
 * Handles four kinds of server JSON response for the new ND request form, choosing one by the
 * index fixed at construction and writing results back into NDRequest_NewRequest. Index 0 applies
 * the company date format to three date fields and, for a request id other than "0", posts a
 * request-list query. Index 1 loads the plan id choices and reselects the saved one, and index 2
 * finds the saved row for the current request id. Any other index reports a save or submit result.
 * Every branch reads the "RequestDetails" object first, and any exception, checked or not, is
 * rethrown unchanged.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.os.Build;
import android.text.Html;
import android.text.Spanned;
import android.widget.TextView;
import android.widget.Toast;

import app.approval.HtmlUtils;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import app.employee.CodePair;
import app.network2.ApiClient;
import common.AppConstants;
import kotlin.jvm.functions.Function1;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import kotlin.Unit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Extends Kotlin's Lambda with arity 1, so it can be passed wherever a Kotlin (JSONObject) -> Unit
 * callback is expected.
 */
public final class NDRequestResponseHandler3 extends Lambda
        implements Function1 {

    public final int index;
    public final NDRequest_NewRequest request;

    public NDRequestResponseHandler3(NDRequest_NewRequest request, int index) {
        super(1);
        this.index = index;
        this.request = request;
    }

    /**
     * Generic bridge that Kotlin callers reach: it casts the argument to JSONObject, so any other
     * type throws ClassCastException, and it returns Unit.INSTANCE as the Kotlin Unit result.
     */
    public Object invoke(Object obj) {
        invoke((JSONObject) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response_obj) {

        NDRequest_NewRequest newRequest = this.request;

        switch (this.index) {

            case 0:

                TextView attendance_date_tie;

                try {
                    JSONObject jObject = response_obj.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jObject, "getJSONObject(...)");

                    // The format lookup is optional: if Dateformate, its Table or a first row is
                    // missing, the hints and formatter stay as they were and only the request-list
                    // step below runs.
                    if (jObject.has("Dateformate")) {
                        JSONObject jDate = jObject.getJSONObject("Dateformate");
                        if (jDate.has("Table")) {
                            JSONArray date_arr = jDate.getJSONArray("Table");

                            if (date_arr.length() > 0) {
                                JSONObject date_obj = date_arr.getJSONObject(0);
                                // Only the first row is read. getString throws if the key is
                                // absent, and a JSON null comes back as the text "null", which is
                                // the case tested next alongside the empty string.
                                String date_format = date_obj.getString("DateFormat");
                                Intrinsics.checkNotNullExpressionValue(date_format, "getString(...)");

                                // The raw server pattern is stored first and the uppercase copy is
                                // for display only. For example, "dd-MMM-yyyy" becomes the hint
                                // "DD-MMM-YYYY", and an empty or "null" value gives "DD/MM/YYYY".
                                newRequest.setDate_format(date_format);
                                String date_format2 = (date_format.equals("") || date_format.equals("null")
                                        ? "dd/MM/yyyy" : newRequest.getDate_format()).toUpperCase();
                                Intrinsics.checkNotNullExpressionValue(date_format2,
                                        "toUpperCase(...)");

                                newRequest.setDate_format_upper_case(date_format2);

                                // The same uppercase hint goes on the attendance, in and out date
                                // fields; checkNotNull throws NullPointerException if any of these
                                // views is still null.
                                attendance_date_tie = newRequest.
                                        getAttendance_date_tie();
                                Intrinsics.checkNotNull(attendance_date_tie);

                                attendance_date_tie.setHint(newRequest.
                                        getDate_format_upper_case());
                                TextView in_date_tie = newRequest.getIn_date_tie();
                                Intrinsics.checkNotNull(in_date_tie);
                                in_date_tie.setHint
                                        (newRequest.getDate_format_upper_case());
                                TextView out_date_tie = newRequest.getOut_date_tie();
                                Intrinsics.checkNotNull(out_date_tie);
                                out_date_tie.setHint(newRequest.getDate_format_upper_case());

                                // A formatter is built here only when the server gave no usable
                                // pattern. It uses "dd/MM/yyyy" with Locale.US so that the digits
                                // do not depend on the device locale; a real pattern leaves the
                                // stored formatter untouched.
                                if (Intrinsics.areEqual(newRequest.getDate_format(), "")
                                        || Intrinsics.areEqual(newRequest.getDate_format(),
                                        "null")) {
                                    newRequest.setDate_format("dd/MM/yyyy");
                                    SimpleDateFormat ndDateFormat =
                                            new SimpleDateFormat(newRequest.getDate_format(),
                                                    Locale.US);

                                    newRequest.setDateFormatter(ndDateFormat);
                                }
                            }
                        }
                    }

                    // Any request id other than "0" triggers a follow-up list query; with "0" the
                    // branch ends after the date setup.
                    if (!Intrinsics.areEqual(newRequest.getReqId(), "0")) {

                        // The activity comes from the view model's activity field, cast to
                        // NDRequest_NewRequest, not from this handler's request field. The null
                        // check throws if the view model was never given one.
                        EmployeeRequestViewModel vObj = newRequest.getViewModel();

                        NDRequest_NewRequest activity =
                                (NDRequest_NewRequest) vObj.activity;
                        Intrinsics.checkNotNull(activity);

                        String url = AppConstants.baseUrl +
                                AppConstants.requestListPath;
                        JSONObject request_obj = new JSONObject();

                        activity.getResources().getString(R.string.empty_json);

                        try {
                            // On a fresh object accumulate adds each key once, just as put would;
                            // the body asks for module 1, sub-module 3 and status "P".
                            request_obj.
                                    accumulate("moduleId", "1");
                            request_obj.accumulate("subModuleId", "3");
                            String employeeId = vObj.employeeId;
                            // A missing employee id, company id or session key throws
                            // UninitializedPropertyAccessException. The inner catch does not stop
                            // it, so it reaches the outer Throwable handler and is rethrown.
                            if (employeeId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                                throw null;
                            }

                            request_obj.accumulate("employeeId", employeeId);

                            String companyId = vObj.companyId;

                            if (companyId == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                                throw null;
                            }

                            request_obj.accumulate("companyId", companyId);

                            String sessionKey = vObj.sessionKey;

                            if (sessionKey == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                                throw null;
                            }

                            request_obj.accumulate("SessionKey", sessionKey);
                            request_obj.accumulate
                                    ("Status", "P");

                        } catch (JSONException e) {
                            // A JSONException is only logged, and the post below still goes out
                            // with whatever keys were added before the failure.
                            e.printStackTrace();
                        }

                        // The reply goes to EmployeeResponseListener with code 1, not back into
                        // this class.
                        new ApiClient(activity).postPinChange
                                (url, request_obj,
                                        new EmployeeResponseListener(vObj, activity
                                                , 1));
                    }

                } catch (Throwable it) {
                    // rethrowUnchecked lets checked exceptions such as JSONException leave invoke,
                    // which declares none, with their original type and stack.
                    throw rethrowUnchecked(it);
                }

                break;

            case 1:

                try {
                    JSONObject jObject = response_obj.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jObject, "getJSONObject(...)");

                    if (jObject.has("AvailableHours")) {
                        JSONObject jAvail = jObject.getJSONObject("AvailableHours");
                        if (jAvail.has("Table")) {
                            JSONArray jArr = jAvail.getJSONArray("Table");
                            if (jArr.length() > 0) {
                                JSONObject jObj = jArr.getJSONObject(0);
                                String np_for_avail = jObj.getString(
                                        "N_OT_PLANNED_FOR_AVAILD");

                                if (!Intrinsics.areEqual(np_for_avail, "null")) {
                                    Intrinsics.areEqual(np_for_avail, "");
                                }
                            }
                        }
                    }

                    // When PlanID.Table is present, both lists are cleared and refilled in step,
                    // so index i of the label list and of the CodePair list always describe the
                    // same plan. Without it, the previous lists stay as they were.
                    if (jObject.has("PlanID")) {
                        JSONObject jPID = jObject.getJSONObject("PlanID");

                        if (jPID.has("Table")) {
                            ArrayList<CodePair> planDetails = newRequest.
                                    getPlanIdDetailsArrayList();
                            Intrinsics.checkNotNull(planDetails);
                            planDetails.clear();
                            ArrayList<String> planIds = newRequest.
                                    getPlanId_al();
                            Intrinsics.checkNotNull(planIds);
                            planIds.clear();
                            JSONArray dArray = jPID.getJSONArray
                                    ("Table");
                            Intrinsics.checkNotNullExpressionValue(dArray, "getJSONArray(...)");

                            int i = 0;

                            // For each row, TEXTFIELD is the label and VALUEFIELD the id. For
                            // example, {TEXTFIELD:"Plan A", VALUEFIELD:"7"} adds "Plan A" to the
                            // label list and CodePair("Plan A","7") to the details list; getString
                            // throws if either key is missing.
                            for (int length = dArray.length(); i < length; ++i) {
                                JSONObject planObj = dArray.getJSONObject(i);
                                String text = planObj.getString("TEXTFIELD");
                                String value = planObj.getString(
                                        "VALUEFIELD");

                                ArrayList<String> planIdList =
                                        newRequest.getPlanId_al();
                                Intrinsics.checkNotNull(planIdList);
                                planIdList.add(text);
                                CodePair details = new CodePair(text, value);
                                ArrayList<CodePair> detailsList =
                                        newRequest.getPlanIdDetailsArrayList();

                                Intrinsics.checkNotNull(detailsList);
                                detailsList.add(details);
                            }

                        }


                    }

                    // An empty saved plan text skips the reselect; otherwise the text is matched
                    // against each pair's key, which is the label and not the id.
                    if (!Intrinsics.areEqual(newRequest.getPlanIdText(), "")) {

                        int i = 0;
                        ArrayList<String> planIdList = newRequest.getPlanId_al();
                        Intrinsics.checkNotNull(planIdList);
                        // size is taken from the label list but used to index the details list,
                        // which relies on both lists having been filled together.
                        int size = planIdList.size();

                        // The outer while(true) runs once: the inner loop scans every index and
                        // the break then ends it.
                        while (true) {

                            while (i < size) {
                                ArrayList<CodePair> detailsList = newRequest.
                                        getPlanIdDetailsArrayList();
                                Intrinsics.checkNotNull(detailsList);

                                // The scan does not stop at a match, so with duplicate labels the
                                // last matching pair sets the plan id and the text. For example,
                                // saved text "Plan A" with the pair ("Plan A","7") sets planId to
                                // "7" and shows "Plan A".
                                if (Intrinsics.areEqual(detailsList.get(i).key,
                                        newRequest.getPlanIdText())) {
                                    ArrayList<CodePair> matchedList =
                                            newRequest.
                                                    getPlanIdDetailsArrayList();
                                    Intrinsics.checkNotNull(matchedList);

                                    String planId = matchedList.get(i).value;
                                    Intrinsics.checkNotNull(planId);
                                    newRequest.setPlanId(planId);
                                    matchedList = newRequest.
                                            getPlanIdDetailsArrayList();

                                    Intrinsics.checkNotNull(matchedList);
                                    String planText = matchedList.get(i).key;
                                    TextView planIdView = newRequest.
                                            getPlanId_spinvalues_tie();
                                    Intrinsics.checkNotNull(planIdView);
                                    planIdView.setText(planText);

                                }
                                ++i;
                            }
                            break;
                        }
                    }
                } catch (Throwable it) {
                    throw rethrowUnchecked(it);
                }
                break;

            case 2:

                try {

                    JSONObject jObject = response_obj.getJSONObject("RequestDetails");
                    if (jObject.has("Table")) {
                        JSONArray jArray = jObject.getJSONArray("Table");
                        int i = 0;
                        if (jArray.length() > 0) {
                            // n is the last index; the loop visits 0 through n inclusive and stops
                            // through the i == n test, not a loop condition.
                            int n = jArray.length() - 1;

                            if (0 <= n) {
                                while (true) {
                                    JSONObject jDy = jArray.getJSONObject(i);
                                    // Every row must carry N_REGREQ_ID and D_DATE; if either is
                                    // missing, getString throws and the error is rethrown out of
                                    // the handler.
                                    String regReqId = jDy.getString("N_REGREQ_ID");
                                    jDy.getString("D_DATE");
                                    Intrinsics.checkNotNull(regReqId);

                                    // Only ids containing "|" are considered, and the part before
                                    // the first "|" is compared with the current request id. For
                                    // example, "105|3" matches reqId "105", while a plain "105" is
                                    // skipped.
                                    if (kotlin.text.StringsKt.contains
                                            (regReqId, "|", false)) {
                                        List parts = kotlin.text.StringsKt.split
                                                (regReqId, new String[]{"|"}, false, 0);

                                        if (Intrinsics.areEqual(newRequest.getReqId()
                                                , parts.get(0))) {

                                            // Every matching row, not just the first, is passed to
                                            // handle_Saved_Data, in table order.
                                            jDy = jArray.getJSONObject(i);
                                            Intrinsics.checkNotNullExpressionValue(jDy, "getJSONObject(...)");

                                            newRequest.
                                                    handle_Saved_Data(jDy);
                                        }
                                    }

                                    if (i == n) {
                                        break;
                                    }
                                    ++i;
                                }
                            }

                        }
                    }

                } catch (Throwable it) {
                    throw rethrowUnchecked(it);
                }

                break;

            default:

                try {
                    JSONObject jObject = response_obj.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jObject, "getJSONObject(...)");

                    // Only the first ValidationInfo entry is read, and an empty result string
                    // means the save or submit succeeded.
                    if (jObject.has("ValidationInfo")) {
                        JSONArray jValid = jObject.getJSONArray("ValidationInfo");

                        if (jValid.length() > 0) {
                            JSONObject jObj = jValid.getJSONObject(0);
                            String res = jObj.getString("result");

                            if (Intrinsics.areEqual(res, "")) {

                                String message;
                                // A flag of "0" puts the Save button's text in the message and any
                                // other flag the Submit button's text; for example, a Save button
                                // reading "Save" gives the toast "Save was Successful".
                                if (Intrinsics.areEqual(newRequest.getFlag(), "0")) {
                                    message = newRequest.getSave().getText().toString();
                                } else {
                                    message = newRequest.getSubmit().getText().
                                            toString();
                                }

                                Toast.makeText(newRequest.getContext(), message
                                        .concat(" was Successful"), Toast.LENGTH_LONG).show();
                                // On success the screen is replaced by Menu_Container_Activity
                                // with page number 52, using a slide-in-from-right transition.
                                Intent intent = new Intent(newRequest.getApplicationContext()
                                        , Menu_Container_Activity.class);
                                intent.putExtra
                                        ("pageno", 52);

                                newRequest.startActivity(intent);
                                newRequest.overridePendingTransition
                                        (R.anim.slide_in_right,
                                                R.anim.slide_out_left);

                            } else {

                                // Below API 24, the older HTML parser formats the result.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                    // A non-empty result is shown as a long toast with its HTML
                                    // markup turned into styled text, and no screen change
                                    // follows.
                                    Spanned formatted = HtmlUtils.toSpannedFromHtml(res);

                                    Toast.makeText(newRequest.getContext(), formatted, Toast.LENGTH_LONG).show();
                                } else {
                                    Toast.makeText(newRequest.getContext(), Html.fromHtml(res), Toast.LENGTH_LONG).show();
                                }
                            }
                        }
                    }
                } catch (Throwable it) {
                    throw rethrowUnchecked(it);
                }

        }
    }

    // Rethrows any throwable without wrapping it or declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable leaves unchanged; the
        // RuntimeException return type only lets callers write throw rethrowUnchecked(...).
        throw (T) thrown;
    }
}
