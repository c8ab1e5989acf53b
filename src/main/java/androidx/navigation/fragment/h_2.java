package androidx.navigation.fragment;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function1;

/**
 * Shrunk helper: n is the fragment navigator's view-model initializer, which makes the library's
 * view model that clears a back-stack entry's state.
 */
public final class h_2 {
    private h_2() {
    }

    public static final Function1<CreationExtras, ViewModel> n = extras -> new FragmentNavigator.ClearEntryStateViewModel();
}
