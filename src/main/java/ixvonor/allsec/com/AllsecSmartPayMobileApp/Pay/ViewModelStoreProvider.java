/*
 * Implements a Kotlin no-argument function whose invoke returns one of four results held by a
 * PayrollViewModel, picked by branch. resolveOwner reads the value of payExtraResult,
 * payDetailResult, payListResult or payHistoryResult for branch 0, 1, 2 or any other value, and
 * casts it to MutableLiveData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

public final class ViewModelStoreProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ViewModelStoreProvider(PayrollViewModel viewModelclass, int i) {
        // super(0) sets the lambda's arity to zero, matching Function0.
        super(0);
        this.branch = i;
        this.owner = viewModelclass;
    }

    public final int branch;
    public final PayrollViewModel owner;

    public final androidx.lifecycle.MutableLiveData resolveOwner() {
        switch (branch) {
            case 0:
                return (androidx.lifecycle.MutableLiveData) this.owner.payExtraResult.getValue();
            case 1:
                return (androidx.lifecycle.MutableLiveData) this.owner.payDetailResult.getValue();
            case 2:
                return (androidx.lifecycle.MutableLiveData) this.owner.payListResult.getValue();
            default:
                return (androidx.lifecycle.MutableLiveData) this.owner.payHistoryResult.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (branch) {
            case 0:
                return resolveOwner();
            case 1:
                return resolveOwner();
            case 2:
                return resolveOwner();
            default:
                return resolveOwner();
        }
    }
}
