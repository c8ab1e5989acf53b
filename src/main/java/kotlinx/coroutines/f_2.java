package kotlinx.coroutines;

import kotlin.coroutines.CoroutineContext;

/**
 * Shrunk helper: e cancels the job of a coroutine context, handed on to kotlinx.coroutines' JobKt.
 */
public final class f_2 {
    private f_2() {
    }

    public static void e(CoroutineContext context) {
        JobKt.cancel(context, null);
    }
}
