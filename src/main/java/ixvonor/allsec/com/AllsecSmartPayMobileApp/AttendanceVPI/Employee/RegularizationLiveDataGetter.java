/*
 * Resolves one of five MutableLiveData holders from an AttendanceFormViewModel when invoked. The
 * kind fixed at construction selects the field, whose getValue() is read on every call. Kind 0
 * gives the error holder and any kind above 3 the save holder; a value of another type fails the
 * cast with ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class RegularizationLiveDataGetter extends Lambda implements Function0 {
    public final int kind;
    public final AttendanceFormViewModel source;

    /**
     * Arguments come as view model then kind, the reverse of the field order.
     */
    public RegularizationLiveDataGetter(AttendanceFormViewModel regularizationViewModel, int i) {
        super(0);
        this.kind = i;
        this.source = regularizationViewModel;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> (MutableLiveData) this.source.errorLiveData.getValue();
            case 1 -> (MutableLiveData) this.source.approvalLiveData.getValue();
            case 2 -> (MutableLiveData) this.source.dateFormatLiveData.getValue();
            case 3 -> (MutableLiveData) this.source.listLiveData.getValue();
            default -> (MutableLiveData) this.source.saveLiveData.getValue();
        };
    }
}
