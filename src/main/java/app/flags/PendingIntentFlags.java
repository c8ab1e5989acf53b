/*
 * Computes mutableFlag once, when the class loads, from the running SDK level and codename, so
 * callers read a fixed constant.
 */
package app.flags;

import android.os.Build;

public abstract class PendingIntentFlags {
    public static final int mutableFlag;

    // FLAG_MUTABLE on Android 12 and its single-letter preview codenames, 0 on older releases
    static {
        int sdk = Build.VERSION.SDK_INT;
        int flags = 33554432;
        if (sdk < 31) {
            if (sdk >= 30) {
                String codename = Build.VERSION.CODENAME;
                // A one-character codename inside the checked range counts as the newer release; a
                // longer codename fails this test and gets 0.
                if (codename.length() != 1 || codename.charAt(0) < 83 || codename.charAt(0) > 90) {
                    flags = 0;
                }
            } else {
                flags = 0;
            }
        }
        mutableFlag = flags;
    }
}
