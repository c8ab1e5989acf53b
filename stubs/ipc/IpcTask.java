/*
 * Stand-in for a step of the push messaging library's IPC client (firebase-messaging is not served
 * here): kind 1 sends the queued requests over the connection; any other kind unbinds it when
 * nothing is waiting.
 */
package ipc;

public final class IpcTask implements Runnable {
    public final IpcConnection connection;
    public final int kind;

    public IpcTask(IpcConnection connection, int kind) {
        this.connection = connection;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            connection.sendQueued();
        } else {
            connection.unbindIfIdle();
        }
    }
}
