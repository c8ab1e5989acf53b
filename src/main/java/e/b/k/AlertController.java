package e.b.k;

import android.content.Context;
import android.view.View;

/**
 * AlertController's params under their shrunk names (b_2): what h_2.a's callers set before f()
 * hands them on to androidx's AlertDialog.
 */
public class AlertController {

    public static class b_2 {
        public final Context a;
        /** Custom title view. */
        public View g;
        /** Layout id of the content view, used when no view w is set. */
        public int v;
        /** Content view. */
        public View w;
        /** Whether the content view has its own spacing. */
        public boolean x;

        public b_2(Context context) {
            this.a = context;
        }
    }
}
