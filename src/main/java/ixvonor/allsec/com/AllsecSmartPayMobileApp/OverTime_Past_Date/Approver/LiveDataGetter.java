/*
 * Supplies, for a kotlin.Lazy, one of the five MutableLiveData holders of
 * OvertimeApprovalViewModel. The view model's public getters therefore return the same objects
 * that ApprovalRequestCallback posts to.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import androidx.lifecycle.MutableLiveData;

public final class LiveDataGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final OvertimeApprovalViewModel viewModel;

   public LiveDataGetter(OvertimeApprovalViewModel viewModel, int index) {
      super(0);
      this.index = index;
      this.viewModel = viewModel;
   }

   /**
    * Index 0 gives lazyLiveData8, 1 gives lazyLiveData4, 2 gives lazyLiveData5, 3 gives
    * lazyLiveData6 and any other index gives lazyLiveData9; reading a holder's Lazy creates the
    * holder on first use.
    */
   public final MutableLiveData getLiveData() {
      int index = this.index;
      OvertimeApprovalViewModel viewModel = this.viewModel;
      switch (index) {
         case 0:
            return (MutableLiveData) viewModel.lazyLiveData8.getValue();
         case 1:
            return (MutableLiveData) viewModel.lazyLiveData4.getValue();
         case 2:
            return (MutableLiveData) viewModel.lazyLiveData5.getValue();
         case 3:
            return (MutableLiveData) viewModel.lazyLiveData6.getValue();
         default:
            return (MutableLiveData) viewModel.lazyLiveData9.getValue();
      }
   }

   /**
    * Every index delegates alike, so getLiveData alone decides the mapping.
    */
   @Override
   public final Object invoke() {
      switch (this.index) {
         case 0:
            return this.getLiveData();
         case 1:
            return this.getLiveData();
         case 2:
            return this.getLiveData();
         case 3:
            return this.getLiveData();
         default:
            return this.getLiveData();
      }
   }
}
