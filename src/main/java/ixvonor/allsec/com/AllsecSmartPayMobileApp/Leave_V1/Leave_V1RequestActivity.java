/*
 * Builds and submits an employee leave request form and handles its attachments. onCreate loads
 * session values from the encrypted "mypre" preferences into static fields, binds the views, posts
 * two opening requests and hands each click, touch and text change to a helper listener chosen by
 * an int code. The static fetch methods and fetchSubLeaveDetails post further JSON bodies to
 * AppConstants.baseUrl plus apiEndpoint, told apart by moduleId, and route the reply to
 * LeaveRequestResponseHandler with its own code. Picked or photographed files are checked in
 * onActivityResult and kept in attachmentBytes or attachmentList. submitLeaveRequest (moduleId 11)
 * and uploadAttachment (moduleId 10) then send the form with the day details built from
 * dayEntries. Session values, date inputs and day lists are static, so the static helpers and the
 * nested date pickers act on the most recently created instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.Html;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.datepicker.ScreenSteps;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ResponseDispatcher;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.Leave_Comp_Off.LeaveCompOffResponseHandler;
import app.adapters.CheckedChangeHandler;
import app.boxes.AppUtils;
import app.insurance.response.ButtonClickListener;
import app.insurance.response.DialogChoiceListener;
import streams.StreamUtils;
import http.HttpHeader;
import app.leave.LeaveDashboardConfigBuilder;
import app.leave.NamedBytes;
import app.leave.callbacks2.RecordAdapter;
import app.network2.ApiClient;
import app.leave.models.PendingItem;
import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/**
 * View.OnClickListener is implemented, but onClick below is empty; each listener set in onCreate
 * is a separate helper object that gets this activity and an int code picking its behaviour.
 */
public class Leave_V1RequestActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Date picker for addDateInput: it opens on the date held in datestring and writes the picked
     * day back into the static addDateInput, so it acts on the input of the most recently created
     * activity.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentAddInsidentDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Text of the date input when the picker was made; the placeholder datePatternUpper,
         * "DD/MM/YYYY" for the pattern dd/MM/yyyy, stands for no date chosen yet.
         */
        String datestring = "";

        /** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
        public DatePickerFragmentAddInsidentDate() {
            this(datePatternUpper);
        }

        /**
         * Callers pass the current text of the date input so the picker opens on that date.
         */
        public DatePickerFragmentAddInsidentDate(String string) {
            this.datestring = string;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Starts at the current moment; this is the date shown when the text is the
            // placeholder or cannot be parsed.
            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;
            // The placeholder means no date has been chosen, so the picker opens on today.
            if (datestring.equals(Leave_V1RequestActivity.datePatternUpper)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                // Parsed with datePattern in Locale.US; a text starting 05/03/ sets day 5 and
                // Calendar month 2, because Calendar months count from 0.
                SimpleDateFormat formatter1 = new SimpleDateFormat(datePattern, Locale.US);
                try {
                    Date date = formatter1.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    // An unparsable text, such as a partly typed one, does not stop the dialog;
                    // the picker falls back to today.
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }
            }
            // The month goes in zero-based, exactly as Calendar returned it, which is what
            // DatePickerDialog expects.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView title = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, title);
            title.setPadding(20, 20, 20, 20);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setText(getString(R.string.select_date));
            // The custom title, the two colour strings and the int flag are handed to
            // ExtendedHoursUtils.styleDatePicker; setTitle below also sets the plain title text.
            ExtendedHoursUtils.styleDatePicker("#ff0000", title,
                    "#FFD2DAA7", datePickerDialog, 0x00060000);
            datePickerDialog.setTitle((getString(R.string.select_date)));
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker reports the month zero-based, the same way Calendar.set takes it, so no
            // shift is needed; the time of day left over from getInstance is not part of the
            // formatted text.
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
            // The day is written in dd/MM/yyyy, the pattern onCreateDialog and the request
            // builders parse, so the next opening of the picker lands on this day.
            ExtendedHoursUtils.setFormattedDate(cal, formatter, addDateInput);
        }
    }

    // touch listeners of the date inputs
    public final LeaveRequestTouchListener toDateTouchListener = new LeaveRequestTouchListener(this, 3);
    /**
     * These listeners are created with the activity, before onCreate runs, so onCreate can attach
     * them; the int code (4 here, 3 for the to date) chooses what LeaveRequestTouchListener does
     * for that input.
     */
    public final LeaveRequestTouchListener fromDateTouchListener = new LeaveRequestTouchListener(this, 4);
    /**
     * Codes 5 and 6 go to contactInput and alternateContactInput. These inputs sit in the views
     * with ids contactInputLayout and alternateContactInputLayout, which onCreate binds to
     * halfDayLayout and halfDayLabel.
     */
    public final LeaveRequestTouchListener contactTouchListener = new LeaveRequestTouchListener(this, 5);
    public final LeaveRequestTouchListener alternateContactTouchListener = new LeaveRequestTouchListener(this, 6);

    /**
     * Same picker as DatePickerFragmentAddInsidentDate, but the chosen day goes to the static
     * incidentDateInput.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragmentInsidentDate extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        String datestring = "";

        /** The framework re-creates a shown picker (a turn of the screen) through this one; it opens on today. */
        public DatePickerFragmentInsidentDate() {
            this(datePatternUpper);
        }

        public DatePickerFragmentInsidentDate(String string) {
            this.datestring = string;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            final Calendar c = Calendar.getInstance();
            int year = 0;
            int month = 0;
            int day = 0;
            // As in the other picker, the placeholder opens on today and any other text is parsed
            // with datePattern.
            if (datestring.equals(Leave_V1RequestActivity.datePatternUpper)) {
                year = c.get(Calendar.YEAR);
                month = c.get(Calendar.MONTH);
                day = c.get(Calendar.DAY_OF_MONTH);
            } else {
                SimpleDateFormat formatter1 = new SimpleDateFormat(datePattern, Locale.US);
                try {
                    Date date = formatter1.parse(datestring);
                    c.setTime(date);
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                    year = c.get(Calendar.YEAR);
                    month = c.get(Calendar.MONTH);
                    day = c.get(Calendar.DAY_OF_MONTH);
                }
            }
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            TextView title = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, title);
            title.setPadding(20, 20, 20, 20);
            title.setGravity(Gravity.CENTER);
            title.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            title.setText(getString(R.string.select_date));
            ExtendedHoursUtils.styleDatePicker("#ff0000", title,
                    "#FFD2DAA7", datePickerDialog, 0x00060000);
            datePickerDialog.setTitle((getString(R.string.select_date)));
            return datePickerDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            SimpleDateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
            // Writes into incidentDateInput. When isCompOffDate is set, isFormValid and both
            // request builders read compOffDate instead of this text.
            ExtendedHoursUtils.setFormattedDate(cal, formatter, incidentDateInput);
        }
    }

    /**
     * Posts moduleId "7" with the session values, the static leaveId and this activity's
     * leavePolicyId; LeaveRequestResponseHandler handles the reply with code 3. The static session
     * fields are filled in onCreate, so this needs onCreate to have run first.
     */
    public static void fetchLeaveMaster(Leave_V1RequestActivity leaveActivity) {
        String main_url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        leaveActivity.getResources().getString(R.string.empty_json);
        try {
            // On a key the object does not hold yet, accumulate stores the value like put. A
            // second accumulate of the same key would turn the value into a JSONArray, so each key
            // here is added only once.
            jsonObject.accumulate("moduleId", "7");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("leaveId", leaveId);
            jsonObject.accumulate("leavePolicyId", leaveActivity.leavePolicyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(leaveActivity).postPinChange(main_url, jsonObject, new LeaveRequestResponseHandler(leaveActivity, 3));
    }

    /**
     * Posts moduleId "3" with the current leaveId, leavePolicyId and mobileUserId;
     * LeaveRequestResponseHandler handles the reply with code 1. onCreate posts the same module
     * with both ids fixed at "0" and uses code 4 instead.
     */
    public static void fetchLeavePolicy(Leave_V1RequestActivity leaveActivity) {
        String main_url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        leaveActivity.getResources().getString(R.string.empty_json);
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("leaveId", leaveId);
            jsonObject.accumulate("leavePolicyId", leaveActivity.leavePolicyId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(leaveActivity).postPinChange(main_url, jsonObject, new LeaveRequestResponseHandler(leaveActivity, 1));
    }

    /**
     * Shows the approval history in a dialog. A RecordAdapter gets the activity, the row data and
     * the column configuration through its public fields and fills the RecyclerView of
     * dialog_leave_history, while dialog_custom_title supplies a title with a close icon. The raw
     * lists are handed over as they are, so their element types must match what RecordAdapter
     * reads.
     */
    public static void showApprovalHistory(Leave_V1RequestActivity InfoDisplayer, ArrayList arrayList_rowdata,
                                           ArrayList arrayList_columnConfig, String message) {
        RecordAdapter leaveAdapter = new RecordAdapter();
        leaveAdapter.context = InfoDisplayer;
        leaveAdapter.records = arrayList_rowdata;
        leaveAdapter.columnConfigs = arrayList_columnConfig;

        SharedPreferences sp_mypre = AppUtils.getEncryptedPrefs(InfoDisplayer, "mypre");
        sp_mypre.edit();
        sp_mypre.getString("mobileUserName", "");
        sp_mypre.getString("sessionKey", "");
        sp_mypre.getString("companyId", "");
        sp_mypre.getString("employeeId", "");
        sp_mypre.getString("role", "");
        sp_mypre.getString("COMPANYCODE", "");
        sp_mypre.getString("mobileUserId", "");
        LayoutInflater inflater = InfoDisplayer.getLayoutInflater();
        // Inflated without a parent; setView below places it inside the dialog, and its padding is
        // set to zero just after.
        View convertView = (View) inflater.inflate(R.layout.dialog_leave_history,
                null, false);

        final RecyclerView lv = (RecyclerView) convertView.findViewById(R.id.historyList);
        convertView.setPadding(0, 0, 0, 0);
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(InfoDisplayer);
        lv.setAdapter(leaveAdapter);
        // A RecyclerView lays out no rows until it has a layout manager, so the list needs this
        // line to appear.
        lv.setLayoutManager(new LinearLayoutManager(InfoDisplayer));

        LayoutInflater inflaternew = InfoDisplayer.getLayoutInflater();
        View dialgview = inflaternew.inflate(R.layout.dialog_custom_title, null);
        dialog.setCustomTitle(dialgview);
        final ImageView closebutonimg = (ImageView) dialgview.findViewById(R.id.closeIcon);
        final TextView messagetxt = (TextView) dialgview.findViewById(R.id.dialogTitle);
        // The message is read as HTML, so any markup in it is rendered in the title.
        messagetxt.setText(Html.fromHtml(message));
        dialog.setCustomTitle(dialgview);
        dialog.setView(convertView);
        // show() returns the dialog, and the close listener needs that dialog to dismiss it, so
        // the listener is attached after the dialog is shown.
        final androidx.appcompat.app.AlertDialog alert = dialog.show();

        // ButtonClickListener with code 8 and the shown dialog handles taps on the close icon.
        closebutonimg.setOnClickListener(new ButtonClickListener(8, InfoDisplayer, alert));

    }

    /**
     * Asks the server for the day count of the chosen range. The scroll view is made visible
     * first; then moduleId "26", submodule "1", the requestId and the two date texts are posted,
     * and LeaveRequestResponseHandler handles the reply with code 0.
     */
    public static void fetchDayCount(Leave_V1RequestActivity leaveActivity) {
        leaveActivity.scrollView.setVisibility(View.VISIBLE);
        String main_url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        leaveActivity.getResources().getString(R.string.empty_json);
        try {
            jsonObject.accumulate("moduleId", "26");
            jsonObject.accumulate("submoduleId", "1");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("requestId", leaveActivity.requestId);
            // The dates are sent as the inputs show them, in dd/MM/yyyy or as the placeholder.
            // They are not converted to serverDatePattern the way the day details are.
            jsonObject.accumulate("fromDate", fromDateInput.getText().toString());
            jsonObject.accumulate("toDate", toDateInput.getText().toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(leaveActivity).postPinChange(main_url, jsonObject, new LeaveRequestResponseHandler(leaveActivity, 0));
    }

    public static void parsePendingItems() {
        for (int i = 0; i < pendingItems.size(); i++) {
            String s = ((PendingItem) pendingItems.get(i)).value;
            // split takes a regex, so the pipe is escaped to split on the literal character. Each
            // value needs at least three parts; with fewer, indexing vals[1] or vals[2] throws
            // ArrayIndexOutOfBoundsException.
            String[] vals = s.split("\\|");
            String startdate = vals[0];
            String enddate = vals[1];
            String days = vals[2];
        }
    }

    /**
     * Checks the form in a fixed order and stops at the first problem. Each empty branch means
     * invalid and leaves isvalid false; only the last else sets it to true. No message is shown
     * here, so the caller has to tell the user. Email and phone are optional: an empty field skips
     * its check, while a non-empty phone fails when UiHelper.trimmedLength of the input is below
     * 10, as for 98765.
     */
    public static boolean isFormValid(Leave_V1RequestActivity leaveActivity) {
        boolean isvalid = false;
        String leaveType = leaveActivity.leaveTypeInput.getText().toString();
        // The rules in order: a leave type is needed. A shown sub-leave, from date, to date or add
        // date must not be empty or still the placeholder. A shown incident date needs compOffDate
        // when isCompOffDate is set, and a non-placeholder text otherwise. A reason is needed
        // while mailImageView is visible, a non-empty email must match emailPattern, and a shown
        // declaration must be checked.
        if (leaveType.equals("")) {
        } else if (leaveActivity.subLeaveLayout.getVisibility() == View.VISIBLE && leaveActivity.subLeaveInput.getText().toString().equals("")) {
        } else if (leaveActivity.fromDateLayout.getVisibility() == View.VISIBLE && fromDateInput.getText().toString().equals(datePatternUpper)) {
        } else if (leaveActivity.toDateLayout.getVisibility() == View.VISIBLE && toDateInput.getText().toString().equals(datePatternUpper)) {
        } else if (leaveActivity.incidentDateLayout.getVisibility() == View.VISIBLE && (leaveActivity.isCompOffDate ? leaveActivity.compOffDate.equals("") : incidentDateInput.getText().toString().equals(datePatternUpper))) {
        } else if (leaveActivity.addDateLayout.getVisibility() == View.VISIBLE && addDateInput.getText().toString().equals(datePatternUpper)) {
        } else if (leaveActivity.mailImageView.getVisibility() == View.VISIBLE && leaveActivity.reasonInput.getText().toString().equals("")) {
        } else if (!leaveActivity.emailInput.getText().toString().equals("") && !Pattern.compile(leaveActivity.emailPattern).matcher(leaveActivity.emailInput.getText().toString()).matches()) {
        } else if (!leaveActivity.phoneInput.getText().toString().equals("") && UiHelper.trimmedLength(leaveActivity.phoneInput) < 10) {
        } else if (leaveActivity.declarationLayout.getVisibility() == View.VISIBLE && !leaveActivity.declarationCheckBox.isChecked()) {
        } else {
            isvalid = true;
        }
        return isvalid;
    }

    /**
     * Sends the form with an attachment's file name and request id under moduleId "10", then hands
     * the reply to LeaveResponseCallback with status and code 0. The dates, day types, ids, split
     * flag, incident and add dates and day details are built the same way as in
     * submitLeaveRequest.
     */
    public static void uploadAttachment(Leave_V1RequestActivity leaveActivity, String attachedFileName,
                                                 String attachmentRequestId, String status) {
        String insertLeaveReqUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        leaveActivity.getResources().getString(R.string.empty_json);
        JSONArray jsonArray = new JSONArray();
        // the day details are sent only when at least one day is not a full day
        for (int i = 0; i < dayEntries.size(); i++) {
            // A full-day entry does not start the detail list; the scan moves on to the next
            // entry.
            if (((LeaveDashboardConfigBuilder) dayEntries.get(i)).description.equals("FD")) {
                continue;
            }
            // For entries FD, FH, FD: index 0 is skipped, and index 1 runs this inner loop, which
            // writes all three entries, full days included. The break below then ends the outer
            // scan, so no entry is written twice. With FD entries only, no object is written.
            for (int j = 0; j < dayEntries.size(); j++) {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    DateFormat inputFormat = new SimpleDateFormat(datePattern, Locale.US);
                    String str = ((LeaveDashboardConfigBuilder) dayEntries.get(j)).attributeName;
                    if (!str.equals("")) {
                        // attributeName holds the day in datePattern and is rewritten in
                        // serverDatePattern with Locale.US month names, so a text starting 05/03/
                        // becomes one starting 05-Mar-. An empty attributeName is sent empty.
                        Date date = inputFormat.parse(str);
                        SimpleDateFormat outputFormat = new SimpleDateFormat(serverDatePattern, Locale.US);
                        str = outputFormat.format(date);
                    }
                    jsonObject1.accumulate("S_DATE", str);
                    jsonObject1.accumulate("C_DAY", ((LeaveDashboardConfigBuilder) dayEntries.get(j)).description);
                    jsonArray.put(jsonObject1);
                } catch (Exception e) {
                    // A parse failure drops only that entry; the loop goes on with the next one.
                    e.printStackTrace();
                }
            }
            break;
        }
        try {
            String cf_date;
            // A comp-off date replaces the incident input, and the placeholder in either date
            // input is sent as an empty string. The texts are trimmed here, while
            // submitLeaveRequest compares them untrimmed.
            if (leaveActivity.isCompOffDate) {
                cf_date = leaveActivity.compOffDate;
            } else {
                cf_date = incidentDateInput.getText().toString().trim();
                if (cf_date.equals(datePatternUpper)) {
                    cf_date = "";
                }
            }
            String cf_addDate = addDateInput.getText().toString().trim();
            if (cf_addDate.equals(datePatternUpper)) {
                cf_addDate = "";
            }
            // The split switch becomes "1" when on and "0" when off.
            String dateslistspltStr = dateSplitSwitch.isChecked() ? "1" : "0";
            jsonObject.accumulate("moduleId", "10");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("companyCode", companyCode);
            jsonObject.accumulate("requestId", attachmentRequestId);
            jsonObject.accumulate("fileName", attachedFileName);
            jsonObject.accumulate("fromDate", fromDateInput.getText().toString());
            jsonObject.accumulate("toDate", toDateInput.getText().toString());
            // fromDayType and toDayType are static and start as "FD" from the static block.
            jsonObject.accumulate("fromDay", fromDayType);
            jsonObject.accumulate("toDay", toDayType);
            jsonObject.accumulate("leavePolicyId", leaveActivity.leavePolicyId);
            jsonObject.accumulate("leaveId", leaveId);
            // When subLeaveId holds the text "null", the key is left out of the body; otherwise
            // its value is sent, "0" by default.
            if (!leaveActivity.subLeaveId.equals("null")) {
                jsonObject.accumulate("subLeaveId", leaveActivity.subLeaveId);
            }
            jsonObject.accumulate("dateSplitFlag", dateslistspltStr);
            jsonObject.accumulate("date", cf_date);
            jsonObject.accumulate("addDate", cf_addDate);
            jsonObject.accumulate("TYLEAVE_DETAILS", jsonArray);
            // The post sits inside the try, so a JSONException while the body is built sends
            // nothing. This path uses code 0; submitLeaveRequest uses code 1.
            new ApiClient(leaveActivity).postPinChange(insertLeaveReqUrl, jsonObject, new LeaveResponseCallback(leaveActivity, status, 0));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes each byte as two uppercase hex digits followed by a dash, the last byte included, so
     * three bytes give 9 characters. String.format treats a negative Byte as unsigned, so -1
     * prints as FF.
     */
    public static String ByteArrayToString(byte[] ba) {
        // The capacity allows two characters per byte; the dashes make the builder grow past it,
        // which StringBuilder handles on its own.
        StringBuilder hex = new StringBuilder(ba.length * 2);
        for (byte b : ba)
            hex.append(String.format("%02X-", b));
        return hex.toString();
    }

    // compares the leading bytes (as hex) with the signature of the given file type
    public static boolean isValidFileSignature(String filebytes, String ftype) {
        // Stays false unless a matching case returns true directly. A known type whose prefix
        // differs breaks out of the switch and reaches the final return with false.
        boolean result = false;
        List<String> filetype_list1 = Arrays.asList(new String[]{".PDF", ".PNG", ".JPG", ".JPEG", ".DOC", ".DOCX"
                , ".XLS", ".XLSX", ".GIF", ".ZIP", ".MSG"});
        // ftype must be uppercase with its leading dot, as onActivityResult builds it with
        // ".".concat(ext.toUpperCase()); ".pdf" in lower case is not found and gives false.
        if (filetype_list1.contains(ftype)) {
            switch (ftype) {
                case ".PDF":
                    // Each byte takes three characters in ByteArrayToString's text. So 11
                    // characters are four bytes without the last dash, 17 are six bytes, 5 are two
                    // and 23 are eight. A text shorter than the compared length makes substring
                    // throw StringIndexOutOfBoundsException.
                    if (filebytes.substring(0, 11).equals("25-50-44-46"))
                        return true;
                    break;
                case ".PNG":
                    if (filebytes.substring(0, 17).equals("89-50-4E-47-0D-0A"))
                        return true;
                    break;
                case ".JPG":
                    // JPG and JPEG share the same two-byte check.
                    if (filebytes.substring(0, 5).equals("FF-D8"))
                        return true;
                    break;
                case ".JPEG":
                    if (filebytes.substring(0, 5).equals("FF-D8"))
                        return true;
                    break;
                case ".DOC":
                    // DOC and XLS share the same eight-byte check.
                    if (filebytes.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1"))
                        return true;
                    break;
                case ".DOCX":
                    // DOCX accepts either of two eight-byte prefixes; XLSX, ZIP and MSG accept
                    // only the second of them.
                    if (filebytes.substring(0, 23).equals("50-4B-03-04-14-00-08-08")
                            || filebytes.substring(0, 23).equals("50-4B-03-04-14-00-06-00"))
                        return true;
                    break;
                case ".XLS":
                    if (filebytes.substring(0, 23).equals("D0-CF-11-E0-A1-B1-1A-E1"))
                        return true;
                    break;
                case ".XLSX":
                    if (filebytes.substring(0, 23).equals("50-4B-03-04-14-00-06-00"))
                        return true;
                    break;
                case ".GIF":
                    if (filebytes.substring(0, 17).equals("47-49-46-38-39-61"))
                        return true;
                    break;
                case ".ZIP":
                    if (filebytes.substring(0, 23).equals("50-4B-03-04-14-00-06-00"))
                        return true;
                    break;
                case ".MSG":
                    if (filebytes.substring(0, 23).equals("50-4B-03-04-14-00-06-00"))
                        return true;
                    break;
            }
        } else
            result = false;
        // A type outside the list of eleven also returns false.
        return result;
    }

    static {
        // Runs once, when the class loads. These fields have no initializers of their own, so they
        // keep the values set here, and serverDatePattern, being final, can only be set here.
        // Being static, they are not reset by onCreate and carry over from one activity to the
        // next.
        serverDatePattern = "dd-MMM-yyyy";
        fromDayType = "FD";
        toDayType = "FD";
        defaultDayCount = "0";
        leaveId = "0";
    }

    public static SimpleDateFormat dateFormat;

    /**
     * Encrypted preferences named "mypre", opened in onCreate and read into the session fields
     * below.
     */
    public static SharedPreferences preferences;
    /**
     * Session values copied from the preferences in onCreate and sent by the request builders; a
     * key that is absent gives an empty string.
     */
    public static String sessionKey;
    public static String companyId;
    public static String employeeId;
    public static String mobileUserId;
    public static String role;
    public static String companyCode;
    public static String employeeCode;

    /**
     * PendingItem objects whose value holds pipe-separated parts; each onCreate replaces the list
     * with a new one.
     */
    public static ArrayList pendingItems;

    /**
     * Held statically so the static request builders and the nested date pickers can reach them;
     * each onCreate points them at that activity's views.
     */
    public static TextInputEditText incidentDateInput, addDateInput, fromDateInput, toDateInput, alternateContactInput, contactInput;

    public static String selectedFileName = null;

    public static String pendingFileName = null;

    /**
     * Pattern of the dates in the inputs. The pickers parse and format with it, and the request
     * builders read dayEntries dates with it.
     */
    public static String datePattern = "dd/MM/yyyy";
    public static String displayDatePattern = "dd/MM/yyyy";
    /**
     * Static so the request builders can read it; when checked, the builders send dateSplitFlag
     * "1".
     */
    public static Switch dateSplitSwitch;
    /**
     * LeaveDashboardConfigBuilder entries, one per day. attributeName holds the day in datePattern
     * or is empty, and description holds the day type, where "FD" is a full day. The request
     * builders turn them into TYLEAVE_DETAILS.
     */
    public static ArrayList dayEntries;

    /**
     * Placeholder shown in empty date inputs, "DD/MM/YYYY". onCreate derives it again from
     * datePattern, and the checks for an unset date in this class compare against it.
     */
    public static String datePatternUpper = "dd/MM/yyyy".toUpperCase();
    /**
     * Format of S_DATE in the day details, assigned in the static block.
     */
    public static final String serverDatePattern;
    /**
     * Sent as fromDay and toDay; both start as "FD".
     */
    public static String fromDayType;
    public static String toDayType;
    public static String defaultDayCount;
    /**
     * Id of the chosen leave type, sent as leaveId; "0" until it is set.
     */
    public static String leaveId;

    public Toolbar toolbar;
    public TextView titleTextView, leaveTypeTextView, dateSplitTextView, toDateTextView, incidentDateTextView, addDateTextView;
    public TextView contactTextView, ruleTextView, attachmentTextView, attachmentWarningTextView, attachmentDeleteIcon;
    public ImageView showHistoryIcon, mailImageView, attachmentIcon;
    public TextInputEditText leaveTypeInput, subLeaveInput, reasonInput, address1Input, address2Input, emailInput, phoneInput;
    public TextInputEditText incidentPlaceInput;
    public LinearLayout subLeaveLayout;
    public LinearLayout leaveTypeLayout;
    /** The reason section: shown per the REASON attribute, and a shown one needs a reason. */
    public LinearLayout reasonLayout;
    public LinearLayout attachmentLayout, dateSplitLayout;
    public LinearLayout incidentDateLayout, addDateLayout, ruleLayout, contactLayout, attachmentFileLayout, noAddressLayout, addressLayout, superiorAddressLayout, fromDateLayout, toDateLayout;
    public Button resetButton, submitButton, ruleButton;
    public LinearLayout firstDynamicLayout, secondDynamicLayout;

    public AlertDialog.Builder dialogBuilder;
    public String linkDescription;
    public String attachmentName = "", pageTitle;
    /**
     * pendingPermissionAction holds the attachment choice waiting for a permission;
     * onRequestPermissionsResult passes it back to handleAttachmentSource. submitLeaveRequest
     * refills the other text fields from their inputs.
     */
    public String pendingPermissionAction = "", reason = "", contactAddress1 = "", contactAddress2 = "", emailId = "", contactNo = "";
    /**
     * leavePolicyId, subLeaveId and requestId are sent as "0" until set. allowedFileTypes is a
     * comma-separated list of extensions with their dots, which openFilePicker trims and
     * uppercases.
     */
    public String leavePolicyId = "0", subLeaveId = "0", fileName = "", requestId = "0", leaveTypeName = "", allowedFileTypes = "", fromDayValue = "", toDayValue = "";

    /**
     * attachmentFileName is the file name that downloadAttachment asks the server for.
     */
    public String leaveBalance = "", minimumDays = "", maximumDays = "", noticeDays = "", attachmentRequired = "", attachmentFileName = "", halfDayAllowed = "", weekendIncluded = "", holidayIncluded = "";
    public String leaveRuleText = "", approverName = "", attachmentPath = "", dateRangeText = "";
    public String statusText = "";
    /**
     * Size limit in KB for picked files. A pick is kept only when its whole-KB size is below this
     * limit, so at the default of 0 every pick is refused.
     */
    public long maxAttachmentSizeKb = 0;

    /**
     * Passed as EXTRA_ALLOW_MULTIPLE. A multi-file pick comes back as ClipData and fills
     * attachmentList.
     */
    public boolean allowMultipleFiles = false;
    public ArrayList leaveTypeNames, leaveTypeIds, subLeaveNames, subLeaveIds, policyNames, policyIds;
    public String leaveCode;
    /**
     * The local part is word characters, dots and dashes. The domain is either a bracketed
     * three-number start or labels that each end in a dot. It ends in two to four letters or one
     * to three digits, with an optional closing bracket.
     */
    public final String emailPattern = "^([\\w-\\.]+)@((\\[[0-9]{1,3}\\.[0-9]{1,3}\\.[0-9]{1,3}\\.)|(([\\w-]+\\.)+))([a-zA-Z]{2,4}|[0-9]{1,3})(\\]?)$";

    /**
     * When isCompOffDate is set, compOffDate stands in for the incident date text in isFormValid,
     * submitLeaveRequest and uploadAttachment.
     */
    public String compOffDate = "";
    public boolean isCompOffDate = false;

    public String lastFromDate = "";
    public String lastToDate = "";

    /**
     * The request being edited, as the launching intent and the response handlers leave it: its
     * leave, policy and sub-leave ids, its dates, and the flags the leave type configuration sets.
     */
    public static String selectedLeaveId = "", selectedFromDate = "", selectedToDate = "";
    public String selectedLeavePolicyId = "", selectedSubLeaveId = "", currentRequestId = "0", leaveDate = "", addDate = "",
            selectedDate = "", calendarSelectedDate = "", selectedDayType = "", incidentDateValue = "", leaveTypeTimingSwitch = "",
            requestStatus = "", requestMessage = "";
    public long maxLeaveDays = 0;
    /** The incident date list (DateOfIncidentList): the texts shown and their text/value pairs. */
    public ArrayList incidentDateNames = new ArrayList(), incidentDates = new ArrayList();
    public boolean useIncidentDateValue = false;

    public ArrayList balanceList, dayTypeList;

    /**
     * attachmentList holds the files of a multi-file pick as name and bytes; it is cleared at the
     * start of each such pick.
     */
    public ArrayList<NamedBytes> attachmentList, existingAttachments;

    public LinearLayout dateSplitRowsLayout, noFromToDateLayout;
    public NestedScrollView scrollView;
    public TextView topTextView, address1Title, address2Title, emailTitle, phoneTitle;
    public CheckBox declarationCheckBox;
    public LinearLayout declarationLayout;
    public TextView superiorContactTitle;

    /**
     * Request code of the SaveFile permission request below API 33. For this code,
     * onRequestPermissionsResult calls downloadAttachment whatever the grant results are.
     */
    public final int saveFilePermissionCode = 602;
    public final String[] allDayTypes = {"Full Day", "First Half", "Second Half"};
    public final String[] firstHalfDayTypes = {"Full Day", "First Half"};
    public final String[] secondHalfDayTypes = {"Full Day", "Second Half"};
    public final String[] defaultDayTypes = {"Full Day", "First Half", "Second Half"};
    public final String[] firstHalfOnly = {"First Half"};
    public final String[] secondHalfOnly = {"Second Half"};

    public LinearLayout address1Layout, address2Layout, emailLayout, phoneLayout;
    /**
     * Bytes of a single picked file or a camera photo; set to null when a pick is refused.
     */
    public byte[] attachmentBytes;
    public AppCompatImageView infoIcon;
    public TextView infoTextView;
    /** The from-day and to-day half-day sections, shown per the FIRST_SECOND_HALF attribute. */
    public View halfDayLayout, halfDayLabel;
    /** The sub-leave label, its text set from the chosen leave type; the reason counter. */
    public TextView subLeaveLabel, tv_count;
    /** The location search: its text, its suggestion list and the list's items. */
    public EditText et_location;
    public ListView LocationLV;
    public ArrayList Suggessionlist1 = new ArrayList();

    /**
     * Activity result launchers must be registered before the activity starts, and a field
     * initializer does that during construction. This launcher asks for READ_MEDIA_IMAGES on API
     * 33 and up, and CameraPermissionCallback with code 0 gets the result.
     */
    public final ActivityResultLauncher<String> mediaPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new CameraPermissionCallback(0, this)
    );

    /**
     * Asks for READ_MEDIA_IMAGES for the SaveFile action; PermissionResultCallback gets the
     * result.
     */
    public final ActivityResultLauncher<String> saveFilePermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new PermissionResultCallback(this)
    );
    /**
     * Asks for CAMERA for Take Photo once READ_MEDIA_IMAGES is granted;
     * RetryPermissionResultCallback gets the result.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher = registerForActivityResult(
            new ActivityResultContracts.RequestPermission(),
            new RetryPermissionResultCallback(this)
    );

    /**
     * The order matters: the views are bound and the session fields loaded before the requests are
     * posted, because the request bodies read those fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_leave_request);
        // The placeholder is derived again from datePattern before the date inputs are set to it
        // further down.
        datePatternUpper = datePattern.toUpperCase();

        AppBarLayout appBarLayout = (AppBarLayout) findViewById(R.id.appBarLayout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        titleTextView = (TextView) findViewById(R.id.titleText);
        leaveTypeLayout = (LinearLayout) findViewById(R.id.leaveTypeLayout);
        subLeaveLayout = (LinearLayout) findViewById(R.id.subLeaveLayout);
        attachmentLayout = (LinearLayout) findViewById(R.id.attachmentLayout);
        findViewById(R.id.fromDateTitle);
        fromDateLayout = (LinearLayout) findViewById(R.id.fromDateLayout);
        findViewById(R.id.toDateTitle);
        toDateLayout = (LinearLayout) findViewById(R.id.toDateLayout);
        dateSplitLayout = (LinearLayout) findViewById(R.id.dateSplitLayout);
        incidentDateLayout = (LinearLayout) findViewById(R.id.incidentDateLayout);
        addDateLayout = (LinearLayout) findViewById(R.id.addDateLayout);
        ruleLayout = (LinearLayout) findViewById(R.id.ruleLayout);
        contactLayout = (LinearLayout) findViewById(R.id.contactLayout);
        attachmentFileLayout = (LinearLayout) findViewById(R.id.attachmentFileLayout);
        showHistoryIcon = (ImageView) findViewById(R.id.homeIcon);
        findViewById(R.id.attachmentWarningText);
        // Ids and field names differ here: leaveTypeInput is the view remarksInput, while
        // reasonInput below is remarksText, noAddressLayout is attachLayout and showHistoryIcon is
        // homeIcon.
        leaveTypeInput = (TextInputEditText) findViewById(R.id.remarksInput);
        leaveTypeTextView = (TextView) findViewById(R.id.leaveTypeLabel);
        subLeaveInput = (TextInputEditText) findViewById(R.id.subLeaveInput);
        dateSplitTextView = (TextView) findViewById(R.id.dateSplitText);
        fromDateInput = (TextInputEditText) findViewById(R.id.fromDateInput);
        // halfDayLayout and halfDayLabel are the views with ids contactInputLayout and
        // alternateContactInputLayout.
        halfDayLayout = findViewById(R.id.contactInputLayout);
        contactInput = (TextInputEditText) findViewById(R.id.contactInput);
        toDateTextView = (TextView) findViewById(R.id.toDateLabel);
        toDateInput = (TextInputEditText) findViewById(R.id.toDateInput);
        halfDayLabel = findViewById(R.id.alternateContactInputLayout);
        alternateContactInput = (TextInputEditText) findViewById(R.id.alternateContactInput);
        incidentDateTextView = (TextView) findViewById(R.id.incidentDateTitle);
        addDateTextView = (TextView) findViewById(R.id.addDateText);
        incidentDateInput = (TextInputEditText) findViewById(R.id.incidentDateInput);
        addDateInput = (TextInputEditText) findViewById(R.id.addDateInput);
        contactTextView = (TextView) findViewById(R.id.contactText);
        mailImageView = (ImageView) findViewById(R.id.mailIcon);
        address1Input = (TextInputEditText) findViewById(R.id.address1Input);
        address2Input = (TextInputEditText) findViewById(R.id.address2Input);
        emailInput = (TextInputEditText) findViewById(R.id.emailInput);
        phoneInput = (TextInputEditText) findViewById(R.id.phoneInput);
        ruleTextView = (TextView) findViewById(R.id.ruleText);
        TextView superiorContact1TxtVw = (TextView) findViewById(R.id.superiorContactText);
        reasonInput = (TextInputEditText) findViewById(R.id.remarksText);
        noAddressLayout = (LinearLayout) findViewById(R.id.attachLayout);
        addressLayout = (LinearLayout) findViewById(R.id.addressLayout);
        superiorAddressLayout = (LinearLayout) findViewById(R.id.superiorAddressLayout);
        ImageView attachmentImageView = (ImageView) findViewById(R.id.imgFile);
        attachmentTextView = (TextView) findViewById(R.id.fileNameText);
        attachmentWarningTextView = (TextView) findViewById(R.id.attachmentWarningText);
        attachmentDeleteIcon = (TextView) findViewById(R.id.attachmentDeleteIcon);
        attachmentIcon = (ImageView) findViewById(R.id.iv_attachment_save);
        resetButton = (Button) findViewById(R.id.resetButton);
        submitButton = (Button) findViewById(R.id.submitRequestButton);
        ruleButton = (Button) findViewById(R.id.ruleButton);
        incidentPlaceInput = (TextInputEditText) findViewById(R.id.incidentPlaceInput);
        // Both date inputs start with the placeholder, which isFormValid reads as no date chosen.
        fromDateInput.setText(datePatternUpper);
        toDateInput.setText(datePatternUpper);

        dateSplitRowsLayout = (LinearLayout) findViewById(R.id.dateSplitRowsLayout);
        dateSplitSwitch = (Switch) findViewById(R.id.dateSplitSwitch);
        noFromToDateLayout = (LinearLayout) findViewById(R.id.noFromToDateLayout);
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        topTextView = (TextView) findViewById(R.id.emptyText);
        address1Title = (TextView) findViewById(R.id.address1Title);
        address2Title = (TextView) findViewById(R.id.address2Title);
        emailTitle = (TextView) findViewById(R.id.emailTitle);
        phoneTitle = (TextView) findViewById(R.id.phoneTitle);
        superiorContactTitle = (TextView) findViewById(R.id.superiorContactTitle);
        declarationLayout = (LinearLayout) findViewById(R.id.declarationLayout);
        declarationCheckBox = (CheckBox) findViewById(R.id.declarationCheckBox);
        infoIcon = (AppCompatImageView) findViewById(R.id.helpIcon);
        infoTextView = (TextView) findViewById(R.id.infoText);
        subLeaveLabel = (TextView) findViewById(R.id.subLeaveLabel);
        tv_count = (TextView) findViewById(R.id.tv_count);
        et_location = (EditText) findViewById(R.id.et_location);
        LocationLV = (ListView) findViewById(R.id.LocationLV);
        reasonLayout = (LinearLayout) findViewById(R.id.reasonLayout);

        // Null when the activity was started without extras; the title code below checks for that.
        Bundle extras = getIntent().getExtras();

        attachmentDeleteIcon.setOnClickListener(new LeaveActionClickListener(this, 6));

        // The session values go into the static fields here, before any request below reads them.
        preferences = AppUtils.getEncryptedPrefs(this, "mypre");
        preferences.edit();
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        role = preferences.getString("role", "");
        companyCode = preferences.getString("COMPANYCODE", "");
        employeeCode = preferences.getString("employeeCode", "");
        preferences.getString("app_design_version", "V");

        // The title comes from the preference "leavepagename", or "Leave Request" when it is
        // absent. A link_description extra replaces it, and a bundle without that key yields
        // pageTitle again.
        pageTitle = preferences.getString("leavepagename", "Leave Request");
        titleTextView.setText(pageTitle);
        if (extras != null) {
            String description = extras.getString("link_description", pageTitle);
            titleTextView.setText(description);
        }
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));

        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        // Each creation makes fresh lists. The static pendingItems and dayEntries are replaced
        // too, so entries left by an earlier activity are dropped.
        pendingItems = new ArrayList();
        leaveTypeNames = new ArrayList();
        leaveTypeIds = new ArrayList();
        subLeaveNames = new ArrayList();
        subLeaveIds = new ArrayList();
        policyNames = new ArrayList();
        policyIds = new ArrayList();

        dayTypeList = UiHelper.createArrayList();
        balanceList = new ArrayList();
        dayEntries = new ArrayList();

        attachmentList = new ArrayList();
        existingAttachments = new ArrayList();

        address1Layout = (LinearLayout) findViewById(R.id.address1Layout);
        address2Layout = (LinearLayout) findViewById(R.id.address2Layout);
        emailLayout = (LinearLayout) findViewById(R.id.emailLayout);
        phoneLayout = (LinearLayout) findViewById(R.id.phoneLayout);

        ThemeUtils.applyThemeAttribute(this, R.attr.labelColor);
        ThemeUtils.applyThemeAttribute(this, R.attr.primaryTextColor);
        ThemeUtils.applyThemeAttribute(this, R.attr.editTextColor);

        // Two vertical containers made in code; this method does not add them to the view tree.
        firstDynamicLayout = new LinearLayout(this);
        firstDynamicLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        firstDynamicLayout.setOrientation(LinearLayout.VERTICAL);

        secondDynamicLayout = new LinearLayout(this);
        secondDynamicLayout.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT));
        secondDynamicLayout.setOrientation(LinearLayout.VERTICAL);

        // The launching intent goes to LeaveCompOffResponseHandler with code 6, along with the
        // reply.
        Intent intent = getIntent();
        String leaveTypeUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject_LeaveType = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // First opening request: moduleId "1", submodule "5", status "P", and mobileUserId
            // sent as userCode.
            jsonObject_LeaveType.accumulate("moduleId", "1");
            jsonObject_LeaveType.accumulate("submoduleId", "5");
            jsonObject_LeaveType.accumulate("employeeId", employeeId);
            jsonObject_LeaveType.accumulate("companyId", companyId);
            jsonObject_LeaveType.accumulate("status", "P");
            jsonObject_LeaveType.accumulate("userCode", mobileUserId);
            jsonObject_LeaveType.accumulate("SessionKey", sessionKey);
            jsonObject_LeaveType.accumulate("role", role);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(leaveTypeUrl, jsonObject_LeaveType, new LeaveCompOffResponseHandler(this, intent, 6));

        attachmentIcon.setOnClickListener(new LeaveActionClickListener(this, 8));

        incidentDateInput.setOnTouchListener(new InsidentDateTouchListener(this));

        addDateInput.setOnTouchListener(new AddInsidentDateTouchListener(this));

        showHistoryIcon.setOnClickListener(new LeaveActionClickListener(this, 9));

        toolbar.setNavigationOnClickListener(new LeaveActionClickListener(this, 10));

        // LeaveFieldWatcher codes: 0 email, 1 phone, 2 reason, 3 first address line, 4 second
        // address line.
        reasonInput.addTextChangedListener(new LeaveFieldWatcher(this, 2));
        address1Input.addTextChangedListener(new LeaveFieldWatcher(this, 3));
        address2Input.addTextChangedListener(new LeaveFieldWatcher(this, 4));
        emailInput.addTextChangedListener(new LeaveFieldWatcher(this, 0));

        phoneInput.addTextChangedListener(new LeaveFieldWatcher(this, 1));

        fromDateInput.setOnTouchListener(fromDateTouchListener);

        toDateInput.setOnTouchListener(toDateTouchListener);

        contactInput.setOnTouchListener(contactTouchListener);

        alternateContactInput.setOnTouchListener(alternateContactTouchListener);

        // LeaveActionClickListener codes set in this method: 0 attachment layout, 1
        // noAddressLayout, 2 split layout, 3 reset, 4 submit, 5 rule, 6 delete icon, 7 info icon,
        // 8 save icon, 9 history icon, 10 toolbar back.
        attachmentLayout.setOnClickListener(new LeaveActionClickListener(this, 0));
        noAddressLayout.setOnClickListener(new LeaveActionClickListener(this, 1));

        // CheckedChangeHandler with code 12 reacts to the split switch.
        dateSplitSwitch.setOnCheckedChangeListener(new CheckedChangeHandler(12, this));

        String cf_LeaveReqUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject_LeaveReq = new JSONObject();
        getResources().getString(R.string.empty_json);
        try {
            // Second opening request: the same moduleId "3" as fetchLeavePolicy, but with leaveId
            // and leavePolicyId fixed at "0" and the reply handled with code 4.
            jsonObject_LeaveReq.accumulate("moduleId", "3");
            jsonObject_LeaveReq.accumulate("employeeId", employeeId);
            jsonObject_LeaveReq.accumulate("companyId", companyId);
            jsonObject_LeaveReq.accumulate("mobileUserId", mobileUserId);
            jsonObject_LeaveReq.accumulate("SessionKey", sessionKey);
            jsonObject_LeaveReq.accumulate("role", role);
            jsonObject_LeaveReq.accumulate("leaveId", "0");
            jsonObject_LeaveReq.accumulate("leavePolicyId", "0");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(cf_LeaveReqUrl, jsonObject_LeaveReq, new LeaveRequestResponseHandler(this, 4));

        dateSplitLayout.setOnClickListener(new LeaveActionClickListener(this, 2));
        // Touch code 0 goes to the incident place input.
        incidentPlaceInput.setOnTouchListener(new LeaveRequestTouchListener(this, 0));

        resetButton.setOnClickListener(new LeaveActionClickListener(this, 3));

        submitButton.setOnClickListener(new LeaveActionClickListener(this, 4));
        ruleButton.setOnClickListener(new LeaveActionClickListener(this, 5));
        infoIcon.setOnClickListener(new LeaveActionClickListener(this, 7));
    }
    // end onCreate

    public final void fetchSubLeaveDetails() {
        // Posts moduleId "27" with the static leaveId and also subLeaveId, unless it holds the
        // text "null"; LeaveRequestResponseHandler handles the reply with code 7.
        String main_url = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        getString(R.string.empty_json);
        try {
            jsonObject.accumulate("moduleId", "27");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("leaveId", leaveId);
            if (!subLeaveId.equals("null")) {
                jsonObject.accumulate("subLeaveId", subLeaveId);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(main_url, jsonObject, new LeaveRequestResponseHandler(this, 7));
    }

    /**
     * Takes the result of the document picker or the camera. A multi-file pick is checked in a
     * first pass over all its files and read in a second pass. Any refused file, or a total at or
     * over maxAttachmentSizeKb, ends the method with a message. A single pick shows its name first
     * and clears it again when the file is refused.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        byte[] b;
        Uri imageUri;
        InputStream is;
        Bitmap bitmap;

        Toast toast;
        // Request code 1 comes from openFilePicker and 0 from the camera intent in
        // handleAttachmentSource.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            ArrayList f_names = new ArrayList();

            for (int i1 = 0; i1 < attachmentList.size(); i1++) {
                f_names.add(((NamedBytes) attachmentList.get(i1)).name);
            }
            for (int i2 = 0; i2 < existingAttachments.size(); i2++) {
                f_names.add(((NamedBytes) existingAttachments.get(i2)).name);
            }

            // A single pick arrives in getData; a multi-file pick arrives in getClipData with
            // getData null.
            if (data.getData() == null) {
                if (data.getClipData() != null) {
                    int count1 = data.getClipData().getItemCount();
                    // The list, the shown name and a single file's bytes are cleared before
                    // validation, so a refused selection leaves no attachments behind.
                    attachmentList.clear();
                    attachmentTextView.setText("");
                    attachmentBytes = null;
                    long tcs1 = 0;

                    // first pass: check type and signature of every file and add up the size
                    for (int i1 = 0; i1 < count1; i1++) {
                        imageUri = data.getClipData().getItemAt(i1).getUri();
                        String fulp = String.valueOf(imageUri);
                        String fn = new File(fulp).getName();
                        String atp = new File(fulp).getAbsolutePath();
                        ContentResolver cr = getContentResolver();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        // The extension comes from the content resolver's MIME type, not from the
                        // file name. A type MimeTypeMap cannot map gives null, and the first
                        // equalsIgnoreCase then throws NullPointerException.
                        String mty = cr.getType(imageUri);
                        String ext = mime.getExtensionFromMimeType(mty);
                        AppUtils.getFileName(this, imageUri);

                        // One file outside the ten accepted extensions ends the whole pick, and
                        // the list cleared above stays empty.
                        if (!(ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")
                                || ext.equalsIgnoreCase("jpeg")
                                || ext.equalsIgnoreCase("gif")
                                || ext.equalsIgnoreCase("pdf")
                                || ext.equalsIgnoreCase("doc")
                                || ext.equalsIgnoreCase("docx")
                                || ext.equalsIgnoreCase("xls")
                                || ext.equalsIgnoreCase("xlsx")
                                || ext.equalsIgnoreCase("zip"))) {
                            toast = Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                        // Documents are checked on their raw bytes, while images are decoded and
                        // re-encoded first.
                        if (ext.equalsIgnoreCase("pdf")
                                || ext.equalsIgnoreCase("doc")
                                || ext.equalsIgnoreCase("docx")
                                || ext.equalsIgnoreCase("xls")
                                || ext.equalsIgnoreCase("xlsx")
                                || ext.equalsIgnoreCase("zip")
                        ) {
                            try {
                                is = getContentResolver().openInputStream(imageUri);
                                b = StreamUtils.readBytes(is);
                                // Sizes add up in whole KB, truncated per file: three files of
                                // 1,000 bytes count as 0 KB, and one file of 1,500 bytes counts as
                                // 1.
                                tcs1 += (long) (b.length / 1024);
                                if (!isValidFileSignature(ByteArrayToString(b), ".".concat(ext.toUpperCase()))) {
                                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                // A failure to read a document stops the activity with a
                                // RuntimeException; the image branch below only logs its failure.
                                throw new RuntimeException(UiHelper.appendExceptionMessage(e, new StringBuilder("Something went wrong : ")), e);
                            }
                        } else if (ext.equalsIgnoreCase("png")
                                || ext.equalsIgnoreCase("jpg")
                                || ext.equalsIgnoreCase("jpeg")
                                || ext.equalsIgnoreCase("gif")) {
                            try {
                                is = getContentResolver().openInputStream(imageUri);
                                // JPEG and PNG images are decoded and re-encoded at quality 100.
                                // A GIF, which Bitmap cannot encode, keeps the file's own bytes.
                                // The size and the signature are taken from these bytes.
                                bitmap = BitmapFactory.decodeStream(is);
                                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                if (ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg")) {
                                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                } else if (ext.equalsIgnoreCase("png")) {
                                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                } else {
                                    // A GIF is read through a second stream, because decodeStream
                                    // has used up the first one.
                                    bos.write(StreamUtils.readBytes(getContentResolver().openInputStream(imageUri)));
                                }
                                // These are the bytes whose size and signature are checked; the
                                // second pass stores bytes built the same way.
                                b = bos.toByteArray();
                                tcs1 += (long) (b.length / 1024);
                                if (!isValidFileSignature(ByteArrayToString(b), ".".concat(ext.toUpperCase()))) {
                                    Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG).show();
                                    return;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Same boundary as for a single pick: with a limit of 500, a total of 500 KB
                    // is refused and 499 KB passes.
                    if (tcs1 >= maxAttachmentSizeKb) {
                        toast = Toast.makeText(this, "Please choose attachment less than " + maxAttachmentSizeKb + " KB", Toast.LENGTH_LONG);
                        toast.show();
                        return;
                    }

                    // second pass: read the files into the attachment list
                    for (int i1 = 0; i1 < count1; i1++) {
                        // The second pass reads each file again from its uri. It repeats the
                        // extension check but not the signature check.
                        imageUri = data.getClipData().getItemAt(i1).getUri();
                        String fulp = String.valueOf(imageUri);
                        String fn = new File(fulp).getName();
                        String atp = new File(fulp).getAbsolutePath();
                        ContentResolver cr = getContentResolver();
                        MimeTypeMap mime = MimeTypeMap.getSingleton();
                        String mty = cr.getType(imageUri);
                        String ext = mime.getExtensionFromMimeType(mty);
                        // The display name from AppUtils.getFileName becomes the NamedBytes name.
                        String originalName = AppUtils.getFileName(this, imageUri);

                        if (ext.equalsIgnoreCase("png") || ext.equalsIgnoreCase("jpg")
                                || ext.equalsIgnoreCase("jpeg")
                                || ext.equalsIgnoreCase("gif")
                                || ext.equalsIgnoreCase("pdf")
                                || ext.equalsIgnoreCase("doc")
                                || ext.equalsIgnoreCase("docx")
                                || ext.equalsIgnoreCase("xls")
                                || ext.equalsIgnoreCase("xlsx")
                                || ext.equalsIgnoreCase("zip")) {
                            if (ext.equalsIgnoreCase("pdf")
                                    || ext.equalsIgnoreCase("doc")
                                    || ext.equalsIgnoreCase("docx")
                                    || ext.equalsIgnoreCase("xls")
                                    || ext.equalsIgnoreCase("xlsx")
                                    || ext.equalsIgnoreCase("zip")
                            ) {
                                try {
                                    is = getContentResolver().openInputStream(imageUri);
                                    b = StreamUtils.readBytes(is);
                                    attachmentList.add(new NamedBytes(originalName, b));
                                } catch (IOException e) {
                                    throw new RuntimeException(UiHelper.appendExceptionMessage(e, new StringBuilder("Something went wrong : ")), e);
                                }
                            } else if (ext.equalsIgnoreCase("png")
                                    || ext.equalsIgnoreCase("jpg")
                                    || ext.equalsIgnoreCase("jpeg")
                                    || ext.equalsIgnoreCase("gif")) {
                                try {
                                    is = getContentResolver().openInputStream(imageUri);
                                    bitmap = BitmapFactory.decodeStream(is);
                                    ByteArrayOutputStream bos = new ByteArrayOutputStream();
                                    if (ext.equalsIgnoreCase("jpeg") || ext.equalsIgnoreCase("jpg")) {
                                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                                    } else if (ext.equalsIgnoreCase("png")) {
                                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, bos);
                                    } else {
                                        bos.write(StreamUtils.readBytes(getContentResolver().openInputStream(imageUri)));
                                    }
                                    b = bos.toByteArray();
                                    attachmentList.add(new NamedBytes(originalName, b));
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        } else {
                            toast = Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_SHORT);
                            toast.show();
                            return;
                        }
                    }
                    // The first file's name stands for the whole pick, and the delete icon is
                    // hidden.
                    if (attachmentList.size() > 0) {
                        attachmentFileLayout.setVisibility(View.VISIBLE);
                        attachmentTextView.setText(((NamedBytes) attachmentList.get(0)).name);
                        attachmentDeleteIcon.setVisibility(View.GONE);
                    }
                }
            } else {
                // The name is shown before any check. A refusal below blanks the text but leaves
                // attachmentFileLayout visible.
                Uri uri = data.getData();
                attachmentName = AppUtils.getFileName(this, uri);
                attachmentFileLayout.setVisibility(View.VISIBLE);
                attachmentTextView.setText(attachmentName);
                attachmentDeleteIcon.setVisibility(View.GONE);
                String fulpath = String.valueOf(uri);
                String fname = new File(fulpath).getName();
                String apath = new File(fulpath).getAbsolutePath();

                ContentResolver cr = getContentResolver();
                MimeTypeMap mime = MimeTypeMap.getSingleton();
                String mtype = cr.getType(uri);
                String ext = mime.getExtensionFromMimeType(mtype);
                attachmentName = AppUtils.getFileName(this, uri);
                attachmentFileLayout.setVisibility(View.VISIBLE);
                attachmentTextView.setText(attachmentName);
                attachmentDeleteIcon.setVisibility(View.GONE);
                try {
                    if (ext.equalsIgnoreCase("png")
                            || ext.equalsIgnoreCase("jpg")
                            || ext.equalsIgnoreCase("jpeg")
                            || ext.equalsIgnoreCase("gif")
                            || ext.equalsIgnoreCase("pdf")
                            || ext.equalsIgnoreCase("doc")
                            || ext.equalsIgnoreCase("docx")
                            || ext.equalsIgnoreCase("xls")
                            || ext.equalsIgnoreCase("xlsx")
                            || ext.equalsIgnoreCase("zip")) {
                        if (ext.equalsIgnoreCase("pdf")
                                || ext.equalsIgnoreCase("doc")
                                || ext.equalsIgnoreCase("docx")
                                || ext.equalsIgnoreCase("xls")
                                || ext.equalsIgnoreCase("xlsx")
                                || ext.equalsIgnoreCase("zip")
                        ) {
                            try {
                                is = getContentResolver().openInputStream(uri);
                                b = StreamUtils.readBytes(is);
                                // Whole KB, truncated: a file of 2,047 bytes counts as 1.
                                int kilobytes = b.length / 1024;
                                // The file is kept only when its size is below the limit and
                                // its signature matches. Otherwise a message is shown and the
                                // name and attachmentBytes are cleared.
                                if (kilobytes < maxAttachmentSizeKb) {
                                    is = getContentResolver().openInputStream(uri);
                                    // The file is opened a second time. When that stream is not
                                    // null, the array sized to b.length is replaced by the result
                                    // of readBytes.
                                    attachmentBytes = new byte[b.length];
                                    if (is != null) {
                                        attachmentBytes = StreamUtils.readBytes(is);
                                    }
                                    // ftype for isValidFileSignature, for example ".PDF" for pdf.
                                    String mediaFormat1 = ".".concat(ext.toUpperCase());
                                    String strfiledata = ByteArrayToString(attachmentBytes);
                                    boolean validFile = isValidFileSignature(strfiledata, mediaFormat1);
                                    if (validFile == false) {
                                        toast = Toast.makeText(this, "Please Select Valid File", Toast.LENGTH_LONG);
                                        toast.show();
                                        attachmentTextView.setText("");
                                        attachmentBytes = null;
                                    }
                                } else {
                                    toast = Toast.makeText(this, "Please choose attachment less than " + maxAttachmentSizeKb + " KB", Toast.LENGTH_LONG);
                                    toast.show();
                                    attachmentTextView.setText("");
                                    attachmentBytes = null;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                attachmentTextView.setText("");
                                attachmentBytes = null;
                            }
                        } else if (ext.equalsIgnoreCase("png")
                                || ext.equalsIgnoreCase("jpg")
                                || ext.equalsIgnoreCase("jpeg")
                                || ext.equalsIgnoreCase("gif")) {
                            try {
                                is = getContentResolver().openInputStream(uri);
                                // Only FileNotFoundException is caught here. Any other failure
                                // goes to the outer catch, which blanks the name and
                                // attachmentBytes.
                                attachmentBytes = StreamUtils.readBytes(is);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    attachmentTextView.setText("");
                    attachmentBytes = null;
                }
            }
        } else if (requestCode == 0 && resultCode == Activity.RESULT_OK
                && data != null && data.getExtras() != null) {
            // Camera result: without EXTRA_OUTPUT, ACTION_IMAGE_CAPTURE returns a small Bitmap in
            // the "data" extra.
            Bundle extras = data.getExtras();
            bitmap = (Bitmap) extras.get("data");

            // The bitmap is saved through AppUtils.saveBitmapToGallery. The shown name is the last
            // part of the returned uri plus the extension of its MIME type.
            Uri uri1 = AppUtils.saveBitmapToGallery(this, bitmap);
            String fulpath = String.valueOf(uri1);
            File file = new File(fulpath);
            String fname1 = file.getName();
            ContentResolver cr = getContentResolver();
            MimeTypeMap mime = MimeTypeMap.getSingleton();
            String mtype = cr.getType(uri1);
            String ext = mime.getExtensionFromMimeType(mtype);
            attachmentName = fname1.concat(".").concat(ext);
            attachmentFileLayout.setVisibility(View.VISIBLE);
            attachmentTextView.setText(attachmentName);
            attachmentDeleteIcon.setVisibility(View.GONE);
            // The bytes are read back only when the saved image's type maps to jpg or jpeg;
            // otherwise attachmentBytes keeps its earlier value.
            if (ext.equalsIgnoreCase("jpg") || ext.equalsIgnoreCase("jpeg")) {
                try {
                    is = getContentResolver().openInputStream(uri1);
                    attachmentBytes = StreamUtils.readBytes(is);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     * Request code 311 comes from requestStoragePermissions for Take Photo and Choose from Library
     * below API 33; saveFilePermissionCode comes from its SaveFile request.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 311) {
            if (requestCode == 311) {
                HashMap<String, Integer> perms = new HashMap<>();
                UiHelper.putTwoEntries(0, perms, "android.permission.WRITE_EXTERNAL_STORAGE", 0, "android.permission.CAMERA");
                // The loop has no body. Its update call, ScreenSteps.recordPermissionResult,
                // receives each grant result and perms, and supplies the next value of i.
                for (int i = 0; i < permissions.length; i = ScreenSteps.recordPermissionResult(grantResults[i], perms, permissions[i], i, 1)) {
                }
                // 0 is PackageManager.PERMISSION_GRANTED. Both entries must be granted before the
                // stored choice in pendingPermissionAction is carried out again.
                if (perms.get("android.permission.WRITE_EXTERNAL_STORAGE") == 0 && perms.get("android.permission.CAMERA") == 0) {
                    handleAttachmentSource(pendingPermissionAction);
                } else {
                    // A refusal shows a cancelable dialog whose OK button uses
                    // DismissDialogListener with code 1; the choice is not retried.
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(true);
                    builder.setTitle("Permission");
                    builder.setMessage("permissions denied");
                    builder.setInverseBackgroundForced(true);
                    builder.setPositiveButton("OK", new DismissDialogListener(1));
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            }
        } else if (requestCode == saveFilePermissionCode) {
            downloadAttachment();
        }
    }

    /**
     * Posts moduleId "20" with requestId and attachmentFileName to the download endpoint. It goes
     * through postUserPin rather than postPinChange, and ResponseDispatcher with code 14 handles
     * the reply.
     */
    public final void downloadAttachment() {
        String req_url_downloadattachment = AppConstants.baseUrl + AppConstants.apiEndpointDownload;
        JSONObject jsonObject_attachment = new JSONObject();
        try {
            jsonObject_attachment.accumulate("moduleId", "20");
            jsonObject_attachment.accumulate("employeeId", employeeId);
            jsonObject_attachment.accumulate("companyId", companyId);
            jsonObject_attachment.accumulate("requestId", requestId);
            jsonObject_attachment.accumulate("companyCode", companyCode);
            jsonObject_attachment.accumulate("role", role);
            jsonObject_attachment.accumulate("fileName", attachmentFileName);
            jsonObject_attachment.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getString(R.string.empty_json);
        new ApiClient(this).postUserPin(req_url_downloadattachment, jsonObject_attachment, new ResponseDispatcher(14, this));
    }


    /**
     * Writes a downloaded body into RootPath. The file name comes from the filename parameter of
     * Content-Disposition, cut to its last path part by baseFileName; it stays "Testfile.pdf" when
     * the header or the parameter is absent. The whole body is read into memory and written at
     * once, and a dialog then offers Ok or Open.
     */
    public final void saveAttachment(File RootPath, List<HttpHeader> allHeaders, InputStream inputStream) throws IOException {
        String filename = "Testfile.pdf";
        String filecontentType = "";
        String contentDisposition;

        for (int i = 0; i < allHeaders.size(); i++) {
            allHeaders.get(i).toString();

            String attribute = allHeaders.get(i).name.trim();
            String value1 = allHeaders.get(i).value;

            // Content-Disposition is matched ignoring case; Content-Type below matches only in
            // exactly that case.
            if (attribute.equalsIgnoreCase("Content-Disposition")) {
                contentDisposition = value1;
                String[] arr3 = contentDisposition.split("\\;");

                for (int k = 0; k < arr3.length; k++) {
                    String str2 = arr3[k];
                    // For attachment; filename="a\b\report.pdf", the parts are split on ';', each
                    // part on '=', and the quotes are removed; baseFileName then gives report.pdf.
                    // Only the text between the first and second '=' is kept, so filename=x=y.pdf
                    // gives x, and a filename* parameter does not match.
                    String[] arr4 = str2.split("\\=");
                    if (arr4.length > 1) {
                        String attnme = arr4[0].trim();
                        String attval = arr4[1].trim();
                        attval = attval.replaceAll("\"", "");
                        if (attnme.equals("filename")) {
                            filename = baseFileName(attval, filename);
                        }
                    }
                }
            } else if (attribute.equals("Content-Type")) {
                filecontentType = value1;
            }
        }

        File file;

        // The target is built from RootPath and the name, and both are also passed to
        // AppUtils.uniqueFile.
        file = AppUtils.uniqueFile(new File(RootPath + "/" + filename), RootPath, filename);

        byte[] b = StreamUtils.readBytes(inputStream);
        try {
            // try-with-resources closes the stream even when the write fails. Such a failure is
            // logged, and no dialog is shown.
            try (FileOutputStream fos = new FileOutputStream(file)) {
                fos.write(b);
                fos.flush();
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setCancelable(false);
            builder.setTitle(getResources().getString(R.string.alert));
            // The dialog cannot be cancelled, so the user picks Ok, which uses
            // DismissDialogListener with code 0, or Open, which hands the file to
            // DialogChoiceListener with code 3.
            builder.setMessage("Attachment is saved to " + RootPath.getAbsolutePath() + "/");
            builder.setInverseBackgroundForced(true);
            DismissDialogListener positiveButtonClick = new DismissDialogListener(0);
            builder.setPositiveButton("Ok", positiveButtonClick);

            DialogChoiceListener negativeButtonClick = new DialogChoiceListener(3, this, file);
            builder.setNegativeButton("Open", negativeButtonClick);

            AlertDialog alertDialog = builder.create();
            alertDialog.show();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * Keeps only the last path part of a name taken from a header. Backslashes become slashes
     * first, so File.getName splits both styles: ..\..\x.pdf becomes ../../x.pdf and then x.pdf.
     * An empty result, "." or ".." gives the fallback, so a name like a/.. cannot point at a
     * directory.
     */
    private static String baseFileName(String name, String fallback) {
        String base = new File(name.replace('\\', '/')).getName().trim();
        if (base.isEmpty() || base.equals(".") || base.equals("..")) {
            return fallback;
        }
        return base;
    }

    /**
     * Submits the form under moduleId "11" with status as submitStatus, and the reply goes to
     * LeaveResponseCallback with status and code 1. The reason, addresses, phone and email are
     * first copied from their inputs into the instance fields; mobileUserId, employeeCode and
     * fileName are sent as well.
     */
    public final void submitLeaveRequest(String status) {
        String insertLeaveReqUrl = AppConstants.baseUrl + AppConstants.apiEndpoint;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.empty_json);
        reason = reasonInput.getText().toString();
        contactAddress1 = address1Input.getText().toString();
        contactAddress2 = address2Input.getText().toString();
        contactNo = phoneInput.getText().toString();
        emailId = emailInput.getText().toString();

        String cf_date = "";
        if (isCompOffDate) {
            cf_date = compOffDate;
        } else {
            cf_date = incidentDateInput.getText().toString();
            if (cf_date.equals(datePatternUpper)) {
                cf_date = "";
            }
        }
        // The placeholder in the add date, as in the incident date above, is sent as an empty
        // string.
        String cf_addDate = addDateInput.getText().toString();
        if (cf_addDate.equals(datePatternUpper)) {
            cf_addDate = "";
        }
        JSONArray jsonArray = new JSONArray();
        // the day details are sent only when at least one day is not a full day
        for (int i = 0; i < dayEntries.size(); i++) {
            // Same rule as in uploadAttachment: when any entry is not "FD", every entry
            // is written once. When all are "FD", the array stays empty.
            if (((LeaveDashboardConfigBuilder) dayEntries.get(i)).description.equals("FD")) {
                continue;
            }
            for (int j = 0; j < dayEntries.size(); j++) {
                try {
                    JSONObject jsonObject1 = new JSONObject();
                    DateFormat inputFormat = new SimpleDateFormat(datePattern, Locale.US);
                    String str = ((LeaveDashboardConfigBuilder) dayEntries.get(j)).attributeName;
                    if (!str.equals("")) {
                        Date date = inputFormat.parse(str);
                        SimpleDateFormat outputFormat = new SimpleDateFormat(serverDatePattern, Locale.US);
                        str = outputFormat.format(date);
                    }
                    jsonObject1.accumulate("S_DATE", str);
                    jsonObject1.accumulate("C_DAY", ((LeaveDashboardConfigBuilder) dayEntries.get(j)).description);
                    jsonArray.put(jsonObject1);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            break;
        }
        // Same flag as in uploadAttachment: "1" when the split switch is on.
        String dateslistspltStr = "0";
        if (dateSplitSwitch.isChecked()) {
            dateslistspltStr = "1";
        } else {
            dateslistspltStr = "0";
        }
        try {
            jsonObject.accumulate("moduleId", "11");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("role", role);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("companyCode", companyCode);
            jsonObject.accumulate("mobileUserId", mobileUserId);
            jsonObject.accumulate("requestId", requestId);
            jsonObject.accumulate("fileName", fileName);
            jsonObject.accumulate("fromDate", fromDateInput.getText().toString());
            jsonObject.accumulate("toDate", toDateInput.getText().toString());
            jsonObject.accumulate("fromDay", fromDayType);
            jsonObject.accumulate("toDay", toDayType);
            jsonObject.accumulate("leaveId", leaveId);
            jsonObject.accumulate("employeeCode", employeeCode);
            if (!subLeaveId.equals("null")) {
                jsonObject.accumulate("subLeaveId", subLeaveId);
            }
            jsonObject.accumulate("leavePolicyId", leavePolicyId);
            jsonObject.accumulate("dateSplitFlag", dateslistspltStr);
            jsonObject.accumulate("TYLEAVE_DETAILS", jsonArray);
            jsonObject.accumulate("submitStatus", status);
            jsonObject.accumulate("reason", reason);
            jsonObject.accumulate("contactAddress1", contactAddress1);
            jsonObject.accumulate("contactAddress2", contactAddress2);
            jsonObject.accumulate("contactNo", contactNo);
            jsonObject.accumulate("emailId", emailId);
            jsonObject.accumulate("date", cf_date);
            jsonObject.accumulate("addDate", cf_addDate);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The post runs outside the try, so it still goes out when a JSONException stopped the
        // body partway.
        new ApiClient(this).postPinChange(insertLeaveReqUrl, jsonObject, new LeaveResponseCallback(this, status, 1));
    }

    /**
     * Carries out an attachment choice. When a permission is missing it only asks for it; the
     * permission callbacks then bring the choice back here. "Take Photo" opens the camera with
     * request code 0. "Choose from Library" opens the picker only while pendingPermissionAction holds the
     * same choice.
     */
    public final void handleAttachmentSource(String item) {
        if (item.equals("Take Photo")) {
            boolean hasAllPermission = this.checkPermission(item);
            if (hasAllPermission == false) {
                requestStoragePermissions(item);
            } else if (item.equals("Take Photo")) {
                Intent intent1 = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                startActivityForResult(intent1, 0);
            } else if (pendingPermissionAction.equals("Choose from Library")) {
                openFilePicker();
            }
        } else if (item.equals("Choose from Library")) {
            boolean hasAllPermission = this.checkPermission(item);
            if (hasAllPermission == false) {
                requestStoragePermissions(item);
            } else if (pendingPermissionAction.equals("Choose from Library")) {
                openFilePicker();
            }
        }
    }

    /**
     * Reports whether the permissions for an action are granted. On API 33 and up, Take Photo
     * needs READ_MEDIA_IMAGES and CAMERA, and the other two actions need READ_MEDIA_IMAGES. Below
     * API 33, WRITE_EXTERNAL_STORAGE takes the place of READ_MEDIA_IMAGES. Any other action text
     * gives false.
     */
    public final boolean checkPermission(String action) {
        boolean result = true;

        if (action.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readCheckResult_1 = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                int readCheckResult_2 = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                );

                if (readCheckResult_1 != PackageManager.PERMISSION_GRANTED || readCheckResult_2 != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }

            } else {
                int cameraCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.CAMERA
                );
                int writeCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                if (writeCheckResult != PackageManager.PERMISSION_GRANTED || cameraCheckResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        } else if (action.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readCheckResult_1 = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                if (readCheckResult_1 != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            } else {
                int writeCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                if (writeCheckResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        } else if (action.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                int readCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                if (readCheckResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            } else {
                int writeCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                );
                if (writeCheckResult != PackageManager.PERMISSION_GRANTED) {
                    result = false;
                }
            }
        } else {
            result = false;
        }
        return result;
    }

    /**
     * Adds a missing permission to the list and returns whether a rationale should be shown for
     * it, so false means the permission is missing and no rationale is due. A granted permission
     * returns true and is not added.
     */
    public final boolean checkAndAddPermission(String permission, ArrayList requestPermissions) {
        int checkResult = ContextCompat.checkSelfPermission(this, permission);
        if (checkResult != PackageManager.PERMISSION_GRANTED) {
            requestPermissions.add(permission);
            return shouldShowRequestPermissionRationale(permission);
        } else
            return true;
    }

    /**
     * Asks for what an action needs. On API 33 and up it goes through the launchers in
     * requestMediaPermissions. Below that it calls requestPermissions with only the missing
     * permissions, using code 311, or saveFilePermissionCode for SaveFile. When nothing is
     * missing, no request is made.
     */
    public final void requestStoragePermissions(final String item) {
        final ArrayList permissionsList = new ArrayList();
        final ArrayList permissionsNeeded = new ArrayList();

        if (item.equals("Take Photo")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(item);
            } else {
                if (!this.checkAndAddPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList))
                    permissionsNeeded.add("Write External Storage");
                if (!this.checkAndAddPermission(Manifest.permission.CAMERA, permissionsList))
                    permissionsNeeded.add("Camera");
                if (permissionsList.size() > 0) {
                    String[] array_permissions = new String[permissionsList.size()];
                    array_permissions = (String[]) permissionsList.toArray(array_permissions);
                    requestPermissions(array_permissions, 311);
                }
            }
        } else if (item.equals("Choose from Library")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(item);
            } else {
                if (!this.checkAndAddPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList))
                    permissionsNeeded.add("Write External Storage");
                if (permissionsList.size() > 0) {
                    String[] array_permissions = new String[permissionsList.size()];
                    array_permissions = (String[]) permissionsList.toArray(array_permissions);
                    requestPermissions(array_permissions, 311);
                }
            }
        } else if (item.equals("SaveFile")) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                requestMediaPermissions(item);
            } else {
                if (!this.checkAndAddPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, permissionsList))
                    permissionsNeeded.add("Write External Storage");
                if (permissionsList.size() > 0) {
                    String[] array_permissions = new String[permissionsList.size()];
                    array_permissions = (String[]) permissionsList.toArray(array_permissions);
                    requestPermissions(array_permissions, saveFilePermissionCode);
                }
            }
        }
    }

    /**
     * Asks for at most one permission per call. For Take Photo, READ_MEDIA_IMAGES comes first and
     * the method returns; CAMERA is asked for only once that is granted, so another call has to
     * follow. Below API 33 nothing happens here.
     */
    public final void requestMediaPermissions(String item) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (item.equals("Take Photo")) {
                int readCheckResult_1 = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                if (readCheckResult_1 != PackageManager.PERMISSION_GRANTED) {
                    this.mediaPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                    return;
                } else {
                    int cameraCheckResult = ContextCompat.checkSelfPermission(
                            this,
                            android.Manifest.permission.CAMERA
                    );
                    if (cameraCheckResult != PackageManager.PERMISSION_GRANTED) {
                        this.cameraPermissionLauncher.launch(android.Manifest.permission.CAMERA);
                    }
                }
            } else if (item.equals("Choose from Library")) {
                int readCheckResult_1 = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                if (readCheckResult_1 != PackageManager.PERMISSION_GRANTED) {
                    this.mediaPermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                }
            } else if (item.equals("SaveFile")) {
                int readCheckResult = ContextCompat.checkSelfPermission(
                        this,
                        android.Manifest.permission.READ_MEDIA_IMAGES
                );
                if (readCheckResult != PackageManager.PERMISSION_GRANTED) {
                    this.saveFilePermissionLauncher.launch(android.Manifest.permission.READ_MEDIA_IMAGES);
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the document picker for the types in allowedFileTypes with request code 1, which
     * onActivityResult reads back.
     */
    public final void openFilePicker() {
        Intent intent = new Intent("android.intent.action.OPEN_DOCUMENT").addCategory("android.intent.category.OPENABLE");
        // Arrays.asList is backed by the split array, so set works in place while add would throw;
        // ".pdf, .Jpg" becomes ".PDF" and ".JPG".
        List<String> filetype_list = Arrays.asList(allowedFileTypes.split("\\,"));
        for (int i1 = 0; i1 < filetype_list.size(); i1++) {
            filetype_list.set(i1, filetype_list.get(i1).trim().toUpperCase());
        }
        // Each known extension maps to its MIME type, and an extension outside the eleven adds
        // nothing: ".JPG" gives image/jpg, ".TXT" gives nothing.
        ArrayList mimeTypes = new ArrayList();
        for (int i1 = 0; i1 < filetype_list.size(); i1++) {
            if (filetype_list.get(i1).equals(".JPG")) {
                mimeTypes.add("image/jpg");
            }
            if (filetype_list.get(i1).equals(".JPEG")) {
                mimeTypes.add("image/jpeg");
            }
            if (filetype_list.get(i1).equals(".GIF")) {
                mimeTypes.add("image/gif");
            }
            if (filetype_list.get(i1).equals(".PNG")) {
                mimeTypes.add("image/png");
            }
            if (filetype_list.get(i1).equals(".PDF")) {
                mimeTypes.add("application/pdf");
            }
            if (filetype_list.get(i1).equals(".DOC")) {
                mimeTypes.add("application/msword");
            }
            if (filetype_list.get(i1).equals(".DOCX")) {
                mimeTypes.add("application/vnd.openxmlformats-officedocument.wordprocessingml.document");
            }
            if (filetype_list.get(i1).equals(".XLS")) {
                mimeTypes.add("application/vnd.ms-excel");
            }
            if (filetype_list.get(i1).equals(".XLSX")) {
                mimeTypes.add("application/vnd.openxmlformats-officedocument.spreadsheetml.sheet");
            }
            if (filetype_list.get(i1).equals(".ZIP")) {
                mimeTypes.add("application/zip");
            }
            if (filetype_list.get(i1).equals(".MSG")) {
                mimeTypes.add("application/vnd.ms-outlook");
            }
        }
        String[] mimeTypesStr = (String[]) mimeTypes.toArray(new String[mimeTypes.size()]);
        intent.setType("*/*");
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypesStr);
        // When true, a multi-file pick comes back as ClipData.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, allowMultipleFiles);
        startActivityForResult(Intent.createChooser(intent, "Select File"), 1);
    }
}
