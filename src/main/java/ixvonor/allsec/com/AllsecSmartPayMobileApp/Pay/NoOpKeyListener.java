/*
 * A key listener that never consumes a key, so every key event keeps its default handling.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.KeyEvent;
import android.view.View;

public final class NoOpKeyListener implements View.OnKeyListener {
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        return false;
    }
}
