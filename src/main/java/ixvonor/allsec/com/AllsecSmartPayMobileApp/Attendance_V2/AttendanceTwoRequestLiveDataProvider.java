/*
 * Resolves one of the six live-data lazies of an AttendanceTwoApprovalViewModel, chosen by the
 * type fixed at construction, as a Kotlin Function0. The view model's provider lazies use it to
 * reach the same instances its listeners post to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttendanceTwoRequestLiveDataProvider extends Lambda implements Function0 {
    public final int type;
    public final AttendanceTwoApprovalViewModel viewModel;

    public AttendanceTwoRequestLiveDataProvider(AttendanceTwoApprovalViewModel viewModel, int type) {
        super(0);
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * Types 0 to 4 pick auth, request, action, correction and approval. Any other value, including
     * 5, picks details. Calling getValue creates the holder on first use and returns that same one
     * afterwards.
     */
    public final MutableLiveData getLiveData() {
        switch (this.type) {
            case 0:
                return (MutableLiveData) viewModel.authLiveDataLazy.getValue();

            case 1:
                return (MutableLiveData) viewModel.requestLiveDataLazy.getValue();

            case 2:
                return (MutableLiveData) viewModel.actionLiveDataLazy.getValue();

            case 3:
                return (MutableLiveData) viewModel.correctionLiveDataLazy.getValue();

            case 4:
                return (MutableLiveData) viewModel.approvalLiveDataLazy.getValue();

            default:
                return (MutableLiveData) viewModel.detailsLiveDataLazy.getValue();
        }
    }
    /**
     * Every case, and the return after the switch, calls getLiveData, so the result for a type
     * equals getLiveData's.
     */
    @Override
    public final Object invoke() {
        int type = this.type;
        switch (type) {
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
        }
        return getLiveData();
    }
}
