package androidx.preference;

import android.widget.SeekBar;

/**
 * The package-private state of SeekBarPreference that its key listener (R.ReplyKeyListener, default
 * kind) reads: the bound seek bar (null before binding).
 */
public final class SeekBarPreferenceFields {
    private SeekBarPreferenceFields() {
    }

    public static SeekBar seekBar(SeekBarPreference preference) {
        return preference.mSeekBar;
    }
}
