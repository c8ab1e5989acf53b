package com.google.firebase.components;

import com.google.firebase.events.Event;
import com.google.firebase.events.Publisher;

import java.util.Set;

/**
 * The publisher a restricted container hands out: it passes on to the delegate's publisher the
 * events of a type that the component declared it publishes, and refuses any other.
 */
public final class RestrictedPublisher implements Publisher {
    private final Set allowedPublishedEvents;
    private final Publisher delegate;

    public RestrictedPublisher(Set allowedPublishedEvents, Publisher delegate) {
        this.allowedPublishedEvents = allowedPublishedEvents;
        this.delegate = delegate;
    }

    @Override
    public void publish(Event event) {
        if (!allowedPublishedEvents.contains(event.getType())) {
            throw new DependencyException("Attempting to publish an undeclared event " + event + ".");
        }
        delegate.publish(event);
    }
}
