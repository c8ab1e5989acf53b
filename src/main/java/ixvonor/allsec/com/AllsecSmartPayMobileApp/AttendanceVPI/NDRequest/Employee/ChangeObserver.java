/*
 * Adapts a Kotlin one-argument function into an androidx Observer so that LiveData values can be
 * delivered to it, and gives the adapter the same equality as the function it wraps. onChanged
 * forwards each changed value straight to the function, getFunctionDelegate exposes that function,
 * and equals and hashCode both depend on it alone. The kind number is stored and switched on in
 * every method, but each branch runs identical code. Two adapters with different kinds and the
 * same function therefore behave and compare the same. NDRequestResponseHandler2 implements
 * Function1, so it fits as the wrapped function.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.NDRequest.Employee;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Function;

/**
 * Implements FunctionAdapter so that equality checks against other adapters compare the underlying
 * functions rather than the adapter objects. LiveData looks observers up with equals, so a second
 * adapter around the same function counts as an observer that is already registered.
 */
public final class ChangeObserver implements Observer, FunctionAdapter {
    /**
     * The numbered branches cover 0 to 28, with default for anything else, and no branch reads the
     * value, so any int is accepted.
     */
    public final int kind;
    /**
     * The only state that affects behavior. If it is null, onChanged and hashCode throw
     * NullPointerException.
     */
    public final kotlin.jvm.functions.Function1 function;


    /**
     * Stores both values without checks, so a null function is not rejected until it is used.
     */
    public ChangeObserver(int kind, kotlin.jvm.functions.Function1 function1) {
        this.kind = kind;
        this.function = function1;
    }

    /**
     * Returns the stored function itself so that equals on another adapter can compare against it.
     * Function1 is a subtype of kotlin.Function, so no conversion is needed.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function getFunctionDelegate() {
        return function;
    }


    /**
     * Called by LiveData with each new value, including null if null is posted. The value is
     * passed on without a cast, and the function's return value is discarded.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        // All 29 numbered cases and the default make the same call, so the result never depends on
        // kind.
        switch (kind) {
            // Kind 0, like every other kind, invokes the function once with the value and returns.
            case 0: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 1: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 2: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 3: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 4: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            // Kinds 5 to 10 share lines with their closing braces but behave exactly like kinds 0
            // to 4.
            case 5:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }case 6:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }case 7:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }case 8:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }case 9:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }case 10:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 11:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 12:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 13:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 14:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 15:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            // Kinds 16 and up follow the same pattern. A kind above 28 needs no new branch,
            // because default already forwards the value.
            case 16:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
             case 17:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
             case 18:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
             case 19:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            // Kind 20 forwards exactly as kind 0 does.
            case 20:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 21:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 22:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 23:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 24:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 25:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 26:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 27:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            case 28:{
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }
            // Reached for negative kinds or kinds above 28, with the same forwarding as the
            // numbered cases.
            default: {
                kotlin.jvm.functions.Function1 function1 = function;
                function1.invoke(obj);
                return;
            }

        }

    }

    /**
     * True only when obj is both an Observer and a FunctionAdapter and its delegate equals this
     * function under Kotlin's null-aware equality; kind is not compared. Example: two
     * ChangeObservers built with kinds 3 and 7 around the same function are equal. A plain
     * Observer lambda is not, because it is no FunctionAdapter.
     */
    @Override
    public final boolean equals(Object obj) {
        // Read once before the switch, so every branch compares against the same reference.
        kotlin.jvm.functions.Function1 function1 = this.function;
        // Every branch returns the same expression, so the outcome depends only on obj and the
        // wrapped function.
        switch (kind) {
            case 0: {
                // A null obj fails both instanceof tests and yields false without calling
                // getFunctionDelegate.
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 1: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 2: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 3: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 4: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 5: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 6: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 7: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 8: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 9: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 10: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 11: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 12: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 13: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 14: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 15: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 16: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 17: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 18: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 19: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 20: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 21: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 22: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 23: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 24: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 25: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 26: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 27: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }case 28: {
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }
            // Covers kinds outside 0 to 28 with the identical test.
            default:{
                return (obj instanceof Observer && (obj instanceof FunctionAdapter)) && Intrinsics.areEqual(function1, ((FunctionAdapter) obj).getFunctionDelegate());
            }
        }

    }

    /**
     * Uses the function's own hash, so adapters that equals treats as equal, because their
     * delegates are equal, also hash alike. This keeps them consistent as keys in hashed
     * collections.
     */
    @Override
    public final int hashCode() {
        // The 29 numbered branches and default return the same value, so kind has no effect on the
        // hash.
        switch (kind) {
            case 0:{
                // Throws NullPointerException when the adapter was built with a null function,
                // whereas equals tolerates that case.
                return this.function.hashCode();
            }
            case 1:{
                return this.function.hashCode();
            }
            case 2:{
                return this.function.hashCode();
            }
            case 3:{
                return this.function.hashCode();
            }
            case 4:{
                return this.function.hashCode();
            }
            case 5:{
                return this.function.hashCode();
            }
            case 6:{
                return this.function.hashCode();
            }
            case 7:{
                return this.function.hashCode();
            }
            case 8:{
                return this.function.hashCode();
            }case 9:{
                return this.function.hashCode();
            }
            case 10:{
                return this.function.hashCode();
            }case 11:{
                return this.function.hashCode();
            }case 12:{
                return this.function.hashCode();
            }
            case 13:{
                return this.function.hashCode();
            }
            case 14:{
                return this.function.hashCode();
            }
            case 15:{
                return this.function.hashCode();
            }
            case 16:{
                return this.function.hashCode();
            }
            case 17:{
                return this.function.hashCode();
            }
            case 18:{
                return this.function.hashCode();
            }
            case 19:{
                return this.function.hashCode();
            }
            case 20:{
                return this.function.hashCode();
            }
            case 21:{
                return this.function.hashCode();
            }
            case 22:{
                return this.function.hashCode();
            }
            case 23:{
                return this.function.hashCode();
            }
            case 24:{
                return this.function.hashCode();
            }
            case 25:{
                return this.function.hashCode();
            }
            case 26:{
                return this.function.hashCode();
            }
            case 27:{
                return this.function.hashCode();
            }
            case 28:{
                return this.function.hashCode();
            }
            // Handles kinds outside 0 to 28 the same way as the numbered branches.
            default:{
                return this.function.hashCode();
            }
        }

    }
}
