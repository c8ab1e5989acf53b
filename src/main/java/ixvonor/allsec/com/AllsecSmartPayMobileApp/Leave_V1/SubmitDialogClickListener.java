/*
 * Answers the bulk-submit confirmation dialog built by LeaveClickListener: mode 0 is Ok and any
 * other mode is cancel. Ok collects every row that is checked and has a status other than "P", and
 * checks that rejected rows have remarks when remarks are mandatory. It then posts the batch with
 * moduleId 15, and a mode 3 LeaveResponseHandler reports the result. Rows are read from the
 * fragment's leaveList and the adapter's checkedStates, statusCodes and remarks by the same index,
 * so these lists must stay aligned. The dialog is dismissed on every path.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.content.DialogInterface;
import android.widget.Toast;

import app.data.CorrectionConfig;
import app.employee.JsonResponse;
import app.leave.callbacks2.ApprovalAdapter;
import app.network2.ApiClient;
import common.AppConstants;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class SubmitDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final LeaveClickListener owner;

    public SubmitDialogClickListener(LeaveClickListener owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.mode) {
            case 0: {
                Leave_V1PendingApprover fragment = owner.fragment;
                ApprovalAdapter adapter = fragment.adapter;
                ArrayList statusCodes = adapter.statusCodes;
                ArrayList remarkList = adapter.remarks;

                // Leaving this labelled block after a send, a missing remark or a caught failure
                // skips the "Please select one item" toast, which runs only when no row qualifies.
                handled: {
                    ArrayList checkedStates = adapter.checkedStates;
                    for (int i = 0; i < checkedStates.size(); i++) {
                        // The outer loop only looks for the first qualifying row. Once it finds
                        // one, the whole batch is built and the block is left, so the loop never
                        // continues past that row.
                        if (((Boolean) checkedStates.get(i)) && !((String) statusCodes.get(i)).equals("P")) {
                            JSONArray submitArray = new JSONArray();
                            int serialNo = 1;

                            // Rows are walked up to the layout manager's item count, which is the
                            // adapter's row count. leaveList and the three parallel lists must be
                            // at least that long.
                            for (int j = 0; j < fragment.layoutManager.getItemCount(); j++) {
                                JSONObject itemJson = ((JsonResponse) fragment.leaveList.get(j)).json;

                                try {
                                    if (itemJson.has("N_REGREQ_ID")) {
                                        String nRegreqId = itemJson.getString("N_REGREQ_ID");
                                        // N_REGREQ_ID is split on '|'. Part 0 becomes N_ID and
                                        // part 3 becomes N_LEVEL; for example, "12|x|y|2" gives
                                        // N_ID "12" and N_LEVEL "2". With fewer than four parts,
                                        // the index error is caught after requestId is set, so
                                        // level stays empty.
                                        String[] split = nRegreqId.split("\\|");
                                        String requestId = "";
                                        String level = "";

                                        if (split.length > 0) {
                                            try {
                                                requestId = split[0];
                                                String text2 = split[1];
                                                String text3 = split[2];
                                                level = split[3];
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }

                                        fragment.layoutManager.findViewByPosition(j);
                                        JSONObject submitJson = new JSONObject();

                                        if ((Boolean) checkedStates.get(j) && !((String) statusCodes.get(j)).equals("P")) {
                                            // N_SNO numbers only the included rows, counting from
                                            // 1. Three included rows are numbered 1, 2 and 3
                                            // whatever their positions in the list.
                                            String sNo = Integer.toString(serialNo);
                                            submitJson.accumulate("N_SNO", sNo);
                                            submitJson.accumulate("N_ID", requestId);
                                            submitJson.accumulate("C_APPROVAL_STATUS", statusCodes.get(j));
                                            submitJson.accumulate("VC_APPROVAL_REMARKS", (String) remarkList.get(j));
                                            submitJson.accumulate("N_LEVEL", level);
                                            submitArray.put(submitJson);
                                            serialNo++;
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }

                            int k = 0;

                            // Entries are skipped until the first one named APPROVER_REMARKS with
                            // value "1". Without such an entry, remarks are optional and the send
                            // goes ahead.
                            while (k < fragment.filteredList.size()) {
                                String dataKey = ((CorrectionConfig) fragment.filteredList.get(k)).name;
                                String dataValue = ((CorrectionConfig) fragment.filteredList.get(k)).value;

                                if (!dataKey.equals("APPROVER_REMARKS") || !dataValue.equals("1")) {
                                    k++;
                                    continue;
                                }

                                // rejected items need a remark when remarks are mandatory
                                for (int l = 0; l < submitArray.length(); l++) {
                                    try {
                                        JSONObject jsonObj = submitArray.getJSONObject(l);
                                        String currentCode = jsonObj.getString("C_APPROVAL_STATUS");
                                        String currentRemark = jsonObj.getString("VC_APPROVAL_REMARKS");

                                        // Only a rejected row (status "R") with an empty remark
                                        // blocks the send. In that case the toast is shown and the
                                        // whole batch is dropped.
                                        if (!currentCode.equals("R") || !currentRemark.equals("")) {
                                            continue;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        continue;
                                    }
                                    Toast.makeText(fragment.getActivity(),
                                            "Please enter Approver Remarks",
                                            Toast.LENGTH_SHORT).show();
                                    break handled;
                                }
                                break;
                            }

                            // The batch goes out as TYLEAVE_APPROVAL with moduleId 15, and a mode
                            // 3 LeaveResponseHandler handles the reply.
                            try {
                                String url = AppConstants.baseUrl + AppConstants.inputTextColor;
                                JSONObject json = new JSONObject();
                                String toastMessage = fragment.getResources().getString(R.string.UnknowError);

                                try {
                                    json.accumulate("moduleId", "15");
                                    json.accumulate("employeeId", fragment.employeeId);
                                    json.accumulate("companyId", fragment.companyId);
                                    json.accumulate("requestType", fragment.requestType);
                                    json.accumulate("status", fragment.status);
                                    json.accumulate("SessionKey", fragment.sessionKey);
                                    json.accumulate("TYLEAVE_APPROVAL", submitArray);
                                    json.accumulate("role", fragment.role);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                                ApiClient apiClient = new ApiClient(fragment.getActivity());
                                apiClient.postPinChange(url, json, new LeaveResponseHandler(fragment, 3));
                                break handled;
                            } catch (Exception e) {
                                e.printStackTrace();
                                break handled;
                            }
                        }
                    }

                    Toast.makeText(fragment.getActivity(),
                            "Please select one item to submit",
                            Toast.LENGTH_SHORT).show();
                }

                // Reached after every mode 0 outcome, so the dialog closes whether or not anything
                // was sent.
                dialog.dismiss();
                break;
            }
            default: {
                // Cancel only dismisses the dialog; any exception from dismiss is printed and
                // ignored.
                try {
                    dialog.dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            }
        }
    }
}
