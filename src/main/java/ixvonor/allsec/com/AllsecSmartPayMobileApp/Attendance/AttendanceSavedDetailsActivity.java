/*
 * Shows a saved attendance rectification for review. The launching intent's extras fill the date,
 * time, shift and rectification views and preload an editable remarks field. One post to the
 * module service endpoint, carrying moduleId 3, the date and the request id, is read only for
 * three flags per row, and each flag can hide section A, B or C. Session key, company and employee
 * ids come from encrypted preferences, and the date and request id from the extras, before that
 * post is built.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.InputType;
import android.view.View;
import android.view.inputmethod.EditorInfo;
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

import com.google.android.material.textfield.TextInputEditText;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Unlike the pending-approval screen, this one has no detail views and only three optional
 * sections. All fields are public and are assigned in onCreate.
 */
public class AttendanceSavedDetailsActivity extends BaseActivity {

    /**
     * The field is static, so all instances share it, and each onCreate replaces it.
     */
    public static SharedPreferences prefs;
    public String requestId,  sessionKey,  companyId,  employeeId,  appDesignVersion;


    public LinearLayout layoutA, layoutB, layoutC;


    public Toolbar toolbar;
    public String   attendanceDate, rectificationCode;




    public TextView correctionInHour,correctionOutHour,correctionInMinute,correctionOutMinute,

            rectificationType,attendanceDateView,actualInTime,actualOutTime,rectificationTypeText,dateText,shiftNameView;
    /**
     * An editable field that stands where the pending-approval screen has a read-only remarks
     * view. onCreate preloads it with the employeeremarks extra.
     */
    public TextInputEditText remarksInput;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);       setContentView(R.layout.activity_attendance_saved_details);

        toolbar = (Toolbar) findViewById(R.id.toolbar_common);
        toolbar.setTitleTextColor(ContextCompat.getColor(this,R.color.White));
        toolbar.setNavigationIcon(R.drawable.ic_back);



        // A missing key reads as an empty string, except app_design_version, which defaults to
        // "V".
        prefs = AppUtils.getEncryptedPrefs(AttendanceSavedDetailsActivity.this,"mypre");
        SharedPreferences.Editor editor=prefs.edit();
        String userName = prefs.getString("mobileUserName","");
        sessionKey = prefs.getString("sessionKey","");
        companyId = prefs.getString("companyId","");
        employeeId = prefs.getString("employeeId","");
        appDesignVersion =  prefs.getString("app_design_version", "V");

        // The back arrow closes the activity without setting a result.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        ImageView imageView = findViewById(R.id.saveImg);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });

        rectificationType = (TextView) findViewById(R.id.detailRfctnType);
        attendanceDateView = (TextView) findViewById(R.id.detailAttndnDate);
        actualInTime = (TextView) findViewById(R.id.detailActualIn);
        actualOutTime = (TextView) findViewById(R.id.detailActualOut);
        correctionInHour = (TextView) findViewById(R.id.detailCorrectionInHour);
        correctionOutHour = (TextView) findViewById(R.id.detailCorrectionOutHour);
        correctionInMinute = (TextView) findViewById(R.id.detailCorrectionInMinute);
        correctionOutMinute = (TextView) findViewById(R.id.detailCorrectionOutMinute);
        shiftNameView = (TextView) findViewById(R.id.detailSftName);
        remarksInput = (TextInputEditText) findViewById(R.id.detailEmpRemarks);
        rectificationTypeText = (TextView) findViewById(R.id.detailRfctnTxt);
        dateText = (TextView) findViewById(R.id.detailDtTxt);

        layoutA = findViewById(R.id.layout_a);
        layoutB = findViewById(R.id.layout_b);
        layoutC = findViewById(R.id.layout_c);





        remarksInput.setImeOptions(EditorInfo.IME_ACTION_DONE);
        // setRawInputType reports a plain text class to the keyboard, so it offers the Done action
        // set above without changing how the field lays out its own text.
        remarksInput.setRawInputType(InputType.TYPE_CLASS_TEXT);



        // getExtras returns null when the intent has no extras, so this screen requires them.
        // getString returns null for any key that is absent.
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
       // These keys are "request_id" and "rectification_code", not the "resuestid" and
       // "rectificationcode" that the pending screen reads.
       requestId = b.getString("request_id");
         rectificationCode = b.getString("rectification_code");
        String rectificationId = b.getString("rectification_id");
        String shiftNamesaved = b.getString("shiftname");





        {
            // Sends the same moduleId 3 body as the pending screen's details request, but this
            // handler reads only numberString, numberString1 and numberString2 from each row.
            final String webUrl = AppConstants.baseUrl + AppConstants.moduleServiceUrl;
            final String responseMsg = getResources().getString(R.string.no_data);
            JSONObject userArray = new JSONObject();
            // Each key is added once to a new object. A JSONException is only printed, and the
            // post still goes out with whatever keys were already added.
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
                // Success parses the rows, the three known error numbers each show their own
                // message, and any other number shows a generic message.
                @SuppressLint("SetTextI18n") ApiResponse apiResponse = ApiResponse.getApiError(result);
                switch (apiResponse.getNumber()) {
                    case ApiResponse.APIERROR_SUCCESS: {

                        try {

                            for (int i = 0; i < apiResponse.getResult().length(); i++) {

                                JSONArray mainResArray = apiResponse.getResult();

                                for (int j = 0; j < mainResArray.length(); j++) {

                                    // A row that is not an object, or a missing flag key, throws
                                    // JSONException. That ends both loops silently and keeps any
                                    // sections already hidden.
                                    JSONObject resultArrayObject = mainResArray.getJSONObject(j);
                                    String numberString = resultArrayObject.getString("numberString");
                                    String numberString1 = resultArrayObject.getString("numberString1");
                                    String numberString2 = resultArrayObject.getString("numberString2");
                                    // A flag equal to "0" hides its section. Other values leave
                                    // the section visible, and no hidden section is shown again.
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
                        AppUtils.sessionExpired(this);
                        break;
                    default:
                        AppUtils.undefinedErrorMessage(this);
                        break;
                }
            });
        }

        // Correction times arrive as "<hour> <minute>"
        if (!correctionIntime.equals("") && !correctionOuttime.equals("") ) {

            // Reached only when both correction times are non-empty. Both extras must be non-null,
            // because equals is called on them.
            String [] splitString;
            String corrIn =correctionIntime;
            String splitIn= corrIn;
            // Example: "08 45" splits into ["08", "45"], giving hour 08 and minute 45. A value
            // with no space throws ArrayIndexOutOfBoundsException at index 1.
            splitString = splitIn.split(" ");

            String correctionInHourString = splitString[0];
            correctionInHour.setText(correctionInHourString);

            String correctionInMinuteString = splitString[1];
            correctionInMinute.setText(correctionInMinuteString);

            String [] splitStringOut;
            String corrOut =correctionOuttime;
            String splitOut= corrOut;
            // The out time splits the same way, so "17 30" gives hour 17 and minute 30.
            splitStringOut= splitOut.split(" ");

            String correctionOutHourString = splitStringOut[0];
            correctionOutHour.setText(correctionOutHourString);

            String correctionOutMinuteString = splitStringOut[1];
            correctionOutMinute.setText(correctionOutMinuteString);

        }

//........................................................Here we set the data to the view.............................................//

        rectificationType.setText(rectificationTypeSent);
       // These views are filled from the extras after the flags request has been issued, and no
       // later code on this screen refreshes them.
       attendanceDateView.setText(attendanceDate);
        actualInTime.setText(actualIntime);
        actualOutTime.setText(actualOuttime);
        // Preloads the editable field with the employeeremarks extra.
        remarksInput.setText(employeeRemarksSent);
       rectificationTypeText.setText(rectificationTypeSent1);
        dateText.setText(attendanceDate);
        // The shift name comes only from the shiftname extra; this screen reads no shift value
        // from the server.
        shiftNameView.setText(shiftNamesaved);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        // Only passes the change to the superclass; the activity adds no handling of its own.
        super.onConfigurationChanged(newConfig);
    }



}
