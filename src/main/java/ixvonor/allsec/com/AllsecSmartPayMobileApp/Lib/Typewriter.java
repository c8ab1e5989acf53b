package ixvonor.allsec.com.AllsecSmartPayMobileApp.Lib;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * The hint text of the voice search dialogs; the delay is the time between two typed characters.
 */
public class Typewriter extends AppCompatTextView {
    private long characterDelay = 150;

    public Typewriter(Context context) {
        super(context);
    }

    public Typewriter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCharacterDelay(long millis) {
        characterDelay = millis;
    }
}
