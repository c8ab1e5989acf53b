/*
 * Opens the DatePickerFragments_dob picker when a touch on the field is released and keeps it in
 * the activity's dobPicker field.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp;

import android.view.MotionEvent;
import android.view.View;

public final class DobPickerTouchListener implements View.OnTouchListener {
  public final ForgotPasswordActivity activity;

  @Override
  public final boolean onTouch(View view, MotionEvent event) {
    // Action 1 is ACTION_UP. Returning false still lets the view handle the touch, and each
    // release replaces dobPicker with a new fragment.
    if (event.getAction() == 1) {
      // Built from dobEditText, so the picker opens at the birth date already entered.
      ForgotPasswordActivity.DatePickerFragments_dob picker = new ForgotPasswordActivity.DatePickerFragments_dob(ForgotPasswordActivity.dobEditText.getText().toString());
      ForgotPasswordActivity host = this.activity;
      host.dobPicker = picker;
      host.dobPicker.show(host.getFragmentManager(), "Date Picker");
    }

    return false;
  }

  public DobPickerTouchListener(ForgotPasswordActivity activity) {
    this.activity = activity;
  }
}
