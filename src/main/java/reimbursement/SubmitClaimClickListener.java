/*
 * Posts the requests that load claim data before a submit, choosing them by owner mode, component
 * type and ltaMode. Each branch builds a JSON body from the owner's employee id, company id and
 * session key plus claim details. It posts the body to AppConstants.baseUrl plus servicePath
 * through a new ApiClient, with a response handler whose mode tells it which reply it is reading.
 * NON_LTA sends moduleId 9 and LTA sends moduleId 15; LTA with ltaMode 1 also sends moduleId 16.
 * Replies for the adapter owner go to ResponseHandler2, and replies for the fragment owner go to
 * ReimbursementResponseHandler.
 */
package reimbursement;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementListFragment2;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Reimbursement.ReimbursementResponseHandler;

import app.network2.ApiClient;
import common.AppConstants;
import savedAttachmentList.ClaimGroup;

import android.content.Context;
import android.view.View;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads claim data before a submit. Each constructor sets mode together with the owner type, so
 * the casts in onClick always match. Mode 0 pairs a ClaimListAdapter with a ClaimGroup; mode
 * 1 pairs a fragment with a String.
 */
public final class SubmitClaimClickListener implements View.OnClickListener {
    // Mode 0 holds a ClaimListAdapter, mode 1 a ReimbursementListFragment2
    public final int mode;

    public final Object owner;

    /**
     * In mode 1, onClick reads these fields one position away from their names: claimId carries
     * the component type, and the others shift as shown in the NON_LTA body there.
     */
    public final String claimId;

    public final String componentId;

    public final String shortCode;

    public final String fromDate;

    public final String toDate;

    public final String endDate;

    /**
     * Mode 0 casts this to ClaimGroup to read componentType, so only the first constructor's value
     * reaches that cast.
     */
    public final Object claimGroup;

    // 0 loads the LTA entitlement only, 1 also loads the LTA list
    public final int ltaMode;

    /**
     * Sets mode 0, so onClick casts owner to ClaimListAdapter and claimGroup to ClaimGroup.
     */
    public SubmitClaimClickListener(ClaimListAdapter confirmationviewmodel,
                                     ClaimGroup claimgroup, String claimId, String componentId, String shortCode, String fromDate, String toDate, String endDate, int ltaMode) {
        this.mode = 0;
        this.owner = confirmationviewmodel;
        this.claimGroup = claimgroup;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.endDate = endDate;
        this.ltaMode = ltaMode;
    }

    /**
     * Sets mode 1. onClick takes the type it tests from the claimId argument, not from the stored
     * claimGroup string.
     */
    public SubmitClaimClickListener(ReimbursementListFragment2 fragment, String claimId, String componentId, String shortCode, String fromDate, String toDate, String endDate, String claimGroup, int ltaMode) {
        this.mode = 1;
        this.owner = fragment;
        this.claimId = claimId;
        this.componentId = componentId;
        this.shortCode = shortCode;
        this.fromDate = fromDate;
        this.toDate = toDate;
        this.endDate = endDate;
        this.claimGroup = claimGroup;
        this.ltaMode = ltaMode;
    }

    @Override
    public void onClick(View v) {
        switch (this.mode) {
            case 0:
                // componentType is trimmed before the exact comparison, so surrounding spaces do
                // not matter, but a null componentType throws NullPointerException. A type other
                // than NON_LTA or LTA sends nothing.
                if (((ClaimGroup) this.claimGroup).componentType.trim().equals("NON_LTA")) {
                    ClaimListAdapter nonLtaModel = (ClaimListAdapter) this.owner;
                    Context context = nonLtaModel.context;
                    context.getResources().getString(0x7f140181);
                    String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                    JSONObject requestJson = new JSONObject();
                    // accumulate sets each key once on the new object. A JSONException is only
                    // printed, and the partly filled body is still posted.
                    try {
                        requestJson.accumulate("moduleId", "9");
                        requestJson.accumulate("empId", nonLtaModel.employeeId);
                        requestJson.accumulate("companyId", nonLtaModel.companyId);
                        // Mode 0 sends its own fromDate, toDate, claimId and componentId fields
                        // under keys with the same names.
                        requestJson.accumulate("fromDate", this.fromDate);
                        requestJson.accumulate("toDate", this.toDate);
                        requestJson.accumulate("claimId", this.claimId);
                        requestJson.accumulate("componentId", this.componentId);
                        requestJson.accumulate("SessionKey", nonLtaModel.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The NON_LTA reply is routed by ResponseHandler2 mode 6.
                    new ApiClient(context).postPinChange(leaveUrl, requestJson, new ResponseHandler2(nonLtaModel, 6));
                } else if (((ClaimGroup) this.claimGroup).componentType.trim().equals("LTA")) {
                    ClaimListAdapter ltaModel;
                    // ltaMode 0 and 1 send the same moduleId 15 body. They differ in the handler
                    // mode and in the extra list request. Any other ltaMode sends nothing.
                    if (ltaMode == 0) {
                        ltaModel = (ClaimListAdapter) this.owner;
                        String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        Context context = ltaModel.context;
                        context.getResources().getString(0x7f140181);
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.accumulate("moduleId", "15");
                            requestJson.accumulate("empId", ltaModel.employeeId);
                            requestJson.accumulate("companyId", ltaModel.companyId);
                            requestJson.accumulate("SessionKey", ltaModel.sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // The single entitlement reply uses ResponseHandler2 mode 7. ltaMode 1
                        // uses modes 0 and 1 for its two replies instead.
                        new ApiClient(context).postPinChange(leaveUrl, requestJson, new ResponseHandler2(ltaModel, 7));
                    } else if (ltaMode == 1) {
                        ltaModel = (ClaimListAdapter) this.owner;
                        // The ids and session key are read into locals because both request bodies
                        // below use them.
                        String sessionKey = ltaModel.sessionKey;
                        String companyId = ltaModel.companyId;
                        String employeeId = ltaModel.employeeId;
                        String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        Context context = ltaModel.context;
                        context.getResources().getString(0x7f140181);
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.accumulate("moduleId", "15");
                            requestJson.accumulate("empId", employeeId);
                            requestJson.accumulate("companyId", companyId);
                            requestJson.accumulate("SessionKey", sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // Each post gets its own ApiClient and handler. ResponseHandler2 mode 0
                        // reads the entitlement reply, and mode 1 reads the moduleId 16 list
                        // reply.
                        new ApiClient(context).postPinChange(leaveUrl, requestJson, new ResponseHandler2(ltaModel, 0));
                        String listUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        context.getResources().getString(0x7f140181);
                        JSONObject listJson = new JSONObject();
                        try {
                            listJson.accumulate("moduleId", "16");
                            listJson.accumulate("empId", employeeId);
                            listJson.accumulate("companyId", companyId);
                            listJson.accumulate("nId", "0");
                            listJson.accumulate("SessionKey", sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(context).postPinChange(listUrl, listJson, new ResponseHandler2(ltaModel, 1));
                    }
                }
                return;
            default:

                // Mode 1 compares claimId exactly, without trim, so the type must be NON_LTA or
                // LTA with no surrounding spaces. Any other value sends nothing.
                if (this.claimId.equals("NON_LTA")) {
                    ReimbursementListFragment2 nonLtaFragment2 = (ReimbursementListFragment2) this.owner;
                    String componentID = this.shortCode;
                    String initials = this.endDate;
                    nonLtaFragment2.getActivity().getResources().getString(0x7f140181);
                    String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                    JSONObject requestJson = new JSONObject();
                    try {
                        requestJson.accumulate("moduleId", "9");
                        requestJson.accumulate("empId", nonLtaFragment2.employeeId);
                        requestJson.accumulate("companyId", nonLtaFragment2.companyId);
                        // Example: built with claimId NON_LTA, componentId C1, shortCode S1,
                        // toDate d1 and endDate d2, this body gets fromDate d1, toDate d2, claimId
                        // C1 and componentId S1.
                        requestJson.accumulate("fromDate", this.toDate);
                        requestJson.accumulate("toDate", initials);
                        requestJson.accumulate("claimId", this.componentId);
                        requestJson.accumulate("componentId", componentID);
                        requestJson.accumulate("SessionKey", nonLtaFragment2.sessionKey);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // The fragment branch routes the moduleId 9 reply to
                    // ReimbursementResponseHandler mode 7, where the adapter branch uses
                    // ResponseHandler2 mode 6.
                    new ApiClient(nonLtaFragment2.getActivity()).postPinChange(leaveUrl, requestJson, new ReimbursementResponseHandler(nonLtaFragment2, 7));
                } else if (this.claimId.equals("LTA")) {
                    if (ltaMode == 0) {
                        ReimbursementListFragment2 rlf2 = (ReimbursementListFragment2) this.owner;
                        String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        rlf2.getActivity().getResources().getString(0x7f140181);
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.accumulate("moduleId", "15");
                            requestJson.accumulate("empId", rlf2.employeeId);
                            requestJson.accumulate("companyId", rlf2.companyId);
                            requestJson.accumulate("SessionKey", rlf2.sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // An LTA entitlement reply with ltaMode 0 goes to
                        // ReimbursementResponseHandler mode 8.
                        new ApiClient(rlf2.getActivity()).postPinChange(leaveUrl, requestJson, new ReimbursementResponseHandler(rlf2, 8));
                    } else if (ltaMode == 1) {
                        ReimbursementListFragment2 rlf2 = (ReimbursementListFragment2) this.owner;
                        String leaveUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        rlf2.getActivity().getResources().getString(0x7f140181);
                        JSONObject requestJson = new JSONObject();
                        try {
                            requestJson.accumulate("moduleId", "15");
                            requestJson.accumulate("empId", rlf2.employeeId);
                            requestJson.accumulate("companyId", rlf2.companyId);
                            requestJson.accumulate("SessionKey", rlf2.sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        // With ltaMode 1, the entitlement reply uses handler mode 0 and the
                        // moduleId 16 list reply uses mode 1, the same numbering as the adapter
                        // branch.
                        new ApiClient(rlf2.getActivity()).postPinChange(leaveUrl, requestJson, new ReimbursementResponseHandler(rlf2, 0));

                        String listUrl = AppConstants.baseUrl + AppConstants.servicePath;
                        rlf2.getActivity().getResources().getString(0x7f140181);
                        JSONObject listJson = new JSONObject();
                        try {
                            listJson.accumulate("moduleId", "16");
                            listJson.accumulate("empId", rlf2.employeeId);
                            listJson.accumulate("companyId", rlf2.companyId);
                            listJson.accumulate("nId", "0");
                            listJson.accumulate("SessionKey", rlf2.sessionKey);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        new ApiClient(rlf2.getActivity()).postPinChange(listUrl, listJson, new ReimbursementResponseHandler(rlf2, 1));
                    }
                }
                return;
        }
    }
}
