/*
 * Joins IntQueue with RxJava's Disposable, so one object can be queued and disposed.
 */
package app.reactive;

import io.reactivex.disposables.Disposable;

public interface BridgedIntQueue extends IntQueue, Disposable {
}
