/*
 * Cleans up when a dialog closes, and mode decides how obj is read. In modes 0 and 1 the voice
 * dialog's speech recognizer is shut down, for either drawer type. Mode 2 does nothing, and any
 * other mode cancels a pending fingerprint check. Mode and obj must agree, because obj is cast
 * without a check.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import android.content.DialogInterface;

import auth.AuthSession;
import app.dialog.FingerprintDialog;

public final class DrawerDismissListener
        implements DialogInterface.OnDismissListener {
    /**
     * Modes 0 and 1 expect a drawer, 2 ignores obj, and any other value expects a
     * FingerprintDialog.
     */
    public final int mode;
    public final Object obj;

    public DrawerDismissListener(int mode, Object obj) {
        this.mode = mode;
        this.obj = obj;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        switch (mode) {
            case 0: {
                SlidingDrawer drawer = (SlidingDrawer) obj;
                // cancel and stopListening end any session in progress before destroy releases the
                // recognizer, which must not be used again afterwards.
                drawer.speechRecognizer.cancel();
                drawer.speechRecognizer.stopListening();
                drawer.speechRecognizer.destroy();
                break;
            }
            case 1: {
                SlidingDrawer_New drawer = (SlidingDrawer_New) obj;
                drawer.speechRecognizer.cancel();
                drawer.speechRecognizer.stopListening();
                drawer.speechRecognizer.destroy();
                break;
            }
            case 2:
                break;
            default:
                FingerprintDialog fingerprintDialog = (FingerprintDialog) obj;
                AuthSession authSession = fingerprintDialog.cancelSignal;
                // Both null checks make a dismissal that happens before authentication starts a
                // no-op.
                if (authSession != null) {
                    androidx.core.os.CancellationSignal signal = (androidx.core.os.CancellationSignal) authSession.signal;
                    if (signal != null) {
                        signal.cancel();
                    }
                }
                break;
        }
    }
}
