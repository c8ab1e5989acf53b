/*
 * Handles messages on a given looper, with behaviour chosen by mode. In mode 0 each message's
 * object is read as a task result and its what code is checked. Any other mode passes the message
 * to Handler's default handling.
 */
package app.async;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class EventHandler extends Handler {
    public final int mode;

    public EventHandler(Looper looper, int mode) {
        super(looper);
        this.mode = mode;
    }

    @Override
    public void handleMessage(Message message) {
        switch (mode) {
            case 0:
                TaskResult result = (TaskResult) message.obj;
                int i = message.what;
                // Results and progress updates are not supported here.
                if (i == 1) {
                    result.getClass();
                    throw null;
                } else if (i == 2) {
                    result.getClass();
                    throw null;
                }
                // In mode 0, what codes other than 1 and 2 are dropped silently.
                break;
            default:
                super.handleMessage(message);
        }
    }

    /**
     * When a callback is given, Handler calls it first. handleMessage above runs only if the
     * callback returns false.
     */
    public EventHandler(Looper looper, Handler.Callback callback, int mode) {
        super(looper, callback);
        this.mode = mode;
    }
}
