package j6;

import kotlin.Function;
import kotlin.jvm.internal.FunctionAdapter;

/**
 * Kotlin's FunctionAdapter under its short name: a() gives the function that a SAM wrapper (an
 * Observer made from a Kotlin function) hands on to; equal wrappers hold equal functions.
 */
public interface j_2 extends FunctionAdapter {
    Function a();

    @Override
    default Function getFunctionDelegate() {
        return a();
    }
}
