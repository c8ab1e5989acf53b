package tasks;

import com.google.android.gms.tasks.OnCanceledListener;

/** Told when a task has been cancelled. */
public interface CancelListener extends OnCanceledListener {
}
