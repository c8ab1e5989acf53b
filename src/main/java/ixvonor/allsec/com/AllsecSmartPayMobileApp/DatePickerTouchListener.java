/*
 * Opens a DatePickerFragments dialog, seeded with the current dojEditText text, when a touch on
 * the field is released.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.app.Activity;
import android.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;

public final class DatePickerTouchListener implements View.OnTouchListener {
  public final ForgotPasswordActivity activity;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Action 1 is ACTION_UP. Returning false leaves the event to the view's own handling, and each
    // release shows a new fragment.
    if (event.getAction() == 1) {
      DialogFragment fragment = new ForgotPasswordActivity.DatePickerFragments(ForgotPasswordActivity.dojEditText.getText().toString());
      Activity host = this.activity;
      fragment.show(host.getFragmentManager(), "Date Picker");
    }

    return false;
  }

  public DatePickerTouchListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }
}
