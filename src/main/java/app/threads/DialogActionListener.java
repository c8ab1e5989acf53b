/*
 * Handles a dialog button that confirms a list removal. Kind 0 dismisses the dialog, removes the
 * entry at index from an AttachmentAdapter and refreshes the whole list. Any other kind passes
 * index, the dialog and the button value to Form_11_Nominee_ListAdapter.removeItemAt.
 */
package app.threads;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.Form11.Form_11_Nominee_ListAdapter;

import android.content.DialogInterface;

import kotlin.jvm.internal.Intrinsics;

public final class DialogActionListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;
    public final int index;

    /**
     * The parameter order is index, kind, owner; ActionClickListener builds it as (position, 0,
     * adapter).
     */
    public DialogActionListener(int index, int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        int kind = this.kind;
        int index = this.index;
        Object owner = this.owner;
        switch (kind) {
            case 0:
                AttachmentAdapter adapter = (AttachmentAdapter) owner;
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                dialogInterface.dismiss();
                // index was fixed when the dialog was built, so it must still be in range when Ok
                // is pressed.
                adapter.items.remove(index);
                // notifyDataSetChanged redraws every row, which also refreshes the rows that
                // shifted up after the removal.
                adapter.notifyDataSetChanged();
                return;
            default:
                Form_11_Nominee_ListAdapter.removeItemAt((Form_11_Nominee_ListAdapter) owner, index, dialogInterface, i);
        }
    }
}
