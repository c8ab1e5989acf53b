/*
 * Turns JSON server replies for an info-store declaration screen into state and views on the
 * InfoStoreGridItemDeclarationActivity it was built with, and picks one of four parsers by the
 * callback type fixed at construction. Each parser first reads AuthenticationResponse. Only a
 * ResponseCode of "200" goes on; any other code toasts the message and calls userLogout when
 * RedirectScreen is "Login". The form-list parser fills activity.formItems, clears the per-form
 * collections, sets stageIndex to 0 and calls loadFormDetails. Each form-data reply then appends
 * an EntryBundle for formItems[stageIndex], advances stageIndex, and either calls loadFormDetails
 * again or, after the last form, buildFormSections. The parsers touch the activity's views and
 * shared lists, so they must run on the Android main thread and in that order.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.graphics.Typeface;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import app.actions.ActionClickListener;
import app.actions.ItemClickListener;
import app.employee.JsonResponse;
import app.employee.LabelPair;
import app.model.ColumnInfo;
import app.model.EntryBundle;
import app.model.ItemList;
import app.model.SchedulerFactory;
import app.model.StringHolder;
import app.model.StringTriple;

import buttons.ButtonItem;
import selectedValues.ResponseListener2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements ResponseListener2, so an instance is handed to one request. callbackType is final, so
 * each kind of request needs its own instance with the matching type.
 */
public final class InfoStoreResponseHandler implements ResponseListener2 {
    /**
     * The screen whose public fields (formItems, stageIndex, groupList, footerButtons, dataRows,
     * sectionList and the layouts) every parser reads and writes directly.
     */
    public final InfoStoreGridItemDeclarationActivity activity;

    /**
     * resultType selects the parser. 0 handles form data for one stage, 1 a delete result, 2 an
     * export view, and any other value the form list.
     */
    public InfoStoreResponseHandler(InfoStoreGridItemDeclarationActivity activity, int resultType) {
        this.callbackType = resultType;
        this.activity = activity;
    }

    /**
     * Does nothing, so a failed request leaves the activity's lists, stage index and views exactly
     * as they were.
     */
    @Override
    public final void onError(String code, String errorMessage) {
    }

    /**
     * Set once in the constructor and read only by onResponse to choose the parser.
     */
    public final int callbackType;

    /**
     * Dispatches on callbackType. A JSONException thrown by a required key that is missing is not
     * caught here, so it propagates to the caller.
     */
    @Override
    public final void onResponse(JSONObject response) throws JSONException {

        switch (callbackType) {
            case 0:
                handleFormData(response);
                break;

            case 1:
                handleDelete(response);
                break;

            case 2:
                handleExport(response);
                break;

            // Covers 3 and every other value, negatives included, so an unexpected type is parsed
            // as a form list.
            default:
                handleDynamicForm(response);
        }
    }

    /**
     * Parses the reply for the form at activity.stageIndex. It sets up that stage's buttons and
     * rebuilds the saved-entry cards and footer. It then reads the approval flag, data rows and
     * form properties, records an EntryBundle, and advances the stage chain.
     */
    private void handleFormData(JSONObject response) throws JSONException {

        // AuthenticationResponse and its three string keys must exist. getJSONObject and getString
        // throw JSONException otherwise, before any activity state is changed.
        JSONObject authResponse = response.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");

        // Only the exact text "200" takes the success path. Anything else falls through to the
        // toast branch at the end of the method.
        if (responseCode.equals("200")) {

            JSONObject requestDetails = response.getJSONObject("RequestDetails");
            JSONObject buttonInfo = requestDetails.getJSONObject("ButtonList");

            // Buttons are set up only when ButtonList has Table1 and its first row has C_ACCESS
            // "W". Otherwise this stage adds no group buttons and leaves footerButtons alone.
            if (buttonInfo.has("Table1")) {

                JSONArray actionList = buttonInfo.getJSONArray("Table1");

                if (actionList.length() > 0) {

                    JSONObject accessInfo = actionList.getJSONObject(0);
                    String accessMode = accessInfo.getString("C_ACCESS");

                    if (accessMode.equals("W")) {

                        // A formSubType of "Y" takes row buttons from
                        // MultipleEntryButtonList.Table and footer buttons from ButtonList.Table.
                        // Any other value takes row buttons from ButtonList.Table.
                        if (activity.formSubType.equals("Y")) {

                            ArrayList<ButtonItem> actions = new ArrayList();
                            JSONObject groupActionContainer = requestDetails.getJSONObject("MultipleEntryButtonList");
                            if (groupActionContainer.has("Table")) {
                                JSONArray list = groupActionContainer.getJSONArray("Table");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject actionData = list.getJSONObject(i);
                                    String actionName=  actionData.getString("VC_BUTTON_CAPTION");
                                    String actionIcon=actionData.getString("VC_BUTTON_ICON");
                                    String actionCommand=actionData.getString("VC_COMMAND_ARGUMENT");
                                    String actionId=actionData.getString("C_BUTTON_ACTION");

                                    // JSON null values come back from getString as the text
                                    // "null", so each field is blanked before the ButtonItem is
                                    // built. The same pattern recurs below.
                                    if (actionName.equals("null"))
                                        actionName = "";
                                    if (actionIcon.equals("null"))
                                        actionIcon = "";
                                    if (actionCommand.equals("null"))
                                        actionCommand = "";
                                    if (actionId.equals("null"))
                                        actionId = "";
                                    ButtonItem button = new ButtonItem(actionName, actionIcon, actionCommand, actionId);
                                    actions.add(button);
                                }

                                // formItems.get throws IndexOutOfBoundsException unless stageIndex
                                // is a valid position, so stageIndex must still point at the
                                // current form here.
                                activity.formItems.get(activity.stageIndex);
                                // Adds at most one ItemList per stage, and only when
                                // MultipleEntryButtonList has Table.
                                activity.groupList.add(new ItemList(actions));

                            }

                            if (buttonInfo.has("Table")) {
                                // footerButtons is cleared before it is refilled, so only the most
                                // recent "Y" stage's footer buttons survive. Rows lacking
                                // VC_BUTTON_CAPTION are skipped.
                                activity.footerButtons.clear();
                                JSONArray list = buttonInfo.getJSONArray("Table");
                                for (int i = 0; i < list.length(); i++) {
                                    JSONObject actionData = list.getJSONObject(i);

                                    if (actionData.has("VC_BUTTON_CAPTION")) {
                                        String actionName = actionData.getString("VC_BUTTON_CAPTION");
                                        String actionIcon = actionData.getString("VC_BUTTON_ICON");
                                        String actionCommand = actionData.getString("VC_COMMAND_ARGUMENT");
                                        String actionId = actionData.getString("C_BUTTON_ACTION");

                                        if (actionName.equals("null"))
                                            actionName = "";
                                        if (actionIcon.equals("null"))
                                            actionIcon = "";
                                        if (actionCommand.equals("null"))
                                            actionCommand = "";
                                        if (actionId.equals("null"))
                                            actionId = "";
                                        ButtonItem button = new ButtonItem(actionName, actionIcon, actionCommand, actionId);
                                        activity.footerButtons.add(button);
                                    }
                                }
                            }

                        } else {


                            // In this branch ButtonList must contain Table, or getJSONArray
                            // throws. Rows without VC_BUTTON_CAPTION add no button.
                            JSONArray buttonList = buttonInfo.getJSONArray("Table");
                            ArrayList<ButtonItem> actions = new ArrayList();
                            for (int i = 0; i < buttonList.length(); i++) {
                                JSONObject actionData = buttonList.getJSONObject(i);

                                if (actionData.has("VC_BUTTON_CAPTION")) {
                                    String actionName = actionData.getString("VC_BUTTON_CAPTION");
                                    String actionIcon = actionData.getString("VC_BUTTON_ICON");
                                    String actionCommand = actionData.getString("VC_COMMAND_ARGUMENT");
                                    String actionId = actionData.getString("C_BUTTON_ACTION");

                                    if (actionName.equals("null"))
                                        actionName = "";
                                    if (actionIcon.equals("null"))
                                        actionIcon = "";
                                    if (actionCommand.equals("null"))
                                        actionCommand = "";
                                    if (actionId.equals("null"))
                                        actionId = "";
                                    ButtonItem button = new ButtonItem(actionName, actionIcon, actionCommand, actionId);
                                    actions.add(button);
                                } else {

                                    String access = actionData.getString("C_ACCESS");

                                }
                            }
                            activity.formItems.get(activity.stageIndex);
                            // An ItemList is added even when no row had a caption; it then wraps
                            // an empty list.
                            activity.groupList.add(new ItemList(actions));
                        }
                    }
                }
            }


            // FormData, ApprovalFlow and MultipleEntrySavedData are all required keys of
            // RequestDetails. The saved-entry cards and the footer are rebuilt only when
            // MultipleEntrySavedData has Table.
            JSONObject formData = requestDetails.getJSONObject("FormData");
            JSONObject workflow = requestDetails.getJSONObject("ApprovalFlow");
            JSONObject savedEntryData = requestDetails.getJSONObject("MultipleEntrySavedData");
            List<JsonResponse> savedResponse = new ArrayList();
            if (savedEntryData.has("Table")) {
                JSONArray entryList = savedEntryData.getJSONArray("Table");
                for (int i = 0; i < entryList.length(); i++) {
                    JSONObject entryData = entryList.getJSONObject(i);
                    JsonResponse bean = new JsonResponse(entryData);
                    savedResponse.add(bean);
                }


                // TBLDisplayOrder must exist alongside Table. Each row's TableName and
                // DisplaySequence become a LabelPair, and the pair's second value is later split
                // on '|' into column names.
                List<LabelPair> tableDisplayOrderList = new ArrayList();

                JSONArray list = savedEntryData.getJSONArray("TBLDisplayOrder");
                for (int i = 0; i < list.length(); i++) {
                    JSONObject hm = list.getJSONObject(i);
                    LabelPair labelPair = new LabelPair(hm.getString("TableName"), hm.getString("DisplaySequence"));
                    tableDisplayOrderList.add(labelPair);
                }

                String tableName = activity.formId;
                // actionLayout is emptied first, so the cards reflect only this reply's saved
                // entries and not those from an earlier stage.
                activity.actionLayout.removeAllViews();

                // Builds one card per saved entry. The row labels come from the display-order
                // columns and the values from that entry's JSON.
                for (int j = 0; j < savedResponse.size(); j++) {
                    View view1 = activity.getLayoutInflater().inflate(R.layout.managesaved_entries_table, null);
                    LinearLayout entryContent = (LinearLayout) view1.findViewById(R.id.entryContent);
                    JSONObject jo = savedResponse.get(j).json;

                    String actionType = "";
                    // VC_REF is split on '|' and its second part becomes actionType, so "45|R"
                    // gives "R". A value with no '|' throws ArrayIndexOutOfBoundsException, which
                    // is caught and leaves actionType empty. The inner loop runs exactly once.
                    if (jo.has("VC_REF")) {
                        String reference = "";
                        try {
                            reference = jo.getString(("VC_REF"));

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        String[] refence = reference.split("\\|");
                        for (int i = 0; i < 1; i++) {
                            try {
                                actionType = refence[i + 1];

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    // Rows are emitted for every display-order entry in turn, so a column named in
                    // two entries appears twice in the same card.
                    for (int l = 0; l < tableDisplayOrderList.size(); l++) {
                        String protectedColumns = tableDisplayOrderList.get(l).second;
                        // The -1 limit keeps trailing empty strings. "NAME|AMOUNT|" gives three
                        // names, the last one empty, so a blank-labelled row is still created and
                        // counts as the group's last row.
                        String[] protectecdColumnArray = protectedColumns.split("\\|", -1);
                        for (int i = 0; i < protectecdColumnArray.length; i++) {
                            View view_row = activity.getLayoutInflater().inflate(R.layout.managesaved_entries_table_row, null);
                            view_row.findViewById(R.id.tr);
                            TextView label = (TextView) view_row.findViewById(R.id.label);
                            TextView value = (TextView) view_row.findViewById(R.id.value);
                            AppCompatImageView edit = (AppCompatImageView) view_row.findViewById(R.id.edit);
                            AppCompatImageView delete = (AppCompatImageView) view_row.findViewById(R.id.delete);

                            String columnName = protectecdColumnArray[i];
                            // The VC_REF row is inflated but hidden. It still counts as a
                            // position, so if it is last, the edit and delete icons land on an
                            // invisible row.
                            if (columnName.equalsIgnoreCase("VC_REF")) {
                                view_row.setVisibility(View.GONE);
                            } else {
                                view_row.setVisibility(View.VISIBLE);
                            }
                            if (actionType.equals("R") || actionType.equals("P")) {
                                // The delete listener gets code 23 and this entry's JSON. The edit
                                // listener gets code 9, the entry and the whole savedResponse
                                // list.
                                delete.setOnClickListener(new ActionClickListener(23, activity, jo));
                                edit.setOnClickListener(new ItemClickListener(activity, jo, savedResponse, 9));
                            } else {
                                delete.setOnClickListener(new ActionClickListener(23, activity, jo));
                                edit.setOnClickListener(new ItemClickListener(activity, jo, savedResponse, 9));
                            }


                            // The raw column name is the label; no description lookup is done for
                            // saved entries.
                            label.setText(columnName);
                            try {
                                String cellValue = "";

                                // A column missing from the entry makes getString throw. The catch
                                // leaves the value TextView at its layout default rather than
                                // abandoning the card.
                                String colValue = jo.getString(columnName);
                                if (colValue.equals("null")) {
                                    colValue = "";
                                }
                                cellValue = colValue;

                                // The ACTION column always shows an empty value, whatever the
                                // entry holds.
                                if (columnName.equals("ACTION")) {

                                    value.setText("");


                                } else {

                                    value.setText(cellValue);

                                }



                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // Edit and delete icons appear only on the last row of each
                            // display-order group, and only when actionType is neither "R" nor
                            // "P". For columns "NAME|AMOUNT" and an empty actionType, the NAME row
                            // hides both icons and the AMOUNT row shows them.
                            if (i == protectecdColumnArray.length - 1) {
                                if (!actionType.equals("R") && !actionType.equals("P")) {
                                    edit.setVisibility(View.VISIBLE);
                                    delete.setVisibility(View.VISIBLE);
                                } else {
                                    edit.setVisibility(View.GONE);
                                    delete.setVisibility(View.GONE);
                                }

                            } else {

                                edit.setVisibility(View.GONE);
                                delete.setVisibility(View.GONE);
                            }


                            entryContent.addView(view_row);
                        }


                    }

                    activity.actionLayout.addView(view1);
                }
                // The footer is rebuilt from footerButtons. When this stage's subtype is not "Y",
                // that list still holds the buttons from an earlier stage.
                activity.footerLayout.removeAllViews();
                for (int i = 0; i <activity.footerButtons.size(); i++) {

                    View view = activity.getLayoutInflater().inflate(R.layout.bottom_button, null);
                    Button actionBtn = (Button) view.findViewById(R.id.actionBtn);

                    String actionName = activity.footerButtons.get(i).caption;
                    String actionCommand = activity.footerButtons.get(i).command;
                    actionBtn.setText(actionName);
                    // The tag records the stage index at build time, before stageIndex is
                    // incremented further down.
                    actionBtn.setTag(activity.stageIndex);
                    String headerCode;
                    // Button i is paired with form i, not with the current stage. With two forms
                    // and three buttons, the third button gets header code "0".
                    if (activity.formItems.size() > i) {
                        headerCode = activity.formItems.get(i).code;
                    } else {
                        headerCode = "0";
                    }

                    actionBtn.setOnClickListener(new ItemClickListener(activity, actionCommand, headerCode, 10));

                    activity.footerLayout.addView(view);
                }
            }

            //getting request indicator flag  from approval workflow
            if (workflow.has("Table")) {
                JSONArray workflowList = workflow.getJSONArray("Table");
                if (workflowList.length() > 0) {
                    JSONObject workFlowData = workflowList.getJSONObject(0);
                    // editableFlag is overwritten by every stage whose approval table has a row,
                    // so the last such stage wins.
                    activity.editableFlag = workFlowData.getString("C_APPROVAL_REQUIRE");
                }
            }


            if (formData.has("Table")) {

                JSONArray formList = formData.getJSONArray("Table");
                // Rows are collected only for subtype "N". Other subtypes add nothing to dataRows.
                if (activity.formSubType.equals("N")) {

                    for (int i = 0; i < formList.length(); i++) {
                        JSONObject data = formList.getJSONObject(i);
                        Iterator<String> it = data.keys();
                        JSONObject hm = new JSONObject();
                        while (it.hasNext()) {
                            String key = it.next();
                            String value = data.getString(key);
                            if (value.equals("null")) {
                                value = "";
                            }

                            // Keys are upper-cased and added with accumulate. Two keys that differ
                            // only in case, such as "name" and "Name", therefore end up as a JSON
                            // array under "NAME" instead of one replacing the other.
                            hm.accumulate(key.toUpperCase(), value);
                        }
                        // dataRows is cleared only by the form-list parser, so rows from every
                        // stage accumulate across one chain.
                        activity.dataRows.add(new JsonResponse(hm));
                    }
                }
            }


            List<SchedulerFactory> authorizedEmployeeList = new ArrayList();
            // Table1 is optional. When it has a row, that row must carry every key read below
            // except CLIENT_EMPLOYEE_CODE, which defaults to empty.
            if (formData.has("Table1")) {
                JSONArray authorizedInfoArray = formData.getJSONArray("Table1");
                if (authorizedInfoArray.length() > 0) {
                    JSONObject authorizedEmployeeInfo = authorizedInfoArray.getJSONObject(0);
                    String employeeId = authorizedEmployeeInfo.getString("N_EMPLOYEE_ID");
                    String employeeCode = authorizedEmployeeInfo.getString("EMPLOYEE_CODE");

                    String clientEmployeeCode ="";
                    if(authorizedEmployeeInfo.has("CLIENT_EMPLOYEE_CODE")){
                        clientEmployeeCode = authorizedEmployeeInfo.getString("CLIENT_EMPLOYEE_CODE");
                    }

                    String employeeName = authorizedEmployeeInfo.getString("EMPLOYEE_NAME");
                    String dateOfResignation = authorizedEmployeeInfo.getString("DOC");
                    String dateOfJoining = authorizedEmployeeInfo.getString("DOJ");
                    String gender = authorizedEmployeeInfo.getString("GENDER");
                    String emailId = authorizedEmployeeInfo.getString("EMAIL_ID");
                    String activeStatus = authorizedEmployeeInfo.getString("ACTIVE_STATUS");
                    if (employeeId.equals("null")) {
                        employeeId = "";
                    }
                    if (employeeCode.equals("null")) {
                        employeeCode = "";
                    }

                    if (clientEmployeeCode.equals("null")) {
                        clientEmployeeCode = "";
                    }

                    if (employeeName.equals("null")) {
                        employeeName = "";
                    }
                    if (dateOfJoining.equals("null")) {
                        dateOfJoining = "";
                    }

                    if (dateOfResignation.equals("null")) {
                        dateOfResignation = "";
                    }

                    if (gender.equals("null")) {
                        gender = "";
                    }

                    if (emailId.equals("null")) {
                        emailId = "";
                    }
                    if (activeStatus.equals("null")) {
                        activeStatus = "";
                    }
                    SchedulerFactory schedulerFactory = new SchedulerFactory(employeeId, employeeCode, clientEmployeeCode,employeeName, dateOfResignation, dateOfJoining, gender, emailId, activeStatus);
                    authorizedEmployeeList.add(schedulerFactory);
                }

            }


            // FormConfig.Table is required. Each row must have all eight keys read below or
            // getString throws, yet only VC_PROPERTY is kept, as the StringHolder's text.
            JSONObject formConfig = requestDetails.getJSONObject("FormConfig");
            JSONArray formConfigList = formConfig.getJSONArray("Table");
            ArrayList<StringHolder> formConfigModelList = new ArrayList<>();
            for (int f = 0; f < formConfigList.length(); f++) {
                JSONObject attributeObj = formConfigList.getJSONObject(f);
                String attributeName = attributeObj.getString("VC_PROPERTY");
                String attributeDesc = attributeObj.getString("VC_ATTRIBUTE_DESC");
                String attributeCss = attributeObj.getString("VC_ATTRIBUTE_CSS");
                String notes = attributeObj.getString("VC_NOTES");
                String controlName = attributeObj.getString("VC_CONTROL_NAME");
                String attributeType = attributeObj.getString("VC_ATTRIBUTE_NAME");
                String defaultValues = attributeObj.getString("VC_DATA_SOURCE");
                String allowedLength = attributeObj.getString("VC_SIZE");

                if (attributeName.equals("null")) {
                    attributeName = "";
                }
                if (attributeDesc.equals("null")) {
                    attributeDesc = "";
                }


                if (attributeCss.equals("null")) {
                    attributeCss = "";
                }

                if (notes.equals("null")) {
                    notes = "";
                }

                if (controlName.equals("null")) {
                    controlName = "";
                }
                if (attributeType.equals("null")) {
                    attributeType = "";
                }
                if (defaultValues.equals("null")) {
                    defaultValues = "";
                }

                if (allowedLength.equals("null")) {
                    allowedLength = "";
                }

                StringHolder stringHolderModel = new StringHolder();
                stringHolderModel.text = attributeName;
                formConfigModelList.add(stringHolderModel);

            }

            // RefNoDetails is optional. When its table has a first row, requestId takes N_REF_ID,
            // so a later stage that has one overwrites an earlier value.
            if (requestDetails.has("RefNoDetails")) {
                JSONObject requestRefDetails = requestDetails.getJSONObject("RefNoDetails");
                if (requestRefDetails.has("Table")) {
                    JSONArray refArray = requestRefDetails.getJSONArray("Table");
                    if (refArray.length() > 0) {
                        JSONObject refDetails = refArray.getJSONObject(0);
                        activity.requestId = refDetails.getString("N_REF_ID");

                    }
                }
            }
            // Records this stage's form header with its property names. sectionList therefore
            // grows in stage order, one bundle per successful form-data reply.
            EntryBundle entryBundle = new EntryBundle();
            entryBundle.header = activity.formItems.get(activity.stageIndex);
            entryBundle.entries = formConfigModelList;
            activity.sectionList.add(entryBundle);
            // Advancing before the check drives the chain. With three forms, the replies at stages
            // 0 and 1 call loadFormDetails, and the reply at stage 2 raises stageIndex to 3 and
            // calls buildFormSections.
            activity.stageIndex++;
            if (activity.stageIndex < activity.formItems.size()) {

                activity.loadFormDetails();
            } else {
                InfoStoreGridItemDeclarationActivity.buildFormSections(activity);
            }


        } else {
            // This failure path is shared by all four parsers. The server message is toasted, and
            // a RedirectScreen of "Login" calls userLogout on a new SlidingDrawer with this
            // activity.
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {

                SlidingDrawer dashboard = new SlidingDrawer();
                dashboard.userLogout(activity);
            }


        }
    }

    /**
     * Reports the result of a delete request. The first row of RequestDetails.Output decides
     * between a success dialog and a message from the server.
     */
    private void handleDelete(JSONObject data) throws JSONException {
        JSONObject authResponse = data.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");

        if (responseCode.equals("200")) {

            JSONObject requestDetails = data.getJSONObject("RequestDetails");
            if (requestDetails.has("Output")) {
                JSONArray outputList = requestDetails.getJSONArray("Output");
                // If Output is absent or empty, a successful reply shows nothing at all.
                if (outputList.length() > 0) {
                    JSONObject outputData = outputList.getJSONObject(0);

                    // All three Output keys are required. An empty ResponseMessage is taken as
                    // success.
                    String responseStatus = outputData.getString("ResponseMessage");
                    String redirectToDashboard = outputData.getString("redirectToDashboard");
                    String redirectToHome = outputData.getString("redirectToHome");


                    if (responseStatus.equals("")) {

                        // redirectToDashboard "1" selects NavigateClickListener option 0, and any
                        // other value selects option 1. Both dialogs are not cancelable, so the
                        // user must press Ok to leave them.
                        if (redirectToDashboard.equals("1")) {
                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setTitle(activity.getResources().getString(R.string.app_name));
                            builder.setMessage("Delete was successful");
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new NavigateClickListener(this, 0));

                            AlertDialog alert = builder.create();
                            alert.show();
                        } else {

                            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                            builder.setCancelable(false);
                            builder.setTitle(activity.getResources().getString(R.string.app_name));
                            builder.setMessage("Delete  was successful");
                            builder.setInverseBackgroundForced(true);
                            builder.setPositiveButton("Ok", new NavigateClickListener(this, 1));
                            AlertDialog alert = builder.create();
                            alert.show();
                        }


                    } else {
                        int option = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                        // A non-empty ResponseMessage is passed to the activity as the text to
                        // display.
                        activity.displayMessageWithClickListener(responseStatus);
                    }

                }
            }

        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer dashboard = new SlidingDrawer();
                dashboard.userLogout(activity);
            }


        }
    }

    /**
     * Shows one user request's data in a dialog. Column descriptions and upload flags come from
     * UserRequestData.Table, the title from Table1, and one card per row from Table2.
     */
    private void handleExport(JSONObject data) throws JSONException {

        JSONObject authResponse = data.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");

        if (responseCode.equals("200")) {

            JSONObject requestDetails = data.getJSONObject("RequestDetails");
            // Maps each column name to its description and upload flag. A repeated ColumnName
            // keeps the last row's values, because put overwrites.
            HashMap<String, ColumnInfo> columnInfoList = new HashMap<>();

            if (requestDetails.has("UserRequestData")) {

                JSONObject userRequestData = requestDetails.getJSONObject("UserRequestData");

                if (userRequestData.has("Table")) {

                    JSONArray columnDescriptionList = userRequestData.getJSONArray("Table");
                    for (int i = 0; i < columnDescriptionList.length(); i++) {
                        JSONObject columnDescriptionInfo = columnDescriptionList.getJSONObject(i);
                        String columnName = columnDescriptionInfo.getString("ColumnName");
                        String columnDescription = columnDescriptionInfo.getString("ColumnDescription");
                        String uploadFile = "";
                        // IsUpload is optional and defaults to empty, which keeps the download
                        // view hidden below.
                        if (columnDescriptionInfo.has("IsUpload")) {
                            uploadFile = columnDescriptionInfo.getString("IsUpload");
                        }

                        ColumnInfo model = new ColumnInfo();
                        model.description = columnDescription;
                        model.uploadFlag = uploadFile;
                        columnInfoList.put(columnName, model);
                    }

                }
                // The dialog title is Column1 of Table1's first row, or empty when there is no
                // such row.
                String entryHeader = "";

                if (userRequestData.has("Table1")) {
                    JSONArray headerList = userRequestData.getJSONArray("Table1");
                    if (headerList.length() > 0) {
                        JSONObject headerInfo = headerList.getJSONObject(0);
                        entryHeader = headerInfo.getString("Column1");

                    }
                }





                // Each Table2 row becomes one card of label and value rows in the dialog.
                List<JsonResponse> list = new ArrayList();

                if (userRequestData.has("Table2")) {

                    JSONArray dataResponse = userRequestData.getJSONArray("Table2");
                    for (int i = 0; i < dataResponse.length(); i++) {
                        JSONObject data1 = dataResponse.getJSONObject(i);

                        JsonResponse bean = new JsonResponse(data1);
                        list.add(bean);


                    }
                }


                // With no rows, the activity shows "No Data Found" instead of an empty dialog.
                if (list.size() > 0) {
                    int choice = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                    View exportView = activity.getLayoutInflater().inflate(R.layout.export_data, null, false);
                    exportView.setPadding(0, 0, 0, 0);
                    androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(activity);
                    LinearLayout manageEntryContent = (LinearLayout) exportView.findViewById(R.id.manageEntryContent);
                    manageEntryContent.removeAllViews();

                    for (int j = 0; j < list.size(); j++) {
                        View view1 = activity.getLayoutInflater().inflate(R.layout.managesaved_entries_table, null);
                        LinearLayout entryContent = (LinearLayout) view1.findViewById(R.id.entryContent);
                        JSONObject jo = list.get(j).json;

                        // Every key of a data row is looked up in columnInfoList. Each key must
                        // therefore have appeared as a ColumnName in Table, since get returns null
                        // for an unknown name.
                        Iterator<String> keys = jo.keys();
                        while (keys.hasNext()) {
                            View view_row = activity.getLayoutInflater().inflate(R.layout.managesaved_entries_table_row, null);
                            TextView label = (TextView) view_row.findViewById(R.id.label);
                            TextView savedValue = (TextView) view_row.findViewById(R.id.value);
                            String columnName = keys.next();
                            String colValue;
                            try {
                                colValue = jo.getString(columnName);
                            } catch (JSONException e) {
                                e.printStackTrace();
                                colValue = null;
                            }
                            if (colValue.equals("null")) {
                                colValue = "";
                            }
                            label.setText(columnInfoList.get(columnName).description);
                            savedValue.setText(colValue);

                            TextView download = (TextView) view_row.findViewById(R.id.download);
                            String uploadFlag = columnInfoList.get(columnName).uploadFlag;
                            // The download view's typeface is the fontawesome-webfont asset,
                            // loaded anew for every row.
                            Typeface font = Typeface.createFromAsset(activity.getAssets(), "fonts/fontawesome-webfont.ttf");
                            download.setTypeface(font);


                            if (uploadFlag.equals("Y")) {
                                download.setVisibility(View.VISIBLE);
                            } else {
                                download.setVisibility(View.GONE);
                            }

                            // The click listener is set even when the view is hidden, and it is
                            // given this row's value TextView.
                            download.setOnClickListener(new SaveFileClickListener(activity, savedValue,2));

                            entryContent.addView(view_row);
                        }


                        manageEntryContent.addView(view1);
                    }


                    View headerView = activity.getLayoutInflater().inflate(R.layout.custom_header, null);
                    builder.setCustomTitle(headerView);
                    ImageView close = (ImageView) headerView.findViewById(R.id.headerClose);
                    TextView headerTitle = (TextView) headerView.findViewById(R.id.headerTitle);
                    headerTitle.setText(entryHeader);
                    builder.setCustomTitle(headerView);
                    builder.setView(exportView);
                    // show() builds and displays the dialog. The close icon's listener is attached
                    // afterwards because it needs that dialog instance.
                    androidx.appcompat.app.AlertDialog dialog = builder.show();
                    close.setOnClickListener(new ActionClickListener(25, activity, dialog));

                } else {
                    int choice = InfoStoreGridItemDeclarationActivity.INITIAL_ZERO;
                    activity.displayMessageWithClickListener("No Data Found");
                }

            }


        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();

            if (redirectScreen.equals("Login")) {
                SlidingDrawer dashboard = new SlidingDrawer();
                dashboard.userLogout(activity);
            }
        }
    }

    /**
     * Starts a new chain. It loads the list of forms, reads the date format, clears the activity's
     * per-form state, and begins at stage 0.
     */
    private void handleDynamicForm(JSONObject data) throws JSONException {

        JSONObject authResponse = data.getJSONObject("AuthenticationResponse");
        String responseCode = authResponse.getString("ResponseCode");
        String responseMessage = authResponse.getString("ResponseMessage");
        String redirectScreen = authResponse.getString("RedirectScreen");

        if (responseCode.equals("200")) {

            JSONObject requestDetails = data.getJSONObject("RequestDetails");
            JSONObject formListInfo = requestDetails.getJSONObject("FormList");
            // formItems and dataRows are cleared only when FormList has Table. Without it, the
            // previous form list stays and the chain below may restart over it.
            if (formListInfo.has("Table")) {
                JSONArray formList = formListInfo.getJSONArray("Table");
                activity.formItems.clear();
                activity.dataRows.clear();
                for (int i = 0; i < formList.length(); i++) {
                    JSONObject formInfo = formList.getJSONObject(i);
                    String formId = formInfo.getString("I_FORM_ID");
                    String formName = formInfo.getString("VC_FORM_NAME");
                    String formCss = formInfo.getString("VC_FORM_CSS");
                    String formSequence = formInfo.getString("I_GRID_ROW");
                    String formIcon = formInfo.getString("VC_FORM_ICON");
                    String formType = formInfo.getString("C_MULTILINE_FORM");
                    String formStatus = formInfo.getString("C_APPROVAL_REQUIRE");

                    if (formId.equals("null")) {
                        formId = "";
                    }
                    if (formName.equals("null")) {
                        formName = "";
                    }

                    if (formCss.equals("null")) {
                        formCss = "";
                    }

                    if (formSequence.equals("null")) {
                        formSequence = "";
                    }

                    if (formIcon.equals("null")) {
                        formIcon = "";
                    }

                    if (formType.equals("null")) {
                        formType = "";
                    }
                    if (formStatus.equals("null")) {
                        formStatus = "";
                    }

                    // Only the id, name and multiline flag are kept, as code, title and summary.
                    StringTriple formItem = new StringTriple();
                    formItem.code = formId;
                    formItem.title = formName;
                    formItem.summary = formType;
                    activity.formItems.add(formItem);
                }




          }
            // NotesAndDisclaimer and DateFormat are required keys. Only DateFormat changes state,
            // setting activity.dateFormat from its first row.
            JSONObject descriptionInfo = requestDetails.getJSONObject("NotesAndDisclaimer");
            if (descriptionInfo.has("Table")) {
                JSONArray descriptionDetails = descriptionInfo.getJSONArray("Table");
                if (descriptionDetails.length() > 0) {
                    JSONObject descriptionInind = descriptionDetails.getJSONObject(0);
                    String notes = descriptionInind.getString("VC_NOTES");
                    String disclaimer= descriptionInind.getString("VC_DISCLAIMER");



                }
            }

            JSONObject dateFormatObject = requestDetails.getJSONObject("DateFormat");
            if (dateFormatObject.has("Table")) {
                JSONArray dateformatList = dateFormatObject.getJSONArray("Table");
                if (dateformatList.length() > 0) {
                    JSONObject dateFormatInfo = dateformatList.getJSONObject(0);
                    activity.dateFormat = dateFormatInfo.getString("DateFormat");



                }
            }


            // These clears run before any form-data reply of the new chain, so sectionList and the
            // option and cell collections start empty.
            activity.formContainer.removeAllViews();
            activity.viewRows.clear();
            activity.sectionList.clear();
            activity.optionValueLists.clear();
            activity.optionLists.clear();
            activity.optionLabels.clear();
            activity.cellValues.clear();

            // With no forms nothing is loaded and the container stays empty. Otherwise stageIndex
            // restarts at 0, so the first form-data reply reads formItems.get(0).
            if (activity.formItems.size() > 0) {
                activity.stageIndex = 0;
                activity.formContainer.removeAllViews();


                activity.loadFormDetails();
            }

        } else {
            Toast.makeText(activity, responseMessage, Toast.LENGTH_LONG).show();
            if (redirectScreen.equals("Login")) {
                SlidingDrawer dashboard = new SlidingDrawer();
                dashboard.userLogout(activity);
            }

        }

    }
}
