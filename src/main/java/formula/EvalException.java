package formula;

/**
 * A statement that FormulaEvaluator could not parse or evaluate, or a variable it does not hold.
 */
public class EvalException extends Exception {
    public EvalException(String message) {
        super(message);
    }
}
