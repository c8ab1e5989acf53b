/*
 * Key listener with two roles chosen by type. Type 0 sends a help-desk reply when Enter is
 * pressed. Any other type forwards key presses to a SeekBarPreference's seek bar.
 */
package R;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.HelpDesk.HelpDesk_RepliedDetailsActivity;

import android.view.KeyEvent;
import android.view.View;

import androidx.preference.SeekBarPreference;
import androidx.preference.SeekBarPreferenceFields;

public final class ReplyKeyListener implements View.OnKeyListener {
    public final int type;
    /**
     * The target's runtime class depends on type: a HelpDesk_RepliedDetailsActivity for type 0, a
     * SeekBarPreference otherwise. A mismatch fails at the cast.
     */
    public final Object target;

    public ReplyKeyListener(int i, Object obj) {
        this.type = i;
        this.target = obj;
    }

    @Override // android.view.View.OnKeyListener
    public final boolean onKey(View view, int i, KeyEvent keyEvent) {
        switch (this.type) {
            case 0:
                // Only ACTION_DOWN (0) with KEYCODE_ENTER (66) sends the reply. Returning true
                // consumes the key; all other keys return false and continue to default handling.
                if (keyEvent.getAction() != 0 || i != 66) {
                    return false;
                }
                HelpDesk_RepliedDetailsActivity.sendReply((HelpDesk_RepliedDetailsActivity) this.target);
                return true;
            default:
                SeekBarPreference seekBarPreference = (SeekBarPreference) this.target;
                // Forwards key presses to the preference's seek bar
                if (keyEvent.getAction() != 0 || (!seekBarPreference.isAdjustable() && (i == 21 || i == 22)) || i == 23 || i == 66) {
                    // Rejected here: key-up events, D-pad left/right (21, 22) on a non-adjustable
                    // preference, D-pad center (23) and Enter (66).
                    return false;
                }
                View seekBar = SeekBarPreferenceFields.seekBar(seekBarPreference);
                // A null seek bar yields false, leaving the key unhandled instead of throwing.
                return seekBar != null && seekBar.onKeyDown(i, keyEvent);
        }
    }
}
