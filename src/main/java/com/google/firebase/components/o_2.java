/*
 * a(executor, listener) records each listener against its executor under
 * DataCollectionDefaultChange.class, creating that inner concurrent map on the first registration,
 * all while holding this instance's lock.
 */
package com.google.firebase.components;

import com.google.firebase.DataCollectionDefaultChange;

import com.google.firebase.events.EventHandler;
import events.Publisher;
import events.Subscriber;

import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executor;

/**
 * Keeps the handlers for data collection default changes, each with the executor it runs on.
 */
public final class o_2 implements Subscriber, Publisher {
    public final Executor c;

    public final HashMap a = new HashMap();
    public ArrayDeque b = new ArrayDeque();

    public o_2(Executor executor) {
        this.c = executor;
    }

    public final void a(Executor executor, EventHandler listener) {
        synchronized (this) {
            // Called only for its effect: a null executor throws NullPointerException here, before
            // the map is touched.
            executor.getClass();
            if (!a.containsKey(DataCollectionDefaultChange.class)) {
                a.put(
                        DataCollectionDefaultChange.class, new ConcurrentHashMap()
                );
            }

            ((ConcurrentHashMap)a.get(DataCollectionDefaultChange.class)).put(listener, executor);
        }
    }
}
