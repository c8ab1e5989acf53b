/*
 * Applies the body of a successful reply to the planned-overtime request screen's views, lists and
 * view model, with the id set at construction choosing one of four branches. The setup branch sets
 * date hints, field visibility and the project list, and for an existing request it starts a load
 * whose 200 reply AuthResponseCallback2 posts to submitResult. The saved-data branch fills the
 * form, then calls requestAttendanceDate, whose reply goes to detailsResult. The last branch
 * either opens the menu after a success toast or shows the server's error text. Any exception
 * thrown inside invoke is rethrown unchecked.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import app.approval.HtmlUtils;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;

import app.network2.ApiClient;

import kotlin.jvm.internal.Intrinsics;
import app.employee.CodePair;
import common.AppConstants;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Answers one of four responses for the overtime request screen, chosen by id: 0 is request
 * setup, 1 is saved request data, 2 is shift details, and any other id is the save/submit
 * validation result.
 */
public final class NewRequestResponseHandler extends Lambda implements Function1 {
    /**
     * Selects the branch in invoke(JSONObject); it does not change after construction.
     */
    public final int id;
    /**
     * Screen whose fields, lists and view model the branches read and write. Its views are changed
     * directly, which Android permits only on the main thread.
     */
    public final OverTime_FutureDate_NewRequest activity;

    public NewRequestResponseHandler(OverTime_FutureDate_NewRequest activity, int id) {
        // super(1) gives the Kotlin Lambda an arity of one, matching Function1.
        super(1);
        this.id = id;
        this.activity = activity;
    }

    /**
     * Function1 entry point. It casts the argument to JSONObject, throwing ClassCastException for
     * any other type, and returns Unit, so the handler can serve as a Kotlin (JSONObject) -> Unit
     * callback; every id takes the same path.
     */
    @Override
    public final Object invoke(Object p1) {
        switch (this.id) {
            case 0:
                this.invoke((JSONObject) p1);
                break;
            case 1:
                this.invoke((JSONObject) p1);
                break;
            case 2:
                this.invoke((JSONObject) p1);
                break;
            default:
                this.invoke((JSONObject) p1);
                break;
        }
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject response) {
        // The try covers every branch so a JSONException can leave this method, which declares no
        // checked exceptions, through sneakyThrow.
        try {
            switch (this.id) {
                case 0: {
                    // RequestDetails is required, and its absence throws before any view changes.
                    // The three sections below are each optional and checked with has.
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("DateFormat")) {
                        JSONObject dateFormatJson = requestDetails.getJSONObject("DateFormat");
                        if (dateFormatJson.has("Table")) {
                            JSONArray table = dateFormatJson.getJSONArray("Table");
                            // Only row 0 is read; an empty table leaves the date format and hints
                            // unchanged.
                            if (table.length() > 0) {
                                String dateFormat = table.getJSONObject(0).getString("DateFormat");
                                this.activity.setDate_format(dateFormat);
                                // Example: the format "dd/MM/yyyy" becomes the hint "DD/MM/YYYY"
                                // in the attendance, in and out date fields.
                                String upperCaseFormat = this.activity.getDate_format().toUpperCase(Locale.getDefault());
                                this.activity.setDate_format_upper_case(upperCaseFormat);
                                TextView attendanceDateField = this.activity.getAttendance_date_tie();
                                Intrinsics.checkNotNull(attendanceDateField);
                                attendanceDateField.setHint(this.activity.getDate_format_upper_case());
                                TextView inDateField = this.activity.getIn_date_tie();
                                Intrinsics.checkNotNull(inDateField);
                                inDateField.setHint(this.activity.getDate_format_upper_case());
                                TextView outDateField = this.activity.getOut_date_tie();
                                Intrinsics.checkNotNull(outDateField);
                                outDateField.setHint(this.activity.getDate_format_upper_case());
                                // An empty or literal "null" format is replaced by dd/MM/yyyy with
                                // a matching SimpleDateFormat in Locale.US. In this handler,
                                // dateFormatter is set only on this path.
                                if (Intrinsics.areEqual(this.activity.getDate_format(), "") || Intrinsics.areEqual(this.activity.getDate_format(), "null")) {
                                    this.activity.setDate_format("dd/MM/yyyy");
                                    this.activity.setDateFormatter(new SimpleDateFormat(this.activity.getDate_format(), Locale.US));
                                }
                            }
                        }
                    }
                    if (requestDetails.has("ApplicableChecking")) {
                        JSONObject applicableChecking = requestDetails.getJSONObject("ApplicableChecking");
                        if (applicableChecking.has("Table")) {
                            JSONArray table = applicableChecking.getJSONArray("Table");
                            if (table.length() > 0) {
                                table.getJSONObject(0);
                            }
                        }
                    }
                    // Table holds one row per configurable field. Only rows named PROCESS_CODE or
                    // PLANNING_HRS change the screen, and their flags count as on only when they
                    // equal the string "1".
                    if (requestDetails.has("ControlConfigAndProjectCode")) {
                        JSONObject controlConfig = requestDetails.getJSONObject("ControlConfigAndProjectCode");
                        if (controlConfig.has("Table")) {
                            JSONArray table = controlConfig.getJSONArray("Table");
                            int count = table.length();

                            // Every row must carry all four keys, or getString throws and the loop
                            // stops part way, leaving earlier rows already applied.
                            for (int i = 0; i < count; ++i) {
                                JSONObject item = table.getJSONObject(i);
                                String attributeName = item.getString("VC_ATTRIBUTE_NAME");
                                String mandatory = item.getString("I_MANDATORY");
                                String visible = item.getString("I_VISIBLE");
                                String description = item.getString("VC_DESCRIPTION");
                                // A visible PROCESS_CODE shows the project section with the row's
                                // description as its label, and shows the icon only when the field
                                // is mandatory. A hidden one sets the section GONE, so it takes no
                                // space.
                                if (Intrinsics.areEqual(attributeName, "PROCESS_CODE")) {
                                    if (Intrinsics.areEqual(visible, "1")) {
                                        View projectDetailsLayout = this.activity.getPrjct_details_ll();
                                        Intrinsics.checkNotNull(projectDetailsLayout);
                                        projectDetailsLayout.setVisibility(View.VISIBLE);
                                        TextView projectDetailsLabel = this.activity.getPrjct_details_label();
                                        Intrinsics.checkNotNull(projectDetailsLabel);
                                        projectDetailsLabel.setText(description);
                                        if (Intrinsics.areEqual(mandatory, "1")) {
                                            ImageView projectDetailsIcon = this.activity.getPrjct_details_iv();
                                            Intrinsics.checkNotNull(projectDetailsIcon);
                                            projectDetailsIcon.setVisibility(View.VISIBLE);
                                        } else {
                                            ImageView projectDetailsIcon = this.activity.getPrjct_details_iv();
                                            Intrinsics.checkNotNull(projectDetailsIcon);
                                            projectDetailsIcon.setVisibility(View.GONE);
                                        }
                                    } else {
                                        View projectDetailsLayout = this.activity.getPrjct_details_ll();
                                        Intrinsics.checkNotNull(projectDetailsLayout);
                                        projectDetailsLayout.setVisibility(View.GONE);
                                    }
                                }

                                // The label text is set whether or not the field ends up visible.
                                if (Intrinsics.areEqual(attributeName, "PLANNING_HRS")) {
                                    TextView plannedHoursLabel = this.activity.getPlannedhours_label();
                                    Intrinsics.checkNotNull(plannedHoursLabel);
                                    plannedHoursLabel.setText(description);
                                    // Visible planned hours replace the in and out date and time
                                    // inputs, so all four of those layouts are set GONE. When
                                    // planned hours are hidden, this branch leaves those four
                                    // layouts as they were.
                                    if (Intrinsics.areEqual(visible, "1")) {
                                        View plannedHoursLayout = this.activity.getPlanned_hours_ll();
                                        Intrinsics.checkNotNull(plannedHoursLayout);
                                        plannedHoursLayout.setVisibility(View.VISIBLE);
                                        View inTimeLayout = this.activity.getIn_time_ll();
                                        Intrinsics.checkNotNull(inTimeLayout);
                                        inTimeLayout.setVisibility(View.GONE);
                                        View inDateLayout = this.activity.getIndate_ll();
                                        Intrinsics.checkNotNull(inDateLayout);
                                        inDateLayout.setVisibility(View.GONE);
                                        View outTimeLayout = this.activity.getOut_time_ll();
                                        Intrinsics.checkNotNull(outTimeLayout);
                                        outTimeLayout.setVisibility(View.GONE);
                                        View outDateLayout = this.activity.getOut_date_ll();
                                        Intrinsics.checkNotNull(outDateLayout);
                                        outDateLayout.setVisibility(View.GONE);
                                        if (Intrinsics.areEqual(mandatory, "1")) {
                                            ImageView plannedHoursIcon = this.activity.getPlannedHours_iv();
                                            Intrinsics.checkNotNull(plannedHoursIcon);
                                            plannedHoursIcon.setVisibility(View.VISIBLE);
                                        } else {
                                            ImageView plannedHoursIcon = this.activity.getPlannedHours_iv();
                                            Intrinsics.checkNotNull(plannedHoursIcon);
                                            plannedHoursIcon.setVisibility(View.GONE);
                                        }
                                    } else {
                                        View plannedHoursLayout = this.activity.getPlanned_hours_ll();
                                        Intrinsics.checkNotNull(plannedHoursLayout);
                                        plannedHoursLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }

                        // Both lists are cleared first so a repeated reply does not duplicate
                        // entries. Each row then adds TEXTFIELD to the name list and a CodePair of
                        // TEXTFIELD and VALUEFIELD to the detail list. Both getString calls run
                        // before either add, so the two lists stay index-aligned even if a row
                        // fails.
                        if (controlConfig.has("Table1")) {
                            ArrayList<CodePair> projectDetails = this.activity.getPrjctDetailsArrayList();
                            Intrinsics.checkNotNull(projectDetails);
                            projectDetails.clear();
                            ArrayList<String> projectNames = this.activity.getPrjct_al();
                            Intrinsics.checkNotNull(projectNames);
                            projectNames.clear();
                            JSONArray table1 = controlConfig.getJSONArray("Table1");
                            int count = table1.length();

                            for (int i = 0; i < count; ++i) {
                                JSONObject item = table1.getJSONObject(i);
                                String text = item.getString("TEXTFIELD");
                                String value = item.getString("VALUEFIELD");
                                ArrayList<String> names = this.activity.getPrjct_al();
                                Intrinsics.checkNotNull(names);
                                names.add(text);
                                CodePair pair = new CodePair(text, value);
                                ArrayList<CodePair> details = this.activity.getPrjctDetailsArrayList();
                                Intrinsics.checkNotNull(details);
                                details.add(pair);
                            }
                        }
                    }

                    // A reqId of "0" means there is no saved request to load, so setup ends here.
                    // Any other value, for example "125", is copied into the view model and sent
                    // as requestId.
                    if (Intrinsics.areEqual(this.activity.getReqId(), "0")) {
                        return;
                    }

                    // Loads the saved request details for an existing request.
                    OverTimeFutureDateViewModel viewModel = this.activity.getViewModel();
                    String reqId = this.activity.getReqId();
                    viewModel.requestId = reqId;

                    // The ApiClient and the callback use the view model's own activity reference,
                    // not this.activity.
                    OverTime_FutureDate_NewRequest activity = viewModel.activity;
                    Intrinsics.checkNotNull(activity);

                    // The reply to this call goes through AuthResponseCallback2 id 1, so a 200
                    // reply is posted to submitResult, the same LiveData that saveRequest uses for
                    // submit replies.
                    String url = AppConstants.baseUrl + AppConstants.GET_REQ_DETAIL_DYN_API;
                    JSONObject payload = new JSONObject();

                    Intrinsics.checkNotNull(viewModel.activity);
                    viewModel.activity.getResources().getString(R.string.language_prefix);

                    // Each field is checked before use. A null one raises Kotlin's
                    // UninitializedPropertyAccessException naming it, which is not a
                    // JSONException, so it escapes this catch, is rethrown by the outer one, and
                    // no request is sent.
                    try {
                        // The payload has moduleId "8" with the employee, company, session and
                        // request ids. Unlike requestAttendanceDate, it carries no subModuleId,
                        // userCode or role.
                        payload.accumulate("moduleId", "8");
                        String employeeId = viewModel.employeeId;
                        if (employeeId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("EmployeeId");
                            throw null;
                        }
                        payload.accumulate("employeeId", employeeId);
                        String companyId = viewModel.companyId;
                        if (companyId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("CompanyId");
                            throw null;
                        }
                        payload.accumulate("companyId", companyId);
                        String sessionKey = viewModel.sessionKey;
                        if (sessionKey == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("Session_Key");
                            throw null;
                        }
                        payload.accumulate("SessionKey", sessionKey);
                        String requestId = viewModel.requestId;
                        if (requestId == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("reqId");
                            throw null;
                        }
                        payload.accumulate("requestId", requestId);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    (new ApiClient(activity)).sendRequest(url, payload, new AuthResponseCallback2(viewModel, activity, 1));
                    return;
                }
                // Row 0 of Table, if present, is passed to handle_Saved_Data. Shift details are
                // then requested even when there is no row. Because this runs after
                // handle_Saved_Data, the date read is whatever that call left in the attendance
                // field.
                case 1: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject savedData = table.getJSONObject(0);
                            this.activity.handle_Saved_Data(savedData);
                        }
                    }

                    OverTimeFutureDateViewModel viewModel = this.activity.getViewModel();
                    AppCompatEditText attendanceDateField = this.activity.getAttendance_date_tie();
                    Intrinsics.checkNotNull(attendanceDateField);
                    // String.valueOf turns a null Editable into the text "null", which is then
                    // sent as attendanceDate.
                    viewModel.requestAttendanceDate(String.valueOf(attendanceDateField.getText()), this.activity.getReqId());
                    break;
                }
                // The label shows VC_DESCRIPTION from row 0. It is set to an empty string,
                // clearing any earlier text, when the table is missing or empty, the key is
                // absent, or the value is the text "null".
                case 2: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    String shiftDescription = "";

                    if (requestDetails.has("Table")) {
                        JSONArray table = requestDetails.getJSONArray("Table");
                        if (table.length() > 0) {
                            JSONObject shift = table.getJSONObject(0);
                            if (shift.has("VC_DESCRIPTION") && !Intrinsics.areEqual(shift.getString("VC_DESCRIPTION"), "null")) {
                                shiftDescription = shift.getString("VC_DESCRIPTION");
                            }
                        }
                    }

                    TextView shiftDetailsLabel = this.activity.getShift_details_label_tie();
                    Intrinsics.checkNotNull(shiftDetailsLabel);
                    shiftDetailsLabel.setText((CharSequence) shiftDescription);
                    break;
                }
                // ValidationInfo is required here, unlike the optional sections above. An empty
                // errorMsg in row 0 counts as success, and an empty array changes nothing on
                // screen.
                default: {
                    JSONObject requestDetails = response.getJSONObject("RequestDetails");
                    JSONArray validationInfo = requestDetails.getJSONArray("ValidationInfo");
                    if (validationInfo.length() > 0) {
                        String errorMsg = validationInfo.getJSONObject(0).getString("errorMsg");
                        if (Intrinsics.areEqual(errorMsg, "")) {
                            TextView actionButton;
                            // A flag of "0" takes the action name from the Save button's caption,
                            // and any other flag from the Submit button's. For example, the
                            // caption "Save" gives the toast "Save was Successful".
                            if (Intrinsics.areEqual(this.activity.getFlag(), "0")) {
                                actionButton = this.activity.getSave();
                            } else {
                                actionButton = this.activity.getSubmit();
                            }

                            Intrinsics.checkNotNull(actionButton);
                            String actionName = actionButton.getText().toString();
                            Context context = this.activity.getContext();
                            if (actionName == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("message");
                                throw null;
                            }

                            Toast.makeText(context, actionName.concat(" was Successful"), Toast.LENGTH_LONG).show();
                            // On success the menu container opens with pageno 33 and a left-slide
                            // transition; this activity is not finished here.
                            Intent intent = new Intent(this.activity.getApplicationContext(), Menu_Container_Activity.class);
                            intent.putExtra("pageno", 33);
                            this.activity.startActivity(intent);
                            this.activity.overridePendingTransition(R.anim.trans_left_in, R.anim.trans_left_out);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            Toast.makeText(this.activity.getContext(), HtmlUtils.fromHtml(errorMsg), Toast.LENGTH_LONG).show();
                        }
                    }
                    break;
                }
            }
        } catch (Throwable thrown) {
            // The original throwable is rethrown unchanged, so a JSONException keeps its type even
            // though invoke does not declare it. The throw keyword only tells Java that this line
            // never completes normally.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so no check happens and the throwable passes
        // through as it is.
        throw (T) thrown;
    }
}
