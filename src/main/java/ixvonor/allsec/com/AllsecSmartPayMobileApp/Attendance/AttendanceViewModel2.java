package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;
import kotlin.LazyKt;

public final class AttendanceViewModel2 extends androidx.lifecycle.ViewModel {
   public String fromDate;
   public String toDate;
   public String fromTime;
   public String toTime;
   public String companyId;
   public String userName;
   public Context context;
   public final kotlin.Lazy storeLazy = LazyKt.lazy(StoreFactory.INSTANCE);
   public final kotlin.Lazy repositoryLazy = LazyKt.lazy(new AttendanceBindingProvider(this, 0));

   public final Context getContext() {
      Context context = this.context;
      // context must be set before this is called; otherwise Intrinsics.throwUninitializedPropertyAccessException gets the field name and, if
      // it returns, a NullPointerException is thrown.
      if (context == null) {
         Intrinsics.throwUninitializedPropertyAccessException("context");
         throw null;
      }
      return context;
   }
}
