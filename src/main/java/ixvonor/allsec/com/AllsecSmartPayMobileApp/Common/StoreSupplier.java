/*
 * Supplies one of several MutableLiveData objects held by a SessionViewModel, as a Kotlin
 * no-argument function. The index fixed at construction picks the holder field that is read: 0
 * through 6 select liveDataK, liveDataQ, liveDataO, liveDataS, liveDataM, liveDataG and liveDataU,
 * and any other value selects liveDataI. invoke returns getStore's result for every index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Common;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StoreSupplier extends Lambda implements Function0 {
    public final int index;
    public final SessionViewModel holder;

    /**
     * super(0) gives the Kotlin Lambda an arity of zero, matching Function0.
     */
    public StoreSupplier(SessionViewModel hldr, int idx) {
        super(0);
        index = idx;
        holder = hldr;
    }

    // Resolves the lazily created value selected by the index
    public final androidx.lifecycle.MutableLiveData getStore() {
        androidx.lifecycle.MutableLiveData result = null;
        // Each case reads the holder field's getValue and casts it to MutableLiveData; a non-null
        // value of another type throws ClassCastException. Example: index 9 falls to default and
        // returns liveDataI's value, as does any negative index.
        switch(index){
            case (0):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataK.getValue();
                break;
            }
            case (1):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataQ.getValue();
                break;
            }
            case (2):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataO.getValue();
                break;
            }
            case (3):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataS.getValue();
                break;
            }
            case (4):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataM.getValue();
                break;
            }
            case (5):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataG.getValue();
                break;
            }
            case (6):{
                result = (androidx.lifecycle.MutableLiveData) holder.liveDataU.getValue();
                break;
            }
            default:{
                androidx.lifecycle.MutableLiveData vmstre = (androidx.lifecycle.MutableLiveData) holder.liveDataI.getValue();
                result = vmstre;
                break;
            }
        }
        return result;
    }

    @Override
    public final Object invoke() {
        Object result = null;
        // All branches call getStore, so the switch gives the same result as a direct call; the
        // index only matters inside getStore.
        switch(index){
            case (0):{
                result = getStore();
                break;
            }
            case (1):{
                result = getStore();
                break;
            }
            case (2):{
                result = getStore();
                break;
            }
            case (3):{
                result = getStore();
                break;
            }
            case (4):{
                result = getStore();
                break;
            }
            case (5):{
                result = getStore();
                break;
            }
            case (6):{
                result = getStore();
                break;
            }
            default:{
                androidx.lifecycle.MutableLiveData viewMdlStore = getStore();
                result = viewMdlStore;
                break;
            }
        }
        return result;
    }
}
