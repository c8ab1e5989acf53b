/*
 * Handles the replies for the new-request screen as a one-argument Kotlin function whose index
 * picks the job. Index 0 looks for the saved row whose id matches the screen's request id and
 * loads it. Index 1 reports the result of a save or submit and, on success, returns to the menu.
 * Any other index applies the date format and project list and, for any request id but "0", asks
 * for that request's pending details. Every path reads a RequestDetails object first, and any
 * exception, checked or not, leaves invoke through sneakyThrow.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;
import android.widget.Toast;

import common.AppConstants;

import kotlin.jvm.functions.Function1;

import helpers.ListHelpers;

import app.approval.HtmlUtils;

import kotlin.jvm.internal.Lambda;

import app.employee.CodePair;

import app.network2.ApiClient;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import kotlin.text.StringsKt;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class OBRequestResponseHandler extends Lambda implements Function1 {
    public final OBRequest_NewRequest activity;
    public final int index;

    public OBRequestResponseHandler(OBRequest_NewRequest obRequestNewRequest, int i) {
        // Arity 1 for the Lambda base, matching Function1.
        super(1);
        this.index = i;
        this.activity = obRequestNewRequest;
    }

    @Override
    public final Object invoke(Object obj) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // Every index casts the argument to JSONObject and runs the typed invoke, which does the
        // real switching; a non-JSONObject argument throws ClassCastException. Unit is returned
        // because this is a Kotlin function with no result.
        switch (this.index) {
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

    public final void invoke(JSONObject jSONObject) {
        try {
            int i = this.index;
            OBRequest_NewRequest obRequestNewRequest = this.activity;
            switch (i) {
                case 0: {
                    // RequestDetails must be present or getJSONObject throws. The Table array
                    // inside it is optional, and an absent or empty array does nothing.
                    JSONObject jSONObject3 = jSONObject.getJSONObject("RequestDetails");
                    if (jSONObject3.has("Table")) {
                        JSONArray jSONArray = jSONObject3.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            int length = jSONArray.length();
                            for (int i2 = 0; i2 < length; i2++) {
                                // Each id is a "|"-separated string whose field 0 is compared to
                                // the request id and whose field 3 is kept as temp_fd; ids without
                                // "|" are skipped.
                                String string = jSONArray.getJSONObject(i2).getString("N_REGREQ_ID");
                                Intrinsics.checkNotNull(string);
                                if (StringsKt.contains(string, "|", false)) {
                                    // Example: with reqId "57", the id "57|a|b|c" matches and
                                    // temp_fd becomes "c". A matching id needs at least four
                                    // fields, or get(3) throws IndexOutOfBoundsException. Kotlin's
                                    // split keeps trailing empty fields, so "57|a|b|" gives an
                                    // empty temp_fd. The loop does not stop at a match, so when
                                    // several rows match, each is loaded and the last one sets
                                    // temp_fd.
                                    if (Intrinsics.areEqual(obRequestNewRequest.getReqId(), (String) StringsKt.split(string, new String[]{"|"}, false, 0).get(0))) {
                                        obRequestNewRequest.setTemp_fd((String) StringsKt.split(string, new String[]{"|"}, false, 0).get(3));
                                        JSONObject jSONObject4 = jSONArray.getJSONObject(i2);
                                        Intrinsics.checkNotNullExpressionValue(jSONObject4, "getJSONObject(...)");
                                        obRequestNewRequest.handle_Saved_Data(jSONObject4);
                                    }
                                }
                            }
                        }
                    }
                    return;
                }
                case 1: {
                    // Only the first Result row is read; a missing Result key or an empty array
                    // shows nothing.
                    JSONObject jSONObject4 = jSONObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jSONObject4, "getJSONObject(...)");
                    if (jSONObject4.has("Result")) {
                        JSONArray jSONArray2 = jSONObject4.getJSONArray("Result");
                        if (jSONArray2.length() > 0) {
                            JSONObject jSONObject5 = jSONArray2.getJSONObject(0);
                            String string2 = jSONObject5.getString("result");
                            // An empty result string means success; any other text is the server's
                            // message.
                            if (Intrinsics.areEqual(string2, "")) {
                                TextView submit;
                                // Flag "0" takes the Save button's label and anything else the
                                // Submit button's, so the toast names that label; a label reading
                                // "Save" gives "Save was Successful".
                                if (Intrinsics.areEqual(obRequestNewRequest.getFlag(), "0")) {
                                    submit = obRequestNewRequest.getSave();
                                } else {
                                    submit = obRequestNewRequest.getSubmit();
                                }
                                Intrinsics.checkNotNull(submit);
                                String obj2 = submit.getText().toString();
                                Context context = obRequestNewRequest.getContext();
                                if (obj2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("message");
                                    throw null;
                                }
                                Toast.makeText(context, obj2.concat(" was Successful"), Toast.LENGTH_LONG).show();
                                // Opens Menu_Container_Activity with pageno 36.
                                // overridePendingTransition must follow startActivity to set the
                                // slide for that transition.
                                Intent intent = new Intent(obRequestNewRequest.getApplicationContext(), Menu_Container_Activity.class);
                                intent.putExtra("pageno", 36);
                                obRequestNewRequest.startActivity(intent);
                                obRequestNewRequest.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                // Reached only on API level N (24) and above, where the message is
                                // rendered as HTML through HtmlUtils; on older levels a failure
                                // shows no toast.
                                Toast.makeText(obRequestNewRequest.getContext(), HtmlUtils.toSpannedFromHtml(string2), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    return;
                }
                default: {
                    // Applies the server's settings; each section is optional and is skipped when
                    // its key is absent.
                    JSONObject jSONObject6 = jSONObject.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jSONObject6, "getJSONObject(...)");
                    if (jSONObject6.has("Table")) {
                        JSONArray jSONArray = jSONObject6.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            // The first Table row gives the date format. Its uppercased copy
                            // becomes the hint of both date fields, so "dd/MM/yyyy" shows as
                            // "DD/MM/YYYY".
                            String obj3 = jSONArray.getJSONObject(0).getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(obj3, "getString(...)");
                            obRequestNewRequest.setDate_format(obj3);
                            String str = obRequestNewRequest.getDate_format().toUpperCase();
                            Intrinsics.checkNotNullExpressionValue(str, "toUpperCase(...)");
                            obRequestNewRequest.setDate_format_upper_case(str);
                            TextView in_date_tie = obRequestNewRequest.getIn_date_tie();
                            Intrinsics.checkNotNull(in_date_tie);
                            in_date_tie.setHint(obRequestNewRequest.getDate_format_upper_case());
                            TextView out_date_tie = obRequestNewRequest.getOut_date_tie();
                            Intrinsics.checkNotNull(out_date_tie);
                            out_date_tie.setHint(obRequestNewRequest.getDate_format_upper_case());
                            // An empty format, or the text "null", falls back to dd/MM/yyyy with a
                            // US-locale SimpleDateFormat. By this point the hints have already
                            // been set from the server text. The formatter is replaced here only
                            // in this fallback.
                            if (Intrinsics.areEqual(obRequestNewRequest.getDate_format(), "") || Intrinsics.areEqual(obRequestNewRequest.getDate_format(), "null")) {
                                obRequestNewRequest.setDate_format("dd/MM/yyyy");
                                obRequestNewRequest.setDateFormatter(new SimpleDateFormat(obRequestNewRequest.getDate_format(), Locale.US));
                            }
                        }
                    }
                    if (jSONObject6.has("ApplicableChecking")) {
                        JSONObject jSONObject7 = jSONObject6.getJSONObject("ApplicableChecking");
                        if (jSONObject7.has("Table")) {
                            JSONArray jSONArray4 = jSONObject7.getJSONArray("Table");
                            if (jSONArray4.length() > 0) {
                                jSONArray4.getJSONObject(0);
                            }
                        }
                    }
                    if (jSONObject6.has("ControlConfigAndProjectCode")) {
                        JSONObject jSONObject8 = jSONObject6.getJSONObject("ControlConfigAndProjectCode");
                        if (jSONObject8.has("Table")) {
                            JSONArray jSONArray3 = jSONObject8.getJSONArray("Table");
                            int length = jSONArray3.length();
                            int i2 = 0;
                            while (i2 < length) {
                                JSONObject jSONObject9 = jSONArray3.getJSONObject(i2);
                                jSONObject9.getString("VC_ATTRIBUTE_NAME");
                                jSONObject9.getString("I_MANDATORY");
                                jSONObject9.getString("I_VISIBLE");
                                jSONObject9.getString("VC_DESCRIPTION");
                                i2++;
                            }
                        }
                        // Table1 rebuilds the project choices. Both lists are cleared first so
                        // entries from an earlier reply are not kept. Then each row adds its
                        // TEXTFIELD to prjct_al and its text and value to prjctDetailsArrayList,
                        // in row order.
                        if (jSONObject8.has("Table1")) {
                            ArrayList<CodePair> prjctDetailsArrayList = obRequestNewRequest.getPrjctDetailsArrayList();
                            Intrinsics.checkNotNull(prjctDetailsArrayList);
                            prjctDetailsArrayList.clear();
                            ArrayList<String> prjct_al = obRequestNewRequest.getPrjct_al();
                            Intrinsics.checkNotNull(prjct_al);
                            prjct_al.clear();
                            JSONArray jSONArray5 = jSONObject8.getJSONArray("Table1");
                            Intrinsics.checkNotNullExpressionValue(jSONArray5, "getJSONArray(...)");
                            int i3 = jSONArray5.length();
                            int length2 = 0;
                            // The counter advances only through addAndAdvance's return value, so
                            // the loop ends when that value reaches the row count.
                            while (length2 < i3) {
                                JSONObject jSONObject10 = jSONArray5.getJSONObject(length2);
                                String string3 = jSONObject10.getString("TEXTFIELD");
                                String string5 = jSONObject10.getString("VALUEFIELD");
                                ArrayList<String> prjct_al2 = obRequestNewRequest.getPrjct_al();
                                Intrinsics.checkNotNull(prjct_al2);
                                prjct_al2.add(string3);
                                ArrayList<CodePair> prjctDetailsArrayList2 = obRequestNewRequest.getPrjctDetailsArrayList();
                                Intrinsics.checkNotNull(prjctDetailsArrayList2);
                                // stores the text/value pair and yields the next index
                                length2 = ListHelpers.addAndAdvance(string3, string5, prjctDetailsArrayList2, length2, 1);
                            }
                        }
                    }
                    // For any request id but "0", a details call follows; with "0" the handler
                    // ends here.
                    if (!Intrinsics.areEqual(obRequestNewRequest.getReqId(), "0")) {
                        EmployeeRequestViewModel viewModel = obRequestNewRequest.getViewModel();
                        OBRequest_NewRequest obRequestNewRequest2 = viewModel.activity;
                        Intrinsics.checkNotNull(obRequestNewRequest2);
                        // The details body holds moduleId "1", subModuleId "3", the employee and
                        // company ids, SessionKey taken from the view model's userCode, and Status
                        // "P".
                        String url = AppConstants.baseUrl + AppConstants.requestDetailsPath;
                        JSONObject jSONObject11 = new JSONObject();
                        androidx.appcompat.app.AppCompatActivity hostActivity = viewModel.activity;
                        Intrinsics.checkNotNull(hostActivity);
                        Intrinsics.checkNotNullExpressionValue(hostActivity.getResources().getString(R.string.empty_json), "getString(...)");
                        try {
                            jSONObject11.accumulate("moduleId", "1");
                            jSONObject11.accumulate("subModuleId", "3");
                            String string8 = viewModel.employeeId;
                            // A missing identifier throws UninitializedPropertyAccessException.
                            // The inner catch, which handles only JSONException, does not stop it;
                            // the outer catch rethrows it, so no call is made.
                            if (string8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                                throw null;
                            }
                            jSONObject11.accumulate("employeeId", string8);
                            string8 = viewModel.companyId;
                            if (string8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                                throw null;
                            }
                            jSONObject11.accumulate("companyId", string8);
                            string8 = viewModel.userCode;
                            if (string8 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                                throw null;
                            }
                            jSONObject11.accumulate("SessionKey", string8);
                            jSONObject11.accumulate("Status", "P");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The reply goes to ViewModelResponseCallback with index 1, which posts a
                        // "200" reply to the view model's firstLazy.
                        new ApiClient(obRequestNewRequest2).postPinChange(url, jSONObject11, new ViewModelResponseCallback(viewModel, obRequestNewRequest2, 1));
                    }
                    return;
                }
            }
        } catch (Throwable th) {
            // Catches Throwable, including errors and unchecked exceptions, and rethrows the same
            // object. Writing throw lets the compiler see that the branch ends, although
            // sneakyThrow itself never returns.
            throw sneakyThrow(th);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException, and the cast is erased at run time,
        // so the original exception is thrown unwrapped.
        throw (T) thrown;
    }
}
