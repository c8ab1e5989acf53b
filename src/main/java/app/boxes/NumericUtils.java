package app.boxes;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;

import java.util.HashMap;
import java.util.Map;

/**
 * Rounding for the amount fields, the Volley request queue the screens send through, and a map
 * copy for request parameters.
 */
public final class NumericUtils {

    private NumericUtils() {
    }

    /**
     * A started Volley queue over stack; a null stack gives Volley's default HurlStack.
     */
    public static RequestQueue getRequestQueue(Context context, BaseHttpStack stack) {
        return Volley.newRequestQueue(context, stack);
    }

    public static RequestQueue newRequestQueue(Context context, BaseHttpStack stack) {
        return getRequestQueue(context, stack);
    }

    public static RequestQueue getQueue(Context context, BaseHttpStack stack) {
        return getRequestQueue(context, stack);
    }

    public static RequestQueue getInstance(Context context, BaseHttpStack stack) {
        return getRequestQueue(context, stack);
    }

    public static RequestQueue wrapQueue(Context context, BaseHttpStack stack) {
        return getRequestQueue(context, stack);
    }

    /**
     * The nearest whole number: 2.5 gives 3, 2.49 gives 2.
     */
    public static long round(double value) {
        return Math.round(value);
    }

    /**
     * The nearest int, held within the int range; NaN has none and throws.
     */
    public static int roundToInt(double value) {
        if (Double.isNaN(value)) {
            throw new IllegalArgumentException("Cannot round NaN value.");
        }
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, Math.round(value)));
    }

    public static <K, V> HashMap<K, V> copyOf(Map<K, V> map) {
        return new HashMap<>(map);
    }
}
