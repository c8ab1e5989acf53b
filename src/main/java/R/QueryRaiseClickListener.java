/*
 * Handles the clicks on the raise-query screen, picking its behaviour from the requestType fixed
 * at construction. Types 0, 1 and 2 open a sliding-drawer activity chosen by the screen's
 * designVersion. Any other type validates the form and then either lists the missing fields in a
 * dialog or posts the new query. The screen's current state is read at click time, including its
 * inputs, the visibility of its field layouts, its selected ids and its session values. The
 * server's reply is passed to QueryRaiseResponseHandler with type 0.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_NewQueryRaiseActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1.DialogClickHandler;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class QueryRaiseClickListener implements View.OnClickListener {
    /**
     * 0 and 2 behave identically, both opening the drawer with a page extra. 1 opens it with no
     * extra. Every other value submits the form.
     */
    public final int requestType;
    public final HelpDesk_NewQueryRaiseActivity activity;

    public QueryRaiseClickListener(HelpDesk_NewQueryRaiseActivity activity2, int requestType) {
        this.requestType = requestType;
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        Intent googlename_intent;
        Intent googlename_intent2;
        Intent googlename_intent3;
        switch (requestType) {
            case 0:
                // Design "V1" opens SlidingDrawer_New_K and "V" opens SlidingDrawer. Any other
                // value returns without starting an activity, so the click does nothing.
                if (activity.designVersion.equals("V1")) {
                    googlename_intent3 = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (!activity.designVersion.equals("V")) {
                    return;
                } else {
                    googlename_intent3 = new Intent(activity, SlidingDrawer.class);
                }
               // The drawer receives "pageno" 6. Case 1 below omits this extra.
               googlename_intent3.putExtra("pageno", 6);
                activity.startActivity(googlename_intent3);
                // The custom transition is applied right after startActivity so that it replaces
                // the default animation for this launch.
                activity.overridePendingTransition(R.anim.view_transition_in, R.anim.view_transition_out);
                return;
            case 1:
                if (activity.designVersion.equals("V1")) {
                    googlename_intent2 = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (!activity.designVersion.equals("V")) {
                    return;
                } else {
                    googlename_intent2 = new Intent(activity, SlidingDrawer.class);
                }
               activity.startActivity(googlename_intent2);
                activity.overridePendingTransition(R.anim.view_transition_in, R.anim.view_transition_out);
                return;
            case 2:
                if (activity.designVersion.equals("V1")) {
                    googlename_intent = new Intent(activity, SlidingDrawer_New_K.class);
                } else if (!activity.designVersion.equals("V")) {
                    return;
                } else {
                    googlename_intent = new Intent(activity, SlidingDrawer.class);
                }
               googlename_intent.putExtra("pageno", 6);
                activity.startActivity(googlename_intent);
                activity.overridePendingTransition(R.anim.view_transition_in, R.anim.view_transition_out);
                return;
            default:
                // All six texts are read whether or not their layouts are shown. Only a visible
                // layout whose paired text is empty counts as missing.
                String categorySelected = activity.categoryInput.getText().toString();
                String subjectSelected = activity.subjectInput.getText().toString();
                String prioritySelected = activity.priorityInput.getText().toString();
                String attachmentSelected = activity.attachmentInput.getText().toString();
                String descriptionEntered = activity.descriptionInput.getText().toString();
                String queryEntered = activity.queryInput.getText().toString();
                // A visible field left empty blocks the submit
                boolean missingField = (activity.categoryLayout.getVisibility() == View.VISIBLE && categorySelected.equals(""))
                        || (activity.subjectLayout.getVisibility() == View.VISIBLE && subjectSelected.equals(""))
                        || (activity.priorityLayout.getVisibility() == View.VISIBLE && prioritySelected.equals(""))
                        || (activity.descriptionLayout.getVisibility() == View.VISIBLE && attachmentSelected.equals(""))
                        || (activity.attachmentLayout.getVisibility() == View.VISIBLE && queryEntered.equals(""))
                        || (activity.submitLayout.getVisibility() == View.VISIBLE && descriptionEntered.equals(""));
                // The dialog text repeats the same six visibility-and-empty tests, one newline
                // before each entry. For example, with the category and subject missing, the text
                // is "\n" + category_missing + "\n" + subject_missing. The first entry is joined
                // with plain concatenation and the later ones through the helper with a "\n"
                // separator.
                if (missingField) {
                    String message = "";
                    if (activity.categoryLayout.getVisibility() == View.VISIBLE && categorySelected.equals("")) {
                        message = message + "\n" + activity.getResources().getString(R.string.category_missing);
                    }
                    if (activity.subjectLayout.getVisibility() == View.VISIBLE && subjectSelected.equals("")) {
                        message = UiHelper.newStringBuilder(message, "\n").append(activity.getResources().getString(R.string.subject_missing)).toString();
                    }
                    if (activity.priorityLayout.getVisibility() == View.VISIBLE && prioritySelected.equals("")) {
                        message = UiHelper.newStringBuilder(message, "\n").append(activity.getResources().getString(R.string.priority_missing)).toString();
                    }
                    if (activity.descriptionLayout.getVisibility() == View.VISIBLE && attachmentSelected.equals("")) {
                        message = UiHelper.newStringBuilder(message, "\n").append(activity.getResources().getString(R.string.attachment_missing)).toString();
                    }
                    if (activity.attachmentLayout.getVisibility() == View.VISIBLE && queryEntered.equals("")) {
                        message = UiHelper.newStringBuilder(message, "\n").append(activity.getResources().getString(R.string.query_missing)).toString();
                    }
                    if (activity.submitLayout.getVisibility() == View.VISIBLE && descriptionEntered.equals("")) {
                        message = UiHelper.newStringBuilder(message, "\n").append(activity.getResources().getString(R.string.description_missing)).toString();
                    }
                    // The dialog is cancelable, and its OK button goes to the shared handler with
                    // code 22 and the activity. No request is sent on this path.
                    AlertDialog.Builder serverDialog = new AlertDialog.Builder(activity);
                    serverDialog.setCancelable(true);
                    serverDialog.setMessage(message);
                    serverDialog.setInverseBackgroundForced(true);
                    serverDialog.setPositiveButton("Ok", new DialogClickHandler(22, activity));
                    serverDialog.create().show();
                } else {
                    // The text of descriptionInput is sent as "queryDescription" and the text of
                    // queryInput as "subject". The "priority" field carries the activity's
                    // pendingText rather than the priority input's text.
                    String subject = activity.descriptionInput.getText().toString();
                    String docNo = activity.queryInput.getText().toString();
                    // The path is the same one the pending and resolved list fragments post to.
                    // Those send moduleId "7" and a status, while this submission sends moduleId
                    // "3" with the form values.
                    String url = AppConstants.baseUrl + AppConstants.queryRaisePath;
                    activity.getResources().getString(R.string.submit_request);
                    JSONObject requestData = new JSONObject();
                    try {
                        requestData.accumulate("moduleId", "3");
                        requestData.accumulate("empId", activity.employeeId);
                        requestData.accumulate("companyId", activity.companyId);
                        // The category, type and detail ids are the activity's stored selections.
                        // The visible input texts are not used for these ids.
                        requestData.accumulate("categoryId", activity.selectedCategory);
                        requestData.accumulate("typeId", activity.selectedSubject);
                        requestData.accumulate("detailId", activity.selectedPriority);
                        requestData.accumulate("queryDescription", subject);
                        requestData.accumulate("priority", activity.pendingText);
                        requestData.accumulate("subject", docNo);
                        requestData.accumulate("userCode", activity.mobileUserId);
                        requestData.accumulate("SessionKey", activity.sessionKey);
                    } catch (JSONException e2) {
                        e2.printStackTrace();
                    }
                    // QueryRaiseResponseHandler type 0 receives the reply and shows the server's
                    // confirmation.
                    new ApiClient(activity).postPinChange(url, requestData, new QueryRaiseResponseHandler(activity, 0));
                }
                return;
        }
    }
}
