/*
 * Resolves one of a CoeDownloadViewModel's two backing lazies, so that a second lazy can hand out
 * the same MutableLiveData. Index 0 reads primaryStore and any other index reads defaultStore;
 * both branches of the outer switch run the same inner switch, so the outer choice changes
 * nothing.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LazyStoreGetter extends Lambda implements Function0 {
    /**
     * Fixed at construction; only zero and non-zero values are told apart.
     */
    public final int index;
    public final CoeDownloadViewModel owner;

    public LazyStoreGetter(CoeDownloadViewModel coeDownloadViewModel, int index) {
        // Declares arity zero to the Kotlin Lambda base.
        super(0);
        this.index = index;
        this.owner = coeDownloadViewModel;
    }

    @Override
    public final Object invoke() {
        CoeDownloadViewModel owner = this.owner;
        int index = this.index;
        switch (index) {
            case 0:
                {
                    MutableLiveData value;
                    switch (index) {
                        case 0:
                            // A Lazy creates its value once and returns it from then on, so
                            // repeated invokes return the same MutableLiveData instance.
                            value = (MutableLiveData) owner.primaryStore.getValue();
                            break;
                        default:
                            // Example: index 1 lands here in both outer branches and returns the
                            // list reply's store.
                            value = (MutableLiveData) owner.defaultStore.getValue();
                            break;
                    }
                    return value;
                }
            default:
                {
                    MutableLiveData value;
                    switch (index) {
                        case 0:
                            value = (MutableLiveData) owner.primaryStore.getValue();
                            break;
                        default:
                            value = (MutableLiveData) owner.defaultStore.getValue();
                            break;
                    }
                    return value;
                }
        }
    }
}
