/*
 * Receives server responses and permission results for LeaveRequestActivity, and kind chooses the
 * behaviour. With kind 0, a response fills the activity's leave types, field caches, option lists,
 * disable rows and rules, plus the class-wide static date format. It then resets the date fields
 * and, when a pending date is set, fills the from and to dates and reruns their rules. With any
 * other kind, a non-cancelable alert shows the server's message, and its button, through
 * LeaveDashboardDialogListener, may open the dashboard. On either path a non-200 code shows a
 * toast and logs the user out when the redirect is "Login".
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;

import models.LeaveFormField;
import models.LeaveOption;
import models.LeaveRowInfo;

import savedAttachmentList.LeaveType;

import pdf.PermissionDialog;

import selectedValues.ResponseListener2;

import android.app.AlertDialog;
import android.widget.Toast;

import androidx.activity.result.ActivityResultCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response and permission callback for {@link LeaveRequestActivity}.
 *
 *  0 — loads the leave types and form configuration; attachments use "static"
 *  other — shows the server's message for a submitted request; attachments use "dynamic"
 */
public final class LeaveResponseHandler implements ResponseListener2, ActivityResultCallback {

    /**
     * Chooses the behaviour of every callback: 0 for loading the form, anything else for a
     * submitted request.
     */
    public final int kind;
    public final LeaveRequestActivity activity;

    public LeaveResponseHandler(LeaveRequestActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * A key missing from the response makes getJSONObject or getString throw JSONException, which
     * passes on to the caller.
     */
    @Override
    public void onResponse(JSONObject response) throws JSONException {
        switch (kind) {
            case 0:
                requestTrigger(response);
                return;
            default:
                handleMainMenu(response);
                return;
        }
    }

    /**
     * Both kinds show the error text the same way, as a long toast on the activity.
     */
    @Override
    public void onError(String result, String type) {
        switch (kind) {
            case 0:
                UiHelper.showActivityToast(activity, result, Toast.LENGTH_LONG);
                return;
            default:
                UiHelper.showActivityToast(activity, result, Toast.LENGTH_LONG);
                return;
        }
    }

    /**
     * value is cast to Boolean, so the launcher must deliver a Boolean permission result.
     */
    @Override
    public void onActivityResult(Object value) {
        switch (kind) {
            case 0:
                handlePermissionResult((Boolean) value);
                return;
            default:
                handlePermissionResult((Boolean) value);
                return;
        }
    }

    /**
     * A granted permission opens activity.selectedSource, tagged "static" for kind 0 and "dynamic"
     * otherwise; a refusal shows a PermissionDialog instead.
     */
    public void handlePermissionResult(Boolean result) {
        switch (kind) {
            case 0:
                if(result)
                    activity.openAttachmentSource(activity.selectedSource,"static");
                else
                    new PermissionDialog(activity.getActivity()).showDialog();
                return;
            default:
                if(result)
                    activity.openAttachmentSource(activity.selectedSource,"dynamic");
                else
                    new PermissionDialog(activity.getActivity()).showDialog();
                return;
        }
    }

    /** Fills the leave types and the form configuration from the response. */
    private void requestTrigger(JSONObject response) throws JSONException {

        String responseCode,responseMessage,redirectScreen;
        // The three strings of authenticationResponse are read before the code is checked, so all
        // three must be present even on success.
        JSONObject authResponseObj = response.getJSONObject("authenticationResponse");
        responseCode = authResponseObj.getString("responseCode");
        responseMessage = authResponseObj.getString("responseMessage");
        redirectScreen = authResponseObj.getString("redirectScreen");

        // Only the response code "200" fills the form; every other code takes the toast and logout
        // path below.
        if(responseCode.equals("200")){

            JSONArray leaveRequestArray = response.getJSONArray("requestDetails");

            for (int i = 0; i < leaveRequestArray.length(); i++) {
                JSONObject leave = leaveRequestArray.getJSONObject(i);
                // Android's org.json returns a JSON null from getString as the text "null", so
                // each value is trimmed and any "null" is then turned into an empty string.
                String primaryId = leave.getString("leaveId").trim();
                String subCategoryName = leave.getString("description").trim();
                String mainCategory = leave.getString("document").trim();
                String subCategory = leave.getString("subCategory_Document").trim();
                String subCategoryType = leave.getString("allowHalfDay").trim();
                String subCategoryStatus = leave.getString("subCategory").trim();
                String subCategoryTypeName=leave.getString("subCategoryText").trim();
                String compOffStatus=leave.getString("compOff").trim();
                String incidentDateStatus=leave.getString("incidentDate").trim();
                String subCategoryValues=leave.getString("subCategory_IncidentDate").trim();
                if(primaryId.equals("null")){primaryId="";}
                if(subCategoryName.equals("null")){subCategoryName="";}
                if(mainCategory.equals("null")){mainCategory="";}
                if(subCategory.equals("null")){subCategory="";}
                if(subCategoryType.equals("null")){subCategoryType="";}
                if(subCategoryStatus.equals("null")){subCategoryStatus="";}
                if(subCategoryTypeName.equals("null")){subCategoryTypeName="";}
                if(compOffStatus.equals("null")){compOffStatus="";}
                if(incidentDateStatus.equals("null")){incidentDateStatus="";}
                if(subCategoryValues.equals("null")){subCategoryValues="";}

                // requiredAttributes collects each leave type's description, appended in response
                // order.
                activity.requiredAttributes.add(subCategoryName);

                LeaveType leaveType=new LeaveType();
                leaveType.leaveId=primaryId;
                leaveType.document=mainCategory;
                leaveType.subCategoryDocument=subCategory;
                leaveType.halfDayAllowed=subCategoryType;
                leaveType.subCategory=subCategoryStatus;
                leaveType.subCategoryLabel=subCategoryTypeName;
                leaveType.incidentDate=incidentDateStatus;
                leaveType.subCategoryIncidentDate=subCategoryValues;
                // add(i, ...) inserts at index i, so entries already in leaveTypes are pushed
                // behind the new ones: with [X] present, two response rows give [A, B, X].
                LeaveRequestActivity.leaveTypes.add(i,leaveType);
            }

            JSONArray controlConfigTopLayoutArray = response.getJSONArray("controlConfigTopLayout");
            // fieldCache, fieldList and detailList are emptied together and then each gets one
            // entry per row, so index i in all three refers to the same top-layout row.
            activity.fieldCache.clear();
            activity.detailList.clear();
            activity.fieldList.clear();
            activity.detailList.clear();

            for (int i = 0; i < controlConfigTopLayoutArray.length(); i++) {
                JSONObject leave = controlConfigTopLayoutArray.getJSONObject(i);
                String targetAttribute = leave.getString("attribute").trim();
                String subCategory = leave.getString("suB_CATEGORY_CHECKING").trim();
                String shortCode = leave.getString("s_SHORT_CODE").trim();
                String controlType = leave.getString("controL_TYPE").trim();
                String controlText = leave.getString("controL_TEXT").trim();
                String mandatory = leave.getString("mandatory").trim();
                String dataSource = leave.getString("datA_SOURCE").trim();
                String displayOrder = leave.getString("displaY_ORDER").trim();
                String fileSize = leave.getString("fileSize").trim();
                String clear = leave.getString("clear").trim();

                if(targetAttribute.equals("null")){targetAttribute="";}
                if(subCategory.equals("null")){subCategory="";}
                if(shortCode.equals("null")){shortCode="";}
                if(controlType.equals("null")){controlType="";}
                if(controlText.equals("null")){controlText="";}
                if(mandatory.equals("null")){mandatory="";}
                if(dataSource.equals("null")){dataSource="";}
                if(displayOrder.equals("null")){displayOrder="";}
                if(fileSize.equals("null")){fileSize="";}
                if(clear.equals("null")){clear="";}
                // A missing size becomes "0" so that parseLong gets a number; any other
                // non-numeric text makes it throw NumberFormatException.
                if(fileSize.equals("")){fileSize="0";}

                long fileSizeFinal=Long.parseLong(fileSize);

                activity.fieldCache.add(new LeaveFormField(targetAttribute, subCategory, shortCode, controlType, controlText, mandatory,fileSizeFinal,clear));
                ArrayList<String> subCategoryNamesTemp=new ArrayList<>();
                ArrayList<LeaveOption> subCategoryTempOption=new ArrayList<>();

                // data source is a comma-separated list of "text|value" pairs
                if(!dataSource.equals("")) {
                    // For "Casual|CL,Sick|SL" this yields the labels [Casual, Sick] and the
                    // options Casual to CL and Sick to SL.
                    String data[]=dataSource.split(",");

                    for(int j=0;j<data.length;j++) {

                        // split takes a regular expression, hence the escaped bar. A piece without
                        // exactly two parts is skipped: "A" or "A|B|C", and also "A|", because
                        // trailing empty strings are dropped.
                        String newData[]=data[j].split("\\|");

                        if(newData.length==2) {
                        String key=newData[0];
                        String value=newData[1];
                        subCategoryNamesTemp.add(key);

                        LeaveOption leaveOption=new LeaveOption();
                        leaveOption.label=key;
                        leaveOption.value=value;

                        subCategoryTempOption.add(leaveOption);

                        }

                    }

                }
                // Empty lists are still added when the data source is empty, which keeps these
                // lists aligned with fieldCache.
                activity.fieldList.add(subCategoryNamesTemp);
                activity.detailList.add(subCategoryTempOption);
            }

            JSONArray controlConfigBottomLayoutArray = response.getJSONArray("controlConfigBottomLayout");
            // attachmentCache holds the bottom-layout rows, parsed like the top ones but without
            // option lists.
            activity.attachmentCache.clear();

            for (int i = 0; i < controlConfigBottomLayoutArray.length(); i++) {
                JSONObject leave = controlConfigBottomLayoutArray.getJSONObject(i);
                String targetAttribute = leave.getString("attribute").trim();
                String subCategory = leave.getString("suB_CATEGORY_CHECKING").trim();
                String shortCode = leave.getString("s_SHORT_CODE").trim();
                String controlType = leave.getString("controL_TYPE").trim();
                String controlText = leave.getString("controL_TEXT").trim();
                String mandatory = leave.getString("mandatory").trim();
                String dataSource = leave.getString("datA_SOURCE").trim();
                String displayOrder = leave.getString("displaY_ORDER").trim();
                String fileSize = leave.getString("fileSize").trim();
                String clear = leave.getString("clear").trim();

                if(targetAttribute.equals("null")){targetAttribute="";}
                if(subCategory.equals("null")){subCategory="";}
                if(shortCode.equals("null")){shortCode="";}
                if(controlType.equals("null")){controlType="";}
                if(controlText.equals("null")){controlText="";}
                if(mandatory.equals("null")){mandatory="";}
                if(dataSource.equals("null")){dataSource="";}
                if(displayOrder.equals("null")){displayOrder="";}
                if(fileSize.equals("null")){fileSize="";}
                if(clear.equals("null")){clear="";}
                if(fileSize.equals("")){fileSize="0";}

                long fileSizeFinal=Long.parseLong(fileSize);

                activity.attachmentCache.add(new LeaveFormField(targetAttribute, subCategory, shortCode, controlType, controlText, mandatory,fileSizeFinal,clear));

            }

            JSONArray leaveDisableFieldConfigArray = response.getJSONArray("disableControlConfig");
            // The disable rows go into activity.attachments; here a "null" value is kept as the
            // literal text, unlike in the blocks above.
            activity.attachments.clear();

            for (int i = 0; i < leaveDisableFieldConfigArray.length(); i++) {
                JSONObject leave = leaveDisableFieldConfigArray.getJSONObject(i);
                String leaveType = leave.getString("leaveId").trim();
                String controlType = leave.getString("subCategory").trim();
                String fromDate = leave.getString("disableFromDate").trim();
                String toDate = leave.getString("disableToDate").trim();

                LeaveRowInfo rowInfo=new LeaveRowInfo();
                rowInfo.leaveId=leaveType;
                rowInfo.subCategory=controlType;
                rowInfo.disableFromDate=fromDate;
                rowInfo.disableToDate=toDate;
                activity.attachments.add(rowInfo);
            }

            JSONArray leaveRuleConfigArray = response.getJSONArray("postbackControlConfig");
            // leaveRules is static, so the rules are shared by the whole class and replaced on
            // each load.
            LeaveRequestActivity.leaveRules.clear();
            for (int i = 0; i < leaveRuleConfigArray.length(); i++) {
                JSONObject leave = leaveRuleConfigArray.getJSONObject(i);
                String rule1 = leave.getString("postbackAttrib").trim();
                String rule2 = leave.getString("subCategoryChecking").trim();

                LeaveRule postbackConfig=new LeaveRule();
                postbackConfig.impact=rule1;
                postbackConfig.checkSubCategory=rule2;
                LeaveRequestActivity.leaveRules.add(postbackConfig);
            }
            // An empty or "null" pattern falls back to "dd/MM/yyyy". The placeholder is the
            // pattern upper-cased, for example "DD/MM/YYYY", and the formatter uses Locale.US so
            // that month names do not follow the device language.
            LeaveRequestActivity.DATE_PATTERN = response.getString("dateFormat");
            if(LeaveRequestActivity.DATE_PATTERN.equals("")||LeaveRequestActivity.DATE_PATTERN.equals("null"))
                LeaveRequestActivity.DATE_PATTERN="dd/MM/yyyy";
            LeaveRequestActivity.DATE_PLACEHOLDER=LeaveRequestActivity.DATE_PATTERN.toUpperCase();
            LeaveRequestActivity.dateFormat = new SimpleDateFormat(LeaveRequestActivity.DATE_PATTERN, Locale.US);

            // The three date fields show the placeholder until a date is picked or filled in
            // below.
            LeaveRequestActivity.fromDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
            LeaveRequestActivity.toDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);
            LeaveRequestActivity.incidentDateField.setText(LeaveRequestActivity.DATE_PLACEHOLDER);

            // pendingSubmitText is expected as day, short month name and year ("dd MMM yyyy"), and
            // it is rewritten in the server's pattern into both the from and to dates.
            if(!activity.pendingSubmitText.equals("")){
                SimpleDateFormat inputFormat= new SimpleDateFormat("dd MMM yyyy",Locale.US);
                try {
                    Date mainDate = inputFormat.parse(activity.pendingSubmitText);
                    String formattedDate = LeaveRequestActivity.dateFormat.format(mainDate);
                    LeaveRequestActivity.fromDateField.setText(formattedDate);
                    LeaveRequestActivity.toDateField.setText(formattedDate);
                    // The from-date rules run first, the half-day field is then disabled, and the
                    // to-date rules run last.
                    LeaveRequestActivity.refreshLeaveRules("fromDt");
                    LeaveRequestActivity.halfDayField.setEnabled(false);
                    LeaveRequestActivity.refreshLeaveRules("toDt");

                } catch (ParseException e) {
                    // On a parse failure the stack trace is printed, and both date fields keep the
                    // placeholder.
                    e.printStackTrace();
                }

            }


        }
        else {

            // On failure the server's message is shown, and a "Login" redirect logs the user out
            // through a new SlidingDrawer.
            Toast.makeText(activity.getActivity(),responseMessage,Toast.LENGTH_LONG).show();

            if(redirectScreen.equals("Login")) {
                SlidingDrawer slidingObject = new SlidingDrawer();
                slidingObject.userLogout(activity.getActivity());
            }

        }
    }

    /** Shows the server's message for the submitted request. */
    private void handleMainMenu(JSONObject response) throws JSONException {

        String responseCode,responseMessage,redirectScreen;
        String redirectValue = "";
        JSONObject authResponseObj = response.getJSONObject("authenticationResponse");
        responseCode = authResponseObj.getString("responseCode");
        responseMessage = authResponseObj.getString("responseMessage");
        redirectScreen = authResponseObj.getString("redirectScreen");

        if(responseCode.equals("200")){

            JSONArray requestDetails = response.getJSONArray("requestDetails");

            // Each entry overwrites dialogMessage and redirectValue, so the last entry decides the
            // dialog. An empty array leaves redirectValue empty and dialogMessage at its earlier
            // value.
            for(int i=0;i<requestDetails.length();i++)
            {
                JSONObject eachObject = requestDetails.getJSONObject(i);
                activity.dialogMessage = eachObject.getString("responseMessage").trim();
                redirectValue = eachObject.getString("redirectScreen").trim();



            }


            AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(activity.getActivity());
            alertDialogBuilder.setTitle("Leave Alert");
            // Because the dialog is not cancelable, it closes only through its button.
            alertDialogBuilder.setCancelable(false);

            alertDialogBuilder.setMessage(activity.dialogMessage);

            // A "Dashboard" redirect gives an OK button that opens the dashboard (listener k 0);
            // any other value gives a Close button that does nothing more (k 1).
            if (redirectValue.equals("Dashboard")) {
                alertDialogBuilder.setPositiveButton(activity.getResources().getString(R.string.Ok),new LeaveDashboardDialogListener(this,0));
            } else {
                alertDialogBuilder.setPositiveButton("Close",new LeaveDashboardDialogListener(this,1));
            }

            AlertDialog alertDialog = alertDialogBuilder.create();
            alertDialog.show();
        }
        else{

            // Same failure handling as in requestTrigger: a toast, then logout for a "Login"
            // redirect.
            Toast.makeText(activity.getActivity(), responseMessage, Toast.LENGTH_LONG).show();

            if (redirectScreen.equals("Login")) {
                SlidingDrawer slidingObject = new SlidingDrawer();
                slidingObject.userLogout(activity.getActivity());
            }
        }
    }
}
