/*
 * Lazy initializer for ApproverViewModel's provider fields. invoke reads one of the view model's
 * three detail holders through its Lazy, so the first call also creates that holder and later
 * calls get the same instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OBRequest.Approver;

import androidx.lifecycle.MutableLiveData;

// Returns one of the view model's live data holders; the index selects which.
public final class ViewModelLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int index;
    public final ApproverViewModel viewModel;

    public ViewModelLiveDataProvider(ApproverViewModel viewModel, int index) {
        // super(0) gives the Kotlin lambda an arity of zero, matching Function0.
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        int index = this.index;
        ApproverViewModel approverViewModel = this.viewModel;
        // The outer branch does not change the result: each inner switch tests the same index, so
        // 0 gives primaryDetails, 1 gives tertiaryDetails and any other value gives
        // secondaryDetails.
        switch (index) {
            case 0:
                switch (index) {
                    case 0:
                        // The cast is unchecked, and the holder is raw, so it carries whatever was
                        // posted, such as the RequestDetails JSONObject from
                        // ApproverResponseCallback.
                        return (MutableLiveData) approverViewModel.primaryDetails.getValue();
                    case 1:
                        return (MutableLiveData) approverViewModel.tertiaryDetails.getValue();
                    default:
                        return (MutableLiveData) approverViewModel.secondaryDetails.getValue();
                }
            case 1:
                switch (index) {
                    case 0:
                        return (MutableLiveData) approverViewModel.primaryDetails.getValue();
                    case 1:
                        return (MutableLiveData) approverViewModel.tertiaryDetails.getValue();
                    default:
                        return (MutableLiveData) approverViewModel.secondaryDetails.getValue();
                }
            default:
                switch (index) {
                    case 0:
                        return (MutableLiveData) approverViewModel.primaryDetails.getValue();
                    case 1:
                        return (MutableLiveData) approverViewModel.tertiaryDetails.getValue();
                    default:
                        return (MutableLiveData) approverViewModel.secondaryDetails.getValue();
                }
        }
    }
}
