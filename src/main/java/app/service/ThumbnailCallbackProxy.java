/*
 * Client-side binder proxy for thumbnail and preview callbacks. Each method writes its arguments
 * into a request parcel from obtainRequest: a strong interface, a string, an int, then a second
 * strong interface. It sends the parcel with transact under a fixed code and reads one strong
 * binder back. The write order must match the order the remote side reads.
 * ObjectWrapperFactory.asInterface wraps the returned binder, and the reply parcel is recycled
 * before returning.
 */
package app.service;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import binder.ParcelHelper;

import support.RemoteProxy;

import wrapper.ObjectWrapperFactory;

public final class ThumbnailCallbackProxy extends RemoteProxy {

    public ThumbnailCallbackProxy(IBinder binder, String descriptor, int i) {

        super(binder, descriptor, i);
    }

    public final wrapper.RemoteObjectWrapper openThumbnailCallback(wrapper.RemoteObjectWrapper objectWrapper, String name, int imgWidth, wrapper.RemoteObjectWrapper objectWrapper2) throws RemoteException {

        Parcel trackBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(trackBegin, objectWrapper);
        trackBegin.writeString(name);
        trackBegin.writeInt(imgWidth);
        ParcelHelper.writeStrongInterface(trackBegin, objectWrapper2);
        // Transaction code 2; openPreviewCallback has the same layout but sends code 3.
        Parcel trackEnd = this.transact(trackBegin, 2);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(trackEnd.readStrongBinder());
        // The binder is read before recycle, because the parcel cannot be used after it is
        // recycled.
        trackEnd.recycle();
        return interface1;
    }

    public final wrapper.RemoteObjectWrapper openPreviewCallback(wrapper.RemoteObjectWrapper objectWrapper, String name, int imgWidth, wrapper.RemoteObjectWrapper objectWrapper2) throws RemoteException {

        Parcel trackBegin = this.obtainRequest();
        ParcelHelper.writeStrongInterface(trackBegin, objectWrapper);
        trackBegin.writeString(name);
        trackBegin.writeInt(imgWidth);
        ParcelHelper.writeStrongInterface(trackBegin, objectWrapper2);
        Parcel trackEnd = this.transact(trackBegin, 3);
        wrapper.RemoteObjectWrapper interface1 = ObjectWrapperFactory.asInterface(trackEnd.readStrongBinder());
        trackEnd.recycle();
        return interface1;
    }
}
