package app.expression;

import app.infostore.handlers.EvaluationContext;

import app.parse.UnsupportedDataException;

import values.ConvertedValue;

import com.ezylang.evalex.operators.OperatorAnnotationNotFoundException;

import com.ezylang.evalex.operators.InfixOperator;
import com.ezylang.evalex.operators.PostfixOperator;
import com.ezylang.evalex.operators.PrefixOperator;

import tokens.Token;

public abstract class Operator {

    /**
     * The token precedence, when the operator appears in an expression.
     */
    public final int precedence;
    /**
     * <code>true</code> if the operator is left associative (a operator b operator c ...), if not
     * right associative (a operator (b operator c ...)).
     */
    public final boolean leftAssociative;
    /**
     * Operator type: 3 for infix, 1 for prefix, 2 for postfix.
     */
    public final int operatorType;

    /**
     * Annotations are read from the runtime subclass and checked infix, then prefix, then postfix.
     * A class carrying several takes the first match, so infix plus prefix yields type 3.
     */
    public Operator() {
        InfixOperator infixAnnotation = getClass().getAnnotation(InfixOperator.class);
        PrefixOperator prefixAnnotation = getClass().getAnnotation(PrefixOperator.class);
        PostfixOperator postfixAnnotation = getClass().getAnnotation(PostfixOperator.class);

        if (infixAnnotation != null) {
            operatorType = 3;
            // Every branch sets all three final fields, so precedence and associativity are fixed
            // once construction ends.
            precedence = infixAnnotation.precedence();
            leftAssociative = infixAnnotation.leftAssociative();
        } else if (prefixAnnotation != null) {
            operatorType = 1;
            precedence = prefixAnnotation.precedence();
            leftAssociative = prefixAnnotation.leftAssociative();
        } else if (postfixAnnotation != null) {
            operatorType = 2;
            precedence = postfixAnnotation.precedence();
            leftAssociative = postfixAnnotation.leftAssociative();
        } else {
            // Without any of the three annotations, construction fails, so every concrete operator
            // class must carry one.
            throw new OperatorAnnotationNotFoundException(getClass().getName());
        }
    }

    /**
     * For one class that stands for several operators (chosen by a code), where one class
     * annotation can't tell them apart: type 3 infix, 1 prefix, 2 postfix.
     */
    protected Operator(int operatorType, int precedence, boolean leftAssociative) {
        this.operatorType = operatorType;
        this.precedence = precedence;
        this.leftAssociative = leftAssociative;
    }

    /**
     * Evaluates the operator for the passed parameters.
     *
     * @param operatorToken the token of this operation
     * @param parameterValues the value(s) for the evaluation
     * @return the result of the evaluation
     */
    public abstract ConvertedValue evaluate(EvaluationContext evaluationContext,
                                 Token operatorToken, ConvertedValue... parameterValues) throws UnsupportedDataException;

}
