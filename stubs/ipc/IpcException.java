/*
 * Stand-in for the request error of the push messaging library's IPC client (firebase-messaging
 * is not served here).
 */
package ipc;

public final class IpcException extends Exception {
    public IpcException(String message, Throwable cause) {
        super(message, cause);
    }
}
