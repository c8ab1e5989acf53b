/*
 * Function objects that return the MutableLiveData held by one of the V1 view model's four untyped
 * lazies, so each typed lazy resolves to the same instance as its untyped partner.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Schedule.AssociateAvailabilityCapture.AssociateAvailabilityCapture_V1;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

/**
 * Universal resolver for [AssociateAvailabilityCaptureV1ViewModel]'s four LiveData fields.
 *
 * [kind == 0] → value of [AssociateAvailabilityCaptureV1ViewModel.firstLiveData]
 * [kind == 1] → value of [AssociateAvailabilityCaptureV1ViewModel.secondLiveData]
 * [kind == 2] → value of [AssociateAvailabilityCaptureV1ViewModel.thirdLiveData]
 * [kind == 3] → value of [AssociateAvailabilityCaptureV1ViewModel.fourthLiveData]
 */
public final class V1LiveDataResolver extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int kind;
    /**
     * Read only when the lazy first calls invoke, not at construction, so the view model's fields
     * need not be set up yet when this resolver is made.
     */
    public final AssociateAvailabilityCaptureV1ViewModel owner;

    public V1LiveDataResolver(AssociateAvailabilityCaptureV1ViewModel owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return resolveLiveData();
    }

    /**
     * getValue forces the untyped lazy if it has not run yet, so the LiveData is created on first
     * access through either field. Kinds outside 0 to 2 fall through to fourthLiveData.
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
