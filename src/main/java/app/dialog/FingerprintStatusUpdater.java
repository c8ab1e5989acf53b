/*
 * Turns fingerprint scan outcomes into changes on a FingerprintDialog's views and passes some of
 * them on to the dialog's own listener. It is installed as the AuthSession's status listener, so
 * FingerprintAuthCallback calls close on a scan error, showSuccess on a match and showError on a
 * rejected finger.
 */
package app.dialog;

import app.dispatch.TaskDispatcher;

import android.content.Context;
import android.os.Handler;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.res.ResourcesCompat;

import androidx.core.content.ContextCompat;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.R;

public final class FingerprintStatusUpdater implements FingerprintStatusListener {
    public final FingerprintDialog holder;
    public final Context context;

    public FingerprintStatusUpdater(FingerprintDialog fingerprintDialog, Context context) {
        this.holder = fingerprintDialog;
        this.context = context;
    }

    @Override
    public final void close() {
        // Forwards before dismissing; the dialog is still null if show() was never called, hence
        // the check.
        this.holder.listener.close();
        AppCompatDialog dialog = this.holder.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    public final void showSuccess() {
        AppCompatImageView appCompatImageView = this.holder.icon;
        appCompatImageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_fingerprint_success, null));
        this.holder.message.setText(this.context.getResources().getString(R.string.fingerprint_recognized));
        this.holder.message.setTextColor(ContextCompat.getColor(this.context, R.color.fingerprint_success));
        // The outer listener is told only after the success icon, text and colour are in place.
        this.holder.listener.showSuccess();
    }

    @Override
    public final void showError() {
        AppCompatImageView appCompatImageView = this.holder.icon;
        appCompatImageView.setImageDrawable(ResourcesCompat.getDrawable(this.context.getResources(), R.drawable.ic_fingerprint_error, null));
        this.holder.message.setText(this.context.getResources().getString(R.string.fingerprint_not_recognised));
        this.holder.message.setTextColor(this.context.getResources().getColor(R.color.fingerprint_error));
        // Unlike showSuccess, an error is not forwarded here; instead a task is posted to run one
        // second later on the looper of the thread that called this method.
        new Handler().postDelayed(new TaskDispatcher(20, this), 1000);
    }
}
