/*
 * Shows an attendance correction request that still awaits the approver's decision. The approver
 * can adjust the approved in and out times, add a reason, and approve or reject. Extras fill the
 * views, and the approved times go into editable inputs whose touches are handled by two
 * TimePickerTouchListener fields. ApproveRejectClickListener handles the back arrow, the profile
 * image and the approve and reject buttons, told apart by index 0 to 3. Two JSON requests go to
 * the same address, one with moduleId "17" and one with moduleId "3", and their replies reach
 * PendingDetailsResponseHandler2 with index 1 and 2. checkDigit hands numbers of 9 or less to
 * StringUtils.prefixWith with "0".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;

import app.network2.ApiClient;

import app.util.StringUtils;

import common.AppConstants;
import common.BaseActivity;

public class ApproverAttendancePendingDetailsActivity extends BaseActivity {

    public TextView employeeNameView, employeeCodeView, dateView, correctionTypeView, inOutTimeView,
            nameHeaderView, dateLabel, reasonLabel, inTimeLabel, outTimeLabel,
            remarksLabel, shiftNameView, attendanceDateView, actualOutTimeView, actualInTimeView, statusLabel, activityView;

    public LinearLayout actionLayout, rectifyLayout, timeLayout, correctionLayout;

    public Button approveButton, rejectButton;

    /**
     * level, refId and employeeNumber come from extras and are held as fields rather than
     * displayed.
     */
    public String attendanceDate, rectificationCode, shiftName, regReqId, level, refId, activityName;
    /**
     * These start as the extras' values and are written into the editable inputs, where the
     * approver may change them.
     */
    public String approvedInTime, approvedOutTime;
    public String actualInTime, actualOutTime;
    public String employeeNumber;

    /**
     * This field is static, so every instance shares it, and each onCreate replaces it.
     */
    public static SharedPreferences preferences;
    /**
     * These are the editable inputs: the two time fields, the remarks field, and reasonInput,
     * which is bound to the etComments id.
     */
    public TextInputEditText approvedInTimeInput, approvedOutTimeInput, remarksInput, reasonInput;

    public String sessionKey, companyId, employeeId, appDesignVersion;
    public Toolbar toolbar;


    /**
     * These listeners are created with this activity during construction, before onCreate binds
     * any view, and are attached to the two approved-time inputs later. Index 0 serves the in time
     * and index 1 the out time.
     */
    public final TimePickerTouchListener approvedInTouchListener = new TimePickerTouchListener(this, 0);
    public final TimePickerTouchListener approvedOutTouchListener = new TimePickerTouchListener(this, 1);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.pending_details_comfirmation);

        // The identity for both requests comes from the encrypted "mypre" file. Missing keys
        // become empty strings, and the design version defaults to "V".
        preferences = AppUtils.getEncryptedPrefs(ApproverAttendancePendingDetailsActivity.this, "mypre");
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Index 0 is the back arrow and index 1 is the profile image.
        toolbar.setNavigationOnClickListener(new ApproveRejectClickListener(this, 0));

        ImageView profiles = findViewById(R.id.profile);
        profiles.setOnClickListener(new ApproveRejectClickListener(this, 1));

        employeeNameView = findViewById(R.id.employee_name_txt);
        actualOutTimeView = findViewById(R.id.actual_out_time_txt);
        actualInTimeView = findViewById(R.id.actual_in_time_txt);

        employeeCodeView = findViewById(R.id.employee_code_txt);
        dateView = findViewById(R.id.date_txt);
        correctionTypeView = findViewById(R.id.correction_type_txt);
        inOutTimeView = findViewById(R.id.in_out_time_txt);
        approvedInTimeInput = findViewById(R.id.approved_in_time_txt);
        approvedOutTimeInput = findViewById(R.id.approved_out_time_txt);
        remarksInput = findViewById(R.id.remark_txt);
        reasonInput = findViewById(R.id.etComments);

        // Single-line text combined with the Done action makes the keyboard offer Done instead of
        // a newline key. setRawInputType changes the keyboard type without changing how the text
        // is displayed.
        reasonInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        reasonInput.setRawInputType(InputType.TYPE_CLASS_TEXT);

        nameHeaderView = findViewById(R.id.employee_name_txt_dm);

        attendanceDateView = findViewById(R.id.attendance_date_txt);
        shiftNameView = findViewById(R.id.shift_name_txt);
        timeLayout = findViewById(R.id.out_time_layout);
        correctionLayout = findViewById(R.id.corrective_time_layout);
        actionLayout = findViewById(R.id.action_button_layout);
        rectifyLayout = findViewById(R.id.footer_layout);
        activityView = findViewById(R.id.activity_name_txt);

        inTimeLabel = findViewById(R.id.intime_pending);
        outTimeLabel = findViewById(R.id.out_time_pending);
        remarksLabel = findViewById(R.id.remark_pending);
        statusLabel = findViewById(R.id.out_time_status_pending);
        dateLabel = findViewById(R.id.date_txt_pending);
        reasonLabel = findViewById(R.id.reason_txt_pending);

        // Extras are required because the bundle is used without a null check. An absent key
        // yields null, which setText shows as empty text.
        Bundle bundles = getIntent().getExtras();
        String pendingEmployeeName = bundles.getString("employeeName");
        String pendingEmployeeCode = bundles.getString("employeecode");
        attendanceDate = bundles.getString("attendance_date");
        String pendingCorrectionType = bundles.getString("correction_type");
        String pendingInOutTime = bundles.getString("getinoutime");
        approvedInTime = bundles.getString("approved_intime");
        approvedOutTime = bundles.getString("approved_outtime");
        String pendingRemarks = bundles.getString("remarks");
        rectificationCode = bundles.getString("rectification_code");
        level = bundles.getString("level");
        refId = bundles.getString("ref_id");
        actualInTime = bundles.getString("actual_intime");
        actualOutTime = bundles.getString("actual_outtime");

        shiftName = bundles.getString("shiftname");
        regReqId = bundles.getString("regreqid");
        employeeNumber = bundles.getString("N_EMPLOYEE_ID");
        String n_ACTIVITY_ID = bundles.getString("n_ACTIVITY_ID");
        activityName = bundles.getString("s_ACTIVITY");


        attendanceDateView.setText(attendanceDate);
        nameHeaderView.setText(pendingEmployeeName);
        employeeNameView.setText(pendingEmployeeName);
        employeeCodeView.setText(pendingEmployeeCode);
        dateView.setText(attendanceDate);
        correctionTypeView.setText(pendingCorrectionType);
        inOutTimeView.setText(pendingInOutTime);
        // The approved times and remarks are prefilled into editable inputs, so the approver first
        // sees the values carried by the request.
        approvedInTimeInput.setText(approvedInTime);
        approvedOutTimeInput.setText(approvedOutTime);
        remarksInput.setText(pendingRemarks);
        actualOutTimeView.setText(actualOutTime);
        actualInTimeView.setText(actualInTime);

        shiftNameView.setText(shiftName);

        activityView.setText(activityName);

        // Touches on either approved-time input go to the matching TimePickerTouchListener field
        // created at construction.
        approvedInTimeInput.setOnTouchListener(approvedInTouchListener);
        approvedOutTimeInput.setOnTouchListener(approvedOutTouchListener);

        approveButton = findViewById(R.id.btn_approve);
        rejectButton = findViewById(R.id.btn_reject);

        // Index 2 is approve and index 3 is reject, using the same listener class as the toolbar
        // and the profile image.
        approveButton.setOnClickListener(new ApproveRejectClickListener(this, 2));
        rejectButton.setOnClickListener(new ApproveRejectClickListener(this, 3));

        String attendanceDetailsUrl = AppConstants.baseUrl + AppConstants.apiPath;
        String attendanceDetailsTag = getResources().getString(R.string.string_json_obj_req_tag);
        JSONObject attendanceDetailsJson = new JSONObject();
        try {
            // Every value is sent as a string, including the module number.
            attendanceDetailsJson.accumulate("moduleId", "17");
            attendanceDetailsJson.accumulate("empId", employeeId);
            attendanceDetailsJson.accumulate("companyId", companyId);
            attendanceDetailsJson.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failure while building the body is only printed, and the request is still posted
            // with the keys added so far.
            e.printStackTrace();
        }
        ApiClient attendanceDetailsApiClient = new ApiClient(this);
        // Index 1 marks the reply to the moduleId "17" request.
        attendanceDetailsApiClient.postPinChange(attendanceDetailsUrl, attendanceDetailsJson, new PendingDetailsResponseHandler2(this, 1));

        String nextApproverUrl = AppConstants.baseUrl + AppConstants.apiPath;
        String nextApproverTag = getResources().getString(R.string.string_json_obj_req_tag);
        JSONObject nextApproverJson = new JSONObject();
        try {
            nextApproverJson.accumulate("moduleId", "3");
            nextApproverJson.accumulate("empId", employeeId);
            nextApproverJson.accumulate("companyId", companyId);
            // On Android's org.json, accumulating a null value adds no key. So a missing
            // attendance_date or regreqid extra leaves date or reqId out of the body.
            nextApproverJson.accumulate("date", attendanceDate);
            nextApproverJson.accumulate("reqId", regReqId);
            nextApproverJson.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        ApiClient nextApproverApiClient = new ApiClient(this);
        // Index 2 marks the reply to the moduleId "3" request.
        nextApproverApiClient.postPinChange(nextApproverUrl, nextApproverJson, new PendingDetailsResponseHandler2(this, 2));

    }

    /**
     * Values of 9 or less, which includes 0 and negative numbers, go through
     * StringUtils.prefixWith with "0". Larger values become plain text, so 12 gives "12".
     */
    public final String checkDigit(int number) {
        return number <= 9 ? StringUtils.prefixWith("0", number) : String.valueOf(number);
    }

    /**
     * This only forwards to the base class and adds no handling of its own for a configuration
     * change.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

}
