/*
 * Shows one cancelled attendance-regularization request, with no actions beyond navigation.
 * onCreate loads identifiers from encrypted preferences and binds the views. It posts a module 17
 * request, whose attAnalysis list decides whether the summary row is shown, and a module 3
 * request, whose first status entry supplies the remarks. It then fills the views from the intent
 * extras, splitting each corrected time into two parts. The status request sends no request id, so
 * it names the record only by employee, company and date.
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

public class AttendanceCancelledDetailsAcivity extends BaseActivity {

    public LinearLayout layoutFirst,layoutSecond,layoutThird,layoutFourth,layoutFifth;
    public TextView textViewHeader,textViewRemarks,textViewCorrectionDate,textViewActivity;
    /**
     * Static and shared by all instances; every onCreate replaces it with the "mypre" encrypted
     * store.
     */
    public static SharedPreferences prefs;
    public TextView txtRectificationType;
    public TextView txtAttendanceDate;
    public TextView txtRemarks;
    public TextView txtactKnOut,txtactKnIn,txtnewKnOut,txtnewKnIn,txtnewMin,txtactMin,txtactIn,txtactOut,txtnewIn,txtnewOut;
    public TextView textViewSummaryView,textViewTitle,textViewFooter,textViewEquivalentHours,textViewExtraSpace,textViewShiftName;
    public String employeeId, companyId;
    public Toolbar toolbar;
    public String shiftName,rectificationCode,attendanceDate,activityName;
    public String sessionKey;
    public String designVersion;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_attendance_cancelled_details);

        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);

        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");

        // Falls back to "V" when no version has been saved.
        designVersion = prefs.getString("app_design_version", "V");

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow just finishes, returning to the launching screen.
                finish();
            }
        });
        ImageView iv_home=(ImageView) findViewById(R.id.homeIcon);
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 19);
                // Together with NEW_TASK, this starts the drawer in a fresh task and empties the
                // back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                // Apply the transition animation
                overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
            }
        });

        textViewRemarks=findViewById(R.id.remarksLabel);
        textViewCorrectionDate=findViewById(R.id.correctionDateText);
        txtactIn=(TextView) findViewById(R.id.actualInText);
        txtactOut=(TextView) findViewById(R.id.actualOutText);
        txtnewIn=(TextView) findViewById(R.id.newInText);
        txtnewOut=(TextView) findViewById(R.id.newOutText);
        txtnewMin=(TextView) findViewById(R.id.newMinText);
        txtactMin=(TextView) findViewById(R.id.actualMinText);
        textViewEquivalentHours=findViewById(R.id.equivalentHoursText);
        txtRemarks = (TextView) findViewById(R.id.remarksText);
        txtRectificationType = (TextView) findViewById(R.id.rectificationTypeText);
        txtAttendanceDate = (TextView) findViewById(R.id.requestDateText);
        layoutFirst = (LinearLayout) findViewById(R.id.layoutFirst);
        layoutSecond = (LinearLayout) findViewById(R.id.layoutSecond);
        layoutThird = (LinearLayout) findViewById(R.id.layoutThird);
        layoutFourth = (LinearLayout) findViewById(R.id.layoutFourth);
        layoutFifth = (LinearLayout) findViewById(R.id.layoutFifth);
        textViewActivity=findViewById(R.id.activityText);
        textViewHeader=findViewById(R.id.headerText);
        textViewTitle=findViewById(R.id.titleText2);
        textViewFooter=findViewById(R.id.footerText);
        textViewExtraSpace=findViewById(R.id.extraSpaceText);
        txtnewKnIn=(TextView) findViewById(R.id.newInKnText);
        txtnewKnOut=(TextView) findViewById(R.id.newOutKnText);
        txtactKnIn=(TextView) findViewById(R.id.actualKnInText);
        txtactKnOut=(TextView) findViewById(R.id.actualKnOutText);
        textViewShiftName=findViewById(R.id.shiftLabel);
        textViewSummaryView = (TextView) findViewById(R.id.summaryText);

        final Intent intent = getIntent();
        // The extras bundle must be present. Missing keys give null values, shown as empty text.
        Bundle extras=intent.getExtras();
        String rectificationTypeText = extras.getString("rectification_type");
        String correctionInTime = extras.getString("correction_intime");
        String correctionOutTime = extras.getString("correction_outtime");
        String actualInTime = extras.getString("actual_intime");
        String actualOutTime = extras.getString("actual_outtime");
        String remarks = extras.getString("remarks");
        attendanceDate = extras.getString("attendance_date");
        // Same key as rectificationTypeText, so both views show one value.
        String rectificationType = extras.getString("rectification_type");
        // Read with a capital R. Bundle keys are case-sensitive, so the sender must use exactly
        // this spelling or the field stays null.
        rectificationCode = extras.getString("Rectificationcode");
        shiftName = extras.getString("shiftname");
        String activityId = extras.getString("n_ACTIVITY_ID");
        activityName = extras.getString("s_ACTIVITY");




        // Posted before the extras are shown on screen; it only affects the summary row.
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
        new ApiClient(AttendanceCancelledDetailsAcivity.this).postPinChange(server_url1, my_json_array1, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                JSONArray my_temp_arr = null;
                try {

                    // The field is read as a string and then parsed, so both a nested array and
                    // array text are accepted. On failure the error is only logged.
                    my_temp_arr = new JSONArray(response.getString("attAnalysis"));

                    for (int i = 0; i < my_temp_arr.length(); i++) {

                        JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                        // Looks for the entry whose description matches activityName, ignoring
                        // case. Example: entries "Late" and "Early" with activityName "early".
                        // Pass 0 sets "NA" and hides layoutFifth. Pass 1 shows "Early" and the
                        // row, then stops. With no match the row ends hidden, and an empty list
                        // leaves it as the layout defined it.
                        if(String.valueOf(my_temps_arr.getString("s_AttDescription")).equalsIgnoreCase(activityName)){
                            textViewSummaryView.setText(my_temps_arr.getString("s_AttDescription"));
                            layoutFifth.setVisibility(View.VISIBLE);
                            break;
                        }else{
                            textViewSummaryView.setText("NA");
                            layoutFifth.setVisibility(View.GONE);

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


        String moduleName = "3";

        String server_url = AppConstants.BASE_URL + AppConstants.API_PATH;
        getResources().getString(R.string.empty_json);



        JSONObject my_json_array = new JSONObject();
        try {
            my_json_array.accumulate("moduleId", moduleName);
            my_json_array.accumulate("empId", employeeId);
            my_json_array.accumulate("companyId", companyId);
            my_json_array.accumulate("date", attendanceDate);
            // Android's JSONObject removes a key whose value is null, so this body carries no
            // reqId at all.
            my_json_array.accumulate("reqId", null);
            my_json_array.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(AttendanceCancelledDetailsAcivity.this).postPinChange(server_url, my_json_array, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                JSONArray  my_temp_arr = null;
                try {

                    // An empty array, a missing key or malformed text leaves the remarks view
                    // showing the extras value.
                    my_temp_arr = new JSONArray(response.getString("leaveAttandenceStatusDetail"));

                    for (int i = 0; i < my_temp_arr.length(); i++) {

                        JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                        // Only the first entry's s_remarks is used; every later entry is ignored.
                        if(i==0) {
                            txtRemarks.setText(my_temps_arr.getString("s_remarks"));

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

        // Both correction times must be non-null. When both are non-empty, each needs a space,
        // because element 1 of the split is read. Example: "09:30 AM" gives "09:30" and "AM". If
        // either is empty, the four new-time views keep their layout text.
        if ((!correctionInTime.equals(""))&&(!correctionOutTime.equals(""))){
            String[] separated=correctionInTime.split(" ");
            txtnewIn.setText(separated[0]);
            txtnewMin.setText(separated[1]);

            String[] separated1=correctionOutTime.split(" ");
            txtnewOut.setText(separated1[0]);
            // The second part of the out-time goes to the view bound to actualMinText.
            txtactMin.setText(separated1[1]);
        }
        textViewRemarks.setText(rectificationTypeText);
        textViewCorrectionDate.setText(attendanceDate);
        txtactIn.setText(actualInTime);
        txtactOut.setText(actualOutTime);
        // The module 3 reply also writes this view. Whichever write runs last decides what stays
        // on screen.
        txtRemarks.setText(remarks);
        txtRectificationType.setText(rectificationType);
        txtAttendanceDate.setText(attendanceDate);
        textViewEquivalentHours.setText(shiftName);
        textViewActivity.setText(activityName);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
