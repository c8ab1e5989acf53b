/*
 * Handles the confirm dialog for submitting attendance correction approvals. In mode 0 it reads
 * the fragment adapter's parallel lists (check state, status, remark, and the values sent as in
 * and out times). It turns every checked row whose status is not "P" into one JSON entry and
 * checks rejected entries for remarks when the APPROVER_REMARKS setting is "1". It then posts the
 * batch, and AttendanceResponseListener mode 3 handles the reply. Any other mode only dismisses
 * the dialog. The adapter lists must be indexed by the same row positions as the fragment's
 * employeeNames.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V1;

import android.content.DialogInterface;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import app.data.CorrectionConfig;
import app.actions.CorrectionApprovalAdapter;
import app.employee.JsonResponse;
import app.network2.ApiClient;
import common.AppConstants;

public final class ApprovalSubmitListener implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick: 0 submits the selection, and any other value only closes the
     * dialog.
     */
    public final int mode;
    /**
     * Gives access to the fragment whose adapter lists, layout manager and session fields supply
     * the request.
     */
    public final ClickHandler owner;

    public ApprovalSubmitListener(ClickHandler clickHandler, int i) {
        this.mode = i;
        this.owner = clickHandler;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.mode) {
            case 0:
                AttendancePendingFragment attendancePendingFragment = this.owner.fragment;
                CorrectionApprovalAdapter correctionApprovalAdapter = attendancePendingFragment.adapter;
                ArrayList arrayList = correctionApprovalAdapter.statuses;
                ArrayList arrayList2 = correctionApprovalAdapter.remarks;
                ArrayList arrayList3 = correctionApprovalAdapter.history;
                ArrayList arrayList4 = correctionApprovalAdapter.filteredItems;
                // i2 scans the check states only to find whether at least one row is checked with
                // a status other than "P". The first such row triggers building and sending the
                // whole batch, and the scan then stops.
                int i2 = 0;
                while (true) {
                    ArrayList checkedStates = correctionApprovalAdapter.checkedStates;
                    // Reaching the end without a match means nothing submittable is selected, so
                    // only the toast is shown and the dialog is still dismissed below.
                    if (i2 >= checkedStates.size()) {
                        Toast.makeText(attendancePendingFragment.getActivity(), "Please select one item to submit", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    if ((Boolean) checkedStates.get(i2) && !((String) arrayList.get(i2)).equals("P")) {
                        JSONArray jSONArray = new JSONArray();
                        // Numbers included entries from 1 upward, counting only rows that pass the
                        // filter. For example, if only rows 0 and 2 qualify, they are sent with
                        // N_SNO "1" and "2".
                        int i3 = 1;
                        // Walks every adapter position and reads employeeNames, checkedStates and
                        // the status lists at the same index i5. Each of those lists must
                        // therefore hold at least getItemCount() elements.
                        for (int i5 = 0; i5 < attendancePendingFragment.layoutManager.getItemCount(); i5++) {
                            JSONObject jSONObject = ((JsonResponse) attendancePendingFragment.employeeNames.get(i5)).json;
                            try {
                                if (jSONObject.has("N_REGREQ_ID")) {
                                    // N_REGREQ_ID holds pipe-separated values: id|employee id|...|level
                                    String[] split = jSONObject.getString("N_REGREQ_ID").split("\\|");
                                    String str2 = "";
                                    String str = "";
                                    String level = "";
                                    // With fewer than six parts, the first missing index throws
                                    // and is caught, so earlier fields keep their values. For
                                    // "12|34", id becomes "12", employee becomes "34" and level
                                    // stays "".
                                    try {
                                        str2 = split[0];
                                        str = split[1];
                                        String str3 = split[2];
                                        String str4 = split[3];
                                        String str5 = split[4];
                                        level = split[5];
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                    attendancePendingFragment.layoutManager.findViewByPosition(i5);
                                    JSONObject jSONObject2 = new JSONObject();
                                    // Uses the same filter as the outer scan, so only checked rows
                                    // whose status is not "P" are sent.
                                    if ((Boolean) checkedStates.get(i5) && !((String) arrayList.get(i5)).equals("P")) {
                                        jSONObject2.accumulate("N_SNO", Integer.toString(i3));
                                        jSONObject2.accumulate("N_ID", str2);
                                        jSONObject2.accumulate("N_EMPLOYEE_ID", str);
                                        jSONObject2.accumulate("C_APPROVAL_STATUS", arrayList.get(i5));
                                        String str6 = (String) arrayList2.get(i5);
                                        String str7 = (String) arrayList3.get(i5);
                                        String str8 = (String) arrayList4.get(i5);
                                        jSONObject2.accumulate("VC_APPROVAL_REMARKS", str6);
                                        jSONObject2.accumulate("T_IN_TIME", str7);
                                        jSONObject2.accumulate("T_OUT_TIME", str8);
                                        jSONObject2.accumulate("N_LEVEL", level);
                                        jSONArray.put(jSONObject2);
                                        i3++;
                                    }
                                }
                            } catch (Exception e2) {
                                e2.printStackTrace();
                            }
                        }
                        // z becomes true only when an extraParams entry named APPROVER_REMARKS has
                        // the value "1". The first such entry ends the search.
                        boolean z = false;
                        for (int i7 = 0; i7 < attendancePendingFragment.extraParams.size(); i7++) {
                            CorrectionConfig correctionConfig = (CorrectionConfig) attendancePendingFragment.extraParams.get(i7);
                            if (correctionConfig.name.equals("APPROVER_REMARKS") && correctionConfig.value.equals("1")) {
                                z = true;
                                break;
                            }
                        }
                        boolean remarksMissing = false;
                        if (z) {
                            // rejected entries need approver remarks when the setting is enabled
                            for (int i8 = 0; i8 < jSONArray.length(); i8++) {
                                try {
                                    JSONObject jSONObject3 = jSONArray.getJSONObject(i8);
                                    String string = jSONObject3.getString("C_APPROVAL_STATUS");
                                    String string2 = jSONObject3.getString("VC_APPROVAL_REMARKS");
                                    // A single rejected entry ("R") with an empty remark is enough
                                    // to block the whole batch.
                                    if (string.equals("R") && string2.equals("")) {
                                        remarksMissing = true;
                                        break;
                                    }
                                } catch (Exception e3) {
                                    e3.printStackTrace();
                                }
                            }
                        }
                        // The dialog closes and the method returns before any request is built, so
                        // nothing is posted.
                        if (remarksMissing) {
                            Toast.makeText(attendancePendingFragment.getActivity(), "Please enter Approver Remarks", Toast.LENGTH_SHORT).show();
                            dialogInterface.dismiss();
                            return;
                        }
                        // The request is identified by moduleId "8" and carries the built array
                        // under correctionApproval.
                        String sb2 = AppConstants.baseUrl + AppConstants.apiPath;
                        JSONObject jSONObject4 = new JSONObject();
                        attendancePendingFragment.getActivity().getResources().getString(R.string.apiversion);
                        try {
                            jSONObject4.accumulate("moduleId", "8");
                            jSONObject4.accumulate("employeeId", attendancePendingFragment.employeeId);
                            jSONObject4.accumulate("companyId", attendancePendingFragment.companyId);
                            jSONObject4.accumulate("requestType", attendancePendingFragment.requestType);
                            jSONObject4.accumulate("SessionKey", attendancePendingFragment.sessionKey);
                            jSONObject4.accumulate("correctionApproval", jSONArray);
                            jSONObject4.accumulate("role", attendancePendingFragment.role);
                        } catch (JSONException e4) {
                            e4.printStackTrace();
                        }
                        // The reply arrives asynchronously through AttendanceResponseListener mode
                        // 3. The break that follows ensures the batch is posted once, however many
                        // rows are checked.
                        new ApiClient(attendancePendingFragment.getActivity()).postPinChange(sb2, jSONObject4, new AttendanceResponseListener(attendancePendingFragment, 3));
                        break;
                    }
                    i2++;
                }
                // Reached both after posting and when no submittable row was found.
                dialogInterface.dismiss();
                return;
            default:
                try {
                    dialogInterface.dismiss();
                    return;
                } catch (Exception e5) {
                    e5.printStackTrace();
                    return;
                }
        }
    }
}
