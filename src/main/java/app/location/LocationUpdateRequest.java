/*
 * Parcelable update request carrying a version, a LocationRequestParcel and two optional binder
 * callbacks: an orientation listener and a fused location callback. The constructor turns each raw
 * IBinder into a typed interface. It uses the local object when queryLocalInterface finds one for
 * the descriptor, and otherwise wraps the binder in a proxy. writeToParcel reverses this by
 * writing each callback's asBinder, so a null callback is written as a null binder.
 */
package app.location;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import app.location.api.DeviceOrientationListener;
import app.location.api.DeviceOrientationListenerProxy;
import app.parcel.ParcelWriter;
import app.parcel.ParcelableBase;

import parcel.ParcelCreator;

public final class LocationUpdateRequest extends ParcelableBase {
    public static final Parcelable.Creator<LocationUpdateRequest> CREATOR = new ParcelCreator(21);

    /**
     * Null when no callback binder was given.
     */
    public final FusedLocationProviderCallback locationCallback;
    public final LocationRequestParcel request;
    /**
     * Null when no orientation binder was given.
     */
    public final DeviceOrientationListener orientationListener;
    public final int version;

    public LocationUpdateRequest(int version, LocationRequestParcel request, IBinder iBinder, IBinder iBinder2) {
        this.version = version;
        this.request = request;
        FusedLocationProviderCallback fusedLocationProviderCallback = null;
        DeviceOrientationListener deviceOrientationListener;
        if (iBinder == null) {
            deviceOrientationListener = null;
        } else {
            // queryLocalInterface returns an object only when the binder lives in this process and
            // matches the descriptor. Otherwise the binder is wrapped in a proxy that calls across
            // processes.
            IInterface orientationInterface = iBinder.queryLocalInterface("com.google.android.gms.location.IDeviceOrientationListener");
            deviceOrientationListener = orientationInterface instanceof DeviceOrientationListener
                    ? (DeviceOrientationListener) orientationInterface
                    : new DeviceOrientationListenerProxy(iBinder, "com.google.android.gms.location.IDeviceOrientationListener", 2);
        }
        this.orientationListener = deviceOrientationListener;
        if (iBinder2 != null) {
            IInterface queryLocalInterface = iBinder2.queryLocalInterface("com.google.android.gms.location.internal.IFusedLocationProviderCallback");
            if (queryLocalInterface instanceof FusedLocationProviderCallback) {
                fusedLocationProviderCallback = (FusedLocationProviderCallback) queryLocalInterface;
            } else {
                fusedLocationProviderCallback = new FusedLocationProviderCallbackProxy(iBinder2);
            }
        }
        this.locationCallback = fusedLocationProviderCallback;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int beginObjectHeader = ParcelWriter.beginHeader(parcel, 20293);
        // Declares field 1 with a 4-byte payload, which matches the single int written next.
        ParcelWriter.writeSizeField(parcel, 1, 4);
        parcel.writeInt(version);
        ParcelWriter.writeParcelable(parcel, 2, request, flags);
        DeviceOrientationListener listener = this.orientationListener;
        IBinder iBinder = null;
        // A missing listener is written as a null binder in field 3, so the receiver rebuilds it
        // as null.
        ParcelWriter.writeBinder(parcel, 3, listener == null ? null : listener.asBinder());
        FusedLocationProviderCallback callback = this.locationCallback;
        if (callback != null) {
            iBinder = callback.asBinder();
        }
        ParcelWriter.writeBinder(parcel, 4, iBinder);
        ParcelWriter.finishHeader(parcel, beginObjectHeader);
    }
}
