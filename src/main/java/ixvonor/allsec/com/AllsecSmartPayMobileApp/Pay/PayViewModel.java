package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.content.Context;

import kotlin.Lazy;
import app.common.KotlinRuntime;

public final class PayViewModel extends androidx.lifecycle.a0_2 {
    public Context context;
    /**
     * Each producer lazy wraps its base lazy through ViewModelProducerLazyInitializer:
     * ownerProducerLazy (mode 1) reads ownerLazy, and factoryProducerLazy (mode 0) reads
     * factoryLazy.
     */
    public final Lazy ownerLazy = KotlinRuntime.lazy(LiveDataFactory.FACTORY_6);
    public final Lazy ownerProducerLazy = KotlinRuntime.lazy(new ViewModelProducerLazyInitializer(this, 1));
    public final Lazy factoryLazy = KotlinRuntime.lazy(LiveDataFactory.FACTORY_10);
    public final Lazy factoryProducerLazy = KotlinRuntime.lazy(new ViewModelProducerLazyInitializer(this, 0));
    public String title;
    public String subtitle;
    public String message;
    public String status;
    public String dateRange;

    /**
     * context must be assigned before this call. Otherwise it throws, naming the property
     * "mcontext".
     */
    public final Context getContext() {
        Context context = this.context;
        if (context == null) {
            KotlinRuntime.throwUninitializedPropertyAccessException("mcontext");
            throw null;
        }
        return context;
    }

}
