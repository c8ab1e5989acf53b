/*
 * Builds a LoaderManagerImpl from a lifecycle owner, which must also be a ViewModelStoreOwner, and
 * passes it that owner's view model store.
 */
package app.loader;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelStoreOwner;

public abstract class ViewModelProviders2 {
    public static LoaderManagerImpl create(LifecycleOwner lifecycleOwner) {
        return new LoaderManagerImpl(lifecycleOwner, ((ViewModelStoreOwner) lifecycleOwner).getViewModelStore());
    }
}
