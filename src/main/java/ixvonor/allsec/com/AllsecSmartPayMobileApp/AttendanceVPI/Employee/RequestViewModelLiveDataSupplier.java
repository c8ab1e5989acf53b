/*
 * Returns one of five MutableLiveData objects read from an EmployeeNewRequestViewModel, chosen by
 * the selector fixed at construction. It takes the form of a zero-argument Kotlin function, for
 * use where a Function0 is expected.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import kotlin.jvm.internal.Lambda;

/* ---------------- LIVE DATA ---------------- */

public final class RequestViewModelLiveDataSupplier extends Lambda implements kotlin.jvm.functions.Function0 {

    public final int  selector;

    public final EmployeeNewRequestViewModel  viewModel;

    public RequestViewModelLiveDataSupplier(EmployeeNewRequestViewModel viewModel, int selector) {
        // Tells the Kotlin Lambda base class that this function takes zero arguments.
        super(0);
        this.selector = selector;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        // Function0 requires an Object result; selectLiveData performs the same lookup but returns
        // it typed as MutableLiveData for Java callers.
        return selectLiveData();
    }

    /**
     * Any selector outside 0 to 3, negatives included, reads the summary holder. Each cast throws
     * ClassCastException if the holder contains another type.
     */
    public final androidx.lifecycle.MutableLiveData  selectLiveData()
    {
        switch (this.selector) {

            // ---------------- responseLiveData ----------------
            case 0:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.responseLiveData.getValue();


            // ---------------- dateFormatLiveData ----------------
            case 1:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.dateFormatLiveData.getValue();


            // ---------------- statusLiveData ----------------
            case 2:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.statusLiveData.getValue();

            // ---------------- detailsLiveData ----------------
            case 3:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.detailsLiveData.getValue();


            // ---------------- summaryLiveData ----------------
            default:
                return (androidx.lifecycle.MutableLiveData) this.viewModel.summaryLiveData.getValue();
        }
    }
}
