/*
 * Supplies the value of a view model's property on demand, as a Kotlin no-argument function built
 * from a view model and a kind number. invoke casts the view model to the class that the kind
 * stands for and returns getValue() of one field of that view model. Both constructor values are
 * fixed, so one instance always reads the same field of the same object. Kinds with no case get a
 * new, empty MutableLiveData on each call.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.lifecycle.MutableLiveData;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Approver.ExtendedHoursEmployeeSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee.ExtendedHoursDetailsViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Approver.ApproverSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee.NDRequestFormViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee.OvertimeStatusViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Approver.PlannedOTEmployeeSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee.PlannedOtDetailViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Approver.PlannedOvertimeEmployeeSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOvertimeRequest.Employee.PlannedOvertimeDetailsViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2.AttendanceTwoSearchViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.ChangePasswordViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.DesignViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleDetailViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.Design_V1.ModuleListViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Approver.OverTimeApproverViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee.OverTimeViewModel;
import ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee.ActivityClickListener3;

/**
 * The initializer of a view model's second lazy LiveData: it reads the view model's first lazy
 * value, so both properties hand out one and the same LiveData (the one the response listeners
 * post to). kind names the view model; the ones with a single LiveData get a new one.
 */
public final class AttendanceBindingProvider implements kotlin.jvm.functions.Function0 {
    /**
     * The object whose field invoke reads. It must be an instance of the class that the case for
     * kind casts to; otherwise the cast throws ClassCastException when invoke runs, not at
     * construction.
     */
    public final Object viewModel;
    /**
     * Selects the case: 0 to 15, 17 to 19 and 25 to 29 read a field, while 16, 20 to 24 and every
     * other number reach the default.
     */
    public final int kind;

    /**
     * Stores both values as given; nothing is checked until invoke.
     */
    public AttendanceBindingProvider(Object viewModel, int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    /**
     * Each call looks the field up again, so it returns whatever getValue() gives at that moment;
     * nothing is cached in this object.
     */
    @Override
    public Object invoke() {
        Object vm = viewModel;
        // For example, kind 15 with a ChangePasswordViewModel returns responseLiveData.getValue(),
        // while kind 15 with any other class throws at the cast.
        switch (kind) {
            case 0: return ((AttendanceViewModel2) vm).storeLazy.getValue();
            case 1: return ((AttendanceViewModel3) vm).lazyFirst.getValue();
            case 2: return ((AttendanceViewModel) vm).namesLazy.getValue();
            case 3: return ((ExtendedHoursEmployeeSearchViewModel) vm).filterLazy.getValue();
            case 4: return ((ExtendedHoursDetailsViewModel) vm).resultLiveData.getValue();
            case 5: return ((ApproverSearchViewModel) vm).store.getValue();
            case 6: return ((NDRequestFormViewModel) vm).data.getValue();
            // Three different classes named EmployeeSearchViewModel are used, told apart only by
            // package, so kinds 7, 8 and 28 need the full names.
            case 7: return ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver.EmployeeSearchViewModel) vm).searchLiveData.getValue();
            case 8: return ((ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Approver.EmployeeSearchViewModel) vm).searchResultsLiveData.getValue();
            case 9: return ((OvertimeStatusViewModel) vm).liveData.getValue();
            case 10: return ((PlannedOTEmployeeSearchViewModel) vm).tabLiveData.getValue();
            case 11: return ((PlannedOtDetailViewModel) vm).responseLiveData.getValue();
            case 12: return ((PlannedOvertimeEmployeeSearchViewModel) vm).dateFormatLiveData.getValue();
            case 13: return ((PlannedOvertimeDetailsViewModel) vm).liveData.getValue();
            case 14: return ((AttendanceTwoSearchViewModel) vm).itemsData.getValue();
            case 15: return ((ChangePasswordViewModel) vm).responseLiveData.getValue();
            case 17: return ((DesignViewModel) vm).liveData.getValue();
            case 18: return ((ModuleListViewModel) vm).menuItems.getValue();
            case 19: return ((ModuleDetailViewModel) vm).detailItems.getValue();
            case 25: return ((app.belraren.callbacks.AttendanceViewModel) vm).approvalsLiveData.getValue();
            case 26: return ((OverTimeApproverViewModel) vm).factoryLazy.getValue();
            case 27: return ((OverTimeViewModel) vm).sessionLazy.getValue();
            case 28: return ((ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver.EmployeeSearchViewModel) vm).lazyPendingData.getValue();
            case 29: return ((ActivityClickListener3) vm).factory2Lazy.getValue();
            // Each default call builds a separate MutableLiveData, so two calls for an unmatched
            // kind return two different objects.
            default: return new MutableLiveData();
        }
    }
}
