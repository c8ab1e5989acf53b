package mapinternal;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.maps.internal.zzbz;
import com.google.android.gms.maps.internal.zze;

/**
 * Stand-in for the maps SDK's remote creator: asks the served creator for the fragment delegates
 * and hands back proxies over their binders.
 */
public final class MapCreator {
    public final zze creator;

    public MapCreator(zze creator) {
        this.creator = creator;
    }

    /** The maps SDK's remote creator for the context; throws when Play services are missing. */
    public static MapCreator forContext(Context context) throws GooglePlayServicesNotAvailableException {
        return new MapCreator(zzbz.zza(context));
    }

    public final IMapFragmentDelegate createMapFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        com.google.android.gms.maps.internal.IMapFragmentDelegate delegate = this.creator.zzc(activity);
        return delegate == null ? null : new IMapFragmentDelegate(delegate.asBinder());
    }

    public final IStreetViewFragmentDelegate createStreetViewFragmentDelegate(IObjectWrapper activity) throws RemoteException {
        com.google.android.gms.maps.internal.IStreetViewPanoramaFragmentDelegate delegate = this.creator.zzd(activity);
        return delegate == null ? null : new IStreetViewFragmentDelegate(delegate.asBinder());
    }
}
