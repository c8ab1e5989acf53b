package app.pager.support;

import android.os.Handler;

import androidx.lifecycle.A_2;
import androidx.lifecycle.p_2;
import androidx.lifecycle.w_2;

import app.dispatch.TaskDispatcher;

public final class DestroyCallbackObserver implements w_2 {
    public final Runnable callback;
    public final Handler handler;

    public DestroyCallbackObserver(Handler handler, TaskDispatcher callback) {
        this.handler = handler;
        this.callback = callback;
    }

    /**
     * On destroy, cancels any pending run of callback and unregisters this observer, so neither
     * can fire afterwards.
     */
    @Override
    public void onStateChanged(A_2 source, p_2 event) {
        if (event == p_2.ON_DESTROY) {
            handler.removeCallbacks(callback);
            source.getLifecycle().removeObserver(this);
        }
    }
}
