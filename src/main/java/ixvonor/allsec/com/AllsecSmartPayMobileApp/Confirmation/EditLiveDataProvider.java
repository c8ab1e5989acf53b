/*
 * Gives ConfirmationEditViewModel's provider Lazy fields the same MutableLiveData held by a
 * backing Lazy. The index given at construction chooses which one, so each provider field stays
 * tied to a single backing field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Confirmation;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class EditLiveDataProvider extends Lambda<MutableLiveData> implements Function0<MutableLiveData> {

    public final int index;
    public final ConfirmationEditViewModel viewModel;

    public EditLiveDataProvider(ConfirmationEditViewModel viewModel, int index) {
        super(0);

        this.index = index;
        this.viewModel = viewModel;
    }

    public final MutableLiveData getLiveData() {
        // 0 is edit, 1 value, 2 tab, 3 search, 4 status and 5 text; every other index, such as the
        // 6 the view model passes, is dashboard. This numbering differs from
        // EditResponseCallback's: there 1 is tab, and no branch posts to value.
        switch (index) {
            case 0:
                return (MutableLiveData) viewModel.editLiveData.getValue();
            case 1:
                return (MutableLiveData) viewModel.valueLiveData.getValue();
            case 2:
                return (MutableLiveData) viewModel.tabLiveData.getValue();
            case 3:
                return (MutableLiveData) viewModel.searchLiveData.getValue();
            case 4:
                return (MutableLiveData) viewModel.statusLiveData.getValue();
            case 5:
                return (MutableLiveData) viewModel.textLiveData.getValue();
            default:
                return (MutableLiveData) viewModel.dashboardLiveData.getValue();
        }
    }

    @Override
    public final MutableLiveData invoke() {
        return getLiveData();
    }
}
