package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.OvertimeRequest.Employee;

import androidx.core.util.Predicate;

/**
 * The error listener of the upload requests (kinds 0, 1 and 5), and a predicate that holds for
 * null. Its other callback cases (library internals, and handlers that the screens hold as inline
 * lambdas) stay out; the README names them.
 */
public final class LibraryCallbackDispatcher implements com.android.volley.Response.ErrorListener, Predicate {
    public final int kind;

    public LibraryCallbackDispatcher(int i) {
        this.kind = i;
    }

    /**
     * Kinds 0, 1 and 5 ignore the error. Other kinds only call toString on it, so no kind rethrows
     * it.
     */
    @Override // com.android.volley.Response.ErrorListener
    public void onErrorResponse(com.android.volley.VolleyError error) {
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 5:
                return;
            default:
                error.toString();
                return;
        }
    }

    @Override // androidx.core.util.Predicate
    public Predicate and(Predicate predicate) {
        return Predicate.super.and(predicate);
    }

    @Override // androidx.core.util.Predicate
    public Predicate negate() {
        return Predicate.super.negate();
    }

    @Override // androidx.core.util.Predicate
    public Predicate or(Predicate predicate) {
        return Predicate.super.or(predicate);
    }

    /**
     * Ignores kind. The and, or and negate defaults above combine with this same test.
     */
    @Override // androidx.core.util.Predicate
    public boolean test(Object obj) {
        return java.util.Objects.isNull(obj);
    }
}
