/*
 * Handles the three icons of a travel expense row, created by TravelExpenseAdapter.getView with
 * the row's position. Action 0 opens EmployeeFormActivity with every field of the row nested in a
 * "travelSummary" bundle. Action 1 opens Travel_Employee_Dynamic_Form_Activity with flat extras
 * for a subset of the fields plus adapter state. Any other action shows a delete confirmation that
 * DeleteExpenseDialogListener handles. Both navigation paths cast the adapter's context to
 * Activity to apply the slide transition.
 */
package form;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.EmployeeFormActivity;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.TravelOld.Travel_Employee_Dynamic_Form_Activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import java.util.ArrayList;

import model.TravelExpenseEntry;

public final class TravelRowClickListener implements View.OnClickListener {
    public final TravelExpenseAdapter adapter;
    /**
     * Index into adapter.items fixed at bind time; each branch reads the row at this index when
     * clicked.
     */
    public final int position;
    public final int action;

    public TravelRowClickListener(TravelExpenseAdapter travelExpenseAdapter, int position, int action) {
        this.action = action;
        this.adapter = travelExpenseAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        int position = this.position;
        TravelExpenseAdapter travelExpenseAdapter = this.adapter;
        switch (action) {
            case 0:
                Intent createExpenseForm = new Intent(travelExpenseAdapter.context, EmployeeFormActivity.class);
                Bundle bundle = new Bundle();
                Bundle summaryBundle = new Bundle();
                ArrayList items = travelExpenseAdapter.items;
                // Keys reuse the JSON names that TravelResponseHandler parses, so the receiving
                // screen sees server-style names.
                summaryBundle.putString("n_EXPENSE_ID", ((TravelExpenseEntry) items.get(position)).expenseId);
                summaryBundle.putString("n_CLAIM_ID", ((TravelExpenseEntry) items.get(position)).claimId);
                summaryBundle.putString("trfno", ((TravelExpenseEntry) items.get(position)).trfNo);
                summaryBundle.putString("n_ERS_ENTRY_ID", ((TravelExpenseEntry) items.get(position)).ersEntryId);
                summaryBundle.putString("s_ENTRY_TYPE", ((TravelExpenseEntry) items.get(position)).entryType);
                summaryBundle.putString("s_DESCRIPTION", ((TravelExpenseEntry) items.get(position)).description);
                summaryBundle.putString("s_TOOLTIP_TEXT", ((TravelExpenseEntry) items.get(position)).tooltipText);
                summaryBundle.putString("n_SECTOR_ID", ((TravelExpenseEntry) items.get(position)).sectorId);
                summaryBundle.putString("s_EXPENSE_HEAD", ((TravelExpenseEntry) items.get(position)).expenseHead);
                summaryBundle.putString("fromplace", ((TravelExpenseEntry) items.get(position)).fromPlace);
                summaryBundle.putString("toplace", ((TravelExpenseEntry) items.get(position)).toPlace);
                summaryBundle.putString("fromdate", ((TravelExpenseEntry) items.get(position)).fromDate);
                summaryBundle.putString("fromtime", ((TravelExpenseEntry) items.get(position)).fromTime);
                summaryBundle.putString("todate", ((TravelExpenseEntry) items.get(position)).toDate);
                summaryBundle.putString("totime", ((TravelExpenseEntry) items.get(position)).toTime);
                summaryBundle.putString("s_OTHERCITY", ((TravelExpenseEntry) items.get(position)).otherCity);
                summaryBundle.putString("purpose", ((TravelExpenseEntry) items.get(position)).purpose);
                summaryBundle.putString("s_ENTRY_PROPERTIES", ((TravelExpenseEntry) items.get(position)).entryProperties);
                summaryBundle.putString("total", ((TravelExpenseEntry) items.get(position)).total);
                // expenseMasterId and edittype come from the adapter, not the row; edittype
                // carries the adapter's mode.
                summaryBundle.putString("expenseMasterId", travelExpenseAdapter.expenseMasterId);
                summaryBundle.putString("edittype", travelExpenseAdapter.mode);
                // The receiver must fetch the "travelSummary" bundle from the extras; the row keys
                // are not top-level extras.
                bundle.putBundle("travelSummary", summaryBundle);
                createExpenseForm.putExtras(bundle);
                travelExpenseAdapter.context.startActivity(createExpenseForm);
                ((Activity) travelExpenseAdapter.context).overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
                return;
            case 1:
                Intent editIntent = new Intent(travelExpenseAdapter.context, Travel_Employee_Dynamic_Form_Activity.class);
                Bundle extras = new Bundle();
                ArrayList rows = travelExpenseAdapter.items;
                // This form uses different, mostly camelCase keys than action 0, and puts them
                // directly into the extras.
                extras.putString("claimId", ((TravelExpenseEntry) rows.get(position)).claimId);
                extras.putString("expenseId", ((TravelExpenseEntry) rows.get(position)).expenseId);
                extras.putString("entryproperties", ((TravelExpenseEntry) rows.get(position)).entryProperties);
                extras.putString("sectorId", ((TravelExpenseEntry) rows.get(position)).sectorId);
                extras.putString("expenseHeader", ((TravelExpenseEntry) rows.get(position)).expenseHead);
                extras.putString("expenseMasterId", travelExpenseAdapter.expenseMasterId);
                extras.putString("s_DESCRIPTION", ((TravelExpenseEntry) rows.get(position)).description);
                extras.putString("edittype", travelExpenseAdapter.mode);
                // Sends the adapter's selectedPosition, not this row's position.
                extras.putInt("selectedposition", travelExpenseAdapter.selectedPosition);
                extras.putString("returntype", travelExpenseAdapter.returnType);
                editIntent.putExtras(extras);
                travelExpenseAdapter.context.startActivity(editIntent);
                ((Activity) travelExpenseAdapter.context).overridePendingTransition(R.anim.activity_left_in, R.anim.activity_right_out);
                return;
            // Reached by action 2 from the delete icon, and by any other value.
            default:
                AlertDialog.Builder builder = new AlertDialog.Builder(travelExpenseAdapter.context);
                builder.setCancelable(true);
                builder.setTitle("Confirm");
                builder.setMessage("Are you sure want to Delete ?");
                builder.setInverseBackgroundForced(true);
                // Yes gets action 0, which sends the delete request; No gets action 1, which only
                // dismisses; both read adapter and position through this listener.
                builder.setPositiveButton("Yes", new DeleteExpenseDialogListener(this, 0));
                builder.setNegativeButton("No", new DeleteExpenseDialogListener(this, 1));
                builder.create().show();
                return;
        }
    }
}
