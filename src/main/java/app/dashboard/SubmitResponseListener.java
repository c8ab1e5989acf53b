/*
 * Handles two kinds of server reply for the form-edit screen, chosen by mode. Mode 0 reads the
 * outcome of a form submission and does one of three things: shows the error, confirms through a
 * dialog, or reopens InfoStoreEditActivity for the same stage. Every other mode checks one
 * validation formula. A pass moves sectionIndex to the next formula in formItems, calling
 * submitFormula until all have passed and then submitFormData; a fail shows flag as a blocking
 * message. Both modes toast the server message on a non-200 code and log out when the reply asks
 * for it.
 */
package app.dashboard;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.network.JsonResponseListener;
import app.util.StringUtils;

public final class SubmitResponseListener implements JsonResponseListener {

    public final int mode;
    public final InfoStoreEditActivity activity;
    public final String name;
    public final String flag;

    /**
     * name is resubmitted through submitFormula or submitFormData and also appears in the success
     * text. flag is the failure message in formula mode and is compared with "W" in submit mode.
     */
    public SubmitResponseListener(InfoStoreEditActivity activity1, String name,
            String flag, int mode) {
        this.activity = activity1;
        this.name = name;
        this.flag = flag;
        this.mode = mode;
    }

    @Override
    public void onError(String a_s_0_, String par2) {
        // no-op
    }

    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (mode) {
            // Although written first, default matches only modes other than 0, because switch
            // picks cases by value; mode 0 still reaches MODE_SUBMIT_RESULT below.
            default: {
                JSONObject aut = response.getJSONObject("AuthenticationResponse");
                String responseCode = aut.getString("ResponseCode");
                final String responseMessage = aut.getString("ResponseMessage");
                String redirectActivity = aut.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response
                            .getJSONObject("RequestDetails");
                    if (requestDetails.has("FormulaExecution")) {
                        JSONArray jsonArray = requestDetails
                                .getJSONArray("FormulaExecution");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String executionResult = jsonObject
                                    .getString("Result");

                            // Trace with two formulas and sectionIndex 0: a "0" moves it to 1 and
                            // the second formula is checked. The next "0" moves it to 2, which
                            // equals formItems.size(), so the form data is submitted.
                            if (executionResult.equals("0")) {
                                activity.sectionIndex++;
                                if (activity.sectionIndex < activity.formItems.size()) {

                                    activity.submitFormula(name);
                                } else {
                                    activity.submitFormData(name);
                                }
                            } else if (executionResult.equals("1")) {
                                // A "1" shows flag in a dialog that cannot be cancelled and calls
                                // neither submitFormula nor submitFormData here. Any result other
                                // than "0" or "1" is ignored.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setCancelable(false);
                                builder.setMessage(flag);
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok", new ValidationDialogListener(0, this));
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectActivity.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }

            case MODE_SUBMIT_RESULT: {
                JSONObject aut = response.getJSONObject("AuthenticationResponse");
                String responseCode = aut.getString("ResponseCode");
                String responseMessage = aut.getString("ResponseMessage");
                String redirectActivity = aut.getString("RedirectScreen");
                if (responseCode.equals("200")) {
                    JSONObject requestDetails = response
                            .getJSONObject("RequestDetails");
                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray jsonArray = requestDetails
                                .getJSONArray("ValidationInfo");
                        if (jsonArray.length() > 0) {
                            JSONObject jsonObject = jsonArray.getJSONObject(0);
                            String errorMessage = jsonObject
                                    .getString("errorMsg");
                            // The redirect flag is read through StringUtils.readFields with four
                            // key names, and only a result of exactly "1" leads to the
                            // confirmation dialog.
                            String redirectToDashBoard = StringUtils.readFields(jsonObject,
                                    "RedirectToDashboard", "RedirectToHome",
                                    "RedirectNextTab", "EmailTemplateNames");

                            // A non-empty errorMsg takes priority over the redirect flag, so a
                            // failed submission never shows the success dialog.
                            if (!errorMessage.equals("")) {
                                int count = InfoStoreEditActivity.DEFAULT_CODE;
                                activity.showErrorDialog(errorMessage);
                            } else if (redirectToDashBoard.equals("1")) {
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setCancelable(false);
                                builder.setTitle(activity.getResources().getString(R.string.sp_confirmation));
                                builder.setMessage(name + "  was successful");
                                builder.setInverseBackgroundForced(true);
                                builder.setPositiveButton("Ok",
                                        new DialogClickHandler(29, this));
                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            } else {
                                // Only a flag of exactly "W" shows the success toast; the screen
                                // is reopened in either case.
                                if (flag.equals("W")) {
                                    Toast.makeText(activity,
                                            name + "  was successful",
                                            Toast.LENGTH_SHORT).show();
                                }
                                // The new InfoStoreEditActivity gets the current stage id, flow
                                // type, request type, module name and link description as extras.
                                Intent i = new Intent(activity,
                                        InfoStoreEditActivity.class);
                                i.putExtra("si", activity.stageId);
                                i.putExtra("ft", activity.flowType);
                                i.putExtra("fm", activity.requestType);
                                i.putExtra("mn", activity.moduleName);
                                i.putExtra("link_description", activity.linkDescription);

                                activity.startActivity(i);
                            }
                        }
                    }
                } else {
                    Toast.makeText(activity, responseMessage,
                            Toast.LENGTH_LONG).show();

                    if (redirectActivity.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                break;
            }
        }
    }

    static final int MODE_SUBMIT_RESULT = 0;
}
