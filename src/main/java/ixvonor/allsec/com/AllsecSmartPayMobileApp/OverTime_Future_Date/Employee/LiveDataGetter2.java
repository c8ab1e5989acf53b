/*
 * Supplies one of the view model's four result MutableLiveData to a Kotlin Lazy. Its ids are
 * numbered differently from AuthResponseCallback2's: 0 is submit, 1 is details, 2 is save, and
 * anything else is validation. Each holder Lazy runs invoke once and resolves the inner Lazy at
 * that point, and every id ends in getLiveData, so holder and plain field share one instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataGetter2 extends Lambda implements Function0 {
    public final int id;
    public final OverTimeFutureDateViewModel viewModel;

    public LiveDataGetter2(OverTimeFutureDateViewModel viewModel, int id) {
        super(0);
        this.id = id;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        switch (this.id) {
            case 0:
                return (MutableLiveData) this.viewModel.submitResultLazy.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.detailsResultLazy.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.saveResultLazy.getValue();
            default:
                return (MutableLiveData) this.viewModel.validationResultLazy.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0:
                return this.getLiveData();
            case 1:
                return this.getLiveData();
            case 2:
                return this.getLiveData();
            default:
                return this.getLiveData();
        }
    }
}
