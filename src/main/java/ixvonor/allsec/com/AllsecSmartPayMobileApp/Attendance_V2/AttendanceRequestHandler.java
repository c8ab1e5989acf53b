/*
 * Applies JSON server responses to an AttendanceTwoFormActivity, acting as a one-argument Kotlin
 * function whose behaviour is fixed by the branch number given at construction. Branch 0 loads
 * correction types, reasons, autofill data, saved data and an alert message. Branch 1 sets up the
 * single/multiple-day radio group, the screen label and remarks visibility. Branches 2 and 3 read
 * the date format, and branch 3 also loads the request for the shown date; any other branch
 * handles the save/submit result. Every branch reads a required RequestDetails object and keeps
 * all shared state on the activity through its getters and setters.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;

import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import app.data.StringTriple;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.util.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

/**
 * Each instance is bound to one activity and one branch, both final, so a different kind of
 * response needs its own instance; the handler keeps no state beyond these two fields.
 */
public final class AttendanceRequestHandler extends Lambda implements Function1 {

    /**
     * Selects the handling in invoke: 0, 1, 2 and 3 have their own cases, and every other value
     * falls to the save/submit result case.
     */
    public final int branch;

    public final AttendanceTwoFormActivity activity;

    public AttendanceRequestHandler(AttendanceTwoFormActivity activity, int branch){
        // The arity 1 given to Lambda matches the single argument that invoke takes.
        super(1);
        this.branch = branch;
        this.activity = activity;
    }

    /**
     * This is the generic Function1 entry point: the argument must be a JSONObject or the cast
     * throws ClassCastException. Unit is returned because the typed overload produces no value.
     */
    @Override
    public final Object invoke(Object result) {
        invoke((JSONObject) result);
        return Unit.INSTANCE;
    }

    public final void invoke(JSONObject result) {
        String message;
        int length;
        String textField, valuefield;
        JSONArray tableArray;
        switch (branch) {
            // Loads the request form data. RequestDetails is stored on the activity first because
            // every later section is read back through getRequestDetails(). RectificationConfig,
            // CorrectionReason, AttendanceData and AttendanceCorrectionData must all be present or
            // getJSONObject throws, while each inner Table is optional.
            case 0 -> {
                AttendanceTwoFormActivity activity = this.activity;

                JSONObject requestdetails_obj = null;
                try {
                    requestdetails_obj = result.getJSONObject("RequestDetails");
                    activity.setRequestDetails(requestdetails_obj);

                    JSONObject rectification_config_obj = null;

                    rectification_config_obj = activity.getRequestDetails().getJSONObject("RectificationConfig");

                    JSONObject tableobj = null;
                    // Both correction-type lists are cleared before refilling, so a repeated
                    // response replaces them rather than appending. When Table is missing they
                    // stay empty, which triggers the toast at the end of this case.
                    activity.getCorrectiontype_al().clear();
                    activity.getCorrectionTypeArrayList().clear();
                    if(rectification_config_obj.has("Table")){
                        tableArray = rectification_config_obj.getJSONArray("Table");
                        length = tableArray.length();
                        // the helper takes the current text/value pair and returns the next index
                        for (int table = 0; table < length; table = StringUtils.addAndAdvance(textField, valuefield, activity.getCorrectionTypeArrayList(), table, 1)) {
                            // Each row must carry TEXT_FIELD and VALUE_FIELD. The body assigns
                            // both before the loop's update expression passes them on, so the
                            // helper always sees the row just read, and getCorrectiontype_al()
                            // gains one text per row.
                            tableobj = tableArray.getJSONObject(table);
                            textField = tableobj.getString("TEXT_FIELD");
                            valuefield = tableobj.getString("VALUE_FIELD");
                            activity.getCorrectiontype_al().add(textField);
                        }
                    }
                    JSONObject correction_reason_obj = activity.getRequestDetails().getJSONObject("CorrectionReason");
                    JSONObject correctionreason_tableobj = null;
                    // All three reason lists are cleared, but only getReason_all_al() is refilled
                    // here, with one StringTriple of S_VALUE, S_TEXT and VC_RECTIFICATION_CODE per
                    // row; the filtered lists are left empty after each response.
                    activity.getReason_all_al().clear();
                    activity.getReason_filtered_al().clear();
                    activity.getReason_filtered_model_al().clear();
                    if(correction_reason_obj.has("Table")){
                        JSONArray correctionreason_tableArray = correction_reason_obj.getJSONArray("Table");
                        for(int reasonstable=0;reasonstable< correctionreason_tableArray.length();reasonstable++){
                            correctionreason_tableobj = correctionreason_tableArray.getJSONObject(reasonstable);
                            String svalue = correctionreason_tableobj.getString("S_VALUE");
                            String stext = correctionreason_tableobj.getString("S_TEXT");
                            String vcrectificationcode = correctionreason_tableobj.getString("VC_RECTIFICATION_CODE");
                            activity.getReason_all_al().add(new StringTriple(svalue, stext, vcrectificationcode));
                        }
                    }

                    JSONObject attendance_data_obj = activity.getRequestDetails().getJSONObject("AttendanceData");
                    if(attendance_data_obj.has("Table")){
                        JSONArray attendance_data_table_array_obj = attendance_data_obj.getJSONArray("Table");
                        // Only the first AttendanceData row is used for autofill; an empty or
                        // missing Table skips the step and leaves the form as it was.
                        if(attendance_data_table_array_obj.length()>0){
                            JSONObject attendance_data_table_first_obj = attendance_data_table_array_obj.getJSONObject(0);
                            activity.handle_autoFill_Details(attendance_data_table_first_obj);
                        }
                    }

                    JSONObject attendance_correction_data_obj = activity.getRequestDetails().getJSONObject("AttendanceCorrectionData");
                    if(attendance_correction_data_obj.has("Table")){
                        JSONArray attendance_correction_data_table_array_obj = attendance_correction_data_obj.getJSONArray("Table");
                        // Saved correction data is applied after autofill, from its first row
                        // only, so any field that both handlers set ends with the saved value.
                        if(attendance_correction_data_table_array_obj.length()>0){
                            JSONObject attendance_correction_data_table_first_obj = attendance_correction_data_table_array_obj.getJSONObject(0);
                            activity.handle_Saved_Data(attendance_correction_data_table_first_obj);
                        }
                    }

                    // Message is optional, unlike the sections above. When its Table has several
                    // rows, each AlertMessage overwrites the one before, so the text from the last
                    // row is the one kept.
                    if(activity.getRequestDetails().has("Message")) {
                        JSONObject message_obj = activity.getRequestDetails().getJSONObject("Message");
                        if (message_obj.has("Table")) {
                            JSONArray message_table_array_obj = message_obj.getJSONArray("Table");
                            for (int mi = 0; mi < message_table_array_obj.length(); mi++) {
                                JSONObject message_table_item_obj = message_table_array_obj.getJSONObject(mi);
                                message = message_table_item_obj.getString("AlertMessage");
                                activity.setAlertMessage(message);
                            }
                        }
                    }

                    // An empty correction-type list, from no Table or no rows, shows the stored
                    // alert message. When this response had no Message section, the value the
                    // activity already held is shown.
                    if(activity.getCorrectiontype_al().size()==0){
                        Toast.makeText(activity.getContext()
                                , activity.getAlertMessage(), Toast.LENGTH_LONG).show();
                    }

                } catch (JSONException e) {
                    // sneakyThrow rethrows the JSONException itself, so a missing key escapes
                    // invoke unwrapped even though invoke declares no checked exception; the
                    // leading throw marks the case as ending here.
                    throw sneakyThrow(e);
                }
            }
            // Sets up the date-mode controls. get_date_request() is called before the response is
            // parsed, so it runs even if the JSON below throws; MultipleDays, ScreenName and
            // CorrectionConfig must all be present.
            case 1 -> {
                AttendanceTwoFormActivity activity = this.activity;
                activity.get_date_request();
                JSONObject requestDetails = null;
                try {
                    requestDetails = result.getJSONObject("RequestDetails");
                    JSONObject multiple_days_obj = requestDetails.getJSONObject("MultipleDays");
                    JSONObject multiple_days_tableobj = null;
                    if(multiple_days_obj.has("Table")){
                        JSONArray multiple_days_tableArray = multiple_days_obj.getJSONArray("Table");
                        if(multiple_days_tableArray.length()>0){
                            multiple_days_tableobj = multiple_days_tableArray.getJSONObject(0);
                            String imultipledays = multiple_days_tableobj.getString("I_ALLOW_MULTIPLE_DAYS");
                            // Only the exact string "1" enables the single/multiple-day choice.
                            // Any other value, or an empty Table, hides the radio group, while a
                            // missing Table leaves its visibility untouched.
                            if(imultipledays.equals("1")){
                                activity.getRadiogroup().setVisibility(View.VISIBLE);
                                // Single is preselected only when the rectification id is "0"; for
                                // any other id, the edit request at the end of this block is made
                                // instead.
                                if("0".equals(activity.getRectificationId())){
                                    activity.getSingle_radio_button().setChecked(true);
                                }
                                // A calendar_selected_date extra from the launching intent must be
                                // in dd MMM yyyy with US month names. It is shown in the
                                // activity's display format and passed to load_Single_Day_Request
                                // in the getDate_format_cor() format. A ParseException is only
                                // logged, leaving the date field unchanged and the request
                                // unloaded.
                                if(activity.getIntent().getStringExtra("calendar_selected_date")!=null) {
                                    activity.setCalendar_selected_date(activity.getIntent().getStringExtra("calendar_selected_date"));
                                    Locale local = Locale.US;
                                    SimpleDateFormat originalFormat = new SimpleDateFormat("dd MMM yyyy", local);
                                    // The formatter is rebuilt from getDate_format() here, so the
                                    // date format must be set before this runs, because
                                    // SimpleDateFormat throws on a null pattern.
                                    activity.setDateFormatter(new SimpleDateFormat(activity.getDate_format(), local));
                                    try {
                                        Date date = originalFormat.parse(activity.getCalendar_selected_date());
                                        String formattedDate = activity.getDateFormatter()!=null?activity.getDateFormatter().format(date):null;
                                        activity.getAttendance_date_tie().setText(formattedDate);

                                        SimpleDateFormat outputFormat = new SimpleDateFormat(activity.getDate_format_cor(), local);
                                        String formdate = outputFormat.format(date);
                                        activity.load_Single_Day_Request(formdate);
                                    } catch (ParseException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }else{
                                activity.getRadiogroup().setVisibility(View.GONE);
                            }
                            // Runs for every rectification id other than "0" whenever MultipleDays
                            // has a row, whether or not multiple days are allowed.
                            if(!"0".equals(activity.getRectificationId())){
                                activity.get_date_request_edit();
                            }
                        }else{
                            activity.getRadiogroup().setVisibility(View.GONE);
                        }
                    }

                    // Only the first ScreenName row is used, to label the correction-type field.
                    JSONObject screen_name_obj = requestDetails.getJSONObject("ScreenName");
                    JSONObject screen_name_tableobj = null;
                    if(screen_name_obj.has("Table")){
                        JSONArray screen_name_tableArray = screen_name_obj.getJSONArray("Table");
                        if(screen_name_tableArray.length()>0){
                            screen_name_tableobj = screen_name_tableArray.getJSONObject(0);
                            String screen_display_name = screen_name_tableobj.getString("SCREEN_DISPLAY_NAME");
                            activity.getCorrection_type_label().setText(screen_display_name);
                        }
                    }

                    JSONObject config_name_obj = requestDetails.getJSONObject("CorrectionConfig");
                    JSONObject config_name_tableobj = null;
                    if(config_name_obj.has("Table")){
                        JSONArray config_name_tableArray = config_name_obj.getJSONArray("Table");
                        // Each CorrectionConfig row must contain all four keys or getString
                        // throws; only the REMARKS_LIST attribute changes the UI.
                        for(int config_name_tablei=0;config_name_tablei<config_name_tableArray.length();config_name_tablei++){
                            config_name_tableobj = config_name_tableArray.getJSONObject(config_name_tablei);
                            String vc_attribute_name = config_name_tableobj.getString("VC_ATTRIBUTE_NAME");
                            String i_mandatory = config_name_tableobj.getString("I_MANDATORY");
                            String i_visible = config_name_tableobj.getString("I_VISIBLE");
                            String vc_discription = config_name_tableobj.getString("VC_DESCRIPTION");

                            if(vc_attribute_name.equals("REMARKS_LIST")){
                                // An I_VISIBLE of "1" shows the reason block, and an I_MANDATORY
                                // of "1" also shows its reason_iv view. When the block is not
                                // visible it is hidden, and reason_iv is left as it was.
                                if(i_visible.equals("1")){
                                    activity.getReason_ll().setVisibility(View.VISIBLE);
                                    if(i_mandatory.equals("1")){
                                        activity.getReason_iv().setVisibility(View.VISIBLE);
                                    }else{
                                        activity.getReason_iv().setVisibility(View.GONE);
                                    }
                                }else{
                                    activity.getReason_ll().setVisibility(View.GONE);
                                }
                            }
                        }
                    }

                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
            // Reads DateFormat from the first RequestDetails row and uses its upper-case form as
            // the date field hint; for example, dd/MM/yyyy gives DD/MM/YYYY. The hint is set from
            // the value as received. An empty or "null" value therefore still reaches the hint,
            // while the stored format falls back to dd/MM/yyyy, and a formatter is created only on
            // that fallback.
            case 2 -> {
                AttendanceTwoFormActivity activity = this.activity;

                JSONObject requestdetails_obj = null;
                try {
                    requestdetails_obj = result.getJSONObject("RequestDetails");
                    if(requestdetails_obj.has("Table")){
                        JSONArray requestdetails_tableArray = requestdetails_obj.getJSONArray("Table");
                        JSONObject requestdetails_tableobj = null;
                        if(requestdetails_tableArray.length()>0){
                            requestdetails_tableobj = requestdetails_tableArray.getJSONObject(0);
                            activity.setDate_format(requestdetails_tableobj.getString("DateFormat"));
                            activity.setDate_format_upper_case(activity.getDate_format().toUpperCase());
                            activity.getAttendance_date_tie().setHint(activity.getDate_format_upper_case());
                            if((activity.getDate_format().equals(""))||(activity.getDate_format().equals("null"))){
                                activity.setDate_format("dd/MM/yyyy");
                                activity.setDateFormatter(new SimpleDateFormat(activity.getDate_format(), Locale.US));
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }

            }
            // Handles DateFormat as branch 2 does, but always rebuilds the formatter and then
            // loads the request for the date currently shown.
            case 3 -> {
                AttendanceTwoFormActivity activity = this.activity;

                JSONObject requestdetails_obj = null;
                try {
                    requestdetails_obj = result.getJSONObject("RequestDetails");
                    if(requestdetails_obj.has("Table")){
                        JSONArray requestdetails_tableArray = requestdetails_obj.getJSONArray("Table");
                        JSONObject requestdetails_tableobj = null;
                        if(requestdetails_tableArray.length()>0){
                            requestdetails_tableobj = requestdetails_tableArray.getJSONObject(0);
                            activity.setDate_format(requestdetails_tableobj.getString("DateFormat"));
                            activity.setDate_format_upper_case(activity.getDate_format().toUpperCase());
                            activity.getAttendance_date_tie().setHint(activity.getDate_format_upper_case());
                            if((activity.getDate_format().equals(""))||(activity.getDate_format().equals("null"))){
                                activity.setDate_format("dd/MM/yyyy");
                            }
                            // The upper-case copy is recomputed after the fallback, so an empty
                            // received format becomes DD/MM/YYYY here, while the hint set just
                            // above keeps the earlier value.
                            activity.setDate_format_upper_case(activity.getDate_format().toUpperCase(Locale.getDefault()));
                            if((activity.getDate_format().equals(""))||(activity.getDate_format().equals("null"))){
                                activity.setDate_format("dd/MM/yyyy");
                            }
                            activity.setDateFormatter(new SimpleDateFormat(activity.getDate_format(), Locale.US));

                            SimpleDateFormat originalFormat = new SimpleDateFormat(activity.getDate_format(), Locale.US);
                            try {
                                // Today's date is used when neither date field is visible; when
                                // both are visible, the from-date wins because it is parsed last.
                                // The field text must match the pattern just read. Any failure,
                                // including a parse error, is only logged and skips the load.
                                Date date = new Date();
                                if(activity.getAttendance_date_ll().getVisibility()==View.VISIBLE){
                                    date = originalFormat.parse(String.valueOf(activity.getAttendance_date_tie().getText()));
                                }
                                if(activity.getMultiday_from_date_ll().getVisibility()==View.VISIBLE){
                                    date = originalFormat.parse(String.valueOf(activity.getFrom_date_tie().getText()));
                                }
                                // The chosen date is re-rendered in getDate_format_cor() before
                                // load_Single_Day_Request, so the request format does not depend
                                // on the display format.
                                SimpleDateFormat outputFormat = new SimpleDateFormat(activity.getDate_format_cor(), Locale.US);
                                String formdate = outputFormat.format(date);
                                activity.load_Single_Day_Request(formdate);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
            // Handles the save/submit result. ActionStatus must be a JSON array inside
            // RequestDetails. An empty array does nothing; otherwise only the ResultMessage of its
            // first entry is read.
            default -> {
                AttendanceTwoFormActivity activity = this.activity;
                JSONObject requestdetails_obj = null;
                try {
                    requestdetails_obj = result.getJSONObject("RequestDetails");
                    JSONArray actionstatus_new_array = requestdetails_obj.getJSONArray("ActionStatus");
                    if(actionstatus_new_array.length()>0){
                        JSONObject resultobj = actionstatus_new_array.getJSONObject(0);
                        String resultmessge = resultobj.getString("ResultMessage");
                        // An empty ResultMessage is treated as success. The toast names the action
                        // with the Save button's text when getFlag() is "0" and the Submit
                        // button's text otherwise, for example "Submit was Successful" when that
                        // is the button's text.
                        if(resultmessge.equals("")){
                            if("0".equals(activity.getFlag())){
                                message = activity.getSave().getText().toString();
                            }else{
                                message = activity.getSubmit().getText().toString();
                            }

                            Toast.makeText(activity.getContext(), message+" was Successful", Toast.LENGTH_LONG).show();

                            // The menu container is started with pageno 26 and a right-to-left
                            // slide; this activity is not finished here.
                            Intent activity_container_intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                            activity_container_intent.putExtra("pageno",26);
                            activity.startActivity(activity_container_intent);
                            activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);

                        }else{
                            // A non-empty ResultMessage is rendered as HTML, so markup in the
                            // server text appears as styled text in the toast.
                            Toast.makeText(activity.getContext(), Html.fromHtml( resultmessge)
                                    , Toast.LENGTH_LONG).show();
                        }
                    }
                } catch (JSONException e) {
                    throw sneakyThrow(e);
                }
            }
        }
    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
