package tasks;

import ixvonor.allsec.com.AllsecSmartPayMobileApp.Leave_V1.OpenFileTask;

import java.util.ArrayDeque;
import java.util.concurrent.CancellationException;

/**
 * A task that can also be cancelled; the holders queued in listenerQueue are told, through
 * OpenFileTask, once it has finished.
 */
public final class TaskResult<T> extends PendingTask<T> {
    public boolean canceled;
    public final ArrayDeque<Object> listenerQueue = new ArrayDeque<>();

    public void cancel() {
        canceled = true;
        setException(new CancellationException());
    }

    @Override
    public boolean isCanceled() {
        return canceled;
    }

    @Override
    public void notifyListeners() {
        super.notifyListeners();
        if (!isComplete()) {
            return;
        }
        while (true) {
            Object holder;
            synchronized (listenerQueue) {
                holder = listenerQueue.poll();
            }
            if (holder == null) {
                return;
            }
            new OpenFileTask(-1, holder, this).run();
        }
    }
}
