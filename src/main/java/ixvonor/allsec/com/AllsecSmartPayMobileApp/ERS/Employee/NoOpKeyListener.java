/*
 * Returns false for every key event, so the view's normal key handling always continues.
 */
package ixvonor.allsec.com.AllsecSmartPayMobileApp.ERS.Employee;

import android.view.KeyEvent;
import android.view.View;

public final class NoOpKeyListener implements View.OnKeyListener {
    public NoOpKeyListener() {
    }

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        return false;
    }
}
