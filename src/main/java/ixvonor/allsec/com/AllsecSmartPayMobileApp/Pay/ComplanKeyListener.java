package ixvonor.allsec.com.AllsecSmartPayMobileApp.Pay;

import android.view.KeyEvent;
import android.view.View;

/**
 * Forwards a key event to a static Complan_KV1_Fragmet handler chosen by tag 0 to 3, and any other
 * tag to onMonthlyOptionsFieldKey. The handler's result is returned unchanged.
 */
public final class ComplanKeyListener implements View.OnKeyListener {

    public final int id;
    public ComplanKeyListener(int i) {
        this.id = i;
    }
    @Override
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.id) {
            case 0:
                return Complan_KV1_Fragmet.onDropdownFieldKey(view, i, keyEvent);

            case 1:
                return Complan_KV1_Fragmet.onMonthlyDropdownFieldKey(view, i, keyEvent);

            case 2:
                return Complan_KV1_Fragmet.onOptionKey(view, i, keyEvent);


            case 3:
                return Complan_KV1_Fragmet.onSpareFieldKey(view, i, keyEvent);

            default:
                return Complan_KV1_Fragmet.onMonthlyOptionsFieldKey(view, i, keyEvent);

        }

    }
}
