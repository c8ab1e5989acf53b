/*
 * Wraps a Kotlin one-argument function as a LiveData Observer: each value passed to onChanged goes
 * straight to the wrapped handler, and equality and hashing follow that handler rather than the
 * wrapper. The kind number is stored, but every case of each switch does the same as the default,
 * so no value of kind changes the result. Because getFunctionDelegate returns the handler, two
 * wrappers around the same function compare equal and hash alike, even when their kinds differ.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import androidx.lifecycle.Observer;

import kotlin.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ObserverAdapter implements Observer, FunctionAdapter {
    /**
     * Set by the creator; equals, hashCode and onChanged switch on it, yet they give the same
     * result for any value.
     */
    public final int kind;
    /**
     * The function that every change is forwarded to; it also decides the wrapper's identity for
     * equals and hashCode.
     */
    public final Function1 handler;

    public ObserverAdapter(int i, Function1 function1) {
        this.kind = i;
        this.handler = function1;
    }

    /**
     * Accepts only an object that is both an Observer and a FunctionAdapter, then compares this
     * handler with that object's delegate through Intrinsics.areEqual, which treats two nulls as
     * equal. For example, new ObserverAdapter(0, f) equals new ObserverAdapter(5, f), while a
     * plain Observer or null gives false.
     */
    @Override
    public final boolean equals(Object obj) {
        Function<?> functionDelegate;
        int i = this.kind;
        Function1 function1 = this.handler;
        switch (i) {
            case 0:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 1:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 2:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 3:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 4:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 5:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 6:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 7:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 8:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 9:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            case 10:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
            default:
                if ((obj instanceof Observer) && (obj instanceof FunctionAdapter)) {
                    functionDelegate = ((FunctionAdapter) obj).getFunctionDelegate();
                    break;
                } else {
                    return false;
                }
        }
        return Intrinsics.areEqual(function1, functionDelegate);
    }

    /**
     * Exposes the handler so that equals on another adapter compares the wrapped functions and not
     * the wrappers.
     */
    @Override // kotlin.jvm.internal.FunctionAdapter
    public final Function<?> getFunctionDelegate() {
        return this.handler;
    }

    /**
     * Takes the handler's hash so that adapters which equals treats as equal, because their
     * handlers match, also share a hash code, as hash-based collections require.
     */
    @Override
    public final int hashCode() {
        switch (this.kind) {
            case 0:
                return this.handler.hashCode();
            case 1:
                return this.handler.hashCode();
            case 2:
                return this.handler.hashCode();
            case 3:
                return this.handler.hashCode();
            case 4:
                return this.handler.hashCode();
            case 5:
                return this.handler.hashCode();
            case 6:
                return this.handler.hashCode();
            case 7:
                return this.handler.hashCode();
            case 8:
                return this.handler.hashCode();
            case 9:
                return this.handler.hashCode();
            case 10:
                return this.handler.hashCode();
            default:
                return this.handler.hashCode();
        }
    }

    /**
     * Passes the changed value to the handler as it is, with no cast or null check; the handler's
     * return value is dropped, and anything it throws reaches the caller of onChanged.
     */
    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
                this.handler.invoke(obj);
                return;
            case 1:
                this.handler.invoke(obj);
                return;
            case 2:
                this.handler.invoke(obj);
                return;
            case 3:
                this.handler.invoke(obj);
                return;
            case 4:
                this.handler.invoke(obj);
                return;
            case 5:
                this.handler.invoke(obj);
                return;
            case 6:
                this.handler.invoke(obj);
                return;
            case 7:
                this.handler.invoke(obj);
                return;
            case 8:
                this.handler.invoke(obj);
                return;
            case 9:
                this.handler.invoke(obj);
                return;
            case 10:
                this.handler.invoke(obj);
                return;
            default:
                this.handler.invoke(obj);
                return;
        }
    }
}
