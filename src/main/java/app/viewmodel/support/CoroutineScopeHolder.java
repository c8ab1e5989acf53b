package app.viewmodel.support;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.f_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * The context is fixed at construction; close hands it to f_2.e, and nothing here blocks use after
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
		f_2.e(coroutineContext);
	}

	@Override
  public final CoroutineContext getCoroutineContext() {
		return coroutineContext;
	}
}
