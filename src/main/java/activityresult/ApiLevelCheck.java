package activityresult;

import android.os.Build;

public final class ApiLevelCheck {

    // True on API 33+, or on API 30+ when the reported extension version is at least 2.
    public static boolean isPlatformSupported() {
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)) {
            return true;
        }
        if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)) {
            // Reached only on API 30 through 32.
            return (android.os.ext.SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R) >= 2);
        }
        return false;
    }
}
