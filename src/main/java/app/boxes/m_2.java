package app.boxes;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;

/**
 * AppUtils steps under the short names some Kotlin screens call them by.
 */
public final class m_2 {
    private m_2() {
    }

    /** The app's preferences file of that name, as AppUtils opens it. */
    public static SharedPreferences g(Context context, String name) {
        return AppUtils.getSharedPreferences(context, name);
    }

    public static void v(Activity activity) {
        AppUtils.applyTheme(activity);
    }

    public static File x(File file, File dir, String name) {
        return AppUtils.uniqueFile(file, dir, name);
    }
}
