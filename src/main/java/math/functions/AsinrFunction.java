/*
 * Applies the same range check as the degree version but returns asin in radians; an x outside
 * [-1, 1] throws UnsupportedDataException with the error token.
 */
package math.functions;

import app.infostore.handlers.EvaluationContext;
import functions.AbstractFunction;
import app.parse.UnsupportedDataException;
import tokens.Token;
import values.ConvertedValue;

import java.math.BigDecimal;

public final class AsinrFunction extends AbstractFunction {
    public static final BigDecimal MINUS_ONE = BigDecimal.valueOf(-1L);

    @Override
    public final ConvertedValue evaluate(final EvaluationContext context, final Token errorToken, final ConvertedValue... values) throws UnsupportedDataException {
        final BigDecimal value = values[0].asDecimal();

        if (value.compareTo(BigDecimal.ONE) > 0) {
            throw new UnsupportedDataException(errorToken, "Illegal asinr(x) for x > 1: x = " + value, 0);
        }
        if (value.compareTo(MINUS_ONE) < 0) {
            throw new UnsupportedDataException(errorToken, "Illegal asinr(x) for x < -1: x = " + value, 0);
        }

        // Example: x = 1 returns π/2, about 1.5708, and x = -0.5 returns about -0.5236.
        return context.toValue(Math.asin(values[0].asDecimal().doubleValue()));
    }
}
