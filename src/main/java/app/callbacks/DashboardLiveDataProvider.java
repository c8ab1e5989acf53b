/*
 * Acts as a zero-argument function that, when a Lazy runs it, returns the MutableLiveData already
 * held by one of the view model's lazy fields, chosen by kind. A Lazy built around it therefore
 * gives a typed alias of an existing instance instead of creating a second LiveData.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

public final class DashboardLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final CreditCardDashboardViewModel viewModel;

    public DashboardLiveDataProvider(final CreditCardDashboardViewModel receiver, final int i) {
        super(0);
        this.kind = i;
        this.viewModel = receiver;
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to getLiveData, so kind matters only there.
        switch (this.kind) {
            case 0: {
                return getLiveData();
            }
            case 1: {
                return getLiveData();
            }
            case 2: {
                return getLiveData();
            }
            default: {
                return getLiveData();
            }
        }
    }

    public final MutableLiveData getLiveData() {
        // Kinds 0, 1 and 2 map to loginLiveData, detailsLiveData and headerLiveData. Any other
        // value, including the 3 used for summary, gives summaryLiveData. The getValue call
        // creates that field's LiveData if it does not exist yet.
        switch (this.kind) {
            case 0: {
                return (MutableLiveData) this.viewModel.loginLiveData.getValue();
            }
            case 1: {
                return (MutableLiveData) this.viewModel.detailsLiveData.getValue();
            }
            case 2: {
                return (MutableLiveData) this.viewModel.headerLiveData.getValue();
            }
            default: {
                return (MutableLiveData) this.viewModel.summaryLiveData.getValue();
            }
        }
    }
}
