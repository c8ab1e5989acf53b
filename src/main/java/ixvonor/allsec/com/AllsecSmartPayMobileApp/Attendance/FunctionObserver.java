package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

// Lets a Kotlin function observe LiveData; every id behaves the same.
public final class FunctionObserver implements Observer, kotlin.jvm.internal.FunctionAdapter {
   public final int id;
   public final kotlin.jvm.functions.Function1 function;

   public FunctionObserver(int id, kotlin.jvm.functions.Function1 function) {
      this.id = id;
      this.function = function;
   }

   @Override
   public final kotlin.Function getFunctionDelegate() {
      return this.function;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is judged only on the wrapped function against what the other side's getFunctionDelegate() returns;
      // id is ignored.
      return other instanceof Observer && other instanceof kotlin.jvm.internal.FunctionAdapter ? Intrinsics.areEqual(this.function, ((kotlin.jvm.internal.FunctionAdapter) other).getFunctionDelegate()) : false;
   }

   @Override
   public final int hashCode() {
      // Hashes on the function alone, matching equals.
      return this.function.hashCode();
   }

   @Override
   public final void onChanged(Object t) {
      this.function.invoke(t);
   }
}
