package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Hands each value that a LiveData emits to a handler function. kind tells the screen whose
 * observer this is (3 the correction form, 4 the approver's pending list).
 */
public final class LiveDataObserver implements Observer {

    public final int kind;
    public final Function1 handler;

    public LiveDataObserver(int kind, Function1 handler) {
        this.kind = kind;
        this.handler = handler;
    }

    @Override
    public final void onChanged(Object value) {
        handler.invoke(value);
    }
}
