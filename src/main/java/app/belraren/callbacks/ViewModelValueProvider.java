/*
 * Supplies the value of ExtendedHoursViewModel's *Value lazies: each call returns the LiveData
 * held by the matching lazy, creating it on first access, so both fields of a pair share one
 * instance.
 */
package app.belraren.callbacks;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelValueProvider extends Lambda implements Function0 {
    /**
     * 0 maps to primaryLiveData, 1 to secondaryLiveData and any other value to tertiaryLiveData.
     */
    public final int kind;
    public final ExtendedHoursViewModel viewModel;

    public ViewModelValueProvider(ExtendedHoursViewModel viewModel, int kind) {
        super(0);
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        ExtendedHoursViewModel viewModel = this.viewModel;
        int kind = this.kind;
        // The outer and inner switches test the same kind, so each outer branch ends in the inner
        // case matching it; e.g. kind 2 takes both defaults and returns tertiaryLiveData.
        switch (kind) {
            case 0:
                switch (kind) {
                    case 0:
                        return viewModel.primaryLiveData.getValue();
                    case 1:
                        return viewModel.secondaryLiveData.getValue();
                    default:
                        return viewModel.tertiaryLiveData.getValue();
                }
            case 1:
                switch (kind) {
                    case 0:
                        return viewModel.primaryLiveData.getValue();
                    case 1:
                        return viewModel.secondaryLiveData.getValue();
                    default:
                        return viewModel.tertiaryLiveData.getValue();
                }
            default:
                switch (kind) {
                    case 0:
                        return viewModel.primaryLiveData.getValue();
                    case 1:
                        return viewModel.secondaryLiveData.getValue();
                    default:
                        return viewModel.tertiaryLiveData.getValue();
                }
        }
    }
}
