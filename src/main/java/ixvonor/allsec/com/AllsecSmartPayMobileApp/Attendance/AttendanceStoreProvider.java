package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.lifecycle.I_2;

import app.boxes.LambdaBase;
import functions.Function0;

/**
 * Returns a store taken from one of the owner's lazy values: index 0 uses lazyFirst, 1 uses
 * lazyThird, and any other index uses lazyFourth. Each lazy value is created on first use and then
 * shared.
 */
public final class AttendanceStoreProvider extends LambdaBase implements Function0 {
    public final int index;
    public final AttendanceEditViewModel owner;

    public AttendanceStoreProvider(AttendanceEditViewModel owner, int index) {
        super(0);
        this.index = index;
        this.owner = owner;
    }

    public final I_2 invokeStore() {
        int index = this.index;
        AttendanceEditViewModel host = this.owner;
        switch (index) {
            case 0:
                return (I_2) host.lazyFirst.getValue();
            case 1:
                return (I_2) host.lazyThird.getValue();
            default:
                return (I_2) host.lazyFourth.getValue();
        }
    }

    @Override
    public final Object invoke() {
        // Every branch delegates to invokeStore, which applies the index itself.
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
