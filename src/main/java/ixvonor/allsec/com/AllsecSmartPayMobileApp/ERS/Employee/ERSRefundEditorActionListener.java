/*
 * Recomputes refund totals when the user finishes a field from the soft keyboard. Both modes
 * behave the same way: Done, Next or Go triggers updateTotals, and the event is never consumed.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.widget.TextView;

public final class ERSRefundEditorActionListener implements TextView.OnEditorActionListener {
   public final int mode;
   public final ERS_TRF_Refund_Form_Activity activity;

   public ERSRefundEditorActionListener(ERS_TRF_Refund_Form_Activity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   @Override
   public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
      ERS_TRF_Refund_Form_Activity activity = this.activity;
      switch (this.mode) {
         case 0:
            // The values 6, 5 and 2 are EditorInfo.IME_ACTION_DONE, IME_ACTION_NEXT and
            // IME_ACTION_GO. Other actions leave the totals unchanged.
            if (actionId == 6 || actionId == 5 || actionId == 2) {
               SharedPreferences preferences = ERS_TRF_Refund_Form_Activity.prefs;
               activity.updateTotals();
            }

            // Returning false leaves the action unconsumed, so the keyboard's default behaviour,
            // such as moving focus on Next, still happens.
            return false;
         default:
            if (actionId == 6 || actionId == 5 || actionId == 2) {
               SharedPreferences preferences = ERS_TRF_Refund_Form_Activity.prefs;
               activity.updateTotals();
            }

            return false;
      }
   }
}
