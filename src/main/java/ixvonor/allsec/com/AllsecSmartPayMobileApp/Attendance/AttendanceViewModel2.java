package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;

public final class AttendanceViewModel2 extends androidx.lifecycle.ViewModel {
   public String fromDate;
   public String toDate;
   public String fromTime;
   public String toTime;
   public String companyId;
   public String userName;
   public Context context;
   public final kotlin.Lazy store$delegate = Z5.c_2.M(StoreFactory.INSTANCE);
   public final kotlin.Lazy repository$delegate = Z5.c_2.M(new AttendanceBindingProvider(this, 0));

   public final Context getContext() {
      Context context = this.context;
      // context must be set before this is called; otherwise Z5.c_2.n0 gets the field name and, if
      // it returns, a NullPointerException is thrown.
      if (context == null) {
         Z5.c_2.n0("context");
         throw null;
      }
      return context;
   }
}
