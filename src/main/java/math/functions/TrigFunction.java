/*
 * One class covers the trigonometric and hyperbolic family, with functionId, fixed at
 * construction, choosing the operation. Each case converts its argument to double through
 * asDecimal and wraps the double result with context.toValue; only case 5 rejects input. Degree
 * forms apply Math.toRadians before the call or Math.toDegrees after it, and radian forms use the
 * value directly.
 */
package math.functions;

import app.infostore.handlers.EvaluationContext;
import functions.AbstractFunction;
import app.parse.UnsupportedDataException;
import tokens.Token;
import values.ConvertedValue;

public final class TrigFunction extends AbstractFunction {
    /**
     * Any value outside 0 to 25 falls to the default case, tangent in radians.
     */
    public final int functionId;

    public TrigFunction(int id) {
        this.functionId = id;
    }

    @Override
    public final ConvertedValue evaluate(final EvaluationContext context, final Token errorToken, final ConvertedValue... values) throws UnsupportedDataException {
        switch (functionId) {
            case 0: {
                // Arccotangent as π/2 minus atan; for example, x = 1 gives π/4, about 0.785.
                return context.toValue((Math.PI / 2) - Math.atan(values[0].asDecimal().doubleValue()));
            }
            case 1: {
                final double x = values[0].asDecimal().doubleValue();

                // Inverse hyperbolic sine as ln(x + √(x² + 1)); x = 0 gives 0.
                return context.toValue(Math.log(Math.sqrt(Math.pow(x, 2d) + 1) + x));
            }
            case 2: {
                // values[0] is the y coordinate and values[1] the x, as Math.atan2 takes them; (1,
                // 1) gives 45 degrees. Cases 2 and 3 need two arguments, or the array index fails.
                return context.toValue(Math.toDegrees(Math.atan2(values[0].asDecimal().doubleValue(), values[1].asDecimal().doubleValue())));
            }
            case 3: {
                return context.toValue(Math.atan2(values[0].asDecimal().doubleValue(), values[1].asDecimal().doubleValue()));
            }
            case 4: {
                return context.toValue(Math.toDegrees(Math.atan(values[0].asDecimal().doubleValue())));
            }
            case 5: {
                final double x = values[0].asDecimal().doubleValue();

                // Inverse hyperbolic tangent is defined only for |x| < 1, since the log diverges
                // at ±1. Example: x = 0.5 gives 0.5 × ln 3, about 0.549.
                if (Math.abs(x) >= 1) {
                    throw new UnsupportedDataException(errorToken, "Absolute value must be less than 1", 0);
                }

                return context.toValue(0.5 * Math.log((1 + x) / (1 - x)));
            }
            case 6: {
                return context.toValue(Math.atan(values[0].asDecimal().doubleValue()));
            }
            case 7: {
                // Example: an input of 60 gives about 0.5.
                return context.toValue(Math.cos(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 8: {
                return context.toValue(Math.cosh(values[0].asDecimal().doubleValue()));
            }
            case 9: {
                return context.toValue(Math.cos(values[0].asDecimal().doubleValue()));
            }
            case 10: {
                // The reciprocal cases use double division, so a zero denominator gives Infinity
                // rather than an exception; for example, case 10 at 45 degrees gives about 1.
                return context.toValue(1d / Math.tan(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 11: {
                return context.toValue(1d / Math.tanh(values[0].asDecimal().doubleValue()));
            }
            case 12: {
                return context.toValue(1d / Math.tan(values[0].asDecimal().doubleValue()));
            }
            case 13: {
                return context.toValue(1d / Math.sin(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 14: {
                return context.toValue(1d / Math.sinh(values[0].asDecimal().doubleValue()));
            }
            case 15: {
                return context.toValue(1d / Math.sin(values[0].asDecimal().doubleValue()));
            }
            case 16: {
                // Cases 16 and 17 only convert units, radians to degrees and degrees to radians.
                return context.toValue(Math.toDegrees(values[0].asDecimal().doubleValue()));
            }
            case 17: {
                return context.toValue(Math.toRadians(values[0].asDecimal().doubleValue()));
            }
            case 18: {
                return context.toValue(1d / Math.cos(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 19: {
                return context.toValue(1d / Math.cosh(values[0].asDecimal().doubleValue()));
            }
            case 20: {
                return context.toValue(1d / Math.cos(values[0].asDecimal().doubleValue()));
            }
            case 21: {
                return context.toValue(Math.sin(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 22: {
                return context.toValue(Math.sinh(values[0].asDecimal().doubleValue()));
            }
            case 23: {
                return context.toValue(Math.sin(values[0].asDecimal().doubleValue()));
            }
            case 24: {
                return context.toValue(Math.tan(Math.toRadians(values[0].asDecimal().doubleValue())));
            }
            case 25: {
                return context.toValue(Math.tanh(values[0].asDecimal().doubleValue()));
            }
            default: {
                return context.toValue(Math.tan(values[0].asDecimal().doubleValue()));
            }
        }

    }
}
