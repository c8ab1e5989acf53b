/*
 * Shows one rejected attendance-regularization request to the approver. onCreate reads the
 * session, company and employee identifiers from encrypted preferences, binds the views and fills
 * most of them straight from the launching intent's extras. It also posts two requests through
 * ApiClient to the same URL, told apart only by moduleId. The module 3 reply supplies the text
 * shown in the titleText2 view, and the module 17 reply decides whether the summary row is shown.
 * Neither reply depends on the other, so they may finish in either order.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import app.boxes.AppUtils;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public class ApproverAttendanceRejectedDetailsActivity extends BaseActivity {
    /**
     * Static, so every instance shares one reference; each onCreate replaces it with the "mypre"
     * encrypted store.
     */
    public static SharedPreferences prefs;
    public String employeeId, companyId;
    public Toolbar toolbar;

    public TextView actualOutTimeView, actualInTimeView, managerRemarkView, shiftNoView;
    public String rectificationCode;
    public String shiftName;

    public TextView textView_employee_name,textView_c_emp_code,textView_attendance_date,
            textView_correction_type,textView_getinoutime,textView_approved_intime,
            textView_approved_outtime,textView_remarks;

    public String approvedInTime,approvedOutTime,attendanceDate;

    public String actualInTime,actualOutTime,regReqId,activityName;

    public LinearLayout layoutOne,layoutTwo,layoutThree,layoutFour;
    public TextView textViewActivity,textViewStatus,textViewrectificationReason,textViewAttendanceDate,
            textViewFooter,textViewEquivalentHours,textViewExtraSpace;
    public String sessionKey;

    public String designVersion;
    public TextView textViewSummaryView,textViewTitle;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_approver_attendance_rejected_details);
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        // Falls back to "V" when no design version has been stored.
        designVersion = prefs.getString("app_design_version", "V");

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back arrow only closes this screen, returning to whatever launched it.
                finish();
            }
        });
        ImageView iv_home=(ImageView) findViewById(R.id.homeIcon);
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 19);
                // CLEAR_TASK together with NEW_TASK starts the drawer in a fresh task and discards
                // the current back stack, so Back cannot return to this screen afterwards.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Apply the transition animation
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });


        textViewTitle = (TextView) findViewById(R.id.detailsTitle);
        textView_c_emp_code = (TextView) findViewById(R.id.employeeCodeText);
        textView_attendance_date = (TextView) findViewById(R.id.attendanceDateText);
        textView_correction_type = (TextView) findViewById(R.id.correctionTypeText);
        textView_getinoutime = (TextView) findViewById(R.id.inOutTimeText);
        textView_approved_intime = (TextView) findViewById(R.id.approvedInTimeText);
        textView_approved_outtime = (TextView) findViewById(R.id.approvedOutTimeText);
        textView_remarks = (TextView) findViewById(R.id.managerRemarksText);
        textViewSummaryView = (TextView) findViewById(R.id.summaryView);
        textView_employee_name = (TextView) findViewById(R.id.employeeName);
        textViewAttendanceDate = findViewById(R.id.requestDateText);
        actualOutTimeView = (TextView) findViewById(R.id.actualOutTimeText);
        actualInTimeView = (TextView) findViewById(R.id.actualInTimeText);
        textViewEquivalentHours = findViewById(R.id.equivalentHoursText);

        // Field names and layout ids are offset: layoutTwo, layoutThree and layoutFour bind to
        // layoutThird, layoutFourth and layoutFifth. Of these, only layoutFour's visibility is
        // changed later, by the module 17 reply.
        layoutOne = (LinearLayout) findViewById(R.id.layoutFirst);
        layoutTwo = (LinearLayout) findViewById(R.id.layoutThird);
        layoutThree = (LinearLayout) findViewById(R.id.layoutFourth);
        layoutFour = (LinearLayout) findViewById(R.id.layoutFifth);

        textViewActivity=findViewById(R.id.activityText);

        textViewStatus=findViewById(R.id.headerText);
        // This view, bound to titleText2, gets its text only from the first s_remarks in the
        // module 3 reply, never from the extras.
        textViewrectificationReason=findViewById(R.id.titleText2);
        textViewFooter=findViewById(R.id.footerText);
        textViewExtraSpace=findViewById(R.id.extraSpaceText);
        managerRemarkView = (TextView) findViewById(R.id.shiftLabel);
        shiftNoView = (TextView) findViewById(R.id.summaryText);

        Intent intent = getIntent();
        // The extras bundle must be present. Any key that is missing gives null, which setText
        // shows as an empty view.
        Bundle extras=intent.getExtras();
        String employeeName=extras.getString("employeeName");
        String employeecode = extras.getString("employeecode");
        attendanceDate = extras.getString("attendance_date");
        String correctiontype = extras.getString("correction_type");
        String inouttime = extras.getString("getinoutime");
        approvedInTime = extras.getString("approved_intime");
        approvedOutTime = extras.getString("approved_outtime");
        String remarks = extras.getString("remarks");
        String level = extras.getString("level");
        String ref = extras.getString("ref_id");
        actualInTime = extras.getString("actual_intime");
        actualOutTime = extras.getString("actual_outtime");
        rectificationCode = extras.getString("rectificationcode");
        shiftName = extras.getString("shiftname");
        regReqId = extras.getString("regreqid");
        String activityId = extras.getString("n_ACTIVITY_ID");
        activityName = extras.getString("s_ACTIVITY");


        // The URL is the same for both requests in this class; the server tells them apart by this
        // moduleId.
        String moduleName = "3";

        String server_url = AppConstants.BASE_URL + AppConstants.API_PATH;
        getResources().getString(R.string.empty_json);


        // Body of the status-detail request. accumulate on a fresh object behaves like put, so
        // each key holds a single value. A JSONException is only logged, and the request is still
        // sent with whatever keys were added before it.
        JSONObject my_json_array = new JSONObject();
        try {
            my_json_array.accumulate("moduleId", moduleName);
            my_json_array.accumulate("empId", employeeId);
            my_json_array.accumulate("companyId", companyId);
            my_json_array.accumulate("date", attendanceDate);
            // If the "regreqid" extra is missing, the value is null and Android's JSONObject drops
            // the key instead of sending it.
            my_json_array.accumulate("reqId", regReqId);
            my_json_array.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(ApproverAttendanceRejectedDetailsActivity.this).postPinChange(server_url, my_json_array, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                JSONArray my_temp_arr = null;
                try {

                    // The field is read as a string and parsed again, which accepts both a nested
                    // array and an array sent as JSON text. A missing key or a malformed array
                    // throws, is only logged, and leaves the reason view unchanged.
                    my_temp_arr = new JSONArray(response.getString("leaveAttandenceStatusDetail"));

                    for (int i = 0; i < my_temp_arr.length(); i++) {

                        JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                        // Only the first entry's s_remarks is shown. Later entries are visited but
                        // ignored, and an empty array leaves the view as it was.
                        if(i==0) {
                            textViewrectificationReason.setText(my_temps_arr.getString("s_remarks"));
                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {

            }
        });
        // These views are filled from the extras at once, without waiting for either reply.
        textViewAttendanceDate.setText(attendanceDate);

        textView_employee_name.setText(employeeName);
        textViewTitle.setText(employeeName);
        textView_c_emp_code.setText(employeecode);
        textView_attendance_date.setText(attendanceDate);
        textView_correction_type.setText(correctiontype);
        textView_getinoutime.setText(inouttime);
        textView_approved_intime.setText(approvedInTime);
        textView_approved_outtime.setText(approvedOutTime);
        textView_remarks.setText(remarks);
        actualOutTimeView.setText(actualOutTime);
        actualInTimeView.setText(actualInTime);
        textViewEquivalentHours.setText(shiftName);
        textViewActivity.setText(activityName);

        textViewSummaryView.getText().toString();


        // Second request: only module, employee, company and session are sent, with no date or
        // request id.
        String moduleName1 = "17";

        String server_url1 = AppConstants.BASE_URL + AppConstants.API_PATH;
        getResources().getString(R.string.empty_json);


        JSONObject my_json_array1 = new JSONObject();
        try {
            my_json_array1.accumulate("moduleId", moduleName1);
            my_json_array1.accumulate("empId", employeeId);
            my_json_array1.accumulate("companyId", companyId);
            my_json_array1.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(ApproverAttendanceRejectedDetailsActivity.this).postPinChange(server_url1, my_json_array1, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                JSONArray my_temp_arr = null;
                try {

                    // Read the same way as above: as a string, then parsed, here for the
                    // attAnalysis list.
                    my_temp_arr = new JSONArray(response.getString("attAnalysis"));

                    for (int i = 0; i < my_temp_arr.length(); i++) {

                        JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                        // Looks for the entry whose s_AttDescription equals activityName, ignoring
                        // case. Example: entries "Late" and "Early" with activityName "early".
                        // Pass 0 does not match, so it sets "NA" and hides the row. Pass 1
                        // matches, shows "Early" in the server's casing, makes the row visible and
                        // stops. If nothing matches, the last pass leaves "NA" and the row hidden.
                        // A null activityName never matches, and an empty list changes nothing.
                        if(String.valueOf(my_temps_arr.getString("s_AttDescription")).equalsIgnoreCase(activityName)){
                            textViewSummaryView.setText(my_temps_arr.getString("s_AttDescription"));
                            layoutFour.setVisibility(View.VISIBLE);
                            break;
                        }else{
                            textViewSummaryView.setText("NA");
                            layoutFour.setVisibility(View.GONE);

                        }



                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(String error) {

            }
        });

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
