package tasks;

import com.google.android.gms.tasks.OnFailureListener;

/** Told when a task has failed; the failure is handed to handleGeofenceError. */
public interface FailureListener extends OnFailureListener {

    void handleGeofenceError(Exception e);

    @Override
    default void onFailure(Exception e) {
        handleGeofenceError(e);
    }
}
