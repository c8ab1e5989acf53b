/*
 * Holds screen state for the EvsaVio flows, twelve text values, a list and a context, together
 * with lazily created LiveData that EvsaVioResponseListener2 posts server responses into.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

import android.content.Context;

import java.util.ArrayList;

import androidx.lifecycle.ViewModel;
import kotlin.Lazy;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

/**
 * Each *ResponseData Lazy builds a MutableLiveData from LiveDataFactory, and each *ResponseLazy
 * reads one back through EvsaVioLiveDataGetter. Because both defer work until first access,
 * loginResponseLazy may be declared before loginResponseData.
 */
public final class EvsaVioViewModel3 extends ViewModel {
    public String textValue1;
    public String textValue10;
    public String textValue11;
    public String textValue12;
    public String textValue2;
    public String textValue3;
    public String textValue4;
    public String textValue5;
    public String textValue6;
    public String textValue7;
    public String textValue8;
    public String textValue9;
    public ArrayList list;
    /**
     * Public and unset until a caller assigns it; getContext throws until then.
     */
    public Context context;
    /**
     * When first read, each response lazy forces the matching data lazy and yields that same
     * MutableLiveData instance, so observers of either see the same posts. LazyKt.lazy without a
     * mode synchronizes, so each factory runs at most once.
     */
    public final Lazy loginResponseLazy = LazyKt.lazy(new EvsaVioLiveDataGetter(this, 0));
    public final Lazy firstResponseData = LazyKt.lazy(LiveDataFactory.liveDataFactory3);
    public final Lazy firstResponseLazy = LazyKt.lazy(new EvsaVioLiveDataGetter(this, 1));
    public final Lazy secondResponseData = LazyKt.lazy(LiveDataFactory.liveDataFactory4);
    public final Lazy secondResponseLazy = LazyKt.lazy(new EvsaVioLiveDataGetter(this, 2));
    public final Lazy thirdResponseData = LazyKt.lazy(LiveDataFactory.liveDataFactory5);
    public final Lazy thirdResponseLazy = LazyKt.lazy(new EvsaVioLiveDataGetter(this, 3));
    public final Lazy loginResponseData = LazyKt.lazy(LiveDataFactory.liveDataFactory2);

    public EvsaVioViewModel3() {
    }

    public final Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        }
        // Throws UninitializedPropertyAccessException naming c; the trailing throw null never runs
        // and only satisfies the compiler.
        Intrinsics.throwUninitializedPropertyAccessException("c");
        throw null;
    }
}
