package approval;

import android.app.Dialog;
import android.view.View;

/**
 * The button in the title of the report dialogs that ResponseCallback builds: it closes the
 * dialog. Kind 1 is the table view, 2 the tab-and-field view.
 */
public final class ActionClickListener2 implements View.OnClickListener {
    public final Dialog dialog;
    public final int kind;

    public ActionClickListener2(Dialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
