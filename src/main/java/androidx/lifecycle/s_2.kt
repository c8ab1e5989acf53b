package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine body that adds [observer] to [lifecycle] while that lifecycle is at least
 * INITIALIZED, and otherwise cancels the launching scope (the register step of the library's
 * LifecycleCoroutineScopeImpl, whose lifecycle is not readable from outside its module).
 */
fun s_2(
    lifecycle: Lifecycle,
    observer: LifecycleObserver
): suspend CoroutineScope.() -> Unit = {
    if (lifecycle.currentState >= Lifecycle.State.INITIALIZED) {
        lifecycle.addObserver(observer)
    } else {
        // Below INITIALIZED, the observer is never added and the launching coroutine is cancelled
        // instead.
        coroutineContext.cancel()
    }
}
