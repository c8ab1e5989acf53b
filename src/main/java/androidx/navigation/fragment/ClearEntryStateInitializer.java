package androidx.navigation.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * initializer is the fragment navigator's view-model initializer, which makes the library's view
 * model that clears a back-stack entry's state.
 */
public final class ClearEntryStateInitializer {
    private ClearEntryStateInitializer() {
    }

    public static final Function1<CreationExtras, ViewModel> initializer = extras -> new FragmentNavigator.ClearEntryStateViewModel();
}
