/*
 * Zero-argument Kotlin function that yields a LiveData from the view model, chosen by mode. Mode 0
 * creates a new empty MutableLiveData and starts viewModel.getDataFromServer(); any other mode
 * returns the view model's existing get_popUpData() instance. Both outer branches run the same
 * inner switch.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

public final class TaxHouseGridPopUpInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final TaxDeclarationHouseGridActivityViewModel viewModel;

    public TaxHouseGridPopUpInitializer(TaxDeclarationHouseGridActivityViewModel viewModel, int mode) {
        // super(0) gives the Lambda an arity of 0, matching Function0.
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        androidx.lifecycle.MutableLiveData liveData;
        TaxDeclarationHouseGridActivityViewModel viewModel = this.viewModel;
        int mode = this.mode;
        switch (mode) {
            case 0:
                switch (mode) {
                    case 0:
                        liveData = new androidx.lifecycle.MutableLiveData();
                        // Each invoke in mode 0 starts a fresh server request as well as returning
                        // a new holder.
                        viewModel.getDataFromServer();
                        break;
                    default:
                        liveData = viewModel.get_popUpData();
                        break;
                }
                return liveData;
            default:
                switch (mode) {
                    case 0:
                        liveData = new androidx.lifecycle.MutableLiveData();
                        viewModel.getDataFromServer();
                        break;
                    default:
                        liveData = viewModel.get_popUpData();
                        break;
                }
                return liveData;
        }
    }
}
