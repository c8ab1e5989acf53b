/*
 * Turns an EditText's editing on or off as a compound button is checked or unchecked. Both variant
 * branches run identical steps.
 */
package app.survey;

import android.text.InputType;
import android.widget.CompoundButton;
import android.widget.EditText;

public final class EditableToggleListener implements CompoundButton.OnCheckedChangeListener {

  public final int variant;
  public final EditText editText;

  public EditableToggleListener(EditText editText, int i) {
    this.variant = i;
    this.editText = editText;
  }

  @Override
  public final void onCheckedChanged(CompoundButton paramCompoundButton, boolean paramBoolean) {
    switch (variant) {
      case 0:
        if (paramBoolean) {
          editText.setClickable(true);
          editText.setFocusable(true);
          editText.setFocusableInTouchMode(true);
          // The plain-text input type is set only when enabling, and disabling leaves the input
          // type as it was.
          editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          editText.setClickable(false);
          editText.setFocusable(false);
          editText.setFocusableInTouchMode(false);
          // Clearing on uncheck means the field starts empty when it is checked again, and no text
          // typed before survives.
          editText.setText("");
        }
        return;
      default:
        if (paramBoolean) {
          editText.setClickable(true);
          editText.setFocusable(true);
          editText.setFocusableInTouchMode(true);
          editText.setInputType(InputType.TYPE_CLASS_TEXT);
        } else {
          editText.setClickable(false);
          editText.setFocusable(false);
          editText.setFocusableInTouchMode(false);
          editText.setText("");
        }
    }
  }

}
