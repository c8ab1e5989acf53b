/*
 * Supplies the starting value for the view model's "Init" lazies. Each call returns the
 * MutableLiveData already held by another lazy field of the same view model, forcing that lazy to
 * build it on first use. caseIndex picks the field: 0 request details, 1 approval result, 2
 * pending count, 3 login, 4 overtime details, 5 dashboard, 6 approve/reject. Any other value, such
 * as the 7 the view model passes, gives the quarterly data. Because both lazies end at one
 * instance, what callbacks post and what screens observe is the same object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0 {
    public final int caseIndex;

    public final OvertimeApproverViewModel viewModel;

    public LiveDataProvider(OvertimeApproverViewModel overtimeApproverViewModel, int i) {
        // Arity 0 matches Function0, whose invoke takes no argument.
        super(0);

        this.caseIndex = i;

        this.viewModel = overtimeApproverViewModel;
    }

    @Override
    public final Object invoke() {
        // Every branch calls apply, so the result depends only on apply's switch; it is returned
        // as a plain Object to satisfy Function0.
        switch (this.caseIndex) {
            case 0:
                return this.apply();
            case 1:
                return this.apply();
            case 2:
                return this.apply();
            case 3:
                return this.apply();
            case 4:
                return this.apply();
            case 5:
                return this.apply();
            case 6:
                return this.apply();
            default:
                return this.apply();
        }
    }

    // Returns the view model's live data selected by caseIndex.
    public final MutableLiveData apply() {
        switch (this.caseIndex) {
            case 0:
            {
                // getValue runs the underlying lazy's factory the first time and returns the
                // cached live data after that.
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.requestDetailsLiveDataLazy.getValue());

                return mutableLiveData;
            }
            case 1:
            {
                return (MutableLiveData) this.viewModel.approvalResultLiveDataLazy.getValue();
            }

            case 2:
            {
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.pendingCountLiveDataLazy.getValue());

                return mutableLiveData;
            }
            case 3:
            {
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.loginLiveDataLazy.getValue());

                return mutableLiveData;
            }
            case 4:
            {
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.overtimeDetailsLiveDataLazy.getValue());

                return mutableLiveData;
            }
            case 5:
            {
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.dashboardLiveDataLazy.getValue());

                return mutableLiveData;
            }
            case 6:
            {
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.approveRejectLiveDataLazy.getValue());

                return mutableLiveData;
            }
            default:
                MutableLiveData mutableLiveData = (MutableLiveData) (this.viewModel.quarterlyLiveDataLazy.getValue());

                return mutableLiveData;
        }
    }
}
