/*
 * Acts as a zero-argument function that returns the MutableLiveData already held in one of
 * ConfigViewModel's lazy fields, chosen by kind. A Lazy wrapped around it becomes a second handle
 * to that same instance rather than a new LiveData.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

public final class TabsLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final ConfigViewModel viewModel;

    public TabsLiveDataProvider(final ConfigViewModel receiver, final int i) {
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
            case 3: {
                return getLiveData();
            }
            default: {
                return getLiveData();
            }
        }
    }

    public final MutableLiveData getLiveData() {
        // Kind 0 gives reportData, 1 totalData, 2 itemsData, 3 summaryData, and any other value
        // statusData. These numbers differ from TabsResponseListener's mapping, so a kind value
        // does not carry across the two classes. The getValue call creates the LiveData on first
        // use.
        switch (this.kind) {
            case 0: {
                return (MutableLiveData) this.viewModel.reportData.getValue();
            }
            case 1: {
                return (MutableLiveData) this.viewModel.totalData.getValue();
            }
            case 2: {
                return (MutableLiveData) this.viewModel.itemsData.getValue();
            }
            case 3: {
                return (MutableLiveData) this.viewModel.summaryData.getValue();
            }
            default: {
                return (MutableLiveData) this.viewModel.statusData.getValue();
            }
        }
    }
}
