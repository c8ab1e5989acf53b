package evaluator;

import accessor.ValueSymbol;

import com.ezylang.evalex.data.DataAccessorIfc;

import java.util.function.Supplier;

/**
 * Hands out a fresh, empty variable store for each formula.
 */
public final class VariableMap implements Supplier<DataAccessorIfc> {
    @Override
    public final ValueSymbol get() {
        return new ValueSymbol();
    }
}
