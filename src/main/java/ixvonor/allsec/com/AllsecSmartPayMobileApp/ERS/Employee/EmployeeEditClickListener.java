/*
 * Handles taps on the saved-claim screen of ERSEmployeeEditSavedActivity, choosing an action from
 * the mode fixed at construction. Modes 0 and 1 leave for a menu screen chosen by the activity's
 * appDesignVersion, and mode 0 also passes the claim position back. Mode 2 shows or hides the
 * bottom bar and swaps the help icon to match. Any other mode posts a moduleId "9" request for the
 * current claim, and an ERSEmployeeEditSavedResponseListener in mode 3 takes the reply.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.Menu_Container_Activity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.network2.ApiClient;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class EmployeeEditClickListener implements View.OnClickListener {
    public final int mode;
    public final ERSEmployeeEditSavedActivity activity;

    public EmployeeEditClickListener(ERSEmployeeEditSavedActivity activity, int i) {
        this.mode = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        Intent intent;
        // The mode picks the action; values above 2 all fall through to the server request.
        int requestType = this.mode;
        ERSEmployeeEditSavedActivity activity = this.activity;
        switch (requestType) {
            // Back to the menu page: "V1" opens Menu_Container_Activity, "V" opens SlidingDrawer,
            // and any other version returns without leaving.
            case 0:
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), (Class<?>) Menu_Container_Activity.class);
                } else if (!activity.appDesignVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(activity.getApplicationContext(), (Class<?>) SlidingDrawer.class);
                }
                // The target reads page 9 and the employee claim position, so the same claim can
                // be selected again there.
                intent.putExtra("pageno", 9);
                intent.putExtra("claim_selectedposition_employee", activity.selectedPosition);
                activity.startActivity(intent);
                // The left-entry and right-exit animation makes this look like going back.
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

                break;
            case 1:
                // Same version check as mode 0, but "V1" goes to SlidingDrawer_New_K and no extras
                // are passed.
                if (activity.appDesignVersion.equals("V1")) {
                    intent = new Intent(activity.getApplicationContext(), (Class<?>) SlidingDrawer_New_K.class);
                } else if (!activity.appDesignVersion.equals("V")) {
                    return;
                } else {
                    intent = new Intent(activity.getApplicationContext(), (Class<?>) SlidingDrawer.class);
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_to_right);

                break;
            case 2:
                // Toggles the bar: a visible bar is hidden and the plain help icon shown;
                // otherwise the bar is shown with the active icon.
                if (activity.bottomBar.getVisibility() == View.VISIBLE) {
                    activity.bottomBar.setVisibility(View.GONE);
                    activity.helpIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.help_new_icon, null));

                } else {
                    activity.bottomBar.setVisibility(View.VISIBLE);
                    activity.helpIcon.setImageDrawable(ResourcesCompat.getDrawable(activity.getResources(), R.drawable.help_new_icon_active, null));

                }
                break;
            default:
                // The body carries the same ids and session key as a claim submit, but with
                // moduleId "9" and no approver or row data.
                String URL = AppConstants.baseUrl + AppConstants.endpoint;
                activity.getResources().getString(R.string.empty_json);

                final JSONObject postData = new JSONObject();
                try {
                    // Save values to JSON object
                    postData.accumulate("moduleId", "9");
                    postData.accumulate("empId", activity.employeeId);
                    postData.accumulate("companyId", activity.companyId);
                    postData.accumulate("expenseMasterId", activity.expenseMasterId);
                    postData.accumulate("claimId", activity.claimNo);
                    postData.accumulate("userCode", activity.userCode);
                    postData.accumulate("SessionKey", activity.sessionKey);
                } catch (JSONException je) {
                    // A JSON failure is only printed; the request is still posted.
                    je.printStackTrace();
                }
                ApiClient apiClient = new ApiClient(activity);
                // Mode 3 of the response listener handles the reply to this request.
                apiClient.postPinChange(URL, postData, new ERSEmployeeEditSavedResponseListener(activity, 3));
        }
    }
}
