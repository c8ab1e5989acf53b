package net;

/** Told when a request a screen started was cancelled before it gave a result. */
public interface ResultListener {

    void onCancelled();
}
