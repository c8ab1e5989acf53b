/*
 * A zero-argument Kotlin function object that, when invoked, returns one of three MutableLiveData
 * held lazily by an AttendanceEditViewModel. Index 0 gives lazyFirst, 1 gives lazyThird and any
 * other index gives lazyFourth, each obtained by reading its lazy value.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;

public final class AttendanceStoreProvider extends Lambda implements Function0 {
    public final int index;
    public final AttendanceEditViewModel owner;

    public AttendanceStoreProvider(AttendanceEditViewModel owner, int index) {
        // Arity 0 matches Function0.
        super(0);
        this.index = index;
        this.owner = owner;
    }

    public final MutableLiveData invokeStore() {
        int index = this.index;
        AttendanceEditViewModel host = this.owner;
        switch (index) {
            case 0:
                return (MutableLiveData) host.lazyFirst.getValue();
            case 1:
                return (MutableLiveData) host.lazyThird.getValue();
            default:
                return (MutableLiveData) host.lazyFourth.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to invokeStore, which makes the actual choice by index.
        switch (this.index) {
            case 0:
                return this.invokeStore();
            case 1:
                return this.invokeStore();
            default:
                return this.invokeStore();
        }
    }
}
