package mapinternal;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

/**
 * Stand-in for the maps SDK's binder proxy base: parcels headed by the interface descriptor, sent
 * to the remote delegate under a transaction code.
 */
public class DelegateProxy implements IInterface {
    public final IBinder remote;
    public final String descriptor;

    public DelegateProxy(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    @Override
    public IBinder asBinder() {
        return this.remote;
    }

    /** A new request parcel, headed by the interface descriptor. */
    public final Parcel obtainParcel() {
        Parcel data = Parcel.obtain();
        data.writeInterfaceToken(this.descriptor);
        return data;
    }

    /** Sends the request under the code and returns the reply, which the caller recycles. */
    public final Parcel transactForReply(Parcel data, int code) throws RemoteException {
        Parcel reply = Parcel.obtain();
        try {
            this.remote.transact(code, data, reply, 0);
            reply.readException();
            return reply;
        } catch (RuntimeException e) {
            reply.recycle();
            throw e;
        } finally {
            data.recycle();
        }
    }

    /** Sends the request under the code; the reply is only checked for an exception. */
    public final void transact(Parcel data, int code) throws RemoteException {
        transactForReply(data, code).recycle();
    }
}
