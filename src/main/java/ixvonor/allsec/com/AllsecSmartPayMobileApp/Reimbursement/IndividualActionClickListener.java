/*
 * Runs the actions of the individual journey reimbursement screen; each listener's case id picks
 * one action in onClick. Two branches post list requests and show a dialog whose views are stored
 * on the activity. Other branches clear or check the journey form before calling the static
 * submitReimbursement, or navigate by design version. Case 6 confirms a removal through
 * ReimbursementResetClickListener, and case 7 offers attachment sources. The date fields are
 * static on the activity class and are reached through the class, while every other field is read
 * from the instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.UiHelper;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.res.ResourcesCompat;

import app.network2.ApiClient;
import common.AppConstants;
import app.insurance.response.DialogChoiceListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndividualActionClickListener implements View.OnClickListener {
    // Selects which of the screen's actions this listener performs.
    private final int caseId;
    /**
     * Public so code that is given this listener can reach the screen; case 6 passes the listener
     * itself to ReimbursementResetClickListener.
     */
    public final ReimbursementIndividualActvity activity;

    public IndividualActionClickListener(ReimbursementIndividualActvity activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Cases 0 and the default post requests, 1 clears the form, 2 and 3 navigate, 4 and 5
        // check and submit, 6 confirms removal, and 7 picks an attachment source.
        switch (caseId) {
            case 0:
                activity.getResources().getString(R.string.pref_file);

                String url1 = AppConstants.baseUrl + AppConstants.listDataUrl;
                JSONObject jobject = new JSONObject();
                try {
                    jobject.accumulate("moduleId", "10");
                    jobject.accumulate("empId", activity.employeeId);
                    jobject.accumulate("companyId", activity.companyId);
                    jobject.accumulate("componentId", activity.componentId);
                    jobject.accumulate("SessionKey", activity.sessionKey);
                    // As with the other claim lookups, an empty claimId is sent as 0, and any
                    // other value is sent as the string itself.
                    jobject.accumulate("claimId", activity.claimId.equals("") ? 0 : activity.claimId);
                    jobject.accumulate("fromDate", activity.fromDate);
                    jobject.accumulate("toDate", activity.toDate);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // The reply goes to ReimbursementResponseHandler4 with case 4; the dialog below is
                // created without waiting for it.
                new ApiClient(activity).postPinChange(url1, jobject, new ReimbursementResponseHandler4(activity, 4));

                AlertDialog.Builder builder1 = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater1 = activity.getLayoutInflater();
                final View customView1 = layoutInflater1.inflate(R.layout.dialog_custom_new, null);
                builder1.setView(customView1);
                builder1.setTitle("Attachment Files Lists");
                // The attachment list and its "no data" text view are stored on the activity so
                // they can be filled once the reply arrives.
                activity.listView = (ListView) customView1.findViewById(R.id.notificationListView);
                activity.titleTextView = (TextView) customView1.findViewById(R.id.noDataFound);

                builder1.show();
                break;
            case 1:
                // journeyId goes back to "0" along with every form field, so the next submit
                // starts from an empty entry.
                activity.journeyId = "0";
                activity.destinationField.setText("");
                activity.originField.setText("");
                activity.distanceField.setText("");
                activity.entitlementYearField.setText("");
                // fromDateField and toDateField are static fields shared by every instance of the
                // activity, so they are cleared through the class.
                ReimbursementIndividualActvity.fromDateField.setText("");
                ReimbursementIndividualActvity.toDateField.setText("");
                activity.totalSpentField.setText("");
                activity.travelModeField.setText("");
                break;
            case 2:
                // For "V1" this opens SlidingDrawer_New_K, not Menu_Container_Activity, and unlike
                // case 3 it sends no extras; other design versions do nothing.
                if (activity.appDesignVersion.equals("V1")) {
                    Intent i = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent i = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(i);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
                }

                break;
            case 3:
                if (activity.appDesignVersion.equals("V1")) {

                    Intent intent1 = new Intent(activity.getApplicationContext(), Menu_Container_Activity.class);
                    intent1.putExtra("pageno", 7);
                    // nonLtaBack is sent under the key cancel_selectedposition_approver, the same
                    // key the dependent screen uses for its own value.
                    intent1.putExtra("cancel_selectedposition_approver", activity.nonLtaBack);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                } else if (activity.appDesignVersion.equals("V")) {

                    Intent intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    intent1.putExtra("pageno", 7);
                    intent1.putExtra("cancel_selectedposition_approver", activity.nonLtaBack);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);

                }
                break;
            case 4:
                // The eight fields are checked in order, and the first one that is blank after
                // trimming gets its toast and stops the checks. For example, if origin and
                // distance are both empty, only the origin message shows.
                if (UiHelper.trimmedLength(activity.originField) == 0) {
                    Toast.makeText(activity, "Please Enter Place of Origin", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.destinationField) == 0) {
                    Toast.makeText(activity, "Please Enter Place of Destination", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.distanceField) == 0) {
                    Toast.makeText(activity, "Please Enter Distance (Kms)", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.entitlementYearField) == 0) {
                    Toast.makeText(activity, "Please Enter Year of Entitlement", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(ReimbursementIndividualActvity.fromDateField) == 0) {
                    Toast.makeText(activity, "Please Enter Period of Leave From", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(ReimbursementIndividualActvity.toDateField) == 0) {
                    Toast.makeText(activity, "Please Enter Period of Leave To", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.travelModeField) == 0) {
                    Toast.makeText(activity, "Please Choose Mode of Journey", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.totalSpentField) == 0 || UiHelper.trimmedLength(activity.totalSpentField) == 0) {
                    Toast.makeText(activity, "Please Enter Total Spent Amount", Toast.LENGTH_LONG).show();
                } else {
                    // Reached only when every field has text; submitReimbursement is static and
                    // takes the activity explicitly, here with the "save" action.
                    ReimbursementIndividualActvity.submitReimbursement(activity, "save");
                }
                break;
            case 5:
                // The same eight checks as case 4 with shorter messages; when all pass, it submits
                // with "saveadd" instead of "save".
                if (UiHelper.trimmedLength(activity.originField) == 0) {
                    Toast.makeText(activity, "Please Enter Origin Place", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.destinationField) == 0) {
                    Toast.makeText(activity, "Please Enter Destination Place", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.distanceField) == 0) {
                    Toast.makeText(activity, "Please Enter Distance", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.entitlementYearField) == 0) {
                    Toast.makeText(activity, "Please Enter Year", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(ReimbursementIndividualActvity.fromDateField) == 0) {
                    Toast.makeText(activity, "Please Enter From date", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(ReimbursementIndividualActvity.toDateField) == 0) {
                    Toast.makeText(activity, "Please Enter To date", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.travelModeField) == 0) {
                    Toast.makeText(activity, "Please Choose Mode of Journey", Toast.LENGTH_LONG).show();
                } else if (UiHelper.trimmedLength(activity.totalSpentField) == 0 || UiHelper.trimmedLength(activity.totalSpentField) == 0) {
                    Toast.makeText(activity, "Please Enter Total Spent Amount", Toast.LENGTH_LONG).show();
                } else {
                    ReimbursementIndividualActvity.submitReimbursement(activity, "saveadd");
                }
                break;
            case 6:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The dialog can be dismissed without choosing. Both buttons use
                // ReimbursementResetClickListener with this listener, and case 0 for Ok or 1 for
                // Cancel decides what it does.
                builder.setCancelable(true);
                builder.setMessage("Are you sure want to Remove ?");
                builder.setInverseBackgroundForced(true);
                builder.setPositiveButton("Ok", new ReimbursementResetClickListener(this, 0));
                builder.setNegativeButton("Cancel", new ReimbursementResetClickListener(this, 1));
                AlertDialog alert = builder.create();
                alert.show();
                break;
            case 7:
                CharSequence[] items = new CharSequence[]{"Take Photo", "Choose from Library",
                        "Cancel"};
                AlertDialog.Builder b = new AlertDialog.Builder(activity);
                b.setTitle("Add Attachment!");
                // DialogChoiceListener gets case 18, the activity and the same items array that is
                // shown, so the chosen index matches an entry in it.
                b.setItems(items, new DialogChoiceListener(18, activity, items));
                b.show();
                // The attach icon is changed to the edit icon as soon as the chooser is shown,
                // before and whether or not a choice is made.
                activity.attachIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.edit_icon, null));
                break;
            default:
                // Any case id above 7 or below 0 lands here. It posts module "17" with nId "0" and
                // gives the reply to ReimbursementResponseHandler4 with case 3.
                activity.getResources().getString(R.string.pref_file);

                String url1234 = AppConstants.baseUrl + AppConstants.listDataUrl;
                JSONObject jobject1 = new JSONObject();
                try {
                    jobject1.accumulate("moduleId", "17");
                    jobject1.accumulate("empId", activity.employeeId);
                    jobject1.accumulate("companyId", activity.companyId);
                    jobject1.accumulate("nId", "0");
                    jobject1.accumulate("SessionKey", activity.sessionKey);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                new ApiClient(activity).postPinChange(url1234, jobject1, new ReimbursementResponseHandler4(activity, 3));

                AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                LayoutInflater layoutInflater2 = activity.getLayoutInflater();
                final View customView2 = layoutInflater2.inflate(R.layout.dialog_custom_new, null);
                builder2.setView(customView2);
                builder2.setTitle("Journey List");
                // The journey dialog's list is stored in attachmentList, and titleTextView is
                // shared with case 0, so it points to the dialog opened last.
                activity.attachmentList = (ListView) customView2.findViewById(R.id.notificationListView);
                activity.titleTextView = (TextView) customView2.findViewById(R.id.noDataFound);

                builder2.show();
                break;
        }
    }
}
