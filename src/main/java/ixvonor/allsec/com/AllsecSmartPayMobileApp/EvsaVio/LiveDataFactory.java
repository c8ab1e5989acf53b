/*
 * Supplies fresh MutableLiveData instances to the view model's lazy fields as a no-argument Kotlin
 * function. Seventeen shared instances, ids 0 to 16, are kept as static fields. Whatever the id,
 * invoke returns a new, empty MutableLiveData through createLiveData. Each call makes a separate
 * object, so sharing one live data relies on the calling Lazy running it only once.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

/**
 * Implementing Function0 lets an instance be passed straight to LazyKt.lazy, whose getValue calls
 * invoke.
 */
public final class LiveDataFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   /**
    * The view model uses instances 0 to 3 for authLiveData, otpLiveData, loginResultLiveData and
    * detailsLiveData in that order.
    */
   public static final LiveDataFactory liveDataFactory0 = new LiveDataFactory(0);
   public static final LiveDataFactory liveDataFactory1 = new LiveDataFactory(1);
   public static final LiveDataFactory liveDataFactory2 = new LiveDataFactory(2);
   public static final LiveDataFactory liveDataFactory3 = new LiveDataFactory(3);
   /**
    * The instances hold no state besides id, so one instance can back any number of Lazy fields.
    */
   public static final LiveDataFactory liveDataFactory4 = new LiveDataFactory(4);
   public static final LiveDataFactory liveDataFactory5 = new LiveDataFactory(5);
   public static final LiveDataFactory liveDataFactory6 = new LiveDataFactory(6);
   public static final LiveDataFactory liveDataFactory7 = new LiveDataFactory(7);
   public static final LiveDataFactory liveDataFactory8 = new LiveDataFactory(8);
   public static final LiveDataFactory liveDataFactory9 = new LiveDataFactory(9);
   public static final LiveDataFactory liveDataFactory10 = new LiveDataFactory(10);
   public static final LiveDataFactory liveDataFactory11 = new LiveDataFactory(11);
   public static final LiveDataFactory liveDataFactory12 = new LiveDataFactory(12);
   public static final LiveDataFactory liveDataFactory13 = new LiveDataFactory(13);
   public static final LiveDataFactory liveDataFactory14 = new LiveDataFactory(14);
   public static final LiveDataFactory liveDataFactory15 = new LiveDataFactory(15);
   public static final LiveDataFactory liveDataFactory16 = new LiveDataFactory(16);
   /**
    * Used only to pick a switch branch, and every branch behaves the same.
    */
   public final int id;

   public LiveDataFactory(int id) {
      // super(0) records an arity of zero, matching Function0.
      super(0);
      this.id = id;
   }

   /**
    * Every branch, including ids above 15 that reach default, returns a new MutableLiveData with
    * no value set, so its getValue returns null until something is posted.
    */
   public final androidx.lifecycle.MutableLiveData createLiveData() {
      switch (id) {
         case 0:
            return new androidx.lifecycle.MutableLiveData();
         case 1:
            return new androidx.lifecycle.MutableLiveData();
         case 2:
            return new androidx.lifecycle.MutableLiveData();
         case 3:
            return new androidx.lifecycle.MutableLiveData();
         case 4:
            return new androidx.lifecycle.MutableLiveData();
         case 5:
            return new androidx.lifecycle.MutableLiveData();
         case 6:
            return new androidx.lifecycle.MutableLiveData();
         case 7:
            return new androidx.lifecycle.MutableLiveData();
         case 8:
            return new androidx.lifecycle.MutableLiveData();
         case 9:
            return new androidx.lifecycle.MutableLiveData();
         case 10:
            return new androidx.lifecycle.MutableLiveData();
         case 11:
            return new androidx.lifecycle.MutableLiveData();
         case 12:
            return new androidx.lifecycle.MutableLiveData();
         case 13:
            return new androidx.lifecycle.MutableLiveData();
         case 14:
            return new androidx.lifecycle.MutableLiveData();
         case 15:
            return new androidx.lifecycle.MutableLiveData();
         default:
            return new androidx.lifecycle.MutableLiveData();
      }
   }

   @Override
   public final Object invoke() {
      switch (id) {
         case 0:
            return createLiveData();
         case 1:
            return createLiveData();
         case 2:
            return createLiveData();
         case 3:
            return createLiveData();
         case 4:
            return createLiveData();
         case 5:
            return createLiveData();
         case 6:
            return createLiveData();
         case 7:
            return createLiveData();
         case 8:
            return createLiveData();
         case 9:
            return createLiveData();
         case 10:
            return createLiveData();
         case 11:
            return createLiveData();
         case 12:
            return createLiveData();
         case 13:
            return createLiveData();
         case 14:
            return createLiveData();
         case 15:
            return createLiveData();
         default:
            return createLiveData();
      }
   }
}
