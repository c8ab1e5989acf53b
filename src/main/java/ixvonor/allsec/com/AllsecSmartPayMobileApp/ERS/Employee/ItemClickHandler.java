/*
 * Routes list item taps to the next screen, with type choosing the list. Types 0 and 1 open the
 * claim details activity from the approved/rejected and pending fragments. Type 2 opens either the
 * saved-claim editor or the travel request dashboard from the pending-to-submit fragment. Every
 * other type returns the chosen dropdown entry from ERS_DropDownDBChooserActivity as an activity
 * result. The fragment types read the tapped ClaimItem from the fragment's adapter and copy its
 * fields into a Bundle under the exact, mixed-case keys that the receiving activities must read
 * back.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.reimbursement.model.ClaimItem;
import app.reimbursement.model.KeyValuePair;
import app.reimbursement.model.TextRecord;

public final class ItemClickHandler implements AdapterView.OnItemClickListener {
  public final int type;
  /**
   * Holds the fragment or chooser activity that matches type; a mismatch makes the cast in
   * onItemClick throw ClassCastException.
   */
  public final Object target;

  public ItemClickHandler(int type, Object target) {
    this.type = type;
    this.target = target;
  }

  @Override  // android.widget.AdapterView$OnItemClickListener
  public final void onItemClick(AdapterView parent, View view, int position, long id) {
    // Shared across branches. activity is assigned only on the two type-2 paths that reach the
    // transition call at the end of that case.
    Activity activity;
    Intent intent;
    int type = this.type;
    Object target = this.target;
    switch(type) {
        case 0: {
            ERSEmployee_ApprovedRejectedFragmet approvedRejectedFragment = (ERSEmployee_ApprovedRejectedFragmet)target;
            ClaimItem approvedItem = (ClaimItem)approvedRejectedFragment.adapter.getItem(position);
            // A fragment detached from its activity returns null here, so the tap is ignored
            // rather than building an Intent without a context.
            if(approvedRejectedFragment.getActivity() != null) {
                intent = new Intent(approvedRejectedFragment.getActivity(), ERSEmployee_Pending_Approved_Rejected_DetailsActivity.class);
                Bundle approvedBundle = new Bundle();
                approvedBundle.putString("expenseMasterId", approvedItem.expenseMasterId);
                approvedBundle.putString("claiM_NO", approvedItem.claimNo);
                approvedBundle.putString("claiM_HEADER", approvedItem.claimHeader);
                approvedBundle.putString("expensE_HEADER", approvedItem.expenseHeader);
                approvedBundle.putString("total", approvedItem.total);
                approvedBundle.putString("approvaL_STATUS", approvedItem.approvalStatus);
                approvedBundle.putString("claiM_DATE", approvedItem.claimDate);
                approvedBundle.putString("approveD_AMOUNT", approvedItem.approvedAmount);
                approvedBundle.putString("rejecteD_AMOUNT", approvedItem.rejectedAmount);
                approvedBundle.putString("approveD_DATE", approvedItem.approvedDate);
                approvedBundle.putString("approveR_REMARKS", approvedItem.approverRemarks);
                approvedBundle.putString("clearancE_STATUS", approvedItem.clearanceStatus);
                approvedBundle.putString("allseC_REMARKS", approvedItem.providerRemarks);
                // The approved/rejected list sends status "pending" just as the pending list does.
                // Only selectedposition tells the two apart: 2 here, 1 for type 1.
                approvedBundle.putString("status", "pending");
                approvedBundle.putInt("selectedposition", 2);
                intent.putExtras(approvedBundle);
                approvedRejectedFragment.startActivity(intent);
                // The fade is applied after startActivity so it affects this launch.
                approvedRejectedFragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            return;
        }
        case 1: {
            ERSEmployee_PendingFragmet pendingFragment = (ERSEmployee_PendingFragmet)target;
            ClaimItem pendingItem = (ClaimItem)pendingFragment.adapter.getItem(position);
            if(pendingFragment.getActivity() != null) {
                intent = new Intent(pendingFragment.getActivity(), ERSEmployee_Pending_Approved_Rejected_DetailsActivity.class);
                Bundle pendingBundle = new Bundle();
                pendingBundle.putString("expenseMasterId", pendingItem.expenseMasterId);
                pendingBundle.putString("claiM_NO", pendingItem.claimNo);
                pendingBundle.putString("claiM_HEADER", pendingItem.claimHeader);
                pendingBundle.putString("expensE_HEADER", pendingItem.expenseHeader);
                pendingBundle.putString("total", pendingItem.total);
                pendingBundle.putString("approvaL_STATUS", pendingItem.approvalStatus);
                pendingBundle.putString("claiM_DATE", pendingItem.claimDate);
                pendingBundle.putString("approveD_AMOUNT", pendingItem.approvedAmount);
                pendingBundle.putString("rejecteD_AMOUNT", pendingItem.rejectedAmount);
                pendingBundle.putString("approveD_DATE", pendingItem.approvedDate);
                pendingBundle.putString("approveR_REMARKS", pendingItem.approverRemarks);
                pendingBundle.putString("clearancE_STATUS", pendingItem.clearanceStatus);
                pendingBundle.putString("allseC_REMARKS", pendingItem.providerRemarks);
                pendingBundle.putString("status", "pending");
                // Position 1 identifies the pending tab to the details screen, which hands it back
                // through claim_selectedposition_employee when returning to the claims list.
                pendingBundle.putInt("selectedposition", 1);
                intent.putExtras(pendingBundle);
                pendingFragment.startActivity(intent);
                pendingFragment.getActivity().overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }

            return;
        }
        case 2: {
            ERSEmployee_PendingtoSubmitFragmet submitFragment = (ERSEmployee_PendingtoSubmitFragmet)target;
            ClaimItem claimItem = (ClaimItem)submitFragment.adapter.getItem(position);
            intent = null;
            // "N" opens the saved claim for editing, "Y" opens the travel request dashboard
            if(claimItem != null && claimItem.trfFlag.equals("N")) {
                if(submitFragment.getActivity() == null) {
                    return;
                }

                intent = new Intent(submitFragment.getActivity(), ERSEmployeeEditSavedActivity.class);
                Bundle editBundle = new Bundle();
                editBundle.putString("expenseMasterId", claimItem.expenseMasterId);
                editBundle.putString("claiM_NO", claimItem.claimNo);
                editBundle.putString("claiM_HEADER", claimItem.claimHeader);
                editBundle.putString("expensE_HEADER", claimItem.expenseHeader);
                editBundle.putString("total", claimItem.total);
                editBundle.putString("approvaL_STATUS", claimItem.approvalStatus);
                editBundle.putString("claiM_DATE", claimItem.claimDate);
                editBundle.putString("approveD_AMOUNT", claimItem.approvedAmount);
                editBundle.putString("rejecteD_AMOUNT", claimItem.rejectedAmount);
                editBundle.putString("approveD_DATE", claimItem.approvedDate);
                editBundle.putString("approveR_REMARKS", claimItem.approverRemarks);
                editBundle.putString("clearancE_STATUS", claimItem.clearanceStatus);
                editBundle.putString("allseC_REMARKS", claimItem.providerRemarks);
                // Status "edit" and position 0 mark the pending-to-submit tab, unlike the
                // "pending" status sent by types 0 and 1.
                editBundle.putString("status", "edit");
                editBundle.putInt("selectedposition", 0);
                intent.putExtras(editBundle);
                submitFragment.startActivity(intent);
                activity = submitFragment.getActivity();
            }
            else {
                if(claimItem == null || !claimItem.trfFlag.equals("Y")) {
                    return;
                }

                if(submitFragment.getActivity() != null) {
                    intent = new Intent(submitFragment.getActivity(), ERS_TRF_DashboardActivity.class);
                    Bundle trfBundle = new Bundle();
                    // The dashboard gets fixed values of entry ID "0", header and fields editable
                    // "1", and an empty s_EXPENSE_HEADER. It also gets expenseId and menutitle,
                    // which the edit path does not send.
                    trfBundle.putString("entryID", "0");
                    trfBundle.putString("headereditable", "1");
                    trfBundle.putString("fieldseditable", "1");
                    trfBundle.putInt("selectedposition", 0);
                    trfBundle.putString("s_EXPENSE_HEADER", "");
                    trfBundle.putString("expenseMasterId", claimItem.expenseMasterId);
                    // Here the claim number goes under the key claimId, not the claiM_NO key the
                    // other branches use.
                    trfBundle.putString("claimId", claimItem.claimNo);
                    trfBundle.putString("claiM_HEADER", claimItem.claimHeader);
                    trfBundle.putString("expensE_HEADER", claimItem.expenseHeader);
                    trfBundle.putString("total", claimItem.total);
                    trfBundle.putString("approvaL_STATUS", claimItem.approvalStatus);
                    trfBundle.putString("claiM_DATE", claimItem.claimDate);
                    trfBundle.putString("expenseId", claimItem.expenseId);
                    trfBundle.putString("approveD_AMOUNT", claimItem.approvedAmount);
                    trfBundle.putString("rejecteD_AMOUNT", claimItem.rejectedAmount);
                    trfBundle.putString("approveD_DATE", claimItem.approvedDate);
                    trfBundle.putString("approveR_REMARKS", claimItem.approverRemarks);
                    trfBundle.putString("clearancE_STATUS", claimItem.clearanceStatus);
                    trfBundle.putString("allseC_REMARKS", claimItem.providerRemarks);
                    trfBundle.putString("menutitle", claimItem.menuTitle);
                    trfBundle.putString("status", "edit");
                    trfBundle.putInt("selectedposition", 0);
                    intent.putExtras(trfBundle);
                    submitFragment.startActivity(intent);
                    activity = submitFragment.getActivity();
                }
                else {
                    return;
                }
            }

            // Both branches that reach this line have started an activity and set activity, so the
            // fade applies to whichever screen was opened.
            activity.overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            return;
        }
        default: {
            ERS_DropDownDBChooserActivity chooser = (ERS_DropDownDBChooserActivity)target;
            // The tapped text is looked up in filteredList, and that index is used in dataList.
            // This relies on both lists sharing positions; a text missing from filteredList gives
            // -1, and get then throws IndexOutOfBoundsException.
            String selectedText = (String)chooser.listAdapter.getItem(position);
            int index = chooser.filteredList.indexOf(selectedText);
            String key = ((KeyValuePair)chooser.dataList.get(index)).key;
            String value = ((KeyValuePair)chooser.dataList.get(index)).value;
            Intent resultIntent = new Intent();
            TextRecord record = new TextRecord();
            // The record carries the attribute id, the attribute short code, the entry's key in
            // fourthText and its value in thirdText, so the caller can store the key and display
            // the value.
            record.primaryText = chooser.attribute_id;
            record.secondaryText = chooser.attribute_short_code;
            record.fourthText = key;
            record.thirdText = value;
            resultIntent.putExtra("ddrco_data_return", record);
            // The -1 result code is RESULT_OK. finish returns the record to the caller under
            // "ddrco_data_return".
            chooser.setResult(-1, resultIntent);
            chooser.finish();
            return;
        }
    }
  }
}
