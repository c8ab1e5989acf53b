/*
 * No-argument Kotlin function that returns one of a view-model holder's MutableLiveData fields,
 * chosen by an index fixed at construction. invoke delegates to getLiveData for every index, so
 * the returned field depends only on the index.
 */
package app.ui;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataFieldGetter extends Lambda implements Function0 {
    public final int index;
    public final ApiResponseCallback2 viewModel;

    public LiveDataFieldGetter(ApiResponseCallback2 viewModel, int index) {
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        int index = this.index;
        ApiResponseCallback2 viewModel = this.viewModel;
        // Mapping: 0 allUserApprovers, 1 scheduleConfig, 2 scheduleHolidays, 3 tempStacks, 4
        // userConfig, 5 scheduleItemInfo, anything else allScheduledTrips. This differs from
        // AuthenticationListener's numbering, so an index must be picked from this table.
        switch (index) {
            case 0:
                return (MutableLiveData) viewModel.allUserApprovers.getValue();
            case 1:
                return (MutableLiveData) viewModel.scheduleConfig.getValue();
            case 2:
                return (MutableLiveData) viewModel.scheduleHolidays.getValue();
            case 3:
                return (MutableLiveData) viewModel.tempStacks.getValue();
            case 4:
                return (MutableLiveData) viewModel.userConfig.getValue();
            case 5:
                return (MutableLiveData) viewModel.scheduleItemInfo.getValue();
            default:
                return (MutableLiveData) viewModel.allScheduledTrips.getValue();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // All branches make the same call, so a new index only needs a case in getLiveData.
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            case 4:
                return getLiveData();
            case 5:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
