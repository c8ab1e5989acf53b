/*
 * Reads the server's JSON replies during a leave request and moves the request on to the next
 * step. In mode 0, onResponse walks the ValidationInfo entries. For the first entry with no error,
 * it uploads a file through FormRequest, uploads attachmentList through AttachmentRequest, or
 * submits at once. Each entry that has an error opens an alert instead. In any other mode,
 * onResponse reads ClientSideValidation and then Result: it either confirms success and opens the
 * menu screen, or shows the message. onResult expects an upload reply, saves the returned request
 * id and file name on the activity, and then submits. A non-200 code shows the server message and
 * logs out when RedirectScreen is Login.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.AttachmentRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.FormRequest;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.Html;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.transport.ApiResponseListener;
import app.http.HttpResponse;
import selectedValues.ResponseListener2;
import dashboard.AlertOkListener;
import app.boxes.NumericUtils;
import app.network2.ApiClient;
import common.AppConstants;

public final class LeaveResponseCallback implements ResponseListener2, ApiResponseListener {
    public final int mode;
    public final Leave_V1RequestActivity activity;
    /**
     * proceedStatus is passed unchanged into each callback made here and into submitLeaveRequest.
     * "0" makes the success toast say Save, and any other value makes it say Submit.
     */
    public final String proceedStatus;

    public LeaveResponseCallback(Leave_V1RequestActivity runnable_task, String aString, int mode) {
        this.mode = mode;
        this.activity = runnable_task;
        this.proceedStatus = aString;
    }

    public void onUploadResponse(HttpResponse localVarResponse) {
        try {
            // The body bytes are decoded with the platform default charset. AuthenticationResponse
            // must hold all three keys, or getString throws a JSONException that is only printed.
            JSONObject jsonObject = new JSONObject(new String(localVarResponse.data));
            JSONObject jsonObject1 = jsonObject.getJSONObject("AuthenticationResponse");
            String responseCode = jsonObject1.getString("ResponseCode");
            String responseMessage = jsonObject1.getString("ResponseMessage");
            String redirectPage = jsonObject1.getString("RedirectScreen");

            // The flow goes on only for a 200 code with a non-empty RequestDetails.Table. Any
            // other reply ends here with no message.
            if (responseCode.equals("200")) {

                JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");
                if (requestDetails.has("Table")) {
                    JSONArray userInfo = requestDetails.getJSONArray("Table");
                    if (userInfo.length() > 0) {
                        // Only the first row is read, and it must carry N_REQUEST_ID and
                        // VC_FILE_NAME. Both are stored on the activity, and the name is shown in
                        // attachmentTextView, before submitLeaveRequest is called.
                        JSONObject json = userInfo.getJSONObject(0);
                        String employeeId = json.getString("N_EMPLOYEE_ID");
                        this.activity.requestId = json.getString("N_REQUEST_ID");
                        String fileName = json.getString("VC_FILE_NAME");
                        this.activity.fileName = fileName;
                        this.activity.attachmentTextView.setText(fileName);
                        activity.submitLeaveRequest(proceedStatus);

                    }
                }

            }
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void onResult(Object result) {
        // The cast assumes the caller passes an HttpResponse; any other object throws
        // ClassCastException.
        onUploadResponse((HttpResponse) result);
    }

    @Override
    public void onError(String error, String name) {}

    @Override
    public void onResponse(JSONObject jsonObject) throws JSONException {
        // mode is fixed when the callback is built, so the same instance always parses one reply
        // shape.
        switch (mode) {
            case 0: {
                JSONObject jsonObject1 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject1.getString("ResponseCode");
                String responseMessage = jsonObject1.getString("ResponseMessage");
                String redirectPage = jsonObject1.getString("RedirectScreen");

                if (responseCode.equals("200")) {

                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");

                    if (requestDetails.has("ValidationInfo")) {
                        JSONArray validationList = requestDetails.getJSONArray("ValidationInfo");
                        // Each ValidationInfo entry is handled on its own. Only the first entry
                        // with an empty errorMsg starts an upload or submit, and every entry with
                        // an error opens its own alert.
                        boolean started = false;
                        for (int i = 0; i < validationList.length(); i++) {
                            JSONObject json = validationList.getJSONObject(i);
                            String noDays = json.getString("noDays");
                            String errorMessage1 = json.getString("errorMsg");
                            if (errorMessage1.isEmpty()) {
                                if (started) {
                                    continue;
                                }
                                started = true;
                                String apiUrl, fileName;

                                // A visible attachmentFileLayout with loaded bytes sends
                                // attachmentBytes under attachmentName, with a new mode-0
                                // callback. The continue skips the list and direct-submit paths
                                // for this entry. If the layout is visible but the bytes are null,
                                // control falls through to the list check.
                                if(activity.attachmentFileLayout.getVisibility()==View.VISIBLE) {
                                    if(activity.attachmentBytes!=null) {
                                        fileName = activity.attachmentName;

                                        apiUrl = AppConstants.baseUrl + AppConstants.apiPath;
                                        String deviceId = activity.getResources().getString(R.string.device_id);
                                        JSONObject jsonReq = new JSONObject();

                                        ApiClient callApi = new ApiClient(activity);
                                        String URL = callApi.buildRequestBody(jsonReq);

                                        LeaveResponseCallback resultCallback = new LeaveResponseCallback(activity, proceedStatus, 0);
                                        PermissionResultCallback permissionHandler = new PermissionResultCallback(activity);

                                        FormRequest formRequest = new FormRequest(activity, apiUrl,
                                                resultCallback, permissionHandler, fileName, activity.attachmentBytes, URL, 4);
                                        NumericUtils.getQueue(activity, null).add(formRequest);
                                        continue;
                                    }
                                }

                                // When attachmentList has entries, an AttachmentRequest is queued
                                // instead. Its callback is built with mode 1, unlike the
                                // single-file path's mode 0, and it pairs with
                                // RetryPermissionResultCallback.
                                if(activity.attachmentList.size()>0) {

                                    apiUrl = AppConstants.baseUrl + AppConstants.apiPath;
                                    String deviceId = activity.getResources().getString(R.string.device_id);
                                    JSONObject jsonReq = new JSONObject();

                                    ApiClient callApi = new ApiClient(activity);
                                    String URL = callApi.buildRequestBody(jsonReq);

                                    LeaveResponseCallback resultCallback = new LeaveResponseCallback(activity, proceedStatus, 1);
                                    RetryPermissionResultCallback permissionHandler = new RetryPermissionResultCallback(activity);

                                    AttachmentRequest attachmentRequest = new AttachmentRequest(activity, apiUrl,
                                            resultCallback, permissionHandler, URL);
                                    NumericUtils.getQueue(activity, null).add(attachmentRequest);
                                } else {

                                    // With nothing to upload, an empty fileName is filled from
                                    // attachmentTextView before submitting, while a non-empty one
                                    // is kept. fileName must not be null here, or equals throws.
                                    if(activity.fileName.equals("")) {
                                        String file = activity.attachmentTextView.getText().toString();
                                        activity.fileName = file;
                                    }
                                    activity.submitLeaveRequest(proceedStatus);

                                }

                            } else {
                                // Each failing entry opens its own alert, so two failing entries
                                // show two dialogs. Here the message is plain text; the other
                                // branch renders it as HTML.
                                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                                builder.setCancelable(true);
                                builder.setMessage(errorMessage1);
                                builder.setInverseBackgroundForced(true);

                                builder.setPositiveButton("OK",
                                        new AlertOkListener(24, this));

                                AlertDialog alertDialog = builder.create();
                                alertDialog.show();
                            }
                        }
                    }

                } else {
                    // A non-200 code shows ResponseMessage as a long toast. A RedirectScreen of
                    // Login also logs the user out through SlidingDrawer.
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectPage.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
            default: {
                JSONObject jsonObject1 = jsonObject.getJSONObject("AuthenticationResponse");
                String responseCode = jsonObject1.getString("ResponseCode");
                String responseMessage = jsonObject1.getString("ResponseMessage");
                String redirectPage = jsonObject1.getString("RedirectScreen");

                if (responseCode.equals("200")) {

                    JSONObject requestDetails = jsonObject.getJSONObject("RequestDetails");

                    // Without ClientSideValidation in RequestDetails, nothing is shown.
                    if (requestDetails.has("ClientSideValidation")) {
                        // A client message that is blank after trim means Result is checked next.
                        // A non-blank one goes straight to an HTML alert, and Result is not read.
                        String clientMessage = requestDetails.getJSONObject("ClientSideValidation").getString("Message").trim();
                        Dialog dialog;
                        if (clientMessage.equals("")) {
                            // A missing Result, a missing ValidationInfo or an empty list each end
                            // with no feedback.
                            if (!requestDetails.has("Result")) {
                                return;
                            }
                            JSONObject resultJson = requestDetails.getJSONObject("Result");
                            if (!resultJson.has("ValidationInfo")) {
                                return;
                            }
                            JSONArray validationList = resultJson.getJSONArray("ValidationInfo");
                            if (validationList.length() <= 0) {
                                return;
                            }
                            // Only the first ValidationInfo entry decides the outcome here,
                            // whereas mode 0 walks every entry.
                            JSONObject json = validationList.getJSONObject(0);
                            String noDays = json.getString("noDays");
                            String errorMessage1 = json.getString("errorMsg");
                            // An empty errorMsg counts as success. With proceedStatus "0" the
                            // toast reads "Save was Successful", and with any other value "Submit
                            // was Successful". Menu_Container_Activity then opens with pageno 20.
                            if (errorMessage1.equals("")) {
                                Toast.makeText(activity, (proceedStatus.equals("0") ? "Save" : "Submit").concat(" was Successful"), Toast.LENGTH_LONG)
                                        .show();
                                Intent intent = new Intent(activity, Menu_Container_Activity.class);
                                intent.putExtra("pageno", 20);
                                activity.startActivity(intent);
                                return;
                            }
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(true);
                            builder.setMessage(Html.fromHtml(errorMessage1));
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("OK", new OkDismissDialogListener(0));
                            dialog = builder.create();
                        } else {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(true);
                            builder.setMessage(Html.fromHtml(clientMessage));
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("OK", new OkDismissDialogListener(1));
                            dialog = builder.create();
                        }
                        // One show call serves both the client-message alert and the server-error
                        // alert built above.
                        dialog.show();
                    }

                } else {
                    Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();

                    if (redirectPage.equals("Login")) {
                        new SlidingDrawer().userLogout(activity);
                    }
                }
                return;
            }
        }
    }
}
