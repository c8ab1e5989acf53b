/*
 * Shows one pending attendance rectification request. Values from the launching intent's extras go
 * into labelled views, and posts to the module service endpoint fill the rest. A module 17 post
 * returns flags that can hide sections A to C. loadAttendanceDetails posts module 3 with the date
 * and request id, then writes each response row into the twelve detailView fields. Session key,
 * company and employee ids are read from encrypted preferences, and attendanceDate and requestId
 * from the extras, before any post is built. ApiResponse.getApiError sorts each response into
 * success or an error message.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import network.ApiResponse;
import app.boxes.AppUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every field is public and is assigned in onCreate, so each one is null until onCreate has run.
 */
public class AttendancePendingApprovalDetailsActivity extends BaseActivity {

    /**
     * The field is static, so all instances share one reference, and it is replaced each time
     * onCreate runs.
     */
    public static SharedPreferences prefs;
    /**
     * sessionKey, companyId and employeeId come from preferences and are sent with each request;
     * requestId and activityName come from the extras and are also copied into detail views.
     */
    public String requestId, activityName, sessionKey, companyId, employeeId, appDesignVersion;

    public LinearLayout layoutA, layoutB, layoutC, layoutD, layoutE;
    /**
     * These are filled only by loadAttendanceDetails. Each one gets either a field from a response
     * row or a value the activity already holds.
     */
    public TextView detailViewA, detailViewB, detailViewC, detailViewD, detailViewE, detailViewF, detailViewG, detailViewH, detailViewI,
            detailViewJ, detailViewK, detailViewL;

    public Toolbar toolbar;
    /**
     * These are set from the extras before any request. attendanceDate is sent as "date" and is
     * also shown in three views.
     */
    public String attendanceDate, rectificationCode, shiftName;

    /**
     * These views are filled straight from the extras in onCreate and never change with a server
     * response.
     */
    public TextView correctionInHour, correctionOutHour, correctionInMinute, correctionOutMinute,

            rectificationType,attendanceDateView,actualInTime,actualOutTime,employeeRemarks,rectificationTypeText,dateText,shiftNameView,activityView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(AttendancePendingApprovalDetailsActivity.this);
        setContentView(R.layout.activity_attendance_details);

        toolbar = findViewById(R.id.toolbar_common);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.White));
        toolbar.setNavigationIcon(R.drawable.ic_back);

        // Preferences are stored encrypted under the name "mypre". A missing key reads as an empty
        // string, except app_design_version, which defaults to "V".
        prefs = AppUtils.getEncryptedPrefs(AttendancePendingApprovalDetailsActivity.this, "mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        appDesignVersion =  prefs.getString("app_design_version", "V");

        // The back arrow closes the activity without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.saveImg);
        // Tapping the save icon sends the details request again and rewrites the detail views; no
        // edited values are sent.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadAttendanceDetails();
            }
        });

        rectificationType = findViewById(R.id.detailRfctnType);
        attendanceDateView = findViewById(R.id.detailAttndnDate);
        actualInTime = findViewById(R.id.detailActualIn);
        actualOutTime = findViewById(R.id.detailActualOut);
        correctionInHour = findViewById(R.id.detailCorrectionInHour);
        correctionOutHour = findViewById(R.id.detailCorrectionOutHour);
        correctionInMinute = findViewById(R.id.detailCorrectionInMinute);
        correctionOutMinute = findViewById(R.id.detailCorrectionOutMinute);
        shiftNameView = findViewById(R.id.detailSftName);
        activityView = findViewById(R.id.detailActivity);
        employeeRemarks = findViewById(R.id.detailEmpRemarks);
        rectificationTypeText = findViewById(R.id.detailRfctnTxt);
        dateText = findViewById(R.id.detailDtTxt);

        layoutA = findViewById(R.id.layout_a);
        layoutB = findViewById(R.id.layout_b);
        layoutC = findViewById(R.id.layout_c);
        layoutE = findViewById(R.id.layout_e);
        layoutD = findViewById(R.id.layout_d);

        detailViewA = findViewById(R.id.detail_view_a);
        detailViewB = findViewById(R.id.detail_view_b);
        detailViewC = findViewById(R.id.detail_view_c);
        detailViewD = findViewById(R.id.detail_view_d);
        detailViewE = findViewById(R.id.detail_view_e);
        detailViewF = findViewById(R.id.detail_view_f);
        detailViewG = findViewById(R.id.detail_view_g);
        detailViewH = findViewById(R.id.detail_view_h);
        detailViewI = findViewById(R.id.detail_view_i);
        detailViewJ = findViewById(R.id.detail_view_j);
        detailViewK = findViewById(R.id.detail_view_k);
        detailViewL = findViewById(R.id.detail_view_l);

        // getExtras returns null when the intent has no extras, so this screen requires them. Each
        // getString below returns null for a key that is absent.
        Bundle b = getIntent().getExtras();

        String rectificationTypeSent = b.getString("rectification_type");
        String correctionIntime = b.getString("correction_intime");
        String correctionOuttime = b.getString("correction_outtime");
        String remarkSaved = b.getString("remarks");
        String employeeRemarksSent = b.getString("employeeremarks");
        String actualIntime = b.getString("actual_intime");
        String actualOuttime = b.getString("actual_outtime");
        attendanceDate = b.getString("attendance_date");
        String rectificationTypeSent1 = b.getString("rectification_type");
        // The key is spelled "resuestid" here, while the saved-details screen reads "request_id",
        // so a launcher has to use the spelling of the screen it opens.
        requestId = b.getString("resuestid");
        rectificationCode = b.getString("rectificationcode");
        shiftName = b.getString("shiftname");
        String nACTIVITYID = b.getString("n_ACTIVITY_ID");
        activityName = b.getString("s_ACTIVITY");

        // Correction times arrive as "<hour> <minute>"
        if (!correctionIntime.equals("") && !correctionOuttime.equals("")) {


            // This block runs only when both correction times are non-empty, and both extras must
            // be non-null because equals is called on them. If either time is empty, all four
            // correction views keep their layout text.
            String corrIn = correctionIntime;
            String splitIn = corrIn;
            // Example: "09 30" splits into ["09", "30"], giving hour 09 and minute 30. A value
            // with no space has no index 1, and reading it throws ArrayIndexOutOfBoundsException.
            String[] splitString = splitIn.split(" ");

            String correctionInHourString = splitString[0];
            correctionInHour.setText(correctionInHourString);

            String correctionInMinuteString = splitString[1];
            correctionInMinute.setText(correctionInMinuteString);

            String corrOut = correctionOuttime;
            String splitOut = corrOut;
            String[] splitStringOut = splitOut.split(" ");

            // The out time is split the same way, so "18 05" gives hour 18 and minute 05.
            String correctionOutHourString = splitStringOut[0];
            correctionOutHour.setText(correctionOutHourString);

            String correctionOutMinuteString = splitStringOut[1];
            correctionOutMinute.setText(correctionOutMinuteString);

        }

        {
            // This flags request posts moduleId 17 with the employee, company and session key to
            // the same endpoint that loadAttendanceDetails uses.
            final String webUrl = AppConstants.baseUrl + AppConstants.moduleServiceUrl;
            final String responseMsg = getResources().getString(R.string.no_data);
            // Each key is added once to a new object. A JSONException is only printed, and the
            // post still goes out with whatever keys were already added.
            JSONObject userArray = new JSONObject();
            try {
                userArray.accumulate("moduleId", "17");
                userArray.accumulate("empId", employeeId);
                userArray.accumulate("companyId", companyId);
                userArray.accumulate("SessionKey", sessionKey);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            new ApiClient(this).postPinChange(webUrl, userArray, (ApiResponse.Callback) result -> {
                // getApiError turns the raw result into a numbered outcome. Success reads the
                // result array, the three known error numbers each show their own message, and any
                // other number shows a generic one.
                @SuppressLint("SetTextI18n") ApiResponse apiResponse = ApiResponse.getApiError(result);
                switch (apiResponse.getNumber()) {
                    case ApiResponse.APIERROR_SUCCESS: {

                        try {

                            for (int i = 0; i < apiResponse.getResult().length(); i++) {

                                JSONArray mainResArray = apiResponse.getResult();

                                for (int j = 0; j < mainResArray.length(); j++) {

                                    // getJSONObject and getString throw JSONException for a row
                                    // that is not an object or a key that is missing. The throw
                                    // ends both loops, the error is ignored, and any sections
                                    // already hidden stay hidden.
                                    JSONObject resultArrayObject = mainResArray.getJSONObject(j);
                                    String numberString = resultArrayObject.getString("numberString");
                                    String numberString1 = resultArrayObject.getString("numberString1");
                                    String numberString2 = resultArrayObject.getString("numberString2");
                                    // Each flag equal to "0" hides section A, B or C. Any other
                                    // value leaves the section as it is, and nothing here makes a
                                    // hidden section visible again.
                                    if (numberString.equals("0")) {
                                        layoutA.setVisibility(View.GONE);
                                    }
                                    if (numberString1.equals("0")) {
                                        layoutB.setVisibility(View.GONE);
                                    }
                                    if (numberString2.equals("0")) {
                                        layoutC.setVisibility(View.GONE);
                                    }


                                }

                            }
                        } catch (JSONException je) {
                        }


                        break;
                    }
                    case ApiResponse.APIERROR_INTERNAL:
                        AppUtils.internalErrorMessage(this);
                        break;
                    case ApiResponse.APIERROR_CONNECTION:
                        AppUtils.connectionFailedMessage(this);
                        break;
                    case ApiResponse.APIERROR_AUTHENTICATION:
                        // An authentication failure goes to AppUtils.sessionExpired, which is
                        // handled apart from connection and internal failures.
                        AppUtils.sessionExpired(this);
                        break;
                    default:
                        AppUtils.undefinedErrorMessage(this);
                        break;
                }
            });
        }

        // This runs only after attendanceDate and requestId are read from the extras, because the
        // request body carries both. The same call is made again after the intent values are shown
        // below.
        loadAttendanceDetails();
//........................................................Here we set the data to the view.............................................//

        rectificationType.setText(rectificationTypeSent);
        attendanceDateView.setText(attendanceDate);
        actualInTime.setText(actualIntime);
        actualOutTime.setText(actualOuttime);
        employeeRemarks.setText(employeeRemarksSent);
        // The same rectification_type extra as above is shown here in a second view.
        rectificationTypeText.setText(rectificationTypeSent1);
        dateText.setText(attendanceDate);
        shiftNameView.setText(shiftName);
        activityView.setText(activityName);

        loadAttendanceDetails();
    }

    /**
     * Posts moduleId 3 with the employee, company, date, request id and session key, then copies
     * each returned row into detailViewA through detailViewL. With several rows, each later row
     * overwrites the earlier ones, so the last row's values stay on screen. It reads fields that
     * onCreate sets, so it must not run before them.
     */
    public final void loadAttendanceDetails() {
        final String webUrl = AppConstants.baseUrl + AppConstants.moduleServiceUrl;
        final String responseMsg = getResources().getString(R.string.no_data);
        JSONObject userArray = new JSONObject();
        try {
            userArray.accumulate("moduleId", "3");
            userArray.accumulate("empId", employeeId);
            userArray.accumulate("companyId", companyId);
            userArray.accumulate("date", attendanceDate);
            userArray.accumulate("reqId", requestId);
            userArray.accumulate("SessionKey", sessionKey);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(this).postPinChange(webUrl, userArray, (ApiResponse.Callback) result -> {
            @SuppressLint("SetTextI18n") ApiResponse apiResponse = ApiResponse.getApiError(result);
            switch (apiResponse.getNumber()) {
                case ApiResponse.APIERROR_SUCCESS: {

                    try {

                        for (int i = 0; i < apiResponse.getResult().length(); i++) {

                            JSONArray mainResArray = apiResponse.getResult();

                            for (int j = 0; j < mainResArray.length(); j++) {

                                JSONObject resultArrayObject = mainResArray.getJSONObject(j);
                                // All seven keys must be present in each row. getString throws on
                                // a missing key, which stops the loops and leaves the views
                                // already filled as they are.
                                String rfctTxt = resultArrayObject.getString("s_RFCTTXT");
                                String ActualIn = resultArrayObject.getString("s_ACT_INTIME");
                                String ActualOut = resultArrayObject.getString("s_ACT_OUTTIME");
                                String rfct_type = resultArrayObject.getString("n_RFCTID");
                                String emp_remarks = resultArrayObject.getString("s_EMPREMARKS");
                                String footer_text = resultArrayObject.getString("s_REMARKS");
                                String shiftName = resultArrayObject.getString("s_SHIFT");
                                detailViewA.setText(rfctTxt);
                                // The date, employee id, rectification code, request id and
                                // activity name come from the activity's fields, not from the
                                // response.
                                detailViewB.setText(attendanceDate);
                                detailViewC.setText(ActualIn);
                                detailViewD.setText(ActualOut);
                                detailViewE.setText(employeeId);
                                // Copies whatever employeeRemarks shows at this point; onCreate
                                // fills that view from the employeeremarks extra.
                                detailViewF.setText(employeeRemarks.getText());
                                detailViewG.setText(footer_text);
                                detailViewH.setText(rectificationCode);
                                detailViewI.setText(requestId);
                                // This shiftName is the local from s_SHIFT, which hides the field.
                                // The field itself keeps the shiftname extra that shiftNameView
                                // shows.
                                detailViewJ.setText(shiftName);
                                detailViewK.setText(companyId+" "+companyId);
                                detailViewL.setText(activityName);

                            }

                        }
                    } catch (JSONException je) {
                    }


                    break;
                }
                case ApiResponse.APIERROR_INTERNAL:
                    AppUtils.internalErrorMessage(this);
                    break;
                case ApiResponse.APIERROR_CONNECTION:
                    AppUtils.connectionFailedMessage(this);
                    break;
                case ApiResponse.APIERROR_AUTHENTICATION:
                    AppUtils.sessionExpired(this);
                    break;
                default:
                    AppUtils.undefinedErrorMessage(this);
                    break;
            }
        });
    }

    /**
     * Only passes the change to the superclass; the activity adds no handling of its own.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }




}
