/*
 * Stand-in for the topic step of Firebase Cloud Messaging (firebase-messaging is not served): the
 * continuation that runs once FirebaseMessaging's topics task has finished. Kind 1 unsubscribes
 * from the topic, any other kind subscribes to it, through the FirebaseMessaging stand-in.
 */
package com.google.firebase.messaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

public final class TopicSubscriptionStep implements SuccessContinuation<Object, Void> {
    public final String topic;
    public final int kind;

    public TopicSubscriptionStep(String topic, int kind) {
        this.topic = topic;
        this.kind = kind;
    }

    @Override
    public Task<Void> then(Object subscriber) {
        FirebaseMessaging messaging = FirebaseMessaging.getInstance();
        return kind == 1 ? messaging.unsubscribeFromTopic(topic) : messaging.subscribeToTopic(topic);
    }
}
