package tasks;

import com.google.android.gms.tasks.OnCompleteListener;

/** Told when a task has finished, successfully or not. */
public interface CompletionListener extends OnCompleteListener {
}
