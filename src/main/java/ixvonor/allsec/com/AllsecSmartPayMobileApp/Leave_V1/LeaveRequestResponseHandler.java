/*
 * Turns each JSON reply from the leave-request screen's server calls into changes on a
 * Leave_V1RequestActivity, with the fixed position choosing how the reply is read. Every branch
 * first reads AuthenticationResponse. On the code "200" it parses RequestDetails and writes lists,
 * fields and view visibility on the activity, and some static fields of Leave_V1RequestActivity.
 * Any other code shows the server message and logs the user out when RedirectScreen is "Login".
 * State is shared with the activity through fields such as dayEntries, subLeaveIds, leaveTypeIds,
 * defaultDayCount and useIncidentDateValue, and some branches call back into the activity to start
 * further fetches.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.lifecycle.JsonFieldHelper;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import dashboard.AlertOkListener;
import app.employee.CodePair;
import app.employee.JsonResponse;
import app.insurance.response.ButtonClickListener;
import app.leave.LeaveDashboardConfigBuilder;

/**
 * Each instance is tied to one activity and one position for its whole life, so a separate handler
 * is needed for each kind of reply the screen expects.
 */
public final class LeaveRequestResponseHandler implements selectedValues.ResponseListener2
{
    /**
     * Chooses the branch in onResponse: 0 through 6 each have their own branch, and any other
     * value, negative ones included, falls to the final branch that reads Disclaimer and Notes.
     */
    public final int position;
    /**
     * Receiver of every view and field update; all UI changes below go through this reference.
     */
    public final Leave_V1RequestActivity activity;

    /**
     * Only stores its two arguments; no work happens until onResponse is called.
     */
    public LeaveRequestResponseHandler(Leave_V1RequestActivity activity, int position)
    {
        this.position = position;
        this.activity = activity;
    }

    /**
     * Deliberately empty, so an error reported through this path leaves the screen as it is, with
     * no toast and no logout.
     */
    @Override
    public final void onError(String s, String s1) {

    }

    /**
     * getJSONObject and getString throw JSONException when a key is missing, and nothing here
     * catches it, so a reply without a required object or field ends the branch at that point and
     * the exception reaches the caller. Views changed before the throw keep their new state.
     */
    @Override
    public final void onResponse(JSONObject responseObj)
            throws JSONException
    {

        // Rebuilds the per-day rows, one row for each date in the chosen range, and reports range
        // validation.
        if (position == 0)
        {
            // The three authentication fields are read before the code is checked, so a reply
            // missing any one of them throws even on success.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            // Only the exact string "200" counts as success; any other value, such as "401" or
            // "500", goes to the toast-and-maybe-logout path.
            if(ResponseCode.equals("200")) {
                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");
                // The static list is emptied even when Table is absent, so a success reply without
                // Table leaves dayEntries empty. The rows already on screen stay, because the
                // views are only removed inside the Table block.
                Leave_V1RequestActivity.dayEntries.clear();
                if (jsonRequestDetail.has("Table")) {
                    JSONArray jArray = jsonRequestDetail.getJSONArray("Table");

                    // The fields of LeaveDashboardConfigBuilder are reused as slots: attributeName
                    // holds the date, mandatory holds the day name, visible holds Half_Full_Day,
                    // disclaimer holds C_DAY and description holds the chosen day-part code. A key
                    // missing from a row becomes an empty string, never null, so the equals calls
                    // below cannot throw.
                    for (int h = 0; h < jArray.length(); h++)
                    {
                        JSONObject Object = jArray.getJSONObject(h);

                        String Date = "";
                        String Day = "";
                        String Half_Full_Day = "";
                        String C_DAY = "";

                        if (Object.has("Date")) {
                            Date = Object.getString("Date");
                        }
                        if (Object.has("Day")) {
                            Day = Object.getString("Day");
                        }
                        if (Object.has("Half_Full_Day")) {
                            Half_Full_Day = Object.getString("Half_Full_Day");
                        }
                        if (Object.has("C_DAY")) {
                            C_DAY = Object.getString("C_DAY");
                        }

                        LeaveDashboardConfigBuilder entry = new LeaveDashboardConfigBuilder();
                        entry.attributeName = Date;
                        entry.mandatory = Day;
                        entry.visible = Half_Full_Day;
                        entry.disclaimer = C_DAY;
                        // Starts empty and is filled in the second loop from Half_Full_Day and
                        // then possibly overridden by C_DAY.
                        entry.description = "";
                        Leave_V1RequestActivity.dayEntries.add(entry);
                    }

                    // Clearing first stops a repeated reply from adding a second set of rows under
                    // the first.
                    activity.dateSplitRowsLayout.removeAllViews();

                    // The index hh is the same index into dayEntries that the listeners receive,
                    // so each row's controls refer to their own entry.
                    for (int hh= 0; hh < Leave_V1RequestActivity.dayEntries.size(); hh++)
                    {
                        LeaveDashboardConfigBuilder spinnerType = (LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh);
                        String Date = spinnerType.attributeName;

                        LayoutInflater inflater = activity.getLayoutInflater();
                        // Inflated without a parent; the row gets its layout params only when
                        // addView attaches it below.
                        View myView = inflater.inflate(R.layout.leave_v1daypart, null);

                        TextView txt_Day = (TextView) myView.findViewById(R.id.txt_day);
                        TextInputEditText option_select = (TextInputEditText) myView.findViewById(R.id.option_select);
                        final AppCompatImageButton minus = (AppCompatImageButton) myView.findViewById(R.id.minus);
                        final AppCompatImageButton plus = (AppCompatImageButton) myView.findViewById(R.id.plus);

                        // Half_Full_Day picks the option array and the starting code. "FH" gives
                        // secondHalfOnly and "SH", "SH" gives firstHalfOnly and "FH", an empty
                        // value gives defaultDayTypes and "FD". Any other value hides the picker
                        // and the plus and minus buttons. For example, a row with Half_Full_Day
                        // "FH" starts by showing secondHalfOnly[0] and stores "SH".
                        String[] options;
                        if(spinnerType.visible.equals("FH"))
                        {
                            option_select.setVisibility(View.VISIBLE);
                            options = activity.secondHalfOnly;
                            // Reading index 0 requires the array to have at least one element.
                            option_select.setText(options[0]);
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "SH";
                        }
                        else if(spinnerType.visible.equals("SH"))
                        {
                            option_select.setVisibility(View.VISIBLE);
                            options = activity.firstHalfOnly;
                            option_select.setText(options[0]);
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "FH";
                        }
                        else if(spinnerType.visible.equals(""))
                        {
                            options = activity.defaultDayTypes;
                            option_select.setVisibility(View.VISIBLE);
                            option_select.setText(options[0]);
                            ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "FD";
                        }
                        else
                        {
                            // The options still point to defaultDayTypes so the touch listener has
                            // an array, but description keeps its empty value unless C_DAY sets it
                            // below, and the controls stay invisible.
                            options = activity.defaultDayTypes;
                            option_select.setVisibility(View.INVISIBLE);

                            plus.setVisibility(View.INVISIBLE);
                            minus.setVisibility(View.INVISIBLE);
                        }

                        // C_DAY overrides the default by searching the chosen array for the
                        // matching label. If the label is not in that array, the code chosen above
                        // stays. The loop does not stop at the first match, so the last match sets
                        // the text.
                        if(spinnerType.disclaimer.equals("FH"))
                        {
                            for(int i=0;i<options.length;i++) {
                                if (options[i].equals("First Half")) {
                                    option_select.setText(options[i]);
                                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "FH";
                                }
                            }
                        }
                        else if(spinnerType.disclaimer.equals("SH"))
                        {
                            // Same lookup for "Second Half", which sets the code "SH" only when
                            // that label is among the options.
                            for(int i=0;i<options.length;i++) {
                                if (options[i].equals("Second Half")) {
                                    option_select.setText(options[i]);
                                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "SH";
                                }
                            }
                        }
                        else if(spinnerType.disclaimer.equals("FD"))
                        {
                            // Same lookup for "Full Day" and the code "FD"; a C_DAY value other
                            // than "FH", "SH" or "FD" changes nothing.
                            for(int i=0;i<options.length;i++) {
                                if (options[i].equals("Full Day")) {
                                    option_select.setText(options[i]);
                                    ((LeaveDashboardConfigBuilder) Leave_V1RequestActivity.dayEntries.get(hh)).description = "FD";
                                }
                            }
                        }

                        // Receives the activity, the option array, the field it fills and the row
                        // index hh.
                        option_select.setOnTouchListener(new ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PickTypeTouchListener(
                                activity,
                                options, option_select,hh));
                        // Both buttons use the same listener class with the row index; the third
                        // argument, 0 here and 1 for plus, is the only difference between them.
                        minus.setOnClickListener(new DayTypeClickListener(activity,hh,0));
                        plus.setOnClickListener(new DayTypeClickListener(activity,hh,1));

                        // Date "D1" with day "Mon" gives the row title "D1 (Mon)".
                        String title = Date+" ("+spinnerType.mandatory+")";
                        txt_Day.setText(title);
                        activity.dateSplitRowsLayout.addView(myView);
                    }

                    int h = activity.dateSplitRowsLayout.getLayoutParams().height;
                    // The scroll view gets full parent width and a fixed height of 700 pixels
                    // however many rows were added, so longer ranges scroll inside it.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,700);
                    activity.scrollView.setLayoutParams(layoutParams);
                }

                if (jsonRequestDetail.has("ValidationInfo"))
                {
                    if (jsonRequestDetail.has("ValidationInfo"))
                    {
                        JSONArray jArray_validation = jsonRequestDetail.getJSONArray("ValidationInfo");

                        // Only the first ValidationInfo element is read, and its errorMsg must be
                        // present or getString throws. A non-empty message is toasted and swaps
                        // the rows for noFromToDateLayout; an empty one shows the rows. With no
                        // ValidationInfo or an empty array, both views keep their current
                        // visibility.
                        if (jArray_validation.length() > 0) {
                            JSONObject Object_validation=jArray_validation.getJSONObject(0);
                            String errorMsg = Object_validation.getString("errorMsg");

                            if(!errorMsg.equals(""))
                            {
                                Toast.makeText(activity, errorMsg, Toast.LENGTH_LONG).show();

                                activity.noFromToDateLayout.setVisibility(View.VISIBLE);
                                activity.scrollView.setVisibility(View.GONE);
                            }
                            else
                            {
                                activity.noFromToDateLayout.setVisibility(View.GONE);
                                activity.scrollView.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }
            else
            {
                // Failure path shared by every branch: the server's ResponseMessage is toasted,
                // and only the exact value "Login" in RedirectScreen triggers logout through a new
                // SlidingDrawer.
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 1)
        {
            // Loads the sub-leave type list and, for a saved request, puts back its selected
            // sub-leave and the fields that depend on it.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {
                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");
                // LeaveRequestConfig must exist or this throws, even though nothing in it changes
                // the screen in this branch.
                JSONObject jsonRequestObject = jsonRequestDetail.getJSONObject("LeaveRequestConfig");

                if (jsonRequestObject.has("Table")) {
                    jsonRequestObject.getJSONArray("Table");
                }

                // Required as well; a reply without LeaveTypeConfig throws here.
                JSONObject jsonLeaveTypeConfig = jsonRequestDetail.getJSONObject("LeaveTypeConfig");

                if (jsonLeaveTypeConfig.has("Table")) {
                    JSONArray jArray = jsonLeaveTypeConfig.getJSONArray("Table");

                    // Names and ids are cleared and filled together so subLeaveNames[i] stays the
                    // label of subLeaveIds[i]. When Table is absent both keep their earlier
                    // contents.
                    activity.subLeaveNames.clear();
                    activity.subLeaveIds.clear();
                    for (int h = 0; h < jArray.length(); h++)
                    {
                        JSONObject Object = jArray.getJSONObject(h);

                        String TEXT_FIELD = Object.getString("TEXT_FIELD");
                        String VALUE_FIELD = Object.getString("VALUE_FIELD");

                        activity.subLeaveNames.add(TEXT_FIELD);
                        // key holds the display label and value the pipe-separated attribute
                        // string that the loop below splits.
                        activity.subLeaveIds.add(new CodePair(TEXT_FIELD, VALUE_FIELD));
                    }
                }

                // Runs only when requestId is not "0". It compares field 0 of each value with
                // subLeaveId, and each match refills the screen from that entry.
                for (int i = 0; i < activity.subLeaveIds.size(); i++) {
                    String key = ((CodePair) activity.subLeaveIds.get(i)).key;
                    String value = ((CodePair) activity.subLeaveIds.get(i)).value;

                    if (!activity.requestId.equals("0")) {
                        // split without a limit drops trailing empty fields, so "7|a||" gives two
                        // parts, not four. That is why every later index is checked against the
                        // length first.
                        String[] TYPE_VALUES = value.split("\\|");

                        // Assigning subLeaveId from field 0 keeps the same value that just
                        // matched.
                        if((TYPE_VALUES.length > 0) && TYPE_VALUES[0].equals(activity.subLeaveId)) {

                            activity.subLeaveInput.setText(key);
                            activity.subLeaveId = TYPE_VALUES[0];

                            // In this layout, fields 6 and 7 are INCIDENT_DATE and
                            // INCIDENT_DETAILS, 8 to 10 are approvers defaulting to a single
                            // space, 11 is the day count, 12 is ContactAddress1, 13 is its
                            // required flag and 14 is ContactNumber. The leave-type layout in
                            // position 4 uses other indexes for similar names.
                            String INCIDENT_DATE = TYPE_VALUES.length > 6 ? TYPE_VALUES[6] : "";
                            String INCIDENT_DETAILS = TYPE_VALUES.length > 7 ? TYPE_VALUES[7] : "";

                            String APPROVER_1=" ";
                            if (TYPE_VALUES.length >8){
                                APPROVER_1=TYPE_VALUES[8];
                            }

                            String APPROVER_2=" ";
                            if (TYPE_VALUES.length >9){
                                APPROVER_2=TYPE_VALUES[9];
                            }

                            String APPROVER_3=" ";
                            if (TYPE_VALUES.length >10){
                                APPROVER_3=TYPE_VALUES[10];
                            }
                            if (TYPE_VALUES.length >11){
                                // Static and only written when field 11 exists, so a shorter value
                                // leaves the count from an earlier reply in place.
                                Leave_V1RequestActivity.defaultDayCount=TYPE_VALUES[11];
                            }

                            String ContactAddress1 = "";
                            if (TYPE_VALUES.length >12){
                                ContactAddress1=TYPE_VALUES[12];
                            }

                            String ContactAddress1Required = "";
                            if (TYPE_VALUES.length >13){
                                ContactAddress1Required=TYPE_VALUES[13];
                            }

                            String ContactNumber = "";
                            if (TYPE_VALUES.length >14){
                                ContactNumber=TYPE_VALUES[14];
                            }

                            if (TYPE_VALUES.length >15){
                                String VALUE_NUMBER=TYPE_VALUES[15];
                            }

                            if (TYPE_VALUES.length >16){
                                String FILE_UPLOAD_MESSAGE=TYPE_VALUES[16];
                            }

                            // Only the exact value "1" shows incidentDateLayout; its text view
                            // then gets field 12, not INCIDENT_DATE.
                            if (INCIDENT_DETAILS.equals("1")) {
                                activity.incidentDateLayout.setVisibility(View.VISIBLE);
                                activity.incidentDateTextView.setText(ContactAddress1);
                            } else {
                                activity.incidentDateLayout.setVisibility(View.GONE);
                            }

                            // Only "1" in field 13 shows addDateLayout, whose text view gets field
                            // 14.
                            if (ContactAddress1Required.equals("1")) {
                                activity.addDateLayout.setVisibility(View.VISIBLE);
                                activity.addDateTextView.setText(ContactNumber);
                            } else {
                                activity.addDateLayout.setVisibility(View.GONE);
                            }

                            // The declaration is ticked before fetchSubLeaveDetails is called,
                            // once for each matching entry.
                            activity.declarationCheckBox.setChecked(true);
                            activity.fetchSubLeaveDetails();
                        }
                    }
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 2)
        {
            // Reads the day-count check for the chosen range and either shows the result in a
            // dialog through showApprovalHistory or shows the server's validation message.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {

                // Each Table row is wrapped in a JsonResponse in reply order; with no Table the
                // list is empty but is still passed on.
                ArrayList<JsonResponse> list1 = new ArrayList<>();
                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");

                if (jsonRequestDetail.has("Table")) {
                    JSONArray jArray = jsonRequestDetail.getJSONArray("Table");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject parentObj = jArray.getJSONObject(i);
                        JsonResponse actual = new JsonResponse(parentObj);
                        list1.add(actual);
                    }
                }

                ArrayList displayOrderList = new ArrayList<>();
                // TBLDisplayOrder is required here even when Table is empty; a reply without it
                // throws before any dialog appears.
                JSONArray displayOrderJArray = jsonRequestDetail.getJSONArray("TBLDisplayOrder");
                // The loop header has no increment, so addDisplayOrder's return value must be
                // greater than i for the loop to advance.
                for (int i = 0; i < displayOrderJArray.length(); ) {
                    JSONObject leaveObj = displayOrderJArray.getJSONObject(i);
                    String TableName = leaveObj.getString("TableName");
                    String DisplaySequence= leaveObj.getString("DisplaySequence");
                    // Stores the display order entry and returns the next index
                    i = JsonFieldHelper.addDisplayOrder(TableName, DisplaySequence, displayOrderList, i, 1);
                }
                // These stay empty when ValidationInfo is absent or empty, and that case is
                // treated as success below.
                String errorMsg ="";
                String noOfCalculatedDays="";
                String noDays="";

                if (jsonRequestDetail.has("ValidationInfo")) {
                    JSONArray jArray = jsonRequestDetail.getJSONArray("ValidationInfo");
                    if (jArray.length() > 0) {
                        JSONObject Object = jArray.getJSONObject(0);
                        if (Object.has("noOfCalculatedDays")) {
                            noOfCalculatedDays =Object.getString("noOfCalculatedDays");
                        }


                        if (Object.has("noDays")){
                            noDays =Object.getString("noDays");
                        }

                        // Required once a ValidationInfo element exists; the two count fields
                        // before it are optional.
                        errorMsg = Object.getString("errorMsg");
                    }
                }

                // An empty errorMsg means success: the dialog title is the daypart_box_title
                // string, and a day count is added when noDays is present.
                if(errorMsg.equals("")) {
                    StringBuilder stringbuilder = new StringBuilder();
                    String title=activity.getString(R.string.daypart_box_title);
                    stringbuilder.append(title);

                    if(!noDays.equals("")) {
                        // noDays is parsed as a double only to choose singular or plural: "1"
                        // gives "( 1 Day)", "1.5" gives "( 1.5 Days)" and "0.5" gives "( 0.5
                        // Day)". The original text, not the parsed number, is shown, and a
                        // non-numeric value throws NumberFormatException here.
                        String finalStringTitle = Double.parseDouble(noDays)>1?"<b>( "+noDays+" Days)</b>":"<b>( "+noDays+" Day)</b>";
                        stringbuilder.append(" ").append(finalStringTitle);
                    }

                    Leave_V1RequestActivity.showApprovalHistory(activity,list1,displayOrderList,stringbuilder.toString());
                }
                else
                {
                    // A non-empty errorMsg opens a cancelable dialog. Its OK button uses an
                    // AlertOkListener built with 23 and this handler.
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    builder.setCancelable(true);
                    builder.setMessage(errorMsg);
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new AlertOkListener(23,LeaveRequestResponseHandler.this));
                    AlertDialog alert11 = builder.create();
                    alert11.show();
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 3)
        {
            // Reads a single pipe-joined value and uses it for an optional message dialog and the
            // incident date text.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {

                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");

                if(jsonRequestDetail.has("Table")) {
                    JSONArray jsonArray = jsonRequestDetail.getJSONArray("Table");
                    if (jsonArray.length() > 0) {
                        JSONObject value = jsonArray.getJSONObject(0);
                        String object = value.getString("Column1");
                        // The -1 limit keeps trailing empty fields, so "msg|" splits into "msg"
                        // and "". Only exactly two parts are accepted: "a|b|c" or a value without
                        // a pipe changes nothing.
                        String[] TYPE_VALUES = object.split("\\|", -1);
                        if(TYPE_VALUES.length == 2) {
                            String column1 = TYPE_VALUES[0];
                            String column2 = TYPE_VALUES[1];

                            // An empty first part shows no dialog, but the second part is still
                            // written to incidentDateTextView.
                            if(!column1.equals(""))
                            {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setCancelable(true);
                                builder.setMessage(column1);
                                builder.setInverseBackgroundForced(true);
                                // OK is handled by an AlertOkListener built with 25 and this
                                // handler.
                                builder.setPositiveButton("OK", new AlertOkListener(25,LeaveRequestResponseHandler.this));
                                AlertDialog alert11 = builder.create();
                                alert11.show();
                            }

                            activity.incidentDateTextView.setText(column2);
                        }
                    }
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 4)
        {
            // Main setup reply. It applies the per-attribute field configuration, optionally shows
            // guidelines, and fills the leave-type and incident-date lists and autofill data. For
            // a saved request it also selects the stored leave type and sets the date inputs from
            // calendarSelectedDate.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");

            if(ResponseCode.equals("200")) {


                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");
                // LeaveRequestConfig must exist, and each of its Table rows must carry all four
                // attribute fields, or getString throws partway through the rows.
                JSONObject jsonRequestObject = jsonRequestDetail.getJSONObject("LeaveRequestConfig");

                if (jsonRequestObject.has("Table")) {
                    JSONArray jsonArray = jsonRequestObject.getJSONArray("Table");

                    if (jsonArray.length() > 0) {

                        for (int i = 0; i < jsonArray.length(); i++) {

                            JSONObject fetchRequestObjectOption = jsonArray.getJSONObject(i);
                            String VC_ATTRIBUTE_NAME = fetchRequestObjectOption.getString("VC_ATTRIBUTE_NAME");
                            String I_MANDATORY = fetchRequestObjectOption.getString("I_MANDATORY");
                            String I_VISIBLE = fetchRequestObjectOption.getString("I_VISIBLE");
                            String VC_DESCRIPTION = fetchRequestObjectOption.getString("VC_DESCRIPTION");

                            // The text "null" is treated as no description, so the layout's own
                            // labels stay in place.
                            if (VC_DESCRIPTION.equals("null")) {
                                VC_DESCRIPTION = "";
                            }

                            // Each attribute name has its own independent check, and names not
                            // listed are ignored. FIRST_SECOND_HALF and REASON hide only on "0",
                            // so a value such as "2" shows them. The other attributes show only on
                            // "1", so "2" hides them.
                            if (VC_ATTRIBUTE_NAME.equals("FIRST_SECOND_HALF")) {
                                if (I_VISIBLE.equals("0")) {
                                    activity.halfDayLayout.setVisibility(View.GONE);
                                    activity.halfDayLabel.setVisibility(View.GONE);
                                } else {
                                    activity.halfDayLayout.setVisibility(View.VISIBLE);
                                    activity.halfDayLabel.setVisibility(View.VISIBLE);
                                }
                            }

                            // A shown reason block takes its label from the description.
                            // I_MANDATORY "0" hides mailImageView and any other value shows it.
                            if (VC_ATTRIBUTE_NAME.equals("REASON")) {
                                if (I_VISIBLE.equals("0")) {
                                    activity.reasonLayout.setVisibility(View.GONE);
                                } else {
                                    activity.reasonLayout.setVisibility(View.VISIBLE);

                                    if (!VC_DESCRIPTION.equals("")) {
                                        activity.contactTextView.setText(VC_DESCRIPTION);
                                    }

                                    if (I_MANDATORY.equals("0")) {
                                        activity.mailImageView.setVisibility(View.GONE);
                                    } else {
                                        activity.mailImageView.setVisibility(View.VISIBLE);
                                    }
                                }
                            }

                            // A non-empty description becomes both the title and the input hint;
                            // an empty one keeps the layout defaults.
                            if (VC_ATTRIBUTE_NAME.equals("CONTACT_ADDRESS1")) {
                                if (I_VISIBLE.equals("1")) {
                                    if (!VC_DESCRIPTION.equals("")) {
                                        activity.address1Title.setText(VC_DESCRIPTION);
                                        activity.address1Input.setHint(VC_DESCRIPTION);
                                    }

                                    activity.address1Layout.setVisibility(View.VISIBLE);

                                } else {
                                    activity.address1Layout.setVisibility(View.GONE);
                                }
                            }

                            // Same rules as CONTACT_ADDRESS1, applied to the second address views.
                            if (VC_ATTRIBUTE_NAME.equals("CONTACT_ADDRESS2")) {
                                if (I_VISIBLE.equals("1")) {
                                    if (!VC_DESCRIPTION.equals("")) {
                                        activity.address2Title.setText(VC_DESCRIPTION);
                                        activity.address2Input.setHint(VC_DESCRIPTION);
                                    }

                                    activity.address2Layout.setVisibility(View.VISIBLE);

                                } else {
                                    activity.address2Layout.setVisibility(View.GONE);
                                }
                            }

                            // Only the title changes here; no hint is set for the email field.
                            if (VC_ATTRIBUTE_NAME.equals("EMAIL_ID")) {
                                if (I_VISIBLE.equals("1")) {
                                    if (!VC_DESCRIPTION.equals("")) {
                                        activity.emailTitle.setText(VC_DESCRIPTION);
                                    }

                                    activity.emailLayout.setVisibility(View.VISIBLE);

                                } else {
                                    activity.emailLayout.setVisibility(View.GONE);
                                }
                            }

                            // As with email, only the title label takes the description.
                            if (VC_ATTRIBUTE_NAME.equals("CONTACT_NUMBER")) {
                                if (I_VISIBLE.equals("1")) {
                                    if (!VC_DESCRIPTION.equals("")) {
                                        activity.phoneTitle.setText(VC_DESCRIPTION);
                                    }

                                    activity.phoneLayout.setVisibility(View.VISIBLE);

                                } else {
                                    activity.phoneLayout.setVisibility(View.GONE);
                                }
                            }

                            // Chooses between the list-backed incidentPlaceInput and the static
                            // incidentDateInput, and records the choice in useIncidentDateValue.
                            // The DateOfIncidentList block below reads that flag, so the config
                            // loop must run first.
                            if (VC_ATTRIBUTE_NAME.equals("DATE_OF_INCIDENT_LIST")) {
                                if (I_VISIBLE.equals("1")) {
                                    activity.incidentPlaceInput.setVisibility(View.VISIBLE);
                                    Leave_V1RequestActivity.incidentDateInput.setVisibility(View.GONE);
                                    activity.useIncidentDateValue=true;
                                } else {
                                    activity.incidentPlaceInput.setVisibility(View.GONE);
                                    Leave_V1RequestActivity.incidentDateInput.setVisibility(View.VISIBLE);
                                    activity.useIncidentDateValue=false;
                                }
                            }

                            // Shows or hides the day-split section that position 0 fills with
                            // rows.
                            if (VC_ATTRIBUTE_NAME.equals("LEAVE_DATE_SPLITUP")) {
                                if (I_VISIBLE.equals("1")) {
                                    activity.dateSplitLayout.setVisibility(View.VISIBLE);

                                } else {
                                    activity.dateSplitLayout.setVisibility(View.GONE);
                                }
                            }

                            // Opens the guidelines dialog only when the attribute is visible and
                            // Guidelines is present. Each such row in the config table opens its
                            // own dialog.
                            if (VC_ATTRIBUTE_NAME.equals("ENABLE_GUIDELINE")) {
                                if (I_VISIBLE.equals("1")) {
                                    if(jsonRequestDetail.has("Guidelines")) {
                                        JSONObject jsonRequestObjectGuidelines = jsonRequestDetail.getJSONObject("Guidelines");
                                        String DisplaySequence ="";
                                        if (jsonRequestObjectGuidelines.has("TBLDisplayOrder")) {
                                            JSONArray jsonArray_DisplayOrderArray = jsonRequestObjectGuidelines.getJSONArray("TBLDisplayOrder");

                                            if(jsonArray_DisplayOrderArray.length() > 0)
                                            {
                                                JSONObject fetchColumnObject = jsonArray_DisplayOrderArray.getJSONObject(0);
                                                // Only the first display-order row counts. Its
                                                // DisplaySequence is used both as the bold heading
                                                // and as the key read from the first Table row.
                                                DisplaySequence = fetchColumnObject.getString("DisplaySequence");
                                            }
                                       }

                                        String description ="";
                                        if (jsonRequestObjectGuidelines.has("Table")) {
                                            JSONArray jsonArray_InsideInfo = jsonRequestObjectGuidelines.getJSONArray("Table");

                                            if(jsonArray_InsideInfo.length() > 0) {
                                                JSONObject fetchDetailObject = jsonArray_InsideInfo.getJSONObject(0);

                                                // When the first row lacks that key, description
                                                // stays empty and the dialog shows only the heading.
                                                if(fetchDetailObject.has(DisplaySequence))
                                                {
                                                    description = fetchDetailObject.getString(DisplaySequence);
                                                }
                                            }
                                        }

                                        LayoutInflater inflater1 = activity.getLayoutInflater();
                                        final View view1 = inflater1.inflate(R.layout.web_view, null, false);
                                        view1.setPadding(0, 0, 0, 0);
                                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                        WebView webview = (WebView) view1.findViewById(R.id.webview22);
                                        StringBuilder html = new StringBuilder();
                                        // The heading is wrapped in bold tags and followed by two
                                        // line breaks and then the description, and the result is
                                        // loaded into the WebView as UTF-8 HTML with no base URL.
                                        html.append("<b>").append(DisplaySequence).append("</b>").append("<br>").append("<br>").append(description);
                                        webview.loadDataWithBaseURL(null, html.toString(), "text/html", "UTF-8", null);
                                        TextView title = (TextView) view1.findViewById(R.id.webview_title);
                                        View view = inflater1.inflate(R.layout.guidelines_content, null);
                                        // The inflated guidelines_content view becomes the
                                        // dialog's custom title, and the close icon and wish_text
                                        // are looked up inside it.
                                        builder.setCustomTitle(view);
                                        ImageView close_dialog = (ImageView) view.findViewById(R.id.close_dialog);
                                        TextView text = (TextView) view.findViewById(R.id.wish_text);
                                        String alerttitle = "AMS Guidelines";
                                        // Receives the title text view, the title string, the
                                        // builder, the custom title view and the WebView layout,
                                        // and returns the dialog it shows.
                                        final AlertDialog alert11 = com.google.android.material.datepicker.ScreenSteps.showTitledDialog(text, alerttitle, builder, view, view1);
                                        // The close icon's listener is given the dialog so the
                                        // click can act on that same dialog.
                                        close_dialog.setOnClickListener(new ButtonClickListener(9,LeaveRequestResponseHandler.this, alert11));
                                    }
                                }
                            }
                        }
                    }
                }

                // Required; leaveTypeNames and leaveTypeIds are cleared and filled together so
                // both lists keep the same order, and both keep earlier contents when Table is
                // absent.
                JSONObject jsonLeaveTypeConfig = jsonRequestDetail.getJSONObject("LeaveTypeConfig");

                if (jsonLeaveTypeConfig.has("Table")) {
                    JSONArray jArray = jsonLeaveTypeConfig.getJSONArray("Table");

                    activity.leaveTypeNames.clear();
                    activity.leaveTypeIds.clear();
                    for (int h = 0; h < jArray.length(); h++) {
                        JSONObject Object = jArray.getJSONObject(h);

                        String TEXT_FIELD = Object.getString("TEXT_FIELD");
                        String VALUE_FIELD = Object.getString("VALUE_FIELD");

                        activity.leaveTypeNames.add(TEXT_FIELD);
                        activity.leaveTypeIds.add(new CodePair(TEXT_FIELD, VALUE_FIELD));
                    }
                }

                if (jsonRequestDetail.has("DateOfIncidentList")) {
                    // This list uses the keys TEXTFIELD and VALUEFIELD, without the underscore
                    // used by the leave-type lists.
                    JSONObject jsonIncidentList = jsonRequestDetail.getJSONObject("DateOfIncidentList");

                    if (jsonIncidentList.has("Table")) {

                        activity.incidentDates.clear();
                        activity.incidentDateNames.clear();

                        JSONArray jArray = jsonIncidentList.getJSONArray("Table");

                        for (int h = 0; h < jArray.length(); h++)
                        {
                            JSONObject Object = jArray.getJSONObject(h);

                            String TEXTFIELD = Object.getString("TEXTFIELD");
                            String VALUEFIELD = Object.getString("VALUEFIELD");

                            activity.incidentDates.add(new CodePair(TEXTFIELD,VALUEFIELD));
                            activity.incidentDateNames.add(TEXTFIELD);
                        }
                    }

                    // Puts back a saved incident choice: the label whose value equals
                    // incidentDateValue goes into incidentPlaceInput. This runs even without
                    // Table, in which case the lists from an earlier reply are searched.
                    if (activity.useIncidentDateValue && !activity.incidentDateValue.equals("")) {
                        for (int i = 0; i < activity.incidentDates.size(); i++) {

                            String LeaveTypeDateValue=((CodePair) activity.incidentDates.get(i)).value;
                            if (activity.incidentDateValue.equals(LeaveTypeDateValue)) {
                                activity.incidentPlaceInput.setText(((CodePair) activity.incidentDates.get(i)).key);
                            }
                        }
                    }
                }

                if (jsonRequestDetail.has("AutoFillData"))
                {
                    JSONObject jsonAutoFill = jsonRequestDetail.getJSONObject("AutoFillData");

                    if (jsonAutoFill.has("Table"))
                    {
                        JSONArray jArray = jsonAutoFill.getJSONArray("Table");

                        if (jArray.length() > 0)
                        {
                            // Only the first autofill row is used; missing keys and the text
                            // "null" both become empty strings.
                            JSONObject jsonObject = jArray.getJSONObject(0);

                            String VC_ADDRESS = "";

                            if (jsonObject.has("VC_ADDRESS"))
                                VC_ADDRESS = jsonObject.getString("VC_ADDRESS");

                            if (VC_ADDRESS.equals("null"))
                                VC_ADDRESS = "";

                            String VC_AUTO_MOBILE = "";

                            if (jsonObject.has("VC_AUTO_MOBILE"))
                                VC_AUTO_MOBILE = jsonObject.getString("VC_AUTO_MOBILE");

                            if (VC_AUTO_MOBILE.equals("null"))
                                VC_AUTO_MOBILE = "";

                            // Prefill happens only when requestId is "0", so values already on a
                            // saved request are not overwritten.
                            if (activity.requestId.equals("0"))
                            {
                                activity.address1Input.setText(VC_ADDRESS);
                                activity.phoneInput.setText(VC_AUTO_MOBILE);
                            }
                        }
                    }
                }

                // Same restore rule as the sub-leave branch, this time matching field 0 against
                // selectedLeaveId.
                for (int i = 0; i < activity.leaveTypeIds.size(); i++)
                {
                    String key = ((CodePair) activity.leaveTypeIds.get(i)).key;
                    String value = ((CodePair) activity.leaveTypeIds.get(i)).value;

                    if (!activity.requestId.equals("0"))
                    {
                        // Leave-type layout: 0 id, 1 timing switch, 2 attachment flag, 3 accepted
                        // file types, 4 maximum days, 5 incident flag, 6 rule value, 8 address
                        // flag, 9 day count, 14 ContactAddress1Required, 15 ContactNumber, 16
                        // attachment message. For example "12|1|1|pdf|30|0|3" gives id "12",
                        // attachment "1", types "pdf", max "30" and rule "3", with AddressRequired
                        // "" because there is no field 8.
                        String[] TYPE_VALUES = value.split("\\|");

                        if ((TYPE_VALUES.length > 0))
                        {

                            String LEAVE_TYPE_ID= TYPE_VALUES[0];
                            String LEAVE_TYPE_TIMINGSWITCH= TYPE_VALUES.length > 1 ? TYPE_VALUES[1] : "";
                            activity.attachmentRequired = TYPE_VALUES.length > 2 ? TYPE_VALUES[2] : "";
                            String ACCEPTED_FILE_TYPES= TYPE_VALUES.length > 3 ? TYPE_VALUES[3] : "";
                            String LEAVE_MAX_REQD_DAYS= TYPE_VALUES.length > 4 ? TYPE_VALUES[4] : "";
                            String INCIDENT_DETAILS = TYPE_VALUES.length > 5 ? TYPE_VALUES[5] : "";
                            String seven_day_rule = TYPE_VALUES.length > 6 ? TYPE_VALUES[6] : "";
                            String AddressRequired = TYPE_VALUES.length > 8 ? TYPE_VALUES[8] : "";

                            // A length of at least 10 is the same as the index 9 being present;
                            // the later checks follow the same pattern.
                            if (TYPE_VALUES.length >=10){
                                Leave_V1RequestActivity.defaultDayCount =TYPE_VALUES[9];
                            }

                            String ContactAddress1Required = "";
                            if (TYPE_VALUES.length >=15){
                                ContactAddress1Required = TYPE_VALUES[14];
                            }

                            String ContactNumber = "";
                            if (TYPE_VALUES.length >=16){
                                ContactNumber=TYPE_VALUES[15];
                            }

                            String AttachmentMessage = "";
                            if (TYPE_VALUES.length >=17){
                                AttachmentMessage = TYPE_VALUES[16];
                            }

                            if( LEAVE_TYPE_ID.equals(activity.selectedLeaveId) )
                            {
                                activity.leaveTypeInput.setText(key);

                                Leave_V1RequestActivity.leaveId = TYPE_VALUES[0];
                                activity.leaveTypeTimingSwitch = LEAVE_TYPE_TIMINGSWITCH;
                                // The maximum-days field must be a whole number. A value with
                                // fewer than five fields makes it empty, and parseLong then throws
                                // NumberFormatException.
                                activity.maxLeaveDays = Long.parseLong(LEAVE_MAX_REQD_DAYS);

                                // The policy fetch starts before the layouts below are set.
                                Leave_V1RequestActivity.fetchLeavePolicy(activity);

                                if (INCIDENT_DETAILS.equals("1"))
                                {
                                    activity.incidentDateLayout.setVisibility(View.VISIBLE);
                                } else {
                                    activity.incidentDateLayout.setVisibility(View.GONE);
                                }

                                if (ContactAddress1Required.equals("1"))
                                {
                                    activity.addDateLayout.setVisibility(View.VISIBLE);
                                    activity.addDateTextView.setText(ContactNumber);
                                } else {
                                    activity.addDateLayout.setVisibility(View.GONE);
                                }

                                if (AddressRequired.equals("1"))
                                {
                                    activity.addressLayout.setVisibility(View.VISIBLE);
                                } else
                                {
                                    activity.addressLayout.setVisibility(View.GONE);
                                }

                                if (activity.attachmentRequired.equals("1"))
                                {
                                    activity.attachmentLayout.setVisibility(View.VISIBLE);

                                    activity.allowedFileTypes=ACCEPTED_FILE_TYPES;

                                    // With AttachmentMessage "2MB" and types "pdf" the warning
                                    // reads "File should be <2MB,accepted types pdf".
                                    String ATTACH_INFO= "File should be <" + AttachmentMessage + ",accepted types " + ACCEPTED_FILE_TYPES;

                                    activity.attachmentWarningTextView.setText(ATTACH_INFO);

                                    // The attached-file row is shown only when attachmentFileName
                                    // already holds a name.
                                    if (!activity.attachmentFileName.equals(""))
                                    {
                                        activity.attachmentFileLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        activity.attachmentFileLayout.setVisibility(View.GONE);
                                    }
                                } else {
                                    activity.attachmentLayout.setVisibility(View.GONE);
                                    activity.attachmentFileLayout.setVisibility(View.GONE);
                                }

                                // A blank rule value counts as 0 so parseInt does not fail on it;
                                // any other non-numeric value still throws.
                                if (seven_day_rule.trim().equals(""))
                                {
                                    seven_day_rule="0";
                                }

                                // A positive value shows ruleLayout and starts fetchLeaveMaster; 0
                                // or a negative value hides it.
                                if (Integer.parseInt(seven_day_rule) > 0)
                                {
                                    activity.ruleLayout.setVisibility(View.VISIBLE);

                                    Leave_V1RequestActivity.fetchLeaveMaster(activity);
                                } else
                                {
                                    activity.ruleLayout.setVisibility(View.GONE);
                                }

                                activity.declarationCheckBox.setChecked(true);

                                activity.fetchSubLeaveDetails();
                            }
                        }
                    }
                }

                if (!activity.calendarSelectedDate.equals(""))
                {
                    // calendarSelectedDate is expected as "dd MMM yyyy", for example "05 Mar 2024", and
                    // is reformatted with datePattern. Locale.US makes the month names parse in
                    // English on any device locale.
                    DateFormat oldDateFormat = new SimpleDateFormat("dd MMM yyyy", Locale.US);
                    // The static dateFormat is rebuilt from datePattern on every reply that
                    // reaches this point, with the US locale.
                    Leave_V1RequestActivity.dateFormat = new SimpleDateFormat(Leave_V1RequestActivity.datePattern, Locale.US);
                    Date fromDateNew;

                    try {
                        fromDateNew = oldDateFormat.parse(activity.calendarSelectedDate);

                        // The same formatted date goes into both inputs, so the range starts and
                        // ends on that one day. A ParseException only prints a stack trace and
                        // leaves both inputs unchanged.
                        String dateString2 = Leave_V1RequestActivity.dateFormat.format(fromDateNew);
                        Leave_V1RequestActivity.fromDateInput.setText(dateString2);
                        Leave_V1RequestActivity.toDateInput.setText(dateString2);
                        new Leave_V1RequestActivity();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 5)
        {
            // Shows the dialog built from the Table rows through showApprovalHistory, titled with
            // the remove_last_day string, and reads no ValidationInfo.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {
                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");
                ArrayList<JsonResponse> list1 = new ArrayList<>();

                if (jsonRequestDetail.has("Table")) {
                    JSONArray jArray = jsonRequestDetail.getJSONArray("Table");

                    for (int i = 0; i < jArray.length(); i++) {
                        JSONObject parentObj = jArray.getJSONObject(i);
                        JsonResponse actual = new JsonResponse(parentObj);
                        list1.add(actual);
                    }
                }

                ArrayList displayOrderList = new ArrayList<>();
                // Required even when Table is empty; a reply without it throws before the size
                // check.
                JSONArray displayOrderJArray = jsonRequestDetail.getJSONArray("TBLDisplayOrder");

                for (int i = 0; i < displayOrderJArray.length(); ) {
                    JSONObject leaveObj = displayOrderJArray.getJSONObject(i);
                    String TableName = leaveObj.getString("TableName");
                    String DisplaySequence = leaveObj.getString("DisplaySequence");

                    // Stores the display order entry and returns the next index
                    i = JsonFieldHelper.addDisplayOrder(TableName, DisplaySequence, displayOrderList, i, 1);
                }
                // With no Table or no rows nothing is shown, although the display order was still
                // read.
                if (list1.size() > 0)
                    Leave_V1RequestActivity.showApprovalHistory(activity,list1,displayOrderList,activity.getString(R.string.remove_last_day));
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else if (position == 6)
        {
            // Puts the server's expected end date into the to-date input.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {
                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");
                if (jsonRequestDetail.has("Table")) {
                    JSONArray jArray = jsonRequestDetail.getJSONArray("Table");
                    if (jArray.length() > 0) {
                        JSONObject object = jArray.getJSONObject(0);
                        String message = object.getString("D_EXPECTED_TO_DATE");
                        // The value is written as received, without the reformatting applied to
                        // calendarSelectedDate in position 4.
                        Leave_V1RequestActivity.toDateInput.setText(message);
                    }
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
        else
        {
            // Reached for every position not handled above; loads the declaration text and the
            // notes shown behind the info icon.
            JSONObject authResponse = responseObj.getJSONObject("AuthenticationResponse");
            String ResponseCode = authResponse.getString("ResponseCode");
            String ResponseMessage = authResponse.getString("ResponseMessage");
            String RedirectScreen = authResponse.getString("RedirectScreen");
            if(ResponseCode.equals("200")) {
                // Both fields are reset and both views hidden first, so a reply whose Disclaimer
                // or Notes has no Table or no rows leaves them empty and hidden.
                activity.requestStatus = "";
                activity.requestMessage = "";

                activity.declarationLayout.setVisibility(View.GONE);
                activity.infoIcon.setVisibility(View.GONE);

                JSONObject jsonRequestDetail = responseObj.getJSONObject("RequestDetails");

                // Disclaimer and Notes must both be present or getJSONObject throws.
                JSONObject jsonRequestObjectDisclaimer = jsonRequestDetail.getJSONObject("Disclaimer");
                if (jsonRequestObjectDisclaimer.has("Table"))
                {
                    JSONArray jArray = jsonRequestObjectDisclaimer.getJSONArray("Table");

                    if (jArray.length() > 0) {
                        JSONObject Object = jArray.getJSONObject(0);
                        activity.requestMessage = Object.getString("VC_DISCLAIMER");

                        if (!activity.requestMessage.equals("")) {
                            activity.declarationLayout.setVisibility(View.VISIBLE);
                            // The disclaimer is treated as HTML, so its markup is rendered in the
                            // checkbox label rather than shown as raw text.
                            activity.declarationCheckBox.setText(Html.fromHtml(activity.requestMessage));
                        } else {
                            activity.declarationLayout.setVisibility(View.GONE);
                        }
                    }
                }

                JSONObject jsonRequestObjectPreview = jsonRequestDetail.getJSONObject("Notes");
                if (jsonRequestObjectPreview.has("Table")) {
                    JSONArray jArray = jsonRequestObjectPreview.getJSONArray("Table");

                    if (jArray.length() > 0) {
                        JSONObject Object = jArray.getJSONObject(0);
                        // The notes text is kept in requestStatus, and a non-empty value makes the
                        // info icon visible.
                        activity.requestStatus = Object.getString("VC_NOTES");

                        if (!activity.requestStatus.equals("")) {
                            activity.infoIcon.setVisibility(View.VISIBLE);
                        } else {
                            activity.infoIcon.setVisibility(View.GONE);
                        }
                    }
                }
            }
            else
            {
                Toast.makeText(activity, ResponseMessage, Toast.LENGTH_LONG).show();

                if(RedirectScreen.equals("Login"))
                {
                    SlidingDrawer slidingDrawer = new SlidingDrawer();
                    slidingDrawer.userLogout(activity);
                }
            }
        }
    }
}
