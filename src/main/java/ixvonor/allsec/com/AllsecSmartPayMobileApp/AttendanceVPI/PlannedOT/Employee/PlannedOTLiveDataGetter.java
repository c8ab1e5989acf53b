/*
 * Supplies one of PlannedOTViewModel's six MutableLiveData objects as a Kotlin zero-argument
 * function, picked by kind. The view model wraps each instance in a lazy, so the first access
 * reads the matching live-data lazy and later accesses reuse that result.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.AttendanceVPI.PlannedOT.Employee;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class PlannedOTLiveDataGetter extends Lambda implements Function0 {
   public final int kind;
   public final PlannedOTViewModel viewModel;

   public PlannedOTLiveDataGetter(PlannedOTViewModel viewModel, int kind) {
      // The 0 passed to Lambda is its arity, matching Function0.
      super(0);
      this.kind = kind;
      this.viewModel = viewModel;
   }

   @Override
   public final java.lang.Object invoke() {
      MutableLiveData liveData;
      // Every branch calls getLiveData, so the kind is resolved there; invoke only adapts it to
      // Function0.
      switch(this.kind) {
      case 0:
         liveData = this.getLiveData();
         break;
      case 1:
         liveData = this.getLiveData();
         break;
      case 2:
         liveData = this.getLiveData();
         break;
      case 3:
         liveData = this.getLiveData();
         break;
      case 4:
         liveData = this.getLiveData();
         break;
      default:
         liveData = this.getLiveData();
      }

      return liveData;
   }

   /**
    * Reads the value of the matching Lazy on the view model, which builds that live data on first
    * call. Kind 0 is submit, 1 delete, 2 cancel, 3 details, 4 table and anything else validate;
    * for example detailsLiveDataLazy is built with kind 3, so it reads mutableDetailsLiveData.
    */
   public final MutableLiveData getLiveData() {
      MutableLiveData liveData;
      switch(this.kind) {
      case 0:
         liveData = (MutableLiveData)this.viewModel.mutableSubmitLiveData.getValue();
         break;
      case 1:
         liveData = (MutableLiveData)this.viewModel.mutableDeleteLiveData.getValue();
         break;
      case 2:
         liveData = (MutableLiveData)this.viewModel.mutableCancelLiveData.getValue();
         break;
      case 3:
         liveData = (MutableLiveData)this.viewModel.mutableDetailsLiveData.getValue();
         break;
      case 4:
         liveData = (MutableLiveData)this.viewModel.mutableTableLiveData.getValue();
         break;
      default:
         liveData = (MutableLiveData)this.viewModel.mutableValidateLiveData.getValue();
      }

      return liveData;
   }
}
