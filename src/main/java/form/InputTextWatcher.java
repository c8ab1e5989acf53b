/*
 * Stores the trimmed text of one form field into FormAdapter's static maps after every edit, keyed
 * by the row it was created for.
 */
package form;

import android.text.Editable;
import android.text.TextWatcher;

public final class InputTextWatcher
        implements TextWatcher {
    public final int column;
    public final int row;

    public InputTextWatcher(int row, int column) {
        this.column = column;
        this.row = row;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        // Column 0 goes to firstColumnTexts and any other value to secondColumnTexts; FormAdapter
        // creates watchers with 0 and 1.
        switch (column) {
            case 0: {
                FormAdapter.firstColumnTexts.put(row, editable.toString().trim());
                return;
            }
            default: {
                FormAdapter.secondColumnTexts.put(row, editable.toString().trim());
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int n, int n2, int n3) {
    }
}
