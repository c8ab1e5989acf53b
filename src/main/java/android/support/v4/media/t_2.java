package android.support.v4.media;

import android.content.Context;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.maps.internal.zzbz;

import mapinternal.MapCreator;

/**
 * Shrunk helper: small static utilities under short names, each handed on to the library class
 * that does the work.
 */
public final class t_2 {

    private t_2() {
    }

    /** r: the maps SDK's remote creator for the context; throws when Play services are missing. */
    public static MapCreator r(Context context) throws GooglePlayServicesNotAvailableException {
        return new MapCreator(zzbz.zza(context));
    }

    /** d: a new view model by its no-argument constructor (the library's NewInstanceFactory). */
    public static androidx.lifecycle.ViewModel d(Class modelClass) {
        return new androidx.lifecycle.ViewModelProvider.NewInstanceFactory().create(modelClass);
    }
}
