/*
 * Supplies one of OverTimeRequestViewModel's lazily created live data holders, chosen by an index
 * fixed at construction. invoke is the Function0 entry point, and each of its cases calls
 * selectLiveData. selectLiveData maps indexes 0 to 5 onto the list, status, delete, error,
 * employee and attachment lazies, and every other index onto the result lazy. Reading a Kotlin
 * Lazy's value creates the holder on first access and returns that same holder on every later
 * read.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider2 extends Lambda implements Function0 {
    /**
     * Fixed for the provider's lifetime, so one instance always yields the same holder.
     */
    public final int index;
    public final OverTimeRequestViewModel owner;

    public LiveDataProvider2(OverTimeRequestViewModel overTimeRequestViewModel, int index) {
        super(0);
        this.index = index;
        this.owner = overTimeRequestViewModel;
    }

    // Returns the owner's live data that belongs to this provider's index.
    public final MutableLiveData selectLiveData() {
        switch (this.index) {
            case 0:
                return (MutableLiveData) this.owner.listLiveData.getValue();
            case 1:
                return (MutableLiveData) this.owner.statusLiveData.getValue();
            case 2:
                return (MutableLiveData) this.owner.deleteLiveData.getValue();
            case 3:
                return (MutableLiveData) this.owner.errorLiveData.getValue();
            case 4:
                return (MutableLiveData) this.owner.employeeLiveData.getValue();
            case 5:
                return (MutableLiveData) this.owner.attachmentLiveData.getValue();
            default:
                // Any index outside 0 to 5, negatives included, lands here and yields the result
                // holder.
                return (MutableLiveData) this.owner.resultLiveData.getValue();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch gives the same result. This is the Function0 entry point handed to
        // LazyKt.lazy.
        switch (this.index) {
            case 0:
                return selectLiveData();
            case 1:
                return selectLiveData();
            case 2:
                return selectLiveData();
            case 3:
                return selectLiveData();
            case 4:
                return selectLiveData();
            case 5:
                return selectLiveData();
            default:
                return selectLiveData();
        }
    }
}
