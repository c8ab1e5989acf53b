/*
 * Handles three click actions on the declaration screen, picked by mode. Mode 0 returns to
 * InfostoreEmployeeActivity with the activity's stage, flow, form and module values as extras.
 * Mode 1 posts the activity's session and form identifiers as JSON and leaves the reply to
 * InfoStoreResponseHandler. Any other value opens a sliding drawer chosen by appDesignVersion. The
 * activity's fields are read at click time, not when the listener is built.
 */
package app.infostore.handlers;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfostoreEmployeeActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.Intent;
import android.view.View;

import app.network2.ApiRequest;

import common.AppConstants;

import org.json.JSONException;
import org.json.JSONObject;

public final class InfoStoreNavigationClickListener implements View.OnClickListener {
    public final int mode;public final InfoStoreGridItemDeclarationActivity activity;
    public InfoStoreNavigationClickListener(InfoStoreGridItemDeclarationActivity activity, int mode) { this.mode = mode; this.activity = activity; }

    @Override
    public final void onClick(View view) { Intent drawerIntent; switch(this.mode) {
        case 0:
            InfoStoreGridItemDeclarationActivity sActivity = this.activity;
            Intent intent = new Intent(sActivity, InfostoreEmployeeActivity.class);
            // The extras use short keys, and whatever reads this intent has to use the same names.
            intent.putExtra("si", activity.mappedStages);
            intent.putExtra("ft", activity.flowType);
            intent.putExtra("fm", activity.formType);
            intent.putExtra("mn", activity.moduleName);
            intent.putExtra("link_description", activity.previousLinkDescription);

            sActivity.startActivity(intent);
            // overridePendingTransition is called right after startActivity so that the slide
            // animation applies to this transition.
            sActivity.overridePendingTransition(R.anim.left_to_right_in_modinfo, R.anim.left_to_right_out_modinfo);
            return;
        case 1:
            String moduleId = "21";
            String url = AppConstants.baseUrl + AppConstants.apiPath;

            activity.getResources().getString(R.string.wc_default_success);

            JSONObject jsonParam = new JSONObject();
            try {
                // Each key is accumulated once, so accumulate acts like put here. A second call
                // with the same key would turn the value into a JSON array.
                jsonParam.accumulate("moduleId", moduleId);
                jsonParam.accumulate("employeeId", activity.employeeId);
                // The same employee id is sent under both employeeId and accessemployeeId.
                jsonParam.accumulate("accessemployeeId", activity.employeeId);

                jsonParam.accumulate("mobileUserId", activity.mobileUserId);
                jsonParam.accumulate("moduleName", activity.moduleName);
                jsonParam.accumulate("role", activity.role);

                jsonParam.accumulate("sessionKey", activity.sessionKey);

                jsonParam.accumulate("companyId", activity.companyId);

                jsonParam.accumulate("stageId", activity.stageId);
                jsonParam.accumulate("formId", activity.formId);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            ApiRequest request = new ApiRequest(activity);

            // The reply is handled by InfoStoreResponseHandler in mode 2, which shows the saved data.
            request.postPinChange(url, jsonParam, new InfoStoreResponseHandler(activity, 2));
            return;
        default:
            // Only the exact strings "V1" and "V" open a drawer: "V1" opens SlidingDrawer_New_K
            // and "V" opens SlidingDrawer. Any other version leaves the screen as it is.
            if (this.activity.appDesignVersion.equals("V1")) {
                drawerIntent = new Intent(this.activity.getApplicationContext(), SlidingDrawer_New_K.class);
                this.activity.startActivity(drawerIntent);
                this.activity.overridePendingTransition(R.anim.left_to_right_in_modinfo, R.anim.left_to_right_out_modinfo);
            } else if (this.activity.appDesignVersion.equals("V")) {
                drawerIntent = new Intent(this.activity.getApplicationContext(), SlidingDrawer.class);
                this.activity.startActivity(drawerIntent);

                this.activity.overridePendingTransition(R.anim.left_to_right_in_modinfo, R.anim.left_to_right_out_modinfo);
            }
      }

   }
}
