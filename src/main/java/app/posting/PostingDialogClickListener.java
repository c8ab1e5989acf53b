/*
 * Handles the buttons of the submit confirmation dialog. Mode 0 collects every checked item whose
 * action is not "P" into a bulk-approval JSON array, posts it with the session fields to the
 * posting endpoint, and sends the reply to PostingResponseCallback in mode 2; any other mode only
 * dismisses the dialog. The adapter's checkedStates, actionTypes and remarkTexts are read at the
 * same index as the activity's postingItems, so they act as parallel lists, one slot per row.
 */
package app.posting;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Posting.PostingActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.widget.Toast;

import app.employee.JsonResponse;

import app.network2.ApiClient;

import common.AppConstants;

import approval.ApprovalAdapter;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class PostingDialogClickListener implements DialogInterface.OnClickListener {
    public final PostingClickListener parent;
    public final int mode;

    public PostingDialogClickListener(PostingClickListener parent, int mode) {
        this.mode = mode;
        this.parent = parent;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {

        switch (this.mode) {
            default:

                try {
                    // An exception from dismiss is printed and swallowed, so the click never
                    // raises an error.
                    dialogInterface.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 0:
                PostingActivity activity = this.parent.activity;
                ApprovalAdapter adapter = activity.postingAdapter;
                ArrayList actionTypes = adapter.actionTypes;
                ArrayList remarkTexts = adapter.remarkTexts;

                int itemIndex = 0;
                int checkIndex = 0;

                // submit only when at least one checked item has an action other than pending
                while (true) {
                    ArrayList checkedStates = adapter.checkedStates;
                    // Running off the end of checkedStates without finding a qualifying row means
                    // there is nothing to submit, so a toast is shown and no request is made.
                    if (checkIndex >= checkedStates.size()) {
                        Toast.makeText(activity, "Please select one item to submit", Toast.LENGTH_SHORT).show();
                        break;
                    }

                    // Unchecked rows and rows still on "P" are skipped; the first row that passes
                    // triggers one build-and-send of the whole batch, after which the loop breaks.
                    if (!(Boolean) checkedStates.get(checkIndex) || ((String) actionTypes.get(checkIndex)).equals("P")) {
                        checkIndex++;
                        continue;
                    }

                    JSONArray postingItems = new JSONArray();
                    // SLNO counts only the rows actually included, starting at 1; for example, if
                    // rows 0 and 2 qualify and row 1 does not, they get SLNO 1 and 2.
                    int serialNo = 1;

                    // The bound comes from the layout manager's item count, while the data comes
                    // from postingItems and the adapter lists at the same index.
                    for (; itemIndex < activity.layoutManager.getItemCount(); itemIndex++) {
                        JSONObject item = ((JsonResponse) activity.postingItems.get(itemIndex)).json;

                        try {
                            // Items without a REFNO key are left out of the request.
                            if (item.has("REFNO")) {
                                String refNo = item.getString("REFNO");
                                JSONObject approval = new JSONObject();
                                if ((Boolean) checkedStates.get(itemIndex) && !((String) actionTypes.get(itemIndex)).equals("P")) {
                                    approval.accumulate("SLNO", Integer.toString(serialNo));
                                    approval.accumulate("VC_REF_NO", refNo);
                                    approval.accumulate("VC_MODULE_ID", activity.postingId);
                                    approval.accumulate("C_STATUS", actionTypes.get(itemIndex));
                                    approval.accumulate("VC_APPROVER_REMARKS", (String) remarkTexts.get(itemIndex));
                                    postingItems.put(approval);
                                    serialNo++;
                                }
                            }
                        } catch (Exception e) {
                            // A failure on one item is printed and that item is skipped; since it
                            // was never put and serialNo was not advanced, the numbering of the
                            // rest stays continuous.
                            e.printStackTrace();
                        }
                    }

                    try {
                        String url = AppConstants.baseUrl + AppConstants.postingPath;
                        JSONObject requestBody = new JSONObject();
                        activity.getResources().getString(R.string.value);

                        try {
                            requestBody.accumulate("moduleId", "12");
                            requestBody.accumulate("employeeId", activity.employeeId);
                            requestBody.accumulate("companyId", activity.companyId);
                            requestBody.accumulate("SessionKey", activity.sessionKey);
                            requestBody.accumulate("mobileUserId", activity.mobileUserId);
                            // All collected approvals go under one key, so the server receives the
                            // whole batch in a single request.
                            requestBody.accumulate("TY_MOB_POSTING_BULK_APPROVAL", postingItems);
                            requestBody.accumulate("role", activity.role);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Mode 2 of the callback shows the per-item status messages the server
                        // returns.
                        new ApiClient(activity).postPinChange(url, requestBody, new PostingResponseCallback(activity, 2));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                }

                // The dialog is dismissed whether or not anything was sent.
                dialogInterface.dismiss();
                break;
        }
    }
}
