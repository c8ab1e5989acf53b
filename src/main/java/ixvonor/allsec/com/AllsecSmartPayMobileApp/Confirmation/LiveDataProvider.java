/*
 * Serves as the initializer of each xxxResponse lazy in ConfirmationViewModel2. The first read of
 * that lazy runs invoke(), which reads the matching xxxData lazy and returns its MutableLiveData,
 * so both lazies hand out one holder instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import androidx.lifecycle.MutableLiveData;

// Lazily exposes one of the view model's live data holders, chosen by type
public final class LiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int type;
    public final ConfirmationViewModel2 viewModel;

    public LiveDataProvider(ConfirmationViewModel2 viewModel, int type) {
        // Arity 0 matches Function0, whose invoke() takes no arguments.
        super(0);
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * Returns the same holder as invoke(), using the same table but typed as MutableLiveData; each
     * call reads the data lazy, which creates the holder on first use.
     */
    public final MutableLiveData getLiveData() {
        switch (this.type) {
            // Types 0 to 7 pick list, details, fields, update, approve, submit, reject and history
            // data; every other value, such as the 8 given for uploadResponse, picks uploadData.
            case 0:
                return (MutableLiveData) this.viewModel.listData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.detailsData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.fieldsData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.updateData.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.approveData.getValue();
            case 5:
                return (MutableLiveData) this.viewModel.submitData.getValue();
            case 6:
                return (MutableLiveData) this.viewModel.rejectData.getValue();
            case 7:
                return (MutableLiveData) this.viewModel.historyData.getValue();
            default:
                return (MutableLiveData) this.viewModel.uploadData.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Kept in step with getLiveData; adding a holder needs a new case in both switches and a
        // new number in the view model.
        switch (this.type) {
            case 0:
                return (MutableLiveData) this.viewModel.listData.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.detailsData.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.fieldsData.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.updateData.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.approveData.getValue();
            case 5:
                return (MutableLiveData) this.viewModel.submitData.getValue();
            case 6:
                return (MutableLiveData) this.viewModel.rejectData.getValue();
            case 7:
                return (MutableLiveData) this.viewModel.historyData.getValue();
            default:
                return (MutableLiveData) this.viewModel.uploadData.getValue();
        }
    }
}
