/*
 * Builds a screen for editing and resubmitting a saved attendance rectification request. onCreate
 * reads session values from encrypted preferences and the request details from the launching
 * intent, then fills the form. It sends four POST requests to the same attendance service URL,
 * each with a different moduleId, and each reply goes to an AttendanceResponseHandler identified
 * by an index. Touch and click listeners, built with this activity and an index, handle the time,
 * shift and activity fields, the toolbar, and the update and revert buttons. Two nested dialog
 * fragments pick the in and out dates and write the result back through static fields shared with
 * the activity.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import common.AppConstants;
import common.BaseActivity;

/**
 * Holds the form views and request values as public fields, so the separate listener and response
 * handler classes, which receive this activity, can read and change them.
 */
public class AttendanceEditSavedSubmit extends BaseActivity  {

    public Toolbar toolbar;

    /**
     * Static, so one preferences object is shared by every instance of this screen, and each
     * onCreate replaces it.
     */
    public static SharedPreferences prefs;

    public TextView rectificationTypeView;
    public TextView headerDateView;
    public TextView inLabelView;
    public TextView outLabelView;
    public TextView footerView;

    public TextInputEditText inTimeEditText;
    public TextInputEditText outTimeEditText;
    public TextInputEditText remarksEditText;
    public TextView dateView;
    public String requestId;
    public String rectificationCode;
    public String shiftChange;
    public String rectificationId;
    public String shiftId;
    public String activityId;
    public String activityName;

    public LinearLayout inTimeLayout;
    public LinearLayout outTimeLayout;

    public LinearLayout shiftLayout;

    public TextInputEditText shiftEditText;

    public LinearLayout inDateLayout;
    public LinearLayout outDateLayout;
    public LinearLayout activityLayout;
    public TextInputEditText activityEditText;

    public DialogFragment dialogFragment;
    /**
     * Static so the nested static picker fragments, which have no reference to the activity, can
     * write the chosen date into these fields.
     */
    public static TextInputEditText inDateEditText;
    public static TextInputEditText outDateEditText;

    public TextView inDateLabel;
    public TextView outDateLabel;
    public TextView inTimeLabel;
    public TextView outTimeLabel;
    public TextView shiftLabel;
    public TextView activityLabel;

    public TextView submitLabel;
    public TextView remarksLabel;
    public TextView rectificationLabel;
    public TextView employeeLabel;
    public TextView extraLabel;
    public TextView footerLabel;



    /**
     * Raw, untyped lists; final fixes only the references, so classes given this activity can
     * still add to or clear their contents.
     */
    public final ArrayList inTimeList=new ArrayList();
    public final ArrayList outTimeList=new ArrayList();
    public final ArrayList shiftList=new ArrayList();
    public final ArrayList activityList=new ArrayList();

    public String mobileUserName;
    public String sessionKey;
    public String companyId;
    public String employeeId;
    public String mobileUserId;
    public String appDesignVersion;
    public String attendanceDate;

    /**
     * Static so the nested static picker fragments can pass it when formatting a chosen date.
     */
    public static SimpleDateFormat dateFormat;
    /**
     * The same pattern that both date pickers use to parse the text they are opened with.
     */
    public String dateFormatPattern="dd/MM/yyyy";

    /**
     * Adds one leading zero to any value of 9 or less, so 7 gives "07" and 12 gives "12". Negative
     * values also get the prefix, so -3 gives "0-3".
     */
    public final String checkDigit(int number) {
        return number <= 9 ? "0" + number : String.valueOf(number);
    }
    
    /**
     * Both listeners are built at field initialization with this activity. The in-date field uses
     * the first and the out-date field uses the second.
     */
    public final AttendanceDatePickerTouchListener datePickerTouchListener=new AttendanceDatePickerTouchListener(this);
    public final AttendanceDateTouchListener dateTouchListener=new AttendanceDateTouchListener( this);

    /**
     * Reads session values, binds views, sends the four service requests and fills the form from
     * the intent extras. The moduleId "17" request needs only session values and is sent before
     * the extras are read. The "4", "13" and "3" requests include attendanceDate, and "3" also
     * includes requestId, so those requests must stay after the lines that read the extras.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.attendance_edit_saved_submit_activity);
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        prefs.edit();

        mobileUserName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        mobileUserId = prefs.getString("mobileUserId", "");
        // Falls back to "V" when no design version is stored; the other session values fall back
        // to an empty string.
        appDesignVersion = prefs.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.icon_back);

        // One listener class serves the back arrow (0), the logo (1), and the update (2) and
        // revert (3) buttons, and picks its action by the index.
        toolbar.setNavigationOnClickListener(new AttendanceButtonClickListener(this,0));


        ImageView logo=findViewById(R.id.icon);

        logo.setOnClickListener(new AttendanceButtonClickListener(this,1));


        TextView top_welcometxtview = findViewById(R.id.title);
        top_welcometxtview.setText(mobileUserName);

        rectificationTypeView = findViewById(R.id.rectse_type);
        headerDateView = findViewById(R.id.txthead_title_date);
        inLabelView = findViewById(R.id.txt_in_time);
        outLabelView = findViewById(R.id.txt_out_time);
        footerView = findViewById(R.id.txt_footer);

        inDateEditText = findViewById(R.id.inPut);
        outDateEditText = findViewById(R.id.outPut);

        inTimeEditText = findViewById(R.id.edittextintime);
        outTimeEditText = findViewById(R.id.edittextouttime);
        remarksEditText = findViewById(R.id.edittextremarks);
        // Requests a Done action for the remarks keyboard. setRawInputType changes the content
        // type without altering any other state of the field.
        remarksEditText.setImeOptions(EditorInfo.IME_ACTION_DONE);
        remarksEditText.setRawInputType(InputType.TYPE_CLASS_TEXT);


        inTimeLayout = findViewById(R.id.pick_intime);
        outTimeLayout = findViewById(R.id.pick_outtime);


        shiftLayout =  findViewById(R.id.shift_layout);
        shiftEditText = findViewById(R.id.spinnershift);

        dateView = findViewById(R.id.txt_date);


        inDateLayout = findViewById(R.id.pick_indate);
        outDateLayout = findViewById(R.id.pick_outdate);
        activityLayout = findViewById(R.id.layout_activity);
        activityEditText = findViewById(R.id.edit_activity);

        inDateLabel = findViewById(R.id.txt_in_time1);
        outDateLabel = findViewById(R.id.txt_out_time1);
        inTimeLabel = findViewById(R.id.txt_pick_in_time);
        outTimeLabel = findViewById(R.id.txt_pick_out_time);
        shiftLabel = findViewById(R.id.txt_shift);
        activityLabel = findViewById(R.id.txt_activity);
        submitLabel =findViewById(R.id.task_submit_txt);
        remarksLabel = findViewById(R.id.txt_remarks);
        rectificationLabel = findViewById(R.id.edt_rectification);
        employeeLabel = findViewById(R.id.edt_Employee);
        extraLabel = findViewById(R.id.edt_extime);
        footerLabel = findViewById(R.id.txt_foter);




        // The first request uses moduleId "17" and carries only session identifiers, with no date.
        // Its reply goes to handler index 0.
        String reportingurl = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        getResources().getString(R.string.config_changed);
        JSONObject jsonObject1=new JSONObject();
        try {
            jsonObject1.accumulate("moduleId", "17");
            jsonObject1.accumulate("empId", employeeId);
            jsonObject1.accumulate("companyId", companyId);
            jsonObject1.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client1= new ApiClient(AttendanceEditSavedSubmit.this);
        client1.postPinChange(reportingurl, jsonObject1, new AttendanceResponseHandler(AttendanceEditSavedSubmit.this, 0));






        // One touch listener class serves in time (0), out time (1), shift (2) and activity (3),
        // and picks its behaviour by the index.
        inTimeEditText.setOnTouchListener(new AttendanceTimeTouchListener(this,0));
        outTimeEditText.setOnTouchListener(new AttendanceTimeTouchListener(this,1));

        inDateEditText.setOnTouchListener(datePickerTouchListener);
        outDateEditText.setOnTouchListener(dateTouchListener);

        // getExtras must not return null. correction_intime and correction_outtime must also be
        // present, because the check further down calls equals on them and throws a
        // NullPointerException if either key is missing.
        Bundle extras = getIntent().getExtras();
        String rectification_type=extras.getString("rectification_type");
        String correction_intime=extras.getString("correction_intime");
        String correction_outtime=extras.getString("correction_outtime");
        extras.getString("actual_intime");
        extras.getString("actual_outtime");
        extras.getString("remarks");
        String employeeremarks=extras.getString("employeeremarks");
        attendanceDate=extras.getString("attendance_date");
        extras.getString("workedhours");
        extras.getString("intime_");
        extras.getString("outtime_");
        requestId =extras.getString("request_id");
        rectificationCode =extras.getString("rectification_code");
        shiftChange =extras.getString("shiftchange");
        shiftId=extras.getString("shiftid");
        rectificationId =extras.getString("rectification_id");
        extras.getString("short_code");
        extras.getString("enable_fromtodate");
        extras.getString("enable_fromtotime");
        extras.getString("enable_shift");
        activityId=extras.getString("n_ACTIVITY_ID");
        activityName=extras.getString("s_ACTIVITY");
        // The shiftchange and s_ACTIVITY extras prefill the shift and activity fields, while the
        // matching ids are kept in shiftId and activityId.
        shiftEditText.setText(shiftChange);
        activityEditText.setText(activityName);



        rectificationTypeView.setText(rectification_type);

        headerDateView.setText(attendanceDate);

        remarksEditText.setText(employeeremarks);

        dateView.setText(attendanceDate);

        // A moduleId "4" request for the attendance date; its reply goes to handler index 2.
        String url = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        getResources().getString(R.string.config_changed);
        JSONObject jsonObject=new JSONObject();
        try {
            jsonObject.accumulate("moduleId", "4");
            jsonObject.accumulate("empId", employeeId);
            jsonObject.accumulate("companyId", companyId);
            jsonObject.accumulate("date", attendanceDate);
            jsonObject.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client2 = new ApiClient(AttendanceEditSavedSubmit.this);
        client2.postPinChange(url, jsonObject, new AttendanceResponseHandler(AttendanceEditSavedSubmit.this, 2));



        // Runs only when both corrected times are non-empty. Each value is split at spaces, with
        // the first part going to a date field and the second to a time field, so "A B" gives date
        // A and time B. A non-empty value with no space throws ArrayIndexOutOfBoundsException at
        // index 1, and anything after a second space is dropped.
        if(!correction_intime.equals("") && !correction_outtime.equals("")){
            String stringarray[] = correction_intime.split(" ");
            inDateEditText.setText(stringarray[0]);
            inTimeEditText.setText(stringarray[1]);
            String stringarray1[] = correction_outtime.split(" ");
            outDateEditText.setText(stringarray1[0]);
            outTimeEditText.setText(stringarray1[1]);
        }

        shiftEditText.setOnTouchListener(new AttendanceTimeTouchListener(this,2));
        activityEditText.setOnTouchListener(new AttendanceTimeTouchListener(this,3));


        // A moduleId "13" request for the same date; its reply goes to handler index 1.
        String url1 = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        getResources().getString(R.string.config_changed);
        JSONObject jsonObject2=new JSONObject();
        try {
            jsonObject2.accumulate("moduleId", "13");
            jsonObject2.accumulate("empId", employeeId);
            jsonObject2.accumulate("companyId", companyId);
            jsonObject2.accumulate("date", attendanceDate);
            jsonObject2.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client= new ApiClient(AttendanceEditSavedSubmit.this);
        client.postPinChange(url1, jsonObject2, new AttendanceResponseHandler(AttendanceEditSavedSubmit.this, 1));



        // A moduleId "3" request, the only one that also sends reqId; its reply goes to handler
        // index 4.
        String url3 = AppConstants.baseUrl+AppConstants.attendanceServicePath;
        getResources().getString(R.string.config_changed);
        JSONObject jsonObject4=new JSONObject();
        try {
            jsonObject4.accumulate("moduleId", "3");
            jsonObject4.accumulate("empId", employeeId);
            jsonObject4.accumulate("companyId", companyId);
            jsonObject4.accumulate("date", attendanceDate);
            jsonObject4.accumulate("reqId",requestId);
            jsonObject4.accumulate("SessionKey",sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient client3= new ApiClient(AttendanceEditSavedSubmit.this);
        client3.postPinChange(url3, jsonObject4, new AttendanceResponseHandler(AttendanceEditSavedSubmit.this, 4));

        // The update and revert buttons use indexes 2 and 3 of the shared click listener.
        Button updatelayout =  findViewById(R.id.customButtonupdate);
        updatelayout.setOnClickListener(new AttendanceButtonClickListener(this,2));


        Button revertlayout = findViewById(R.id.ButtonRevert);
        revertlayout.setOnClickListener(new AttendanceButtonClickListener(this,3));

    }

    /**
     * Dialog for the in-date field. The starting date text comes through the constructor. The
     * chosen date goes to the static inDateEditText, so it reaches whichever activity instance
     * assigned that field last.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        /**
         * Passes an empty string, so a picker built this way opens on today.
         */
        public DatePickerFragments()
        {
            this("");
        }

        public DatePickerFragments(String datestring)
        {
            this.datestring=datestring;
        }

        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Calendar's months are zero-based, and DatePickerDialog also takes a zero-based
            // month, so the values are passed on unchanged.
            Calendar calendar = Calendar.getInstance();
            int year = 0;
            int month=0;
            int day=0;
            // An empty string opens the picker on today. Otherwise the text must be in dd/MM/yyyy
            // form, and if parsing fails, the picker opens on today.
            if(datestring.equals(""))
            {
                // Use the current date as the default date in the picker
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

            }
            else
            {
                // Uses a fixed pattern with Locale.US, so parsing does not depend on the device
                // locale. SimpleDateFormat is lenient by default, so an out-of-range value rolls
                // over instead of failing: day 32 of month 1 becomes day 1 of month 2.
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                try {
                    Date date=format.parse(datestring);
                    Calendar datecalendar = Calendar.getInstance();
                    datecalendar.setTime(date);
                    year=datecalendar.get(Calendar.YEAR);
                    month=datecalendar.get(Calendar.MONTH);
                    day=datecalendar.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }

            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateDialog=new DatePickerDialog(getActivity(), this, year, month, day);
            // A separate title view is built and styled, then handed with the dialog to
            // ExtendedHoursUtils.styleDatePicker. The setTitle call below also sets the plain
            // dialog title.
            TextView tvtitle = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,tvtitle);
            tvtitle.setPadding(20,20,20,20);
            tvtitle.setGravity(Gravity.CENTER);
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);
            tvtitle.setText(getString(R.string.datePicker));

            ExtendedHoursUtils.styleDatePicker("#ff0000",tvtitle,"#FFD2DAA7",dateDialog, 393216);
            dateDialog.setTitle(getString(R.string.datePicker));
            return dateDialog;
        }

        /**
         * Stored only in this field, not in the fragment arguments. An instance made with the
         * no-argument constructor starts from an empty string.
         */
        String datestring;

        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Write the chosen date into the from-date field
            Calendar calendar = Calendar.getInstance();
            // set changes only the year, month and day, so the hour and minute of the current time
            // stay in the calendar. The field receives the date formatted with the shared static
            // dateFormat.
            calendar.set(year,monthOfYear,dayOfMonth);
            ExtendedHoursUtils.setFormattedDate(calendar,dateFormat,inDateEditText);
        }
    }


    /**
     * Works like DatePickerFragments, except that the chosen date goes to the static
     * outDateEditText.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments_todate extends DialogFragment implements DatePickerDialog.OnDateSetListener{

        public DatePickerFragments_todate()
        {
            this("");
        }

        public DatePickerFragments_todate(String datestring)
        {
            this.datestring=datestring;
        }


        /**
         * Follows the same rule as the in-date picker's field: it is empty when the fragment is
         * built with no argument.
         */
        String datestring;



        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            Calendar calendar = Calendar.getInstance();
            int year = 0;
            int month=0;
            int day=0;
            // Same rules as the in-date picker: empty means today, otherwise dd/MM/yyyy. A parse
            // failure opens on today.
            if(datestring.equals(""))
            {
                // Use the current date as the default date in the picker
                year = calendar.get(Calendar.YEAR);
                month = calendar.get(Calendar.MONTH);
                day = calendar.get(Calendar.DAY_OF_MONTH);

            }
            else
            {
                DateFormat format = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
                try {
                    Date date=format.parse(datestring);
                    Calendar datecalendar = Calendar.getInstance();
                    datecalendar.setTime(date);
                    year=datecalendar.get(Calendar.YEAR);
                    month=datecalendar.get(Calendar.MONTH);
                    day=datecalendar.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                    year = calendar.get(Calendar.YEAR);
                    month = calendar.get(Calendar.MONTH);
                    day = calendar.get(Calendar.DAY_OF_MONTH);
                }

            }
            // Create a new instance of DatePickerDialog and return it
            DatePickerDialog dateDialog=new DatePickerDialog(getActivity(), this, year, month, day);
            // Uses the same title setup and styling as the in-date picker.
            TextView tvtitle = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.WRAP_CONTENT,tvtitle);
            tvtitle.setPadding(20,20,20,20);
            tvtitle.setGravity(Gravity.CENTER);
            tvtitle.setTextSize(TypedValue.COMPLEX_UNIT_DIP,20);

            tvtitle.setText(getString(R.string.datePicker));

            ExtendedHoursUtils.styleDatePicker("#ff0000",tvtitle,"#FFD2DAA7",dateDialog, 393216);
            dateDialog.setTitle(getString(R.string.datePicker));
            return dateDialog;
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // Write the chosen date into the to-date field
            Calendar calendar = Calendar.getInstance();
            // As in the in-date picker, only the date fields change; the result goes to
            // outDateEditText.
            calendar.set(year,month,day);
            ExtendedHoursUtils.setFormattedDate(calendar,dateFormat,outDateEditText);
        }
    }

    /**
     * Only delegates to the superclass; nothing is reloaded or rebound here.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
