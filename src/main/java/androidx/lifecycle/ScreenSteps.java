package androidx.lifecycle;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import java.util.HashMap;

/**
 * Short steps that several screens repeat: permission results, two-string bundles, divider views.
 */
public final class ScreenSteps {
    private ScreenSteps() {
    }

    /** Records one permission result; returns the next index. */
    public static int recordPermissionResult(int grantResult, HashMap results, String permission, int index,
            int step) {
        results.put(permission, Integer.valueOf(grantResult));
        return index + step;
    }

    public static Bundle bundleOfStrings(String firstKey, String firstValue, String secondKey, String secondValue) {
        Bundle bundle = new Bundle();
        bundle.putString(firstKey, firstValue);
        bundle.putString(secondKey, secondValue);
        return bundle;
    }

    /** A divider view: width and height as LinearLayout parameters, filled with color. */
    public static void styleDivider(int width, int height, View view, int color) {
        view.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        view.setBackgroundColor(color);
    }
}
