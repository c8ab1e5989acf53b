/*
 * Lets the view model expose its live data under a second Lazy field by returning an existing
 * instance instead of creating one. resolveLiveData reads the chosen Lazy of the view model, so
 * the first access through either field builds the live data, and both fields then return the same
 * object.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.EvsaVio;

public final class LiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   // Selects which live data of the view model is returned.
   public final int id;
   public final EvsaVioViewModel2 viewModel;

   /**
    * Id 0 maps to detailsLiveData, 1 to loginResultLiveData, 2 to authLiveData, and any other
    * value to otpLiveData.
    */
   public LiveDataProvider(EvsaVioViewModel2 viewModel, int id) {
      super(0);
      this.id = id;
      this.viewModel = viewModel;
   }

   public final androidx.lifecycle.MutableLiveData resolveLiveData() {
      int id = this.id;
      EvsaVioViewModel2 viewModel = this.viewModel;
      switch (id) {
         case 0:
            return (androidx.lifecycle.MutableLiveData) viewModel.detailsLiveData.getValue();
         case 1:
            return (androidx.lifecycle.MutableLiveData) viewModel.loginResultLiveData.getValue();
         case 2:
            return (androidx.lifecycle.MutableLiveData) viewModel.authLiveData.getValue();
         default:
            return (androidx.lifecycle.MutableLiveData) viewModel.otpLiveData.getValue();
      }
   }

   @Override
   public final Object invoke() {
      // Every branch calls resolveLiveData, so the meaning of the id is set there alone.
      switch (id) {
         case 0:
            return resolveLiveData();
         case 1:
            return resolveLiveData();
         case 2:
            return resolveLiveData();
         default:
            return resolveLiveData();
      }
   }
}
