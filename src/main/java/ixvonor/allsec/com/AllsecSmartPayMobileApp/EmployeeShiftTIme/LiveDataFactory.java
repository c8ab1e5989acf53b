/*
 * Supplies the initial values for the view model's two lazy LiveData fields. Each invoke returns a
 * new, empty MutableLiveData. Both kinds build the same type, so the two shared instances differ
 * only in their kind value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EmployeeShiftTIme;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataFactory extends Lambda implements Function0 {
    public static final LiveDataFactory primaryFactory = new LiveDataFactory(0);
    public static final LiveDataFactory secondaryFactory = new LiveDataFactory(1);
    public final int kind;

    public LiveDataFactory(int kind) {
        super(0);
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return new MutableLiveData();
            default:
                return new MutableLiveData();
        }
    }
}
