package app.boxes;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.Volley;

import org.mariuszgromada.math.mxparser.mathcollection.Evaluate;
import org.mariuszgromada.math.mxparser.mathcollection.MathFunctions;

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
        RequestQueue queue = Volley.newRequestQueue(context, stack);
        // Each queue carries one request; it stops once that request has finished, so its
        // dispatcher threads end.
        queue.addRequestFinishedListener(finished -> queue.stop());
        return queue;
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
     * True for a whole number (the math library's comparison).
     */
    public static boolean isInteger(double value) {
        return MathFunctions.isInteger(value);
    }

    /**
     * True when a and b are equal within the math library's comparison epsilon.
     */
    public static boolean almostEqual(double a, double b) {
        return MathFunctions.almostEqual(a, b);
    }

    public static double abs(double value) {
        return MathFunctions.abs(value);
    }

    public static double sqrt(double value) {
        return MathFunctions.sqrt(value);
    }

    /**
     * The natural logarithm.
     */
    public static double log(double value) {
        return MathFunctions.ln(value);
    }

    public static double factorial(double n) {
        return MathFunctions.factorial(n);
    }

    /**
     * coefficients[0] + coefficients[1]·x + coefficients[2]·x² + ...
     */
    public static double evaluatePolynomial(double[] coefficients, double x) {
        return Evaluate.polynomial(x, coefficients);
    }
}
