/*
 * A single-instance Observer that ignores every signal. Errors are dropped, and the Disposable
 * from onSubscribe is never disposed.
 */
package app.reactive3;

import io.reactivex.disposables.Disposable;

import io.reactivex.Observer;

public enum EmptyObserver implements Observer {
    INSTANCE;


    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable throwable) {
    }

    @Override
    public void onNext(Object object) {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }
}
