/*
 * Registers the project's operators with EvalEx. add wraps an Operator in an OperatorIfc adapter
 * that reads precedence, associativity and placement from the operator's fields and hands
 * evaluation to EvaluationContext.run.
 */
package evaluator;

import app.expression.Operator;
import app.infostore.handlers.EvaluationContext;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.ExpressionConfiguration;
import com.ezylang.evalex.config.MapBasedOperatorDictionary;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.operators.OperatorIfc;
import com.ezylang.evalex.parser.Token;

/**
 * The operators a formula may use, by symbol: EvalEx's operator dictionary, each entry handing on
 * to one of the project's operators. A symbol may stand once as prefix, postfix and infix.
 */
public final class OperatorRegistry extends MapBasedOperatorDictionary {
    /**
     * EvalEx keeps one map per placement, so adding a symbol again with the same operatorType
     * replaces the earlier entry for that placement.
     */
    public final void add(String symbol, Operator operator) {
        addOperator(symbol, new OperatorIfc() {
            @Override
            public int getPrecedence() {
                return operator.precedence;
            }

            // Both precedence overloads return the same field, so the expression configuration
            // never changes an operator's precedence.
            @Override
            public int getPrecedence(ExpressionConfiguration configuration) {
                return operator.precedence;
            }

            // This decides grouping among equal precedence: with true, 8 - 3 - 2 reads as (8 - 3)
            // - 2 = 3 rather than 8 - (3 - 2) = 7.
            @Override
            public boolean isLeftAssociative() {
                return operator.leftAssociative;
            }

            // operatorType selects the placement: 1 is prefix, 2 is postfix and 3 is infix. Any
            // other value answers false to all three.
            @Override
            public boolean isPrefix() {
                return operator.operatorType == 1;
            }

            @Override
            public boolean isPostfix() {
                return operator.operatorType == 2;
            }

            @Override
            public boolean isInfix() {
                return operator.operatorType == 3;
            }

            @Override
            public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... values)
                    throws EvaluationException {
                return EvaluationContext.run(operator, expression, token, values);
            }
        });
    }
}
