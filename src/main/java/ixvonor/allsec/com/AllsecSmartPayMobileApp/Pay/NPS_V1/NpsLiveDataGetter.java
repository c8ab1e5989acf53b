/*
 * Looks up one of the NpsViewModel's JSON live data holders by mode and exposes that lookup as a
 * no-argument Kotlin function. Its mode-to-holder table matches the one NpsResponseCallback posts
 * to, so a getter and a callback built with the same mode reach the same holder, and observers of
 * the holder returned here see the replies posted there.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay.NPS_V1;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class NpsLiveDataGetter extends Lambda implements Function0 {

    // Selects which of the view model's live data holders is returned.
    public final int mode;

    public final NpsViewModel viewModel;

    public NpsLiveDataGetter(NpsViewModel viewModel, int mode) {
        // Lambda takes the function's arity, here 0, matching Function0.
        super(0);
        this.mode = mode;
        this.viewModel = viewModel;
    }

    public final MutableLiveData<org.json.JSONObject> getLiveData() {
        // For example, mode 3 gives the holder from lazyDefaultSix and mode 8 the one from
        // lazyDefaultEleven; any mode outside 0 to 9, negatives included, gives
        // lazyDefaultSeven's.
        switch (this.mode) {
            case 0:
                return this.viewModel.lazyDefaultEight.getValue();
            case 1:
                return this.viewModel.lazyDefaultNine.getValue();
            case 2:
                return this.viewModel.lazyDefaultThree.getValue();
            case 3:
                return this.viewModel.lazyDefaultSix.getValue();
            case 4:
                return this.viewModel.lazyDefaultFive.getValue();
            case 5:
                return this.viewModel.lazyDefaultOne.getValue();
            case 6:
                return this.viewModel.lazyDefaultTwo.getValue();
            case 7:
                return this.viewModel.lazyDefaultFour.getValue();
            case 8:
                return this.viewModel.lazyDefaultEleven.getValue();
            case 9:
                return this.viewModel.lazyDefaultTen.getValue();
            default:
                return this.viewModel.lazyDefaultSeven.getValue();
        }
    }

    /**
     * Every branch calls getLiveData, which does the mode lookup itself, so the result is the same
     * as calling getLiveData directly.
     */
    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return this.getLiveData();
            case 1:
                return this.getLiveData();
            case 2:
                return this.getLiveData();
            case 3:
                return this.getLiveData();
            case 4:
                return this.getLiveData();
            case 5:
                return this.getLiveData();
            case 6:
                return this.getLiveData();
            case 7:
                return this.getLiveData();
            case 8:
                return this.getLiveData();
            case 9:
                return this.getLiveData();
            default:
                return this.getLiveData();
        }
    }
}
