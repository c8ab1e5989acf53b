package app.viewmodel2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ViewModelLiveDataGetter extends Lambda implements Function0 {
    public final int id;
    public final ApiRequestViewModel owner;

    public ViewModelLiveDataGetter(ApiRequestViewModel apiRequestViewModel, int i) {
        super(0);
        this.id = i;
        this.owner = apiRequestViewModel;
    }

    /**
     * id 0 yields primaryState's value and any other id yields secondaryState's. The outer
     * switch's branches are identical. Reading the value initializes the owner's lazy, so the
     * getter and the state hand out the same MutableLiveData object.
     */
    @Override
    public final MutableLiveData invoke() {
        MutableLiveData liveData;
        int i = this.id;
        ApiRequestViewModel apiRequestViewModel = this.owner;
        switch (i) {
            case 0:
                switch (i) {
                    case 0:
                        liveData = (MutableLiveData) apiRequestViewModel.primaryState.getValue();
                        break;
                    default:
                        liveData = (MutableLiveData) apiRequestViewModel.secondaryState.getValue();
                        break;
                }
                return liveData;
            default:
                switch (i) {
                    case 0:
                        liveData = (MutableLiveData) apiRequestViewModel.primaryState.getValue();
                        break;
                    default:
                        liveData = (MutableLiveData) apiRequestViewModel.secondaryState.getValue();
                        break;
                }
                return liveData;
        }
    }
}
