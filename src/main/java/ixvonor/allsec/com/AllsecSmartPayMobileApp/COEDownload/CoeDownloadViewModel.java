/*
 * Holds the request values and two LiveData channels for the certificate download screen. Each
 * channel is a pair of lazies: one builds a MutableLiveData through a shared
 * ViewModelStoreFactory, and a LazyStoreGetter reads it back, so each getter returns one instance
 * for the life of this view model.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

import com.android.volley.toolbox.StreamResponse;

import kotlin.Lazy;

import org.json.JSONObject;

public final class CoeDownloadViewModel extends ViewModel {
    public String certificateCode;
    public Context appContext;
    public String CompanyCode;
    public String CompanyId;
    /**
     * Built on first access; getListResult and getDefaultStore both reach it through
     * defaultStoreValue, so they return the same object.
     */
    public final Lazy defaultStore = LazyKt.lazy(ViewModelStoreFactory.secondFactory);
    public final Lazy defaultStoreValue = LazyKt.lazy(new LazyStoreGetter(this, 1));
    public String EmployeeId;
    public String downloadFileName;
    public String EmployeeCode;
    public final Lazy primaryStore = LazyKt.lazy(ViewModelStoreFactory.defaultFactory);
    /**
     * Index 0 makes the getter read primaryStore, the instance behind getDownloadResult.
     */
    public final Lazy primaryStoreValue = LazyKt.lazy(new LazyStoreGetter(this, 0));
    public String reason;
    public String Session_Key;

    /**
     * appContext must be assigned before this is called; otherwise it throws instead of returning
     * null.
     */
    public final Context getContext() {
        Context context = this.appContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appContext");
        throw null;
    }

    /** The downloaded certificate file. */
    public final MutableLiveData<StreamResponse> getDownloadResult() {
        return (MutableLiveData<StreamResponse>) this.primaryStoreValue.getValue();
    }

    /** The certificate list ("RequestDetails" of the list reply). */
    public final MutableLiveData<JSONObject> getListResult() {
        return (MutableLiveData<JSONObject>) this.defaultStoreValue.getValue();
    }

    public final MutableLiveData<JSONObject> getDefaultStore() {
        return getListResult();
    }
}
