package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

/**
 * The publisher a restricted container hands out: it declares no events, so it publishes none.
 */
public final class RestrictedPublisher implements Publisher {
    @Override
    public void publish(Event event) {
        throw new DependencyException("Attempting to publish an undeclared event " + event + ".");
    }
}
