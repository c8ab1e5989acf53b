/*
 * Turns a chosen popup menu entry into the opening of an expense entry form for the saved claim
 * being edited. The clicked item's title is matched against the hint of each entry in the
 * activity's expense list. The match sets the activity's statusText and picks the form: ML goes to
 * its own form and every other type goes to the dynamic form. The claim header, number and master
 * id are read from the activity and passed on in a bundle.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee.ML.ERS_ML_FormActivity;
import app.reimbursement.model.LabeledValues;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.PopupMenu;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class ExpenseMenuItemClickListener implements PopupMenu.OnMenuItemClickListener {
    public final ERSEmployeeEditSavedResponseListener holder;

    public ExpenseMenuItemClickListener(ERSEmployeeEditSavedResponseListener holder) {
        this.holder = holder;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        int i;
        String text = item.getTitle().toString();
        String expensetype = "";
        // There is no break, so if several entries share the hint the last one wins; if none
        // match, expensetype stays empty and statusText keeps its previous value.
        for (i = 0; i < this.holder.activity.expenseList.size(); i++) {
            if (((LabeledValues) this.holder.activity.expenseList.get(i)).hint.equals(text)) {
                this.holder.activity.statusText = ((LabeledValues) this.holder.activity.expenseList.get(i)).label;
                expensetype = ((LabeledValues) this.holder.activity.expenseList.get(i)).value;
            }
        }
        Intent page5;
        // An empty or unmatched type also reaches the dynamic form.
        if (expensetype.equals("ML")) {
            page5 = new Intent(this.holder.activity.getApplicationContext(), ERS_ML_FormActivity.class);
        } else {
            page5 = new Intent(this.holder.activity.getApplicationContext(), ERSDynamicFormActivity.class);
        }
        Bundle b = new Bundle();
        b.putString("expenseId", this.holder.activity.statusText);
        // The header typed in the title field is also stored back on the activity before it is
        // sent.
        this.holder.activity.claimHeader = this.holder.activity.titleText.getText().toString();
        // The header is locked (0) when a claim header already exists, and editable (1) only when
        // the title field is empty.
        String headerEditable = "0";
        if (this.holder.activity.claimHeader.equals("")) {
            headerEditable = "1";
        }
        b.putString("entryID", "0");
        b.putString("headereditable", headerEditable);
        b.putString("fieldseditable", "1");
        b.putInt("selectedposition", 0);
        b.putString("expensE_HEADER", this.holder.activity.claimHeader);
        b.putString("claiM_HEADER", this.holder.activity.claimHeader);
        b.putString("claimId", this.holder.activity.claimNo);
        b.putString("expenseMasterId", this.holder.activity.expenseMasterId);
        b.putString("menutitle", text);
        b.putString("from", "EditSaved");
        b.putString("monthSelectable", "1");
        page5.putExtras(b);
        this.holder.activity.startActivity(page5);
        this.holder.activity.overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        // Returning true marks the click as handled, so the menu does no further processing.
        return true;
    }
}
