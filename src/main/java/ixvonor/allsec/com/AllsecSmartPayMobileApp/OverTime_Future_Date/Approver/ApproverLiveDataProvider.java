/*
 * Gives a kotlin Lazy access to one of five LiveData holders of PlannedOtApprovalViewModel, chosen
 * by index: 0 count, 1 status, 2 employee, 3 reject and any other value approval.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver;

import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

public final class ApproverLiveDataProvider extends Lambda implements Function0 {
    public final int index;
    public final PlannedOtApprovalViewModel owner;

    public ApproverLiveDataProvider(PlannedOtApprovalViewModel plannedOtApprovalViewModel, int i) {
        super(0);
        this.index = i;
        // The view model is kept by reference, so the holders are read from it when invoke runs.
        this.owner = plannedOtApprovalViewModel;
    }

    /**
     * Each read goes through the view model's own Lazy, so this returns the same holder that
     * ApproverDataCallback posts into for that field.
     */
    public final MutableLiveData getLiveData() {
        int i = this.index;
        PlannedOtApprovalViewModel plannedOtApprovalViewModel = this.owner;
        switch (i) {
            case 0:
                return (MutableLiveData) plannedOtApprovalViewModel.countLiveDataLazy.getValue();
            case 1:
                return (MutableLiveData) plannedOtApprovalViewModel.statusLiveDataLazy.getValue();
            case 2:
                return (MutableLiveData) plannedOtApprovalViewModel.employeeLiveDataLazy.getValue();
            case 3:
                return (MutableLiveData) plannedOtApprovalViewModel.rejectLiveDataLazy.getValue();
            default:
                return (MutableLiveData) plannedOtApprovalViewModel.approvalLiveDataLazy.getValue();
        }
    }

    /**
     * Every branch calls getLiveData, which makes the choice by index.
     */
    @Override
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getLiveData();
            case 1:
                return getLiveData();
            case 2:
                return getLiveData();
            case 3:
                return getLiveData();
            default:
                return getLiveData();
        }
    }
}
