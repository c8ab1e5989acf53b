/*
 * Handles the buttons of the removal dialog that ItemClickListener builds. Action 0 dismisses the
 * dialog, removes the slot at owner.position from the adapter's list as an index
 * (ArrayList.remove(int)), and refreshes the list. Any other action only dismisses.
 */
package app.attachment2;

import android.content.DialogInterface;

import java.util.ArrayList;

public final class ConfirmClickListener implements DialogInterface.OnClickListener {

    public final ItemClickListener owner;
    public final int action;

    public ConfirmClickListener(ItemClickListener owner, int action) {

        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {

        switch (action) {

            case 0:
                dialog.dismiss();

                // Remove the item and refresh the list
                ((ArrayList) owner.host.items).remove(owner.position);
                owner.host.notifyDataSetChanged();
                break;

            default:
                dialog.dismiss();
                break;

        }
    }
}
