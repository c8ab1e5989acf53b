/*
 * Supplies a new empty MutableLiveData each time it is invoked, for use as a lazy initializer;
 * DEFAULT and ALTERNATE are shared instances.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class LiveDataFactory extends Lambda implements kotlin.jvm.functions.Function0 {
    public static final LiveDataFactory ALTERNATE;
    public static final LiveDataFactory DEFAULT;
    public final int kind;
    public final Object invoke() {
        // Both kinds build an identical empty MutableLiveData, so picking DEFAULT or ALTERNATE
        // makes no difference to callers.
        switch (this.kind){
            case 0:
                final MutableLiveData liveData=new MutableLiveData();
                return liveData;
            default:
                final MutableLiveData alternateLiveData=new MutableLiveData();
                return alternateLiveData;
        }
    }

    static {
        DEFAULT = new LiveDataFactory(0);
        ALTERNATE = new LiveDataFactory(1);
    }

    public LiveDataFactory(int kind) {
        // Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
        super(0);
        this.kind=kind;
    }
}
