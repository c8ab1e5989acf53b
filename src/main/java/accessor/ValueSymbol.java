package accessor;

import com.ezylang.evalex.data.MapBasedDataAccessor;

/**
 * Where a formula's variables are kept while it is evaluated: EvalEx's map-based data accessor.
 */
public final class ValueSymbol extends MapBasedDataAccessor {
}
