/*
 * Supplies the initializers for kotlin.Lazy LiveData holders: each of the eight shared instances,
 * FACTORY_0 to FACTORY_7, returns a new empty MutableLiveData from invoke. Every index takes the
 * same path, so the index only tells the instances apart. Because a Lazy runs its initializer
 * once, each holder built on a factory gets its own LiveData even when two holders share that
 * factory.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import androidx.lifecycle.MutableLiveData;

public final class LazyViewModelFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public static final LazyViewModelFactory FACTORY_0 = new LazyViewModelFactory(0);
   public static final LazyViewModelFactory FACTORY_1 = new LazyViewModelFactory(1);
   public static final LazyViewModelFactory FACTORY_2 = new LazyViewModelFactory(2);
   public static final LazyViewModelFactory FACTORY_3 = new LazyViewModelFactory(3);
   public static final LazyViewModelFactory FACTORY_4 = new LazyViewModelFactory(4);
   public static final LazyViewModelFactory FACTORY_5 = new LazyViewModelFactory(5);
   public static final LazyViewModelFactory FACTORY_6 = new LazyViewModelFactory(6);
   public static final LazyViewModelFactory FACTORY_7 = new LazyViewModelFactory(7);
   public final int index;

   public LazyViewModelFactory(int index) {
      // super(0) sets the arity of zero that Function0 expects.
      super(0);
      this.index = index;
   }

   /**
    * Creates a fresh holder on every call, with no value until something posts or sets one.
    */
   public final MutableLiveData createViewModel() {
      switch (this.index) {
         case 0:
            return new MutableLiveData();
         case 1:
            return new MutableLiveData();
         case 2:
            return new MutableLiveData();
         case 3:
            return new MutableLiveData();
         case 4:
            return new MutableLiveData();
         case 5:
            return new MutableLiveData();
         case 6:
            return new MutableLiveData();
         default:
            return new MutableLiveData();
      }
   }

   /**
    * No state is kept between calls, so one factory can serve many Lazy fields.
    */
   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return this.createViewModel();
         case 1:
            return this.createViewModel();
         case 2:
            return this.createViewModel();
         case 3:
            return this.createViewModel();
         case 4:
            return this.createViewModel();
         case 5:
            return this.createViewModel();
         case 6:
            return this.createViewModel();
         default:
            return this.createViewModel();
      }
   }
}
