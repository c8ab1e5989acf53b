/*
 * Supplies one of the AttendanceTwoFormViewModel MutableLiveData objects as a no-argument Kotlin
 * function, chosen by the branch fixed at construction. invoke and getLiveData use the same
 * mapping and return the same object. The mapping is not the identity: branches 0 and 1 give
 * liveData0 and liveData1, branches 2 to 4 give liveData3 to liveData5, branch 5 gives liveData2,
 * and any other value gives liveData6.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataProvider extends Lambda implements Function0 {

    public final int branch;
    public final AttendanceTwoFormViewModel viewModel;

    public LiveDataProvider(AttendanceTwoFormViewModel viewModel, int branch) {
        // The arity 0 given to Lambda matches invoke taking no arguments.
        super(0);
        this.branch = branch;
        this.viewModel = viewModel;
    }

    /**
     * Typed counterpart of invoke. Branch 5 yields liveData2, which AuthResponseListener branch 2
     * posts into, while branch 2 here yields liveData3, which receives only RequestDetails.
     */
    public final androidx.lifecycle.MutableLiveData getLiveData() {
        switch (branch) {
            case 0 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData0.getValue();
            }
            case 1 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData1.getValue();
            }
            case 2 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData3.getValue();
            }
            case 3 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData4.getValue();
            }
            case 4 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData5.getValue();
            }
            case 5 -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData2.getValue();
            }
            default -> {
                return (androidx.lifecycle.MutableLiveData) viewModel.liveData6.getValue();
            }
        }
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData0.getValue());
            }
            case 1 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData1.getValue());
            }
            case 2 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData3.getValue());
            }
            case 3 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData4.getValue());
            }
            case 4 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData5.getValue());
            }
            case 5 -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData2.getValue());
            }
            default -> {
                return ((androidx.lifecycle.MutableLiveData) viewModel.liveData6.getValue());
            }
        }
    }
}
