/*
 * Turns a tap on an approval row's action into a details request for one reference number. The
 * constructor fixes the owning adapter, the reference number and a mode. onClick picks the module
 * ID from the mode and copies the session and identity values from the adapter into a JSON body.
 * It then posts that body to the request-details endpoint through a new ApiClient. Mode 0 and mode
 * 1 pass the reply to ResponseCallback with the other mode's number, so the module-4 reply is
 * drawn as field tabs and the module-5 reply as old/new value tables; every other mode goes to
 * ResponseListener instead.
 */
package approval;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.view.View;

import common.AppConstants;

import app.network2.ApiClient;
import app.actions.ResponseListener;

import org.json.JSONException;
import org.json.JSONObject;

public final class ActionClickListener implements View.OnClickListener {

        /**
         * Selects the branch in onClick: 0 asks for module 4, 1 for module 5, and any other value,
         * negative ones included, asks for module 8.
         */
        public final int mode;

        /**
         * Supplies the context and the employee, user, role, session and company values that every
         * request body carries.
         */
        public final ApprovalAdapter owner;
        /**
         * Reference number of the request being looked up; each branch sends it as refNo.
         */
        public final String      refNo;

        public ActionClickListener(ApprovalAdapter owner, String refNo, int mode) {
                this.mode = mode;
                this.owner = owner;
                this.refNo   = refNo;
        }

        @Override
        public void onClick(View v) {

                switch (mode) {

                        // ── Details zu moduleId 4 anfordern ──────────────────
                        case 0:
                        {
                                String url     = AppConstants.baseUrl + AppConstants.requestDetailsPath;
                                String keyType = owner.context.getResources()
                                        .getString(R.string.modulekeytype);

                                JSONObject bodyObj = new JSONObject();
                                try {
                                        // A fresh JSONObject holds no keys, so each accumulate
                                        // call stores a plain value rather than turning an
                                        // existing key into an array. If a put fails, the catch
                                        // only logs it, and the request is still posted with the
                                        // keys added before the failure.
                                        bodyObj.accumulate("moduleId",     "4");
                                        bodyObj.accumulate("employeeId",   owner.employeeId);
                                        bodyObj.accumulate("mobileUserId", owner.mobileUserId);
                                        bodyObj.accumulate("role",         owner.role);
                                        bodyObj.accumulate("sessionKey",   owner.sessionKey);
                                        bodyObj.accumulate("companyId",    owner.companyId);
                                        bodyObj.accumulate("refNo",        refNo);
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                }

                                ApiClient clientvolley = new ApiClient(owner.context);
                                // Callback mode 1 is the ResponseCallback branch that builds
                                // labelled field tabs from the Table and TBLDisplayOrder arrays.
                                clientvolley.postPinChange(url, bodyObj, new ResponseCallback(owner, 1));
                                break;
                        }

                        // ── Details zu moduleId 5 anfordern ──────────────────
                        case 1:
                        {
                                String url     = AppConstants.baseUrl + AppConstants.requestDetailsPath;
                                String keyType = owner.context.getResources()
                                        .getString(R.string.modulekeytype);

                                JSONObject bodyObj = new JSONObject();
                                try {
                                        bodyObj.accumulate("moduleId",     "5");
                                        bodyObj.accumulate("employeeId",   owner.employeeId);
                                        bodyObj.accumulate("mobileUserId", owner.mobileUserId);
                                        bodyObj.accumulate("role",         owner.role);
                                        bodyObj.accumulate("sessionKey",   owner.sessionKey);
                                        bodyObj.accumulate("companyId",    owner.companyId);
                                        bodyObj.accumulate("refNo",        refNo);
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                }

                                ApiClient clientvolley = new ApiClient(owner.context);
                                // The mode is crossed on purpose relative to this branch: mode 0
                                // of ResponseCallback renders the Config and Data arrays as tables
                                // of old and new values.
                                clientvolley.postPinChange(url, bodyObj, new ResponseCallback(owner, 0));
                                break;
                        }

                        // ── Details zu moduleId 8 anfordern ──────────────────
                        default:
                        {
                                String url     = AppConstants.baseUrl + AppConstants.requestDetailsPath;
                                String keyType = owner.context.getResources()
                                        .getString(R.string.modulekeytype);

                                JSONObject bodyObj = new JSONObject();
                                try {
                                        bodyObj.accumulate("moduleId",     "8");
                                        bodyObj.accumulate("employeeId",   owner.employeeId);
                                        bodyObj.accumulate("mobileUserId", owner.mobileUserId);
                                        bodyObj.accumulate("role",         owner.role);
                                        bodyObj.accumulate("sessionKey",   owner.sessionKey);
                                        bodyObj.accumulate("companyId",    owner.companyId);
                                        bodyObj.accumulate("refNo",        refNo);
                                } catch (JSONException e) {
                                        e.printStackTrace();
                                }

                                ApiClient clientvolley = new ApiClient(owner.context);
                                // Only this branch routes the reply to ResponseListener, and it
                                // passes the reference number along with the adapter.
                                clientvolley.postPinChange(url, bodyObj,
                                        new ResponseListener(4, owner, refNo));
                                break;
                        }
                }
        }
}
