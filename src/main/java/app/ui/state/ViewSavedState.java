package app.ui.state;

import androidx.customview.view.AbsSavedState;

public final class ViewSavedState extends AbsSavedState {

  /**
   * Wraps the given saved state as the superclass state.
   */
  public ViewSavedState(ViewSavedState savedState) {
    // AbsSavedState rejects a null superState, so savedState must not be null.
    super(savedState);
  }

}
