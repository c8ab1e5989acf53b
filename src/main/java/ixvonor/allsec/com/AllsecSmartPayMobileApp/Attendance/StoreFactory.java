/*
 * Wraps MutableLiveData construction in a Kotlin no-argument function, so it can be passed to
 * LazyKt.lazy, which runs invoke once per Lazy. The six shared instances carry ids 0 to 5.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Attendance;

// Every instance creates a new store, whatever its id.
public final class StoreFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * INSTANCE backs the storeLazy field of AttendanceViewModel2.
    */
   public static final StoreFactory INSTANCE = new StoreFactory(0);
   public static final StoreFactory SECOND = new StoreFactory(1);
   public static final StoreFactory THIRD = new StoreFactory(2);
   public static final StoreFactory FOURTH = new StoreFactory(3);
   public static final StoreFactory FIFTH = new StoreFactory(4);
   public static final StoreFactory SIXTH = new StoreFactory(5);
   public final int id;

   public StoreFactory(int id) {
      // super(0) sets the lambda's arity: invoke takes no arguments.
      super(0);
      this.id = id;
   }

   /**
    * The new LiveData holds no value until one is set.
    */
   public final androidx.lifecycle.MutableLiveData create() {
      return new androidx.lifecycle.MutableLiveData();
   }

   @Override
   public final Object invoke() {
      return create();
   }
}
