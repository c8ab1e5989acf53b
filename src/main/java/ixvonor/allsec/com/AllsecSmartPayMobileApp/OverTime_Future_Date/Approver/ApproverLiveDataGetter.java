/*
 * Lets a kotlin Lazy hand out one of the two LiveData holders of an ApproverStateHolder: index 0
 * gives firstLazy's value and any other index gives secondLazy's. getValue on those Lazy fields
 * builds each holder on first use and then returns the same one, so invoking this never creates a
 * second holder.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ApproverLiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final ApproverStateHolder owner;

    public ApproverLiveDataGetter(ApproverStateHolder approverStateHolder, int i) {
        super(0);
        this.index = i;
        this.owner = approverStateHolder;
    }

    @Override
    public final Object invoke() {
        MutableLiveData mutableLiveData;
        int i = this.index;
        ApproverStateHolder approverStateHolder = this.owner;
        // The outer and inner switches test the same index, so the outer one does not change the
        // result; only the inner one decides.
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        mutableLiveData = (MutableLiveData) approverStateHolder.firstLazy.getValue();
                        break;
                    default:
                        mutableLiveData = (MutableLiveData) approverStateHolder.secondLazy.getValue();
                        break;
                }
                return mutableLiveData;
            default:
                switch (i) {
                    case 0:
                        mutableLiveData = (MutableLiveData) approverStateHolder.firstLazy.getValue();
                        break;
                    default:
                        mutableLiveData = (MutableLiveData) approverStateHolder.secondLazy.getValue();
                        break;
                }
                return mutableLiveData;
        }
    }
}
