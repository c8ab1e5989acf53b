/*
 * Handles the server reply to a submitted individual reimbursement. It reads
 * authenticationResponse, and when responseCode is "200" it walks requestDetails, shows each
 * entry's message and acts on that entry's redirectScreen according to the action string given at
 * construction. With "save", a "Dashboard" redirect opens the menu host for the current design
 * version. With "saveadd", the same redirect clears the journey form, resets journeyId and calls
 * fetchUnreadCount. Any other code shows the server message and logs out when redirectScreen is
 * "Login". The case id does not change onResponse's behaviour, since both branches run the same
 * steps.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.widget.Toast;

import selectedValues.ResponseListener2;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class IndividualApiResponseHandler implements ResponseListener2 {
    /**
     * Chooses the branch in onResponse and onError; in onResponse, case 0 and all other values run
     * the same steps.
     */
    private final int caseId;
    private final ReimbursementIndividualActvity activity;
    // "save" returns to the dashboard, "saveadd" clears the form for another entry.
    private final String action;

    /**
     * action is compared against "save" and "saveadd"; any other string means entries are only
     * shown as toasts and nothing else happens.
     */
    public IndividualApiResponseHandler(ReimbursementIndividualActvity activity, String action, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
        this.action = action;
    }

    @Override
    public final void onResponse(JSONObject jobject) throws JSONException {
        switch (caseId) {
            case 0:
                String response=null;
                JSONObject authenticationResponse = jobject.getJSONObject("authenticationResponse");
                // The code is compared as the string "200"; any other value, including an error
                // code, goes to the else branch.
                response = authenticationResponse.getString("responseCode");
                String message = authenticationResponse.getString("responseMessage");
                String nedirectScreen = authenticationResponse.getString("redirectScreen");

                if(response.equals("200")){

                    JSONArray request_details = jobject.getJSONArray("requestDetails");
                    // Each entry is handled on its own: every entry shows its toast, and the
                    // redirect action runs once for each entry whose redirectScreen is
                    // "Dashboard".
                    for(int i=0;i<request_details.length();i++) {
                        JSONObject json_ob =request_details.getJSONObject(i);

                        String message1 = json_ob.getString("responseMessage").trim();
                        // The value is trimmed, so " Dashboard " still matches the check below.
                        String nedirectScreen1 = json_ob.getString("redirectScreen").trim();
                        Toast.makeText(activity, message1, Toast.LENGTH_LONG).show();

                        if(action.equals("save")) {
                            if (nedirectScreen1.equals("Dashboard")) {
                                if (activity.appDesignVersion.equals("V1")) {

                                    Intent intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                                    intent.putExtra("pageno", 7);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                                } else if (activity.appDesignVersion.equals("V")) {

                                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                                    intent.putExtra("pageno", 7);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                                }
                            }
                        }
                        else if(action.equals("saveadd")) {
                            if (nedirectScreen1.equals("Dashboard")) {

                                // The same reset as IndividualActionClickListener case 1:
                                // journeyId "0" and every form field emptied, including the two
                                // static date fields. After that it calls fetchUnreadCount for
                                // this activity.
                                activity.journeyId = "0";
                                activity.destinationField.setText("");
                                activity.originField.setText("");
                                activity.distanceField.setText("");
                                activity.entitlementYearField.setText("");
                                ReimbursementIndividualActvity.fromDateField.setText("");
                                ReimbursementIndividualActvity.toDateField.setText("");
                                activity.totalSpentField.setText("");
                                activity.travelModeField.setText("");
                                ReimbursementIndividualActvity.fetchUnreadCount(activity);
                            }
                        }

                    }

                }
                else {

                    // The failure message from authenticationResponse is shown with the
                    // application context, so the toast does not depend on this screen staying
                    // open.
                    Toast.makeText(activity.getApplicationContext(), message, Toast.LENGTH_LONG).show();
                    if (nedirectScreen.equals("Login")) {

                        // A new SlidingDrawer instance is created only to call userLogout with
                        // this activity; it is not started as a screen.
                        SlidingDrawer obj = new SlidingDrawer();
                        obj.userLogout(activity);

                    }

                }


                break;

            // Reads the same keys and takes the same steps as case 0, with its own local names.
            default:
                String response1=null;
                JSONObject authenticationResponse1 = jobject.getJSONObject("authenticationResponse");
                response1 = authenticationResponse1.getString("responseCode");
                String message3 = authenticationResponse1.getString("responseMessage");
                String nedirectScreen2 = authenticationResponse1.getString("redirectScreen");

                if(response1.equals("200")){

                    JSONArray request_details1 = jobject.getJSONArray("requestDetails");
                    for(int i=0;i<request_details1.length();i++) {
                        JSONObject json_ob =request_details1.getJSONObject(i);

                        String message1 = json_ob.getString("responseMessage").trim();
                        String nedirectScreen12 = json_ob.getString("redirectScreen").trim();
                        Toast.makeText(activity, message1, Toast.LENGTH_LONG).show();

                        if(action.equals("save")){
                            if (nedirectScreen12.equals("Dashboard")) {
                                if (activity.appDesignVersion.equals("V1")) {

                                    Intent intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                                    intent.putExtra("pageno", 7);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                                } else if (activity.appDesignVersion.equals("V")) {

                                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                                    intent.putExtra("pageno", 7);
                                    activity.startActivity(intent);
                                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                                }
                            }
                        }
                        else if(action.equals("saveadd")){
                            // Only a "Dashboard" redirect clears the form; with "saveadd", any
                            // other redirect leaves the fields as they were and shows only the
                            // toast.
                            if (nedirectScreen12.equals("Dashboard")) {

                                activity.journeyId = "0";
                                activity.destinationField.setText("");
                                activity.originField.setText("");
                                activity.distanceField.setText("");
                                activity.entitlementYearField.setText("");
                                ReimbursementIndividualActvity.fromDateField.setText("");
                                ReimbursementIndividualActvity.toDateField.setText("");
                                activity.totalSpentField.setText("");
                                activity.travelModeField.setText("");
                                ReimbursementIndividualActvity.fetchUnreadCount(activity);
                            }
                        }
                    }

                }
                else {

                    Toast.makeText(activity.getApplicationContext(), message3, Toast.LENGTH_LONG).show();
                    // The logout runs only when the top-level redirectScreen is "Login"; other
                    // failure redirects show only the toast.
                    if (nedirectScreen2.equals("Login")) {

                        SlidingDrawer obj = new SlidingDrawer();
                        obj.userLogout(activity);

                    }

                }


                break;
        }
    }

    @Override
    public final void onError(String jobject,String responseCode) {
        switch (caseId) {
            case 0:

                break;
            default:

                break;
        }
    }
}
