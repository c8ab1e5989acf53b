/*
 * Creates the first MutableLiveData for LeaveViewModel's lazy list and detail fields. Kotlin's
 * lazy runs invoke once per field, so each field keeps the object made on its first access.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0 (INSTANCE) backs listLiveData and kind 1 backs detailLiveData. Every call returns a new
 * MutableLiveData.
 */
public final class LeaveLiveDataFactory extends Lambda implements Function0 {
    public final int kind;
    public static final LeaveLiveDataFactory INSTANCE = new LeaveLiveDataFactory(0);
    public static final LeaveLiveDataFactory leaveDetailLiveData = new LeaveLiveDataFactory(1);

    public LeaveLiveDataFactory(int i) {
        // Arity 0 for Kotlin's Lambda base, matching Function0.
        super(0);
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        return i != 0 ? new MutableLiveData() : new MutableLiveData();
    }
}
