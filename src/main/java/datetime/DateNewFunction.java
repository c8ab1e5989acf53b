package datetime;

import app.infostore.handlers.EvaluationContext;
import app.parse.UnsupportedDataException;

import com.ezylang.evalex.functions.datetime.DateTimeNewFunction;

import functions.AbstractFunction;
import tokens.Token;
import values.ConvertedValue;

/**
 * DT_DATE_NEW: a date-time from epoch milliseconds, or from year, month, day and optionally hour,
 * minute, second, nanosecond and a zone. EvalEx's function of the same name does the work.
 */
public final class DateNewFunction extends AbstractFunction {
    @Override
    public final ConvertedValue evaluate(EvaluationContext context, Token name, ConvertedValue... args)
            throws UnsupportedDataException {
        return context.runLibrary(new DateTimeNewFunction(), name, args);
    }
}
