/*
 * Client-side proxy for the notification side-channel binder interface. Each call obtains a pooled
 * Parcel, writes the interface token and then its arguments in a fixed order, and sends the parcel
 * to the remote binder. The transaction uses the one-way flag and no reply parcel. The parcel is
 * recycled in finally, even when transact throws.
 */
package notification.sidechannel;

import android.app.Notification;
import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;
import android.support.v4.app.INotificationSideChannel;

public final class NotificationSideChannelProxy implements INotificationSideChannel
{

    /**
     * Binder that receives every transaction and is returned by asBinder.
     */
    public IBinder remote;

    @Override
    public final IBinder asBinder()
    {
        return remote;
    }

    @Override
	public final void cancel(String s, int i, String s1)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeString(s);
            parcel.writeInt(i);
            parcel.writeString(s1);
            // Flag 1 is IBinder.FLAG_ONEWAY, so the call returns without waiting for the remote
            // side.
            remote.transact(2, parcel, null, 1);
        }
        finally
        {
            parcel.recycle();
        }
    }

    @Override
	public final void cancelAll(String s)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeString(s);
            remote.transact(3, parcel, null, 1);
        }
        finally
        {
            parcel.recycle();
        }
    }

    @Override
	public final void notify(String s, int i, String s1, Notification notification)
        throws RemoteException
    {
        Parcel parcel = Parcel.obtain();
        try
        {
            parcel.writeInterfaceToken(DESCRIPTOR);
            parcel.writeString(s);
            parcel.writeInt(i);
            parcel.writeString(s1);
            // A leading int of 1 or 0 tells the reader whether a Notification follows.
            if(notification != null)
            {
                parcel.writeInt(1);
                notification.writeToParcel(parcel, 0);
            } else
            {
                parcel.writeInt(0);
            }
            remote.transact(1, parcel, null, 1);
        }
        finally
        {
            parcel.recycle();
        }
    }
}
