package androidx.appcompat.app;

import android.content.DialogInterface;

/**
 * The alert dialog's controller under the short name its list click handler uses: b the dialog
 * whose item list it runs (k_2 holds the list's click listener and single-choice flag).
 */
public class m_2 {
    public final DialogInterface b;

    public m_2(DialogInterface b) {
        this.b = b;
    }
}
