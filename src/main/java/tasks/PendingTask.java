/*
 * Adapts a Play services TaskCompletionSource into a Task subclass. The result, the exception and
 * every completion flag are read from the inner task, and setResult or setException finishes it.
 * Listeners added through addListener or addOnCompleteListener are registered on the inner task
 * but are handed this object. Those in listenerQueue are drained by notifyListeners, which both
 * setters call right after finishing. Success and failure listeners go straight to the inner task
 * and receive only the value or the exception.
 */
package tasks;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.TaskExecutors;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Work that finishes later with a result or an exception. Listeners added with addListener, and
 * those queued in listenerQueue, are told once it has finished (queued ones when notifyListeners
 * runs after that).
 */
public class PendingTask<T> extends Task<T> {
    /**
     * The only store of state; every query below delegates to its task.
     */
    private final TaskCompletionSource<T> source = new TaskCompletionSource<>();
    public final ListenerQueue listenerQueue = new ListenerQueue();

    /** Listeners waiting for the task, told by notifyListeners once it has finished. */
    public final class ListenerQueue {
        /**
         * ArrayDeque is not thread-safe, so every access holds the lock on this deque.
         */
        private final ArrayDeque<OnCompleteListener> entries = new ArrayDeque<>();

        public void enqueue(OnCompleteListener listener) {
            synchronized (entries) {
                entries.add(listener);
            }
        }
    }

    public void setResult(T result) {
        // A task already finished makes the source throw here, so notifyListeners is not reached
        // on a second finish.
        source.setResult(result);
        notifyListeners();
    }

    public void setException(Exception exception) {
        source.setException(exception);
        notifyListeners();
    }

    /** Tells the queued listeners, once the task has finished. */
    public void notifyListeners() {
        // Listeners enqueued before completion stay queued until a call that comes after the task
        // has finished. One enqueued after completion also waits for a further call.
        if (!isComplete()) {
            return;
        }
        while (true) {
            OnCompleteListener listener;
            synchronized (listenerQueue.entries) {
                // Only the poll holds the lock, and onComplete runs outside it. A listener may
                // therefore enqueue another without deadlock, and the loop drains that one too.
                listener = listenerQueue.entries.poll();
            }
            if (listener == null) {
                return;
            }
            // Runs on the thread that called notifyListeners, in enqueue order.
            listener.onComplete(this);
        }
    }

    /** The listener is told on the main thread once the task has finished. */
    public PendingTask<T> addListener(OnCompleteListener listener) {
        return addListener(TaskExecutors.MAIN_THREAD, listener);
    }

    public PendingTask<T> addListener(Executor executor, OnCompleteListener listener) {
        // The inner task's completion is forwarded, but the listener receives this PendingTask.
        // Its getResult and isSuccessful answer the same as the inner task's.
        source.getTask().addOnCompleteListener(executor, task -> listener.onComplete(this));
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnCompleteListener(@NonNull OnCompleteListener<T> listener) {
        // Returns this object rather than the inner task, so chained calls keep registering
        // through the overrides here.
        return addListener(listener);
    }

    @NonNull
    @Override
    public Task<T> addOnCompleteListener(@NonNull Executor executor, @NonNull OnCompleteListener<T> listener) {
        return addListener(executor, listener);
    }

    @NonNull
    @Override
    public Task<T> addOnFailureListener(@NonNull OnFailureListener listener) {
        source.getTask().addOnFailureListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnFailureListener(@NonNull Activity activity, @NonNull OnFailureListener listener) {
        // Activity-scoped, so the library drops the listener when that activity stops.
        source.getTask().addOnFailureListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnFailureListener(@NonNull Executor executor, @NonNull OnFailureListener listener) {
        source.getTask().addOnFailureListener(executor, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnSuccessListener(@NonNull OnSuccessListener<? super T> listener) {
        source.getTask().addOnSuccessListener(listener);
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnSuccessListener(@NonNull Activity activity, @NonNull OnSuccessListener<? super T> listener) {
        source.getTask().addOnSuccessListener(activity, listener);
        return this;
    }

    @NonNull
    @Override
    public Task<T> addOnSuccessListener(@NonNull Executor executor, @NonNull OnSuccessListener<? super T> listener) {
        source.getTask().addOnSuccessListener(executor, listener);
        return this;
    }

    @Override
    public Exception getException() {
        return source.getTask().getException();
    }

    @Override
    public T getResult() {
        // Delegates, so it throws as the inner task does when the task has not finished or has
        // failed.
        return source.getTask().getResult();
    }

    @Override
    public <X extends Throwable> T getResult(@NonNull Class<X> exceptionType) throws X {
        return source.getTask().getResult(exceptionType);
    }

    @Override
    public boolean isCanceled() {
        return source.getTask().isCanceled();
    }

    @Override
    public boolean isComplete() {
        return source.getTask().isComplete();
    }

    @Override
    public boolean isSuccessful() {
        return source.getTask().isSuccessful();
    }
}
