/*
 * Supplies, as a Kotlin zero-argument function, one of AttendanceHelper's six response holders, so
 * a Lazy built around it resolves to the same MutableLiveData that AlertOkListener posts into for
 * the same index.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

public final class ApiResponseHandler extends Lambda implements kotlin.jvm.functions.Function0 {
    public final AttendanceHelper helper;
    public final int index;

    public ApiResponseHandler(AttendanceHelper helper, int index) {
        super(0);
        this.index = index;
        this.helper = helper;
    }

    /**
     * Maps index n to factory(n+3)Lazy, for example 2 to factory5Lazy; 5 and any larger or
     * negative index fall to factory8Lazy. Reading the value forces that factory lazy to
     * initialise if it has not yet.
     */
    public final MutableLiveData getStore() {
        int index = this.index;
        AttendanceHelper helper = this.helper;
        switch (index) {
            case 0:
                return (MutableLiveData) helper.factory3Lazy.getValue();
            case 1:
                return (MutableLiveData) helper.factory4Lazy.getValue();
            case 2:
                return (MutableLiveData) helper.factory5Lazy.getValue();
            case 3:
                return (MutableLiveData) helper.factory6Lazy.getValue();
            case 4:
                return (MutableLiveData) helper.factory7Lazy.getValue();
            default:
                return (MutableLiveData) helper.factory8Lazy.getValue();
        }
    }

    @Override
    public final Object invoke() {
        switch (index) {
            case 0:
                return getStore();
            case 1:
                return getStore();
            case 2:
                return getStore();
            case 3:
                return getStore();
            case 4:
                return getStore();
            default:
                return getStore();
        }
    }
}
