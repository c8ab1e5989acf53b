package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine body that adds [observer] to its lifecycle while that lifecycle is at least
 * INITIALIZED, and otherwise cancels the launching scope.
 */
fun s_2(
    observer: t_2
): suspend CoroutineScope.() -> Unit = {
    if (observer.m.currentState >= q_2.INITIALIZED) {
        observer.m.addObserver(observer)
    } else {
        // Below INITIALIZED, the observer is never added and the launching coroutine is cancelled
        // instead.
        coroutineContext.cancel()
    }
}
