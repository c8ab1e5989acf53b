/*
 * Lets one lazy field of ExtendedHoursViewModel2 hand out the LiveData held by another. Two field
 * names then resolve to a single object, and a post through either reaches the same observers.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

/**
 * Returns the MutableLiveData held by another Lazy in owner. Index map: 0 deleteSource, 1 cancelResult, 2
 * tableResult, 3 deleteResult, 4 detailsResult, other submitResult. It matches
 * AuthResponseCallback's map, so for each index the reader and the poster reach the same Lazy.
 */
public final class LiveDataProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    public final int index;
    public final ExtendedHoursViewModel2 owner;

    public LiveDataProvider(ExtendedHoursViewModel2 extendedHoursViewModel2, int i) {
        // Lambda's constructor takes the arity, 0 for a function without arguments.
        super(0);
        this.index = i;
        this.owner = extendedHoursViewModel2;
    }

    /**
     * Each call goes through owner's lazy, so the first read of either field creates the LiveData
     * and later reads return that same instance.
     */
    public final MutableLiveData getLiveData() {
        switch (this.index) {
            case 0: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.deleteSource.getValue();
            }
            case 1: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.cancelResult.getValue();
            }
            case 2: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.tableResult.getValue();
            }
            case 3: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.deleteResult.getValue();
            }
            case 4: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.detailsResult.getValue();
            }
            default: {
                final ExtendedHoursViewModel2 owner = this.owner;
                return (MutableLiveData)owner.submitResult.getValue();
            }
        }
    }

    @Override
    public final Object invoke() {
        return this.getLiveData();
    }
}
