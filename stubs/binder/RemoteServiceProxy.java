/*
 * Stand-in for the messenger handle of the push messaging library's IPC client (firebase-messaging
 * is not served here): the bound service's binder as a Messenger.
 */
package binder;

import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;

public final class RemoteServiceProxy {
    public final Messenger messenger;

    public RemoteServiceProxy(IBinder binder) throws RemoteException {
        String descriptor = binder.getInterfaceDescriptor();
        if (!"android.os.IMessenger".equals(descriptor)) {
            throw new RemoteException("Invalid interface descriptor: " + descriptor);
        }
        this.messenger = new Messenger(binder);
    }
}
