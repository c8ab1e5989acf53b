/*
 * Shows the details of a cancelled attendance correction request and fills its text views from
 * intent extras. onCreate posts a single JSON request to the service address. It carries moduleId
 * "3", the employee, company, attendance date, request id and session key. The reply goes to
 * ApiResponseCallback along with the number 13 and this activity. The back arrow and the profile
 * image go to CancelledDetailsClickListener with index 0 and 1. Most views and layouts are public
 * fields, while the _pending labels are only local lookups.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.json.JSONException;
import org.json.JSONObject;

import app.boxes.AppUtils;

import callbacks.ApiResponseCallback;

import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

public class ApproverAttendanceCancelledDetailsActivity extends BaseActivity {
    /**
     * These are read from the encrypted "mypre" preferences in onCreate. Missing keys become empty
     * strings, and appDesignVersion defaults to "V".
     */
    public String sessionKey, companyId, employeeId, appDesignVersion;
    /**
     * This field is static, so every instance shares it, and each onCreate replaces it.
     */
    public static SharedPreferences preferences;
    public Toolbar toolbar;
    public LinearLayout actionLayout, rectifyLayout, timeLayout, footerLayout;
    public TextView employeeNameView, employeeCodeView, dateView, correctionTypeView, inOutTimeView, approvedInTimeView, approvedOutTimeView,
            commentView, employeeNameLabelView, shiftNameView, attendanceDateView, activityView, actualOutTimeView, actualInTimeView, remarksView;

    /**
     * These are copied from extras so they stay available after onCreate. attendanceDate and
     * regReqId also go into the request body.
     */
    public String attendanceDate, rectificationCode, shiftName, regReqId, activityName;
    public String approvedInTime, approvedOutTime;
    public String actualInTime, actualOutTime;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.cancel_confirmation);
        preferences = AppUtils.getEncryptedPrefs(ApproverAttendanceCancelledDetailsActivity.this, "mypre");
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        appDesignVersion = preferences.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // Index 0 is the back arrow and index 1 is the profile image, and both use the same
        // listener class.
        toolbar.setNavigationOnClickListener(new CancelledDetailsClickListener(this, 0));

        ImageView profiles = findViewById(R.id.profile);
        profiles.setOnClickListener(new CancelledDetailsClickListener(this, 1));

        employeeNameView = findViewById(R.id.employee_name_txt);
        employeeCodeView = findViewById(R.id.employee_code_txt);
        dateView = findViewById(R.id.date_txt);
        correctionTypeView = findViewById(R.id.correction_type_txt);
        inOutTimeView = findViewById(R.id.in_out_time_txt);
        approvedInTimeView = findViewById(R.id.approved_in_time_txt);
        approvedOutTimeView = findViewById(R.id.approved_out_time_txt);
        remarksView = findViewById(R.id.remark_txt);

        commentView = findViewById(R.id.etComments);
        employeeNameLabelView = findViewById(R.id.employee_name_txt_dm);
        attendanceDateView = findViewById(R.id.attendance_date_txt);
        actualOutTimeView = findViewById(R.id.actual_out_time_txt);
        actualInTimeView = findViewById(R.id.actual_in_time_txt);
        timeLayout = findViewById(R.id.time_layout);
        rectifyLayout = findViewById(R.id.corrective_time_layout);
        shiftNameView = findViewById(R.id.shift_name_txt);
        actionLayout = findViewById(R.id.action_button_layout);
        footerLayout = findViewById(R.id.footer_layout);
        activityView = findViewById(R.id.activity_name_txt);
        // These label views are locals, so nothing outside onCreate can reach them through this
        // activity.
        TextView inTimeView = findViewById(R.id.intime_pending);
        TextView outTimeView = findViewById(R.id.out_time_pending);
        TextView remarkView = findViewById(R.id.remark_pending);
        TextView statusView = findViewById(R.id.out_time_status_pending);
        TextView dateTextView = findViewById(R.id.date_txt_pending);
        TextView reasonView = findViewById(R.id.reason_txt_pending);

        // Extras must be present because the bundle is used without a null check. An absent key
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

        actualInTime = bundles.getString("actual_intime");
        actualOutTime = bundles.getString("actual_outtime");

        String pendingLevel = bundles.getString("level");
        String pendingrefId = bundles.getString("ref_id");
        rectificationCode = bundles.getString("rectificationcode");
        shiftName = bundles.getString("shiftname");
        regReqId = bundles.getString("regreqid");
        String n_ACTIVITY_ID = bundles.getString("n_ACTIVITY_ID");
        activityName = bundles.getString("s_ACTIVITY");


        // This is the base address plus the API path, and the body alone says what is being asked
        // for.
        String attendanceDetailsUrl = AppConstants.baseUrl + AppConstants.apiPath;
        String attendanceDetailsTag = getResources().getString(R.string.string_json_obj_req_tag);
        JSONObject attendanceDetailsJson = new JSONObject();
        try {
            attendanceDetailsJson.accumulate("moduleId", "3");
            attendanceDetailsJson.accumulate("empId", employeeId);
            attendanceDetailsJson.accumulate("companyId", companyId);
            // On Android's org.json, accumulating a null value adds no key. So a missing
            // attendance_date or regreqid extra leaves date or reqId out of the body.
            attendanceDetailsJson.accumulate("date", attendanceDate);
            attendanceDetailsJson.accumulate("reqId", regReqId);
            attendanceDetailsJson.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failure while building the body is only printed, and the request is still posted
            // with the keys added so far.
            e.printStackTrace();
        }
        ApiClient attendanceDetailsApiClient = new ApiClient(this);
        // ApiResponseCallback receives the number 13 together with this activity, so the reply
        // handling lives there rather than in this class.
        attendanceDetailsApiClient.postPinChange(attendanceDetailsUrl, attendanceDetailsJson, new ApiResponseCallback(13, this));


        // The date and the employee name each appear twice, once in the header and once among the
        // detail fields.
        attendanceDateView.setText(attendanceDate);
        employeeNameLabelView.setText(pendingEmployeeName);

        employeeNameView.setText(pendingEmployeeName);
        employeeCodeView.setText(pendingEmployeeCode);
        dateView.setText(attendanceDate);
        correctionTypeView.setText(pendingCorrectionType);
        inOutTimeView.setText(pendingInOutTime);
        approvedInTimeView.setText(approvedInTime);
        approvedOutTimeView.setText(approvedOutTime);
        remarksView.setText(pendingRemarks);
        actualOutTimeView.setText(actualOutTime);
        actualInTimeView.setText(actualInTime);


        shiftNameView.setText(shiftName);

        activityView.setText(activityName);

        String comment = commentView.getText().toString();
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
