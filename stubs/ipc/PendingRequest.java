/*
 * Stand-in for a request of the push messaging library's IPC client (firebase-messaging is not
 * served here): its id, the message that carries it, and how it ended.
 */
package ipc;

import android.os.Message;

public final class PendingRequest {
    public final int requestId;
    public final Message message;
    public IpcException error;
    public boolean done;

    public PendingRequest(int requestId, Message message) {
        this.requestId = requestId;
        this.message = message;
        message.arg1 = requestId;
    }

    public synchronized void fail(IpcException error) {
        this.error = error;
        this.done = true;
        notifyAll();
    }
}
