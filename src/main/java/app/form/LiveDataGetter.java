/*
 * Resolves, as a zero-argument function, to the live data already held by another lazy property of
 * the same SessionViewModel, so that two properties share one object. Kind 0 reads loginLiveData,
 * 1 addressLiveData, 2 bankLiveData, 3 sessionLiveData, 4 summaryLiveData and 5 accountLiveData.
 * Any other kind reads dashboardLiveData. Reading forces the target Lazy to build its object if it
 * has not done so yet.
 */
package app.form;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Hands out the view model's lazily created live data.
public final class LiveDataGetter extends Lambda implements Function0 {
    public final int kind;
    public final SessionViewModel owner;

    public LiveDataGetter(SessionViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.owner = viewModel;
    }

    /**
     * Example: nomineeLiveData is built with kind 4, so its first read returns the very
     * MutableLiveData that summaryLiveData holds. Posts to either property then reach observers of
     * both.
     */
    public final MutableLiveData getLiveData() {
        switch (this.kind) {
            case 0:
                return (MutableLiveData) this.owner.loginLiveData.getValue();
            case 1:
                return (MutableLiveData) this.owner.addressLiveData.getValue();
            case 2:
                return (MutableLiveData) this.owner.bankLiveData.getValue();
            case 3:
                return (MutableLiveData) this.owner.sessionLiveData.getValue();
            case 4:
                return (MutableLiveData) this.owner.summaryLiveData.getValue();
            case 5:
                return (MutableLiveData) this.owner.accountLiveData.getValue();
            default:
                return (MutableLiveData) this.owner.dashboardLiveData.getValue();
        }
    }

    public final Object invoke() {
        switch (this.kind) {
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
            case 5:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
