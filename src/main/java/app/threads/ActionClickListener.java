/*
 * Handles taps on an AttachmentAdapter row. Kind 0 shows a cancelable confirmation dialog whose Ok
 * button, through DialogActionListener kind 0, removes the row at position. Any other kind reads
 * that row's uri and hands it to CallbackRunnable kind 0 on a new thread, so the click returns at
 * once.
 */
package app.threads;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursDialogListener;

import android.net.Uri;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Chooses the action: 0 confirms removal, and every other value opens the attachment.
     */
    public final int kind;
    public final AttachmentAdapter adapter;
    /**
     * Index into adapter.items, fixed when the listener is built; it must still be in range when
     * the row is tapped.
     */
    public final int position;

    public ActionClickListener(AttachmentAdapter adapter, int position, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        int position = this.position;
        AttachmentAdapter adapter = this.adapter;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(adapter.getContext());
                alertDialogBuilder.setCancelable(true);
                alertDialogBuilder.setMessage("Are you sure want to Remove ?");
                // position and kind 0 make the Ok button remove this row later, after the dialog
                // is answered.
                alertDialogBuilder.setPositiveButton("Ok", new DialogActionListener(position, 0, adapter));
                alertDialogBuilder.setNegativeButton("Cancel", new ExtendedHoursDialogListener(27));
                alertDialogBuilder.create().show();
                return;
            default:
                Intrinsics.checkNotNullParameter(adapter, "adapter");
                // The uri is read on the UI thread at tap time, so the new thread holds that uri
                // even if the list changes afterward.
                Uri uri = adapter.items.get(position).uri;
                // Opens the attachment from a background thread
                new Thread(new CallbackRunnable(0, adapter, uri)).start();
                return;
        }
    }
}
