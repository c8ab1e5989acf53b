package androidx.fragment.app;

import androidx.activity.OnBackPressedCallback;
import androidx.activity.OnBackPressedDispatcher;

/**
 * A FragmentManager's back handling, as its back callback uses it: execPendingActions runs the
 * pending transactions, backCallback is the manager's own back callback (enabled while it has a
 * back stack), popBackStackImmediate pops the back stack, backDispatcher is the activity's back
 * dispatcher that takes the press otherwise.
 */
public class FragmentManagerBackState {
    public final FragmentManager manager;
    public final OnBackPressedCallback backCallback;
    public final OnBackPressedDispatcher backDispatcher;

    public FragmentManagerBackState(FragmentManager manager, OnBackPressedCallback backCallback, OnBackPressedDispatcher backDispatcher) {
        this.manager = manager;
        this.backCallback = backCallback;
        this.backDispatcher = backDispatcher;
    }

    public boolean execPendingActions(boolean allowStateLoss) {
        return manager.executePendingTransactions();
    }

    public boolean popBackStackImmediate() {
        return manager.popBackStackImmediate();
    }
}
