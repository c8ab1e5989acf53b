/*
 * Supplier for the view model's secondary lazy fields that returns an existing primary LiveData
 * instead of making a new one, so two fields share one object. Because it calls getValue on the
 * target lazy, the first read of a secondary field also creates the primary LiveData if it does
 * not exist yet.
 */
package app.pay.viewmodel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataGetter extends Lambda implements Function0 {

    public final int index;
    public final StatementViewModel viewModel;

    public LiveDataGetter(StatementViewModel statementViewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = statementViewModel;
    }

    public final MutableLiveData getLiveData() {

        switch (this.index) {

            // Mapping used by StatementViewModel: dataZero reads dataFive, dataNine reads dataOne,
            // dataSix reads dataTwo, dataThree reads dataFour and dataTen reads dataSeven.
            case 0:
                return (MutableLiveData) this.viewModel.dataFive.getValue();

            case 1:
                return (MutableLiveData) this.viewModel.dataOne.getValue();

            case 2:
                return (MutableLiveData) this.viewModel.dataTwo.getValue();

            case 3:
                return (MutableLiveData) this.viewModel.dataFour.getValue();

            default:
                return (MutableLiveData) this.viewModel.dataSeven.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0: {
                return this.getLiveData();
            }
            case 1: {
                return this.getLiveData();
            }
            case 2: {
                return this.getLiveData();
            }
            case 3: {
                return this.getLiveData();
            }
            default: {
                return this.getLiveData();
            }

        }
    }
}
