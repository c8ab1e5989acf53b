/*
 * Evaluates "name = expression" statements with EvalEx and keeps each named result in a map. eval
 * must run for a name before get can read it.
 */
package formula;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.parser.ParseException;

import java.util.HashMap;
import java.util.Map;

/**
 * Evaluates arithmetic statements of the form "name = expression" (EvalEx does the arithmetic)
 * and keeps each result under its name for get.
 */
public final class FormulaEvaluator {
    private final Map<String, Object> variables = new HashMap<>();

    public void eval(String statement) throws EvalException {
        int equals = statement.indexOf('=');
        // The statement is split at the first '='. For "total = 2 * 3", name is "total" and 6 is
        // stored. With no '=', or '=' as the first character, the expression is still evaluated
        // but its result is dropped.
        String name = equals > 0 ? statement.substring(0, equals).trim() : null;
        String expression = equals > 0 ? statement.substring(equals + 1) : statement;
        try {
            Object value = new Expression(expression).evaluate().getValue();
            if (name != null) {
                variables.put(name, value);
            }
        } catch (EvaluationException | ParseException e) {
            // Parse and evaluation failures both surface as EvalException, carrying EvalEx's
            // message.
            throw new EvalException(e.getMessage());
        }
    }

    public Object get(String name) throws EvalException {
        // An unset name throws instead of returning null.
        if (!variables.containsKey(name)) {
            throw new EvalException(name + " is not set");
        }
        return variables.get(name);
    }
}
