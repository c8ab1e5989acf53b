/*
 * Kotlin zero-argument function that serves as the initializer of each Source lazy in
 * PayrollDetailsViewModel. invoke returns the view model's LiveData picked by variantId: 0
 * reimbursement, 1 overtime, 2 loan, and any other value attendance. Every case of invoke calls
 * resolveLiveData, so the mapping lives there alone.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class PayrollLiveDataResolver extends Lambda implements Function0 {
    public final PayrollDetailsViewModel viewModel; public final int variantId;
    /**
     * super(0) gives the Lambda an arity of zero, matching Function0.
     */
    public PayrollLiveDataResolver(PayrollDetailsViewModel viewModel, int variantId) { super(0); this.variantId=variantId; this.viewModel = viewModel; }

    @Override
    public final Object invoke() {
        switch (variantId) {
            case 0: return this.resolveLiveData();
            case 1: return this.resolveLiveData();
            case 2: return this.resolveLiveData();
            default: return this.resolveLiveData();
        }
    }
    /**
     * Each branch calls the view model's getter, which creates the LiveData if it does not exist
     * yet, so a Source getter never produces a second instance.
     */
    public final MutableLiveData resolveLiveData(){
        switch (variantId) {
            case 0: return viewModel.getReimbursementResult();
            case 1: return viewModel.getOvertimeResult();
            case 2: return viewModel.getLoanResult();
            default: return viewModel.getAttendanceResult();

        }
    }
}
