/*
 * Supplies, for a kotlin.Lazy, one of the two LiveData holders of
 * OverTimePastDatePendingApproverViewModel: index 0 gives the value of lazyFirst and any other
 * index gives that of lazySecond.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.OverTime_Past_Date.Approver;

import androidx.lifecycle.MutableLiveData;

public final class LazyViewModelGetter extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
   public final int index;
   public final OverTimePastDatePendingApproverViewModel viewModel;

   public LazyViewModelGetter(OverTimePastDatePendingApproverViewModel viewModel, int index) {
      super(0);
      this.index = index;
      this.viewModel = viewModel;
   }

   @Override
   public final Object invoke() {
      OverTimePastDatePendingApproverViewModel viewModel = this.viewModel;
      int index = this.index;
      // The outer and inner switches test the same index, so case 0 always reaches lazyFirst and
      // the default always reaches lazySecond. The result is the very object AuthResponseCallback
      // posts to for that index.
      switch (index) {
         case 0: {
            MutableLiveData value;
            switch (index) {
               case 0:
                  value = (MutableLiveData) viewModel.lazyFirst.getValue();
                  break;
               default:
                  value = (MutableLiveData) viewModel.lazySecond.getValue();
                  break;
            }
            return value;
         }
         default: {
            MutableLiveData value;
            switch (index) {
               case 0:
                  value = (MutableLiveData) viewModel.lazyFirst.getValue();
                  break;
               default:
                  value = (MutableLiveData) viewModel.lazySecond.getValue();
                  break;
            }
            return value;
         }
      }
   }
}
