/*
 * Abstract Observable whose subclasses must handle results through onResult with a
 * ConsumerCallback.
 */
package app.rx;

import callbacks.ConsumerCallback;

import io.reactivex.Observable;

public abstract class ResultSubscriber extends Observable {

    public abstract void onResult(ConsumerCallback result);
}
