/*
 * Builds a fingerprint prompt: the constructor assembles an AlertDialog builder with a custom
 * view, starts a fingerprint scan at once through an AuthSession, and routes the scan's outcome to
 * a FingerprintStatusUpdater that redraws this dialog's icon and message. show() creates the
 * AlertDialog lazily. The listener field must be assigned before a scan result arrives, because
 * the updater forwards outcomes to it.
 */
package app.dialog;

import auth.AuthSession;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Common.DrawerDismissListener;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import app.approval.ui.DialogClickListener;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FingerprintDialog {
    public final AppCompatImageView icon;
    public final TextView message;
    public final AuthSession cancelSignal;
    /**
     * Stays null until show() first runs; FingerprintStatusUpdater.close checks for null before
     * dismissing.
     */
    public AlertDialog dialog;
    public final AlertDialog.Builder builder;
    public FingerprintStatusListener listener;

    static {
        // Runs once when the class loads, so vector drawables referenced from resources can be
        // used by the compat widgets before any dialog is inflated.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public FingerprintDialog(Activity activity) {
        this.builder = new AlertDialog.Builder(activity, R.style.FingerprintDialog);
        DialogClickListener cancelListener = new DialogClickListener(12, this);
        this.builder.setNegativeButton(this.builder.getContext().getText(android.R.string.cancel), cancelListener);
        this.builder.setOnDismissListener(new DrawerDismissListener(3, this));

        View inflate = activity.getLayoutInflater().inflate(R.layout.dialog_fingerprint, null);
        this.icon = (AppCompatImageView) inflate.findViewById(R.id.fingerprintIcon);
        this.message = (TextView) inflate.findViewById(R.id.fingerprintMessage);
        this.builder.setView(inflate);
        AuthSession controller = new AuthSession();
        controller.mode = 3;
        controller.state = 0;
        // The callback keeps a reference back to this session and reports through its
        // statusListener, which is assigned only at the end of this constructor.
        controller.callback = new FingerprintAuthCallback(controller);
        FingerprintManagerCompat from = FingerprintManagerCompat.from(activity);
        controller.manager = from;
        // Keeping the signal on the session keeps a handle to the running scan, since
        // CancellationSignal.cancel is how a FingerprintManagerCompat scan is stopped.
        CancellationSignal signal = new CancellationSignal();
        controller.signal = signal;
        // Fingerprint authentication starts as soon as the dialog is built
        from.authenticate(null, 0, signal, (FingerprintManagerCompat.AuthenticationCallback) controller.callback, null);
        this.cancelSignal = controller;
        this.cancelSignal.statusListener = new FingerprintStatusUpdater(this, activity);
    }

    public final void show() {
        // Creating the AlertDialog only once means repeated show() calls reuse the same dialog
        // instead of building a new one each time.
        if (this.dialog == null) {
            this.dialog = this.builder.create();
        }
        this.dialog.show();
    }
}
