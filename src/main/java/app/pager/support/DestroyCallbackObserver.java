/*
 * Cancels a pending callback when its lifecycle owner is destroyed. On ON_DESTROY it removes every
 * queued post of callback from handler and then unregisters itself, so it acts only once; all
 * other events are ignored.
 */
package app.pager.support;

import android.os.Handler;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import app.dispatch.TaskDispatcher;

public final class DestroyCallbackObserver implements LifecycleEventObserver {
    public final Runnable callback;
    public final Handler handler;

    public DestroyCallbackObserver(Handler handler, TaskDispatcher callback) {
        this.handler = handler;
        this.callback = callback;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            handler.removeCallbacks(callback);
            source.getLifecycle().removeObserver(this);
        }
    }
}
