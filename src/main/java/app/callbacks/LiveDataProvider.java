/*
 * A Kotlin Function0 that, when a Lazy invokes it, returns one of FileRequestViewModel's three
 * LiveData instances by reading that model's own Lazy. Type 0 returns fileData, 1
 * statusDetailsData, and any other value requestDetailsData. Calling it therefore forces the
 * underlying LiveData to be created and hands back that same object.
 */
package app.callbacks;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class LiveDataProvider extends Lambda implements Function0
{
    public final int type;
    public final FileRequestViewModel viewModel;
    
    public LiveDataProvider(final FileRequestViewModel viewModel, final int type) {
        // The arity of 0 matches Function0, which takes no arguments.
        super(0);
        this.type = type;
        this.viewModel = viewModel;
    }
    
    @Override
    public final Object invoke() {
        final FileRequestViewModel viewModel = this.viewModel;
        final int type = this.type;
        switch (type) {
            case 0: {
                return (MutableLiveData) viewModel.fileData.getValue();
            }
            case 1: {
                return (MutableLiveData) viewModel.statusDetailsData.getValue();
            }
            default: {
                return (MutableLiveData) viewModel.requestDetailsData.getValue();
            }
        }
    }
}
