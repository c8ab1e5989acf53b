/*
 * Dispatches messages in three ways, chosen by the constructor that sets kind: it dismisses a
 * PopupHolder's popup, relays dialog button clicks and dismissals, or drains a BroadcastManager's
 * pending queue on a given Looper. handleMessage casts target back according to kind, so the two
 * must match.
 */
package app.directory;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.measurement.TwoValueCallback;

import app.broadcast.BroadcastManager;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Adapters.AttendanceVPI.ExtendedHours.ExtendedHoursUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public final class MessageHandler extends Handler {
    /**
     * Holds a PopupHolder, a WeakReference to a DialogInterface, or a BroadcastManager, depending
     * on which constructor set kind.
     */
    public final Object target;
    // 0: popup dismissal, 1: dialog button clicks, 2: pending broadcast delivery
    public final int kind;

    

    public MessageHandler(PopupHolder popupHolder) {
        super();
        kind=0;
        target = popupHolder;
    }

    public MessageHandler(DialogInterface dialogInterface) {
        super();
        kind=1;
        // Held weakly so this handler does not keep the dialog reachable; once the reference is
        // cleared, listeners receive a null dialog.
        target = new WeakReference(dialogInterface);
    }

    public MessageHandler(BroadcastManager broadcastManager, Looper looper) {
        super(looper);
        kind=2;
        target = broadcastManager;
    }

    @Override
    public final void handleMessage(Message message) {
        switch(kind) {
            case 0:
                // Only what 100 acts, and only when a popup exists and is showing; any other code
                // is ignored.
                if(message.what == 100) {
                    if (((PopupHolder) target).popup != null && ((PopupHolder) target).popup.isShowing()) {
                        ((PopupHolder) target).popup.dismiss();
                    }
                }
                break;
            case 1:
                switch (message.what) {
                    // For the three button codes, obj must be the OnClickListener, which is called
                    // with the dialog and the button code; for what 1, obj must be the dialog
                    // itself.
                    case DialogInterface.BUTTON_POSITIVE:
                    case DialogInterface.BUTTON_NEUTRAL:
                    case DialogInterface.BUTTON_NEGATIVE:
                        ((DialogInterface.OnClickListener) message.obj)
                                .onClick(((WeakReference<DialogInterface>) target).get(), message.what);
                        break;
                    case 1:
                        ((DialogInterface) message.obj).dismiss();
                        break;
                }
                break;
            default:
                if (message.what == 1)
                    do {
                        final int drawCount;
                        final TwoValueCallback[] drawsAsInts;
                        // The queue is copied and cleared while the receivers lock is held, so
                        // entries added during processing wait for the next pass; the loop returns
                        // once a pass finds the queue empty.
                        synchronized (((BroadcastManager) target).receivers) {
                            drawCount = ((BroadcastManager) target).pendingIntents.size();
                            if (drawCount <= 0) {
                                return;
                            }
                            drawsAsInts = new TwoValueCallback[drawCount];
                            ((BroadcastManager) target).pendingIntents.toArray(drawsAsInts);
                            ((BroadcastManager) target).pendingIntents.clear();
                        }
                        for (int drawIndex = 0; drawIndex < drawCount; drawIndex++) {
                            final TwoValueCallback intentInfo = drawsAsInts[drawIndex];
                            final ArrayList receivers = (ArrayList) intentInfo.second;
                            if (receivers.size() > 0) {
                                ExtendedHoursUtils.requireNull(receivers.get(0));
                                throw null;
                            }
                        }
                    } while (true);
                // On this kind, any code other than 1 falls through to the default Handler
                // behaviour.
                super.handleMessage(message);
                return;
        }
    }
}
