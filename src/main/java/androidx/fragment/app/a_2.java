package androidx.fragment.app;

import androidx.lifecycle.Lifecycle;

/**
 * A fragment transaction under the short names the screens call, each handed on to the
 * FragmentTransaction that the fragment manager begins.
 */
public final class a_2 {
    /** The transaction; a.isEmpty() tells whether any operation was added. */
    public final FragmentTransaction a;

    public a_2(FragmentManager fragmentManager) {
        this.a = fragmentManager.beginTransaction();
    }

    /** Commits at once (commitNow). */
    public final void h() {
        this.a.commitNow();
    }

    /** Replaces the fragment in the container; tag may be null. */
    public final void d(int containerViewId, Fragment fragment, String tag) {
        this.a.replace(containerViewId, fragment, tag);
    }

    public final void e(int enter, int exit, int popEnter, int popExit) {
        this.a.setCustomAnimations(enter, exit, popEnter, popExit);
    }

    /** Commits; allowStateLoss picks commitAllowingStateLoss. */
    public final int g(boolean allowStateLoss) {
        return allowStateLoss ? this.a.commitAllowingStateLoss() : this.a.commit();
    }

    public final void k(Fragment fragment, Lifecycle.State state) {
        this.a.setMaxLifecycle(fragment, state);
    }
}
