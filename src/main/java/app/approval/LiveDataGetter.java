/*
 * Lazy initializer behind the view model's primaryLiveData through quinaryLiveData properties. Its
 * index picks which matching Mutable lazy to read, and reading forces that lazy to create its
 * MutableLiveData, so each LiveData property returns the same object as its Mutable counterpart.
 */
package app.approval;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final PendingApprovalViewModel viewModel;

    public LiveDataGetter(PendingApprovalViewModel viewModel, int index) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    // Picks the view model's backing live data by index
    public final MutableLiveData getLiveData() {
        int index = this.index;
        PendingApprovalViewModel viewModel = this.viewModel;
        // The mapping 0 tertiary, 1 primary, 2 quinary, 3 secondary, otherwise quaternary must
        // stay in step with the indexes the view model passes.
        switch (index) {
            case 0:
                return (MutableLiveData) viewModel.tertiaryMutable.getValue();
            case 1:
                return (MutableLiveData) viewModel.primaryMutable.getValue();
            case 2:
                return (MutableLiveData) viewModel.quinaryMutable.getValue();
            case 3:
                return (MutableLiveData) viewModel.secondaryMutable.getValue();
            default:
                return (MutableLiveData) viewModel.quaternaryMutable.getValue();
        }
    }

    @Override
    public Object invoke() {
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
