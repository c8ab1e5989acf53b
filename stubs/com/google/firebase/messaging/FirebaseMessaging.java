/*
 * Stand-in for Firebase Cloud Messaging (firebase-messaging), which is not served here. It lets
 * the code run without push: the registration token is one made up for this run of the app, and
 * topic subscriptions succeed at once without reaching any server.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.OnCompleteListener;

import java.util.UUID;

import tasks.PendingTask;

public final class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    /** The task that must finish before topics can be changed; finished from the start here. */
    public final PendingTask<Void> i = done(null);
    private final String token = UUID.randomUUID().toString();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    /** The same as getInstance. */
    public static FirebaseMessaging c() {
        return INSTANCE;
    }

    public PendingTask<String> getToken() {
        return done(token);
    }

    /** The token task, whose listeners are added with a. */
    public TokenTask e() {
        return new TokenTask(token);
    }

    public PendingTask<Void> subscribeToTopic(String topic) {
        return done(null);
    }

    /** The same as subscribeToTopic. */
    public PendingTask<Void> j(String topic) {
        return subscribeToTopic(topic);
    }

    public PendingTask<Void> unsubscribeFromTopic(String topic) {
        return done(null);
    }

    /** A task that has finished with the token; a adds a listener to it. */
    public static final class TokenTask extends PendingTask<String> {
        TokenTask(String token) {
            setResult(token);
        }

        public PendingTask<String> a(OnCompleteListener listener) {
            return addListener(listener);
        }
    }

    private static <T> PendingTask<T> done(T result) {
        PendingTask<T> task = new PendingTask<>();
        task.setResult(result);
        return task;
    }
}
