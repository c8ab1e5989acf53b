package app.options;

import app.convert.ConverterRegistry;

import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.data.EvaluationValue;

import values.ConvertedValue;

import java.math.MathContext;
import java.time.ZoneId;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * The settings a formula is evaluated with: its operators and functions, the math context, where
 * variables come from, the constants, the time zone, the date-time
 * formats and the converters of plain values. The defaults are EvalEx's.
 */
public final class ConvertOptions {
    public static final MathContext defaultMathContext = ExpressionConfiguration.DEFAULT_MATH_CONTEXT;
    /** The date-time formats tried, in order, when text is read as a date-time. */
    public static final List defaultSymbols = ExpressionConfiguration.defaultConfiguration().getDateTimeFormatters();

    public final Object operators;
    public final Object functions;
    public final MathContext mathContext;
    public final Object variables;
    public final Map constants;
    public final ZoneId zoneId;
    public final List formatters;
    public final ConverterRegistry converters;

    public ConvertOptions(Object operators, Object functions, MathContext mathContext, Object variables, Map constants,
            ZoneId zoneId, List formatters, ConverterRegistry converters) {
        this.operators = operators;
        this.functions = functions;
        this.mathContext = mathContext;
        this.variables = variables;
        this.constants = constants;
        this.zoneId = zoneId;
        this.formatters = formatters;
        this.converters = converters;
    }

    /** EvalEx's standard constants (TRUE, FALSE, PI, E, NULL, the date-time formats), names in any case. */
    public static TreeMap defaultMap() {
        TreeMap map = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (Map.Entry<String, EvaluationValue> entry : ExpressionConfiguration.StandardConstants.entrySet()) {
            EvaluationValue constant = entry.getValue();
            map.put(entry.getKey(), new ConvertedValue(constant.getValue(), constant.getDataType().ordinal() + 1));
        }
        return map;
    }
}
