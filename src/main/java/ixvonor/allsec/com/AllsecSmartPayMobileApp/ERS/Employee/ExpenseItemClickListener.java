/*
 * Opens the claim form for an expense picked from the popup list that FormTouchListener shows on
 * the new-claim dashboard. The category of the claim type at the listener's index decides the
 * target: "Y" opens the TRF dashboard, "N" opens the ML form for an item noted "ML" or the dynamic
 * form otherwise, and any other value opens nothing. It then fills a Bundle with new-claim
 * defaults plus ids found by label and starts the screen from the dashboard.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import common.BaseActivity;
import app.model6.FormData;
import app.reimbursement.model.ClaimTypeItem;

import java.util.ArrayList;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpenseItemClickListener implements AdapterView.OnItemClickListener {
    public final ArrayList items;
    public final FormTouchListener listener;

    public ExpenseItemClickListener(FormTouchListener listener, ArrayList items) {
        this.listener = listener;
        this.items = items;
    }

    @Override
    public final void onItemClick(AdapterView adapterView, View view, int i, long j) {
        Intent intent;
        String[] claimHeaders;
        FormTouchListener formTouchListener = this.listener;
        // The flag comes from the tapped claim type tile, not from the picked expense item, so
        // every item in one popup goes to the same kind of screen.
        String trfFlag = ((ClaimTypeItem) ((ArrayList) formTouchListener.viewRows).get(formTouchListener.index)).category;
        ArrayList arrayList = this.items;
        String code = ((FormData) arrayList.get(i)).note;
        boolean equals = trfFlag.equals("Y");
        // The activity must be an ERSNewClaimDashboard, as it is cast to one for every launch
        // below.
        BaseActivity activity = formTouchListener.activity;
        if (equals) {
            intent = new Intent(((ERSNewClaimDashboard) activity).getApplicationContext(), ERS_TRF_DashboardActivity.class);
        } else if (trfFlag.equals("N")) {
            if (code.equals("ML")) {
                intent = new Intent(((ERSNewClaimDashboard) activity).getApplicationContext(), ERS_ML_FormActivity.class);
            } else {
                intent = new Intent(((ERSNewClaimDashboard) activity).getApplicationContext(), ERSDynamicFormActivity.class);
            }
        } else {
            intent = null;
        }
        // A category other than "Y" or "N" leaves intent null, so the tap does nothing.
        if (intent == null) {
            return;
        }
        String title = ((FormData) arrayList.get(i)).label;
        String expenseId = "";
        int index = 0;
        String expenseMasterId = expenseId;
        // Every item whose label equals the tapped one overwrites expenseId, so the last match
        // wins; for items A(key 5), B(key 7), A(key 9), tapping the first A sends "9". The tapped
        // item always matches itself, so both ids get set.
        while (index < arrayList.size()) {
            if (((FormData) arrayList.get(index)).label.equals(title)) {
                expenseId = ((FormData) arrayList.get(index)).key;
                expenseMasterId = ((ClaimTypeItem) ((ArrayList) formTouchListener.viewRows).get(formTouchListener.index)).code;
            }
            index++;
        }
        Bundle bundle = new Bundle();
        bundle.putString("expenseId", expenseId);
        // Entry and claim ids of "0" with both editable flags "1" mark the form as a new, editable
        // claim.
        bundle.putString("entryID", "0");
        bundle.putString("headereditable", "1");
        bundle.putString("fieldseditable", "1");
        bundle.putInt("selectedposition", 0);
        bundle.putString("s_EXPENSE_HEADER", "");
        bundle.putString("claimId", "0");
        bundle.putString("expenseMasterId", expenseMasterId);
        bundle.putString("menutitle", title);
        // The claim header is the second comma-separated value
        if (trfFlag.equals("Y") && (claimHeaders = ((FormData) arrayList.get(i)).value.split(",")).length > 1) {
            // For a value "x, HDR, y" the header sent is "HDR"; with fewer than two parts, or for
            // a non-TRF type, no header key is added.
            bundle.putString("claiM_HEADER", claimHeaders[1].trim());
        }
        // "from" tells the opened screen it was reached from the dashboard.
        bundle.putString("from", "Dashboard");
        intent.putExtras(bundle);
        ((ERSNewClaimDashboard) activity).startActivity(intent);
        ((ERSNewClaimDashboard) activity).overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
