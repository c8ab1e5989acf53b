/*
 * Keeps one AutofillId, fixed at construction, in a field typed Object.
 */
package app.autofill;

import android.view.autofill.AutofillId;

public final class AutofillIdHolder {
    public final Object autofillId;

    public AutofillIdHolder(AutofillId autofillId) {
        this.autofillId = autofillId;
    }
}
