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

    /**
     * True for a finite value within 1e-14 of a whole number.
     */
    public static boolean isInteger(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value) && Math.abs(value - Math.rint(value)) <= 1e-14;
    }

    /**
     * True when a and b differ by at most 1e-14.
     */
    public static boolean almostEqual(double a, double b) {
        return Math.abs(a - b) <= 1e-14;
    }

    public static double abs(double value) {
        return Math.abs(value);
    }

    public static double sqrt(double value) {
        return Math.sqrt(value);
    }

    /**
     * The natural logarithm.
     */
    public static double log(double value) {
        return Math.log(value);
    }

    /**
     * n! for n rounded to a whole number; NaN for NaN or negative n, and Infinity past 170!.
     */
    public static double factorial(double n) {
        if (Double.isNaN(n) || Math.round(n) < 0) {
            return Double.NaN;
        }
        double result = 1.0;
        for (long i = 2; i <= Math.round(n) && !Double.isInfinite(result); i++) {
            result *= i;
        }
        return result;
    }

    /**
     * coefficients[0] + coefficients[1]·x + coefficients[2]·x² + ..., by Horner's rule.
     */
    public static double evaluatePolynomial(double[] coefficients, double x) {
        double sum = 0.0;
        for (int i = coefficients.length - 1; i >= 0; i--) {
            sum = sum * x + coefficients[i];
        }
        return sum;
    }
}
