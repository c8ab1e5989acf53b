/*
 * Dialog button handler: action 0 submits the rectification held by the ItemClickListener with an
 * empty third argument, and any other action only dismisses the dialog.
 */
package app.actions;

import android.content.DialogInterface;

public final class DialogClickListener implements DialogInterface.OnClickListener {

    public final int action;
    public final ItemClickListener holder;

    public DialogClickListener(ItemClickListener itemClickListener, int i) {
        this.action = i;
        this.holder = itemClickListener;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.action) {
            case 0:
                ItemClickListener itemClickListener = this.holder;
                // target must be a RequestAdapter and extra a String, or these casts throw
                // ClassCastException.
                RequestAdapter.submitRectification((RequestAdapter) itemClickListener.target, (String) itemClickListener.extra, "");
                return;
            default:
                dialogInterface.dismiss();
                return;
        }
    }
}
