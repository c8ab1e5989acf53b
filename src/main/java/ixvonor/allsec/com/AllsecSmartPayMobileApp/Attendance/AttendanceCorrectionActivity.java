/*
 * Shows an attendance correction form as a fragment. onCreateView copies session values from
 * encrypted preferences into static fields, binds the form views, posts a first request to the
 * attendance endpoint and attaches click and touch listeners built from helper classes. Choosing a
 * day in DatePickerFragment writes it into dateField and then posts three more requests, each
 * built by a fetch method from the static session values and selectedDate. The nested dialog
 * fragments reach the outer class only through static fields, such as dateField, fromDateField,
 * toDateField, dateFormat and upperDatePattern. Each server reply goes to a listener object that
 * gets this fragment and a small integer code.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import common.AppConstants;
import app.boxes.AppUtils;
import app.network2.ApiClient;
import app.util.StringUtils;
import app.calendar.model.ApprovalItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class AttendanceCorrectionActivity extends androidx.fragment.app.Fragment {

    /**
     * Static so that the nested dialogs and any new instance can read the session. They are set in
     * onCreateView, so a fetch method run before any onCreateView sends null ids and key.
     */
    public static SharedPreferences preferences;
    public static String sessionKey, companyId, employeeId, mobileUserId, appDesignVersion;

    public String dateString, messageText, statusText;
    public String peopleValue = "", peopleKey = "", message = "", statusValue = "", approverValue = "", empName = "",
            reasonValue = "", noteValue = "", breakStartValue = "", breakEndValue = "", shiftValue = "", locationValue = "";

    public Toolbar toolbar;

    public LinearLayout contentLayout, headerLayout, footerLayout, bottomLayout;
    public LinearLayout shiftLayout, locationLayout, reasonLayout;
    public static TextInputEditText noteField;
    public TextInputEditText notesField;

    public int pageIndex = 0;
    /**
     * selectedDate is written only by fetchAttendanceForDate and read by fetchRequestList and
     * fetchLeaveBalance. Those two therefore send whatever date the last attendance fetch stored,
     * which is the empty string before the first one.
     */
    public static String selectedDate = "",selectedInTime="",selectedOutTime="",selectedBreakStart="",selectedBreakEnd="",selectedReason="";

    /**
     * Static view references, rebound by each onCreateView call, so they point at the views of the
     * latest hierarchy. The nested date pickers write into dateField, fromDateField and
     * toDateField through them.
     */
    public static TextInputEditText dateField,inTimeField,outTimeField,breakStartField,breakEndField,shiftField,locationField;
    public static TextInputEditText fromDateField, toDateField, reasonField, remarksField;
    public String defaultInTimeText = "In time";
    public String defaultOutTimeText = "out Time";
    /**
     * Static and final, so each list object lasts for the whole process and its contents are
     * shared by every instance. Of these lists, onCreateView clears only dateList.
     */
    public static final ArrayList dateList = new ArrayList<>();
    public static final ArrayList inTimeList = new ArrayList<>();
    public static final ArrayList<ApprovalItem> outTimeList = new ArrayList<>();
    public static final ArrayList reasonList = new ArrayList<>();
    public static final ArrayList shiftList = new ArrayList<>();
    public static final ArrayList locationList = new ArrayList<>();

    public String inTimeValue = "",outTimeValue = "";
    public Button submitButton,refreshButton;

    public AlertDialog.Builder dialogBuilder;
    public DialogFragment dialogFragment;

    /**
     * upperDatePattern ("DD/MM/YYYY") also serves as a sentinel: a picker given it as its text
     * opens on today instead of parsing it.
     */
    public static String defaultDatePattern = "dd/MM/yyyy";
    public static String upperDatePattern = defaultDatePattern.toUpperCase();
    public static SimpleDateFormat dateFormat;

    public TextView dateLabel,inTimeLabel,outTimeLabel,breakStartLabel,breakEndLabel,
            reasonLabel,noteLabel,shiftLabel,locationLabel,totalLabel,statusLabel,
            approverLabel,createdLabel,updatedLabel;

    public String pageTitle;

    /**
     * The framework recreates fragments through this no-argument constructor, so a restored
     * instance has an empty pageTitle whatever was passed to the other constructor.
     */
    public AttendanceCorrectionActivity() {
        pageTitle = "";
    }

    public AttendanceCorrectionActivity(String pageTitle) {
        this.pageTitle = pageTitle;
    }

    /**
     * Prefixes a zero to values of nine or less.
     */
    public final String checkDigit(int date) {
        // For example, 7 takes the padding branch and 12 is returned as "12". Zero and negative
        // values also take the padding branch.
        return date <= 9 ? StringUtils.padWith("0", date) : String.valueOf(date);
    }

    /**
     * Copies dateField into the static selectedDate before building the request. It must run
     * before fetchRequestList and fetchLeaveBalance when their date should match, and onDateSet
     * keeps that order.
     */
    public final void fetchAttendanceForDate(final Activity activity) {
        selectedDate = dateField.getText().toString();

        String loginurl = AppConstants.baseUrl + AppConstants.attendanceUrl;
        String name = activity.getResources().getString(R.string.empty_json);

        JSONObject requestObject = new JSONObject();
        // If accumulate throws, the exception is only logged and the request still goes out with
        // the keys added up to that point.
        try {
            requestObject.accumulate("moduleId", "3");
            requestObject.accumulate("empId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("date", selectedDate);
            requestObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient app = new ApiClient(activity);
        // The trailing 0 is the only listener argument that differs from the sibling fetch
        // methods, which pass 1 and 2.
        app.postRequest(loginurl, requestObject, new AttendanceDataResponseListener(AttendanceCorrectionActivity.this, activity,0));

    }

    /**
     * Same request shape as fetchAttendanceForDate, with moduleId "13" and listener code 1, but it
     * does not refresh selectedDate.
     */
    public final void fetchRequestList(final Activity activity) {
        String loginurl = AppConstants.baseUrl + AppConstants.attendanceUrl;

        JSONObject requestObject = new JSONObject();
        String name = activity.getResources().getString(R.string.empty_json);
        try {
            requestObject.accumulate("moduleId", "13");
            requestObject.accumulate("empId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("date", selectedDate);
            requestObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient app = new ApiClient(activity);
        app.postRequest(loginurl, requestObject, new AttendanceDataResponseListener(AttendanceCorrectionActivity.this, activity,1));

    }

    /**
     * Third request of the onDateSet sequence: moduleId "4", listener code 2, and the same stored
     * selectedDate.
     */
    public final void fetchLeaveBalance(final Activity activity) {
        String loginurl = AppConstants.baseUrl + AppConstants.attendanceUrl;
        String name = activity.getResources().getString(R.string.empty_json);

        JSONObject requestObject = new JSONObject();
        try {
            requestObject.accumulate("moduleId", "4");
            requestObject.accumulate("empId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("date", selectedDate);
            requestObject.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient app = new ApiClient(activity);
        app.postRequest(loginurl, requestObject, new AttendanceDataResponseListener(AttendanceCorrectionActivity.this, activity,2));

    }

    /**
     * Dialog for the main date field. The text given to the constructor sets the starting day, and
     * a chosen day reloads the form data through the three fetch methods.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragment extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        String datestring;

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
            // cal starts as the current moment and only year, month and day are replaced.
            // DatePicker gives a zero-based month, which is what Calendar.set expects, so no
            // adjustment is needed.
            final Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            // Written before the fetches, because fetchAttendanceForDate reads dateField to set
            // selectedDate.
            dateField.setText(dateFormat.format(cal.getTime()));
            // A new instance is enough to build the requests, because the fetch methods read only
            // static fields and the passed activity. The listeners receive this new instance.
            AttendanceCorrectionActivity manager = new AttendanceCorrectionActivity();
            Activity activity = getActivity();
            manager.fetchAttendanceForDate(activity);
            manager.fetchRequestList(activity);
            manager.fetchLeaveBalance(activity);
        }

        /**
         * Framework recreation uses this constructor. Passing the sentinel makes the dialog open
         * on today.
         */
        public DatePickerFragment() {
            this(upperDatePattern);
        }

        public DatePickerFragment(String datestring) {
            this.datestring = datestring;
        }

        @SuppressLint("ResourceType")
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            // If the text cannot be parsed, the dialog opens on today.
            int year = 0,month = 0,day = 0;
            Calendar cal;
            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Any text other than the sentinel is parsed as dd/MM/yyyy. For example, day 07 and
            // month 03 give month index 2, because Calendar months count from zero, which is what
            // DatePickerDialog expects.
            if (!datestring.equals(upperDatePattern)) {
                // Parse the date already shown in the field
                DateFormat formatter = new SimpleDateFormat(defaultDatePattern,
                        Locale.US);
                Date currentDate;
                try {
                    currentDate = formatter.parse(datestring);
                    cal = Calendar.getInstance();
                    cal.setTime(currentDate);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            // This fragment is the OnDateSetListener, so the user's choice comes back to onDateSet
            // above.
            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 20 dp.
            tv.setTextSize(1, 20);
            String value = getString(R.string.select_date);
            tv.setText(value);

            String TextColor = "#ff0000";
            String BackgroundColor = "#FFD2DAA7";

            // The styling helper gets the picker, the text view and both colour strings. It runs
            // before setMaxDate and setTitle are applied below.
            ExtendedHoursUtils.styleDatePicker(TextColor,tv,BackgroundColor,picker, 393216);

            // Future dates cannot be picked
            Date currentDate = new Date(System.currentTimeMillis());
            picker.getDatePicker().setMaxDate(currentDate.getTime());

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }
    }

    /**
     * Same dialog setup as DatePickerFragment, but the chosen day only fills fromDateField through
     * the helper. No requests are sent and no maximum date is set, so future days can be picked.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        String datestring;

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
            final Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);
            // The helper gets the calendar, the shared dateFormat and the static fromDateField,
            // which is the field bound by the latest onCreateView.
            ExtendedHoursUtils.setFormattedDate(cal, dateFormat, fromDateField);

        }

        public DatePickerFragments() {
            this(upperDatePattern);
        }

        public DatePickerFragments(String datestring) {
            this.datestring = datestring;
        }

        @SuppressLint("ResourceType")
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            int year = 0,month = 0,day = 0;
            Calendar cal;

            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            // Same sentinel check as DatePickerFragment: text that cannot be parsed leaves the
            // dialog on today.
            if (!datestring.equals(upperDatePattern)) {
                // Parse the date already shown in the field
                DateFormat formatter = new SimpleDateFormat(defaultDatePattern,
                        Locale.US);
                Date currentDate;
                try {
                    currentDate = formatter.parse(datestring);
                    cal = Calendar.getInstance();
                    cal.setTime(currentDate);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(1, 20);
            String value = getString(R.string.select_date);
            tv.setText(value);

            String TextColor = "#ff0000";
            String BackgroundColor = "#FFD2DAA7";

            ExtendedHoursUtils.styleDatePicker(TextColor,tv,BackgroundColor,picker, 393216);

            String value1 = getString(R.string.select_date);
            picker.setTitle(value1);

            return picker;
        }
    }

    /**
     * Twin of DatePickerFragments that writes the chosen day to toDateField instead. It also sets
     * no maximum date.
     */
    @SuppressLint("ValidFragment")
    public static class DatePickerFragments_todate extends DialogFragment implements
            DatePickerDialog.OnDateSetListener {
        String datestring;

        @Override
        public void onDateSet(final DatePicker view, final int year, final int month, final int day) {
            final Calendar cal = Calendar.getInstance();
            cal.set(year, month, day);

            // The static toDateField is the field bound by the latest onCreateView.
            ExtendedHoursUtils.setFormattedDate(cal, dateFormat, toDateField);
        }

        public DatePickerFragments_todate() {
            this(upperDatePattern);
        }

        public DatePickerFragments_todate(String datestring) {
            this.datestring = datestring;
        }

        @SuppressLint("ResourceType")
        @Override
        public Dialog onCreateDialog(final Bundle savedInstanceState) {
            int year = 0,month = 0,day = 0;
            Calendar cal;

            final Calendar calendar = Calendar.getInstance();
            year = calendar.get(Calendar.YEAR);
            month = calendar.get(Calendar.MONTH);
            day = calendar.get(Calendar.DAY_OF_MONTH);
            if (!datestring.equals(upperDatePattern)) {
                // Parse the date already shown in the field
                DateFormat formatter = new SimpleDateFormat(defaultDatePattern,
                        Locale.US);
                Date currentDate;
                try {
                    currentDate = formatter.parse(datestring);
                    cal = Calendar.getInstance();
                    cal.setTime(currentDate);
                    year = cal.get(Calendar.YEAR);
                    month = cal.get(Calendar.MONTH);
                    day = cal.get(Calendar.DAY_OF_MONTH);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }

            DatePickerDialog picker = new DatePickerDialog(getActivity(), this, year, month, day);

            TextView tv = new TextView(getActivity());
            ExtendedHoursUtils.setLayoutSize(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, tv);
            tv.setPadding(20, 20, 20, 20);
            tv.setGravity(Gravity.CENTER);
            tv.setTextSize(1, 20);
            String value = getString(R.string.select_date);
            tv.setText(value);

            String TextColor = "#ff0000";
            String BackgroundColor = "#FFD2DAA7";

            ExtendedHoursUtils.styleDatePicker(TextColor,tv,BackgroundColor,picker, 393216);

            picker.setTitle(getString(R.string.select_date));

            return picker;
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout_ attributes from the XML are not
        // applied. The fragment manager attaches the returned view.
        ViewGroup rootView = (ViewGroup) inflater.inflate(R.layout.fragment_attendance_correction, null);

        toolbar=(Toolbar) rootView.findViewById(R.id.formToolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(getActivity(), R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        // Session values are copied into the static fields here. Missing keys become empty
        // strings, and app_design_version falls back to "V".
        preferences = AppUtils.getEncryptedPrefs(getActivity(), "mypre");
        preferences.edit();
        preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        mobileUserId = preferences.getString("mobileUserId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        // One listener class serves four views, each with its own code: 0 for toolbar navigation,
        // 1 for the home icon, 2 for refresh and 3 for submit.
        toolbar.setNavigationOnClickListener(new AttendanceCorrectionClickListener(this, 0));

        ImageView cancelIconimg = (ImageView) rootView.findViewById(R.id.homeIcon);
        cancelIconimg.setOnClickListener(new AttendanceCorrectionClickListener(this, 1));

        dateField=(TextInputEditText)rootView.findViewById(R.id.dateField);
        inTimeField=(TextInputEditText)rootView.findViewById(R.id.inTimeField);
        outTimeField=(TextInputEditText)rootView.findViewById(R.id.outTimeField);

        fromDateField=(TextInputEditText) rootView.findViewById(R.id.fromDateField);
        String fromDate = fromDateField.getText().toString();
        toDateField=(TextInputEditText) rootView.findViewById(R.id.toDateField);
        String toDate = toDateField.getText().toString();

        headerLayout=(LinearLayout)rootView.findViewById(R.id.layoutThird);
        footerLayout=(LinearLayout)rootView.findViewById(R.id.footerLayout);
        contentLayout=(LinearLayout)rootView.findViewById(R.id.layoutFirst);
        bottomLayout=(LinearLayout)rootView.findViewById(R.id.layoutSecond);
        reasonField=(TextInputEditText)rootView.findViewById(R.id.reasonField);
        String reasonText = reasonField.getText().toString();

        noteField=(TextInputEditText)rootView.findViewById(R.id.noteField);
        String note = noteField.getText().toString();

        remarksField=(TextInputEditText)rootView.findViewById(R.id.remarksText);
        // Action 6 is EditorInfo.IME_ACTION_DONE. Raw input type 1 (InputType.TYPE_CLASS_TEXT)
        // sets the keyboard class without changing how the field displays its text, so the
        // keyboard can offer Done.
        remarksField.setImeOptions(6);
        remarksField.setRawInputType(1);
        submitButton=(Button)rootView.findViewById(R.id.formSubmitButton);

        breakStartField=(TextInputEditText)rootView.findViewById(R.id.breakStartField);
        breakEndField=(TextInputEditText)rootView.findViewById(R.id.breakEndField);
        shiftField=(TextInputEditText)rootView.findViewById(R.id.shiftField);
        locationField=(TextInputEditText)rootView.findViewById(R.id.locationField);
        refreshButton = (Button)rootView.findViewById(R.id.refreshButton);

        shiftLayout=(LinearLayout)rootView.findViewById(R.id.layoutFourth);
        locationLayout=(LinearLayout)rootView.findViewById(R.id.locationLayout);
        reasonLayout=(LinearLayout)rootView.findViewById(R.id.layoutFifth);
        notesField=(TextInputEditText)rootView.findViewById(R.id.notesField);

        // dateList is static and outlives this view, so it is emptied each time the view is
        // rebuilt. The other static lists keep their contents.
        dateList.clear();

        dateLabel = (TextView)rootView.findViewById(R.id.headerText);
        inTimeLabel = (TextView)rootView.findViewById(R.id.titleText2);
        outTimeLabel = (TextView)rootView.findViewById(R.id.outTimeLabel);
        breakStartLabel = (TextView)rootView.findViewById(R.id.footerText);
        breakEndLabel = (TextView)rootView.findViewById(R.id.extraSpaceText);
        reasonLabel = (TextView)rootView.findViewById(R.id.reasonLabel);
        noteLabel = (TextView)rootView.findViewById(R.id.noteLabel);
        shiftLabel = (TextView)rootView.findViewById(R.id.shiftLabel);
        locationLabel = (TextView)rootView.findViewById(R.id.summaryText);
        totalLabel = (TextView)rootView.findViewById(R.id.newInKnText);
        statusLabel = (TextView)rootView.findViewById(R.id.newOutKnText);
        approverLabel = (TextView)rootView.findViewById(R.id.actualKnInText);
        createdLabel = (TextView)rootView.findViewById(R.id.actualKnOutText);
        updatedLabel = (TextView)rootView.findViewById(R.id.updatedLabel);

        // The preferences have been read by this point, so the initial request below carries the
        // current employeeId, companyId and sessionKey.
        String loginurl = AppConstants.baseUrl + AppConstants.attendanceUrl;
        String message = getResources().getString(R.string.empty_json);
        JSONObject requestObject = new JSONObject();
        try {
            // Initial load request. Unlike the fetch methods it sends no date, and its reply goes
            // to AttendanceCorrectionResponseListener with code 0.
            requestObject.accumulate("moduleId", "17");
            requestObject.accumulate("empId", employeeId);
            requestObject.accumulate("companyId", companyId);
            requestObject.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiClient app = new ApiClient(getActivity());
        app.postRequest(loginurl, requestObject, new AttendanceCorrectionResponseListener(this, 0));

        refreshButton.setOnClickListener(new AttendanceCorrectionClickListener(this, 2));

        submitButton.setOnClickListener(new AttendanceCorrectionClickListener(this, 3));

        // Each touch listener receives this fragment. The five fields using
        // AttendanceTouchListener2 each pass a distinct code from 0 to 4.
        dateField.setOnTouchListener(new FromDatePickerTouchListener(this));
        fromDateField.setOnTouchListener(new ToDatePickerTouchListener(this));
        toDateField.setOnTouchListener(new DateFieldTouchListener(this));
        reasonField.setOnTouchListener(new AttendanceTouchListener2(this, 3));
        noteField.setOnTouchListener(new AttendanceTouchListener2(this, 4));
        inTimeField.setOnTouchListener(new AttendanceTouchListener2(this, 0));
        outTimeField.setOnTouchListener(new AttendanceTouchListener2(this, 1));
        notesField.setOnTouchListener(new AttendanceTouchListener2(this, 2));

        return rootView;
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);
    }


}
