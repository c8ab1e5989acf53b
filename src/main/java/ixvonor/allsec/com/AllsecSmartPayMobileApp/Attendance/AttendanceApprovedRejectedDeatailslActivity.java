/*
 * Shows the employee's own attendance-regularization request after a decision and lets an approved
 * one be cancelled. onCreate loads identifiers from encrypted preferences, binds the views and
 * fills them from the intent extras, splitting each corrected time into two parts. It also posts a
 * module 17 request, whose attAnalysis list decides whether the summary row shows, and a module 3
 * request, whose first status entry supplies the remarks. The cancel button appears only for the
 * status "Approved". Tapping it posts a module 21 session check and opens a confirmation.
 * Confirming posts module 1 with the request id and rectification code and, on success, returns to
 * the correction tabs screen in a new task.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import common.AppConstants;
import common.BaseActivity;
import app.network2.ApiClient;
import app.boxes.AppUtils;

public class AttendanceApprovedRejectedDeatailslActivity extends BaseActivity {
    /**
     * Static, so all instances share it; each onCreate points it at the "mypre" encrypted store
     * again.
     */
    public static SharedPreferences prefs;
    public String employeeId, companyId;
    public Toolbar toolbar;

    /**
     * Of these layouts, only layoutFifth is changed at run time, shown or hidden by the module 17
     * reply.
     */
    public LinearLayout layoutFirst,layoutSecond,layoutThird,layoutFourth,layoutFifth;
    public TextView textViewHeader,textViewRemarks,textViewCorrectionDate,textViewActivity;
    public TextView txtRectificationType;
    public TextView txtAttendanceDate;
    public TextView txtRemarks;
    public TextView txtSts;
    public Button btnCancel;
    public String sessionKey;
    /**
     * The corrected in-time fills newIn and newMin. The corrected out-time fills newOut and the
     * view bound to actualMinText.
     */
    public TextView txtactKnOut,txtactKnIn,txtnewKnOut,txtnewKnIn,txtnewMin,txtactMin,txtactIn,txtactOut,txtnewIn,txtnewOut;

    public String rectificationCode,shiftName,requestId,activityName,reason;
    public String attendanceDate;
    public String designVersion;
    public TextView textViewSummaryView,textViewTitle,textViewFooter,textViewEquivalentHours,textViewExtraSpace,textViewShiftName;
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppUtils.applyTheme(this);
        setContentView(R.layout.activity_attendance_approved_rejected_details);
        prefs = AppUtils.getEncryptedPrefs(this,"mypre");
        SharedPreferences.Editor editor = prefs.edit();
        String userName = prefs.getString("mobileUserName", "");
        sessionKey = prefs.getString("sessionKey", "");
        companyId = prefs.getString("companyId", "");
        employeeId = prefs.getString("employeeId", "");
        // Falls back to "V" when no design version has been saved.
        designVersion = prefs.getString("app_design_version", "V");


        toolbar = findViewById(R.id.toolbar);
        toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.toolbar_title));
        toolbar.setNavigationIcon(R.drawable.ic_toolbar_back);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes this screen.
                finish();
            }
        });
        ImageView iv_home=(ImageView) findViewById(R.id.homeIcon);
        iv_home.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getApplicationContext(), SlidingDrawer.class);
                intent.putExtra("pageno", 19);
                // Opens the drawer in a fresh task and clears the back stack, so this screen
                // cannot be reached again with Back.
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
        txtSts = (TextView) findViewById(R.id.statusText);
        btnCancel = (Button) findViewById(R.id.cancelButton);

        layoutFirst = (LinearLayout) findViewById(R.id.layoutFirst);
        layoutSecond = (LinearLayout) findViewById(R.id.layoutSecond);
        layoutThird = (LinearLayout) findViewById(R.id.layoutThird);
        layoutFifth = (LinearLayout) findViewById(R.id.layoutFifth);

        textViewActivity=findViewById(R.id.activityText);
        textViewHeader=findViewById(R.id.headerText);
        textViewTitle=findViewById(R.id.titleText2);
        textViewFooter=findViewById(R.id.footerText);
        textViewExtraSpace=findViewById(R.id.extraSpaceText);
        txtnewKnIn=(TextView) findViewById(R.id.newInKnText);
        textViewSummaryView = (TextView) findViewById(R.id.summaryText);
        txtnewKnOut=(TextView) findViewById(R.id.newOutKnText);
        txtactKnIn=(TextView) findViewById(R.id.actualKnInText);
        txtactKnOut=(TextView) findViewById(R.id.actualKnOutText);
        textViewShiftName=findViewById(R.id.shiftLabel);
        layoutFourth = (LinearLayout) findViewById(R.id.layoutFourth);


        final Intent intent = getIntent();
        // The extras bundle must exist. Keys that are absent give null, which the later setText
        // calls show as empty text.
        Bundle extras=intent.getExtras();
        String rectificationTypeText = extras.getString("rectification_type");
        String correctionInTime = extras.getString("correction_intime");
        String correctionOutTime = extras.getString("correction_outtime");
        String actualInTime = extras.getString("actual_intime");
        String actualOutTime = extras.getString("actual_outtime");
        String remarks = extras.getString("remarks");
        attendanceDate = extras.getString("attendance_date");
        // Reads the same "rectification_type" key as rectificationTypeText, so the label and the
        // type field always show the same value.
        String rectificationType = extras.getString("rectification_type");
        // The status extra must be present, because it is compared with equals below and that
        // needs a non-null value.
        String sts = extras.getString("status");
        // requestId and rectificationCode are the two values the cancellation request needs to
        // name the record.
        requestId = extras.getString("request_id");
        rectificationCode = extras.getString("rectificationcode");
        shiftName = extras.getString("shiftname");
        String activityId = extras.getString("n_ACTIVITY_ID");
        activityName = extras.getString("s_ACTIVITY");


        // Both correction times must be non-null. When both are non-empty, each must contain a
        // space, because element 1 of the split is read. Example: "09:30 AM" splits into "09:30"
        // and "AM". If either time is empty, all four new-time views keep their layout text.
        if ((!correctionInTime.equals(""))&&(!correctionOutTime.equals(""))){
            String[] separated=correctionInTime.split(" ");
            txtnewIn.setText(separated[0]);
            txtnewMin.setText(separated[1]);

            String[] separated1=correctionOutTime.split(" ");
            txtnewOut.setText(separated1[0]);
            // The second part of the out-time goes to the view bound to actualMinText, not to a
            // new-time view.
            txtactMin.setText(separated1[1]);
        }

        // The match is exact and case-sensitive. Only "Approved" shows the cancel button;
        // "approved" or any other status hides it.
        if (sts.equals("Approved")){
            btnCancel.setVisibility(View.VISIBLE);
        }else {
            btnCancel.setVisibility(View.GONE);
        }


        btnCancel.setOnClickListener(new View.OnClickListener() {
                                         @Override
                                         public void onClick(View v) {


                                             // On every tap, a module 21 request carrying only the
                                             // session identifiers is posted first. The
                                             // confirmation dialog below is built and shown
                                             // straight away, without waiting for that reply.
                                             String moduleName1 = "21";
                                             String server_url1 = AppConstants.BASE_URL + AppConstants.API_PATH;


                                             JSONObject my_json_array1 = new JSONObject();
                                             try {
                                                 my_json_array1.accumulate("moduleId", moduleName1);
                                                 my_json_array1.accumulate("empId", employeeId);
                                                 my_json_array1.accumulate("companyId", companyId);
                                                 my_json_array1.accumulate("SessionKey", sessionKey);

                                             } catch (JSONException e) {
                                                 e.printStackTrace();
                                             }
                                             new ApiClient(AttendanceApprovedRejectedDeatailslActivity.this).postPinChange(server_url1, my_json_array1, new ApiClient.ResponseListener() {
                                                 @Override
                                                 public void onSuccess(JSONObject a_response) {

                                                     try {
                                                         // Only a statusResponse of "Sessionkey invalid",
                                                         // ignoring case, gives a message. Any other value is
                                                         // ignored, and a missing key gives the server-error
                                                         // toast. The confirmation dialog appears in every
                                                         // case.
                                                         if(a_response.getString("statusResponse").equalsIgnoreCase("Sessionkey invalid")){
                                                             Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, "Session Expired", Toast.LENGTH_SHORT).show();

                                                         }
                                                     } catch (JSONException e) {
                                                         e.printStackTrace();
                                                         Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, R.string.server_error_txt, Toast.LENGTH_LONG).show();

                                                     }
                                                 }

                                                 @Override
                                                 public void onError(String error) {
                                                     Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, R.string.server_error_txt, Toast.LENGTH_LONG).show();

                                                 }
                                             });



                                             AlertDialog.Builder builder1 = new AlertDialog.Builder(AttendanceApprovedRejectedDeatailslActivity.this);
                                             builder1.setMessage("Do you want to cancel your attendance regularization?");
                                             // Cancelable, so closing the dialog without pressing
                                             // Ok sends no cancellation request.
                                             builder1.setCancelable(true);

                                             builder1.setPositiveButton(
                                                     "Ok",
                                                     new DialogInterface.OnClickListener() {
                                                         public void onClick(DialogInterface dialog, int id) {

                                                             // Sent only after the user confirms. reqId and
                                                             // attanRectCode come from the request_id and
                                                             // rectificationcode extras, and userCode is sent
                                                             // empty.
                                                             String moduleName = "1";
                                                             String server_url = AppConstants.BASE_URL + AppConstants.API_PATH;


                                                             JSONObject my_json_array = new JSONObject();
                                                             try {
                                                                 my_json_array.accumulate("moduleId", moduleName);
                                                                 my_json_array.accumulate("empId", employeeId);
                                                                 my_json_array.accumulate("companyId", companyId);
                                                                 my_json_array.accumulate("userCode", "");
                                                                 my_json_array.accumulate("reqId", requestId);
                                                                 my_json_array.accumulate("attanRectCode", rectificationCode);
                                                                 my_json_array.accumulate("SessionKey", sessionKey);




                                                             } catch (JSONException e) {
                                                                 e.printStackTrace();
                                                             }
                                                             // Success and failure each show either a dialog or a
                                                             // toast, so the user always gets feedback from the
                                                             // cancellation.
                                                             new ApiClient(AttendanceApprovedRejectedDeatailslActivity.this).postPinChange(server_url, my_json_array, new ApiClient.ResponseListener() {
                                                                 @Override
                                                                 public void onSuccess(JSONObject response) {


                                                                     JSONArray my_temp_arr = null;
                                                                        try {


                                                                     // Only the first element of "strUpdateStatus" is
                                                                     // read, and s_STATUS "S" means success. Any other
                                                                     // status, or a reply that cannot be read, shows the
                                                                     // server-error toast.
                                                                     my_temp_arr = new JSONArray(response.getString("strUpdateStatus"));
                                                                     JSONObject my_temps_arr = my_temp_arr.getJSONObject(0);
                                                                     String result = my_temps_arr.getString("s_STATUS");
                                                                     if (result.equals("S")) {
                                                                         AlertDialog.Builder builder1 = new AlertDialog.Builder(AttendanceApprovedRejectedDeatailslActivity.this);
                                                                         builder1.setMessage("Attendance Request is Cancelled Successfully");
                                                                         // This success dialog is also cancelable. Only its
                                                                         // Ok button leads away, so closing it any other way
                                                                         // leaves this screen open.
                                                                         builder1.setCancelable(true);

                                                                         builder1.setPositiveButton(
                                                                                 "Ok",
                                                                                 new DialogInterface.OnClickListener() {
                                                                                     public void onClick(DialogInterface dialog, int id) {
                                                                                         // Opens the correction tabs on tab 0 in a cleared
                                                                                         // new task, then closes the dialog and finishes this
                                                                                         // activity so it is not left running.
                                                                                         Intent intent = new Intent(AttendanceApprovedRejectedDeatailslActivity.this, AttendanceCorrectionTabsActivity.class);
                                                                                         intent.putExtra("selectedposition", 0);
                                                                                         intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                                                                         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                                                                         startActivity(intent);
                                                                                         // Apply the transition animation
                                                                                         overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                                                                                         dialog.dismiss();
                                                                                         finish();
                                                                                     }
                                                                                 });

                                                                         AlertDialog alert11 = builder1.create();
                                                                         alert11.show();
                                                                     } else {
                                                                         Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, R.string.server_error_txt, Toast.LENGTH_LONG).show();
                                                                     }
                                                                }catch (JSONException e) {
                                                                            e.printStackTrace();
                                                                            Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, R.string.server_error_txt, Toast.LENGTH_LONG).show();
                                                                        }
                                                                 }

                                                                 @Override
                                                                 public void onError(String error) {
                                                                     // A transport error shows the same server-error
                                                                     // toast as a failed status.
                                                                     Toast.makeText(AttendanceApprovedRejectedDeatailslActivity.this, R.string.server_error_txt, Toast.LENGTH_LONG).show();
                                                                 }
                                                             });


                                                         }
                                                     });


                                             AlertDialog alert11 = builder1.create();
                                             alert11.show();


                                         }
                                     });
                                     // Runs on every onCreate, separately from the cancel flow.
                                     // Module 17 fetches the attAnalysis list that controls the
                                     // summary row.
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
                                     new ApiClient(AttendanceApprovedRejectedDeatailslActivity.this).postPinChange(server_url1, my_json_array1, new ApiClient.ResponseListener() {
                                         @Override
                                         public void onSuccess(JSONObject response) {

                                             JSONArray my_temp_arr = null;
                                             try {

                                                 // The field is read as a string and parsed again, so
                                                 // a nested array and array text both work. A missing
                                                 // or malformed list is only logged.
                                                 my_temp_arr = new JSONArray(response.getString("attAnalysis"));

                                                 for (int i = 0; i < my_temp_arr.length(); i++) {

                                                     JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                                                     // Looks for the first description equal to
                                                     // activityName, ignoring case. Example: entries
                                                     // "Late" and "Early" with activityName "early". Pass
                                                     // 0 sets "NA" and hides layoutFifth. Pass 1 shows
                                                     // "Early" in the server's casing, makes the row
                                                     // visible and stops. With no match, the row ends
                                                     // hidden. An empty list or a null activityName never
                                                     // shows the row.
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




        // Status-detail request for this date and request.
        String moduleName = "3";

        String server_url = AppConstants.BASE_URL + AppConstants.API_PATH;
        getResources().getString(R.string.empty_json);



        JSONObject my_json_array = new JSONObject();
        try {
            my_json_array.accumulate("moduleId", moduleName);
            my_json_array.accumulate("empId", employeeId);
            my_json_array.accumulate("companyId", companyId);
            my_json_array.accumulate("date", attendanceDate);
            // If request_id was not passed, the value is null and Android's JSONObject leaves the
            // key out of the body.
            my_json_array.accumulate("reqId", requestId);
            my_json_array.accumulate("SessionKey", sessionKey);


        } catch (JSONException e) {
            e.printStackTrace();
        }
        new ApiClient(AttendanceApprovedRejectedDeatailslActivity.this).postPinChange(server_url, my_json_array, new ApiClient.ResponseListener() {
            @Override
            public void onSuccess(JSONObject response) {

                    JSONArray  my_temp_arr = null;
                    try {

                    // Parsed from the string form, as above. An empty array or a reply without
                    // this key leaves the remarks view unchanged.
                    my_temp_arr = new JSONArray(response.getString("leaveAttandenceStatusDetail"));

                    for (int i = 0; i < my_temp_arr.length(); i++) {

                        JSONObject my_temps_arr = my_temp_arr.getJSONObject(i);
                        // Only the first entry's s_remarks is used; every later entry is skipped.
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

        // These views are filled synchronously from the extras and do not wait for either request.
        textViewRemarks.setText(rectificationTypeText);
        textViewCorrectionDate.setText(attendanceDate);
        txtactIn.setText(actualInTime);
        txtactOut.setText(actualOutTime);
        // The same view also receives the first s_remarks from the module 3 reply. Whichever of
        // the two writes runs last is the text that stays on screen.
        txtRemarks.setText(remarks);
        txtRectificationType.setText(rectificationType);
        txtAttendanceDate.setText(attendanceDate);
        // Shows the raw status extra, the same value that chose the cancel button's visibility.
        txtSts.setText(sts);
        textViewEquivalentHours.setText(shiftName);
        textViewActivity.setText(activityName);

    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
