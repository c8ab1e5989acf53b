package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import app.reimbursement.model.ClaimInfoItem;

/**
 * Watches a field of ERSEmployeeEditSavedActivity. Mode is always 0; the TextInputLayout watcher
 * that was mode 1 is Material's own (TextInputLayout adds it itself), so it is not repeated here.
 */
public final class EditTextWatcher implements TextWatcher {
    public final int mode;
    // The activity whose field is watched.
    public final KeyEvent.Callback target;
    // The item position; never changed.
    public int lineCount;
    public final EditText editText;

    // Mode 0: watches a field of ERSEmployeeEditSavedActivity; lineCount holds the item position
    public EditTextWatcher(ERSEmployeeEditSavedActivity activity, int lineCount, EditText editText) {
        this.mode = 0;
        this.target = activity;
        this.lineCount = lineCount;
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        switch (this.mode) {
            case 0:
                // Hands the changed text and the item's claim type to the activity
                try {
                    // A position outside expenseItems, or an entry that is not a ClaimInfoItem,
                    // throws into the catch below. The edit stays, but nothing is recalculated.
                    ClaimInfoItem item = (ClaimInfoItem) ((ERSEmployeeEditSavedActivity) target).expenseItems.get(lineCount);
                    String claimType = item.maxEntryValue;
                    ERSEmployeeEditSavedActivity.recalculateExpenseAmounts((ERSEmployeeEditSavedActivity) target, s, claimType, editText);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
                
        }
    }
}
