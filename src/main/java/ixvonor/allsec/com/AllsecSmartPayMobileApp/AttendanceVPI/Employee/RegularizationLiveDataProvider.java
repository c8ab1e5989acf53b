/*
 * Supplies, as a Kotlin Function0 for LazyKt.lazy, one of RegularizationViewModel's plain LiveData
 * holders, selected by kind. RegularizationViewModel uses it so that each typed provider Lazy
 * resolves to the same MutableLiveData object as its untyped counterpart.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.Employee;

import androidx.lifecycle.MutableLiveData;

public final class RegularizationLiveDataProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   // Fields
   public final int kind;

   // Properties
   public final RegularizationViewModel viewModel;


   @Override
   public final Object invoke() {
      RegularizationViewModel viewModel = this.viewModel;
      int kind = this.kind;
      // The outer and inner switches test the same kind, so the result is fixed whichever outer
      // branch runs: 0 gives dateFormatLiveData's value, 1 gives resultLiveData's, and any other
      // value gives listLiveData's. Reading it makes the plain Lazy create its holder if it has
      // not done so yet.
      switch(kind) {
      case 0: {
         MutableLiveData value;
         switch(kind) {
         case 0:
            value = (MutableLiveData) viewModel.dateFormatLiveData.getValue();
            break;
         case 1:
            value = (MutableLiveData) viewModel.resultLiveData.getValue();
            break;
         default:
            value = (MutableLiveData) viewModel.listLiveData.getValue();
            break;
         }
         return value;
      }
      case 1: {
         MutableLiveData value;
         switch(kind) {
         case 0:
            value = (MutableLiveData) viewModel.dateFormatLiveData.getValue();
            break;
         case 1:
            value = (MutableLiveData) viewModel.resultLiveData.getValue();
            break;
         default:
            value = (MutableLiveData) viewModel.listLiveData.getValue();
            break;
         }
         return value;
      }
      default: {
         MutableLiveData value;
         switch(kind) {
         case 0:
            value = (MutableLiveData) viewModel.dateFormatLiveData.getValue();
            break;
         case 1:
            value = (MutableLiveData) viewModel.resultLiveData.getValue();
            break;
         default:
            value = (MutableLiveData) viewModel.listLiveData.getValue();
            break;
         }
         return value;
      }
      }
   }

   public RegularizationLiveDataProvider(RegularizationViewModel viewModel, int kind) {
      // Arity 0 matches Function0's no-argument invoke.
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }
}
