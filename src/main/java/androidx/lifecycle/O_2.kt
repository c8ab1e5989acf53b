package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body that runs [block] in the scope it is launched in.
 */
fun O_2(
    block: suspend CoroutineScope.() -> Unit
): suspend CoroutineScope.() -> Unit = {
    block()
}
