package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance.AttendanceBindingProvider;

import androidx.lifecycle.ViewModel;

import kotlin.Lazy;

import app.common.KotlinSupport;

/**
 * Holds the search keys and the search activity. Both live-data holders are created on first
 * access only.
 */
public final class EmployeeSearchViewModel extends ViewModel {
   public String searchKey1;
   public String searchKey2;
   public String searchKey3;
   public String searchKey4;
   public Overtime_PastDate_Employee_SearchActivity activity;
   public final Lazy lazyAttendanceData = KotlinSupport.lazy(new AttendanceBindingProvider(this, 28));
   /**
    * FACTORY_2 supplies a new, empty MutableLiveData the first time this holder is read.
    */
   public final Lazy lazyPendingData = KotlinSupport.lazy(LazyViewModelFactory.FACTORY_2);
}
