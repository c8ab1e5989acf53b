/*
 * Routes a keyboard editor action from a text field to one of two static edit-screen handlers,
 * with a CheckBox and an EditText captured at construction. The handler's boolean is returned,
 * telling the TextView whether the action was consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

public final class EditorActionHandler implements TextView.OnEditorActionListener {
    // Selects which editor-action handler of the edit screen runs.
    public final int kind;
    public final CheckBox checkBox;
    public final EditText editText;

    /**
     * kind is the third argument: 0 runs onLineItemKey, and any other value runs onDynamicFormKey.
     */
    public EditorActionHandler(CheckBox checkBox, EditText editText, int i) {
        this.kind = i;
        this.checkBox = checkBox;
        this.editText = editText;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        switch (this.kind) {
            case 0:
                return EvsaVio_EditActivity.onLineItemKey(this.checkBox, this.editText, textView, i, keyEvent);
            default:
                return EvsaVio_EditActivity.onDynamicFormKey(this.checkBox, this.editText, textView, i, keyEvent);
        }
    }
}
