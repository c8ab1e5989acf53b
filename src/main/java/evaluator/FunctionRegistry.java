/*
 * Registers the project's formula functions with EvalEx. add wraps an AbstractFunction in a
 * FunctionIfc adapter that declares one variadic parameter and reports the function's lazy
 * positions. The adapter converts EvalEx tokens and values for validate and turns its
 * UnsupportedDataException into an EvaluationException. Evaluation is handed to
 * EvaluationContext.run.
 */
package evaluator;

import app.infostore.handlers.EvaluationContext;
import app.parse.UnsupportedDataException;

import com.ezylang.evalex.EvaluationException;
import com.ezylang.evalex.Expression;
import com.ezylang.evalex.config.MapBasedFunctionDictionary;
import com.ezylang.evalex.data.EvaluationValue;
import com.ezylang.evalex.functions.FunctionIfc;
import com.ezylang.evalex.functions.FunctionParameterDefinition;
import com.ezylang.evalex.parser.Token;

import functions.AbstractFunction;

import java.util.Collections;
import java.util.List;

/**
 * The functions a formula may call, by name: EvalEx's function dictionary, each entry handing on
 * to one of the project's functions. Any number of arguments is passed on; a function's own
 * validate refuses the ones it cannot take.
 */
public final class FunctionRegistry extends MapBasedFunctionDictionary {
    /**
     * This single vararg definition is shared by every adapter, so EvalEx's own parameter checks
     * never limit how many arguments reach a function.
     */
    public static final List<FunctionParameterDefinition> ANY_ARGUMENTS = Collections.singletonList(
            FunctionParameterDefinition.builder().name("value").isVarArg(true).build());

    public final void add(String name, AbstractFunction function) {
        addFunction(name, new FunctionIfc() {
            @Override
            public List<FunctionParameterDefinition> getFunctionParameterDefinitions() {
                return ANY_ARGUMENTS;
            }

            @Override
            public boolean hasVarArgs() {
                return true;
            }

            @Override
            public boolean isParameterLazy(int index) {
                // The function decides, per argument position, whether EvalEx hands it that
                // argument unevaluated.
                return function.isParameterLazy(index);
            }

            // EvalEx calls this before evaluate. The library token and values are converted into
            // the project's types, so validate sees the arguments in the form the function works
            // with.
            @Override
            public void validatePreEvaluation(Token token, EvaluationValue... values) throws EvaluationException {
                try {
                    function.validate(EvaluationContext.token(token), EvaluationContext.fromLibrary(values));
                } catch (UnsupportedDataException e) {
                    // FunctionIfc may only throw EvaluationException, so the refusal is rethrown
                    // as one with the same message, attached to the library token.
                    throw new EvaluationException(token, e.getMessage());
                }
            }

            @Override
            public EvaluationValue evaluate(Expression expression, Token token, EvaluationValue... values)
                    throws EvaluationException {
                return EvaluationContext.run(function, expression, token, values);
            }
        });
    }
}
