package tasks;

/** Told that the work it waits for has failed, with the reason. */
public interface ErrorCallback {

    void onError(Exception e);
}
