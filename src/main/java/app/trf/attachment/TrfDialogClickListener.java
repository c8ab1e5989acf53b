/*
 * Serves as one dialog-button listener for several unrelated screens. The int mode picks a branch,
 * and each branch casts owner to the screen type it expects. The data and value fields carry two
 * strings, except in mode 5, where data holds the option labels. Modes 0 and 2 post a
 * DELETE_CLAIM_ENTRY request, modes 1 and 3 pass two ids to the owning activity, mode 4 navigates
 * after an insurance reply, mode 5 routes an attachment-source choice, and any other mode handles
 * a login type. The caller must pair the mode with the matching owner type, or the cast throws
 * ClassCastException.
 */
package app.trf.attachment;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.SlidingDrawer_New_K;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation.ConfirmationDashboard;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Disciplinary.DisciplinaryActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployeeEditSavedActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ERSEmployeeEditSavedResponseListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.InfoStore.Employee.InfoStoreGridItemDeclarationActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave.LeaveRequestActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.MainActivity;

import android.content.DialogInterface;
import android.content.Intent;

import app.insurance.response.InsuranceResponseCallback;
import app.network2.ApiClient;
import common.AppConstants;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class TrfDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    /**
     * Owner is typed as Object because its real class depends on mode, for example
     * AttachmentAdapter in mode 0 and MainActivity in the default branch.
     */
    public final Object owner;
    /**
     * Data is a String in most modes, and in mode 5 it is a CharSequence array, which is
     * Serializable because every Java array is.
     */
    public final Serializable data;
    public final String value;

    /**
     * This constructor fixes mode to 5 for the attachment-source chooser. The labels go into data,
     * and value is the action string that is forwarded with the choice.
     */
    public TrfDialogClickListener(LeaveRequestActivity owner, CharSequence[] data, String value) {
        this.mode = 5;
        this.owner = owner;
        this.data = data;
        this.value = value;
    }

    /**
     * Value comes before data in this constructor. For example, TrfRowClickListener passes
     * (claimNo, ersEntryId, 0, screen), so value holds the claim id and data holds the entry id.
     */
    public TrfDialogClickListener(String value, String data, int mode, Object owner) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
        this.data = data;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (mode) {
            case 0: {
                AttachmentAdapter screen = (AttachmentAdapter) owner;
                String finalERSEntryId = (String) data;
                String claimId = value;

                // The dialog is closed before the request is built, so it does not wait on the
                // network reply.
                dialog.dismiss();
                String webAddress = AppConstants.baseUrl + AppConstants.endpoint;
                // Module "6" together with actionRequest DELETE_CLAIM_ENTRY names the delete
                // operation. The ids come from the AttachmentAdapter's session fields.
                String Module_Id = "6";
                String Emp_Id = screen.empId;

                JSONObject list_of = new JSONObject();
                try {
                    list_of.accumulate("moduleId", Module_Id);
                    list_of.accumulate("empId", Emp_Id);
                    list_of.accumulate("companyId", screen.companyId);
                    list_of.accumulate("claimId", claimId);
                    list_of.accumulate("actionRequest", "DELETE_CLAIM_ENTRY");
                    list_of.accumulate("ersEntryId", finalERSEntryId);
                    list_of.accumulate("userCode", screen.userCode);
                    list_of.accumulate("SessionKey", screen.sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                ApiClient client = new ApiClient(screen.context);
                // TrfResponseHandler with mode 1 takes its default branch, which expects
                // requestDetails as an array and shows one Ok dialog for each entry.
                client.postPinChange(webAddress, list_of, new TrfResponseHandler( screen,1));
                break;
            }
            case 1: {

                dialog.dismiss();
                DisciplinaryActivity disciplinaryActivity = (DisciplinaryActivity) owner;
                // The entry id comes from value and the ERS entry id from data, and they are
                // passed on in that order.
                String finalEntryId = value;
                String finalERSEntryId = (String) data;

                disciplinaryActivity.validateDisclaimerAndSubmit(finalEntryId, finalERSEntryId);
                break;
            }
            case 2: {
                // This builds the same delete request as mode 0, but the employee, company and
                // session come from the saved-entry activity's own fields.
                ERSEmployeeEditSavedActivity savedActivity = (ERSEmployeeEditSavedActivity) owner;

                String finalERSEntryId = (String) data;
                String finalClaimId = value;

                dialog.dismiss();
                String webAddress = AppConstants.baseUrl + AppConstants.endpoint;
                String Module_Id = "6";

                JSONObject list_of = new JSONObject();
                try {
                    list_of.accumulate("moduleId", Module_Id);
                    list_of.accumulate("empId", savedActivity.employeeId);
                    list_of.accumulate("companyId", savedActivity.companyId);
                    list_of.accumulate("claimId", finalClaimId);
                    list_of.accumulate("actionRequest", "DELETE_CLAIM_ENTRY");
                    list_of.accumulate("ersEntryId", finalERSEntryId);
                    list_of.accumulate("userCode", savedActivity.userCode);
                    list_of.accumulate("SessionKey", savedActivity.sessionKey);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The activity itself serves as the context for the client, and
                // ERSEmployeeEditSavedResponseListener with mode 1 receives the reply.
                ApiClient client = new ApiClient(savedActivity);
                client.postPinChange(webAddress, list_of, new ERSEmployeeEditSavedResponseListener(savedActivity, 1));
                break;
            }
            case 3: {
                InfoStoreGridItemDeclarationActivity activity = (InfoStoreGridItemDeclarationActivity) owner;
                // The order is reversed here: value is passed first as the index, and data second
                // as the row id.
                String rowId = (String) data;
                String index = value;

                dialog.dismiss();
                activity.submitMasterData(index, rowId);
                break;
            }
            // value is the redirect action and data a flag. Action "1" opens the drawer matching
            // dashboardVersion, and a version other than "V1" or "V" opens nothing. Otherwise,
            // flag "1" opens the confirmation dashboard and any other flag reloads.
            case 4: {
                // Everything this branch reads comes through the callback's activity field,
                // including the dashboard version, the stage and form extras, and reloadData.
                InsuranceResponseCallback callback = (InsuranceResponseCallback) owner;
                String actionName = value;
                String strFlag = (String) data;
                dialog.dismiss();

                // Both value and data are compared with equals called on them, so a null value, or
                // a null flag when the action is not "1", throws NullPointerException.
                if (actionName.equals("1")) {
                    Intent intent;
                    if (callback.activity.dashboardVersion.equals("V1"))
                    {
                        intent = new Intent(callback.activity, SlidingDrawer_New_K.class);
                        callback.activity.startActivity(intent);
                        callback.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                    else if (callback.activity.dashboardVersion.equals("V"))
                    {
                        intent = new Intent(callback.activity, SlidingDrawer.class);
                        callback.activity.startActivity(intent);
                        callback.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    }
                } else {
                    if (strFlag.equals("1")) {
                        Intent intent = new Intent(callback.activity, ConfirmationDashboard.class);
                        intent.putExtra("si", callback.activity.stageId);
                        intent.putExtra("ft", callback.activity.flowType);
                        intent.putExtra("fm", callback.activity.formType);
                        intent.putExtra("mn", callback.activity.moduleName);
                        // link_description is always sent as an empty string from this path.
                        intent.putExtra("link_description", "");
                        callback.activity.startActivity(intent);
                    } else {
                        callback.activity.reloadData();
                    }
                }
                break;
            }
            case 5:
                CharSequence[] options = (CharSequence[]) data;
                String action = value;
                // The index which is the tapped list item, looked up in the stored labels.
                // selectedSource is set before openAttachmentSource so the activity already holds
                // the choice when that call runs.
                if (options[which].equals("Take Photo")) {
                    ((LeaveRequestActivity) owner).selectedSource = "Take Photo";
                    ((LeaveRequestActivity) owner).openAttachmentSource("Take Photo", action);
                } else if (options[which].equals("Choose from Library")) {
                    ((LeaveRequestActivity) owner).selectedSource = "Choose from Library";
                    ((LeaveRequestActivity) owner).openAttachmentSource("Choose from Library", action);
                } else if (options[which].equals("Cancel")) {
                    // Only Cancel dismisses here, and the other two items leave the dialog to be
                    // closed by the platform's list-item handling.
                    dialog.dismiss();
                }
                break;
            // Any mode other than 0 to 5 treats owner as MainActivity and value as a login type.
            // Both "Login" and "WEB_VIEW" call showPasswordStep with data, and "ADFS" opens the
            // SSO sign-in.
            default: {
                MainActivity storeListener = (MainActivity) owner;
                String normalizedType = value;

                if (!normalizedType.equals("Login")) {
                    if (normalizedType.equals("WEB_VIEW")) {
                        storeListener.showPasswordStep((String) data);
                    } else if (normalizedType.equals("ADFS")) {
                        storeListener.openSsoSignIn();
                    } else {
                        // Unknown login type: leave the dialog open
                        return;
                    }

                    // This line is reached only for WEB_VIEW and ADFS, because the unknown type
                    // returns above and the Login case dismisses in its own branch.
                    dialog.dismiss();
                } else {
                    storeListener.showPasswordStep((String) data);
                    dialog.dismiss();
                }
            }
        }
    }
}
