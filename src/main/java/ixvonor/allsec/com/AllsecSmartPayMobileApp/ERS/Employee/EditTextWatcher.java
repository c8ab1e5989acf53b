package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.widget.EditText;

import androidx.core.view.ViewCompat;

import app.reimbursement.model.ClaimInfoItem;

import com.google.android.material.textfield.TextInputLayout;

/**
 * One watcher serves two unrelated targets. Only the constructor sets mode, so it is always 0 or
 * 1, and it picks the branch in afterTextChanged.
 */
public final class EditTextWatcher implements TextWatcher {
    public final int mode;
    /**
     * Typed as KeyEvent.Callback because both an Activity and a View implement it. Each branch
     * casts it back to its own type.
     */
    public final KeyEvent.Callback target;
    /**
     * Mode 0 keeps the item position here and never changes it. Mode 1 keeps the last line count
     * it saw.
     */
    public int lineCount;
    public final EditText editText;

    // Mode 0: watches a field of ERSEmployeeEditSavedActivity; lineCount holds the item position
    public EditTextWatcher(ERSEmployeeEditSavedActivity activity, int lineCount, EditText editText) {
        this.mode = 0;
        this.target = activity;
        this.lineCount = lineCount;
        this.editText = editText;
    }

    // Mode 1: watches the edit text of a TextInputLayout
    public EditTextWatcher(TextInputLayout lay, EditText edt) {
        this.mode = 1;
        this.target = lay;
        this.editText = edt;
        this.lineCount = edt.getLineCount();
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
                
            case 1:
                // Updates the TextInputLayout and restores its minimum height when the line count drops
                TextInputLayout layout = (TextInputLayout) target;
                boolean isServerError = !layout.M0;
                layout.u(isServerError, false);
                
                if (layout.w) {
                    layout.n(s);
                }
                
                if (layout.E) {
                    layout.v(s);
                }
                
                int currentLineCount = editText.getLineCount();
                // Only a drop in lines resets the minimum height. Growth just updates the stored
                // count.
                if (currentLineCount != lineCount) {
                    if (currentLineCount < lineCount) {
                        int minHeight = ViewCompat.getMinimumHeight(editText);
                        int targetHeight = layout.F0;
                        if (minHeight != targetHeight) {
                            editText.setMinimumHeight(targetHeight);
                        }
                    }
                    // Stored even after growth, so the next drop is measured against the latest
                    // count.
                    lineCount = currentLineCount;
                }
                break;
        }
    }
}
