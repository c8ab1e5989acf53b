/*
 * Supplies one of the view model's live data holders as a Kotlin Function0, so it can be handed to
 * a lazy initializer. The index fixed at construction picks which view-model property is read.
 * That property's own getValue creates or returns the holder, so this class never makes a holder
 * itself.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.ExtendedHours.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

// Lazily exposes one of the view model's live data holders, chosen by index.
public final class NewRequestStoreProvider extends Lambda implements Function0 {
    /**
     * 0 gives detailsSource, 1 submitSource, 2 errorLiveData, 3 progressLiveData and 4
     * requestStateSource; any other value gives resultSource.
     */
    public final int index;
    public final EmployeeRequestViewModel owner;

    public NewRequestStoreProvider(EmployeeRequestViewModel owner, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    /**
     * Each branch calls getValue on a Lazy field of the owner, so the holder returned is the one
     * that field caches, and repeated calls give back the same object.
     */
    public final MutableLiveData getStore() {
        int i = this.index;
        EmployeeRequestViewModel employeeRequestViewModel = this.owner;
        switch (i) {
            case 0:
                return (MutableLiveData) employeeRequestViewModel.detailsSource.getValue();
            case 1:
                return (MutableLiveData) employeeRequestViewModel.submitSource.getValue();
            case 2:
                return (MutableLiveData) employeeRequestViewModel.errorLiveData.getValue();
            case 3:
                return (MutableLiveData) employeeRequestViewModel.progressLiveData.getValue();
            case 4:
                return (MutableLiveData) employeeRequestViewModel.requestStateSource.getValue();
            default:
                return (MutableLiveData) employeeRequestViewModel.resultSource.getValue();
        }
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.index) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            default:
                return getStore();
        }
    }
}
