/*
 * Supplies, when invoked, one of six MutableLiveData objects held by an OvertimeRequestViewModel2,
 * chosen by the kind fixed at construction. The view model wraps each instance in a kotlin lazy,
 * so invoke runs once per lazy and returns the value of the matching liveDataSource lazy; the
 * liveData and liveDataSource fields of one number therefore share a single object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.lifecycle.MutableLiveData;

public final class OvertimeLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int kind;
    public final OvertimeRequestViewModel2 viewModel;

    public OvertimeLiveDataProvider(OvertimeRequestViewModel2 overtimeRequestViewModel2, int i) {
        super(0);
        this.kind = i;
        this.viewModel = overtimeRequestViewModel2;
    }

    /**
     * Kinds 0 to 4 select the source of the same number, and any other kind, 5 included, falls to
     * liveDataSource5. Reading getValue here forces that source lazy, so the view model must
     * already have set the field when this runs.
     */
    public final MutableLiveData getLiveData() {
        switch (this.kind) {
            case 0:
                return (MutableLiveData) this.viewModel.liveDataSource0.getValue();
            case 1:
                return (MutableLiveData) this.viewModel.liveDataSource1.getValue();
            case 2:
                return (MutableLiveData) this.viewModel.liveDataSource2.getValue();
            case 3:
                return (MutableLiveData) this.viewModel.liveDataSource3.getValue();
            case 4:
                return (MutableLiveData) this.viewModel.liveDataSource4.getValue();
            default:
                return (MutableLiveData) this.viewModel.liveDataSource5.getValue();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Every branch makes the same call, because the choice by kind is made inside getLiveData.
        switch (this.kind) {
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
            default:
                return getLiveData();
        }
    }
}
