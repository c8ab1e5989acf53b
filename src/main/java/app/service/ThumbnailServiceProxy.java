/*
 * Client-side binder proxy for opening thumbnails and previews. Each method fills a request parcel
 * from obtainRequest in a fixed argument order and sends it with transact under its own code: 2
 * for openThumbnail, 4 for openPreview, 7 for openPreviewForced and 8 for
 * openThumbnailWithFallback. Each then reads a single strong binder from the reply and wraps it
 * with ObjectWrapperFactory.asInterface. The reply parcel is recycled before the method returns.
 * Changing a code or the write order breaks agreement with the remote side.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

import support.RemoteProxy;

import wrapper.ObjectWrapperFactory;

public final class ThumbnailServiceProxy extends RemoteProxy {

    public ThumbnailServiceProxy(IBinder binder, String descriptor, int i) {

        super(binder, descriptor, i);
    }

    public final wrapper.RemoteObjectWrapper openPreviewForced(wrapper.RemoteObjectWrapper objectWrapper, String name, boolean flag, long value) throws RemoteException {

        Parcel traceBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(traceBegin, objectWrapper);
        traceBegin.writeString(name);
        // Parcel has no boolean write here, so the flag travels as an int: 1 for true, 0 for
        // false.
        traceBegin.writeInt(flag ? 1 : 0);
        // The long follows the flag, so the receiver must read int then long in that order.
        traceBegin.writeLong(value);
        Parcel traceEnd = this.transact(traceBegin, 7);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(traceEnd.readStrongBinder());
        traceEnd.recycle();
        return interface1;
    }

    public final wrapper.RemoteObjectWrapper openThumbnail(wrapper.RemoteObjectWrapper objectWrapper, String name, int i) throws RemoteException {

        Parcel traceBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(traceBegin, objectWrapper);
        traceBegin.writeString(name);
        traceBegin.writeInt(i);
        // Same layout as openPreview (interface, string, int); only the code differs, 2 here
        // against 4.
        Parcel traceEnd = this.transact(traceBegin, 2);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(traceEnd.readStrongBinder());
        traceEnd.recycle();
        return interface1;
    }

    public final wrapper.RemoteObjectWrapper openThumbnailWithFallback(wrapper.RemoteObjectWrapper objectWrapper, String name, int i, wrapper.RemoteObjectWrapper objectWrapper2) throws RemoteException {

        Parcel traceBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(traceBegin, objectWrapper);
        traceBegin.writeString(name);
        traceBegin.writeInt(i);
        // The second interface comes after the int; this is the only difference from
        // openThumbnail's layout.
        ParcelHelper.writeStrongInterface(traceBegin, objectWrapper2);
        Parcel traceEnd = this.transact(traceBegin, 8);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(traceEnd.readStrongBinder());
        traceEnd.recycle();
        return interface1;
    }

    public final wrapper.RemoteObjectWrapper openPreview(wrapper.RemoteObjectWrapper objectWrapper, String name, int i) throws RemoteException {

        Parcel traceBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(traceBegin, objectWrapper);
        traceBegin.writeString(name);
        traceBegin.writeInt(i);
        Parcel traceEnd = this.transact(traceBegin, 4);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(traceEnd.readStrongBinder());
        traceEnd.recycle();
        return interface1;
    }
}
