/*
 * Function objects that give each typed lazy of AssociateAvailabilityCaptureViewModel the same
 * MutableLiveData as its untyped partner.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

/**
 * Universal resolver for [AssociateAvailabilityCaptureViewModel]'s four LiveData fields.
 *
 * [kind == 0] → value of [AssociateAvailabilityCaptureViewModel.firstLiveData]
 * [kind == 1] → value of [AssociateAvailabilityCaptureViewModel.secondLiveData]
 * [kind == 2] → value of [AssociateAvailabilityCaptureViewModel.thirdLiveData]
 * [kind == 3] → value of [AssociateAvailabilityCaptureViewModel.fourthLiveData]
 */
public final class LiveDataResolver extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    /**
     * Read only when invoke first runs, so the owner's lazies need not have been touched when the
     * resolver is built.
     */
    public final AssociateAvailabilityCaptureViewModel owner;

    public LiveDataResolver(AssociateAvailabilityCaptureViewModel owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return resolveLiveData();
    }

    /**
     * getValue creates the LiveData on first access from either field and returns the cached one
     * after that. Any kind outside 0 to 2 resolves to fourthLiveData.
     */
    public final MutableLiveData resolveLiveData() {
        switch (kind) {
            case 0: return (MutableLiveData) owner.firstLiveData.getValue();
            case 1: return (MutableLiveData) owner.secondLiveData.getValue();
            case 2: return (MutableLiveData) owner.thirdLiveData.getValue();
            default: return (MutableLiveData) owner.fourthLiveData.getValue();
        }
    }
}
