/*
 * Serves as the initializer of a kotlin Lazy in AttendanceTwoViewModel2, so invoke runs at most
 * once per lazy and its result is cached. It resolves another Lazy of the same view model and
 * returns the MutableLiveData inside it, so each public LiveData lazy and its backing lazy hand
 * out one shared instance.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance_V2;

import androidx.lifecycle.MutableLiveData;

/* Supplies the view model's dashboard (id 0) or date format (other ids) LiveData. */
public final class AttendanceTwoLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int id;
    public final AttendanceTwoViewModel2 viewModel;

    public AttendanceTwoLiveDataProvider(AttendanceTwoViewModel2 attendanceTwoViewModel2, int i) {
        // Arity 0 matches Function0, which takes no arguments.
        super(0);
        this.id = i;
        this.viewModel = attendanceTwoViewModel2;
    }

    @Override
    public final Object invoke() {
        MutableLiveData liveData;
        AttendanceTwoViewModel2 attendanceTwoViewModel2 = this.viewModel;
        // The outer and inner switches test the same id, so both outer branches yield the same
        // choice.
        switch (this.id) {
            case 0:
                switch (this.id) {
                    case 0:
                        liveData = (MutableLiveData) attendanceTwoViewModel2.dashboardData.getValue();
                        break;
                    default:
                        liveData = (MutableLiveData) attendanceTwoViewModel2.dateFormatData.getValue();
                        break;
                }
                return liveData;
            default:
                switch (this.id) {
                    case 0:
                        liveData = (MutableLiveData) attendanceTwoViewModel2.dashboardData.getValue();
                        break;
                    default:
                        liveData = (MutableLiveData) attendanceTwoViewModel2.dateFormatData.getValue();
                        break;
                }
                return liveData;
        }
    }
}
