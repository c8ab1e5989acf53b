/*
 * Lazy initializer for DashboardApprovalViewModel's live data: index 0 returns the MutableLiveData
 * held by mutableDateFormat, any other index the one held by mutableRequestDetails, creating it on
 * first read through that lazy.
 */
package app.approval;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class ViewModelLiveDataLambda extends Lambda implements Function0 {
    public final int index;
    public final DashboardApprovalViewModel viewModel;

    public ViewModelLiveDataLambda(DashboardApprovalViewModel viewModel, int index) {
        // Arity 0 for the Kotlin Lambda base, matching Function0.
        super(0);
        this.index = index;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        DashboardApprovalViewModel viewModel = this.viewModel;
        int index = this.index;
        // Both outer branches are identical and switch on the same index again, so only the inner
        // switch decides which live data is returned.
        switch (index) {
            case 0: {
                MutableLiveData value;
                switch (index) {
                    case 0:
                        value = (MutableLiveData) viewModel.mutableDateFormat.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.mutableRequestDetails.getValue();
                        break;
                }
                return value;
            }
            default: {
                MutableLiveData value;
                switch (index) {
                    case 0:
                        value = (MutableLiveData) viewModel.mutableDateFormat.getValue();
                        break;
                    default:
                        value = (MutableLiveData) viewModel.mutableRequestDetails.getValue();
                        break;
                }
                return value;
            }
        }
    }
}
