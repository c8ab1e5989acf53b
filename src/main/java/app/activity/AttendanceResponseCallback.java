/*
 * Parses server replies for the attendance check-in screen and writes the results straight into
 * that screen's public fields and widgets. The variant fixed at construction chooses the reply
 * shape: variant 0 reads optional Table and Table1 arrays that set check-box, label and button
 * text and visibility, while any other variant reads a punch result and, on success, calls the
 * screen's alertConfirm. Both paths first read AuthenticationResponse; for a code other than "200"
 * they toast the message and log out when RedirectScreen is "Login". Request errors become a long
 * toast.
 */
package app.activity;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceCheckin.AttendanceCheckin;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Toast;

import selectedValues.ResponseListener2;
import app.util.StringUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AttendanceResponseCallback implements ResponseListener2 {

    /**
     * The screen is written to directly, so its widget fields must already be bound when a reply
     * arrives, or the first setVisibility or setText call fails.
     */
    public final AttendanceCheckin checkin;
    public final int variant;

    public AttendanceResponseCallback(AttendanceCheckin checkin, @SuppressWarnings("all") int variant) {
        this.checkin = checkin;
        this.variant = variant;
    }


    @Override
    public void onError(String sb, String result) {
        final int variant = this.variant;

        final AttendanceCheckin checkin = this.checkin;

        // Both branches show sb as a long toast through the application context.
        switch (variant) {
            case 0:
                Toast.makeText(checkin.getApplicationContext(), sb, Toast.LENGTH_LONG).show();
                break;

            default:
                Toast.makeText(checkin.getApplicationContext(), sb, Toast.LENGTH_LONG).show();
                break;


        }
    }

    @Override
    public void onResponse(JSONObject responseObj) throws JSONException {
        final int variant = this.variant;

        final AttendanceCheckin checkin = this.checkin;

        switch (variant) {
            case 0:
                // getJSONObject and getString throw JSONException when a key is missing; the
                // exception leaves onResponse before that reply changes any widget.
                JSONObject authObject = responseObj.getJSONObject("AuthenticationResponse");

                String responseCode  = authObject.getString("ResponseCode");
                String responseMsg   = authObject.getString("ResponseMessage");
                String redirectScreen = authObject.getString("RedirectScreen");

                // The code is compared as text, so only the exact string "200" takes the success
                // path.
                if (responseCode.equals("200")) {

                    JSONObject requestDetailsObject = responseObj.getJSONObject("RequestDetails");

                    // Table and Table1 are each optional; when one is absent, the widgets it
                    // controls keep their previous state.
                    if (requestDetailsObject.has("Table")) {

                        JSONArray tableArray = requestDetailsObject.getJSONArray("Table");

                        // Each row writes the same fields and widgets, so with several rows the
                        // last row's values are the ones left showing; an empty array changes
                        // nothing.
                        for (int i = 0; i < tableArray.length(); i++) {

                            JSONObject obj = tableArray.getJSONObject(i);

                            checkin.extraLocation = obj.getString("ENABLE_WFH");
                            checkin.mobileUserName = obj.getString("WFH_CHECKED");
                            checkin.userName      = obj.getString("WFH_TEXT");
                            checkin.rectType      = obj.getString("WFH_CODE");
                            checkin.shiftCode     = obj.getString("IN_TEXT");
                            checkin.employeeName  = obj.getString("OUT_TEXT");


                            // A JSON null read with getString comes back as the text "null". These
                            // lines turn it into an empty string, or into "In" and "Out" for the
                            // two labels. For example, a null IN_TEXT leaves shiftCode "In" and a
                            // check-in button that reads "In".
                            checkin.extraLocation  = checkin.extraLocation.equals("null") ? "" : checkin.extraLocation;
                            checkin.mobileUserName = checkin.mobileUserName.equals("null") ? "" : checkin.mobileUserName;
                            checkin.userName = checkin.userName.equals("null") ? "" : checkin.userName;
                            checkin.rectType = checkin.rectType.equals("null") ? "" : checkin.rectType;
                            checkin.shiftCode = checkin.shiftCode.equals("null") ? "In" : checkin.shiftCode;
                            checkin.employeeName = checkin.employeeName.equals("null") ? "Out" : checkin.employeeName;

                            // Only the exact value "Y" shows the check box. Any other value,
                            // including an empty string left from null, hides it with GONE, which
                            // also removes its space from the layout.
                            if (checkin.extraLocation.equals("Y")) {
                                checkin.ChkBox_Rect.setVisibility(View.VISIBLE);
                            } else {
                                checkin.ChkBox_Rect.setVisibility(View.GONE);
                            }

                            if (checkin.mobileUserName.equals("Y")) {
                                checkin.ChkBox_Rect.setChecked(true);
                            } else {
                                checkin.ChkBox_Rect.setChecked(false);
                            }

                            checkin.ChkBox_Rect.setText(checkin.userName);

                            // The same two strings go to the status labels and to the buttons, so
                            // after each row Txt_Status and Btn_CheckIn show the same text.
                            checkin.Txt_Status.setText(checkin.shiftCode);
                            checkin.Txt_Time.setText(checkin.employeeName);

                            checkin.Btn_CheckIn.setText(checkin.shiftCode);
                            checkin.Btn_CheckOut.setText(checkin.employeeName);
                        }
                    }

                    if (requestDetailsObject.has("Table1")) {

                        JSONArray table1Array = requestDetailsObject.getJSONArray("Table1");

                        for (int i = 0; i < table1Array.length(); i++) {

                            JSONObject obj = table1Array.getJSONObject(i);

                            String enableIn       = obj.getString("ENABLE_IN");
                            String enableOut      = obj.getString("ENABLE_OUT");
                            String lastPunchIn    = obj.getString("LAST_PUNCH_IN_TIME");
                            String lastPunchOut   = obj.getString("LAST_PUNCH_OUT_TIME");

                            // LocationPermissionsMessage is optional; when it is absent,
                            // mockLocationMessage keeps whatever value it held before.
                            if (obj.has("LocationPermissionsMessage")) {
                                checkin.mockLocationMessage =
                                        obj.getString("LocationPermissionsMessage");
                            }

                            lastPunchIn  = lastPunchIn.equals("null") ? "" : lastPunchIn;
                            lastPunchOut = lastPunchOut.equals("null") ? "" : lastPunchOut;

                            checkin.Txt_StatusValue.setText(lastPunchIn);
                            checkin.Txt_TimeValue.setText(lastPunchOut);

                            // ENABLE_IN and ENABLE_OUT are checked separately, so both buttons,
                            // either one, or neither can end up visible.
                            if (enableIn.equals("Y")) {
                                checkin.Btn_CheckIn.setVisibility(View.VISIBLE);
                            } else {
                                checkin.Btn_CheckIn.setVisibility(View.GONE);
                            }

                            if (enableOut.equals("Y")) {
                                checkin.Btn_CheckOut.setVisibility(View.VISIBLE);
                            } else {
                                checkin.Btn_CheckOut.setVisibility(View.GONE);
                            }
                        }
                    }

                } else {

                    Toast.makeText(checkin, responseMsg, Toast.LENGTH_LONG).show();

                    // The screen logs out only when RedirectScreen is exactly "Login"; for any
                    // other value the user sees just the toast.
                    if (redirectScreen.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(checkin);
                    }
                }
                break;
            default:
                JSONObject authObject1 = responseObj.getJSONObject("AuthenticationResponse");

                String responseCode1 = authObject1.getString("ResponseCode");
                String responseMsg1 = authObject1.getString("ResponseMessage");
                String redirectScreen1 = authObject1.getString("RedirectScreen");

                if (responseCode1.equals("200")) {

                    JSONObject requestDetailsObject = responseObj.getJSONObject("RequestDetails");

                    // Unlike the Table arrays, this array is required here: when it is missing,
                    // getJSONArray throws.
                    JSONArray attendanceJsonArray =
                            requestDetailsObject.getJSONArray("TBL_Attendance_Capturing");

                    // An empty array ends handling with no toast and no confirmation. Otherwise
                    // only the first row is read.
                    if (attendanceJsonArray.length() > 0) {

                        JSONObject resultObject = attendanceJsonArray.getJSONObject(0);

                        String result = StringUtils.getOutputValue(
                                resultObject,
                                "Message",
                                "OutputType",
                                "LastPuchIn",
                                "LastPuchOut"
                        );

                        // Only a result equal to "Succes", spelled exactly as written, counts as
                        // success. Any other string is shown to the user as a long toast.
                        if (result.equals("Succes")) {

                            SharedPreferences preferences = AttendanceCheckin.preferences;
                            checkin.alertConfirm();

                        } else {
                            Toast.makeText(checkin, result, Toast.LENGTH_LONG).show();
                        }
                    }

                } else {

                    Toast.makeText(checkin, responseMsg1, Toast.LENGTH_LONG).show();

                    if (redirectScreen1.equals("Login")) {
                        SlidingDrawer slidingDrawer = new SlidingDrawer();
                        slidingDrawer.userLogout(checkin);
                    }
                }

                break;
        }
    }
}
