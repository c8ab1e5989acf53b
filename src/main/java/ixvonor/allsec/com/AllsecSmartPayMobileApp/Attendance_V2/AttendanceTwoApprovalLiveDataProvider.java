/*
 * Returns one of seven live-data holders of an AttendanceTwoViewModel, chosen by the type fixed at
 * construction, as a zero-argument Kotlin Function0, so one class can back several lazily resolved
 * values.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AttendanceTwoApprovalLiveDataProvider extends Lambda implements Function0 {

    public final int type;

    public final AttendanceTwoViewModel viewModel;

    public AttendanceTwoApprovalLiveDataProvider(AttendanceTwoViewModel viewModel, int type) {
        super(0);
        this.type = type;
        this.viewModel = viewModel;
    }

    /**
     * Types 0 to 5 pick countLiveData, correctionConfigLiveData, dateFormatLiveData, listLiveData,
     * approvalLiveData and pendingListLiveData in that order. Any other value, negative ones
     * included, falls to detailsLiveData. Each result of getValue is cast to MutableLiveData, so a
     * holder that yields another type throws ClassCastException here.
     */
    public final MutableLiveData getLiveData() {

        switch (type) {

            case 0:
                return (MutableLiveData) viewModel.countLiveData.getValue();

            case 1:
                return (MutableLiveData) viewModel.correctionConfigLiveData.getValue();

            case 2:
                return (MutableLiveData) viewModel.dateFormatLiveData.getValue();

            case 3:
                return (MutableLiveData) viewModel.listLiveData.getValue();

            case 4:
                return (MutableLiveData) viewModel.approvalLiveData.getValue();

            case 5:
                return (MutableLiveData) viewModel.pendingListLiveData.getValue();

            default:
                return (MutableLiveData) viewModel.detailsLiveData.getValue();
        }
    }

    /**
     * Every case, and the return after the switch, calls getLiveData, so the result for a type is
     * the same as calling getLiveData directly.
     */
    @Override
    public final Object invoke() {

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

            case 5:
                return getLiveData();
        }

        return getLiveData();
    }
}
