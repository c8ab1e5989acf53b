/*
 * Shows the read-only details of an attendance correction request that has already been approved,
 * taking nearly every displayed value from intent extras. onCreate also posts two JSON requests to
 * the same service address. The first carries moduleId "17" with the employee, company and session
 * key. The second carries moduleId "3" and adds the attendance date and request id. Both replies
 * go to ApprovedDetailsResponseHandler, told apart by index 0 and 1, and each handler is given
 * this activity with its public views, layouts and string fields. The extras fill the views in
 * onCreate independently of either request.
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

import app.network2.ApiClient;

import common.AppConstants;
import common.BaseActivity;

public class ApproverAttendanceApprovedDetailsActivity extends BaseActivity {

    public LinearLayout timeLayout, correctionLayout, actionLayout, footerLayout;
    public Toolbar toolbar;
    /**
     * This field is static and shared by all instances, and it is reassigned on every onCreate.
     */
    public static SharedPreferences preferences;

    /**
     * These values are copied from extras and kept as fields so they outlive onCreate.
     * attendanceDate and regReqId also feed the moduleId "3" request.
     */
    public String attendanceDate, rectificationCode, shiftName, regReqId, activityName, sessionKey, companyId, employeeId, appDesignVersion;
    public String  approvedInTime, approvedOutTime;
    public String  actualInTime, actualOutTime;
    public TextView employeeNameView, employeeCodeView, dateView, correctionTypeView, inOutTimeView, approvedInTimeView, approvedOutTimeView,
            commentView, employeeNameLabelView, shiftNameView, attendanceDateView, actualOutTimeView,
            actualInTimeView, activityView, remarksView, inTimeView, outTimeView, remarkView, statusView, dateTextView, reasonView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);

        setContentView(R.layout.approved_details_comfirmation);

        // The identity sent in both requests comes from the encrypted "mypre" file. A missing key
        // becomes an empty string and is still sent.
        preferences = AppUtils.getEncryptedPrefs(ApproverAttendanceApprovedDetailsActivity.this, "mypre");
        SharedPreferences.Editor prefsEditor = preferences.edit();
        String mobileUserName = preferences.getString("mobileUserName", "");
        sessionKey = preferences.getString("sessionKey", "");
        companyId = preferences.getString("companyId", "");
        employeeId = preferences.getString("employeeId", "");
        // The design version defaults to "V" when the key is absent.
        appDesignVersion = preferences.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.white));
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back);
        // The back arrow and the profile image share ApprovedDetailsClickListener, with index 0
        // and index 1 respectively.
        toolbar.setNavigationOnClickListener(new ApprovedDetailsClickListener(this, 0));

        ImageView profiles = findViewById(R.id.profile);
        profiles.setOnClickListener(new ApprovedDetailsClickListener(this, 1));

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

        shiftNameView = findViewById(R.id.shift_name_txt);
        timeLayout = findViewById(R.id.out_time_layout);
        correctionLayout = findViewById(R.id.corrective_time_layout);
        actionLayout = findViewById(R.id.action_button_layout);
        footerLayout = findViewById(R.id.footer_layout);
        activityView = findViewById(R.id.activity_name_txt);
        inTimeView = findViewById(R.id.intime_pending);
        outTimeView = findViewById(R.id.out_time_pending);
        remarkView = findViewById(R.id.remark_pending);
        statusView = findViewById(R.id.out_time_status_pending);
        dateTextView = findViewById(R.id.date_txt_pending);
        reasonView = findViewById(R.id.reason_txt_pending);

        // Extras are required here because the bundle is used without a null check. A key that is
        // absent yields null, which setText shows as empty text.
        Bundle bundles = getIntent().getExtras();
        String pendingEmployeeName = bundles.getString("employeeName");
        String pendingEmployeeCode = bundles.getString("employeecode");
        attendanceDate = bundles.getString("attendance_date");
        String pendingCorrectionType = bundles.getString("correction_type");
        String pendingInOutTime = bundles.getString("getinoutime");
        approvedInTime = bundles.getString("approved_intime");
        approvedOutTime = bundles.getString("approved_outtime");
        String pendingRemarks = bundles.getString("remarks");
        String pendingLevel = bundles.getString("level");
        String pendingrefId = bundles.getString("ref_id");
        actualInTime = bundles.getString("actual_intime");
        actualOutTime = bundles.getString("actual_outtime");
        rectificationCode = bundles.getString("rectificationcode");
        shiftName = bundles.getString("shiftname");
        regReqId = bundles.getString("regreqid");
        String n_ACTIVITY_ID = bundles.getString("n_ACTIVITY_ID");
        activityName = bundles.getString("s_ACTIVITY");


        // This is the base address plus the API path. The second request below uses the same
        // address and differs only in its body.
        String correctionListUlr = AppConstants.baseUrl + AppConstants.apiPath;
        String correctionListRequestTag = getResources().getString(R.string.string_json_obj_req_tag);
        JSONObject correctionListJson = new JSONObject();
        try {
            // Every value is sent as a string, including the module number.
            correctionListJson.accumulate("moduleId", "17");
            correctionListJson.accumulate("empId", employeeId);
            correctionListJson.accumulate("companyId", companyId);
            correctionListJson.accumulate("SessionKey", sessionKey);
        } catch (JSONException e) {
            // A failure while building the body is only printed, and the request is still posted
            // with whatever keys were added so far.
            e.printStackTrace();
        }
        ApiClient apiClientCorrection = new ApiClient(ApproverAttendanceApprovedDetailsActivity.this);
        // Index 0 tells the shared handler that this reply belongs to the moduleId "17" request.
        apiClientCorrection.postPinChange(correctionListUlr, correctionListJson, new ApprovedDetailsResponseHandler(this, 0));


        String attendanceDetailsTag = getResources().getString(R.string.string_json_obj_req_tag);
        String attendanceDetailsUrl = AppConstants.baseUrl + AppConstants.apiPath;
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
            e.printStackTrace();
        }
        ApiClient attendanceDetailsApiClient = new ApiClient(ApproverAttendanceApprovedDetailsActivity.this);
        // Index 1 marks the reply to the moduleId "3" request.
        attendanceDetailsApiClient.postPinChange(attendanceDetailsUrl, attendanceDetailsJson, new ApprovedDetailsResponseHandler(this, 1));


        // The date and the employee name each appear in two views, once in the header and once in
        // a detail field.
        attendanceDateView.setText(attendanceDate);
        employeeNameLabelView.setText(pendingEmployeeName);

        employeeNameView.setText(pendingEmployeeName);
        employeeCodeView.setText(pendingEmployeeCode);
        dateView.setText(attendanceDate);
        correctionTypeView.setText(pendingCorrectionType);
        inOutTimeView.setText(pendingInOutTime);
        // The approved times are shown as plain text here, with no way to edit them on this
        // screen.
        approvedInTimeView.setText(approvedInTime);
        approvedOutTimeView.setText(approvedOutTime);
        remarksView.setText(pendingRemarks);
        actualOutTimeView.setText(actualOutTime);
        actualInTimeView.setText(actualInTime);
        String comment = commentView.getText().toString();

        // The shift and activity names come straight from the shiftname and s_ACTIVITY extras.
        shiftNameView.setText(shiftName);
        activityView.setText(activityName);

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
