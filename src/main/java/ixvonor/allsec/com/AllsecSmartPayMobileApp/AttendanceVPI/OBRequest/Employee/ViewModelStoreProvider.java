/*
 * Supplies the initial value for one of OBRequestViewModel2's store lazies. By index it returns
 * the matching status LiveData of that view model, so a store and its status share one object.
 * Forcing a store this way also creates its status LiveData if that was not yet used.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
    public final int index;

    public final OBRequestViewModel2 owner;

    public ViewModelStoreProvider(OBRequestViewModel2 obRequestViewModel, int i) {
        super(0);
        this.index = i;
        this.owner = obRequestViewModel;
    }

    /**
     * 0 list, 1 detail, 2 save, 3 request, 4 approval, and any other index submit. This is the
     * numbering AuthResponseCallback uses, so a reply posted under an index reaches the store
     * built with that index.
     */
    public final MutableLiveData getLiveData() {
        switch (this.index) {
            case 0:
                return (MutableLiveData) this.owner.listStatus.getValue();
            case 1:
                return (MutableLiveData) this.owner.detailStatus.getValue();
            case 2:
                return (MutableLiveData) this.owner.saveStatus.getValue();
            case 3:
                return (MutableLiveData) this.owner.requestStatus.getValue();
            case 4:
                return (MutableLiveData) this.owner.approvalStatus.getValue();
            default:
                return (MutableLiveData) this.owner.submitStatus.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch calls getLiveData, which does the switching; the lazy calls this once and
        // keeps the result.
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            case 4:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
