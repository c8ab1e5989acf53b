/*
 * Resolves one of seven MutableLiveData holders from a ManualCorrectionViewModel2 when invoked.
 * The kind fixed at construction picks the view-model field, and that field's getValue() is read
 * on every call rather than kept here. Kind 0 gives the date-format holder and any kind above 5
 * the delete holder; a value of another type fails the cast with ClassCastException.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ManualCorrectionLiveDataGetter extends Lambda implements Function0 {
    public final int kind;
    public final ManualCorrectionViewModel2 source;

    /**
     * Arguments come as view model then kind, the reverse of the field order above.
     */
    public ManualCorrectionLiveDataGetter(ManualCorrectionViewModel2 manualCorrectionViewModel, int i) {
        super(0);
        this.kind = i;
        this.source = manualCorrectionViewModel;
    }

    @Override
    public final Object invoke() {
        return switch (this.kind) {
            case 0 -> (MutableLiveData) this.source.dateFormatLiveData.getValue();
            case 1 -> (MutableLiveData) this.source.historyLiveData.getValue();
            case 2 -> (MutableLiveData) this.source.employeeIdLiveData.getValue();
            case 3 -> (MutableLiveData) this.source.resultLiveData.getValue();
            case 4 -> (MutableLiveData) this.source.detailLiveData.getValue();
            case 5 -> (MutableLiveData) this.source.statusLiveData.getValue();
            default -> (MutableLiveData) this.source.deleteLiveData.getValue();
        };
    }
}
