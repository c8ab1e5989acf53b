/*
 * Copies an edited row field's text into one of TravelAdapter's shared static maps after every
 * change, keyed by the row index it was built with. Mode 0 targets valueTexts and any other mode
 * targets extraTexts.
 */
package app.travel;

import android.text.Editable;
import android.text.TextWatcher;

public final class CellTextWatcher implements TextWatcher {

  public final int index;
  public final int mode;

  public CellTextWatcher(int index, int mode) {
    this.index = index;
    this.mode = mode;
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {}

  @Override
  public void afterTextChanged(Editable s) {
    switch (mode) {
      case 0:
        // Trimming means text made only of spaces is stored as an empty string.
        TravelAdapter.valueTexts.put(index, s.toString().trim());
        break;
      default:
        TravelAdapter.extraTexts.put(index, s.toString().trim());
        break;
    }
  }
}
