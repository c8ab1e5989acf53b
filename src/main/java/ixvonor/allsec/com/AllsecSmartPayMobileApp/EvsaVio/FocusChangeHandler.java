/*
 * Relays focus changes to one of two static edit-screen handlers, along with a String and an int
 * captured at construction; z is true when the view has just gained focus.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.View;

public final class FocusChangeHandler implements View.OnFocusChangeListener {
    // Selects which focus handler of the edit screen runs.
    public final int kind;
    public final EvsaVio_EditActivity target;
    public final String first;
    public final int value;

    /**
     * The String and the int come before kind, and the int is stored in value.
     */
    public FocusChangeHandler(EvsaVio_EditActivity evsaVio_EditActivity, String str, int i, int i2) {
        this.kind = i2;
        this.target = evsaVio_EditActivity;
        this.first = str;
        this.value = i;
    }

    @Override // android.view.View.OnFocusChangeListener
    public final void onFocusChange(View view, boolean z) {
        switch (this.kind) {
            case 0:
                EvsaVio_EditActivity.onLineItemFocusChange(this.target, this.first, this.value, view, z);
                return;
            default:
                EvsaVio_EditActivity.onDynamicFormFocusChange(this.target, this.first, this.value, view, z);
                return;
        }
    }
}
