/*
 * Stand-in for the service connection of the push messaging library's IPC client
 * (firebase-messaging is not served here): the bound service's messenger, its state (0 idle,
 * 1 binding, 2 bound, 3 unbinding, 4 failed), the requests waiting to be sent and those waiting
 * for their reply.
 */
package ipc;

import android.content.Context;
import android.os.RemoteException;
import android.util.SparseArray;

import java.util.ArrayDeque;

import binder.RemoteServiceProxy;

public final class IpcConnection {
    public final Client client;
    public RemoteServiceProxy transport;
    public int state;
    public final ArrayDeque<PendingRequest> queue = new ArrayDeque<>();
    public final SparseArray<PendingRequest> pendingRequests = new SparseArray<>();

    /** The client that owns the connection: its context and the executor its steps run on. */
    public static final class Client {
        public final Context context;
        public final Object executor;

        public Client(Context context, Object executor) {
            this.context = context;
            this.executor = executor;
        }
    }

    public IpcConnection(Client client) {
        this.client = client;
    }

    /** Sends each queued request to the bound service; its reply is awaited under its id. */
    public synchronized void sendQueued() {
        while (state == 2 && !queue.isEmpty()) {
            PendingRequest request = queue.poll();
            pendingRequests.put(request.requestId, request);
            try {
                transport.messenger.send(request.message);
            } catch (RemoteException e) {
                fail(2, e.getMessage());
                return;
            }
        }
    }

    /** Fails every waiting request with the message and leaves the connection failed. */
    public synchronized void fail(int code, String message) {
        state = 4;
        IpcException error = new IpcException(message, null);
        while (!queue.isEmpty()) {
            queue.poll().fail(error);
        }
        for (int i = 0; i < pendingRequests.size(); i++) {
            pendingRequests.valueAt(i).fail(error);
        }
        pendingRequests.clear();
    }

    /** With nothing queued or awaited, the bound connection is let go. */
    public synchronized void unbindIfIdle() {
        if (state == 2 && queue.isEmpty() && pendingRequests.size() == 0) {
            state = 3;
            transport = null;
            state = 0;
        }
    }
}
