/*
 * Supplies a fresh MutableLiveData as the initializer of a view model lazy.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.COEDownload;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

/**
 * Each invoke builds a new MutableLiveData whatever the index; the index only tells the two shared instances
 * apart.
 */
public final class ViewModelStoreFactory extends Lambda implements Function0 {
    /**
     * Static and shared by every CoeDownloadViewModel; because a lazy calls invoke only once per
     * view model, each view model still gets its own MutableLiveData rather than a shared one.
     */
    public static final ViewModelStoreFactory defaultFactory = new ViewModelStoreFactory(0);
    /**
     * Used for defaultStore, the list reply channel.
     */
    public static final ViewModelStoreFactory secondFactory = new ViewModelStoreFactory(1);
    public final int index;

    public ViewModelStoreFactory(int index) {
        // Declares arity zero, as a Kotlin Function0 requires.
        super(0);
        this.index = index;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        // All four paths construct the same type with no value set, so a new store reads as null
        // until something is posted to it.
        switch (index) {
            case 0:
                {
                    MutableLiveData store;
                    switch (index) {
                        case 0:
                            store = new MutableLiveData();
                            break;
                        default:
                            store = new MutableLiveData();
                            break;
                    }
                    return store;
                }
            default:
                {
                    MutableLiveData store;
                    switch (index) {
                        case 0:
                            store = new MutableLiveData();
                            break;
                        default:
                            store = new MutableLiveData();
                            break;
                    }
                    return store;
                }
        }
    }
}
