/*
 * Opens ERSApprover_PendingDetailsActivity for a tapped row in one of three claim lists. The type
 * chosen at construction decides which fragment class the stored fragment is cast to. It also
 * decides which selectedposition and editable values travel with the claim. Each branch reads the
 * ExpenseItem at the tapped position from that fragment's adapter and copies its fourteen string
 * fields into a Bundle, under keys named after the fields. It then starts the activity and applies
 * a slide-in transition.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.Fragment;

import header.ExpenseItem;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ClaimItemClickListener implements AdapterView.OnItemClickListener {
    /**
     * Selects the branch: 0 means the fragment is an ERSApprover_ApprovedFragmet, 1 an
     * ERSApprover_PendingFragmet, and any other value an ERSApprover_RejectedFragmet. A mismatch
     * fails with ClassCastException on the first click.
     */
    public final int type;
    /**
     * Supplies both the adapter the clicked item is read from and the activity used to launch the
     * details screen.
     */
    public final Fragment fragment;

    public ClaimItemClickListener(Fragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int type = this.type;
        Fragment fragment = this.fragment;
        switch (type) {
            case 0: {
                // The cast runs on every click, so this listener only works when attached to the
                // list owned by this same fragment.
                ERSApprover_ApprovedFragmet approvedFragment = (ERSApprover_ApprovedFragmet) fragment;
                // The position reported by the AdapterView indexes the adapter directly, so the
                // item is whatever the adapter holds at click time.
                ExpenseItem expenseItem = (ExpenseItem) approvedFragment.adapter.getItem(position);
                // getActivity() returns null while the fragment is detached; the click is then
                // dropped without starting anything.
                if (approvedFragment.getActivity() != null) {
                    Intent intent = new Intent(approvedFragment.getActivity(), ERSApprover_PendingDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("claimId", expenseItem.claimId);
                    bundle.putString("employeeId", expenseItem.employeeId);
                    bundle.putString("trfClaimID", expenseItem.trfClaimID);
                    bundle.putString("employeeCode", expenseItem.employeeCode);
                    bundle.putString("employeeName", expenseItem.employeeName);
                    bundle.putString("grade", expenseItem.grade);
                    bundle.putString("department", expenseItem.department);
                    bundle.putString("claimNo", expenseItem.claimNo);
                    bundle.putString("submissionDate", expenseItem.submissionDate);
                    bundle.putString("expenseType", expenseItem.expenseType);
                    bundle.putString("claimAmount", expenseItem.claimAmount);
                    bundle.putString("approvalStatus", expenseItem.approvalStatus);
                    bundle.putString("action", expenseItem.action);
                    bundle.putString("shortDesc", expenseItem.shortDesc);
                    // The three branches tag the details screen differently: approved sends
                    // selectedposition 1 with editable false, pending sends 0 with true, and
                    // rejected sends 2 with false.
                    bundle.putInt("selectedposition", 1);
                    bundle.putBoolean("editable", false);
                    // putExtras copies the bundle's entries into the intent, so the bundle is not
                    // used after this.
                    intent.putExtras(bundle);
                    approvedFragment.startActivity(intent);
                    // overridePendingTransition is called right after startActivity so the slide
                    // animations apply to this launch instead of the default transition.
                    approvedFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                return;
            }
            case 1: {
                ERSApprover_PendingFragmet pendingFragment = (ERSApprover_PendingFragmet) fragment;
                ExpenseItem expenseItem = (ExpenseItem) pendingFragment.adapter.getItem(position);
                if (pendingFragment.getActivity() != null) {
                    Intent intent = new Intent(pendingFragment.getActivity(), ERSApprover_PendingDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("claimId", expenseItem.claimId);
                    bundle.putString("employeeId", expenseItem.employeeId);
                    bundle.putString("trfClaimID", expenseItem.trfClaimID);
                    bundle.putString("employeeCode", expenseItem.employeeCode);
                    bundle.putString("employeeName", expenseItem.employeeName);
                    bundle.putString("grade", expenseItem.grade);
                    bundle.putString("department", expenseItem.department);
                    bundle.putString("claimNo", expenseItem.claimNo);
                    bundle.putString("submissionDate", expenseItem.submissionDate);
                    bundle.putString("expenseType", expenseItem.expenseType);
                    bundle.putString("claimAmount", expenseItem.claimAmount);
                    bundle.putString("approvalStatus", expenseItem.approvalStatus);
                    bundle.putString("action", expenseItem.action);
                    bundle.putString("shortDesc", expenseItem.shortDesc);
                    bundle.putInt("selectedposition", 0);
                    // Pending is the only branch that sends editable as true.
                    bundle.putBoolean("editable", true);
                    intent.putExtras(bundle);
                    pendingFragment.startActivity(intent);
                    pendingFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                return;
            }
            // Any type other than 0 and 1 lands here, not only 2.
            default: {
                ERSApprover_RejectedFragmet rejectedFragment = (ERSApprover_RejectedFragmet) fragment;
                ExpenseItem expenseItem = (ExpenseItem) rejectedFragment.adapter.getItem(position);
                if (rejectedFragment.getActivity() != null) {
                    Intent intent = new Intent(rejectedFragment.getActivity(), ERSApprover_PendingDetailsActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putString("claimId", expenseItem.claimId);
                    bundle.putString("employeeId", expenseItem.employeeId);
                    bundle.putString("trfClaimID", expenseItem.trfClaimID);
                    bundle.putString("employeeCode", expenseItem.employeeCode);
                    bundle.putString("employeeName", expenseItem.employeeName);
                    bundle.putString("grade", expenseItem.grade);
                    bundle.putString("department", expenseItem.department);
                    bundle.putString("claimNo", expenseItem.claimNo);
                    bundle.putString("submissionDate", expenseItem.submissionDate);
                    bundle.putString("expenseType", expenseItem.expenseType);
                    bundle.putString("claimAmount", expenseItem.claimAmount);
                    bundle.putString("approvalStatus", expenseItem.approvalStatus);
                    bundle.putString("action", expenseItem.action);
                    bundle.putString("shortDesc", expenseItem.shortDesc);
                    bundle.putInt("selectedposition", 2);
                    bundle.putBoolean("editable", false);
                    intent.putExtras(bundle);
                    rejectedFragment.startActivity(intent);
                    rejectedFragment.getActivity().overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
                    return;
                }
                return;
            }
        }
    }
}
