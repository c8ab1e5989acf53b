/*
 * Each instance implements one operator of an expression evaluator, chosen by an integer opcode.
 * The operators cover number arithmetic, instant and duration arithmetic, comparisons and boolean
 * logic. The constructor derives operand count, precedence and associativity from the opcode, and
 * evaluate switches on the same opcode. Each case checks its operand types and wraps the result
 * through the evaluation context. Numeric results use the MathContext from the context's convert
 * options, so precision and rounding are set there.
 */
package app.expression2;

import app.expression.Operator;
import app.infostore.handlers.EvaluationContext;
import app.parse.UnsupportedDataException;

import app.options.ConvertOptions;
import tokens.Token;
import values.ConvertedValue;

import com.ezylang.evalex.operators.OperatorIfc;

import java.math.BigDecimal;
import java.math.MathContext;
import java.math.RoundingMode;
import java.time.Duration;

// Arithmetic, comparison and boolean operators, chosen by opcode.
public final class OperatorFunction extends Operator {
    public final int opcode;

    public OperatorFunction(int opcode) {
        // Negate, unary plus and not are prefix; power binds right to left. Precedences as EvalEx's.
        super(opcode == 6 || opcode == 7 || opcode > 15 ? 1 : 3, precedenceOf(opcode), opcode != 5 && (opcode < 6 || opcode > 7) && opcode <= 15);
        this.opcode = opcode;
    }

    /**
     * Opcodes 6, 7 and anything above 15 get unary precedence through the default branch.
     */
    private static int precedenceOf(int opcode) {
        switch (opcode) {
            case 0: case 2: case 3: return OperatorIfc.OPERATOR_PRECEDENCE_MULTIPLICATIVE;
            case 1: case 4: return OperatorIfc.OPERATOR_PRECEDENCE_ADDITIVE;
            case 5: return OperatorIfc.OPERATOR_PRECEDENCE_POWER;
            case 8: return OperatorIfc.OPERATOR_PRECEDENCE_AND;
            case 9: case 14: return OperatorIfc.OPERATOR_PRECEDENCE_EQUALITY;
            case 10: case 11: case 12: case 13: return OperatorIfc.OPERATOR_PRECEDENCE_COMPARISON;
            case 15: return OperatorIfc.OPERATOR_PRECEDENCE_OR;
            default: return OperatorIfc.OPERATOR_PRECEDENCE_UNARY;
        }
    }

    @Override
    public final ConvertedValue evaluate(EvaluationContext context, Token token, ConvertedValue... params) throws UnsupportedDataException {
        switch (this.opcode) {
            case 0: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (!left.isNumber() || !right.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                // Testing signum catches zero at any scale, such as 0.00. Dividing with the
                // MathContext makes 1/3 round to its precision; a divide without one would throw
                // on a non-terminating result.
                if (right.getNumber().signum() == 0) {
                    throw new UnsupportedDataException(token, "Division by zero", 0);
                }
                return context.toValue(left.getNumber().divide(right.getNumber(), ((ConvertOptions) context.options).mathContext));
            }
            case 1: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (left.isNumber() && right.isNumber()) {
                    return context.toValue(left.getNumber().subtract(right.getNumber(), ((ConvertOptions) context.options).mathContext));
                }
                if (left.isInstant() && right.isInstant()) {
                    // Instant minus instant gives the gap in whole milliseconds, so any
                    // sub-millisecond part is dropped. For example, 10:00:01.500 minus 10:00:00
                    // gives PT1.5S.
                    return context.toValue(Duration.ofMillis(left.getInstant().toEpochMilli() - right.getInstant().toEpochMilli()));
                }
                if (left.isInstant() && right.isDuration()) {
                    return context.toValue(left.getInstant().minus(right.getDuration()));
                }
                if (left.isDuration() && right.isDuration()) {
                    return context.toValue(left.getDuration().minus(right.getDuration()));
                }
                // A number subtracted from an instant is read as milliseconds and truncated by
                // longValue, so 1500.9 subtracts 1.5 seconds.
                if (!left.isInstant() || !right.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                return context.toValue(left.getInstant().minus(Duration.ofMillis(right.getNumber().longValue())));
            }
            case 2: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (!left.isNumber() || !right.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                if (right.getNumber().signum() == 0) {
                    throw new UnsupportedDataException(token, "Division by zero", 0);
                }
                return context.toValue(left.getNumber().remainder(right.getNumber(), ((ConvertOptions) context.options).mathContext));
            }
            case 3: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (!left.isNumber() || !right.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                return context.toValue(left.getNumber().multiply(right.getNumber(), ((ConvertOptions) context.options).mathContext));
            }
            case 4: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (left.isNumber() && right.isNumber()) {
                    return context.toValue(left.getNumber().add(right.getNumber(), ((ConvertOptions) context.options).mathContext));
                }
                if (left.isInstant() && right.isDuration()) {
                    return context.toValue(left.getInstant().plus(right.getDuration()));
                }
                if (left.isDuration() && right.isDuration()) {
                    return context.toValue(left.getDuration().plus(right.getDuration()));
                }
                // Any other pair of types is joined as strings instead of raising an error. This
                // includes duration plus instant and number plus instant, which the checks above
                // do not match.
                if (!left.isInstant() || !right.isNumber()) {
                    return context.toValue(left.getString() + right.getString());
                }
                return context.toValue(left.getInstant().plus(Duration.ofMillis(right.getNumber().longValue())));
            }
            case 5: {
                ConvertedValue left = params[0];
                ConvertedValue right = params[1];
                if (!left.isNumber() || !right.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                MathContext mathContext = ((ConvertOptions) context.options).mathContext;
                BigDecimal base = left.getNumber();
                BigDecimal exponent = right.getNumber();
                int signum = exponent.signum();
                double baseDouble = base.doubleValue();
                // Multiplying by the sign gives the exponent's absolute value, and remainder by
                // one splits off the fraction. For example, 2 to the power -2.5 gives absolute
                // value 2.5 and fraction 0.5. The integer part 2 gives 2^2 = 4, and 4 times 2^0.5
                // is about 5.6569; the reciprocal is about 0.17678. An exponent of 0 gives 1 times
                // 1.
                BigDecimal absExponent = exponent.multiply(new BigDecimal(signum));
                BigDecimal fraction = absExponent.remainder(BigDecimal.ONE);
                // Integer part of the exponent exactly, fractional part through double.
                BigDecimal result = base.pow(absExponent.subtract(fraction).intValueExact(), mathContext)
                        .multiply(BigDecimal.valueOf(Math.pow(baseDouble, fraction.doubleValue())), mathContext);
                // The reciprocal is rounded half up, using the MathContext's precision as the
                // number of decimal places rather than as significant digits.
                return context.toValue(signum == -1 ? BigDecimal.ONE.divide(result, mathContext.getPrecision(), RoundingMode.HALF_UP) : result);
            }
            case 6: {
                ConvertedValue operand = params[0];
                if (!operand.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                return context.toValue(operand.getNumber().negate(((ConvertOptions) context.options).mathContext));
            }
            case 7: {
                ConvertedValue operand = params[0];
                if (!operand.isNumber()) {
                    throw UnsupportedDataException.forOperation(token);
                }
                // Unary plus still rounds to the MathContext. With precision 3, 1.2345 becomes
                // 1.23.
                return context.toValue(operand.getNumber().plus(((ConvertOptions) context.options).mathContext));
            }
            case 8:
                // Both operands arrive already evaluated, so no short-circuit happens here.
                return context.toValue(!params[0].getBoolean().booleanValue() || !params[1].getBoolean().booleanValue() ? false : true);
            case 9:
                // Equality and inequality (opcode 14) go through ConvertedValue.equals, not
                // compareWith.
                return context.toValue(params[0].equals(params[1]));
            case 10:
                // Opcodes 10 to 13 are >=, >, <= and < in that order. Each returns true exactly
                // when the sign of compareWith fits; for example, opcode 11 is true only for a
                // positive result.
                return context.toValue(params[0].compareWith(params[1]) < 0 ? false : true);
            case 11:
                return context.toValue(params[0].compareWith(params[1]) <= 0 ? false : true);
            case 12:
                return context.toValue(params[0].compareWith(params[1]) > 0 ? false : true);
            case 13:
                return context.toValue(params[0].compareWith(params[1]) >= 0 ? false : true);
            case 14:
                return context.toValue(!params[0].equals(params[1]));
            case 15:
                return context.toValue(!params[0].getBoolean().booleanValue() && !params[1].getBoolean().booleanValue() ? false : true);
            default:
                // Every opcode above 15 is logical not on the operand's Boolean.
                return context.toValue(!params[0].getBoolean());
        }
    }
}
