/*
 * Sorts Scope objects by the natural String order of their scope URIs, and one shared stateless
 * instance serves all callers.
 */
package app.auth.scope;

import android.os.Parcelable;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator instance = new ScopeComparator();

    @Override
    public final int compare(Object o1, Object o2) {
        // The raw Comparator hands in plain Objects, so anything other than a Scope fails at this
        // cast with ClassCastException.
        Scope scope1 = (Scope) o1;
        Scope scope2 = (Scope) o2;
        Parcelable.Creator<GoogleSignInAccount> creator = GoogleSignInAccount.CREATOR;
        return scope1.getScopeUri().compareTo(scope2.getScopeUri());
    }
}
