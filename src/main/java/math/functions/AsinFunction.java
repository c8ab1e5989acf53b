/*
 * Evaluates asin for one argument and returns the angle in degrees; inputs outside [-1, 1] raise
 * an UnsupportedDataException that carries the error token.
 */
package math.functions;

import app.infostore.handlers.EvaluationContext;
import functions.AbstractFunction;
import app.parse.UnsupportedDataException;
import tokens.Token;
import values.ConvertedValue;

import java.math.BigDecimal;

public final class AsinFunction extends AbstractFunction {
    public static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1L);

    @Override
    public final ConvertedValue evaluate(final EvaluationContext context, final Token errorToken, final ConvertedValue... values) throws UnsupportedDataException {
        final BigDecimal value = values[0].asDecimal();

        // Bounds are checked on the BigDecimal before conversion to double, and compareTo ignores
        // scale, so 1.00 passes. Example: 0.5 gives 30 degrees, up to double rounding.
        if (value.compareTo(BigDecimal.ONE) > 0) {
            throw new UnsupportedDataException(errorToken, "Illegal asin(x) for x > 1: x = " + value, 0);
        }
        if (value.compareTo(MINUS_ONE) < 0) {
            throw new UnsupportedDataException(errorToken, "Illegal asin(x) for x < -1: x = " + value, 0);
        }

        return context.toValue(Math.toDegrees(Math.asin(value.doubleValue())));
    }
}
