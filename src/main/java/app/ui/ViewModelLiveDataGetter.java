/*
 * No-argument Kotlin function that returns one of ApproverViewModel's two LiveData holders: index
 * 0 selects secondaryData and any other index selects primaryData. Calling getValue on the chosen
 * Lazy creates the LiveData on first use, so invoking this getter is enough to initialize it.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelLiveDataGetter extends Lambda implements Function0 {
    public final int index;
    public final ApproverViewModel viewModel;

    public ViewModelLiveDataGetter(ApproverViewModel viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ApproverViewModel viewModel = this.viewModel;
        int index = this.index;
        // Both outer branches run the same inner switch, so only the inner switch decides the
        // result. ApproverViewModel builds the getter with index 1 next to primaryData and the one
        // with index 0 next to secondaryData, which matches this choice.
        switch (index) {
            case 0:
                {
                    MutableLiveData liveData;
                    switch (index) {
                        case 0:
                            liveData = (MutableLiveData) viewModel.secondaryData.getValue();
                            break;
                        default:
                            liveData = (MutableLiveData) viewModel.primaryData.getValue();
                            break;
                    }
                    return liveData;
                }
            default:
                {
                    MutableLiveData liveData;
                    switch (index) {
                        case 0:
                            liveData = (MutableLiveData) viewModel.secondaryData.getValue();
                            break;
                        default:
                            liveData = (MutableLiveData) viewModel.primaryData.getValue();
                            break;
                    }
                    return liveData;
                }
        }
    }
}
