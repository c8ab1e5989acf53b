/*
 * Handles the buttons of the leave submission dialogs, and every mode dismisses the dialog first.
 * Mode 2 then checks the attachment size and gathers the form's values into one JSON request. The
 * dynamic attribute values and the attachment entries go into a single OtherAttributes array. The
 * request is posted through ApiClient, and the reply goes to LeaveResponseHandler in mode 1.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import android.content.DialogInterface;
import android.widget.EditText;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import app.network2.ApiClient;
import models.LeaveFormField;
import common.AppConstants;
import savedAttachmentList.LeaveType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class LeaveSubmitDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LeaveRequestActivity leaveActivity;

    public LeaveSubmitDialogClickListener(LeaveRequestActivity leaveRequestActivity, int mode) {
        this.mode = mode;
        this.leaveActivity = leaveRequestActivity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int which) {
        switch (mode) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                {
                    dialogInterface.dismiss();
                    LeaveRequestActivity activity = this.leaveActivity;
                    // Both date fields are read again, so the request carries their current text
                    // rather than values stored earlier.
                    LeaveRequestActivity.fromDateText =
                            LeaveRequestActivity.fromDateField.getText().toString();
                    LeaveRequestActivity.toDateText =
                            LeaveRequestActivity.toDateField.getText().toString();
                    activity.getResources().getString(R.string.submit_request);
                    // attachmentSizeKb above 2048 (2 MB) stops the submit after the dialog is
                    // already dismissed: 2048 passes, while 2049 shows the toast and sends
                    // nothing.
                    if (activity.attachmentSizeKb > 2048L) {
                        UiHelper.showActivityToast(activity, "Please choose image size less than 2 MB", 1);
                        return;
                    }
                    String reason = activity.reasonField.getText().toString();
                    String url = AppConstants.baseUrl + AppConstants.pinChangePath;
                    JSONObject request = new JSONObject();
                    JSONArray otherAttributes = new JSONArray();
                    try {
                        // On a new object with each key used once, accumulate stores the value as
                        // put would; a repeated key would turn that value into an array.
                        request.accumulate("moduleId", "1");
                        request.accumulate("empId", LeaveRequestActivity.employeeId);
                        request.accumulate("companyId", LeaveRequestActivity.companyId);
                        request.accumulate("companyCode", activity.companyCode);
                        // selectedLeaveIndex must be a valid position in leaveTypes. Otherwise get
                        // throws IndexOutOfBoundsException, which the JSONException catch does not
                        // handle, so nothing is posted.
                        request.accumulate("leaveId", ((LeaveType) LeaveRequestActivity.leaveTypes
                                .get(LeaveRequestActivity.selectedLeaveIndex)).leaveId);
                        request.accumulate("Subcategory", LeaveRequestActivity.subCategory);
                        request.accumulate("fromDt", LeaveRequestActivity.fromDateText);
                        request.accumulate("toDt", LeaveRequestActivity.toDateText);
                        request.accumulate("incidentDate", activity.incidentDateText);
                        request.accumulate("reason", reason);
                        request.accumulate("userCode", activity.mobileUserId);
                        request.accumulate("appliedBy", LeaveRequestActivity.employeeId);
                        request.accumulate("fromHalf", activity.halfDayCode);
                        request.accumulate("toHalf", activity.subCategoryCode);
                        request.accumulate("SessionKey", LeaveRequestActivity.sessionKey);
                        request.accumulate("Filename", activity.attachmentFileName);
                        request.accumulate("File", activity.encodedPhoto);
                        // n2 is the index into the attachment lists, used only by the second loop.
                        int n2 = 0;
                        // ids continue across both attribute lists
                        int id = 1;
                        // attributeDefinitions, attributeValues and attributeFields are all read
                        // at the same index i, so the last two must be at least as long as the
                        // first.
                        for (int i = 0; i < LeaveRequestActivity.attributeDefinitions.size(); i++) {
                            JSONObject attribute = new JSONObject();
                            attribute.accumulate("I_ID", id);
                            attribute.accumulate("S_ATTRIBUTE",
                                    ((LeaveFormField) LeaveRequestActivity.attributeDefinitions.get(i)).attributeCode);
                            // Fields whose controlType is exactly "DDl" take their value from
                            // attributeValues. Every other type reads and trims the text of its
                            // EditText, so attributeFields entries for those must be EditTexts.
                            attribute.accumulate("S_VALUE",
                                    ((LeaveFormField) LeaveRequestActivity.attributeDefinitions.get(i)).controlType.equals("DDl")
                                    ? LeaveRequestActivity.attributeValues.get(i)
                                    : ((EditText) LeaveRequestActivity.attributeFields.get(i)).getText().toString().trim());
                            // Typed attributes always send an empty file name; only the attachment
                            // rows below fill S_FILENAME.
                            attribute.accumulate("S_FILENAME", "");
                            otherAttributes.put(attribute);
                            id++;
                        }
                        // requiredAttachments and attachmentEntries are paired by index n2, and id
                        // keeps counting from the first loop. For example, three definitions and
                        // two attachments give ids 1 to 3 for the attributes, then 4 and 5.
                        for (; n2 < activity.requiredAttachments.size(); n2++) {
                            JSONObject attribute = new JSONObject();
                            attribute.accumulate("I_ID", id);
                            attribute.accumulate("S_ATTRIBUTE",
                                    ((LeaveFormField) activity.requiredAttachments.get(n2)).attributeCode);
                            attribute.accumulate("S_VALUE", ((LeaveEntry) activity.attachmentEntries.get(n2)).detail);
                            attribute.accumulate("S_FILENAME", ((LeaveEntry) activity.attachmentEntries.get(n2)).label);
                            otherAttributes.put(attribute);
                            id++;
                        }
                        request.accumulate("OtherAttributes", otherAttributes);
                    }
                    catch (JSONException jSONException) {
                        // A JSONException only prints its trace; the request built up to that
                        // point is still posted below.
                        jSONException.printStackTrace();
                    }
                    // The request goes to baseUrl plus pinChangePath, and the reply is handled by
                    // LeaveResponseHandler in mode 1.
                    new ApiClient(activity.getActivity()).postPinChange(url, request,
                            new LeaveResponseHandler(activity, 1));
                    return;
                }
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
