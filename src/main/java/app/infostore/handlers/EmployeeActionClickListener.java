/*
 * Handles clicks on the employee screen according to mode. Modes 0 and 1 open the drawer activity
 * that matches activity.appDesignVersion. Mode 2 opens EmployeeProfileActivity with a bundle built
 * from the profile fields that EmployeeProfileResponseHandler stores on the activity. Any other
 * mode expands or collapses the stage rows in headerLayout. It shares hasData, retryLimit and
 * helpIcon with EmployeeProfileResponseHandler, which sets the collapsed state in the first place.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.EmployeeProfileActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class EmployeeActionClickListener implements View.OnClickListener {
    public final int mode;
    public final InfostoreEmployeeActivity activity;

    public EmployeeActionClickListener(InfostoreEmployeeActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // The version is matched exactly against "V1" or "V"; any other value makes the
                // click do nothing.
                if (activity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    // The "pageno" extra of 16 is the only difference between modes 0 and 1.
                    intent.putExtra("pageno", 16);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }

            case 1:
                if (activity.appDesignVersion.equals("V1")) {
                    Intent intent = new Intent(activity.getApplicationContext(), SlidingDrawer_New_K.class);
                    activity.startActivity(intent);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else if (activity.appDesignVersion.equals("V")) {
                    Intent intent1 = new Intent(activity.getApplicationContext(), SlidingDrawer.class);
                    activity.startActivity(intent1);
                    activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                } else {
                    return;
                }

            case 2:
                Intent intent2 = new Intent(activity, EmployeeProfileActivity.class);
                // Bundle keys don't match the activity field names; they reverse the mapping in
                // EmployeeProfileResponseHandler. For example, S_EMPLOYEE_CODE is filled from
                // searchText, which that handler reads from EMPLOYEE_CODE.
                Bundle b = new Bundle();
                b.putString("S_EMPLOYEE_CODE", activity.searchText);
                b.putString("EMPLOYEE_NAME", activity.statusFilter);
                b.putString("S_FIRST_NAME", activity.typeFilter);
                b.putString("S_ACTIVE", activity.dateFilter);
                b.putString("DESIGNATION", activity.requestId);
                b.putString("VC_EMAIL_ID", activity.linkDescription);
                b.putString("VC_PHONE_NO", activity.phoneNo);
                b.putString("VC_CURRENT_EXPERICENE", activity.selectedName);
                b.putString("VC_CURRENT_EXPERICENE_TEXT", activity.subModuleName);
                b.putString("ProfileImageExist", activity.selectedValue);
                b.putString("moduleName", activity.moduleName);
                b.putString("mappedStages", activity.stageIds);
                b.putString("flowType", activity.filterType);
                b.putString("formType", activity.fromModule);
                // This value comes from the on-screen text view, trimmed, not from a stored field.
                b.putString("prev_link_description", activity.descriptionView.getText().toString().trim());
                // lastSelectedId holds the EMP_PROFILE_ENABLE value from the profile response.
                b.putString("employeeProfileEnable", activity.lastSelectedId);
                intent2.putExtra("ProfileBundle", b);
                activity.startActivity(intent2);
                return;

            default:
                // Toggles between showing all stages and only the first retryLimit ones
                if (activity.hasData) {
                    for (int i = 0; i < activity.headerLayout.getChildCount(); i++) {
                        View itemView = activity.headerLayout.getChildAt(i);
                        itemView.setVisibility(View.VISIBLE);
                    }
                    // The icon changes to show the action the next click will perform.
                    activity.helpIcon.setImageResource(R.drawable.ic_collapse_list);
                    activity.hasData = false;
                } else {
                    // Collapsing keeps rows with index below retryLimit. For example, with
                    // retryLimit 3 and 5 rows, rows 0 to 2 stay visible and rows 3 and 4 are
                    // hidden.
                    for (int i = 0; i < activity.headerLayout.getChildCount(); i++) {
                        View itemView = activity.headerLayout.getChildAt(i);
                        if (i < activity.retryLimit) {
                            itemView.setVisibility(View.VISIBLE);
                        } else {
                            itemView.setVisibility(View.GONE);
                        }
                    }
                    activity.helpIcon.setImageResource(R.drawable.ic_expand_list);
                    activity.hasData = true;
                }

        }
    }
}
