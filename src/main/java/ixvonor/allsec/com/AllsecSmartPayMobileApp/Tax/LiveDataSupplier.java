/*
 * Supplies, as a Kotlin zero-argument function, one of a TaxViewModel's three live data holders.
 * This lets the view model's Source lazies resolve to the very same holders as refreshData,
 * loginData and detailsData.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Tax;

import androidx.lifecycle.MutableLiveData;

// Lazily hands out one of the view model's live data holders; the kind picks which one.
public final class LiveDataSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int kind;
   public final TaxViewModel viewModel;

   public LiveDataSupplier(TaxViewModel viewModel, int kind) {
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      int selected;
      TaxViewModel model;
      // Every outer branch ends in the same inner switch, so the result depends on kind alone: 0
      // gives refreshData, 1 gives loginData and any other value gives detailsData. Reading the
      // holder forces its Lazy, so the holder is created on first use.
      switch(this.kind) {
      case 0:
         model = this.viewModel;
         selected = this.kind;
         switch(selected) {
         case 0:
            return (MutableLiveData)model.refreshData.getValue();
         case 1:
            return (MutableLiveData)model.loginData.getValue();
         default:
            return (MutableLiveData)model.detailsData.getValue();
         }
      case 1:
         model = this.viewModel;
         selected = this.kind;
         switch(selected) {
         case 0:
            return (MutableLiveData)model.refreshData.getValue();
         case 1:
            return (MutableLiveData)model.loginData.getValue();
         default:
            return (MutableLiveData)model.detailsData.getValue();
         }
      default:
         model = this.viewModel;
         selected = this.kind;
         switch(selected) {
         case 0:
            return (MutableLiveData)model.refreshData.getValue();
         case 1:
            return (MutableLiveData)model.loginData.getValue();
         default:
            return (MutableLiveData)model.detailsData.getValue();
         }
      }
   }
}
