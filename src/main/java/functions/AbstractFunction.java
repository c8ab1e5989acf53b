package functions;

import app.infostore.handlers.EvaluationContext;
import app.parse.UnsupportedDataException;

import tokens.Token;
import values.ConvertedValue;

/**
 * A function a formula can call. validate runs before evaluate with the same arguments; this
 * class checks nothing itself, and a function overrides it to refuse arguments it cannot take.
 */
public abstract class AbstractFunction {
    public void validate(Token name, ConvertedValue... args) throws UnsupportedDataException {
    }

    /** A lazy argument comes unevaluated, as an expression node (type 8). */
    public boolean isParameterLazy(int index) {
        return false;
    }

    public abstract ConvertedValue evaluate(EvaluationContext context, Token name, ConvertedValue... args)
            throws UnsupportedDataException;
}
