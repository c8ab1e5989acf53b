/*
 * Drives an attendance correction form: onCreate loads session values from encrypted preferences,
 * binds the widgets and posts a first request with moduleId 1, and the single-day and multi-day
 * radio buttons then reset the form and choose which sections show. A pipe-separated tag passed to
 * select_Correction_Type is kept in selectedParts; its flags show or hide the input sections, and
 * it filters the reason list. submitCorrection then checks the input of each visible section and
 * posts moduleId 4. All four requests go to baseUrl plus attendancePath and differ by moduleId;
 * answers go to AttendanceV1ResponseListener or ResponseListener, chosen by a numeric code, and
 * those listeners are given the activity itself. Widgets and correction state are public fields,
 * and dateInput and dateFormat are static so the nested date picker can write into the form.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import app.data.ItemCodeItem;
import app.data.StringTriple;
import app.actions.ResponseListener;
import app.network2.ApiClient;
import app.util.StringUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import common.AppConstants;
import common.BaseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.ThemeUtils;

/*=======================================================================================================================
 * 											Attendance Correction Screen
 *
 *
 *=======================================================================================================================*/

public class Attendance_V1FormActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    /**
     * modeGroup holds the single-day and multi-day radio buttons; onCreate hides it when an
     * existing rectification is opened, so the mode cannot be switched for one.
     */
    public RadioGroup modeGroup;
    public RadioButton radioSingleDay, radioMultiDay;
    /**
     * correctionMode is "S" for single day and "M" for multi day; onCheckedChanged sets it,
     * select_Correction_Type reads it to pick sections, and submitCorrection sends it.
     * rectificationId "0" marks a new request; any other value comes from the "RectificationId"
     * extra and is sent with modules 2, 3 and 4. shiftId, leaveId, activityCode and reasonCode
     * start empty and are emptied again on each mode change.
     */
    public String employeeId, sessionKey, companyId, correctionMode = "S", role, appDesignVersion, rectificationTypeId = "", shiftId = "", leaveId = "", activityCode = "", reasonCode = "",rectificationId="0";
    /**
     * Visibility of these sections acts as the list of required inputs: submitCorrection checks a
     * section's input only while that section is VISIBLE.
     */
    public LinearLayout layoutSingleDay, layoutExtraTen, layoutTimeOnly, layoutPenalty, layoutTimeRange, layoutDate, layoutActivity, layoutMultiRange, layoutEndTime, layoutRange, layoutShiftPeriod, layoutEndDate, layoutMultiStart, layoutMultiEnd, layoutCorrection, layoutRemarks, layoutAttendance, layoutStartTime, layoutLeave;
    public TextInputEditText inputSingleDate, inputPenaltyDate, inputLeaveDate, inputDate, inputMultiDate, inputToField, inputStartTime, inputFromDate, inputToDate, inputAttendanceDate, inputFromTime, inputAttendanceTime, inputFromField, inputToTime, inputRemarksDate, inputRemarks, inputEndDate, inputEndTime;
    public TextView titleView, labelDate, labelAttendanceDate,labelEndTime, labelFromDate, labelToDate, labelAttendanceTime, labelPenalty, labelDateField, labelShift, labelLeave, labelActivity, labelReason, labelWarning, labelRemarks, labelInputDate, labelStartTime;
    /**
     * Starts as an empty object; select_Correction_Type looks up "RectificationConfig" or
     * "RectificationConfigCWSR" in it, and while that key is absent the lookup throws and the type
     * lists keep their previous content.
     */
    public JSONObject configJson = new JSONObject();
    public String selectedDate = "", mobileUserId, selectedTime = "";
    /**
     * Raw lists. allItems is cast to StringTriple in select_Correction_Type, which copies matching
     * entries to filteredItems and their second string to filteredLabels. selectedParts holds the
     * split correction-type tag. typeOptions (ItemCodeItem values) and typeLabels (texts) are
     * filled together from config rows, so equal indexes belong to the same row.
     */
    public ArrayList rawItems,itemLabels,allItems,filteredItems,filteredLabels,selectedParts,typeOptions,typeLabels;
    /**
     * datePatternUpper is "DD/MM/YYYY"; DatePickerFragment compares its input text with it,
     * opening on today for that text and parsing any other text with datePattern.
     */
    public static String datePattern = "dd/MM/yyyy", datePatternUpper = datePattern.toUpperCase();

    public Toolbar toolbar;
    public Button buttonSave,buttonReset,buttonAdd;
    public ImageView imageWarning,imageAttachment;
    public SharedPreferences prefs;
    public SharedPreferences.Editor prefsEditor;

    // get date
    public static SimpleDateFormat dateFormat;
    /**
     * dateFormat and dateInput are static so the static DatePickerFragment reaches them without an
     * activity reference. onCreate rebinds dateInput each time, so the picker writes into the form
     * created last. dateFormat has to be assigned before a date is chosen, because onDateSet
     * formats with it.
     */
    public static TextInputEditText dateInput;


    /**
     * Date picker that opens on the date held in datestring, or on today for the placeholder text,
     * blocks dates after today and writes the chosen date into the static dateInput.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements DatePickerDialog.OnDateSetListener {
        /**
         * Text of the field being edited, set by the constructor; onCreateDialog calls equals on
         * it, so it has to be non-null.
         */
        String datestring;

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // The three values stay 0 when parsing fails, because the catch only prints the stack
            // trace; the dialog is then built with those zeros.
            int year = 0, month = 0, day = 0;
            Calendar calendar = Calendar.getInstance();
            // For the placeholder text the picker starts on today's date. Otherwise the text is
            // parsed, and a text with month 03 becomes Calendar.MONTH 2, because Calendar months
            // are zero-based, the same base DatePickerDialog expects.
            if (datestring.equals(datePatternUpper)) {
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);
            } else {
                // Locale.US keeps parsing independent of the device locale.
                @SuppressLint("SimpleDateFormat") DateFormat formatter = new SimpleDateFormat(datePattern, Locale.US);
                Date date = null;
                try {
                    date = formatter.parse(datestring);
                    Calendar myDate = Calendar.getInstance();
                    myDate.setTime(date);

                    year = myDate.get(Calendar.YEAR);
                    month = myDate.get(Calendar.MONTH);
                    day = myDate.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }

            }
            // Passing this as the listener routes the chosen date back through onDateSet below.
            DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), this, year, month, day);
            // Dialog title view
            TextView myMsg = new TextView(getActivity());
            // A custom title view is built here: wrap-content size, 20-pixel padding, centred,
            // 20dip text. It is handed with two colour strings to styleDatePicker.
            ExtendedHoursUtils.setLayoutSize(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    myMsg);
            myMsg.setPadding(20, 20, 20, 20);
            myMsg.setGravity(Gravity.CENTER);
            myMsg.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20);
            myMsg.setText(this.getString(R.string.action_settings));
            ExtendedHoursUtils.styleDatePicker("#ff0000", myMsg, "#FFD2DAA7", datePickerDialog,
                    393216);
            // The dialog title uses the same string resource as the custom title view.
            datePickerDialog.setTitle(this.getString(R.string.action_settings));
            // Disable Future Date
            Date now = new Date(System.currentTimeMillis());
            // The upper limit is the moment the dialog is created, so days after today cannot be
            // selected.
            datePickerDialog.getDatePicker().setMaxDate(now.getTime());
            return datePickerDialog;
        }

        /**
         * datestring comes in through this constructor rather than through fragment arguments,
         * which is what the ValidFragment lint suppression on the class covers.
         */
        public DatePickerFragment(String datestring) {
            this.datestring = datestring;
        }

        /**
         * Calendar.set changes only year, month and day, keeping the current time of day; the
         * result is formatted with the static dateFormat into the static dateInput.
         */
        public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
            Calendar c = Calendar.getInstance();
            c.set(year, month, dayOfMonth);
            dateInput.setText(dateFormat.format(c.getTime()));
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy", Locale.US);
            String strDate = sdf.format(c.getTime());

        }
    }


    /**
     * Order matters: the theme is applied before setContentView so it is in place when the layout
     * inflates, and every view is bound before listeners and the first request refer to the
     * fields.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.attendance_form_activity);

        // Theme
        ThemeUtils.applyThemeAttr(this, R.attr.colorOnPrimary);
        ThemeUtils.applyThemeAttr(this, R.attr.colorPrimary);
        ThemeUtils.applyThemeAttr(this, R.attr.colorBtnText);
        ThemeUtils.applyThemeAttr(this, R.attr.colorPrimaryDark);
        ThemeUtils.applyThemeBackground(this, R.attr.colorBackground);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The title text is white and the navigation icon is set here; its click listener is
        // attached further down, once the form is bound.
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_action_name);
        titleView = (TextView) findViewById(R.id.title);


        // Screen title from intent extras
        Bundle extras = getIntent().getExtras();
        // The title comes from the "link_description" extra and falls back to "Attendance
        // Correction" when the extra is missing. Without any extras, the layout's own title text
        // stays.
        if (extras != null) {
            String title = extras.getString("link_description", "Attendance Correction");
            titleView.setText(title);
        }

        // get Values from Prefs
        prefs = AppUtils.getEncryptedPrefs(this, "mypre");
        prefsEditor = prefs.edit();
        prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        role = prefs.getString("role", "");
        // Writes the google_places_search_distance flag as false; apply commits it asynchronously.
        prefsEditor.putBoolean("google_places_search_distance", false);
        // appDesignVersion falls back to "V" when the key is absent.
        appDesignVersion = prefs.getString("app_design_version", "V");
        prefsEditor.apply();

        // Close icon
        ImageView closeIcon = findViewById(R.id.close);
        // The close icon and the toolbar navigation use AttendanceV1ButtonListener codes 3 and 4;
        // save, reset and add use codes 0, 1 and 2.
        closeIcon.setOnClickListener(new AttendanceV1ButtonListener(this, 3));

        // Bind Widgets
        modeGroup = findViewById(R.id.modeGroup);
        radioMultiDay = findViewById(R.id.radioMultiDay);
        radioSingleDay = findViewById(R.id.radioSingleDay);
        // Both radios report to this activity. onCheckedChanged acts only for the one becoming
        // checked, so a switch that also unchecks the other radio triggers one reset.
        radioMultiDay.setOnCheckedChangeListener(this);
        radioSingleDay.setOnCheckedChangeListener(this);

        // Input Fields
        dateInput = findViewById(R.id.dateInput);

        // Layout
        layoutSingleDay = findViewById(R.id.layoutSingleDay);
        layoutExtraTen = findViewById(R.id.layoutExtraTen);
        layoutPenalty = findViewById(R.id.layoutPenalty);
        layoutTimeRange = findViewById(R.id.layoutTimeRange);

        // Some field names differ from their view ids: layoutDate is R.id.layoutDateField and
        // layoutActivity is R.id.layoutInputDate. Go by the ids when changing the layout XML. The
        // local layouts here are not kept as fields.
        LinearLayout layoutIndex = findViewById(R.id.layoutDate);
        layoutDate = findViewById(R.id.layoutDateField);
        LinearLayout layoutDateFieldGroup = findViewById(R.id.layoutDateFieldGroup);
        layoutActivity = findViewById(R.id.layoutInputDate);
        layoutLeave = findViewById(R.id.layoutLeave);
        layoutStartTime = findViewById(R.id.layoutStartTime);
        layoutEndTime = findViewById(R.id.layoutEndTime);

        layoutAttendance = findViewById(R.id.layoutAttendance);
        layoutCorrection = findViewById(R.id.layoutCorrection);
        layoutTimeOnly = findViewById(R.id.layoutTimeOnly);
        LinearLayout layoutRangeGroup = findViewById(R.id.layoutRangeGroup);
        layoutRange = findViewById(R.id.layoutRange);
        layoutShiftPeriod = findViewById(R.id.layoutShiftPeriod);
        LinearLayout layoutMultiRangeGroup = findViewById(R.id.layoutMultiRangeGroup);
        layoutMultiRange = findViewById(R.id.layoutMultiRange);
        layoutEndDate = findViewById(R.id.layoutEndDate);
        LinearLayout layoutMultiTimeGroup = findViewById(R.id.layoutMultiTimeGroup);
        layoutMultiStart = findViewById(R.id.layoutMultiStart);
        layoutMultiEnd = findViewById(R.id.layoutMultiEnd);
        layoutRemarks = findViewById(R.id.layoutRemarks);
        LinearLayout layoutRemarksGroup = findViewById(R.id.layoutRemarksGroup);

        // EditTextView
        inputSingleDate = findViewById(R.id.inputSingleDate);
        inputPenaltyDate = findViewById(R.id.inputPenaltyDate);
        inputLeaveDate = findViewById(R.id.inputLeaveDate);
        inputDate = findViewById(R.id.inputDate);
        inputMultiDate = findViewById(R.id.inputMultiDate);
        inputFromDate = findViewById(R.id.inputFromDate);
        inputToDate = findViewById(R.id.inputToDate);
        inputAttendanceDate = findViewById(R.id.inputAttendanceDate);
        inputFromTime = findViewById(R.id.inputFromTime);
        inputAttendanceTime = findViewById(R.id.inputAttendanceTime);
        inputFromField = findViewById(R.id.inputFromField);
        inputToTime = findViewById(R.id.inputToTime);
        inputToField = findViewById(R.id.inputToField);
        inputEndDate = findViewById(R.id.inputEndDate);
        inputStartTime = findViewById(R.id.inputStartTime);
        inputEndTime = findViewById(R.id.inputEndTime);
        inputRemarksDate = findViewById(R.id.inputRemarksDate);
        inputRemarks = findViewById(R.id.inputRemarks);

        // Image
        imageAttachment = findViewById(R.id.imageAttachment);
        imageWarning = findViewById(R.id.imageWarning);


        // TextView
        labelDate = findViewById(R.id.labelDate);
        TextView labelExtraTen = findViewById(R.id.labelExtraTen);
        TextView labelShiftPeriod = findViewById(R.id.labelShiftPeriod);
        TextView labelHour = findViewById(R.id.labelHour);
        labelDateField = findViewById(R.id.labelDateField);
        labelInputDate = findViewById(R.id.labelInputDate);
        labelStartTime = findViewById(R.id.labelStartTime);
        labelEndTime = findViewById(R.id.labelEndTime);
        labelAttendanceDate = findViewById(R.id.labelAttendanceDate);
        labelAttendanceTime = findViewById(R.id.labelAttendanceTime);
        labelShift = findViewById(R.id.labelShift);
        // The view id is spelled labelPenality, and it is bound to the field labelPenalty.
        labelPenalty = findViewById(R.id.labelPenality);
        labelLeave = findViewById(R.id.labelLeave);
        labelActivity = findViewById(R.id.labelActivity);
        labelFromDate = findViewById(R.id.labelFromDate);
        labelReason = findViewById(R.id.labelReason);
        labelToDate = findViewById(R.id.labelToDate);
        labelWarning = findViewById(R.id.labelWarning);
        labelRemarks = findViewById(R.id.labelRemarks);

        // Initialize List
        rawItems = new ArrayList<>();
        itemLabels = new ArrayList<>();
        allItems = new ArrayList<>();  // Store all parsed objects
        filteredItems = new ArrayList<>();  // Store filtered results
        filteredLabels = new ArrayList<>();
        selectedParts = new ArrayList<>(); // To store selected item properties


        typeOptions = new ArrayList<>();
        typeLabels = new ArrayList<>();

        // Buttons
        buttonSave = findViewById(R.id.buttonSave);
        buttonReset = findViewById(R.id.buttonReset);
        buttonAdd = findViewById(R.id.buttonAdd);

        // Specific Page values Bundle
        Bundle extras1 = getIntent().getExtras();
        // The "RectificationId" extra decides between new and existing requests; the "Date" extra
        // pre-fills dateInput, defaulting to empty.
        if (extras1 != null) {
            rectificationId = extras1.getString("RectificationId", "0");
            String defaultDate = extras1.getString("Date", "");
            dateInput.setText(defaultDate);
        }

        // With a non-zero rectificationId the mode toggle is hidden, so the correction mode stays
        // at its initial "S".
        if (!rectificationId.equals("0")) {
            modeGroup.setVisibility(View.GONE);
        }


        toolbar.setNavigationOnClickListener(new AttendanceV1ButtonListener(this,4));

        // Rectification request, module 1
        String url = AppConstants.baseUrl + AppConstants.attendancePath;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.app_key_User);
        try {
            jsonObject.accumulate("moduleId", "1");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("status", "P");
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("pageNo", 1);
            jsonObject.accumulate("noRecord", 10);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this).postJson(url, jsonObject, new AttendanceV1ResponseListener(this, 4));

        // Touch listeners for the input fields
        dateInput.setOnTouchListener(rectificationId.equals("0") ? new AttendanceFormTouchListener(this, 4) : null);
        // Each input gets its own AttendanceFormTouchListener code, 0 to 10, and the listener uses
        // that code to tell the fields apart.
        inputFromField.setOnTouchListener(new AttendanceFormTouchListener(this, 5));
        inputToField.setOnTouchListener(new AttendanceFormTouchListener(this, 6));
        inputDate.setOnTouchListener(new AttendanceFormTouchListener(this, 7));
        inputAttendanceDate.setOnTouchListener(new AttendanceFormTouchListener(this, 8));
        inputRemarksDate.setOnTouchListener(new AttendanceFormTouchListener(this, 9));
        inputAttendanceTime.setOnTouchListener(new AttendanceFormTouchListener(this, 10));

        inputToTime.setOnTouchListener(new AttendanceFormTouchListener(this, 0));
        inputEndDate.setOnTouchListener(new AttendanceFormTouchListener(this, 1));
        inputStartTime.setOnTouchListener(new AttendanceFormTouchListener(this, 2));
        inputEndTime.setOnTouchListener(new AttendanceFormTouchListener(this, 3));

        // Buttons Listener
        buttonSave.setOnClickListener(new AttendanceV1ButtonListener(this, 0));
        buttonReset.setOnClickListener(new AttendanceV1ButtonListener(this, 1));
        buttonAdd.setOnClickListener(new AttendanceV1ButtonListener(this, 2));
    }


    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        int viewId = buttonView.getId();
        if (viewId == R.id.radioSingleDay) {
            if (isChecked) {
                dateInput.setText("");
                inputSingleDate.setText("");
                inputPenaltyDate.setText("");
                inputLeaveDate.setText("");
                inputDate.setText("");
                inputMultiDate.setText("");
                inputFromDate.setText("");
                inputToDate.setText("");
                inputAttendanceDate.setText("");
                inputFromTime.setText("");
                inputAttendanceTime.setText("");
                inputFromField.setText("");
                inputToTime.setText("");
                inputToField.setText("");
                inputEndDate.setText("");
                inputStartTime.setText("");
                inputEndTime.setText("");
                inputRemarksDate.setText("");
                inputRemarks.setText("");
                shiftId = "";
                leaveId = "";
                activityCode = "";
                reasonCode = "";
                correctionMode = "S";
                // The single-day path only rearranges sections and sends no request.
                select_Single_Day();
            }
        } else if (viewId == R.id.radioMultiDay) {
            if (isChecked) {
                dateInput.setText("");
                inputSingleDate.setText("");
                inputPenaltyDate.setText("");
                inputLeaveDate.setText("");
                inputDate.setText("");
                inputMultiDate.setText("");
                inputFromDate.setText("");
                inputToDate.setText("");
                inputAttendanceDate.setText("");
                inputFromTime.setText("");
                inputAttendanceTime.setText("");
                inputFromField.setText("");
                inputToTime.setText("");
                inputToField.setText("");
                inputEndDate.setText("");
                inputStartTime.setText("");
                inputEndTime.setText("");
                inputRemarksDate.setText("");
                inputRemarks.setText("");
                shiftId = "";
                leaveId = "";
                activityCode = "";
                reasonCode = "";
                // Multi-day sets "M" before select_Multi_Day, which also requests module 3 data.
                correctionMode = "M";
                select_Multi_Day();
            }
        }
    }

    /**
     * Sends module 3 with rectificationId, answered through AttendanceV1ResponseListener code 0,
     * then hides every section, including the single-day date section. Sections appear again when
     * select_Correction_Type runs.
     */
    public final void select_Multi_Day() {
        // Rectification request, module 3
        String url = AppConstants.baseUrl + AppConstants.attendancePath;
        JSONObject jsonObject = new JSONObject();
        getResources().getString(R.string.app_key_User);
        try {
            jsonObject.accumulate("moduleId", "3");
            jsonObject.accumulate("employeeId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("userCode", mobileUserId);
            jsonObject.accumulate("SessionKey", sessionKey);
            jsonObject.accumulate("RectificationId", rectificationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(this).postJson(url, jsonObject, new AttendanceV1ResponseListener(this, 0));

        layoutSingleDay.setVisibility(View.GONE);
        layoutExtraTen.setVisibility(View.GONE);
        layoutPenalty.setVisibility(View.GONE);
        layoutTimeRange.setVisibility(View.GONE);
        layoutActivity.setVisibility(View.GONE);
        layoutStartTime.setVisibility(View.GONE);
        layoutEndTime.setVisibility(View.GONE);
        layoutAttendance.setVisibility(View.GONE);
        layoutCorrection.setVisibility(View.GONE);
        layoutTimeOnly.setVisibility(View.GONE);
        layoutRange.setVisibility(View.GONE);
        layoutShiftPeriod.setVisibility(View.GONE);
        layoutMultiRange.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);
        layoutMultiStart.setVisibility(View.GONE);
        layoutMultiEnd.setVisibility(View.GONE);
    }

    /**
     * The tag needs at least six pipe-separated parts, because indexes 0 to 5 are read without a
     * length check. Index 0 becomes rectificationTypeId, 1 filters allItems, 2 to 5 are visibility
     * flags, 6 is an optional code such as CWSR, LVM or AVT, and 7 to 9 are optional flags.
     */
    public final void select_Correction_Type(String selectedItemTag) {
        // Parse the tag string and set properties
        selectedParts.clear();
        // The pipe is escaped because split takes a regex. String.split drops trailing empty
        // strings, so a tag ending in empty fields yields fewer parts and the optional indexes
        // fall back to their defaults.
        String[] parts = selectedItemTag.split("\\|");
        selectedParts.addAll(Arrays.asList(parts));
        String Correction_Type = "";

        if (parts.length > 0) {
            String type = parts[0];
            String ruleType = parts[1];

            String time = parts[2];
            String date = parts[3];
            String SA_SFT = parts[4];
            String ShwIco = parts[5];


            // Missing optional parts default to "" for the code and "0" for the flags, and a "0"
            // flag hides the penalty, time-range and extra sections below.
            Correction_Type = parts.length > 6 ? parts[6] : "";
            String id_Lt_Greater_hrs = parts.length > 7 ? parts[7] : "0";
            String id_Lt_Greater_Mins = parts.length > 8 ? parts[8] : "0";
            String id_XtraHrsCalculation = parts.length > 9 ? parts[9] : "0";

            // The code chooses which config object feeds the type lists; both branches read the
            // same Table1 shape.
            if ("CWSR".equals(Correction_Type)) {
                JSONObject jsontxt3;

                try {
                    // getJSONObject throws before the lists are cleared when the key is absent, so
                    // the catch leaves the previous options in place.
                    jsontxt3 = configJson.getJSONObject("RectificationConfigCWSR");
                    typeOptions.clear();
                    typeLabels.clear();
                    if (jsontxt3.has("Table1")) {
                        JSONArray table1 = jsontxt3.getJSONArray("Table1");
                        for (int j = 0; j < table1.length(); j++) {
                            JSONObject itemObj = table1.getJSONObject(j);

                            // Each row needs N_EMPLOYEE_ID, S_TEXT and S_VALUE. getString throws
                            // on a missing key, ending the loop with only the earlier rows added.
                            itemObj.getString("N_EMPLOYEE_ID");
                            String S_TEXT = itemObj.getString("S_TEXT");
                            String S_VALUE = itemObj.getString("S_VALUE");

                            typeOptions.add(new ItemCodeItem(S_VALUE));
                            typeLabels.add(S_TEXT);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                JSONObject jsontxt3;

                // RectificationConfig
                try {
                    jsontxt3 = configJson.getJSONObject("RectificationConfig");
                    typeOptions.clear();
                    typeLabels.clear();
                    if (jsontxt3.has("Table1")) {
                        JSONArray table1 = jsontxt3.getJSONArray("Table1");
                        for (int j = 0; j < table1.length(); j++) {
                            JSONObject itemObj = table1.getJSONObject(j);

                            // The same row rules apply here: a row without one of the three keys
                            // stops the loop, and the rows already added stay.
                            itemObj.getString("N_EMPLOYEE_ID");
                            String S_TEXT = itemObj.getString("S_TEXT");
                            String S_VALUE = itemObj.getString("S_VALUE");

                            typeOptions.add(new ItemCodeItem(S_VALUE));
                            typeLabels.add(S_TEXT);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


            // Set after the lists are rebuilt, even when the config lookup failed.
            rectificationTypeId = type;

            // Visibility

            if ((time.equals("1")) && correctionMode.equals("S")) {
                layoutCorrection.setVisibility(View.VISIBLE);
            } else {
                layoutCorrection.setVisibility(View.GONE);
            }

            // Range sections show for time flag "2" or in multi-day mode whatever the flag,
            // matching the condition under which submitCorrection sends fromDate and toDate.
            if (time.equals("2") || correctionMode.equals("M")) {
                layoutRange.setVisibility(View.VISIBLE);
                layoutMultiRange.setVisibility(View.VISIBLE);
            } else {
                layoutRange.setVisibility(View.GONE);
                layoutMultiRange.setVisibility(View.GONE);
            }

            // The three date-flag checks for mode S show shift period, end date and end time
            // together. The next check shows the multi start/end pair only in mode M, so one pair
            // at most supplies fromTime and toTime.
            if (date.equals("1") && correctionMode.equals("S")) {
                layoutShiftPeriod.setVisibility(View.VISIBLE);
            } else {
                layoutShiftPeriod.setVisibility(View.GONE);
            }

            if (date.equals("1") && correctionMode.equals("S")) {
                layoutEndDate.setVisibility(View.VISIBLE);
            } else {
                layoutEndDate.setVisibility(View.GONE);
            }

            if (date.equals("1") && correctionMode.equals("S")) {
                layoutEndTime.setVisibility(View.VISIBLE);
            } else {
                layoutEndTime.setVisibility(View.GONE);
            }

            if (date.equals("1") && correctionMode.equals("M")) {
                layoutMultiStart.setVisibility(View.VISIBLE);
                layoutMultiEnd.setVisibility(View.VISIBLE);
            } else {
                layoutMultiStart.setVisibility(View.GONE);
                layoutMultiEnd.setVisibility(View.GONE);
            }

            // Index 4 set to "1" shows the attendance section, whose date input submitCorrection
            // then requires.
            if (SA_SFT.equals("1")) {
                layoutAttendance.setVisibility(View.VISIBLE);
            } else {
                layoutAttendance.setVisibility(View.GONE);
            }

            // Leave and activity sections depend on the index-6 code alone, independent of mode.
            if (Correction_Type.equals("LVM")) {
                layoutLeave.setVisibility(View.VISIBLE);
            } else {
                layoutLeave.setVisibility(View.GONE);
            }

            if (Correction_Type.equals("AVT")) {
                layoutActivity.setVisibility(View.VISIBLE);
            } else {
                layoutActivity.setVisibility(View.GONE);
            }

            // The time-only section needs time flag "3" together with date flag "0".
            if (time.equals("3") && date.equals("0")) {
                layoutTimeOnly.setVisibility(View.VISIBLE);
            } else {
                layoutTimeOnly.setVisibility(View.GONE);
            }

            // For the optional flags, any value other than "0" shows the matching section; indexes
            // 7, 8 and 9 drive penalty, time range and extra.
            if (id_Lt_Greater_hrs.equals("0")) {
                layoutPenalty.setVisibility(View.GONE);
            } else {
                layoutPenalty.setVisibility(View.VISIBLE);
            }

            if (id_Lt_Greater_Mins.equals("0")) {
                layoutTimeRange.setVisibility(View.GONE);
            } else {
                layoutTimeRange.setVisibility(View.VISIBLE);
            }

            if (id_XtraHrsCalculation.equals("0")) {
                layoutExtraTen.setVisibility(View.GONE);
            } else {
                layoutExtraTen.setVisibility(View.VISIBLE);
            }

            // The attachment icon also decides whether submitCorrection demands remarks text.
            if(ShwIco.equals("1")){
                imageAttachment.setVisibility(View.VISIBLE);
            }else{
                imageAttachment.setVisibility(View.GONE);
            }
            // The remarks date is emptied because a new type can change which reasons apply.
            inputRemarksDate.setText("");
            filteredItems.clear();
            filteredLabels.clear();
            // Populate filtered lists
            for (int i = 0; i < allItems.size(); i++) {
                String rt = ((StringTriple) allItems.get(i)).third;
                String reason = ((StringTriple) allItems.get(i)).second;
                if (rt.equals(ruleType)) {
                    filteredItems.add(allItems.get(i));
                    filteredLabels.add(reason);
                }
            }

        }
    }

    /**
     * Shows only the single-day date section and hides the rest until a correction type is chosen.
     */
    public final void select_Single_Day() {
        layoutSingleDay.setVisibility(View.VISIBLE);
        layoutExtraTen.setVisibility(View.GONE);
        layoutPenalty.setVisibility(View.GONE);
        layoutTimeRange.setVisibility(View.GONE);
        layoutActivity.setVisibility(View.GONE);
        layoutStartTime.setVisibility(View.GONE);
        layoutEndTime.setVisibility(View.GONE);
        layoutAttendance.setVisibility(View.GONE);
        layoutCorrection.setVisibility(View.GONE);
        layoutTimeOnly.setVisibility(View.GONE);
        layoutRange.setVisibility(View.GONE);
        layoutShiftPeriod.setVisibility(View.GONE);
        layoutMultiRange.setVisibility(View.GONE);
        layoutEndDate.setVisibility(View.GONE);
        layoutMultiStart.setVisibility(View.GONE);
        layoutMultiEnd.setVisibility(View.GONE);
    }

    /**
     * Sends module 2 for one attendance date, with rectificationId, answered through
     * AttendanceV1ResponseListener code 1. Static, so callers pass the activity in.
     */
    public static void loadAttendanceByDate(Attendance_V1FormActivity sm, String selectedDateString) {
        // Rectification request, module 2
        String url = AppConstants.baseUrl+AppConstants.attendancePath;
        JSONObject jsonObject = new JSONObject();
        sm.getResources().getString(R.string.app_key_User);
        try {
            jsonObject.accumulate("moduleId", "2");
            jsonObject.accumulate("employeeId", sm.employeeId);
            jsonObject.accumulate("companyId", sm.companyId);
            jsonObject.accumulate("AttDate", selectedDateString);
            jsonObject.accumulate("userCode", sm.mobileUserId);
            jsonObject.accumulate("SessionKey", sm.sessionKey);
            jsonObject.accumulate("RectificationId", sm.rectificationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiClient(sm).postJson(url, jsonObject, new AttendanceV1ResponseListener(sm, 1));
    }

    /**
     * Checks run in a fixed order and the first empty required input shows a toast and returns
     * without sending. The toast names the section by its label's current text, for example
     * "Please Select " followed by labelDate's text. submitFlag is passed into both the payload
     * and ResponseListener.
     */
    public static void submitCorrection(Attendance_V1FormActivity sm, String submitFlag) {

        ////Date
        if (sm.layoutSingleDay.getVisibility() == View.VISIBLE) {
            if (dateInput.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelDate.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Date Field
        if (sm.layoutDate.getVisibility() == View.VISIBLE) {
            if (sm.inputDate.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelDateField.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Input Date
        if (sm.layoutActivity.getVisibility() == View.VISIBLE) {
            if (sm.inputMultiDate.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelInputDate.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Start Time
        ////End Time
        if (sm.layoutLeave.getVisibility() == View.VISIBLE) {
            if (sm.layoutStartTime.getVisibility() == View.VISIBLE) {
                if (sm.inputFromDate.getText().toString().equals("")) {
                    String[] labels = {
                            sm.labelStartTime.getText().toString()
                    };
                    Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                    return;
                }
            }
            if (sm.layoutEndTime.getVisibility() == View.VISIBLE) {
                if (sm.inputToDate.getText().toString().equals("")) {
                    String[] labels = {
                            sm.labelEndTime.getText().toString()
                    };
                    Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        ////Attendance Date
        if (sm.layoutAttendance.getVisibility() == View.VISIBLE) {
            if (sm.inputAttendanceDate.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelAttendanceDate.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Attendance Time
        if (sm.layoutCorrection.getVisibility() == View.VISIBLE) {
            if (sm.inputFromTime.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelAttendanceTime.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Shift
        if (sm.layoutTimeOnly.getVisibility() == View.VISIBLE) {
            if (sm.inputAttendanceTime.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelShift.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Penalty
        if (sm.layoutRange.getVisibility() == View.VISIBLE) {
            if (sm.inputFromField.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelPenalty.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Leave
        if (sm.layoutShiftPeriod.getVisibility() == View.VISIBLE) {
            if (sm.inputToTime.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelLeave.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Activity
        if (sm.layoutMultiRange.getVisibility() == View.VISIBLE) {
            if (sm.inputToField.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelActivity.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Reason
        if (sm.layoutEndDate.getVisibility() == View.VISIBLE) {
            if (sm.inputEndDate.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelReason.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Multi Start
        if (sm.layoutMultiStart.getVisibility() == View.VISIBLE) {
            if (sm.inputStartTime.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelFromDate.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Multi End Time
        if (sm.layoutMultiEnd.getVisibility() == View.VISIBLE) {
            if (sm.inputEndTime.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelToDate.getText().toString()
                };
                Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Warning
        if (sm.layoutRemarks.getVisibility() == View.VISIBLE) {
            if (sm.imageWarning.getVisibility() == View.VISIBLE) {
                if (sm.inputRemarksDate.getText().toString().equals("")) {
                    String[] labels = {
                            sm.labelWarning.getText().toString()
                    };
                    Toast.makeText(sm, "Please Select " + labels[0], Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        }
        ////Remarks
        if (sm.imageAttachment.getVisibility() == View.VISIBLE) {
            if (sm.inputRemarks.getText().toString().equals("")) {
                String[] labels = {
                        sm.labelRemarks.getText().toString()
                };
                Toast.makeText(sm, "Please Enter " + labels[0], Toast.LENGTH_SHORT).show();
                return;
            }
        }
        ////Correction Type
        if (sm.selectedParts.isEmpty()) {
            Toast.makeText(sm, "Please Select Correction Type", Toast.LENGTH_SHORT).show();
            return;
        }

        // Module 4 carries the correction; the identifiers and the mode are sent whatever the
        // type, and the fields after them depend on the tag flags.
        String url = AppConstants.baseUrl+AppConstants.attendancePath;
        JSONObject jsonObject = new JSONObject();
        sm.getResources().getString(R.string.app_key_User);
            // Remarks are trimmed, so spaces alone submit an empty string; the emptiness check
            // above uses the untrimmed text.
            String selectedReason = sm.inputRemarks.getText().toString().trim();
            try {

                jsonObject.accumulate("moduleId", "4");
                jsonObject.accumulate("employeeId", sm.employeeId);
                jsonObject.accumulate("companyId", sm.companyId);
                jsonObject.accumulate("userCode", sm.mobileUserId);
                jsonObject.accumulate("SessionKey", sm.sessionKey);
                jsonObject.accumulate("RectificationId", sm.rectificationId);
                jsonObject.accumulate("correctionMode", sm.correctionMode);
                jsonObject.accumulate("rectificationTypeId", sm.rectificationTypeId);
                jsonObject.accumulate("remarks", selectedReason);
                jsonObject.accumulate("role", sm.role);
                jsonObject.accumulate("submitFlag", submitFlag);
                jsonObject.accumulate("reasonCode", sm.reasonCode);
                // The values are gathered from the inputs here, and the conditions below decide
                // which of them enter the payload.
                String dateValue1 = "", dateValue2 = "", toDateValue = "";
                dateValue1 = dateInput.getText().toString();
                dateValue2 = sm.inputFromField.getText().toString();
                toDateValue = sm.inputToField.getText().toString();
                String dateValue3 = sm.inputAttendanceTime.getText().toString();

                String dateValue4 = sm.inputToDate.getText().toString();
                String dateValue5 = "";
                // In mode S with date flag "1", fromTime and toTime come from inputToTime and
                // inputEndDate. In mode M, the multi start/end inputs replace them, because those
                // checks run later.
                if (sm.layoutShiftPeriod.getVisibility() == View.VISIBLE) {
                    dateValue5 = sm.inputToTime.getText().toString();
                }
                String dateValue6 = "";
                if (sm.layoutEndDate.getVisibility() == View.VISIBLE) {
                    dateValue6 = sm.inputEndDate.getText().toString();
                }
                if (sm.layoutMultiStart.getVisibility() == View.VISIBLE) {
                    dateValue5 = sm.inputStartTime.getText().toString();
                }
                if (sm.layoutMultiEnd.getVisibility() == View.VISIBLE) {
                    dateValue6 = sm.inputEndTime.getText().toString();
                }

                // AttDate is sent only for single-day corrections.
                if (sm.correctionMode.equals("S")){
                    jsonObject.accumulate("AttDate", dateValue1);
                }

                // selectedParts is filled only by select_Correction_Type, so a correction type
                // must be chosen before submitting. An empty list is rejected above; indexes 2, 3
                // and 4 are read here without a further size check.
                if (!sm.selectedParts.get(4).equals("4")) {
                    // shiftId is left out when index 4 is "4".
                    jsonObject.accumulate("shiftId", sm.shiftId);
                }
                // fromDate and toDate come from inputFromField and inputToField, under the same
                // condition that shows the range sections.
                if (sm.selectedParts.get(2).equals("2")||sm.correctionMode.equals("M")) {
                    jsonObject.accumulate("fromDate", dateValue2);
                    jsonObject.accumulate("toDate", toDateValue);
                }
                // Time flag "3" adds the single attendance time from inputAttendanceTime.
                if (sm.selectedParts.get(2).equals("3")) {
                    jsonObject.accumulate("attendanceTime", dateValue3);
                }
                // fromTime and toTime are sent unless the date flag is "0" or "2"; with flag "1"
                // they carry the pair chosen above.
                if (!(sm.selectedParts.get(3).equals("0")||sm.selectedParts.get(3).equals("2"))) {
                    jsonObject.accumulate("fromTime", dateValue5);
                    jsonObject.accumulate("toTime", dateValue6);
                }
                // Index 6 is optional, so the size guard prevents reading past a six-part tag.
                if (sm.selectedParts.size() > 6 ) {
                    if(sm.selectedParts.get(6).equals("LVM")){
                        jsonObject.accumulate("leaveId", sm.leaveId);
                        // For LVM the inputToDate text is sent under the key attendancePenality.
                        jsonObject.accumulate("attendancePenality", dateValue4);
                    }
                    if(sm.selectedParts.get(6).equals("AVT")){
                        jsonObject.accumulate("activityCode", sm.activityCode);
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The answer is handled by ResponseListener code 17, which also receives submitFlag.
            new ApiClient(sm).postJson(url, jsonObject, new ResponseListener(17, sm, submitFlag));
    }

    /**
     * Numbers up to 9, negatives included, go through StringUtils.padLeft with "0". From 10 up,
     * the plain decimal is returned, so 12 gives "12".
     */
    public final String checkDigit(int number) {
        return number <= 9 ? StringUtils.padLeft("0", number) : String.valueOf(number);
    }
}
