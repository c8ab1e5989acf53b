package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * A FragmentManager's back handling under the short names its back callback uses: x runs the
 * pending transactions, h is the manager's own back callback (enabled while it has a back stack),
 * O pops the back stack, g is the activity's back dispatcher that takes the press otherwise.
 */
public class a0_2 {
    public final FragmentManager manager;
    public final OnBackPressedCallback h;
    public final OnBackPressedDispatcher g;

    public a0_2(FragmentManager manager, OnBackPressedCallback h, OnBackPressedDispatcher g) {
        this.manager = manager;
        this.h = h;
        this.g = g;
    }

    public boolean x(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    public boolean O() {
        return manager.popBackStackImmediate();
    }
}
