/*
 * Tracks whether the soft keyboard is showing. After each layout pass it compares the root view's
 * height with the height of the visible window frame and records the result in keyboardOpen.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Approver;

import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;

import keyboard.KeyboardStateListener;

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
   public final int thresholdDp;
   public final View rootView;
   public final KeyboardStateListener listener;
   /**
    * Reused on every layout pass so no new Rect is allocated each time.
    */
   public final Rect visibleFrame;
   public boolean keyboardOpen;


   public KeyboardVisibilityListener(View root, KeyboardStateListener listener) {
      this.rootView = root;
      this.listener = listener;
      this.thresholdDp = 148;
      this.visibleFrame = new Rect();
   }

   @Override
   public final void onGlobalLayout() {
      DisplayMetrics displayMetrics = this.rootView.getResources().getDisplayMetrics();
      // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 148 dp becomes 296 px at density 2.0. A root
      // height of 2000 px against a visible frame 1500 px tall differs by 500, which counts as
      // open.
      int threshold = (int)TypedValue.applyDimension(1, (float)this.thresholdDp, displayMetrics);
      this.rootView.getWindowVisibleDisplayFrame(this.visibleFrame);
      boolean isOpen = this.rootView.getRootView().getHeight() - (this.visibleFrame.bottom - this.visibleFrame.top) >= threshold;
      if(isOpen != this.keyboardOpen) {
         this.keyboardOpen = isOpen;
      }

   }
}
