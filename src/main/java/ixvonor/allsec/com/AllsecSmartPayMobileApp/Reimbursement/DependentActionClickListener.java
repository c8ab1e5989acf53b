/*
 * Runs the actions of the dependent reimbursement screen. Each instance holds a case id that picks
 * one action in onClick. Cases 0, 1 and any id not listed open the menu host that matches the
 * activity's design version. Cases 3 and 5 check name, age and relation before calling
 * saveDependent, and case 4 clears those fields. Cases 2 and 6 post a list request and open a
 * dialog. The listener shares all state through the activity's fields: it reads request values
 * from them and stores the dialog's list and empty-state views back into them.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import app.network2.ApiClient;
import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class DependentActionClickListener implements View.OnClickListener {
    // Selects which of the screen's actions this listener performs.
    private final int caseId;
    /**
     * The screen this listener reads its inputs from and writes dialog views into; it is held by
     * reference, so changes show up on that screen at once.
     */
    private final ReimbursementDependentActvity activity;

    /**
     * caseId is fixed for the life of the listener; any value other than 0 to 6 falls to the
     * default branch, which does what case 0 does.
     */
    public DependentActionClickListener(ReimbursementDependentActvity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
            case 0:
                // Only "V1" and "V" are handled; any other appDesignVersion makes the click do
                // nothing. equals is called on the field itself, so it must not be null.
                if (activity.appDesignVersion.equals("V1")) {

                    Intent intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 7);
                    activity.startActivity(intent);
                    // The slide animation is set right after startActivity so that it applies to
                    // this transition.
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                } else if (activity.appDesignVersion.equals("V")) {

                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 7);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                }
                break;
            // Same navigation as case 0, but cancelSelectedPositionApprover is also forwarded as
            // an extra for the screen being opened.
            case 1:
                if (activity.appDesignVersion.equals("V1")) {

                    Intent intent = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent.putExtra("pageno", 7);
                    intent.putExtra("cancel_selectedposition_approver", activity.cancelSelectedPositionApprover);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                } else if (activity.appDesignVersion.equals("V")) {

                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    intent.putExtra("pageno", 7);
                    intent.putExtra("cancel_selectedposition_approver", activity.cancelSelectedPositionApprover);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                }
                break;
            case 2:
                activity.getResources().getString(R.string.pref_file);

                String url = AppConstants.baseUrl + AppConstants.listDataUrl;
                JSONObject jobject = new JSONObject();
                try {
                    // The request is built on a new JSONObject, so each accumulate sets its key
                    // once: module "16", the activity's employee, company and session values, and
                    // nId "0".
                    jobject.accumulate("moduleId", "16");
                    jobject.accumulate("empId", activity.empId);
                    jobject.accumulate("companyId", activity.companyId);
                    jobject.accumulate("nId", "0");
                    jobject.accumulate("SessionKey", activity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The post is sent before the dialog is built and does not wait for it;
                // ReimbursementResponseListener3 receives case 0 to pick how it handles the reply.
                new ApiClient(activity).postPinChange(url, jobject, new ReimbursementResponseListener3(activity, 0));

                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater = activity.getLayoutInflater();
                final View customView = layoutInflater.inflate(R.layout.dialog_custom_new, null);
                builder.setView(customView);
                builder.setTitle("Family List");
                // The dialog's list and "no data" text view are stored on the activity, so code
                // holding the activity can fill them after the dialog is shown.
                activity.familyListView = (ListView) customView.findViewById(R.id.notificationListView);
                activity.noDataTextView = (TextView) customView.findViewById(R.id.noDataFound);

                builder.show();
                break;
            case 3:
                // The checks stop at the first field that is blank after trimming, so one click
                // shows at most one toast, in the order name, age, relation.
                if (UiHelper.trimmedLength(activity.member_name) == 0) {
                    Toast.makeText(activity, "Please Enter Name", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.member_age) == 0) {
                    Toast.makeText(activity, "Please Enter Age", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.member_relation) == 0) {
                    Toast.makeText(activity, "Please Choose Relationship", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when all three fields have non-blank text; "saveadd" is the
                    // action given to saveDependent, while case 5 gives "save".
                    activity.saveDependent("saveadd");
                }
                break;
            case 4:
                // relationid is reset to "0" along with the three visible fields, so the stored
                // relation id is cleared together with the relation text.
                activity.relationid = "0";
                activity.member_name.setText("");
                activity.member_age.setText("");
                activity.member_relation.setText("");
                break;
            case 5:
                if (UiHelper.trimmedLength(activity.member_name) == 0) {
                    Toast.makeText(activity, "Please Enter Name", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.member_age) == 0) {
                    Toast.makeText(activity, "Please Enter Age", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.member_relation) == 0) {
                    Toast.makeText(activity, "Please Choose Relationship", Toast.LENGTH_LONG).show();
                } else {
                    activity.saveDependent("save");
                }
                break;
            case 6:
                activity.getResources().getString(R.string.pref_file);

                String url1 = AppConstants.baseUrl + AppConstants.listDataUrl;
                JSONObject jobject1 = new JSONObject();
                try {
                    jobject1.accumulate("moduleId", "10");
                    jobject1.accumulate("empId", activity.empId);
                    jobject1.accumulate("companyId", activity.companyId);
                    jobject1.accumulate("componentId", activity.componentId);
                    jobject1.accumulate("SessionKey", activity.sessionKey);
                    // An empty claimId is sent as the number 0; any other value is sent as the
                    // string itself. For example, "" gives claimId 0, and "42" gives "42".
                    jobject1.accumulate("claimId", activity.claimId.equals("") ? 0 : activity.claimId);
                    jobject1.accumulate("fromDate", activity.fromdate);
                    jobject1.accumulate("toDate", activity.todate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Same endpoint as case 2, but with module "10" and the claim and date range; the
                // reply listener gets case 3 instead of 0.
                new ApiClient(activity).postPinChange(url1, jobject1, new ReimbursementResponseListener3(activity, 3));

                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater1 = activity.getLayoutInflater();
                final View customView1 = layoutInflater1.inflate(R.layout.dialog_custom_new, null);
                builder1.setView(customView1);
                builder1.setTitle("Attachment Files Lists");
                // This dialog's list goes into attachmentListView, while noDataTextView is shared
                // with case 2, so it points to whichever dialog was opened last.
                activity.attachmentListView = (ListView) customView1.findViewById(R.id.notificationListView);
                activity.noDataTextView = (TextView) customView1.findViewById(R.id.noDataFound);

                builder1.show();
                break;
            default:
                if (activity.appDesignVersion.equals("V1")) {

                    Intent intent1 = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent1.putExtra("pageno", 7);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                } else if (activity.appDesignVersion.equals("V")) {

                    Intent intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    intent1.putExtra("pageno", 7);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                }
                break;
        }
    }
}
