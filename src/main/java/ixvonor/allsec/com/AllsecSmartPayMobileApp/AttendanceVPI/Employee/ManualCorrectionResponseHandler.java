/*
 * Turns JSON responses into screen updates and follow-up requests for a ManualCorrection_Request,
 * with the branch value set at construction selecting one of three handlers. Callers use it as a
 * one-argument Kotlin function: the generic invoke casts its argument to JSONObject and hands it
 * to the typed invoke, which switches on the branch. Branch 0 handles a save or submit result.
 * Branch 1 resolves date formats and then posts a details request whose reply goes to
 * ManualCorrectionResponseListener. Any other branch fills dropdown lists and activity rows from a
 * details response; all three read and write state held on the request screen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import android.content.Intent;

import org.json.JSONObject;

import app.network2.ApiClient;
import common.AppConstants;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ManualCorrectionResponseHandler extends kotlin.jvm.internal.Lambda implements Function1 {
    /**
     * Only 0 and 1 select their own handlers; every other value falls to the default branch.
     */
    public final int branch;
    public final ManualCorrection_Request request;

    public ManualCorrectionResponseHandler(ManualCorrection_Request request, int branch) {
        // Arity 1 passed to Kotlin's Lambda base matches the Function1 interface.
        super(1);
        this.branch = branch;
        this.request = request;
    }

    /**
     * A response that is not a JSONObject fails the cast with ClassCastException; otherwise this
     * always returns Unit. All three cases make the same call, because the typed invoke does the
     * switching.
     */
    @Override
    public final java.lang.Object invoke(java.lang.Object response) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        switch (this.branch) {
            case 0:
                invoke((JSONObject) response);
                return unit;
            case 1:
                invoke((JSONObject) response);
                return unit;
            default:
                invoke((JSONObject) response);
                return unit;
        }
    }

    /**
     * Any Throwable inside a branch, such as JSONException from a missing key or ParseException
     * from date parsing, leaves through sneakyThrow unchanged and unwrapped.
     */
    public final void invoke(org.json.JSONObject response) {
        switch (this.branch) {
            case 0:
                try {
                    // A response lacking RequestDetails throws; a missing or empty ValidationInfo
                    // makes this branch do nothing.
                    org.json.JSONObject jSONObject = response.getJSONObject("RequestDetails");
                    Intrinsics.checkNotNullExpressionValue(jSONObject, "getJSONObject(...)");
                    if (jSONObject.has("ValidationInfo")) {
                        org.json.JSONArray jSONArray = jSONObject.getJSONArray("ValidationInfo");
                        Intrinsics.checkNotNullExpressionValue(jSONArray, "getJSONArray(...)");
                        if (jSONArray.length() > 0) {
                            java.lang.String string = jSONArray.getJSONObject(0).getString("result");
                            // An empty result string means success; any other text is itself the
                            // message shown as a toast.
                            if (string.equals("")) {
                                android.widget.TextView textView;
                                // Flag "0" takes the save button's label, and any other flag takes
                                // the submit button's label. For example, with flag "0" and a save
                                // label of Save, the toast reads "Save was Successful".
                                if (Intrinsics.areEqual(this.request.getFlag(), "0")) {
                                    textView = this.request.getSave();
                                } else {
                                    textView = this.request.getSubmit();
                                }
                                Intrinsics.checkNotNull(textView);
                                java.lang.String str = textView.getText().toString();
                                if (str == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("message");
                                    throw null;
                                }
                                android.widget.Toast.makeText(this.request.getContext(), str + " was Successful", android.widget.Toast.LENGTH_LONG).show();
                                // After success, Menu_Container_Activity is opened with extra
                                // pageno set to 46. overridePendingTransition comes after
                                // startActivity, which it must to apply the slide animations to
                                // that transition.
                                android.content.Context applicationContext = this.request.getApplicationContext();
                                Intent intent = new android.content.Intent(applicationContext, ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity.class);
                                intent.putExtra("pageno", 46);
                                this.request.startActivity(intent);
                                this.request.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                            } else {
                                android.widget.Toast.makeText(this.request.getContext(), string, android.widget.Toast.LENGTH_LONG).show();
                            }
                        }
                    }

                } catch (java.lang.Throwable th) {
                    throw sneakyThrow(th);
                }
                break;
            case 1:
                try {
                    // Table[0].DateFormat gives the pattern used to parse the screen's date, and
                    // an empty value or the text "null" falls back to dd/MM/yyyy. Without a Table
                    // entry, the format already on the request is kept.
                    if (response.has("Table")) {
                        org.json.JSONArray jSONArray = response.getJSONArray("Table");
                        if (jSONArray.length() > 0) {
                            java.lang.String string = jSONArray.getJSONObject(0).getString("DateFormat");
                            Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                            this.request.setDate_format(string);
                            if (Intrinsics.areEqual(this.request.getDate_format(), "") || Intrinsics.areEqual(this.request.getDate_format(), "null")) {
                                this.request.setDate_format("dd/MM/yyyy");
                            }
                            // An upper-cased copy is stored separately; Locale.ROOT keeps the
                            // result independent of the device language.
                            java.lang.String upperCase = this.request.getDate_format().toUpperCase(java.util.Locale.ROOT);
                            Intrinsics.checkNotNullExpressionValue(upperCase, "toUpperCase(...)");
                            this.request.setDate_format_upper_case(upperCase);
                        }
                    }
                    // Table1[0].DATE_FORMAT gives the display pattern, defaulting the same way to
                    // dd MMM yyyy.
                    if (response.has("Table1")) {
                        org.json.JSONArray jSONArray2 = response.getJSONArray("Table1");
                        if (jSONArray2.length() > 0) {
                            java.lang.String string2 = jSONArray2.getJSONObject(0).getString("DATE_FORMAT");
                            Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                            this.request.setDate_format_cor(string2);
                            if (Intrinsics.areEqual(this.request.getDate_format_cor(), "") || Intrinsics.areEqual(this.request.getDate_format_cor(), "null")) {
                                this.request.setDate_format_cor("dd MMM yyyy");
                            }
                        }
                    }
                    // The date is re-rendered from the input pattern into the display pattern,
                    // both in Locale.US so month names come out in English. With the defaults, a
                    // numeric day/month/year string becomes day, three-letter month and year
                    // separated by spaces. A date not matching the input pattern throws
                    // ParseException.
                    java.text.DateFormat inputFormat = new java.text.SimpleDateFormat(this.request.getDate_format(), java.util.Locale.US);
                    java.text.DateFormat outputFormat = new java.text.SimpleDateFormat(this.request.getDate_format_cor(), java.util.Locale.US);
                    java.util.Date parsedDate = inputFormat.parse(this.request.getDate());
                    Intrinsics.checkNotNull(parsedDate);
                    java.lang.String date = outputFormat.format(parsedDate);
                    // The converted date and the rectification id are stored on the view model
                    // first, because the request body below reads them back from there.
                    ManualCorrectionViewModel viewModel = this.request.viewModel;
                    if (viewModel == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.checkNotNull(date);
                    java.lang.String str2 = this.request.getRectificationId();
                    Intrinsics.checkNotNullParameter(str2, "RectificationId");
                    viewModel.AttDate = date;
                    viewModel.RectificationId = str2;
                    ManualCorrection_Request activity = viewModel.requestScreen;
                    Intrinsics.checkNotNull(activity);
                    // The body carries fixed moduleId "2" and submoduleId "0" plus the employee,
                    // company and session values of the view model. An unset value throws Kotlin's
                    // UninitializedPropertyAccessException, which the inner catch does not handle.
                    java.lang.String url = AppConstants.BASE_URL + AppConstants.MANUAL_CORRECTION_DETAILS;
                    org.json.JSONObject params = new org.json.JSONObject();
                    androidx.appcompat.app.AppCompatActivity host = viewModel.requestScreen;
                    Intrinsics.checkNotNull(host);
                    // The resolved string itself is not used.
                    Intrinsics.checkNotNullExpressionValue(host.getResources().getString(R.string.empty_json), "getString(...)");
                    try {
                        params.accumulate("moduleId", "2");
                        params.accumulate("submoduleId", "0");
                        java.lang.String employeeId = viewModel.employeeId;
                        if (employeeId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                            throw null;
                        }
                        params.accumulate("employeeId", employeeId);
                        java.lang.String companyId = viewModel.companyId;
                        if (companyId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                            throw null;
                        }
                        params.accumulate("companyId", companyId);
                        java.lang.String sessionKey = viewModel.sessionKey;
                        if (sessionKey == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                            throw null;
                        }
                        params.accumulate("SessionKey", sessionKey);
                        java.lang.String attDate = viewModel.AttDate;
                        if (attDate == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("AttDate");
                            throw null;
                        }
                        params.accumulate("D_Date", attDate);
                        java.lang.String rectificationId = viewModel.RectificationId;
                        if (rectificationId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("RectificationId");
                            throw null;
                        }
                        params.accumulate("Req_ID", rectificationId);
                    } catch (org.json.JSONException e) {
                        // A JSONException only prints its trace; the post below still goes out
                        // with whatever fields were added before the failure.
                        e.printStackTrace();
                    }
                    // The details response returns through ManualCorrectionResponseListener with
                    // branch 1.
                    new ApiClient(activity).post(url, params, new ManualCorrectionResponseListener(viewModel, activity, 1));
                } catch (java.lang.Throwable th3) {
                    throw sneakyThrow(th3);
                }
                break;
            default:
                try {
                    // Six lists are cleared and the activity rows removed before parsing, so a
                    // repeated details response replaces earlier entries instead of appending to
                    // them. If parsing then fails, the screen is left with empty lists.
                    java.util.ArrayList<java.lang.String> reasontype_dl_al = this.request.getReasontype_dl_al();
                    Intrinsics.checkNotNull(reasontype_dl_al);
                    reasontype_dl_al.clear();
                    java.util.ArrayList<app.model3.ManualCorrectionShiftDetails> shiftdetails_al = this.request.getShiftdetails_al();
                    Intrinsics.checkNotNull(shiftdetails_al);
                    shiftdetails_al.clear();
                    java.util.ArrayList<java.lang.String> shiftdetails_dl_al = this.request.getShiftdetails_dl_al();
                    Intrinsics.checkNotNull(shiftdetails_dl_al);
                    shiftdetails_dl_al.clear();
                    java.util.ArrayList<app.model3.TextValuePair> activitydetails_al = this.request.getActivitydetails_al();
                    Intrinsics.checkNotNull(activitydetails_al);
                    activitydetails_al.clear();
                    java.util.ArrayList<java.lang.String> activitydetails_dl_al = this.request.getActivitydetails_dl_al();
                    Intrinsics.checkNotNull(activitydetails_dl_al);
                    activitydetails_dl_al.clear();
                    java.util.ArrayList<app.model3.ManualCorrectionActivityDetails> manual_activitydetails_al0 = this.request.getManual_activitydetails_al();
                    Intrinsics.checkNotNull(manual_activitydetails_al0);
                    manual_activitydetails_al0.clear();
                    android.view.ViewGroup activity_ll = this.request.getActivity_ll();
                    Intrinsics.checkNotNull(activity_ll);
                    activity_ll.removeAllViews();
                    // RequestDetails and its sections ReasonDropdownDetails, ShiftDropdownDetails,
                    // ActivityDropdownDetails and ConformationMsg must all be present, or
                    // getJSONObject throws. Inside each section, a missing Table or Table1 only
                    // skips that part.
                    org.json.JSONObject jSONObject2 = response.getJSONObject("RequestDetails");
                    org.json.JSONObject jSONObject3 = jSONObject2.getJSONObject("ReasonDropdownDetails");
                    if (jSONObject3.has("Table")) {
                        org.json.JSONArray jSONArray3 = jSONObject3.getJSONArray("Table");
                        int length = jSONArray3.length();
                        // Reasons are kept as VALUEFIELD text only; that text later serves as both
                        // the shown label and the reason id.
                        for (int i = 0; i < length; i++) {
                            java.lang.String string3 = jSONArray3.getJSONObject(i).getString("VALUEFIELD");
                            java.util.ArrayList<java.lang.String> reasontype_dl_al2 = this.request.getReasontype_dl_al();
                            Intrinsics.checkNotNull(reasontype_dl_al2);
                            reasontype_dl_al2.add(string3);
                        }
                    }
                    org.json.JSONObject jSONObject4 = jSONObject2.getJSONObject("ShiftDropdownDetails");
                    // Starts as an empty array, so the pre-fill step further down sees length 0
                    // when no Table is present.
                    org.json.JSONArray jSONArray4 = new org.json.JSONArray();
                    // Each S_TEXT/S_VALUE pair goes into shiftdetails_al and its S_TEXT into
                    // shiftdetails_dl_al. Both lists are filled in the same step, which keeps them
                    // index-aligned for the shift lookup further down.
                    if (jSONObject4.has("Table1")) {
                        org.json.JSONArray jSONArray5 = jSONObject4.getJSONArray("Table1");
                        int length2 = jSONArray5.length();
                        for (int i2 = 0; i2 < length2; i2++) {
                            org.json.JSONObject jSONObject5 = jSONArray5.getJSONObject(i2);
                            java.lang.String string4 = jSONObject5.getString("S_TEXT");
                            java.lang.String string5 = jSONObject5.getString("S_VALUE");
                            java.util.ArrayList<app.model3.ManualCorrectionShiftDetails> shiftdetails_al2 = this.request.getShiftdetails_al();
                            Intrinsics.checkNotNull(shiftdetails_al2);
                            Intrinsics.checkNotNull(string4);
                            Intrinsics.checkNotNull(string5);
                            shiftdetails_al2.add(new app.model3.ManualCorrectionShiftDetails(string4, string5));
                            java.util.ArrayList<java.lang.String> shiftdetails_dl_al2 = this.request.getShiftdetails_dl_al();
                            Intrinsics.checkNotNull(shiftdetails_dl_al2);
                            shiftdetails_dl_al2.add(string4);
                        }
                    }
                    // Each row of Table becomes a ManualCorrectionActivityDetails, built from
                    // start date, start time, end date, end time, activity, select and shift ids,
                    // remarks, then reason, in that order.
                    if (jSONObject4.has("Table")) {
                        jSONArray4 = jSONObject4.getJSONArray("Table");
                        Intrinsics.checkNotNullExpressionValue(jSONArray4, "getJSONArray(...)");
                        if (jSONArray4.length() > 0) {
                            int length3 = jSONArray4.length();
                            for (int i3 = 0; i3 < length3; i3++) {
                                java.lang.String string6 = jSONArray4.getJSONObject(i3).getString("D_START_DATE");
                                java.lang.String string7 = jSONArray4.getJSONObject(i3).getString("D_START_TIME");
                                java.lang.String string8 = jSONArray4.getJSONObject(i3).getString("D_END_DATE");
                                java.lang.String string9 = jSONArray4.getJSONObject(i3).getString("D_END_TIME");
                                java.lang.String string10 = jSONArray4.getJSONObject(i3).getString("I_ACTIVITY_ID");
                                java.lang.String string11 = jSONArray4.getJSONObject(i3).getString("I_SELECT_ID");
                                java.lang.String string12 = jSONArray4.getJSONObject(i3).getString("I_SHIFT_ID");
                                java.lang.String string13 = jSONArray4.getJSONObject(i3).getString("VC_REMARKS");
                                java.lang.String string14 = jSONArray4.getJSONObject(i3).getString("VC_REASON");
                                // A field holding the text "null" becomes an empty string, while a
                                // key missing from a row throws instead.
                                java.lang.String str4 = "";
                                if (string6.equals("null")) {
                                    string6 = str4;
                                }
                                if (string7.equals("null")) {
                                    string7 = str4;
                                }
                                if (string8.equals("null")) {
                                    string8 = str4;
                                }
                                if (string9.equals("null")) {
                                    string9 = str4;
                                }
                                if (string10.equals("null")) {
                                    string10 = str4;
                                }
                                if (string11.equals("null")) {
                                    string11 = str4;
                                }
                                if (string12.equals("null")) {
                                    string12 = str4;
                                }
                                if (string14.equals("null")) {
                                    string14 = str4;
                                }
                                if (string13.equals("null")) {
                                    string13 = str4;
                                }
                                java.util.ArrayList<app.model3.ManualCorrectionActivityDetails> manual_activitydetails_al = this.request.getManual_activitydetails_al();
                                Intrinsics.checkNotNull(manual_activitydetails_al);
                                manual_activitydetails_al.add(new app.model3.ManualCorrectionActivityDetails(string6, string7, string8, string9, string10, string11, string12, string13, string14));
                            }
                        }
                    }
                    // Activity options are stored the same way as shifts: TEXTFIELD/VALUEFIELD
                    // pairs go into activitydetails_al and the texts alone into
                    // activitydetails_dl_al.
                    org.json.JSONObject jSONObject6 = jSONObject2.getJSONObject("ActivityDropdownDetails");
                    if (jSONObject6.has("Table")) {
                        org.json.JSONArray jSONArray6 = jSONObject6.getJSONArray("Table");
                        int length4 = jSONArray6.length();
                        for (int i4 = 0; i4 < length4; i4++) {
                            org.json.JSONObject jSONObject7 = jSONArray6.getJSONObject(i4);
                            java.lang.String string15 = jSONObject7.getString("TEXTFIELD");
                            java.lang.String string16 = jSONObject7.getString("VALUEFIELD");
                            java.util.ArrayList<app.model3.TextValuePair> activitydetails_al2 = this.request.getActivitydetails_al();
                            Intrinsics.checkNotNull(activitydetails_al2);
                            Intrinsics.checkNotNull(string15);
                            Intrinsics.checkNotNull(string16);
                            activitydetails_al2.add(new app.model3.TextValuePair(string15, string16));
                            java.util.ArrayList<java.lang.String> activitydetails_dl_al2 = this.request.getActivitydetails_dl_al();
                            Intrinsics.checkNotNull(activitydetails_dl_al2);
                            activitydetails_dl_al2.add(string15);
                        }
                    }
                    // Only the first saved row pre-fills the form with its shift id, reason and
                    // remarks, and "null" is cleared as above.
                    if (jSONArray4.length() > 0) {
                        org.json.JSONObject jSONObject8 = jSONArray4.getJSONObject(0);
                        java.lang.String string17 = jSONObject8.getString("I_SHIFT_ID");
                        java.lang.String string18 = jSONObject8.getString("VC_REASON");
                        java.lang.String string19 = jSONObject8.getString("VC_REMARKS");
                        java.lang.String str5 = "";
                        if (string17.equals("null")) {
                            string17 = str5;
                        }
                        if (string18.equals("null")) {
                            string18 = str5;
                        }
                        if (string19.equals("null")) {
                            string19 = str5;
                        }
                        android.widget.TextView attendance_date_label_tie = this.request.getAttendance_date_label_tie();
                        Intrinsics.checkNotNull(attendance_date_label_tie);
                        // The date label shows getDate() as stored, not the copy re-formatted in
                        // branch 1.
                        attendance_date_label_tie.setText(this.request.getDate());
                        java.util.ArrayList<java.lang.String> reasontype_dl_al3 = this.request.getReasontype_dl_al();
                        Intrinsics.checkNotNull(reasontype_dl_al3);
                        int size = reasontype_dl_al3.size();
                        // The row's VC_REASON is compared with each reason text. On a match, both
                        // the shown reason and reasonId take that text; with no match, both keep
                        // their earlier values.
                        for (int i5 = 0; i5 < size; i5++) {
                            java.util.ArrayList<java.lang.String> reasontype_dl_al4 = this.request.getReasontype_dl_al();
                            Intrinsics.checkNotNull(reasontype_dl_al4);
                            if (string18.equals(reasontype_dl_al4.get(i5))) {
                                android.widget.TextView reasonType_spinvalues_tie = this.request.getReasonType_spinvalues_tie();
                                Intrinsics.checkNotNull(reasonType_spinvalues_tie);
                                java.util.ArrayList<java.lang.String> reasontype_dl_al5 = this.request.getReasontype_dl_al();
                                Intrinsics.checkNotNull(reasontype_dl_al5);
                                reasonType_spinvalues_tie.setText(reasontype_dl_al5.get(i5));
                                java.util.ArrayList<java.lang.String> reasontype_dl_al6 = this.request.getReasontype_dl_al();
                                Intrinsics.checkNotNull(reasontype_dl_al6);
                                java.lang.String str6 = reasontype_dl_al6.get(i5);
                                Intrinsics.checkNotNullExpressionValue(str6, "get(...)");
                                this.request.setReasonId(str6);
                            }
                            // This check sits inside the loop, so remarks fill the Others field
                            // only when the reason list has at least one entry, and they are set
                            // again on every pass.
                            if (Intrinsics.areEqual(string18, "Others")) {
                                android.widget.TextView reasonOthers_label_tie = this.request.getReasonOthers_label_tie();
                                Intrinsics.checkNotNull(reasonOthers_label_tie);
                                reasonOthers_label_tie.setText(string19);
                            }
                        }
                        java.util.ArrayList<java.lang.String> shiftdetails_dl_al3 = this.request.getShiftdetails_dl_al();
                        Intrinsics.checkNotNull(shiftdetails_dl_al3);
                        int size2 = shiftdetails_dl_al3.size();
                        // The loop is bounded by shiftdetails_dl_al but reads shiftdetails_al at
                        // the same index, which relies on both being filled together above. For
                        // example, a row shift id "3" equal to the S_VALUE at index 2 shows the
                        // S_TEXT at index 2 and stores "3" as shift_id.
                        for (int i6 = 0; i6 < size2; i6++) {
                            java.util.ArrayList<app.model3.ManualCorrectionShiftDetails> shiftdetails_al3 = this.request.getShiftdetails_al();
                            Intrinsics.checkNotNull(shiftdetails_al3);
                            if (string17.equals(shiftdetails_al3.get(i6).value)) {
                                android.widget.TextView shift_details_label_tie = this.request.getShift_details_label_tie();
                                Intrinsics.checkNotNull(shift_details_label_tie);
                                java.util.ArrayList<java.lang.String> shiftdetails_dl_al4 = this.request.getShiftdetails_dl_al();
                                Intrinsics.checkNotNull(shiftdetails_dl_al4);
                                shift_details_label_tie.setText(shiftdetails_dl_al4.get(i6));
                                this.request.setShift_id(string17);
                            }
                        }
                    }
                    // The confirmation message comes from the DATE_FORMAT column of
                    // ConformationMsg.Table[0]; without a row, the earlier value stays.
                    org.json.JSONObject jSONObject9 = jSONObject2.getJSONObject("ConformationMsg");
                    if (jSONObject9.has("Table")) {
                        org.json.JSONArray jSONArray7 = jSONObject9.getJSONArray("Table");
                        if (jSONArray7.length() > 0) {
                            java.lang.String string20 = jSONArray7.getJSONObject(0).getString("DATE_FORMAT");
                            Intrinsics.checkNotNullExpressionValue(string20, "getString(...)");
                            this.request.setConformationMsg(string20);
                        }
                    }
                    // The collected rows, possibly none, go to add_newtable with arguments 0 and
                    // "0" only after the lists and labels above are in place.
                    java.util.ArrayList<app.model3.ManualCorrectionActivityDetails> manual_activitydetails_al2 = this.request.getManual_activitydetails_al();
                    Intrinsics.checkNotNull(manual_activitydetails_al2);
                    this.request.add_newtable(0, manual_activitydetails_al2, "0");
                } catch (java.lang.Throwable th4) {
                    throw sneakyThrow(th4);
                }
                break;

        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends java.lang.Throwable> java.lang.RuntimeException sneakyThrow(java.lang.Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no ClassCastException occurs and the original
        // throwable propagates as is. The RuntimeException return type only lets callers write
        // throw sneakyThrow(th), so the compiler treats each catch block as ending there.
        throw (T) thrown;
    }
}
