/*
 * Adapts a Kotlin one-argument function to the LiveData Observer interface, so a function can be
 * registered where an observer is expected. Each value delivered through onChanged is passed
 * straight to the function, and the function's result is dropped. Equality and hashing go through
 * the wrapped function by way of the FunctionAdapter delegate, so two wrappers of the same
 * function compare equal whatever their kind. The kind field is stored and switched on in every
 * method, but each branch of every switch does the same thing, so kind never changes behaviour.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Future_Date.Employee;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

/**
 * Implementing FunctionAdapter as well as Observer is what lets equals on another wrapper read
 * that wrapper's function through getFunctionDelegate.
 */
public final class FunctionObserver<T> implements Observer<T>, kotlin.jvm.internal.FunctionAdapter {
    /**
     * Tag fixed at construction; any int is accepted, and every method treats all values alike.
     */
    public final int kind;
    /**
     * The function that receives each value; it is not reassigned after the constructor, and no
     * null check is made on it.
     */
    public final kotlin.jvm.functions.Function1<T, ?> function;

    /**
     * No validation happens: any kind and any function, including null, are accepted and stored as
     * given.
     */
    public FunctionObserver(int kind, kotlin.jvm.functions.Function1<T, ?> function) {
        this.kind = kind;
        // Cases 1 to 29 and default each assign the same parameter, so kind 0, negative kinds and
        // kinds above 29 reach default with the identical result. A final field must be assigned
        // on every path, and each branch does this.
        switch (kind) {
            case 1:
                // Kind 1 stores the function exactly as kinds 2 through 29 do; the reference is
                // kept as passed, with no copy or wrapping.
                this.function = function;
                return;
            case 2:
                this.function = function;
                return;
            case 3:
                this.function = function;
                return;
            case 4:
                this.function = function;
                return;
            case 5:
                this.function = function;
                return;
            case 6:
                this.function = function;
                return;
            case 7:
                this.function = function;
                return;
            case 8:
                this.function = function;
                return;
            case 9:
                this.function = function;
                return;
            case 10:
                this.function = function;
                return;
            case 11:
                this.function = function;
                return;
            case 12:
                this.function = function;
                return;
            case 13:
                this.function = function;
                return;
            case 14:
                this.function = function;
                return;
            case 15:
                this.function = function;
                return;
            case 16:
                this.function = function;
                return;
            case 17:
                this.function = function;
                return;
            case 18:
                this.function = function;
                return;
            case 19:
                this.function = function;
                return;
            case 20:
                this.function = function;
                return;
            case 21:
                this.function = function;
                return;
            case 22:
                this.function = function;
                return;
            case 23:
                this.function = function;
                return;
            case 24:
                this.function = function;
                return;
            case 25:
                this.function = function;
                return;
            case 26:
                this.function = function;
                return;
            case 27:
                this.function = function;
                return;
            case 28:
                this.function = function;
                return;
            case 29:
                this.function = function;
                return;
            // Kind 0 ends up here, since the constructor switch has no case 0.
            default:
                this.function = function;
                return;
        }
    }

    /**
     * Returns the wrapped function itself, so equals on a second FunctionObserver can compare its
     * own function against this one.
     */
    @Override
    public final kotlin.Function getFunctionDelegate() {
        // Callers get the same function instance that was passed to the constructor.
        return this.function;
    }

    /**
     * Two observers are equal when both wrap equal functions; neither side's kind is compared, so
     * FunctionObserver(1, f) equals FunctionObserver(7, f).
     */
    public final boolean equals(Object obj) {
        // The function and kind are read into locals once; neither can change, since both fields
        // are final.
        kotlin.jvm.functions.Function1<T, ?> function1 = this.function;
        int i = this.kind;
        // z stays false unless the type test below passes, which covers null, plain Observers that
        // are not FunctionAdapters, and unrelated objects.
        boolean z = false;
        // Every case from 0 to 28 and default runs the same test, so the branch chosen by kind has
        // no effect on the answer.
        switch (i) {
            case 0:
                // The other object must be both an Observer and a FunctionAdapter. If either test fails,
                // the result is false, including for null.
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals on
                    // the first argument, so for a function without its own equals this is a
                    // reference comparison.
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                // Returns the computed flag; no branch of this switch falls through to the next.
                return z;
            // Same check as case 0; this pattern repeats unchanged through case 28.
            case 1:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 2:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 3:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 4:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 5:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 6:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 7:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 8:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 9:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 10:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 11:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 12:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 13:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 14:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 15:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 16:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 17:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 18:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 19:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 20:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 21:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 22:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 23:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 24:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 25:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 26:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 27:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            case 28:
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
            // Kind 29 and above, and negative kinds, land here with the same result as every
            // numbered case.
            default:
                // An object that implements only Observer fails this test and never equals this
                // wrapper.
                if ((obj instanceof Observer) && (obj instanceof kotlin.jvm.internal.FunctionAdapter)) {
                    z = Intrinsics.areEqual(function1, ((kotlin.jvm.internal.FunctionAdapter) obj).getFunctionDelegate());
                }
                return z;
        }
    }

    /**
     * Hashes by the wrapped function alone, matching equals: wrappers that are equal through the
     * same function give the same hash regardless of kind.
     */
    public final int hashCode() {
        // kind is read only to pick a branch; it does not take part in the hash.
        int i = this.kind;
        kotlin.jvm.functions.Function1<T, ?> function1 = this.function;
        // Every branch returns function1.hashCode(), so a null function would throw
        // NullPointerException here whatever the kind.
        switch (i) {
            case 0:
                // For wrappers (3, f) and (12, f) both branches return f.hashCode(), which keeps
                // the equals and hashCode contract.
                return function1.hashCode();
            case 1:
                // Case 1 repeats case 0, and each numbered case below does the same.
                return function1.hashCode();
            case 2:
                return function1.hashCode();
            case 3:
                return function1.hashCode();
            case 4:
                return function1.hashCode();
            case 5:
                return function1.hashCode();
            case 6:
                return function1.hashCode();
            case 7:
                return function1.hashCode();
            case 8:
                return function1.hashCode();
            case 9:
                return function1.hashCode();
            case 10:
                return function1.hashCode();
            case 11:
                return function1.hashCode();
            case 12:
                return function1.hashCode();
            case 13:
                return function1.hashCode();
            case 14:
                return function1.hashCode();
            case 15:
                return function1.hashCode();
            case 16:
                return function1.hashCode();
            case 17:
                return function1.hashCode();
            case 18:
                return function1.hashCode();
            case 19:
                return function1.hashCode();
            case 20:
                return function1.hashCode();
            case 21:
                return function1.hashCode();
            case 22:
                return function1.hashCode();
            case 23:
                return function1.hashCode();
            case 24:
                return function1.hashCode();
            case 25:
                return function1.hashCode();
            case 26:
                return function1.hashCode();
            case 27:
                return function1.hashCode();
            case 28:
                return function1.hashCode();
            // Kinds above 28 and negative kinds give the same result as the numbered cases.
            default:
                return function1.hashCode();
        }
    }

    /**
     * LiveData calls this with each new value; it is handed to the function, and whatever the
     * function returns is ignored, since Observer.onChanged returns void.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(T obj) {
        // The kind lookup picks one of thirty identical branches, so the function is invoked
        // exactly once per change for any kind.
        switch (this.kind) {
            // Case 0 exists here even though the constructor handled kind 0 only through its
            // default branch; both lead to the same invoke.
            case 0:
                // An exception thrown by the function propagates out of onChanged to its caller
                // unchanged.
                this.function.invoke(obj);
                return;
            case 1:
                // Kind 1 behaves as kind 0; every later case repeats this call.
                this.function.invoke(obj);
                return;
            case 2:
                this.function.invoke(obj);
                return;
            case 3:
                this.function.invoke(obj);
                return;
            case 4:
                this.function.invoke(obj);
                return;
            case 5:
                this.function.invoke(obj);
                return;
            case 6:
                this.function.invoke(obj);
                return;
            case 7:
                this.function.invoke(obj);
                return;
            case 8:
                this.function.invoke(obj);
                return;
            case 9:
                this.function.invoke(obj);
                return;
            case 10:
                this.function.invoke(obj);
                return;
            case 11:
                this.function.invoke(obj);
                return;
            case 12:
                this.function.invoke(obj);
                return;
            case 13:
                this.function.invoke(obj);
                return;
            case 14:
                this.function.invoke(obj);
                return;
            case 15:
                this.function.invoke(obj);
                return;
            case 16:
                this.function.invoke(obj);
                return;
            case 17:
                this.function.invoke(obj);
                return;
            case 18:
                this.function.invoke(obj);
                return;
            case 19:
                this.function.invoke(obj);
                return;
            case 20:
                this.function.invoke(obj);
                return;
            case 21:
                this.function.invoke(obj);
                return;
            case 22:
                this.function.invoke(obj);
                return;
            case 23:
                this.function.invoke(obj);
                return;
            case 24:
                this.function.invoke(obj);
                return;
            case 25:
                this.function.invoke(obj);
                return;
            case 26:
                this.function.invoke(obj);
                return;
            case 27:
                this.function.invoke(obj);
                return;
            case 28:
                this.function.invoke(obj);
                return;
            // Kinds outside 0 to 28 invoke the function in the same way.
            default:
                // The value is passed as received, including null when LiveData holds null.
                this.function.invoke(obj);
                return;
        }
    }
}
