package app.viewmodel.support;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * The context is fixed at construction; close hands it to JobKt.cancel, and nothing here blocks use after
 * close.
 */
public final class CoroutineScopeHolder implements AutoCloseable, CoroutineScope {
	public final CoroutineContext coroutineContext;

	public CoroutineScopeHolder(CoroutineContext coroutineContext) {
		Intrinsics.checkNotNullParameter(coroutineContext, "coroutineContext");
		this.coroutineContext = coroutineContext;
	}

	@Override
  public final void close() {
		JobKt.cancel(coroutineContext, null);
	}

	@Override
  public final CoroutineContext getCoroutineContext() {
		return coroutineContext;
	}
}
