/*
 * Handles dialog clicks for many screens through one class: each instance holds an integer action
 * code, a target object and a payload, and onClick switches on the code to run the matching
 * branch. Both objects are untyped, so each branch casts them to the types it expects, and a
 * mismatched pair fails with a ClassCastException at click time. Most branches do one of three
 * things. They start a FileViewTask on a new thread for a File payload, post a JSON body through
 * ApiRequest.postPinChange with a response handler, or copy a picked list option into an EditText
 * and the screen's value lists. The others open a dashboard activity, store a preference or hand a
 * photo choice to the screen, and most dismiss the dialog themselves.
 */
package app.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendanceFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.AttendancePendingFragment;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.ERSApprover_PendingDetailsActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver.PendingDetailsResponseHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERS_TRF_DashboardActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.GeofensingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Geofensing.LoginResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.InfoStoreEditActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Insurance.InsuranceActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.TravelEmployeeTabActivity;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import app.actions.ActionResponseListener;
import app.actions.RequestAdapter;
import app.adapters.ItemClickListener;
import app.disciplinary.FieldTouchListener;
import app.documents.DocumentSignatureFragment;
import form.PickerTouchListener;
import form.TravelExpenseAdapter;
import form.TravelResponseHandler;
import app.infostore.handlers.PickTypesTouchListener;
import app.leave.callbacks2.LeaveAdapter;
import app.leave.callbacks2.LeaveResponseCallback;
import app.leave.models.OptionItem;
import app.model.StringHolder;
import app.network.ResponseDispatcher;
import app.network2.ApiRequest;
import app.payslip.model.KeyValue;
import app.trf.attachment.AttachmentAdapter;
import app.trf.attachment.TrfResponseHandler;
import approval.ApprovalAdapter;
import approval.SubmitClickListener;
import common.AppConstants;
import header.ClaimDetails;
import header.ErsHeaderBuilder;
import R.QueryRaiseResponseHandler;
import reimbursement.ResponseHandler2;
import savedAttachmentList.AttachmentItem;
import ui.adapter.ChoiceTouchListener;
import ui.adapter.FormAdapter;
import formula.ParentChildItem;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements DialogInterface.OnClickListener so one instance can serve as a button or item
 * listener on an Android dialog. For list dialogs the which argument is the clicked item's index,
 * and the picking branches use it to index their option lists.
 */
public final class DialogActionListener implements DialogInterface.OnClickListener {

    /**
     * What the chosen branch acts on: a fragment, an activity, an adapter or a touch listener. Its
     * real type is set by the action code, not by the declared field type.
     */
    public final Object target;
    /**
     * Branch-specific data: a File to open, a String flag such as "Dashboard" or an id, an
     * AttachmentItem, a label array, a KeyValue list or the tapped View, depending on action.
     */
    public final Object payload;
    /**
     * Selects the switch branch. Codes 0 to 28 have their own cases; any other value falls to the
     * default branch, which treats target as an InsuranceActivity.
     */
    public final int action;

    /**
     * Stores the three values unchanged. Nothing checks that target and payload suit the code, so
     * a wrong combination only shows up when the dialog is clicked.
     */
    public DialogActionListener(int action, Object target, Object payload) {
        this.action = action;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Codes 0 to 10 delegate to the private helpers below and the rest are inline. which only
     * matters to the list-picking branches (5, 7, 8, 16, 21, 22, 23, 25, 27, 28), where it indexes
     * the option list or label array the dialog was built from.
     */
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(action){

            case 0: startSyncTask(dialog); break;
            case 1: startSyncTaskAlt(dialog); break;
            case 2: submitAttachmentRequest(dialog); break;
            case 3: sendRectificationRequest(dialog); break;
            case 4: openDashboardFromDialog(dialog); break;
            case 5: chooseImageSource(dialog, which); break;
            case 6: sendRequestStatusRequest(dialog); break;
            case 7: selectListItemValue(dialog, which); break;
            case 8: selectListItemAndStore(dialog, which); break;
            case 9: approveRequest(dialog); break;
            case 10: rejectRequest(dialog); break;
            // Dismisses first. For a "Dashboard" payload it then opens page 7 in the container
            // that matches the owner's designVersion: "V1" opens Menu_Container_Activity and "V"
            // opens SlidingDrawer. Any other payload only closes the dialog. payload must be a
            // non-null String here, or equals throws a NullPointerException.
            case 11: dialog.dismiss();
                if (((String) payload).equals("Dashboard")) {
                    Intent k1 ;
                    if ( (((ResponseHandler2) target).owner).designVersion.equals("V1")) {
                        k1 = new Intent(((ResponseHandler2) target).owner.context, Menu_Container_Activity.class);
                        k1.putExtra("pageno", 7);
                        ((ResponseHandler2) target).owner.context.startActivity(k1);
                    } else if ( (((ResponseHandler2) target).owner).designVersion.equals("V")) {
                        k1 = new Intent(((ResponseHandler2) target).owner.context, SlidingDrawer.class);
                        k1.putExtra("pageno", 7);
                        ((ResponseHandler2) target).owner.context.startActivity(k1);
                    } else {
                        // For an unknown designVersion no activity is started, and returning here
                        // also skips the slide transition below.
                        return;
                    }
                    ((Activity)(((ResponseHandler2) target).owner.context)).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }
                break;
            // A "Dashboard" payload opens TravelEmployeeTabActivity on its first tab
            // (selectedposition 0). Any other payload posts a claim-expense request built from the
            // TravelResponseHandler's adapter, and a new TravelResponseHandler in mode 1 handles
            // the reply. The context must be an Activity for the overridePendingTransition cast to
            // succeed.
            case 12: if (((String) payload).equals("Dashboard")) {
                    dialog.dismiss();
                    Intent k = new Intent(((TravelResponseHandler) target).adapter.context, TravelEmployeeTabActivity.class);
                    Bundle b = new Bundle();
                    b.putInt("selectedposition", 0);
                    k.putExtras(b);
                    ((TravelResponseHandler) target).adapter.context.startActivity(k);
                    ((Activity)(((TravelResponseHandler) target).adapter.context)).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                } else {
                    dialog.dismiss();

                    // The adapter supplies every value in the request body and also its context,
                    // which the ApiRequest is built with.
                    TravelExpenseAdapter expenseAdapter = ((TravelResponseHandler) target).adapter;
                    String expenseUrl = AppConstants.baseUrl + AppConstants.claimExpenseEndpoint;

                    JSONObject expenseBody = new JSONObject();
                    expenseAdapter.context.getResources().getString(R.string.delete_action_message);

                    // Every key is added once to a fresh object, so accumulate behaves like put. A
                    // JSONException is only printed, and the request is still posted with whatever
                    // keys were added before the failure.
                    try {
                        expenseBody.accumulate("moduleId", "2");
                        expenseBody.accumulate("empId", expenseAdapter.empId);
                        expenseBody.accumulate("companyId", expenseAdapter.companyId);
                        expenseBody.accumulate("claimId", expenseAdapter.extraText);
                        expenseBody.accumulate("expenseMasterId", expenseAdapter.expenseMasterId);
                        expenseBody.accumulate("userCode", expenseAdapter.userCode);
                        expenseBody.accumulate("SessionKey", expenseAdapter.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Every network branch in this class posts through postPinChange. The reply
                    // goes to a new handler wrapping the same adapter, not to target.
                    new ApiRequest(expenseAdapter.context).postPinChange(expenseUrl, expenseBody,
                        new TravelResponseHandler(expenseAdapter, 1));
                }
                break;
            // Dismisses, then opens the File payload on a background thread through FileViewTask
            // with code 5 and the pending-attendance fragment. A failure while starting the thread
            // is printed and nothing else happens.
            case 13: try {
                    dialog.dismiss();
                    new Thread(new FileViewTask(5, ((AttendancePendingFragment) target),((File) payload))).start();
                }catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;
            // Same as case 13, but with FileViewTask code 6 and an AttendanceFragment target.
            case 14: try {
                    dialog.dismiss();
                    new Thread(new FileViewTask(6, ((AttendanceFragment) target),((File) payload))).start();
                }catch (Exception e)
                {
                    e.printStackTrace();
                } break;
            // Always dismisses. Only payload "N" also writes the string "false" under
            // hasnonmandatoryalert in the static SlidingDrawer_New preferences. apply commits that
            // write asynchronously.
            case 15: dialog.dismiss();
                if (((String) payload).equals("N")) {
                    SharedPreferences.Editor spEditor = SlidingDrawer_New.preferences.edit();
                    spEditor.putString("hasnonmandatoryalert",  "false");
                    spEditor.apply();
                } break;
            // Finds the tapped field by the payload View's id and stores it in slot 0 of the
            // listener's EditText array. It shows option which from rowExtraList[group][item] in
            // that field and writes the option's value into valueList[group][item]. Example: group
            // 1, item 2 and which 0 show rowExtraList.get(1).get(2).get(0).text and store its
            // value at valueList.get(1) index 2.
            case 16: ((EditText[]) ((FieldTouchListener) target).view)[0] = (EditText) ((DisciplinaryActivity) (((FieldTouchListener) target).screen)).findViewById(((View) payload).getId());
                ((EditText[]) ((FieldTouchListener) target).view)[0].setText(((ParentChildItem) ((ArrayList) ((ArrayList) ((DisciplinaryActivity) (((FieldTouchListener) target).screen)).rowExtraList.get(((FieldTouchListener) target).group)).get(((FieldTouchListener) target).item)).get(which)).text);
                String value = ((ParentChildItem) ((ArrayList) ((ArrayList) ((DisciplinaryActivity) (((FieldTouchListener) target).screen)).rowExtraList.get(((FieldTouchListener) target).group)).get(((FieldTouchListener) target).item)).get(which)).value;
                ((DisciplinaryActivity) (((FieldTouchListener) target).screen)).valueList.get(((FieldTouchListener) target).group).set(((FieldTouchListener) target).item, value);
                // parseRelations runs only when datePattern is non-empty, and only after the new
                // value is already in valueList.
                if (!((FieldTouchListener) target).datePattern.equals("")) {
                    ((DisciplinaryActivity) (((FieldTouchListener) target).screen)).parseRelations(((FieldTouchListener) target).datePattern);
                }
                dialog.dismiss(); break;
            // Same file-opening flow as case 13, using FileViewTask code 8 and the
            // DocumentSignatureFragment target.
            case 17: try {
                dialog.dismiss();
                new Thread(new FileViewTask(8, ((DocumentSignatureFragment) target),((File) payload))).start();
            }catch (Exception e)
            {
                e.printStackTrace();
            } break;
            // Builds one ERS approval request with one entry per detail row in pdfLayout and posts
            // it. A PendingDetailsResponseHandler in mode 0 handles the reply. Payload
            // "approveorreject" turns each row's typed status into a code, and "return" sends R
            // for every row.
            case 18: {
                dialog.dismiss();

                JSONObject approval_request_object = new JSONObject();

                ((ERSApprover_PendingDetailsActivity)target).getResources().getString(R.string.delete_action_message);

                // These getString lookups look up the submit or return message text and do not
                // change the request.
                if ( ((String) payload).equals("approveorreject")){
                    ((ERSApprover_PendingDetailsActivity)target).getResources().getString(R.string.submit_request);
                }
                else if((((String)payload)).equals("return")){
                    ((ERSApprover_PendingDetailsActivity)target).getResources().getString(R.string.return_request);
                }

                try {
                    approval_request_object.accumulate("moduleId", "12");
                    approval_request_object.accumulate("empId",((ERSApprover_PendingDetailsActivity)target).employeeId);
                    approval_request_object.accumulate("companyId",((ERSApprover_PendingDetailsActivity)target).companyId);
                    approval_request_object.accumulate("userCode", ((ERSApprover_PendingDetailsActivity)target).mobileUserId);
                    approval_request_object.accumulate("SessionKey", ((ERSApprover_PendingDetailsActivity)target).sessionKey);

                    JSONArray approver_array  = new JSONArray();

                    // Child i of pdfLayout is paired with headerList.get(i) for its transaction
                    // id, so both must be in the same order. If headerList has fewer entries than
                    // pdfLayout has children, get throws an IndexOutOfBoundsException, and this
                    // try only catches JSONException.
                    for(int i=0;i<((ERSApprover_PendingDetailsActivity)target).pdfLayout.getChildCount();i++)
                    {
                        JSONObject requestJsonObjec = new JSONObject();

                        View detailview = ((ERSApprover_PendingDetailsActivity)target).pdfLayout.getChildAt(i);

                        // These view ids map by use, not by name: flag feeds N_APPROVED_AMT,
                        // payindivremarks feeds the status lookup and payindivunits feeds
                        // S_REMARKS.
                        EditText approve_amount_edittext = (EditText) detailview.findViewById(R.id.flag);
                        EditText approve_status_edittext = (EditText) detailview.findViewById(R.id.payindivremarks);
                        EditText approve_remarks_edittext = (EditText) detailview.findViewById(R.id.payindivunits);


                        requestJsonObjec.accumulate("N_TRANS_ID", ((ClaimDetails)((ERSApprover_PendingDetailsActivity)target).headerList.get(i)).transId);
                        requestJsonObjec.accumulate("N_APPROVED_AMT", approve_amount_edittext.getText().toString().trim());

                        String status = approve_status_edittext.getText().toString().trim();

                        if ( ((String) payload).equals("approveorreject")) {
                            // Status defaults to "P" when the typed text matches no summary code.
                            // The loop never breaks, so if several entries share a code, the text
                            // of the last one wins. Example: typed "Approve" with an entry whose
                            // code is "Approve" and text "A" sends "A"; typed "xyz" sends "P".
                            String status_code = "P";

                            for(int j=0;j<((ERSApprover_PendingDetailsActivity)target).summaryList.size();j++)
                            {
                                if(status.equals(((ErsHeaderBuilder)((ERSApprover_PendingDetailsActivity)target).summaryList.get(j)).code))
                                    status_code = ((ErsHeaderBuilder)((ERSApprover_PendingDetailsActivity)target).summaryList.get(j)).text;
                            }

                            requestJsonObjec.accumulate("S_APPROVER_STATUS", status_code);
                        } else if ((((String) payload)).equals("return")) {
                            // In return mode every row gets R, whatever status was typed.
                            requestJsonObjec.accumulate("S_APPROVER_STATUS", "R");
                        }
                        requestJsonObjec.accumulate("S_REMARKS", approve_remarks_edittext.getText().toString().trim());

                        approver_array.put(requestJsonObjec);
                    }

                    // The ERSApproval array is attached only after all rows are built. If a
                    // JSONException occurs, the rows built so far are dropped and the request is
                    // posted without the array.
                    approval_request_object.accumulate("ERSApproval", approver_array);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String approve_updation_url = AppConstants.baseUrl + AppConstants.eResourceEndpoint;

                // The activity serves as both the request's context and the owner of the response
                // handler.
                ApiRequest approve_request = new ApiRequest(((ERSApprover_PendingDetailsActivity)target));
                approve_request.postPinChange(approve_updation_url, approval_request_object,new PendingDetailsResponseHandler(((ERSApprover_PendingDetailsActivity)target), 0));
            }
                break;
            // Dismisses in both paths. Only "Dashboard" also reloads attendance, by calling the
            // static GeofensingActivity.fetchAttendanceDetails with the listener's activity and
            // its stored attendanceDate.
            case 19: if (((String) payload).equals("Dashboard"))
                     {
                         dialog.dismiss();
                         GeofensingActivity.fetchAttendanceDetails(((LoginResponseListener) target).activity, ((LoginResponseListener) target).activity.attendanceDate);
                    }
            else {
                    dialog.dismiss();

                      }
                break;
            // A "Dashboard" payload opens page 6 in SlidingDrawer_New_K for design "V1" or in
            // SlidingDrawer for "V". Nothing in this branch calls dismiss, and any other payload
            // returns from the switch without acting.
            case 20: if (((String) payload).equals("Dashboard")) {

                    Intent k1;
                    if ( (((QueryRaiseResponseHandler) target).activity).designVersion.equals("V1")) {

                        k1 = new Intent((((QueryRaiseResponseHandler) target).activity) , SlidingDrawer_New_K.class);
                        k1.putExtra("pageno", 6);
                        (((QueryRaiseResponseHandler) target).activity).startActivity(k1);
                    } else if ( (((QueryRaiseResponseHandler) target).activity).designVersion.equals("V")) {

                        k1 = new Intent((((QueryRaiseResponseHandler) target).activity) , SlidingDrawer.class);
                        k1.putExtra("pageno", 6);
                        (((QueryRaiseResponseHandler) target).activity).startActivity(k1);
                    }
                    else
                    {
                        // An unknown designVersion starts nothing, and returning skips the slide
                        // transition.
                        return;

                    }
                    ((Activity) (((QueryRaiseResponseHandler) target).activity)).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                }

                break;
            // Reads the clicked label from the CharSequence[] payload at index which and passes
            // either photo label to choosePhotoAction. Those two paths leave the dialog open. Any
            // other label, such as a cancel entry, only dismisses.
            case 21:
                if (((CharSequence[]) payload)[which].equals("Take Photo")) {
                    ((EmployeeProfileActivity)target).choosePhotoAction("Take Photo");
                } else if (((CharSequence[]) payload)[which].equals("Choose from Library")) {
                    ((EmployeeProfileActivity)target).choosePhotoAction("Choose from Library");
                } else {
                    dialog.dismiss();
            }
                break;
            // Shows option which from optionLists[section][row] in the tapped EditText, found by
            // the payload View's id. The option's value goes into cellValues[section][row]. The
            // branch then runs the follow-up hooks and re-evaluates conditional row visibility
            // across the whole form.
            case 22: ((PickTypesTouchListener) target).dialogHolders[0] = (EditText) ((PickTypesTouchListener) target).activity.findViewById(((View) payload).getId());
                ((PickTypesTouchListener) target).dialogHolders[0].setText(((OptionItem) ((PickTypesTouchListener) target).activity.optionLists.get(((PickTypesTouchListener) target).section).get(((PickTypesTouchListener) target).row).get(which)).label);

                String val = ((OptionItem) ((PickTypesTouchListener) target).activity.optionLists.get(((PickTypesTouchListener) target).section).get(((PickTypesTouchListener) target).row).get(which)).value;
                ((PickTypesTouchListener) target).activity.cellValues.get(((PickTypesTouchListener) target).section).set(((PickTypesTouchListener) target).row, val);

                // A non-empty mode triggers loadPendingFields. A deptName of "1" also clears the
                // dependent fields of formTitle using the new value, and the two checks are
                // independent.
                String pInd = ((PickTypesTouchListener) target).mode;
                if (!pInd.equals("")) {
                    ((PickTypesTouchListener) target).activity.loadPendingFields(pInd);
                }
                if (((PickTypesTouchListener) target).deptName.equals("1")) {
                    ((PickTypesTouchListener) target).activity.clearDependentFields(((PickTypesTouchListener) target).formTitle, val);
                }

                String SourceControl;
                String ddlVisibilityInfo;

                // formatType identifies this picker as a source control. Rows whose rule names it
                // are shown or hidden below.
                String cntlName = ((PickTypesTouchListener) target).formatType;

                // show or hide the rows whose visibility depends on the value picked in this control
                for (int i = 0; i < ((PickTypesTouchListener) target).activity.sectionList.size(); i++) {
                    // The rows of section i are expected in child 0 of the panelcontent view of
                    // formContainer child i, in the same order as sectionList.get(i).entries, so
                    // entry j maps to view j. Any exception in a section, such as a missing view,
                    // is printed and the loop moves to the next section.
                    LinearLayout lay = ((PickTypesTouchListener) target).activity.formContainer.getChildAt(i).findViewById(R.id.panelcontent);
                    try {
                        LinearLayout ll = (LinearLayout) lay.getChildAt(0);

                        ArrayList<StringHolder> cellInfor = ((PickTypesTouchListener) target).activity.sectionList.get(i).entries;

                        for (int j = 0; j < cellInfor.size(); j++) {

                            // Each entry is one record separated by the ¥ character, and the -1
                            // limit keeps trailing empty fields so column positions stay fixed. A
                            // record with fewer than 27 columns throws on a columns read. The
                            // outer catch then skips the rest of that section.
                            String[] columns = cellInfor.get(j).text.split("\\¥", -1);


                            String FIELD_NAME = columns[0];
                            String FIELD_CATEGORY = columns[1];
                            String FIELD_TYPE = columns[2];
                            String ELEMENT_TYPE = columns[3];
                            String FORMAT = columns[4];
                            String MANDATORY = columns[5];
                            String COMMENTS = columns[6];
                            String COMMENTSTYPE = columns[7];
                            String LENGTH = columns[8];
                            String MIN_LENGTH = columns[9];
                            String VISIBLE = columns[10];
                            String BOLD = columns[11];
                            String NAME = columns[12];
                            String FIELD_VALIDATION = columns[13];
                            String EXPRESSION = columns[14];
                            String ROW_SPAN = columns[15];
                            String COL_SPAN = columns[16];
                            String FIELD_SCAN = columns[17];
                            String FLD_ADDON = columns[18];
                            String QUERY_STRING = columns[19];
                            String PARENT_FIELD = columns[20];
                            String DEFAULT_VALUE = columns[21];
                            String Type2Val = columns[22];
                            String DontShowDocUpld = columns[23];
                            String AllowRoles = columns[24];

                            String LAYOUT_FORMAT = columns[25];
                            String LAYOUT_COORDINATES = columns[26];
                            // Columns from index 27 on are read only when the record is long
                            // enough, so shorter records still pass.
                            if (columns.length >= 28) {
                                String IMPLICIT_TYPE = columns[27];
                            }
                            // rows with fewer than 33 columns skip these columns
                            if (columns.length >= 33) {
                                String COLUMN_28 = columns[28];
                                String COLUMN_29 = columns[29];
                                String COLUMN_30 = columns[30];
                                String COLUMN_31 = columns[31];
                                String COLUMN_32 = columns[32];
                            }

                            // DEFAULT_VALUE holds the visibility rule in the form
                            // ddl<source>|<value>, and replace removes every "ddl". Example:
                            // "ddlCity|2" becomes "City|2", so the row is shown when the picker
                            // whose formatType is City picks value 2 and hidden for any other
                            // value.
                            ddlVisibilityInfo = DEFAULT_VALUE.replace("ddl", "");

                            // A value without | holds no rule, and the row's visibility is left
                            // untouched.
                            if (ddlVisibilityInfo.contains("|")) {
                                // split drops trailing empty strings, so "City|" yields one
                                // element and temp[1] throws. The inner catch prints the error and
                                // the row keeps its visibility.
                                String[] temp = ddlVisibilityInfo.split("\\|");

                                try {
                                    SourceControl = temp[0];
                                    ddlVisibilityInfo = temp[1];

                                    if (cntlName.equals(SourceControl)) {

                                        // Row j of the section's layout is the view for entry j.
                                        LinearLayout ll1 = (LinearLayout) ll.getChildAt(j);

                                        // The comparison is exact and case-sensitive, against the
                                        // value just picked, not its label.
                                        if (ddlVisibilityInfo.equals(val)) {

                                            ll1.setVisibility(View.VISIBLE);

                                        } else {

                                            ll1.setVisibility(View.GONE);

                                        }
                                    }
                                } catch (Exception ex) {
                                    ex.printStackTrace();
                                }
                            }
                        }

                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }
                }
                dialog.dismiss(); break;
            // Works like case 21 but with a String[] payload. It stores the choice in
            // pendingPermissionAction before calling requestPickerAction, so the activity already
            // holds it while that call runs.
            case 23: if (((String[]) payload)[which].equals("Take Photo")) {
                ((InfoStoreGridItemDeclarationActivity)target).pendingPermissionAction = "Take Photo";
                ((InfoStoreGridItemDeclarationActivity)target).requestPickerAction("Take Photo");
            } else if (((String[]) payload)[which].equals("Choose from Library")) {
                ((InfoStoreGridItemDeclarationActivity)target).pendingPermissionAction = "Choose from Library";
                ((InfoStoreGridItemDeclarationActivity)target).requestPickerAction("Choose from Library");
            } else {
                dialog.dismiss();
            }
                break;
            // File-opening flow with FileViewTask code 11 and the
            // InfoStoreGridItemDeclarationActivity target.
            case 24: try {
                dialog.dismiss();
                new Thread(new FileViewTask(11, ((InfoStoreGridItemDeclarationActivity)target),((File) payload))).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
                break;
            // Same pick-and-store flow as case 16, on the dashboard FieldTouchListener's store.
            // The label from dropdownList[section][row][which] goes to the EditText and the value
            // to pendingList[section][row]. No follow-up hooks run.
            case 25: ((EditText[]) ((app.dashboard.FieldTouchListener) target).field)[0] = (EditText) ((app.dashboard.FieldTouchListener) target).store.findViewById(((View) payload).getId());
                ((EditText[]) ((app.dashboard.FieldTouchListener) target).field)[0].setText(((OptionItem) ((ArrayList) ((ArrayList) ((app.dashboard.FieldTouchListener) target).store.dropdownList.get(((app.dashboard.FieldTouchListener) target).section)).get(((app.dashboard.FieldTouchListener) target).row)).get(which)).label);

                String val1 = ((OptionItem) ((ArrayList) ((ArrayList) ((app.dashboard.FieldTouchListener) target).store.dropdownList.get(((app.dashboard.FieldTouchListener) target).section)).get(((app.dashboard.FieldTouchListener) target).row)).get(which)).value;
                ((ArrayList) ((app.dashboard.FieldTouchListener) target).store.pendingList.get(((app.dashboard.FieldTouchListener) target).section)).set(((app.dashboard.FieldTouchListener) target).row, val1);

                dialog.dismiss(); break;
            // File-opening flow with FileViewTask code 13 and the InfoStoreEditActivity target.
            case 26: try {
                dialog.dismiss();
                new Thread(new FileViewTask(13, ((InfoStoreEditActivity) target),((File) payload))).start();
            } catch (Exception e) {
                e.printStackTrace();
            }
                break;
            // Only list 0 of optionRows and dropdownValues is used, indexed by the picker's
            // position.
            case 27: ((EditText[]) ((PickerTouchListener) target).editText)[0] = (EditText) ((InfoStoreEditActivity) (((PickerTouchListener) target).target)).findViewById(((View) payload).getId());
                ((EditText[]) ((PickerTouchListener) target).editText)[0].setText(((OptionItem) ((InfoStoreEditActivity) (((PickerTouchListener) target).target)).optionRows.get(0).get(((PickerTouchListener) target).position).get(which)).label);
                // The value at the same index which replaces any earlier choice in dropdownValues
                // list 0 at the picker's position.
                String val2 = ((OptionItem) ((InfoStoreEditActivity) (((PickerTouchListener) target).target)).optionRows.get(0).get(((PickerTouchListener) target).position).get(which)).value;
                ((InfoStoreEditActivity) (((PickerTouchListener) target).target)).dropdownValues.get(0).set(((PickerTouchListener) target).position, val2);
                dialog.dismiss(); break;
            // Mirrors case 16 for InsuranceActivity. It uses rowExtras and rowValues at the
            // listener's group and item indices, and applies the same datePattern follow-up.
            case 28: ((EditText[]) ((FieldTouchListener) target).view)[0] = (EditText) ((InsuranceActivity) (((FieldTouchListener) target).screen)).findViewById(((View) payload).getId());
                ((EditText[]) ((FieldTouchListener) target).view)[0].setText(((ParentChildItem) (((InsuranceActivity) (((FieldTouchListener) target).screen)).rowExtras.get(((FieldTouchListener) target).group).get(((FieldTouchListener) target).item)).get(which)).text);
                String value1 = ((ParentChildItem) (((InsuranceActivity) (((FieldTouchListener) target).screen)).rowExtras.get(((FieldTouchListener) target).group).get(((FieldTouchListener) target).item)).get(which)).value;
                ((InsuranceActivity) (((FieldTouchListener) target).screen)).rowValues.get(((FieldTouchListener) target).group).set(((FieldTouchListener) target).item, value1);

                if (!((FieldTouchListener) target).datePattern.equals("")) {
                    ((InsuranceActivity) (((FieldTouchListener) target).screen)).parseRelations(((FieldTouchListener) target).datePattern);
                }
                dialog.dismiss(); break;
            // Any code outside 0 to 28 ends up here and casts target to InsuranceActivity. If
            // target is another type, the ClassCastException is thrown inside the try and only
            // printed.
            default: try {
                dialog.dismiss();
                new Thread(new FileViewTask(15, (InsuranceActivity) target,((File) payload))).start();
            }catch (Exception e)
            {
                e.printStackTrace();
            }
        }
    }
    /**
     * Action 0: dismisses, then opens the File payload on a new thread with FileViewTask code 0
     * and a ReportFragment target. The thread is not joined, so onClick returns at once.
     */
    private void startSyncTask(DialogInterface dialog) {
        try {
            dialog.dismiss();
            new Thread(new FileViewTask(0, (ReportFragment)target,((File) payload))).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Action 1: the same flow with FileViewTask code 1 and an AttachmentFragment target.
     */
    private void startSyncTaskAlt(DialogInterface dialog) {
        try {
            dialog.dismiss();
            new Thread(new FileViewTask(1, ((AttachmentFragment)target),((File) payload))).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Action 2: dismisses before building the request. It then posts the AttachmentItem payload's
     * id as fileId with moduleId "13" and the owning adapter's employee, company, user and session
     * values. A ResponseDispatcher in mode 3 receives the reply along with the adapter.
     */
    private void submitAttachmentRequest(DialogInterface dialog) {
        dialog.dismiss();
        app.adapters.AttachmentAdapter adapter = ((ItemClickListener)target).owner;
        String fileId = ((AttachmentItem)payload).id;
        String endpoint = AppConstants.baseUrl + AppConstants.fileEndpoint;

        JSONObject body = new JSONObject();

        try {
            body.accumulate("moduleId", "13");
            body.accumulate("empId", adapter.employeeId);
            body.accumulate("companyId", adapter.companyId);
            body.accumulate("fileId", fileId);
            body.accumulate("userId", adapter.mobileUserId);
            body.accumulate("SessionKey", adapter.sessionKey);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        ApiRequest request = new ApiRequest(adapter.context);
        request.postPinChange(endpoint, body,
                new ResponseDispatcher(3, adapter));
    }

    /**
     * Action 3: posts the payload string as RectificationId with moduleId "5" and the adapter's
     * employee, company, session and role values. An ActionResponseListener in mode 1 handles the
     * reply. The dialog is dismissed only after postPinChange returns.
     */
    private void sendRectificationRequest(DialogInterface dialog) {
        RequestAdapter adapter = (RequestAdapter)target;
        String requestId = ((String)payload);
        String url = AppConstants.baseUrl + AppConstants.rectificationEndpoint;

        JSONObject body = new JSONObject();
        android.content.res.Resources res = adapter.context.getResources();
        res.getString(R.string.delete_request);

        try {
            body.accumulate("moduleId", "5");
            body.accumulate("employeeId", adapter.employeeId);
            body.accumulate("companyId", adapter.companyId);
            body.accumulate("SessionKey", adapter.sessionKey);
            body.accumulate("RectificationId", requestId);
            body.accumulate("role", adapter.role);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(adapter.context).postPinChange(url, body,
            new ActionResponseListener(adapter, 1));
        dialog.dismiss();
    }

    /**
     * Only "Dashboard" refreshes. screen.context must then be an ERS_TRF_DashboardActivity.
     */
    private void openDashboardFromDialog(DialogInterface dialog) {
        dialog.dismiss();
        // payload must be a non-null String, or equals throws before anything refreshes.
        if (((String) payload).equals("Dashboard")) {
            ((ERS_TRF_DashboardActivity) ((TrfResponseHandler) target).screen.context).fetchClaimDetails();
        }
    }

    /**
     * selectedSource is stored before chooseImageSource runs. Any other label, such as a cancel
     * entry, dismisses and returns without calling it.
     */
    private void chooseImageSource(DialogInterface dialog, int which) {
        if (((CharSequence[]) payload)[which].equals("Take Photo")) {
            ((AttachmentAdapter) target).selectedSource = "Take Photo";
        } else if (((CharSequence[]) payload)[which].equals("Choose from Library")) {
            ((AttachmentAdapter) target).selectedSource = "Choose from Library";
        } else {
            dialog.dismiss();
            return;
        }
        ((AttachmentAdapter) target).chooseImageSource(((AttachmentAdapter) target).selectedSource);
    }

    /**
     * Action 6: posts the payload string as requestId with moduleId "12" to the request-status
     * endpoint. The remaining body values are read from LeaveAdapter fields, and a
     * LeaveResponseCallback in mode 3 handles the reply. Dismissal follows the post.
     */
    private void sendRequestStatusRequest(DialogInterface dialog) {
        LeaveAdapter adapter = (LeaveAdapter)target;
        String requestId = ((String)payload);
        String url = AppConstants.baseUrl + AppConstants.requestStatusEndpoint;

        JSONObject body = new JSONObject();
        android.content.res.Resources res = adapter.context.getResources();
        res.getString(R.string.delete_request);

        try {
            body.accumulate("moduleId", "12");
            body.accumulate("employeeId", adapter.toDate);
            body.accumulate("companyId", adapter.fromDate);
            body.accumulate("companyCode", adapter.appliedOn);
            body.accumulate("sessionKey", adapter.leaveType);
            body.accumulate("requestId", requestId);
            body.accumulate("role", adapter.reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        new ApiRequest(adapter.context).postPinChange(url, body,
            new LeaveResponseCallback(adapter, 3));
        dialog.dismiss();
    }

    /**
     * Action 7: writes the picked KeyValue's key to holder.n and its value to holder.l. It then
     * records key, value and index in FormAdapter's static first* maps under the row position.
     * Because those maps are static, they are shared across FormAdapter instances, and a later
     * pick at the same position replaces the earlier one.
     */
    private void selectListItemValue(DialogInterface dialog, int which) {
        (((ChoiceTouchListener) target).holder.n).setText(((ArrayList<KeyValue>) payload).get(which).key);
        (((ChoiceTouchListener) target).holder.l).setText(((ArrayList<KeyValue>) payload).get(which).value);

        FormAdapter.firstLabels.put(((ChoiceTouchListener) target).position, ((ArrayList<KeyValue>) payload).get(which).key);
        FormAdapter.firstSelections.put(((ChoiceTouchListener) target).position, ((ArrayList<KeyValue>) payload).get(which).value);
        FormAdapter.firstSelectedIndex.put(((ChoiceTouchListener) target).position, which);
        dialog.dismiss();
    }

    /**
     * Action 8: the same pattern as action 7 for the second picker. It writes the label to
     * holder.o and the value to holder.m, and fills the static second* maps keyed by position.
     */
    private void selectListItemAndStore(DialogInterface dialog, int which) {
        String label = ((ArrayList<KeyValue>) payload).get(which).key;
        String obtainedValue = ((ArrayList<KeyValue>) payload).get(which).value;

        (((ChoiceTouchListener) target).holder.o).setText(label);
        (((ChoiceTouchListener) target).holder.m).setText(obtainedValue);

        FormAdapter.secondLabels.put(((ChoiceTouchListener) target).position, label);
        FormAdapter.secondSelections.put(((ChoiceTouchListener) target).position, obtainedValue);
        FormAdapter.secondSelectedIndex.put(((ChoiceTouchListener) target).position, which);
        FormAdapter.secondSelections.put(((ChoiceTouchListener) target).position, ((ArrayList<KeyValue>) payload).get(which).value);
        dialog.dismiss();
    }

    /**
     * Action 9: submits through the static ApprovalAdapter.submitApproval with status "A", the
     * listener's owner and label, and the payload string, then dismisses.
     */
    private void approveRequest(DialogInterface dialog) {
        ApprovalAdapter.submitApproval(((SubmitClickListener) target).owner, ((SubmitClickListener) target).label, "A", (String) payload);
        dialog.dismiss();
    }

    /**
     * Action 10: the same call as action 9 but with status "R".
     */
    private void rejectRequest(DialogInterface dialog) {
        ApprovalAdapter.submitApproval(((SubmitClickListener) target).owner, ((SubmitClickListener) target).label, "R", (String) payload);
        dialog.dismiss();
    }
}
